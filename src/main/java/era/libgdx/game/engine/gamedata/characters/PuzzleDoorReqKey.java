/*
 * A door that opens only when the colliding player holds a level-1 key. Without one, the player is
 * told which key level is missing.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

public class PuzzleDoorReqKey extends PuzzleDoor {

	private static final long serialVersionUID = -8209731965333284840L;
	
	public PuzzleDoorReqKey(GlobalGameIDGen idgen, int switchId,
			boolean remainUnlocked, int ensuredtilex, int ensuredtiley) {
		super(idgen, switchId, remainUnlocked, ensuredtilex, ensuredtiley);
		setUnlockMode(2);
	}
	
	private final int keyLevel = 1;
	public int getKeyLevel() { return keyLevel; }
	
	@Override
	public void onPlayerCollide(GamePlayer p) {
		// Once the door is unlocked, collisions do nothing, so neither message shows again.
		if(!isLocked()) return;
		// Any non-null result for keyLevel counts as having the key. The banner is shown with 2.0
		// before the door unlocks.
		if(p.getKeyFromInventory(keyLevel) != null) {
			CurrentScene.showMapNameDisplay("Door Unlocked!", 2.0f, false);
			this.unlockDoor(false, true);
		}
		else {
			CurrentScene.displayDontHaveRequiredKeyNotification(p, keyLevel);
		}
	}

}
