package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import java.util.Random;

/**
 * Static factories for game items. Random values come from GameSettings.getNpcRand(). Most
 * factories call randomizeWeightAndDurabilty last, so anything derived from weight has to be set
 * after that call.
 */
public class ItemsDB
{
    
    private static LiquidContainer bronzePot(GlobalGameIDGen idgen)
    {
        Random r = GameSettings.getNpcRand();
        // The fifth argument is drawn from 20 to 29.
        LiquidContainer itm = new LiquidContainer(idgen,24, 0, 252, 5, r.nextInt(10)+20, 0);
        initGenericUnequipableItem(itm,28, 25, 24, 24, getSpriteFile());
        itm.addCraftGroup(5);
        // This must follow initGenericUnequipableItem, which always sets reduce-amount-on-use to
        // true.
        itm.setReduceAmountOnUse(false);
        // The filled icon is 28 pixels to the right of the base icon, on the same row.
        itm.setFilledIconX(itm.getIconX()+28);
        itm.setFilledIconY(  itm.getIconY() );

        randomizeWeightAndDurabilty(itm, 5, 7, 60, 9);
        // This reads the weight after it has been randomized, so it must stay after line 23. A
        // weight of 6 gives a capacity of 6*(3.2 to 3.3)+30, which is 49.2 up to just under 49.8.
        itm.setCapacity( itm.getWeight()*(3.2f+r.nextFloat()/10) + 30 );
        return itm;
    }
    
    private static Item unknownPotion(GlobalGameIDGen idgen)
    {
        Random r = GameSettings.getNpcRand();
        int STYLE = r.nextInt(7);
        int STAT = r.nextInt(6);
        // One chance in four gives 0 to 299. Otherwise the value is 0 to -299.
        int VAL = r.nextInt(4)<1?r.nextInt(300):-r.nextInt(300);
        // The sign follows the same one-in-four rule, and the size is 0.00 to 0.17.
        float FLOAT_VAL = (r.nextInt(4)<1?1:-1)*r.nextInt(18)/100f;
        switch(r.nextInt(2)){
            case -1: return potion(idgen,585, 16, 4,
                    r.nextBoolean()?GameWorldBattler.getMpId():GameWorldBattler.getHpId(),
                    r.nextInt(3)<1?-r.nextInt(300):r.nextInt(300), 0, 0);
            default:
                    // Stats 1 and 5 get the small fractional value. Every other stat gets the
                    // integer value.
                    if(STAT==5 || STAT==1)return potion(idgen,585, 16, 4, STYLE, STAT, FLOAT_VAL, 0, 20);
                    return potion(idgen,585, 16, 4, STYLE, STAT, VAL, 0, 20);
        }
    }
    
    private static Vial vial(GlobalGameIDGen idgen)
    {
        Vial itm = new Vial(idgen,556, 476, 84, 5, 1,0);
        initGenericUnequipableItem(itm,63, 46, 16, 16, getSpriteFile());
        itm.addCraftGroup(5);
        itm.setReduceAmountOnUse(false);
        itm.setFilledIconX(336);
        itm.setFilledIconY(  itm.getIconY() );

        randomizeWeightAndDurabilty(itm, 0.1f, 0, 200, 0);
        return itm;
    }
    
    private static Item rawCod(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,395, 0, 196, 4);
        initGenericUnequipableItem(itm,28, 23, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        // This converts to 396, the id that cookedCod builds.
        itm.setConversionItemId(0, 396);
        itm.setGrantedExp(0, 11.2f);
        return randomizeWeightAndDurabilty(itm, 3.1f, 1.8f, 16, 11);
    }
    
    private static Item cookedCod(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,396, 0, 224, 1);
        initGenericUnequipableItem(itm,29, 23, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(true);
        itm.setOtherStat(GameWorldBattler.getHungerId(), 20);
        itm.setOtherStat(GameWorldBattler.getHydrationId(), -5);
        itm.setOtherStat(GameWorldBattler.getHpId(), 33);
        return itm;
    }
    
    /**
     * Fills bufCooked from raw. Weight, durability and amount are copied first, because the stat
     * bonuses below are scaled by the cooked weight.
     */
    public static void convertRawToCooked(Item raw, Item bufCooked){
        Random r = GameSettings.getNpcRand();
        float weight = raw.getWeight();
        // When the weight is at least 0.1 above the random draw, it loses exactly 0.1, so 3.1
        // becomes 3.0. Otherwise the result equals the draw: a weight of 0.3 with a draw of 0.5
        // gives 0.5.
        bufCooked.setWeight(weight - Math.min(weight-r.nextFloat(), 0.1f));;

        float dur = raw.getCurDurability();
        bufCooked.setCurDurability(dur);
        // Current and max durability are both set to raw's current durability, so the cooked item
        // starts full.
        bufCooked.setMaxDurability(dur);
        bufCooked.setCurrentAmount(raw.getCurrentAmount());

        // An item with id 636 keeps only the copied values and gets no stat bonus.
        if(raw.getItemId()!=636){
            int hungId = GameWorldBattler.getHungerId(),
                hydrId = GameWorldBattler.getHydrationId(),
                hpId = GameWorldBattler.getHpId();

            // These are added to the existing stats. A cooked weight of 3.0 adds 4.5 hunger, -1.5
            // hydration and 4.5 HP.
            bufCooked.setOtherStat(hungId,  bufCooked.getOtherStats(hungId)+1.5f*bufCooked.getWeight() );
            bufCooked.setOtherStat(hydrId, bufCooked.getOtherStats(hydrId)+0.5f*bufCooked.getWeight()*-1);
            bufCooked.setOtherStat(hpId, bufCooked.getOtherStats(hpId)+1.5f*bufCooked.getWeight());
            
            // Zero variances are passed. HP is raised to weight*2.2 only when that is above the
            // value set just before.
            setAsHealingItem(bufCooked, bufCooked.getWeight(), 0, bufCooked.getCurDurability(), 0, 3.2f, -1.4f, 2.2f, 0);
        }
    }
    
    private static Item bandage(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,397, 168, 252, 1);
        initGenericUnequipableItem(itm,34, 25, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(true);
        itm.setOtherStat(GameWorldBattler.getHpId(), 90);
        itm.setOtherStatVariance(GameWorldBattler.getHpId(), 60);
        return randomizeWeightAndDurabilty(itm, 0.1f, 0.05f, 15, 8);
    }
    
    private static Item tinderbox(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,438, 28, 112, 2);
        initGenericUnequipableItem(itm,29, 20, 24, 24, getSpriteFile());
        itm.addCraftGroup(7);
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 29, 14);
    }
    
    private static Item healTablet(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,684, 112, 84, 29);
        initGenericUnequipableItem(itm,32, 24, 24, 24, getSpriteFile());
        itm.changeOtherStats(1, 2400);
        itm.setMpCost(500);
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 50, 10);
    }
    
    private static Item skillTreeReset(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,682, 224, 140, 27);
        initGenericUnequipableItem(itm,32, 24, 24, 24, getSpriteFile());
        return randomizeWeightAndDurabilty(itm, 3.5f, 0.3f, 3, 2);
    }
    
    private static Item flint(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,445, 252, 252, 2);
        initGenericUnequipableItem(itm,31, 24, 24, 24, getSpriteFile());
        itm.addCraftGroup(7);
        itm.addCraftGroup(10);
        itm.setReduceAmountOnUse(false);
        itm.setCraftingTier(5);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 3, 1);
    }
    
    private static Item appleFruit(GlobalGameIDGen idgen)
    {
        Item itm = new Fruit(idgen,502, 112, 196, 26);
        initGenericUnequipableItem(itm,62, 44, 16, 16, getSpriteFile());
        itm.setOtherStat(GameWorldBattler.getHpId(), 90);
        itm.setOtherStat(GameWorldBattler.getHungerId(), 10);
        itm.setOtherStat(GameWorldBattler.getHydrationId(), -5);
        itm.addCraftGroup(17);
        itm.addCraftGroup(23);
        itm.setItemGainedAfterUsed(537);
        itm.setCraftingTier(5);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 20, 1);
    }
    
    private static Item miniMap(GlobalGameIDGen idgen)
    {
        ItemMap itm = new ItemMap(idgen,504, 112, 140, 12);
        itm.setDurabilityCanChange(false);
        // Durability is locked before the generic init. The last argument keeps the map
        // unequippable.
        initGenericUnequipableItem(itm,32, 21, 24, 24, getSpriteFile(),false);
        GlobalGameData dat = GlobalGameData.getGlobalRef();

        // The map id is taken once, when the item is created. An id of -1, missing global data or
        // an unloaded map leaves the item with no map binding.
        int mid = CurrentScene.getCurrentMapId();
        if(dat!=null && mid!=-1){
            LoadedMapData mapData = dat.getMapLoader().getMap(mid);
            if(mapData!=null){
                // A cavern id is set only for cave rooms. The map id is set for every loaded map.
                if(mapData.isCaveRoom()){
                    itm.setCavernId(mapData.getCavernId());
                }
                itm.setMapId(mapData.getMapId());
            }
        }
        itm.setReduceAmountOnUse(false);
        return itm;
    }
    
    private static Item berry1(GlobalGameIDGen idgen)
    {
        Item itm = new Fruit(idgen,503, 224, 196, 26);
        initGenericUnequipableItem(itm,63, 44, 16, 16, getSpriteFile());
        itm.setOtherStat(GameWorldBattler.getHpId(), 80);
        itm.setOtherStat(GameWorldBattler.getHungerId(), 10);
        itm.setOtherStat(GameWorldBattler.getHydrationId(), -4);
        itm.addCraftGroup(17);
        itm.addCraftGroup(23);
        itm.setItemGainedAfterUsed(537);
        itm.setCraftingTier(5);
        return randomizeWeightAndDurabilty(itm, 0.5f, 0.3f, 20, 1);
    }
    
    private static Item bronzePicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,13,  280, 336);
        initSwingWeaponHelper(itm, 20, 25, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 29);
        // initPicaxeHelper set the crafting tier to 29, and this overrides it. It must stay after
        // that call.
        itm.setCraftingTier(35);
        return randomizeWeightAndDurabilty(itm, 27, 1, 400, 20);
    }
    
    private static Item elfHead(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,527, 336, 448);
        initGenericArmor(itm,0, 26, 4, 24, 14, 9, 1, 3);
        return randomizeWeightAndDurabilty(itm, 9, 1, 300000, 20);
    }
    
    private static Item fedora(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,531, 420, 448);
        initGenericArmor(itm,0, 14, 7, 24, 14, 9, 1, 3);
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item strawHat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,531, 392, 448);
        initGenericArmor(itm,0, 13, 7, 24, 14, 9, 1, 3);
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item skullArmor(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,529, 308, 448);
        initGenericArmor(itm,2, 25, 4, 24, 14, -4, 1, 3);
        metalTorsoHelper(itm, 51);
        int POW = 0, PIERCE = 1;
        // This scales the value left by metalTorsoHelper down to 40%, so it must come after that
        // helper.
        itm.setStat(PIERCE, POW, itm.getStats(PIERCE, POW)*0.4f);
        return randomizeWeightAndDurabilty(itm, 4.5f, 1, 2800, 20);
    }
    
    private static Item spellBook(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,528, 364, 448);
        initGenericArmor(itm,5, 22, 4, 20, 24, -4, 1, 3);
        itm.addEquipSlot(4);
        // The first argument is drawn from 3 to 6.
        itm.changeBaseStats( 3+GameSettings.getNpcRand().nextInt(4), 0, 400);
        itm.setCraftingTier( 53 );
        return randomizeWeightAndDurabilty(itm, 4.5f, 1, 2800, 20);
    }
    
    private static Item mushroomHat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,530, 448, 448);
        initGenericArmor(itm,0, 20, 5, 24, 14, 9, 1, 3);
        clothHelmHelper(itm, 24 );
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item shirt(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,533, 112, 448);
        initGenericArmor(itm,2, 18, 9, 24, 14, 9, 1, 3);
        clothTorsoHelper(itm, 22);
        return randomizeWeightAndDurabilty(itm, 9, 1, 700, 20);
    }
    
    private static Item handNet(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,534,  420, 364);
        initSwingWeaponHelper(itm, 29, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 22);
        return randomizeWeightAndDurabilty(itm, 21, 1, 21, 7);
    }
    
    private static Item ironPicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,43,  280, 364);
        initSwingWeaponHelper(itm, 20, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 43);
        return randomizeWeightAndDurabilty(itm, 24, 1, 4000, 29);
    }
    
    private static Item steelPicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,73,  0, 504);
        initSwingWeaponHelper(itm, 20, 26, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 39);
        // This overrides the tier of 39 that initPicaxeHelper set.
        itm.setCraftingTier(51);
        return randomizeWeightAndDurabilty(itm, 18, 1, 8000, 9);
    }
    
    private static Item mithrilPicaxe(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,103,  280, 308);
        initSwingWeaponHelper(itm, 20, 24, 1, 1, 32, 32, getSpriteFile(), 3.0f);
        initPicaxeHelper(itm, 70);
        return randomizeWeightAndDurabilty(itm, 12, 1, 2250, 9);
    }
    
    
    private static Item herb1(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,454, 28, 168, 1);
        initGenericUnequipableItem(itm,29, 22, 24, 24, getSpriteFile() );
        // A base weight of 0.0625 with an HP mod of 500 gives 31.25 HP, unless the item already
        // has more.
        setAsHealingItem(itm,0.0625f,0.1875f,50,10,10,-10,500,400);    
        return itm;
    }
    private static Item prunella(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,401, 140, 168, 1);
        initGenericUnequipableItem(itm,33, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,50,10,10,-10,220, 60);    
        return itm;
    }
    
    private static Item redMushrooms(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,398, 280, 168, 1);
        initGenericUnequipableItem(itm,37, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,7,2,30,-15,20, 4);
        return itm;
    }
    /**
     * Randomizes weight and durability first, then sets HP from the resulting weight. HP is only
     * ever raised, never lowered, and the HP variance is replaced.
     */
    private static void setAsHealingItem(Item itm, float weight, float weightVariance,
                                         float durability, float durabilityVariance,
                                         float hungerMod, float hydrationMod,
                                         float HpMod, float hpVariance)
    {
        randomizeWeightAndDurabilty(itm, weight, weightVariance, durability, durabilityVariance);
        int hpid = GameWorldBattler.getHpId();
        // For a weight of 0.125 and a mod of 20, HP becomes at least 2.5.
        itm.setOtherStat(GameWorldBattler.getHpId(), Math.max(itm.getOtherStats(hpid), itm.getWeight()*HpMod) );
        itm.setOtherStatVariance(GameWorldBattler.getHpId(), hpVariance );
    }

    
    private static Item blueMushrooms(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,399, 308, 168, 1);
        initGenericUnequipableItem(itm,38, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,7,2,40,-15,30, 8);
        return itm;
    }
    private static Item glowMushrooms(GlobalGameIDGen idgen){
        Item itm = new Item(idgen,400, 336, 168, 1);
        initGenericUnequipableItem(itm,39, 22, 24, 24, getSpriteFile() );
        setAsHealingItem(itm,0.125f,0.0625f,7,2,60,-25,60, 21);
        return itm;
    }
    private static Item initGenericUnequipableItem(Item itm, int texX, int texY, int w, int h, String filename)
    {
        return initGenericUnequipableItem(itm,texX, texY, w, h, filename,false);
    }
    
    /**
     * Resets ability ids and texture and animation data to one still frame. It always sets
     * reduce-amount-on-use to true, so a caller that wants false must set it after this call.
     */
    public static Item initGenericUnequipableItem(Item itm, int texX, int texY, int w, int h, String filename, boolean equippable)
    {
        itm.setAbilityId(0);
        itm.setUnequippedAbilityId(1);
        itm.setReduceAmountOnUse(true);
        itm.setTexturePath(filename);
        itm.setTextureRegionX(texX);
        itm.setTextureRegionY(texY);
        itm.setSprHeight(h);
        itm.setSprWidth(w);
        itm.setSprAnimVertFrames(1);
        itm.setSprAnimHorzFrames(1);
        itm.setStandingAnimFrame(0);
        itm.setSteppingAnim(false);
        itm.setUseDirectionalAnimations(false);
        itm.setEquippable(equippable);
        return itm;
    }
    
    
    /**
     * Sets two stats, at tier-2 and tier-1, and then the crafting tier. A caller that wants a
     * different crafting tier must set it afterwards.
     */
    private static void initPicaxeHelper(Item itm, int tier){
        setSpecificWeaponBaseStat(itm, tier-2, 4, 1, 0);
        setSpecificWeaponBaseStat(itm, tier-1, 4, 0, 0);
        //tool
        itm.setCraftingTier(tier);
        itm.setMetallic(true);
        itm.setToolId((byte) 1);
    }

    private static void initHatchetHelper(Item itm, int tier){
        setSpecificWeaponBaseStat(itm, tier, 4, 2, 0);
        //tool
        itm.setMetallic(true);
        itm.setToolId((byte) 2);
        itm.setCraftingTier(tier);
        itm.addCraftGroup(2);
    }
        
    private static void initBowHelper(Item itm, int tier){
        itm.addFireableGroup(52);
        itm.addEquipSlot(4);
        itm.addEquipSlot(5);
        itm.setCraftingTier(tier);

        setSpecificWeaponBaseStat(itm, tier, 4, 1, 0);
    }
    
    private static void initShovelHelper(Item itm, int tier){
        //tool
        itm.setToolId((byte) 3);
        itm.setMetallic(true);
        setSpecificWeaponBaseStat(itm,tier-2 , 4, 0, 0);
        itm.setPlayerAbilityId(26);
        itm.addEquipSlot(5);
    }

    private static void initHammerHelper(Item itm, int tier){
        //tool
        itm.setToolId((byte) 5);
        itm.addCraftGroup(12);
        itm.setCraftingTier(tier);
        itm.setMetallic(true);
        setWarHammerStats(itm, tier);
    }
    
    public static void setWarHammerStats(Item itm, int tier){
        setSpecificWeaponBaseStat(itm, tier, 4, 0, 0);
    }
    
    private static void initPoleHelper(Item itm, int tier){
        itm.addCraftGroup(13);
        itm.addCraftGroup(25);
        itm.setPlayerAbilityId(15);
        itm.setAiAbilityId(15);
        itm.setAbilityId(15);
        itm.setProjectileId(205);
        // Both tiers have a floor of 22. Tier 30 gives 22 and 23, and tier 40 gives 28 and 33.
        setSpecificWeaponBaseStat(itm, Math.max(tier-12, 22), 4, 0, 0);
        setSpecificWeaponBaseStat(itm, Math.max(tier-7, 22), 4, 3, 0);
    }
    
    private static void initShieldHelper(Item itm, int tier)
    {
        itm.setAbilityId(8);
        itm.setPlayerAbilityId(8);
        itm.setAiAbilityId(8);
        itm.setShield(true);
        itm.setStaminaDrainRate(5.0f);
        itm.addEquipSlot(4);
        itm.setMetallic(true);
        setShieldStats(itm, tier);
    }  

    public static void setShieldStats(Item itm, int tier)
    {
        // The lowest tier has a floor of 0. Tier 10 gives 7, 11 and 10, and tier 2 gives 0, 3 and
        // 2.
        setSpecificWeaponBaseStat(itm, Math.max(tier-3,0)  , 4, 0, 4);
        setSpecificWeaponBaseStat(itm, tier+1, 4, 2, 4);
        setSpecificWeaponBaseStat(itm, tier, 4, 1, 4);
        itm.setCraftingTier(tier);
        // This reads stat (2, 4) after the three calls above, so it must stay last. Armor is 9% of
        // that stat.
        itm.setOtherStat(GameWorldBattler.getArmorId(), itm.getStats(2, 4)*0.09f);
    }
    
    private static void initSwordHelper(Item itm, int tier)
    {
        setSwordStats(itm, tier);
        itm.addCraftGroup(24);
    }  

    public static void setSwordStats(Item itm, int tier)
    {
        int POW = 0;
        itm.setMetallic(true);
        setSpecificWeaponBaseStat(itm, tier, 4, 2, 0);
        itm.setCraftingTier(tier);
    }
    
    private static void initSwingWeaponHelper(Item itm, int texX, int texY, float staminaDrain){
        // The short form always uses the tilsetTemple.png sheet and a 32 by 32 size.
        initSwingWeaponHelper(itm,texX, texY, 3, 4, 32, 32, "tilsetTemple.png", staminaDrain);
    }
    
}
