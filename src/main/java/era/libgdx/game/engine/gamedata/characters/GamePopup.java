package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

/**
 * A text popup that rises and fades out over its duration
 */
public class GamePopup extends GameCharacterSuperBasic
{

	private static final long serialVersionUID = -4645361354164421160L;

	private com.badlogic.gdx.utils.StringBuilder text;
	
	private float timer = 0, duration = 0.1f;
	/**
	 * This array shadows the inherited color, so r(), g(), b() and a() do not see values set here.
	 */
	private final float[] color = {1,1,1,1};
	
	private final Vector2 pos = new Vector2(), goal = new Vector2();

	public GamePopup(GlobalGameIDGen idGen)
	{
		super(idGen);
		text = new com.badlogic.gdx.utils.StringBuilder();
	}

	public GamePopup(GlobalGameIDGen idGen, String txt)
	{
		// just a popup with no associating character
		super(idGen);
		text = new com.badlogic.gdx.utils.StringBuilder(txt);
	}
	
	public void setText(int num)
	{
		// The builder is cleared and refilled so it can be reused without allocating a new one.
		text.delete(0, text.length);
		text.append(num);
	}
	
	public void setText(String text)
	{
		this.text.delete(0, this.text.length);
		this.text.append(text);
	}
	
	public void setText(com.badlogic.gdx.utils.StringBuilder text)
	{
		this.text.delete(0, this.text.length);
		this.text.append(text);
	}

	/**
	 * Resets the timer and marks the popup as not destroyed so it can be reused
	 */
	public void recycle()
	{
		// Position, text and color are kept; set them again before reuse.
		timer = 0;
		setDestroyed(false);
	}

	public void setLocation(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * center based on text width and height
	 */
	public void orientCenter()
	{
		float w = GlobalImageCache.getTextWidth(GlobalImageCache.getFont(), text);
		float h = GlobalImageCache.getTextHeight(GlobalImageCache.getFont(), text);
		// The shift applies on every call, so call this once, after setLocation.
		x -= w / 2;
		y -= h / 2;
	}

	public void setColor(float r, float g, float b, float a)
	{
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public void setDuration(float n)
	{
		duration = n;
	}

	public void update(float delta)
	{
		// While popups are hidden the timer does not advance, so the popup never expires.
		if (getDestroyed() || !GlobalGameData.getGlobalRef().getGameSettings().isShowPopups())
			return;
		
		//soft interpolation from point A to point B from this frame to next
		pos.x = x;
		pos.y = y;
		// At delta 1/60 the goal is 170 away and circleIn at 0.1 gives about 0.005, so y moves
		// about 0.85 per frame. Only y is copied back.
		goal.y = y + delta*10200;
        pos.interpolate(goal, 0.1f, Interpolation.circleIn);
        y = pos.y;
        
		
		if ((timer += delta)>duration)
			setDestroyed(true);
		
	}

	public void draw(Batch batch, BitmapFont font)
	{
		if (getDestroyed() || !GlobalGameData.getGlobalRef().getGameSettings().isShowPopups())
			return;
		
		// Alpha falls as a - timer/(1.04*duration), floored at 0. With a=1 it is still about 0.04
		// when the popup is destroyed.
		font.setColor(color[0], color[1], color[2], Math.max(color[3] - timer/(1.04f*duration), 0));
		
		final int LINEHEIGHT = 20;
		font.draw(batch, text, getX(), getY() + LINEHEIGHT);
		
		
	}
	
}
