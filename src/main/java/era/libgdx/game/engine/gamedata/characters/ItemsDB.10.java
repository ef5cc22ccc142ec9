package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

/**
 * Static factories for items. Icon positions are on a 28-pixel grid, either passed directly as
 * multiples of 28 or as cell indexes that are scaled. Random rolls all come from
 * GameSettings.getNpcRand(), so building an item advances that shared generator.
 */
public class ItemsDB {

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

}
