package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.Random;

public class ItemsDB {
/*obsidian arrow head*/
    protected static Recipe rObsidianArrowHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280033, 140, 448);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(320, 1);
        reci.addCreatedItem(330, 10);
        // Every recipe passes randWeight 0 and randDurability 0, so it always gets weight 1 and
        // durability 50.
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*wooden arrow shaft*/
    protected static Recipe rArrowShaft(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 446, 84, 420);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        // Item 317 is consumed by rheadlessarrow.
        reci.addCreatedItem(317, 20);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*headless arrow*/
    protected static Recipe rheadlessarrow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280024, 112, 420);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(317, 10, true);
        reci.addRequiredItem(341, 10, true);
        // Item 316 is consumed by rstonearrow, together with 323 from rStoneArrowHead.
        reci.addCreatedItem(316, 10);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*stone arrow*/
    protected static Recipe rstonearrow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280025, 56, 420);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(316, 10, true);
        reci.addRequiredItem(323, 10, true);
        reci.addCreatedItem(435, 10);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*stone arrow head*/
    protected static Recipe rStoneArrowHead(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 447, 140, 420);
        initGenericUnequipableItem(reci, 38, 21, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 1, true);
        reci.addCreatedItem(323, 20);
        reci.addExpGain(3, 6);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*wooden bow*/
    protected static Recipe rWoodenBow(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 448, 252, 364);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(358, 1, true);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addCreatedItem(434, 1);
        reci.addExpGain(2, 24);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bark tunic*/
    protected static Recipe rBarkTunic(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 449, 504, 392);
        initGenericUnequipableItem(reci, 34, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(469, 8);
        reci.addCreatedItem(294, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bark cap*/
    protected static Recipe rBarkCap(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280098, 84, 448);
        initGenericUnequipableItem(reci, 34, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(469, 5);
        reci.addCreatedItem(521, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*wooden staff*/
    protected static Recipe rWoodenStaff(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 450, 112, 308);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        reci.addExpGain(2, 12);
        reci.addCreatedItem(292, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bark*/
    protected static Recipe rBark(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280040, 308, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(1, 1, true);
        reci.addRequiredGroup(2, 1, false);
        // Creates id 469, the same id as bark(), which the tunic needs 8 of and the cap 5.
        reci.addCreatedItem(469, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*stone floor*/
    protected static Recipe rStoneFloor(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280041, 448, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(3, 3, true);
        // Creates id 470, matching the id of the stoneFloor item.
        reci.addCreatedItem(470, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*bow string*/
    protected static Recipe rBowString(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280042, 364, 168);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(14, 2, true);
        // Item 358 is required by rWoodenBow.
        reci.addCreatedItem(358, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*cactus spine*/
    private static Item cactusSpine(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 475, 476, 140);
        initGenericUnequipableItem(itm, 40, 20, 24, 24, getSpriteFile());
        /*craft group required by the needle recipe*/
        itm.addCraftGroup(16);
        itm.setReduceAmountOnUse(false);
        // With randWeight 0.01 the scaled bonus stays below 1 and truncates to 0, so the weight is
        // 0.05. Durability ends at 10 or 10.01.
        return randomizeWeightAndDurabilty(itm, 0.05f, 0.01f, 10, 1);
    }
    /*needle*/
    private static Item needle(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 476, 504, 140);
        initGenericUnequipableItem(itm, 41, 20, 24, 24, getSpriteFile());
        itm.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(itm, 0.05f, 0.01f, 10, 1);
    }
    /*needle crafting*/
    protected static Recipe rNeedle(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280046, 504, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        // Produces item 476, the same id as needle(). The linen bandage and head wrap recipes
        // require it.
        reci.addRequiredGroup(16, 1, true);
        reci.addCreatedItem(476, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*linen yarn recipe*/
    protected static Recipe rLinenYarn(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280045, 392, 168);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(14, 2, true);
        // Item 357 is consumed by the bandage and head wrap recipes, two or four at a time.
        reci.addCreatedItem(357, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*linen bandage recipe*/
    protected static Recipe rLinenBandage(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280044, 168, 252);
        initGenericUnequipableItem(reci, 34, 25, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 2);
        reci.addRequiredItem(476, 1, false);
        reci.addExpGain(7, 200);
        reci.addCreatedItem(367, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*strong linen bandage recipe*/
    protected static Recipe rStrongLinenBandage(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280172, 168, 252);
        initGenericUnequipableItem(reci, 34, 25, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 4);
        reci.addRequiredItem(476, 1, false);
        reci.addExpGain(7, 600);
        reci.addCreatedItem(555, 1);
        // On top of ingredients, this recipe also requires level 5 in skill 7.
        reci.addRequiredSkillLevel(7, 5);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    
    /*linen head wrap recipe*/
    protected static Recipe rLinenHeadWrap(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 8280043, 224, 392);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredItem(357, 4);
        reci.addRequiredItem(476, 1, false);
        reci.addCreatedItem(368, 1);
        reci.addExpGain(7, 400);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    
    /*stone floor*/
    protected static Item stoneFloor(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 470, 448, 140, 10);
        initGenericUnequipableItem(itm, 10, 7, 32, 32, getSpriteFile());
        // Placing this item puts tile 234 into the world.
        itm.setPlacementTileId(234);
        return randomizeWeightAndDurabilty(itm, 1, 0, 100, 10);
    }
    
    /**
     * The four tomes all train skill 6, with exp 200, 550, 950 and 1800 at crafting tiers 4, 9, 14
     * and 19. Only tome1 weighs 4; the rest weigh 1.
     */
    protected static Item tome1(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 471, 0, 140, 16);
        initGenericUnequipableItem(itm, 28, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(200);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(4);
        return randomizeWeightAndDurabilty(itm, 4, 0, 100, 10);
    }
    protected static Item tome2(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 472, 28, 140, 16);
        initGenericUnequipableItem(itm, 29, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(550);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(9);
        return randomizeWeightAndDurabilty(itm, 1, 0, 20, 10);
    }
    
    protected static Item tome3(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 473, 56, 140, 16);
        initGenericUnequipableItem(itm, 30, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(950);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(14);
        return randomizeWeightAndDurabilty(itm, 1, 0, 20, 10);
    } 
    
    protected static Item tome4(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 474, 84, 140, 16);
        initGenericUnequipableItem(itm, 31, 21, 24, 24, getSpriteFile());
        itm.setSkillExpGainedOnUse(1800);
        itm.setSkillIdGainedOnUse(6);
        itm.setCraftingTier(19);
        return randomizeWeightAndDurabilty(itm, 1, 0, 20, 10);
    }    
    
    /*bark*/    
    protected static Item bark(GlobalGameIDGen idgen) {
        Item reci = new Item(idgen, 469, 308, 140);
        initGenericUnequipableItem(reci, 39, 20, 24, 24, getSpriteFile());
        /*can be reused*/
        reci.setReduceAmountOnUse(false);
        return randomizeWeightAndDurabilty(reci, 1, 0, 10, 1);
    }
    
    /*stone spear*/
    protected static Recipe rStoneSpear(GlobalGameIDGen idgen) {
        Recipe reci = new Recipe(idgen, 451, 224, 140);
        initGenericUnequipableItem(reci, 32, 24, 24, 24, getSpriteFile());
        reci.setReduceAmountOnUse(false);
        reci.addRequiredGroup(13, 1, true);
        reci.addRequiredGroup(3, 2, true);
        reci.addCreatedItem(432, 1);
        return (Recipe) randomizeWeightAndDurabilty(reci, 1, 0, 50, 0);
    }
    /*torch*/
    protected static Lantern torch(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        // iw*4 is 112. The lit icon below sits one icon width further along, at 392.
        Lantern itm = new Lantern(idgen, 506, 364, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(364+iw, iw*4);
        itm.setMaxFuel(300);
        itm.setFuelConsumptionRate(2.5f);
        initLantern(itm,26,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 2, 1, 3, 1);
    }
    /*animal fat*/
    protected static Item animalFat(GlobalGameIDGen idgen) {
        Item itm = new Item(idgen, 505, 252, 196);
        initGenericUnequipableItem(itm, 62, 45, 16, 16, getSpriteFile());
        itm.addCraftGroup(6);
        itm.setFuel(50);
        itm.setUseWeightAsFuel(false);
        return randomizeWeightAndDurabilty(itm, 0.2f, 0.05f, 50, 5);
    }
    protected static Lantern bronzeLantern(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        // The lantern factories differ mainly in fuel capacity, consumption rate and durability:
        // bronze 1500, iron 2800, steel 4800 at rate 0.5.
        Lantern itm = new Lantern(idgen, 442, 224, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(252, iw*4);
        itm.setMaxFuel(1500);
        initLantern(itm,21,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 100, 5);
    }
    protected static Lantern miningHelmet(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        // iw*7 is 196 and the lit icon below uses iw*6, 168.
        Lantern itm = new Lantern(idgen, 658, 504, iw*7, CharacterDB.CharacterId.LightLanternFire);
        // Uses the helmet slot 0 instead of initLantern's slots 4 and 5, and has no lantern
        // collision sizes.
        initHelmLantern(itm);
        ItemsDB.initGenericArmor(itm, 0, 4, 9, 24, 14, 9, 1, 3);
        metalHelmHelper(itm, 47);
        itm.setLitIcon(504, iw*6);
        itm.setMaxFuel(1500);
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 100, 5);
    }    
    protected static Lantern ironLantern(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        Lantern itm = new Lantern(idgen, 443, 280, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(308, iw*4);
        itm.setMaxFuel(2800);
        initLantern(itm,22,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 200, 10);
    }
    protected static Lantern steelLantern(GlobalGameIDGen idgen) {
        final int iw = 28;
        final int ih = 28;
        Lantern itm = new Lantern(idgen, 444, 280, iw*4, CharacterDB.CharacterId.LightLanternFire);
        itm.setLitIcon(308, iw*4);
        itm.setMaxFuel(4800);
        itm.setFuelConsumptionRate(0.5f);
        initLantern(itm,22,23,32,32, getSpriteFile());
        return (Lantern) randomizeWeightAndDurabilty(itm, 5, 1, 400, 20);
    }
    
    private static Lantern initLantern(Lantern itm, int texx, int texy, int w, int h, String fname) {
        initGenericUnequipableItem(itm, texx, texy, w, h, fname, true);
        /*set which equip slots it can be used in*/
        itm.addEquipSlot(5);        
        itm.addEquipSlot(4);
        /*collision dimensions*/
        itm.setCollisionHeight(18);
        itm.setCollisionWidth(10);
        /*usable collision dimensions*/
        itm.setCollisionUsableWidth(10);
        itm.setCollisionUsableHeight(18);
        itm.setUnequippedAbilityId(1);
        itm.setStaminaDrainRate(4);
        // Using a lantern never consumes it.
        itm.setReduceAmountOnUse(false);
        return itm;
    }
    
    private static Lantern initHelmLantern(Lantern itm) {
        itm.addEquipSlot(0);
        itm.setUnequippedAbilityId(1);
        itm.setReduceAmountOnUse(false);
        return itm;
    }    
    
    
    /* 
     *################################
     *## weapon related item creation#
     *################################
     */
    private static Item battleAxeAi(GlobalGameIDGen idgen){
        Item itm = new Item(idgen, 437, 224, 168*2);
        initWeaponHelper(itm,29,15,1,1,32,64,getSpriteFile(),3f, 
                5, 1);
        itm.setCollisionUsableHeight(51);
        itm.setCollisionUsableWidth(6);
        // Collision is copied from the equip dimensions, so it must come after initWeaponHelper
        // has set them.
        itm.setCollisionWidth((int) itm.getColEqWidth());
        itm.setCollisionHeight((int)itm.getColEqHeight());
        itm.setStat(0,0,15);
        itm.getStyles()[0] = true;
        return itm;
    }
    

    /**
     * Randomizes weight and durability and then sets both current durability and max durability
     * to be the same value.
     * @param itm
     * @param weight
     * @param randWeight - max weight is weight+random*randWeight
     * @param dur base durability
     * @param randDurability - maximum bonus durability
     * @return 
     */
    protected static Item randomizeWeightAndDurabilty(Item itm, float weight, float randWeight,
            float dur, float randDurability) 
    {
        float rou = 100.0f;
        
        // Draws from the shared NPC generator, so every item built here advances that sequence.
        // Reordering or adding calls shifts all later random results.
        Random r = GameSettings.getNpcRand();
        // Rounds the random bonus down to two decimals by scaling by 100, truncating to int and
        // dividing back. With weight 2 and randWeight 1, a draw of 0.537 gives 53.7, then 53, then
        // a weight of 2.53.
        itm.setWeight(weight+((int)(r.nextFloat()*randWeight*rou))/rou);
        float reg;
        // Durability is floored at 1, so dur 0 still yields 1. The same value goes to both current
        // and max, so every new item starts at full durability.
        itm.setCurDurability(reg = Math.max(dur+((int)(r.nextFloat()*randDurability*rou))/rou,1));
        itm.setMaxDurability(reg);
        return itm;
    }
    
    /**
     * Creates the item gathered from a resource tile; falls back to a rock.
     * @param resourceId
     * @param idgen
     * @return 
     */
    public static Item getItemFromTileId(final int resourceId, final GlobalGameIDGen idgen) {
        Item reg = null;
        Random r = GameSettings.getNpcRand();
        // One value is drawn for every call, even for tiles whose case never reads it. Several
        // branches below share this single draw.
        float f = r.nextFloat();
        switch (resourceId) {
            case 332:{/*wild caught plants*/
                // Fibrous plant for 90% of draws; the remaining 10% are split evenly over seven
                // items.
                if (f<0.9f) {
                    reg = fibrousplant(idgen);
                }
                else {
                    // nextInt(7) returns 0 to 6. Cases 0 to 5 map to fixed ids and 6 lands on the
                    // default herb.
                    int ritm = r.nextInt(7);
                    switch (ritm) {
                        case 0: reg = newItem(579); break;
                        case 1: reg = newItem(581); break;
                        case 2: reg = newItem(582); break;
                        case 3: reg = newItem(577); break;
                        case 4: reg = newItem(578); break;
                        case 5: reg = newItem(580); break;                
                        default: reg = herb1(idgen); break;
                    }
                }
            }break;
            case 331:{ /*cactus*/
                reg = cactusSpine(idgen); 
            }break;
            case 363:{/*copper*/
                reg = copperOre(idgen);
            }break;
            case 364:{/*tin*/
                reg = tinOre(idgen);
            }break;
            case 366:{/*iron*/
                reg = ironOre(idgen);
            }break;
            case 397:{/*mithril*/
                reg = mithrilOre(idgen);
            }break;
            case 398:{/*coal*/
                reg = coal(idgen);
            }break;
            case 396:{/*limestone*/
                reg = limestone(idgen);
            }break;
            case 394:{/*silver*/
                reg = silver(idgen);
            }break;
            case 365:{/*gold*/
                reg = gold(idgen);
            }break;
            case 428: {/*granite*/
                // Flint below 0.09, so 9% of granite gathers give flint.
                reg = f<(0.03f*3f)?flint(idgen):granite(idgen);
            }break;
            case 22: {/*yew*/
                reg = yewlog(idgen);
            }break;
            case 20: {/*maple*/
                reg = maplelog(idgen);
            }break;
            case 47: {/*oak*/
                reg = oaklog(idgen);
            }break;
            case 45:{
                reg = log(idgen);
            }break;
            case 429:{
                reg = newItem(636);
            }break;
            case 46:{
                reg = newItem(415);
            }break;
            case 395:
            case 362:{/*rock*/
                // Tiles 395 and 362 share this branch: 5% flint, otherwise rock.
                reg = (f<(0.05f)?flint(idgen):rock(idgen));
            }break;
/*############################### skilling spawnables*/
            case 427:{/*tomes*/
                // Reads the global player's skill 6 level, so this case depends on the player
                // being set.
                final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
                float mod = 1.0f;
                int skillLvl = p.getSkillLevel(6);
                // Checks run from the highest level down, so the first match wins and each band is
                // ten levels wide.
                if (skillLvl >= 40) {
                    mod=0.5f;
                }
                else if (skillLvl >= 30) {
                    mod=0.6f;
                }
                else if (skillLvl >= 20) {
                    mod=0.7f;
                }
                else if (skillLvl >= 10) {
                    mod=0.8f;
                }
                // The tier thresholds shrink with skill 6. At level 25 the modifier is 0.7, so
                // tome1 is returned below 0.49, tome2 below 0.56 and tome3 below 0.63, leaving
                // tome4 at 37%. Below level 10 the split is 70/10/10/10.
                if (f<0.7f*mod){
                    reg = tome1(idgen);
                }
                else if (f<0.8f*mod) {
                    reg = tome2(idgen);
                }
                else if (f<.9f*mod) {
                    reg = tome3(idgen);
                }
                else {
                    reg = tome4(idgen);
                }
            }break;
        }
        // Unknown resource ids fall through the switch with reg still null and yield a rock. No
        // caller gets null back.
        if (reg==null) {
            reg = rock(idgen);
        }
        return reg;
    }
}
