/*
 * An NPC that sends the player to a cavern floor on request. setTransportCavern looks up a
 * cavern's entrance or boss room map and copies the position of that map's first transferer as the
 * target. transportPlayerOnRequest then switches the cavern floor to that map and point, so the
 * setter must run first or the request does nothing.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.CurrentScene;

public class CavernTeleporter extends GameCharacterNPC {
	
	public CavernTeleporter(GlobalGameIDGen idgen) {
		super(idgen);
	}

	private static final long serialVersionUID = -411803024200939977L;

	@Override
	public void transportPlayerOnRequest() {
		// A map id of -1 means no target has been resolved yet, so the request is ignored.
		if(transportMapId!=-1) {
			CurrentScene.switchCavernFloor(transportMapId, transportx, transporty);
		}
	}
	
	private int transportMapId=-1;
	private float transportx;
	private float transporty;
	
	public void setTransportCavern(int cavernId,int floorMode) {
		MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		Cavern cave = loader.getCavern(cavernId);
		// A floorMode of 0 picks the entrance map; any other value picks the boss room map.
		int mid = floorMode==0?cave.getEntranceMapId():cave.getBossRoomMapId();
		GameCharacterBasic transf =  loader.getMap(mid).getFirstTransfererFound();
		// If the map has no transferer, the earlier target, or -1, is kept unchanged.
		if(transf!=null) {
			transportMapId = mid;
			transportx = transf.getX();
			transporty = transf.getY();
		}
	}

	public int getTransportMapId() {
		return transportMapId;
	}

	public void setTransportMapId(int transportMapId) {
		this.transportMapId = transportMapId;
	}

	public float getTransportx() {
		return transportx;
	}

	public void setTransportx(float transportx) {
		this.transportx = transportx;
	}

	public float getTransporty() {
		return transporty;
	}

	public void setTransporty(float transporty) {
		this.transporty = transporty;
	}
	
	

}
