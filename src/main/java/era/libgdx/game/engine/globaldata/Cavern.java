package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.utils.StringBuilder;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.Transferer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.ArrayList;
import java.util.Random;

/**This class represents an entire cavern/temple, small or large, as 
 * a whole rather than by individual floor as in 
 * the {@link CavernFloor} class. */

public class Cavern extends GameData{
	/**
	 * A cavern is built entirely inside its constructor. Every floor seed, map placement and the
	 * name come from one Random seeded with seed, so any change to the order of draws from rand
	 * changes the whole layout for the same seed.
	 */
	private static final long serialVersionUID = -2585024817538946317L;
	//The length of this should always be the same as the number of floors
	private CavernFloor[] floors;
	private int cavernId;
	//the return point map id is saved by the Entrance Transfer object
	private int entranceMapId;
	
	/**the seed used to generate the cavern*/
	private int seed;
	/**Each cavern has a name that is auto-generated,
	 * something like "Bogahnu Caverns F-" */
	private String name = "Ancient Caverns F-";
	
	/**Whether or not the player has reached the bottom of this cavern.*/
	private boolean hasPlayerReachedBottom = false;
	/**These are the floor ids to which the Player can warp to from the platform
	 * in the boss room of the cavern. */
	private ArrayList<Integer> canWarpToFromPlatform = new ArrayList<Integer>();

	private boolean hasTreasureRoom;
	private int treasureRoomId ;
	
	/**When constructing a cavern, pass this as the onlyUseFloorStyle argument
	 * if the floor styles should be auto-determined by floor depth.*/
	public static final int AUTO_DETERMINE_GROUND_STYLE = -1;
	
	/**
	 * numFloors must be at least 1, or floors[numFloors-1] is out of bounds. The minimum room
	 * counts must not exceed the maximums when autoDetermineFloorSize is false.
	 */
	public Cavern(int cavernId, int returnToMapId, 
			int numFloors, int floorRoomsPerRowMin, int floorRoomsPerRowMax, 
			int floorRoomsPerColMin, int floorRoomsPerColMax,int minRoomSize, int maxRoomSize,
			boolean autoDetermineFloorSize, 
			boolean addBossRoom, int bossCharacterId,
			int minEnemyLevel, int maxEnemyLevel, int onlyUseFloorStyle){
		
		this.cavernId = cavernId;
		
		floors = new CavernFloor[numFloors];
		
		seed = GameSettings.getRand().nextInt();
		Random rand = new Random(seed);
		//initialize each floor, the last one is set up separately below
		float diff = maxEnemyLevel - minEnemyLevel; 
		// Spreads the enemy level range over the floors. For example min 1, max 11 and 5 floors
		// gives 2.0, so floor i starts at 1 + 2*i, truncated to int.
		float levelincrement =  diff / numFloors;
		
		for(int i = 0; i < numFloors-1; i++){
			// Kept no higher than maxEnemyLevel.
			int levelCap = (int)(minEnemyLevel + (levelincrement * i))+2;
			floors[i] = new CavernFloor(
					cavernId,
					rand.nextInt(), 
					floorRoomsPerRowMin, 
					floorRoomsPerRowMax, 
					floorRoomsPerColMin, 
					floorRoomsPerColMax,
					minRoomSize,
					maxRoomSize,
					minRoomSize, 
					maxRoomSize,
					onlyUseFloorStyle == AUTO_DETERMINE_GROUND_STYLE ? 
							getFloorStyle(i) : onlyUseFloorStyle, -1,i,i*5,autoDetermineFloorSize,
					(int)(minEnemyLevel + (levelincrement * i)),
					levelCap > maxEnemyLevel ? maxEnemyLevel : levelCap);
		}
		int lastFloor = numFloors-1;
		if(addBossRoom){
			int floorSeed = rand.nextInt();
			// Set before the boss floor is built, because the boss floor constructor calls back
			// into this cavern to store treasureRoomId.
			hasTreasureRoom = true;
			floors[lastFloor] = new CavernFloor(cavernId, floorSeed,
					onlyUseFloorStyle == AUTO_DETERMINE_GROUND_STYLE ? 
						258  : onlyUseFloorStyle,
							-1, lastFloor, true, bossCharacterId, maxEnemyLevel-1, maxEnemyLevel, true, this);
			
			setBossRoomMapId(floors[lastFloor].getBossroommapid());
		}else{
			floors[lastFloor] = new CavernFloor(
					cavernId,
					rand.nextInt(), 
					floorRoomsPerRowMin, 
					floorRoomsPerRowMax, 
					floorRoomsPerColMin, 
					floorRoomsPerColMax,
					minRoomSize,
					maxRoomSize,
					minRoomSize, 
					maxRoomSize,
					onlyUseFloorStyle == AUTO_DETERMINE_GROUND_STYLE ? 
							258 : onlyUseFloorStyle, -1,lastFloor,lastFloor*5,
							autoDetermineFloorSize,minEnemyLevel,maxEnemyLevel);
		}
		
		//connect the floors
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		int tileSize = 32; 
		MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		CavernFloor currentFloor = floors[0];
		//the first floor leads back to the map the cavern was entered from
		currentFloor.setPreviousMapId(returnToMapId);
		// The floor's entrance is also kept as this cavern's entranceMapId.
		currentFloor.setEntranceMapId(entranceMapId = currentFloor.getRandomMapIdOnFloor(rand, -1));
		
		//determine the exits/enterances for the first floor
		Transferer transfUp = new Transferer(idgen, returnToMapId, 
				tileSize*2, tileSize*2, true, false );
		LoadedMapData highermap = loader.getMap(entranceMapId);
		highermap.setRandomOpenCaveRoomSubsectionForTransferGcb(rand,
				transfUp);
		
		for(int i = 1; i < numFloors; i++){
			currentFloor = floors[i];
			// The previous floor's entrance is excluded, so the way down is not placed in the map
			// the player arrives in.
			int mapIdToLowerFloor = floors[i-1].getRandomMapIdOnFloor(rand,floors[i-1].getEntranceMapId());
			floors[i-1].setMapToLowerFloor(mapIdToLowerFloor);
			// On floor i the previous map is the one on floor i-1 holding the way down.
			currentFloor.setPreviousMapId(mapIdToLowerFloor);//the previous map id is the one that leads to the upper floor
			int entrancemapid;
			currentFloor.setEntranceMapId(entrancemapid = currentFloor.getRandomMapIdOnFloor(rand,-1));
			
			Transferer transfDown = new Transferer(idgen, entrancemapid, 
					tileSize*2, tileSize*2, true, true );
			transfUp 		= new Transferer(idgen, mapIdToLowerFloor, 
					tileSize*2, tileSize*2, true, false );
			
			// Both transferers are placed in random open subsections before their destinations are
			// set below, because each destination is read from the partner's placed position.
			highermap = loader.getMap(mapIdToLowerFloor); LoadedMapData lowermap = loader.getMap(entrancemapid);
			highermap.setRandomOpenCaveRoomSubsectionForTransferGcb(rand,
					transfDown);
			
			lowermap.setRandomOpenCaveRoomSubsectionForTransferGcb(rand,
					transfUp);
			
			if(i % 5 == 0){
				System.out.println("mapLeading to platform map: "+highermap.getMapId());
			}
			
			// Each side arrives one tile to the right of the partner ladder, not on it. For
			// example, with the partner at (200, 300) the arrival is at (232, 300).
			transfDown.setTransferLocation((int)transfUp.getX()+tileSize, (int)transfUp.getY());
			transfUp.setTransferLocation((int)transfDown.getX()+tileSize, (int)transfDown.getY());
		}
		
		//set the name of this cavern, for example "Kitom Caverns F-"
		determineName(rand);
		
		
	}//end constructor
	
	

	private static final String[] CONSANANTS = {"ch","th","jy","qu","w","gn","lh","m","vh",
		"tt","n","r","gl","pr","br","pl","kl","my","vr","p","b","d","j","c","z","zh","g","f"
	};
	
	private static final String[] VOWELS = {
		"a","e","i","o","u"
	};
	
	public static final String FLOOR_STR = "F-";
	public static final String CAVERN_STR = "Caverns";
	
	
	/**
	 * Builds a name of 5 to 9 letter groups plus " Caverns F-". It draws from the same rand after
	 * all floors, so the name depends on the seed too.
	 */
	private void determineName(Random rand){
		
		final int AMT_VOWELS = VOWELS.length, AMT_CONSTS = CONSANANTS.length;
		//true marks a vowel, false a consonant; a consonant is always followed by a vowel
		final boolean[] pattern = new boolean[rand.nextInt(5)+5];
		final int len = pattern.length;
		pattern[0] = rand.nextBoolean();
		
		for(int i = 1; i < len; i++){
			if(!pattern[i-1]){
				pattern[i] = true;
			}else{
				pattern[i] = rand.nextBoolean();
			}
		}
		
		// The shared builder is emptied first. setName copies it to a String, so later reuse of
		// the builder leaves the name unchanged.
		StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length());
		for(int i = 0; i < len; i++){
			if(pattern[i]){
				builder.append(VOWELS[rand.nextInt(AMT_VOWELS)]);
			}else{
				builder.append(CONSANANTS[rand.nextInt(AMT_CONSTS)]);
			}
		}
		
		//example string outcome: Kitom Caverns F-
		builder.append(" ");
		builder.append(CAVERN_STR); builder.append(" ");
		builder.append(FLOOR_STR);
		// Upper-cases only the first character.
		builder.setCharAt(0, String.valueOf(builder.charAt(0)).toUpperCase().charAt(0));
		setName(builder);
	}
	
	/**
	 * A StringBuilder argument goes to this overload and is stored as a String copy.
	 */
	public void setName(CharSequence name){
		this.name = name.toString();
	}

	/**Add an entrance to the given temple map inside this 
	 * cavern's treasure room, if it has one. 
	 * */
	public void addTempleEntranceFromTreasureRoom(
			int templeMapId
	) {
		// Does nothing when the cavern has no treasure room.
		if(hasTreasureRoom){
			MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
			LoadedMapData dat = loader.getMap(treasureRoomId);
			dat.addTempleEntrance(templeMapId);
		}
		
	}


	public int getTreasureRoomId() {
		return treasureRoomId;
	}

	public void setTreasureRoomId(int treasureRoomId) {
		this.treasureRoomId = treasureRoomId;
	}

	/**Called when the player exits this cavern, passed on to every floor. */
	public void onExitCavern(){
		int len = floors.length;
		for(int i = 0; i < len; i++){
			floors[i].onExitCavern();
		}
	}//end onExitCavern()
	
	public boolean isHasPlayerReachedBottom() {
		return hasPlayerReachedBottom;
	}



	public void setHasPlayerReachedBottom(boolean hasPlayerReachedBottom) {
		this.hasPlayerReachedBottom = hasPlayerReachedBottom;
	}

	private int bossRoomMapId = -1;



	public int getBossRoomMapId() {
		return bossRoomMapId;
	}



	public void setBossRoomMapId(int bossRoomMapId) {
		this.bossRoomMapId = bossRoomMapId;
	}

	private int floorGenerationStyle = -1;
	
	
	
	
	public static final int FIRE_TEMPLE_GEN = 1, ICE_TEMPLE_GEN = 2, EARTH_TEMPLE_GN = 3,
		ELEC_TEMPLE_GEN = 4;

	/**Determine the floor style for the floor, 
	 * depending on the floor depth (starting at 0). 
	 * This won't be used if there's an overriding floor style.*/
	public int getFloorStyle(int depth){
		
		// Depths 0–2, 3–5, 6–10 and 11–19 each get their own style. Depth 20 and deeper get the
		// same style the constructor gives the last floor.
		if(depth <= 2){return 236;}
		if(depth <= 5){return 261;}
		if(depth <= 10){return 34;}
		if(depth <= 19){return 37;}
		return 258;
	}
	
	public void leakGcbsOnPlayerFloorSwitch(int depth) {
		// depth must be a valid floor index.
		floors[depth].leakGcbsOnPlayerFloorSwitch();
	}//end leakGcbsOnPlayerFloorSwitch()
	
	
	public int getNumFloors(){
		return floors.length;
	}
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public int getSeed(){
		return seed;
	}
	
	public int getFloorSeed(int floor){
		return floors[floor].getSeed();
	}
	
	public int getEntranceMapId() {
		return entranceMapId;
	}



	public void setEntranceMapId(int entranceMapId) {
		this.entranceMapId = entranceMapId;
	}



	public void leakAllMapsToGc() {
		System.err.println("\n\nleakAllMapsToGc is UNIMPLEMENTED!\n\n");
	}//end leakAllMapsToGc()



	public Block[][] getFloorExitsGrid(int floorDepth) {
		return floors[floorDepth].getConnections();
	}



	/**
	 * Each floor has one way down, so i and j do not affect the result.
	 */
	public int getFloorExit(int floor, int i, int j) {
		return floors[floor].getMapToLowerFloor();
	}



	public int getFloorEntrance(int floor, int i, int j) {
		return floors[floor].getEntranceMapId();
	}

	public int getMapId(int floor, int i, int j) {
		return floors[floor].getMapId(i,j);
	}
	
	/**Get the floor at its index (a direct array access)*/
	public CavernFloor getFloor(int depth) {
		return floors[depth];
	}
	
	/**Get all the floor ids this cavern lets 
	 * the player warp to from the platform.*/
	public ArrayList<Integer> getWarpAccessibleFloors(){
		// Returns the live list, so changes made by the caller change this cavern.
		return canWarpToFromPlatform;
	}

	/**
	 * Keeps the list free of duplicates. Returns false when the depth is already present.
	 */
	public boolean addWarpAccessibleFloor(int floordepth) {
		if(!canWarpToFromPlatform.contains(floordepth)){
			return canWarpToFromPlatform.add(floordepth);
		}
		return false;
	}





}//end class Cavern
