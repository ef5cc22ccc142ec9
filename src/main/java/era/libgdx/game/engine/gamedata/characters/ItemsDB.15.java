package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * Static factories, one per item id, each noted beside its method. Most build the item, set its
 * icon, graphics and stats, then pass it through randomizeWeightAndDurabilty with weight, weight
 * spread, durability and durability spread.
 */
public class ItemsDB {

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

}
