package era.libgdx.game.engine.gamedata.characters;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import java.util.Random;

public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable {
	/** This is a plain class that has position, dimensions etc. */

	protected int standingFrame; //if 0, first visual frame is first anim frame when standing etc, else it is 1

	protected int direction;

	public GameCharacterVelocity velocity;

	protected float sprRotation;
	protected float sprOriginX;
	protected float sprOriginY;
	protected float sprScaleX;
	protected float sprScaleY;

	private float animCounterMultiplier;

	private boolean duringThrow;
	private float throwTimer;
	private float throwDuration;

	protected String effectPath;
	protected boolean startEffect;
	protected boolean restartEffectWhenDone; //Continually restart effects

	protected final float[] resetColor = {1f, 1f, 1f, 1f};

	private boolean flipLeftAnimForRightAnim;

	private boolean isGhost = false;

	protected SinkTimer sinkTimer;

	protected float flashDuration;
	protected float flashTimer;
	protected float flashRate;
	protected int flashMode;

	protected static final float[] flashColor = {.9f, 0, 0, .6f};
	protected float initSinkingY;

	GameCharacterBasic liftedBy;

	/**
	 * Walks the chain of objects held by this one, so check is found even when it is held by
	 * something this object holds.
	 */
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

		// Each diagonal gives both components ±1, so a diagonal throw is about 1.41 times as fast:
		// 96 * 1.41 ≈ 136 per axis-combined speed instead of 96.
		throwInitvx += getVelocityOfDirX(dir) * lifter.getBaseThrowStrength();
		throwInitvy += getVelocityOfDirY(dir) * lifter.getBaseThrowStrength();

		setDirection(throwInitvx, throwInitvy);

		// Both sides of the link are cleared so neither object still treats the other as held or
		// holding.
		lifter.setLiftedObj(null);
		liftedBy = null;
	}

	private float baseThrowStrength=96;

	private float throwInitvx;
	private float throwInitvy;

	public float getBaseThrowStrength() { return baseThrowStrength; }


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
	 * Directions 0..7 map to one tile (32) offsets matching getVelocityOfDirX/Y. An unknown
	 * direction trips the assert and otherwise returns a large negative sentinel.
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

			// Any tryMove result other than 10 ends the throw.
			if (success != 10) {
				//Hit something.
				onThrowEnd();
			}

		}
	}

	public void startHurtFlash() {
		//when struck, keep solid red first, then flash
		flashTimer = .19f;
		flashRate = .3f;
		flashMode = 0;//0 is solid

		flashDuration = .09f;
		// flashColor is static, so this sets the flash colour seen by every character.
		flashColor[3] = .9f;
		flashColor[0] = .95f;
		flashColor[1] = .1f;
		flashColor[2] = .1f;
	}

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
			// Only the four values 0..3 are picked, so the new facing is never diagonal.
			setDirection(GameSettings.getRand().nextInt(4));//facing random direction
			throwItem();
		}
		liftedBy = null;
	}


	@Override
	public  void onLifted(GameCharacterBasic lifter) {
		liftedBy = lifter;
		setSteppingAnim(isDefaultSteppingAnim());
		setSprRotation(0);
	}

	protected static Vector2 vect = new Vector2();//holds goal position
	protected static Vector2 worldPos = new Vector2();//class field used to store original position

	/**
	 * Each axis moves by its distance times 2 * delta and is clamped so it never overshoots the
	 * goal. For example, cx 0, goal 100, delta 0.1 gives 20. Only x and y of result are written.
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
		GameCharacterBasic gc = getLifter();
		// The lifter's draw height is scaled by this object's Y scale, not the lifter's, then 5 is
		// taken off. A lifter 32 high at scale 1 that is itself not lifted gives 27. The sum is
		// truncated to int.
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
	 * Tries up to 50 tile-aligned spots within (RANGE-1) tiles of cx, cy on each axis. RANGE must
	 * be positive or nextInt throws. An offset of 0 is twice as likely as any other. On failure
	 * gcb is left at the last spot tried.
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

	public void setPosition(float x, float y) {
		// Float.compare returns 0 against NaN only when the value is NaN. It only logs; the NaN is
		// still stored.
		if (Float.compare(x, Float.NaN) == 0 || Float.compare(y, Float.NaN) == 0) {
			System.out.println("NaN param passed to set position!!!!! x,y: " + x + ", " + y);
		}
		// The cache is told before and after the change so it can move the entry from the old
		// position to the new one.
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

	private int upDirectionRowWhenReusingLeftAnim=DEFAULT_UP_ANIMATION_DIRECTION_ROW-1;
	protected boolean duringNoWepAtkAnim;
	protected boolean duringInterpolateToGoal;


	/**
	 * Row 3 normally, row 2 by default when left animations are flipped for right.
	 */
	public int upAnimDirectionRow() {
		if (isFlipLeftAnimForRightAnim())
			return upDirectionRowWhenReusingLeftAnim;
		return DEFAULT_UP_ANIMATION_DIRECTION_ROW;
	}


	public int getUpDirectionRowWhenReusingLeftAnim() {
		return upDirectionRowWhenReusingLeftAnim;
	}

	/**
	 * Sets the row that upAnimDirectionRow returns when flipping is on.
	 */
	public void setDownDirectionRowWhenReusingLeftAnim(int downDirectionRowWhenReusingLeftAnim) {
		this.upDirectionRowWhenReusingLeftAnim = downDirectionRowWhenReusingLeftAnim;
	}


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

	protected void startInterpolateToGoalAnim() {
		int dir = getDirection();
		int tw = 32;
		// Goal is one tile ahead in the facing direction.
		startInterpolateToGoalAnim( getX() + getVelocityOfDirX(dir) * tw, getY() + getVelocityOfDirY(dir) * tw );
	}

	/**
	 * Records the start position so updateNoWepAtkAnim can hop back to it.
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

	public boolean isGhost() {
		// With the default jump height of 2, the character counts as ghost while alpha is between
		// .25 and .75.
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
	 * Second stage of the no-weapon attack: once the hop forward ends, hop back to the recorded
	 * start. noWepAtkFinished stays false until that return hop completes.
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
		if (!duringInterpolateToGoal)
			return;

		interpolateToGoalAlpha += delta*interpolateToGoalRate;
		// Alpha is clamped to 1 so the final frame lands exactly on the goal. Any finished
		// interpolation marks the no-weapon attack finished.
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

	protected Interpolation getInterpolationType() {
		return Interpolation.bounce;
	}

	protected float interpolationJumpHeight =DEFAULT_INTERPOLATION_JUMP_HEIGHT;
	private BoatHull ridingBoat;

	/**
	 * Height rises linearly to a peak at alpha .5 and falls back to 0 at alpha 1. With jump height
	 * 2 the peak is 1, which becomes 32 pixels above the path.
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


	@Override
	public float getScreenZ(int id) {
		if (duringNoWepAtkAnim) {
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			// During the attack anything other than the player is drawn one level above the
			// player.
			return this==p ? super.getScreenZ(id) : 1+p.getScreenZ(id);
		} else {
			// Y is swapped to the pre-sinking value without touching the position cache, then
			// restored, so sinking does not change draw order.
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
		// Counts how many lifters are stacked above this object. 0 when not lifted.
		int count = 0;
		Liftable cur = getLifter();
		while (cur != null) {
			count ++;
			cur = cur.getLifter();
		}
		return count;
	}


	public float effectVolume() {
		final float AUDIBLEDIST = 480f;
		float dist = getDistanceFrom(GlobalGameData.getGlobalRef().getPlayer());
		if (dist > AUDIBLEDIST) {
			return 0;
		}
		// Volume falls linearly from .8 at distance 0 to 0 at 480. At 240 it is .4.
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

}
