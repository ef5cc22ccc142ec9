package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

/**
 * GameUsable is a basic "skill" that an NPC can activate.
 * Apart from players items, this includes NPC attacks.
 */
public class GameUsable extends DurableEntity
{
	private static final long serialVersionUID = -198566596697929478L;
	
	/**
	 * This array contains character stats, sequence only fits a {@link GameWorldBattler}.
	 * 
	 * Amounts for each stat:</br>
	 * <code>
	 * 	[stat][0] normal positive</br>
	 * 	[stat][1] normal negative</br>
	 * 	[stat][2] elemental positive</br>
	 * 	[stat][3] elemental negative</br>
	 * 	[stat][4] status positive</br>
	 * 	[stat][5] status negative
	 * 
	 * </code>
	 */
	protected float[][] stats = baseStats;
	/**
	 * Other stats besides positive and negative damage/HP that this Item can have.
	 */
	protected float[] otherStats = otherBaseStats;
	
	protected float[][]statVariance;
	protected float[]otherStatVariance;
	
	protected final CombatResult cmbRes;
	
	private boolean invoking;
	private boolean invokeEquipped;
	private boolean canMoveWhileInvoking;
	/** How long does this item take to invoke? */
	protected float invokeDuration;
	/** How long has this Item been invoking? */
	protected float invokeTimer;
	/** How long until this Item can shoot a projectile again. */
	private float shootPeriod = 0.0f;
	/**
	 * Used to create slowly animating effects, like a spell.
	 * Use it for whatever, it's just a number that you have access to
	 * if you need to keep track of a period.
	 */
	private int tempModeCounter = 0;
	
	// Will reduce stamina while invoking using this rate
	private float staminaDrainRate;
	
	/**
	 * What key event to end invoking on. Can set to {@link #NO_KEY_UP_END}.
	 */
	private int invokeEndOnKeyUp;
	private int invokeSlot;
	
	/**
	 * If {@link #invokeEndOnKeyUp} is set to this, the Item only ends invoking when
	 * <code>finishInvoking()</code> is called.
	 * <p>
	 * ID: -8
	 */
	public static final int NO_KEY_UP_END = -8;
	/**
	 * A negative sentinel, so it never matches a real slot; the slot check is skipped for it.
	 */
	public static final int NO_INVOKE_SLOT = -9;
	/**
	 * The ability that this Item uses when equipped.
	 */
	private int abilityId;
	/** What ability to use if this {@link GameUsable} is not equipped? */
	private int unequippedAbilityId = 0;
	
	private float mpCost;
	private float hpCost;
	private float staminaCost;
	
	private int iconX;
	private int iconY;
	
	/** The boolean style attributes that this weapon has. */
	boolean[] styles = new boolean[8];
	/** Whether this usable is currently being used to gather. */
	private boolean isUsingTooGather = false;
	private GameWorldBattler currentUser;
	protected boolean putInGlobalPosCache;
	private int animDirOnInvokeStart;
	
	public GameUsable(GlobalGameIDGen idgen, int abilityId)
	{
		super(idgen, false);
		// Holds 7 stats × the 6 amount kinds listed above for stats.
		statVariance = new float[7][6];
		otherStatVariance = new float[GameWorldBattler.otherStatNames.length];
		sprRotation = 0;
		sprScaleX = 1;
		sprScaleY = 1;
		sprOriginX = 0;
		sprOriginY = 0;
		invoking = false;
		canMoveWhileInvoking = true;
		invokeDuration = 5.0f;
		invokeTimer = 0;
		shootPeriod = 0;
		invokeEndOnKeyUp = NO_KEY_UP_END;
		invokeSlot = NO_INVOKE_SLOT;
		walkToGoal = false;
		currentUser = null;
		cmbRes = new CombatResult();
		putInGlobalPosCache = false;
		collisionProc = new UsableCollisionProcessor(this);
	}
	
	public boolean isUsingTooGather() {
		return isUsingTooGather;
	}

	public void setUsingTooGather(boolean isUsingTooGather) {
		this.isUsingTooGather = isUsingTooGather;
	}

	public boolean[] getStyles() {
		return styles;
	}
	
	public void changeStyle(int styleId, boolean onOff)
	{
		styles[styleId] = onOff;
	}
	
	/**
	 * Calculate damage to give to the given defender
	 * @param attacker the attacking {@link EntityWithStats}
	 * @param defender the defending {@link EntityWithStats}
	 * @param dam the amount of damage to calculate.
	 * @param abs the amount to heal.
	 * @param otherStatsAtk the attacker's other stats, used for the crit chance.
	 * @param returnValue the returned values are put inside here.
	 */
	public static void calcDamage(EntityWithStats attacker, EntityWithStats defender,
			float dam, float res, float abs, float pro, float defVal, boolean applyArmor,
			float[]otherStatsAtk, float[]otherStatsDef,
			CombatResult returnValue)
	{
		// The random roll is in [0, 1), so a crit chance of 0.25 crits 25% of the time, 1 or more
		// always crits, and 0 or less never does. A crit turns 40 damage into 100. Heals never
		// crit.
		float critRoll = GameSettings.getRand().nextFloat();
		float critChance = otherStatsAtk[GameWorldBattler.getCritChanceId()];
		if(critRoll < critChance)
		{
			returnValue.setDamageCrit(true);
			dam *= 2.5f;
			CurrentScene.addPopupText("CRIT", (int)defender.getCenterX(), (int)defender.getAboveY(), 1.1f, 0.7f, 0.4f, 0.1f, 1.0f);
		}
		else
		{
			returnValue.setDamageCrit(false);
		}
		
		returnValue.setDamage(dam);
		
		returnValue.setHeal(abs);
		returnValue.setHealCrit(false);
	}
	
	/** Start using this item. The item's duration does not end on key up. */
	public boolean startInvoking(boolean equipped, GameWorldBattler user)
	{
		// The defaults are no rotation, zero scale, a 5 s duration, no key-up end and no slot
		// check, and a running invoke is restarted.
		return startInvoking(equipped, user, 0, 0, 0, 5, NO_KEY_UP_END, NO_INVOKE_SLOT, true);
	}

	/**
	 * Invoke this usable a single time.
	 * @return true if the usable was able to invoke once.
	 */
	public boolean invokeOnce(GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ)
	{
		if(!payCost(user)) return false;
		if(user.isLifted())
		{
			finishInvoking(user);
			return false;
		}
		this.setLayerZ(user.getLayerZ());
		Equipment eqs = user.getEquips();
		// Dispatch depends on whether this usable is in either hand right now, not on the equipped
		// flag given at start.
		if(this != eqs.getLeftHand() && this != eqs.getRightHand()) invokeWhileNotEquipped(user, target, delta, layer, layerZ);
		else invokeWhileEquipped(user, target, delta, layer, layerZ);
		
		return true;
	}

	/** True during the first step after invoking starts. */
	private boolean startingUp = false;
	private int invokeInitDirection;
	
	/**
	 * The minimum (horizontal or vertical) distance needed from the player as measured
	 * in tiles to hear usable usage sounds.
	 */
	public static final int TILE_DIST_FROM_PLAYER_TO_HEAR_SOUND = 15;
	
	/**
	 * Start using this item. The item's duration will be this given duration.
	 * @param equipped
	 * @param user
	 * @param initRotation what to initially rotate this Item to?
	 * @param initScaleX
	 * @param initScaleY
	 * @param minDuration the minimum amount of time you have to use this usable before you
	 * 		can click to use it again.
	 * @param duration the total time this usable activates?
	 * @param endOnKeyUp the key event to end invoking when the corresponding key is then released. Can be {@link #NO_KEY_UP_END}
	 * @param slotMatch
	 */
	public boolean startInvoking(boolean equipped, GameWorldBattler user, int initRotation,
			float initScaleX, float initScaleY, float minDuration, float duration, int endOnKeyUp, int slotMatch,
			boolean restart)
	{
		// This is set even if the start below fails.
		minimumTimeInvoking = minDuration;
		return startInvoking(equipped, user, initRotation, initScaleX, initScaleY, duration, endOnKeyUp, slotMatch, restart);
	}
	
	public int getInvokeInitDirection() {
		return invokeInitDirection;
	}

	public void setInvokeInitDirection(int invokeInitDirection) {
		this.invokeInitDirection = invokeInitDirection;
	}
	
	private static void determinePlaySoundEffectOnStart(int abilId, int projectileId, float effectVolume)
	{
		switch(abilId)
		{
			case ABILITY_SWING:
			case ABILITY_SWING_WITH_CHARGE:
			case ABILITY_WEPSWING_AI:
			case ABILITY_SWING_NO_STAB:
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			case ABILITY_WEP_POKE:
			case ABILITY_SWING_WITH_DIG:
			{
				Sounddb.playNewSound(19, effectVolume);
				break;
			}
			case ABILITY_PROJECTILE_LINEDUP_AI:
			case ABILITY_PROJECTILE_LINEDUP_STRETCH_AI:
			{
				switch(projectileId)
				{
					case 14:
					case 67:
					case 197:
					{
						Sounddb.playNewSound(7, effectVolume);
						return;
					}
					default:
						return;
				}
			}
			default:
				break;
		}
	}

	/**
	 * Start using this item.
	 * @param equipped
	 * @param user
	 * @param initRotation what to initially rotate this Item to?
	 * @param initScaleX
	 * @param initScaleY
	 * @param duration the total time this usable activates?
	 * @param endOnKeyUp the key event to end invoking when the corresponding key is then released. Can be {@link #NO_KEY_UP_END}
	 * @param slotMatch
	 */
	public boolean startInvoking(boolean equipped, GameWorldBattler user, int initRotation, float initScaleX, float initScaleY, float duration, int endOnKeyUp, int slotMatch, boolean restart)
	{
		// The cost is charged only when starting fresh. Restarting a running invoke does not
		// charge again. A failed payment still runs the finishing cleanup, except for bows,
		// whose cleanup would fire an arrow.
		if(!invoking && !payCost(user))
		{
			if(!isDelayedArrowFireAbility()) finishInvoking(user);
			return false;
		}
		// If restarting is not allowed, a running invoke is left untouched.
		if(!restart && invoking)
		{
			return false;
		}
		// Start sounds need more than 7 stamina and a user within 480 of the player, which is 15
		// tiles of 32.
		if(user.getCurrentStamina() > 7 && user.wbatClose(GlobalGameData.getGlobalRef().getPlayer(), 480.0f))
		{
			determinePlaySoundEffectOnStart(this.getAbilityId(), this.getProjectileId(), user.effectVolume());
		}
		this.setLayerZ(user.getLayerZ());
		// Kept so holdUpWeapon, shieldBlock and the AI charge can lock the animation to the
		// direction held at start.
		animDirOnInvokeStart = user.getAnimationDirection();
		this.invokeInitDirection = user.isAnimDirectionLocked() ?
				user.getLockedAnimationDirection() : user.getDirection();
		invokeEquipped = equipped;
		invoking = true;
		invokeTimer = 0;
		shootPeriod = 0;
		this.invokeDuration = duration;
		this.invokeEndOnKeyUp = endOnKeyUp;
		this.invokeSlot = slotMatch;
		paidStaminaCostOnce = false;
		// Lets wepSwing and wepPoke seed their rotation counters on the first step only.
		startingUp = true;
		
		this.sprRotation = initRotation;
		this.sprScaleX = initScaleX;
		this.sprScaleY = initScaleY;
		
		tempModeCounter = 0;
		this.recentlyPushedBack.clear();
		this.collided.clear();
		this.setSprRotation(this.getDefaultHeldAngle(user));
		this.resetRotateCounts();
		return true;
	}
	
	private float minimumTimeInvoking = 0;
	
	/** Did this Item invoke long enough to allow the player to change to another activated
	 * battle ability (without restarting this one)?
	 * @return
	 */
	public boolean hasInvokedMinimumTime()
	{
		// Strictly greater: at exactly the minimum time this returns false.
		if(invokeTimer > minimumTimeInvoking) {
			return true;
		}
		return false;
	}
	
	public boolean finishInvokingIfUsedMinimumTime(GameWorldBattler user) {
		if(invokeTimer > minimumTimeInvoking) {
			return finishInvoking(user);
		}
		return false;
	}
	
	public boolean isDelayedArrowFireAbility()
	{
		if(abilityId == ABILITY_ARROW || abilityId == ABILITY_ICE_ARROW)
		{
			return true;
		}
		return false;
	}
	
	/** Stop using this item. The user is the one invoking this item. Always returns true. */
	public boolean finishInvoking(GameWorldBattler user)
	{
		// Bow abilities fire when released, here in finishInvoking, and never while gathering.
		if(isDelayedArrowFireAbility() && !isUsingTooGather)
		{
			switch(abilityId)
			{
				case ABILITY_ARROW:
				{
					Item itm;
					// Slot 3 holds the ammo; -1 is passed when it is empty.
					int ammoId = (itm = user.getEquipAt(3)) == null ? -1 : itm.getProjectileId();
					this.arrowUser(ammoId, user, null, CurrentScene.getCurrentFrameDelta(),
							CurrentScene.getSceneMapLayer(user.getLayerZ()), layerZ, -1, true);
					break;
				}
				case ABILITY_ICE_ARROW:
				{
					Item itm;
					int ammoId = (itm = user.getEquipAt(3)) == null ?
							-1 : itm.getProjectileId();
					this.arrowUser(ammoId, user, null, CurrentScene.getCurrentFrameDelta(),
							CurrentScene.getSceneMapLayer(user.getLayerZ()), layerZ, 4, true);
					break;
				}
			}
			user.hideBowAndArrowDisplay();
		}
		
		user.setIsDrawingTrailingSprites(user.isDefaultDrawTrailingSprites());
		this.isBoomerang = false;
		this.boomerangBumpedItem = null;
		this.setUsingTooGather(false);
		this.sprRotation = 0;
		sprScaleX = 1;
		sprScaleY = 1;
		invoking = false;
		usedOnce = false;
		startingUp = false;
		tempModeCounter = 0;
		this.setDetached(false);
		this.recentlyPushedBack.clear();
		this.collided.clear();
		this.resetRotateCounts();
		user.setAnimCounterMultiplier(1.0f);
		// If no periodic drain ran during this invoke, the drain rate is charged once here, so
		// even a very short use costs stamina.
		if(!paidStaminaCostOnce) {
			user.drainStamina(this.getStaminaDrainRate());
			paidStaminaCostOnce = false;
		}
		if(needsUnlockUserDir) {
			user.unlockAnimationDirection();
		}
		if(needsUnlockUserMoveDir) {
			user.unlockDirection();
		}
		// Clears the release key so a later invoke does not end on the old key.
		this.setInvokeEndOnKeyUp(NO_KEY_UP_END);
		return true;
	}
	
	public void setStartAngle(float n, boolean resetRotate) {
		this.startAngle = n;
		if(resetRotate) this.rotateAmt = this.startAngle;
	}
	
	private void resetRotateCounts()
	{
		rotateAmtU = 0;
		rotateAmtD = 0;
		rotateAmtL = 0;
		rotateAmtR = 0;
		rotateAmt = this.startAngle;
	}
	
	private boolean payCost(GameWorldBattler user)
	{
		return user.payCost(hpCost, mpCost, staminaCost);
	}
	
	private float checkRegenTimer = 0;
	private boolean paidStaminaCostOnce = false;
	public void updateInvoking(GameWorldBattler user, float delta, TiledMapTileLayer layer, int layerZ)
	{
		if(!invoking) return;
		if(user.isLifted())
		{
			finishInvoking(user);
			return;
		}
		// This pre-check is replaced by the drain's own result whenever a periodic drain runs on
		// this step.
		boolean tooTired = user.getCurrentStamina() < this.getStaminaDrainRate();
		checkRegenTimer += delta;
		// Stamina is drained every regenPeriod/6 seconds; a regen period of 1.2 gives one drain
		// per 0.2 s. checkRegenTimer is not reset when invoking starts or finishes.
		if(checkRegenTimer > user.getRegenPeriod() / 6)
		{
			tooTired = !user.drainStamina(this.getStaminaDrainRate());
			checkRegenTimer = 0;
			paidStaminaCostOnce = true;
		}
		// Invoking ends when the duration is reached, when the tracked slot no longer holds this
		// usable, or when the user is too tired.
		if(invokeTimer >= invokeDuration || (invokeSlot != NO_INVOKE_SLOT &&
				user.getEquips().get(invokeSlot) != this) || tooTired)
		{
			if(tooTired)
			{
				// The exhaustion notice is shown only when the user is the player.
				GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
				if(user == p) p.displayExhaustedNotification();
			}
			finishInvoking(user);
			return;
		}
		if(invokeEquipped)
		{
			invokeWhileEquipped(user, user.getAiFocus(), delta, layer, layerZ);
		}
		else invokeWhileNotEquipped(user, null, delta, layer, layerZ);
		
		// The timer advances after the ability step, so each ability sees invokeTimer 0 on its
		// first step.
		invokeTimer += delta;
		shootPeriod -= delta;
	}
	
	private int aiAbilityId = 5;
	private int playerAbilityId = 1;
	
	/**
	 * No action occurs on this Item.
	 * <p>
	 * The ID of this ability is: <b>0</b>.
	 */
	public static final int ABILITY_NONE = 0;
	/** 
	 * Swings the weapon, stabbing at the end of the swing.
	 * <p>
	 * The ID of this ability is: <b>1</b>.
	 */
	public static final int ABILITY_SWING		  	  = 1;
	/** 
	 * Swings the weapon while charging forward.
	 * <p>
	 * The ID of this ability is: <b>2</b>.
	 */
	public static final int ABILITY_SWING_WITH_CHARGE = 2;
	/** 
	 * Drops spells at random spots around the user.
	 * <p>
	 * The ID of this ability is: <b>3</b>.
	 */
	public static final int ABILITY_METEOR_SHOWER	  = 3;
	/** 
	 * Shoots a single projectile at the target.
	 * <p>
	 * The ID of this ability is: <b>4</b>.
	 */
	public static final int ABILITY_AI_FIREBALL		  = 4;
	/** 
	 * Shoots a magic ball in the user's direction or towards the cursor.
	 * <p>
	 * The ID of this ability is: <b>6</b>.
	 */
	public static final int ABILITY_USER_FIREBALL	  = 6;
	public static final int ABILITY_WEPSWING_AI 		  = 5;
	/** 
	 * Swings the weapon and stops invoking once the swing would turn into a stab.
	 * <p>
	 * The ID of this ability is: <b>7</b>.
	 */
	public static final int ABILITY_SWING_NO_STAB	  = 7;
	/** 
	 * Holds a shield in front of the user.
	 * <p>
	 * The ID of this ability is: <b>8</b>.
	 */
	public static final int SHIELD_BLOCK 			  = 8;
	/** 
	 * This is mainly similar to {@link #ABILITY_SWING_WITH_CHARGE}.
	 */
	public static final int ABILITY_WEPSWING_AI_WITH_CHARGE = 9;
	public static final int ABILITY_ARROW			  = 10;
	public static final int ABILITY_PROJECTILE_LINEDUP_AI = 11;
	public static final int ABILITY_BOOMERANG_THROW		  = 12;
	public static final int ABILITY_BOOMERANG_THROW_AI	  = 13;
	public static final int ABILITY_ARROW_AI		  	  = 14;
	public static final int ABILITY_WEP_POKE		  	  = 15;
	public static final int ABILITY_SPELL_FIELD			  = 16;
	public static final int ABILITY_SPREADING_SPELL		  = 17;
	public static final int ABILITY_GRAPPLE				  = 18;
	public static final int ABILITY_AI_MULTIFIREBALL	  = 19;
	public static final int ABILITY_LINE_SPELL			  = 20;
	public static final int ABILITY_CIRCLE_SPELL		  = 21;
	public static final int ABILITY_TOMAHAWK			  = 22;
	public static final int ABILITY_SUMMON_TRAPS		  = 23;
	public static final int ABILITY_SPAWN_ICICLES		  = 24;
	public static final int ABILITY_AI_THROWN_ITEM		  = 25;
	public static final int ABILITY_SWING_WITH_DIG		  = 26;
	public static final int ABILITY_SWING_FLAIL			  = 27;
	public static final int ABILITY_USER_ICEBALL		  = 28;
	public static final int ABILITY_AI_ICEBALL			  = 29;
	public static final int ABILITY_ICE_ARROW			  = 30;
	public static final int ABILITY_AI_ICE_ARROW		  = 31;
	public static final int ABILITY_DOUBLE_WAVY_FIREBALL  = 32;
	/**
	 * Like {@link #ABILITY_PROJECTILE_LINEDUP_AI}, but the projectile is fired only once per invoke.
	 */
	public static final int ABILITY_PROJECTILE_LINEDUP_STRETCH_AI = 33;
	public static final int ABILITY_SWING_WITH_SWORDBEAM		  = 34;

	public int getAiAbilityId() {
		return aiAbilityId;
	}

	public void setAiAbilityId(int aiAbilityId) {
		this.aiAbilityId = aiAbilityId;
	}
	
	public void setAiAndPlayerAbilityId(int playerabilid, int aiAbilityId) {
		this.aiAbilityId = aiAbilityId;
		this.playerAbilityId = playerabilid;
		abilityId = playerabilid;
	}
	
	public int getPlayerAbilityId() {
		return playerAbilityId;
	}

	public void setPlayerAbilityId(int playerAbilityId) {
		this.playerAbilityId = playerAbilityId;
	}
	
	public int getAbilityId() {
		return abilityId;
	}
	
	public void setAbilityId(int id) {
		abilityId = id;
	}

	private void invokeWhileEquipped(GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ)
	{
		this.setCurrentUser(user);
		
		// Gather mode overrides the ability and always swings.
		if(isUsingTooGather) {
			this.wepSwing(user, delta, layer, layerZ);
			return;
		}
		
		switch(abilityId)
		{
			case ABILITY_NONE:
			{
				this.noEffect(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_SWING:
			{
				this.wepSwing(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_SWING_NO_STAB:
			{
				this.wepSwingNoStab(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_SWING_WITH_DIG:
			{
				this.swingWithDig(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_SWING_WITH_SWORDBEAM:
			{
				this.wepswingWithSwordAndChargeBeam(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_SWING_WITH_CHARGE:
			{
				this.wepSwingWithCharge(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_METEOR_SHOWER:
			{
				this.meteorShowerDeb(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_WEPSWING_AI:
			{
				this.wepSwingAi(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_AI_FIREBALL:
			{
				// The cast requires this usable to be an Item.
				this.singleFireball(this.getProjectileId(), user, target, delta, layer, layerZ, ((Item)this).getDroppedItemId(), -1);
				break;
			}
			case ABILITY_USER_FIREBALL:
			{
				this.fireballUser(this.getProjectileId(), user, delta, layer, layerZ);
				break;
			}
			case ABILITY_USER_ICEBALL:
			{
				this.iceballUser(this.getProjectileId(), user, delta, layer, layerZ);
				break;
			}
			case ABILITY_DOUBLE_WAVY_FIREBALL:
			{
				this.doublewavyfireballUser(this.getProjectileId(), user, delta, layer, layerZ, -1);
				break;
			}
			case SHIELD_BLOCK:
			{
				this.shieldBlock(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_AI_ICEBALL:
			{
				this.singleFireball(this.getProjectileId(), user, target, delta, layer, layerZ, ((Item)this).getDroppedItemId(), 0.5f);
				break;
			}
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			{
				this.wepSwingAiWithCharge(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_PROJECTILE_LINEDUP_AI:
			{
				this.singleProjectileLinedUp(this.getProjectileId(), user, user.getAiFocus(), delta, layer, layerZ, false);
				break;
			}
			case ABILITY_PROJECTILE_LINEDUP_STRETCH_AI:
			{
				this.singleProjectileLinedUp(this.getProjectileId(), user, user.getAiFocus(), delta, layer, layerZ, true);
				break;
			}
			case ABILITY_ARROW:
			{
				Item itm;
				int ammoId = (itm = user.getEquipAt(3)) == null ? -1 : itm.getProjectileId();
				this.arrowUser(ammoId, user, null, delta, layer, layerZ, -1,
						!GameSettings.areMouseControlsActive());
				break;
			}
			case ABILITY_ICE_ARROW:
			{
				Item itm;
				int ammoId = (itm = user.getEquipAt(3)) == null ? -1 : itm.getProjectileId();
				this.arrowUser(ammoId, user, null, delta, layer, layerZ, 4,
						!GameSettings.areMouseControlsActive());
				break;
			}
			case ABILITY_AI_ICE_ARROW:
			{
				Item itm;
				int ammoId = (itm = user.getEquipAt(3)) == null ? -1 : itm.getProjectileId();
				this.arrowUser(ammoId, user, null, delta, layer, layerZ, 1, true);
				break;
			}
			case ABILITY_BOOMERANG_THROW:
			{
				this.boomerangThrow(user, null, delta, layer, layerZ);
				break;
			}
			case ABILITY_BOOMERANG_THROW_AI:
			{
				this.boomerangThrow(user, user.getAiFocus(), delta, layer, layerZ);
				break;
			}
			case ABILITY_ARROW_AI:
			{
				Item itm;
				int ammoId = (itm = user.getEquipAt(3)) == null ? -1 : itm.getProjectileId();
				this.arrowUser(ammoId, user, user.getAiFocus(), delta, layer, layerZ,
						-1, true);
				break;
			}
			case ABILITY_WEP_POKE:
			{
				this.wepPoke(user, delta, layer, layerZ, 650.0f, true);
				break;
			}
			case ABILITY_SPELL_FIELD:
			{
				this.spawnSpellField(user, delta, user.getLayerZ());
				break;
			}
			case ABILITY_SPREADING_SPELL:
			{
				this.spreadingSpell(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_GRAPPLE:
			{
				// The grapple spawns and ends invoking on the same step.
				ItemEffect.spawnSnakeGrapple(user);
				this.finishInvoking(user);
				break;
			}
			case ABILITY_AI_MULTIFIREBALL:
			{
				this.singleFireball(this.getProjectileId(), user, target, delta, layer, layerZ);
				break;
			}
			case ABILITY_LINE_SPELL:
			{
				this.lineSpell(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_CIRCLE_SPELL:
			{
				this.circleSpell(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_TOMAHAWK:
			{
				this.fireballUser(this.getProjectileId(), user, delta, layer, layerZ,((Item)this).getItemId(), false);
				break;
			}
			case ABILITY_SUMMON_TRAPS:
			{
				this.summonTraps(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_SPAWN_ICICLES:
			{
				this.summonIcicles(user, delta, layer, layerZ);
				break;
			}
			case ABILITY_AI_THROWN_ITEM:
			{
				this.thrownItem(user, target, delta, layer, layerZ);
				break;
			}
			case ABILITY_SWING_FLAIL:
			{
				this.wepSwingRetainOldRotationInteadOfStabbing(user, user.getAiFocus(), delta, layer, layerZ);
				break;
			}
			default:
				System.out.println("No ability specified for ID: " + abilityId);
				break;
		}
	}
	
	private void thrownItem(GameWorldBattler user, GameWorldBattler targ, float delta, TiledMapTileLayer layer, float layerZ)
	{
		GameProjectile proj;
		proj = this.singleFireball(this.getProjectileId(), user, targ, delta, layer, layerZ,
				this.getDroppedItemId(), -1);
		int W = 32;
		// The flight-time argument is max(2 - distance/256, 1). A target 128 away gives 1.5, and
		// anything 256 or more away gives 1.
		if(proj != null && targ != null)
		{
			proj.startInterpolateToGoalAnim(
					targ.getX(), targ.getY(),
					Math.max(2 - user.getDistanceFrom(targ)/(W*8.0f), 1), 7.0f);
		}
		// Invoking ends and one unit is consumed even when no projectile spawned.
		this.finishInvoking(user);
		
		if(this instanceof Item)
		{
			Item itm = (Item)this;
			itm.reduceCurrentAmount(1);
		}
	}
	
	private Random rand = new Random();
	private boolean needsUnlockUserDir = false;
	private boolean needsUnlockUserMoveDir = false;
	
	/**
	 * Fire a sword beam once, then swing with a charge.
	 * @param user
	 * @param delta
	 * @param layer
	 * @param layerZ
	 */
	private void wepswingWithSwordAndChargeBeam(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		if(!usedOnce)
		{
			usedOnce = true;
			// The beam fires once per invoke, guarded by usedOnce, with 180 passed as both speed
			// components.
			int SPEED = 180;
			user.getDirection();
			spawnProjectile(206, user, null, delta, null,
					user.getLayerZ(), SPEED, SPEED, -1, 0);
		}
		this.wepSwingWithCharge(user, delta, layer, layerZ);
	}
	
	/** Fire a projectile along the axis on which the target is lined up with the user. */
	private void singleProjectileLinedUp(int projectileId, GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ, boolean onlyOnce)
	{
		this.fireProjectileInLine(projectileId, user, target, delta, layer, layerZ, onlyOnce);
	}
	
	private void fireProjectileInLine(int projectileId, GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ, boolean onlyOnce)
	{
		if(target == null) return;
		this.holdUpWeapon(user);
		// The shot waits until 0.72 s into the invoke; the weapon is held up in the meantime.
		if(invokeTimer < 0.72f) return;
		if(onlyOnce && usedOnce) return;
		usedOnce = true;
		
		float speed = 540.0f;
		double diffx = target.getX() - user.getX();
		double diffy = target.getY() - user.getY();
		user.turnTowards(target);
		// Snaps the shot to the dominant axis: a difference of (100, -40) fires horizontally.
		// Equal magnitudes fire vertically.
		if(Math.abs(diffx) > Math.abs(diffy)) diffy = 0;
		else diffx = 0;
		// setDirection is called only to convert the axis into a direction index; the user's own
		// direction is restored afterwards.
		int olddir = user.getDirection();
		int dir = user.setDirection((float)diffx, (float)diffy);
		float vx = user.getVelocityOfDirX(dir) * speed;
		float vy = user.getVelocityOfDirY(dir) * speed;
		user.setDirection(olddir);
		
		GameProjectile sp = CharacterDB.getProjectile(projectileId, user, user.getX(), user.getY() + user.getLiftedHeight(),
				vx, vy, speed, speed);
		if(sp == null)
		{
			System.err.println("NO PROJECTILE SET FOR ITEM WITH ID: " + ((Item)this).getItemId());
			return;
		}
		sp.setTeam(user.getTeamId());
		CurrentScene.addDynamicSprite(sp, layer);
	}
	
	private GameProjectile singleFireball(int projectileId, GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ)
	{
		return this.singleFireball(projectileId, user, target, delta, layer, layerZ, -1, -1);
	}
	
	private GameProjectile singleFireball(int projectileId, GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ,
			int droppedItemId, float freezeDuration)
	{
		this.holdUpWeapon(user);
		float speed = user.getProjectileSpeed();
		// A projectile speed of -1 means "unset" and falls back to 540.
		if(Float.compare(speed, -1) == 0) speed = 540.0f;
		float vx, vy;
		if(target != null)
		{
			GameCharacterVelocity vel = target.getVelocity();
			// Leads a moving target by velocity × delta × distance × 0.2 on each axis. A target
			// moving at 100 units/s, 200 units away, with delta 0.016, is aimed 64 units ahead.
			double diffx = (target.getX()+(vel.getX() * delta * Math.abs(target.getX()-user.getX()) * 0.2f)) - user.getX();
			double diffy = (target.getY()+(vel.getY() * delta * Math.abs(target.getY()-user.getY()) * 0.2f)) - user.getY() + user.getLiftedHeight();
			// Dividing by the larger component makes the dominant axis exactly ±1. Diagonal shots
			// are therefore faster than speed: (1, 1) × 540 has a magnitude of about 763.
			double norm = Math.max(Math.abs(diffx), Math.abs(diffy));
			double normx = diffx / norm;
			double normy = diffy / norm;
			vx = ((float)(speed*normx));
			vy = ((float)(speed*normy));
			
		}
		else
		{
			vx = user.getVelocityOfDirX(user.getAnimationDirection()) * speed;
			vy = user.getVelocityOfDirY(user.getAnimationDirection()) * speed;
		}
		float uservx = 0, uservy = 0;
		BoatHull boat = user.getRidingBoat();
		if(boat != null)
		{
			final GameCharacterVelocity boatvel = boat.velocity;
			uservx += boatvel.getX();
			uservy += boatvel.getY();
		}
		// Boat speed only raises the speed cap here; unlike spawnProjectile, it is not added to vx
		// and vy.
		float maxSpeedInc = Math.max(Math.abs(uservx), Math.abs(uservy));
		GameProjectile sp = CharacterDB.getProjectile(projectileId, user, user.getX(), user.getY() + user.getLiftedHeight(),
				vx, vy, speed+maxSpeedInc, speed+maxSpeedInc);
		
		if(sp == null)
		{
			System.err.println("NO PROJECTILE SET FOR ITEM WITH ID: " + ((Item)this).getItemId());
			return null;
		}
		if(freezeDuration > 0) sp.setFreezeOnHit(freezeDuration);
		sp.setDroppedItemId(droppedItemId);
		sp.setTeam(user.getTeamId());
		CurrentScene.addDynamicSprite(sp, layer);
		return sp;
	}
	
	private boolean usedOnce = false;
	private static final String OUT_OF_AMMO = "No Ammo";
	private static final String WRONG_AMMO = "Wrong Ammo";
	
	private boolean checkAndNotifyCanFireThisAmmo(GameWorldBattler user, Item ammo, boolean addNotificationPopups)
	{
		if(ammo == null)
		{
			if(addNotificationPopups)
			{
				CurrentScene.addPopupText(OUT_OF_AMMO, (int)user.getCenterX(), (int)user.getCenterY(), 1.2f,
						0.8f, 0.5f, 0.5f, 0.9f);
			}
			return false;
		}
		final boolean fireOk = ((Item)this).canFireAmmo(ammo.getAmmoId());
		if(!fireOk)
		{
			if(addNotificationPopups)
			{
				CurrentScene.addPopupText(WRONG_AMMO, (int)user.getCenterX(), (int)user.getCenterY(), 1.2f,
						0.8f, 0.5f, 0.5f, 0.9f);
			}
			return false;
		}
		return true;
	}
	
	private boolean isMetallic = false;

	public boolean isMetallic() {
		return isMetallic;
	}

	public void setMetallic(boolean b) {
		this.isMetallic = b;
	}

	private static long lastUserBowPullSoundId;
	
	private void arrowUser(int projectileId, GameWorldBattler user, GameWorldBattler target, float delta,
			TiledMapTileLayer layer, float layerZ, float freezeDuration, boolean fireImmediately)
	{
		this.holdUpWeapon(user);
		this.minimumTimeInvoking = 0f;
		
		if(!fireImmediately)
		{
			user.showBowAndArrowDisplay();
			user.turnBowAndArrowDisplayTowards(CurrentScene.getCursorCharacter());
			// The tension sound plays only on the first step, because invokeTimer is advanced
			// after the invoke step and is exactly 0 only then. The id is kept in a static field
			// so the release can stop it, and that field is shared by every usable.
			if(user.playBowTensionBeforeArrowFire() && Float.compare(invokeTimer, 0) == 0)
			{
				lastUserBowPullSoundId = Sounddb.playNewSound(8, user.effectVolume());
			}
			return;
		}
		else
		{
			if(user.playBowTensionBeforeArrowFire())
			{
				Sounddb.stopSound(8, lastUserBowPullSoundId);
			}
		}
		
		if(shootPeriod <= 0)
		{
			// 3 is the equipment slot that holds ammo.
			int ammoId = 3;
			Item ammo = user.getEquipAt(ammoId);
			if(!this.checkAndNotifyCanFireThisAmmo(user, ammo, true)) return;
			// Ammo is spent before the projectile id is checked, so a usable with no projectile id
			// still uses up ammo.
			if(ammo != null) ammo.setCurrentAmount(ammo.getCurrentAmount()-1);
			if(canSpawnProjectile(projectileId))
			{
				float SPEED = user.getArrowProjectileSpeed();
				GameProjectile sp = spawnProjectile(projectileId, user, target, delta, layer,
						layerZ, SPEED, SPEED, -1, freezeDuration,
						user.aimArrowsTowardsCursor(), false);
				if(user.wbatClose(GlobalGameData.getGlobalRef().getPlayer(), 480.0f)) {
					Sounddb.playNewSound(4, user.effectVolume());
				}
				if(sp != null) sp.setAsArrowFromBow(true);
			}
			
			// This overrides the 1.6 s cooldown set inside spawnProjectile, so arrows can fire
			// every 0.45 s.
			shootPeriod = 0.45f;
		}
	}
	
	private void fireballUser(int projectileId, GameWorldBattler user, float delta,
			TiledMapTileLayer layer, float layerZ)
	{
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// The three-way spread applies only to the player, and only once skill-tree ability 4 is
		// learned.
		boolean spawn3 = user == p && p.learnedSklTreAbil(Skltredb.STAVES_FIRE_THREE_BALLS);
		this.fireballUser(projectileId, user, delta, layer, layerZ, -1, spawn3);
	}
	
	private void iceballUser(int projectileId, GameWorldBattler user, float delta,
			TiledMapTileLayer layer, float layerZ)
	{
		final float SPEED = user.getMagicBallProjectileSpeed();
		this.holdUpWeapon(user);
		this.spawnProjectile(projectileId, user, null, delta, layer, layerZ, SPEED, SPEED, -1, 5);
	}
	
	/** Shoot a magic ball (mostly for player, but bot too). */
	private void fireballUser(int projectileId, GameWorldBattler user, float delta,
			TiledMapTileLayer layer, float layerZ, int droppedItemId, boolean spawn3)
	{
		final float SPEED = user.getMagicBallProjectileSpeed();
		this.holdUpWeapon(user);
		this.spawnProjectile(projectileId, user, null, delta, layer, layerZ, SPEED, SPEED, droppedItemId, -1,
				user.aimArrowsTowardsCursor(), false, spawn3);
	}
	
	private void doublewavyfireballUser(int projectileId, GameWorldBattler user, float delta,
			TiledMapTileLayer layer, float layerZ, int droppedItemId)
	{
		final float SPEED = user.getMagicBallProjectileSpeed();
		this.holdUpWeapon(user);
		// Spawning sets shootPeriod to 1.6, which would block the second spawn. Restoring the
		// saved value lets both wavy shots fire on the same step, the second one with flipped
		// waviness.
		float oldshootperiod = shootPeriod;
		this.spawnProjectile(projectileId, user, null, delta, layer, layerZ, SPEED, SPEED, droppedItemId, 0,
				false, false);
		shootPeriod = oldshootperiod;
		this.spawnProjectile(projectileId, user, null, delta, layer, layerZ, SPEED, SPEED, droppedItemId, 0,
				false, true);
	}
	
	private void holdUpWeapon(GameWorldBattler user)
	{
		GameCharacterNPC.handlePositionPlacement(user, this, false, null, user.getX(), user.getY());
		final float scaledWd = user.getSprWidth() * user.getSprScaleX();
		final float scaledHg = user.getSprHeight() * user.getSprScaleY();
		final Equipment eqs = user.getEquips();
		final int side = this == eqs.getLeftHand() ? 1 : -1;
		this.setY(user.getY() + scaledHg / 2);
		int dir = user.getAnimationDirection();
		// The sideways hand offset applies only when facing direction 0 or without directional
		// animations. side is +1 for the left hand and -1 for the right.
		if(dir == 0 || !user.isUseDirectionalAnimations())
		{
			this.setX(user.getX() + side*(scaledWd/2 - scaledWd/4));
		}
		sprScaleX = 1.3f;
		sprScaleY = 1.3f;
		sprOriginX = 16;
		sprOriginY = 16;
		// Only players get their animation direction locked. The flag tells finishInvoking to
		// unlock it.
		if(user instanceof GamePlayer)
		{
			needsUnlockUserDir = true;
			user.setLockedAnimationDirection(animDirOnInvokeStart);
		}
	}

	/**
	 * Try to spawn a {@link GameProjectile}.
	 * @param projectileId the id to search {@link CharacterDB} with.
	 * @param user the given user. Cannot be null.
	 * @param delta the current frame's delta.
	 * @param vx the velocity of the projectile if it doesn't have a target.
	 * @param vy the velocity of the projectile if it doesn't have a target.
	 * @return the spawned {@link GameProjectile} if it was spawned,
	 * null if this usable cannot shoot yet.
	 */
	private GameProjectile spawnProjectile(int projectileId, GameWorldBattler user, GameWorldBattler target,
			float delta, TiledMapTileLayer layer, float layerZ, float vx, float vy)
	{
		return this.spawnProjectile(projectileId, user, target, delta, layer, layerZ, vx, vy, -1);
	}
	
	/**
	 * Try to spawn a {@link GameProjectile}.
	 * @param projectileId the id to search {@link CharacterDB} with.
	 * @param user the given user. Cannot be null.
	 * @param delta the current frame's delta.
	 * @param vx the velocity of the projectile if it doesn't have a target.
	 * @param vy the velocity of the projectile if it doesn't have a target.
	 * @param droppedItemId id of the item you may drop on destroy.
	 * @return the spawned {@link GameProjectile} if it was spawned,
	 * null if this usable cannot shoot yet.
	 */
	private GameProjectile spawnProjectile(int projectileId, GameWorldBattler user, GameWorldBattler target,
			float delta, TiledMapTileLayer layer, float layerZ, float vx, float vy, int droppedItemId)
	{
		return this.spawnProjectile(projectileId, user, target, delta, layer, layerZ, vx, vy, droppedItemId, -1);
	}
	
	/**
	 * Try to spawn a {@link GameProjectile}.
	 * @param projectileId the id to search {@link CharacterDB} with.
	 * @param user the given user. Cannot be null.
	 * @param delta the current frame's delta.
	 * @param vx the velocity of the projectile if it doesn't have a target.
	 * @param vy the velocity of the projectile if it doesn't have a target.
	 * @param droppedItemId id of the item you may drop on destroy.
	 * @param freezeDuration how long to freeze what the projectile hits.
	 * @return the spawned {@link GameProjectile} if it was spawned,
	 * null if this usable cannot shoot yet.
	 */
	private GameProjectile spawnProjectile(int projectileId, GameWorldBattler user, GameWorldBattler target,
			float delta, TiledMapTileLayer layer, float layerZ, float vx, float vy, int droppedItemId, float freezeDuration)
	{
		return this.spawnProjectile(projectileId, user, target, delta, layer, layerZ, vx, vy, droppedItemId,
				freezeDuration, user.aimArrowsTowardsCursor(), false);
	}
	
	/**
	 * Try to spawn a {@link GameProjectile}.
	 * @param projectileId the id to search {@link CharacterDB} with.
	 * @param user the given user. Cannot be null.
	 * @param delta the current frame's delta.
	 * @param vx the velocity of the projectile if it doesn't have a target.
	 * @param vy the velocity of the projectile if it doesn't have a target.
	 * @param droppedItemId id of the item you may drop on destroy.
	 * @param freezeDuration how long to freeze what the projectile hits.
	 * @param aimTowardsCursor aim towards the player's cursor instead of the given target?
	 * @param flipWaviness should we swap the direction modifier this makes on movement ?
	 * @return the spawned {@link GameProjectile} if it was spawned,
	 * null if this usable cannot shoot yet.
	 */
	private GameProjectile spawnProjectile(int projectileId, GameWorldBattler user, GameCharacterBasic target,
			float delta, TiledMapTileLayer layer, float layerZ, float vx, float vy, int droppedItemId,
			float freezeDuration, boolean aimTowardsCursor, boolean flipWaviness)
	{
		return this.spawnProjectile(projectileId, user, target, delta, layer, layerZ, vx, vy, droppedItemId,
				freezeDuration, aimTowardsCursor, flipWaviness, false);
	}
	
	/**
	 * Try to spawn a {@link GameProjectile}.
	 * @param projectileId the id to search {@link CharacterDB} with.
	 * @param user the given user. Cannot be null.
	 * @param delta the current frame's delta.
	 * @param vx the velocity of the projectile if it doesn't have a target.
	 * @param vy the velocity of the projectile if it doesn't have a target.
	 * @param droppedItemId id of the item you may drop on destroy.
	 * @param freezeDuration how long to freeze what the projectile hits.
	 * @param aimTowardsCursor aim towards the player's cursor instead of the given target?
	 * @param flipWaviness should we swap the direction modifier this makes on movement ?
	 * @param spawn3 spawn 3 projectiles?
	 * @return the spawned {@link GameProjectile} if it was spawned,
	 * null if this usable cannot shoot yet.
	 */
	private GameProjectile spawnProjectile(int projectileId, GameWorldBattler user, GameCharacterBasic target,
			float delta, TiledMapTileLayer layer, float layerZ, float vx, float vy, int droppedItemId,
			float freezeDuration, boolean aimTowardsCursor, boolean flipWaviness, boolean spawn3)
	{
		final int dir = user.getAnimationDirection();
		float uservx = 0, uservy = 0;
		BoatHull boat = user.getRidingBoat();
		if(boat != null)
		{
			final GameCharacterVelocity boatvel = boat.velocity;
			uservx += boatvel.getX();
			uservy += boatvel.getY();
		}
		GameProjectile sp = null;
		// Extra spawns, at angles above and below the main one.
		GameProjectile sp2 = null;
		GameProjectile sp3 = null;
		float speedinc = Math.max(Math.abs(uservx), Math.abs(uservy));
		if(shootPeriod <= 0)
		{
			shootPeriod = 1.6f;
			// The loop body runs exactly once.
			for(int i = 0; i < 1; i++)
			{
				// When aiming at the cursor, the cursor character replaces any given target.
				if(aimTowardsCursor) target = CurrentScene.getCursorCharacter();
				
				if(target != null)
				{
					final GameCharacterVelocity vel = target.getVelocity();
					float diffx = (target.getX()+(vel.getX() * delta * Math.abs(target.getX()-user.getX()) * 0.2f)) - user.getX();
					float diffy = (target.getY()+(vel.getY() * delta * Math.abs(target.getY()-user.getY()) * 0.2f)) - user.getY() + user.getLiftedHeight();
					float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
					// Guards against a zero divisor when the target sits on the user; the shot
					// then gets zero velocity.
					if(Float.compare(norm, 0) == 0) norm = 1;
					float normx = diffx / norm;
					float normy = diffy / norm;
					
					float avx = vx * normx;
					float avy = vy * normy;
					
					// The arctangent of normy/normx only covers -90° to 90°, so the quadrant tests
					// below remap theta to 0..2π. For example, normx -1 and normy 0.5 give
					// atan(-0.5) ≈ -0.464, which becomes π - 0.464 ≈ 2.678. On an axis two tests
					// can both match, but each one yields the same angle.
					final double div = (normy / normx);
					double theta = Math.atan(div);
					
					final boolean firstQuadrant  = normx >= 0 && normy >= 0;
					final boolean secondQuadrant = normx <= 0 && normy >= 0;
					final boolean thirdQuadrant  = normx <= 0 && normy <= 0;
					final boolean fourthQuadrant = normx >= 0 && normy <= 0;
					if(secondQuadrant) theta = Math.PI - Math.abs(theta);
					if(thirdQuadrant) theta = Math.PI + Math.abs(theta);
					if(fourthQuadrant) theta = 2*Math.PI - Math.abs(theta);
					
					if(spawn3)
					{
						// With the spread enabled, the centre shot uses a true unit vector so all
						// three shots travel at the same speed.
						double unitx = Math.cos(theta);
						double unity = Math.sin(theta);
						avx = (float)(vx * unitx);
						avy = (float)(vy * unity);
					}
					
					sp = CharacterDB.getProjectile(projectileId, user, user.getX(), user.getY() + user.getLiftedHeight(),
							avx + uservx, avy + uservy, vx+speedinc, vy+speedinc);
					sp.setTeam(user.getTeamId());
					
					// Spawn another projectile at an angle above and below the original projectile
					if(spawn3)
					{
						// The extra shots are ±π/8, or ±22.5°, from the centre shot.
						double angle1 = theta+(Math.PI/8);
						double angle2 = theta-(Math.PI/8);
						
						double unitx = Math.cos(angle1);
						double unity = Math.sin(angle1);
						avx = (float)(vx * unitx);
						avy = (float)(vy * unity);
						
						sp2 = CharacterDB.getProjectile(projectileId, user, user.getX(), user.getY() + user.getLiftedHeight(),
								avx + uservx, avy + uservy, vx+speedinc, vy+speedinc);
						
						unitx = Math.cos(angle2);
						unity = Math.sin(angle2);
						avx = (float)(vx * unitx);
						avy = (float)(vy * unity);
						
						sp3 = CharacterDB.getProjectile(projectileId, user, user.getX(), user.getY() + user.getLiftedHeight(),
								avx + uservx, avy + uservy, vx+speedinc, vy+speedinc);
						
						sp2.setTeam(user.getTeamId());
						sp3.setTeam(user.getTeamId());
					}
				}
				else
				{
					// This untargeted branch fires from the user's y without the lifted height.
					sp = CharacterDB.getProjectile(projectileId, user, user.getX(), user.getY(),
							user.getVelocityOfDirX(dir) * vx + uservx, user.getVelocityOfDirY(dir) * vy + uservy,
							vx+speedinc, vy+speedinc);
					sp.setTeam(user.getTeamId());
				}
				// Three shots are processed only if both extras were created; otherwise only the
				// centre shot is.
				final int times = spawn3 && (sp2 != null && sp3 != null) ? 3 : 1;
				GameProjectile origsp = sp;
				for(int j = 0; j < times; j++)
				{
					switch(j)
					{
						case 0: sp = origsp; break;
						case 1: sp = sp2; break;
						case 2: sp = sp3; break;
					}
					
					// Arrows drop the ammo item they were fired as.
					if(abilityId == ABILITY_AI_ICE_ARROW || abilityId == ABILITY_ARROW ||
							abilityId == ABILITY_ARROW_AI || abilityId == ABILITY_ICE_ARROW)
					{
						Item itm = user.getEquipAt(3);
						if(itm != null) sp.setDroppedItemId(itm.getItemId());
					}
					else sp.setDroppedItemId(droppedItemId);
					if(freezeDuration > 0) sp.setFreezeOnHit(freezeDuration);
					if(sp.useMatchingEquipAsAppliedItem())
					{
						// Take the same item as me
						sp.setCustomAppliedItem(user.getEquipAt(((Item)this).getCurrentlyEquippedInSlot()));
					}
					// Make the projectiles wave in the opposite direction of their starting rotation
					if(flipWaviness) sp.setToFlippedWaveDirs();
					CurrentScene.addDynamicSprite(sp, layer);
					// Runs once per spawned projectile, so a three-way spread consumes three
					// units.
					if(this instanceof Item)
					{
						Item itm = (Item)this;
						if(itm.isReduceAmountOnUseWhenEquippedOnly()) {
							itm.reduceCurrentAmount(1);
						}
					}
				}
				// When three projectiles are spawned, the loop leaves sp pointing at the last one,
				// so the caller gets sp3 rather than the centre shot.
				return sp;
			}
		}
		return null;
	}
	
	/** Hold this Item up in the air for others to see. */
	private void holdUpItem(GameWorldBattler user, float delta)
	{
		sprScaleX = 1.1f;
		sprScaleY = 1.1f;
		sprOriginX = 16;
		sprOriginY = 16;
		final float scaledWd = user.getSprWidth() * user.getSprScaleX();
		final float scaledHg = user.getSprHeight() * user.getSprScaleY();
		final Equipment eqs = user.getEquips();
		final int side = this == eqs.getLeftHand() ? 1 : -1;
		this.setY(user.getY() + scaledHg / 2);
		final int dir = user.getAnimationDirection();
		this.setColor(0.8f, 0.3f, 0.4f, 1.0f);
		// Centres this item horizontally over the user's sprite.
		float offx = (user.getSprWidth() - this.getSprWidth())/2 * this.getSprScaleX();
		if(dir == 3 || dir == 0)
		{
			this.setX(user.getX() + side*(scaledWd/2 - scaledWd/4) + offx);
		}
		else this.setX(user.getX() + offx);
		setVisible(user.isVisible());
	}
	
	/** Spells summoned from this ability. */
	private int gameSpellId = -1;
	public static final float SPREADING_SPACING = 0.24f;

	public int getGameSpellId() {
		return gameSpellId;
	}

	public void setGameSpellId(int gameSpellId) {
		this.gameSpellId = gameSpellId;
	}
	
	private void lineSpell(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		float t = invokeTimer;
		final float SPACING = 0.24f;
		float ux = user.getX();
		float uy = user.getY();
		final int W = 32;
		final int H = 32;
		final int HALF_CHW = user.getSprWidth()/2;
		final int HALF_CHH = user.getSprHeight()/2;
		final int dirx = user.getVelocityOfDirX(invokeInitDirection);
		final int diry = user.getVelocityOfDirY(invokeInitDirection);
		if(t > 2.0f) this.finishInvoking(user);
		holdUpItem(user, delta);
		// One spell per 0.24 s, each placed a further tile along the direction fixed at start, so
		// turning does not bend the line. Over 1.8 s this places 8 spells.
		if(t > SPACING * tempModeCounter)
		{
			tempModeCounter += 1;
			float fregx = ux + W * (tempModeCounter*dirx);
			float fregy = uy + H * (tempModeCounter*diry);
			GameSpell sp = (GameSpell)CharacterDB.getCharacter(gameSpellId);
			sp.setUser(user);
			final int SPW = sp.getPositioningWidth();
			final int SPH = sp.getPositioningHeight();
			sp.setPositionNoCache(fregx-SPW/2 + HALF_CHW,
					fregy-SPH/2 + HALF_CHH);
			CurrentScene.addDynamicSprite(sp, null);
		}
	}
	
	private void spreadingSpell(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		float t = invokeTimer;
		if(t > 2.0f) this.finishInvoking(user);
		holdUpItem(user, delta);
		final float SPACING = 0.24f;
		final int DIST = user instanceof Boss ? 7 : 4;
		for(int i = 0; i < DIST; i++)
		{
			// tempModeCounter == i makes each ring spawn once and in order: ring 0 at t > 0, ring
			// 1 after 0.24 s, and so on.
			if(t > SPACING * i && tempModeCounter == i)
			{
				spreadingSpellAddToMapHelper(user, delta, tempModeCounter++, gameSpellId);
				break;
			}
		}
	}
	
	/** When the projectile is destroyed, this item drops as a map item.
	 * -1 if nothing drops. */
	private int droppedItemId = -1;

	public int getDroppedItemId() {
		return droppedItemId;
	}

	public void setDroppedItemId(int id) {
		this.droppedItemId = id;
	}

	private void spreadingSpellAddToMapHelper(GameWorldBattler user, float delta,
			int range, int characterId)
	{
		final float ux = user.getX();
		final float uy = user.getY();
		final int HALF_CHW = user.getSprWidth()/2;
		final float OFFSETMOD = 0.5f;
		// Builds a square ring of half-width range, with spells spaced half a spell apart. Corners
		// are skipped, so a ring holds 8·range - 4 spells: 4 at range 1, 12 at range 2, and none
		// at range 0.
		for(int i = -range; i <= range; i++)
		{
			if(i == -range || i == range)
			{
				for(int j = -range+1; j < range; j++)
				{
					GameSpell sp = (GameSpell)CharacterDB.getCharacter(characterId);
					sp.setUser(user);
					final int SPW = sp.getPositioningWidth();
					final int SPH = sp.getPositioningHeight();
					sp.setXNoCache((ux + i*SPW*OFFSETMOD)-SPW/2 + HALF_CHW);
					sp.setYNoCache((uy + j*SPH*OFFSETMOD));
					CurrentScene.addDynamicSprite(sp, null);
				}
			}
			else
			{
				GameSpell sp = (GameSpell)CharacterDB.getCharacter(characterId);
				sp.setUser(user);
				int SPW = sp.getPositioningWidth();
				int SPH = sp.getPositioningHeight();
				sp.setXNoCache((ux + i*SPW*OFFSETMOD)-SPW/2 + HALF_CHW);
				sp.setYNoCache((uy + -range*SPH*OFFSETMOD));
				CurrentScene.addDynamicSprite(sp, null);
				sp = (GameSpell)CharacterDB.getCharacter(characterId);
				sp.setUser(user);
				SPW = sp.getPositioningWidth();
				SPH = sp.getPositioningHeight();
				sp.setXNoCache((ux + i*SPW*OFFSETMOD)-SPW/2+HALF_CHW);
				sp.setYNoCache((uy + range*SPH*OFFSETMOD));
				CurrentScene.addDynamicSprite(sp, null);
			}
		}
	}
	
	private void circleSpell(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		holdUpItem(user, delta);
		final float DURATION = 7.8f;
		final float SPLIT = 0.2f;
		if(!usedOnce)
		{
			ParticleCache.addNewEffect("pe_spellcharge.p", user);
			GameCharacterBasic anim = CharacterDB.getCharacter(140);
			anim.setPositionNoCache(user.getX() - anim.getSprWidth()/2 + user.getSprWidth()/2,
					user.getY() - 96);
			anim.placeOnMap(0, anim.getX(), anim.getY());
			anim.setResetColor(0.03f, 0.02f, 0.03f, 1f);
			anim.setColor(0.03f, 0.02f, 0.03f, 1f);
			usedOnce = true;
		}
		final float START_DELAY = 0.7f;
		// Only one spell is placed per step, so after a long frame the spiral lags behind
		// invokeTimer instead of catching up.
		if(invokeTimer >= START_DELAY + (tempModeCounter * SPLIT))
		{
			tempModeCounter++;
			// The spiral makes three turns over DURATION while its radius shrinks linearly from
			// 320 to 0. Halfway, at 3.9 s after the delay, the angle is 3π and the radius is 160.
			double angle = 2 * Math.PI * (invokeTimer-START_DELAY) / DURATION;
			angle *= 3;
			float SCALE = 320f;
			SCALE -= ((invokeTimer-START_DELAY) / DURATION) * SCALE;
			double cos = Math.cos(angle) * SCALE;
			double sin = Math.sin(angle) * SCALE;
			float nx = (float)(user.getX() + cos);
			float ny = (float)(user.getY() + sin);
			GameSpell sp = (GameSpell)CharacterDB.getCharacter(this.getGameSpellId());
			nx = nx-sp.getPositioningWidth()/2 + user.getSprWidth()/2;
			ny = ny-sp.getPositioningHeight()/2 + user.getSprHeight()/2;
			sp.setUser(user);
			sp.setPositionNoCache(nx, ny);
			sp.placeOnMap(0, nx, ny);
		}
		// The spell ends 7.8 s after the 0.7 s delay, at t ≥ 8.5.
		if(invokeTimer - START_DELAY >= DURATION)
		{
			finishInvoking(user);
			return;
		}
	}
	
	private void summonIcicles(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		holdUpItem(user, delta);
		WBatAi ai;
		GameCharacterBasic focus;
		if((ai = user.getWbatAi()) != null) focus = ai.getFocus();
		else focus = user;
		Random r = GameSettings.getRand();
		// Spawns 7 to 12 icicles, each scattered up to 57.6 (1.8 tiles) to the right and below the
		// focus. The focus is the AI's focus, or the user when there is no AI.
		final int AMT = r.nextInt(6)+7;
		for(int i = 0; i < AMT; i++)
		{
			FallingObject stalag = (FallingObject)CharacterDB.getCharacter(48, user.getUnitLevel());
			stalag.placeOnMap(0, focus.getX(), focus.getY());
			stalag.fallToLocation(focus.getX()+(r.nextFloat()*32*1.8f),
					focus.getY()+(r.nextFloat()*32*1.8f), (r.nextInt(6)+7)*32);
			stalag.setTeam(user.getTeamId());
		}
		this.finishInvoking(user);
	}

	private void summonTraps(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		holdUpItem(user, delta);
		if(!usedOnce)
		{
			ParticleCache.addNewEffect("pe_spellcharge.p", user);
			GameCharacterBasic anim = CharacterDB.getCharacter(140);
			anim.setPositionNoCache(user.getX() - anim.getSprWidth()/2 + user.getSprWidth()/2,
					user.getY() - 96);
			anim.placeOnMap(0, anim.getX(), anim.getY());
			anim.setColorAndResetColor(0.73f, 0.52f, 0.03f, 1f);
			user.getVelocity().setX(0);
			user.getVelocity().setY(0);
			usedOnce = true;
		}
		final float START_DELAY = 0.7f;
		if(invokeTimer >= START_DELAY)
		{
			// Effect: just spawn 'em around you
			double angle = 0.0;
			final int W = 32;
			final int H = 32;
			float SCALE = 224f;
			float SZ = W;
			for(int i = 0; i < SZ; i++)
			{
				// There are 32 steps of 5π/16 each. Because 5 and 32 share no factor, the traps
				// land on 32 distinct points 11.25° apart, covering five full turns.
				angle += Math.PI * 5 / 16;
				double cos = Math.cos(angle) * SCALE;
				double sin = Math.sin(angle) * SCALE;
				float nx = (float)(user.getX() + cos);
				float ny = (float)(user.getY() + sin);
				GameCharacterBasic sp = CharacterDB.getCharacter(this.getTrapSummoned());
				nx -= (sp.getSprWidth()/2 - user.getSprWidth()/2);
				ny -= (sp.getSprHeight()/2 - user.getSprHeight()/2);
				sp.setPositionNoCache(nx, ny);
				// Blocked tiles are skipped, so fewer than 32 traps may appear.
				if(CurrentScene.isTileBlocked((int)nx / W, (int)ny / H, user.getLayerZ())) { }
				else if(sp.placeOnMap(0, nx, ny))
				{
					ParticleCache.addNewEffect("pe_firepufflarge.p", nx, ny);
					sp.setToDespawn(6.0f, -1000);
				}
			}
			// All traps are placed on the first step after the delay, and invoking ends there.
			this.finishInvoking(user);
			return;
		}
	}
	
	/** Character id of the trap summoned by {@link #ABILITY_SUMMON_TRAPS}. */
	private int trapSummoned = 50;

	public int getTrapSummoned() {
		return trapSummoned;
	}

	public void setTrapSummoned(int trapSummoned) {
		this.trapSummoned = trapSummoned;
	}

	private void meteorShowerDeb(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		holdUpItem(user, delta);
		/** This is only called once. */
		if(!usedOnce)
		{
			ParticleCache.addNewEffect("pe_spellcharge.p", user);
		}
		usedOnce = true;
		final int dir = user.getAnimationDirection();
		user.setLockedAnimationDirection(dir);
		needsUnlockUserDir = true;
		// Spawn spells at random spots around the user
		final int RANGE = user instanceof Boss ? 8 : 5;
		final int CHWO2 = user.getSprWidth()/2;
		final int CHHO2 = user.getSprHeight()/2;
		// nextInt(8) <= 1 is a 2-in-8 (25%) chance per step, so the spawn rate follows the frame
		// rate.
		if(rand.nextInt(8) <= 1)
		{
			for(int i = 0; i < 1; i++)
			{
				int SPID = this.getGameSpellId();
				GameSpell sp = (GameSpell)CharacterDB.getCharacter(SPID == -1 ?
						66 : SPID);
				final int SPW = sp.getPositioningWidth(), SPH = sp.getPositioningHeight();
				sp.setUser(user);
				// The offset is 0 to RANGE-1 whole tiles of 32 in a random sign per axis: up to 4
				// tiles, or 7 for a Boss.
				sp.setXNoCache(user.getX() +
						(rand.nextInt(RANGE) * 32 *
						(rand.nextInt(2) < 1 ? -1.0f : 1.0f)) -
						SPW/2 + CHWO2);
				sp.setYNoCache(user.getY() + (rand.nextInt(RANGE) * 32 *
						(rand.nextInt(2) < 1 ? -1.0f : 1.0f)) -
						SPH/2 + CHHO2);
				CurrentScene.addDynamicSprite(sp, layer);
			}
			return;
		}
	}
	
	/** These abilities shoot the projectile once only. */
	public static boolean isInvokeOnceAbilityId(int id)
	{
		switch(id)
		{
			case ABILITY_AI_ICEBALL:
			case ABILITY_AI_ICE_ARROW:
			case ABILITY_AI_FIREBALL:
			{
				return true;
			}
			default:
			{
				return false;
			}
		}
	}

	/** Keep this Item at the user's position without any effect. */
	private void noEffect(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		// Writes the fields directly, bypassing the setX and setY overrides.
		this.x = user.getX();
		this.y = user.getY() + user.getLiftedHeight();
		this.sprScaleX = 1;
		this.sprScaleY = 1;
		this.sprRotation = user.getSprRotation();
		this.sprOriginX = 0;
		this.sprOriginY = 0;
	}
	
	/** Used for push backs and damage on collisions with this weapon. */
	private final Hashtable<GameCharacterBasic, Boolean> collided = new Hashtable<GameCharacterBasic, Boolean>();
	private final ArrayList<Long> recentlyPushedBack = new ArrayList<Long>();
	private boolean detached;
	/** Item carried along by the boomerang. */
	private Item boomerangBumpedItem;
	boolean isBoomerang;
	
	public Boolean addToRecentlyCollided(GameCharacterBasic gcb) {
		// Returns the previous value, which is null the first time a character is added. Hashtable
		// rejects null keys.
		return collided.put(gcb, true);
	}
	
	public boolean collidedContains(GameCharacterBasic gcb) {
		// A null check is needed because Hashtable.get throws on a null key.
		if(gcb == null) return false;
		Boolean res = collided.get(gcb);
		return res == null ? false : res;
	}
	
	private void wepSwingAiWithCharge(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		float vx = user.velocity.getX();
		float vy = user.velocity.getY();
		user.setIsDrawingTrailingSprites(true);
		int dir = user.getAnimationDirection();
		user.setDirection(dir);
		final int SPEED = 25;
		
		if(invokeTimer >= 0.6f)
		{
			user.velocity.setX(vx + user.getVelocityOfDirX(dir) * SPEED);
			user.velocity.setY(vy + user.getVelocityOfDirY(dir) * SPEED);
			// Velocity gains 25 along the facing direction every step after 0.6 s, and the move
			// uses 1.2× that velocity, so the charge keeps accelerating.
			vx = user.velocity.getX()*1.2f;
			vy = user.velocity.getY()*1.2f;
			user.tryMove(user.getX() + vx * delta, user.getY() + vy * delta, vx, vy, layer);
			needsUnlockUserDir = true;
			user.setLockedAnimationDirection(animDirOnInvokeStart);
		}
		this.wepSwing(user, delta, layer, layerZ,
				640.0f, true);
	}

	private void spinAtk(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		
	}
	
	public boolean isDetached() {
		return detached;
	}

	public void setDetached(boolean detached) {
		this.detached = detached;
	}

	public Item getBoomerangBumpedItem() {
		return boomerangBumpedItem;
	}

	public void setBoomerangBumpedItem(Item boomerangBumpedItem) {
		this.boomerangBumpedItem = boomerangBumpedItem;
	}

	public boolean isBoomerang() {
		return isBoomerang;
	}
	
	public boolean isThrownAsABoomerang()
	{
		int abilid = this.getAbilityId();
		if(abilid == ABILITY_BOOMERANG_THROW_AI || abilid == ABILITY_BOOMERANG_THROW)
		{
			return true;
		}
		return false;
	}

	private void boomerangThrow(GameWorldBattler user, GameWorldBattler target, float delta,
			TiledMapTileLayer layer, float layerZ)
	{
		isBoomerang = true;
		// Minimum time and duration are forced to 1.5 s on every step, so the return phase starts
		// at 0.75 s.
		this.minimumTimeInvoking = 1.5f;
		this.invokeDuration = 1.5f;
		int dir = this.getInvokeInitDirection();
		final int SPEED = 300;
		GameCharacterVelocity v = this.velocity;
		// Halfway through the duration, come back to the user
		if(this.invokeTimer >= this.invokeDuration / 2)
		{
			dir = GameCharacterBasic.reverseDirection(dir);
			Vector3 orig = GameSettings.tempOrigVector;
			Vector3 goal = GameSettings.tempGoalVector;
			orig.x = this.getX();
			orig.y = this.getY();
			orig.z = 0;
			goal.x = user.getX();
			goal.y = user.getY();
			goal.z = 0;
			// The return is re-interpolated from the current position each step, with alpha = (t -
			// 0.75) / 0.75. At t = 1.125 alpha is 0.5. The shared temp vectors from GameSettings
			// must not be held across calls.
			orig.interpolate(goal, (this.invokeTimer - (this.invokeDuration / 2)) / (this.invokeDuration / 2),
					Interpolation.circleIn);
			this.setX(orig.x);
			this.setY(orig.y);
		}
		// Command it to go to a target
		else if(target != null) {
			aimGcb(delta, SPEED, this, user, target);
		}
		// No target on the first step: fly in the starting direction or towards the cursor
		else if(!usedOnce)
		{
			if(!GameSettings.areMouseControlsActive())
			{
				v.setX(getVelocityOfDirX(dir) * SPEED);
				v.setY(getVelocityOfDirY(dir) * SPEED);
				this.setX(this.getX() + v.getX()*delta);
				this.setY(this.getY() + v.getY()*delta);
			}
			else
			{
				aimGcb(delta, SPEED, this, user, CurrentScene.getCursorCharacter());
			}
			usedOnce = true;
		}
		// Keep moving forward in a straight line
		else
		{
			GameCharacterVelocity vel = this.getVelocity();
			this.setX(this.getX() + vel.getX()*delta);
			this.setY(this.getY() + vel.getY()*delta);
		}
		Item itmreg = this.boomerangBumpedItem;
		if(itmreg != null) itmreg.endBounce();
		if(itmreg != null)
		{
			itmreg.setX(this.getX());
			itmreg.setY(this.getY());
		}
		this.setDetached(true);
		this.setSprRotation(this.getSprRotation() + 1900*delta);
		this.setSprOriginX(this.getSprWidth()/2);
		this.setSprOriginY(this.getSprHeight()/2);
		this.setGhost(true);
		final int W = 32;
		final int H = 32;
		int range = 1;
		for(int i = -range; i <= range; i++)
		{
			for(int j = -range; j <= range; j++)
			{
				this.checkSpriteCollisions(i*W+(int)this.getX(), j*H+(int)this.getY(), W, H, collisionProc);
			}
		}
		// Hit memory is cleared every second, so the boomerang can hit the same target again.
		this.collidedTimer += delta;
		if(this.collidedTimer > 1)
		{
			this.clearRecentlyCollidedDat();
			this.collidedTimer = 0;
		}
		if(invokeTimer >= 4)
		{
			this.finishInvoking(user);
			return;
		}
	}
	
	private void clearRecentlyCollidedDat()
	{
		this.recentlyPushedBack.clear();
		this.collided.clear();
	}
	
	private static void aimGcb(float delta, final float SPEED, GameCharacterBasic toAim,
			GameWorldBattler user, GameCharacterBasic target)
	{
		float diffx = target.getX() - user.getX();
		float diffy = target.getY() - user.getY() + user.getLiftedHeight();
		float normx, normy, norm;
		norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		GameCharacterVelocity toAimVel = toAim.velocity;
		// The difference is divided by its larger component, as in singleFireball. An axis with
		// zero difference keeps its old velocity component, and a target exactly on the user
		// changes nothing.
		if(diffx != 0) {
			normx = diffx / norm;
			float vx = SPEED * normx;
			toAimVel.setX(vx);
			toAim.setX(toAim.getX() + vx*delta);
		}
		if(diffy != 0) {
			normy = diffy / norm;
			float vy = SPEED * normy;
			toAimVel.setY(vy);
			toAim.setY(toAim.getY() + vy*delta);
		}
	}
	
	private void swingWithDig(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(user == p && !usedOnce)
		{
			usedOnce = true;
			final int tileid;
			if((tileid = CurrentScene.getTileId(p.getX(), p.getY(), p.getLayerZ())) == 337)
			{
				p.gainNewItem(ItemsDB.newItem(635));
			}
			else if(tileid == 78)
			{
				p.gainNewItem(ItemsDB.newItem(638));
			}
		}
		this.wepSwing(user, delta, layer, layerZ);
	}
	
	private void wepSwingAi(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		this.wepSwing(user, delta, layer, layerZ, 400,
				true);
	}
	
	private float collidedTimer = 0;
	
	private float rotateAmtU = 0;
	private float rotateAmtD = 0;
	private float rotateAmtL = 0;
	private float rotateAmtR = 0;
	
	protected float startAngle = 0;
	
	private float rotateAmt = startAngle;
	
	/** The equip collision hitbox width is independent of image width and height. */
	private float collisionUsableWidth = 5f;
	/** The equip collision hitbox height is independent of image width and height. */
	private float collisionUsableHeight = 20f;

	public float getColEqWidth() {
		return collisionUsableWidth;
	}

	public float getColEqHeight() {
		return collisionUsableHeight;
	}

	public void setCollisionUsableWidth(float collisionUsableWidth) {
		this.collisionUsableWidth = collisionUsableWidth;
	}

	public void setCollisionUsableHeight(float collisionUsableHeight) {
		this.collisionUsableHeight = collisionUsableHeight;
	}
	
	public void updateEquippedCollisionOffset(float scaledHeight, float scaledWidth,
			float divH, float divW)
	{
		this.setCollisionOffX(scaledWidth / divW);
		this.setCollisionOffY(scaledHeight / divH);
	}
	
	private float DEFAULT_SWING_SPEED = 841.0f;
	
	/**
	 * Swing the weapon around while charging forward.
	 */
	private void wepSwingWithCharge(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		this.wepSwingWithCharge(user, delta, layer, layerZ, DEFAULT_SWING_SPEED);
	}
	
	private void shieldBlock(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		// The shield sits 5 to the side for directions 1 and 2, and 10 higher for direction 3.
		int dir = user.getAnimationDirection();
		needsUnlockUserDir = true;
		user.setLockedAnimationDirection(animDirOnInvokeStart);
		float offx = (user.getSprWidth() - this.getSprWidth())/2 * this.getSprScaleX();
		switch(dir)
		{
			case 1:
			{
				this.setX(user.getX() - 5 + offx);
				this.setY(user.getY());
				break;
			}
			case 2:
			{
				this.setX(user.getX() + 5 + offx);
				this.setY(user.getY());
				break;
			}
			case 3:
			{
				this.setX(user.getX() + offx);
				this.setY(user.getY() + 10);
				break;
			}
			default:
			{
				this.setX(user.getX() + offx);
				this.setY(user.getY());
				break;
			}
		}
	}
	
	private void wepSwingNoStab(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		// The swing's return value is used to end invoking the moment the stab would begin.
		boolean stabbing = this.wepSwing(user, delta, layer, layerZ, DEFAULT_SWING_SPEED, false);
		if(stabbing)
		{
			this.finishInvoking(user);
		}
	}
	
	private void wepSwingRetainOldRotationInteadOfStabbing(GameWorldBattler user, GameCharacterBasic target,
			float delta, TiledMapTileLayer layer, float layerZ)
	{
		/*
		 * Don't swing; keep facing the target and drain stamina while held.
		 */
		if(target != null) user.turnTowards(target);
		if(collidedTimer >= 0.2f)
		{
			recentlyPushedBack.clear();
			collided.clear();
			collidedTimer = 0;
		}
		collidedTimer += delta;
		// Holding the flail drains 10 stamina per second.
		user.drainStamina(10f*delta);
		return;
	}
	
	private void wepSwing(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ)
	{
		this.wepSwing(user, delta, layer, layerZ, DEFAULT_SWING_SPEED*1.5f,
				true);
	}
	
	private void wepSwingWithCharge(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ,
			float speedMag)
	{
		float vx = user.velocity.getX();
		float vy = user.velocity.getY();
		int dir = user.getAnimationDirection();
		// This shares collidedTimer with wepSwing, and the check runs before wepSwing increments
		// it. Hit memory is therefore cleared every 0.2 s here rather than every 0.5 s.
		if(collidedTimer >= 0.2f)
		{
			collidedTimer = 0;
			recentlyPushedBack.clear();
			collided.clear();
		}
		if(invokeTimer >= 0.7f)
		{
			// After 0.7 s, 50 is added to velocity per step along the animation direction, and the
			// movement direction is locked.
			user.velocity.setX(vx + user.getVelocityOfDirX(dir) * 50);
			user.velocity.setY(vy + user.getVelocityOfDirY(dir) * 50);
			vx = user.velocity.getX();
			vy = user.velocity.getY();
			user.tryMove(user.getX() + vx * delta, user.getY() + vy * delta, vx, vy, layer);
			needsUnlockUserMoveDir = true;
			user.setLockedDirection(user.getDirection());
		}
		needsUnlockUserDir = true;
		user.setSteppingAnim(true);
		user.setLockedAnimationDirection(user.getAnimationDirection());
		// The ×3 animation speed is reset to 1 in finishInvoking.
		user.setAnimCounterMultiplier(3.0f);
		this.wepSwing(user, delta, layer, layerZ, speedMag, true);
	}
	
	/**
	 * Swing the item around. Another name could be "swingWithStab."
	 * @param user
	 * @param delta
	 * @param layer
	 * @param layerZ
	 * @param speedMag the magnitude of <code>mag</code>.
	 * @param allowStab
	 * @return whether the item is stabbing at the end of the swing.
	 */
	private boolean wepSwing(GameWorldBattler user, float delta, final TiledMapTileLayer layer, final float layerZ,
			float speedMag, boolean allowStab)
	{
		this.resetColor();
		this.setDirection(user.getDirection());
		int dir = user.getAnimationDirection();
		this.setSprOriginX(sprWidth/2);
		this.setSprOriginY(0);
		float mag = speedMag * delta;
		float offx = (user.getSprWidth() - this.getSprWidth())/2 * this.getSprScaleX();
		final float scaledWd = user.getSprWidth() * user.getSprScaleX();
		final float scaledHg = user.getSprHeight() * user.getSprScaleY();
		this.setCollisionWidth((int)this.getColEqWidth());
		this.setCollisionHeight((int)this.getColEqHeight());
		final Equipment eqs = user.getEquips();
		final int side = eqs.getLeftHand() == this ? 1 : -1;
		// The collision box is offset vertically by a fifth of the user's scaled height (12.8 for
		// a height of 64) and not horizontally.
		this.updateEquippedCollisionOffset(scaledHg, 0, 5, 1);
		if(startingUp && Float.compare(rotateAmt, startAngle) == 0)
		{
			// Seeding happens only while rotateAmt still equals startAngle on the first step of an
			// invoke.
			rotateAmtU = 0 + this.getDefaultHeldAngle(user);
			rotateAmtD = 0 + this.getDefaultHeldAngle(user);
			rotateAmtL = 0 + this.getDefaultHeldAngle(user);
			rotateAmtR = 0 + this.getDefaultHeldAngle(user);
			startingUp = false;
		}
		collidedTimer += delta;
		if(collidedTimer >= 0.5f)
		{
			collidedTimer = 0;
			recentlyPushedBack.clear();
			collided.clear();
		}
		final float EXTRA = 90;
		boolean isStabbing = false;
		switch(dir)
		{
			case 0:
			{
				GameCharacterNPC.handlePositionPlacement(user, this, false, null, user.getX(), user.getY());
				// Facing down, the blade starts 90° past its seeded angle and is capped at 270°.
				// The stab begins once rotateAmtD passes 180. At the default 1261.5°/s that takes
				// about 0.14 s from zero.
				this.setSprRotation(side * Math.min(EXTRA + (rotateAmtD+=mag), 270));
				if((rotateAmtD + EXTRA) > 270)
				{
					this.setSprRotation(180);
					isStabbing = true;
				}
				
				break;
			}
			case 1:
			case 2:
			{
				GameCharacterNPC.handlePositionPlacement(user, this, false, null, user.getX(), user.getY());
				this.setSprOriginY(3);
				float choice;
				switch(dir)
				{
					case 1:
					{
						// Facing left, the rotation runs from -90° up to 90° as rotateAmtL climbs
						// from 0 to 180, then holds at 90° as the stab. The right-facing case
						// mirrors this with negated angles.
						if(((choice=(rotateAmtL+=mag)) - EXTRA) < EXTRA)
						{
							this.setSprRotation(choice - EXTRA);
						}
						else
						{
							this.setSprRotation(90);
							isStabbing = true;
						}
						break;
					}
					case 2:
					{
						if(((choice=(rotateAmtR+=mag)) - EXTRA) < EXTRA)
						{
							this.setSprRotation(-(choice - EXTRA));
						}
						else
						{
							this.setSprRotation(-90);
							isStabbing = true;
						}
						break;
					}
				}
				
				break;
			}
			case 3:
			{
				GameCharacterNPC.handlePositionPlacement(user, this, false, null, user.getX(), user.getY());
				// Facing up, the rotation is side × -max(90 - rotateAmtU, -90). It sweeps 180° and
				// then snaps to 0° for the stab once rotateAmtU passes 180.
				this.setSprRotation(side * -(Math.max(EXTRA - (rotateAmtU+=mag), -90)));
				if((EXTRA - rotateAmtU) < -90)
				{
					this.setSprRotation(0);
					isStabbing = true;
				}
				break;
			}
		}
		if(isStabbing)
		{
			// At 30 stamina per second, a 0.016 s step drains 0.48.
			user.drainStamina(delta * getStabStaminaDrainRate());
		}
		final int W = 32;
		final int H = 32;
		int range = 3;
		// Checks a 7×7 block of 32-pixel cells, ±3 tiles around the weapon.
		for(int i = -range; i <= range; i++)
		{
			for(int j = -range; j <= range; j++)
			{
				this.checkSpriteCollisions(i*W+(int)this.getX(), j*H+(int)this.getY(), W, H, collisionProc);
			}
		}
		return isStabbing;
	}
	
	private void wepPoke(GameWorldBattler user, float delta, TiledMapTileLayer layer, float layerZ,
			float speedMag, boolean allowStab)
	{
		this.resetColor();
		this.setDirection(user.getDirection());
		final int dir = user.getAnimationDirection();
		this.setSprOriginX(sprWidth/2);
		this.setSprOriginY(0);
		// The speedMag argument is replaced here, so every poke uses 650 whatever the caller
		// passes.
		speedMag = 650.0f;
		float mag = speedMag * delta;
		final float scaledWd = user.getSprWidth() * user.getSprScaleX();
		final float scaledHg = user.getSprHeight() * user.getSprScaleY();
		this.setCollisionWidth((int)this.getColEqWidth());
		this.setCollisionHeight((int)this.getColEqHeight());
		final Equipment eqs = user.getEquips();
		final int side = eqs.getLeftHand() == this ? 1 : -1;
		this.updateEquippedCollisionOffset(scaledHg, 0, 5, 1);
		if(startingUp && Float.compare(rotateAmt, startAngle) == 0)
		{
			rotateAmtU = -14;
			rotateAmtD = 21;
			rotateAmtL = 10;
			rotateAmtR = -16;
			startingUp = false;
		}
		collidedTimer += delta;
		if(collidedTimer >= 0.5f)
		{
			collidedTimer = 0;
			recentlyPushedBack.clear();
			collided.clear();
		}
		float offx = (user.getSprWidth() - this.getSprWidth())/2 * this.getSprScaleX();
		boolean isStabbing = false;
		switch(dir)
		{
			case 0:
			{
				if(rotateAmtD <= 0f)
				{
					mag *= 9;
				}
				else if(rotateAmtD <= 19.3)
				{
					mag *= 47;
				}
				// Delta is applied twice, once in mag and again here, so the travel per step is
				// 650 × factor × delta². At 60 steps per second that is about 0.18 units unscaled,
				// 1.6 with ×9 and 8.5 with ×47. The speed therefore changes with frame rate.
				rotateAmtD -= mag*delta;
				if(rotateAmtD > -13f)
				{
					this.setY(user.getY() + scaledHg/4 + user.getLiftedHeight() + rotateAmtD);
					user.velocity.setY(-18f);
					this.setX(user.getX() + side*(scaledWd/2 - scaledWd/4) + offx);
				}
				else
				{
					this.setY(user.getY() + scaledHg/4 + user.getLiftedHeight());
					this.setX(user.getX() + side*(scaledWd/2 - scaledWd/4) + offx);
					isStabbing = true;
				}
				this.setSprRotation(180);
				break;
			}
			case 1:
			{
				this.setY(user.getY() + scaledHg/10 + user.getLiftedHeight());
				this.setX(user.getX() + scaledWd/10 + offx);
				this.setSprOriginY(3f);
				if(rotateAmtL <= -11f)
				{
					mag *= 9;
				}
				else if(rotateAmtL <= 8f)
				{
					mag *= 47;
				}
				rotateAmtL -= mag * delta;
				if(rotateAmtL > -24f)
				{
					user.velocity.setX(-18f);
					this.setX(this.getX() + rotateAmtL + offx);
				}
				else isStabbing = true;
				this.setSprRotation(90);
				break;
			}
			case 2:
			{
				this.setY(user.getY() + scaledHg/10 + user.getLiftedHeight());
				this.setX(user.getX() + scaledWd/10 + offx);
				this.setSprOriginY(3f);
				if(rotateAmtR >= 5f)
				{
					mag *= 9;
				}
				else if(rotateAmtR >= -14f)
				{
					mag *= 47;
				}
				rotateAmtR += mag * delta;
				if(rotateAmtR < 18f)
				{
					user.velocity.setX(18f);
					this.setX(this.getX() + rotateAmtR + offx);
				}
				else isStabbing = true;
				this.setSprRotation(-90);
				break;
			}
			case 3:
			{
				if(rotateAmtU >= 7f)
				{
					mag *= 9;
				}
				else if(rotateAmtU >= -12f)
				{
					mag *= 47;
				}
				rotateAmtU += mag * delta;
				if(rotateAmtU < 20f)
				{
					this.setY(user.getY() + scaledHg/4 + user.getLiftedHeight() + rotateAmtU);
					user.velocity.setY(18f);
					this.setX(user.getX() + -1*side*(scaledWd/2 - scaledWd/4) + offx);
				}
				else
				{
					this.setY(user.getY() + scaledHg/4 + user.getLiftedHeight());
					this.setX(user.getX() + -1*side*(scaledWd/2 - scaledWd/4) + offx);
					isStabbing = true;
				}
				this.setSprRotation(0);
				break;
			}
		}
		if(isStabbing)
		{
			user.drainStamina(delta * getStabStaminaDrainRate());
		}
		// With allowStab false, the poke lasts a single step.
		if(!allowStab)
		{
			this.finishInvoking(user);
		}
		// normal collisions
		final int W = 32;
		final int H = 32;
		int range = 3;
		for(int i = -range; i <= range; i++)
		{
			for(int j = -range; j <= range; j++)
			{
				this.checkSpriteCollisions(i*W+(int)this.getX(), j*H+(int)this.getY(), W, H, collisionProc);
			}
		}
	}
	
	/** Character id of the spell field this usable spawns. */
	private int spellFieldId = -1;
	
	/** Whether this usable's stats are added to the damage when it is applied. */
	protected boolean addStatsToDamageWhenApplying;
	
	public static final int PLAY_FLUTE = 2;
	protected int effectId;
	private static final int DOES_NOT_SPAWN_PROJECTILES = -1;
	
	public int getSpellFieldId() {
		return spellFieldId;
	}

	public void setSpellFieldId(int spellFieldId) {
		this.spellFieldId = spellFieldId;
	}

	private void spawnSpellField(GameWorldBattler user, float delta, int z)
	{
		if(!usedOnce)
		{
			SpellField sp = (SpellField)CharacterDB.getCharacter(spellFieldId, user.getUnitLevel());
			sp.setXNoCache(user.getX() - sp.getSprWidth()/2 + user.getSprWidth()/2);
			sp.setYNoCache(user.getY() - sp.getSprHeight()/2 + user.getSprHeight()/2);
			CurrentScene.addDynamicSprite(sp, null);
			usedOnce = true;
		}
	}
	
	/** How much stamina is drained per second for stabbing. */
	public static final float getStabStaminaDrainRate()
	{
		return 30.0f;
	}
	
	public boolean addStatsToDamageWhenApplying() {
		return addStatsToDamageWhenApplying;
	}

	public void addStatsToDamageWhenApplying(boolean b) {
		this.addStatsToDamageWhenApplying = b;
	}

	/** Use this usable while it is not equipped, according to {@link #unequippedAbilityId}. */
	protected void invokeWhileNotEquipped(GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ)
	{
		this.setCurrentUser(user);
		
		switch(unequippedAbilityId)
		{
			case ABILITY_NONE:
			{
				break;
			}
			case 1:
			{
				boolean used = customItemClick(user, target, delta, layer, layerZ);
				Item itm = null;
				// itm stays null unless the click succeeded, so checkLearnRecipe below only acts
				// after a successful use. Rewards always go to the global player, not to the user.
				if(used && this instanceof Item && (itm = (Item)this) != null)
				{
					GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
					ItemEffect.removeIfReduceOnUse(p, itm);
					int reg = itm.getItemGainedAfterUsed();
					if(reg != 0) p.gainNewItem(ItemsDB.newItem(reg));
				}
				checkLearnRecipe(itm);
				break;
			}
			case PLAY_FLUTE:
			{
				if(user instanceof GamePlayer)
				{
					((GamePlayer)user).changeRevertToBubbleIdOnTimer((byte)14,
							(byte)-128, 3.0f);
				}
				else user.setActiveBubbleId((byte)14, 3.0f);
				Sounddb.playNewSound(21, 1.0f);
				ArrayList<Object> buf = new ArrayList<Object>();
				final int W = 32;
				final int H = 32;
				// Wakes sleeping NPCs found within 2 of the user's tile position.
				GlobalPositionCache.getAllNearbyObjects(GameCharacterBasic.class, buf,
						user.getTileX()*W, user.getTileY()*H, 2, user, false, null);
				for(Object obj : buf)
				{
					if(obj instanceof GameCharacterNPC)
					{
						GameCharacterNPC npc = (GameCharacterNPC)obj;
						if(npc.isSleeping())
						{
							npc.handleJustAwoken(delta);
						}
					}
				}
				if(GlobalGameData.getGlobalRef().isEvening())
				{
					GameWorldBattler npc = (GameWorldBattler)CharacterDB.getCharacter(29);
					npc.resetDespawnTimer();
					npc.setToDespawn(30, 1);
					Item itm = (Item)this;
					float tier = itm.getCraftingTier();
					int decidedItemId;
					// Crafting tier picks the gift table: up to 32 uses table 0, up to 50 table 1,
					// up to 55 table 2, up to 57 table 3, up to 78 table 4, and anything above
					// gives item 454.
					if(tier <= 32)
					{
						decidedItemId = getFaeirieGift(0);
					}
					else if(tier <= 50)
					{
						decidedItemId = getFaeirieGift(1);
					}
					else if(tier <= 55)
					{
						decidedItemId = getFaeirieGift(2);
					}
					else if(tier <= 57)
					{
						decidedItemId = getFaeirieGift(3);
					}
					else if(tier <= 78)
					{
						decidedItemId = getFaeirieGift(4);
					}
					else
					{
						decidedItemId = 454;
					}
					npc.setItemIdToGive(decidedItemId);
					// Every evening summon costs the flute 10 durability. The usable must be an
					// Item, or the cast fails.
					itm.setCurDurability(itm.getCurDurability()-10.0f);
					ParticleCache.addNewEffect("pe_faeriepoof.p", npc.getCenterX(), npc.getCenterY());
					// If no free spot is found for the spawned character, it is destroyed instead
					// of being added to the scene.
					if(GameCharacterBasic.placeGcbInRandomLocation(npc, 3, GameSettings.getRand(), user.getX(), user.getY()))
					{
						CurrentScene.addDynamicSprite(npc, null);
					}
					else npc.setDestroyed(true);
				}
				else
				{
					CurrentScene.showMapNameDisplay("You start playing the flute...\nbut it doesn't seem to attract any\nattention from animals at this time of day.",
							3.3f, true);
				}
				break;
			}
			default:
				System.out.println("No ability specified for ID: " + unequippedAbilityId);
				break;
		}
	}
	
	public static final int getFaeirieGift(int tableId)
	{
		int chosenItemId = 454;
		Random r = GameSettings.getRand();
		GameTables tabs = GlobalGameData.getGlobalRef().getGameTables();
		switch(tableId)
		{
			case 0:
			{
				chosenItemId = tabs.getFaerieDropsBrass().roll(r);
				break;
			}
			case 1:
			{
				chosenItemId = tabs.getFaerieDropsSilver().roll(r);
				break;
			}
			case 2:
			{
				chosenItemId = tabs.getFaerieDropsPuresilver().roll(r);
				break;
			}
			case 3:
			{
				chosenItemId = tabs.getFaerieDropsGold().roll(r);
				break;
			}
			case 4:
			{
				chosenItemId = tabs.getFaerieDropsPuregold().roll(r);
				break;
			}
		}
		// A table id outside 0 to 4 returns the 454 default.
		return chosenItemId;
	}
	
	private void checkLearnRecipe(Item itm)
	{
		if(itm == null) return;
		int reciId = itm.getTeachesRecipeId();
		if(reciId != -1)
		{
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			p.addDiscoveredRecipe(reciId);
			ItemEffect.removeIfReduceOnUse(p, itm);
		}
	}
	
	protected boolean customItemClick(GameWorldBattler user, GameWorldBattler target, float delta, TiledMapTileLayer layer, float layerZ)
	{
		return customItemClick(user, target, delta, layerZ);
	}
	
	/**
	 * Apply this Item's effect.
	 * @param user the user.
	 * @param delta the current frame's delta.
	 * @return whether the usable was activated.
	 */
	protected boolean customItemClick(GameWorldBattler user, GameWorldBattler target, float delta, float layerZ)
	{
		return ItemEffect.applyEffect(this, user, target, delta);
	}
	
	/**
	 * The {@link GameUsable} sets its x without caching it, unless it is put in the global position cache.
	 */
	@Override
	public void setX(float n)
	{
		// Without the cache flag, the position is written straight to the field and bypasses the
		// superclass handling.
		if(!putInGlobalPosCache) this.x = n;
		else super.setX(n);
	}
	
	/**
	 * The {@link GameUsable} sets its y without caching it, unless it is put in the global position cache.
	 */
	@Override
	public void setY(float n)
	{
		if(!putInGlobalPosCache) this.y = n;
		else super.setY(n);
	}
	
	/** Whether this usable is being invoked or not, currently activating. */
	public boolean isInvoking() {
		return invoking;
	}

	public void setInvoking(boolean invoking) {
		this.invoking = invoking;
		// Stopping also clears gather mode.
		if(!invoking) setUsingTooGather(false);
	}

	/** Whether the user can move while this Item is activate, or not. */
	public boolean canMoveWhileInvoking() {
		return canMoveWhileInvoking;
	}

	public void setCanMoveWhileInvoking(boolean canMoveWhileInvoking) {
		this.canMoveWhileInvoking = canMoveWhileInvoking;
	}

	public int getInvokeEndOnKeyUp() {
		return invokeEndOnKeyUp;
	}

	public void setInvokeEndOnKeyUp(int invokeEndOnKeyUp) {
		this.invokeEndOnKeyUp = invokeEndOnKeyUp;
	}
	
	public int getIconX() {
		return iconX;
	}

	public void setIconX(int iconX) {
		this.iconX = iconX;
	}

	public int getIconY() {
		return iconY;
	}

	public void setIconY(int iconY) {
		this.iconY = iconY;
	}

	public float getMpCost() {
		return mpCost;
	}

	public void setMpCost(float mpCost) {
		this.mpCost = mpCost;
	}

	public float getHpCost() {
		return hpCost;
	}

	public void setHpCost(float hpCost) {
		this.hpCost = hpCost;
	}
	
	public float getStaminaCost() {
		return staminaCost;
	}

	public void setStaminaCost(float staminaCost) {
		this.staminaCost = staminaCost;
	}

	/***
	 * How much you want to rotate the image when this Item is equipped.
	 * @param user the user holding this Item.
	 * @return the default held rotation.
	 */
	public float getDefaultHeldAngle(GameCharacterNPC user) {
		return 0.0f;
	}
	
	/**
	 * Extra Y offset to add when held by the given user.
	 */
	public float getDefaultYOffset(GameCharacterNPC user) {
		return 0.0f;
	}
	
	/**
	 * Extra X offset to add when held by the given user.
	 */
	public float getDefaultXOffset(GameCharacterNPC user) {
		return 0.0f;
	}
	
	/** Returns 0 if this usable has no stats. */
	public float getStats(int i, int j) {
		// Only stats is null-guarded; otherStats is indexed directly.
		return this.stats == null ? 0 : this.stats[i][j];
	}

	/**
	 * stats is initialised to the same array object as baseStats, not a copy, so writes here also
	 * change that array.
	 */
	public void setStat(int i, int j, float statVal) {
		if(this.stats != null)
		{
			this.stats[i][j] = statVal;
		}
	}

	public float getOtherStats(int i) {
		return this.otherStats[i];
	}

	public void setOtherStat(int i, float statVal) {
		this.otherStats[i] = statVal;
	}

	public int getUnequippedAbilityId() {
		return unequippedAbilityId;
	}

	public void setUnequippedAbilityId(int unequippedAbilityId) {
		this.unequippedAbilityId = unequippedAbilityId;
	}

	public CombatResult getCmbRes() {
		return cmbRes;
	}

	public float getStaminaDrainRate() {
		return staminaDrainRate;
	}

	public void setStaminaDrainRate(float staminaDrainRate) {
		this.staminaDrainRate = staminaDrainRate;
	}

	public GameWorldBattler getCurrentUser() {
		return currentUser;
	}

	public void setCurrentUser(GameWorldBattler wbat) {
		this.currentUser = wbat;
	}
	
	public Hashtable<GameCharacterBasic, Boolean> getCollidedHash() {
		return collided;
	}

	public ArrayList<Long> getRecentlyPushedBackList() {
		return recentlyPushedBack;
	}

	public int getEffectId() {
		return effectId;
	}

	public void setEffectId(int effectId) {
		this.effectId = effectId;
	}

	public boolean isPutInGlobalPosCache() {
		return putInGlobalPosCache;
	}

	public void setPutInGlobalPosCache(boolean putInGlobalPosCache) {
		this.putInGlobalPosCache = putInGlobalPosCache;
	}
	
	public float getRandomFromStatVariance(int i, int j)
	{
		// This gives a value from 0 up to just under the variance, in steps of 0.001. A variance
		// of 0.25 yields nextInt(250)/1000, which is 0 to 0.249. A variance of 0 or less always
		// yields 0.
		return GameSettings.getRand().nextInt(Math.max((int)(getStatVariance(i, j)*1000), 1))/1000f;
	}
	
	public float getRandomFromOtherStatVariance(int i)
	{
		return GameSettings.getRand().nextInt(Math.max((int)(getOtherStatVariance(i)*1000), 1))/1000f;
	}
	
	public float getStatVariance(int i, int j)
	{
		return this.statVariance[i][j];
	}
	
	public float getOtherStatVariance(int i)
	{
		return this.otherStatVariance[i];
	}
	
	public void setStatVariance(int i, int j, float n)
	{
		this.statVariance[i][j] = n;
	}
	
	public void setOtherStatVariance(int i, float n)
	{
		this.otherStatVariance[i] = n;
	}
	
	private int projectileId = -1;

	public int getProjectileId() {
		return projectileId;
	}

	public void setProjectileId(int id) {
		this.projectileId = id;
	}
	
	/** Is there a spawning projectile id attached? */
	private boolean canSpawnProjectile(int id)
	{
		// -1 means no projectile, the same value as DOES_NOT_SPAWN_PROJECTILES.
		if(id != -1) return true;
		return false;
	}
	
	/** Place the given item on the map using the placement effect with the given id. */
	public static boolean placeItemOnMapUsingPlacementObject(Item item, int effectId)
	{
		return ItemEffect.placeItem(item, effectId);
	}
	
	public static float getAbilInvokeDuration(int abilityId)
	{
		switch(abilityId)
		{
			case ABILITY_SWING_FLAIL: return 9.0f;
			case ABILITY_METEOR_SHOWER: return 0.96f;
			case ABILITY_WEPSWING_AI_WITH_CHARGE: return 1.7f;
			case ABILITY_LINE_SPELL: return 1.8f;
			case ABILITY_CIRCLE_SPELL: return 7.8f;
			case ABILITY_SUMMON_TRAPS: return 7.8f;
			case ABILITY_SPREADING_SPELL: return 0.96f;
			case ABILITY_SPAWN_ICICLES: return 0.1f;
			case ABILITY_PROJECTILE_LINEDUP_AI: return 1.3f;
			case ABILITY_PROJECTILE_LINEDUP_STRETCH_AI: return 1.3f;
			// Abilities not listed invoke for 0.65 s.
			default: return 0.65f;
		}
	}
	
	/** Does the AI stand still while using this ability? */
	public static boolean isAStandStillAiAbility(int abilityId)
	{
		switch(abilityId)
		{
			case ABILITY_METEOR_SHOWER:
			case ABILITY_PROJECTILE_LINEDUP_AI:
			case ABILITY_LINE_SPELL:
			case ABILITY_CIRCLE_SPELL:
			case ABILITY_SUMMON_TRAPS:
			case ABILITY_SPREADING_SPELL:
			case ABILITY_SPAWN_ICICLES:
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			case ABILITY_SWING_WITH_CHARGE:
			case ABILITY_SWING_FLAIL:
			case ABILITY_PROJECTILE_LINEDUP_STRETCH_AI:
			{
				return true;
			}
		}
		return false;
	}
	
	/** What is the maximum number of pixels to tolerate when aligning with the enemy
	 * you are targeting before using the ability? */
	public static float getAlignmentTolerance(int abilityId)
	{
		switch(abilityId)
		{
			case ABILITY_SPAWN_ICICLES:
			case ABILITY_AI_THROWN_ITEM:
			case ABILITY_SWING_FLAIL:
			{
				return 512.0f;
			}
			case ABILITY_PROJECTILE_LINEDUP_AI:
			case ABILITY_PROJECTILE_LINEDUP_STRETCH_AI:
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			{
				// 32 is one tile, 96 is three, 256 is eight and 512 is sixteen.
				return 32.0f;
			}
			case ABILITY_SPREADING_SPELL:
			case ABILITY_AI_MULTIFIREBALL:
			case ABILITY_CIRCLE_SPELL:
			case ABILITY_SUMMON_TRAPS:
			{
				return 256.0f;
			}
		}
		return 96.0f;
	}
	
	public static boolean okToPathfind(int abilityId)
	{
		switch(abilityId)
		{
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			case ABILITY_SWING_FLAIL:
			{
				return false;
			}
		}
		return true;
	}
	
	/** How far to path the enemy to attack them. */
	public static int getAttackTileDistance(int abilityId)
	{
		switch(abilityId)
		{
			case ABILITY_AI_FIREBALL:
			case ABILITY_ARROW:
			case ABILITY_PROJECTILE_LINEDUP_AI:
			case ABILITY_ARROW_AI:
			case ABILITY_AI_MULTIFIREBALL:
			case ABILITY_SPAWN_ICICLES:
			case ABILITY_AI_THROWN_ITEM:
			case ABILITY_SWING_FLAIL:
			case ABILITY_AI_ICEBALL:
			case ABILITY_AI_ICE_ARROW:
			{
				return 13;
			}
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			{
				return 9;
			}
			case ABILITY_METEOR_SHOWER:
			case ABILITY_SPREADING_SPELL:
			case ABILITY_LINE_SPELL:
			{
				return 7;
			}
			case ABILITY_BOOMERANG_THROW_AI:
			{
				return 6;
			}
			case ABILITY_CIRCLE_SPELL:
			case ABILITY_SUMMON_TRAPS:
			{
				return 8;
			}
		}
		// Abilities not listed attack from 3 tiles.
		return 3;
	}
	
	public static boolean isOnlyAtkIfAligned(int abilityId)
	{
		switch(abilityId)
		{
			case ABILITY_PROJECTILE_LINEDUP_AI:
			case ABILITY_PROJECTILE_LINEDUP_STRETCH_AI:
			case ABILITY_WEPSWING_AI_WITH_CHARGE:
			{
				return true;
			}
			default:
			{
				return false;
			}
		}
	}
}
