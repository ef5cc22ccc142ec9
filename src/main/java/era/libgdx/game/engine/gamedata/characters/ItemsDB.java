package era.libgdx.game.engine.gamedata.characters;

/**
 * Item ids and material tier values, held as int constants. Because they are static final
 * compile-time constants, javac copies their values into every class that reads them. After
 * changing any value here, recompile every class that uses it, or those classes keep the old
 * number.
 */
public class ItemsDB {

    private static final float statVariance = .1f;

    /**
     * Tier values are a separate number space from item ids, even though the ranges overlap. For
     * example, 22 is both TIER_wood and BRONZEARROWHEAD, so never pass one where the other is
     * expected. Tiers are not unique: obsidian, tin and oak all share 28, and yew, ignusite,
     * glaicite, fulmenite and brittlemithril all share 53. A tier value therefore cannot be mapped
     * back to a single material. Declaration order is not tier order either: maple (41) is listed
     * after wroughtiron (43).
     */
    public static final int TIER_wood = 22, TIER_MIN = TIER_wood, TIER_stone = 24,
            TIER_obsidian = 28, TIER_tin = 28, TIER_oak = 28, TIER_copper = 30,
            TIER_brass = 32, TIER_bronze = 35, TIER_wroughtiron = 43,
            TIER_maple = 41, TIER_12ksilver = 50, TIER_steel = 51,
            TIER_yew = 53, TIER_ignusite = 53, TIER_glaicite = 53,
            TIER_fulmenite = 53, TIER_brittlemithril = 53, TIER_puresilver = 55, TIER_12kgold = 57,
            TIER_23kgold = 60, TIER_orichalcum = 64, TIER_mithril = 70, TIER_puregold = 78,
            TIER_perfectorichalcum = 84;

    /**
     * Item ids start at 1, so no item here has id 0.
     */
    public static final int LOG = 1;

    /**
     * Each full metal block takes 30 consecutive ids, with helm at the block start and ingot at
     * start + 29. Bronze runs 2..31, wroughtiron 32..61, steel 62..91, mithril 92..121, orichalcum
     * 122..151, perfectorichalcum 152..181 and alloy 182..211. Every piece keeps the same offset
     * in every block. For example, BRONZESWORD 10 + 2 * 30 = STEELSWORD 70. Inserting or removing
     * an id inside one block breaks this equal spacing for all blocks after it.
     */
    public static final int BRONZEHELM = 2;
    public static final int BRONZECHAIN = 3;
    public static final int BRONZEPLATE = 4;
    public static final int BRONZESHIELD = 5;
    public static final int BRONZESHOULDERS = 6;
    public static final int BRONZELEGS = 7;
    public static final int BRONZEBOOTS = 8;
    public static final int BRONZEGLOVES = 9;
    public static final int BRONZESWORD = 10;
    public static final int BRONZEWARHAMMER = 11;
    public static final int BRONZEARROWS = 12;
    public static final int BRONZEPICAXE = 13;
    public static final int BRONZEHATCHET = 14;
    public static final int BRONZESHOVEL = 15;
    public static final int BRONZEHAMMER = 16;
    public static final int BRONZESPEAR = 17;

    public static final int BRONZEPICAXEHEAD = 18;
    public static final int BRONZEHATCHETHEAD = 19;
    public static final int BRONZESHOVELHEAD = 20;
    public static final int BRONZEHAMMERHEAD = 21;
    public static final int BRONZEARROWHEAD = 22;
    public static final int BRONZESPEARHEAD = 23;

    public static final int BRONZEPOT = 24;
    public static final int BRONZESTAFF = 25;
    /**
     * Id 27 is left empty. It is the slot that holds the lantern in every other full metal block
     * (start + 25, as in WROUGHTIRONLANTERN 57), and bronze has no lantern. Keep 27 free so the
     * bronze offsets still line up with the other blocks.
     */
    public static final int BRONZEKEY = 26;
    public static final int BRONZEWALL = 28;
    public static final int BRONZEKEYRING = 29;
    public static final int BRONZECHEST = 30;

    public static final int BRONZEINGOT = 31;

    /**
     * Same 30-id layout as bronze, with the lantern filling offset 25.
     */
    public static final int WROUGHTIRONHELM = 32;
    public static final int WROUGHTIRONCHAIN = 33;
    public static final int WROUGHTIRONPLATE = 34;
    public static final int WROUGHTIRONSHIELD = 35;
    public static final int WROUGHTIRONSHOULDERS = 36;
    public static final int WROUGHTIRONLEGS = 37;
    public static final int WROUGHTIRONBOOTS = 38;
    public static final int WROUGHTIRONGLOVES = 39;
    public static final int WROUGHTIRONSWORD = 40;
    public static final int WROUGHTIRONWARHAMMER = 41;
    public static final int WROUGHTIRONARROWS = 42;
    public static final int WROUGHTIRONPICAXE = 43;
    public static final int WROUGHTIRONHATCHET = 44;
    public static final int WROUGHTIRONSHOVEL = 45;
    public static final int WROUGHTIRONHAMMER = 46;
    public static final int WROUGHTIRONSPEAR = 47;

    public static final int WROUGHTIRONPICAXEHEAD = 48;
    public static final int WROUGHTIRONHATCHETHEAD = 49;
    public static final int WROUGHTIRONSHOVELHEAD = 50;
    public static final int WROUGHTIRONHAMMERHEAD = 51;
    public static final int WROUGHTIRONARROWHEAD = 52;
    public static final int WROUGHTIRONSPEARHEAD = 53;

    public static final int WROUGHTIRONPOT = 54;
    public static final int WROUGHTIRONSTAFF = 55;
    public static final int WROUGHTIRONKEY = 56;
    public static final int WROUGHTIRONLANTERN = 57;
    public static final int WROUGHTIRONWALL = 58;
    public static final int WROUGHTIRONKEYRING = 59;
    public static final int WROUGHTIRONCHEST = 60;

    public static final int WROUGHTIRONINGOT = 61;

    /**
     * Steel block, 62..91. STEELHELM 62 = BRONZEHELM 2 + 2 * 30.
     */
    public static final int STEELHELM = 62;
    public static final int STEELCHAIN = 63;
    public static final int STEELPLATE = 64;
    public static final int STEELSHIELD = 65;
    public static final int STEELSHOULDERS = 66;
    public static final int STEELLEGS = 67;
    public static final int STEELBOOTS = 68;
    public static final int STEELGLOVES = 69;
    public static final int STEELSWORD = 70;
    public static final int STEELWARHAMMER = 71;
    public static final int STEELARROWS = 72;
    public static final int STEELPICAXE = 73;
    public static final int STEELHATCHET = 74;
    public static final int STEELSHOVEL = 75;
    public static final int STEELHAMMER = 76;
    public static final int STEELSPEAR = 77;

    public static final int STEELPICAXEHEAD = 78;
    public static final int STEELHATCHETHEAD = 79;
    public static final int STEELSHOVELHEAD = 80;
    public static final int STEELHAMMERHEAD = 81;
    public static final int STEELARROWHEAD = 82;
    public static final int STEELSPEARHEAD = 83;

    public static final int STEELPOT = 84;
    public static final int STEELSTAFF = 85;
    public static final int STEELKEY = 86;
    public static final int STEELLANTERN = 87;
    public static final int STEELWALL = 88;
    public static final int STEELKEYRING = 89;
    public static final int STEELCHEST = 90;

    public static final int STEELINGOT = 91;

    /**
     * Mithril block, 92..121. This is a different item range from BRITTLEMITHRILINGOT 271 and
     * MITHRIL_ORE 407, which sit outside the 30-id blocks.
     */
    public static final int MITHRILHELM = 92;
    public static final int MITHRILCHAIN = 93;
    public static final int MITHRILPLATE = 94;
    public static final int MITHRILSHIELD = 95;
    public static final int MITHRILSHOULDERS = 96;
    public static final int MITHRILLEGS = 97;
    public static final int MITHRILBOOTS = 98;
    public static final int MITHRILGLOVES = 99;
    public static final int MITHRILSWORD = 100;
    public static final int MITHRILWARHAMMER = 101;
    public static final int MITHRILARROWS = 102;
    public static final int MITHRILPICAXE = 103;
    public static final int MITHRILHATCHET = 104;
    public static final int MITHRILSHOVEL = 105;
    public static final int MITHRILHAMMER = 106;
    public static final int MITHRILSPEAR = 107;

    public static final int MITHRILPICAXEHEAD = 108;
    public static final int MITHRILHATCHETHEAD = 109;
    public static final int MITHRILSHOVELHEAD = 110;
    public static final int MITHRILHAMMERHEAD = 111;
    public static final int MITHRILARROWHEAD = 112;
    public static final int MITHRILSPEARHEAD = 113;

    public static final int MITHRILPOT = 114;
    public static final int MITHRILSTAFF = 115;
    public static final int MITHRILKEY = 116;
    public static final int MITHRILLANTERN = 117;
    public static final int MITHRILWALL = 118;
    public static final int MITHRILKEYRING = 119;
    public static final int MITHRILCHEST = 120;

    public static final int MITHRILINGOT = 121;

    public static final int ORICHALCUMHELM = 122;
    public static final int ORICHALCUMCHAIN = 123;
    public static final int ORICHALCUMPLATE = 124;
    public static final int ORICHALCUMSHIELD = 125;
    public static final int ORICHALCUMSHOULDERS = 126;
    public static final int ORICHALCUMLEGS = 127;
    public static final int ORICHALCUMBOOTS = 128;
    public static final int ORICHALCUMGLOVES = 129;
    public static final int ORICHALCUMSWORD = 130;
    public static final int ORICHALCUMWARHAMMER = 131;
    public static final int ORICHALCUMARROWS = 132;
    public static final int ORICHALCUMPICAXE = 133;
    public static final int ORICHALCUMHATCHET = 134;
    public static final int ORICHALCUMSHOVEL = 135;
    public static final int ORICHALCUMHAMMER = 136;
    public static final int ORICHALCUMSPEAR = 137;

    public static final int ORICHALCUMPICAXEHEAD = 138;
    public static final int ORICHALCUMHATCHETHEAD = 139;
    public static final int ORICHALCUMSHOVELHEAD = 140;
    public static final int ORICHALCUMHAMMERHEAD = 141;
    public static final int ORICHALCUMARROWHEAD = 142;
    public static final int ORICHALCUMSPEARHEAD = 143;

    public static final int ORICHALCUMPOT = 144;
    public static final int ORICHALCUMSTAFF = 145;
    public static final int ORICHALCUMKEY = 146;
    public static final int ORICHALCUMLANTERN = 147;
    public static final int ORICHALCUMWALL = 148;
    public static final int ORICHALCUMKEYRING = 149;
    public static final int ORICHALCUMCHEST = 150;

    public static final int ORICHALCUMINGOT = 151;

    /**
     * Perfectorichalcum block, 152..181, following orichalcum at 122..151.
     */
    public static final int PERFECTORICHALCUMHELM = 152;
    public static final int PERFECTORICHALCUMCHAIN = 153;
    public static final int PERFECTORICHALCUMPLATE = 154;
    public static final int PERFECTORICHALCUMSHIELD = 155;
    public static final int PERFECTORICHALCUMSHOULDERS = 156;
    public static final int PERFECTORICHALCUMLEGS = 157;
    public static final int PERFECTORICHALCUMBOOTS = 158;
    public static final int PERFECTORICHALCUMGLOVES = 159;
    public static final int PERFECTORICHALCUMSWORD = 160;
    public static final int PERFECTORICHALCUMWARHAMMER = 161;
    public static final int PERFECTORICHALCUMARROWS = 162;
    public static final int PERFECTORICHALCUMPICAXE = 163;
    public static final int PERFECTORICHALCUMHATCHET = 164;
    public static final int PERFECTORICHALCUMSHOVEL = 165;
    public static final int PERFECTORICHALCUMHAMMER = 166;
    public static final int PERFECTORICHALCUMSPEAR = 167;

    public static final int PERFECTORICHALCUMPICAXEHEAD = 168;
    public static final int PERFECTORICHALCUMHATCHETHEAD = 169;
    public static final int PERFECTORICHALCUMSHOVELHEAD = 170;
    public static final int PERFECTORICHALCUMHAMMERHEAD = 171;
    public static final int PERFECTORICHALCUMARROWHEAD = 172;
    public static final int PERFECTORICHALCUMSPEARHEAD = 173;

    public static final int PERFECTORICHALCUMPOT = 174;
    public static final int PERFECTORICHALCUMSTAFF = 175;
    public static final int PERFECTORICHALCUMKEY = 176;
    public static final int PERFECTORICHALCUMLANTERN = 177;
    public static final int PERFECTORICHALCUMWALL = 178;
    public static final int PERFECTORICHALCUMKEYRING = 179;
    public static final int PERFECTORICHALCUMCHEST = 180;

    public static final int PERFECTORICHALCUMINGOT = 181;

    /**
     * Alloy is the last 30-id block. Its ingot at 211 is start + 29, like the others.
     */
    public static final int ALLOYHELM = 182;
    public static final int ALLOYCHAIN = 183;
    public static final int ALLOYPLATE = 184;
    public static final int ALLOYSHIELD = 185;
    public static final int ALLOYSHOULDERS = 186;
    public static final int ALLOYLEGS = 187;
    public static final int ALLOYBOOTS = 188;
    public static final int ALLOYGLOVES = 189;
    public static final int ALLOYSWORD = 190;
    public static final int ALLOYWARHAMMER = 191;
    public static final int ALLOYARROWS = 192;
    public static final int ALLOYPICAXE = 193;
    public static final int ALLOYHATCHET = 194;
    public static final int ALLOYSHOVEL = 195;
    public static final int ALLOYHAMMER = 196;
    public static final int ALLOYSPEAR = 197;

    public static final int ALLOYPICAXEHEAD = 198;
    public static final int ALLOYHATCHETHEAD = 199;
    public static final int ALLOYSHOVELHEAD = 200;
    public static final int ALLOYHAMMERHEAD = 201;
    public static final int ALLOYARROWHEAD = 202;
    public static final int ALLOYSPEARHEAD = 203;

    public static final int ALLOYPOT = 204;
    public static final int ALLOYSTAFF = 205;
    public static final int ALLOYKEY = 206;
    public static final int ALLOYLANTERN = 207;
    public static final int ALLOYWALL = 208;
    public static final int ALLOYKEYRING = 209;
    public static final int ALLOYCHEST = 210;

    public static final int ALLOYINGOT = 211;

    /**
     * Ignusite, glaicite and fulmenite use a shorter 16-id layout with no tools, tool heads, pot,
     * key, lantern, wall, keyring or chest. Helm is at start + 0 and ingot at start + 15. Ignusite
     * is 212..227, glaicite 228..243 and fulmenite 244..259. Offsets match across the three
     * blocks, for example IGNUSITESWORD 220 + 16 = GLAICITESWORD 236. Offsets do not match the
     * 30-id layout: a sword is start + 8 in both layouts, but arrows are start + 10 here and start
     * + 10 there too, while spear is start + 11 here against start + 15 there.
     */
    public static final int IGNUSITEHELM = 212;
    public static final int IGNUSITECHAIN = 213;
    public static final int IGNUSITEPLATE = 214;
    public static final int IGNUSITESHIELD = 215;
    public static final int IGNUSITESHOULDERS = 216;
    public static final int IGNUSITELEGS = 217;
    public static final int IGNUSITEBOOTS = 218;
    public static final int IGNUSITEGLOVES = 219;
    public static final int IGNUSITESWORD = 220;
    public static final int IGNUSITEWARHAMMER = 221;
    public static final int IGNUSITEARROWS = 222;
    public static final int IGNUSITESPEAR = 223;
    public static final int IGNUSITEARROWHEAD = 224;
    public static final int IGNUSITESPEARHEAD = 225;
    public static final int IGNUSITESTAFF = 226;

    public static final int IGNUSITEINGOT = 227;

    /**
     * Glaicite block, 228..243. It uses the same 16-id offsets as ignusite.
     */
    public static final int GLAICITEHELM = 228;
    public static final int GLAICITECHAIN = 229;
    public static final int GLAICITEPLATE = 230;
    public static final int GLAICITESHIELD = 231;
    public static final int GLAICITESHOULDERS = 232;
    public static final int GLAICITELEGS = 233;
    public static final int GLAICITEBOOTS = 234;
    public static final int GLAICITEGLOVES = 235;
    public static final int GLAICITESWORD = 236;
    public static final int GLAICITEWARHAMMER = 237;
    public static final int GLAICITEARROWS = 238;
    public static final int GLAICITESPEAR = 239;
    public static final int GLAICITEARROWHEAD = 240;
    public static final int GLAICITESPEARHEAD = 241;
    public static final int GLAICITESTAFF = 242;

    public static final int GLAICITEINGOT = 243;

    /**
     * Fulmenite block, 244..259. It is the last of the 16-id blocks, and ids after it no longer
     * follow a block layout.
     */
    public static final int FULMENITEHELM = 244;
    public static final int FULMENITECHAIN = 245;
    public static final int FULMENITEPLATE = 246;
    public static final int FULMENITESHIELD = 247;
    public static final int FULMENITESHOULDERS = 248;
    public static final int FULMENITELEGS = 249;
    public static final int FULMENITEBOOTS = 250;
    public static final int FULMENITEGLOVES = 251;
    public static final int FULMENITESWORD = 252;
    public static final int FULMENITEWARHAMMER = 253;
    public static final int FULMENITEARROWS = 254;
    public static final int FULMENITESPEAR = 255;
    public static final int FULMENITEARROWHEAD = 256;
    public static final int FULMENITESPEARHEAD = 257;
    public static final int FULMENITESTAFF = 258;

    public static final int FULMENITEINGOT = 259;

    /**
     * From here on, ids are assigned one at a time with no fixed spacing. Nothing can be derived
     * from an id's distance to another id, and each item has to be looked up by its own constant.
     */
    public static final int ZINCINGOT = 260;

    public static final int TININGOT = 261;
    public static final int TINPOT = 262;

    public static final int COPPERINGOT = 263;
    public static final int COPPERPOT = 264;

    public static final int BRASSINGOT = 265;
    public static final int BRASSFLUTE = 266;

    /**
     * SILVERFLUTE sits with the 12k silver ids, while PURESILVERFLUTE is 273, after
     * PURESILVERINGOT. Flute ids do not follow one material ordering.
     */
    public static final int SILVER12KINGOT = 267;
    public static final int SILVERFLUTE = 268;
    public static final int SILVER12KNECKLACE = 269;

    public static final int PURESILVERNECKLACE = 270;

    public static final int BRITTLEMITHRILINGOT = 271;

    public static final int PURESILVERINGOT = 272;
    public static final int PURESILVERFLUTE = 273;

    public static final int GOLD12KINGOT = 274;
    public static final int GOLD23KINGOT = 275;
    public static final int GOLD12KNECKLACE = 276;
    public static final int GOLD23KNECKLACE = 277;

    public static final int PUREGOLDNECKLACE = 278;
    public static final int PUREGOLDINGOT = 279;
    public static final int PUREGOLDCRUCIBLE = 280;

    public static final int PHILOSOPHERSSTONE = 281;

    public static final int CHARCOAL = 282;
    public static final int COKE = 283;

    public static final int OAKLOG = 284;
    public static final int MAPLELOG = 285;
    public static final int YEWLOG = 286;

    public static final int PLANK = 287;

    public static final int WOODENBOW = 288;
    public static final int WOODENBOOMERANG = 289;
    public static final int WOODENCHEST = 290;
    public static final int WOODENWALL = 291;
    public static final int WOODENSTAFF = 292;
    public static final int WOODENSHIELD = 293;

    public static final int BARKTUNIC = 294;

    public static final int OAKPLANK = 295;
    public static final int OAKBOW = 296;
    public static final int OAKBOOMERANG = 297;
    public static final int OAKCHEST = 298;
    public static final int OAKWALL = 299;
    public static final int OAKSTAFF = 300;
    public static final int OAKSHIELD = 301;

    public static final int MAPLEPLANK = 302;
    public static final int MAPLEBOW = 303;
    public static final int MAPLEBOOMERANG = 304;
    public static final int MAPLECHEST = 305;
    public static final int MAPLEWALL = 306;
    public static final int MAPLESTAFF = 307;
    public static final int MAPLESHIELD = 308;

    /**
     * In the yew group the plank (314) comes after the other yew items, whereas in the oak and
     * maple groups the plank comes first. Plank ids cannot be found at a fixed offset from the
     * bow.
     */
    public static final int YEWBOW = 309;
    public static final int YEWBOOMERANG = 310;
    public static final int YEWCHEST = 311;
    public static final int YEWWALL = 312;
    public static final int YEWSTAFF = 313;
    public static final int YEWPLANK = 314;
    public static final int YEWSHIELD = 315;

    public static final int HEADLESSARROW = 316;
    public static final int ARROWSHAFT = 317;

    public static final int BOAT = 318;
    public static final int SPINNINGWHEEL = 319;

    public static final int OBSIDIAN = 320;
    public static final int ZINC_ORE = 321;

    public static final int MORTAR = 322;

    public static final int STONEARROWHEAD = 323;
    /**
     * Id 324 is not assigned; STONEARROWHEAD is 323 and STONECHEST is 325. A new constant placed
     * here must not collide with 325 or later ids.
     */
    public static final int STONECHEST = 325;

    public static final int ANVILANDFORGE = 326;
    public static final int COKEOVEN = 327;
    public static final int STONEFURNACE = 328;

    public static final int STONESPEARHEAD = 329;
    public static final int OBSIDIANARROWHEAD = 330;
    public static final int OBSIDIANKIFE = 331;

    public static final int FUR = 332;
    public static final int WOOL = 333;
    public static final int ANIMALHIDE = 334;
    public static final int DRAGONHIDE = 335;

    public static final int FIBROUSPLANT = 336;

    public static final int GHOSTSILK = 337;
    public static final int SPECTERSILK = 338;

    public static final int BONES = 339;

    /**
     * Id 340 is not assigned; BONES is 339 and FEATHER is 341.
     */
    public static final int FEATHER = 341;

    public static final int FISHSCALES = 342;
    public static final int DRAGONSCALES = 343;

    /**
     * Raw and cooked fish and meat come in pairs, with the cooked id always the raw id + 1 for
     * threadfin, tang, grouper, rabbit, chicken and cod. For example, RAWTANG 346 + 1 = COOKEDTANG
     * 347.
     */
    public static final int RAWTHREADFIN = 344;
    public static final int COOKEDTHREADFIN = 345;

    public static final int RAWTANG = 346;
    public static final int COOKEDTANG = 347;

    public static final int RAWGROUPER = 348;
    public static final int COOKEDGROUPER = 349;

    public static final int RAWRABBIT = 350;
    public static final int COOKEDRABBIT = 351;

    public static final int RAWCHICKEN = 352;
    public static final int COOKEDCHICKEN = 353;

    public static final int FURYARN = 354;
    public static final int WOOLYARN = 355;
    public static final int SILKYARN = 356;
    public static final int LINENYARN = 357;

    public static final int BOWSTRING = 358;
    public static final int ROPE = 359;
    public static final int BONEKNIFE = 360;

    public static final int FURHOOD = 361;
    public static final int FURGLOVES = 362;
    public static final int FURCLOAK = 363;

    public static final int WOOLHOOD = 364;
    public static final int WOOLGLOVES = 365;
    public static final int WOOLCLOAK = 366;

    public static final int LINENBANDAGE = 367;
    public static final int LINENHEADWRAP = 368;
    public static final int LINENWAISTBAG = 369;
    public static final int WIZARDHAT = 370;
    public static final int SAIL = 371;

    public static final int GHOSTSILKHAT = 372;
    public static final int GHOSTSILKCLOAK = 373;
    public static final int GHOSTSILKBANDAGE = 374;
    public static final int GHOSTSILKWAISTBAG = 375;
    public static final int GHOSTSILKROBES = 376;
    public static final int GHOSTMASK = 377;

    public static final int SPECTERSILKHAT = 378;
    public static final int SPECTERSILKCLOAK = 379;
    public static final int SPECTERSILKBANDAGE = 380;
    public static final int SPECTERSILKWAISTBAG = 381;
    public static final int SPECTERSILKROBES = 382;

    public static final int LEATHERBACKPACK = 383;
    public static final int LEATHERWAISTBAG = 384;
    public static final int LEATHERTUNIC = 385;

    public static final int DRAGONLEATHERBACKPACK = 386;
    public static final int DRAGONLEATHERWAISTBAG = 387;
    public static final int DRAGONLEATHERTUNIC = 388;

    public static final int WATERSKIN = 389;

    public static final int MURLOCKTRIDENT = 390;
    public static final int ORCMACE = 391;
    public static final int ICESTAFF = 392;
    public static final int LIGHTNINGSTAFF = 393;
    public static final int BOLAS = 394;

    public static final int RAWCOD = 395;
    public static final int COOKEDCOD = 396;

    public static final int BANDAGE = 397;

    public static final int RED_MUSHROOMS = 398;
    public static final int BLUE_MUSHROOMS = 399;
    public static final int GLOW_MUSHROOMS = 400;
    public static final int PRUNELLA = 401;
    public static final int CLAY_POT = 402;

    public static final int ROCK = 403;

    /**
     * Ore and stone ids 404..412 follow each other in steps of 1. ZINC_ORE is the exception: it
     * sits at 321, apart from the other ores.
     */
    public static final int COPPER_ORE = 404;
    public static final int TIN_ORE = 405;
    public static final int IRON_ORE = 406;
    public static final int MITHRIL_ORE = 407;
    public static final int COAL = 408;
    public static final int LIMESTONE = 409;
    public static final int SILVER = 410;
    public static final int GOLD = 411;
    public static final int GRANITE = 412;

    public static final int BOMB = 413;
    public static final int STONE_PICAXE = 414;
    /**
     * TREE_ROOTS 415 is the highest id in use. A new item should take an id above it, or one of
     * the unassigned slots 27, 324 or 340, so that no two constants share a value.
     */
    public static final int TREE_ROOTS = 415;

}
