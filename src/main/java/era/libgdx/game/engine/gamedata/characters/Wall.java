/*
 * An item that acts as a fixed, solid barrier placed for the player's team: it cannot move, go
 * into the inventory, or be lifted by AI, and it stops enemy projectiles and boomerangs.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;

public class Wall extends Item {

	private static final long serialVersionUID = 9129505976957321411L;
	
	private static final float WALL_LIFTING_WEIGHT = 1000000f;
	
	public Wall(GlobalGameIDGen idgen, int id, int iconX, int iconY, int itemEffect) {
		super(idgen, id, iconX, iconY, itemEffect);
		
		setGhost(false);
		
		setCanBePickedUpByAiUnit(false);
		
		// Zero max speed and a very large liftable weight keep it in place.
		velocity.setMaxSpeedX(0);
		velocity.setMaxSpeedY(0);
		
		setLiftableWeight(WALL_LIFTING_WEIGHT);
	}
	
	@Override
	public void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		super.preUpdate(delta, layer, layerZ);

	}

	@Override
    public boolean onPlayerTryingToPutInInventory(GamePlayer p){
			return false;	
	}
	
	/**
	 * Left empty so the wall is never made a ghost; both placeOnMap overloads also clear ghost
	 * after the superclass has placed it.
	 */
	@Override
	protected void ensureIsGhost(){}

	@Override
	public boolean onProjectileCollision(GameProjectile projectile) {
		// Same-team projectiles pass through; any other projectile is applied to the wall,
		// destroyed, and shown with its collision effect if one is set.
		boolean destroy = !projectile.isOnSameTeam(this);
		
		if (!destroy){return false;}
		
		super.onProjectileCollision(projectile);
		
		projectile.applyOnTarget(this);
		projectile.setDestroyed(true);
		
		String efpath = projectile.getOnCollideEffectPath();
		
		if (efpath != null){
			ParticleCache.addNewEffect(efpath, this, true);
		}
		
		return destroy;
	}

	@Override
	public boolean placeOnMap(int dir, float x, float y) {
	
		setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
		
		boolean placed = super.placeOnMap(dir, x, y);

		setGhost(false);
		
		return placed;
	}

	@Override
	public void placeOnMap(int dir, float x, float y, boolean onTimer,
			float duration) {
		
		setTeam(GlobalGameData.getGlobalRef().getPlayer().getTeamId());
		
		super.placeOnMap(dir, x, y, onTimer, duration);
		
		setGhost(false);
	}

	@Override
	public boolean onNPCCollide(GameCharacterBasic other) {
		// Only characters that can push walls get the normal item collision.
		if (!other.canPushWalls()){
			return false;
		}
		return super.onNPCCollide(other);
	}

	@Override
	public boolean canAILift() {
		return false;
	}

	@Override
	public boolean onBoomerangCollide(GameUsable itm){
		
		if (itm.isOnSameTeam(this)){return false;}
		
		float dur = itm.invokeDuration;
		float tim = itm.invokeTimer;
		
		// A boomerang in the first half of its invocation is moved just past the halfway point, so
		// duration 2 with timer 0.3 becomes 1.001.
		if (tim < dur/2f){
			itm.invokeTimer = dur/2f + 0.001f;
		}
		
		return this.addStatsToDamageWhenApplying;
	}
}
