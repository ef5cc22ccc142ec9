package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

// Factory methods for a range of items (logs, planks, weapons, armor, chests, furnaces, materials
// and similar), each building an item and setting its stats before randomizing its weight and
// durability.
public class ItemsDB {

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

}
