/*
 * A fixed mirror tile that turns projectiles through a right angle, according to its mode (SE, SW,
 * NW or NE). Each hit is recorded by projectile id and ignored until preUpdate counts its
 * clearCollidedDuration down, so one overlap reflects only once. Projectiles arriving from the
 * accepted quadrant are turned and nudged; all others are destroyed. rotateClockwise and
 * rotateCounterClockwise change the mode, and preUpdate snaps the sprite to match whenever the
 * spin timer is idle.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class PuzzleMirror extends PuzzleDoor {

	private static final long serialVersionUID = -2481577262709940826L;
	private static final int NUMBER_OF_MODES = 4;
	private int mode;
	
	public static final int SE = 0;
	public static final int SW = 1;
	public static final int NW = 2;
	public static final int NE = 3;
	
	public PuzzleMirror(GlobalGameIDGen idgen, int mode, int ensuredtilex, int ensuredtiley) {
		super(idgen, mode, false, ensuredtilex, ensuredtiley);
		this.mode = mode;
		recentlyCollided = new HashMap<Long,Float>();
		setSprOriginX(16f);
		setSprOriginY(16f);
		setLiftableWeight(10000000f);
		canFall = false;
		
		float angle = 0f;
		// Each angle equals (4 - mode) % 4 * 90, the same formula preUpdate uses. For example SW
		// (1) gives 270, and any other mode gets 0.
		switch(mode) {
		case SE:
			angle = 0f;
			break;
		case SW:
			angle = 270f;
			break;
		case NW:
			angle = 180f;
			break;
		case NE:
			angle = 90f;
			break;
		default:
			angle = 0f;
		}
		defaultRotation = angle;
		sprRotation = angle;
	}
	
	private final float defaultRotation;//angle from the constructor; a reset uses it
	//when mode is outside 0-3
	private boolean spinOnCollision = true;
	
	/**
	 * {@inheritDoc}
	 * Also clears expired projectile collisions and resets the
	 * rotation once the spin timer is no longer active.
	 */
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		updateClearCollided(delta);
		// The reset angle follows the current mode, so rotateClockwise and
		// rotateCounterClockwise turn the sprite as well as the reflection.
		if(!mirrorSpinTimer.isActive()) {
			setSprRotation(mode >= 0 && mode < NUMBER_OF_MODES ? ((NUMBER_OF_MODES - mode) % NUMBER_OF_MODES) * 90f : defaultRotation);
		}
	}

	protected float clearCollidedDuration = .5f;//how long to wait before being able to hit the same projectile twice
	protected float clearCollidedCount;
	private HashMap<Long,Float> recentlyCollided;//<projectile id,time to wait>
	private ArrayList<Long> collidedIdsToRemoveBuf = new ArrayList<Long>();
	protected void updateClearCollided(float delta) {
		HashMap<Long,Float> recentlyCollided = this.recentlyCollided;
		Set<Long> times = recentlyCollided.keySet();
		ArrayList<Long> collidedIdsToRemoveBuf = this.collidedIdsToRemoveBuf;
		collidedIdsToRemoveBuf.clear();
		// Expired ids are gathered in the reused buffer and removed after the loop. Removing from
		// the key set while iterating it would throw ConcurrentModificationException, but put on
		// an existing key is allowed.
		for(Long id : times) {
			float time = recentlyCollided.get(id);
			time -= delta;
			if(time <= 0) {
				collidedIdsToRemoveBuf.add(id);
			}
			else {
				recentlyCollided.put(id,time);
			}
		}
		final int len = collidedIdsToRemoveBuf.size();
		for(int i = 0; i < len; i++) {
			recentlyCollided.remove(collidedIdsToRemoveBuf.get(i));
		}
	}
	
	public void rotateClockwise(int times) {
		if(times < 0) {
			rotateCounterClockwise(times*-1);
			return;
		}
		// Example: NE (3) turned once clockwise wraps to SE (0).
		mode = (mode + times) % NUMBER_OF_MODES;
	}
	
	public void rotateCounterClockwise(int times) {
		if(times < 0) {
			rotateClockwise(times*-1);
			return;
		}
		// Adding times*3 is the same as subtracting times modulo 4, while keeping the result
		// non-negative. Example: SE (0) turned once gives NE (3).
		mode = (mode + times*(NUMBER_OF_MODES-1)) % NUMBER_OF_MODES;
	}
	
	/**
	 * The velocity is ignored, so every struck mirror spins the same way, with 1.7.
	 */
	public void rotateByStruckVelocity(float vx, float vy) {
		startSpinning(1.7f);
	}
	
	@Override
	public boolean onProjectileCollision(GameProjectile proj) {
		Long id;
		// An id already in the map is skipped entirely, so it is neither reflected nor destroyed
		// again.
		if(recentlyCollided.containsKey(id = proj.getId())) {
			return false;
		}
		recentlyCollided.put(id, clearCollidedDuration);
		GameCharacterVelocity v = proj.getVelocity();
		// Zero counts as both directions, so a purely horizontal or vertical shot still matches a
		// quadrant.
		boolean movingWest = v.getX() <= 0;
		boolean movingNorth = v.getY() >= 0;
		boolean movingSouth = v.getY() <= 0;
		boolean movingEast = v.getX() >= 0;
		final int OFF = 7;
		
		// A mode outside 0-3 matches no case. The projectile is then left unchanged, but it still
		// triggers the spin and sprite rotation below.
		switch(mode) {
		case SE:
			// Example: in SE, a velocity of (-3, 5) becomes (5, -3).
			if(movingWest && movingNorth) {
				onProjCollisionHelper(v,true,false);
				proj.setX(proj.getX() - OFF);
			}
			else {
				proj.setDestroyed(true);
			}
			break;
		case SW:
			if(movingEast && movingNorth) {
				onProjCollisionHelper(v,false,false);
				proj.setY(proj.getY() + OFF);
			}
			else {
				proj.setDestroyed(true);
			}
			break;
		case NW:
			if(movingEast && movingSouth) {
				onProjCollisionHelper(v,false,true);
				proj.setX(proj.getX() + OFF);
			}
			else {
				proj.setDestroyed(true);
			}
			break;
		case NE:
			if(movingWest && movingSouth) {
				onProjCollisionHelper(v,true,true);
				proj.setY(proj.getY() - OFF);
			}
			else {
				proj.setDestroyed(true);
			}
			break;
		}
		
		if(!proj.getDestroyed()) {
			if(spinOnCollision) {
				rotateByStruckVelocity(v.getX(),v.getY());
			}
			// Points the projectile sprite along its new velocity.
			proj.setSprRotation((float)proj.angleFromVelocity(v.getX(), v.getY()));
		}
		// Always false, whether the projectile was reflected, destroyed or ignored.
		return false;
	}
	
	/**
	 * Swaps the two components and forces their signs. The new x is |vy|, positive when
	 * ensureXPositive and negative otherwise; the new y is |vx|, signed by ensureYPositive in the
	 * same way.
	 */
	private void onProjCollisionHelper(GameCharacterVelocity v, boolean ensureXPositive, boolean ensureYPositive) {
		float fregx = v.getX();
		float fregy = v.getY();
		if(ensureXPositive && fregy < 0) {
			fregy *= -1f;
		}
		else if(!ensureXPositive && fregy > 0) {
			fregy *= -1f;
		}
		if(ensureYPositive && fregx < 0) {
			fregx *= -1f;
		}
		else if(!ensureYPositive && fregx > 0) {
			fregx *= -1f;
		}
		v.setX(fregy);
		v.setY(fregx);
	}
}
