/*
 * Serializable save root holding the current map id and the global game data; buildSaveData fills
 * it before writing, and onAfterLoad must run after reading so loaded objects can restore their
 * state.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.exceptions.GameException;
import era.libgdx.game.engine.gamedata.characters.GameCharacterSuperBasic;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 	PUBLIC ACCESS STORE THE GAME STATE DATA HERE
 */

public class GameState implements Serializable {
	
	private static final long serialVersionUID = 7245747656139650899L;
	
	private int currentMapId;
	private GlobalGameData globalGameDat;
	
	
	public GameState(){
	}
	
	
	public GlobalGameData getGlobalGameDat() {
		return globalGameDat;
	}
	public void setGlobalGameDat(GlobalGameData globalGameDat) {
		this.globalGameDat = globalGameDat;
	}
	public LoadedMapData getLoadedMap(){
		return globalGameDat.getMapLoader().getMap(currentMapId);
	}
	public void setLoadedMap(int mapId){
		this.currentMapId = mapId;
	}
	
	public void buildSaveData(GlobalGameData gameDat, int mapId){
		// Stores the current random seed on the map before saving, so a loaded map carries the
		// seed it was saved with.
		gameDat.getMapLoader().getMap(mapId).setSeed(GameSettings.getSeed());
		currentMapId = mapId;
		globalGameDat = gameDat;
	}
	

	public void onAfterLoad() throws GameException{
		// Needs globalGameDat and a map for currentMapId; calls onLoadFromByteStream on that map's
		// projectiles, NPCs and battlers, then on the player and the ID generator.
		LoadedMapData loadedMap = globalGameDat.getMapLoader().getMap(currentMapId);
		onAfterLoad(loadedMap.getProjectiles());
		onAfterLoad(loadedMap.getNpcs());
		onAfterLoad(loadedMap.getBattlers());
		globalGameDat.getPlayer().onLoadFromByteStream();
		globalGameDat.getIDGenerator().onLoadFromByteStream();
	}
	
	
	private void onAfterLoad(ArrayList<? extends GameCharacterSuperBasic> ary) throws GameException{
		// A list that was never filled is skipped rather than failing the whole load.
		if ( ary == null ) return;
		int len = ary.size();
		for(int i = 0; i < len; i++){
			ary.get(i).onLoadFromByteStream();
		}
	}
	
	/////////////TESTING///////////////////////////
	@Override
	public String toString(){
		return globalGameDat.getMapLoader().getMap(currentMapId).toString() + " " + globalGameDat.toString();
	}
	
	public void puts(Object obj){
		System.out.println(String.format("%s", obj));
	}
}
