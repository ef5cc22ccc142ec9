package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

/**Mushrooms lift characters they keep colliding with and throw them again
 * after holding them for a while.
 * */
class Mushroom extends GameWorldBattler
{
    private static final long serialVersionUID = -1613181601664128826L;

    private float timeHolding;
    private float holdingDuration = 2f;
    private float timeColliding = 0f;
    private float origMaxTimeColliding = 5f;
    private float maxTimeColliding = 5f;
    private boolean addTimeCollidingThisFrame;
    private float oldtimecollidex, oldtimecollidey;

    public Mushroom(GlobalGameIDGen idGen)
    {
        super(idGen);
        //init any stuff specific for this class here
        timeHolding = 0;

        addTimeCollidingThisFrame = false;
    }//end cstor

    @Override
    protected void preUpdate(float delta, TiledMapTileLayer layer, int z)
    {
        // Hold timing runs before this frame's collision flag is recomputed.
        super.preUpdate(delta, layer, z);

        updateHoldingTimer(delta);

        float X = getX(),
                Y = getY();
        // Collision time only accumulates on frames where it has not moved since last frame,
        // compared exactly. isColliding can still set the flag later in the frame.
        addTimeCollidingThisFrame =
                Float.compare(oldtimecollidex, X) == 0 &&
                        Float.compare(oldtimecollidey, Y) == 0;

        oldtimecollidex = X;
        oldtimecollidey = Y;

        // Lift threshold is re-rolled every frame in [5, 7) seconds, since nextFloat is in [0, 1).
        maxTimeColliding = origMaxTimeColliding +
                2*GameSettings.getRand().nextFloat();
    }//end preUpdate(..)

    @Override
    public void updateTimeColliding(float delta)
    {
        if (addTimeCollidingThisFrame) timeColliding = timeColliding + delta;
    }//end updateTimeColliding(..)

    @Override
    protected void postUpdate(float delta, TiledMapTileLayer layer)
    {
        super.postUpdate(delta, layer);
    }//end postUpdate()

    @Override
    public boolean isAddTimeCollidingThisFrame() {
        return addTimeCollidingThisFrame;
    }

    protected void setAddTimeCollidingThisFrame(boolean addTimeCollidingThisFrame) {
        this.addTimeCollidingThisFrame = addTimeCollidingThisFrame;
    }//end setAddTimeCollidingThisFrame(..)

    @Override
    public float getTimeHolding() {
        return timeHolding;
    }

    @Override
    public void setTimeHolding(float timeHolding) {
        this.timeHolding = timeHolding;
    }

    @Override
    public float getTimeColliding() {
        return timeColliding;
    }

    @Override
    public void setTimeColliding(float timeColliding) {
        this.timeColliding = timeColliding;
    }//end setTimeColliding(..)

    @Override
    protected boolean defaultIsGhost() {
        return false;
    }//end defaultIsGhost()

    protected void updateHoldingTimer(float delta)
    {
        // The timer resets whenever nothing is lifted, so it measures one continuous hold.
        if (getLiftedObj() != null)
            timeHolding += delta;
        else timeHolding = 0;

        // Past holdingDuration it turns opposite its current direction and throws.
        if (timeHolding > holdingDuration)
        {//let go of the item after holding for 2sec
            timeHolding = 0;
            int d = this.getDirection();
            this.setDirection(
                    -getVelocityOfDirX(d),
                    -getVelocityOfDirY(d)
            );
            this.throwItem();
        }//end if holding the obj for too long
    }//end updateHoldingTimer(..)

    /**@param buf Should be 2 elements long, will be set to a direction that
     *            does not hit a blocked tile*/
    protected void getNonBlockedDirection(float[] buf)
    {
        TiledMapTileLayer layer = CurrentScene.getSceneMapLayer(getLayerZ());

        int wd = 32,
                hg = 32;

        // Both loops run from -1 to 1, so every neighbouring cell around the current one is
        // checked.
        for (int i = -1; i <= 1;
             i++ )
        {
            for (int j = -1; j <= 1;
                 j++)
            {
                if (i == 0 && j == 0) continue;
                // Tile coords assume 32px tiles; x = 70 gives (70 - 32) / 32 = 1.
                int cx = (int) ((getX() + i*wd)/32f),
                        cy = (int) ((getY() + j*hg)/32f);

                TiledMapTileLayer.Cell cell;
                TiledMapTile tile;
                // buf stays unchanged if that cell is missing, has no tile, or is blocked.
                if ((cell = layer.getCell(cx,cy)) != null &&
                        (tile = cell.getTile()) != null &&
                        !tile.getProperties().containsKey("blocked")){
                    buf[0] = i;
                    buf[1] = j;
                }//end if cell is not blocked
            }//end for each j
        }//end for each i
    }//end getNonBlockedDirection(..)

    @Override
    public boolean isColliding(GameCharacterBasic other)
    {
        // Collisions with the cursor character count but never add collide time or lift.
        boolean otherIsCursor = CurrentScene.getCursorCharacter() == other;

        boolean reg = super.isColliding(other);
        if( reg && !otherIsCursor )
        {
            //don't collide with other NPC while they throw things
            boolean duringThrow = this.isDuringThrow();
            if (other instanceof Mushroom) {
                Mushroom mush = (Mushroom) other;
                // OR-ed with its current value, so this never clears the other mushroom's flag.
                mush.setAddTimeCollidingThisFrame(mush
                        .isAddTimeCollidingThisFrame() ||
                        (!duringThrow && !other.isDuringThrow()) &&
                                other != this.getLiftedObj() && this !=
                                other.getLifter() && other != this);
            }//end if other is mushroom
            if (!duringThrow && !other.isDuringThrow() &&
                    !this.isAlreadyLifting(other))
                setAddTimeCollidingThisFrame(true);

            // Lifts only after enough collide time, never the player or ghosts, only when neither
            // side is already lifted and the weight is within strength.
            if (timeColliding > maxTimeColliding && !duringThrow &&
                    !other.isLifted() && other != getLiftedObj() &&
                    !isLifted() && !other.isGhost() &&
                    other != GlobalGameData.getGlobalRef().getPlayer() &&
                    other.canAILift() &&
                    other.getLiftableWeight() <= this.getLiftingStrength())
            {
                setLiftedObj(other);
                // Collide time restarts after each lift.
                timeColliding = 0;
            }//end if time to lift the object has

        }//end if the regular stuff said a collision occurred
        // The collision result is passed through unchanged; this override only adds side effects.
        return reg;
    }//end isColliding()

}//end Mushroom
