/*
 * A thief whose AI is cleared on every update. It walks straight at the player at 100 times the
 * direction's velocity components and stops when wbatClose reports the player within 48.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class DebugThief extends Thief {
	public DebugThief(GlobalGameIDGen idGen) {
		super(idGen);
	}
	@Override
	public void preUpdate(float delta,TiledMapTileLayer layer,int z) {
		super.preUpdate(delta, layer,z);
		// The AI is cleared every frame, after the parent update has run.
		this.ai=null;
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		GameCharacterVelocity v = velocity;
		if(wbatClose(p, 48F)) {
			v.stopMoving();
		}else {
			turnTowards(p); 
			int d = getDirection();
			v.setX(getVelocityOfDirX(d)*100); v.setY(getVelocityOfDirY(d)*100);
		}
	}
	
	private static final long serialVersionUID = -8378570602065605236L;
}
