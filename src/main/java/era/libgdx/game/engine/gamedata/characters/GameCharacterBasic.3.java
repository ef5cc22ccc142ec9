package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.globaldata.PositionCachePoint;
import era.libgdx.game.engine.scenes.CurrentScene;

public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable {

	protected float slide;

    /**
     * Only cares about the x- and y-axes.
     */
    protected PositionCachePoint cachePoint;

    public GameCharacterVelocity velocity;

    protected int sprHeight;

    protected boolean startEffect;

    /**
     * Color that resetColor() restores.
     */
    protected final float[] resetColor = {1f, 1f, 1f, 1f};

    protected EraTimer circleMovementTimer;

    protected FlipSpriteTimer flipSpriteTimer;

    protected SinkTimer sinkTimer;

    protected float curCircleMovementAngle;

    protected float circleMovementRate = 2;

    protected float circleMovementCenterX;

    protected float circleMovementCenterY;

    private float defaultSlide = 0;

    private float preMoveX, preMoveY;

    private boolean isFading;

    private boolean isFalling = false;

    /**
     * Flips the sprite over x axis n times.
     * Set "times" high for continuous flipping.
     * Returns false if the character is still at its default location.
     */
    public boolean startFlipSpriteTimer(float duration, int times) {
        if (isAtDefaultLocation()) {
            return false;
        }
        flipSpriteTimer.startTimer(duration);
        flipRevolutions = times;
        return true;
    }

    private float initDrawSizeW = -1;

    private float initFlipAnimX;

    private float flipRevolutions = 1;

    private float whenToSwitchFlipDirCounter;

    private int flipDirectionFlag = -1;

    private float nextFlagSwapTime;

    protected void updateFlipSpriteTimer(float delta) {
        flipSpriteTimer.updateTimer(delta);
        if (flipSpriteTimer.isActive()) {
            // middle of anim is remove all in x axis.
            nextFlagSwapTime = (flipSpriteTimer.getDuration()) / (flipRevolutions * 2f);
            whenToSwitchFlipDirCounter += delta;
            if (whenToSwitchFlipDirCounter >= nextFlagSwapTime) {
                // Resetting to 0 rather than subtracting drops the overshoot, so each half
                // restarts its ramp at exactly 0.
                whenToSwitchFlipDirCounter = 0;
                flipDirectionFlag *= -1;
            }
            // The percent ramps from 0 to 1 within each half, so the width runs from initDrawSizeW
            // to -initDrawSizeW, and back when the flag is positive. A negative width draws the
            // sprite mirrored.
            float percent = whenToSwitchFlipDirCounter / nextFlagSwapTime;
            // Uses different percent if use positive or negative flag.
            percent = (flipDirectionFlag < 0) ? (percent) : (1f - percent);
            // Set size and location to make it centered.
            setDrawSizeW(initDrawSizeW - (percent * initDrawSizeW * 2f));
            // Shifting x by half the lost width keeps the sprite centered; for example width 32
            // shrunk to 16 at scale 1 moves x by 8.
            setX(initFlipAnimX + ((initDrawSizeW - getDrawSizeW()) * getSprScaleX()) / 2f);
        } else {
            // Resetting the flag makes the next flip start with the same shrinking direction.
            flipDirectionFlag = -1;
        }

    }

    /**
     * True if the character is still at the default location (-1, -1).
     */
    public boolean isAtDefaultLocation() {
        // Only the exact pair (-1, -1) counts as the default location.
        if (Float.compare(getX(), -1) == 0 && Float.compare(getY(), -1) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Y position when the sink animation started.
     */
    protected float initSinkingY;

    /**
     * When sinking, how far under the water it goes.
     * Range 0 to 1
     */
    protected float sinkingMaxPercentHidden;

    protected boolean destroyWhenDoneSinking;

    /**
     * Will be used when sprite is sinking into water, or into another object like a chunk of cavern.
     *
     * The timer always runs for 5 seconds; duration is not used.
     */
    public void startSinkAnimation(float duration, float maximumPercentHidden, boolean destroyWhenFinished) {
        sinkTimer.startTimer(5);
        initSinkingY = getY();
        sinkingMaxPercentHidden = maximumPercentHidden;
        destroyWhenDoneSinking = destroyWhenFinished;
    }

    /**
     * Moves the sprite down and hides it in liquid while the sink timer is active.
     */
    protected void updateSinkingAnimation(float delta) {
        sinkTimer.updateTimer(delta);
        if (sinkTimer.isActive()) {
            // DO NO COLLIDE WITH ANYTHING DOWN THERE.
            setGhost(true);
            // The timer ratio is capped at sinkingMaxPercentHidden. For example a 32 px sprite at
            // scale 1 capped at 0.3 ends 9.6 px lower with liquidDepth 22.4.
            float time = sinkTimer.getTimer() / sinkTimer.getDuration();
            if (time > sinkingMaxPercentHidden) time = sinkingMaxPercentHidden;
            float sprHeight = getDrawSizeH() * getSprScaleY();
            liquidDepth = sprHeight - (sprHeight * time);
            // The offset is taken from initSinkingY each frame, not added to the current y, so
            // repeated frames do not compound.
            setY(initSinkingY - (sprHeight * time));
            isInLiquid = true;
        }
    }

    /**
     * If this is true, will hard set character to goalx, goaly. If false, will apply forces to move to correct spot.
     */
    protected boolean hardSetCircleLocation = false;

    /**
     * How far out the player should move from the center when circle movement is used, in 32 px tiles.
     * A negative value reverses the direction.
     */
    protected float moveInCircleRadius = 3;

    public boolean isHardSetCircleLocation() {
        return hardSetCircleLocation;
    }

    public void setHardSetCircleLocation(boolean hardSetCircleLocation) {
        this.hardSetCircleLocation = hardSetCircleLocation;
    }

    public float getMoveInCircleRadius() {
        return moveInCircleRadius;
    }

    public void setMoveInCircleRadius(float moveInCircleRadius) {
        this.moveInCircleRadius = moveInCircleRadius;
    }

    protected void stopCircularMovement() {
        circleMovementTimer.endTimer();
    }

    public boolean isRequestingWobbleNoAlignsFollowingThisToPushOut() {
        return false;
    }

    public void onWobbleNoAlignsFollowingThisToPushOutRequestHeard() {

    }

    public float getWobbleNoAlignPushOutDist() {
        return 0;
    }

    protected void updateCircularMovement(float delta) {
        circleMovementTimer.updateTimer(delta);
        if (circleMovementTimer.isActive()) {
            // Both the current and the default ghost flags are set. stopCircularMovement only ends
            // the timer and does not clear them.
            setGhost(true);
            setDefaultIsGhost(true);
            GameCharacterVelocity vel = getVelocity();
            float vx = vel.getX(), vy = vel.getY();
            float cx = circleMovementCenterX, cy = circleMovementCenterY, radius = Math.abs(moveInCircleRadius);
            int mod = (moveInCircleRadius < 0) ? -1 : 1;
            // The angle advances circleMovementRate * 0.4 radians per second, reversed for a
            // negative radius; at rate 2 a full turn takes about 7.85 s.
            curCircleMovementAngle += (circleMovementRate) * delta * .4f * mod;
            // No center set, so circle around the current position.
            if (Float.compare(circleMovementCenterX, -1) == 0 && Float.compare(circleMovementCenterY, -1) == 0) {
                cx = getX();
                cy = getY();
            }
            double cos = Math.cos(curCircleMovementAngle), sin = Math.sin(curCircleMovementAngle);
            float grid = 32f;
            // The radius is in 32 px tiles, so radius 3 puts the goal 96 px from the center.
            float goalx = (float) ((cos * (radius * grid)) + cx);
            float goaly = (float) ((sin * (radius * grid)) + cy);
            // After a hard set the goal equals the position, the difference is 0 and norm falls
            // back to 1. Velocity is left untouched in that case.
            if (hardSetCircleLocation) {
                setPosition(goalx, goaly);
            }
            float x = getX();
            float y = getY();
            // Normalized by the larger axis, so movement goes column by column instead of at the exact angle.
            float diffx = goalx - x;
            float diffy = goaly - y;
            float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
            // A zero norm would divide to NaN. Float.compare returns 0 against NaN only when norm
            // itself is NaN.
            if (Float.compare(norm, 0) == 0 || Float.compare(norm, Float.NaN) == 0) {
                norm = 1;
            }
            float normx = diffx / norm, normy = diffy / norm;
            // Dividing by the larger axis gives that axis the full 220 and scales the other; a
            // difference of (30, -10) gives velocity (220, -73.3).
            float modx = 220, mody = 220;
            vx = modx * normx;
            vy = mody * normy;
            if (!hardSetCircleLocation) {
                vel.setX(vx);
                vel.setY(vy);
            }
            diffx = getX() - circleMovementCenterX;
            diffy = getY() - circleMovementCenterY;
            norm = Math.max(Math.abs(diffx), Math.abs(diffy));
            if (Float.compare(norm, 0) == 0 || Float.compare(norm, Float.NaN) == 0) {
                norm = 1;
            }
            normx = diffx / norm;
            normy = diffy / norm;
            setSprRotation((float) angleFromVelocity(normx, normy));
        }
    }

    public GameCharacterBasic setSprSize(int w, int h) {
        setSprWidth(w);
        setSprHeight(h);
        return this;
    }

    public void setHorzAndVertFrames(int horz, int vert) {
        setSprAnimHorzFrames(horz);
        setSprAnimVertFrames(vert);
    }

    public void setSprTextureRegion(int u, int v) {
        setTextureRegionX(u);
        setTextureRegionY(v);
    }

    /**
     * @return false by default.
     */
    public boolean onCollisionWithWobbleNoAlign(WobbleNoAlign wn) {
        return false;
    }

    private boolean duringEnterCavernAnim = false;

    private float scaleBeforeCavAnimX;

    private float scaleBeforeCavAnimY;

    public boolean isDuringEnterCavernAnim() {
        return duringEnterCavernAnim;
    }

    /**
     * Restricted to as a private method so no other class can end the enter cavern anim early.
     */
    private void setDuringEnterCavernAnim(boolean duringEnterCavernAnim) {
        this.duringEnterCavernAnim = duringEnterCavernAnim;
    }

    private float cavAnimTimer;

    public void updateEnterCavernAnim(float delta) {
        // The check comes before the increment, so the anim ends on the call after the timer
        // passes the duration.
        if (cavAnimTimer >= cavAnimDuration) {
            endEnterCavernAnim();
            return;
        }
        cavAnimTimer += delta;
        float decreaseSizeTime = 1.1f;
        // The shrink starts after 1.1 s and sets an absolute scale, ignoring the saved one; at the
        // 2 s end the scale is 1 - 0.9 / 2 = 0.55.
        if (cavAnimTimer > decreaseSizeTime) {
            setSprScaleX(1 - ((cavAnimTimer - decreaseSizeTime) / cavAnimDuration));
            setSprScaleY(1 - ((cavAnimTimer - decreaseSizeTime) / cavAnimDuration));
        }
        // This moves up 21 px per second without touching the position cache, so the cache keeps
        // the old point during the anim.
        setYNoCache(getY() + (delta * 21));
    }

    private float cavAnimDuration = 2.f;

    public void startEnterCavernAnim() {
        // Ignoring a repeated start keeps the saved scales from being overwritten with already
        // shrunken ones.
        if (isDuringEnterCavernAnim()) {
            return;
        }
        scaleBeforeCavAnimX = getSprScaleX(); scaleBeforeCavAnimY = getSprScaleY();
        cavAnimTimer = 0;
        // Default to 2 seconds
        cavAnimDuration = 2.0f;
        setDuringEnterCavernAnim(true);
    }

    public void endEnterCavernAnim() {
        // This restores whatever was saved last, which is 0 if no start or setter has stored a
        // scale.
        setSprScaleX(scaleBeforeCavAnimX); setSprScaleY(scaleBeforeCavAnimY);
        setDuringEnterCavernAnim(false);
    }

    public float getScaleBeforeCavAnimX() {
        return scaleBeforeCavAnimX;
    }

    public void setScaleBeforeCavAnimX(float scaleBeforeCavAnimX) {
        this.scaleBeforeCavAnimX = scaleBeforeCavAnimX;
    }

    public float getScaleBeforeCavAnimY() {
        return scaleBeforeCavAnimY;
    }

    public void setScaleBeoreCavAnimY(float scaleBeforeCavAnimY) {
        this.scaleBeforeCavAnimY = scaleBeforeCavAnimY;
    }

    /**
     * Clears the riding boat if there is none or if this character is not colliding with its hull.
     */
    private final void revertOnBoatToFalse() {
        BoatHull hull = getRidingBoat();
        // Riding a boat lasts only while this character overlaps the hull.
        if (hull == null || !this.isColliding(hull)) {
            setOnBoat(null);
        }
    }

    /**
     * Set initial location of mover before move (Used to check if moving is finished)
     */
    protected void initPeMoveXY() {
        preMoveX = getX(); preMoveY = getY();
    }

    /**
     * Copies resetColor into the current color.
     */
    protected void resetColor() {
        float[] src = resetColor;
        final float[] dest = color;
        // Values are copied, not the array, so later edits to color leave resetColor unchanged.
        dest[0] = src[0]; dest[1] = src[1]; dest[2] = src[2]; dest[3] = src[3];
    }

    /**
     * Will start a particle effect, if startEffect is true, and if the sprite has an effect path to show.
     */
    protected void updateStartParticleEffects() {
        // startEffect stays set while no path exists, so every call retries until a path is
        // available.
        if (isStartEffect()) {
            String path = getEffectPath();
            if (null != path) {
                ParticleCache.addNewEffect(path, this);
                startEffect = false;
            }
        }
    }

    /**
     * Slows the velocity towards 0 on both axes, reduced by slide.
     */
    protected void applyFriction(float delta) {
		// Slide subtracts from the fixed friction, floored at 0. A slide of 85 or more removes
		// friction, and the water slide of -600 raises it to 685 per second.
		float appliedFric = Math.max(0, FRICTION - this.slide);

        float velX = velocity.getX();
        float velY = velocity.getY();

        if (velX < 0) {
            // Capping the step at the speed stops the velocity at 0 instead of letting it cross
            // sign; for example speed 100 with delta 0.1 loses 8.5 on land.
            velocity.setX(velocity.getX() + Math.min(appliedFric * delta, Math.abs(velX)));
        } else if (velX > 0) {
            velocity.setX(velocity.getX() - Math.min(appliedFric * delta, velX));
        }
        if (velY < 0) {
            velocity.setY(velocity.getY() + Math.min(appliedFric * delta, Math.abs(velY)));
        } else if (velY > 0) {
            velocity.setY(velocity.getY() - Math.min(appliedFric * delta, velY));
        }
    }

	static final float FRICTION = 85;

    protected void postUpdate(final float delta, final TiledMapTileLayer layer) {
        updateBeingHeld(delta);
        updateThrow(delta, layer);
        updateFloatingOffset(delta);
        if (isFading()) {
            updateFade(delta);
        }
        if (isTilting()) {
            updateTiltingAnimation(delta);
        }
        // If velocity is NaN, reset to 0.
        final GameCharacterVelocity vel = getVelocity();
        if (Float.compare(vel.getX(), Float.NaN) == 0) {
            vel.setX(0);
        }
        if (Float.compare(vel.getY(), Float.NaN) == 0) {
            vel.setY(0);
        }
    }

    private int tiltDirection = 1;

    private float tiltSpeed = 150;

    public boolean isTilting() {
        return duringTiltAnimation;
    }

    private boolean duringTiltAnimation;

    public void startTilting(int dir) {
        duringTiltAnimation = true;
        tiltDirection = dir;
        // The pivot is bottom center, so the sprite tips over its base.
        setSprOriginX(getSprWidth() / 2);
        setSprOriginY(0);
    }

    public void endTiltAnimation() {
        duringTiltAnimation = false;
    }

    public void resetTiltingAnim() {
        tiltSpeed = 0;
    }

    public void updateTiltingAnimation(float delta) {
        // tiltSpeed grows by 235 per second before it is used. startTilting does not reset it, so
        // a second tilt continues at the old speed unless resetTiltingAnim ran.
        setSprRotation(getSprRotation() + (tiltSpeed += (delta * 235)) * delta * tiltDirection);
        float curRotation = getSprRotation();
        if (tiltDirection == 1) {
            // Rotation is clamped at plus or minus 90 degrees, and reaching the clamp ends the
            // tilt.
            setSprRotation(Math.min(curRotation, 90));
            if (Float.compare(getSprRotation(), 90) == 0) {
                endTiltAnimation();
            }
        } else {
            setSprRotation(Math.max(curRotation, -90));
            if (Float.compare(getSprRotation(), -90) == 0) {
                endTiltAnimation();
            }
        }
    }

    public void applySpawnToSpecialLocation(GamePlayer p) {

    }

    protected boolean isHangingInAir = false;

    public boolean isHangingInAir() {
        return isHangingInAir;
    }

    public void setHangingInAir(boolean isHangingInAir) {
        this.isHangingInAir = isHangingInAir;
    }

    public boolean isOnWaterTile() {
        int id = CurrentScene.getTileId((getCenterOfCharactersTileX()) * 32, (getCenterOfCharactersTileY() * 32), getLayerZ());
        // Ids 48 to 64 inclusive count as water here, the same range isWaterTile uses.
        if (id <= 64 && id >= 48) {
            return true;
        } else if (id == 57) {
            return true;
        } else if (id == 49) {
            return true;
        }
        return false;
    }

    protected boolean isWaterTile(TiledMapTile tile) {
        int id = tile.getId();
        if (id <= 64 && tile.getId() >= 48) {
            return true;
        }
        return false;
    }

    private float popupFromGroundCounter = 0;

    private float popupFromGroundSpeed = 5;

    private String popupFromGroundParticleEffectPath = "pe_dirtglow.p";

    private boolean duringPopupFromGroundAnim = false;

    private float particleEffectOffsetY;

    private float lightOffsetY;

    public String getPopupFromGroundParticleEffectPath() {
        return popupFromGroundParticleEffectPath;
    }

    public void setPopupFromGroundParticleEffectPath(String popupFromGroundParticleEffectPath) {
        this.popupFromGroundParticleEffectPath = popupFromGroundParticleEffectPath;
    }

    public float getPopupFromGroundSpeed() {
        return popupFromGroundSpeed;
    }

    public void setPopupFromGroundSpeed(float popupFromGroundSpeed) {
        this.popupFromGroundSpeed = popupFromGroundSpeed;
    }

    /**
     * Moves the sprite up out of the ground, hiding the part still under it.
     */
    protected void updatePopUpFromGroundAnim(float delta) {
        // The anim ends once the counter reaches the scaled height. For example 32 px at scale 1
        // and speed 5 takes 6.4 s.
        if (isDuringPopupFromGroundAnim() && !(popupFromGroundCounter >= getDrawSizeH() * getSprScaleY())) {
            // The counter is exactly 0 only before the first increment, so the drop below ground
            // happens once per anim.
            if (Float.compare(popupFromGroundCounter, 0) == 0) {
                // First frame: start the effect and move the sprite fully under ground.
                if (popupFromGroundParticleEffectPath != null) {
                    ParticleCache.addNewEffect(popupFromGroundParticleEffectPath, getX(), getY());
                }
                setY(getY() - getDrawSizeH() * getSprScaleY());
            }
            setLiquidOpacity(0);
            setInLiquid(true);
            // Dividing by the scale converts the scaled distance risen into unscaled draw pixels
            // for the liquid depth.
            setLiquidDepth((popupFromGroundCounter += delta * popupFromGroundSpeed) * getDrawSizeH()
                    / (getDrawSizeH() * getSprScaleY()));
            GameCharacterVelocity vel = velocity;
            tryMoveNoSpriteCollision(getX(), getY() + delta * popupFromGroundSpeed, vel.getX(), vel.getY(),
                    CurrentScene.getSceneMapLayer(getLayerZ()));
        } else {
            endPopupFromGroundAnim();
            startInterpolateToGoalAnim(getX(), getY() - 16);
        }
    }

    public boolean isDuringPopupFromGroundAnim() {
        return duringPopupFromGroundAnim;
    }

    public void setDuringPopupFromGroundAnim(boolean b) {
        duringPopupFromGroundAnim = b;
    }

    private void endPopupFromGroundAnim() {
        popupFromGroundCounter = 0;
        setNotInLiquid();
        duringPopupFromGroundAnim = false;
    }

    protected void setNotInLiquid() {
        setInLiquid(false);
        setLiquidDepth(0);
        setLiquidOpacity(0);
    }

    /**
     * Standing on a water tile puts the character in liquid and changes its slide.
     * Nothing changes while hanging in air or falling; lifted or boating characters are taken out of liquid.
     */
    protected void applyLiquidMods(TiledMapTileLayer layer) {
        // While hanging or falling, the liquid state and slide are left exactly as they were.
        if (!isHangingInAir() && !isFalling()) {
            if (!isLifted() && !isOnBoat()) {
                boolean inLiquid = false;
                float liquidDepth = getLiquidDepth();
                float liquidOpacity = getLiquidOpacity();
                float newSlide = defaultSlide;
                int defaultDepth = 19;
                TiledMapTileLayer.Cell cell;
                TiledMapTile tile;
                // The cell is looked up at the tile under x and y, with the lifted height added
                // after dividing by 32.
                if ((cell = layer.getCell((int) (getX() / 32f), (int) (getY() / 32f + getLiftedHeight()))) != null
                        && (tile = cell.getTile()) != null && isWaterTile(tile)) {
                    inLiquid = true;
                    liquidDepth = 19;
                    liquidOpacity = 0.2f;
                    newSlide = -600;
                }
                // Off water the slide returns to defaultSlide and inLiquid turns false. Depth and
                // opacity keep their previous values.
                slide = newSlide;
                setInLiquid(inLiquid);
                setLiquidDepth(liquidDepth);
                setLiquidOpacity(liquidOpacity);
                return;
            }
            setNotInLiquid();
            return;
        }
    }

    public float getParticleEffectOffsetY() {
        return particleEffectOffsetY;
    }

    public void setParticleEffectOffsetY(float f) {
        particleEffectOffsetY = f;
    }

    public float getLightOffsetY() {
        return lightOffsetY;
    }

    public void setLightOffsetY(float lightOffsetY) {
        this.lightOffsetY = lightOffsetY;
    }

    /**
     * Stepping anim is on by default setting, or when not lifted and moved since initPeMoveXY().
     */
    protected void checkStepAnimOn() {
        // The && binds before ||, so the default setting alone turns stepping on even while
        // lifted.
        setSteppingAnim(isDefaultSteppingAnim()
                || !isLifted() && (Float.compare(preMoveX, getX()) != 0 || Float.compare(preMoveY, getY()) != 0));
    }

    public void setLayerZ(int z) {
        layerZ = z;
    }

    public void updateLayerData(TiledMapTileLayer layer, int layerZ) {
        setLayerZ(layerZ);
    }

    protected void updatePositionCacheBeforeChange() {

    }

    /**
     * The cache stores truncated integer pixels. A destroyed character is removed instead of
     * re-added.
     */
    protected void updatePositionCacheAfterChange() {
        cachePoint.setX((int) getX());
        cachePoint.setY((int) getY());
        if (!getDestroyed()) {
            GlobalPositionCache.put(this);
        } else {
            GlobalPositionCache.delete(cachePoint, this);
        }
    }

    @Override
    public void setDestroyed(boolean b) {
        destroyed = b;
        if (b) {
            // Setting false does not re-add the character; it returns to the cache on the next
            // setX or setY.
            GlobalPositionCache.delete(cachePoint, this);
        }
    }

    public static int getNextClockwiseDirection(int currentDir) {
        // The directions cycle 0, 1, 3, 2, 0; any other value comes back unchanged.
        switch (currentDir) {
            case 0:
                return 1;
            case 1:
                return 3;
            case 2:
                return 0;
            case 3:
                return 2;
            default:
                return currentDir;
        }
    }

    public PositionCachePoint getCachePoint() {
        return cachePoint;
    }

    @Override
    public void setX(float n) {
        // A NaN is rejected, so both the position and the cache keep their old values.
        if (Float.compare(n, Float.NaN) == 0) {
            System.out.println("TRIED TO SET X TO NAN for gcb: " + getId());
            return;
        }
        updatePositionCacheBeforeChange();
        super.setX(n);
        updatePositionCacheAfterChange();
    }

    /**
     * This skips the cache update, so cachePoint and GlobalPositionCache stay at the old position
     * until setX or setY runs.
     */
    public void setXNoCache(float n) {
        if (Float.compare(n, Float.NaN) == 0) {
            System.out.println("TRIED TO SET X (no cache) TO NAN for gcb: " + getId());
            return;
        }
        super.setX(n);
    }

    public void setYNoCache(float n) {
        if (Float.compare(n, Float.NaN) == 0) {
            System.out.println("TRIED TO SET Y (no cache) TO NAN for gcb: " + getId());
            return;
        }
        super.setY(n);
    }

    @Override
    public void setY(float n) {
        if (Float.compare(n, Float.NaN) == 0) {
            System.out.println("TRIED TO SET Y TO NAN for gcb: " + getId());
            return;
        }
        updatePositionCacheBeforeChange();
        super.setY(n);
        updatePositionCacheAfterChange();
    }

    private long lastUpdateFrame = -1L;

    public static final int SUCCESSFUL_MOVE = 10;

    public static final int SUCCESSFUL_MOVE_X = 4;

    public static final int SUCCESSFUL_MOVE_Y = 6;

    protected float calcNewPathTimer;

    protected int[][] curPath;

    protected int pathIndex;

    protected boolean isDashing;

    /**
     * True unless this character was already updated in the current frame.
     */
    public final boolean isOkToUpdate() {
        // lastUpdateFrame starts at -1, which never equals a frame id, so the first check passes.
        if (lastUpdateFrame != Gdx.graphics.getFrameId()) {
            return true;
        }
        return false;
    }
}
