package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.HudStage;

public class CharacterDB {

	/**
	 * Builds on fireball and only enlarges it: three times the sprite scale, a 12x12 collision box
	 * and a bomb effect on impact.
	 */
	public static GameProjectile largeFireball(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = fireball(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setSprScale(3f, 3f);
		sp.setCollisionSize(12, 12);
		sp.setOnCollideEffectPath("pe_bomb.p");
		return sp;
	}

	public static GameProjectile throwingAxe(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 35, 25);
	}

	protected static GameProjectile throwingFireBomb(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 28, 22);
	}

	protected static GameProjectile throwingIceBomb(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 33, 25);
	}

	protected static GameProjectile throwingBone(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		return genericThrowingItem(idgen, user, x, y, vx, vy, maxVx, maxVy, 32, 25);
	}

	/**
	 * Shared by the throwing items, which differ only in the texture region texx, texy.
	 */
	private static GameProjectile genericThrowingItem(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy, int texx, int texy) {
		ThrowingProjectile sp = new ThrowingProjectile(idgen, x, y, vx, vy, 4, 15, 2.f, true, null, getSpriteFile(),
				user, 0, maxVx, maxVy);
		sp.setCanWalkOver(0); // can't walk over because we don't want it to fly over a character's head
		sp.setSprTextureRegion(texx, texy);
		sp.setSpinning(true);
		setupGenericProjectile(sp);
		return sp;
	}

	/**
	 * Centres the origin of a 24x24 sprite at (12, 12) so the projectile spins about its middle,
	 * with a 16x16 collision box inside the sprite.
	 */
	public static void setupGenericProjectile(GameProjectile sp) {
		sp.setSprSize(24, 24);
		sp.setCollisionSize(16, 16);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setToSingleFrame();
		sp.setRestartEffectWhenDone(false);
	}

	public static GameProjectile spinningBall(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, "pe_firepufflarge.p", getSpriteFile(), user, 5, maxVx, maxVy);
		return genericProj(sp, 39, 25, 24, 24, true, CharacterId.LightRed);
	}

	public static GameProjectile slagRock(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 5, maxVx, maxVy);
		return genericProj(sp, 39, 26, 24, 24, true, CharacterId.LightPurple);
	}

	/**
	 * The collision box is half the sprite size and the origin is its centre. For example, w = h =
	 * 24 gives a 12x12 box and origin (12, 12).
	 */
	private static GameProjectile genericProj(GameProjectile sp, int texx, int texy, int w, int h, boolean spinning,
			CharacterId lightId) {
		sp.setSprTextureRegion(texx, texy);
		sp.setSprSize(w, h);
		sp.setCollisionSize(w / 2, h / 2);
		sp.setSprOriginXY(w / 2, h / 2);
		sp.setToSingleFrame(texx, texy, w, h);
		sp.setLightId(lightId);
		sp.setCanWalkOver(1);
		sp.setRestartEffectWhenDone(false);
		sp.setSpinning(spinning);
		return sp;
	}

	/**
	 * Stats are set up first, then armour is overridden, and only then are the equipment hooks
	 * rerun so that they see the new armour value.
	 */
	protected static GameWorldBattler cannon(GlobalGameIDGen idgen, int level) {
		GameWorldBattler reg = new GameWorldBattler(idgen);
		setupGenericUnitData(reg, 12, 7, level);

		reg.setSprAnimVertFrames(3);
		reg.setSprAnimHorzFrames(1);
		reg.setStandingAnimFrame(0);
		reg.setUseDirectionalAnimations(true);
		reg.setAiMode(6);
		reg.setAggroRange(10);
		reg.setMaxRelaxedAndActiveVelocity(2f, 2f, 2f, 2f);

		reg.otherBaseStats[GameWorldBattler.getArmorId()] = 100; // boost armour way up
		reg.onEquipmentChange();
		reg.callOnEquippedAllItems();
		// The compound assignment raises max HP by 1000 and passes the raised value on, so the
		// cannon starts at full health.
		reg.setCurrentHp(reg.otherBaseStats[GameWorldBattler.getMhpId()] += 1000); // artificially increase HP
		return reg;
	}

	protected static GameProjectile bone(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		// Starts from an iceball and then overrides its speed, lifetime, light, applied item and
		// texture. Clearing the collide effect stops the iceball's ice effect from playing when a
		// bone hits.
		GameProjectile bone = iceball(idgen, user, x, y, vx, vy, maxVx, maxVy);
		GameCharacterVelocity v = bone.getVelocity();
		// Halves the starting velocity and caps the speed at 180 on each axis.
		v.setX(vx / 2);
		v.setY(vy / 2);
		v.setMaxSpeed(180, 180);
		bone.setProjectileDuration(3.f);
		bone.setLightId(CharacterId.LightFire);
		bone.setAppliedItemId(6);
		bone.setOnCollideEffectPath(null);

		// Picks one of two bone textures at random for each throw.
		if (GameSettings.getRand().nextBoolean()) {
			bone.setSprTextureRegion(29,24);
		} else {
			bone.setSprTextureRegion(32,25);
		}
		return bone;
	}

	public static GameProjectile iceball(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 4, maxVx, maxVy);
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Only the player's own iceballs are doubled in size, and only once skill tree ability 4
		// is learned. Other users always get the normal size.
		if (user == p && p.learnedSklTreAbil(4)) {
			sp.setSprScale(2f, 2f);
		}
		sp.setCanWalkOver(0); // can't walk over because we don't want it to fly over a character's head
		sp.setSoundOnApply(-1);
		sp.setSprTextureRegion(40, 25);
		sp.setSprSize(24, 24);
		sp.setCollisionSize(16, 16);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setToSingleFrame();
		sp.setLightId(CharacterId.LightNavy);
		sp.setRestartEffectWhenDone(false);
		sp.setSpinning(true);
		sp.setOnCollideEffectPath("pe_singeice.p");
		return sp;
	}

	/** Places a crumbling floor onto the map at the tile coordinates specified.
	 * This function is used for both crumbling floors and ice floors.*/
	public static CrumblingTile placeCrumblingTileOntoMap(GlobalGameIDGen idgen, int tileId, int tilex, int tiley,
			float duration, int revolutions) {
		CrumblingTile reg = (CrumblingTile) crumblingFloor(idgen);
		// A tileId with no case keeps whatever texture region crumblingFloor gave it.
		switch (tileId) {
			case 34: // regular ice
				reg.setSprTextureRegion(1, 1);
				break;
			case 37: // thin ice
				reg.setSprTextureRegion(4, 1);
				break;
			case 78:
				reg.setSprTextureRegion(13, 2);
				break;
			case 258: // crumble floor
				reg.setSprTextureRegion(1, 8);
				break;
			case 261: // unstable floor
				reg.setSprTextureRegion(4, 8);
				break;
			case 337:
				reg.setSprTextureRegion(16, 10);
				break;
		}
		reg.setXNoCache(tilex * 32);
		reg.setYNoCache(tiley * 32);
		CurrentScene.changeTile(tilex, tiley, 346, 0);
		CurrentScene.changeTile(tilex, tiley + 1, 0, 1);
		// The sprite is added to the scene before its flip and scale timers start, and both timers
		// run for the same duration.
		CurrentScene.addDynamicSprite(reg, null);
		reg.startFlipSpriteTimer(duration, revolutions);
		reg.startScaleTimer(duration);
		return reg;
	}

	private static GameCharacterNPC sleepingWarrior(GlobalGameIDGen idgen) {
		GameCharacterNPC npc = new GameCharacterNPC(idgen) {

			private static final long serialVersionUID = 4189106196437373396L;

			// Makes handleJustAwoken run its setup only once, so quests and dialogue are not
			// rebuilt on every later call.
			private boolean handledAwoken;

			@Override
			public void handleJustAwoken(float delta) {
				if (handledAwoken)
					return;
				handledAwoken = true;
				setStandingAnimFrame(0);
				setRevertToActionBubble((byte) 11);
				setActiveBubbleId((byte) 2);
				jumpInPlace();

				GameCharacterNPC.InteractText it = this.getInteractText(true);
				setConfirmationMode(HudStage.ConfirmationMode.QUEST);
				// Room for two quests. Index 0 is the hood quest and index 1 is the key quest, and
				// setQuestReward below uses the same indexes.
				initQuests(2);
				Quest q = this.createQuest(0, 433, 3);
				it.setCurrentPage(0);
				it.setShowConfirmation(0, 5);
				int ind = 0;
				String[] initText = new String[6];
				it.setTextByArray(0, initText);
				initText[ind++] = "Weary Warrior:\n Such a beautiful song...";
				initText[ind++] = "Weary Warrior:\n I must've passed out here...";
				initText[ind++] = "Weary Warrior:\n Say could you help me out?\n I'm in need of someone I can trust...";
				initText[ind++] = "Weary Warrior:\n There are many brigands of bandits and thieves \n that roam the shores here...";
				initText[ind++] = "Weary Warrior:\n If you defeat three of them and bring me\n their hoods I may give you my trust...";
				initText[ind++] = "Weary Warrior:\n Are you interested?";
				ind = 0;
				String[] unfinishedText = new String[2];
				unfinishedText[ind++] = "Weary Warrior:\n Defeat 3 desert bandits and bring me their hoods\n to prove your trustworthiness...";
				unfinishedText[ind++] = "";
				q.setDuringQuestText(unfinishedText);
				String[] onFinishingText = new String[1];
				onFinishingText[0] = "Weary Warrior:\n You have the hoods!";
				q.setOnFinishingText(onFinishingText);
				ind = 0;
				String[] afterFinishText = new String[4];
				afterFinishText[ind++] = "Weary Warrior:\n You have proven you are trustworthy, now listen closely...";
				afterFinishText[ind++] = "Weary Warrior:\n I'm in search of a key known as the ELEMENTIUM KEY...";
				afterFinishText[ind++] = "Weary Warrior:\n Legend says the one who bears the key will be granted the\n the power of 100 Elder Wizards...";
				afterFinishText[ind++] = "Weary Warrior:\n Will you help me acquire it?";
				q.setAfterFinishedText(afterFinishText);

				q = this.createQuest(1, 680, 1);
				ind = 0;
				unfinishedText = new String[12];
				unfinishedText[ind++] = "Weary Warrior:\n The key is said to be created from 4 pieces...";
				unfinishedText[ind++] = "Weary Warrior:\n Each piece lies deep beneath the ground and\n is guarded by a powerful wizard...";
				unfinishedText[ind++] = "Weary Warrior:\n I've heard of treasure maps that lead to these caverns\n however I've never come across any myself...";
				unfinishedText[ind++] = "Weary Warrior:\n You may be able to find clues to their locations\n at old ruins and archaeological sites...";
				unfinishedText[ind++] = "Weary Warrior:\n Be wary, the guardians of the key pieces\n are said to be extremely formiddable foes...";
				unfinishedText[ind++] = "Weary Warrior:\n A good place to start looking would\n be at each of the elemental temples...";
				unfinishedText[ind++] = "Weary Warrior:\n You may need a boat to get to them...";
				unfinishedText[ind++] = "Weary Warrior:\n The fire temple lies to the far north west...";
				unfinishedText[ind++] = "Weary Warrior:\n The ice temple lies to the far north east...";
				unfinishedText[ind++] = "Weary Warrior:\n The earth temple lies to the far south east...";
				unfinishedText[ind++] = "Weary Warrior:\n The lightning temple lies to the far south west...";
				unfinishedText[ind++] = "";
				q.setDuringQuestText(unfinishedText);
				onFinishingText = new String[1];
				onFinishingText[0] = "Weary Warrior:\n Incredible! You have the key!";
				q.setOnFinishingText(onFinishingText);

				afterFinishText = new String[2];
				afterFinishText[0] = "Weary Warrior:\n The key fits into a golden door\n that lies on the inside of a cavern\n with purple pillars in front of its entrance.";
				afterFinishText[1] = "";
				q.setAfterFinishedText(afterFinishText);

				this.setQuestReward(0, 465, 8);
				this.setQuestReward(1, 680, 1);
			}
		};
		// Zero max speed on both axes and a very large liftable weight keep the warrior fixed in
		// place.
		GameCharacterVelocity v = npc.getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		npc.setLiftableWeight(1000000);
		npc.setIsOnlyDrawStandingFrame(true);
		npc.setSprTextureRegion(2, 14);
		npc.setHorzAndVertFrames(2, 1);
		npc.setSprSize(32, 32);
		npc.setStandingAnimFrame(1);
		npc.setUseDirectionalAnimations(false);
		npc.setRevertToActionBubble((byte) 13);
		return npc;
	}

	private static GameProjectile redLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		// The same as greenLaser except for colour and light. The reset colour is slightly
		// translucent at alpha 0.8.
		GameProjectile sp = greenLaser(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setColor(0.5f, 0f, 0f, 1f);
		sp.setResetColor(0.5f, 0f, 0f, 0.80f);
		sp.setLightId(CharacterId.LightRed);
		return sp;
	}

	private static GameProjectile greenLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 3, maxVx, maxVy);
		sp.setCanWalkOver(0);
		sp.setToSingleFrame(38, 25, 24, 24);
		sp.setCollisionSize(8, 24);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setLightId(CharacterId.LightSlime);
		sp.setRestartEffectWhenDone(false);
		sp.setSoundOnApply(-1);
		return sp;
	}

	private static GameProjectile boltLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 10, maxVx, maxVy);
		sp.setCanWalkOver(0);
		sp.setToSingleFrame(38, 25, 24, 24);
		sp.setCollisionSize(8, 24);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setColorAndResetColor(Color.YELLOW);
		sp.setLightId(CharacterId.LightWhite);
		sp.setRestartEffectWhenDone(false);
		sp.setSoundOnApply(-1);
		return sp;
	}

	private static GameProjectile greenStretchLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		// 750 / 1000f is a float division, giving 0.75 s. Integer division would give 0. The light
		// inherited from greenLaser is removed with NO_LIGHT.
		GameProjectile sp = greenLaser(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setProjectileDuration(750 / 1000f); // duration in seconds
		sp.setStretch(true);
		sp.setLightId(CharacterId.NO_LIGHT);
		sp.setSoundOnApply(22);
		sp.setGcbSpawnedOnUnitHit(132);
		return sp;
	}

	private static GameProjectile yellowStretchLaser(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y,
			float vx, float vy, float maxVx, float maxVy) {
		// Stretched version of boltLaser with the same 0.75 s lifetime and hit settings as
		// greenStretchLaser.
		GameProjectile sp = boltLaser(idgen, user, x, y, vx, vy, maxVx, maxVy);
		sp.setProjectileDuration(750 / 1000f); // duration in seconds
		sp.setStretch(true);
		sp.setLightId(CharacterId.NO_LIGHT);
		sp.setSoundOnApply(22);
		sp.setGcbSpawnedOnUnitHit(132);
		return sp;
	}

	private static GameProjectile elecBolt(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxVx, float maxVy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 4, 15, user.getMagicBallProjectileDuration(),
				true, null, getSpriteFile(), user, 10, maxVx, maxVy);
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Same rule as for iceball: double size only for the player with skill tree ability 4.
		if (user == p && p.learnedSklTreAbil(4)) {
			sp.setSprScale(2f, 2f);
		}
		sp.setSoundOnApply(-1);
		sp.setCanWalkOver(0); // can't walk over because we don't want it to fly over a character's head
		sp.setSprTextureRegion(40, 23);
		sp.setSprSize(24, 24);
		sp.setCollisionSize(16, 16);
		sp.setSprOriginXY(24 / 2, 24 / 2);
		sp.setStandingAnimFrame(1);
		sp.setHorzAndVertFrames(1, 1);
		sp.setUseDirectionalAnimations(false);
		sp.setLightId(CharacterId.LightYellow);
		sp.setRestartEffectWhenDone(false);
		return sp;
	}

	public static GameProjectile stoneArrow(GlobalGameIDGen idgen, GameWorldBattler user, float x, float y, float vx,
			float vy, float maxvx, float maxvy) {
		GameProjectile sp = new GameProjectile(idgen, x, y, vx, vy, 22, 32, user.getArrowProjectileDuration(),
				true, null, getSpriteFile(),user,2, maxvx, maxvy);
		sp.setCanWalkOver(1);
		sp.setSlowdownrate(3.9f);
		// Texture region and size are written in 8-pixel units times 3: region (30, 24), size
		// 24x24.
		sp.setToSingleFrame(10 * 3, 8 * 3, 8 * 3, 8 * 3);
		sp.setOnCollideEffectPath("pe_burst1.p");
		// A narrow 6x24 collision box, unlike the square boxes of the ball projectiles.
		sp.setCollisionWidth(6);
		sp.setCollisionHeight(24);
		sp.setRestartEffectWhenDone(false);
		return sp;
	}

	/** Set the stats of a unit's registration directly to what they should be at a certain
	 * level. */
	public static void setUnitStatsByLevel(int level, GameWorldBattler reg) {
		setUnitStatsByLevel(reg.baseStats, reg.otherBaseStats, level, reg);
	}

	/** Set the base stats of a unit directly to what they should be at a certain
	 * level. */
	public static void setUnitStatsByLevel(float[][] baseStats, float[] otherStats, int level, GameWorldBattler reg) {
		if (reg != null) {
			reg.setUnitLevel(level);
		}
		float val = ItemsDB.statFunction(level);
		int len = 3;
		for (int i = 0; i < len; i++) {
			baseStats[i][0] = val;
		}
		for (int i = 0; i < len; i++) {
			// level / 10 is integer division, so the bonus rises only every ten levels. For
			// example, val = 50 at level 25 gives 25 + 2 * 5 = 35.
			baseStats[i][4] = val / 2 + level / 10 * (val / 10);
		}
		otherStats[GameWorldBattler.getMhpId()] = otherStats[GameWorldBattler.getHpId()] = 3 * val * 2;
		otherStats[GameWorldBattler.getMmpId()] = otherStats[GameWorldBattler.getMpId()] = 3 * val * 2;
	}

	/** Advances the character's level from currentLevel to level. */
	public static void advanceLevel(float[][] baseStats, float[] otherStats, int currentLevel, int level) {
		float val = ItemsDB.statFunction(currentLevel);
		float newLevelVal = ItemsDB.statFunction(level);
		int len = 3;
		for (int i = 0; i < len; i++) {
			baseStats[i][0] += (newLevelVal - val);
		}
		for (int i = 0; i < len; i++) {
			baseStats[i][4] += (newLevelVal / 2 - val / 2);
		}
		float NEWHP = 3 * newLevelVal * 2, OLDHP = 3 * val * 2;
		// HP gain is six times the difference in statFunction values. For example, going from 10
		// to 20 adds 60 to max HP.
		otherStats[GameWorldBattler.getHpId()] = otherStats[GameWorldBattler.getMhpId()] += (NEWHP - OLDHP);
		// MP grows by the HP gain divided by 17, so a 60 HP gain adds about 3.53 MP.
		otherStats[GameWorldBattler.getMpId()] = otherStats[GameWorldBattler.getMmpId()] += ((NEWHP - OLDHP) / 17);
	}

	/**
	 * Light identifiers set on projectiles. NO_LIGHT is used to remove a light inherited from a
	 * base projectile.
	 */
	public enum CharacterId {
		LightFire, LightWhite, LightLanternFire, LightPurple, LightSlime, LightRed, LightNavy, LightDeepBlue,
		LightOrange, LightGreen, LightYellow, NO_LIGHT
	}
}
