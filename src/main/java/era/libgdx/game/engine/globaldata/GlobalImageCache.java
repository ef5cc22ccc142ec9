package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.Item;

import java.util.Hashtable;

/**A semi-singleton for managing image asset manager and other semi-global image caches.*/
public class GlobalImageCache
{
	
//======================================================
// constants
//======================================================
	public static String TEXT_BUBBLE_TEXTURE_FILE = "backskins.png";
	/**
	 * Hashtable rejects null keys and values. Lookups depend on AnimationCacheKey's equals and
	 * hashCode, so two equal keys share one cached entry.
	 */
	private static final Hashtable<AnimationCacheKey, Animation[]>directionalAnims = new Hashtable<AnimationCacheKey, Animation[]>();
	private static final Hashtable<AnimationCacheKey, Animation>normalAnims = new Hashtable<AnimationCacheKey, Animation>();
	private static final BitmapFont font = new BitmapFont();
	private static final TextBunch textBubbles = new TextBunch();
	/**
	 * One layout is shared by every text-measuring call. Each result is read right after setText,
	 * before any other call can overwrite it.
	 */
	private static final GlyphLayout glyphLayout = new GlyphLayout();

//======================================================
// fields
//======================================================
	///The main asset manager.
	private final AssetManager manager;
	
	//semi-singleton:
	private static GlobalImageCache ref = new GlobalImageCache();
	
	

//======================================================
// constructors
//======================================================
	private static final String path = "data/";
	
	/**
	 * Private constructor. Outside code reaches the manager only through the static methods, which
	 * all go through ref.
	 */
	private GlobalImageCache()
	{
		manager = new AssetManager();
		
	}
	
//======================================================
// getters
//======================================================

	public static void clearFontCache()
	{
		// Clears the glyph geometry cached on the shared font. The font itself stays usable.
		getFont().getCache().clear();
	}
	
	/**Sets the parameter to the specified text. Then reads the layout.height and returns that as the layouts height.
	 * @param f
	 * @param s
	 */
	public static float getTextHeight(BitmapFont f, com.badlogic.gdx.utils.StringBuilder s)
	{
		// The height is that of the whole laid-out text, so multi-line text measures taller than a
		// single line.
		glyphLayout.setText(f, s);
			
		return glyphLayout.height;
		
	}
	
	public static float getTextHeight(BitmapFont font, String s)
	{
		glyphLayout.setText(font, s);
		
		return glyphLayout.height;
	}
	
	
	public static float getTextWidth(BitmapFont font, String s)
	{
		glyphLayout.setText(font, s);
		
		return glyphLayout.width;
	}
	
	/**Sets the parameter to the specified text. Then reads the layout.width and returns that as the layout's width.
	 * @param s
	 */
	public static float getTextWidth(BitmapFont f, com.badlogic.gdx.utils.StringBuilder s)
	{
		glyphLayout.setText(f, s);
		
		return glyphLayout.width;
	}
	

//======================================================
// setters
//======================================================
	public static void dispose()
	{
		// Disposing the AssetManager unloads every asset it loaded. Textures fetched from it
		// earlier must not be drawn afterwards.
		ref.manager.dispose();
		if (font != null) font.dispose();
	}
	
	
//======================================================
// queries
//======================================================

	public static boolean updateAssetManager() 
	{
		// Loads a slice of the queued assets per call. It returns true only once everything queued
		// has finished, so it is meant to be polled, e.g. once per frame.
		return ref.manager.update();
	}

//======================================================
// logic
//======================================================
	/**Queues up a texture file in the asset manager. Will set mip map generation to true.*/
	public static void queueTexture(final String path)
	{
		if (ref == null)
		{
			ref = new GlobalImageCache();
		}
		
		final TextureLoader.TextureParameter param = new TextureLoader.TextureParameter();
		// Mipmaps are generated for every texture queued here, including those loaded through
		// finishLoadingTexture.
		param.genMipMaps = true;
		ref.manager.load(path, Texture.class, param);
		
	}
	
	/**Queues up a particle effect in the asset manager.*/
	public static void queueParticleEffect(final String path)
	{
		if (ref == null)
		{
			ref = new GlobalImageCache();
		}
		
		ref.manager.load(path, ParticleEffect.class, null);
	}
	
	/**Loads a specific texture by path name and returns it. The asset manager keeps it so every call to this new
	 * texture works.
	 * @param path
	 * @return
	 */
	public static Texture finishLoadingTexture(final String path)
	{
		queueTexture(path);
		// finishLoading blocks until every queued asset is loaded, not just this path, so other
		// pending loads finish here too.
		ref.manager.finishLoading();
		
		// The manager keeps ownership of the texture. Callers should not dispose it themselves.
		return ref.manager.get(path, Texture.class);
	}
	
	/**Retrieves a texture that was successfully queued and loaded into cache.*/
	public static Texture getTexture(final String path)
	{
		if (ref == null)
		{
			ref = new GlobalImageCache();
		}
		
		// AssetManager.get throws if the path was never queued or has not finished loading.
		return ref.manager.get(path, Texture.class);
	}
	
	public static BitmapFont getFont()
	{
		return font;
	}

	public static void setTextBubble(final GameCharacterBasic gc, final String text
									, final float x, final float y)
	{
		textBubbles.changeText(gc, text, x, y);
	}
	
	public static void setTextBubble(	GameCharacterBasic gc,
										String text, 
										float x, 
										float y, 
										int bubbleId ) 
	{
		textBubbles.changeText(gc, text, x, y, bubbleId, null);
		
	}


	public static void setTextBubble(	GameCharacterBasic gc,
										String text, 
										int bubbleId ) 
	{
		textBubbles.changeText(gc, text, bubbleId, null);
		
	}
	
	
	/**Quick way to throw a tool tip onto the screen for the player.*/
	public static void setToolTipText(final GameCharacterBasic gc, final String text
										, final float mouseX, final float mouseY, final Item useritemonmouse)
	{
		textBubbles.changeTooltipText(gc, text, mouseX, mouseY, useritemonmouse);
	}
		
	/**Makes every text bubble blank.*/
	public static void blankAllTextBubbles()
	{
		textBubbles.blankAllTextBubbles();
	}
	
	public static void setToolTipText(final GameCharacterBasic gc,final String text
			, final float mouseX, final float mouseY)
	{
		setToolTipText(gc, text, mouseX, mouseY, null);
	}
			
	public static void drawTextBubbles(final OrthographicCamera cam, final Batch sb)
	{
		textBubbles.drawCurrentText(cam, sb);
	}
	
	
	public static void drawHudTooltip(final OrthographicCamera cam,final Batch sb)
	{
		textBubbles.drawToolTip(cam, sb);
	}
	
	/**Sets the duration for the display on every text bubble.
	 * @param t
	 */
	public static void setDisplayDurationAllBubbles(final float t)
	{
		textBubbles.setAllDurations(t);
	}
	
	/**Reverts the display duration of every text bubble to its default.*/
	public static void revertAllDurationsToDefault()
	{
		textBubbles.setAllDurationsToDefault();
	}
	
	/**Retrieves the value to which the specified key is mapped, or null if this map contains no mapping for the key.*/
	public static Animation[] getDirectionalAnim(AnimationCacheKey key)
	{
		return directionalAnims.get(key);
	}
	
	/**Retrieves the value to which the specified key is mapped, or null if this map contains no mapping for the key.*/
	public static Animation getNormalAnim(AnimationCacheKey key)
	{
		return normalAnims.get(key);
	}
	
	/**Adds an animation frame array to the cache with the specified key. Frames[] are kept as an array because 
	 * directional based animations have a different animation for every direction/dimension.*/
	public static void putDirectionalAnim(AnimationCacheKey key, Animation[] frames)
	{
		directionalAnims.put(key, frames);
	}
	
	/**Adds a single animation to the cache with the specified key.*/
	public static void putNormalAnim(AnimationCacheKey key, Animation frames)
	{
		normalAnims.put(key, frames);
	}
	
	
	
	
	
	/**Set the color of the current font based on the string. A star followed by a number immediately after indicates
	 * a predefined font-color. Returns the color corresponding to the specified line of text. The font will be set 
	 * to this color.*/
	public static Color setFontColorByLineChars(final String line, final BitmapFont lastFont)
	{
		// Expected form is '*' then digits then '^'. For example, "*3^Hello" yields the text "3",
		// which selects PURPLE.
		if (line.indexOf('*') > -1)
		{
			int indof = line.indexOf('*');
			
			// The '^' must come after the '*'. A missing or misplaced '^', or non-digit text
			// between them, falls back to white.
			int intcolor;
			try
			{
				String val = line.substring(indof+1, line.indexOf('^') );
				
				intcolor = Integer.parseInt(val);
			}
			catch (IndexOutOfBoundsException | NumberFormatException e)
			{
				intcolor = -1;
			}
			
			switch (intcolor)
			{
				case 0: lastFont.setColor( Color.TAN );         return Color.TAN;
				case 1: lastFont.setColor( Color.CHARTREUSE );  return Color.CHARTREUSE;
				case 2: lastFont.setColor( Color.SKY );         return Color.SKY;
				case 3: lastFont.setColor( Color.PURPLE );      return Color.PURPLE;
				case 4: lastFont.setColor( Color.RED );         return Color.RED;
				case 5: lastFont.setColor( Color.ORANGE );      return Color.ORANGE;
				case 6: lastFont.setColor( Color.GREEN );       return Color.GREEN;
				case 7: lastFont.setColor( Color.YELLOW );      return Color.YELLOW;
				// Any number outside 0 to 7 falls back to white, the same as a line with no '*'.
				default: lastFont.setColor(Color.WHITE);        return Color.WHITE;
			}
		}
		
		//return the default color white:
		lastFont.setColor( Color.WHITE );
		
		return Color.WHITE;
	}




	
}
