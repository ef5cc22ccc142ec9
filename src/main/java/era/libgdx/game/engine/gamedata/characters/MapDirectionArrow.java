/*
 * Arrow sprite that stays above the player and, on each pre-update, rotates by the vector from its
 * goal tile to itself. When the player is within one tile plus 8 pixels of the goal on both axes,
 * it stops the player's map following, asks the player to grant experience for curmap, and hides.
 * The goal tile is 0,0 and curmap is null until they are set.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class MapDirectionArrow extends Wobble {

	private static final long serialVersionUID = -7367044793083279743L;
	private GamePlayer player;
	private int goalTileX,goalTileY;
	private TreasureMap curmap;

	public MapDirectionArrow(GlobalGameIDGen idGen, boolean cacheImmediate,GamePlayer p) {
		super(idGen, null);
		this.setIgnoreAllSpriteCollisions(true);
	
	
		setSprWidth(32);
		setSprHeight(32);
		this.setSprOriginX(16f);
		this.setSprOriginY(16f);
		
		setStandingAnimFrame(0);
		setTextureRegionX(18);
		setTextureRegionY(18);
		setSprAnimVertFrames(1);
		setSprAnimHorzFrames(1);
		setUseDirectionalAnimations(false);
		setSteppingAnim(false);
		getVelocity().setMaxSpeed(0f, 0f);
		canFall = false;
		player = p;
	}
	public TreasureMap getCurmap() {
		return curmap;
	}
	public void setCurmap(TreasureMap curmap) {
		this.curmap = curmap;
	}
	
	@Override 
	public void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		super.preUpdate(delta, layer, layerZ);
		
		// setX/setY here write the position fields directly, with no call to the parent setters.
		this.setX(player.getX()	);
		this.setY(player.getAboveY());
		final int W = 32,H=32;
		// Tiles are 32 pixels, so goal tile (3,5) is pixel (96,160).
		float goalx = goalTileX*W;
		float goaly = goalTileY*H;
		
		setSprRotation((float)angleFromVelocity(getX()-goalx,getY()-goaly));
		
		// Arrival means within 40 pixels (32 + 8) on each axis.
		if(Math.abs(GlobalGameData.getGlobalRef().getPlayer().getX()-goalx) <= W+8f && Math.abs(GlobalGameData.getGlobalRef().getPlayer().getY()-goaly) <= H+8f) {
			player.stopFollowingMap();
			player.tryGainMapFollowedExp(curmap);
			this.setVisible(false);
		}


	}
	
	public float getGrantedExp() {
		return 1000f;
	}
	
	@Override 
	protected void applyLiquidMods(TiledMapTileLayer layer) {
		//doesn't matter, still let it float!
	}
	
	@Override 
	public void setX(float x) {
		this.x = x;
	}
	
	@Override
	public void setY(float y) {
		this.y = y;
	}
	
	public void setGoalTile(int tilex, int tiley) {
		this.goalTileX = tilex;
		this.goalTileY = tiley;
	}
	
	public void turnOn() {
		this.setVisible(true);
	}
	
	public void turnOff() {
		this.setVisible(false);
	}
}
