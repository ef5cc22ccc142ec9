package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

// This class essentially has only the bare stuff (each item description & requirements)
public class ItemsDB {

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
}
