/*
 * Flocking unit that, on each pre-update, confines its AI to the tiles within 5 of the player on
 * each axis, giving an 11 by 11 box, and sets closenessToOthers to 14. While it is a ghost, it
 * checks sprite collisions over the tiles around itself with a WaterRestoreCollisionProcessor. Its
 * NPC collision processor is null.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class MistyWater extends Boidv2 {

	public MistyWater(GlobalGameIDGen idGen, int teamId) {
		super(idGen, teamId);
		// Assigned after the parent constructor, so this processor replaces whatever the parent
		// left in collisionProc.
		collisionProc = initCollisionProcessor();
	}

	private static final long serialVersionUID = 4903815274652590454L;
	@Override 
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layzerZ) {
		super.preUpdate(delta, layer, layzerZ);
		
		GamePlayer p =GlobalGameData.getGlobalRef().getPlayer();
		
		int tileRange = 5;
		ai.setMintilex(p.getTileX()-tileRange);
		ai.setMintiley(p.getTileY()-tileRange);
		ai.setMaxtilex(p.getTileX()+tileRange);
		ai.setMaxtiley(p.getTileY()+tileRange);
		ai.closenessToOthers = 14f; //LIMIT CLOSENESS!
		//ghosts check for collisions with the units around them

		if(this.isGhost())
			checkIfCollidingNearbyUnits(1);
	}
	
	/**
	 * With range 1 this checks 9 tile rectangles, a 3 by 3 block, each 32 pixels square. Tile
	 * (4,2) is the rectangle starting at pixel (128,64).
	 */
	protected void checkIfCollidingNearbyUnits(int range) {
		int cx = this.getTileX();
		int cy = this.getTileY();
		
		final int W = 32,H=32;
		
		for(int xMod = -range;xMod <= range;xMod++) {
			for(int yMod = -range;yMod <= range;yMod++) {
				this.checkSpriteCollisions((cx+xMod)*W, (cy+yMod)*H, W, H,collisionProc);
			}
		}
	}
	
	@Override
	public boolean checkSpriteCollisions(int x, int y, int w, int h,CollisionProcessor proc) {
		
		return super.checkSpriteCollisions(x, y, w, h, proc);
	}
	
	@Override
	protected CollisionProcessor initNPCCollisionProc() {
		return null;
	}
	
	@Override
	protected CollisionProcessor initCollisionProcessor(){
		return new WaterRestoreCollisionProcessor();
	}
}
