package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.Random;

/**
 * Static factories that build configured NPCs, enemies, fire props and spells. Each factory takes
 * the id generator and returns a new object.
 */
public class CharacterDB {
	/**
	 * Pixel position of the most recently placed mushroom king. Every call to placeMushroomKing
	 * overwrites it.
	 */
	public static float telex;
	public static float teley;
	public enum CharacterId{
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
	/**
	 * Tile coordinates become pixels at 32 per tile, so tile (10, 5) puts the king at (320, 160).
	 * On first load, the king, its light and the mushrooms are queued on dat. Otherwise each one
	 * is placed on the map directly.
	 */
	public static void placeMushroomKing(int tilex, int tiley, LoadedMapData dat, boolean placeOnFirstLoad){
		GameCharacterNPC king = (GameCharacterNPC) getCharacter(106);
		float kingX = tilex * 32;
		float kingY = tiley * 32;
		king.setPosition(kingX, kingY);
		telex = kingX;
		teley = kingY;
		if(placeOnFirstLoad){
			dat.addNPCDuringFirstLoad(king);
			dat.addLightDuringFirstLoad(getLight(king.getLightId(), king));
		}else{
			king.placeOnMap(0, kingX, kingY);
		}
		ResourceData.removeResource(tilex, tiley, 0, true);
		Random r = GameSettings.getRand();
		// Spawns twelve mushroom boids. The x offset i*0 is always zero, so every mushroom starts
		// on the king's pixel.
		for(int i = 0; i < 12; ++i){
			Boidv2 mush = (Boidv2) getCharacter(105);
			mush.setPosition(kingX + i*0, kingY);
			// Red and green are each drawn from [0, 1) and blue is fixed at 0.2. The reset color
			// gets the same values, so a reset returns the mushroom to its own random tint.
			float colorR = r.nextFloat();
			float colorG = r.nextFloat();
			float colorB = 0.2f;
			
			mush.setColor(colorR, colorG, colorB, 1.0f);
			mush.setResetColor(colorR, colorG, colorB, 1.0f);
			Boidv2.BoidAi ai = mush.getBoidAi();
			
			// The boids steer toward the king but keep 64 px away from it. They are bounded to
			// tiles 30..770 on both axes.
			ai.setMoveTowardsGoal(true);
			ai.setGoalX(kingX);
			ai.setGoalY(kingY);
			
			ai.setMintilex(30);
			ai.setMintiley(30);
			ai.setMaxtilex(770);
			ai.setMaxtiley(770);
			ai.setObjToAvoid(king);
			ai.setDistanceFromAvoidObj(64);
			ai.setClossesnessToPlayer(32);
			if(placeOnFirstLoad){
				dat.addNPCDuringFirstLoad(mush);
			}else{
				mush.placeOnMap(0, mush.getX(), mush.getY());
			}
		}
		// Clears resources in the 5x5 tiles centred on the king: offsets -2..2 on each axis, 25
		// tiles in all.
		for(int i = -2; i <= 2; ++i){
			for(int j = -2; j <= 2; ++j){
				ResourceData.removeResource(tilex + i, tiley + j, 0, true);
			}
		}
	}
	/**
	 * A stationary NPC with max speed 0 that AI cannot lift, with two quests attached.
	 */
	protected static GameCharacterNPC mushroomKing(GlobalGameIDGen idgen, int level){
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		reg.setSprTextureRegion(0, 21);
		reg.setHorzAndVertFrames(3, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setSprSize(32, 32);
		reg.setDefaultSteppingAnim(true);
		reg.setCanAiLift(false);
		reg.setLiftableWeight(1.1e7f);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setColor(0.1f, 0.4f, 0.7f, 1);
		reg.setResetColor(0.3f, 0.4f, 0.6f, 1);
		reg.setNormalAnimSpeed(0.2f);
		reg.setRestartEffectWhenDone(true);
		reg.setEffectPath("pe_purpleaura.p");
		reg.setLightId(CharacterId.LightPurple);
		String[] unfinishedText = {
			"MUSHROOM KING:\n hmm...\n no...\n no...",
			"MUSHROOM KING:\n That won't do...",
			"(Chanting):\n Toadstool! Toadstool!\n DROOL-DROOL-DROOL!...",
			"MUSHROOM KING:\n Return with another offering.",
			""
		};
		String[] onFinishingText = {
			"MUSHROOM KING:\n Toadstool!",
			"MUSHROOM KING:\n Nomnomnom...",
			"MUSHROOM KING:\n mmmmmmm...\n"
		};
		String[] afterFinishText = {
			"MUSHROOM KING:\n Thank you kind traveler...",
			"MUSHROOM KING:\n you have pleased me...\n",
			"MUSHROOM KING:\n Do you seek my power?"
		};
		String[] dat = {
			"(Chanting):\n Toadstool! Toadstool!\n DROOL-DROOL-DROOL!...\n",
			"(Chanting):\n DROOL-DROOL-DROOL-DROOL!\n Gimme da toadstool!\n",
			"MUSHROOM KING:\n Have ye gifts to offer?"
		};
		reg.addQuest(614, 1, 465, 1, unfinishedText, onFinishingText, afterFinishText, dat);
		
		String[] unfinishedText2 = {
			"MUSHROOM KING:\n A goblin has stolen my most prized cap...",
			"MUSHROOM KING:\nI've heard rumors that he dwells\n in the caverns deep beneath the soil...",
			"MUSHROOM KING:\n Bring me back my cap and my power is yours.",
			""
		};
		String[] onFinishingText2 = {
			"MUSHROOM KING:\n You found it!"
		};
		String[] afterFinishText2 = {
			"MUSHROOM KING:\n Many thanks for returning\n my cap traveler...",
			"MUSHROOM KING:\n You will be acknowledged as\n a friend of the mushrooms."
		};
		
		// The second quest receives the first quest's dat array again as its fourth text array.
		reg.addQuest(530, 1, 542, 1, unfinishedText2, onFinishingText2, afterFinishText2, dat);
		
		return reg;
	}
	/**
	 * Starts from campfire(idgen) and replaces only the effect and the light.
	 */
	protected static Campfire blueFire(GlobalGameIDGen idgen){
		Campfire reg = (Campfire) campfire(idgen);
		reg.setEffectPath("pe_bluefire.p");
		reg.setLightId(CharacterId.LightDeepBlue);
		return reg;
	}
	/**
	 * A torch from npcTorch with the given effect and light replacing the defaults.
	 */
	private static Campfire fireBuilder(GlobalGameIDGen idgen, String effect, CharacterId lightId){
		Campfire reg = npcTorch(idgen);
		reg.setEffectPath(effect);
		reg.setLightId(lightId);
		return reg;
	}
	/**
	 * Speed is set to zero after the quest is added, so this goblin never moves.
	 */
	protected static GameCharacterNPC friendlyGoblin1(GlobalGameIDGen idgen){
		GameCharacterNPC reg = basicFriendlyGoblin(idgen);
		reg.setLanguage(1);
		reg.setDisplayName("GOBLIN");
		String[] beforeStart = {
			":\n Can you understand me yet?",
			":\n Ah hah!",
			":\n We are at war with the murlocs of this land.",
			":\n I'm sure you've come across them...",
			":\n will you help us?"
		};
		String[] unfinishedText = {
			":\n Return when you have claimed the spears of 12 murlocs.",
			""
		};
		String[] onFinishingText = {
			":\n Hooooo Haaah! You have them!",
			":\n You have done well human!"
		};
		String[] afterFinishText = {
			":\n Should we need your assistance again we will tell you.",
			""
		};
		reg.addQuest(274, 1, 467, 1, unfinishedText, onFinishingText, afterFinishText, beforeStart);
		reg.getVelocity().setMaxSpeed(0,0);
		return reg;
	}
	protected static GameCharacterNPC friendlyGoblin2(GlobalGameIDGen idgen){
		GameCharacterNPC reg = basicFriendlyGoblin(idgen);
		reg.setLanguage(1);
		reg.setDisplayName("GOBLIN");
		reg.setColor(0.6f, 0.6f, 0.1f, 1.0f);
		reg.setResetColor(0.6f, 0.6f, 0.1f, 1.0f);
		Equipment eq = reg.getEquips();
		eq.addItem(ItemsDB.newItem(530), 0, reg);
		String[] beforeStart = {
			":\n Kee-kee!\n Kee-kee-kee!",
			":\n Do you like muffles?"
		};
		String[] unfinishedText = {
			":\n Kee-kee.\n Ill trade you 6 muffles for 6 grimmas.\n Kee-kee-kee",
			""
		};
		String[] onFinishingText = {
			":\n The grimmas!",
			":\n Thankyou Thankyou!"
		};
		String[] afterFinishText = {
			":\n I love the grimmas! Thankyou! Thankyou!",
			""
		};
		reg.addQuest(502, 6, 411, 6, unfinishedText, onFinishingText, afterFinishText, beforeStart);
		reg.getVelocity().setMaxSpeed(0,0);
		return reg;
	}
	/**
	 * Shares texture region (2, 7) with the hostile goblins and the goblin king.
	 */
	private static GameCharacterNPC basicFriendlyGoblin(GlobalGameIDGen idgen){
		GameCharacterNPC reg = new GameCharacterNPC(idgen);
		reg.setSprTextureRegion(2, 7);
		reg.setSprSize(32, 32);
		return reg;
	}
	/**
	 * A Thief goblin carrying 50 of one of three items in slot 4. Slot 0 is filled on a coin flip.
	 */
	protected static GameWorldBattler bombGoblin(GlobalGameIDGen idgen, int level){
		GameWorldBattler reg = basicHostileGoblin(idgen, true);
		Equipment eqs = reg.getEquips();
		Random r = GameSettings.getRand();
		int itemid;
		// nextInt(3) returns 0..2, so each item has a one-in-three chance.
		switch(r.nextInt(3)){
		case 0: itemid = 621; break;
		case 1: itemid = 622; break;
		default: itemid = 518; break;
		}
		eqs.unsafeAddItem(ItemsDB.newItem(itemid).setCurrentAmount(50), 4);
		if (r.nextBoolean()){
			eqs.unsafeAddItem(ItemsDB.newItem(433), 0);
		}
		// Level stats are set first and the base stat changes come after. The equipment hooks run
		// last, on the final stats.
		setUnitStatsByLevel(level, reg);
		reg.changeBaseStats(5, 0, 78);
		reg.changeBaseStats(3, 0, 78);
		reg.changeBaseStats(6, 0, 78);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		
		return reg;
	}
	/**
	 * Slot 5 holds either item 35 or a second copy of the slot-4 item id, on a coin flip.
	 */
	protected static GameWorldBattler armoredGoblin(GlobalGameIDGen idgen, int level){
		GameWorldBattler reg = basicHostileGoblin(idgen, false);
		Equipment eqs = reg.getEquips();
		Random r = GameSettings.getRand();
		int itemid = r.nextBoolean() ? 519 : 518;
		eqs.unsafeAddItem(ItemsDB.newItem(itemid).setCurrentAmount(50), 4);
		if (r.nextBoolean()){
			eqs.unsafeAddItem(ItemsDB.newItem(35), 5);
		}else{
			eqs.unsafeAddItem(ItemsDB.newItem(itemid), 5);
		}
		switch(r.nextInt(3)){
		case 1:  itemid = 62; break;
		case 2:  itemid = 479; break;
		case 3:  itemid = 32; break;
		}
		eqs.unsafeAddItem(ItemsDB.newItem(itemid), 0);
		setUnitStatsByLevel(level, reg);
		reg.changeBaseStats(5, 0, 338);
		reg.changeBaseStats(3, 0, 338);
		reg.changeBaseStats(6, 0, 338);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setDropItemsId(13);
		return reg;
	}
	/**
	 * The AI is created before getWbatAi() so there is an AI to switch to mode 1.
	 */
	private static GameWorldBattler basicHostileGoblin(GlobalGameIDGen idgen, boolean asThief){
		GameWorldBattler reg;
		if(asThief){
			reg = new Thief(idgen);
		}else{
			reg = new GameWorldBattler(idgen);
		}
		
		reg.setSprTextureRegion(2, 7);
		reg.setSprSize(32, 32);
		
		reg.externalCreateAi();
		reg.getWbatAi().setMode(1);
		return reg;
	}
	/**
	 * An immobile fire prop. Its particles and light sit 14 px up, and it is a ghost both now and
	 * by default.
	 */
	protected static Campfire npcTorch(GlobalGameIDGen idgen){
		Campfire reg = new Campfire(idgen);
		reg.setSprTextureRegion(31, 31);
		reg.setHorzAndVertFrames(1, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setSprSize(32, 32);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(1.1e7f);
		
		reg.setParticleEffectOffsetY(14);
		reg.setLightOffsetY(14);
		
		reg.setEffectPath("pe_fire.p");
		reg.setLightId(CharacterId.LightFire);
		reg.setDefaultLightScale(2);
		reg.setRestartEffectWhenDone(true);
		reg.setCollisionSize(12, 4);
		// This passes -3*60*200 = -36000, a negative reduction.
		reg.reduceFuel(-3.0f*60.0f*200.0f);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		return reg;
	}
	/**
	 * The sprite is 32x96 but the collision box is only 24x24. The box is shifted by -32 on y.
	 */
	protected static GameCharacterBasic purplePillar(GlobalGameIDGen idgen){
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(10, 0);
		reg.setSprSize(32, 96);
		reg.setCollisionSize(24, 24);
		reg.setToSingleFrame();
		reg.setCollisionOffY(-32);
		reg.getVelocity().setMaxSpeed(0, 0);
		return reg;
	}
	/**
	 * The sheet is 7x4, giving 28 frames. Damage lands 0.94 s after the cast and only on
	 * collision.
	 */
	protected static GameSpell meteorSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 1);
		sp.setSprWidth(192);
		sp.setSprHeight(384);
		sp.setTextureRegionX(0);
		sp.setTextureRegionY(0);
		sp.setSprAnimHorzFrames(7);
		sp.setSprAnimVertFrames(4);
		sp.setDamageRange(5);
		sp.setCollisionSize(120, 120);
		sp.setCollisionOffY(-100);
		sp.setSprOriginX(0);
		sp.setSprOriginY(0);
		sp.setPositioningHeight(192);
		sp.setTimeUntilDamage(0.94f);
		sp.setRequireCollisionForDamage(true);
		return sp;
	}
	protected static GameSpell lightningStrikeSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 8);
		sp.setDamageRange(2);
		sp.setTexturePath("lightning1.png", 1);
		sp.setHorzAndVertFrames(3,2);
		sp.setSprSize(96, 96);
		sp.setCollisionSize(80,80);
		sp.setSprOriginXY(0,0);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.15f);
		sp.setNormalAnimSpeed(1.0f/14.0f);
		sp.setLightId(CharacterId.LightWhite);
		
		return sp;
	}
	protected static GameSpell iceStrikeSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 9);
		sp.setDamageRange(2);
		sp.setTexturePath("icestrike1.png", 1);
		sp.setHorzAndVertFrames(3, 3);
		sp.setSprSize(192, 192);
		sp.setCollisionSize(160,160);
		sp.setSprOriginXY(0,0);
		sp.setTexturePath(null, 0);
		
		sp.setTimeUntilDamage(0.25f);
		sp.setNormalAnimSpeed(1.0f/10.0f);
		
		sp.setLightId(CharacterId.LightNavy);
		// This later call replaces the damage range of 2 set above, so the range ends up as 5.
		sp.setDamageRange(5);
		sp.setRequireCollisionForDamage(true);
		return sp;
	}
	protected static GameSpell fireStrikeSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 1);
		sp.setHorzAndVertFrames(5, 1);
		sp.setSprSize(192, 192);
		sp.setCollisionSize(110,110);
		// setSprSize must come first so the origin is the sprite's centre: 192 / 2 = 96 on each
		// axis.
		sp.setSprOriginX(sp.getSprWidth()/2.0f);
		sp.setSprOriginY(sp.getSprHeight()/2.0f);
		sp.setTexturePath("fireanim1.png", 1);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.25f);
		sp.setNormalAnimSpeed(1.0f/10.0f);
		sp.setDamageRange(5);
		sp.setRequireCollisionForDamage(true);
		sp.setLightId(CharacterId.LightFire);
		return sp;
	}
	protected static GameCharacterBasic boilingPot(GlobalGameIDGen idgen){
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
		reg.setToSingleFrame(39,28,24,24);
		reg.setCanAiLift(false);
		reg.getVelocity().setMaxSpeed(0, 0);
		reg.setLiftableWeight(1.1e7f);
		reg.setEffectPath("pe_greenboil.p");
		reg.setRestartEffectWhenDone(true);
		return reg;
	}
	protected static GameSpell lightningSlashSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 8);
		sp.setHorzAndVertFrames(5, 2);
		sp.setSprSize(192, 192);
		sp.setCollisionSize(110,110);
		sp.setSprOriginX(sp.getSprWidth()/2.0f);
		sp.setSprOriginY(sp.getSprHeight()/2.0f);
		sp.setTexturePath("lightningslash.png", 1);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.25f);
		sp.setNormalAnimSpeed(1.0f/20.0f);
		sp.setDamageRange(5);
		sp.setRequireCollisionForDamage(true);
		sp.setLightId(CharacterId.LightWhite);
		return sp;
	}
	protected static GameSpell twisterSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 8);
		sp.setDamageRange(2);
		sp.setTexturePath("twister1.png", 1);
		sp.setSprAnimVertFrames(4);
		sp.setSprAnimHorzFrames(5);
		sp.setSprWidth(192);
		sp.setSprHeight(192);
		sp.setCollisionWidth(170);
		sp.setCollisionHeight(170);
		sp.setSprOriginX(0);
		sp.setSprOriginY(0);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.15f);
		sp.setNormalAnimSpeed(1.0f/14.0f);
		sp.setLightId(CharacterId.LightFire);
		
		return sp;
	}
	protected static GameSpell earthSpireSpell(GlobalGameIDGen idgen){
		GameSpell sp = new GameSpell(idgen, null, 7);
		sp.setDamageRange(2);
		sp.setTexturePath("earthSpire.png", 1);
		sp.setSprAnimVertFrames(3);
		sp.setSprAnimHorzFrames(3);
		sp.setSprWidth(96);
		sp.setSprHeight(96);
		sp.setCollisionWidth(80);
		sp.setCollisionHeight(80);
		sp.setSprOriginX(0);
		sp.setSprOriginY(0);
		sp.setTexturePath(null, 0);
		sp.setTimeUntilDamage(0.30f);
		return sp;
	}
	
	/**
	 * A Boss scaled 1.6x by 1.7x. The two item-70 weapons in slots 4 and 5 share texture,
	 * projectile and spell settings. All four items get durability DURAB.
	 */
	public static GameWorldBattler goblinKing(GlobalGameIDGen idgen, int level){
		Boss reg = new Boss(idgen);
		reg.setTextureRegionX(2);
		reg.setTextureRegionY(7);
		reg.setSprScaleX(1.6f);
		reg.setSprScaleY(1.7f);
		Equipment eqs = reg.getEquips();
		Item itm;
		final int DURAB = 50000;
		eqs.unsafeAddItem(itm = ItemsDB.newItem(70), 4);
		itm.setCurDurability(DURAB);
		itm.setTextureRegionX(22);
		itm.setTextureRegionY(24);
		itm.setProjectileId(67);
		itm.setGameSpellId(64);
		eqs.unsafeAddItem(itm = ItemsDB.newItem(70), 5);
		itm.setCurDurability(DURAB);
		itm.setTextureRegionX(22);
		itm.setTextureRegionY(24);
		itm.setProjectileId(67);
		itm.setGameSpellId(64);
		eqs.unsafeAddItem(itm = ItemsDB.newItem(529), 2);
		itm.setCurDurability(DURAB);
		eqs.unsafeAddItem(itm = ItemsDB.newItem(494), 1);
		itm.setCurDurability(DURAB);
		// Relaxed speed is 30 and active speed is 210 on both axes.
		reg.setMaxRelaxedAndActiveVelocity(30, 30, 210, 210);
		reg.setEffectPath("pe_purpleaura.p");
		int[] genericAbilIds = {9, 3, 11, 17};
		reg.aliasGenericAbilIds(genericAbilIds);
		// Stats come before the equipment hooks, and the AI is created only after the equipment is
		// in place.
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.externalCreateAi();
		reg.setAiMode(1);
		
		
		reg.setLightId(CharacterId.LightPurple);
		reg.setLightIntensity(5);
		reg.setDefaultLightScale(1.8f);
		reg.setCanWalkOver(1);
		return reg;
	}
	public static GameWorldBattler skeleton(GlobalGameIDGen idgen, int level){
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);
		Random r = GameSettings.getRand();
		// nextBoolean() is evaluated before the level test, so one random value is consumed
		// whatever the level. Item 427 needs both a true draw and a level above 15.
		Item itm = ItemsDB.newItem(r.nextBoolean() && level > 15 ? 427 : 671);
		reg.getEquips().unsafeAddItem(itm, 4);
		
		// nextInt(5) < 1 gives a one-in-five chance of a slot-5 item, which is then split evenly
		// between the two branches.
		if(r.nextInt(5) < 1){
			if(r.nextBoolean()){
				itm = ItemsDB.newItem(r.nextBoolean() && level > 15 ? 422 : 416);
				// Only an item that is a Lantern is lit. Any other item goes into slot 5 unlit.
				if(itm instanceof Lantern){
					Lantern l = (Lantern)itm;
					l.setMaxFuel(l.getMaxFuel());
					l.ignite(true);
				}
			}else{
				itm = ItemsDB.newItem(440);
				itm.setToSingleFrame(32, 25, 24, 24);
				itm.setAiAbilityId(25);
				itm.setCurrentAmount(50);
				itm.setToNoPlayerEarlyAccess();
				itm.setProjectileId(190);
			}
			reg.getEquips().unsafeAddItem(itm, 5);
		}
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setDropItemsId(23);
		return reg;
	}
}
