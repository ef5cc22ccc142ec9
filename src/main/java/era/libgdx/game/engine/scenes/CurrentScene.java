package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GameCharacterSuperBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.PopupCharacter;
import era.libgdx.game.engine.gamedata.characters.Recipe;
import era.libgdx.game.engine.gamedata.characters.SnakeBattler;
import era.libgdx.game.engine.gamedata.characters.SpritePlayer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.ui.Hud;
import era.libgdx.game.engine.ui.HudStage;

/**
 * Static access point to the one active scene and the game. Methods read `scene` at call time, so
 * they must not run before setScene. Map-only calls either fall back to a neutral value outside a
 * SceneMap or cast without a check and throw ClassCastException there.
 */
public class CurrentScene {
	
	/** The active scene. */
	private static Scene scene;
	
	/** Set the scene. */
	public static void setScene(Scene sc, JalneTorGame g) {
		game = g;
		scene = sc;
	}
	
	/** Get the reference to the game */
	public static JalneTorGame getGame() {
		return game;
	}
	
	/** Static ref to game */
	private static JalneTorGame game;
	
	/** Cheap get the scene */
	public static Scene getScene(JalneTorGame g) {
		// The argument is ignored; the stored scene is returned.
		return scene;
	}
	
	/** Return the player of the scene */
	public static GamePlayer getPlayer() {
		return scene.getUserCharacter();
	}
		
	/** Add some popup text at the given position */
	public static void addPopupText(float num, int x, int y, float duration,
			float redC, float greenC, float blueC, float alpha) {
		// This is an exact class check, so a subclass of SceneMap is rejected here, unlike the
		// instanceof checks elsewhere.
		if (scene.getClass() != SceneMap.class)
			return; 
		((SceneMap)scene).addPopupText(num, x, y, duration, redC, greenC, blueC, alpha);
	}
	
	/** Show a big map name banner */
	public static void showMapNameDisplay(String text, float duration, boolean fadein) {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).showMapNameDisplay(text, duration, fadein);
		}
	}
	
	/** Add some popup text at the given position */
	public static void addPopupText(String text, int x, int y, float duration,
			float redC, float greenC, float blueC, float alpha) {
		scene.addPopupText(text, x, y, duration, redC, greenC, blueC, alpha);
	}
	
	/** Add some popup text at the given position */
	public static void addPopupText(com.badlogic.gdx.utils.StringBuilder sb, int x, int y, float duration,
			float redC, float greenC, float blueC, float alpha) {
		scene.addPopupText(sb, x, y, duration, redC, greenC, blueC, alpha);
	}
	
	/** Get how cold the ambient light of the map is. Return 1.0 for non-map scenes. */
	public static float getMapColdValue() {
		if (scene instanceof SceneMap) {
			return ((SceneMap)scene).getColdness();
		}
		// Neutral value for scenes without a map.
		return 1.0f;
	}
	
	/** Get the player's username */
	public static final String getPlayersName() {
		return GlobalGameData.getGlobalRef().getPlayer().getUsername();
	}

	/** Check if cursor character collides any window bounds. */
	public static boolean isCursorCharacterCollidingAnyWindow() {
		return scene.isCursorCharacterCollidingAnyWindow();
	}

	public static void showAllInventoryBags() {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).showAllInventoryBags();
		}
	}

	public static void showEquipMenu() {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).showEquipMenu();
		}
	}

	public static void stopWeather() {
		if (scene instanceof SceneMap) {
			// The instanceof guard matters because getMapDat returns null outside a SceneMap.
			getMapDat().stopWeather();
		}
	}

	public static void removeAliasedItemFromMap(Item itm) {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).removeAliasedItemFromMap(itm);
		}
	}

	public static boolean addDynamicSprite(GameCharacterSuperBasic dataObj, TiledMapTileLayer lay) {
		return scene.queueDynamicData(dataObj, lay);
	}

	/** Add a battler to the scene */
	public static boolean addBattlerToScene(GameWorldBattler wbat) {
		return scene.addBattlerToScene(wbat);
	}

	/** Switch maps, optionally updating player/user x,y position */
	public static void switchMap(int mapToId, float nextXPos, float nextYPos) {
		// This only queues the transfer on the map; the switch itself happens later inside
		// SceneMap.
		if (scene.getClass() != SceneMap.class)
			return;
		SceneMap sm = (SceneMap)scene;
		sm.setWaitingToTransfer(mapToId, nextXPos, nextYPos);
	}

	/** Sets current map, optionally updating player/user x,y position */
	public static void setCurrentMapId(int mapToId, float nextXPos, float nextYPos) {
		// There is no scene check here, unlike switchMap; a non-map scene throws
		// ClassCastException.
		SceneMap sm = (SceneMap)scene;
		sm.setCurrentMapId(mapToId, nextXPos, nextYPos);
	}

	/** Delay pausing world for one frame to allow using a warp point this frame */
	public static boolean delayPauseForWarpSelectionByOneFrame() {
		if (scene.getClass() != SceneMap.class)
			return false;
		((SceneMap)scene).delayPauseForWarpSelectionByOneFrame();
		return true;
	}

	public static boolean isDelayingPauseForWarpSelectionByOneFrame() {
		if (scene.getClass() != SceneMap.class)
			return false;
		return ((SceneMap)scene).isDelayPauseForWarpSelectionByOneFrame();
	}

	public static boolean tryExitingCavernRoom(Dir d) {
		if (scene.getClass() != SceneMap.class)
			return false;
		return ((SceneMap)scene).tryExitingCavernRoom(d);
	}
	
	/** Try exiting the current world map from its edges */
	public static boolean tryExitingWorldMap(Dir d, int nextMap) {
		if (scene.getClass() != SceneMap.class) {
			return false;
		}
		
		return ((SceneMap)scene).tryExitingWorldMap(d, nextMap);
	}

	/** Switch maps with a screen fade */
	public static boolean switchMapWithFade(int mapId, float newX, float newY) {
		if (scene.getClass() != SceneMap.class)
			return false;
		return ((SceneMap)scene).switchMapWithFade(mapId, newX, newY);
	}

	/** Set the camera position and its goal position. Returns false if not on a SceneMap. */
	public static boolean setCameraLocation(float x, float y, float goalx, float goaly) {
		if (scene.getClass() != SceneMap.class)
			return false;
		((SceneMap)scene).changeCameraPosition(x, y, goalx, goaly);
		return true;
	}

	
	public static int getMaxCaveRoomTileX() {
		if (scene.getClass() != SceneMap.class) {
			return -1;
		}
		return ((SceneMap)scene).getMaxCaveRoomTileX();
	}

	public static int getMaxCaveRoomTileY() {
		if (scene.getClass() != SceneMap.class) {
			return -1;
		}
		return ((SceneMap)scene).getMaxCaveRoomTileY();
	}

	public static boolean currentMapIsCaveRoom() {
		if (scene.getClass() != SceneMap.class)
			return false;
		return ((SceneMap)scene).currentMapIsCaveRoom();
	}
	

	/** Zoom the scene by a delta-zoom value */
	public static void zoom(float amount) {
		scene.zoom(amount);
	}
	
	/** Get the map layer, null for other scenes than SceneMap */
	public static TiledMapTileLayer getSceneMapLayer(int z) {
		if (scene.getClass() == SceneMap.class) {
			return ((SceneMap)scene).getLayer(z);
		}
		return null;
	}
	
	/** Get walk value for tile position */
	public static final int getWalkValue(int tilex, int tiley, int layerz) {
		// Precondition: the scene is a SceneMap, since getSceneMapLayer returns null otherwise.
		TiledMapTileLayer layer = CurrentScene.getSceneMapLayer(layerz);
		TiledMapTileLayer.Cell cell = layer.getCell(tilex, tiley);
		if (cell != null) {
			TiledMapTile tile = cell.getTile();
			if (tile != null) {
				Object prop = tile.getProperties().get("blocked");
				if (prop != null) {
					// The "blocked" property must be a numeric string; any other text throws
					// NumberFormatException.
					return Integer.parseInt((String)prop);
				}
			}
		}
		// A missing cell, tile or property gives 1073741824 (2^30).
		return 1073741824;
	}

	/** Setting map zoom */
	public static void setZoom(float amount) {
		if (scene instanceof SceneMap) { ((SceneMap)scene).setZoom(amount); }
	}

	/** Flip whether mini map is displayed */
	public static void flipShowingMiniMap() {
		((SceneMap)scene).getHud().flipShowingMiniMap();
	}

	/** Hide the mini map */
	public static void hideShowingMiniMap() {
		((SceneMap)scene).getHud().hideMiniMap();
	}

	/** Generic function for when an item is too far away to interact with, pop-up text over player */
	public static void tooFarPopup(GamePlayer p) {
		// Text is placed 12 pixels higher than the player's getAboveY.
		addPopupText("Too far away!", (int)p.getCenterX(), (int)p.getAboveY() + 12, 1.3f, 0.8f, 0.2f, 0.1f, 1.0f);
	}

	/** Generic function for when an item can't be placed on a position on the map. */
	public static void cantPlacePopup(GamePlayer p) {
		addPopupText("Can't place it there!", (int)p.getX(), (int)p.getY(), 1.3f, 0.8f, 0.2f, 0.1f, 1.0f);
	}

	/** Add some generic pop-up text over the user */
	public static void addGenericPopupOverPlayer(String msg) {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		addPopupText(msg, (int)p.getCenterX(), (int)p.getAboveY() + 12, 1.3f, 1.0f, 1.0f, 1.0f, 1.0f);
	}

	/** Start the cutscene of the player entering a cavern */
	public static void startPlayerEnterCavernAnimation(float x, float y) {
		SceneMap sm = (SceneMap)scene;
		sm.startCutScene(1, x, y);
	}

	/** Start the player death cutscene */
	public static void startPlayerDeathAnimCutScene() {
		SceneMap sm = (SceneMap)scene;
		sm.startCutScene(3, -1.0f, -1.0f);
	}

	/** Start the begin-game cutscene */
	public static void startBeginGameCutScene() {
		SceneMap sm = (SceneMap)scene;
		sm.startCutScene(2, 0.0f, 0.0f);
	}

	/** Return whether tile is blocked. If the cell or tile couldn't be found, returns true. */
	public static boolean isTileBlocked(int tilex, int tiley, int z) {
		TiledMapTileLayer layer = getSceneMapLayer(z);
		// This needs a SceneMap scene, the same as getWalkValue. A missing cell or tile counts as
		// blocked. Only the presence of the "blocked" key is checked, so a tile whose value is "0"
		// is blocked here while getWalkValue returns 0 for it.
		TiledMapTileLayer.Cell cell = layer.getCell(tilex, tiley);
		if (cell == null) {
			return true;
		}
		TiledMapTile tile = cell.getTile();
		if (tile == null) {
			return true;
		}
		return tile.getProperties().containsKey("blocked");
	}

	/** Get the item the user is dragging */
	public static GameUsable getDraggedItem() {
		return scene.getDraggedItem();
	}

	/** Clear the dragged item */
	public static void nullDraggedItem() {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).nullDraggedItem();
		}
	}

	/** Check if a dragged item has been dropped on the map */
	public static void checkDragItemToMap() {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).checkDragItemToMap();
		}
	}

	public static int getCurrentMapHeight() {
		int height = 0;
		if (scene instanceof SceneMap) {
			height = ((SceneMap)scene).getMapHeight();
		}
		return height;
	}

	public static int getCurrentMapWidth() {
		int width = 0;
		if (scene instanceof SceneMap) {
			width = ((SceneMap)scene).getMapWidth();
		}
		return width;
	}

	/** Place on the map the cliff entrance, */
	public static void placeCliffEntranceOnMap(int tilex, int tiley) {
		// Passes the given tile and the tile one row lower (tiley - 1).
		if (scene instanceof SceneMap) {
			((SceneMap)scene).placeCliffEntranceOnMap(tilex, tiley, tilex, tiley - 1);
		}
	}

	/** Get the tile id on the map given a specific x,y pixel-number location (not tile number!)
	 * and a layer number */
	public static int getTileId(float x, float y, int layerZ) {
		// Stays 0 when there is no layer, cell or tile.
		int tileId = 0;
		TiledMapTileLayer layer = getSceneMapLayer(layerZ);
		if (layer != null) {
			// Pixels map to cells assuming 32-pixel tiles: (70, 33) gives cell (2, 1). Casting
			// truncates toward zero, so x = -10 also lands in column 0.
			float tileSize = 32.0f;
			TiledMapTileLayer.Cell cell = layer.getCell((int)(x / tileSize), (int)(y / tileSize));
			if (cell != null) {
				TiledMapTile tile = cell.getTile();
				if (tile != null) {
					tileId = tile.getId();
				}
			}
		}
		return tileId;
	}
	
	/** Get the current frame delta */
	public static float getCurrentFrameDelta() {
		return scene.getCurrentFrameDelta();
	}

	/** Change a tile to a different one */
	public static void changeTile(int tileX, int tileY, int tileId, int layer, TiledMap map) {
		if (scene instanceof SceneMap)
			((SceneMap)scene).changeTile(tileX, tileY, tileId, layer, map);
	}

	/** Store in the current map a collected resource */
	public static void storeCollectedResourceTileChange(int tilex, int tiley, int newTileId) {
		if (scene instanceof SceneMap)
			((SceneMap)scene).storeCollectedResourceTileChange(tilex, tiley, newTileId);
	}

	/** Change a tile to a different one */
	public static void changeTile(int tileX, int tileY, int tileId, int layer) {
		if (scene instanceof SceneMap)
			((SceneMap)scene).changeTile(tileX, tileY, tileId, layer);
	}

	public static Hud getHud() {
		return ((SceneMap)scene).getHud();
	}

	public static boolean isWorldPaused() {
		return ((SceneMap)scene).isWorldPaused();
	}

	/** Check if the player has visited the map yet */
	public static boolean hasPlayerVisitedCurrentMapYet() {
		return ((SceneMap)scene).getCurrentMapData().isVisitedByPlayer();
	}

	/** Show notification that user doesn't have key to enter current zone */
	public static void displayDontHaveRequiredKeyNotification(GamePlayer p, int requiredkeylevel) {
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		// The builder is shared through GameSettings, so it is cleared first. toString copies the
		// text, which leaves the builder free for reuse.
		builder.delete(0, builder.length());
		builder.append("Requires Key Level ");
		builder.append(requiredkeylevel);
		// The banner only appears on a SceneMap; showMapNameDisplay does nothing elsewhere.
		showMapNameDisplay(builder.toString(), 2, false);
	}

	/** Get the wind speed in scene if in SceneMap */
	public static float getWindSpeed() {
		if (scene instanceof SceneMap) {
			return ((SceneMap)scene).getWindSpeed();
		}
		return 1.0f;
	}

	/** Get the cursor character */
	public static GameCharacterBasic getCursorCharacter() {
		return scene.getCursorCharacter();
	}

	/** Get real cursor character position */
	public static int getRealCursorX() {
		return scene.getRealCursorX();
	}

	/** Get real cursor character y position */
	public static int getRealCursorY() {
		return scene.getRealCursorY();
	}

	/** Get the map id */
	public static int getCurrentMapId() {
		return scene.getCurrentMapId();
	}

	/** Return the loaded map data on the current map. Returns null if not in a SceneMap. */
	public static LoadedMapData getMapDat() {
		if (!(scene instanceof SceneMap)) { return null; }
		return ((SceneMap)scene).getCurrentMapData();
	}

	/** Project coords on the scene */
	public static Vector3 projectCoords(float x, float y, Vector3 vec) {
		return scene.projectCoords(x, y, vec);
	}

	/** Change scene modes */
	public synchronized static void setSceneMode(int mode) {
		// This locks CurrentScene.class, but no other method here is synchronized. It therefore
		// only orders concurrent setSceneMode calls.
		scene.setSceneMode(mode);
	}

	/** Get the input multiplexer, if on SceneMap, return the InputMultiplexer */
	public static InputMultiplexer getMultiInput() {
		if (!(scene instanceof SceneMap)) { return null; }
		return ((SceneMap)scene).getInputProcessor();
	}

	/** Resize the screen, return true */
	public static boolean resizeScreen(int w, int h) {
		// The resize goes through the game rather than the scene, and true is always returned.
		game.resize(w, h);
		return true;
	}

	/** Pause world processing */
	public static boolean pauseWorldProcessing() {
		return scene.pauseWorldProcessing();
	}

	/** Return true if under SceneMap and is processing a shop */
	public static boolean isDuringShopProcessing() {
		return ((SceneMap)scene).isDuringShopProcessing();
	}

	/** Show shop menu if under SceneMap */
	public static void showShopProcessing(GameCharacterNPC.Shop shop) {
		((SceneMap)scene).getHud().stage.showShopProcessing(shop);
	}

	/** Is the YES/NO window on the screen. */
	public static boolean isConfirmationWindowActive() {
		if (!(scene instanceof SceneMap)) { return false; }
		Hud hud = ((SceneMap)scene).getHud();
		if (hud == null) { return false; }
		// Returns false instead of throwing while the HUD does not exist yet.
		return hud.stage.isConfirmationWindowShown();
	}

	/** Show YES/NO window on the screen. */
	public static void showYesNoWindow(Object parameters, HudStage.ConfirmationMode mode) {
		((SceneMap)scene).getHud().stage.showConfirmationWindow(parameters, mode);
	}

	/** Un-pause gameplay */
	public static boolean resumeWorldProcessing() {
		return scene.resumeWorldProcessing();
	}

	/** See if a defined character in map data is aliased to char specified, destroy if so. */
	public static boolean destroySpriteWithCharacterAliasedTo(GameCharacterBasic gcb) {
		return scene.destroySpriteWithCharacterAliasedTo(gcb);
	}

	/** See if cursor character collides any pickup items close to the player */
	public static boolean collidedCursorPickupItemsCloseToPlayer() {
		return scene.collidedCursorPickupItemsCloseToPlayer();
	}

	/** End the current cutscene */
	public static void endCurrentCutScene() {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).endCurrentCutScene();
		}
	}

	/** Get the scene mode */
	public static int getSceneMode() {
		return scene.getSceneMode();
	}

	/** View main menu */
	public static boolean setRequestToOpenMainMenu(boolean b) {
		return scene.setRequestToOpenMainMenu(b);
	}

	/** View main menu */
	public static boolean setRequestToOpenMainMenu(boolean b, boolean force, boolean withSceneRevert) {
		return scene.setRequestToOpenMainMenu(b, force, withSceneRevert);
	}

	/** Return to map mode */
	public static boolean returnToMapMode() {
		return scene.returnToMapMode();
	}

	/** Start a card battle, return true if successful */
	public static boolean startCardBattle(int aiId, int deckId) {
		return scene.startCardBattle(aiId, deckId);
	}

	/** Get the viewport */
	public static Viewport getViewport() {
		return scene.getViewport();
	}

	public static void addPopupImage(GameCharacterBasic itm, GameCharacterBasic following, float x, float y) {
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		// Without global data no popup is created.
		if (gref == null) { return; }
		
		PopupCharacter gc = new PopupCharacter(gref.getIDGenerator(), itm, following, 0.8f);
		gc.placeOnMap(0, x, y);
	}

	private static final String NEW_RECIPE_DISCOVERED_STRING = "NEW RECIPE DISCOVERED! ";
	/** Notification that user has found a new recipe */
	public static void showNewRecipeDiscoveredNotification(Recipe reci) {
		CurrentScene.showMapNameDisplay(NEW_RECIPE_DISCOVERED_STRING + ItemsDB.names(reci.getItemId()), 8.3f, false);
	}
	
	/** Project coordinates to camera. */
	public static Vector3 project(Vector3 v) {
		return ((SceneMap)scene).getCamera().project(v);
	}

	/** Unproject coordinates from camera. */
	public static Vector3 unproject(Vector3 v) {
		return ((SceneMap)scene).getCamera().unproject(v);
	}

	public static OrthographicCamera getCamera() {
		return ((SceneMap)scene).getCamera();
	}

	public static boolean isItemAlreadyOnMap(Item itm) {
		return scene.isItemAlreadyOnMap(itm);
	}

	/**
	 * Start the cutscene with an id and starting tile coordinates
	 * @param sceneId Cutscene Id
	 * @param tilex x tile coordinate
	 * @param tiley y tile coordinate
	 * 
	 */
	public static void startCutScene(int sceneId, int tilex, int tiley) {
		SceneMap sm = (SceneMap)scene;
		sm.startCutScene(sceneId, tilex, tiley);
	}

	public static boolean isDuringCutScene() {
		return scene.isDuringCutScene();
	}

	public static void advanceCutSceneDialog() {
		scene.advanceCutSceneDialog();
	}

	/** Check if there is a light in the scene for given GCB */
	public static boolean isLightForGcbAlreadyInScene(GameCharacterBasic gcb) {
		return scene.isLightForGcbAlreadyInScene(gcb);
	}

	public static void redNotification(String str) {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// The y value is the top of the drawn sprite, lift included: y + draw height + lifted
		// height.
		addPopupText(str,
				(int)p.getCenterX(), (int)(p.getDrawSizeH() + p.getLiftedHeight() + p.getY()),
				1.2f, 0.9f, 0.4f, 0.4f, 1);
	}

	public static void switchCavernFloor(int nextId, float x, float y) {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).startTransferWithFade(2, nextId, x, y);
		}
	}

	public static void switchCavernFloorWithTeleAnim(int nextId, float x, float y) {
		if (scene instanceof SceneMap) {
			((SceneMap)scene).startTransferWithFadeAndTeleAnim(2, nextId, x, y);
		}
	}

	/** Add debug snake to the current position in the scene */
	public static boolean addDebugSnake(float x, float y) {
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		// The snake object is itself the head, configured through `npc` before any segment is
		// added. len is the number of segments the loop adds.
		int len = 13; SnakeBattler<GameCharacterNPC> snake = new SnakeBattler<GameCharacterNPC>(idgen, new GameCharacterNPC[20], 0, null); GameCharacterNPC npc = snake; npc.setXNoCache(x);
		npc.setYNoCache(y);
		npc.setTextureRegionX(16);
		npc.setTextureRegionY(0);
		npc.setSprAnimHorzFrames(1);
		npc.setSprAnimVertFrames(1);
		npc.setUseDirectionalAnimations(false);
		npc.setStandingAnimFrame(0);
		npc.setColorAndResetColor(0.5f, 0.65f, 0.5f, 0.9f);
		npc.setSprOriginXY(npc.getSprWidth() / 2, npc.getSprHeight() / 2);
		
		final float SCALE = 2.0f;
		final int SNAKE_BOSS_TEAM = 2308892;
		// The head and every segment get the same team value.
		npc.setTeam(SNAKE_BOSS_TEAM);
		npc.setSprScale(SCALE, SCALE);
		
		for (int i = 0; i < len; i++) {
			// The last of the len iterations builds the tail instead of a regular segment.
			if (i == len - 1) {
				// The last segment is the tail, which drops the loot
				GameWorldBattler wbat = ((GameWorldBattler)CharacterDB.getCharacter(143, 30));
				npc = wbat;
				snake.add(wbat, false);
				npc.setEffectPath("pe_firegreen.p");
				npc.setSprTextureRegion(39, 22);
				npc.setSprSize(24, 24);
				// This scale is overwritten by the per-segment scale below; for the tail (i = 12)
				// that is 1.0.
				npc.setSprScale(SCALE, SCALE);
				npc.setColorAndResetColor(0.5f, 0.65f, 0.5f, 0.9f);

				wbat.setDropItemsId(6);
				wbat.setDropItemsInChest(true);
			}
			else {
				// The assignment inside the call lets the shared settings after the if/else apply
				// to this new segment.
				snake.add(npc = (GameCharacterNPC)CharacterDB.getCharacter(43, 30), false);
			}

			// Scale falls linearly from 2.0 and is clamped at 1.0. With len 13: i = 0 gives 2.0, i
			// = 6 gives about 1.08, and from i = 7 on the result is 1.0.
			float scale = Math.max(SCALE - ((float)i / (float)len) * SCALE, 1.0f);
			npc.setSprScale(scale, scale);
			
			npc.setSnakeBodyCloseness(4.0f, 4.0f);
			npc.setSprOriginXY(npc.getSprWidth() / 2, npc.getSprHeight() / 2);
			npc.setTeam(SNAKE_BOSS_TEAM);
		}
		return snake.addToMap();
	}

	/** In debug only, find the sprite player object */
	public static SpritePlayer debugGetPlayerSprite() {
		return ((SceneMap)scene).debugGetSprPlayer();
	}

	public static boolean isDisplayingOpeningStoryImages() {
		if (!(scene instanceof SceneMap)) { return false; }
		return ((SceneMap)scene).isDisplayingOpeningGameImages();
	}

	public static void advanceOpeningStoryGalleryToNextImage() {
		((SceneMap)scene).advanceOpeningStoryGalleryToNextImage();
	}

	public static void fadeOutSprite(final float timer, final float duration, Sprite spr) {
		// Clamping keeps alpha at 0 once the timer passes duration: timer 0.5 of 2.0 gives 0.75.
		// Duration must be positive, since 0 gives 0/0 = NaN.
		float timerMod = Math.min(duration, timer);
		spr.setAlpha(1.0f - (float)(timerMod / (float)duration));
	}

	public static void fadeInSprite(final float timer, final float duration, Sprite spr) {
		float timerMod = Math.min(duration, timer);
		// Mirror of fadeOutSprite: timer 0.5 of 2.0 gives alpha 0.25.
		spr.setAlpha((float)(timerMod / (float)duration));
	}
	
}
