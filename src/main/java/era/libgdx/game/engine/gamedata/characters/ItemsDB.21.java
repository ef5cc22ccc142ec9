package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * Static factories for crafting recipes. Each one builds a Recipe from the given id generator and
 * passes it through initGenericUnequipableItem first. It then sets inputs, outputs and tier, and
 * finishes with randomizeWeightAndDurabilty. Icon positions are always a column and a row
 * multiplied by 28.
 */
public class ItemsDB {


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
        Recipe reci = new Recipe(idgen, 8280049, (int) 13*28, 15*28);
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

	
}
