/*
 * A Transferer that switches maps with a fade rather than changing cavern floor. It starts with a
 * -1 destination that setTransfererData fills in, reports false for cavern floor-change use, and
 * still honours the bomb check.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

public class TransfererSimple extends Transferer {

	private static final long serialVersionUID = -347354202807952364L;

	public TransfererSimple(
			GlobalGameIDGen idgen) {
		super(idgen, -1,-1,-1, false, false);
		setSprTextureRegion(31,1);
		lightId = CharacterDB.CharacterId.NO_LIGHT;
	}
	
	@Override public boolean okToTreatAsCavernFloorChangeTransferer() {
		return false;
	}
	
	@Override
	public void checkShouldTransfer() {
		if(super.stillNeedsBombed()) {
			return;
		}
		CurrentScene.switchMapWithFade(transferToMapId, transferx, transfery);
	}

	public void setTransfererData(int mid, int x, int y) {
		transferToMapId = mid;
		transferx = x;
		transfery = y;
	}
}
