package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * Central table of int ids for characters, props, projectiles and spell-casting placeholders, plus
 * factories that turn a light or projectile id into an object. All the int ids share one number
 * space, so any id can be passed where another kind is expected, and a wrong kind is only caught
 * by a switch falling to its default.
 */
public class CharacterDB {
    /**
     * NO_LIGHT has no builder: getLight returns null for it.
     */
    public enum CharacterId {LightFire, LightWhite, LightLanternFire,
        LightPurple, LightSlime, LightRed, LightNavy, LightDeepBlue,
        LightOrange, LightGreen, LightYellow, NO_LIGHT
    }

    public static final String POPUP_GAIN_ITEM_GENERIC = "+";

    public static final String NPCS1 = "npcs1.png";

    /**
     * Returns null for NO_LIGHT. The following character is handed to the builder unchanged, so
     * this method adds no null check of its own.
     */
    public static Light getLight(CharacterId id, GameCharacterBasic following){
        // Precondition: the global game data must already exist, since its reference is
        // dereferenced before the switch. The generator is fetched once per call and passed to
        // whichever builder runs.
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
        // May be null; callers must check before using the light.
        return reg;
    }

    /**
     * Only projectile ids give an object. Character ids such as FIRE_WIZARD (1) or unknown numbers
     * fall to the default and return null. Position, velocity and the velocity caps are passed
     * through to the builder untouched.
     */
    public static GameProjectile getProjectile(int id, GameWorldBattler user, float x, float y, float vx, float vy,
            float maxVx, float maxVy){
        // Same precondition as getLight: global game data must be set up before any projectile is
        // built.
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
                // CANNONBALL has no builder of its own and uses the spinning ball one.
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
                // The wavy variants reuse the plain builders and switch on wave movement
                // afterwards, so changes to fireball or iceball also change their wavy forms. This
                // relies on the builder returning an object, since the result is dereferenced at
                // once.
                reg = fireball(idgen,user,x,y,vx,vy,maxVx,maxVy);
                reg.setMovesAsWave(true);
                break;
            case WAVY_ICEBALL:
                reg = iceball(idgen,user,x,y,vx,vy,maxVx,maxVy);
                reg.setMovesAsWave(true);
                // Only the wavy iceball turns this off. The wavy fireball keeps whatever the
                // fireball builder set.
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
        // Null for any id without a case above; callers must check.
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
     * Ids are plain ints rather than an enum. A new id must not reuse an existing value, because
     * two equal constants cannot both be case labels in one switch. No constant here uses 2.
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


    /**
     * Placeholder ids like this one are not in getProjectile's switch, so passing one there
     * returns null.
     */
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
     * REDLASER and TWISTER_SPELL are both 67. A switch can list only one of them, and
     * getProjectile builds a red laser for 67 whichever name the caller used.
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
    /**
     * Value 194 must stay distinct from ICEBALL (38), or the switch in getProjectile could not
     * list both.
     */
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
     * No constant here uses 213 through 221, so ids in that range fall to the default branch of
     * every switch in this class.
     */
    public static final int CARD_BATTLER_1 = 222;

    public static final String EARTH_GOLEM_BOSS_PATH = "earthgolemboss.png";
    /**
     * These are team values, not character ids, and they are not in the id switches. Their numbers
     * are far from the 1–222 id range.
     */
    public static final int EARTH_GOLEM_TEAM = -9288001;
    public static final int FIRE_SPIRIT_TEAM = -3000000;
    public static final int MUSHROOM_BOID_NPC_TEAM = 1000000;

    /**
     * Shorthand for the two-argument form with 1 as the second argument. Use that form directly
     * for any other value.
     */
    public static GameCharacterBasic getCharacter( int spriteId ){
        return getCharacter( spriteId, 1 );
    }

    /**
     * Public mutable statics shared by every caller. Nothing in this class resets them, so a value
     * written once stays until someone overwrites it.
     */
    public static float telex = 0;
    public static float teley = 0;

    /**
     * Sentinel -1 sits outside the positive id range, so it cannot collide with any id above.
     */
    private static final int NO_EQUIPMENT = -1;
    private static final int WEAPON_ROLL_SIZE = 18;
    public static final int SPIKE_BALL_TEAM = 711189538;
    private static final String WORLDSPRITES = "tilsetTemple.png";
    public static final int EYEBALL_BOSS_TEAM = -1000000;
    private static final int AVERAGE_AMT_ATTACKS_TO_KILL = 3;
    private static final int AVERAGE_SLOTS_INCREASING_POWER = 1;
}
