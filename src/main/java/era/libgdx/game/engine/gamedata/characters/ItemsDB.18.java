package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

/**
 * Generates item data for the vanilla game
 *
 */
public class ItemsDB {


    private static Item fishscales(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,342,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item dragonscales(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,343,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item rawthreadfin(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,344,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item cookedthreadfin(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,345,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item rawtang(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,346,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item cookedtang(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,347,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item rawgrouper(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,348,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item cookedgrouper(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,349,28*1,0*28);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item rawrabbit(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,350,28*3,7*28,4);
        initGenericUnequipableItem(itm,39,9*3,24,24,getSpriteFile());
        itm.setConversionItemId(0,353); // cooked chicken
        itm.setGrantedExp(0,120f);
        itm.setReduceAmountOnUse(false);

        // The conversion and experience rules above use slot 0, and each raw meat grants its own
        // experience amount.
        return randomizeWeightAndDurabilty(itm,3f,1f,50f,10f);
    }

    private static Item cookedrabbit(GlobalGameIDGen idgen)
    {
        return cookedFood(idgen,351,3,8,20f,-7f,35f,1f,0.2f);
    }

     private static Item rawchicken(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,352,28*2,7*28,4);
        initGenericUnequipableItem(itm,32,23,24,24,getSpriteFile());
        itm.setConversionItemId(0,353); // cooked chicken
        itm.setGrantedExp(0,78f);
        itm.setReduceAmountOnUse(false);

        return randomizeWeightAndDurabilty(itm,3f,1f,2500f,10f);
    }

    private static Item cookedchicken(GlobalGameIDGen idgen)
    {
        return cookedFood(idgen,353,2,8,15f,-6f,120f,2f,0.2f);
    }

     private static Item seasonedchicken(GlobalGameIDGen idgen)
    {
        return cookedFood(idgen,659,6,8,79f,-7.5f,400f,2f,0.2f);
    }

    private static Item fruitdish(GlobalGameIDGen idgen)
    {
        // The dish's stats come from cookedFood; using it also yields item 468.
        Item itm = cookedFood(idgen,660,7,8,53f,25f,400f,1f,0.2f);
        itm.setItemGainedAfterUsed(468);

        return itm;
    }

    /**
     * Shared builder for cooked food. Icon coordinates are in 28-pixel cells, so iconx 3 and icony
     * 8 give pixel (84, 224). Every cooked food is used up on use and shares the last two
     * randomization arguments, 200 and 10.
     */
    private static Item cookedFood(GlobalGameIDGen idgen,int itemId,int iconx,int icony,
                                   float hunger,float hydration,float hp,float weight,float weightvariance)
    {
        Item itm = new Item( idgen,itemId,28*iconx,28*icony,26);
        initGenericUnequipableItem(itm,33,23,24,24,getSpriteFile());
        // Raw meats set this to false, while everything built here sets it to true.
        itm.setReduceAmountOnUse(true);

        itm.setOtherStat(GameWorldBattler.getHungerId(),hunger);
        itm.setOtherStat(GameWorldBattler.getHydrationId(),hydration);
        itm.setOtherStat(GameWorldBattler.getHpId(),hp);

        return randomizeWeightAndDurabilty(itm,weight,weightvariance,200f,10f);
    }

     private static Item furyarn(GlobalGameIDGen idgen)
    {

         Item itm = simpleItem(idgen,354 ,14,7, 39,21,24,24,0.1f,150f,24,15);
         // Fur, wool and silk yarn share every simpleItem argument except the icon row, and all
         // join craft group 21.
         itm.addCraftGroup(21);

         return itm;
    }

      private static Item woolyarn(GlobalGameIDGen idgen)
    {

         Item itm = simpleItem(idgen,355 ,14,6, 39,21,24,24,0.1f,150f,24,15);
         itm.addCraftGroup(21);

         return itm;
    }

    private static Item silkyarn(GlobalGameIDGen idgen)
    {

         Item itm = simpleItem(idgen,356 ,14,6, 39,21,24,24,0.1f,150f,24,15);
         itm.addCraftGroup(21);

         return itm;
    }

    private static Item linenyarn(GlobalGameIDGen idgen)
    {

         Item itm = new Item( idgen,357,28*14,28*6);
         initGenericUnequipableItem(itm,39,21,24,24,getSpriteFile());
         // Linen yarn is the only yarn in both craft group 15, shared with bowstring, and craft
         // group 21, shared with the other yarns.
         itm.addCraftGroup(15);
         itm.addCraftGroup(21);
         itm.setReduceAmountOnUse(false);

         return randomizeWeightAndDurabilty(itm,0.1f,0.05f,13f,3f);
    }

      private static Item bowstring(GlobalGameIDGen idgen)
    {
         Item itm = new Item( idgen,358,28*13,28*6);
         initGenericUnequipableItem(itm,39,21,24,24,getSpriteFile());
         itm.setReduceAmountOnUse(false);
         itm.addCraftGroup(15);

         return randomizeWeightAndDurabilty(itm,0.1f,0f,50f,10f);
    }

     private static Item rope(GlobalGameIDGen idgen)
    {
         Item itm = new Item( idgen,359,28*15,28*7);
         initGenericUnequipableItem(itm,39,21,24,24,getSpriteFile());

         return randomizeWeightAndDurabilty(itm,5f,0.4f,100f,10f);
    }

      private static Item boneknife(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,360,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item furhood(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,361,28*17,28*15);
        initGenericArmor(itm,0,22,9,24,14,9,1,3);
        clothHelmHelper(itm,22);

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,500f,50f);
    }

    private static Item furgloves(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,362,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item furcloak(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,363,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item woolhood(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,364,28*17,28*15);
        initGenericArmor(itm,0,22,9,24,14,9,1,3);
        clothHelmHelper(itm,22);

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,500f,50f);
    }

     private static Item magehood(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,481,28*18,28*15);
        initGenericArmor(itm,0,23,9,24,14,9,1,3);
        // The same tier value feeds both clothHelmHelper and the per-style base stats below, so
        // change both together.
        final int tier = 24;
        final int DEF = 4;

        clothHelmHelper(itm,tier);

        // base stat for each of the styles 3 to 6
        for(int i = 0; i < 4; ++i)
           setSpecificWeaponBaseStat(itm,tier,0,3+i,DEF);

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,500f,50f);
    }

    private static Item woolgloves(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,365,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item linenbandage(GlobalGameIDGen idgen)
    {
        Item itm = new Item( idgen,367,28*6,28*9,1);
        initGenericUnequipableItem(itm,34,25,24,24,getSpriteFile());
        // The weaker bandage heals 1000 plus or minus a 300 variance. The strong one uses 4000 and
        // 500.
        setAsHealingItemNoWeightVariance(itm,0f,0f,1000f,300f);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * This is the other-stat potion: a stat buff that also grants item 556 once used.
     */
    private static Item potion( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,int otherStatId,
                                float healAmt,float variance,float duration)
    {
        Item itm = statBufItem(idgen,ITEM_ID,iconx,icony,otherStatId,healAmt,variance,duration);
        itm.setItemGainedAfterUsed(556);

        return itm;
    }

    /**
     * This builds a timed or instant consumable that changes a single other stat. Unlike both
     * potion overloads, it grants no item 556 after use.
     */
    private static Item statBufItem( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,int otherStatId,
                                float healAmt,float variance,float duration)
    {
        // The last constructor argument is 1 when duration is exactly 0 and 22 otherwise.
        // Float.compare treats -0f as unequal to 0f, so a duration of -0f also yields 22, and NaN
        // yields 22 as well.
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,1+(Float.compare(duration,0f)==0?0:21));
        initGenericUnequipableItem(itm,31*2+1,46,16,16,getSpriteFile(),true);
        itm.setEquippable(false,false);
        itm.setOtherStat(otherStatId,healAmt);
        itm.setOtherStatVariance(otherStatId,variance);
        itm.setDurationWhenUsedAsTempBuf(duration);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * This is the style/stat potion. It sets one stat in one style instead of an other stat, and
     * otherwise matches the other-stat potion, including the item 556 granted after use.
     */
    private static Item potion( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,int styleId,int statId,
                                float healAmt,float variance,float duration)
    {
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,1+(Float.compare(duration,0f)==0?0:21));
        initGenericUnequipableItem(itm,31*2+1,46,16,16,getSpriteFile(),true);
        itm.setEquippable(false,false);
        itm.setStat(styleId,statId,healAmt);
        itm.setStatVariance(styleId,statId,variance);
        itm.setDurationWhenUsedAsTempBuf(duration);
        itm.setItemGainedAfterUsed(556);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * This builds a potion whose effect applies across the first three styles at once, paid for
     * with armor.
     */
    private static Item berserkPotion( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony,
                                float masteryAmt,float powAmt,float resistReduction,float duration)
    {
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,1+(Float.compare(duration,0f)==0?0:21));
        initGenericUnequipableItem(itm,31*2+1,46,16,16,getSpriteFile(),true);
        itm.setEquippable(false,false);

        // Styles 0 to 2 each get the same three stat values, at indices 0, 5 and 1.
        for(int i = 0; i < 3; ++i)
        {
            itm.setStat(0+i,0,powAmt);
            itm.setStat(0+i,5,masteryAmt);
            itm.setStat(0+i,1,resistReduction);
        }

        // Armor drops in proportion to power. For example, a powAmt of 300 gives -20, and a
        // negative powAmt raises armor instead.
        itm.setOtherStat(GameWorldBattler.getArmorId(),-powAmt/15f);

        itm.setDurationWhenUsedAsTempBuf(duration);
        itm.setItemGainedAfterUsed(556);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

     private static Item bookPage( GlobalGameIDGen idgen, int ITEM_ID,int iconx,int icony)
    {
        Item itm = new Item( idgen,ITEM_ID,28*iconx,28*icony,0);
        initGenericUnequipableItem(itm,31*2+1,47,16,16,getSpriteFile());

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    /**
     * The last constructor argument here is fixed at 21, one below the 22 used by timed buffs.
     */
    private static Item languageBook(GlobalGameIDGen idgen, int ITEM_ID,int languageId)
    {
        Item itm = new Item( idgen,ITEM_ID,28*16,28*13,1+ 20);
        initGenericUnequipableItem(itm,11*2+0,6+7,32,32,getSpriteFile());
        itm.setTaughtLanguage(languageId);

        return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

    private static Item stronglinenbandage(GlobalGameIDGen idgen)
    {
         Item itm = new Item( idgen,555,28*6,28*9,1);
         initGenericUnequipableItem(itm,34,25,24,24,getSpriteFile());
         setAsHealingItemNoWeightVariance(itm,0f,0f,4000f,500f);

         return randomizeWeightAndDurabilty(itm,0.1f,0.05f,60f,5f);
    }

      /**
       * Only the HP stat and its variance are set here.
       */
      private static void setAsHealingItemNoWeightVariance(Item itm,float hungerMod,
                                             float hydrationMod, float hpMod,float hpVariance)
    {
        int hpid = GameWorldBattler.getHpId();
        itm.setOtherStat(hpid,hpMod);
        itm.setOtherStatVariance(hpid,hpVariance);
    }

    private static Item linenheadwrap(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,368,28*8,28*14);
        initGenericArmor(itm,0,8,9,24,14,9,1,3);
        // A negative value lowers the cold rate by 0.25 while this is worn.
        itm.setOtherStat(GameWorldBattler.getColdRateId(),-0.25f);

        return randomizeWeightAndDurabilty(itm,1.0f,0.1f,60f,5f);
    }

     private static Item linenwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,369,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item wizardhat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,370,28*1,28*14);
        itm.setTexturePath(getSpriteFile());
        itm.setUnequippedAbilityId(1);
        initHelmHelper(itm,1,9,1,3,32,32,getSpriteFile(),1f,4,6);
        float val = statFunction(43);
        // The three draws come from the shared NPC generator in a fixed order: style, stat bonus,
        // then other-stat amount. Reordering them changes which values each item gets for a given
        // generator state.
        Random r = GameSettings.getNpcRand();
        // The style index is 3 to 6, and stat 4 gets statFunction(43) plus 0 to 499.
        itm.setStat(3+r.nextInt(4),4,val + r.nextInt(500));
        // Other stat 3 changes by 300 to 599.
        itm.changeOtherStats(4-1,300+r.nextInt(300));

        return randomizeWeightAndDurabilty(itm,1.0f,0.5f,1200f,20f);
    }

    private static Item sail(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,371,28*15,28*12);
        initGenericUnequipableItem(itm,4*2+1,10,64,64,getSpriteFile());

        return randomizeWeightAndDurabilty(itm,15.0f,0f,1000f,10f);
    }

    private static Item ghostsilkhat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,372,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item ghostsilkcloak(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,373,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item ghostsilkwaistbag(GlobalGameIDGen idgen)
    {
        // The bag size is 4*15, or 60; the specter silk waistbag uses 4*17+2, or 70.
        Item itm = new ItemWithBag( idgen,375,4*15);
        initWaistbag(itm);
        itm.setCraftingTier(64f);
        itm.setIconX(28*8);
        itm.setIconY(28*18);

        return randomizeWeightAndDurabilty(itm,2f,1f,2000f,100f);
    }

     private static Item ghostsilkbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,664,70);
        initBackpack(itm);
        itm.setCraftingTier(64f);
        itm.setIconX(28*7);
        itm.setIconY(28*4);
        // This must follow initBackpack, which sets the texture region X to 27; subtracting 7
        // gives 20. Swapping the two calls would leave 27 in place.
        itm.setTextureRegionX(itm.getTextureRegionX()-7);

        return randomizeWeightAndDurabilty(itm,2f,1f,50000f,1000f);
    }

     private static Item spectersilkbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,665,88);
        initBackpack(itm);
        itm.setCraftingTier(70f);
        itm.setUseShinyIcon(true);
        itm.setIconX(28*7);
        itm.setIconY(28*4);
        // This has the same ordering rule as the ghost silk backpack: it must run after
        // initBackpack, turning its 27 into 20.
        itm.setTextureRegionX(itm.getTextureRegionX()-7);

        return randomizeWeightAndDurabilty(itm,2f,1f,100000f,10000f);
    }

      private static Item spectersilkwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,381,4*17+2);
        initWaistbag(itm);
        // Shiny icon and crafting tier 70 separate the specter silk versions from ghost silk,
        // which has tier 64.
        itm.setUseShinyIcon(true);
        itm.setCraftingTier(70f);
        itm.setIconX(28*8);
        itm.setIconY(28*18);

        return randomizeWeightAndDurabilty(itm,2f,1f,4000f,100f);
    }


    private static Item ghostsilkrobes(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,376,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item ghostmask(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,377,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item spectersilkhat(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,378,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item spectersilkcloak(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,379,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

     private static Item spectersilkrobes(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,382,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }

    private static Item leatherbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,383,4*10);
        initBackpack(itm);

        return randomizeWeightAndDurabilty(itm,8f,1f,2000f,10f);
    }

     /**
      * These are the shared backpack equip and sprite settings. The texture region X of 27 is
      * adjusted afterwards by the silk backpacks, so any change here shifts their sprites too.
      */
     private static void initBackpack(Item itm)
    {
        itm.addEquipSlot(1);
        itm.setAbilityId(15);
        itm.setUnequippedAbilityId(1);
        itm.setEquippable(true);
        itm.setTextureRegionX(27);
        itm.setTextureRegionY(4);
        itm.setSprAnimHorzFrames(1);
        itm.setSprAnimVertFrames(3);
        itm.setSprWidth(32);
        itm.setSprHeight(32);
        itm.setUseDirectionalAnimations(true);
        itm.setStandingAnimFrame(0);
    }

  /**
   * These are the shared waistbag equip settings. Icons are set by each caller, and only some
   * callers set them.
   */
  private static void initWaistbag(Item itm)
    {
        itm.addEquipSlot(6);
        itm.setAbilityId(15);
        itm.setUnequippedAbilityId(1);
        itm.setEquippable(true);
    }

    private static Item leatherwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,384,4*6);
        initWaistbag(itm);
        itm.setIconX(28*7);
        itm.setIconY(28*18);

        return randomizeWeightAndDurabilty(itm,5f,1f,200f,10f);
    }

    private static Item dragonleatherbackpack(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,386,4*16);
        initBackpack(itm);

        return randomizeWeightAndDurabilty(itm,20f,1f,20000f,100f);
    }


     private static Item dragonleatherwaistbag(GlobalGameIDGen idgen)
    {
        Item itm = new ItemWithBag( idgen,387,4*10);
        initWaistbag(itm);

        return randomizeWeightAndDurabilty(itm,12f,1f,400f,10f);
    }


    private static Item leathertunic(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,385,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }


    private static Item dragonleathertunic(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,388,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }


    private static Item waterskin(GlobalGameIDGen idgen)
    {
        Item itm = new Item(idgen,389,28*1,0);

        return randomizeWeightAndDurabilty(itm,0f,0f,0f,10f);
    }


}
