/*
 * Static debugging helpers: console logging and on-screen text drawn with one shared BitmapFont.
 * The static block builds the fixed labels once. Each draw method then clears the shared
 * StringBuilder, appends a label and live data, and passes the builder to the font. Because the
 * builder is shared, draw calls must not overlap.
 */
package era.libgdx.game.engine.debug;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.StringBuilder;

import java.util.Random;

/**
 * Debugging functions here.
 *
 */
public class D {
	
	/**
	 * When false, p and drawHeapSize return at once; drawDebugInput ignores this flag and is gated
	 * by allowDebugInput instead.
	 */
	public static final boolean DEBUG_ON = false;
	
	public static final Random rand = new Random();

	private static final BitmapFont font;
	private static final StringBuilder builder;
	
	private static final String fpsDat;
	
	private static final String heapLabel;
	
	private static final String kbstr;
	
	private static final String debhelpertext;
	private static final String debactivetext;
	
	static {
		font = new BitmapFont();
		builder = new StringBuilder(50);
		// Each label is copied out with toString and the builder is cleared, so the five strings
		// exist once and the builder starts empty.
		builder.append("FPS: "); fpsDat = builder.toString(); builder.delete(0, builder.length);
		builder.append(" KB"); kbstr = builder.toString(); builder.delete(0, builder.length);
		builder.append("hp j: "); heapLabel = builder.toString(); builder.delete(0, builder.length);
		builder.append("([ctrl+enter] for active): "); debhelpertext = builder.toString(); builder.delete(0, builder.length);
		builder.append("(active!): "); debactivetext = builder.toString(); builder.delete(0, builder.length);
	}
	
    public static void p(Object str) {
        if(!DEBUG_ON) {
            return;
        }
        
		// A null argument prints as (null), which is exactly what the no-argument p() produces.
		System.out.println("[ *****************************" + ((str != null) ? str : "(null)") + " ]");
		System.out.flush();
	}
	
    public static void p() {
        p(null);
    }

	/**
	 * Draws the Java heap size in kilobytes followed by the " KB" suffix.
	 */
	public static void drawHeapSize(Batch bat, float x, float y) {
	    
	    if(!DEBUG_ON) {
            return;
        }
	    
		builder.delete(0, builder.length);
		builder.append(heapLabel);
		// getJavaHeap reports bytes, so dividing by 1024 gives whole kilobytes: 2,097,152 bytes
		// draws as hp j: 2048 KB.
		builder.append(Gdx.app.getJavaHeap() / 1024);
		builder.append(kbstr);
		font.draw(bat, builder, x, y);
	}
	
	public static String debugInput;
	public static boolean listeningToKeystrokes;
	public static boolean allowDebugInput;
	
	static {
	    debugInput = "";
	    listeningToKeystrokes = false;
	    allowDebugInput = false;
	}
	
	public static void drawDebugInput(Batch bat, float x, float y) {
	    if(!allowDebugInput) {
	        return;
	    }
	    builder.delete(0, builder.length);
	    if(listeningToKeystrokes) {
	        builder.append(debactivetext);
        } else {
            builder.append(debhelpertext);
        }
	    builder.append(" ");
	    builder.append(debugInput);
        // Both labels end in a space and another is appended, so listening with input abc draws
        // (active!):  abc, 20 units above the given y.
        font.draw(bat, builder, x, y + 20.0f);
	}

}
