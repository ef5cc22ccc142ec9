package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Enumeration;
import java.util.HashMap;

/**
 * Game character with tile based movement, path following, circular motion,
 * dashing and direction handling.
 */
public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable{

	protected float destX, destY;

	public GameCharacterVelocity velocity;

	private boolean isGhost = false;

	public boolean walkToGoal;

	protected EraTimer circleMovementTimer;
	protected float circleScale = 1;
	protected float curCircleMovementAngle;
	protected float circleMovementRate = 2;
	protected float circleMovementCenterX, circleMovementCenterY;
	
	
	protected boolean justTouchedFallTile = false;
	
	private long lastUpdateFrame = -1;

	protected boolean duringInterpolateToGoal;

	private boolean isFalling = false;

	/**
	 * lastUpdateFrame is stamped before the destroyed/erased check, so it also updates for
	 * characters that then skip the rest of the update. A zero delta leaves it unchanged.
	 */
	public void update(float delta, TiledMapTileLayer layer, int layerZ){
		if(Float.compare(delta,0)!=0){
			lastUpdateFrame = Gdx.graphics.getFrameId();
		}
		if(destroyed || erased){
			return;
		}
		// postUpdate runs after updateMovement, so it sees the position this frame's move
		// produced.
		preUpdate(delta, layer,layerZ);
		updateMovement(delta, layer,layerZ);
		postUpdate(delta, layer);
	}

	protected void slowDown(float maxSpeed) {
		// Only the sign of each axis is kept, so a diagonal becomes maxSpeed on both axes. For
		// example, (-30, 5) with maxSpeed 20 becomes (-20, 20). A zero axis stays zero.
		float nvx = getNormalVelocity(velocity.getX());
		float nvy = getNormalVelocity(velocity.getY());
		velocity.setX(maxSpeed * nvx);
		velocity.setY(maxSpeed * nvy);
	}

	/**
	 * Squared distances are compared to avoid a square root. Contact must be strictly closer than
	 * dist: an offset of (3, 4) with dist 5 gives 25 < 25, which is false. A negative dist is
	 * always false.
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

	public boolean setDest(float destX, float destY, TiledMapTileLayer layer) {
		TiledMapTileLayer.Cell cell = layer.getCell((int) (destX / layer.getTileWidth()), (int) (destY / layer.getTileHeight()));
		if (cell == null) {
			return false;
		}
		TiledMapTile tile = cell.getTile();
		if (tile == null) {
			return false;
		}
		if (!(destX < 0) && !(destY < 0) && !(destY > layer.getHeight()) && !(destX > layer.getWidth())) {
			return false;
		} else if (tile.getProperties().containsKey("blocked")) {
			return false;
		}
		this.destX = destX;
		this.destY = destY;
		return true;
	}

	public void setDest(float destX, float destY) {
		this.destX = destX;
		this.destY = destY;
	}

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
	 * Order matters here. Circular motion always advances first. Interpolation toward the goal is
	 * cancelled once a throw starts. Velocity movement runs only when the character is neither
	 * interpolating nor has just touched a fall tile. Falling is then applied on top.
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
		// The no-weapon attack animation is ended whenever the character is thrown or lifted.
		boolean doNoWepAtkAnim = !isDuringThrow() && !isLifted();
		if (doNoWepAtkAnim) {
			updateNoWepAtkAnim();
		} else {
			endNoWepAtkAnim();
		}
	}
	protected float calcNewPathTimer;
	protected int[][] curPath;
	protected int pathIndex;
	
	/**
	 * Both goal getters read the last node, so curPath must be non-null and non-empty.
	 */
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
		// The timer keeps accumulating while the goal is blocked. The first call after the goal is
		// freed therefore recalculates at once if 0.3 s has passed.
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
			// With two or more nodes, following starts at index 2. A path of length 0 or 1 gets
			// index 1, which is already past its end, so the check below returns.
			gcb.pathIndex = gcb.curPath.length<2?1:2;
		}
		
		int[][] path = gcb.curPath;
		
		if(path==null||gcb.pathIndex>= path.length){
			return;
		}
		
		int PATHLEN = path.length;	
		int [] xy = path[gcb.pathIndex];
		
		
		// Nodes are converted to pixels with a fixed 32x32 tile, not the layer's tile size.
		int W = 32;
		int H = 32;
		float goalx = xy[0]*W, goaly = xy[1]*H;
		float X = gcb.getX(), Y=gcb.getY();
		float diffx = goalx-X, diffy = goaly-Y;
		// Dividing by the larger absolute component makes that axis exactly +-1 and scales the
		// other to match. For example, diff (64, 32) gives (1, 0.5), and each axis then moves at
		// 70% of its max speed.
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		float normx, normy;
		normx=diffx/norm; normy=diffy/norm;
		
		float ratio = 0.7f;
		gcb.velocity.setX(ratio*gcb.velocity.getMaxSpeedX()*normx);
		gcb.velocity.setY(ratio*gcb.velocity.getMaxSpeedY()*normy);
		
		// A node counts as reached within 4 pixels on both axes.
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
				gcb.pathIndex += (Math.abs(xy[0]-nxt[0])<=1 && Math.abs(xy[0]-nxt[0])<=1)?2:1;
			}else{
				// At the last node the index moves past the end, so later calls return early.
				gcb.pathIndex++;
			}
		}
	}
	
	/**
	 * Following restarts from index 0, and the path is echoed to standard output.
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
	
	/**
	 * True once pathIndex is past the last node. curPath must not be null.
	 */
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
		
		// Movement is a fixed 80 px/s per axis and ignores velocity. At delta 0.016 that is 1.28
		// px per axis.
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
		
		gcb.setDirection(diffx, diffy);
		
		// Intermediate nodes advance within 4 pixels. The last node needs 0.002 pixels, which the
		// clamp above lets the character land on exactly.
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
	
	protected void defaultGcbMovement(float delta, TiledMapTileLayer layer,int layerZ) {
		GameCharacterVelocity vel = velocity;

		float vx = (vel.getX());
		float vy = (vel.getY());

		// One Euler step. tryMove receives both the target position and the velocity that produced
		// it.
		float moveX = getX() + vx * delta, moveY = getY() + vy * delta;
		tryMove(moveX, moveY, vx, vy, layer);
	}

	public void startCircularMovemet(float duration, float scale, float rate, float centerX, float centerY) {
		// A call during an active circular movement is ignored and keeps the running parameters.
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

	protected float dashRate = 4, dashTimer = 0, dashDuration= .5f;
	protected boolean isDashing;
	public boolean isDashing() {
		return isDashing;
	}



	public void updateIsDashing(float delta) {
		// The check runs before delta is added, so the dash ends on the first update after the
		// duration has elapsed.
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

		// The vertical cases are tested first, so (10, -20) picks 0. A vector of (0, 0) matches
		// nothing and returns -1 without changing direction.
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
	 * The pairs are symmetric: 0<->3, 1<->2, 4<->6, 5<->7. Any other value gives -1.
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
	 * A locked animation direction wins. Otherwise diagonals 4 and 5 animate as 1, and 6 and 7 as
	 * 2. Only values outside 0-7 reach the modulo fallback.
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
		return getDirection() % getNumAnimatedDirs();
	}
	
	private int lockedAnimationDirection = ANIM_DIR_NOT_LOCKED, lockedDirection = DIR_NOT_LOCKED;

	/**
	 * This shares the value -888111 with ANIM_DIR_NOT_LOCKED.
	 */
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

	float EPSILON = .000001f;

	public boolean getIsMoving() {

		// A destX or destY of -1 means there is no destination, so the character is not moving.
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

	public int canJump = 0;

	/**
	 * This snaps to the nearest tile multiple. With 32-pixel tiles, oldX 47 gives 32 and oldX 49
	 * gives 64.
	 */
	protected void centerOnTileX(float oldX, TiledMapTileLayer collisionLayer) {
		float tileWidth = collisionLayer.getTileWidth();
		setX(Math.round(oldX / tileWidth) * tileWidth);
	}

	protected void centerOnTileY(float oldY, TiledMapTileLayer collisionLayer) {
		float tileHeight = collisionLayer.getTileHeight();
		setY(Math.round(oldY / tileHeight) * tileHeight);
	}

	protected boolean unCenteredCollisionX(float x, TiledMapTileLayer layer) {
		// Without a layer, 32-pixel tiles are assumed.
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
	protected boolean isCollidingXDir(TiledMapTileLayer layer) {
		float tileHeight = 32.0f;
		float tileWidth = 32.0f;
		if (layer != null) {
			tileHeight = layer.getTileHeight();
			tileWidth = layer.getTileWidth();
		}
		// If the fractional tile row is between 0.05 and 0.95, the character straddles two rows
		// and both are checked. Nearer a boundary, the rounded row alone is used.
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

		float rightOfDec = (getX() / tileWidth) - (int) (getX() / tileWidth);
		boolean offcenter = (rightOfDec <= .95f && rightOfDec >= .05f);
		// Upward checks use the narrower 0.025 margin, so the character is treated as straddling
		// two columns over a wider range than when moving down.
		boolean offcenterDown = (rightOfDec <= .975f && rightOfDec >= .025f);
		if (velocity.getY() < 0) {// up
			if (offcenterDown) {
				isCollide = (unCenteredCollisionY(getY() / tileHeight, layer));
			} else {
				isCollide = (isCollision(Math.round(getX() / tileWidth), getY() / tileHeight, layer));
			}
			if (isCollide) {
				// Hitting something while moving up resets canJump.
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

	public static float getNormalVelocity(float v) {
		return (v > 0) ? 1 : (v < 0) ? -1 : 0;
	}
	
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
	    				// collideProc runs for every overlapping character, including teammates
	    				// and ghosts. Only a non-team, non-ghost contact makes the result true.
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
	
	final HashMap<GameCharacterBasic, Boolean> noCollisionProcDuringPosTabelIterationCache  = new HashMap<GameCharacterBasic, Boolean>();
	

}
