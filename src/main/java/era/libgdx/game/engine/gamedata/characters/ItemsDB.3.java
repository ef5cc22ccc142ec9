package era.libgdx.game.engine.gamedata.characters;

import java.util.ArrayList;

/**
 * Static tables for the game's items: R_ recipe ids, tier constants, display names and
 * descriptions, plus the shared recipe lists searched by slowlyFindRecipe. Everything here is
 * static, so every caller sees one copy.
 */
public class ItemsDB {

    /**
     * The R_ ids form one unbroken run from 8280074 to 8280233, one higher per constant, 160 in
     * all. Every value is distinct, so a new id can continue at 8280234 without colliding, and no
     * existing value should be reused for a different item.
     */
    public static final int R_BRONZESHOVEL = 8280074;
    public static final int R_SMALLLEATHERBACKPACK = 8280075;
    public static final int R_LARGELEATHERBACKPACK = 8280076;
    public static final int R_LEATHER = 8280077;
    public static final int R_ALLOYWARHAMMER = 8280078;
    public static final int R_ALLOYSWORD = 8280079;
    public static final int R_ALLOYHELM = 8280080;
    public static final int R_ALLOYKEYRING = 8280081;
    public static final int R_ALLOYLANTERN = 8280082;
    public static final int R_ALLOYKEY = 8280083;
    public static final int R_PURE_GOLD_FROM_PHILO_STONE = 8280084;
    public static final int R_TREASURE_MAP = 8280085;
    public static final int R_TANNINGRACK = 8280086;
    public static final int R_STONETOMAHAWK = 8280087;
    public static final int R_BRONZETOMAHAWK = 8280088;
    public static final int R_IRONTOMAHAWK = 8280089;
    public static final int R_STEELTOMAHAWK = 8280090;
    public static final int R_BRONZETOMAHAWKHEAD = 8280091;
    public static final int R_IRONTOMAHAWKHEAD = 8280092;
    public static final int R_STEELTOMAHAWKHEAD = 8280093;
    public static final int R_WOODWALL = 8280094;
    public static final int R_WROUGHTIRONSWORD = 8280095;
    public static final int R_LARGELEATHERWAISTBAG = 8280096;
    public static final int R_LEATHERWAISTBAG = 8280097;
    public static final int R_BARKCAP = 8280098;
    public static final int R_WOODTIERCLOAK = 8280099;
    public static final int R_STONETIERCLOAK = 8280100;
    public static final int R_BRONZETIERCLOAK = 8280101;
    public static final int R_IRONTIERCLOAK = 8280102;
    public static final int R_STEELTIERCLOAK = 8280103;
    public static final int R_ORICHALCUMTIERCLOAK = 8280104;
    public static final int R_MITHRILTIERCLOAK = 8280105;
    public static final int R_PERFECTORICHALCUMTIERCLOAK = 8280106;
    public static final int R_FURYARN = 8280107;
    public static final int R_SHIRT = 8280108;
    public static final int R_HAND_NET = 8280109;
    public static final int R_SAIL = 8280110;
    public static final int R_BOAT = 8280111;
    public static final int R_PLANK = 8280112;
    public static final int R_ROPE = 8280113;
    public static final int R_EARRES1 = 8280114;
    public static final int R_EARRES2 = 8280115;
    public static final int R_ELECRES1 = 8280116;
    public static final int R_ELECRES2 = 8280117;
    public static final int R_FIRERES1 = 8280118;
    public static final int R_FIRERES2 = 8280119;
    public static final int R_ICERES1 = 8280120;
    public static final int R_ICERES2 = 8280121;
    public static final int R_EARMASTERY1 = 8280122;
    public static final int R_EARMASTERY2 = 8280123;
    public static final int R_ELECMASTERY1 = 8280124;
    public static final int R_ELECMASTERY2 = 8280125;
    public static final int R_FIREMASTERY1 = 8280126;
    public static final int R_FIREMASTERY2 = 8280127;
    public static final int R_ICEMASTERY1 = 8280128;
    public static final int R_ICEMASTERY2 = 8280129;
    public static final int R_BERSERKPOTION1 = 8280130;
    public static final int R_BERSERKPOTION2 = 8280131;
    public static final int R_HEALPOTION1 = 8280132;
    public static final int R_HEALPOTION2 = 8280133;
    public static final int R_HEALPOTION3 = 8280134;
    public static final int R_HEALPOTION4 = 8280135;
    public static final int R_MPPOTION1 = 8280136;
    public static final int R_MPPOTION2 = 8280137;
    public static final int R_MPPOTION3 = 8280138;
    public static final int R_MPPOTION4 = 8280139;
    public static final int R_SILVER_FLUTE = 8280140;
    public static final int R_PURE_SILVER_FLUTE = 8280141;
    public static final int R_BRASS_FLUTE = 8280142;
    public static final int R_GOLD_FLUTE = 8280143;
    public static final int R_PUREGOLD_FLUTE = 8280144;
    public static final int R_IRONHELM = 8280145;
    public static final int R_IRONPLATE = 8280146;
    public static final int R_IRONSHIELD = 8280147;
    public static final int R_STEELHELM = 8280148;
    public static final int R_STEELPLATE = 8280149;
    public static final int R_STEELSHIELD = 8280150;
    public static final int R_ORICHALCUMHELM = 8280151;
    public static final int R_ORICHALCUMPLATE = 8280152;
    public static final int R_ORICHALCUMSHIELD = 8280153;
    public static final int R_MITHRILHELM = 8280154;
    public static final int R_MITHRILPLATE = 8280155;
    public static final int R_MITHRILSHIELD = 8280156;
    public static final int R_STEELSWORD = 8280157;
    public static final int R_MITHRILSWORD = 8280158;
    public static final int R_ORICHALCUMSWORD = 8280159;
    public static final int R_VIAL = 8280160;
    public static final int R_HYDRA_POT = 8280161;
    public static final int R_HUNG_POT = 8280162;
    public static final int R_VAMP_POT = 8280163;
    public static final int R_DRAIN_POT = 8280164;
    public static final int R_STEELWARHAMMER = 8280165;
    public static final int R_IRONWARHAMMER = 8280166;
    public static final int R_MITHRILWARHAMMER = 8280167;
    public static final int R_ORICHALCUMWARHAMMER = 8280168;
    public static final int R_PERFECTORICHALCUMWARHAMMER = 8280169;
    public static final int R_GHOSTBANDAGE = 8280170;
    public static final int R_SPECTERBANDAGE = 8280171;
    public static final int R_STRONGLINENBANDAGE = 8280172;
    public static final int R_IGNUSITEINGOT = 8280173;
    public static final int R_PESTLEANDMORTAR = 8280174;
    public static final int R_BONEDUST = 8280175;
    public static final int R_IGNUSITEHELM = 8280176;
    public static final int R_IGNUSITEPLATE = 8280177;
    public static final int R_MININGHELMET = 8280178;
    public static final int R_GRAPPLINGHOOK = 8280179;
    public static final int R_WOOLCLOAK = 8280180;
    public static final int R_SILVERDUST = 8280181;
    public static final int R_SILVERDUSTFROMPURE = 8280182;
    public static final int R_GOLDDUST = 8280183;
    public static final int R_GOLDDUSTFROM23K = 8280184;
    public static final int R_STEELPICAXE = 8280185;
    public static final int R_STEELHATCHET = 8280186;
    public static final int R_STEELSHOVEL = 8280187;
    public static final int R_IRONARROWHEADS = 8280188;
    public static final int R_STEELARROWHEADS = 8280189;
    public static final int R_ORICHALCUMARROWHEADS = 8280190;
    public static final int R_MITHRILARROWHEADS = 8280191;
    public static final int R_PERFECTORICHALCUMARROWHEADS = 8280192;
    public static final int R_WROUGHTIRONARROWS = 8280193;
    public static final int R_STEELARROWS = 8280194;
    public static final int R_ORICHALCUMARROWS = 8280195;
    public static final int R_MITHRILARROWS = 8280196;
    public static final int R_PERFECTORICHALCUMARROWS = 8280197;
    public static final int R_SEASONEDMEAT = 8280198;
    public static final int R_FRUITDISH = 8280199;
    public static final int R_BRONZEPOT = 8280200;
    public static final int R_IRONPOT = 8280201;
    public static final int R_STEELPOT = 8280202;
    public static final int R_GOLDPOT = 8280203;
    public static final int R_WARPSTONE1 = 8280204;
    public static final int R_WARPSTONE2 = 8280205;
    public static final int R_CARBON100 = 8280206;
    public static final int R_GHOSTWAISTBAG = 8280207;
    public static final int R_GHOSTBACKPACK = 8280208;
    public static final int R_SPECTERWAISTBAG = 8280209;
    public static final int R_SPECTERBACKPACK = 8280210;
    public static final int R_COMPOST = 8280211;
    public static final int R_FRUITMIX_POTION = 8280212;
    public static final int R_SPEEDY_POT = 8280213;
    public static final int R_PERFORIHELM = 8280214;
    public static final int R_PERFORIPLATE = 8280215;
    public static final int R_PERFORISHIELD = 8280216;
    public static final int R_PERFORISWORD = 8280217;
    public static final int R_SILVERNECK = 8280218;
    public static final int R_PURESILVERNECK = 8280219;
    public static final int R_12KGOLDNECK = 8280220;
    public static final int R_23KGOLDNECK = 8280221;
    public static final int R_PUREGOLDNECK = 8280222;
    public static final int R_OAKSTAFF = 8280223;
    public static final int R_MAPLESTAFF = 8280224;
    public static final int R_YEWSTAFF = 8280225;
    public static final int R_WOODROBE = 8280226;
    public static final int R_STONEROBE = 8280227;
    public static final int R_BRONZEROBE = 8280228;
    public static final int R_IRONROBE = 8280229;
    public static final int R_STEELROBE = 8280230;
    public static final int R_ORIROBE = 8280231;
    public static final int R_MITHRILROBE = 8280232;
    public static final int R_PERFORIROBE = 8280233;

    /*
     ****************************************************************
     *  TIER DICTIONARY
     ****************************************************************
     */
    private static final int TEMPTIER20 = 500;
    /**
     * Read with TEMPTIER20 above, these values rise with the tier: 500, 1500, 2000, 2500. The
     * first step is 1000 and the later steps are 500 each, so the ladder is not evenly spaced and
     * a new tier can't be found by adding a fixed step.
     */
    private static final int TEMPTIER30 = 1500;
    private static final int TEMPTIER40 = 2000;
    private static final int TEMPTIER50 = 2500;
    /**
     * The impurity values fall as the tier rises, from 50 at tier 20 to 0.5 at tier 50, a drop by
     * a factor of 100. Each higher tier keeps a lower value than the one before, so a new tier
     * inserted between two others should fit that order.
     */
    private static final float IMPURITYTIER20 = 50.f;
    private static final float IMPURITYTIER30 = 20.f;
    private static final float IMPURITYTIER40 = 5.f;
    private static final float IMPURITYTIER50 = .5f;

    /**
     * One mutable list shared by the whole program. slowlyFindRecipe walks this list itself rather
     * than a copy, so anything added here is visible to the next lookup. ArrayList is not
     * synchronized, so adding to it while another thread iterates can fail.
     */
    private static ArrayList<Recipe> allGameRecipes = new ArrayList<>();

    private static ArrayList<Recipe> defaultUndiscoveredRecipes = new ArrayList<>();

    /*
     ****************************************************************
     *  ITEM NAME DICTIONARY
     ****************************************************************
     */
    private static final String nameTRIBE_SPEAR = "Tribal Spear";
    private static final String name77800 = "Herb";
    private static final String name77700 = "Tinderbox";
    private static final String nameGRAPPLE = "Grapple";
    private static final String nameMETEORSTAFF = "Meteor Staff";
    private static final String nameLOG = "Log";
    private static final String nameRAWCOD = "Raw Cod";
    private static final String nameCOOKEDCOD = "Cooked Cod";
    private static final String nameBANDAGE = "Cloth Bandage";
    private static final String namePRUNELLA = "Prunella";
    private static final String nameBLUE_MUSHROOMS = "Blue Mushrooms";
    private static final String nameRED_MUSHROOMS = "Red Mushrooms";
    private static final String nameGLOW_MUSHROOMS = "Glow Mushrooms";
    private static final String nameIRON_POT = "Iron Pot";
    private static final String nameCLAY_POT = "Clay Pot";
    private static final String nameBRONZE_POT = "Bronze Pot";
    private static final String nameBRONZE_PICAXE = "Bronze Pickaxe";
    private static final String nameIRON_PICAXE = "Iron Pickaxe";
    private static final String nameSTEEL_PICAXE = "Steel Pickaxe";
    private static final String nameMITHRIL_PICAXE = "Mithril Pickaxe";
    private static final String nameROCK = "Rock";
    private static final String nameCOPPER_ORE = "Copper Ore";
    private static final String nameTIN_ORE = "Tin Ore";
    private static final String nameIRON_ORE = "Iron Ore";
    private static final String nameMITHRIL_ORE = "Mithril Ore";
    private static final String nameCOAL = "Coal";
    private static final String nameLIMESTONE = "Limestone";
    private static final String nameSILVER = "Silver Ore";
    private static final String nameGOLD = "Gold Ore";
    private static final String nameGRANITE = "Granite";
    private static final String nameBOMB = "Bomb";
    private static final String nameSTONE_PICAXE = "Stone Pickaxe";
    private static final String nameTREE_ROOTS = "Tree Roots";
    private static final String nameSTONE_HATCHET = "Stone Hatchet";
    private static final String nameBRONZE_HATCHET = "Bronze Hatchet";
    private static final String nameIRON_HATCHET = "Iron Hatchet";
    private static final String nameSTEEL_HATCHET = "Steel Hatchet";
    private static final String nameMITHRIL_HATCHET = "Mithril Hatchet";
    private static final String nameSTONE_HAMMER = "Stone Hammer";
    private static final String nameBRONZE_HAMMER = "Bronze Hammer";
    private static final String nameIRON_HAMMER = "Iron Hammer";
    private static final String nameSTEEL_HAMMER = "Steel Hammer";
    private static final String nameMITHRIL_HAMMER = "Mithril Hammer";
    private static final String nameSTONE_SHOVEL = "Stone Shovel";
    private static final String nameBRONZE_SHOVEL = "Bronze Shovel";
    private static final String nameIRON_SHOVEL = "Iron Shovel";
    private static final String nameSTEEL_SHOVEL = "Steel Shovel";
    private static final String nameMITHRIL_SHOVEL = "Mithril Shovel";
    private static final String nameGAEL_PLATE_MAIL = "Gael Platemail";
    private static final String nameUnknown = "(?)";

    /*
     ****************************************************************
     *  ITEMS DESCRIPTIONS DICTIONARY
     ****************************************************************
     */
    public static final String HERB1_DESCRIPTION = "A tasty herb!";
    public static final String TINDERBOX_DESCRIPTION = "A handy tinderbox";
    /**
     * The line breaks are part of the string, so changing the wording means placing the breaks
     * again by hand.
     */
    public static final String METEORSTAFF_DESCRIPTION =
            "A legendary staff capable\nof raining down fire\nfrom the sky when in the hands\nof a practiced wizard.";
    public static final String LOG_DESCRIPTION = "Can be used to start a fire";
    public static final String RAW_COD_DESCRIPTION = "Can be cooked over a fire.";
    public static final String GRAPPLE_DESCRIPTION = "A grappling hook";
    public static final String BANDAGE_DESCRIPTION = "A cloth wrap that can be used to cover wounds";
    public static final String PRUNELLA_DESCRIPTION = "A medicinal flower.";
    public static final String MUSHROOM_DESCRIPTION = "A mushroom that\ncan be eaten.";
    /**
     * Several description constants hold the same text. Each item still has its own constant, so
     * one item's wording can change without affecting the others that share it today.
     */
    public static final String BLUE_MUSHROOMS_DESCRIPTION = "A mushroom that\ncan be eaten.";
    public static final String RED_MUSHROOMS_DESCRIPTION = "A mushroom that\ncan be eaten.";
    public static final String GLOW_MUSHROOMS_DESCRIPTION = "A mushroom that\ncan be eaten.";
    public static final String LIQUID_CONTAINER_DESCRIPTION = "Used to hold liquid";
    public static final String CLAY_POT_DESCRIPTION = "Used to hold liquid";
    public static final String IRON_POT_DESCRIPTION = "Used to hold liquid";
    public static final String BRONZE_POT_DESCRIPTION = "Used to hold liquid";
    public static final String PICAXE_DESCRIPTION = "Used to mine rocks";
    public static final String BRONZE_PICAXE_DESCRIPTION = "Used to mine rocks";
    public static final String IRON_PICAXE_DESCRIPTION = "Used to mine rocks";
    public static final String STEEL_PICAXE_DESCRIPTION = "Used to mine rocks";
    public static final String MITHRIL_PICAXE_DESCRIPTION = "Used to mine rocks";
    public static final String ORE_DESCRIPTION = "Can be used to make tools";
    public static final String ROCK_DESCRIPTION = "Can be used to make tools";
    public static final String COPPER_ORE_DESCRIPTION = "Can be used to make tools";
    public static final String TIN_ORE_DESCRIPTION = "Can be used to make tools";
    public static final String IRON_ORE_DESCRIPTION = "Can be used to make tools";
    public static final String MITHRIL_ORE_DESCRIPTION = "Can be used to make tools";
    public static final String COAL_DESCRIPTION = "High carbon content fuel";
    public static final String LIMESTONE_DESCRIPTION = "Used for refining ore";
    public static final String SILVER_DESCRIPTION = "A rare ore";
    public static final String GOLD_DESCRIPTION = "A very rare ore";
    public static final String GRANITE_DESCRIPTION = "A very hard rock";
    public static final String BOMB_DESCRIPTION = "A bomb that will explode when placed";
    public static final String STONE_PICAXE_DESCRIPTION = "A Stone Pickaxe";
    public static final String TREE_ROOTS_DESCRIPTION = "Roots with a lovely ordor.";
    public static final String STONE_HATCHET_DESCRIPTION = "A Stone Hatchet";
    public static final String BRONZE_HATCHET_DESCRIPTION = "A Bronze Hatchet";
    public static final String IRON_HATCHET_DESCRIPTION = "A Iron Hatchet";
    public static final String STEEL_HATCHET_DESCRIPTION = "A Steel Hatchet";
    public static final String MITHRIL_HATCHET_DESCRIPTION = "A Mithril Hatchet";
    public static final String STONE_HAMMER_DESCRIPTION = "A Stone Hammer";
    public static final String BRONZE_HAMMER_DESCRIPTION = "A Bronze Hammer";
    public static final String IRON_HAMMER_DESCRIPTION = "A Iron Hammer";
    public static final String STEEL_HAMMER_DESCRIPTION = "A Steel Hammer";
    public static final String MITHRIL_HAMMER_DESCRIPTION = "A Mithril Hammer";
    public static final String STONE_SHOVEL_DESCRIPTION = "A Stone Shovel";
    public static final String BRONZE_SHOVEL_DESCRIPTION = "A Bronze Shovel";
    public static final String IRON_SHOVEL_DESCRIPTION = "A Iron Shovel";
    public static final String STEEL_SHOVEL_DESCRIPTION = "A Steel Shovel";
    public static final String MITHRIL_SHOVEL_DESCRIPTION = "A Mithril Shovel";
    public static final String GAEL_PLATE_MAIL_DESCRIPTION = "An ancient warrior's armor";

    /**
     * The trailing ": " lets a value follow directly. For example, DURABILITY + 40 gives
     * "Durability: 40".
     */
    public static final String DURABILITY = "Durability: ";
    public static final String WEIGHT = "Weight: ";
    public static final String TRIBE_SPEAR_DESCRIPTION = "The spear of a warrior.";

    /**
     * The leading space goes between the number and the unit. For example, WEIGHT + 2.5 +
     * KG_STRING gives "Weight: 2.5 kg".
     */
    private static final String KG_STRING = " kg";

    /** Returns the first game recipe that produces the given item id, or null if there is none. */
    public static Recipe slowlyFindRecipe(int itemId) {

        // This is only a second reference to the shared list, not a snapshot, so the loop sees the
        // list exactly as it is while it runs.
        ArrayList<Recipe> recis = allGameRecipes;

        // Each call scans from the start, so the cost grows with the number of recipes. Calling
        // this inside a loop over items costs items times recipes. If the list is structurally
        // changed during the scan, the enhanced for loop can throw
        // ConcurrentModificationException.
        for (Recipe reci : recis) {
            // Recipes are checked in the order they were added, so if two recipes produce the same
            // item id, the earlier one always wins and the later one is never returned here.
            if (reci.getItemId() == itemId) {
                return reci;
            }
        }

        // This is also reached when the list is empty, so callers must handle null both for an
        // unknown id and for a list that has not been filled yet.
        return null;

    }
}
