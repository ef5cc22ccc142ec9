/*
 * Builds the game's configured objects from numeric ids or CharacterId values: monsters, bosses,
 * friendly and quest NPCs, merchants, traps, props, spells, projectiles and lights. getCharacter
 * switches on an id and hands the global ID generator and the level to a builder. Most builders
 * create the object, set its sprite sheet region and animation frames, apply level stats through
 * setUnitStatsByLevel, fill equipment slots with ItemsDB items, and then call onEquipmentChange
 * and callOnEquippedAllItems, usually in that order. getProjectile and getLight dispatch the same
 * way for shots and lights, while the place… and add… methods build single objects or groups and
 * put them on the current map or scene. Many builders roll gear, colours and text with the Random
 * from GameSettings.getRand(), so two calls with one id can give different objects; the only
 * mutable statics are telex and teley, which placeMushroomKing writes.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.tactics.Unit;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.EyeballBoid;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.ui.HudStage;
import java.util.Random;

/**
 * All members are static, and builders share helpers such as setupGenericUnitData,
 * genericskeletonhelper, initOneFrameSprite and setUnitStatsByLevel instead of inheriting setup
 * from each other.
 */
public class CharacterDB {
    /**
     * Light kinds that builders store with setLightId and that getLight turns into Light objects.
     * Every value except NO_LIGHT has its own builder; NO_LIGHT reaches the default branch of
     * getLight, which leaves the result null.
     */
    public enum CharacterId {LightFire, LightWhite, LightLanternFire,
        LightPurple, LightSlime, LightRed, LightNavy, LightDeepBlue,
        LightOrange, LightGreen, LightYellow, NO_LIGHT
    }

    public static final String POPUP_GAIN_ITEM_GENERIC = "+";

    public static final String NPCS1 = "npcs1.png";

    /**
     * Fetches the ID generator and builds a Light that follows the given character, using the
     * builder matched to id. Every builder starts from initLightEffect (the 128 by 128 region at
     * column 4, row 3 of the shared sheet) and then sets its own default colour. NO_LIGHT gives
     * null, so any caller that passes an object's light id on must handle a null result.
     */
    public static Light getLight(CharacterId id, GameCharacterBasic following){
        GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
        Light reg = null;
        switch(id){
            case LightFire:
                reg = lightFire1(idgen,following); break;
            case LightWhite:
                reg = lightWhite(idgen,following); break;
            case LightLanternFire:
                reg = lightLanternFire(idgen,following); break;
            case LightPurple:
                reg = lightPurple(idgen,following); break;
            case LightSlime:
                reg = lightSlime(idgen,following); break;
            case LightRed:
                reg = lightRed(idgen,following); break;
            case LightNavy:
                reg = lightNavy(idgen,following); break;
            case LightDeepBlue:
                reg = lightDeepBlue(idgen,following); break;
            case LightOrange:
                reg = lightOrange(idgen,following); break;
            case LightGreen:
                reg = lightGreen(idgen,following); break;
            case LightYellow:
                reg = lightYellow(idgen,following); break;
            default:
                break;
        }
        return reg;
    }

    /**
     * Builds a projectile for one of the projectile id constants, starting at (x, y) with velocity
     * (vx, vy), speed caps (maxVx, maxVy) and user as owner. Most builders read a duration from
     * user, so user must be non-null for them. Any id without a case returns null.
     */
    public static GameProjectile getProjectile(int id, GameWorldBattler user, float x, float y, float vx, float vy,
            float maxVx, float maxVy){
        GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
        GameProjectile reg = null;
        switch(id){
            case FIREBALL:
                reg = fireball(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case STONE_ARROW:
                reg = stoneArrow(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case GREENLASER:
                reg = greenLaser(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case ICEBALL:
                reg = iceball(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case CANNONBALL:
                reg = spinningBall(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case THROWING_AXE:
                reg = throwingAxe(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case REDLASER:
                reg = redLaser(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case BONE_PROJECTILE:
                reg = bone(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case BOLT_PROJECTILE:
                reg = elecBolt(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case THROWN_FIRE_BOMB:
                reg = throwingFireBomb(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case THROWN_ICE_BOMB:
                reg = throwingIceBomb(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case THROWN_BONE:
                reg = throwingBone(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case LARGE_FIREBALL:
                reg = largeFireball(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case WAVY_FIREBALL:
                // Built exactly as FIREBALL and then switched to wave movement; unlike
                // WAVY_ICEBALL, the angle-to-heading setting keeps whatever default the projectile
                // has.
                reg = fireball(idgen,user,x,y,vx,vy,maxVx,maxVy);
                reg.setMovesAsWave(true);
                break;
            case WAVY_ICEBALL:
                reg = iceball(idgen,user,x,y,vx,vy,maxVx,maxVy);
                reg.setMovesAsWave(true);
                // Turning this off is what separates the ice wave from the fire wave, apart from
                // the base ball each one starts from.
                reg.setSetAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing(false);
                break;
            case SLAG_ROCK_PROJECTILE:
                reg = slagRock(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case GREEN_STRETCH_LASER:
                reg = greenStretchLaser(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case ENERGY_BALL:
                reg = energyBall(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case SWORD_BEAM:
                reg = swordBeam(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            case YELLOW_STRETCH_LASER:
                reg = yellowStretchLaser(idgen,user,x,y,vx,vy,maxVx,maxVy); break;
            default:
                break;
        }
        return reg;
    }

    //display name for units that have one; everything else is "???"
    public static String getUnitName(int id){
        switch(id){
            case ROCK_BLOCKAGE:
                return "Rock Blockage";
            case ICE_BLOCKAGE:
                return "Ice Blockage";
            default:
                return "???";
        }
    }


    /**
     * Ids for getCharacter, getProjectile and placeBossOnMap. getCharacter and placeBossOnMap
     * switch on the bare numbers rather than these names, so changing a value here leaves their
     * cases on the old number; a constant and its numeric case must be edited together.
     */
    public static final int FIRE_WIZARD = 1;
    public static final int MUSHROOM = 3;
    /**
     * Murlocs are fish enemies
     */
    public static final int MURLOC = 4;
    /**
     * rabbits can be a ranged unit or a melee unit.
     */
    public static final int RABBIT = 5;

    public static final int DESERT_BANDIT = 6;

    /**
     * Projectile ids share one number range with character ids. getCharacter has no case for most
     * of them, but REDLASER's 67 is also TWISTER_SPELL, which getCharacter does build.
     */
    public static final int FIREBALL = 7;
    public static final int STONE_ARROW = 8;
    public static final int FURNACE = 9;

    public static final int WURM = 10;
    public static final int EYEBALL = 11;
    public static final int GHOST = 12;
    public static final int CHICKEN = 13;
    public static final int GREENLASER = 14;
    public static final int DUNGEON_GUARDIAN = 15;
    public static final int AUTOMATON = 16;
    public static final int EARTH_GOLEM = 17;
    public static final int CURRENCY_EXCHANGER = 18;
    public static final int QUEST_GIVER1 = 19;
    public static final int STORAGE_CHEST = 20;
    public static final int ANVIL = 21;
    public static final int BEE = 22;
    public static final int GREEN_EYEBALL = 23;
    public static final int BAT = 24;
    public static final int HIGH_FRAME_BAT = 25;
    public static final int GREENGHOST = 26;
    public static final int PURPLEGHOST = 27;
    public static final int ELITEWARRIOR = 28;
    public static final int FLUTE_FAERIE = 29;
    public static final int ARMORED_SKELETON = 30;
    public static final int ARMORED_WARRIOR = 31;
    public static final int ELITE_SKELETON = 32;
    public static final int SLIME = 33;
    public static final int MINOTAUR = 34;
    public static final int ICE_MAGE = 35;
    public static final int ICE_ORC = 36;
    public static final int SKELETON_MAGE = 37;
    public static final int ICEBALL = 38;
    public static final int PUDDLE = 39;
    public static final int CAMPFIRE = 40;
    public static final int COKEOVEN = 41;
    public static final int SKELETON = 42;
    public static final int SNAKE_BODY = 43;
    public static final int TREASURE_CHEST = 44;
    public static final int TANNINGRACK = 45;
    public static final int CANNONBALL = 46;
    public static final int CANNON = 47;
    public static final int ICICLE = 48;
    public static final int STALAGMITE = 49;
    public static final int SPIKETRAP = 50;
    public static final int SPINCRYSTAL = 51;
    public static final int THROWING_AXE = 52;
    public static final int ELF_GUARD = 53;


    public static final int NECRO_SPELL_FIELD = 54; //dummy object for storing casting info
    public static final int ARCHER_SPELL_FIELD = 55; //dummy object for storing casting info
    public static final int DEAD_DESERT_BANDIT1 = 56;
    public static final int DEAD_DESERT_BANDIT2 = 57;
    public static final int GESSE_INJURED = 58;
    public static final int BLOOD_POOL = 59;
    public static final int LOCKED_CAVERN_ENTRANCE = 60;
    public static final int IELYEA_GAME_START = 61;
    public static final int ARCHAEOLOGIST = 62;
    public static final int GOBLIN_KING = 63;

    public static final int EARTH_SPIRE_SPELL = 64; //dummy object for storing casting info
    public static final int LIGHTNING_STRIKE_SPELL = 65; //dummy object for storing casting info
    public static final int METEOR_SPELL = 66; //dummy object for storing casting info
    /**
     * getProjectile reads 67 as REDLASER and getCharacter reads it as TWISTER_SPELL. The two
     * switches are separate, so each resolves 67 its own way; one switch naming both constants
     * would not compile, because Java rejects duplicate case labels.
     */
    public static final int REDLASER = 67;
    public static final int TWISTER_SPELL = 67;  //dummy object for storing casting info (same id as redlaser)
    public static final int ICE_STRIKE_SPELL = 68; //dummy object for storing casting info

    public static final int SLEEPING_WARRIOR = 69;

    public static final int BOAT_HULL = 70;
    public static final int BOAT_SAIL = 71;
    public static final int BOAT_MAST = 72;

    public static final int BOSS_MAGE_B = 73;
    public static final int BOSS_MAGE_A = 74;
    public static final int BOSS_MAGE_C = 75;
    public static final int BOSS_MAGE_D = 76;

    public static final int BONE_PROJECTILE = 77;

    public static final int BOMB_SELLER = 78; //is a health pitcher seller near the beginning of the game
    public static final int BOID_BAT = 79;
    public static final int BOID_FAERIE = 80;
    public static final int EYEBALL_BOSS = 81;
    public static final int ANIMATED_WATER = 82;
    public static final int PURPLE_PILLAR = 83;
    public static final int KEY_CRYSTAL_RED = 84;
    public static final int KEY_CRYSTAL_BLUE = 85;
    public static final int KEY_CRYSTAL_YELLOW = 86;
    public static final int KEY_CRYSTAL_GREEN = 87;

    public static final int CRUMBLING_FLOOR = 88;

    public static final int MIRROR_NE = 89;
    public static final int MIRROR_NW = 90;
    public static final int MIRROR_SE = 91;
    public static final int MIRROR_SW = 92;

    public static final int SWITCH_WALL1 = 93;
    public static final int PUZZLE_DOOR1 = 94;
    public static final int NPC_GOBLIN1 = 95;
    public static final int NPC_GOBLIN2 = 96;
    public static final int GOBLIN_CAMP_NPC3 = 97;
    public static final int WARRIOR_BAND_NPC1 = 98;
    public static final int WARRIOR_BAND_NPC2 = 99;
    public static final int WARRIOR_BAND_NPC3 = 100;
    public static final int WARRIOR_BAND_NPC4 = 101;
    public static final int NOMAD_NPC1 = 102;
    public static final int NOMAD_NPC2 = 103;
    public static final int NOMAD_NPC3 = 104;

    public static final int MUSHROOM_BOID = 105;
    public static final int MUSHROOM_KING = 106;

    public static final int MONK1 = 107;
    public static final int BLUE_FIRE = 108;
    public static final int NPC_TORCH = 109;
    public static final int TOOLS_SELLER = 110;
    public static final int RIDDLE_WIZARD = 111;
    public static final int ORCHARD_NPC = 112;
    public static final int LONE_QUESTGIVER1 = 113;
    public static final int LONE_QUESTGIVER2 = 114;
    public static final int LONE_QUESTGIVER3 = 115;
    public static final int LONE_QUESTGIVER4 = 116;
    public static final int LONE_QUESTGIVER5 = 117;
    public static final int LONE_QUESTGIVER6 = 118;
    public static final int LONE_QUESTGIVER7 = 119;
    public static final int LONE_QUESTGIVER8 = 120;
    public static final int LONE_QUESTGIVER9 = 121;
    public static final int LONE_QUESTGIVER10 = 122;
    public static final int LONE_QUESTGIVER11 = 123;
    public static final int LONE_QUESTGIVER12 = 124;
    public static final int FIRESTAFF_QUEST_NPC = 125;
    public static final int BIG_CHICKEN = 126;
    public static final int TREASURE_CHEST_WORLD1 = 127;
    public static final int TREASURE_CHEST_WORLD2 = 128;
    public static final int TREASURE_CHEST_WORLD3 = 129;
    public static final int DUNGEON_GUARDIANV2 = 130;


    public static final int BOLT_PROJECTILE = 131;
    public static final int EXPLOSION = 132;
    public static final int BOSS_FIRE_MAGE = 133;
    public static final int PINK_FIRE = 134;
    public static final int GREEN_FIRE = 135;
    public static final int WHITE_FIRE = 136;
    public static final int CYAN_FIRE = 137;
    public static final int RED_FIRE = 138;

    public static final int FIRE_STRIKE_SPELL = 139; //represents casting, does not materialize in world as an object
    public static final int ALCHEMY_CIRCLE = 140;
    public static final int LIGHTNING_SLASH_SPELL = 141; //represents casting, does not materialize in world as an object
    public static final int FLAME_TRAP = 142;
    public static final int WBAT_SNAKE_BODY = 143;
    public static final int SNAKE_BOSS = 144;
    public static final int SHAKING_VIAL = 145;

    public static final int ARCHAEOLOGISTV2 = 146;

    public static final int DUNGEON_GUARDIANV3 = 147;
    public static final int BIG_MUSHROOM = 148;
    public static final int BOSS_ICE_WARRIOR = 149;
    public static final int ICE_TRAP = 150;
    public static final int THROWN_FIRE_BOMB = 151;
    public static final int THROWN_ICE_BOMB = 152;
    public static final int BOMB_THROWING_GOBLIN = 153;
    public static final int ARMORED_GOBLIN = 154;
    public static final int SIMPLE_TRANSFERER = 155;
    public static final int TREASURE_CHEST_CAVE1 = 156;
    public static final int TREASURE_CHEST_CAVE2 = 157;
    public static final int TREASURE_CHEST_CAVE3 = 158;
    public static final int NPC_GEM_SELLER_FIRE = 159;
    public static final int NPC_GEM_SELLER_ICE = 160;
    public static final int NPC_GEM_SELLER_ELEC = 161;
    public static final int NPC_GEM_SELLER_EARTH = 162;

    public static final int PUZZLE_DOOR_REQ_KEY = 163;
    public static final int START_AREA_BOMB_SELLER = 164;
    public static final int START_AREA_BOTANY_GUIDE = 165;
    public static final int SCOUTS_CAVERN_PUZZLE_HELPER = 166;
    public static final int MOVING_PLATFORM_HORZ = 167;
    public static final int MOVING_PLATFORM_VERT = 168;
    public static final int FLAIL_SOLDIER = 169;
    public static final int BOILING_POT = 170;
    public static final int CAVERN_TELEPORTER_UP = 171;
    public static final int ROCK_HEAD_FALLING_OBJ = 172;
    public static final int ROLLING_SPIKEBALL = 173;
    public static final int TREE_SPIRIT = 174;
    /**
     * Ids 175 to 180 map to tacticsUnit and its five role variants, none of which reads the level
     * for stats.
     */
    public static final int TACTICS_UNIT = 175;
    public static final int TACTICS_KNIGHT = 176;
    public static final int TACTICS_SCOUT = 177;
    public static final int TACTICS_RANGER = 178;
    public static final int TACTICS_CLERIC = 179;
    public static final int TACTICS_MAGE = 180;

    public static final int TREASURE_CHEST_RARE1 = 181;
    public static final int TREASURE_CHEST_RARE2 = 182;

    public static final int ARMED_MURLOC = 183;
    public static final int ELITE_ICE_ORC = 184;

    public static final int FLAME_GHOST = 185;
    public static final int WARP_PLATFORM = 186;
    public static final int SURVIVALIST_TUTOR = 187;
    public static final int SLASH_ANIM = 188;

    public static final int BOW_AND_ARROW_DISPLAY = 189;
    public static final int THROWN_BONE = 190;

    public static final int LARGE_FIREBALL = 191;
    public static final int CIRCLE_UNIT_FLAME_GHOST = 192;
    public static final int WAVY_FIREBALL = 193;
    public static final int WAVY_ICEBALL = 194; //like wavy fireball, but keeps its angle while moving as a wave
    public static final int SLAG_ROCK_PROJECTILE = 195;
    public static final int COMBAT_TUTOR = 196;
    public static final int GREEN_STRETCH_LASER = 197;
    public static final int CAVERN_FAERIE = 198;
    public static final int WARP_STONE_GIVER = 199;
    public static final int ROCK_BLOCKAGE = 200;
    public static final int ICE_BLOCKAGE = 201;
    public static final int GOLDEN_WARRIOR = 202;
    public static final int WORLD_HEART = 203;
    public static final int MOVING_BUBBLES = 204;
    public static final int ENERGY_BALL = 205;

    public static final int SWORD_BEAM = 206;

    public static final int CLOTH_MERCHANT = 207;
    public static final int SLUG = 208;
    public static final int BLUE_ROBOT = 209;
    public static final int YELLOW_STRETCH_LASER = 210;
    public static final int FLAME_SPELL_MERCHANT = 211;
    public static final int YELLOW_GHOST = 212;

    /**
     * The ids jump from 212 to 222 here; getCharacter's case 222 builds the card battler at (0, 0)
     * with AI id and deck id 0.
     */
    public static final int CARD_BATTLER_1 = 222;

    /**
     * Same file name that earthGolem passes to setTexturePath as a literal.
     */
    public static final String EARTH_GOLEM_BOSS_PATH = "earthgolemboss.png";
    /**
     * Team ids. earthGolem and rollingSpikeBall use their values as literals. The fire-spirit,
     * mushroom-boid and eyeball-boss values are bases to which fireSpirit, mushroomBoid and
     * eyeballBoss add the current map id, so on map 12 the fire mage and its spirits share team
     * -2999988.
     */
    public static final int EARTH_GOLEM_TEAM = -9288001;
    public static final int FIRE_SPIRIT_TEAM = -3000000;
    public static final int MUSHROOM_BOID_NPC_TEAM = 1000000;

    /**
     * Builds the character at level 1.
     */
    public static GameCharacterBasic getCharacter( int spriteId ){
        return getCharacter( spriteId, 1 );
    }

    /**
     * Pixel position of the last mushroom king that placeMushroomKing put down, that is, its tile
     * coordinates times 32; tile (10, 4) stores (320, 128).
     */
    public static float telex = 0;
    public static float teley = 0;

    /**
     * Matches the -1 that lowLevelWeapon returns when a roll gives no weapon.
     */
    private static final int NO_EQUIPMENT = -1;
    /**
     * Matches the bound desertBandit passes to nextInt when rolling lowLevelWeapon, so the rolls
     * run from 0 to 17.
     */
    private static final int WEAPON_ROLL_SIZE = 18;
    public static final int SPIKE_BALL_TEAM = 711189538;
    /**
     * Same sheet name that getSpriteFile returns.
     */
    private static final String WORLDSPRITES = "tilsetTemple.png";
    public static final int EYEBALL_BOSS_TEAM = -1000000;
    private static final int AVERAGE_AMT_ATTACKS_TO_KILL = 3;
    private static final int AVERAGE_SLOTS_INCREASING_POWER = 1;

	
		/**
		 * Builds a fresh character for id at level: it fetches the global ID generator, runs the
		 * matching builder, and then calls onCreatedFromCharacterDB(id) so the object learns which
		 * id made it. Some cases clamp level first: bandits are at least 6, chickens at most 2,
		 * elite warriors and elite skeletons at least 30, and skeleton mages and ice mages at
		 * least 15. Many builders receive only the ID generator, so level has no effect on them,
		 * and builders that roll with the shared Random can give different gear and colours for
		 * the same id.
		 */
		public static GameCharacterBasic getCharacter(int id, int level){
			GameCharacterBasic reg = null;
			GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
			
			switch(id){
			
			case 120:
				reg = loneQuestGiver8(idgen, level);
				break;
				
			case 1:
				reg = fireWizard(idgen, 0, 0, level);
				break;
				
			case 155:
				reg = new TransfererSimple(idgen);
				break;
			
     		case 44:
				reg = treasureChest(idgen, level);
				break;
				
			case 20:
				reg = storageChest(idgen);
				break;
				
			case 156:
				// Cave chests use tables 2 to 4 and the two rare chests use 5 and 6. The casts
				// below hold because treasureChestWorldById always creates a TreasureChest.
				reg = treasureChestWorldById(idgen, level, 2);
				break;
			case 157:
				reg = treasureChestWorldById(idgen, level, 3);
				break;
			case 158:
				reg = treasureChestWorldById(idgen, level, 4);
				break;
			case 181:
				// The rare chests also get a required key level: 1 for id 181 and 2 for id 182.
				reg = treasureChestWorldById(idgen, level, 5);
				((TreasureChest)reg).setRequiredKeyLevel(1);
				break;
			case 182:
				reg = treasureChestWorldById(idgen, level, 6);
				((TreasureChest)reg).setRequiredKeyLevel(2);
				break;
			case 127:
				reg = treasureChestWorldById(idgen, level, 1);
				break;
			// 0 is not a case in treasureChestWorldById, so ids 128 and 129 both get its default
			// world chest 2 table and colour.
			case 129:
				reg = treasureChestWorldById(idgen, level, 0);
				break;
			case 128:
				reg = treasureChestWorldById(idgen, level, 0);
				break;

				
			case 45:
				reg = tanningRack(idgen);
				break;
				
			case 41:
				reg = cokeOven(idgen);
				break;
				
			case 21:
				reg = anvil(idgen);
				break;
				
			case 40:
				reg = campfire(idgen);
				break;
				
			case 9:
				reg = furnace(idgen);
				break;
				
			case 88:
				reg = crumblingFloor(idgen);
				break;
			case 167:
				reg = movingPlatformHorz(idgen);
				break;
			case 168:
				reg = movingPlatformVert(idgen);
				break;
			case 69:
				reg = sleepingWarrior(idgen);
				break;
			case 70:
				reg = woodenBoatHull(idgen);
				break;
			case 71:
				reg = woodenBoatSail(idgen);
				break;
			case 72:
				reg = woodenBoatMast(idgen);
				break;
			case 124:
				reg = loneQuestGiver12(idgen, level);
				break;
				
			case 105:
				reg = mushroomBoid(idgen, level);
				break;
			case 106:
				reg = mushroomKing(idgen, level);
				break;
				
			case 3:
				reg = mushroom(idgen, level);
				break;

			case 4:
				reg = murloc(idgen, level);
				break;
			case 183:
				reg = armedMurloc(idgen, level);
				break;

				
			case 187:
				reg = survivalistTutor(idgen, level);
				break;
				
			case 148:
				reg = bigMushroom(idgen, level);
				break;
			case 5:
				reg = rabbit(idgen, level);
				break;
			case 6:
				// Desert bandits never spawn below level 6; a request for level 3 builds a level 6
				// bandit.
				level = Math.max(level, 6);
				reg = desertBandit(idgen, level);
				break;
				
			case 11:
				reg = eyeball(idgen, level);
				break;
			case 81:
				reg = eyeballBoss(idgen, level);
				break;
				
			case 12:
				reg = ghost(idgen, level);
				break;
				
			case 26:
				reg = greenGhost(idgen, level);
				break;
				
			case 27:
				reg = purpleGhost(idgen, level);
				break;
				
			case 13:
				// Chickens are capped at level 2 whatever level is asked for.
				level = Math.min(level, 2);
				reg = chicken(idgen, level);
				break;
			case 126:
				reg = bigChicken(idgen, level);
				break;

			case 16:
				reg = automaton(idgen, level);
				break;

			case 17:
				reg = earthGolem(idgen, level);
				break;
				
			case 82:
				reg = animatedWater(idgen, level);
				break;
				
			case 33:
				reg = slime(idgen, level);
				break;
				
			case 172:
				reg = rockHead(idgen, level);
				break;
			case 173:
				reg = rollingSpikeBall(idgen, level);
				break;
			case 174:
				reg = treeSpirit(idgen, level);
				break;
				
			case 163:
				reg = puzzleDoorReqKey(idgen, level);
				break;
				
			case 34:
				reg = minotaur(idgen, level);
				break;
				
			case 196:
				reg = combatTutor(idgen, level);
				break;

			case 22:
				reg = bee(idgen, level);
				break;

			case 10:
				reg = wurm(idgen, level);
				break;
				
			case 143:
				reg = wbatSnakeBody(idgen, level);
				break;
			case 43:
				reg = snakeBody(idgen, level);
				break;
				
			case 113:
				reg = loneQuestGiver1(idgen, level);
				break;
			case 111:
				reg = riddleWizard(idgen, level);
				break;
				
			case 114:
				reg = loneQuestGiver2(idgen, level);
				break;
				
			case 115:
				reg = loneQuestGiver3(idgen, level);
				break;
				
			case 116:
				reg = loneQuestGiver4(idgen, level);
				break;
				
			case 117:
				reg = loneQuestGiver5(idgen, level);
				break;
				
			case 118:
				reg = loneQuestGiver6(idgen, level);
				break;
				
			case 119:
				reg = loneQuestGiver7(idgen, level);
				break;
			case 112:
				reg = orchardNpc(idgen, level);
				break;
			case 19:
				reg = questGiver(idgen);
				break;
				
			case 95:
				reg = friendlyGoblin1(idgen);
				break;
			case 96:
				reg = friendlyGoblin2(idgen);
				break;
			case 199:
				reg = warpStoneGiver(idgen);
				break;
			case 121:
				reg = loneQuestGiver9(idgen, level);
				break;
				
			case 122:
				reg = loneQuestGiver10(idgen, level);
				break;
				
			case 123:
				reg = loneQuestGiver11(idgen, level);
				break;
			
			case 208:
				reg = CDB2.slug(idgen, level);
				break;
			case 209:
				reg = CDB2.bluerobot(idgen, level);
				break;

			case 25:
				reg = highFrameBat(idgen, level);
				break;

			case 24:
				reg = bat(idgen, level);
				break;
				
			case 79:
				reg = boidBat(idgen, level);
				break;
				
			case 80:
				reg = boidFaerie(idgen, level);
				break;
				
			case 28:
				// Elite warriors (here) and elite skeletons (case 32) start at level 30.
				// eliteWarrior's own floor of 29 lies below this, so that floor only matters when
				// eliteWarrior is called directly.
				level = Math.max(level, 30);
				reg = eliteWarrior(idgen, level);
				break;
			case 31:
				reg = armoredWarrior(idgen, level);
				break;
			case 32:
				level = Math.max(level, 30);
				reg = eliteSkeleton(idgen, level);
				break;
			case 42:
				reg = skeleton(idgen, level);
				break;

			case 36:
				reg = iceOrc(idgen, level);
				break;

			case 154:
				reg = armoredGoblin(idgen, level);
				break;

			case 63:
				reg = goblinKing(idgen, level);
				break;
				
			case 153:
				reg = bombGoblin(idgen, level);
				break;
				
			case 107:
				reg = monk1(idgen, level);
				break;
				
			case 188:
				reg = CDB2.slashAnim(idgen);
				break;
			case 189:
				reg = CDB2.gcbArrow(idgen);
				break;
			
			case 110:
				reg = toolsSeller(idgen);
				break;
			case 198:
				reg = cavernFaerie(idgen);
				break;
			case 211:
				reg = flameTabletMerchant(idgen);
				break;				
			case 39:
				reg = puddle(idgen);
				break;
			case 200:
				reg = CDB2.rockBlockage(idgen);
				break;
			case 201:
				reg = CDB2.iceBlockage(idgen);
				break;
			case 202:
				reg = CDB2.goldenWarrior(idgen, level);
				break;
			case 203:
				reg = CDB2.worldheart(idgen, level);
				break;
				
			case 125:
				reg = fireWizardQuest(idgen);
				break;

			case 132:
				reg = explosion(idgen);
				break;
				
			case 204:
				reg = CDB2.movingParticleBubbles(idgen);
				break;
			
			case 134:
				// Coloured fires are torches from npcTorch with another particle file and light:
				// pink uses the purple light and cyan uses the navy one.
				reg = fireBuilder(idgen, "pe_firepink.p", CharacterId.LightPurple);
				break;
			case 135:
				reg = fireBuilder(idgen, "pe_firegreen.p", CharacterId.LightGreen);
				break;
			case 136:
				reg = fireBuilder(idgen, "pe_firewhite.p", CharacterId.LightWhite);
				break;
			case 137:
				reg = fireBuilder(idgen, "pe_firecyan.p", CharacterId.LightNavy);
				break; 
			case 138:
				reg = fireBuilder(idgen, "pe_redfire.p", CharacterId.LightRed);
				break; 
			case 140:
				reg = alchemyCircleAnim(idgen);
				break;
			case 141:
				reg = lightningSlashSpell(idgen);
				break;
				
			case 62:
				reg = archaeologist(idgen);
				break;
			case 146:
				reg = archaeologistv2(idgen);
				break;
				
			case 98:
				reg = warriorbandnpc1(idgen, level);
				break;

			case 99:
				reg = warriorbandnpc2(idgen, level);
				break;
				
			case 100:
				reg = warriorbandnpc3(idgen, level);
				break;
				
			case 165:
				reg = botanyGuideNpc(idgen);
				break;
			case 166:
				reg = scoutsCavernPuzzleTipNpc(idgen);
				break;
				
			case 133:
				reg = bossFireMage(idgen, level);
				break;
			
			case 64:
				reg = earthSpireSpell(idgen);
				break;

			case 160:
				// Gem sellers differ only in the gem id sold and in the helm tint given by the
				// last three arguments; the second item id is -1, so genericMerchant leaves the
				// second shop slot empty.
				reg = gemSeller(idgen, 633, 200, -1, 4000, 0.2f, 0.15f, 0.7f);
				break;
			case 159:
				reg = gemSeller(idgen, 632, 200, -1, 4000, 0.8f, 0.15f, 0.3f);
				break;
			case 161:
				reg = gemSeller(idgen, 631, 200, -1, 4000, 0.8f, 0.95f, 0.2f);
				break;
			case 162:
				reg = gemSeller(idgen, 630, 200, -1, 4000, 0.2f, 0.75f, 0.3f);
				break;
			case 207:
				reg = clothMerchant(idgen);
				break;
				
			case 170:
				reg = boilingPot(idgen);
				break;
			case 142:
				reg = flameTrap(idgen, level);
				break;
			
			case 150:
				reg = iceTrap(idgen, level);
				break;

			case 139:
				reg = fireStrikeSpell(idgen);
				break;
			case 68:
				reg = iceStrikeSpell(idgen);
				break;
			case 65:
				reg = lightningStrikeSpell(idgen);
				break;

			case 147:
				reg = dungeonGuardianV3(idgen, level);
				break;
				
			case 15:
				reg = dungeonGuardian(idgen, level);
				break;
				
			case 212:
				reg = yellowghost(idgen, level);
				break;
				
			case 54:
				reg = necroSpellField(idgen, level);
				break;
			case 55:
				reg = archerSpellField(idgen, level);
				break;

			case 66:
				reg = meteorSpell(idgen);
				break;
		case 149:
				reg = icebosswarrior(idgen, level);
				break;
				
			case 67:
				reg = twisterSpell(idgen);
				break;
				
			case 74:
				reg = bossMageA(idgen, level);
				break;
			case 73:
				reg = bossMageB(idgen, level);
				break;
			case 75:
				reg = bossMageC(idgen, level);
				break;
			
			case 53:
				reg = elfGuard(idgen, level);
				break;
				
			case 145:
				reg = vialShaking(idgen);
				break;
				
			case 185:
				reg = flameGhost(idgen, level);
				break;
			case 192:
				reg = flameGhostNoArms(idgen, level);
				break;

			case 184:
				reg = eliteIceOrc(idgen, level);
				break;

			// Mirror modes run SE 0, SW 1, NW 2, NE 3, which is not the order of the MIRROR_
			// constants (NE 89, NW 90, SE 91, SW 92).
			case 92:
				reg = puzzleMirror(idgen, 1);
				break;
			case 91:
				reg = puzzleMirror(idgen, 0);
				break;
				
			case 90:
				reg = puzzleMirror(idgen, 2);
				break;
			case 89:
				reg = puzzleMirror(idgen, 3);
				break;
			case 93:
				reg = switchBlockerWall(idgen);
				break;
			case 94:
				// The spawn level is passed as puzzleDoor's id argument, which goes straight into
				// the PuzzleDoor constructor.
				reg = puzzleDoor(idgen, level);
				break;
			case 83:
				reg = purplePillar(idgen);
				break;
			case 84:
				reg = keyCrystalRed(idgen);
				break;
			case 85:
				reg = keyCrystalBlue(idgen);
				break;
			case 86:
				reg = keyCrystalYellow(idgen);
				break;
			case 87:
				reg = keyCrystalGreen(idgen);
				break;
				
			case 37:		
			// Skeleton mages, and ice mages in case 35 below, are built at level 15 or higher.
			level = Math.max(level, 15);
				reg = skeletonMage(idgen, level);
				break;
				
			case 30:
				reg = armoredSkeleton(idgen, level);
				break;
				
			case 35:
				level  = Math.max(level, 15);
				reg = iceMage(idgen, level);
				break;
				
			case 56:
				reg = deadBandit1(idgen);
				break;
			case 57:
				reg = deadBandit2(idgen);
				break;
			case 58:
				reg = gesseInjured(idgen);
				break;
			case 60:
				// The level becomes the lock level that lockedCavernEntrance hands to
				// setAsLockedDoor.
				reg = lockedCavernEntrance(idgen, level);
				break;
			case 61:
				reg = ielyeaGameStart(idgen);
				break;
				
			case 47:
				reg = cannon(idgen, level);
				break;
			case 48:
				reg = icicle(idgen, level);
				break;
			case 49:
				reg = stalagmite(idgen, level);
				break;
				
			case 50:
				reg = spikeTrap(idgen, level);
				break;
				
			case 51:
				reg = spincrystal(idgen, level);
				break;
				
			case 171:
				// The level is passed on as the cavern id for setTransportCavern.
				reg = cavernTeleporterUpNpc(idgen, level);
				break;
			case 186:
				reg = warpPlatform(idgen, level);
				break;
				
			case 169:
				reg = flailSoldier(idgen, level);
				break;
				
			case 175:
				reg = tacticsUnit(idgen, level);
				break;
			case 176:
				reg = tacticsUnitKnight(idgen, level);
				break;
			case 177:
				reg = tacticsUnitScout(idgen, level);
				break;
			case 178:
				reg = tacticsUnitRanger(idgen, level);
				break;
			case 179:
				reg = tacticsUnitCleric(idgen, level);
				break;
			case 180:
				reg = tacticsUnitMage(idgen, level);
				break;
				
			case 29:
				reg = faerie(idgen, level);
				break;
			case 78:
				reg = bombSeller(idgen);
				break;
			case 164:
				reg = startAreaBombSeller(idgen);
				break;
			case 108:
				reg = blueFire(idgen);
				break;
			case 109:
				reg = npcTorch(idgen);
				break;
			case 59:
				reg = bloodpool(idgen);
				break;
			case 18:
				reg = currencyExchanger(idgen);
				break;
			case 130:
				reg = dungeonGuardianV2(idgen, level);
				break;
			case 222:
				reg = cardBattler1(idgen, 0, 0);
				break;
			default:
				break;
			}
			// Each built object is told the id it was made from here, so objects from ids that
			// share one builder, such as 128 and 129, still receive their own id.
			reg.onCreatedFromCharacterDB(id);
			return reg;
		}

		private static Furnace furnace(GlobalGameIDGen idgen) {
			return new Furnace(idgen);
		}
		
		public static GameCharacterBasic hookShot(GlobalGameIDGen idgen, GameCharacterBasic user, int x, int y, float vx, float vy, int layerZ){
			return new GameCharacterBasic(idgen, false);
		}

		/**
		 * Overload that places the mushroom at the origin; getCharacter uses it.
		 */
		public static Mushroom mushroom(GlobalGameIDGen idgen, int level) {
			return mushroom(idgen, 0, 0, level);
		}

		/**
		 * Basic mushroom: three horizontal frames from row 21 of the shared sheet with no
		 * directional animations, relaxed speed 20 and active speed 60, stats for the level, AI
		 * mode 1 and drop table 1. The animation speed of 0.25 is set after the equipment hooks
		 * have run.
		 */
		public static Mushroom mushroom(GlobalGameIDGen idgen, float x, float y, int level) {
			Mushroom reg = new Mushroom(idgen);
			
			reg.setTexturePath(CharacterDB.getSpriteFile());
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(21);
			reg.setXNoCache(x);
			reg.setYNoCache(y);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(3);
			reg.setUseDirectionalAnimations(false);
			reg.setMaxRelaxedAndActiveVelocity(20, 20, 60, 60);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			reg.externalCreateAi();
			reg.setAiMode(1);
			reg.setDropItemsId(1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			reg.setNormalAnimSpeed(0.25f);
			return reg;
		}

		/**
		 * Uses the Mushroom class with the 48 by 32 automaton frames from row 30: seven horizontal
		 * frames, standing frame 1, and left frames mirrored for right. The directional speed
		 * 0.028571429 is 1/35.
		 */
		public static Mushroom automaton(GlobalGameIDGen idgen, int level) {
			Mushroom reg = new Mushroom(idgen);
			
			reg.setTexturePath(CharacterDB.getSpriteFile());
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(30);
			reg.setSprWidth(48);
			reg.setSprHeight(32);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(7);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(1);
			reg.setFlipLeftAnimForRightAnim(true);
			reg.setMaxRelaxedAndActiveVelocity(20, 20, 60, 60);
			reg.setDirectionalAnimSpeed(0.028571429f);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			reg.externalCreateAi();
			reg.setAiMode(1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			
			return reg;
		}
		
		/**
		 * Builds the earth golem as a Boss but returns it through the Mushroom type, which
		 * compiles because Boss is a Mushroom. It uses its own 64 by 64 sheet scaled 1.3, a slide
		 * of -600 (twice the -300 most units get), a 54 by 54 collision box, AI mode 5, the fixed
		 * earth golem team and one boss skill added at index 0.
		 */
		public static Mushroom earthGolem(GlobalGameIDGen idgen, int level) {
			Boss reg = new Boss(idgen);
			
			reg.setTexturePath("earthgolemboss.png");
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(0);
			reg.setSprWidth(64);
			reg.setSprHeight(64);
			reg.setSprAnimVertFrames(3);
			reg.setSprAnimHorzFrames(8);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(0);
			reg.setFlipLeftAnimForRightAnim(true);
			
			reg.setSprScaleX(1.3f);
			reg.setSprScaleY(1.3f);
			
			reg.setSlide(-600);
			reg.setCollisionHeight(54);
			reg.setCollisionWidth(54);
			
			reg.setMaxRelaxedAndActiveVelocity(20, 20, 230, 230);
			
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			// Row 0 column 0 is doubled, and row 3 column 0 becomes 1.4 times that doubled value;
			// with a level value of 100, row 0 becomes 200 and row 3 becomes 280.
			reg.baseStats[3][0] = reg.baseStats[0][0] *= 2f;
			reg.baseStats[3][0] *= 1.4f;
			int MHP = GameWorldBattler.getMhpId();
			reg.setOtherStat(MHP, reg.getOtherStat(MHP) * 15f);//big lifebar
			// All animations share one sheet by frame index, each running from its start for its
			// length: attack uses frames 0 to 7, normal 8 to 15 and hurt 16 to 19.
			reg.setUsesMultipleAnimations(true);
			reg.setAtkAnimLength(8);
			reg.setAtkAnimStart(0);
			
			reg.setNormalAnimLength(8);
			reg.setNormalAnimStart(8);
			
			reg.setHurtAnimLength(4);
			reg.setHurtAnimStart(16);
			
			reg.externalCreateAi();
			reg.setAiMode(5);
			reg.setAggroRange(-1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			// Current HP is set after the equipment hooks, to the max HP that was multiplied by 15
			// above, so the golem spawns with its full enlarged bar.
			reg.setCurrentHp(reg.getOtherStat(MHP));
			reg.setTeam(-9288001);
			
			reg.addBossSkill(0, ItemsDB.newItem(541));
			
			return reg;
		}

		/**
		 * Starts from genericskeletonhelper, explodes on death, is scaled 1.2, fills slots 0, 1,
		 * 2, 4 and 5, and gives both hand items projectile id 14. The stats the helper set for the
		 * raw level are later replaced by stats for at least level 48.
		 */
		public static GameWorldBattler dungeonGuardian(GlobalGameIDGen idgen, int level) {
			Mushroom reg  = (Mushroom) genericskeletonhelper(idgen, level);
			reg.setDieByExplosion(true);
			reg.setSprScaleX(1.2f);
			reg.setSprScaleY(1.2f);
			
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(461), 0);
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(462), 1);
			
			Item itm1;
			Item itm2;
			
			
			reg.getEquips().unsafeAddItem(itm1 = ItemsDB.newItem(463), 4);
			reg.getEquips().unsafeAddItem(itm2 = ItemsDB.newItem(463), 5);
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(4), 2);
			
			reg.setMaxRelaxedAndActiveVelocity(30, 30, 360, 360);
			
			final int yellowMagicOrb = 9;
			final int greenMagicOrb = 3;
			final int iceMagicOrb = 11;
			
			int[] genericAbilIds = new int[3];
			genericAbilIds[0] = yellowMagicOrb;
			genericAbilIds[1] = greenMagicOrb;
			genericAbilIds[2] = iceMagicOrb;
			final int yellowProjectileIdMagic = 14;
			itm1.setProjectileId(yellowProjectileIdMagic);
			itm2.setProjectileId(yellowProjectileIdMagic);
			reg.aliasGenericAbilIds(genericAbilIds );
			
			
			// Raises the level to at least 48 for this call and every later use in the method; a
			// request for level 20 builds a level 48 guardian.
			level = Math.max(level, 48);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			// Other stat 0 is scaled by five through changeOtherStats, and current HP is set to
			// the resulting value before the equipment hooks run.
			reg.changeOtherStats(0, reg.getOtherStat(0) * 5.f);
			reg.setCurrentHp(reg.getOtherStat(0));
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			
			// Drop table 24 is shared with dungeonGuardianV2 and dungeonGuardianV3.
			reg.setDropItemsId(24);
			
			return reg;
		}
		

		/**
		 * Skeleton variant on sheet row 5 that explodes on death. The slot 0 item is tinted sky
		 * blue and shifted one texture column right; the items in slots 0, 2 and 4 are destroyed
		 * when the AI dies, while the slot 1 and slot 5 items are not.
		 */
		public static GameWorldBattler flailSoldier(GlobalGameIDGen idgen, int level) {
			Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);
			reg.setTextureRegionY(5);
			reg.setDieByExplosion(true);
			reg.setSprScaleX(1.2f);
			reg.setSprScaleY(1.2f);
			
			Item itm0 = null;
			reg.getEquips().unsafeAddItem(itm0 = ItemsDB.newItem(478), 0);
			itm0.setColorAndResetColor(Color.SKY);
			itm0.setTextureRegionX(itm0.getTextureRegionX() + 1);
			itm0.setDestroyIfEquippedByAiOnDie(true);
			
			reg.getEquips().unsafeAddItem(ItemsDB.newItem(493), 1);
			
			Item itm1 = null;
			reg.getEquips().unsafeAddItem((itm1 = ItemsDB.newItem(95)), 4);
			itm1.setDestroyIfEquippedByAiOnDie(true);
			
			Item itm2 = null;
			reg.getEquips().unsafeAddItem((itm2 = ItemsDB.newItem(643)), 5);
			
			reg.getEquips().unsafeAddItem(itm0 = ItemsDB.newItem(94), 2);
			itm0.setDestroyIfEquippedByAiOnDie(true);
			
			reg.setMaxRelaxedAndActiveVelocity(30, 30, 160, 160);
			// Both hand items get projectile id 7, the value of the FIREBALL constant.
			final int chaosDragonProjectile = 7;
			itm1.setProjectileId(chaosDragonProjectile);
			itm2.setProjectileId(chaosDragonProjectile);
			
			// Stats again use a level floor of 48, replacing the raw-level stats the helper set.
			level = Math.max(level, 48);
			setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
			
		
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			
			// Focus duration 25 and aggro range 10 are written to the AI after the equipment hooks
			// have run.
			reg.getWbatAi().setFocusDuration(25.f);
			reg.getWbatAi().setAggroRange(10);
			
			return reg;
		}


	/**
	 * Like dungeonGuardian, but hand items 501 and 500 fire projectile 38 and cast spell 68 (the
	 * ICEBALL and ICE_STRIKE_SPELL values), four abilities are aliased, and changeBaseStats gets
	 * 2200 for row 6 column 0. Stats use a level floor of 48 passed inline, while the helper used
	 * the raw level.
	 */
	public static GameWorldBattler dungeonGuardianV3( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);
		reg.setDieByExplosion(true);
		reg.setSprScaleX(1.2f);
		reg.setSprScaleY(1.2f);

		Item itm;
		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(461), 0);
		// The slot 0 item's texture column moves one to the left of its default.
		itm.setTextureRegionX( itm.getTextureRegionX()-1 );
		reg.getEquips().unsafeAddItem( ItemsDB.newItem(462), 1);

		Item itm4, itm3;
		reg.getEquips().unsafeAddItem( itm4 = ItemsDB.newItem(501), 4);
		reg.getEquips().unsafeAddItem( itm3 = ItemsDB.newItem(500), 5);
		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(34), 2);
		itm.setSprTextureRegion(11, 7);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 360, 360);
		int[] genericAbilIds = {9, 17, 11, 13};

		itm4.setProjectileId(38);
		itm3.setProjectileId(38);

		itm4.setGameSpellId( 68 );
		itm3.setGameSpellId( 68 );

		reg.aliasGenericAbilIds(genericAbilIds);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats,
				Math.max(level, 48), reg );
		reg.changeBaseStats(6, 0, 2200);

		// Other stat 0 is scaled by five and current HP set to match, as in dungeonGuardian.
		reg.changeOtherStats(0, reg.getOtherStat(0)*5);
		reg.setCurrentHp(reg.getOtherStat(0));

		reg.getWbatAi().setFocusDuration(35);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.setDropItemsId(24/* dungeon guardian drop */);

		return reg;
	}

	/**
	 * Ice boss on the skeleton base: its own team 2978157, scale 1.4, path finding to its focus,
	 * and durability 100000 on both hand items, which cast spell 68 and summon trap 150 (the
	 * ICE_STRIKE_SPELL and ICE_TRAP values). It drops in a chest from table 22 and gets a large
	 * level-scaled HP bonus.
	 */
	protected static GameWorldBattler icebosswarrior( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		reg.setTeam(2978157);
		reg.setDieByExplosion(true);
		reg.setSprScaleX(1.4f);
		reg.setSprScaleY(1.4f);
		reg.setPathFindToFocus(true);
		Item itm;
		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(461), 0);
		{
			// This assignment sits inside the block but changes the parameter itself, so every
			// later use of level in the method, including the stats and the HP bonus, sees the
			// floor of 48.
			level = Math.max(level, 48);
			float freg = ItemsDB.statFunction(level);
			// changeBaseStats gets statFunction(level) for column 4 of rows 2 and 1 on the slot 0
			// item, and half of it for row 0.
			itm.changeBaseStats(2, 4, freg);
			itm.changeBaseStats(1, 4, freg);
			itm.changeBaseStats(0, 4, freg * .5f);
		}
		itm.setTextureRegionX( itm.getTextureRegionX()-1 );
		reg.getEquips().unsafeAddItem( ItemsDB.newItem(493), 1);

		Item itm4, itm3;
		reg.getEquips().unsafeAddItem( itm4 = ItemsDB.newItem(643), 4);
		reg.getEquips().unsafeAddItem( itm3 = ItemsDB.newItem(643), 5);
		itm4.setCurAndMaxDurability(100000);
		itm3.setCurAndMaxDurability(100000);

		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(64), 2);
		// The slot 2 item's row 2 column 4 value is multiplied by 1.5, and its texture and tint
		// are changed.
		itm.baseStats[2][4] *= 1.5f;
		itm.setSprTextureRegion(11, 7);
		itm.setColorAndResetColor(.3f, .6f, .8f, 1);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 360, 360);
		int[] genericAbilIds = { 9, 17, 11, 19, 20, 24, 23, 27};

		itm4.setProjectileId(38);
		itm3.setProjectileId(38);

		itm4.setGameSpellId( 68 );
		itm3.setGameSpellId( 68 );

		itm4.setTrapSummoned(150);
		itm3.setTrapSummoned(150);

		reg.aliasGenericAbilIds(genericAbilIds);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		// Row 6 column 0 is changed by statFunction of the clamped level.
		reg.changeBaseStats(6, 0, ItemsDB.statFunction(level));

		reg.setDropItemsInChest(true);
		reg.setDropItemsId(22/* ice boss warrior */);
		// hardsetMinimumMaintainedDist is called with 3 and its flag on.
		reg.hardsetMinimumMaintainedDist(3, true);

		WBatAi ai = reg.getWbatAi();
		// A focus duration of 888888 is far above the 25 and 35 that flailSoldier and
		// dungeonGuardianV3 use.
		ai.setFocusDuration(888888);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		{
			int MHP = GameWorldBattler.getMhpId();
			float freg = reg.getOtherStat(MHP);
			// Max HP gains 1824 per level on top of the value left by the hooks, and current HP is
			// set to the same sum; at level 48 the bonus is 87552.
			float boost = level*1824;
			reg.setOtherStat(MHP, freg+boost);
			reg.setCurrentHp(freg+boost);
		}

		return reg;
	}

	/**
	 * Builds the fire mage boss, positions it at (x, y), places it with placeOnMap and puts it on
	 * the per-map fire-spirit team. It then spawns eight fire spirits that move toward the boss
	 * while keeping 64 from it, are not aggressive, and do not avoid projectiles.
	 */
	public static void placeBossFireMageOnMap(int level, float x, float y) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();

		GameCharacterBasic reg = bossFireMage(idgen, level);
		reg.setPositionNoCache(x, y);
		reg.placeOnMap(0, x, y);
		// The team is set after placement; fireSpirit computes the same -3000000 plus map id, so
		// the boss and its spirits share a team.
		reg.setTeam(-3000000 + CurrentScene.getCurrentMapId());

		for( int i = 0; i < 8; ++i ) {
			Boidv2 b = fireSpirit(idgen, level);
			Boidv2.BoidAi ai = b.getBoidAi();

			ai.setMoveTowardsGoal(true);
			ai.setObjToAvoid( reg );
			ai.setObjGoal( reg );
			ai.setAgressive(false);
			ai.setAvoidProjectiles(false);
			ai.setDistanceFromAvoidObj(64);

			b.setEffectPath("pe_fire.p");
			b.setRestartEffectWhenDone(true);
			// Spirit i starts 32 pixels further right for each index and 32 higher in y than the
			// boss, so the eighth spirit (i = 7) sits 224 to the right.
			b.setPositionNoCache( reg.getX()+32*i, reg.getY() + 32.0f );
			b.placeOnMap(0, reg.getX()+32*i, reg.getY()+32.0f );
		}

	}

	/**
	 * Builds one red-fire ghost boid on the per-map fire-spirit team with a single 32 by 32 frame
	 * from column 31, row 1. Level stats come first; then row 5, columns 0, 3 and 4, gets large
	 * fixed additions that the level pass cannot overwrite, because setUnitStatsByLevel writes
	 * only rows 0 to 2.
	 */
	protected static Boidv2 fireSpirit( GlobalGameIDGen idgen, int level ) {
		Boidv2 reg = new Boidv2(idgen, -3000000 + CurrentScene.getCurrentMapId());
		reg.setSprTextureRegion(31, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setSprSize(32, 32);
		reg.setHorzAndVertFrames(1, 1);
		reg.setStandingAnimFrame(0);

		reg.setGhost(true);
		reg.setDefaultIsGhost(true);

		reg.setEffectPath("pe_redfire.p");
		reg.setRestartEffectWhenDone(true);

		setUnitStatsByLevel(level, reg);
		{
			reg.baseStats[5][0] += 6800;
			reg.baseStats[5][3] += 400;
			reg.baseStats[5][4] += 6200;
		}

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		return reg;
	}

	/**
	 * Fire mage boss on the skeleton base: both hands hold item 441, which casts spell 139 and
	 * summons trap 142 (the FIRE_STRIKE_SPELL and FLAME_TRAP values) and has durability 100000. It
	 * also gets five aliased abilities, a purple light, unit id 133, projectile speed 180, death
	 * by explosion, and drops from table 9 placed in a chest.
	 */
	protected static GameWorldBattler bossFireMage(
			GlobalGameIDGen idgen, int level ) {

		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		reg.setSprScale(1.3f, 1.3f);

		reg.setSprTextureRegion(2, 5);

		reg.setDieByExplosion(true);
		reg.setProjectileSpeed(180);

		reg.setDropItemsId(9/* fire boss mage */);
		reg.setParticleEffectOffsetY(-12);
		reg.setLiftableWeight(1.1E07f);
		reg.setUnitId(133);

		Equipment eq = reg.getEquips();
		Item itm;
		eq.unsafeAddItem( itm = ItemsDB.newItem(441), 4);
		itm.setGameSpellId(139);
		itm.setTrapSummoned( 142 );
		itm.setCurAndMaxDurability(100000);

		eq.unsafeAddItem( itm = ItemsDB.newItem(441), 5);
		itm.setGameSpellId(139);
		itm.setTrapSummoned( 142 );
		itm.setCurAndMaxDurability(100000);

		eq.unsafeAddItem( ItemsDB.newItem(480), 0);

		int[] genericAbilIds = {1, 19, 20, 21, 23};
		reg.aliasGenericAbilIds(genericAbilIds);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 160, 160);
		reg.setAlignmentTolerance(256);

		setUnitStatsByLevel(level, reg);
		reg.setLightId( CharacterDB.CharacterId.LightPurple );
		{
			float boost = ItemsDB.statFunction(level);
			// With statFunction(level) at 1000, row 5 column 0 gains 650 + 1500 = 2150, while
			// columns 3 and 4 gain a fixed 500 and 4900.
			reg.baseStats[5][0] += 650 + boost*1.5f;
			reg.baseStats[5][3] += 500;
			reg.baseStats[5][4] += 4900;
		}
		{
			int MHP = GameWorldBattler.getMhpId();
			float freg;
			// Max HP gains 1824 per level. The sum is kept in freg and is written as current HP
			// only after the equipment hooks and the AI focus setting.
			reg.setOtherStat(MHP, freg = reg.getOtherStat(MHP) + 1824*level );
			reg.setDropItemsInChest(true);

			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();

			WBatAi ai = reg.getWbatAi();
			// Focus duration 8888888, ten times the ice boss's 888888.
			ai.setFocusDuration(8888888);

			reg.setCurrentHp(freg);
		}
		return reg;
	}

	/**
	 * One-shot circle animation: 7 by 4 frames of 192 by 384 from alchemycircle.png, a ghost that
	 * plays its stepping animation and is destroyed when that ends; setScreenZ(-100000, 0) gives
	 * its first screen Z a very low value.
	 */
	protected static GameCharacterBasic alchemyCircleAnim( GlobalGameIDGen idgen ) {
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
		reg.setTexturePath("alchemycircle.png");
		reg.setUseDirectionalAnimations(false);
		reg.setDestroyWhenAnimDone(true);
		reg.setDefaultSteppingAnim(true);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		reg.setScreenZ( -100000, 0 );

		reg.setHorzAndVertFrames(7, 4);
		reg.setSprSize( 192, 384);
		reg.setSprTextureRegion(0, 0);

		return reg;
	}

	/**
	 * Guardian variant that keeps the raw level, with no floor of 48. It wears item 548 in slot 0,
	 * its hand items use spell 67 and projectile 131 (the TWISTER_SPELL and BOLT_PROJECTILE
	 * values), and other stat 0 is scaled by ten instead of five.
	 */
	protected static GameWorldBattler dungeonGuardianV2( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		reg.setDieByExplosion(true);
		reg.setSprScaleX(1.2f);
		reg.setSprScaleY(1.2f);

		Equipment eq = reg.getEquips();
		eq.unsafeAddItem( ItemsDB.newItem(548), 0);
		eq.unsafeAddItem( ItemsDB.newItem(366), 1);

		Item itm4, itm3;
		eq.unsafeAddItem( itm4 = ItemsDB.newItem(500), 4);
		eq.unsafeAddItem( itm3 = ItemsDB.newItem(500), 5);
		eq.unsafeAddItem( ItemsDB.newItem(34), 2);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 260, 260);
		int[] genericAbilIds = {9, 3, 11};

		itm3.setGameSpellId(67);
		itm4.setGameSpellId(67);

		itm4.setProjectileId(131);
		itm3.setProjectileId(131);

		reg.aliasGenericAbilIds(genericAbilIds);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );

		reg.changeOtherStats(0, reg.getOtherStat(0)*10);
		reg.setCurrentHp(reg.getOtherStat(0));

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.setDropItemsId(24/* dungeon guardian drop */);

		return reg;
	}

	/**
	 * Elite warrior on the shared sheet at column 1, row 6: it dodges projectiles, has a level
	 * floor of 29, a randomly chosen slot 4 weapon and fixed items in slots 5, 2, 0 and 1, uses AI
	 * mode 1, and disarms slots 5 and 4 on attack.
	 */
	public static GameWorldBattler eliteWarrior( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setTexturePath( getSpriteFile() );
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(6);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60, 140, 140);
		if( level < 29 ) {
			level = 29;
		}
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		reg.setSlide( -300 );

		Random r = GameSettings.getRand();
		// nextBoolean picks between the two weapon ids with even odds.
		Item itm = ItemsDB.newItem( r.nextBoolean() ? 71 : 70 );
		reg.getEquips().unsafeAddItem( itm, 4);

		int[] genericAbilIds = new int[2];
		genericAbilIds[0] = 9;
		genericAbilIds[1] = 1;
		reg.aliasGenericAbilIds(genericAbilIds);

		itm = ItemsDB.newItem( 65 );
		reg.getEquips().unsafeAddItem( itm, 5);

		itm = ItemsDB.newItem( 64 );
		reg.getEquips().unsafeAddItem( itm, 2);

		itm = ItemsDB.newItem( 62 );
		reg.getEquips().unsafeAddItem( itm, 0);

		itm = ItemsDB.newItem( 493 );
		reg.getEquips().unsafeAddItem( itm, 1);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		// The AI is created here after the equipment hooks, while setupGenericUnitData creates it
		// before the stats.
		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setIsDisarmOnAtk(true);
		reg.addDisarmSlot((byte)5);
		reg.addDisarmSlot((byte)4);

		reg.setAlignmentTolerance(32);

		reg.setDropItemsId(14/* elite warrior */);

		return reg;
	}

	/**
	 * Elite skeleton: after the level stats, rows 0 to 2 gain 90 in column 0 and 200 in column 4.
	 * Weapon, torso and helm are chosen by level thresholds of 75, 70 and 60.
	 */
	public static GameWorldBattler eliteSkeleton( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setTexturePath( getSpriteFile() );
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(5);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60, 120, 120);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		int DEF = 4;
		reg.baseStats[0][0] += 90;
		reg.baseStats[1][0] += 90;
		reg.baseStats[2][0] += 90;
		reg.baseStats[0][4] += 200;
		reg.baseStats[1][4] += 200;
		reg.baseStats[2][4] += 200;
		reg.setSlide( -300 );

		Random r = GameSettings.getRand();
		// At level 75 or more, nextInt(3) < 1 gives item 673 one time in three and 100 otherwise;
		// below 75 a coin flip chooses 501 or 500.
		Item itm = ItemsDB.newItem(
				(level >= 75 ? r.nextInt(3) < 1 ? 673 : 100 : r.nextBoolean() ? 501 : 500)
		);
		reg.getEquips().unsafeAddItem( itm, 4);

		itm = ItemsDB.newItem( 125 );
		reg.getEquips().unsafeAddItem( itm, 5);

		// Level 70 and above gets item 94 in slot 2 and lower levels get 64; the slot 0 item
		// switches at level 60.
		itm = ItemsDB.newItem( level >= 70 ? 94 : 64 );
		reg.getEquips().unsafeAddItem( itm, 2);

		itm = ItemsDB.newItem( level >= 60 ? 92 : 62 );
		reg.getEquips().unsafeAddItem( itm, 0);

		itm = ItemsDB.newItem( 494 );
		reg.getEquips().unsafeAddItem( itm, 1);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setIsDisarmOnAtk(true);
		reg.addDisarmSlot((byte)5);
		reg.addDisarmSlot((byte)4);

		reg.setAlignmentTolerance(32);

		reg.setDropItemsId(14/* elite warrior */);

		return reg;
	}

	/**
	 * Armored warrior with a level floor of 13. Half the time it fights in melee with a random
	 * slot 4 weapon and, on a further coin flip, item 40 in slot 5; otherwise it carries item 296
	 * in slot 4 and 65 of item 435 in slot 3.
	 */
	public static GameWorldBattler armoredWarrior( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setTexturePath( getSpriteFile() );
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(6);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60, 140, 140);
		if( level < 13) {
			level = 13;
		}
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		reg.setSlide( -300 );

		Random r = GameSettings.getRand();
		Item itm;
		if( r.nextBoolean() ) {
			Item itm1 = ItemsDB.newItem( r.nextBoolean() ? 10 : 40 );
			reg.getEquips().unsafeAddItem( itm1, 4);

			int[] genericAbilIds = new int[2];
			genericAbilIds[0] = 9;
			genericAbilIds[1] = 1;
			reg.aliasGenericAbilIds(genericAbilIds);

			if( r.nextBoolean() ) {
				itm1 = ItemsDB.newItem( 40 );
				reg.getEquips().unsafeAddItem( itm1, 5);
			}
		} else {
			itm = ItemsDB.newItem( 296 );
			reg.getEquips().unsafeAddItem( itm, 4);

			Item arrows = ItemsDB.newItem( 435 );
			arrows.setCurrentAmount(65);
			reg.getEquips().unsafeAddItem( arrows, 3);
		}

		itm = ItemsDB.newItem( 4 );
		reg.getEquips().unsafeAddItem( itm, 2);

		itm = ItemsDB.newItem( 2 );
		reg.getEquips().unsafeAddItem( itm, 0);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setIsDisarmOnAtk(true);
		reg.addDisarmSlot((byte)5);
		reg.addDisarmSlot((byte)4);

		reg.setAlignmentTolerance(32);

		reg.setDropItemsId(13/* armored warrior */);

		return reg;
	}

	/**
	 * Ice orc on sheet column 3, row 5 via setupGenericUnitData, with level thresholds choosing
	 * its gear: at level 30, slot 4 gets 416 (above 32 it would be 40) and slot 0 gets 32 (at 28
	 * or below it would be 2).
	 */
	public static GameWorldBattler iceOrc( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = new Mushroom(idgen);

		reg.setMaxRelaxedAndActiveVelocity(40, 40, 140, 140);
		setupGenericUnitData(reg, 3, 5, level);

		Item itm = ItemsDB.newItem(
				( level > 32 ? 40 : 416 )
		);

		reg.getEquips().unsafeAddItem( itm, 4);

		itm = ItemsDB.newItem(
				(level > 28 ? 32 : 2)
		);
		reg.getEquips().unsafeAddItem( itm, 0);

		reg.setDropItemsId(15/* ice orc */);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		return reg;
	}

	/**
	 * Elite ice orc with gear thresholds at levels 68, 70 and 75. With probability 8 in 10, slot 5
	 * gets a second weapon chosen by coin flip and level; otherwise it gets one of two offhand
	 * ids.
	 */
	public static GameWorldBattler eliteIceOrc( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 140, 140);
		setupGenericUnitData(reg, 3, 5, level);
		Random r = GameSettings.getRand();

		Equipment eqs = reg.getEquips();
		Item itm; // weapon
		itm = ItemsDB.newItem( level > 70 ? 101 : 76 );
		eqs.unsafeAddItem(itm, 4);

		itm = ItemsDB.newItem( level > 68 ? 92 : 62 );
		eqs.unsafeAddItem(itm, 0);

		if( r.nextInt(10) < 8 ) {
			itm = ItemsDB.newItem(
					r.nextBoolean()
					? (level > 75 ? 95 : 65)
					: (level > 75 ? 101 : 76)
			);
			eqs.unsafeAddItem(itm, 5);
		} else {
			itm = ItemsDB.newItem(r.nextBoolean() ? 392 : 393); // offhand weapon
			eqs.unsafeAddItem(itm, 5);
		}

		itm = ItemsDB.newItem(level > 75 ? 494 : 493);
		eqs.unsafeAddItem(itm, 1);
		itm = ItemsDB.newItem(level > 75 ? 94 : 124);
		eqs.unsafeAddItem(itm, 2);

		reg.setDropItemsId(16/* elite ice orc */);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		return reg;
	}

	/**
	 * Purple ghost with walk-over value 1, an 80% opaque reset colour, a three-frame
	 * non-directional stepping animation, no falling, a purple light and its own no-weapon attack
	 * sound. Above level 60 it has a 7 in 10 chance of item 478 in slot 0.
	 */
	public static GameWorldBattler purpleGhost( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = new Mushroom(idgen);
		reg.setSoundOnNoWepAtk(28);/* purp ghost */
		reg.setCanWalkOver(1);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 120, 120);
		setupGenericUnitData(reg, 1, 21, level);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(3);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setDefaultSteppingAnim(true);
		reg.setResetColor(1, 1, 1, .8f);
		reg.setCanFall(false);
		reg.setLightId(CharacterId.LightPurple);

		// Row 4 lies outside rows 0 to 2, which are all that setUnitStatsByLevel writes, so this
		// change survives the level stats set just before.
		reg.changeBaseStats(4, 0, ItemsDB.statFunction(level));

		Equipment eqs = reg.getEquips();
		eqs.unsafeAddItem( ItemsDB.newItem(393), 4);

		if( level > 60 ) {
			if( GameSettings.getRand().nextInt(10) < 7 ) {
				eqs.unsafeAddItem( ItemsDB.newItem(478), 0);
			}
		}


		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.setDropItemsId( level >= 30
						? 12/* purple ghost */
						: 11/* weak purple ghost */ );

		return reg;
	}

	/**
	 * Arm-less flame ghost: speed cap 180, three frames from column 0, row 26, 8 by 8 collision, a
	 * circular movement started with 1 << 30 (1073741824) as its first argument, and a circle
	 * radius of 1 at a hard-set location.
	 */
	public static WobbleNoAlign flameGhostNoArms( GlobalGameIDGen idgen, int level ) {
		WobbleNoAlign reg = new WobbleNoAlign(idgen, null);
		reg.setCanWalkOver(1);

		reg.getVelocity().setMaxSpeed(180, 180);
		reg.setSprTextureRegion(0, 26);
		reg.setHorzAndVertFrames(3, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setDefaultSteppingAnim(true);

		reg.setCollisionSize( 8, 8 );

		reg.startCircularMovemet( 1 << 30, 5, 30, -1, -1 );
		reg.setMoveInCircleRadius(1);
		reg.setHardSetCircleLocation(true);
		// Each ghost starts its circle at a random angle from 0 to 359.
		reg.setCurCircleMovementAngle( GameSettings.getRand().nextInt( 360 ) );

		return reg;
	}

 
   
    /***** Monsters Stuff *****/

        public static GameWorldBattler flameGhost(GlobalGameIDGen idgen,int level)
        {
            // Flame ghost: a Mushroom on sheet column 0, row 26 with three frames, scale 1.52, a
            // fire light, a fire effect and fire-themed stat bonuses. Levels 50, 60 and 100 change
            // its projectile, drop table and colour.
            Mushroom reg=new Mushroom(idgen);
           
            Random r=GameSettings.getRand();
            
            // On a coin flip the ghost gets five circle followers of id 192, which getCharacter
            // builds with flameGhostNoArms.
            if (r.nextBoolean())
            {
        	reg.setCirclefollowerId(192); 
        	reg.setAmtcirclefollowers(5); 
            }
            
            reg.setCanWalkOver(1);
            reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
            
            
            
            setupGenericUnitData(reg,0,26, level);
        reg.setHorzAndVertFrames(3, 1);
            reg.setUseDirectionalAnimations(false);
            reg.setStandingAnimFrame(0);
            reg.setDefaultSteppingAnim(true);

        	reg.setSprScale(1.52f,1.52f);
        	
            
       // Below level 100 only the reset colour becomes 80% opaque white. From 100 up, both the
       // current and reset colours become an 80% opaque red, and the effect below switches to
       // pe_redfire.p.
       if (level<100)
           reg.setResetColor(1,1, 1,0.8f);
       else 
           reg.setColorAndResetColor(0.95f,0.3f, 0.2f,0.8f);
        	
            
            reg.setNormalAnimSpeed(1f/7f);
            reg.setEffectPath(level>=100?"pe_redfire.p":"pe_fire.p");
            reg.setRestartEffectWhenDone(true);
            
            reg.setCanFall(false); 
            reg.setLightId(CharacterId.LightFire);
            // Rows 3, 4 and 5 are changed after the level stats, which write only rows 0 to 2, so
            // these bonuses hold; row 5 gets 1.4 times statFunction(level) in columns 0 and 4.
            reg.changeBaseStats(5, 0, ItemsDB.statFunction(level)*1.4f);
            reg.changeBaseStats(5, 4, ItemsDB.statFunction(level)*1.4f);
            reg.changeBaseStats(3, 4, ItemsDB.statFunction(level)*1.0f);
            reg.changeBaseStats(4, 4, ItemsDB.statFunction(level)*1.0f);
            
            reg.setCanWalkOver(1);
            
            reg.setCanFall(false);
            reg.setFlipLeftAnimForRightAnim(false);
            
      
          Equipment eqs=reg.getEquips();
          Item itm;
          
          eqs.unsafeAddItem(itm=ItemsDB.newItem( 441), 4);
	  
	  // The right-hand item is hidden from early player access, drawn from a 16 by 16 region at
	  // 63, 51 and always flipped horizontally; from level 50 it fires projectile id 191, the
	  // LARGE_FIREBALL value.
	  itm.setToNoPlayerEarlyAccess();
	  itm.setSprSize(16,16);
	  itm.setSprTextureRegion(63,51);
	  itm.setAlwaysFlipHorz(true);
	  if (level>=50)
		  {
	              itm.setProjectileId(191);
		  }
	  
	  if (level>=100)
	      {
		         itm.setColorAndResetColor(0.95f,0.3f, 0.2f,0.8f);
	      }
	  
	  eqs.unsafeAddItem(itm=ItemsDB.newItem( 441), 5);
	  
	  itm.setToNoPlayerEarlyAccess();
	  itm.setSprSize(16,16);
	  itm.setSprTextureRegion(63,51);
	  // The left-hand copy carries AI ability 11 instead and is not flipped.
	  itm.setAiAbilityId(11);
	  
	  if (level>=100)
		  {
	          itm.setColorAndResetColor(0.95f,0.3f, 0.2f,0.8f);
		  }
	  
          
          reg.onEquipmentChange();
          reg.callOnEquippedAllItems();
          
          reg.setDropItemsId(level>=60?20:19);
          
            return reg;
        }


        
    
        /**
         * Armed murloc on sheet column 3, row 8. A coin flip gives either two 393 items, the right
         * one with AI ability 11, or a re-textured 40 with a 65 and a doubled sprite scale. Above
         * level 70 there is a 7 in 10 chance of item 478 in slot 0.
         */
        public static GameWorldBattler armedMurloc(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
           
            reg.setCanWalkOver(1);
            reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
            
            setupGenericUnitData(reg,3,8, level);
        
            reg.changeBaseStats(4, 0, ItemsDB.statFunction(level));
            // level/2 is integer division, so at level 15 row 6 gets statFunction(7).
            reg.changeBaseStats(6, 0, ItemsDB.statFunction(level/2));
        
            Equipment eqs=reg.getEquips();
            
            Random r=GameSettings.getRand();
            
            if (r.nextBoolean())
            {	
        	Item itm;
                
        	eqs.unsafeAddItem(itm=ItemsDB.newItem( 393), 4);
        	 itm.setAiAbilityId(11);
                eqs.unsafeAddItem(ItemsDB.newItem( 393), 5);	
            }
            else
                {
                    Item itm;
                    eqs.unsafeAddItem(itm=ItemsDB.newItem(40), 4);
                    
                    itm.setTextureRegionY(itm.getTextureRegionY()+2);
                    
                    eqs.unsafeAddItem(ItemsDB.newItem(65), 5);
                    
                    reg.setSprScale(2,2);
                }
            
            if (level>70)
        	{
        	    	if (r.nextInt(10)<7)
        	    	{
        	    	    eqs.unsafeAddItem(ItemsDB.newItem( 478), 0);
        	    	}
        	}		

            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            
            reg.setDropItemsId(13);

           
            return reg;
        }
        
        
        /**
         * Slow minotaur (active speed 80) on sheet column 0, row 23. Half of them carry a throwing
         * item with AI ability 25, an amount of 50, projectile 190 (the THROWN_BONE value) and the
         * single 24 by 24 frame at 32, 25.
         */
        public static GameWorldBattler minotaur(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
            
           
            reg.setMaxRelaxedAndActiveVelocity(30,30, 80,80);
        
            setupGenericUnitData(reg,0,23, level);
        
            reg.setHorzAndVertFrames(3, 1);
            reg.setUseDirectionalAnimations(false);
            
            reg.setStandingAnimFrame(0);
            reg.setDefaultSteppingAnim(true);

        
            Random r=GameSettings.getRand();
                	    	
            if (r.nextBoolean())
            {
              Equipment eqs=reg.getEquips();
              Item itm=ItemsDB.newItem(440);
              
              itm.setToSingleFrame(32,25,24,24);
              itm.setAiAbilityId(25);
              itm.setCurrentAmount(50);
              itm.setToNoPlayerEarlyAccess();
              itm.setProjectileId(190);
              eqs.unsafeAddItem(itm, 4);
            }
        
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();

            reg.setIsDisarmOnAtk(true); //minatours SHOULD throw their weapons.

              
            return reg;
        }

    
        /**
         * Boss mage B shares purpleGuyHelper's look with A and C but sits on sheet row 5 and wears
         * gear with durability 10000000. Its slot 4 item fires projectile 77, summons trap 142 and
         * casts spell 66 (the BONE_PROJECTILE, FLAME_TRAP and METEOR_SPELL values).
         */
        public static Boss bossMageB(GlobalGameIDGen idgen,int level)
        {
            Boss reg=new Boss(idgen);
    
            purpleGuyHelper(reg,1.3f,1.3f);
            reg.setTextureRegionY(5);
            
            Equipment eqs=reg.getEquips();
            Item itm=ItemsDB.newItem(548);
            eqs.unsafeAddItem(itm, 0);
            itm.setCurAndMaxDurability(10000000f);
            
            itm=ItemsDB.newItem(547);
            eqs.unsafeAddItem(itm, 2);
            itm.setCurAndMaxDurability(10000000f);
    
            itm=ItemsDB.newItem(493);
            itm.setTextureRegionX(27);
            eqs.unsafeAddItem(itm, 1);
            itm.setCurAndMaxDurability(10000000f);
            
            
            itm=ItemsDB.newItem(489);
            itm.setProjectileId(77); 
            itm.setCurAndMaxDurability(10000000f);
            itm.setTrapSummoned(142);
            itm.setGameSpellId(66);
            eqs.unsafeAddItem(itm, 4);
    
            setUnitStatsByLevel(level,reg);
            // Max MP and MP each get 100900 through changeOtherStats, max HP gets 70000 plus the
            // current HP, and HP is then set to the new max.
            reg.changeOtherStats(GameWorldBattler.getMmpId(), 100900);
            reg.changeOtherStats(GameWorldBattler.getMpId(),  100900);
            reg.changeOtherStats(GameWorldBattler.getMhpId(), 70000+reg.getCurrentHp());
            reg.changeOtherStats(GameWorldBattler.getHpId(),reg.getOtherStat(GameWorldBattler.getMhpId()));
            
            // level/2 and level/7 are integer divisions; at level 50 they pass statFunction(25)
            // and statFunction(7).
            reg.changeBaseStats(5, 0, ItemsDB.statFunction(level));
            reg.changeBaseStats(5, 4, ItemsDB.statFunction(level/2));
            reg.changeBaseStats(3, 4, ItemsDB.statFunction(level/2));
            reg.changeBaseStats(4, 4, ItemsDB.statFunction(level/2));
            reg.changeBaseStats(6, 4, ItemsDB.statFunction(level/7));
            
        reg.setLiftableWeight(11000000);
        reg.setCanAiLift(false);
            
            int[] genericAbilIds={19,3,20,23};
            reg.aliasGenericAbilIds(genericAbilIds);
            
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            reg.externalCreateAi();
            // AI mode 9 and team 73, the BOSS_MAGE_B value, are set after the hooks; mage A uses
            // mode 8 and mage C mode 1.
            reg.setAiMode(9);
            reg.setTeam(73);
        
        
            return reg;
        }
    
        
        
        /**
         * Boss mage A at scale 1.1, with items in slots 0, 1, 4 and 5 and plain level stats.
         */
        public static Boss bossMageA(GlobalGameIDGen idgen,int level)
        {
            Boss reg=new Boss(idgen);
        
            purpleGuyHelper(reg,1.1f,1.1f);
        
            Equipment eqs=reg.getEquips();
        
            Item itm=ItemsDB.newItem(370);
            eqs.unsafeAddItem(itm, 0);
        
            itm=ItemsDB.newItem(493);
            itm.setTextureRegionX(27);
            eqs.unsafeAddItem(itm, 1);
               
            itm=ItemsDB.newItem(542);
            eqs.unsafeAddItem(itm, 4);
        
            itm=ItemsDB.newItem(536);
            eqs.unsafeAddItem(itm, 5);
        
            setUnitStatsByLevel(level,reg);
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            reg.externalCreateAi();
        reg.setAiMode(8);
            
        
            return reg;
        }
        
        /**
         * Boss mage C: like A but at sheet column 2, with a different slot 0 item and no slot 1
         * item.
         */
        public static Boss bossMageC(GlobalGameIDGen idgen,int level)
        {
            Boss reg=new Boss(idgen);
        
            purpleGuyHelper(reg,1.1f,1.1f);
            reg.setTextureRegionX(2);
        
            Equipment eqs=reg.getEquips();
        
            Item itm=ItemsDB.newItem(479);
            eqs.unsafeAddItem(itm, 0);
        
    
            itm=ItemsDB.newItem(542);
            eqs.unsafeAddItem(itm, 4);
        
            itm=ItemsDB.newItem(536);
            eqs.unsafeAddItem(itm, 5);
        
            setUnitStatsByLevel(level,reg);
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            reg.externalCreateAi();
        reg.setAiMode(1);
            
        
            return reg;
        }
    
    
        /**
         * Sets sheet column 1, row 6 and the given scale. It must run before the callers move the
         * region, as B does with row 5 and C with column 2, or it would overwrite their change.
         */
        private static GameWorldBattler purpleGuyHelper(GameWorldBattler reg,float scalex,float scaley)
        {
            reg.setSprTextureRegion(1, 6);
            reg.setSprScale(scalex, scaley);
            
            return reg;
        }
        
        /**
         * Slime on sheet column 0, row 22 with three stepping frames and no gear.
         */
        protected static GameWorldBattler slime(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
            
           
            reg.setMaxRelaxedAndActiveVelocity(50,50, 110,110);
        
            setupGenericUnitData(reg,0,22, level);
            reg.setSprAnimVertFrames(1);
            reg.setSprAnimHorzFrames(3);
            reg.setUseDirectionalAnimations(false);
            reg.setStandingAnimFrame(0);
            reg.setDefaultSteppingAnim(true);
            
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            
            
        
            return reg;
        }
        
       /**
        * Returns a bare TreasureChest without the table roll or tint that treasureChestWorldById
        * adds.
        */
       public static GameCharacterNPC treasureChest(GlobalGameIDGen idgen,int level)
       {
           TreasureChest reg=new TreasureChest(idgen);
           
        
            return reg;
       }
       
       /**
        * 
        * @param idgen
        * @param level
        * @param tableId - selects the loot table and chest colour (1 to 6); any other id uses the world chest 2 table.
        * @return
        */
       public static GameCharacterNPC treasureChestWorldById(GlobalGameIDGen idgen,int level,int tableId)
       {
            TreasureChest reg=new TreasureChest(idgen);
           
           RandTable tab;
           
           switch(tableId)
           {
           case 1:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getWorldChest1Table();
        		reg.setColorAndResetColor(0.2f, 0.4f, 0.5f, 1f);
        		   break;
           case 2:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getCavern1to3();
        		reg.setColorAndResetColor(0.6f, 0.1f, 0.3f, 1f);
        		   break;   
           case 3:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getCavern4to7();
        		reg.setColorAndResetColor(0.3f, 0.6f, 0.9f, 1f);
        		   break;   
           case 4:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getCavern8to12();
        		reg.setColorAndResetColor(0.6f, 0.93f, 0.4f, 1f);
        		   break;    
           case 5:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getRareWithLowTier();
        		reg.setColorAndResetColor(0.7f, 0.33f, 0.8f, 1f);
			   break;
           case 6:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getRareChest();
        		reg.setColorAndResetColor(0.9f, 0.93f, 0.2f, 1f);
   			   break;  
   		default: 
        		tab= GlobalGameData.getGlobalRef().getGameTables().getWorldChest2Table();
        		reg.setColorAndResetColor(0.3f, 0.2f, 0.5f, 1f);
        	   break;
   		}
           
           
           Random r=GameSettings.getRand();
           
           // One item is rolled from the chosen table with the Random from GameSettings and stored
           // as the chest's predetermined content.
           reg.addPreDeterminedItem(tab.roll(r));
                   
           return reg;
       }
       
       public static GameCharacterBasic lockedCavernEntrance(GlobalGameIDGen idgen,int level)
       {
           // The Transferer gets -1 targets and both flags false, and then becomes a locked door
           // whose lock level is the requested level.
           Transferer reg=new Transferer(idgen,-1, -1,-1, false, false);
           
           reg.setAsLockedDoor(level);
           
        
            return reg;
       }
    
       
       /**
        * Base unit for the tactics units; it does not move on its own.
        *   
        * @param idgen
        * @param level
        * @return
        */
       protected static Unit tacticsUnit(GlobalGameIDGen idgen,int level)
       {
           
           Unit reg=new Unit(idgen);
           
           reg.setSprTextureRegion(0, 5);
           reg.getVelocity().setMaxSpeed(0, 0);
           
           return reg;
       }
        
       /**
        * Each tactics role starts from tacticsUnit and only adds gear and, for the cleric and the
        * mage, a different sprite region; none of them sets stats, AI or runs the equipment hooks
        * here.
        */
       protected static Unit tacticsUnitKnight(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           Equipment eqs=reg.getEquips();
           
           eqs.unsafeAddItem(ItemsDB.newItem(62), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(64), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(70), 4);
           eqs.unsafeAddItem(ItemsDB.newItem(65), 5);

           return reg;
       }
       
       protected static Unit tacticsUnitRanger(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           

           
           Equipment eqs=reg.getEquips();
           eqs.unsafeAddItem(ItemsDB.newItem(521), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(294), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(434), 4);
           
           return reg;
       }
       
       protected static Unit tacticsUnitScout(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           
           
           Equipment eqs=reg.getEquips();
           
           eqs.unsafeAddItem(ItemsDB.newItem(361), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(533), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(440), 4);
           eqs.unsafeAddItem(ItemsDB.newItem(498), 1);
           
           return reg;
       }
       
       protected static Unit tacticsUnitCleric(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           Equipment eqs=reg.getEquips();
           
     
           reg.setSprTextureRegion(3, 6);
           
           Item itm;
           eqs.unsafeAddItem(itm=ItemsDB.newItem(521), 0);
           itm.setColorAndResetColor(Color.SKY);
           eqs.unsafeAddItem(ItemsDB.newItem(292), 4);
           
           return reg;
       }
       
       protected static Unit tacticsUnitMage(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           Equipment eqs=reg.getEquips();

           reg.setSprTextureRegion(2, 6);
           
           eqs.unsafeAddItem(ItemsDB.newItem(480), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(541), 4);
           eqs.unsafeAddItem(ItemsDB.newItem(536), 5);
           
           return reg;
       }
       
     
       
       /**
        * Tree spirit as a plain GameWorldBattler: sheet column 24, row 15 at 32 by 64 in one
        * frame, with two re-textured copies of item 40 in the hand slots that are destroyed when
        * it dies.
        */
       protected static GameWorldBattler treeSpirit(GlobalGameIDGen idgen,int level)
       {
           GameWorldBattler reg=new GameWorldBattler(idgen);
           

           setupGenericUnitData(reg,24,15, level);
        
            reg.setToSingleFrame();
            reg.setSprSize(32, 64);
        
            Equipment eq=reg.getEquips();
            Item itm;
            
            itm=ItemsDB.newItem(40);
            itm.setSprTextureRegion(17,24);
            itm.setDestroyIfEquippedByAiOnDie(true);
            eq.unsafeAddItem(itm, 4);
            
            itm=ItemsDB.newItem(40);
            itm.setSprTextureRegion(17,26);
            itm.setDestroyIfEquippedByAiOnDie(true);
            eq.unsafeAddItem(itm, 5);
            
           
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
        
            return reg;
       }
       
       /**
        * Ice mage whose gear grows with level. At level 80 it has 392 in both hands, the second
        * firing projectile 194 (WAVY_ICEBALL) with drop table 18, plus 493 in slot 1 and 370 in
        * slot 0. From level 100, slot 5 holds 544 instead and the slot 4 item gets AI ability 19.
        */
       public static GameWorldBattler iceMage(GlobalGameIDGen idgen,int level)
       {
    	     Mushroom reg=new Mushroom(idgen);
    	           
    	        
             reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
               
             setupGenericUnitData(reg,3,6, level);
        
             Item itm=ItemsDB.newItem( 392);
             
             itm.setToNoPlayerEarlyAccess();
             
             Equipment eqs=reg.getEquips();
             
             eqs.unsafeAddItem( itm, 4);
         
           reg.setDropItemsId(17);

             
             if (level>=100)
             {
        	 itm.setAiAbilityId(19);
        	 eqs.unsafeAddItem(itm=ItemsDB.newItem( 544), 5);
        	 itm.setToNoPlayerEarlyAccess();
             }
             else if (level>=60)
             {
        	 	eqs.unsafeAddItem(itm=ItemsDB.newItem( 392), 5);
        	 	itm.setToNoPlayerEarlyAccess();
        	 	itm.setProjectileId(194);
        	 	reg.setDropItemsId(18);
             }
        
             if (level>=75)
        	 eqs.unsafeAddItem(ItemsDB.newItem( 493), 1);
             else if (level>=50)
        	 eqs.unsafeAddItem(ItemsDB.newItem( 363), 1);        	 
        	 
             if (level>=70)
        	 eqs.unsafeAddItem(ItemsDB.newItem( 370), 0);
             
             reg.onEquipmentChange();
             reg.callOnEquippedAllItems();

            
           return reg;
       }

   /***** Private Help Methods *****/
    
        private static final void setupGenericUnitData(GameWorldBattler reg,int texx,int texy,int level)
        {
            // Shared setup for generic units: the shared sheet at (texx, texy), AI created in mode
            // 1, alignment tolerance 32, slide -300 and drop table 2, followed by stats for level.
            // Callers change drop tables and gear afterwards as needed.
            reg.setTexturePath(getSpriteFile());
            reg.setSprTextureRegion(texx, texy);
            reg.externalCreateAi();
            reg.setAiMode(1);
            reg.setAlignmentTolerance(32);
            reg.setSlide(-300);
            reg.setDropItemsId(2);
            
            setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
        }
    
        
        /**
         * Armored skeleton on sheet column 1, row 5 with a level floor of 21, speeds 60 and 140,
         * and drop table 13.
         */
        public static GameWorldBattler armoredSkeleton(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
           
            reg.setTexturePath(getSpriteFile());
        
        reg.setTextureRegionX(1);
        reg.setTextureRegionY(5);
        
        reg.setXNoCache(0);
            reg.setYNoCache(0);
        
            reg.setMaxRelaxedAndActiveVelocity(60,60, 140,140);
            
            if (level<21)
        level=21;
            

        setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
            reg.setSlide(-300);
            reg.setDropItemsId(13);
            
            
            Random r=GameSettings.getRand();
            
            // Two coin flips joined by || arm it three times in four, and the second flip is drawn
            // only when the first fails. Armed skeletons alias abilities 9 and 1 and, on another
            // flip, get a second weapon in slot 5.
            if (r.nextBoolean()||r.nextBoolean())
            {
                Item itm=  ItemsDB.newItem(r.nextBoolean()?11:40);
                reg.getEquips().unsafeAddItem(itm,4);
                int[] genericAbilIds={9,1};

                reg.aliasGenericAbilIds(genericAbilIds);
                
                if (r.nextBoolean())
                    {
                        itm=  ItemsDB.newItem(r.nextBoolean()?11:40);
                        reg.getEquips().unsafeAddItem(itm,5);
                    }
            }
            
            Item itm=ItemsDB.newItem(34);
            
            reg.getEquips().unsafeAddItem(itm,2);
            
            // One time in three it gets slot 0 gear, chosen between two ids by coin flip.
            if (r.nextInt(3)<1)
        {
        	itm=r.nextBoolean()?ItemsDB.newItem(32):ItemsDB.newItem(479);
        	reg.getEquips().unsafeAddItem(itm,0);           
        }
        
            reg.externalCreateAi();
            reg.setAiMode(1);
        reg.setIsDisarmOnAtk(true);
            reg.setAlignmentTolerance(32);
            
            // rare giant variant with much more health and extra gear
            if (r.nextInt(50)<1)
            {
                // One skeleton in fifty becomes the giant: changeOtherStats sets max HP from 15
                // times current HP, the hands get two 500s, slots 2 and 0 get items hidden from
                // early player access, three abilities are aliased, and the sprite is scaled 3.5.
                reg.changeOtherStats(GameWorldBattler.getMhpId(), reg.getCurrentHp()*15);
                itm=ItemsDB.newItem(500);
                Equipment eqs=reg.getEquips();
                eqs.unsafeAddItem(itm,4);
                
                itm=ItemsDB.newItem(500);
                eqs.unsafeAddItem(itm,5);
                
                itm=ItemsDB.newItem(94);
                itm.setToNoPlayerEarlyAccess();
                eqs.unsafeAddItem(itm,2);
                
                itm=ItemsDB.newItem(92);
                itm.setTextureRegionX(11);
                itm.setToNoPlayerEarlyAccess();
                eqs.unsafeAddItem(itm,0);
        
                int[] abils={13,5,9};
                
                reg.aliasGenericAbilIds(abils);
                
                reg.setSprScale(3.5f,3.5f);
        
            }
            
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            
            // Current HP is refilled to max after the hooks, which matters for the giant whose max
            // was just raised.
            reg.setCurrentHp(reg.getOtherStat(GameWorldBattler.getMhpId()));
            
            return reg;
        }
        
        private static GameWorldBattler genericskeletonhelper(GlobalGameIDGen idgen,int level)
        {
            // Base for the skeleton-like units here: a Mushroom on sheet column 1, row 5 at the
            // origin with speeds 40 and 120, stats for level, AI mode 1, alignment 32, slide -300
            // and drop table 2. Callers cast the result back to Mushroom, which holds because that
            // is what this method creates.
            Mushroom reg=new Mushroom(idgen);
           
            reg.setTexturePath(getSpriteFile());
        
        reg.setTextureRegionX(1);
        reg.setTextureRegionY(5);
        
        reg.setXNoCache(0);
            reg.setYNoCache(0);
        
            reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
        
            setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
            
            reg.externalCreateAi();
            reg.setAiMode(1);
            reg.setAlignmentTolerance(32);
            reg.setSlide(-300);
            reg.setDropItemsId(2);
            
            return reg;
            
        }

	
	/**
	 * Skeleton mage on the skeleton base with a staff item in slot 4 and random extras.
	 */
	public static GameWorldBattler skeletonMage(GlobalGameIDGen idgen, int level) {
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		Random r = GameSettings.getRand();
		Item itm;
		
		//equipment
//		----add staff.
		itm = ItemsDB.newItem(441);
		reg.getEquips().unsafeAddItem(itm, 4);
		
		// Above level 60 the slot 4 item fires projectile 193, the WAVY_FIREBALL value, one time
		// in three.
		if(level > 60&&r.nextInt(3) < 1){
			itm.setProjectileId(193);
		}
		
		// One in five also gets a second copy in slot 5; the helm and robe below each appear one
		// time in three.
		if(r.nextInt(5) < 1){
			itm = ItemsDB.newItem(441);
			reg.getEquips().unsafeAddItem(itm, 5);
		}

//		----add random helmet
		if(r.nextInt(3) < 1){
			itm = ItemsDB.newItem(r.nextBoolean()? 481: 479);
			reg.getEquips().unsafeAddItem(itm, 0);
		}
		
//		----add random robes.
		if(r.nextInt(3) < 1){
			itm = ItemsDB.newItem(485);
			reg.getEquips().unsafeAddItem(itm, 2);
		}
		
		
		if(level < 60){
//		----set appropriate droptable
			reg.setDropItemsId(19);
		}
		else{
			reg.setDropItemsId(20);
		}
		
		
		
		//notify the character of it's equipment upgrades.
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		return reg;
	}
	
	/**
	 * Red key crystal: an orange-red tint at 70% opacity, an orange light at scale 0.42 with light
	 * scale max 0, and its own particle effect restarted when done.
	 */
	protected static GameCharacterNPC keyCrystalRed(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		reg.setResetColor(1, 0.3f, 0.03f, 0.7f);
		reg.setColor(1, 0.3f, 0.03f, 0.7f);
		reg.setLightId(CharacterId.LightOrange);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		reg.setEffectPath("pe_keycrystalred.p");
		reg.setRestartEffectWhenDone(true);
		
		return reg;
	}
	
	/**
	 * Yellow and green crystals match the red one apart from tint and light colour, and have no
	 * particle effect.
	 */
	protected static GameCharacterNPC keyCrystalYellow(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		reg.setResetColor(1, 0.9f, 0f, 0.9f);
		reg.setColor(1, 0.9f, 0f, 0.9f);
		reg.setLightId(CharacterId.LightYellow);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		return reg;
	}
	
	protected static GameCharacterNPC keyCrystalGreen(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		reg.setResetColor(0.4f, 0.95f, 0.4f, 0.9f);
		reg.setColor(0.4f, 0.95f, 0.4f, 0.9f);
		reg.setLightId(CharacterId.LightGreen);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		return reg;
	}
	
	/**
	 * The blue crystal keeps keyCrystal's default colour and uses a deep blue light at the smaller
	 * scale 0.3, plus its own particle effect.
	 */
	protected static GameCharacterNPC keyCrystalBlue(GlobalGameIDGen idgen){
		GameCharacterNPC reg = keyCrystal(idgen);
		
		reg.setLightId(CharacterId.LightDeepBlue);
		reg.setDefaultLightScale(0.3f);
		reg.setLightScaleMax(0);
		reg.setEffectPath("pe_keycrystalblue.p");
		reg.setRestartEffectWhenDone(true);
		
		return reg;
	}
	
	/**
	 * Builds a new NPC crystal through the two-argument form and casts the result, which holds
	 * because passing null makes that form create a GameCharacterNPC.
	 */
	private static GameCharacterNPC keyCrystal(GlobalGameIDGen idgen) {
		return (GameCharacterNPC) keyCrystal(idgen, null);
	}
	
	/**
	 * Applies the crystal's sprite setup to gcb, or to a new GameCharacterNPC when gcb is null:
	 * column 7, row 20, 24 by 24, 4 by 2 frames at speed 1/24, 16 by 16 collision, ghost by
	 * default. placeDoorSwitchOnMap uses the non-null path to dress a DoorSwitch.
	 */
	private static GameCharacterBasic keyCrystal(GlobalGameIDGen idgen, GameCharacterBasic gcb) {
		GameCharacterBasic reg;
		
		if(gcb != null){
			reg = gcb;
		}
		else{
			reg = new GameCharacterNPC(idgen);
		}
		
		reg.setTextureRegionX(7);
		reg.setTextureRegionY(20);
		reg.setSprWidth(24);
		reg.setSprHeight(24);
		reg.setSprAnimVertFrames(2);
		reg.setSprAnimHorzFrames(4);
		reg.setUseDirectionalAnimations(false);
		reg.setDefaultSteppingAnim(true);
		reg.setCollisionHeight(16);
		reg.setCollisionWidth(16);
		reg.setDefaultIsGhost(true);
		reg.setNormalAnimSpeed(1/24f);
		
		return reg;
	}
	

	
	/**
	 * Crumbling floor tile: one 32 by 32 frame from column 11, row 7; placeCrumblingTileOntoMap
	 * may swap the region for the tile it replaces.
	 */
	protected static GameCharacterBasic crumblingFloor(GlobalGameIDGen idgen){
		CrumblingTile reg = new CrumblingTile(idgen);
		
		reg.setTextureRegionX(11);
		reg.setTextureRegionY(7);
		reg.setSprWidth(32);
		reg.setSprHeight(32);
		reg.setHorzAndVertFrames(1, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		return reg;
	}
	
	/**
	 * Puzzle door: 32 by 64 with five frames at speed 1/8 from column 2, row 15, a 26 by 26
	 * collision box moved 12 down, no falling, a very high liftable weight, zero speed and unlock
	 * mode 2.
	 */
	protected static PuzzleDoor puzzleDoor(GlobalGameIDGen idgen ,int id){
		PuzzleDoor reg = new PuzzleDoor(idgen, id, false, -1, -1);
		
		reg.setSprSize(32, 64);
		reg.setHorzAndVertFrames(5, 1);
		reg.setSprTextureRegion(2, 15);
		reg.setNormalAnimSpeed(1/8f);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth(26);
		reg.setCollisionHeight(26);
		reg.setCollisionOffY(-12);
		
		reg.setCanFall(false);
		reg.setLiftableWeight(10000000);
		reg.getVelocity().setMaxSpeed(0, 0);
		
		reg.setUnlockMode(2);
		
		return reg;
	}
	
	/**
	 * Same door layout as puzzleDoor but from column 5, with keyLevel passed to the
	 * PuzzleDoorReqKey constructor; it sets no unlock mode.
	 */
	protected static PuzzleDoorReqKey puzzleDoorReqKey(GlobalGameIDGen idgen, int keyLevel){
		PuzzleDoorReqKey reg = new PuzzleDoorReqKey(idgen, keyLevel, false, -1, -1);
		
		reg.setSprSize(32, 64);
		reg.setHorzAndVertFrames(5, 1);
		reg.setSprTextureRegion(5, 15);
		reg.setNormalAnimSpeed(1/8f);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth(26);
		reg.setCollisionHeight(26);
		reg.setCollisionOffY(-12);
		
		reg.setCanFall(false);
		reg.setLiftableWeight(10000000);
		reg.getVelocity().setMaxSpeed(0, 0);
		
		return reg;
	}
	
	/**
	 * Fixed mirror: one 32 by 32 frame from column 20, row 31, a collision box 60% of its width
	 * and height cast down to int, and zero max speed on both axes.
	 */
	protected static PuzzleMirror puzzleMirror(GlobalGameIDGen idgen, int mode){
		PuzzleMirror reg = new PuzzleMirror(idgen, mode, -1, -1);
		
		reg.setSprSize(32, 32);
		reg.setHorzAndVertFrames(1, 1);
		reg.setSprTextureRegion(20, 31);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth((int) (reg.getWidth()*0.6f));
		reg.setCollisionHeight((int) (reg.getHeight()*0.6F));
		
		
		GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		
		
		return reg;
	}
	
	/**
	 * 
	 * <br>makes a wall that is not pushable.
	 * @param idgen
	 * @return
	 */
	protected static GameCharacterBasic switchBlockerWall(GlobalGameIDGen idgen){
		// A fixed 32 by 64 wall from column 28, row 15 whose anonymous subclass swallows every
		// projectile that hits it.
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false){
			private static final long serialVersionUID = 7508580454233390412L;

			@Override
			public boolean onProjectileCollision(GameProjectile proj){
				// The projectile is marked destroyed and false is returned from the collision
				// hook.
				proj.setDestroyed(true);
				return false;
			}
		};
		
		reg.setSprSize(32, 64);
		reg.setHorzAndVertFrames(1, 1);
		reg.setSprTextureRegion(28, 15);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		
		reg.setCollisionWidth(24);
		reg.setCollisionHeight(24);
		reg.setCollisionOffY(-12);
		
		reg.setCanFall(false);
		reg.setLiftableWeight(10000000);
		
		GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		
		return reg;
	}
	
	/**
	 * <br>places a door switch on the given tile, with a base sprite beneath it.
	 * <br>The switch's color reflects its lock state.
	 * @param idgen
	 * @param switchId
	 * @return
	 */
	public static DoorSwitch placeDoorSwitchOnMap(GlobalGameIDGen idgen, int switchId, int tilex, int tiley){
		// Uses white (1, 1, 1) for both the lock colour and the base tint.
		return placeDoorSwitchOnMap(idgen, switchId, tilex, tiley, 1,1,1);
	}
	
	public static DoorSwitch placeDoorSwitchOnMap(GlobalGameIDGen idgen, int switchId, int tilex, int tiley, float r, float g, float b){
		// Builds the switch, dresses it with keyCrystal's sprite, gives it a green light and its
		// colours, and builds a separate 24 by 24 base sprite under it. Both are added to the
		// current scene as dynamic sprites, and only the switch is returned.
		DoorSwitch reg = new DoorSwitch(idgen, switchId);
		GameCharacterVelocity v;
		
		CharacterDB.keyCrystal(idgen, reg);
		reg.setSwitchId(switchId);
		reg.setLightId(CharacterId.LightGreen);
		reg.setDefaultLightScale(0.42f);
		reg.setLightScaleMax(0);
		
		// (tilex*32)-1+4 equals tilex*32+3; for tile (2, 3) the switch sits at (67, 111) and the
		// base at (68, 96).
		reg.setPosition((tilex*32)-1+4, (tiley*32)+15);
		reg.setLiftableWeight(11000000);

		// The colour for the lock state is applied before the lock colour is stored.
		reg.setColorByLockState(reg.isDoorsLocked());
		reg.setLockColor(r, g, b, 0.9f);
		v = reg.getVelocity();
		v.setMaxSpeed(0, 0);
		
		GameCharacterBasic base = new GameCharacterBasic(idgen,false);
		base.setSprTextureRegion(40, 24);
		base.setHorzAndVertFrames(1, 1);
		base.setSprSize(24,24);
		base.setUseDirectionalAnimations(false);
		base.setStandingAnimFrame(0);
		base.setPosition(tilex*32+4, tiley*32);
		base.setLiftableWeight(11000000);
		// Gives the base a very low first screen Z value.
		base.screenZs[0] = -11111111;
		base.setCanFall(false);
		base.setDefaultCanFall(false);
		base.setColor(r,g,b,1);
		base.setResetColor(r,g,b,1);

		
		v = base.getVelocity();
		v.setMaxSpeed(0, 0);
		
		CurrentScene.addDynamicSprite(reg, null);
		CurrentScene.addDynamicSprite(base, null);
		
		return reg;
	}
	

	
//	=====FRIENDLY UNITS=====
	protected static GameCharacterNPC monk1(GlobalGameIDGen idgen, int level) {
		// Monk NPC: a fixed brown tint, zero speed, three items with the hooks run, and page 0 of
		// its interact text set from a three-entry array that ends in an empty string.
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		
		reg.setSprTextureRegion(0, 5);
		reg.setSprSize(32, 32);
		reg.setColor(0.7f,0.4f,0.3f,1f);
		reg.setResetColor(0.7f,0.4f,0.3f,1f);
		
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(549), 2);
		eq.unsafeAddItem(ItemsDB.newItem(361), 0);
		eq.unsafeAddItem(ItemsDB.newItem(292), 4);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		
		final String NAME = "MONK";
		reg.setDisplayName(NAME);
		

		String[] unfinishedText = {
				":\n Mix a bat wing, bone dust, and\n silver dust into a vial...",
				":\n to make a potion that will\n increase your movement speed.",
				""
		};
		
		reg.getInteractText(true).setTextByArray(0, unfinishedText);

		return reg;
	}
	
	/**
	 * Survivalist tutor with a chain of five quests added in order, each with its own during,
	 * finishing and after texts; the before-starting text of the first is passed to all five,
	 * because that variable is never reassigned.
	 */
	protected static GameCharacterNPC survivalistTutor(GlobalGameIDGen idgen, int level) {
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		
		reg.setSprTextureRegion(0, 5);
		reg.setSprSize(32, 32);
		reg.setColor(0.7f,0.4f,0.3f,1f);
		reg.setResetColor(0.7f,0.4f,0.3f,1f);
		
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(549), 2);
		eq.unsafeAddItem(ItemsDB.newItem(361), 0);
		eq.unsafeAddItem(ItemsDB.newItem(292), 4);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		
		final String NAME = "Survivalist Aeric";
		// Key names are read from the hotkey settings when the NPC is built and joined into the
		// texts, so a later key rebinding does not change the texts of an existing tutor.
		GameHotkeys hkeys = GlobalGameData.getGlobalRef().getHotkeys();
		reg.setDisplayName(NAME);
		
		//set default messages.
		String[] unfinishedText = {
				":\n Walk up to a tree and then left click\n on it or press the " + hkeys.getInteractBinding().getKeyString() + " key\n to cut it down...",
				":\n Press the " + hkeys.getPickupBinding().getKeyString() + " key while\n standingover a log to pick it up.\n Or left click on it .",
				":\n Return to me once you have a\n log in your inventory.",
				""
		};
		
		String[] onFinishingText = {
				":\n You have the log I see!",
		};
		
		String[] afterFinishText = {
				":\n Next light a fire...",
				":\n I will give you some chicken to roast over it.",
				":\n Are you ready to learn how?"
		};
		
		
		String[] beforeStartingText = {
				":\n Ahhah! You have forgotten how to\n survive in these wildlands have you?...",
				":\n First and most important is fire and shelter...",
				":\n You will need wood to burn and build with to do this...",
				":\n First return to me with a log to show you understand the basics...",
				":\n Walk up to a tree and left click\n on it (or press the "+hkeys.getInteractBinding().getKeyString()+" key)\n to cut it down...",
				":\n Do you understand?"
		};
		
		reg.addQuest(1, 1, 1, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		//Making fire and roasting chicken tutorial.
		unfinishedText = new String[]{
				":\n Once you have a obtained a log\n open your inventory by pressing the [v] key\n or click on the bag icon in the corner of the screen.\n Then click on a flint in your inventory to make a fire...",
				":\n After lighting the fire, click on the raw chicken\n while standing near the fire to roast it...",
				":\n If you need more flint you will\n have to find some among the granite\n out on the shores...",
				""
		};
		onFinishingText = new String[]{
				":\n The roasted chicken!\n Well done!"
		};
		afterFinishText = new String[]{
				":\n Having the ability to make a fire\n is a must at all times in these lands....",
				":\n You will freeze to death if you neglect\n to periodically warm yourself near one ...",
				":\n Next up is shelter!\n But first you must learn to make tools!...",
				":\n Working with your barehands is painstaking and slow...",
				":\n You will exhaust yourself to death\n if you try to do all of this labor tooless...",
				":\n Are you ready?"
		};
		// This call passes six numbers before the texts, using the longer addQuest overload.
		reg.addQuest(352,3,353,1,466,10, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		//GRANITE MINING TUTORIAL.
		unfinishedText = new String[]{
				":\n To make a stone tool, first you will need to collect some rocks.\n Search the area for some granite,\n mine 4 of them and then return to me.",
				""
		};
		
		onFinishingText = new String[]{
				":\n You have the granite! Good!"
		};
		afterFinishText = new String[]{
				":\n Now!",
				":\n Are you ready to learn how to\n turn the stone you have into a useful tool?",
		};
		
		reg.addQuest(414, 1, 412, 4, 412, 4, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		//CREATE HATCHET WITH GRANITE AND A LOG/POLE.
		unfinishedText = new String[]{
				":\n Hold down the [CTRL] key and left-click on the granite.\n This will open a crafting menu...",
				":\n After opening the crafting menu, left click the stone knife icon to create a knife.",
				":\n With the knife in your inventory,\n cut down a tree and then fasten a log from it into a pole\n using the same method you used to make\n the stone knife from the granite rocks....",
				":\n After you have the pole in your inventory, hold down [CTRL] and click on the pole.\n Then select the stone hatchet icon from the crafting menu...",
				":\n Speak to me once you have made the hatchet.",
				""
		};
		
		onFinishingText = new String[]{
				":\n You've made the hatchet! Excellent!"
		};
		afterFinishText = new String[]{
				":\n Now let's put that hatchet to use to make a shelter!",
				":\n Are you ready to learn how to make a shelter?"
		};

		reg.addQuest(-1, 1, 416, 1, 416, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		unfinishedText = new String[]{
				":\n Collect 10 logs from the trees nearby...",
				":\n Next fasten yourself a stone hammer from\n a wooden pole and two pieces of granite...",
				":\n Then use your hatchet, hammer, and\n logs to build a wooden wall.\n Show me the wall once you've made it...",
				""
		};
		onFinishingText = new String[]{
				":\n You have the wall! Well done."
		};
		afterFinishText = new String[]{
				":\n Walls are extremely important.\n Use them to close off areas from monsters that are around...",
				":\n At night many evil creatures spawn and roam this area...",
				":\n It will be difficult to survive until morning\n without a well isolated area for the night...",
				":\n While journeying this wilderness you must\n keep your body well hydrated and well fed...",
				":\n There are various critters here that you can hunt and eat.\n Simply prepare the meat over a fire before eating it...",
				":\n The trees here grow fruit which will nourish your body...",
				":\n Careful of felling too many of the trees near a campsite you make...",
				":\n The constant fruit they bear is very\n valuable should you find yourself starving to death...",
				":\n To stay hydrated collect the water along the shores here... ",
				":\n Never drink the water you collect without\n boiling it first, this will cleanse it...",
				":\n To boil water left click on the\n container it is in while you are near a fire...",
				":\n If the action is getting too intense\n press the " + GlobalGameData.getGlobalRef().getHotkeys().getPauseGameBinding().getKeyString() + " key to pause the game..."		,
				":\n You can still craft items while the game is paused...",
				":\n That is all I have to remind you on in surviving here...\n",
				":\n Now go!",
				""
		};
		
		reg.addQuest(522, 1, 522, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
		
		return reg;
	}
	
	/**
	 * Combat tutor: a grey friendly warrior at fixed level 10 whatever level is asked for. Its
	 * gear is hidden from early player access and destroyed when the AI dies, except the slot 1
	 * item, and its page 0 text starts with the player's username as read at build time.
	 */
	protected static GameWorldBattler combatTutor(GlobalGameIDGen idgen, int level) {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		
		GameWorldBattler reg = new GameWorldBattler(idgen);
		Item itm;
		// basicfriendlywarrior gives a random tint first; the grey set next replaces it.
		CharacterDB.basicfriendlywarrior(reg);
		reg.setColorAndResetColor(0.5f,0.5f,0.5f,1f);
		setUnitStatsByLevel(10, reg);
		Equipment eq = reg.getEquips();
		
		eq.unsafeAddItem((itm = ItemsDB.newItem(34)), 2);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		eq.unsafeAddItem(itm = ItemsDB.newItem(65), 5);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		eq.unsafeAddItem(itm = ItemsDB.newItem(70), 4);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		eq.unsafeAddItem(ItemsDB.newItem(497), 1);
		
		eq.unsafeAddItem(itm = ItemsDB.newItem(62), 0);
		itm.setToNoPlayerEarlyAccess();
		itm.setDestroyIfEquippedByAiOnDie(true);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		reg.setDisplayName("Knight Roland");
		String[] beforeStartingText = {
				":\n " + p.getUsername() + "!", 
				":\n Do you remember how to fight?",
				":\n Press the [J] or [K] key OR left click or\n right click to swing a weapon you have equipped...",
				":\n To equip a weapon, press the [V] key\n or click on the bag icon in the corner of the screen...",
				":\n Then click on the item you want to equip...",
				":\n Press " + GlobalGameData.getGlobalRef().getHotkeys().getAbilMenuBinding().getKeyString() + " to open up the ability tree...",
				":\n I recommend making a shield before journeying out...",
				":\n The elemental temples may\n make good training spots...",
				":\n The fire temple lies on an isle\nto the far north west...",
				":\n The ice temple lies on an isle\n to the far north east...",
				":\n The earth temple lies on an isle\n to the far south east...",
				":\n The lightning temple lies on an isle\n to the far south west...",
				":\n Speak to Survivalist Aeric standing next to me\n if you've forgotten how to craft items from\n basic materials...",
				""
		};
		
		GameCharacterNPC.InteractText txt = reg.getInteractText(true);
		txt.setTextByArray(0, beforeStartingText);
		
		
		
		return reg;
	}
	
	/**
	 * Friendly warrior with four items; the level stats are applied after the gear is added and
	 * before the hooks.
	 */
	protected static GameWorldBattler warriorbandnpc1(GlobalGameIDGen idgen, int level) {
		GameWorldBattler reg = new GameWorldBattler(idgen);
		basicfriendlywarrior(reg);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(4),2);
		eq.unsafeAddItem(ItemsDB.newItem(2),0);
		eq.unsafeAddItem(ItemsDB.newItem(10),4);
		eq.unsafeAddItem(ItemsDB.newItem(5),5);
		
		setUnitStatsByLevel(level, reg);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		final String NAME = "WARRIOR YELMAS";
		reg.setDisplayName(NAME);
		
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		
		String[] ary = {
			":\n Careful in these wildlands.\n The sorcerror that has corrupted this once\n sacred ground is still live and well.",
			":\n We are searching for him here.",
			""
		};	
			
		it.setTextByArray(0, ary);
		
		return reg;
	}


    /**
     * Shared setup for friendly warriors: sheet column 0, row 5, a random tint, zero speed, a high
     * liftable weight and the player's team. GameWorldBattler instances also get friendly search
     * range 4, zero relaxed and active velocities, and AI mode 1.
     */
    private static GameCharacterNPC basicfriendlywarrior(GameCharacterNPC reg) {
        reg.setSprTextureRegion(0, 5);
        reg.setSprSize(32, 32);
        Random r = GameSettings.getRand();
        float rr = r.nextFloat();
        float g = r.nextFloat();
        float b = r.nextFloat();
        reg.setColor(rr,g,b,1);
        reg.setResetColor(rr,g,b,1);
        reg.getVelocity().setMaxSpeed(0,0);
        reg.setLiftableWeight(1.1E7f);
        reg.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
        if (reg instanceof GameWorldBattler) {
            GameWorldBattler rreg = (GameWorldBattler) reg;
            rreg.setFriendlySearchRange(4);
            rreg.setMaxRelaxedAndActiveVelocity(0, 0, 0, 0);
            rreg.externalCreateAi();
            rreg.setAiMode(1);
        }
        return reg;
    }

    /**
     * Starts from elfGuard and then applies basicfriendlywarrior, which resets its tint, speed and
     * team, before adding its own gear and 1000 of item 435 in slot 3.
     */
    protected static GameWorldBattler warriorbandnpc2(GlobalGameIDGen idgen, int level) {
        GameWorldBattler reg = elfGuard(idgen,level);
        basicfriendlywarrior(reg);
        Equipment eq = reg.getEquips();
        eq.unsafeAddItem(ItemsDB.newItem(294), 2);
        eq.unsafeAddItem(ItemsDB.newItem(521), 0);
        eq.unsafeAddItem(ItemsDB.newItem(296), 4);

        Item itm = ItemsDB.newItem(435);
        itm.setCurrentAmount(1000);
        eq.unsafeAddItem(itm, 3);
        setUnitStatsByLevel(level, reg);
        reg.onEquipmentChange();
        reg.callOnEquippedAllItems();

        final String NAME = "WARRIOR AELRICH";
        reg.setDisplayName(NAME);
        GameCharacterNPC.InteractText it = reg.getInteractText(true);
        it.setCapacity(2);
        String[] ary = {":\n Many monsters prowl in the dark hours...",":\n Rest with us through the darkness\n of the night if you need protection.",""};
        it.setTextByArray(0, ary);
        return reg;
    }

    /**
     * Shopkeeper warrior with a three-item shop and two pages of identical greetings, with the
     * shop confirmation after the second line.
     */
    protected static GameWorldBattler warriorbandnpc3(GlobalGameIDGen idgen, int level) {
        GameWorldBattler reg = new GameWorldBattler(idgen);
        basicfriendlywarrior(reg);
        Equipment eq = reg.getEquips();
        eq.unsafeAddItem(ItemsDB.newItem(34), 2);
        eq.unsafeAddItem(ItemsDB.newItem(532), 0);
        eq.unsafeAddItem(ItemsDB.newItem(421), 4);
        setUnitStatsByLevel(level, reg);
        reg.onEquipmentChange();
        reg.callOnEquippedAllItems();

        final String NAME = "SHOPKEEP VONRELM";
        reg.setDisplayName(NAME);
        GameCharacterNPC.InteractText it = reg.getInteractText(true);
        reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
        GameCharacterNPC.Shop shop = reg.getShop();
        // Shop.addItem takes id, amount and price in the order genericMerchant uses, so item 5 is
        // offered 15 at a time at 1500.
        shop.addItem(5,15,1500);
        shop.addItem(35,5,15000);
        shop.addItem(65, 1, 150000);
        it.setCapacity(2);
        it.setCurrentPage(0);
        it.setShowConfirmation(0, 1);
        it.addText(0,0,":\n Need some gear?");
        it.addText(0,1,":\n Have a look at what I've got.");
        it.addText(1,0,":\n Need some gear?");
        it.addText(1,1,":\n Have a look at what I've got.");
        return reg;
    }

    /**
     * Riddle wizard: stationary, with a blue tint and one quest added through addQuest.
     */
    protected static GameCharacterNPC riddleWizard(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen);
        reg.setSprTextureRegion(2, 6);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        reg.setColor(0.1f,0.4f,0.7f,1);
        reg.setResetColor(0.3f,0.4f,0.6f,1);
        final String NAME = "MAD WIZARD MIZRENTHAN";
        reg.setDisplayName(NAME);
        String[] unfinishedText = {
                ":\n My ears are free but lay low as knee. \n My eyes are wide as the sky. \n My nose is blue and my mouth is true.\n Cast me into flames blue won't you?",
                ""
        };
        String[] onFinishingText = {
                ":\n Hoho! You got it!\n Well done boy!"
        };
        String[] afterFinishText = {
                ":\n Think you can solve the next one?",""
        };
        String[] beforeStartingText = {
                ":\n Glibberdribber! There you!",
                ":\n Have you a cup of tea?",
                ":\n I'm a riddle for you to solve.\n Answer me and rewards you'll see!"
        };
        reg.addQuest(554, 1, 281, 1, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    /**
     * Orchard keeper whose anonymous subclass checks quest 0 on every preUpdate.
     */
    protected static GameCharacterNPC orchardNpc(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen) {
            private static final long serialVersionUID = 3101302789355943556L;

            @Override
            protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
                super.preUpdate(delta, layer, z);
                // once the fee is paid, open the flagged orchard tile
                if (this.getQuest(0).isFinished()) {
                    // Once the quest is finished and a flagged tile exists, that tile changes to
                    // tile 78 on layer 0 and the flag is reset to -1, so the change happens only
                    // once.
                    if (this.getFlaggedX() != -1) {
                        CurrentScene.changeTile(this.getFlaggedX(),this.getFlaggedY(),78,0);
                        this.setFlaggedXY(-1,-1);
                    }
                }
            }
        };
        reg.setSprTextureRegion(3, 6);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        reg.setColor(0.1f,0.4f,0.7f,1);
        reg.setResetColor(0.3f,0.4f,0.6f,1);
        final String NAME = "ORCHARD KEEPER RALHFRA";
        reg.setDisplayName(NAME);
        String[] unfinishedText = {
                ":\n I still need 100 copper from you if you want\n to access my orchard.",
                ""
        };
        String[] onFinishingText = {
                ":\n Alrighty then! Enjoy!"
        };
        String[] afterFinishText = {
                ":\n How is the orchard?",""
        };
        String[] beforeStartingText = {
                ":\n Hello!",
                ":\n For 100 copper you can have unlimited access to my orchard here.",
                ":\n How does that sound?"
        };
        reg.addQuest(466, 100, 0, 0, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    /**
     * Each lone quest giver builds a random villager with loneQuestGiverBuilder and passes its
     * request text, wanted item id and amount, and payment id and amount to genericLoneQuestGiver,
     * in that argument order.
     */
    protected static GameCharacterNPC loneQuestGiver1(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 5 wooden walls.\n Cut down a tree and use a sharp tool\n on the logs to make a wooden wall.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 522, 5, 466, 100);
    }

    protected static GameCharacterNPC loneQuestGiver2(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 5 stone walls.\n Mine some rocks from the quarries around here\n then combine them to make a stone wall.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 436, 5, 466, 400);
    }

    protected static GameCharacterNPC loneQuestGiver3(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 20 planks.\n Cut down a tree and use a sharp tool\n on the logs to make a wooden plank.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 287, 20, 466, 200);
    }

    protected static GameCharacterNPC loneQuestGiver4(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Im in need of 5 tin ingots.\n You'll need to smelt some tin ore\n in a furnace to make the tin ingots.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 261, 5, 466, 600);
    }

    protected static GameCharacterNPC loneQuestGiver5(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n Please make me a bark tunic.\n I will pay well...",
                ":\n To make the tunic you will need to cut down a tree\n then use a sharp tool with the logs to make bark.",
                ":\n Afterwards you can combine the bark to\n create a small tunic.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 294, 1, 466, 200);
    }

    protected static GameCharacterNPC loneQuestGiver7(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I need 9 needles as I've lost mine.\n Please gather some for me. I will make it worth your time.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 476, 9, 466, 250);
    }

    protected static GameCharacterNPC loneQuestGiver8(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I need some supplies, mainly flint.\n If you collect 4 of them I will buy them off you.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 445, 4, 466, 100);
    }

    protected static GameCharacterNPC loneQuestGiver9(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I sure would love some roasted chicken!\n 10 of them would be great!\n Wink-Wink",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 353, 10, 466, 100);
    }

    protected static GameCharacterNPC loneQuestGiver10(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n My pot has cracked and I need another one.\n Do you have an extra bronze pot?",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 24, 1, 466, 500);
    }

    protected static GameCharacterNPC loneQuestGiver11(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I'll need about 10 bombs if I'm to blow\n my way through the caverns around here\n But I've no clue where to find any....",
                ":\n Please fetch them for me.\n I will pay well.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 413, 10, 465, 10);
    }

    protected static GameCharacterNPC loneQuestGiver12(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen);
        String[] unfinishedText = {
                ":\n I need 3 copper ore.\n I've heard it can be found in quarries\n and caverns around here.\n Please get me some.",
                ""
        };
        return genericLoneQuestGiver(reg, unfinishedText, 404, 3, 465, 1);
    }

    /**
     * Wanderer with its own anonymous subclass: once quest 0 is finished and slot 4 is empty,
     * preUpdate equips a new item 70 there.
     */
    protected static GameCharacterNPC loneQuestGiver6(GlobalGameIDGen idgen, int level) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen) {
            private static final long serialVersionUID = 7611960985341487403L;

            @Override
            protected void preUpdate(float delta, TiledMapTileLayer l,int z) {
                super.preUpdate(delta, l, z);
                // after the quest, show the delivered sword in hand
                if (this.getQuest(0).isFinished()) {
                    if (this.getEquipAt(4) == null) {
                        Equipment eq = this.getEquips();
                        eq.addItem(ItemsDB.newItem(70), 4, this);
                    }
                }
            }
        };
        reg.setSprTextureRegion(0, 5);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        Random r = GameSettings.getRand();
        float rr = r.nextFloat();
        float g = r.nextFloat();
        // The blue channel is scaled by 0.2, so the random tint stays low in blue.
        float b = r.nextFloat() * 0.2f;
        reg.setColor(rr,g,b,1);
        reg.setResetColor(rr,g,b,1);
        Equipment eq = reg.getEquips();
        eq.addItem(ItemsDB.newItem(64), 2, reg);
        eq.addItem(ItemsDB.newItem(62), 0, reg);
        String[] unfinishedText = {
                ":\n I'm in need of an experienced smith\n to make me a steel sword...",
                ":\n If you acquire one please return.\n I will pay a high price for a sword\n of fine craftmanship.",
                ""
        };
        final String NAME = "WANDERER";
        reg.setDisplayName(NAME);
        String[] onFinishingText = {
                ":\n Thank you!"
        };
        String[] afterFinishText = {
                ":\n The blade is crafted perfectly. Thank you sir!",""
        };
        String[] beforeStartingText = {
                ":\n Hello there!",
                ":\n I'm in need of an experienced smith.\n Lend me a hand? I'll pay well!"
        };
        reg.addQuest(70, 1, 465, 150, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    /**
     * Completes a lone quest giver: it names the NPC, picks one of nine slot 0 items, and builds a
     * two-line intro from three random parts before adding the quest.
     */
    protected static GameCharacterNPC genericLoneQuestGiver(GameCharacterNPC reg, String[] unfinishedText, int itemid, int itemAmt, int paymentId, int payamt) {

        final String NAME = "WANDERER";
        reg.setDisplayName(NAME);
        reg.setLiftableWeight(1.1E7f);
        Equipment eq = reg.getEquips();
        Random ran = GameSettings.getRand();
        // nextInt(9) gives 0 to 8, each with its own case; the default label shares case 0.
        int i = ran.nextInt(9);
        int itemId;
        switch (i) {
            default:
            case 0:
                itemId = 532;
                break;
            case 1:
                itemId = 548;
                break;
            case 2:
                itemId = 361;
                break;
            case 3:
                itemId = 182;
                break;
            case 4:
                itemId = 530;
                break;
            case 5:
                itemId = 479;
                break;
            case 6:
                itemId = 478;
                break;
            case 7:
                itemId = 370;
                break;
            case 8:
                itemId = 521;
                break;
        }
        eq.unsafeAddItem(ItemsDB.newItem(itemId), 0);
        String[] onFinishingText = {
                ":\n Thank you..."
        };
        String[] afterFinishText = {
                ":\n Thanks again for the help.",""
        };
        int r = GameSettings.getRand().nextInt(5);
        String intro;
        switch (r) {
            case 0:
                intro = ":\n Heheh Hey...";
                break;
            case 1:
                intro = ":\n Ah! Traveler!...";
                break;
            case 2:
                intro = ":\n You there!...";
                break;
            case 3:
                intro = ":\n Beg your pardon...";
                break;
            default:
            case 4:
                intro = ":\n Hello\n What brings you to these newly forsaken lands?...";
                break;
        }

        String mid ="";
        // Case 0 and any other value keep mid empty.
        r = GameSettings.getRand().nextInt(3);
        switch (r) {
            default:
            case 0:
                break;
            case 1:
                mid = " My body and mind have grown weak\n from fighting off the bandits here...\n";
                break;
            case 2:
                mid = " I am weary from journeying these wildlands.\n";
                break;
        }

        String request = "Please help?";
        r = GameSettings.getRand().nextInt(3);
        // Case 1 and any other value keep the text "Please help?".
        switch (r) {
            case 0:
                request = "Do you have the time?\n";
                break;
            default:
            case 1:
                break;
            case 2:
                request = "I beg your assitance.\n";
                break;
        }

        // With itemAmt 1 the line reads "a " plus the item name; otherwise it reads "some " plus
        // the name plus "s", so 5 of an item named plank gives "some planks".
        String[] beforeStartingText = {
                intro,
                ":\n" + mid + " I need help getting "+ (itemAmt == 1 ? "a " + ItemsDB.names(itemid) : "some " + ItemsDB.names(itemid)+ "s") +"\n "+
                request
        };
        reg.addQuest(itemid, itemAmt, paymentId, payamt, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
        return reg;
    }

    /**
     * Fire wizard quest chain: three quests that share one intro, with the last one paying item
     * 441 by the payment position used in genericLoneQuestGiver.
     */
    private static GameCharacterNPC fireWizardQuest(GlobalGameIDGen idgen) {
        GameCharacterNPC reg = loneQuestGiverBuilder(idgen, false);
        reg.setSprTextureRegion(2, 6);
        reg.setColor(1,1,1,1);
        reg.setResetColor(1,1,1,1);
        Equipment eq = reg.getEquips();
        eq.unsafeAddItem(ItemsDB.newItem(441), 4);
        eq.unsafeAddItem(ItemsDB.newItem(370), 0);
        eq.unsafeAddItem(ItemsDB.newItem(366), 1);
        final String NAME = "FIRE WIZARD IGNUSZEL";
        reg.setDisplayName(NAME);

        String[] intro = {
                ":\n Hoho there Youngling...",
                ":\n Where did I get this staff you ask?...",
                ":\n Well...",
                ":\n I am a wizard!\n A mighty wizard at that!...",
                ":\n I am willing to make another though... ",
                ":\n I will need you to get the supplies for it however...",
                ":\n What say you?"
        };
        String[] afterFinishText = {
                ":\n I will still need more to complete the staff.\n Will you fetch the rest?",
        };
        String[] onFinishingText = {
                ":\n Well done!"
        };
        String[] unfinishedText = {
                ":\n First bring me 5 logs of yew...",
                ":\n Bring them here and I'll\n tell you what to do next.",
                ""
        };
        // Quests are added in order, so this one takes index 0 of the chain.
        reg.addQuest(286, 5, 0, 0, unfinishedText, onFinishingText, afterFinishText, intro);

        String[] afterFinishText2 = {
                ":\n There is one last thing I will need\n to make another staff of flame!",
        };
        String[] onFinishingText2 = {
                ":\n Well done!"
        };
        String[] unfinishedText2 = {
                ":\n Ah yes now the next part...",
                ":\n The staff is not only made of wood\n but of an ethereal fabric as well...",
                ":\n For the next part I need 6 cloths\n made of ghostsilk fabric...",
                ":\n You know not where to get such an ethreal weave?",
                ":\n Slay the ghouls and ghosts here...\n I'm sure you've seen them around...",
                ":\n On occasion, the stronger ones\n leave a bit of themselves behind...",
                ":\n Go! Return once you have the ghostsilk."
                ,""
        };
        reg.addQuest(337, 5, 0, 0, unfinishedText2, onFinishingText2, afterFinishText2, intro);

        String[] afterFinishText3 = {
                ":\n Impressive work youngling!\n May the staff serve your bidding!...",
                ":\n Farewell!"
        };
        String[] onFinishingText3 = {
                ":\n Well done!"
        };
        String[] unfinishedText3 = {
               ":\n The last part of the staff is made of metal!...",
               ":\n A magic metal, known as orichalcum...",
               ":\n Have you heard of it?...",
               ":\n It is a fiery metal made of gold and bronze...",
               ":\n Bring me an ingot of orichalcum metal!\n" +
                       " I will enchant it and use it to complete the staff... ",
               ":\n Go! Return once you have the orichalcum ingot."
                ,""
        };
        reg.addQuest(151, 1, 441, 1, unfinishedText3, onFinishingText3, afterFinishText3, intro);
        return reg;
    }

    /**
     * Default builder with random equipment enabled.
     */
    private static GameCharacterNPC loneQuestGiverBuilder(GlobalGameIDGen idgen) {
        return loneQuestGiverBuilder(idgen, true);
    }

    /**
     * Builds a stationary villager on sheet column 0, row 5 with a random tint whose blue is at
     * most 0.2; with randEquips it has a 2 in 10 chance of item 549 in slot 2.
     */
    private static GameCharacterNPC loneQuestGiverBuilder(GlobalGameIDGen idgen, boolean randEquips) {
        GameCharacterNPC reg = new GameCharacterNPC(idgen);
        reg.setSprTextureRegion(0, 5);
        reg.setSprSize(32, 32);
        reg.setCanAiLift(false);
        reg.setLiftableWeight(1.1E7f);
        reg.getVelocity().setMaxSpeed(0, 0);
        Random r = GameSettings.getRand();
        float rr = r.nextFloat();
        float g = r.nextFloat();
        float b = r.nextFloat() * 0.2f;
        reg.setColor(rr,g,b,1);
        reg.setResetColor(rr,g,b,1);
        if (randEquips && GameSettings.getRand().nextInt(10) < 2) {
            Equipment eq = reg.getEquips();
            eq.addItem(ItemsDB.newItem(549), 2, reg);
        }
        return reg;
    }

    /**
     * Mushroom boid on the per-map mushroom-boid team: a ghost with three stepping frames, stats
     * fixed at level 19 whatever level is passed, max HP set through changeOtherStats and current
     * HP 2000000, and a non-aggressive boid AI.
     */
    protected static Boidv2 mushroomBoid(GlobalGameIDGen idgen, int level) {
        Boidv2 reg = new Boidv2(idgen, 1_000_000 + CurrentScene.getCurrentMapId());
        reg.setSprTextureRegion(0, 21);
        reg.setHorzAndVertFrames(3,1);
        reg.setUseDirectionalAnimations(false);
        reg.setSprSize(32,32);
        reg.setDefaultSteppingAnim(true);
        reg.setNormalAnimSpeed(0.2f);
        reg.setGhost(true);
        reg.setDefaultIsGhost(true);
        setUnitStatsByLevel(19, reg);
        reg.changeOtherStats(GameWorldBattler.getMhpId(), 2_000_000);
        reg.onEquipmentChange();
        reg.setCurrentHp(2_000_000);
        Boidv2.BoidAi ai = reg.getBoidAi();
        ai.setAgressive(false);
        return reg;
    }

    /**
     * Places the king directly on the map rather than queueing it into first-load data.
     */
    public static void placeMushroomKing(int tilex, int tiley) {
        placeMushroomKing(tilex, tiley, null, false);
    }

	/**
	 * Builds the mushroom king at tile (tilex, tiley) times 32, records that position in telex and
	 * teley, and either queues the king, its light and its boids into dat for the first load or
	 * places them on the map now. It adds twelve tinted mushroom boids that head for the king,
	 * keep 64 from him and stay within tiles 30 to 770, then clears resources from the 5 by 5
	 * tiles around him.
	 */
	public static void placeMushroomKing(int tilex, int tiley, LoadedMapData dat, boolean placeOnFirstLoad){
		GameCharacterNPC king = (GameCharacterNPC) getCharacter(106);
		float kingX = tilex * 32;
		float kingY = tiley * 32;
		king.setPosition(kingX, kingY);
		telex = kingX;
		teley = kingY;
		// dat must be non-null whenever placeOnFirstLoad is true; the short overload passes null
		// only together with false.
		if(placeOnFirstLoad){
			dat.addNPCDuringFirstLoad(king);
			// The king's light id is purple, so getLight returns a light here rather than null.
			dat.addLightDuringFirstLoad(getLight(king.getLightId(), king));
		}else{
			king.placeOnMap(0, kingX, kingY);
		}
		// The resource under the king is removed before any boid is placed; the 5 by 5 loop at the
		// end removes it again along with its neighbours.
		ResourceData.removeResource(tilex, tiley, 0, true);
		Random r = GameSettings.getRand();
		for(int i = 0; i < 12; ++i){
			Boidv2 mush = (Boidv2) getCharacter(105);
			mush.setPosition(kingX + i*0, kingY);
			float colorR = r.nextFloat();
			// Each boid gets random red and green and a fixed blue of 0.2, used both now and on
			// reset.
			float colorG = r.nextFloat();
			float colorB = 0.2f;
			
			mush.setColor(colorR, colorG, colorB, 1.0f);
			mush.setResetColor(colorR, colorG, colorB, 1.0f);
			Boidv2.BoidAi ai = mush.getBoidAi();
			
			ai.setMoveTowardsGoal(true);
			ai.setGoalX(kingX);
			ai.setGoalY(kingY);
			
			// The boid AI is bounded to tiles 30 to 770 on both axes.
			ai.setMintilex(30);
			ai.setMintiley(30);
			ai.setMaxtilex(770);
			ai.setMaxtiley(770);
			ai.setObjToAvoid(king);
			ai.setDistanceFromAvoidObj(64);
			ai.setClossesnessToPlayer(32);
			if(placeOnFirstLoad){
				dat.addNPCDuringFirstLoad(mush);
			}else{
				mush.placeOnMap(0, mush.getX(), mush.getY());
			}
		}
		// i and j run from -2 to 2, covering 25 tiles centred on the king.
		for(int i = -2; i <= 2; ++i){
			for(int j = -2; j <= 2; ++j){
				ResourceData.removeResource(tilex + i, tiley + j, 0, true);
			}
		}
	}
	/**
	 * Mushroom king NPC: stationary, with a purple aura effect and light and two quests that share
	 * the chanting intro held in dat.
	 */
	protected static GameCharacterNPC mushroomKing(GlobalGameIDGen idgen, int level){
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		reg.setSprTextureRegion(0, 21);
		reg.setHorzAndVertFrames(3, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setSprSize(32, 32);
		reg.setDefaultSteppingAnim(true);
		reg.setCanAiLift(false);
		reg.setLiftableWeight(1.1e7f);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setColor(0.1f, 0.4f, 0.7f, 1);
		reg.setResetColor(0.3f, 0.4f, 0.6f, 1);
		reg.setNormalAnimSpeed(0.2f);
		reg.setRestartEffectWhenDone(true);
		reg.setEffectPath("pe_purpleaura.p");
		reg.setLightId(CharacterId.LightPurple);
		String[] unfinishedText = {
			"MUSHROOM KING:\n hmm...\n no...\n no...",
			"MUSHROOM KING:\n That won't do...",
			"(Chanting):\n Toadstool! Toadstool!\n DROOL-DROOL-DROOL!...",
			"MUSHROOM KING:\n Return with another offering.",
			""
		};
		String[] onFinishingText = {
			"MUSHROOM KING:\n Toadstool!",
			"MUSHROOM KING:\n Nomnomnom...",
			"MUSHROOM KING:\n mmmmmmm...\n"
		};
		String[] afterFinishText = {
			"MUSHROOM KING:\n Thank you kind traveler...",
			"MUSHROOM KING:\n you have pleased me...\n",
			"MUSHROOM KING:\n Do you seek my power?"
		};
		String[] dat = {
			"(Chanting):\n Toadstool! Toadstool!\n DROOL-DROOL-DROOL!...\n",
			"(Chanting):\n DROOL-DROOL-DROOL-DROOL!\n Gimme da toadstool!\n",
			"MUSHROOM KING:\n Have ye gifts to offer?"
		};
		reg.addQuest(614, 1, 465, 1, unfinishedText, onFinishingText, afterFinishText, dat);
		
		String[] unfinishedText2 = {
			"MUSHROOM KING:\n A goblin has stolen my most prized cap...",
			"MUSHROOM KING:\nI've heard rumors that he dwells\n in the caverns deep beneath the soil...",
			"MUSHROOM KING:\n Bring me back my cap and my power is yours.",
			""
		};
		String[] onFinishingText2 = {
			"MUSHROOM KING:\n You found it!"
		};
		String[] afterFinishText2 = {
			"MUSHROOM KING:\n Many thanks for returning\n my cap traveler...",
			"MUSHROOM KING:\n You will be acknowledged as\n a friend of the mushrooms."
		};
		
		reg.addQuest(530, 1, 542, 1, unfinishedText2, onFinishingText2, afterFinishText2, dat);
		
		return reg;
	}
	/**
	 * campfire(idgen) creates a Campfire, so the cast holds; only the effect and the light change.
	 */
	protected static Campfire blueFire(GlobalGameIDGen idgen){
		Campfire reg = (Campfire) campfire(idgen);
		reg.setEffectPath("pe_bluefire.p");
		reg.setLightId(CharacterId.LightDeepBlue);
		return reg;
	}
	/**
	 * Coloured torch: npcTorch with the given particle file and light id.
	 */
	private static Campfire fireBuilder(GlobalGameIDGen idgen, String effect, CharacterId lightId){
		Campfire reg = npcTorch(idgen);
		reg.setEffectPath(effect);
		reg.setLightId(lightId);
		return reg;
	}
	/**
	 * Goblin that speaks language 1 and has one quest; its speed is set to zero after the quest is
	 * added.
	 */
	protected static GameCharacterNPC friendlyGoblin1(GlobalGameIDGen idgen){
		GameCharacterNPC reg = basicFriendlyGoblin(idgen);
		reg.setLanguage(1);
		reg.setDisplayName("GOBLIN");
		String[] beforeStart = {
			":\n Can you understand me yet?",
			":\n Ah hah!",
			":\n We are at war with the murlocs of this land.",
			":\n I'm sure you've come across them...",
			":\n will you help us?"
		};
		String[] unfinishedText = {
			":\n Return when you have claimed the spears of 12 murlocs.",
			""
		};
		String[] onFinishingText = {
			":\n Hooooo Haaah! You have them!",
			":\n You have done well human!"
		};
		String[] afterFinishText = {
			":\n Should we need your assistance again we will tell you.",
			""
		};
		reg.addQuest(274, 1, 467, 1, unfinishedText, onFinishingText, afterFinishText, beforeStart);
		reg.getVelocity().setMaxSpeed(0,0);
		return reg;
	}
	protected static GameCharacterNPC friendlyGoblin2(GlobalGameIDGen idgen){
		GameCharacterNPC reg = basicFriendlyGoblin(idgen);
		reg.setLanguage(1);
		reg.setDisplayName("GOBLIN");
		reg.setColor(0.6f, 0.6f, 0.1f, 1.0f);
		reg.setResetColor(0.6f, 0.6f, 0.1f, 1.0f);
		Equipment eq = reg.getEquips();
		eq.addItem(ItemsDB.newItem(530), 0, reg);
		String[] beforeStart = {
			":\n Kee-kee!\n Kee-kee-kee!",
			":\n Do you like muffles?"
		};
		String[] unfinishedText = {
			":\n Kee-kee.\n Ill trade you 6 muffles for 6 grimmas.\n Kee-kee-kee",
			""
		};
		String[] onFinishingText = {
			":\n The grimmas!",
			":\n Thankyou Thankyou!"
		};
		String[] afterFinishText = {
			":\n I love the grimmas! Thankyou! Thankyou!",
			""
		};
		reg.addQuest(502, 6, 411, 6, unfinishedText, onFinishingText, afterFinishText, beforeStart);
		reg.getVelocity().setMaxSpeed(0,0);
		return reg;
	}
	/**
	 * Plain goblin look: sheet column 2, row 7 at 32 by 32, with no team, stats or AI.
	 */
	private static GameCharacterNPC basicFriendlyGoblin(GlobalGameIDGen idgen){
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		reg.setSprTextureRegion(2, 7);
		reg.setSprSize(32, 32);
		return reg;
	}
	/**
	 * Thief goblin holding one of three throwing items with an amount of 50; a coin flip adds item
	 * 433 in slot 0, and changeBaseStats gets 78 for column 0 of rows 5, 3 and 6 after the level
	 * stats.
	 */
	protected static GameWorldBattler bombGoblin(GlobalGameIDGen idgen, int level){
		GameWorldBattler reg = basicHostileGoblin(idgen, true);
		Equipment eqs = reg.getEquips();
		Random r = GameSettings.getRand();
		int itemid;
		switch(r.nextInt(3)){
		case 0: itemid = 621; break;
		case 1: itemid = 622; break;
		default: itemid = 518; break;
		}
		// setCurrentAmount returns the item, so its result goes straight into unsafeAddItem.
		eqs.unsafeAddItem(ItemsDB.newItem(itemid).setCurrentAmount(50), 4);
		if (r.nextBoolean()){
			eqs.unsafeAddItem(ItemsDB.newItem(433), 0);
		}
		setUnitStatsByLevel(level, reg);
		reg.changeBaseStats(5, 0, 78);
		reg.changeBaseStats(3, 0, 78);
		reg.changeBaseStats(6, 0, 78);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		return reg;
	}
	/**
	 * Armored goblin: a coin flip picks the slot 4 item, the offhand is either item 35 or a second
	 * copy of the same id, and nextInt(3) picks the helm from three ids.
	 */
	protected static GameWorldBattler armoredGoblin(GlobalGameIDGen idgen, int level){
		GameWorldBattler reg = basicHostileGoblin(idgen, false);
		Equipment eqs = reg.getEquips();
		Random r = GameSettings.getRand();
		int itemid = r.nextBoolean() ? 519 : 518;
		eqs.unsafeAddItem(ItemsDB.newItem(itemid).setCurrentAmount(50), 4);
		if (r.nextBoolean()){
			eqs.unsafeAddItem(ItemsDB.newItem(35), 5);
		}else{
			eqs.unsafeAddItem(ItemsDB.newItem(itemid), 5);
		}
		// The three cases cover every value nextInt(3) can return, so itemid is always reassigned
		// here.
		switch(r.nextInt(3)){
		case 0:  itemid = 62; break;
		case 1:  itemid = 479; break;
		case 2:  itemid = 32; break;
		}
		eqs.unsafeAddItem(ItemsDB.newItem(itemid), 0);
		setUnitStatsByLevel(level, reg);
		reg.changeBaseStats(5, 0, 338);
		reg.changeBaseStats(3, 0, 338);
		reg.changeBaseStats(6, 0, 338);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setDropItemsId(13);
		return reg;
	}
	/**
	 * Creates a Thief when asThief is set and a plain battler otherwise, then gives it the goblin
	 * look and AI mode 1 through its WBatAi.
	 */
	private static GameWorldBattler basicHostileGoblin(GlobalGameIDGen idgen, boolean asThief){
		GameWorldBattler reg;
		if(asThief){
			reg = new Thief(idgen);
		}else{
			reg = new GameWorldBattler(idgen);
		}
		
		reg.setSprTextureRegion(2, 7);
		reg.setSprSize(32, 32);
		
		reg.externalCreateAi();
		reg.getWbatAi().setMode(1);
		return reg;
	}
	/**
	 * Torch: a 32 by 32 ghost campfire at column 31, row 31 whose fire effect and light both sit
	 * 14 above its origin, with light scale 2, a 12 by 4 collision box and zero speed.
	 */
	protected static Campfire npcTorch(GlobalGameIDGen idgen){
		Campfire reg = new Campfire(idgen);
		reg.setSprTextureRegion(31, 31);
		reg.setHorzAndVertFrames(1, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(1.1e7f);
		
		reg.setParticleEffectOffsetY(14);
		reg.setLightOffsetY(14);
		
		reg.setEffectPath("pe_fire.p");
		reg.setLightId(CharacterId.LightFire);
		reg.setDefaultLightScale(2);
		reg.setRestartEffectWhenDone(true);
		reg.setCollisionSize(12, 4);
		// Passes -36000, that is minus 3 times 60 times 200, to reduceFuel.
		reg.reduceFuel(-3.0f*60.0f*200.0f);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		return reg;
	}
	/**
	 * Purple pillar: one 32 by 96 frame at column 10, row 0, a 24 by 24 collision box moved 32
	 * down, and zero speed.
	 */
	protected static GameCharacterBasic purplePillar(GlobalGameIDGen idgen){
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(10, 0);
		reg.setSprSize(32, 96);
		reg.setCollisionSize(24, 24);
		reg.setToSingleFrame();
		reg.setCollisionOffY(-32);
		reg.getVelocity().setMaxSpeed(0, 0);
		return reg;
	}
	/**
	 * Meteor spell: 7 by 4 frames of 192 by 384 with the origin at the corner, damage range 5, a
	 * 120 by 120 collision box moved 100 down, positioning height 192, and damage after 0.94, only
	 * on collision.
	 */
	protected static GameSpell meteorSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 1);
		sp.setSprWidth(192);
		sp.setSprHeight(384);
		sp.setTextureRegionX(0);
		sp.setTextureRegionY(0);
		sp.setSprAnimHorzFrames(7);
		sp.setSprAnimVertFrames(4);
		sp.setDamageRange(5);
		sp.setCollisionSize(120, 120);
		sp.setCollisionOffY(-100);
		sp.setSprOriginX(0);
		sp.setSprOriginY(0);
		sp.setPositioningHeight(192);
		sp.setTimeUntilDamage(0.94f);
		sp.setRequireCollisionForDamage(true);
		return sp;
	}
	/**
	 * Lightning strike: lightning1.png in 3 by 2 frames of 96 by 96, damage range 2, damage after
	 * 0.15, animation speed 1/14 and a white light.
	 */
	protected static GameSpell lightningStrikeSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 8);
		sp.setDamageRange(2);
		sp.setTexturePath("lightning1.png", 1);
		sp.setHorzAndVertFrames(3,2);
		sp.setSprSize(96, 96);
		sp.setCollisionSize(80,80);
		sp.setSprOriginXY(0,0);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.15f);
		sp.setNormalAnimSpeed(1.0f/14.0f);
		sp.setLightId(CharacterId.LightWhite);
		
		return sp;
	}
	/**
	 * Ice strike: the damage range is set to 2 and later to 5, so 5 holds; damage comes after 0.25
	 * and only on collision.
	 */
	protected static GameSpell iceStrikeSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 9);
		sp.setDamageRange(2);
		sp.setTexturePath("icestrike1.png", 1);
		sp.setHorzAndVertFrames(3, 3);
		sp.setSprSize(192, 192);
		sp.setCollisionSize(160,160);
		sp.setSprOriginXY(0,0);
		sp.setTexturePath(null, 0);
		
		sp.setTimeUntilDamage(0.25f);
		sp.setNormalAnimSpeed(1.0f/10.0f);
		
		sp.setLightId(CharacterId.LightNavy);
		sp.setDamageRange(5);
		sp.setRequireCollisionForDamage(true);
		return sp;
	}
	/**
	 * Fire strike centred on its sprite: origin 96, 96 for the 192 by 192 frame, damage after 0.25
	 * and only on collision.
	 */
	protected static GameSpell fireStrikeSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 1);
		sp.setHorzAndVertFrames(5, 1);
		sp.setSprSize(192, 192);
		sp.setCollisionSize(110,110);
		sp.setSprOriginX(sp.getSprWidth()/2.0f);
		sp.setSprOriginY(sp.getSprHeight()/2.0f);
		sp.setTexturePath("fireanim1.png", 1);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.25f);
		sp.setNormalAnimSpeed(1.0f/10.0f);
		sp.setDamageRange(5);
		sp.setRequireCollisionForDamage(true);
		sp.setLightId(CharacterId.LightFire);
		return sp;
	}
	/**
	 * Boiling pot: a single 24 by 24 frame at 39, 28 with a green boil effect restarted when done.
	 */
	protected static GameCharacterBasic boilingPot(GlobalGameIDGen idgen){
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
		reg.setToSingleFrame(39,28,24,24);
		reg.setCanAiLift(false);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(1.1e7f);
		reg.setEffectPath("pe_greenboil.p");
		reg.setRestartEffectWhenDone(true);
		return reg;
	}
	/**
	 * Lightning slash: 5 by 2 frames of 192 by 192, a centred origin and a faster animation at
	 * 1/20.
	 */
	protected static GameSpell lightningSlashSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 8);
		sp.setHorzAndVertFrames(5, 2);
		sp.setSprSize(192, 192);
		sp.setCollisionSize(110,110);
		sp.setSprOriginX(sp.getSprWidth()/2.0f);
		sp.setSprOriginY(sp.getSprHeight()/2.0f);
		sp.setTexturePath("lightningslash.png", 1);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.25f);
		sp.setNormalAnimSpeed(1.0f/20.0f);
		sp.setDamageRange(5);
		sp.setRequireCollisionForDamage(true);
		sp.setLightId(CharacterId.LightWhite);
		return sp;
	}
	/**
	 * Twister: 5 by 4 frames of 192 by 192 with a 170 by 170 collision box and a fire light.
	 */
	protected static GameSpell twisterSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 8);
		sp.setDamageRange(2);
		sp.setTexturePath("twister1.png", 1);
		sp.setSprAnimVertFrames(4);
		sp.setSprAnimHorzFrames(5);
		sp.setSprWidth(192);
		sp.setSprHeight(192);
		sp.setCollisionWidth(170);
		sp.setCollisionHeight(170);
		sp.setSprOriginX(0);
		sp.setSprOriginY(0);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.15f);
		sp.setNormalAnimSpeed(1.0f/14.0f);
		sp.setLightId(CharacterId.LightFire);
		
		return sp;
	}
	/**
	 * Earth spire: 3 by 3 frames of 96 by 96 with damage after 0.30 and no light set.
	 */
	protected static GameSpell earthSpireSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 7);
		sp.setDamageRange(2);
		sp.setTexturePath("earthSpire.png", 1);
		sp.setSprAnimVertFrames(3);
		sp.setSprAnimHorzFrames(3);
		sp.setSprWidth(96);
		sp.setSprHeight(96);
		sp.setCollisionWidth(80);
		sp.setCollisionHeight(80);
		sp.setSprOriginX(0);
		sp.setSprOriginY(0);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.30f);
		return sp;
	}
	
	/**
	 * Goblin king boss scaled 1.6 by 1.7 with a purple aura and light (intensity 5, scale 1.8).
	 * Two copies of item 70 re-textured at 22, 24 carry projectile 67 and spell 64 (the REDLASER
	 * and EARTH_SPIRE_SPELL values), and all four of its items get current durability 50000.
	 */
	public static GameWorldBattler goblinKing(GlobalGameIDGen idgen, int level){
		Boss reg = new Boss(idgen);
		reg.setTextureRegionX(2);
		reg.setTextureRegionY(7);
		reg.setSprScaleX(1.6f);
		reg.setSprScaleY(1.7f);
		Equipment eqs = reg.getEquips();
		Item itm;
		final int DURAB = 50000;
		eqs.unsafeAddItem(itm = ItemsDB.newItem(70), 4);
		itm.setCurDurability(DURAB);
		itm.setTextureRegionX(22);
		itm.setTextureRegionY(24);
		itm.setProjectileId(67);
		itm.setGameSpellId(64);
		eqs.unsafeAddItem(itm = ItemsDB.newItem(70), 5);
		itm.setCurDurability(DURAB);
		itm.setTextureRegionX(22);
		itm.setTextureRegionY(24);
		itm.setProjectileId(67);
		itm.setGameSpellId(64);
		eqs.unsafeAddItem(itm = ItemsDB.newItem(529), 2);
		itm.setCurDurability(DURAB);
		eqs.unsafeAddItem(itm = ItemsDB.newItem(494), 1);
		itm.setCurDurability(DURAB);
		reg.setMaxRelaxedAndActiveVelocity(30, 30, 210, 210);
		reg.setEffectPath("pe_purpleaura.p");
		int[] genericAbilIds = {9, 3, 11, 17};
		reg.aliasGenericAbilIds(genericAbilIds);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.externalCreateAi();
		reg.setAiMode(1);
		
		
		reg.setLightId(CharacterId.LightPurple);
		reg.setLightIntensity(5);
		reg.setDefaultLightScale(1.8f);
		reg.setCanWalkOver(1);
		return reg;
	}
	/**
	 * Plain skeleton with drop table 23: above level 15 a coin flip may swap its slot 4 item, and
	 * one in five gets a slot 5 item.
	 */
	public static GameWorldBattler skeleton(GlobalGameIDGen idgen, int level){
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);
		Random r = GameSettings.getRand();
		// nextBoolean is drawn first and level is checked only when it is true, so at level 15 or
		// below the item is always 671.
		Item itm = ItemsDB.newItem(r.nextBoolean() && level > 15 ? 427 : 671);
		reg.getEquips().unsafeAddItem(itm, 4);
		
		if(r.nextInt(5) < 1){
			if(r.nextBoolean()){
				itm = ItemsDB.newItem(r.nextBoolean() && level > 15 ? 422 : 416);
				// Only a Lantern is refuelled to its max and lit; other items pass through
				// unchanged.
				if(itm instanceof Lantern){
					Lantern l = (Lantern)itm;
					l.setMaxFuel(l.getMaxFuel());
					l.ignite(true);
				}
			}else{
				// Otherwise it gets the same throwing setup as the minotaur.
				itm = ItemsDB.newItem(440);
				itm.setToSingleFrame(32, 25, 24, 24);
				itm.setAiAbilityId(25);
				itm.setCurrentAmount(50);
				itm.setToNoPlayerEarlyAccess();
				itm.setProjectileId(190);
			}
			reg.getEquips().unsafeAddItem(itm, 5);
		}
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setDropItemsId(23);
		return reg;
	}


	/**
	 * Desert bandit as a Thief: the shared sheet at column 1, row 6, fast (active speed 190), drop
	 * table 2, one or two rolled weapons, item 433 in slot 0, AI mode 1, and disarming of both
	 * hands.
	 */
	public static GameWorldBattler desertBandit(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Thief(idgen);
		
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(6);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60,  190, 190);
		setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats,level,reg);
		reg.setSlide(-300);
		reg.setDropItemsId(2);
		
		//equip the bandit with a random weapon
		Random r = GameSettings.getRand();
		
		// The first weapon roll goes to slot 5; a -1 roll leaves the slot empty.
		int itemid = CharacterDB.lowLevelWeapon(r.nextInt(18));
		Item genitm = null;
		
		if(itemid!=-1)
		{
			reg.equipItem( (genitm = ItemsDB.newItem(itemid)) , (byte) 5);
		}
		
		if(genitm!=null)
		{
			// When the rolled item is 434, the bandit also gets 65 of item 435 in slot 3.
			if(genitm.getItemId()==434)
			{
				Item arrows = ItemsDB.newItem(435);
				arrows.setCurrentAmount(65);
				reg.equipItem(arrows,(byte) 3);
			}
		}
		
		// A second roll for slot 4 happens only when the first id was neither 434 nor 289, which
		// includes an empty first roll.
		if(itemid!=434 && itemid!=289)
		{
			itemid = CharacterDB.lowLevelWeapon(r.nextInt(18));
			
			if(itemid!=-1)
			{
				reg.equipItem( (genitm = ItemsDB.newItem(itemid)) , (byte) 4);
			}
			
		}
		
		if(genitm!=null)
		{
			if(genitm.getItemId()==434)
			{
				Item arrows = ItemsDB.newItem(435);
				arrows.setCurrentAmount(65);
				reg.equipItem(arrows,(byte) 3);
			}
		}
		
		Item itm = ItemsDB.newItem(433);
		// addItem with the owner is used here, unlike the unsafeAddItem calls in most builders.
		reg.getEquips().addItem(itm, 0,reg);
		
		reg.onEquipmentChange();
		
		reg.callOnEquippedAllItems();
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		reg.setIsDisarmOnAtk(true);
		reg.addDisarmSlot((byte) 5);
		reg.addDisarmSlot((byte) 4);
		reg.setAlignmentTolerance(32);
		
		return reg;
	}
	
	/**
	 * Maps a roll from 0 to 17 to a weapon id: 0 and 1 give 440 (2 in 18), 2, 3 and 4 give one id
	 * each, 5 to 9 give 434 (5 in 18), 10 to 12 give 289 (3 in 18), and 13 and above give -1, so 5
	 * rolls in 18 give no weapon.
	 */
	private static int lowLevelWeapon(int roll)
	{
		switch(roll)
		{
		case 0:
		case 1:
			return 440;
		case 2:
			return 414;
		case 3:
			return 416;
		case 4:
			return 432;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			return 434;
		case 10:
		case 11:
		case 12:
			return 289;
		default:
			return -1;
		}
	}
	
	private static Puddle puddle(GlobalGameIDGen idgen)
	{
		return new Puddle(idgen);
	}
	
	/**
	 * Spell field at the given unit level whose unit to spawn is 30, the ARMORED_SKELETON value;
	 * archerSpellField below uses 53, the ELF_GUARD value.
	 */
	protected static SpellField necroSpellField(GlobalGameIDGen idgen, int level)
	{
		SpellField sp = new SpellField(idgen, false);
		sp.setUnitLevel(level);
		sp.setUnitToSpawn(30);
		
		return sp;
	}
	
	protected static SpellField archerSpellField(GlobalGameIDGen idgen, int level)
	{
		SpellField sp = new SpellField(idgen, false);
		sp.setUnitLevel(level);
		sp.setUnitToSpawn(53);
		
		return sp;
	}
	
	/**
	 * Archaeologist on the player's team with gear at durability 1000000, zero speed, and a
	 * three-page text whose first page comes from getHelloCaveDataText.
	 */
	protected static GameCharacterNPC archaeologist(GlobalGameIDGen idgen)
	{
		Archaeologist reg = new Archaeologist(idgen);
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		{
			
			Equipment eqs = reg.getEquips();
			Item itm;
			eqs.unsafeAddItem( itm = ItemsDB.newItem(531) , 0);
			itm.setCurAndMaxDurability(1E06f);
			
			eqs.unsafeAddItem( itm = ItemsDB.newItem(383) , 1);
			itm.setCurAndMaxDurability(1E06f);
			
			eqs.unsafeAddItem( itm = ItemsDB.newItem(292) , 4);
			itm.setCurAndMaxDurability(1E06f);
		}
		
		reg.setCanAiLift(false);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setTeam(gref.getPlayer().getTeamId());
		reg.setSprTextureRegion(0, 6);
		GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(0f);
		v.setMaxSpeedY(0f);
		
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		
		it.setCapacity(3);
		it.setCurrentPage(0);
		it.setTextByArray(0, reg.getHelloCaveDataText());
		
		return reg;
	}
	
	protected static GameCharacterNPC archaeologistv2(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		{
			Equipment eqs = reg.getEquips();
			// setCurAndMaxDurability returns the item, so each call feeds unsafeAddItem directly.
			eqs.unsafeAddItem( ItemsDB.newItem(531).setCurAndMaxDurability(1E06f) , 0);
			eqs.unsafeAddItem( ItemsDB.newItem(383).setCurAndMaxDurability(1E06f) , 1);
			eqs.unsafeAddItem( ItemsDB.newItem(292) .setCurAndMaxDurability(1E06f) , 4);
		}
		
		reg.setCanAiLift(false);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setTeam(gref.getPlayer().getTeamId());
		reg.setSprTextureRegion(0, 6);
		reg.getVelocity().setMaxSpeed(0f,0f);
		reg.setDisplayName("SCHOLAR MARIS");
		
		String[] beforeStartingText = {
				":\n See those brown lumps sticking\n up out of the ground?...",
				":\n If you dig them up and study\n them you may discover many secrets...",
				":\n Many contain maps that lead to ancient caverns.",
				""};
		reg.getInteractText(true).setTextByArray(0, beforeStartingText);
		
		return reg;
	}

	/**
	 * Cavern faerie on the player's team: five stepping frames at column 3, row 30, speed 30, and
	 * a navy light at scale 2 and intensity 4.
	 */
	protected static GameCharacterNPC cavernFaerie(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		
		reg.setCanAiLift(false);
		reg.setTeam(gref.getPlayer().getTeamId());
		reg.setSprTextureRegion(3, 30);
		reg.setHorzAndVertFrames(5, 1);
		reg.setDefaultSteppingAnim(true);
		reg.setLightId(CharacterId.LightNavy);
		reg.getVelocity().setMaxSpeed(30f,30f);
		reg.setDisplayName("Cavern Faerie");
		reg.setLightId(CharacterId.LightNavy);
		reg.setDefaultLightScale(2f);
		reg.setLightIntensity(4);
		reg.setUseDirectionalAnimations(false);
		
		String[] beforeStartingText = {
				":\n You have defeated the evil conqueror of this cavern...",
				":\n The path north of here should be open now...",
				""};
		reg.getInteractText(true).setTextByArray(0, beforeStartingText);
		
		return reg;
	}

	protected static GameCharacterNPC scoutsCavernPuzzleTipNpc(GlobalGameIDGen idgen)
	{
		String[] ary = {
				":\n Do you see the crystal floating just there?...",
				":\n If you hit it with an arrow it will unlock some nearby walls...",
				":\n Make a bow and give it a try",
				""};
		
		// The arguments give sheet column 1, row 6, the name and text, then helm 521, right hand
		// 416, left hand 293, torso 294 and no cape.
		return genericTipNpc(idgen,1,6,"SCOUT FAERO",ary,521,416,
				293,294,-1);
	}

	protected static GameCharacterNPC botanyGuideNpc(GlobalGameIDGen idgen)
	{
		// Item names are looked up once at build time and joined into the text.
		final String hpherbname = ItemsDB.names(581);
		
		String[] ary = {
				":\n "+CurrentScene.getPlayersName()+" do you remember how to mix herbs\n together to make potions?...",
				":\n First you will need a vial of\n clean water to mix the ingredients in.",
				":\n Each elemental potion requires a specific item...",
				":\n Use "+ItemsDB.names(615)+" for electric,\n "+
					ItemsDB.names(614)+" for earth,\n "+
					ItemsDB.names(616)+" for fire,\n and "+
					ItemsDB.names(617)+" for ice...",
				":\n One of those items should be mixed with an herb...\n",
				":\n Use "+ItemsDB.names(580)+" to boost your resistance\n "+
					"Use "+ItemsDB.names(579)+" to boost the strength of your spells...",
				":\n To boost your physical strength\n mix "+
					ItemsDB.names(577)+" with "+
					ItemsDB.names(415)+"...",
				":\n Potions that restore health and mana\n exist as well although the materials\n for them are more difficult to find...",
				":\n Mix silver dust, gold dust, unicorn-horn dust,\n or dragonscale dust with "+hpherbname+
					" and a monster's eye to\n make a potion which will restore health...",
				":\n Swap the "+hpherbname+" with a "+
					ItemsDB.names(582)+" to make\n a potion which will restore mana instead...",
				":\n Try your own combinations as well\n and you may discover something new!",
				""};
		
		return genericTipNpc(idgen,1,6,"Potion-Maker Zefra",ary,548,-1,-1,-1,496);
	}

	/**
	 * Bomb merchant: each item triple is id, price and amount, so 682 sells 5 at 10000; eight more
	 * items are added to the shop afterwards.
	 */
	protected static GameCharacterNPC startAreaBombSeller(GlobalGameIDGen idgen)
	{
		GameCharacterNPC npc = genericMerchant(idgen,
				
		//name of merchant
		"Bomb Merchant",
		
		682, 10000, 5,
		359, 25, 50,
		413, 50, 250,
		435, 2, 2500,
		32, -1, 421, 34, -1,
		1f, 1f, 1f,
		
		":\nNeed some bombs? I've got plenty!"
		
		);
		
		//extra shop items
		npc.getShop().addItem(684, 10,3000);
		
		npc.getShop().addItem(561, 25,80);
		npc.getShop().addItem(557, 25,80);
		
		npc.getShop().addItem(414, 4,100);
		npc.getShop().addItem(632, 4,400);
		npc.getShop().addItem(630, 4,400);
		npc.getShop().addItem(633, 4,400);
		npc.getShop().addItem(631, 4,400);
		
		npc.setLiftableWeight(1.1E07f);
		npc.setCanAiLift(false);
		
		return npc;
	}

	/**
	 * Spell merchant with a scarlet helm, sheet column 2, row 6, and four shop items.
	 */
	protected static GameCharacterNPC flameTabletMerchant(GlobalGameIDGen idgen)
	{
		GameCharacterNPC npc = genericMerchant(idgen,
				
				//name of merchant
				"Mystic Shen",
				
				685, 190000, 5,
				563, 100, 50,
				594, 400, 5,
				370, 400, 2500,
				548, -1, 441, -1, -1,
				1f, 1f, 1f,
				
				":\nHave you come seeking my knowledge?\nIt comes at a price!"
				
				);
		
		npc.setSprTextureRegion(2, 6);
		
		npc.setLiftableWeight(1.1E07f);
		npc.setCanAiLift(false);
		// Overrides the white tint that genericMerchant gave the slot 0 item, since all three tint
		// arguments are 1.
		npc.getEquipAt(0).setColorAndResetColor(Color.SCARLET);
		
		return npc;
	}

	/**
	 * Cloth merchant with four shop items and gear in the helm, left-hand and torso slots.
	 */
	protected static GameCharacterNPC clothMerchant(GlobalGameIDGen idgen)
	{
		GameCharacterNPC npc = genericMerchant(idgen,
				
				//name of merchant
				"Cloth Merchant",
				
				354, 50, 200,
				357, 50, 200,
				355, 50, 250,
				337, 5000, 25,
				368, -1, 300, 385, -1,
				1f, 1f, 1f,
				
				":\nNeed some cloth fabric? Please have a look."
				
				);
		
		npc.setLiftableWeight(1.1E07f);
		npc.setCanAiLift(false);
		
		return npc;
	}
	
	/**
	 * Builds a stationary tip NPC. Each gear id of -1 leaves its slot empty, the gear that is
	 * added gets durability 1000000, hand items are also given their slot through addEquipSlot,
	 * and page 0 shows textary.
	 */
	protected static GameCharacterNPC genericTipNpc(GlobalGameIDGen idgen, int texx, int texy, String name, String[] textary,
			int helmid, int rightid,int leftid, int torsoid, int capeid)
	{
		
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		Equipment eqs = reg.getEquips();
		
		reg.setCanAiLift(false);
		reg.setLiftableWeight(1.1E07f);
		
		if(helmid!=-1)
		{
			eqs.unsafeAddItem(ItemsDB.newItem(helmid).setCurAndMaxDurability(1E06f) , 0);
		}
		{
			if(rightid!=-1)
			{
				Item itm = ItemsDB.newItem(rightid).setCurAndMaxDurability(1E06f);
				itm.addEquipSlot(4);
				eqs.unsafeAddItem(itm, 4);
			}
		}
		{
			if(leftid!=-1)
			{
				Item itm = ItemsDB.newItem(leftid).setCurAndMaxDurability(1E06f);
				itm.addEquipSlot(5);
				eqs.unsafeAddItem(itm, 5);
			}
		}
		if(torsoid!=-1)
		{
			eqs.unsafeAddItem(ItemsDB.newItem(torsoid).setCurAndMaxDurability(1E06f) , 2);
		}
		if(capeid!=-1)
		{
			eqs.unsafeAddItem(ItemsDB.newItem(capeid).setCurAndMaxDurability(1E06f) , 1);
		}

		reg.setCanAiLift(false);
		reg.setSprTextureRegion(texx,texy);
		reg.getVelocity().setMaxSpeed(0f, 0f);
		reg.setDisplayName(name);
		reg.getInteractText(true).setTextByArray(0, textary);
		return reg;
		
	}

	/**
	 * Rogue elf on the skeleton base: the player's team, friendly search range 6, ghost, item 296
	 * in slot 4 with 120 of item 435 in slot 3, gear in slots 0, 2 and 1, and a two-line page 0
	 * text.
	 */
	protected static GameWorldBattler elfGuard(GlobalGameIDGen idgen, int level)
	{
		GameWorldBattler reg = CharacterDB.genericskeletonhelper(idgen, level);
		
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(5);
		
		Equipment eq = reg.getEquips();
		eq.unsafeAddItem(ItemsDB.newItem(296, idgen), 4);
		Item itm = ItemsDB.newItem(435);
		itm.setCurrentAmount(120);
		eq.unsafeAddItem(itm, 3);
		eq.unsafeAddItem(ItemsDB.newItem(527), 0);
		eq.unsafeAddItem(ItemsDB.newItem(294), 2);
		eq.unsafeAddItem(ItemsDB.newItem(496), 1);
		
		reg.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
		reg.setFriendlySearchRange(6);
		reg.setDisplayName("ROGUE ELF SEVLEO");
		
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		String[] ary = {
				":\n Journey with care...",
				":\n and beware the night...",
				""
				};

		it.setTextByArray(0, ary);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// Max HP is raised by 120 in place and current HP is set to the new max in one statement.
		reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()]+=120);
		
		return reg;
	}
	

	/**
	 * Murloc on sheet column 3, row 8 with speed 20, level stats, AI mode 1, drop table 1, and
	 * item 393 in slot 4 carrying AI ability 5.
	 */
	public static GameWorldBattler murloc(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Murloc(idgen);
		
		//essentials
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(3);
		reg.setTextureRegionY(8);
		
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		
		reg.velocity.setMaxSpeedX(20);
		reg.velocity.setMaxSpeedY(20);
		
		reg.baseStats[0][0]+=17;
		reg.baseStats[1][0]+=17;
		reg.baseStats[2][0]+=17;
		
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		reg.setDropItemsId(1);
		
		//give the murloc a weapon
		Equipment eqs = reg.getEquips();
		Item itm;
		eqs.unsafeAddItem( itm = ItemsDB.newItem(393), 4);
		itm.setAiAbilityId(5);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
		
	}
	
	/**
	 * Rabbit that is afraid of the player and dodges projectiles: 24 by 24 at column 12, row 9,
	 * speeds 130 and 180, aggro range -1 and drop table 4.
	 */
	public static GameWorldBattler rabbit(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Mushroom(idgen);
		
		//essentials
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(12);
		reg.setTextureRegionY(9);
		reg.setSprSize(24, 24);
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		
		reg.setMaxRelaxedAndActiveVelocity(130, 130, 180, 180);
		
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.setDropItemsId(4);
		
		reg.setAggroRange(-1);
		reg.setAfraidOfPlayer(true);
		reg.setDodgesProjectiles(true);
		
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
		
	}
	
	/**
	 * Bee: three stepping frames at column 1, row 22; row 2 column 0 is zeroed after the stats,
	 * and the animation speed of 0.0667 is about 1/15.
	 */
	public static GameWorldBattler bee(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Mushroom(idgen);
		
		//essentials
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(22);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.setDefaultSteppingAnim(true);
		
		reg.externalCreateAi();
		reg.setAiMode(1);
		
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.baseStats[2][0]=0;
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 250, 250);
		reg.setNormalAnimSpeed(0.066666666666667f);
		
		return reg;
		
	}

	/**
	 * 16 by 16 sprite at column 63, row 49 on a WobbleNoAlign that takes the player as its target.
	 */
	public static GameCharacterBasic moveInCircleGcb(GlobalGameIDGen idgen)
	{
		//simple mace orbiting around the player
		WobbleNoAlign gcb = new WobbleNoAlign(idgen, GlobalGameData.getGlobalRef().getPlayer());
		
		gcb.setSprTextureRegion(63,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}
	
	/**
	 * Same as moveInCircleGcb but with the sprite at column 62.
	 */
	public static GameCharacterBasic chain(GlobalGameIDGen idgen)
	{
		WobbleNoAlign gcb = new WobbleNoAlign(idgen, GlobalGameData.getGlobalRef().getPlayer());
		
		gcb.setSprTextureRegion(62,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}
	
	//same as above, except its not linked to a player
	public static GameCharacterBasic gcbChain(GlobalGameIDGen idgen)
	{
		GameCharacterBasic gcb = new GameCharacterBasic(idgen, false);
		
		gcb.setSprTextureRegion(62,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}
	
	//mace head, not linked to a player
	public static GameCharacterBasic gcbMaceHead(GlobalGameIDGen idgen)
	{
		GameCharacterBasic gcb = new GameCharacterBasic(idgen, false);
		
		gcb.setSprTextureRegion(63,49);
		gcb.setToSingleFrame();
		gcb.setSprSize(16, 16);
		return gcb;
	}

	public static BoatDirectionArrow boatArrow(GlobalGameIDGen idgen, float dirx, float diry)
	{
		return new BoatDirectionArrow(idgen, dirx, diry);
	}
	
	/**
	 * Falling icicle: one 32 by 32 frame at column 1, row 31. After the level stats, rows 0, 1 and
	 * 6 gain 130, 50 and 200 in column 0 and row 2 column 0 is zeroed.
	 */
	public static FallingObject icicle(GlobalGameIDGen idgen, int level)
	{
		
		//sprite
		FallingObject reg = new FallingObject(idgen);
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(31);
		reg.setSprWidth(32);
		reg.setSprHeight(32);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		
		//stats
		setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats,level,reg);
		reg.baseStats[0][0]+=130;
		reg.baseStats[1][0]+=50;
		reg.baseStats[2][0]=0;
		reg.baseStats[6][0]+=200;
		
		reg.onEquipmentChange();
		
		return reg;
		
		
	}
	
	/**
	 * Spin crystal via setupGenericUnitData at column 6, row 7, but with AI mode 7, aggro range 0,
	 * speed 2 and a 64 by 64 frame. Row 6 gains half of statFunction(level) in column 0 and the
	 * full value in column 4, and the hooks run in the opposite order to most builders.
	 */
	public static GameWorldBattler spincrystal(GlobalGameIDGen idgen, int level)
	{
		SpinCrystal reg = new SpinCrystal(idgen);
		setupGenericUnitData(reg,6,7,level);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1);
		
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setSprWidth(64);
		reg.setSprHeight(64);
		
		reg.setAiMode(7);
		reg.setAggroRange(0);
		reg.setMaxRelaxedAndActiveVelocity(2, 2, 2, 2);
		
		reg.setSprOriginX(reg.getSprWidth()/2);
		reg.setSprOriginY(reg.getHeight()/2);
		
		reg.baseStats[6][0] += ItemsDB.statFunction(level)/2f;
		reg.baseStats[6][4] += ItemsDB.statFunction(level);
		
		reg.callOnEquippedAllItems();
		reg.onEquipmentChange();
		
		return reg;
		
	}
	
	/**
	 * Spike trap at column 7, row 18: after the stats row 0 gains 200 and row 1 gains 20 in column
	 * 0, and row 2 column 0 is zeroed.
	 */
	public static SpikeTrap spikeTrap(GlobalGameIDGen idgen, int level)
	{
		SpikeTrap trap = genericTrap(idgen, level);
		
		trap.setTextureRegionX(7);
		trap.setTextureRegionY(18);
		
		setUnitStatsByLevel(trap.baseStats, trap.otherBaseStats, level, trap);
		trap.baseStats[0][0]+=200;
		trap.baseStats[1][0]+=20;
		trap.baseStats[2][0]=0;
		
		trap.onEquipmentChange();
		
		return trap;
	}

	/**
	 * Flame trap: burner effect when triggered, spikes up for 3, and all seven rows of column 0
	 * zeroed before row 5 gets level-based damage.
	 */
	public static SpikeTrap flameTrap(GlobalGameIDGen idgen, int level)
	{
		SpikeTrap trap = genericTrap(idgen, level);
		
		trap.setTextureRegionX(7);
		trap.setTextureRegionY(19);
		trap.setEffectOnTriggered("pe_burner.p");
		
		setUnitStatsByLevel(trap.baseStats, trap.otherBaseStats, level, trap);
		
		trap.setSpikesUpDuration(3f);
		//reset all units to 0
		for(int i=0;i<7;i++)
		{
			trap.changeBaseStats(i, 0, 0f);
		}
		//damage scales with level
		trap.baseStats[5][0]+=150*level;
		// Row 5 column 0 gains 150 per level, 3000 at level 20, and row 5 column 3 is fixed at
		// 50000.
		trap.baseStats[5][3]=50000f;
		
		trap.onEquipmentChange();
		
		return trap;
	}

	/**
	 * Warp platform: one 32 by 96 frame at 10, 0, zero speed, and collision moved 24 down.
	 */
	public static CavernWarpPlatform warpPlatform(GlobalGameIDGen idgen, int level)
	{
		CavernWarpPlatform reg = new CavernWarpPlatform(idgen);
		reg.setToSingleFrame(10, 0, 32, 96);
		reg.getVelocity().setMaxSpeed(0f, 0f);
		reg.setCollisionOffY(-24f);
		
		return reg;
	}
 

	/**
	 * Ice trap: the flame trap frame tinted blue, an ice effect, spikes up for 3, a slow of 10 for
	 * 3, column 0 zeroed, and row 6 given half of statFunction(level) in column 0 and 50000 in
	 * column 3.
	 */
	public static SpikeTrap  iceTrap(GlobalGameIDGen idgen,int level) {
		SpikeTrap  trap  = CharacterDB.genericTrap (idgen, level);
		trap.setSprTextureRegion(7, 19);
		trap.setColorAndResetColor(0.35f, 0.65f, 0.7f, 1f);
		trap.setEffectOnTriggered("pe_icebomb.p");
		trap.setSpikesUpDuration(3.0f);
		trap.setSlowAmt(10f);
		trap.setSlowDuration( 3f);
		
		CharacterDB.setUnitStatsByLevel(trap.baseStats,trap.otherBaseStats, level,trap); 
		for(int i = 0; i < 7; i++) {
			trap.changeBaseStats(i, 0, 0f);
		}
		trap.baseStats[6][0] += ItemsDB.statFunction(level) / 2f;
		trap.baseStats[6][3] = 50000f;
		trap.onEquipmentChange();  
		return trap;
	}
	
	/**
	 * Base trap: 32 by 32 with two frames, where frame 1 is shown untriggered and frame 0
	 * triggered; it draws only the standing frame and is a ghost with zero speed, no stepping
	 * animation and no disarm.
	 */
	public static SpikeTrap  genericTrap(GlobalGameIDGen idgen,int level) {
		SpikeTrap 	reg = new SpikeTrap(idgen);
		 
		reg.setSprWidth(32);
		reg.setSprHeight(32);

		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(2);
		reg.setIsOnlyDrawStandingFrame(true);
		 
		reg.setUseDirectionalAnimations(false);
		reg.setGhost(true);
		reg.setUntriggeredStandingFrame(1);
		reg.setTriggeredStandingFrame(0);
		reg.velocity.setMaxSpeedX(0); 
		reg.velocity.setMaxSpeedY(0);  
		reg.setDefaultSteppingAnim(false);
		reg.setSteppingAnim(false);
		reg.setIsDisarmOnAtk(false);
		return reg;
	}
	
	  

	/**
	 * An icicle moved to texture column 2.
	 */
	public static FallingObject stalagmite(GlobalGameIDGen idgen,int level) {
		FallingObject reg = icicle(idgen,level);
		reg.setTextureRegionX(2);
		return reg;
	}

	 
	
	/**
	 * Rolling spike ball on the fixed spike-ball team, given the Random from GameSettings at
	 * construction.
	 */
	public static RollingSpikeBall rollingSpikeBall(GlobalGameIDGen idgen,int level) {
		RollingSpikeBall reg = new RollingSpikeBall(idgen,GameSettings.getRand());
		reg.setSprTextureRegion(2, 8);
		reg.setTeam(711189538);
		setUnitStatsByLevel(level,reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}
	/**
	 * An icicle re-textured at 8, 30, scaled 1.5 and set continuous.
	 */
	public static FallingObject rockHead(GlobalGameIDGen idgen,int level) {
		FallingObject reg = icicle(idgen,level);
		reg.setSprTextureRegion(8, 30);
		reg.setSprScale(1.5f, 1.5f);
		reg.setContinuous(true);
		return reg;
	}
	/**
	 * Sail: 64 by 64 with two vertical frames at column 9, row 5, a 50 by 30 collision box and
	 * stepping animation on.
	 */
	public static  BoatSail woodenBoatSail(GlobalGameIDGen idgen) {
		BoatSail reg = new BoatSail(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setCollisionWidth(50);
		reg.setCollisionHeight(30);
		reg.setTextureRegionX(9);
		reg.setTextureRegionY(5);
		reg.setSprWidth(64);
		reg.setSprHeight(64);
		reg.setDrawSizeW(64f);
		reg.setDrawSizeH(64);
		reg.setSprAnimVertFrames(2);
		reg.setSprAnimHorzFrames(1);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setSteppingAnim(true); 
		return reg;
	}
	public static  BoatMast woodenBoatMast(GlobalGameIDGen idgen) {
		BoatMast reg = new BoatMast(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setCollisionWidth(30);
		reg.setCollisionHeight(50);
		initOneFrameSprite(reg,9,8,64,64);

		return reg;
	}
	
	/**
	 * Sets a single non-directional frame at (texx, texy) whose sprite and draw sizes are both w
	 * by h, with stepping animation off.
	 */
	private static void initOneFrameSprite(GameCharacterBasic reg,int texx,int texy,int w,int h) {
		reg.setTextureRegionX(texx);
		reg.setTextureRegionY(texy);
		reg.setSprWidth(w);
		reg.setSprHeight(h);
		reg.setDrawSizeW(w);
		reg.setDrawSizeH(h);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1); 
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setSteppingAnim(false);  
	} 

		public static  BoatHull woodenBoatHull(GlobalGameIDGen idgen) {
			BoatHull reg = new BoatHull(idgen);
			reg.setTexturePath(getSpriteFile());
			reg.setCollisionWidth(60);
			reg.setCollisionHeight(40);
			initOneFrameSprite(reg,5,8,96,64);
			
			return reg;
		}
	
		/**
		 * Builds the campfire at (-400, -400).
		 */
		public static GameCharacterNPC campfire(GlobalGameIDGen idgen) {
			return campfire(idgen,-400,-400);
		} 
		public static Shadow shadow(GlobalGameIDGen idgen, GameCharacterBasic following) {
			return new Shadow(idgen, following);
		} 
		/**
		 * Campfire at (campfirex, campfirey): one frame at column 15, row 15 with the fire
		 * particle effect started and restarted when done.
		 */
		public static GameCharacterNPC campfire(GlobalGameIDGen idgen,int campfirex,int campfirey) {
			Campfire reg = new Campfire(idgen);
			reg.setXNoCache(campfirex); reg.setYNoCache(campfirey); 

			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(15);
			reg.setTextureRegionY(15);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setStandingAnimFrame(0);
			reg.setUseDirectionalAnimations(false);
			reg.setSteppingAnim(false); 
			reg.setEffectPath("pe_fire.p");
			reg.setStartEffect(true);
			reg.setRestartEffectWhenDone(true);
			
			return reg;
		}
		
		/**
		 * Fire wizard battler at (x, y) on sheet column 2, row 6 with an item in slot 4; after the
		 * level stats, max MP and MP are both set to 80000, replacing the 6 × statFunction(level)
		 * that the stats gave.
		 */
		public static GameWorldBattler fireWizard(GlobalGameIDGen idgen,int x,int y,int level) {
			GameWorldBattler reg = new GameWorldBattler(idgen);
			
			reg.setXNoCache(x); reg.setYNoCache(y);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(2);
			reg.setTextureRegionY(6);
			if(GameSettings.getRand().nextFloat() < 10.5f) {
				reg.getEquips().addItem(ItemsDB.newItem(441), 4, reg); 
			} else {
				reg.getEquips().addItem(ItemsDB.newItem(453), 4, reg); 
				reg.setAiMode(1);
			}
			
			CharacterDB.setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats, level,reg);
			reg.setOtherStat(GameWorldBattler.getMmpId(), 80000f);
			reg.setOtherStat(GameWorldBattler.getMpId(), 80000f);
			reg.onEquipmentChange();
			
			return reg;
		}

		/**
		 * Card battler NPC at (x, y) on sheet column 0, row 6 with AI id and deck id 0.
		 */
		public static GameCharacterNPC cardBattler1(GlobalGameIDGen idgen,int x,int y) {
			CardBattlerNPC reg = new CardBattlerNPC(idgen);
			
			reg.setXNoCache(x); reg.setYNoCache(y);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(6);
			reg.setAiId(0);
			reg.setDeckId(0);
 
			return reg;
		}
		
		
		public static GameWorldBattler snakeBoss(GlobalGameIDGen idgen,int level) {
			return null;
		}
		
		/**
		 * One-shot explosion: six frames at column 0, row 30, destroyed when the animation ends,
		 * on layer 1.
		 */
		public static GameCharacterBasic explosion(GlobalGameIDGen idgen) {
			GameCharacterBasic reg = new GameCharacterBasic(idgen,false);
			reg.setSprTextureRegion(0, 30);
			reg.setSprSize(32, 32);
			reg.setHorzAndVertFrames(6, 1);
			reg.setDestroyWhenAnimDone(true);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(0);
			reg.setDefaultSteppingAnim(true);
			// The shifts double the width and height, so a 32 by 32 frame gets origin (64, 64).
			reg.setSprOriginXY(reg.getSprWidth() << 1, reg.getSprHeight() << 1);
			reg.setLayerZ(1);
			return reg;
		}
			
			
		/**
		 * Green snake segment as a plain NPC: one frame at column 17, row 0, 80% opaque green with
		 * the slime light; addSnakeBoss builds its body from these.
		 */
		public static GameCharacterNPC snakeBody(GlobalGameIDGen idgen,int level) {
			//  snake like blob
			GameCharacterNPC reg = new GameCharacterNPC(idgen);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(17);
			reg.setTextureRegionY(0);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setLightId(CharacterId.LightSlime);
			reg.setColorAndResetColor(0.2f, 0.9f, 0.2f, 0.8f);
			reg.setUseDirectionalAnimations(false);
			reg.setDefaultSteppingAnim(true); 
			return reg;
		} 
		
		/**
		 * Same look as snakeBody but as a battler with level stats; addSnakeBoss uses it for the
		 * head.
		 */
		public static GameWorldBattler wbatSnakeBody(GlobalGameIDGen idgen,int level) {
			//  snake like blob
			GameWorldBattler reg = new GameWorldBattler(idgen);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(17);
			reg.setTextureRegionY(0);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setLightId(CharacterId.LightSlime);
			reg.setColorAndResetColor(0.2f, 0.9f, 0.2f, 0.8f);
			reg.setUseDirectionalAnimations(false);
			reg.setDefaultSteppingAnim(true); 
			setUnitStatsByLevel(level,reg);
			reg.onEquipmentChange();
			return reg;
		}
		
		public static SpellField debSpellField(GlobalGameIDGen idgen){ 
			return new SpellField(idgen,false);
		} 
		
		/**
		 * Fish with AI mode 3 and row 0 column 0 set to 76; after the hooks, max HP is fixed at
		 * 287 and current HP matches it.
		 */
		public static GameWorldBattler fish1(GlobalGameIDGen idgen,int x,int y) {
			
			Fish reg = new Fish(idgen);
			reg.setXNoCache(672f); reg.setYNoCache(672f);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(2);
			reg.setTextureRegionY(8);
			
			
			reg.externalCreateAi();		
			reg.setAiMode(3);
			reg.baseStats[0][0] = 76f; //HP
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			reg.otherBaseStats[GameWorldBattler.getMhpId()] = 287f;
			reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()]);
			return reg;
		}
		
		/**
		 * Sheet used by most sprite setups in this class.
		 */
		private static String getSpriteFile() {
			return "tilsetTemple.png";
		}
		
		/**
		 * Static 128 by 128 light sprite from column 4, row 3 that follows the given character,
		 * starting at (x, y).
		 */
		public static Wobble lightEffect1(GlobalGameIDGen idgen, GameCharacterBasic following, float x, float y ) {
			Wobble reg = new Wobble( idgen,following);
			reg.setTexturePath(getSpriteFile());
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setStandingAnimFrame(0);
			reg.setTextureRegionX(4);
			reg.setTextureRegionY(3);
			reg.setSprWidth(128); reg.setSprHeight(128);
			reg.setXNoCache(x); reg.setYNoCache(y);
			reg.setUseDirectionalAnimations(false);
			reg.setSteppingAnim(false);
			
			return reg;
		}
		
		/**
		 * Warm fire light with colour 0.8, 0.6, 0.4.
		 */
		private static Light lightFire1(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(0.8f, 0.6f,0.4f, 1f);
			return reg;
		}
		private static Light lightOrange(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.ORANGE);
			return reg;
		}
		private static Light lightNavy(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.TEAL);
			return reg;
		}
		
		private static Light lightDeepBlue(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(new Color(0.05f, 0.25f, 0.92f, 1f));
			return reg;
		}
		private static Light lightWhite(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.WHITE);
			return reg;
		}
		private static Light lightPurple(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.VIOLET);
			return reg;
		}
		private static Light lightRed(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.RED);
			return reg;
		}
		private static Light lightSlime(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.CHARTREUSE);
			return reg;
		}
		private static Light lightGreen(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(new Color(0.1f, 0.8f, 0.1f, 1f));
			return reg;
		}
		private static Light lightYellow(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(new Color(0.95f, 0.95f, 0.1f, 1f));
			return reg;
		}

		/**
		 * Lantern light: a yellow tint on both the colour and the default light colour, rotation
		 * with the holder's direction, and a 64 by 128 region at 8, 5 instead of the round one.
		 */
		private static Light lightLanternFire(GlobalGameIDGen idgen,GameCharacterBasic following) {
			
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setColor(0.8f, 0.7f, 0.2f, 1f); reg.setDefaultLightColor(0.8f, 0.7f, 0.2f, 1f);
			reg.setIsRotateByDirection(true); 
			reg.setTextureRegionX(8);
			reg.setTextureRegionY(5);
			reg.setSprWidth(64);
			reg.setSprHeight(128);
			return reg;
		}

		/**
		 * Sets the shared light look: the shared sheet, one frame of 128 by 128 at column 4, row
		 * 3, and no directional or stepping animation; it returns the same light for chaining.
		 */
		private static Light initLightEffect(Light reg) {
			reg.setTexturePath(getSpriteFile());
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setStandingAnimFrame(0);
			reg.setTextureRegionX(4);
			reg.setTextureRegionY(3);
			reg.setSprWidth(128); reg.setSprHeight(128);
			reg.setUseDirectionalAnimations(false);
			reg.setSteppingAnim(false);
			return reg;
		}
		
		/**
		 * Overload that gives the cavern no name.
		 */
		public static Transferer createNewCavernAndGetTransferer(
				GlobalGameIDGen idgen,
				int returnToMapId, float placex,
				float placey, int numFloors,
				int bossId, int minEnemyLevel,
				int maxEnemyLevel, int groundTile, int templeEntranceMid) {
			return createNewCavernAndGetTransferer(idgen, returnToMapId, placex, placey, numFloors, 
					 bossId,  minEnemyLevel, maxEnemyLevel,  groundTile, templeEntranceMid, null);
		}
		/** use -1 for templeEntranceMid if you don't want player to be allowed back into the temple */
		public static Transferer createNewCavernAndGetTransferer(
				GlobalGameIDGen idgen,
				int returnToMapId, float placex,
				float placey, int numFloors,
				int bossId, int minEnemyLevel,
				int maxEnemyLevel, int groundTile, int templeEntranceMid,CharSequence name) {
			// Asks the map loader for a new cavern, links a new entrance Transferer at (placex,
			// placey) both ways with the first transferer found on the cavern's entrance map, and
			// returns the entrance for the caller to place.
			MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
			int entranceId = loader.createNewCavern(returnToMapId,numFloors,bossId,minEnemyLevel,maxEnemyLevel, groundTile);
			Transferer cavernEntrance = new Transferer(idgen,entranceId,-1,-1,true,true);	
			LoadedMapData entranceMap = loader.getMap(entranceId);
			Cavern cav = loader.getCavern( entranceMap.getCavernId());
			if(templeEntranceMid != -1)cav.addTempleEntranceFromTreasureRoom(templeEntranceMid);
			// A null name leaves the cavern's name as the loader set it.
			if(name != null) {
				cav.setName(name);
			}
			Transferer exitStairs = entranceMap.getFirstTransfererFound(); 
			cavernEntrance.setXNoCache(placex); cavernEntrance.setYNoCache(placey);
			if(exitStairs == null)System.err.println("NO EXIT STAIRS FOUND ON THE ENTRANCE MAP WHEN MAKING A NEW CAVERN !!!!!!!!!!!! ");
			// The exit stairs send the player 32 below the entrance and the entrance sends them 32
			// right of the stairs; placing at (320, 640) makes the stairs target (320, 608).
			exitStairs.setTransferLocation((int)placex,(int)placey - 32);
			cavernEntrance.setTransferLocation( (int)(exitStairs.getX()+32f),(int)(exitStairs.getY()) );
				  
			
			 
			return cavernEntrance;
			
		}
		
		

		private static Anvil anvil(GlobalGameIDGen idgen) {
			return new Anvil(idgen);
		}
		private static CokeOven cokeOven(GlobalGameIDGen idgen) {
			return new CokeOven(idgen);
		}
		private static TanningRack tanningRack(GlobalGameIDGen idgen) {
			return new TanningRack(idgen);
		}
		
		
		/**
		 * Wurm on column 1, row 25 with an invisible item in slot 4 used for its AI ability,
		 * projectile 195 (SLAG_ROCK_PROJECTILE) at speed 350, 20000 extra max MP, and drop table
		 * 8.
		 */
		public static GameWorldBattler wurm(GlobalGameIDGen idgen,int level) { 
			GameWorldBattler reg = new GameWorldBattler(idgen);
			reg.setTexturePath(getSpriteFile()); 
			reg.setSprTextureRegion(1,25);
			reg.setUseDirectionalAnimations(false);
			reg.setHorzAndVertFrames(3, 1);
			Item itm = ItemsDB.newItem(459);
			reg.getEquips().unsafeAddItem(itm, 4);
			itm.setAsInvisibleUsedForLazyAiAbility();

			itm.setProjectileId(195);
			reg.setProjectileSpeed(350f);
			
			setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats, level,reg);
			float freg;
			reg.changeOtherStats(GameWorldBattler.getMmpId(), 
					freg = reg.getOtherStat(GameWorldBattler.getMmpId()) + 20000f );
			reg.externalCreateAi();
			reg.setAiMode(1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			// Current MP is set to the raised max only after the hooks have run.
			reg.setCurrentMp(freg);
			reg.setDropItemsId(8);
			return reg;
		}
		
		/**
		 * Faerie battler on the player's team with three lines of text and a confirmation on the
		 * third, after which it gives one of item 272; it has a navy light, five stepping frames,
		 * 4000 extra HP and a fade from 0 to 1.
		 */
		public static GameWorldBattler faerie(GlobalGameIDGen idgen,int level) { 
			GameWorldBattler reg = new GameWorldBattler(idgen); 
			GameCharacterNPC.InteractText tx = reg.getInteractText(true);
			String[] testText = {"(The faerie was attracted to the song you played.)"
								,"(it seems like it wants to give you something)"
								,"(will you accept the gift?)"
					};
			tx.setTextByArray(0, testText);
			tx.setShowConfirmation(0,2);
			
			
			reg.setTexturePath(getSpriteFile()); 
			reg.setSprTextureRegion(3,30);
			reg.setSprSize(32, 32);
			reg.setUseDirectionalAnimations(false);
			reg.setHorzAndVertFrames(5, 1); 
			reg.setDefaultSteppingAnim(true);
			
			setUnitStatsByLevel(level,reg);
			reg.setRestartEffectWhenDone(true);
			reg.setLightId(CharacterId.LightNavy);
			reg.setLightIntensity(2);
			reg.setDefaultLightScale(2f);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			// Max HP grows by 4000 in place and current HP is set to the sum.
			reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()] += 4000f);
			reg.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId() );
			reg.startFadeAnim(0, 1f);
			reg.setConfirmationMode(HudStage.ConfirmationMode.GIVE_ITEM);
			reg.setItemIdToGive(272);
			reg.setAmtItemToGive(1);
			return reg;
		}
		
		/**
		 * Storage box with id 0.
		 */
		private static GameCharacterNPC storageChest(GlobalGameIDGen idgen) {
			return new StorageBox(idgen,0);
		}
		
		/**
		 * Dead bandit: a stationary ghost frame at column 1, row 14; deadBandit2 only moves it to
		 * column 2.
		 */
		public static GameCharacterNPC deadBandit1(GlobalGameIDGen idgen) { 
			GameCharacterNPC reg = new GameCharacterNPC(idgen);
			init1FrameSprite(reg, 1, 14);
			reg.setGhost(true);
			reg.getVelocity().setMaxSpeed(0f, 0f);
			return reg;
		}
		public static GameCharacterNPC deadBandit2(GlobalGameIDGen idgen) { 
			GameCharacterNPC reg = deadBandit1(idgen);
			reg.setTextureRegionX(2);
			return reg;
		}
		
		/**
		 * Blood pool at column 3 or 4 of row 14, chosen by nextInt(2), as a stationary ghost.
		 */
		public static GameCharacterNPC bloodpool(GlobalGameIDGen idgen) { 
			GameCharacterNPC reg = new GameCharacterNPC(idgen);
			init1FrameSprite(reg, 
					3+GameSettings.getRand().nextInt(2), 14);
			reg.velocity.setMaxSpeedX(0);
			reg.velocity.setMaxSpeedY(0); 
			reg.setGhost(true);
			reg.setDefaultIsGhost(true);
			// Both screen Z values are set to -100000.
			reg.screenZs[0] = reg.screenZs[1] = -100000f;
			return reg;
		}
		
		/**
		 * Single 32 by 32 frame from the shared sheet at (texx, texy).
		 */
		private static void  init1FrameSprite(GameCharacterNPC reg, int texx, int texy) {
			reg.setTexturePath(getSpriteFile());
			reg.setToSingleFrame(texx, texy, 32, 32);
		}
		
		/**
		 * Guardian NPC that offers transport to floor 0 of cavern cavernId after a three-line
		 * text, with the confirmation on the third line.
		 */
		public static CavernTeleporter cavernTeleporterUpNpc(GlobalGameIDGen idgen, int cavernId) {
			CavernTeleporter reg = new CavernTeleporter(idgen); 
 
			
			reg.setDisplayName("Guardian");		 

			String[] text = {":\n You have done well to journey this deep human..."
					, ":\n This is the deepest floor of this cavern..."
					, ":\n Would you like to return to the first floor?"};
					
					

			reg.setHorzAndVertFrames(3, 1);
			reg.setSprSize(32, 64);
			reg.setUseDirectionalAnimations(false);
			reg.setDefaultSteppingAnim(true);
			reg.setTransportCavern(cavernId, 0);

			reg.setSprTextureRegion(4, 8);
			GameCharacterNPC.InteractText it = reg.getInteractText(true);
			reg.setConfirmationMode(HudStage.ConfirmationMode.TRANSPORT);
			it.setTextByArray(0, text);
			it.setShowConfirmation(0, 2);
			reg.setGhost(true);
			reg.setDefaultIsGhost(true);
			return reg;
		}

	
	public static GameCharacterNPC warpStoneGiver(GlobalGameIDGen idgen)
	{
		CavernTeleporter reg = new CavernTeleporter(idgen);
		reg.setDisplayName("Soldier");
		String[] text = 
		{
			":\n Dessorous is on the lowest floor\n of the cavern beyond the locked door over there.",
			":\n It would be foolish to journey inside\n without preparing properly first.",
			":\n Here, take this warpstone.",
			":\n Once you have journeyed to the depths\n below you can use it to quickly exit and\n then return to where you were before.",
			":\n I am in no condition to use it in my present\n state. It's better off with you. Please take it.",
		};
		String[] text2 = 
		{
			":\n If you need another warpstone\n you will have to find a halimar crystal...",
			":\n And smelt it with obsidian\n to create a new one...",
			":\n I gave you my only one...",
			"",
		};
		reg.setColorAndResetColor(0.5f, 0.44f, 0.38f, 1.0f);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		Equipment eqs = reg.getEquips();
		eqs.unsafeAddItem(ItemsDB.newItem(2), 0);
		eqs.unsafeAddItem(ItemsDB.newItem(10), 4);
		eqs.unsafeAddItem(ItemsDB.newItem(4), 2);
		it.setTextByArray(0, text);
		it.setShowConfirmation(0, 4);
		it.setTextByArray(1, text2);
		reg.setConfirmationMode(HudStage.ConfirmationMode.GIVE_ITEM);
		reg.setItemIdToGive(662);
		reg.setAmtItemToGive(1);
		reg.setSprTextureRegion(0, 5);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		return reg;
	}
	
	public static GameCharacterNPC gesseInjured(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen)
		{
			private static final long serialVersionUID = -5184901831722028171L;
			
			private final String[] textAfterStoryFinished =
			{
				"Gesse:\n Well done!",
				"Gesse:\n We're all aware of your success!...",
				"Gesse:\n The world is now slowly\n returning to balance.",
				"",
			};
			private boolean hasChangedToPostStoryText;
			
			@Override
			protected void preUpdate(float delta, TiledMapTileLayer layer, int layersAbove)
			{
				super.preUpdate(delta, layer, layersAbove);
				int id = this.getCurrentQuestId();
				if (id != -1)
				{
					if (!this.getQuest(id).isFinished())
					{
						this.setActiveBubbleId((byte) 12);
					}
				}
				GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
				if (p.isHasBeatenFinalStoryBoss())
				{
					if (!this.hasChangedToPostStoryText)
					{
						GameCharacterNPC.InteractText it = this.getInteractText(true);
						it.setTextByArray(0, textAfterStoryFinished);
						it.setCurrentPage(0);
						this.hasChangedToPostStoryText = true;
						this.setRevertToActionBubble((byte) -128);
					}
				}
			}
		};
		reg.setCanAiLift(false);
		reg.setLiftableWeight(11000000);
		reg.setRevertToActionBubble((byte) 11);
		reg.setIsOnlyDrawStandingFrame(true);
		init1FrameSprite(reg, 0, 14);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		reg.setConfirmationMode(HudStage.ConfirmationMode.QUEST);
		reg.initQuests(1);
		Quest q;
		q = reg.createQuest(0, 206, 1);
		if (!GlobalGameData.getGlobalRef().getPlayer().ishardmodeon())
		{
			q.setStartItem(409, 5);
		}
		String[] unfinishedText =
		{
			"Gesse:\n To build the forge you will need stone and mortar...",
			"Gesse:\n Mix limestone, water, and rocks to make mortar...",
			"Gesse:\n The key can be forged of any alloy...",
			"Gesse:\n Search the area here for resources and return when you have the key.",
			"Gesse:\n Speak to Survivalist Aeric south of me\n if you have forgotten how to make tools.",
			"",
		};
		q.setDuringQuestText(unfinishedText);
		String[] onFinishingText =
		{
			"Gesse:\n Excellent!...",
			"Gesse:\n Enter the cavern to the south west of this clearing...",
			"Gesse:\n Find Dessorous and return the heart of this world",
			"",
		};
		q.setOnFinishingText(onFinishingText);
		String[] afterFinishText =
		{
			"Gesse:\n Go!...",
			"Gesse:\n Enter the cavern to the south west of this clearing...",
			"Gesse:\n Find Dessorous and return the heart of this world",
			"",
		};
		q.setAfterFinishedText(afterFinishText);
		reg.setQuestReward(0, 26, 1);
		//QUEST TEXT
		it.setCapacity(11);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 10);
		it.addText(0, 0, "Gesse:\n We were out numbered and caught off guard...");
		it.addText(0, 1, "Gesse:\n Our camp was ravaged in the night by bandits...");
		it.addText(0, 2, "Gesse:\n However...");
		it.addText(0, 3, "Gesse:\n We cannot give up our trail when we are this close...");
		it.addText(0, 4, "Gesse:\n Our scouts followed DESSEROUS to the plateau just south west of here...");
		it.addText(0, 5, "Gesse:\n Their report stated he has stolen\n the heart of this world and hidden it away\n deep inside the caverns here...");
		it.addText(0, 6, "Gesse:\n However, the entrance to the cave he last entered is now locked...");
		it.addText(0, 7, "Gesse:\n We will need to forge a key for the lock...");
		it.addText(0, 8, "Gesse:\n You are the only one among us strong enough to traverse this wilderness...");
		it.addText(0, 9, "Gesse:\n We need you to build the furnace and smelt the key.");
		it.addText(0, 10, "Gesse:\n Do you understand?");
		return reg;
	}
	
	public static GameCharacterNPC ielyeaGameStart(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		reg.setLightId(CharacterId.LightWhite);
		reg.setTextureRegionX(5);
		reg.setTextureRegionY(31);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1);
		reg.setDefaultIsGhost(true);
		reg.setGhost(true);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		String[] text =
		{
			"Goddess Ielyea:\n Eshra...",
			"Goddess Ielyea:\n You are a custodian of these lands. You took it upon yourself\n to safekeep this place from anything that would threaten it...",
			"Goddess Ielyea:\n Dessourous, an evil sorceror has tainted this place with his magic...",
			"Goddess Ielyea:\n He has corrupted the animal and plant life here\n and has made this once sacred land into a wilderness...",
			"Goddess Ielyea:\n He has hidden the source of his power away from me\n deep within the caverns of this world...",
			"Goddess Ielyea:\n You must stop him before it is too late...",
			"Goddess Ielyea:\n Remember...",
			"Goddess Ielyea:\n Eshra...",
			"Goddess Ielyea:\n You are here to caretake this place...",
			"Goddess Ielyea:\n Take only what you need.\n And take nothing without giving an equal amount in return...",
			"Goddess Ielyea:\n This is the law of this world, as you already know well.\n Do not break it or it will break you.",
			"",
		};
		it.setTextByArray(0, text);
		return reg;
	}
	
	public static GameCharacterNPC questGiver(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen) {
			private static final long serialVersionUID = 4409597214621821254L;

			@Override
			protected void updateCustomCommands(float delta) {
				if (this.getEquipAt(2) == null)
				{
					if (this.getQuest(0).isFinished())
					{
						this.getEquips().addItem(ItemsDB.newItem(4), 2, this);
					}
				}
			}
		};
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 5);
		reg.setColorAndResetColor(Color.MAGENTA);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		reg.setConfirmationMode(HudStage.ConfirmationMode.QUEST);
		reg.initQuests(2);
		Quest q;
		q = reg.createQuest(0, 4, 1);
		String[] unfinishedText =
		{
			"Lost Man:\n Thank you for agreeing to help me!",
			"Lost Man:\n Please hurry with the Bronze Platemail!",
			"Lost Man:\n I'm dead meat if anymore bandits come!",
			""
		};
		q.setDuringQuestText(unfinishedText);
		String[] onFinishingText =
		{
			"Lost Man:\n You have it!",
			"Lost Man:\n Thank you so much good friend!",
			"Lost Man:\n Here, please take these coins."
		};
		q.setOnFinishingText(onFinishingText);
		String[] afterFinishText =
		{
			"Lost Man:\n Phew! Thanks again! ",
			"Lost Man:\n I've been doing a lot better.",
			"Lost Man:\n I'll let you know if I ever need\n your help again.",
			"",
			"Lost Man:\n We could probably build some fortifications if we gathered some logs.",
			"Lost Man:\n Will you help me gather 20 logs?",
			"",
		};
		q.setAfterFinishedText(afterFinishText);
		
		q = reg.createQuest(1, 1, 20);
		unfinishedText = new String[]
		{
			"LOST MAN:\n We'll need about 20 logs.",
			"LOST MAN:\n You can gather logs by cutting down trees.",
			"LOST MAN:\n If you don't have an axe try using\n some nearby rocks to make one.",
			""
		};
		q.setDuringQuestText(unfinishedText);
		onFinishingText = new String[]
		{
			"LOST MAN:\n You have them!",
			"LOST MAN:\n Thank you so much friend!",
			"LOST MAN:\n Here, please take this as payment",
		};
		q.setOnFinishingText(onFinishingText);
		afterFinishText = new String[]
		{
			"LOST MAN:\n These logs will be really helpful.",
			"LOST MAN:\n Thanks for doing all of this for me!",
			"LOST MAN:\n You're a great help!",
			""
		};
		q.setAfterFinishedText(afterFinishText);
		reg.setQuestReward(0, 465, 12);
		reg.setQuestReward(1, 466, 200);
		
		it.setCapacity(4);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 3);
		it.addText(0, 0, "LOST MAN:\n These desert bandits are everywhere!");
		it.addText(0, 1, "LOST MAN:\n I don't stand a chance against them like this!");
		it.addText(0, 2, "LOST MAN:\n Say there, could you make me some bronze platemail?");
		it.addText(0, 3, "LOST MAN:\n I'll reward you as best I can if you do.");
		return reg;
	}
	
	public static GameCharacterNPC currencyExchanger(GlobalGameIDGen idgen)
	{
		GameCharacterNPC reg = new GameCharacterNPC(idgen) {
			private static final long serialVersionUID = 4409597214621821254L;

			@Override
			protected void updateCustomCommands(float delta) 
			{
				GameCharacterNPC.InteractText it = this.getInteractText(true);
				if (it.getCurrentPage() == 0 && it.getDisplayedIndex() == 1)
				{
					it.setReadyToSwitchPage((byte) 1);
					it.setShowConfirmation(1, 0);
				}
				if (it.getCurrentPage() == 1 && GameSettings.getRand().nextFloat() < 0.0001f)
				{
					this.setRevertToActionBubble((byte)2);
					it.setReadyToSwitchPage((byte) 1);
					it.setDisplayedIndex(-1);
					this.getShop().addItem(181, 1, 99800225);
				}
				if (it.getCurrentPage() == 2 && it.getDisplayedIndex() == 1)
				{
					this.setRevertToActionBubble((byte) -128);
					it.setReadyToSwitchPage((byte) -1);
				}
			}
		};
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(6);
		reg.setSprWidth(32);
		reg.setSprHeight(32);
		reg.velocity.setMaxSpeedX(0);
		reg.velocity.setMaxSpeedY(0);
		GameCharacterNPC.Shop shop = reg.getShop();
		shop.addItem(467, 100000, 10000);
		shop.addItem(465, 100000, 100);
		shop.addItem(279, 5, 1000000);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, "MERCHANT:\n Hi there! I've never seen you around before.");
		it.addText(0, 1, "MERCHANT:\n Would you like to see my wares?");
		it.addText(1, 0, "MERCHANT:\n Back for more?");
		it.addText(2, 0, "MERCHANT:\n I've recently obtained some very rare items!");
		it.addText(2, 1, "MERCHANT:\n Please have look.");
		return reg;
	}
	
	public static GameCharacterNPC toolsSeller(GlobalGameIDGen idgen)
	{
		NpcWithRareFind reg = new NpcWithRareFind(idgen);
		reg.setRareItemIdAndPrice(103, 500000);
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 6);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(11000000);
		reg.getEquips().addItem(ItemsDB.newItem(32), 0, reg);
		reg.setColor(0.7f, 0.3f, 0.6f, 1.0f);
		reg.setResetColor(0.7f, 0.3f, 0.6f, 1.0f);
		GameCharacterNPC.Shop shop = reg.getShop();
		shop.addItem(438, 50, 200);
		shop.addItem(359, 100, 50);
		shop.addItem(13, 15, 800);
		shop.addItem(417, 15, 800);
		shop.addItem(422, 15, 800);
		shop.addItem(427, 15, 800);
		shop.addItem(10, 1, 2000);
		shop.addItem(70, 1, 42550);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, "MERCHANT:\n You need some tools?");
		it.addText(0, 1, "MERCHANT:\n Have a look at what I've got.");
		it.addText(1, 0, "MERCHANT:\n You need some tools?");
		it.addText(1, 1, "MERCHANT:\n Have a look at what I've got.");
		it.addText(2, 0, "MERCHANT:\n I've recently obtained some very rare items!");
		it.addText(2, 1, "MERCHANT:\n Please have look.");
		return reg;
	}
	
	public static GameCharacterNPC bombSeller(GlobalGameIDGen idgen)
	{
		NpcWithRareFind reg = new NpcWithRareFind(idgen);
		reg.setRareItemIdAndPrice(546, 4000000);
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 6);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.Shop shop = reg.getShop();
		shop.addItem(413, 30, 10);
		shop.addItem(550, 30, 25);
		shop.addItem(551, 30, 1200);
		shop.addItem(552, 30, 1200);
		shop.addItem(70, 30, 20884);
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, "MERCHANT:\n Hey there! You need some goods?");
		it.addText(0, 1, "MERCHANT:\n Want to see my wares?");
		it.addText(1, 0, "MERCHANT:\n Back for more?");
		it.addText(2, 0, "MERCHANT:\n I've recently obtained some very rare items!");
		it.addText(2, 1, "MERCHANT:\n Please have look.");
		return reg;
	}
	
	public static GameCharacterNPC gemSeller(GlobalGameIDGen idgen, int itemId1, int price1, int itemId2, int price2,
			float r, float g, float b)
	{
		return genericMerchant(
				idgen, 
				"Merchant", 
				itemId1, price1, 40,
				itemId2, price2, 75,
				-1, -1, -1,
				-1, -1, -1,
				480, -1, -1, -1, -1,
				r, g, b,
				":\n Looking for some gems?\n Have a look at my wares...");
	}
	
	public static GameCharacterNPC genericMerchant(GlobalGameIDGen idgen, 
			String displayName,
			int itemId1, int price1, int amt1,
			int itemId2, int price2, int amt2,
			int itemId3, int price3, int amt3,
			int itemId4, int price4, int amt4,
			int helm, int right, int left, int torso, int cape,
			float r, float g, float b,
			String openShopText)
	{
		NpcWithRareFind reg = new NpcWithRareFind(idgen);
		reg.setDisplayName(displayName);
		Item itm = ItemsDB.newItem(helm);
		Equipment eqs = reg.getEquips();
		itm.setColorAndResetColor(r, g, b, 1.0f);
		eqs.unsafeAddItem(itm, 0);
		if (right != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(right), 4);
		if (left != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(left), 5);
		if (torso != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(torso), 2);
		if (cape != -1)
			eqs.unsafeAddItem(ItemsDB.newItem(cape), 1);
		reg.setConfirmationMode(HudStage.ConfirmationMode.SHOP);
		reg.setRareItemIdAndPrice(280, 12800000);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 6);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		GameCharacterNPC.Shop shop = reg.getShop();
		if (itemId1 != -1)
		{
			shop.addItem(itemId1, amt1, price1);
		}
		if (itemId2 != -1)
		{
			shop.addItem(itemId2, amt2, price2);
		}
		if (itemId3 != -1)
		{
			shop.addItem(itemId3, amt3, price3);
		}
		if (itemId4 != -1)
		{
			shop.addItem(itemId4, amt4, price4);
		}
		GameCharacterNPC.InteractText it = reg.getInteractText(true);
		it.setCapacity(2);
		it.setCurrentPage(0);
		it.setShowConfirmation(0, 1);
		it.addText(0, 0, ":\n Oh?");
		it.addText(0, 1, openShopText);
		it.addText(1, 0, ":\n Need more?");
		it.addText(2, 0, ":\n I've recently obtained a rather unique find!");
		it.addText(2, 1, ":\n Have look...");
		return reg;
	}
	
	public static GameWorldBattler bigChicken(GlobalGameIDGen idgen, int level)
	{
		GameWorldBattler reg = chicken(idgen, level);
		reg.setSprScale(3.0f, 3.0f);
		reg.setCollisionWidth(12);
		reg.setCollisionHeight(12);
		reg.setDropItemsId(5);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 70, 70);
		return reg;
	}
	
	public static GameWorldBattler bigMushroom(GlobalGameIDGen idgen, int level)
	{
		GameWorldBattler reg = mushroom(idgen, level);
		reg.setSprScale(2.2f, 2.2f);
		reg.setCollisionWidth(12);
		reg.setCollisionHeight(12);
		reg.setDropItemsId(10);
		reg.setMaxRelaxedAndActiveVelocity(10, 10, 70, 70);
		Random r = GameSettings.getRand();
		reg.setColorAndResetColor(r.nextFloat(), r.nextFloat(), r.nextFloat(), 1.0f);
		return reg;
	}
	
	public static GameWorldBattler chicken(GlobalGameIDGen idgen, int level)
	{
		Mushroom reg = new Mushroom(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(11);
		reg.setTextureRegionY(9);
		reg.setSprWidth(24);
		reg.setSprHeight(24);
		reg.externalCreateAi();
		reg.setAiMode(1);
		CharacterDB.setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 120, 120);
		reg.setDropItemsId(3);
		reg.baseStats[2][0] = 0;
		reg.baseStats[0][0] *= 0.2f;
		reg.setAggroRange(-1);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}


	protected static MovingPlatform movingPlatformHorz(GlobalGameIDGen idgen) {
		return genericMovingPlatform(idgen).setPlatformVelocity(110, 0);
	}

	protected static MovingPlatform movingPlatformVert(GlobalGameIDGen idgen) {
		return genericMovingPlatform(idgen).setPlatformVelocity(0, 110);
	}

	protected static MovingPlatform genericMovingPlatform(GlobalGameIDGen idgen) {
		MovingPlatform reg = new MovingPlatform(idgen);
		initOneFrameSprite(reg, 8,31,32,32);
		reg.setSprOriginXY(reg.getWidth()/2, reg.getHeight()/2);
		reg.setCanWalkOver(888);
		reg.setCollisionSize(26, 26);
		return reg.setPlatformVelocity(150, 0);
	}

	protected static GameWorldBattler yellowghost(GlobalGameIDGen idgen, int level) {
		GameWorldBattler reg = ghost(idgen, level);
		reg.setColorAndResetColor(Color.GOLD);
		reg.changeBaseStats(4, 0, ItemsDB.statFunction(level/2));
		reg.setLightId(CharacterId.LightYellow);
		reg.setSprScale(1.2f, 1.2f);
		return reg;
	}

	protected static GameWorldBattler ghost(GlobalGameIDGen idgen, int level) {
		Mushroom reg = new Mushroom(idgen);
		reg.setSoundOnNoWepAtk(29);
		reg.setIsDrawingTrailingSprites(true);
		reg.setDefaultDrawTrailingSprites(true);
		reg.setDodgesProjectiles(true);
		Random r = GameSettings.getRand();
		reg.setCanFall(false);
		reg.setResetColor(1, 1, 1, 0.8f);
		reg.setCanWalkOver(0);
		if (r.nextFloat() < 0.3f) {
			reg.setLightId(CharacterId.LightPurple);
			reg.changeBaseStats(4, 0,
						ItemsDB.statFunction(Math.max(level-4,1)));
		}else if (r.nextFloat() < 0.6f) {
			reg.setLightId(CharacterId.LightSlime);
			reg.changeBaseStats(3, 0,
						ItemsDB.statFunction(Math.max(level-4,1)));
		}else if (r.nextFloat() < 1.0f) {
			reg.setLightId(CharacterId.LightRed);
			reg.changeBaseStats(5, 0,
						ItemsDB.statFunction(Math.max(level-4,1)));
		}
		reg.setMaxRelaxedAndActiveVelocity(80, 80,200,200);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(26);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.externalCreateAi();
		reg.setAiMode(1);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, Math.max(level-1, 1), reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setDropItemsId(level >= 40 ? 12 : 11);
		return reg;
	}

	public static GameWorldBattler eyeball(GlobalGameIDGen idgen, int level) {
		Mushroom reg = new Mushroom(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(24);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.externalCreateAi();
		reg.setAiMode(1);
		Item itm = ItemsDB.newItem(459, idgen);
		final Random r = GameSettings.getRand();
		if (r.nextFloat() < 1) {
			itm.setAiAbilityId(33);
			reg.setAlignmentTolerance(32);
			reg.setOnlyAttackIfAligned(true);
		}else {
			reg.setAlignmentTolerance(96);
		}
		reg.getEquips().addItem(itm, 4, reg);
		reg.setDistanceForAttacking(10);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.changeBaseStats(3, 0,
				ItemsDB.statFunction(level)/16);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}

	private static Wobble vialShaking(GlobalGameIDGen idgen) {
		Wobble reg = new Wobble(idgen, null);
		reg.setScreenZ(1000000f, 0);
		reg.setScreenZ(1000000f, 1);
		reg.setSprSize(16, 16);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(1, 1);
		reg.setSprTextureRegion(63, 46);
		reg.startSwingingAnimation();
		reg.setToDespawn(1, -1000);
		reg.setLightId(CharacterId.LightWhite);
		reg.setDefaultLightScale(0.3f);
		reg.setSprScale(1.2f, 1.2f);
		reg.setOpacity(1);
		return reg;
	}

	public static void placeBossOnMap(int bossId, int level, float x, float y) {
		switch(bossId){
		case 81:
			placeEyeballBossOnMap(level, x, y);
		break;
		case 133:
			placeBossFireMageOnMap(level, x, y);
		break;
		case 144:
			addSnakeBoss(level, x, y);
		break;
		default:
			final GameCharacterBasic gcb = getCharacter(bossId, level);
			gcb.setPositionNoCache(x, y);
			gcb.placeOnMap(0, x, y);
		}
	}

	public static void placeEyeballBossOnMap(int level, float x, float y) {
		final int len = 19;
		for(int i = 0; i < len; i++) {
			final Boidv2 reg = (Boidv2) getCharacter(81, level);
			GameCharacterBasic.placeGcbInRandomLocation(reg, 2,
						GameSettings.getRand(),x,y);
			reg.placeOnMap(0, reg.getX(), reg.getY());
		}
	}

	public static boolean addSnakeBoss(int level, float x, float y) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		final int len = 13;
		final SnakeBattler<GameCharacterNPC> snake =
				new SnakeBattler<GameCharacterNPC>(idgen, new GameCharacterNPC[20], 0, null);
		GameCharacterNPC reg = snake;
		reg.setXNoCache(x);
		reg.setYNoCache(y);
		reg.setTextureRegionX(16);
		reg.setTextureRegionY(0);
		reg.setSprAnimHorzFrames(1);
		reg.setSprAnimVertFrames(1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setColorAndResetColor(0.5f, 0.65f, 0.5f, 0.9f);
		final float SCALE = 2;
		reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
		final int SNAKE_BOSS_TEAM = 2308892;
		reg.setTeam(SNAKE_BOSS_TEAM);
		reg.setSprScale(2, 2);
		for(int i = 0; i < len; i++) {
			// the last segment is the boss head
			if (i == len-1) {
				GameWorldBattler character = (GameWorldBattler) getCharacter(143, 30);
				GameWorldBattler wbat = character;
				reg = character;
				snake.add(character, false);
				reg.setEffectPath("pe_firegreen.p");
				reg.setSprTextureRegion(39, 22);
				reg.setSprSize(24, 24);
				reg.setSprScale(2, 2);
				reg.setColorAndResetColor(0.5f, 0.65f, 0.5f, 0.9f);
				wbat.setDropItemsId(6);
				wbat.setDropItemsInChest(true);
				setUnitStatsByLevel(level, wbat);
				wbat.changeBaseStats(3, 0,
						ItemsDB.statFunction(level));
				int MHP = GameWorldBattler.getMhpId();
				float freg;
				wbat.setOtherStat(MHP, freg = wbat.getOtherStat(MHP) + 1500*level);
				wbat.callOnEquippedAllItems();
				wbat.onEquipmentChange();
				wbat.setCurrentHp(freg);
				wbat.setUnitId(144);
			}else {
				snake.add(reg = (GameCharacterNPC) getCharacter(43, 30), false);
			}
			float freg;
			reg.setSprScale(freg = Math.max(2-(i/(float)(len))*2,1),
					freg);
			reg.setSnakeBodyCloseness(4, 4);
			reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
			reg.setTeam(SNAKE_BOSS_TEAM);
		}
		return snake.addToMap();
	}

	public static boolean addSnakeFlail(GameCharacterNPC following,
			int level, float x, float y) {
		return addSnakeFlail(following, level, x, y, null,2);
	}
	public static boolean addSnakeFlail(GameCharacterNPC following, int level,
			float x, float y, GameCharacterBasic handle, float SCALE) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		final int len = 13;
		final SnakeFlail<GameCharacterBasic> snake =
				new SnakeFlail<GameCharacterBasic>(
						idgen, new GameCharacterBasic[20], 0, null, following);
		GameCharacterBasic reg = snake;
		reg.setPosition(x, y);
		reg.setSprTextureRegion(62, 49);
		reg.setSprSize(16, 16);
		reg.setToSingleFrame();
		reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
		reg.setLightId(CharacterId.NO_LIGHT);

		reg.setTeam(following.getTeamId());
		reg.setSprScale(SCALE, SCALE);
		final int SNAKE_BOSS_TEAM = 2308892;
		for(int i = 0; i < len; i++) {
			// the last segment is the mace head
			if (i == len-1) {
				snake.add(reg = gcbMaceHead(idgen), false);
				reg.setSprScale(SCALE*2, SCALE*2);
				reg.setCollisionSize(10, 10);
			}else {
				snake.add(reg = gcbChain(idgen), false);
				reg.setSprScale(SCALE, SCALE);
			}
			reg.setSnakeBodyCloseness(7, 7);
			reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
			reg.setTeam(SNAKE_BOSS_TEAM);
			reg.setCanWalkOver(0);
			reg.setCanFall(false);
			reg.setPosition(x, y);
			reg.setTeam(following.getTeamId());
		}

		snake.setFollowing(following);
		snake.setCanFall(false);
		snake.setCanWalkOver(0);
		if (handle != null)
			snake.setHandle(handle);
		return snake.addToMap();
	}

	protected static EyeballBoid eyeballBoss(GlobalGameIDGen idgen, int level) {
		EyeballBoid reg = new EyeballBoid(idgen, -1000000+CurrentScene.getCurrentMapId());
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(24);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setLightId(CharacterId.LightSlime);
		reg.setDefaultLightScale(0.7f);

		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		float freg;
		reg.setOtherStat(GameWorldBattler.getMmpId(),
				freg = reg.getOtherStat(GameWorldBattler.getMmpId())
		 + 1000*level);

		reg.setMaxRelaxedAndActiveVelocity(160, 160, 280, 280);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setCurrentHp(freg);
		return reg;
	}

	protected static Boidv2 animatedWater(GlobalGameIDGen idgen, int level) {
		MistyWater reg = new MistyWater(idgen, 59224113);
		reg.setTexturePath(getSpriteFile());
		reg.setToSingleFrame(31,3,16*2,16*2);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		Boidv2.BoidAi ai = reg.getBoidAi();
		ai.setClosenessToOthers(14);
		ai.setAgressive(false);
		ai.setClossesnessToPlayer(50);
		ai.setClosenessToFlock(12000);
		ai.setDistanceFromOtherFlocks(128);

		reg.setLightId(CharacterId.LightDeepBlue);
		reg.setDefaultLightScale(0.5f);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);

		reg.setMaxRelaxedAndActiveVelocity(110, 110, 180, 180);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}

	public static GameWorldBattler highFrameBat(GlobalGameIDGen idgen, int level) {
		Bat reg = new Bat(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(7*1, 4);
		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(4, 3);
		reg.setCanWalkOver(1);

		reg.getBoidAi().setAgressive(true);

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setDefaultSteppingAnim(true);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.baseStats[2][0] = 0f;
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setNormalAnimSpeed(0.028571429f);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 120, 120);
		reg.setDropItemsId(7);
		return reg;
	}

	protected static Boidv2 boidBat(GlobalGameIDGen idgen, int level) {
		Bat reg = new Bat(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 25);
		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(3, 1);
		reg.setResetColor(0.7f, 0.2f, 0.5f,1);
		reg.setColor(0.7f, 0.2f, 0.5f,1);
		reg.setCanWalkOver(0);

		reg.getBoidAi().setAgressive(true);

		final GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeed(80, 80);

		v.setX(10);v.setY(10);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 110, 110);
		reg.setDefaultSteppingAnim(true);
		reg.externalCreateAi();
		reg.setAiMode(1);
		reg.setDropItemsId(7);
		return reg;
	}

	protected static Boidv2 boidFaerie(GlobalGameIDGen idgen, int level) {
		Boidv2 reg = new Boidv2(idgen,
				-479231129);

		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(3, 15*2);

		reg.setSprSize(32, 32);

		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(5, 1);
		reg.setDefaultSteppingAnim(true);
		reg.setRestartEffectWhenDone(true);
		reg.setLightId(CharacterId.LightNavy);
		reg.setLightIntensity(2);
		reg.setColor(1,1,1,0.8f);
		reg.setResetColor(1,1,1,0.8f);
		reg.setCanWalkOver(1);
		reg.setCanWalkOver(0);

		final GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(80);v.setMaxSpeedY(80);
		v.setX(10);v.setY(10);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 110, 110);
		reg.setDefaultSteppingAnim(true);
		reg.externalCreateAi();
		reg.setAiMode(1);
		return reg;
	}

	public static GameWorldBattler bat(GlobalGameIDGen idgen, int level) {
		Bat reg = new Bat(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(25);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.getBoidAi().setAgressive(true);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 110, 110);
		reg.setDefaultSteppingAnim(true);
		reg.externalCreateAi();
		reg.setAiMode(1);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.baseStats[2][0] = 0f;
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setNormalAnimSpeed(0.14285715f);
		reg.setDropItemsId(7);
		return reg;
	}

	public static void placeDebugThiefOnMap() {
		final GlobalGameData dat = GlobalGameData.getGlobalRef();
		final DebugThief reg = new DebugThief(dat.getIDGenerator());
		final GamePlayer p = dat.getPlayer();
		reg.setX(p.getX());
		reg.setY(p.getY()-16*2);
		CurrentScene.addDynamicSprite(reg, null);
	}

	public static void grantFairyFollower() {
		final GlobalGameData dat = GlobalGameData.getGlobalRef();
		final GameCharacterNPC reg = faerie(dat.getIDGenerator(), 5);
		final GamePlayer p = dat.getPlayer();
		reg.setX(p.getX());
		reg.setY(p.getY()-16*2);
		reg.setTrailingPlayer(true);
		CurrentScene.addDynamicSprite(reg, null);
	}

	public static GameWorldBattler greenGhost(GlobalGameIDGen idgen, int level) {
		Mushroom reg = new Mushroom(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(24);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.setCanWalkOver(1);

		reg.setResetColor(1, 1, 1, 0.7f);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 90, 90);
		reg.setLightId(CharacterId.LightSlime);

		reg.setCanFall(false);
		reg.externalCreateAi();
		reg.setAiMode(1);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setDropItemsId(level >= 30 ? 12 : 11);
		return reg;
	}

	public static GameProjectile fireball(GlobalGameIDGen idgen,
			GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		final GameProjectile sp = new GameProjectile(idgen,
				x, y, vx, vy, 4,
				15, user.getMagicBallProjectileDuration(), true,
				"pe_singe.p", CharacterDB.getSpriteFile(),
				user, 0, maxVx, maxVy);
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if (user == p && p.learnedSklTreAbil(Skltredb.STAVES_FIRE_THREE_BALLS)) {
			sp.setSprScale(2,2);
		}
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0);
		sp.setTextureRegionX(2*16+1);
		sp.setTextureRegionY(24);
		setupGenericProjectile(sp);
		sp.setLightId(CharacterId.LightFire);
		return sp;
	}

	public static GameProjectile energyBall(GlobalGameIDGen idgen,
			GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		final GameProjectile sp =
				new GameProjectile(idgen,
				x, y, vx, vy, 4,
				15, user.getMagicBallProjectileDuration(),
				true, "pe_energyballhit.p", CharacterDB.getSpriteFile(),
				user, 0, maxVx, maxVy);
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if (user == p && p.learnedSklTreAbil(Skltredb.STAVES_FIRE_THREE_BALLS)) {
			sp.setSprScale(2,2);
		}
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0);
		sp.setSprTextureRegion(2*18,24);
		sp.setAppliedItemId(11);
		sp.setOnCollideEffectPath("pe_energyballhit.p");
		setupGenericProjectile(sp);
		sp.setLightId(CharacterId.LightGreen);
		return sp;
	}

	public static GameProjectile swordBeam(GlobalGameIDGen idgen,
			GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		final GameProjectile sp =
				new GameProjectile(idgen,
				x, y, vx, vy, 4,
				15, user.getSwordBeamDuration(), true,
				null, CharacterDB.getSpriteFile(),
				user, 0, maxVx, maxVy);
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0);
		sp.setSprTextureRegion(2*19,24);
		sp.setAppliedItemId(12);
		sp.setOnCollideEffectPath("pe_energyballhit.p");
		setupGenericProjectile(sp);
		sp.setLightId(CharacterId.LightWhite);
		sp.setDefaultLightScale(0.5f);
		return sp;
	}


	public static GameProjectile largeFireball(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = fireball(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setSprScale(3f, 3f);
		sp.setCollisionSize(12, 12);
		sp.setOnCollideEffectPath("pe_bomb.p");
		return sp;
	}

	public static GameProjectile throwingAxe(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 35, 25);
	}

	protected static GameProjectile throwingFireBomb(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 28, 22);
	}

	protected static GameProjectile throwingIceBomb(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 33, 25);
	}

	protected static GameProjectile throwingBone(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 32, 25);
	}

	private static GameProjectile genericThrowingItem(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy, int texx, int texy) {
		ThrowingProjectile sp = new ThrowingProjectile(idgen, x, y, vx, vy, 4, 15, 2.f, true, null, getSpriteFile(),
				user, 0, maxVx, maxVy);
		sp.setCanWalkOver(0); // can't walk over because we don't want it to fly over a character's head
		sp.setSprTextureRegion(texx, texy);
		sp.setSpinning(true);
		setupGenericProjectile(sp);
		return sp;
	}

	public static void setupGenericProjectile(GameProjectile sp) {
		sp.setSprSize(24, 24);
		sp.setCollisionSize(16, 16);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setToSingleFrame();
		sp.setRestartEffectWhenDone(false);
	}

	public static GameProjectile spinningBall(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, "pe_firepufflarge.p", getSpriteFile(), user, 5, maxVx, maxVy);
		return genericProj(sp, 39, 25, 24, 24, true, CharacterId.LightRed);
	}

	public static GameProjectile slagRock(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 5, maxVx, maxVy);
		return genericProj(sp, 39, 26, 24, 24, true, CharacterId.LightPurple);
	}

	private static GameProjectile genericProj(GameProjectile sp, int texx, int texy, int w, int h, boolean spinning,
			CharacterId lightId) {
		sp.setSprTextureRegion(texx, texy);
		sp.setSprSize(w, h);
		sp.setCollisionSize(w / 2, h / 2);
		sp.setSprOriginXY(w / 2, h / 2);
		sp.setToSingleFrame(texx, texy, w, h);
		sp.setLightId(lightId);
		sp.setCanWalkOver(1);
		sp.setRestartEffectWhenDone(false);
		sp.setSpinning(spinning);
		return sp;
	}

	protected static GameWorldBattler cannon(GlobalGameIDGen idgen, int level) {
		GameWorldBattler reg = new GameWorldBattler(idgen);
		setupGenericUnitData(reg, 12, 7, level);

		reg.setSprAnimVertFrames(3);
		reg.setSprAnimHorzFrames(1);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(true);
		reg.setAiMode(6);
		reg.setAggroRange(10);
		reg.setMaxRelaxedAndActiveVelocity(2f, 2f, 2f, 2f);

		reg.otherBaseStats[GameWorldBattler.getArmorId()] = 100; // boost armour way up
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()] += 1000); // artificially increase HP
		return reg;
	}

	protected static GameProjectile bone(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile bone = iceball(idgen, user, x, y, vx, vy, maxVx, maxVy);
		GameCharacterVelocity v = bone.getVelocity();
		v.setX(vx / 2);
		v.setY(vy / 2);
		v.setMaxSpeed(180, 180);
		bone.setProjectileDuration(3.f);
		bone.setLightId(CharacterId.LightFire);
		bone.setAppliedItemId(6);
		bone.setOnCollideEffectPath(null);

		if (GameSettings.getRand().nextBoolean()) {
			bone.setSprTextureRegion(29,24);
		} else {
			bone.setSprTextureRegion(32,25);
		}
		return bone;
	}

	public static GameProjectile iceball(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 4, maxVx, maxVy);
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if (user == p && p.learnedSklTreAbil(Skltredb.STAVES_FIRE_THREE_BALLS)) {
			sp.setSprScale(2f, 2f);
		}
		sp.setCanWalkOver(0); // can't walk over because we don't want it to fly over a character's head
		sp.setSoundOnApply(-1);
		sp.setSprTextureRegion(40, 25);
		sp.setSprSize(24, 24);
		sp.setCollisionSize(16, 16);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setToSingleFrame();
		sp.setLightId(CharacterId.LightNavy);
		sp.setRestartEffectWhenDone(false);
		sp.setSpinning(true);
		sp.setOnCollideEffectPath("pe_singeice.p");
		return sp;
	}

	/** Places a crumbling floor onto the map at the tile coordinates specified.
	 * This function is used for both crumbling floors and ice floors.*/
	public static CrumblingTile placeCrumblingTileOntoMap(GlobalGameIDGen idgen, int tileId, int tilex, int tiley,
			float duration, int revolutions) {
		CrumblingTile reg = (CrumblingTile) crumblingFloor(idgen);
		switch (tileId) {
			case 34: // regular ice
				reg.setSprTextureRegion(1, 1);
				break;
			case 37: // thin ice
				reg.setSprTextureRegion(4, 1);
				break;
			case 78:
				reg.setSprTextureRegion(13, 2);
				break;
			case 258: // crumble floor
				reg.setSprTextureRegion(1, 8);
				break;
			case 261: // unstable floor
				reg.setSprTextureRegion(4, 8);
				break;
			case 337:
				reg.setSprTextureRegion(16, 10);
				break;
		}
		reg.setXNoCache(tilex * 32);
		reg.setYNoCache(tiley * 32);
		CurrentScene.changeTile(tilex, tiley, 346, 0);
		CurrentScene.changeTile(tilex, tiley + 1, 0, 1);
		CurrentScene.addDynamicSprite(reg, null);
		reg.startFlipSpriteTimer(duration, revolutions);
		reg.startScaleTimer(duration);
		return reg;
	}

	private static GameCharacterNPC sleepingWarrior(GlobalGameIDGen idgen) {
		GameCharacterNPC npc = new GameCharacterNPC(idgen) {

			private static final long serialVersionUID = 4189106196437373396L;

			private boolean handledAwoken;

			@Override
			public void handleJustAwoken(float delta) {
				if (handledAwoken)
					return;
				handledAwoken = true;
				setStandingAnimFrame(0);
				setRevertToActionBubble((byte) 11);
				setActiveBubbleId((byte) 2);
				jumpInPlace();

				GameCharacterNPC.InteractText it = this.getInteractText(true);
				setConfirmationMode(HudStage.ConfirmationMode.QUEST);
				initQuests(2);
				Quest q = this.createQuest(0, 433, 3);
				it.setCurrentPage(0);
				it.setShowConfirmation(0, 5);
				int ind = 0;
				String[] initText = new String[6];
				it.setTextByArray(0, initText);
				initText[ind++] = "Weary Warrior:\n Such a beautiful song...";
				initText[ind++] = "Weary Warrior:\n I must've passed out here...";
				initText[ind++] = "Weary Warrior:\n Say could you help me out?\n I'm in need of someone I can trust...";
				initText[ind++] = "Weary Warrior:\n There are many brigands of bandits and thieves \n that roam the shores here...";
				initText[ind++] = "Weary Warrior:\n If you defeat three of them and bring me\n their hoods I may give you my trust...";
				initText[ind++] = "Weary Warrior:\n Are you interested?";
				ind = 0;
				String[] unfinishedText = new String[2];
				unfinishedText[ind++] = "Weary Warrior:\n Defeat 3 desert bandits and bring me their hoods\n to prove your trustworthiness...";
				unfinishedText[ind++] = "";
				q.setDuringQuestText(unfinishedText);
				String[] onFinishingText = new String[1];
				onFinishingText[0] = "Weary Warrior:\n You have the hoods!";
				q.setOnFinishingText(onFinishingText);
				ind = 0;
				String[] afterFinishText = new String[4];
				afterFinishText[ind++] = "Weary Warrior:\n You have proven you are trustworthy, now listen closely...";
				afterFinishText[ind++] = "Weary Warrior:\n I'm in search of a key known as the ELEMENTIUM KEY...";
				afterFinishText[ind++] = "Weary Warrior:\n Legend says the one who bears the key will be granted the\n the power of 100 Elder Wizards...";
				afterFinishText[ind++] = "Weary Warrior:\n Will you help me acquire it?";
				q.setAfterFinishedText(afterFinishText);

				q = this.createQuest(1, 680, 1);
				ind = 0;
				unfinishedText = new String[12];
				unfinishedText[ind++] = "Weary Warrior:\n The key is said to be created from 4 pieces...";
				unfinishedText[ind++] = "Weary Warrior:\n Each piece lies deep beneath the ground and\n is guarded by a powerful wizard...";
				unfinishedText[ind++] = "Weary Warrior:\n I've heard of treasure maps that lead to these caverns\n however I've never come across any myself...";
				unfinishedText[ind++] = "Weary Warrior:\n You may be able to find clues to their locations\n at old ruins and archaeological sites...";
				unfinishedText[ind++] = "Weary Warrior:\n Be wary, the guardians of the key pieces\n are said to be extremely formiddable foes...";
				unfinishedText[ind++] = "Weary Warrior:\n A good place to start looking would\n be at each of the elemental temples...";
				unfinishedText[ind++] = "Weary Warrior:\n You may need a boat to get to them...";
				unfinishedText[ind++] = "Weary Warrior:\n The fire temple lies to the far north west...";
				unfinishedText[ind++] = "Weary Warrior:\n The ice temple lies to the far north east...";
				unfinishedText[ind++] = "Weary Warrior:\n The earth temple lies to the far south east...";
				unfinishedText[ind++] = "Weary Warrior:\n The lightning temple lies to the far south west...";
				unfinishedText[ind++] = "";
				q.setDuringQuestText(unfinishedText);
				onFinishingText = new String[1];
				onFinishingText[0] = "Weary Warrior:\n Incredible! You have the key!";
				q.setOnFinishingText(onFinishingText);

				afterFinishText = new String[2];
				afterFinishText[0] = "Weary Warrior:\n The key fits into a golden door\n that lies on the inside of a cavern\n with purple pillars in front of its entrance.";
				afterFinishText[1] = "";
				q.setAfterFinishedText(afterFinishText);

				this.setQuestReward(0, 465, 8);
				this.setQuestReward(1, 680, 1);
			}
		};
		GameCharacterVelocity v = npc.getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		npc.setLiftableWeight(1000000);
		npc.setIsOnlyDrawStandingFrame(true);
		npc.setSprTextureRegion(2, 14);
		npc.setHorzAndVertFrames(2, 1);
		npc.setSprSize(32, 32);
		npc.setStandingAnimFrame(1);
		npc.setUseDirectionalAnimations(false);
		npc.setRevertToActionBubble((byte) 13);
		return npc;
	}

	private static GameProjectile redLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = greenLaser(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setColor(0.5f, 0f, 0f, 1f);
		sp.setResetColor(0.5f, 0f, 0f, 0.80f);
		sp.setLightId(CharacterId.LightRed);
		return sp;
	}

	private static GameProjectile greenLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 3, maxVx, maxVy);
		sp.setCanWalkOver(0);
		sp.setToSingleFrame(38, 25, 24, 24);
		sp.setCollisionSize(8, 24);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setLightId(CharacterId.LightSlime);
		sp.setRestartEffectWhenDone(false);
		sp.setSoundOnApply(-1);
		return sp;
	}

	private static GameProjectile boltLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 10, maxVx, maxVy);
		sp.setCanWalkOver(0);
		sp.setToSingleFrame(38, 25, 24, 24);
		sp.setCollisionSize(8, 24);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setColorAndResetColor(Color.YELLOW);
		sp.setLightId(CharacterId.LightWhite);
		sp.setRestartEffectWhenDone(false);
		sp.setSoundOnApply(-1);
		return sp;
	}

	private static GameProjectile greenStretchLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		GameProjectile sp = greenLaser(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setProjectileDuration(750 / 1000f); // duration in seconds
		sp.setStretch(true);
		sp.setLightId(CharacterId.NO_LIGHT);
		sp.setSoundOnApply(22);
		sp.setGcbSpawnedOnUnitHit(132);
		return sp;
	}

	private static GameProjectile yellowStretchLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		GameProjectile sp = boltLaser(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setProjectileDuration(750 / 1000f); // duration in seconds
		sp.setStretch(true);
		sp.setLightId(CharacterId.NO_LIGHT);
		sp.setSoundOnApply(22);
		sp.setGcbSpawnedOnUnitHit(132);
		return sp;
	}

	private static GameProjectile elecBolt(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 10, maxVx, maxVy);
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if (user == p && p.learnedSklTreAbil(Skltredb.STAVES_FIRE_THREE_BALLS)) {
			sp.setSprScale(2f, 2f);
		}
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0); // can't walk over because we don't want it to fly over a character's head
		sp.setSprTextureRegion(40, 23);
		sp.setSprSize(24, 24);
		sp.setCollisionSize(16, 16);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setStandingAnimFrame(1);
		sp.setHorzAndVertFrames(1, 1);
		sp.setUseDirectionalAnimations(false);
		sp.setLightId(CharacterId.LightYellow);
		sp.setRestartEffectWhenDone(false);
		return sp;
	}

	public static GameProjectile stoneArrow(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxvx, float maxvy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 22, 32, user.getArrowProjectileDuration(),
				true, null, getSpriteFile(),user,2, maxvx, maxvy);
		sp.setCanWalkOver(1);
		sp.setSlowdownrate(3.9f);
		sp.setToSingleFrame(10 * 3, 8 * 3, 8 * 3, 8 * 3);
		sp.setOnCollideEffectPath("pe_burst1.p");
		sp.setCollisionWidth(6);
		sp.setCollisionHeight(24);
		sp.setRestartEffectWhenDone(false);
		return sp;
	}

	/** Set the stats of a unit's registration directly to what they should be at a certain
	 * level. */
	public static void setUnitStatsByLevel(int level, GameWorldBattler reg) {
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
	}

	/** Set the base stats of a unit directly to what they should be at a certain
	 * level. */
	public static void setUnitStatsByLevel(float[][] baseStats, float[] otherStats, int level, GameWorldBattler reg) {
		if (reg != null) {
			reg.setUnitLevel(level);
		}
		float val = ItemsDB.statFunction(level);
		int len = 3;
		for (int i = 0; i < len; i++) {
			baseStats[i][0] = val;
		}
		for (int i = 0; i < len; i++) {
			baseStats[i][4] = val / 2 + level / 10 * (val / 10);
		}
		otherStats[GameWorldBattler.getMhpId()] = otherStats[GameWorldBattler.getHpId()] = 3 * val * 2;
		otherStats[GameWorldBattler.getMmpId()] = otherStats[GameWorldBattler.getMpId()] = 3 * val * 2;
	}

	/** Advances the character's level from currentLevel to level. */
	public static void advanceLevel(float[][] baseStats, float[] otherStats, int currentLevel, int level) {
		float val = ItemsDB.statFunction(currentLevel);
		float newLevelVal = ItemsDB.statFunction(level);
		int len = 3;
		for (int i = 0; i < len; i++) {
			baseStats[i][0] += (newLevelVal - val);
		}
		for (int i = 0; i < len; i++) {
			baseStats[i][4] += (newLevelVal / 2 - val / 2);
		}
		float NEWHP = 3 * newLevelVal * 2, OLDHP = 3 * val * 2;
		otherStats[GameWorldBattler.getHpId()] = otherStats[GameWorldBattler.getMhpId()] += (NEWHP - OLDHP);
		otherStats[GameWorldBattler.getMpId()] = otherStats[GameWorldBattler.getMmpId()] += ((NEWHP - OLDHP) / 17);
	}
}
