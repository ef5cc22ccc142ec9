/*
 * Drives a flocking eyeball enemy that each frame advances its timers, bounds its AI to tiles
 * around the player, and decides whether to chase, spread out or turn invisible before the base
 * boid update. Inner EraTimer subclasses change AI settings, visibility and the shared
 * isSearchingPlayer flag in their hooks and chain into cooldowns: 6.5s spread then 25s cooldown,
 * 15s invisible then 20s cooldown. Eyeballs on one team coordinate through the global boid map so
 * only a quota search at once.
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.characters.Boidv2;
import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.TreasureChest;
import era.libgdx.game.engine.gamedata.settings.GameSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class EyeballBoid extends Boidv2 {

	private static final long serialVersionUID = 2454572319771866985L;

	//TIMERS
	protected SearchingPlayerTimer searchTimer = new SearchingPlayerTimer();
	protected boolean isSearchingPlayer;
	protected EraTimer spreadCoolDownTimer;
	protected EraTimer inviCoolDownTimer;
	protected SpreadTimer spreadTimer;
	protected InvisibleTimer invisiTimer;
	protected EraTimer jumpAttackCoolDownTimer;
	
	
	
	public EyeballBoid(GlobalGameIDGen idGen, int teamId) {
		super(idGen, teamId);
		
		ai.setClosenessToFlock(12000f);
		ai.setClossesnessToPlayer(128f);
		ai.setClosenessToOthers(13f);
		velocity.setMaxSpeedX(280f);
		velocity.setMaxSpeedY(280f);
		
		setDefaultSteppingAnim(true);
		
		
		spreadCoolDownTimer = new EraTimer();
		spreadTimer = new SpreadTimer();
		invisiTimer = new InvisibleTimer();
		inviCoolDownTimer = new EraTimer();
		
		jumpAttackCoolDownTimer = new EraTimer();
		// Both cooldowns run from creation: spreading is held back 7s, and the jump cooldown
		// serves subclasses that override checkShouldPerformJumpAtk.
		jumpAttackCoolDownTimer.startTimer(5.f);
		

		
		spreadCoolDownTimer.startTimer(7.f);
	}
	
	
	
	
	protected void determineSearchEyes(){
		HashMap<Integer, ArrayList<Boidv2>> allBoidsMap = GlobalGameData.getGlobalRef().getAllBoids();
		ArrayList<Boidv2> boids = allBoidsMap.get(getTeamId());
		// Counts live eyeballs on this team, this one included, and how many are searching; other
		// boid types are skipped.
		int count = 0, sz = 0;
		for( Boidv2 b : boids){
			if ( b instanceof EyeballBoid){
				EyeballBoid eb = (EyeballBoid) b;
				if ( !eb.getDestroyed()){
					if( eb.searchTimer.isActive() ){
						count++;
					}
					sz++;
				}
			}
		}
		
		// Quota by team size: up to 4 allows 1, 5 to 9 allows 4, 10 to 13 allows 3, 14 to 17
		// allows 2, above 17 falls back to 1. With 6 live and 2 searching, 2 < 4 so this one
		// joins.
		int amount = 1;
		if ( sz <= 4 ){
			amount = 1;
		}
		else if ( sz <= 9 ){
			amount = 4;
		}
		else if ( sz <= 13 ){
			amount = 3;
		}
		else if ( sz <= 17 ){
			amount= 2;
		}
		if ( count < amount ){
			// startTimer does nothing if this eyeball is already searching, so the 9 to 11 second
			// duration only applies to a fresh search.
			startSearchingForPlayer(9.f + GameSettings.getRand().nextFloat() *2.f );
			this.setResetColor(.7f, .2f, .1f, 1f);
			this.setColor(.7f, .2f, .1f, 1f);
		}
		
		//Reset values when done searching
		if( !searchTimer.isActive()){
			// Any frame without an active search replaces the constructor's 280 cap with 100.
			velocity.setMaxSpeedX(100.f);
			velocity.setMaxSpeedY(100.f);
			this.setResetColor(1f, 1f, 1f, 1f);
			this.setColor(1f, 1f, 1f, 1f);
		}
	}
	
	
	
	
	
	
	protected void ensureNearPlayer(GamePlayer p, int tileRange){
		// Range 7 with the player at tile (20, 30) gives x 13 to 27 and y 23 to 37.
		ai.setMintilex(p.getTileX() - tileRange);
		ai.setMintiley(p.getTileY() - tileRange);
		ai.setMaxtilex(p.getTileX() + tileRange);
		ai.setMaxtiley(p.getTileY() + tileRange);
	}
	
	protected void searchForPlayerIfLooking(GamePlayer p, float delta){
		if ( searchTimer.isActive() ){
			float vx = velocity.getX(),
				  vy = velocity.getY();
			// Adds acceleration along each axis's current sign; zero velocity counts as positive.
			vx += vx < 0 ? accelX() * -1 : accelX();
			vy += vy < 0 ? accelY() * -1 : accelY();
			velocity.setX(vx);
			velocity.setY(vy);
			GameCharacterBasic.moveAlongPathTowards(this, delta, p.getCenterOfCharactersTileX(),  p.getCenterOfCharactersTileY());
		}
	}
	
	
	protected void updateTimers(float delta){
		//Timers
		spreadCoolDownTimer.updateTimer(delta);
		spreadTimer.updateTimer(delta);
		searchTimer.updateTimer(delta);
		invisiTimer.updateTimer(delta);
		inviCoolDownTimer.updateTimer(delta);
		jumpAttackCoolDownTimer.updateTimer(delta);
	}
	
	protected void checkShouldSpreadOut(Random r){
		//Spreading out
		if ( !spreadTimer.isActive() && !spreadCoolDownTimer.isActive() ){
			spreadTimer.startTimer(6.5f);
		}		
	}
	
	////Turn invisible when off cooldown; a searching eyeball stays visible
	protected void checkShouldTurnInvisible(){
		if( !inviCoolDownTimer.isActive() && !invisiTimer.isActive() ){
			invisiTimer.startTimer(15f);
			// Must follow startTimer, because InvisibleTimer.onStartTimer hides the eyeball first.
			if( isSearchingPlayer ){
				setVisible(true);
			}
		}
	}
	
	
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ){
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		Random r = GameSettings.getRand();
		ai.setClossesnessToPlayer(64f);
		
		// Timers advance first so expirations and their hooks apply before this frame's decisions;
		// the chase runs after the base update so its push and path step come last.
		updateTimers(delta);
		ensureNearPlayer(p, 7);
		determineSearchEyes();	
		checkShouldSpreadOut(r);
		checkShouldTurnInvisible();
		checkShouldPerformJumpAtk();
		
		super.preUpdate(delta, layer, layerZ);
		searchForPlayerIfLooking(p, delta);
	}
	
	@Override
	protected void onWbatDie(){
		super.onWbatDie();
		//If this is the only eyeball left ( all dead)
		HashMap<Integer, ArrayList<Boidv2>> allBoidsMap = GlobalGameData.getGlobalRef().getAllBoids();
		ArrayList<Boidv2> boids = allBoidsMap.get(getTeamId());
		// Any other live boid on the team blocks the chest, not only eyeballs; the list holds this
		// boid too, hence b != this.
		boolean anotherAlive = false;
		for( Boidv2 b : boids){
			if ( !b.getDestroyed() && b != this){
				anotherAlive = true;
				break;
			}
		}
		if( !anotherAlive) dropChest();
	}
	
	public void dropChest(){
		// Fetches character 44 as a chest, adds four fixed item ids and places it at this
		// eyeball's position.
		TreasureChest drops = (TreasureChest) CharacterDB.getCharacter(44);
		drops.addPreDeterminedItem(492);
		drops.addPreDeterminedItem(267);	
		drops.addPreDeterminedItem(478);	
		drops.addPreDeterminedItem(678);		
		drops.placeOnMap(0 ,getX(), getY());
	}
	
	
	
	//Overridable
	protected void checkShouldPerformJumpAtk(){
		
	}
	
	/////PUBLIC METHODS//////
	public void startSearchingForPlayer(float duration){
		searchTimer.startTimer(duration);
	}
	
	
	
	class InvisibleTimer extends EraTimer{
		private static final long serialVersionUID = 1464051430793266901L;

		@Override
		protected void onStartTimer(float duration){
			super.onStartTimer(duration);
			setVisible(false);
		}
		
		//Set mode to normal
		@Override
		protected void onEndTimer(){
			super.onEndTimer();
			setVisible(true);
			ParticleCache.addNewEffect("pe_faeriepoof.p", getSelf());
			// This cooldown keeps checkShouldTurnInvisible from hiding the eyeball again at once.
			inviCoolDownTimer.startTimer(20f);
		}
		
		
	}
	
	//SPREAD OUT
	class SpreadTimer extends EraTimer{

		private static final long serialVersionUID = -6087987349585837540L;
		
		@Override
		protected void onStartTimer(float duration){
			super.onStartTimer(duration);
			ai.setClosenessToOthers(80f);
		}
		
		@Override
		protected void onEndTimer(){
			super.onEndTimer();
			// Blocks another spread for 25s and restores the spacing of 13 after the 80 used while
			// spreading.
			spreadCoolDownTimer.startTimer(25f);
			ai.setClosenessToOthers(13f);
		}
		
	}
	
	//SEARCHING PLAYER	 
	class SearchingPlayerTimer extends EraTimer{

		private static final long serialVersionUID = -2242239434150180718L;
		
		@Override
		protected void onStartTimer(float duration){
			super.onStartTimer(duration);
			isSearchingPlayer = true;
			ai.setFlocking(false);
		}
		
		//Set mode to normal
		@Override
		protected void onEndTimer(){
			super.onEndTimer();
			isSearchingPlayer = false;
			// Flocking stays off for the whole search; ending restores it with the constructor's
			// flock closeness of 12000.
			ai.setFlocking(true);
			ai.setClosenessToFlock(12000f);
		}
		
	}
	
	
}
