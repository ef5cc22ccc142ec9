package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.Random;

/**This class represents a floor in a cavern/temple.
 * A cavern is really just a list of various {@link CavernFloor}, but this
 * class is the one which determines the actual mapIds that populate the floor 
 * as well as the actual connections that the maps on this floor have and which
 * map id they lead to*/
public class CavernFloor extends GameData{
	private static final long serialVersionUID = -310424416262516510L;
	private int[][] mapIds;
	private Block[][] connections;
	private int previousMapId;
	private int entranceMapId;
	/**The map id on this floor that leads down to the next floor.*/
	private int mapToLowerFloor;
	private int cavernId;
	/**the seed used to generate all the map sections that compose this floor.*/
	private int seed;
	/**The character Id of the boss to be summoned in the boss room, if any*/
	private int bossCharacterId = -1;
	private int minEnemyLevel, maxEnemyLevel;
	
	/**The map file every floor section is generated from*/
	private static final String CAVE_MAP_NAME = "cavernmap.tmx";
	
	private boolean isBossFloor;
	
	
	/**The constructor for a boss floor, made of the boss room and,
	 * if addTreasureRoom is set, a treasure room north of it.*/
	public CavernFloor(int cavernId, int seed, int groundType, int previousMapId, int floordepth,
			boolean setAsBossFloor, int bossCharacterId, int minLevel, int maxLevel,
			boolean addTreasureRoom, Cavern cavern){
		// This constructor always makes a boss floor. getRandomMapIdOnFloor then always returns
		// mapIds[0][0], the boss room.
		isBossFloor = true;
		this.cavernId = cavernId;
		this.bossCharacterId = bossCharacterId;
		
		int gridSeed = seed;
		this.seed = gridSeed; this.previousMapId = previousMapId;
		
		Random rand = new Random(seed);
		
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		MapLoader maploader = gref.getMapLoader();
		
		MapLoadingArguments loadingArgs = new MapLoadingArguments(
				CAVE_MAP_NAME,
				true,
				0,0,0,0,
				1.4f,
				true,
				0,0,0,0,
				groundType,
				0,
				true,
				1);
		int bossMapId = maploader.getNextRandomMapId();
		LoadedMapData mapDat = maploader.loadMap(bossMapId, bossMapId, rand.nextInt(),
				gref.getIDGenerator(), loadingArgs);
		mapDat.setCavernId(cavernId);
		mapDat.setFloorDepth(floordepth);
		// Existing spawn data is cleared before the boss floor's level range is applied.
		mapDat.clearSpawnData();
		mapDat.setSpawnerLevels(minLevel, maxLevel);
		
		// Without a treasure room the floor is a single closed 1x1 section.
		if(!addTreasureRoom){
			connections = new Block[1][1];
			connections[0][0] = new Block();
			entranceMapId = bossMapId;
			mapIds = new int[1][1];
			mapIds[0][0] = bossMapId;
		}else{
			// One row of two sections. [0][0] is the boss room, open to the north. [0][1] is the
			// treasure room, open to the south.
			connections = new Block[1][2];
			Block block = connections[0][0] = new Block();
			block.addOpenSide(Dir.NORTH);
			entranceMapId = bossMapId;
			mapIds = new int[1][2];
			mapIds[0][0] = bossMapId;
			
			//the treasure room
			loadingArgs = new MapLoadingArguments(
					CAVE_MAP_NAME,
					true,
					0,0,0,0,
					1.4f,
					true,
					0,0,0,0,
					groundType,
					0,
					false,
					-1);
			loadingArgs.setUseBossRoom(false);
			loadingArgs.setBossRoomId(-1);
			// The treasure room is fixed at 2 by 2 rooms.
			loadingArgs.setCavernRoomColLenMin(2);
			loadingArgs.setCavernRoomColLenMax(2);
			loadingArgs.setCavernRoomRowLenMin(2);
			loadingArgs.setCavernRoomRowLenMax(2);
			int curMapId = maploader.getNextRandomMapId();
			LoadedMapData dat = maploader.loadMap(curMapId, curMapId, rand.nextInt(),
					gref.getIDGenerator(), loadingArgs);
			dat.setCavernId(cavernId);
			dat.setFloorDepth(floordepth);
			dat.setNeverAddTraps(true);
			mapIds[0][1] = curMapId;
			cavern.setTreasureRoomId(curMapId);
			
			// The link is added in both directions, so the player can walk either way.
			mapDat.addConnectedMap(mapIds[0][1], Dir.NORTH);
			dat.addConnectedMap(mapIds[0][0], Dir.SOUTH);
			dat.addExitsToGrid();
			block = dat.getCaveRoomGrid()[0][0];
			block = connections[0][1] = new Block();
			block.addOpenSide(Dir.SOUTH);
		}
		System.out.println("Boss Room ID: "+bossMapId);
		bossroommapid = bossMapId;
	}//end boss floor constructor
	
	
	/**The regular constructor for cavern floors that lead deeper
	 * 
	 * @param floorRoomsPerRowMin Lowest possible amount of map rows on this floor
	 * @param floorRoomsPerRowMax Highest possible amount of map rows on this floor
	 */
	public CavernFloor(int cavernId, int seed, 
			int floorRoomsPerRowMin, int floorRoomsPerRowMax, 
			int floorRoomsPerColMin, int floorRoomsPerColMax,
			int roomrowlenmin, int roomrowlenmax, int roomcollenmin, int roomcollenmax,
			int groundType,	int previousMapId, int floordepth, int avgEnemyLevel,
			boolean autoDetermineFloorSize, int minEnemyLevel, int maxEnemyLevel){
		
		this.cavernId = cavernId;
		
		this.minEnemyLevel = minEnemyLevel; this.maxEnemyLevel = maxEnemyLevel;
		
		int gridSeed = seed;
		this.seed = gridSeed; this.previousMapId = previousMapId;
		
		Random rand = new Random(seed);
		
		int chosenrows,chosencols;
		
		if(!autoDetermineFloorSize){
			//chose the area of this floor to be a 2D array of random length
			chosenrows = rand.nextInt(floorRoomsPerRowMax+1-floorRoomsPerRowMin)+floorRoomsPerRowMin;
			chosencols = rand.nextInt(floorRoomsPerColMax+1-floorRoomsPerColMin)+floorRoomsPerColMin;
		}else{
			chosenrows = autoChooseSideLen(floordepth,rand);
			chosencols = autoChooseSideLen(floordepth,rand);
		}
		
		//initialize grid
		connections = new PuzzleGrid().createGrid(gridSeed, chosenrows, chosencols, 0, 0);
		
		//if this should be a single section, just close all sides
		if(chosenrows == 1 && chosencols == 1){
			connections[0][0].closeAllSides();
		}
		
		
		//init the ids grid
		mapIds = new int[chosenrows][chosencols];
		//now init all the maps on the grid
		int len = connections.length;
		
		GlobalGameData gref;
		MapLoader maploader;
		LoadedMapData mapDat;
		int curMapId;
		gref = GlobalGameData.getGlobalRef();
		maploader = gref.getMapLoader();
		
		MapLoadingArguments loadingArgs;
		// The room length bounds set here are replaced for each map in the loop below. The auto
		// branch still draws two values, which shifts every later draw from rand.
		if(!autoDetermineFloorSize){
			loadingArgs = new MapLoadingArguments(
					//String fileName,
					CAVE_MAP_NAME,
					//boolean substituteConnectorsForGrassRooms,
					true,
					0,0,0,0,
					//float portalPercentageLimit,
					1f,
					//boolean addTraps,
					true,
					roomrowlenmin,roomrowlenmax,roomcollenmin,roomcollenmax,
					//int cavernRoomWallStyle,
					236,
					//int bossroomid
					0);
		}else{
			int min1 = autoChooseSideLen(floordepth, rand);
			int min2 = autoChooseSideLen(floordepth, rand);
			loadingArgs = new MapLoadingArguments(
					//String fileName,
					CAVE_MAP_NAME,
					//boolean substituteConnectorsForGrassRooms,
					true,
					0,0,0,0,
					//float portalPercentageLimit,
					1f,
					//boolean addTraps,
					true,
					min1+1,min1+2,min2+1,min2+2,
					//int cavernRoomWallStyle,
					236,
					//int bossroomid
					0);
		}
		
		
		// All maps are loaded and their ids stored before any linking. The linking pass below
		// looks up neighbours in mapIds.
		for(int i = 0; i < len; i++){
			int innerlen = connections[i].length;
			for(int j = 0; j < innerlen; j++){
				//determine id of current map
				curMapId = maploader.getNextRandomMapId();
				
				//now pick the room sizes AND generate the map
				int min1 = autoChooseSideLen(floordepth, rand);
				int min2 = autoChooseSideLen(floordepth, rand);
				// Rooms per side fall in autoChooseSideLen+1 to +2. At depth 3 that gives 3–4 or
				// 4–5.
				loadingArgs.setCavernRoomColLenMin(min1+1);
				loadingArgs.setCavernRoomColLenMax(min1+2);
				loadingArgs.setCavernRoomRowLenMin(min2+1);
				loadingArgs.setCavernRoomRowLenMax(min2+2);
				mapDat = maploader.loadMap(//int MapId,
						curMapId, 
						//int placementId,
						curMapId, 
						//int seed,
						rand.nextInt(), 
						//IDGenerator globalGen,
						gref.getIDGenerator(),
						//MapLoadingArguments loadingArgs
						loadingArgs);
				mapDat.setCavernId(cavernId); 
				mapDat.setFloorDepth(floordepth);
				
				//add id to ids[][]
				mapIds[i][j] = curMapId;
			}
		}
		
		//now alt the maps according to their links and set their ground type
		for(int i = 0; i < len; i++){
			int innerlen = connections[i].length;
			for(int j = 0; j < innerlen; j++){

				mapDat = maploader.getMap(mapIds[i][j]);
				mapDat.setGroundTile(groundType);
				mapDat.determineSpawnerByGroundType(groundType, minEnemyLevel, maxEnemyLevel);
				// The open-side flags are indexed in Dir.values() order, so the two orders must
				// match.
				boolean[] dirBools = connections[i][j].getOpenSides();
				int dirsLen = dirBools.length; Dir[] dirvalues = Dir.values();
				for(int k = 0; k < dirsLen; k++){
					if(dirBools[k]){
						Dir d = dirvalues[k]; int nx = i+d.xmag, ny = j+d.ymag;
						//ensure these aren't outta bounds
						if((nx < len && nx > -1) && (ny < innerlen && ny > -1)){
							mapDat.addConnectedMap(mapIds[nx][ny], d);
						}
						
					}
				}//end adding transf conns
				// Runs only after every connection of this map has been added.
				mapDat.addExitsToGrid();
				
			}
		}//end adding connected maps
		
	}//end regular constructor to lower floors
	
	/**This is called when one exits the cavern, and is 
	 * passed on to every loaded map of this floor*/
	public void onExitCavern(){
		MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		// Assumes a rectangular grid. Maps that getMap returns as null are skipped.
		int olen = mapIds.length; int ilen = mapIds[0].length;
		for(int i = 0; i < olen; i++){
			for(int j = 0; j < ilen; j++){
				LoadedMapData dat;
				if((dat = loader.getMap(mapIds[i][j]))!=null){
					dat.onExitCavern();
				}
			}
		}
	}//end onExitCavern()
	
	/**
	 * Draws one value, from 2 up to 3, 4, 5, 6, 7 or 8 as the depth passes 7, 10, 20, 30 and 50.
	 */
	public int autoChooseSideLen(int depth, Random rand){
		int mod = 2;
		if(depth < 7){return rand.nextInt(2)+mod;}
		if(depth < 10){return rand.nextInt(3)+mod;}
		if(depth < 20){return rand.nextInt(4)+mod;}
		if(depth < 30){return rand.nextInt(5)+mod;}
		if(depth < 50){return rand.nextInt(6)+mod;}
		return rand.nextInt(7)+mod;
	}
	
	/**Whether or not this floor is a boss floor,
	 * whose boss room is its entrance*/
	public boolean isBossFloor() {
		return isBossFloor;
	}



	public void setBossFloor(boolean isBossFloor) {
		this.isBossFloor = isBossFloor;
	}


	/**Get any map id on the floor which is not an unconnected/unused block, 
	 * for the purposes of using map to lead the player up or down
	 * the depth of the floor. Use -1 as mapIdToIgnore if there is no map id to ignore.
	 * On a boss floor this is always the boss room.
	 * @param mapIdToIgnore this is particularly used because when we 
	 * set foot on the bottom floor ladder, if that map leads to the same map
	 * id in the previous map chosen from the upper floor, the player will
	 * always fall right back up. -1 should be passed in if there is no map 
	 * id we need to ignore.*/
	public int getRandomMapIdOnFloor(Random rand, int mapIdToIgnore) {
		final int mapIdsLen = mapIds.length;
		final int outer = mapIdsLen;
		int mapId = -11111;
		if(isBossFloor()){return mapIds[0][0];}
		// Starting at -1 forces at least one draw. The check on i and j short-circuits before
		// connections[-1] is read.
		int i = -1, j = -1;
		int safetyCounter = 0;
		// After 50 draws the last id drawn is returned, even if it is fully blocked or equals
		// mapIdToIgnore.
		while((safetyCounter < 50) &&
				(((i == -1) && (j == -1)) || connections[i][j].isBlockedAllSides() 
				|| mapId == mapIdToIgnore)){
			i = rand.nextInt(outer); j = rand.nextInt(mapIds[i].length);
			mapId = mapIds[i][j];
			safetyCounter++;
		};
		return mapId;
	}
	
	public int getMapToLowerFloor() {
		return mapToLowerFloor;
	}



	public void setMapToLowerFloor(int mapToLowerFloor) {
		this.mapToLowerFloor = mapToLowerFloor;
	}



	public int getPreviousMapId() {
		return previousMapId;
	}



	public void setPreviousMapId(int previousMapId) {
		this.previousMapId = previousMapId;
	}



	public int getEntranceMapId() {
		return entranceMapId;
	}



	public void setEntranceMapId(int entranceMapId) {
		this.entranceMapId = entranceMapId;
	}



	public void enter() {
		CurrentScene.switchMap(entranceMapId, 0, 0);
	}



	public int getSeed() {
		return seed;
	}
	
	public Block[][] getConnections(){
		return connections;
	}//end getConnections()



	public int getMapId(int i, int j) {
		return mapIds[i][j];
	}


	public void leakGcbsOnPlayerFloorSwitch(){
		int len = mapIds.length; int inlen = mapIds[0].length;
		LoadedMapData reg; MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		for(int i = 0; i < len; i++){
			for(int j = 0; j < inlen; j++){
				if((reg = loader.getMap(mapIds[i][j]))!=null){
					reg.leakGcbsOnFloorSwitch();
				}
			}
		}
	}



	public int getBossroommapid() {
		return bossroommapid;
	}



	public void setBossroommapid(int bossroommapid) {
		this.bossroommapid = bossroommapid;
	}



	private int bossroommapid = -1;



	public int getBossCharacterId() {
		return bossCharacterId;
	}



	public void setBossCharacterId(int bossCharacterId) {
		this.bossCharacterId = bossCharacterId;
	}

}//end class CavernFloor
