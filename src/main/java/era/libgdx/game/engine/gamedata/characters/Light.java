package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * A light sprite that follows another character and takes its scale, intensity, colour and on/off
 * state each update.
 */
public class Light extends Wobble {

	private static final long serialVersionUID = 8414156112076697003L;
	private boolean isRotateByDirection = false;
	
	/**
	 * Starts at the followed character's position, so following must be non-null here.
	 */
	public Light(GlobalGameIDGen idgen, GameCharacterBasic following) {
		super(idgen, following);
		
		this.setXNoCache(following.getX());
		this.setYNoCache(following.getY());
	}
	
	///The light intensity is the range of shades between no shade and complete dark
	private int intensity = 1;
	
	public int getIntensity() {
		return intensity;
	}
	
	public void setIntensity(int intensity) {
		this.intensity = intensity;
	}
	
	/**
	 * Fallback RGBA used when the followed object has no colour of its own.
	 */
	private final float[] defColor = new float[4];
	public void setDefaultLightColor(Color c) {
		defColor[0] = c.r;
		defColor[1] = c.g;
		defColor[2] = c.b;
		defColor[3] = c.a;
	}
	@Override
	public void setDefaultLightColor(float r, float g, float b, float a) {
		defColor[0] = r;
		defColor[1] = g;
		defColor[2] = b;
		defColor[3] = a;
	}
	
	private float oldLightScaleMax = .1f;
	@Override 
	protected void preUpdate(float delta, TiledMapTileLayer lay, int z) {
		super.preUpdate(delta, lay, z);

		GameCharacterBasic folo = following;

		// oldLightScaleMax starts at .1, so the first update syncs unless the follower's max is
		// also .1.
		if(following != null && Float.compare(oldLightScaleMax, following.getLightScaleMax()) != 0) {
			//setScaleMax() modifies the current scale as well... just need to set it so that it can be lerped to that instead.
			changeScaleMax(oldLightScaleMax = following.getLightScaleMax());
			
		}
			
		
		if(folo != null) {
			this.setDefaultScale(folo.getDefaultLightScale());
			this.setIntensity(folo.getLightIntensity());
		}
		
		//use the follower's colour if it has one, otherwise the default colour
		float[] lightColor = folo.getDefaultLightColor();
		if(folo != null && lightColor != null)
			this.setColor(lightColor[0], lightColor[1],lightColor[2], lightColor[3]);
		else 
			this.setColor(defColor[0], defColor[1],defColor[2], defColor[3]);

	}
	
	@Override 
	protected void alignWithFollowing(float delta)
	{
		super.alignWithFollowing(delta);

		// Applied after the base alignment so the vertical offset isn't overwritten.
		setYNoCache(getY()+following.getLightOffsetY());
	}
	
	public boolean isRotateByDirection() {
		return isRotateByDirection;
	}
	public void setIsRotateByDirection(boolean b) {
		isRotateByDirection =b;
	}
	
	/**
	 * Rotation and visibility are checked after the base update, so they reflect this frame's
	 * follower state.
	 */
	@Override 
	public void postUpdate(float delta, TiledMapTileLayer layer)
	{
		super.postUpdate(delta, layer);
		chkSetDirByRotation();
		chkIsStillOn();
	}
	
	
	protected void chkIsStillOn()
	{
		GameCharacterBasic folo = following;
		if(folo.isLightOn())
		{
			this.setVisible(true);
		}
		else
		{
			this.setVisible(false);
		}
	}
	
	/**
	 * Does nothing unless rotate-by-direction was enabled.
	 */
	protected void chkSetDirByRotation() {
		if(!this.isRotateByDirection()) {
			return;
		}
		
		GameCharacterBasic f = following;
		
		GameCharacterVelocity v = f.velocity;
		float vx = v.getX();
		float vy = v.getY();
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		GameSettings sets = gref.getGameSettings();

		int dir;
		if(f.isAnimDirectionLocked()) {
			setDirection(dir = f.getLockedAnimationDirection());
		}
		else {
			setDirection(dir = f.getDirection());
		}

		//tries to get the final direction the object is facing
		if(sets.isOnlyUseCursorRotationWhenCtrlDown() &&  !Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT) &&  !Gdx.input.isKeyPressed(Input.Keys.SHIFT_RIGHT) ) {
			if( (vx == 0f && vy ==0f) || f.isAnimDirectionLocked()) { //if your not moving or hit by a rush then just go by direction
				setSprRotation((float)angleFromVelocity(getVelocityOfDirX(dir), getVelocityOfDirY(dir)));
			}
			else { //if your moving however then calculate by velocity
				setSprRotation((float)angleFromVelocity(v.getX(), v.getY()));
			}
		}else {
			setSprRotation((float)angleFromVelocity(getVelocityOfDirX(dir), getVelocityOfDirY(dir)));
		}
	}

	/**
	 * Turning off destroys the light rather than hiding it.
	 */
	public void turnOff() {
		this.setDestroyed(true);
	}

	/**
	 * Copies the destroyed state of the followed object onto this light
	 */
	public void checkFollowerDestroyedState() {
		if(following != null) {
			this.setDestroyed(following.getDestroyed());
		}
	}
}
