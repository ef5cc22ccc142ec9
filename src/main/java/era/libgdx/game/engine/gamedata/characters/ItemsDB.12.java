package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

public class ItemsDB {

	/**
	 * Built once when the class loads, with 256 + 22 = 278 entries. Index t below 22 holds a
	 * linear ramp, and index t from 22 up holds statFunction(t - 22).
	 */
	final private static float[] DEF_BY_TIER = getStatsByTier(256);

  private static void initSwingWeaponHelper(
      Item itm, 
      int texX, 
      int texY, int horzFrames, int vertFrames, int w, int h, String filename, float staminaDrain) 
  {
    // Swing weapons always use AI ability 5 and player ability 1.
    initWeaponHelper(itm, texX, texY, horzFrames, vertFrames, w, h, filename, staminaDrain, 5, 1);
  }
  
  /**
   * initWeaponHelper runs first and adds equip slots 4 and 5. The slot 0 settings below are
   * applied after it, on top of those.
   */
  private static void initHelmHelper(Item itm, int texX, int texY, int horzFrames, int vertFrames, int w,int h,String filename,float staminaDrain, int aiAbilityId, int playerAbilityId) {
    initWeaponHelper(itm, texX, texY, horzFrames, vertFrames, w, h, filename, staminaDrain, aiAbilityId, playerAbilityId);
    itm.setEquipSlot(0, 0);
    itm.setEquipSlot(0, 1);
    itm.addEquipSlot(0);
  }
  
  /**Sets up the texture, ability ids, animation frames, default collision box,
   * hand equip slots and stamina drain of a weapon.
   */
  private static void initWeaponHelper(Item itm, int texX, int texY,
      int horzFrames, int vertFrames, int w, int h, String filename, float staminaDrain, int aiAbilityId, int playerAbilityId) 
  {
    itm.setTexturePath(filename);
    
    // The general ability id starts out as the player ability. The unequipped ability is always 1
    // here, whatever the caller passes.
    itm.setAbilityId(playerAbilityId);
    itm.setAiAbilityId(aiAbilityId);
    itm.setPlayerAbilityId(playerAbilityId);
    itm.setUnequippedAbilityId(1);
    
    itm.setHorzAndVertFrames(horzFrames, vertFrames);
    itm.setSprSize(w, h);
    
    // The 5 by 40 box does not depend on w and h. An item that needs a different box must set it
    // after this call, or this call overwrites it.
    initDefaultWeaponCollisionBox(itm);
    
    boolean vertisone = vertFrames==1;
    boolean horzisone = horzFrames==1;
    
    // An item with a single row or a single column of frames stands on frame 0. Only a 1 by 1
    // sheet is switched to single-frame mode.
    if(vertisone || horzisone){
      itm.setStandingAnimFrame(0);
      if(vertisone && horzisone){
        itm.setToSingleFrame();
      }
    }
    
    itm.setEquippable(true);
    itm.addEquipSlot(4);
    itm.addEquipSlot(5);
    
    itm.setTextureRegionX(texX);
    itm.setTextureRegionY(texY);
    
    itm.setStaminaDrainRate(staminaDrain);
    
  }
  
  private static void initDefaultWeaponCollisionBox(Item itm) {
    itm.setCollisionUsableHeight(40f);
    itm.setCollisionUsableWidth(5f);
    
    itm.setCollisionWidth(5);
    itm.setCollisionHeight(40);
  }
  
  
  private static Item fireStaff(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 441, 84, 308);
    itm.setTexturePath(getSpriteFile());
    itm.setUnequippedAbilityId(1);
    
    itm.addCraftGroup(7);
    
    initWeaponHelper(itm, 15, 24, 1, 1, 32, 32, getSpriteFile(), 1f, 4, 6);
    
    itm.setMpCost(10);
    itm.setProjectileId(7);    
    itm.setGameSpellId(66);
    itm.setDestroyIfEquippedByAiOnDie(true);
    
    // statFunction(14 + 22) = statFunction(36), the same value getWeaponBaseStatByTier gives for
    // stat type 0 at tier 58.
    itm.setStat(5, 0, statFunction(14 + 22));
    itm.setStat(5, 5, 0.02f);
    itm.setStat(5, 1, 0.05f);
    
    itm.setCraftingTier(65);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 35f, 0.4f*20, 4000, 1500);
  }
  private static Item lightningstaff(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 393, 140, 336);
    itm.setTexturePath(getSpriteFile());
    itm.setUnequippedAbilityId(1);
    itm.addCraftGroup(7);
    
    initWeaponHelper(itm, 14, 30, 1, 1, 16, 32, getSpriteFile(), 1f, 4, 6);
    
    itm.setMpCost(10);
    itm.setDestroyIfEquippedByAiOnDie(true);
    itm.setCraftingTier(65);
    
    itm.setProjectileId(131);
    itm.setGameSpellId(65);
    
    itm.setStat(4, 0, statFunction(8 + 22));
    itm.setStat(4, 5, 0.02f);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 35f, 0.4f*20, 4000, 1000);
  }

  private static Item treasureMap(GlobalGameIDGen idgen) {
    TreasureMap itm = new TreasureMap(idgen, 509, 476, 168);
    if(GameSettings.getNpcRand().nextInt(20) < 19){//Only 5% will spawn the cavern
      itm.setDoesSpawnCavern(false);
    }
    initGenericUnequipableItem(itm, 32, 21, 24, 24, getSpriteFile());
    return randomizeWeightAndDurabilty(itm, 1, 0, 100, 0);
  }
  
  private static Item mapPiece1(GlobalGameIDGen idgen) {
    Item itm = new Item(idgen, 510, 140, 140);
    initGenericUnequipableItem(itm, 33, 21, 24, 24, getSpriteFile());
    // The three map pieces share craft group 19 and differ only in texture column and crafting
    // tier (8, 25 and 45).
    itm.setCraftingTier(8f);
    itm.addCraftGroup(19);
    return randomizeWeightAndDurabilty(itm, 0.33f, 0, 100, 0);
  }

  private static Item mapPiece2(GlobalGameIDGen idgen) {
    Item itm = new Item(idgen, 511, 168, 140);
    initGenericUnequipableItem(itm, 34, 21, 24, 24, getSpriteFile());
    itm.setCraftingTier(25f);
    itm.addCraftGroup(19);
    return randomizeWeightAndDurabilty(itm, 0.33f, 0, 100, 0);
  }
  
  private static Item mapPiece3(GlobalGameIDGen idgen) {
    Item itm = new Item(idgen, 512, 196, 140);
    initGenericUnequipableItem(itm, 35, 21, 24, 24, getSpriteFile());
    itm.setCraftingTier(45f);
    itm.addCraftGroup(19);
    return randomizeWeightAndDurabilty(itm, 0.33f, 0, 100, 0);
  }
  
  
  private static Item earthStaff(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 459, 252, 336);
    itm.setTexturePath(getSpriteFile());
    itm.setUnequippedAbilityId(1);
    initWeaponHelper(itm, 19, 25, 1, 1, 32, 32, getSpriteFile(), 1f, 4, 6);
    
    itm.setMpCost(10);
    
    itm.setDestroyIfEquippedByAiOnDie(true);
    itm.setProjectileId(197);
    
    final int CRUSH = 0;
    itm.setStat(3, 0, 20);
    
    itm.setStat(0, 0, 10f);
    
    itm.changeStyle(0, true);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 35f, 0.4f*20, 100, 30);
  }

  private static Item stoneWall(GlobalGameIDGen idgen){
    Wall sp = new Wall(idgen, 436, 280, 280, 6);
    
    initGenericUnequipableItem(sp, 20, 19, 32, 32, getSpriteFile());
    
    sp.setLiftableWeight(50000);
    sp.addRepairedByGroup(3);
    // The collision box is 28 by 28, 4 smaller than the 32 by 32 sprite. The two walls differ in
    // repair group (3 for stone, 1 for wood) and in durability.
    sp.setCollisionWidth(32 - 4);
    sp.setCollisionHeight(32 - 4);
    
    return randomizeWeightAndDurabilty(sp, 100, 2, 5000, 10);
  }

  private static Item woodWall(GlobalGameIDGen idgen){
    Wall sp = new Wall(idgen, 522, 280, 224, 6);
    
    initGenericUnequipableItem(sp, 20, 18, 32, 32, getSpriteFile());
    
    sp.setLiftableWeight(50000);
    sp.addRepairedByGroup(1);
    sp.setCollisionWidth(32 - 4);
    sp.setCollisionHeight(32 - 4);
    
    return randomizeWeightAndDurabilty(sp, 100, 2, 1000, 10);
  }
  
  private static Item stoneArrow(GlobalGameIDGen idgen){
    Item sp = new Item(idgen, 435, 56, 420);
    arrowHelper(sp, 30, 24, 24, 24, 6, 16, 5);
    return sp;
  }
  /**
   * Arrows use equip slot 3 and ammo id 52, and they stack. The stat argument becomes stat (1, 0).
   */
  private static void arrowHelper(Item sp, int texx, int texy,int sprw,int sprh,int colw,int colh, float stat) {
    sp.setUnequippedAbilityId(1);
    
    sp.setToSingleFrame(texx, texy, sprw, sprh);
    sp.setCollisionSize(colw, colh);
    
    sp.setEquippable(true);
    sp.setEquipSlot(3,0);
    sp.setStat(1, 0, stat);

    sp.setAmmoId(52);
    sp.setProjectileId(8);
    sp.setStackable(true);
  }
  
  
  
  private static Item woodenBow(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 434, 252, 364);
    initWeaponHelper(itm, 19, 26, 1, 1, 32, 32, getSpriteFile(), 1f, 14, 10);
    initBowHelper(itm, 24);
    return randomizeWeightAndDurabilty(itm, 0.3f * 70f, 0.05f*30,   28,   0.05f*28);
  }
  
  
  
  
  private static Item gaelPlatemail(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,431, 112,364);
    itm.setTexturePath(ItemsDB.getSpriteFile());
    itm.setAbilityId(0);
    itm.setUnequippedAbilityId(1);
    itm.setEquippable(true);
    
    Random r = GameSettings.getNpcRand();
    
    // each stat gets up to 10% of its base value added at random
    int reg = 45;
    // The bound of nextInt is exclusive, so the bonus runs from 0 to bound - 1. For 45 the bound
    // is (int) 4.5 = 4, giving 45 to 48; for 177 it gives 177 to 193; for 220 it gives 220 to 241.
    // The Math.max keeps the bound at least 1, because a base below 10 would give a bound of 0 and
    // nextInt would throw.
    itm.setOtherStat(GameWorldBattler.getArmorId(), r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    
    reg = 177;
    itm.setStat(0, 4, r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    
    reg = 220;
    itm.setStat(1, 4, r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    itm.setStat(2, 4, r.nextInt(Math.max((int)(reg * 0.1f),1)) + reg);
    
    itm.addEquipSlot(2);
    
    itm.setTextureRegionX(20);
    itm.setTextureRegionY(9);
    
    // This item sets its frames by hand instead of through initWeaponHelper. It has one column and
    // three rows, so setStandingAnimFrame(0) is set explicitly.
    itm.setSprAnimVertFrames(3);
    itm.setSprAnimHorzFrames(1);
    
    itm.setStandingAnimFrame(0);
    
    return randomizeWeightAndDurabilty(itm, 14.4f, 2.5f, 165 * 2 , 21);
  }
  
  private static Item bronzeChain(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 3,336,392);
    initGenericArmor(itm, 2, 12, 9, 24, 14, -4, 1, 3);
    return randomizeWeightAndDurabilty(itm, 0.4f * 45, 1.5f,     100,  0.4f * 100);
  }
  private static Item bronzePlate(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 4,392,392);
    initGenericArmor(itm, 2, 14, 9, 24, 14, -4, 1, 3);
    metalTorsoHelper(itm, 35);
    return randomizeWeightAndDurabilty(itm, 45f, 1.5f,      1500,  15.000001f);
  }
  private static Item bronzetierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 486, 224, 448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,35);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  private static Item irontierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 485, 196, 448);
    initGenericArmor(itm, 2, 29, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,43);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item steeltierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 483,196,448);
    initGenericArmor(itm, 2, 29, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,51);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item mithriltierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 484,196,448);
    initGenericArmor(itm, 2, 29, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,70);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item orichalcumtierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 482,168,448);
    initGenericArmor(itm, 2, 28, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,64);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item perfectorichalcumtierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 499,168,448);
    initGenericArmor(itm, 2, 28, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,84);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  
  private static Item stonetierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 487, 224, 448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm, 24);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,      1000,  0.4f * 93.75f);
  }
  private static Item woodtierrobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 488,224,448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,22);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  
  private static Item blackRobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 547, 224, 448);
    initGenericArmor(itm, 2, 30, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,51);
    itm.changeOtherStats(2, 1200);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  private static Item blackHood(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 548, 476, 448);
    initGenericArmor(itm, 0, 21, 4, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm, 51);
    itm.changeOtherStats(2, 500);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  private static Item blueRobe(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  549,  224, 448);
    initGenericArmor(itm, 2, 31, 9, 24, 14, -4, 1, 3);
    clothTorsoHelper(itm,51);
    itm.changeOtherStats(2, 1200);
    itm.changeBaseStats(6, 1, 0.03f);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 1f,     1000,  0.4f * 93.75f);
  }
  
  
  private static Item dungeonGuardianHelm(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  461,  196,392);
    initGenericArmor(itm, 0, 7, 9, 24, 14, 9, 1, 3);
    setGenericArmorStats(itm, 2, 0);
    return randomizeWeightAndDurabilty(itm, 0.4f * 90, 1.7f,   180,  0.4f * 100);
  }
  
  private static Item dungeonGuardianCape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  462,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    setGenericArmorStats(itm, 2, 1);
    return randomizeWeightAndDurabilty(itm, 0.4f * 90, 1.7f,   180,  0.4f * 100);
  }
  
  private static Item woodtiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  498,  252,448);
    initGenericArmor(itm, 1, 23, 4, 24, 14, 9, 1, 3);
    clothCapeHelper(itm, 22);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f,     1700,  0.4f * 125);
  }
  
  private static Item woolcloak(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  366,  252,448);
    initGenericArmor(itm, 1, 23, 4, 24, 14, 9, 1, 3);
    itm.setOtherStat(GameWorldBattler.getColdRateId(), -0.19f * 4f);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f,     1700,  0.4f * 125);
  }
  
  private static Item stonetiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  497,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm, 24);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f,   1700,  0.4f * 125);
  }
  private static Item bronzetiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  496,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,35);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item irontiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  495,  196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,43);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item steeltiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 493,196,420);
    initGenericArmor(itm, 1, 27, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,51);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item mithriltiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 494,224,420);
    initGenericArmor(itm, 1, 26, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,70);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item orichalcumtiercape(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen, 492,224,420);
    initGenericArmor(itm, 1, 26, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,64);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  private static Item perfectorichalcumtiercape(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 491,224,420);
    initGenericArmor(itm, 1, 26, 9, 24, 14, 9, 1, 3);
    clothCapeHelper(itm,84);
    return randomizeWeightAndDurabilty(itm, 0.4f * 12.5f, 0.3f, 1700,  0.4f * 125);
  }
  
  
  
  private static Item dungeonGuardianShield(GlobalGameIDGen idgen)
  {
    Item itm = new Item(idgen,  464,  252,420);
    initGenericArmor(itm, 5, 24, 8, 20, 24, -4, 1, 3);
    // Slot 4 is added after initGenericArmor, so the shield also gets the hand slot that
    // initWeaponHelper uses for weapons.
    itm.addEquipSlot(4);
  
    itm.setAbilityId(8);
    itm.setShield(true);
    itm.setStaminaDrainRate(4);
    setGenericArmorStats(itm, 2, 4);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 90, 1.7f,   180,  0.4f * 100);
  }
  private static Item dungeonGuardianSword(GlobalGameIDGen idgen){
    Item itm = new Item(idgen, 463,56,336);
    
    initSwingWeaponHelper(itm, 14,26, 1, 1, 32, 32,getSpriteFile(),3f);
    initSwordHelper(itm,51);
    
    setGenericWeaponStats( itm, 2, 4);
    itm.addCraftGroup(2);
    
    return randomizeWeightAndDurabilty(itm, 0.4f * 65, 7f,    280,  8f);
  }
  
  private static void setGenericWeaponStats(Item itm, int tier, int slot) {
  }
  /**
   * Sets the base stat for the given tier and also switches that stat style on. The slot argument
   * is not read.
   */
  private static void setSpecificWeaponBaseStat(Item itm, int tier, int slot, int statStyle, int stattype) {
    itm.setStat(statStyle, stattype, getWeaponBaseStatByTier(tier, stattype));
    itm.changeStyle(statStyle, true);
  }
  /**
   * Maps a weapon tier and a base stat type to that stat's base value. Stat type 0 gives
   * statFunction(tier - 22), type 4 the DEF_BY_TIER entry, type 1 a small linear value, and types
   * 2, 3 and any other type give 0.
   */
  private static float getWeaponBaseStatByTier(int tier, int baseStatType) {
    // A negative tier is treated as tier 1, not 0. The upper clamp to 254 keeps DEF_BY_TIER[tier]
    // inside its 278 entries.
    if(tier<0)tier = 1;
    if(tier>254)tier = 254;
    float F1 = statFunction(tier - 22);
    switch(baseStatType){
      case 0:{
        return F1;
      }
      case 2:{return 0;}
      case 3:{return 0;}
      // For tiers 22 and up this equals F1, since both come from statFunction(tier - 22). Below 22
      // it uses the ramp instead, for example tier 11 gives 10 * 11 / 22 = 5.
      case 4:{return DEF_BY_TIER[tier];}
      case 1:{
        // Grows linearly with tier, for example tier 100 gives 100 * 1.5 / 1000 = 0.15 and the
        // clamped maximum 254 gives 0.381.
        return tier * 1.5f / (1000);
      }
      
      
    }
    return 0;
  }

  // The first 22 entries rise linearly towards 10, the rest follow statFunction.
  private static float[] getStatsByTier(int sz) {
    // Entries are offset by 22 so that a tier number can index the array directly. The ramp never
    // reaches 10, since index 21 gives 10 * 21 / 22, about 9.55.
    float[] ary = new float[sz + 22];
    for(int i=0;i<22;++i){
      ary[i] = 10*(i/22f);
    }
    for(int i=0;i<sz;++i){
      ary[i +  22] = statFunction(i);
    }
    return ary;
  }
	
	 
}
