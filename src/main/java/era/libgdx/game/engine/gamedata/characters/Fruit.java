/*
 * Makes a fruit item that starts out hanging and, on every pre-update after the base item update,
 * checks whether the tile at its position and layer is still a tree tile. Once no tree is found,
 * it stops swinging, bounces toward a random nearby spot and clears its hanging flag.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

class Fruit extends Item {
	private static final long serialVersionUID = -8497255345428258193L;

	public Fruit(GlobalGameIDGen idgen, int id, int iconX, int iconY) {
		super(idgen, id, iconX, iconY);

	}

	public Fruit(GlobalGameIDGen idgen, int id, int iconX, int iconY,
			int itemEffectId) {
		super(idgen, id, iconX, iconY, itemEffectId);

	}

	/**
	 * Starts true, so a new fruit counts as on a tree until a check finds none.
	 */
	private boolean hanging = true;

	@Override
	public void preUpdate(float delta, TiledMapTileLayer layer, int layz) {
		super.preUpdate(delta, layer, layz);
		chkHangingButNoTree();
	}

	protected void chkHangingButNoTree() {
		if (isHanging()) {
			if (!ResourceData.isTreeTile(CurrentScene.getTileId(getX(), getY(),
					getLayerZ()))) {
				startFallFromTreeAnim();
				// Clearing the flag keeps the fall from starting again on later updates.
				setHanging(false);
			}
		}
	}

	/**
	 * If true, this fruit is hanging on a tree
	 */
	public boolean isHanging() {
		return hanging;
	}

	public void setHanging(boolean hanging) {
		this.hanging = hanging;
	}

	public void startFallFromTreeAnim() {
		// Each axis takes its own random direction, scaled by a random fraction below 1 and by 32.
		Random r = GameSettings.getNpcRand();

		endSwingingAnimation();
		// bounce to a random nearby position
		setBounceGoalPosition(
				getX()
						+ (getVelocityOfDirX(GameHotkeys
								.getRandomDirection()) * r.nextFloat() * 32.0F),
				getY()
						+ (getVelocityOfDirY(GameHotkeys
								.getRandomDirection()) * r.nextFloat() * 32.0F));
		setupBounceSpinParams(96 / 2, getSprRotation());
	}
}
