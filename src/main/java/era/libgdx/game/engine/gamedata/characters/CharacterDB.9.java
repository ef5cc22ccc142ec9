package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.ui.HudStage;

/**
 * Factory methods that build traps, boats, fires, lights, battlers and NPCs
 * for the game world.
 */
public class CharacterDB { 

	public static SpikeTrap  iceTrap(GlobalGameIDGen idgen,int level) {
		SpikeTrap  trap  = CharacterDB.genericTrap (idgen, level);
		trap.setSprTextureRegion(7, 19);
		trap.setColorAndResetColor(0.35f, 0.65f, 0.7f, 1f);
		trap.setEffectOnTriggered("pe_icebomb.p");
		trap.setSpikesUpDuration(3.0f);
		trap.setSlowAmt(10f);
		trap.setSlowDuration( 3f);
		
		// Level stats go in first; the loop and the row 6 writes below only change what this call
		// produced.
		CharacterDB.setUnitStatsByLevel(trap.baseStats,trap.otherBaseStats, level,trap); 
		for(int i = 0; i < 7; i++) {
			trap.changeBaseStats(i, 0, 0f);
		}
		trap.baseStats[6][0] += ItemsDB.statFunction(level) / 2f;
		// Row 6 is written directly after the level stats and the loop, so these values are the
		// ones that remain. For example, if statFunction(level) returns 40, row 6 column 0 gains
		// 20.
		trap.baseStats[6][3] = 50000f;
		// Called after every baseStats edit in this method, as the other factories here do before
		// returning.
		trap.onEquipmentChange();  
		return trap;
	}
	
	public static SpikeTrap  genericTrap(GlobalGameIDGen idgen,int level) {
		SpikeTrap 	reg = new SpikeTrap(idgen);
		 
		reg.setSprWidth(32);
		reg.setSprHeight(32);

		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(2);
		reg.setIsOnlyDrawStandingFrame(true);
		 
		reg.setUseDirectionalAnimations(false);
		reg.setGhost(true);
		// The sheet has two horizontal frames: 1 is shown while untriggered and 0 once triggered.
		reg.setUntriggeredStandingFrame(1);
		reg.setTriggeredStandingFrame(0);
		// Zero max speed on both axes keeps the trap in place; ghost lets characters pass over it.
		reg.velocity.setMaxSpeedX(0); 
		reg.velocity.setMaxSpeedY(0);  
		reg.setDefaultSteppingAnim(false);
		reg.setSteppingAnim(false);
		reg.setIsDisarmOnAtk(false);
		return reg;
	}
	
	  

	public static FallingObject stalagmite(GlobalGameIDGen idgen,int level) {
		// Reuses icicle's setup and changes only the texture column, so changes to icicle carry
		// over here.
		FallingObject reg = icicle(idgen,level);
		reg.setTextureRegionX(2);
		return reg;
	}

	 
	
	public static RollingSpikeBall rollingSpikeBall(GlobalGameIDGen idgen,int level) {
		RollingSpikeBall reg = new RollingSpikeBall(idgen,GameSettings.getRand());
		reg.setSprTextureRegion(2, 8);
		reg.setTeam(711189538);
		// Uses the short setUnitStatsByLevel overload. onEquipmentChange then runs before
		// callOnEquippedAllItems, the same order used by the other battlers here.
		setUnitStatsByLevel(level,reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}
	public static FallingObject rockHead(GlobalGameIDGen idgen,int level) {
		// Built from icicle and then given its own texture and 1.5x scale. It is also marked
		// continuous.
		FallingObject reg = icicle(idgen,level);
		reg.setSprTextureRegion(8, 30);
		reg.setSprScale(1.5f, 1.5f);
		reg.setContinuous(true);
		return reg;
	}
	public static  BoatSail woodenBoatSail(GlobalGameIDGen idgen) {
		BoatSail reg = new BoatSail(idgen);

		reg.setTexturePath(getSpriteFile());
		// Collision is 50x30, smaller than the 64x64 drawn sprite.
		reg.setCollisionWidth(50);
		reg.setCollisionHeight(30);
		reg.setTextureRegionX(9);
		reg.setTextureRegionY(5);
		reg.setSprWidth(64);
		reg.setSprHeight(64);
		reg.setDrawSizeW(64f);
		reg.setDrawSizeH(64);
		// Two vertical frames with stepping animation, unlike the one-frame mast and hull.
		reg.setSprAnimVertFrames(2);
		reg.setSprAnimHorzFrames(1);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setSteppingAnim(true); 
		return reg;
	}
	public static  BoatMast woodenBoatMast(GlobalGameIDGen idgen) {
		BoatMast reg = new BoatMast(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setCollisionWidth(30);
		reg.setCollisionHeight(50);
		initOneFrameSprite(reg,9,8,64,64);

		return reg;
	}
	
	/**
	 * Shared one-frame setup. Draw size equals sprite size, so the sprite is drawn unscaled.
	 */
	private static void initOneFrameSprite(GameCharacterBasic reg,int texx,int texy,int w,int h) {
		reg.setTextureRegionX(texx);
		reg.setTextureRegionY(texy);
		reg.setSprWidth(w);
		reg.setSprHeight(h);
		reg.setDrawSizeW(w);
		reg.setDrawSizeH(h);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(1); 
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setSteppingAnim(false);  
	} 

		public static  BoatHull woodenBoatHull(GlobalGameIDGen idgen) {
			BoatHull reg = new BoatHull(idgen);
			reg.setTexturePath(getSpriteFile());
			reg.setCollisionWidth(60);
			reg.setCollisionHeight(40);
			initOneFrameSprite(reg,5,8,96,64);
			
			return reg;
		}
	
		public static GameCharacterNPC campfire(GlobalGameIDGen idgen) {
			// Without coordinates the campfire is placed at (-400, -400).
			return campfire(idgen,-400,-400);
		} 
		public static Shadow shadow(GlobalGameIDGen idgen, GameCharacterBasic following) {
			return new Shadow(idgen, following);
		} 
		public static GameCharacterNPC campfire(GlobalGameIDGen idgen,int campfirex,int campfirey) {
			Campfire reg = new Campfire(idgen);
			reg.setXNoCache(campfirex); reg.setYNoCache(campfirey); 

			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(15);
			reg.setTextureRegionY(15);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setStandingAnimFrame(0);
			reg.setUseDirectionalAnimations(false);
			reg.setSteppingAnim(false); 
			reg.setEffectPath("pe_fire.p");
			reg.setStartEffect(true);
			// Restarting the fire effect when it ends keeps it running.
			reg.setRestartEffectWhenDone(true);
			
			return reg;
		}
		
		public static GameWorldBattler fireWizard(GlobalGameIDGen idgen,int x,int y,int level) {
			GameWorldBattler reg = new GameWorldBattler(idgen);
			
			reg.setXNoCache(x); reg.setYNoCache(y);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(2);
			reg.setTextureRegionY(6);
			if(GameSettings.getRand().nextFloat() < 10.5f) {
				// The weapon item goes in equipment slot 4, the same slot wurm uses.
				reg.getEquips().addItem(ItemsDB.newItem(441), 4, reg); 
			} else {
				reg.getEquips().addItem(ItemsDB.newItem(453), 4, reg); 
				reg.setAiMode(1);
			}
			
			// Max MP and MP are set to 80000 after the level stats and before onEquipmentChange.
			CharacterDB.setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats, level,reg);
			reg.setOtherStat(GameWorldBattler.getMmpId(), 80000f);
			reg.setOtherStat(GameWorldBattler.getMpId(), 80000f);
			reg.onEquipmentChange();
			
			return reg;
		}

		public static GameCharacterNPC cardBattler1(GlobalGameIDGen idgen,int x,int y) {
			CardBattlerNPC reg = new CardBattlerNPC(idgen);
			
			reg.setXNoCache(x); reg.setYNoCache(y);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(0);
			reg.setTextureRegionY(6);
			reg.setAiId(0);
			reg.setDeckId(0);
 
			return reg;
		}
		
		
		public static GameWorldBattler snakeBoss(GlobalGameIDGen idgen,int level) {
			return null;
		}
		
		public static GameCharacterBasic explosion(GlobalGameIDGen idgen) {
			GameCharacterBasic reg = new GameCharacterBasic(idgen,false);
			reg.setSprTextureRegion(0, 30);
			reg.setSprSize(32, 32);
			// Six horizontal frames; with setDestroyWhenAnimDone the explosion removes itself
			// after one pass.
			reg.setHorzAndVertFrames(6, 1);
			reg.setDestroyWhenAnimDone(true);
			reg.setUseDirectionalAnimations(false);
			reg.setStandingAnimFrame(0);
			reg.setDefaultSteppingAnim(true);
			// The origin is twice the sprite size on each axis; for a 32x32 sprite, 32 << 1 gives
			// 64.
			reg.setSprOriginXY(reg.getSprWidth() << 1, reg.getSprHeight() << 1);
			reg.setLayerZ(1);
			return reg;
		}
			
			
		public static GameCharacterNPC snakeBody(GlobalGameIDGen idgen,int level) {
			//  snake like blob
			GameCharacterNPC reg = new GameCharacterNPC(idgen);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(17);
			reg.setTextureRegionY(0);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setLightId(CharacterId.LightSlime);
			reg.setColorAndResetColor(0.2f, 0.9f, 0.2f, 0.8f);
			reg.setUseDirectionalAnimations(false);
			reg.setDefaultSteppingAnim(true); 
			return reg;
		} 
		
		/**
		 * Same look as snakeBody, but as a battler with level stats applied.
		 */
		public static GameWorldBattler wbatSnakeBody(GlobalGameIDGen idgen,int level) {
			//  snake like blob
			GameWorldBattler reg = new GameWorldBattler(idgen);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(17);
			reg.setTextureRegionY(0);
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setLightId(CharacterId.LightSlime);
			reg.setColorAndResetColor(0.2f, 0.9f, 0.2f, 0.8f);
			reg.setUseDirectionalAnimations(false);
			reg.setDefaultSteppingAnim(true); 
			setUnitStatsByLevel(level,reg);
			reg.onEquipmentChange();
			return reg;
		}
		
		public static SpellField debSpellField(GlobalGameIDGen idgen){ 
			return new SpellField(idgen,false);
		} 
		
		public static GameWorldBattler fish1(GlobalGameIDGen idgen,int x,int y) {
			
			Fish reg = new Fish(idgen);
			reg.setXNoCache(672f); reg.setYNoCache(672f);
			reg.setTexturePath(getSpriteFile());
			reg.setTextureRegionX(2);
			reg.setTextureRegionY(8);
			
			
			reg.externalCreateAi();		
			reg.setAiMode(3);
			// Base HP row is set before onEquipmentChange so the recalculation includes it.
			reg.baseStats[0][0] = 76f; //HP
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			// Max HP is written directly after the equipment recalculation. Current HP is then set
			// to that same 287, so the fish starts at full health.
			reg.otherBaseStats[GameWorldBattler.getMhpId()] = 287f;
			reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()]);
			return reg;
		}
		
		/**
		 * Every sprite built here comes from this one sheet; texture region values are cells on
		 * it.
		 */
		private static String getSpriteFile() {
			return "tilsetTemple.png";
		}
		
		public static enum CharacterId {
			LightFire,LightWhite,LightLanternFire,LightPurple
			,LightSlime,LightRed,LightNavy,LightDeepBlue
			,LightOrange,LightGreen,LightYellow, NO_LIGHT;  
			
		
		}
		
		public static Wobble lightEffect1(GlobalGameIDGen idgen, GameCharacterBasic following, float x, float y ) {
			Wobble reg = new Wobble( idgen,following);
			reg.setTexturePath(getSpriteFile());
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setStandingAnimFrame(0);
			reg.setTextureRegionX(4);
			reg.setTextureRegionY(3);
			reg.setSprWidth(128); reg.setSprHeight(128);
			reg.setXNoCache(x); reg.setYNoCache(y);
			reg.setUseDirectionalAnimations(false);
			reg.setSteppingAnim(false);
			
			return reg;
		}
		
		private static Light lightFire1(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(0.8f, 0.6f,0.4f, 1f);
			return reg;
		}
		private static Light lightOrange(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.ORANGE);
			return reg;
		}
		private static Light lightNavy(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.TEAL);
			return reg;
		}
		
		private static Light lightDeepBlue(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(new Color(0.05f, 0.25f, 0.92f, 1f));
			return reg;
		}
		private static Light lightWhite(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.WHITE);
			return reg;
		}
		private static Light lightPurple(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.VIOLET);
			return reg;
		}
		private static Light lightRed(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.RED);
			return reg;
		}
		private static Light lightSlime(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(Color.CHARTREUSE);
			return reg;
		}
		private static Light lightGreen(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(new Color(0.1f, 0.8f, 0.1f, 1f));
			return reg;
		}
		private static Light lightYellow(GlobalGameIDGen idgen,GameCharacterBasic following) {
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			reg.setDefaultLightColor(new Color(0.95f, 0.95f, 0.1f, 1f));
			return reg;
		}

		private static Light lightLanternFire(GlobalGameIDGen idgen,GameCharacterBasic following) {
			
			Light reg = initLightEffect(new Light(idgen, following) ) ;
			// Sets both the current and the default light color to the same values.
			reg.setColor(0.8f, 0.7f, 0.2f, 1f); reg.setDefaultLightColor(0.8f, 0.7f, 0.2f, 1f);
			reg.setIsRotateByDirection(true); 
			// These override the texture region and size from initLightEffect, so they must stay
			// after that call.
			reg.setTextureRegionX(8);
			reg.setTextureRegionY(5);
			reg.setSprWidth(64);
			reg.setSprHeight(128);
			return reg;
		}

		/**
		 * Returns the same Light it was given, so it can wrap the constructor call directly.
		 */
		private static Light initLightEffect(Light reg) {
			reg.setTexturePath(getSpriteFile());
			reg.setSprAnimVertFrames(1);
			reg.setSprAnimHorzFrames(1); 
			reg.setStandingAnimFrame(0);
			reg.setTextureRegionX(4);
			reg.setTextureRegionY(3);
			reg.setSprWidth(128); reg.setSprHeight(128);
			reg.setUseDirectionalAnimations(false);
			reg.setSteppingAnim(false);
			return reg;
		}
		
		public static Transferer createNewCavernAndGetTransferer(
				GlobalGameIDGen idgen,
				int returnToMapId, float placex,
				float placey, int numFloors,
				int bossId, int minEnemyLevel,
				int maxEnemyLevel, int groundTile, int templeEntranceMid) {
			// Same as the overload below, with no cavern name.
			return createNewCavernAndGetTransferer(idgen, returnToMapId, placex, placey, numFloors, 
					 bossId,  minEnemyLevel, maxEnemyLevel,  groundTile, templeEntranceMid, null);
		}
		/** use -1 for templeEntranceMid if you don't want player to be allowed back into the temple */
		public static Transferer createNewCavernAndGetTransferer(
				GlobalGameIDGen idgen,
				int returnToMapId, float placex,
				float placey, int numFloors,
				int bossId, int minEnemyLevel,
				int maxEnemyLevel, int groundTile, int templeEntranceMid,CharSequence name) {
			MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
			int entranceId = loader.createNewCavern(returnToMapId,numFloors,bossId,minEnemyLevel,maxEnemyLevel, groundTile);
			Transferer cavernEntrance = new Transferer(idgen,entranceId,-1,-1,true,true);	
			LoadedMapData entranceMap = loader.getMap(entranceId);
			Cavern cav = loader.getCavern( entranceMap.getCavernId());
			// Passing -1 leaves the cavern without a temple entrance from its treasure room.
			if(templeEntranceMid != -1)cav.addTempleEntranceFromTreasureRoom(templeEntranceMid);
			// A null name leaves the cavern's own name as it is.
			if(name != null) {
				cav.setName(name);
			}
			Transferer exitStairs = entranceMap.getFirstTransfererFound(); 
			cavernEntrance.setXNoCache(placex); cavernEntrance.setYNoCache(placey);
			if(exitStairs == null)System.err.println("NO EXIT STAIRS FOUND ON THE ENTRANCE MAP WHEN MAKING A NEW CAVERN !!!!!!!!!!!! ");
			// Each end points 32 units off the other transferer. With the entrance at (100, 200),
			// the exit stairs send to (100, 168), and the entrance sends to 32 to the right of the
			// stairs. The float positions are truncated to int.
			exitStairs.setTransferLocation((int)placex,(int)placey - 32);
			cavernEntrance.setTransferLocation( (int)(exitStairs.getX()+32f),(int)(exitStairs.getY()) );
				  
			
			 
			return cavernEntrance;
			
		}
		
		

		private static Anvil anvil(GlobalGameIDGen idgen) {
			return new Anvil(idgen);
		}
		private static CokeOven cokeOven(GlobalGameIDGen idgen) {
			return new CokeOven(idgen);
		}
		private static TanningRack tanningRack(GlobalGameIDGen idgen) {
			return new TanningRack(idgen);
		}
		
		
		public static GameWorldBattler wurm(GlobalGameIDGen idgen,int level) { 
			GameWorldBattler reg = new GameWorldBattler(idgen);
			reg.setTexturePath(getSpriteFile()); 
			reg.setSprTextureRegion(1,25);
			reg.setUseDirectionalAnimations(false);
			reg.setHorzAndVertFrames(3, 1);
			Item itm = ItemsDB.newItem(459);
			reg.getEquips().unsafeAddItem(itm, 4);
			// The item is added to slot 4 first and then marked invisible. It carries the
			// projectile this battler fires.
			itm.setAsInvisibleUsedForLazyAiAbility();

			itm.setProjectileId(195);
			reg.setProjectileSpeed(350f);
			
			setUnitStatsByLevel(reg.baseStats,reg.otherBaseStats, level,reg);
			float freg;
			// freg holds the raised max MP, the old value plus 20000. Current MP is set to it only
			// after onEquipmentChange and callOnEquippedAllItems, so the wurm starts with that
			// full amount.
			reg.changeOtherStats(GameWorldBattler.getMmpId(), 
					freg = reg.getOtherStat(GameWorldBattler.getMmpId()) + 20000f );
			reg.externalCreateAi();
			reg.setAiMode(1);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			reg.setCurrentMp(freg);
			reg.setDropItemsId(8);
			return reg;
		}
		
		public static GameWorldBattler faerie(GlobalGameIDGen idgen,int level) { 
			GameWorldBattler reg = new GameWorldBattler(idgen); 
			GameCharacterNPC.InteractText tx = reg.getInteractText(true);
			String[] testText = {"(The faerie was attracted to the song you played.)"
								,"(it seems like it wants to give you something)"
								,"(will you accept the gift?)"
					};
			tx.setTextByArray(0, testText);
			// Index 2 is the third line, the question, so the confirmation appears there.
			tx.setShowConfirmation(0,2);
			
			
			reg.setTexturePath(getSpriteFile()); 
			reg.setSprTextureRegion(3,30);
			reg.setSprSize(32, 32);
			reg.setUseDirectionalAnimations(false);
			reg.setHorzAndVertFrames(5, 1); 
			reg.setDefaultSteppingAnim(true);
			
			setUnitStatsByLevel(level,reg);
			reg.setRestartEffectWhenDone(true);
			reg.setLightId(CharacterId.LightNavy);
			reg.setLightIntensity(2);
			reg.setDefaultLightScale(2f);
			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();
			// The += raises max HP by 4000 in place, and the raised value also becomes the current
			// HP.
			reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()] += 4000f);
			// Puts the faerie on the player's team.
			reg.setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId() );
			reg.startFadeAnim(0, 1f);
			reg.setConfirmationMode(HudStage.ConfirmationMode.GIVE_ITEM);
			// On confirmation the faerie gives one of item 272.
			reg.setItemIdToGive(272);
			reg.setAmtItemToGive(1);
			return reg;
		}
		
		private static GameCharacterNPC storageChest(GlobalGameIDGen idgen) {
			return new StorageBox(idgen,0);
		}
		
		public static GameCharacterNPC deadBandit1(GlobalGameIDGen idgen) { 
			GameCharacterNPC reg = new GameCharacterNPC(idgen);
			init1FrameSprite(reg, 1, 14);
			reg.setGhost(true);
			reg.getVelocity().setMaxSpeed(0f, 0f);
			return reg;
		}
		public static GameCharacterNPC deadBandit2(GlobalGameIDGen idgen) { 
			// Reuses deadBandit1 and changes only the texture column.
			GameCharacterNPC reg = deadBandit1(idgen);
			reg.setTextureRegionX(2);
			return reg;
		}
		
		public static GameCharacterNPC bloodpool(GlobalGameIDGen idgen) { 
			GameCharacterNPC reg = new GameCharacterNPC(idgen);
			init1FrameSprite(reg, 
					3+GameSettings.getRand().nextInt(2), 14);
			reg.velocity.setMaxSpeedX(0);
			reg.velocity.setMaxSpeedY(0); 
			reg.setGhost(true);
			reg.setDefaultIsGhost(true);
			// Both screen Z values are set to a far negative value.
			reg.screenZs[0] = reg.screenZs[1] = -100000f;
			return reg;
		}
		
		private static void  init1FrameSprite(GameCharacterNPC reg, int texx, int texy) {
			reg.setTexturePath(getSpriteFile());
			reg.setToSingleFrame(texx, texy, 32, 32);
		}
		
		public static CavernTeleporter cavernTeleporterUpNpc(GlobalGameIDGen idgen, int cavernId) {
			CavernTeleporter reg = new CavernTeleporter(idgen); 
 
			
			reg.setDisplayName("Guardian");		 

			String[] text = {":\n You have done well to journey this deep human..."
					, ":\n This is the deepest floor of this cavern..."
					, ":\n Would you like to return to the first floor?"};
					
					

			reg.setHorzAndVertFrames(3, 1);
			reg.setSprSize(32, 64);
			reg.setUseDirectionalAnimations(false);
			reg.setDefaultSteppingAnim(true);
			// Transport target is floor 0 of the given cavern.
			reg.setTransportCavern(cavernId, 0);

			reg.setSprTextureRegion(4, 8);
			GameCharacterNPC.InteractText it = reg.getInteractText(true);
			reg.setConfirmationMode(HudStage.ConfirmationMode.TRANSPORT);
			it.setTextByArray(0, text);
			// The confirmation appears on the third line, the question about returning.
			it.setShowConfirmation(0, 2);
			reg.setGhost(true);
			reg.setDefaultIsGhost(true);
			return reg;
		}
	 
}
