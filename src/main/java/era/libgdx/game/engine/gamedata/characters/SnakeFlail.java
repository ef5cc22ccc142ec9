/*
 * A chain weapon built on Snake: this object is held at a handle sprite on the wielder
 * ("following"), and the body elements trail out to a tail that can spin or be flung. On each
 * update preUpdate watches whether an Item handle is being invoked. When invoking starts, a
 * wind-up circles the chain around the wielder. When it ends, the tail is fired at the wielder's
 * AI focus, or 12 tiles in the facing direction. defaultGcbMovement then eases the tail toward
 * that goal, ramps the links' collapse speed during wind-up and pins this object to the handle,
 * while the tail hits nearby battlers as long as the handle is invoked or the tail is flying. The
 * flail destroys itself and its links once the Item handle has no living wielder.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.Random;

public class SnakeFlail<T extends GameCharacterBasic> extends Snake<T> {

	private static final long serialVersionUID = 6116839694147243455L;

	/**
	 * Sprite the wielder holds: addToMap creates a plain one and setHandle may swap in an Item,
	 * but only an Item handle enables hit checks, invoke-driven spinning and self-destruction.
	 */
	private GameCharacterBasic handle;
	
	/**
	 * The whole flail is a ghost by default; following is the character whose position centres the
	 * spin and places the handle.
	 */
	public SnakeFlail(GlobalGameIDGen idgen, T[] emptyAry, int writePos, Mode mode, GameCharacterNPC following) {
		super(idgen, emptyAry, writePos, mode);
		this.following = following;
		
		super.setDefaultIsGhost(true);
		super.setGhost(true);
	}
	
	/**
	 * windingUp is the collapse speed pushed into the links while duringWindUp is set; it starts
	 * at 0.3 on each wind-up, rises toward 0.95, and is set to 0.72 when the tail is fired.
	 */
	private boolean duringWindUp = false;
	private final float DEFAULT_WINDING_UP = 0.3f;
	private float windingUp = DEFAULT_WINDING_UP;
	private GameCharacterNPC following;
	
	/**
	 * Creates the default handle only on the first successful add, so a handle installed through
	 * setHandle is kept; the bottom-centre origin makes the sprite rotate about its grip end.
	 */
	public boolean addToMap() {
		boolean success = super.addToMap();
		
		if (success && handle == null) {
			handle =
				new GameCharacterBasic(GlobalGameData.getGlobalRef().getIDGenerator(), false);
			
			GameCharacterBasic h = handle;
			h.setToSingleFrame();
			h.setSprTextureRegion(62, 17);  //set to default of flail
			h.setSprSize(16, 48);
			h.setGhost(true);
			h.setDefaultIsGhost(true);
			
			float posX;
			float posY;
			h.setPosition( posX = getX(), posY = getY() );
			h.placeOnMap(0, posX, posY);
			
			h.setSprOriginXY(h.getSprWidth()/2, 0);
		}
		
		return success;
	}
	
	/**
	 * Angles and speeds every link before the base step, and does nothing once destroyed, because
	 * destroyFlail has nulled the element slots.
	 */
	protected void followHead(float delta) {
		if (getDestroyed()) {
			return;
		}
		
		tightenChain();
		super.followHead(delta);
	}
	
	public void followTail(float delta) {
		if (getDestroyed()) {
			return;
		}
		
		tightenChain();
		super.followTail(delta);
	}
	
	public GameCharacterNPC getFollowing() {
		return following;
	}

	public void setFollowing(GameCharacterNPC following) {
		this.following = following;
	}
	
	/**
	 * Without a wielder the circle centre is -1,-1; with one, updateCircularMovement re-centres on
	 * the wielder at each update anyway. Resetting windingUp restarts the speed ramp on every
	 * wind-up.
	 */
	public void startWindingUp(float duration) {
		boolean isFollowing = following != null;
		float x, y;
		if (isFollowing) {
			x = following.getX();
			y = following.getY();
		}else {
			x = -1f;
			y = -1f;
		}
		
		windingUp = DEFAULT_WINDING_UP;
		duringWindUp = true;
		
		super.setHardSetCircleLocation(true);
		super.moveInCircleRadius = 1.7f;
		super.curCircleMovementAngle = 90f;
		super.startCircularMovemet(duration, 0.5f, 15f, x, y);
	}
	
	/**
	 * Points each link at the one after it, so the chain reads as one continuous line.
	 */
	protected void tightenChain() {
		T[] eles = elements;
		int len = eles.length;
		for (int i = 0; i < len; i++) {
			T element, front;
			if ( (element = eles[i]) != null) {
				if (duringWindUp) {
					element.setSnakeCollapseSpeed( windingUp );
				}
				
				// The last slot has no successor, so its front is this object.
				front = i != eles.length-1 ? eles[i+1] : (T) this;
				if (element != null && front != null) {
					GameCharacterBasic.angleGcbTowards(element, front);
				}
			}
		}
		
		//Make sure, if the effect ended, that the head collapses to the parent during the retract time.
		setSnakeCollapseSpeed( windingUp );
	}
	
	/**
	 * Spinning state is updated first, so the angles and the handle reflect this update's invoke
	 * state before collisions are tested.
	 */
	protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		
		checkStartSpinning(delta);
		
		//set this object toward head, head toward this object
		GameCharacterBasic.angleGcbTowards(this,   elements[0]);
		setThisAndHandleToCorrectAngles();
		
		if (handle != null && handle instanceof Item) {
			Item itmh = (Item) handle;
			
			//if doesn't exist anymore, then destroy.
			if (itmh.getEquippedBy() == null || itmh.getEquippedBy().getDestroyed() ) {
				destroyFlail();
			}
			
			//set size to a distance with upper limit
			int MAX_DRAW_H = 60;
			// Draw height is the handle-to-flail distance plus one, capped at 60: a 45.7 gap draws
			// 46 tall, a 100 gap draws 60.
			handle.setDrawSizeH( Math.min( (int) handle.getDistanceFrom( this ) + 1, MAX_DRAW_H ) );
		}
		
		checkTailCollidingAny();
	}
	
	/**
	 * Reused buffer for the proximity query, cleared before each fill.
	 */
	private final ArrayList<Object> nearbyBats = new ArrayList<Object>();
	
	/**
	 * Runs only when the wielder is a GameWorldBattler and the handle is an Item that is being
	 * invoked, or while the tail is flying. Tile coordinates times 32 give the pixel centre of the
	 * query.
	 */
	private void checkTailCollidingAny() {
		if (following == null)
			return;
		
		if (! (following instanceof GameWorldBattler))
			return;
		
		GameWorldBattler folobat = (GameWorldBattler) following, bat;
		
		GameCharacterBasic tail;
		if ( (tail = getTail()) != null && folobat != null) {
			Item handleasitm = this.getItemHandle();
			
			//don't check unless currently invoking handle or following tail
			//Otherwise will do a lot of un-necessary calculation
			if ( handleasitm == null || (!handleasitm.isInvoking() && !isFollowingTail)) {
				return;
			}
			
			nearbyBats.clear();
			GlobalPositionCache.getAllNearbyObjects(
				GameWorldBattler.class, nearbyBats, 
				tail.getTileX()*32,tail.getTileY()*32, 4, following, true, null
			);
			Equipment eqs = following.getEquips();
			// Slots 4 and 5 are read as right and left; a hit uses the right item only when it is
			// the handle itself, and otherwise uses the left.
			Item right = eqs.get(4), left = eqs.get(5);
			GameCharacterVelocity vel = tail.getVelocity();
			float velx = vel.getX(), vely = vel.getY();
			Random r = GameSettings.getRand();
			Item choice = handle == right ? right : left;
			for (Object o : nearbyBats) {
				bat = (GameWorldBattler) o;
				if (! handleasitm.collidedContains(bat)) {   //skip bats already recently collided
					if ( tail.isColliding(bat) ) {
						//If collides, then let the item held by the player collide.
						following.useItem(bat, choice, true, null);
						bat.onUsableCollision( (GameWorldBattler) folobat, choice);
						// Recording the battler lets collidedContains above skip it on later
						// updates while it still overlaps the tail.
						handleasitm.addToRecentlyCollided(bat);
						
						// Knockback of 180 on each axis, each with an independent random sign,
						// e.g. (+180, -180).
						bat.getVelocity().incrementVelocity(
							180 * (r.nextBoolean() ? 1 : -1), 180 * (r.nextBoolean() ? 1 : -1)
						);
						ParticleCache.addNewEffect("pe_burst1.p", bat);
					}
				}
			}
		}
		
	}
	
	/**
	 * Invoke state from the previous update, so checkStartSpinning reacts only to changes.
	 */
	private boolean handlewaspreviouslyinvoking = false;
	private float goalAfterFiringX, goalAfterFiringY;
	/**
	 * Edge detector: when invoking starts it begins the wind-up, and when invoking ends it fires
	 * the tail; while the state is unchanged nothing happens. Returns true only on the start edge.
	 */
	private boolean checkStartSpinning(float delta) {
		Item itm;
		if ((itm = getItemHandle()) != null && following != null) {
			if ( !handlewaspreviouslyinvoking && itm.isInvoking()) {
								
				//launch the flail tail head stuff
				startWindingUp(888888f);
				handlewaspreviouslyinvoking = true;
				
				return true;
			}else if ( handlewaspreviouslyinvoking && !itm.isInvoking()) {
				//fire towards the focus target, or else the direction the player is facing.
				GameCharacterNPC player = following;
				int d = player.getDirection();
				GameCharacterBasic target = null;
				if (player instanceof GameWorldBattler) {
					target = ((GameWorldBattler)player).getAiFocus();
				}
				// A focus target gives an absolute goal; otherwise the facing direction's velocity
				// components are scaled by 12 tiles of 32 pixels.
				if (target != null) {
					fireTailForwards(target.getX(), target.getY());
				}else {
					float xd = player.getVelocityOfDirX(d);
					float yd = player.getVelocityOfDirY(d);
					fireTailForwards(xd, yd, 12);
				}
				
				handlewaspreviouslyinvoking = false;
			}
		}
		
		return false;
	}
	
	/**
	 * Destroys and unlinks every filled slot below writePos, then marks the flail itself destroyed
	 * so the movement methods return early.
	 */
	public void destroyFlail() {
		final int LEN = writePos;
		T[] elements = this.elements;
		
		for (int i = 0; i < LEN; i++) {
			GameCharacterBasic element;
			if ( (element = elements[i]) != null) {
				element.setDestroyed(true);
				elements[i] = null;
			}
		}
		setDestroyed(true);
	}
	
	private Item getItemHandle() {
		if ( handle != null && handle instanceof Item) {
			return (Item) handle;
		}
		
		return null;
	}
	
	/**
	 * Picks the handle angle by state: toward this object while spinning, toward the tail while it
	 * flies, left alone for an invoking Item, and flat otherwise; it then places the handle on the
	 * wielder.
	 */
	private void setThisAndHandleToCorrectAngles() {
		GameCharacterBasic h = handle;
		if (h != null) {
			h.setSprOriginX( h.getSprWidth()/2 );
			Item itm;
			if ( circleMovementTimer.isActive() ) {
				GameCharacterBasic.angleGcbTowards(h, this, true);
			}else if (isFollowingTail) {
				GameCharacterBasic.angleGcbTowards(h, getTail(), true);
			}else if ( (itm = getItemHandle()) != null) {
				
				if (! itm.isInvoking()) {
					itm.setSprRotation( 0 );
					itm.setDrawSizeH( 32 );
				}
				
				//assume item sheet has correct angles already.
			}else {
				//common handle is probably a simple flail head
				
				h.setSprRotation(0);
			}
			
			GameCharacterNPC.handlePositionPlacement( following, h, false,
				null, following.getX(), following.getY());
		}
	}

	public void setHandle(GameCharacterBasic gcb) {
		handle = gcb;
	}
	
	/**
	 * Re-centres the circle on the wielder at each update so the spin moves with them, then points
	 * this object at the first link.
	 */
	protected void updateCircularMovement(float delta) {
		GameCharacterNPC player = following;
		if (player != null) {
			super.circleMovementCenterX = player.getX();
			super.circleMovementCenterY = player.getY();
		}
		super.updateCircularMovement(delta);
		
		//point this towards head
		if (! getDestroyed()) {
			GameCharacterBasic.angleGcbTowards(this, elements[0]);
		}
	}
	
	/**
	 * These empty overrides switch off the base snake's own tail and head movement, so only the
	 * wind-up, the firing and the handle move the flail.
	 */
	protected void interpolateTailToPlayer(float delta, GamePlayer p) {
	
	}
	protected void checkRandomlyInterpolateTail() {
		
	}
	
	protected void moveLikeSnake(float delta) {
		//just render, dont move the head.
	}
	/**
	 * Restarts tail easing from alpha 0 over 0.98 and turns on tail following, which
	 * interpolateTailToGoal and the hit check both read.
	 */
	protected void startTailInterpolate() {
		super.isInterpolatingTail = true;
		super.tailInterpolateAlpha = 0;
		super.tailInterpolateDuration = 0.98f;
		super.isFollowingTail = true;
	}
	
	public void defaultGcbMovement(float delta, TiledMapTileLayer layer, int z) {
		if (getDestroyed()) {
			return;
		}
		
		interpolateTailToGoal(delta);
		super.defaultGcbMovement(delta, layer, z);

		if (duringWindUp) {
			// The ramp adds 0.15 per second up to 0.95; from 0.3 it reaches the cap after about
			// 4.3 seconds.
			windingUp += delta*0.15f;
			final float MAX_WIND_UP = 0.95f;
			windingUp = Math.min( MAX_WIND_UP, windingUp);
		}
		
		pullBody(delta);
		
		// Outside wind-up this object is pinned to the handle sprite box, 4 left of index 2 and at
		// index 3. Float.compare returns 0 only for NaN, so when the box holds NaN the fallback
		// just above the handle is used.
		if (!duringWindUp) {
			GameCharacterBasic h;
			if (handle != null) {
				float x = (h = handle).dynSpriteBox[2] - 4;
				float y = h.dynSpriteBox[3];
				if ( Float.compare(x, Float.NaN) != 0 && Float.compare(y, Float.NaN) != 0) {
					setPosition(x, y);
				}else {
					setPosition( handle.getX(), handle.getY() + handle.getDrawSizeH() );
				}
			}else if (following != null) {
				setPosition(following.getX(), following.getY());
			}
		}
	}
	
	/**
	 * The goal is relative: tiles times 32 pixels along each direction component, e.g. x 100, xdir
	 * 1 and 12 tiles give 484.
	 */
	public void fireTailForwards(float xdir, float ydir, int tiles) {
		goalAfterFiringX = getX() + tiles*32*xdir;
		goalAfterFiringY = getY() + tiles*32*ydir;
		startTailInterpolate();
		stopWindingUp();
	}
	
	public void fireTailForwards(float goalx, float goaly) {
		goalAfterFiringX = goalx;
		goalAfterFiringY = goaly;
		startTailInterpolate();
		stopWindingUp();
	}
	
	/**
	 * 0.72 is pushed to every link at once, and tightenChain keeps applying it to this object
	 * during the retract.
	 */
	private void stopWindingUp() {
		stopCircularMovement();
		duringWindUp = false;
		windingUp = 0.72f;
		for (GameCharacterBasic element : elements) {
			if (element != null) {
				element.setSnakeCollapseSpeed( windingUp );
			}
		}
	}
	
	public boolean isWindingUp() {
		return duringWindUp;
	}
 	
	/**
	 * Each update eases the tail from where it is toward the goal by circleIn of alpha over
	 * duration, clamped at 1; at half the duration circleIn gives about 0.134 of the remaining
	 * gap. Velocity is set only to derive the sprite rotation and is then zeroed, so base movement
	 * does not push the tail too. The GameSettings scratch vectors are shared, so nothing in them
	 * is kept past this call.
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
		
		// Tail following ends once the tail is within 2 pixels of the goal on both axes.
		final float TOLERENCE = 2;
		if (Math.abs(goalAfterFiringX - currentX) <= TOLERENCE && 
				Math.abs( goalAfterFiringY - currentY) <= TOLERENCE) {
			super.isFollowingTail = false;
		}
	}
	
}
