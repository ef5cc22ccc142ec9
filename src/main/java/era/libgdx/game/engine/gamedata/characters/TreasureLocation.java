/*
 * A fixed, non-colliding marker sprite that hides itself once the player comes within 40 pixels on
 * both axes. The check uses a square rather than a circle, and nothing here makes the marker
 * visible again. The position setters write x and y directly. The int overload of setPosition
 * takes tile coordinates at 32 pixels per tile, so (3, 4) becomes (96, 128). A call with int
 * arguments picks this overload over the float one.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * An "X marks the spot" marker that hides once the player comes near.
 * */
class TreasureLocation extends Wobble {
	
	private static final long serialVersionUID = -7086079467652561145L;
	
	public TreasureLocation(
			GlobalGameIDGen idgen) {
		super(idgen, null);
		setIgnoreAllSpriteCollisions(true);
		setSprWidth(32);
		setSprHeight(32);
		setSprOriginX(16f);
		setSprOriginY(16f);
		setStandingAnimFrame(0);
		setTextureRegionX(20);
		setTextureRegionY(20);
		setSprAnimVertFrames(1);
		setSprAnimHorzFrames(1);
		setUseDirectionalAnimations(false);
		setSteppingAnim(false);
		GameCharacterVelocity velocity = getVelocity();
		velocity.setMaxSpeed(0f,0f);
		canFall = false;
	}
	
	@Override public void preUpdate(float delta, TiledMapTileLayer tiledMapTileLayer, int playerZ) {
		super.preUpdate(delta, tiledMapTileLayer,playerZ);
		if((Math.abs(GlobalGameData.getGlobalRef().getPlayer().getX() - x) <= 40) && (Math.abs(GlobalGameData.getGlobalRef().getPlayer().getY() - y) <= 40)){
			setVisible(false);
		}
	}
	
	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public void setX(float x) {this.x = x; }
	@Override
	public void setY(float y) {this.y = y; }
	public void setPosition(int tilex, int tiley) {
		this.x = tilex*32;
		this.y = tiley*32;
	}

}
