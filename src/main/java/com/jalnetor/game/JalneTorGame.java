/*
 * Drives the game's lifetime as a libGDX Game. create() sets up the sprite batch, loading screen,
 * cursor, card data and title scene, then shows the title. loadSaveSlot later builds the world,
 * either from save data or from scratch, and switches to the resulting SceneMap. The active scene
 * is tracked through CurrentScene, and setScene disposes whichever scene it replaces. World setup
 * must install the GlobalGameData reference before createStaticData runs, because that step reads
 * the ID generator and player from it.
 */
package com.jalnetor.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import era.libgdx.game.engine.cardgame.CardDB;
import era.libgdx.game.engine.exceptions.MultipleGlobalGameIDGenCreatedException;
import era.libgdx.game.engine.exceptions.MultipleGlobalGameObjCreatedException;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameSpell;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GameState;
import era.libgdx.game.engine.globaldata.GameStateLoader;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.scenes.LoadingScreen;
import era.libgdx.game.engine.scenes.OpeningGameStoryDisplay;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.scenes.SceneTitle;

public class JalneTorGame extends Game {

	private GlobalGameData globalDat;
	public SceneMap sceneMap;
	public SceneTitle sceneTitle;

	private SceneMap play;
	private SpriteBatch batch;
	private OpeningGameStoryDisplay storyView;

	/**
	 * Runs once from create(). The batch must exist before makeStartProgramScenes hands it to
	 * SceneTitle, and the loading sprite texture is loaded before the loading screen is built.
	 */
	public void onProgramStarted() {
		this.batch = new SpriteBatch();

		//pre load the (loadingSprite) for the loading screen view object.
		GlobalImageCache.finishLoadingTexture("loadingSprite.png");
		this.createLoadingScreen();

		this.loadCursorSprite();
		loadAllGameCards();
		this.makeStartProgramScenes( );
		GameSettings.onInitProgram();
	}

	private void createLoadingScreen() {
		LoadingScreen.createLoadingScreen();
	}

	/**
	 * Replaces the system cursor with Cursor.png, using its top-left pixel (0, 0) as the hotspot.
	 */
	private void loadCursorSprite() {
		Pixmap pixmap = new Pixmap(Gdx.files.internal("Cursor.png"));
        Gdx.graphics.setCursor(Gdx.graphics.newCursor(pixmap, 0, 0));
        pixmap.dispose();
	}

	private void loadAllGameCards() {
		CardDB.loadAllCards("cardsdata.txt");

	}

	/**
	 * Rebuilds shared lookup data and reads GlobalGameData.getGlobalRef(), so callers must set the
	 * global reference first, as both world-creation paths do.
	 */
	private void createStaticData() {
		LoadedMapData.loadBossRoomGrids();
		Skltredb.resetAllAbils();
		Sounddb.onStaticDataCreated();
		ItemsDB.initItemGenerationData();
		ItemsDB.createAllGameRecipes(GlobalGameData.getGlobalRef().getIDGenerator());
		GlobalGameData.getGlobalRef().getPlayer().initUndiscoveredRecipes();
	}

	private void makeStartProgramScenes() {
		this.sceneTitle = new SceneTitle(this, batch);
	}

	/**
	 * The outgoing scene is disposed before the new one is registered with CurrentScene and shown
	 * through setScreen.
	 */
	private void setScene(Scene scene) {
		Scene sc;
		if ((sc = CurrentScene.getScene(this)) != null) {
			sc.dispose();
		}
		CurrentScene.setScene(scene, this);
		this.setScreen(scene);
	}

	public Scene getScene() {
		return CurrentScene.getScene(this);
	}

	/**
	 * Selects a scene by its class. Any class other than SceneMap or SceneTitle only prints a
	 * message and leaves the screen unchanged.
	 */
	public void switchScene(Class<?> type) {
		if (type == SceneMap.class) {
			this.setScene(sceneMap);
			// Once the map scene is shown, the title scene is disposed and the field is cleared.
			if (this.sceneTitle != null) {
				this.sceneTitle.dispose();
				this.sceneTitle = null;
			}
		} else if (type == SceneTitle.class) {
			this.setScene(sceneTitle);
		} else {
			System.out
					.println("Tried to switch to a non-existent Scene! No scene switch made");
		}
	}

	@Override
	public void create() {
		this.onProgramStarted();
	    this.switchScene(SceneTitle.class);
	    System.gc();
	}

	/**
	 * The saved globals are installed first so that later steps see the loaded GlobalGameData.
	 * GameSettings is seeded with the saved map's seed before the scenes and static data are
	 * built.
	 */
	public void createContinueFromSaveData(String filename, int saveSlot) {
		GameStateLoader loader = new GameStateLoader();
		GameState gs = loader.loadGame(filename, saveSlot);
		this.setLoadedGlobalObjects(gs.getGlobalGameDat());
		LoadedMapData mapData = gs.getLoadedMap();
		mapData.createAllParticleEffectsOnMapLoad();
		GlobalGameData loadedGlobals = gs.getGlobalGameDat();
		GameSettings.setSeed(mapData.getSeed());
		this.makeEnterGameWorldScenes(loadedGlobals, mapData);
		createStaticData();
	}

	public OpeningGameStoryDisplay getStoryView() {
		return storyView;
	}

	/**
	 * An existing save meta for the slot means the save is continued. Otherwise a fresh world is
	 * made, and the opening cut scene starts after the map scene is shown.
	 */
	public void loadSaveSlot(int saveSlot) {
		if (GameStateLoader.doesMetaExist(saveSlot) ) {
			createContinueFromSaveData("SAVE_FILE_ NO1", saveSlot);
			this.switchScene(SceneMap.class);
		} else {
			this.createNewGameWorldData(saveSlot);
			this.switchScene(SceneMap.class);
			CurrentScene.startBeginGameCutScene();
		}
	}

	public void createNewGameWorldData(int saveSlot) {
		System.out.println("CREATE NEW GAME WORLD");
		// A failure while creating the globals is only printed, and world creation carries on.
		try {
			this.makeGlobalObjects();
		} catch (MultipleGlobalGameIDGenCreatedException
				| MultipleGlobalGameObjCreatedException e) {
			e.printStackTrace();
		}
		this.storyView = new OpeningGameStoryDisplay();
		createStaticData();
		ParticleCache.freeAllEffects();
		this.initPlayerPosition(saveSlot);
		long time = System.currentTimeMillis();
		this.makeEnterGameWorldScenes(globalDat, newGameMapData(globalDat));
		// Elapsed milliseconds divided by 1000 are printed as seconds; for example, 1500 ms prints
		// 1.5.
		time = (System.currentTimeMillis() - time);
		System.out.println("Time taken to load makeEnterGameWorldScenes: " + (float) (time/1000.0f));
	}
	private void initPlayerPosition(int saveSlot) {

		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// New games start the player at (-5, -4) and record the chosen save slot on the player.
		p.setPosition(-5.0f, -4.0f);
		p.setSaveSlot(saveSlot);
	}

	//place map load calls here.
	private LoadedMapData newGameMapData(GlobalGameData globDat) {
		return SceneMap.map0();
	}

	/**
	 * Applied-item data and the map textures are loaded before the SceneMap constructor runs.
	 */
	private void makeEnterGameWorldScenes(GlobalGameData globalDat, LoadedMapData mapData) {
		GameSpell.loadAppliedItemsFromDisc(globalDat.getIDGenerator());
		loadSceneMapTextures();
		sceneMap = new SceneMap(this, globalDat, mapData);
	}

	private static void loadSceneMapTextures() {
		GlobalImageCache.finishLoadingTexture(GameSettings.DEFAULT_ICON_FILE);
		GlobalImageCache.finishLoadingTexture("loadingSprite.png");
		GlobalImageCache.finishLoadingTexture(GameSettings.DEFAULT_EQUIP_FILE);
		ParticleCache.cacheAllEffects();
	}

	private GlobalGameData makeGlobalObjects() throws MultipleGlobalGameIDGenCreatedException, MultipleGlobalGameObjCreatedException {
		this.globalDat = new GlobalGameData();
		GlobalGameData.setGlobalRef(globalDat);
		return globalDat;
	}

	private void setLoadedGlobalObjects(GlobalGameData loadedDat) {
		this.globalDat = loadedDat;
		GlobalGameData.setGlobalRef(loadedDat);
	}

	public GlobalGameData getGlobalGameData() {
		return globalDat;
	}

	public SpriteBatch getBatch() {
		return batch;
	}

	@Override
	public void resize( int width, int height )
	{
		super.resize( width, height );
	}

	@Override
	public void pause()
	{
		super.pause();
	}

	@Override
	public void resume()
	{
		super.resume();
	}

	@Override
	public void render () {
		super.render();

	}

	@Override
	public void dispose()
	{
		super.dispose();
		if (play != null) {
			play.dispose();
		}
		if (sceneTitle != null) {
			sceneTitle.dispose();
		}
		// The map scene is disposed here only while it is the current scene. The batch is disposed
		// after the scenes, followed by the shared image, particle and sound caches.
		if (sceneMap != null && CurrentScene.getScene(this) == sceneMap) {
			sceneMap.dispose();
		}
		if (batch != null) {
			batch.dispose();
		}
		GlobalImageCache.dispose();
		ParticleCache.dispose();
		Sounddb.disposeAllSounds();
	}
}
