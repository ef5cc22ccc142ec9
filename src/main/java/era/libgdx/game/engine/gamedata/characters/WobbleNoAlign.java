package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;

import java.util.ArrayList;

/**Variant of Wobble with no alignment with the followed character and no scaling with time.
 * *Uses circular movement centered on the followed character; the circle radius can be pushed out
 * and brought back in when the followed character requests it.
 * *Collisions are allowed, and any nearby battler colliding with this gets onCollisionWithWobbleNoAlign() called.
 * */
public class WobbleNoAlign extends Wobble {

    private static final long serialVersionUID = 469013406521207122L;
    private float origCirRadius;

    public WobbleNoAlign(GlobalGameIDGen idgen, GameCharacterBasic following) {
        super(idgen, following);
        // Routes setX and setY through the superclass setters, unlike a plain Wobble.
        allowCollisions = true;
    }

    @Override
    protected void preUpdate(float delta, TiledMapTileLayer layer, int layerz) {
        super.preUpdate(delta, layer, layerz);
        GameCharacterBasic followed = getFollowing();
        if (followed != null) {
            // Wobble copies the destroyed flag in alignWithFollowing(), which is empty here, so it
            // is checked here and only ever set to true.
            if (followed.getDestroyed()) {
                setDestroyed(true);
            }
            // Checked every frame; a request made while a push is running is ignored by the guard.
            if (followed.isRequestingWobbleNoAlignsFollowingThisToPushOut()) {
                startPushOutThenBackInCircleRadius(followed.getWobbleNoAlignPushOutDist());
            }
        }
        checkIfCollidingWithAnyNearbyBattlers();
    }

    private void checkIfCollidingWithAnyNearbyBattlers() {
        // Reuses the list from GameSettings instead of allocating a new one every frame.
        final ArrayList<Object> battlers = GameSettings.clearAndGetTempAry();
        GlobalPositionCache.getAllNearbyObjects(GameWorldBattler.class, battlers, getX(), getY(), 2,
                following, true, null);
        for (Object obj : battlers) {
            GameCharacterBasic battler = (GameCharacterBasic) obj;
            if (battler.isColliding(this)) {
                battler.onCollisionWithWobbleNoAlign(this);
            }
        }
    }

    @Override
    protected void updateScale(float delta) {
        //No scaling in and out of size with this.
    }

    @Override
    protected void alignWithFollowing(float delta) {
        //Not aligned; positioning comes from the circular movement around the followed character.
    }

    private float pushOutToRadius = 6;
    private boolean pushingOutCirRadius = false;
    private int cirPushOutMod = 1;

    /**Start it pushing out past this value, then bring it back to the value it was originally at.*/
    public void startPushOutThenBackInCircleRadius(float pushOutToRadius)
    {
        // Without this guard, origCirRadius would be overwritten with an already enlarged radius.
        if (pushingOutCirRadius) {
            return;
        }
        pushingOutCirRadius = true;
        origCirRadius = moveInCircleRadius;
        cirPushOutMod = 1;
        this.pushOutToRadius = pushOutToRadius;
    }

    @Override
    protected void updateCircularMovement(float delta) {
        /**Keep the circle centered on the followed character every frame.*/
        if (following != null) {
            // The center is updated before the superclass moves the wobble, so this frame's
            // position is used.
            circleMovementCenterX = following.getX();
            circleMovementCenterY = following.getY();
        }
        if (pushingOutCirRadius) {
            // Grows by one unit per second; e.g. radius 3 with pushOutToRadius 6 grows past 6,
            // then shrinks back toward 3.
            moveInCircleRadius += (delta * 1 * cirPushOutMod);
            if (Math.abs(moveInCircleRadius) > pushOutToRadius) {
                cirPushOutMod = -1;
            }
            if (cirPushOutMod == -1) {
                //Snap back to the original radius once close enough.
                if (moveInCircleRadius - origCirRadius <= .01f) {
                    moveInCircleRadius = origCirRadius;
                    pushingOutCirRadius = false;
                }
            }
        }
        super.updateCircularMovement(delta);
    }
}
