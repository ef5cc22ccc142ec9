/*
 * A ghost Mushroom with a navy light whose sprite spins on every update. The spin speed drifts up
 * and down between 8 and 50.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class SpinCrystal extends Mushroom {
	private static final long serialVersionUID = -7941298507035544506L;

	public SpinCrystal(GlobalGameIDGen idGen) {
		super(idGen);
		this.setGhost(true);
		this.lightId = CharacterDB.CharacterId.LightNavy;
		defaultLightScale = 1.5f;
	}

	
	private float lightRotateAmt = 8;
	private int lightRotateDir = 1;

	@Override
	public void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		updateSpinning(delta);
	}
	
	protected void updateSpinning(float delta) {
		// The speed is changed by delta first, and the new speed is then added to the rotation.
		// Example: at 49.95 with delta 0.1 the step is 50.05, then the speed is clamped to 49.9
		// and starts to fall.
		this.setSprRotation(this.getSprRotation() + (lightRotateAmt += delta * lightRotateDir));
		if (lightRotateAmt <= 8) {
			lightRotateAmt = 8.1f;
			lightRotateDir = 1;
		} else if (lightRotateAmt >= 50) {
			lightRotateAmt = 49.9f;
			lightRotateDir = -1;
		}
	}
	
	@Override
	public boolean defaultIsGhost() {
		return true;
	}
}
