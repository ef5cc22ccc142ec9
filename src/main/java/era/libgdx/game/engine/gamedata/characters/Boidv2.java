/*
 * Simulates one member of a team-based flock. Each boid registers in a global per-team list that
 * every other boid scans. Each movement frame, BoidAi first advances its timers. If the boid is
 * flocking, it then adds four velocity terms in order: cohesion toward nearby teammates,
 * separation from nearby bodies, alignment with teammates' velocities, and a pull toward a goal. A
 * push back inside the map's tile bounds follows, and the superclass movement runs last. BoidAi
 * holds the tunable distances and biases, plus an attack cycle driven by two timers that
 * temporarily retunes them to chase the player.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class Boidv2 extends GameWorldBattler{

	private static final long serialVersionUID = 8876055861807731166L;
	
	/**
	 * Per-boid parameters and attack state; every rule and ensureInBounds read it, and
	 * defaultGcbMovement calls its update once per frame.
	 */
	protected BoidAi ai;
	
	/**
	 * Registers the boid in its team's global list so that other boids' rule scans include it,
	 * then gives it a random starting velocity.
	 */
	public Boidv2(GlobalGameIDGen idgen, int team) {
		super(idgen);
		setMapId(CurrentScene.getCurrentMapId());
		setTeam(team);
		// Must run before the next line, because get(team) returns null for a team that has no
		// list yet.
		this.createTeamIfDoesNotExist(team);
		GlobalGameData.getGlobalRef().getAllBoids().get(team).add(this);
		this.ai = new BoidAi(team);
		this.setToThrough();
		Random r = GameSettings.getRand();
		// Each component gets a magnitude of 50 times a float in [0, 1) and a random sign, so it
		// falls in (-50, 50).
		velocity.x = 50 * r.nextFloat() * (r.nextBoolean()?-1:1);
		velocity.y = 50 * r.nextFloat() * (r.nextBoolean()?-1:1);
	}
	
	
	protected void setToThrough(){
		this.setCanWalkOver(0);
		this.setCanWalkOver(1);
	}
	/**
	 * Creates and stores an empty list the first time a team id is seen; an existing list is left
	 * untouched.
	 */
	private void createTeamIfDoesNotExist(int team){
		HashMap<Integer, ArrayList<Boidv2>> allBoids = GlobalGameData.getGlobalRef().getAllBoids();
		ArrayList<Boidv2> reg;
		if((reg = allBoids.get(team)) == null){
			reg = new ArrayList<Boidv2>();
			allBoids.put(team, reg);
		}
	}
	/**
	 * Divides the offset by its largest absolute component, so the dominant axis gets ±1 and the
	 * other a proportional share, and adds those times the accelerations. Example: start (0,0),
	 * goal (10,5), accel (2,2) gives norm 10 and adds (2,1). When start equals goal, norm becomes
	 * 1 to avoid dividing by zero, and the velocity is unchanged.
	 */
	public static void setVelocityTowards(GameCharacterVelocity v, float sx, float sy,
			float goalx, float goaly,
			float accelx, float accely){
		float diffx = goalx - sx, diffy = goaly-sy;
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		if(Float.compare(norm, 0) == 0)
			norm = 1;
		float normx = diffx / norm, normy = diffy/norm;
		v.setX(v.getX() + normx * accelx);
		v.setY(v.getY() + normy * accely);
	}
	protected void defaultGcbMovement(float delta, TiledMapTileLayer layer, int layerZ) {
		int team = this.getTeamId();
		Random r = GameSettings.getRand();
		
		ai.update(delta);
		GameCharacterBasic focus = this.getAiFocus();
		final boolean hasFocus = focus != null;
		// Adds random jitter only when the boid has no AI focus: always if moveRandomly is set,
		// otherwise on 10 out of 100 frames while flocking.
		if(!hasFocus && (this.ai.moveRandomly || (this.ai.isFlocking() && r.nextInt(100) < 10))){
			velocity.x += 30 * r.nextFloat() * (r.nextBoolean()?-1:1);
			velocity.y += 30 * r.nextFloat() * (r.nextBoolean()?-1:1);
		}
		if(this.ai.isFlocking()){
			HashMap<Integer, ArrayList<Boidv2>> allBoids = GlobalGameData.getGlobalRef().getAllBoids();
			ArrayList<Boidv2> boids = allBoids.get(team);
			// Rule 1 also removes destroyed boids from the team list, so rules 2 and 3 scan the
			// pruned list.
			applyRule1(delta, boids, ai);
			applyRule2(delta, boids, ai);
			applyRule3(delta, boids, ai);
			// The speed limit of 120 is set after rules 1 to 3, but rule 4 and the bounds push
			// still add to velocity afterwards.
			velocity.setMaxSpeedX(120);
			velocity.setMaxSpeedY(120);
			applyRule4(delta, boids, ai);
			ensureInBounds(ai);
		}
		super.defaultGcbMovement(delta, layer, layerZ);
	}
	
	@Override
	protected void applyLiquidMods(TiledMapTileLayer layer){
		//no effect
	}
	
	/*
	 * pushes back inside the tile bounds of the current map
	 */
	protected void ensureInBounds(BoidAi ai){
		float x = this.getX(), y = this.getY();
		int tileWidth = 32, tileHeight = 32;
		LoadedMapData mapData = GlobalGameData.getGlobalRef().getMapLoader().getMap(CurrentScene.getCurrentMapId());
		float mw = CurrentScene.getCurrentMapWidth(),
				mh = CurrentScene.getCurrentMapHeight();
		// On any map whose id is not 0, the bounds are recomputed from the map size, leaving one
		// tile at the low edge and two at the high edge. Example: a 640-pixel-wide map gives
		// maxtilex 640/32-2 = 18, so the push happens at x <= 32 or x >= 576. On map 0, whatever
		// values the ai already holds are used.
		if(mapData.getMapId() != 0){
			ai.mintilex = 1;
			ai.mintiley = 1;
			ai.maxtilex = (mw/tileWidth)-2;
			ai.maxtiley = (mh/tileHeight)-2;
		}
		// Checked after the general case, so cave rooms always get a low bound of tile 0.
		if(mapData.isCaveRoom()){
			ai.mintilex = 0;
			ai.mintiley = 0;
		}
		// The correction is a velocity kick of 40 per frame, not a position clamp, and at most one
		// kick is applied per axis.
		if(x <= ai.mintilex*tileWidth)
			velocity.x += 40;
		else if(x >= ai.maxtilex*tileWidth)
			velocity.x -= 40;
		
		if(y <= ai.mintiley*tileHeight)
			velocity.y += 40;
		else if(y >= ai.maxtiley*tileHeight)
			velocity.y -= 40;
	}
	/*
	 * moves towards center of others in flock
	 */
	protected void applyRule1(float delta, ArrayList<Boidv2> allBoids, BoidAi ai){
		// Averages the positions of teammates within closenessToFlock and adds a tenth of the
		// offset to that centre. Example: a centre 100 px to the right adds 10 to velocity.x.
		float cx=0, cy=0;
		int count = 0;
		for(int i  = 0; i < allBoids.size(); i++){
			Boidv2 b;
			if((b = allBoids.get(i)).getDestroyed()){
				// The post-decrement keeps the index on the element that shifted into the removed
				// slot, so no boid is skipped.
				allBoids.remove(i--);
				continue;
			}
			if(b == this)
				continue;
			if(wbatClose(b,ai.closenessToFlock) && this.isOnSameTeam(b)){
				count++;
				cx += b.getX();
				cy += b.getY();
			}
		}
		if(count > 0){
			cx /= count;
			cy /= count;
			
			velocity.x += (cx - getX()) / 10f;
			velocity.y += (cy - getY()) / 10f;
		}
	}
	/**
	 * Receives nearby projectiles from GlobalPositionCache in applyRule2 and is kept across calls.
	 */
	private ArrayList<Object> buf = new ArrayList<Object>();
	/*
	 * stays a certain distance away from others
	 * -- stays distance from other team members
	 * -- stays very far away from other flocks
	 * -- stays a distance from the player, the object to avoid and projectiles
	 */
	protected void applyRule2(float delta, ArrayList<Boidv2> allBoids, BoidAi ai){
		// Each body that is too close contributes the full vector pointing from it to this boid.
		// The vectors are summed into cx and cy and added to velocity once at the end. Example: a
		// boid 10 px to the right subtracts 10 from velocity.x.
		float cx=0, cy=0;
		float X = getX();
		float Y = getY();
		// This first pass uses the caller's team list with closenessToOthers and does not check
		// team or map.
		for(int i = 0; i < allBoids.size(); i++){
			Boidv2 b;
			if((b=allBoids.get(i)) == this)
				continue;
			if(this.wbatClose(b, ai.closenessToOthers)){
				cx -= b.getX() - X;
				cy -= b.getY() - Y;
			}
		}
		
		//-- stays very far away from other flocks
		HashMap<Integer, ArrayList<Boidv2>> allBoidsMap = GlobalGameData.getGlobalRef().getAllBoids();
		Set<Integer> allTeams = allBoidsMap.keySet();
		for(Integer team : allTeams){
			if(team != this.getTeamId()){
				// Only rebinds the local parameter; the caller's list is unchanged.
				allBoids = allBoidsMap.get(team);
				int SIZE = allBoids.size();
				int MID = getMapId();
				for(int i = 0; i < SIZE; i++){
					Boidv2 b = allBoids.get(i);
					// Members on a different map are skipped; the scan goes on to the rest of the
					// team.
					if(b.getMapId() != MID)
						continue;
					if(b == this)
						continue;
					if(this.wbatClose(b, ai.distanceFromOtherFlocks)){
						cx -= b.getX() - X;
						cy -= b.getY() - Y;
					}
				}	
			}
		}
		
		//-- stays a distance from player
		if(ai.avoidPlayer){
			GamePlayer player = GlobalGameData.getGlobalRef().getPlayer();
			// startAtkPlayer sets this distance to 0 while attacking, and endAtkPlayer restores
			// it.
			if(this.wbatClose(player, ai.clossesnessToPlayer)){
				cx -= player.getX() - X;
				cy -= player.getY() - Y;
			}
		}
		
		//-- avoids any object it is told to
		GameCharacterBasic objToAvoid;
		// A null objToAvoid skips this term.
		if((objToAvoid=ai.objToAvoid) != null && this.wbatClose(objToAvoid, ai.getDistanceFromAvoidObj())){
			cx -= objToAvoid.getX() - X;
			cy -= objToAvoid.getY() - Y;
		}
		
		// -- avoid projectiles
		if(ai.avoidProjectiles){
			
			GlobalPositionCache.getAllNearbyObjects(GameProjectile.class, buf,
					this.getX(), this.getY(), 4, this, true, null);
			for(Object obj : buf){
				GameProjectile projectile;
				// Only projectiles that are not destroyed and lie within 128 contribute.
				if(obj instanceof GameProjectile && !(projectile=(GameProjectile)obj).getDestroyed()){
					if(this.wbatClose(projectile, 128)){
						cx -= projectile.getX() - X;
						cy -= projectile.getY() - Y;
					}
					
				}
			}
		}
		velocity.x += cx;
		velocity.y += cy;
	}
	/**
	 * Set in the constructor to the map that is current at creation; applyRule2 uses it to ignore
	 * boids of other teams on other maps.
	 */
	private int mapId = -1;
	public int getMapId(){
		return this.mapId;
	}
	public void setMapId(int mapId){
		this.mapId = mapId;
	}
	/*
	 * align with velocity of others
	 */
	protected void applyRule3(float delta, ArrayList<Boidv2> allBoids, BoidAi ai){
		// Averages the velocities of teammates within closenessToFlock and moves an eighth of the
		// way toward that average. Example: own vx 0 and average 40 adds 5.
		float vx=0, vy=0;
		int count = 0;
		for(int i = 0; i < allBoids.size(); i++){
			Boidv2 b;
			if((b = allBoids.get(i)) == this)
				continue;
			if(this.wbatClose(b,ai.closenessToFlock) && isOnSameTeam(b)){
				count++;
				vx += b.velocity.x;
				vy += b.velocity.y;
			}
		}
		
		if(count > 0){
			vx /= count<1?1:count;
			vy /= count<1?1:count;
			
			velocity.x += (vx - velocity.x) / 8;
			velocity.y += (vy - velocity.y) / 8;
		}
	}
	/*
	 * move towards goal
	 */
	protected void applyRule4(float delta, ArrayList<Boidv2> allBoids, BoidAi ai){
		float x, y;
		// A set objGoal overrides the goal every frame, including the player position that
		// BoidAi.update writes while attacking.
		if(ai.objGoal != null){
			ai.goalX = ai.objGoal.getX();
			ai.goalY = ai.objGoal.getY();
		}
		if(ai.moveTowardsGoal){
			// The pull scales with the distance to the goal: 200 px at the default bias of 0.1
			// adds 20, and at the attack bias of 0.4 it adds 80.
			x = (ai.goalX - getX()) * ai.goalbiasx;
			y =(ai.goalY - getY()) * ai.goalbiasy;
			
			velocity.x += x;
			velocity.y += y;
			
		}
	}
	
	
	
	
	public BoidAi getBoidAi(){
		return ai;
	}
	/**
	 * Inner class, so each instance belongs to one boid. The fields are read directly by the rules
	 * in the enclosing class.
	 */
	public class BoidAi extends GameData{
		
		private static final long serialVersionUID = 2785511028142362634L;
		protected boolean moveTowardsGoal    		  = false;
		protected float goalX                             = 0,
								  goalY                             = 0;
		/**
		 * The tile bounds keep their 100 to 700 defaults only on map 0, since ensureInBounds
		 * overwrites them on other maps.
		 */
		protected float distanceFromOtherFlocks		 = 50,
								  
								  /**
								   *  tile bounds used by ensureInBounds
								   */
								   maxtilex                        	 = 700,
						  		   maxtiley 							 = 700,
						  		   mintilex                        	 = 100,
						  		   mintiley 							 = 100;
		protected boolean avoidPlayer                         = true;
		protected float closenessToFlock             	 = 400,
					    		  closenessToOthers	    	     = 24,
					    		  clossesnessToPlayer 	    	 = 84,
					    		  defaultClossesnessToPlayer = clossesnessToPlayer;
		protected boolean avoidProjectiles                    = true;
		protected boolean isAgressive						  = false;
		protected int teamId;
		protected float goalbiasx					= 0.1f,
								   goalbiasy                  = 0.1f;
		protected boolean isFlocking = true;
		protected boolean moveRandomly = false;
		protected GameCharacterBasic objToAvoid,
											 objGoal;
		protected float distanceFromAvoidObj = 128;
		/**
		 * nextAtkTimer runs the attack window; nextAtkCooldown runs the pause after it.
		 */
		private EraTimer nextAtkTimer,
										  nextAtkCooldown;
		public BoidAi(int teamId){
			this.teamId = teamId;
			nextAtkTimer = new AtkTimer();
			nextAtkCooldown = new EraTimer();
		}
		
		/**
		 * Advances both timers by delta, then, while attacking, copies the player's position into
		 * the goal. defaultGcbMovement calls it before any rule runs.
		 */
		public void update(float delta){
			this.nextAtkTimer.updateTimer(delta);
			this.nextAtkCooldown.updateTimer(delta);
			
			GamePlayer player = GlobalGameData.getGlobalRef().getPlayer();
			if(isAtkingPlayer){
				this.goalX = player.getX();
				this.goalY = player.getY();
			}
		}
		public boolean isAtkOnCooldown(){
			return this.nextAtkCooldown.isActive();
		}
		
		protected boolean isAtkingPlayer		 	      = false;
		
		/**
		 * Hooks the timer's start and end events to the attack state changes.
		 */
		class AtkTimer extends EraTimer{

			private static final long serialVersionUID = 7930993149233028780L;
			@Override
			protected void onEndTimer() {
				endAtkPlayer();
			}
			@Override
			protected void onStartTimer(float duration) {
				startAtkPlayer();
			}
			
		}
		/**
		 * Starting the timer calls startAtkPlayer immediately, and endAtkPlayer runs when the 10
		 * seconds elapse. The cooldown is not consulted here; isAtkOnCooldown exposes it.
		 */
		public void headTowardsPlayer( ){
			this.nextAtkTimer.startTimer(10f);
		}
		/**
		 * Switches to chasing: follow the goal, drop the keep-away distance from the player, pull
		 * four times harder, and tolerate other flocks down to 28.
		 */
		protected void startAtkPlayer(){
			this.isAtkingPlayer = true;
			this.moveTowardsGoal = true;
			this.clossesnessToPlayer = 0;
			this.goalbiasx = 0.4f;
			this.goalbiasy = 0.4f;
			this.distanceFromOtherFlocks = 28f;
		}
		/**
		 * Restores the bias to 0.1 and the flock distance to 50, whatever earlier setters chose,
		 * and begins a 2-second cooldown.
		 */
		protected void endAtkPlayer(){
			this.moveTowardsGoal = false;
			this.clossesnessToPlayer = this.defaultClossesnessToPlayer;
			this.isAtkingPlayer = false;
			this.nextAtkCooldown.startTimer(2f);
			this.goalbiasx = 0.1f;
			this.goalbiasy = 0.1f;
			this.distanceFromOtherFlocks = 50;
		}
		public GameCharacterBasic getObjGoal() {
			return objGoal;
		}
		public void setObjGoal(GameCharacterBasic objGoal) {
			this.objGoal = objGoal;
		}
		public float getDistanceFromAvoidObj() {
			return distanceFromAvoidObj;
		}
		public void setDistanceFromAvoidObj(float distanceFromAvoidObj) {
			this.distanceFromAvoidObj = distanceFromAvoidObj;
		}
		public GameCharacterBasic getObjToAvoid() {
			return objToAvoid;
		}
		public void setObjToAvoid(GameCharacterBasic objToAvoid) {
			this.objToAvoid = objToAvoid;
		}
		public boolean isMoveTowardsGoal() {
			return moveTowardsGoal;
		}
		public void setMoveTowardsGoal(boolean moveTowardsGoal) {
			this.moveTowardsGoal = moveTowardsGoal;
		}
		public float getGoalX() {
			return goalX;
		}
		public void setGoalX(float goalX) {
			this.goalX = goalX;
		}
		public float getGoalY() {
			return goalY;
		}
		public void setGoalY(float goalY) {
			this.goalY = goalY;
		}
		public float getDistanceFromOtherFlocks() {
			return distanceFromOtherFlocks;
		}
		public void setDistanceFromOtherFlocks(float distanceFromOtherFlocks) {
			this.distanceFromOtherFlocks = distanceFromOtherFlocks;
		}
		public float getMaxtilex() {
			return maxtilex;
		}
		public void setMaxtilex(float maxtilex) {
			this.maxtilex = maxtilex;
		}
		public float getMaxtiley() {
			return maxtiley;
		}
		public void setMaxtiley(float maxtiley) {
			this.maxtiley = maxtiley;
		}
		public float getMintilex() {
			return mintilex;
		}
		public void setMintilex(float mintilex) {
			this.mintilex = mintilex;
		}
		public float getMintiley() {
			return mintiley;
		}
		public void setMintiley(float mintiley) {
			this.mintiley = mintiley;
		}
		public boolean isAvoidPlayer() {
			return avoidPlayer;
		}
		public void setAvoidPlayer(boolean avoidPlayer) {
			this.avoidPlayer = avoidPlayer;
		}
		public float getClosenessToFlock() {
			return closenessToFlock;
		}
		public void setClosenessToFlock(float closenessToFlock) {
			this.closenessToFlock = closenessToFlock;
		}
		public float getClosenessToOthers() {
			return closenessToOthers;
		}
		public void setClosenessToOthers(float closenessToOthers) {
			this.closenessToOthers = closenessToOthers;
		}
		public float getClossesnessToPlayer() {
			return clossesnessToPlayer;
		}
		public void setClossesnessToPlayer(float clossesnessToPlayer) {
			this.clossesnessToPlayer = clossesnessToPlayer;
		}
		public float getDefaultClossesnessToPlayer() {
			return defaultClossesnessToPlayer;
		}
		public void setDefaultClossesnessToPlayer(float defaultClossesnessToPlayer) {
			this.defaultClossesnessToPlayer = defaultClossesnessToPlayer;
		}
		public boolean isAvoidProjectiles() {
			return avoidProjectiles;
		}
		public void setAvoidProjectiles(boolean avoidProjectiles) {
			this.avoidProjectiles = avoidProjectiles;
		}
		public boolean isAgressive() {
			return isAgressive;
		}
		public void setAgressive(boolean isAgressive) {
			this.isAgressive = isAgressive;
		}
		public int getTeamId() {
			return teamId;
		}
		public void setTeamId(int teamId) {
			this.teamId = teamId;
		}
		public float getGoalbiasx() {
			return goalbiasx;
		}
		public void setGoalbiasx(float goalbiasx) {
			this.goalbiasx = goalbiasx;
		}
		public float getGoalbiasy() {
			return goalbiasy;
		}
		public void setGoalbiasy(float goalbiasy) {
			this.goalbiasy = goalbiasy;
		}
		public EraTimer getNextAtkTimer() {
			return nextAtkTimer;
		}
		public void setNextAtkTimer(EraTimer nextAtkTimer) {
			this.nextAtkTimer = nextAtkTimer;
		}
		public EraTimer getNextAtkCooldown() {
			return nextAtkCooldown;
		}
		public void setNextAtkCooldown(EraTimer nextAtkCooldown) {
			this.nextAtkCooldown = nextAtkCooldown;
		}
		public boolean isAtkingPlayer() {
			return isAtkingPlayer;
		}
		public void setAtkingPlayer(boolean isAtkingPlayer) {
			this.isAtkingPlayer = isAtkingPlayer;
		}
		public boolean isFlocking() {
			return isFlocking;
		}
		public void setFlocking(boolean isFlocking) {
			this.isFlocking = isFlocking;
		}
	}

}
