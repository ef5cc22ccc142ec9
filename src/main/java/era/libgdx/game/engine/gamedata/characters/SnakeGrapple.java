/*
 * A grappling line fired from a user: the tail flies toward a goal with the body trailing, and
 * touching a blocking tile or a solid character anchors it at that point. Once anchored, the tail
 * is held at the contact point and the user is pulled toward this object at each update. The
 * grapple is destroyed when this object comes within 5 of the contact point, or once two seconds
 * have run out. preUpdate runs the lifetime and finish checks, and defaultGcbMovement runs contact
 * detection, head or user pulling, tail easing, body pulling and the grip check, in that order.
 * setUser links the user through setCurGrapple, and destroyGrapple unlinks it.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

public class SnakeGrapple<T extends GameCharacterBasic> extends Snake<T> {
	
	private static final long serialVersionUID = 7809284046499410137L;
	private GameCharacterBasic user;
	/**
	 * Seconds left to live; updateLiveCountDown destroys the grapple once this is at or below
	 * zero.
	 */
	private float liveCountDown = 2f;  //2 sec.
	private ContactMadeProc contactProc;
	
	/**
	 * Tail following is on from creation, and the grapple cannot fall; checkContactMade compares
	 * the walk value 888 against the map's walk values.
	 */
	public SnakeGrapple(GlobalGameIDGen idgen, T[] emptyAry, int writePos, Mode mode) {
		super(idgen, emptyAry, writePos, mode);
		isFollowingTail = true;
		contactProc = new ContactMadeProc();
		super.setCanFall(false);
		super.setDefaultCanFall(false);
		
		final int ALL_WALK = 888;
		super.setCanWalkOver( ALL_WALK );
	}
	
	/**
	 * Also registers this grapple as the user's current one, which destroyGrapple later clears.
	 */
	public void setUser(GameCharacterBasic user) {
		this.user = user;
		user.setCurGrapple(this);
	}
	
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		
		super.preUpdate(delta, layer, layerZ);
		
		updateLiveCountDown(delta);
		determineGrappleFinished();
	}
	
	/**
	 * If the user is farther than 64 from the grapple, both following flags drop, so the tail
	 * stops easing and the user stops being pulled.
	 */
	private void checkLostGrip() {
		if (user == null) {
			return;
		}
		
		final float LOST_GRIP_RANGE = 64.0f;
		if (! wbatClose(user,  LOST_GRIP_RANGE )) {
			//stop following now
			ParticleCache.addNewEffect("pe_burst1.p", user);
			startFollowingTailAfterContact = false;
			isFollowingTail = false;
		}
	}
	
	/**
	 * Finishes only after contact, when this object is within 5 of the contact point on both axes.
	 */
	private boolean determineGrappleFinished() {
		if (user == null) {
			return false;
		}
		
		final float TOLERANCE = 5.0f;
		if (contactMade &&  Math.abs(getX() - goalAfterFiringX ) <= TOLERANCE
					&&  Math.abs(goalAfterFiringY - getY() ) <= TOLERANCE  ){
			destroyGrapple();
			return true;
		}
		
		return false;
	}
	
	public void destroyGrapple() {
		setDestroyed(true);
		int len = writePos;
		for (int i = 0; i < len; i++) {
			elements[i].setDestroyed(true);
		}
		user.setCurGrapple(null);
	}
	
	/**
	 * The check runs before the subtraction, so destruction comes on the update after the count
	 * reaches zero: with 0.5-second updates, 2 becomes 0 after four updates and the fifth
	 * destroys.
	 */
	private void updateLiveCountDown(float delta) {
		if (liveCountDown <= 0f) {
			destroyGrapple();
		}
		liveCountDown -= delta;
	}
	
	public boolean isHolderFloating() {
		return startFollowingTailAfterContact;
	}
	
	/**
	 * Contact is tested at the tail's spot before anything moves; after contact, tail following is
	 * switched back on at each update so the tail stays held at the contact point.
	 */
	public void defaultGcbMovement(float delta, TiledMapTileLayer layer, int z) {
		checkContactMade();
		if (startFollowingTailAfterContact) {
			isFollowingTail = true;
		}
		moveHeadTowardsUser(delta);
		interpolateTailToGoal(delta);
		super.defaultGcbMovement(delta, layer, z);
		pullBody(delta);
		checkLostGrip();
	}
	
	/**
	 * Passed to checkSpriteCollisions. Every bumped object gets onGrappleContact, but only a
	 * non-ghost that is not a grapple, the user, the mover, a Light or one of this grapple's own
	 * elements anchors it.
	 */
	class ContactMadeProc implements CollisionProcessor {
		
		private static final long serialVersionUID = 3792915024165791462L;
		
		@Override
		public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
			if (mover instanceof SnakeGrapple) {
				bumped.onGrappleContact( (SnakeGrapple<T>) mover);
			}
			
			//if user or one self, then we don't make contact with it yet.
			if ( ! (bumped instanceof SnakeGrapple<?>) &&
				bumped != user && bumped != mover && 
				! (bumped instanceof Light) && ! bumped.isGhost() ) 
			{
				//If not one of the snake parts, then finally make contact.
				int len = getWritePos();
				boolean found = false;
				GameCharacterBasic[] eles = elements;
				for (int i = 0; i < len && !found; i++) 
					if (bumped == eles[i]) found = true;
				
				if (! found ) {
					onContactMade(true);
				}
			}
		}
		
	}

	/**
	 * Runs only while the tail is flying and not yet anchored, and otherwise returns true. A tile
	 * whose walk value is below 888 anchors at once; if not, a 3 by 3 block of 32-pixel cells
	 * around the tail is tested, where contactProc anchors and the first collision ends the scan.
	 */
	private boolean checkContactMade() {
		if ( isGrappleActive() && !startFollowingTailAfterContact) {
			T tail = getTail();
			
	        int RANGE = 1;
	        int W = 32, H = 32;
	        float x = tail.getX(), y = tail.getY();
	        int ctx = tail.getCenterOfCharactersTileX(), cty = tail.getCenterOfCharactersTileY();
	        
	        //check map walk-ability on the body
	        if (getCanWalkOver() > CurrentScene.getWalkValue(ctx, cty, tail.getLayerZ()) ) {
	        	onContactMade(true);
	        	return true;
	        }
			
			//check map sprite block collisions on body
	        for (int i = -RANGE; i <= RANGE; i++) {
	            for (int j = -RANGE; j <= RANGE; j++) {
	                if ( tail.checkSpriteCollisions( (int) x + W*i, (int) y + H*j, W, H, contactProc) ) {
	                    return true;
	                }
	            }
	        }
	        
	        return false;
		}
		return true;
	}
	
	protected boolean contactMade = false;
	boolean startFollowingTailAfterContact = false;
	private float goalAfterFiringX, goalAfterFiringY;
	
	/**
	 * Fixes the goal at the tail's current position; both the tail easing and the finish check use
	 * it. With startFollowingTail the links collapse at 0.78 and sit close together, so the body
	 * draws in; otherwise tail following simply stops.
	 */
	private void onContactMade(boolean startFollowingTail) {
		contactMade = true;
		T tail = getTail();
		goalAfterFiringX = tail.getX();
		goalAfterFiringY = tail.getY();
		
		if (startFollowingTail) {
			
			startFollowingTailAfterContact = startFollowingTail;
			T[] eles = elements;
			int len = getWritePos();
			for (int i = 0 ; i < len; i++) {
				eles[i].setSnakeCollapseSpeed( 0.78f);
				eles[i].setSnakeBodyCloseness(  0.05f, 0.05f );
			}
		}else {
			isFollowingTail = false;
		}
	}
	
	public boolean isGrappleActive() {
		return isFollowingTail;
	}
	
	//only leave last element on stand still
	protected int getLastIndexFollowingTheTail() {
		// Before anchoring, the index falls from writePos-1 toward 0 as the easing goes on:
		// writePos 11, alpha 0.245 and duration 0.98 give 10 - 2.5 = 7.5, truncated to 7. After
		// anchoring it is 0.
		return !startFollowingTailAfterContact ?
			(int) (writePos-1 - (writePos-1) * tailInterpolateAlpha/tailInterpolateDuration) :
				0;
	}
	/**
	 * These empty overrides disable the base snake's tail-to-player, random tail and head
	 * movement.
	 */
	protected void interpolateTailToPlayer(float delta, GamePlayer p) {
	
	}
	protected void startTailInterpolate() {
		super.isInterpolatingTail = true;
		super.tailInterpolateAlpha = 0;
		super.tailInterpolateDuration = 0.98f;
		super.isFollowingTail = true;
	}
	protected void checkRandomlyInterpolateTail() {
		
	}
	/**
	 * Same easing as in the flail, but after contact the goal is the contact point and the 2-pixel
	 * stop is skipped, so the tail stays held there.
	 */
	protected void interpolateTailToGoal(float delta) {
		if (! isFollowingTail) {
			return;
		}
		
		GameCharacterBasic tail = getTail();
		Vector3 orig = GameSettings.tempOrigVector;
		Vector3 goal = GameSettings.tempGoalVector;
		orig.x = tail.getX();
		orig.y = tail.getY();
		orig.z = 0;
		
		goal.x = goalAfterFiringX;
		goal.y = goalAfterFiringY;
		goal.z = 0;
		orig.interpolate(goal, Math.min(tailInterpolateAlpha/tailInterpolateDuration, 1), Interpolation.circleIn);
		
		float currentX = orig.x;
		float currentY = orig.y;
		
		GameCharacterVelocity v = tail.getVelocity();
		
		tail.tryMoveNoSpriteCollision(  orig.x, orig.y, 0, 0, CurrentScene.getSceneMapLayer( tail.getLayerZ() )  );
		Boidv2.setVelocityTowards(v, currentX, currentY, goal.x, goal.y, 50f, 50f);
		
		tail.setSprRotation( (float) tail.angleFromVelocity( v.getX(), v.getY() ) );
		tail.setSprOriginX(tail.getWidth()/2);
		tail.setSprOriginY(tail.getHeight()/2);
		
		v.setX(0);
		v.setY(0);
		
		final float TOLERENCE = 2;
		if ( !contactMade  &&  Math.abs(goalAfterFiringX - currentX) <= TOLERENCE && 
				Math.abs( goalAfterFiringY - currentY) <= TOLERENCE) {
			super.isFollowingTail = false;
		}
	}

	/**
	 * Before anchoring, this object moves circleIn(0.8) = 0.4 of the gap toward the user at each
	 * update, e.g. from x 0 to 40 with the user at 100. After anchoring the roles swap: the user
	 * moves about 0.29 of the way toward this object through collision-checked tryMove, with its
	 * velocity aimed there.
	 */
	private void moveHeadTowardsUser(float delta) {
		if (user != null && ! user.getDestroyed() ) {
			
			Vector3 orig = GameSettings.tempOrigVector;
			Vector3 goal = GameSettings.tempGoalVector;
			if (startFollowingTailAfterContact) {
				orig.x = user.getX();
				orig.y = user.getY();
				orig.z = 0;
				interpolateByDelta(user.getX(), user.getY(), getX(), getY(), delta, goal);
				goal.x = getX();
				goal.y = getY();
				goal.z = 0;
				orig.interpolate(goal, 0.7f, Interpolation.circleIn);
				
				GameCharacterVelocity v = user.getVelocity();
				Boidv2.setVelocityTowards(v, orig.x, orig.y, goal.x, goal.y, 50f, 50f);
				
				user.tryMove( orig.x, orig.y, v.getX(), v.getY(), CurrentScene.getSceneMapLayer(user.getLayerZ()) );
			}else {
				//move head towards the user
				orig.x = getX();
				orig.y = getY();
				orig.z = 0;
				interpolateByDelta(getX(), getY(), user.getX(), user.getY(), delta, goal);
				goal.x = user.getX();
				goal.y = user.getY();
				goal.z = 0;
				orig.interpolate(goal, 0.8f, Interpolation.circleIn);
				
				setX(orig.x);
				setY(orig.y);
			}
			
		}
	}
	
	protected void moveLikeSnake(float delta) {
		
	}  
	
	/**
	 * The goal is relative, as in the flail: tiles times 32 along each direction component, with
	 * no wind-up involved.
	 */
	public void fireTailForwards(float xdir, float ydir, int tiles) {
		goalAfterFiringX = getX() + tiles*32*xdir;
		goalAfterFiringY = getY() + tiles*32*ydir;
		startTailInterpolate();
	}
	
}
