/*
 * Holds the game's shared configuration. At class load it reads two screen-size lines from the
 * classpath resource settings.txt. It also publishes tile ids, layer indices, message strings,
 * file names and per-map tables used across the engine. The map tables MAP_EXITS, MAPNAMES,
 * MAP_DISPLAY_NAMES and MAP_INFO each have 32 entries indexed by the same map id, so adding a map
 * means adding a row to each. Static Random objects, the cliff-hole dealing cursor and scratch
 * objects are program-wide state, while the instance fields hold player preferences that static
 * helpers reach through GlobalGameData.getGlobalRef().getGameSettings(). Shuffling with
 * shuffleCliffHoleMapsAry changes the order in which getNextCliffHoleMapId later deals cliff-hole
 * ids, and onInitProgram rewinds that cursor.
 */
package era.libgdx.game.engine.gamedata.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalInputProcessor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class GameSettings extends GameData{
	private static final long serialVersionUID = -7045443727898087351L;

	/**
	 * Filled once during class initialization by initSettingsAry. Index 0 holds the raw width line
	 * and index 1 the raw height line, which accessSettings parses again on each read rather than
	 * caching an int.
	 */
	private static String[] settings = initSettingsAry();
	
	// reads the first two lines of settings.txt, falls back to defaults when the file can't be opened
	private static String[] initSettingsAry()
	{
	    // Stays null unless a reader was opened. The finally block swaps in the default pair only
	    // when no reader exists, so an IOException during reading returns whatever had already
	    // been stored.
	    String[] retAry = null;
	    BufferedReader reader = null;
	    
	    try {
	    	InputStream inputStream = 
	    			GameSettings.class.getResourceAsStream("/settings.txt");
	    	// getResourceAsStream gives null when no /settings.txt is on the classpath; the reader
	    	// then stays null and the finally block supplies the defaults.
	    	if(inputStream != null)
	    		reader = new BufferedReader(new InputStreamReader(inputStream));
	    	

	    	if(reader != null) {
	    		retAry = new String[2];
	    		// Only the first two lines are read, and they are not parsed here; any later lines
	    		// in the file are ignored.
	    		retAry[0] = reader.readLine();
	    		retAry[1] = reader.readLine();
	    	}
	    } catch (IOException e) {
	    	e.printStackTrace();
	    } finally {
	    			// The else below belongs to this if, so it runs only when no reader was
	    			// created. Closing the BufferedReader also closes the wrapped
	    			// InputStreamReader and its stream.
	    			if(reader != null)
	    	try {
		    		reader.close();
		
		    	} catch (IOException e) {
		    		e.printStackTrace();
		    	}
	    			else 
					{ retAry = new String[2];
					// The defaults keep the marker format that accessSettings expects: "=840"
					// parses to 840 and "=600" to 600.
					retAry[0] = "=840";
					retAry[1] = "=600";}
	    }
	    return retAry;
	}
	
	/**
	 * Polls libGDX's global input state directly for either control key, unlike
	 * areMouseControlsActive, which asks the GlobalInputProcessor.
	 */
	public static final boolean isCtrlPressed() {
		if( Gdx.input.isKeyPressed(Keys.CONTROL_LEFT) || 
				Gdx.input.isKeyPressed(Keys.CONTROL_RIGHT))
			return true;
		else return false;
	}
	
	/**
	 * Width comes from the first settings line, parsed after its '=' marker; height likewise comes
	 * from the second.
	 */
	private static int getScreenWidth() {
		return accessSettings(0, '=');
	}
	
	private static int getScreenHeight() {
		return accessSettings(1, '=');
	}
	
	/**
	 * Removes every space, finds the first marker, and parses everything after it as an int.
	 * Example: "width = 1024" becomes "width=1024", the marker is at index 5, and "1024" gives
	 * 1024. Any sign parseInt accepts passes through, so "=-5" gives -5; no range is enforced.
	 */
	private static int accessSettings(int ind, char MARKER)
	{
		String dat = settings[ind].replace(" ", "");
		int MARKER_INDEX = dat.indexOf(MARKER);
		int LEN = dat.length();
		// A missing marker, or a marker as the last character ("height=" has it at index 6 of
		// length 7), yields the fallback 680. The same value is returned when the text after the
		// marker is not an integer.
		if(MARKER_INDEX == -1 || MARKER_INDEX+1 >= LEN)
			return 680;
		String sub = dat.substring(MARKER_INDEX+1, LEN);
		try {
			return Integer.parseInt(sub);
		} catch (NumberFormatException e) {
			return 680;
		}
	}
	
	/**
	 * These virtual dimensions are fixed constants, independent of the two values read from
	 * settings.txt.
	 */
	public static final int V_WIDTH = 880, V_HEIGHT = 650;
	/**
	 * TILE_PUZZLE_WALL shares the value 138 with BLOCKED_TILE, so a check against either name
	 * matches the same tile.
	 */
	public static final int TILE_PUZZLE_DOOR1 = 1003, TILE_PUZZLE_DOOR2 = 1004, TILE_PUZZLE_DOOR3 = 1005,
			TILE_PUZZLE_DOOR4 = 1006, TILE_PUZZLE_DOOR5 = 1007, TILE_PUZZlE_SWITCH1 = 1018, TILE_PUZZlE_SWITCH2 = 1019, 
			TILE_PUZZlE_SWITCH3 = 1020, TILE_PUZZlE_SWITCH4 = 1021, TILE_PUZZlE_SWITCH5 = 1022, TILE_PUZZLE_MIRRORSE= 866,
			TILE_PUZZLE_MIRRORSW = 898, TILE_PUZZLE_MIRRORNE = 930, TILE_PUZZLE_MIRRORNW = 962, TILE_PUZZLE_WALL= 138;
	
	/**
	 * Layer indices are not declared in numeric order: the puzzle layer is 2 and the reflection
	 * layer is 3.
	 */
	public static final int GROUND_LAYER = 0;
	public static final int ABOVE_LAYER = 1;
	public static final int REFLECTION_LAYER = 3;
	public static final int PUZZLE_LAYER = 2;
	
	/**
	 * nextInt(Integer.MAX_VALUE) limits the seed to 0 through Integer.MAX_VALUE - 1, so getSeed
	 * reports a negative value only if setSeed was given one.
	 */
	private static int seed = new Random().nextInt(Integer.MAX_VALUE);
	/**
	 * Both generators start from the same seed, so they produce the same sequence until their draw
	 * counts differ. Keeping NPC draws on npcRand leaves the sequence of rand undisturbed by NPC
	 * activity.
	 */
	private static Random rand = new Random(seed);
	private static Random npcRand = new Random(seed);// separate random for npcs
	
	public static final int DEFAULT_PLAYER_TEAM_ID = 0;
	
	/**
	 * Each coin tier is worth 100 of the one below: one gold is 100 silver or 10000 bronze.
	 */
	public static final int BRONZE_COIN_VALUE = 1;
	public static final int SILVER_COIN_VALUE = 100;
	public static final int GOLD_COIN_VALUE = 10000;
	
	/**
	 * Returns the shared instance itself, so each draw by any caller advances the sequence that
	 * every other caller sees.
	 */
	public static Random getRand() {
		return rand;
	}
	
	public static Random getNpcRand() {
		return npcRand;
	}
	
	//nextInt() may return negative numbers so the sign is flipped
	public static int getPositiveRandomInt() {
		// Example: -5 becomes 5 and 7 stays 7. Integer.MIN_VALUE is mapped to Integer.MAX_VALUE
		// because negating it overflows back to MIN_VALUE, so the result always lies in 0 through
		// Integer.MAX_VALUE.
		int i = rand.nextInt();
		return (i < 0) ?  ((i == Integer.MIN_VALUE) ? Integer.MAX_VALUE : i*-1) : i;
	}
	
	/**
	 * Rebuilds only rand; npcRand keeps the sequence of the seed it was built with at class load.
	 * Passing getSeed() restarts rand from the beginning of its current sequence.
	 */
	public static void setSeed(int s)
	{
		seed = s;
		rand = new Random(seed);
	}
	
	public static int getSeed() { return seed; }
	
	public static boolean PARTICLE_EFFECTS_ON = true;
	public static final short MAX_PARTICLE_EFFECTS_ON_MAP = 305;
	/**
	 * Seven combat styles split into three physical and four elemental ones, so
	 * AMOUNT_COMBAT_STYLES equals PHYSICAL_STYLES plus ELEMENTAL_STYLES.
	 */
	public static final byte AMOUNT_COMBAT_STYLES = 7, AMOUNT_COMBAT_STYLE_STATS = 6;
	public static final byte PHYSICAL_STYLES = 3, ELEMENTAL_STYLES = 4;
	
	public static final int ICON_SELECTIONX = 2, ICON_SELECTIONY = 0;
	public static final byte ICON_WIDTH = 28, ICON_HEIGHT = 28;
	public static final byte MAX_BAG_WINDOWS = 8;
	public static final short BLANK_ICONX = 0, BLANK_ICONY = 0;
	public static final int CLOSE_ICONX = 700, CLOSE_ICONY = 0;
	public static String DEFAULT_ICON_FILE = "icons.png";
	public static String DEFAULT_EQUIP_FILE = "equipmentbackground.png";
	public static final String TITLESCREEN_BACKGROUND_PATH = "titlebackground.png";
	public static final int BLACK_ICON_X = 504, BLACK_ICON_Y = 0;
	public static final String LIGHTWINDOW_TEXTURE_FILE = "backskins.png";
	public static final int MAX_POPUPS_IN_SCENE = 20;
	public static final int FALL_TILE_WALK_OVER_VALUE = 888;
	public static final int LOW_TILES_WALK_OVER = 1, WALL_TILES_WALK_OVER = 0;
	/**
	 * Holds one flag per combat style, seven in all to match AMOUNT_COMBAT_STYLES. The getter
	 * hands out this array itself, so a caller that writes into it changes the result for every
	 * later caller.
	 */
	private static final boolean[] ALL_ATTACK_STYLES_ARY = {true, true, true, true, true, true, true};
	public static boolean[] getAllAttackStylesAry() {return ALL_ATTACK_STYLES_ARY; }
	public static final String SKILLTREE_BACKGROUND_PATH = "skilltreebackground.png";
	public static final String FAIL_SET_WARP_MSG = "Must be inside a cavern to set\na warp location.";
	public static final String SUCCESS_SET_WARP_MSG = "Warp location set!";
	public static final String AFTER_WAKING_MESSAGE = "You wake up at the base camp in a daze...\nSomehow you managed to survive in critical condition!";
	public static final String YOU_DIED_MSG = "Mortally wounded you collapse to the ground!\nAs your eyes close the world grows dim around you...";
	public static final String YOU_DIED_FROM_FATIGUE_MSG = "You faint from exhaustion!\n As your eyes close the world grows dim around you...";
	public static final String MAIN_MENU_STR = "Main Menu";
	public static final String OUT_OF_STOCK_STR = "Out of stock";
	public static final String ACCEPT_WINDOW_TEXT = "Accept?";
	public static final String CONTAINERS_FILLED = "Container Filled!";
	public static final String NO_CONTAINERS = "No Containers!";
	public static final String GULP_MSG = "\"Gulp!\"";
	public static final String CHEST_UNLOCKED_BY_SWITCH_MSG = "Unlocked!";
	public static final String TREASURE_CHEST_INACCESSIBLE_MSG = "Locked!";
	public static final String ITEM_GIVEN_BY_NPC = "You were given ";
	public static final String HYDRATED_STRING = "Hydrated!";
	public static final String ON_TOME_USED_STRING = "You studied the inscription but failed to understand it.\nHowever you still managed to learn a little bit.";
	public static final String KEY_LEVEl_TEXT = "Key Lvl: ";
	public static final String NO_REQUIRED_KEY_LEVEL = "Requires Key Level ";
	public static final String CANT_PLACE_STRING = "Can't place it there!";
	public static final String CRIT_NOTIFICATION = "CRIT";
	public static final String ITEM_COUNTS_AS_STRING = "Counts as:";
	public static final String TOO_FAR_TOO_PICKUP = "Too far away!";
	public static final String WATER_PURIFIED = "Water Purified!";
	public static final String WATER_STILL_NEEDS_PURIFICATION = "Water must be purified!";
	public static final String BLOCKED_NOTIFICATION = "Blocked!";
	public static final String DEHYDRATED_NOTIFICATION = "DEHYDRATED!";
	public static final String STARVING_NOTIFICATION = "STARVING!";
	public static final String UNKNOWN_MSG = "???";
	public static final String DOOR_UNLOCKED_MSG = "Door Unlocked!";
	public static final String HOW_MANY = "How many?";
	public static final String POTION_REQ_2_ITEMS_MSG = "Add at least two items before mixing a potion";
	public static final String POTION_LEVEL_TOO_LOW = "The ingredients seem correct but...\nyour knowledge in botany is insufficient\nto mix them correctly.\n\nYou end up with a bizzare\nconcoction instead";
	public static final String HOLD_CTRL_MSG = "hold ctrl for info";
	public static final String CANT_UNDERSTAND_MSG1 = "You have not learned ", CANT_UNDERSTAND_MSG2 = "\n (You do not understand his words) ";
	public static final String GOBLINS_NAME = "GOBLIN";
	public static final String WRONG_TOOL_TEXT = "Wrong Tool!";
	public static final String STORAGE_BOX_NAME = "Box";
	public static final String FURNACE_NOT_LIT_NOTIFICATION = "Not Lit!";
	public static final String SLAG_PREFIX = "Slag";
	public static final String CRAFTING_TIER_STRING = "Crafting Tier: ";
	/**
	 * Five spaces, not a tab character.
	 */
	public static final String TAB = "     ";
	public static final String TOO_COOL = "TOO COOL!";
	public static final String CARBON_CONTENT_LOW = "Carbon content too low!";
	public static final String NO_FURNACE_NEARBY = "No furnace nearby", NO_ANVIL_NEARBY = "No anvil nearby",
			NO_COKE_OVEN_NEARBY = "No coke oven nearby", NO_TANNING_RACK_NEARBY = "No tanning rack nearby";
	public static final String PLACE_ON_WATER_NOTIFICATION = "Must be placed on water";
	public static final String VIAL_REQ_CLEAN_WATER_MSG = "Fill vial with clean water first";
	public static final String FINISHED_FOLLOWING_MAP = "You've arrived at the map's destination!";
	public static final String REQUIRES_GRASS_TILE_MSG = "Requires grass!";
	public static final String REQUIRES_COMPOST_TILE_MSG = "Requires compost!";
	public static final String ORE = "ORE";
	public static final String FUEL = "FUEL";
	public static final String FUEL_LEFT = "Fuel: ";
	public static final String IMPURITY_STRING = "Impurity: ";
	public static final String TEMPERATURE_STRING = "Temperature: ";
	public static final String DISARMED_STRING = "Disarmed!";
	public static final String MPLOW_STRING = "Mp Low!";
	public static final String ADDED_TO_FURNACE_STRING = "Added to furnace!";
	public static final String ActionBarHelpText = "Action Bar\nDrag and drop an item here to hotkey it.";
	public static final String TOME_MESSAGE_UNDERSTOOD = "You understand the message on the tablet perfectly!\nYou've discovered a map piece!";
	public static final String TOME_MESSAGE_NOT_UNDERSTOOD = "Your archaeological knowledge is insufficient to allow\nyou to gain any information from the tablet.\nRequires archaeology level ";
	public static final String OW = "\"OW!\"";
	public static final String LEVEL_STRING = "Level ";
	public static final String BROKEN_NOTIFICATION = "BROKEN!";
	public static final String SKILL_POINTS_STR = "skill points ";
	public static final String WARP_PLATFORM_HELP_TEXT = "Warp Platform\nclick to select a floor to warp to";
	public static final String GOLDEN_WARRIOR_NAME = "Golden Warrior";
	public static final String REQUIRES_SPACE_STR = "Requires ";
	public static final String CAVERN_FLOOR_PREFIX = "F - ";
	public static final String CARDS_FILENAME = "cardsdata.txt";
	public static final String CARD_FRAMES_FILENAME = "cardFrames.png";
	public static final String CARD_ART_FILENAME = "cardart.png";
	
	/**
	 * These static smoothness switches start at these defaults and are rewritten together by the
	 * enable*Mode methods below. They are separate from the per-instance useIntegerPositionCamera
	 * preference.
	 */
	public static boolean USE_CUSTOM_SMOOTHNESS_SETTINGS = false;
	public static float VARIABLE_GAME_SPEED = 0.0f;
	public static boolean USE_INTEGER_CAMERA = false;
	public static float CAMERA_CATCHUP = 1.2f;
	public static boolean IS_CAMERA_RATE_CONSTANT = false;
	public static float CONSTANAT_RATE_CAMERA_CATCHUP = 200f;
	/**
	 * MAX_EQUIP_SLOTS is 8, matching the slot indices HELM 0 through NECK 7 declared next.
	 */
	public static byte MAX_EQUIP_SLOTS = 8, MAX_AI_ABILITIES = 2;
	public static final byte HELM = 0, CAPE = 1, TORSO = 2, AMMO = 3, RIGHTHAND = 4, LEFTHAND = 5, WAIST = 6, NECK = 7;
	
	public static final byte MAP_GRID_WIDTH = 32, MAP_GRID_HEIGHT = 32;
	/**
	 * Several names share one id: STUMP_UNDER_TOP and TREE_BOTTOM_OAK are both 47, TREE_PAIR and
	 * COMPOST_TILE are 77, WATERMIN and DEEP_WATER_SPIRES are 48, SAND_GRANITE and GRANITE are
	 * 428, and the ROCK, IRONORE, TIN and COPPER top and bottom names are all 0. A switch may list
	 * only one name per value, and a test against one name also matches its twin.
	 */
	public static final int BLACK_TILE = 243, TREE_PAIR = 77, FENCE = 336, GRASS = 78,
			STUMP = 46, STUMP_UNDER_TOP = 47, PATCH = 79, TREE_BOTTOM = 45, TREE_BOTTOM_MAPLE = 20, 
			TREE_BOTTOM_OAK = 47, TREE_BOTTOM_YEW = 22,
			TREE_TOP = 13, SAPLING_TILE = 14, TREE_TOP_MAPLE = 21, TREE_TOP_OAK = 15, TREE_TOP_YEW = 23, WATERMIN = 48, WATERMAX = 64, OCEAN = 57,
			DEEP_WATER = 49, DEEP_WATER_SPIRES = 48, BRICK_FLOOR = 264,
			PEBBLE = 236, FROST_TILE = 258, PURPLE_TILE = 34, CRYPT_TILE = 37, MOSS_FLOOR = 261,
			STONE_FLOOR = 235, BUILDING_FLOOR = 234, RED_MUSHROOM_TILE = 301, 
			BLUE_MUSHROOM_TILE = 302, GLOW_MUSHROOM_TILE = 303, PRUNELLA_TILE = 333, FIBROUSPLANT_TILE = 332,
			SAND_GRANITE = 428, SEA_WEED = 429, SAND_SKULL = 426, SAND_TOME = 427, CACTUS = 331, BLOCKED_TILE = 138,
			LIMESTONE = 396, COAL = 398, SILVER = 394, STONE_ROCK = 395, IRON_ORE = 366, PEBBLE_ROCK = 362, COPPER_ORE = 363, 
			TIN_ORE = 364, GOLD_ORE = 365, GRANITE = 428, MITHRIL_ORE = 397, INVISIBLE_BLOCK = 204,
					PILLAR_BOTTOM = 112, PILLAR_TOP = 80, CAVERN_ENTRANCE = 309, PILLAR_BOTTOM_GOLD = 400, 
					PILLAR_TOP_GOLD = 368, CHEST = 167, CHEST_OPEN = 168, WATER_SAND_R = 113, WATER_SAND_L = 115, WATER_SAND_U = 114,
			WATER_SAND_D = 116, WATER_SAND_RD = 120, WATER_SAND_LD = 119, WATER_SAND_RU = 118, WATER_SAND_LU = 117, 
			WATER_GRASS_R = 81, WATER_GRASS_L = 83, WATER_GRASS_U = 82, WATER_GRASS_D = 84, WATER_GRASS_RD = 88,
			WATER_GRASS_LD = 87, WATER_GRASS_RU = 86, WATER_GRASS_LU = 85, SAND_GRASS_R = 338, SAND_GRASS_L = 340, SAND_GRASS_U = 339,
			SAND_GRASS_D = 341, SAND_GRASS_LU = 342, SAND_GRASS_RU = 343, SAND_GRASS_LD = 344, SAND_GRASS_RD = 345, SAND = 337,
			
					ROCK_BOTTOM = 0, ROCK_TOP = 0, IRONORE_BOTTOM = 0, IRONORE_TOP = 0,
					TIN_BOTTOM = 0, TIN_TOP = 0, COPPER_BOTTOM = 0,
					COPPER_TOP = 0, 
					CLIFF_BOTTOM_L = 269, CLIFF_BOTTOM_C = 270, CLIFF_BOTTOM_R = 271, CLIFF_TOP_L = 205,
					CLIFF_TOP_C = 206, CLIFF_TOP_R = 207, CLIFF_MID_L = 237,
					CLIFF_MID_C = 238, CLIFF_MID_R = 239, CLIFF_VINE_BOTTOM = 273, CLIFF_VINE_CENTER = 240, 
					CLIFF_VINE_TOP = 208, 
					CLIFF_HIGH_BACK_L = 109, CLIFF_HIGH_BACK_C = 110, CLIFF_HIGH_BACK_R = 111, CLIFF_HIGH_MID_L = 141, 
					CLIFF_HIGH_MID_C = 142, CLIFF_HIGH_MID_R = 143, CLIFF_HIGH_FRONT_L = 173, CLIFF_HIGH_FRONT_C = 174, CLIFF_HIGH_FRONT_R = 175,
					FALL_TILE = 346, TRANSFER_UP = 44, TRANSFER_UP_BLOCKED = 108, TRANSFER_DOWN = 76,
					TRANSFER_DOWN_BLOCKED = 140,
					COMPOST_TILE = 77, INVISIBLE_PATH = 172;
	
	public static final String NEWLINE = "\n", YES = "Yes", NO = "No", CONFIRM_STR ="Are you sure?", SELECT_DECK_STR = "Select your deck", MP_COST_STR = "Mp Cost ", ELIPSE = "...", 
			X = "x", SPACE = " ", EMPTY_STRING = "",  COMMA = ",", PERCENT_SIGN = "%", LIGHTNING_STRIKE1_PATH = "lightning1.png", 
			TWISTER1_PATH = "twister1.png", ICE_STRIKE1_PATH = "icestrike1.png", FIRE_STRIKE1_PATH = "fireanim1.png",
			ALCHEMY_CIRCLE_PATH = "alchemycircle.png", LIGHTNING_SLASH_PATH = "lightningslash.png", DEFAULT_DECK_NAME = "Unnamed Deck", 
			FORESTSPRITES = "forestsprites.png", WORLDSPRITES = "tilsetTemple.png",
			PLAYER_GEAR_TEXTURE = "player.png";
	/**
	 * These are tile ids. The cliff-hole map ids declared next are indices into the map tables,
	 * not tiles.
	 */
	public static final int GENERIC_SPAWN_ENEMY_TILE = 485, GENERIC_SPAWN_ENEMY_CANNON_TILE = 685,
			GENERIC_SPAWN_CHEST1 = 625, GENERIC_SPAWN_CHEST2 = 627,
			PUZZLE_DOOR_DOWN_1 = 966, PUZZLE_DOOR_DOWN_2 = 967, 
			PUZZLE_DOOR_DOWN_3 = 968, PUZZLE_DOOR_DOWN_4 = 969, PUZZLE_DOOR_DOWN_5 = 970,
			MOVING_FLOOR_HORZ = 1001, MOVING_FLOOR_VERT = 1002, CLIFF_HOLE_ENTRANCE = 241,
			CLIFF_HOLE_BOMB_TILE = 311;
	/**
	 * Map ids index MAPNAMES and MAP_EXITS; for example, 3 is map_templea_room1.tmx and 18 is
	 * default_cliff_room.tmx. The reference is final, but shuffleCliffHoleMapsAry reorders the
	 * contents in place, and that order persists for the rest of the run.
	 */
	public static final int[] CLIFF_HOLE_ENTRANCE_MAPS = {3,11,14,17,18,29};
	public static final int CLIFF_HOLE_MAP_WIDTH = 30;
	/**
	 * Cursor into CLIFF_HOLE_ENTRANCE_MAPS that counts how many ids getNextCliffHoleMapId has
	 * dealt.
	 */
	public static int cliffHoleCount = 0;
	/**
	 * Rewinds only the cursor; the order left by any earlier shuffle stays in the array.
	 */
	public static void onInitProgram() { cliffHoleCount = 0; }
	/**
	 * Deals ids in the current array order and advances the cursor. After a reset, the first six
	 * calls return the six entries, and every later call returns -1 until onInitProgram runs.
	 */
	public static int getNextCliffHoleMapId() 
	{ 
		if(cliffHoleCount >= CLIFF_HOLE_ENTRANCE_MAPS.length) return -1;
		return CLIFF_HOLE_ENTRANCE_MAPS[cliffHoleCount++]; 
	}
	/**
	 * Performs 20 swaps of two randomly chosen positions in place; a pair with equal indices
	 * leaves the array unchanged. A Random built from a fixed seed gives the same order each time.
	 * It must run before ids are dealt for the new order to affect getNextCliffHoleMapId.
	 */
	public static void shuffleCliffHoleMapsAry(Random r) {
		final int len = CLIFF_HOLE_ENTRANCE_MAPS.length;
		for(int i = 0; i < 20; ++i) { 
			int ind1 = r.nextInt(len), ind2 = r.nextInt(len);
			int reg = CLIFF_HOLE_ENTRANCE_MAPS[ind1];
			CLIFF_HOLE_ENTRANCE_MAPS[ind1] = CLIFF_HOLE_ENTRANCE_MAPS[ind2];
			CLIFF_HOLE_ENTRANCE_MAPS[ind2] = reg;
		}
	}
	/**
	 * Scans every entry linearly, so the answer ignores both the shuffled order and how many ids
	 * were already dealt.
	 */
	public static boolean isCliffHoleMap(int mid) {
		int len = CLIFF_HOLE_ENTRANCE_MAPS.length;
		for(int i = 0; i < len; ++i) if(CLIFF_HOLE_ENTRANCE_MAPS[i] == mid) return true; 
		return false;
	}
	
	/**
	 * Ids counted up from 100 lie above 31, the last row of the fixed map tables, so they do not
	 * overlap a table index.
	 */
	public static final int START_REPEAT_CLIFF_MAP_ID = 100;
	public static final int ELEMENTIUM_KEY_ROOM = 27;
	// four neighbouring map ids per map, -1 means no exit
	public static final int[][] MAP_EXITS =
		{
			/* 00 west island*/		new int[]{1,-1,-1,-1},
			/* 01 north temple*/		new int[]{-1,0,-1,-1},
			/* 02  Scout's Cavern Entrance*/		new int[]{-1,-1,-1,-1},
			/*temple a*/			new int[]{4,-1,10,-1}/*03 room1*/, new int[]{5,3,-1,-1}/*04 room2*/,
									new int[]{-1,4,6,-1}/*05 room3*/, new int[]{-1,-1,7,5}/*06 room4*/,
									new int[]{-1,8,-1,6}/*07 room5*/, new int[]{7,9,-1,-1}/*08 room6*/,
									new int[]{8,-1,-1,10}/*09 room7*/, new int[]{-1,-1,9,3}/*10 room8*/,
			/*temple b*/			new int[]{12,-1,-1,-1}/*11 room1*/, new int[]{13,11,-1,-1}/*12 room2*/,
									new int[]{-1,12,-1,-1}/*13 room3*/,
			/*temple c*/			new int[]{-1,-1,-1,15}/*14 room1*/, new int[]{-1,16,14,-1}/*15 room2*/,
									new int[]{15,-1,-1,-1}/*16 room3*/,
			/*temple d*/			new int[]{-1,-1,-1,-1}/*17 room1*/,
			
			/*special caverns*/		new int[]{-1,-1,-1,-1}/*18 default cliff cave */, 
			/*fire temple*/			new int[]{20,-1,-1,-1}/*19 room1*/, new int[]{-1,19,21,-1}/*20 room2*/,
									new int[]{-1,-1,-1,20}/*21 room3*/,
			/*earth temple*/		new int[]{-1,-1,23,-1}/*22 room1*/, new int[]{-1,-1,24,22}/*23 room2*/,
									new int[]{25,-1,-1,23}/*24 room3*/, new int[]{-1,24,-1,-1}/*25 room4*/,
			/*special*/				new int[]{27,-1,-1,-1}/*26 path to elementium*/,
									new int[]{-1,26,-1,-1}/*27 map elementium room*/,
									new int[]{-1,-1,-1,-1}/*28*/, new int[]{-1,-1,-1,-1}/*29*/,
									new int[]{-1,-1,-1,-1}/*30*/,new int[]{-1,-1,-1,-1}/*31*/
									
			
		};
	
	//sync these with MAP_EXITS, map name for each row in MAP_EXITS above
	public static final String[] MAPNAMES = 
		{
			"forest1.tmx", "northTemple.tmx", "desscaveentrance.tmx", 
			"map_templea_room1.tmx", "map_templea_room2.tmx", "map_templea_room3.tmx", "map_templea_room4.tmx",
			"map_templea_room5.tmx", "map_templea_room6.tmx", "map_templea_room7.tmx", "map_templea_room8.tmx",
			"map_btemple_room1.tmx", "map_btemple_room2.tmx", "map_btemple_room3.tmx",
			"map_ctemple_room1.tmx", "map_ctemple_room2.tmx", "map_ctemple_room3.tmx", 
			"map_dtemple_room1.tmx", "default_cliff_room.tmx", 
			"map_firetemple_room1.tmx", "map_firetemple_room2.tmx", "map_firetemple_room3.tmx",
			"map_earthtemple1.tmx", "map_earthtemple2.tmx", "map_earthtemple3.tmx", "map_earthtemple4.tmx", 
			"map_pathtoeleroom.tmx", "map_legendarystaffroom.tmx",
			"map_heartroom.tmx", "map_cliffinside2.tmx", "map_northtemple1.tmx", "newtilesettest1.tmx"
		};
	
	public static final int ANCIENT_CAVERNS_STRING_ID = 1; // id passed to preDeterminedCavernNames
	/**
	 * 88 is also the value of each single-element {88} row in MAP_INFO.
	 */
	public static final int NO_MAP_WEATHER_CODE = 88;
	/**
	 * These are map ids into the shared tables: 2 is desscaveentrance.tmx and 1 is northTemple.tmx
	 * in MAPNAMES.
	 */
	public static final int SCOUTS_CAVERN_MAP = 2;
	public static final int NORTHERN_TEMPLE_MAP = 1;
	public static final int GOLDEN_WARRIOR_TILE = 581;
	public static final int ROCK_BLOCKAGE_TILE = 452, ICE_BLOCKAGE_TILE = 495;
	public static final int WORLD_HEART_TILE = 982;
	/**
	 * Row 28 of MAPNAMES, map_heartroom.tmx.
	 */
	public static final int MAP_HEART_ROOM_ID = 28;
	// pre-defined data for each map, indexed by map id like MAP_EXITS
	public static final int[][][] MAP_INFO =
		{
				new int[0][]/*0*/,
				new int[][]{
					{0, 44, 36, 20, -1, 632, 632, 632, 632}/*0*/, 
					{0, 155, 31, 113, 30, 15, 0}/*1*/,
				},
				new int[][]{
					new int[]{0, 155, 13, 0, 0, 245, 242}/*0*/,
					new int[]{0, 155, 14, 0, 0, 245, 242}/*1*/,
					new int[]{0, 155, 15, 0, 0, 245, 242}/*2*/,
					new int[]{0, 155, 16, 0, 0, 245, 242}/*3*/,
					new int[]{0, 44, 23, 16, 11, 632, 632, 632, 632}/*4*/, 
					new int[]{0, 166, 8, 22, 11, 624}/*5*/,
					new int[]{0, 60, 14, 25, 41, 105, 31, 2, 73, -1, 1, -1, -1, 28}/*6*/,
					new int[]{0, 60, 2, 28, -1, -1, -1, -1, -1, -1, -1, 680, 26}/*7*/,
					new int[]{0, 199, 18, 23, 0}/*8*/,
					new int[]{88}/*9*/,
				},
				new int[][]{{88}/*3*/},
				new int[][]{{88}/*4*/},
				new int[][]{{88}/*5*/},
				new int[][]{{88}/*6*/},
				new int[][]{{88}/*7*/},
				new int[][]{{88}/*8*/},
				new int[][]{{88}/*9*/},
				new int[][]{{88}/*10*/},
				new int[][]{{88}/*11*/},
				new int[][]{{88}/*12*/},
				new int[][]{{88}/*13*/},
				new int[][]{{88}/*14*/},
				new int[][]{{88}/*15*/},
				new int[][]{{88}/*16*/},
				new int[][]{{88}/*17*/},
				new int[][]{/*18*/
											{0,128,15,7,-1}/*0*/,
											{88}/*1*/
				},
				new int[][]{/*19*/
											new int[]{0,44,23,46,-1, 1, 412,358,341,       413,413,413}/*0*/, 
											new int[]{0,44,46,41,-1, 668,668,668, 413}/*1*/,
											new int[]{0,44,16,39,-1, 588, 413, }/*2*/,
											{88}/*3*/
				},
				new int[][]{/*20*/
											new int[]{0,44, 25,24,-1, 413,413,413,413,413,413,413,413}/*0*/,
											{88}/*1*/
				},
				new int[][]{/*21*/
											new int[]{0,44,23,16,-1,677}/*0*/, 
											{88}/*1*/
				},
				new int[][]{{88}/*22*/},
				new int[][]{{88}/*23*/},
				new int[][]{{88}/*24*/},
				new int[][]{/*25*/
											new int[]{0,44,15,15,-1, 676}/*0*/,
											{88}/*1*/
				},
				new int[][]{/*26*/
											{88}/*0*/, 
											new int[]{0,155, 14, 0,2,2,27}/*1*/,
											new int[]{0,155, 15, 0,2,2,27}/*2*/,
				},
				new int[][]{/*27*/
											{88}/*0*/,
											new int[]{0,-44,7,23,-1, 453, 999}/*1*/,
											new int[]{0,-44,12,23,-1, 541, 999}/*2*/,
											new int[]{0,-44,17,23,-1, 544, 999}/*3*/,
											new int[]{0,-44,22,23,-1, 543, 999}/*4*/,
				},
				new int[][]{{88}/*28*/},
				new int[][]{{88}/*29*/},
				new int[][]{/*30*/
											{88}/*0*/,
											new int[]{0,44,21,24,-1, 280}/*1*/,
											new int[]{0,155, 15, 0,1,31,112}/*2*/,
											new int[]{0,155, 14, 0,1,31,112}/*3*/,
											new int[]{0,155, 13, 0,1,31,112}/*4*/,
											new int[]{0,211, 14,13,0}/*5*/,
				},
				new int[0][]/*31*/
		};
	
	/**
	 * Both ids appear in CLIFF_HOLE_ENTRANCE_MAPS; 18 is default_cliff_room.tmx and 29 is
	 * map_cliffinside2.tmx.
	 */
	public static final int DEFAULT_CLIFF_INSIDE_MAPID = 18, ALT1_CLIFF_INSIDE_MAPID = 29;
	/**
	 * Per-instance counter behind getNextRepeatCliffMapId, starting at START_REPEAT_CLIFF_MAP_ID.
	 */
	public int nextRepeatCliffMid = START_REPEAT_CLIFF_MAP_ID;
	/**
	 * Post-increments the counter on the global settings object, so the first call returns 100 and
	 * the next returns 101. Another settings object carries its own counter, so replacing the
	 * global one changes where numbering continues.
	 */
	public static int getNextRepeatCliffMapId() { return GlobalGameData.getGlobalRef().getGameSettings().nextRepeatCliffMid++; }
	
	/**
	 * Shared scratch vectors. Any caller may overwrite their contents, so values must not be
	 * relied on across calls that might use them too.
	 */
	public static final Vector3 tempOrigVector = new Vector3(0,0,0);
	public static final Vector3 tempGoalVector = new Vector3(0,0,0);
	
	public static final ArrayList<Object> tempary = new ArrayList<Object>();
	/**
	 * Empties and returns the single shared list, so a caller still holding it from an earlier
	 * call sees it emptied.
	 */
	public static ArrayList<Object> clearAndGetTempAry() { tempary.clear(); return tempary; }
	/**
	 * First rooms of the fire and earth temples in the map tables: map_firetemple_room1.tmx and
	 * map_earthtemple1.tmx.
	 */
	public static final int FIRE_TEMPLE_ENTRANCE_MID = 19, EARTH_TEMPLE_ENTRANCE_MID = 22;

	/**
	 * Holds 32 names, one per map id, in the same order as MAPNAMES; for example, id 18 shows as
	 * Inside Cliff.
	 */
	public static final String[] MAP_DISPLAY_NAMES =
		{
			/*Ww*/ "Western Isles", /*Nt*/"Northern Temple Passage", /*Sc*/"Scout's Cavern Entrance", /*ta*/"Temple A - R1", 
			/*ta*/"Temple A - R2", /*ta*/ "Temple A - R3", /*ta*/ "Temple A - R4", /*ta*/ "Temple A - R5", /*ta*/ "Temple A - R6",
			/*ta*/"Temple A - R7", /*ta*/ "Temple A - R8", /*tb*/"Temple B - R1", /*tb*/ "Temple B - R2", /*tb*/ "Temple B - R3", 
			/*tc*/"Temple C - R1", /*tc*/ "Temple C - R2", /*tc*/ "Temple C - R3", /*td*/"Temple D - R1", /*cc*/"Inside Cliff", 
			/*ft*/"Fire Temple", /*ft*/"Fire Temple", /*ft*/ "Fire Temple - Treasure Room", /*et*/"Earth Temple ", 
			/*et*/"Earth Temple ", /*et*/"Earth Temple ", /*et*/"Earth Temple - Treasure Room", 
			/*nl*/"Hidden Passage", /*go*/"Keep of the Golden Warrior", /*hr*/"Heart Room", /*in*/"Cliff Inside", 
			/*nt*/"Northern Temple", "Funglands",
		};
	public static final String PLUS_SIGN = "+", EXP = "exp", HYPHEN = "-", OPEN_BRAC = "[", CLOSE_BRAC = "]", 
			OPEN_PAREN = "(", CLOSE_PAREN = ")", FORWARD_SLASH = "/";
	
	/**
	 * Positions match the *_SKILL_ID constants below: CARPENTRY_SKILL_ID 2 is "Wood Working" and
	 * MASONRY_SKILL_ID 3 is "Stone Working".
	 */
	public static final String[] CRAFTING_SKILL_NAMES = {"Cooking", "Forging", "Wood Working", "Stone Working", 
			"Mining", "Woodcutting", "Archaeology", "Tailoring", "Botany", "Combat"};
	/**
	 * Derived from the name array, so it is 10 and follows any change to that list.
	 */
	public static final int AMOUNT_CRAFTING_SKILLS = CRAFTING_SKILL_NAMES.length;
	
	public static final int COOKING_SKILL_ID = 0, FORGING_SKILL_ID = 1, CARPENTRY_SKILL_ID = 2, MASONRY_SKILL_ID = 3,
			MINING_SKILL_ID = 4, WOODCUTTING_SKILL_ID = 5, ARCHAEOLOGY_SKILL_ID = 6, TAILORING_SKILL_ID = 7, 
			BOTANY_SKILL_ID = 8, COMBAT_SKILL_ID = 9;
	
	public static final String menuText = "Settings";
	public static final String PRESS_KEY_NOTIFIACTION = "Press ";
	
	/**
	 * Volumes start at 80; the setters store any int without clamping.
	 */
	private int volumeALL=80;
	private int volumeSE=80;
	private int volumeBGM=80;
	private boolean isDrawingHud = true;
	private boolean useIntegerPositionCamera = false;
	private boolean showPopups = true;
	private boolean DISPLAY_EXP_GAIN_POPUPS = false;// exp gain messages
	private boolean SHOW_ACTION_BAR = true;
	private float fontScaleX = 1f, fontScaleY = 1f;
	private boolean useLargeFont = false;
	private boolean autoResourceCollection = false;
	private boolean onlyUseCursorRotationWhenCtrlDown = false;
		
	public static final float LARGE_FONT_SCALE = 1.2f;
	
	/**
	 * Returns false only when the cursor-rotation preference is on and neither shift key is held.
	 * With the preference off, or with either shift key down, it returns true. Both objects are
	 * fetched from GlobalGameData on every call.
	 */
	public static boolean areMouseControlsActive() {
		GameSettings sets = GlobalGameData.getGlobalRef().getGameSettings();
		GlobalInputProcessor inp = GlobalGameData.getGlobalRef().getInput();
		
		if(sets.onlyUseCursorRotationWhenCtrlDown && 
				!inp.isKeyPressed(Keys.SHIFT_LEFT) && !inp.isKeyPressed(Keys.SHIFT_RIGHT)) return false;
		else return true;
	}
	public boolean isOnlyUseCursorRotationWhenCtrlDown() {
		return onlyUseCursorRotationWhenCtrlDown;
	}
	public void setOnlyUseCursorRotationWhenCtrlDown(boolean onlyUseCursorRotationWhenCtrlDown) {
		this.onlyUseCursorRotationWhenCtrlDown = onlyUseCursorRotationWhenCtrlDown;
	}
	public boolean isAutoResourceCollection() {
		return autoResourceCollection;
	}
	public void setAutoResourceCollection(boolean autoResourceCollection) {
		this.autoResourceCollection = autoResourceCollection;
	}
	public boolean isUseLargeFont() {
		return useLargeFont;
	}
	public void setUseLargeFont(boolean useLargeFont) {
		this.useLargeFont = useLargeFont;
	}
	
	/**
	 * Applies one factor to both axes through the two-argument overload.
	 */
	public void setFontScale(float scale) {
		setFontScale(scale, scale);
	}
	public void setFontScale(float x, float y) {
		fontScaleX = x;
		fontScaleY = y;
	}
	
	public float getFontScaleX() {
		return fontScaleX;
	}
	public void setFontScaleX(float fontScaleX) {
		this.fontScaleX = fontScaleX;
	}
	public float getFontScaleY() {
		return fontScaleY;
	}
	public void setFontScaleY(float fontScaleY) {
		this.fontScaleY = fontScaleY;
	}
	public boolean isSHOW_ACTION_BAR() {
		return SHOW_ACTION_BAR;
	}
	public void setSHOW_ACTION_BAR(boolean sHOW_ACTION_BAR) {
		SHOW_ACTION_BAR = sHOW_ACTION_BAR;
	}
	public int getVolumeALL() {
		return volumeALL;
	}
	public void setVolumeALL(int volumeALL) {
		this.volumeALL = volumeALL;
	}
	public int getVolumeSE() {
		return volumeSE;
	}
	public void setVolumeSE(int volumeSE) {
		this.volumeSE = volumeSE;
	}
	public int getVolumeBGM() {
		return volumeBGM;
	}
	public void  setVolumeBGM(int volumeBGM) {
		this.volumeBGM = volumeBGM;
	}
	public boolean isDrawingHud() {
		return isDrawingHud;
	}
	public void setDrawingHud(boolean isDrawingHud) {
		this.isDrawingHud = isDrawingHud;
	}
	public boolean isShowPopups() {
		return showPopups;
	}
	public void setShowPopups(boolean showPopups) {
		this.showPopups = showPopups;
	}
	public boolean isDisplayExpGainPopups() {
		return DISPLAY_EXP_GAIN_POPUPS;
	}
	public void setDisplayExpGainPopups(boolean dISPLAY_EXP_GAIN_POPUPS) {
		DISPLAY_EXP_GAIN_POPUPS = dISPLAY_EXP_GAIN_POPUPS;
	}
	
	public boolean isUsingIntegerCamera() {
		return useIntegerPositionCamera;
	}
		/**
		 * Sets the per-instance preference only; the static USE_INTEGER_CAMERA switch written by
		 * the fps modes is separate.
		 */
		public void setUseIntegerPositionCamera(boolean b) { useIntegerPositionCamera = b; }
		public static void enableLowFpsMode() { enableLowFpsMode(80); }
		/**
		 * Turns on custom smoothness with zero variable speed, integer camera positions and a
		 * catch-up factor of 2.0 at a non-constant rate. The no-argument overload above passes 80.
		 */
		public static void enableLowFpsMode(int fps) { USE_CUSTOM_SMOOTHNESS_SETTINGS = true; 
		VARIABLE_GAME_SPEED = 0.0f; USE_INTEGER_CAMERA = true; 
		CAMERA_CATCHUP = 2.0f; IS_CAMERA_RATE_CONSTANT = false; }
		/**
		 * Works like the low-fps mode but switches the camera to a constant catch-up rate of 200;
		 * CAMERA_CATCHUP keeps whatever value it had.
		 */
		public static void enableLowFpsMode2(int fps) { USE_CUSTOM_SMOOTHNESS_SETTINGS = true; 
		VARIABLE_GAME_SPEED = 0.0f; USE_INTEGER_CAMERA = true; 
		IS_CAMERA_RATE_CONSTANT = true; CONSTANAT_RATE_CAMERA_CATCHUP = 200f; }
		/**
		 * The catch-up override must come after enableLowFpsMode, which would otherwise leave it
		 * at 2.0. The end state is the low-fps settings with CAMERA_CATCHUP at 1.0.
		 */
		public static void enableRecordingMode() { enableLowFpsMode(60); CAMERA_CATCHUP = 1.0f;}
		/**
		 * Reaches the same end state as the no-argument version: low-fps settings with
		 * CAMERA_CATCHUP at 1.0.
		 */
		public static void enableRecordingMode(int fps) { USE_CUSTOM_SMOOTHNESS_SETTINGS = true; 
		enableLowFpsMode(fps); CAMERA_CATCHUP = 1.0f; }
		/**
		 * Restores the initial camera values (no integer camera, catch-up 1.2, non-constant rate)
		 * while leaving custom smoothness on. The no-argument overload passes 400.
		 */
		public static void enableHighFpsMode(int fps) { USE_CUSTOM_SMOOTHNESS_SETTINGS = true;
		VARIABLE_GAME_SPEED = 0.0f; USE_INTEGER_CAMERA = false; CAMERA_CATCHUP = 1.2f; IS_CAMERA_RATE_CONSTANT = false;}
		public static void enableHighFpsMode() { enableHighFpsMode(400); }
	
	private boolean isDisplayHelpMessages = false;

	public boolean isDisplayHelpMessages() {
		return isDisplayHelpMessages;
	}
	public void setIsDisplayHelpMessages(boolean b) { isDisplayHelpMessages = b; }

	/**
	 * Scales by 10^digits, lets the int cast drop the fraction toward zero, then scales back.
	 * Example: 3.14159 with 2 digits is 314.159, cast to 314, giving 3.14; -2.567 with 1 digit
	 * gives -2.5. Products beyond the int range saturate at Integer.MAX_VALUE or MIN_VALUE, so
	 * very large inputs come back changed.
	 */
	public static float truncateFloat(float f, int digits) {
		float size = (float) Math.pow(10, digits);
		return (int) (f*size)/size;
	}
	
	/**
	 * True for the four tree-bottom ids. Because TREE_BOTTOM_OAK shares 47 with STUMP_UNDER_TOP,
	 * that tile counts as well.
	 */
	public static boolean isWoodcuttingTile(int tileId)
	{
		boolean reg = false;
		switch(tileId)
		{
		case TREE_BOTTOM:
		case TREE_BOTTOM_MAPLE:
		case TREE_BOTTOM_OAK:
		case TREE_BOTTOM_YEW:
		reg = true;
		break;
		}
		return reg;
	}
	/**
	 * Only STUMP (46) matches. STUMP_UNDER_TOP is not tested by name, though its value 47 passes
	 * isWoodcuttingTile.
	 */
	public static boolean isStumpTile(int tileId)
	{
		boolean reg = false;
		switch(tileId)
		{
		case STUMP:
		reg = true;
		break;
		}
		return reg;
	}
	
	/**
	 * Covers the sea weed, cactus, sand tome and fibrous plant tiles, none of which isMiningTile
	 * accepts.
	 */
	public static boolean isOtherDigTile(int tileId) {
		switch(tileId)
		{
		case SEA_WEED:
		case CACTUS:
		case SAND_TOME:
		case FIBROUSPLANT_TILE:
		return true;
		}
		return false;
	}
	
	/**
	 * GRANITE and SAND_GRANITE are both 428, so the sand granite tile also counts as minable.
	 */
	public static boolean isMiningTile(int tileId)
	{
		boolean reg = false;
		switch(tileId)
		{
		case PEBBLE_ROCK:
		case COPPER_ORE:
		case TIN_ORE:
		case GOLD_ORE:
		case IRON_ORE:
		case SILVER:
		case STONE_ROCK:
		case LIMESTONE:
		case MITHRIL_ORE:
		case COAL:
		case GRANITE:
		reg = true;
		break;
		}
		return reg;
	}
	
	/**
	 * Gives 10 for tree bottoms, stumps, SEA_WEED and each mining id listed in the second block;
	 * any other id gives 0.
	 */
	public static int durabilityReduction(int tileId)
	{
		int reg = 0;
		switch(tileId)
		{
		
		case TREE_BOTTOM:
		case TREE_BOTTOM_MAPLE:
		case TREE_BOTTOM_OAK:
		case TREE_BOTTOM_YEW:
		case STUMP:
		reg = 10;
		break;
		
		case PEBBLE_ROCK:
		case COPPER_ORE:
		case TIN_ORE:
		case IRON_ORE:
		case SILVER:
		case STONE_ROCK:
		case LIMESTONE:
		case MITHRIL_ORE:
		case COAL:
		case GRANITE:
		case SEA_WEED:
		reg = 10;
		break;
		}
		return reg;
	}
	
	/**
	 * Truncates toward zero before matching, so 7.9 gives "7" and -0.5 gives "0". Anything whose
	 * int part is outside 0 to 9, such as 10 or -1.2, returns EMPTY_STRING. The returned strings
	 * are the shared constants declared below.
	 */
	public static String digitToStr(float f) {
		int id = (int) f;
		switch(id) {
		case 0:
			return S0;
		case 1:
			return S1;
		case 2:
			return S2;
		case 3:
			return S3;
		case 4:
			return S4;
		case 5:
			return S5;
		case 6:
			return S6;
		case 7:
			return S7;
		case 8:
			return S8;
		case 9:
			return S9;
		}
		return EMPTY_STRING;
	}
	public static final String S9 = "9", S8 = "8", S7 = "7", S6 = "6", S5 = "5", S4 = "4",
			S3 = "3", S2 = "2", S1 = "1", S0 = "0";
	
	/**
	 * One builder is shared by the whole program. Callers get the same instance each time and must
	 * not assume it is empty or unchanged between uses.
	 */
	private static com.badlogic.gdx.utils.StringBuilder tempBuilder = new com.badlogic.gdx.utils.StringBuilder();
	public static com.badlogic.gdx.utils.StringBuilder getTempBuilder() { return tempBuilder; }

	/**
	 * Always returns 1.
	 */
	public static final int GET_LEVEL_DISPLAY_OFFSET() {
		return 1;
	}
	
	/**
	 * Only ANCIENT_CAVERNS_STRING_ID has a name; every other id returns null, which callers must
	 * check.
	 */
	public static final String preDeterminedCavernNames(int id) {
		switch(id) {
		case ANCIENT_CAVERNS_STRING_ID:
			return "Ancient Caverns F-";
		default: return null;
		}
	}
}
