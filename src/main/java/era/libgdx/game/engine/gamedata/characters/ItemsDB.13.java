package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

public class ItemsDB {
	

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
	/**
	 * This is computed once, when the class loads.
	 */
	private static final float[] DEF_BY_TIER = getStatsByTier(256);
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

}
