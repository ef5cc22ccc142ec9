package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.tactics.Unit;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

import java.util.Random;

/**
 *  Static factory methods that build the game's characters.
 */


public class CharacterDB
    {
        /***
         *  Light ids used by characters.
         */
    public static enum CharacterId{
	LightFire,
	LightWhite,
	LightLanternFire,
	
	LightPurple,
	LightSlime,
	LightRed,
	LightNavy,
	LightDeepBlue,
	LightOrange,
	LightGreen,
	LightYellow,
	NO_LIGHT
	 
    }
 
   
    /***** Monsters Stuff *****/

        public static GameWorldBattler flameGhost(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
           
            Random r=GameSettings.getRand();
            
            // Half of the flame ghosts get a ring of five followers with id 192.
            if (r.nextBoolean())
            {
        	reg.setCirclefollowerId(192); 
        	reg.setAmtcirclefollowers(5); 
            }
            
            reg.setCanWalkOver(1);
            reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
            
            
            
            setupGenericUnitData(reg,0,26, level);
        reg.setHorzAndVertFrames(3, 1);
            reg.setUseDirectionalAnimations(false);
            reg.setStandingAnimFrame(0);
            reg.setDefaultSteppingAnim(true);

        	reg.setSprScale(1.52f,1.52f);
        	
            
       // Level 100 and above is the elite form. It has a red tint here, the red fire effect,
       // red-tinted items and drop table 20; lower levels keep a plain tint at alpha 0.8.
       if (level<100)
           reg.setResetColor(1,1, 1,0.8f);
       else 
           reg.setColorAndResetColor(0.95f,0.3f, 0.2f,0.8f);
        	
            
            reg.setNormalAnimSpeed(1f/7f);
            reg.setEffectPath(level>=100?"pe_redfire.p":"pe_fire.p");
            reg.setRestartEffectWhenDone(true);
            
            reg.setCanFall(false); 
            reg.setLightId(CharacterId.LightFire);
            // Must follow setupGenericUnitData, which sets stats from the level. The first two
            // calls scale statFunction(level) by 1.4 and the last two by 1.0.
            reg.changeBaseStats(5, 0, ItemsDB.statFunction(level)*1.4f);
            reg.changeBaseStats(5, 4, ItemsDB.statFunction(level)*1.4f);
            reg.changeBaseStats(3, 4, ItemsDB.statFunction(level)*1.0f);
            reg.changeBaseStats(4, 4, ItemsDB.statFunction(level)*1.0f);
            
            reg.setCanWalkOver(1);
            
            reg.setCanFall(false);
            reg.setFlipLeftAnimForRightAnim(false);
            
      
          Equipment eqs=reg.getEquips();
          Item itm;
          
          // Slots 4 and 5 both hold item 441. They differ only in horizontal flip, the projectile
          // from level 50 and the AI ability.
          eqs.unsafeAddItem(itm=ItemsDB.newItem( 441), 4);
	  
	  itm.setToNoPlayerEarlyAccess();
	  itm.setSprSize(16,16);
	  itm.setSprTextureRegion(63,51);
	  itm.setAlwaysFlipHorz(true);
	  if (level>=50)
		  {
	              itm.setProjectileId(191);
		  }
	  
	  if (level>=100)
	      {
		         itm.setColorAndResetColor(0.95f,0.3f, 0.2f,0.8f);
	      }
	  
	  eqs.unsafeAddItem(itm=ItemsDB.newItem( 441), 5);
	  
	  itm.setToNoPlayerEarlyAccess();
	  itm.setSprSize(16,16);
	  itm.setSprTextureRegion(63,51);
	  itm.setAiAbilityId(11);
	  
	  if (level>=100)
		  {
	          itm.setColorAndResetColor(0.95f,0.3f, 0.2f,0.8f);
		  }
	  
          
          // Both hooks run only after the last item is added. Every factory that equips items
          // keeps this order once the loadout is final.
          reg.onEquipmentChange();
          reg.callOnEquippedAllItems();
          
          // Replaces drop table 2 from setupGenericUnitData: levels 60 and up use table 20, lower
          // levels table 19.
          reg.setDropItemsId(level>=60?20:19);
          
            return reg;
        }


        
    
        public static GameWorldBattler armedMurloc(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
           
            reg.setCanWalkOver(1);
            reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
            
            setupGenericUnitData(reg,3,8, level);
        
            reg.changeBaseStats(4, 0, ItemsDB.statFunction(level));
            // level/2 is integer division, so level 25 uses statFunction(12).
            reg.changeBaseStats(6, 0, ItemsDB.statFunction(level/2));
        
            Equipment eqs=reg.getEquips();
            
            Random r=GameSettings.getRand();
            
            // An even split between two loadouts. One is item 393 in both hands. The other is
            // items 40 and 65 with a sprite at double scale.
            if (r.nextBoolean())
            {	
        	Item itm;
                
        	eqs.unsafeAddItem(itm=ItemsDB.newItem( 393), 4);
        	 itm.setAiAbilityId(11);
                eqs.unsafeAddItem(ItemsDB.newItem( 393), 5);	
            }
            else
                {
                    Item itm;
                    eqs.unsafeAddItem(itm=ItemsDB.newItem(40), 4);
                    
                    // Shifts texture region Y by 2 on the slot 4 item only; the slot 5 item keeps
                    // its own.
                    itm.setTextureRegionY(itm.getTextureRegionY()+2);
                    
                    eqs.unsafeAddItem(ItemsDB.newItem(65), 5);
                    
                    reg.setSprScale(2,2);
                }
            
            // Strictly above level 70. Then seven chances in ten, since nextInt(10)<7 accepts 0 to
            // 6, to add item 478 in slot 0.
            if (level>70)
        	{
        	    	if (r.nextInt(10)<7)
        	    	{
        	    	    eqs.unsafeAddItem(ItemsDB.newItem( 478), 0);
        	    	}
        	}		

            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            
            reg.setDropItemsId(13);

           
            return reg;
        }
        
        
        public static GameWorldBattler minotaur(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
            
           
            reg.setMaxRelaxedAndActiveVelocity(30,30, 80,80);
        
            setupGenericUnitData(reg,0,23, level);
        
            reg.setHorzAndVertFrames(3, 1);
            reg.setUseDirectionalAnimations(false);
            
            reg.setStandingAnimFrame(0);
            reg.setDefaultSteppingAnim(true);

        
            Random r=GameSettings.getRand();
                	    	
            // Only half of the minotaurs carry the thrown item 440. The others get no weapon but
            // still have disarm-on-attack set.
            if (r.nextBoolean())
            {
              Equipment eqs=reg.getEquips();
              Item itm=ItemsDB.newItem(440);
              
              itm.setToSingleFrame(32,25,24,24);
              itm.setAiAbilityId(25);
              itm.setCurrentAmount(50);
              itm.setToNoPlayerEarlyAccess();
              itm.setProjectileId(190);
              eqs.unsafeAddItem(itm, 4);
            }
        
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();

            reg.setIsDisarmOnAtk(true); //minatours SHOULD throw their weapons.

              
            return reg;
        }

    
        public static Boss bossMageB(GlobalGameIDGen idgen,int level)
        {
            Boss reg=new Boss(idgen);
    
            // Sets the sprite region and scale shared by the mage bosses. It must run before the
            // setTextureRegionY call below, which would otherwise be overwritten.
            purpleGuyHelper(reg,1.3f,1.3f);
            reg.setTextureRegionY(5);
            
            Equipment eqs=reg.getEquips();
            Item itm=ItemsDB.newItem(548);
            eqs.unsafeAddItem(itm, 0);
            itm.setCurAndMaxDurability(10000000f);
            
            itm=ItemsDB.newItem(547);
            eqs.unsafeAddItem(itm, 2);
            itm.setCurAndMaxDurability(10000000f);
    
            itm=ItemsDB.newItem(493);
            itm.setTextureRegionX(27);
            eqs.unsafeAddItem(itm, 1);
            itm.setCurAndMaxDurability(10000000f);
            
            
            itm=ItemsDB.newItem(489);
            itm.setProjectileId(77); 
            itm.setCurAndMaxDurability(10000000f);
            itm.setTrapSummoned(142);
            itm.setGameSpellId(66);
            eqs.unsafeAddItem(itm, 4);
    
            setUnitStatsByLevel(level,reg);
            reg.changeOtherStats(GameWorldBattler.getMmpId(), 100900);
            reg.changeOtherStats(GameWorldBattler.getMpId(),  100900);
            // Reads the current HP that setUnitStatsByLevel just set, so that call must come
            // first. A level giving 300 HP yields a max of 70300, and the next line fills current
            // HP to it.
            reg.changeOtherStats(GameWorldBattler.getMhpId(), 70000+reg.getCurrentHp());
            reg.changeOtherStats(GameWorldBattler.getHpId(),reg.getOtherStat(GameWorldBattler.getMhpId()));
            
            reg.changeBaseStats(5, 0, ItemsDB.statFunction(level));
            // level/2 and level/7 are integer divisions: at level 20 they pass 10 and 2.
            reg.changeBaseStats(5, 4, ItemsDB.statFunction(level/2));
            reg.changeBaseStats(3, 4, ItemsDB.statFunction(level/2));
            reg.changeBaseStats(4, 4, ItemsDB.statFunction(level/2));
            reg.changeBaseStats(6, 4, ItemsDB.statFunction(level/7));
            
        reg.setLiftableWeight(11000000);
        reg.setCanAiLift(false);
            
            int[] genericAbilIds={19,3,20,23};
            reg.aliasGenericAbilIds(genericAbilIds);
            
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            reg.externalCreateAi();
            reg.setAiMode(9);
            reg.setTeam(73);
        
        
            return reg;
        }
    
        
        
        public static Boss bossMageA(GlobalGameIDGen idgen,int level)
        {
            Boss reg=new Boss(idgen);
        
            purpleGuyHelper(reg,1.1f,1.1f);
        
            Equipment eqs=reg.getEquips();
        
            Item itm=ItemsDB.newItem(370);
            eqs.unsafeAddItem(itm, 0);
        
            itm=ItemsDB.newItem(493);
            itm.setTextureRegionX(27);
            eqs.unsafeAddItem(itm, 1);
               
            itm=ItemsDB.newItem(542);
            eqs.unsafeAddItem(itm, 4);
        
            itm=ItemsDB.newItem(536);
            eqs.unsafeAddItem(itm, 5);
        
            setUnitStatsByLevel(level,reg);
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            reg.externalCreateAi();
        reg.setAiMode(8);
            
        
            return reg;
        }
        
        public static Boss bossMageC(GlobalGameIDGen idgen,int level)
        {
            Boss reg=new Boss(idgen);
        
            purpleGuyHelper(reg,1.1f,1.1f);
            // Comes after purpleGuyHelper so this X change is not overwritten by its region.
            reg.setTextureRegionX(2);
        
            Equipment eqs=reg.getEquips();
        
            Item itm=ItemsDB.newItem(479);
            eqs.unsafeAddItem(itm, 0);
        
    
            itm=ItemsDB.newItem(542);
            eqs.unsafeAddItem(itm, 4);
        
            itm=ItemsDB.newItem(536);
            eqs.unsafeAddItem(itm, 5);
        
            setUnitStatsByLevel(level,reg);
        
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            reg.externalCreateAi();
        reg.setAiMode(1);
            
        
            return reg;
        }
    
    
        /**
         * Shared look for the mage bosses. It returns the same object for chaining, but the
         * callers here ignore the result.
         */
        private static GameWorldBattler purpleGuyHelper(GameWorldBattler reg,float scalex,float scaley)
        {
            reg.setSprTextureRegion(1, 6);
            reg.setSprScale(scalex, scaley);
            
            return reg;
        }
        
        protected static GameWorldBattler slime(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
            
           
            reg.setMaxRelaxedAndActiveVelocity(50,50, 110,110);
        
            setupGenericUnitData(reg,0,22, level);
            reg.setSprAnimVertFrames(1);
            reg.setSprAnimHorzFrames(3);
            reg.setUseDirectionalAnimations(false);
            reg.setStandingAnimFrame(0);
            reg.setDefaultSteppingAnim(true);
            
        
            // The slime has no items but still runs the equipment hooks like the other monsters.
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            
            
        
            return reg;
        }
        
       public static GameCharacterNPC treasureChest(GlobalGameIDGen idgen,int level)
       {
           TreasureChest reg=new TreasureChest(idgen);
           
        
            return reg;
       }
       
       /**
        * 
        * @param idgen
        * @param level
        * @param tableId - selects the loot table and chest colour (1 to 6); any other id uses the world chest 2 table.
        * @return
        */
       public static GameCharacterNPC treasureChestWorldById(GlobalGameIDGen idgen,int level,int tableId)
       {
            TreasureChest reg=new TreasureChest(idgen);
           
           RandTable tab;
           
           // Each case sets both the loot table and the chest tint. Ids outside 1 to 6, including
           // 0 and negatives, fall to the default world chest 2 table.
           switch(tableId)
           {
           case 1:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getWorldChest1Table();
        		reg.setColorAndResetColor(0.2f, 0.4f, 0.5f, 1f);
        		   break;
           case 2:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getCavern1to3();
        		reg.setColorAndResetColor(0.6f, 0.1f, 0.3f, 1f);
        		   break;   
           case 3:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getCavern4to7();
        		reg.setColorAndResetColor(0.3f, 0.6f, 0.9f, 1f);
        		   break;   
           case 4:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getCavern8to12();
        		reg.setColorAndResetColor(0.6f, 0.93f, 0.4f, 1f);
        		   break;    
           case 5:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getRareWithLowTier();
        		reg.setColorAndResetColor(0.7f, 0.33f, 0.8f, 1f);
			   break;
           case 6:
        		tab= GlobalGameData.getGlobalRef().getGameTables().getRareChest();
        		reg.setColorAndResetColor(0.9f, 0.93f, 0.2f, 1f);
   			   break;  
   		default: 
        		tab= GlobalGameData.getGlobalRef().getGameTables().getWorldChest2Table();
        		reg.setColorAndResetColor(0.3f, 0.2f, 0.5f, 1f);
        	   break;
   		}
           
           
           Random r=GameSettings.getRand();
           
           // One roll is made here, so the chest's item is fixed when the chest is built.
           reg.addPreDeterminedItem(tab.roll(r));
                   
           return reg;
       }
       
       public static GameCharacterBasic lockedCavernEntrance(GlobalGameIDGen idgen,int level)
       {
           Transferer reg=new Transferer(idgen,-1, -1,-1, false, false);
           
           reg.setAsLockedDoor(level);
           
        
            return reg;
       }
    
       
       /**
        * Base unit for the tactics units; it does not move on its own.
        *   
        * @param idgen
        * @param level
        * @return
        */
       protected static Unit tacticsUnit(GlobalGameIDGen idgen,int level)
       {
           
           Unit reg=new Unit(idgen);
           
           reg.setSprTextureRegion(0, 5);
           // Zero max speed on both axes keeps tactics units in place. The role factories below
           // only add equipment and, for some, change the sprite region.
           reg.getVelocity().setMaxSpeed(0, 0);
           
           return reg;
       }
        
       protected static Unit tacticsUnitKnight(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           Equipment eqs=reg.getEquips();
           
           eqs.unsafeAddItem(ItemsDB.newItem(62), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(64), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(70), 4);
           eqs.unsafeAddItem(ItemsDB.newItem(65), 5);

           return reg;
       }
       
       protected static Unit tacticsUnitRanger(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           

           
           Equipment eqs=reg.getEquips();
           eqs.unsafeAddItem(ItemsDB.newItem(521), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(294), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(434), 4);
           
           return reg;
       }
       
       protected static Unit tacticsUnitScout(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           
           
           Equipment eqs=reg.getEquips();
           
           eqs.unsafeAddItem(ItemsDB.newItem(361), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(533), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(440), 2);
           eqs.unsafeAddItem(ItemsDB.newItem(498), 1);
           
           return reg;
       }
       
       protected static Unit tacticsUnitCleric(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           Equipment eqs=reg.getEquips();
           
     
           // Must come after tacticsUnit, whose region (0,5) this replaces.
           reg.setSprTextureRegion(3, 6);
           
           Item itm;
           eqs.unsafeAddItem(itm=ItemsDB.newItem(521), 0);
           itm.setColorAndResetColor(Color.SKY);
           eqs.unsafeAddItem(ItemsDB.newItem(292), 4);
           
           return reg;
       }
       
       protected static Unit tacticsUnitMage(GlobalGameIDGen idgen,int level)
       {
           Unit reg=tacticsUnit(idgen,level);
           
           Equipment eqs=reg.getEquips();

           // Replaces the (0,5) region from tacticsUnit, so it must stay after that call.
           reg.setSprTextureRegion(2, 6);
           
           eqs.unsafeAddItem(ItemsDB.newItem(480), 0);
           eqs.unsafeAddItem(ItemsDB.newItem(541), 4);
           eqs.unsafeAddItem(ItemsDB.newItem(536), 5);
           
           return reg;
       }
       
     
       
       protected static GameWorldBattler treeSpirit(GlobalGameIDGen idgen,int level)
       {
           GameWorldBattler reg=new GameWorldBattler(idgen);
           

           setupGenericUnitData(reg,24,15, level);
        
            reg.setToSingleFrame();
            reg.setSprSize(32, 64);
        
            Equipment eq=reg.getEquips();
            Item itm;
            
            // Both hands reuse item 40, told apart only by texture region; each is set to be
            // destroyed when the AI holding it dies.
            itm=ItemsDB.newItem(40);
            itm.setSprTextureRegion(17,24);
            itm.setDestroyIfEquippedByAiOnDie(true);
            eq.unsafeAddItem(itm, 4);
            
            itm=ItemsDB.newItem(40);
            itm.setSprTextureRegion(17,26);
            itm.setDestroyIfEquippedByAiOnDie(true);
            eq.unsafeAddItem(itm, 5);
            
           
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
        
            return reg;
       }
       
       public static GameWorldBattler iceMage(GlobalGameIDGen idgen,int level)
       {
    	     Mushroom reg=new Mushroom(idgen);
    	           
    	        
             reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
               
             setupGenericUnitData(reg,3,6, level);
        
             Item itm=ItemsDB.newItem( 392);
             
             itm.setToNoPlayerEarlyAccess();
             
             Equipment eqs=reg.getEquips();
             
             eqs.unsafeAddItem( itm, 4);
         
           // Replaces drop table 2 from setupGenericUnitData. Levels 60 to 99 change it again to
           // 18 below; other levels keep 17.
           reg.setDropItemsId(17);

             
             // Bands for the off hand. At 100 and up it holds item 544, and the slot 4 item gains
             // AI ability 19. From 60 to 99 it holds a second item 392 with projectile 194. Below
             // 60 it stays empty. At level 72 the mage gets two 392s, item 363 in slot 1, item 370
             // in slot 0 and drop table 18.
             if (level>=100)
             {
        	 itm.setAiAbilityId(19);
        	 eqs.unsafeAddItem(itm=ItemsDB.newItem( 544), 5);
        	 itm.setToNoPlayerEarlyAccess();
             }
             else if (level>=60)
             {
        	 	eqs.unsafeAddItem(itm=ItemsDB.newItem( 392), 5);
        	 	itm.setToNoPlayerEarlyAccess();
        	 	itm.setProjectileId(194);
        	 	reg.setDropItemsId(18);
             }
        
             // Item 493 from level 75 up, item 363 from 50 to 74, nothing in slot 1 below 50.
             if (level>=75)
        	 eqs.unsafeAddItem(ItemsDB.newItem( 493), 1);
             else if (level>=50)
        	 eqs.unsafeAddItem(ItemsDB.newItem( 363), 1);        	 
        	 
             if (level>=70)
        	 eqs.unsafeAddItem(ItemsDB.newItem( 370), 0);
             
             reg.onEquipmentChange();
             reg.callOnEquippedAllItems();

            
           return reg;
       }

   /***** Private Help Methods *****/
    
        private static final void setupGenericUnitData(GameWorldBattler reg,int texx,int texy,int level)
        {
            reg.setTexturePath(getSpriteFile());
            reg.setSprTextureRegion(texx, texy);
            reg.externalCreateAi();
            reg.setAiMode(1);
            reg.setAlignmentTolerance(32);
            reg.setSlide(-300);
            reg.setDropItemsId(2);
            
            setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
        }
    
        
        public static GameWorldBattler armoredSkeleton(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
           
            reg.setTexturePath(getSpriteFile());
        
        reg.setTextureRegionX(1);
        reg.setTextureRegionY(5);
        
        reg.setXNoCache(0);
            reg.setYNoCache(0);
        
            reg.setMaxRelaxedAndActiveVelocity(60,60, 140,140);
            
            // Skeletons are never built below level 21: a requested level 5 gets the stats of
            // level 21.
            if (level<21)
        level=21;
            

        setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
            reg.setSlide(-300);
            reg.setDropItemsId(13);
            
            
            Random r=GameSettings.getRand();
            
            // The second draw is made only when the first is false, so three skeletons in four are
            // armed. The inner off-hand draw makes two weapons three in eight. The choice between
            // items 11 and 40 uses one more draw each time.
            if (r.nextBoolean()||r.nextBoolean())
            {
                Item itm=  ItemsDB.newItem(r.nextBoolean()?11:40);
                reg.getEquips().unsafeAddItem(itm,4);
                int[] genericAbilIds={9,1};

                reg.aliasGenericAbilIds(genericAbilIds);
                
                if (r.nextBoolean())
                    {
                        itm=  ItemsDB.newItem(r.nextBoolean()?11:40);
                        reg.getEquips().unsafeAddItem(itm,5);
                    }
            }
            
            Item itm=ItemsDB.newItem(34);
            
            reg.getEquips().unsafeAddItem(itm,2);
            
            if (r.nextInt(3)<1)
        {
        	itm=r.nextBoolean()?ItemsDB.newItem(32):ItemsDB.newItem(479);
        	reg.getEquips().unsafeAddItem(itm,0);           
        }
        
            reg.externalCreateAi();
            reg.setAiMode(1);
        reg.setIsDisarmOnAtk(true);
            reg.setAlignmentTolerance(32);
            
            // rare giant variant with much more health and extra gear
            if (r.nextInt(50)<1)
            {
                // nextInt(50)<1 chooses this giant in one case of fifty. Its max HP becomes
                // fifteen times the current HP, so 40 becomes 600; current HP is raised to match
                // at the end.
                reg.changeOtherStats(GameWorldBattler.getMhpId(), reg.getCurrentHp()*15);
                itm=ItemsDB.newItem(500);
                Equipment eqs=reg.getEquips();
                eqs.unsafeAddItem(itm,4);
                
                itm=ItemsDB.newItem(500);
                eqs.unsafeAddItem(itm,5);
                
                itm=ItemsDB.newItem(94);
                itm.setToNoPlayerEarlyAccess();
                eqs.unsafeAddItem(itm,2);
                
                itm=ItemsDB.newItem(92);
                itm.setTextureRegionX(11);
                itm.setToNoPlayerEarlyAccess();
                eqs.unsafeAddItem(itm,0);
        
                int[] abils={13,5,9};
                
                reg.aliasGenericAbilIds(abils);
                
                reg.setSprScale(3.5f,3.5f);
        
            }
            
            reg.onEquipmentChange();
            reg.callOnEquippedAllItems();
            
            // Fills current HP to max HP, so every skeleton starts at full health, including the
            // giant whose max was just multiplied.
            reg.setCurrentHp(reg.getOtherStat(GameWorldBattler.getMhpId()));
            
            return reg;
        }
        
        /**
         * A plain skeleton base: no equipment, no random variants and none of the level-21 floor
         * that armoredSkeleton applies.
         */
        private static GameWorldBattler genericskeletonhelper(GlobalGameIDGen idgen,int level)
        {
            Mushroom reg=new Mushroom(idgen);
           
            reg.setTexturePath(getSpriteFile());
        
        reg.setTextureRegionX(1);
        reg.setTextureRegionY(5);
        
        reg.setXNoCache(0);
            reg.setYNoCache(0);
        
            reg.setMaxRelaxedAndActiveVelocity(40,40, 120,120);
        
            setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
            
            reg.externalCreateAi();
            reg.setAiMode(1);
            reg.setAlignmentTolerance(32);
            reg.setSlide(-300);
            reg.setDropItemsId(2);
            
            return reg;
            
        }
        
	}
