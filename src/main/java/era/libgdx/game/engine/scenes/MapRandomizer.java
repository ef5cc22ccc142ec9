/*
 * Generates the tile content of game maps on a two-layer TiledMap, with layer 0 as the low layer
 * and layer 1 as the high layer. randomizeIsland paints a seeded overworld of ocean, sand areas,
 * islands, clearings and cave entrances, and registers NPCs, fires and lights with the current
 * map's LoadedMapData on the first visit. placeCave stamps fixed 10 × 10 room templates over a
 * Block grid for cave floors and may roll ore onto ground cells. Area painters go through
 * fillRect, which either writes tiles directly or hands each cell to drawAuto; drawAuto sprinkles
 * trees, ore and sand rarities using the cumulative roll tables in ResourceSpawnChance, while
 * finesseRect and fillCorners roughen rectangle edges and smoothTilesMap picks shore and edge
 * variants at the end. The roll tables and ore modifiers are static and shared, so the depth
 * weighting set by one call persists until setOreTableForDepth runs again.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TiledMapTileSets;
import com.badlogic.gdx.math.Rectangle;

import era.libgdx.game.engine.gamedata.characters.Campfire;
import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Transferer;
import era.libgdx.game.engine.gamedata.characters.TransfererSimple;
import era.libgdx.game.engine.gamedata.characters.TreasureChest;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.globaldata.ResourceData;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds only static state and static methods; the constructor sets nothing, so an instance carries
 * no data of its own.
 */
class MapRandomizer {
	
	public MapRandomizer(){
		
	}
	
	/**
	 * Weighted tile pickers for three resource kinds. Each kind has parallel arrays of chances,
	 * modifiers and tile ids; generateTable turns them into back-to-back [min, max) bands over
	 * 0..rollPrecision-1, and lookUpRoll maps one nextInt(rollPrecision) draw to the tile of the
	 * band holding it. A table must be generated before its roll method is used: until then every
	 * band is [0, 0), and every roll returns NO_TILE_FOUND_FOR_ROLL.
	 */
	static class ResourceSpawnChance {
		
		/**
		 * Worked bands with every modifier at 1 and rollPrecision 65536: 394 [0,6), 365 [6,12),
		 * 397 [12,18), 366 [18,673), 363 [673,10503), 364 [10503,20333), 396 [20333,31474), 398
		 * [31474,41959), and the zero-chance last slot 362 is stretched to [41959,65536), about
		 * 36% of rolls.
		 */
		private static final float[] oreChances = {
				0.0001f, 0.0001f, 0.0001f, 0.01f, 0.15f, 0.15f, 0.17f, 0.16f, 0.0f
		};
		
		/**
		 * Per-slot multipliers, changed only through changeOreChanceModifier; being static, a
		 * value set for one cave floor stays in effect for every later rebuild until overwritten.
		 */
		private static final float[] oreModifier = {
				1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f
		};
		
		/**
		 * Parallel to oreChances and oreModifier by index; changeOreChanceModifier finds a slot by
		 * searching this array for a tile id.
		 */
		private static final int[] oreTileIds = {
				394, 365, 397, 366, 363, 364, 396, 398, 362
		};
		
		/**
		 * Worked bands at modifier 1: 365 [0,327), 394 [327,1637), 363 [1637,11467), 364
		 * [11467,21297), 398 [21297,39647), 396 [39647,57341), and the last slot 395 takes
		 * [57341,65536).
		 */
		private static final float[] stoneOreChances = {
				0.005f, 0.02f, 0.15f, 0.15f, 0.28f, 0.27f, 0.0f
		};
		
		/**
		 * changeOreChanceModifier edits only oreModifier, so every slot here stays at 1 and the
		 * stone-ore bands keep the values worked out above.
		 */
		private static final float[] stoneOreModifier = {
				1f, 1f, 1f, 1f, 1f, 1f, 1f
		};
		
		/**
		 * Parallel to stoneOreChances by index; 365, 394, 363, 364, 398 and 396 also appear among
		 * the ore ids, with different weights.
		 */
		private static final int[] stoneOreTileIds = {
				365, 394, 363, 364, 398, 396, 395
		};
		
		/**
		 * Row i holds the inclusive minimum at MIN_ROLL_RANGE_POS and the exclusive maximum at
		 * MAX_ROLL_RANGE_POS for slot i; both range tables are sized in the static block to match
		 * their chance arrays.
		 */
		private static final int[][] stoneOreRollRanges;
		private static final int[][] oreRollRanges;
		
		/**
		 * Worked bands at modifier 1: 0.00001 × 65536 truncates to 0, so 303 gets the empty band
		 * [0,0); then 332 [0,3276), 302 [3276,3281), 301 [3281,3294), 47 [3294,5260), 20
		 * [5260,6570), 22 [6570,7225), and the last slot 45 takes [7225,65536).
		 */
		private static final float[] forestChances = {
				0.00001f, 0.05f, 0.00009f, 0.0002f, 0.03f, 0.02f, 0.01f, 0.0f
		};
		
		private static final float[] forestModifier = {
				1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f
		};
		
		private static final int[] forestTileIds = {
				303, 332, 302, 301, 47, 20, 22, 45
		};
		
		/**
		 * Filled by generateForestTable and read by rollForest, which drawAuto calls for every
		 * grass cell that passes its auto roll.
		 */
		private static final int[][] forestRollRanges;
		
		/**
		 * Size of the roll space: a chance is multiplied by it and truncated, so a slot whose
		 * chance × modifier is below 1/65536 (about 0.0000153) gets an empty band.
		 */
		private static int rollPrecision = 65536;
		
		public static boolean isGeneratedForestTable(){
			return generatedForestTable;
		}
		
		public static boolean isGeneratedOreTable(){
			return generatedOreTable;
		}
		
		public static boolean isGeneratedStoneOreTable(){
			return generatedStoneOreTable;
		}
		
		/**
		 * Set on the first build so later calls return at once; only the ore flag is ever cleared
		 * again, by changeOreChanceModifier.
		 */
		private static boolean generatedForestTable = false;
		
		public static void generateForestTable(){
			if(generatedForestTable){
				return;
			}
			generatedForestTable = true;
			generateTable(forestRollRanges, forestChances, forestModifier);
		}
		
		private static boolean generatedOreTable = false;
		
		/**
		 * Builds the ore bands once; callers that change modifiers must go through
		 * changeOreChanceModifier with applyImmediately set, since a second call here returns at
		 * once.
		 */
		public static void generateOreTable(){
			if(generatedOreTable){
				return;
			}
			generatedOreTable = true;
			generateTable(oreRollRanges, oreChances, oreModifier);
		}
		
		/**
		 * Prints each ore tile id on its own line for inspection.
		 */
		public static void printOreTileIds(){
			System.out.println("oreTileIds");
			final int len = oreTileIds.length;
			for(int i = 0; i < len; i++){
				System.out.println("oreTileIds[i] " + oreTileIds[i]);
			}
			for(int i = 0; i < len; i++){
				for(int j = 0; j < 2; j++){
					
				}
			}
		}
		
		private static boolean generatedStoneOreTable = false;
		/**
		 * Column indexes into each [min, max] row of a range table.
		 */
		private static final int MIN_ROLL_RANGE_POS = 0;
		private static final int MAX_ROLL_RANGE_POS = 1;
		
		/**
		 * Sentinel returned by lookUpRoll when the roll falls in no band; it is handed back as a
		 * tile id without a check by the roll methods.
		 */
		private static final int NO_TILE_FOUND_FOR_ROLL = -896550258;
		
		public static void generateStoneOreTable(){
			if(generatedStoneOreTable){
				return;
			}
			generatedStoneOreTable = true;
			generateTable(stoneOreRollRanges, stoneOreChances, stoneOreModifier);
		}
		
		/**
		 * Replaces the modifier of the first slot whose tile id equals tileId; an id not in
		 * oreTileIds changes nothing. With applyImmediately the built flag is cleared so
		 * generateOreTable rebuilds at once; without it the new value waits for a later forced
		 * rebuild, which lets a caller batch several changes and rebuild only on the last call.
		 */
		public static void changeOreChanceModifier(final int tileId, final float newModifier, final boolean applyImmediately){
			final int len = oreTileIds.length;
			for(int i = 0; i < len; i++){
				if(tileId == oreTileIds[i]){
					oreModifier[i] = newModifier;
					break;
				}
			}
			
			if(applyImmediately){
				generatedOreTable = false;
				generateOreTable();
			}
		}
		
		/**
		 * Lays the slots end to end: each band starts where the previous ended and spans chance ×
		 * rollPrecision × modifier, truncated to int. Slot i reads chances[i] and modifers[i], so
		 * both must be at least as long as table. If the running total passes rollPrecision, rolls
		 * never reach the later bands; if it falls short, the last slot's maximum is raised so the
		 * bands still cover every roll.
		 */
		private static void generateTable(final int[][] table, final float[] chances, final float[] modifers){
			int maxRoll = 0;
			int chanceLen = table.length;
			int minRoll = maxRoll;	
			for(int i = 0; i < chanceLen; i++){
				// Float product truncated toward zero, for example 0.15 × 65536 × 1 = 9830.4
				// becomes 9830, so small fractions of a roll are lost on each slot and end up in
				// the last band.
				maxRoll = minRoll + (int) (chances[i] * rollPrecision * modifers[i]);
				table[i][MIN_ROLL_RANGE_POS] = minRoll;
				table[i][MAX_ROLL_RANGE_POS] = maxRoll;
				minRoll = maxRoll;
			}
			
			// The last band's minimum stays where the previous one ended, so with the zero-chance
			// last slot that all three tables have, it receives exactly the leftover rolls.
			table[chanceLen - 1][MAX_ROLL_RANGE_POS] = rollPrecision; //last range always reaches the full roll precision
		}
		
		/**
		 * Scans bands in order and returns the tile id of the first whose [min, max) contains the
		 * roll; bands never overlap, so order matters only when several are empty.
		 */
		private static int lookUpRoll(final int[][] table, final int[] tileIds, final Random r){
			// Exactly one nextInt is consumed per call, whatever the outcome, which keeps a seeded
			// Random's later draws in step.
			final int roll = r.nextInt(rollPrecision);
			final int len = table.length;
			int reg = NO_TILE_FOUND_FOR_ROLL;
			for(int i = 0; i < len; i++){
				if(table[i][MIN_ROLL_RANGE_POS] <= roll && table[i][MAX_ROLL_RANGE_POS] > roll){
					reg = tileIds[i];
					break;
				}
			}
			
			return reg;
		}
		
		/**
		 * Reads oreRollRanges as last built, so the ore mix follows whatever depth weighting
		 * setOreTableForDepth applied most recently.
		 */
		public static int rollOre(final Random r){
			return lookUpRoll(oreRollRanges, oreTileIds, r);
		}
		
		public static int rollForest(final Random r){
			return lookUpRoll(forestRollRanges, forestTileIds, r);
		}
		
		public static int rollStoneOre(final Random r){
			return lookUpRoll(stoneOreRollRanges, stoneOreTileIds, r);
		}
		
		static {
			// Java runs static initializers in textual order, so the chance arrays above already
			// exist here and each range table gets one [min, max] row per chance slot.
			oreRollRanges = new int[oreChances.length][2];
			forestRollRanges = new int[forestChances.length][2];
			stoneOreRollRanges = new int[stoneOreChances.length][2];
		}
	}
	
	/**
	 * Room template: placeRoom reads it as rows of 10 tile ids at index column + row × 10, so it
	 * needs at least 100 entries, and row 0 is drawn at the highest y of the room's cell. Ids
	 * 210–212 and 1–3 go on the high layer over a ground tile, and 243 is never shifted by the
	 * ground offset.
	 */
	private static final int[] roome = {243, 243, 243, 243, 243, 243, 245, 275, 246, 243, 243, 243, 245, 275, 275, 275,
			276, 238, 274, 275, 243, 245, 276, 238, 238, 238, 207, 267, 205, 238, 243, 244, 207, 267, 267, 267, 268,
			236, 266, 267, 243, 244, 268, 236, 236, 236, 236, 236, 236, 236, 245, 276, 236, 236, 236, 236, 236, 236,
			236, 236, 244, 207, 236, 236, 236, 236, 236, 236, 236, 236, 244, 268, 236, 236, 236, 236, 236, 236, 210,
			211, 277, 212, 236, 210, 212, 236, 236, 210, 278, 243, 243, 277, 211, 278, 277, 211, 211, 278, 243, 243};
	
	private static final int[] roomew = {243, 245, 214, 213, 246, 243, 243, 243, 243, 243, 275, 276, 207, 205, 274, 246,
			243, 245, 275, 275, 238, 207, 268, 266, 205, 274, 275, 276, 238, 238, 267, 268, 236, 236, 266, 205, 267,
			207, 267, 267, 236, 236, 236, 236, 236, 266, 267, 268, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236,
			236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 211, 211, 212, 236, 210, 211, 212, 236, 236,
			210, 243, 243, 277, 211, 278, 243, 243, 212, 210, 278, 243, 243, 243, 243, 243, 243, 243, 277, 278, 243};
	
	private static final int[] roomn = {243, 244, 236, 236, 236, 236, 236, 210, 278, 243, 243, 244, 236, 236, 236, 236,
			210, 278, 243, 243, 243, 244, 236, 236, 236, 236, 242, 243, 243, 243, 243, 277, 212, 236, 236, 236, 274,
			246, 243, 243, 243, 243, 277, 212, 236, 236, 205, 274, 246, 243, 243, 243, 245, 276, 236, 236, 266, 205,
			242, 243, 243, 245, 276, 207, 236, 236, 236, 266, 242, 243, 243, 277, 279, 268, 236, 236, 236, 236, 242,
			243, 243, 243, 277, 211, 212, 236, 210, 211, 278, 243, 243, 243, 243, 243, 277, 211, 278, 243, 243, 243};
	
	private static final int[] roomne = {243, 244, 236, 236, 236, 236, 236, 210, 243, 243, 243, 244, 236, 236, 236, 236,
			236, 242, 245, 275, 243, 277, 212, 236, 236, 236, 236, 274, 276, 238, 243, 243, 244, 236, 236, 236, 236,
			205, 207, 267, 243, 245, 276, 236, 236, 236, 236, 266, 268, 236, 243, 244, 207, 236, 236, 236, 236, 236,
			236, 236, 243, 244, 268, 236, 236, 236, 236, 236, 236, 236, 243, 277, 211, 212, 236, 236, 236, 236, 236,
			210, 243, 243, 243, 277, 212, 236, 236, 236, 210, 278, 243, 243, 243, 243, 277, 211, 211, 211, 278, 243};
	
	private static final int[] roomnew = {243, 277, 212, 236, 236, 236, 236, 210, 243, 243, 243, 245, 276, 236, 236,
			236, 236, 274, 246, 245, 274, 276, 207, 236, 236, 236, 236, 205, 274, 276, 205, 207, 268, 236, 236, 236,
			236, 266, 205, 207, 266, 268, 236, 236, 236, 236, 236, 236, 266, 268, 236, 236, 236, 236, 236, 236, 236,
			236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 211, 212, 236, 236, 236, 236, 210, 211,
			211, 211, 243, 277, 212, 236, 236, 210, 278, 243, 243, 243, 243, 243, 277, 211, 211, 278, 243, 243, 243,
			243};
	
	private static final int[] roomns = {243, 277, 212, 236, 236, 236, 236, 210, 278, 243, 243, 243, 277, 212, 236, 236,
			236, 274, 275, 246, 243, 243, 245, 276, 236, 236, 236, 205, 238, 242, 243, 245, 276, 207, 236, 236, 236,
			266, 267, 242, 245, 276, 207, 268, 236, 236, 236, 236, 210, 278, 244, 207, 268, 236, 236, 236, 236, 236,
			242, 243, 244, 268, 236, 236, 236, 236, 236, 210, 278, 243, 277, 212, 236, 236, 236, 236, 236, 274, 246,
			243, 243, 244, 236, 236, 236, 236, 236, 205, 242, 243, 243, 244, 236, 236, 236, 236, 236, 266, 242, 243};
	
	private static final int[] roomnse = {243, 244, 236, 236, 236, 236, 236, 210, 243, 243, 243, 277, 212, 236, 236,
			236, 236, 274, 243, 243, 243, 243, 277, 212, 236, 236, 236, 205, 274, 276, 243, 243, 243, 277, 212, 236,
			236, 266, 205, 207, 243, 243, 243, 245, 276, 236, 236, 236, 266, 268, 243, 243, 245, 276, 207, 236, 236,
			236, 236, 236, 245, 275, 276, 207, 268, 236, 236, 210, 212, 236, 244, 238, 207, 268, 236, 236, 236, 274,
			246, 211, 244, 267, 268, 236, 236, 236, 236, 205, 242, 243, 277, 212, 236, 236, 236, 236, 236, 266, 242,
			243};
	
	private static final int[] roomnsew = {245, 276, 236, 236, 236, 236, 236, 210, 243, 243, 276, 207, 236, 236, 236,
			236, 210, 245, 213, 275, 207, 268, 236, 236, 236, 236, 274, 276, 205, 238, 268, 236, 236, 236, 236, 236,
			205, 207, 266, 267, 236, 236, 210, 212, 236, 236, 266, 268, 236, 236, 236, 236, 274, 276, 236, 236, 236,
			236, 236, 236, 236, 236, 205, 207, 236, 236, 236, 210, 211, 212, 212, 236, 266, 268, 236, 236, 236, 274,
			246, 277, 277, 212, 236, 236, 236, 236, 236, 205, 242, 243, 243, 244, 236, 236, 236, 236, 236, 266, 242,
			243};
	
	private static final int[] roomnw = {243, 243, 212, 236, 236, 236, 236, 210, 243, 243, 275, 275, 276, 236, 236, 236,
			236, 274, 246, 243, 238, 238, 207, 236, 236, 236, 236, 205, 242, 243, 267, 267, 268, 236, 236, 236, 236,
			266, 242, 243, 236, 236, 236, 236, 236, 236, 236, 236, 242, 243, 236, 236, 236, 210, 212, 236, 236, 236,
			242, 243, 210, 211, 211, 278, 277, 212, 236, 210, 278, 243, 278, 243, 243, 243, 243, 277, 211, 278, 243,
			243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243};
	
	private static final int[] rooms = {243, 243, 245, 275, 275, 275, 246, 243, 243, 243, 243, 245, 276, 206, 206, 206,
			242, 243, 243, 243, 243, 244, 207, 267, 267, 267, 274, 246, 243, 243, 243, 244, 268, 236, 236, 236, 205,
			274, 246, 243, 243, 277, 212, 236, 236, 236, 266, 205, 242, 243, 243, 243, 277, 212, 236, 236, 236, 266,
			242, 243, 243, 243, 245, 276, 236, 236, 236, 210, 278, 243, 243, 245, 276, 207, 236, 236, 236, 274, 246,
			243, 243, 244, 207, 268, 236, 236, 236, 205, 242, 243, 243, 244, 268, 236, 236, 236, 236, 266, 242, 243};
	
	private static final int[] roomse = {243, 243, 243, 243, 243, 245, 275, 275, 275, 246, 243, 245, 275, 275, 275, 276,
			206, 206, 206, 274, 245, 276, 206, 206, 206, 207, 267, 267, 267, 205, 244, 207, 267, 267, 267, 268, 236,
			236, 236, 266, 244, 268, 236, 236, 236, 236, 236, 236, 236, 236, 277, 211, 212, 236, 236, 236, 236, 236,
			236, 236, 243, 243, 276, 236, 236, 236, 236, 236, 236, 236, 245, 276, 207, 236, 236, 236, 236, 236, 236,
			210, 244, 207, 268, 236, 236, 236, 236, 236, 236, 242, 277, 279, 236, 236, 236, 236, 236, 236, 210, 278};
	
	private static final int[] roomsew = {243, 243, 243, 243, 243, 243, 245, 275, 275, 246, 275, 246, 243, 245, 275,
			275, 276, 238, 238, 274, 238, 274, 275, 276, 238, 238, 207, 267, 267, 205, 267, 205, 206, 207, 267, 267,
			268, 236, 236, 266, 236, 266, 267, 268, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236,
			236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 236, 211, 212, 236, 236, 236, 236, 236, 236,
			236, 210, 243, 276, 236, 236, 236, 236, 236, 236, 210, 278, 243, 279, 236, 236, 236, 236, 236, 236, 242,
			243};
	
	private static final int[] roomsw = {243, 243, 275, 214, 213, 246, 243, 243, 243, 243, 275, 276, 206, 207, 237, 274,
			246, 243, 243, 243, 206, 206, 267, 268, 266, 206, 242, 243, 243, 243, 267, 268, 236, 236, 236, 266, 274,
			246, 243, 243, 236, 236, 236, 236, 236, 236, 237, 274, 246, 243, 236, 236, 236, 236, 236, 236, 266, 237,
			242, 243, 236, 210, 211, 212, 236, 236, 236, 266, 242, 243, 211, 245, 275, 276, 236, 236, 236, 236, 274,
			243, 243, 244, 206, 207, 236, 236, 236, 236, 215, 243, 243, 244, 267, 268, 236, 236, 236, 236, 242, 243};
	
	private static final int[] roomw = {243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 275, 275, 246, 243, 243, 245,
			275, 246, 243, 243, 206, 206, 274, 246, 245, 276, 206, 274, 246, 243, 267, 267, 205, 274, 276, 207, 267,
			205, 242, 243, 236, 236, 266, 205, 207, 268, 236, 266, 242, 243, 236, 236, 236, 266, 268, 236, 236, 236,
			242, 243, 236, 236, 236, 236, 236, 236, 236, 236, 242, 243, 211, 212, 236, 236, 236, 236, 236, 210, 278,
			243, 243, 277, 212, 236, 236, 236, 210, 278, 243, 243, 243, 243, 277, 211, 211, 211, 278, 243, 243, 243};
	
	private static final int[] roomnsw = {245, 276, 236, 236, 236, 236, 236, 236, 274, 246, 276, 207, 236, 236, 236,
			236, 236, 236, 215, 278, 207, 268, 236, 236, 236, 236, 236, 236, 242, 243, 268, 236, 236, 236, 236, 236,
			236, 210, 278, 243, 236, 236, 236, 236, 236, 236, 236, 242, 243, 243, 236, 236, 236, 236, 236, 236, 236,
			242, 243, 243, 236, 236, 236, 236, 236, 236, 236, 274, 246, 243, 212, 236, 236, 236, 236, 236, 236, 205,
			274, 246, 277, 212, 236, 236, 236, 236, 236, 266, 215, 278, 243, 244, 236, 236, 236, 236, 236, 236, 242,
			243};
	
	private static final int[] roomebase = {243, 243, 243, 243, 243, 243, 195, 66, 243, 243, 243, 243, 66, 243, 243,
			195, 67, 98, 65, 66, 243, 67, 98, 65, 66, 67, 99, 130, 97, 98, 35, 99, 130, 97, 98, 99, 131, 34, 129, 130,
			35, 131, 34, 129, 130, 131, 34, 34, 34, 34, 35, 34, 34, 34, 34, 34, 34, 34, 34, 34, 35, 34, 34, 34, 34, 34,
			34, 1, 3, 34, 163, 3, 34, 34, 34, 34, 34, 33, 163, 3, 243, 163, 3, 34, 34, 1, 2, 162, 243, 163, 243, 243,
			163, 2, 2, 162, 243, 243, 243, 243};
	
	private static final int[] roomewbase = {243, 243, 243, 195, 66, 66, 66, 66, 194, 243, 194, 195, 66, 67, 98, 98, 98,
			98, 65, 66, 65, 67, 98, 99, 130, 130, 130, 130, 97, 98, 97, 99, 130, 131, 34, 34, 34, 34, 129, 130, 129,
			131, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34,
			34, 34, 1, 3, 34, 34, 34, 34, 34, 1, 2, 3, 162, 163, 2, 3, 34, 34, 1, 162, 243, 163, 243, 243, 243, 163, 2,
			2, 162, 243, 243, 243};
	
	private static final int[] roomnbase = {243, 163, 3, 34, 34, 34, 34, 34, 65, 243, 243, 243, 163, 3, 34, 34, 34, 34,
			97, 33, 243, 243, 66, 67, 34, 34, 34, 34, 129, 33, 243, 35, 98, 99, 34, 34, 34, 34, 34, 33, 243, 35, 130,
			131, 34, 34, 34, 34, 34, 33, 243, 35, 34, 34, 34, 34, 34, 34, 34, 33, 243, 163, 3, 34, 34, 34, 34, 34, 34,
			33, 243, 243, 163, 3, 34, 34, 34, 34, 1, 162, 243, 243, 243, 163, 2, 2, 2, 2, 162, 243, 243, 243, 243, 243,
			243, 243, 243, 243, 243, 243};
	
	private static final int[] roomnewbase = {243, 67, 34, 34, 34, 34, 34, 1, 162, 243, 194, 161, 34, 34, 34, 34, 34,
			65, 67, 65, 65, 67, 34, 34, 34, 34, 34, 97, 99, 97, 97, 99, 34, 34, 34, 34, 34, 129, 131, 129, 129, 131, 34,
			34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34,
			34, 34, 34, 34, 1, 2, 3, 34, 34, 34, 2, 3, 34, 1, 162, 243, 163, 2, 2, 2, 243, 163, 2, 162, 243, 243, 243,
			243, 243, 243};
	
	private static final int[] roomnsbase = {243, 35, 34, 34, 34, 34, 34, 1, 162, 243, 195, 67, 34, 34, 34, 34, 1, 162,
			243, 243, 35, 99, 34, 34, 34, 34, 65, 66, 194, 243, 163, 161, 34, 34, 34, 34, 97, 98, 65, 194, 243, 163, 2,
			3, 34, 34, 129, 130, 97, 33, 243, 243, 195, 67, 34, 34, 34, 34, 129, 33, 195, 66, 67, 99, 34, 34, 34, 34,
			34, 33, 35, 98, 99, 131, 34, 34, 34, 34, 1, 162, 35, 130, 131, 34, 34, 34, 34, 34, 33, 243, 163, 3, 34, 34,
			34, 34, 34, 34, 33, 243};
	
	private static final int[] roomnsebase = {243, 163, 3, 34, 34, 34, 34, 34, 65, 194, 243, 195, 67, 34, 34, 34, 34,
			34, 97, 65, 243, 35, 99, 34, 34, 34, 34, 34, 129, 97, 243, 35, 131, 34, 34, 34, 34, 34, 34, 129, 243, 35,
			34, 34, 34, 34, 34, 34, 34, 34, 195, 67, 34, 34, 34, 34, 34, 34, 34, 34, 35, 99, 34, 34, 34, 34, 34, 34, 34,
			34, 35, 131, 34, 34, 34, 34, 34, 34, 34, 34, 35, 34, 34, 34, 34, 34, 34, 34, 34, 1, 163, 3, 34, 34, 34, 34,
			34, 34, 1, 162};
	
	private static final int[] roomnsewbase = {243, 243, 3, 34, 34, 34, 34, 34, 65, 243, 66, 66, 67, 34, 34, 34, 34, 34,
			97, 65, 98, 98, 99, 34, 34, 34, 34, 34, 129, 97, 130, 130, 131, 34, 34, 34, 34, 34, 34, 129, 34, 34, 34, 34,
			34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34,
			34, 34, 34, 34, 34, 34, 34, 34, 34, 3, 34, 34, 34, 34, 34, 34, 34, 1, 2, 163, 3, 34, 34, 34, 34, 34, 34, 33,
			243};
	
	private static final int[] roomnswbase = {243, 163, 3, 34, 34, 34, 34, 1, 162, 243, 66, 194, 35, 34, 34, 34, 1, 162,
			243, 243, 98, 65, 67, 34, 34, 34, 65, 67, 65, 194, 130, 97, 99, 34, 34, 34, 97, 99, 97, 33, 34, 129, 131,
			34, 34, 34, 129, 131, 129, 33, 34, 34, 34, 34, 34, 34, 34, 34, 1, 162, 34, 34, 34, 34, 34, 34, 34, 1, 162,
			243, 34, 34, 34, 34, 34, 34, 34, 65, 194, 243, 3, 34, 34, 34, 34, 34, 34, 97, 65, 243, 163, 3, 34, 34, 34,
			34, 34, 129, 193, 243};
	
	private static final int[] roomsbase = {243, 195, 66, 66, 66, 66, 66, 66, 194, 243, 243, 35, 98, 98, 98, 98, 98, 98,
			65, 194, 243, 35, 130, 130, 130, 130, 130, 130, 97, 33, 243, 163, 3, 34, 34, 34, 34, 34, 129, 33, 243, 195,
			67, 34, 34, 34, 34, 34, 34, 33, 243, 35, 99, 34, 34, 34, 34, 34, 34, 33, 195, 67, 131, 34, 34, 34, 34, 34,
			34, 33, 35, 99, 34, 34, 34, 34, 34, 34, 1, 162, 35, 131, 34, 34, 34, 34, 34, 34, 33, 243, 163, 3, 34, 34,
			34, 34, 34, 34, 33, 243};
	
	private static final int[] roomsebase = {243, 195, 66, 194, 243, 243, 195, 66, 66, 194, 195, 67, 98, 65, 194, 195,
			67, 98, 98, 65, 35, 99, 130, 97, 65, 67, 99, 130, 130, 97, 35, 131, 34, 129, 97, 99, 131, 34, 34, 129, 163,
			3, 34, 34, 129, 131, 34, 34, 34, 34, 243, 35, 34, 34, 34, 34, 34, 34, 34, 34, 243, 35, 34, 34, 34, 34, 34,
			34, 34, 34, 243, 35, 34, 34, 34, 34, 34, 34, 34, 34, 243, 35, 34, 34, 34, 34, 34, 34, 1, 2, 243, 35, 34, 34,
			34, 34, 34, 34, 33, 243};
	
	private static final int[] roomsewbase = {243, 243, 243, 243, 243, 243, 66, 66, 66, 243, 194, 243, 66, 66, 66, 67,
			98, 98, 98, 65, 65, 67, 98, 98, 98, 99, 130, 130, 130, 97, 97, 99, 130, 130, 130, 131, 34, 34, 34, 129, 129,
			131, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34,
			34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 1, 3, 2, 3, 34, 34, 34, 34, 34, 34, 33, 163, 243, 35, 34, 34, 34,
			34, 34, 34, 33, 243};
	
	private static final int[] roomswbase = {243, 195, 66, 194, 243, 243, 195, 66, 66, 194, 66, 67, 98, 65, 66, 66, 67,
			98, 98, 33, 98, 99, 130, 97, 98, 98, 99, 130, 130, 33, 130, 131, 34, 129, 130, 130, 131, 34, 1, 162, 34, 34,
			34, 34, 34, 34, 34, 1, 162, 243, 34, 34, 34, 34, 34, 34, 34, 65, 194, 243, 34, 34, 34, 34, 34, 34, 34, 97,
			65, 243, 34, 34, 34, 34, 34, 34, 34, 129, 97, 33, 3, 34, 34, 34, 34, 34, 34, 34, 129, 33, 243, 3, 34, 34,
			34, 34, 34, 34, 1, 162};
	
	private static final int[] roomwbase = {243, 243, 243, 243, 243, 243, 195, 66, 243, 243, 66, 66, 66, 194, 243, 195,
			67, 98, 65, 194, 98, 98, 98, 65, 66, 67, 99, 130, 97, 33, 130, 130, 130, 97, 98, 99, 131, 34, 129, 33, 34,
			34, 34, 129, 130, 131, 34, 34, 34, 33, 34, 34, 34, 34, 34, 34, 34, 34, 1, 162, 34, 34, 34, 34, 34, 34, 34,
			1, 162, 243, 34, 34, 1, 2, 3, 34, 34, 33, 243, 243, 2, 2, 162, 243, 163, 2, 2, 162, 243, 243, 243, 243, 243,
			243, 243, 243, 243, 243, 243, 243};
	
	private static final int[] roomnebase = {195, 67, 34, 34, 34, 34, 34, 34, 65, 194, 35, 99, 34, 34, 34, 34, 34, 34,
			97, 65, 35, 131, 34, 34, 34, 34, 34, 34, 129, 97, 35, 34, 34, 34, 34, 34, 34, 34, 34, 129, 163, 3, 34, 34,
			34, 34, 34, 34, 34, 34, 243, 35, 34, 34, 34, 34, 34, 34, 34, 34, 243, 35, 34, 34, 34, 34, 34, 34, 34, 34,
			243, 163, 3, 34, 34, 34, 1, 2, 2, 3, 243, 243, 163, 3, 34, 1, 162, 243, 243, 163, 243, 243, 243, 163, 2,
			162, 243, 243, 243, 243};
	
	private static final int[] roomnwbase = {243, 243, 3, 34, 34, 34, 34, 34, 65, 243, 66, 66, 67, 34, 34, 34, 34, 34,
			97, 33, 98, 98, 99, 34, 34, 34, 34, 34, 129, 33, 130, 130, 131, 34, 34, 34, 34, 34, 34, 33, 34, 34, 34, 34,
			34, 34, 34, 34, 1, 162, 34, 34, 34, 34, 34, 34, 34, 34, 33, 243, 34, 34, 34, 34, 34, 34, 34, 34, 65, 243, 1,
			3, 34, 34, 34, 34, 34, 34, 97, 33, 162, 163, 2, 2, 2, 2, 2, 3, 129, 33, 243, 243, 243, 243, 243, 243, 243,
			163, 2, 162};
	
	private static final int[] roomecomp = {34, 65, 243, 243, 195, 66, 66, 194, 35, 34, 34, 193, 243, 243, 67, 98, 98,
			65, 163, 3, 2, 162, 195, 67, 99, 130, 130, 97, 33, 163, 243, 243, 67, 99, 131, 34, 34, 129, 65, 194, 243,
			243, 161, 131, 34, 34, 34, 34, 97, 33, 194, 243, 67, 34, 34, 1, 3, 34, 129, 65, 65, 243, 161, 34, 34, 65,
			67, 34, 34, 97, 97, 33, 163, 3, 34, 97, 99, 1, 3, 129, 129, 65, 243, 243, 3, 129, 131, 33, 67, 34, 34, 193,
			243, 243, 163, 2, 2, 162, 161, 34};
	
	private static final int[] roomewcomp = {34, 33, 195, 194, 195, 66, 66, 66, 163, 3, 1, 162, 67, 65, 67, 98, 98, 98,
			33, 35, 162, 35, 99, 97, 99, 130, 130, 130, 33, 163, 243, 35, 131, 129, 131, 34, 34, 34, 65, 194, 195, 67,
			34, 1, 3, 34, 34, 34, 97, 33, 67, 99, 34, 65, 67, 34, 34, 34, 129, 65, 99, 131, 34, 97, 99, 34, 34, 34, 34,
			97, 131, 34, 34, 129, 131, 34, 34, 34, 34, 129, 34, 34, 1, 2, 2, 2, 2, 3, 34, 34, 34, 1, 162, 243, 243, 243,
			243, 163, 3, 34};
	
	private static final int[] roomncomp = {34, 33, 243, 243, 35, 34, 34, 33, 35, 34, 1, 162, 243, 243, 67, 34, 34, 65,
			163, 3, 162, 243, 195, 67, 99, 34, 34, 97, 33, 243, 243, 243, 67, 99, 131, 34, 34, 129, 33, 243, 243, 243,
			161, 131, 34, 34, 34, 34, 33, 243, 243, 243, 163, 3, 34, 34, 34, 1, 162, 66, 65, 194, 243, 163, 3, 34, 1,
			162, 67, 98, 97, 65, 243, 243, 163, 2, 162, 243, 161, 130, 129, 193, 243, 243, 243, 243, 243, 243, 67, 34,
			34, 33, 243, 243, 243, 243, 243, 243, 161, 34};
	
	private static final int[] roomnecomp = {34, 33, 243, 243, 163, 3, 34, 65, 243, 3, 1, 162, 243, 243, 66, 67, 34, 97,
			33, 35, 162, 243, 195, 67, 98, 99, 34, 129, 33, 163, 243, 243, 67, 99, 130, 131, 34, 34, 33, 243, 243, 243,
			161, 131, 34, 34, 34, 34, 65, 194, 66, 194, 243, 3, 34, 34, 34, 34, 97, 65, 98, 33, 243, 35, 34, 34, 1, 3,
			129, 97, 130, 65, 243, 163, 2, 2, 162, 163, 3, 129, 34, 193, 243, 243, 243, 243, 243, 243, 35, 34, 34, 33,
			243, 243, 243, 243, 243, 243, 35, 34};
	
	private static final int[] roomnewcomp = {34, 65, 243, 243, 35, 34, 34, 33, 35, 34, 34, 193, 243, 195, 67, 34, 34,
			65, 163, 3, 2, 162, 243, 35, 99, 34, 34, 97, 33, 163, 243, 243, 243, 67, 131, 1, 3, 129, 65, 194, 195, 66,
			194, 161, 34, 65, 67, 34, 97, 33, 67, 98, 65, 67, 34, 129, 131, 34, 129, 65, 99, 130, 97, 99, 34, 34, 34,
			34, 34, 97, 131, 34, 129, 131, 34, 34, 34, 1, 3, 129, 34, 1, 2, 2, 2, 3, 1, 162, 67, 34, 34, 33, 243, 243,
			243, 163, 162, 243, 161, 34};
	
	private static final int[] roomnscomp = {34, 65, 194, 243, 67, 34, 34, 65, 67, 34, 34, 97, 33, 243, 161, 34, 34, 97,
			99, 34, 3, 193, 162, 195, 67, 34, 34, 129, 131, 1, 163, 162, 243, 35, 99, 34, 34, 34, 1, 162, 243, 243, 195,
			67, 131, 34, 34, 1, 162, 243, 194, 243, 67, 99, 34, 34, 1, 162, 66, 66, 65, 194, 161, 131, 34, 34, 65, 67,
			98, 98, 97, 33, 35, 34, 34, 34, 97, 99, 130, 130, 129, 33, 163, 3, 34, 34, 129, 131, 34, 34, 34, 33, 243,
			163, 3, 34, 34, 1, 3, 34};
	
	private static final int[] roomnsecomp = {34, 33, 243, 243, 35, 34, 34, 33, 35, 34, 1, 162, 243, 243, 67, 34, 34,
			65, 163, 3, 162, 243, 195, 67, 99, 34, 34, 97, 33, 163, 243, 243, 67, 99, 131, 34, 34, 129, 33, 243, 243,
			243, 161, 131, 34, 34, 34, 34, 65, 194, 243, 243, 243, 3, 34, 34, 34, 34, 97, 65, 65, 194, 243, 35, 34, 34,
			34, 34, 129, 97, 97, 65, 243, 35, 34, 34, 34, 34, 34, 129, 129, 193, 243, 35, 34, 34, 34, 1, 3, 34, 34, 33,
			243, 163, 3, 34, 34, 33, 35, 34};
	
	private static final int[] roomnsewcomp = {34, 65, 243, 243, 35, 34, 34, 33, 35, 34, 34, 193, 243, 195, 67, 34, 34,
			65, 163, 3, 2, 162, 195, 67, 99, 34, 34, 97, 33, 243, 243, 195, 67, 99, 131, 34, 34, 129, 65, 194, 243, 67,
			99, 131, 34, 34, 34, 34, 97, 33, 67, 99, 131, 34, 34, 34, 34, 34, 129, 65, 99, 131, 34, 34, 34, 34, 1, 3,
			34, 97, 131, 1, 2, 3, 34, 34, 65, 163, 3, 129, 34, 65, 243, 35, 34, 34, 97, 33, 35, 34, 34, 193, 243, 163,
			3, 34, 129, 33, 35, 34};
	
	private static final int[] roomnswcomp = {34, 65, 243, 243, 35, 34, 34, 33, 35, 34, 34, 193, 243, 243, 163, 3, 34,
			65, 163, 3, 2, 162, 243, 243, 243, 35, 34, 97, 33, 163, 243, 243, 243, 243, 243, 67, 34, 129, 33, 243, 195,
			194, 35, 65, 67, 99, 34, 34, 33, 243, 67, 33, 35, 97, 99, 131, 34, 34, 65, 195, 99, 65, 67, 129, 131, 34,
			34, 34, 193, 35, 131, 97, 99, 34, 34, 34, 34, 1, 162, 67, 34, 129, 131, 1, 3, 34, 34, 33, 35, 99, 34, 1, 2,
			162, 35, 34, 34, 33, 35, 131};
	
	private static final int[] roomnwcomp = {34, 65, 243, 243, 163, 3, 34, 33, 35, 34, 34, 97, 65, 243, 243, 67, 34, 65,
			163, 3, 3, 129, 97, 33, 67, 99, 34, 97, 65, 163, 163, 3, 129, 33, 99, 131, 34, 129, 97, 33, 195, 67, 34, 33,
			131, 34, 34, 34, 129, 33, 67, 99, 34, 33, 3, 34, 34, 1, 3, 65, 99, 131, 34, 65, 67, 34, 34, 65, 67, 97, 131,
			34, 34, 97, 99, 34, 34, 193, 161, 129, 34, 34, 34, 129, 131, 34, 34, 33, 35, 34, 34, 1, 2, 2, 2, 2, 2, 162,
			35, 34};
	
	private static final int[] roomscomp = {34, 33, 243, 243, 243, 243, 243, 243, 163, 3, 1, 162, 243, 195, 66, 66, 66,
			66, 194, 35, 162, 243, 195, 67, 98, 98, 98, 98, 65, 163, 243, 195, 67, 99, 130, 130, 130, 130, 97, 33, 243,
			35, 99, 131, 34, 34, 34, 34, 129, 33, 194, 163, 161, 34, 34, 34, 34, 34, 1, 162, 65, 194, 35, 34, 34, 34,
			34, 1, 162, 67, 97, 33, 35, 34, 34, 34, 34, 33, 35, 99, 129, 33, 163, 3, 34, 34, 34, 33, 67, 131, 34, 33,
			243, 163, 3, 34, 34, 33, 161, 34};
	
	private static final int[] roomsecomp = {34, 33, 243, 243, 243, 243, 243, 243, 35, 34, 1, 162, 243, 195, 66, 66, 66,
			66, 163, 3, 243, 243, 195, 67, 98, 98, 98, 98, 65, 163, 243, 195, 67, 99, 130, 130, 130, 130, 97, 33, 243,
			35, 99, 131, 34, 34, 34, 34, 129, 33, 194, 163, 161, 34, 34, 34, 34, 34, 34, 65, 65, 194, 35, 34, 34, 34,
			34, 34, 34, 97, 97, 33, 35, 34, 34, 34, 34, 34, 34, 129, 129, 33, 163, 3, 34, 34, 34, 34, 34, 34, 34, 33,
			243, 163, 3, 34, 34, 1, 3, 34};
	
	private static final int[] roomsewcomp = {1, 162, 243, 195, 194, 243, 243, 243, 67, 34, 33, 67, 65, 67, 65, 66, 66,
			243, 161, 34, 162, 161, 97, 99, 97, 98, 98, 33, 243, 2, 243, 35, 129, 131, 129, 130, 130, 33, 243, 243, 243,
			67, 34, 34, 34, 34, 34, 65, 194, 243, 67, 99, 34, 34, 34, 34, 34, 97, 65, 66, 99, 131, 34, 34, 34, 34, 34,
			129, 97, 98, 131, 34, 34, 34, 34, 34, 34, 34, 129, 130, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 1, 2, 2,
			3, 34, 34, 1, 3, 34};

	private static final int[] roomswcomp = {34, 33, 243, 243, 243, 195, 194, 243, 35, 34, 1, 162, 67, 65, 66, 67, 65,
			194, 163, 3, 162, 35, 99, 97, 98, 99, 97, 65, 194, 163, 243, 35, 131, 129, 130, 131, 129, 97, 33, 243, 243,
			67, 1, 3, 34, 34, 34, 129, 65, 194, 67, 99, 65, 67, 34, 34, 34, 34, 97, 65, 99, 131, 97, 99, 34, 34, 34, 34,
			129, 97, 131, 34, 129, 131, 34, 34, 34, 1, 3, 129, 34, 1, 2, 3, 34, 34, 34, 33, 67, 34, 34, 33, 243, 163, 3,
			34, 34, 33, 161, 34};
	
	private static final int[] roomwcomp = {34, 65, 243, 243, 243, 66, 66, 243, 35, 34, 34, 193, 243, 243, 67, 98, 98,
			65, 163, 3, 2, 162, 195, 194, 161, 130, 130, 97, 33, 163, 243, 243, 67, 65, 67, 34, 34, 129, 65, 194, 243,
			243, 161, 97, 99, 34, 34, 34, 97, 33, 243, 243, 35, 129, 131, 34, 34, 34, 129, 65, 65, 66, 67, 34, 34, 34,
			34, 34, 34, 97, 97, 98, 99, 34, 34, 34, 34, 34, 34, 129, 129, 130, 131, 1, 2, 3, 34, 34, 34, 34, 34, 1, 2,
			162, 243, 163, 2, 2, 3, 34};
	
	private static final int[] roomALLBLOCKEDcomp = {34, 33, 243, 243, 243, 243, 243, 243, 35, 34, 1, 162, 243, 243,
			243, 243, 243, 243, 163, 3, 162, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243,
			243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243, 243,
			243, 243, 66, 65, 194, 243, 243, 243, 243, 243, 243, 67, 98, 97, 65, 243, 243, 243, 243, 243, 243, 161, 130,
			129, 193, 243, 243, 243, 243, 243, 243, 67, 34, 34, 33, 243, 243, 243, 243, 243, 243, 161, 34};
	
	//indexed by Block.getRoomId; the last slot has no room
	private static final int[][] roomarys    =  {
			roomn, rooms, roome, roomw, roomns,
			roomne, roomnw,	roomse, roomsw, roomew,
			roomnse, roomnsw, roomnew, roomsew, roomnsew,
			null
	};
	
	/**
	 * Base templates in the same slot order as roomarys, returned by getRoomAry for any style
	 * other than 0; the null last slot makes placeCave fill the whole cell with tile 243 instead
	 * of drawing a room.
	 */
	private static final int[][] roombasearys = {
			roomnbase, roomsbase, roomebase, roomwbase, roomnsbase,
			roomnebase, roomnwbase,	roomsebase, roomswbase, roomewbase,
			roomnsebase, roomnswbase, roomnewbase, roomsewbase, roomnsewbase,
			null
	};
	
	/**
	 * Style-0 templates in the same slot order; the sixteenth slot holds a real template, so
	 * getRoomAry never returns null for this style and every grid block gets a room.
	 */
	private static final int[][] roomcomplexarys = {
			roomncomp, roomscomp, roomecomp, roomwcomp, roomnscomp, 
			roomnecomp, roomnwcomp, 
			roomsecomp, roomswcomp, roomewcomp, 
			roomnsecomp, roomnswcomp, roomnewcomp, roomsewcomp, roomnsewcomp,
			roomALLBLOCKEDcomp
	};
	
	/**
	 * Counters kept across generations; placeSmallNpcGroup adds one to cavernsWithBombOpening for
	 * each bomb-entrance cliff it draws.
	 */
	public static int cavernsWithOpening = 0;
	public static int cavernsWithBombOpening = 0;
	
	/**
	 * Draws one 10 × 10 template per grid block, block [i][j] covering columns i×10 to i×10+9 and
	 * rows j×10+1 to j×10+10. The cave ground id chooses the template family: 236 uses roomarys,
	 * 34 or 37 the complex set, and any other ground, as well as every boss room, the base set.
	 * Ore odds are re-weighted for the floor depth before drawing.
	 */
	public static void placeCave(final LoadedMapData mapDat, final Block[][] grid, final boolean[] exits, TiledMap m, TiledMapTileLayer layer, TiledMapTileLayer layerHigh, final TiledMapTileSets tilesets,
			int sx, final int sy){
		// setOreTableForDepth below rebuilds the ore table with depth modifiers, so only the
		// forest and stone-ore tables keep the defaults built here.
		ResourceSpawnChance.generateForestTable();
		ResourceSpawnChance.generateOreTable();
		ResourceSpawnChance.generateStoneOreTable(); //These all generate an ore table when called, or does nothing if already called
		int[] dat = roome;
		final int len = dat.length;
		// Both sides are 10, matching the 100-entry templates and the grid-to-tile scale used for
		// every block.
		final int rowlen = 10, collen = 10;
		sx = 10;
		final int len2 = grid.length;
		final int GROUND = mapDat.getCaveGroundTile();
		int SUBSECTION_STYLE;
		// Style 0 selects roomcomplexarys in getRoomAry and any other value roombasearys.
		switch(GROUND){
		case 34:
		case 37:
			SUBSECTION_STYLE = 0;
			break;
		default:
			SUBSECTION_STYLE = 1;
			break;
		}
		// Boss rooms always use the base templates, whatever the ground.
		if(mapDat.isBossRoom()){
			SUBSECTION_STYLE = 1;
		}
		// Must run before the loop so every ore rolled in placeRoom uses this floor's weighting.
		setOreTableForDepth(mapDat.getFloorDepth());
		for(int i = 0; i < len2; i++){
			int innerlen = grid[i].length;
			for(int j = 0; j < innerlen; j++){
				Block integer = grid[i][j];
				// Ground 236 bypasses the style choice and uses roomarys, whose last slot is null.
				if(GROUND == 236){
					dat = getOriginalRoomAry(integer);
				} else {
					dat = getRoomAry(integer, SUBSECTION_STYLE);
				}
				if(dat == null){ //if there is no room
					// The +1 keeps this fill on the same rows placeRoom would use: for j = 2 it
					// covers rows 21 to 30, and placeRoom with sy = 20 writes sy + (collen - row)
					// = 30 down to 21.
					fillRect(m, tilesets, layer, layerHigh, i * rowlen, j * collen + 1, rowlen, collen, 243, false, GameSettings.getRand(), false, 0f, 1.0f, false, false);
				} else {
					placeRoom(dat, integer, mapDat, m, layer, layerHigh, tilesets, i * rowlen, j * collen, rowlen, collen, grid, i, j);
				}
			}
		}
		// Marked only after the whole grid is drawn, so every block of this first pass may roll
		// ore, and every later pass finds the flag set and skips rolling.
		if(!mapDat.areResourcesPlaced()){
			mapDat.setFinishedPlacingResources();
		}
	}
	
	/**
	 * Depth 0 or below resets five ore modifiers to 1; deeper floors raise them, using integer
	 * arithmetic before widening to float. Only the last call rebuilds the table, so the five
	 * changes take effect together.
	 */
	private static void setOreTableForDepth(final int depth){
		if(depth <= 0){
			ResourceSpawnChance.changeOreChanceModifier(366, 1.0f, false);
			ResourceSpawnChance.changeOreChanceModifier(398, 1.0f, false);
			ResourceSpawnChance.changeOreChanceModifier(397, 1.0f, false);
			ResourceSpawnChance.changeOreChanceModifier(394, 1.0f, false);
			ResourceSpawnChance.changeOreChanceModifier(365, 1.0f, true);
		} else {
			// Worked numbers for depth 1: 366 gets 3, 398 gets 1, 397 gets 1000/12 = 83, 394 gets
			// 1400/12 = 116 and 365 gets 1000/17 = 58. The bands then sum to 44935 before the last
			// slot, so 362 keeps 20601 of the 65536 rolls.
			ResourceSpawnChance.changeOreChanceModifier(366, Math.min(depth * 2 + 1, 20), false);
			ResourceSpawnChance.changeOreChanceModifier(398, Math.min(depth, 20), false);
			// From depth 12 on, 13 - depth is at most 1, so 397 and 394 reach 1000 and 1400; at
			// that point the early bands alone pass 65536 and the later slots receive no rolls.
			ResourceSpawnChance.changeOreChanceModifier(397, 1000 / Math.max(13 - depth, 1), false);
			ResourceSpawnChance.changeOreChanceModifier(394, 1400 / Math.max(13 - depth, 1), false);
			// Passing true here is what rebuilds the table for all five changes.
			ResourceSpawnChance.changeOreChanceModifier(365, 1000 / Math.max(18 - depth, 1), true);
		}
	}
	
	/**
	 * Block.getRoomId turns the block's open sides into a slot index; the style only picks which
	 * of the two parallel arrays is read, so both must keep the same slot order.
	 */
	public static int[] getRoomAry(final Block b, final int subsectionStyle){
		final int COMPLEX = 0;
		switch(subsectionStyle){
		case COMPLEX:
			return roomcomplexarys[Block.getRoomId(b.getOpenSides())];
		default:
			return roombasearys[Block.getRoomId(b.getOpenSides())];
		}
	}
	
	public static int[] getOriginalRoomAry(final Block b){
		return roomarys[Block.getRoomId(b.getOpenSides())];
	}
	
	/**
	 * Shift added to template ids so arrays written around ground id 34 can draw other grounds:
	 * ground 37 shifts by 3, 258 by 224 and 261 by 227, each turning 34 into the ground id itself;
	 * any other ground gets 0. It reads the cave room data's ground tile, while placeRoom compares
	 * against mapDat.getCaveGroundTile().
	 */
	private static final int getGroundOffset(final LoadedMapData dat){
		switch(dat.getCaveRoomData().getGroundTile()){
		case 37:
			return 3;
		case 258:
			return 224;
		case 261:
			return 227;
		default:
			return 0;
		}
	}
	
	/**
	 * Returns 182 for every floor count; callers pass a boss id of 0 or below to reach it.
	 */
	private static int determineBossId(final int numFloors){
		return 182;
	}
	
	/**
	 * Share of sand cells that already passed drawAuto's auto roll and go on to the nested rarity
	 * chain; the rest fall back to plain sand.
	 */
	private static float SAND_RARE_AUTO_CHANCE = 0.075f;
	
	/**
	 * Copies one template to the map at column sx + i and row sy + (collen - j), so template row 0
	 * lands on sy + 10 and row 9 on sy + 1. Ground cells may be swapped for rolled ore, and in an
	 * undefeated boss room the ground cells on one fixed row get tile 138 instead.
	 */
	private static void placeRoom(final int[] tileids, final Block subsection, final LoadedMapData mapDat, TiledMap m, final TiledMapTileLayer layer, final TiledMapTileLayer layerHigh, final TiledMapTileSets tilesets,
			final int sx, final int sy, final int rowlen, final int collen, final Block[][] roomGrid, final int gridi, final int gridj){
		if(tileids.length < 0){
			System.out.println("tileids less than 0.");
		}
		// Uses the shared GameSettings Random, not a seeded one, so the ore layout is not tied to
		// any map seed.
		final Random r = GameSettings.getRand();
		// Ore is rolled only on the map's first drawing and only when no boss is assigned
		// (getBossId() returns -1).
		final boolean resourecesPlaced = mapDat.areResourcesPlaced() || mapDat.getBossId() != -1;
		final int tileOffset = getGroundOffset(mapDat);
		final int GROUND = mapDat.getCaveGroundTile();
		// Absolute map row, compared with the computed y of each cell, not a row inside the
		// template.
		final int ROW_FOR_BLOCKED_TILE_IN_BOSS_ROOMS = 117;
		for(int i = 0; i < rowlen; i++){
			for(int j = 0; j < collen; j++){
				// i is the column and j the template row, giving row-major reads of the 100-entry
				// array.
				int tile = tileids[i + j * rowlen];
				boolean oreRolled = false;
				final TiledMapTileLayer layToUse;
				// These ids go on the high layer, and the low cell beneath gets the ground tile so
				// it does not keep whatever an earlier pass wrote there.
				if((tile >= 210 && tile <= 212) || (tile >= 1 && tile <= 3)){
					layToUse = layerHigh;
					placeTile(m, sx + i, sy + (collen - j), GROUND, layer, tilesets);
				} else {
					layToUse = layer;
				}
				// Compared after the offset shift: with ground 37 and offset 3, a template 34
				// equals the ground and becomes an ore candidate.
				if(tile + tileOffset == GROUND){
					if(!resourecesPlaced 
							&& !roomGrid[gridi][gridj].isAnySideFlagged()
							){ //if not blocked
						// About 11.8% of ground cells in unflagged blocks become ore, except those
						// in template column 5 or row 5, which stay open.
						if(r.nextFloat() < 0.118f
								&& i != 5
								&& j != 5){
							tile = ResourceSpawnChance.rollOre(r);
							oreRolled = true;
							// Stores the rolled ore against its map cell in the map data, since
							// later passes do not roll again.
							mapDat.setTileAfterResourceCollection(sx + i, sy + (collen - j), tile);
						}
					}
				}
				// Tile 243 and an ore rolled above are not shifted by the ground offset, so the
				// drawn ore matches the id recorded in the map data.
				if(tile != 243 && !oreRolled){
					tile += tileOffset;
				}
				// Tile 138 replaces only ground cells on that row, and only while the boss is not
				// defeated.
				if(mapDat.isBossRoom() && tile == GROUND && !mapDat.isBossDefeated() && sy + (collen - j) == ROW_FOR_BLOCKED_TILE_IN_BOSS_ROOMS){
					placeTile(m, sx + i, sy + (collen - j), 138, layToUse, tilesets);
				} else {
					placeTile(m, sx + i, sy + (collen - j), tile, layToUse, tilesets);
				}
			}
		}
	}
	
	public static void drawBossRoom(LoadedMapData mapDat, Block[][] grid, boolean[] exits, TiledMap m, TiledMapTileLayer layer, TiledMapTileLayer layerHigh, TiledMapTileSets tilesets,
			int sx, int sy){
		
	}
	
	/**
	 * Drops four rough rectangles, one anchored in each corner of (x, y, w, h), each side drawn on
	 * its own from min to min + max - 1. max must be positive or nextInt throws. Example:
	 * addClearing with w = h = 18 passes max 3 and min 3, giving corner blocks 3 to 5 cells per
	 * side, each drawn at a 0.5 auto chance and roughened with the same tile as fill and border.
	 */
	private static void fillCorners(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh,
			int x, int y, int w, int h, int tileId, int max, int min, Random r){
		int sidex = r.nextInt(max) + min;
		int sidey = r.nextInt(max) + min;
		fillRect(m, tilesets, layerLow, layerHigh, x, y, sidex, sidey, tileId, false, r, true, 0.5f);
		finesseRect(m, tilesets, layerLow, layerHigh, x, y, sidex, sidey, tileId, tileId, 4, r, 0.5f);
		sidex = r.nextInt(max) + min;
		sidey = r.nextInt(max) + min;
		fillRect(m, tilesets, layerLow, layerHigh, x + w - sidex, y, sidex, sidey, tileId, false, r, true, 0.5f);
		finesseRect(m, tilesets, layerLow, layerHigh, x + w - sidex, y, sidex, sidey, tileId, tileId, 4, r, 0.5f);
		// y is drawn before x for this corner; with a seeded Random the order of draws is part of
		// what a given seed produces.
		sidey = r.nextInt(max) + min;
		sidex = r.nextInt(max) + min;
		fillRect(m, tilesets, layerLow, layerHigh, x, y + h - sidey, sidex, sidey, tileId, false, r, true, 0.5f);
		finesseRect(m, tilesets, layerLow, layerHigh, x, y + h - sidey, sidex, sidey, tileId, tileId, 4, r, 0.5f);
		sidex = r.nextInt(max) + min;
		sidey = r.nextInt(max) + min;
		fillRect(m, tilesets, layerLow, layerHigh, x + w - sidex, y + h - sidey, sidex, sidey, tileId, false, r, true, 0.5f);
		finesseRect(m, tilesets, layerLow, layerHigh, x + w - sidex, y + h - sidey, sidex, sidey, tileId, tileId, 4, r, 0.5f);
	}
	
	/**
	 * Overload chain toward the full form: smoothness defaults to 0.2, then drawRareTiles to
	 * false, then auto drawing on with chance 0.21 and edge decoration on.
	 */
	private static void finesseRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId,
			int borderTileId, int maxSizeIncrease, Random r){
		finesseRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, borderTileId, maxSizeIncrease, r, 0.2f);
	}
	
	private static void finesseRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId,
			int borderTileId, int maxSizeIncrease, Random r, float smoothness){
		finesseRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, borderTileId, maxSizeIncrease, r, smoothness, false);
	}
	
	private static void finesseRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId,
			int borderTileId, int maxSizeIncrease, Random r, float smoothness, boolean drawRareTiles){
		finesseRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, borderTileId, maxSizeIncrease, r, smoothness, drawRareTiles, true, 0.21f, true); 
	}
	
	/**
	 * Roughens the four edges of a rectangle with addStrip. A nonzero tileId grows strips outward
	 * from the rectangle's own edge cells: left steps -1 in x, bottom -1 in y, right +1 in x and
	 * top +1 in y. A nonzero borderTileId starts one cell outside each edge and steps back in, so
	 * its first strip lands on the edge itself. Passing 0 for either skips that half.
	 */
	private static void finesseRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId,
			int borderTileId, int maxSizeIncrease, Random r, float smoothness, boolean drawRareTiles, boolean useAuto, float autoChance, boolean border){
		if(tileId != 0){
			addStrip(m, tilesets, layerLow, layerHigh, x, y, 1, h, tileId, -1, 0, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			addStrip(m, tilesets, layerLow, layerHigh, x, y, w, 1, tileId, 0, -1, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			addStrip(m, tilesets, layerLow, layerHigh, x + w - 1, y, 1, h, tileId, 1, 0, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			addStrip(m, tilesets, layerLow, layerHigh, x, y + h - 1, w, 1, tileId, 0, 1, r, smoothness, drawRareTiles, useAuto, autoChance, border);
		}
		// Starting at x - 1 with dirX +1 puts the first border strip at column x, overwriting the
		// rectangle's own left column with borderTileId.
		if(borderTileId != 0){
			addStrip(m, tilesets, layerLow, layerHigh, x - 1, y, 1, h, borderTileId, 1, 0, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			addStrip(m, tilesets, layerLow, layerHigh, x, y - 1, w, 1, borderTileId, 0, 1, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			addStrip(m, tilesets, layerLow, layerHigh, x + w, y, 1, h, borderTileId, -1, 0, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			addStrip(m, tilesets, layerLow, layerHigh, x, y + h, w, 1, borderTileId, 0, -1, r, smoothness, drawRareTiles, useAuto, autoChance, border);
		}
	}
	
	/**
	 * Draws one ragged row or column beside a strip and recurses away from the rectangle. A
	 * horizontal strip (h == 1) moves one step along (dirX, dirY), starts 1–3 cells further right
	 * and loses that shift plus 0–4 cells from its width; a vertical strip does the same along y.
	 * Example: w = 20, shift 2, trim 3 gives a 15-wide row, then roughly 11, 7 and so on, so edges
	 * taper.
	 */
	private static void addStrip(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId,
			int dirX, int dirY, Random r, float smoothness, boolean drawRareTiles, boolean useAuto, float autoChance, boolean border){
		int newx = dirX + x;
		int newy = dirY + y;
		int newh = 1;
		int neww = 1;
		// The h == 1 test comes first, so a 1 × 1 strip is treated as horizontal.
		if(h == 1){
			newx += r.nextInt(3) + 1;
			neww = w - (newx - x) - r.nextInt(5);
		} else if(w == 1){
			newy += r.nextInt(3) + 1;
			newh = h - (newy - y) - r.nextInt(5);
		}
		// Always auto-drawn with placeChance 0, and drawRareTiles decides whether grass and ore
		// rolls may pick rare tiles; a width at or below zero draws nothing.
		fillRect(m, tilesets, layerLow, layerHigh, newx, newy, neww, newh, tileId, false, r, useAuto, autoChance, 0.0f, drawRareTiles, border);
		// Each level is at least one cell shorter than its parent because the shift is at least 1,
		// so recursion ends once the long side is 4 or less. With probability smoothness the next
		// level is two half-length strips, the second starting at the midpoint; otherwise one
		// strip of the same length.
		if(neww > 4 || newh > 4){
			if(r.nextFloat() < smoothness){
				addStrip(m, tilesets, layerLow, layerHigh, newx, newy, Math.max(neww / 2, 1), Math.max(newh / 2, 1), tileId, dirX, dirY, r, smoothness, drawRareTiles, useAuto, autoChance, border);
				addStrip(m, tilesets, layerLow, layerHigh, newx + neww / 2, newy + newh / 2, Math.max(neww / 2, 1), Math.max(newh / 2, 1), tileId, dirX, dirY, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			} else {
				addStrip(m, tilesets, layerLow, layerHigh, newx, newy, neww, newh, tileId, dirX, dirY, r, smoothness, drawRareTiles, useAuto, autoChance, border);
			}
		}
	}
	
	/**
	 * Builds the seeded overworld and returns the start area in tile units. Order: fill with 57,
	 * paint ocean bands and spires, six large sand areas with grass patches, rows of islands,
	 * clearings on recorded patch and island centres, the central start area, small NPC groups on
	 * a grid, then smoothTilesMap and the fixed cave entrances. NPCs, fires and lights are
	 * registered only while the current map is unvisited.
	 */
	public static Rectangle randomizeIsland(TiledMap m, final long seed){
		ResourceSpawnChance.generateForestTable();
		ResourceSpawnChance.generateOreTable();
		ResourceSpawnChance.generateStoneOreTable(); //These all generate an ore table when called, or does nothing if already called
		MapRandomizer.setOreTableForDepth(0);
		// Layer 0 is the ground layer and layer 1 the one holding tree tops, table tops and other
		// high tiles; both must be TiledMapTileLayers of the same size.
		final TiledMapTileLayer layerLow = (TiledMapTileLayer) (m.getLayers().get(0));
		final TiledMapTileLayer layerHigh = (TiledMapTileLayer) (m.getLayers().get(1));
		final int w = layerLow.getWidth();
		final int h = layerLow.getHeight();
		final TiledMapTileSets tilesets = m.getTileSets();
		// Terrain draws come from r; GameSettings.shuffleCliffHoleMapsAry receives r before any
		// terrain is painted.
		final Random r = new Random(seed);
		GameSettings.shuffleCliffHoleMapsAry(r);
		// NPC choices use a second Random with the same seed, so how many NPC draws happen never
		// shifts the sequence r produces.
		final Random npcPlacementRandom = new Random(seed);
		System.out.println("Map Seed: " + seed);
		final ArrayList<Isle> isles = new ArrayList<Isle>(12);
		
		// Every low cell starts as 57 and every high cell empty, so later passes only need to
		// paint land and shore.
		for(int i = 0; i < w; i++){
			for(int j = 0; j < h; j++){ //fill with some tile
				TiledMapTileLayer.Cell cell;
				layerLow.setCell(i, j, cell = new TiledMapTileLayer.Cell());
				cell.setTile(tilesets.getTile(57));
				layerHigh.setCell(i, j, null);
			}
		}
		int maxGeneratedYSize = 0;
		final int minSpaceBetweenIsles = 1;
		// Example for a 360 × 360 layer: minSize 20, islands 20–79 cells per side, ocean margin
		// 36, first island at x = y = 54, and islands must end inside 324 on both axes.
		final int minSize = w / 18;
		final int xspace = 20;
		final int yspace = 17;
		final int wVariation = w / 6;
		final int hVariation = h / 6;
		int islew = r.nextInt(wVariation) + minSize;
		int isleh = r.nextInt(hVariation) + minSize;
		// The ocean margin is at least 10 cells even on small maps.
		final int oceanSizeX = Math.max(w / 10, 10);
		final int oceanSizeY = Math.max(h / 10, 10);
		int islex = oceanSizeX + h / 20;
		int isley = oceanSizeY + h / 20;
		int rowMinimum = isley;
		final int isleXLimit = w - oceanSizeX;
		final int isleYLimit = h - oceanSizeY;
		
		int[][] xysToTryToAddClearings = null;
		int[][] additionalClearingLocations = null;
		
		final int maxIsles = 6;
		final int SAND = 337;
		final int GRASS = 78;
		final int startIslandW = 15;
		final int startIslandH = 15;
		final int SMALL_NPC_AREA_SIZE = 10;
		int startareax = layerLow.getWidth() / 2 - startIslandW / 2;
		int startareay = layerLow.getHeight() / 2 - startIslandH / 2;
		int startareaxwp = startareax - SMALL_NPC_AREA_SIZE;
		int startareaywp = startareay - SMALL_NPC_AREA_SIZE;
		int startareawwp = startIslandW + SMALL_NPC_AREA_SIZE;
		int startareahwp = startIslandH + SMALL_NPC_AREA_SIZE;
		int x = 0, y = 0;
	
		// Ocean bands of 49, oceanSize cells thick, along all four sides; x and y are 0 here, so
		// the subtractions have no effect.
		fillRect(m, tilesets, layerLow, layerHigh, 0, 0, w, oceanSizeY - y, 49, r);
		fillRect(m, tilesets, layerLow, layerHigh, 0, 0, oceanSizeX - x, h, 49, r);
		fillRect(m, tilesets, layerLow, layerHigh, w - oceanSizeX, 0, oceanSizeX, h, 49, r);
		fillRect(m, tilesets, layerLow, layerHigh, 0, h - oceanSizeY, w, oceanSizeY, 49, r);
		
		final int SPIRE_WIDTH = 5;
		
		//add walls or spires, make sure not blocking the pathway on the bottom
		fillRect(m, tilesets, layerLow, layerHigh, 0, 0, w, SPIRE_WIDTH, 48, r);
		// Spires of 48 are drawn after the ocean bands, so the outer five cells on every side end
		// up as 48.
		fillRect(m, tilesets, layerLow, layerHigh, 0, 0, SPIRE_WIDTH, h, 48, r);
		fillRect(m, tilesets, layerLow, layerHigh, w - SPIRE_WIDTH, 0, SPIRE_WIDTH, h, 48, r);
		fillRect(m, tilesets, layerLow, layerHigh, 0, h - SPIRE_WIDTH, w, SPIRE_WIDTH, 48, r);
		
		final int SPIRE_PASS_SPACE = 3;
		
		// Reopens a 7-cell gap from w/2 - 3 to w/2 + 3 through the bottom spire band with 49; the
		// two placeTile calls below add one more 49 cell on each side of the gap's inner row.
		fillRect(m, tilesets, layerLow, layerHigh, w / 2 - SPIRE_PASS_SPACE, h - SPIRE_WIDTH, SPIRE_PASS_SPACE * 2 + 1, SPIRE_WIDTH, 49, r); //fill up a bit
		// Roughens the inner boundary of the ocean margin with 57 as both fill and border, so the
		// deep-water edge is not a straight line.
		finesseRect(m, tilesets, layerLow, layerHigh, oceanSizeX - 1, oceanSizeY - 1, w - oceanSizeX * 2 + 1, h - oceanSizeY * 2 + 1, 57, 57, 4, r, 0.2f);
		
		placeTile(m, w / 2 - SPIRE_PASS_SPACE - 1, h - SPIRE_WIDTH, 49, layerLow, tilesets);
		placeTile(m, w / 2 + SPIRE_PASS_SPACE + 1, h - SPIRE_WIDTH, 49, layerLow, tilesets);
		
		final int maxGrassPatchesPerIsle = 8;
		
		// Six large sand areas of 75–124 cells per side, clipped so they end 15 cells short of the
		// island limits. Example: x = 250, width 100, limit 324 gives reg = -26, so width becomes
		// 100 - 26 - 15 = 59 and the area ends at 309.
		for(int i = 0; i < 6; i++){
			final int sandboxx = r.nextInt(w - oceanSizeX * 2) + oceanSizeX;
			final int sandboxy = r.nextInt(h - oceanSizeY * 2) + oceanSizeY;
			int sandboxw = r.nextInt(50) + 75;
			int sandboxh = r.nextInt(50) + 75;
			int reg = 0;
			if((reg = (isleXLimit - (sandboxx + sandboxw))) < 0){
				sandboxw += reg - 15;
			}
			if((reg = (isleYLimit - (sandboxy + sandboxh))) < 0){
				sandboxh += reg - 15;
			}
			fillRect(m, tilesets, layerLow, layerHigh, sandboxx, sandboxy, sandboxw, sandboxh, SAND, r);
			// Corner blocks 10 to 19 cells per side, then edge strips with smoothness 0, so each
			// strip level continues as a single strip.
			fillCorners(m, tilesets, layerLow, layerHigh, sandboxx, sandboxy, sandboxw, sandboxh, 337, 10, 10, r);
			finesseRect(m, tilesets, layerLow, layerHigh, sandboxx, sandboxy, sandboxw, sandboxh, SAND, SAND, 4, r, 0.0f);
			
			// 0 to 7 patches per area; each runs from a random point inside the sand area to its
			// far corner, so patches nest toward that corner.
			final int grassPatchAmt = r.nextInt(maxGrassPatchesPerIsle);
			for(int j = 0; j < grassPatchAmt; j++){
				final int patchx = r.nextInt(Math.max(sandboxw, 1)) + sandboxx;
				final int patchy = r.nextInt(Math.max(sandboxh, 1)) + sandboxy;
				final int patchw = (sandboxw + sandboxx) - patchx;
				final int patchh = (sandboxh + sandboxy) - patchy;
				int patchType;
				patchType = r.nextFloat() < 0.85f ? GRASS : SAND;
				// Rare forest rolls are allowed and the 4-cell edge band of each patch gets triple
				// decoration chance.
				fillRect(m, tilesets, layerLow, layerHigh, patchx, patchy, patchw, patchh, patchType, false, r, true, 0.2f, 1.0f, true, true);
				finesseRect(m, tilesets, layerLow, layerHigh, patchx, patchy, patchw, patchh, patchType, patchType, 7, r, 0.01f, false, true, 0.2f, true);
				// Corner sizes scale with patch width, floored at 1 so nextInt never receives 0.
				fillCorners(m, tilesets, layerLow, layerHigh, patchx, patchy, patchw, patchh, patchType, Math.max(1, patchw / 13), Math.max(1, patchw / 15), r);
				TiledMapTileLayer.Cell cell;
				TiledMapTile tile;
				if((cell = layerLow.getCell(patchx + patchw / 2, patchy + patchh / 2)) != null &&
						(tile = cell.getTile()) != null){
					// 48 slots cover every index i × 6 + j, at most 5 × 6 + 7 = 37; slots left at
					// (0, 0) are skipped when clearings are added.
					if(xysToTryToAddClearings == null){
						xysToTryToAddClearings = new int[48][2]; //x and y
					}
					// Stores the patch origin, not its centre; the clearing pass later tests the
					// tile at this origin.
					xysToTryToAddClearings[i * 6 + j][0] = patchx;
					xysToTryToAddClearings[i * 6 + j][1] = patchy;
				}
			}
		}
	
		int loopCounter = 0;
		
		// Places islands left to right in rows until one would cross the bottom limit.
		while(isley + isleh < isleYLimit){
			// Each step first moves right by 0–19 cells, then draws a new size.
			islex += r.nextInt(xspace);
			islew = r.nextInt(wVariation) + minSize;
			isleh = r.nextInt(hVariation) + minSize;
			int reg = 0;
			// When the island would cross the right limit, it is narrowed, or, if less than
			// minSize remains, a new row starts 1–17 cells past the lowest island bottom so far
			// and x returns to the ocean margin.
			if((reg = (islex + islew)) > isleXLimit){
				if(isleXLimit - islex < minSize){
					rowMinimum = isley = maxGeneratedYSize + r.nextInt(yspace) + 1;
					islex = oceanSizeX;
					continue;
				} else {
					// The remaining space is at least minSize here, so the width never exceeds
					// isleXLimit - islex.
					islew = Math.max(r.nextInt(isleXLimit - islex), minSize);
				}
			}
			// y jitters by up to h/5 - 1 cells either way but never drops below the current row's
			// minimum, so islands in a row stay at or past rowMinimum.
			isley += r.nextInt(h / 5) * (r.nextBoolean() ? -1 : 1);
			isley = Math.max(isley, rowMinimum);
			// Leaves the loop at the first island that would cross the bottom limit rather than
			// trying a smaller one.
			if(isley + isleh > isleYLimit){
				break;
			}
			
			// Recorded before any painting, so every island kept here is also drawn.
			isles.add(new Isle(islex, isley, islew, isleh));
			int mainlandType = GRASS;
			// A fair coin picks the mainland tile, overriding the GRASS set just before.
			mainlandType = r.nextBoolean() ? GRASS : SAND;
			
			// Auto chance 0.1 with rare rolls allowed and no edge boost.
			fillRect(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, mainlandType, false, r, true, 0.1f, 1.0f, true, false);
			if(mainlandType == SAND){
				fillCorners(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, 337, 30, 10, r);
				finesseRect(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, 337, 337, 4, r);
			} else {
				// Grass islands get either sand strips around them or grass strips drawn through
				// drawAuto at 0.6 with rare rolls, which turns much of that edge into trees.
				if(r.nextBoolean()){ //rocky surroundings
					fillCorners(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, 337, 30, 10, r);
					finesseRect(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, 337, 337, 4, r);
				} else { //dirt surroundings
					fillCorners(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, 78, 30, 10, r);
					finesseRect(m, tilesets, layerLow, layerHigh, islex, isley, islew, isleh, 78, 78, 4, r, 0f, true, true, 0.6f, false);
				}
			}
			
			// Every sand island and half of the grass ones get a block of 236 or 235 resource
			// tiles.
			if(mainlandType == SAND || r.nextFloat() < 0.5f){ //a resource is randomly placed on this land
				final int resc = r.nextBoolean() ? 236 : 235;
				final int minDim = 12, maxDim = 35;
				// The block's corner lies in the first half of the island on each axis; islew and
				// isleh must be at least 2 for nextInt.
				final int nestx = r.nextInt(islew / 2) + islex, nesty = r.nextInt(isleh / 2) + isley;
				// Size 12 to 46 per side. Example: islew 40 with the corner 10 cells in gives
				// nextInt(min(max(40 - 12 - 10, 1), 35)) + 12, so 12 to 29.
				final int nestw = r.nextInt(Math.min(Math.max(islew - minDim + islex - nestx, 1), maxDim)) + minDim;
				final int nesth = r.nextInt(Math.min(Math.max(isleh - minDim + isley - nesty, 1), maxDim)) + minDim;
				// Two passes over the same block: the first with fixed resource tiles and triple
				// chance on the edge band, the second at 0.17 with rare ore rolls and no edge
				// boost.
				fillRect(m, tilesets, layerLow, layerHigh, nestx, nesty, nestw, nesth, resc, false, r, true, 0.2f, 1.0f, false, true);
				fillRect(m, tilesets, layerLow, layerHigh, nestx, nesty, nestw, nesth, resc, false, r, true, 0.17f, 1.0f, true, false);
				fillCorners(m, tilesets, layerLow, layerHigh, nestx, nesty, nestw, nesth, resc, Math.max(nestw / 8, 5),5, r);
				// The outward pass uses only the fill tile (border 0) and the inward pass only the
				// border tile (tile 0), each with its own auto chance.
				finesseRect(m, tilesets, layerLow, layerHigh, nestx, nesty, nestw, nesth, resc, 0, 4, r, 0.08f, false, true, 0.3f, true);
				finesseRect(m, tilesets, layerLow, layerHigh, nestx, nesty, nestw, nesth, 0, resc, 4, r, 0.08f, false, true, 0.8f, false);
			}
			
			
			TiledMapTileLayer.Cell cell;
			TiledMapTile tile;
			// The island centre is recorded only when the low cell there holds a tile.
			if((cell = layerLow.getCell(islex + islew / 2, isley + isleh / 2)) != null &&
					(tile = cell.getTile()) != null){
				if(additionalClearingLocations == null){
					additionalClearingLocations = new int[30][2]; //x and y
				}
				// Only the first 30 islands are recorded, counted by loopCounter, which advances
				// once per drawn island.
				if(loopCounter < additionalClearingLocations.length){
					additionalClearingLocations[loopCounter][0] = islex + islew / 2;
					additionalClearingLocations[loopCounter][1] = isley + isleh / 2;
				}
			}
			
			// Tracks the lowest island bottom so far; new rows start just past it.
			if((reg = (isley + isleh)) > maxGeneratedYSize){
				maxGeneratedYSize = reg;
			}
			loopCounter++;
			// The next island starts 1–20 cells past this one's right edge, before the 0–19 shift
			// at the top of the loop.
			islex += islew + r.nextInt(xspace) + 1;
		}
		
		// Group ids 0 to 8 are handed out in order to grass clearings; once all nine are used,
		// later clearings get a random id from 4 to 8.
		int[] npcClearingGroupIds = new int[9];
		npcClearingGroupIds[0] = 0;
		npcClearingGroupIds[1] = 1;
		npcClearingGroupIds[2] = 2;
		npcClearingGroupIds[3] = 3;
		npcClearingGroupIds[4] = 4;
		npcClearingGroupIds[5] = 5;
		npcClearingGroupIds[6] = 6;
		npcClearingGroupIds[7] = 7;
		npcClearingGroupIds[8] = 8;
		
		int npcClearingGroupIdCounter = 0;
		
		// A recorded patch gets an 18 × 18 forest clearing when the tile at its origin is grass, a
		// tree or 332, or a 12 × 12 sand clearing bordered with 426 when it is sand; any other
		// tile, such as one painted over by a later island, gets nothing.
		if(xysToTryToAddClearings != null){ //sandboxes present, try to add a npc to them
			final int tryAddClearLen = xysToTryToAddClearings.length;
			for(int i = 0; i < tryAddClearLen; i++){
				final int tmpx = xysToTryToAddClearings[i][0];
				final int tmpy = xysToTryToAddClearings[i][1];
				TiledMapTileLayer.Cell cell;
				TiledMapTile tile;
				if((tmpx != 0 || tmpy != 0) && 
						(cell = layerLow.getCell(tmpx, tmpy)) != null &&
						(tile = cell.getTile()) != null){
					final int postileId = tile.getId();
					if(postileId == GRASS || ResourceData.isTreeTile(postileId) || postileId == 332){
						// The random fallback draws from r, so it changes the terrain sequence as
						// well.
						if(npcClearingGroupIdCounter >= npcClearingGroupIds.length){
							addForestClearing(m, tilesets, layerLow, layerHigh, tmpx, tmpy, 18, 18, r, npcPlacementRandom, r.nextInt(5) + 4);
						} else {
							addForestClearing(m, tilesets, layerLow, layerHigh, tmpx, tmpy, 18, 18, r, npcPlacementRandom, npcClearingGroupIds[npcClearingGroupIdCounter++]);
						}
					} else if(postileId == SAND){
						addClearing(m, tilesets, layerLow, layerHigh, tmpx, tmpy, 12, 12, 337, 426, r);
						final float placementChance = 0.3f;
						r.nextFloat(); //keeps the random sequence consistent
					}
				}
			}
		}
		
		// Island centres follow the same rules and continue the same group counter, but draw no
		// extra float after a sand clearing.
		if(additionalClearingLocations != null){
			final int tryAddClearLen = additionalClearingLocations.length;
			for(int i = 0; i < tryAddClearLen; i++){
				final int tmpx = additionalClearingLocations[i][0];
				final int tmpy = additionalClearingLocations[i][1];
				TiledMapTileLayer.Cell cell;
				TiledMapTile tile;
				if((tmpx != 0 || tmpy != 0) &&
						(cell = layerLow.getCell(tmpx, tmpy)) != null &&
						(tile = cell.getTile()) != null){
					final int postileId = tile.getId();
					if(postileId == GRASS || ResourceData.isTreeTile(postileId) || postileId == 332){
						if(npcClearingGroupIdCounter >= npcClearingGroupIds.length){
							addForestClearing(m, tilesets, layerLow, layerHigh, tmpx, tmpy, 18, 18, r, npcPlacementRandom, r.nextInt(5) + 4);
						} else {
							addForestClearing(m, tilesets, layerLow, layerHigh, tmpx, tmpy, 18, 18, r, npcPlacementRandom, npcClearingGroupIds[npcClearingGroupIdCounter++]);
						}
					} else if(postileId == SAND){
						addClearing(m, tilesets, layerLow, layerHigh, tmpx, tmpy, 12, 12, 337, 426, r);
					}
				}
			}
		}
		
		final int len = npcClearingGroupIds.length;
		System.out.println("number of npc groups not added: " + (npcClearingGroupIds.length - npcClearingGroupIdCounter));
		
		// Corner of the 15 × 15 start area, 7 cells left of and below the map centre; the returned
		// Rectangle and the first cave entrance use it.
		int debx = layerLow.getWidth() / 2 - 7;
		int deby = layerLow.getHeight() / 2 - 7;
		final int debw = 15;
		final int debh = 15;
		
		//intro sandbox area
		final int sandboxx = w / 2 - 30 , sandboxy = h / 2 - 30, sandboxw = 60, sandboxh = 60;
		// A 60 × 60 sand square centred on the map, drawn before the start clearing so the
		// clearing's grass sits inside it.
		fillRect(m, tilesets, layerLow, layerHigh, sandboxx, sandboxy, sandboxw, sandboxh, 337, r);
		// Fill strips only (border 0), grown outward from the square's edges.
		finesseRect(m, tilesets, layerLow, layerHigh, sandboxx, sandboxy, sandboxw, sandboxh, 337, 0, 4, r);
		fillCorners(m, tilesets, layerLow, layerHigh, sandboxx, sandboxy, sandboxw, sandboxh, 337, 20, 15, r);
		
		// isStartArea true selects the camp NPCs; the group id -1 is not read on that path.
		addForestClearing(m, tilesets, layerLow, layerHigh, debx, deby, debw, debh, r, true, npcPlacementRandom, -1);
		
		// The same current-map data that placeCavernEntrance and addNpcsToClearing fetch for
		// themselves.
		final MapLoader l = GlobalGameData.getGlobalRef().getMapLoader();
		final LoadedMapData dat = l.getMap(CurrentScene.getCurrentMapId());
		
		// 28 entries, 14 of them 127 or 128. 146 produces ruins and 112 an orchard in
		// placeSmallNpcGroup.
		final int[] smallNpcsToPlace = {
				95, 96, 146,
				53, 110, 107, 
				111, 112, 69, 
				159, 160, 162, 
				161, 207, 127, 
				127, 127, 127, 
				127, 127, 127, 
				127, 127, 127,
				127, 127, 128,
				128
		};
		
		final int NPCS_LEN = smallNpcsToPlace.length;
		
		int numberOfNpcsPlaced = 0;
		
		boolean placedAllnpcs = false;
		
		// Twenty random pairwise swaps driven by r, so a given seed yields the same order.
		for(int i = 0; i < 20; i++){ //shuffle
			final int tmpind1 = r.nextInt(NPCS_LEN);
			final int tmpind2 = r.nextInt(NPCS_LEN);
			int tmpreg = smallNpcsToPlace[tmpind1];
			smallNpcsToPlace[tmpind1] = smallNpcsToPlace[tmpind2];
			smallNpcsToPlace[tmpind2] = tmpreg;
		}
		
		// Scans grid points spaced w/9 and h/9 inside the ocean margins. Example for w = 360: step
		// 40, and each chosen x lies 10 cells before the grid point plus 0 to 19, so the 10-cell
		// group square sits near the grid point.
		final int wo16 = w / 9, ho16 = (int)(h / 9);
		for(int i = oceanSizeX; i < isleXLimit; i += wo16){
			for(int j = oceanSizeY; j < isleYLimit; j += ho16){
				final int sz = 10;
				final int chosenx = i + r.nextInt(wo16 / 2) - sz, choseny = j + r.nextInt(ho16 / 2) - sz;
				TiledMapTileLayer.Cell placecell = layerLow.getCell(chosenx, choseny);
				if(placecell != null){
					final TiledMapTile placecelltile = placecell.getTile();
					if(placecelltile != null){
						boolean onWater = false;
						final int placetileid = placecelltile.getId();
						int placeTile = -1;
						// Grass or sand ground keeps its own kind for the group; water gets a
						// random kind and lower odds; a tile that none of the three ResourceData
						// checks accepts skips the slot without using an entry.
						if(ResourceData.isAnyGrassTile(placetileid)){
							placeTile = GRASS;
						} else {
							if(ResourceData.isAnySandTile(placetileid)){
								placeTile = SAND;
							} else {
								if(ResourceData.isWaterTile(placetileid)){
									placeTile = r.nextBoolean() ? GRASS : SAND;
									onWater = true;
								}
							}
						}
						if(placeTile != -1){
							// Both coordinates must fall outside the start area widened by 10
							// (span 25) for a group to be placed; a point beside the area in x but
							// level with it in y is rejected.
							if((chosenx < startareaxwp || chosenx > startareaxwp + startareawwp)
									&& (choseny < startareaywp || choseny > startareaywp + startareahwp)){
								// On land nextInt(100) > 20 passes 79 times in 100; on water
								// nextInt(35) > 20 passes 14 times in 35, that is 40%.
								if(r.nextInt(onWater ? 35 : 100) > 20){
									placeSmallNpcGroup(m, tilesets, layerLow, layerHigh, dat, smallNpcsToPlace[numberOfNpcsPlaced++], placeTile, sz, 
											chosenx, choseny, null, r, npcPlacementRandom);
								}
							}
							// Wraps to the first entry once all 28 are used, so further groups
							// repeat the same shuffled order.
							if(numberOfNpcsPlaced >= NPCS_LEN){
								numberOfNpcsPlaced = 0;
								placedAllnpcs = true;
							}
						}
					}
				}
			}
		}
		
		if(numberOfNpcsPlaced < NPCS_LEN){
			if(placedAllnpcs){
				System.out.println("All npcs were placed!");
			} else {
				System.out.println("npcs not placed: " + (NPCS_LEN - numberOfNpcsPlaced));
			}
		}
		
		// Runs after every terrain painter so edge variants see final neighbours, and before the
		// cave entrances, whose tiles it therefore never alters.
		smoothTilesMap(m, tilesets, layerLow, layerHigh, 0, 0, w, h, r);
		
		//locations for portals
		
		placeCavernEntrance(m, debx, deby, layerLow, layerHigh, tilesets, r, 20, 135, 29, 0, 1, 73, false, true, -1, -1, "Ancient Caverns F-");
	
		// Four corner entrances inset by w/20 and h/20, each creating a transferer and using plain
		// pillars, unlike the start-area entrance just above; their ground styles 37, 258, 261 and
		// 34 are the grounds getGroundOffset knows.
		placeCavernEntrance(m, w / 20, h - h / 20, layerLow, layerHigh, tilesets, r, 40, 55, 5, 0, 1, 133, true, false, 37, 19, "Passage to the Fire Temple F-");
		
		placeCavernEntrance(m, w - w / 20, h - h / 20, layerLow, layerHigh, tilesets, r, 28, 44, 5, 0, 1, 149, true, false, 258, -1, null);
		
		placeCavernEntrance(m, w - w / 20, h / 20, layerLow, layerHigh, tilesets, r, 20, 33, 5, 0, 1, 144, true, false, 261, 22, "Passage to the Earth Temple F-");
		
		placeCavernEntrance(m, w / 20, h / 20, layerLow, layerHigh, tilesets, r, 10, 22, 5, 0, 1, 81, true, false, 34, -1, null);
		
		// Only on the first visit to map 0: a transferer by the camp leads to map 2 with target
		// pixel (448, 64) and is registered without the grass flag.
		if(!dat.isVisitedByPlayer() && dat.getMapId() == 0){
			final TransfererSimple tfs = (TransfererSimple)(CharacterDB.getCharacter(155));
			tfs.setTransfererData(2, 14 * 32, 2 * 32);
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, tfs, (debx + 2) * 32, deby * 32 + 32, null, false);
			// Runs after the transferer is registered, so it is included in the check against
			// resource tiles.
			dat.ensureNoNpcsOverResources();
		}
		
		ensureNoQuestNpcsInWater(m, dat);
		
		dat.ensureNoCavernDoorsHanging();
		
		// Tile-unit bounds of the start area, 15 × 15.
		return new Rectangle(debx, deby, debw, debh);
	}
	
	/**
	 * Draws a SIZE × SIZE sand floor, a 426 border, 14 statues (427) at random cells with repeats
	 * allowed, and four three-table diagonals, one per quadrant. Example for SIZE 10: OFF = YOFF =
	 * 2 and SPACE = 5, so the first diagonal covers (x+3, y+1), (x+2, y+2) and (x+1, y+3).
	 */
	private static void placeTempleRuins(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, final int SIZE, final int chosenx, final int choseny, Random r){
		final int SAND = 337;
		
		// Auto chance 0, so the roll never passes and every cell is plain sand with the high cell
		// above cleared.
		fillRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, SAND, false, r, true, 0, 1.0f, true, false);
		finesseRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, SAND, 426, 4, r, 0.2f);
		fillCorners(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, SAND, 2, 1, r);
		
		final int STATUE = 427;
		
		// Statues go on the low layer after the floor, so they replace sand directly.
		for(int i = 0; i < 14; i++){
			placeTile(m, chosenx + r.nextInt(SIZE), choseny + r.nextInt(SIZE), STATUE, layerLow, tilesets);
		}
		
		final int OFF = SIZE / 4;
		final int SPACE = SIZE / 2;
		final int TABLE = 112;
		final int TABLE_TOP = 80;
		final int YOFF = SIZE / 4;
		
		for(int i = -1; i <= 1; i++){
			int regx, regy;
			// Each table has its top on the high layer one row up.
			placeTile(m, regx = chosenx + OFF + i * -1, regy = choseny + YOFF + i, TABLE, layerLow, tilesets);
			placeTile(m, regx, regy + 1, TABLE_TOP, layerHigh, tilesets);
		}
		for(int i = -1; i <= 1; i++){
			int regx, regy;
			placeTile(m, regx = chosenx + SPACE + OFF + i, regy = choseny + YOFF + i, TABLE, layerLow, tilesets);
			placeTile(m, regx, regy + 1, TABLE_TOP, layerHigh, tilesets);
		}
		for(int i = -1; i <= 1; i++){
			int regx, regy;
			placeTile(m, regx = chosenx + OFF + i, regy = choseny + SPACE + YOFF + i, TABLE, layerLow, tilesets);
			placeTile(m, regx, regy + 1, TABLE_TOP, layerHigh, tilesets);
		}
		// The first and last diagonals move x and y in opposite directions; the middle two move
		// them together.
		for(int i = -1; i <= 1; i++){
			int regx, regy;
			placeTile(m, regx = chosenx + SPACE + OFF + i, regy = choseny + SPACE + YOFF + i * -1, TABLE, layerLow, tilesets);
			placeTile(m, regx, regy + 1, TABLE_TOP, layerHigh, tilesets);
		}
	}
	
	/**
	 * Sand square with no decorations, then GRASS strips grown both outward and inward through
	 * drawAuto at 0.21, so part of the grass edge becomes trees, plus grass corner blocks 1 to 2
	 * cells per side.
	 */
	private static void placeSandSurroundedByTrees(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, 
			TiledMapTileLayer layerHigh, final int SIZE, final int chosenx, final int choseny, Random r){
		final int SAND = 337;
		final int GRASS = 78;
		fillRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, SAND, false, r, true, 0.0f, 1.0f, true, false); //sand runs
		finesseRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, GRASS, GRASS, 4, r, 0.2f);
		fillCorners(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, GRASS, 2, 1, r);
	}
	
	/**
	 * Paints a SIZE-square feature at (chosenx, choseny) and places the given character near its
	 * centre. 146 and 112 get fixed features; other ids roll 0–9: 0–1 ruins, 2 sand ringed with
	 * grass, 3–7 a cliff or cave entrance, 8–9 a plain square. The character and any fire are
	 * added only on the first visit.
	 */
	private static void placeSmallNpcGroup(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, final LoadedMapData dat,
			final int characterId, final int placeTile, final int SIZE, final int chosenx, final int choseny, final String[] npctext, final Random r, final Random npcRandom){
		final int GRASS = 78;
		final int SAND = 337;
		boolean cliffPlaced = false;
		
		if(characterId == 146){
			//add a really old ruin
			placeTempleRuins(m, tilesets, layerLow, layerHigh, SIZE, chosenx, choseny, r);
		} else if(characterId == 112){ //orchard, placed after the ground
			// Ground under the orchard; placeOrchardNpc draws the fence and trees over it at the
			// end of this method.
			fillRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, placeTile, r);
			finesseRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, placeTile, placeTile, 4, r, 0.2f);
		} else {
			final int switchid = r.nextInt(10);
			switch(switchid){
			case 0:
			case 1:
				placeTempleRuins(m, tilesets, layerLow, layerHigh, SIZE, chosenx, choseny, r);
				break;
			case 2:
				placeSandSurroundedByTrees(m, tilesets, layerLow, layerHigh, SIZE, chosenx, choseny, r);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			{
				// Six draws in ten (4 to 9) give a small patch with a bomb-opened cliff; the rest
				// a clearing with a cave entrance.
				if(r.nextInt(10) > 3){
					fillRect(m, tilesets, layerLow, layerHigh, chosenx - 3, choseny - 1, 9, 7, placeTile, false, r, true, 0.8f, 1.0f, true, false);
					finesseRect(m, tilesets, layerLow, layerHigh, chosenx - 3, choseny - 1, 9, 7, placeTile, placeTile == GRASS ? 45 : 426, 20, r);
					int cliffwidth = r.nextInt(2) + 1;
					// Left edge -1 or -2, right edge 1, height 1 to 3, platform 1, no vine and a
					// bomb entrance at column chosenx + 2.
					placeCliff(m, chosenx + 2, choseny, layerLow, layerHigh, -cliffwidth, 1, r.nextInt(3) + 1, 1, false, true, false, false);
					++cavernsWithBombOpening;
				} else {
					// Sand clearings get a 426 border and grass clearings a grass border.
					int tile = r.nextBoolean() ? SAND : GRASS;
					int finessetile = tile == SAND ? 426 : GRASS;
					addClearing(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, tile, finessetile, r);
					// Example: level 2 gives enemy levels 11–46 and 19–23 floors, with boss 182
					// from determineBossId.
					int level = r.nextInt(4) + 1;
					int numFloors = 13 + level * 3 + r.nextInt(5);
					placeCavernEntrance(m, chosenx + SIZE / 2 - 3, choseny + SIZE / 2 - 3, layerLow, layerHigh, tilesets, r, 5 + level * 3, 40 + level * 3, 
							numFloors, 0, 1, determineBossId(numFloors));
				}
				
				// Set for both branches; it widens the character's negative offset below from 1
				// tile to 6–8 tiles.
				cliffPlaced = true;
			}
				break;
			default:
				fillRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, placeTile, r);
				finesseRect(m, tilesets, layerLow, layerHigh, chosenx, choseny, SIZE, SIZE, placeTile, placeTile, 4, r, 0.2f);
				break;
			}
			
		}
		if(characterId != 112){
			final int W = 32, H = 32;
			// Pixel position of the feature centre with 32-pixel tiles; the fire and character are
			// placed relative to it.
			final int torchx = (chosenx + SIZE / 2) * W, torchy = (choseny + SIZE / 2) * H;
			boolean blueFireNeeded = characterId == 111;
			
			// Read once here; the fire and character below are skipped on revisits, but
			// npcRandom's first draw below is still made.
			boolean visited = CurrentScene.hasPlayerVisitedCurrentMapYet();
			Campfire fire = null;
			// nextInt(6) is drawn on every call; a fire appears one time in six (never for 127)
			// and always for 111, which gets id 108.
			if((npcRandom.nextInt(6) < 1 && characterId != 127) || blueFireNeeded){
				if(!visited){
					//put a torch here on map load
					fire = (Campfire)CharacterDB.getCharacter((blueFireNeeded) ? 108 : ((npcRandom.nextBoolean() ? 40 : 109)));
					fire.reduceFuel(-60.0f * 60.0f * 1000.0f); //make sure fire stays on
					fire.setPositionNoCache(torchx, torchy);
					dat.addNPCDuringFirstLoad(fire);
					dat.addLightDuringFirstLoad(CharacterDB.getLight(fire.getLightId(), fire));
				}
			}
			if(!visited){
				int npcx, npcy;
				// Each axis independently goes one tile positive or, with equal odds, one tile
				// negative (6–8 tiles when cliffPlaced). Example: torchx 320, cliff placed,
				// nextInt 1 gives 320 - 32 × 7 = 96.
				placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, 
						(GameCharacterNPC)CharacterDB.getCharacter(characterId), 
						npcx = torchx + (npcRandom.nextBoolean() ? W : 
							(-W * (cliffPlaced ? (6 + npcRandom.nextInt(3)) : 1))),
						npcy = torchy + (npcRandom.nextBoolean() ? H : 
							(-H * (cliffPlaced ? (6 + npcRandom.nextInt(3)) : 1))),
						npctext);
				// Moves the fire to one tile left of the character, replacing the centre position
				// set above.
				if(fire != null){
					fire.setX(npcx - W);
					fire.setY(npcy);
				}
			}
		} else {
			placeOrchardNpc(m, tilesets, layerLow, layerHigh, dat, characterId, placeTile, chosenx, choseny, r, npcRandom);
		}
	}
	
	/**
	 * Fences a 7 × 7 square of 336 whose lower-left corner is (chosenx, choseny + 1), fills the 5
	 * × 5 inside with tree pairs, and on the first visit places the character one row below the
	 * fence's lower row at its middle column.
	 */
	private static void placeOrchardNpc(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, 
			TiledMapTileLayer layerHigh, final LoadedMapData dat, final int characterId, final int placeTile, final int chosenx, final int choseny, final Random r, final Random npcRandom){
		final int ORCHARD_WIDTH = 6;
		final int ORCHARD_HEIGHT = 6;
		
		int choseny2 = choseny + 1;
		
		final int ORCHARD_TILE = 336;
		
		// Both fence loops run 0 to 6 inclusive, so the corners are written twice.
		for(int i = 0; i <= ORCHARD_WIDTH; i++){
			placeTile(m, chosenx, choseny2 + i, ORCHARD_TILE, layerLow, tilesets);
			placeTile(m, chosenx + ORCHARD_WIDTH, choseny2 + i, ORCHARD_TILE, layerLow, tilesets);
		}
		
		for(int i = 0; i <= ORCHARD_WIDTH; i++){
			placeTile(m, chosenx + i, choseny2 + ORCHARD_HEIGHT, ORCHARD_TILE, layerLow, tilesets);
			placeTile(m, chosenx + i, choseny2, ORCHARD_TILE, layerLow, tilesets);
		}
		
		final int OAK = 20;
		final int YEW = 22;
		
		for(int i = 1; i < ORCHARD_WIDTH; i++){
			for(int j = 1; j < ORCHARD_HEIGHT; j++){
				// One cell in three gets the 20/21 pair and the rest 22/23; each top goes one row
				// up on the high layer, so the last tree row puts its tops on the fence row's high
				// cells.
				if(r.nextInt(3) == 0){
					placeTile(m, chosenx + i, choseny2 + j, OAK, layerLow, tilesets);
					placeTile(m, chosenx + i, choseny2 + j + 1, 21, layerHigh, tilesets);
				} else {
					placeTile(m, chosenx + i, choseny2 + j, YEW, layerLow, tilesets);
					placeTile(m, chosenx + i, choseny2 + j + 1, 23, layerHigh, tilesets);
				}
			}
		}
		
		boolean visited = CurrentScene.hasPlayerVisitedCurrentMapYet();
		
		if(!visited){
			GameCharacterNPC npc = (GameCharacterNPC)(CharacterDB.getCharacter(characterId));
			// Tile coordinates one column right of the fence middle on the fence row, passed
			// before the character's pixel position is set.
			npc.setFlaggedXY(chosenx + ORCHARD_WIDTH / 2 + 1, choseny2);
			
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, 
					npc, (chosenx + ORCHARD_WIDTH / 2) * 32, (choseny2 - 1) * 32, null);
		}
	}
	
	private static void ensureNoQuestNpcsInWater(final TiledMap m, final LoadedMapData dat){
		
	}
	
	/**
	 * Short form: creates a transferer, plain pillars, no ground style, no temple entrance id and
	 * no name.
	 */
	private static void placeCavernEntrance(TiledMap m, int i, int j, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, TiledMapTileSets tilesets, Random r,
			int minEnemyLevel, int maxEnemyLevel, int numFloors, int returnToMapId, int keyLevel, int bossId){
		placeCavernEntrance(m, i, j, layerLow, layerHigh, tilesets, r, minEnemyLevel, maxEnemyLevel, numFloors, returnToMapId, keyLevel, bossId, true, false, -1, -1, null);
	}
	
	/**
	 * Draws a five-wide pillar gate with its lower-left pillar at (i, j) and the doorway at (i +
	 * 2, j + 1), writing rows j - 1 to j + 3 on one or both layers. Gold pillars use 400/368,
	 * otherwise 112/80. On the first visit with createtransferer set, a Transferer carrying the
	 * cave settings is registered at the doorway's pixel position.
	 */
	private static void placeCavernEntrance(TiledMap m, int i, int j, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, TiledMapTileSets tilesets, Random r,
			int minEnemyLevel, int maxEnemyLevel, int numFloors, int returnToMapId, int keyLevel, int bossId, boolean createtransferer,
			boolean useGoldPillars, int groundstyle, int templeEntranceOnBottomFloorMapTransfId, String caveName){
		final int PILLAR_BOTTOM;
		final int PILLAR_TOP;
		if(useGoldPillars){
			PILLAR_BOTTOM = 400;
			PILLAR_TOP = 368;
		} else {
			PILLAR_BOTTOM = 112;
			PILLAR_TOP = 80;
		}
		final int CAVERN_ENTRANCE = 309;
		//clear the upper layer over the entrance, except the doorway itself
		for(int k = 0; k < 5; k++){
			for(int l = 1; l < 3; l++){
				if(k != 2 || l != 1){
					placeTile(m, k + i, l + j, 0, layerHigh, tilesets);
				}
			}
		}
		final MapLoader l = GlobalGameData.getGlobalRef().getMapLoader();
		final LoadedMapData dat = l.getMap(CurrentScene.getCurrentMapId());
		final int W = 32, H = 32;
		final int ENTRANCE_X = i + 2;
		final int ENTRANCE_Y = j + 1;
		// Also clears row j on the high layer; with the loop above, rows j to j + 2 lose any high
		// tiles painted earlier, except the doorway's own high cell, which is cleared further
		// down.
		for(int k = 0; k < 5; k++){
			placeTile(m, i + k, ENTRANCE_Y - 1, 0, layerHigh, tilesets);
		}
		// The transferer holds the unlock settings for the cave behind the door; groundstyle -1
		// leaves its ground tile as CharacterDB created it.
		if(!CurrentScene.hasPlayerVisitedCurrentMapYet() && createtransferer){
			final Transferer tf = (Transferer)CharacterDB.getCharacter(60, 1);
			tf.setUnlockMinEnemyLevel(minEnemyLevel);
			tf.setUnlockMaxEnemyLevel(maxEnemyLevel);
			tf.setUnlockNumFloors(numFloors);
			tf.setUnlockReturnMapId(returnToMapId);
			tf.setTempleEntranceMid(templeEntranceOnBottomFloorMapTransfId);
			if(groundstyle != -1){
				tf.setGroundTile(groundstyle);
			}
			// A boss id of 0 or below falls back to determineBossId, which gives 182.
			tf.setUnlockBossId(bossId <= 0 ? determineBossId(numFloors) : bossId);
			tf.setLockedKeyLevel(keyLevel);
			tf.setCaveName(caveName);
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, tf, ENTRANCE_X * W, ENTRANCE_Y * H, null);
		}
		// Frame tiles go down after the clears; where a cell is written on both layers, such as
		// (i, j + 1), it takes a pillar top on the high layer and a pillar bottom on the low one.
		placeTile(m, i, j, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i + 1, j, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i + 3, j, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i + 4, j, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i, j + 1, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i + 1, j + 1, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i + 3, j + 1, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i + 4, j + 1, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i, j + 1, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i + 1, j + 1, 205, layerLow, tilesets);
		// The doorway gets 309 when a transferer is requested and 241 otherwise.
		placeTile(m, ENTRANCE_X, ENTRANCE_Y, createtransferer ? CAVERN_ENTRANCE : 241, layerLow, tilesets);
		placeTile(m, ENTRANCE_X, ENTRANCE_Y - 1, 234, layerLow, tilesets);
		// Clears the doorway's high cell, which the first clearing loop skipped.
		placeTile(m, ENTRANCE_X, ENTRANCE_Y, 0, layerHigh, tilesets);
		placeTile(m, i + 3, j + 1, 207, layerLow, tilesets);
		placeTile(m, i + 4, j + 1, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i, j + 2, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i + 4, j + 2, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i, j + 2, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i + 1, j + 2, 205, layerLow, tilesets);
		placeTile(m, i + 2, j + 2, 206, layerLow, tilesets);
		placeTile(m, i + 3, j + 2, 207, layerLow, tilesets);
		placeTile(m, i + 1, j + 2, 173, layerHigh, tilesets);
		placeTile(m, i + 2, j + 2, 174, layerHigh, tilesets);
		placeTile(m, i + 3, j + 2, 175, layerHigh, tilesets);
		placeTile(m, i + 4, j + 2, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i, j + 3, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i + 1, j + 3, 109, layerHigh, tilesets);
		placeTile(m, i + 2, j + 3, 110, layerHigh, tilesets);
		placeTile(m, i + 3, j + 3, 111, layerHigh, tilesets);
		placeTile(m, i + 4, j + 3, PILLAR_TOP, layerHigh, tilesets);
		// Row j - 1 holds pillar bottoms at both ends and 234 between them on the low layer.
		placeTile(m, i, ENTRANCE_Y - 2, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i, ENTRANCE_Y - 1, PILLAR_TOP, layerHigh, tilesets);
		placeTile(m, i + 1, ENTRANCE_Y - 2, 234, layerLow, tilesets);
		placeTile(m, i + 2, ENTRANCE_Y - 2, 234, layerLow, tilesets);
		placeTile(m, i + 3, ENTRANCE_Y - 2, 234, layerLow, tilesets);
		placeTile(m, i + 4, ENTRANCE_Y - 2, PILLAR_BOTTOM, layerLow, tilesets);
		placeTile(m, i + 4, ENTRANCE_Y - 1, PILLAR_TOP, layerHigh, tilesets);
	}
	
	/**
	 * Short form with a vine at the centre column and no entrance of any kind.
	 */
	private static void placeCliff(final TiledMap m, final int cx, final int cy, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, 
			final int leftEdge, final int rightEdge, final int height, final int platformSize){
		placeCliff(m, cx, cy, layerLow, layerHigh, leftEdge, rightEdge, height, platformSize, true, false, false, false);
	}
	
	/**
	 * Draws a cliff whose base row is cy across columns cx + leftEdge to cx + rightEdge,
	 * high-layer body rows up to cy + height - 1, then an edge row, platformSize platform rows and
	 * a cap row. Example: leftEdge -2, rightEdge 1, height 3, platform 1 gives interior columns cx
	 * - 1 and cx, body rows cy + 1 and cy + 2, edge row cy + 3, platform cy + 4 and cap cy + 5.
	 */
	private static void placeCliff(final TiledMap m, final int cx, final int cy, final TiledMapTileLayer layerLow, final TiledMapTileLayer layerHigh,
			final int leftEdge, final int rightEdge, final int height,final int platformSize, final boolean addVine,
			final boolean bombEntrance, final boolean openEntrance, final boolean fullCaveEntrance){
		final TiledMapTileSets tilesets = m.getTileSets();
		// Interior base row first; the centre cell is then overwritten by the vine or entrance
		// tile, so this loop must come before that write.
		for(int i = leftEdge + 1; i < rightEdge; i++){
			placeTile(m, cx + i, cy, 270, layerLow, tilesets); //little border on bottom
		}
		
		if(addVine){
			placeTile(m, cx, cy, 273, layerLow, tilesets);
		} else {
			int bottomtile = 270;
			// 241 is the entrance tile unless a new cavern is created below, which switches it to
			// 309.
			if((bombEntrance || openEntrance)){
				bottomtile = 241;
				// Entrances are linked only on the first visit: to the next queued cliff-hole map
				// when GameSettings returns one, otherwise to a newly created 7-floor cavern whose
				// enemy levels follow the player.
				if(!CurrentScene.hasPlayerVisitedCurrentMapYet()){
					int mid = GameSettings.getNextCliffHoleMapId();
					if(mid != -1){
						TransfererSimple reg;
						placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, CurrentScene.getMapDat(), 
								reg = (TransfererSimple)(CharacterDB.getCharacter(155, 3)), cx * 32, cy * 32, null, false);
						// Target pixel (480, 32) in the linked map.
						reg.setTransfererData(mid, 15 * 32, 1 * 32);
						if(bombEntrance){
							reg.setOnlyAccessibleAfterBombed(true);
						}
					} else {
						int plevel = GlobalGameData.getGlobalRef().getPlayer().getUnitLevel();
						// Example: player level 10 gives max(6, 20) = 20, so levels 20–40; level
						// 70 gives min(66, 60) = 60, so levels 60–80.
						int minLevel = Math.min(Math.max(plevel - 4, 20), 60);
						int maxLevel = minLevel + 20;
						Transferer transf = CharacterDB.createNewCavernAndGetTransferer(GlobalGameData.getGlobalRef().getIDGenerator(), 0, cx * 
								32, cy * 32, 7, determineBossId(0), minLevel, maxLevel, -1, -1
								);
						transf.setTextureRegionX(transf.getTextureRegionX() + 5);
						placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, CurrentScene.getMapDat(), 
								transf, cx * 32, cy * 32, null, false);
						bottomtile = 309;
						if(bombEntrance){
							transf.setOnlyAccessibleAfterBombed(true);
						}
					}
				}
			} else {
				// Without an entrance, fullCaveEntrance alone draws 309 with no transferer
				// attached.
				if(fullCaveEntrance){
					bottomtile = 309;
				}
			}
			placeTile(m, cx, cy, bottomtile, layerLow, tilesets);
		}
		
		// Base-row edge caps 269 and 271, then row cy + 1 gets 238 inside and 237/239 at the
		// edges.
		placeTile(m, cx + leftEdge, cy, 269, layerLow, tilesets);
		placeTile(m, cx + rightEdge, cy, 271, layerLow, tilesets);
		for(int i = leftEdge + 1; i < rightEdge; i++){
			placeTile(m, cx + i, cy + 1, 238, layerLow, tilesets);
		}
		placeTile(m, cx + leftEdge, cy + 1, 237, layerLow, tilesets);
		placeTile(m, cx + rightEdge, cy + 1, 239, layerLow, tilesets);
		
		// The centre's high cell takes 172 and the five cells around it on rows cy and cy - 1 take
		// 76.
		placeTile(m, cx, cy, 172, layerHigh, tilesets);
		placeTile(m, cx - 1, cy, 76, layerHigh, tilesets);
		placeTile(m, cx + 1, cy, 76, layerHigh, tilesets);
		placeTile(m, cx, cy - 1, 76, layerHigh, tilesets);
		placeTile(m, cx - 1, cy - 1, 76, layerHigh, tilesets);
		placeTile(m, cx + 1, cy - 1, 76, layerHigh, tilesets);
		
		// Body rows start at cy + 1 on the high layer; rows up to cy + platformSize are also
		// copied to the low layer, and the centre column shows 240 only when a vine is drawn.
		for(int i = 1; i < height; i++){
			for(int j = leftEdge + 1; j < rightEdge; j++){
				placeTile(m, cx + j, cy + i, 238, layerHigh, tilesets);
				if(i < platformSize + 1){
					placeTile(m, cx + j, cy + i, 238, layerLow, tilesets);
				}
			}
			if(addVine){
				placeTile(m, cx, cy + i, 240, layerHigh, tilesets);
			} else {
				placeTile(m, cx, cy + i, 238, layerHigh, tilesets);
			}
			placeTile(m, cx + leftEdge, cy + i, 237, layerHigh, tilesets);
			placeTile(m, cx + rightEdge, cy + i, 239, layerHigh, tilesets);
			
			if(i < platformSize + 1){
				placeTile(m, cx, cy + i, 238, layerLow, tilesets);
				placeTile(m, cx + leftEdge, cy + i, 237, layerLow, tilesets);
				placeTile(m, cx + rightEdge, cy + i, 239, layerLow, tilesets);
			}
		}
		// Edge row 174 at cy + height, platform rows of 142, and a cap row of 110 at cy + height +
		// 1 + platformSize, with the side columns using the matching end tiles.
		for(int i = leftEdge + 1; i < rightEdge; i++){
			placeTile(m, cx + i, cy + height, 174, layerHigh, tilesets);
			for(int j = 0; j < platformSize; j++){
				placeTile(m, cx + i, cy + height + 1 + j, 142, layerHigh, tilesets);
			}
			placeTile(m, cx + i, cy + height + 1 + platformSize, 110, layerHigh, tilesets);
		}
		placeTile(m, cx + leftEdge, cy + height, 173, layerHigh, tilesets);
		placeTile(m, cx + rightEdge, cy + height, 175, layerHigh, tilesets);
		for(int j = 0; j < platformSize; j++){
			placeTile(m, cx + leftEdge, cy + height + 1 + j, 141, layerHigh, tilesets);
			placeTile(m, cx + rightEdge, cy + height + 1 + j, 143, layerHigh, tilesets);
		}
		placeTile(m, cx + leftEdge, cy + height + 1 + platformSize, 109, layerHigh, tilesets);
		placeTile(m, cx + rightEdge, cy + height + 1 + platformSize, 111, layerHigh, tilesets);	
	}
	
	/**
	 * Places one resource patch in the square ring between an outer box (bminx..bmx, bminy..bmy)
	 * and an inner box (sminx..smx, sminy..smy). With both coordinates equal to XY_NOT_CHOSEN it
	 * picks a centre in a side band; otherwise it uses the given point. The radii are capped by
	 * the outer box, pinched so the patch stays off the inner box, and the final centre and radii
	 * go to the two optional buffers.
	 */
	private static void generateResource(TiledMap m, final int desiredRadiusX, final int desiredRadiusY, Random r,
			final int tileNormal, final int tileSpecial, final float chanceNormal, final float chanceSpecial, 
			final int bmx, final int bmy, final int bminx, final int bminy, final int smx, final int smy,
			final int sminx, final int sminy, int preChosenX, int preChosenY, final int[] resourcexyBuf, final int[] sizexyBuf,
			final boolean overwriteSolids){
		int xInZone, yInZone;
		if(preChosenX == XY_NOT_CHOSEN && preChosenY == XY_NOT_CHOSEN){
			if(r.nextInt(2) < 1){ //placed outside of inner box
				// Example with centre 50, outer radius 22 and inner 5: bmx 72, smx 55, bminx 28,
				// so x = nextInt(17) + 28 or + 55, giving 28..44 or 55..71, with y anywhere in
				// 28..71.
				int choice = r.nextFloat() < 0.5f ? bminx : smx;
				xInZone = r.nextInt(bmx - (smx)) + choice;
				yInZone = bminy + r.nextInt(bmy - bminy);
			} else {
				int choice = r.nextFloat() < 0.5f ? bminy : smy;
				yInZone = r.nextInt(bmy - smy) + choice;
				xInZone = bminx + r.nextInt(bmx - bminx);
			}
		} else { //chose x and y already
			// Pre-chosen points are used as they are, even outside the ring.
			xInZone = preChosenX;
			yInZone = preChosenY;
		}
		int chosenMiningSizeX = desiredRadiusX; //we will determine how large our circle will be 
		int chosenMiningSizeY = desiredRadiusY;
		
		// The distance to the nearer outer edge caps each radius; a point outside the outer box
		// gives a negative radius, and fillResourceArea then draws nothing.
		chosenMiningSizeX = Math.min(chosenMiningSizeX, Math.min(xInZone - bminx, bmx - xInZone));
		chosenMiningSizeY = Math.min(chosenMiningSizeY, Math.min(yInZone - bminy, bmy - yInZone));
		int newxUp = xInZone + chosenMiningSizeX;
		int newxDown = xInZone - chosenMiningSizeX;
		int newyUp = yInZone + chosenMiningSizeY;
		int newyDown = yInZone - chosenMiningSizeY;
		// Y is pinched first using the patch's x extent, then X using the new y extent.
		chosenMiningSizeY = evalPinchY(newxUp, newxDown, yInZone, chosenMiningSizeY, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy);
		newyUp = yInZone + chosenMiningSizeY;
		newyDown = yInZone - chosenMiningSizeY;
		chosenMiningSizeX = evalPinchX(newyUp, newyDown, xInZone, chosenMiningSizeX, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy);
		
		//ensure resource is valid
		if(chosenMiningSizeX < MinResourceAreaSize || chosenMiningSizeY < MinResourceAreaSize){
			chosenMiningSizeX = desiredRadiusX;
			chosenMiningSizeY = desiredRadiusY;
			chosenMiningSizeX = Math.min(chosenMiningSizeX, Math.min(xInZone - bminx, bmx - xInZone));
			chosenMiningSizeY = Math.min(chosenMiningSizeY, Math.min(yInZone - bminy, bmy - yInZone));
			newxUp = xInZone + chosenMiningSizeX;
			newxDown = xInZone - chosenMiningSizeX;
			newyUp = yInZone + chosenMiningSizeY;
			newyDown = yInZone - chosenMiningSizeY;
			chosenMiningSizeX = evalPinchX(newyUp, newyDown, xInZone, chosenMiningSizeX, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy);
			newxUp = xInZone + chosenMiningSizeX;
			newxDown = xInZone - chosenMiningSizeX;
			chosenMiningSizeY = evalPinchY(newxUp, newxDown, yInZone, chosenMiningSizeY, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy);
		}
		
		// The centre is written even when the patch turns out too small to draw.
		if(resourcexyBuf != null){
			resourcexyBuf[0] = xInZone;
			resourcexyBuf[1] = yInZone;
		}
		
		fillResourceArea(m, xInZone, yInZone, chosenMiningSizeX, chosenMiningSizeY, 
				tileNormal, tileSpecial, chanceNormal, chanceSpecial, tileSpecial != 0, overwriteSolids);
		
		if(sizexyBuf != null){
			sizexyBuf[0] = chosenMiningSizeX;
			sizexyBuf[1] = chosenMiningSizeY;
		}
	}
	
	/**
	 * If either x edge of the patch lies strictly inside the inner box's x range, a centre at or
	 * below sminy, or at or above smy, has its y radius cut to its distance from that box; a
	 * centre inside the inner y range keeps its radius.
	 */
	private static int evalPinchY(final int newUp, final int newDown, final int coord, int chosenMiningSize, final int bmx, final int bmy, final int bminx, final int bminy, final int smx, final int smy, final int sminx, final int sminy){
		if((newUp < smx && newUp > sminx) //is between inner box
				|| (newDown < smx && newDown > sminx)){
			if(coord <= sminy){
				chosenMiningSize = Math.min(sminy - coord, chosenMiningSize); //keep safe distance away from inner box
			} else if(coord >= smy){
				chosenMiningSize = Math.min(coord - smy, chosenMiningSize); //keep safe distance away from inner box
			}
		}
		return chosenMiningSize;
	}
	
	/**
	 * Mirror of evalPinchY with the axes swapped: y edges inside the inner y range limit the x
	 * radius of a centre left or right of the inner box.
	 */
	private static int evalPinchX(final int newUp, final int newDown, final int coord, int chosenMiningSize, final int bmx, final int bmy, final int bminx, final int bminy, final int smx, final int smy, final int sminx, final int sminy){
		if((newUp < smy && newUp > sminy) //is between inner box
				|| (newDown < smy && newDown > sminy)){
			if(coord <= sminx){
				chosenMiningSize = Math.min(sminx - coord, chosenMiningSize); //keep safe distance away from inner box
			} else if(coord >= smx){
				chosenMiningSize = Math.min(coord - smx, chosenMiningSize); //keep safe distance away from inner box
			}
		}
		return chosenMiningSize;
	}
	
	/**
	 * Skips patches with either radius under 2. With a special tile, fills the tileNormal square
	 * leaving only its centre cell, then writes the special tile over the central 3 × 3; otherwise
	 * fills the whole square with tileNormal.
	 */
	private static void fillResourceArea(TiledMap m, final int cx, final int cy, final int radiusX, final int radiusY, 
			final int tileNormal, final int tileSpecial, final float chanceNormal, final float chanceSpecial, final boolean centerAroundSpecial, final boolean overwriteSolids){
		final int min = 2;
		if(radiusX < min || radiusY < min){ //too small to fill
			return;
		}
		if(centerAroundSpecial){
			fillBox(m, cx, cy, radiusX, radiusY, 1, tileNormal, false, chanceNormal, overwriteSolids);
			fillBox(m, cx, cy, 1, 1, 0, tileSpecial, false, chanceSpecial, overwriteSolids);
		} else {
			fillBox(m, cx, cy, radiusX, radiusY, 0, tileNormal, false, chanceNormal, overwriteSolids);
		}
	}
	
	/**
	 * Writes tile over the square cx ± radiusMinX by cy ± radiusMinY, skipping cells where both
	 * offsets are under innerBoxSideLength, so 0 gives a solid square and k a ring around a (2k -
	 * 1)-wide hole. Each writable cell is set with chance chanceToPlace, drawn from
	 * GameSettings.getRand() rather than a passed Random.
	 */
	private static void fillBox(TiledMap m, final int cx, final int cy, final int radiusMinX, final int radiusMinY, final int innerBoxSideLength, final int tile,
			boolean addRandomTerrain, final float chanceToPlace, final boolean overwriteSolids){
		final TiledMapTileLayer layerLow = ((TiledMapTileLayer) m.getLayers().get(0));
		final TiledMapTileLayer layerHigh = ((TiledMapTileLayer) m.getLayers().get(1));
		TiledMapTileSets tilesets = m.getTileSets();
		Random r = GameSettings.getRand();
		for(int i = -radiusMinX; i < radiusMinX + 1; i++){
			final int x = i + cx;
			for(int j = -radiusMinY; j < radiusMinY + 1; j++){
				if(Math.abs(j) < innerBoxSideLength && Math.abs(i) < innerBoxSideLength){
					continue;
				}
				final int y = j + cy;
				
				TiledMapTileLayer.Cell cell = layerLow.getCell(x, y);
				// Every non-null low cell is expected to hold a tile, since getTile() is
				// dereferenced before the property lookup.
				final boolean tileBlocked = cell != null && cell.getTile().getProperties().containsKey("blocked");
				
				// Cells whose tile has a blocked property are kept unless overwriteSolids is set.
				if((overwriteSolids || !tileBlocked)){
					if(r.nextFloat() < chanceToPlace){
						layerLow.setCell(x, y, cell = new TiledMapTileLayer.Cell());
						cell.setTile(tilesets.getTile(tile));
						// After placing, the high cell one row up is cleared, except in the cases
						// below.
						switch(tile){
						case 0:
							placeTile(m, x, y + 1, 0, layerHigh, tilesets);
							break;
						case 236: //ore column
							// For 236 with addRandomTerrain, 3 rolls in 100 place a rock, which
							// writes 0 on both layers instead of leaving the 236.
							if(addRandomTerrain && r.nextInt(100) < 3){
								placeRock(m, x, y, layerLow, layerHigh, tilesets);
							} else {
								layerHigh.setCell(x, y + 1, cell = new TiledMapTileLayer.Cell());
								cell.setTile(tilesets.getTile(0));
							}
							break;
						default:
							// The row whose offset equals innerBoxSideLength keeps its high cell
							// above.
							if(j != innerBoxSideLength){
								layerHigh.setCell(x, y + 1, cell = new TiledMapTileLayer.Cell());
								cell.setTile(tilesets.getTile(0));
							}
							break;
						}
					}
				}
			}
		}
	}
	
	private static void placeRock(final TiledMap m, final int i, final int j, final TiledMapTileLayer layerLow, final TiledMapTileLayer layerHigh, final TiledMapTileSets tilesets){
		placeTile(m, i, j, 0, layerLow, tilesets);
		placeTile(m, i, j + 1, 0, layerHigh, tilesets);
	}
	
	/**
	 * Bottom on the low layer at (i, j) and top on the high layer at (i, j + 1); smoothTilesMap
	 * later checks that each half still has its partner.
	 */
	private static void placeTree(final TiledMap m, final int i, final int j, final TiledMapTileLayer layerLow, final TiledMapTileLayer layerHigh, final TiledMapTileSets tilesets,
			final int TILE_BOTTOM, final int TILE_TOP){
		placeTile(m, i, j, TILE_BOTTOM, layerLow, tilesets);
		placeTile(m, i, j + 1, TILE_TOP, layerHigh, tilesets);
	}
	
	/**
	 * XY_NOT_CHOSEN tells generateResource to choose its own centre; it only has to differ from
	 * any real coordinate passed in.
	 */
	private static final int NO_CAVERN_ENTRANCE = -4507825, NO_CAVERN_FALL_ENTRANCE = -520723841, XY_NOT_CHOSEN = -823492984;
	/**
	 * Smallest radius generateResource accepts before retrying the pinch order, and that
	 * oldRandomizeIsland requires before adding side patches.
	 */
	private static final int MinResourceAreaSize = 2;
	
	/**
	 * Writes the tile into the cell at (i, j), creating the cell if empty; it does not touch the
	 * high layer itself.
	 */
	private static void placeSmallResourceSpot(final TiledMap m, final int i, final int j, final int tile, final TiledMapTileLayer layer, final TiledMapTileSets tilesets){
		TiledMapTileLayer.Cell cell;
		if((cell = layer.getCell(i, j)) == null){
			cell = new TiledMapTileLayer.Cell();
		}
		layer.setCell(i, j, cell);
		cell.setTile(tilesets.getTile(tile));
	}
	
	/**
	 * Reuses the existing cell, keeping its other Cell settings, or makes a new one; setCell runs
	 * in both cases so a new cell is stored in the layer.
	 */
	private static void placeTile(final TiledMap m, final int i, final int j, final int tile, final TiledMapTileLayer layer, final TiledMapTileSets tilesets){
		TiledMapTileLayer.Cell cell;
		if((cell = layer.getCell(i, j)) == null){
			cell = new TiledMapTileLayer.Cell();
		}
		layer.setCell(i, j, cell);
		cell.setTile(tilesets.getTile(tile));
	}
	
	private static void addForestClearing(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh,
			int x, int y, int w, int h, Random r, Random npcPlacementRandom, final int npcGroupId){
		addForestClearing(m, tilesets, layerLow, layerHigh, x, y, w, h, r, false, npcPlacementRandom, npcGroupId);
	}
	
	/**
	 * Grass clearing with a grass border; its NPC group is added only when the current map has not
	 * been visited.
	 */
	private static void addForestClearing(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh,
			int x, int y, int w, int h, Random r, boolean isStartArea, Random npcPlacementRandom, final int npcGroupId){
		int grass = 78;
		addClearing(m, tilesets, layerLow, layerHigh, x, y, w, h, grass, grass, r);
		boolean hasBeenVisited = CurrentScene.hasPlayerVisitedCurrentMapYet();
		if(!hasBeenVisited){
			addNpcsToClearing(m, tilesets, layerLow, layerHigh, npcPlacementRandom, x, y, w, h, isStartArea, npcGroupId);
		}
	}
	
	private static void placeNpcOnFirstLoadHelper(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh,
			final LoadedMapData dat, final GameCharacterBasic reg, final int placex, final int placey, final String[] text){
		placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex, placey, text, true);
	}
	
	/**
	 * Sets the pixel position, registers the character with the map's first-load list, and for
	 * NPCs with text puts that text on page 0 of their interact text.
	 */
	private static void placeNpcOnFirstLoadHelper(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh,
			final LoadedMapData dat, final GameCharacterBasic reg, final int placex, final int placey, final String[] text, final boolean placeGrassBelow){
		reg.setXNoCache(placex);
		reg.setYNoCache(placey);
		// Battlers get 0 for all four velocity values.
		if(reg instanceof GameWorldBattler) ((GameWorldBattler)(reg)).setMaxRelaxedAndActiveVelocity(0, 0, 0, 0);
		if(text != null && reg instanceof GameCharacterNPC){
			GameCharacterNPC.InteractText it = ((GameCharacterNPC)(reg)).getInteractText(true);
			it.setTextByArray(0, text);
		}
		if(placeGrassBelow){
			int tilex = placex / 32, i = placey / 32;
		}
		dat.addNPCDuringFirstLoad(reg);
	}
	
	/**
	 * Places either the start-area camp or one numbered group at the clearing centre, with placey
	 * 64 pixels past the centre in y. r here is the NPC Random from randomizeIsland, so every
	 * random offset below draws from that stream.
	 */
	private static void addNpcsToClearing(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, 
			Random r, int x, int y, int w, int h, boolean isStartArea, final int npcGroupId){
		final int W = 32, H = 32;
		final int placex = (x + w / 2) * W, placey = (y + h / 2) * H + 64;
		// Start-area branch: camp fire, helpers, four 56/57 characters and, outside hard mode, two
		// guards and two chests.
		if(isStartArea){
			final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			// Hard mode drops the two named guards and the two chests; the other characters are
			// placed either way.
			final boolean HARD_MODE = p.ishardmodeon();
			
			int tilex = placex / W, i = placey / H;
			final MapLoader l = GlobalGameData.getGlobalRef().getMapLoader();
			
			final LoadedMapData dat = l.getMap(CurrentScene.getCurrentMapId());
			
			// The centre tile and the one below become grass with the high cells above them
			// cleared, so the fire, one tile lower in y, stands on grass.
			placeTile(m, tilex, i, 78, layerLow, tilesets);
			placeTile(m, tilex, i + 1, 0, layerHigh, tilesets);
			
			// Campfire 40 with fuel added through a negative reduceFuel value.
			final Campfire fire = (Campfire)CharacterDB.getCharacter(40);
			fire.reduceFuel(-60.0f * 60.0f); //make sure fire stays on
			
			placeTile(m, tilex, i - 1, 78, layerLow, tilesets);
			placeTile(m, tilex, i, 0, layerHigh, tilesets);
			
			fire.setXNoCache(placex);
			fire.setYNoCache(placey - H);
			
			dat.addNPCDuringFirstLoad(fire);
			dat.addLightDuringFirstLoad(CharacterDB.getLight(fire.getLightId(), fire));
			
			if(!HARD_MODE){
			final String[] text = {
					":\n We will stand guard here through the night...",
					":\n With such withered supplies we will not last\n much longer than that though.",
					""
				};
				// Both guards are character 53 with their own display name and dialogue, placed
				// two tiles either side of the centre.
				GameWorldBattler reg = (GameWorldBattler)(CharacterDB.getCharacter(53));
				reg.setDisplayName("ELVEN GUARD ILYEN");
				placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex - W * 2, placey, text);
				System.out.println("elf guard id: " + reg.getId());
				
				
				final String[] text2 = {
						":\n Thieves attacked us in the night...",
						":\n Most our supplies have been taken...",
						":\n Be wary of desert bandits on the shoreline.\n Seek refuge here when night comes.",
						""
					};
				
				reg = (GameWorldBattler)(CharacterDB.getCharacter(53));
				reg.setDisplayName("ELVEN GUARD MARAEV");
				placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex + W * 2, placey, text2);
			}
			
			GameCharacterNPC reg = ((GameCharacterNPC)CharacterDB.getCharacter(58));
			
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex, placey + H * 2, null);
			
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(165));
			
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex + W * 12, placey + H * 3, null);
			
			// Character 170 sits 6 pixels right of the column where 165 stands, one tile lower in
			// y.
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, CharacterDB.getCharacter(170), placex + W * 12 + 6, placey + H * 2, null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(164));
			reg.setDirection(2);
			
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex - W * 2, placey - H * 3, null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(187));
			reg.setDirection(1);
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex + W * 3, placey - H * 4, null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(196));
			reg.setDirection(3);
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex, placey - H * 6, null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(56));
			// Four 56/57 characters at random offsets of 5–7 tiles in x and 3–6 tiles in y, one in
			// each quadrant around the centre.
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex - W * (r.nextInt(3) + 5), placey - H * (r.nextInt(3) + 4), null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(57));
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex + W * (r.nextInt(3) + 5), placey + H * (r.nextInt(3) + 4), null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(r.nextBoolean() ? 57 : 56));
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex - W * (r.nextInt(3) + 5), placey + H * (r.nextInt(3) + 3), null);
			
			reg = ((GameCharacterNPC)CharacterDB.getCharacter(r.nextBoolean() ? 57 : 56));
			placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex + W * (r.nextInt(3) + 5), placey - H * (r.nextInt(3) + 3), null);
			
			
			// Two chests with fixed items and key level 0, at random offsets on opposite sides.
			if(!HARD_MODE){
				reg = ((GameCharacterNPC)CharacterDB.getCharacter(44));
				TreasureChest tc = (TreasureChest)reg;
				tc.addPreDeterminedItem(416);
				tc.addPreDeterminedItem(414);
				tc.setRequiredKeyLevel(0);
				placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex + W * (r.nextInt(5) + 6), placey - H * (r.nextInt(3) + 2), null);
				
				reg = ((GameCharacterNPC)CharacterDB.getCharacter(44));
				tc = (TreasureChest)reg;
				tc.addPreDeterminedItem(434);
				tc.addPreDeterminedItem(667);
				tc.addPreDeterminedItem(672);
				tc.setRequiredKeyLevel(0);
				placeNpcOnFirstLoadHelper(m, tilesets, layerLow, layerHigh, dat, reg, placex - W * (r.nextInt(9) + 6), placey + H * (r.nextInt(3) + 2), null);
			}
			
		} else {
		
		
		final MapLoader l = GlobalGameData.getGlobalRef().getMapLoader();
		final LoadedMapData dat = l.getMap(CurrentScene.getCurrentMapId());
		// Group level unless the case below sets its own.
		int level = 20;
		
		int chid;
		// Group ids map to character ids; group 2 also places two more characters and two torches,
		// and group 3 hands placement to CharacterDB and returns before the shared character and
		// campfire below.
		switch(npcGroupId){
		case 0:
			chid = 19;
			break;
		case 1:
			chid = 78;
			break;
		case 2:
		{
			chid = 99;
			GameCharacterNPC npc = (GameCharacterNPC)(CharacterDB.getCharacter(100, 30));
			npc.setPositionNoCache(placex + W * 2, placey - H);
			dat.addNPCDuringFirstLoad(npc);
			// Each extra character's tile is set to grass on the low layer.
			placeTile(m, (placex + W * 2) / W, (placey - H) / H, 78, layerLow, tilesets);
			npc.setGhost(false);
			npc.setDefaultIsGhost(false);
			
			npc = (GameCharacterNPC)(CharacterDB.getCharacter(98, 30));
			npc.setPositionNoCache(placex - W * 2, placey - H);
			dat.addNPCDuringFirstLoad(npc);
			placeTile(m, (placex - W * 2) / W, (placey - H) / H, 78, layerLow, tilesets);
			npc.setGhost(false);
			npc.setDefaultIsGhost(false);
			
			placeTorchOnFirstLoad(m, 
				placex + W * 5,
				placey + H * 5, 
				layerLow, tilesets, dat
			);
			
			placeTorchOnFirstLoad(m, 
				placex - W * 5,
				placey - H * 5, 
				layerLow, tilesets, dat
			);
			
			break;
		}
		case 3: //mushroom king
		{
			// Tile coordinates, not pixels, are passed here.
			CharacterDB.placeMushroomKing(placex / W, placey / H, dat, true);
			return;
		}
		case 4:
			chid = 15;
			level = 50;
			break;
		case 5:
		case 6:
			chid = 130;
			level = 50;
			break;
		case 7:
			chid = 147;
			level = 50;
			break;
		case 8:
			chid = 148;
			level = 30;
			break;
		default:
			chid = 78;
			break;
		}
		
		// Shared tail for every group except 3: the main character at the centre, a fire one tile
		// lower in y with its light, and grass under the fire.
		final GameCharacterNPC npc = (GameCharacterNPC)(CharacterDB.getCharacter(chid, level));
		npc.setPositionNoCache(placex, placey);
		dat.addNPCDuringFirstLoad(npc);
		
		final Campfire fire = (Campfire)CharacterDB.getCharacter(40);
		fire.reduceFuel(-60.0f * 60.0f * 4.0f); //make sure fire stays on
		fire.setPositionNoCache(placex, placey - H);
		dat.addNPCDuringFirstLoad(fire);
		
		dat.addLightDuringFirstLoad(CharacterDB.getLight(fire.getLightId(), fire));
		
		placeTile(m, (placex + 0) / W, (placey - H) / H, 78, layerLow, tilesets);
		
		}
	}
	
	/**
	 * Fire 109 one tile lower in y than the given point, registered with its light, with grass
	 * written on its tile.
	 */
	private static void placeTorchOnFirstLoad(final TiledMap m, final int placex, final int placey, final TiledMapTileLayer layerLow, final TiledMapTileSets tilesets, final LoadedMapData dat){
		final int W = 32, H = 32;
		final Campfire fire = (Campfire)CharacterDB.getCharacter(109);
		fire.reduceFuel(-60.0f * 60.0f * 4.0f); //make sure fire stays on
		fire.setPositionNoCache(placex, placey - H);
		dat.addNPCDuringFirstLoad(fire);
		dat.addLightDuringFirstLoad(CharacterDB.getLight(fire.getLightId(), fire));
		placeTile(m, (placex + 0) / W, (placey - H) / H, 78, layerLow, tilesets);
	}
	
	/**
	 * Fills w × h with innerTile at auto chance 0.01, rare rolls allowed and no edge boost, adds
	 * corner blocks of borderTile sized from w/5 and h/5, then border strips at smoothness 0.6.
	 * w/5 must be at least 1 for fillCorners, so w must be at least 5.
	 */
	private static void addClearing(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, 
			int x, int y, int w, int h, int innerTile, int borderTile, Random r){
		fillRect(m, tilesets, layerLow, layerHigh, x, y, w, h, innerTile, false, r, true, 0.01f, 1.0f, true, false);
		fillCorners(m, tilesets, layerLow, layerHigh, x, y, w, h, borderTile, w / 5, h / 5, r);
		finesseRect(m, tilesets, layerLow, layerHigh, x, y, w, h, borderTile, borderTile, 4, r, 0.6f);
	}
	
	/**
	 * One pass over [x, x + w) × [y, y + h), column by column. A tree bottom without its matching
	 * top one row up on the high layer reverts to GRASS; water (49 or 57) picks a shore variant
	 * from its right, left, up (j + 1) and down neighbours; sand-family tiles pick an edge variant
	 * when next to grass, trees or cliff bottoms. Then a high-layer tree top is removed when the
	 * low tile below is another id.
	 */
	private static void smoothTilesMap(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layer, TiledMapTileLayer layerHigh, 
			int x, int y, int w, int h, Random r){
		w = x + w;
		h = y + h;
		final int GRASS = 78;
		final int SAND = 337;
		final int TREE_BOTTOM = 45;
		final int TREE_BOTTOM_OAK = 47;
		final int TREE_BOTTOM_MAPLE = 20;
		final int TREE_BOTTOM_YEW = 22;
		final int OCEAN = 57;
		final int DEEP_WATER = 49;
		final int GRANITE = 428;
		final boolean whatever = false;
		boolean tileRok = whatever, tileLok = whatever, tileUok = whatever, tileDok = whatever;
		for(int i = x; i < w; i++){
			for(int j = y; j < h; j++){
				final TiledMapTileLayer.Cell cell;
				TiledMapTile tile;
				// Neighbours are read from the layer while it is being rewritten, so the left (i -
				// 1) and down (j - 1) neighbours are already processed: a sand cell turned into
				// 338 no longer counts as sand for the water cell beside it.
				if((cell = layer.getCell(i, j)) == null || (tile = cell.getTile()) == null) continue;
				final TiledMapTileLayer.Cell cellR = layer.getCell(i + 1, j);
				final TiledMapTileLayer.Cell cellL = layer.getCell(i - 1, j);
				final TiledMapTileLayer.Cell cellU = layer.getCell(i, j + 1);
				final TiledMapTileLayer.Cell cellD = layer.getCell(i, j - 1);
				
				final TiledMapTile tileR, tileD, tileU, tileL;
				tileR = (cellR == null ? null : cellR.getTile());
				tileD = (cellD == null ? null : cellD.getTile());
				tileU = (cellU == null ? null : cellU.getTile());
				tileL = (cellL == null ? null : cellL.getTile());
				int reg = 0; //will be reused
				
				// Pairs checked: bottom 20 with top 21, 22 with 23, 45 with 13 and 47 with 15.
				switch(tile.getId()){
				case TREE_BOTTOM_MAPLE:
				{
					final TiledMapTileLayer.Cell cellOver = layerHigh.getCell(i, j + 1);
					if(cellOver == null || (tile = cellOver.getTile()) == null || tile.getId() != 21){
						placeTile(m, i, j, GRASS, layer, tilesets); //tree bottom without its top
					}
					break;
				}
				case TREE_BOTTOM_YEW:
				{
					final TiledMapTileLayer.Cell cellOver = layerHigh.getCell(i, j + 1);
					if(cellOver == null || (tile = cellOver.getTile()) == null || tile.getId() != 23){
						placeTile(m, i, j, GRASS, layer, tilesets); //tree bottom without its top
					}
					break;
				}
				case TREE_BOTTOM:
				{
					final TiledMapTileLayer.Cell cellOver = layerHigh.getCell(i, j + 1);
					if(cellOver == null || (tile = cellOver.getTile()) == null || tile.getId() != 13){
						placeTile(m, i, j, GRASS, layer, tilesets); //tree bottom without its top
					}
					break;
				}
				case TREE_BOTTOM_OAK:
				{
					final TiledMapTileLayer.Cell cellOver = layerHigh.getCell(i, j + 1);
					if(cellOver == null || (tile = cellOver.getTile()) == null || tile.getId() != 15){
						placeTile(m, i, j, GRASS, layer, tilesets); //tree bottom without its top
					}
					break;
				}
				// Two-side matches are tested before single sides, in the order right+down,
				// up+right, left+up, down+left; opposite sides alone resolve to the first single
				// side in the order right, left, up, down.
				case DEEP_WATER:
				case OCEAN:
					
					reg = tileR == null ? 0 : tileR.getId();
					tileRok = (tileR != null && ((reg == SAND) || (reg == GRANITE) || (reg == 426) || (reg == 427)));
					reg = tileL == null ? 0 : tileL.getId();
					tileLok = (tileL != null && ((reg == SAND) || (reg == GRANITE) || (reg == 426) || (reg == 427)));
					reg = tileU == null ? 0 : tileU.getId();
					tileUok = (tileU != null && ((reg == SAND) || (reg == GRANITE) || (reg == 426) || (reg == 427)));
					reg = tileD == null ? 0 : tileD.getId();
					tileDok = (tileD != null && ((reg == SAND) || (reg == GRANITE) || (reg == 426) || (reg == 427)));
					
					
					if(tileRok && tileDok){
						placeTile(m, i, j, 120, layer, tilesets);
					} else if(tileUok && tileRok){
						placeTile(m, i, j, 118, layer, tilesets);
					} else if(tileLok && tileUok){
						placeTile(m, i, j, 117, layer, tilesets);
					} else if(tileDok && tileLok){
						placeTile(m, i, j, 119, layer, tilesets);
					} else if(tileRok){
						placeTile(m, i, j, 113, layer, tilesets);
					} else if(tileLok){
						placeTile(m, i, j, 115, layer, tilesets);
					} else if(tileUok){
						placeTile(m, i, j, 114, layer, tilesets);
					} else if(tileDok){
						placeTile(m, i, j, 116, layer, tilesets);
					}
					
					// Grass and tree neighbours are tested second and override any sand result, so
					// a water cell touching both ends with an id from 81 to 88.
					reg = tileR == null ? 0 : tileR.getId();
					tileRok = (tileR != null && ((reg == GRASS) || ResourceData.isTreeTile(reg)));
					reg = tileL == null ? 0 : tileL.getId();
					tileLok = (tileL != null && ((reg == GRASS) || ResourceData.isTreeTile(reg)));
					reg = tileU == null ? 0 : tileU.getId();
					tileUok = (tileU != null && ((reg == GRASS) || ResourceData.isTreeTile(reg)));
					reg = tileD == null ? 0 : tileD.getId();
					tileDok = (tileD != null && ((reg == GRASS) || ResourceData.isTreeTile(reg)));
					
					if(tileRok && tileDok){
						placeTile(m, i, j, 88, layer, tilesets);
					} else if(tileUok && tileRok){
						placeTile(m, i, j, 86, layer, tilesets);
					} else if(tileLok && tileUok){
						placeTile(m, i, j, 85, layer, tilesets);
					} else if(tileDok && tileLok){
						placeTile(m, i, j, 87, layer, tilesets);
					} else if(tileRok){
						placeTile(m, i, j, 81, layer, tilesets);
					} else if(tileLok){
						placeTile(m, i, j, 83, layer, tilesets);
					} else if(tileUok){
						placeTile(m, i, j, 82, layer, tilesets);
					} else if(tileDok){
						placeTile(m, i, j, 84, layer, tilesets);
					}
					break;
				// Already-edged tiles 338 to 341 are in this list, so running the pass again
				// re-evaluates them; with no matching neighbour a tile is left as it is.
				case SAND:
				case 338:
				case 339:
				case 340:
				case 341:
				case 426:
				case 427:
				case GRANITE:
				case 429:
					reg = tileR == null ? 0 : tileR.getId();
					tileRok = (tileR != null && ((reg == GRASS) || ResourceData.isTreeTile(reg) || ResourceData.isCliffBottom(reg)));
					reg = tileL == null ? 0 : tileL.getId();
					tileLok = (tileL != null && ((reg == GRASS) || ResourceData.isTreeTile(reg) || ResourceData.isCliffBottom(reg)));
					reg = tileU == null ? 0 : tileU.getId();
					tileUok = (tileU != null && ((reg == GRASS) || ResourceData.isTreeTile(reg) || ResourceData.isCliffBottom(reg)));
					reg = tileD == null ? 0 : tileD.getId();
					tileDok = (tileD != null && ((reg == GRASS) || ResourceData.isTreeTile(reg) || ResourceData.isCliffBottom(reg)));
					if(tileRok && tileDok){
						placeTile(m, i, j, 345, layer, tilesets);
					} else if(tileUok && tileRok){
						placeTile(m, i, j, 343, layer, tilesets);
					} else if(tileLok && tileUok){
						placeTile(m, i, j, 342, layer, tilesets);
					} else if(tileDok && tileLok){
						placeTile(m, i, j, 344, layer, tilesets);
					} else if(tileRok){
						placeTile(m, i, j, 338, layer, tilesets);
					} else if(tileLok){
						placeTile(m, i, j, 340, layer, tilesets);
					} else if(tileUok){
						placeTile(m, i, j, 339, layer, tilesets);
					} else if(tileDok){
						placeTile(m, i, j, 341, layer, tilesets);
					}
					break;
				}
				
				final TiledMapTileLayer.Cell cellHigh = layerHigh.getCell(i, j);
				// A top whose low cell below is null is kept.
				if(cellHigh != null && (tile = cellHigh.getTile()) != null){
					int TILEID = tile.getId();
					final TiledMapTileLayer.Cell cellBelow = layer.getCell(i, j - 1);
					
					//remove tree tops whose bottom is missing
					switch(TILEID){
					case 13:
						if(cellBelow != null && 
								(tile = cellBelow.getTile()) != null && tile.getId() != 45){
							placeTile(m, i, j, 0, layerHigh, tilesets);
						}
						break;
					case 21:
						if(cellBelow != null && 
								(tile = cellBelow.getTile()) != null && tile.getId() != 20){
							placeTile(m, i, j, 0, layerHigh, tilesets);
						}
						break;
					case 23:
						if(cellBelow != null && 
								(tile = cellBelow.getTile()) != null && tile.getId() != 22){
							placeTile(m, i, j, 0, layerHigh, tilesets);
						}
						break;
					case 15:
						if(cellBelow != null && 
								(tile = cellBelow.getTile()) != null && tile.getId() != 47){
							placeTile(m, i, j, 0, layerHigh, tilesets);
						}
						break;
					}
				}
				
			}
		}
	}
	
	/**
	 * Overload chain toward the full form: auto drawing at 0.05 with no debug border, then
	 * placeChance 1.0, then no rare rolls, then edge decoration on.
	 */
	private static void fillRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId, Random r){
		fillRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, false, r, true, 0.05f);
	}
	
	private static void fillRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, 
			int tileId, boolean border, Random r, boolean drawAuto, float autoChance){
		fillRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, border, r, drawAuto, autoChance, 1.0f);
	}
	
	private static void fillRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, 
			int tileId, boolean border, Random r, boolean drawAuto, float autoChance, float placeChance){
		fillRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, border, r,drawAuto, autoChance, placeChance, false);
	}
	
	private static void fillRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, 
			int tileId, boolean debugBorder, Random r, boolean drawAuto, float autoChance, float placeChance, boolean allowRareResources){
		fillRect(m, tilesets, layerLow, layerHigh, x, y, w, h, tileId, debugBorder, r, drawAuto, autoChance, placeChance, allowRareResources, true);
	}
	
	/**
	 * Turns w and h into exclusive end coordinates and visits every cell column by column.
	 * debugBorder draws tile 5 on the outline; with drawAuto each cell goes to drawAuto together
	 * with the original rectangle so it can tell edge cells; otherwise the tile is placed directly
	 * and the high layer is left alone.
	 */
	private static void fillRect(TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow, TiledMapTileLayer layerHigh, int x, int y, int w, int h, 
			int tileId, boolean debugBorder, Random r, boolean drawAuto, float autoChance, float placeChance, boolean allowRareResources, boolean border){
		w = x + w;
		h = y + h;
		for(int i = x; i < w; i++){
			for(int j = y; j < h; j++){
				
				if(debugBorder && (i == x || i == w - 1 || j == y || j == h - 1)){
					placeTile(m, i, j, 5, layerLow, tilesets);
				} else {
					if(drawAuto){
						drawAuto(i, j, m, tilesets, layerLow, layerHigh, x, y, w - x, h - y, tileId, r, autoChance, allowRareResources, border);
					} else {
						placeTile(m, i, j, tileId, layerLow, tilesets);
					}
				}
			}
		}
	}
	
	/**
	 * Decides one cell of a fill. Within 4 cells of any edge, decorateEdges triples the chance.
	 * With probability autoChance × chanceMod, grass (78) becomes a tree pair or another forest
	 * tile, 235 and 236 become stone ore or ore (fixed 395 or 362 without rare rolls), and 337 may
	 * become a sand rarity. Any other tileId, or a failed roll, writes the plain tile and clears
	 * the high cell above.
	 */
	private static void drawAuto(int i, int j, TiledMap m, TiledMapTileSets tilesets, TiledMapTileLayer layerLow,
			TiledMapTileLayer layerHigh, int x, int y, int w, int h, int tileId, Random r, float autoChance, boolean allowRareResources, boolean decorateEdges){
		boolean placed = false;
		final int border = 4;
		final int ow = w, oh = h;
		float chanceMod = 1.0f;
			// Example: in a 20-wide fill, offsets 0–3 and 16–19 count as near the edge.
			boolean xNearEdge = (i - x) < border || (i - x) > (ow - 1 - border);
			boolean yNearEdge = (j - y) < border || (j - y) > (oh - 1 - border);
			if(xNearEdge || yNearEdge){ //near edge
				if(!decorateEdges){
					chanceMod = 1.0f;
				} else {
					chanceMod = 3.0f;
				}
			} else { //away from the edge
				chanceMod = 1.0f;
			}
		int reg;
		if(r.nextFloat() < (autoChance * chanceMod)){
			switch(tileId){
			case 78:
				if(allowRareResources){
					// With rare rolls, 20, 22, 45 and 47 become tree pairs and other rolled ids
					// (332, 302, 301) are placed as single low tiles; at default weights 45 takes
					// 58311 of 65536 rolls, 332 takes 3276, 47 1966, 20 1310 and 22 655.
					reg = ResourceSpawnChance.rollForest(r);
					switch(reg){
					case 20: //maple
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 20, 21);
						break;
					case 22: //yew
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 22, 23);
						break;
					case 45: //common tree
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 45, 13);
						break;
					case 47: //oak
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 47, 15);
						break;
					default:
						placeTile(m, i, j, reg, layerLow, tilesets);
						break;
					}
				} else {
					// Without rare rolls, every id other than 20, 22 and 47 becomes the 45/13
					// pair, so the ids 332, 302 and 301 never appear from this path.
					reg = ResourceSpawnChance.rollForest(r);
					switch(reg){
					case 20: //maple
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 20, 21);
						break;
					case 22: //yew
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 22, 23);
						break;
					case 47: //oak
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 47, 15);
						break;
					default:
						placeTree(m, i, j, layerLow, layerHigh, tilesets, 45, 13);
						break;
					}
				}
				
				placed = true;
				break;
			case 235:
				if(allowRareResources){
					placeTile(m, i, j, ResourceSpawnChance.rollStoneOre(r), layerLow, tilesets);
				} else {
					placeTile(m, i, j, 395, layerLow, tilesets);
				}
				// Clears the high cell above the resource tile.
				placeTile(m, i, j + 1, 0, layerHigh, tilesets);
				placed = true;
				break;
			case 236:
				if(allowRareResources){
					placeTile(m, i, j, ResourceSpawnChance.rollOre(r), layerLow, tilesets);
				} else {
					placeTile(m, i, j, 362, layerLow, tilesets);
				}
				placeTile(m, i, j + 1, 0, layerHigh, tilesets);
				placed = true;
				break;
			// Of sand cells that pass the auto roll, 7.5% enter the chain. Each else-if draws a
			// fresh float, so its threshold applies only after the earlier ones failed; the seven
			// miss chances multiply to about 0.75, making 428 the most common result.
			case 337:
				if(r.nextFloat() < SAND_RARE_AUTO_CHANCE){
					if(r.nextFloat() < 0.052f){
						if(r.nextFloat() < 0.09f){
							placeSmallResourceSpot(m, i, j, 366, layerLow, tilesets);
						} else if(r.nextFloat() < 0.5f){
							placeSmallResourceSpot(m, i, j, r.nextBoolean() ? 364 : 396, layerLow, tilesets);
						} else {
							placeSmallResourceSpot(m, i, j, r.nextBoolean() ? 363 : 396, layerLow, tilesets);
						}
					} else if(r.nextFloat() < 0.015f){
						placeTile(m, i, j, 427, layerLow, tilesets);
					} else if(r.nextFloat() < 0.025f){
						placeTile(m, i, j, 429, layerLow, tilesets);
					} else if(r.nextFloat() < 0.04f){ 
						placeTile(m, i, j, 396, layerLow, tilesets);
					} else if(r.nextFloat() < 0.045f){ 
						placeTile(m, i, j, r.nextBoolean() ? 398 : 396, layerLow, tilesets);
					} else if(r.nextFloat() < 0.07f){
						placeTile(m, i, j, 331, layerLow, tilesets);
					} else if(r.nextFloat() < 0.03f){
						placeTile(m, i, j, 426, layerLow, tilesets);
					} else {
						placeTile(m, i, j, 428, layerLow, tilesets);
					}
					placeTile(m, i, j + 1, 0, layerHigh, tilesets);
					placed = true;
				}
				break;
			}
		}
		// Covers both a failed auto roll and a sand cell that passed it but missed
		// SAND_RARE_AUTO_CHANCE.
		if(!placed){
			placeTile(m, i, j, tileId, layerLow, tilesets);
			placeTile(m, i, j + 1, 0, layerHigh, tilesets);
		}
	}
	
	/**
	 * Alternative generator: grass base, then up to 15 concentric square rings around the centre,
	 * each of a type other than the ring before (sand, 236 or 78), ore rings getting up to eight
	 * ore patches ringed with tile 0 plus four smaller 0 patches beside each, ocean 57 beyond the
	 * last ring and one sample cliff. Returns a new NpcSpawner that this method does not add to.
	 */
	static NpcSpawner oldRandomizeIsland(TiledMap m){
		ResourceSpawnChance.generateOreTable();
		final Random r = GameSettings.getRand();
		final NpcSpawner spawner = new NpcSpawner();
		final TiledMapTileLayer layerLow = (TiledMapTileLayer) (m.getLayers().get(0));
		final TiledMapTileLayer layerHigh = (TiledMapTileLayer) (m.getLayers().get(1));
		final int w = layerLow.getWidth();
		final int h = layerLow.getHeight();
		TiledMapTileSets tilesets = m.getTileSets();
		for(int i = 0; i < w; i++){
			for(int j = 0; j < h; j++){ //fill with grass
				final TiledMapTileLayer.Cell cell;
				layerLow.setCell(i, j, cell = new TiledMapTileLayer.Cell());
				cell.setTile(tilesets.getTile(78));
				layerHigh.setCell(i, j, null);
			}
		}
		
		final int SAND = 337;
		final int GRASS = 78;
		
		int prevInnerBox = 0;
		int zoneRadius = 4;
		int zoneType = SAND;
		final int maxZoneSize = 18, minZoneSize = 17;
		// oceanInnerEdge caps every ring radius; once a ring reaches it, the loop stops.
		final int oceanZoneSize = w / 18;
		final int oceanInnerEdge = w / 2 - oceanZoneSize;
		int cx = h / 2, cy = w / 2;
		for(int i = 0; i < 15; i++){
			ResourceSpawnChance.changeOreChanceModifier(0, i, false);
			ResourceSpawnChance.changeOreChanceModifier(0, Math.max(4f / i, 1f), false);
			ResourceSpawnChance.changeOreChanceModifier(0, Math.max(4f / i, 1f), false);
			ResourceSpawnChance.generateOreTable();
			int prevZoneType = zoneType;
			if(i > 0){
				// The first ring keeps SAND; later ones redraw until the type differs from the
				// previous ring.
				while(zoneType == prevZoneType){ //pick a zone type different from the previous one
					int nxtIn = r.nextInt(3);
					switch(nxtIn){
					case 0:
						zoneType = SAND;
						break;
					case 1:
						zoneType = 236;
						break;
					case 2:
						zoneType = 78;
						break;
					}
				}
			}
			// prevInnerBox leaves the earlier rings untouched (0 on the first ring makes it
			// solid), and rare terrain is enabled for 236 rings.
			fillBox(m, cx, cy, zoneRadius, zoneRadius, prevInnerBox, zoneType, true, 1.0f, true);
		
			// Outer and inner box bounds of this ring, passed to generateResource to keep patches
			// inside the ring.
			int bmx = cx + zoneRadius, bmy = cy + zoneRadius;
			int bminx = cx - zoneRadius, bminy = cy - zoneRadius;
			int smx = cx + prevInnerBox, smy = cy + prevInnerBox;
			int sminx = cx - prevInnerBox, sminy = cy - prevInnerBox;
			final int resourceBufferLen = 2;
			final int[] resourcexy = new int[resourceBufferLen];
			final int[] sizexy = new int[resourceBufferLen];
			final int rockSpawns = 8;
			final int mineSize = 4;
			for(int k = 0; k < rockSpawns; k++){
				// Only 236 rings get patches; the eight iterations do nothing for the other types.
				if(zoneType == 236){
					final int resourceSpawned = ResourceSpawnChance.rollOre(r);
					System.out.println("Spawned: " + resourceSpawned);
					// A patch of tile 0 with the rolled ore in its central 3 × 3; resourcexy and
					// sizexy receive its centre and radii for the side patches below.
					generateResource(m, mineSize, mineSize, r, 0, resourceSpawned, 
							1.0f, 1.0f, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy, XY_NOT_CHOSEN, XY_NOT_CHOSEN, resourcexy, sizexy, true);
					float blockPer = 1.0f;
					int sizex = sizexy[0];
					int sizey = sizexy[1];
					if(sizex >= MapRandomizer.MinResourceAreaSize && sizey >= MapRandomizer.MinResourceAreaSize){
						// Four side patches of half radius, centred one radius away on each side,
						// with tile 0 only.
						generateResource(m, sizex / 2, sizey / 2, r, 0, 0, 
								blockPer, 0.0f, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy, resourcexy[0] + sizex, resourcexy[1], null, null, true);
						generateResource(m, sizex / 2, sizey / 2, r, 0, 0, 
								blockPer, 0.0f, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy, resourcexy[0] - sizex, resourcexy[1], null, null, true);
						generateResource(m, sizex / 2, sizey / 2, r, 0, 0, 
								blockPer, 0.0f, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy, resourcexy[0], resourcexy[1] + sizey, null, null, true);
						generateResource(m, sizex / 2, sizey / 2, r, 0, 0, 
								blockPer, 0.0f, bmx, bmy, bminx, bminy, smx, smy, sminx, sminy, resourcexy[0], resourcexy[1] - sizey, null, null, true);
					}
					
				}
			}
			
			// The next ring starts one past this ring's edge.
			prevInnerBox = zoneRadius + 1;
			
			if(zoneRadius >= oceanInnerEdge){
				break;
			}
			
			// nextInt(Math.min(1, 1)) is always 0, so the new radius is prevInnerBox + 17 capped
			// at oceanInnerEdge: radii run 4, 22, 40 and so on.
			zoneRadius = Math.min(oceanInnerEdge, prevInnerBox + r.nextInt(Math.min(maxZoneSize - minZoneSize, 1)) + minZoneSize);
		}
		
		// Ocean fills a square of radius w/2 around the map centre, skipping everything inside the
		// last ring and overwriting solids.
		fillBox(m, w / 2, h / 2, w / 2, w / 2, prevInnerBox, 57, false, 1.0f, true); //fills outer edges with ocean
		
		// Uses the vine form: left edge -1, right edge 1, height 7, platform 1, at tile (5, 10).
		placeCliff(m, 5, 10, layerLow, layerHigh, -1, 1, 7, 1);
		
		return spawner;
	}

}
