package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * A super basic character which can have graphics loaded into it
 */
public class GameCharacterSuperBasic extends GameData implements GcbAryData, Comparable<Object>
{
	private static final long serialVersionUID = -8495754123856203620L;

	/**
	 * position in world coordinates
	 */
	protected float x = 0;

	/**
	 * position in world coordinates
	 */
	protected float y = 0;

	/**
	 * character map layer 0 = surface, -1 = underground, etc
	 */
	protected int layerZ;

	/**
	 * buffer to hold precomputed screenZ value (this is the pixel row to compare to other "z levels" <br>
	 * 
	 * warning MUST convert from world z to screen z!
	 */
	protected float[] screenZs = { 0f, 10000 };

	/**
	 * The object ID
	 */
	protected long id;

	/**
	 * If true, the object is marked for deletion
	 */
	protected boolean destroyed;

	/**
	 * If true, the object is marked for removal
	 */
	protected boolean erased;

	// referenced from the texture registry or generated here
	protected String texturePath;

	// If false, won't be rendered
	protected boolean isVisible = true;

	// color to blit onto sprite when rendering, uses 0..1 for these
	protected final float[] color = new float[4];

	/**
	 * character is in liquid
	 */
	protected boolean isInLiquid;

	/**
	 * if character is in liquid, the depth as a factor of character height, so if char is submerged it would be 1f<br>
	 * 
	 * If not in liquid, value isn't cleared or reset
	 */
	protected float liquidDepth;

	/**
	 * how opaque is the liquid (if any) it is in, 0f = invisible like air, 1f is completely blocks char
	 */
	protected float liquidOpacity;

	public GameCharacterSuperBasic(GlobalGameIDGen idGen)
	{
		// The id comes from the generator before onInit runs; equals and hashCode use only this
		// id.
		id = idGen.getNextID();
		onInit();
	}

	private void onInit()
	{
		x = 0;
		y = 0;
		texturePath = "";
		// Only index 0 is reset here; index 1 keeps its initial 10000.
		screenZs[0] = 0;
		layerZ = 0;

		// Opaque white means the tint has no visible effect until setColor is called.
		color[3] = 1;
		color[2] = 1;
		color[1] = 1;
		color[0] = 1;

		isInLiquid = false;
		liquidDepth=0;
		// Opacity starts at 1 even though the character is not in liquid.
		liquidOpacity = 1;
	}

	/**
	 * The flag is ignored and id stays 0, so all instances built this way with the same class are
	 * equal to each other.
	 */
	public GameCharacterSuperBasic(boolean UNSAFEGCSB)
	{
		onInit();
	}

	/**
	 * intended to be overridden by sub classes
	 * 
	 * @param animSpr
	 * @param texture
	 * @param layer
	 */
	public SpriteAnimated createSprite(SpriteAnimated animSpr, Texture texture , TiledMapTileLayer layer)
	{
		// Subclasses must override this; with assertions disabled it only logs and returns null.
		Gdx.app.log("", "SpriteCharacterSuperBasic createSprite() is unimplemented!");
		assert(false);
		return null;
	}

	public String getTexturePath()
	{
		return texturePath;
	}

	public void setTexturePath(String texturePath)
	{
		this.texturePath = texturePath;
	}

	public float getX()
	{
		return x;
	}

	public void setX(float x)
	{
		this.x = x;
	}

	public float getY()
	{
		return y;
	}

	public void setY(float y)
	{
		this.y = y;
	}

	public float getBaseScreenZ(int ZAryNum)
	{
		// screenZs has two entries, so only index 0 or 1 is valid here and in setScreenZ.
		return screenZs[ZAryNum];
	}

	public float getScreenZ(int ZAryNum)
	{
		// Each layer step shifts by a whole map height, and a larger y gives a smaller value. For
		// example, base 0, map height 1000, layerZ -1 and y 200 gives -1200.
		return screenZs[ZAryNum] + CurrentScene.getCurrentMapHeight() * getLayerZ() - getY();
	}

	public int getLayerZ()
	{
		return layerZ;
	}

	public void setScreenZ(float newValue, int index)
	{
		screenZs[index] = newValue;
	}

	// higher z object means bottom, lower z object means top; non-characters sort first
	public int compareTo(Object o)
	{
		// Any argument that is not a GameCharacterSuperBasic, including null, gives -1.
		GameCharacterSuperBasic gcsb = null;
		if (o instanceof GameCharacterSuperBasic)
			gcsb = (GameCharacterSuperBasic) o;
		if (gcsb == null)
			return -1;

		if (gcsb == this)
			return 0;

		// The order uses only screen Z, so two different characters with equal Z compare as 0
		// while equals still tells them apart.
		return Float.compare(this.getScreenZ(0), gcsb.getScreenZ(0));
	}

	/**
	 * For debugging, prints only the object's screen Z
	 */
	public String toString()
	{
		// "%04f" prints six decimals, so 12.5 becomes "12.500000".
		return String.format("%04f", getScreenZ(0));
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int the same way Long.hashCode does.
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass and a base object with the same id are
		// not equal.
		if (getClass() != obj.getClass())
			return false;
		GameCharacterSuperBasic other = (GameCharacterSuperBasic) obj;
		if (id != other.id)
			return false;
		return true;
	}

	@Override
	public boolean getErased()
	{
		return erased;
	}

	@Override
	public boolean getDestroyed()
	{
		return destroyed;
	}

	@Override
	public void setDestroyed(boolean b)
	{
		destroyed = b;
	}

	@Override
	public void setErased(boolean b)
	{
		erased = b;
	}

	public long getId()
	{
		return id;
	}

	public boolean isInLiquid()
	{
		return isInLiquid;
	}

	public void setInLiquid(boolean isInLiquid)
	{
		this.isInLiquid = isInLiquid;
	}

	public float getLiquidDepth()
	{
		return liquidDepth;
	}

	public void setLiquidDepth(float liquidDepth)
	{
		this.liquidDepth = liquidDepth;
	}
	
	public float getLiquidOpacity()
	{
		return liquidOpacity;
	}

	public void setLiquidOpacity(float liquidOpacity)
	{
		this.liquidOpacity = liquidOpacity;
	}

	public void setColor(float r, float g, float b, float a)
	{
		color[0] = r;
		color[1] = g;
		color[2] = b;
		color[3] = a;
	}

	public float r()
	{
		return color[0];
	}

	public float g()
	{
		return color[1];
	}

	public float b()
	{
		return color[2];
	}

	public float a()
	{
		return color[3];
	}

	public boolean isVisible()
	{
		return isVisible;
	}

	public void setVisible(boolean isVisible)
	{
		this.isVisible = isVisible;
	}

	/**
	 * The base class always answers false.
	 */
	public boolean splitAndRoll()
	{
		return false;
	}
	

	/**
	 * @return whether trailing sprites are drawn; false by default.
	 */
	public boolean isDrawingTrailingSprites()
	{
		return drawTrailingSprites;
	}

	public void setIsDrawingTrailingSprites(boolean b)
	{
		drawTrailingSprites = b;
	}

	public boolean isDefaultDrawTrailingSprites()
	{
		return defaultDrawTrailingSprites;
	}

	public void setDefaultDrawTrailingSprites(boolean defaultDrawTrailingSprites)
	{
		this.defaultDrawTrailingSprites = defaultDrawTrailingSprites;
	}

	/**
	 * Both flags default to false.
	 */
	private boolean drawTrailingSprites, defaultDrawTrailingSprites;

}
