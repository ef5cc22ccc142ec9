package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.EyeballBoid;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

/**
 * Static factories that build and configure characters, bosses and projectiles.
 */
public class CharacterDB {

	/**
	 * Light presets a character can carry. NO_LIGHT means none.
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

	protected static MovingPlatform movingPlatformHorz(GlobalGameIDGen idgen) {
		// Replaces the generic 150 px horizontal velocity with 110 on x.
		return genericMovingPlatform(idgen).setPlatformVelocity(110, 0);
	}

	protected static MovingPlatform movingPlatformVert(GlobalGameIDGen idgen) {
		// Replaces the generic velocity with 110 on y and none on x.
		return genericMovingPlatform(idgen).setPlatformVelocity(0, 110);
	}

	protected static MovingPlatform genericMovingPlatform(GlobalGameIDGen idgen) {
		MovingPlatform reg = new MovingPlatform(idgen);
		initOneFrameSprite(reg, 8,31,32,32);
		// The origin is centred so the sprite scales and rotates about its middle.
		reg.setSprOriginXY(reg.getWidth()/2, reg.getHeight()/2);
		reg.setCanWalkOver(888);
		reg.setCollisionSize(26, 26);
		return reg.setPlatformVelocity(150, 0);
	}

	protected static GameWorldBattler yellowghost(GlobalGameIDGen idgen, int level) {
		GameWorldBattler reg = ghost(idgen, level);
		// Built on ghost, then overrides its color, light and base stat 4. This replaces whichever
		// random light ghost chose.
		reg.setColorAndResetColor(Color.GOLD);
		reg.changeBaseStats(4, 0, ItemsDB.statFunction(level/2));
		reg.setLightId(CharacterId.LightYellow);
		reg.setSprScale(1.2f, 1.2f);
		return reg;
	}

	protected static GameWorldBattler ghost(GlobalGameIDGen idgen, int level) {
		Mushroom reg = new Mushroom(idgen);
		reg.setSoundOnNoWepAtk(29);
		reg.setIsDrawingTrailingSprites(true);
		reg.setDefaultDrawTrailingSprites(true);
		reg.setDodgesProjectiles(true);
		Random r = GameSettings.getRand();
		reg.setCanFall(false);
		reg.setResetColor(1, 1, 1, 0.8f);
		reg.setCanWalkOver(0);
		if (r.nextFloat() < 0.3f) {
			reg.setLightId(CharacterId.LightPurple);
			// The stat level is floored at 1, so level 3 gives 1 and level 10 gives 6.
			reg.changeBaseStats(4, 0,
						ItemsDB.statFunction(Math.max(level-4,1)));
		}else if (r.nextFloat() < 0.6f) {
			reg.setLightId(CharacterId.LightSlime);
			reg.changeBaseStats(3, 0,
						ItemsDB.statFunction(Math.max(level-4,1)));
		}else if (r.nextFloat() < 1.0f) {
			reg.setLightId(CharacterId.LightRed);
			reg.changeBaseStats(5, 0,
						ItemsDB.statFunction(Math.max(level-4,1)));
		}
		reg.setMaxRelaxedAndActiveVelocity(80, 80,200,200);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(26);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.externalCreateAi();
		reg.setAiMode(1);
		// The unit level is one below the requested level and floored at 1.
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, Math.max(level-1, 1), reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// Ghosts at level 40 or above use drop table 12, lower ones use 11.
		reg.setDropItemsId(level >= 40 ? 12 : 11);
		return reg;
	}

	public static GameWorldBattler eyeball(GlobalGameIDGen idgen, int level) {
		Mushroom reg = new Mushroom(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(24);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.externalCreateAi();
		reg.setAiMode(1);
		Item itm = ItemsDB.newItem(459, idgen);
		final Random r = GameSettings.getRand();
		if (r.nextFloat() < 1) {
			itm.setAiAbilityId(33);
			reg.setAlignmentTolerance(32);
			reg.setOnlyAttackIfAligned(true);
		}else {
			reg.setAlignmentTolerance(96);
		}
		reg.getEquips().addItem(itm, 4, reg);
		reg.setDistanceForAttacking(10);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.changeBaseStats(3, 0,
				ItemsDB.statFunction(level)/16);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}

	private static Wobble vialShaking(GlobalGameIDGen idgen) {
		Wobble reg = new Wobble(idgen, null);
		reg.setScreenZ(1000000f, 0);
		reg.setScreenZ(1000000f, 1);
		reg.setSprSize(16, 16);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(1, 1);
		reg.setSprTextureRegion(63, 46);
		reg.startSwingingAnimation();
		reg.setToDespawn(1, -1000);
		reg.setLightId(CharacterId.LightWhite);
		reg.setDefaultLightScale(0.3f);
		reg.setSprScale(1.2f, 1.2f);
		reg.setOpacity(1);
		return reg;
	}

	public static void placeBossOnMap(int bossId, int level, float x, float y) {
		// Ids 81, 133 and 144 need custom placement. Every other id is a single character placed
		// at (x, y).
		switch(bossId){
		case 81:
			placeEyeballBossOnMap(level, x, y);
		break;
		case 133:
			placeBossFireMageOnMap(level, x, y);
		break;
		case 144:
			addSnakeBoss(level, x, y);
		break;
		default:
			final GameCharacterBasic gcb = getCharacter(bossId, level);
			// The position is set before placeOnMap as well as passed to it.
			gcb.setPositionNoCache(x, y);
			gcb.placeOnMap(0, x, y);
		}
	}

	public static void placeEyeballBossOnMap(int level, float x, float y) {
		final int len = 19;
		// The eyeball boss is a swarm of 19 id-81 units scattered around (x, y). Each is placed at
		// its own randomized position.
		for(int i = 0; i < len; i++) {
			final Boidv2 reg = (Boidv2) getCharacter(81, level);
			GameCharacterBasic.placeGcbInRandomLocation(reg, 2,
						GameSettings.getRand(),x,y);
			reg.placeOnMap(0, reg.getX(), reg.getY());
		}
	}

	public static boolean addSnakeBoss(int level, float x, float y) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		final int len = 13;
		final SnakeBattler<GameCharacterNPC> snake =
				new SnakeBattler<GameCharacterNPC>(idgen, new GameCharacterNPC[20], 0, null);
		// reg starts as the snake itself, which acts as the anchor. It is then reassigned to each
		// added segment.
		GameCharacterNPC reg = snake;
		reg.setXNoCache(x);
		reg.setYNoCache(y);
		reg.setTextureRegionX(16);
		reg.setTextureRegionY(0);
		reg.setSprAnimHorzFrames(1);
		reg.setSprAnimVertFrames(1);
		reg.setUseDirectionalAnimations(false);
		reg.setStandingAnimFrame(0);
		reg.setColorAndResetColor(0.5f, 0.65f, 0.5f, 0.9f);
		final float SCALE = 2;
		reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
		final int SNAKE_BOSS_TEAM = 2308892;
		// The anchor, every segment and the head share one team id.
		reg.setTeam(SNAKE_BOSS_TEAM);
		reg.setSprScale(2, 2);
		for(int i = 0; i < len; i++) {
			// the last segment is the boss head
			if (i == len-1) {
				// The head and body segments are always fetched at level 30. Only the head is then
				// restatted to the requested level.
				GameWorldBattler character = (GameWorldBattler) getCharacter(143, 30);
				GameWorldBattler wbat = character;
				reg = character;
				snake.add(character, false);
				reg.setEffectPath("pe_firegreen.p");
				reg.setSprTextureRegion(39, 22);
				reg.setSprSize(24, 24);
				reg.setSprScale(2, 2);
				reg.setColorAndResetColor(0.5f, 0.65f, 0.5f, 0.9f);
				wbat.setDropItemsId(6);
				wbat.setDropItemsInChest(true);
				setUnitStatsByLevel(level, wbat);
				wbat.changeBaseStats(3, 0,
						ItemsDB.statFunction(level));
				int MHP = GameWorldBattler.getMhpId();
				float freg;
				// The boss head gets 1500 × level extra max HP, so level 10 adds 15000. freg keeps
				// that value so current HP can be set last, after the equipment callbacks.
				wbat.setOtherStat(MHP, freg = wbat.getOtherStat(MHP) + 1500*level);
				wbat.callOnEquippedAllItems();
				wbat.onEquipmentChange();
				wbat.setCurrentHp(freg);
				// The head carries unit id 144, the same id placeBossOnMap routes to addSnakeBoss.
				wbat.setUnitId(144);
			}else {
				snake.add(reg = (GameCharacterNPC) getCharacter(43, 30), false);
			}
			float freg;
			// Scale falls from 2 toward 1 along the body and is clamped at 1. For example, i = 0
			// gives 2, i = 6 gives about 1.08, and from i = 7 on it is 1. This runs after the
			// branch, so the head at i = 12 also ends at 1.
			reg.setSprScale(freg = Math.max(2-(i/(float)(len))*2,1),
					freg);
			reg.setSnakeBodyCloseness(4, 4);
			reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
			reg.setTeam(SNAKE_BOSS_TEAM);
		}
		return snake.addToMap();
	}

	public static boolean addSnakeFlail(GameCharacterNPC following,
			int level, float x, float y) {
		// The default overload uses no handle and scale 2.
		return addSnakeFlail(following, level, x, y, null,2);
	}
	public static boolean addSnakeFlail(GameCharacterNPC following, int level,
			float x, float y, GameCharacterBasic handle, float SCALE) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		final int len = 13;
		final SnakeFlail<GameCharacterBasic> snake =
				new SnakeFlail<GameCharacterBasic>(
						idgen, new GameCharacterBasic[20], 0, null, following);
		GameCharacterBasic reg = snake;
		reg.setPosition(x, y);
		reg.setSprTextureRegion(62, 49);
		reg.setSprSize(16, 16);
		reg.setToSingleFrame();
		reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
		reg.setLightId(CharacterId.NO_LIGHT);

		reg.setTeam(following.getTeamId());
		reg.setSprScale(SCALE, SCALE);
		final int SNAKE_BOSS_TEAM = 2308892;
		for(int i = 0; i < len; i++) {
			// the last segment is the mace head
			if (i == len-1) {
				snake.add(reg = gcbMaceHead(idgen), false);
				// The mace head is drawn at twice the chain scale, so the default SCALE of 2 gives
				// 4.
				reg.setSprScale(SCALE*2, SCALE*2);
				reg.setCollisionSize(10, 10);
			}else {
				snake.add(reg = gcbChain(idgen), false);
				reg.setSprScale(SCALE, SCALE);
			}
			reg.setSnakeBodyCloseness(7, 7);
			reg.setSprOriginXY(reg.getSprWidth()/2, reg.getSprHeight()/2);
			reg.setTeam(SNAKE_BOSS_TEAM);
			reg.setCanWalkOver(0);
			reg.setCanFall(false);
			reg.setPosition(x, y);
			// Only this last setTeam holds, so every link ends on the team of the character it
			// follows.
			reg.setTeam(following.getTeamId());
		}

		snake.setFollowing(following);
		snake.setCanFall(false);
		snake.setCanWalkOver(0);
		// With no handle, setHandle is skipped.
		if (handle != null)
			snake.setHandle(handle);
		return snake.addToMap();
	}

	protected static EyeballBoid eyeballBoss(GlobalGameIDGen idgen, int level) {
		// The id is offset by the current map id, so it differs from map to map.
		EyeballBoid reg = new EyeballBoid(idgen, -1000000+CurrentScene.getCurrentMapId());
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(1);
		reg.setTextureRegionY(24);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setLightId(CharacterId.LightSlime);
		reg.setDefaultLightScale(0.7f);

		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		float freg;
		// Max MP is raised by 1000 × level, so level 5 adds 5000. freg holds that raised value and
		// also becomes the starting current HP.
		reg.setOtherStat(GameWorldBattler.getMmpId(),
				freg = reg.getOtherStat(GameWorldBattler.getMmpId())
		 + 1000*level);

		reg.setMaxRelaxedAndActiveVelocity(160, 160, 280, 280);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		reg.setCurrentHp(freg);
		return reg;
	}

	protected static Boidv2 animatedWater(GlobalGameIDGen idgen, int level) {
		MistyWater reg = new MistyWater(idgen, 59224113);
		reg.setTexturePath(getSpriteFile());
		reg.setToSingleFrame(31,3,16*2,16*2);
		reg.setGhost(true);
		reg.setDefaultIsGhost(true);
		Boidv2.BoidAi ai = reg.getBoidAi();
		ai.setClosenessToOthers(14);
		ai.setAgressive(false);
		ai.setClossesnessToPlayer(50);
		ai.setClosenessToFlock(12000);
		ai.setDistanceFromOtherFlocks(128);

		reg.setLightId(CharacterId.LightDeepBlue);
		reg.setDefaultLightScale(0.5f);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);

		reg.setMaxRelaxedAndActiveVelocity(110, 110, 180, 180);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		return reg;
	}

	public static GameWorldBattler highFrameBat(GlobalGameIDGen idgen, int level) {
		Bat reg = new Bat(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(7*1, 4);
		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(4, 3);
		reg.setCanWalkOver(1);

		reg.getBoidAi().setAgressive(true);

		reg.externalCreateAi();
		reg.setAiMode(1);

		reg.setDefaultSteppingAnim(true);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		// This must come after setUnitStatsByLevel, which would otherwise overwrite the zeroed
		// stat.
		reg.baseStats[2][0] = 0f;
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// A value of 1/35, a fifth of what the plain bat uses.
		reg.setNormalAnimSpeed(0.028571429f);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 120, 120);
		reg.setDropItemsId(7);
		return reg;
	}

	protected static Boidv2 boidBat(GlobalGameIDGen idgen, int level) {
		Bat reg = new Bat(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(0, 25);
		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(3, 1);
		reg.setResetColor(0.7f, 0.2f, 0.5f,1);
		reg.setColor(0.7f, 0.2f, 0.5f,1);
		reg.setCanWalkOver(0);

		reg.getBoidAi().setAgressive(true);

		final GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeed(80, 80);

		v.setX(10);v.setY(10);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 110, 110);
		reg.setDefaultSteppingAnim(true);
		reg.externalCreateAi();
		reg.setAiMode(1);
		reg.setDropItemsId(7);
		return reg;
	}

	protected static Boidv2 boidFaerie(GlobalGameIDGen idgen, int level) {
		Boidv2 reg = new Boidv2(idgen,
				-479231129);

		reg.setTexturePath(getSpriteFile());
		reg.setSprTextureRegion(3, 15*2);

		reg.setSprSize(32, 32);

		reg.setUseDirectionalAnimations(false);
		reg.setHorzAndVertFrames(5, 1);
		reg.setDefaultSteppingAnim(true);
		reg.setRestartEffectWhenDone(true);
		reg.setLightId(CharacterId.LightNavy);
		reg.setLightIntensity(2);
		reg.setColor(1,1,1,0.8f);
		reg.setResetColor(1,1,1,0.8f);
		reg.setCanWalkOver(1);
		// Only this last call holds, so the faerie uses walk-over mode 0.
		reg.setCanWalkOver(0);

		final GameCharacterVelocity v = reg.getVelocity();
		v.setMaxSpeedX(80);v.setMaxSpeedY(80);
		v.setX(10);v.setY(10);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 110, 110);
		reg.setDefaultSteppingAnim(true);
		reg.externalCreateAi();
		reg.setAiMode(1);
		return reg;
	}

	public static GameWorldBattler bat(GlobalGameIDGen idgen, int level) {
		Bat reg = new Bat(idgen);

		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(25);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.getBoidAi().setAgressive(true);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 110, 110);
		reg.setDefaultSteppingAnim(true);
		reg.externalCreateAi();
		reg.setAiMode(1);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		// This must come after setUnitStatsByLevel, which would otherwise overwrite the zeroed
		// stat.
		reg.baseStats[2][0] = 0f;
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// A value of 1/7, five times the 1/35 that highFrameBat uses.
		reg.setNormalAnimSpeed(0.14285715f);
		reg.setDropItemsId(7);
		return reg;
	}

	public static void placeDebugThiefOnMap() {
		final GlobalGameData dat = GlobalGameData.getGlobalRef();
		final DebugThief reg = new DebugThief(dat.getIDGenerator());
		final GamePlayer p = dat.getPlayer();
		reg.setX(p.getX());
		// Spawns 32 units (16 × 2) away from the player on y.
		reg.setY(p.getY()-16*2);
		CurrentScene.addDynamicSprite(reg, null);
	}

	public static void grantFairyFollower() {
		final GlobalGameData dat = GlobalGameData.getGlobalRef();
		final GameCharacterNPC reg = faerie(dat.getIDGenerator(), 5);
		final GamePlayer p = dat.getPlayer();
		reg.setX(p.getX());
		// Spawns 32 units (16 × 2) away from the player on y, then trails the player.
		reg.setY(p.getY()-16*2);
		reg.setTrailingPlayer(true);
		CurrentScene.addDynamicSprite(reg, null);
	}

	public static GameWorldBattler greenGhost(GlobalGameIDGen idgen, int level) {
		Mushroom reg = new Mushroom(idgen);
		reg.setTexturePath(getSpriteFile());
		reg.setTextureRegionX(0);
		reg.setTextureRegionY(24);
		reg.setUseDirectionalAnimations(false);
		reg.setSprAnimHorzFrames(3);
		reg.setSprAnimVertFrames(1);
		reg.setCanWalkOver(1);

		reg.setResetColor(1, 1, 1, 0.7f);

		reg.setMaxRelaxedAndActiveVelocity(30, 30, 90, 90);
		reg.setLightId(CharacterId.LightSlime);

		reg.setCanFall(false);
		reg.externalCreateAi();
		reg.setAiMode(1);
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// Green ghosts switch to drop table 12 at level 30, earlier than the plain ghost does.
		reg.setDropItemsId(level >= 30 ? 12 : 11);
		return reg;
	}

	public static GameProjectile fireball(GlobalGameIDGen idgen,
			GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		final GameProjectile sp = new GameProjectile(idgen,
				x, y, vx, vy, 4,
				15, user.getMagicBallProjectileDuration(), true,
				"pe_singe.p", CharacterDB.getSpriteFile(),
				user, 0, maxVx, maxVy);
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Only the player, once skill-tree ability 4 is learned, gets double-size fireballs.
		if (user == p && p.learnedSklTreAbil(4)) {
			sp.setSprScale(2,2);
		}
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0);
		sp.setTextureRegionX(2*16+1);
		sp.setTextureRegionY(24);
		setupGenericProjectile(sp);
		sp.setLightId(CharacterId.LightFire);
		return sp;
	}

	public static GameProjectile energyBall(GlobalGameIDGen idgen,
			GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		final GameProjectile sp =
				new GameProjectile(idgen,
				x, y, vx, vy, 4,
				15, user.getMagicBallProjectileDuration(),
				true, "pe_energyballhit.p", CharacterDB.getSpriteFile(),
				user, 0, maxVx, maxVy);
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Only the player, once skill-tree ability 4 is learned, gets double-size energy balls.
		if (user == p && p.learnedSklTreAbil(4)) {
			sp.setSprScale(2,2);
		}
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0);
		sp.setSprTextureRegion(2*18,24);
		sp.setAppliedItemId(11);
		sp.setOnCollideEffectPath("pe_energyballhit.p");
		setupGenericProjectile(sp);
		sp.setLightId(CharacterId.LightGreen);
		return sp;
	}

	public static GameProjectile swordBeam(GlobalGameIDGen idgen,
			GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		final GameProjectile sp =
				new GameProjectile(idgen,
				x, y, vx, vy, 4,
				15, user.getSwordBeamDuration(), true,
				null, CharacterDB.getSpriteFile(),
				user, 0, maxVx, maxVy);
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0);
		sp.setSprTextureRegion(2*19,24);
		sp.setAppliedItemId(12);
		sp.setOnCollideEffectPath("pe_energyballhit.p");
		setupGenericProjectile(sp);
		sp.setLightId(CharacterId.LightWhite);
		sp.setDefaultLightScale(0.5f);
		return sp;
	}

}
