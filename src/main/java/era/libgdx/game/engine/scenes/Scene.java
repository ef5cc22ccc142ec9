/*
 * Base for the game's screens: it implements the libGDX Screen interface but leaves the lifecycle
 * methods to subclasses. It also supplies defaults for the scene-level queries and commands that
 * the rest of the engine calls. Most defaults do nothing and report a neutral value (null, false
 * or -1), so a scene overrides only what it supports, and callers must treat those values as not
 * available.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterSuperBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;

public abstract class Scene implements Screen {
	
	
	public InputMultiplexer getInputProcessor(){
		return null;
	}
	
	public boolean queueDynamicData(GameCharacterSuperBasic data, TiledMapTileLayer lay){
		return false;
	}
	
	public GamePlayer getUserCharacter(){
		return null;
	}
	
	/** Returns the difference in seconds (as a float) between the last and the current frame. */
	public float getCurrentFrameDelta(){
		return Gdx.graphics.getDeltaTime();
	}
	
	public void addPopupText(String text, int tdx, int tdy, float displayDuration, float r, float g, float b, float a){
		
	}

	public void addPopupText(com.badlogic.gdx.utils.StringBuilder text, int tdx, int tdy, float displayDuration, float r, float g, float b, float a){
		
	}

	public void zoom(float amount){
		
	}
	
	public GameUsable getDraggedItem(){
		return null;
	}
	
	public GameCharacterBasic getCursorCharacter(){
		return null;
	}
	
	public int getRealCursorY(){
		// -1 here and in getRealCursorX and getCurrentMapId means the scene has no cursor position
		// or map to report.
		return -1;
	}
	public void advanceCutSceneDialog(){
	
	}
	
	public int getRealCursorX(){
		return -1;
	}
	
	public int getCurrentMapId(){
		return -1;
	}
	
	public boolean isDuringCutScene(){
		return false;
	}
	
	public boolean addBattlerToScene(final GameWorldBattler wbat){
		return false;
	}
	
	public boolean pauseWorldProcessing(){
		return false;
	}
	
	public boolean resumeWorldProcessing(){
		return false;
	}
	
	public boolean isLightForGcbAlreadyInScene(GameCharacterBasic gcb){
		return false;
	}
	
	public boolean destroySpriteWithCharacterAliasedTo(GameCharacterBasic gcb){
		return false;
	}
	
	public boolean collidedCursorPickupItemsCloseToPlayer(){
		return false;
	}
	
	/**
	 * The default returns null instead of filling vec, so callers must check the result before
	 * using it.
	 */
	public Vector3 projectCoords(float x, float y, Vector3 vec){
		return null;
	}
	
	public boolean isCursorCharacterCollidingAnyWindow(){
		return false;
	}
	
	public boolean resizeScreen(int width, int height){
		return false;
	}
	
	public Viewport getViewport(){
		return null;
	}
	
	public boolean startCardBattle(int aiId, int deckId){
		return false;
	}
	
	/**
	 * Mode ids used with getSceneMode and setSceneMode; subclasses switch on them to choose what
	 * to render, and the -1 that getSceneMode returns by default matches none of them.
	 */
	public static final int RENDER_GAME_WORLD = 0, RENDER_MAIN_MENU = 1,
			RENDER_CARD_BATTLE = 2, RENDER_LOAD_SCREEN = 3, RENDER_PLAYER_DEAD = 4, RENDER_TACTICS_BATTLE = 5, RENDER_OPENING_STORY_VIEW = 6;

	public int getSceneMode(){
		return -1;
	}
	
	public boolean returnToMapMode(){
		return false;
	}
	
	public boolean setRequestToOpenMainMenu(boolean b){
		return false;
	}
	
	/**
	 * The three-argument form is separate from the one-argument form and neither calls the other,
	 * so a subclass must override each one it supports.
	 */
	public boolean setRequestToOpenMainMenu(boolean b, boolean force, boolean withSceneRevert){
		return false;
	}
	
	public boolean isItemAlreadyOnMap(Item itm){
		// Unlike the other defaults this returns true, so a scene without a map reports every item
		// as already placed.
		return true;
	}
	
	public void startLoadingGameAssets(){
		
	}
	
	public void setSceneMode(int mode){
		
	}
}
