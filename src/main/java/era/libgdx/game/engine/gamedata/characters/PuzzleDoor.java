package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;

/**This door will be locked or unlocked depending upon its current lock state.
 * It can stay unlocked and only lock once. It can also be constantly locked/unlocked.
 * */
public class PuzzleDoor extends GameCharacterBasic
{
    private static final long serialVersionUID = 712072896064462755L;

    private int switchId;
    private boolean remainUnlocked;
    /**
     * Doors start locked.
     */
    private boolean locked=true;

    /**
     * Modes for unlockMode. Any other value plays no animation.
     */
    public static final int UNLOCK_MODE_SINK = 1;
    public static final int UNLOCK_MODE_VANISH =0;
    public static final int UNLOCK_MODE_STEP = 2;

    private int unlockMode =UNLOCK_MODE_VANISH;

    private int ensuredTileX, ensuredTileY;

    /**The last frame of the step anim.*/
    private static final int LAST_FRAME= 4;

    public PuzzleDoor(GlobalGameIDGen idgen,
                      int switchId, boolean remainUnlocked,
                      int ensuredtilex, int ensuredtiley)
    {
        super(idgen, false);
        this.switchId = switchId;
        this.remainUnlocked = remainUnlocked;
        ensuredTileX = ensuredtilex;
        ensuredTileY = ensuredtiley;
    }//end cstor

    /**
     * The field is set before calling lockDoor, so setLocked(true) always locks even when
     * remainUnlocked. Neither call pauses; only unlocking turns off effects.
     */
    public void setLocked(boolean b)
    {
        locked = b;

        if (b)
            this.lockDoor(false, false);
        else
            unlockDoor(false, true);
    }//end setLocked(..)

    public boolean isLocked() {
        return locked;
    }

    public boolean isRemainUnlocked() {
        return remainUnlocked;
    }

    public void setRemainUnlocked(boolean remainUnlocked) {
        this.remainUnlocked = remainUnlocked;
    }

    public int getUnlockMode() {
        return unlockMode;
    }

    public void setUnlockMode(int unlockMode) {
        this.unlockMode = unlockMode;
    }

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }

    public int getEnsuredTileX() {
        return ensuredTileX;
    }

    public void setEnsuredTileX(int ensuredTileX) {
        this.ensuredTileX = ensuredTileX;
    }

    public int getEnsuredTileY() {
        return ensuredTileY;
    }

    public void setEnsuredTileY(int ensuredTileY) {
        this.ensuredTileY = ensuredTileY;
    }

    @Override
    protected void preUpdate(
            float delta, TiledMapTileLayer layer, int z)
    {
        checkAtEnsuredPosWhenLocked();

        // Ghost state and z are set before the parent update runs.
        ensureGhostWhenUnlocked(delta);

        super.preUpdate(delta, layer, z);
    }//end preUpdate(..)

    /**Lower zindex and ghost when unlocked*/
    private float lowerTimer = 0;
    private void ensureGhostWhenUnlocked(float delta)
    {
        // Grows every frame; reset only when a step-mode trigger animates.
        lowerTimer = lowerTimer + delta;
        this.setDefaultIsGhost(!locked);
        this.setGhost(!locked);
        if (!locked)
        {

            // After five animation steps the door drops far back in z so others draw over it. With
            // an anim speed of 0.1 that is 0.5s.
            if (lowerTimer >= getNormalAnimSpeed()*5) {
                screenZs[0] = -1.9999E06f;
            }
        }//end if lowering fo unlock
        else screenZs[0] = 0;
    }//end ensureGhostWhenUnlocked(..)

    private void checkAtEnsuredPosWhenLocked()
    {
    }//end checkAtEnsuredPosWhenLocked()

    /**Locks the door unless it should remain unlocked.
     * @return false if the door stayed unlocked*/
    public boolean lockDoor(boolean pauseGame, boolean turnOffActiveEffects)
    {
        // Refuses only when currently unlocked and set to remain unlocked.
        if (!locked && remainUnlocked)
            return false;
        else {
            locked = true;
            animationOnTrigger(true);
            onGenericLockTrigger(pauseGame,turnOffActiveEffects);
            return true;
        }
    }//end lockDoor(..)

    /**Unlocks the door.
     * @return always true*/
    public boolean unlockDoor(boolean pauseGame, boolean turnOffActiveEffects)
    {
        locked = false;
        animationOnTrigger(false);
        onGenericLockTrigger(pauseGame, turnOffActiveEffects);
        return true;
    }//end unlockDoor(..)

    private boolean animationOnTrigger(boolean locked)
    {
        // Clears any stop frame before a mode sets its own.
        this.setStopAnimationOnceFrameReaches(-1);
        switch( unlockMode )
        {
            case UNLOCK_MODE_SINK:
                // Sink mode animates only on unlock; locking in this mode plays nothing.
                if (!locked)
                {
                    this.setDefaultSteppingAnim(false);
                    startSinkAnimation(1, 1, true);
                }
                break;

            case UNLOCK_MODE_VANISH:
                // Hides or shows and puffs on both lock and unlock.
                setVisible(locked);
                ParticleCache.addNewEffect(
                        "pe_firepufflarge.p", getCenterX(), getCenterY()
                );
                break;

            case UNLOCK_MODE_STEP:
                lowerTimer = 0;
                if (locked)
                {//play reversed back to the first frame
                    this.setDefaultSteppingAnim(true);
                    // Plays reversed back to frame 0; unlocking plays forward to LAST_FRAME.
                    this.setStopAnimationOnceFrameReaches(0);
                    this.setRequestStartPlayingAnimReversed(true);
                }//end if locked when anim triggered
                else {
                    this.setDefaultSteppingAnim(true);
                    this.setStopAnimationOnceFrameReaches(LAST_FRAME);
                    this.setRequestStartPlayingAnimForward(true);
                }//end else unlocked when trigger anim
                break;
        }//end switch unlock mode
        return true;
    }//end animationOnTrigger(..)

    @Override
    public boolean onProjectileCollision(GameProjectile proj)
    {
        // A locked door destroys projectiles. It returns false either way.
        if( this.isLocked() )
            proj.setDestroyed(true);

        return false;
    }//end onProjectileCollision(..)

    private void onGenericLockTrigger(boolean pauseGame, boolean turnOffActiveEffects)
    {
        // OR keeps an earlier pause request in place.
        this.setRequestingGamePaused(
                isRequestingGamePaused() || pauseGame
        );

        if( turnOffActiveEffects )
            turnOffAllEffects();
    }//end onGenericLockTrigger(..)
}//end class PuzzleDoor
