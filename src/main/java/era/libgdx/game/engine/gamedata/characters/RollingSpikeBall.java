/*
 * A spiked ball that keeps accelerating in its facing direction and, when blocked, turns to the
 * next direction in a shuffled cycle. It damages the player when bumped, unless a raised shield
 * handles the hit instead.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;

import java.util.Random;

public class RollingSpikeBall extends GameWorldBattler {

	private static final long serialVersionUID = 7601134223390681832L;

	public RollingSpikeBall(GlobalGameIDGen idGen, Random r) {
		super(idGen);
		// Four direction values, with index 1 left at 0, so the list is 3, 0, 2, 1 before
		// shuffling.
		nextDirToMoveIn = new int[4];
		nextDirToMoveIn[0] = 3;
		nextDirToMoveIn[2] = 2;
		nextDirToMoveIn[3] = 1;
		nextDirToMoveInCounter = 0;
		
		// Only the first of the seven flags is set, and the array is passed to useItem on every
		// hit.
		styles = new boolean[7];
		styles[0] = true;
		
		setIgnoreItemsUsedOnThis(true);
		setCanAiLift(false);
		setLiftableWeight(11000000f);
		
		shuffleNextDirAry(r);
		
		getVelocity().setMaxSpeed(200f, 200f);
		setDefaultSteppingAnim(true);
		
		setSprScale(1.5f,1.5f);
	}

	private int nextDirToMoveIn[];
	private int nextDirToMoveInCounter;
	private boolean styles[];
	
	private void shuffleNextDirAry(Random r) {
		final int len = nextDirToMoveIn.length;
		final int MIX_NUM = 6;
		// Six swaps of two random indices, which may coincide, so the order can end up unchanged.
		for(int i = 0; i < MIX_NUM; i++) {
			int ind = r.nextInt(len);
			int ind2 = r.nextInt(len);
			int reg = nextDirToMoveIn[ind];
			nextDirToMoveIn[ind] = nextDirToMoveIn[ind2];
			nextDirToMoveIn[ind2] = reg;
		}
	}
	
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		final int ACCEL = 100;
		GameCharacterVelocity v = getVelocity();
		final int dir = this.getAnimationDirection();
		// Adds 100 per frame along the facing direction, not scaled by delta. The cap set next
		// raises the constructor's 200 to 250.
		float dx = getVelocityOfDirX(dir) * ACCEL;
		float dy = getVelocityOfDirY(dir) * ACCEL;
		v.setX(v.getX() + dx);
		v.setY(v.getY() + dy);
		
		getVelocity().setMaxSpeed(250f, 250f);
	}
	
	@Override
	public void onPlayerBumped(GamePlayer p) {
		super.onPlayerBumped(p);
		damageTarget(p);
	}
	
	@Override
	public boolean onNPCCollide(GameCharacterBasic other) {
		return super.onNPCCollide(other);
	}
	
	@Override
	protected int tryMove(float mx, float my, float vx, float vy,
			TiledMapTileLayer layer) {
		int result = super.tryMove(mx, my, vx, vy, layer);
		
		GameCharacterVelocity v = getVelocity();
		
		//if stuck
		if(!isDidCollideSpriteOnLastCallToTryMove() && 
				(result == 0 || 
						(result == 4 && Float.compare(v.getX(),0f) == 0) ||
								(result == 6 && Float.compare(v.getY(),0f) == 0))) {
			// Turns only when no sprite was hit and the move reported 0, 4 with zero x velocity,
			// or 6 with zero y velocity.
			this.setDirection(nextDirToMoveIn[nextDirToMoveInCounter++]);
			// The counter wraps, so the four directions repeat in the same shuffled order.
			if(nextDirToMoveInCounter >= nextDirToMoveIn.length) {
				nextDirToMoveInCounter = 0;
			}
		}
		
		return result;
	}
	
	public CombatResult damageTarget(GameWorldBattler target) {
		Item shield = target.getCurrentBlockingShield();
		// Without a shield, the burst particle plays and the hit goes through useItem with no
		// item; with one, the shield resolves the hit.
		if(shield == null) {
			ParticleCache.addNewEffect("pe_burst1.p", target);
			return useItem(target,null,true,styles);
		}
		else {
			return shield.useItemToBlockingShield(this,null,true);
		}
	}
	
}
