package era.libgdx.game.engine.gamedata.characters;

import java.util.HashMap;

/**
 * Holds fixed integer IDs for items and recipes, description strings shared by several items, and
 * a static map from item ID to ItemData. IDs are unique but not dense, and declaration order does
 * not always follow numeric order. Check the whole list, including the R_ recipe block, before
 * choosing a new value.
 */
public class ItemsDB {

	/**
	 * 
	 * Database of game items
	 */
	public static final int STONE_HATCHET = 416;
	public static final int BRONZE_HATCHET = 417;
	public static final int IRON_HATCHET = 418;
	public static final int STEEL_HATCHET = 419;
	public static final int MITHRIL_HATCHET = 420;
	/**
	 * Each tool type takes five consecutive IDs in the order stone, bronze, iron, steel, mithril.
	 * For example, hatchets run 416 to 420 and hammers 421 to 425, so STONE_HAMMER + 4 is
	 * MITHRIL_HAMMER. Shovels repeat the pattern at 426 to 430.
	 */
	public static final int STONE_HAMMER = 421;
	public static final int BRONZE_HAMMER = 422;
	public static final int IRON_HAMMER = 423;
	public static final int STEEL_HAMMER = 424;
	public static final int MITHRIL_HAMMER = 425;
	public static final int STONE_SHOVEL = 426;
	public static final int BRONZE_SHOVEL = 427;
	public static final int IRON_SHOVEL = 428;
	public static final int STEEL_SHOVEL = 429;
	public static final int MITHRIL_SHOVEL = 430;
	public static final int GAEL_PLATE_MAIL = 431;
	public static final int TRIBE_SPEAR = 432;
	public static final int BANDIT_HOOD = 433;
	public static final int WOODEN_BOW = 434;
	public static final int STONE_ARROW = 435;
	public static final int STONE_WALL = 436;
	public static final int BATTLE_AXE_AI = 437;
	public static final int TINDERBOX = 438;
	public static final int HERB = 439;
	public static final int STONE_KNIFE = 440;
	public static final int FIRESTAFF = 441;
	public static final int BRONZE_LANTERN = 442;
	public static final int IRON_LANTERN = 443;
	public static final int STEEL_LANTERN = 444;
	public static final int FLINT = 445;
	/**
	 * The numbers 446 to 451 between FLINT and GRAPPLE belong to the R_ recipe constants further
	 * down. An item given one of them would share its ID with a recipe.
	 */
	public static final int GRAPPLE = 452;
	public static final int METEORSTAFF = 453;
	public static final int HERB1 = 454;
	public static final int SLAG = 455;
	public static final int QUICKLIME = 456;
	public static final int MAGNESITEINGOT = 457;
	public static final int CARBON100 = 458;
	public static final int EARTHSTAFF = 459;
	
	/**
	 * No constant in this class uses 460.
	 */
	public static final int DUNGEON_GUARDIAN_HELM = 461;
	public static final int DUNGEON_GUARDIAN_CAPE = 462;
	public static final int DUNGEON_GUARDIAN_SWORD = 463;
	public static final int DUNGEON_GUARDIAN_SHIELD = 464;
	
	/**
	 * Single coins are numbered silver, bronze, gold (465, 466, 467). The coin groups at 667 to
	 * 669 are numbered bronze, silver, gold. Neither order follows coin value.
	 */
	public static final int SILVERCOINS = 465;
	public static final int BRONZECOINS = 466;
	public static final int GOLDCOINS = 467;
	
	public static final int STONEBOWL = 468;
	public static final int BARK = 469;
	
	public static final int STONE_FLOOR = 470;
	
	public static final int TOME1 = 471;
	public static final int TOME2 = 472;
	public static final int TOME3 = 473;
	public static final int TOME4 = 474;
	
	public static final int CACTUSSPINE = 475;
	public static final int NEEDLE = 476;
	
	/**
	 * No constant in this class uses 477.
	 */
	public static final int PURPLE_HELM = 478;
	public static final int SKELETON_HELM = 479;
	public static final int WIZARDHAT2 = 480;
	public static final int MAGE_HOOD = 481;
	
	public static final int PURPLE_STAFF = 489;
	public static final int ICE_TRIDENT = 490;
	
	/**
	 * Cape IDs rise as the tier falls, from perfect orichalcum at 491 to wood at 498.
	 */
	public static final int PERFECTORICHALCUMTIERCAPE = 491;
	public static final int ORICHALCUMTIERCAPE = 492;
	public static final int STEELTIERCAPE = 493;
	public static final int MITHRILTIERCAPE = 494;
	public static final int IRONTIERCAPE = 495;
	public static final int BRONZETIERCAPE = 496;
	public static final int STONETIERCAPE = 497;
	public static final int WOODTIERCAPE = 498;
	
	/**
	 * These robes are declared after the capes but numbered below them, filling 482 to 488 between
	 * MAGE_HOOD (481) and PURPLE_STAFF (489). Like the capes, their IDs rise as the tier falls.
	 * The perfect orichalcum robe is apart from this run at 499.
	 */
	public static final int ORICHALCUMTIERROBE = 482;
	public static final int STEELTIERROBE = 483;
	public static final int MITHRILTIERROBE = 484;
	public static final int IRONTIERROBE = 485;
	public static final int BRONZETIERROBE = 486;
	public static final int STONETIERROBE = 487;
	public static final int WOODTIERROBE = 488;
	
	public static final int PERFECTORICHALCUMTIERROBE = 499;
	public static final int MACE = 500;
	public static final int SCYTHE = 501;
	
	//FOOD
	public static final int APPLEFRUIT = 502;
	public static final int BERRY1 = 503;
	public static final int MINIMAP = 504;
	
	public static final int ANIMAL_FAT = 505;
	public static final int TORCH = 506;
	public static final int LEATHER = 507;
	
	public static final int RECIPE_TEACH_SCROLL = 508;
	
	//MAPS
	public static final int TREASURE_MAP = 509;
	public static final int MAP_PIECE1 = 510;
	public static final int MAP_PIECE2 = 511;
	public static final int MAP_PIECE3 = 512;
	
	public static final int TANNINGRACK = 513;
	/**
	 * Tomahawk IDs are not grouped by material. The stone tomahawk is 514, the heads are 515 to
	 * 517, and the finished bronze, iron and steel tomahawks are 518 to 520. A head's ID plus 3
	 * gives the tomahawk of the same metal, e.g. 515 + 3 = 518.
	 */
	public static final int STONE_TOMAHAWK = 514;
	public static final int BRONZE_TOMAHAWKHEAD = 515;
	public static final int IRON_TOMAHAWKHEAD = 516;
	public static final int STEEL_TOMAHAWKHEAD = 517;
	public static final int BRONZE_TOMAHAWK = 518;
	public static final int IRON_TOMAHAWK = 519;
	public static final int STEEL_TOMAHAWK = 520;
	
	public static final int BARKCAP = 521;
	public static final int WOOD_WALL = 522;
	
	public static final int FIRE_STONE = 523;
	public static final int ELEC_STONE = 524;
	public static final int EARTH_STONE = 525;
	public static final int ICE_STONE = 526;
	
	public static final int ELF_HEAD = 527;
	public static final int SPELL_BOOK = 528;
	public static final int SKULL_ARMOR = 529;
	public static final int MUSHROOM_HAT = 530;
	
	public static final int FEDORA = 531;
	public static final int STRAW_HAT = 532;
	public static final int SHIRT = 533;
	public static final int HAND_NET = 534;
	
	public static final int ARCHER_SPELL_BOOK = 535;
	public static final int NECRO_SPELL_BOOK = 536;
	
	public static final int TREE_SEED = 537;
	public static final int OAK_SEED = 538;
	public static final int MAPLE_SEED = 539;
	public static final int YEW_SEED = 540;
	
	public static final int EARTH_SPIRE_STAFF = 541;
	public static final int LIGHTNING_STRIKE_STAFF = 542;
	public static final int TWISTER_STAFF = 543;
	public static final int ICE_STRIKE_STAFF = 544;
	
	public static final int GOLDFLUTE = 545;
	public static final int PUREGOLDFLUTE = 546;
	
	public static final int BLACK_ROBE = 547;
	public static final int BLACK_HOOD = 548;
	
	public static final int BLUE_ROBE = 549;
	
	public static final int ICE_BOMB = 550;
	public static final int LARGE_FIRE_BOMB = 551;
	public static final int LARGE_ICE_BOMB = 552;
	
	public static final int SNAKE_GRAPPLE = 553;
	
	public static final int RIDDLE_WIZARD_ITEM1 = 554;
	
	public static final int STRONG_LINEN_BANDAGE = 555;
	
	public static final int VIAL = 556;
	
	public static final int HEAL_POTION1 = 557;
	public static final int HEAL_POTION2 = 558;
	public static final int HEAL_POTION3 = 559;
	public static final int HEAL_POTION4 = 560;
	
	public static final int MP_POTION1 = 561;
	public static final int MP_POTION2 = 562;
	public static final int MP_POTION3 = 563;
	public static final int MP_POTION4 = 564;
	
	public static final int VIAL_OF_WATER = 565;
	
	public static final int DAMAGE_LEVEL_POTION = 566;
	public static final int DEFENSE_LEVEL_POTION = 567;
	public static final int ARMOR_LEVEL_POTION = 568;
	
	public static final int GOBLIN_LANGUAGE_BOOK = 569;
	public static final int MURLOC_LANGUAGE_BOOK = 570;
	
	public static final int GOBLIN_PAGE1 = 571;
	public static final int GOBLIN_PAGE2 = 572;
	public static final int GOBLIN_PAGE3 = 573;
	
	public static final int MURLOC_PAGE1 = 574;
	public static final int MURLOC_PAGE2 = 575;
	public static final int MURLOC_PAGE3 = 576;
	
	public static final int POW_HERB = 577;
	public static final int DEF_HERB = 578;
	public static final int ABS_HERB = 579;
	public static final int RES_HERB = 580;
	public static final int HP_HERB = 581;
	public static final int MP_HERB = 582;
	
	
	/**
	 * No constant in this class uses 583 or 584.
	 */
	public static final int UNKNOWN_POTION = 585;
	
	public static final int SILVER_DUST = 586;
	public static final int GOLD_DUST = 587;
	public static final int UNICORN_HORN_DUST = 588;
	public static final int DRAGON_SCALE_DUST = 589;
	
	public static final int EARTH_RESIST_POTION1 = 590;
	public static final int EARTH_RESIST_POTION2 = 591;
	
	public static final int ELEC_RESIST_POTION1 = 592;
	public static final int ELEC_RESIST_POTION2 = 593;
	
	public static final int FIRE_RESIST_POTION1 = 594;
	public static final int FIRE_RESIST_POTION2 = 595;
	
	public static final int ICE_RESIST_POTION1 = 596;
	public static final int ICE_RESIST_POTION2 = 597;
	
	public static final int EARTH_MASTERY_POTION1 = 598;
	public static final int EARTH_MASTERY_POTION2 = 599;
	
	public static final int ELEC_MASTERY_POTION1 = 600;
	public static final int ELEC_MASTERY_POTION2 = 601;
	
	public static final int FIRE_MASTERY_POTION1 = 602;
	public static final int FIRE_MASTERY_POTION2 = 603;
	
	public static final int ICE_MASTERY_POTION1 = 604;
	public static final int ICE_MASTERY_POTION2 = 605;
	
	public static final int PHYSICAL_RESIST_POTION1 = 606;
	public static final int PHYSICAL_RESIST_POTION2 = 607;
	
	public static final int PHYSICAL_MASTERY_POTION1 = 608;
	public static final int PHYSICAL_MASTERY_POTION2 = 609;
	
	public static final int BERSERK_POTION1 = 610;
	public static final int BERSERK_POTION2 = 611;
	
	public static final int SPELL_POWER_POTION1 = 612;
	public static final int SPELL_POWER_POTION2 = 613;
	
	public static final int TOADSTOOL = 614;
	public static final int BATWING = 615;
	public static final int ASH = 616;
	public static final int ICE_FLOWER = 617;
	
	public static final int MONSTER_EYE = 618;
	public static final int FIRE_SWORD1 = 619;
	public static final int ICE_SWORD1 = 620;
	
	public static final int THROWN_ICE_BOMB = 621;
	public static final int THROWN_FIRE_BOMB = 622;
	
	public static final int UPGRADE_GEM = 623;
	public static final int ARMOR_STUD = 624;
	public static final int SHARPENING_STONE = 625;
	
	public static final int FIRE_SHIELD = 626;
	public static final int ICE_SHIELD = 627;
	public static final int EARTH_SHIELD = 628;
	public static final int ELEC_SHIELD = 629;
	
	public static final int EARTH_GEM = 630;
	public static final int ELEC_GEM = 631;
	public static final int FIRE_GEM = 632;
	public static final int ICE_GEM = 633;
	
	/**
	 * No constant in this class uses 634.
	 */
	public static final int SAND_PILE = 635;
	
	public static final int SEAWEED = 636;
	public static final int SODAASH = 637;
	
	public static final int SOIL = 638;
	
	public static final int HUNGER_POTION = 639;
	public static final int HYDRATION_POTION = 640;
	
	public static final int VAMPIRE_POTION = 641;
	public static final int DRAIN_POTION = 642;
	
	public static final int FLAIL = 643;
	
	public static final int SKELETON_REMAINS = 644;
	
	public static final int ICE_BOW = 645;
	
	public static final int SUPER_EARTH_GEM = 646;
	public static final int SUPER_ELEC_GEM = 647;
	public static final int SUPER_FIRE_GEM = 648;
	public static final int SUPER_ICE_GEM = 649;
	
	public static final int LEGENDARY_MAP_1 = 650;
	public static final int LEGENDARY_MAP_2 = 651;
	public static final int LEGENDARY_MAP_3 = 652;
	
	public static final int THUNDER_HAMMER = 653;
	public static final int EARTH_HAMMER = 654;
	
	public static final int PESTLE_AND_MORTAR = 655;
	public static final int BONE_DUST = 656;
	
	public static final int WARLOCK_SCYTHE = 657;
	
	public static final int MINING_HELMET = 658;
	public static final int SEASONEDMEAT = 659;
	
	public static final int FRUITDISH = 660;
	public static final int GOLDPOT = 661;
	public static final int WARPSTONE = 662;
	public static final int HALIMARCRYSTAL = 663;
	public static final int GHOSTSILKBACKPACK = 664;
	public static final int SPECTERSILKBACKPACK = 665;
	
	public static final int COMPOST = 666;
	
	/**
	 * These groups use bronze, silver, gold order, unlike the single coins at 465 to 467.
	 */
	public static final int BRONZE_COINS_GROUP = 667;
	public static final int SILVER_COINS_GROUP = 668;
	public static final int GOLD_COINS_GROUP = 669;
	
	public static final int FRUIT_MIX_POTION = 670;
	
	public static final int RUSTY_SWORD = 671;
	public static final int STONE_ARROW_LOT = 672;

	public static final int FIRE_HANDCANNON = 673;
	public static final int ICE_HANDCANNON = 674;
	public static final int ELEC_HANDCANNON = 675;
	
	public static final int ELEMENTAL_KEYPIECE1 = 676;
	public static final int ELEMENTAL_KEYPIECE2 = 677;
	public static final int ELEMENTAL_KEYPIECE3 = 678;
	public static final int ELEMENTAL_KEYPIECE4 = 679;
	
	public static final int ELEMENTAL_KEY = 680;
	
	public static final int LEVEL999KEY = 681;
	public static final int SKILLTREERESET = 682;
	public static final int SPEEDY_POTION = 683;
	
	public static final int HEAL_TABLET = 684;
	/**
	 * 685 is the highest item ID declared here, so a new item goes above it. Recipes start at
	 * 8280001 or sit in the 446 to 451 gap.
	 */
	public static final int FLAME_SPELL_TABLET = 685;
	
	
	
	/**
	 * Value 0 lies outside both the item range (416 to 685) and the recipe ranges, so it matches
	 * no item or recipe ID.
	 */
	public static final int PLACEHOLEDER_NOT_AN_ITEM_FOR_SOURE_CODE_ONLY_TO_ALLOW_COMMA_AFTER_LAST_ITEMID = 0;
	
	/**
	 * Keyed by the item ID constants above, autoboxed to Integer. Being static, one map instance
	 * is shared by every user of the class. A second put under the same ID replaces the earlier
	 * ItemData.
	 */
	private static HashMap<Integer, ItemData> itemData = new HashMap<Integer, ItemData>();
	private static final String LIGHT_ARMOR_DESCRIPTION = "Clothes to keep warm";
	private static final String BOW_DESCRIPTION = "A sturdy bow";
	private static final String ARROW_DESCRIPTION = "An arrow";
	private static final String WALL_DESCRIPTION = "A sturdy wall";
	private static final String DEFAULT_AXE_DESCRIPTION = "A strong axe";
	private static final String DEFAULT_STAFF_DESCRIPTION = "A wizard staff";
	private static final String DEFAULT_STONE_TOOL_DESCRIPTION = "A sharpened rock";
	/**
	 * An embedded "\n" marks where displayed text breaks onto a new line. Descriptions with
	 * several sentences or clauses rely on it instead of wrapping on their own.
	 */
	private static final String DEFAULT_LANTERN_DESCRIPTION = "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it.";
	private static final String DEFAULT_FIRE_STARTER_DESCRIPTION = "Can be used to start\na fire";
	private static final String DEFAULT_RECIPE_DESCRIPTION = "[Blueprint]";
	private static final String DEFAULT_DESCRIPTION = "";
	private static final String DEFAULT_FLUTE_DESCRIPTION = "A flute that can play a soothing melody.";
	private static final String MAP_PIECE_DESCRIPTION = "A piece of a treasure map.\nIt looks like two other pieces are missing.";
	private static final String DEFAULT_BACKPACK_DESCRIPTION = "Increases inventory space.\nEquip this item to use it as an inventory bag.";
	private static final String DEFAULT_FUEL_DESCRIPTION = "Can be used as fuel";
	private static final String ANCIENT_ARMOR_DESCRIPTION = "Armament of an ancient warrior.";
	private static final String DEFAULT_STORAGE_DESCRIPTION = "Can be used to store things.\n[Click to place down]";
	private static final String DEFAULT_HP_POTION_DESCRIPTION = "Restores some hp";
	private static final String DEFAULT_MP_POTION_DESCRIPTION = "Restores some mp";
	private static final String DAMAGE_LEVEL_DESCRIPTION = "Permanently increases damage after drinking";
	private static final String DEFENSE_LEVEL_DESCRIPTION = "Permanently increases defense after drinking";
	private static final String ARMOR_LEVEL_DESCRIPTION = "Permanently increases armor after drinking";
	private static final String BOOK_PAGE_DESCRIPTION = "A Missing page to a book";
	private static final String MURLOC_LEXICON_DESCRIPTION = "Click to learn a Murloc-Tongue!";
	private static final String GOBLIN_LEXICON_DESCRIPTION = "Click to learn a Goblin-Tongue!";
	private static final String DEFAULT_BOTANY_ITEM_DESC = "Useful for making potions";
	private static final String UNKNOWN_POTION_DESC = "What will happen if I drink this?";
	private static final String VIAL_DESCRIPTION = "Fill with water, drag two or\nmore botanical items over this vial\nthen click it to make a potion.";
	/**
	 * The "30 minutes" in these resistance, mastery and berserk texts is display text only.
	 * Nothing in this class ties it to how long an effect lasts, so a changed duration needs the
	 * text changed as well.
	 */
	private static final String DEFAULT_FIRE_RESIST_DESC = "Increases fire resistance\nfor 30 minutes";
	private static final String DEFAULT_ICE_RESIST_DESC = "Increases ice resistance\nfor 30 minutes";
	private static final String DEFAULT_EARTH_RESIST_DESC = "Increases earth resistance\nfor 30 minutes";
	private static final String DEFAULT_ELEC_RESIST_DESC = "Increases electric resistance\nfor 30 minutes";
	private static final String DEFAULT_ELEMENTAL_MASTERY = "Increases elemental\nmastery for 30 minutes";
	private static final String DEFAULT_BERSERK_POTION_DESC = "Sacrifices defense to\nincrease strength for 30 minutes";
	private static final String DEF_FIRE_SWORD_DESC = "The blade seems to glow with a heart of fire.";
	private static final String DEF_ICE_SWORD_DESC = "An icy blade";
	private static final String DEF_UPG_DESC = "Drag this item over an\narmor piece to upgrade it.";
	private static final String DESC_CAN_MAKE_GLASS = "Can be used to make glass";
	private static final String DESC_CAN_MAKE_COMPOST = "Can be used to make compost";
	private static final String DESC_CAN_MAKE_SODAASH = "Cook this over a fire to make soda ash.";
	private static final String ELEMENTAL_KEYPIECE_DESCRIPTION = "Part of a mythical key";
	
	/**
	 * 
	 * List of all recipes
	 */
	public static final int R_ZINGINGOT = 8280001;
	/**
	 * Recipe IDs from 8280001 upward sit far above every item ID, so these cannot clash with
	 * items.
	 */
	public static final int R_TININGOT = 8280002;
	public static final int R_COPPERINGOT = 8280003;
	public static final int R_BRASSINGOT = 8280004;
	public static final int R_BRONZEINGOT = 8280005;
	public static final int R_WROUGHTIRONINGOT = 8280006;
	public static final int R_12KSILVERINGOT = 8280007;
	public static final int R_STEELINGOT = 8280008;
	public static final int R_BRITTLEMITHRILINGOT = 8280009;
	public static final int R_PURESILVERINGOT = 8280010;
	public static final int R_12KGOLDINGOT = 8280011;
	public static final int R_23KGOLDINGOT = 8280012;
	public static final int R_ORICHALCUMINGOT = 8280013;
	public static final int R_MITHRILINGOT = 8280014;
	public static final int R_PUREGOLDINGOT = 8280015;
	public static final int R_PERFECTORICHALCUMINGOT = 8280016;
	public static final int R_ALLOYINGOT = 8280017;
	public static final int R_OBSIDIAN = 8280018;
	public static final int R_OBSIDIAN2 = 8280019;
	public static final int R_QUICKLIME = 8280020;
	public static final int R_MAGNESITEINGOT = 8280021;
	public static final int R_ORICHALCUMINGOT2 = 8280022;
	public static final int R_PUREGOLDCRUCIBLE = 8280023;
	
	/**
	 * These six recipes do not follow the 8280xxx scheme. They use 446 to 451, inside the item
	 * range, which is why no item takes those numbers.
	 */
	public static final int R_ARROW_SHAFT = 446;
	public static final int R_STONE_ARROW_HEAD = 447;
	public static final int R_WOODEN_BOW = 448;
	public static final int R_BARK_TUNIC = 449;
	public static final int R_WOODEN_STAFF = 450;
	public static final int R_STONE_SPEAR = 451;
	public static final int R_HEADLESSARROW = 8280024;
	public static final int R_STONEARROW = 8280025;

	public static final int R_WOODEN_BOOMERANG = 8280026;

	public static final int R_STONEPICAXE = 8280027;

	public static final int R_STONEHATCHET = 8280028;

	public static final int R_STONESHOVEL = 8280029;

	public static final int R_STONEHAMMER = 8280030;

	public static final int R_STONEFURNACE = 8280031;
	public static final int R_STONEKNIFE = 8280032;
	public static final int R_OBSIDIAN_ARROWHEAD = 8280033;
	public static final int R_OBSIDIANKNIFE = 8280034;
	public static final int R_COKEOVEN = 8280035;
	public static final int R_STONECHEST = 8280036;
	public static final int R_STONEWALL = 8280037;
	public static final int R_MORTAR = 8280038;
	public static final int R_STONEBOWL = 8280039;
	public static final int R_BARK = 8280040;
	public static final int R_STONE_FLOOR = 8280041;
	public static final int R_BOWSTRING = 8280042;
	public static final int R_LINENHEADWRAP = 8280043;
	public static final int R_LINENBANDAGE = 8280044;
	public static final int R_LINENYARN = 8280045;
	public static final int R_NEEDLE = 8280046;
	public static final int R_WOODENSHIELD = 8280047;
	public static final int R_OAKSHIELD = 8280048;
	public static final int R_MAPLESHIELD = 8280049;
	public static final int R_YEWSHIELD = 8280050;
	public static final int R_OAKBOW = 8280051;
	public static final int R_MAPLEBOW = 8280052;
	public static final int R_YEWBOW = 8280053;
	public static final int R_OAKBOOMERANG = 8280054;
	public static final int R_MAPLEBOOMERANG = 8280055;
	public static final int R_YEWBOOMERANG = 8280056;
	public static final int R_ANVILANDFORGE = 8280057;
	public static final int R_TORCH = 8280058;
	public static final int R_CHARCOAL = 8280059;
	public static final int R_COKE = 8280060;
	public static final int R_BRONZEPICAXE = 8280061;
	public static final int R_BRONZEHATCHET = 8280062;
	public static final int R_BRONZEHAMMER = 8280063;
	public static final int R_BRONZEWARHAMMER = 8280064;
	public static final int R_BRONZESWORD = 8280065;
	public static final int R_BRONZEPLATE = 8280066;
	public static final int R_BRONZEHELM = 8280067;
	public static final int R_BRONZESHIELD = 8280068;
	/**
	 * The sequence skips 8280069, so the recipe IDs are not a dense range. Add new recipes above
	 * 8280073 rather than filling gaps from a count of entries.
	 */
	public static final int R_BRONZELANTERN = 8280070;
	public static final int R_BRONZEARROWHEADS = 8280071;
	public static final int R_BRONZEARROWS = 8280072;
	public static final int R_BRONZESPEAR = 8280073;



}
