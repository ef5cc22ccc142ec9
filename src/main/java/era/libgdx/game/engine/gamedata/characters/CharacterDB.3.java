package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

/**
 * Static factories that build preconfigured characters, each with its equipment, stats and drop
 * table set.
 */
public class CharacterDB {

	/**
	 * These are the light choices passed to setLightId. NO_LIGHT is the choice for no light.
	 */
	public enum CharacterId {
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

	public static GameWorldBattler dungeonGuardianV3( GlobalGameIDGen idgen, int level ) {
		// The cast relies on genericskeletonhelper returning a Mushroom; any other type throws
		// ClassCastException.
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);
		reg.setDieByExplosion(true);
		reg.setSprScaleX(1.2f);
		reg.setSprScaleY(1.2f);

		Item itm;
		// The item is captured in itm so the next line can shift its texture one column left.
		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(461), 0);
		itm.setTextureRegionX( itm.getTextureRegionX()-1 );
		reg.getEquips().unsafeAddItem( ItemsDB.newItem(462), 1);

		Item itm4, itm3;
		reg.getEquips().unsafeAddItem( itm4 = ItemsDB.newItem(501), 4);
		reg.getEquips().unsafeAddItem( itm3 = ItemsDB.newItem(500), 5);
		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(34), 2);
		itm.setSprTextureRegion(11, 7);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 360, 360);
		int[] genericAbilIds = {9, 17, 11, 13};

		itm4.setProjectileId(38);
		itm3.setProjectileId(38);

		itm4.setGameSpellId( 68 );
		itm3.setGameSpellId( 68 );

		reg.aliasGenericAbilIds(genericAbilIds);
		// Only the stat calculation uses the floor of 48; genericskeletonhelper already received
		// the unclamped level.
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats,
				Math.max(level, 48), reg );
		reg.changeBaseStats(6, 0, 2200);

		// This reads max HP from stat 0 as filled by setUnitStatsByLevel, so it must stay after
		// that call. Current HP is then matched to the result.
		reg.changeOtherStats(0, reg.getOtherStat(0)*5);
		reg.setCurrentHp(reg.getOtherStat(0));

		reg.getWbatAi().setFocusDuration(35);

		// The equipment hooks run only after all items, abilities and stats are in place.
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.setDropItemsId(24/* dungeon guardian drop */);

		return reg;
	}

	protected static GameWorldBattler icebosswarrior( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		reg.setTeam(2978157);
		reg.setDieByExplosion(true);
		reg.setSprScaleX(1.4f);
		reg.setSprScaleY(1.4f);
		reg.setPathFindToFocus(true);
		Item itm;
		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(461), 0);
		{
			// This clamp reassigns the parameter, so every later use of level in this method,
			// including the stats, the stat function and the HP boost, sees at least 48.
			level = Math.max(level, 48);
			float freg = ItemsDB.statFunction(level);
			itm.changeBaseStats(2, 4, freg);
			itm.changeBaseStats(1, 4, freg);
			itm.changeBaseStats(0, 4, freg * .5f);
		}
		itm.setTextureRegionX( itm.getTextureRegionX()-1 );
		reg.getEquips().unsafeAddItem( ItemsDB.newItem(493), 1);

		Item itm4, itm3;
		reg.getEquips().unsafeAddItem( itm4 = ItemsDB.newItem(643), 4);
		reg.getEquips().unsafeAddItem( itm3 = ItemsDB.newItem(643), 5);
		itm4.setCurAndMaxDurability(100000);
		itm3.setCurAndMaxDurability(100000);

		reg.getEquips().unsafeAddItem( itm = ItemsDB.newItem(64), 2);
		// This multiplies only this item's entry [2][4] by 1.5, after the item is created.
		itm.baseStats[2][4] *= 1.5f;
		itm.setSprTextureRegion(11, 7);
		itm.setColorAndResetColor(.3f, .6f, .8f, 1);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 360, 360);
		int[] genericAbilIds = { 9, 17, 11, 19, 20, 24, 23, 27};

		itm4.setProjectileId(38);
		itm3.setProjectileId(38);

		itm4.setGameSpellId( 68 );
		itm3.setGameSpellId( 68 );

		itm4.setTrapSummoned(150);
		itm3.setTrapSummoned(150);

		reg.aliasGenericAbilIds(genericAbilIds);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		reg.changeBaseStats(6, 0, ItemsDB.statFunction(level));

		reg.setDropItemsInChest(true);
		reg.setDropItemsId(22/* ice boss warrior */);
		reg.hardsetMinimumMaintainedDist(3, true);

		WBatAi ai = reg.getWbatAi();
		ai.setFocusDuration(888888);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		{
			int MHP = GameWorldBattler.getMhpId();
			float freg = reg.getOtherStat(MHP);
			// Extra max HP grows linearly with the clamped level; at level 48 it adds 87552.
			// Current HP is set to the same total so the boss starts at full health.
			float boost = level*1824;
			reg.setOtherStat(MHP, freg+boost);
			reg.setCurrentHp(freg+boost);
		}

		return reg;
	}

	public static void placeBossFireMageOnMap(int level, float x, float y) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();

		GameCharacterBasic reg = bossFireMage(idgen, level);
		reg.setPositionNoCache(x, y);
		reg.placeOnMap(0, x, y);
		// The fire spirits use the same team formula in fireSpirit. Keep the two in sync or the
		// spirits end up on a different team from the boss.
		reg.setTeam(-3000000 + CurrentScene.getCurrentMapId());

		// Eight spirits are spawned, each starting 32 units further along x.
		for( int i = 0; i < 8; ++i ) {
			Boidv2 b = fireSpirit(idgen, level);
			Boidv2.BoidAi ai = b.getBoidAi();

			// Goal and avoid target are both the boss, so each spirit keeps coming back toward it
			// while staying about 64 units away, without attacking.
			ai.setMoveTowardsGoal(true);
			ai.setObjToAvoid( reg );
			ai.setObjGoal( reg );
			ai.setAgressive(false);
			ai.setAvoidProjectiles(false);
			ai.setDistanceFromAvoidObj(64);

			// This replaces the pe_redfire.p effect that fireSpirit set, but only for spirits
			// placed around the boss.
			b.setEffectPath("pe_fire.p");
			b.setRestartEffectWhenDone(true);
			b.setPositionNoCache( reg.getX()+32*i, reg.getY() + 32.0f );
			b.placeOnMap(0, reg.getX()+32.0f, reg.getY()+32.0f );
		}

	}

	protected static Boidv2 fireSpirit( GlobalGameIDGen idgen, int level ) {
		Boidv2 reg = new Boidv2(idgen, -3000000 + CurrentScene.getCurrentMapId());
		reg.setSprTextureRegion(31, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setSprSize(32, 32);
		reg.setHorzAndVertFrames(1, 1);
		reg.setStandingAnimFrame(0);

		reg.setGhost(true);
		reg.setDefaultIsGhost(true);

		reg.setEffectPath("pe_redfire.p");
		reg.setRestartEffectWhenDone(true);

		setUnitStatsByLevel(level, reg);
		{
			// These additions build on the values from setUnitStatsByLevel, so they must follow
			// that call.
			reg.baseStats[5][0] += 6800;
			reg.baseStats[5][3] += 400;
			reg.baseStats[5][4] += 6200;
		}

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		return reg;
	}

	protected static GameWorldBattler bossFireMage(
			GlobalGameIDGen idgen, int level ) {

		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		reg.setSprScale(1.3f, 1.3f);

		reg.setSprTextureRegion(2, 5);

		reg.setDieByExplosion(true);
		reg.setProjectileSpeed(180);

		reg.setDropItemsId(9/* fire boss mage */);
		reg.setParticleEffectOffsetY(-12);
		reg.setLiftableWeight(1.1E07f);
		reg.setUnitId(133);

		Equipment eq = reg.getEquips();
		Item itm;
		eq.unsafeAddItem( itm = ItemsDB.newItem(441), 4);
		itm.setGameSpellId(139);
		itm.setTrapSummoned( 142 );
		itm.setCurAndMaxDurability(100000);

		eq.unsafeAddItem( itm = ItemsDB.newItem(441), 5);
		itm.setGameSpellId(139);
		itm.setTrapSummoned( 142 );
		itm.setCurAndMaxDurability(100000);

		eq.unsafeAddItem( ItemsDB.newItem(480), 0);

		int[] genericAbilIds = {1, 19, 20, 21, 23};
		reg.aliasGenericAbilIds(genericAbilIds);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 160, 160);
		reg.setAlignmentTolerance(256);

		setUnitStatsByLevel(level, reg);
		reg.setLightId( CharacterDB.CharacterId.LightPurple );
		{
			float boost = ItemsDB.statFunction(level);
			// The level-scaled part adds 1.5 times statFunction(level) on top of the flat 650.
			reg.baseStats[5][0] += 650 + boost*1.5f;
			reg.baseStats[5][3] += 500;
			reg.baseStats[5][4] += 4900;
		}
		{
			int MHP = GameWorldBattler.getMhpId();
			float freg;
			// Max HP rises by 1824 per level; at level 50 that is 91200. The sum is kept in freg
			// so current HP can be set to it after the equipment hooks run.
			reg.setOtherStat(MHP, freg = reg.getOtherStat(MHP) + 1824*level );
			reg.setDropItemsInChest(true);

			reg.onEquipmentChange();
			reg.callOnEquippedAllItems();

			WBatAi ai = reg.getWbatAi();
			ai.setFocusDuration(8888888);

			reg.setCurrentHp(freg);
		}
		return reg;
	}

	protected static GameCharacterBasic alchemyCircleAnim( GlobalGameIDGen idgen ) {
		GameCharacterBasic reg = new GameCharacterBasic(idgen, false);
		reg.setTexturePath("alchemycircle.png");
		reg.setUseDirectionalAnimations(false);
		// The circle runs once through its 7 by 4 grid of 28 frames and then removes itself.
		reg.setDestroyWhenAnimDone(true);
		reg.setDefaultSteppingAnim(true);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		reg.setScreenZ( -100000, 0 );

		reg.setHorzAndVertFrames(7, 4);
		reg.setSprSize( 192, 384);
		reg.setSprTextureRegion(0, 0);

		return reg;
	}

	protected static GameWorldBattler dungeonGuardianV2( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = (Mushroom) genericskeletonhelper(idgen, level);

		reg.setDieByExplosion(true);
		reg.setSprScaleX(1.2f);
		reg.setSprScaleY(1.2f);

		Equipment eq = reg.getEquips();
		eq.unsafeAddItem( ItemsDB.newItem(548), 0);
		eq.unsafeAddItem( ItemsDB.newItem(366), 1);

		Item itm4, itm3;
		eq.unsafeAddItem( itm4 = ItemsDB.newItem(500), 4);
		eq.unsafeAddItem( itm3 = ItemsDB.newItem(500), 5);
		eq.unsafeAddItem( ItemsDB.newItem(34), 2);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 260, 260);
		int[] genericAbilIds = {9, 3, 11};

		itm3.setGameSpellId(67);
		itm4.setGameSpellId(67);

		itm4.setProjectileId(131);
		itm3.setProjectileId(131);

		reg.aliasGenericAbilIds(genericAbilIds);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );

		reg.changeOtherStats(0, reg.getOtherStat(0)*10);
		reg.setCurrentHp(reg.getOtherStat(0));

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.setDropItemsId(24/* dungeon guardian drop */);

		return reg;
	}

	public static GameWorldBattler eliteWarrior( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setTexturePath( getSpriteFile() );
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(6);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60, 140, 140);
		// Elite warriors never get stats below level 29.
		if( level < 29 ) {
			level = 29;
		}
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		reg.setSlide( -300 );

		Random r = GameSettings.getRand();
		Item itm = ItemsDB.newItem( r.nextBoolean() ? 71 : 70 );
		reg.getEquips().unsafeAddItem( itm, 4);

		int[] genericAbilIds = new int[2];
		genericAbilIds[0] = 9;
		genericAbilIds[1] = 1;
		reg.aliasGenericAbilIds(genericAbilIds);

		itm = ItemsDB.newItem( 65 );
		reg.getEquips().unsafeAddItem( itm, 5);

		itm = ItemsDB.newItem( 64 );
		reg.getEquips().unsafeAddItem( itm, 2);

		itm = ItemsDB.newItem( 62 );
		reg.getEquips().unsafeAddItem( itm, 0);

		itm = ItemsDB.newItem( 493 );
		reg.getEquips().unsafeAddItem( itm, 1);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setIsDisarmOnAtk(true);
		// Slots 5 and 4 match the slots where the weapons were added.
		reg.addDisarmSlot((byte)5);
		reg.addDisarmSlot((byte)4);

		reg.setAlignmentTolerance(32);

		reg.setDropItemsId(14/* elite warrior */);

		return reg;
	}

	public static GameWorldBattler eliteSkeleton( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setTexturePath( getSpriteFile() );
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(5);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60, 120, 120);
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		int DEF = 4;
		// Flat bonuses are added after the level-based stats, so they stack on them instead of
		// being replaced.
		reg.baseStats[0][0] += 90;
		reg.baseStats[1][0] += 90;
		reg.baseStats[2][0] += 90;
		reg.baseStats[0][4] += 200;
		reg.baseStats[1][4] += 200;
		reg.baseStats[2][4] += 200;
		reg.setSlide( -300 );

		Random r = GameSettings.getRand();
		// From level 75 up, item 673 has a 1 in 3 chance and 100 is the alternative. Below 75 it
		// is an even pick of 501 or 500.
		Item itm = ItemsDB.newItem(
				(level >= 75 ? r.nextInt(3) < 1 ? 673 : 100 : r.nextBoolean() ? 501 : 500)
		);
		reg.getEquips().unsafeAddItem( itm, 4);

		itm = ItemsDB.newItem( 125 );
		reg.getEquips().unsafeAddItem( itm, 5);

		itm = ItemsDB.newItem( level >= 70 ? 94 : 64 );
		reg.getEquips().unsafeAddItem( itm, 2);

		itm = ItemsDB.newItem( level >= 60 ? 92 : 62 );
		reg.getEquips().unsafeAddItem( itm, 0);

		itm = ItemsDB.newItem( 494 );
		reg.getEquips().unsafeAddItem( itm, 1);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setIsDisarmOnAtk(true);
		reg.addDisarmSlot((byte)5);
		reg.addDisarmSlot((byte)4);

		reg.setAlignmentTolerance(32);

		reg.setDropItemsId(14/* elite warrior */);

		return reg;
	}

	public static GameWorldBattler armoredWarrior( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setTexturePath( getSpriteFile() );
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(6);
		reg.setXNoCache(0);
		reg.setYNoCache(0);
		reg.setMaxRelaxedAndActiveVelocity(60, 60, 140, 140);
		// Armored warriors never get stats below level 13.
		if( level < 13) {
			level = 13;
		}
		setUnitStatsByLevel( reg.baseStats, reg.otherBaseStats, level, reg );
		reg.setSlide( -300 );

		Random r = GameSettings.getRand();
		Item itm;
		// Half the time the warrior uses melee, with item 10 or 40 in slot 4 and a further even
		// chance of item 40 in slot 5. Otherwise it gets item 296 plus 65 arrows in slot 3. Only
		// the melee branch aliases ability ids.
		if( r.nextBoolean() ) {
			Item itm1 = ItemsDB.newItem( r.nextBoolean() ? 10 : 40 );
			reg.getEquips().unsafeAddItem( itm1, 4);

			int[] genericAbilIds = new int[2];
			genericAbilIds[0] = 9;
			genericAbilIds[1] = 1;
			reg.aliasGenericAbilIds(genericAbilIds);

			if( r.nextBoolean() ) {
				itm1 = ItemsDB.newItem( 40 );
				reg.getEquips().unsafeAddItem( itm1, 5);
			}
		} else {
			itm = ItemsDB.newItem( 296 );
			reg.getEquips().unsafeAddItem( itm, 4);

			Item arrows = ItemsDB.newItem( 435 );
			arrows.setCurrentAmount(65);
			reg.getEquips().unsafeAddItem( arrows, 3);
		}

		itm = ItemsDB.newItem( 4 );
		reg.getEquips().unsafeAddItem( itm, 2);

		itm = ItemsDB.newItem( 2 );
		reg.getEquips().unsafeAddItem( itm, 0);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setIsDisarmOnAtk(true);
		reg.addDisarmSlot((byte)5);
		reg.addDisarmSlot((byte)4);

		reg.setAlignmentTolerance(32);

		reg.setDropItemsId(13/* armored warrior */);

		return reg;
	}

	public static GameWorldBattler iceOrc( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = new Mushroom(idgen);

		reg.setMaxRelaxedAndActiveVelocity(40, 40, 140, 140);
		setupGenericUnitData(reg, 3, 5, level);

		Item itm = ItemsDB.newItem(
				( level > 32 ? 40 : 416 )
		);

		reg.getEquips().unsafeAddItem( itm, 4);

		itm = ItemsDB.newItem(
				(level > 28 ? 32 : 2)
		);
		reg.getEquips().unsafeAddItem( itm, 0);

		reg.setDropItemsId(15/* ice orc */);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		return reg;
	}

	public static GameWorldBattler eliteIceOrc( GlobalGameIDGen idgen, int level ) {

		Mushroom reg = new Mushroom(idgen);
		reg.setDodgesProjectiles(true);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 140, 140);
		setupGenericUnitData(reg, 3, 5, level);
		Random r = GameSettings.getRand();

		Equipment eqs = reg.getEquips();
		Item itm; // weapon
		itm = ItemsDB.newItem( level > 70 ? 101 : 76 );
		eqs.unsafeAddItem(itm, 4);

		itm = ItemsDB.newItem( level > 68 ? 92 : 62 );
		eqs.unsafeAddItem(itm, 0);

		// Values 0 to 7 out of 0 to 9 give an 80% chance of a second main weapon. The remaining
		// 20% picks item 392 or 393.
		if( r.nextInt(10) < 8 ) {
			itm = ItemsDB.newItem(
					r.nextBoolean()
					? (level > 75 ? 95 : 65)
					: (level > 75 ? 101 : 76)
			);
			eqs.unsafeAddItem(itm, 5);
		} else {
			itm = ItemsDB.newItem(r.nextBoolean() ? 392 : 393); // offhand weapon
			eqs.unsafeAddItem(itm, 5);
		}

		itm = ItemsDB.newItem(level > 75 ? 494 : 493);
		eqs.unsafeAddItem(itm, 1);
		itm = ItemsDB.newItem(level > 75 ? 94 : 124);
		eqs.unsafeAddItem(itm, 2);

		reg.setDropItemsId(16/* elite ice orc */);

		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		return reg;
	}

	public static GameWorldBattler purpleGhost( GlobalGameIDGen idgen, int level ) {
		Mushroom reg = new Mushroom(idgen);
		reg.setSoundOnNoWepAtk(28);/* purp ghost */
		reg.setCanWalkOver(1);
		reg.setMaxRelaxedAndActiveVelocity(40, 40, 120, 120);
		setupGenericUnitData(reg, 1, 21, level);
		reg.setSprAnimVertFrames(1);
		reg.setSprAnimHorzFrames(3);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setDefaultSteppingAnim(true);
		reg.setResetColor(1, 1, 1, .8f);
		reg.setCanFall(false);
		reg.setLightId(CharacterId.LightPurple);

		reg.changeBaseStats(4, 0, ItemsDB.statFunction(level));

		Equipment eqs = reg.getEquips();
		eqs.unsafeAddItem( ItemsDB.newItem(393), 4);

		if( level > 60 ) {
			// Item 478 is added only above level 60, and then 70% of the time.
			if( GameSettings.getRand().nextInt(10) < 7 ) {
				eqs.unsafeAddItem( ItemsDB.newItem(478), 0);
			}
		}


		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();

		// Level 30 and above uses drop table 12; lower levels use 11.
		reg.setDropItemsId( level >= 30
						? 12/* purple ghost */
						: 11/* weak purple ghost */ );

		return reg;
	}

	public static WobbleNoAlign flameGhostNoArms( GlobalGameIDGen idgen, int level ) {
		WobbleNoAlign reg = new WobbleNoAlign(idgen, null);
		reg.setCanWalkOver(1);

		reg.getVelocity().setMaxSpeed(180, 180);
		reg.setSprTextureRegion(0, 26);
		reg.setHorzAndVertFrames(3, 1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setDefaultSteppingAnim(true);

		reg.setCollisionSize( 8, 8 );

		reg.startCircularMovemet( 1 << 30, 5, 30, -1, -1 );
		reg.setMoveInCircleRadius(1);
		reg.setHardSetCircleLocation(true);
		// nextInt(360) yields 0 to 359, so each ghost starts its circle at its own angle.
		reg.setCurCircleMovementAngle( GameSettings.getRand().nextInt( 360 ) );

		return reg;
	}

}
