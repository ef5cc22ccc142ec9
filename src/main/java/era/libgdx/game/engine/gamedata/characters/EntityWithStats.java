package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**This class is the base for entities that have stats and can deal and take damage
 * through the usage of items.
 * @see GameWorldBattler
 * @see GameCharacterBasic*/
public class EntityWithStats extends GameCharacterBasic {
    private static final long serialVersionUID = -8205796993133732684L;

    /**
     * Sized by GameWorldBattler.otherStatNames. Indices 22 and 23 and the HP and armor ids all
     * index into this array.
     */
    protected float[] otherBaseStats = new float[GameWorldBattler.otherStatNames.length];
    /**
     * One row per style. Rows 0-2 are physical and 3-6 magical. useItem reads column 0 as attack
     * and columns 1-4 as res, abs, pro and defVal.
     */
    protected float[][] baseStats = new float[7][6];
    protected boolean ignoreItemsUsedOnThis = false;
    private boolean canBeMovedByBoat = true;

    /**Creates a new EntityWithStats with all default values.
     * @param idGen The ID Generator to take a new ID from
     * @param cacheImmediate Passed on to the superclass constructor*/
    public EntityWithStats(GlobalGameIDGen idGen, boolean cacheImmediate) {
        super(idGen, cacheImmediate);
    }

    /**Returns whether or not this object can be moved by boats during gameplay.*/
    public boolean isCanBeMovedByBoat() {
        return canBeMovedByBoat;
    }
    /**Set the boolean flag representing whether or not this object can be moved by boats during gameplay.*/
    public void setCanBeMovedByBoat(boolean canBeMovedByBoat) {
        this.canBeMovedByBoat = canBeMovedByBoat;
    }

    /**This is the the formula that this entity will use to determine damage from attacks.*/
    protected int combatFormulaToUse = DEFAULT_COMBAT_FORMULA;
    /**The default combat formula.*/
    public static final int DEFAULT_COMBAT_FORMULA = 0;
    /**A combat formula that subtracts a third of the defense from the attack.*/
    public static final int SIMPLE_COMBAT_FORMULA = 1;

    /** Specifies whether not not this entity is immune to items that are used on it.
     * @return <code>true</code> if items used on this entity are ignored,
     * <code>false</code> otherwise.*/
    public boolean isIgnoreItemsUsedOnThis() {
        return ignoreItemsUsedOnThis;
    }

    public void setIgnoreItemsUsedOnThis(boolean ignoreItemsUsedOnThis) {
        this.ignoreItemsUsedOnThis = ignoreItemsUsedOnThis;
    }

    /**
     * The getters return these arrays themselves, so a caller writing into them changes this
     * entity's popup colors.
     */
    private final float[] damagePopupColor = new float[]{1f, 0.4f, 0.4f, 0.9f};
    private final float[] healPopupColor = new float[]{0.4f, 1f, 0.4f, 0.9f};

    /**Retrieve the RGBA components of the color of the damage popup caused by this entity
     * @return an array of length 4 that stores the color components of the damage result
     * of this entity.
     * @see #getHealPopupColor()*/
    public float[] getDamagePopupColor() {
        return damagePopupColor;
    }

    /**Retrieve the RGBA components of the color of the heal popup caused by this entity
     * @return an array of length 4 that stores the color components of the heal result
     * of this entity.
     * @see #getDamagePopupColor()*/
    public float[] getHealPopupColor() {
        return healPopupColor;
    }

    /**Set the RGBA components of the color of the damage popup caused by this entity
     * @see #setHealPopupColor(float, float, float, float)*/
    public void setDamagePopupColor(float r, float g, float b, float a) {
        damagePopupColor[0] = r;
        damagePopupColor[1] = g;
        damagePopupColor[2] = b;
        damagePopupColor[3] = a;
    }

    /**Set the RGBA components of the color of the heal popup caused by this entity
     * @see #setDamagePopupColor(float, float, float, float)*/
    public void setHealPopupColor(float r, float g, float b, float a) {
        healPopupColor[0] = r;
        healPopupColor[1] = g;
        healPopupColor[2] = b;
        healPopupColor[3] = a;
    }

    /**Determines the damage given by this entity to a target from the usage of an item
     * @param target The entity to check for
     * @param item The item to determine usage for, may be <code>null</code>
     * @param apply Whether or not to apply the result to the target right in this function
     * @param styles The styles of attack used; if <code>null</code>, the styles of the item are used
     * @return the combat result, or <code>null</code> if no styles are available
     * @see #getCurrentStats(float[][], float[]) */
    public CombatResult useItem(EntityWithStats target, GameUsable item, boolean apply, boolean[] styles){
        // The temp arrays are reused per entity and overwritten here, so their earlier contents
        // are lost on every call.
        float[][] thisCur = getTempStats(), targetCur = target.getTempStats();
        float[] thisOtherCur = getTempOtherStats(), targetOtherCur = target.getTempOtherStats();
        getCurrentStats(thisCur, thisOtherCur);
        target.getCurrentStats(targetCur, targetOtherCur);
        float dam = 0, res = 0, abs = 0, pro = 0, defVal = 0, damsum = 0,
                ressum = 0, abssum = 0, prosum = 0, defvalsum = 0;
        boolean applyArmor = false, usableIsSkill = (item != null) && (item instanceof GameSkill);

        // Explicitly given styles take precedence over the item's own styles.
        if(item != null && styles == null){
            styles = item.getStyles();
        }
        if(styles == null){
            return null;
        }

        // applyArmor is set for each active style: true for the physical styles 0 to 2. The last
        // style's value is passed to calcDamage.
        for(int i = 0, len = styles.length; i < len; i++){
            if( styles[i] ){
                // Armor applies to the physical styles
                applyArmor = false;
                if( i == 0 || i == 1 || i == 2 ){
                    applyArmor = true;
                }
                res = targetCur[i][1];
                abs = targetCur[i][2];
                pro = targetCur[i][3];
                defVal = targetCur[i][4];

                // Only skills add their own per-style attack, and other items add nothing.
                dam = thisCur[ i ][ 0 ] + (usableIsSkill ? item.getStats(i, 0) : 0);
                dam = damageAfterApplyDefense(dam, defVal, combatFormulaToUse);
                dam -= (applyArmor ? targetOtherCur[GameWorldBattler.getArmorId()] + pro + abs : pro + abs );
                // Damage is clamped to zero before resistance scales it, so heavy protection
                // cannot turn into healing.
                dam = Math.max(dam, 0);
                // A res of 1 or more blocks everything. For dam 10 and res 0.25 the result is 7.5.
                dam = Math.max(1 - res, 0) * dam;

                damsum += dam;
                ressum += res;
                abssum += abs;
                prosum += pro;
                defvalsum += defVal;
            }
        }

        CombatResult cmbres = new CombatResult();
        GameUsable.calcDamage(this, target, damsum, ressum, abssum, prosum, defvalsum,
                applyArmor, thisOtherCur, targetOtherCur, cmbres);
        if(apply){
            target.applyCombatResult(cmbres, true);
        }
        return cmbres;
    }

    /**Returns the result of <code>atk</code> after it was combined with the defensive value given
     * with <code>def</code>.
     * @param atk The amount of damage before applying defense.
     * @param def The defense value to apply to <code>atk</code>.
     * @param formulaToUse The combat formula to use
     * @return The amount of damage left after applying the defense.*/
    protected static float damageAfterApplyDefense(float atk, float def, int formulaToUse){
        // Any formula id other than SIMPLE_COMBAT_FORMULA uses the default formula.
        switch (formulaToUse) {
            case SIMPLE_COMBAT_FORMULA:
                // For atk 30 and def 9 this gives 27.
                return Math.max(0, atk - def / 3f);
            case DEFAULT_COMBAT_FORMULA:
            default:
                // For atk 10 and def 5: 10 - 100/51 ≈ 8.04. This value is not clamped here, and
                // large def can make it negative. atk 0 gives 0.
                return atk - atk * (def * 2f) / (atk * 5f + 1f);
        }
    }

    protected void applyCombatResult(CombatResult res, boolean showPopup){
        // Damage and heal are summed and taken off HP as one amount.
        float damage = res.getDamage() + res.getHeal();
        otherBaseStats[GameWorldBattler.getHpId()] -= damage;
        // Index 22 is reduced by the same amount. DurableEntity reads it as current durability.
        otherBaseStats[22] -= damage;
        float[] dam = getDamagePopupColor(), heal = getHealPopupColor();
        if(showPopup){
            res.showPopupResult(getX(), getY(), 2f,
                    dam[0], dam[1], dam[2], dam[3],
                    2f, heal[0], heal[1], heal[2], heal[3]);}
    }

    /** This method allows you to change one base stat manually.
     * @param style the style of the stat, in the range [0, 6]
     * @param stat The stat to change; this can only be a basic stat.
     * @param value The value to put in the stat*/
    public void changeBaseStats(int style, int stat, float value){
        // style must be 0-6 and stat 0-5, or the array index throws.
        baseStats[style][stat] = value;
    }

    public void changeOtherStats(int stat, float value){
        otherBaseStats[stat] = value;
    }

    public float getBaseStat(int style, int stat){
        return baseStats[style][stat];
    }

    public float getOtherStat(int stat){
        return otherBaseStats[stat];
    }

    /** Copies the base stats and the other base stats of this entity into the given arrays.
     * @param curStats A float[][] with one row per style that receives the base stats.
     * @param curOtherStats A float[] that receives the other base stats.*/
    public void getCurrentStats(float[][] curStats, float[] curOtherStats){
        // Rows are counted from curStats and columns from baseStats. curStats must therefore have
        // at most 7 rows, each at least as wide as baseStats. curOtherStats must be at least as
        // long as otherBaseStats.
        int len = curStats.length;

        if(baseStats != null){
            for (int i = 0; i < len; i++){
                int len2 = baseStats[i].length;
                for (int j = 0; j < len2; j++) {
                    curStats[i][j] = baseStats[i][j];
                }
            }
        }

        if(otherBaseStats != null){
            len = otherBaseStats.length;
            for (int i = 0; i < len; i++) {
                curOtherStats[i] = otherBaseStats[i];
            }
        }
    }

    /**
     * These are shared by every caller of the getters. Read the contents before the next
     * getCurrentStats call fills them again.
     */
    private final float[][] tempStats = new float[7][6];
    private final float[] tempOtherStats = new float[GameWorldBattler.otherStatNames.length];

    /** A reusable array to reduce allocations when current stats are needed.
     * @return An array of 7 x 6 floats.
     * @see #getCurrentStats(float[][], float[])
     * @see #getTempOtherStats()*/
    public float[][] getTempStats() {
        return tempStats;
    }

    /** A reusable array to reduce allocations when current other stats are needed.
     * @return An array of float with one entry per other stat.
     * @see #getCurrentStats(float[][], float[])
     * @see #getTempStats()*/
    public float[] getTempOtherStats() {
        return tempOtherStats;
    }

    protected boolean shouldDestroyOnCaveFloorSwitch = true;

    public boolean isShouldDestroyOnCaveFloorSwitch() {
        return shouldDestroyOnCaveFloorSwitch;
    }

    public void setShouldDestroyOnCaveFloorSwitch(boolean shouldDestroyOnCaveFloorSwitch) {
        this.shouldDestroyOnCaveFloorSwitch = shouldDestroyOnCaveFloorSwitch;
    }

    /**
     * Physical totals sum styles 0-2 and magical totals sum styles 3-6. Column 0 is used for
     * strength and column 4 for defense.
     */
    public static float calcPhysicalStrength(float[][] styleStats){
        final int POW = 0;
        return styleStats[0][POW] +
                styleStats[1][POW] +
                styleStats[2][POW];
    }

    public static float calcPhysicalDefense(float[][] styleStats){
        final int POW = 4;
        return styleStats[0][POW] +
                styleStats[1][POW] +
                styleStats[2][POW];
    }

    public static float calcMagicalStrength(float[][] styleStats){
        final int POW = 0;
        return styleStats[3][POW] +
                styleStats[4][POW] +
                styleStats[5][POW] +
                styleStats[6][POW];
    }

    public static float calcMagicalDefense(float[][] styleStats){
        final int POW = 4;
        return styleStats[3][POW] +
                styleStats[4][POW] +
                styleStats[5][POW] +
                styleStats[6][POW];
    }
}
