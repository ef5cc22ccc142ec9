package era.libgdx.game.engine.gamedata.characters;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.debug.D;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable{
	public GameCharacterVelocity velocity;
	
	private boolean isGhost = false;
	protected float interpolateToGoalRate;
	private BoatHull ridingBoat;
	protected int unitLevel;
	
	/**
	 * Boarding clears the in-liquid state; passing null leaves that state unchanged.
	 */
	public void setOnBoat(BoatHull hull){
		ridingBoat = hull;
		if(hull != null){
			setNotInLiquid();
		}
	}
	
	/**
	 * Turns along one axis only. When |diffx| equals |diffy|, the vertical axis wins.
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
    
    private boolean ignoreAllSpriteCollisions = false;
    
    public boolean isIgnoreAllSpriteCollisions(){
    	return this.ignoreAllSpriteCollisions;
    }
    
    public void setIgnoreAllSpriteCollisions(boolean b){
    	this.ignoreAllSpriteCollisions = b;
    }
    
    
    
    protected int despawnRange = -1;
    protected float despawnTimer = 0;
    protected float despawnDuration = 222;
    private static final int NO_DESPAWN_RANGE = -1;
    
    public float getDespawnTimer(){
    	return this.despawnTimer;
    }
    
    /**
     * Unlike setDespawnDistanceOnTimeUp, this restarts the countdown.
     */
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
    
    /**
     * Clearing the range also zeroes the timer, so setting a new range later starts a fresh
     * countdown.
     */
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
     * The timer keeps growing past the duration, so once it is due, processOnDespawn runs on every
     * update while the player stays out of range. Range is not checked against NO_DESPAWN_RANGE
     * here. A range of 10 tiles is tested as 320 px.
     */
    protected void updateDespawnTimer(float delta){
    	this.despawnTimer += delta;
    	GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
    	//range is in tiles, 32 px per tile
    	if(this.despawnTimer >= this.despawnDuration && !wbatClose(p, this.despawnRange * 32)){
    		processOnDespawn();
    	}
    	
    }
    
    /**
     * Same test as updateDespawnTimer, but with no side effects and no timer advance.
     */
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
    
   
    protected int teamId;
    public static final int NOT_ON_A_TEAM_ID = -1;
    
    
    /**
     * Returns false whenever this character has no team, even if other also has no team.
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
    
    /**
     * Euclidean distance in pixels between the two positions.
     */
    public float getDistanceFrom(GameCharacterBasic gcb){
    	return (float) Math.sqrt( Math.pow(this.getX() - gcb.getX(), 2) + Math.pow(this.getY() - gcb.getY(), 2) );
    }
    
    /**
     * Debug only: it runs only when D.allowDebugInput is set, and does nothing while warp
     * locations are displayed.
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
					// Equipment slots as read here: 4 right hand, 5 left hand, 1 cape, 2 torso, 0
					// helm.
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
				// A cell or its tile can be null on empty map squares.
				if(cell != null && cell.getTile() != null){
					tileisBlockedString = "\ntile is blocked? "+cell.getTile().getProperties().containsKey("blocked");
				}
				else{
					tileisBlockedString = "ON A SQUARE WITH A NULL TILE!";
				}
				
				// The level shown is this character's unitLevel, and hp uses the MHP base stat as
				// the maximum.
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
    
    
    /**
     * Default hooks return false; subclasses override them to react.
     */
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
	 * Scans the square of side 2*RANGE+1 column by column, starting at (tilex-RANGE, tiley-RANGE),
	 * and takes the first open tile, not the nearest. RANGE 0 tests only the given tile. If
	 * nothing is open, the position stays unchanged. Only layer 0 is checked.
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
					// A resource is removed only on a tile that is already free of sprites, and
					// the tile counts as open only if the removal reports success.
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
	
	
	public boolean onNPCCollide(GameCharacterBasic other){
		if(other.getId() == 866 && this instanceof GamePlayer){
			System.out.println("bat processing...");
		}
    	final GameCharacterBasic bumper = other;
    	GameCharacterBasic bumped = this;

		if(bumper == bumped || bumper == null || bumped == null){
			return false;
		}
		// Ghosts and lifted characters neither push nor get pushed, and false reports that no
		// collision was handled.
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
	 * Uses the other character's facing direction, scaled by this character's own acceleration,
	 * not the other's actual velocity.
	 */
	public void setupVelocityToBump(GameCharacterBasic other){		
		int dir = other.getDirection();
    	GameCharacterVelocity vel = velocity;
    	vel.setX(vel.getX() + other.getVelocityOfDirX(dir) * accelX());
    	vel.setY(vel.getY() + other.getVelocityOfDirY(dir) * accelY());
	}
    
    protected int tryMoveOnNPCCollide(GameCharacterVelocity vel){
		// Target is the current position plus velocity times the frame delta, on this character's
		// own layer.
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
	
	public void jumpInPlace(){
		// Skipped while an interpolation is running so that an active move is not restarted. With
		// the goal set to the current position, only the jump height shows.
		if(this.isDuringInterpolateToGoal()){
			return;
		}
		this.startInterpolateToGoalAnim(this.getX(), this.getY());
		this.setInterpolationJumpHeight(1.3f);
		interpolateToGoalRate = 5.1f;
	}

/**
 * Returns degrees with an offset of 270 (90 when vx is negative), so results run from 180 up to
 * 540 and are not wrapped to 0..360. For example, (0, 5) gives -90+180+270 = 360, (-5, 0) gives
 * 90+90+270 = 450, (1, 1) gives 45+270 = 315 and (-1, 1) gives -45+90 = 45. Callers pass a nonzero
 * velocity: with both components zero, 0/0 makes the result NaN.
 */
public double angleFromVelocity(float vx, float vy){
    	
    	float offset = 270;
    	if(Float.compare(vx, 0) == 0){
    		return -(vy/Math.abs(vy))*90 + 180 + offset;
    	}
    	else if(Float.compare(vy, 0) == 0){
    		return -(vx/Math.abs(vx))*90 + 90 + offset;
    	}
    	
    	// Both components are nonzero here, so vy/vx is finite and atan gives -90..90 degrees
    	// before the offset.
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

	protected float snakeCollapseSpeed = 0.8f;
	
	public float getSnakeCollapseSpeed() {
		return snakeCollapseSpeed;
	}
	public void setSnakeCollapseSpeed(float snakeCollapseAmount) {
		this.snakeCollapseSpeed = snakeCollapseAmount;
	}
	
	protected float snakeBodyClosenessX = 4;
	protected float snakeBodyClosenessY = 4;

	public void setSnakeBodyCloseness(float closex, float closey){
		snakeBodyClosenessX = closex;
		snakeBodyClosenessY = closey;
	}
	
	/**
	 * Moves toward folo only when it is outside the closeness box on at least one axis, and never
	 * during a throw or while lifted.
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
			
			// These vectors are shared statics, so their contents are valid only within this call
			// and are overwritten by the next one.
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
	 * Ending a throw first keeps throw state from carrying onto the map. setDestroyed(false) lets
	 * a previously destroyed character be re-added. setPosition runs only if addDynamicSprite
	 * accepts the sprite, so a failed add leaves just the uncached x and y set.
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
	/**
	 * Unlike the other collision hooks, this default returns true.
	 */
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
	
	/**
	 * -1 marks an unset animation start or length, matching the field defaults above.
	 */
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
	
	
}
