package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class ItemsDB {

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

}
