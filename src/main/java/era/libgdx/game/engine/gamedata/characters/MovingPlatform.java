package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

/**This is a platform which moves back and forth between two paths until it
 * collides something. This will move forward until it hits something, then
 * go backwards until it hits something, then go forward again.
 */
public class MovingPlatform extends BoatHull {
    private static final long serialVersionUID = 8388267913923806188L;

    private float platformspeedx, platformspeedy;

    public MovingPlatform(GlobalGameIDGen idGen) {
        super(idGen);
        GameCharacterVelocity velocity = this.getVelocity();
        platformspeedx = 50;
        platformspeedy = 50;
        // Max speed matches the platform speed so the velocity cap never clips it.
        velocity.setMaxSpeed(50, 50);
        onlyMoveOverWater = false;
        canFall = false;
        canWalkOver = 888;
        this.allowPlayerToControlVelocity = false;
        this.setIgnoreItemsUsedOnThis(true);
        shouldDestroyOnCaveFloorSwitch = false;
    }//end cstor

    /**
     * Also updates the velocity cap to the new speeds. Returns this for chaining.
     */
    public MovingPlatform setPlatformVelocity(float x, float y) {
        this.platformspeedx = x;
        this.platformspeedy = y;

        getVelocity().setMaxSpeed(this.platformspeedx, this.platformspeedy);

        return this;
    }//end setPlatformVelocity()


    @Override
    public CombatResult useItem(EntityWithStats target,
                                GameUsable item,
                                boolean apply, boolean[] styles)
    {
        // Items used on the platform produce no combat result.
        return null;
    }//end useItem(..)

    private float
            delayUntilNextPossibleDirChange = 0.1f;
    private float
            nextPossibleDirChangeTimer = 0f;

    @Override
    protected int updateBoatPartMovement(float delta) {
        // Forced ghost on every movement update.
        setGhost(true);

        GameCharacterVelocity vel = this.getVelocity();
        float vx, vy;
        vx = platformspeedx;
        // Velocity is overwritten every frame, so only the platform speeds drive it.
        vel.setX(platformspeedx);
        vy = platformspeedy;
        vel.setY(platformspeedy);

        int success = this.tryMove(
                this.getX()+vx*delta, this.getY()+vy*delta,
                vx, vy,
                CurrentScene.getSceneMapLayer(this.getLayerZ())
        );

        boolean xveliszero = Float.compare(platformspeedx, 0) == 0;
        boolean yveliszero = Float.compare(platformspeedy, 0) == 0;

        // Reverses when tryMove returns neither 10 nor a code allowed for this axis: 0 always
        // reverses, 4 is tolerated only when y speed is zero, 6 only when x speed is zero. The
        // 0.1s delay stops it flipping every frame while still touching.
        if( success != 10 &&
                ( success == 0 ||
                        success != 4 && yveliszero ||
                        success != 6 && xveliszero ) &&
                nextPossibleDirChangeTimer >= delayUntilNextPossibleDirChange
        )
        {//hit something, reverse direction
            // A zero axis is left alone: Float.compare(-0f, 0f) is -1, so flipping 0 to -0 would
            // stop it counting as zero.
            if( !xveliszero )
                platformspeedx *= -1;

            if( !yveliszero )
                platformspeedy *= -1;

            nextPossibleDirChangeTimer = 0f;
        }//end if should reverse direction

        // Counts up from the last reversal, so the next one can happen 0.1s later at the earliest.
        nextPossibleDirChangeTimer += delta;

        return success;
    }//end updateBoatPartMovement(..)

    /**
     * Overridden to do nothing.
     */
    @Override
    protected void synchMastWithPosition() {}

}//end class MovingPlatform
