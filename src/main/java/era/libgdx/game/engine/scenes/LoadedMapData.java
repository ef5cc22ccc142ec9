/*
 * Holds the state of one loaded map: its lists of NPCs, battlers, items, spells, basic characters,
 * lights and projectiles, plus weather, spawners and, for generated cave rooms, a CaveRoomData
 * grid. The constructor creates empty lists through loadMapData and three spawners.
 * applyMapLoadingArguments then sets the map name, coldness and randomization flag, and creates
 * cave room data only for cave rooms. Many cave methods read caveRoomData without a null check, so
 * they need isCaveRoom to be true first. Each frame, updateState rolls weather, enemy and fruit
 * spawns, updates every non-null list and removes destroyed entries. onLeakMap nulls most lists
 * when the map is dropped.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.characters.BoatHull;
import era.libgdx.game.engine.gamedata.characters.Campfire;
import era.libgdx.game.engine.gamedata.characters.CavernWarpPlatform;
import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.DoorSwitch;
import era.libgdx.game.engine.gamedata.characters.EntityWithStats;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameProjectile;
import era.libgdx.game.engine.gamedata.characters.GameSpell;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.Light;
import era.libgdx.game.engine.gamedata.characters.MovingPlatform;
import era.libgdx.game.engine.gamedata.characters.PuzzleDoor;
import era.libgdx.game.engine.gamedata.characters.SpriteCharacter;
import era.libgdx.game.engine.gamedata.characters.SwitchPuzzleCreator;
import era.libgdx.game.engine.gamedata.characters.Transferer;
import era.libgdx.game.engine.gamedata.characters.TransfererSimple;
import era.libgdx.game.engine.gamedata.characters.TreasureChest;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.MapLoadingArguments;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.globaldata.PuzzleGrid;
import era.libgdx.game.engine.globaldata.ResourceData;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * Represents a loaded map and houses all characters having a location on it
 * amongst other things
 */
public class LoadedMapData extends GameData {
	private static final long serialVersionUID = -333955110978374357L;
	private String mapName;
	/**
	 * Name for the map used when displaying the map name on
	 * screen
	 */
	private String displayName;
	
	/**
	 * Default for the int seed field until setSeed is called. This seed is separate from the long
	 * generation seed kept in generationData and returned by getRandomMapSeed.
	 */
	public static final int NO_MAP_SEED = -238056934;
	private int seed = NO_MAP_SEED;
	
	/**
	 * Stores cavern room data for this map if it is a
	 * cave room
	 */
	private CaveRoomData caveRoomData;
	/**
	 * Main spawner, used for daytime and cave rolls and for the level range of cave traps and
	 * guards. Night overworld rolls use nightOnlySpawner instead.
	 */
	private Spawner spawner;
	
	/**
	 * One static grid of 3 columns by 15 rows, shared by every instance. The first index is the
	 * column (x) and the second is the row (y). loadBossRoomGrids fills it.
	 */
	private static Block[][] bossRoomGridA = new Block[3][15];
	/**
	 * The id is not read: every call returns the same static grid, which setBossRoomOrientation
	 * may have replaced with the result of PuzzleGrid.extendExits.
	 */
	public static Block[][] getBossRoomGrid(int id)
	{
		return bossRoomGridA;
	}
	/**
	 * Cells must all exist before setBossRoomOrientation runs, because it calls methods on them
	 * directly. Each call builds fresh Blocks, then carves the layout with center column 1, left
	 * column 0, right column 2, an entrance hall 8 rows long and a main room 1 row high.
	 */
	public static void loadBossRoomGrids()
	{
		final int len = bossRoomGridA.length;
		final int inlen = bossRoomGridA[0].length;
		for(int i = 0; i < len; i++)
		{
			for(int j = 0; j < inlen; j++)
			{
				bossRoomGridA[i][j] = new Block();
			}
		}
		setBossRoomOrientation(1, 0, 2, 8, 1);
	}
	/**
	 * With the arguments used by loadBossRoomGrids (1, 0, 2, 8, 1), column 1 forms a corridor over
	 * rows 0 to 7 and row 8 ends the hall. Row 9 is the fully open main room, walled on the west
	 * of column 0 and the east of column 2. Row 10 is LASTROW. Indices must stay inside the 3 by
	 * 15 grid: LASTROW is 8+1+1 = 10, below 15.
	 */
	public static void setBossRoomOrientation(final int CENTER, final int L, final int R, final int ENTRANCE_HALL_LENGTH,
			final int MAIN_ROOM_HEIGHT)
	{
		//CENTER COLUMN
		bossRoomGridA[CENTER][0].addOpenSide(Dir.NORTH);
		// Row 0 opens only north, while rows 1 to ENTRANCE_HALL_LENGTH-1 open both north and
		// south, so the corridor links row to row.
		for(int i = 1; i < ENTRANCE_HALL_LENGTH; i++)
		{
			bossRoomGridA[CENTER][i].addOpenSide(Dir.NORTH);
			bossRoomGridA[CENTER][i].addOpenSide(Dir.SOUTH);
		}
		
		//END ROW OF ENTRANCE HALL
		for(int i = L + 1; i < R; i++)
		{
			// Only columns strictly between L and R. With L=0 and R=2 that is column 1 alone,
			// which the openAllSides call below then opens fully anyway.
			bossRoomGridA[i][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.NORTH);
			bossRoomGridA[i][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.WEST);
			bossRoomGridA[i][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.EAST);
		}
		bossRoomGridA[L][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.NORTH);
		bossRoomGridA[L][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.EAST);
		bossRoomGridA[R][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.NORTH);
		bossRoomGridA[R][ENTRANCE_HALL_LENGTH].addOpenSide(Dir.WEST);
		bossRoomGridA[CENTER][ENTRANCE_HALL_LENGTH].openAllSides();
		
		//MAIN ROOM ALL SIDES
		for(int i = 0; i < R + 1; i++)
		{
			for(int j = ENTRANCE_HALL_LENGTH + 1; j < ENTRANCE_HALL_LENGTH + 1 + MAIN_ROOM_HEIGHT; j++)
			{
				bossRoomGridA[i][j].openAllSides();
			}
		}
		
		//LEFT RIGHT SIDES
		for(int i = ENTRANCE_HALL_LENGTH + 1; i < ENTRANCE_HALL_LENGTH + 1 + MAIN_ROOM_HEIGHT; i++)
		{
			// Closing the outer sides after openAllSides keeps the main room walled at its left
			// and right edges.
			bossRoomGridA[L][i].addClosedSide(Dir.WEST);
			bossRoomGridA[R][i].addClosedSide(Dir.EAST);
		}
		
		//BOTTOM ROW
		final int LASTROW = ENTRANCE_HALL_LENGTH + 1 + MAIN_ROOM_HEIGHT;
		for(int i = L + 1; i < R; i++)
		{
			bossRoomGridA[i][LASTROW].addOpenSide(Dir.SOUTH);
			bossRoomGridA[i][LASTROW].addOpenSide(Dir.WEST);
			bossRoomGridA[i][LASTROW].addOpenSide(Dir.EAST);
		}
		bossRoomGridA[L][LASTROW].addOpenSide(Dir.SOUTH);
		bossRoomGridA[L][LASTROW].addOpenSide(Dir.EAST);
		bossRoomGridA[R][LASTROW].addOpenSide(Dir.SOUTH);
		bossRoomGridA[R][LASTROW].addOpenSide(Dir.WEST);
		
		//FLAGGED BLOCK IN THE MAIN ROOM
		Block centerBlock = bossRoomGridA[CENTER][ENTRANCE_HALL_LENGTH + 2];
		centerBlock.openAllSides();
		centerBlock.addFlaggedSide(Dir.NORTH);
		// Reassigns the static reference, so later calls to getBossRoomGrid return the extended
		// array, not the one filled above.
		bossRoomGridA = PuzzleGrid.extendExits(bossRoomGridA);
	}
	/**
	 * True only once applyMapLoadingArguments has seen a cave room argument, since that is the
	 * only place caveRoomData is created here.
	 */
	public boolean isCaveRoom()
	{
		if(caveRoomData != null)
		{
			return true;
		}
		return false;
	}
	private void createCaveRoomData(final int groundTile, final int rowlenmin, final int rowlenmax, final int collenmin, 
			final int collenmax, final boolean isBossRoom,
			final int bossRoomId)
	{
		
		// Passes the generation seed, so the room layout follows the map's stored seed.
		caveRoomData = new CaveRoomData(generationData.getSeed(), groundTile, rowlenmin, rowlenmax,
				collenmin, collenmax, isBossRoom, bossRoomId);
	}
	public CaveRoomData getCaveRoomData() {
		return caveRoomData;
	}
	
	public void addConnectedMap(int mapid, Dir d) {
		// Needs a cave room; caveRoomData is dereferenced without a check.
		caveRoomData.addConnectedMap(mapid, d);
	}
	/**
	 * @param d
	 * @return the map connected in the given direction, -1 if this is not a cave room
	 */
	public int getExitMap(Dir d) {
		return caveRoomData != null ? caveRoomData.getExitMap(d) : -1;
	}
	public boolean canLeaveThisMapFrom(Dir d) {
		// Non-cave maps always answer false rather than failing.
		if(caveRoomData != null && caveRoomData.canLeaveThisMapFrom(d)) {
			return true;
		}
		return false;
	}
	
	/**
	 * This and the delegating methods below dereference caveRoomData directly, so they must only
	 * be called on cave rooms.
	 */
	public Block[][] getCaveRoomGrid() {
		return caveRoomData.getGrid();
	}
	
	public boolean[] getCaveRoomExits() {
		return caveRoomData.getExits();
	}
	
	public void setGridParams(int rowlenmin, int rowlenmax, int collenmin, int collenmax) {
		caveRoomData.setGridParams(rowlenmin, rowlenmax, collenmin, collenmax);
	}
	
	public boolean isBossDefeated() {
		return caveRoomData.isBossDefeated();
	}
	
	/**
	 * When set to true, tiles 138 are replaced by the ground tile
	 * and an npc is placed near the player
	 * @param b
	 */
	public void setBossDefeated(boolean b) {
		// The cave room flag is updated first. The tile swap and the NPC placement below run only
		// when b is true.
		caveRoomData.setBossDefeated(b);
		if(b) {
			int W = 32;
			int H = 32;
			int GROUND = getCaveGroundTile();
			//update graphics
			int w = CurrentScene.getCurrentMapWidth() / W;
			int h = CurrentScene.getCurrentMapHeight() / H;
			for(int i = 0; i < w; i++) {
				for(int j = 0; j < h; j++) {
					// getTileId takes pixel coordinates, while changeTile below takes tile
					// coordinates, hence i * W here and plain i there.
					if(CurrentScene.getTileId(i * W, j * H, 0) == 
							138) {
						CurrentScene.changeTile(i, j, GROUND, 0);
					}
				}
			}
			GameCharacterNPC npcSpawnedAfterBossDefeated;
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			float px = p.getX();
			float py = p.getY();
			int tilex = p.getCenterOfCharactersTileX();
			int tiley = p.getCenterOfCharactersTileY();
			
			npcSpawnedAfterBossDefeated = (GameCharacterNPC) CharacterDB.getCharacter(198);
			// Keeps this NPC through leakGcbsOnFloorSwitch, which destroys only characters flagged
			// for destruction.
			npcSpawnedAfterBossDefeated.setShouldDestroyOnCaveFloorSwitch(false);
			final int RANGE = 3;
			boolean placed = false;
			float fregx, fregy;
			// Scans a 7 by 7 square of tiles around the player's center tile, column by column
			// from offset (-3, -3). It stops at the first tile that is unblocked and free in the
			// position cache. If none qualifies, the NPC is never placed.
			for(int i = -RANGE; i <= RANGE && !placed; i++) {
				for(int j = -RANGE; j <= RANGE && !placed; j++) {
					// The occupancy check uses the player's raw pixel position plus whole-tile
					// steps, while the placement below snaps to the tile grid.
					fregx = px + W * i;
					fregy = py + H * j;
					if(!CurrentScene.isTileBlocked(tilex + i, tiley + j, 0) && GlobalPositionCache.xyEmpty(fregx, fregy)) {
						placed = true;
						
						npcSpawnedAfterBossDefeated.placeOnMap(0, W * (tilex + i), H * (tiley + j));
					}
				}
			}
		}
	}
	
	/**
	 * One static Point reused by getOldTile for every lookup, so no Point is allocated per lookup.
	 * A stored entry is found only if Point compares by its coordinates.
	 */
	private static Point lookupPoint = new Point(0, 0);
	/**
	 * Created in the constructor. It holds the map id that equals and hashCode compare, the
	 * generation seed, and the recorded resource tile changes.
	 */
	private RandomMapData generationData;
	
	/**
	 * Set to 1 in the constructor and replaced by the coldness factor from the map loading
	 * arguments.
	 */
	private float baseColdnessFactor;
	private boolean needsRandomizationOnLoading;
	public static final int MAX_CAVERN_BATTLERS = 100;
	public boolean needsRandomization() {
		return needsRandomizationOnLoading;
	}
	public void setNeedsRandomization(boolean b) {
		needsRandomizationOnLoading = b;
	}
	/**
	 * A null argument leaves every default in place. Calling it again with a cave room argument
	 * replaces the existing cave room data, including its flags.
	 */
	public void applyMapLoadingArguments(MapLoadingArguments args) {
		if(args == null) {
			return;
		}
		mapName = args.getFilepath();
		setBaseColdnessFactor(args.getColdnessFactor());
		setNeedsRandomization(args.doesNeedRandomized());
		if(args.isCaveRoom()) {
			createCaveRoomData(args.getCaveStyle(), args.getCavernRoomRowLenMin(), args.getCavernRoomRowLenMax(),
					args.getCavernRoomColLenMin(), args.getCavernRoomColLenMax(), args.isUseBossRoom(), args.getBossRoomId());
		}
	}
	
	/**
	 * Retrieves the real width of the area in pixels
	 * @return
	 */
	public float getCaveRoomWidth() {
		// Width in pixels is grid columns × 10 tiles × 32 px; for example, a grid 3 columns wide
		// gives 960 px.
		return caveRoomData.getGrid().length * CAVEROOM_SECTION_WIDTH * 
				32;
	}
	public float getCaveRoomHeight() {
		// Reads grid[0], so the grid needs at least one column.
		return caveRoomData.getGrid()[0].length * CAVEROOM_SECTION_HEIGHT * 
				32;
	}
	/**
	 * Destroys all world battlers on this map and removes them
	 * from the battler list
	 */
	public void leakCavernWorldBattlers() {
		// Every battler is marked, so the cleanup below leaves the list empty.
		final int len = battlers.size();
		for(int i = 0; i < len; i++) {
			battlers.get(i).setDestroyed(true);
		}
		cleanGcbArray(battlers);
	}
	/**
	 * Removes destroyed entries in place. The i-- after each removal re-checks the slot the next
	 * element shifted into. Trace: [A destroyed, B destroyed, C] removes A at 0, re-checks index 0
	 * and removes B, then keeps C.
	 */
	public static void cleanGcbArray(ArrayList<? extends GameCharacterBasic> ary) {
		GameCharacterBasic gcb;
		for(int i = 0; i < ary.size(); i++) {
			gcb = ary.get(i);
			if(gcb.getDestroyed()) {
				ary.remove(i--);
			}
		}
	}
	/**
	 * Same in-place removal as cleanGcbArray, for lists of SpriteCharacter.
	 */
	public static void cleanGcbArraySprite(ArrayList<? extends SpriteCharacter> ary) {
		SpriteCharacter gcb;
		for(int i = 0; i < ary.size(); i++) {
			gcb = ary.get(i);
			if(gcb.getDestroyed()) {
				ary.remove(i--);
			}
		}
	}
	
	/**
	 * The flag lives in caveRoomData and onExitCavern clears it, so chests come back once per
	 * cavern visit rather than once per frame.
	 */
	public void addIfNeverAddedChests() {
		if(isCaveRoom() && !caveRoomData.isTreasureChestsAdded()) {
			addTreasureChests();
			caveRoomData.setTreasureChestsAdded(true);
		}
	}
	
	/**
	 * Adds treasure chests and puzzle doors
	 */
	public void addTreasureChests() {
		// Chest character id depends on floor depth: depths 0 to 2 use 156, 3 to 5 use 157 and
		// deeper floors use 158.
		int chestId;
		//determine chest id
		switch(getFloorDepth()) {
		default:
			chestId = 158;
			break;
		case 0:
		case 1:
		case 2:
			chestId = 156;
			break;
			
		case 3:
		case 4:
		case 5:
			chestId = 157;
			break;
		}
		//do not spawn chests on boss floor
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		// On the cavern's last floor (depth numFloors-1) the id becomes -1. The chest loop still
		// rolls positions but places nothing, and the puzzle doors below can still be added.
		if(getFloorDepth() == gref.getMapLoader().getCavern(getCavernId()).getNumFloors() - 1) {
			chestId = -1;
		}
		Block[][] grid = caveRoomData.getGrid();
		Random r = GameSettings.getRand();
		
		// Random tiles are drawn from [3, MAPW+3), keeping 3 tiles clear on each edge. For
		// example, a grid 4 columns wide spans tiles 0 to 39, MAPW is 40-6 = 34, and chkx falls in
		// 3 to 36.
		final int NO_EDGE_SPAWN_PAD = 6;
		final int gridxlen = grid.length;
		final int gridylen = grid[0].length;
		
		final int MAPW = CAVEROOM_SECTION_WIDTH * gridxlen - NO_EDGE_SPAWN_PAD;
		final int MAPH = CAVEROOM_SECTION_HEIGHT * gridylen - NO_EDGE_SPAWN_PAD; 
		int chkx, chky;
		final int W = 32;
		final int H = 32;
		final int GROUND = getCaveGroundTile();
		
		// Between 0 and 3 chests.
		final int numChests = r.nextInt(4); 

		// Each chest gets up to 50 random tries; a chest with no ground tile free after 50 tries
		// is skipped.
		final int GUESSES = 50;
		float fregx, fregy;
		for(int j = 0; j < numChests; j++) {
			for(int i = 0; i < GUESSES; i++) {
				chkx = r.nextInt(MAPW) + NO_EDGE_SPAWN_PAD / 2;
				chky = r.nextInt(MAPH) + NO_EDGE_SPAWN_PAD / 2;
				// fregx and fregy are assigned inside the call, so the pixel position tested is
				// the one used for placement.
				if(CurrentScene.getTileId(fregx = (chkx * W), 
						fregy = chky * H, 0) == GROUND) {
					if(chestId != -1 && GlobalPositionCache.xyEmpty(fregx, fregy)) {
						GameCharacterBasic gcb = CharacterDB.getCharacter(chestId);
						
						gcb.setPosition(fregx, fregy);
						gcb.placeOnMap(0, fregx, fregy);
						((GameCharacterNPC)gcb).setShouldDestroyOnCaveFloorSwitch(false);
						System.out.println("chest placed at: " + fregx + " " + fregy);
						// Forces the retry loop to end for this chest once it is placed.
						i = GUESSES ; //leave loop
					}
				}
			}
		}
		//place down puzzle doors
		if(GROUND == 236 || GROUND == 261 || GROUND == 258) {
			if(!isNeverAddTraps() && !isBossRoom()) {
				
				//add puzzle doors
				if(!lockedDoorsAndPuzzlesAdded) {
					// Half the time, places up to four puzzles of id 4 that may sit next to
					// blocked tiles.
					if(r.nextInt(2) < 1) {
						placeDownLinePuzzle(r, gridxlen, gridylen, 4, GROUND, GUESSES, true, 4);
					}
					// A 1 in 6 chance of 1 or 2 puzzles of id 3, which need a clear 3 by 3
					// neighbourhood.
					int numdoors = r.nextInt(6) < 1 ? r.nextInt(2) + 1 : 0;
					if(numdoors > 0) {
						placeDownLinePuzzle(r, gridxlen, gridylen, numdoors, GROUND, GUESSES, false, 3);
					}
					lockedDoorsAndPuzzlesAdded = true;
				}
			}
		}
	}
	private boolean lockedDoorsAndPuzzlesAdded = false;
	/**
	 * For each door, takes the top-left tile of a random flagged subsection as origin and clamps
	 * it into [4, max-4]. It then tries up to GUESSES offsets of 0 to 5 tiles on each axis. For
	 * example, with a grid 3 columns wide, maxchkx is 26, the origin x is clamped into 4 to 22,
	 * and chkx can reach 27.
	 */
	private void placeDownLinePuzzle(Random r, final int gridxlen, final int gridylen, 
			int NUM_DOORS, int GROUND, int GUESSES, 
			boolean okToPlaceNextToBlockedTile, int PUZZLE_ID) {
		int chkx, chky, origchkx, origchky;
		final int W = 32;
		final int H = 32;
		final int maxchkx = gridxlen * CAVEROOM_SECTION_WIDTH - 4;
		final int maxchky = gridylen * CAVEROOM_SECTION_HEIGHT - 4;
		for(int i = 0; i < NUM_DOORS; i++) {
			// Order matters: getXOfRandomFlaggedSubsection stores the y in
			// randomsubsectionxycache, which the next line reads.
			origchkx = getXOfRandomFlaggedSubsection(r);
			origchky = randomsubsectionxycache;
			
			final int PAD = 4;
			if(origchkx < PAD) {
				origchkx = PAD;
			} else if(origchkx > maxchkx - PAD) {
				origchkx = maxchkx - PAD;
			}
			if(origchky < PAD) {
				origchky = PAD;
			} else if(origchky > maxchky - PAD) {
				origchky = maxchky - PAD;
			}
			
			final int RAND_OFFSET_RANGEX = 6;
			final int RAND_OFFSET_RANGEY = 6;
			for(int j = 0; j < GUESSES; j++) {
				chkx = origchkx + r.nextInt(RAND_OFFSET_RANGEX);
				chky = origchky + r.nextInt(RAND_OFFSET_RANGEY);
				//check for abnormally low values
				if(chkx < 0) {
					// Setting i to NUM_DOORS together with the break stops all remaining doors,
					// not only this one.
					i = NUM_DOORS;
					break;
				}
				// Occupied tiles are skipped before any tile checks.
				if(!GlobalPositionCache.xyEmpty(chkx * W, chky * H)) {
					continue;
				}
				//if it is a plain tile
				if(CurrentScene.getTileId(chkx * W, chky * H, 
								0) == GROUND) {
					boolean anytilesnearbyblocked = false;
					// When adjacency is not allowed, any blocked tile in the surrounding 3 by 3
					// area rejects the spot, unless it is a resource tile.
					if(!okToPlaceNextToBlockedTile) {
						for(int k = -1; k <= 1 && !anytilesnearbyblocked; k++) {
							for(int l = -1; l <= 1 && !anytilesnearbyblocked; l++) {
								int tileId = CurrentScene.getTileId((chkx + k) * W, (chky + l) * H, 0);
								if(CurrentScene.isTileBlocked(chkx + k, chky + l, 0) && !ResourceData.isResourceTile(tileId)) {
									anytilesnearbyblocked = true;
								}
							}
						}
					}
					if(!anytilesnearbyblocked) {
						SwitchPuzzleCreator.make(null, 
								PUZZLE_ID,
								1, 
								chkx, chky,
								r);
						// The break ends the tries for this door once one puzzle is made.
						break; //break from the for loop
					}
				}
			}
			
		}
	}
	/**
	 * Tile y of the subsection picked by the last call to getXOfRandomFlaggedSubsection
	 */
	private int randomsubsectionxycache; 
	
	/**
	 * Scans the cave grid column by column. The first flagged block goes to slot 1 and the second
	 * to slot 2; each later flagged block replaces slot 2 with a 1 in 3 chance. A coin flip then
	 * picks slot 1 or 2, or slot 1 if only one was found. For example, a single flagged block at
	 * (2, 1) returns tile x 20 and caches tile y 10. With no flagged block both slots stay -1, so
	 * it returns -10 and caches -10.
	 */
	public int getXOfRandomFlaggedSubsection(Random r) {
		Block[][] grid = getCaveRoomGrid();
		final int len = grid.length;
		final int innerlen = grid[0].length;
		int fx1 = -1, fy1 = -1, fx2 = -1, fy2 = -1;
		Block block;
		for(int i = 0; i < len; i++) {
			for(int j = 0; j < innerlen; j++) {
				if((block = grid[i][j]) != null) {
					if(block.isAnySideFlagged()) {
						//add if previous slots are unfilled
						if(fx1 == -1) {
							fx1 = i;
							fy1 = j;
						} else if(fx2 == -1) {
							fx2 = i;
							fy2 = j;
						}
						//otherwise overwrite the second slot with a one in three chance
						else if(r.nextInt(3) < 1) {
							fx2 = i;
							fy2 = j;
						}
					}
				}
			}
		}
		boolean useFx1 = fx2 != -1 ? r.nextBoolean() : true;
		int x = fx2, y = fy2;
		if(useFx1) {
			x = fx1;
			y = fy1;
		}
		x *= CAVEROOM_SECTION_WIDTH;
		y *= CAVEROOM_SECTION_HEIGHT;
		randomsubsectionxycache = y;
		return x;
	}
	/**
	 * When set, no traps or puzzle doors are added to this map
	 */
	private boolean neverAddTraps = false;
	public boolean isNeverAddTraps() {
		return neverAddTraps;
	}
	public void setNeverAddTraps(boolean neverAddTraps) {
		this.neverAddTraps = neverAddTraps;
	}
	/**
	 * Starts true. addTraps clears it and leakGcbsOnFloorSwitch sets it again, so traps are
	 * re-added after each floor switch.
	 */
	private boolean trapsNeeded = true;
	public void addTraps() {
		if(neverAddTraps) {
			return;
		}
		if(isCaveRoom() && trapsNeeded) {
			// Every branch below calls addGenericTraps, so the ground tile does not change what
			// runs here. addGenericTraps chooses traps by ground tile itself.
			switch(getCaveGroundTile()) {
			default:
				addEarthTraps();
				break;
			case 37:
				addCryptTraps();
				break;
			case 258:
				addFrostTraps();
				break;
			case 34:
				addPurpleTraps();
				break;
			}
			trapsNeeded = false;
		}
	}
	private void addFrostTraps() {
		addGenericTraps();
	}
	private void addCryptTraps() {
		addGenericTraps();
	}
	private void addPurpleTraps() {
		addGenericTraps();
	}
	private void addEarthTraps() {
		addGenericTraps();
	}
	/**
	 * Each case draws nextInt(9), so each outcome weighs in ninths. For example, on ground 34,
	 * outcomes 0 and 1 give 50 (2/9), 2 gives 138, 3 gives 135, and the other five give 142 (5/9).
	 */
	private int getRandomTrap(Random r, final int groundId) {
		switch(groundId) {
		case 34:
			switch(r.nextInt(9)) {
			case 0:
			case 1:
				return 50;
			case 2:
				return 138;
			case 3:
				return 135;
			default:
				return 142;
			}
			
		case 37:
			switch(r.nextInt(9)) {
			case 0:
			case 1:
			case 2:
			case 3:
				return 173;
			case 4:
				return 138;
			case 5:
				return 135;
			default:
				return 50;
			}
			
		case 258:
			switch(r.nextInt(9)) {
			case 0:
			case 1:
				return 51;
			case 2:
			case 3:
				return 50;
			case 4:
				return 137;
			case 5:
				return 134;
			default:
				return 150;
			}
			
		default:
			switch(r.nextInt(9)) {
			case 0:
			case 1:
				return 172;
			case 2:
			case 3:
				return 47;
			case 4:
				return 138;
			case 5:
				return 135;
			default:
				return 50;
			}
			
		}
		
	}
	private void addGenericTraps() {
		Block[][] grid = caveRoomData.getGrid();
		int gridxlen = grid.length;
		int gridylen = grid[0].length;
		
		int NO_EDGE_SPAWN_PAD = 6;
		int NO_EDGE_SPAWN_PAD_HALF = NO_EDGE_SPAWN_PAD / 2;
		int MAPW = CAVEROOM_SECTION_WIDTH * gridxlen - NO_EDGE_SPAWN_PAD;
		int MAPH = CAVEROOM_SECTION_HEIGHT * gridylen - NO_EDGE_SPAWN_PAD; 
		// The cap on placements is MAPW+MAPH, but only 50 positions are tried. For example, a 3 by
		// 3 grid gives 24+24 = 48 as the cap, so at most 48 can be placed in 50 tries.
		int numTraps = MAPW + MAPH;
		int guesses = 50;
		
		int placedCount = 0;
		int id;
		Random r = GameSettings.getRand();
		final int W = 32;
		final int H = 32;
		final int GROUND = getCaveGroundTile();
		
		final int BOSS_ID = getBossId(); //might not be valid id
		if(!isBossRoom()) {
			
			final int spawnId = spawner.getRandomCharacter(r, getCaveGroundTile());
			int safety = 50;
			int safetyCounter = 0;
			int tchk = spawnId;
			// Rerolls up to 50 times while the drawn id is 48 or 49. If it is still one of them
			// after 50 rerolls, that id is kept.
			while((tchk == 48 ||
					tchk == 49) && 
					safetyCounter++ < safety) {
				tchk = spawner.getRandomCharacter(r, getCaveGroundTile());
			}
			int populationId = tchk;
			for(int i = 0; i < guesses && placedCount < numTraps; i++) {
				int regx = r.nextInt(MAPW);
				int regy = r.nextInt(MAPH);
				regx += NO_EDGE_SPAWN_PAD_HALF;
				regy += NO_EDGE_SPAWN_PAD_HALF;
				if(CurrentScene.getTileId(regx * W, regy * H, 0) == GROUND) {
					boolean locationOk = true;
					// The spot is rejected if the position cache reports any character in the 3 by
					// 3 tiles around it. A null enumeration counts as empty.
					for(int k = -1; k <= 1 && locationOk; k++) {
						for(int j = -1; j <= 1 && locationOk; j++) {
							Enumeration<GameCharacterBasic> posSafe = GlobalPositionCache.getGameCharsAt(
									(regx + k) * W, (regy + j) * H, W, H);
							if(posSafe != null) {
								
								if(posSafe.hasMoreElements()) {
									locationOk = false;
								}
							}
						}
					}
					if(locationOk) {
						GameCharacterBasic trap;
						//half trap, half population character
						if(r.nextBoolean()) {
							id = getRandomTrap(r, GROUND);
						}
						else {
							id = populationId;
						}
						trap = CharacterDB.getCharacter(id, spawner.getRandLevelInRange(r));
						// The position is written without the cache first. setPosition runs only
						// if placeOnMap succeeds, yet placedCount grows either way.
						trap.setXNoCache(regx * W); 
						trap.setYNoCache(regy * H);
						trap.setDirection(GameHotkeys.getRandomDirection());
						if(trap instanceof GameCharacterNPC) {
							GameCharacterNPC npcreg = (GameCharacterNPC) trap;
							
							npcreg.setShouldDestroyOnCaveFloorSwitch(true);
						}
						if(trap.placeOnMap(0, trap.getX(), trap.getY())) {
							trap.setPosition(trap.getX(), trap.getY());
						}
						placedCount++;
					}
				}
			}
		}
		
		//if it is a boss room place the boss and campfires
		else {
			Block b;
			boolean placed = false;
			for(int i = 0; i < gridxlen && !placed; i++) {
				for(int j = 0; j < gridylen && !placed; j++) {
					b = grid[i][j];
					if(b.containsDir(Dir.NORTH) &&
							b.containsDir(Dir.SOUTH) &&
							b.containsDir(Dir.WEST) &&
							b.containsDir(Dir.EAST)) {
						//generate at center
						float xreg = (i * CAVEROOM_SECTION_WIDTH * W) + 
								CAVEROOM_SECTION_WIDTH / 2 * W;
						float yreg = (j * CAVEROOM_SECTION_HEIGHT * H) + 
								CAVEROOM_SECTION_HEIGHT / 2 * H;
						//place boss
						if(!isBossDefeated()) {
							// The boss is placed only until it is defeated. The tile under it is
							// then set to the ground tile.
							CharacterDB.placeBossOnMap(BOSS_ID, spawner.getMaxLevel(), xreg, yreg);
							CurrentScene.changeTile((int)xreg / W, (int)yreg / H, getCaveGroundTile(), 0);
						}
						//place campfires
						final int DIST = 12;
						int chid;
						switch(getCaveGroundTile()) {
						default:
							chid = 109;
							break;
						case 34:
							chid = 134;
							break;
						case 37:
							chid = 138;
							break;
						case 258:
							chid = 136;
							break;
						case 261:
							chid = 135;
							break;
						}
						
						Campfire gcb = (Campfire) 
								CharacterDB.getCharacter(chid);
						gcb.placeOnMap(0, xreg - DIST * W, 
								yreg + 448f + 256f);
						gcb = (Campfire) 
								CharacterDB.getCharacter(chid);
						gcb.placeOnMap(0, xreg + DIST * W, 
								yreg + 448f + 256f);
						gcb = (Campfire) 
								CharacterDB.getCharacter(chid);
						gcb.placeOnMap(0, xreg + DIST * W, 
								yreg - 352f + 256f);
						gcb = (Campfire) 
								CharacterDB.getCharacter(chid);
						gcb.placeOnMap(0, xreg - DIST * W, 
								yreg - 352f + 256f);
						placed = true;
					}
				}
			}
			//place a character near the transferer
			GameCharacterBasic transf = getFirstTransfererFound();
			// Character 171 is placed at a random spot within range 4 of the first floor change
			// transferer, if one exists.
			if(transf != null) {
				GameCharacterBasic gcb = CharacterDB.getCharacter(171, getCavernId());
				GameCharacterBasic.placeGcbInRandomLocation(gcb, 4, GameSettings.getRand(), transf.getX(), 
						transf.getY());
				gcb.placeOnMap(0, gcb.getX(), gcb.getY());
			}
		}
		placeWarpPlatformOnMapIfNeeded();
		//place guards next to the entrance transferer of the first floor
		if(floorDepth == 0) {
			Transferer tf = getFirstTransfererFound();
			if(tf != null && getMapId() == GlobalGameData.getGlobalRef().getMapLoader().getCavern(getCavernId()).getEntranceMapId()) {
				float tfx = tf.getTileX() * W;
				float tfy = tf.getTileY() * H;
				boolean placedArchae = false;
				int placedRangerCount = 0;
				final int RANGE = 1;
				final int MAX_GUARDS = 1;
				float fregx, fregy;
				GameWorldBattler battler;
				// Scans the 3 by 3 tiles around the transferer from the bottom row up and from
				// right to left. It skips the transferer tile and the tile right of it. The first
				// ground tile where placement succeeds gets character 62 at level 0; a following
				// one gets a single character 53 at double a random spawner level. A failed
				// attempt leaves the flag unset, so the next tile retries.
				for(int j = RANGE; j >= -RANGE; j--) {
					for(int i = RANGE; i >= -RANGE; i--) {
						if((i == RANGE && j == 0)||(i == 0 && j == 0)) {
							continue;
						}
						if(CurrentScene.getTileId(fregx = tfx + i * W, fregy = tfy + j * H, 
								0) == GROUND) {
							//place down
							if(!placedArchae) {
								placedArchae = tryPlaceArchaeSquadHelper(62, fregx, fregy, 0) != null;
							}
							else if(placedRangerCount < MAX_GUARDS) {
								placedRangerCount += ((battler = (GameWorldBattler)
										tryPlaceArchaeSquadHelper(53, fregx, fregy, 
												spawner.getRandLevelInRange(r) * 2)) != null ? 1: 0);
								if(battler != null) {
									// The guard cannot move. The first stat call passes 10000 plus
									// the current (PIER, POW) value, and the next two pass 1000
									// for (POW, DEF) and (PIER, DEF).
									battler.setMaxRelaxedAndActiveVelocity(0f, 0f, 0f, 0f);
									final int PIER = 1;
									final int POW = 0;
									final int DEF = 4;
									battler.changeBaseStats(PIER, POW, 10000f + battler.getBaseStat(PIER, POW));
									battler.changeBaseStats(POW, DEF, 1000f);
									battler.changeBaseStats(PIER, DEF, 1000f);
									battler.setFriendlySearchRange(7);
									battler.nullInteractText();
									battler.onEquipmentChange();
								}
								
							}
						}
					}
				}
			}
		}
		
	}
	/**
	 * Runs on depths that are multiples of 5 (0, 5, 10, ...), only on that floor's entrance map,
	 * and only when no warp platform is in the NPC list yet. It scans 7 by 7 tiles around the
	 * transferer from the top row down and left to right, and places character 186 on the first
	 * free ground tile.
	 */
	private void placeWarpPlatformOnMapIfNeeded() {
		//every fifth floor place a warp platform near the entrance transferer if there is none
		final int W = 32;
		final int H = 32;
		final int GROUND = getCaveGroundTile();
		final int depth = getFloorDepth();
		if(depth % 5 == 0) {
			Transferer tf = getFirstTransfererFound();
			if(tf != null && 
					getMapId() == 
					GlobalGameData.getGlobalRef().getMapLoader()
					.getCavern(
							getCavernId()).getFloor(depth).getEntranceMapId() && getFirstWarpPlatformFound() == null) {
				boolean placed = false;
				float tfx = tf.getTileX() * W;
				float tfy = tf.getTileY() * H;
				final int RANGE = 1;
				float fregx, fregy;
				for(int j = RANGE * 3; j >= -RANGE * 3 && !placed; j--) {
					for(int i = -RANGE * 3; i <= RANGE * 3 && !placed; i++) {
						if(CurrentScene.getTileId(fregx = tfx + i * W, fregy = tfy + j * H, 
								0) == GROUND) {
							if(GlobalPositionCache.xyEmpty(fregx, fregy)) {
								CharacterDB.getCharacter(186).placeOnMap(0, fregx, fregy);
								placed = true;
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Returns the NPC whenever it has no sprite collision, even if addDynamicSprite then fails.
	 * The position and ghost state are set only on a successful add.
	 */
	private GameCharacterBasic tryPlaceArchaeSquadHelper(final int chId, final float fregx, final float fregy, final int level) {
		GameCharacterNPC npc = (GameCharacterNPC)
				CharacterDB.getCharacter(chId, level);
		npc.setXNoCache(fregx);
		npc.setYNoCache(fregy);
		if(!npc.checkSpriteCollisions((int) fregx, (int) fregy, 32, 32, null)) {
			if(CurrentScene.addDynamicSprite(npc, null)) {
				npc.setPosition(npc.getX(), npc.getY());
				npc.setDefaultIsGhost(true);
				npc.setGhost(true);
			}
			return npc;
		}
		return null;
	}
	/**
	 * True on the last two floors of the cavern: with 10 floors, depths 8 and 9 give 10-8 = 2 and
	 * 10-9 = 1, both at most 2.
	 */
	public boolean isDarkCavern() {
		if(isCaveRoom()) {
			GlobalGameData gref = GlobalGameData.getGlobalRef();
			Cavern c = gref.getMapLoader().getCavern(getCavernId());
			if(c.getNumFloors() - getFloorDepth() <= 2) {
				return true;
			}
			return false;
		}
		return false;
	}
	/**
	 * Inner class holding the map id, the generation seed and a map from tile position to the tile
	 * id written after resource collection. correctResourceTiles replays those changes onto a
	 * loaded map.
	 */
	class RandomMapData extends GameData {
		/**
		 * Used to hold random data that needs
		 * to be saved such as a map generation seed
		 * and changed resource tile locations
		 */
		private static final long serialVersionUID = 3505787352372019380L;
		private int mapId;
		
		private long seed;
		private HashMap<Point, Integer> resourceData;
		public RandomMapData(int mapId, long seed) {
			this.seed = seed;
			this.mapId = mapId;
			resourceData = new HashMap<Point, Integer>();
		}
		public long getSeed() {
			return seed;
		}
		public int getMapId() {
			return mapId;
		}
		/**
		 * Reuses the shared static lookupPoint instead of allocating, so the key object changes
		 * between calls.
		 */
		public int getOldTile(int x, int y) {
			lookupPoint.setX(x);
			lookupPoint.setY(y);
			return resourceData.get(lookupPoint);
		}
		public void setTile(int tilex, int tiley, int tileId) {
			// A new Point per entry keeps stored keys from aliasing lookupPoint. Setting the same
			// tile again replaces its recorded id.
			resourceData.put(new Point(tilex, tiley), tileId);
		}
		public void setSeed(int seed) {
			this.seed = seed;
		}
		/**
		 * For every recorded tile, writes its id onto the given layer. Tile 112 also writes 80 one
		 * row below on the next layer up. Tile 45 writes 13 one row below on layer 1.
		 */
		private void correctResourceTiles(TiledMap m, final int layer) {
			Set<Point> keyset = resourceData.keySet();
			Iterator<Point> iter = keyset.iterator();
			int x, y, tile;
			Point p;
			while(iter.hasNext()) {
				p = iter.next();
				x = p.getX();
				y = p.getY();
				CurrentScene.changeTile(x, y, 
						tile = resourceData.get(p), layer, m);
				if(tile == 112) {
					CurrentScene.changeTile(x, y + 1, 80, layer + 1, m);
				}
				
				// Pixel coordinates again: y * 32 + 32 addresses the tile one row below on the
				// layer above. Ids 13, 15, 21 and 23 found there are cleared to 0.
				switch(CurrentScene.getTileId(x * 32, y * 32 + 
						32, layer + 1)) {
				case 13:
				case 15:
				case 21:
				case 23:
					CurrentScene.changeTile(x, y + 1, 0, layer + 1);
					break;
				}
				if(tile == 45) {
					CurrentScene.changeTile(x, y + 1, 13, 1, m);
				}
			}
		}
	}
	public void setTileAfterResourceCollection(int tilex, int tiley, int newTileId) {
		generationData.setTile(tilex, tiley, newTileId);
	}
	public void correctResourceTiles(TiledMap m, final int layer) {
		generationData.correctResourceTiles(m, layer);
	}
	/**
	 * Map identity: equals and hashCode compare this id and nothing else.
	 */
	public int getMapId() {
		return generationData.getMapId();
	}
	public int getCaveGroundTile() {
		return caveRoomData.getGroundTile();
	}
	public void setFinishedPlacingResources() {
		caveRoomData.setFinishedPlacingResources();
	}
	public boolean areResourcesPlaced() {
		return caveRoomData.areResourcesPlaced();
	}
	public String getCavernName() {
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		Cavern c = gref.getMapLoader().getCavern(getCavernId());
		return c.getName();
	}
	public void setGroundTile(int tileid) {
		caveRoomData.setGroundTile(tileid);
	}
	private boolean visitedByPlayer = false;
	public boolean isVisitedByPlayer() {
		return visitedByPlayer;
	}
	public void setVisitedByPlayer(boolean visitedByPlayer) {
		this.visitedByPlayer = visitedByPlayer;
	}
	/**
	 * Only marks warp selection NPCs. They leave the list at the next cleanup in updateHelper.
	 */
	public void destroyAllWarpSelections() {
		ArrayList<GameCharacterNPC> npcs = this.npcs;
		GameCharacterNPC npc;
		for(int i = 0; i < npcs.size(); i++) {
			npc = npcs.get(i);
			if(npc.isAWarpSelectionOption()) {
				npc.setDestroyed(true);
			}
		}
	}
	/**
	 * 0 at start, 1 while raining, -1 after stopWeather; isRaining checks only for 1.
	 */
	private int currentWeather = 0;
	private float weatherTimer = 0;
	/**
	 * Rain length, compared against weatherTimer, which grows by each frame's delta.
	 */
	private float weatherDuration = 240f;
	private boolean weatherAllowed = true;
	/**
	 * Created empty by loadMapData in the constructor and set to null by onLeakMap, except
	 * projectiles.
	 */
	private ArrayList<GameCharacterNPC> npcs;
	private ArrayList<GameWorldBattler> battlers;
	private ArrayList<GameProjectile> projectiles;
	private ArrayList<GameSpell> spells;
	private ArrayList<Item> items;
	private ArrayList<GameCharacterBasic> basics;
	private ArrayList<Light> lights;
	private int cavernId;
	private int floorDepth;
	/**
	 * Each cave grid block covers 10 by 10 tiles, so 320 by 320 px at 32 px per tile.
	 */
	public static final int CAVEROOM_SECTION_WIDTH = 10;
	public static final int CAVEROOM_SECTION_HEIGHT = 10;
	private float windSpeed;
	public static final int ALWAYS_OPEN_SUBSECTIONX = 5;
	public static final int ALWAYS_OPEN_SUBSECTIONY = 5;
	public static final boolean[] BOSS_ROOM_ENTRANCE_SUBSECTION = {true, false, false, false};
	public static final int TEMPLE_ENTRANCE_TRANSFERER_HARDSETTILEX = 15;
	public static final int TEMPLE_ENTRANCE_TRANSFERER_HARDSETTILEY = 23;
	public boolean isRaining() {
		if(currentWeather == 1) {
			return true;
		}
		return false;
	}
	/**
	 * Restarts the timer so the rain lasts a full weatherDuration, then turns on the rain effect
	 * and loops singleton sound 3.
	 */
	public void startRain() {
		currentWeather = 1;
		weatherTimer = 0;
		ParticleCache.setWeatherEffect("pe_rain2.p");
		Sounddb.playSingletonSound(3, true);
	}
	public void stopWeather() {
		currentWeather = -1;
		Sounddb.stopSound(
				3, 
				Sounddb.getSingletonSoundInstanceId(3));
		ParticleCache.setWeatherEffect(null);
		// Pushes the timer past the duration so updateWeatherTimer treats the weather as expired.
		weatherTimer = weatherDuration + 1;
	}
	/**
	 * Transferers with a key level above 0 whose tile is not id 309 are destroyed, but only on
	 * maps flagged for randomization. The tile lookup uses their pixel position and layer.
	 */
	public void ensureNoCavernDoorsHanging() {
		GameCharacterNPC npc;
		int len = npcs.size();
		for(int i = 0; i < len; i++) {
			npc = npcs.get(i);
			if(npc instanceof Transferer) {
				Transferer tf = (Transferer)npc;
				if(tf.getLockedKeyLevel() > 0) {
					if(CurrentScene.getTileId(tf.getX(), tf.getY(), tf.getLayerZ()) != 309) {
						//destroy if needsRandomized
						if(needsRandomization()) {
							tf.setDestroyed(true);
						}
					}
					
				}
			}
		}
	}
	/**
	 * Returns -1 for non-cave maps and for unknown caverns; otherwise returns whatever boss id the
	 * current floor stores.
	 */
	public int getBossId() {
		if(!isCaveRoom()) {
			return -1;
		}
		Cavern cav = GlobalGameData.getGlobalRef().getMapLoader().getCavern(getCavernId());
		if(cav == null) {
			return -1;
		}
		else {
			return cav.getFloor(getFloorDepth()).getBossCharacterId();
		}
	}
	/**
	 * Only outside caves and when weather is allowed. Each call has a 5 in 20000 chance (one in
	 * 4000) of starting rain while no weather effect is on.
	 */
	public void rollWeather() {
		if(!isCaveRoom() && weatherAllowed) {
			if(GameSettings.getRand().nextInt(20000) < 5 && 
					!ParticleCache.isWeatherOn()) {
				startRain();
			}
		}
	}
	/**
	 * Clears the chest flag so chests are added again on the next visit. It destroys NPCs that
	 * report destroyOnExitCavern and every battler.
	 */
	public void onExitCavern() {
		if(isCaveRoom()) {
			caveRoomData.setTreasureChestsAdded(false);
			for(GameCharacterBasic gcb : npcs) {
				if(gcb.destroyOnExitCavern()) {
					gcb.setDestroyed(true);
				}
			}
			for(GameCharacterBasic gcb : battlers) {
				gcb.setDestroyed(true);
			}
		}
	}
	/**
	 * Picks looped singleton sound 25 for ground 34, 24 for ground 37 and 11 for any other cave
	 * ground. Non-cave maps start nothing here.
	 */
	public void startDefaultMapBGM() {
		if(isCaveRoom()) {
			switch(getCaveGroundTile()) {
			default:
				Sounddb.playSingletonSound(11, true);
				break;
			case 34:
				Sounddb.playSingletonSound(25, true);
				break;
			case 37:
				Sounddb.playSingletonSound(24, true);
				break;
			}
		}
	}
	public boolean isWeatherAllowed() {
		return weatherAllowed;
	}
	public void setWeatherAllowed(boolean weatherAllowed) {
		this.weatherAllowed = weatherAllowed;
	}
	/**
	 * Each call made after the duration has passed, or while no weather effect is on, clears the
	 * effect and pauses sound 3 again. The timer keeps growing with delta.
	 */
	private void updateWeatherTimer(float delta) {
		boolean weatherOn = ParticleCache.isWeatherOn();
		if(weatherTimer >= weatherDuration || !weatherOn) {
			ParticleCache.setWeatherEffect(null);
			Sounddb.pauseSingletonSound(3);
		}
		else if(weatherTimer > 0 && !weatherOn) {
			if(currentWeather == 1) {
				startRain();
			}
		}
		weatherTimer += delta;
	}
	/**
	 * Uses the map id as its graphics id and marks the map as not a boss room.
	 */
	public LoadedMapData(int mapId, long seed, GlobalGameIDGen idgen) {
		this(mapId, mapId, seed, idgen, false);
	}
	/**
	 * 
	 * @param mapGraphicsId
	 * @param mapId
	 * @param seed Used as the map generation seed
	 * @param idgen
	 * @param isBossRoom
	 */
	public LoadedMapData(int mapGraphicsId, int mapId, long seed, GlobalGameIDGen idgen, boolean isBossRoom) {
		
		this.isBossRoom = isBossRoom;
		generationData = new RandomMapData(mapId, seed);
		mapTileGraphicsId = mapGraphicsId;
		
		// The lists must exist before anything else adds characters, so they are created here in
		// the constructor.
		loadMapData(idgen);
		baseColdnessFactor = 1f;
		
		spawner = new Spawner(0, 0, 0);
		nightOnlySpawner = new Spawner(0, 0, 0);
		rainSpawner = new Spawner(0, 0, 0);
		// The rain spawner can produce character 39, with chance 0.4 and levels 0 to 1, on tiles
		// 337, 236, 78 and 235.
		int[] npcIds = new int[] {39};
		float[] chances = new float[] {0.4f};
		rainSpawner.addSpawn(337, npcIds, chances, 0, 1);
		rainSpawner.addSpawn(236, npcIds, chances, 0, 1);
		rainSpawner.addSpawn(78, npcIds, chances, 0, 1);
		rainSpawner.addSpawn(235, npcIds, chances, 0, 1);
		
	}
	/**
	 * Used to detect a map to use as a boss room
	 */
	private boolean isBossRoom;
	/**
	 * This flag is kept separately from caveRoomData.isBossRoom(), which
	 * setRandomOpenCaveRoomSubsectionForTransferGcb reads instead.
	 */
	public boolean isBossRoom() {
		return isBossRoom;
	}
	public void setBossRoom(boolean isBossRoom) {
		this.isBossRoom = isBossRoom;
	}
	
	public void addSpawnData(int tileId, CharacterDB.CharacterId charId, float chance) {
	}
	
	/**
	 * Depends only on the map id, matching equals. For example, map id 5 gives 31 + 5 = 36.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + generationData.getMapId();
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(obj == null) {
			return false;
		}
		if(getClass() != obj.getClass()) {
			return false;
		}
		LoadedMapData other = (LoadedMapData) obj;
		if(generationData.getMapId() != other.generationData.getMapId()) {
			return false;
		}
		return true;
	}
	/**
	 * Destroys lights whose followers are destroyed while keeping
	 * the lights of the player's equipment
	 */
	public void destroyEquippedLightsOnMapChange() {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		Equipment eq = p.getEquips();
		final int sz = eq.size();
		Item itm;
		for(int i = 0; i < sz; i++) {
			if((itm = eq.get(i)) != null) {
				itm.setDestroyed(true);
			}
		}
		final int len = lights.size();
		for(int i = 0; i < len; i++) {
			lights.get(i).checkFollowerDestroyedState();
		}
		cleanGcbArray(lights);
		for(int i = 0; i < sz; i++) {
			if((itm = eq.get(i)) != null) {
				itm.setDestroyed(false);
			}
		}
	}
	/**
	 * The long generation seed, distinct from the int value that getSeed returns.
	 */
	public long getRandomMapSeed() {
		return generationData.getSeed();
	}
	public void setRandomMapSeed(int randomMapSeed) {
		generationData.setSeed(randomMapSeed);
	}
	public void setSeed(int seed) {
		this.seed = seed;
	}
	public int getSeed() {
		return seed;
	}
	public void setCavernId(int id) {
		cavernId = id;
	}
	public int getCavernId() {
		return cavernId;
	}
	public int getFloorDepth() {
		return floorDepth;
	}
	public void setFloorDepth(int floorDepth) {
		this.floorDepth = floorDepth;
	}
	/**
	 * Base chance of 0.0125 per call plus the time-of-day amount. For example, an extra 0.01 makes
	 * 0.0225.
	 */
	public float getChanceToTrySpawningAnEnemy() {
		return 0.0125f + minSpawnChanceBasedOnTimeOfDay();
	}
	public float minSpawnChanceBasedOnTimeOfDay() {
		return GlobalGameData.getGlobalRef().getTimeOfDayBaseEnemySpawnChance();
	}
	/**
	 * trapsNeeded is set again so addTraps runs on the next floor. Battlers, items and NPCs go
	 * only if flagged for floor switches. All spells go. Basic characters go unless they are
	 * transferers, puzzle doors or moving platforms.
	 */
	public void leakGcbsOnFloorSwitch() {
		ArrayList<GameWorldBattler> bats = battlers;
		trapsNeeded = true;
		EntityWithStats ent;
		int len = bats.size();
		for(int i = 0; i < len; i++) {
			if((ent = bats.get(i)).isShouldDestroyOnCaveFloorSwitch()) {
				ent.setDestroyed(true);
			}
		}
		cleanGcbArray(bats);
		ArrayList<Item> items = this.items;
		len = items.size();
		for(int i = 0; i < len; i++) {
			if((ent = items.get(i)).isShouldDestroyOnCaveFloorSwitch()) {
				ent.setDestroyed(true);
			}
		}
		cleanGcbArray(items);
		ArrayList<GameCharacterNPC> npcs = this.npcs;
		len = npcs.size();
		for(int i = 0; i < len; i++) {
			if((ent = npcs.get(i)).isShouldDestroyOnCaveFloorSwitch()) {
				ent.setDestroyed(true);
			}
		}
		cleanGcbArray(npcs);
		ArrayList<GameSpell> spells = this.spells;
		len = spells.size();
		for(int i = 0; i < len; i++) {
			spells.get(i).setDestroyed(true);
		}
		cleanGcbArray(spells);
		ArrayList<GameCharacterBasic> basics = this.basics;
		GameCharacterBasic gcb;
		len = basics.size();
		for(int i = 0; i < len; i++) {
			if(!((gcb = basics.get(i)) instanceof Transferer) && !(gcb instanceof PuzzleDoor)
					&& !(gcb instanceof MovingPlatform)) {
				gcb.setDestroyed(true);
			}
		}
		cleanGcbArray(basics);
		ArrayList<Light> lights = this.lights;
		Light light;
		GameCharacterBasic folo;
		len = lights.size();
		// Lights are handled last, so followers destroyed earlier in this call still read as
		// destroyed. A light also goes when it follows nothing or follows a spell.
		for(int i = 0; i < len; i++) {
			if((light = lights.get(i)).getFollowing() == null || (folo = light.getFollowing()).getDestroyed()
					|| folo instanceof GameSpell) {
				light.setDestroyed(true);
			}
		}
		cleanGcbArray(lights);
	}
	/**
	 * Each coordinate whose layer 0 tile is 14 becomes 45, with 13 placed one row below on layer
	 * 1. The change is recorded so it survives reloading. The caller's list is emptied afterwards,
	 * including coordinates that did not grow.
	 */
	public void growCrops(int stages, ArrayList<int[]> coords) {
		for(int[] coord : coords) {
			int tilex = coord[0];
			int tiley = coord[1];
			int tid = CurrentScene.getTileId(tilex * 32, tiley * 32, 0);
			if(tid == 14) {
				CurrentScene.changeTile(tilex, tiley, 45, 0);
				CurrentScene.changeTile(tilex, tiley + 1, 13, 1);
				CurrentScene.storeCollectedResourceTileChange(tilex, tiley, 45);
			}
		}
		coords.clear();
	}
	/**
	 * Picks a point ahead of the player's facing direction, using the boat's direction while
	 * riding. An axis with zero velocity gets a random ±1 with a 55% chance. Each axis is scaled
	 * by 0.5 to 1. The distance is the base distance × (random + 0.8), or × (random + 0.08) with a
	 * 1% chance. A 19% chance flips the side. For example, on a daytime overworld with vx = 1
	 * scaled to 0.75 and a random value of 0.5: 768 × 1.3 × 0.75 = 748.8 px right.
	 */
	private void tryRollSpawner() {
		Random r = GameSettings.getRand();
		if(r.nextFloat() < getChanceToTrySpawningAnEnemy()) {
			GlobalGameData gref = GlobalGameData.getGlobalRef();
			GamePlayer p = gref.getPlayer();
			BoatHull boatHull = p.getRidingBoat();
			int dir = boatHull != null ? boatHull.getDirection() : p.getDirection();
			float vx = p.getVelocityOfDirX(dir);
			float vy = p.getVelocityOfDirY(dir);
			if(vx == 0f && r.nextFloat() < 0.55f) {
				vx = r.nextBoolean() ? 1f : -1f;
			}
			if(vy == 0f && r.nextFloat() < 0.55f) {
				vy = r.nextBoolean() ? 1f : -1f;
			}
			vx *= r.nextFloat() * 0.5f + 0.5f;
			vy *= r.nextFloat() * 0.5f + 0.5f;
			float distBiasX = 1f;
			float distBiasY = 1f;
			if(r.nextFloat() < 0.01f) {
				distBiasX = 0.1f;
				distBiasY = 0.1f;
			}
			// Base distances: 350 by 290 px in caves, 290 by 340 at night, 768 by 768 by day.
			float generaldistx = isCaveRoom() ? 350 : gref.isNightTime() ? 290 : 768;
			float generaldisty = isCaveRoom() ? 290 : gref.isNightTime() ? 340 : 768;
			// Caves always use the main spawner; only overworld nights switch to the night
			// spawner.
			Spawner spawnerToUse = !isCaveRoom() && GlobalGameData.getGlobalRef().isNightTime() ? nightOnlySpawner
					: spawner;
			spawnerToUse.roll(p.getX()
					+ generaldistx * (r.nextFloat() + 0.8f * distBiasX) * vx * (r.nextFloat() < 0.19f ? -1 : 1),
					p.getY() + generaldisty * (r.nextFloat() + 0.8f * distBiasY) * vy * (r.nextFloat() < 0.19f ? -1 : 1),
					p.getLayerZ());
			// While weather is on, the rain spawner rolls too, with a 55% chance of flipping each
			// axis.
			if(ParticleCache.isWeatherOn()) {
				rainSpawner.roll(p.getX()
						+ generaldistx * (r.nextFloat() + 0.8f * distBiasX) * vx * (r.nextFloat() < 0.55f ? -1 : 1),
						p.getY()
						+ generaldisty * (r.nextFloat() + 0.8f * distBiasY) * vy * (r.nextFloat() < 0.55f ? -1 : 1),
						p.getLayerZ());
			}
		}
	}
	/**
	 * Tile bounds of the cave: for example, 4 grid columns give 40 tiles.
	 */
	public int getMaxCaveRoomTileX() {
		Block[][] grid = caveRoomData.getGrid();
		return grid.length * CAVEROOM_SECTION_WIDTH;
	}
	public int getMaxCaveRoomTileY() {
		Block[][] grid = caveRoomData.getGrid();
		return grid[0].length * CAVEROOM_SECTION_HEIGHT;
	}
	/**
	 * Covers every list but projectiles.
	 */
	public void createAllParticleEffectsOnMapLoad() {
		createAllParticleEffectsOnMapLoad(basics);
		createAllParticleEffectsOnMapLoad(npcs);
		createAllParticleEffectsOnMapLoad(battlers);
		createAllParticleEffectsOnMapLoad(items);
		createAllParticleEffectsOnMapLoad(spells);
		createAllParticleEffectsOnMapLoad(lights);
	}
	private void createAllParticleEffectsOnMapLoad(ArrayList<? extends GameCharacterBasic> ary) {
		final int sz = ary.size();
		GameCharacterBasic gcb;
		for(int i = 0; i < sz; i++) {
			gcb = ary.get(i);
			if(gcb != null) {
				gcb.addParticleEffectsOnMapLoad();
			}
		}
	}
	/**
	 * During the day occasionally spawns a fruit near a tree close to the player
	 */
	public void rollSpawnFruit() {
		// Runs only by day and then only with a 0.55% chance per call.
		Random r = GameSettings.getRand();
		if(GlobalGameData.getGlobalRef().isNightTime()) {
			return;
		}
		if(r.nextFloat() < 0.9945f) {
			return;
		}
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		final int DIST = 10;
		final int W = 32;
		final int H = 32;
		// Offsets are 0 to 9 whole tiles in a random direction on each axis, from the player's
		// position.
		float x = p.getX() + W * r.nextInt(DIST) * (r.nextBoolean() ? -1 : 1);
		float y = p.getY() + H * r.nextInt(DIST) * (r.nextBoolean() ? -1 : 1);
		int tile = CurrentScene.getTileId(x, y, p.getLayerZ());
		if(ResourceData.isTreeTile(tile)) {
			Item itm = r.nextBoolean() ? ItemsDB.newItem(502) : ItemsDB.newItem(503);
			int tx = (int) (x / W);
			int ty = (int) (y / H);
			// The fruit sits 2 or 16 px into the tree tile horizontally and 16 px down.
			int xmod = GameSettings.getRand().nextBoolean() ? 2 : 16;
			float placex = tx * W + xmod;
			float placey = ty * H + 16;
			itm.setXNoCache(placex);
			itm.setYNoCache(placey);
			SpawnFruitCollisionProcessor fruitColProc = SpawnFruitCollisionProcessor.getRef();
			// The collision processor is a shared instance, so its flag is reset before this
			// item's checks.
			fruitColProc.setDidCollide(false);
			itm.prepareForMapPlacement(false, 0f);
			itm.setToDespawn(60f, 22);
			itm.startSwingingAnimation();
			boolean collided = false;
			// Checks the 3 by 3 tiles around the fruit and stops at the first collision. The fruit
			// is added, and fades in, only when nothing collided.
			for(int i = -1; i <= 1; i++) {
				for(int j = -1; j <= 1; j++) {
					itm.checkSpriteCollisions((tx + i) * W, (ty + j) * H, W, H, fruitColProc);
					if(collided = fruitColProc.isDidCollide()) {
						break;
					}
				}
				if(collided) {
					break;
				}
			}
			if(!fruitColProc.isDidCollide() && CurrentScene.addDynamicSprite(itm, null)) {
				itm.startFadeInAnim(3f);
			}
		}
	}
	/**
	 * Order per frame: weather, enemy spawning, wind, fruit, then every non-null list, with
	 * collision time last. updateTimeColliding reads npcs and battlers directly, so those two
	 * lists must be present.
	 */
	public void updateState(float delta, TiledMap map) {
		updateWeatherTimer(delta);
		rollWeather();
		tryRollSpawner();
		updateWindSpeed();
		rollSpawnFruit();
		if(npcs != null) {
			updateHelper(npcs, delta, map);
		}
		if(battlers != null) {
			updateHelper(battlers, delta, map);
		}
		if(items != null) {
			updateHelper(items, delta, map);
		}
		if(basics != null) {
			updateHelper(basics, delta, map);
		}
		if(projectiles != null) {
			updateHelper(projectiles, delta, map);
		}
		if(spells != null) {
			updateHelper(spells, delta, map);
		}
		if(lights != null) {
			updateHelper(lights, delta, map);
		}
		updateTimeColliding(delta);
	}
	/**
	 * Puzzle doors toggle on their current locked state, whichever of these two is called. Only
	 * treasure chests receive the unlock value.
	 */
	public void unlockAllAssociatedDoors(int SWITCHID) {
		triggerAssociatedDoors(true, SWITCHID);
	}
	public void lockAllAssociatedDoors(int SWITCHID) {
		triggerAssociatedDoors(false, SWITCHID);
	}
	/**
	 * Toggles puzzle doors and door switches with the given switch id
	 * and sets the accessibility of treasure chests with that id
	 */
	private void triggerAssociatedDoors(boolean unlock, int SWITCHID) {
		// The length is read once, so entries appended during the loop are not visited.
		int len = this.basics.size();
		ArrayList<GameCharacterBasic> basics = this.basics;
		ArrayList<GameCharacterNPC> npcs = this.npcs;
		GameCharacterBasic gcb;
		for(int i = 0; i < len; i++) {
			if((gcb = basics.get(i)) instanceof PuzzleDoor) {
				PuzzleDoor door = (PuzzleDoor) gcb;
				if(door.getSwitchId() == SWITCHID) {
					if(door.isLocked()) {
						door.unlockDoor(false, true);
					}
					else {
						door.lockDoor(false, false);
					}
				}
			}
			else if(gcb instanceof DoorSwitch) {
				DoorSwitch dswitch = (DoorSwitch) gcb;
				if(dswitch.getSwitchWhichAllowsThisToTrigger() == SWITCHID) {
					dswitch.flipTokToTrigger();
				}
			}
		}
		len = npcs.size();
		for(int i = 0; i < len; i++) {
			if((gcb = npcs.get(i)) instanceof TreasureChest) {
				TreasureChest chest = (TreasureChest) gcb;
				if(chest.getSwitchId() == SWITCHID) {
					chest.flipAccessible(unlock);
				}
			}
		}
	}
	/**
	 * Only NPCs and battlers that flagged collision time this frame are advanced.
	 */
	private void updateTimeColliding(float delta) {
		GameCharacterBasic gcb;
		final int len = npcs.size();
		for(int i = 0; i < len; i++) {
			if((gcb = npcs.get(i)).isAddTimeCollidingThisFrame()) {
				gcb.updateTimeColliding(delta);
			}
		}
		final int wbatlen = battlers.size();
		for(int i = 0; i < wbatlen; i++) {
			if((gcb = battlers.get(i)).isAddTimeCollidingThisFrame()) {
				gcb.updateTimeColliding(delta);
			}
		}
	}
	private void updateWindSpeed() {
		// Set to the same fixed value on every call.
		windSpeed = 0.14285715f;
	}
	public float getWindSpeed() {
		return windSpeed;
	}
	public void removeItem(Item itm) {
		items.remove(itm);
	}
	/**
	 * A delta of exactly 0 counts as a pseudo-update, which skips the already-updated check.
	 * Spells keep their layer. Others refresh their layer from the map before updating on the tile
	 * layer at that index. The loop re-reads the size, so entries added during an update are also
	 * updated this frame. Destroyed entries are removed at the end.
	 */
	private void updateHelper(ArrayList<? extends GameCharacterBasic> ary, float delta, TiledMap map) {
		final int len = ary.size();
		boolean isPsuedoUpdate = Float.compare(delta, 0f) == 0;
		GameCharacterBasic gcb;
		for(int i = 0; i < ary.size(); i++) {
			if(len > ary.size()) {
				System.out.println("gcb data ary was cleaned during update processing for a gcb!");
			}
			// A null entry is reported and skipped rather than updated.
			gcb = ary.get(i);
			if(gcb == null) {
				System.err.println("GCB ARRAY HAD NULL VALUE IN MIDDLE! ");
			}
			else {
				if(!(gcb instanceof GameSpell)) {
					gcb.updateLayerZ(map);
				}
				if(!gcb.isOkToUpdate() && !isPsuedoUpdate) {
					System.err.println("GCB Was already updated this frame detected!");
				}
				else {
					int layZ = gcb.getLayerZ();
					gcb.update(delta, (TiledMapTileLayer) map.getLayers().get(layZ), layZ);
				}
			}
		}
		cleanGcbArray(ary);
	}
	public ArrayList<Item> getItems() {
		return items;
	}
	public void setItems(ArrayList<Item> items) {
		this.items = items;
	}
	public void setLights(ArrayList<Light> lights) {
		this.lights = lights;
	}
	public ArrayList<Light> getLights() {
		return lights;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getMapName() {
		return mapName;
	}
	public void setMapName(String mapName) {
		this.mapName = mapName;
	}
	public ArrayList<GameProjectile> getProjectiles() {
		return projectiles;
	}
	public void setProjectiles(ArrayList<GameProjectile> projectiles) {
		this.projectiles = projectiles;
	}
	public void setNpcs(ArrayList<GameCharacterNPC> dat) {
		npcs = dat;
	}
	public ArrayList<GameCharacterNPC> getNpcs() {
		return npcs;
	}
	public void setBattlers(ArrayList<GameWorldBattler> dat) {
		battlers = dat;
	}
	public ArrayList<GameWorldBattler> getBattlers() {
		return battlers;
	}
	public void setSpells(ArrayList<GameSpell> dat) {
		spells = dat;
	}
	public ArrayList<GameSpell> getSpells() {
		return spells;
	}
	public void setBasicChars(ArrayList<GameCharacterBasic> dat) {
		basics = dat;
	}
	public ArrayList<GameCharacterBasic> getBasicChars() {
		return basics;
	}
	@Override
	public String toString() {
		return String.format("MAPID: " + getMapId() + " Amounts[ NPCS: %s Projectiles: %s Battlers: %s ]",
				npcs == null ? 0 : npcs.size(),
				projectiles == null ? 0 : projectiles.size(),
				battlers == null ? 0 : battlers.size());
	}
	/**
	 * Only battlers and NPCs are moved off colliding positions.
	 */
	public void validateCharacterPositions(TiledMap map) {
		validatePosHelper(battlers, map);
		validatePosHelper(npcs, map);
	}
	private void validatePosHelper(ArrayList<? extends GameCharacterBasic> ary, TiledMap map) {
		Random r = GameSettings.getRand();
		// Layer 0 gives the map size in tiles, which bounds the random search.
		int wd = ((TiledMapTileLayer) map.getLayers().get(0)).getWidth();
		int hg = ((TiledMapTileLayer) map.getLayers().get(0)).getHeight();
		GameCharacterBasic bat;
		TiledMapTileLayer layer;
		for(int i = 0; i < ary.size(); i++) {
			bat = ary.get(i);
			layer = (TiledMapTileLayer) map.getLayers().get(bat.getLayerZ());
			if(bat.isCollision(bat.getX() / 32f, bat.getY() / 32f, layer)) {
				findNewPos(bat, layer, wd, hg, r, 160, 160);
			}
		}
	}
	/**
	 * Moves the character to a random position that is not colliding,
	 * giving up after maxX * maxY tries
	 */
	private boolean findNewPos(GameCharacterBasic bat, TiledMapTileLayer layer, int wd, int hg, Random r, int maxX,
			int maxY) {
		int safety = 0;
		final int safetyMax = maxX * maxY;
		int rx, ry;
		do {
			rx = r.nextInt(Math.min(maxX, wd)) * 32;
			ry = r.nextInt(Math.min(maxY, hg)) * 32;
			bat.setXNoCache(rx);
			bat.setYNoCache(ry);
			safety++;
		} while((bat.isCollision(rx / 32f, ry / 32f, layer) || CurrentScene.isTileBlocked(rx / 32, ry / 32, 0))
				&& safety < safetyMax);
		bat.setX(rx);
		bat.setY(ry);
		return true;
	}
	/**
	 * In boss rooms the transferer always goes to (800, 480). Otherwise it goes to the center of a
	 * random block that is not blocked on all sides; for example, block (2, 1) gives 2×320+160 =
	 * 800 and 1×320+160 = 480. If 50 draws all hit closed blocks, the transferer is never added.
	 */
	public void setRandomOpenCaveRoomSubsectionForTransferGcb(Random r, Transferer transf) {
		Block[][] subsecs = caveRoomData.getGrid();
		final int outer = subsecs.length;
		int i = -1;
		int j = -1;
		int safetyCounter = 0;
		final int W = 32;
		final int H = 32;
		if(caveRoomData.isBossRoom()) {
			transf.setXNoCache(800f);
			transf.setYNoCache(480f);
			if(!basics.add(transf)) {
				System.err.println("FAILED TO ADD TRANFERER FOR MAP: " + getMapId() + " floor: " + getFloorDepth());
			}
			return;
		}
		Block[] ary;
		Block choice;
		while(safetyCounter < 50) {
			ary = subsecs[i = r.nextInt(outer)];
			choice = ary[j = r.nextInt(ary.length)];
			if(choice.isBlockedAllSides()) {
				safetyCounter++;
				continue;
			}
			transf.setXNoCache(i * CAVEROOM_SECTION_WIDTH * W + CAVEROOM_SECTION_WIDTH / 2 * W);
			transf.setYNoCache(j * CAVEROOM_SECTION_HEIGHT * H + CAVEROOM_SECTION_HEIGHT / 2 * H);
			if(!basics.add(transf)) {
				System.err.println("FAILED TO ADD TRANFERER FOR MAP: " + getMapId() + " floor: " + getFloorDepth());
			}
			break;
		}
	}
	public void addTempleEntrance(int templemapid) {
		TransfererSimple transf = new TransfererSimple(GlobalGameData.getGlobalRef().getIDGenerator());
		// The transferer leads to templemapid, arriving at (480, 64), and is placed at (480, 736).
		transf.setTransfererData(templemapid, 480, 64);
		transf.setPositionNoCache(480f, 736f);
		transf.setLightId(CharacterDB.CharacterId.LightRed);
		transf.setSprTextureRegion(15, 9);
		basics.add(transf);
		CharacterDB.CharacterId lightid = transf.getLightId();
		// A matching light is created and added to the lights list unless the transferer reports
		// no light.
		if(lightid != CharacterDB.CharacterId.NO_LIGHT) {
			Light light = CharacterDB.getLight(lightid, transf);
			lights.add(light);
		}
	}
	/**
	 * Searches only the basic characters and returns the first transferer that reports it can act
	 * as a floor change transferer, or null.
	 */
	public Transferer getFirstTransfererFound() {
		final int sz = basics.size();
		GameCharacterBasic gcb;
		for(int i = 0; i < sz; i++) {
			if((gcb = basics.get(i)) != null && gcb instanceof Transferer) {
				Transferer transf = (Transferer) gcb;
				if(transf.okToTreatAsCavernFloorChangeTransferer()) {
					return transf;
				}
			}
		}
		return null;
	}
	/**
	 * Warp platforms are looked up in the NPC list only.
	 */
	public CavernWarpPlatform getFirstWarpPlatformFound() {
		final int sz = npcs.size();
		GameCharacterBasic gcb;
		for(int i = 0; i < sz; i++) {
			if((gcb = npcs.get(i)) != null && gcb instanceof CavernWarpPlatform) {
				return (CavernWarpPlatform) gcb;
			}
		}
		return null;
	}
	/**
	 * Removes the hull, mast and sail by identity. The i-- re-checks the slot a removal shifts
	 * into.
	 */
	public void removeBoatFromMap(BoatHull hull) {
		ArrayList<GameCharacterBasic> basics = this.basics;
		GameCharacterBasic mast = hull.getMast();
		GameCharacterBasic sail = hull.getSail();
		GameCharacterBasic gcb;
		for(int i = 0; i < basics.size(); i++) {
			if((gcb = basics.get(i)) == hull || gcb == mast || gcb == sail) {
				basics.remove(i--);
			}
		}
	}
	
	public void loadMapGcbs(TiledMap map) {
	}
	
	/**
	 * Index into GameSettings.MAP_INFO; -1 until the constructor sets it.
	 */
	private int mapTileGraphicsId = -1;
	public int getMapTileGraphicsId() {
		return mapTileGraphicsId;
	}

	/**
	 * Five switch ids, 11 to 15. The tile loader pairs them with chartreuse, orange, gold, coral
	 * and sky.
	 */
	public static final int DEFAULT_SWITCH_ID1 = 11;
	public static final int DEFAULT_SWITCH_ID2 = DEFAULT_SWITCH_ID1 + 1;
	public static final int DEFAULT_SWITCH_ID3 = DEFAULT_SWITCH_ID1 + 2;
	public static final int DEFAULT_SWITCH_ID4 = DEFAULT_SWITCH_ID1 + 3;
	public static final int DEFAULT_SWITCH_ID5 = DEFAULT_SWITCH_ID1 + 4;
	
	/**
	 * Places the characters listed in GameSettings.MAP_INFO for this map
	 * and the characters marked by tiles on the sprite layer
	 */
	public void loadGcbsOnPlayerFirstVisitForPreDesignedMaps() {
		int mid;
		// Graphics ids past the end of MAP_INFO return before both the info rows and the layer 2
		// tile scan.
		if(GameSettings.MAP_INFO.length <= (mid=  getMapTileGraphicsId()))   {
			return;
		}
		int[][] dat = GameSettings.MAP_INFO[mid];
		final int LEN = dat.length;
		GameCharacterBasic gcb;
		int[] ary;
		final int W = 32;
		final int H = 32;
		Transferer tf;
		int inaccessibleId;
		float faryx;
		float faryy;
		for(int i = 0; i < LEN; i++) {
			if((ary = dat[i]) != null) {
				final int arylen = ary.length;
				// A row whose first value is 88 only disables weather. In other rows, ary[1]
				// selects the character and ary[2], ary[3] give its tile position.
				switch(ary[0]) {
				case 88:
					weatherAllowed = false;
					break;
				default:
					switch(ary[1]) {
					case -44:
					case 44:
						gcb = CharacterDB.getCharacter(44);
						gcb.setPositionNoCache(ary[2] * W, ary[3] * H);
						//predetermined items
						for(int z = 5; z < arylen; z++) {
							// Example: row {0, -44, 3, 4, -1, 500, 2, 501} puts a chest at pixel
							// (96, 128). It adds items 500 and 501, skips index 6, and sets key
							// level 2.
							if(z != 6 || ary[1] != -44) ((TreasureChest)gcb).addPreDeterminedItem(ary[z]);
						}
						// ary[4] is an inaccessible id, or -1 for none. ary[5] onward are
						// predetermined items, except a locked chest's key level in ary[6].
						if((inaccessibleId = ary[4]) != -1) {
							((TreasureChest)gcb).initInaccessible(inaccessibleId); 
						}
						
						if(ary[1] == -44) {
							((TreasureChest)gcb).setRequiredKeyLevel(ary[6]);
						}
						
						CurrentScene.addDynamicSprite(gcb, null);
						break;
					case 60:
						// ary[4] to ary[10] configure the cavern it unlocks. ary[11] and ary[12]
						// are read only when the row is longer than 12 and ary[11] is positive,
						// and ary[13] only when longer than 13.
						tf = (Transferer) CharacterDB.getCharacter(60, 1);
						tf.setPositionNoCache(ary[2] * W, ary[3] * H);
						tf.setUnlockMinEnemyLevel(ary[4]);
						tf.setUnlockMaxEnemyLevel(ary[5]);
						tf.setUnlockNumFloors(ary[6]);
						tf.setUnlockReturnMapId(ary[7]);
						tf.setUnlockBossId(ary[8]);
						tf.setGroundTile(ary[9]);
						tf.setCaveName(GameSettings.preDeterminedCavernNames(ary[10]));
						if(ary.length > 12 && ary[11] > 0) {
							tf.setAsSpecificItemToUnlock(ary[11], ary[12]);
						}
						if(ary.length > 13) {
							tf.setTempleEntranceMid(ary[13]);
						}
						CurrentScene.addDynamicSprite(tf, null);
						break;
					case 155:
						TransfererSimple tfs;
						tfs = (TransfererSimple)
								CharacterDB.getCharacter(155);
						
						// ary[4] is the destination map, and ary[5], ary[6] the destination tile,
						// converted to pixels.
						tfs.setTransfererData(ary[4], ary[5] * W, ary[6] * H);
						tfs.setPosition(ary[2] * W, ary[3] * H);
						CurrentScene.addDynamicSprite(tfs, null);
						break;
					default:
						// Any other id is created with defaults and placed at its tile position.
						gcb = CharacterDB.getCharacter(ary[1]);
						gcb.setPosition(faryx = ary[2] * W, faryy = ary[3] * H);
						gcb.placeOnMap(0, faryx, faryy);
						break;
					}
					break;
				}
				
			}
		}
		TiledMapTileLayer layer;
		// Tiles on layer 2 mark characters: some ids place theirs at once, others set gcb2, which
		// is placed after the switch.
		if((layer = CurrentScene.getSceneMapLayer(
				2)) == null) {
			return;
		}
		final int LW = layer.getWidth();
		final int LH = layer.getHeight();
		TiledMapTileLayer.Cell cell = null;
		TiledMapTile tile = null;
		GameCharacterBasic gcb2;
		int id;
		Color c;
		for(int i = 0; i < LW; i++) {
			for(int j = 0; j < LH; j++) {
				cell = layer.getCell(i, j);
				tile = null;
				gcb2 = null;
				if(cell != null) {
					tile = cell.getTile();
				}
				if(tile != null) {
					id = tile.getId();
					
					switch(id) {
						default:
							break;
						
						case 452:
							CharacterDB.getCharacter(200, 50).placeOnMap(0, i * W, j * H);
							break;
						case 485: //spawn point
							// The spawn point tile triggers one roll of the main spawner at that
							// position.
							spawner.roll(i * W,j * H, 0, true);
							break;
						case 495:
							CharacterDB.getCharacter(201, 50).placeOnMap(0, i * W, j * H);
							break;
						case 581:
							CharacterDB.getCharacter(202, 160).placeOnMap(0, i * W, j * H);
							break;
						case 982:
							CharacterDB.getCharacter(203, 160).placeOnMap(0, i * W, j * H);
							break;
					
					case 138:
						gcb2 = CharacterDB.getCharacter(93);
						break;
					
					case 625:
						gcb2 = CharacterDB.getCharacter(127, 1);
						break;
					case 627:
						gcb2 = CharacterDB.getCharacter(128, 1);
						break;
					case 685:
						gcb2 = CharacterDB.getCharacter(47, 
								spawner.getMinLevel() + 4);
						break;
					case 930 :
						gcb2 = CharacterDB.getCharacter(89);
						break;
					case 962:
						gcb2 = CharacterDB.getCharacter(90);
						break;
					case 866 :
						gcb2 = CharacterDB.getCharacter(91);
						break;
					case 898:
						gcb2 = CharacterDB.getCharacter(92);
						break;
					
					//unlocked puzzle doors
					case 966:
						// Ids 966 to 970 give puzzle doors set unlocked. Ids 1003 to 1007 give the
						// same switch ids and colours but keep the door's default lock state.
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID1);
						((PuzzleDoor)gcb2).setLocked(false);
						gcb2.setColorAndResetColor(Color.CHARTREUSE);
						break;
					case 967:
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID2);
						((PuzzleDoor)gcb2).setLocked(false);
						gcb2.setColorAndResetColor(Color.ORANGE);
						break;
					case 968:
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID3);
						((PuzzleDoor)gcb2).setLocked(false);
						gcb2.setColorAndResetColor(Color.GOLD);
						break;
					case 969:
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID4);
						((PuzzleDoor)gcb2).setLocked(false);
						gcb2.setColorAndResetColor(Color.CORAL);
						break;
					case 970:
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID5);
						((PuzzleDoor)gcb2).setLocked(false);
						gcb2.setColorAndResetColor(Color.SKY);
						break;
						
					case 1001 :
						gcb2 = CharacterDB.getCharacter(
								167, 1);
						break;
					case 1002 :
						gcb2 = CharacterDB.getCharacter(
								168, 1);
						break;
						
					case 1003 :
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID1);
						gcb2.setColorAndResetColor(Color.CHARTREUSE);
						break;
					case 1004 : 
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID2);
						gcb2.setColorAndResetColor(Color.ORANGE);
						break;
					case 1005 : 
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID3);
						gcb2.setColorAndResetColor(Color.GOLD);
						break;
					case 1006 :
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID4);
						gcb2.setColorAndResetColor(Color.CORAL);
						break;
					case 1007 :
						gcb2 = CharacterDB.getCharacter(
								94, DEFAULT_SWITCH_ID5);
						gcb2.setColorAndResetColor(Color.SKY);
						break;
					//door switches
					case 1018 :
						c = Color.CHARTREUSE;
						// Door switches are placed from tile coordinates i, j, not pixels, with
						// the colour split into its components.
						CharacterDB.placeDoorSwitchOnMap(GlobalGameData.getGlobalRef().getIDGenerator(), 
								DEFAULT_SWITCH_ID1, i, j, c.r, c.g, c.b);
						break;
					case 1019 :
						c = Color.ORANGE;
						CharacterDB.placeDoorSwitchOnMap(GlobalGameData.getGlobalRef().getIDGenerator(), 
								DEFAULT_SWITCH_ID2, i, j, c.r, c.g, c.b);
						break;
					case 1020 :
						c = Color.GOLD;
						CharacterDB.placeDoorSwitchOnMap(GlobalGameData.getGlobalRef().getIDGenerator(), 
								DEFAULT_SWITCH_ID3, i, j, c.r, c.g, c.b);
						break;
					case 1021 :
						c = Color.CORAL;
						CharacterDB.placeDoorSwitchOnMap(GlobalGameData.getGlobalRef().getIDGenerator(), 
								DEFAULT_SWITCH_ID4, i, j, c.r, c.g, c.b);
						break;
					case 1022 :
						c = Color.SKY;
						CharacterDB.placeDoorSwitchOnMap(GlobalGameData.getGlobalRef().getIDGenerator(), 
								DEFAULT_SWITCH_ID5, i, j, c.r, c.g, c.b);
						break;
					}
				}
				// gcb2 is reset to null for each cell, so only cells whose case assigned it are
				// placed here.
				if(gcb2 != null) {
					gcb2.setPosition(W * i, H * j);
					gcb2.placeOnMap(0, W * i, H * j);
				}
			}
		}
	}
	/**
	 * Clears any resource on layer 0 under each NPC, battler and basic character.
	 */
	public void ensureNoNpcsOverResources() {
		ensureNoNpcsOverResourcesHelper(npcs);
		ensureNoNpcsOverResourcesHelper(battlers);
		ensureNoNpcsOverResourcesHelper(basics);
	}
	public void ensureNoNpcsOverResourcesHelper(ArrayList<? extends GameCharacterBasic> ary) {
		for(GameCharacterBasic gcb : ary) {
			ResourceData.removeResource(gcb.getTileX(), gcb.getTileY(), 0, true);
		}
	}
	/**
	 * Determines type of npc using instanceof
	 * @param npc
	 * @return
	 */
	public boolean addNPCDuringFirstLoad(GameCharacterBasic npc) {
		// Battlers are matched first. Only the exact class GameCharacterBasic goes to basics. Any
		// other type must be a GameCharacterNPC, or the cast throws ClassCastException.
		if(npc instanceof GameWorldBattler) {
			return battlers.add((GameWorldBattler)npc);
		}
		else if(npc.getClass() == GameCharacterBasic.class) {
			return basics.add(npc);
		}
		else {
			return npcs.add((GameCharacterNPC)npc);
		}
	}
	public boolean addLightDuringFirstLoad(Light light) {
		return lights.add(light);
	}
	/**
	 * Projectiles are kept. updateState skips the lists set to null here.
	 */
	public void onLeakMap() {
		battlers = null;
		npcs = null;
		spells = null;
		items = null;
		basics = null;
		lights = null;
	}
	
	
	/**
	 * Initializes all character lists as empty lists
	 */
	private void loadMapData(GlobalGameIDGen idgen) {
		
		ArrayList<GameWorldBattler> bats = null;
		ArrayList<GameCharacterNPC> npcs = null;
		ArrayList<GameSpell> spells = null;
		ArrayList<Item> items = null;
		ArrayList<GameCharacterBasic> basics = null;
		ArrayList<Light> lights = null;
		bats = new ArrayList<GameWorldBattler>();
		npcs = new ArrayList<GameCharacterNPC>();
		spells = new ArrayList<GameSpell>();
		items = new ArrayList<Item>();
		basics = new ArrayList<GameCharacterBasic>();
		lights = new ArrayList<Light>();
		  
		setBasicChars(basics);
		setBattlers(bats);
		setNpcs(npcs);
		setSpells(spells);
		setItems(items);
		setLights(lights);
	}
	/**
	 * Looks only in the NPC list and needs exact float equality of both coordinates.
	 */
	public boolean checkIfMapContainsTransfererAt(float x, float y) {
		GameCharacterBasic gcb;
		for(int i = 0, len  = npcs.size(); i < len; i++) {
			gcb = npcs.get(i);
			if(gcb instanceof Transferer &&
					Float.compare(gcb.getX(), x) == 0 && 
					Float.compare(gcb.getY(), y) == 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Compares by reference, not equals.
	 */
	public static boolean anyGcbAliased(ArrayList<? extends GameCharacterBasic> ary, GameCharacterBasic gcb) {
		final int sz = ary.size();
		for(int i = 0; i < sz; i++) {
			if(ary.get(i) == gcb) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Destroys hostile battlers above maxLevel that are close to the player
	 */
	public void ensureNoHighLevelHostileEnemiesNearStartArea(int maxLevel) {
		ArrayList<GameWorldBattler> bats = battlers;
		GameWorldBattler battler;
		int len = bats.size();
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		GamePlayer p = gref.getPlayer();
		
		// Only marks battlers destroyed; they are removed at the next update cleanup. 640 px is 20
		// tiles at 32 px.
		for(int i = 0; i < len; i++) {
			if((battler = bats.get(i)) != null && 
					battler.getUnitLevel() > maxLevel) {
				if(!battler.isOnSameTeam(p) &&
						p.wbatClose(battler, 640f)) {
					battler.setDestroyed(true);
				}
			}
		}
	}
	
	public float getColdness() {
		return baseColdnessFactor;
	}
	public float getBaseColdnessFactor() { 
		return baseColdnessFactor;
	}
	public void setBaseColdnessFactor(float baseColdnessFactor) {
		this.baseColdnessFactor = baseColdnessFactor;
	}
	
	/**
	 * 
	 * @param tileId
	 * @param npcIds ids of npcs in the CharacterDB
	 * @param chances chance for each npc to appear
	 */
	public void addSpawn(int tileId, int npcIds[], float[] chances, int minLevel, int maxLevel) {
		spawner.addSpawn(tileId, npcIds, chances, minLevel, maxLevel);
	}
	private Spawner nightOnlySpawner;
	private Spawner rainSpawner;
	public void addNightTimeSpawn(int tileId, int npcIds[], float[] chances, final int minLevel, final int maxLevel) {
		nightOnlySpawner.addSpawn(tileId, npcIds, chances, minLevel, maxLevel);
	}
	
	/**
	 * Clears the day and night spawners; the rain spawner keeps its spawns.
	 */
	public void clearSpawnData() {
		spawner.clearSpawnData();
		nightOnlySpawner.clearSpawnData();
	}
	/**
	 * Adds default spawns with the given level range, night time spawns
	 * use a slightly higher range
	 * @param levelMin
	 * @param levelMax
	 */
	public void addDefaultWildernessSpawns(int levelMin, int levelMax) {
		spawner.addDefaultWildernessSpawns(levelMin, levelMax);
		nightOnlySpawner.addDefaultNightTimeSpawns(levelMin + 2, levelMax + 4);
	}
	public void addExitsToGrid() {
		caveRoomData.addExitsToGrid();
		
	}
	public void setSpawnerLevels(int min, int max) {
		spawner.setMinMaxLevels(min, max);
		nightOnlySpawner.setMinMaxLevels(min, max);
	}
	public void determineSpawnerByGroundType(int ground, int levelMin, int levelMax) {
		// On floors with a boss id, spawns are cleared and only the level range is set.
		if(getBossId() != -1) {
			clearSpawnData();
			spawner.setMinMaxLevels(levelMin, levelMax);
			nightOnlySpawner.setMinMaxLevels(levelMin, levelMax);
		}
		else {
			spawner.determineSpawnerByGroundType(ground, levelMin, levelMax);
		}
	}
	private int currentDay;
	public void setAppropriateSpawnerLevels(final int dayCount) {
		//spawn lvl 1 enemies on day 1, goes higher after levels, max level is 250
		final int levels = Math.min(dayCount <= 1 ? 1 : (int) ((float)dayCount * 2.4f) + (2 * (int)(dayCount / 8f)), 250);
		setSpawnersMinAndMaxLevels(dayCount, levels, levels <= 1 ? levels + 1: levels + 3);
	}
	
	private void setSpawnersMinAndMaxLevels(final int dayCount, int min, int max) {
		//reset spawns if the day changed and this is not a cave room
		if(currentDay != dayCount && !isCaveRoom()) {
			
			spawner.addDefaultWildernessSpawns(min, max);
			nightOnlySpawner.addDefaultNightTimeSpawns(min, max);
			
		}
		if(spawner != null) {
			spawner.setMinMaxLevels(min, max);
		}
		if(nightOnlySpawner != null) {
			nightOnlySpawner.setMinMaxLevels(min, max);
		}
		// Stored last so the comparison above sees the previous day.
		currentDay = dayCount;
	}
	
}
