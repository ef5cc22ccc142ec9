/*
 * Holds the state and per-frame behavior of a character placed on a tile map: position, sprite
 * geometry, collision, lifting and throwing, and a set of timed animations such as sinking,
 * flipping, shrinking, spinning, tilting, fading and falling. Each frame update() runs preUpdate
 * (timers, liquid, friction), then updateMovement (circular motion, jump interpolation or velocity
 * movement), then postUpdate (being held, thrown, fade, tilt). Movement goes through tryMove,
 * which moves x and then y and asks isCollision for each axis; isCollision checks the tile's
 * "blocked" property and then characters listed by GlobalPositionCache near the tile, comparing
 * boxes built by getSpriteBox. setX and setY re-register the character in GlobalPositionCache
 * after every change, while the NoCache setters leave the cache alone. Lifted objects form a chain
 * through lifted (upward) and liftedBy (downward), and the static scratch fields (intersection
 * results, vect, worldPos, flashColor) are shared by every instance.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import era.libgdx.game.engine.debug.D;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.globaldata.PositionCachePoint;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

/**
 * Adds sprite geometry, collision, animation timers and the Liftable contract to the parent; most
 * per-frame behavior is entered through update().
 */
public class GameCharacterBasic extends GameCharacterSuperBasic implements
        Liftable {

    /**
     * Pixel offsets added to every corner of the collision box in getSpriteBox, moving the hit
     * area relative to the drawn sprite without moving the character.
     */
    protected float collisionOffX;

    protected float collisionOffY;

    /**
     * Flash state written by startHurtFlash and cleared by flashFinished; this class only sets and
     * clears these values and exposes them through getters.
     */
    protected float flashDuration;

    protected float flashTimer, flashRate;

    protected int flashMode;

    /**
     * Static, so it is one array for every character: startHurtFlash and onInit on any instance
     * change the color that getFlashColor returns for all of them.
     */
    protected static final float[] flashColor = new float[]{0.9f, 0.0f, 0.0f,
            0.6f};

    /**
     * -1 (NOT_ON_A_TEAM_ID) means no team; sprite overlaps with a teammate are still processed but
     * don't count as blocking in the sprite collision checks.
     */
    protected int teamId;

    /**
     * Ends the sink animation; when startSinkAnimation asked for it through
     * destroyWhenDoneSinking, finishing marks the character destroyed, which also removes it from
     * the position cache.
     */
    class SinkTimer extends EraTimer {

        private static final long serialVersionUID = -5088961229217382586L;

        @Override
        protected void onEndTimer() {
            if (destroyWhenDoneSinking) {
                setDestroyed(true);
            }
        }

    }

    /**
     * Saves draw width and x when a flip starts so updateFlipSpriteTimer can squash the sprite
     * around them, and restores the width at the end; initDrawSizeW of -1 means nothing is saved,
     * so a repeated end changes nothing.
     */
    class FlipSpriteTimer extends EraTimer {

        private static final long serialVersionUID = 5787830409019114628L;

        @Override
        protected void onStartTimer(float f) {
            super.onStartTimer(f);
            initDrawSizeW = getDrawSizeW();
            initFlipAnimX = getX();
        }

        @Override
        protected void onEndTimer() {
            if (Float.compare(initDrawSizeW, -1) != 0) {
                setDrawSizeW(initDrawSizeW);
                initDrawSizeW = -1;
            }
        }

    }

    /**
     * Built by the overridable initScaleTimer; drives the shrink in updateScaleTimer and, through
     * ScaleTimer.onEndTimer, the return from a fall tile.
     */
    private EraTimer scaleTimer;

    private static float DEFAULT_SPEED = 100f;

    public static final int TOO_HEAVY = 11000000;

    private static final long serialVersionUID = 869163581988977374L;

    protected int standingFrame;

    /**
     * Eight-way facing. Per getVelocityOfDirX/Y, 0 steps toward -y, 1 toward -x, 2 toward +x, 3
     * toward +y, and 4 to 7 are the diagonals (-x-y, -x+y, +x+y, +x-y).
     */
    protected int direction;

    /**
     * Used by getAnimationDirection only as a modulus for direction values outside 0 to 7.
     */
    protected int numAnimatedDirs;

    protected float speed;

    /**
     * Subtracted from FRICTION in applyFriction. applyLiquidMods overwrites it with defaultSlide
     * or -600 on every frame the character stands on the ground unlifted, so a lasting value must
     * be set through setSlide.
     */
    protected float slide;

    /**
     * Destination in pixels; -1 on both axes means none, and getIsMoving then reports false.
     */
    protected float destX;

    protected float destY;

    /**
     * Integer copy of the position passed to GlobalPositionCache.delete when the character is
     * removed; updatePositionCacheAfterChange keeps it in step with the position.
     */
    protected PositionCachePoint cachePoint;

    public GameCharacterVelocity velocity;

    protected int sprHeight;

    protected int sprWidth;

    /**
     * Drawn size; setSprWidth and setSprHeight reset it to the sprite size, the flip animation
     * shrinks the width temporarily, and getSpriteBox measures the collision box from it.
     */
    protected float drawSizeW;

    protected float drawSizeH;

    /**
     * Collision size in unscaled pixels. getSpriteBox insets the drawn box by half the difference
     * per side: draw 32 and collision 24 at scale 1 leave 4 pixels on each side.
     */
    protected int collisionWidth;

    protected int collisionHeight;

    /**
     * Degrees. Any nonzero value makes getSpriteBox rotate the corners and isColliding switch from
     * the bounds test to the polygon test.
     */
    protected float sprRotation;

    public float sprOpacity;

    /**
     * Pivot for rotation and scaling, in pixels from the character position; several animations
     * move it to the sprite center before rotating.
     */
    protected float sprOriginX;

    protected float sprOriginY;

    protected float sprScaleX;

    protected float sprScaleY;

    private int sprAnimHorzFrames;

    private int sprAnimVertFrames;

    private boolean steppingAnim;

    /**
     * When true, checkStepAnimOn turns the stepping animation on even while standing still or
     * lifted.
     */
    private boolean defaultSteppingAnim = false;

    private boolean useDirectionalAnimations;

    private boolean animLooping;

    private float animCounterMultiplier;

    protected int textureRegionX;

    protected int textureRegionY;

    /**
     * Holds one of the walk mode constants; onInit sets BUMP_RESTART_WALK_MODE.
     */
    private int walkMode;

    /**
     * True from onThrowStart until onThrowEnd; while set, updateThrow drives movement, fall tiles
     * are ignored and a running jump interpolation is cancelled.
     */
    private boolean duringThrow;

    private float throwTimer;

    /**
     * Seconds a throw lasts if it hits nothing; onInit sets 0.5.
     */
    private float throwDuration;

    protected String effectPath;

    /**
     * One-shot flag: updateStartParticleEffects adds the effect at effectPath and clears it, and
     * addParticleEffectsOnMapLoad sets it again.
     */
    protected boolean startEffect;

    protected boolean restartEffectWhenDone;

    /**
     * Copied into the live color at every preUpdate by resetColor(), so a plain setColor lasts one
     * frame unless the reset color is changed as well.
     */
    protected final float[] resetColor = new float[] { 1, 1, 1, 1 };

    /**
     * When true, upAnimDirectionRow returns upDirectionRowWhenReusingLeftAnim instead of
     * DEFAULT_UP_ANIMATION_DIRECTION_ROW.
     */
    private boolean flipLeftAnimForRightAnim;

    /**
     * Read through isGhost(), which also reports true high in a jump. A ghost mover skips sprite
     * checks in isCollision, and a ghost that is hit does not count as blocking.
     */
    private boolean isGhost = false;

    public static final int BUMP_RESTART_WALK_MODE = 1, PUSH_WALK_MODE = 2;

    public boolean walkToGoal;

    /**
     * Four corners as x,y pairs in the order getSpriteBox fills them: 0-1 bottom-left, 2-3
     * top-left, 4-5 top-right, 6-7 bottom-right.
     */
    private static final int SPR_BOX_ARY_SIZE = 8;

    protected static final float CENTER_WIDE = 0.05f;

    /**
     * Notified of each character hit during the sprite checks in isCollision;
     * initCollisionProcessor returns null here, so hits are detected but no processor runs unless
     * an override supplies one.
     */
    protected CollisionProcessor collisionProc;

    /**
     * Runs circular movement; startCircularMovemet starts it and updateCircularMovement reads it
     * each frame.
     */
    protected EraTimer circleMovementTimer;

    protected FlipSpriteTimer flipSpriteTimer;

    protected SinkTimer sinkTimer;

    public int getTextureRegionY() {
        return textureRegionY;
    }

    public void setTextureRegionY(int textureRegionY) {
        this.textureRegionY = textureRegionY;
    }

    /**
     * Stored by startCircularMovemet; the circle radius itself comes from moveInCircleRadius.
     */
    protected float circleScale = 1f;

    /**
     * Angle in radians, advanced each frame by updateCircularMovement; 0 is the +x side of the
     * center.
     */
    protected float curCircleMovementAngle;

    /**
     * Rate scales the angular speed; a center of (-1,-1) makes updateCircularMovement circle
     * around the character's own current position.
     */
    protected float circleMovementRate = 2f,
            circleMovementCenterX, circleMovementCenterY;

    public static final float DEFAULTX = -1, DEFAULTY = -1;

    /**
     * Passes the flag straight to the parent and does not call onInit, so the timers, velocity and
     * cache point set there stay unset with this constructor.
     */
    public GameCharacterBasic(boolean UNSAFEGCSB) {
        super(UNSAFEGCSB);
    }

    /**
     * Takes an id through the parent, then sets all defaults in onInit.
     */
    public GameCharacterBasic(GlobalGameIDGen idGen, boolean cacheImmediate) {
        super(idGen);
        onInit(cacheImmediate);
    }

    /**
     * Sets every default. update() calls the timers and velocity created here on each frame, so an
     * override has to keep creating them.
     */
    protected void onInit(boolean cacheImmediate) {
        mirrorSpinTimer = new EraTimer();
        collisionProc = initCollisionProcessor();
        circleMovementTimer = new EraTimer();
        flipSpriteTimer = new FlipSpriteTimer();
        sinkTimer = new SinkTimer();
        // Created through the overridable factory; since onInit runs from the constructor, an
        // override runs before a subclass's own field initializers.
        scaleTimer = initScaleTimer();
        teamId = -1;
        direction = 0;
        numAnimatedDirs = 4;
        speed = DEFAULT_SPEED;
        walkToGoal = true;
        sprHeight = 32;
        sprWidth = 32;
        drawSizeW = 32;
        drawSizeH = 32;
        collisionWidth = 24;
        collisionHeight = 24;

        // Texture region starts at a random cell, 0 to 3 on each axis, until a caller or subclass
        // sets it.
        Random r = GameSettings.getRand();
        textureRegionX = r.nextInt(4);
        textureRegionY = r.nextInt(4);
        flashTimer = 0;
        flashRate = 0;
        flashMode = 0;
        flashDuration = 0;

        // Writes the static flashColor, so creating any character changes the flash color every
        // character returns.
        flashColor[0] = 1f;
        flashColor[3] = 0.1f;

        velocity = new GameCharacterVelocity();

        // Cache point starts at the position the parent gave, sized 32 by 32; it only moves when
        // updatePositionCacheAfterChange runs.
        cachePoint = new PositionCachePoint((int) getX(), (int) getY(), 32, 32);
        useDirectionalAnimations = true;
        animLooping = true;
        sprRotation = 0;
        // Origin x starts at twice the sprite width, 64 for the default 32.
        sprOriginX = (sprWidth * 2);
        sprOriginY = 0;
        animCounterMultiplier = 1f;
        sprScaleX = sprScaleY = 1f;
        walkMode = BUMP_RESTART_WALK_MODE;
        texturePath = "npcs1.png";
        throwDuration = 0.5f;
        throwTimer = 0f;
        slide = 0;
        destX = -1;
        destY = -1;
        erased = false;
        destroyed = false;
        steppingAnim = true;
        startEffect = true;
        standingFrame = 1;
        collisionOffX = 0;
        collisionOffY = 0;
        flipLeftAnimForRightAnim = true;

        // Replaces the texture path assigned above, so this one is what a new character keeps.
        texturePath = "tilsetTemple.png";
        setSprAnimHorzFrames(3);
        setSprAnimVertFrames(3);
        setFlipLeftAnimForRightAnim(true);
        // With cacheImmediate the character is registered in the position cache at its current
        // position before being moved to (-1,-1).
        if (cacheImmediate) {
            updatePositionCache();
        }

        // (-1,-1) is the default location tested by isAtDefaultLocation; the NoCache setters keep
        // the cache entry from following it there.
        setXNoCache(-1f);
        setYNoCache(-1f);
    }

    /**
     * Factory hook called from onInit; an override can return a different EraTimer.
     */
    protected EraTimer initScaleTimer() {
        return new ScaleTimer();
    }

    /**
     * Factory hook that returns no processor.
     */
    protected CollisionProcessor initCollisionProcessor() {
        return null;
    }

    public final boolean DEBUG_THROUGH = false;

    /**
     * Results of isInfiniteHorzIntersecting and isInfiniteVertIntersecting. Static, so shared by
     * every caller and valid only until the next call of either method.
     */
    private static float hoizontalLineIntersectionX;

    private static float verticalLineIntersectionY;

    protected EraTimer mirrorSpinTimer;

    /**
     * Grows 30 degrees per second of spinning and is subtracted from each frame's rotation step,
     * which makes the spin slow down.
     */
    protected float rotateSlowerCounter;

    /**
     * Resting angle the spin must come back within 10 degrees of before it can stop early.
     */
    protected float defaultRotation;

    // Compares the axis-aligned extents of both sprite boxes on the side given by dir (0 to 3).
    private boolean isOtherCollidingFromDir(GameCharacterBasic other, int dir) {
        // Same gatekeeping as isColliding: no collision with itself, with invisible characters, or
        // when either side ignores sprite collisions, except that the scene's cursor character
        // still collides.
        if ((!isIgnoreAllSpriteCollisions() || other == CurrentScene.getCursorCharacter())) {
            if (isVisible()) {
                if (other.isVisible()) {
                    if (other == this || (other.isIgnoreAllSpriteCollisions() && this != CurrentScene.getCursorCharacter())) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }

        // Only the same layer collides here; unlike isColliding, no exception is made for the
        // cursor.
        if (other.getLayerZ() == this.getLayerZ()) {
            // getSpriteBox returns each character's own reused array, so these two results are
            // distinct arrays and stay valid through this method.
            float[] sprBoxOther = other.getSpriteBox(other.sprRotation);
            float[] thisSprBox = getSpriteBox(sprRotation);

            float thisminx, thisminy, thismaxx, thismaxy;
            float otherminx, otherminy, othermaxx, othermaxy;

            // Start values outside any map coordinate so the first corner sets each minimum and
            // maximum.
            otherminx = otherminy = thisminx = thisminy = 2.1474836E9f;
            othermaxx = othermaxy = thismaxx = thismaxy = -2.1474836E9f;
            float reg;
            // Even indices hold x and odd hold y, so the two loops give axis-aligned bounds even
            // for rotated boxes.
            for (int i = 0; i < SPR_BOX_ARY_SIZE; i += 2) {
                reg = sprBoxOther[i];
                if (otherminx > reg) {
                    otherminx = reg;
                }
                if (othermaxx < reg) {
                    othermaxx = reg;
                }
                reg = thisSprBox[i];
                if (thisminx > reg) {
                    thisminx = reg;
                }
                if (thismaxx < reg) {
                    thismaxx = reg;
                }
            }
            for (int i = 1; i < SPR_BOX_ARY_SIZE; i += 2) {
                reg = sprBoxOther[i];
                if (otherminy > reg) {
                    otherminy = reg;
                }
                if (othermaxy < reg) {
                    othermaxy = reg;
                }
                reg = thisSprBox[i];
                if (thisminy > reg) {
                    thisminy = reg;
                }
                if (thismaxy < reg) {
                    thismaxy = reg;
                }
            }

            // True when this box lies entirely within the other's span on that axis; this catches
            // overlap where no edge of the other falls inside this box.
            boolean centeredx = thismaxx <= othermaxx && thisminx >= otherminx;
            boolean centeredy = thismaxy <= othermaxy && thisminy >= otherminy;
            // Each case asks whether one edge of the other box lies in this box's span on one axis
            // while the two overlap on the other. Case 0: the other's top (max y) lies between
            // this bottom and top. Example: this y 0..24, other y -20..4: 4 is inside, so it
            // counts if x overlaps.
            switch (dir) {
                case 0:
                    boolean xcollision3 = othermaxy >= thisminy && othermaxy <= thismaxy;
                    boolean yir3 = thismaxx >= otherminx && thisminx <= otherminx;
                    boolean yirb3 = thisminx <= othermaxx && thismaxx >= othermaxx;
                    if (xcollision3 && (yir3 || yirb3 || centeredx)) {
                        return true;
                    } else {
                        return false;
                    }
                // Case 1: the other's right edge lies at or past this box's left edge but not past
                // its right edge, with vertical overlap.
                case 1:
                    boolean xcollision2 = othermaxx >= thisminx && thismaxx >= othermaxx;
                    boolean yinrange1a = othermaxy >= thisminy && othermaxy <= thismaxy;
                    boolean yinrange2a = thismaxy >= otherminy && thisminy <= otherminy;

                    if (xcollision2 && (yinrange1a || yinrange2a || centeredy)) {
                        return true;
                    } else {
                        return false;
                    }

                // Case 2: this box's right edge lies within the other's horizontal span, with
                // vertical overlap.
                case 2:
                    boolean xcollision = thismaxx >= otherminx && thismaxx <= othermaxx;
                    boolean yinrange1 = othermaxy >= thisminy && othermaxy <= thismaxy;
                    boolean yinrange2 = thismaxy >= otherminy && thisminy <= otherminy;
                    if (xcollision && (yinrange1 || yinrange2 || centeredy)) {
                        return true;
                    } else {
                        return false;
                    }
                // Case 3: the other's bottom (min y) lies within this box's vertical span, with
                // horizontal overlap.
                case 3:
                    boolean check1 = thismaxy >= otherminy && thisminy <= otherminy;
                    boolean check2a = thismaxx >= otherminx && thisminx <= otherminx;
                    boolean check2b = thisminx <= othermaxx && thismaxx >= othermaxx;
                    if (check1 && (check2a || check2b || centeredx)) {
                        return true;
                    } else {
                        return false;
                    }
                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * The compass wrappers map to isOtherCollidingFromDir cases: north 3, south 0, east 2, west 1,
     * matching the direction numbers where 3 moves toward +y.
     */
    public boolean isOtherCollidingFromNorth(GameCharacterBasic other) {
        return isOtherCollidingFromDir(other, 3);
    }

    public boolean isOtherCollidingFromSouth(GameCharacterBasic other) {
        return isOtherCollidingFromDir(other, 0);


    }

    public boolean isOtherCollidingFromEast(GameCharacterBasic other) {
        return isOtherCollidingFromDir(other, 2);

    }

    public boolean isOtherCollidingFromWest(GameCharacterBasic other) {
        return isOtherCollidingFromDir(other, 1);

    }


    /**
     * Overlap test used by checkSpriteCollisions and revertOnBoatToFalse. Unrotated boxes use
     * bounds shrunk by 0.2 pixels per side, so boxes that only share an edge don't count; rotated
     * boxes use corner containment plus edge crossing.
     */
    public boolean isColliding(GameCharacterBasic other) {
        if ((!isIgnoreAllSpriteCollisions() || other == CurrentScene.getCursorCharacter())) {
            if (isVisible()) {
                if (other.isVisible()) {
                    if (other == this || (other.isIgnoreAllSpriteCollisions() && this != CurrentScene.getCursorCharacter())) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        GameCharacterBasic cursor = CurrentScene.getCursorCharacter();
        // Layers must match unless a cursor character is involved or the scene has none.
        if (other.getLayerZ() == this.getLayerZ() || cursor == null || other == cursor || this == cursor) {
            float[] sprBoxOther = other.getSpriteBox(other.sprRotation);
            float[] thisSprBox = getSpriteBox(sprRotation);

            float thisminx, thisminy, thismaxx, thismaxy;
            float otherminx, otherminy, othermaxx, othermaxy;

            otherminx = otherminy = thisminx = thisminy = 2.1474836E9f;
            othermaxx = othermaxy = thismaxx = thismaxy = -2.1474836E9f;
            float reg;
            // Fast path only when neither sprite is rotated.
            if (Float.compare(other.getSprRotation(), 0) == 0 && Float.compare(getSprRotation(), 0) == 0) {
                for (int i = 0; i < SPR_BOX_ARY_SIZE; i += 2) {
                    reg = sprBoxOther[i];
                    if (otherminx > reg) {
                        otherminx = reg;
                    }
                    if (othermaxx < reg) {
                        othermaxx = reg;
                    }
                    reg = thisSprBox[i];
                    if (thisminx > reg) {
                        thisminx = reg;
                    }
                    if (thismaxx < reg) {
                        thismaxx = reg;
                    }
                }
                for (int i = 1; i < SPR_BOX_ARY_SIZE; i += 2) {
                    reg = sprBoxOther[i];
                    if (otherminy > reg) {
                        otherminy = reg;
                    }
                    if (othermaxy < reg) {
                        othermaxy = reg;
                    }
                    reg = thisSprBox[i];
                    if (thisminy > reg) {
                        thisminy = reg;
                    }
                    if (thismaxy < reg) {
                        thismaxy = reg;
                    }
                }
                // Example: x spans 0..24 and 24..48 are apart, since 24 > 24 - 0.2; spans 0..24
                // and 23.5..48 overlap because 23.5 is not above 23.8.
                float wPix = 0.2f;
                float hPix = 0.2f;
                if (otherminx > thismaxx - wPix) {
                    return false;
                }
                if (othermaxx < thisminx + wPix) {
                    return false;
                }
                if (otherminy > thismaxy - hPix) {
                    return false;
                }
                if (othermaxy < thisminy + hPix) {
                    return false;
                }
                return true;
            } else {
                // Overlap when any corner of either box lies inside the other or any two edges
                // cross; the edge test covers boxes crossing like a plus sign with no corner
                // inside.
                float[] box = thisSprBox, otherbox = sprBoxOther;
                if (cornerIsInsideBox(box[0], box[1], box[2], box[3], box[4], box[5], box[6], box[7], otherbox[0],
                        otherbox[1]) || cornerIsInsideBox(box[0], box[1], box[2], box[3], box[4], box[5], box[6],
                        box[7], otherbox[2], otherbox[3]) || cornerIsInsideBox(box[0], box[1], box[2], box[3], box[4],
                        box[5], box[6], box[7], otherbox[4], otherbox[5]) || cornerIsInsideBox(box[0], box[1], box[2],
                        box[3], box[4], box[5], box[6], box[7], otherbox[6], otherbox[7]) || cornerIsInsideBox(otherbox[0],
                        otherbox[1], otherbox[2], otherbox[3], otherbox[4], otherbox[5], otherbox[6], otherbox[7], box[0],
                        box[1]) || cornerIsInsideBox(otherbox[0], otherbox[1], otherbox[2], otherbox[3], otherbox[4],
                        otherbox[5], otherbox[6], otherbox[7], box[2], box[3]) || cornerIsInsideBox(otherbox[0],
                        otherbox[1], otherbox[2], otherbox[3], otherbox[4], otherbox[5], otherbox[6], otherbox[7], box[4],
                        box[5]) || cornerIsInsideBox(otherbox[0], otherbox[1], otherbox[2], otherbox[3], otherbox[4],
                        otherbox[5], otherbox[6], otherbox[7], box[6], box[7])
                        || areLinesOfBoxesIntersecting(box, otherbox)) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Tests the left, right, bottom and top edges of the first box against all four edges of the
     * second, 16 segment pairs, returning at the first crossing.
     */
    public static boolean areLinesOfBoxesIntersecting(float[] thisbox, float[] otherbox) {
        float blx = thisbox[0], bly = thisbox[1], tlx = thisbox[2], tly = thisbox[3], trx = thisbox[4], trY = thisbox[5], brx = thisbox[6], bry = thisbox[7],
                blx2 = otherbox[0], bly2 = otherbox[1], tlx2 = otherbox[2], tly2 = otherbox[3], trx2 = otherbox[4], try2 = otherbox[5], brx2 = otherbox[6], bry2 = otherbox[7];

        if (areLinesIntersecting(blx, bly, tlx, tly, blx2, bly2, tlx2, tly2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, tlx, tly, tlx2, tly2, trx2, try2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, tlx, tly, trx2, try2, brx2, bry2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, tlx, tly, brx2, bry2, blx2, bly2)) {
            return true;
        } else if (areLinesIntersecting(brx, bry, trx, trY, blx2, bly2, tlx2, tly2)) {
            return true;
        } else if (areLinesIntersecting(brx, bry, trx, trY, tlx2, tly2, trx2, try2)) {
            return true;
        } else if (areLinesIntersecting(brx, bry, trx, trY, trx2, try2, brx2, bry2)) {
            return true;
        } else if (areLinesIntersecting(brx, bry, trx, trY, brx2, bry2, blx2, bly2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, brx, bry, blx2, bly2, tlx2, tly2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, brx, bry, tlx2, tly2, trx2, try2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, brx, bry, trx2, try2, brx2, bry2)) {
            return true;
        } else if (areLinesIntersecting(blx, bly, brx, bry, brx2, bry2, blx2, bly2)) {
            return true;
        } else if (areLinesIntersecting(tlx, tly, trx, trY, blx2, bly2, tlx2, tly2)) {
            return true;
        } else if (areLinesIntersecting(tlx, tly, trx, trY, tlx2, tly2, trx2, try2)) {
            return true;
        } else if (areLinesIntersecting(tlx, tly, trx, trY, trx2, try2, brx2, bry2)) {
            return true;
        } else if (areLinesIntersecting(tlx, tly, trx, trY, brx2, bry2, blx2, bly2)) {
            return true;

        }
        return false;
    }


	
	/**check if a certain point is inside the four lines of a quadrilateral*/
	public static boolean cornerIsInsideBox(float blx, float bly, float tlx, float tly, 
											float trx, float trY, float brx, float bry, 
											float cornerx, float cornery){
		// The horizontal line y = cornery and the vertical line x = cornerx are each met against
		// the four edges; the point is inside when it lies between the crossings on both lines.
		// NaN marks an edge the line does not meet.
		float bhi=Float.NaN,lhi=Float.NaN,thi=Float.NaN,rhi=Float.NaN,
				bvi=Float.NaN,lvi=Float.NaN,tvi=Float.NaN, rvi=Float.NaN;
		if(isInfiniteHorzIntersecting(blx, bly, brx, bry, cornery)) bhi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(blx, bly, brx, bry, cornerx)) bvi=verticalLineIntersectionY;
		if(isInfiniteHorzIntersecting(tlx, tly, trx, trY, cornery)) thi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(tlx, tly, trx, trY, cornerx)) tvi=verticalLineIntersectionY;
		if(isInfiniteHorzIntersecting(tlx, tly, blx, bly, cornery)) lhi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(tlx, tly, blx, bly, cornerx)) lvi=verticalLineIntersectionY;
		if(isInfiniteHorzIntersecting(trx, trY, brx, bry, cornery)) rhi=hoizontalLineIntersectionX;
		if(isInfiniteVertIntersecting(trx, trY, brx, bry, cornerx)) rvi=verticalLineIntersectionY;
		float horzx1=Float.NaN,horzx2=Float.NaN;
		// Float.compare, unlike ==, treats NaN as equal to NaN, so compare(...) != 0 reads as
		// "this edge was crossed".
		if(Float.compare(bhi, Float.NaN)!=0) horzx1=bhi;
		// Crossings fill horzx1 first and horzx2 next; a right-edge crossing always goes into
		// horzx2. Example: square 0..32 and corner (10,5): left gives 0, right gives 32, bottom
		// and top give y 0 and 32, so the corner is inside.
		if(Float.compare(thi, Float.NaN)!=0){
			if(Float.compare(horzx1, Float.NaN)!=0) horzx2=thi;
			else horzx1=thi;
		}
		if(Float.compare(lhi, Float.NaN)!=0){
			if(Float.compare(horzx1, Float.NaN)!=0) horzx2=lhi;
			else horzx1=lhi;
		}
		if(Float.compare(rhi, Float.NaN)!=0) horzx2=rhi;
		if((Float.compare(horzx1, Float.NaN)==0 && Float.compare(horzx2, Float.NaN)==0) ||
				cornerx<Math.min(horzx1, horzx2) || cornerx>Math.max(horzx1, horzx2)){
			return false;
		}
		float yValueAtIntersectionByHorizontalLine1=Float.NaN,
			yValueAtIntersectionByHorizontalLine2=Float.NaN;
		if(Float.compare(bvi, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine1=bvi;
		if(Float.compare(tvi, Float.NaN)!=0){
			if(Float.compare(yValueAtIntersectionByHorizontalLine1, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine2=tvi;
			else yValueAtIntersectionByHorizontalLine1=tvi;
		}
		if(Float.compare(lvi, Float.NaN)!=0){
			if(Float.compare(yValueAtIntersectionByHorizontalLine1, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine2=lvi;
			else yValueAtIntersectionByHorizontalLine1=lvi;
		}
		if(Float.compare(rvi, Float.NaN)!=0) yValueAtIntersectionByHorizontalLine2=rvi;
		if((Float.compare(yValueAtIntersectionByHorizontalLine1, Float.NaN)==0 && Float.compare(yValueAtIntersectionByHorizontalLine2, Float.NaN)==0) ||
				cornery<Math.min(yValueAtIntersectionByHorizontalLine1, yValueAtIntersectionByHorizontalLine2) || cornery>Math.max(yValueAtIntersectionByHorizontalLine1, yValueAtIntersectionByHorizontalLine2)){
			return false;
		}else return true;
	}
	/**check if an INFINITE horizontal line intersects two points, where (x1,y1) is the left point and (x2,y2) is the right*/
	public static boolean isInfiniteHorzIntersecting(float x1,float y1, float x2, float y2, float horzy){
		// Returns false when horzy is outside the segment's y span; otherwise stores where y =
		// horzy meets the segment in hoizontalLineIntersectionX, using x1 for a vertical segment.
		// Example: (0,0)-(10,20) with horzy 10 gives slope 2, intercept 0 and x = 5.
		if(horzy>Math.max(y1, y2) || horzy<Math.min(y1, y2)) return false;
		boolean undefinedslope=false;
		float freg;
		// Swapping the ends so y1 is the lower one leaves the line unchanged.
		if(y1>y2){freg=y1; y1=y2; y2=freg; freg=x1; x1=x2; x2=freg;}
		undefinedslope=Float.compare(x2, x1)==0;
		if(!undefinedslope){//the slope of the line is not undefined
			float m=(y2-y1)/(x2-x1);
			float b=-m*x1+y1;
			float intersectx=(horzy-b)/m;
			hoizontalLineIntersectionX=intersectx;
			return true;
		}else{
			hoizontalLineIntersectionX=x1;
			return true;
		}
	}
	/**check if an INFINITE vertical line intersects two points, where (x1,y1) is the left point and (x2,y2) is the right*/
	public static boolean isInfiniteVertIntersecting(float x1,float y1, float x2, float y2, float vertx){
		// Returns false when vertx is outside the segment's x span; otherwise stores the y where x
		// = vertx meets it. Example: (0,0)-(10,20) with vertx 4 gives y = 8.
		if(vertx>Math.max(x1, x2) || vertx<Math.min(x1, x2)) return false;
		boolean undefinedslope=false;
		float freg;
		if(y1>y2){
			freg=y1; 
			y1=y2; 
			y2=freg; 
			freg=x1; 
			x1=x2; 
			x2=freg;
		}
		undefinedslope=Float.compare(x2, x1)==0;
		if(!undefinedslope){//the slope of the line is not undefined
			float m=(y2-y1)/(x2-x1);
			float b=-m*x1+y1;
			float intersecty=m*(vertx)+b;
			verticalLineIntersectionY=intersecty;
			return true;
		}else{
			verticalLineIntersectionY=vertx;
			if(Float.compare(vertx, x1)==0) return true;
			else return false;
		}
	}
	/**check if two line segments (m-to-n and m2-to-n2, represented by x,y) touch each other or not*/
	public static boolean areLinesIntersecting(double xa, double ya, double xa2,double ya2, double xb, double yb, double xb2, double yb2){
		// Each segment is ordered by y and put in slope-intercept form; vertical segments (equal
		// x) and horizontal ones get their own cases, and otherwise the crossing of the two lines
		// must lie in both segments' x and y spans. The double parameters keep the slope
		// arithmetic in double precision.
		double ma=0,ba=0,mb=0,bb=0;
		boolean undefinedslopea=false, undefinedslope2=false;
		double freg;
		if(ya>ya2){
			freg=ya; 
			ya=ya2; 
			ya2=freg; 
			freg=xa; 
			xa=xa2; 
			xa2=freg;
		}
		undefinedslopea=Double.compare(xa2, xa)==0;
		if(!undefinedslopea){//the slope of the line is not undefined
			ma=(ya2-ya)/(xa2-xa);
			ba=-ma*xa+ya;
		}
		if(yb>yb2){
			freg=yb; 
			yb=yb2; 
			yb2=freg; 
			freg=xb; 
			xb=xb2; 
			xb2=freg;
		}
		undefinedslope2=Double.compare(xb2, xb)==0;
		if(!undefinedslope2){//the slope of the line is not undefined
			mb=(yb2-yb)/(xb2-xb);
			bb=-mb*xb+yb;
			// Segment a is vertical and b is not: evaluate b at a's x and require that y to lie on
			// both segments.
			if(undefinedslopea){
				// b is horizontal: a crosses it when a's x lies in b's x span and b's y lies in
				// a's y span.
				if(Double.compare(mb, 0)==0 ||Double.compare(mb, -0.0)==0) {
					if(xa<=Math.max(xb2, xb) && xa>=Math.min(xb2, xb) && yb<=Math.max(ya2,  ya) && yb>=Math.min(ya2, ya)) return true;
					else return false;
				}
				double intersectya=(mb*(xa2)+bb);
				if(		(intersectya<=Math.max(yb2, yb) && intersectya>=Math.min(yb2, yb)) &&
						(intersectya<=Math.max(ya2,  ya) && intersectya>=Math.min(ya2, ya))) return true;
				else return false;
			}
			// Crossing of y = ma x + ba and y = mb x + bb, that is x = (bb - ba) / (ma - mb).
			// Example: y = x and y = -x + 10 give x = 5, y = 5. Equal slopes give an infinite or
			// NaN x, which fails every range check, so parallel segments report no crossing.
			double xToCheckIsOnEachSubsection=((ba-bb)/(ma-mb))*-1;
			double yToCheckIsOnEachSubsection=ma*xToCheckIsOnEachSubsection+ba;
			boolean isColliding=	xToCheckIsOnEachSubsection<=Math.max(xa, xa2) && xToCheckIsOnEachSubsection>=Math.min(xa, xa2) &&
									xToCheckIsOnEachSubsection<=Math.max(xb, xb2) && xToCheckIsOnEachSubsection>=Math.min(xb, xb2) &&
									yToCheckIsOnEachSubsection<=Math.max(ya, ya2) && yToCheckIsOnEachSubsection>=Math.min(ya, ya2) &&
									yToCheckIsOnEachSubsection<=Math.max(yb, yb2) && yToCheckIsOnEachSubsection>=Math.min(yb, yb2);
			return isColliding;
		}else{//handle the scenario in which one of the vertical lines is actually just a dot
			// Both segments vertical: decided by their x values alone.
			if(undefinedslopea){//if both lines are vertical and one is actually a dot
				if(Double.compare(xb2, xa2)==0) return true;
				else return false;
			}
			//handle the case where the horizontal line is actually a point
			if(Double.compare(ma, 0)==0 || Double.compare(ma, -0.0)==0){//ba will always be equal to the other value for horizontal lines
				 if(ya<=Math.max(yb2,  yb) && ya>=Math.min(yb2, yb) && xb<=Math.max(xa2, xa) && xb>=Math.min(xa2, xa)) return true;
				 else return false;
			}
			// b is vertical and a is sloped: evaluate a at b's x and require that y to lie on both
			// segments.
			double intersectyb=ma*xb2+ba;
			if(		(intersectyb<=Math.max(ya2, ya) && intersectyb>=Math.min(ya2, ya)) &&
					(intersectyb<=Math.max(yb2,  yb) && intersectyb>=Math.min(yb2, yb))) return true;
			else return false;
		}
	}
	protected boolean isDashing;
	/**
	 * Spins around the sprite center for up to duration seconds; updateMirrorSpinTimer adds the
	 * rotation each frame and may end it early.
	 */
	public void startSpinning(float duration){
		mirrorSpinTimer.startTimer(duration);
		rotateSlowerCounter=0.0f;
		setSprOriginX(getDrawSizeW()/2.0f);
		setSprOriginY(getDrawSizeH()/2.0f);
	}
	protected void updateMirrorSpinTimer(float delta) {
		mirrorSpinTimer.updateTimer(delta);
		if(mirrorSpinTimer.isActive()){
			// Each frame adds 30 x duration degrees minus a counter that grows 30 per second, so
			// the step shrinks to zero as the elapsed time reaches the duration. Example: duration
			// 1 starts near 30 degrees per frame and is near 15 halfway.
			setSprRotation(getSprRotation()+30*(mirrorSpinTimer.getDuration())-(rotateSlowerCounter+=(delta*30)));
			// Ends early once past 65% of the duration with the angle modulo 360 within 10 degrees
			// of defaultRotation, so the sprite stops near its resting angle.
			if(Math.abs((getSprRotation()%360)-defaultRotation)<=10 && (mirrorSpinTimer.getTimer()/mirrorSpinTimer.getDuration())>=0.65f){
				mirrorSpinTimer.endTimer();
			}
		}
	}
	/**
	 * Reused output buffers; getSpriteBox returns dynSpriteBox itself, so a caller must copy it
	 * before calling getSpriteBox on the same character again.
	 */
	protected final float[] spriteBox=new float[8];
	protected final float dynSpriteBox[]=new float[8];
	
	int countAS=0;
	
	/**
	 * Builds the collision box: the drawn rectangle scaled about the origin, inset by half the gap
	 * between draw size and collision size per side, and shifted by the collision offsets; a
	 * nonzero rotation then turns each corner about the origin.
	 */
	public float[] getSpriteBox(float rotation){
		float offx=collisionOffX,offy=collisionOffY;
		float cx=getX(),cy=getY(),
		sprWidth=getDrawSizeW(),
		sprHeight=getDrawSizeH(),r;
		// Scaling about the origin. Example: origin 0, width 32, scale 1 gives left x and right x
		// + 32; origin 16 with scale 0.5 gives left x + 8 and right x + 24.
		float left=getX()+(r=sprOriginX-sprOriginX/sprWidth*(sprScaleX*sprWidth)),
				right=getX()+(r+sprScaleX*sprWidth),
				low=getY()+(r=sprOriginY-sprOriginY/sprHeight*(sprScaleY*sprHeight)),
				high=getY()+(r+sprScaleY*sprHeight);
				
		GamePlayer pl;
		float wd,hg;
		if(getClass()==Item.class && (pl=CurrentScene.getPlayer())!=null && (this==pl.getEquips().getRightHand()
				|| this==pl.getEquips().getLeftHand())){
			// Inset per side: draw 32, collision 24, scale 1 gives 4 on each axis.
			wd=(sprWidth-getCollisionWidth())*sprScaleX/2.0f;
			hg=(sprHeight-getCollisionHeight())*sprScaleY/2.0f;
		}else{
			wd=(sprWidth-getCollisionWidth())*sprScaleX/2.0f;
			hg=(sprHeight-getCollisionHeight())*sprScaleY/2.0f;
		}
		dynSpriteBox[0]=spriteBox[0]=left+wd+offx;
		dynSpriteBox[1]=spriteBox[1]=low+hg+offy;
		dynSpriteBox[2]=spriteBox[2]=left+wd+offx;
		dynSpriteBox[3]=spriteBox[3]=high-hg+offy;
		dynSpriteBox[4]=spriteBox[4]=right-wd+offx;
		dynSpriteBox[5]=spriteBox[5]=high-hg+offy;
		dynSpriteBox[6]=spriteBox[6]=right-wd+offx;
		dynSpriteBox[7]=spriteBox[7]=low+hg+offy;
		
		// Exact test, so any nonzero rotation takes the rotated path below.
		if(rotation==0.0f) return dynSpriteBox;
		//rotate each corner of the box around the sprite origin
		offx=collisionOffX;offy=collisionOffY;
		float ox=sprOriginX,oy=sprOriginY;
		cx=getX();cy=getY();
		// Each corner is taken relative to the position, rotated about the origin less the
		// collision offset, then moved back to world space.
		dynSpriteBox[0]=getXRotation(rotation,left-cx+wd,low-cy+hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[1]=getYRotation(rotation,left-cx+wd,low-cy+hg,ox-offx,oy-offy)+cy+oy;
		dynSpriteBox[2]=getXRotation(rotation,left-cx+wd,high-cy-hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[3]=getYRotation(rotation,left-cx+wd,high-cy-hg,ox-offx,oy-offy)+cy+oy;
		dynSpriteBox[4]=getXRotation(rotation,right-cx-wd,high-cy-hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[5]=getYRotation(rotation,right-cx-wd,high-cy-hg,ox-offx,oy-offy)+cy+oy;
		dynSpriteBox[6]=getXRotation(rotation,right-cx-wd,low-cy+hg,ox-offx,oy-offy)+cx+ox+offx;
		dynSpriteBox[7]=getYRotation(rotation,right-cx+-wd,low-cy+hg,ox-offx,oy-offy)+cy+oy;
		
		return dynSpriteBox;
	}
	
	/**
	 * Rotates (x,y) about (xo,yo) counterclockwise by angle degrees and returns the x part
	 * relative to the pivot; callers add the pivot back. Example: (10,0) about (0,0) by 90 gives
	 * about 0.
	 */
	public static float getXRotation(float angle, float x, float y, float xo, float yo){
		angle*=1.0f;
		return (float) ( (x-xo)*Math.cos(Math.PI*angle/180)-(y-yo)*Math.sin(Math.PI*angle/180) );
	}
	
	/**
	 * y part of the same rotation, relative to the pivot. Example: (10,0) about (0,0) by 90 gives
	 * 10.
	 */
	public static float getYRotation(float angle, float x, float y, float xo, float yo){
		angle*=1.0f;
		return (float) ( (y-yo)*Math.cos(Math.PI*angle/180)+(x-xo)*Math.sin(Math.PI*angle/180) ); 
	}
	
	public float getSpeed() { return speed; }
	
	public boolean isDirectionLocked() {
		//-888111 means no direction is locked
		if(getLockedDirection()!=-888111) return true;
		return false;
	}
	public float getCollisionOffX() {
		return collisionOffX;
	}
	public void setCollisionOffX(float collisionOffX) {
		this.collisionOffX = collisionOffX;
	}
	public float getCollisionOffY() {
		return collisionOffY;
	}
	public void setCollisionOffY(float collisionOffY) {
		this.collisionOffY = collisionOffY;
	}
	/**
	 * defaultSlide is what applyLiquidMods restores on dry ground; preMoveX/Y hold the position
	 * recorded at the start of the last frame by initPeMoveXY.
	 */
	private float defaultSlide=0.0f,preMoveX,preMoveY;
	
	public float getSlide(){ return slide; };
	
	/**
	 * Also sets defaultSlide, so the value survives applyLiquidMods on dry ground.
	 */
	public void setSlide(float f){ slide=f; defaultSlide=f;};
	
	/**
	 * Runs before movement each frame. checkStepAnimOn reads preMoveX/Y before initPeMoveXY
	 * overwrites them, so it compares against the previous frame's start; resetColor comes after
	 * the timers and before friction.
	 */
	protected void preUpdate(float delta, TiledMapTileLayer lay, int layerZ){
		if(hasDespawnRange()) updateDespawnTimer(delta);
		final GameCharacterVelocity v=getVelocity();
		// setX and setY refuse NaN, so a NaN velocity is zeroed before anything moves with it.
		if(Float.compare(v.getX(), Float.NaN)==0) v.setX(0);
		if(Float.compare(v.getY(), Float.NaN)==0) v.setY(0);
		checkStepAnimOn();
		checkOnFallTile();
		initPeMoveXY();
		updateStartParticleEffects();
		updateLayerData(lay, layerZ);
		applyLiquidMods(lay);
		if(isDuringPopupFromGroundAnim()) updatePopUpFromGroundAnim(delta);
		if(isDuringEnterCavernAnim()) updateEnterCavernAnim(delta);
		if(isDuringSwingAnimation()) updateSwingingAnimation(delta);
		if(isDashing()) updateIsDashing(delta);
		updateSinkingAnimation(delta);
		updateFlipSpriteTimer(delta);
		updateScaleTimer(delta);
		updateMirrorSpinTimer(delta);
		// The timer is only created by startExplosionDeathTimer, hence the null check.
		if(explosionDeathTimer!=null) updateExplosionDeathTimer(delta);
		// Drops the boat reference when the character no longer overlaps the hull.
		revertOnBoatToFalse();
		resetColor();
		applyFriction(delta);
	}
	
	protected ExplodeAnimDeathTimer explosionDeathTimer;
	/**
	 * Tints both the live and reset color a translucent pink so resetColor keeps the tint,
	 * flashes, and starts the timer whose end destroys the character.
	 */
	public void startExplosionDeathTimer(float duration){
		if(explosionDeathTimer==null){
			explosionDeathTimer=new ExplodeAnimDeathTimer();
		}
		startHurtFlash();
		setColor(1f,0.7f,0.7f,0.6f);
		setResetColor(1f,0.7f,0.7f,0.6f);
		explosionDeathTimer.startTimer(duration);
	}
	/**
	 * Destroys the owning character when the timer ends.
	 */
	class ExplodeAnimDeathTimer extends EraTimer{
		private static final long serialVersionUID = 5816564094835042746L;
		@Override
		public void onEndTimer() {
			super.onEndTimer();
			GameCharacterBasic.this.getSelf().setDestroyed(true);
		}
	}
	/**
	 * While active, about one frame in five places character 132 from CharacterDB at a random
	 * point up to half the sprite size away on each axis, scaled by the sprite scale.
	 */
	protected void updateExplosionDeathTimer(float delta){
		if(explosionDeathTimer.isActive()){
			explosionDeathTimer.updateTimer(delta);
			/*create bomb animation particle effect*/
			Random r=GameSettings.getRand();
			if(r.nextInt(100)<20){
				GameCharacterBasic reg=CharacterDB.getCharacter(132);
				reg.placeOnMap(0, getX()+(getSprWidth()>>1)*(r.nextBoolean()?1:-1)*r.nextFloat()*getSprScaleX(), 
						getY()+(getSprHeight()>>1)*(r.nextBoolean()?1:-1)*r.nextFloat()*getSprScaleY());
			}
		}
	}
	
	/**
	 * Sets both so the color survives the per-frame resetColor.
	 */
	public void setColorAndResetColor(float r, float g, float b, float a){
		setColor(r,g,b,a);
		setResetColor(r,g,b,a);
	}
	
	public void setColorAndResetColor(Color c){
		setColor(c.r, c.g, c.b, c.a);
		setResetColor(c.r, c.g, c.b, c.a);
	}
	
	/**
	 * Set when the character starts shrinking into a fall tile; while set, defaultGcbMovement is
	 * skipped and no return point is recorded, until ScaleTimer.onEndTimer clears it.
	 */
	protected boolean justTouchedFallTile=false;
	/**
	 * Pixel position of the last tile stood on that was not the fall tile; ScaleTimer.onEndTimer
	 * moves the character back there.
	 */
	protected float lastTileXBeforeFall,lastTileYBeforeFall;
	protected void setJustTouchedFallTile(boolean b){ justTouchedFallTile=b; }
	/**
	 * canFall gates checkOnFallTile; defaultCanFall is only stored and returned here.
	 */
	protected boolean canFall=true,
			defaultCanFall=true;
	
	protected SnakeGrapple<?> curGrapple;
	public SnakeGrapple<? extends GameCharacterBasic> getCurGrapple() {
		return curGrapple;
	}
	public <T> void setCurGrapple(SnakeGrapple<? extends GameCharacterBasic> reg) {
		this.curGrapple = reg;
	}
	public boolean isCanFall() {
		return canFall;
	}
	public void setCanFall(boolean canFall) {
		this.canFall = canFall;
	}
	public boolean isDefaultCanFall() {
		return defaultCanFall;
	}
	public void setDefaultCanFall(boolean defaultCanFall) {
		this.defaultCanFall = defaultCanFall;
	}
	
	/**
	 * Starts the 0.2 second shrink when the tile under the sprite's center is the fall tile and
	 * nothing holds the character up: a throw, a lift, a boat, or a grapple whose holder is
	 * floating. Otherwise it records the current tile as the return point.
	 */
	protected boolean checkOnFallTile(){
		if(!isCanFall()){
			return false;
		}
		//tile 346 is the empty fall tile
		if(CurrentScene.getTileId(getCenterOfCharactersTileX()*32,getCenterOfCharactersTileY()*32,getLayerZ())==346){
			if(!isDuringThrow() && !isLifted() && canFall && getRidingBoat()==null){
				SnakeGrapple<?> grap=getCurGrapple();
				if(grap==null || !grap.isHolderFloating()){			
					justTouchedFallTile=true;
					// startScaleTimer ignores calls while running, so later frames on the tile
					// don't restart the shrink.
					startScaleTimer(0.2f);
				}
			}
		}else if(!justTouchedFallTile){
			float fx=(getTileX())*32,fy=(getTileY())*32;
			// No return point is recorded while grappled.
			if(getCurGrapple()==null)
				if(CurrentScene.getTileId(fx, fy, getLayerZ())!=346){
				lastTileXBeforeFall=fx;
				lastTileYBeforeFall=fy;
			}
		}
		return justTouchedFallTile;
	}


    private boolean isFading;

    private boolean isFalling = false;

    /**
     * Flips the sprite over x axis n times.
     * Set "times" high for continuous flipping.
     * Returns false if the character is still at its default location.
     */
    public boolean startFlipSpriteTimer(float duration, int times) {
        // Refuses at the default location (-1,-1), before the character has been placed.
        if (isAtDefaultLocation()) {
            return false;
        }
        flipSpriteTimer.startTimer(duration);
        flipRevolutions = times;
        return true;
    }

    /**
     * -1 when no flip is running; FlipSpriteTimer.onStartTimer saves the draw width here.
     */
    private float initDrawSizeW = -1;

    private float initFlipAnimX;

    /**
     * Full flips per duration; each flip takes two half-swaps.
     */
    private float flipRevolutions = 1;

    private float whenToSwitchFlipDirCounter;

    private int flipDirectionFlag = -1;

    private float nextFlagSwapTime;

    /**
     * Width goes linearly from full to negative full over each half-swap, alternating with
     * flipDirectionFlag, and x shifts by half the lost width times scale to keep the sprite
     * centered. Example: duration 1 with 2 revolutions swaps every 0.25 s; 0.125 s in with flag
     * -1, a 32 width draws 0 wide and x moves 16.
     */
    protected void updateFlipSpriteTimer(float delta) {
        flipSpriteTimer.updateTimer(delta);
        if (flipSpriteTimer.isActive()) {
            // middle of anim is remove all in x axis.
            nextFlagSwapTime = (flipSpriteTimer.getDuration()) / (flipRevolutions * 2f);
            whenToSwitchFlipDirCounter += delta;
            if (whenToSwitchFlipDirCounter >= nextFlagSwapTime) {
                whenToSwitchFlipDirCounter = 0;
                flipDirectionFlag *= -1;
            }
            float percent = whenToSwitchFlipDirCounter / nextFlagSwapTime;
            // Uses different percent if use positive or negative flag.
            percent = (flipDirectionFlag < 0) ? (percent) : (1f - percent);
            // Set size and location to make it centered.
            setDrawSizeW(initDrawSizeW - (percent * initDrawSizeW * 2f));
            setX(initFlipAnimX + ((initDrawSizeW - getDrawSizeW()) * getSprScaleX()) / 2f);
        } else {
            // Reset so the next flip starts in the same direction.
            flipDirectionFlag = -1;
        }

    }

    /**
     * True if the character is still at the default location (-1, -1).
     */
    public boolean isAtDefaultLocation() {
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
        // The start y is kept so the sprite sinks from it and getScreenZ can still sort by it.
        initSinkingY = getY();
        sinkingMaxPercentHidden = maximumPercentHidden;
        destroyWhenDoneSinking = destroyWhenFinished;
    }

    /**
     * Moves the sprite down and hides it in liquid while the sink timer is active.
     */
    protected void updateSinkingAnimation(float delta) {
        // The elapsed fraction, capped at sinkingMaxPercentHidden, sets how far the sprite drops
        // by its scaled height; liquidDepth keeps the rest visible. Example: height 32, cap 0.5,
        // halfway through: y drops 16 and depth is 16.
        sinkTimer.updateTimer(delta);
        if (sinkTimer.isActive()) {
            // DO NO COLLIDE WITH ANYTHING DOWN THERE.
            setGhost(true);
            float time = sinkTimer.getTimer() / sinkTimer.getDuration();
            if (time > sinkingMaxPercentHidden) time = sinkingMaxPercentHidden;
            float sprHeight = getDrawSizeH() * getSprScaleY();
            liquidDepth = sprHeight - (sprHeight * time);
            setY(initSinkingY - (sprHeight * time));
            // Runs after applyLiquidMods in preUpdate, so these values replace the tile's for this
            // frame.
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

    /**
     * Default hooks: no push-out request, nothing to do when heard, and a distance of 0.
     */
    public boolean isRequestingWobbleNoAlignsFollowingThisToPushOut() {
        return false;
    }

    public void onWobbleNoAlignsFollowingThisToPushOutRequestHeard() {

    }

    public float getWobbleNoAlignPushOutDist() {
        return 0;
    }

    /**
     * While the timer runs, makes the character a ghost (also by default), advances the angle by
     * rate x delta x 0.4 radians, and steers toward the point radius tiles from the center at that
     * angle. Example: rate 2 adds 0.8 rad per second, a lap in about 7.9 s.
     */
    protected void updateCircularMovement(float delta) {
        circleMovementTimer.updateTimer(delta);
        if (circleMovementTimer.isActive()) {
            setGhost(true);
            setDefaultIsGhost(true);
            GameCharacterVelocity vel = getVelocity();
            float vx = vel.getX(), vy = vel.getY();
            float cx = circleMovementCenterX, cy = circleMovementCenterY, radius = Math.abs(moveInCircleRadius);
            // A negative radius reverses the turning direction; its magnitude is still the radius.
            int mod = (moveInCircleRadius < 0) ? -1 : 1;
            curCircleMovementAngle += (circleMovementRate) * delta * .4f * mod;
            // No center set, so circle around the current position.
            if (Float.compare(circleMovementCenterX, -1) == 0 && Float.compare(circleMovementCenterY, -1) == 0) {
                cx = getX();
                cy = getY();
            }
            double cos = Math.cos(curCircleMovementAngle), sin = Math.sin(curCircleMovementAngle);
            float grid = 32f;
            float goalx = (float) ((cos * (radius * grid)) + cx);
            float goaly = (float) ((sin * (radius * grid)) + cy);
            // In hard-set mode the character jumps onto the circle and the velocity computed below
            // is not applied.
            if (hardSetCircleLocation) {
                setPosition(goalx, goaly);
            }
            float x = getX();
            float y = getY();
            // Normalized by the larger axis, so movement goes column by column instead of at the exact angle.
            float diffx = goalx - x;
            float diffy = goaly - y;
            float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
            if (Float.compare(norm, 0) == 0 || Float.compare(norm, Float.NaN) == 0) {
                norm = 1;
            }
            float normx = diffx / norm, normy = diffy / norm;
            // Speed 220 along the larger axis: a difference of (64, 32) gives velocity (220, 110).
            float modx = 220, mody = 220;
            vx = modx * normx;
            vy = mody * normy;
            if (!hardSetCircleLocation) {
                vel.setX(vx);
                vel.setY(vy);
            }
            // Rotation faces away from the stored circleMovementCenterX/Y, not the substitute
            // center used above.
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

    /**
     * Also resets the draw size through the setters; returns this for chaining.
     */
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

    /**
     * Rises 21 px per second without updating the position cache, and after 1.1 s scales down
     * linearly from 1, reaching 1 - 0.9/2 = 0.55 at the 2 s end; the end then restores the saved
     * scale.
     */
    public void updateEnterCavernAnim(float delta) {
        // Checked before adding delta, so the end runs on the frame after the timer passes the
        // duration.
        if (cavAnimTimer >= cavAnimDuration) {
            endEnterCavernAnim();
            return;
        }
        cavAnimTimer += delta;
        float decreaseSizeTime = 1.1f;
        if (cavAnimTimer > decreaseSizeTime) {
            setSprScaleX(1 - ((cavAnimTimer - decreaseSizeTime) / cavAnimDuration));
            setSprScaleY(1 - ((cavAnimTimer - decreaseSizeTime) / cavAnimDuration));
        }
        setYNoCache(getY() + (delta * 21));
    }

    private float cavAnimDuration = 2.f;

    /**
     * A second start while running is ignored, which keeps the scale saved by the first.
     */
    public void startEnterCavernAnim() {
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
        // isColliding also needs both visible and on the same layer, so a hidden character or hull
        // also loses the boat link.
        BoatHull hull = getRidingBoat();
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
        // Copies element by element into the color array rather than replacing it.
        float[] src = resetColor;
        final float[] dest = color;
        dest[0] = src[0]; dest[1] = src[1]; dest[2] = src[2]; dest[3] = src[3];
    }

    /**
     * Will start a particle effect, if startEffect is true, and if the sprite has an effect path to show.
     */
    protected void updateStartParticleEffects() {
        // The flag is cleared only once an effect path exists, so a character without one keeps
        // the flag set.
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
		// Friction is 85 minus slide per second, floored at 0, and never pushes a component past
		// zero. Example: vx 100, slide 0, delta 0.1 gives 91.5; in water slide is -600, so
		// friction is 685 per second.
		float appliedFric = Math.max(0, FRICTION - this.slide);

        float velX = velocity.getX();
        float velY = velocity.getY();

        if (velX < 0) {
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

    /**
     * Runs after movement: being held, throw flight, the floating-offset hook, fade and tilt, then
     * zeroes NaN velocity again since updateThrow sets velocity.
     */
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

    /**
     * 1 tilts toward +90 degrees, any other value toward -90.
     */
    private int tiltDirection = 1;

    /**
     * Degrees per second, growing 235 each second of tilting; startTilting does not reset it, so a
     * second tilt continues at the speed the last reached unless resetTiltingAnim ran.
     */
    private float tiltSpeed = 150;

    public boolean isTilting() {
        return duringTiltAnimation;
    }

    private boolean duringTiltAnimation;

    /**
     * Pivots on the bottom center of the sprite.
     */
    public void startTilting(int dir) {
        duringTiltAnimation = true;
        tiltDirection = dir;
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
        // Speed is raised before use. Example: speed 150, delta 0.1 makes speed 173.5 and turns
        // 17.35 degrees.
        setSprRotation(getSprRotation() + (tiltSpeed += (delta * 235)) * delta * tiltDirection);
        float curRotation = getSprRotation();
        if (tiltDirection == 1) {
            // Clamped to exactly 90, so the equality check ends the tilt on the frame it would
            // overshoot.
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

    /**
     * Uses the tile under the sprite's center; ids 48 to 64 inclusive count.
     */
    public boolean isOnWaterTile() {
        int id = CurrentScene.getTileId((getCenterOfCharactersTileX()) * 32, (getCenterOfCharactersTileY() * 32), getLayerZ());
        if (id <= 64 && id >= 48) {
            return true;
        } else if (id == 57) {
            return true;
        } else if (id == 49) {
            return true;
        }
        return false;
    }

    /**
     * Same id range as isOnWaterTile, for a given tile.
     */
    protected boolean isWaterTile(TiledMapTile tile) {
        int id = tile.getId();
        if (id <= 64 && tile.getId() >= 48) {
            return true;
        }
        return false;
    }

    /**
     * Pixels risen so far; the pop-up ends when it reaches the scaled draw height.
     */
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
        // On the first frame it spawns the effect and drops the sprite by its full scaled height;
        // each frame it rises by speed x delta while liquidDepth grows with the counter. When the
        // counter reaches the height, it ends and hops toward y - 16 through the interpolation
        // animation.
        if (isDuringPopupFromGroundAnim() && !(popupFromGroundCounter >= getDrawSizeH() * getSprScaleY())) {
            if (Float.compare(popupFromGroundCounter, 0) == 0) {
                // First frame: start the effect and move the sprite fully under ground.
                if (popupFromGroundParticleEffectPath != null) {
                    ParticleCache.addNewEffect(popupFromGroundParticleEffectPath, getX(), getY());
                }
                setY(getY() - getDrawSizeH() * getSprScaleY());
            }
            // Zero opacity while in liquid hides the part of the sprite below the depth line.
            setLiquidOpacity(0);
            setInLiquid(true);
            setLiquidDepth((popupFromGroundCounter += delta * popupFromGroundSpeed) * getDrawSizeH()
                    / (getDrawSizeH() * getSprScaleY()));
            GameCharacterVelocity vel = velocity;
            // Moves only against tiles, so other characters don't stop the rise.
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
        if (!isHangingInAir() && !isFalling()) {
            if (!isLifted() && !isOnBoat()) {
                boolean inLiquid = false;
                float liquidDepth = getLiquidDepth();
                float liquidOpacity = getLiquidOpacity();
                float newSlide = defaultSlide;
                int defaultDepth = 19;
                TiledMapTileLayer.Cell cell;
                TiledMapTile tile;
                if ((cell = layer.getCell((int) (getX() / 32f), (int) (getY() / 32f + getLiftedHeight()))) != null
                        && (tile = cell.getTile()) != null && isWaterTile(tile)) {
                    inLiquid = true;
                    liquidDepth = 19;
                    liquidOpacity = 0.2f;
                    // Slide -600 makes friction 685 per second in applyFriction.
                    newSlide = -600;
                }
                // On dry ground inLiquid is cleared while the last depth and opacity are passed
                // back unchanged.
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
        // && binds tighter than ||, so the default setting turns stepping on even while lifted;
        // the movement test compares against the previous frame's start position.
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
     * Moves the cache point to the truncated position and re-puts the character, or deletes it
     * once destroyed; a character moved with the NoCache setters is not re-put until a cached
     * setter runs.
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

    /**
     * Un-destroying doesn't re-add the character to the cache; placeOnMap does that through
     * setPosition.
     */
    @Override
    public void setDestroyed(boolean b) {
        destroyed = b;
        if (b) {
            GlobalPositionCache.delete(cachePoint, this);
        }
    }

    /**
     * Cycles 0, 1, 3, 2 and back to 0; diagonals and other values come back unchanged.
     */
    public static int getNextClockwiseDirection(int currentDir) {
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

    /**
     * NaN is rejected with a console message and the position kept.
     */
    @Override
    public void setX(float n) {
        if (Float.compare(n, Float.NaN) == 0) {
            System.out.println("TRIED TO SET X TO NAN for gcb: " + getId());
            return;
        }
        updatePositionCacheBeforeChange();
        super.setX(n);
        updatePositionCacheAfterChange();
    }

    /**
     * Changes x without touching GlobalPositionCache; getScreenZ, placeOnMap and the cavern
     * animation use this form.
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

    /**
     * tryMove adds 4 when the x step succeeds and 6 when the y step does, so 10 is both, 4 x only,
     * 6 y only, 0 neither.
     */
    public static final int SUCCESSFUL_MOVE = 10;

    public static final int SUCCESSFUL_MOVE_X = 4;

    public static final int SUCCESSFUL_MOVE_Y = 6;

    /**
     * Seconds since moveAlongPathTowards last asked AStar for a path.
     */
    protected float calcNewPathTimer;

    /**
     * Tile coordinates, each entry {x, y}; pathIndex is the entry being walked toward.
     */
    protected int[][] curPath;

    protected int pathIndex;

    /**
     * True unless this character was already updated in the current frame.
     */
    public final boolean isOkToUpdate() {
        if (lastUpdateFrame != Gdx.graphics.getFrameId()) {
            return true;
        }
        return false;
    }


	protected boolean duringInterpolateToGoal;

	/**
	 * The frame is recorded only for nonzero delta, so a zero-delta call leaves isOkToUpdate true
	 * for a later update in the same frame; destroyed or erased characters skip all three phases.
	 */
	public void update(float delta, TiledMapTileLayer layer, int layerZ){
		if(Float.compare(delta,0)!=0){
			lastUpdateFrame = Gdx.graphics.getFrameId();
		}
		if(destroyed || erased){
			return;
		}
		preUpdate(delta, layer,layerZ);
		updateMovement(delta, layer,layerZ);
		postUpdate(delta, layer);
	}

	/**
	 * Sets each component to plus or minus maxSpeed by its sign, so (30, -5) with 100 becomes
	 * (100, -100); a zero component stays zero.
	 */
	protected void slowDown(float maxSpeed) {
		float nvx = getNormalVelocity(velocity.getX());
		float nvy = getNormalVelocity(velocity.getY());
		velocity.setX(maxSpeed * nvx);
		velocity.setY(maxSpeed * nvy);
	}

	/**
	 * Squared-distance test between positions: true when strictly closer than dist, false for a
	 * negative dist. Example: 3 and 4 apart with dist 5 gives 25 < 25, false.
	 */
	public boolean wbatClose(GameCharacterBasic gc, float dist) {
		if (dist < 0) {
			return false;
		}
		float diffx = gc.getX() - getX();
		float diffy = gc.getY() - getY();
		diffx *= diffx;
		diffy *= diffy;
		double slen = diffx + diffy;
		double hyp = dist * dist;
		if (slen < hyp) {
			return true;
		}
		return false;
	}

	/**
	 * Rejects a missing cell or tile, a point outside the map, or a tile with a "blocked"
	 * property; only then are destX and destY changed.
	 */
	public boolean setDest(float destX, float destY, TiledMapTileLayer layer) {
		TiledMapTileLayer.Cell cell = layer.getCell((int) (destX / layer.getTileWidth()), (int) (destY / layer.getTileHeight()));
		if (cell == null) {
			return false;
		}
		TiledMapTile tile = cell.getTile();
		if (tile == null) {
			return false;
		}
		if (destX < 0 || destY < 0 || destY > layer.getHeight() * layer.getTileHeight() || destX > layer.getWidth() * layer.getTileWidth()) {
			return false;
		} else if (tile.getProperties().containsKey("blocked")) {
			return false;
		}
		this.destX = destX;
		this.destY = destY;
		return true;
	}

	/**
	 * Unchecked form; any values are accepted.
	 */
	public void setDest(float destX, float destY) {
		this.destX = destX;
		this.destY = destY;
	}

	/**
	 * Used by setupVelocityToBump as the bump speed on each axis.
	 */
	public float accelX() {
		return 110.0f;
	}

	public float accelY() {
		return 110.0f;
	}


	public void setToSingleFrame(int texx, int texy, int sprw, int sprh){
		this.setToSingleFrame();
		setSprTextureRegion(texx, texy);
		this.setSprSize(sprw, sprh);
	}



	public boolean restartIfStoppedAndHasDest() {
		return true;
	}

	/**
	 * Circular movement runs first; then either the jump interpolation (cancelled if a throw
	 * started) or velocity movement, the latter skipped while sinking into a fall tile. Falling
	 * from height runs after, and the unarmed-attack return only starts when neither thrown nor
	 * lifted.
	 */
	protected void updateMovement(float delta, TiledMapTileLayer layer,int layerZ) {
		updateCircularMovement(delta);
		if (duringInterpolateToGoal) {
			if (isDuringThrow()) {
				duringInterpolateToGoal = false;
			} else {
				updateInterpolateToGoalAnim(delta);
			}
		} else if (!justTouchedFallTile) {
			defaultGcbMovement(delta, layer, layerZ);
		}
		if(isFalling()){
			updateFalling(delta);
		}
		boolean doNoWepAtkAnim = !isDuringThrow() && !isLifted();
		if (doNoWepAtkAnim) {
			updateNoWepAtkAnim();
		} else {
			endNoWepAtkAnim();
		}
	}
	
	public int getCurPathGoalTileX() {
		return curPath[curPath.length-1][0];
	}
	public int getCurPathGoalTileY() {
		return curPath[curPath.length-1][1];
	}
	
	/**Does nothing when the goal tile is blocked; otherwise recalculates the path every 0.3 seconds
	 * and steers the velocity toward the current path node.
	 * */
	public static void moveAlongPathTowards(GameCharacterBasic gcb, float delta, int goaltilex, int goaltiley){
		// Steers at 70% of max speed along the larger axis toward the current node and moves on
		// within 4 px of it; a fresh path is requested at most every 0.3 s.
		gcb.calcNewPathTimer += delta;
		if(CurrentScene.isTileBlocked(goaltilex, goaltiley,0)){
			System.out.println("GOAL TILE WAS BLOCKED!");
			return;
		}
		if(gcb.calcNewPathTimer>=.3f){
			gcb.calcNewPathTimer = 0;
			int tx = gcb.getTileX();
			int ty = gcb.getTileY();
			gcb.curPath = AStar.getRef().path(tx, ty, goaltilex, goaltiley, 0, 45,gcb);
			// Index 2 skips the first two entries; with fewer than two entries index 1 is already
			// past the end and the method returns below.
			gcb.pathIndex = gcb.curPath.length<2?1:2;
		}
		
		int[][] path = gcb.curPath;
		
		if(path==null||gcb.pathIndex>= path.length){
			return;
		}
		
		int PATHLEN = path.length;	
		int [] xy = path[gcb.pathIndex];
		
		
		int W = 32;
		int H = 32;
		float goalx = xy[0]*W, goaly = xy[1]*H;
		float X = gcb.getX(), Y=gcb.getY();
		float diffx = goalx-X, diffy = goaly-Y;
		// Dividing by the larger component gives 1 on the dominant axis. Example: difference (64,
		// 16) gives (1, 0.25).
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		float normx, normy;
		normx=diffx/norm; normy=diffy/norm;
		
		float ratio = 0.7f;
		gcb.velocity.setX(ratio*gcb.velocity.getMaxSpeedX()*normx);
		gcb.velocity.setY(ratio*gcb.velocity.getMaxSpeedY()*normy);
		
		// Example: reaching node 3 where node 4 is (5,5) and node 5 is (6,5) moves the index to 5.
		if(Math.abs(gcb.getX()-goalx)<4 && Math.abs(gcb.getY()-goaly)<4){
			if((gcb.pathIndex+1)<PATHLEN){
				xy = path[gcb.pathIndex+1];
				int [] nxt;
				if(gcb.pathIndex+2<PATHLEN){
					nxt = path[gcb.pathIndex+2];
				}else{
					nxt = xy;
				}
				//skip ahead two nodes when the following nodes are close together
				gcb.pathIndex += (Math.abs(xy[0]-nxt[0])<=1 && Math.abs(xy[1]-nxt[1])<=1)?2:1;
			}else{
				gcb.pathIndex++;
			}
		}
	}
	
	/**
	 * Prints the path and restarts it from index 0.
	 */
	public void initPathData(int[][] path) {
		System.out.println("received path: ");
		int len = path.length;
		for (int i = 0; i < len; i++) {
			System.out.print("("+path[i][0] +", "+ path[i][1] + ") -> ");
		}
		this.curPath = path;
		this.pathIndex = 0;
		System.out.println("*END*");
	}
	
	public boolean finishedfollowingPath() {
		if(this.pathIndex>=curPath.length){
			return true;
		}
		return false;
	}
	
	
	/**Does nothing when the goal tile is blocked; otherwise moves the character along the given path
	 * at a fixed rate.
	 * */
	public void moveAlongPreCalcedPathTowards(GameCharacterBasic gcb, int [][] path, float delta, int goaltilex, int goaltiley){
		// Moves directly with setX and setY, without collision, 80 px per second on each axis and
		// never past the node; the index advances within 4 px of a node, or within 0.002 px for
		// the last node.
		gcb.calcNewPathTimer += delta;
		if(CurrentScene.isTileBlocked(goaltilex, goaltiley,0)){
			System.out.println("GOAL TILE WAS BLOCKED!");
			return;
		}
		this.curPath = path;
	
		if(path==null||gcb.pathIndex>= path.length){
			return;
		}
		
		int PATHLEN = path.length;	
		
		// Index 0 is skipped when the path has more than one node.
		if(PATHLEN>1&&this.pathIndex==0){
			pathIndex = 1;
		}
		
		
		int [] xy = path[gcb.pathIndex];
		
		
		int W = 32;
		int H = 32;
		float goalx = xy[0]*W, goaly = xy[1]*H;
		float X = gcb.getX(), Y=gcb.getY();
		
		float diffx = goalx-X, diffy = goaly-Y;
		int dirx,diry;
		//easier (too easy?) to make sure dirx and diry are not 0				
		dirx = (Float.compare(diffx,0)<0)?-1:1;
		diry = (Float.compare(diffy,0)<0)?-1:1;
		
		// Both axes move 80 px per second, so a diagonal step covers about 113 px per second.
		float moveamountx = (Math.abs(80))*delta*1;
		float moveamounty = (Math.abs(80))*delta*1;
		//prevent character from jumping past the spot they need 
		//to reach in the case the delta of the screen is big causing
		//each frame the character can travel a substantial distance
		if(moveamountx>Math.abs(diffx)){
			moveamountx = Math.abs(diffx);
		}
		if(moveamounty>Math.abs(diffy)){
			moveamounty = Math.abs(diffy);
		}
		if(gcb.pathIndex ==0){
			gcb.setX(X+moveamountx*dirx);
			gcb.setY(Y+moveamounty*diry);
		}else{
			gcb.setX(X+moveamountx*dirx);
			gcb.setY(Y+moveamounty*diry);
		}
		
		// Facing comes from the remaining difference, a diagonal unless one component is within 16
		// px.
		gcb.setDirection(diffx, diffy);
		
		if(Math.abs(gcb.getX()-goalx)<4 && Math.abs(gcb.getY()-goaly)<4&& pathIndex<PATHLEN-1){
			gcb.pathIndex++;
		}else if(Math.abs(gcb.getX()-goalx)<.002f && Math.abs(gcb.getY()-goaly)<.002f && pathIndex==PATHLEN-1){
			
			gcb.pathIndex++;
			
		}
	}
	public float getCalcNewPathTimer() {
		return calcNewPathTimer;
	}
	public void setCalcNewPathTimer(float calcNewPathTimer) {
		this.calcNewPathTimer = calcNewPathTimer;
	}
	public int[][] getCurPath() {
		return curPath;
	}
	public void setCurPath(int[][] curPath) {
		this.curPath = curPath;
	}
	public int getPathIndex() {
		return pathIndex;
	}
	public void setPathIndex(int pathIndex) {
		this.pathIndex = pathIndex;
	}
	
	/**
	 * Integrates position + velocity x delta and hands it to tryMove, which resolves tiles and
	 * sprites axis by axis.
	 */
	protected void defaultGcbMovement(float delta, TiledMapTileLayer layer,int layerZ) {
		GameCharacterVelocity vel = velocity;

		float vx = (vel.getX());
		float vy = (vel.getY());

		float moveX = getX() + vx * delta, moveY = getY() + vy * delta;
		tryMove(moveX, moveY, vx, vy, layer);
	}

	/**
	 * Ignored while a circle is running, so the first call's parameters stay in effect; the angle
	 * restarts at 0, the +x side of the center.
	 */
	public void startCircularMovemet(float duration, float scale, float rate, float centerX, float centerY) {
		if (circleMovementTimer.isActive()) {
			return;
		}

		circleMovementTimer.startTimer(duration);
		circleScale = scale;
		curCircleMovementAngle = 0;
		circleMovementRate = rate;
		circleMovementCenterX = centerX;
		circleMovementCenterY = centerY;
	}

	public float getCurCircleMovementAngle() {
		return curCircleMovementAngle;
	}

	public void setCurCircleMovementAngle(float curCircleMovementAngle) {
		this.curCircleMovementAngle = curCircleMovementAngle;
	}

	/**
	 * dashRate scales the extra step tryMove adds while dashing; dashDuration is in seconds.
	 */
	protected float dashRate = 4, dashTimer = 0, dashDuration= .5f;
	public boolean isDashing() {
		return isDashing;
	}



	public void updateIsDashing(float delta) {
		if (dashTimer >= dashDuration) {
			stopDashing();
			return;
		}
		dashTimer += delta;
	}

	/**
	 * Starts a dash lasting the given duration and draws trailing sprites
	 * while it lasts.
	 * @param duration
	 */
	public void startDashing(float duration) {
		isDashing = true;
		dashTimer = 0;
		this.dashDuration= duration;
		setIsDrawingTrailingSprites(true);
	}

	public void stopDashing() {
		isDashing = false;
		setIsDrawingTrailingSprites(false);
	}

	public float getDashRate() {
		return dashRate;
	}

	public void setDashRate(float dashRate) {
		this.dashRate = dashRate;
	}

	protected int addToDirection(int dir) {
		return -1;
	}

	// Picks one of the eight directions from a direction vector; components within 16 count as zero
	protected int setDirection(float xdir, float ydir) {
		int retval = -1;

		// Straight directions are tried first, so (10, 40) faces 3 and (-40, -40) faces 4; (0, 0)
		// matches none and returns -1 without changing direction.
		if ((Math.abs(xdir) <= 16 && ydir > 0)) {
			retval = setDirection(3);
		} else if ((Math.abs(xdir) <= 16 && ydir < 0)) {
			retval = setDirection(0);
		} else if ((xdir < 0 && Math.abs(ydir) <= 16)) {
			retval = setDirection(1);
		} else if ((xdir > 0 && Math.abs(ydir) <= 16)) {
			retval = setDirection(2);
		} else if ((xdir < 0 && ydir < 0)) {
			retval = setDirection(4);
		} else if ((xdir < 0 && ydir > 0)) {
			retval = setDirection(5);
		} else if ((xdir > 0 && ydir > 0)) {
			retval = setDirection(6);
		} else if ((xdir > 0 && ydir < 0)) {
			retval = setDirection(7);
		}

		return retval;
	}

	protected int setReverseDir(int direction) {
		int reg;
		setDirection(reg = reverseDirection(direction));
		return reg;
	}

	/**
	 * Opposite of each direction: 0 and 3, 1 and 2, 4 and 6, 5 and 7; -1 for anything else.
	 */
	public static int reverseDirection(int direction) {
		switch (direction) {
		case 0:
			return 3;
		case 1:
			return 2;
		case 2:
			return 1;
		case 3:
			return 0;
		case 4:
			return 6;
		case 5:
			return 7;
		case 6:
			return 4;
		case 7:
			return 5;
		}
		return -1;
	}

	private boolean alwaysFlipHorz = false;

	public static final int ANIM_DIR_NOT_LOCKED = -888111;

	public boolean isAlwaysFlipHorz() {
		return alwaysFlipHorz;
	}

	public void setAlwaysFlipHorz(boolean alwaysFlipHorz) {
		this.alwaysFlipHorz = alwaysFlipHorz;
	}

	public boolean isAnimDirectionLocked() {
		if (this.lockedAnimationDirection != ANIM_DIR_NOT_LOCKED) {
			return true;
		}
		return false;
	}

	

	/**
	 * Collapses eight directions to four animation rows: diagonals toward -x use row 1 and those
	 * toward +x row 2, while a locked animation direction overrides everything.
	 */
	public int getAnimationDirection() {
		if (lockedAnimationDirection != ANIM_DIR_NOT_LOCKED) {
			return lockedAnimationDirection;
		}
		switch (getDirection()) {
		case 0:
			return 0;
		case 1:
		case 4:
		case 5:
			return 1;
		case 2:
		case 6:
		case 7:
			return 2;
		case 3:
			return 3;
		}
		// Only reached for direction values outside 0 to 7.
		return getDirection() % getNumAnimatedDirs();
	}
	
	private int lockedAnimationDirection = ANIM_DIR_NOT_LOCKED, lockedDirection = DIR_NOT_LOCKED;

	public static final int DIR_NOT_LOCKED = -888111;
	public void unlockDirection() {
		setLockedDirection(DIR_NOT_LOCKED);
	}

	public int getLockedDirection() {
		return lockedDirection;
	}

	public void setLockedDirection(int lockedDirection) {
		this.lockedDirection = lockedDirection;
	}

	public void unlockAnimationDirection() {
		this.setLockedAnimationDirection(ANIM_DIR_NOT_LOCKED);
	}

	public void setLockedAnimationDirection(int dir) {
		this.lockedAnimationDirection = dir;
	}

	public int getLockedAnimationDirection() {
		return this.lockedAnimationDirection;
	}

	/**
	 * Turns this GameCharacter toward the given direction unless it is already
	 * moving; force skips the moving check.
	 */
	public void move(TiledMapTileLayer layer, int direction, boolean changeDirection, boolean force) {
		// force skips the check that a walk toward destX/destY is still in progress.
		if (!force) {
			if(getIsMoving()){
				return;
			}
		}
		
		if (changeDirection) {
			setDirection(direction);
		}

		switch (direction) {
		default:
			break;
		}
	}

	/**
	 * Always changes the direction; use the other move method to keep the
	 * current direction.
	 */
	public void move(TiledMapTileLayer layer, int direction) {
		move(layer, direction, true, false);
	}

	/**
	 * Pixel tolerance for isAtGoal.
	 */
	float EPSILON = .000001f;

	/**
	 * Only a walking character with a destination counts as moving, until within EPSILON of it.
	 */
	public boolean getIsMoving() {

		if (walkToGoal && (destX != -1 && destY != -1)) {
			return !isAtGoal();
		}
		return false;
	}

	public boolean isAtGoal() {
		if (Math.abs(getX() - getDestX()) <= EPSILON && Math.abs(getY() - getDestY()) <= EPSILON)
			return true;

		return false;
	}

	/**
	 * isCollidingYDir resets it to 0 when moving toward -y is blocked.
	 */
	public int canJump = 0;

	/**
	 * Snaps to the nearest tile column from oldX: 47 with 32 px tiles rounds 1.47 to 1 and gives
	 * 32.
	 */
	protected void centerOnTileX(float oldX, TiledMapTileLayer collisionLayer) {
		float tileWidth = collisionLayer.getTileWidth();
		setX(Math.round(oldX / tileWidth) * tileWidth);
	}

	protected void centerOnTileY(float oldY, TiledMapTileLayer collisionLayer) {
		float tileHeight = collisionLayer.getTileHeight();
		setY(Math.round(oldY / tileHeight) * tileHeight);
	}

	/**
	 * x is already in tile units; checks the row holding y and the next row up, since a character
	 * between rows overlaps both.
	 */
	protected boolean unCenteredCollisionX(float x, TiledMapTileLayer layer) {
		float tileHeight = 32.0f;
		if (layer != null) {
			tileHeight = layer.getTileHeight();
		}
		int intYPos = (int) (getY() / tileHeight);
		if (isCollision(x, intYPos, layer)) {
			return true;
		} else if (isCollision(x, intYPos + 1, layer)) {
			return true;
		}
		return false;
	}

	protected boolean unCenteredCollisionY(float y, TiledMapTileLayer layer) {
		float tileWidth = 32.0f;
		if (layer != null) {
			tileWidth = layer.getTileWidth();
		}
		int intXPos = (int) (getX() / tileWidth);
		if (isCollision(intXPos, y, layer)) {
			return true;
		} else if (isCollision(intXPos + 1, y, layer)) {
			return true;
		}
		return false;
	}
	/**
	 * Tests the tile at the leading edge: the left edge moving toward -x, x + width moving toward
	 * +x. When y sits between 5% and 95% into a row both overlapped rows are checked, otherwise
	 * the nearest. Zero x velocity never collides.
	 */
	protected boolean isCollidingXDir(TiledMapTileLayer layer) {
		float tileHeight = 32.0f;
		float tileWidth = 32.0f;
		if (layer != null) {
			tileHeight = layer.getTileHeight();
			tileWidth = layer.getTileWidth();
		}
		// Example: y 40 with 32 px tiles is 1.25 rows, fraction 0.25, so rows 1 and 2 are checked.
		float rightOfDec = (getY() / tileHeight) - (int) (getY() / tileHeight);
		boolean offcenter = (rightOfDec <= .95f && rightOfDec >= .05f);
		if (velocity.getX() < 0) {// left
			if (offcenter) {
				return (unCenteredCollisionX(getX() / tileWidth, layer));
			} else {
				return (isCollision(getX() / tileWidth, (int) Math.round(getY() / tileHeight), layer));
			}
		} else if (velocity.getX() > 0) {// right
			if (offcenter) {
				return (unCenteredCollisionX((getX() + getWidth()) / tileWidth, layer));
			} else {
				return (isCollision((getX() + getWidth()) / tileWidth, (int) Math.round(getY() / tileHeight), layer));
			}
		}
		return false;
	}

	/**
	 * Checks tile collisions along the vertical velocity. When the character
	 * is not aligned with a tile column, both overlapped columns are checked.
	 */
	protected boolean isCollidingYDir(TiledMapTileLayer layer) {
		float tileHeight = 32.0f;
		float tileWidth = 32.0f;
		if (layer != null) {
			tileHeight = layer.getTileHeight();
			tileWidth = layer.getTileWidth();
		}
		boolean isCollide = false;

		// Moving toward -y uses a wider band, 2.5% to 97.5%, before checking two columns. Example:
		// x 33 is 1.03 columns, fraction 0.03: two columns moving toward -y, one moving toward +y.
		float rightOfDec = (getX() / tileWidth) - (int) (getX() / tileWidth);
		boolean offcenter = (rightOfDec <= .95f && rightOfDec >= .05f);
		boolean offcenterDown = (rightOfDec <= .975f && rightOfDec >= .025f);
		if (velocity.getY() < 0) {// up
			if (offcenterDown) {
				isCollide = (unCenteredCollisionY(getY() / tileHeight, layer));
			} else {
				isCollide = (isCollision(Math.round(getX() / tileWidth), getY() / tileHeight, layer));
			}
			if (isCollide) {
				canJump = 0;
			}
			return isCollide;
		} else if (velocity.getY() > 0) {// down
			if (offcenter) {
				return (unCenteredCollisionY((getY() + getHeight()) / tileHeight, layer));
			} else {
				return (isCollision(Math.round(getX() / tileWidth), (getY() + getHeight()) / tileHeight, layer));
			}
		}

		return false;
	}

	
	public void turnTowards(GameCharacterBasic gc) {
		float xdiff = gc.getX() - getX();
		float ydiff = gc.getY() - getY();
		setDirection(xdiff, ydiff);
	}

	/**
	 * Sign of v as 1, -1 or 0.
	 */
	public static float getNormalVelocity(float v) {
		return (v > 0) ? 1 : (v < 0) ? -1 : 0;
	}
	
	/**
	 * Scans the characters the position cache lists in the pixel rectangle and runs collideProc on
	 * each one that overlaps this; the result is true only if one of them is neither a teammate
	 * nor a ghost.
	 */
	public boolean checkSpriteCollisions(int x, int y, int w, int h, CollisionProcessor collideProc) {
    	Enumeration<GameCharacterBasic> posDat= GlobalPositionCache.getGameCharsAt(x, y, w, h);
    	boolean collidedNonGhost = false;
    	if(posDat!=null){
    		
	    	while(posDat.hasMoreElements()){
	    		GameCharacterBasic ele =posDat.nextElement(); 
	    		if(ele!=null){
	    			if(ele==this){
	    				continue;
	    			}
	    			if(this.isColliding(ele)){
	    				if(collideProc!=null){
	    					collideProc.processCollision(this, ele);
	    				}
	    				if(!this.isOnSameTeam(ele)){
	    					collidedNonGhost |= !ele.isGhost();
	    				}
	    			}
	    		}
	    	}
	    	return collidedNonGhost;
    	}
    	return collidedNonGhost;
    }
	
	/**
	 * Reused by isCollision, which clears it per call: keys are characters hit, FALSE until the
	 * processor has run for them and TRUE after, so a character found in several scanned cells is
	 * processed once per call.
	 */
	final HashMap<GameCharacterBasic, Boolean> noCollisionProcDuringPosTabelIterationCache  = new HashMap<GameCharacterBasic, Boolean>();
    
    
    /**
     * Like checkSpriteCollisions, but uses the directional edge tests so only characters on the
     * side of motion count, and defers processing to the map. The parameter shares the field's
     * name, and isCollision passes the field.
     */
    public boolean checkSpriteCollisionsFromSpritesInDir(int x, int y, int w, int h, CollisionProcessor collideProc, int headedtowardsdir, HashMap<GameCharacterBasic, Boolean> noCollisionProcDuringPosTabelIterationCache) {
        Set<GameCharacterBasic> posDat = GlobalPositionCache.getSetOfGameCharsAt(x, y, w, h);
        boolean collidedNonGhost = false;
        if(posDat != null) {
            for (GameCharacterBasic ele : posDat) {
                if(ele == null || ele == this) {
                    continue;
                }
                boolean collided = false;
                // Matches the movement numbers: 0 toward -y tests from the south, 3 toward +y from
                // the north, 1 toward -x from the west, 2 toward +x from the east.
                switch(headedtowardsdir) {
                case 0:
                    collided = isOtherCollidingFromSouth(ele);
                    break;
                case 1:
                    collided = isOtherCollidingFromWest(ele);
                    break;
                case 2:
                    collided = isOtherCollidingFromEast(ele);
                    break;
                case 3:
                    collided = isOtherCollidingFromNorth(ele);
                } 
                
                if(collided) {
                    // Only new characters are added, and nothing is recorded without a processor.
                    if( collideProc != null && noCollisionProcDuringPosTabelIterationCache.get(ele) == null) {
                        noCollisionProcDuringPosTabelIterationCache.put(ele, Boolean.FALSE);
                    }
                    if(!isOnSameTeam(ele)) {
                        collidedNonGhost |= !ele.isGhost();
                    }
                }
            }
        }
        
        // run the collision processor once for each newly collided character
        Set<GameCharacterBasic> keys = noCollisionProcDuringPosTabelIterationCache.keySet();
        // The processor runs for every entry still FALSE, including ones from earlier calls with
        // the same map, then marks it TRUE.
        for( GameCharacterBasic ele : keys ) {
            if(!noCollisionProcDuringPosTabelIterationCache.get(ele)) {
                collideProc.processCollision(this, ele);

                noCollisionProcDuringPosTabelIterationCache.put(ele, Boolean.TRUE);
            }
        }
        return collidedNonGhost;
    }
   
    protected void quickCenterOnTileX(float oldX, TiledMapTileLayer collisionLayer) {
        float tileWidth = collisionLayer.getTileWidth();
        setX( Math.round(oldX / tileWidth) * tileWidth);
    }
  
    protected void quickCenterOnTileY(float oldY, TiledMapTileLayer collisionLayer) {
        float tileHeight = collisionLayer.getTileHeight();
        setY( Math.round(oldY / tileHeight) * tileHeight);
    }
    
 
    public boolean isTileBlockedOnLayer(int x, int y) {
        return isTileBlockedOnLayer(x, y, this.getLayerZ());
    }
    
    /**
     * Missing cells, missing tiles and coordinates past the map edge count as blocked; otherwise
     * blocked means a "blocked" property of any value. With no layer for layz the result is false.
     */
    public static boolean isTileBlockedOnLayer(int x, int y, int layz) {
       TiledMapTileLayer layer = CurrentScene.getSceneMapLayer(layz);           
       TiledMapTile tile = null;
       int cx = x;
       int cy = y;     
       if(layer != null) {        
        TiledMapTileLayer.Cell cell = layer.getCell(cx, cy);
        if(cell == null) { 
            return true;
        }
        tile = cell.getTile();
        if(tile == null) {
            return true;
        } 

        // if outside of map bounds consider everything blocked.
        if(cy < 0 || cx < 0){ 
            return true;
        }
        if(cy > layer.getHeight() || cx > layer.getWidth()){
            return true;
        }
       }
       boolean isblocked = false;
       if(layer != null) {
           isblocked = tile.getProperties().containsKey("blocked");
       }
       return isblocked;       
     }
    
    protected void getTilexy(Vector2 vect) {
        
    }
    
    /**
     * Threshold against the integer in a tile's "blocked" property: values below it block, and
     * above 888 every tile with the property blocks.
     */
    protected int canWalkOver = 1000;

    public int getCanWalkOver() {
        return canWalkOver;
    }

    public void setCanWalkOver(int canWalkOver) {
        this.canWalkOver = canWalkOver;
    }
    /**
     * 0 for fade in, 1 for fade out, matching FADE_IN and FADE_OUT.
     */
    private int fadeMode;
    
    public boolean isFadingOut() {
        if(isFading && fadeMode == 1){
            return true;
        }
        return false;
    }
    
    public boolean isFadingIn() {
        if(isFading && fadeMode == 0){
            return true;
        }
        return false;
    }
    
    
    /**
     * One-element array so isCollision can report, besides its result, whether a sprite caused the
     * block; cleared at the start of each isCollision.
     */
    private boolean[] didCollideSprite = new boolean[1];
    /**
     * tryMove sets it true and tryMoveNoSpriteCollision false before the axis checks; false
     * switches isCollision to the wall-only lookup.
     */
    private boolean checkForSpriteCollisionsOnNextTryMove = true;
    
    public boolean isDidCollideSpriteOnLastCallToTryMove() {
        return didCollideSprite[0];
    }
    /**
     * x and y are tile coordinates, truncated. Tiles first: a missing cell or tile or a point past
     * the edge blocks, and a "blocked" tile blocks as canWalkOver decides. Then, for a non-ghost,
     * nearby characters are tested in the direction of velocity, or in wall-only mode a 3 by 3
     * wall lookup.
     */
    public boolean isCollision(float x,float y,final TiledMapTileLayer collisionLayer, boolean centerIfBumpedTile) {
       int cx = (int)x;
       int cy = (int)y;

       TiledMapTile tile = null;
       
       didCollideSprite[0] = false;
       
       if(collisionLayer != null) {//else allow collisions to pass through, should only happen if collisionLayer not set
        TiledMapTileLayer.Cell cell = collisionLayer.getCell(cx, cy);
        if(cell == null) { 
            return true;
        }
        tile = cell.getTile();
        if(tile == null) {
            return true;
        } 

        // if outside of map bounds consider everything blocked.
        if(cy < 0 || cx < 0){ 
            return true;
        }
        if(cy > collisionLayer.getHeight() || cx > collisionLayer.getWidth()){
            return true;
        }
       }
       if(collisionLayer != null) {//else allow collisions to pass through
        Object obj = tile.getProperties().get("blocked");
       if( obj != null ) {
            int canWalkOver = getCanWalkOver();
            // The property must be a numeric string or parseInt throws NumberFormatException.
            // Example: the default 1000 is blocked by any such tile; with 888 a tile valued 900
            // can be crossed and one valued 500 cannot.
            if( canWalkOver > 888 || Integer.parseInt( (String) obj) < canWalkOver ) {
                return true;
            }              
        }
       }
      
       int W = 32;
       int H = 32;
       // Cleared here so the directional checks within this call share one processed set.
       noCollisionProcDuringPosTabelIterationCache.clear();
       
       if( checkForSpriteCollisionsOnNextTryMove ) {
            if(!isGhost()) {
                
                // RANGE 2 covers tiles cx-2 to cx+2 and cy-2 to cy+2, each queried as a 32 px
                // cell.
                int RANGE = 2;
                for (int xMod = -RANGE; xMod <= RANGE; xMod++) {
                    for (int yMod = -RANGE; yMod <= RANGE; yMod++) {
                        boolean collided = false;                        
                        // Horizontal motion is tested first, and the vertical test runs only if
                        // that found nothing in the cell.
                        if(velocity.getX() > 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 2, noCollisionProcDuringPosTabelIterationCache);
                            
                        } else if(velocity.getX() < 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 1, noCollisionProcDuringPosTabelIterationCache);
                        }                      
                        if(!collided && velocity.getY() > 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 3, noCollisionProcDuringPosTabelIterationCache);                          
                        } else if(!collided && velocity.getY() < 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 0, noCollisionProcDuringPosTabelIterationCache);
                        }     
                                               
                        if (collided ) {
                            didCollideSprite[0] = true;
                            return true;
                        }
                    }
                }
                // A non-ghost that hits nobody is free; a ghost in sprite mode falls through to
                // the final false.
                return false;
            }
        } else {//only wallcheck        
            if(!isGhost()) {
                for (int xMod = -1; xMod <= 1; xMod++) {
                    for (int yMod = -1; yMod <= 1; yMod++) {                     
                        if (GlobalPositionCache.containsWallAt(cx + xMod, cy + yMod)) {
                            return true;
                        }
                    }
                }
                return false;
            }     
        }
    return false;
  }
  /**
   * Unlike isCollision, the 888 rule is absent: only the value comparison decides.
   */
  public boolean canWalkOverTile(TiledMapTile tile) {
      Object obj = tile.getProperties().get("blocked");
      if( obj != null ) {
        int canWalkOver = getCanWalkOver();
        if( Integer.parseInt( (String) obj) < canWalkOver ) {              
            return false;
        }
      }
      return true;
  }

  public boolean isCollision(float x,float y,final TiledMapTileLayer collisionLayer) {   
      return isCollision(x,y,collisionLayer, true);
  }
  
  /**
   * Moves x and then y, each checked by isCollidingXDir/YDir; a blocked axis goes back to its old
   * coordinate and zeroes that velocity. Returns 4 for x plus 6 for y. While dashing, the step
   * grows by velocity x dashRate x frame delta.
   */
  protected int tryMove(float moveX, float moveY, float vx, float vy, final TiledMapTileLayer collisionLayer){
        checkForSpriteCollisionsOnNextTryMove = true;
        // Pixels of slack for snapping onto the center tile row or column when blocked while
        // moving along one axis only.
        int BUMP_EDGE = 6;
        if(isDashing()) {            
            // Example: vx 100, dashRate 4, delta 1/60 adds about 6.7 px.
            float delta = CurrentScene.getCurrentFrameDelta();
            moveX += vx * dashRate * delta;
            moveY += vy * dashRate * delta;
        } 
        GameCharacterVelocity velocity = this.velocity;
    
        // Velocity is stored before the checks because isCollidingXDir/YDir and isCollision read
        // it to choose the leading edge and the directional test.
        velocity.setX(vx); velocity.setY(vy);
    
        int success = 0;
    
        float oldX = getX(), oldY = getY();
	setX(moveX);
        boolean needcenterx = false, needcentery = false;            
		
        // move on x                   
			if (isCollidingXDir(collisionLayer)) {    
                    if(!didCollideSprite[0]) {
                        setX(oldX);
                    } else {
                        setX(oldX);
                    }
                    // snap onto the tile row when blocked while moving only along x
                    if(Float.compare(velocity.getY(),0) == 0) {
                        int ctiley = getCenterOfCharactersTileY();
                        int tiley = getTileY();
                        // Example: oldY 92 lies on row 2 with its center on row 3 (y 96); ydiff 4
                        // is within 6, so y snaps to 96.
                        float ydiff = ctiley*32 - oldY;     
                        if((tiley != ctiley && ydiff <= BUMP_EDGE) || (ctiley == tiley && ydiff >= -BUMP_EDGE)) {    
                            needcentery = true;  
                        }
                    }
                    velocity.setX( 0 );                
		} else {
                    success += 4;//xSuccess
                }
                // y moves from the new or restored x, so a diagonal blocked on one axis still
                // slides along the other.
                setY( moveY );
		// move on y
			if (isCollidingYDir(collisionLayer)) {         
                            if(!didCollideSprite[0]) {
                                setY(oldY);
                            } else {
                                setY(oldY);
                            }
                            if(Float.compare(velocity.getX(), 0) == 0) {
                                int ctilex = getCenterOfCharactersTileX();
                                int tilex = getTileX();
                                float xdiff = ctilex*32 - oldX;     
                                if((tilex != ctilex && xdiff <= BUMP_EDGE) || (ctilex == tilex && xdiff >= -BUMP_EDGE)) {    
                                    needcenterx = true;  
                                }
                            }
                                velocity.setY( 0 );   
			} else {
                            success += 6;//ySuccess
                        }
            // Snaps are applied after both axes were checked, through the cached setters.
            if(needcentery) {
                setY( getCenterOfCharactersTileY()*32 ); 
             } 
             if(needcenterx) {
                setX( getCenterOfCharactersTileX()*32 ); 
             } 
    return success;
  }    
  
  /**
   * Tile-only variant used by the pop-up animation: sprite lookups switch to the wall check, and a
   * blocked axis snaps to the nearest tile from the old coordinate instead of restoring it; no
   * dash step or edge snapping.
   */
  protected int tryMoveNoSpriteCollision(float moveX, float moveY, float vx, float vy, final TiledMapTileLayer collisionLayer){
        checkForSpriteCollisionsOnNextTryMove = false;
        
        GameCharacterVelocity velocity = this.velocity;
    
        velocity.setX(vx); velocity.setY(vy);    
        int success = 0;
    
        float oldX = getX(), oldY = getY();
	setX(moveX);
	
        // move on x                        
			if (isCollidingXDir(collisionLayer) && !didCollideSprite[0]) {      
                            centerOnTileX(oldX, collisionLayer);
                            velocity.setX( 0 );
		} else {
                    success += 4;//xSuccess
                }
                setY( moveY );

		// move on y
			if (isCollidingYDir(collisionLayer) && !didCollideSprite[0]) {
                            centerOnTileY(oldY, collisionLayer);
                            velocity.setY( 0 );
			} else {
                            success += 6;//ySuccess
                        }
    return success;
  }

  /**
   * Scans every layer at the rounded tile of the position and takes the first tile with a "layer"
   * property as this character's layer, setting screen z to map height x that layer.
   */
  public void updateLayerZ(final TiledMap map) {
        int hx = Math.round(getX() / 32.0f);
        int hy = Math.round(getY() / 32.0f);

        TiledMapTileLayer.Cell cell = null;
        int len = map.getLayers().getCount();
         Object reg;
        for(int i = 0; i < len; i++) {
         cell = ((TiledMapTileLayer)map.getLayers().get(i)).getCell(hx,hy);
            TiledMapTile tile = null;
            if(cell != null ) {
                tile = cell.getTile();
                if(tile != null && (reg = tile.getProperties().get("layer")) != null) {
                    int layZ = Integer.valueOf( (String) reg );
                    setScreenZ( CurrentScene.getCurrentMapHeight() * layZ, 0);                    
					setLayerZ( layZ );
                    break; 
                }
            }         
        }
    }
    
    /**
     * Recycles a given sprite for this character; otherwise builds one from the texture with the
     * current region and size.
     */
    @Override
    public SpriteAnimated createSprite(SpriteAnimated animSpr, Texture tex, TiledMapTileLayer layer) {      
        if ( animSpr == null ) {
            return createSprite(tex, layer);
        } else {
            animSpr.recycle(this);
            return animSpr;
        }
        
    }
    
    public boolean destroyOnExitCavern() {
        return true;
    }
    
    private SpriteAnimated createSprite(Texture tex, TiledMapTileLayer layer) {  
        return new SpriteAnimated(new Sprite(tex), this, layer, textureRegionX, textureRegionY, sprWidth, sprHeight, texturePath);
    }
    
    void puts(Object str) {
        System.out.println(String.valueOf(str));
    }
    
    public int getDirection() {
        return direction;
    }

    /**
     * A locked direction wins: the call returns the current direction unchanged.
     */
    public int setDirection(int direction) {
        if(this.getLockedDirection() != -888111) {
            return getDirection();
        }
        this.direction = direction;        
        return direction;
    }   

    public int getNumAnimatedDirs() {
        return numAnimatedDirs;
    }

    public void setNumAnimatedDirs(int numAnimatedDirs) {
        this.numAnimatedDirs = numAnimatedDirs;
    }

    
    /**
     * True when either axis differs by less than tolerance, i.e. same row or column within it.
     */
    public boolean alignedWith(GameCharacterBasic gcb, float tolerance) {
        if( Math.abs(gcb.getX() - this.getX() ) < tolerance ||  
        Math.abs(gcb.getY() - this.getY() ) < tolerance  ) {
            return true;
        }
        return false;
    }
    
    public void flashFinished() {
        flashTimer = 0; flashRate = 0; flashMode = 0; flashDuration = 0;
    }
    
    public float[] getFlashColor() {
        return flashColor;
    }

    public float getFlashDuration() {
        return flashDuration;
    }

    public void setFlashDuration(int flashDuration) {
        this.flashDuration = flashDuration;
    }
    
    public float getFlashTimer() {
        return flashTimer;
    }

    public void setFlashTimer(int flashTimer) {
        this.flashTimer = flashTimer;
    }


    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }
    
    public float getFlashRate() {
        return flashRate;
    }

    public void setFlashRate(float flashRate) {
        this.flashRate = flashRate;
    }
    
    public int getHeight() {
        return sprHeight;
    }
    
    public void setHeight(int sprHeight) {
        this.sprHeight = sprHeight;
    }
    
    public int getWidth() {
        return sprWidth;
    }
    
    public void setWidth(int sprWidth) {
        this.sprWidth = sprWidth;
    }
    
    public float getDestX() {
        return destX;
    }
    
    public float getDestY() {
        return destY;
    }
    
    /**
     * Points toRotate from the goal's position to its own: the difference toTurn minus goal,
     * normalized by the larger axis, becomes degrees through angleFromVelocity; reversed adds 180.
     */
    public static void angleGcbTowards(GameCharacterBasic toTurn, GameCharacterBasic goal) {
        angleGcbTowards(toTurn, goal, false);
    }
    
    public static void angleGcbTowards(GameCharacterBasic toTurn, GameCharacterBasic goal, boolean reversed) {
        float diffx = toTurn.getX() - goal.getX();
        float diffy = toTurn.getY() - goal.getY();
        final float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
        final float normx = diffx / norm;
        final float normy = diffy / norm;
        toTurn.setSprRotation( (float)toTurn.angleFromVelocity(normx, normy) + (reversed ?  180 : 0 ) );
    }

    /**
     * Setting the same coordinates runs the cached setters, registering the character where it
     * stands.
     */
    private void updatePositionCache() {
        //save current pos. for collision / tile stuff
        setX(getX());
        setY(getY());
    }
    
    public int getSprHeight() {
        return sprHeight;
    }
    
    /**
     * Also resets the draw height, undoing any custom draw size.
     */
    public void setSprHeight(int sprHeight) {
        this.sprHeight = sprHeight;
        drawSizeH = sprHeight;
    }
    
    public int getSprWidth() {
        return sprWidth;
    }
    
    public void setSprWidth(int sprWidth) {
        this.sprWidth = sprWidth;
        drawSizeW = sprWidth;
    }
    
    public float getDrawSizeW() {
        return drawSizeW;
    }
    
    public void setDrawSizeW(float f) {
        drawSizeW = f;
    }
    
    public float getDrawSizeH() {
        return drawSizeH;
    }
    
    public void setDrawSizeH(int drawSizeH) {
        this.drawSizeH = drawSizeH;
    }
    public int getSprAnimHorzFrames() {
        return sprAnimHorzFrames;
    }
    
    public void setSprAnimHorzFrames(int sprAnimHorzFrames) {
        this.sprAnimHorzFrames = sprAnimHorzFrames;
    }
    
    public int getSprAnimVertFrames() {
        return sprAnimVertFrames;
    }
    
    public void setSprAnimVertFrames(int sprAnimVertFrames) {
        this.sprAnimVertFrames = sprAnimVertFrames;
    }
    
    public int getTextureRegionX() {
        return textureRegionX;
    }
    

    public void setTextureRegionX(int textureRegionX) {
        this.textureRegionX = textureRegionX;
    }
    
    public boolean isUseDirectionalAnimations() {
        return useDirectionalAnimations;
    }
    
    public void setUseDirectionalAnimations(boolean useDirectionalAnimations) {
        this.useDirectionalAnimations = useDirectionalAnimations;
    }
    
    public void setToSingleFrame() {
        setStandingAnimFrame(0);
        setHorzAndVertFrames(1,1);
        setUseDirectionalAnimations( false );
        setFlipLeftAnimForRightAnim(false);
    }

    
    public int getCollisionWidth() {
        return collisionWidth;
    }
    
    public void setCollisionSize(int w, int h) {
        setCollisionWidth(w);
        setCollisionHeight(h);
    }
    
    public void setCollisionWidth(int collisionWidth) {
        this.collisionWidth = collisionWidth;
    }
    
    public int getCollisionHeight() {
        return collisionHeight;
    }
    
    public void setCollisionHeight(int collisionHeight) {
        this.collisionHeight = collisionHeight;
    }


    public boolean isAnimLooping() {
        return animLooping;
    }

    public void setAnimLooping(boolean animLooping) {
        this.animLooping = animLooping;
    }

    public boolean isSteppingAnim() {
        return steppingAnim;
    }

    public void setSteppingAnim(boolean steppingAnim) {
        this.steppingAnim = steppingAnim;
    }

    public boolean isDefaultSteppingAnim() {
        return defaultSteppingAnim;
    }

    public void setDefaultSteppingAnim(boolean defaultSteppingAnim) {
        this.defaultSteppingAnim = defaultSteppingAnim;
    }
    
    public float getSprRotation() {
        return sprRotation;
    }

    @Override
    public String toString() {
        return String.format("%s %s: (%s,%s) ", this.getClass().toString(), id, getX(), getY());
    }
    
    public void setGhost(boolean isGhost) {
        this.isGhost = isGhost;
    }
    
    /**
     * Re-registers in the position cache after being loaded.
     */
    @Override
    public void onLoadFromByteStream() {
        updatePositionCache();
    }
    
    /**
     * lifted is the next object up the stack this character holds; liftedBy points down to the
     * holder.
     */
    GameCharacterBasic lifted;
    GameCharacterBasic liftedBy;
    
    /**
     * Lifts only when strength exceeds current stack weight plus the new object's weight. Example:
     * strength 255, stack 254, weight 1: 255 > 255 is false, so nothing is lifted. A null argument
     * clears the hold.
     */
    @Override
    public void liftObj(GameCharacterBasic tryingToLift) {
        if(tryingToLift == null) {
            setLiftedObj( null );
            return;
        }
        if(this.getLiftingStrength() > getLiftedStackWeight() + tryingToLift.getLiftableWeight()) {
            setLiftedObj( tryingToLift );
        }       
    }     

    /**
     * Counts the objects above this one by following lifted links.
     */
    public int getLiftedStackSize() {
        int sz = 0;
        GameCharacterBasic lifted = this.lifted;
        while(lifted != null) {
            ++sz;
            lifted = lifted.getLiftedObj();
        }
        return sz;
    }
    
    @Override
    public float getLiftedStackWeight() {
        GameCharacterBasic lifted = this.lifted;
        float weight = 0;
        while(lifted != null) {
            weight += lifted.getLiftableWeight();
            lifted = lifted.getLiftedObj();
        }
        return weight;
    }
    
    /**
     * Starts the throw on the held object, then clears the hold.
     */
    @Override
    public void throwItem() {
        Liftable l;
        if((l = getLiftedObj()) != null ) {
            l.onThrowStart();
            setLiftedObj( null );
        }
    }
    
    @Override
    public void placeItem() {
        
    }
    
    @Override
    public GameCharacterBasic getLiftedObj() {
        return lifted;
    }
   
    /**
     * Lift an object. Returns last object attempted to be lifted. Does not change
     * any settings if given "already lifted" character.
     */
    @Override
    public GameCharacterBasic setLiftedObj(GameCharacterBasic lifting) {
        if(lifting != null) {
            boolean alreadyInStack = isAlreadyLifting(lifting);
            if(!alreadyInStack) {
                // The new object takes over what this character held, so it sits directly above
                // this holder; the previously held object is told it is now lifted by the new one.
                lifting.lifted = getLiftedObj();
                GameCharacterBasic liftingsLiftedObj = lifting.getLiftedObj();
                if(liftingsLiftedObj != null) {
                    liftingsLiftedObj.onLifted(lifting);
                }
                lifting.onLifted(this);
                lifted = lifting;
            }
        } else {
            // Null drops the link without notifying anyone in the stack.
            lifted = null;
        }
        return lifting;
    }


	protected boolean isAlreadyLifting(GameCharacterBasic check) {
		boolean found = false;
		//walk through lifted objects until null, or collision found
		GameCharacterBasic lifter = this;
		GameCharacterBasic reg;
		while ((reg =lifter.getLiftedObj()) != null){
			if (reg == check) {
				found = true;
				break;
			}
			lifter = reg;
		}
		return found;
	}

	/**
	 * Initial velocity is half the lifter's velocity plus its facing step times its base throw
	 * strength, held constant by updateThrow. Example: a still lifter facing 2 with strength 96
	 * gives (96, 0). Without a lifter the throw ends at once.
	 */
	@Override
	public void onThrowStart() {
		duringThrow = true;
		//Throw in direction you are facing at great speed (really fast), add your velocity (you may have been moving when thrown)

		//If the object being lifted (the lifting object) is destroyed, then it will call the lifted object's onThrowStart() function.
		final GameCharacterBasic lifter = getLifter();
		if (lifter == null) {
			onThrowEnd();
			return;
		}
		GameCharacterVelocity v = getVelocity();
		v.setX(throwInitvx = lifter.velocity.getX() / 2);
		v.setY(throwInitvy = lifter.getVelocity().getY() / 2);

		int dir = lifter.getDirection();

		throwInitvx += getVelocityOfDirX(dir) * lifter.getBaseThrowStrength();
		throwInitvy += getVelocityOfDirY(dir) * lifter.getBaseThrowStrength();

		setDirection(throwInitvx, throwInitvy);

		// Clears the hold on the lifter's side, so updateBeingHeld stops pulling this object.
		lifter.setLiftedObj(null);
		liftedBy = null;
	}

	/**
	 * Pixels per second added along the facing in onThrowStart.
	 */
	private float baseThrowStrength=96;

	private float throwInitvx;
	private float throwInitvy;

	public float getBaseThrowStrength() { return baseThrowStrength; }


	/**
	 * Three large puffs stacked 10 px apart at the horizontal center less 5, plus two medium ones
	 * 10 px to either side.
	 */
	public static void addPoofSmoke(GameCharacterBasic gcb) {
		int XOFF = gcb.getSprWidth() / 2 - 5;
		float X = gcb.getX();
		float Y = gcb.getY();

		//Add particles
		ParticleCache.addNewEffect("pe_firepufflarge.p", X + XOFF, Y);
		ParticleCache.addNewEffect("pe_firepufflarge.p", X + XOFF, Y + 10);
		ParticleCache.addNewEffect("pe_firepufflarge.p", X + XOFF, Y + 20);
		ParticleCache.addNewEffect("pe_firepuffmedium.p", X+10 + XOFF, Y);
		ParticleCache.addNewEffect("pe_firepuffmedium.p", X-10 + XOFF, Y);
	}


	/**
	 * One tile-width step in front of the given facing, per the same table as getVelocityOfDirX;
	 * unknown directions return a large negative value (the assert only fires with assertions
	 * enabled).
	 */
	public final float getFrontX(int direction) {
		return getFrontX(direction, getX());
	}

	private  final float getFrontX(int direction, float x) {
		int wd = 32;//tile width
		switch(direction) {
		case 0:
			return x;
		case 1:
			return x - wd;
		case 2:
			return x + wd;
		case 3:
			return x;
		case 4:
			return x - wd;
		case 5:
			return x - wd;
		case 6:
			return x +wd;
		case 7:
			return x + wd;
		default:
			assert(false);
			return -2.1474836E9F;
		}
	}

	public final float getFrontY(int direction) {

		int wd = 32;
		switch(direction) {
		case 0:
			return getY()-wd;
		case 1:
			return getY();
		case 2:
			return getY();
		case 3:
			return getY()+wd;
		case 4:
			return getY()-wd;
		case 5:
			return getY()+wd;
		case 6:
			return getY()+wd;
		case 7:
			return getY()-wd;
		default:
			assert(false);
			return -2.1474836E9F;
		}
	}

	/**
	 * Unit steps for the eight directions; unknown directions return Integer.MIN_VALUE.
	 */
	public final int getVelocityOfDirY(int direction) {
		switch(direction) {
		case 0:
			return -1;
		case 1:
			return 0;
		case 2:
			return 0;
		case 3:
			return 1;
		case 4:
			return -1;
		case 5:
			return 1;
		case 6:
			return 1;
		case 7:
			return -1;
		default:
			assert(false);
			return Integer.MIN_VALUE;
		}
	}

	public final int getVelocityOfDirX(int direction) {
		switch(direction) {
		case 0:
			return 0;
		case 1:
			return -1;
		case 2:
			return 1;
		case 3:
			return 0;
		case 4:
			return -1;
		case 5:
			return -1;
		case 6:
			return 1;
		case 7:
			return 1;
		default:
			assert(false);
			return Integer.MIN_VALUE;
		}
	}


	/**
	 * Moves at the initial throw velocity, spinning 2111 degrees per second, and ends when
	 * throwDuration passes or tryMove reports anything short of both axes succeeding.
	 */
	@Override
	public void updateThrow(float delta, TiledMapTileLayer layer) {
		if (!duringThrow)
			return;


		if (throwTimer > throwDuration) {
			onThrowEnd();
		} else {
			//keep velocity vector at initial value
			velocity.setX(throwInitvx);
			velocity.setY(throwInitvy);

			float movex = getX() + velocity.getX() * delta;
			float movey= getY() + velocity.getY() * delta;

			//Try to move and rotate at great speed.
			int success = tryMove(movex, movey, velocity.getX(), velocity.getY(), layer);
			throwTimer += delta;
			sprRotation += (2111 * delta);

			// 10 is SUCCESSFUL_MOVE, both axes free.
			if (success != 10) {
				//Hit something.
				onThrowEnd();
			}

		}
	}

	/**
	 * Writes the static flashColor, so the tint changes for every character.
	 */
	public void startHurtFlash() {
		//when struck, keep solid red first, then flash
		flashTimer = .19f;
		flashRate = .3f;
		flashMode = 0;//0 is solid

		flashDuration = .09f;
		flashColor[3] = .9f;
		flashColor[0] = .95f;
		flashColor[1] = .1f;
		flashColor[2] = .1f;
	}

	/**
	 * Stops the object, clears ghost, rotation and origin, flashes it, and if it holds something
	 * faces a random straight direction and throws that too.
	 */
	@Override
	public  void onThrowEnd() {
		velocity.setX(0);
		velocity.setY(0);
		duringThrow = false;
		isGhost = false;
		sprRotation = 0;
		sprOriginX = 0;
		sprOriginY = 0;
		throwTimer = 0;

		startHurtFlash();

		setSteppingAnim(true);
		if (getLiftedObj() != null) {
			setDirection(GameSettings.getRand().nextInt(4));//facing random direction
			throwItem();
		}
		liftedBy = null;
	}


	/**
	 * Called on the object being lifted; it then follows the lifter in updateBeingHeld.
	 */
	@Override
	public  void onLifted(GameCharacterBasic lifter) {
		liftedBy = lifter;
		setSteppingAnim(isDefaultSteppingAnim());
		setSprRotation(0);
	}

	/**
	 * Static scratch vectors shared by every character's updateInterpolateToGoalAnim; filled and
	 * read within one call.
	 */
	protected static Vector2 vect = new Vector2();//holds goal position
	protected static Vector2 worldPos = new Vector2();//class field used to store original position

	/**
	 * Moves 2 x delta of the remaining distance per axis, clamped at the goal, writing only x and
	 * y of result. Example: from 0 toward 100 with delta 0.1 gives 20.
	 */
	protected Vector3 interpolateByDelta(float cx, float cy, float goalX, float goalY, float delta, Vector3 result) {
		float diffx = Math.abs(goalX - cx);
		float diffy = Math.abs(goalY - cy);
		diffx *= (delta* 2);
		diffy *= (delta* 2);
		float deltaGoalX;
		if (goalX > cx) {
			deltaGoalX = Math.min(goalX, cx + diffx);
		} else {
			deltaGoalX = Math.max(goalX, cx - diffx);
		}
		float deltaGoalY;
		if (goalY > cy) {
			deltaGoalY = Math.min(goalY, cy + diffy);
		} else {
			deltaGoalY = Math.max(goalY, cy - diffy);
		}

		result.x = deltaGoalX;
		result.y = deltaGoalY;

		return result;
	}

	/**
	 * While held, closes on the lifter's position at delta x 10, faces 0, pivots at the center and
	 * acts as a ghost; it ends the hold when the lifter lets go and throws itself when the lifter
	 * is destroyed.
	 */
	@Override
	public void updateBeingHeld(float delta) {
		if (liftedBy != null) {
			Vector3 goal = GameSettings.tempGoalVector;
			Vector3 orig = GameSettings.tempOrigVector;
			orig.x = getX();
			orig.y = getY();
			interpolateByDelta(getX(),getY(),liftedBy.getX(), liftedBy.getY(), delta * 10f, goal);
			orig.interpolate(goal, 1f, Interpolation.circleIn);

			setX(goal.x);
			setY(goal.y);
			direction = 0;

			sprOriginX = (getSprWidth() / 2);
			sprOriginY = (getSprHeight()/2);
			setGhost(true);
			//if the lifter no longer holds this object, end the throw
			if (liftedBy.getLiftedObj() != this) {
				onThrowEnd();
			} else if (liftedBy.getDestroyed()) {
				onThrowStart();//throw yourself!
			}
		}
	}

	@Override
	public void onPlaceDown() {

	}

	//getLiftedHeight is the summation of parent liftedHeights, or the parent's height if no heights were added by parents, and it does not count the lifted object's height
	@Override
	public int getLiftedHeight() {
		// Example: held by a 32-tall lifter on the ground at this object's Y scale 1 gives 32 - 5
		// = 27; each lower holder adds its own value.
		GameCharacterBasic gc = getLifter();
		int height = (int) ((gc == null ? 0 : (gc.getDrawSizeH() *getSprScaleY()) - 5) + (gc == null ? 0 : gc.getLiftedHeight()));
		return height;
	}


	@Override
	public boolean isLifted() {
		if (liftedBy != null)
			return true;
		return false;
	}

	@Override
	public boolean inAir() {
		return false;
	}

	@Override
	public GameCharacterBasic getLifter() {
		return liftedBy;
	}


	/**
	 * Up to 50 tries at random tile offsets below RANGE on each axis around (cx, cy); one is kept
	 * when its tile is open on layer 0 and no non-ghost non-teammate overlaps. Positions are set
	 * without the cache, and on failure the last guess stays. nextInt throws
	 * IllegalArgumentException if RANGE is 0 or less.
	 */
	public static boolean	placeGcbInRandomLocation(GameCharacterBasic gcb,int RANGE, Random r, float cx, float cy) {
		final int GUESSES = 50;
		final int W = 32;
		final int H = 32;
		boolean placed = false;
		for (int i = 0; i < GUESSES && placed==false; i++) {
			int gcbx;
			//place gcb anywhere within world coords plus or minus RANGE, this is just to make them look random//
			gcb.setXNoCache(gcbx= (int)(cx + (W*r.nextInt(RANGE)) * (r.nextBoolean() ? -1:1)));
			int gcby;
			gcb.setYNoCache(gcby= (int)(cy + (H*r.nextInt(RANGE)) * (r.nextBoolean() ? -1:1)));

			if (!CurrentScene.isTileBlocked(gcb.getTileX(), gcb.getTileY(), 0)
					&& gcb.checkSpriteCollisions(gcbx, gcby, W,H, null) == false)
			{
				placed = true;
			}
		}

		return placed;
	}

	public void setSprScale(float x, float y) { setSprScaleX(x); setSprScaleY(y);}
	public float getSprScaleX() { return sprScaleX; }
	public void setSprScaleX(float sprScaleX) { this.sprScaleX = sprScaleX; }
	public float getSprScaleY() { return sprScaleY; }
	public void setSprScaleY(float sprScaleY) { this.sprScaleY = sprScaleY; }
	public void setSprRotation(float sprRotation) { this.sprRotation = sprRotation; }

	public float getSprOriginX() { return sprOriginX; }
	public void setSprOriginXY(float x, float y) { setSprOriginX(x); setSprOriginY(y); }
	public void setSprOriginX(float sprOriginX) { this.sprOriginX = sprOriginX; }
	public float getSprOriginY() { return sprOriginY; }
	public void setSprOriginY(float sprOriginY) { this.sprOriginY = sprOriginY; }

	public String getEffectPath() { return effectPath; }
	public void setEffectPath(String effectPath) { this.effectPath = effectPath; }

	public boolean isStartEffect() { return startEffect; }
	public void setStartEffect(boolean startEffect) {	this.startEffect = startEffect;	}

	public boolean isRestartEffectWhenDone() { return restartEffectWhenDone; }
	public void setRestartEffectWhenDone(boolean restartEffectWhenDone) {	this.restartEffectWhenDone = restartEffectWhenDone; }

	public boolean isDuringThrow() { return duringThrow; }

	public void setStandingAnimFrame(int n) { standingFrame = n; }
	public int getStandingFrame() { return standingFrame; }

	public float getAnimCounterMultiplier() { return animCounterMultiplier; }
	public void setAnimCounterMultiplier(float animCounterMultiplier) {	this.animCounterMultiplier = animCounterMultiplier;	}

	public float[] getColor() {
		return color;
	}
	public void setResetColor(float r, float g, float b, float a) {
		float[] c = resetColor;
		c[0] = r;
		c[1] = g;
		c[2] = b;
		c[3] = a;
	}

	public float getTimeHolding() { return -1; }
	public void setTimeHolding(float timeHolding) {	}

	public float getTimeColliding() { return -1; }
	public void setTimeColliding(float timeColliding) {	}


	/**
	 * Width is halved in integer math, so 33 adds 16.
	 */
	public float getCenterX() {
		return getX() + getSprWidth() / 2;
	}

	public float getCenterY() {
		return getY() + getSprHeight() / 2;
	}

	public float getAboveY() {
		return getY() +  getLiftedHeight() + getSprHeight();
	}

	private boolean useCenterAsOrigin =false;
	private static final float DEFAULT_LIFTING_STRENGTH=255;

	public void setUseCenterAsOrigin(boolean b) {
		useCenterAsOrigin = b;
	}

	public boolean isUseCenterAsOrigin() {
		return useCenterAsOrigin;
	}

	/**
	 * Sets both coordinates with one cache update; NaN is only reported, not refused as setX and
	 * setY do.
	 */
	public void setPosition(float x, float y) {
		if (Float.compare(x, Float.NaN) == 0 || Float.compare(y, Float.NaN) == 0) {
			System.out.println("NaN param passed to set position!!!!! x,y: " + x + ", " + y);
		}
		updatePositionCacheBeforeChange();
		this.x = x;
		this.y = y;
		updatePositionCacheAfterChange();
	}

	public void setPositionNoCache(float x, float y) {
		if (Float.compare(x, Float.NaN) == 0 || Float.compare(y, Float.NaN) == 0) {
			System.out.println("NaN param passed to set position!!!!! x,y: " + x + ", " + y);
		}
		this.x = x;
		this.y = y;
	}
	public boolean okToTriggerDoorSwitches() { return false; }

	@Override
	public float getLiftingStrength() { return DEFAULT_LIFTING_STRENGTH; }

	private float liftableWeight = 1f;
	public static final int DEFAULT_UP_ANIMATION_DIRECTION_ROW= 3; //row of the up direction

	@Override
	public float getLiftableWeight() { return liftableWeight; }
	public void setLiftableWeight(float weight) { liftableWeight = weight; }

	public boolean isFlipLeftAnimForRightAnim() {
		return flipLeftAnimForRightAnim;
	}

	public void setFlipLeftAnimForRightAnim(boolean flipLeftAnimForRightAnim) {
		this.flipLeftAnimForRightAnim = flipLeftAnimForRightAnim;
	}

	/**
	 * Defaults to one below DEFAULT_UP_ANIMATION_DIRECTION_ROW, that is 2.
	 */
	private int upDirectionRowWhenReusingLeftAnim=DEFAULT_UP_ANIMATION_DIRECTION_ROW-1;
	protected boolean duringNoWepAtkAnim;


	public int upAnimDirectionRow() {
		if (isFlipLeftAnimForRightAnim())
			return upDirectionRowWhenReusingLeftAnim;
		return DEFAULT_UP_ANIMATION_DIRECTION_ROW;
	}


	public int getUpDirectionRowWhenReusingLeftAnim() {
		return upDirectionRowWhenReusingLeftAnim;
	}

	public void setDownDirectionRowWhenReusingLeftAnim(int downDirectionRowWhenReusingLeftAnim) {
		this.upDirectionRowWhenReusingLeftAnim = downDirectionRowWhenReusingLeftAnim;
	}


	/**
	 * False from startNoWepAtkAnim until the return jump finishes; duringNoWepAtk reads it.
	 */
	protected boolean noWepAtkFinished=true;//begin with true
	protected float interpolateToGoalAlpha;
	protected float interpolateToGoalX;
	protected float interpolateToGoalY;
	protected float noWepAtkAnimReturnX; //return to x and y when finished punching
	protected float noWepAtkAnimReturnY;
	protected float interpolateToGoalRate;
	protected float interpolateToGoalOrigX;
	protected float interpolateToGoalOrigY;
	private static final float DEFAULT_INTERPOLATION_JUMP_HEIGHT = 2;//times tile width (32)

	/**
	 * Jumps one tile ahead in the facing direction.
	 */
	protected void startInterpolateToGoalAnim() {
		int dir = getDirection();
		int tw = 32;
		startInterpolateToGoalAnim( getX() + getVelocityOfDirX(dir) * tw, getY() + getVelocityOfDirY(dir) * tw );
	}

	/**
	 * Saves the start point, then lunges one tile forward; once the lunge ends, updateNoWepAtkAnim
	 * jumps back to the saved point.
	 */
	public void startNoWepAtkAnim() {
		duringNoWepAtkAnim = true;
		noWepAtkFinished=false;
		noWepAtkAnimReturnX = getX();
		noWepAtkAnimReturnY = getY();

		startInterpolateToGoalAnim();
	}

	public boolean isDuringInterpolateToGoal() { return duringInterpolateToGoal; }

	public void startInterpolateToGoalAnim(float goalx, float goaly) {
		startInterpolateToGoalAnim(goalx, goaly, 2, 2);
	}

	/**
	 * Rate is alpha per second, so 2 finishes in 0.5 s; the peak is half of jumpHeight, in tiles.
	 */
	public void startInterpolateToGoalAnim(float goalx, float goaly, float rate, float jumpHeight) {
		duringInterpolateToGoal = true;
		interpolateToGoalAlpha=0;
		interpolateToGoalRate = rate;
		interpolateToGoalX = goalx;
		interpolateToGoalY = goaly;
		interpolateToGoalOrigX = getX();
		interpolateToGoalOrigY = getY();

		interpolationJumpHeight = jumpHeight;
	}

	/**
	 * Also a ghost while the jump is above 0.5 tiles, so it passes over others. Example: jump
	 * height 2 is ghost for alpha between 0.25 and 0.75.
	 */
	public boolean isGhost() {
		if (isGhost || getCurrentInterpolationHeight() > 0.5f)
			return true;
		return false;
	}

	protected void endNoWepAtkAnim() {
		duringNoWepAtkAnim=false;
		noWepAtkAnimReturnX = getX();
		noWepAtkAnimReturnY = getY();
	}

	/**
	 * Runs once the lunge is over: clears the lunge flag and starts the jump back.
	 */
	protected void updateNoWepAtkAnim() {
		if (!duringNoWepAtkAnim || duringInterpolateToGoal)
			return;

		duringNoWepAtkAnim = false;//end noWepAtkAnim, use interpolateToGoal instead // TODO what about NPC's that use NoWep Anim?
		noWepAtkFinished = false; //stay unfinished so next interpolate comes, then set to finished

		startInterpolateToGoalAnim(noWepAtkAnimReturnX, noWepAtkAnimReturnY);

	}

	public boolean duringNoWepAtk() {
		if (duringNoWepAtkAnim==false && noWepAtkFinished) //i.e. finished
			return false;

		return true;
	}


	/**Animate gcb interpolating between two known points**/
	protected void updateInterpolateToGoalAnim(float delta) {
		// Alpha grows by rate x delta and is capped at 1, which ends the animation after one last
		// placement; the ground point follows the curve and the jump height is added on y at 32 px
		// per tile.
		if (!duringInterpolateToGoal)
			return;

		interpolateToGoalAlpha += delta*interpolateToGoalRate;
		if (interpolateToGoalAlpha > 1) {//end
			interpolateToGoalAlpha = 1;
			duringInterpolateToGoal = false;
			noWepAtkFinished = true;
		}

		/*interpolate from original position towards goal*/
		worldPos.x = interpolateToGoalOrigX;
		worldPos.y = interpolateToGoalOrigY;
		vect.x = interpolateToGoalX;
		vect.y = interpolateToGoalY;

		worldPos.interpolate(vect, interpolateToGoalAlpha, getInterpolationType());

		float airHeight = getCurrentInterpolationHeight();
		setX(worldPos.x);
		setY(worldPos.y + airHeight * 32);
	}

	/**
	 * Bounce curve by default; an override changes the path shape.
	 */
	protected Interpolation getInterpolationType() {
		return Interpolation.bounce;
	}

	protected float interpolationJumpHeight =DEFAULT_INTERPOLATION_JUMP_HEIGHT;
	private BoatHull ridingBoat;

	/**
	 * Triangle profile rising to half the base height at alpha 0.5 and back to 0 at alpha 1.
	 * Example: base 2 at alpha 0.75 gives 0.5.
	 */
	public  float getCurrentInterpolationHeight() {
		float airHeight;
		if (interpolateToGoalAlpha > .5f) {
			airHeight  = (.5f -(interpolateToGoalAlpha - .5f)) * getBaseInterpolationJumpHeight();
		} else {
			airHeight = interpolateToGoalAlpha * getBaseInterpolationJumpHeight();
		}
		return airHeight;
	}

	public float getBaseInterpolationJumpHeight() {
		return interpolationJumpHeight;
	}

	public void setInterpolationJumpHeight(float interpolationJumpHeight) {
		this.interpolationJumpHeight = interpolationJumpHeight;
	}


	/**
	 * During the unarmed attack a non-player takes the player's depth plus 1; while sinking, depth
	 * is taken from the pre-sink y by moving y briefly without the cache and restoring it.
	 */
	@Override
	public float getScreenZ(int id) {
		if (duringNoWepAtkAnim) {
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			return this==p ? super.getScreenZ(id) : 1+p.getScreenZ(id);
		} else {
			if (sinkTimer.isActive()) {
				//compute depth from the position before sinking began
				float oy = getY();
				setYNoCache(initSinkingY);
				final float freg = super.getScreenZ(id);
				setYNoCache(oy);
				return freg;
			} else {
				return super.getScreenZ(id);
			}
		}
	}

	@Override
	public int getLiftedLevel() {
		int count = 0;
		Liftable cur = getLifter();
		while (cur != null) {
			count ++;
			cur = cur.getLifter();
		}
		return count;
	}


	/**
	 * Linear falloff from 0.8 at the player to 0 at 480 px. Example: 240 px away gives 0.4.
	 */
	public float effectVolume() {
		final float AUDIBLEDIST = 480f;
		float dist = getDistanceFrom(GlobalGameData.getGlobalRef().getPlayer());
		if (dist > AUDIBLEDIST) {
			return 0;
		}
		float vol = .8f * (AUDIBLEDIST - dist) / AUDIBLEDIST;
		return vol;
	}

	public boolean isProvidingWarmth() {
		return false;
	}
	
	public void reverseVelocity() {
		this.getVelocity().reverse();
	}


	public void deflect(GameCharacterBasic mover) {

	}

	public boolean isOnBoat() {
		if (ridingBoat != null)
			return true;

		return false;
	}

	public BoatHull getRidingBoat() {
		return ridingBoat;
	}

	protected int unitLevel;
	
	public void setOnBoat(BoatHull hull){
		ridingBoat = hull;
		if(hull != null){
			setNotInLiquid();
		}
	}
	
	/**
	 * Only the axis with the larger distance is used, ties go to y. Example: difference (50, 40)
	 * faces 2.
	 */
	public void unBiasedTurnTowards(GameCharacterBasic focus){
		//face along the axis with the larger distance to the focus
		float xmag = 0;
		float ymag = 0;
		
		float diffx = focus.getX() - this.getX();
		float diffy = focus.getY() - this.getY();
		
		if(Math.abs(diffx) > Math.abs(diffy)){
			xmag = this.getNormalVelocity(diffx);
		}
		else{
			ymag = this.getNormalVelocity(diffy);
		}
		
		this.setDirection(xmag, ymag);
	}
	
	/**
	 * walks back from dest along prev() and sets the front of each visited pathcoord
	 * @param dest
	 */
	public void followPath(PathCoord dest){
		PathCoord cur = dest;
		
		PathCoord infront = null;
		
		while(cur.prev() != null){
			cur.setFront(infront);
			cur = cur.prev();
			infront = cur;
		}
		
	}
    
    private float normalAnimSpeed = 0.06666667f;
    private float directionalAnimSpeed = 0.14285715f;
    public float getNormalAnimSpeed(){
    	return normalAnimSpeed;
    }
    public void setNormalAnimSpeed(float normalAnimSpeed){
    	this.normalAnimSpeed = normalAnimSpeed;
    }
    public float getDirectionalAnimSpeed(){
    	return directionalAnimSpeed;
    }
    public void setDirectionalAnimSpeed(float directionalAnimSpeed){
    	this.directionalAnimSpeed = directionalAnimSpeed;
    }
    
    /**
     * When set, isColliding and the directional tests return false except against the cursor;
     * updateFalling sets it and stopFalling clears it.
     */
    private boolean ignoreAllSpriteCollisions = false;
    
    public boolean isIgnoreAllSpriteCollisions(){
    	return this.ignoreAllSpriteCollisions;
    }
    
    public void setIgnoreAllSpriteCollisions(boolean b){
    	this.ignoreAllSpriteCollisions = b;
    }
    
    
    
    /**
     * Range in tiles with -1 for none; duration in seconds before despawning is allowed.
     */
    protected int despawnRange = -1;
    protected float despawnTimer = 0;
    protected float despawnDuration = 222;
    private static final int NO_DESPAWN_RANGE = -1;
    
    public float getDespawnTimer(){
    	return this.despawnTimer;
    }
    
    public void setToDespawn(float minDurationOnMap, int range){
    	this.despawnRange = range;
    	this.despawnDuration = minDurationOnMap;
    	this.despawnTimer = 0;
    }
    
    public void setDespawnDistanceOnTimeUp(int rangeInTiles){
    	this.despawnRange = rangeInTiles;
    }
    
    public void setDespawnDuration(float f){
    	this.despawnDuration = f;
    }
    
    public float getDespawnDuration(){
    	return this.despawnDuration;
    }
    
    public void removeDespawnRange(){
    	this.despawnRange = NO_DESPAWN_RANGE;
    	this.despawnTimer = 0;
    }
    
    public boolean hasDespawnRange(){
    	if(this.despawnRange != NO_DESPAWN_RANGE){
    		return true;
    	}
    	return false;
    }
    
    /**
     * After the duration, despawns on the first frame the player is at least range x 32 px away.
     * Example: range 10 needs 320 px. processOnDespawn destroys by default.
     */
    protected void updateDespawnTimer(float delta){
    	this.despawnTimer += delta;
    	GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
    	//range is in tiles, 32 px per tile
    	if(this.despawnTimer >= this.despawnDuration && !wbatClose(p, this.despawnRange * 32)){
    		processOnDespawn();
    	}
    	
    }
    
    protected boolean readyToDespawn(GamePlayer p){
    	if(this.despawnTimer >= this.despawnDuration && !wbatClose(p, this.despawnRange * 32)){
    		return true;
    	}
    	return false;
    }
    
    /**
     * restarts the despawn countdown
     */
    public void resetDespawnTimer(){
    	this.despawnTimer = 0;
    }
    public static final int NOT_ON_A_TEAM_ID = -1;
    
    
    /**
     * Teamless characters are never on the same team, even with each other.
     */
    public boolean isOnSameTeam(GameCharacterBasic other){
    	if(this.isOnATeam()){
    		if(other.getTeamId() == this.getTeamId()){
    			return true;
    		}
    	}
    	return false;
    }
    
    public int getTeamId(){
    	return teamId;
    }
    
    public boolean isOnATeam(){
    	if(teamId != NOT_ON_A_TEAM_ID){
    		return true;
    	}
    	return false;
    }
    
    public void setTeam(int id){
    	this.teamId = id;
    }
    
    public float getDistanceFrom(GameCharacterBasic gcb){
    	return (float) Math.sqrt( Math.pow(this.getX() - gcb.getX(), 2) + Math.pow(this.getY() - gcb.getY(), 2) );
    }
    
    /**
     * Debug tooltip, only with D.allowDebugInput and no warp display: boat arrows set the player's
     * boat direction, and anything else gets a tooltip with its class, id and, for battlers, level
     * and hp.
     */
    public void onCursorHover(float realCursorX, float realCursorY){
    	if(D.allowDebugInput){
	    	GameCharacterBasic bumped = this;
	    	GamePlayer pl = GlobalGameData.getGlobalRef().getPlayer();
			if(pl.isDisplayingWarpLocations()){
				return;
			}
			
			if(bumped instanceof BoatDirectionArrow){
				if(pl.isOkToSetBoatDirection()){
					pl.setBoatDirection((BoatDirectionArrow) bumped);
				}
			}
			else{
				Item rightHand = null;
				Item lefthand = null;
				String rightHandStr = "", leftHandStr = "", capeStr = "", torsoStr = "", helmStr = "";
			
				if(bumped instanceof GameWorldBattler){
					rightHand = ((GameWorldBattler)bumped).getEquipAt(4);
					if(rightHand != null){
						rightHandStr = "\nRightHand: itemId "+rightHand.getItemId()+
								" sprHeight:  "+rightHand.getSprHeight()+
								" sprWidth: "+rightHand.getSprWidth()+"\n x,y: "+rightHand.getX()+", "+rightHand.getY();
					}
					lefthand = ((GameWorldBattler)bumped).getEquipAt(5);
					if(lefthand != null){
						leftHandStr = "\nLeftHand: itemId "+lefthand.getItemId()+
								" sprHeight:  "+lefthand.getSprHeight()+
								" sprWidth: "+lefthand.getSprWidth()+"\n x,y: "+lefthand.getX()+", "+lefthand.getY();
					}
					lefthand = ((GameWorldBattler)bumped).getEquipAt(1);
					if(lefthand != null){
						capeStr = "\nCAPE: itemId "+lefthand.getItemId()+
								" sprHeight:  "+lefthand.getSprHeight()+
								" sprWidth: "+lefthand.getSprWidth()+"\n x,y: "+lefthand.getX()+", "+lefthand.getY();
					}
					lefthand = ((GameWorldBattler)bumped).getEquipAt(2);
					if(lefthand != null){
						torsoStr = "\nTorso: itemId "+lefthand.getItemId()+
								" sprHeight:  "+lefthand.getSprHeight()+
								" sprWidth: "+lefthand.getSprWidth()+"\n x,y: "+lefthand.getX()+", "+lefthand.getY();
					}
					lefthand = ((GameWorldBattler)bumped).getEquipAt(0);
					if(lefthand != null){
						helmStr = "\nHelm: itemId "+lefthand.getItemId()+
								" sprHeight:  "+lefthand.getSprHeight()+
								" sprWidth: "+lefthand.getSprWidth()+"\n x,y: "+lefthand.getX()+", "+lefthand.getY();
					}
				}
				
				String itmDatString = "";
				if(bumped instanceof Item){
					Item itm = (Item)bumped;
					itmDatString = "\ndurability: "+itm.getCurDurability()+"/"+itm.getMaxDurability()+
							(itm.isStackable() ? "\nStack Size: "+itm.getCurrentAmount() : "")+
							"\nIS INVOKING? : "+itm.isInvoking();
				}
				
				TiledMapTileLayer.Cell cell = CurrentScene.getSceneMapLayer(this.getLayerZ()).getCell(this.getTileX(), this.getTileY());
				String tileisBlockedString;
				if(cell != null && cell.getTile() != null){
					tileisBlockedString = "\ntile is blocked? "+cell.getTile().getProperties().containsKey("blocked");
				}
				else{
					tileisBlockedString = "ON A SQUARE WITH A NULL TILE!";
				}
				
				String debugText = bumped.getClass().getSimpleName()+(bumped instanceof GameWorldBattler ? "\nLevel: "+unitLevel : "")+"\n Unique Id: "+bumped.getId()+"\n"+
						(bumped instanceof GameWorldBattler ? "hp: "+((GameWorldBattler)bumped).getCurrentHp()+"/"+((GameWorldBattler)bumped).otherBaseStats[GameWorldBattler.getMhpId()] : "");
				
				if(bumped instanceof Item){
					GlobalImageCache.setToolTipText(null, debugText, realCursorX, realCursorY, (Item)bumped);
				}
				else{
					GlobalImageCache.setToolTipText(null, debugText, realCursorX, realCursorY);
				}
			}
    	}
    	
	}
    
    /**
     * hook for when this character is created from the character db
     * @param unitId
     */
    public void onCreatedFromCharacterDB(int unitId){
    	
    }
    
    
    public boolean onUsableCollision(GameWorldBattler user, GameUsable usable){
    	return false;
    }
    
    /**
     * 
     * @param itm the item that was dragged over this
     */
    public boolean handleItemDraggedOver(Item itm){
    	return false;
    }

	public boolean onProjectileCollision(GameProjectile projectile){
		return false;
	}

	public boolean onAnimatedWaterCollision() {
		return false;
	}
	
	/**
	 * Scans tiles column by column from (tilex - RANGE, tiley - RANGE) and takes the first whose
	 * cell is empty in the position cache and whose tile is open on layer 0; with
	 * allowRemovingResources a blocked tile counts when removeResource returns true. Nothing
	 * changes if no tile fits.
	 */
	public void setXYToNearbyUnblockedLocation(int tilex, int tiley, int RANGE, boolean allowRemovingResources){
		int W = 32;
		int H = 32;
		
		float fregx;
		float fregy;
		boolean placed = false;
		for(int i = -RANGE; i<=RANGE && !placed; i++){
			for(int j = -RANGE; j<=RANGE && !placed; j++){
				//convert from tile units to pixel units
				fregx = (tilex + i) * W;
				fregy = (tiley + j) * H;
				
				boolean open;
				if(GlobalPositionCache.xyEmpty(fregx, fregy)){
					open = !CurrentScene.isTileBlocked(tilex + i, tiley + j, 0);
					if(!open && allowRemovingResources){
						open = ResourceData.removeResource(tilex + i, tiley + j, 0, true);
					}
					if(open){
						setPosition(fregx,fregy);
						placed = true;
					}
				}
				
			}
			
		}
	}
	
	
	/**
	 * Adds 30% of the other's velocity to this one unless either is missing, a ghost or lifted, or
	 * they are the same object. Example: a bumper moving (200, 0) adds 60 to vx.
	 */
	public boolean onNPCCollide(GameCharacterBasic other){
		if(other.getId() == 866 && this instanceof GamePlayer){
			System.out.println("bat processing...");
		}
    	final GameCharacterBasic bumper = other;
    	GameCharacterBasic bumped = this;

		if(bumper == bumped || bumper == null || bumped == null){
			return false;
		}
		if(bumper.isGhost() || bumped.isGhost() || bumper.isLifted() || bumped.isLifted()){
			return false;
		}
		
		//push this character along with part of the bumper's velocity
    	GameCharacterVelocity v = bumped.getVelocity();
    	v.setX(v.getX() + bumper.getVelocity().getX() * 0.3f);
    	v.setY(v.getY() + bumper.getVelocity().getY() * 0.3f);
		return true;
	}
	
	/**
	 * Adds accelX/accelY, 110 px per second, along the other character's facing.
	 */
	public void setupVelocityToBump(GameCharacterBasic other){		
		int dir = other.getDirection();
    	GameCharacterVelocity vel = velocity;
    	vel.setX(vel.getX() + other.getVelocityOfDirX(dir) * accelX());
    	vel.setY(vel.getY() + other.getVelocityOfDirY(dir) * accelY());
	}
    
    protected int tryMoveOnNPCCollide(GameCharacterVelocity vel){
		int result = tryMove(this.getX() + vel.getX()*CurrentScene.getCurrentFrameDelta()*1,
        						this.getY() + vel.getY()*CurrentScene.getCurrentFrameDelta()*1,
        						vel.getX(), vel.getY(), CurrentScene.getSceneMapLayer(this.getLayerZ()));

		return result;
	}
    
    public void setToCursorColor(){
		this.setColor(0.65f, 0.65f, 0.65f, 1);
    }

	public boolean isTargetable() {
		return true;
	}
    
   
	private boolean canPushWalls = false;
	
	public boolean canPushWalls(){
		return this.canPushWalls;
	}
    public boolean isCanPushWalls() {
		return canPushWalls;
	}
	public void setCanPushWalls(boolean canPushWalls) {
		this.canPushWalls = canPushWalls;
	}
	
	/**
	 * Jump in place with base height 1.3 tiles (peak 0.65) at rate 5.1, about 0.2 s; ignored
	 * during another jump.
	 */
	public void jumpInPlace(){
		if(this.isDuringInterpolateToGoal()){
			return;
		}
		this.startInterpolateToGoalAnim(this.getX(), this.getY());
		this.setInterpolationJumpHeight(1.3f);
		interpolateToGoalRate = 5.1f;
	}

/**
 * Degrees: atan of vy/vx plus 270 for vx > 0 or 90 for vx < 0, with axis cases apart. Examples:
 * (1, 0) gives 270, (1, 1) 315, (-1, 1) 45; results are not reduced modulo 360, so (0, -1) gives
 * 540.
 */
public double angleFromVelocity(float vx, float vy){
    	
    	float offset = 270;
    	if(Float.compare(vx, 0) == 0){
    		return -(vy/Math.abs(vy))*90 + 180 + offset;
    	}
    	else if(Float.compare(vy, 0) == 0){
    		return -(vx/Math.abs(vx))*90 + 90 + offset;
    	}
    	
    	double angle = Math.atan(vy/vx);
    	angle = (angle*180)/(Math.PI); //radians to degs
    	
    	if(vx < 0)
    	{offset = 90;}
    
    	return angle + offset;
    }


	public GameCharacterVelocity getVelocity() {
		return velocity;
	}
	
	/**
	 * Gets called when the despawn timer is up and the player is not close enough
	 */
	protected void processOnDespawn(){
		setDestroyed(true);
	}
	
	/*
	 * LIGHT STUFF
	 */
	protected CharacterDB.CharacterId lightId = CharacterDB.CharacterId.NO_LIGHT;
	protected float defaultLightScale = 1f;
	protected int lightIntensity = 1;
	
	public float getDefaultLightScale() {
		return defaultLightScale;
	}
	public void setDefaultLightScale(float defaultLightScale) {
		this.defaultLightScale = defaultLightScale;
	}
	public int getLightIntensity() {
		return this.lightIntensity;
	}
	public void setLightIntensity(int lightIntensity) {
		this.lightIntensity = lightIntensity;
	}
	
	/**
	 * creates a Light object from this character's light id
	 */
	public Light createLightObject(){
		return CharacterDB.getLight(this.lightId, this);
	}
	public CharacterDB.CharacterId getLightId() {
		return lightId;
	}
	public void setLightId(CharacterDB.CharacterId lightId) {
		this.lightId = lightId;
	}
	
	private boolean isLightShown = true;
	public void flipLight(boolean onOrOff){
		isLightShown = onOrOff;
	}
	public boolean isLightOn(){
		return this.isLightShown;
	}

	/**
	 * Fraction passed to interpolate in updateSnakeInterpolation.
	 */
	protected float snakeCollapseSpeed = 0.8f;
	
	public float getSnakeCollapseSpeed() {
		return snakeCollapseSpeed;
	}
	public void setSnakeCollapseSpeed(float snakeCollapseAmount) {
		this.snakeCollapseSpeed = snakeCollapseAmount;
	}
	
	/**
	 * Pixels; a segment follows only when farther than this on at least one axis.
	 */
	protected float snakeBodyClosenessX = 4;
	protected float snakeBodyClosenessY = 4;

	public void setSnakeBodyCloseness(float closex, float closey){
		snakeBodyClosenessX = closex;
		snakeBodyClosenessY = closey;
	}
	
	/**
	 * Follows folo when not thrown, lifted or inside the closeness box: takes a delta x 6 step
	 * toward it with interpolateByDelta, then moves snakeCollapseSpeed of the way to that step
	 * along a circleIn curve.
	 */
	public void updateSnakeInterpolation(GameCharacterBasic folo, float delta, Snake.Mode mode) {
		
		
		Vector3 goal;
		Vector3 orig;
		
		float xdiff = Math.abs(this.getX() - folo.getX());
		float ydiff = Math.abs(this.getY() - folo.getY());
		
		float snakeDistX = snakeBodyClosenessX;
		float snakeDistY = snakeBodyClosenessY;
		int gw = 32;
		int gh = 32;
		
		//follow folo once it is no longer within the body closeness distance
		if(!isDuringThrow() && !isLifted() && !( xdiff < (snakeDistX ) && ydiff < (snakeDistY ) ) ){
			float intpAmt;
			
			goal = GameSettings.tempGoalVector;
			orig = GameSettings.tempOrigVector;
			orig.x = this.getX();
			orig.y = this.getY();
	
			float fregx = this.getX();
			float fregy = this.getY();
			float fregxo = folo.getX();
			float fregyo = folo.getY();
			
			//fills goal with the delta-interpolated position toward folo
			this.interpolateByDelta(fregx, fregy, fregxo, fregyo, delta*6f, goal);
			intpAmt = this.getSnakeCollapseSpeed();
			orig.interpolate(goal, intpAmt, Interpolation.circleIn);
			
			this.setX(orig.x);
			this.setY(orig.y);
		}
	}
	
	public boolean addToMap(){
		return CurrentScene.addDynamicSprite(this, null);
	}
	
	protected void updateFloatingOffset(float delta){
		
	}
	
	
	/**
	 * Ends a throw, clears the flash, sets the position without the cache and un-destroys before
	 * asking the scene to add it; only on success is the position set through the cache,
	 * registering it.
	 */
	public boolean placeOnMap(int dir, float x, float y){
		
		if(this.isDuringThrow()){
			this.onThrowEnd();
		}
		
		this.flashFinished();
		
		this.setXNoCache(x);
		this.setYNoCache(y);
		this.setDestroyed(false);

		if(CurrentScene.addDynamicSprite(this, null)){
			this.setPosition(x, y);
			return true;
		}
		return false;
	}
	
	/**
	 * -1 means no stop frame.
	 */
	private int stopAnimationOnceFrameReaches = -1;
	
	public int getStopAnimationOnceFrameReaches() {
		return stopAnimationOnceFrameReaches;
	}
	public void setStopAnimationOnceFrameReaches(int stopAnimationOnceFrameReaches) {
		this.stopAnimationOnceFrameReaches = stopAnimationOnceFrameReaches;
	}
	
	private boolean requestResetAnimElapsedTime;
	public boolean isRequestResetAnimElapsedTime() {
		return requestResetAnimElapsedTime;
	}
	public void setRequestResetAnimElapsedTime(boolean requestResetAnimElapsedTime) {
		this.requestResetAnimElapsedTime = requestResetAnimElapsedTime;
	}
	private boolean requestStartPlayingAnimReversed;
	public boolean isRequestStartPlayingAnimReversed() {
		return requestStartPlayingAnimReversed;
	}
	public void setRequestStartPlayingAnimReversed(boolean requestStartPlayingAnimReversed) {
		this.requestStartPlayingAnimReversed = requestStartPlayingAnimReversed;
	}
	private boolean requestStartPlayingAnimForward;
	public boolean isRequestStartPlayingAnimForward() {
		return requestStartPlayingAnimForward;
	}
	public void setRequestStartPlayingAnimForward(boolean requestStartPlayingAnimForward) {
		this.requestStartPlayingAnimForward = requestStartPlayingAnimForward;
	}

	public void attemptToUnblock(GameCharacterBasic mover) {
		System.err.println("attemptToUnblock is unimplemented for GameCharacterBasic!!!!!!!!!!!!!!");
	}
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
		return false;
	}
	
	public void addParticleEffectsOnMapLoad(){
		this.setStartEffect(true);
	}
	
	public void onPlayerCollide(GamePlayer p) {
		return;
	
	}
	public boolean onBoomerangCollide(GameUsable boomerang) {
		return true;
	}
	
	public boolean onBombExplodedNear() {
		return false;
	}
	
	//Animation specific things
	public boolean wantsToChangeAnimation() {
		return false;
	}
	public void setWantsToChangeAnimation(boolean wantsToChangeAnimation) {
		
	}
	
	private boolean hurtAnimOn = false;
	private boolean atkAnimOn = false;
	public boolean isHurtAnimOn() {
		return hurtAnimOn;
	}
	public void setHurtAnimOn(boolean hurtAnimOn) {
		this.hurtAnimOn = hurtAnimOn;
	}
	public boolean isAtkAnimOn() {
		return atkAnimOn;
	}
	public void setAtkAnimOn(boolean atkAnimOn) {
		this.atkAnimOn = atkAnimOn;
	}
	
	private boolean usesMultipleAnimations = false;
	private int atkAnimStart = -1;
	private int atkAnimLength = -1;
	private int hurtAnimStart = -1;
	private int hurtAnimLength = -1;
	
	private int normalAnimStartWhenUsingMultipleAnims = -1;
	private int normalAnimLengthWhenUsingMultipleAnims = -1;
	
	public static final int NO_MULTI_ANIM_INDEX = -1;
	
	
	
	public boolean isUsesMultipleAnimations() {
		return usesMultipleAnimations;
	}
	public void setUsesMultipleAnimations(boolean usesMultipleAnimations) {
		this.usesMultipleAnimations = usesMultipleAnimations;
	}
	public int getAtkAnimStart() {
		return atkAnimStart;
	}
	public void setAtkAnimStart(int atkAnimStart) {
		this.atkAnimStart = atkAnimStart;
	}
	public int getAtkAnimLength() {
		return atkAnimLength;
	}
	public void setAtkAnimLength(int atkAnimLength) {
		this.atkAnimLength = atkAnimLength;
	}
	public int getHurtAnimStart() {
		return hurtAnimStart;
	}
	public void setHurtAnimStart(int hurtAnimStart) {
		this.hurtAnimStart = hurtAnimStart;
	}
	public int getHurtAnimLength() {
		return hurtAnimLength;
	}

	
	public void setHurtAnimLength(int hurtAnimLength) {
		this.hurtAnimLength = hurtAnimLength;
	}
	
	/**Returns the "start" of this game characters normal animation frames.*/
	public int getNormalAnimStart() {
		return normalAnimStartWhenUsingMultipleAnims;
	}
	
	public void setNormalAnimStart(int normalAnimStart) {
		this.normalAnimStartWhenUsingMultipleAnims = normalAnimStart;
	}
	
	/**Returns the amount of animation frames for the normal animations for this character.*/
	public int getNormalAnimLength() {
		return normalAnimLengthWhenUsingMultipleAnims;
	}
	
	public void setNormalAnimLength(int normalAnimLength) {
		this.normalAnimLengthWhenUsingMultipleAnims = normalAnimLength;
	}
	
	private boolean isOnlyDrawStandingFrame = false;
	
	public boolean isOnlyDrawStandingFrame() {
		return isOnlyDrawStandingFrame;
	}
	
	public void setIsOnlyDrawStandingFrame(boolean b) {
		this.isOnlyDrawStandingFrame = b;
	}
	
	
	
	private boolean duringSwingAnimation;
	private float swingingTimer;
	/**
	 * Pivots at the sprite center and swings 0.6 s each way; ignored while already swinging.
	 */
	public void startSwingingAnimation() {
		if(isDuringSwingAnimation())return;
		
		swingingTimer = 0;
		swingRotationOffset = 0;
		
		setSprOriginY(getSprHeight() / 2);
		setSprOriginX(getSprWidth() / 2);
		
		swingingDuration = .6f;
		setDuringSwingAnimation(true);
	}
	public void endSwingingAnimation() {
		setSprRotation(0);
		setDuringSwingAnimation(false);
	}
	
	
	private float swingingAnimationSpeed = 100;
	private float swingingDuration = 1;
	private float swingRotationOffset;
	private int swingingDirMod = 1;
	
	/**
	 * The timer runs between -duration and +duration, reversing at each end, and rotation is timer
	 * x 100 degrees, so 0.6 s swings between -60 and 60 until endSwingingAnimation.
	 */
	public void updateSwingingAnimation(float delta) {
		if(swingingTimer >= swingingDuration) {
			swingingTimer = swingingDuration;
			swingingDirMod *= -1;
		}
		else if(swingingTimer <= -swingingDuration) {
			swingingTimer = -swingingDuration;
			swingingDirMod *= -1;
		}
		
		swingingTimer += delta*swingingDirMod*1f;
		
		swingRotationOffset = swingingTimer*swingingAnimationSpeed;
		setSprRotation(swingRotationOffset);
	}
	
	private void setDuringSwingAnimation(boolean duringSwingAnimation) {
		this.duringSwingAnimation = duringSwingAnimation;
	}
	public boolean isDuringSwingAnimation() {
		return duringSwingAnimation;
	}
	
	public float getSwingingTimer() {
		return swingingTimer;
	}
	public void setSwingingTimer(float swingingTimer) {
		this.swingingTimer = swingingTimer;
	}
	public float getSwingingDuration() {
		return swingingDuration;
	}
	public void setSwingingDuration(float swingingDuration) {
		this.swingingDuration = swingingDuration;
	}
	
	public float getSwingRotationOffset() {
		return swingRotationOffset;
	}
	public void setSwingRotationOffset(float swingRotationOffset) {
		this.swingRotationOffset = swingRotationOffset;
	}
	private float fadeDuration = 3f;
	
	private static final int FADE_IN = 0, FADE_OUT = 1;
	
	public void startFadeInAnim(float duration) {startFadeAnim(FADE_IN, duration);}
	public void startFadeOutAnim(float duration) {startFadeAnim(FADE_OUT, duration);}
	public boolean isFading() {return isFading;}
	/**
	 * Ignored while a fade runs; a fade in starts from alpha 0, as FADE_IN falls through to
	 * FADE_OUT's break.
	 */
	protected void startFadeAnim(int mode, float duration) {
		if(isFading)return;
		
		fadeTimer = 0;
		fadeMode = mode;
		isFading = true;
		
		this.fadeDuration = duration;
		
		switch(mode) {
		case FADE_IN:getColor()[3] = 0;
		case FADE_OUT:
			break;
		}
	}
	public void endFadeAnim() {isFading = false;}
	private float fadeTimer;
	/**
	 * Runs in postUpdate after preUpdate's resetColor, so this alpha replaces the reset alpha for
	 * the frame. Alpha is the elapsed fraction, or 1 minus it fading out; duration 3 at 1.5 s
	 * gives 0.5 either way.
	 */
	public void updateFade(float delta) {
		if(!isFading)return;
		if(fadeTimer >= fadeDuration) {endFadeAnim();return;}
		
		fadeTimer += delta;
		if(fadeTimer > fadeDuration)fadeTimer = fadeDuration;
		
		if(fadeMode == FADE_IN) {
			getColor()[3] = fadeTimer/fadeDuration;
		}
		else if(fadeMode == FADE_OUT) {
			getColor()[3] = 1.f - fadeTimer/fadeDuration;
		}
	}
	
	public boolean onPlayerTryingToPutInInventory(GamePlayer p) {
		return false;
	}
	
	/**
	 * Direction is normalized by the larger axis, so diagonals exceed SPEED; immediate replaces
	 * the velocity, otherwise it adds. Example: goal (100, 50) away at SPEED 10 gives (10, 5).
	 */
	public static void setVelocityTowards(GameCharacterBasic gcb, float SPEED, float goalx, float goaly, boolean immediate) {
		float diffx = goalx-gcb.getX();
		float diffy = goaly-gcb.getY();
		
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		//already at the goal: no direction to move in
		if(norm == 0)norm = 1;
		float normx = diffx/norm;
		float normy = diffy/norm;
		
		if(immediate) {
			gcb.getVelocity().setVelocity(normx*SPEED, normy*SPEED);
		}
		else {
			GameCharacterVelocity v = gcb.getVelocity();
			v.setVelocity(v.getX()+normx*SPEED, v.getY()+normy*SPEED);
		}
	}
	
	/**
	 * x is truncated before dividing, so -1 (the default location) gives tile 0.
	 */
	public int getTileX(){return (int)(getX())/32;}
	public int getTileY(){return (int)(getY())/32;}
	/**
	 * Tile under the sprite's center: x 20 with width 32 gives (20 + 16) / 32 = 1.
	 */
	public int getCenterOfCharactersTileX(){return (int)(getX()+getSprWidth()/2)/32;}
	public int getCenterOfCharactersTileY(){return (int)(getY()+getSprHeight()/2)/32;}
	
	public void setUnitLevel(int level) {unitLevel = level;}
	public int getUnitLevel() {return unitLevel;}
	
	/**
	 * Ghost state restored by stopFalling.
	 */
	protected boolean defaultIsGhost = false;
	
	protected boolean defaultIsGhost() {
		return defaultIsGhost;
	}
	
	
	public void setDefaultIsGhost(boolean defaultIsGhost) {
		this.defaultIsGhost = defaultIsGhost;
	}
	
	protected boolean canAiLift = true;
	public boolean canAILift() {return canAiLift;}
	public void setCanAiLift(boolean b) {canAiLift = b;}
	
	/**
	 * Runs the NPC bump-back processor on everything overlapping this character in the 5 by 5
	 * block of 32 px cells around it.
	 */
	public void bumpAllBack() {
		int realSize = 32;
		int x = realSize, y = realSize;
		float px = getX();
		float py = getY();
		
		for(int i = -2; i <= 2; i++) {
			for(int j = -2; j <= 2; j++) {
				checkSpriteCollisions((int)px+x*i,(int)py+y*j, x,y, GameCharacterNPC.bumpAllBackProcessor);
			}
		}
	}
	
	
	/**
	 * Drop speed in px per second, growing by 600 each second of falling.
	 */
	private float fallingRate = 1f;
	private float initialAirHeight;//needed to calculate shadowYLocation
	private float fallingInitialY;
	public float getFallingInitialY() {return fallingInitialY;}
	public void setFallingInitialY(float fallingInitialY) {this.fallingInitialY = fallingInitialY;}
	
	private float airHeight;
	public float getShadowAirHeight() {return airHeight;}
	public void setShadowAirHeight(float airHeight) {this.airHeight = airHeight;}
	public void startFalling(float airHeight, float fallingRate) {
		this.initialAirHeight = this.airHeight = airHeight;
		this.fallingRate = fallingRate;
		fallingInitialY = getY();
		this.isFalling = true;
	}
	public boolean isFalling() {
		return isFalling;
	}
	public void stopFalling() {
		isFalling = false;
		setGhost(defaultIsGhost());
		setInitialAirHeight(0);
		setHangingInAir(false);
		ignoreAllSpriteCollisions = false;
		airHeight = 0;
	}
	
	/**
	 * Ghost and collision-free while dropping. Example: height 100, rate 10, delta 0.1: rate 70,
	 * height 93, y 7 below fallingInitialY. Stops at height 0.
	 */
	protected void updateFalling(float delta) {
		setGhost(true);
		ignoreAllSpriteCollisions = true;
		fallingRate+= delta*600;
		airHeight -= delta*(fallingRate);
		airHeight = Math.max(airHeight, 0);
		setY(fallingInitialY-(initialAirHeight-airHeight));
		if(Float.compare(airHeight, 0f) == 0)
			stopFalling();
	}
	public float getInitialAirHeight() {
		return initialAirHeight;
	}
	
	public void setInitialAirHeight(float initialAirHeight) {
		this.initialAirHeight = initialAirHeight;
	}
	/**
	 * Landing y: the start y less the initial height.
	 */
	public float shadowYLocation() {
		return fallingInitialY-(initialAirHeight);
	}
	
	
	public float getAirHeight() {
		return airHeight;
	}
	
	public void setAirHeight(float airHeight) {
		this.airHeight = airHeight;
	}
	
	/**
	 * Starts initialAirHeight above (x, y) and drops to y from a rate of 10.
	 */
	public void fallToLocation(float x, float y, float initialAirHeight) {
		setX(x);
		setY(y+initialAirHeight);
		startFalling(initialAirHeight, 10);
	}
	
	public void takeDamageFromFallingObject(FallingObject collided) {}
	
	public void startSpawnedAnimation(float suggestedDuration) {
		startFadeInAnim(suggestedDuration);
	}
	
	/**Whether this character's particle effects are removed from the map once it is destroyed.*/
	public boolean removeParticleEffectsFromMapWhenDestroyed() {
		return true;
	}
	public void updateTimeColliding(float delta) {}
	public boolean isAddTimeCollidingThisFrame(){return false;}
	
	/**
	 * Pushes along the user's animation direction at least 450 px per second per axis, with max
	 * speed raised to 500 and "blocked" tiles valued 888 or more crossable during the move; both
	 * are restored after. If either max speed is 5 or less, no push is added but the move still
	 * runs.
	 */
	public void onPushBackByUsable(GameCharacterBasic user) {
		GameCharacterBasic charToMove = this;
		GameCharacterVelocity v = charToMove.velocity;
		int animDir = user.getAnimationDirection();
		
		float vmagx = Math.max(Math.abs(v.getX()), 450);
		float vmagy = Math.max(Math.abs(v.getY()), 450);
		float dirx = vmagx*user.getVelocityOfDirX(animDir);
		float diry = vmagy*user.getVelocityOfDirY(animDir);
		
		float origmaxx = v.getMaxSpeedX();
		float origmaxy = v.getMaxSpeedY();
		
		if(origmaxx > 5 && origmaxy > 5) {
			v.setMaxSpeed(500, 500);
			v.setX(v.getX()+dirx);
			v.setY(v.getY()+diry);
		}
		int prevCanWalkOver = canWalkOver;
		// With 888, tiles whose "blocked" value is 888 or more stop blocking this move.
		if(canWalkOver > 888)setCanWalkOver(888);
		
		float delta = Gdx.graphics.getDeltaTime();
		charToMove.tryMove(charToMove.getX()+v.getX()*delta*2, charToMove.getY()+v.getY()*delta*2, v.getX(), v.getY(),
				CurrentScene.getSceneMapLayer(charToMove.getLayerZ()));
		setCanWalkOver(prevCanWalkOver);
		v.setMaxSpeed(origmaxx, origmaxy);
		v.setX(v.getX());
		v.setY(v.getY());
	}
	protected float lightScaleMax = 0.1f;
	public float getLightScaleMax() {return lightScaleMax;}
	public void setLightScaleMax(float lightScaleMax) {this.lightScaleMax = lightScaleMax;}
	
	//simple Scaling features
	protected boolean isDestroyWhenAnimDone;
	public boolean isDestroyWhenAnimDone() {
		return isDestroyWhenAnimDone;
	}
	public void setDestroyWhenAnimDone(boolean isDestroyWhenAnimDone) {
		this.isDestroyWhenAnimDone = isDestroyWhenAnimDone;
	}
	/**
	 * Shrinks the sprite about its center to zero over duration, saving the scale for ScaleTimer;
	 * ignored while running.
	 */
	public void startScaleTimer(float duration) {
		if(scaleTimer.isActive())return;
		setSprOriginX(getSprWidth()/2);
		setSprOriginY(getSprHeight()/2);
		initScaleTimerX = getSprScaleX();initScaleTimerY = getSprScaleY();
		scaleTimer.startTimer(duration);
	}
	/**
	 * On end restores the scale; after a fall-tile shrink it calls onDoneFallingIntoFallTile
	 * (destroys by default) and moves back to the last safe tile, or the nearest free tile in
	 * growing squares when that tile is the fall tile.
	 */
	class ScaleTimer extends EraTimer{
		private static final long serialVersionUID = 759209398046276195L;
		
		protected void onEndTimer() {
			super.onEndTimer();
			
			float scalex = getinitScaleTimerX();
			float scaley = getinitScaleTimerY();
			setSprScaleX(scalex);
			setSprScaleY(scaley);
			if(justTouchedFallTile) {
				onDoneFallingIntoFallTile();
				setJustTouchedFallTile(false);
				float fx = lastTileXBeforeFall,fy = lastTileYBeforeFall;
				
				if(CurrentScene.getTileId(fx, fy, 0) == 346) {
					//search ever wider squares around the last position for a free tile
					int range = 1;
					while(!findOpenSpace(range++, fx, fy));
				}
				else {
					setX(fx);
					setY(fy);
				}
				getVelocity().setX(0);
				getVelocity().setY(0);
			}
		}
		
		/**
		 * Scans the (2R+1) square of tiles around (fx, fy) column by column for the first that is
		 * neither the fall tile nor blocked on layer 0.
		 */
		private boolean findOpenSpace(int RANGE, float fx, float fy){
			boolean found = false;
			float fregx,fregy;
			for(int i = -RANGE; i <= RANGE&&!found; i++) {
				for(int j = -RANGE; j <= RANGE&&!found; j++) {
					if(CurrentScene.getTileId(fregx = fx+i*32, fregy=fy+j*32, 0) != 346 &&
							!CurrentScene.isTileBlocked((int)fregx/32, (int)fregy/32,  0)) {
						setX(fregx);
						setY(fregy);
						found=true;
					}
				}
			}
			return found;
		}
	}
	protected float initScaleTimerX = 1, initScaleTimerY = 1;
	protected float getinitScaleTimerX() {return initScaleTimerX;}
	protected float getinitScaleTimerY() {return initScaleTimerY;}
	/**
	 * Scale falls linearly from the saved value to 0. Example: saved 1, 0.1 s into 0.2 s gives
	 * 0.5.
	 */
	protected void updateScaleTimer(float delta) {
		scaleTimer.updateTimer(delta);
		if(scaleTimer.isActive()) {
			float percent = scaleTimer.getTimer()/scaleTimer.getDuration();
			setSprScale((1-percent)*initScaleTimerX, (1-percent)*initScaleTimerY);
		}
	}
	
	
	public GameCharacterBasic getSelf(){return this;}
	
	
	protected void onDoneFallingIntoFallTile() {
		setDestroyed(true);
	}
	
	
	protected boolean onGrappleContact(SnakeGrapple<? extends GameCharacterBasic> grapple) {return false;}
	/**Cancel all particle effects on this game character.*/
	public void turnOffAllEffects(){ParticleCache.destroyAllEffectsFor(this);}
	
	
	private boolean isRequestGamePause;
	public boolean isRequestingGamePaused(){return this.isRequestGamePause;}
	public void setRequestingGamePaused(boolean b) {this.isRequestGamePause=b;}
	private float[] defaultLightColor;
	
	public void setDefaultLightColor(float[] ary) {this.defaultLightColor = ary;}
	/**
	 * Allocates on first use, then overwrites in place; the array overload keeps the caller's
	 * array itself.
	 */
	public void setDefaultLightColor(float r, float g, float b, float a) {
		if(defaultLightColor==null)defaultLightColor = new float[4];
		defaultLightColor[0] = r;
		defaultLightColor[1] = g;
		defaultLightColor[2] = b;
		defaultLightColor[3] = a;
	}
	public float[] getDefaultLightColor() {
		return defaultLightColor;
	}
	
	private boolean allowComplexAnimDataToOverwriteDrawSize = true;
	private ComplexAnimationData complexAnimData;
	/**
	 * Animation indices into ComplexAnimationData; 0 to 8 always exist, and ANIM_ATK2 and
	 * ANIM_ATK3 need extra attack animations.
	 */
	public static final int 
		ANIM_DOWN=0,ANIM_LEFT=1,ANIM_UP=2,
		ANIM_DOWN_3QUARTER=3,ANIM_UP_3QUARTER=4,ANIM_IDLE=5;
	
	public static final int ANIM_HURT = 6;
	public static final int ANIM_ATK = 7;
	public static final int ANIM_DEAD = 8;
	public static final int ANIM_ATK2 = 9, ANIM_ATK3 = 10;
	public boolean isAllowComplexAnimDataToOverwriteDrawSize() {
		return allowComplexAnimDataToOverwriteDrawSize;
	}
	public void setAllowComplexAnimDataToOverwriteDrawSize(boolean allowComplexAnimDataToOverwriteDrawSize) {
		this.allowComplexAnimDataToOverwriteDrawSize = allowComplexAnimDataToOverwriteDrawSize;
	}
	/**Creates the animation data for a character that uses more than
	 * a single tiled spritesheet.
	 * @param maxAnimFrames the most frames any animation has
	 * @param numAtkAnims amount of attack animations, each one after 2 adds an extra animation
	 */
	public void createComplexAnimationData(int maxAnimFrames, int numAtkAnims) {
		// Replaces any previous data; every slot is -1 until addComplexFrameData fills it.
		// Example: numAtkAnims 3 allocates 10 animations.
		complexAnimData = new ComplexAnimationData(maxAnimFrames, numAtkAnims);
	}

	/**Gets the x texture region coordinate on the spritesheet of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.textureRegionX.*/
	public int getFrameTexx(int anim, int frame) {
		if(complexAnimData!=null)return complexAnimData.textureRegionxys[anim][frame][0];
		else return textureRegionX;
	}
	/**Gets the y texture region coordinate on the spritesheet of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.textureRegionY.*/
	public int getFrameTexy(int anim, int frame) {		
		if(complexAnimData!=null)return complexAnimData.textureRegionxys[anim][frame][1];
		else return textureRegionY;
	}
	/**Gets the width of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.sprWidth.*/
	public int getFrameWidth(int anim, int frame) {
		if(complexAnimData!=null)return complexAnimData.sizes[anim][frame][0];
		else return sprWidth;
	}

	/**Gets the height of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.sprHeight.*/
	public int getFrameHeight(int anim, int frame) {
		if(complexAnimData!=null)return complexAnimData.sizes[anim][frame][1];
		else return sprHeight;
	}
	
	public void addComplexFrameData(int anim, int frame, int texx, int texy, int w, int h){complexAnimData.addFrameData(anim, frame, texx, texy, w, h);}
	public ComplexAnimationData getComplexAnimData(){return complexAnimData;}
	/**
	 * Counts animations, the first array dimension, not frames.
	 */
	public int getAmtComplexFrames() {if(complexAnimData != null)return complexAnimData.textureRegionxys.length;else return 0;}
	public int getAmtOfFramesForAnim(int anim) {return complexAnimData.getAmtFrames(anim);}
	
	/**
	 * Texture coordinates and sizes per frame, indexed [animation][frame][0 or 1], with -1 for
	 * unused entries.
	 */
	class ComplexAnimationData{
		private ComplexAnimationData(int maxAnimFrames, int numAtkAnims) {
			// Example: numAtkAnims 4 gives 9 + 2 = 11 animations, indices 0 to 10, covering
			// ANIM_ATK3.
			numAtkAnims = Math.max(numAtkAnims-2, 0);
			int DEFAULT_AMT_ANIMS = 9;
			final int reg = DEFAULT_AMT_ANIMS + numAtkAnims;
			textureRegionxys = new int[reg][maxAnimFrames][2];
			sizes = new int[reg][maxAnimFrames][2];
			for(int i = 0; i < reg; i++) {
				for(int j = 0 ;j < maxAnimFrames; j++) {
					for(int k = 0; k < 2; k++) {
						textureRegionxys[i][j][k] = -1;
						sizes[i][j][k] = -1;
					}
				}
			}
		}
		
		/**[animation][frame][texx/y]*/
		private int[][][] textureRegionxys;
		private int[][][] sizes;
		
		public void addFrameData(int anim, int frame, int texx, int texy, int w,int h) {
			textureRegionxys[anim][frame][0] = texx;
			textureRegionxys[anim][frame][1] = texy;
			sizes[anim][frame][0] = w;
			sizes[anim][frame][1] = h;
		}
		
		private int getFrameTexx(int anim, int frame) {return textureRegionxys[anim][frame][0];}
		private int getFrameTexy(int anim, int frame) {return textureRegionxys[anim][frame][1];}
		private int getFrameWidth(int anim, int frame) {return sizes[anim][frame][0];}
		private int getFrameHeight(int anim, int frame) {return sizes[anim][frame][1];}
		/**Determines how many frames this instance uses on the animation, it
		 * returns this by reading the frames from the end to the start, the first valid
		 * frame found means that the count should stop there (which is the return value)*/
		private int getAmtFrames(int anim) {
			// Example: frames 0 and 1 set in a 4-frame slot give 2; only frame 2 set gives 3,
			// since gaps before it still count.
			int sz = sizes[anim].length;
			int amtFrames = 0;
			for(int i = sz-1; i > -1; i--) {
				if(sizes[anim][i][0] != -1) {
					amtFrames = i+1;
					break;
				}
			}
			return amtFrames;
		}
	}
}
