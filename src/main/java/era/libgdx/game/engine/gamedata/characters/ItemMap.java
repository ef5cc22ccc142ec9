package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.ArrayList;

/** An ItemMap is a map item that can show the mini map of the current area, except in cave rooms
 *
 */
class ItemMap extends Item {

	/**
	 * Changing this id makes previously serialized ItemMap instances fail to deserialize.
	 */
	private static final long serialVersionUID = 8175064047406695049L;

	/** Map ids set for this map item
	 * 
	 */
	private ArrayList<Integer> mapIds;

	/** Contains caverns that should be shown on the map
	 * 
	 */
	private ArrayList<Integer> cavernIds;
	
	/**
	 * 
	 * @param idgen
	 * @param id
	 * @param iconx
	 * @param icony
	 * @param effectId
	 */
	public ItemMap(GlobalGameIDGen idgen, int id, int iconx, int icony, int effectId) {
		super(idgen, id, iconx, icony, effectId);
		
		initMapIds();
	}
	
	public ItemMap(GlobalGameIDGen idgen, int id, int iconx, int icony) {
		super(idgen, id, iconx, icony);
		initMapIds();
	}
	
	/**
	 * Null checks keep existing lists, so repeated calls are harmless and both lists are never
	 * null after construction.
	 */
	protected void initMapIds() {
		
		if (mapIds == null) {
			mapIds = new ArrayList<>();
		}
		
		if (cavernIds == null) {
			cavernIds = new ArrayList<>();
		}
		
	}
	
	/**
	 * Only cave rooms are rejected; the stored map and cavern ids are not consulted.
	 */
	public boolean isValidToShowForThisMap() {
		
		MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		LoadedMapData dat = loader.getMap(CurrentScene.getCurrentMapId());
		
		return !dat.isCaveRoom();
	}
	
	public void setMapId(int mapId) {
		// Appends without a duplicate check.
		mapIds.add(mapId);
	}
	
	/** Adds a cavern to show on this map
	 * 
	 * @param cavernId
	 */
	public void setCavernId(int cavernId) {
		cavernIds.add(cavernId);
	}
	
}
