/*
 * Moves a projectile each frame by its velocity, which can be slowed by drag, made to zigzag,
 * spun, eased toward a goal or stretched out from its user. After moving, it scans 32-pixel cells
 * around itself for sprite collisions, and every scan passes hits to the shared collisionProc.
 * postUpdate advances activeTimer and then calls checkProjectileDestroy. That check removes the
 * projectile when its lifetime runs out, when a required interpolation has finished, or when it
 * stands on a tile it cannot cross; it may then drop an item. A hard projectile survives hits and
 * instead records the ids of characters that tried to destroy it.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;

import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

public class GameProjectile extends GameSpell {
	
	private static final long serialVersionUID = 6957480075255596374L;
	/**
	 * Seconds alive, summed from delta in postUpdate and compared against duration;
	 * makeStillAndDestroyIn resets it to zero.
	 */
	private float activeTimer = 0f;
	private float duration;
	protected boolean destroyWhenDoneInterpolation;
	/**
	 * Only ids above zero drop an item on destruction, so -1 means no drop.
	 */
	private int droppedItemId = -1;
	private float freezeOnHit = -1f;
	
	//creates a projectile that will move in the direction of the velocity and collide with other characters
	public GameProjectile(GlobalGameIDGen idGen, float x, float y, float vx, float vy, int texX, int texY, float duration, boolean infront, String effectPath, String texturePath, GameWorldBattler user, int appliedItemId,
			float maxvx, float maxvy) {
		super(idGen, user, appliedItemId);
		int dir = setDirection(vx, vy);
		getVelocityOfDirX(dir);
		getVelocityOfDirY(dir);
		walkToGoal = true;
		
		//position
		if(infront) {
			setXNoCache(x);
			setYNoCache(y);
		} else {
			setXNoCache(x);
			setYNoCache(y);
		}
		
		// The speed caps are set from maxvx/maxvy, and the initial components are set separately
		// from vx/vy.
		GameCharacterVelocity v = getVelocity();
		v.setMaxSpeed(maxvx,maxvy);
		v.setX(vx);
		v.setY(vy);
		
		// A one-slot array, filled at index 0 by setTexturePath.
		texturePaths = new String[1];
		
		slide = 85f;
		setTextureRegionX(texX);
		setTextureRegionY(texY);
		setTexturePath(texturePath,0);
		
		setEffectPath(effectPath);
		
		setGhost(true);
		damageByTimer = false;
		this.duration = duration;
		// The lifetime rules in checkProjectileDestroy remove the projectile, not the end of its
		// animation.
		isDestroyWhenAnimDone = false;
		
		// Centring the origin makes the rotation to the velocity angle pivot about the sprite's
		// middle.
		setSprOriginX(getDrawSizeW() / 2f);
		setSprOriginY(getDrawSizeH() / 2f);
		float angle = (float) angleFromVelocity(velocity.getX(),velocity.getY());
		setSprRotation(angle); //set the same angle as the velocity direction
		
		// Shared by both collision scans in updateMovement. Once makeStillAndDestroyIn has run,
		// every hit is ignored. Otherwise the bumped character decides through
		// onProjectileCollision whether the hit counts. A counted hit destroys a non-hard
		// projectile and spawns at the bumped character's position.
		collisionProc = new CollisionProcessor() {
			private static final long serialVersionUID = 5149219369876911714L;
			@Override
			public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
				if(!ignoreCollisionForRemainderAlive) {
					GameProjectile proj = (GameProjectile)mover;
					if(bumped.onProjectileCollision(proj)) {
						if(!proj.isHard()) {
							mover.setDestroyed(true);
							spawnGcbOnDestroyAtFarEnd(bumped.getX(),bumped.getY());
						}
					}
				}
			}
		};
		
	}
	
	protected String onCollideEffectPath = "pe_singe.p";
	private long interpCollisionCheckFrame;
	
	public void setProjectileDuration(float f) {
		duration = f;
	}
	public float getProjectileDuration() {
		return duration;
	}
	public String getOnCollideEffectPath() {
		return onCollideEffectPath;
	}
	public void setOnCollideEffectPath(String onCollideEffectPath) {
		this.onCollideEffectPath = onCollideEffectPath;
	}

	/**
	 * Offsets from the user by getNormalVelocity of each component, times the user's sprite width
	 * and height, and faces the sprite along (vx, vy).
	 */
	protected void setInfrontOfUser(GameCharacterBasic user,float vx,float vy) {
		float x = user.getX();
		float y = user.getY();
		float normalxvel = getNormalVelocity(vx);
		float normalyvel = getNormalVelocity(vy);
		setXNoCache(x + (normalxvel * user.sprWidth));
		setYNoCache(y + (normalyvel * user.sprHeight));
		setSprRotation((float) angleFromVelocity(vx,vy));
	}
	
	/**
	 * Freezes the projectile in place and restarts its lifetime, so it lingers for the given
	 * seconds before checkProjectileDestroy removes it. No collisions are handled in that time.
	 */
	public void makeStillAndDestroyIn(float duration) {
		GameCharacterVelocity v = getVelocity();
		v.setMaxSpeedX(0f);
		v.setMaxSpeedY(0f);
		v.setX(0f);
		v.setY(0f);
		activeTimer = 0f;
		this.duration = duration;
		ignoreCollisionForRemainderAlive = true;
	}
	
	private float slowdownrate = 0f;
	private boolean isStretch;
	public float getSlowdownrate() {
		return slowdownrate;
	}

	public void setSlowdownrate(float slowdownrate) {
		this.slowdownrate = slowdownrate;
	}
	/**
	 * Amount the Y scale grows per second while stretching.
	 */
	private int stretchScalar = 30;
	private boolean isSpinning;
	
	public boolean isStretch() {
		return isStretch;
	}



	public void setStretch(boolean isStretch) {
		this.isStretch = isStretch;
	}



	public int getStretchScalar() {
		return stretchScalar;
	}



	public void setStretchScalar(int stretchScalar) {
		this.stretchScalar = stretchScalar;
	}



	@Override
	protected void updateMovement(float delta, TiledMapTileLayer layer,int layerZ) {
		GameCharacterVelocity v = getVelocity();

		// This branch is for free-flying projectiles; the else branch grows a stretched sprite out
		// from the user.
		if(!isStretch()) {
			updateWaveMovement(delta);
			
			// Drag removes a fraction of the velocity each frame. For example, a rate of 2 at
			// delta 0.016 cuts each component by 3.2%.
			if(Float.compare(slowdownrate, 0f) != 0) {
				v.setX(v.getX() - (v.getX() * slowdownrate * delta));
				v.setY(v.getY() - (v.getY() * slowdownrate * delta));
			}
			
			if(isSpinning()) {
				// Adds 20 degrees per call, not scaled by delta.
				setSprRotation(getSprRotation() + 20f);
			}
			
			// While easing toward a goal, updateInterpolateToGoalAnim sets the position. The
			// return skips both the velocity step and the later grid scan.
			if(duringInterpolateToGoal) {
				updateInterpolateToGoalAnim(delta);
				
				
				//check collisions only once per frame during interpolation
				long curFrame = Gdx.graphics.getFrameId();
				// interpCollisionCheckFrame holds the last frame id that was scanned, so extra
				// calls within one rendered frame do not repeat the 3x3 cell scan.
				if(interpCollisionCheckFrame != curFrame) {
					
					int X = (int) getX();
					int Y = (int) getY();
					int W = 32;
					int H = 32;
					int range = 1;
					for(int i=-range;i<=range;i++) {
						for(int j=-range;j<=range;j++) {
							checkSpriteCollisions(X + (W * i), Y + (H * j),W,H,collisionProc);
						}
					}
					interpCollisionCheckFrame = curFrame;
				}
				
				return;
			}
			
			setX(getX() + (v.getX() * delta));
			setY(getY() + (v.getY() * delta));
		} else {
			double angle = angleFromVelocity(v.getX(),v.getY());
			// Double.compare treats NaN as equal to NaN, so this catches an undefined angle where
			// == would not.
			if(Double.compare(angle, Double.NaN) == 0) angle = 0;
			setSprRotation((float) angle);
			
			
			float scaley = getSprScaleY();
			float STRETCH_SCALAR = ((float) stretchScalar);
			
			
			
			// The Y scale grows by delta*stretchScalar each frame; for example, 0.016*30 adds
			// 0.48. hypot is half the old scale plus that growth.
			double hypot = (scaley / 2f) + (delta * STRETCH_SCALAR);
			setSprScale(getSprScaleX(), getSprScaleY() + (delta * STRETCH_SCALAR));

			// Adding 90 degrees to the angle gives the axis the sprite extends along. The sprite's
			// centre is then placed hypot draw-sizes from the user along that axis.
			float ysidelen = (float) (hypot * Math.sin(((angle-(-90f)) * Math.PI) / 180f));
			float xsidelen = (float) (hypot * Math.cos(((angle-(-90f)) * Math.PI) / 180f));

			
			float xoff = xsidelen * getDrawSizeW();
			float yoff = ysidelen * getDrawSizeH();
			
			//place the stretched projectile along its rotated axis, offset from the user
			setX(user.getX() + xoff);
			setY(user.getY() + yoff);
			

		}
		
		
		
		
		
		int gw = 32;
		int gh = 32;
		// Scans 3x3 cells of 32 pixels for a moving projectile, but 61x61 cells (about ±960
		// pixels) for a stretched one, which can reach far from its position.
		int dist = (isStretch ? 30 : 1);
		
		for(int i=-dist;i<=dist;i++)
			for(int j=-dist;j<=dist;j++)
				checkSpriteCollisions((int) (getX() + (i * 32)),(int) (getY() + (j * 32)),32,32,collisionProc);
	}
	
	/**
	 * Does nothing while the spawn id is -1. Coordinates of (-1,-1) mean "use this projectile's
	 * position". For a stretched sprite, half its scaled length is added along its angle to reach
	 * the far end.
	 */
	private void spawnGcbOnDestroyAtFarEnd(float x,float y) {
		if(gcbSpawnedOnUnitHit == -1) return;
		float xoff = 0, yoff = 0;
		if(Float.compare(x,-1f) == 0 && Float.compare(y, -1f) == 0) {
			if(isStretch()) {
				float hypot = getSprScaleY() / 2f;
				GameCharacterVelocity v = getVelocity();				
				float angle = (float) angleFromVelocity(v.getX(),v.getY());	
				float ysidelen = (float) (hypot * Math.sin(((angle-(-90f)) * Math.PI) / 180f));
				float xsidelen = (float) (hypot * Math.cos(((angle-(-90f)) * Math.PI) / 180f));
				
				xoff = xsidelen * getDrawSizeW();
				yoff = ysidelen * getDrawSizeH();
								
			}
			CharacterDB.placeBossOnMap(gcbSpawnedOnUnitHit, 1, getX() + xoff, getY() + yoff);
		} else {
			CharacterDB.placeBossOnMap(gcbSpawnedOnUnitHit, 1, x, y);
		}
	}
	
	public boolean isSpinning() {
		return isSpinning;
	}



	public void setSpinning(boolean isSpinning) {
		this.isSpinning = isSpinning;
	}
	private int gcbSpawnedOnUnitHit = -1;
	public int getGcbSpawnedOnUnitHit() {
		return gcbSpawnedOnUnitHit;
	}
	public void setGcbSpawnedOnUnitHit(int gcbSpawnedOnUnitHit) {
		this.gcbSpawnedOnUnitHit = gcbSpawnedOnUnitHit;
	}
	
	/**
	 * Runs after super.postUpdate, so the lifetime check sees this frame's time.
	 */
	@Override
	protected void postUpdate(float delta,TiledMapTileLayer layer) {
		super.postUpdate(delta,layer);
		activeTimer += delta;
		
		checkProjectileDestroy();
	}



	/**
	 * Zigzag state: timers count up to the durations (seconds), and the dirs flip the sign of the
	 * added push.
	 */
	private boolean movesAsWave = false;
	private float wavextimer,waveytimer,wavexduration = 0.3f,waveyduration = 0.3f;
	private int wavexdir = 1, waveydir = 1;
	private boolean xwavedimchosen = false, wavedimchoicemade = false;
	public void setToFlippedWaveDirs() {
		wavexdir = -1;
		waveydir = -1;
	}
	public boolean isMovesAsWave() {
		return movesAsWave;
	}
	public void setMovesAsWave(boolean movesAsWave) {
		this.movesAsWave = movesAsWave;
	}
	/**
	 * Only the velocity component with the smaller magnitude oscillates; if both are equal, Y is
	 * chosen. That choice is made once, on the first call. Both timers start at half duration, so
	 * the first swing is half as long and the path stays centred. Each frame adds delta*3000 in
	 * the current direction; at delta 0.016 that is 48. When the timer passes its duration, the
	 * direction flips.
	 */
	private void updateWaveMovement(float delta) {
		if(!movesAsWave) return;
		
		GameCharacterVelocity v = getVelocity();
		float curvx = v.getX();
		float curvy = v.getY();
		
		boolean modifyxdir = xwavedimchosen;
		if(!wavedimchoicemade) {
			modifyxdir = xwavedimchosen = (Math.abs(curvx) < Math.abs(curvy));
			wavedimchoicemade = true;
			wavextimer = wavexduration / 2f;
			waveytimer = waveyduration / 2f;
		}
		

		
		
		int size = 3000;
		if(modifyxdir) {
			if(wavextimer > wavexduration) {
				wavextimer = 0f;
				wavexdir *= -1;
				v.setX(0);
			}

			v.setX(curvx + (delta * size * wavexdir));
			
			wavextimer += delta;
		} else {
			if(waveytimer > waveyduration) {
				waveytimer = 0f;
				waveydir *= -1;
				v.setY(0);
			}
			
			v.setY(curvy + (delta * size * waveydir));
			
			waveytimer += delta;
		}
		// When enabled, the sprite turns to face the velocity as it wobbles.
		if(setAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing) {
			setSprRotation((float) angleFromVelocity(v.getX(),v.getY()));
		}
	}
	private boolean setAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing = true;
	
	private int damageToItems;
	
	
	public boolean isSetAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing() {
		return setAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing;
	}
	public void setSetAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing(boolean setAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing) {
		this.setAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing = setAngleToDirectionHeadedDuringMoveAsWaveUpdateProcessing;
	}
	/**
	 * Finds the tile under the character's centre on its layer in the current scene; a missing
	 * cell or tile counts as walkable.
	 */
	protected void checkProjectileDestroy() {
		boolean canWalkOverTile = true;
		TiledMapTileLayer.Cell cell = CurrentScene.getSceneMapLayer(getLayerZ()).getCell(getCenterOfCharactersTileX(),getCenterOfCharactersTileY());
		if(cell != null) {
			TiledMapTile tile = cell.getTile();
			if(tile != null) {
				canWalkOverTile = canWalkOverTile(tile);
			}
		}
				
		if(activeTimer > duration  
				||  (destroyWhenDoneInterpolation && !duringInterpolateToGoal)
				|| !canWalkOverTile
				) 
		{
			
			setDestroyed(true);
			
			// The dropped item takes this projectile's team, position, rotation and origin, and is
			// placed in a random direction.
			if(droppedItemId > 0) {
				Item itm = ItemsDB.newItem(droppedItemId);
				itm.setTeam(getTeamId());
				itm.placeOnMap(GameHotkeys.getRandomDirection(), getX(), getY());
				itm.setSprRotation(getSprRotation());
				itm.setSprOriginX(getSprOriginX());
				itm.setSprOriginY(getSprOriginY());
			}
		}
	}
	

	@Override
	public void setDestroyed(boolean b) {
		super.setDestroyed(b);
	}
	public int getDamageToItems() {
		return damageToItems;
	}
	public void setDamageToItems(int n) {
		damageToItems = n;
	}
	private String onCollideWithProjectileEffect = "pe_bomb.p";
	private ArrayList<Long> alreadyCollided;
	public String getOnCollideWithProjectileEffect() {
		return onCollideWithProjectileEffect;
	}
	public void setOnCollideWithProjectileEffect(String onCollideWithProjectileEffect) {
		this.onCollideWithProjectileEffect = onCollideWithProjectileEffect;
	}
	private boolean hard = false;
	
	//if hard, the projectile isn't destroyed by its own collisions or by other characters trying to destroy it
	public boolean isHard() {
		return hard;
	}
	/**
	 * The collided-id list is created only when hard is set true. A projectile that was never hard
	 * has no list, which is why hasAlreadyCollided checks for null.
	 */
	public void setHard(boolean hard) {
		this.hard = hard;
		if(hard) {
			alreadyCollided = new ArrayList<Long>();
		}
	}
	/**
	 * A hard projectile records the requester's id instead of being destroyed. Repeated calls add
	 * the same id again.
	 */
	public void tryToDestroyFromOtherGcb(GameCharacterBasic wantedToDestroyThis) {
		if(!isHard()) {
			setDestroyed(true);
		} else {
			alreadyCollided.add(wantedToDestroyThis.getId());
		}
	}
	public boolean hasAlreadyCollided(long id) {
		if(alreadyCollided == null) return false;
		return alreadyCollided.contains(id);
	}
	/**
	 * Handles another projectile hitting this one. Projectiles with the same user never interact.
	 * Otherwise the effect plays, this projectile is destroyed unless hard, and true tells the
	 * mover's collisionProc that the hit counted.
	 */
	@Override
	public boolean onProjectileCollision(GameProjectile proj) {
		boolean destroyParam = false;
		if(proj.getUser() != getUser()) {
			if(!isHard()) this.setDestroyed(true);
			ParticleCache.addNewEffect(onCollideWithProjectileEffect, getX(), getY());
			destroyParam = true;
		}
		return destroyParam;
	}
	@Override
	public boolean removeParticleEffectsFromMapWhenDestroyed() {
		return false;
	}
	/**
	 * Sine easing for the move toward the goal.
	 */
	@Override
	protected Interpolation getInterpolationType() {
		return Interpolation.sine;
	}
	public int getDroppedItemId() {
		return droppedItemId;
	}
	public void setDroppedItemId(int droppedItemId) {
		this.droppedItemId = droppedItemId;
	}

	@Override
	public boolean useMatchingEquipAsAppliedItem() {
		return false;
	}
	private boolean isArrowFromBow = false;

	public boolean isArrowFromBow() {
		return isArrowFromBow;
	}
	/**
	 * An arrow becomes hard when its user has the strong-arrow ability. Passing false does not
	 * undo hardness.
	 */
	public void setAsArrowFromBow(boolean isAnArrow) {
		isArrowFromBow = isAnArrow;
		
		if(isAnArrow) {
			if(this.user.hasStrongArrowAbility()) {
				setHard(true);
			}
		}
	}
	private boolean ignoreCollisionForRemainderAlive = false;
	/**
	 * Sends the projectile back the way it came, updates its facing direction, and moves it to the
	 * deflector's team.
	 */
	@Override
	public void deflect(GameCharacterBasic mover) {
		GameCharacterVelocity v = this.getVelocity();
		this.reverseVelocity();
		this.setDirection(v.getX(),v.getY());
		this.setTeam(mover.getTeamId());
	}
	public float getFreezeOnHit() {
		return freezeOnHit;
	}
	public void setFreezeOnHit(float freezeOnHit) {
		this.freezeOnHit = freezeOnHit;
	}
}
