package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

/**
 * Static factories, one per item type. Each builds an Item from its id and an icon position given
 * in multiples of 28, so 28*5, 28*14 is x 140, y 392. Most end in randomizeWeightAndDurabilty and
 * return its result.
 */
public class ItemsDB 
{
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
}
