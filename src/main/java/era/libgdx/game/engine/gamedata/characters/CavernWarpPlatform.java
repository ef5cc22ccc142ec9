/*
 * A cavern warp platform that starts dim, ghostly and weakly lit. The first player interaction
 * activates it: it jumps, brightens its color and light, and registers the current floor depth as
 * warp-accessible in the current cavern. Later interactions open the player's list of warp
 * locations for this cavern at the platform's position. It is kept when the cave floor switches
 * and when the player leaves the cavern.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

public class CavernWarpPlatform extends GameCharacterNPC {

	private static final long serialVersionUID = 4558193180357128885L;
	private boolean activated;
	
	@Override
	public void onPlayerInteract(GamePlayer p) {
		super.onPlayerInteract(p);
		// The first interaction only activates; the warp list appears from the second interaction
		// on.
		if(!activated) {activate();}
		else {
			p.showWarpLocations(CurrentScene.getMapDat().getCavernId(),getX(),getY());
		}
	}
	
	private void activate() {
		activated=true;
		jumpInPlace();
		setDefaultLightScale(1.4F);
		setColorAndResetColor(1,1,1,1);
		LoadedMapData dat =CurrentScene.getMapDat();
		Cavern cave = GlobalGameData.getGlobalRef().getMapLoader().getCavern(dat.getCavernId());
		// If no cavern matches the map's cavern id, the floor is not registered, but the platform
		// still counts as activated.
		if(cave!=null) {cave.addWarpAccessibleFloor(dat.getFloorDepth());}
		flipLight(true);
	}
	
	public CavernWarpPlatform(GlobalGameIDGen idgen) {
		super(idgen);
		this.setColorAndResetColor(.4F, .4F, .4F, 1F);
		setShouldDestroyOnCaveFloorSwitch(false);
		setGhost(true);
		setDefaultIsGhost(true);
		setLightId(CharacterDB.CharacterId.LightGreen);
		setLightOffsetY(39F);
		setDefaultLightScale(0.3F);
		setCanFall(false);
	}
	
	@Override
	public void onCursorHover(float realCursorX,float realCursorY) {
		GlobalImageCache.setToolTipText(null, "Warp Platform\nclick to select a floor to warp to", realCursorX, realCursorY);
	}
	
	@Override
	public boolean destroyOnExitCavern() {return false;};
	

}
