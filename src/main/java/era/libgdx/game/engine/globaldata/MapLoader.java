package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.scenes.LoadedMapData;

/**
 * This class manages the map loading of all the maps
 */
public class MapLoader extends GameData {
	
	/**
	 * Keep this unchanged so previously serialized loaders still deserialize.
	 */
	private static final long serialVersionUID = 6971560435822152476L;
	private static final int MAX_MAPS = 5000;
	/**
	 * The cavern array never grows, so creating cavern number 201 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int MAX_CAVERNS = 200;
	private LoadedMapData[] allGameMaps;
	private Cavern[]        allGameCaverns;
	private int             nextCavernId;
	
	public MapLoader() {
		allGameCaverns = new Cavern[MAX_CAVERNS];
		nextCavernId = 0;
		allGameMaps = new LoadedMapData[MAX_MAPS];
	}

	/**
	 * See MapList
	 * @param mapId
	 * @return
	 */
	public LoadedMapData getMap(int mapId) {
		// Returns null for a slot never loaded or already leaked. An id past the array length
		// throws.
		return allGameMaps[mapId];
	}
	
	/**
	 * This method will either load a map for the first time using the file path provided in the loading arguments, or it will load previously loaded map data
	 * @param mapGraphicsId The ID of this map graphics data in case that the map is loaded for the first time, or the ID of the id to load
	 * @param mapId The ID of this map, regardless of whether it has been previously loaded or not or if it has been leaked. 
	 * @param seed
	 * @param idgen
	 * @param loadingArgs
	 * @return
	 */
	public LoadedMapData loadMap(int mapGraphicsId, int mapId, long seed, GlobalGameIDGen idgen, MapLoadingArguments loadingArgs) {

		// See if the map was isn't loaded
		LoadedMapData dat = allGameMaps[mapId];
		
		// In case the map was not loaded (returned null)
		if(dat == null) {
			// Seed, graphics id and the boss-room flag take effect only when the slot is empty.
			// The loading arguments are reapplied on every call.
			dat = allGameMaps[mapId] = new LoadedMapData(mapGraphicsId, mapId, seed, idgen, loadingArgs.isUseBossRoom());
		}
		
		dat.applyMapLoadingArguments(loadingArgs);
		
		return dat;
	}

	/**
	 * Map ids are split into ranges: 0 to 199 premade, 200 to 999 cliff holes, 1000 and up random.
	 */
	private int nextCliffHoleMap = 200;
	public static final int MAX_PREMADE_MAPID = 199;
	public static final int MAX_CLIFF_HOLE_MAP_ID = 999;
	public int getNextCliffHoleMapId() {
		// The id is clamped: after 800 calls every further call returns 999, so later cliff holes
		// share one id.
		return Math.min(nextCliffHoleMap++, MAX_CLIFF_HOLE_MAP_ID);
	}
	
	private int nextRandomMapId = 1000;
	
	public int getNextRandomMapId() {
		// The array grows by 10000 when the next id reaches its length. For example, id 5000 grows
		// it to 15000, so random ids always get a slot.
		if (nextRandomMapId >= allGameMaps.length)
			increaseSizeOfAllGameMaps(10000);
		return nextRandomMapId++;
	}
	
	protected void increaseSizeOfAllGameMaps(final int inc) {
		int len = allGameMaps.length;
		// Only references are copied, so existing map data is shared with the new array.
		LoadedMapData[] ary = new LoadedMapData[len + inc];
		for (int i=0; i<len; i++) {
			ary[i] = allGameMaps[i];
		}
		allGameMaps = ary;
	}
	
	class AllMapSlotsUsedException extends Exception {
		private static final long serialVersionUID = -813027248757800056L;
	} 
	
	/**
	 * Finds the next size available slots of maps 
	 * @param buf
	 * @throws AllMapSlotsUsedException
	 */
	public void getAvailableMapPositions(int[] buf) throws AllMapSlotsUsedException {
		// Fills buf with the lowest free slot indices in ascending order, and an empty buf returns
		// at once. If too few slots are free, buf is left partly filled and the exception is
		// thrown.
		final int buflen = buf.length;
		final int sz = allGameMaps.length;
		
		int lastPos = 0;
		
		for (int i=0; i<buflen; i++) {
			int j;
			for (j=lastPos; j<sz; j++) {
				if (allGameMaps[j] == null) {
					buf[i] = j;
					lastPos = j + 1;
					break;
				}
			}
			
			// j reaches sz only when the inner scan found no free slot.
			if (j == sz)
				throw new AllMapSlotsUsedException();
		}
	}
	
	/**
	 * This method will get rid of a map that has been loaded into memory already, without saving any changes.
	 * Call if multiple slots are unoccupied in memory in between
	 * other loaded maps to avoid over swapping in mobile devices and to 
	 * increase to limit the total cached loaded maps, which is necessary 
	 * since multiple of the same maps can exist from multiple game-saves.
	 * @param mid
	 */
	public void leakMap(int mid) {	
		LoadedMapData dat = allGameMaps[mid];
		if (dat != null)
			dat.onLeakMap();
		// The slot is nulled even if it was already empty, and getAvailableMapPositions then
		// reports it as free.
		allGameMaps[mid] = null;
	}
	
	public int createNewCavern(int returnToMapId, int numFloors, int bossCharacterId, int minEnemyLevel, int maxEnemyLevel, int groundStyle) {
		
		// These fill the positions the other overload names floor rooms per row and per column.
		// The following 3, 3 fill its room-size positions.
		final int MIN_ROOM_SIZE = 2;
		final int MAX_ROOM_SIZE = 2;
		final boolean autoDetermineFloorSize = true;
		final boolean addBossRoom = true;
		
		// Ids come from a counter that never goes back and caverns are never removed here, so ids
		// run from 0 to 199 in creation order.
		Cavern reg = allGameCaverns[nextCavernId] = 
			new Cavern(nextCavernId++, returnToMapId, numFloors, MIN_ROOM_SIZE, MAX_ROOM_SIZE, MIN_ROOM_SIZE, MAX_ROOM_SIZE, 3, 3, autoDetermineFloorSize, addBossRoom,
					bossCharacterId, minEnemyLevel, maxEnemyLevel, groundStyle);
		
		return reg.getEntranceMapId();
	}
	
	public int createNewCavern(int returnToMapId, int numFloors, int floorRoomsPerRowMin, int floorRoomsPerRowMax, int floorRoomsPerColMin,
			int floorRoomsPerColMax, int minRoomSize, int maxRoomSize, boolean autoDetermineFloorSize, boolean addBossRoom, int bossCharacterId, int minEnemyLevel, int maxEnemyLevel) {
		// -1 goes in the position where the other overload passes groundStyle.
		Cavern reg = allGameCaverns[nextCavernId] = 
				new Cavern(nextCavernId++, returnToMapId, numFloors, floorRoomsPerRowMin, floorRoomsPerRowMax, floorRoomsPerColMin, 
						floorRoomsPerColMax, minRoomSize, maxRoomSize, autoDetermineFloorSize, addBossRoom, bossCharacterId, minEnemyLevel, maxEnemyLevel, -1);
		
		return reg.getEntranceMapId();
	}
	
	public Cavern getCavern(int cavernId) {
		return allGameCaverns[cavernId];
	}

	/**
	 * Returns the number of game maps that have been loaded, and NOT the sum total of maps that
	 * that exist in the game (i.e. the number of loaded maps in memory). 
	 * @return
	 */
	public int getNumberOfGameMaps() {
		// Counts non-null slots across the whole array, which has at least 5000 entries.
		int len = allGameMaps.length;
		int count = 0;
		for (int i=0; i<len; i++) {
			if (allGameMaps[i] != null)
				count++;
		}
		return count;
	}
}
