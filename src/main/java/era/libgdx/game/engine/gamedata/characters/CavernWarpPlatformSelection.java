/*
 * A floor option the player clicks while picking a warp destination. Hovering shows the target
 * floor number. Clicking a different floor runs the inherited transfer check, which ends in a
 * floor switch with a teleport animation. Clicking the current floor shows a red notice instead.
 * Either way the player's warp selections are closed. Walking into the option does nothing.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.ui.Hud;

public class CavernWarpPlatformSelection extends Transferer {
	
	public CavernWarpPlatformSelection(GlobalGameIDGen idgen, int transferToMapId, int transferx, int transfery,
			boolean clearFloorOnTransfer, boolean down) {
		super(idgen, transferToMapId, transferx, transfery, clearFloorOnTransfer, down);
		setGhost(true);
		setDefaultIsGhost(true);
		this.setSprTextureRegion(37, 24);
		setSprSize(24,24);
		setSprOriginXY(12,12);
	}
	
	
	@Override
	public void setToCursorColor() {
		setColor(.5F,.5F,.5F,1);
	}

	private static final long serialVersionUID = -8509138287626901029L;
	
	@Override
	public void onPlayerCollide(GamePlayer p) {
		
	}
	
	@Override
	public void onCursorHover(float realCursorX,float realCursorY) {
		LoadedMapData dat =GlobalGameData.getGlobalRef().
				getMapLoader().getMap(transferToMapId);
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		// The builder comes from the shared settings, so it is emptied before each use.
		builder.delete(0, builder.length);
		builder.append("F - ");
		// Floor depth is zero-based, so depth 0 is shown as "F - 1".
		builder.append(dat.getFloorDepth()+1);
		GlobalImageCache.setToolTipText(null, 
				builder.toString(), realCursorX, realCursorY);
	}
	
	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor,Hud hud) {
		boolean transfered = false;
		// The assignment and the test happen in one step; the method returns false when the target
		// is the current map.
		if(transfered=(transferToMapId!=CurrentScene.getCurrentMapId())) {
			checkShouldTransfer();
		}else {
			CurrentScene.redNotification("Already on that floor!");
		}
		GlobalGameData.getGlobalRef().getPlayer().stopDisplayingCavernWarpSelections();
		return transfered;
	}
	
	@Override
	protected void performTransfer(int mid,float x,float y) {
		// The mid argument is ignored; this option's own target map is always used.
		CurrentScene.switchCavernFloorWithTeleAnim(transferToMapId, x, y);
	}

	@Override
	public float getScreenZ(int id) {
		// Returns the same fixed screen z for any index.
		return 2E07F;
	}
	
	@Override
	public boolean isAWarpSelectionOption() {return true;}
	

}
