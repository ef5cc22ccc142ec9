/*
 * Drives one battler's AI each frame. The battler is passed into each call, and this object keeps
 * only timers, the current target and tuning values. update advances the attack, move and focus
 * timers and sets velocity limits by whether a target is held. It then runs the behaviour chosen
 * by mode: firing an item, handling both hands while moving, a teleporting boss, a turret,
 * random-direction volleys or a spell-casting boss. The shared atkTimer, compared against
 * atkPeriod, decides when any attack may fire and is zeroed after it does. prevFocus is written
 * last in update so that setFocus can spot the frame when the player first becomes the target.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

/**
 * Holds per-battler AI state. update must be called each frame for its timers to advance, and the
 * mode set through setMode picks the behaviour branch.
 */
class WBatAi extends GameData {

	private static final long serialVersionUID = 1856581307728965758L;

	/** * <p> The amount of time before GameWorldBattler can attack again
	 * (after GameWorldBattler Attacks). </p> */
	private float atkPeriod = 0.1f;

	/** * <p> Used to track the amount of time that has passed since the
	 * GameWorldBattler performed an attack. </p> */
	private float atkTimer = 0;

	/** * <p> The time period before the GameWorldBattler can change its movement direction. </p> */
	private float movePeriod = .1f;

	/** * <p> Used to track the amount of time that has passed since the
	 * GameWorldBattler last moved. </p> */
	private float moveTimer = 0;

	/**
	 * When true, each landed unarmed hit calls disarm on the target for every slot listed in
	 * disarmSlots.
	 */
	private boolean disarmsOnAtk = false;
	/**
	 * Sized to the maximum number of equip slots. The array starts as all zeros, and the
	 * constructor turns every entry into NO_DISARM_SLOT, so no slot is listed until addDisarmSlot
	 * is called.
	 */
	private byte[] disarmSlots = new byte[GameSettings.MAX_EQUIP_SLOTS];

	/** Controls what the WBat AI should do.
	 * 1: assumes the NPC has an item in its right hand, and possibly another in its left hand,
	 *    and should close in on the player and use items to hurt the player, keeping distance in mind.
	 *
	 * */
	private int mode = 0;
	/**
	 * Current target. updateFocusTimer drops it after focusDuration seconds or once it is
	 * destroyed. Leaving aggro range does not drop it.
	 */
	private GameCharacterBasic focus;
	/**
	 * Holds the focus from the end of the previous update. setFocus compares against it rather
	 * than against the old focus value.
	 */
	private GameCharacterBasic prevFocus;
	/**
	 * Seconds the current focus has been held. It stays at 0 while there is no focus.
	 */
	private float focusTimer = 0;
	/**
	 * * <p> After this time, the current focus/attack target is reset
	 * to null. </p>
	 */
	private float focusDuration = 20;


	/**
	 * Measured in tiles. setFocusIfCloseEnough multiplies it by 32 to get pixels, so the default
	 * of 4 is 128 pixels.
	 */
	private int aggroRange = 4;
	/**
	 * While a focus exists, invokeContinuousProcessing recomputes this each frame, either from the
	 * hard-set value or from the reach of the hand items. It is then passed to checkShouldMove.
	 */
	private int minimumMaintainedDistance = -1;
	private int distanceForAtk = 3;
	/**
	 * Marks an unused entry in the disarm slots.
	 */
	private static final byte NO_DISARM_SLOT = (byte) -1;

	/**
	 * Used as the search range when a battler on a team looks for a target through
	 * GlobalPositionCache.
	 */
	private int friendlySearchRange = 3;




	public int getDistanceForAtk() {
		return this.distanceForAtk;
	}

	public boolean setDistanceForAtk(int distanceForAtk) {
		this.distanceForAtk = distanceForAtk;
		return true;
	}

	/**
	 * Writes slot into the first free entry and returns false when none is free. The same slot
	 * added twice takes two entries.
	 */
	public boolean addDisarmSlot(byte slot) {
		return modDisarmSlots(disarmSlots, NO_DISARM_SLOT, slot, true);
	}

	/**
	 * Clears every entry equal to slotToRemove. Because modDisarmSlots is called with onlyOnce
	 * false, this always returns false, even when entries were cleared.
	 */
	public boolean removeDisarmSlot(byte slotToRemove) {
		return modDisarmSlots(disarmSlots, slotToRemove, NO_DISARM_SLOT, false);
	}

	/**Replaces entries equal to toMatch with newValue.
	 * If onlyOnce is true, stops after the first replacement and returns whether one was made;
	 * otherwise replaces every match and returns false.
	 */
	private boolean modDisarmSlots(byte[] ary, byte toMatch, byte newValue, boolean onlyOnce) {
		boolean found = false;
		int len = ary.length;
		// The loop exits right after the first replacement when onlyOnce is set; otherwise it
		// scans the whole array.
		for (int i = 0; i < len && !(found && onlyOnce); ++i) {
			if (toMatch == ary[i]) {
				ary[i] = newValue;
				if (onlyOnce) {
					found = true;
				}
			}
		}
		return found;
	}

	/**
	 * The first construction builds the shared fist item. Turning the default zeros into
	 * NO_DISARM_SLOT keeps slot 0 from being disarmed unless it is added.
	 */
	public WBatAi() {
		initNoWepAtkItemIfNull();
		modDisarmSlots(disarmSlots, (byte) 0, (byte) NO_DISARM_SLOT, false);
	}

	/**
	 * @return the disarmsOnAtk
	 */
	public boolean isDisarmsOnAtk() {
		return this.disarmsOnAtk;
	}

	/**
	 * @param disarmsOnAtk the disarmsOnAtk to set
	 */
	public boolean setDisarmsOnAtk(boolean disarmsOnAtk) {
		this.disarmsOnAtk = disarmsOnAtk;
		return true;
	}		

	/**
	 * * <p> Warning - the focus might be out of "aggro" range, default is 4 tiles.
	 * a previously in-range focus might move out of range.  </p>
	 */
	public float getAggroRange() {
		return this.aggroRange;
	}

	public boolean setAggroRange(int aggroRange) {
		this.aggroRange = aggroRange;
		return true;
	}

	public int getMinimumMaintainedDistance() {
		return this.minimumMaintainedDistance;
	}

	public boolean setMinimumMaintainedDistance(int minimumMaintainedDistance) {
		this.minimumMaintainedDistance = minimumMaintainedDistance;
		return true;
	}

	public float getFocusTimer() {
		return this.focusTimer;
	}

	public float getFocusDuration() {
		return this.focusDuration;
	}

	public void setFocusDuration(float focusDuration) {
		this.focusDuration = focusDuration;
	}

	/**
	 * A battler is never allowed to target itself. The jump plays when the new focus is the player
	 * and differs from the focus held at the end of the last update.
	 */
	public void setFocus(GameWorldBattler bat, GameCharacterBasic gcb) {
		if (bat == gcb) {
			return;
		}
		this.focus = gcb;
		if (this.focus != this.prevFocus && this.focus != null && this.focus == GlobalGameData.getGlobalRef().getPlayer()) {
			bat.jumpInPlace(true, (byte) 2, 1);
		}
	}

	public GameCharacterBasic getFocus() {
		return this.focus;
	}

	/**
	 * A dummy fist item usable when no items or abilities are equipped.
	 */
	private static Item noWepAtkItem;
	private Item specificNoWepAtkItem;

	/**
	 * Creates one GameSkill that every instance shares, and enables style indices 0 through 6 on
	 * it. It runs from the constructor and again on every update, but only the first call does any
	 * work.
	 */
	private void initNoWepAtkItemIfNull() {
		if (WBatAi.noWepAtkItem == null) {
			WBatAi.noWepAtkItem = new GameSkill(GlobalGameData.getGlobalRef().getIDGenerator(), 0, 0, 0);
			for (int i = 0, len = 7; i < len; ++i) {
				WBatAi.noWepAtkItem.changeStyle(i, true);
			}
		} else {
			return;
		}
	}

	/**
	 * A per-instance item set through setSpecificNoWepAtkItem takes priority. Setting it back to
	 * null falls back to the shared item.
	 */
	public Item getNoWepAtkItemThisAi() {
		if (this.specificNoWepAtkItem == null) {
			return WBatAi.noWepAtkItem;
		} else {
			return this.specificNoWepAtkItem;
		}
	}

	public void setSpecificNoWepAtkItem(Item itm) {
		this.specificNoWepAtkItem = itm;
	}

	public boolean hasFocus() {
		if (this.focus != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The expiry check runs before delta is added, so the focus is dropped on the frame after the
	 * timer passes focusDuration. Example: with a duration of 20 and a delta of 0.016, that
	 * happens after about 1250 frames. A destroyed focus is dropped at once.
	 */
	private void updateFocusTimer(GameWorldBattler bat, float delta) {
		
		// && binds tighter than ||, so the destroyed check applies only when a focus exists.
		if (this.focusTimer > this.focusDuration ||  this.focus != null && this.focus.getDestroyed()) {
			setFocus(bat, null);
			this.focusTimer = 0;
		}
		if (hasFocus()) {
			this.focusTimer += delta;
		} else {
			this.focusTimer = 0;
		}
	}

	/**
	 * Uses the active speed limits while a target is held and the relaxed limits otherwise. It
	 * runs after updateFocusTimer, so a target dropped this frame slows the battler in the same
	 * frame.
	 */
	private void ensureMaxVelocityAccurate(GameWorldBattler bat) {
		if (hasFocus()) {
			bat.limitMaxVelocity(bat.getMaxVxActive(), bat.getMaxVyActive());
		} else {
			bat.limitMaxVelocity(bat.getMaxVxRelaxed(), bat.getMaxVyRelaxed());
		}	
	}


	private boolean onlyAttackIfAligned;
	/**
	 * @return the onlyAttackIfAligned
	 */
	public boolean isOnlyAttackIfAligned() {
		return this.onlyAttackIfAligned;
	}
	/**
	 * @param onlyAttackIfAligned the onlyAttackIfAligned to set
	 */
	public boolean setOnlyAttackIfAligned(boolean onlyAttackIfAligned) {
		this.onlyAttackIfAligned = onlyAttackIfAligned;
		return true;
	}

	/**
	 * Does nothing while a focus is held. Otherwise it converts the battler's tile position to
	 * pixels (tile * 32) and asks the position cache for a nearby GameWorldBattler other than the
	 * battler itself. Any result becomes the focus.
	 */
	private void setFocusToNearbyNonTeamMember(GameWorldBattler bat) {
		if (this.focus != null) {
			return;
		}
		GameWorldBattler target = (GameWorldBattler) GlobalPositionCache.getNearByObject(GameWorldBattler.class, 
				bat.getTileX() * 32, 
				bat.getTileY() * 32, 
				this.friendlySearchRange, bat, true, SpikeTrap.class, RollingSpikeBall.class, true);
		if (target != null) {
			setFocus(bat, target);
		}
	}

	public int getFriendlySearchRange() {
		return this.friendlySearchRange;
	}

	public boolean setFriendlySearchRange(int friendlySearchRange) {
		this.friendlySearchRange = friendlySearchRange;
		return true;
	}

	/**
	 * Entry point, called each frame. Steps shared by all modes run first, then the mode branch
	 * runs, and finally prevFocus is recorded.
	 */
	public void update(GameWorldBattler bat, float delta, TiledMapTileLayer layer, int layerZ) {
		// Returning here means no timer advances while the battler is emerging from the ground.
		if (bat.isDuringPopupFromGroundAnim()) {
			return;
		}
		initNoWepAtkItemIfNull();

		/*Every type of AI should perform the following actions.*/
		// Update timers
		this.atkTimer += delta;
		this.moveTimer += delta;
		updateFocusTimer(bat, delta);
		ensureMaxVelocityAccurate(bat);

		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

		/**Update according to WBatAi modes below*/
		switch (this.mode) {
		/**The right hand item is invoked once every attack period, resulting in frequent attacks.*/
		case 0/*Should be equipped with at least 1 item*/:{
			this.atkPeriod = 0.3f;
			setFocusIfCloseEnough(bat, p, 10);
			if (hasFocus()) {
				decideInvokeSlot(bat, delta, layer, layerZ, 4);
			}
			break;

		}
		// Works both hands, slot 4 as right and slot 5 as left, with movement. Attacks are spaced
		// 2.1 seconds apart.
		case 1/*equipped with a throw item*/:{
			this.atkPeriod = 2.1f;
			this.movePeriod = 0.09f;
			invokeContinuousProcessing(bat, delta, layer, layerZ, p, (byte) 4, (byte) 5);
			break;

		}
		/**Boss which can poof away and has fast melee attacks.*/
		case 5:{
			this.atkPeriod = 1.45f;
			this.movePeriod = 3.6f;
			this.focusDuration = 10000; //effectively never drops its focus
			bat.setDefaultSteppingAnim(true);
			setFocusIfCloseEnough(bat, p, 4);
			GameCharacterBasic currentFocus = getFocus();
			if (currentFocus == null) {
				break;
			}
			Boss boss;
			if (bat instanceof Boss) {
				boss = (Boss) bat;
				if (boss.isDuringRollingAtk()) {
					boss.updateDuringRollingAtk(delta);
					GameCharacterBasic.moveAlongPathTowards(boss, delta, p.getCenterOfCharactersTileX(), p.getCenterOfCharactersTileY());
					break;
				}
			} else {
				boss = null;
			}
			if (this.atkTimer > this.atkPeriod) {
				if (bat.isVisible() == false) {
					int playerTileX = p.getTileX();
					int playerTileY = p.getTileY();
					int spawnRange = 2;
					int width = 32;
					int height = 32;
					boolean placed = false;

					int playerDir = p.getAnimationDirection();
					int tryX;
					int tryY;
					// First tries the tile behind the player, which is the player's tile minus the
					// facing vector. Example: the player at (10,5) facing (1,0) gives (9,5).
					// Failing that, it scans a 5x5 block around the player row by row, and as a
					// last resort uses the player's pixel position.
					if (false == CurrentScene.isTileBlocked(tryX = playerTileX - p.getVelocityOfDirX(playerDir), tryY = playerTileY - p.getVelocityOfDirY(playerDir), 0)) {
						bat.setPosition(tryX * 32, tryY * 32);
						placed = true;
					}
					for (int i = -spawnRange; i <= spawnRange && !placed; ++i) {
						for (int j = -spawnRange; j <= spawnRange && !placed; ++j) {
							if (false == CurrentScene.isTileBlocked(tryX = playerTileX + i, tryY = playerTileY + j, 0)) {
								bat.setPosition(tryX * 32, tryY * 32);
								placed = true;
							}
						}
					}
					if (!placed) {
						bat.setPosition(p.getX(), p.getY());

					}
					bat.setVisible(true);
					bat.turnTowards(p);
					// Zeroing the timer makes the boss wait a full atkPeriod after reappearing
					// before its next attack.
					this.atkTimer = 0;
					GameCharacterBasic.addPoofSmoke(bat);
					break;
				}

				// No new attack is chosen while a boss skill is still running.
				if (boss.isAnySkillInvoking()) {
					break;
				}
				// Beyond 12 tiles the boss poofs away. Between 3 and 12 tiles, rolls under 0.81
				// drop rocks, up to 0.84 poof, and above that start a roll if one is available.
				// Within 3 tiles, rolls under 0.81 give an unarmed hit, up to 0.98 drop rocks, and
				// above that start a roll. Example: a roll of 0.82 at 5 tiles poofs.
				float roll = GameSettings.getRand().nextFloat();
				if (!bat.wbatClose(currentFocus, 32 * 12)) {
					poofAway(bat);
				} else {
					if (!bat.wbatClose(currentFocus, 32 * 3)) {

						// The timer is zeroed before the choice, so a roll blocked by its cooldown
						// still uses up this attack turn at mid range. At close range a blocked
						// roll leaves the timer running, so another choice is made next frame.
						this.atkTimer = 0;
						if (roll < .81f) {
							golemJumpUpRockFallAtk(bat, currentFocus);
						} else if (roll < .84f) {
							poofAway(bat);
						} else {
							if (boss != null && !boss.isDuringRollingAtk() && !boss.isRollAtkOnCoolDown()) {
								boss.startRollingAtk();
							}
						}
					} else {
						if (roll < .81f) {
							// Hit range is half the sprite width plus 10 pixels.
							noWepAtk(bat, delta, layer, layerZ, bat.getSprWidth() / 2 + 10);
							bat.interpolationJumpHeight *= 2;
							this.atkTimer = 0;
						} else if (roll < .98f) {
							golemJumpUpRockFallAtk(bat, currentFocus);
							this.atkTimer = 0;
						}
						else {
							if (boss != null && !boss.isDuringRollingAtk() && !boss.isRollAtkOnCoolDown()) {
								boss.startRollingAtk();
								this.atkTimer = 0;
							}

						}
					}

				}
			} else {
				// Between attacks, a swing already under way keeps being processed so its
				// collision check runs every frame.
				if (bat.duringNoWepAtk()) {
					noWepAtk(bat, delta, layer, layerZ);
				}
			}
			break;
		}

		// Targets the player within aggroRange, then fires along the facing direction every 1.5
		// seconds.
		case 6:/*like a turret*/{
			this.atkPeriod = 1.5f;
			this.movePeriod = 3.6f;
			this.setFocusIfCloseEnough(bat, p, this.aggroRange);
			determineFireCannonball(bat);
			break;

		}
		// Needs no target. Bursts fire on a random period set by determineFireInRandomDirection.
		case 7:{
			determineFireInRandomDirection(bat, 38);
			break;
		}
		// Modes 8 and 9 run the same spell-casting boss logic.
		case 8:/*with Focus*/case 9:{
			this.atkPeriod = 1.5f;
			this.movePeriod = 0.09f;
			this.focusDuration = 10000;
			mageAAi(bat, p, delta, GameSettings.getRand());
			break;
		}
		}
		// Must stay last, so that setFocus calls made during the next update compare against this
		// frame's final target.
		this.prevFocus = this.focus;
	}

	/**
	 * Boss logic for modes 8 and 9. At each attack tick it handles hiding and reappearing and
	 * places spell fields at half health. Separately, once the relax timer passes 3, it runs the
	 * two-hand attack logic.
	 */
	private void mageAAi(GameWorldBattler bat, GamePlayer p, float delta, Random r) {
		setFocusIfCloseEnough(bat, p, 4);
		GameCharacterBasic currentFocus = getFocus();
		if (currentFocus == null) {
			return;
		}
		Boss boss;
		if (bat instanceof Boss) {
			boss = (Boss) bat;
		} else {
			boss = null;
		}
		if (this.atkTimer < this.atkPeriod) {

		} else {
			// At an attack tick, a hidden boss reappears within 5 tiles of the player. A visible
			// boss hides when the player is beyond 13 tiles or the relax timer lies within 5.5–13
			// or 21.5–27.
			float curTimer = boss.getRelaxTimer();
			System.out.println("curTimer: " + curTimer);
			if (bat.isVisible() == false) {
				System.out.println("boss current hp: " + bat.getCurrentHp());
				poofBack(bat, p, 5);
				this.atkTimer = 0;
			} else {
				if (!boss.wbatClose(p, 32 * 13)
						|| (curTimer >= 5.5f && curTimer <= 13) || (curTimer >= 21.5f && curTimer <= 27)) {
					poofAway(boss);
					this.atkTimer = 0;

					return;
				}
			}

			// Spell fields need the current hp to be at most half of the max-hp stat. Example:
			// with a max of 200, they start at 100 hp.
			if (boss != null && boss.readyToPlaceNextSpellField() && boss.getCurrentHp() <= boss.getOtherStat(GameWorldBattler.getMhpId()) / 2f) {
				spawnSpellField(boss, r);
				this.atkTimer = 0;
			}

		}
		// The relax duration is forced to 33 on every call.
		boss.setRelaxDuration(32 + 1);
		if (bat.isVisible()) {
			if (boss.getRelaxTimer() > 3) {
				int curLayer = bat.getLayerZ();
				// atkTimer is raised by 1.1 only for this call and restored afterwards. With
				// atkPeriod at 1.5, the hand attack gate opens after 0.4 seconds, and the boss's
				// own hide and spell timing keeps the unchanged timer.
				float savedAtkTimer = this.atkTimer;
				this.atkTimer += 1.1f;
				invokeContinuousProcessing(boss, delta, CurrentScene.getSceneMapLayer(curLayer), curLayer, p, (byte) 4, (byte) 5);
				this.atkTimer = savedAtkTimer;
			}
		}
		// Turns toward the target and then releases both direction locks.
		boss.unBiasedTurnTowards(currentFocus);
		boss.unlockDirection();
		boss.unlockAnimationDirection();

	}

	/**
	 * Handles both hand items for one frame: picks a target, then moves or pathfinds unless an
	 * invoking item forbids it. It then updates the kept distance and tries one hand's attack.
	 */
	private void invokeContinuousProcessing(GameWorldBattler bat, float delta, TiledMapTileLayer layer, int layerZ, GameCharacterBasic p, byte rh, byte lh) {
		// Targets are picked again only while neither hand is mid-invocation, so an attack under
		// way keeps its target.
		if (!bat.isInvokingSlot(rh) && !bat.isInvokingSlot(lh)) {
			if (!bat.isOnATeam()) {
				setFocusIfCloseEnough(bat, p, this.aggroRange);
			} else {
				setFocusToNearbyNonTeamMember(bat);
			}
		}

		Item right = bat.getEquipAt(rh);
		Item left = bat.getEquipAt(lh);

		boolean rightnotused = right == null || right.isInvoking() == false;
		boolean leftnotused = left == null || left.isInvoking() == false;

		// Short-circuiting means an item's ability is read only when that item is non-null and
		// invoking. Any invoking stand-still ability blocks movement.
		boolean cantryMove = ((rightnotused || !GameUsable.isAStandStillAiAbility(right.getAbilityId()))
				&& (leftnotused || !GameUsable.isAStandStillAiAbility(left.getAbilityId())));

		boolean canPathFind = ((rightnotused || GameUsable.okToPathfind(right.getAbilityId()))
				&& (leftnotused || GameUsable.okToPathfind(left.getAbilityId())));

		if (canPathFind && bat.isPathFindToFocus()) {
			GameCharacterBasic focus = getFocus();
			if (focus != null) {
				GameCharacterBasic.moveAlongPathTowards(bat, delta, focus.getTileX(), focus.getTileY());
				bat.turnTowards(focus);
			}
		}

		if (cantryMove) {
			// Each movement tick, there is an 81% chance of moving relative to the focus and
			// otherwise a random step.
			checkShouldMove(bat, delta, layer, .81f, this.minimumMaintainedDistance);
		}
		if (hasFocus()) {
			if (this.hardsetMinimumMaintainedDist) {
				setMinimumMaintainedDistance(this.hardsetMinimumDist);
			} else {
				determineMinimumMaintainedDistanceByEquips(bat);
			}
			byte hand = -1;
			Random r = GameSettings.getRand();
			Item eq;
			// When both hands hold items, each is picked about half the time. An empty right hand
			// always picks the left. With no items at all, the battler punches instead.
			if ((eq = bat.getEquipAt(lh)) != null && (r.nextFloat() < 0.5f || bat.getEquipAt(rh) == null)) {
				hand = lh;
			}
			else if ((eq = bat.getEquipAt(rh)) != null) {

				hand = rh;
			} else {//just punch if no equips held
				noWepAtk(bat, delta, layer, layerZ);
				return;
			}
			int abilId;
			// An item mid-invocation keeps its ability. Otherwise a non-shield item has a 95%
			// chance of taking a random generic ability when the battler has any. That choice is
			// stored on the item, so it stays in use for the whole invocation.
			if (eq.isInvoking()) {
				abilId = eq.getAbilityId();
			} else {
				abilId = !eq.isShield() && bat.hasGenericAbilIds() && r.nextFloat() < 0.95f ? 
						bat.getRandomNonZeroGenericAbilityId(r) :
							eq.getAbilityId();

				eq.setAbilityId(abilId);

			}

			decideHandInvokeContinuous(bat, delta, layer, layerZ, hand,
					GameUsable.getAttackTileDistance(abilId), GameUsable.getAbilInvokeDuration(abilId), GameUsable.isOnlyAtkIfAligned(abilId), abilId);
		}
	}

	/**
	 * When true, invokeContinuousProcessing uses hardsetMinimumDist in place of the distance
	 * worked out from equipment.
	 */
	private boolean hardsetMinimumMaintainedDist = false;
	private int hardsetMinimumDist = 3;
	public boolean isHardsetMinimumMaintainedDist() {
		return this.hardsetMinimumMaintainedDist;
	}
	public void setHardsetMinimumMaintainedDist(boolean hardsetMinimumMaintainedDist) {
		this.hardsetMinimumMaintainedDist = hardsetMinimumMaintainedDist;
	}
	public int getHardsetMinimumDist() {
		return this.hardsetMinimumDist;
	}
	public void setHardsetMinimumDist(int hardsetMinimumDist) {
		this.hardsetMinimumDist = hardsetMinimumDist;
	}
	/**
	 * Sets the hard-set distance and turns it on or off in one call.
	 */
	public void hardsetMinMaintainedDist(int tiled, boolean b) {
		this.hardsetMinimumDist = tiled;
		this.hardsetMinimumMaintainedDist = b;
	}
	/**
	 * <p>Places a spell field near the boss, restarts the boss's spell field timer
	 * and shows the summon text.</p>
	 */
	private void spawnSpellField(Boss boss, Random r) {
		SpellField spellField = (SpellField) CharacterDB.getCharacter(54, boss.getUnitLevel());
		if (GameCharacterBasic.placeGcbInRandomLocation(spellField, 5, r, boss.getX(), boss.getY())) {							  
			spellField.resetDespawnTimer();
			spellField.despawnRange = 0;                   
			spellField.setDespawnDuration(15);
			if (boss.isOnATeam()) {
				spellField.setTeam(boss.getTeamId());
			}
			CurrentScene.addDynamicSprite(spellField, null);
			boss.restartSpellFieldTimer();
			this.atkTimer = 0;
			boss.setSpellFieldTextAryDat(true, Boss.NECRO_SPELL_FIELD_SUMMON_TEXT, 0);
			GlobalImageCache.setTextBubble(boss, boss.getSpellFieldSpawnTextAry()[0], boss.getX(), boss.getY(), 0);
		}
	}
	/**
	 * The battler becomes visible only when placement succeeds. Otherwise it stays hidden and
	 * update or mageAAi tries again at a later tick.
	 */
	private void poofBack(GameWorldBattler bat, GameCharacterBasic p, int range) {
		if (GameCharacterBasic.placeGcbInRandomLocation(bat, range, GameSettings.getRand(), p.getX(), p.getY())) {
			GameCharacterBasic.addPoofSmoke(bat);
			bat.setVisible(true);
		}
	}


	/**
	 * Sets the attack animation and a jump. Then, with a 20% chance, it starts boss skill 0 for
	 * 1.68. Otherwise it drops 7 to 12 falling objects on the battler's team.
	 */
	private void golemJumpUpRockFallAtk(GameWorldBattler bat, GameCharacterBasic focus) {
		bat.setAtkAnimOn(true);
		bat.jumpInPlace();
		bat.interpolationJumpHeight = 2f;
		bat.interpolateToGoalRate = 2.2f;
		Random r = GameSettings.getRand();
		if (r.nextFloat() < .2f) {
			((Boss) bat).startInvokingSkill(0, 1.68f);
		} else {
			int count = r.nextInt(6) + 7;
			for (int i = 0; i < count; ++i) {
				FallingObject stalag = (FallingObject) CharacterDB.getCharacter(49, bat.getUnitLevel());
				stalag.setTextureRegionX(7);
				// Each object starts at the target's position and falls to a point 0 to 57.6
				// pixels (1.8 tiles) right of and below it. The third argument is drawn from 224
				// to 384.
				stalag.placeOnMap(0, focus.getX(), focus.getY());
				stalag.fallToLocation(focus.getX() + r.nextFloat() * 32f * 1.8f,
						focus.getY() + r.nextFloat() * 32f * 1.8f, (r.nextInt(6) + 7) * 32);
				stalag.setTeam(bat.getTeamId());
			}
		}

	}

	/**
	 * Example: with atkPeriod 1.45, the timer is set to 0.85, so the next attack tick, which makes
	 * the boss reappear, comes 0.6 seconds later.
	 */
	private void poofAway(GameWorldBattler bat) {
		GameCharacterBasic.addPoofSmoke(bat);
		bat.setVisible(false);
		this.atkTimer = this.atkPeriod - 0.6f;
	}


	/**
	 * On each tick there is a 10% chance of an eight-way burst with velocity components of ±280 or
	 * 0. Otherwise one shot goes out with each component between 140 and 420 in size and a random
	 * sign. Shots start inset by half of the sprite size minus 24.
	 */
	private void determineFireInRandomDirection(GameWorldBattler bat, int characterId) {
		if (this.atkTimer > this.atkPeriod) {
			this.atkTimer = 0;
			Random r = GameSettings.getRand();
			if (r.nextInt(10) < 1) {
				float x = bat.getX() + (bat.getSprWidth()  - 24) / 2;
				float y = bat.getY() + (bat.getSprHeight()  - 24) / 2;
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, 280f, 280f, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, 280f, -280f, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, -280f, 280f, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, -280f, -280f, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, 280f, 0, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, 0, -280f, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, 0, 280f, 400f, 400f), null);
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						x, y, -280f, 0, 400f, 400f), null);
			} else {
				CurrentScene.addDynamicSprite(CharacterDB.getProjectile(characterId, bat,
						bat.getX() + (bat.getSprWidth()  - 24) / 2, bat.getY() + (bat.getSprHeight()  - 24) / 2,
						(r.nextFloat() + .5f) * (r.nextBoolean()? 1 : -1) * 280f, 
						(r.nextFloat() + .5f) * (r.nextBoolean()? 1 : -1) * 280f, 400f, 400f), null);
			}
			// The next gap is random in [0, 0.87) seconds.
			this.atkPeriod = r.nextFloat() * 0.87f;
		}
	}

	/**
	 * Fires only while a target is held, along the battler's facing direction at 280 per axis
	 * unit. The timer is zeroed on each shot.
	 */
	private void determineFireCannonball(GameWorldBattler bat) {
		GameCharacterBasic focus = getFocus();
		if (focus == null) {
			return;
		}

		if (this.atkTimer > this.atkPeriod) {
			this.atkTimer = 0;
			int dir = bat.getAnimationDirection();
			CurrentScene.addDynamicSprite(CharacterDB.getProjectile(46,
					bat, bat.getX() + (bat.getSprWidth()  - 24) / 2, bat.getY() + (bat.getSprHeight()  - 24) / 2, 
					bat.getVelocityOfDirX(dir) * 280, bat.getVelocityOfDirY(dir) * 280, 400f, 400f), null);
		}
	}



	/**
	 * Reach is read from each item's AI ability. A reach of 3 tiles or less becomes -1, meaning no
	 * distance is kept. Example: reaches 5 and 7 give 5. A missing item takes the other item's
	 * reach. Reaches 2 and 6 give min(-1, 6) = -1.
	 */
	private void determineMinimumMaintainedDistanceByEquips(GameWorldBattler user) {
		Item item1 = user.getEquipAt(4);
		Item item2 = user.getEquipAt(5);
		
		int dist1, dist2;
		// abilities reaching 3 tiles or less do not require keeping away
		int tileDist1 = item1 == null ? -1 : (dist1 = GameUsable.getAttackTileDistance(item1.getAiAbilityId())) <= 3 ? -1 : dist1;
		int tileDist2 = item2 == null ? -1 : (dist2 = GameUsable.getAttackTileDistance(item2.getAiAbilityId())) <= 3 ? -1 : dist2;
		
		if (item1 == null && tileDist2 != -1) {
			setMinimumMaintainedDistance(tileDist2);
		} else if (item2 == null && tileDist1 != -1) {
			setMinimumMaintainedDistance(tileDist1);
		} else {
			setMinimumMaintainedDistance(Math.min(tileDist1, tileDist2));
		}
	}

	/**
	 * Makes a swing deal damage at most once. It is cleared when the next swing starts.
	 */
	private boolean noWepCollidedOnce = false;
	/**
	 * Default reach is 52 pixels per 32 pixels of sprite width, so a 32-wide sprite reaches 52
	 * pixels.
	 */
	private void noWepAtk(GameWorldBattler bat, float delta, TiledMapTileLayer layer, int layerZ) {
		noWepAtk(bat, delta, layer, layerZ, 52 * bat.getSprWidth() / 32);
	}

	private void noWepAtk(GameWorldBattler bat, float delta, TiledMapTileLayer layer, int layerZ, float range) {
		if (bat.inAir() || bat.isLifted()) {
			return;
		}
		// Falls back to the player when no target is held. Only GameWorldBattler targets can be
		// hit.
		GameCharacterBasic p = this.focus == null? GlobalGameData.getGlobalRef().getPlayer() : this.focus;

		// Skips while moving toward an interpolation goal, unless that movement is the swing
		// itself.
		if (bat.isDuringInterpolateToGoal() && !bat.duringNoWepAtk()) {
			return;
		}
		if (bat.wbatClose(p, range) && p instanceof GameWorldBattler) {
			performNoWepAtk(bat, (GameWorldBattler) p);
			if (bat.isUsesMultipleAnimations()) {
				bat.setAtkAnimOn(true);
			}
		}
	}

	/**
	 * The hit check runs before a new swing may start, so the hit belongs to the swing already
	 * playing. A blocking shield takes the hit in place of the target, and then there is no disarm
	 * and no sound.
	 */
	private void performNoWepAtk(GameWorldBattler bat, GameWorldBattler p) {

		bat.unBiasedTurnTowards(p);
		if (bat.isColliding(p) && !this.noWepCollidedOnce && bat.duringNoWepAtk()) {
			Item shield = p.getCurrentBlockingShield();
			if (shield != null) {
				shield.useItemToBlockingShield(bat, getNoWepAtkItemThisAi(), true);
			} else {
				bat.useItem(p, getNoWepAtkItemThisAi(), true, null);
				p.attemptToUnblock(bat);
				if (isDisarmsOnAtk()) {
					disarm(p);
				}

				Sounddb.playNewSound(22, bat.effectVolume());	
			}
			this.noWepCollidedOnce = true;
		}
		if (this.atkTimer > this.atkPeriod) {
			this.noWepCollidedOnce = false;
			this.atkTimer = 0;
			bat.startNoWepAtkAnim();
			bat.playSoundOnNoWepAtk();
		}
	}

	/**
	 * Calls disarm on the target for each listed slot and skips unused entries.
	 */
	private void disarm(GameCharacterNPC gc) {

		byte slot; 
		for (int i = 0, len = this.disarmSlots.length; i < len; ++i) {
			if ((slot = this.disarmSlots[i]) == NO_DISARM_SLOT) {
				continue;
			}
			gc.disarm(slot);
		}
	}



	/**
	 * Moves away when within minimumDistance tiles of gc, or when the battler is afraid and the
	 * player is within 10 tiles. Otherwise it approaches, unless afraid. The direction is always
	 * away from gc.
	 */
	private void moveAwayFromGcb(GameWorldBattler bat, GameCharacterBasic gc, float delta, TiledMapTileLayer layer, int minimumDistance, boolean onlySetVelocity) {
		GameCharacterVelocity vel = bat.velocity;
		bat.unBiasedTurnTowards(gc);
		GameCharacterBasic pl = gc;
		boolean isClose = bat.wbatClose(pl, minimumDistance * 32);
		if (isClose || (bat.isAfraidOfPlayer()
				&& bat.wbatClose(GlobalGameData.getGlobalRef().getPlayer(), 32 * 10))) {
			float diffx = bat.getX() - pl.getX();
			float diffy = bat.getY() - pl.getY();
			// Dividing by the larger axis gap scales the direction so its larger part is ±1.
			// Example: a gap of (64,-32) gives (1,-0.5). A zero gap becomes 1 to avoid dividing by
			// zero, which leaves zero velocity.
			double norm = Math.max(Math.abs(diffx), Math.abs(diffy));
			if (Double.compare(norm, 0) == 0) {
				norm = 1;
			}
			double normx = diffx / norm;
			double normy = diffy / norm;
			// Each axis speed is the current speed's size plus one acceleration step, pointed
			// along the direction, so speed builds across calls.
			vel.setX((float) ((Math.abs(vel.getX()) + bat.accelX()) * normx));
			vel.setY((float) ((Math.abs(vel.getY()) + bat.accelY()) * normy));
		} else if (!bat.isAfraidOfPlayer()) {
			moveTowardsGcb(bat, pl, delta, layer, onlySetVelocity);
		}

	}


	/**
	 * Mirror of the flee step: same scaling and speed build-up, but aimed toward pl.
	 */
	private void moveTowardsGcb(GameWorldBattler bat, GameCharacterBasic pl, float delta, TiledMapTileLayer layer, boolean onlySetVelocity) {
		GameCharacterVelocity vel = bat.velocity;
		bat.unBiasedTurnTowards(pl);
		float diffx = pl.getX() - bat.getX();
		float diffy = pl.getY() - bat.getY();
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		if (Float.compare(norm, 0) == 0) {
			norm = 1;
		}
		float normx = diffx / norm;
		float normy = diffy / norm;
		vel.setX((float) ((Math.abs(vel.getX()) + bat.accelX()) * normx));
		vel.setY((float) ((Math.abs(vel.getY()) + bat.accelY()) * normy));
	}

	private void moveRandomly(GameWorldBattler bat, float delta, TiledMapTileLayer layer) {
		Random r = GameSettings.getRand();
		GameCharacterVelocity v = bat.velocity;
		int direction;

		// Two uniform draws make a direction change happen about 5% of the time on average.
		if (r.nextFloat() < r.nextFloat() * 0.1f) {
			bat.setDirection(direction = GameHotkeys.getRandomDirection());
		} else {
			direction = bat.getDirection();
		}
		v.setX(v.getX() + bat.accelX() * bat.getVelocityOfDirX(direction));
		v.setY(v.getY() + bat.accelY() * bat.getVelocityOfDirY(direction));

		float vx = v.getX();
		float vy = v.getY();
		// Any tryMove result other than 10 picks a new random direction.
		int success = bat.tryMove(bat.getX() + (vx) * delta, bat.getY() + (vy) * delta, vx, vy, layer);
		if (success != 10) {
			bat.setDirection(GameHotkeys.getRandomDirection());
		}
	}



	public void setMode(int n) {
		this.mode = n;
	}

	float relaxStop = 0, relaxStopDuration = .3f;
	private static final int DEFAULT_ALIGNMENT_TOLERANCE = 32;
	/**
	 * Slots 4 and 5 also register the item as the right or left invoking item. Other slots start
	 * invoking without being registered.
	 */
	private void invokeWeaponInHand(GameWorldBattler bat, int eqSlot, float timeInvoking) {
		Item item = bat.getEquips().get(eqSlot);
		if (item != null) {
			item.startInvoking(true, bat, 0, 1, 1, timeInvoking, -8, eqSlot, false);
			if (eqSlot == 4) {
				bat.setInvokingRight(item);
			} else if (eqSlot == 5) {
				bat.setInvokingLeft(item);
			}
		}
	}

	private int alignmentTolerance = DEFAULT_ALIGNMENT_TOLERANCE;

	public int getAlignmentTolerance() {
		return this.alignmentTolerance;
	}

	public boolean setAlignmentTolerance(int alignmentTolerance) {
		this.alignmentTolerance = alignmentTolerance;
		return true;
	}


	/**
	 * Same as the full overload, using this AI's alignment tolerance.
	 */
	public void decideHandInvokeContinuous(GameWorldBattler wb, float delta, TiledMapTileLayer lay, int z,
			int slot, int distForAtk, float timeInvoking, boolean onlyAttackWhenFarIfAligned, int abilId) {
		this.decideHandInvokeContinuous(wb, delta, lay, z, slot, distForAtk, timeInvoking, onlyAttackWhenFarIfAligned, this.alignmentTolerance, abilId);
	}


	/**
	 * Returns early when the battler is airborne, lifted, already invoking this slot, or moving to
	 * a goal. Within tileDistanceForAtk tiles (3 tiles is 96 pixels), once the timer has passed
	 * the period and alignment is met, it steps in unless the ability is stand-still, fires the
	 * item and zeroes the timer.
	 */
	public void decideHandInvokeContinuous(GameWorldBattler bat, float delta, TiledMapTileLayer layer, int layerZ,
			int eqSlot, int tileDistanceForAtk, float timeInvoking, boolean onlyAttackWhenFarIfAligned, int alignmentTolerance, int abilId) {
		if (bat.inAir() || bat.isLifted()) {
			return;
		}
		GameCharacterBasic p = this.focus;
		if (bat.isInvokingSlot(eqSlot)) {
			return;
		}
		if (bat.isDuringInterpolateToGoal() && !bat.duringNoWepAtk()) {
			return;
		}

		// Alignment within the given tolerance is required only when the ability asks for it.
		boolean atkOk = onlyAttackWhenFarIfAligned ? bat.alignedWith(p, alignmentTolerance) : true;

		if (bat.wbatClose(p, tileDistanceForAtk * 32)) {
			if (this.atkTimer > this.atkPeriod && atkOk) {
				if (!GameUsable.isAStandStillAiAbility(abilId)) {
					moveTowardsGcb(bat, p, delta, layer, true);
				}

				Item itm = bat.getEquipAt(eqSlot);
				
				// Invoke-once abilities act immediately on a GameWorldBattler target. The rest
				// start a timed invocation.
				if (itm != null && GameUsable.isInvokeOnceAbilityId(itm.getAbilityId())) {
					if (p instanceof GameWorldBattler) {
						itm.invokeOnce(bat, (GameWorldBattler) p, delta, layer, layerZ);
					}
				} else {
					invokeWeaponInHand(bat, eqSlot, timeInvoking);
				}
				
				this.atkTimer = 0;
			}
		}
	}

	/**
	 * Returns true only when the target changed. A target that is already set, or one out of
	 * range, leaves the focus as it is.
	 */
	private boolean setFocusIfCloseEnough(GameWorldBattler bat, GameCharacterBasic newFocus, int aggroRange) {
		boolean success = false;
		if (success = 
				(getFocus() != newFocus
				&&
				bat.wbatClose(newFocus, aggroRange * 32))) {
			setFocus(bat, newFocus);
		}
		return success;
	}

	/**
	 * Boidv2 battlers use their own boid AI and only head for the player when aggressive, off
	 * cooldown and within 5 tiles. Others move once per movePeriod, either relative to the focus
	 * with the given chance or at random.
	 */
	private void checkShouldMove(GameWorldBattler bat, float delta, TiledMapTileLayer layer, float chanceToMoveTowardsFocus,
			int minimumDistanceMaintained) {
		if (bat.isDuringInterpolateToGoal()) {
			return;
		}
		if (bat instanceof Boidv2) {
			Boidv2 b = (Boidv2) bat;
			Boidv2.BoidAi bai = b.getBoidAi();
			if (hasFocus() && !bai.isAtkOnCooldown() && bai.isAgressive) {
				GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
				if (getFocus() == p && bat.wbatClose(p, 32 * 5)) {
					b.getBoidAi().headTowardsPlayer();
				}
			}
			return;
		}
		if (this.moveTimer >= this.movePeriod) {
			if (hasFocus() && GameSettings.getRand().nextFloat() < chanceToMoveTowardsFocus) {
				moveAwayFromGcb(bat, getFocus(), delta, layer, minimumDistanceMaintained, true);
			} else {
				moveRandomly(bat, delta, layer);
			}
			this.moveTimer = 0;
		}
	}

	/**
	 * The caller ensures a focus exists. The battler turns toward it and, within 20 tiles (640
	 * pixels), fires the slot's item once when the timer reaches the period.
	 */
	public void decideInvokeSlot(GameWorldBattler bat, float delta, TiledMapTileLayer layer, int layerZ, int slot) {

		GameCharacterBasic gcb;
		bat.unBiasedTurnTowards(gcb = getFocus());
		if (bat.wbatClose(gcb, 32 * 20)) {
			if (this.atkTimer >= this.atkPeriod) {
				Item itm = bat.getEquips().get(slot);
				if (itm != null && gcb instanceof GameWorldBattler) {
					itm.invokeOnce(bat, (GameWorldBattler) gcb, delta, layer, layerZ);
				}
			}
			if (this.atkTimer > this.atkPeriod) {
				this.atkTimer = 0;
			}
		}

	}
}
