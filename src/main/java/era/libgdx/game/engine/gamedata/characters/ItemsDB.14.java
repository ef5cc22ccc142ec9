package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

/**
 * Static factory methods, one per item number. Each builds an Item from the shared id generator,
 * applies its setup helpers, and finishes through randomizeWeightAndDurabilty.
 */
public class ItemsDB
{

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

}
