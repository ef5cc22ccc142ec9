/*
 * Models a fighting character in the game world. It keeps per-style base stats and "other" stats,
 * and folds every equipped item's bonuses into two parallel total arrays. It also works out and
 * applies combat results, runs per-frame timers for freeze, regen, spin and temporary buffs,
 * drives its AI and handles death. The totals must be rebuilt by updateAllStatsWithEquips whenever
 * base stats or equipment change, because current hp, mp and stamina live in the base arrays and
 * are capped against those totals. Each frame, preUpdate runs spin, buffs, freeze, regen and AI in
 * that order, and postUpdate runs invokings and then the death check. A static nested helper holds
 * global state for one resource-gathering action at a time, from tool swap through to claiming the
 * dropped items.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.utils.StringBuilder;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.scenes.SceneMap;

import java.util.ArrayList;
import java.util.Random;

public class GameWorldBattler extends GameCharacterNPC{
	
	/**
	 * Mode values for setAiMode, which passes them unchanged to the AI object.
	 */
	public static final int INVOKE_CONTINUOUS = 1;
	public static final int MAINTAIN_DISTANCE = 4;
	public static final int BOSS_AI = 5;
	public static final int CANNON_AI = 6;
	public static final int SPINNING_CRYSTAL_AI = 7;
	public static final int MAGEA_AI = 8;
	public static final int MAGEB_AI = 9;
	
	/**
	 * Set by aliasGenericAbilIds, which stores the caller's array itself.
	 * getRandomNonZeroGenericAbilityId draws from it and treats null as having no abilities.
	 */
	private int[] genericAbilityIds;
	
	private static final long serialVersionUID = -191556459179738280L;
	/**
	 * Throttles popups: each addPopup shows text only once update has added up at least delay
	 * seconds (1 by default) since the last shown popup, then restarts the timer. The timer also
	 * starts at 0, so the very first popup needs a full delay too. Repeated calls, such as a
	 * low-mp warning every frame, therefore show at most one popup per delay.
	 */
	class SlowPopup extends GameData{
		private static final long serialVersionUID = -8612045694871913233L;
		private float timer = 0;
		private float delay = 1;
		
		protected float getDelay() {
			return delay;
		}

		protected void setDelay(float delay) {
			this.delay = delay;
		}

		public void update(float delta) {
			timer += delta;
		}
		
		public void addPopup(float num, int x, int y, float duration, float r, float b, float g, float a) {
			if(canAddNextPopup()) {
				CurrentScene.addPopupText(num, x, y, duration, r, b, g, a);
				timer = 0;
			}
		}
		
		public void addPopup(String num, int x, int y, float duration, float r, float b, float g, float a) {
			if(canAddNextPopup()) {
				CurrentScene.addPopupText(num, x, y, duration, r, b, g, a);
				timer = 0;
			}
		}
		
		/**
		 * The StringBuilder overload shows the map-name display for duration + 1 seconds; its
		 * position and colour arguments are not used.
		 */
		public void addPopup(StringBuilder num, int x, int y, float duration, float r, float b, float g, float a) {
			if(canAddNextPopup()) {
				CurrentScene.showMapNameDisplay(num.toString(), duration + 1, false);
				timer = 0;
			}
		}
		
		public boolean canAddNextPopup() {
			if(timer >= delay) {
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Two sets of speed caps. setToFrozen and freezeOver swap the active pair when an AI object
	 * exists; otherwise they change the velocity object's own caps.
	 */
	private float maxVxActive = 80;
	private float maxVyActive = 80;
	private float maxVxRelaxed = 30;
	private float maxVyRelaxed = 30;
	
	/**
	 * Drop table ids stored in dropItemsId and passed to ItemDropsDB.rollAndDropItems when the
	 * battler dies.
	 */
	public static final int RAW_COD_DROP = 0;
	public static final int MUSHROOMS_DROP = 1;
	public static final int BANDIT_DROP = 2;
	public static final int CHICKEN_DROP = 3;
	public static final int RABBIT_DROP = 4;
	public static final int BIG_CHICKEN_DROP = 5;
	public static final int SNAKE_BOSS_DROP = 6;
	public static final int BAT_DROP = 7;
	public static final int WURM_DROP = 8;
	public static final int BOSS_FIRE_MAGE_DROP = 9;
	public static final int BIG_MUSHROOMS_DROP = 10;
	public static final int GHOST_DROP1 = 11;
	public static final int GHOST_DROP2 = 12;
	public static final int ARMORED_FOE_WEAK = 13;
	public static final int ARMORED_FOE_STRONG = 14;
	public static final int ARMORED_FOE_WEAK_ICE = 15;
	public static final int ARMORED_FOE_STRONG_ICE = 16;
	public static final int MAGE_WEAK_ICE = 17;
	public static final int MAGE_STRONG_ICE = 18;
	public static final int MAGE_WEAK_FIRE = 19;
	public static final int MAGE_STRONG_FIRE = 20;
	public static final int GOLDEN_WARRIOR_DROP = 21;
	public static final int ICE_WARRIOR_BOSS_DROP = 22;
	public static final int SKELETON_DROP = 23;
	public static final int DUNGEON_GUARDIAN_DROP = 24;
	
	public float getMaxVxActive() {
		return maxVxActive;
	}
	public void setMaxVxActive(float maxVxActive) {
		this.maxVxActive = maxVxActive;
	}
	public float getMaxVyActive() {
		return maxVyActive;
	}
	public void setMaxVyActive(float maxVyActive) {
		this.maxVyActive = maxVyActive;
	}
	
	public float getMaxVxRelaxed() {
		return maxVxRelaxed;
	}
	public void setMaxVelocityRelaxed(float vx, float vy) {
		this.maxVxRelaxed = vx;
		this.maxVyRelaxed = vy;
	}
	public void setMaxVelocityActive(float vx, float vy) {
		this.maxVxActive = vx;
		this.maxVyActive = vy;
	}
	public void setMaxRelaxedAndActiveVelocity(float vxRelax, float vyRelax, float vxActive, float vyActive){
		this.maxVxRelaxed = vxRelax;
		this.maxVyRelaxed = vyRelax;
		this.maxVxActive = vxActive;
		this.maxVyActive = vyActive;
	}
	
	
	public void setMaxVxRelaxed(float maxVxRelaxed) {
		this.maxVxRelaxed = maxVxRelaxed;
	}
	public float getMaxVyRelaxed() {
		return maxVyRelaxed;
	}
	public void setMaxVyRelaxed(float maxVyRelaxed) {
		this.maxVyRelaxed = maxVyRelaxed;
	}
	
	//game world has base stats AND equipment bonus
	public static final String[] otherStatNames = {
		"max hp",
		"hp",
		"max mp",
		"mp",
		"mstamina",
		"stamina",
		"CritChance",
		"CritMod", 
		"healCrit",
		"healCritMod",
		"armor",
		"block",
		"weight",
		"staminaRegen",
		"hunger",
		"hydration",
		"hungerRate",
		"hydrationRate",
		"maxHunger",
		"maxHydration",
		"warmth",
		"chillRate",
		"durability",
		"max durability",
		"physical vampire rate",
		"magical vampire rate",
		"poison rate",
		"offensive poison rate",
	};//REMEMBER update that entity with stats.java has same names!!
	
	/**
	 * Fixed indexes into otherStatNames and the other-stat arrays; each must stay at the position
	 * of its name, e.g. 24 is "physical vampire rate" and 17 is "hydrationRate".
	 */
	public static final int PHY_VAMP = 24;
	public static final int MAG_VAMP = 25;
	public static final int HYDRA_RATE = 17;
	
	public static final int POISON_RATE = 26;
	public static final int POISON_ATK = 27;
	
	public static final int DURABILITY_STAT_ID = 22;
	public static final int MAX_DURABILITY_STAT_ID = 23;

	
	//item styles for stats, this order is hard set NEVER change
	public static final int CRUSH_STYLE = 0;
	/**
	 * Row indexes into styleStatNames and the per-style stat arrays. Rows 0 to 2 are the physical
	 * styles, which also face the defender's armor in calcDamage; rows 3 to 6 are elemental.
	 */
	public static final int PIERCE_STYLE = 1;
	public static final int SLASH_STYLE = 2;
	public static final int EARTH_STYLE = 3;
	public static final int ELEC_STYLE = 4;
	public static final int FIRE_STYLE = 5;
	public static final int ICE_STYLE = 6;
	
	
	//this order is hard set, DO NOT CHANGE
	public static final int POW = 0;
	/**
	 * Column indexes into each style row. calcDamage reads POW and MASTERY from the attacker and
	 * RESIST, ABSORB, PROT and DEF from the defender.
	 */
	public static final int RESIST = 1;
	public static final int ABSORB = 2;
	public static final int PROT = 3;
	public static final int DEF = 4;
	public static final int MASTERY = 5;
	
	//0 - crush
	//1 - pierce
	//2 - slash
	//3 - earth
	//4 - elec
	//5 - fire
	//6 - ice
	
	public static final String[][] styleStatNames = {
		{"crush Power", "crush Reist", "crush Absorb", "crush Protect", "crush Defense", "crush Mastery"},
		{"pierce Power", "pierce Resist", "pierce Absorb", "pierce Protect", "pierce Defense", "pierce Mastery"},
		{"slash Power", "slash Resist", "slash Absorb", "slash Protect", "slash Defense", "slash Mastery"},
		{"earth Power", "earth Resist", "ear Absorb", "earth Protect", "earth Defense", "earth Mastery"},
		{"elec Power", "elec Resist", "elec Absorb", "elec Protect", "elec Defense", "elec Mastery"},
		{"fire Power", "fire Resist", "fire Absorb", "fire Protect", "fire Defense", "fire Mastery"},
		{"ice Power", "ice Resist", "ice Absorb", "ice Protect", "ice Defense", "ice Mastery"},
	};
	
	/**
	 * Base stats plus each equipped item's bonus, sized from the name tables (28 other stats and a
	 * 7 by 6 style table). updateAllStatsWithEquips rebuilds them wholesale instead of adjusting
	 * them step by step.
	 */
	protected final float[] otherStatsWithEquipBonus = new float[otherStatNames.length];
	protected final float[][] statsWithEquipBonus = new float[styleStatNames.length][styleStatNames[0].length];
	@Override
	public void onPlayerInteract(GamePlayer player) {
		super.onPlayerInteract(player);
	}
	
	/**
	 * The totals are rebuilt first so that the clamp compares current values with the new maxima.
	 * E.g. a battler at 250/250 hp that removes a +50 max hp item ends at 200/200.
	 */
	@Override
	public void onEquipmentChange() {
		updateAllStatsWithEquips();
		limitStatsCurrentInBaseArys();
	}
	
	/**
	 * Copies the base arrays into the totals, then adds the per-style and other stats of every
	 * non-empty equipment slot. The inner loop takes its length from the baseStats rows, so those
	 * rows must not be longer than the 6 columns of the totals.
	 */
	protected void updateAllStatsWithEquips() {
		int otherLen = otherStatsWithEquipBonus.length;
		int len = statsWithEquipBonus.length;
		Equipment equips = this.getEquips();
		int eqLen = equips.size();
		
		
		int innerLen;
		//first assign w/ current base stats before updating
		for(int i = 0; i < len; i++) {
			innerLen = baseStats[i].length;
			for(int j = 0; j < innerLen; j++) {
				statsWithEquipBonus[i][j] = baseStats[i][j];
			}
		}
		
		for(int i = 0; i < otherLen; i++) {
			otherStatsWithEquipBonus[i] = otherBaseStats[i];
		}
		
		//now update each item PER stat
		for(int k = 0; k < eqLen; k++) {
			Item itm;
			if((itm = equips.get(k)) != null) {
				for(int i = 0; i < len; i++) {
					innerLen = baseStats[i].length;
					for(int j = 0; j < innerLen; j++) {
						statsWithEquipBonus[i][j] += itm.getStats(i, j);
					}
				}
				
				for(int i = 0; i < otherLen; i++) {
					otherStatsWithEquipBonus[i] += itm.getOtherStats(i);
				}
			}
		}
	}
	
	/**
	 * Changes the base stats for good by the item's stats plus a random variance, then rebuilds
	 * and clamps the totals. It is used both for consuming items and, with reversed stats, for
	 * undoing temporary buffs. The shared temp builder is cleared first because it collects the
	 * popup text.
	 */
	public void applyBaseStatChanges(Item itm, boolean showPopup) {
		int outLen = styleStatNames.length;
		int inLen;
		StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length());
		
		
		for(int i = 0; i < outLen; i++) {
			inLen = styleStatNames[i].length;
			for(int j = 0; j < inLen; j++) {
				float change;
				// Only style stats that the item actually changes get a variance roll, so a zero
				// stat stays as it is even if its variance would be nonzero.
				if(Float.compare((change = itm.getStats(i, j)), 0) != 0) {
					baseStats[i][j] += change + itm.getRandomFromStatVariance(i, j);
				}
			}
		}
		
		int otherLen = GameWorldBattler.otherStatNames.length;
		for(int i = 0; i < otherLen; i++) {
			float change;
			// Here the variance is added before the zero test, so an other stat whose base change
			// is 0 can still move by its variance alone.
			if(Float.compare((change = (itm.getOtherStats(i) + itm.getRandomFromOtherStatVariance(i))), 0) != 0) {
				otherBaseStats[i] += change;
				// Only the current-hp change goes into the popup text. E.g. a change of 23.4
				// writes "hp +23 ", after the int cast.
				if(i == getHpId()) {
					builder.append(GameWorldBattler.otherStatNames[i]);
					builder.append(" ");
					if(change > 0) builder.append("+");
					builder.append((int)change);
					builder.append(" ");
				}
			}
		}
		// The totals are rebuilt before the clamp, so a raised or lowered maximum counts at once.
		updateAllStatsWithEquips();
		limitStatsCurrentInBaseArys();
		// The popup sits 12 units above the scaled sprite top, lifted height included.
		if(showPopup)CurrentScene.addPopupText(builder, (int)getCenterX(), (int)(getY() + getSprHeight() * getSprScaleY() + this.getLiftedHeight() + 12), 1.2f, .44f, .89f, .40f, .95f);
		// A second rebuild copies the clamped current values from the base array into the totals,
		// so both arrays agree again.
		updateAllStatsWithEquips();
	}
	
	
	/**
	 * Clamps each current pool in the base array into the range 0 to its total maximum. E.g. hp
	 * 250 with max 200 becomes 200, and the -1 that setCurrentHp stores for negatives becomes 0.
	 */
	protected void limitStatsCurrentInBaseArys() {
		this.otherBaseStats[getHpId()] = Math.max(Math.min(otherStatsWithEquipBonus[getMhpId()], otherBaseStats[getHpId()]), 0);
		this.otherBaseStats[getMpId()] = Math.max(Math.min(otherStatsWithEquipBonus[getMmpId()], otherBaseStats[getMpId()]), 0);
		this.otherBaseStats[getStaminaId()] = Math.max(Math.min(otherStatsWithEquipBonus[getMStaminaId()], otherBaseStats[getStaminaId()]), 0);
		this.otherBaseStats[getHungerId()] = Math.max(Math.min(otherStatsWithEquipBonus[getMaxHungerId()], otherBaseStats[getHungerId()]), 0);
		this.otherBaseStats[getHydrationId()] = Math.max(Math.min(otherStatsWithEquipBonus[getMaxHydrationId()], otherBaseStats[getHydrationId()]), 0);
	}
	
	
	/**
	 * Picks one of the three physical styles with equal chance; elemental styles are never
	 * returned.
	 */
	public static int getRandomStyleStat(Random r) {
		switch(r.nextInt(3)) {
		case 0:
			return SLASH_STYLE;
		case 1:
			return CRUSH_STYLE;
		default:
			return PIERCE_STYLE;
		}
	}
	
	private boolean pathFindToFocus = false;
	
	public boolean isPathFindToFocus() {
		return pathFindToFocus;
	}

	public void setPathFindToFocus(boolean pathFindToFocus) {
		this.pathFindToFocus = pathFindToFocus;
	}

	@Override
	public void getCurrentStats(float[][] currStats, float[] curOtherStats) {
		int len = currStats.length;
		int innerLen;
		for(int i = 0; i < len; i++) {
			innerLen = currStats[i].length;
			for(int j = 0; j < innerLen; j++) {
				currStats[i][j] = statsWithEquipBonus[i][j];
			}
		}
		
		len = curOtherStats.length;
		for(int i = 0; i < len; i++) {
			curOtherStats[i] = otherStatsWithEquipBonus[i];
		}
		
		curOtherStats[getHpId()] = otherBaseStats[getHpId()];//always curr hp!
		curOtherStats[getMpId()] = otherBaseStats[getMpId()];
		curOtherStats[getStaminaId()] = otherBaseStats[getStaminaId()];
		
		curOtherStats[getHungerId()] = otherBaseStats[getHungerId()];
		curOtherStats[getHydrationId()] =otherBaseStats[getHydrationId()];
		curOtherStats[getWarmthId()] =otherBaseStats[getWarmthId()];
	}
	
	@Override
	public void onJustEquipped(Item itm, byte slot) {
		super.onJustEquipped(itm, slot);
	}

	@Override
	public void onJustUnEquipped(Item itm) {
		super.onJustUnEquipped(itm);
	}
	
	/**
	 * Saved speed caps and reset colour, restored by freezeOver. frozenTimer only counts while
	 * isFrozen is set.
	 */
	private float frozenTimer = 3.1f;
	private float frozenDuration = 3.0f;
	private float frozenPrevMaxvx, frozenPrevMaxvy;
	private float frozprevr, frozprevg, frozprevb, frozpreva;
	private boolean isFrozen;
	
	public boolean isFrozen() {
		return isFrozen;
	}

	/**
	 * Restores the caps saved by setToFrozen. With an AI the saved values are the former active
	 * caps, and the velocity object's caps are set to them as well.
	 */
	public void freezeOver() {
		GameCharacterVelocity v = getVelocity();
		v.setMaxSpeedX(frozenPrevMaxvx);
		v.setMaxSpeedY(frozenPrevMaxvy);
		if(ai != null) {
			this.setMaxVelocityActive(frozenPrevMaxvx, frozenPrevMaxvy);
		}
		isFrozen = false;
		this.setResetColor(frozprevr, frozprevg, frozprevb, frozpreva);
		resetColor();
	}
	
	/**
	 * Ignored while already frozen, so the original colour and caps are saved only once and a
	 * second freeze cannot overwrite them with frozen values. It tints the battler blue through
	 * the reset colour. With an AI the active caps are replaced; otherwise the velocity object's
	 * caps are changed directly.
	 */
	public void setToFrozen(float newmaxvx, float newmaxvy, float duration) {
		if(isFrozen()) return;
		frozpreva = resetColor[3];
		frozprevr = resetColor[0];
		frozprevg = resetColor[1];
		frozprevb = resetColor[2];
		
		this.setResetColor(.2f,.4f,.95f,1.0f);
		this.resetColor();
		
		GameCharacterVelocity v = this.getVelocity();
		if(ai != null) {
			frozenPrevMaxvx = this.getMaxVxActive();
			frozenPrevMaxvy = this.getMaxVyActive();
			this.setMaxVelocityActive(newmaxvx, newmaxvy);
		} else {
			frozenPrevMaxvx = v.getMaxSpeedX();
			frozenPrevMaxvy = v.getMaxSpeedY();
			v.setMaxSpeedX(newmaxvx);
			v.setMaxSpeedY(newmaxvy);
		}
		
		
		v.setX(v.getX());//reset integrated accel
		v.setY(v.getY());
		frozenDuration = duration;
		frozenTimer = 0;
		isFrozen = true;
	}
	
	/**
	 * The timer is checked before delta is added, so the freeze ends on the first update after the
	 * duration has added up. E.g. duration 1 with 0.4 s frames ends on the fourth update, when the
	 * timer is 1.2. A duration of 0 ends on the next update.
	 */
	public void updateIsFrozen(float delta) {
		if(isFrozen) {
			if(frozenTimer >= frozenDuration) {
				freezeOver();
			} else {
				frozenTimer += delta;
			}
		}
	}
	
	/**
	 * Does the same work as getCurrentStats for other stats only, filling and returning the array
	 * that getTempOtherStats supplies.
	 */
	public float[] getCurrentOtherStats() {
		float[] curOtherStats = this.getTempOtherStats();
		
		int len = curOtherStats.length;
		for(int i = 0; i < len; i++) {
			curOtherStats[i] = otherStatsWithEquipBonus[i];
		}
		
		curOtherStats[getHpId()] = otherBaseStats[getHpId()];//always curr hp!
		curOtherStats[getMpId()] = otherBaseStats[getMpId()];
		curOtherStats[getStaminaId()] = otherBaseStats[getStaminaId()];
		curOtherStats[getHydrationId()] = otherBaseStats[getHydrationId()];
		curOtherStats[getHungerId()] = otherBaseStats[getHungerId()];
		curOtherStats[getWarmthId()] = otherBaseStats[getWarmthId()];
		
		return curOtherStats;
	}
	
	@Override
	public CombatResult useItem(EntityWithStats target, GameUsable item, boolean apply, boolean[] styles) {
		return this.useItem(target, item, apply, styles, false, false);
	}
	
	//ignore item in right or left hand if true (stats are subtracted from attack)
	public CombatResult useItem(EntityWithStats target, GameUsable item, boolean apply, boolean[] styles, boolean ignoreLeftHand, boolean ignoreRightHand) {
		if(target.isIgnoreItemsUsedOnThis()) return null;
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		attackingResult.reset();
		
		// Marking the target lets onWbatDie later grant exp through wasDamagedByPlayer, which
		// checks the player id recorded here.
		if((target instanceof GameWorldBattler) && (this == p)) {
			((GameWorldBattler)target).setDamagedByPlayer(true, p);
		}
		
		float[][] thisCur = getTempStats();
		float[][] targetCur = target.getTempStats();
		float[] thisOtherCur = getTempOtherStats();
		float[] targetOtherCur = target.getTempOtherStats();
		this.getCurrentStats(thisCur, thisOtherCur);
		target.getCurrentStats(targetCur, targetOtherCur);
		
		calcDamage(targetCur, targetOtherCur, thisCur, thisOtherCur, this, target, item, attackingResult, styles);
		if(apply) {
			target.applyCombatResult(attackingResult, true);
			this.determineAndShowVampHeal(item, styles);
		}
		return attackingResult;
	}
	
	/**
	 * The heal is damage times the physical or magical vampire rate. When the styles mix both
	 * kinds, the magical branch runs second and replaces the physical value. E.g. damage 40 with
	 * rate 0.25 shows 10. Only a popup is made here; hp is not changed.
	 */
	protected void determineAndShowVampHeal(GameUsable item, boolean[] styles) {
		if(styles == null) styles = item.getStyles();
		float phyvamp = getOtherStat(GameWorldBattler.PHY_VAMP);
		float magvamp = getOtherStat(GameWorldBattler.MAG_VAMP);
		float atkheal = 0;
		if(styles[GameWorldBattler.CRUSH_STYLE] || styles[GameWorldBattler.PIERCE_STYLE] || styles[GameWorldBattler.SLASH_STYLE]) {
			atkheal = attackingResult.getDamage() * phyvamp;
		}
		
		if(styles[GameWorldBattler.EARTH_STYLE] || styles[GameWorldBattler.ELEC_STYLE] || styles[GameWorldBattler.FIRE_STYLE] || styles[GameWorldBattler.ICE_STYLE]) {
			atkheal = attackingResult.getDamage() * magvamp;
		}
		
		if(atkheal > 0) {
			float[] c = this.getHealPopupColor();
			CurrentScene.addPopupText(GameSettings.truncateFloat(atkheal, 2), (int) getCenterX(), (int)this.getAboveY(), 1.4f, c[0], c[1], c[2], c[3]);
		}
		
		
	}
	
	@Override
	protected void applyCombatResult(CombatResult res, boolean showPopup) {
		float[] dam = this.getDamagePopupColor();
		float[] heal = this.getHealPopupColor();
		if(showPopup)res.showPopupResult(this.getCenterX(), 
				this.getAboveY(), 1, 
				dam[0], dam[1], dam[2], dam[3], 1,
				heal[0], heal[1], heal[2], heal[3]);
		
		if(Float.compare(res.getDamage(), Float.NaN) == 0) {
			try {
				throw new Exception("DAMAGE was NaN");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(Float.compare(res.getHeal(), Float.NaN) == 0) {
			try {
				throw new Exception("Heal was NaN");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		setCurrentHp(this.getCurrentHp() - res.getDamage() + res.getHeal());
	}
	
	private static CombatResult calcDamage(float[][] statsDef, float[] otherStatsDef, float[][] statsAtk, float[] otherStatsAtk, GameWorldBattler attacker, EntityWithStats defender, GameUsable usable, CombatResult returnValue, boolean[] styles) {
		return calcDamage(statsDef, otherStatsDef, statsAtk, otherStatsAtk, attacker, defender, usable, returnValue, styles, false, false);
	}
	
	//note that only stats are allowed to modify as a COPY of current-stats!
	private static CombatResult calcDamage(float[][] statsDef, float[] otherStatsDef, float[][] statsAtk, float[] otherStatsAtk, GameWorldBattler attacker, EntityWithStats defender, GameUsable usable, CombatResult returnValue, boolean[] styles, boolean ignoreLeftHand, boolean ignoreRightHand) {
		// The stats arrays are the copies made in useItem, so the off-hand subtraction below
		// changes only that copy.
		float dam = 0;
		float res = 0;
		float abs = 0;
		float pro = 0;
		float defVal = 0;
		float mast = 0;
		
		// Styles passed by the caller win; otherwise the usable's own styles are used. With
		// neither, null is returned and returnValue is left untouched.
		if(usable != null && styles == null) styles = usable.getStyles();
		if(styles == null) return null;
		
		//when checking items in hands of attacker, subtract them from attack
		int len = styles.length;
		// When the usable is the item in one hand, the other hand's item is subtracted from the
		// attacker copy, so a dual-wielder does not add both weapons' power. Only the first three
		// style rows, the physical ones, are reduced, but every other stat is. The ignore flags
		// pick the hand in the same way.
		if(usable != null && usable instanceof Item) {
			Equipment eqs = attacker.getEquips();
			Item subItem = null;
			if((Item)usable == eqs.getRightHand() || ignoreLeftHand) {
				subItem = eqs.getLeftHand();
			} else if((Item)usable == eqs.getLeftHand() || ignoreRightHand) {
				subItem = eqs.getRightHand();
			}
			if(subItem != null) {
				int ilen = 3;
				int ilenin;
				for(int i = 0; i < ilen; i++) {
					ilenin = statsAtk[i].length;
					for(int j = 0; j < ilenin; j++) {
						statsAtk[i][j] -= subItem.getStats(i, j);
					}
				}
				ilen = otherStatsAtk.length;
				for(int i = 0; i < ilen; i++) {
					otherStatsAtk[i] -= subItem.getOtherStats(i);
				}
			}
		}
		// After the loop this holds the flag of the last style scored, which is what
		// GameUsable.calcDamage receives.
		boolean applyArmor = false;
		
		// When true, the usable's own POW for each style is added on top of the attacker's power.
		boolean usableIsSkill = (usable!=null)?usable.addStatsToDamageWhenApplying():false;
		
		float damsum = 0, ressum = 0, abssum = 0, prosum = 0, defvalsum = 0;
		for(int i = 0; i < len; i++) {
			if(styles[i] == true) {//only calculate damage if weapon is the right kind of emphasis!
				
				applyArmor = false;
				// Only physical styles face the defender's armor stat at index 10.
				if(i == CRUSH_STYLE || i == PIERCE_STYLE || i == SLASH_STYLE) {
					applyArmor = true;
				}
		
				
				res = statsDef[i][RESIST];
				abs = statsDef[i][ABSORB];
				pro = statsDef[i][PROT];
				defVal = statsDef[i][DEF];
				mast = statsAtk[i][MASTERY];
				
				// Worked example: power 50 reduced by defense to 40, minus armor 5, protect 3 and
				// absorb 2 gives 30. Resist 0.2 leaves 24, and mastery 0.5 multiplies it to 36.
				// Resist of 1 or more gives 0.
				dam = statsAtk[i][POW] + ((usableIsSkill)? usable.getStats(i, POW): 0);
				dam = damageAfterApplyDefense(dam, defVal, attacker.combatFormulaToUse);
				dam -= applyArmor? otherStatsDef[getArmorId()]+pro + abs: pro+abs;//NOTE protect acts like armor
				// Damage is floored at 0 before resist and mastery, so high protection cannot turn
				// into healing.
				dam = Math.max(dam, 0);
				dam = Math.max((1-res), 0) * dam;
				dam *= (mast + 1);
				
				
				damsum += dam;
				ressum += res;
				// Absorb is counted only up to the style's final damage; e.g. absorb 5 against a
				// hit brought down to 3 adds 3.
				abssum += Math.min(abs, dam);
				prosum += pro;
				defvalsum += defVal;
				
			}
		}
		
		// GameUsable.calcDamage finishes the result from the sums and writes it into returnValue.
		GameUsable.calcDamage(attacker, defender, damsum, ressum, abssum, prosum, defvalsum, applyArmor, otherStatsAtk, otherStatsDef, returnValue);
		return returnValue;
	}
	
	
	public WBatAi getWbatAi() {
		return ai;
	}
	
	/**
	 * One result object per battler, reset and refilled on each useItem.
	 */
	private CombatResult attackingResult;
	/**
	 * Updated in postUpdate; its canMove gates the movement step in updateMovement.
	 */
	AbilityInvokings invokings;
	//fields for AI
	protected WBatAi ai;
	private int dropItemsId;
	private SlowPopup payCostNotification;
	
	/**
	 * Sets the max pools to 200/100/100 and rebuilds the totals before setting the current values.
	 * The setCurrent methods cap against the totals, which would still be zero and would cap every
	 * current value at 0.
	 */
	public GameWorldBattler(GlobalGameIDGen idGen) {
		super(idGen);
		invokings = new AbilityInvokings();
		attackingResult = new CombatResult();
		payCostNotification = new SlowPopup();
		this.createAiObject();
		
		// The sprite origin is the horizontal centre of its bottom edge.
		this.setSprOriginX(sprWidth / 2);
		this.setSprOriginY(0);
		teamId = -1;
		dropItemsId = 0;
		this.otherBaseStats[getMhpId()] = 200;
		this.otherBaseStats[getMmpId()] = 100;
		this.otherBaseStats[getMStaminaId()] = 100;
		
		this.onEquipmentChange();
		
		setCurrentHp(200);
		setCurrentMp(100);
		setCurrentStamina(100);
		setCurrentStaminaRegen(15);
	}
	
	
	
	/**
	 * Projectile and bow defaults that other classes can override.
	 */
	public float getMagicBallProjectileSpeed() {
		return 270;
	}
	
	public float getArrowProjectileSpeed() {
		return 2300;
	}
	
	public float getMagicBallProjectileDuration() {
		return 2;
	}
	
	public float getArrowProjectileDuration() {
		return 1.35f;
	}
	
	public boolean playBowTensionBeforeArrowFire() {
		return false;
	}
	
	public static int getAmountOtherStats() {
		return otherStatNames.length;
	}
	
	/**
	 * Moves each equipped item that is not mid-invoke onto the battler's position; items being
	 * invoked keep their animated position.
	 */
	public void synchEquimentPositions() {
		Equipment eqs = getEquips();
		int len = eqs.size();
		Item reg;
		for(int i = 0; i < len; i++) {
			if((reg = eqs.get(i)) != null && reg.isInvoking() == false) {
				reg.setXNoCache(getX());
				reg.setYNoCache(getY());
			}
		}
	}
	
	/**
	 * Only an exact GameWorldBattler gets an AI here, because this runs from the base constructor.
	 * Subclasses start with ai null unless they call externalCreateAi.
	 */
	private final void createAiObject() {
		if(this.getClass() != GameWorldBattler.class) return;
		ai = new WBatAi();
	}
	
	public final void externalCreateAi() {
		ai = new WBatAi();
	}
	
	/**
	 * Returns false and does nothing when there is no AI.
	 */
	public boolean setAiMode(int n) {
		if(ai == null) return false;
		ai.setMode(n);
		return true;
	}
	
	/**
	 * Fails and leaves stamina unchanged when there is not enough.
	 */
	public boolean drainStamina(float drainAmt) {
		return this.payCost(0, 0, drainAmt);
	}
	protected void updateSlowPopups(float delta) {
		payCostNotification.update(delta);
	}
	
	/**
	 * A cost equal to the current amount passes; only a larger one fails.
	 */
	public boolean canPayCost(GameUsable usable) {
		if(usable == null) return false;
		if(usable.getHpCost() > getCurrentHp()) return false;
		if(usable.getMpCost() > getCurrentMp()) return false;
		if(usable.getStaminaCost() > getCurrentStamina()) return false;
		return true;
	}
	
	protected void showMpCostLowNotification() {
		payCostNotification.addPopup("Mp Low!", (int)this.getCenterX(), (int) this.getAboveY(), 1.6f, .5f, .5f, .7f, 1.0f);
	}
	
	public float getSwordBeamDuration() {
		return 0.6f;
	}
	
	/**
	 * All three checks run before any deduction, so a failing call changes nothing. Only an mp
	 * shortfall shows the throttled "Mp Low!" popup. E.g. with mp 10, cost (0, 15, 0) fails and
	 * cost (0, 10, 0) leaves mp at 0.
	 */
	public boolean payCost(float hpCost, float mpCost, float staminaCost) {
		if(hpCost > getCurrentHp()) return false;
		if(mpCost > getCurrentMp()) {
			showMpCostLowNotification();
			return false;
		}
		if(staminaCost > getCurrentStamina()) return false;

		setCurrentHp(getCurrentHp() - hpCost);
		setCurrentMp(getCurrentMp() - mpCost);
		setCurrentStamina(getCurrentStamina() - staminaCost);
		
		return true;
	}
	
	public void setInvokingRight(Item invoke) {
		invokings.setInvokingRight(invoke);
	}
	
	public void setInvokingLeft(Item invoke) {
		invokings.setInvokingLeft(invoke);
	}
	
	//game character updates
	protected void updateAi(float delta, TiledMapTileLayer layer, int layerZ) {
		// With a focus within 160 units, followers are asked to push out to distance 7; farther
		// away the request is cleared to -1. Without a focus the previous request stays.
		if(ai != null) {
			GameCharacterBasic gc = ai.getFocus();
			if(gc != null) {
				if(wbatClose(gc, 160)) {
					requestWobblesToPushOut = 7f;
				} else {
					requestWobblesToPushOut = -1f;
				}
			}
			ai.update(this, delta, layer, layerZ);
		}
	}
	
	@Override
	public void onCursorHover(float realCursorX, float realCursorY) {
		// Skips the tooltip when the cursor is over a window or the player is showing warp
		// locations.
		if(CurrentScene.isCursorCharacterCollidingAnyWindow()) return;
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(p.isDisplayingWarpLocations()) return;
		
		StringBuilder b = GameSettings.getTempBuilder();
		b.delete(0, b.length());
		
		b.append(this.getUnitName());
		b.append("\n");
		b.append('*');
		// The colour id from getLevelDisplayColor is written between '*' and '^' in front of the
		// level text.
		b.append(this.getLevelDisplayColor(p, this.getUnitLevel()));
		b.append('^');
		b.append("Level ");
		b.append(" ");
		b.append(this.getUnitLevel());
		b.append("\n");
		b.append(otherStatNames[this.getHpId()]);
		b.append(" ");
		b.append((int)this.getCurrentHp());
		b.append("/");
		b.append((int)this.getOtherStat(this.getMhpId()));
		b.append("\n");
		b.append("MP ");
		b.append(this.getOtherStat(GameWorldBattler.getMpId()));
		b.append("/");
		b.append(this.getOtherStat(GameWorldBattler.getMmpId()));
		GlobalImageCache.setToolTipText(null, b.toString(), 0, 0);
	}
	
	//returns the color id used to show a level relative to the player's level
	public int getLevelDisplayColor(GamePlayer p, int level) {
		// diff is this unit's level minus the player's, and each bound is exclusive. E.g. diff 12
		// gives 4, 10 gives 5, 5 gives 2, -5 gives 7 and -10 gives 6.
		int diff = level  - p.getUnitLevel();
		if(diff > 10) {
			return 4;//almost always won't be able to see these
		}
		if( diff > 5) {
			return 5;//on the fence about the battle
		}
		if(diff > -5) {
			return 2;//probably going win battle
		}
		if( diff > -10) {
			return 7;//practice match
		}
		return 6;//nothing
	}
	
	@Override
	public void onCreatedFromCharacterDB(int unitId) {
		this.setUnitId(unitId);
	}
	
	private int unitId = -1;
	public int getUnitId() {
		return unitId;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}
	
	public String getUnitName() {
		String dispName = getDisplayName();
		// Falls back to the CharacterDB name for unitId when the display name is null or empty.
		return ((dispName == null || dispName.length() == 0))?CharacterDB.getUnitName(unitId): dispName;
	}
	
	private float regenTimer = 0;
	private float regenPeriod = 1.5f;
	public float getRegenTimer() {
		return regenTimer;
	}
	public void setRegenTimer(float regenTimer) {
		this.regenTimer = regenTimer;
	}
	public float getRegenPeriod() {
		return regenPeriod;
	}
	public void setRegenPeriod(float regenPeriod) {
		this.regenPeriod = regenPeriod;
	}
	
	/**
	 * True once regenTimer has reached regenPeriod (1.5 s by default).
	 */
	public boolean ticRegen() {
		if(regenTimer >= regenPeriod) {
			return true;
		} 
		return false;
	}
	
	/**
	 * regenTimer adds up every frame; each tick adds the full regen amount to stamina, capped at
	 * max by setCurrentStamina.
	 */
	protected void regen(float delta, TiledMapTileLayer layer, int layerZ) {
		regenTimer += delta;
		if(ticRegen()) {
			onTicRegen(delta);
		}
	}
	
	/**
	 * The timer restarts at 0, so any overshoot past the period is dropped. With the constructor's
	 * regen of 15, stamina rises by 15 about every 1.5 s.
	 */
	protected void onTicRegen(float delta) {
		setCurrentStamina(getCurrentStamina() + getCurrentStaminaRegen());
		chkTakePoisonDamage();
		regenTimer = 0;
	}
	
	/**
	 * Empty here; it is called on each regen tick.
	 */
	protected void chkTakePoisonDamage() {
		
	}
	
	/**
	 * Spin state: lastDirSpinSpot counts the time since the last clockwise step, and
	 * timeTilDirChangeWhenSpinByDir is the step interval.
	 */
	protected EraTimer directionalSpin = new EraTimer();
	protected float lastDirSpinSpot = 0;
	protected float timeTilDirChangeWhenSpinByDir = .1f;
	public boolean isDirSpinTimerActive() {
		return directionalSpin.isActive();
	}
	public float getDirectionSpinTimer() {
		return directionalSpin.getTimer();
	}
	
	/**
	 * The counter is checked before delta is added. E.g. with 0.04 s frames it reaches 0.12 after
	 * three frames, and the fourth check turns one step clockwise. lastDirSpinSpot is not cleared
	 * when a spin starts, so left-over time carries into the next spin.
	 */
	public void updateDirectionalSpin(float delta) {
		if(this.directionalSpin.isActive()) {
			directionalSpin.updateTimer(delta);
			if(lastDirSpinSpot >= timeTilDirChangeWhenSpinByDir + 0) {
				setDirection(GameCharacterBasic.getNextClockwiseDirection(getDirection()));
				lastDirSpinSpot = 0;
			}
			lastDirSpinSpot+=delta;
		}
	}
	
	public void setSpinByDirRate(float rate) {
		timeTilDirChangeWhenSpinByDir = rate;
	}

	public float getSpinByDirRate() {
		return timeTilDirChangeWhenSpinByDir;
	}
	
	public void startDirectionalSpin(float duration) {
		directionalSpin.startTimer(duration);
	}
	
	@Override
	public boolean placeOnMap(int dir, float x, float y) {
		// After a successful placement, spawns amtcirclefollowers copies of the follower character
		// at the same spot, each orbiting this battler. Each gets a rate of 12 to 21 whose sign
		// alternates, so neighbours circle in opposite directions. The cast requires
		// circlefollowerId to yield a WobbleNoAlign; the default count of -1 spawns none.
		boolean res = super.placeOnMap(dir, x, y);
		
		if(circlefollowerId != -1 && res) {
			Random r = GameSettings.getRand();
			int mod = 1;
			for(int i = 0; i < amtcirclefollowers; i++) {
				WobbleNoAlign wn = (WobbleNoAlign) CharacterDB.getCharacter(circlefollowerId);
				wn.setFollowing(this);
				wn.placeOnMap(0, x, y);
				wn.setCurCircleMovementAngle(0);
				wn.circleMovementRate = (12 + r.nextInt(10)) * mod;
				wn.setMoveInCircleRadius(1.9f);
				mod *= -1;
			}
			return res;
		}
		return res;
	}

	/**
	 * A positive value means a push-out request is active, and it doubles as the push-out
	 * distance; -1 means none.
	 */
	private float requestWobblesToPushOut = -1f;
	@Override
	public boolean isRequestingWobbleNoAlignsFollowingThisToPushOut() {
		if(requestWobblesToPushOut > 0) return true;
		return false;
	}

	@Override
	public void onWobbleNoAlignsFollowingThisToPushOutRequestHeard() {
		requestWobblesToPushOut = -1;
	}
	
	@Override
	public float getWobbleNoAlignPushOutDist() {
		return requestWobblesToPushOut;
	}

	@Override
	public boolean onCollisionWithWobbleNoAlign(WobbleNoAlign wn) {
		//if is circling around another battler then apply its attack and show damage
		GameCharacterBasic reg;
		if((reg = wn.getFollowing()) != null && reg != this) {
			if(reg instanceof GameWorldBattler) {
				Item shield = this.getCurrentBlockingShield();
				if(shield == null) {
					((GameWorldBattler)reg).useItem(this, null, true, GameSettings.getAllAttackStylesAry());
				} else {
					shield.useItemToBlockingShield((GameWorldBattler)reg, null, true);
				}
			}
		}
		return true;
	}
	
	
	/**
	 * -1 means no circle followers are spawned by placeOnMap.
	 */
	private int circlefollowerId = -1;
	private int amtcirclefollowers = -1;
	public int getCirclefollowerId() {
		return circlefollowerId;
	}

	public void setCirclefollowerId(int circlefollowerId) {
		this.circlefollowerId = circlefollowerId;
	}
	public int getAmtcirclefollowers() {
		return amtcirclefollowers;
	}

	public void setAmtcirclefollowers(int amtcirclefollowers) {
		this.amtcirclefollowers = amtcirclefollowers;
	}
	
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		super.preUpdate(delta, layer, layerZ);
		
		updateDirectionalSpin(delta);
		updateTempStatBoosts(delta);
		updateIsFrozen(delta);
		regen(delta, layer, layerZ);
		// Dead battlers skip AI unless they became unkillable ghosts.
		if(isDead == false || isUnkillableGhost) updateAi(delta, layer, layerZ);
	}

	@Override
	protected void postUpdate(float delta, TiledMapTileLayer layer) {
		// Invokings update before the parent's post-update. Then hp at or below 0, NaN or negative
		// infinity triggers onWbatDie, which ignores repeat calls through isDead. A negative set
		// through setCurrentHp arrives here as -1.
		invokings.update(this, delta, layer, layerZ);
		super.postUpdate(delta, layer);
		float hp = getCurrentHp();
		//death trigger!
		if(hp < 0 || Float.compare(hp, 0) == 0 || Float.compare(hp, Float.NaN) == 0 || Float.compare(hp, Float.NEGATIVE_INFINITY) == 0) {
			onWbatDie();
		}
	}
	
	/**
	 * Empty bow display hooks with no effect in this class.
	 */
	public void showBowAndArrowDisplay() {
		
	}
	
	public void hideBowAndArrowDisplay() {
		
	}
	
	public void turnBowAndArrowDisplayTowards(GameCharacterBasic gc) {
		
	}
	
	
	protected boolean isDead = false;
	public boolean isDead() {
		return isDead;
	}
	
	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}
	
	private boolean isUnkillableGhost = false;
	/**
	 * Keeps the battler on the map as a translucent ghost. It is marked dead, so onWbatDie will
	 * not run again, but not destroyed, and preUpdate still runs its AI. Every style stat is
	 * halved before the totals are rebuilt; e.g. power 30 becomes 15. The inner width comes from
	 * row 0 and is used for every row.
	 */
	protected void turnIntoUnkillableGhost() {
		this.setColor(0.7f, 0.7f, 0.7f, .4f);
		this.setResetColor(0.7f, 0.7f, 0.7f, .4f);
		this.setGhost(true);
		this.setDefaultIsGhost(true);
		isDead = true;
		setDestroyed(false);
		isUnkillableGhost = true;
		int ilen = baseStats.length;
		int jlen = baseStats[0].length;
		for(int i = 0; i < ilen; i++) {
			for(int j = 0; j < jlen; j++) {
				baseStats[i][j] /= 2;
			}
		}
		this.onEquipmentChange();
	}
	
	private boolean dropItemsInChest = false;
	public boolean isDropItemsInChest() {
		return dropItemsInChest;
	}

	public void setDropItemsInChest(boolean dropItemsInChest) {
		this.dropItemsInChest = dropItemsInChest;
	}
	
	protected void onWbatDie() {
		// Guarded by isDead so the rewards and drops happen only once.
		if(isDead) return;
		isDead = true;
		LoadedMapData dat = CurrentScene.getMapDat();
		getUnitId();
		dat.getBossId();
		dat.isBossRoom();
		int UNITID = getUnitId();
		// Marks the boss defeated only in a boss room whose boss id matches this unit; unit 81 is
		// left out even when it matches.
		if(dat.isBossRoom() && (UNITID == dat.getBossId()) && UNITID != 81) {
			dat.setBossDefeated(true);
			GlobalImageCache.setTextBubble(null, null, 0);
		}
		
		if(this instanceof FallingObject) {
			ParticleCache.addNewEffect("pe_rock.p", getCenterX(), getCenterY());
		} else {
			ParticleCache.addNewEffect("pe_burst1.p", getCenterX(), getCenterY());
		}
		// Rolls the drop table first, then empties every equipment slot.
		ItemDropsDB.rollAndDropItems(dropItemsId, getDirection(), getX(), getY(), dropItemsInChest);
		Equipment eqs;
		int len = (eqs = getEquips()).size();
		for(int i = 0; i < len; i++) {
			Item itm = eqs.removeFromSlot(i, null);
			
			if(itm != null) {
				// Each removed item drops to 1 durability, then is either destroyed or bounced out
				// onto the map.
				itm.setCurDurability(1);
				if(itm != null) {
					if(itm.isDestroyIfEquippedByAiOnDie()) {
						itm.setDestroyed(true);
					} else {
						itm.bounceItemOnMap(this.getAnimationDirection(), getX(), getY());
					}
				}
			}
		}
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Only a player whose id was recorded through setDamagedByPlayer gets exp and the kill
		// count.
		if(wasDamagedByPlayer(p.getId())) {
			p.gainCombatExp(getGrantedExp(p));
			if(p.learnedSklTreAbil(Skltredb.HEAL_MP_ON_ENEMY_DIE)) {//soul absorbtion
				// Restores 1% of this battler's max hp stat per skill point as mp; e.g. max hp 200
				// with 3 points gives 6 mp.
				p.setCurrentMp(p.getCurrentMp() + getOtherStat(GameWorldBattler.MHPID) * .01f * p.getPointsInSkill(Skltredb.HEAL_MP_ON_ENEMY_DIE));
			}
			p.increaseEnemiesDefeated(1);
		}
		
		// An exploding death keeps the battler for the 2 s timer, with every speed cap zeroed and
		// attack movement stopped so it stays in place.
		if(this.dieByExplosion) {
			this.startExplosionDeathTimer(2.0f);
			this.getVelocity().setMaxSpeed(0, 0);
			this.setMaxRelaxedAndActiveVelocity(0, 0, 0, 0);
			this.duringInterpolateToGoal = false;
			this.duringNoWepAtkAnim = false;
		} else {
			this.setDestroyed(true);
		}
		// turnIntoUnkillableGhost clears the destroyed flag set just above, so a ghost stays on
		// the map.
		if(this.makeUnKillableGhostOnDeath) {
			this.turnIntoUnkillableGhost();
		}
	}
	

	public void hardsetMinimumMaintainedDist(int tiled, boolean onoroff) {
		// Calls into the AI without a null check, so an AI object must exist.
		getWbatAi().hardsetMinMaintainedDist(tiled, onoroff);
	}
	/**
	 * -1 until a projectile speed is set.
	 */
	private float projectileSpeed = -1f;
	private boolean dieByExplosion;
	private boolean makeUnKillableGhostOnDeath;
	
	public float getProjectileSpeed() {
		return projectileSpeed;
	}

	public void setProjectileSpeed(float projectileSpeed) {
		this.projectileSpeed = projectileSpeed;
	}
	
	public boolean isMakeUnKillableGhostOnDeath() {
		return makeUnKillableGhostOnDeath;
	}
	public void setMakeUnKillableGhostOnDeath(boolean makeUnKillableGhostOnDeath) {
		this.makeUnKillableGhostOnDeath = makeUnKillableGhostOnDeath;
	}
	public boolean isDieByExplosion() {
		return dieByExplosion;
	}

	public void setDieByExplosion(boolean dieByExplosion) {
		this.dieByExplosion = dieByExplosion;
	}

	public int getDropItemsId() {
		return dropItemsId;
	}
	public void setDropItemsId(int dropItemsId) {
		this.dropItemsId = dropItemsId;
	}
	
	private boolean afraidOfPlayer = false;
	private boolean dodgesProjectiles = false;
	
	/**
	 * Fixed indexes into the other-stat arrays that match otherStatNames, e.g. 0 is "max hp" and 1
	 * is "hp".
	 */
	public static final int MHPID = 0;
	public static final int MMPID = 2;
	public static final int MSTAMID = 4;
	public static final int HP_ID = 1;
	public static final int MP_ID = 3;
	public static final int CRIT_CHANCE = 6;
	public static final int DURABILITY_ID = 22;
	public static final int MAX_DURABILITY_ID = 23;
	/**
	 * Value for a battler that has no generic abilities.
	 */
	public static final int NO_GENERIC_ABILITY_IDS = -1;
	
	public boolean isAfraidOfPlayer() {
		return afraidOfPlayer;
	}
	public void setAfraidOfPlayer(boolean afraidOfPlayer) {
		this.afraidOfPlayer = afraidOfPlayer;
	}
	public boolean isDodgesProjectiles() {
		return dodgesProjectiles;
	}
	public void setDodgesProjectiles(boolean dodgesProjectiles) {
		this.dodgesProjectiles = dodgesProjectiles;
	}
	
	protected void applyDodgePlayerOrProjectilesToVelocity() {
		// Builds a push vector and adds it directly to velocity on every movement update. A
		// battler afraid of the player adds the vector from the player to itself when within 224
		// units; e.g. a player 100 units to the right gives cx -100.
		float cx = 0, cy = 0;
		float X = this.getX();
		float Y = this.getY();
		if(afraidOfPlayer) {
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			if(wbatClose(p, 224)) {
				cx -= p.getX() - X;
				cy -= p.getY() - Y;
			}
		} 
		if(dodgesProjectiles){
			Equipment eqs = this.getEquips();

			//prefer a shield in slot 5, otherwise use slot 4
			boolean chkright = false;
			// Slot 5 is used as the left hand and 4 as the right, matching setInvokingLeft and
			// setInvokingRight below; chkright records which one was picked.
			Item itm = eqs.get(5);
			if(itm == null || itm.isShield() == false) {
				itm = eqs.get(4);
				chkright = true;
			}
			
			ArrayList<Object> buf = GameSettings.clearAndGetTempAry();
			// Each live projectile within 128 units adds its own away vector, so several
			// projectiles push harder than one.
			GlobalPositionCache.getAllNearbyObjects(GameProjectile.class, buf, getX(), getY(), 4, this, true, null);
			GameProjectile p = null;
			boolean projnearby = false;
			
			for(Object obj: buf) {
				if(obj instanceof GameProjectile) {
					if(!((p = (GameProjectile) obj).getDestroyed())) {//don't include destroyed objects
						if(wbatClose(p, 128)) {
							projnearby = true;
							//accelerate to opposite direction from p
							cx -= p.getX() - X;
							cy -= p.getY() - Y;
						}
					}
				}
			}
			
			// Raises the chosen item only if it is a shield or has AI ability id 5, turning first
			// toward the last projectile scanned.
			if(projnearby && itm != null && (itm.isShield() || itm.getAiAbilityId() == 5)) {
				if(p != null)this.turnTowards(p);
				// The item is invoked for 0.65 s in hand slot 4 or 5, to match the hand it came
				// from.
				itm.startInvoking(true, this, 0, itm.getSprScaleX(), itm.getSprScaleY(), .65f, .651f, -1, chkright?4:5, false);
				if(chkright) {
					this.setInvokingRight(itm);
				} else {
					this.setInvokingLeft(itm);
				}
			}
			
		}
		
		GameCharacterVelocity v = velocity;
		v.setX(v.getX() + cx);
		v.setY(v.getY() + cy);
	}

	@Override
	protected void updateMovement(float delta, TiledMapTileLayer layer, int layerZ) {
		// The dodge push is added even when invokings forbid movement; in that case only the
		// parent's movement step is skipped.
		applyDodgePlayerOrProjectilesToVelocity();
		if(invokings.canMove()) {
			super.updateMovement(delta, layer, layerZ);
		}
	}
	
	public void startOnHitFlash() {
		this.flashTimer = 1.02f;
		this.flashRate = .1f;
		this.flashMode = 0;
		this.flashDuration = .02f;
	}
	
	public boolean isInvokingSlot(int slot) {
		Equipment eqs = this.getEquips();
		Item itm;
		if((itm = eqs.get(slot)) != null && itm.isInvoking()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void takeDamageFromFallingObject(FallingObject collided) {
		// Ignored for the same team. Otherwise a particle plays, and the falling object's effect
		// goes into the blocking shield, with a blocked notice, or into this battler.
		if(isOnSameTeam(collided)) return;
		
		ParticleCache.addNewEffect("pe_burst1.p", this);
		if(!this.isBlocking()) {
			collided.apply(this);
		} else {
			Item shield = this.getCurrentBlockingShield();
			collided.applyToItem(shield);
			Item.blockedNotification(shield);
		}
	}



	@Override
	public void startSpawnedAnimation(float suggestedDuration) {
		// suggestedDuration is not used; only the pop-up-from-ground flag is set.
		this.setDuringPopupFromGroundAnim(true);
	}
	
	
	//=========================************
	public static int getMhpId() {
		return MHPID;
	}

	public static int getMmpId() {
		return MMPID;
	}

	public static int getMStaminaId() {
		return MSTAMID;
	}

	public static int getHpId() {
		return HP_ID;
	}

	public static int getMpId() {
		return MP_ID;
	}
	
	public static int getStaminaId() {
		// Stamina index 5 and stamina-regen index 13 are written as literals and must match
		// otherStatNames.
		return 5;
	}
	
	public static int getStaminaRegenId() {
		return 13;
	}

	public float getCurrentHp() {
		return otherBaseStats[getHpId()];//this is a base stat because changes when other stats are modified
	}

	public float getCurrentMp() {
		return otherBaseStats[getMpId()];
	}

	public float getCurrentStamina() {
		return otherBaseStats[getStaminaId()];
	}
	
	public float getCurrentStaminaRegen(){
		return otherBaseStats[getStaminaRegenId()];
	}

	public float getBaseMaxStamina() {
		return otherBaseStats[getMStaminaId()];
	}

	public void setCurrentHp(float n) {
		// Any negative input is stored as -1; e.g. hp 20 hit for 35 stores -1, not -15. The value
		// is capped by the max hp total, so the totals must be current.
		n = (n < 0)? -1: n;
		// NaN is only logged. Math.min passes NaN through, so it is stored, and postUpdate then
		// treats it as a death.
		if(Float.compare(n, Float.NaN) == 0) {
			try {
				throw new Exception("Tried to set hp to NaN");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		otherBaseStats[getHpId()] = Math.min(n, otherStatsWithEquipBonus[getMhpId()]);//new stats
	}

	public void setCurrentMp(float n) {
		// Same negative-to--1 rule and cap as setCurrentHp, with no NaN check.
		n = (n < 0)? -1: n;
		otherBaseStats[getMpId()] = Math.min(n, otherStatsWithEquipBonus[getMmpId()]);
	}

	public void setCurrentStamina(float n) {
		n = (n < 0)? -1: n;
		otherBaseStats[getStaminaId()] = Math.min(n, otherStatsWithEquipBonus[getMStaminaId()]);
	}
	
	public void setCurrentStaminaRegen(float n) {
		// Not capped; regen adds this amount to stamina on each tick.
		otherBaseStats[getStaminaRegenId()] = n;
	}
	
	public static int getCritChanceId() {
		return CRIT_CHANCE;
	}
	
	public static int getCritModId() {
		return 7;
	}

	public static int getArmorId() {
		return 10;
	}
	
	public static int getBlockId() {
		return 11;
	}
	
	public static int getHungerId () {
		return 14;
	}
	
	public static int getHydrationId () {
		return 15;
	}
	
	public static int getHungerRateId() {
		return 16;
	}
	
	public static int getHydrationRateId() {
		return 17;
	}
	
	public static int getMaxHungerId () {
		return 18;
	}
	
	public static int getMaxHydrationId () {
		return 19;
	}
	
	public static int getWarmthId () {
		return 20;
	}
	
	public static int getColdRateId() {
		return 21;
	}

	public void drink(float amt) {
		// Hydration is capped by the base max hydration, not the equipment total. The compound +=
		// writes the raw sum first, and the min then overwrites it.
		otherBaseStats[getHydrationId()] = Math.min(otherBaseStats[getMaxHydrationId()], otherBaseStats[getHydrationId()] += amt);//new stats
		// The popup appears only for positive amounts, 10 units above the sprite.
		if(amt > 0) {
			CurrentScene.addPopupText(amt, (int)(x +  getSprWidth()/2), (int)(y + getLiftedHeight() + this.getSprHeight() + 10), 1.5f, .3f, .6f, .75f, .7f);
		}
	}
	
	public void eat(float amt) {
		// Same cap rule as drink, with no popup.
		otherBaseStats[getHungerId()] = Math.min(otherBaseStats[getMaxHungerId()], otherBaseStats[getHungerId()] += amt);//new stats
	}
	
	//related to certain statuses don't set too much with out care
	public void setOtherStat(int statId, float n) {
		// Writes the base array directly; the totals do not change until the next
		// updateAllStatsWithEquips.
		otherBaseStats[statId] = n;
	}
	
	public Item getCurrentBlockingShield() {
		// The left hand is checked first, so when both hands block, the left shield is returned.
		Equipment eqs = getEquips();
		Item itm;
		if(isInvokingAndShield(itm = eqs.getLeftHand())) {
			return itm;
		}
		if(isInvokingAndShield(itm = eqs.getRightHand())){
			return itm;
		}
		return null;
	}
	
	public boolean isBlocking() {
		if(this.getCurrentBlockingShield() != null) {
			return true;
		}
		return false;
	}
	
	private boolean isInvokingAndShield(Item reg) {
		if(reg != null && reg.isShield() && reg.isInvoking()) {
			return true;
		}
		return false;
	}
	
	
	@Override
	public boolean onBoomerangCollide(GameUsable boomerang) {
		// A boomerang thrown by the player with the freeze ability stops this battler completely,
		// for as many seconds as the player has points in the skill; e.g. 3 points freeze for 3 s.
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(boomerang.getCurrentUser() == p && p.hasFreezerangAbility()) {
			this.setToFrozen(0, 0, p.getPointsInSkill(Skltredb.FREEZE_THROW));
			return true;
		}
		return super.onBoomerangCollide(boomerang);
	}

	@Override
	public boolean onUsableCollision(GameWorldBattler user, GameUsable usable) {
		if(this.isOnSameTeam(usable)) return false;
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(user.getTeamId() == p.getTeamId()) {
			setDamagedByPlayer(true, (user == p)?p : null);
		}
		// The AI refocuses on any attacker other than itself; hits from the player also shake the
		// screen half of the time.
		if(ai != null && user != this) {
			ai.setFocus(this, user);
			if(user instanceof GamePlayer) {
				if(GameSettings.getRand().nextInt(2) == 0) {
					SceneMap.startScreenShake(.05f);
				}
			}
		}
		
		if(usable instanceof Item && ((Item)usable).isMetallic()) {
			Sounddb.playNewSound(23, this.effectVolume());
		} else {
			Sounddb.playNewSound(22, this.effectVolume());//slash sound as generic melee attack sound
		}
		return true;
	}

	public boolean hasStrongArrowAbility() {
		return false;
	}
	
	@Override
	public boolean onProjectileCollision(GameProjectile proj) {
		// Rejects projectiles from the same team or ones that already hit this battler; later
		// checks also reject its own projectiles that have no team, and any hit while lifted.
		if(this.isOnSameTeam(proj) || proj.hasAlreadyCollided(this.getId())) return false;
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		GameWorldBattler user = proj.getUser();
		if(user.getTeamId() == p.getTeamId()) {
			setDamagedByPlayer(true, (user == p)?p:null);
		}
		
		if(proj.isOnATeam() == false && proj.getUser() == this) return false;
		if(this.isLifted()) return false;
		
		Item shield = this.getCurrentBlockingShield();
		// With no blocking shield, or a shield that is not colliding, the projectile applies its
		// result to this battler; otherwise the hit goes into the shield.
		if(shield == null || !this.isColliding(shield)) {
			CombatResult cmb = proj.applyOnTarget(this);
			if(proj.isArrowFromBow() && (proj.getUser() == p) && p.learnedSklTreAbil(Skltredb.VAMP_SHOT)) {
				// Heals 1% of the damage per VAMP_SHOT point; e.g. damage 50 with 4 points gives
				// 2. The amount is passed negated as the damage of moving effect 204, spawned at
				// this battler.
				float healamt = cmb.getDamage() * .01f  * p.getPointsInSkill(Skltredb.VAMP_SHOT);
				MovingParticleEffect bubs = ((MovingParticleEffect)CharacterDB.getCharacter(204));
				bubs.placeOnMap(0, getX(), getY());
				bubs.setDamageAmt(healamt * -1f);
			}
			
			float freezeDuration;
			if((freezeDuration = proj.getFreezeOnHit()) > 0) {
				setToFrozen(0, 0, freezeDuration);
			}
			
			if(ai != null) {
				ai.setFocus(this, proj.getUser());
			}
		} else {
			shield.useItemToBlockingShield(user, proj.getCombatUsable(), true);
		}
		
		GameCharacterVelocity v = this.getVelocity();
		GameCharacterVelocity projv = proj.getVelocity();
		// Knockback is twice the projectile's velocity and applies whether or not the hit was
		// blocked.
		v.setX(v.getX() + projv.getX() * 2);
		v.setY(v.getY() + projv.getY() * 2);
		
		if(!this.getDestroyed()) {
			String efpath = proj.getOnCollideEffectPath();
			// The collide effect plays only when neither side is destroyed and this battler is not
			// blocking.
			if(efpath != null && proj.getDestroyed() == false && !this.isBlocking()) {
				ParticleCache.addNewEffect(efpath, this, true);
				this.setRestartEffectWhenDone(false);
			}
		}
		
		proj.tryToDestroyFromOtherGcb(this);
		return true;
	}
	
	public boolean aimArrowsTowardsCursor() {
		return false;
	}
	
	protected void onTreeCutDown() {
		
	}
	
	//returns +number if resource can stop being counted as being used
	protected int onResourceCollected(int resourceId) {
		// The default returns -1.
		return -1;
	}
	
	public void jumpInPlace(boolean showExclamation, byte bubbleId, float bubbleDuration) {
		// bubbleDuration is not used; the bubble always lasts 1 s.
		super.jumpInPlace();
		if(showExclamation) {
			setActiveBubbleId(bubbleId, 1.0f);
		}
	}

	/**
	 * Sets the velocity object's caps directly, unlike setMaxVelocityActive, which only changes
	 * the stored active pair.
	 */
	public void limitMaxVelocity(float maxvx, float maxvy) {
		this.velocity.setMaxSpeedX(maxvx);
		this.velocity.setMaxSpeedY(maxvy);
	}
	
	/**
	 * These AI setters forward to the AI object and return false when there is none.
	 */
	public boolean setMinimumMaintainedDistance(int dist) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.setMinimumMaintainedDistance(dist);
	}
	
	public boolean setAggroRange(int dist) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.setAggroRange(dist);
	}
	
	public boolean setIsDisarmOnAtk(boolean doesDisarm) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.setDisarmsOnAtk(doesDisarm);
	}
	
	public boolean addDisarmSlot(byte slot) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.addDisarmSlot(slot);
	}
	
	public boolean setDistanceForAttacking(int dist) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.setDistanceForAtk(dist);
	}
	
	public int getDistanceForAttacking() {
		if(ai == null) return 0;
		return ai.getDistanceForAtk();
	}
	
	public boolean setAlignmentTolerance(int alignment) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.setAlignmentTolerance(alignment);
	}
	
	public int getAlignmentTolerance() {
		if(ai == null) return 0;
		return ai.getAlignmentTolerance();
	}
	
	public GameWorldBattler getAiFocus() {
		// Returns null when there is no AI or the focus is not a battler.
		if(ai == null) return null;
		GameCharacterBasic reg = null;
		if((reg = ai.getFocus()) instanceof GameWorldBattler) {
			return (GameWorldBattler) reg;
		}
		return null;
	}
	
	public boolean setOnlyAttackIfAligned(boolean b) {
		WBatAi ai = this.ai;
		return ai == null? false: ai.setOnlyAttackIfAligned(b);
	}
	
	
	public boolean isOnlyAttackIfAligned() {
		WBatAi ai = this.ai;
		return ai == null? false: ai.isOnlyAttackIfAligned();
	}
	
	public boolean hasGenericAbilIds() {
		if(genericAbilityIds != null) {
			return true;
		}
		return false;
	}
	public void aliasGenericAbilIds(int[] genericAbilIds) {
		this.genericAbilityIds = genericAbilIds;
	}

	private int soundOnNoWepAtk = -1;
	private boolean damagedByPlayer;
	protected boolean shieldsAreInvincible;
	protected boolean reduceMPInsteadofHP;
	protected boolean vampireDamageOn;
	public int getSoundOnNoWepAtk() {
		return soundOnNoWepAtk;
	}

	public void setSoundOnNoWepAtk(int soundOnNoWepAtk) {
		this.soundOnNoWepAtk = soundOnNoWepAtk;
	}
	
	public void playSoundOnNoWepAtk() {
		if(soundOnNoWepAtk == -1) return;
		Sounddb.playNewSound(soundOnNoWepAtk, this.effectVolume());
	}
	
	public int getRandomNonZeroGenericAbilityId(Random r) {
		// Starts at a random slot, or slot 0 when there are fewer than 2, and walks forward with
		// wraparound, returning the first nonzero id. E.g. {0, 7, 0, 9} starting at 2 returns 9,
		// and starting at 0 returns 7. Returns -1 when the array is null or all zeros; the array
		// must hold at least one entry.
		int[] abilIds = genericAbilityIds;
		if(abilIds == null) return -1;//this is usually a mistake
		int len = abilIds.length;
		int startPos = (len < 2)? 0: r.nextInt(len);
		int reg;
		int index = startPos;
		do {
			if((reg = abilIds[index]) != 0) {
				return reg;
			}
			if(index >= len - 1) {
				index = 0;
			} else {
				index++;
			}
		} while(index != startPos);//stop once every slot was checked
		return -1;
	}
	
	public void setSpecificAiNoWepAtkItem(Item itm) {
		ai.setSpecificNoWepAtkItem(itm);
	}

	@Override
	public boolean isGhost() {
		// The battler also counts as a ghost during a no-weapon attack.
		if(super.isGhost() || duringNoWepAtk()) return true;
		return false;
	}
	
	public boolean isDamagedByPlayersTeam() {
		return damagedByPlayer;
	}

	public void setDamagedByPlayer(boolean damagedByPlayer, GamePlayer p) {
		// The flag is set even without a player; the player's id is recorded only when p is given.
		this.damagedByPlayer = damagedByPlayer;
		if(p != null) {
			addDamagedByPlayer(p.getId());
		}
	}
	
	public boolean canDeflectProjectilesWithWepSwings() {
		return true;
	}
	
	public boolean canDeflectProjectilesShieldBlock() {
		return false;
	}
	
	public float getGrantedExp(GamePlayer p) {//simple mathematical calculation
		// Sums max mp, max hp, armor and every style stat from the base arrays, without equipment.
		// The sum is scaled by 0.2/7.8 and, once the player is more than 5 levels above, by mod =
		// 1 - (diff - 3)/15.
		float sum = 0;
		sum += otherBaseStats[getMmpId()];
		sum += otherBaseStats[getMhpId()];
		sum += otherBaseStats[getArmorId()];
		int len = baseStats.length;
		int inlen;
		for(int i = 0; i < len; i++) {
			inlen = baseStats[i].length;
			for(int j = 0; j < inlen; j++) {
				sum += baseStats[i][j];
			}
		}
		
		// E.g. a sum of 390 gives 10 at diff 0 and 6 at diff 9, where mod is 0.6. From diff 18 on,
		// mod is 0 or less and the exp is fixed at 1.
		float mod = 1;
		float diff = p.getUnitLevel() - getUnitLevel();
		if(diff > 5) {
			mod = 1 - (diff-3)/(15);
		}
		if(mod <= 0) return 1;
		return sum / (7.8f) * .20f * mod;
	}
	
	protected float vampireDamageRate = .25f;

	public boolean isShieldsAreInvincible() {
		return shieldsAreInvincible;
	}

	public void setShieldsAreInvincible(boolean shieldsAreInvincible) {
		this.shieldsAreInvincible = shieldsAreInvincible;
	}

	public boolean isReduceMPInsteadofHP() {
		return reduceMPInsteadofHP;
	}

	public void setReduceMPInsteadofHP(boolean reduceMPInsteadofHP) {
		this.reduceMPInsteadofHP = reduceMPInsteadofHP;
	}

	public boolean isVampireDamageOn() {
		return vampireDamageOn;
	}

	public void setVampireDamageOn(boolean vampireDamageOn) {
		this.vampireDamageOn = vampireDamageOn;
	}



	static class TemporaryEquipAnimation{
		/**
		 * Static state for one gathering action at a time. The start methods set active, swap in a
		 * fitting tool and begin its invoke. updateGatheringAnim polls each frame until the tool
		 * stops invoking or the bare-handed timer runs out; endGatheringAnim then restores the
		 * earlier right-hand item and rolls the resource. A map change or a pending map switch
		 * cancels everything through nullActiveStateVars.
		 */
		static class ResourceCollectData{
			
			/**
			 * The target of the current gathering; nullActiveStateVars sets every field to -1 when
			 * idle.
			 */
			private static int resourceId, tilex, tiley, layerZ, skillId;
			
			public static void setResource(int resourceId, int x, int y, int z, int skillId) {
				ResourceCollectData.resourceId = resourceId;
				ResourceCollectData.tilex = x;
				ResourceCollectData.tiley = y;
				ResourceCollectData.layerZ = z;
				ResourceCollectData.skillId = skillId;
			}
			
			public static int getResourceId() {
				return resourceId;
			}

			public static int getTilex() {
				return tilex;
			}

			public static int getTiley() {
				return tiley;
			}

			public static int getLayerZ() {
				return layerZ;
			}
			
			public static int getSkillId() {
				return skillId;
			}
		}
		private static int mapIdTryingToCollectResourceOn = -1;
		private static Item previousEquip, gatherTool;
		private static boolean bareHanded = false;
		private static byte gatheringType;//0 wood, 1 mining, 6 digging
		private static boolean active;
		public static final float DEFAULT_DURATION = .35f;
		private static float duration = DEFAULT_DURATION;
		private static float bareHandedTimer = 0;
		/**
		 * Set from duration's starting value only; setDuration does not change it.
		 */
		private static float bareHandedDuration = duration;
		
		public static float getDuration() {
			return duration;
		}

		public static void setDuration(float duration) {
			TemporaryEquipAnimation.duration = duration;
		}
		
		public static boolean isGathering() {
			return active;
		}
		
		public static int getMapIdTryingToCollectResourceOn() {
			return mapIdTryingToCollectResourceOn;
		}

		public static void setMapIdTryingToCollectResourceOn(int mapIdTryingToCollectResourceOn) {
			TemporaryEquipAnimation.mapIdTryingToCollectResourceOn = mapIdTryingToCollectResourceOn;
		}
		
		
		
		/**
		 * Chosen in startAnimHelper and read by tryClaimResource for the success roll.
		 */
		private static float successchance = .25f;
		//returns hand invoked
		public static int startAnimHelper(int mapId, GameWorldBattler p, int resourceId, int tilex, int tiley, int layerZ, int skillId) {
			// Takes the right hand if it already holds the fitting tool, else the left. If neither
			// fits, the right-hand item stops invoking and is remembered for equipPrevious, and a
			// player looks for a fitting tool for the right slot. If that finds nothing, whatever
			// is left in the left or right hand is used; if both are empty, the gather is
			// bare-handed.
			setMapIdTryingToCollectResourceOn(mapId);
			TemporaryEquipAnimation.ResourceCollectData.setResource(resourceId, tilex, tiley, layerZ, skillId);
			
			int left = 5, right = 4, invokeHand = right;
			Equipment eqs = p.getEquips();
			Item rightHand = eqs.getRightHand(), leftHand = eqs.getLeftHand(), picaxe = rightHand;
			invokeHand = right;
			byte toolId = skillToToolId(skillId);
			
			if(picaxe != null && picaxe.getToolId() == toolId) {//right hand already holds the fitting tool
				
			} else {
				picaxe = leftHand;
				invokeHand = left;
			}
			
			//search for the fist axe if not then unequip and equip that item
			//if no tool axe found then use bareHanded axing etc..
			if(picaxe == null || picaxe.getToolId() != toolId) {
				previousEquip = eqs.getRightHand();
				if(previousEquip != null) previousEquip.finishInvoking(p);
				if(p instanceof GamePlayer) picaxe = ((GamePlayer)p).findFirstTool(toolId, true, right);
				// Applies the equipment swap at once so the slots read below show the new tool.
				p.updateEquipment(CurrentScene.getCurrentFrameDelta());
				invokeHand =right;
			}
			
			if(picaxe == null){
				invokeHand = left;
				picaxe = eqs.getLeftHand();
				if(eqs.getLeftHand() == null) {
					invokeHand = right;
					picaxe = eqs.getRightHand();//get other axe in hand too
					if(eqs.getRightHand() == null) bareHanded = true;
				}
			}
			
			gatherTool = picaxe;
			// No tool gives 0.25, tier 51 or more gives 1, tier 35 or more gives 0.7, and anything
			// else 0.55.
			if(gatherTool == null) {
				successchance = .25f;
			} else if(gatherTool.getCraftingTier() >= 51) {
				successchance = 1f;
			} else if(gatherTool.getCraftingTier() >= 35){
				successchance = 0.7f;
			} else {
				successchance = .55f;
			}
			
			// A tool with the wrong tool id overrides the chance with 0.4 and loses twice the
			// resource's durability damage.
			if(gatherTool != null && gatherTool.getToolId() != toolId) {//using wrong tool
				takeWrongToolDurabilityLoss(gatherTool, resourceId, true);
				successchance = .4f;
			}
			
			if(gatherTool != null) gatherTool.setUsingTooGather(true);
			if(invokeHand == left) {
				p.setInvokingLeft(gatherTool);
			} else if(invokeHand == right) {
				p.setInvokingRight(gatherTool);
			}
			
			return invokeHand;
		}
		
		private static float takeWrongToolDurabilityLoss(Item tool, int resourceId, boolean addPopup) {
			// The "Wrong Tool!" popup is placed at the global player, not at p.
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			float reg;
			tool.setCurDurability(reg = tool.getCurDurability() - ResourceData.durabilityDamage(resourceId) * 2);
			if(addPopup) {
				CurrentScene.addPopupText("Wrong Tool!", (int)p.getCenterX(), (int)p.getCenterY(), 1, 1, .5f, .2f, 1);
			}
			return reg;
		}
		
		
		//makes the successful skill id correspond to the correct tool id for ammo purposes
		private static byte skillToToolId(int skillId) {
			// Skill 4, which startMiningAnim passes, maps to tool 1; skill 5, which
			// startWoodcuttingAnim passes, maps to tool 2; skills 6 and 8 map to tool 3; any other
			// skill maps to 0.
			byte toolId = 0;
			switch(skillId) {
			case 4:
				toolId = 1;
				break;
			case 5:
				toolId = 2;
				break;
			case 6:
			case 8:
				toolId = 3;
				break;
			}
			return toolId;
		}

		public static void startDiggingAnim(int mapId, GameWorldBattler p, int resourceId, int tilex, int tiley, int layerZ) {
			if(isGathering()) return;//can't start gathering if already gathering
			// active is set before the helper, so a second start during setup is refused.
			active = true;
			// The skill id comes from ResourceData for the resource, unlike the fixed ids used for
			// woodcutting and mining.
			int invokeHand = startAnimHelper(mapId, p, resourceId, tilex, tiley, layerZ, ResourceData.getSkillId(resourceId));
			gatheringType = 6;
			startGatheringAnim(invokeHand, p);
		}
		
		public static void startWoodcuttingAnim(int mapId, GameWorldBattler p, int resourceId, int tilex, int tiley, int layerZ) {
			if(isGathering()) return;//can't start gathering if already gathering
			active = true;
			int invokeHand = startAnimHelper(mapId, p, resourceId, tilex, tiley, layerZ, 5);
			int wg = 32, hg = 32;
			// Tiles are 32 by 32, and the particle goes to the tile centre; e.g. tile (3, 2) gives
			// (112, 80). Resources 20 and 47 use their own leaf particles.
			switch(resourceId) {
			case 20:
				ParticleCache.addNewEffect("pe_leafred.p", tilex * wg + wg/2, tiley * hg + hg/2);
				break;
			case 47:
				ParticleCache.addNewEffect("pe_leafbrown.p", tilex * wg + wg/2, tiley * hg + hg/2);
				break;
				default:
			ParticleCache.addNewEffect("pe_leaf.p", tilex * wg + wg/2, tiley * hg + hg/2);
			}
			
			gatheringType = 0;
			startGatheringAnim(invokeHand, p);
		}
		
		public static void startMiningAnim(int mapId, GameWorldBattler p, int resourceId, int tilex, int tiley, int layerZ) {
			if(isGathering()) return;
			active = true;
			int invokeHand = startAnimHelper(mapId, p, resourceId, tilex, tiley, layerZ, 4);
			int wg = 32, hg = 32;
			ParticleCache.addNewEffect("pe_rock.p", tilex * wg + wg/2, tiley * hg + hg/2);
			gatheringType = 1;
			startGatheringAnim(invokeHand, p);
		}
		
		private static void startGatheringAnim(int invokeHand, GameWorldBattler p) {
			// With a tool, the invoke starts only if p can pay the tool's costs; otherwise the
			// whole gather is cancelled. Woodcutting and mining each play a sound, and digging
			// plays none.
			if(gatherTool != null) {
				if(p.canPayCost(gatherTool)) {
					gatherTool.startInvoking(true, p, 0, p.getSprScaleX(), p.getSprScaleY(), duration, -8, invokeHand, false);
					switch(gatheringType) {
					case 0:
						Sounddb.playNewSound(15, .7f);
						break;
					case 1:
						Sounddb.playNewSound(5, .7f);
						break;
					}
				} else {
					nullActiveStateVars();
				}
			} else {
				// Bare-handed gathering plays two sounds, shows the "OW!" popup and costs 0.85% of
				// max hp; e.g. max hp 200 loses 1.7.
				Sounddb.playNewSound(16, .3f);
				Sounddb.playNewSound(17, .5f);
				bareHanded = true;
				displayUsingBareHandedPopup(p);
				takeUsingBareHandedDamage(p);
			}
			bareHandedTimer = 0;
		}
		
		
		
		public static Item gatheringTool() {
			return gatherTool;
		}
		
		public static void updateGatheringAnim(float delta, GameWorldBattler p) {
			// Cancels when the map has changed or a switch is pending, so no resource is claimed
			// on the wrong map.
			if(SceneMap.isWaitingToChangeMaps() || mapIdTryingToCollectResourceOn != CurrentScene.getCurrentMapId()) {
				nullActiveStateVars();
				return;
			}
			if(active) {
				if(bareHanded) {
					bareHandedTimer += delta;
				}
				p.setActiveBubbleId(gatheringType);
				
				// A bare-handed gather ends when its timer passes bareHandedDuration; a tool
				// gather ends as soon as the tool stops invoking.
				boolean barehandedFinished = bareHanded && bareHandedTimer > bareHandedDuration;
				boolean usingToolFinished = !bareHanded && ((gatherTool == null || !gatherTool.isInvoking()));
				if(barehandedFinished || usingToolFinished) {
					endGatheringAnim(p);
				}
			}
		}
		
		private static void takeUsingBareHandedDamage(GameWorldBattler p) {
			p.setCurrentHp(p.getCurrentHp() - (p.getCurrentOtherStats()[GameWorldBattler.getMhpId()] * .0085f));
		}
		
		private static void endGatheringAnim(GameWorldBattler p) {
			// active is cleared, the previous item re-equipped and the resource claimed while
			// gatherTool still holds the tool; only then are the fields cleared.
			if(CurrentScene.getCurrentMapId() == mapIdTryingToCollectResourceOn && !SceneMap.isWaitingToChangeMaps()) {
				active = false;
				equipPrevious(p);
				tryClaimResource(p);
				nullActiveStateVars();
			} else {
				nullActiveStateVars();
			}
		}
		
		protected static void nullActiveStateVars() {
			active = false;
			bareHanded = false;
			gatherTool = null;
			bareHandedTimer = 0;
			setMapIdTryingToCollectResourceOn(-1);
			ResourceCollectData.setResource(-1, -1, -1, -1, -1);
		}
		
		private static boolean tryClaimResource(GameWorldBattler p) {
			// Rolls a drop count and, on success, spawns the items and may remove the resource.
			// The method always returns false.
			if(mapIdTryingToCollectResourceOn != CurrentScene.getCurrentMapId()) {
				nullActiveStateVars();
				return false;
			}
			boolean success = false;
			int resourceId = ResourceCollectData.getResourceId();
			Item gatherTool = TemporaryEquipAnimation.gatherTool;
			Random r = GameSettings.getRand();
			int max, wg = 32, hg = 32;
			
			
			boolean onhardmode = GlobalGameData.getGlobalRef().getPlayer().ishardmodeon();
			if(ResourceData.isTreeTile(resourceId)) {
				// Trees give 3 to 22 items, or 3 to 10 on hard mode, and onTreeCutDown runs even
				// if the success roll below fails.
				max = r.nextInt(onhardmode?8:20) + 3;
				p.onTreeCutDown();
			} else if(428 == resourceId) {
				// Resource 428 gives 2 to 12 items, or 2 to 6 on hard mode; resource 46 gives one
				// item 10% of the time; everything else 1 to 18, or 1 to 8 on hard mode.
				max = r.nextInt(onhardmode?5:11 ) + 2;
			} else if(46 == resourceId) {
				max = r.nextFloat() < .1f? 1: 0;
			} else {
				max = r.nextInt(onhardmode?8:18) + 1;
			}
			
			System.out.println("successchance for picaxe: " + successchance);
			// Resources 46 and 427 always succeed; others need the roll to be at most
			// successchance.
			if(r.nextFloat() <= successchance || resourceId == 46 || resourceId == 427)	{
				if(gatherTool != null) gatherTool.reduceDurability(resourceId);
				int DENOMINATOR = 3;
				// Counts of 3 or more are divided by 3 with integer division; e.g. 20 becomes 6,
				// while 2 stays 2.
				max = (max < DENOMINATOR)?max : max / 3;
				for(int i = 0; i < max; i++) {
					Item itm = ItemsDB.getItemFromTileId(resourceId, GlobalGameData.getGlobalRef().getIDGenerator());
					itm.setDespawnDistanceOnTimeUp(0);
					itm.setDespawnDuration(20);
					// Items bounce out from the tile's corner position (tile times 32) and despawn
					// after 20 s.
					itm.bounceItemOnMap(p.getAnimationDirection(), ResourceCollectData.getTilex() * wg, ResourceCollectData.getTiley() * hg);
				}
				if(p instanceof GamePlayer) {
					((GamePlayer)p).gainExp(ResourceCollectData.getSkillId(), ResourceData.getSkillExp(resourceId));
				}
				
				//determine if can remove the resource
				if(r.nextInt(3) < 2 || resourceId == 46 || resourceId == 427) {
					ResourceData.removeResource(resourceId, ResourceCollectData.getTilex(),
							ResourceCollectData.getTiley(), p.getLayerZ());
					p.onResourceCollected(resourceId);
					return success;
				}
			}
			return success;
		}
		
		private static void displayUsingBareHandedPopup(GameWorldBattler p) {
			CurrentScene.addPopupText("\"OW!\"", (int)p.getCenterX(), (int)p.getAboveY(), 1.8f, .6f, 0.1f, 0.1f, 1f);
		}
		
		private static void equipPrevious(GameWorldBattler p) {
			// Only a player re-finds and equips the remembered item; the reference is cleared
			// either way.
			if(previousEquip != null) {
				if(p instanceof GamePlayer)((GamePlayer)p).findAndEquipItem(previousEquip);
				p.updateEquipment(CurrentScene.getCurrentFrameDelta());
				previousEquip = null;
			}
		}
	}
	
	public boolean setFriendlySearchRange(int range) {
		if(ai != null) {
			return ai.setFriendlySearchRange(range);
		}
		return false;
	}

	
	
	public void addDamagedByPlayer(long l) {
		// A single slot: each new player id replaces the last one, and wasDamagedByPlayer compares
		// against it.
		damagedByPlayerIds[0] = l;
	}
	
	public boolean wasDamagedByPlayer(long id) {
		if(damagedByPlayerIds[0] == id)return true;
		return false;
	}

	private final long[] damagedByPlayerIds = new long[]{-1};//now it just records the player id
	
	/**
	 * Created on the first addTemporaryBuf; null until then.
	 */
	protected ArrayList<TemporaryBuf> temporaryStatBoosts;
	
	public Item getNoWepAtkItemThisAi() {
		return ai.getNoWepAtkItemThisAi();
	}
	
	@Override
	protected void onDoneFallingIntoFallTile() {
		this.onWbatDie();
	}
	protected void updateTempStatBoosts(float delta) {
		// A finished buff is removed, and the index steps back so the entry shifted into its place
		// is not skipped. A buff is flagged finished during one update and removed on the next.
		ArrayList<TemporaryBuf> temporaryStatBoosts = this.temporaryStatBoosts;
		if(temporaryStatBoosts == null) return;
		TemporaryBuf reg;
		for(int i = 0; i < temporaryStatBoosts.size(); i++) {
			if((reg = temporaryStatBoosts.get(i)).isFinished()) {
				removeTemporaryBoost(reg, i);
				i--;
			} else {
				reg.update(delta);
			}
		}
	}
	
	protected void removeTemporaryBoost(TemporaryBuf reg, int i) {
		// Undoes the buff by applying the item's reversed stats to the base arrays without a
		// popup, then drops it and rebuilds the totals.
		applyBaseStatChanges(reg.getItem().reverseAllStats(), false);
		temporaryStatBoosts.remove(i);
		onEquipmentChange();
	}

	public ArrayList<TemporaryBuf> getTempStatBoosts() {
		return temporaryStatBoosts;
	}

	public void addTemporaryBuf(Item itm, float duration) {
		if(temporaryStatBoosts == null) temporaryStatBoosts = new ArrayList<>();
		// The new buff is applied before the old ones are reversed, so reapplying a buff of the
		// same item id or family replaces the old bonus instead of stacking. E.g. an old +10 buff
		// plus a new +10 buff nets +10.
		applyBaseStatChanges(itm, false);
		Item regitem;
		TemporaryBuf reg;
		for(int i = 0; i < temporaryStatBoosts.size(); i++) {
			if(((reg = temporaryStatBoosts.get(i)).getItem()).getItemId() == itm.getItemId() || itm.isSameBufFamily(regitem = reg.getItem())) {
				removeTemporaryBoost(reg, i);
				i--;
			}
		}
		temporaryStatBoosts.add(new TemporaryBuf(itm, duration));
	}
	
	/**
	 * Holds one applied buff item and its countdown.
	 */
	public class TemporaryBuf extends GameData{
		private float duration, timer;
		private Item item;
		private boolean finished;
		
		public TemporaryBuf(Item itm, float duration) {
			this.item = itm;
			this.duration = duration;
		}
		
		public void update(float delta) {
			// The finished flag is set at the start of the update after the timer reaches
			// duration; e.g. duration 1 with 0.5 s frames finishes on the third update.
			if(timer >= duration) {
				onFinished();
			}
			timer += delta;
		}
		
		public float timeRemaining() {
			// Goes negative once the timer has passed the duration.
			return duration - timer;
		}
		public Item getItem() {
			return item;
		}

		private void onFinished() {
			this.finished = true;
		}
		
		public boolean isFinished() {
			return finished;
		}
		
		private static final long serialVersionUID = -4057786836166400760L;
	}
}
