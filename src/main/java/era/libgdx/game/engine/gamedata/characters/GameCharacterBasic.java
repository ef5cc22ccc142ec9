package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.PositionCachePoint;
import era.libgdx.game.engine.scenes.CurrentScene;
import java.util.Random;

public class GameCharacterBasic extends GameCharacterSuperBasic implements
        Liftable {

    protected float collisionOffX;

    protected float collisionOffY;

    protected float flashDuration;

    protected float flashTimer, flashRate;

    protected int flashMode;

    /**
     * Shared by every instance. Each onInit overwrites index 0 with 1f and index 3 with 0.1f, so
     * these initial values hold only until the first character is built.
     */
    protected static final float[] flashColor = new float[]{0.9f, 0.0f, 0.0f,
            0.6f};

    protected int teamId;

    class SinkTimer extends EraTimer {

        private static final long serialVersionUID = -5088961229217382586L;

        @Override
        protected void onEndTimer() {
            // The character is destroyed only if destroyWhenDoneSinking is set at the moment the
            // timer ends.
            if (destroyWhenDoneSinking) {
                setDestroyed(true);
            }
        }

    }

    class FlipSpriteTimer extends EraTimer {

        private static final long serialVersionUID = 5787830409019114628L;

        @Override
        protected void onStartTimer(float f) {
            super.onStartTimer(f);
            // Saves the width at start so onEndTimer can restore it. -1 marks "nothing saved".
            initDrawSizeW = getDrawSizeW();
            initFlipAnimX = getX();
        }

        @Override
        protected void onEndTimer() {
            // Restores only once. The width is reset to -1 afterwards, so a second end does
            // nothing.
            if (Float.compare(initDrawSizeW, -1) != 0) {
                setDrawSizeW(initDrawSizeW);
                initDrawSizeW = -1;
            }
        }

    }

    private EraTimer scaleTimer;

    private static float DEFAULT_SPEED = 100f;

    public static final int TOO_HEAVY = 11000000;

    private static final long serialVersionUID = 869163581988977374L;

    protected int standingFrame;

    protected int direction;

    protected int numAnimatedDirs;

    protected float speed;

    protected float slide;

    protected float destX;

    protected float destY;

    protected PositionCachePoint cachePoint;

    public GameCharacterVelocity velocity;

    protected int sprHeight;

    protected int sprWidth;

    protected float drawSizeW;

    protected float drawSizeH;

    protected int collisionWidth;

    protected int collisionHeight;

    protected float sprRotation;

    public float sprOpacity;

    protected float sprOriginX;

    protected float sprOriginY;

    protected float sprScaleX;

    protected float sprScaleY;

    private int sprAnimHorzFrames;

    private int sprAnimVertFrames;

    private boolean steppingAnim;

    private boolean defaultSteppingAnim = false;

    private boolean useDirectionalAnimations;

    private boolean animLooping;

    private float animCounterMultiplier;

    protected int textureRegionX;

    protected int textureRegionY;

    private int walkMode;

    private boolean duringThrow;

    private float throwTimer;

    private float throwDuration;

    protected String effectPath;

    protected boolean startEffect;

    protected boolean restartEffectWhenDone;

    protected final float[] resetColor = new float[] { 1, 1, 1, 1 };

    private boolean flipLeftAnimForRightAnim;

    private boolean isGhost = false;

    public static final int BUMP_RESTART_WALK_MODE = 1, PUSH_WALK_MODE = 2;

    public boolean walkToGoal;

    private static final int SPR_BOX_ARY_SIZE = 8;

    protected static final float CENTER_WIDE = 0.05f;

    protected CollisionProcessor collisionProc;

    protected EraTimer circleMovementTimer;

    protected FlipSpriteTimer flipSpriteTimer;

    protected SinkTimer sinkTimer;

    public int getTextureRegionY() {
        return textureRegionY;
    }

    public void setTextureRegionY(int textureRegionY) {
        this.textureRegionY = textureRegionY;
    }

    protected float circleScale = 1f;

    protected float curCircleMovementAngle;

    protected float circleMovementRate = 2f,
            circleMovementCenterX, circleMovementCenterY;

    /**
     * The int cast makes both values exactly -1f.
     */
    public static final float DEFAULTX = (int) -1, DEFAULTY = (int) -1;

    /**
     * Skips onInit, so every timer and the velocity and cache point stay null, and all other
     * fields keep Java defaults.
     */
    public GameCharacterBasic(boolean UNSAFEGCSB) {
        super(UNSAFEGCSB);
    }

    public GameCharacterBasic(GlobalGameIDGen idGen, boolean cacheImmediate) {
        super(idGen);
        // onInit runs from the constructor, so the overridable initCollisionProcessor and
        // initScaleTimer run before any subclass field initializers.
        onInit(cacheImmediate);
    }

    protected void onInit(boolean cacheImmediate) {
        mirrorSpinTimer = new EraTimer();
        collisionProc = initCollisionProcessor();
        circleMovementTimer = new EraTimer();
        flipSpriteTimer = new FlipSpriteTimer();
        sinkTimer = new SinkTimer();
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

        Random r = GameSettings.getRand();
        // nextInt(4) yields 0 to 3, giving each character a random region on each axis.
        textureRegionX = r.nextInt(4);
        textureRegionY = r.nextInt(4);
        flashTimer = 0;
        flashRate = 0;
        flashMode = 0;
        flashDuration = 0;

        flashColor[0] = 1f;
        flashColor[3] = 0.1f;

        velocity = new GameCharacterVelocity();

        cachePoint = new PositionCachePoint((int) getX(), (int) getY(), 32, 32);
        useDirectionalAnimations = true;
        animLooping = true;
        sprRotation = 0;
        // With sprWidth 32, the origin x starts at 64.
        sprOriginX = (sprWidth * 2);
        sprOriginY = 0;
        animCounterMultiplier = 1f;
        sprScaleX = sprScaleY = 1f;
        walkMode = BUMP_RESTART_WALK_MODE;
        texturePath = "npcs1.png";
        throwDuration = 0.5f;
        throwTimer = 0f;
        slide = 0;
        // -1 matches DEFAULTX and DEFAULTY.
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

        texturePath = "tilsetTemple.png";
        setSprAnimHorzFrames(3);
        setSprAnimVertFrames(3);
        setFlipLeftAnimForRightAnim(true);
        // The cache is refreshed before the position is reset to -1, -1. Those later writes use
        // the NoCache setters.
        if (cacheImmediate) {
            updatePositionCache();
        }

        setXNoCache(-1f);
        setYNoCache(-1f);
    }

    protected EraTimer initScaleTimer() {
        return new ScaleTimer();
    }

    protected CollisionProcessor initCollisionProcessor() {
        // The base class has no collision processor, so collisionProc stays null unless a subclass
        // overrides this method.
        return null;
    }

    public final boolean DEBUG_THROUGH = false;

    private static float hoizontalLineIntersectionX;

    private static float verticalLineIntersectionY;

    protected EraTimer mirrorSpinTimer;

    protected float rotateSlowerCounter;

    protected float defaultRotation;

    // Compares the axis-aligned extents of both sprite boxes on the side given by dir (0 to 3).
    private boolean isOtherCollidingFromDir(GameCharacterBasic other, int dir) {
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

        if (other.getLayerZ() == this.getLayerZ()) {
            float[] sprBoxOther = other.getSpriteBox(other.sprRotation);
            float[] thisSprBox = getSpriteBox(sprRotation);

            float thisminx, thisminy, thismaxx, thismaxy;
            float otherminx, otherminy, othermaxx, othermaxy;

            // Sentinels near Integer.MAX_VALUE, so the first corner read always replaces them. A
            // box coordinate beyond that range would leave a sentinel in place.
            otherminx = otherminy = thisminx = thisminy = 2.1474836E9f;
            othermaxx = othermaxy = thismaxx = thismaxy = -2.1474836E9f;
            float reg;
            // The sprite box holds four corners packed as x, y pairs in 8 floats, so even indices
            // are x and odd indices are y. Only the axis-aligned extent is kept, so a rotated box
            // is treated here as its bounding rectangle.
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

            // True when this lies within other's span on that axis. It catches overlap where
            // neither edge of other falls inside this.
            boolean centeredx = thismaxx <= othermaxx && thisminx >= otherminx;
            boolean centeredy = thismaxy <= othermaxy && thisminy >= otherminy;
            switch (dir) {
                // dir 0 (South): other's max y lies inside this's y span, and the x spans overlap.
                // All bounds are inclusive, so touching edges count.
                case 0:
                    boolean xcollision3 = othermaxy >= thisminy && othermaxy <= thismaxy;
                    boolean yir3 = thismaxx >= otherminx && thisminx <= otherminx;
                    boolean yirb3 = thisminx <= othermaxx && thismaxx >= othermaxx;
                    if (xcollision3 && (yir3 || yirb3 || centeredx)) {
                        return true;
                    } else {
                        return false;
                    }
                // dir 1 (West): other's max x lies inside this's x span, and the y spans overlap.
                case 1:
                    boolean xcollision2 = othermaxx >= thisminx && thismaxx >= othermaxx;
                    boolean yinrange1a = othermaxy >= thisminy && othermaxy <= thismaxy;
                    boolean yinrange2a = thismaxy >= otherminy && thisminy <= otherminy;

                    if (xcollision2 && (yinrange1a || yinrange2a || centeredy)) {
                        return true;
                    } else {
                        return false;
                    }

                // dir 2 (East): this's max x lies inside other's x span, and the y spans overlap.
                case 2:
                    boolean xcollision = thismaxx >= otherminx && thismaxx <= othermaxx;
                    boolean yinrange1 = othermaxy >= thisminy && othermaxy <= thismaxy;
                    boolean yinrange2 = thismaxy >= otherminy && thisminy <= otherminy;
                    if (xcollision && (yinrange1 || yinrange2 || centeredy)) {
                        return true;
                    } else {
                        return false;
                    }
                // dir 3 (North): other's min y lies inside this's y span, and the x spans overlap.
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
        // Layers are ignored when there is no cursor character or when either side is the cursor.
        // Otherwise both must share a layer Z.
        if (other.getLayerZ() == this.getLayerZ() || cursor == null || other == cursor || this == cursor) {
            float[] sprBoxOther = other.getSpriteBox(other.sprRotation);
            float[] thisSprBox = getSpriteBox(sprRotation);

            float thisminx, thisminy, thismaxx, thismaxy;
            float otherminx, otherminy, othermaxx, othermaxy;

            otherminx = otherminy = thisminx = thisminy = 2.1474836E9f;
            othermaxx = othermaxy = thismaxx = thismaxy = -2.1474836E9f;
            float reg;
            // Float.compare treats -0f as different from 0, so a rotation of -0f takes the rotated
            // path below.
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
                // The boxes must overlap by at least 0.2 on both axes, so merely touching edges do
                // not collide. For example, with this spanning x 0 to 32, other starting at 31.9
                // fails because 31.9 > 32 - 0.2.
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
                // Corner containment is tested both ways. The edge test is still needed because
                // two crossing boxes can overlap with no corner of either inside the other.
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
     * Tests each of the four edges of thisbox against each of the four edges of otherbox, 16 pairs
     * in all, stopping at the first hit. Both arrays must hold the 8 corner floats in the order
     * the names give: bl, tl, tr, br.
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

}
