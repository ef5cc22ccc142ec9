package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

import java.util.ArrayList;

/**
 * Static recipe registry. Both lists are static, so one set is shared by every caller in the
 * process. createAllGameRecipes fills them.
 */
public class ItemsDB {

    private static ArrayList<Recipe> allGameRecipes =
            new ArrayList<Recipe>();
    /**
     * Entries are added by reference alongside allGameRecipes, so a recipe placed in both lists is
     * one object and a change to it shows in both.
     */
    private static ArrayList<Recipe> defaultUndiscoveredRecipes =
            new ArrayList<>();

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

}
