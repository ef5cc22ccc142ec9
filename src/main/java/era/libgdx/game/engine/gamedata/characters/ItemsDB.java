package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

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


    /**
     * Builds the recipe table, appending in call order, so list order follows the order of the
     * calls below. idgen is handed to every builder.
     */
    public static void createAllGameRecipes(GlobalGameIDGen idgen){

        // Only allGameRecipes is replaced. defaultUndiscoveredRecipes is not cleared, so a second
        // call appends its entries again after those from the first call.
        allGameRecipes = new ArrayList<>();

        // Eight recipes with ids 8280114..8280121, since i*2+j runs 0..7. The last argument runs
        // 590..597 the same way. Odd j passes 586 where even j passes -1. The next block starts at
        // 8280122, so widening either loop makes the two id ranges overlap.
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 2; j++){
                Recipe reci;
                ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280114 + i * 2 + j, 13+i, 3, 580, 614+i,j == 1 ? 586 : -1, 590+i*2+j));
                ItemsDB.defaultUndiscoveredRecipes.add(reci);
            }

        // Same shape as the block above with 579 in place of 580: ids 8280122..8280129, last
        // argument 598..605.
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 2; j++){
                Recipe reci;
                ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280122 + i * 2 + j, 13+i, 3, 579, 614+i,j == 1 ? 586 : -1, 598+i*2+j));
                ItemsDB.defaultUndiscoveredRecipes.add(reci);
            }

        // Ids 8280130..8280131 and last argument 610..611, continuing the contiguous id run from
        // the loops above.
        for (int j = 0; j < 2; j++){
            Recipe reci;
            ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280130 + j, 17, 4, 577, 415, j == 1 ? 586 : -1, 610+j));
            ItemsDB.defaultUndiscoveredRecipes.add(reci);
        }

        // Four recipes with ids 8280132..8280135. 586+j and 557+j step together, 4*j gives 0, 4,
        // 8, 12 and 150*(3+j) gives 450, 600, 750, 900.
        for (int j = 0; j < 4; j++){
            Recipe reci;
            ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280132 + j, 10, 3, 581, 618, 586+j,557+j, 4*j, 150 * (3 + j)));
            ItemsDB.defaultUndiscoveredRecipes.add(reci);
        }

        // Same as the block above with 582 and 561+j: ids 8280136..8280139, which ends the
        // contiguous 8280114..8280139 run.
        for (int j = 0; j < 4; j++){
            Recipe reci;
            ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280136 + j, 11, 3, 582, 618, 586+j,561+j, 4*j, 150 * (3 + j)));
            ItemsDB.defaultUndiscoveredRecipes.add(reci);
        }

        // Declared only after the loops. Java does not let a local declared in an inner block
        // shadow an enclosing local that is already in scope, so declaring this before the loops
        // would clash with their loop-body reci. This one variable is then reused for every later
        // recipe that also goes into defaultUndiscoveredRecipes.
        Recipe reci;
        // From here on ids are written out one by one and are not in ascending order. Nothing in
        // this method checks that two recipes get different ids.
        ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280163, 18, 4, 577, 615, 588, 641, 20, 1200f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280164, 18, 4, 582, 615, 588, 642, 20, 1200f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280161, 12, 3, 582, 614, 588, 640, 22, 1350f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280213, 15, 3, 656, 615, 586, 683, 5, 750f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280162, 10, 3, 581, 614, 588, 639, 22, 1350f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        ItemsDB.allGameRecipes.add(reci = rPotion(idgen, 8280212, 10, 3, 502, 503, -1, 670, 3, 600f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);


        // From here until 8280173, recipes go only into allGameRecipes.
        ItemsDB.allGameRecipes.add(rGenericForgeRecipe(idgen, 8280160,17, 3, 35, 1, 75f,
                1300f,
                40f, 556, 1, 637, 1, 635, 1,
                -1, -1, -1, -1, -1, -1, -1, -1));
        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280170, 8, 9, 64, 7,
                255f, -1, -1,
                374, 1, 337, 1, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1,
                false, 7, 15));
        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280207, 8, 18, 64, 7,
                510f, -1, -1,
                375, 1, 337, 4, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1, false, 7, 19));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280208, 7, 4, 64, 7,
                1020f, -1, -1,
                664, 1, 337, 9, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1, false, 7, 20));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280209, 8, 18, 64, 7,
                1530f, -1, -1,
                381, 1, 338, 4, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1, false, 7, 31));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280210, 7, 4, 64, 7,
                2040f, -1, -1,
                665, 1, 338, 9, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1, false, 7, 32));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280171, 8, 9, 72, 7,
                510f, -1, -1,
                380, 1, 338, 1, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1, false, 7, 30));


        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280174, 17, 18, 24, 3,
                12f, -1, -1,
                655, 1, 403, 2, true,
                -1, -1, false, -1, -1, false, -1, -1, -1, -1, false, -1, -1));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280223, 14, 18, 24, 2,
                24f, -1, -1,
                300, 1, 284, 1, true, -1, -1, false,
                -1, -1, false, -1, -1, 2, 1, false, -1, -1));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280224, 14, 18, 24, 2,
                24f, -1, -1,
                307, 1, 285, 1, true, -1, -1, false,
                -1, -1, false, -1, -1, 2, 1, false, -1, -1));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280225, 14, 18, 24, 2,
                24f, -1, -1,
                313, 1, 286, 1, true, -1, -1, false,
                -1, -1, false, -1, -1, 2, 1, false, -1, -1));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280226, 8, 16, 22, 7,
                255f, -1, -1,
                488, 1, 357, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, -1, -1));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280227, 8, 16, 24, 7,
                306f, -1, -1,
                487, 1, 357, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 4));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280228, 8, 16, 35, 7,
                408f, -1, -1,
                486, 1, 357, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 12));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280229, 7, 16, 43, 7,
                510f, -1, -1,
                485, 1, 357, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 18));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280230, 7, 16, 51, 7,
                1020f, -1, -1,
                483, 1, 337, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 24));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280231, 6, 16, 64, 7,
                1224f, -1, -1,
                482, 1, 337, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 32));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280232, 7, 16, 70, 7,
                1530f, -1, -1,
                484, 1, 338, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 38));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280233, 6, 16, 84, 7,
                1581f, -1, -1,
                499, 1, 338, 5, true, 476, 1, false,
                -1, -1, false, -1, -1, 2, 1, false, 7, 44));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280198, 6, 8, 24, 0,
                525f, -1, -1,
                659, 1, 353, 1, true, 577, 1, true,
                -1, -1, false, -1, -1, -1, -1, false, 0, 2));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280199, 7, 8, 24, 0,
                1050f, -1, -1,
                660, 1, 502, 2, true, 503, 2, true,
                468, 1, true, 2, 1, -1, -1, false, 0, 9));

        // 21 arguments instead of 27, so this resolves to a different rGenericRecipe overload.
        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280175, 9, 18, 24, 8,
                12f, -1, -1,
                656, 1, 644, 1, true,
                655, 1, false, -1, -1, -1, -1));

        // Ids are passed in tier order 61, 91, 121, 151, not in id order. The float pairs per tier
        // (43/310, 51/420, 70/1200, 64/800) recur in rgenericpot and in the armor recipes below.
        ItemsDB.allGameRecipes.add(rArrowHelper(idgen, 8280193, 2, 15, 61, 42, 43f, 310f));
        ItemsDB.allGameRecipes.add(rArrowHelper(idgen, 8280194, 2, 15, 91, 72, 51f, 420f));
        ItemsDB.allGameRecipes.add(rArrowHelper(idgen, 8280196, 2, 15, 121, 102, 70f, 1200f));
        ItemsDB.allGameRecipes.add(rArrowHelper(idgen, 8280195, 2, 15, 151, 132, 64f, 800f));

        // Also the 21-argument overload. This recipe in the middle of the list is one of the few
        // also placed in defaultUndiscoveredRecipes.
        reci = rGenericRecipe(idgen, 8280173, 11, 8, 71, 1, 1200f, 2000f, 0.5f,
                227, 1, 121, 1, true,
                632, 1, true, -1, -1, -1, -1);
        ItemsDB.allGameRecipes.add(reci);
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        dustreci(idgen, 8280181, 586, 1, 267);
        dustreci(idgen, 8280182, 586, 3, 272);
        dustreci(idgen, 8280183, 587, 1, 274);
        dustreci(idgen, 8280184, 587, 3, 275);

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280176, 5, 14, 71, 1, 3600f, -1, -1,
                212, 1, 227, 3, true,
                -1, -1, true, -1, -1, false, 12, 1, -1, -1, true, 1, 32));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280177, 16, 14, 71, 1, 7200f, -1, -1,
                214, 1, 227, 6, true,
                -1, -1, true, -1, -1, false, 12, 1, -1, -1, true, 1, 32));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280178, 18, 6, 52, 1, 1260f, -1, -1,
                658, 1, 91, 3, true,
                -1, -1, true, -1, -1, false, 12, 1, -1, -1, true, 1, 16));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280179, 2, 4, 52, 1, 4200f, -1, -1,
                553, 1, 91, 10, true,
                -1, -1, true, -1, -1, false, 12, 1, -1, -1, true, 1, 16));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280180, 9, 16, 22, 7, 510f, -1, -1,
                366, 1, 355, 5, true,
                476, 1, false, -1, -1, false, -1, -1, -1, -1, false, 7, 2));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280185, 0, 18, 51, 1, 420f, -1, -1,
                73, 1, 91, 1, true,
                292, 1, true, -1, -1, false, -1, -1, -1, -1, true, 1, 16));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280186, 1, 18, 51, 1, 420f, -1, -1,
                419, 1, 91, 1, true,
                292, 1, true, -1, -1, false, -1, -1, -1, -1, true, 1, 16));

        ItemsDB.allGameRecipes.add(rGenericRecipe(idgen, 8280187, 0, 11, 51, 1, 420f, -1, -1,
                429, 1, 91, 1, true,
                292, 1, true, -1, -1, false, -1, -1, -1, -1, true, 1, 16));

        ItemsDB.allGameRecipes.add(rCompost(idgen));

        ItemsDB.allGameRecipes.add(rgenericpot(idgen,8280201,  2, 9, 61, 54, 43f, 310f));
        ItemsDB.allGameRecipes.add(rgenericpot(idgen,8280202,   4, 9, 91, 84, 51f, 420f));
        ItemsDB.allGameRecipes.add(rgenericpot(idgen,8280203, 2, 18, 275, 661, 60f, 1260f));

        ItemsDB.allGameRecipes.add(rFlute(idgen, 8280140, 16, 11, 267, 1, 268, 338f));
        ItemsDB.allGameRecipes.add(rFlute(idgen, 8280141, 16, 11, 272, 1, 273, 930f));
        ItemsDB.allGameRecipes.add(rFlute(idgen, 8280142, 17, 11, 265, 1, 266, 120f));
        // reci is assigned here and again on the next line, so only the 8280144 recipe reaches
        // defaultUndiscoveredRecipes. 8280143 stays only in allGameRecipes.
        ItemsDB.allGameRecipes.add(reci = rFlute(idgen, 8280143, 18, 11, 275, 1, 545, 840f));
        ItemsDB.allGameRecipes.add(reci = rFlute(idgen, 8280144, 18, 11, 279, 1, 546, 840f));
        ItemsDB.defaultUndiscoveredRecipes.add(reci);

        // Armor comes in sets of three per tier. In these sets the fifth argument is the fourth
        // times a per-tier figure taken from the arrow recipes: for 61, 3*310=930 and 6*310=1860;
        // for 91, 3*420=1260 and 6*420=2520; for 151, 800; for 121, 1200. The ninth argument is
        // the first float passed to rArrowHelper for the same tier (43, 51, 70, 64).
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280145, 3, 14, 61, 3,
                930, 32, 1,
                43, 7));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280146, 13, 14, 61, 6,
                1860, 34, 1,
                43, 7));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280147, 10, 15, 61, 6,
                1860, 35, 1,
                43, 7));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280148, 3, 14, 91, 3,
                1260, 62, 1,
                51, 16));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280149, 13, 14, 91, 6,
                2520, 64, 1,
                51, 16));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280150, 10, 15, 91, 6,
                2520, 65, 1,
                51, 16));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280151, 3, 14, 151, 3,
                2400, 122, 1,
                64, 23));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280152, 13, 14, 151, 6,
                4800, 124, 1,
                64, 23));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280153, 10, 15, 151, 6,
                4800, 125, 1,
                64, 23));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280154, 5, 14, 121, 3,
                3600, 92, 1,
                70, 29));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280155, 16, 14, 121, 6,
                7200, 94, 1,
                70, 29));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280156, 11, 15, 121, 6,
                7200, 95, 1,
                70, 29));

        // Tier 181 follows the same scaling with 12000: 3*12000=36000 and 6*12000=72000.
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280214, 11, 14, 181, 3,
                36000, 152, 1,
                84, 44));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280215, 17, 14, 181, 6,
                72000, 154, 1,
                84, 44));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280216, 16, 15, 181, 6,
                72000, 155, 1,
                84, 44));

        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280158, 5, 13, 121, 3,
                7200, 100, 1,
                70, 29));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280159, 6, 12, 151, 3,
                1260, 130, 1,
                64, 23));

        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280157, 6, 11, 91, 3,
                1260, 70, 1,
                51, 20));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280165, 13, 11, 91, 4,
                1680, 71, 1,
                51, 16));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280166, 13, 11, 61, 4,
                1240, 41, 1,
                43, 7));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280167, 1, 13, 121, 4,
                4800, 101, 1,
                70, 29));

        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280217, 7, 11, 181, 3,
                32000, 160, 1,
                84, 44));

        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280218, 15, 18, 267, 1,
                300, 269, 1,
                50, 4));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280219, 15, 18, 272, 1,
                750, 270, 1,
                55, 9));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280220, 15, 18, 274, 1,
                800, 276, 1,
                57, 14));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280221, 15, 18, 275, 1,
                1600, 277, 1,
                60, 20));
        ItemsDB.allGameRecipes.add(rGenericArmor(idgen, 8280222, 15, 18, 279, 1,
                2400, 278, 1,
                78, 24));

        // This recipe and the next use 662 and 663 in swapped positions.
        ItemsDB.allGameRecipes.add(rGenericForgeRecipe(idgen, 8280205, 4, 18, 64, -1, 0f,
                500f,
                50f, 663, 1, 662, 1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1));

        ItemsDB.allGameRecipes.add(rGenericForgeRecipe(idgen, 8280204, 4, 18, 64, 1, 2500f,
                500f,
                40f, 662, 1, 663, 1,
                320, 1, -1, -1, -1, -1, -1, -1, -1, -1));

        ItemsDB.allGameRecipes.add(rGoblinBook(idgen));
        ItemsDB.allGameRecipes.add(rMurlocBook(idgen));
        ItemsDB.allGameRecipes.add(rTanningRack(idgen));
        ItemsDB.allGameRecipes.add(rSail(idgen));
        ItemsDB.allGameRecipes.add(rBoat(idgen));
        ItemsDB.allGameRecipes.add(rRope(idgen));
        ItemsDB.allGameRecipes.add(rPlank(idgen));
        ItemsDB.allGameRecipes.add(rShirt(idgen));
        ItemsDB.allGameRecipes.add(rHandNet(idgen));
        ItemsDB.allGameRecipes.add(rFurYarn(idgen));
        ItemsDB.allGameRecipes.add(rFurHood(idgen));
        ItemsDB.allGameRecipes.add(rWoodTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rStoneTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rBronzeTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rIronTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rSteelTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rMithrilTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rOrichalcumTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rPerfectOrichalcumTierCloak(idgen));
        ItemsDB.allGameRecipes.add(rBarkCap(idgen));
        ItemsDB.allGameRecipes.add(rLeatherWaistBag(idgen));
        ItemsDB.allGameRecipes.add(rLargeLeatherWaistBag(idgen));
        ItemsDB.allGameRecipes.add(rWroughtIronSword(idgen));
        ItemsDB.allGameRecipes.add(rWoodWall(idgen));
        ItemsDB.allGameRecipes.add(rStoneTomahawk(idgen));
        ItemsDB.allGameRecipes.add(rBronzeTomahawk(idgen));
        ItemsDB.allGameRecipes.add(rBronzeTomahawkHead(idgen));
        ItemsDB.allGameRecipes.add(rIronTomahawk(idgen));
        ItemsDB.allGameRecipes.add(rIronTomahawkHead(idgen));
        ItemsDB.allGameRecipes.add(rSteelTomahawk(idgen));
        ItemsDB.allGameRecipes.add(rSteelTomahawkHead(idgen));
        ItemsDB.allGameRecipes.add(rTreasureMap(idgen));
        ItemsDB.allGameRecipes.add(rLeather(idgen));
        ItemsDB.allGameRecipes.add(rLargeBackPack(idgen));
        ItemsDB.allGameRecipes.add(rSmallLeatherBackPack(idgen));
        ItemsDB.allGameRecipes.add(rAlloyKeyring(idgen));
        ItemsDB.allGameRecipes.add(rAlloyKey(idgen));
        ItemsDB.allGameRecipes.add(rBronzePicaxe(idgen));
        ItemsDB.allGameRecipes.add(rBronzeWarHammer(idgen));
        ItemsDB.allGameRecipes.add(rBronzeHammer(idgen));
        ItemsDB.allGameRecipes.add(rBronzeHatchet(idgen));
        ItemsDB.allGameRecipes.add(rBronzeSword(idgen));
        ItemsDB.allGameRecipes.add(rBronzePlate(idgen));
        ItemsDB.allGameRecipes.add(rBronzeShield(idgen));
        ItemsDB.allGameRecipes.add(rBronzeHelm(idgen));
        ItemsDB.allGameRecipes.add(rBronzeShovel(idgen));
        ItemsDB.allGameRecipes.add(rBronzePot(idgen));
        ItemsDB.allGameRecipes.add(rBronzeLantern(idgen));
        ItemsDB.allGameRecipes.add(rBronzeArrows(idgen));

        ItemsDB.allGameRecipes.add(genericCarbon(idgen, 8280060, 16, 9, 408, 4, 283, 1, 50f));
        ItemsDB.allGameRecipes.add(genericCarbon(idgen, 8280206, 16, 9, 283, 2, 458, 1, 60f));

        ItemsDB.allGameRecipes.add(rCharcoal(idgen));
        ItemsDB.allGameRecipes.add(rTorch(idgen));
        ItemsDB.allGameRecipes.add(rWoodenShield(idgen));
        ItemsDB.allGameRecipes.add(rOakShield(idgen));
        ItemsDB.allGameRecipes.add(rMapleShield(idgen));
        ItemsDB.allGameRecipes.add(rYewShield(idgen));
        ItemsDB.allGameRecipes.add(rOakBow(idgen));
        ItemsDB.allGameRecipes.add(rMapleBow(idgen));
        ItemsDB.allGameRecipes.add(rYewBow(idgen));
        ItemsDB.allGameRecipes.add(rOakBoomerang(idgen));
        ItemsDB.allGameRecipes.add(rMapleBoomerang(idgen));
        ItemsDB.allGameRecipes.add(rYewBoomerang(idgen));
        ItemsDB.allGameRecipes.add(rNeedle(idgen));
        ItemsDB.allGameRecipes.add(rBowString(idgen));
        ItemsDB.allGameRecipes.add(rLinenYarn(idgen));
        ItemsDB.allGameRecipes.add(rLinenBandage(idgen));
        ItemsDB.allGameRecipes.add(rStrongLinenBandage(idgen));
        ItemsDB.allGameRecipes.add(rLinenHeadWrap(idgen));
        ItemsDB.allGameRecipes.add(rStoneFloor(idgen));
        ItemsDB.allGameRecipes.add(rBark(idgen));
        ItemsDB.allGameRecipes.add(rWoodenStaff(idgen));
        ItemsDB.allGameRecipes.add(rWoodenChest(idgen));
        ItemsDB.allGameRecipes.add(rBarkTunic(idgen));
        ItemsDB.allGameRecipes.add(rStoneBowl(idgen));
        ItemsDB.allGameRecipes.add(rStonePicaxe(idgen));
        ItemsDB.allGameRecipes.add(rStoneHatchet(idgen));
        ItemsDB.allGameRecipes.add(rStoneShovel(idgen));
        ItemsDB.allGameRecipes.add(rStoneHammer(idgen));
        ItemsDB.allGameRecipes.add(rStoneFurnace(idgen));
        ItemsDB.allGameRecipes.add(rStoneKnife(idgen));
        ItemsDB.allGameRecipes.add(rObsidianKnife(idgen));
        ItemsDB.allGameRecipes.add(rObsidianArrowHead(idgen));
        ItemsDB.allGameRecipes.add(rCokeOven(idgen));
        ItemsDB.allGameRecipes.add(rStoneChest(idgen));
        ItemsDB.allGameRecipes.add(rStoneWall(idgen));
        ItemsDB.allGameRecipes.add(rMortar(idgen));
        ItemsDB.allGameRecipes.add(rWoodenBoomerang(idgen));
        ItemsDB.allGameRecipes.add(rArrowShaft(idgen));
        ItemsDB.allGameRecipes.add(rStoneArrowHead(idgen));
        ItemsDB.allGameRecipes.add(rheadlessarrow(idgen));
        ItemsDB.allGameRecipes.add(rstonearrow(idgen));
        ItemsDB.allGameRecipes.add(rWoodenBow(idgen));
        ItemsDB.allGameRecipes.add(rbrittlemithrilingot(idgen));
        ItemsDB.allGameRecipes.add(rsteelingot(idgen));
        ItemsDB.allGameRecipes.add(r12ksilveringot(idgen));
        ItemsDB.allGameRecipes.add(rwroughtironingot(idgen));
        ItemsDB.allGameRecipes.add(rbronzeingot(idgen));
        ItemsDB.allGameRecipes.add(rbrassingot(idgen));
        ItemsDB.allGameRecipes.add(rcopperingot(idgen));
        ItemsDB.allGameRecipes.add(rtiningot(idgen));
        ItemsDB.allGameRecipes.add(rzincingot(idgen));
        ItemsDB.allGameRecipes.add(rmagnesiteingot(idgen));
        ItemsDB.allGameRecipes.add(rquicklime(idgen));
        ItemsDB.allGameRecipes.add(rpuresilveringot(idgen));
        ItemsDB.allGameRecipes.add(r12kgoldingot(idgen));
        ItemsDB.allGameRecipes.add(r23kgoldingot(idgen));
        ItemsDB.allGameRecipes.add(rorichalcumingot(idgen));
        ItemsDB.allGameRecipes.add(rorichalcumingot2(idgen));
        ItemsDB.allGameRecipes.add(rmithrilingot(idgen));
        ItemsDB.allGameRecipes.add(rpuregoldingot(idgen));
        ItemsDB.allGameRecipes.add(rperfectoricalcumingot(idgen));
        ItemsDB.allGameRecipes.add(robsidian(idgen));
        ItemsDB.allGameRecipes.add(robsidian2(idgen));
        ItemsDB.allGameRecipes.add(rpuregoldcrucible(idgen));
        ItemsDB.allGameRecipes.add(rAnvilAndForge(idgen));
        ItemsDB.allGameRecipes.add(relekey(idgen, 680, 16, 18));
        // Two separate calls. The entry in defaultUndiscoveredRecipes is whatever the second call
        // returns, and idgen is passed to both calls.
        ItemsDB.allGameRecipes.add(rPureGoldIngotFromPhiloStone(idgen));
        ItemsDB.defaultUndiscoveredRecipes.add(rPureGoldIngotFromPhiloStone(idgen));

    }


	/**
	 * Builds a recipe from one ingot (consumed) plus one of group 2, with no temperature or
	 * impurity limit, and registers it in allGameRecipes. It is the only method shown that adds to
	 * that list.
	 */
	private static void dustreci(GlobalGameIDGen idgen, int id, int createdid, int createdamt, int usedingotid) {
		// Arguments in order: icon cell 9,17, tier 50, exp 310 in skill 1, minTemp -1, so 310 is
		// the exp amount, not a temperature.
		allGameRecipes.add(rGenericRecipe(idgen,  id, 9,17,
				50, 1,
				310, -1, -1,
				createdid, createdamt,
				usedingotid, 1, true,
				-1, -1, true,
				2, 1, -1, -1));
	}

	/**
	 * Returns the shared static list itself, so changes made by one caller are seen by all others.
	 */
	public static ArrayList<Recipe> getDefaultUndiscoveredRecipes() {
		return defaultUndiscoveredRecipes;
	}

	

	/**
	 * Factory methods like this one return a new Recipe without adding it to allGameRecipes; the
	 * caller decides where it is kept.
	 */
	public static Recipe robsidian2(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280019, W * 8, H * 5);
		reci.addCreatedItem(320, 1);
		reci.addRequiredItem(412, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(100);
		reci.addExpGain(1, 30);
		return initDefaultRecipe(reci);
	}
	
	

	public static Recipe rpuregoldcrucible(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280023, W * 12, H * 4);
		reci.addCreatedItem(280, 1);
		reci.addRequiredItem(279, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 6200);
		return initDefaultRecipe(reci);
	}
	
	public static Recipe robsidian(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280018, W * 8, H * 5);
		reci.addCreatedItem(320, 1);
		reci.addRequiredItem(403, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(100);
		reci.addExpGain(1, 30);
		return initDefaultRecipe(reci);
	}

	
	public static Recipe rperfectoricalcumingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280016, W * 8, H * 5);
		reci.addCreatedItem(181, 1);
		reci.addRequiredItem(151, 1);
		reci.addRequiredItem(279, 1);
		reci.setMinTemperature(2500);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 12400);
		return initDefaultRecipe(reci);
	}

	public static Recipe rpuregoldingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280015, W * 11, H * 10);
		reci.addCreatedItem(279, 1);
		reci.addRequiredItem(275, 1);
		// The false is the consume flag that rGenericRecipe passes per item, so 280 must be
		// present but is not used up.
		reci.addRequiredItem(280, 1, false);
		reci.setMinTemperature(2500);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 9300);
		return initDefaultRecipe(reci);
	}

	public static Recipe rmithrilingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280014, W * 18, H * 10);
		reci.addCreatedItem(121, 1);
		reci.addRequiredItem(271, 1);
		reci.addRequiredItem(456, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(1);
		reci.addExpGain(1, 6200);
		return initDefaultRecipe(reci);
	}

	public static Recipe rorichalcumingot2(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280022, W * 13, H * 10);
		reci.addCreatedItem(151, 1);
		reci.addRequiredItem(31, 1);
		reci.addRequiredItem(279, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(2);
		return initDefaultRecipe(reci);
	}

	public static Recipe rorichalcumingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280013, W * 13, H * 10);
		reci.addCreatedItem(151, 1);
		reci.addRequiredItem(31, 1);
		reci.addRequiredItem(275, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(2);
		reci.addExpGain(1, 4650);
		return initDefaultRecipe(reci);
	}

	public static Recipe r23kgoldingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280012, W * 11, H * 10);
		reci.addCreatedItem(275, 1);
		reci.addRequiredItem(274, 1);
		reci.addRequiredItem(456, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(2);
		reci.addExpGain(1, 4340);
		return initDefaultRecipe(reci);
	}

	public static Recipe r12kgoldingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280011, W * 11, H * 10);
		reci.addCreatedItem(274, 1);
		reci.addRequiredItem(411, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(5);
		reci.addExpGain(1, 3100);
		return initDefaultRecipe(reci);
	}

	public static Recipe rpuresilveringot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280010, W * 14, H * 10);
		reci.addCreatedItem(272, 1);
		reci.addRequiredItem(410, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 3100);
		return initDefaultRecipe(reci);
	}

	public static Recipe rbrittlemithrilingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280009, W * 17, H * 7);
		reci.addCreatedItem(271, 1);
		reci.addRequiredItem(407, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(20);
		reci.addExpGain(1, 930);
		return initDefaultRecipe(reci);
	}

	public static Recipe rsteelingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280008, W * 13, H * 9);
		reci.addCreatedItem(91, 1);
		reci.addRequiredItem(61, 1);
		reci.addRequiredItem(456, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(2);
		reci.addRequiredSkillLevel(1, 10);
		reci.addExpGain(1, 775);
		return initDefaultRecipe(reci);
	}

	public static Recipe r12ksilveringot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280007, W * 14, H * 10);
		reci.addCreatedItem(267, 1);
		reci.addRequiredItem(410, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(20);
		reci.addExpGain(1, 620);
		return initDefaultRecipe(reci);
	}

	public static Recipe rwroughtironingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280006, W * 15, H * 10);
		reci.addCreatedItem(61, 1);
		reci.addRequiredItem(406, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(20);
		reci.addExpGain(1, 310);
		return initDefaultRecipe(reci);
	}

	/**
	 * Like rGenericRecipe but with a third group slot and no consume flags, anvil or skill-level
	 * options. Amounts are ignored wherever the matching id is -1.
	 */
	public static Recipe rGenericForgeRecipe(GlobalGameIDGen idgen, int reciId, int iconx, int icony, int tier, int skillId,
			float exp, float minTemp, float maximpurity, int createdItem, int createdAmt, int item1, int amt1,
			int item2, int amt2, int item3, int amt3, int group1, int gamt1, int group2, int gamt2, int group3, int gamt3) {
		final int W = 28;
		final int H = 28;
		// Icon position is the cell column and row times the 28-unit cell size, so column 8, row 5
		// gives 224, 140.
		Recipe reci = new Recipe(idgen, reciId, W * iconx, H * icony);
		reci.addCreatedItem(createdItem, createdAmt);

		// -1 marks an unused item, group or temperature slot
		if (item1 != -1) {
			reci.addRequiredItem(item1, amt1);
		}
		if (item2 != -1) {
			reci.addRequiredItem(item2, amt2);
		}
		if (item3 != -1) {
			reci.addRequiredItem(item3, amt3);
		}

		if (group1 != -1) {
			reci.addRequiredGroup(group1, gamt1);
		}
		if (group2 != -1) {
			reci.addRequiredGroup(group2, gamt2);
		}
		if (group3 != -1) {
			reci.addRequiredGroup(group3, gamt3);
		}

		if (Float.compare(minTemp, -1) != 0) {
			reci.setMinTemperature(minTemp);
			reci.setMaxImpurity(maximpurity);
		}
		reci.addExpGain(skillId, exp);

		return initDefaultRecipe(reci);
	}

	public static Recipe rGenericRecipe(GlobalGameIDGen idgen, 
			int reciId,
			int iconx, 
			int icony, 
			int tier, 
			int skillId,
			float exp, 
			float minTemp, 
			float maximpurity, 
			int createdItem, 
			int createdAmt,
			int item1, 
			int amt1,
			boolean consume1,
			int item2, 
			int amt2,
			boolean consume2,
			int group1, 
			int gamt1,
			int group2, 
			int gamt2) {
		
		// Fills the extra slots with "unused" values: no third item, no anvil, and no required
		// skill level (-1).
		return rGenericRecipe(
				idgen, 
				reciId, 
				iconx, 
				icony, 
				tier, 
				skillId, 
				exp, 
				minTemp, 
				maximpurity, 
				createdItem, 
				createdAmt, 
				item1, amt1, consume1, 
				item2, amt2,consume2,  
				-1, -1,false,
				group1, gamt1, group2, gamt2, false, -1, -1);
	}
	

	
	/**
	 * Full builder that every other rGenericRecipe call ends in. Any slot whose id is -1 is left
	 * out, along with its amount and consume flag.
	 */
	public static Recipe rGenericRecipe(GlobalGameIDGen idgen, 
			int reciId,
			int iconx, 
			int icony, 
			int tier, 
			int skillId,
			float exp, 
			float minTemp, 
			float maximpurity, 
			int createdItem, 
			int createdAmt,
			int item1, 
			int amt1,
			boolean consume1,
			int item2, 
			int amt2,
			boolean consume2,
			int item3, 
			int amt3,
			boolean consume3,
			int group1, 
			int gamt1,
			int group2, 
			int gamt2,
			boolean requiresAnvil,
			int reqskillid,
			int reqskilllevel) {
					
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, reciId, W * iconx, H * icony);
		reci.addCreatedItem(createdItem, createdAmt);

		if (item1 != -1) {
			reci.addRequiredItem(item1, amt1, consume1);
		}
		if (item2 != -1) {
			reci.addRequiredItem(item2, amt2, consume2);
		}
		if (item3 != -1) {
			reci.addRequiredItem(item3, amt3, consume3);
		}
		
		
		if (group1 != -1) {
			reci.addRequiredGroup(group1, gamt1);
		}
		if (group2 != -1) {
			reci.addRequiredGroup(group2, gamt2);
		}

		// Only exactly -1 skips this block, and maximpurity is then ignored too: impurity is set
		// only together with a minimum temperature.
		if (Float.compare(minTemp, -1) != 0) {
			reci.setMinTemperature(minTemp);
			reci.setMaxImpurity(maximpurity);
		}
		if (requiresAnvil) {
			reci.setRequiresAnvil(true);
		}
		reci.addExpGain(skillId, exp);
		if (reqskillid != -1) {
			reci.addRequiredSkillLevel(reqskillid, reqskilllevel);
		}

		return  initDefaultRecipe(reci);
	}

	public static Recipe rbronzeingot(GlobalGameIDGen idgen) {
		// The trailing -1 values leave item3 and all three groups unused; the amount beside each
		// -1 is ignored.
		return rGenericForgeRecipe(idgen,  8280005, 16, 10, 35, 1, 150, /* xp */
				1500, 23, /* temp impurity */31, 1,
				263, 1, 261, 1, -1, -1, -1, -1, -1, -1, -1, -1
		);
	}

	public static Recipe rbrassingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280004, W * 8, H * 5);
		reci.addCreatedItem(265, 1);
		reci.addRequiredItem(263, 1);
		reci.addRequiredItem(260, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 75);
		return initDefaultRecipe(reci);
	}

	public static Recipe rcopperingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280003, W * 8, H * 5);
		reci.addCreatedItem(263, 1);
		reci.addRequiredItem(404, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 75);
		return initDefaultRecipe(reci);
	}

	public static Recipe rtiningot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280002, W * 8, H * 5);
		reci.addCreatedItem(261, 1);
		reci.addRequiredItem(405, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 75);
		return initDefaultRecipe(reci);
	}

	public static Recipe rzincingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280001, W * 8, H * 5);
		reci.addCreatedItem(260, 1);
		reci.addRequiredItem(321, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 50);
		return initDefaultRecipe(reci);
	}

	public static Recipe rmagnesiteingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280021, W * 8, H * 5);
		reci.addCreatedItem(457, 1);
		reci.addRequiredItem(445, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 50);
		return initDefaultRecipe(reci);
	}

	public static Recipe rquicklime(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280020, W * 8, H * 5);
		reci.addCreatedItem(456, 1);
		reci.addRequiredItem(409, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 60);
		return initDefaultRecipe(reci);
	}
	
	
	/**
	 * Every factory in this class passes its recipe through here, so all of them have
	 * reduce-amount-on-use turned off.
	 */
	private static Recipe initDefaultRecipe(Recipe itm) {
		itm.setReduceAmountOnUse(false);
		return itm;
	}
	
	/**
	 * Returns the live registry, not a copy.
	 */
	public static ArrayList<Recipe> getAllRecipes() {
		return allGameRecipes;
	}

	/**
	 * Always returns a new list, empty when nothing matches; searchThrough is not changed.
	 */
	public static ArrayList<Recipe> getRecipeWithExcaltyTheseRequiredItems(ArrayList<Recipe> searchThrough,
			int[] itemIds) {
		ArrayList<Recipe> reg = new ArrayList<Recipe>();
		for (Recipe reci : searchThrough) {
			if (reci.hasExactlyTheseRequiredItems(itemIds)) {
				reg.add(reci);
			}
		}
		return reg;
	}

	/**
	 * Appends to buf without clearing it, so calling twice with the same buffer adds each match
	 * twice.
	 */
	public static void getAllRecipesRequiringAnvil(ArrayList<Recipe> buf) {
		for (Recipe reci : allGameRecipes) {
			if (reci.isRequiresAnvil()) {
				buf.add(reci);
			}
		}
	}

	/**
	 * Appends to buf without clearing it, like the anvil variant.
	 */
	public static void getAllRecipesRequiringRack(ArrayList<Recipe> buf) {
		for (Recipe reci : allGameRecipes) {
			if (reci.isRequiresTanningRack()) {
				buf.add(reci);
			}
		}
	}

	/**
	 * Appends to buf without clearing it, like the anvil variant.
	 */
	public static void getAllRecipesRequiringCokeOven(ArrayList<Recipe> buf) {
		for (Recipe reci : allGameRecipes) {
			if (reci.isRequiresCokeOven()) {
				buf.add(reci);
			}
		}
	}

	/**
	 * Filters in rounds: a recipe stays only if it uses every non-null item, so {a, null, b} keeps
	 * recipes using both a and b. Null entries are skipped, and an empty or all-null array returns
	 * allGameRecipes itself, not a copy, so callers must not modify the result.
	 */
	public static ArrayList<Recipe> getAllRecipesContaining(Item[] items) {
		final int len = items.length;
		ArrayList<Recipe> searchThrough = allGameRecipes;
		for (int i = 0; i < len; i++) {
			ArrayList<Recipe> freshList = new ArrayList<Recipe>();
			Item itm;
			if ((itm = items[i]) != null) {
				for (Recipe reci : searchThrough) {
					if (reci.uses(itm)) {
						freshList.add(reci);
					}
				}
				// Each round narrows the previous result, so once a round leaves nothing the rest
				// also yield an empty list.
				searchThrough = freshList;
			}
		}
		return searchThrough;
	}


    
    
    /**
     * Fills the item table. The map is never cleared, so a second call puts the same keys again
     * and replaces the earlier records with equal ones. It leaves in place any entry added
     * elsewhere under an id not listed here.
     */
    public static void initItemGenerationData()
    {
	
	// Runs before every put below. Any id used both there and here ends up with the definition
	// from this method, because HashMap.put keeps the last value written.
	addSmithingDat(); // Items for making equipment
	
	//Riddle
	itemData.put(554, new ItemData(554, "Riddle Item", "Perhaps I should show this to the wizard!"));
	
	itemData.put(635, new ItemData(635, "Sand", "Can be used to make glass"));
	itemData.put(636, new ItemData(636, "Seaweed", "Cook this over a fire to make soda ash."));
	itemData.put(663, new ItemData(663, "Halimar Crystal", "Can forged with obsidian to make a warp rune."));

	itemData.put(637, new ItemData(637, "Soda Ash", "Can be used to make glass"));
	itemData.put(638, new ItemData(638, "Soil", "Can be used to make compost"));
	itemData.put(639, new ItemData(639, "Sated Potion", "Reduces hungriness"));
	itemData.put(640, new ItemData(640, "Hydrated Potion", "Reduces thirst"));
	itemData.put(641, new ItemData(641, "Vampire Potion", "Causes your physical attacks to have a chance to heal you for awhile"));
	itemData.put(642, new ItemData(642, "Drainlife Potion", "Causes your magical attacks to have a chance to heal you for awhile"));
	
	itemData.put(643, new ItemData(643, "Flail", ""));
	itemData.put(553, new ItemData(553, "Grappling Hook", ""));
	itemData.put(541, new ItemData(541, "Earth Spire Staff", ""));
	itemData.put(542, new ItemData(542, "Lightning Strike Staff", ""));
	itemData.put(543, new ItemData(543, "Twister Staff", ""));
	itemData.put(544, new ItemData(544, "Ice Strike Staff", ""));
	itemData.put(537, new ItemData(537, "Tree Seed", ""));
	itemData.put(538, new ItemData(538, "Oak Tree Seed", ""));
	itemData.put(539, new ItemData(539, "Maple Tree Seed", ""));
	itemData.put(540, new ItemData(540, "Yew Tree Seed", ""));
	itemData.put(527, new ItemData(527, "Elf Head", ""));
	itemData.put(528, new ItemData(528, "Spell Book", ""));
	itemData.put(529, new ItemData(529, "Skull Armor", ""));
	itemData.put(530, new ItemData(530, "Mushroom Hat", ""));
	itemData.put(531, new ItemData(531, "Fedora", ""));
	itemData.put(532, new ItemData(532, "Straw Hat", ""));
	itemData.put(533, new ItemData(533, "Shirt", ""));
	itemData.put(534, new ItemData(534, "Hand Net", ""));

	// Entries whose name starts with "[R]" and whose description is "[Blueprint]" are recipes for
	// the item named after the prefix. For example, 8280109 is the recipe for the Hand Net, whose
	// own entry is 534. Most recipe ids fall in the 8280000 range, but the range alone does not
	// mark a recipe. Ids 446 to 451 are recipes with low ids, and 8280096 and 8280097 are plain
	// items.
	itemData.put(8280109, new ItemData(8280109, "[R] Hand Net", "[Blueprint]"));
	itemData.put(8280110, new ItemData(8280110, "[R] Sail", "[Blueprint]"));
	itemData.put(8280112, new ItemData(8280112, "[R] Plank", "[Blueprint]"));
	itemData.put(8280113, new ItemData(8280113, "[R] Rope", "[Blueprint]"));
	itemData.put(8280111, new ItemData(8280111, "[R] Boat", "[Blueprint]"));

	// Resist and mastery recipes are not numbered in element order. Earth, Electric, Fire, Ice is
	// the ascending order of both groups, so an id cannot be derived from its position in this
	// list.
	itemData.put(8280118, new ItemData(8280118, "[R] Fire Resist I", "[Blueprint]"));
	itemData.put(8280119, new ItemData(8280119, "[R] Fire Resist II", "[Blueprint]"));
	itemData.put(8280114, new ItemData(8280114, "[R] Earth Resist I", "[Blueprint]"));
	itemData.put(8280115, new ItemData(8280115, "[R] Earth Resist II", "[Blueprint]"));
	itemData.put(8280116, new ItemData(8280116, "[R] Electric Resist I", "[Blueprint]"));
	itemData.put(8280117, new ItemData(8280117, "[R] Electric Resist II", "[Blueprint]"));
	itemData.put(8280120, new ItemData(8280120, "[R] Ice Resist I", "[Blueprint]"));
	itemData.put(8280121, new ItemData(8280121, "[R] Ice Resist II", "[Blueprint]"));

	itemData.put(8280126, new ItemData(8280126, "[R] Fire Mastery I", "[Blueprint]"));
	itemData.put(8280127, new ItemData(8280127, "[R] Fire Mastery II", "[Blueprint]"));
	itemData.put(8280122, new ItemData(8280122, "[R] Earth Mastery I", "[Blueprint]"));
	itemData.put(8280123, new ItemData(8280123, "[R] Earth Mastery II", "[Blueprint]"));
	itemData.put(8280124, new ItemData(8280124, "[R] Electric Mastery I", "[Blueprint]"));
	itemData.put(8280125, new ItemData(8280125, "[R] Electric Mastery II", "[Blueprint]"));
	itemData.put(8280128, new ItemData(8280128, "[R] Ice Mastery I", "[Blueprint]"));
	itemData.put(8280129, new ItemData(8280129, "[R] Ice Mastery II", "[Blueprint]"));

	itemData.put(8280130, new ItemData(8280130, "[R] Berserk Potion I", "[Blueprint]"));
	itemData.put(8280131, new ItemData(8280131, "[R] Berserk Potion II", "[Blueprint]"));
	itemData.put(8280132, new ItemData(8280132, "[R] HP Potion", "[Blueprint]"));
	itemData.put(8280133, new ItemData(8280133, "[R] Med HP Potion", "[Blueprint]"));
	itemData.put(8280134, new ItemData(8280134, "[R] Strong HP Potion", "[Blueprint]"));
	itemData.put(8280135, new ItemData(8280135, "[R] Ultra HP Potion", "[Blueprint]"));

	itemData.put(8280136, new ItemData(8280136, "[R] MP Potion", "[Blueprint]"));
	itemData.put(8280137, new ItemData(8280137, "[R] Med MP Potion", "[Blueprint]"));
	itemData.put(8280138, new ItemData(8280138, "[R] Strong MP Potion", "[Blueprint]"));
	itemData.put(8280139, new ItemData(8280139, "[R] Ultra MP Potion", "[Blueprint]"));

	itemData.put(8280140, new ItemData(8280140, "[R] Silver Flute", "[Blueprint]"));
	itemData.put(8280141, new ItemData(8280141, "[R] Pure Silver Flute", "[Blueprint]"));
	itemData.put(8280142, new ItemData(8280142, "[R] Brass Flute", "[Blueprint]"));
	itemData.put(8280143, new ItemData(8280143, "[R] Gold Flute", "[Blueprint]"));
	itemData.put(8280144, new ItemData(8280144, "[R] Puregold Flute", "[Blueprint]"));

	itemData.put(8280145, new ItemData(8280145, "[R] Iron Helm", "[Blueprint]"));
	itemData.put(8280146, new ItemData(8280146, "[R] Iron Platebody", "[Blueprint]"));
	itemData.put(8280147, new ItemData(8280147, "[R] Iron Shield", "[Blueprint]"));

	itemData.put(8280148, new ItemData(8280148, "[R] Steel Helm", "[Blueprint]"));
	itemData.put(8280149, new ItemData(8280149, "[R] Steel Platebody", "[Blueprint]"));
	itemData.put(8280150, new ItemData(8280150, "[R] Steel Shield", "[Blueprint]"));

	itemData.put(8280151, new ItemData(8280151, "[R] Orichalcum Helm", "[Blueprint]"));
	itemData.put(8280152, new ItemData(8280152, "[R] Orichalcum Platebody", "[Blueprint]"));
	itemData.put(8280153, new ItemData(8280153, "[R] Orichalcum Shield", "[Blueprint]"));

	itemData.put(8280154, new ItemData(8280154, "[R] Mithril Helm", "[Blueprint]"));
	itemData.put(8280155, new ItemData(8280155, "[R] Mithril Platebody", "[Blueprint]"));
	itemData.put(8280156, new ItemData(8280156, "[R] Mithril Shield", "[Blueprint]"));

	itemData.put(8280158, new ItemData(8280158, "[R] Mithril Sword", "[Blueprint]"));
	itemData.put(8280159, new ItemData(8280159, "[R] Orichalcum Sword", "[Blueprint]"));
	itemData.put(8280157, new ItemData(8280157, "[R] Steel Sword", "[Blueprint]"));

	// Recipe ids here are not contiguous with their neighbours (8280218 to 8280222 sit between the
	// 815x and 816x groups). New ids must be checked against the whole method, not just the nearby
	// block.
	itemData.put(8280218, new ItemData(8280218, "[R] Silver Necklace", "[Blueprint]"));
	itemData.put(8280219, new ItemData(8280219, "[R] Puresilver Necklace", "[Blueprint]"));
	itemData.put(8280220, new ItemData(8280220, "[R] 12K Gold Necklace", "[Blueprint]"));
	itemData.put(8280221, new ItemData(8280221, "[R] 23K Gold Necklace", "[Blueprint]"));
	itemData.put(8280222, new ItemData(8280222, "[R] Puregold Necklace", "[Blueprint]"));

	itemData.put(8280165, new ItemData(8280165, "[R] Steel Warhammer", "[Blueprint]"));
	itemData.put(8280166, new ItemData(8280166, "[R] Iron Warhammer", "[Blueprint]"));

	itemData.put(8280167, new ItemData(8280167, "[R] Mithril Warhammer", "[Blueprint]"));
	itemData.put(8280168, new ItemData(8280168, "[R] Orichalcum Warhammer", "[Blueprint]"));
	itemData.put(8280168, new ItemData(8280168, "[R] Perfect Orichalcum Warhammer", "[Blueprint]"));

	itemData.put(8280214, new ItemData(8280214, "[R] Perfect Orichalcum Helm", "[Blueprint]"));
	itemData.put(8280215, new ItemData(8280215, "[R] Perfect Orichalcum Platebody", "[Blueprint]"));
	itemData.put(8280216, new ItemData(8280216, "[R] Perfect Orichalcum Shield", "[Blueprint]"));
	itemData.put(8280217, new ItemData(8280217, "[R] Perfect Orichalcum Sword", "[Blueprint]"));

	itemData.put(8280094, new ItemData(8280094, "[R] Wood Wall", "[Blueprint]"));
	itemData.put(8280098, new ItemData(8280098, "[R] Bark Cap", "[Blueprint]"));
	itemData.put(8280099, new ItemData(8280099, "[R] Fur Cloak", "[Blueprint]"));
	itemData.put(8280180, new ItemData(8280180, "[R] Wool Cloak", "[Blueprint]"));
	itemData.put(8280107, new ItemData(8280107, "[R] Fur Yarn", "[Blueprint]"));

	itemData.put(8280086, new ItemData(8280086, "[R] Tanning Rack", "[Blueprint]"));

	itemData.put(8280060, new ItemData(8280060, "[R] Coke", "[Blueprint]"));
	itemData.put(8280206, new ItemData(8280206, "[R] Purecarbon", "[Blueprint]"));

	itemData.put(8280207, new ItemData(8280207, "[R] Ghostsilk Waistbag", "[Blueprint]"));
	itemData.put(8280208, new ItemData(8280208, "[R] Ghostsilk Backpack", "[Blueprint]"));
	itemData.put(8280209, new ItemData(8280209, "[R] Spectersilk Waistbag", "[Blueprint]"));
	itemData.put(8280210, new ItemData(8280210, "[R] Spectersilk Backpack", "[Blueprint]"));

	itemData.put(8280058, new ItemData(8280058, "[R] Torch", "[Blueprint]"));
	itemData.put(8280085, new ItemData(8280085, "[R] Treasure Map", "[Blueprint]"));

	itemData.put(8280095, new ItemData(8280095, "[R] Wrought Iron Sword", "[Blueprint]"));
	// The three map pieces, 510 to 512, share one description that speaks of two missing pieces.
	// The assembled map is a separate id, 509, and its recipe is 8280085.
	itemData.put(509, new ItemData(509, "Treasure Map", "Click to follow this map."));
	itemData.put(510, new ItemData(510, "Map Piece 1", "A piece of a treasure map.\nIt looks like two other pieces are missing."));
	itemData.put(511, new ItemData(511, "Map Piece 2", "A piece of a treasure map.\nIt looks like two other pieces are missing."));
	itemData.put(512, new ItemData(512, "Map Piece 3", "A piece of a treasure map.\nIt looks like two other pieces are missing."));

	// Four distinct ids carry the same name and an empty description. Only the id tells them
	// apart.
	itemData.put(471, new ItemData(471, "Stone Tablet", ""));
	itemData.put(472, new ItemData(472, "Stone Tablet", ""));
	itemData.put(473, new ItemData(473, "Stone Tablet", ""));
	itemData.put(474, new ItemData(474, "Stone Tablet", ""));
	itemData.put(513, new ItemData(513, "Tanning Rack", "Required for tanning hides.\nClick to place down."));
	itemData.put(478, new ItemData(478, "Orc General Helm", ""));
	itemData.put(479, new ItemData(479, "Skeleton Helm", ""));

	// One of the few equipment entries with a description. Most equipment here has an empty one.
	itemData.put(370, new ItemData(370, "Wizard Hat", "Provides varying elemental resistances"));

	itemData.put(480, new ItemData(480, "Mage Hat", ""));
	itemData.put(481, new ItemData(481, "Mage Hood", ""));

	itemData.put(489, new ItemData(489, "Necro Staff", ""));
	itemData.put(490, new ItemData(490, "Ice Trident", ""));

	itemData.put(491, new ItemData(491, "Mythic Cape", ""));
	itemData.put(492, new ItemData(492, "Adept Cape", ""));
	itemData.put(493, new ItemData(493, "Woven Cape", ""));
	itemData.put(494, new ItemData(494, "Cloak of Wonder", ""));
	itemData.put(495, new ItemData(495, "Sturdy Cloak", ""));
	itemData.put(496, new ItemData(496, "Simple Cape", ""));
	itemData.put(497, new ItemData(497, "Rough Cape", ""));
	itemData.put(498, new ItemData(498, "Fur Cloak", ""));

	itemData.put(482, new ItemData(482, "Wizard's Robe", ""));
	itemData.put(483, new ItemData(483, "Durable Robe", ""));
	itemData.put(484, new ItemData(484, "Magical Robe", ""));
	itemData.put(485, new ItemData(485, "Sturdy Robe", ""));
	itemData.put(486, new ItemData(486, "Med Robe", ""));
	itemData.put(487, new ItemData(487, "Simple Robe", ""));
	itemData.put(488, new ItemData(488, "Ragged Robe", ""));
	itemData.put(499, new ItemData(499, "PERFECTORICHALCUMTIERROBE", ""));

	itemData.put(500, new ItemData(500, "Mace", ""));
	itemData.put(501, new ItemData(501, "Scythe", ""));

	itemData.put(505, new ItemData(505, "Animal Fat", "Can be used as fuel"));
	itemData.put(506, new ItemData(506, "Torch", "A torch that can be lit and equipped."));
	itemData.put(662, new ItemData(662, "Warp Rune", "Can be used to teleport in and out of a cavern"));
	itemData.put(616, new ItemData(616, "Ash", ""));
	itemData.put(476, new ItemData(476, "Needle", "A needle that can be used to make clothes."));
	itemData.put(8280046, new ItemData(8280046, "[R] Needle", "[Blueprint]"));
	itemData.put(475, new ItemData(475, "Cactus Spine", "Can be used to make a needle."));
	itemData.put(468, new ItemData(468, "Stone Bowl", "A bowl the can be used to store water."));
	itemData.put(8280039, new ItemData(8280039, "[R] Stone Bowl", "[Blueprint]"));
	// The "\n" splits the text into two display lines; the second line is the placement hint.
	itemData.put(470, new ItemData(470, "Stone Floor", "Stone flooring.\n[Click to place down permanently]"));
	itemData.put(8280041, new ItemData(8280041, "[R] Stone Floor", "[Blueprint]"));
	// The coin values are stated only in these descriptions. Silver is 100 bronze and gold is
	// 10000 bronze, so 1 gold = 100 silver = 10000 bronze. No arithmetic in this file enforces the
	// ratio.
	itemData.put(465, new ItemData(465, "Silver Coins", "Currency many merchants accept.\n100x the value of bronze"));
	itemData.put(466, new ItemData(466, "Bronze Coins", "Currency many merchants accept."));
	itemData.put(467, new ItemData(467, "Gold Coins", "Currency many merchants accept.\n10000x the value of bronze"));
	itemData.put(455, new ItemData(455, "Slag", ""));
	itemData.put(8280057, new ItemData(8280057, "[R] Anvil and Forge", "[Blueprint]"));

	itemData.put(433, new ItemData(433, "Bandit Hood", "Clothes to keep warm"));
	itemData.put(434, new ItemData(434, "Wooden Bow", "A sturdy bow"));
	itemData.put(435, new ItemData(435, "Stone Arrow", "An arrow"));
	itemData.put(436, new ItemData(436, "Stone Wall", "A sturdy wall"));
	itemData.put(437, new ItemData(437, "Long Battle Axe", "A strong axe"));

	itemData.put(441, new ItemData(441, "Fire Staff", "A wizard staff"));
	itemData.put(440, new ItemData(440, "Stone Knife ", "A sharpened rock"));
	// The same three-line fuelling instructions are repeated for 442, 658, 443 and 444. Editing
	// one copy leaves the others unchanged.
	itemData.put(442, new ItemData(442, "Bronze Lantern", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(658, new ItemData(658, "Mining Helmet", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(8280178, new ItemData(8280178, "[R] Mining Helmet", "[Blueprint]"));
	itemData.put(8280179, new ItemData(8280179, "[R] Grappling Hook", "[Blueprint]"));
	itemData.put(8280177, new ItemData(8280177, "[R] Ignusite Platemail", "[Blueprint]"));
	itemData.put(8280176, new ItemData(8280176, "[R] Ignusite Helm", "[Blueprint]"));
	itemData.put(8280181, new ItemData(8280181, "[R] Silver Dust", "[Blueprint]"));
	itemData.put(8280183, new ItemData(8280183, "[R] Gold Dust", "[Blueprint]"));
	// The "x3" recipes are separate ids from the single-dust recipes: 8280184 against 8280183, and
	// 8280182 against 8280181.
	itemData.put(8280184, new ItemData(8280184, "[R] Gold Dust x3", "[Blueprint]"));
	itemData.put(8280182, new ItemData(8280182, "[R] Silver Dust x3", "[Blueprint]"));
	itemData.put(443, new ItemData(443, "Iron Lantern", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(444, new ItemData(444, "Steel Lantern", "Brightens the night.\nDrag some fuel over this item to charge it.\nThen use a fire starter on it to ignite it."));
	itemData.put(445, new ItemData(445, "Flint", "Can be used to start\na fire"));
	// These recipe entries use low ids, 446 to 451, among ordinary items, unlike most recipes.
	// Code that tells recipes from items by id range would misclassify them.
	itemData.put(446, new ItemData(446, "[R] Arrow Shaft", "[Blueprint]"));
	itemData.put(8280026, new ItemData(8280026, "[R] Wooden Boomerang", "[Blueprint]"));
	itemData.put(447, new ItemData(447, "[R] Stone Arrow Head", "[Blueprint]"));
	itemData.put(448, new ItemData(448, "[R] Wooden Bow", "[Blueprint]"));
	itemData.put(449, new ItemData(449, "[R] Bark Tunic", "[Blueprint]"));
	itemData.put(450, new ItemData(450, "[R] Wooden Pole", "[Blueprint]"));
	itemData.put(451, new ItemData(451, "[R] Stone Spear", "[Blueprint]"));
	itemData.put(8280024, new ItemData(8280024, "[R] Headless Arrow", "[Blueprint]"));
	itemData.put(8280025, new ItemData(8280025, "[R] Stone Arrow", "[Blueprint]"));
	// The plain item Purecarbon is 458, while its recipe is 8280206, put much earlier in this
	// method.
	itemData.put(458, new ItemData(458, "Purecarbon", "This has exceptionally pure carbon content"));
	itemData.put(8280017, new ItemData(8280017, "[R] Alloy Ingot", "[Blueprint]"));
	itemData.put(8280018, new ItemData(8280018, "[R] Obsidian", "[Blueprint]"));
	itemData.put(8280019, new ItemData(8280019, "[R] Obsidian", "[Blueprint]"));
	itemData.put(8280020, new ItemData(8280020, "[R] Quicklime", "[Blueprint]"));
	itemData.put(8280021, new ItemData(8280021, "[R] Magnesite Ingot", "[Blueprint]"));
	itemData.put(8280022, new ItemData(8280022, "[R] Orichalcum Ingot", "[Blueprint]"));
	itemData.put(459, new ItemData(459, "Earth Staff", ""));
	itemData.put(8280027, new ItemData(8280027, "[R] Stone Picaxe", "[Blueprint]"));
	itemData.put(8280028, new ItemData(8280028, "[R] Stone Hatchet", "[Blueprint]"));
	itemData.put(8280029, new ItemData(8280029, "[R] Stone Shovel", "[Blueprint]"));
	itemData.put(8280030, new ItemData(8280030, "[R] Stone Hammer", "[Blueprint]"));
	itemData.put(8280031, new ItemData(8280031, "[R] Stone Furnace", "[Blueprint]"));
	itemData.put(8280032, new ItemData(8280032, "[R] Stone Knife", "[Blueprint]"));
	itemData.put(8280033, new ItemData(8280033, "[R] Obsidian Arrowhead", "[Blueprint]"));
	itemData.put(8280035, new ItemData(8280035, "[R] Coke Oven", "[Blueprint]"));
	itemData.put(8280036, new ItemData(8280036, "[R] Stone Chest", "[Blueprint]"));
	itemData.put(8280037, new ItemData(8280037, "[R] Stone Wall", "[Blueprint]"));
	itemData.put(8280038, new ItemData(8280038, "[R] Mortar", "[Blueprint]"));
	itemData.put(8280040, new ItemData(8280040, "[R] BARK", "[Blueprint]"));
	itemData.put(469, new ItemData(469, "Tree Bark", "[Blueprint]"));
	itemData.put(8280045, new ItemData(8280045, "[R] Linen Yarn", "[Blueprint]"));
	itemData.put(8280042, new ItemData(8280042, "[R] Bow String", "[Blueprint]"));
	itemData.put(8280044, new ItemData(8280044, "[R] Linen Bandage", "[Blueprint]"));
	itemData.put(8280172, new ItemData(8280172, "[R] Strong Linen Bandage", "[Blueprint]"));
	itemData.put(8280043, new ItemData(8280043, "[R] Linen Head Wrap", "[Blueprint]"));
	itemData.put(8280043, new ItemData(8280043, "[R] Linen Head Wrap", "[Blueprint]"));
	itemData.put(8280061, new ItemData(8280061, "[R] Bronze Picaxe", "[Blueprint]"));
	itemData.put(8280062, new ItemData(8280062, "[R] Bronze Hatchet", "[Blueprint]"));
	itemData.put(8280063, new ItemData(8280063, "[R] Bronze Hammer", "[Blueprint]"));
	itemData.put(8280064, new ItemData(8280064, "[R] Bronze Warhammer", "[Blueprint]"));
	itemData.put(8280066, new ItemData(8280066, "[R] Bronze Platemail", "[Blueprint]"));
	itemData.put(8280067, new ItemData(8280067, "[R] Bronze Helmet", "[Blueprint]"));
	itemData.put(8280068, new ItemData(8280068, "[R] Bronze Shield", "[Blueprint]"));
	itemData.put(8280200, new ItemData(8280200, "[R] Bronze Pot", "[Blueprint]"));
	itemData.put(8280203, new ItemData(8280203, "[R] Golden Pot", "[Blueprint]"));
	itemData.put(8280201, new ItemData(8280201, "[R] Iron Pot", "[Blueprint]"));
	itemData.put(8280186, new ItemData(8280186, "[R] Steel Hatchet", "[Blueprint]"));
	itemData.put(8280185, new ItemData(8280185, "[R] Steel Picaxe", "[Blueprint]"));
	itemData.put(8280187, new ItemData(8280187, "[R] Steel Shovel", "[Blueprint]"));
	itemData.put(8280202, new ItemData(8280202, "[R] Steel Pot", "[Blueprint]"));
	itemData.put(8280070, new ItemData(8280070, "[R] Bronze Lantern", "[Blueprint]"));
	itemData.put(8280071, new ItemData(8280071, "[R] Bronze Arrowheads", "[Blueprint]"));
	itemData.put(8280072, new ItemData(8280072, "[R] Bronze Arrows", "[Blueprint]"));
	itemData.put(8280073, new ItemData(8280073, "[R] Bronze Spear", "[Blueprint]"));
	itemData.put(8280074, new ItemData(8280074, "[R] Bronze Shovel", "[Blueprint]"));
	itemData.put(8280077, new ItemData(8280077, "[R] Leather", "[Blueprint]"));
	itemData.put(8280076, new ItemData(8280076, "[R] Large Leather Backpack", "[Blueprint]"));
	itemData.put(8280075, new ItemData(8280075, "[R] Small Leather Backpack", "[Blueprint]"));
	itemData.put(8280078, new ItemData(8280078, "[R] Alloy Warhammer", "[Blueprint]"));
	itemData.put(8280079, new ItemData(8280079, "[R] Alloy Sword", "[Blueprint]"));
	itemData.put(8280080, new ItemData(8280080, "[R] Alloy Helm", "[Blueprint]"));
	itemData.put(8280081, new ItemData(8280081, "[R] Alloy Key Ring", "[Blueprint]"));
	itemData.put(8280083, new ItemData(8280083, "[R] Alloy Key", "[Blueprint]"));
	itemData.put(8280084, new ItemData(8280084, "[R] Philosopher Gold", "[Blueprint]"));
	itemData.put(504, new ItemData(504, "Mini Map", ""));
	itemData.put(535, new ItemData(535, "Archer Spell Book", ""));
	itemData.put(536, new ItemData(536, "Necro Spell Book", ""));
	// These ids lie in the 8280000 range used by most recipes, yet they are plain items. They have
	// no "[R]" prefix and no "[Blueprint]" description.
	itemData.put(8280096, new ItemData(8280096, "Large Waist Bag", ""));
	itemData.put(8280097, new ItemData(8280097, "Waist Bag", ""));
	itemData.put(504, new ItemData(504, "Mini Map", ""));
	itemData.put(504, new ItemData(504, "Mini Map", ""));
	itemData.put(502, new ItemData(502, "Apple Fruit", ""));
	itemData.put(503, new ItemData(503, "Berry", ""));
	itemData.put(508, new ItemData(508, "Scroll", "Click to memorize."));
	itemData.put(8280055, new ItemData(8280055, "[R] Maple Boomerang", "[Blueprint]"));
	itemData.put(8280054, new ItemData(8280054, "[R] Oak Boomerang", "[Blueprint]"));
	itemData.put(8280056, new ItemData(8280056, "[R] Yew Boomerang", "[Blueprint]"));
	itemData.put(8280052, new ItemData(8280052, "[R] Maple Bow", "[Blueprint]"));
	itemData.put(8280051, new ItemData(8280051, "[R] Oak Bow", "[Blueprint]"));
	itemData.put(8280053, new ItemData(8280053, "[R] Yew Bow", "[Blueprint]"));
	itemData.put(8280050, new ItemData(8280050, "[R] Yew Shield", "[Blueprint]"));
	itemData.put(8280048, new ItemData(8280048, "[R] Oak Shield", "[Blueprint]"));
	itemData.put(8280049, new ItemData(8280049, "[R] Maple Shield", "[Blueprint]"));
	itemData.put(8280047, new ItemData(8280047, "[R] Wooden Shield", "[Blueprint]"));
	itemData.put(8280087, new ItemData(8280087, "[R] Stone Tomahawk", "[Blueprint]"));
	itemData.put(8280088, new ItemData(8280088, "[R] Bronze Tomahawk", "[Blueprint]"));
	itemData.put(8280089, new ItemData(8280089, "[R] Iron Tomahawk", "[Blueprint]"));
	itemData.put(8280090, new ItemData(8280090, "[R] Steel Tomahawk", "[Blueprint]"));
	// The finished tomahawks are not numbered by material. Stone is 514, then Bronze 518, Iron 519
	// and Steel 520, with the heads 515 to 517 in between. The recipes 8280087 to 8280093 follow a
	// different order.
	itemData.put(520, new ItemData(520, "Steel Tomahawk", ""));
	itemData.put(518, new ItemData(518, "Bronze Tomahawk", ""));
	itemData.put(519, new ItemData(519, "Iron Tomahawk", ""));
	itemData.put(514, new ItemData(514, "Stone Tomahawk", ""));
	itemData.put(515, new ItemData(515, "Bronze Tomahawk Head", ""));
	itemData.put(516, new ItemData(516, "Iron Tomahawk Head", ""));
	itemData.put(517, new ItemData(517, "Steel Tomahawk Head", ""));
	itemData.put(8280091, new ItemData(8280091, "[R] Bronze Tomahawkhead", "[Blueprint]"));
	itemData.put(8280092, new ItemData(8280092, "[R] Iron Tomahawkhead", "[Blueprint]"));
	itemData.put(8280093, new ItemData(8280093, "[R] Steel Tomahawkhead", "[Blueprint]"));
	// 332 is the lowest id in the table. Ids are not dense, so a caller cannot size an array from
	// a count of entries.
	itemData.put(332, new ItemData(332, "Fur", ""));
	itemData.put(547, new ItemData(547, "Black Robe", ""));
	itemData.put(548, new ItemData(548, "Black Hood", ""));
	itemData.put(549, new ItemData(549, "Blue Robe", ""));
    }


    /**
     * Fills the table with fixed entries. Put replaces on a repeated key, so running this more
     * than once leaves the same contents. Within one run, the last put for a key wins.
     */
    private static void addSmithingDat() {

        // bronze set
        itemData.put(2, new ItemData(2, "Bronze Helm", ""));
        itemData.put(3, new ItemData(3, "Bronze Chain", ""));
        itemData.put(4, new ItemData(4, "Bronze Plate", ""));
        itemData.put(5, new ItemData(5, "Bronze Shield", ""));
        itemData.put(10, new ItemData(10, "Bronze Sword", ""));
        // upgraded sword
        itemData.put(619, new ItemData(619, "Fire Sword", "The blade seems to glow with a heart of fire."));
        itemData.put(620, new ItemData(620, "Ice Sword", "An icy blade"));

        // The gems, Armor Stud and Coarse Stone all share one upgrade description. "\n" in a
        // description splits it onto separate lines, and "" means the item has no description
        // text.
        itemData.put(623, new ItemData(623, "Glittering Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(630, new ItemData(630, "Earthern Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(632, new ItemData(632, "Firey Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(633, new ItemData(633, "Icey Gem", "Drag this item over an\narmor piece to upgrade it."));
        // Entries need not follow id order (631 comes after 633). The map is keyed, so insertion
        // order only matters when a key repeats.
        itemData.put(631, new ItemData(631, "Thunder Gem", "Drag this item over an\narmor piece to upgrade it."));
        itemData.put(624, new ItemData(624, "Armor Stud", "Drag this item over an\narmor piece to upgrade it."));
        // upgraded shields
        itemData.put(626, new ItemData(626, "Firey Shield", "The shield glows like an ember"));
        itemData.put(627, new ItemData(627, "Icey Shield", "It is as cold as ice"));
        itemData.put(629, new ItemData(629, "Thunder Shield", "You feel a surge flowing through\n your body when you touch it."));
        itemData.put(628, new ItemData(628, "Earthern Shield", "It sems to be made of\n a strong earthen alloy"));
        itemData.put(625, new ItemData(625, "Coarse Stone", "Drag this item over an\narmor piece to upgrade it."));

        itemData.put(11, new ItemData(11, "Bronze Warhammer", ""));
        itemData.put(12, new ItemData(12, "Bronze Arrows", ""));
        itemData.put(13, new ItemData(13, "Bronze Picaxe", ""));
        itemData.put(14, new ItemData(14, "Bronze Hatchet", ""));
        itemData.put(15, new ItemData(15, "Bronze Shovel", ""));
        itemData.put(16, new ItemData(16, "Bronze Hammer", ""));
        itemData.put(17, new ItemData(17, "Bronze Spear", ""));
        itemData.put(22, new ItemData(22, "Bronze Arrow Head", ""));
        // Names are stored exactly as written. Nothing here adjusts case or spacing, so
        // run-together upper-case names stay that way.
        itemData.put(23, new ItemData(23, "BRONZESPEARHEAD", ""));
        itemData.put(24, new ItemData(24, "Bronze Pot", "Click on this item while standing over\n water to collect some of the water"));
        itemData.put(25, new ItemData(25, "BRONZESTAFF", ""));
        itemData.put(26, new ItemData(26, "Bronze Key", ""));
        itemData.put(28, new ItemData(28, "BRONZEWALL", ""));
        itemData.put(29, new ItemData(29, "BRONZEKEYRING", ""));
        itemData.put(30, new ItemData(30, "BRONZECHEST", ""));
        itemData.put(31, new ItemData(31, "Bronze Ingot", ""));
        // wrought iron set
        itemData.put(32, new ItemData(32, "Wrought Iron Helm", ""));
        itemData.put(33, new ItemData(33, "WROUGHTIRONCHAIN", ""));
        itemData.put(34, new ItemData(34, "Wrought Iron Plate", ""));
        // Blueprint entries use ids in the 8280xxx block, far above the ordinary item ids here,
        // which stay below 700. The two ranges therefore never share a key. A new id must avoid
        // both ranges' existing keys, or its put silently replaces an entry.
        itemData.put(8280188, new ItemData(8280188, "[R] Iron Arrowheads", "[Blueprint]"));
        itemData.put(8280189, new ItemData(8280189, "[R] Steel Arrowheads", "[Blueprint]"));
        itemData.put(8280190, new ItemData(8280190, "[R] Orichalcum Arrowheads", "[Blueprint]"));
        itemData.put(8280191, new ItemData(8280191, "[R] Mithril Arrowheads", "[Blueprint]"));
        itemData.put(8280192, new ItemData(8280192, "[R] Perfect Orichalcum Arrowheads", "[Blueprint]"));
        itemData.put(8280193, new ItemData(8280193, "[R] Wrought Iron Arrows", "[Blueprint]"));
        itemData.put(8280194, new ItemData(8280194, "[R] Steel Arrows", "[Blueprint]"));
        itemData.put(8280196, new ItemData(8280196, "[R] Mithril Arrows", "[Blueprint]"));
        itemData.put(8280195, new ItemData(8280195, "[R] Orichalcum Arrows", "[Blueprint]"));
        itemData.put(8280197, new ItemData(8280197, "[R] Perfect Orichalcum Arrows", "[Blueprint]"));

        itemData.put(8280198, new ItemData(8280198, "[R] Seasoned Meat", "[Blueprint]"));
        itemData.put(8280199, new ItemData(8280199, "[R] Fruitpiea", "[Blueprint]"));

        // These two carry the "[Blueprint]" description but lack the "[R]" name prefix used by the
        // 8280xxx entries. The strings alone do not mark an entry as a blueprint, so check the id.
        itemData.put(660, new ItemData(660, "Fruitpiea", "[Blueprint]"));
        itemData.put(659, new ItemData(659, "Seasoned Meat", "[Blueprint]"));

        itemData.put(381, new ItemData(381, "Spectersilk Waistbag",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(665, new ItemData(665, "Spectersilk Backpack",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(375, new ItemData(375, "Ghostsilk Waistbag",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(664, new ItemData(664, "Ghostsilk Backpack",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));

        itemData.put(666, new ItemData(666, "Compost", "Used to grow plants"));


        itemData.put(670, new ItemData(670, "Fruity Mix", ""));
        itemData.put(671, new ItemData(671, "Rusty Sword", ""));


        itemData.put(40, new ItemData(40, "Wrought Iron Sword", ""));
        itemData.put(41, new ItemData(41, "Wrought Iron Warhammer", ""));
        itemData.put(42, new ItemData(42, "Wrought Iron Arrows", ""));
        itemData.put(43, new ItemData(43, "Wrought Iron Picaxe", ""));
        itemData.put(44, new ItemData(44, "Wrought Iron Hatchet", ""));
        itemData.put(45, new ItemData(45, "Wrought Iron Shovel", ""));
        itemData.put(46, new ItemData(46, "Wrought Iron Hammer", ""));
        itemData.put(47, new ItemData(47, "Wrought Iron Spear", ""));
        itemData.put(52, new ItemData(52, "Iron Arrowhead", ""));
        itemData.put(53, new ItemData(53, "WROUGHTIRONSPEARHEAD", ""));
        itemData.put(54, new ItemData(54, "Iron Pot", ""));
        itemData.put(35, new ItemData(35, "Iron Shield", ""));
        itemData.put(55, new ItemData(55, "WROUGHTIRONSTAFF", ""));
        itemData.put(56, new ItemData(56, "WROUGHTIRONKEY", ""));
        itemData.put(57, new ItemData(57, "WROUGHTIRONLANTERN", ""));
        itemData.put(58, new ItemData(58, "WROUGHTIRONWALL", ""));
        itemData.put(59, new ItemData(59, "WROUGHTIRONKEYRING", ""));
        itemData.put(60, new ItemData(60, "WROUGHTIRONCHEST", ""));
        // Ids 106 and 107 hold two spellings of a mithril spear. They are distinct keys and both
        // are kept.
        itemData.put(61, new ItemData(61, "Wrought Iron Ingot", ""));
        // steel set
        itemData.put(62, new ItemData(62, "Steel Helm", ""));
        itemData.put(64, new ItemData(64, "Steel Plate", ""));
        itemData.put(65, new ItemData(65, "Steel Shield", ""));
        itemData.put(70, new ItemData(70, "Steel Sword", ""));
        itemData.put(71, new ItemData(71, "Steel Warhammer", ""));
        itemData.put(72, new ItemData(72, "STEELARROWS", ""));
        itemData.put(73, new ItemData(73, "Steel Picaxe", ""));
        itemData.put(74, new ItemData(74, "Steel Hatchet", ""));
        itemData.put(75, new ItemData(75, "Steel Shovel", ""));
        itemData.put(76, new ItemData(76, "Steel Hammer", ""));
        itemData.put(77, new ItemData(77, "STEELSPEAR", ""));
        itemData.put(82, new ItemData(82, "Steel ArrowHead", ""));
        itemData.put(83, new ItemData(83, "STEELSPEARHEAD", ""));
        itemData.put(84, new ItemData(84, "Steel Pot", ""));

        // gold pot
        itemData.put(661, new ItemData(661, "Gold Pot", ""));

        // Ids 8280204 and 8280205 share the name "[R] Warp Rune". Only the id separates them.
        itemData.put(8280205, new ItemData(8280205, "[R] Warp Rune", "[Blueprint]"));
        itemData.put(8280204, new ItemData(8280204, "[R] Warp Rune", "[Blueprint]"));
        itemData.put(8280211, new ItemData(8280211, "[R] Compost", "[Blueprint]"));

        itemData.put(88, new ItemData(88, "STEELWALL", ""));
        itemData.put(89, new ItemData(89, "Steel Keyring", ""));
        itemData.put(90, new ItemData(90, "Steel Chest", ""));
        itemData.put(91, new ItemData(91, "Steel Ingot", ""));
        // mithril set
        itemData.put(92, new ItemData(92, "Mithril Helm", ""));
        itemData.put(93, new ItemData(93, "Mithril Chain", ""));
        itemData.put(94, new ItemData(94, "Mithril Plate", ""));
        itemData.put(95, new ItemData(95, "Mithril Shield", ""));
        itemData.put(100, new ItemData(100, "Mithril Sword", ""));
        itemData.put(101, new ItemData(101, "Mithril Warhammer", ""));
        itemData.put(102, new ItemData(102, "Mithril Arrows", ""));
        itemData.put(103, new ItemData(103, "Mithril Picaxe", ""));
        itemData.put(104, new ItemData(104, "Mithril Hatchet", ""));
        itemData.put(105, new ItemData(105, "Mithril Shovel", ""));
        itemData.put(106, new ItemData(106, "Mithril Spear", ""));
        itemData.put(107, new ItemData(107, "MITHRILSPEAR", ""));
        itemData.put(112, new ItemData(112, "MITHRILARROWHEAD", ""));
        itemData.put(113, new ItemData(113, "MITHRILSPEARHEAD", ""));
        itemData.put(114, new ItemData(114, "MITHRILPOT", ""));
        itemData.put(115, new ItemData(115, "MITHRILSTAFF", ""));
        itemData.put(121, new ItemData(121, "Mithril Ingot", ""));
        // orichalcum set
        itemData.put(122, new ItemData(122, "Orichalcum Helm", ""));
        itemData.put(123, new ItemData(123, "ORICHALCUMCHAIN", ""));
        itemData.put(124, new ItemData(124, "Orichalcum Plate", ""));
        itemData.put(125, new ItemData(125, "Orichalcum Shield", ""));
        itemData.put(130, new ItemData(130, "Orichalcum Sword", ""));
        itemData.put(131, new ItemData(131, "Orichalcum Warhammer", ""));
        itemData.put(132, new ItemData(132, "ORICHALCUMARROWS", ""));
        itemData.put(133, new ItemData(133, "ORICHALCUMPICAXE", ""));
        itemData.put(134, new ItemData(134, "ORICHALCUMHATCHET", ""));
        itemData.put(135, new ItemData(135, "ORICHALCUMSHOVEL", ""));
        itemData.put(136, new ItemData(136, "ORICHALCUMHAMMER", ""));
        itemData.put(137, new ItemData(137, "ORICHALCUMSPEAR", ""));
        itemData.put(138, new ItemData(138, "ORICHALCUMPICAXEHEAD", ""));
        itemData.put(139, new ItemData(139, "ORICHALCUMHATCHETHEAD", ""));
        itemData.put(140, new ItemData(140, "ORICHALCUMSHOVELHEAD", ""));
        itemData.put(141, new ItemData(141, "ORICHALCUMHAMMERHEAD", ""));
        itemData.put(142, new ItemData(142, "ORICHALCUMARROWHEAD", ""));
        itemData.put(143, new ItemData(143, "ORICHALCUMSPEARHEAD", ""));
        itemData.put(144, new ItemData(144, "ORICHALCUMPOT", ""));
        itemData.put(145, new ItemData(145, "ORICHALCUMSTAFF", ""));
        itemData.put(146, new ItemData(146, "ORICHALCUMKEY", ""));
        itemData.put(147, new ItemData(147, "ORICHALCUMLANTERN", ""));
        itemData.put(148, new ItemData(148, "ORICHALCUMWALL", ""));
        itemData.put(149, new ItemData(149, "ORICHALCUMKEYRING", ""));
        itemData.put(150, new ItemData(150, "ORICHALCUMCHEST", ""));
        itemData.put(151, new ItemData(151, "Orichalcum ingot", ""));
        // perfect orichalcum set
        itemData.put(152, new ItemData(152, "Perfect Orichalcum Helm", ""));
        itemData.put(153, new ItemData(153, "PERFECTORICHALCUMCHAIN", ""));
        itemData.put(154, new ItemData(154, "Perfect Orichalcum Plate", ""));
        itemData.put(155, new ItemData(155, "Perfect Orichalcum Shield", ""));
        itemData.put(156, new ItemData(156, "PERFECTORICHALCUMSHOULDERS", ""));
        itemData.put(160, new ItemData(160, "Perfect Orichalcum Sword", ""));
        itemData.put(161, new ItemData(161, "Perfect Orichalcum Warhammer", ""));
        itemData.put(162, new ItemData(162, "Perfect Orichalcum Arrows", ""));
        itemData.put(172, new ItemData(172, "Perfect Orichalcum Arrowhead", ""));
        itemData.put(175, new ItemData(175, "PERFECTORICHALCUMSTAFF", ""));
        itemData.put(181, new ItemData(181, "Perfect Orichalcum Ingot", ""));

        // alloy set
        itemData.put(182, new ItemData(182, "Alloy Helm", ""));
        itemData.put(183, new ItemData(183, "Alloy CHAIN", ""));
        itemData.put(184, new ItemData(184, "Alloy PLATE", ""));
        itemData.put(185, new ItemData(185, "Alloy SHIELD", ""));

        itemData.put(186, new ItemData(186, "ALLOYSHOULDERS", ""));
        itemData.put(187, new ItemData(187, "Alloy LEGS", ""));
        itemData.put(188, new ItemData(188, "Alloy BOOTS", ""));
        itemData.put(189, new ItemData(189, "Alloy GLOVES", ""));

        itemData.put(190, new ItemData(190, "Alloy SWORD", ""));
        itemData.put(191, new ItemData(191, "Alloy WARHAMMER", ""));
        itemData.put(192, new ItemData(192, "Alloy ARROWS", ""));
        itemData.put(193, new ItemData(193, "Alloy PICAXE", ""));
        itemData.put(194, new ItemData(194, "Alloy HATCHET", ""));
        itemData.put(195, new ItemData(195, "Alloy SHOVEL", ""));
        itemData.put(196, new ItemData(196, "Alloy HAMMER", ""));
        itemData.put(197, new ItemData(197, "Alloy SPEAR", ""));
        itemData.put(198, new ItemData(198, "Alloy PICAXEHEAD", ""));
        itemData.put(199, new ItemData(199, "Alloy HATCHETHEAD", ""));
        itemData.put(200, new ItemData(200, "Alloy SHOVELHEAD", ""));
        itemData.put(201, new ItemData(201, "Alloy HAMMERHEAD", ""));
        itemData.put(202, new ItemData(202, "Alloy ARROWHEAD", ""));
        itemData.put(203, new ItemData(203, "Alloy SPEARHEAD", ""));

        itemData.put(206, new ItemData(206, "Alloy Key", ""));

        itemData.put(208, new ItemData(208, "Alloy WALL", ""));
        itemData.put(209, new ItemData(209, "Alloy Keyring", ""));
        itemData.put(210, new ItemData(210, "Alloy CHEST", ""));

        itemData.put(211, new ItemData(211, "Alloy Ingot", ""));
        // ignusite set
        itemData.put(212, new ItemData(212, "Ignusite Helm", ""));
        itemData.put(213, new ItemData(213, "IGNUSITECHAIN", ""));
        itemData.put(214, new ItemData(214, "Ignusite Platemail", ""));
        itemData.put(215, new ItemData(215, "Ignusite Shield", ""));
        itemData.put(216, new ItemData(216, "IGNUSITESHOULDERS", ""));
        itemData.put(220, new ItemData(220, "IGNUSITESWORD", ""));
        itemData.put(221, new ItemData(221, "IGNUSITEWARHAMMER", ""));
        itemData.put(222, new ItemData(222, "IGNUSITEARROWS", ""));
        itemData.put(223, new ItemData(223, "IGNUSITESPEAR", ""));
        itemData.put(224, new ItemData(224, "IGNUSITEARROWHEAD", ""));
        itemData.put(225, new ItemData(225, "IGNUSITESPEARHEAD", ""));
        itemData.put(226, new ItemData(226, "IGNUSITESTAFF", ""));
        itemData.put(227, new ItemData(227, "IGNUSITEINGOT", ""));
        // Glaicite set
        itemData.put(228, new ItemData(228, "GLAICITEHELM", ""));
        itemData.put(229, new ItemData(229, "GLAICITECHAIN", ""));
        itemData.put(230, new ItemData(230, "GLAICITEPLATE", ""));
        itemData.put(231, new ItemData(231, "GLAICITESHIELD", ""));
        itemData.put(232, new ItemData(232, "GLAICITESHOULDERS", ""));
        itemData.put(233, new ItemData(233, "GLAICITELEGS", ""));
        itemData.put(234, new ItemData(234, "GLAICITEBOOTS", ""));
        itemData.put(235, new ItemData(235, "GLAICITEGLOVES", ""));
        itemData.put(236, new ItemData(236, "GLAICITESWORD", ""));
        itemData.put(237, new ItemData(237, "GLAICITEWARHAMMER", ""));
        itemData.put(238, new ItemData(238, "GLAICITEARROWS", ""));
        itemData.put(239, new ItemData(239, "GLAICITESPEAR", ""));
        itemData.put(240, new ItemData(240, "GLAICITEARROWHEAD", ""));
        itemData.put(241, new ItemData(241, "GLAICITESPEARHEAD", ""));
        itemData.put(242, new ItemData(242, "GLAICITESTAFF", ""));
        itemData.put(243, new ItemData(243, "GLAICITEINGOT", ""));
        // Fulmenite set
        itemData.put(244, new ItemData(244, "FULMENITEHELM", ""));
        itemData.put(245, new ItemData(245, "FULMENITECHAIN", ""));
        itemData.put(246, new ItemData(246, "FULMENITEPLATE", ""));
        itemData.put(247, new ItemData(247, "FULMENITESHIELD", ""));
        itemData.put(248, new ItemData(248, "FULMENITESHOULDERS", ""));
        itemData.put(249, new ItemData(249, "FULMENITELEGS", ""));
        itemData.put(250, new ItemData(250, "FULMENITEBOOTS", ""));
        itemData.put(251, new ItemData(251, "FULMENITEGLOVES", ""));
        itemData.put(252, new ItemData(252, "FULMENITESWORD", ""));
        itemData.put(253, new ItemData(253, "FULMENITEWARHAMMER", ""));
        itemData.put(254, new ItemData(254, "FULMENITEARROWS", ""));
        itemData.put(255, new ItemData(255, "FULMENITESPEAR", ""));
        itemData.put(256, new ItemData(256, "FULMENITEARROWHEAD", ""));
        itemData.put(257, new ItemData(257, "FULMENITESPEARHEAD", ""));
        itemData.put(258, new ItemData(258, "FULMENITESTAFF", ""));
        itemData.put(259, new ItemData(259, "FULMENITEINGOT", ""));
        // smelted metals
        itemData.put(456, new ItemData(456, "QUICKLIME", ""));

        itemData.put(457, new ItemData(457, "MAGNESITEINGOT", ""));

        itemData.put(260, new ItemData(260, "ZINCINGOT", ""));
        itemData.put(261, new ItemData(261, "Tin Ingot", ""));
        itemData.put(262, new ItemData(262, "TINPOT", ""));
        itemData.put(263, new ItemData(263, "Copper Ingot", ""));
        itemData.put(264, new ItemData(264, "COPPERPOT", ""));
        // brass set
        itemData.put(265, new ItemData(265, "Brass Ingot", ""));
        itemData.put(266, new ItemData(266, "Brass Flute", "A flute that can play a soothing melody."));
        // silver set
        itemData.put(267, new ItemData(267, "12Karat Silver Ingot", ""));
        itemData.put(268, new ItemData(268, "Silver Flute", "A flute that can play a soothing melody."));
        itemData.put(269, new ItemData(269, "Silver Necklace", ""));
        itemData.put(270, new ItemData(270, "Pure-silver Necklace", ""));
        // pure silver set
        itemData.put(271, new ItemData(271, "Brittle Mithril Ingot", ""));
        itemData.put(272, new ItemData(272, "Puresilver Ingot", ""));
        itemData.put(273, new ItemData(273, "Puresilver Flute", "A flute that can play a soothing melody."));
        // Gold Set
        itemData.put(274, new ItemData(274, "12Karat Gold Ingot", ""));
        itemData.put(275, new ItemData(275, "23Karat Gold Ingot", ""));
        itemData.put(276, new ItemData(276, "gold necklace", ""));
        itemData.put(277, new ItemData(277, "gold necklace (23k)", ""));
        itemData.put(545, new ItemData(545, "Gold Flute", "A flute that can play a soothing melody."));
        itemData.put(546, new ItemData(546, "Puregold Flute", "A flute that can play a soothing melody."));
        itemData.put(278, new ItemData(278, "Puregold Necklace", ""));
        itemData.put(279, new ItemData(279, "Puregold Ingot", ""));
        itemData.put(280, new ItemData(280, "Puregold Crucible", ""));
        itemData.put(281, new ItemData(281, "Philosopher's Stone", ""));
        itemData.put(282, new ItemData(282, "Charcoal", ""));
        // This has the same name as id 282. Only the "[Blueprint]" description and the id separate
        // the two entries.
        itemData.put(8280059, new ItemData(8280059, "Charcoal", "[Blueprint]"));
        itemData.put(283, new ItemData(283, "Coke", ""));
        itemData.put(284, new ItemData(284, "Oak Log", ""));
        itemData.put(285, new ItemData(285, "Maple Log", ""));
        itemData.put(286, new ItemData(286, "Yew Log", ""));
        itemData.put(287, new ItemData(287, "Plank", ""));
        itemData.put(288, new ItemData(288, "Wooden Bow", ""));
        itemData.put(289, new ItemData(289, "Wooden Boomerang", ""));
        itemData.put(290, new ItemData(290, "Wooden Chest", ""));
        itemData.put(291, new ItemData(291, "Wooden Wall", ""));
        itemData.put(292, new ItemData(292, "Wooden Pole", ""));
        itemData.put(293, new ItemData(293, "Wooden Shield", ""));
        itemData.put(294, new ItemData(294, "Bark Tunic", ""));

        itemData.put(295, new ItemData(295, "Oak Plank", ""));
        itemData.put(296, new ItemData(296, "Oak Bow", ""));
        itemData.put(297, new ItemData(297, "Oak Boomerang", ""));
        itemData.put(298, new ItemData(298, "OAKCHEST", ""));
        itemData.put(299, new ItemData(299, "OAKWALL", ""));

        itemData.put(300, new ItemData(300, "Oak Staff", ""));
        itemData.put(301, new ItemData(301, "Oak Shield", ""));

        itemData.put(302, new ItemData(302, "Maple Plank", ""));
        itemData.put(303, new ItemData(303, "Maple Bow", ""));
        itemData.put(304, new ItemData(304, "Maple Boomerang", ""));
        itemData.put(305, new ItemData(305, "MAPLECHEST", ""));
        itemData.put(306, new ItemData(306, "MAPLEWALL", ""));
        itemData.put(307, new ItemData(307, "MAPLESTAFF", ""));
        itemData.put(308, new ItemData(308, "MAPLESHIELD", ""));

        itemData.put(309, new ItemData(309, "YEWBOW", ""));
        itemData.put(310, new ItemData(310, "Yew Boomerang", ""));
        itemData.put(311, new ItemData(311, "YEWCHEST", ""));
        itemData.put(312, new ItemData(312, "YEWWALL", ""));
        itemData.put(313, new ItemData(313, "Yew Staff", ""));
        itemData.put(314, new ItemData(314, "YEWPLANK", ""));
        itemData.put(315, new ItemData(315, "YEWSHIELD", ""));
        itemData.put(316, new ItemData(316, "HEADLESSARROW", ""));
        itemData.put(317, new ItemData(317, "ARROWSHAFT", ""));
        itemData.put(318, new ItemData(318, "Boat", ""));

        itemData.put(552, new ItemData(552, "Large Ice Bomb", ""));
        itemData.put(551, new ItemData(551, "Large Fire Bomb", ""));
        itemData.put(550, new ItemData(550, "Ice Bomb", ""));
        itemData.put(319, new ItemData(319, "Spinning Wheel", ""));
        itemData.put(320, new ItemData(320, "Obsidian", ""));
        itemData.put(321, new ItemData(321, "ZINC_ORE", ""));
        itemData.put(322, new ItemData(322, "Mortar", ""));

        itemData.put(323, new ItemData(323, "STONEARROWHEAD", ""));
        itemData.put(325, new ItemData(325, "Stone Chest", "Can be used to store things.\n[Click to place down]"));
        itemData.put(326, new ItemData(326, "Anvil", ""));
        itemData.put(327, new ItemData(327, "Coke Oven", ""));
        itemData.put(328, new ItemData(328, "Stone Furnace", ""));
        itemData.put(329, new ItemData(329, "STONESPEARHEAD", ""));
        itemData.put(330, new ItemData(330, "OBSIDIANARROWHEAD", ""));
        itemData.put(331, new ItemData(331, "OBSIDIANKIFE", ""));
        itemData.put(332, new ItemData(332, "Fur", ""));
        itemData.put(333, new ItemData(333, "Wool", ""));
        itemData.put(334, new ItemData(334, "Animal Hide", ""));

        itemData.put(507, new ItemData(507, "Leather", ""));

        itemData.put(335, new ItemData(335, "DRAGONHIDE", ""));
        itemData.put(336, new ItemData(336, "Flax", ""));
        itemData.put(337, new ItemData(337, "Ghostsilk", ""));
        itemData.put(338, new ItemData(338, "Spectersilk", ""));
        itemData.put(339, new ItemData(339, "Bones", ""));
        itemData.put(615, new ItemData(615, "Wing of Bat", ""));
        itemData.put(341, new ItemData(341, "Feather", ""));
        itemData.put(577, new ItemData(577, "Rhodiola", "Useful for making potions"));
        itemData.put(578, new ItemData(578, "Maca", "Useful for making potions"));
        itemData.put(579, new ItemData(579, "Lycium Fruit", "Useful for making potions"));
        itemData.put(580, new ItemData(580, "Pom-Pom Cap", "Useful for making potions"));
        itemData.put(581, new ItemData(581, "Kava", "Useful for making potions"));
        itemData.put(582, new ItemData(582, "Dandelion", "Useful for making potions"));
        itemData.put(614, new ItemData(614, "Toadstool", "Useful for making potions"));
        itemData.put(617, new ItemData(617, "Ice Flower", "Useful for making potions"));
        itemData.put(618, new ItemData(618, "Monster Eye", "Useful for making potions"));
        itemData.put(589, new ItemData(589, "Dragon Scale Dust", "Useful for making potions"));
        itemData.put(587, new ItemData(587, "Gold Dust", "Useful for making potions"));
        itemData.put(586, new ItemData(586, "Silver Dust", "Useful for making potions"));
        itemData.put(588, new ItemData(588, "Unicorn Horn Dust", "Useful for making potions"));


        itemData.put(644, new ItemData(644, "Skeletal Remains", "Very old animal remains."));
        itemData.put(645, new ItemData(645, "Ice Bow", "Arrows fired from this icey bow will freeze their marks."));

        itemData.put(653, new ItemData(653, "Thunder Hammer", ""));
        itemData.put(654, new ItemData(654, "Mountain Crusher", ""));
        itemData.put(655, new ItemData(655, "Pestle and Mortar", ""));
        itemData.put(656, new ItemData(656, "Bone Dust", "Useful for making potions"));
        itemData.put(676, new ItemData(676, "Cosmic Key Piece 1", "Part of a mythical key"));
        itemData.put(677, new ItemData(677, "Cosmic Key Piece 2", "Part of a mythical key"));
        itemData.put(678, new ItemData(678, "Cosmic Key Piece 3", "Part of a mythical key"));
        itemData.put(679, new ItemData(679, "Cosmic Key Piece 4", "Part of a mythical key"));
        itemData.put(680, new ItemData(680, "Elementium Key", "A mythical key"));
        itemData.put(681, new ItemData(681, "Trove Key", "A key that can open one of\nthe golden warrior's magical chests."));
        itemData.put(682, new ItemData(682, "Reset Tablet", "Can be used to reset\nall skill tree points"));
        // The same key, 683, is put again further down with a longer description. HashMap.put
        // replaces the value, so the later entry is the one kept and this text never reaches a
        // lookup.
        itemData.put(683, new ItemData(683, "Speedy Potion", "Increases movement speed"));
        itemData.put(657, new ItemData(657, "Warlock Scythe", ""));


        itemData.put(8280173, new ItemData(8280173, "[R] Ignusite Ingot", "[Blueprint]"));
        itemData.put(8280174, new ItemData(8280174, "[R] Pestle and Mortar", "[Blueprint]"));
        itemData.put(8280223, new ItemData(8280223, "[R] Oak Staff", "[Blueprint]"));
        itemData.put(8280224, new ItemData(8280224, "[R] Maple Staff", "[Blueprint]"));
        itemData.put(8280225, new ItemData(8280225, "[R] Yew Staff", "[Blueprint]"));
        itemData.put(8280171, new ItemData(8280171, "[R] Spectersilk Bandage", "[Blueprint]"));
        itemData.put(8280170, new ItemData(8280170, "[R] Ghost Bandage", "[Blueprint]"));
        itemData.put(8280175, new ItemData(8280175, "[R] Bone Dust", "[Blueprint]"));


        itemData.put(342, new ItemData(342, "Fish Scales", ""));
        itemData.put(343, new ItemData(343, "Dragon Scales", ""));
        itemData.put(344, new ItemData(344, "RAWTHREADFIN", ""));
        itemData.put(345, new ItemData(345, "COOKEDTHREADFIN", ""));
        itemData.put(346, new ItemData(346, "Raw Tang", ""));
        itemData.put(347, new ItemData(347, "COOKEDTANG", ""));
        itemData.put(348, new ItemData(348, "RAWGROUPER", ""));
        itemData.put(349, new ItemData(349, "COOKEDGROUPER", ""));
        itemData.put(350, new ItemData(350, "Raw Rabbit", ""));
        itemData.put(351, new ItemData(351, "Cooked Rabbit", ""));
        itemData.put(352, new ItemData(352, "Raw Meat", ""));
        itemData.put(438, new ItemData(438, "Tinderbox", ""));

        itemData.put(684, new ItemData(684, "Heal Spell", ""));
        itemData.put(685, new ItemData(685, "Flame Spell Tablet", "A spell of great power"));
        // Key 370 is put again further down as "Wizard Hat". That later put wins, so this
        // lower-case spelling is overwritten.
        itemData.put(370, new ItemData(370, "Wizard hat", ""));

        itemData.put(353, new ItemData(353, "Roasted Meat", ""));
        itemData.put(354, new ItemData(354, "Fur Yarn", ""));
        itemData.put(355, new ItemData(355, "Wool Yarn", ""));
        itemData.put(356, new ItemData(356, "Silk Yarn", ""));
        itemData.put(357, new ItemData(357, "Linen Yarn", ""));
        itemData.put(358, new ItemData(358, "Bow String", ""));
        itemData.put(359, new ItemData(359, "Rope", ""));
        itemData.put(360, new ItemData(360, "BONEKNIFE", ""));
        itemData.put(361, new ItemData(361, "Fur Hood", ""));
        itemData.put(362, new ItemData(362, "FURGLOVES", ""));
        itemData.put(363, new ItemData(363, "Fur Cloak", ""));
        itemData.put(364, new ItemData(364, "Wool Hood", ""));
        itemData.put(365, new ItemData(365, "Wool Gloves", ""));
        itemData.put(366, new ItemData(366, "Wool Cloak", ""));

        itemData.put(569, new ItemData(569, "Goblin Language Lexicon", "Click to learn a Goblin-Tongue!"));
        itemData.put(570, new ItemData(570, "Murloc Language Lexicon", "Click to learn a Murloc-Tongue!"));

        itemData.put(571, new ItemData(571, "Goblin Book Page 1", "A Missing page to a book"));
        itemData.put(572, new ItemData(572, "Goblin Book Page 2", "A Missing page to a book"));
        itemData.put(573, new ItemData(573, "Goblin Book Page 3", "A Missing page to a book"));

        itemData.put(574, new ItemData(574, "Murloc Book Page 1", "A Missing page to a book"));
        itemData.put(575, new ItemData(575, "Murloc Book Page 2", "A Missing page to a book"));
        itemData.put(576, new ItemData(576, "Murloc Book Page 3", "A Missing page to a book"));


        // The embedded "\n" breaks this long instruction into three lines of text.
        itemData.put(556, new ItemData(556, "Vial", "Fill with water, drag two or\nmore botanical items over this vial\nthen click it to make a potion."));
        itemData.put(585, new ItemData(585, "??? Potion", "What will happen if I drink this?"));
        itemData.put(557, new ItemData(557, "HP Potion", "Restores some hp"));
        itemData.put(558, new ItemData(558, "Med HP Potion", "Restores some hp"));
        itemData.put(559, new ItemData(559, "Strong HP Potion", "Restores some hp"));
        itemData.put(560, new ItemData(560, "Ultra HP Potion", "Restores some hp"));

        // This replaces the earlier Speedy Potion entry under 683. Edit this one to change what is
        // stored, or remove both puts together.
        itemData.put(683, new ItemData(683, "Speedy Potion", "Increases movement speed for awhile.\nYou will get thirsty quicker."));

        itemData.put(561, new ItemData(561, "MP Potion", "Restores some mp"));
        itemData.put(562, new ItemData(562, "Med MP Potion", "Restores some mp"));
        itemData.put(563, new ItemData(563, "Strong MP Potion", "Restores some mp"));
        itemData.put(564, new ItemData(564, "Ultra MP Potion ", "Restores some mp"));

        itemData.put(594, new ItemData(594, "Fire Resist Potion I", "Increases fire resistance\nfor 30 minutes"));
        itemData.put(595, new ItemData(595, "Fire Resist Potion II", "Increases fire resistance\nfor 30 minutes"));
        itemData.put(596, new ItemData(596, "Ice Resist Potion I", "Increases ice resistance\nfor 30 minutes"));
        itemData.put(597, new ItemData(597, "Ice Resist Potion II", "Increases ice resistance\nfor 30 minutes"));
        itemData.put(590, new ItemData(590, "Earth Resist Potion I", "Increases earth resistance\nfor 30 minutes"));
        itemData.put(591, new ItemData(591, "Earth Resist Potion II", "Increases earth resistance\nfor 30 minutes"));
        itemData.put(592, new ItemData(592, "Elec Resist Potion I", "Increases electric resistance\nfor 30 minutes"));
        itemData.put(593, new ItemData(593, "Elec Resist Potion II", "Increases electric resistance\nfor 30 minutes"));

        itemData.put(598, new ItemData(598, "Earth Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(599, new ItemData(599, "Earth Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(600, new ItemData(600, "Elec Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(601, new ItemData(601, "Elec Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(602, new ItemData(602, "Fire Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(603, new ItemData(603, "Fire Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(604, new ItemData(604, "Ice Mastery Potion I", "Increases elemental\nmastery for 30 minutes"));
        itemData.put(605, new ItemData(605, "Ice Mastery Potion II", "Increases elemental\nmastery for 30 minutes"));

        itemData.put(610, new ItemData(610, "Berserk Potion I", "Sacrifices defense to\nincrease strength for 30 minutes"));
        itemData.put(611, new ItemData(611, "Berserk Potion II", "Sacrifices defense to\nincrease strength for 30 minutes"));

        itemData.put(565, new ItemData(565, "Strong Linen Bandage", ""));
        itemData.put(566, new ItemData(566, "+Damage Potion", "Permanently increases damage after drinking"));
        itemData.put(567, new ItemData(567, "+Defense Potion", "Permanently increases defense after drinking"));
        itemData.put(568, new ItemData(568, "+Armor Potion", "Permanently increases armor after drinking"));
        // Ids 555 and 565 both carry the name "Strong Linen Bandage". They are separate keys, so
        // both entries stay, and a lookup by name could not tell them apart.
        itemData.put(555, new ItemData(555, "Strong Linen Bandage", ""));
        itemData.put(367, new ItemData(367, "Linen Bandage", ""));
        itemData.put(368, new ItemData(368, "Linen Head Wrap", ""));
        itemData.put(369, new ItemData(369, "Linen Waistbag", ""));
        // This overwrites the earlier "Wizard hat" entry under 370. Only this capitalisation
        // survives in the map.
        itemData.put(370, new ItemData(370, "Wizard Hat", ""));
        itemData.put(371, new ItemData(371, "Sail", ""));
        itemData.put(372, new ItemData(372, "Ghostsilk Hat", ""));
        itemData.put(373, new ItemData(373, "Ghostsilk Cloak", ""));
        itemData.put(374, new ItemData(374, "Ghostsilk Bandage", ""));

        itemData.put(376, new ItemData(376, "Ghostsilk Robes", ""));
        itemData.put(377, new ItemData(377, "GHOSTMASK", ""));
        itemData.put(378, new ItemData(378, "SPECTERSILKHAT", ""));
        itemData.put(379, new ItemData(379, "SPECTERSILKCLOAK", ""));
        itemData.put(380, new ItemData(380, "Spectersilk Bandage", ""));

        itemData.put(382, new ItemData(382, "Spectersilk Robes", ""));
        itemData.put(383, new ItemData(383, "Leather backpack",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(384, new ItemData(384, "Leather waistbag",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(385, new ItemData(385, "LEATHERTUNIC", ""));
        itemData.put(386, new ItemData(386, "DRAGONLEATHERBACKPACK",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));
        itemData.put(387, new ItemData(387, "DRAGONLEATHERWAISTBAG",
                "Increases inventory space.\nEquip this item to use it as an inventory bag."));

        itemData.put(388, new ItemData(388, "DRAGONLEATHERTUNIC", ""));
        itemData.put(389, new ItemData(389, "WATERSKIN", ""));
        itemData.put(390, new ItemData(390, "MURLOCKTRIDENT", ""));
        itemData.put(391, new ItemData(391, "ORCMACE", ""));
        itemData.put(392, new ItemData(392, "Ice staff", ""));
        itemData.put(393, new ItemData(393, "Thunder Staff", ""));
        itemData.put(394, new ItemData(394, "BOLAS", ""));

        itemData.put(461, new ItemData(461, "Guardian Helm", "Armament of an ancient warrior."));
        itemData.put(462, new ItemData(462, "Guardian Cape", "Armament of an ancient warrior."));
        itemData.put(463, new ItemData(463, "Guardian Sword", "Armament of an ancient warrior."));
        itemData.put(464, new ItemData(464, "Guardian Shield", "Armament of an ancient warrior."));


        itemData.put(8280160, new ItemData(8280160, "[R] Vial", "[Blueprint]"));
        itemData.put(8280161, new ItemData(8280161, "[R] Hydration Potion", "[Blueprint]"));
        itemData.put(8280162, new ItemData(8280162, "[R] Sated Potion", "[Blueprint]"));
        itemData.put(8280163, new ItemData(8280163, "[R] Vampire Potion", "[Blueprint]"));
        itemData.put(8280164, new ItemData(8280164, "[R] Drainlife Potion", "[Blueprint]"));

        itemData.put(8280001, new ItemData(8280001, "[R] Zinc Ingot", "[Blueprint]"));
        itemData.put(8280002, new ItemData(8280002, "[R] Tin Ingot", "[Blueprint]"));
        itemData.put(8280003, new ItemData(8280003, "[R] Copper Ingot", "[Blueprint]"));
        itemData.put(8280004, new ItemData(8280004, "[R] Brass Ingot", "[Blueprint]"));
        itemData.put(8280005, new ItemData(8280005, "[R] Bronze Ingot", "[Blueprint]"));
        itemData.put(8280006, new ItemData(8280006, "[R] Wrought Iron Ingot", "[Blueprint]"));
        itemData.put(8280007, new ItemData(8280007, "[R] 12 Karat Silver Ingot", "[Blueprint]"));
        itemData.put(8280008, new ItemData(8280008, "[R] Steel Ingot", "[Blueprint]"));
        itemData.put(8280009, new ItemData(8280009, "[R] Brittle Mithril Ingot", "[Blueprint]"));
        itemData.put(8280010, new ItemData(8280010, "[R] Puresilver Ingot", "[Blueprint]"));
        itemData.put(8280011, new ItemData(8280011, "[R] 12 Karat Gold Ingot", "[Blueprint]"));
        itemData.put(8280012, new ItemData(8280012, "[R] 23 Karat Gold Ingot", "[Blueprint]"));
        itemData.put(8280013, new ItemData(8280013, "[R] Orichalcum Ingot", "[Blueprint]"));
        itemData.put(8280014, new ItemData(8280014, "[R] Mithril Ingot", "[Blueprint]"));
        itemData.put(8280015, new ItemData(8280015, "[R] Puregold Ingot", "[Blueprint]"));
        itemData.put(8280016, new ItemData(8280016, "[R] Perfect Orichalcum Ingot", "[Blueprint]"));

        itemData.put(8280023, new ItemData(8280023, "[R] Puregold Crucible", "[Blueprint]"));

    }


    /**
     * Shortcut for creating an item from an id alone. It takes the ID generator from the global
     * game data and passes both on to the two-argument form, so callers need not hold a generator.
     */
    public static Item newItem(int itemId) {
        // The generator is fetched again on every call rather than kept. A generator replaced in
        // the global data is therefore picked up by the next call.
        GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
        return newItem(itemId, idgen);
    }


	/**
	 * Builds a new item for a numeric item id, passing idgen to every builder. It returns null for
	 * ids without a case, and sets the item rating before returning.
	 */
	public static Item newItem(int itemId, GlobalGameIDGen idgen) {
		Item reg = null;
		// Shared random source for cases 624, 626, 627 and 667-669.
		Random r = GameSettings.getNpcRand();
		// Base potion duration. The timed buffs mostly use POT_TIME * 6 = 1800, while 641 and 642
		// use it unscaled.
		final int POT_TIME = 300;
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		GamePlayer p = gref == null ? null : gref.getPlayer();
		// Level used to scale the upgrade gems in cases 630-633 and 646-649. It falls back to 22
		// when there is no global data or no player, so those cases still build without a player.
		float ptier = p != null ? p.getUnitLevel() : 22;
		switch (itemId) {
		case 1:
			reg = log(idgen);
			break;
		case 2:
			reg = bronzeHelm(idgen);
			break;
		case 3:
			reg = bronzeChain(idgen);
			break;
		case 4:
			reg = bronzePlate(idgen);
			break;
		case 5:
			reg = bronzeShield(idgen);
			break;
		case 10:
			reg = bronzeSword(idgen);
			break;
		case 11:
			reg = bronzewarhammer(idgen);
			break;
		case 12:
			reg = bronzearrows(idgen);
			break;
		case 13:
			reg = bronzePicaxe(idgen);
			break;
		case 17:
			reg = bronzespear(idgen);
			break;

		case 22:
			reg = bronzearrowhead(idgen);
			break;
		case 24:
			reg = bronzePot(idgen);
			break;
		case 26:
			reg = bronzekey(idgen);
			break;
		case 28:
			reg = bronzewall(idgen);
			break;
		case 29:
			reg = bronzekeyring(idgen);
			break;
		case 30:
			reg = bronzechest(idgen);
			break;
		case 31:
			reg = bronzeingot(idgen);
			break;
		case 32:
			reg = wroughtironhelm(idgen);
			break;

		case 34:
			reg = wroughtironplate(idgen);
			break;
		case 35:
			reg = wroughtironshield(idgen);
			break;
		case 40:
			reg = wroughtironsword(idgen);
			break;
		case 41:
			reg = wroughtironwarhammer(idgen);
			break;
		case 42:
			reg = wroughtironarrows(idgen);
			break;
		case 43:
			reg = ironPicaxe(idgen);
			break;
		case 44:
			reg = wroughtironhatchet(idgen);
			break;

		case 45:
			reg = wroughtironshovel(idgen);
			break;
		case 46:
			reg = wroughtironhammer(idgen);
			break;

		case 47:
			reg = wroughtironspear(idgen);
			break;
		case 48:
			reg = wroughtironpicaxehead(idgen);
			break;
		case 49:
			reg = wroughtironhatchethead(idgen);
			break;
		case 51:
			reg = wroughtironhammerhead(idgen);
			break;
		case 52:
			reg = wroughtironarrowhead(idgen);
			break;
		case 53:
			reg = wroughtironspearhead(idgen);
			break;
		case 54:
			reg = ironPot(idgen);
			break;
		case 55:
			reg = wroughtironstaff(idgen);
			break;
		case 61:
			reg = wroughtironingot(idgen);
			break;
		case 62:
			reg = steelhelm(idgen);
			break;
		case 64:
			reg = steelplate(idgen);
			break;
		case 65:
			reg = steelshield(idgen);
			break;
		case 70:
			reg = steelsword(idgen);
			break;
		case 71:
			reg = steelwarhammer(idgen);
			break;
		case 72:
			reg = steelarrows(idgen);
			break;
		case 73:
			reg = steelPicaxe(idgen);
			break;
		case 74:
			reg = steelhatchet(idgen);
			break;
		case 75:
			reg = steelshovel(idgen);
			break;

		case 76:
			reg = steelhammer(idgen);
			break;

		case 77:
			reg = steelspear(idgen);
			break;
		case 82:
			reg = steelarrowhead(idgen);
			break;
		case 83:
			reg = steelspearhead(idgen);
			break;
		case 84:
			reg = steelPot(idgen);
			break;
		case 85:
			reg = steelstaff(idgen);
			break;

		case 87:
			reg = steellantern(idgen);
			break;
		case 90:
			reg = steelchest(idgen);
			break;
		case 91:
			reg = steelingot(idgen);
			break;
		case 92:
			reg = mithrilhelm(idgen);
			break;
		case 93:
			reg = mithrilchain(idgen);
			break;
		case 94:
			reg = mithrilplate(idgen);
			break;
		case 95:
			reg = mithrilshield(idgen);
			break;
		case 100:
			reg = mithrilsword(idgen);
			break;
		case 101:
			reg = mithrilwarhammer(idgen);
			break;
		case 102:
			reg = mithrilarrows(idgen);
			break;
		case 103:
			reg = mithrilPicaxe(idgen);
			break;
		case 104:
			reg = mithrilhatchet(idgen);
			break;
		case 105:
			reg = mithrilshovel(idgen);
			break;

		case 106:
			reg = mithrilhammer(idgen);
			break;

		case 107:
			reg = mithrilspear(idgen);
			break;

		case 112:
			reg = mithrilarrowhead(idgen);
			break;
		case 113:
			reg = mithrilspearhead(idgen);
			break;
		case 115:
			reg = mithrilstaff(idgen);
			break;
		case 121:
			reg = mithrilingot(idgen);
			break;
		case 122:
			reg = orichalcumhelm(idgen);
			break;
		case 123:
			reg = orichalcumchain(idgen);
			break;
		case 124:
			reg = orichalcumplate(idgen);
			break;
		case 125:
			reg = orichalcumshield(idgen);
			break;
		case 130:
			reg = orichalcumsword(idgen);
			break;
		case 131:
			reg = orichalcumwarhammer(idgen);
			break;
		case 132:
			reg = orichalcumarrows(idgen);
			break;
		case 133:
			reg = orichalcumpicaxe(idgen);
			break;
		case 134:
			reg = orichalcumhatchet(idgen);
			break;
		case 135:
			reg = orichalcumshovel(idgen);
			break;

		case 136:
			reg = orichalcumhammer(idgen);
			break;

		case 137:
			reg = orichalcumspear(idgen);
			break;

		case 138:
			reg = orichalcumpicaxehead(idgen);
			break;
		case 139:
			reg = orichalcumhatchethead(idgen);
			break;
		case 140:
			reg = orichalcumshovelhead(idgen);
			break;
		case 141:
			reg = orichalcumhammerhead(idgen);
			break;
		case 142:
			reg = orichalcumarrowhead(idgen);
			break;
		case 143:
			reg = orichalcumspearhead(idgen);
			break;

		case 144:
			reg = orichalcumpot(idgen);
			break;
		case 145:
			reg = orichalcumstaff(idgen);
			break;
		case 146:
			reg = orichalcumkey(idgen);
			break;
		case 147:
			reg = orichalcumlantern(idgen);
			break;
		case 148:
			reg = orichalcumwall(idgen);
			break;
		case 149:
			reg = orichalcumkeyring(idgen);
			break;
		case 150:
			reg = orichalcumchest(idgen);
			break;
		case 151:
			reg = orichalcumingot(idgen);
			break;
		case 152:
			reg = perfectorichalcumhelm(idgen);
			break;
		case 153:
			reg = perfectorichalcumchain(idgen);
			break;
		case 154:
			reg = perfectorichalcumplate(idgen);
			break;
		case 155:
			reg = perfectorichalcumshield(idgen);
			break;
		case 160:
			reg = perfectorichalcumsword(idgen);
			break;
		case 161:
			reg = perfectorichalcumwarhammer(idgen);
			break;
		case 162:
			reg = perfectorichalcumarrows(idgen);
			break;
		case 163:
			reg = perfectorichalcumpicaxe(idgen);
			break;
		case 164:
			reg = perfectorichalcumhatchet(idgen);
			break;
		case 165:
			reg = perfectorichalcumshovel(idgen);
			break;

		case 166:
			reg = perfectorichalcumhammer(idgen);
			break;

		case 167:
			reg = perfectorichalcumspear(idgen);
			break;

		case 168:
			reg = perfectorichalcumpicaxehead(idgen);
			break;
		case 169:
			reg = perfectorichalcumhatchethead(idgen);
			break;
		case 170:
			reg = perfectorichalcumshovelhead(idgen);
			break;
		case 171:
			reg = perfectorichalcumhammerhead(idgen);
			break;
		case 172:
			reg = perfectorichalcumarrowhead(idgen);
			break;
		case 173:
			reg = perfectorichalcumspearhead(idgen);
			break;

		case 175:
			reg = perfectorichalcumstaff(idgen);
			break;

		case 180:
			reg = perfectorichalcumchest(idgen);
			break;
		case 181:
			reg = perfectorichalcumingot(idgen);
			break;
		case 182:
			reg = alloyhelm(idgen);
			break;
		case 183:
			reg = alloychain(idgen);
			break;
		case 184:
			reg = alloyplate(idgen);
			break;
		case 185:
			reg = alloyshield(idgen);
			break;
		case 190:
			reg = alloysword(idgen);
			break;
		case 191:
			reg = alloywarhammer(idgen);
			break;
		case 192:
			reg = alloyarrows(idgen);
			break;
		case 193:
			reg = alloypicaxe(idgen);
			break;
		case 194:
			reg = alloyhatchet(idgen);
			break;
		case 195:
			reg = alloyshovel(idgen);
			break;

		case 196:
			reg = alloyhammer(idgen);
			break;

		case 197:
			reg = alloyspear(idgen);
			break;

		case 198:
			reg = alloypicaxehead(idgen);
			break;
		case 199:
			reg = alloyhatchethead(idgen);
			break;
		case 200:
			reg = alloyshovelhead(idgen);
			break;
		case 201:
			reg = alloyhammerhead(idgen);
			break;
		case 202:
			reg = alloyarrowhead(idgen);
			break;
		case 203:
			reg = alloyspearhead(idgen);
			break;

		case 204:
			reg = alloypot(idgen);
			break;
		case 205:
			reg = alloystaff(idgen);
			break;
		case 206:
			reg = alloykey(idgen);
			break;
		case 207:
			reg = alloylantern(idgen);
			break;
		case 208:
			reg = alloywall(idgen);
			break;
		case 209:
			reg = alloykeyring(idgen);
			break;
		case 210:
			reg = alloychest(idgen);
			break;
		case 211:
			reg = alloyingot(idgen);
			break;

		case 212:
			reg = ignusitehelm(idgen);
			break;
		case 213:
			reg = ignusitechain(idgen);
			break;
		case 214:
			reg = ignusiteplate(idgen);
			break;
		case 215:
			reg = ignusiteshield(idgen);
			break;
		case 220:
			reg = ignusitesword(idgen);
			break;
		case 221:
			reg = ignusitewarhammer(idgen);
			break;
		case 222:
			reg = ignusitearrows(idgen);
			break;
		case 223:
			reg = ignusitespear(idgen);
			break;
		case 224:
			reg = ignusitearrowhead(idgen);
			break;
		case 225:
			reg = ignusitespearhead(idgen);
			break;
		case 226:
			reg = ignusitestaff(idgen);
			break;
		case 227:
			reg = ignusiteingot(idgen);
			break;

		case 228:
			reg = glaicitehelm(idgen);
			break;
		case 229:
			reg = glaicitechain(idgen);
			break;
		case 230:
			reg = glaiciteplate(idgen);
			break;
		case 231:
			reg = glaiciteshield(idgen);
			break;
		case 236:
			reg = glaicitesword(idgen);
			break;
		case 237:
			reg = glaicitewarhammer(idgen);
			break;
		case 238:
			reg = glaicitearrows(idgen);
			break;
		case 239:
			reg = glaicitespear(idgen);
			break;
		case 240:
			reg = glaicitearrowhead(idgen);
			break;
		case 241:
			reg = glaicitespearhead(idgen);
			break;
		case 242:
			reg = glaicitestaff(idgen);
			break;
		case 243:
			reg = glaiciteingot(idgen);
			break;

		case 244:
			reg = fulmenitehelm(idgen);
			break;
		case 245:
			reg = fulmenitechain(idgen);
			break;
		case 246:
			reg = fulmeniteplate(idgen);
			break;
		case 247:
			reg = fulmeniteshield(idgen);
			break;
		case 252:
			reg = fulmenitesword(idgen);
			break;
		case 253:
			reg = fulmenitewarhammer(idgen);
			break;
		case 254:
			reg = fulmenitearrows(idgen);
			break;
		case 255:
			reg = fulmenitespear(idgen);
			break;
		case 256:
			reg = fulmenitearrowhead(idgen);
			break;
		case 257:
			reg = fulmenitespearhead(idgen);
			break;
		case 258:
			reg = fulmenitestaff(idgen);
			break;
		case 259:
			reg = fulmeniteingot(idgen);
			break;

		case 260:
			reg = zincingot(idgen);
			break;
		case 261:
			reg = tiningot(idgen);
			break;
		case 262:
			reg = tinpot(idgen);
			break;
		case 263:
			reg = copperingot(idgen);
			break;
		case 264:
			reg = copperpot(idgen);
			break;

		case 265:
			reg = brassingot(idgen);
			break;

		case 266:
			reg = brassflute(idgen);
			break;

		case 267:
			reg = silver12kingot(idgen);
			break;
		case 268:
			reg = silverflute(idgen);
			break;
		case 269:
			reg = silver12knecklace(idgen);
			break;
		case 270:
			reg = puresilvernecklace(idgen);
			break;
		case 271:
			reg = brittlemithrilingot(idgen);
			break;
		case 272:
			reg = puresilveringot(idgen);
			break;

		case 273:
			reg = puresilverflute(idgen);
			break;

		case 274:
			reg = gold12kingot(idgen);
			break;
		case 275:
			reg = gold23kingot(idgen);
			break;
		case 276:
			reg = gold12knecklace(idgen);
			break;
		case 277:
			reg = gold23knecklace(idgen);
			break;
		case 278:
			reg = puregoldnecklace(idgen);
			break;
		case 279:
			reg = puregoldingot(idgen);
			break;
		case 280:
			reg = puregoldcrucible(idgen);
			break;
		case 281:
			reg = philosophersstone(idgen);
			break;
		case 282:
			reg = charcoal(idgen);
			break;
		case 283:
			reg = coke(idgen);
			break;
		case 284:
			reg = oaklog(idgen);
			break;
		case 285:
			reg = maplelog(idgen);
			break;
		case 286:
			reg = yewlog(idgen);
			break;
		case 287:
			reg = plank(idgen);
			break;
		case 289:
			reg = woodenboomerang(idgen);
			break;
		case 290:
			reg = woodenchest(idgen);
			break;

		case 291:
			reg = woodenwall(idgen);
			break;
		case 292:
			reg = woodenstaff(idgen);
			break;

		case 293:
			reg = woodenshield(idgen);
			break;
		case 294:
			reg = barktunic(idgen);
			break;
		case 295:
			reg = oakplank(idgen);
			break;
		case 296:
			reg = oakbow(idgen);
			break;
		case 297:
			reg = oakboomerang(idgen);
			break;
		case 298:
			reg = oakchest(idgen);
			break;
		case 299:
			reg = oakwall(idgen);
			break;
		case 300:
			reg = oakstaff(idgen);
			break;
		case 301:
			reg = oakshield(idgen);
			break;
		case 302:
			reg = mapleplank(idgen);
			break;
		case 303:
			reg = maplebow(idgen);
			break;
		case 304:
			reg = mapleboomerang(idgen);
			break;
		case 305:
			reg = maplechest(idgen);
			break;
		case 306:
			reg = maplewall(idgen);
			break;
		case 307:
			reg = maplestaff(idgen);
			break;
		case 308:
			reg = mapleshield(idgen);
			break;
		case 309:
			reg = yewbow(idgen);
			break;

		case 310:
			reg = yewboomerang(idgen);
			break;
		case 311:
			reg = yewchest(idgen);
			break;
		case 312:
			reg = yewwall(idgen);
			break;
		case 313:
			reg = yewstaff(idgen);
			break;
		case 314:
			reg = yewplank(idgen);
			break;
		case 315:
			reg = yewshield(idgen);
			break;
		case 316:
			reg = headlessarrow(idgen);
			break;
		case 317:
			reg = arrowshaft(idgen);
			break;
		case 318:
			reg = boat(idgen);
			break;
		case 319:
			reg = spinningwheel(idgen);
			break;
		case 320:
			reg = obsidian(idgen);
			break;
		case 321:
			reg = zinc_ore(idgen);
			break;
		case 322:
			reg = mortar(idgen);
			break;
		case 323:
			reg = stonearrowhead(idgen);
			break;

		case 325:
			reg = stonechest(idgen);
			break;
		case 326:
			reg = anvilandforge(idgen);
			break;
		case 327:
			reg = cokeoven(idgen);
			break;
		case 328:
			reg = stonefurnace(idgen);
			break;

		case 329:
			reg = stonespearhead(idgen);
			break;

		case 330:
			reg = obsidianarrowhead(idgen);
			break;

		case 331:
			reg = obsidiankife(idgen);
			break;
		case 332:
			reg = fur(idgen);
			break;
		case 333:
			reg = wool(idgen);
			break;
		case 334:
			reg = animalhide(idgen);
			break;

		case 335:
			reg = dragonhide(idgen);
			break;
		case 336:
			reg = fibrousplant(idgen);
			break;
		case 337:
			// The leading zero in 06 makes it an octal literal. It equals 6 here, but writing 08
			// or 09 in this style would not compile.
			reg = simpleItem(idgen, 337, 11, 06, 38, 23, 24, 24, .2f, 2000f, 55, -1);
			break;
		// Same build as 337, apart from the shiny icon.
		case 338:
			reg = simpleItem(idgen, 338, 11, 06, 38, 23, 24, 24, .2f, 2000f, 55, -1);
			reg.setUseShinyIcon(true);
			break;
		case 339:
			reg = bones(idgen);
			break;

		case 341:
			reg = feather(idgen);
			break;
		case 342:
			reg = fishscales(idgen);
			break;
		case 343:
			reg = dragonscales(idgen);
			break;
		case 344:
			reg = rawthreadfin(idgen);
			break;
		case 345:
			reg = cookedthreadfin(idgen);
			break;
		case 346:
			reg = rawtang(idgen);
			break;
		case 347:
			reg = cookedtang(idgen);
			break;
		case 348:
			reg = rawgrouper(idgen);
			break;
		case 349:
			reg = cookedgrouper(idgen);
			break;
		case 350:
			reg = rawrabbit(idgen);
			break;
		case 351:
			reg = cookedrabbit(idgen);
			break;
		case 352:
			reg = rawchicken(idgen);
			break;
		case 353:
			reg = cookedchicken(idgen);
			break;
		case 354:
			reg = furyarn(idgen);
			break;
		case 355:
			reg = woolyarn(idgen);
			break;
		case 356:
			reg = silkyarn(idgen);
			break;
		case 357:
			reg = linenyarn(idgen);
			break;
		case 358:
			reg = bowstring(idgen);
			break;
		case 359:
			reg = rope(idgen);
			break;
		case 360:
			reg = boneknife(idgen);
			break;
		case 361:
			reg = furhood(idgen);
			break;
		case 362:
			reg = furgloves(idgen);
			break;
		case 363:
			reg = furcloak(idgen);
			break;
		case 364:
			reg = woolhood(idgen);
			break;
		case 365:
			reg = woolgloves(idgen);
			break;
		case 366:
			reg = woolcloak(idgen);
			break;
		case 367:
			reg = linenbandage(idgen);
			break;
		case 368:
			reg = linenheadwrap(idgen);
			break;
		case 369:
			reg = linenwaistbag(idgen);
			break;
		case 370:
			reg = wizardhat(idgen);
			break;

		case 371:
			reg = sail(idgen);
			break;

		case 372:
			reg = ghostsilkhat(idgen);
			break;

		case 373:
			reg = ghostsilkcloak(idgen);
			break;

		case 374:
			reg = statBufItem(idgen, itemId, 8, 9, 1, 14800f, 3000f, 0);
			break;

		case 375:
			reg = ghostsilkwaistbag(idgen);
			break;

		case 376:
			reg = ghostsilkrobes(idgen);
			break;

		case 377:
			reg = ghostmask(idgen);
			break;
		case 378:
			reg = spectersilkhat(idgen);
			break;
		case 379:
			reg = spectersilkcloak(idgen);
			break;
		// Same build as 374, with larger values and a shiny icon.
		case 380:
			reg = statBufItem(idgen, itemId, 8, 9, 1, 44800f, 7000f, 0);
			reg.setUseShinyIcon(true);
			break;

		case 381:
			reg = spectersilkwaistbag(idgen);
			break;

		case 382:
			reg = spectersilkrobes(idgen);
			break;

		case 383:
			reg = leatherbackpack(idgen);
			break;
		case 384:
			reg = leatherwaistbag(idgen);
			break;
		case 385:
			reg = leathertunic(idgen);
			break;
		case 386:
			reg = dragonleatherbackpack(idgen);
			break;
		case 387:
			reg = dragonleatherwaistbag(idgen);
			break;
		case 388:
			reg = dragonleathertunic(idgen);
			break;

		case 389:
			reg = waterskin(idgen);
			break;
		case 390:
			reg = murlocktrident(idgen);
			break;
		case 391:
			reg = orcmace(idgen);
			break;

		case 392:
			reg = icestaff(idgen);
			break;
		case 393:
			reg = lightningstaff(idgen);
			break;
		case 394:
			reg = bolas(idgen);
			break;
		case 395:
			reg = rawCod(idgen);
			break;
		case 396:
			reg = cookedCod(idgen);
			break;
		case 397:
			reg = bandage(idgen);
			break;
		case 398:
			reg = redMushrooms(idgen);
			break;
		case 399:
			reg = blueMushrooms(idgen);
			break;
		case 400:
			reg = glowMushrooms(idgen);
			break;
		case 401:
			reg = prunella(idgen);
			break;
		case 402:
			reg = clayPot(idgen);
			break;
		case 403:
			reg = rock(idgen);
			break;
		case 404:
			reg = copperOre(idgen);
			break;
		case 405:
			reg = tinOre(idgen);
			break;
		case 406:
			reg = ironOre(idgen);
			break;
		case 407:
			reg = mithrilOre(idgen);
			break;
		case 408:
			reg = coal(idgen);
			break;
		case 409:
			reg = limestone(idgen);
			break;
		case 410:
			reg = silver(idgen);
			break;
		case 411:
			reg = gold(idgen);
			break;
		case 412:
			reg = granite(idgen);
			break;
		case 413:
			reg = bomb(idgen);
			break;
		case 414:
			reg = stonePicaxe(idgen);
			break;
		case 415:
			reg = simpleItem(idgen, itemId, 6, 06, 34, 22, 24, 24, .1f, 200f, 22, 23);
			break;
		case 416:
			reg = stoneHatchet(idgen);
			break;
		case 417:
			reg = bronzeHatchet(idgen);
			break;
		case 418:
			reg = ironHatchet(idgen);
			break;
		case 419:
			reg = steelHatchet(idgen);
			break;
		case 420:
			reg = mithrilHatchet(idgen);
			break;
		case 421:
			reg = stoneHammer(idgen);
			break;
		case 422:
			reg = bronzeHammer(idgen);
			break;
		case 423:
			reg = ironHammer(idgen);
			break;
		case 424:
			reg = steelHammer(idgen);
			break;
		case 425:
			reg = mithrilHammer(idgen);
			break;
		case 426:
			reg = stoneShovel(idgen);
			break;
		case 427:
			reg = bronzeShovel(idgen);
			break;
		case 428:
			reg = ironShovel(idgen);
			break;
		case 429:
			reg = steelShovel(idgen);
			break;
		case 430:
			reg = mithrilShovel(idgen);
			break;
		case 431:
			reg = gaelPlatemail(idgen);
			break;

		case 432:
			reg = tribeSpear(idgen);
			break;

		case 433:
			reg = banditHood(idgen);
			break;

		case 434:
			reg = woodenBow(idgen);
			break;

		case 435:
			reg = stoneArrow(idgen);
			break;

		case 436:
			reg = stoneWall(idgen);
			break;

		case 437:
			reg = battleAxeAi(idgen);
			break;

		case 438:
			reg = tinderbox(idgen);
			break;

		case 440:
			reg = stoneKnife(idgen);
			break;

		case 441:
			reg = fireStaff(idgen);
			break;

		case 442:
			reg = bronzeLantern(idgen);
			break;
		case 443:
			reg = ironLantern(idgen);
			break;
		case 444:
			reg = steelLantern(idgen);
			break;
		case 445:
			reg = flint(idgen);
			break;
		case 446:
			reg = rArrowShaft(idgen);
			break;
		case 447:
			reg = rStoneArrowHead(idgen);
			break;
		case 448:
			reg = rWoodenBow(idgen);
			break;
		case 449:
			reg = rBarkTunic(idgen);
			break;
		case 450:
			reg = rWoodenStaff(idgen);
			break;
		case 451:
			reg = rStoneSpear(idgen);
			break;
		case 452:
			reg = grapple(idgen);
			break;
		case 453:
			reg = meteorStaff(idgen);
			break;
		case 454:
			reg = herb1(idgen);
			break;
		case 455:
			reg = slag(idgen);
			break;
		case 456:
			reg = quicklime(idgen);
			break;
		case 457:
			reg = magnesiteIngot(idgen);
			break;
		case 458:
			reg = carbon100(idgen);
			break;
		case 459:
			reg = earthStaff(idgen);
			break;
		case 461:
			reg = dungeonGuardianHelm(idgen);
			break;
		case 462:
			reg = dungeonGuardianCape(idgen);
			break;
		case 463:
			reg = dungeonGuardianSword(idgen);
			break;
		case 464:
			reg = dungeonGuardianShield(idgen);
			break;
		case 465:
			reg = silverCoins(idgen);
			break;
		case 466:
			reg = bronzeCoins(idgen);
			break;
		case 467:
			reg = goldCoins(idgen);
			break;
		case 468:
			reg = stoneBowl(idgen);
			break;
		case 469:
			reg = bark(idgen);
			break;
		case 470:
			reg = stoneFloor(idgen);
			break;
		case 471:
			reg = tome1(idgen);
			break;
		case 472:
			reg = tome2(idgen);
			break;
		case 473:
			reg = tome3(idgen);
			break;
		case 474:
			reg = tome4(idgen);
			break;
		case 475:
			reg = cactusSpine(idgen);
			break;
		case 476:
			reg = needle(idgen);
			break;
		case 478:
			reg = purplehelm(idgen);
			break;
		case 479:
			reg = skeletonhelm(idgen);
			break;
		case 480:
			reg = wizardHat2(idgen);
			break;
		case 481:
			reg = magehood(idgen);
			break;
		case 482:
			reg = orichalcumtierrobe(idgen);
			break;
		case 483:
			reg = steeltierrobe(idgen);
			break;
		case 484:
			reg = mithriltierrobe(idgen);
			break;
		case 485:
			reg = irontierrobe(idgen);
			break;
		case 486:
			reg = bronzetierrobe(idgen);
			break;
		case 487:
			reg = stonetierrobe(idgen);
			break;
		case 488:
			reg = woodtierrobe(idgen);
			break;
		case 489:
			reg = purplestaff(idgen);
			break;
		case 490:
			reg = iceTrident(idgen);
			break;
		case 491:
			reg = perfectorichalcumtiercape(idgen);
			break;
		case 492:
			reg = orichalcumtiercape(idgen);
			break;
		case 493:
			reg = steeltiercape(idgen);
			break;
		case 494:
			reg = mithriltiercape(idgen);
			break;
		case 495:
			reg = irontiercape(idgen);
			break;
		case 496:
			reg = bronzetiercape(idgen);
			break;
		case 497:
			reg = stonetiercape(idgen);
			break;
		case 498:
			reg = woodtiercape(idgen);
			break;
		case 499:
			reg = perfectorichalcumtierrobe(idgen);
			break;
		case 500:
			reg = mace(idgen);
			break;
		case 501:
			reg = scythe(idgen);
			break;
		case 502:
			reg = appleFruit(idgen);
			break;
		case 503:
			reg = berry1(idgen);
			break;
		case 504:
			reg = miniMap(idgen);
			break;
		case 505:
			reg = animalFat(idgen);
			break;
		case 506:
			reg = torch(idgen);
			break;
		case 507:
			reg = leather(idgen);
			break;
		case 508:
			reg = recipeTeachScroll(idgen);
			break;
		case 509:
			reg = treasureMap(idgen);
			break;
		case 510:
			reg = mapPiece1(idgen);
			break;
		case 511:
			reg = mapPiece2(idgen);
			break;
		case 512:
			reg = mapPiece3(idgen);
			break;
		case 513:
			reg = tanningRack(idgen);
			break;
		case 514:
			reg = tomahawk(idgen);
			break;
		case 515:
			reg = bronzeTomahawkHead(idgen);
			break;
		case 516:
			reg = ironTomahawkHead(idgen);
			break;
		case 517:
			reg = steelTomahawkHead(idgen);
			break;
		case 518:
			reg = bronzetomahawk(idgen);
			break;
		case 519:
			reg = irontomahawk(idgen);
			break;
		case 520:
			reg = steeltomahawk(idgen);
			break;
		case 521:
			reg = barkCap(idgen);
			break;
		case 522:
			reg = woodWall(idgen);
			break;

		case 523:
			reg = fireStone(idgen);
			break;
		case 524:
			reg = elecStone(idgen);
			break;
		case 525:
			reg = earthStone(idgen);
			break;
		case 526:
			reg = iceStone(idgen);
			break;
		case 527:
			reg = elfHead(idgen);
			break;
		case 528:
			reg = spellBook(idgen);
			break;
		case 529:
			reg = skullArmor(idgen);
			break;
		case 530:
			reg = mushroomHat(idgen);
			break;
		case 531:
			reg = fedora(idgen);
			break;
		case 532:
			reg = strawHat(idgen);
			break;
		case 533:
			reg = shirt(idgen);
			break;
		case 534:
			reg = handNet(idgen);
			break;

		case 535:
			reg = archerSpellBook(idgen);
			break;

		case 536:
			reg = necroSpellBook(idgen);
			break;

		case 537:
			reg = treeSeed(idgen);
			break;
		case 538:
			reg = oakSeed(idgen);
			break;
		case 539:
			reg = mapleSeed(idgen);
			break;
		case 540:
			reg = yewSeed(idgen);
			break;

		case 541:
			reg = earthSpireStaff(idgen);
			break;

		case 542:
			reg = lightningStrikeStaff(idgen);
			break;

		case 543:
			reg = twisterStaff(idgen);
			break;

		case 544:
			reg = iceStrikeStaff(idgen);
			break;

		case 545:
			reg = goldFlute(idgen);
			break;

		case 546:
			reg = pureGoldFlute(idgen);
			break;

		case 547:
			reg = blackRobe(idgen);
			break;

		case 548:
			reg = blackHood(idgen);
			break;
		case 549:
			reg = blueRobe(idgen);
			break;
		case 550:
			reg = icebomb(idgen);
			break;
		case 551:
			reg = largefirebomb(idgen);
			break;
		case 552:
			reg = largeicebomb(idgen);
			break;
		case 553:
			reg = snakeGrapple(idgen);
			break;
		case 554:
			reg = riddleWizardItem1(idgen);
			break;
		case 555:
			reg = stronglinenbandage(idgen);
			break;

		case 556:
			reg = vial(idgen);
			break;

		case 557:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 6500f, 500f, 0f);
			break;

		case 558:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 19500f, 1500f, 0f);
			break;

		case 559:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 36500f, 1000f, 0f);
			break;

		case 560:
			reg = potion(idgen, itemId, 10, 3, GameWorldBattler.getHpId(), 84500f, 4900f, 0f);
			break;

		case 561:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 1000f, 100f, 0f);
			break;

		case 562:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 6000f, 400f, 0f);
			break;

		case 563:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 22500f, 2500f, 0f);
			break;

		case 564:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getMpId(), 84500f, 4500f, 0f);
			break;

		case 566:
			// 000 is octal zero. The style stat is picked through GameSettings.getNpcRand() at
			// this call, so items of this id can get different stats.
			reg = potion(idgen, itemId, 14, 3, GameWorldBattler.getRandomStyleStat(GameSettings.getNpcRand()), 000, 5, 0f, 0f);
			break;
		case 567:
			reg = potion(idgen, itemId, 13, 3, GameWorldBattler.getRandomStyleStat(GameSettings.getNpcRand()), 4, 5, 0f, 0f);
			break;

		case 568:
			reg = potion(idgen, itemId, 15, 3, GameWorldBattler.getArmorId(), 1, 0f, 0f);
			break;

		case 569:
			reg = languageBook(idgen, itemId, 1);
			break;

		case 570:
			reg = languageBook(idgen, itemId, 2);
			break;

		case 571:
			reg = bookPage(idgen, itemId, 17, 13);
			break;

		case 572:
			reg = bookPage(idgen, itemId, 17, 13);
			break;

		case 573:
			reg = bookPage(idgen, itemId, 17, 13);
			break;

		case 574:
			reg = bookPage(idgen, itemId, 18, 13);
			break;

		case 575:
			reg = bookPage(idgen, itemId, 18, 13);
			break;
		case 576:
			reg = bookPage(idgen, itemId, 18, 13);
			break;
		case 577:
			reg = simpleItem(idgen, itemId, 7, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 578:
			reg = simpleItem(idgen, itemId, 8, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 579:
			reg = simpleItem(idgen, itemId, 6, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 580:
			reg = simpleItem(idgen, itemId, 4, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 581:
			reg = simpleItem(idgen, itemId, 3, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;
		case 582:
			reg = simpleItem(idgen, itemId, 5, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);
			break;


		case 585:
			reg = unknownPotion(idgen);

			break;

		// 586-589, 616, 635, 638, 663 and 666 are made stackable after the build; the other
		// simpleItem cases keep whatever simpleItem sets.
		case 586:
			reg = simpleItem(idgen, itemId, 10, 17, 62, 48, 16, 16, .1f, 2000f, 55, 23);
			reg.setStackable(true);
			break;

		case 587:
			reg = simpleItem(idgen, itemId, 9, 17, 62, 48, 16, 16, .1f, 2000f, 60, 23);
			reg.setStackable(true);

			break;

		case 588:
			reg = simpleItem(idgen, itemId, 11, 17, 62, 48, 16, 16, .1f, 200f, 64, 23);
			reg.setStackable(true);

			break;

		case 589:
			reg = simpleItem(idgen, itemId, 12, 17, 62, 48, 16, 16, .1f, 200f, 70, 23);
			reg.setStackable(true);

			break;

		// Each pair differs only in strength. (itemId - 590 + 1) * 0.2 gives 0.2 for 590 and 0.4
		// for 591. The duration is POT_TIME * 6 = 1800. Both ids of a pair share one buf family,
		// and the following pairs repeat this pattern with their own base id.
		case 590:
		case 591:
			reg = potion(idgen, itemId, 13, 3, 3, 1, (itemId - 590 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(8);
			break;

		case 592:
		case 593:
			reg = potion(idgen, itemId, 14, 3, 4, 1, (itemId - 592 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(6);
			break;

		case 594:
		case 595:
			reg = potion(idgen, itemId, 15, 3, 5, 1, (itemId - 594 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(2);
			break;

		case 596:
		case 597:
			reg = potion(idgen, itemId, 16, 3, 6, 1, (itemId - 596 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(3);
			break;

		// Same stats 3 to 6 as 590-597, but with 5 in place of 1 and a separate buf family for
		// each pair. 598 gives 0.2 and 599 gives 0.4.
		case 598:
		case 599:
			reg = potion(idgen, itemId, 13, 3, 3, 5, (itemId - 598 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(7);
			break;

		case 600:
		case 601:
			reg = potion(idgen, itemId, 14, 3, 4, 5, (itemId - 600 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(5);
			break;

		case 602:
		case 603:
			reg = potion(idgen, itemId, 15, 3, 5, 5, (itemId - 602 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(1);
			break;

		case 604:
		case 605:
			reg = potion(idgen, itemId, 16, 3, 6, 5, (itemId - 604 + 1) * 0.2f, 0f, POT_TIME * 6f);
			reg.setBufFamily(4);
			break;

		// Both berserk potions share buf family 9. They differ in the positive value, .22 against
		// .35, and its time, 300 against 4000, while the -.37 part keeps 300 in both.
		case 610:
			reg = berserkPotion(idgen, itemId, 17, 4, .22f, 300f, -.37f, 300f);
			reg.setBufFamily(9);
			break;

		case 611:
			reg = berserkPotion(idgen, itemId, 17, 4, .35f, 4000f, -.37f, 300f);
			reg.setBufFamily(9);
			break;

		case 614:
			reg = simpleItem(idgen, itemId, 1, 17, 30, 22, 24, 24, .1f, 2000f, 43, 23);

			break;

		case 615:
			reg = simpleItem(idgen, itemId, 00, 17, 63, 48, 16, 16, 1f, 2000f, 43, 23);

			break;

		case 616:
			reg = simpleItem(idgen, itemId, 18, 9, 62, 48, 16, 16, .1f, 200f, 28, 23);
			reg.setStackable(true);
			break;

		case 617:
			reg = simpleItem(idgen, itemId, 2, 17, 29, 22, 24, 24, .1f, 2000f, 43, 23);

			break;
		case 618:
			reg = simpleItem(idgen, itemId, 12, 06, 16, 00, 32, 32, .2f, 2000f, 43, 23);
			break;
		case 619:
			reg = fireSword1(idgen);
			break;
		case 620:
			reg = iceSword1(idgen);
			break;

		case 621:
			reg = thrownItem(idgen, itemId, 35, 4, 4, 33, 25, 24, 24, 152, 550, 6, 150);
			break;

		case 622:
			reg = thrownItem(idgen, itemId, 35, 4, 4, 28, 22, 24, 24, 151, 413, 5, 150);
			break;

		// This reads the player level straight from the global ref. Unlike the gem cases further
		// down, it needs both a global ref and a player to exist; the fallback of 22 does not
		// apply. The same holds for 624 and 625.
		case 623:
			reg = upgradeGem(idgen, itemId, -1, -1, -1, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel());
			break;

		case 624:
			// r.nextInt(12) < 1 holds only when the draw is 0, so the last flag is true with a 1
			// in 12 chance.
			reg = metalStud(idgen, -1, -1, -1, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel(), (r.nextInt(12) < 1));
			break;

		case 625:
			reg = sharpeningStone(idgen, -1, -1, -1, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel());
			break;

		case 626:
			// The cold rate gets a random offset in (-0.1, 0], because nextFloat is in [0, 1).
			reg = genericEleShield(idgen, 626, 5);
			reg.setOtherStat(GameWorldBattler.getColdRateId(), -r.nextFloat() / 10f);
			break;
		case 627:
			// The cold rate offset here is positive, in [0, 1/12), which is just under 0.083.
			reg = genericEleShield(idgen, 627, 6);
			reg.setOtherStat(GameWorldBattler.getColdRateId(), r.nextFloat() / 12f);
			break;
		case 628:
			reg = genericEleShield(idgen, 628, 3);
			break;
		case 629:
			reg = genericEleShield(idgen, 629, 4);
			break;

		// Cases 646 and 647 raise ptier by 20 plus a fifth of itself, then fall through into 630
		// and 631. With the fallback level 22 this gives 22 + 20 + 4.4 = 46.4, which the (int)
		// cast cuts to 46. The built item carries id 630, not 646, because the literal is passed
		// rather than itemId.
		case 646:
			ptier += 20 + ptier * 0.2f;
		// Reached directly or by falling from 646. ptier is the player level, or 22 with no
		// player, unless 646 raised it first.
		case 630:
			reg = upgradeGem(idgen, 630, 3, -1, -1, (int) ptier);
			break;

		// Same raise as 646 before falling into 631. Level 50 gives 50 + 20 + 10 = 80.
		case 647:
			ptier += 20 + ptier * 0.2f;
		case 631:
			reg = upgradeGem(idgen, 631, 4, -1, -1, (int) ptier);
			break;

		// This assigns rather than adds, so ptier becomes 20 + ptier * 0.2. Level 22 gives 24.4,
		// cast to 24. It then falls through into 632, and the item gets id 632.
		case 648:
			ptier = 20 + ptier * 0.2f;

		case 632:
			reg = upgradeGem(idgen, 632, 5, -1, -1, (int) ptier);
			break;

		// Same assignment as 648 before falling into 633. Level 50 gives 20 + 10 = 30, and the
		// item gets id 633.
		case 649:
			ptier = 20 + ptier * 0.2f;

		case 633:
			reg = upgradeGem(idgen, 633, 6, -1, -1, (int) ptier);
			break;

		case 635:
			reg = simpleItem(idgen, itemId, 9, 17, 62, 48, 16, 16, .1f, 200f, 28, -1);
			reg.setStackable(true);
			break;

		case 636:
			reg = seaweed(idgen);
			break;

		case 637:
			reg = simpleItem(idgen, itemId, 18, 9, 62, 48, 16, 16, .1f, 200f, 28, -1);
			break;

		case 638:
			reg = simpleItem(idgen, itemId, 9, 17, 62, 48, 16, 16, .1f, 200f, 28, -1);
			reg.setStackable(true);
			break;

		case 639:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getHungerRateId(), .05f, 0f, POT_TIME * 6f);
			break;

		case 640:
			reg = potion(idgen, itemId, 11, 3, 17, .05f, 0f, POT_TIME * 6f);
			break;

		case 641:
			reg = potion(idgen, itemId, 18, 4, 24, .2f, 0f, POT_TIME);
			break;

		case 642:
			reg = potion(idgen, itemId, 18, 4, 25, .2f, 0f, POT_TIME);
			break;

		case 643:
			reg = flail(idgen);
			break;

		case 644:
			reg = simpleItem(idgen, itemId, 18, 17, 35, 24, 24, 24, .1f, 20000f, 24, -1);
			break;

		// Both the player ability id and the AI ability id are set to 30 on this weapon.
		case 645:
			reg = genericEleWeapon(idgen, 645, 17, 17, 30, 23, 1, 6, 8, 0);
			reg.setPlayerAbilityId(30);
			reg.setAiAbilityId(30);
			break;
		case 653:
			reg = genericEleWeapon(idgen, 653, 18, 18, 12, 30, 0, 4, 20, 1);
			break;
		case 654:
			reg = genericEleWeapon(idgen, 654, 18, 18, 12, 30, 0, 3, 20, 1);
			break;
		case 655:
			reg = simpleItem(idgen, itemId, 17, 18, 40, 21, 24, 24, .1f, 20f, 24, -1);
			break;
		case 656:
			reg = simpleItem(idgen, itemId, 9, 18, 62, 49, 16, 16, .1f, 20f, 24, 23);

			break;

		case 657:
			reg = genericEleWeapon(idgen, 657, 12, 11, 18, 26, 2, 4, 15, 2);

			break;

		case 658:
			reg = miningHelmet(idgen);
			break;

		case 659:
			reg = seasonedchicken(idgen);
			break;

		case 660:
			reg = fruitdish(idgen);
			break;
		case 661:
			reg = goldPot(idgen);
			break;
		case 662:
			reg = warpStone(idgen);
			break;
		case 663:
			reg = simpleItem(idgen, itemId, 6, 18, 63, 50, 16, 16, .1f, 200f, 64, -1);
			reg.setStackable(true);
			break;
		case 664:
			reg = ghostsilkbackpack(idgen);
			break;
		case 665:
			reg = spectersilkbackpack(idgen);
			break;

		case 666:
			reg = simpleItem(idgen, itemId, 10, 18, 62, 49, 16, 16, 5f, 1000f, 22, -1);
			reg.setStackable(true);
			reg.setEffectId(24);
			reg.setPlacementTileId(77);
			break;
		case 667:
			// nextInt(100) yields 0 to 99, so a coin pile from 667-669 can hold zero coins. The
			// amount is set on the result of the coin builder itself.
			reg = bronzeCoins(idgen).setCurrentAmount(r.nextInt(100));
			break;
		case 668:
			reg = silverCoins(idgen).setCurrentAmount(r.nextInt(100));
			break;
		case 669:
			reg = goldCoins(idgen).setCurrentAmount(r.nextInt(100));
			break;

		// Starts as a hydration potion with value 40. The same item then gains hunger 30, HP 600
		// and MP 300 through changeOtherStats.
		case 670:
			reg = potion(idgen, itemId, 11, 3, GameWorldBattler.getHydrationId(), 40.0f, 0f, 0f);

			reg.changeOtherStats(GameWorldBattler.getHungerId(), 30.0f);
			reg.changeOtherStats(GameWorldBattler.getHpId(), 600f);
			reg.changeOtherStats(GameWorldBattler.getMpId(), 300f);
			break;
		case 671:
			reg = rustySword(idgen);

			break;
		// Stone arrows built with an amount of 50.
		case 672:
			reg = stoneArrow(idgen);
			reg.setCurrentAmount(50);

			break;
		case 673:

			reg = Itemdb2.handCannon(idgen, itemId, 30, 12, 2, 5);
			break;
		case 676:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;
		case 677:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;
		case 678:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;
		case 679:
			reg = simpleItem(idgen, itemId, 8, 06, 63, 51, 16, 16, .1f, 500f, 84, -1);
			break;

		case 680:
			reg = simpleItem(idgen, itemId, 16, 18, 41, 22, 24, 24, .4f, 2000f, 84, -1);
			break;
		// Reuses the bronze key build, then overwrites its id so the item reports 681. This has to
		// come after the build, and the crafting tier is set to 999.
		case 681:
			reg = bronzekey(idgen);
			reg.setItemId(681);
			reg.setCraftingTier(999);
			break;
		case 682:
			reg = skillTreeReset(idgen);
			break;
		case 683:
			reg = potion(idgen, itemId, 15, 3, 17, -.1f, 0f, POT_TIME * 6f);
			break;

		case 684:
			reg = ItemsDB.healTablet(idgen);
			break;

		case 685:
			reg = ItemsDB.flameSpellTablet(idgen);
			break;

		// The large ids start at 8280024 and have gaps, 8280040-8280046 and 8280048-8280085, which
		// fall to default and return null.
		case 8280024:
			reg = rheadlessarrow(idgen);
			break;
		case 8280025:
			reg = rstonearrow(idgen);
			break;
		case 8280026:
			reg = rWoodenBoomerang(idgen);
			break;
		case 8280027:
			reg = rStonePicaxe(idgen);
			break;
		case 8280028:
			reg = rStoneHatchet(idgen);
			break;
		case 8280029:
			reg = rStoneShovel(idgen);
			break;
		case 8280030:
			reg = rStoneHammer(idgen);
			break;
		case 8280031:
			reg = rStoneFurnace(idgen);
			break;

		case 8280032:
			reg = rStoneKnife(idgen);
			break;
		case 8280033:
			reg = rObsidianArrowHead(idgen);
			break;
		case 8280034:
			reg = rObsidianKnife(idgen);
			break;
		case 8280035:
			reg = rCokeOven(idgen);
			break;
		case 8280036:
			reg = rStoneChest(idgen);
			break;
		case 8280037:
			reg = rStoneWall(idgen);
			break;
		case 8280038:
			reg = rMortar(idgen);
			break;
		case 8280039:
			reg = rStoneBowl(idgen);
			break;
		case 8280047:
			reg = rWoodenShield(idgen);
			break;
		case 8280086:
			reg = rTanningRack(idgen);
			break;

		// Any id without a case leaves reg null, and newItem then returns null. This includes gaps
		// such as 33, 565 or 634.
		default:

		}
		// The rating is taken once here, after every case's extra setters, so it reflects the
		// finished item rather than the bare build. Null results skip it.
		if (reg != null) {
			reg.setItemRating(reg.calcItemRating());
		}

		return reg;
	}


	public static String names(final int itemId) {
		// Hard-coded names take precedence over the item data table; the table is only consulted
		// for ids not listed here.
		switch (itemId) {
			case 1:
				return "Log";
			case 13:
				return "Bronze Pickaxe";
			case 24:
				return "Bronze Pot";
			case 43:
				return "Iron Pickaxe";
			case 54:
				return "Iron Pot";
			case 73:
				return "Steel Pickaxe";
			case 103:
				return "Mithril Pickaxe";
			case 395:
				return "Raw Cod";
			case 396:
				return "Cooked Cod";
			case 397:
				return "Cloth Bandage";
			case 398:
				return "Red Mushrooms";
			case 399:
				return "Blue Mushrooms";
			case 400:
				return "Glow Mushrooms";
			case 401:
				return "Prunella";
			case 402:
				return "Clay Pot";
			case 403:
				return "Rock";
			case 404:
				return "Copper Ore";
			case 405:
				return "Tin Ore";
			case 406:
				return "Iron Ore";
			case 407:
				return "Mithril Ore";
			case 408:
				return "Coal";
			case 409:
				return "Limestone";
			case 410:
				return "Silver Ore";
			case 411:
				return "Gold Ore";
			case 412:
				return "Granite";
			case 413:
				return "Bomb";
			case 414:
				return "Stone Pickaxe";
			case 415:
				return "Tree Roots";
			case 416:
				return "Stone Hatchet";
			case 417:
				return "Bronze Hatchet";
			case 418:
				return "Iron Hatchet";
			case 419:
				return "Steel Hatchet";
			case 420:
				return "Mithril Hatchet";
			case 421:
				return "Stone Hammer";
			case 422:
				return "Bronze Hammer";
			case 423:
				return "Iron Hammer";
			case 424:
				return "Steel Hammer";
			case 425:
				return "Mithril Hammer";
			case 426:
				return "Stone Shovel";
			case 427:
				return "Bronze Shovel";
			case 428:
				return "Iron Shovel";
			case 429:
				return "Steel Shovel";
			case 430:
				return "Mithril Shovel";
			case 431:
				return "Gael Platemail";
			case 432:
				return "Tribal Spear";
			case 452:
				return "Grapple";
			case 453:
				return "Meteor Staff";
			case 77700:
				return "Tinderbox";
			case 77800:
				return "Herb";

			default:
				// names not listed above come from the item data table
				final ItemData data = itemData.get(itemId);
				// A missing table entry or a null name shows as "(?)" rather than returning null.
				final String name = (data != null) ? data.getName() : null;
				return (name != null) ? name : "(?)";
		}
	}

	private static StringBuilder itemText = new StringBuilder();
	/**
	 * This is the exact factor for converting pounds to kilograms.
	 */
	private static final float poundsToKg = 0.45359236f;
	private static final String SHOW_RECIPE_HELP_TEXT = "[ctrl + click show recipes]";
	private static final String ITEM_LEVEL_STRING = "Tier ";
	public static final String WORLDSPRITES = "tilsetTemple.png";

	public static StringBuilder descriptions(final Item itm) {
		return descriptions(itm, false);
	}

	public static StringBuilder descriptions(final Item itm, final boolean shortened) {
		// The description is built in one static builder that is cleared here on every call, so
		// the returned object is overwritten by the next call to either overload; callers that
		// keep the text must copy it first.
		itemText.delete(0, itemText.length());
		final int itemId = itm.getItemId();
		final String nl = "\n";
		final String space = " ";
		final String specialText = itm.getSpecialText();

		final String prefix = itm.getNamePrefix();
		if (prefix != null) {
			itemText.append(prefix);
		}
		final int timesUpgraded = itm.getTimesUpgraded();
		itemText.append(space);
		final float tier;
		// Quality marker is written as "*n^": tier 84 or more gives 3, 65 or more gives 2,
		// anything else gives 1. An upgraded item below tier 53 still gets "*1^"; for example,
		// tier 70 gives "*2^".
		if ((tier = itm.getCraftingTier()) >= 53.0f || timesUpgraded > 0) {
			itemText.append('*');
			if (tier >= 84.0f) {
				itemText.append(3);
			} else if (tier >= 65.0f) {
				itemText.append(2);
			} else {
				itemText.append(1);
			}
			itemText.append('^');
		}
		itemText.append(names(itemId));
		int count = timesUpgraded;
		if (timesUpgraded > 0) {
			final String UPGRADED_ITEM_SPACE = " ";
			itemText.append(space);
			itemText.append("Level ");
			itemText.append(UPGRADED_ITEM_SPACE);
			itemText.append("+");
			itemText.append(count);
			itemText.append(space);
		}
		if ((count = itm.getCurrentAmount()) > 1) {
			final String AMOUNT_STR = " x";
			itemText.append(AMOUNT_STR);
			// The amount suffix is only shown for stacks of more than one.
			itemText.append(count);
		}
		itemText.append(nl);

		final String DURABILITY_STR = "Durability: ";
		final char DURABILITY_SPLIT = '/';

		// Durability
		itemText.append(DURABILITY_STR);
		// Durability is cast to int, so 12.7 of 40.0 shows as "12/40".
		itemText.append((int) itm.getCurDurability());
		itemText.append(DURABILITY_SPLIT);
		itemText.append((int) itm.getMaxDurability());
		itemText.append(nl);

		// Weight in kilograms (2 decimals)
		itemText.append("Weight: ");
		itemText.append(space);

		// Weight is stored in pounds and shown in kilograms; a weight of 9 gives 9 * 0.45359236 =
		// 4.082..., shown as 4.08.
		itemText.append(GameSettings.truncateFloat(itm.getWeight() * poundsToKg, 2));
		itemText.append(" kg");
		itemText.append(nl);

		// Key Level if the item is a key
		if (itm.containsCraftGroup(18)) {
			itemText.append(nl);
			itemText.append("Key Lvl: ");
			// Key level is derived from the crafting tier truncated to an int.
			itemText.append(Item.getKeyLevel((int) itm.getCraftingTier()));
		}

		if (itm instanceof LiquidContainer) {
			itemText.append(nl);
			final LiquidContainer lq = (LiquidContainer) itm;
			itemText.append(lq.getWaterType());
			itemText.append(space);
			itemText.append(GameSettings.truncateFloat(lq.getLiquidAmount(), 1));
			itemText.append("/");
			itemText.append(GameSettings.truncateFloat(lq.getCapacity(), 1));
			itemText.append(space);
		}

		// Stat bonuses equipped
		itemText.append(nl);
		itemText.append(buildAppliedStatModsString(itm));
		// Mp Cost
		float mpcost = itm.getMpCost();
		if (mpcost > 0) {
			itemText.append("Mp Cost ");
			itemText.append(mpcost);
			itemText.append("\n");
		}
		// The shortened form stops after stats and MP cost, leaving out craft groups, recipe
		// lines, special text, the description and the recipe hint.
		if (shortened) {
			return itemText;
		}

		// additional crafting stuff, any craft groups this item belongs to except
		// groups 0 and 8
		final int[] cgroups = itm.getCraftGroups();
		final int cgrouplen = cgroups.length;
		boolean wrotecountsas = false;
		for (int i = 0; i < cgrouplen; ++i) {
			final int cgroup;
			if ((cgroup = cgroups[i]) != 0 && cgroup != 8) {
				// The "Counts as:" header is written once, before the first listed group, and only
				// if at least one group other than 0 or 8 exists.
				if (!wrotecountsas) {
					wrotecountsas = true;
					itemText.append("Counts as:");
					itemText.append(nl);
				}
				final String groupName = Item.getCraftGroupName(cgroup);
				if (groupName.length() > 0) {
					itemText.append(groupName);
					itemText.append(nl);
				}
			}
		}

		addRecipeDisplayString(itm, itemText);

		if (specialText != null) {
			itemText.append(specialText);
		}
		itemText.append(nl);

		String res = "";
		// Hard-coded descriptions take precedence over the item data table. Ids with a hard-coded
		// name but no case here, such as 396, 77700 and 77800, fall through to the table.
		switch (itemId) {
			case 1:
				res = "Can be used to start a fire";
				break;
			case 13:
				res = "Used to mine rocks";
				break;
			case 24:
				res = "Used to hold liquid";
				break;
			case 43:
				res = "Used to mine rocks";
				break;
			case 54:
				res = "Used to hold liquid";
				break;
			case 73:
				res = "Used to mine rocks";
				break;
			case 103:
				res = "Used to mine rocks";
				break;
			case 395:
				res = "Can be cooked over a fire.";
				break;
			case 397:
				res = "A cloth wrap that can be used to cover wounds";
				break;
			case 398:
				res = "A mushroom that\ncan be eaten.";
				break;
			case 399:
				res = "A mushroom that\ncan be eaten.";
				break;
			case 400:
				res = "A mushroom that\ncan be eaten.";
				break;
			case 401:
				res = "A medicinal flower.";
				break;
			case 402:
				res = "Used to hold liquid";
				break;
			case 403:
				res = "Can be used to make tools";
				break;
			case 404:
				res = "Can be used to make tools";
				break;
			case 405:
				res = "Can be used to make tools";
				break;
			case 406:
				res = "Can be used to make tools";
				break;
			case 407:
				res = "Can be used to make tools";
				break;
			case 408:
				res = "High carbon content fuel";
				break;
			case 410:
				res = "A rare ore";
				break;
			case 409:
				res = "Used for refining ore";
				break;
			case 411:
				res = "A very rare ore";
				break;
			case 412:
				res = "A very hard rock";
				break;
			case 413:
				res = "A bomb that will explode when placed";
				break;
			case 414:
				res = "A Stone Pickaxe";
				break;
			case 415:
				res = "Roots with a lovely ordor.";
				break;
			case 416:
				res = "A Stone Hatchet";
				break;
			case 417:
				res = "A Bronze Hatchet";
				break;
			case 418:
				res = "A Iron Hatchet";
				break;
			case 419:
				res = "A Steel Hatchet";
				break;
			case 420:
				res = "A Mithril Hatchet";
				break;
			case 421:
				res = "A Stone Hammer";
				break;
			case 422:
				res = "A Bronze Hammer";
				break;
			case 423:
				res = "A Iron Hammer";
				break;
			case 424:
				res = "A Steel Hammer";
				break;
			case 425:
				res = "A Mithril Hammer";
				break;
			case 426:
				res = "A Stone Shovel";
				break;
			case 427:
				res = "A Bronze Shovel";
				break;
			case 428:
				res = "A Iron Shovel";
				break;
			case 429:
				res = "A Steel Shovel";
				break;
			case 430:
				res = "A Mithril Shovel";
				break;
			case 431:
				res = "An ancient warrior's armor";
				break;
			case 432:
				res = "The spear of a warrior.";
				break;
			case 453:
				res = "A legendary staff capable\nof raining down fire\nfrom the sky when in the hands\nof a practiced wizard.";
				break;
			case 452:
				res = "A grappling hook";
				break;
			case 454:
				res = "A tasty herb!";
				break;
			case 438:
				res = "Can be used to start\na fire";
				break;
			default:
				final ItemData data = itemData.get(itemId);
				if (data != null) {
					res = data.getDescription();
				}
				break;
		}
		// A table entry may give a null or empty description; in that case no line is added.
		if (res != null && res.length() > 0) {
			itemText.append(res);
			itemText.append(nl);
		}

		// This expects the global player to be set, because it is dereferenced directly. The hint
		// is only shown when the player has at least one recipe containing this item.
		final GamePlayer plr = GlobalGameData.getGlobalRef().getPlayer();
		final GameBag recipes = plr.getRecipesContaining(itm);
		if (recipes != null && recipes.size() > 0) {
			itemText.append(SHOW_RECIPE_HELP_TEXT);
		}

		return itemText;
	}

	private static boolean addRecipeDisplayString(final Item itm, final StringBuilder builder) {
		if (!(itm instanceof Recipe)) {
			return false;
		}
		((Recipe) itm).appendRequiredItems(builder);
		return true;
	}

	public static StringBuilder buildAppliedStatModsString(final Item itm) {
		// The temp builder is cleared before use, and its text is then appended into the item
		// description, so it only holds this item's stats until the next clear.
		final StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length());
		int otherCount = GameWorldBattler.otherStatNames.length;
		final String space = " ";
		boolean varianceIsZero = false;
		// The displayed tier is the crafting tier minus 22, shown only when positive; a crafting
		// tier of 35 shows as tier 13.
		if (itm.getCraftingTier() - 22.0f > 0) {
			builder.append(ITEM_LEVEL_STRING);
			builder.append(itm.getCraftingTier() - 22.0f);
			builder.append("\n");
		}

		int decimals = 1;
		for (int i = 0; i < otherCount; ++i) {
			// Other-stat indices 22 and 23 are never listed in the stat text.
			if (i != 22 && i != 23) {
				final float statValue = itm.getOtherStats(i);
				if (Float.compare(statValue, 0) != 0) {
					builder.append(GameWorldBattler.otherStatNames[i]);
					builder.append(space);

					final float variance = itm.getOtherStatVariance(i);
					varianceIsZero = Float.compare(variance, 0) == 0;
					if (statValue > 0) {
						builder.append("+");
					}
					// These stats are fractions shown as percentages with two decimals; for
					// example, 0.055 shows as 5.5%.
					if (i == GameWorldBattler.getCritChanceId() || i == 17 || i == GameWorldBattler.getHungerRateId()) {
						final float val = GameSettings.truncateFloat(statValue * 100, 2);
						builder.append(val);
						builder.append("%");
					} else if (i == GameWorldBattler.getColdRateId()) {
						// Cold rate is also a fraction, but it is cast to int after scaling, so
						// 0.057 shows as 5%.
						builder.append((int) (statValue * 100));
						builder.append("%");
					} else {
						// Plain stats drop their fractional part; 12.9 shows as 12.
						builder.append((int) statValue);
					}
					// For other stats the variance follows the value as "(v)"; for example, value
					// 5 with variance 2 gives "+5 (2)".
					if (!varianceIsZero) {
						builder.append(space);
						builder.append("(");
						builder.append((int) variance);
						builder.append(")");
					}
					builder.append("\n");
				}
			}
		}

		final float styleCount = GameWorldBattler.styleStatNames.length;
		for (int i = 0; i < styleCount; ++i) {
			final float subCount = GameWorldBattler.styleStatNames[i].length;
			for (int j = 0; j < subCount; ++j) {
				final float statValue = itm.getStats(i, j);
				if (Float.compare(statValue, 0) != 0) {
					builder.append(GameWorldBattler.styleStatNames[i][j]);
					builder.append(space);

					final float variance = itm.getStatVariance(i, j);
					varianceIsZero = Float.compare(variance, 0) == 0;
					if (statValue > 0) {
						builder.append("+");
					}
					// Style stats show a range from the value up to the value plus the variance.
					// Because the "+" comes before the bracket, value 5 with variance 3 shows as
					// "+(5 - 8.0)".
					if (!varianceIsZero) {
						builder.append("(");
					}
					// Sub-stats 1 and 5 are fractions shown as percentages with two decimals.
					if (j == 1 || j == 5) {
						builder.append(GameSettings.truncateFloat(statValue * 100, 2));
						builder.append("%");
					} else {
						builder.append((int) statValue);
					}
					if (!varianceIsZero) {
						builder.append(space);
						builder.append("-");
						builder.append(space);
						builder.append(GameSettings.truncateFloat(statValue + variance, decimals));
						builder.append(")");
					}
					builder.append("\n");
				}
			}
		}
		builder.append("\n");
		return builder;
	}

	/**
	 * Every gear tier shares the same stamina drain of 3.0, because each constant is defined from
	 * the one before it.
	 */
	private static final float DRAIN = 3.0f;
	private static final float STONE_GEAR_STAMINA_DRAIN = DRAIN;
	private static final float BRONZE_GEAR_STAMINA_DRAIN = STONE_GEAR_STAMINA_DRAIN;
	private static final float IRON_GEAR_STAMINA_DRAIN = BRONZE_GEAR_STAMINA_DRAIN;
	private static final float STEEL_GEAR_STAMINA_DRAIN = IRON_GEAR_STAMINA_DRAIN;
	private static final float MITHRIL_GEAR_STAMINA_DRAIN = STEEL_GEAR_STAMINA_DRAIN;

	public static final int WALL_WEIGHT = 50000;

	public static final int CLAY_BASE_DURABILITY = 5;
	public static final int STRONE_BASE_DURABILITY = 10;
	public static final int CLOTH_BASE_DURABILITY = 250;
	public static final int BRONZE_BASE_DURABILITY = 100;
	public static final int IRON_BASE_DURABILITY = 200;
	public static final int STEEL_BASE_DURABILITY = 400;
	public static final int BRITTLE_MITHRIL_BASE_DURABILITY = 500;
	public static final int ELEMENTAL_BASE_DURABILITY = 410;
	public static final int ORICHALCUM_BASE_DURABILITY = 600;
	public static final int MITHRIL_BASE_DURABILITY = 750;
	public static final int PERFECT_ORICHALCUM_BASE_DURABILITY = 880;

	public static final int WOOD_BASE_DURABILITY = 7;
	/**
	 * Wood durabilities build on each other: oak is 7 + 23 = 30, maple is 30 + 170 = 200 and yew
	 * is 200 + 300 = 500.
	 */
	public static final int OAK_BASE_DURABILITY = WOOD_BASE_DURABILITY + 23;
	public static final int MAPLE_BASE_DURABILITY = OAK_BASE_DURABILITY + 170;
	public static final int YEW_BASE_DURABILITY = MAPLE_BASE_DURABILITY + 300;

	public static final float BRONZE_WEIGHT_PER_BAR = 9;
	public static final float IRON_WEIGHT_PER_BAR = 8;
	/**
	 * Steel bars weigh 8 - 2 = 6, and mithril bars weigh 9 - 5 = 4.
	 */
	public static final float STEEL_WEIGHT_PER_BAR = IRON_WEIGHT_PER_BAR - 2;

	public static final float ORICHALCUM_WEIGHT_PER_BAR = 11;
	public static final float MITHRIL_WEIGHT_PER_BAR = BRONZE_WEIGHT_PER_BAR - 5;
	public static final float BRITTLE_MITHRIL_WEIGHT_PER_BAR = 12;
	public static final float ELEMENTAL_WEIGHT_PER_BAR = 13;
	public static final float PERFECT_ORICHALCUM_WEIGHT_PER_BAR = 14;

	public static final float WOOD_WEIGHT = 21;
	public static final float OAK_WEIGHT = 22;
	public static final float MAPLE_WEIGHT = 23;
	public static final float YEW_WEIGHT = 24;

	private static Item seaweed(GlobalGameIDGen idgen) {
		final Item itm = simpleItem(idgen, 636, 1, 6, 35, 23, 24, 24, 0.1f, 200, 28, -1, 4);
		itm.setConversionItemId(0, 637);
		itm.setGrantedExp(0, 41);
		return itm;
	}

	// BOMBS
	private static Bomb bomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 413, 84, 112, 6);
		return bombHelper(itm, 28, 22, 2, 5, 0, 875, false, 0, 0, 7);
	}

	private static Bomb icebomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 550, 112, 112, 6);
		itm.setExplodeEffect("pe_icebomb.p");
		return bombHelper(itm, 33, 25, 2, 6, 0, 780, true, 10, 10, 7);
	}

	private static Bomb largeicebomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 552, 112, 112, 6);
		itm.setSprScaleX(1.3f);
		itm.setSprScaleY(1.3f);
		itm.setExplodeEffect("pe_icebomblarge.p");
		// The large ice bomb keeps the small bomb's slow settings but has double the range and a
		// much higher stat value.
		return bombHelper(itm, 33, 25, 4, 6, 0, 15000, true, 10, 10, 7);
	}

	private static Bomb largefirebomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 551, 84, 112, 6);
		itm.setSprScaleX(1.3f);
		itm.setSprScaleY(1.3f);
		itm.setExplodeEffect("pe_bomblarge.p");
		return bombHelper(itm, 28, 22, 4, 5, 0, 17500, false, 0, 0, 7);
	}

	/**
	 * Arguments are sprite region x/y, blast range, style, stat index, stat value, and then the
	 * slow settings. The slow x, y and duration are ignored unless doesSlow is true.
	 */
	private static Bomb bombHelper(final Bomb itm, final int texx, final int texy, final int range, final int style,
			final int stat, final float value, final boolean doesSlow, final float slowx, final float slowy,
			final float slowDuration) {
		initGenericUnequipableItem(itm, texx, texy, 24, 24, getSpriteFile(), true);
		itm.setEquippable(false, false);
		// The base stat is set on the same style that is then made active, so the bomb's value
		// applies to that style.
		itm.changeBaseStats(style, stat, value);
		itm.changeStyle(style, true);
		itm.setBombRange(range);
		// slowing bombs also slow whatever they hit
		if (doesSlow) {
			itm.setDoesslow(true);
			itm.setSlowduration(slowDuration);
			itm.setBombslowx(slowx);
			itm.setBombslowy(slowy);
		}
		// Bombs stack, unlike the tools built below.
		itm.setStackable(true);
		randomizeWeightAndDurabilty(itm, 3, 1, 1000, 0);
		return itm;
	}

	protected static String getSpriteFile() {
		return WORLDSPRITES;
	}

	// TOOLS
	private static Item stoneHatchet(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 416, 308, 364);
		initSwingWeaponHelper(itm, 21, 26, 1, 1, 32, 32, getSpriteFile(), STONE_GEAR_STAMINA_DRAIN);
		initHatchetHelper(itm, 24);
		// Stone hatchet durability works out to 10 + 31 = 41.
		return randomizeWeightAndDurabilty(itm, 9, 1, STRONE_BASE_DURABILITY + 31, 7);
	}

	private static Item bronzeHatchet(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 417, 308, 308);
		initSwingWeaponHelper(itm, 21, 24, 1, 1, 32, 32, getSpriteFile(), BRONZE_GEAR_STAMINA_DRAIN);
		initHatchetHelper(itm, 31);

		itm.setCraftingTier(35.0f);
		// Bronze hatchet weight is three bronze bars: 9 * 3 = 27.
		return randomizeWeightAndDurabilty(itm, BRONZE_WEIGHT_PER_BAR * 3, 2, 300, 50);
	}

	private static Item tribeSpear(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 432, 224, 308);
		initSwingWeaponHelper(itm, 26, 28, BRONZE_GEAR_STAMINA_DRAIN + 0.2f);
		itm.setAiAbilityId(15);
		itm.setPlayerAbilityId(15);
		itm.addCraftGroup(13);

		itm.setTexturePath(getSpriteFile());
		itm.setSprTextureRegion(31, 15);
		itm.setSprSize(32, 48 + 16);

		itm.setCollisionHeight(64 - 10);
		itm.setCollisionUsableHeight(64 - 10);
		itm.setCollisionWidth((int) itm.getColEqWidth());
		itm.setCollisionHeight((int) itm.getColEqHeight());
		itm.setStandingAnimFrame(0);
		itm.setHorzAndVertFrames(1, 1);
		itm.setUseDirectionalAnimations(false);

		itm.setStat(1, 0, 20);
		itm.changeStyle(1, true);
		return randomizeWeightAndDurabilty(itm, 9, 1, 240, 50);
	}

	private static Item stonePicaxe(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 414, 280, 364);
		initSwingWeaponHelper(itm, 20, 26, 1, 1, 32, 32, getSpriteFile(), STONE_GEAR_STAMINA_DRAIN);
		initPicaxeHelper(itm, 24);
		return randomizeWeightAndDurabilty(itm, 9, 1, STRONE_BASE_DURABILITY + 31, 5);
	}

	private static Item stoneKnife(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 440, 112, 336);
		initSwingWeaponHelper(itm, 16, 25, 1, 1, 32, 32, getSpriteFile(), STONE_GEAR_STAMINA_DRAIN);
		setSpecificWeaponBaseStat(itm, 23, 4, 1, 0);

		itm.setCollisionHeight(12);
		itm.setCollisionUsableHeight(12);
		itm.addCraftGroup(2);
		// Stone knife durability works out to 10 - 4 = 6.
		return randomizeWeightAndDurabilty(itm, 9, 1, STRONE_BASE_DURABILITY - 4, 2);
	}

	private static Item recipeTeachScroll(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 508, 224, 140);
		initGenericUnequipableItem(itm, 32, 24, 24, 24, getSpriteFile());
		itm.setTeachesRecipeId(8280084);
		return randomizeWeightAndDurabilty(itm, 1, 0.02f, 100, 0);
	}


    private static Item iceSword1(GlobalGameIDGen idgen) {
        // Clamps the player's level to the range 30 to 120. A level 10 player gets 30 and a level
        // 150 player gets 120. The player must exist when this item is built.
        int level = Math.min(120, Math.max(GlobalGameData.getGlobalRef().getPlayer().getUnitLevel(), 30));
        // The power is a random 0 to 499 plus statFunction(level), so two swords made at the same
        // level can differ by up to 499.
        Item itm = styleSword(idgen, 620,18, 12, 29, 23, level, 16000.0f, 3.0f, 6, GameSettings.getNpcRand().nextInt(500)+statFunction(level));
        itm.setColorAndResetColor(0.2f, 0.55f, 1.0f, 0.7f);
        return itm;
    }

    private static Item fireSword1(GlobalGameIDGen idgen) {
        int level = Math.min(120, Math.max(GlobalGameData.getGlobalRef().getPlayer().getUnitLevel(), 30));
        return styleSword(idgen, 619,17, 12, 29, 23, level, 16000.0f, 3.0f, 5, GameSettings.getNpcRand().nextInt(500)+statFunction(level));
    }

    /**
     * The tier goes to initSwordHelper and also sets the floor of the crafting tier.
     */
    private static Item styleSword(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int texx, int texy, int tier, float durability, float stamdrain, int style, float pow) {
        Item reg = genericSword(idgen, itemId, iconx, icony, texx, texy, tier, durability, stamdrain);
        // The power is stored under the style's own stat id before changeStyle switches the item
        // to that style.
        reg.setStat(style, 0, pow);
        reg.changeStyle(style, true);
        // The crafting tier never drops below 53. With the level clamped to 30..120 by the
        // callers, it ends up between 53 and 120.
        reg.setCraftingTier(Math.max(tier, 53));
        return reg;
    }

    private static Item bronzeSword(GlobalGameIDGen idgen) {
        return genericSword(idgen, 10,2, 12, 14, 25, 35, 300.0f, 3.0f);
    }

    private static Item rustySword(GlobalGameIDGen idgen) {
        Item itm= genericSword(idgen, 671,2, 12, 14, 25, 24, 50.0f, 3.0f);
        itm.setColorAndResetColor(0.6f, 0.3f, 0.3f, 1.0f);
        return itm;
    }

    private static Item genericSword(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int texx, int texy, int tier, float durability, float stamdrain) {
        // Icon cells are multiplied by 28 to get pixels. An iconx of 2 and an icony of 12 give 56
        // and 336.
        Item itm = new Item(idgen, itemId, 28 * iconx, 28 * icony);
        initSwingWeaponHelper(itm, texx, texy, 1, 1, 32, 32, getSpriteFile(), stamdrain);
        initSwordHelper(itm, tier);
        itm.addCraftGroup(2);
        // The durability spread is always a tenth of the base. 16000 gets a spread of 1600 and 300
        // gets a spread of 30.
        return randomizeWeightAndDurabilty(itm, 18.0f, 6.0f, durability, durability * 0.1f);
    }

    private static Item scythe(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 501,336, 308);
        initSwingWeaponHelper(itm, 18, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initSwordHelper(itm, 51);
        itm.addCraftGroup(2);
        // Adds a 30% value under the battler's crit chance stat, on top of the sword setup.
        itm.setOtherStat(GameWorldBattler.getCritChanceId(), 0.30f);
        return randomizeWeightAndDurabilty(itm, 18.0f, 2.0f, 1600.0f, 40.0f);
    }

    private static Item mace(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 500, 140, 308);
        initSwingWeaponHelper(itm, 18, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 51);
        return randomizeWeightAndDurabilty(itm, 18.0f, 2.0f, 1600.0f, 40.0f);
    }

    private static Item flail(GlobalGameIDGen idgen) {
        FlailHandle itm = new FlailHandle(idgen, 643, 504, 448);
        initSwingWeaponHelper(itm, 62, 17, 1, 1, 16, 48, getSpriteFile(), 2.2f);
        initHammerHelper(itm, 51);
        // The same ability id is used for the player and for AI users.
        itm.setPlayerAbilityId(27);
        itm.setAiAbilityId(27);
        // Centres the origin horizontally on the sprite, so the flail turns about the middle of
        // its 16-pixel-wide frame.
        itm.setSprOriginX(itm.getSprWidth()/2);
        // This must stay after initSwingWeaponHelper, which was given a drain of 2.2. Set last,
        // the rate stays 0.
        itm.setStaminaDrainRate(0);
        return randomizeWeightAndDurabilty(itm, 18.0f, 2.0f, 1600.0f, 40.0f);
    }

    private static Item stoneHammer(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 421, 28, 308);
        initSwingWeaponHelper(itm, 13, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 2);
        itm.setCollisionHeight(12);
        itm.setCollisionUsableHeight(12f);
        itm.addCraftGroup(12);
        return randomizeWeightAndDurabilty(itm, 20.0f, 7.0f, 48.0f, 8.0f);
    }

    private static Item bronzeHammer(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 422, 28, 336);
        initSwingWeaponHelper(itm, 13, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 27);
        itm.setCraftingTier(35);
        itm.setCollisionHeight(12);
        itm.setCollisionUsableHeight(12f);
        return randomizeWeightAndDurabilty(itm, 26.0f, 7.0f, 1000.0f, 8.0f);
    }

    private static Item ironHammer(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 423, 28, 308);
        initSwingWeaponHelper(itm, 13, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 14);
        itm.setCollisionHeight(14);
        itm.setCollisionUsableHeight(14f);
        return randomizeWeightAndDurabilty(itm, 18.0f, 7.0f, 158.0f, 16.0f);
    }

    private static Item steelHammer(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 424, 28, 308);
        initSwingWeaponHelper(itm, 13, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 22);
        itm.setCollisionHeight(14);
        itm.setCollisionUsableHeight(14f);
        itm.setCraftingTier(51);
        return randomizeWeightAndDurabilty(itm, 16.0f, 6.0f, 258.0f, 6.0f);
    }

    private static Item mithrilHammer(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 425, 28, 364);
        initSwingWeaponHelper(itm, 13, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 22);
        return randomizeWeightAndDurabilty(itm, 10.0f, 4.0f, 458.0f, 6.0f);
    }


    private static Item stoneShovel(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 426,0, 308);
        initSwingWeaponHelper(itm, 12, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initShovelHelper(itm, 24);
        return randomizeWeightAndDurabilty(itm, 16, 2.0f, 46.0f, 8.0f);
    }

    private static Item bronzeShovel(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,427, 0, 336);
        initSwingWeaponHelper(itm, 12, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initShovelHelper(itm, 30);
        itm.setCraftingTier(35);
        return randomizeWeightAndDurabilty(itm, 22.0f, 4.0f, 500.0f, 6.0f);
    }

    private static Item ironShovel(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,428, 0, 308);
        initSwingWeaponHelper(itm, 12, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initShovelHelper(itm, 43);
        return randomizeWeightAndDurabilty(itm, 17, 5.0f, 6254.0f, 16.0f);
    }

    private static Item steelShovel(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,429, 0, 308);
        initSwingWeaponHelper(itm, 12, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initShovelHelper(itm, 38);
        itm.setCraftingTier(51);
        return randomizeWeightAndDurabilty(itm, 12, 3.0f, 8000.0f, 800.0f);
    }

    private static Item mithrilShovel(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,430, 0, 364);
        initSwingWeaponHelper(itm, 12, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initShovelHelper(itm, 70);
        return randomizeWeightAndDurabilty(itm, 8, 4.0f, 454.0f, 24.f);
    }


    private static Item mithrilHatchet(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,420, 308, 336);
        initSwingWeaponHelper(itm, 21, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHatchetHelper(itm, 70);
        return randomizeWeightAndDurabilty(itm, 6.0f, 2.0f, 451.0f, 26.0f);
    }

    private static Item steelHatchet(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,419, 28, 504);
        initSwingWeaponHelper(itm, 21, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHatchetHelper(itm, 51);
        itm.setCraftingTier(51);
        return randomizeWeightAndDurabilty(itm, 11.0f, 2.0f, 8000.0f, 800.0f);
    }

    private static Item ironHatchet(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,418, 308, 364);
        initSwingWeaponHelper(itm, 21, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHatchetHelper(itm, 43);
        return randomizeWeightAndDurabilty(itm, 12.0f, 2.0f, 151, 15.0f);
    }

    private static Item coal(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 408,84, 280, 0);
        initGenericUnequipableItem(itm, 31, 26, 24, 24, getSpriteFile());
        itm.setCarbonContent(0.85f);
        itm.setReduceAmountOnUse(false);
        itm.setUseWeightAsFuel(false);
        // Weight is not used as fuel, so every piece gives the same 600 no matter its randomized
        // weight.
        itm.setFuel(600.0f);
        itm.addCraftGroup(6);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item rock(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 403,224, 280, 0);
        initGenericUnequipableItem(itm, 36, 26, 24, 24, getSpriteFile());
        itm.addCraftGroup(3);
        itm.setUseWeightAsFuel(false);
        // Weight is not used as fuel here, so this fixed negative value is the item's fuel.
        itm.setFuel(-7.0f);
        itm.setMetallic(true);
        itm.setCraftingTier(24);
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item copperOre(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 404,56, 280, 0);
        initGenericUnequipableItem(itm, 30, 26, 24, 24, getSpriteFile());
        itm.setCraftingTier(13);
        itm.addCraftGroup(10);
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item tinOre(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,405, 140, 280, 0);
        initGenericUnequipableItem(itm, 33, 26, 24, 24, getSpriteFile());
        itm.addCraftGroup(10);
        itm.setReduceAmountOnUse(false);
        itm.setCraftingTier(11);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item ironOre(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 406, 196, 280, 0);
        initGenericUnequipableItem(itm, 35, 26, 24, 24, getSpriteFile());
        itm.addCraftGroup(10);
        itm.setReduceAmountOnUse(false);
        itm.setCraftingTier(15);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item mithrilOre(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 407,0, 280, 0);
        initGenericUnequipableItem(itm, 28, 26, 24, 24, getSpriteFile());
        itm.addCraftGroup(10);
        itm.setReduceAmountOnUse(false);
        itm.setCraftingTier(21);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item limestone(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 409,28, 280, 0);
        initGenericUnequipableItem(itm, 29, 26, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.addCraftGroup(10);
        itm.setCraftingTier(3);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item granite(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 412,112, 280, 0);
        initGenericUnequipableItem(itm, 32, 26, 24, 24, getSpriteFile());
        itm.addCraftGroup(3);
        itm.setReduceAmountOnUse(false);
        itm.setUseWeightAsFuel(false);
        itm.setFuel(-7.0f);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 2000.0f, 1.0f);
    }

    private static Item silver(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,410, 168, 280, 0);
        initGenericUnequipableItem(itm, 34, 26, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.setCraftingTier(17);
        itm.addCraftGroup(10);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item gold(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen,411, 252, 280, 0);
        initGenericUnequipableItem(itm, 37, 26, 24, 24, getSpriteFile());
        itm.setCraftingTier(19);
        itm.setReduceAmountOnUse(false);
        itm.addCraftGroup(10);
        return randomizeWeightAndDurabilty(itm, 1.0f, 1.0f, 1000.0f, 1.0f);
    }

    private static Item slag(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 455, 420, 252);
        itm.setCraftingTier(33);
        initGenericUnequipableItem(itm, 39, 26, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 5.0f, 2.0f, 50.0f, 5.0f);
    }

    private static Item log(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 1,252, 168, 0);
        initGenericUnequipableItem(itm, 28, 24, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.setCarbonContent(0.4f);
        itm.setUseWeightAsFuel(false);
        itm.setFuel(60.0f);
        itm.addCraftGroup(6);
        itm.addCraftGroup(1);
        return randomizeWeightAndDurabilty(itm, 5.0f, 1.0f, 80.0f, 1.0f);
    }

    private static Item grapple(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 452, 56, 112, 3);
        initGenericUnequipableItem(itm, 30, 20, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 5.8f, 2.0f, 88.0f, 15.0f);
    }

    private static Item snakeGrapple(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 553, 56, 112, 20);
        initGenericUnequipableItem(itm, 30, 20, 24, 24, getSpriteFile(), true);
        itm.setReduceAmountOnUse(false);
        itm.setPlayerAbilityId(18);
        itm.setAiAbilityId(18);
        // The item can go in equip slots 4 and 5, but not from the action bar.
        itm.addEquipSlot(4);
        itm.addEquipSlot(5);
        itm.setIsEquipFromActionBar(false);
        return randomizeWeightAndDurabilty(itm, 9.0f, 2.0f, 1800.0f, 90.0f);
    }

    private static Item riddleWizardItem1(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 554, 476, 224, 0);
        initGenericUnequipableItem(itm, 36, 26, 24, 24, getSpriteFile(), true);
        // Returned without randomizeWeightAndDurabilty, so its weight and durability stay as
        // initGenericUnequipableItem left them.
        return itm;
    }

    private static Item silverCoins(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 465,420, 140);
        itm.setStackable(true);
        initGenericUnequipableItem(itm, 38, 20, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        // A zero spread keeps every coin of a kind at the same weight and durability. A weight of
        // 1/12 means twelve silver coins weigh 1.
        return randomizeWeightAndDurabilty(itm, 1.0f/12.0f, 0.0f, 50.0f, 0.0f);
    }

    private static Item bronzeCoins(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 466,392, 140);
        itm.setStackable(true);
        initGenericUnequipableItem(itm, 37, 20, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 3.0f/20.0f, 0.0f, 50.0f, 0.0f);
    }

    private static Item goldCoins(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 467,364, 140);
        itm.setStackable(true);
        initGenericUnequipableItem(itm, 36, 20, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.setUseShinyIcon(true);
        return randomizeWeightAndDurabilty(itm, 2.0f/20.0f, 0.0f, 50.0f, 0.0f);
    }

    //liquid containers
    private static LiquidContainer clayPot(GlobalGameIDGen idgen) {
        Random r = GameSettings.getNpcRand();
        // The random argument is 10 to 17.
        LiquidContainer itm = new LiquidContainer(idgen, 402, 0, 252, 5, r.nextInt(8)+10, 0);
        initGenericUnequipableItem(itm, 28, 25, 24, 24, getSpriteFile());
        itm.addCraftGroup(5);
        itm.setReduceAmountOnUse(false);
        itm.setFilledIconX(itm.getIconX()+28);
        itm.setFilledIconY(itm.getIconY());
        randomizeWeightAndDurabilty(itm, 8.0f, 4.0f, 20.0f, 21.0f);
        // Capacity is derived from the weight, so randomizeWeightAndDurabilty must run first. The
        // multiplier is 1.4 up to just under 1.5; a weight of 8 gives a capacity of about 11.2 to
        // 12.0.
        itm.setCapacity(itm.getWeight() * (1.4f + r.nextFloat()/10.0f));
        return itm;
    }

    private static LiquidContainer ironPot(GlobalGameIDGen idgen) {
        Random r = GameSettings.getNpcRand();
        // mod1 is 5.0 plus up to 0.12, from the shared NPC random source.
        return genericpot(idgen, 54, 2, 9, 3, 9, 5.0f+r.nextFloat()*1.2f/10.0f, 55.0f);
    }

    private static LiquidContainer steelPot(GlobalGameIDGen idgen) {
        Random r = GameSettings.getNpcRand();
        // mod1 is 4.0 plus up to 0.15.
        return genericpot(idgen, 84, 4, 9, 5, 9, 4.0f+r.nextFloat()*1.5f/10.0f, 75.0f);
    }



    private static LiquidContainer goldPot(GlobalGameIDGen idgen) {
        Random r = GameSettings.getNpcRand();
        // mod1 is 8.0 plus up to 0.19.
        return genericpot(idgen, 661, 2, 18, 3, 18, 8.0f+r.nextFloat()*1.9f/10.0f, 90.0f);
    }

    private static LiquidContainer genericpot(GlobalGameIDGen idgen, int itemId, int ix, int iy, int fx, int fy, float mod1, float mod2) {
        Random r = GameSettings.getNpcRand();
        // The random argument is 40 to 49.
        LiquidContainer itm = new LiquidContainer(idgen, itemId, 56, 252, 5, r.nextInt(10)+40, 0);
        initGenericUnequipableItem(itm, 30, 25, 24, 24, getSpriteFile());
        itm.addCraftGroup(5);
        itm.setReduceAmountOnUse(false);
        itm.setFilledIconX(itm.getIconX()+28);
        itm.setFilledIconY(itm.getIconY());
        // These calls replace both the icon given to the constructor and the filled icon set just
        // above. Cells are counted in 28-pixel steps, so ix 2 and iy 9 give 56 and 252.
        itm.setIconX(ix*28);
        itm.setIconY(iy*28);
        itm.setFilledIconX(fx*28);
        itm.setFilledIconY(fy*28);
        randomizeWeightAndDurabilty(itm, 3.0f, 2.0f, 110.0f, 11.0f);
        // Capacity is weight times mod1 plus mod2, so the weight must be randomized first. For
        // ironPot, a weight of 3 with mod1 of 5.06 gives 3 * 5.06 + 55 = 70.18.
        itm.setCapacity(itm.getWeight() * mod1 + mod2);
        return itm;
    }

    private static LiquidContainer stoneBowl(GlobalGameIDGen idgen) {
        Random r = GameSettings.getNpcRand();
        // The random argument is 14 to 28.
        LiquidContainer itm = new LiquidContainer(idgen, 468, 112, 224, 5, r.nextInt(15)+14, 0);
        initGenericUnequipableItem(itm, 40, 21, 24, 24, getSpriteFile());
        itm.addCraftGroup(5);
        itm.setReduceAmountOnUse(false);
        itm.setFilledIconX(itm.getIconX()+28);
        itm.setFilledIconY(itm.getIconY());
        randomizeWeightAndDurabilty(itm, 15.0f, 7.0f, 10.0f, 4.0f);
        itm.setCapacity(itm.getWeight() * (1.4f + r.nextFloat()/10.0f));
        itm.setEvaporationAmt(7.0f);
        return itm;
    }

    
    private static LiquidContainer bronzePot(GlobalGameIDGen idgen)
    {
        Random r = GameSettings.getNpcRand();
        // The fifth argument is drawn from 20 to 29.
        LiquidContainer itm = new LiquidContainer(idgen,24, 0, 252, 5, r.nextInt(10)+20, 0);
        initGenericUnequipableItem(itm,28, 25, 24, 24, getSpriteFile());
        itm.addCraftGroup(5);
        // This must follow initGenericUnequipableItem, which always sets reduce-amount-on-use to
        // true.
        itm.setReduceAmountOnUse(false);
        // The filled icon is 28 pixels to the right of the base icon, on the same row.
        itm.setFilledIconX(itm.getIconX()+28);
        itm.setFilledIconY(  itm.getIconY() );

        randomizeWeightAndDurabilty(itm, 5, 7, 60, 9);
        // This reads the weight after it has been randomized, so it must stay after line 23. A
        // weight of 6 gives a capacity of 6*(3.2 to 3.3)+30, which is 49.2 up to just under 49.8.
        itm.setCapacity( itm.getWeight()*(3.2f+r.nextFloat()/10) + 30 );
        return itm;
    }
    
    private static Item unknownPotion(GlobalGameIDGen idgen)
    {
        Random r = GameSettings.getNpcRand();
        int STYLE = r.nextInt(7);
        int STAT = r.nextInt(6);
        // One chance in four gives 0 to 299. Otherwise the value is 0 to -299.
        int VAL = r.nextInt(4)<1?r.nextInt(300):-r.nextInt(300);
        // The sign follows the same one-in-four rule, and the size is 0.00 to 0.17.
        float FLOAT_VAL = (r.nextInt(4)<1?1:-1)*r.nextInt(18)/100f;
        switch(r.nextInt(2)){
            case -1: return potion(idgen,585, 16, 4,
                    r.nextBoolean()?GameWorldBattler.getMpId():GameWorldBattler.getHpId(),
                    r.nextInt(3)<1?-r.nextInt(300):r.nextInt(300), 0, 0);
            default:
                    // Stats 1 and 5 get the small fractional value. Every other stat gets the
                    // integer value.
                    if(STAT==5 || STAT==1)return potion(idgen,585, 16, 4, STYLE, STAT, FLOAT_VAL, 0, 20);
                    return potion(idgen,585, 16, 4, STYLE, STAT, VAL, 0, 20);
        }
    }
    
    private static Vial vial(GlobalGameIDGen idgen)
    {
        Vial itm = new Vial(idgen,556, 476, 84, 5, 1,0);
        initGenericUnequipableItem(itm,63, 46, 16, 16, getSpriteFile());
        itm.addCraftGroup(5);
        itm.setReduceAmountOnUse(false);
        itm.setFilledIconX(336);
        itm.setFilledIconY(  itm.getIconY() );

        randomizeWeightAndDurabilty(itm, 0.1f, 0, 200, 0);
        return itm;
    }
    
    private static Item rawCod(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,395, 0, 196, 4);
        initGenericUnequipableItem(itm,28, 23, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        // This converts to 396, the id that cookedCod builds.
        itm.setConversionItemId(0, 396);
        itm.setGrantedExp(0, 11.2f);
        return randomizeWeightAndDurabilty(itm, 3.1f, 1.8f, 16, 11);
    }
    
    private static Item cookedCod(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,396, 0, 224, 1);
        initGenericUnequipableItem(itm,29, 23, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(true);
        itm.setOtherStat(GameWorldBattler.getHungerId(), 20);
        itm.setOtherStat(GameWorldBattler.getHydrationId(), -5);
        itm.setOtherStat(GameWorldBattler.getHpId(), 33);
        return itm;
    }
    
    /**
     * Fills bufCooked from raw. Weight, durability and amount are copied first, because the stat
     * bonuses below are scaled by the cooked weight.
     */
    public static void convertRawToCooked(Item raw, Item bufCooked){
        Random r = GameSettings.getNpcRand();
        float weight = raw.getWeight();
        // When the weight is at least 0.1 above the random draw, it loses exactly 0.1, so 3.1
        // becomes 3.0. Otherwise the result equals the draw: a weight of 0.3 with a draw of 0.5
        // gives 0.5.
        bufCooked.setWeight(weight - Math.min(weight-r.nextFloat(), 0.1f));;

        float dur = raw.getCurDurability();
        bufCooked.setCurDurability(dur);
        // Current and max durability are both set to raw's current durability, so the cooked item
        // starts full.
        bufCooked.setMaxDurability(dur);
        bufCooked.setCurrentAmount(raw.getCurrentAmount());

        // An item with id 636 keeps only the copied values and gets no stat bonus.
        if(raw.getItemId()!=636){
            int hungId = GameWorldBattler.getHungerId(),
                hydrId = GameWorldBattler.getHydrationId(),
                hpId = GameWorldBattler.getHpId();

            // These are added to the existing stats. A cooked weight of 3.0 adds 4.5 hunger, -1.5
            // hydration and 4.5 HP.
            bufCooked.setOtherStat(hungId,  bufCooked.getOtherStats(hungId)+1.5f*bufCooked.getWeight() );
            bufCooked.setOtherStat(hydrId, bufCooked.getOtherStats(hydrId)+0.5f*bufCooked.getWeight()*-1);
            bufCooked.setOtherStat(hpId, bufCooked.getOtherStats(hpId)+1.5f*bufCooked.getWeight());
            
            // Zero variances are passed. HP is raised to weight*2.2 only when that is above the
            // value set just before.
            setAsHealingItem(bufCooked, bufCooked.getWeight(), 0, bufCooked.getCurDurability(), 0, 3.2f, -1.4f, 2.2f, 0);
        }
    }
    
    private static Item bandage(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,397, 168, 252, 1);
        initGenericUnequipableItem(itm,34, 25, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(true);
        itm.setOtherStat(GameWorldBattler.getHpId(), 90);
        itm.setOtherStatVariance(GameWorldBattler.getHpId(), 60);
        return randomizeWeightAndDurabilty(itm, 0.1f, 0.05f, 15, 8);
    }
    
    private static Item tinderbox(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,438, 28, 112, 2);
        initGenericUnequipableItem(itm,29, 20, 24, 24, getSpriteFile());
        itm.addCraftGroup(7);
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 29, 14);
    }
    
    private static Item healTablet(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,684, 112, 84, 29);
        initGenericUnequipableItem(itm,32, 24, 24, 24, getSpriteFile());
        itm.changeOtherStats(1, 2400);
        itm.setMpCost(500);
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 50, 10);
    }
    
    private static Item skillTreeReset(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,682, 224, 140, 27);
        initGenericUnequipableItem(itm,32, 24, 24, 24, getSpriteFile());
        return randomizeWeightAndDurabilty(itm, 3.5f, 0.3f, 3, 2);
    }
    
    private static Item flint(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,445, 252, 252, 2);
        initGenericUnequipableItem(itm,31, 24, 24, 24, getSpriteFile());
        itm.addCraftGroup(7);
        itm.addCraftGroup(10);
        itm.setReduceAmountOnUse(false);
        itm.setCraftingTier(5);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 3, 1);
    }
    
    private static Item appleFruit(GlobalGameIDGen idgen)
    {
        Item itm = new Fruit(idgen,502, 112, 196, 26);
        initGenericUnequipableItem(itm,62, 44, 16, 16, getSpriteFile());
        itm.setOtherStat(GameWorldBattler.getHpId(), 90);
        itm.setOtherStat(GameWorldBattler.getHungerId(), 10);
        itm.setOtherStat(GameWorldBattler.getHydrationId(), -5);
        itm.addCraftGroup(17);
        itm.addCraftGroup(23);
        itm.setItemGainedAfterUsed(537);
        itm.setCraftingTier(5);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 20, 1);
    }
    
    private static Item miniMap(GlobalGameIDGen idgen)
    {
        ItemMap itm = new ItemMap(idgen,504, 112, 140, 12);
        itm.setDurabilityCanChange(false);
        // Durability is locked before the generic init. The last argument keeps the map
        // unequippable.
        initGenericUnequipableItem(itm,32, 21, 24, 24, getSpriteFile(),false);
        GlobalGameData dat = GlobalGameData.getGlobalRef();

        // The map id is taken once, when the item is created. An id of -1, missing global data or
        // an unloaded map leaves the item with no map binding.
        int mid = CurrentScene.getCurrentMapId();
        if(dat!=null && mid!=-1){
            LoadedMapData mapData = dat.getMapLoader().getMap(mid);
            if(mapData!=null){
                // A cavern id is set only for cave rooms. The map id is set for every loaded map.
                if(mapData.isCaveRoom()){
                    itm.setCavernId(mapData.getCavernId());
                }
                itm.setMapId(mapData.getMapId());
            }
        }
        itm.setReduceAmountOnUse(false);
        return itm;
    }
    
    private static Item berry1(GlobalGameIDGen idgen)
    {
        Item itm = new Fruit(idgen,503, 224, 196, 26);
        initGenericUnequipableItem(itm,63, 44, 16, 16, getSpriteFile());
        itm.setOtherStat(GameWorldBattler.getHpId(), 80);
        itm.setOtherStat(GameWorldBattler.getHungerId(), 10);
        itm.setOtherStat(GameWorldBattler.getHydrationId(), -4);
        itm.addCraftGroup(17);
        itm.addCraftGroup(23);
        itm.setItemGainedAfterUsed(537);
        itm.setCraftingTier(5);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 20, 1);
    }
    
    private static Item bronzePicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,13,  280, 336);
        initSwingWeaponHelper(itm, 20, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 29);
        // initPicaxeHelper set the crafting tier to 29, and this overrides it. It must stay after
        // that call.
        itm.setCraftingTier(35);
        return randomizeWeightAndDurabilty(itm, 27, 1, 400, 20);
    }
    
    private static Item elfHead(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,527, 336, 448);
        initGenericArmor(itm,0, 26, 4, 24, 14, 9, 1, 3);
        return randomizeWeightAndDurabilty(itm, 9, 1, 300000, 20);
    }
    
    private static Item fedora(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,531, 420, 448);
        initGenericArmor(itm,0, 14, 7, 24, 14, 9, 1, 3);
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item strawHat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,531, 392, 448);
        initGenericArmor(itm,0, 13, 7, 24, 14, 9, 1, 3);
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item skullArmor(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,529, 308, 448);
        initGenericArmor(itm,2, 25, 4, 24, 14, -4, 1, 3);
        metalTorsoHelper(itm, 51);
        int POW = 0, PIERCE = 1;
        // This scales the value left by metalTorsoHelper down to 40%, so it must come after that
        // helper.
        itm.setStat(PIERCE, POW, itm.getStats(PIERCE, POW)*0.4f);
        return randomizeWeightAndDurabilty(itm, 4.5f, 1, 2800, 20);
    }
    
    private static Item spellBook(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,528, 364, 448);
        initGenericArmor(itm,5, 22, 4, 20, 24, -4, 1, 3);
        itm.addEquipSlot(4);
        // The first argument is drawn from 3 to 6.
        itm.changeBaseStats( 3+GameSettings.getNpcRand().nextInt(4), 0, 400);
        itm.setCraftingTier( 53 );
        return randomizeWeightAndDurabilty(itm, 4.5f, 1, 2800, 20);
    }
    
    private static Item mushroomHat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,530, 448, 448);
        initGenericArmor(itm,0, 20, 5, 24, 14, 9, 1, 3);
        clothHelmHelper(itm, 24 );
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item shirt(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,533, 112, 448);
        initGenericArmor(itm,2, 18, 9, 24, 14, 9, 1, 3);
        clothTorsoHelper(itm, 22);
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item handNet(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,534,  420, 364);
        initSwingWeaponHelper(itm, 29, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 22);
        return randomizeWeightAndDurabilty(itm, 21, 1, 21, 7);
    }
    
    private static Item ironPicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,43,  280, 364);
        initSwingWeaponHelper(itm, 20, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 43);
        return randomizeWeightAndDurabilty(itm, 24, 1, 4000, 29);
    }
    
    private static Item steelPicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,73,  0, 504);
        initSwingWeaponHelper(itm, 20, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 39);
        // This overrides the tier of 39 that initPicaxeHelper set.
        itm.setCraftingTier(51);
        return randomizeWeightAndDurabilty(itm, 18, 1, 8000, 9);
    }
    
    private static Item mithrilPicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,103,  280, 308);
        initSwingWeaponHelper(itm, 20, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 70);
        return randomizeWeightAndDurabilty(itm, 12, 1, 2250, 9);
    }
    
    
    private static Item herb1(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,454, 28, 168, 1);
        initGenericUnequipableItem(itm,29, 22, 24, 24, getSpriteFile() );
        // A base weight of 0.0625 with an HP mod of 500 gives 31.25 HP, unless the item already
        // has more.
        setAsHealingItem(itm,0.0625f,0.1875f,50,10,10,-10,500,400);    
        return itm;
    }
    private static Item prunella(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,401, 140, 168, 1);
        initGenericUnequipableItem(itm,33, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,50,10,10,-10,220, 60);    
        return itm;
    }
    
    private static Item redMushrooms(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,398, 280, 168, 1);
        initGenericUnequipableItem(itm,37, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,7,2,30,-15,20, 4);
        return itm;
    }
    /**
     * Randomizes weight and durability first, then sets HP from the resulting weight. HP is only
     * ever raised, never lowered, and the HP variance is replaced.
     */
    private static void setAsHealingItem(Item itm, float weight, float weightVariance,
                                         float durability, float durabilityVariance,
                                         float hungerMod, float hydrationMod,
                                         float HpMod, float hpVariance)
    {
        randomizeWeightAndDurabilty(itm, weight, weightVariance, durability, durabilityVariance);
        int hpid = GameWorldBattler.getHpId();
        // For a weight of 0.125 and a mod of 20, HP becomes at least 2.5.
        itm.setOtherStat(GameWorldBattler.getHpId(), Math.max(itm.getOtherStats(hpid), itm.getWeight()*HpMod) );
        itm.setOtherStatVariance(GameWorldBattler.getHpId(), hpVariance );
    }

    
    private static Item blueMushrooms(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,399, 308, 168, 1);
        initGenericUnequipableItem(itm,38, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,7,2,40,-15,30, 8);
        return itm;
    }
    private static Item glowMushrooms(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,400, 336, 168, 1);
        initGenericUnequipableItem(itm,39, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,7,2,60,-25,60, 21);
        return itm;
    }
    private static Item initGenericUnequipableItem(Item itm, int texX, int texY, int w, int h, String filename)
    {
        return initGenericUnequipableItem(itm,texX, texY, w, h, filename,false);
    }
    
    /**
     * Resets ability ids and texture and animation data to one still frame. It always sets
     * reduce-amount-on-use to true, so a caller that wants false must set it after this call.
     */
    public static Item initGenericUnequipableItem(Item itm, int texX, int texY, int w, int h, String filename, boolean equippable)
    {
        itm.setAbilityId(0);
        itm.setUnequippedAbilityId(1);
        itm.setReduceAmountOnUse(true);
        itm.setTexturePath(filename);
        itm.setTextureRegionX(texX);
        itm.setTextureRegionY(texY);
        itm.setSprHeight(h);
        itm.setSprWidth(w);
        itm.setSprAnimVertFrames(1);
        itm.setSprAnimHorzFrames(1);
        itm.setStandingAnimFrame(0);
        itm.setSteppingAnim(false);
        itm.setUseDirectionalAnimations(false);
        itm.setEquippable(equippable);
        return itm;
    }
    
    
    /**
     * Sets two stats, at tier-2 and tier-1, and then the crafting tier. A caller that wants a
     * different crafting tier must set it afterwards.
     */
    private static void initPicaxeHelper(Item itm, int tier){
        setSpecificWeaponBaseStat(itm, tier-2, 4, 1, 0);
        setSpecificWeaponBaseStat(itm, tier-1, 4, 0, 0);
        //tool
        itm.setCraftingTier(tier);
        itm.setMetallic(true);
        itm.setToolId((byte) 1);
    }

    private static void initHatchetHelper(Item itm, int tier){
        setSpecificWeaponBaseStat(itm, tier, 4, 2, 0);
        //tool
        itm.setMetallic(true);
        itm.setToolId((byte) 2);
        itm.setCraftingTier(tier);
        itm.addCraftGroup(2);
    }
        
    private static void initBowHelper(Item itm, int tier){
        itm.addFireableGroup(52);
        itm.addEquipSlot(4);
        itm.addEquipSlot(5);
        itm.setCraftingTier(tier);

        setSpecificWeaponBaseStat(itm, tier, 4, 1, 0);
    }
    
    private static void initShovelHelper(Item itm, int tier){
        //tool
        itm.setToolId((byte) 3);
        itm.setMetallic(true);
        setSpecificWeaponBaseStat(itm,tier-2 , 4, 0, 0);
        itm.setPlayerAbilityId(26);
        itm.addEquipSlot(5);
    }

    private static void initHammerHelper(Item itm, int tier){
        //tool
        itm.setToolId((byte) 5);
        itm.addCraftGroup(12);
        itm.setCraftingTier(tier);
        itm.setMetallic(true);
        setWarHammerStats(itm, tier);
    }
    
    public static void setWarHammerStats(Item itm, int tier){
        setSpecificWeaponBaseStat(itm, tier, 4, 0, 0);
    }
    
    private static void initPoleHelper(Item itm, int tier){
        itm.addCraftGroup(13);
        itm.addCraftGroup(25);
        itm.setPlayerAbilityId(15);
        itm.setAiAbilityId(15);
        itm.setAbilityId(15);
        itm.setProjectileId(205);
        // Both tiers have a floor of 22. Tier 30 gives 22 and 23, and tier 40 gives 28 and 33.
        setSpecificWeaponBaseStat(itm, Math.max(tier-12, 22), 4, 0, 0);
        setSpecificWeaponBaseStat(itm, Math.max(tier-7, 22), 4, 3, 0);
    }
    
    private static void initShieldHelper(Item itm, int tier)
    {
        itm.setAbilityId(8);
        itm.setPlayerAbilityId(8);
        itm.setAiAbilityId(8);
        itm.setShield(true);
        itm.setStaminaDrainRate(5.0f);
        itm.addEquipSlot(4);
        itm.setMetallic(true);
        setShieldStats(itm, tier);
    }  

    public static void setShieldStats(Item itm, int tier)
    {
        // The lowest tier has a floor of 0. Tier 10 gives 7, 11 and 10, and tier 2 gives 0, 3 and
        // 2.
        setSpecificWeaponBaseStat(itm, Math.max(tier-3,0)  , 4, 0, 4);
        setSpecificWeaponBaseStat(itm, tier+1, 4, 2, 4);
        setSpecificWeaponBaseStat(itm, tier, 4, 1, 4);
        itm.setCraftingTier(tier);
        // This reads stat (2, 4) after the three calls above, so it must stay last. Armor is 9% of
        // that stat.
        itm.setOtherStat(GameWorldBattler.getArmorId(), itm.getStats(2, 4)*0.09f);
    }
    
    private static void initSwordHelper(Item itm, int tier)
    {
        setSwordStats(itm, tier);
        itm.addCraftGroup(24);
    }  

    public static void setSwordStats(Item itm, int tier)
    {
        int POW = 0;
        itm.setMetallic(true);
        setSpecificWeaponBaseStat(itm, tier, 4, 2, 0);
        itm.setCraftingTier(tier);
    }
    
    private static void initSwingWeaponHelper(Item itm, int texX, int texY, float staminaDrain){
        // The short form always uses the tilsetTemple.png sheet and a 32 by 32 size.
        initSwingWeaponHelper(itm,texX, texY, 3, 4, 32, 32, "tilsetTemple.png", staminaDrain);
    }


	/**
	 * Built once when the class loads, with 256 + 22 = 278 entries. Index t below 22 holds a
	 * linear ramp, and index t from 22 up holds statFunction(t - 22).
	 */
	final private static float[] DEF_BY_TIER = getStatsByTier(256);

  private static void initSwingWeaponHelper(
      Item itm, 
      int texX, 
      int texY, int horzFrames, int vertFrames, int w, int h, String filename, float staminaDrain) 
  {
    // Swing weapons always use AI ability 5 and player ability 1.
    initWeaponHelper(itm, texX, texY, horzFrames, vertFrames, w, h, filename, staminaDrain, 5, 1);
  }
  
  /**
   * initWeaponHelper runs first and adds equip slots 4 and 5. The slot 0 settings below are
   * applied after it, on top of those.
   */
  private static void initHelmHelper(Item itm, int texX, int texY, int horzFrames, int vertFrames, int w,int h,String filename,float staminaDrain, int aiAbilityId, int playerAbilityId) {
    initWeaponHelper(itm, texX, texY, horzFrames, vertFrames, w, h, filename, staminaDrain, aiAbilityId, playerAbilityId);
    itm.setEquipSlot(0, 0);
    itm.setEquipSlot(0, 1);
    itm.addEquipSlot(0);
  }
  
  /**Sets up the texture, ability ids, animation frames, default collision box,
   * hand equip slots and stamina drain of a weapon.
   */
  private static void initWeaponHelper(Item itm, int texX, int texY,
      int horzFrames, int vertFrames, int w, int h, String filename, float staminaDrain, int aiAbilityId, int playerAbilityId) 
  {
    itm.setTexturePath(filename);
    
    // The general ability id starts out as the player ability. The unequipped ability is always 1
    // here, whatever the caller passes.
    itm.setAbilityId(playerAbilityId);
    itm.setAiAbilityId(aiAbilityId);
    itm.setPlayerAbilityId(playerAbilityId);
    itm.setUnequippedAbilityId(1);
    
    itm.setHorzAndVertFrames(horzFrames, vertFrames);
    itm.setSprSize(w, h);
    
    // The 5 by 40 box does not depend on w and h. An item that needs a different box must set it
    // after this call, or this call overwrites it.
    initDefaultWeaponCollisionBox(itm);
    
    boolean vertisone = vertFrames==1;
    boolean horzisone = horzFrames==1;
    
    // An item with a single row or a single column of frames stands on frame 0. Only a 1 by 1
    // sheet is switched to single-frame mode.
    if(vertisone || horzisone){
      itm.setStandingAnimFrame(0);
      if(vertisone && horzisone){
        itm.setToSingleFrame();
      }
    }
    
    itm.setEquippable(true);
    itm.addEquipSlot(4);
    itm.addEquipSlot(5);
    
    itm.setTextureRegionX(texX);
    itm.setTextureRegionY(texY);
    
    itm.setStaminaDrainRate(staminaDrain);
    
  }
  
  private static void initDefaultWeaponCollisionBox(Item itm) {
    itm.setCollisionUsableHeight(40f);
    itm.setCollisionUsableWidth(5f);
    
    itm.setCollisionWidth(5);
    itm.setCollisionHeight(40);
  }
  
  
  private static Item fireStaff(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 441, 84, 308);
    itm.setTexturePath(getSpriteFile());
    itm.setUnequippedAbilityId(1);
    
    itm.addCraftGroup(7);
    
    initWeaponHelper(itm, 15, 24, 1, 1, 32, 32, getSpriteFile(), 1f, 4, 6);
    
    itm.setMpCost(10);
    itm.setProjectileId(7);    
    itm.setGameSpellId(66);
    itm.setDestroyIfEquippedByAiOnDie(true);
    
    // statFunction(14 + 22) = statFunction(36), the same value getWeaponBaseStatByTier gives for
    // stat type 0 at tier 58.
    itm.setStat(5, 0, statFunction(14 + 22));
    itm.setStat(5, 5, 0.02f);
    itm.setStat(5, 1, 0.05f);
    
    itm.setCraftingTier(65);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 35f, 0.4f*20, 4000, 1500);
  }
  private static Item lightningstaff(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 393, 140, 336);
    itm.setTexturePath(getSpriteFile());
    itm.setUnequippedAbilityId(1);
    itm.addCraftGroup(7);
    
    initWeaponHelper(itm, 14, 30, 1, 1, 16, 32, getSpriteFile(), 1f, 4, 6);
    
    itm.setMpCost(10);
    itm.setDestroyIfEquippedByAiOnDie(true);
    itm.setCraftingTier(65);
    
    itm.setProjectileId(131);
    itm.setGameSpellId(65);
    
    itm.setStat(4, 0, statFunction(8 + 22));
    itm.setStat(4, 5, 0.02f);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 35f, 0.4f*20, 4000, 1000);
  }

  private static Item treasureMap(GlobalGameIDGen idgen) {
    TreasureMap itm = new TreasureMap(idgen, 509, 476, 168);
    if(GameSettings.getNpcRand().nextInt(20) < 19){//Only 5% will spawn the cavern
      itm.setDoesSpawnCavern(false);
    }
    initGenericUnequipableItem(itm, 32, 21, 24, 24, getSpriteFile());
    return randomizeWeightAndDurabilty(itm, 1, 0, 100, 0);
  }
  
  private static Item mapPiece1(GlobalGameIDGen idgen) {
    Item itm = new Item(idgen, 510, 140, 140);
    initGenericUnequipableItem(itm, 33, 21, 24, 24, getSpriteFile());
    // The three map pieces share craft group 19 and differ only in texture column and crafting
    // tier (8, 25 and 45).
    itm.setCraftingTier(8f);
    itm.addCraftGroup(19);
    return randomizeWeightAndDurabilty(itm, 0.33f, 0, 100, 0);
  }

  private static Item mapPiece2(GlobalGameIDGen idgen) {
    Item itm = new Item(idgen, 511, 168, 140);
    initGenericUnequipableItem(itm, 34, 21, 24, 24, getSpriteFile());
    itm.setCraftingTier(25f);
    itm.addCraftGroup(19);
    return randomizeWeightAndDurabilty(itm, 0.33f, 0, 100, 0);
  }
  
  private static Item mapPiece3(GlobalGameIDGen idgen) {
    Item itm = new Item(idgen, 512, 196, 140);
    initGenericUnequipableItem(itm, 35, 21, 24, 24, getSpriteFile());
    itm.setCraftingTier(45f);
    itm.addCraftGroup(19);
    return randomizeWeightAndDurabilty(itm, 0.33f, 0, 100, 0);
  }
  
  
  private static Item earthStaff(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 459, 252, 336);
    itm.setTexturePath(getSpriteFile());
    itm.setUnequippedAbilityId(1);
    initWeaponHelper(itm, 19, 25, 1, 1, 32, 32, getSpriteFile(), 1f, 4, 6);
    
    itm.setMpCost(10);
    
    itm.setDestroyIfEquippedByAiOnDie(true);
    itm.setProjectileId(197);
    
    final int CRUSH = 0;
    itm.setStat(3, 0, 20);
    
    itm.setStat(0, 0, 10f);
    
    itm.changeStyle(0, true);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 35f, 0.4f*20, 100, 30);
  }

  private static Item stoneWall(GlobalGameIDGen idgen){
    Wall sp = new Wall(idgen, 436, 280, 280, 6);
    
    initGenericUnequipableItem(sp, 20, 19, 32, 32, getSpriteFile());
    
    sp.setLiftableWeight(50000);
    sp.addRepairedByGroup(3);
    // The collision box is 28 by 28, 4 smaller than the 32 by 32 sprite. The two walls differ in
    // repair group (3 for stone, 1 for wood) and in durability.
    sp.setCollisionWidth(32 - 4);
    sp.setCollisionHeight(32 - 4);
    
    return randomizeWeightAndDurabilty(sp, 100, 2, 5000, 10);
  }

  private static Item woodWall(GlobalGameIDGen idgen){
    Wall sp = new Wall(idgen, 522, 280, 224, 6);
    
    initGenericUnequipableItem(sp, 20, 18, 32, 32, getSpriteFile());
    
    sp.setLiftableWeight(50000);
    sp.addRepairedByGroup(1);
    sp.setCollisionWidth(32 - 4);
    sp.setCollisionHeight(32 - 4);
    
    return randomizeWeightAndDurabilty(sp, 100, 2, 1000, 10);
  }
  
  private static Item stoneArrow(GlobalGameIDGen idgen){
    Item sp = new Item(idgen, 435, 56, 420);
    arrowHelper(sp, 30, 24, 24, 24, 6, 16, 5);
    return sp;
  }
  /**
   * Arrows use equip slot 3 and ammo id 52, and they stack. The stat argument becomes stat (1, 0).
   */
  private static void arrowHelper(Item sp, int texx, int texy,int sprw,int sprh,int colw,int colh, float stat) {
    sp.setUnequippedAbilityId(1);
    
    sp.setToSingleFrame(texx, texy, sprw, sprh);
    sp.setCollisionSize(colw, colh);
    
    sp.setEquippable(true);
    sp.setEquipSlot(3,0);
    sp.setStat(1, 0, stat);

    sp.setAmmoId(52);
    sp.setProjectileId(8);
    sp.setStackable(true);
  }
  
  
  
  private static Item woodenBow(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 434, 252, 364);
    initWeaponHelper(itm, 19, 26, 1, 1, 32, 32, getSpriteFile(), 1f, 14, 10);
    initBowHelper(itm, 24);
    return randomizeWeightAndDurabilty(itm, 0.3f * 70f, 0.05f*30,   28,   0.05f*28);
  }
  
  
  
  
  private static Item gaelPlatemail(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,431, 112,364);
    itm.setTexturePath(ItemsDB.getSpriteFile());
    itm.setAbilityId(0);
    itm.setUnequippedAbilityId(1);
    itm.setEquippable(true);
    
    Random r = GameSettings.getNpcRand();
    
    // each stat gets up to 10% of its base value added at random
    int reg = 45;
    // The bound of nextInt is exclusive, so the bonus runs from 0 to bound - 1. For 45 the bound
    // is (int) 4.5 = 4, giving 45 to 48; for 177 it gives 177 to 193; for 220 it gives 220 to 241.
    // The Math.max keeps the bound at least 1, because a base below 10 would give a bound of 0 and
    // nextInt would throw.
    itm.setOtherStat(GameWorldBattler.getArmorId(), r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    
    reg = 177;
    itm.setStat(0, 4, r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    
    reg = 220;
    itm.setStat(1, 4, r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    itm.setStat(2, 4, r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    
    itm.addEquipSlot(2);
    
    itm.setTextureRegionX(20);
    itm.setTextureRegionY(9);
    
    // This item sets its frames by hand instead of through initWeaponHelper. It has one column and
    // three rows, so setStandingAnimFrame(0) is set explicitly.
    itm.setSprAnimVertFrames(3);
    itm.setSprAnimHorzFrames(1);
    
    itm.setStandingAnimFrame(0);
    
    return randomizeWeightAndDurabilty(itm, 14.4f, 2.5f, 165 * 2 , 21);
  }
  
  private static Item bronzeChain(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 3,336,392);
    initGenericArmor(itm, 2, 12, 9, 24, 14, -4, 1, 3);
    return randomizeWeightAndDurabilty(itm, 0.4f * 45, 1.5f,     100,  0.4f * 100);
  }
  private static Item bronzePlate(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 4,392,392);
    initGenericArmor(itm, 2, 14, 9, 24, 14, -4, 1, 3);
    metalTorsoHelper(itm, 35);
    return randomizeWeightAndDurabilty(itm, 45f, 1.5f,      1500,  15.000001f);
  }
  private static Item bronzetierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 486, 224, 448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,35);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  private static Item irontierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 485, 196, 448);
    initGenericArmor(itm, 2, 29, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,43);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item steeltierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 483,196,448);
    initGenericArmor(itm, 2, 29, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,51);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item mithriltierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 484,196,448);
    initGenericArmor(itm, 2, 29, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,70);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item orichalcumtierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 482,168,448);
    initGenericArmor(itm, 2, 28, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,64);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item perfectorichalcumtierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 499,168,448);
    initGenericArmor(itm, 2, 28, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,84);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  
  private static Item stonetierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 487, 224, 448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm, 24);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item woodtierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 488,224,448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,22);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  
  private static Item blackRobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 547, 224, 448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,51);
    itm.changeOtherStats(2, 1200);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  private static Item blackHood(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 548, 476, 448);
    initGenericArmor(itm, 0, 21, 4, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm, 51);
    itm.changeOtherStats(2, 500);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  private static Item blueRobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  549,  224, 448);
    initGenericArmor(itm, 2, 31, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,51);
    itm.changeOtherStats(2, 1200);
    itm.changeBaseStats(6, 1, 0.03f);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  
  
  private static Item dungeonGuardianHelm(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  461,  196,392);
    initGenericArmor(itm, 0, 7, 9, 24, 14, 9, 1, 3);
    setGenericArmorStats(itm, 2, 0);
    return randomizeWeightAndDurabilty(itm, 0.4f * 90, 1.7f,   180,  0.4f * 100);
  }
  
  private static Item dungeonGuardianCape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  462,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    setGenericArmorStats(itm, 2, 1);
    return randomizeWeightAndDurabilty(itm, 0.4f * 90, 1.7f,   180,  0.4f * 100);
  }
  
  private static Item woodtiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  498,  252,448);
    initGenericArmor(itm, 1, 23, 4, 24, 14, 9, 1, 3);
    clothCapeHelper(itm, 22);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f,     1700,  0.4f * 125);
  }
  
  private static Item woolcloak(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  366,  252,448);
    initGenericArmor(itm, 1, 23, 4, 24, 14, 9, 1, 3);
    itm.setOtherStat(GameWorldBattler.getColdRateId(), -0.19f * 4f);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f,     1700,  0.4f * 125);
  }
  
  private static Item stonetiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  497,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm, 24);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f,   1700,  0.4f * 125);
  }
  private static Item bronzetiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  496,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,35);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item irontiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  495,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,43);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item steeltiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 493,196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,51);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item mithriltiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 494,224,420);
    initGenericArmor(itm, 1, 26, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,70);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item orichalcumtiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 492,224,420);
    initGenericArmor(itm, 1, 26, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,64);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item perfectorichalcumtiercape(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 491,224,420);
    initGenericArmor(itm, 1, 26, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,84);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  
  
  
  private static Item dungeonGuardianShield(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  464,  252,420);
    initGenericArmor(itm, 5, 24, 8, 20, 24, -4, 1, 3);
    // Slot 4 is added after initGenericArmor, so the shield also gets the hand slot that
    // initWeaponHelper uses for weapons.
    itm.addEquipSlot(4);
  
    itm.setAbilityId(8);
    itm.setShield(true);
    itm.setStaminaDrainRate(4);
    setGenericArmorStats(itm, 2, 4);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 90, 1.7f,   180,  0.4f * 100);
  }
  private static Item dungeonGuardianSword(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 463,56,336);
    
    initSwingWeaponHelper(itm, 14,26, 1, 1, 32, 32,getSpriteFile(),3f);
    initSwordHelper(itm,51);
    
    setGenericWeaponStats( itm, 2, 4);
    itm.addCraftGroup(2);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 65, 7f,    280,  8f);
  }
  
  private static void setGenericWeaponStats(Item itm, int tier, int slot) {
  }
  /**
   * Sets the base stat for the given tier and also switches that stat style on. The slot argument
   * is not read.
   */
  private static void setSpecificWeaponBaseStat(Item itm, int tier, int slot, int statStyle, int stattype) {
    itm.setStat(statStyle, stattype, getWeaponBaseStatByTier(tier, stattype));
    itm.changeStyle(statStyle, true);
  }
  /**
   * Maps a weapon tier and a base stat type to that stat's base value. Stat type 0 gives
   * statFunction(tier - 22), type 4 the DEF_BY_TIER entry, type 1 a small linear value, and types
   * 2, 3 and any other type give 0.
   */
  private static float getWeaponBaseStatByTier(int tier, int baseStatType) {
    // A negative tier is treated as tier 1, not 0. The upper clamp to 254 keeps DEF_BY_TIER[tier]
    // inside its 278 entries.
    if(tier<0)tier = 1;
    if(tier>254)tier = 254;
    float F1 = statFunction(tier - 22);
    switch(baseStatType){
      case 0:{
        return F1;
      }
      case 2:{return 0;}
      case 3:{return 0;}
      // For tiers 22 and up this equals F1, since both come from statFunction(tier - 22). Below 22
      // it uses the ramp instead, for example tier 11 gives 10 * 11 / 22 = 5.
      case 4:{return DEF_BY_TIER[tier];}
      case 1:{
        // Grows linearly with tier, for example tier 100 gives 100 * 1.5 / 1000 = 0.15 and the
        // clamped maximum 254 gives 0.381.
        return tier * 1.5f / (1000);
      }
      
      
    }
    return 0;
  }

  // The first 22 entries rise linearly towards 10, the rest follow statFunction.
  private static float[] getStatsByTier(int sz) {
    // Entries are offset by 22 so that a tier number can index the array directly. The ramp never
    // reaches 10, since index 21 gives 10 * 21 / 22, about 9.55.
    float[] ary = new float[sz + 22];
    for(int i=0;i<22;++i){
      ary[i] = 10*(i/22f);
    }
    for(int i=0;i<sz;++i){
      ary[i +  22] = statFunction(i);
    }
    return ary;
  }

	

	/**
	 * Takes in a non-negative int (usually a level) and outputs a stat value. Level 0 gives 5, otherwise:
	 * 40*level + 60*(level/9) + 80*(level/18) + 140*(level/30) + 200*(level/50) + 400*(level/80) + 800*(level/120) + 2000*(level/200)
	 * with integer division in each step term.
	 */
	public static float statFunction(int i) {
		// Level 0 is special-cased because the formula alone would give 0 there. Negative input is
		// not guarded: -9 gives 40*-9 + 60*(-9/9) = -420.
		if(i == 0) {
			return 5;
		}
		// Each step term adds its bonus once per full multiple. Level 9 gives 360+60 = 420, level
		// 18 gives 720+120+80 = 920, and level 120 gives 4800+780+480+560+400+400+800 = 8220.
		return 40*i + 60*(i/9) + 80*(i/18) +  140*(i/30) + 200*(i/50) + 400*(i/80) + 800*(i/120) + 2000*(i/200);
	}
	
	private static final int DEFAULT_BARK_DURABILITY = 40;
	private static final int BASE_RECIPE_DURABILITY = 50;
	public static final int BRONZE_EXP_PER_BAR = 150;
	/**
	 * Iron, steel and mithril are offsets from the bronze value (310, 420 and 1200). Changing the
	 * bronze value moves all three. Orichalcum is fixed.
	 */
	public static final int IRON_EXP_PER_BAR = BRONZE_EXP_PER_BAR + 160;
	public static final int STEEL_EXP_PER_BAR = BRONZE_EXP_PER_BAR + 270;
	public static final int MITHRIL_EXP_PER_BAR = BRONZE_EXP_PER_BAR + 1050;
	public static final int ORICHALCUM_EXP_PER_BAR = 800;
	private static final int TAILORING_EXP_PER_HIDE = 51;
	private static final int COOKING_EXP_PER_LOWLEVEL = 75;
	public static final int BASIC_POTION_EXP = 150;
	private static final float STONE_EXP_PER = 12f;
	private static final float WOOD_EXP_PER = 12f;
	private static void setGenericArmorStats(Item itm, int tier, int slot) {
		
	}





	private static Item bronzeShield(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 5,28,420);
		initGenericArmor(itm, 5,26,8,20,24,-4, 1,3);
		initShieldHelper(itm,35);
		return randomizeWeightAndDurabilty(itm,36,1.5f,22000,40);
	}

	public static final int TOMELEVEL1 = 4;
	public static final int TOMELEVEL2 = 9;
	public static final int TOMELEVEL3 = 14;
	public static final int TOMELEVEL4 = 19;
	

	/**
	 * This only sets shared armor fields: slot, sprite region, frames and collision. Stats and
	 * crafting tier are left to the per-slot helpers.
	 */
	protected static void initGenericArmor(Item itm, int equipSlot, int texx, int texy, int colW, int colH, int colOffsetY, int hframes, int vframes) {
		itm.setTexturePath(getSpriteFile());
		itm.setAbilityId( 0);
		itm.setAiAbilityId( 0);
		itm.setPlayerAbilityId( 0);
		itm.setUnequippedAbilityId( 1);
		itm.setEquippable( true);
		itm.setStandingAnimFrame( 0);
		itm.addEquipSlot( equipSlot);
		itm.setSprTextureRegion( texx,texy);
		itm.setHorzAndVertFrames( hframes,vframes);
		itm.setCollisionSize( colW,colH);
		itm.setCollisionOffY( colOffsetY);
	}
	
	private static Item banditHood(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 433,252,392);
		initGenericArmor(itm, 0,9,9,24,14,9, 1,3);
		itm.setOtherStat(GameWorldBattler.getColdRateId(), -0.07f);

		itm.setStat(2, 0, 1);
		itm.setStat(1, 0, 1);
		
		itm.setOtherStat(GameWorldBattler.getCritChanceId(), 0.01f);
		return randomizeWeightAndDurabilty(itm,1,1.5f,250,40);
	}
	
	private static Item bronzeHelm(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 2,56,392);
		initGenericArmor(itm, 0,2,9,24,14,9, 1,3);
		metalHelmHelper(itm,35);
		return randomizeWeightAndDurabilty(itm,9,1.5f,450,20);
	}
	
	private static Item barkCap(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 521,84,448);
		initGenericArmor(itm, 0,24,4,24,14,9, 1,3);
		metalHelmHelper(itm,22);
		// This must follow metalHelmHelper, which sets cold rate to 0.08. Moving it earlier would
		// let that value win.
		itm.setOtherStat(GameWorldBattler.getColdRateId(), 0);
		return randomizeWeightAndDurabilty(itm,9,1.5f,31.5f,20);
	}
	
	private static Item skeletonhelm(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 479,28,448);
		initGenericArmor(itm, 0,24,9,24,14,9, 1,3);
		metalHelmHelper(itm,34);
		return randomizeWeightAndDurabilty(itm,4,.5f,350,10);
	}
	
	private static Item wizardHat2(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 480,28,392);
		initGenericArmor(itm, 0,1,9,24,14,9, 1,3);
		clothHelmHelper(itm,34);
		// The added value falls in 100..899.
		itm.changeOtherStats(3, 100 + GameSettings.getNpcRand().nextInt(800));
		return randomizeWeightAndDurabilty(itm,1.2f,.5f,875,25);
	}


	/**
	 * This marks the item metallic and sets its cold rate to 0.08. Callers that want a different
	 * cold rate must set it after this call.
	 */
	private static void metalHelmHelper(Item itm, int tier) {
		itm.setOtherStat(GameWorldBattler.getColdRateId(), 0.08f);
		setHelmStats(itm, tier);
		itm.setMetallic(true);
		// Armor is 4% of the value read back from getStats(2,4), so this must run after
		// setHelmStats has written the stats.
		itm.setOtherStat(GameWorldBattler.getArmorId(), itm.getStats(2,4)*0.04f);	
	}

	public static void setHelmStats(Item itm, int tier) {
		int DEF = 4;
		itm.setCraftingTier(tier);
		// The three stats use staggered tiers. For tier 35 they are 27, 26 and 20.
		setSpecificWeaponBaseStat(itm,tier + 1 - 9,2, 2,DEF);
		setSpecificWeaponBaseStat(itm,tier - 9,2, 1,DEF);
		setSpecificWeaponBaseStat(itm,tier - 6 - 9,2, 0,DEF);
	}

	
	private static void clothTorsoHelper(Item itm, int tier) {
		Random r = GameSettings.getNpcRand();
		// Cold rate falls between -0.40 and -0.43.
		itm.setOtherStat(GameWorldBattler.getColdRateId(), -.4f  - r.nextFloat()*0.03f);
		int DEF = 4;
		int TORSO = 2;
		int RESIST = 1;
		// One of four stat indices gets the defence value. Each then has a 1-in-4 chance of an
		// extra resist value at the same index. Every draw advances the shared NPC generator, so
		// adding or removing draws shifts later random results.
		switch(r.nextInt(4)) {
			case 0:
				setSpecificWeaponBaseStat(itm,tier - 11, TORSO, 3, DEF);
				if(r.nextInt(4) < 1)
					setSpecificWeaponBaseStat(itm,tier - 11, TORSO,3,RESIST);
				
				break;
			case 1:
				setSpecificWeaponBaseStat(itm,tier - 11, TORSO,5,DEF);
				if(r.nextInt(4) < 1)
					setSpecificWeaponBaseStat(itm,tier - 11, TORSO,5,RESIST);
				break;
			case 2:
				setSpecificWeaponBaseStat(itm,tier - 11, TORSO,6,DEF);
				if(r.nextInt(4) < 1)
					setSpecificWeaponBaseStat(itm,tier - 11, TORSO,6,RESIST);
				break;
			case 3:
				setSpecificWeaponBaseStat(itm,tier - 11, TORSO,4,DEF);
				if(r.nextInt(4) < 1)
					setSpecificWeaponBaseStat(itm,tier - 11, TORSO,4,RESIST);
				break;
		}
		// This scales with the full tier, not the offset tier used above. Tier 43 gives 2260*0.22
		// = 497.2.
		itm.changeOtherStats(2, statFunction(tier)*0.22f);
	}

	private static void metalTorsoHelper(Item itm, int tier) {
		itm.setOtherStat(GameWorldBattler.getColdRateId(), 0.12f);
		itm.setCraftingTier(tier);
		itm.setMetallic(true);
		setTorsoStats(itm,tier);	
	}

	public static void setTorsoStats(Item itm, int tier) {
		int DEF = 4;
		// The offsets are smaller than for helms. Tier 43 gives 43, 42 and 35.
		setSpecificWeaponBaseStat(itm,tier,2, 2,DEF);
		setSpecificWeaponBaseStat(itm,tier - 1,2, 1,DEF);
		setSpecificWeaponBaseStat(itm,tier - 8,2, 0,DEF);
		// This reads back the stats written by the three calls above, so it must stay after them.
		// Armor is 6% of that value.
		itm.setOtherStat(GameWorldBattler.getArmorId(), itm.getStats(2,4)*0.06f);
	}

	private static void clothCapeHelper(Item itm, int tier) {
		itm.setOtherStat(GameWorldBattler.getColdRateId(), -.56f);
		int DEF = 4;
		int CAPE = 1;
		// Only one of indices 3..6 is set, each with equal chance, at tier minus 10.
		switch(GameSettings.getNpcRand().nextInt(4)) {
			case 0:
				setSpecificWeaponBaseStat(itm,tier - 10, CAPE, 3, DEF);
				break;
			case 1:
				setSpecificWeaponBaseStat(itm,tier - 10, CAPE,4,DEF);
				break;
			case 2:
				setSpecificWeaponBaseStat(itm,tier - 10, CAPE,5,DEF);
				break;
			case 3:
				setSpecificWeaponBaseStat(itm,tier - 10, CAPE,6,DEF);
				break;
		}
	}

	private static void clothHelmHelper(Item itm, int tier) {
		itm.setOtherStat(GameWorldBattler.getColdRateId(), -.2f);
		int DEF = 4;
		setSpecificWeaponBaseStat(itm,tier - 10, 2, 2,DEF);
		setSpecificWeaponBaseStat(itm,tier - 8, 2, 0,DEF);
	}

	private static Item earthSpireStaff(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 541, 420, 308);
		initWeaponHelper(itm, 28, 23, 1,1, 32, 32, getSpriteFile(), 1, 17, 17);
		// The player level is clamped to 60..120, so the stat below always falls between
		// statFunction(60) = 3480 and statFunction(120) = 8220. A level 10 player gets the level
		// 60 value.
		int level = Math.max(60, Math.min(120, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel()));
		itm.setStaminaDrainRate(5.0f);
		itm.setMpCost(50);
		itm.setGameSpellId(64);
		itm.setStat(3, 0,statFunction(level));
		itm.setStat(3, 3,50);
		return randomizeWeightAndDurabilty(itm,15,0,125000,50);
	}
	
	private static Item lightningStrikeStaff(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 542, 420, 308);
		initWeaponHelper(itm, 28, 23, 1,1, 32, 32, getSpriteFile(), 1, 3, 3);
		int level = Math.max(60, Math.min(120, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel()));
		itm.setMpCost(50);
		itm.setStaminaDrainRate(5.0f);
		itm.setGameSpellId(65);
		itm.setStat(4, 0,statFunction(level));
		itm.setStat(4, 3,50);
		return randomizeWeightAndDurabilty(itm,15,0,123000,50);
	}
	
	private static Item twisterStaff(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 543, 420, 308);
		initWeaponHelper(itm, 28, 23, 1,1, 32, 32, getSpriteFile(), 1, 3, 3);
		int level = Math.max(60, Math.min(120, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel()));
		itm.setMpCost(50);
		itm.setStaminaDrainRate(5.0f);
		itm.setGameSpellId(67);
		itm.setStat(4, 0,statFunction(level));
		itm.setStat(4, 3,50);
		return randomizeWeightAndDurabilty(itm,15,0,123000,50);
	}
	
	private static Item iceStrikeStaff(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 544, 420, 308);
		initWeaponHelper(itm, 28, 23, 1,1, 32, 32, getSpriteFile(), 1, 3, 3);
		int level = Math.max(60, Math.min(120, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel()));
		itm.setMpCost(50);
		itm.setStaminaDrainRate(5.0f);
		itm.setGameSpellId(68);
		itm.setStat(6, 0,statFunction(level));
		itm.setStat(6, 3,50);
		return randomizeWeightAndDurabilty(itm,15,0,123000,50);
	}
	
	private static Item meteorStaff(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 453,84,364);
		initWeaponHelper(itm, 15, 26, 1,1, 32, 32, getSpriteFile(), 1, 3, 3);
		itm.setGameSpellId(66);
		itm.addCraftGroup(7);
		int level = Math.max(60, Math.min(120, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel()));
		itm.setMpCost(450);
		itm.setStaminaDrainRate(5.0f);
		itm.setStat(5, 0,statFunction(level));
		itm.setStat(5, 5,0.06f);
		itm.setOtherStat(GameWorldBattler.getMmpId(),4520);
		itm.setCraftingTier(84);
		return randomizeWeightAndDurabilty(itm,12,2,123000,4000);
	}
	private static Item flameSpellTablet(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 685,364,448);
		initWeaponHelper(itm, 22, 4, 1,3, 32, 32, getSpriteFile(), 1, 17, 17);
		itm.setGameSpellId(139);
		itm.addCraftGroup(7);
		// The level is clamped to 40..60 and then divided by 3, so the stat uses level 13..20.
		// That gives 580 to 1000.
		int level = Math.max(40, Math.min(60, GlobalGameData.getGlobalRef().getPlayer().getUnitLevel()));
		itm.setMpCost(150);
		itm.setStaminaDrainRate(7.0f);
		itm.setColorAndResetColor(Color.SCARLET);
		itm.setStat(5, 0,statFunction(level/3));
		itm.setOtherStat(GameWorldBattler.getMmpId(),500);
		itm.setCraftingTier(84);
		return randomizeWeightAndDurabilty(itm,12,2,24000,4000);
	}
	private static Item necroSpellBook(GlobalGameIDGen idgen) {
		Item itm = spellBook(idgen);
		initWeaponHelper(itm, 22, 4, 1,3, 32, 32, getSpriteFile(), 1, 3, 16);
		itm.setGameSpellId(66);
		itm.setProjectileId(7);
		itm.setSpellFieldId(54);
		itm.setMpCost(100);
		itm.setItemId(536);
		return randomizeWeightAndDurabilty(itm,10,1,300,50);
	}





	private static Item archerSpellBook(GlobalGameIDGen idgen) {
		Item itm = spellBook(idgen);
		itm.setItemId(535);
		initWeaponHelper(itm, 15, 26, 1,1, 32, 32, getSpriteFile(), 1, 5, 16);
		itm.setSpellFieldId(55);
		itm.setMpCost(100);
		return randomizeWeightAndDurabilty(itm,10,1,300,50);
	}

	private static Item treeSeedGenerator(GlobalGameIDGen idgen, int itemId) {
		Item itm = new Item(idgen, itemId,196,168,25);
		initGenericUnequipableItem(itm, 35,22,24,24, getSpriteFile());
		itm.setStackable(true);
		// The seed is stackable and is not used up when placed.
		itm.setReduceAmountOnUse(false);
		itm.setPlacementTileId(14);
		return randomizeWeightAndDurabilty(itm,0.001f,0,10,0);
	}


	private static Item treeSeed(GlobalGameIDGen idgen) {
		int ITEM_ID = 537;
		Item itm = treeSeedGenerator(idgen, ITEM_ID);
		return itm;
	}
	private static Item oakSeed(GlobalGameIDGen idgen) {
		int ITEM_ID = 538;
		Item itm = treeSeedGenerator(idgen, ITEM_ID);
		return itm;
	}
	private static Item mapleSeed(GlobalGameIDGen idgen) {
		int ITEM_ID = 539;
		Item itm = treeSeedGenerator(idgen, ITEM_ID);
		return itm;
	}
	private static Item yewSeed(GlobalGameIDGen idgen) {
		int ITEM_ID = 540;
		Item itm = treeSeedGenerator(idgen, ITEM_ID);
		return itm;
	}
	
	private static Item bronzewarhammer(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 11,392,308);
		initSwingWeaponHelper(itm,25,23,1,1,32,32, getSpriteFile(), 3);
		initHammerHelper(itm, 35);
		return randomizeWeightAndDurabilty(itm,36,2.5f,500,120.00001f);
	}
	
	


	private static Item bronzearrows(GlobalGameIDGen idgen) {
		Item sp = new Item(idgen, 12,56,420);
		// statFunction(5) = 200.
		arrowHelper(sp,30,24,24,24,6,16,statFunction(5));
		return sp;
	}

	private static Item bronzespear(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 17,28,0);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}

	private static Item bronzearrowhead(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 22,140,420);
		return arrowHeadHelper(itm);
	}

	private static Item bronzekey(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 26,420,112);
		initGenericUnequipableItem(itm, 41,22,24,24, getSpriteFile());
		itm.setCraftingTier( 35);
		itm.addCraftGroup( 18);
		return randomizeWeightAndDurabilty(itm,0.2f,0.05f,1,1);
	}

	private static Item bronzewall(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 28,28,0);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}

	private static Item bronzekeyring(GlobalGameIDGen idgen) {
		Item itm = new KeyRing(idgen,29,24);
		initKeyRing(itm);
		return randomizeWeightAndDurabilty(itm,1.5f,0.2f,190,18);
	}


	private static void initKeyRing(Item itm) {
		itm.setAbilityId( 0);
		itm.setUnequippedAbilityId( 1);
		// A key ring loses one from its amount on each use. Ingots are set the other way.
		itm.setReduceAmountOnUse( true);
	}


	private static Item bronzechest(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 30,28,0);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}

	private static Item bronzeingot(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 31,448,280);
		itm.setCraftingTier( 35);
		initGenericUnequipableItem(itm, 41,23,24,24, getSpriteFile());
		ingothelper(itm);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}


	private static void ingothelper(Item itm) {
		itm.setMetallic(true);
		itm.addCraftGroup( 9);
		itm.setReduceAmountOnUse(false);
	}


	private static Item wroughtironhelm(GlobalGameIDGen idgen) {	
		Item itm = new Item(idgen, 32,84,392);
		initGenericArmor(itm, 0,3,9,24,14,9, 1,3);
		metalHelmHelper(itm, 43);
		return randomizeWeightAndDurabilty(itm,8,1.5f,900,40);
	}

	private static Item wroughtironplate(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 34,364,392);
		initGenericArmor(itm, 2,13,9,24,14,-4, 1,3);
		metalTorsoHelper(itm,43);
		return randomizeWeightAndDurabilty(itm,40,3.5f,3000,30.000002f);
	}

	private static Item wroughtironshield(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 35,280,420);
		initGenericArmor(itm, 5,27,8,20,24,-4, 1,3);
		initShieldHelper(itm,43);
		return randomizeWeightAndDurabilty(itm,32,1.5f,44000,40);
	}

	private static Item wroughtironsword(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 40,56,308);
		initSwingWeaponHelper(itm,14,24,1,1,32,32, getSpriteFile(), 3);
		initSwordHelper(itm, 43);
		itm.addCraftGroup( 2);
		return randomizeWeightAndDurabilty(itm,24,2.5f,BASE_RECIPE_DURABILITY*20f,60.000004f);
	}
	private static Item wroughtironwarhammer(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 41,364,308);
		initSwingWeaponHelper(itm,24,23,1,1,32,32, getSpriteFile(), 3);
		initHammerHelper(itm, 43);
		return randomizeWeightAndDurabilty(itm,32,2.5f,BASE_RECIPE_DURABILITY*20f,60.000004f);
	}
	private static Item wroughtironarrows(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 42,56,420);
		// statFunction(13) = 520 + 60 = 580.
		arrowHelper(itm,30,24,24,24,6,16,statFunction(13));
		return itm;
	}

	private static Item wroughtironhatchet(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 44,28,0);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}

	private static Item wroughtironshovel(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 45,28,0);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}

	private static Item wroughtironhammer(GlobalGameIDGen idgen) {
		Item itm = new Item(idgen, 46,28,0);
		return randomizeWeightAndDurabilty(itm,0,0,0,10);
	}


    private static Item wroughtironspear(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 47, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item wroughtironpicaxehead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 48, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item wroughtironhatchethead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 49, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item wroughtironhammerhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 51, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item wroughtironarrowhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 52, 140, 420);

        return arrowHeadHelper(itm);
    }

    private static Item wroughtironspearhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 53, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item wroughtironstaff(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 55, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item wroughtironingot(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 61, 420, 280);
        // Ingots set a fixed crafting tier before the shared unequipable and ingot setup; steel
        // uses 51 and mithril 70.
        itm.setCraftingTier(43.0f);

        initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile());

        ItemsDB.ingothelper(itm);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelhelm(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 62, 112, 392);
        initGenericArmor(itm, 0, 4, 9, 24, 14, 9, 1, 3);
        metalHelmHelper(itm, 51);

        return randomizeWeightAndDurabilty(itm, 6.0f, 1.5f, 1800.0f, 80.0f);
    }

    private static Item steelplate(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 64, 420, 392);
        initGenericArmor(itm, 2, 15, 9, 24, 14, -4, 1, 3);
        metalTorsoHelper(itm, 51);

        return randomizeWeightAndDurabilty(itm, 30.0f, 1.5f, 6000.0f, 60.000004f);
    }

    private static Item steelshield(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 65, 252, 420);
        initGenericArmor(itm, 5, 24, 8, 20, 24, -4, 1, 3);
        initShieldHelper(itm, 51);

        // Durability argument 460 * 100 = 46000.
        return randomizeWeightAndDurabilty(itm, 24.0f, 1.5f, 460.0f * 100.0f, 40.0f);
    }

    private static Item genericEleShield(GlobalGameIDGen idgen, int itemId, int style)
    {
        // The two position arguments are 28 times a cell index, as in genericEleWeapon's
        // iconx/icony. The row works out to 10 + style, so style 3 gives 28 * 10 = 280 and row 17
        // gives 476.
        Item itm = new Item(idgen, itemId, 28 * (13 + style - 3), 17 * 28);
        initGenericArmor(itm, 5, 24, 8, 20, 24, -4, 1, 3);

        // The tier follows the player's current level and never drops below 51, so the same shield
        // made later in a game can roll stronger. A player must be set on the global data, or
        // getUnitLevel is called on null.
        int tier = Math.max(GlobalGameData.getGlobalRef().getPlayer().getUnitLevel(),
                51);

        initShieldHelper(itm, tier);

        // Runs after initShieldHelper, so whatever tier that helper set is raised to at least 51,
        // never lowered.
        itm.setCraftingTier(Math.max(itm.getCraftingTier(), 51.0f));

        // Every roll below draws from the shared NPC generator, so creating this item shifts the
        // sequence other NPC rolls see.
        final Random r = GameSettings.getNpcRand();

        // Extra roll on top of the 0.3 base for stat 1. At tier 51 it lies in [0, 0.0944), and it
        // grows in step with the tier.
        final float possiblePlusHpRegen = r.nextFloat() / 12.0f * (tier / 45.0f);
        // tint the shield by its element style
        switch(style){
            case 3: itm.setColorAndResetColor(0.7f, 0.6f, 0.45f, 1.0f); break;//orangeish-brown
            case 4: itm.setColorAndResetColor(0.2f, 0.8f, 0.6f, 1.0f); break;
            case 5: itm.setColorAndResetColor(0.8f, 0.2f, 0.3f, 1.0f); break;
            case 6: itm.setColorAndResetColor(0.2f, 0.5f, 0.8f, 1.0f); break;
            default: break;
        }

        // A style outside 3 to 6 keeps the default color but still gets these three stats under
        // its own style index.
        itm.setStat(style, 1,
                0.3f + possiblePlusHpRegen);

        itm.setStat(style, 4,
                ItemsDB.statFunction(tier));

        // Stat 3 is 15 percent of the stat 4 value for the same tier.
        itm.setStat(style, 3,
                ItemsDB.statFunction(tier) * 0.15f);

        return randomizeWeightAndDurabilty(itm, 24.0f, 1.5f, 51000.0f, 40.0f);
    }

    private static Item genericEleWeapon(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int texx, int texy, int phystyle, int elestyle, float weight, int weptype)
    {
        Item itm = new Item(idgen, itemId, 28 * iconx, 28 * icony);

        // Same tier rule as genericEleShield: the player's level, at least 51.
        int tier = Math.max(GlobalGameData.getGlobalRef().getPlayer().getUnitLevel(),
                51);

        // Only 0 gives the bow path and only 1 the hammer path. Every other weptype, negative ones
        // too, falls through to the sword setup and craft group 2.
        switch(weptype){
            case 0:
                initWeaponHelper(itm, texx, texy, 1, 1, 32, 32, getSpriteFile(), 1.00f,
                        14, 10);
                initBowHelper(itm, tier);
                break;
            case 1:
                initSwingWeaponHelper(itm, texx, texy, 1, 1, 32, 32, getSpriteFile(), 3.0f);
                initHammerHelper(itm, tier);
                // Hammers get a 16x32 sprite size, the same as mithrilwarhammer.
                itm.setSprSize(16, 32);
                break;
            default:
                initSwingWeaponHelper(itm, texx, texy, 1, 1, 32, 32, getSpriteFile(), 3.0f);
                initSwordHelper(itm, tier);
                itm.addCraftGroup(2);
                break;
        }

        // Floor of 51 on the crafting tier, applied after whichever helper ran in the switch.
        itm.setCraftingTier(Math.max(itm.getCraftingTier(), 51.0f));

        final Random r = GameSettings.getNpcRand();

        // At tier 51 this stat lies in [0.02, 0.1144).
        itm.setStat(elestyle, 5,
                0.02f + r.nextFloat() / 12.0f * (tier / 45.0f));

        // The base stat uses four tiers below the item tier, so 47 or more, since tier is at least
        // 51.
        setSpecificWeaponBaseStat(itm, tier - 4, 4, elestyle, 0);

        // 800 * tier is an int product, but 800 is a multiple of 5, so dividing by 5 never
        // truncates. At tier 51: 8160 + 1.275 * 2000 = 10710 durability, and 2142 (20 percent) as
        // the last argument.
        final float dur = 800 * tier / 5 +
                tier / 40.0f * 2000.0f;

        // The last argument is tied to the computed durability (20 percent) rather than fixed as
        // in the named items.
        return randomizeWeightAndDurabilty(itm, weight, 1.5f,
                dur,
                dur * 0.20f);
    }

    private static Item steelsword(GlobalGameIDGen idgen){

        Item itm = new Item(idgen, 70, 168, 308);

        initSwingWeaponHelper(itm, 22, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initSwordHelper(itm, 51);

        itm.addCraftGroup(2);

        // Durability argument 6000 * 2 = 12000.
        return randomizeWeightAndDurabilty(itm, 18.0f, 2.50f, 6000.0f * 2.0f, 120.00001f);
    }

    private static Item steelwarhammer(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 71, 364, 308);

        initSwingWeaponHelper(itm, 24, 23, 1, 1, 32, 32, getSpriteFile(), 3.0f);

        initHammerHelper(itm, 51);

        return randomizeWeightAndDurabilty(itm, 24.0f, 2.50f, 2000.0f, 120.00001f);
    }

    private static Item steelarrows(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 72, 56, 420);

        // The steel and mithril arrows share all layout numbers and differ only in the
        // statFunction tier (21 here, 40 for mithril) and durability (1500 here, 2500 for
        // mithril).
        arrowHelper(itm, 30, 24, 24, 24, 6, 16,
                statFunction(21));

        // Durability argument 15 * 100 = 1500 with weight 0.01.
        return randomizeWeightAndDurabilty(itm, 0.01f, 0, 15*100, 0.0f);
    }

    private static Item steelhatchet(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 74, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelshovel(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 75, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelhammer(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 76, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelspear(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 77, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelarrowhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 82, 140, 420);

        return arrowHeadHelper(itm);
    }

    private static Item steelspearhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 83, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelstaff(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 85, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steellantern(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 87, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelchest(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 90, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item steelingot(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 91, 364, 252);
        itm.setCraftingTier(51.0f);

        initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile());
        ItemsDB.ingothelper(itm);

        return randomizeWeightAndDurabilty(itm, 10.0f, 1.0f, 100.0f * 5.0f, 10.0f);
    }

    private static Item mithrilhelm(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 92, 140, 392);
        initGenericArmor(itm, 0, 5, 9, 24, 14, 9, 1, 3);
        metalHelmHelper(itm, 70);

        return randomizeWeightAndDurabilty(itm, 4.0f, 1.5f, 3375.0f, 150.0f);
    }

    private static Item purplehelm(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 478, 280, 392);
        initGenericArmor(itm, 0, 10, 9, 24, 14, 9, 1, 3);
        metalHelmHelper(itm, 65);

        // This helm is flagged to be destroyed when an AI wearing it dies, so it is not passed on
        // through that path.
        itm.setDestroyIfEquippedByAiOnDie(true);
        itm.changeOtherStats(GameWorldBattler.getCritChanceId(),
                0.1f);

        // The argument to statFunction is 32 to 35, since nextInt(4) yields 0 to 3.
        itm.changeBaseStats(2, 0, ItemsDB.statFunction(
                35 - GameSettings.getNpcRand().nextInt(4) ));

        return randomizeWeightAndDurabilty(itm, 12.0f, 1.5f, 1800.0f, 80.0f);
    }

    private static Item mithrilchain(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 93, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilplate(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 94, 448, 392);
        initGenericArmor(itm, 2, 16, 9, 24, 14, -4, 1, 3);
        metalTorsoHelper(itm, 70);

        // Durability argument 175 * 150 = 26250.
        return randomizeWeightAndDurabilty(itm, 20.0f, 3.5f, 175.0f * 150.0f, 112.50001f);
    }

    private static Item mithrilshield(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 95, 308, 420);
        initGenericArmor(itm, 5, 28, 8, 20, 24, -4, 1, 3);
                // The mithril and orichalcum shields add equip slot 4 before the shield helper
                // runs; the steel and elemental shields do not.
                itm.addEquipSlot(4);
        initShieldHelper(itm, 70);

        itm.setUseShinyIcon(true);

        // Durability argument 600 * 150 = 90000.
        return randomizeWeightAndDurabilty(itm, 16.0f, 1.5f, 600.0f * 150.0f, 40.0f);
    }

    private static Item mithrilsword(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 100, 140, 364);

        initSwingWeaponHelper(itm, 17, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initSwordHelper(itm, 70);

        itm.addCraftGroup(2);

        // Durability argument 150 * 150 = 22500.
        return randomizeWeightAndDurabilty(itm, 12.0f, 2.50f, 150.0f * 150.0f, 225.00002f);
    }

    private static Item mithrilwarhammer(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 101, 28, 364);

        initSwingWeaponHelper(itm, 13, 30, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initHammerHelper(itm, 70);

        itm.setSprSize(16, 32);

        return randomizeWeightAndDurabilty(itm, 16.0f, 2.50f, 175.0f * 150.0f, 120.00001f);
    }

    private static Item mithrilarrows(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 102, 56, 420);

        arrowHelper(itm, 30, 24, 24, 24, 6, 16,
                statFunction(40));

        return randomizeWeightAndDurabilty(itm, 0.01f, 0, 25*100, 0.0f);
    }

    private static Item mithrilhatchet(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 104, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilshovel(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 105, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilhammer(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 106, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilspear(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 107, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilarrowhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 112, 140, 420);

        return arrowHeadHelper(itm);
    }

    private static Item mithrilspearhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 113, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilstaff(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 115, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item mithrilingot(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 121, 504, 280);
        itm.setCraftingTier(70.0f);

        initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile());
        ingothelper(itm);

        return randomizeWeightAndDurabilty(itm, 2.0f, 1.0f, 100.0f * 5.0f, 10.0f);
    }

    private static Item orichalcumhelm(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 122, 308, 392);
        initGenericArmor(itm, 0, 11, 9, 24, 14, 9, 1, 3);
        metalHelmHelper(itm, 64);

        // Durability argument 900 * 3 = 2700; the last argument is 120.
        return randomizeWeightAndDurabilty(itm, 22.0f, 1.5f, 900.0f * 3.0f, 120.0f);
    }

    private static Item orichalcumchain(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 123, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumplate(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 124, 392, 392);
        initGenericArmor(itm, 2, 14, 9, 24, 14, -4, 1, 3);
        metalTorsoHelper(itm, 64);

        return randomizeWeightAndDurabilty(itm, 55.0f, 1.5f, 9000.0f, 10.0f * 9.0f);
    }

    private static Item orichalcumshield(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen, 125, 336, 420);
        initGenericArmor(itm, 5, 20, 7, 20, 24, -4, 1, 3);
                itm.addEquipSlot(4);
        initShieldHelper(itm, 64);

        // Durability argument 800 * 15 = 12000.
        return randomizeWeightAndDurabilty(itm, 44.0f, 1.5f, 800.0f * 15.0f, 40.0f);
    }

    private static Item orichalcumsword(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 130, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumwarhammer(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 131, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumarrows(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 132, 56, 420);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumpicaxe(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 133, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumhatchet(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 134, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumshovel(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 135, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumhammer(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 136, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumspear(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 137, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumpicaxehead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 138, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumhatchethead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 139, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumshovelhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 140, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumhammerhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 141, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumarrowhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 142, 140, 420);

        return arrowHeadHelper(itm);
    }

    private static Item orichalcumspearhead(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 143, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumpot(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 144, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumstaff(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 145, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }


    private static Item orichalcumkey(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 146, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumlantern(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 147, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }

    private static Item orichalcumwall(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 148, 28, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0, 0, 10);
    }


	private static Item orichalcumkeyring(GlobalGameIDGen idgen) { // 149
		Item itm = new Item(idgen, 149, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item orichalcumchest(GlobalGameIDGen idgen) { // 150
		Item itm = new Item(idgen, 150, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item orichalcumingot(GlobalGameIDGen idgen) { // 151
		Item itm = new Item(idgen, 151, 336, 280);
		itm.setCraftingTier(64);
		initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile()); 
		ingothelper(itm);
		return randomizeWeightAndDurabilty(itm, 10, 1, 500, 10);
	}
	private static Item perfectorichalcumhelm(GlobalGameIDGen idgen) {// 152
		Item itm = new Item(idgen, 152, 308, 392);
		initGenericArmor(itm, 0, 12, 9, 24, 14, 9, 1, 3);
		// Stats follow the player's level when the item is created, so a player must already be
		// set in GlobalGameData. If getPlayer returns null, the next use of p throws
		// NullPointerException.
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

		// Tier follows the player's level, clamped to 84..150
		float tier = Math.min(Math.max(84, p.getUnitLevel()),150);
		// The clamped value is cast back to int; whole numbers in 84..150 are exact as float, so
		// the helper gets the clamped level unchanged.
		metalHelmHelper(itm, (int)tier);
		itm.setUseShinyIcon(true);
		return randomizeWeightAndDurabilty(itm, 28, 1.5f, 3960, 176);
	}
	private static Item perfectorichalcumchain(GlobalGameIDGen idgen) { // 153
		Item itm = new Item(idgen, 153, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumplate(GlobalGameIDGen idgen) { // 154
		Item itm = new Item(idgen, 154, 476, 392);
		initGenericArmor(itm, 2, 17, 9, 24, 14, -4, 1, 3);
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

		// Same 84..150 clamp as the helm. Level 40 gives 84, level 120 gives 120 and level 200
		// gives 150.
		float tier = Math.min(Math.max(84, p.getUnitLevel()),150);
		metalTorsoHelper(itm, (int)tier);
		return randomizeWeightAndDurabilty(itm, 70, 1, 44000, 132);
	}
	private static Item perfectorichalcumshield(GlobalGameIDGen idgen) { // 155
		Item itm = new Item(idgen, 155, 448, 420);
		initGenericArmor(itm, 5, 10, 7, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

		// Same clamp as the helm and plate, so all perfect orichalcum gear made at one player
		// level shares one tier.
		float tier = Math.min(Math.max(84, p.getUnitLevel()),150);
		initShieldHelper(itm, (int)tier);
		itm.setUseShinyIcon(true);
		return randomizeWeightAndDurabilty(itm, 44, 1.5f, 118000, 40);
	}
	private static Item perfectorichalcumsword(GlobalGameIDGen idgen) { // 160
		Item itm = new Item(idgen, 160, 196, 308);
		initSwingWeaponHelper(itm, 22, 26, 1, 1, 32, 32, getSpriteFile(), 3);

		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Same clamp as the other perfect orichalcum gear. The tier is fixed when the sword is
		// made and is not recomputed when the player levels up.
		float tier = Math.min(Math.max(84, p.getUnitLevel()),150);
		initSwordHelper(itm, (int)tier);
		itm.addCraftGroup(2);
		return randomizeWeightAndDurabilty(itm, 12, 2.5f, 44000, 225.00002f);
	}
	private static Item perfectorichalcumwarhammer(GlobalGameIDGen idgen) { // 161
		Item itm = new Item(idgen, 161, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumarrows(GlobalGameIDGen idgen) { // 162
		Item itm = new Item(idgen, 162, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumpicaxe(GlobalGameIDGen idgen) { // 163
		Item itm = new Item(idgen, 163, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumhatchet(GlobalGameIDGen idgen) { // 164
		Item itm = new Item(idgen, 164, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumshovel(GlobalGameIDGen idgen) { // 165
		Item itm = new Item(idgen, 165, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumhammer(GlobalGameIDGen idgen) { // 166
		Item itm = new Item(idgen, 166, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumspear(GlobalGameIDGen idgen) { // 167
		Item itm = new Item(idgen, 167, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumpicaxehead(GlobalGameIDGen idgen) { // 168
		Item itm = new Item(idgen, 168, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumhatchethead(GlobalGameIDGen idgen) { // 169
		Item itm = new Item(idgen, 169, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumshovelhead(GlobalGameIDGen idgen) { // 170
		Item itm = new Item(idgen, 170, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumhammerhead(GlobalGameIDGen idgen) { // 171
		Item itm = new Item(idgen, 171, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumarrowhead(GlobalGameIDGen idgen) { // 172
		Item itm = new Item(idgen, 172, 140, 420);
		return arrowHeadHelper(itm);
	}
	private static Item perfectorichalcumspearhead(GlobalGameIDGen idgen) { // 173
		Item itm = new Item(idgen, 173, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumstaff(GlobalGameIDGen idgen) { // 175
		Item itm = new Item(idgen, 175, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumchest(GlobalGameIDGen idgen) { // 180
		Item itm = new Item(idgen, 180, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item perfectorichalcumingot(GlobalGameIDGen idgen) { // 181
		Item itm = new Item(idgen, 181, 364, 280);
		// Tier 84 equals the lower bound of the level clamp used by the perfect orichalcum gear.
		itm.setCraftingTier(84);
		initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile()); 
		ingothelper(itm);
		itm.setUseShinyIcon(true);
		return randomizeWeightAndDurabilty(itm, 10, 1, 500, 10);
	}
	private static Item alloyhelm(GlobalGameIDGen idgen) { // 182
		Item itm = new Item(idgen, 182, 84, 392);
		initGenericArmor(itm, 0, 3, 9, 24, 14, 9, 1, 3);
		metalHelmHelper(itm, 43);
		return randomizeWeightAndDurabilty(itm, 8, 1.5f, 900, 40);
	}
	private static Item alloychain(GlobalGameIDGen idgen) { // 183
		Item itm = new Item(idgen, 183, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyplate(GlobalGameIDGen idgen) { // 184
		Item itm = new Item(idgen, 184, 420, 392);
		initGenericArmor(itm, 2, 15, 9, 24, 14, -4, 1, 3);
		// The durability spread is about 1% of the 6000 base.
		return randomizeWeightAndDurabilty(itm, 30, 1.5f, 6000, 60.000004f);
	}
	private static Item alloyshield(GlobalGameIDGen idgen) { // 185
		Item itm = new Item(idgen, 185, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloysword(GlobalGameIDGen idgen) { // 190
		Item itm = new Alloy(idgen, 190, 56, 308);
		initSwingWeaponHelper(itm, 14, 24, 1, 1, 32, 32, getSpriteFile(), 3);
		itm.addCraftGroup(2);
		return randomizeWeightAndDurabilty(itm, 20, 1f, 500, 20);
	}
	private static Item alloywarhammer(GlobalGameIDGen idgen) { // 191
		Item itm = new Alloy(idgen, 191, 364, 308);
		initSwingWeaponHelper(itm, 24, 23, 1, 1, 32, 32, getSpriteFile(), 3);
		initHammerHelper(itm, 35);
		return randomizeWeightAndDurabilty(itm, 30, 1, 700, 20);
	}
	private static Item alloyarrows(GlobalGameIDGen idgen) { // 192
		Item itm = new Item(idgen, 192, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloypicaxe(GlobalGameIDGen idgen) { // 193
		Item itm = new Item(idgen, 193, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyhatchet(GlobalGameIDGen idgen) { // 194
		Item itm = new Item(idgen, 194, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyshovel(GlobalGameIDGen idgen) { // 195
		Item itm = new Item(idgen, 195, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyhammer(GlobalGameIDGen idgen) { // 196
		Item itm = new Item(idgen, 196, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyspear(GlobalGameIDGen idgen) { // 197
		Item itm = new Item(idgen, 197, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloypicaxehead(GlobalGameIDGen idgen) { // 198
		Item itm = new Item(idgen, 198, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyhatchethead(GlobalGameIDGen idgen) { // 199
		Item itm = new Item(idgen, 199, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyshovelhead(GlobalGameIDGen idgen) { // 200
		Item itm = new Item(idgen, 200, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyhammerhead(GlobalGameIDGen idgen) { // 201
		Item itm = new Item(idgen, 201, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloyarrowhead(GlobalGameIDGen idgen) { // 202
		Item itm = new Item(idgen, 202, 140, 420);
		return arrowHeadHelper(itm);
	}
	private static Item alloyspearhead(GlobalGameIDGen idgen) { // 203
		Item itm = new Item(idgen, 203, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloypot(GlobalGameIDGen idgen) { // 204
		Item itm = new Alloy(idgen, 204, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloystaff(GlobalGameIDGen idgen) { // 205
		Item itm = new Item(idgen, 205, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloykey(GlobalGameIDGen idgen) { // 206
		Item itm = new Alloy(idgen, 206, 420, 112);
		initGenericUnequipableItem(itm,  41, 22, 24, 24, getSpriteFile());
		itm.addCraftGroup(18);
		return randomizeWeightAndDurabilty(itm, 0.2f, 0.05f, 1, 3);
	}
	private static Item alloylantern(GlobalGameIDGen idgen) { // 207
		final int iw = 28;
		final int ih = 28;
		Lantern itm = new Lantern(idgen, 207, 224, 112, CharacterDB.CharacterId.LightLanternFire);
		// The lit icon sits one 28-wide cell to the right of the unlit one: 224 + 28 = 252, on the
		// same row at 112.
		itm.setLitIcon(252, 112);
		// Set before initLantern, so the fuel limit is already in place when the lantern is set
		// up.
		itm.setMaxFuel(1500);
		initLantern(itm, 22, 23, 32, 32, getSpriteFile());
		return randomizeWeightAndDurabilty(itm, 5, 1, 100, 5);
	}
	private static Item alloywall(GlobalGameIDGen idgen) { // 208
		Item itm = new Item(idgen, 208, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item alloykeyring(GlobalGameIDGen idgen) { // 209
		Item itm = new KeyRing(idgen, 209, 0);
		initKeyRing(itm);
		return randomizeWeightAndDurabilty(itm, 1.5f, 0.2f, 190, 18);
	}
	private static Item alloychest(GlobalGameIDGen idgen) { // 210
		Item itm = new Item(idgen, 210, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	@SuppressWarnings("unused")
	private static Alloy alloyingot(GlobalGameIDGen idgen) { // 211
		Alloy itm = new Alloy(idgen, 211, 336, 252);
		initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile()); 
		ingothelper(itm);
		// The return value is dropped so the method keeps the Alloy type. itm is that same object
		// only if randomizeWeightAndDurabilty changes and returns its argument.
		randomizeWeightAndDurabilty(itm, 10, 1, 500, 10);
		return itm;
	}
	private static Item ignusitehelm(GlobalGameIDGen idgen) { // 212
		// With weight 4.0 and durability 3375, the helper gives a weight spread of 0.4 and a
		// durability spread of 675.
		Item itm = genericMetalHelmHelper(idgen, 212, 5, 14, 69, 5, 9, 24, 14, 9, 1, 3, 4.0f, 3375);
		// Called after genericMetalHelmHelper, so the item it changes already has its armour, helm
		// tier and randomized weight and durability.
		itm.changeBaseStats(5,4, ItemsDB.statFunction(67));
		// The crafting tier (71) is set apart from the tier 69 given to the helm helper; the two
		// values are independent.
		itm.setCraftingTier(71);
		return itm;
	}
	// Builds a head-slot metal helm; weight varies by 10% and durability by 20%
	private static Item genericMetalHelmHelper(GlobalGameIDGen idgen, int itemid, int iconw, int iconh, int tier,
			int texx, int texy, int colW, int colH, int offy, int hframes, int vframes, float weight, float dur) {
		Item itm = new Item(idgen, itemid, iconw, iconh);
		initGenericArmor(itm, 0, texx, texy, colW, colH, offy, hframes, vframes);
		metalHelmHelper(itm, tier);
		return randomizeWeightAndDurabilty(itm, weight, weight * 0.1f, dur, dur * 0.2f);
	}
	private static Item ignusitechain(GlobalGameIDGen idgen) { // 213
		Item itm = new Item(idgen, 213, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusiteplate(GlobalGameIDGen idgen) { // 214
		Item itm = new Item(idgen, 214, 420, 392);
		initGenericArmor(itm, 2, 15, 9, 24, 14, -4, 1, 3);
		metalTorsoHelper(itm,69);
		itm.changeBaseStats(5, 4, ItemsDB.statFunction(70));
		itm.setCraftingTier(71);
		// The durability spread is about 1% of the 6150 base, the same ratio as alloyplate.
		return randomizeWeightAndDurabilty(itm, 65, 1.5f, 6150, 61.500004f);
	}
	private static Item ignusiteshield(GlobalGameIDGen idgen) { // 215
		Item itm = new Item(idgen, 215, 252, 420);
		initGenericArmor(itm, 5, 24, 8, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		initShieldHelper(itm, 53);
		return randomizeWeightAndDurabilty(itm, 52, 1.5f, 8200, 40);
	}
	private static Item ignusitesword(GlobalGameIDGen idgen) { // 220
		Item itm = new Item(idgen, 220, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusitewarhammer(GlobalGameIDGen idgen) { // 221
		Item itm = new Item(idgen, 221, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusitearrows(GlobalGameIDGen idgen) { // 222
		Item itm = new Item(idgen, 222, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusitespear(GlobalGameIDGen idgen) { // 223
		Item itm = new Item(idgen, 223, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusitearrowhead(GlobalGameIDGen idgen) { // 224
		Item itm = new Item(idgen, 224, 140, 420);
		return arrowHeadHelper(itm);
	}
	private static Item ignusitespearhead(GlobalGameIDGen idgen) { // 225
		Item itm = new Item(idgen, 225, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusitestaff(GlobalGameIDGen idgen) { // 226
		Item itm = new Item(idgen, 226, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item ignusiteingot(GlobalGameIDGen idgen) { // 227
		Item itm = new Item(idgen, 227, 308, 224);
		// Set before initGenericUnequipableItem and ingothelper, in the same order as the other
		// ingots.
		itm.setCraftingTier(53);
		initGenericUnequipableItem(itm, 41, 23, 24, 24, getSpriteFile()); 
		ingothelper(itm);
		return randomizeWeightAndDurabilty(itm, 10, 1, 500, 10);
	}
	private static Item glaicitehelm(GlobalGameIDGen idgen) { // 228
		Item itm = new Item(idgen, 228, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item glaicitechain(GlobalGameIDGen idgen) { // 229
		Item itm = new Item(idgen, 229, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item glaiciteplate(GlobalGameIDGen idgen) { // 230
		Item itm = new Item(idgen, 230, 420, 392);
		initGenericArmor(itm, 2, 15, 9, 24, 14, -4, 1, 3);
		metalTorsoHelper(itm, 53);
		return randomizeWeightAndDurabilty(itm, 65, 1.5f, 6150, 61.500004f);
	}
	private static Item glaiciteshield(GlobalGameIDGen idgen) { // 231
		Item itm = new Item(idgen, 231, 252, 420);
		initGenericArmor(itm, 5, 24, 8, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		initShieldHelper(itm, 53);
		return randomizeWeightAndDurabilty(itm, 52, 1.5f, 8200, 40);
	}
	private static Item glaicitesword(GlobalGameIDGen idgen) { // 236
		Item itm = new Item(idgen, 236, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item glaicitewarhammer(GlobalGameIDGen idgen) { // 237
		Item itm = new Item(idgen, 237, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item glaicitearrows(GlobalGameIDGen idgen) { // 238
		Item itm = new Item(idgen, 238, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}
	private static Item glaicitespear(GlobalGameIDGen idgen) { // 239
		Item itm = new Item(idgen, 239, 28, 0);
		return randomizeWeightAndDurabilty(itm, 0, 0, 0, 10);
	}

	/**
	 * Arrowheads use the icon at 140, 420, which is 28*5, 28*15, and leave the rest of the setup
	 * to arrowHeadHelper.
	 */
	private static Item glaicitearrowhead(GlobalGameIDGen idgen)
	{
		final int GLAICITE_ARROWHEAD = 240;
		Item arr = new Item(idgen, GLAICITE_ARROWHEAD, 140, 420);
		return arrowHeadHelper(arr);
	}
	private static Item glaicitespearhead(GlobalGameIDGen idgen)
	{
		final int GLAICITE_SPEARHEAD = 241;
		Item arr = new Item(idgen, GLAICITE_SPEARHEAD, 28*1, 28*0);
		return randomizeWeightAndDurabilty(arr, 0, 0, 0, 10);
	}
	private static Item glaicitestaff(GlobalGameIDGen idgen)
	{
		final int GLAICITE_STAFF = 242;
		Item arr = new Item(idgen, GLAICITE_STAFF, 28*1, 28*0);
		return randomizeWeightAndDurabilty(arr, 0, 0, 0, 10);
	}
	/**
	 * Ingots follow one sequence: crafting tier, a generic 24 by 24 unequipable setup,
	 * ingothelper, then randomization. The tier is the main value that differs between them.
	 */
	private static Item glaiciteingot(GlobalGameIDGen idgen)
	{
		final int GLAICITE_INGOT = 243;
		Item ingt = new Item(idgen, GLAICITE_INGOT,28*13, 28*8);
		ingt.setCraftingTier(53);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item fulmenitehelm(GlobalGameIDGen idgen)
	{
		final int FULMENITE_HELM = 244;
		Item eq = new Item(idgen,FULMENITE_HELM, 28*5, 28*14);
		initGenericArmor(eq, 0, 5, 9, 24, 14, 9, 1, 3);
		metalHelmHelper(eq, 70);
		return randomizeWeightAndDurabilty(eq, 4, 1.5f, 3375, 150);
	}
	private static Item fulmenitechain(GlobalGameIDGen idgen)
	{
		final int FULMENITE_CHAINBODY = 245;
		Item eq = new Item(idgen, FULMENITE_CHAINBODY, 28*1, 28*0);
		return randomizeWeightAndDurabilty(eq, 0, 0, 0, 10);
	}
	private static Item fulmeniteplate(GlobalGameIDGen idgen)
	{
		final int FULMENITE_CHESTPLATE = 246;
		Item eq = new Item(idgen, FULMENITE_CHESTPLATE, 28*15, 28*14);
		initGenericArmor(eq, 2, 15, 9, 24, 14, -4, 1, 3);
		metalTorsoHelper(eq, 53);
		return randomizeWeightAndDurabilty(eq, 65, 1.5f, 6150, 61.500004f);
	}
	private static Item fulmeniteshield(GlobalGameIDGen idgen)
	{
		final int FULMENITE_SHIELD = 247;
		Item shld = new Item(idgen, FULMENITE_SHIELD, 28*9, 28*15);
		initGenericArmor(shld, 5, 24, 8, 20, 24, -4, 1, 3);
		shld.addEquipSlot(4);
		initShieldHelper(shld, 53);
		return randomizeWeightAndDurabilty(shld, 52, 1.5f, 8200, 40);
	}
	private static Item fulmenitesword(GlobalGameIDGen idgen)
	{
		final int FULMENITE_SWORD = 252;
		Item sword = new Item(idgen, FULMENITE_SWORD, 28*1, 28*0);
		return randomizeWeightAndDurabilty(sword, 0, 0, 0, 10);
	}
	private static Item fulmenitewarhammer(GlobalGameIDGen idgen)
	{
		final int FULMENITE_3KG_WARHAMMER = 253;
		Item weap = new Item(idgen, FULMENITE_3KG_WARHAMMER, 28*1, 28*0);
		return randomizeWeightAndDurabilty(weap, 0, 0, 0, 10);
	}
	private static Item fulmenitearrows(GlobalGameIDGen idgen)
	{
		final int FULMENITE_ARROWS = 254;
		Item arrows = new Item(idgen, FULMENITE_ARROWS, 28*1, 28*0);
		return randomizeWeightAndDurabilty(arrows, 0, 0, 0, 10);
	}
	private static Item fulmenitespear(GlobalGameIDGen idgen)
	{
		final int FULMENITE_SPEAR = 255;
		Item spr = new Item(idgen, FULMENITE_SPEAR, 28*1, 28*0);
		return randomizeWeightAndDurabilty(spr, 0, 0, 0, 10);
	}
	private static Item fulmenitearrowhead(GlobalGameIDGen idgen)
	{
		final int FULMENITE_ARROWHEAD = 256;
		Item arr = new Item(idgen, FULMENITE_ARROWHEAD, 140, 420);
		return arrowHeadHelper(arr);
	}
	private static Item fulmenitespearhead(GlobalGameIDGen idgen)
	{
		final int FULMENITE_SPEARHEAD = 257;
		Item arr = new Item(idgen, FULMENITE_SPEARHEAD, 28*1, 28*0);
		return randomizeWeightAndDurabilty(arr, 0, 0, 0, 10);
	}
	private static Item fulmenitestaff(GlobalGameIDGen idgen)
	{
		final int FULMENITE_STAFF = 258;
		Item arr = new Item(idgen, FULMENITE_STAFF, 28*1, 28*0);
		return randomizeWeightAndDurabilty(arr, 0, 0, 0, 10);
	}
	private static Item fulmeniteingot(GlobalGameIDGen idgen)
	{
		final int FULMENITE_INGOT = 259;
		Item ingt = new Item(idgen, FULMENITE_INGOT,28*11, 28*9);
		ingt.setCraftingTier(53);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item zincingot(GlobalGameIDGen idgen)
	{
		final int ZINC_INGOT = 260;
		Item ingt = new Item(idgen, ZINC_INGOT, 28*17, 28*10);
		ingt.setCraftingTier(28);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item magnesiteIngot(GlobalGameIDGen idgen)
	{
		final int ingotId = 457;
		Item ingt = new Item(idgen, ingotId, 28*17, 28*10);
		ingt.setCraftingTier(27);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item quicklime(GlobalGameIDGen idgen)
	{
		final int limeId = 456;
		Item ingt = new Item(idgen, limeId, 28*17, 28*10);
		ingt.setCraftingTier(27);
		initGenericUnequipableItem(ingt, 40, 24, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item tiningot(GlobalGameIDGen idgen)
	{
		final int TIN_INGOT = 261;
		Item ingt = new Item(idgen, TIN_INGOT, 28*17, 28*10);
		ingt.setCraftingTier(28);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item tinpot(GlobalGameIDGen idgen)
	{
		final int TIN_KITTLE = 262;
		Item eq = new Item(idgen, TIN_KITTLE, 28*1, 28*0);
		return randomizeWeightAndDurabilty(eq, 0, 0, 0, 10);
	}
	private static Item copperingot(GlobalGameIDGen idgen)
	{
		final int COPPER_INGOT = 263;
		Item ingt = new Item(idgen, COPPER_INGOT, 28*12, 28*8);
		ingt.setCraftingTier(30);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item copperpot(GlobalGameIDGen idgen)
	{
		final int COPPER_POT = 264;
		Item eq = new Item(idgen, COPPER_POT, 28*1, 28*0);
		return randomizeWeightAndDurabilty(eq, 0, 0, 0, 10);
	}
	private static Item brassingot(GlobalGameIDGen idgen)
	{
		final int BRASS_INGOT = 265;
		Item ingt = new Item(idgen, BRASS_INGOT, 28*16, 28*10);
		ingt.setCraftingTier(32);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item brassflute(GlobalGameIDGen idgen)
	{
		final int BRASS_FLUTE = 266;
		Item flute = new Item(idgen, BRASS_FLUTE, 28*17, 28*11);
		
		return initFlute(flute, 32);
	}

	private static Item silver12kingot(GlobalGameIDGen idgen)
	{
		final int SILVER_INGOT = 267;
		Item ingt = new Item(idgen, SILVER_INGOT, 28*14, 28*10);
		ingt.setCraftingTier(50);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item silverflute(GlobalGameIDGen idgen)
	{
		final int SILVER_FLUTE = 268;
		Item flute = new Item(idgen, SILVER_FLUTE, 28*16, 28*11);
		
		return initFlute(flute, 50);
	}
	/**
	 * Shared setup for every flute. Only the tier differs between flute kinds, and callers that
	 * want a shiny icon set it before calling.
	 */
	private static Item initFlute(Item flute, float tier)
	{
		initGenericUnequipableItem(flute, 63, 45, 16, 16, getSpriteFile());
		flute.setUnequippedAbilityId(2);
		flute.setCraftingTier(tier);
		flute.setMetallic(true);
		return randomizeWeightAndDurabilty(flute, 1, 0, 100, 10);
	}
	private static Item silver12knecklace(GlobalGameIDGen idgen)
	{
		final int SILVER_NECKLACE_12k = 269;
		Item eq = genericNecklace(idgen, SILVER_NECKLACE_12k);
		eq.changeOtherStats(2, 200f);
		return eq;
	}
	/**
	 * All necklaces share this icon, armor setup, frame and randomization. Callers add their own
	 * stats afterwards with changeOtherStats.
	 */
	private static Item genericNecklace(GlobalGameIDGen idgen, int id)
	{
		Item eq = new Item(idgen, id, 28*15, 28*18);
		initGenericArmor(eq, 7, 39, 21, 10, 10, 0, 1, 1);
		eq.setToSingleFrame(39, 21, 24, 24);
		return randomizeWeightAndDurabilty(eq, .1f, .1f, 100, 100);
	}
	private static Item puresilvernecklace(GlobalGameIDGen idgen)
	{
		final int SILVER_NECKLACE_PURE = 270;
		Item eq = genericNecklace(idgen, SILVER_NECKLACE_PURE);
		eq.changeOtherStats(6, .01f);
		eq.changeOtherStats(2, 400f);
		return eq;
	}
	private static Item brittlemithrilingot(GlobalGameIDGen idgen)
	{
		final int BRITTLEMITHRIL_INGOT = 271;
		Item ingt = new Item(idgen, BRITTLEMITHRIL_INGOT,28*17, 28*7);
		ingt.setCraftingTier(53);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 2, 1, 500, 10);
	}
	/**
	 * This ingot sets craft group 9 and setReduceAmountOnUse(false) itself instead of calling
	 * ingothelper as the other ingots do.
	 */
	private static Item puresilveringot(GlobalGameIDGen idgen)
	{
		final int PUREsILVER_INGOT = 272;
		Item ingt = new Item(idgen, PUREsILVER_INGOT,28*14, 28*10);
		ingt.setCraftingTier(55);
		initGenericUnequipableItem(ingt, 41, 23, 24, 24, getSpriteFile());
		ingt.addCraftGroup(9);
		ingt.setUseShinyIcon(true);
		ingt.setReduceAmountOnUse(false);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item puresilverflute(GlobalGameIDGen idgen)
	{
		final int SILVER_FLUTE = 273;
		Item flute = new Item(idgen, SILVER_FLUTE, 28*16, 28*11);
		flute.setUseShinyIcon(true);
		return initFlute(flute, 55);
	}
	
	private static Item goldFlute(GlobalGameIDGen idgen)
	{
		final int fluteId = 545;
		Item flute = new Item(idgen, fluteId, 28*18, 28*11);
		return initFlute(flute, 57f);
	}
	private static Item pureGoldFlute(GlobalGameIDGen idgen)
	{
		final int flute = 546;
		Item pflute = new Item(idgen, flute, 28*18, 28*11);
		pflute.setUseShinyIcon(true);
		return initFlute(pflute, 78f);
	}
	
	private static Item gold12kingot(GlobalGameIDGen idgen)
	{
		final int GOLD_INGOT = 274;
		Item ingt = new Item(idgen, GOLD_INGOT, 28*11, 28*10);
		ingt.setCraftingTier(57);
		initGenericUnequipableItem(ingt, 34, 24, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item gold23kingot(GlobalGameIDGen idgen)
	{
		final int GOLD_INGOT_23k = 275;
		Item ingt = new Item(idgen, GOLD_INGOT_23k, 28*11, 28*10);
		ingt.setCraftingTier(60);
		initGenericUnequipableItem(ingt, 34, 24, 24, 24, getSpriteFile());
		ingothelper(ingt);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item gold12knecklace(GlobalGameIDGen idgen)
	{
		final int GOLD_NECKLACE_12k = 276;
		Item eq = genericNecklace(idgen, GOLD_NECKLACE_12k);
		eq.changeOtherStats(6, .01f);
		eq.changeOtherStats(2, 600f);
		return eq;
	}
	private static Item gold23knecklace(GlobalGameIDGen idgen)
	{
		final int GOLD_NECKLACE_23k = 277;
		Item eq = genericNecklace(idgen, GOLD_NECKLACE_23k);
		eq.changeOtherStats(6, .02f);
		eq.changeOtherStats(2, 1000f);
		return eq;
	}
	private static Item puregoldnecklace(GlobalGameIDGen idgen)
	{
		final int GOLD_NECKLACE_PURE = 277;
		Item eq = genericNecklace(idgen, GOLD_NECKLACE_PURE);
		eq.changeOtherStats(6, .03f);
		eq.changeOtherStats(2, 1400f);
		return eq;
	}
	private static Item puregoldingot(GlobalGameIDGen idgen)
	{
		final int PURE_GOLD_INGOT = 279;
		Item ingt = new Item(idgen, PURE_GOLD_INGOT, 28*11, 28*10);
		ingt.setCraftingTier(78);
		initGenericUnequipableItem(ingt, 34, 24, 24, 24, getSpriteFile());
		ingothelper(ingt);
		ingt.setUseShinyIcon(true);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 500, 10);
	}
	private static Item puregoldcrucible(GlobalGameIDGen idgen)
	{
		final int crucibleId = 280;
		Item ingt = new Item(idgen, crucibleId, 28*12, 28*4);
		initGenericUnequipableItem(ingt, 37, 25, 24, 24, getSpriteFile());
		ingt.setReduceAmountOnUse(false);
		ingt.setUseShinyIcon(true);
		ingt.setMetallic(true);
		return randomizeWeightAndDurabilty(ingt, 10, 1, 100, 10);
	}
	private static Item philosophersstone(GlobalGameIDGen idgen)
	{
		final int philStoneId = 281;
		Item stone = new Item(idgen, philStoneId, 28*16, 28*6);
		initGenericUnequipableItem(stone, 35, 20, 24, 24, getSpriteFile());
		return randomizeWeightAndDurabilty(stone, 2, 0, 1000, 10);
	}
	/**
	 * Fuel values across the fuel items: charcoal 200, coke 1200, carbon100 2400, oak log 70. All
	 * of them call setUseWeightAsFuel(false) and join craft group 6.
	 */
	private static Item charcoal(GlobalGameIDGen idgen)
	{
		final int charcoalId = 282;
		Item coal = new Item(idgen, charcoalId, 28*15, 28*6);
		initGenericUnequipableItem(coal, 41, 27, 24, 24, getSpriteFile());
		coal.setCarbonContent(.78f);
		coal.setFuel(200);
		coal.setUseWeightAsFuel(false);
		coal.addCraftGroup(6);
		return randomizeWeightAndDurabilty(coal, 3, 1, 50, 10);
	}
	private static Item coke(GlobalGameIDGen idgen)
	{
		final int cokeId = 283;
		Item coke = new Item(idgen, cokeId, 28*16, 28*9);
		coke.setCarbonContent(.995f);
		initGenericUnequipableItem(coke, 31, 26, 24, 24, getSpriteFile());
		coke.setReduceAmountOnUse(false);
		coke.setUseWeightAsFuel(false);
		coke.setFuel(1200f);
		coke.addCraftGroup(6);
		return randomizeWeightAndDurabilty(coke, 2, 1, 50, 10);
	}
	private static Item carbon100(GlobalGameIDGen idgen)
	{
		final int carbonId = 458;
		Item carbon = new Item(idgen, carbonId, 28*16, 28*9);
		carbon.setCarbonContent(1);
		carbon.setUseShinyIcon(true);
		initGenericUnequipableItem(carbon, 31, 26, 24, 24, getSpriteFile());
		carbon.setReduceAmountOnUse(false);
		carbon.setUseWeightAsFuel(false);
		carbon.setFuel(2400f);
		carbon.addCraftGroup(6);
		return randomizeWeightAndDurabilty(carbon, 0, 0, 1, 10);
	}
	
	/**
	 * A uniform of -1 is replaced by a random 3 to 6; any other uniform is used as given. The icon
	 * column is 12 + uniform, so uniform 3 gives column 15 and uniform 6 gives column 18.
	 */
	private static Item upgradeGem(GlobalGameIDGen idgen, final int itemId, int uniform, int stat, float value, int maxLevel)
	{
		// Every draw in these factories comes from GameSettings.getNpcRand() and advances that
		// generator, so adding or reordering draws changes every later result.
		Random r = GameSettings.getNpcRand();
		if(uniform == -1) uniform = r.nextInt(4) + 3;
		return gemorstudhelper(idgen, itemId, uniform, stat, value, maxLevel, 3*5 + uniform - 3, 8, 36, 22);
	}
	/**
	 * With armor true, the item is built with style 0, stat 0 and value 0, and the armor stat is
	 * set to maxLevel; uniform, stat and value are not read. With armor false, stat is replaced by
	 * a random pick of 4, 1, 3 or 2, and uniform by a random 0 to 2.
	 */
	private static Item metalStud(GlobalGameIDGen idgen, int uniform, int stat, float value, int maxLevel, boolean armor)
	{
		Random r = GameSettings.getNpcRand();
		Item eq;
		if(armor)
		{
			eq = genericUpgradeItem(idgen, 624, 16, 7, 63, 49, 0, 0, 0);
			eq.setOtherStat(GameWorldBattler.getArmorId(), maxLevel);
		}
		else
		{
			switch (r.nextInt(4))
			{
				case 0: stat = 4; break;
				case 1: stat = 1; break;
				case 2: stat = 3; break;
				case 3: stat = 2; break;

			}
			eq = gemorstudhelper(idgen, 624, r.nextInt(3), stat, value, maxLevel, 16, 7, 63, 49);
		}
		eq.setMetallic(true);
		
		return (Item) eq.setSprSize(16, 16);
	}

	/**
	 * Whatever is passed in, stat becomes 0 or 5 and uniform becomes 1 or 2. Value and maxLevel
	 * pass through, so -1 still lets gemorstudhelper choose the value.
	 */
	private static Item sharpeningStone(GlobalGameIDGen idgen, int uniform, int stat, float value, int maxLevel)
	{
		Random r = GameSettings.getNpcRand();
		switch (r.nextInt(2))
		{
			case 0: stat = 0; break;
			case 1: stat = 5; break;

		}
		
		Item eq = gemorstudhelper(idgen, 625, r.nextInt(2)+1, stat, value, maxLevel, 16, 7, 63, 49);
		// nextInt(100) < 5 is true for 5 of 100 outcomes. Those stones get .03 to just under 1.03
		// added to crit chance, and crafting tier 65.
		if(r.nextInt(100) < 5) 
		{
			eq.changeOtherStats(GameWorldBattler.getCritChanceId(), .03f+r.nextFloat());
			eq.setCraftingTier(65);
		}
		eq.setMetallic(true);
		
		return (Item) eq.setSprSize(16, 16);
	}

	/**
	 * Passing -1 for stat or value makes this method choose it. A chosen stat is 0 to 5. A chosen
	 * value is a small fraction for stats 1 and 5; for the other stats it scales with
	 * statFunction(maxLevel).
	 */
	private static Item gemorstudhelper(GlobalGameIDGen idgen, final int itemId, int uniform, int stat, float value, int maxLevel, 
			int iconx, int icony, int texx, int texy)
	{
		Random r = GameSettings.getNpcRand();
		// -1 picks a random stat / a value scaled by level
		if(stat == -1) stat = r.nextInt(6);
		// Only an exact -1 triggers the choice. Any other value, including other negatives, is
		// kept as given.
		if(Float.compare(value, -1) == 0)
		{
			if(stat != 1 && stat != 5)
			{
				// Half the time the base is used as is. Otherwise it is multiplied by a factor
				// from 1 up to just under 2.
				value = statFunction(maxLevel)/5f * (r.nextBoolean() ? 1 : 1 + r.nextFloat());
				if(stat == 3) value *= .1f;
				if(stat == 2) value *= .077f;
				// The floor of 4 is applied after the stat 3 and stat 2 scaling, so those results
				// also never fall below 4.
				value = Math.max(value, 4);
			}
			else
			{
				// For example, maxLevel 40 gives .02 plus up to .01, so a value from .02 to .03.
				value = .02f + (maxLevel/40f)/100f * (r.nextFloat());
			}
		}

	return genericUpgradeItem(idgen, itemId, iconx, icony, texx, texy, uniform, stat, value);
	}
	/**
	 * The icon position is in multiples of 28, while texx and texy are given as they are. Every
	 * upgrade item built here is randomized with the same 4, 1, 10, 450.
	 */
	private static Item genericUpgradeItem(GlobalGameIDGen idgen, final int itemId, int iconx, int icony, int texx, int texy, int uniform, int stat, float value)
	{
		Item eq = new Item(idgen, itemId, 28*iconx, 28*icony);
		upgradeStoneHelper(eq, texx, texy, uniform, stat, value);
		
		return randomizeWeightAndDurabilty(eq, 4, 1, 10, 450);
	}
	private static Item fireStone(GlobalGameIDGen idgen)
	{
		Item fire = new Item(idgen, 523,28*16, 28*8);
		upgradeStoneHelper(fire, 36, 22, 5, 0, 20);
		return randomizeWeightAndDurabilty(fire, 4,1,100,50);
	}
	private static Item earthStone(GlobalGameIDGen idgen)
	{
		Item earth = new Item(idgen, 525,28*16, 28*8);
		upgradeStoneHelper(earth, 36, 22, 3, 0, 20);
		return randomizeWeightAndDurabilty(earth, 4,1,100,50);
	}
	private static Item elecStone(GlobalGameIDGen idgen)
	{
		Item elec = new Item(idgen, 524, 28*15, 28*8);
		upgradeStoneHelper(elec, 34, 22, 4, 0, 20);
		return randomizeWeightAndDurabilty(elec, 4,1,100,50);
	}
	private static Item iceStone(GlobalGameIDGen idgen)
	{
		Item ice = new Item(idgen, 526, 28*17, 28*8);
		upgradeStoneHelper(ice, 37, 22, 6, 0, 20);
		return randomizeWeightAndDurabilty(ice, 4,1,100,50);
	}

	/**
	 * Sets up a single-frame 24 by 24 sprite from the item sheet, with no directional animation.
	 * STYLE is used twice: as the style given to setStat and as the style switched on by
	 * changeStyle.
	 */
	private static void upgradeStoneHelper(Item gem, int texx, int texy, int STYLE, int STAT, float amount)
	{
		gem.setTextureRegionX(texx);
		gem.setTextureRegionY(texy);
		gem.setSprWidth(24);
		gem.setSprHeight(24);
		gem.setTexturePath(ItemsDB.getSpriteFile());
		gem.setHorzAndVertFrames(1, 1);
		gem.setUseDirectionalAnimations(false);
		gem.setStandingAnimFrame(0);
		gem.setStat(STYLE, STAT, amount);
		gem.setReduceAmountOnUse(false);
		gem.changeStyle(STYLE,true);
		gem.addCraftGroup(20);
		gem.setMetallic(true);
	}
	private static Item oaklog(GlobalGameIDGen idgen)
	{
		final int oakLogId = 284;
		Item oakLog = new Item(idgen, oakLogId, 28*9, 28*6);
		oakLog.setCarbonContent(.47f);
		initGenericUnequipableItem(oakLog, 28, 24, 24, 24, getSpriteFile());
		oakLog.setReduceAmountOnUse(false);
		oakLog.setUseWeightAsFuel(false);
		oakLog.setFuel(70);
		oakLog.addCraftGroup(6);
		// Among these fuels, only the oak log is also in craft group 1.
		oakLog.addCraftGroup(1);
		return randomizeWeightAndDurabilty(oakLog, 5, 1, 80, 1);
	}


	private static Item maplelog(GlobalGameIDGen idgen){
		// Icon coordinates are whole 28-pixel cells, as simpleItem shows: 28*9, 28*6 is cell (9,
		// 6), pixel (252, 168).
		Item itm = new Item(idgen, 285, 28*9, 28*6);
		initGenericUnequipableItem(itm, 28, 24, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		itm.setCarbonContent(0.53f);
		// Weight-as-fuel is off, so this log's fuel is the fixed 80 set next; the yew log uses 90.
		// Both logs also join craft groups 6 and 1.
		itm.setUseWeightAsFuel(false);
		itm.setFuel(80);
		itm.addCraftGroup(6);
		itm.addCraftGroup(1);

		return 	randomizeWeightAndDurabilty(itm, 5, 1,80,1);
	}

	private static Item yewlog(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 286, 28*9, 28*6);
		initGenericUnequipableItem(itm, 28, 24, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		itm.setCarbonContent(0.6f);
		itm.setUseWeightAsFuel(false);
		itm.setFuel(90);
		itm.addCraftGroup(6);
		itm.addCraftGroup(1);
		return 	randomizeWeightAndDurabilty(itm, 5, 1,80,1);
	}
	private static Item plank(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 287, 28*10, 28*5);
		initGenericUnequipableItem(itm, 39, 29, 24, 24, getSpriteFile());
		itm.addCraftGroup(22);
		return 	randomizeWeightAndDurabilty(itm, 3.8f, 0.2f,100, 10);
	}
	private static Item woodenboomerang(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 289, 28*8, 28*13);
		initWeaponHelper(itm, 23, 23,1, 1, 32, 32, getSpriteFile(), 1.0f, 13, 12);
		initBoomerangHelper(itm, 23);
		// lower the base power by 10%
		int CRU = 0, POW = 0;
		// This runs after initWeaponHelper and initBoomerangHelper so that it scales whatever they
		// left in stat (0, 0). If it ran earlier, a later write to that stat would undo the cut.
		// Only the wooden boomerang gets this; the oak, maple and yew boomerangs keep the full
		// value.
		itm.setStat(CRU,  POW, itm.getStats(CRU, POW)*0.9f);
		return 	randomizeWeightAndDurabilty(itm, 42, 4.2000003f,21, 1.4f);
	}
	/**
	 * This passes the tier plus 4, 0, 0 to setSpecificWeaponBaseStat. The wood, oak, maple and yew
	 * boomerangs pass tiers 23, 28, 41 and 53. Bows, staffs and shields use the same ladder,
	 * starting at 22 for wood.
	 */
	private static void initBoomerangHelper(Item itm, int tier) {
		setSpecificWeaponBaseStat(itm, tier, 4, 0, 0);
	}
	private static Item woodenchest(GlobalGameIDGen idgen){
		// The fifth constructor argument is 9 for both chests. Capacity comes from
		// initChestHelper: 48 for wood, 96 for stone.
		StorageChestCreator itm = new StorageChestCreator(idgen, 290, 28*12, 28*7, 9);
		initGenericUnequipableItem(itm, 9, 19,32, 32, getSpriteFile());
		initChestHelper(itm, 48);
		return randomizeWeightAndDurabilty(itm, 20, 2,300, 10);
	}
	private static Item woodenwall(GlobalGameIDGen idgen){

		Item itm = new Item(idgen, 291, 28, 0);

		return randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static Item woodenstaff(GlobalGameIDGen idgen){

		Item itm = new Item(idgen, 292, 28*4, 28*11);

		initSwingWeaponHelper(itm, 16, 24, 1, 1, 32, 32,getSpriteFile(), 2.7f);
		initPoleHelper(itm, 22);
		return randomizeWeightAndDurabilty(itm, 3, 0.5f,10, 2);
	}
	private static Item woodenshield(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 293, 0, 28*15);
		initGenericArmor(itm, 5, 25, 8, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		initShieldHelper(itm, 22);
		return randomizeWeightAndDurabilty(itm, 21, 1.5f,105, 10);
	}
	private static Item barktunic(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 294, 28*18, 28*14);
		initGenericArmor(itm, 2, 20, 9, 24, 14, -4, 1, 3);


		// The four calls share the 2 and the DEF value of 4, and cover the middle indices 0 to 3
		// in the order 2, 0, 1, 3. Each call has its own first value: 21, 20, 18, 22.
		int  DEF = 4;
		setSpecificWeaponBaseStat(itm, 21, 2, 2, DEF);
		setSpecificWeaponBaseStat(itm, 20, 2, 0, DEF);
		setSpecificWeaponBaseStat(itm, 18, 2, 1, DEF);
		setSpecificWeaponBaseStat(itm, 22, 2, 3, DEF);
		// The armor stat is written apart from the four base stats above, after initGenericArmor
		// has run.
		itm.setOtherStat(GameWorldBattler.getArmorId(),2.0f);
		return 	randomizeWeightAndDurabilty(itm, 2, 0.2f,40, 4);
	}

	private static Item oakplank(GlobalGameIDGen idgen){

		Item itm = new Item(idgen, 295, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static Item oakbow(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 296, 28*12, 28*12);
		initWeaponHelper(itm, 19, 26,1, 1, 32, 32, getSpriteFile(), 1.0f, 14, 10);

		initBowHelper(itm, 28);


		return 	randomizeWeightAndDurabilty(itm, 22, 1.5f,30, 6);
	}

	private static Item oakboomerang(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 297, 28*12, 28*13);
		initWeaponHelper(itm, 23, 23,1, 1, 32, 32, getSpriteFile(), 1.0f, 13, 12);
		initBoomerangHelper(itm, 28);

		return 	randomizeWeightAndDurabilty(itm, 44, 4.4f,42, 6);
	}
	private static Item oakchest(GlobalGameIDGen idgen){

		Item itm = new Item(idgen, 298, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static Item oakwall(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 299, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static Item oakstaff(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 300, 28*14, 28*18);

		initSwingWeaponHelper(itm, 16, 24, 1, 1, 32, 32,getSpriteFile(), 2.7f);
		initPoleHelper(itm, 28);
		return 	randomizeWeightAndDurabilty(itm, 3, 0.5f,70, 50f);

	}
	private static Item oakshield(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 301, 28*14, 28*15);
		initGenericArmor(itm, 5, 25, 8, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		initShieldHelper(itm, 28);
		return 	randomizeWeightAndDurabilty(itm, 22, 1.5f,500,80);
	}
	private static Item mapleplank(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 302, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item maplebow(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 303, 28*13, 28*12);
		initWeaponHelper(itm, 19, 26,1, 1, 32, 32, getSpriteFile(), 1.0f, 14, 10);
		initBowHelper(itm, 41);
		// The maple bow and boomerang are the only items here given this tint.
		itm.setColorAndResetColor(0.8f, 0.3f, 0.2f, 1.0f);
		return 	randomizeWeightAndDurabilty(itm, 23, 1.5f,200,40);
	}
	private static Item mapleboomerang(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 304, 28*13, 28*13);
		initWeaponHelper(itm, 23, 23,1, 1, 32, 32, getSpriteFile(), 1.0f, 13, 12);
		initBoomerangHelper(itm, 41);
		itm.setColorAndResetColor(0.8f, 0.3f, 0.2f, 1.0f);
		return 	randomizeWeightAndDurabilty(itm, 46, 4.6f,280,40);
	}

	private static Item maplechest(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 305, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item maplewall(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 306, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item maplestaff(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 307, 28*14, 28*18);

		// Maple and yew staffs use a 16-by-32 sprite region at texture (15, 30), where the wooden
		// and oak staffs use 32 by 32 at (16, 24).
		initSwingWeaponHelper(itm, 15, 30, 1, 1, 16, 32,getSpriteFile(), 2.7f);
		initPoleHelper(itm, 41);

		return 	randomizeWeightAndDurabilty(itm, 3, 0.5f,300,200f);
	}
	private static Item mapleshield(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 308, 28*13, 28*15);
		initGenericArmor(itm, 5, 25, 8, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		initShieldHelper(itm, 41);
		return 	randomizeWeightAndDurabilty(itm, 23, 1.5f,2000,10);
	}
	private static Item yewbow(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 309, 28*14, 28*12);
		initWeaponHelper(itm, 19, 26,1, 1, 32, 32, getSpriteFile(), 1.0f, 14, 10);
		initBowHelper(itm, 53);


		return 	randomizeWeightAndDurabilty(itm, 24, 1.5f,500,100);
	}

	private static Item yewboomerang(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 310, 28*14, 28*13);
		initWeaponHelper(itm, 23, 23,1, 1, 32, 32, getSpriteFile(), 1.0f, 13, 12);
		initBoomerangHelper(itm, 53);

		return 	randomizeWeightAndDurabilty(itm, 48, 4.8f,700,100);
	}
	private static Item yewchest(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 311, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item yewwall(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 312, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item yewstaff(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 313, 28*14, 28*18);

		// This last value is 0.6 for yew and 2.7 for every other staff.
		initSwingWeaponHelper(itm, 15, 30, 1, 1, 16, 32,getSpriteFile(), 0.6f);
		initPoleHelper(itm, 53);
		return 	randomizeWeightAndDurabilty(itm, 3, 0.5f,600,400);
	}
	private static Item yewplank(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 314, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static Item yewshield(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 315, 28*15, 28*15);
		initGenericArmor(itm, 5, 25, 8, 20, 24, -4, 1, 3);
		itm.addEquipSlot(4);
		initShieldHelper(itm, 53);
		return 	randomizeWeightAndDurabilty(itm, 24, 1.5f,4000,10);
	}

	private static Item headlessarrow(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 316, 28*4, 28*15);
		itm.setStackable(true);
		initGenericUnequipableItem(itm, 37, 21, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		return 	randomizeWeightAndDurabilty(itm, 0.10f, 0f,100, 10);
	}

	private static Item arrowshaft(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 317, 28*3, 28*15);
		itm.setStackable(true);
		initGenericUnequipableItem(itm, 36, 21, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		return 	randomizeWeightAndDurabilty(itm, 0.10f, 0f,100, 10);
	}

	private static Item boat(GlobalGameIDGen idgen){
		// The fifth argument is the ability id, as in simpleItem: 19 for the boat. 448 and 336 are
		// icon cell (16, 12). The sprite is 96 by 64, larger than the 24 and 32 squares used
		// elsewhere.
		Item itm = new Item(idgen, 318, 448, 336, 19);
		initGenericUnequipableItem(itm, 5, 8, 96, 64, getSpriteFile());
		return 	randomizeWeightAndDurabilty(itm, 200, 10f,20000, 90);
	}

	private static Item spinningwheel(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 319, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static  Item obsidian(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 320, 28*14, 28*9);
		itm.setCraftingTier(7);
		initGenericUnequipableItem(itm, 38, 26, 24, 24, getSpriteFile());
		itm.addCraftGroup(10);
		itm.setReduceAmountOnUse(false);
		return 	randomizeWeightAndDurabilty(itm, 10, 1f,500, 10);
	}

	private static  Item zinc_ore(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 321, 28*5, 28*10);
		itm.setCraftingTier(9);
		initGenericUnequipableItem(itm, 33, 26, 24, 24, getSpriteFile());
		itm.addCraftGroup(10);
		itm.setReduceAmountOnUse(false);
		return 	randomizeWeightAndDurabilty(itm, 5, 1f,500, 10);
	}

	private static  Item mortar(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 322, 28*17, 28*9);
		initGenericUnequipableItem(itm, 40, 26, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		return 	randomizeWeightAndDurabilty(itm, 5, 1f,100, 10);
	}



	private static Item stonearrowhead(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 323, 28*5, 28*15);
		return arrowHeadHelper(itm);
	}

	/**
	 * Stone and obsidian arrowheads both go through here with the same icon cell (5, 15), sprite
	 * and stats, so they differ only in item id (323 and 330). A change here affects both.
	 */
	private static Item arrowHeadHelper(Item itm) {
		itm.setStackable(true);
		initGenericUnequipableItem(itm, 38, 21, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		return 	randomizeWeightAndDurabilty(itm, 0.05f, 0f,100, 0);
	}
	private static Item stonechest(GlobalGameIDGen idgen){
		StorageChestCreator itm = new StorageChestCreator(idgen, 325, 28*11, 28*7, 9);
		initGenericUnequipableItem(itm, 8, 19,32, 32, getSpriteFile());
		initChestHelper(itm, 96);
		return randomizeWeightAndDurabilty(itm, 20, 2,300, 10);
	}
	/**
	 * This takes a StorageChestCreator, so only chest items use it. It sets two horizontal
	 * animation frames along with the storage size.
	 */
	private static void initChestHelper(StorageChestCreator itm, int size) {
		itm.setSprAnimHorzFrames(2);
		itm.setStorageChestSize(size);
	}
	private static Item anvilandforge(GlobalGameIDGen idgen){
		// The ability ids here are 11 for the anvil and forge, 13 for the coke oven and 18 for the
		// tanning rack.
		Item itm = new Item(idgen, 326, 28*14, 28*8, 11);
		initGenericUnequipableItem(itm, 19, 18,32, 32, getSpriteFile());
		return randomizeWeightAndDurabilty(itm, 50, 1,800, 40);
	}

	private static Item cokeoven(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 327, 28*13, 28*7, 13);
		initGenericUnequipableItem(itm, 15, 21,32, 32, getSpriteFile());
		return randomizeWeightAndDurabilty(itm, 120, 10,500, 20);
	}

	private static Item tanningRack(GlobalGameIDGen idgen){
		// Item id 513 lies outside the 285 to 341 run most factories here use, as do leather (507)
		// and the warp stone (662).
		Item itm = new Item(idgen, 513, 28*9, 28*3, 18);
		initGenericUnequipableItem(itm, 15, 20,32, 32, getSpriteFile());
		return randomizeWeightAndDurabilty(itm, 120, 10,500, 20);
	}



	private static Item stonefurnace(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 328, 28*10, 28*9);
		// Of the items here, only the stone furnace sets an effect id.
		itm.setEffectId(8);
		initGenericUnequipableItem(itm, 8, 9,48, 64, getSpriteFile());
		return randomizeWeightAndDurabilty(itm, 1000, 10,2000, 10);
	}

	private static Item stonespearhead(GlobalGameIDGen idgen){

		Item itm = new Item(idgen, 329, 28, 0);

		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item obsidianarrowhead(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 330, 28*5, 28*15);
		return arrowHeadHelper(itm);
	}

	private static Item obsidiankife(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 331, 28, 0);

		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}


	private static Item fur(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 332, 28*8, 28*8);
		initGenericUnequipableItem(itm, 36, 25, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);

		return randomizeWeightAndDurabilty(itm, 2, 0.5f,400, 10);
	}


	private static Item wool(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 333, 28, 0);

		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item animalhide(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 334, 28*10, 28*7);
		initGenericUnequipableItem(itm, 41, 25, 24, 24, getSpriteFile());
		itm.setCraftingTier(24);


		return randomizeWeightAndDurabilty(itm, 10, 2,1400, 10);
	}

	private static Item leather(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 507, 28*9, 28*8);
		initGenericUnequipableItem(itm, 41, 25, 24, 24, getSpriteFile());
		itm.setCraftingTier(35);


		return randomizeWeightAndDurabilty(itm, 7, 2,500, 10);
	}

	private static Item dragonhide(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 335, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}
	private static Item fibrousplant(GlobalGameIDGen idgen){
		// An icon x of 0 is column 0 of the sheet, the same as the wooden shield.
		Item itm = new Item(idgen, 336, 0, 28*6);
		initGenericUnequipableItem(itm, 35, 23, 24, 24, getSpriteFile());
		itm.addCraftGroup(14);
		return randomizeWeightAndDurabilty(itm, 0.20f, 0.1f,108, 24);
	}
	private static Item bones(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 339, 28, 0);
		return 	randomizeWeightAndDurabilty(itm, 0, 0,0, 10);
	}

	private static Item simpleItem(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int texx, int texy, int w, int h,float weight, float dur, int tier, int craftgroup ){

		return simpleItem(idgen, itemId, iconx, icony, texx, texy, w, h, weight, dur, tier, craftgroup, -1);
	}
	// abilId and craftgroup of -1 mean none
	private static Item simpleItem(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int texx, int texy, int w, int h, float weight, float dur, int tier, int craftgroup, int abilId ){
		// The item id 4-argument constructor is used when abilId is -1 and the 5-argument one
		// otherwise. For example, iconx 5 and icony 15 give an icon at (140, 420).
		Item itm;
		if(abilId == -1)
			itm = new Item(idgen, itemId, 28*iconx, 28*icony);
		else
			itm= new Item(idgen, itemId, 28*iconx, 28*icony, abilId);

		initGenericUnequipableItem(itm, texx, texy, w, h, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		itm.setCraftingTier(tier);
		// A craftgroup of -1 adds no craft group at all, instead of adding group -1.
		if(craftgroup != -1) {
			itm.addCraftGroup(craftgroup);
		}
		// Weight and durability land in the same argument positions the other factories use. The
		// two values that follow each of them are always 0 here.
		return randomizeWeightAndDurabilty(itm, weight, 0f,dur, 0);
	}

	private static Item warpStone(GlobalGameIDGen idgen){
		WarpStone itm = new WarpStone(idgen, 662, 28*4, 28*18);
		initGenericUnequipableItem(itm, 40, 26, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		itm.setCraftingTier(64);

		return 	randomizeWeightAndDurabilty(itm, 2, 0f,50, 0);
	}

	private static Item feather(GlobalGameIDGen idgen){
		Item itm = new Item(idgen, 341, 28*3, 28*6);
		itm.setStackable(true);
		// The stack amount is set before the generic init and the weight and durability step run.
		itm.setCurrentAmount(140);
		initGenericUnequipableItem(itm, 31, 22, 24, 24, getSpriteFile());
		itm.setReduceAmountOnUse(false);
		return randomizeWeightAndDurabilty(itm, 0.0004f, 0f, 50, 10);
	}



    private static Item fishscales(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,342,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item dragonscales(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,343,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item rawthreadfin(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,344,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item cookedthreadfin(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,345,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item rawtang(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,346,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item cookedtang(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,347,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item rawgrouper(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,348,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item cookedgrouper(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,349,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item rawrabbit(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,350,28*3,7*28,4);
        initGenericUnequipableItem(itm,39,9*3,24,24,getSpriteFile());
        itm.setConversionItemId(0,353); // cooked chicken
        itm.setGrantedExp(0,120f);
        itm.setReduceAmountOnUse(false);

        // The conversion and experience rules above use slot 0, and each raw meat grants its own
        // experience amount.
        return randomizeWeightAndDurabilty(itm,3f,1f,50f,10f);
    }

    private static Item cookedrabbit(GlobalGameIDGen idgen)
    {
        return cookedFood(idgen,351,3,8,20f,-7f,35f,1f,0.2f);
    }

     private static Item rawchicken(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,352,28*2,7*28,4);
        initGenericUnequipableItem(itm,32,23,24,24,getSpriteFile());
        itm.setConversionItemId(0,353); // cooked chicken
        itm.setGrantedExp(0,78f);
        itm.setReduceAmountOnUse(false);

        return randomizeWeightAndDurabilty(itm,3f,1f,2500f,10f);
    }

    private static Item cookedchicken(GlobalGameIDGen idgen)
    {
        return cookedFood(idgen,353,2,8,15f,-6f,120f,2f,0.2f);
    }

     private static Item seasonedchicken(GlobalGameIDGen idgen)
    {
        return cookedFood(idgen,659,6,8,79f,-7.5f,400f,2f,0.2f);
    }

    private static Item fruitdish(GlobalGameIDGen idgen)
    {
        // The dish's stats come from cookedFood; using it also yields item 468.
        Item itm = cookedFood(idgen,660,7,8,53f,25f,400f,1f,0.2f);
        itm.setItemGainedAfterUsed(468);

        return itm;
    }

    /**
     * Shared builder for cooked food. Icon coordinates are in 28-pixel cells, so iconx 3 and icony
     * 8 give pixel (84, 224). Every cooked food is used up on use and shares the last two
     * randomization arguments, 200 and 10.
     */
    private static Item cookedFood(GlobalGameIDGen idgen,int itemId,int iconx,int icony,
                                   float hunger,float hydration,float hp,float weight,float weightvariance)
    {
        Item itm = new Item( idgen,itemId,28*iconx,28*icony,26);
        initGenericUnequipableItem(itm,33,23,24,24,getSpriteFile());
        // Raw meats set this to false, while everything built here sets it to true.
        itm.setReduceAmountOnUse(true);

        itm.setOtherStat(GameWorldBattler.getHungerId(),hunger);
        itm.setOtherStat(GameWorldBattler.getHydrationId(),hydration);
        itm.setOtherStat(GameWorldBattler.getHpId(),hp);

        return randomizeWeightAndDurabilty(itm,weight,weightvariance,200f,10f);
    }

     private static Item furyarn(GlobalGameIDGen idgen)
    {

         Item itm = simpleItem(idgen,354 ,14,7, 39,21,24,24,0.1f,150f,24,15);
         // Fur, wool and silk yarn share every simpleItem argument except the icon row, and all
         // join craft group 21.
         itm.addCraftGroup(21);

         return itm;
    }

      private static Item woolyarn(GlobalGameIDGen idgen)
    {

         Item itm = simpleItem(idgen,355 ,14,6, 39,21,24,24,0.1f,150f,24,15);
         itm.addCraftGroup(21);

         return itm;
    }

    private static Item silkyarn(GlobalGameIDGen idgen)
    {

         Item itm = simpleItem(idgen,356 ,14,6, 39,21,24,24,0.1f,150f,24,15);
         itm.addCraftGroup(21);

         return itm;
    }

    private static Item linenyarn(GlobalGameIDGen idgen)
    {

         Item itm = new Item( idgen,357,28*14,28*6);
         initGenericUnequipableItem(itm,39,21,24,24,getSpriteFile());
         // Linen yarn is the only yarn in both craft group 15, shared with bowstring, and craft
         // group 21, shared with the other yarns.
         itm.addCraftGroup(15);
         itm.addCraftGroup(21);
         itm.setReduceAmountOnUse(false);

         return randomizeWeightAndDurabilty(itm,0.1f,0.05f,13f,3f);
    }

      private static Item bowstring(GlobalGameIDGen idgen)
    {
         Item itm = new Item( idgen,358,28*13,28*6);
         initGenericUnequipableItem(itm,39,21,24,24,getSpriteFile());
         itm.setReduceAmountOnUse(false);
         itm.addCraftGroup(15);

         return randomizeWeightAndDurabilty(itm,0.1f,0f,50f,10f);
    }

     private static Item rope(GlobalGameIDGen idgen)
    {
         Item itm = new Item( idgen,359,28*15,28*7);
         initGenericUnequipableItem(itm,39,21,24,24,getSpriteFile());

         return randomizeWeightAndDurabilty(itm,5f,0.4f,100f,10f);
    }

      private static Item boneknife(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,360,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item furhood(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,361,28*17,28*15);
        initGenericArmor(itm,0,22,9,24,14,9,1,3);
        clothHelmHelper(itm,22);

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,500f,50f);
    }

    private static Item furgloves(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,362,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item furcloak(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,363,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item woolhood(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,364,28*17,28*15);
        initGenericArmor(itm,0,22,9,24,14,9,1,3);
        clothHelmHelper(itm,22);

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,500f,50f);
    }

     private static Item magehood(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,481,28*18,28*15);
        initGenericArmor(itm,0,23,9,24,14,9,1,3);
        // The same tier value feeds both clothHelmHelper and the per-style base stats below, so
        // change both together.
        final int tier = 24;
        final int DEF = 4;

        clothHelmHelper(itm,tier);

        // base stat for each of the styles 3 to 6
        for(int i = 0; i < 4; ++i)
           setSpecificWeaponBaseStat(itm,tier,0,3+i,DEF);

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,500f,50f);
    }

    private static Item woolgloves(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,365,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item linenbandage(GlobalGameIDGen idgen)
    {
        Item itm = new Item( idgen,367,28*6,28*9,1);
        initGenericUnequipableItem(itm,34,25,24,24,getSpriteFile());
        // The weaker bandage heals 1000 plus or minus a 300 variance. The strong one uses 4000 and
        // 500.
        setAsHealingItemNoWeightVariance(itm,0f,0f,1000f,300f);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * This is the other-stat potion: a stat buff that also grants item 556 once used.
     */
    private static Item potion( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,int otherStatId,
                                float healAmt,float variance,float duration)
    {
        Item itm = statBufItem(idgen,ITEM_ID,iconx,icony,otherStatId,healAmt,variance,duration);
        itm.setItemGainedAfterUsed(556);

        return itm;
    }

    /**
     * This builds a timed or instant consumable that changes a single other stat. Unlike both
     * potion overloads, it grants no item 556 after use.
     */
    private static Item statBufItem( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,int otherStatId,
                                float healAmt,float variance,float duration)
    {
        // The last constructor argument is 1 when duration is exactly 0 and 22 otherwise.
        // Float.compare treats -0f as unequal to 0f, so a duration of -0f also yields 22, and NaN
        // yields 22 as well.
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,1+(Float.compare(duration,0f)==0?0:21));
        initGenericUnequipableItem(itm,31*2+1,46,16,16,getSpriteFile(),true);
        itm.setEquippable(false,false);
        itm.setOtherStat(otherStatId,healAmt);
        itm.setOtherStatVariance(otherStatId,variance);
        itm.setDurationWhenUsedAsTempBuf(duration);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * This is the style/stat potion. It sets one stat in one style instead of an other stat, and
     * otherwise matches the other-stat potion, including the item 556 granted after use.
     */
    private static Item potion( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,int styleId,int statId,
                                float healAmt,float variance,float duration)
    {
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,1+(Float.compare(duration,0f)==0?0:21));
        initGenericUnequipableItem(itm,31*2+1,46,16,16,getSpriteFile(),true);
        itm.setEquippable(false,false);
        itm.setStat(styleId,statId,healAmt);
        itm.setStatVariance(styleId,statId,variance);
        itm.setDurationWhenUsedAsTempBuf(duration);
        itm.setItemGainedAfterUsed(556);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * This builds a potion whose effect applies across the first three styles at once, paid for
     * with armor.
     */
    private static Item berserkPotion( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,
                                float masteryAmt,float powAmt,float resistReduction,float duration)
    {
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,1+(Float.compare(duration,0f)==0?0:21));
        initGenericUnequipableItem(itm,31*2+1,46,16,16,getSpriteFile(),true);
        itm.setEquippable(false,false);

        // Styles 0 to 2 each get the same three stat values, at indices 0, 5 and 1.
        for(int i = 0; i < 3; ++i)
        {
            itm.setStat(0+i,0,powAmt);
            itm.setStat(0+i,5,masteryAmt);
            itm.setStat(0+i,1,resistReduction);
        }

        // Armor drops in proportion to power. For example, a powAmt of 300 gives -20, and a
        // negative powAmt raises armor instead.
        itm.setOtherStat(GameWorldBattler.getArmorId(),-powAmt/15f);

        itm.setDurationWhenUsedAsTempBuf(duration);
        itm.setItemGainedAfterUsed(556);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

     private static Item bookPage( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony)
    {
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,0);
        initGenericUnequipableItem(itm,31*2+1,47,16,16,getSpriteFile());

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * The last constructor argument here is fixed at 21, one below the 22 used by timed buffs.
     */
    private static Item languageBook(GlobalGameIDGen idgen, int ITEM_ID,int languageId)
    {
        Item itm = new Item( idgen,ITEM_ID,28*16,28*13,1+ 20);
        initGenericUnequipableItem(itm,11*2+0,6+7,32,32,getSpriteFile());
        itm.setTaughtLanguage(languageId);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    private static Item stronglinenbandage(GlobalGameIDGen idgen)
    {
         Item itm = new Item( idgen,555,28*6,28*9,1);
         initGenericUnequipableItem(itm,34,25,24,24,getSpriteFile());
         setAsHealingItemNoWeightVariance(itm,0f,0f,4000f,500f);

         return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

      /**
       * Only the HP stat and its variance are set here.
       */
      private static void setAsHealingItemNoWeightVariance(Item itm,float hungerMod,
                                             float hydrationMod, float hpMod,float hpVariance)
    {
        int hpid = GameWorldBattler.getHpId();
        itm.setOtherStat(hpid,hpMod);
        itm.setOtherStatVariance(hpid,hpVariance);
    }

    private static Item linenheadwrap(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,368,28*8,28*14);
        initGenericArmor(itm,0,8,9,24,14,9,1,3);
        // A negative value lowers the cold rate by 0.25 while this is worn.
        itm.setOtherStat(GameWorldBattler.getColdRateId(),-0.25f);

        return randomizeWeightAndDurabilty(itm,1.0f,0.1f,60f,5f);
    }

     private static Item linenwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,369,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item wizardhat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,370,28*1,28*14);
        itm.setTexturePath(getSpriteFile());
        itm.setUnequippedAbilityId(1);
        initHelmHelper(itm,1,9,1,3,32,32,getSpriteFile(),1f,4,6);
        float val = statFunction(43);
        // The three draws come from the shared NPC generator in a fixed order: style, stat bonus,
        // then other-stat amount. Reordering them changes which values each item gets for a given
        // generator state.
        Random r = GameSettings.getNpcRand();
        // The style index is 3 to 6, and stat 4 gets statFunction(43) plus 0 to 499.
        itm.setStat(3+r.nextInt(4),4,val + r.nextInt(500));
        // Other stat 3 changes by 300 to 599.
        itm.changeOtherStats(4-1,300+r.nextInt(300));

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,1200f,20f);
    }

    private static Item sail(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,371,28*15,28*12);
        initGenericUnequipableItem(itm,4*2+1,10,64,64,getSpriteFile());

        return randomizeWeightAndDurabilty(itm,15.0f,0f,1000f,10f);
    }

    private static Item ghostsilkhat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,372,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item ghostsilkcloak(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,373,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item ghostsilkwaistbag(GlobalGameIDGen idgen)
    {
        // The bag size is 4*15, or 60; the specter silk waistbag uses 4*17+2, or 70.
        Item itm = new ItemWithBag( idgen,375,4*15);
        initWaistbag(itm);
        itm.setCraftingTier(64f);
        itm.setIconX(28*8);
        itm.setIconY(28*18);

        return randomizeWeightAndDurabilty(itm,2f,1f,2000f,100f);
    }

     private static Item ghostsilkbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,664,70);
        initBackpack(itm);
        itm.setCraftingTier(64f);
        itm.setIconX(28*7);
        itm.setIconY(28*4);
        // This must follow initBackpack, which sets the texture region X to 27; subtracting 7
        // gives 20. Swapping the two calls would leave 27 in place.
        itm.setTextureRegionX(itm.getTextureRegionX()-7);

        return randomizeWeightAndDurabilty(itm,2f,1f,50000f,1000f);
    }

     private static Item spectersilkbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,665,88);
        initBackpack(itm);
        itm.setCraftingTier(70f);
        itm.setUseShinyIcon(true);
        itm.setIconX(28*7);
        itm.setIconY(28*4);
        // This has the same ordering rule as the ghost silk backpack: it must run after
        // initBackpack, turning its 27 into 20.
        itm.setTextureRegionX(itm.getTextureRegionX()-7);

        return randomizeWeightAndDurabilty(itm,2f,1f,100000f,10000f);
    }

      private static Item spectersilkwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,381,4*17+2);
        initWaistbag(itm);
        // Shiny icon and crafting tier 70 separate the specter silk versions from ghost silk,
        // which has tier 64.
        itm.setUseShinyIcon(true);
        itm.setCraftingTier(70f);
        itm.setIconX(28*8);
        itm.setIconY(28*18);

        return randomizeWeightAndDurabilty(itm,2f,1f,4000f,100f);
    }


    private static Item ghostsilkrobes(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,376,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item ghostmask(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,377,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item spectersilkhat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,378,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item spectersilkcloak(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,379,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item spectersilkrobes(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,382,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item leatherbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,383,4*10);
        initBackpack(itm);

        return randomizeWeightAndDurabilty(itm,8f,1f,2000f,10f);
    }

     /**
      * These are the shared backpack equip and sprite settings. The texture region X of 27 is
      * adjusted afterwards by the silk backpacks, so any change here shifts their sprites too.
      */
     private static void initBackpack(Item itm)
    {
        itm.addEquipSlot(1);
        itm.setAbilityId(15);
        itm.setUnequippedAbilityId(1);
        itm.setEquippable(true);
        itm.setTextureRegionX(27);
        itm.setTextureRegionY(4);
        itm.setSprAnimHorzFrames(1);
        itm.setSprAnimVertFrames(3);
        itm.setSprWidth(32);
        itm.setSprHeight(32);
        itm.setUseDirectionalAnimations(true);
        itm.setStandingAnimFrame(0);
    }

  /**
   * These are the shared waistbag equip settings. Icons are set by each caller, and only some
   * callers set them.
   */
  private static void initWaistbag(Item itm)
    {
        itm.addEquipSlot(6);
        itm.setAbilityId(15);
        itm.setUnequippedAbilityId(1);
        itm.setEquippable(true);
    }

    private static Item leatherwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,384,4*6);
        initWaistbag(itm);
        itm.setIconX(28*7);
        itm.setIconY(28*18);

        return randomizeWeightAndDurabilty(itm,5f,1f,200f,10f);
    }

    private static Item dragonleatherbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,386,4*16);
        initBackpack(itm);

        return randomizeWeightAndDurabilty(itm,20f,1f,20000f,100f);
    }


     private static Item dragonleatherwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,387,4*10);
        initWaistbag(itm);

        return randomizeWeightAndDurabilty(itm,12f,1f,400f,10f);
    }


    private static Item leathertunic(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,385,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }


    private static Item dragonleathertunic(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,388,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }


    private static Item waterskin(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,389,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }


    private static Item murlocktrident(GlobalGameIDGen idgen) {
        // The icon x of 7 * 4 equals 28, one cell to the right. The randomize call passes zero for
        // all three float arguments.
        Item itm = new Item(idgen, 390, 7 * 4, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0f, 0f, 10);
    }

    private static Item orcmace(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 391, 7 * 4, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0f, 0f, 10);
    }

    /**
     * Starts from a full ice staff and then overrides its look, id and tier. The overrides must
     * follow the icestaff call, which sets these same fields. Weight and durability are randomized
     * inside icestaff, before the id changes to 490. Building this item also consumes the id
     * generator once, through the staff's constructor.
     */
    private static Item iceTrident(GlobalGameIDGen idgen) {
        Item itm = icestaff(idgen);
        // Texture region 12 + 7 = 19 and 21 + 3 = 24, against 15 and 25 for the plain staff.
        itm.setTextureRegionX(12 + 7);
        itm.setTextureRegionY(21 + 3);

        // Icon cell (9, 11), scaled by 28 to 252 and 308.
        itm.setIconX(9 * 28);
        itm.setIconY(11 * 28);
        itm.setItemId(490);
        itm.setCraftingTier(65);
        setSpecificWeaponBaseStat(itm, 33, 4, 0, 0);
        return itm;

    }

    private static Item icestaff(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 392, 3 * 28, 12 * 28);

        itm.setTexturePath(getSpriteFile());
        itm.setUnequippedAbilityId(1);
        initWeaponHelper(itm, 12 + 3, 21 + 4, 1, 1, 32, 32,
                getSpriteFile(), 1.0f, 29, 28);
        itm.setMpCost(10);
        itm.setProjectileId(38);

        // ICE and POW are local names for the stat indexes 6 and 0. The three calls set index 0 to
        // 40, index 1 to 2.0 and index 4 to 4.0 under index 6.
        int ICE = 6;
        int POW = 0;
        itm.setStat(ICE, POW, 4 * 10);
        itm.setStat(ICE, 1, 2 * 1.0f);
        itm.setStat(ICE, 4, 4 * 1.0f);
        return randomizeWeightAndDurabilty(itm, 14, 1, 800, 30);
    }


    /**
     * Heads are stackable and are not used up on use. The three metal heads differ only in id and
     * the last randomize argument (100, 200, 400). Their ids 515 to 517 are what the head recipes
     * create and the metal tomahawk recipes require.
     */
    private static Item bronzeTomahawkHead(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 515, 2 * 28, 16 * 28);
        initGenericUnequipableItem(itm, 0 + 27, 0 + 23, 32, 32, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.setStackable(true);

        return randomizeWeightAndDurabilty(itm, 1.7f, 0f, 100f, 0);
    }

    private static Item ironTomahawkHead(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 516, 2 * 28, 16 * 28);
        initGenericUnequipableItem(itm, 0 + 27, 0 + 23, 32, 32, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.setStackable(true);

        return randomizeWeightAndDurabilty(itm, 1.7f, 0f, 200f, 0);
    }

    private static Item steelTomahawkHead(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 517, 2 * 28, 16 * 28);
        initGenericUnequipableItem(itm, 0 + 27, 0 + 23, 32, 32, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        itm.setStackable(true);

        return randomizeWeightAndDurabilty(itm, 1.7f, 0f, 400f, 0);
    }

    /**
     * The four tomahawk tiers step by 8 (27, 35, 43, 51) while the last randomize argument doubles
     * (50, 100, 200, 400). Stamina cost stays 1 for all of them.
     */
    private static Item tomahawk(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 514, 7 * 28, 12 * 28);
        initWeaponHelper(itm, 0 + 27, 0 + 23, 1, 1, 32, 32,
                getSpriteFile(), 1.0f, 4, 22);
        itm.setStaminaCost(1);

        initTomahawkHelper(itm, 27);
        return randomizeWeightAndDurabilty(itm, 2.5f, 0f, 50f, 0);
    }

    private static Item bronzetomahawk(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 518, 7 * 28, 12 * 28);
        initWeaponHelper(itm, 0 + 27, 0 + 23, 1, 1, 32, 32,
                getSpriteFile(), 1.0f, 4, 22);
        itm.setStaminaCost(1);

        initTomahawkHelper(itm, 35);
        return randomizeWeightAndDurabilty(itm, 2.5f, 0f, 100f, 0);
    }

    private static Item irontomahawk(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 519, 7 * 28, 12 * 28);
        initWeaponHelper(itm, 0 + 27, 0 + 23, 1, 1, 32, 32,
                getSpriteFile(), 1.0f, 4, 22);
        itm.setStaminaCost(1);

        initTomahawkHelper(itm, 43);
        return randomizeWeightAndDurabilty(itm, 2.5f, 0f, 200f, 0);
    }

    private static Item steeltomahawk(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 520, 7 * 28, 12 * 28);
        initWeaponHelper(itm, 0 + 27, 0 + 23, 1, 1, 32, 32,
                getSpriteFile(), 1.0f, 4, 22);
        itm.setStaminaCost(1);

        initTomahawkHelper(itm, 51);
        return randomizeWeightAndDurabilty(itm, 2.5f, 0f, 400f, 0);
    }

    /**
     * Builds a thrown weapon from parameters. Icon coordinates are cell indexes scaled by 28, so
     * iconx 3 becomes 84. Texture coordinates and sizes are passed through unscaled.
     */
    private static Item thrownItem(GlobalGameIDGen idgen, int itemid, int tier, int iconx, int icony, int texx, int texy, int w, int h, int projectileId, int droppedid, int style, int pow) {
        Item itm = new Item(idgen, itemid, iconx * 28, icony * 28);
        initWeaponHelper(itm, texx, texy, 1, 1, w, h,
                getSpriteFile(), 1.0f, 25, 22);
        // With defaultStyles false the helper adds no base stats, so this item's only base stat is
        // the changeBaseStats call below.
        initTomahawkHelper(itm, tier, false);
        // This must come after initTomahawkHelper, which points the drop at the item's own id.
        // Calling it earlier would let the helper overwrite droppedid.
        itm.setDroppedItemId(droppedid);
        itm.changeBaseStats(style, 0, pow);
        // This also overrides projectile 52 set by initTomahawkHelper, so it has to stay after
        // that call.
        itm.setProjectileId(projectileId);
        itm.setDestroyIfEquippedByAiOnDie(true);
        return randomizeWeightAndDurabilty(itm, 2.5f, 0f, 50f, 0);
    }

    /**
     * Defaults to adding the standard base stats. Only thrownItem opts out.
     */
    private static Item initTomahawkHelper(Item itm, int tier) {
        return initTomahawkHelper(itm, tier, true);
    }

    /**
     * Shared setup for thrown weapons. Run it after the item id is final, because the drop id is
     * copied from getItemId at this point.
     */
    private static Item initTomahawkHelper(Item itm, int tier, boolean defaultStyles) {
        itm.setProjectileId(52);
        itm.setStackable(true);
        itm.setReduceAmountOnUseWhenEquippedOnly(true);
        // thrown weapons drop back as the same item
        itm.setDroppedItemId(itm.getItemId());
        // Each call adds two base stats derived from the tier. For tier 27 these land at 26 and
        // 24; for tier 51 at 50 and 48.
        if (defaultStyles) {
            int POW = 0;
            byte RIGHT = 4;
            setSpecificWeaponBaseStat(itm, tier - 1, RIGHT, 2, POW);
            setSpecificWeaponBaseStat(itm, tier - 3, RIGHT, 1, POW);
        }
        itm.setAiAbilityId(25);
        itm.addStatsToDamageWhenApplying(true);


        itm.addCraftGroup(2);
        return itm;
    }

    /**
     * Same stats, mana cost and projectile as icestaff. Only the id, icon, texture region and the
     * last two initWeaponHelper arguments differ.
     */
    private static Item purplestaff(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 489, 6 * 28, 13 * 28);

        itm.setTexturePath(getSpriteFile());
        itm.setUnequippedAbilityId(1);
        initWeaponHelper(itm, 6 + 12, 21 + 4, 1, 1, 32, 32,
                getSpriteFile(), 1.0f, 4, 6);
        itm.setMpCost(10);
        itm.setProjectileId(38);

        int ICE = 6;
        int POW = 0;
        itm.setStat(ICE, POW, 4 * 10);
        itm.setStat(ICE, 1, 2 * 1.0f);
        itm.setStat(ICE, 4, 4 * 1.0f);
        return randomizeWeightAndDurabilty(itm, 14, 1, 800, 30);
    }

    private static Item bolas(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 394, 7 * 4, 0);

        return randomizeWeightAndDurabilty(itm, 0.0f, 0f, 0f, 10);
    }


    protected static Recipe rWoodenBoomerang(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280026, 8 * 28, 13 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(2, 48);

        reci.addCreatedItem(289, 1);

        // The cast relies on randomizeWeightAndDurabilty returning the recipe it was given. Any
        // other return type throws ClassCastException here.
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rPureGoldIngotFromPhiloStone(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280084, 16 * 28, 6 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(281, 1, true);
        reci.addRequiredGroup(9, 3, true);
        reci.addExpGain(1, 300);

        reci.addCreatedItem(279, 1);

        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rAnvilAndForge(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280057, 14 * 28, 8 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(9, 4, true);
        reci.addRequiredGroup(12, 1, true);
        // This is the only recipe here with a minimum temperature, so the anvil can only be made
        // at 500 or above.
        reci.setMinTemperature(500);
        reci.addExpGain(1, 50);

        reci.addCreatedItem(326, 1);
        reci.setCraftingTier(35);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


    protected static Recipe rWoodenShield(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280047, 0, 15 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(2, 20);

        reci.addCreatedItem(293, 1);
        reci.setCraftingTier(22);

        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rTorch(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280058, 13 * 28, 4 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(2, 20);

        reci.addCreatedItem(506, 1);
        reci.setCraftingTier(22);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rCharcoal(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280059, 15 * 28, 6 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 2, true);
        reci.addRequiredGroup(7, 1, false);
        reci.addExpGain(0, 5);

        reci.addCreatedItem(282, 1);
        reci.setCraftingTier(22);
        reci.setRequiresCokeOven(true);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    /**
     * Parameterized form of rCharcoal. It takes a specific required item and amount instead of
     * group 1, and the same coke-oven requirement and tier 22 apply. Icon arguments are cell
     * indexes, scaled by 28 here.
     */
    protected static Recipe genericCarbon(GlobalGameIDGen idgen, int reciid, int ix, int iy, int usedid, int usedamt,
                                          int createdid, int createdamt, float exp) {
        Recipe reci = new Recipe(idgen, reciid, ix * 28, iy * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(usedid, usedamt, true);
        reci.addRequiredGroup(7, 1, false);
        reci.addExpGain(0, exp);

        reci.addCreatedItem(createdid, createdamt);
        reci.setCraftingTier(22);
        reci.setRequiresCokeOven(true);

        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rLeather(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280077, 9 * 28, 8 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(334, 1, true);
        reci.setRequiresTanningRack(true);
        reci.addExpGain(7, 24);
        reci.addCreatedItem(507, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rTreasureMap(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280085, 17 * 28, 6 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(19, 3, true);
        reci.addExpGain(6, 10);
        reci.addCreatedItem(509, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rStoneTomahawk(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280087, 7 * 28, 12 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(13, 1, true);
        reci.addRequiredGroup(3, 1, true);
        reci.addExpGain(3, 25);
        reci.addCreatedItem(514, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


    protected static Recipe rBronzeTomahawk(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280088, 7 * 28, 12 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(13, 1, true);
        // Consumes one bronze head (515) to produce the bronze tomahawk (518). The iron and steel
        // recipes follow the same pattern with 516 to 519 and 517 to 520.
        reci.addRequiredItem(515, 1, true);
        reci.addExpGain(1, 45);
        reci.addCreatedItem(518, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


    protected static Recipe rIronTomahawk(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280089, 7 * 28, 12 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(13, 1, true);
        reci.addRequiredItem(516, 1, true);
        reci.addExpGain(1, 310);
        reci.addCreatedItem(519, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rSteelTomahawk(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280089, 7 * 28, 12 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(13, 1, true);
        reci.addRequiredItem(517, 1, true);
        reci.addExpGain(1, 420);
        reci.addCreatedItem(520, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


    protected static Recipe rBronzeTomahawkHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280088, 2 * 28, 16 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(12, 1, false);
        reci.addRequiredItem(31, 1, true);
        reci.addExpGain(1, 150);
        // One required item yields three heads, so a single forging stocks three tomahawks.
        reci.addCreatedItem(515, 3);
        reci.setRequiresAnvil(true);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rIronTomahawkHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280089, 2 * 28, 16 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(12, 1, false);
        reci.addRequiredItem(61, 1, true);
        reci.addExpGain(1, 310);
        reci.addCreatedItem(516, 3);
        reci.setRequiresAnvil(true);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rSteelTomahawkHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280090, 2 * 28, 16 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(12, 1, false);
        reci.addRequiredItem(91, 1, true);
        reci.addExpGain(1, 420);
        reci.addCreatedItem(517, 3);
        reci.setRequiresAnvil(true);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


    /**
     * The small and large backpacks both create item 383. Only the bag size (30 vs 54) and the
     * leather count (3 vs 9) set them apart, so the size lives on the recipe, not the item.
     */
    protected static Recipe rSmallLeatherBackPack(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280075, 5 * 28, 4 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        // Item 507 is the output of rLeather, so bags depend on the tanning-rack recipe.
        reci.addRequiredItem(507, 3, true);
        reci.addRequiredItem(476, 1, false);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(7, 62);
        reci.addCreatedItem(383, 1);
        reci.setAlloyedBagSize(30);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);


    }

    protected static Recipe rLargeBackPack(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280076, 5 * 28, 4 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(507, 9, true);
        reci.addRequiredItem(476, 1, false);
        reci.addExpGain(7, 124);
        reci.addCreatedItem(383, 1);
        reci.setAlloyedBagSize(54);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);


    }


    /**
     * Both waist bags create item 384 with different bag sizes (24 vs 48). Keep the size in step
     * with the leather count (3 vs 7) if either changes.
     */
    protected static Recipe rLeatherWaistBag(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280097, 7 * 28, 18 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(507, 3, true);
        reci.addRequiredItem(476, 1, false);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(7, 153);
        reci.addCreatedItem(384, 1);
        reci.setAlloyedBagSize(24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rLargeLeatherWaistBag(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280096, 7 * 28, 18 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(507, 7, true);
        reci.addRequiredItem(476, 1, false);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(7, 153);
        reci.addCreatedItem(384, 1);
        reci.setAlloyedBagSize(48);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


    protected static Recipe rFurYarn(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280107, 14 * 28, 7 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(332, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(7, 51);
        reci.addCreatedItem(354, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }

    protected static Recipe rSail(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280110, 15 * 28, 12 * 28);
        initGenericUnequipableItem(reci, 4 + 28, 0 + 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 7, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(7, 765);
        reci.addCreatedItem(371, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1.0f, 0f, 50f, 0);
    }


	/**
	 * Item 359 is the output of rRope, so a boat needs four crafted ropes. Changing the rope's
	 * created id breaks this chain.
	 */
	protected static Recipe rBoat(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280111,448,336);
		initGenericUnequipableItem(reci, 32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(371, 1, true);
		reci.addRequiredGroup(22, 10, true);
		reci.addRequiredItem(359, 4, true);
		reci.addRequiredGroup(2, 1, false);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(2, 2000.0f);
		reci.addCreatedItem(318, 1); // boat
		// Every builder ends this way. The cast assumes randomizeWeightAndDurabilty hands back a
		// Recipe; any other object would throw ClassCastException here.
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * The output 287 is not an input anywhere in this class.
	 */
	protected static Recipe rPlank(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280112,280,140);
		initGenericUnequipableItem(reci, 32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(1, 3, true);
		reci.addRequiredGroup(2, 1, false);
		reci.addExpGain(2, 48.0f);
		reci.addCreatedItem(287, 1); // wood plank
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rRope(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280113,420,196);
		initGenericUnequipableItem(reci, 32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(21, 4, true);
		reci.addRequiredGroup(2, 1, false);
		reci.addExpGain(7, 204.0f);
		reci.addCreatedItem(359, 1);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * itemid is the recipe's own id and createdItemId is what crafting yields. Exactly one is
	 * always created.
	 */
	protected static Recipe rFlute(GlobalGameIDGen idgen, int itemid, int iconx, int icony, int ingotId, int ingotAmt, int createdItemId, float exp) {
		// Icon coordinates are in 28-unit cells, so iconx 5 and icony 12 give 140 and 336. The
		// fixed-id recipes pass the already multiplied values, e.g. 448 and 336 for the boat.
		Recipe reci = new Recipe(idgen,itemid,28*iconx,28*icony);
		initGenericUnequipableItem(reci, 32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(ingotId,ingotAmt);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, exp);
		reci.setRequiresAnvil(true);
		reci.addCreatedItem(createdItemId, 1);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rPotion(GlobalGameIDGen idgen, int itemid, int iconx, int icony, int req1, int req2, int req3, int createdId) {
		// Short form with no required level and 450 experience. Pass -1 as req3 for a
		// two-ingredient potion.
		return rPotion(idgen, itemid, iconx, icony, req1, req2, req3, createdId, -1, 450f);
	}
	
	// req3 and reqlevel are skipped when -1
	protected static Recipe rPotion(GlobalGameIDGen idgen, int itemid, int iconx, int icony, int req1, int req2, int req3, int createdId, int reqlevel, float expGain) {
		Recipe reci = new Recipe(idgen, itemid,28*iconx,28*icony);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(req1, 1); // first req
		reci.addRequiredItem(req2, 1); // second req
		// -1 is a sentinel, so item id -1 can never be a third ingredient. A potion takes two or
		// three ingredients, each with amount 1.
		if (req3 != -1) {
			reci.addRequiredItem(req3, 1);
		}
		// With reqlevel -1 no skill-8 requirement is added at all. A value of 0 still adds an
		// entry.
		if (reqlevel != -1) {
			reci.addRequiredSkillLevel(8, reqlevel);
		}
		reci.addRequiredItem(556, 1, false);
		reci.addExpGain(8, expGain);
		reci.addCreatedItem(createdId, 1);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * The parameters only set the recipe id and icon. The four inputs, the level 24 in skill 1 and
	 * the output 680 are fixed, so every call yields the same item.
	 */
	protected static Recipe relekey(GlobalGameIDGen idgen, int itemid, int iconx, int icony) {
		Recipe reci = new Recipe(idgen,itemid,28*iconx,28*icony);
		initGenericUnequipableItem(reci, 32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(676, 1);
		reci.addRequiredItem(677, 1);
		reci.addRequiredItem(678, 1);
		reci.addRequiredItem(679, 1);
		reci.addRequiredSkillLevel(1, 24);
		reci.addRequiredGroup(12, 1);
		reci.setRequiresAnvil(true);
		reci.addExpGain(1, 4800f);
		reci.addCreatedItem(680, 1); // ele key
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}

	/**
	 * Same fur rate as the cloaks, 51 per fur, but with no level requirement.
	 */
	protected static Recipe rFurHood(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280107,476,420);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(354, 4, true); // animalfur
		reci.addRequiredItem(476, 1, false);
		reci.addExpGain(7,204.0f);
		reci.addCreatedItem(361, 1); // furHood
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rWoodTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280099,252,448);
		return capeRecipeHelper(reci, 5, 498, 0);
	}
	
	protected static Recipe rStoneTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280100,196,420);
		return capeRecipeHelper(reci, 5, 497, 4);
	}
	
	protected static Recipe rBronzeTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280101,196,420);
		return capeRecipeHelper(reci, 5, 496, 7);
	}
	
	protected static Recipe rIronTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280102,196,420);
		return capeRecipeHelper(reci, 6, 495, 11);
	}
	
	protected static Recipe rSteelTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280103,196,420);
		return capeRecipeHelper(reci, 6, 493, 16);
	}
	
	protected static Recipe rOrichalcumTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280104,224,420);
		return capeRecipeHelper(reci, 7, 492, 21);
	}
	
	protected static Recipe rMithrilTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280105,224,420);
		return capeRecipeHelper(reci, 8, 494, 30);
	}
	
	protected static Recipe rPerfectOrichalcumTierCloak(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,491,224,420);
		return capeRecipeHelper(reci, 9, 491, 40);
	}
	
	/**
	 * Shared by every tier cloak. The caller supplies the Recipe with its own id and icon, and
	 * this adds the fur cost, the skill-7 level gate and the output. Experience is 51 per fur, so
	 * 5 fur gives 255 and 9 fur gives 459. rFurHood's 204 for 4 fur follows the same rate.
	 */
	private static Recipe capeRecipeHelper(Recipe reci, int furAmt, int createdItem, int reqTailoringLevel) {
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(354, furAmt, true); // animalfurs
		reci.addRequiredItem(476, 1, false);
		reci.addExpGain(7, 51*furAmt);
		reci.addRequiredSkillLevel(7, reqTailoringLevel);
		reci.addCreatedItem(createdItem, 1);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}

	/**
	 * Only the helm, sword and warhammer set alloyed stats. The keyring, key and lantern leave
	 * that flag unset.
	 */
	protected static Recipe rAlloyHelm(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280080,84,392);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(9, 3, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 40.0f);
		reci.addCreatedItem(182, 1); // alloy helm
		reci.setSetAlloyedStats(true);
		reci.setRequiresAnvil(true);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rAlloySword(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280079,56,308);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(9, 3, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 42.0f);
		reci.addCreatedItem(190, 1); // alloy sword
		reci.setSetAlloyedStats(true);
		reci.setRequiresAnvil(true);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * The warhammer costs one more group-9 item than the helm and sword (4 against 3) and gives 64
	 * experience.
	 */
	protected static Recipe rAlloyWarhammer(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280078,364,308);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(9, 4, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 64.0f);
		reci.addCreatedItem(191, 1); // alloy warhammer
		reci.setSetAlloyedStats(true);
		reci.setRequiresAnvil(true);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}

	protected static Recipe rAlloyKeyring(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280081,168,112);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(9, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 12.0f);
		reci.addCreatedItem(209, 1); // alloy keyring
		reci.setAlloyedBagSize(-888998);
		reci.setRequiresAnvil(true);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rAlloyKey(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280083,420,112);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(9, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 12.0f);
		reci.addCreatedItem(206, 1); // alloy key
		reci.setRequiresAnvil(true);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rAlloyLantern(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280082,280,112);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredGroup(9, 2, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 28.0f);
		reci.addCreatedItem(207, 1); // alloy lantern
		reci.setRequiresAnvil(true);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}

	/**
	 * Each bronze tool takes one ingot 31 plus one of group 13, at tier 35 and 60 experience. Only
	 * the recipe id, icon and created item differ.
	 */
	protected static Recipe rBronzePicaxe(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280061,280,336);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 1, true);
		reci.addRequiredGroup(13, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 60.0f);
		reci.addCreatedItem(13, 1); // bronzepicaxe
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzeHatchet(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280062,308,308);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 1, true);
		reci.addRequiredGroup(13, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 60.0f);
		reci.addCreatedItem(417, 1); // bronzehatchet
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzeHammer(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280063,28,336);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 1, true);
		reci.addRequiredGroup(13, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 60.0f);
		reci.addCreatedItem(422, 1); // bronzehammer
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzeShovel(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280074,0,336);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 1, true);
		reci.addRequiredGroup(13, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 60.0f);
		reci.addCreatedItem(427, 1); // bronzeShovel
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzeWarHammer(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280064,392,308);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 4, true);
		reci.addRequiredGroup(13, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 90.0f);
		reci.addCreatedItem(11, 1); // bronzewarhammer
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * Unlike the bronze tools, the sword, helm, plate, shield and lantern need no group-13 item,
	 * only ingots and a group-12 item.
	 */
	protected static Recipe rBronzeSword(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280065,56,336);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 3, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 90.0f);
		reci.addCreatedItem(10, 1); // bronzesword
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * Wrought iron raises the tier to 43 and adds a level-7 requirement in skill 1, which no
	 * bronze recipe has.
	 */
	protected static Recipe rWroughtIronSword(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280095,56,308);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(61, 3, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 930.0f);
		reci.addCreatedItem(40, 1); // wroughtIronsword
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(43.0f);
		reci.addRequiredSkillLevel(1, 7);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}

	protected static Recipe rBronzeHelm(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280067,56,392);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 3, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 90.0f);
		reci.addCreatedItem(2, 1); // bronzehelm
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzePlate(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280066,392,392);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 6, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 180.0f);
		reci.addCreatedItem(4, 1); // bronzeplate
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	/**
	 * tier and expGain arrive as ints and are widened to float. Unlike the fixed bronze recipes, a
	 * skill-1 level requirement is always added, even when reqLevel is 0.
	 */
	protected static Recipe rGenericArmor(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int ingotid, int ingotamt, int expGain, int gainedItemId, 
			int gaineditemamt, int tier, int reqLevel) {
		Recipe reci = new Recipe(idgen,itemId, 28*iconx, 28*icony);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(ingotid, ingotamt, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, expGain);
		reci.addCreatedItem(gainedItemId, gaineditemamt);
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(tier);
		reci.addRequiredSkillLevel(1, reqLevel);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzeShield(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280068,28,420);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 4, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 900.0f);
		reci.addCreatedItem(5, 1);
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}
	
	protected static Recipe rBronzeLantern(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280070,224,112);
		initGenericUnequipableItem(reci,32,24,24,24,getSpriteFile());
		reci.setReduceAmountOnUse(false);
		reci.addRequiredItem(31, 1, true);
		reci.addRequiredGroup(12, 1, false);
		reci.addExpGain(1, 30.0f);
		reci.addCreatedItem(442, 1); // bronLantern
		reci.setRequiresAnvil(true);
		reci.setCraftingTier(35.0f);
		return (Recipe) randomizeWeightAndDurabilty(reci,1.0f,0.0f,50.0f,0.0f);
	}

	/**
	 * In the three arrowhead calls, the first number is the ingot id the other recipes of that
	 * metal require (31, 61). The second is 9 less (22, 52, 82). The last follows the crafting
	 * tiers 35, 43, 51.
	 */
	protected static Recipe rBronzeArrowHeads(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280071,140,420);
		return rArrowHeadHelper(reci,31, 22, 35.0f);
	}
	
	protected static Recipe rWroughtIronArrowHeads(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280188,140,420);
		return rArrowHeadHelper(reci,61, 52, 43.0f);
	}
	
	protected static Recipe rSteelArrowHeads(GlobalGameIDGen idgen) {
		Recipe reci = new Recipe(idgen,8280189,140,420);
		return rArrowHeadHelper(reci,91, 82, 51.0f);
	}



    protected static Recipe rMithrilArrowHeads(GlobalGameIDGen idgen) {
        // Icon offset 5*28 by 15*28 is 140 by 420. The other two arrowhead recipes use the same
        // cell.
        Recipe reci = new Recipe(idgen, 8280191, 5*28, 15*28);
        return rArrowHeadHelper(reci, 121, 112, 70);
    }

    protected static Recipe rOrichalcumArrowHeads(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280190, 5*28, 15*28);
        return rArrowHeadHelper(reci, 151, 142, 64);
    }

    protected static Recipe rPerfectOrichalcumArrowHeads(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280192, 5*28, 15*28);
        return rArrowHeadHelper(reci, 181, 172, 84);
    }

    /**
     * Shared body of the three arrowhead recipes. One ingot of ingotid plus one member of group 12
     * yields 30 of createdItemId. The caller constructs the Recipe, so the recipe id and icon stay
     * with the caller.
     */
    protected static Recipe rArrowHeadHelper(Recipe reci, int ingotid, int createdItemId, float tier) {
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(ingotid, 1, true);
        reci.addRequiredGroup(12, 1, false);
        reci.addExpGain(1, 30);
        reci.addCreatedItem(createdItemId, 30);
        reci.setRequiresAnvil(true);
        reci.setCraftingTier(tier);
		// The cast throws ClassCastException unless the returned object is a Recipe. Every factory
		// here relies on the same cast.
		return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }




    /**
     * Uses the same ingot 31, tier 35 and experience 150 as rBronzePot.
     */
    protected static Recipe rBronzeArrows(GlobalGameIDGen idgen) {
        return rArrowHelper(idgen, 8280072, 2, 15, 31, 12, 35f, 150);
    }


    /**
     * Unlike rArrowHeadHelper, this builds the Recipe itself, so iconx and icony are cell indices
     * rather than offsets. For example, 2 and 15 become 56 and 420.
     */
    protected static Recipe rArrowHelper(GlobalGameIDGen idgen, int itemid, int iconx, int icony, int ingotid,
                                         int createdid, float tier, float expgain) {
        Recipe reci = new Recipe(idgen, itemid, iconx*28, icony*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(ingotid, 1, true);
        // Takes thirty of item 316 per craft against the 30 created below, a one-to-one ratio.
        reci.addRequiredItem(316, 30, true);
        reci.addExpGain(1, expgain);
        reci.addCreatedItem(createdid, 30);
        reci.setRequiresAnvil(true);
        reci.setCraftingTier(tier);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }


    /**
     * Needs no anvil, unlike the metalwork recipes. Three from group 23 plus one item 638 give a
     * single item 666.
     */
    protected static Recipe rCompost(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280211, (int) (10*28), (int) (18*28));
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(638, 1, true);
        reci.addRequiredGroup(23, 3, true);
        reci.addExpGain(8, 25);
        reci.addCreatedItem(666, 1);
        reci.setCraftingTier(22f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    // ==========================================================================================
    // UTILITY ITEMS
    // ==========================================================================================

    protected static Recipe rBronzePot(GlobalGameIDGen idgen) {
        // Icon cell (0, 9) gives offset 0 by 252.
        return rgenericpot(idgen, 8280200, 0, 9, 31, 24, 35f, 150);
    }

    /**
     * Same anvil shape as the arrowheads, but it yields a single item instead of 30.
     */
    protected static Recipe rgenericpot(GlobalGameIDGen idgen, int reciid, int ix, int iy, int ingotid, int createditemid,
                                        float tier, float exp) {
        Recipe reci = new Recipe(idgen, reciid, ix*28, iy*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(ingotid, 1, true);
        reci.addRequiredGroup(12, 1, false);
        reci.addExpGain(1, exp);
        reci.addCreatedItem(createditemid, 1);
        reci.setRequiresAnvil(true);
        reci.setCraftingTier(tier);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }


    // ==========================================================================================
    // SHIELDS
    // ==========================================================================================
    protected static Recipe rOakShield(GlobalGameIDGen idgen) {
        // Wood items 284, 285 and 286 pair with tiers 28, 41 and 53 across the shield, boomerang
        // and bow families. Keep those pairs in step across all nine recipes.
        Recipe reci = new Recipe(idgen, 8280048, 14*28, 15*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(284, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(301, 1);
        // Shield experience doubles per tier: 80, 160, 320.
        reci.addExpGain(2, 80);
        reci.setCraftingTier(28f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rMapleShield(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280049, 13*28, 15*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(285, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(308, 1);
        reci.addExpGain(2, 160);
        reci.setCraftingTier(41f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rYewShield(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280050, 15*28, 15*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(286, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(315, 1);
        reci.addExpGain(2, 320);
        reci.setCraftingTier(53f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    // ==========================================================================================
    // BOOMERANGS
    // ==========================================================================================
    protected static Recipe rOakBoomerang(GlobalGameIDGen idgen) {
        // Uses the same four wood and tier as the matching shield, but adds no experience gain.
        Recipe reci = new Recipe(idgen, 8280054, 12*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(284, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(297, 1);
        reci.setCraftingTier(28f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rMapleBoomerang(GlobalGameIDGen idgen) {
        // Shares icon cell (13, 13), offset 364 by 364, with rYewBoomerang.
        Recipe reci = new Recipe(idgen, 8280055, 13*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(285, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(304, 1);
        reci.setCraftingTier(41f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rYewBoomerang(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280056, 13*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(286, 4, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(310, 1);
        reci.setCraftingTier(53f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }



    // ==========================================================================================
    // BOWS
    // ==========================================================================================
    protected static Recipe rOakBow(GlobalGameIDGen idgen) {
        // Bows need one wood plus one of item 358 instead of four wood. Like boomerangs, they add
        // no experience gain.
        Recipe reci = new Recipe(idgen, 8280051, 12*28, 12*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(284, 1, true);
        reci.addRequiredItem(358, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(296, 1);
        reci.setCraftingTier(28f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rMapleBow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280052, 13*28, 12*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(285, 1, true);
        reci.addRequiredItem(358, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(303, 1);
        reci.setCraftingTier(41f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rYewBow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280053, 14*28, 12*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(286, 1, true);
        reci.addRequiredItem(358, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(309, 1);
        reci.setCraftingTier(53f);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }


    // ==========================================================================================
    // STONE AND LOGS
    // ==========================================================================================

    protected static Recipe rMortar(GlobalGameIDGen idgen) {
        // Item 322 created here is an input to rStoneFurnace (7), rStoneWall (1), rStoneChest (2)
        // and rCokeOven (4). Changing its id changes all four.
        Recipe reci = new Recipe(idgen, 8280038, 17*28, 9*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 3, true);
        reci.addRequiredGroup(11, 10, true);
        // Uses the two-argument addRequiredItem, as do the other requirements on item 322 and item
        // 320.
        reci.addRequiredItem(409, 1);
        reci.addCreatedItem(322, 1);
        reci.addExpGain(3, 72);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rStoneBowl(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280039, 4*28, 8*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 4, true);
        reci.addCreatedItem(468, 1);
        reci.addExpGain(3, 48);
        // Only this recipe passes 5, 1, 10, 1 to randomizeWeightAndDurabilty. Every other recipe
        // here passes 1, 0, 50, 0.
        return (Recipe) randomizeWeightAndDurabilty(reci, 5, 1, 10, 1);
    }

    protected static Recipe rStonePicaxe(GlobalGameIDGen idgen) {
        // Pickaxe, hatchet, shovel and hammer differ only in recipe id, icon and created item.
        // Each takes two from group 3 and one from group 13, and gives 24 experience.
        Recipe reci = new Recipe(idgen, 8280027, 10*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 2, true);
        reci.addRequiredGroup(13, 1, true);
        reci.addCreatedItem(414, 1);
        reci.addExpGain(3, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rStoneHatchet(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280028, 11*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 2, true);
        reci.addRequiredGroup(13, 1, true);
        reci.addCreatedItem(416, 1);
        reci.addExpGain(3, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rStoneShovel(GlobalGameIDGen idgen) {
        // Column 0 gives an x offset of 0, so this icon sits at 0 by 308.
        Recipe reci = new Recipe(idgen, 8280029, 0*28, 11*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 2, true);
        reci.addRequiredGroup(13, 1, true);
        reci.addCreatedItem(426, 1);
        reci.addExpGain(3, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rStoneHammer(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280030, 1*28, 11*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 2, true);
        reci.addRequiredGroup(13, 1, true);
        reci.addCreatedItem(421, 1);
        reci.addExpGain(3, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rStoneFurnace(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280031, 10*28, 9*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 15, true);
        reci.addRequiredItem(322, 7);
        reci.addCreatedItem(328, 1);
        // Gives 523 experience for 15 from group 3 plus 7 of item 322. The mortar itself gives
        // only 72.
        reci.addExpGain(3, 523);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }


    // ==========================================================================================
    // BLOCKS
    // ==========================================================================================

    protected static Recipe rStoneWall(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280037, 10*28, 10*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 4, true);
        reci.addRequiredItem(322, 1);
        reci.addCreatedItem(436, 1);
        reci.addExpGain(3, 72);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rWoodWall(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280094, 10*28, 8*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 6, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addRequiredGroup(12, 1, false);
        reci.addCreatedItem(522, 1);
        reci.addExpGain(2, 144);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }


    // ==========================================================================================
    // CHESTS
    // ==========================================================================================

    protected static Recipe rStoneKnife(GlobalGameIDGen idgen) {
        // Sits under the chests header. It shares icon cell (4, 12), offset 112 by 336, with
        // rObsidianKnife.
        Recipe reci = new Recipe(idgen, 8280032, 4*28, 12*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 2, true);
        reci.addCreatedItem(440, 1);
        reci.addExpGain(3, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rStoneChest(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280036, 11*28, 7*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 10, true);
        reci.addRequiredItem(322, 2);
        // The created item is added before the last required group here. Every other recipe adds
        // requirements first.
        reci.addCreatedItem(325, 1);
        reci.addRequiredGroup(12, 1, false);
        reci.addExpGain(3, 144);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rWoodenChest(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280036, 12*28, 7*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        // Fourteen from group 1 and 240 experience, against six and 144 for rWoodWall.
        reci.addRequiredGroup(1, 14, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addRequiredGroup(12, 1, false);
        reci.addCreatedItem(290, 1);
        reci.addExpGain(2, 240);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rCokeOven(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280035, 13*28, 7*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 10, true);
        reci.addRequiredItem(322, 4);
        reci.addCreatedItem(327, 1);
        reci.addExpGain(3, 120);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    // ==========================================================================================
    // TANNING
    // ==========================================================================================
    protected static Recipe rTanningRack(GlobalGameIDGen idgen) {
        // Grants no experience gain, unlike the wood wall and wooden chest, which take similar
        // inputs.
        Recipe reci = new Recipe(idgen, 8280086, 9*28, 3*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 10, true);
        reci.addRequiredGroup(12, 1, false);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(513, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }


    // ==========================================================================================
    // BOOKS
    // ==========================================================================================

    protected static Recipe rGoblinBook(GlobalGameIDGen idgen) {
        // Recipe id 569 equals the created item id, outside the 8280xxx range the other recipes
        // use. Three distinct items go in and the book comes out. rMurlocBook pairs 570 the same
        // way, with the same icon cell (16, 13), offset 448 by 364.
        Recipe reci = new Recipe(idgen, 569, 16*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(571, 1, true);
        reci.addRequiredItem(572, 1, true);
        reci.addRequiredItem(573, 1, true);
        reci.addCreatedItem(569, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rMurlocBook(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 570, 16*28, 13*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(574, 1, true);
        reci.addRequiredItem(575, 1, true);
        reci.addRequiredItem(576, 1, true);
        reci.addCreatedItem(570, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rShirt(GlobalGameIDGen idgen) {
        // Two of item 357 plus one item 476, the latter passed false, as the hand net also does.
        Recipe reci = new Recipe(idgen, 8280108, 4*28, 16*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 2, true);
        reci.addRequiredItem(476, 1, false);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(533, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    protected static Recipe rHandNet(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280109, 15*28, 13*28);
        // The only recipe here passing 20, 30, 32, 32 to initGenericUnequipableItem instead of 32,
        // 24, 24, 24.
        initGenericUnequipableItem(reci, 20, 30, 32, 32, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 3, true);
        reci.addRequiredItem(476, 1, false);
        reci.addRequiredGroup(2, 1, false);
        reci.addRequiredGroup(13, 1, false);
        reci.addCreatedItem(534, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

    // ==========================================================================================
    // OBSIDIAN
    // ==========================================================================================

    protected static Recipe rObsidianKnife(GlobalGameIDGen idgen) {
        // Takes two of item 320 and no group, where rStoneKnife takes two from group 3. It sets no
        // experience gain.
        Recipe reci = new Recipe(idgen, 8280034, 4*28, 12*28);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(320, 2);
        reci.addCreatedItem(331, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }

/*obsidian arrow head*/
    protected static Recipe rObsidianArrowHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280033, 140, 448);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(320, 1);
        reci.addCreatedItem(330, 10);
        // Every recipe passes randWeight 0 and randDurability 0, so it always gets weight 1 and
        // durability 50.
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*wooden arrow shaft*/
    protected static Recipe rArrowShaft(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 446, 84, 420);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        // Item 317 is consumed by rheadlessarrow.
        reci.addCreatedItem(317, 20);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*headless arrow*/
    protected static Recipe rheadlessarrow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280024, 112, 420);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(317, 10, true);
        reci.addRequiredItem(341, 10, true);
        // Item 316 is consumed by rstonearrow, together with 323 from rStoneArrowHead.
        reci.addCreatedItem(316, 10);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*stone arrow*/
    protected static Recipe rstonearrow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280025, 56, 420);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(316, 10, true);
        reci.addRequiredItem(323, 10, true);
        reci.addCreatedItem(435, 10);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*stone arrow head*/
    protected static Recipe rStoneArrowHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 447, 140, 420);
        initGenericUnequipableItem(reci, 38, 21, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 1, true);
        reci.addCreatedItem(323, 20);
        reci.addExpGain(3, 6);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*wooden bow*/
    protected static Recipe rWoodenBow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 448, 252, 364);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(358, 1, true);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(434, 1);
        reci.addExpGain(2, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bark tunic*/
    protected static Recipe rBarkTunic(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 449, 504, 392);
        initGenericUnequipableItem(reci, 34, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(469, 8);
        reci.addCreatedItem(294, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bark cap*/
    protected static Recipe rBarkCap(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280098, 84, 448);
        initGenericUnequipableItem(reci, 34, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(469, 5);
        reci.addCreatedItem(521, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*wooden staff*/
    protected static Recipe rWoodenStaff(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 450, 112, 308);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(2, 12);
        reci.addCreatedItem(292, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bark*/
    protected static Recipe rBark(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280040, 308, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        // Creates id 469, the same id as bark(), which the tunic needs 8 of and the cap 5.
        reci.addCreatedItem(469, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*stone floor*/
    protected static Recipe rStoneFloor(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280041, 448, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 3, true);
        // Creates id 470, matching the id of the stoneFloor item.
        reci.addCreatedItem(470, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bow string*/
    protected static Recipe rBowString(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280042, 364, 168);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(14, 2, true);
        // Item 358 is required by rWoodenBow.
        reci.addCreatedItem(358, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*cactus spine*/
    private static Item cactusSpine(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 475, 476, 140);
        initGenericUnequipableItem(itm, 40, 20, 24, 24, getSpriteFile());
        /*craft group required by the needle recipe*/
        itm.addCraftGroup(16);
        itm.setReduceAmountOnUse(false);
        // With randWeight 0.01 the scaled bonus stays below 1 and truncates to 0, so the weight is
        // 0.05. Durability ends at 10 or 10.01.
        return randomizeWeightAndDurabilty(itm, 0.05f, 0.01f, 10, 1);
    }
    /*needle*/
    private static Item needle(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 476, 504, 140);
        initGenericUnequipableItem(itm, 41, 20, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 0.05f, 0.01f, 10, 1);
    }
    /*needle crafting*/
    protected static Recipe rNeedle(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280046, 504, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        // Produces item 476, the same id as needle(). The linen bandage and head wrap recipes
        // require it.
        reci.addRequiredGroup(16, 1, true);
        reci.addCreatedItem(476, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*linen yarn recipe*/
    protected static Recipe rLinenYarn(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280045, 392, 168);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(14, 2, true);
        // Item 357 is consumed by the bandage and head wrap recipes, two or four at a time.
        reci.addCreatedItem(357, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*linen bandage recipe*/
    protected static Recipe rLinenBandage(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280044, 168, 252);
        initGenericUnequipableItem(reci, 34, 25, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 2);
        reci.addRequiredItem(476, 1, false);
        reci.addExpGain(7, 200);
        reci.addCreatedItem(367, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*strong linen bandage recipe*/
    protected static Recipe rStrongLinenBandage(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280172, 168, 252);
        initGenericUnequipableItem(reci, 34, 25, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 4);
        reci.addRequiredItem(476, 1, false);
        reci.addExpGain(7, 600);
        reci.addCreatedItem(555, 1);
        // On top of ingredients, this recipe also requires level 5 in skill 7.
        reci.addRequiredSkillLevel(7, 5);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    
    /*linen head wrap recipe*/
    protected static Recipe rLinenHeadWrap(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280043, 224, 392);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 4);
        reci.addRequiredItem(476, 1, false);
        reci.addCreatedItem(368, 1);
        reci.addExpGain(7, 400);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    
    /*stone floor*/
    protected static Item stoneFloor(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 470, 448, 140, 10);
        initGenericUnequipableItem(itm, 10, 7, 32, 32, getSpriteFile());
        // Placing this item puts tile 234 into the world.
        itm.setPlacementTileId(234);
        return randomizeWeightAndDurabilty(itm, 1, 0, 100, 10);
    }
    
    /**
     * The four tomes all train skill 6, with exp 200, 550, 950 and 1800 at crafting tiers 4, 9, 14
     * and 19. Only tome1 weighs 4; the rest weigh 1.
     */
    protected static Item tome1(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 471, 0, 140, 16);
        initGenericUnequipableItem(itm, 28, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(200);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(4);
        return randomizeWeightAndDurabilty(itm, 4, 0, 100, 10);
    }
    protected static Item tome2(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 472, 28, 140, 16);
        initGenericUnequipableItem(itm, 29, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(550);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(9);
        return randomizeWeightAndDurabilty(itm, 1, 0, 20, 10);
    }
    
    protected static Item tome3(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 473, 56, 140, 16);
        initGenericUnequipableItem(itm, 30, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(950);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(14);
        return randomizeWeightAndDurabilty(itm, 1, 0, 20, 10);
    } 
    
    protected static Item tome4(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 474, 84, 140, 16);
        initGenericUnequipableItem(itm, 31, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(1800);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(19);
        return randomizeWeightAndDurabilty(itm, 1, 0, 20, 10);
    }    
    
    /*bark*/    
    protected static Item bark(GlobalGameIDGen idgen) {
        Item reci = new Item(idgen, 469, 308, 140);
        initGenericUnequipableItem(reci, 39, 20, 24, 24, getSpriteFile());
        /*can be reused*/
        reci.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(reci, 1, 0, 10, 1);
    }
    
    /*stone spear*/
    protected static Recipe rStoneSpear(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 451, 224, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(13, 1, true);
        reci.addRequiredGroup(3, 2, true);
        reci.addCreatedItem(432, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*torch*/
    protected static Lantern torch(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        // iw*4 is 112. The lit icon below sits one icon width further along, at 392.
        Lantern itm = new Lantern(idgen, 506, 364, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(364+iw, iw*4);
        itm.setMaxFuel(300);
        itm.setFuelConsumptionRate(2.5f);
        initLantern(itm,26,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 2, 1, 3, 1);
    }
    /*animal fat*/
    protected static Item animalFat(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 505, 252, 196);
        initGenericUnequipableItem(itm, 62, 45, 16, 16, getSpriteFile());
        itm.addCraftGroup(6);
        itm.setFuel(50);
        itm.setUseWeightAsFuel(false);
        return randomizeWeightAndDurabilty(itm, 0.2f, 0.05f, 50, 5);
    }
    protected static Lantern bronzeLantern(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        // The lantern factories differ mainly in fuel capacity, consumption rate and durability:
        // bronze 1500, iron 2800, steel 4800 at rate 0.5.
        Lantern itm = new Lantern(idgen, 442, 224, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(252, iw*4);
        itm.setMaxFuel(1500);
        initLantern(itm,21,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 100, 5);
    }
    protected static Lantern miningHelmet(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        // iw*7 is 196 and the lit icon below uses iw*6, 168.
        Lantern itm = new Lantern(idgen, 658, 504, iw*7, CharacterDB.CharacterId.LightLanternFire);
        // Uses the helmet slot 0 instead of initLantern's slots 4 and 5, and has no lantern
        // collision sizes.
        initHelmLantern(itm);
        ItemsDB.initGenericArmor(itm, 0, 4, 9, 24, 14, 9, 1, 3);
        metalHelmHelper(itm, 47);
        itm.setLitIcon(504, iw*6);
        itm.setMaxFuel(1500);
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 100, 5);
    }    
    protected static Lantern ironLantern(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        Lantern itm = new Lantern(idgen, 443, 280, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(308, iw*4);
        itm.setMaxFuel(2800);
        initLantern(itm,22,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 200, 10);
    }
    protected static Lantern steelLantern(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        Lantern itm = new Lantern(idgen, 444, 280, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(308, iw*4);
        itm.setMaxFuel(4800);
        itm.setFuelConsumptionRate(0.5f);
        initLantern(itm,22,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 400, 20);
    }
    
    private static Lantern initLantern(Lantern itm, int texx, int texy, int w, int h, String fname) {
        initGenericUnequipableItem(itm, texx, texy, w, h, fname, true);
        /*set which equip slots it can be used in*/
        itm.addEquipSlot(5);        
        itm.addEquipSlot(4);
        /*collision dimensions*/
        itm.setCollisionHeight(18);
        itm.setCollisionWidth(10);
        /*usable collision dimensions*/
        itm.setCollisionUsableWidth(10);
        itm.setCollisionUsableHeight(18);
        itm.setUnequippedAbilityId(1);
        itm.setStaminaDrainRate(4);
        // Using a lantern never consumes it.
        itm.setReduceAmountOnUse(false);
        return itm;
    }
    
    private static Lantern initHelmLantern(Lantern itm) {
        itm.addEquipSlot(0);
        itm.setUnequippedAbilityId(1);
        itm.setReduceAmountOnUse(false);
        return itm;
    }    
    
    
    /* 
     *################################
     *## weapon related item creation#
     *################################
     */
    private static Item battleAxeAi(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 437, 224, 168*2);
        initWeaponHelper(itm,29,15,1,1,32,64,getSpriteFile(),3f, 
                5, 1);
        itm.setCollisionUsableHeight(51);
        itm.setCollisionUsableWidth(6);
        // Collision is copied from the equip dimensions, so it must come after initWeaponHelper
        // has set them.
        itm.setCollisionWidth((int) itm.getColEqWidth());
        itm.setCollisionHeight((int)itm.getColEqHeight());
        itm.setStat(0,0,15);
        itm.getStyles()[0] = true;
        return itm;
    }
    

    /**
     * Randomizes weight and durability and then sets both current durability and max durability
     * to be the same value.
     * @param itm
     * @param weight
     * @param randWeight - max weight is weight+random*randWeight
     * @param dur base durability
     * @param randDurability - maximum bonus durability
     * @return 
     */
    protected static Item randomizeWeightAndDurabilty(Item itm, float weight, float randWeight,
            float dur, float randDurability) 
    {
        float rou = 100.0f;
        
        // Draws from the shared NPC generator, so every item built here advances that sequence.
        // Reordering or adding calls shifts all later random results.
        Random r = GameSettings.getNpcRand();
        // Rounds the random bonus down to two decimals by scaling by 100, truncating to int and
        // dividing back. With weight 2 and randWeight 1, a draw of 0.537 gives 53.7, then 53, then
        // a weight of 2.53.
        itm.setWeight(weight+((int)(r.nextFloat()*randWeight*rou))/rou);
        float reg;
        // Durability is floored at 1, so dur 0 still yields 1. The same value goes to both current
        // and max, so every new item starts at full durability.
        itm.setCurDurability(reg = Math.max(dur+((int)(r.nextFloat()*randDurability*rou))/rou,1));
        itm.setMaxDurability(reg);
        return itm;
    }
    
    /**
     * Creates the item gathered from a resource tile; falls back to a rock.
     * @param resourceId
     * @param idgen
     * @return 
     */
    public static Item getItemFromTileId(final int resourceId, final GlobalGameIDGen idgen) {
        Item reg = null;
        Random r = GameSettings.getNpcRand();
        // One value is drawn for every call, even for tiles whose case never reads it. Several
        // branches below share this single draw.
        float f = r.nextFloat();
        switch (resourceId) {
            case 332:{/*wild caught plants*/
                // Fibrous plant for 90% of draws; the remaining 10% are split evenly over seven
                // items.
                if (f<0.9f) {
                    reg = fibrousplant(idgen);
                }
                else {
                    // nextInt(7) returns 0 to 6. Cases 0 to 5 map to fixed ids and 6 lands on the
                    // default herb.
                    int ritm = r.nextInt(7);
                    switch (ritm) {
                        case 0: reg = newItem(579); break;
                        case 1: reg = newItem(581); break;
                        case 2: reg = newItem(582); break;
                        case 3: reg = newItem(577); break;
                        case 4: reg = newItem(578); break;
                        case 5: reg = newItem(580); break;                
                        default: reg = herb1(idgen); break;
                    }
                }
            }break;
            case 331:{ /*cactus*/
                reg = cactusSpine(idgen); 
            }break;
            case 363:{/*copper*/
                reg = copperOre(idgen);
            }break;
            case 364:{/*tin*/
                reg = tinOre(idgen);
            }break;
            case 366:{/*iron*/
                reg = ironOre(idgen);
            }break;
            case 397:{/*mithril*/
                reg = mithrilOre(idgen);
            }break;
            case 398:{/*coal*/
                reg = coal(idgen);
            }break;
            case 396:{/*limestone*/
                reg = limestone(idgen);
            }break;
            case 394:{/*silver*/
                reg = silver(idgen);
            }break;
            case 365:{/*gold*/
                reg = gold(idgen);
            }break;
            case 428: {/*granite*/
                // Flint below 0.09, so 9% of granite gathers give flint.
                reg = f<(0.03f*3f)?flint(idgen):granite(idgen);
            }break;
            case 22: {/*yew*/
                reg = yewlog(idgen);
            }break;
            case 20: {/*maple*/
                reg = maplelog(idgen);
            }break;
            case 47: {/*oak*/
                reg = oaklog(idgen);
            }break;
            case 45:{
                reg = log(idgen);
            }break;
            case 429:{
                reg = newItem(636);
            }break;
            case 46:{
                reg = newItem(415);
            }break;
            case 395:
            case 362:{/*rock*/
                // Tiles 395 and 362 share this branch: 5% flint, otherwise rock.
                reg = (f<(0.05f)?flint(idgen):rock(idgen));
            }break;
/*############################### skilling spawnables*/
            case 427:{/*tomes*/
                // Reads the global player's skill 6 level, so this case depends on the player
                // being set.
                final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
                float mod = 1.0f;
                int skillLvl = p.getSkillLevel(6);
                // Checks run from the highest level down, so the first match wins and each band is
                // ten levels wide.
                if (skillLvl >= 40) {
                    mod=0.5f;
                }
                else if (skillLvl >= 30) {
                    mod=0.6f;
                }
                else if (skillLvl >= 20) {
                    mod=0.7f;
                }
                else if (skillLvl >= 10) {
                    mod=0.8f;
                }
                // The tier thresholds shrink with skill 6. At level 25 the modifier is 0.7, so
                // tome1 is returned below 0.49, tome2 below 0.56 and tome3 below 0.63, leaving
                // tome4 at 37%. Below level 10 the split is 70/10/10/10.
                if (f<0.7f*mod){
                    reg = tome1(idgen);
                }
                else if (f<0.8f*mod) {
                    reg = tome2(idgen);
                }
                else if (f<.9f*mod) {
                    reg = tome3(idgen);
                }
                else {
                    reg = tome4(idgen);
                }
            }break;
        }
        // Unknown resource ids fall through the switch with reg still null and yield a rock. No
        // caller gets null back.
        if (reg==null) {
            reg = rock(idgen);
        }
        return reg;
    }
}
