/*
 * Runs the in-world screen. Each render call picks one scene mode (world, main menu, card battle,
 * load screen, death screen, tactics or opening story) and updates and draws only that mode.
 * enterMap swaps maps: it loads the tmx file, randomizes an island or cave room when the map data
 * asks for it, fills the map data's character lists, and rebuilds the sprite list from those
 * lists. Transfers, fades, tint and shake live in static fields, so static callers can start them;
 * updateTransfer and drawWorld read them each frame. queueDynamicData adds a character to the
 * current map's lists and, outside of map loading, gives it a sprite at once.
 */
package era.libgdx.game.engine.scenes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.debug.D;
import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GameCharacterSuperBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GamePopup;
import era.libgdx.game.engine.gamedata.characters.GameProjectile;
import era.libgdx.game.engine.gamedata.characters.GameSpell;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.Light;
import era.libgdx.game.engine.gamedata.characters.SpriteCharacter;
import era.libgdx.game.engine.gamedata.characters.SpritePlayer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.gamedata.tactics.Tactics;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.GameState;
import era.libgdx.game.engine.globaldata.GameStateLoader;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.MapLoadingArguments;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.globaldata.PlacementSelection;
import era.libgdx.game.engine.ui.Hud;
import era.libgdx.game.engine.ui.HudStage;
import era.libgdx.game.engine.ui.MainMenuLayout;

/**
 * The world screen. It holds the current map (its TiledMap and LoadedMapData), the sprites of
 * everything on it, the player, the HUD and the main menu, and runs one scene mode per frame.
 * Everything else reaches it through CurrentScene. The constructor runs while another scene is
 * still current, so all work that goes through CurrentScene starts in show().
 */
public class SceneMap extends Scene implements Screen {

	/** With this set, the title scene creates a new world at once. */
	public static boolean SKIPTITLE = false;
	/** Debug toggle: a click warps the player to the cursor. */
	public static boolean clickToMoveOnDEBUGONLY = false;
	/** Shared scratch vector for turning screen coordinates into world coordinates. */
	public static final Vector3 coordConverter = new Vector3();

	/**
	 * Pixel size of one tile. A tile coordinate times TILE gives world pixels, so tile 3 starts at
	 * pixel 96.
	 */
	private static final int TILE = 32;
	/** Seconds of each half of a transfer fade. */
	private static final float TRANSFER_FADE_TIME = 0.5f;
	/** Seconds the death message shows before the player wakes up. */
	private static final float DEATH_SCREEN_TIME = 4f;
	/** Seconds a cut scene without dialogue keeps the camera on its spot. */
	private static final float CUT_SCENE_FOCUS_TIME = 3f;
	/**
	 * Shown one at a time as a text bubble over the player during cut scene 2;
	 * advanceCutSceneDialog moves to the next line.
	 */
	private static final String[] BEGIN_GAME_LINES = {
			"Where am I...?",
			"I had better find shelter before nightfall." };
	/** The opening story shows the title art, the only story image the game has. */
	private static final String OPENING_STORY_IMAGE = "titlebackground.png";
	/**
	 * Loaded through texture() in startLoadingGameAssets, so the first request waits for them to
	 * finish before the first map draws.
	 */
	private static final String[] MAP_TEXTURES = { "tilsetTemple.png", "skilltreebackground.png" };

	// State that outlives one SceneMap, as the callers expect of these static members.
	private static boolean waitingToTransfer;
	/**
	 * transferWithFade makes the transfer fade the screen out and in; transferWithTeleAnim holds
	 * the switch until the player's teleport animation has ended.
	 */
	private static boolean transferWithFade, transferWithTeleAnim;
	/**
	 * Destination of the queued transfer; enterMap receives it once the fade-out, if any, is done.
	 */
	private static int transferMapId;
	/**
	 * Player position on the destination map, in world pixels.
	 */
	private static float transferX, transferY;
	/**
	 * Set by tryExitingCavernRoom to the side the player enters from; enterMap uses it after
	 * loading and resets it to null.
	 */
	private static Dir transferArrivalSide;
	/**
	 * A world-location code for the player, or -1 for none; enterMap applies it after the map's
	 * contents are loaded and then resets it.
	 */
	private static int transfToWorldLocation = -1;
	/** 0 none, 1 fading out before a transfer, 2 fading in after it. */
	private static int transferFadePhase;
	/**
	 * Seconds spent in the current transfer fade phase; it is reset to 0 whenever the phase
	 * changes.
	 */
	private static float transferFadeTimer;
	/**
	 * While tintFadeActive is set, currentTint blends from tintFrom to tintTo instead of following
	 * the time of day.
	 */
	private static boolean tintFadeActive;
	private static float tintFadeTimer, tintFadeDuration;
	/**
	 * RGBA arrays. A 0 in tintTo[3] marks a fade-out, and drawWorld then also darkens the view.
	 */
	private static final float[] tintFrom = new float[4], tintTo = new float[4];
	/**
	 * Seconds of screen shake left; updateCamera counts it down.
	 */
	private static float shakeTimer;
	/**
	 * The SceneMap last shown. Static methods such as startFade and allowRandomSpawns read scene
	 * state through it, and dispose clears it.
	 */
	private static SceneMap current;

	/** Renders tile layers into the scene's own batch, so Tactics can draw with the same one. */
	public static class EraTiledMapRenderer extends OrthogonalTiledMapRenderer {
		/**
		 * The batch passed here is the scene's own batch, so tile layers and sprites are drawn
		 * inside the same begin/end pair.
		 */
		public EraTiledMapRenderer(TiledMap map, Batch batch) {
			super(map, batch);
		}
	}

	private final JalneTorGame game;
	private final GlobalGameData globalDat;
	/**
	 * Owned by the game; dispose leaves it alone.
	 */
	private final SpriteBatch batch;
	/**
	 * World camera, moved by updateCamera. screenCam stays fixed over the virtual screen for
	 * full-screen images such as the loading, death and story screens.
	 */
	private final OrthographicCamera gameCam;
	private final Viewport gamePort;
	private final OrthographicCamera screenCam;
	/**
	 * The HUD stage is at index 0, so it sees input before the game's own input processor.
	 */
	private final InputMultiplexer multiplexer;
	private Hud hud;
	private MainMenuLayout mainMenu;
	private OpeningGameStoryDisplay storyView;
	private CursorCharacter cursor;
	/**
	 * A 1x1 white texture that coverView stretches over the view. The batch colour turns it into
	 * the tint multiply or the black fade.
	 */
	private Texture whitePixel;
	/**
	 * Paths already requested once. The first request blocks in finishLoadingTexture; later
	 * requests only fetch from the cache.
	 */
	private final HashSet<String> loadedTextures = new HashSet<String>();

	private TiledMap tiledMap;
	private EraTiledMapRenderer renderer;
	private LoadedMapData currentMapData;
	private int currentMapId;
	/**
	 * The map that show() enters first.
	 */
	private final LoadedMapData firstMapData;
	/**
	 * Set while enterMap runs. queueDynamicData then adds to the lists only, because enterMap
	 * builds every sprite from those lists afterwards.
	 */
	private boolean loadingMap;
	/** The frame after a map loads does not count the loading time as game time. */
	private boolean mapJustLoaded;
	/**
	 * Frame id at the end of the last load; render compares it to find the first later frame.
	 */
	private long mapLoadFrame;

	/**
	 * Sorted before each world draw and drawn in two passes: other sprites first, lights second.
	 */
	private final ArrayList<SpriteCharacter> sprites = new ArrayList<SpriteCharacter>();
	private SpritePlayer playerSprite;
	/**
	 * Preview sprite for the placement selection; it is drawn only while the placement is visible.
	 */
	private SpriteCharacter placementSprite;
	private final ArrayList<GamePopup> popups = new ArrayList<GamePopup>();
	/**
	 * Reused as the result of cursorTouches and overwritten on every call.
	 */
	private final ArrayList<GameCharacterBasic> touched = new ArrayList<GameCharacterBasic>();

	private int sceneMode = RENDER_GAME_WORLD;
	/**
	 * The mode the main menu was opened from; restored when the menu closes with a revert.
	 */
	private int modeBeforeMenu = RENDER_GAME_WORLD;
	private boolean worldPaused;
	/**
	 * With delayPauseForWarp set, render pauses the world on the first frame whose id differs from
	 * delayPauseFrame.
	 */
	private boolean delayPauseForWarp;
	private long delayPauseFrame;
	/**
	 * Cursor in virtual screen coordinates (y up), not world coordinates; the HUD and the tooltips
	 * use these.
	 */
	private int realCursorX, realCursorY;
	/**
	 * Point the camera glides toward. drawWorld overwrites it with the player's centre unless a
	 * cut scene holds the camera elsewhere.
	 */
	private float cameraGoalX, cameraGoalY;

	/**
	 * -1 means no cut scene is running.
	 */
	private int cutSceneId = -1;
	/**
	 * cutSceneTimer also times the death screen in RENDER_PLAYER_DEAD.
	 */
	private float cutSceneTimer, cutSceneX, cutSceneY;
	/**
	 * Non-null means the cut scene waits for dialogue advances instead of ending on a timer.
	 */
	private String[] cutSceneLines;
	/** The death message the player had when cut scene 3 started. */
	private String deathMsg;
	private int cutSceneLine;

	/**
	 * A card battle requested by startCardBattle; render starts it after the battle mode's first
	 * frameRender.
	 */
	private boolean pendingCardBattle;
	private int cardAiId, cardDeckId;

	/**
	 * Builds only what needs no current scene: the cameras, the viewport, the white pixel and the
	 * reset static state. The HUD and the map wait for show().
	 */
	public SceneMap(JalneTorGame game, GlobalGameData globalDat, LoadedMapData mapData) {
		this.game = game;
		this.globalDat = globalDat;
		this.batch = game.getBatch();
		this.firstMapData = mapData;
		gameCam = new OrthographicCamera();
		gamePort = new StretchViewport(GameSettings.V_WIDTH, GameSettings.V_HEIGHT, gameCam);
		// The final true centres the camera on the virtual screen.
		gamePort.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		screenCam = new OrthographicCamera();
		screenCam.setToOrtho(false, GameSettings.V_WIDTH, GameSettings.V_HEIGHT);
		multiplexer = new InputMultiplexer();
		// The pixmap is only the source for the texture and is disposed right after the upload.
		Pixmap px = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		px.setColor(Color.WHITE);
		px.fill();
		whitePixel = new Texture(px);
		px.dispose();
		// A new game or a continued one starts with nothing pending from an earlier scene.
		waitingToTransfer = false;
		// Static transfer and fade state is reset here; otherwise a transfer left pending by an
		// earlier SceneMap would run in this one.
		transferFadePhase = 0;
		tintFadeActive = false;
		transfToWorldLocation = -1;
		shakeTimer = 0;
	}

	/** The first map of a new game. It is only registered here; it is built when entered. */
	public static LoadedMapData map0() {
		// Delegates to premadeMapData with id 0.
		return premadeMapData(0);
	}

	/**
	 * Builds the premade map data for mapId through the global map loader; the loader takes mapId
	 * twice and the game's global seed.
	 */
	private static LoadedMapData premadeMapData(int mapId) {
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		// Map 0 is randomized into the island on every entry; the other premade maps are designed.
		MapLoadingArguments args = new MapLoadingArguments(GameSettings.MAPNAMES[mapId], mapId == 0,
				0, 0, 0, 0, 1f, false, 0, 0, 0, 0, 0, 0);
		// Only map 0 gets the randomize flag, so it is rebuilt into an island each time it is
		// entered.
		return gref.getMapLoader().loadMap(mapId, mapId, GameSettings.getSeed(), gref.getIDGenerator(), args);
	}

	/**
	 * Building happens on the first show only. Once hud exists, a later show just gives the
	 * multiplexer its input back.
	 */
	@Override
	public void show() {
		// Set first, so everything built below that reaches the scene through the static members
		// finds this one.
		current = this;
		if (hud != null) {
			Gdx.input.setInputProcessor(multiplexer);
			return;
		}
		// The map textures must be ready before enterMap draws anything.
		startLoadingGameAssets();
		cursor = new CursorCharacter(globalDat.getIDGenerator(), false);
		// The HUD's shop and confirmation add themselves to the multiplexer while it is built.
		hud = new Hud(batch, globalDat);
		// The skill tree starts closed; HudStage only syncs its visibility after the first update.
		hud.stage.getSkltrewin().setVisible(false);
		// The HUD goes in front of the processors it added itself while it was built; the game
		// input comes last.
		multiplexer.addProcessor(0, hud.stage);
		multiplexer.addProcessor(globalDat.getInput());
		Gdx.input.setInputProcessor(multiplexer);
		mainMenu = new MainMenuLayout(batch, game);
		PlacementSelection placement = globalDat.getPlacement();
		// Built before the first enterMap; enterMap clears the sprites list, but this sprite is
		// held on its own.
		placementSprite = createSprite(placement.getGameCharacter());
		// Enters at the player's stored position; for a new game that position is negative, which
		// tells enterMap to use the island's clearing.
		enterMap(firstMapData.getMapId(), firstMapData, globalDat.getPlayer().getX(), globalDat.getPlayer().getY());
		// Runs after the map is in, since enterMap's limboTimeOfDayOnMapChange applies only when a
		// map was already current.
		globalDat.setTimeOfDayOnLoad();
	}

	@Override
	public void startLoadingGameAssets() {
		for (String path : MAP_TEXTURES) {
			texture(path);
		}
	}

	/**
	 * Set.add returns true only on the first request for a path, so each texture is loaded
	 * blocking at most once per scene.
	 */
	private Texture texture(String path) {
		if (loadedTextures.add(path)) {
			return GlobalImageCache.finishLoadingTexture(path);
		}
		return GlobalImageCache.getTexture(path);
	}

	// ================================================================== map entry

	/**
	 * Makes mapId the current map and places the player at (x, y). The new map is current before
	 * anything in it runs, because MapRandomizer and LoadedMapData ask CurrentScene about it.
	 */
	private void enterMap(int mapId, LoadedMapData dat, float x, float y) {
		// Steps in order: clean up the old map, load and show the new one, randomize it when
		// asked, fill its contents, place the player, build sprites, and snap the camera.
		GamePlayer player = globalDat.getPlayer();
		LoadedMapData old = currentMapData;
		// On the first entry from show() there is no old map, so the per-map cleanup is skipped.
		if (old != null) {
			player.onMapChange();
			old.destroyEquippedLightsOnMapChange();
			globalDat.limboTimeOfDayOnMapChange();
			// Only a move from a cave room to a non-cave map counts as leaving the cavern; moving
			// between rooms does not.
			if (old.isCaveRoom() && !dat.isCaveRoom()) {
				Cavern cavern = globalDat.getMapLoader().getCavern(old.getCavernId());
				if (cavern != null) {
					cavern.onExitCavern();
				}
			}
		}
		// The old TiledMap is disposed only after the renderer has switched to the new one.
		TiledMap oldMap = tiledMap;
		loadingMap = true;
		currentMapId = mapId;
		currentMapData = dat;
		tiledMap = new TmxMapLoader().load(dat.getMapName());
		if (renderer == null) {
			renderer = new EraTiledMapRenderer(tiledMap, batch);
		} else {
			renderer.setMap(tiledMap);
		}
		if (oldMap != null) {
			oldMap.dispose();
		}
		// Position and particle caches belong to the old map, so they are cleared before anything
		// new is placed.
		GlobalPositionCache.clear();
		ParticleCache.clearAllEffects();
		sprites.clear();
		popups.clear();
		// Set before randomization, so the island branch can see a negative new-game position.
		player.setPosition(x, y);

		if (dat.needsRandomization()) {
			TiledMapTileLayer low = getLayer(0), high = getLayer(1);
			if (dat.isCaveRoom()) {
				MapRandomizer.placeCave(dat, dat.getCaveRoomGrid(), dat.getCaveRoomExits(), tiledMap, low, high,
						tiledMap.getTileSets(), 0, 0);
			} else {
				Rectangle start = MapRandomizer.randomizeIsland(tiledMap, dat.getRandomMapSeed());
				// (-5, -4) is where a new game leaves the player: it starts in the clearing.
				if (player.getX() < 0 || player.getY() < 0) {
					// Centre of the clearing rectangle in tiles, times TILE. A start of x 10, y
					// 20, width 6, height 4 gives tile (13, 22), which is pixel (416, 704).
					player.setPosition((start.x + start.width / 2) * TILE, (start.y + start.height / 2) * TILE);
				}
			}
		}
		// Applies the resource tiles saved in the map data to the freshly loaded tiles.
		dat.correctResourceTiles(tiledMap, 0);
		// First-visit setup runs once per map data, because setVisitedByPlayer(true) follows it.
		if (!dat.isVisitedByPlayer()) {
			dat.loadGcbsOnPlayerFirstVisitForPreDesignedMaps();
			if (dat.isCaveRoom()) {
				dat.addIfNeverAddedChests();
				dat.addTraps();
				dat.validateCharacterPositions(tiledMap);
			}
			// Uses the player's level, so this step needs the player's data in place first.
			dat.ensureNoHighLevelHostileEnemiesNearStartArea(player.getUnitLevel());
			dat.setVisitedByPlayer(true);
		} else {
			// Both guard themselves: chests return after leaving the cavern, traps and the boss after a floor switch.
			dat.addIfNeverAddedChests();
			// Runs on every later entry too.
			dat.addTraps();
		}
		// Loads the map's characters into the lists; loadingMap is still true here, so queued
		// characters get no sprites yet.
		dat.loadMapGcbs(tiledMap);
		dat.startDefaultMapBGM();
		if (transfToWorldLocation != -1) {
			// Placed only after the map's contents exist, then consumed.
			player.placeInCorrectWorldSpotAfterMapLoaded(transfToWorldLocation);
			transfToWorldLocation = -1;
		}
		if (transferArrivalSide != null) {
			// Cave-room arrival side, consumed the same way; it runs after the world location, so
			// it wins when both are set.
			placeAtCaveRoomEntrance(player, transferArrivalSide);
			transferArrivalSide = null;
		}
		loadingMap = false;
		// render sees mapJustLoaded on the next frame and zeroes that frame's delta, so the load
		// time is not counted as game time.
		mapJustLoaded = true;
		mapLoadFrame = Gdx.graphics.getFrameId();

		// Sprites are built from every list of the map data, then the player's sprite is added
		// last. The list order does not matter for drawing, because drawWorld sorts it.
		addSprites(dat.getNpcs());
		addSprites(dat.getBattlers());
		addSprites(dat.getItems());
		addSprites(dat.getBasicChars());
		addSprites(dat.getProjectiles());
		addSprites(dat.getSpells());
		addSprites(dat.getLights());
		player.updateLayerZ(tiledMap);
		// Needs updateLayerZ to have run on the new map just above.
		playerSprite = player.createSprite(texture(player.getTexturePath()), getLayer(0));
		sprites.add(playerSprite);
		dat.createAllParticleEffectsOnMapLoad();
		player.afterMapChange();
		// Snaps the camera to the player instead of gliding across the new map.
		gameCam.position.set(player.getCenterX(), player.getCenterY(), 0);
		showMapNameDisplay(mapDisplayName(dat), 3f, true);
	}

	/**
	 * A cave room shows its cavern name with a one-based floor number, so depth 0 shows as floor
	 * 1. Premade ids beyond MAP_DISPLAY_NAMES show an empty name.
	 */
	private String mapDisplayName(LoadedMapData dat) {
		if (dat.isCaveRoom()) {
			return dat.getCavernName() + (dat.getFloorDepth() + 1);
		}
		if (currentMapId < GameSettings.MAP_DISPLAY_NAMES.length) {
			return GameSettings.MAP_DISPLAY_NAMES[currentMapId];
		}
		return "";
	}

	/** Puts the player just inside the room block whose side faces where it came from. */
	private void placeAtCaveRoomEntrance(GamePlayer player, Dir side) {
		// Each grid block is 10 tiles square. The search goes column by column and uses the first
		// block flagged on that side; if none is flagged, the player keeps its position. For NORTH
		// in block (2, 1), the tile is (25, 16), which is pixel (800, 512).
		Block[][] grid = currentMapData.getCaveRoomGrid();
		// Side of one room block in tiles, matching the grid scale placeCave works with.
		final int SECTION = 10;
		for (int i = 0; i < grid.length; i++) {
			for (int j = 0; j < grid[i].length; j++) {
				Block b = grid[i][j];
				if (b != null && b.flaggedSidesContains(side)) {
					int tx = i * SECTION + SECTION / 2, ty = j * SECTION + SECTION / 2;
					if (side == Dir.NORTH) {
						ty = j * SECTION + 6;
					} else if (side == Dir.SOUTH) {
						ty = j * SECTION + 3;
					} else if (side == Dir.EAST) {
						tx = i * SECTION + 6;
					} else {
						tx = i * SECTION + 2;
					}
					player.setPosition(tx * TILE, ty * TILE);
					return;
				}
			}
		}
	}

	private void addSprites(ArrayList<? extends GameCharacterBasic> list) {
		// A null list of the map data simply adds nothing.
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			addSpritesFor(list.get(i));
		}
	}

	private void addSpritesFor(GameCharacterBasic gcb) {
		// A spell gets one sprite per non-null texture path, each with its own z index taken from
		// the path's position in the array.
		if (gcb instanceof GameSpell) {
			GameSpell spell = (GameSpell) gcb;
			String[] paths = spell.getTexturePaths();
			for (int z = 0; z < paths.length; z++) {
				if (paths[z] != null) {
					sprites.add(spell.createSprite(null, texture(paths[z]), getLayer(0), z));
				}
			}
			return;
		}
		// A character that makes no sprite is left out of the list.
		SpriteCharacter spr = createSprite(gcb);
		if (spr != null) {
			sprites.add(spr);
		}
	}

	private SpriteCharacter createSprite(GameCharacterBasic gcb) {
		// Sprites are always made against layer 0, the ground layer.
		return gcb.createSprite(null, texture(gcb.getTexturePath()), getLayer(0));
	}

	// ================================================================== transfers

	public void setWaitingToTransfer(int mapId, float x, float y) {
		// Every public transfer goes through queueTransfer; while one is pending, later requests
		// are ignored.
		queueTransfer(mapId, x, y, false, false);
	}

	public boolean switchMapWithFade(int mapId, float x, float y) {
		return queueTransfer(mapId, x, y, true, false);
	}

	public void startTransferWithFade(int mode, int mapId, float x, float y) {
		queueTransfer(mapId, x, y, true, false);
	}

	public void startTransferWithFadeAndTeleAnim(int mode, int mapId, float x, float y) {
		if (queueTransfer(mapId, x, y, true, true)) {
			globalDat.getPlayer().startTeleportAnimation();
		}
	}

	/**
	 * Records the destination only; the move happens inside updateTransfer during render. Returns
	 * false when a transfer is already queued, so the first request wins.
	 */
	private boolean queueTransfer(int mapId, float x, float y, boolean fade, boolean teleAnim) {
		if (waitingToTransfer) {
			return false;
		}
		waitingToTransfer = true;
		transferMapId = mapId;
		transferX = x;
		transferY = y;
		transferWithFade = fade;
		transferWithTeleAnim = teleAnim;
		return true;
	}

	/**
	 * Switches maps immediately, with no fade and without the transfer queue.
	 */
	public void setCurrentMapId(int mapId, float x, float y) {
		enterMap(mapId, mapData(mapId), x, y);
	}

	/**
	 * The loader's stored map comes first; a premade map is built only when none is stored. Ids
	 * past MAPNAMES with no stored data give null.
	 */
	private LoadedMapData mapData(int mapId) {
		LoadedMapData dat = globalDat.getMapLoader().getMap(mapId);
		if (dat == null && mapId < GameSettings.MAPNAMES.length) {
			dat = premadeMapData(mapId);
		}
		return dat;
	}

	public static boolean isWaitingToChangeMaps() {
		return waitingToTransfer;
	}

	public static void setTransfToWorldLocation(int code) {
		transfToWorldLocation = code;
	}

	public boolean tryExitingWorldMap(Dir d, int nextMap) {
		GamePlayer p = globalDat.getPlayer();
		// The destination keeps the player's current pixel position.
		return queueTransfer(nextMap, p.getX(), p.getY(), true, false);
	}

	public boolean tryExitingCavernRoom(Dir d) {
		LoadedMapData dat = currentMapData;
		int next;
		// next is assigned only when the first two checks pass, because of the short-circuit ||.
		if (waitingToTransfer || !dat.canLeaveThisMapFrom(d) || (next = dat.getExitMap(d)) == CaveRoomData.NO_MAP_IN_THAT_DIRECTION) {
			return false;
		}
		GamePlayer p = globalDat.getPlayer();
		if (queueTransfer(next, p.getX(), p.getY(), true, false)) {
			// Leaving a room through its east side enters the next room through its west side, and
			// so on.
			transferArrivalSide = Dir.opposite(d);
			return true;
		}
		return false;
	}

	/**
	 * A faded transfer takes three phases across frames: phase 1 darkens for 0.5 s, the map
	 * switches, then phase 2 brightens for 0.5 s. A transfer without a fade switches on the next
	 * update. Phase 2 returns early, so a transfer queued during the fade-in waits until it ends.
	 */
	private void updateTransfer(float delta) {
		if (transferFadePhase == 2) {
			if ((transferFadeTimer += delta) >= TRANSFER_FADE_TIME) {
				transferFadePhase = 0;
			}
			return;
		}
		// With a teleport animation, nothing starts until the animation has finished.
		if (!waitingToTransfer || (transferWithTeleAnim && globalDat.getPlayer().isDuringTeleportAnimation())) {
			return;
		}
		if (transferWithFade && transferFadePhase == 0) {
			transferFadePhase = 1;
			transferFadeTimer = 0;
		}
		// The frame that passes 0.5 s goes on to switch maps in that same frame.
		if (transferFadePhase == 1 && (transferFadeTimer += delta) < TRANSFER_FADE_TIME) {
			return;
		}
		// Cleared before enterMap, so code running inside the load can queue a new transfer.
		waitingToTransfer = false;
		enterMap(transferMapId, mapData(transferMapId), transferX, transferY);
		if (transferFadePhase == 1) {
			transferFadePhase = 2;
			transferFadeTimer = 0;
		}
	}

	public static boolean isDuringFade() {
		// Covers transfer fades and tint fades alike.
		return transferFadePhase != 0 || tintFadeActive;
	}

	/**
	 * Fades the world's tint to (r, g, b) over duration seconds. With fadeOut set, the screen is
	 * covered by that colour instead, as a transfer does.
	 */
	public static void startFade(float duration, boolean fadeOut, float r, float g, float b) {
		// The fade starts from the tint shown right now, so there is no jump. Without a current
		// scene, it starts at the target.
		float[] shown = current != null ? current.currentTint() : new float[] { r, g, b, 1 };
		System.arraycopy(shown, 0, tintFrom, 0, 4);
		tintTo[0] = r;
		tintTo[1] = g;
		tintTo[2] = b;
		// The alpha slot is used only as the fade-out flag; currentTint always returns alpha 1.
		tintTo[3] = fadeOut ? 0 : 1;
		tintFadeDuration = duration;
		tintFadeTimer = 0;
		tintFadeActive = true;
	}

	/** The colour that multiplies the world this frame: the time of day, or a running fade. */
	private float[] currentTint() {
		// Either the running tint fade or the time-of-day blend. For the latter, previous red 1.0,
		// current red 0.4 and change alpha 0.5 give 0.7.
		float[] out = new float[4];
		if (tintFadeActive) {
			// Fade progress is capped at 1, so the tint holds at its target once the timer passes
			// the duration.
			float t = Math.min(1f, tintFadeTimer / tintFadeDuration);
			for (int i = 0; i < 3; i++) {
				out[i] = MathUtils.lerp(tintFrom[i], tintTo[i], t);
			}
			out[3] = 1;
			return out;
		}
		float[] prev = globalDat.getPreviousTimeOfDayColor();
		Color cur = globalDat.getTimeOfDayColor();
		float a = globalDat.getColorChangeAlpha();
		out[0] = MathUtils.lerp(prev[0], cur.r, a);
		out[1] = MathUtils.lerp(prev[1], cur.g, a);
		out[2] = MathUtils.lerp(prev[2], cur.b, a);
		out[3] = 1;
		return out;
	}

	private void updateTint(float delta) {
		// Writes into the array that getPreviousTimeOfDayColor returns; currentTint reads the same
		// array.
		float[] prev = globalDat.getPreviousTimeOfDayColor();
		if (tintFadeActive) {
			if ((tintFadeTimer += delta) >= tintFadeDuration) {
				tintFadeActive = false;
				// The colour faded to is the starting point of the next change.
				System.arraycopy(tintTo, 0, prev, 0, 3);
			}
		} else if (globalDat.getColorChangeAlpha() >= 1f) {
			Color cur = globalDat.getTimeOfDayColor();
			prev[0] = cur.r;
			prev[1] = cur.g;
			prev[2] = cur.b;
		}
	}

	public static void startScreenShake(float duration) {
		// A shorter shake never cuts a longer one short.
		shakeTimer = Math.max(shakeTimer, duration);
	}

	public static boolean allowRandomSpawns() {
		// Random spawns happen only in the plain, unpaused world, with no transfer pending and no
		// cut scene running.
		return current != null && current.sceneMode == RENDER_GAME_WORLD && !current.worldPaused
				&& !waitingToTransfer && current.cutSceneId == -1;
	}

	public static boolean isClickToMove() {
		return clickToMoveOnDEBUGONLY && D.allowDebugInput;
	}

	// ================================================================== camera

	/** Moves cam toward (x, y), keeps it inside map, and applies the screen shake. */
	public static void updateCamera(OrthographicCamera cam, float delta, float x, float y, TiledMap map, Object unused) {
		// Constant mode moves a fixed CONSTANAT_RATE_CAMERA_CATCHUP * delta pixels per frame and
		// snaps when closer than that. Otherwise it closes a share of the gap each frame, capped
		// at the whole gap. Clamping to the map comes before the shake, so the shake can push the
		// view past the map edge.
		Vector3 pos = cam.position;
		float dx = x - pos.x, dy = y - pos.y;
		if (GameSettings.IS_CAMERA_RATE_CONSTANT) {
			float dist = (float) Math.sqrt(dx * dx + dy * dy), step = GameSettings.CONSTANAT_RATE_CAMERA_CATCHUP * delta;
			if (dist <= step) {
				pos.x = x;
				pos.y = y;
			} else {
				pos.x += dx / dist * step;
				pos.y += dy / dist * step;
			}
		} else {
			float t = Math.min(1f, GameSettings.CAMERA_CATCHUP * delta * 4f);
			pos.x += dx * t;
			pos.y += dy * t;
		}
		if (map != null) {
			// Map size comes from layer 0, so that layer must be a tile layer.
			TiledMapTileLayer layer = (TiledMapTileLayer) map.getLayers().get(0);
			float halfW = cam.viewportWidth * cam.zoom / 2, halfH = cam.viewportHeight * cam.zoom / 2;
			float mapW = layer.getWidth() * TILE, mapH = layer.getHeight() * TILE;
			// An axis is clamped only when the map is wider or taller than the view; a smaller map
			// is left unclamped on that axis.
			if (mapW > halfW * 2) {
				pos.x = MathUtils.clamp(pos.x, halfW, mapW - halfW);
			}
			if (mapH > halfH * 2) {
				pos.y = MathUtils.clamp(pos.y, halfH, mapH - halfH);
			}
		}
		if (shakeTimer > 0) {
			shakeTimer -= delta;
			// Up to 4 pixels of random offset per axis, each frame, while the shake lasts.
			pos.x += MathUtils.random(-4f, 4f);
			pos.y += MathUtils.random(-4f, 4f);
		}
		if (GameSettings.USE_INTEGER_CAMERA) {
			pos.x = Math.round(pos.x);
			pos.y = Math.round(pos.y);
		}
		cam.update();
	}

	public void changeCameraPosition(float x, float y, float goalx, float goaly) {
		gameCam.position.set(x, y, 0);
		cameraGoalX = goalx;
		cameraGoalY = goaly;
	}

	@Override
	public void zoom(float amount) {
		// Zoom never goes below 0.1.
		gameCam.zoom = Math.max(0.1f, gameCam.zoom + amount);
	}

	public void setZoom(float amount) {
		gameCam.zoom = amount;
	}

	public OrthographicCamera getCamera() {
		return gameCam;
	}

	@Override
	public Viewport getViewport() {
		return gamePort;
	}

	@Override
	public Vector3 projectCoords(float x, float y, Vector3 vec) {
		vec.set(x, y, 0);
		// World coordinates to virtual screen coordinates, over a V_WIDTH by V_HEIGHT area.
		return gameCam.project(vec, 0, 0, GameSettings.V_WIDTH, GameSettings.V_HEIGHT);
	}

	// ================================================================== frame

	@Override
	public void render(float delta) {
		// The first frame after a load runs with delta 0.
		if (mapJustLoaded && Gdx.graphics.getFrameId() != mapLoadFrame) {
			mapJustLoaded = false;
			delta = 0;
		}
		if (delayPauseForWarp && Gdx.graphics.getFrameId() != delayPauseFrame) {
			delayPauseForWarp = false;
			pauseWorldProcessing();
		}
		switch (sceneMode) {
		case RENDER_MAIN_MENU:
			// The quit confirmation belongs to the HUD, so it takes the input while it shows.
			InputProcessor wanted = hud.stage.isConfirmationWindowShown() ? multiplexer : mainMenu.getStage();
			// The input processor is reset only when it changes.
			if (Gdx.input.getInputProcessor() != wanted) {
				Gdx.input.setInputProcessor(wanted);
			}
			// The world is drawn but not updated, so it stays frozen behind the menu.
			drawWorld(delta);
			mainMenu.updateTintScreen(batch);
			mainMenu.getStage().act(delta);
			mainMenu.getStage().draw();
			break;
		case RENDER_CARD_BATTLE:
			CardBattleManager.frameRender(batch, delta);
			// Started after the first frameRender of the battle mode, on the frame after
			// startCardBattle.
			if (pendingCardBattle) {
				pendingCardBattle = false;
				CardBattleManager.startBattle(cardAiId, cardDeckId);
			}
			break;
		case RENDER_LOAD_SCREEN:
			batch.setProjectionMatrix(screenCam.combined);
			// Stays on the load screen until the asset manager reports that it is done.
			if (GlobalImageCache.updateAssetManager()) {
				sceneMode = RENDER_GAME_WORLD;
			} else {
				LoadingScreen.update(delta);
				LoadingScreen.draw(batch);
			}
			break;
		case RENDER_PLAYER_DEAD:
			// Respawns after DEATH_SCREEN_TIME seconds; advanceCutSceneDialog can respawn sooner.
			if ((cutSceneTimer += delta) >= DEATH_SCREEN_TIME) {
				respawnPlayer();
			} else {
				drawDeathScreen();
			}
			break;
		case RENDER_TACTICS_BATTLE:
			updateCursor();
			Tactics.draw(batch, delta, renderer, gameCam, tiledMap);
			break;
		case RENDER_OPENING_STORY_VIEW:
			batch.setProjectionMatrix(screenCam.combined);
			storyView.update(delta);
			storyView.draw(batch);
			// When the story ends, the first dialogue line of cut scene 2 is shown over the world.
			if (storyView.isFinished()) {
				globalDat.setOpeningGameGalleryFinished(true);
				sceneMode = RENDER_GAME_WORLD;
				showCutSceneLine();
			}
			break;
		default:
			updateWorld(delta);
			// updateWorld can switch modes, for example to the death screen; the world is not
			// drawn on that frame.
			if (sceneMode == RENDER_GAME_WORLD) {
				drawWorld(delta);
			}
			break;
		}
	}

	/**
	 * Cursor, transfer, tint and cut scene run even while the world is paused, and so does the
	 * HUD. Map state, the player, time of day, effects, sound, sprites and popups advance only
	 * while it is unpaused.
	 */
	private void updateWorld(float delta) {
		updateCursor();
		updateTransfer(delta);
		updateTint(delta);
		updateCutScene(delta);
		if (!worldPaused) {
			GamePlayer player = globalDat.getPlayer();
			currentMapData.updateState(delta, tiledMap);
			if (player.isOkToUpdate()) {
				player.updateLayerZ(tiledMap);
				int z = player.getLayerZ();
				// The player updates against the layer of its own z.
				player.update(delta, getLayer(z), z);
			}
			globalDat.updateTimeOfDay(delta);
			ParticleCache.updateEffects(delta, true);
			Tactics.updateStateSceneMapVersion(delta);
			Sounddb.update(delta);
			PlacementSelection placement = globalDat.getPlacement();
			if (placement.isVisible()) {
				placement.update(delta);
				placementSprite.update(delta);
			}
			for (int i = 0; i < sprites.size(); i++) {
				sprites.get(i).update(delta);
			}
			// Runs after every sprite has updated this frame.
			LoadedMapData.cleanGcbArraySprite(sprites);
			for (int i = 0; i < popups.size(); i++) {
				popups.get(i).update(delta);
			}
			for (GameCharacterBasic gcb : cursorTouches()) {
				gcb.onCursorHover(realCursorX, realCursorY);
			}
			if (hud != null) {
				HudStage.drawToolTipIfCursorOverstatBar(player, realCursorX, realCursorY);
			}
		}
		if (hud != null) {
			hud.stage.act(delta);
		}
	}

	/** Places the cursor character at the mouse, in world coordinates, and the HUD cursor. */
	private void updateCursor() {
		// The mouse is scaled from viewport pixels to the virtual screen, and y is flipped because
		// input y grows downward. With a 1280-wide viewport and a V_WIDTH of 640, mouse x 640
		// gives 320. Math.max(1, …) guards against a zero-size viewport.
		int sx = Gdx.input.getX(), sy = Gdx.input.getY();
		realCursorX = (int) (GameSettings.V_WIDTH * (sx / (float) Math.max(1, gamePort.getScreenWidth())));
		realCursorY = (int) (GameSettings.V_HEIGHT - GameSettings.V_HEIGHT * (sy / (float) Math.max(1, gamePort.getScreenHeight())));
		// The cursor character is centred on the mouse's world position.
		gamePort.unproject(coordConverter.set(sx, sy, 0));
		cursor.setX(coordConverter.x - cursor.getSprWidth() / 2);
		cursor.setY(coordConverter.y - cursor.getSprHeight() / 2);
	}

	/** What the cursor character overlaps, each once. */
	private ArrayList<GameCharacterBasic> cursorTouches() {
		// Checks the 3 by 3 tiles around the cursor. The LinkedHashSet drops duplicates but keeps
		// the order in which they were found.
		final LinkedHashSet<GameCharacterBasic> found = new LinkedHashSet<GameCharacterBasic>();
		int tx = (int) cursor.getX(), ty = (int) cursor.getY();
		for (int ox = -1; ox <= 1; ox++) {
			for (int oy = -1; oy <= 1; oy++) {
				cursor.checkSpriteCollisions(tx + TILE * ox, ty + TILE * oy, TILE, TILE, (mover, bumped) -> found.add(bumped));
			}
		}
		touched.clear();
		touched.addAll(found);
		return touched;
	}

	private void drawWorld(float delta) {
		GamePlayer player = globalDat.getPlayer();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The camera follows the player, except during a cut scene that holds it on a spot, which
		// has no dialogue and is not the cavern entry.
		if (cutSceneId == -1 || cutSceneLines != null || cutSceneId == 1) {
			cameraGoalX = player.getCenterX();
			cameraGoalY = player.getCenterY();
		}
		updateCamera(gameCam, delta, cameraGoalX, cameraGoalY, tiledMap, null);
		renderer.setView(gameCam);
		batch.begin();
		renderer.renderTileLayer(getLayer(0));
		// The sort sets the draw order before the non-light pass.
		Collections.sort(sprites);
		drawSprites(delta, false);
		if (playerSprite != null) {
			playerSprite.drawTreasureLocationSprites(batch, delta);
			playerSprite.drawBoatArrowSprites(batch, delta);
		}
		if (globalDat.getPlacement().isVisible()) {
			placementSprite.draw(batch, delta);
		}
		// The upper tile layer goes over the sprites.
		renderer.renderTileLayer(getLayer(1));
		float[] tint = currentTint();
		// Multiply blend: each pixel already drawn is multiplied by the tint, so a tint of 0.5
		// halves it. Lights are drawn after this so they are not darkened.
		batch.setBlendFunction(GL20.GL_DST_COLOR, GL20.GL_ZERO);
		batch.setColor(tint[0], tint[1], tint[2], 1f);
		coverView();
		batch.setColor(Color.WHITE);
		// Lights add to the tinted world instead of covering it.
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		drawSprites(delta, true);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		ParticleCache.drawEffects(batch, gameCam, gamePort);
		BitmapFont font = GlobalImageCache.getFont();
		for (int i = 0; i < popups.size(); i++) {
			popups.get(i).draw(batch, font);
		}
		font.setColor(Color.WHITE);
		// Darkness of the transfer fade: it rises from 0 to 1 in phase 1 and falls in phase 2. At
		// 0.25 s into phase 2 it is 0.5.
		float cover = transferFadePhase == 1 ? transferFadeTimer / TRANSFER_FADE_TIME
				: transferFadePhase == 2 ? 1f - transferFadeTimer / TRANSFER_FADE_TIME : 0f;
		// A fade-out tint darkens too; the stronger of the two darkenings is used.
		if (tintFadeActive && tintTo[3] == 0) {
			cover = Math.max(cover, Math.min(1f, tintFadeTimer / tintFadeDuration));
		}
		if (cover > 0) {
			batch.setColor(0, 0, 0, Math.min(1f, cover));
			coverView();
			batch.setColor(Color.WHITE);
		}
		batch.end();
		drawHud();
	}

	private void drawSprites(float delta, boolean lights) {
		for (int i = 0; i < sprites.size(); i++) {
			SpriteCharacter spr = sprites.get(i);
			// Unusable sprites are skipped; each pass draws only the lights or only the rest.
			if (!spr.unusable() && spr.getCharacter() instanceof Light == lights) {
				spr.draw(batch, delta);
			}
		}
	}

	private void coverView() {
		// Covers exactly the visible world area at the current zoom.
		float w = gameCam.viewportWidth * gameCam.zoom, h = gameCam.viewportHeight * gameCam.zoom;
		batch.draw(whitePixel, gameCam.position.x - w / 2, gameCam.position.y - h / 2, w, h);
	}

	private void drawHud() {
		// The HUD is skipped before show() and when the settings turn it off.
		if (hud == null || !globalDat.getGameSettings().isDrawingHud()) {
			return;
		}
		hud.preDraw();
		batch.setProjectionMatrix(hud.stage.getCamera().combined);
		hud.draw();
		batch.setProjectionMatrix(hud.stage.getCamera().combined);
		batch.begin();
		GlobalImageCache.drawHudTooltip(gameCam, batch);
		D.drawDebugInput(batch, 10, 10);
		D.drawHeapSize(batch, 10, GameSettings.V_HEIGHT - 10);
		batch.end();
	}

	private void drawDeathScreen() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(screenCam.combined);
		batch.begin();
		BitmapFont font = GlobalImageCache.getFont();
		// The alpha follows the timer, so the death message fades in over the first second.
		font.setColor(0.9f, 0.3f, 0.3f, Math.min(1f, cutSceneTimer));
		font.draw(batch, deathMsg, 0, GameSettings.V_HEIGHT / 2f,
				GameSettings.V_WIDTH, Align.center, true);
		font.setColor(Color.WHITE);
		batch.end();
	}

	/** Wakes the player at its respawn point and counts the death. */
	private void respawnPlayer() {
		// Restores full HP. Hunger, hydration and warmth are raised to at least 50, and higher
		// values stay: 20 becomes 50, 80 stays 80.
		GamePlayer p = globalDat.getPlayer();
		sceneMode = RENDER_GAME_WORLD;
		cutSceneId = -1;
		p.incTimesDiedCounter(1);
		p.setCurrentHp(p.getOtherStat(GameWorldBattler.getMhpId()));
		p.changeOtherStats(GameWorldBattler.getHungerId(), Math.max(p.getOtherStat(GameWorldBattler.getHungerId()), 50));
		p.changeOtherStats(GameWorldBattler.getHydrationId(), Math.max(p.getOtherStat(GameWorldBattler.getHydrationId()), 50));
		p.changeOtherStats(GameWorldBattler.getWarmthId(), Math.max(p.getOtherStat(GameWorldBattler.getWarmthId()), 50));
		// Respawning on another map loads it at once, without a fade.
		if (p.getRespawnMapId() != currentMapId) {
			setCurrentMapId(p.getRespawnMapId(), p.getRespawnx(), p.getRespawny());
		} else {
			p.setPosition(p.getRespawnx(), p.getRespawny());
		}
		showMapNameDisplay(GameSettings.AFTER_WAKING_MESSAGE, 5f, true);
	}

	// ================================================================== cut scenes

	/**
	 * 1: the player enters a cavern at (x, y); 2: a new game begins, with the opening story;
	 * 3: the player dies; any other id keeps the camera on tile (x, y) for a moment.
	 */
	public void startCutScene(int id, float x, float y) {
		// Each start resets the timer, the position and any dialogue.
		GamePlayer player = globalDat.getPlayer();
		cutSceneId = id;
		cutSceneTimer = 0;
		cutSceneX = x;
		cutSceneY = y;
		cutSceneLines = null;
		cutSceneLine = 0;
		switch (id) {
		case 1:
			player.startEnterCavernAnim();
			break;
		case 2:
			cutSceneLines = BEGIN_GAME_LINES;
			storyView = game.getStoryView();
			if (storyView != null && !globalDat.isOpeningGameGalleryFinished()) {
				if (storyView.needsSprites()) {
					Sprite spr = new Sprite(texture(OPENING_STORY_IMAGE));
					spr.setSize(GameSettings.V_WIDTH, GameSettings.V_HEIGHT);
					storyView.addSprite(spr);
				}
				sceneMode = RENDER_OPENING_STORY_VIEW;
			} else {
				showCutSceneLine();
			}
			break;
		case 3:
			deathMsg = player.getCurrentOnDeathMsg();
			sceneMode = RENDER_PLAYER_DEAD;
			break;
		default:
			// Centre of tile (x, y) in pixels: tile x 5 gives 5 * 32 + 16 = 176.
			cameraGoalX = x * TILE + TILE / 2;
			cameraGoalY = y * TILE + TILE / 2;
			break;
		}
	}

	private void showCutSceneLine() {
		GamePlayer p = globalDat.getPlayer();
		// Past the last line nothing is shown.
		if (cutSceneLines != null && cutSceneLine < cutSceneLines.length) {
			GlobalImageCache.setTextBubble(p, cutSceneLines[cutSceneLine], p.getX(), p.getY(), 0);
		}
	}

	private void updateCutScene(float delta) {
		// Dialogue scenes end only through advanceCutSceneDialog. Cavern entry ends after 2 s, and
		// only once no transfer is pending or fading. Any other scene ends after
		// CUT_SCENE_FOCUS_TIME.
		if (cutSceneId == -1) {
			return;
		}
		cutSceneTimer += delta;
		if (cutSceneLines == null && (cutSceneId == 1 ? cutSceneTimer >= 2f && !waitingToTransfer && transferFadePhase == 0
				: cutSceneTimer >= CUT_SCENE_FOCUS_TIME)) {
			endCurrentCutScene();
		}
	}

	@Override
	public boolean isDuringCutScene() {
		return cutSceneId != -1;
	}

	@Override
	public void advanceCutSceneDialog() {
		// On the death screen, advancing respawns at once. Otherwise it steps through the
		// dialogue, and after the last line it ends the scene, unless the opening story is still
		// showing.
		if (cutSceneId == 3) {
			respawnPlayer();
		} else if (cutSceneLines != null && cutSceneLine < cutSceneLines.length - 1) {
			cutSceneLine++;
			showCutSceneLine();
		} else if (sceneMode != RENDER_OPENING_STORY_VIEW) {
			endCurrentCutScene();
		}
	}

	public void endCurrentCutScene() {
		// Bubbles are cleared only when dialogue was shown.
		if (cutSceneLines != null) {
			GlobalImageCache.blankAllTextBubbles();
		}
		if (cutSceneId == 1) {
			// Cut scene 1 started the cavern-entry animation, so ending it stops that animation.
			globalDat.getPlayer().endEnterCavernAnim();
		}
		cutSceneId = -1;
		cutSceneLines = null;
	}

	public boolean isDisplayingOpeningGameImages() {
		return sceneMode == RENDER_OPENING_STORY_VIEW && storyView != null && !storyView.isFinished();
	}

	public void advanceOpeningStoryGalleryToNextImage() {
		storyView.advanceToNextImage();
	}

	// ================================================================== scene contents

	@Override
	public boolean queueDynamicData(GameCharacterSuperBasic data, TiledMapTileLayer lay) {
		// Returns false when there is no map or the data is not a GameCharacterBasic. The player
		// returns true but is never added, because enterMap gives it a sprite of its own.
		LoadedMapData dat = currentMapData;
		if (dat == null || !(data instanceof GameCharacterBasic)) {
			return false;
		}
		GameCharacterBasic gcb = (GameCharacterBasic) data;
		if (gcb == globalDat.getPlayer()) {
			return true;
		}
		if (gcb instanceof Item) {
			// The instanceof checks run in order, so a type listed earlier takes its place in the
			// lists first.
			addOnce(dat.getItems(), (Item) gcb);
		} else if (gcb instanceof GameProjectile) {
			// Only the projectile list is created here when it is missing.
			if (dat.getProjectiles() == null) {
				dat.setProjectiles(new ArrayList<GameProjectile>());
			}
			addOnce(dat.getProjectiles(), (GameProjectile) gcb);
		} else if (gcb instanceof GameSpell) {
			addOnce(dat.getSpells(), (GameSpell) gcb);
		} else if (gcb instanceof Light) {
			addOnce(dat.getLights(), (Light) gcb);
		} else if (gcb instanceof GameWorldBattler) {
			addOnce(dat.getBattlers(), (GameWorldBattler) gcb);
		} else if (gcb instanceof GameCharacterNPC) {
			addOnce(dat.getNpcs(), (GameCharacterNPC) gcb);
		} else {
			addOnce(dat.getBasicChars(), gcb);
		}
		// While a map loads, its sprites are made once everything is placed.
		if (!loadingMap) {
			// Any old sprite of this character is marked destroyed first, so a re-queued character
			// ends up with exactly one sprite.
			destroySpriteWithCharacterAliasedTo(gcb);
			addSpritesFor(gcb);
		}
		// A character with a light (a placed campfire or furnace) brings it; items get theirs when equipped.
		if (!(gcb instanceof Item) && gcb.getLightId() != CharacterDB.CharacterId.NO_LIGHT && !isLightForGcbAlreadyInScene(gcb)) {
			// Queuing the light recurses once. The light's own check stops further recursion when
			// the light itself has NO_LIGHT.
			queueDynamicData(gcb.createLightObject(), lay);
		}
		return true;
	}

	private static <T extends GameCharacterBasic> void addOnce(ArrayList<T> list, T gcb) {
		// Membership is decided by anyGcbAliased, not by equals.
		if (!LoadedMapData.anyGcbAliased(list, gcb)) {
			list.add(gcb);
		}
	}

	/**
	 * Marks every matching sprite destroyed, never the player's sprite, and reports whether any
	 * matched.
	 */
	@Override
	public boolean destroySpriteWithCharacterAliasedTo(GameCharacterBasic gcb) {
		boolean found = false;
		for (int i = 0; i < sprites.size(); i++) {
			SpriteCharacter spr = sprites.get(i);
			if (spr.getCharacter() == gcb && spr != playerSprite) {
				spr.setDestroyed(true);
				found = true;
			}
		}
		return found;
	}

	public void removeAliasedItemFromMap(Item itm) {
		if (currentMapData != null) {
			currentMapData.removeItem(itm);
		}
	}

	@Override
	public boolean isItemAlreadyOnMap(Item itm) {
		// Uses the same aliasing test as addOnce, so it agrees with what queueDynamicData would
		// add.
		return LoadedMapData.anyGcbAliased(currentMapData.getItems(), itm);
	}

	@Override
	public boolean isLightForGcbAlreadyInScene(GameCharacterBasic gcb) {
		ArrayList<Light> lights = currentMapData.getLights();
		for (int i = 0; i < lights.size(); i++) {
			if (lights.get(i).getFollowing() == gcb) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean addBattlerToScene(GameWorldBattler wbat) {
		// A battler goes through the same path as any queued character, with no layer.
		return queueDynamicData(wbat, null);
	}

	public void addPopupText(float num, int x, int y, float dur, float r, float g, float b, float a) {
		GamePopup popup = nextPopup();
		// The number is truncated toward zero: 12.7 shows as 12.
		popup.setText((int) num);
		placePopup(popup, x, y, dur, r, g, b, a);
	}

	@Override
	public void addPopupText(String text, int x, int y, float dur, float r, float g, float b, float a) {
		GamePopup popup = nextPopup();
		popup.setText(text);
		placePopup(popup, x, y, dur, r, g, b, a);
	}

	@Override
	public void addPopupText(com.badlogic.gdx.utils.StringBuilder text, int x, int y, float dur, float r, float g, float b, float a) {
		GamePopup popup = nextPopup();
		popup.setText(text);
		placePopup(popup, x, y, dur, r, g, b, a);
	}

	/** A finished popup is reused; past MAX_POPUPS_IN_SCENE the oldest one gives way. */
	private GamePopup nextPopup() {
		// A finished popup is moved to the end and reused. Past the cap, the oldest one (at the
		// front) is taken. Otherwise a new one is made. Moving each reused popup to the end keeps
		// the front for the oldest.
		for (int i = 0; i < popups.size(); i++) {
			if (popups.get(i).getDestroyed()) {
				GamePopup p = popups.remove(i);
				popups.add(p);
				return p;
			}
		}
		if (popups.size() >= GameSettings.MAX_POPUPS_IN_SCENE) {
			GamePopup p = popups.remove(0);
			popups.add(p);
			return p;
		}
		GamePopup p = new GamePopup(globalDat.getIDGenerator());
		popups.add(p);
		return p;
	}

	private void placePopup(GamePopup popup, int x, int y, float dur, float r, float g, float b, float a) {
		// recycle comes first, so the settings that follow are not lost.
		popup.recycle();
		popup.setLocation(x, y);
		popup.orientCenter();
		popup.setColor(r, g, b, a);
		popup.setDuration(dur);
	}

	// ================================================================== map queries

	public TiledMapTileLayer getLayer(int z) {
		// Returns null when no map is loaded or z is out of range; callers such as createSprite
		// pass that on.
		if (tiledMap == null || z < 0 || z >= tiledMap.getLayers().getCount()) {
			return null;
		}
		return (TiledMapTileLayer) tiledMap.getLayers().get(z);
	}

	public void changeTile(int x, int y, int tileId, int layer, TiledMap map) {
		TiledMapTileLayer lay = (TiledMapTileLayer) map.getLayers().get(layer);
		// An empty cell is created so the tile can be set where the map had none.
		TiledMapTileLayer.Cell cell = lay.getCell(x, y);
		if (cell == null) {
			cell = new TiledMapTileLayer.Cell();
			lay.setCell(x, y, cell);
		}
		cell.setTile(map.getTileSets().getTile(tileId));
	}

	public void changeTile(int x, int y, int tileId, int layer) {
		changeTile(x, y, tileId, layer, tiledMap);
	}

	public void storeCollectedResourceTileChange(int x, int y, int newTileId) {
		// Stored in the map data, so the change survives leaving the map; correctResourceTiles
		// restores it on the next load.
		currentMapData.setTileAfterResourceCollection(x, y, newTileId);
	}

	public void placeCliffEntranceOnMap(int x1, int y1, int x2, int y2) {
		changeTile(x1, y1, GameSettings.CLIFF_HOLE_ENTRANCE, GameSettings.GROUND_LAYER);
		changeTile(x2, y2, 270, GameSettings.GROUND_LAYER);
	}

	public int getMapWidth() {
		// A cave room reports its size from the map data; other maps use the tile layer size times
		// TILE.
		if (currentMapData.isCaveRoom()) {
			return (int) currentMapData.getCaveRoomWidth();
		}
		return getLayer(0).getWidth() * TILE;
	}

	public int getMapHeight() {
		if (currentMapData.isCaveRoom()) {
			return (int) currentMapData.getCaveRoomHeight();
		}
		return getLayer(0).getHeight() * TILE;
	}

	public int getMaxCaveRoomTileX() {
		return currentMapData.getMaxCaveRoomTileX();
	}

	public int getMaxCaveRoomTileY() {
		return currentMapData.getMaxCaveRoomTileY();
	}

	public boolean currentMapIsCaveRoom() {
		return currentMapData.isCaveRoom();
	}

	public LoadedMapData getCurrentMapData() {
		return currentMapData;
	}

	@Override
	public int getCurrentMapId() {
		return currentMapId;
	}

	public float getColdness() {
		return currentMapData.getColdness();
	}

	public float getWindSpeed() {
		return currentMapData.getWindSpeed();
	}

	// ================================================================== player, cursor, HUD

	@Override
	public GamePlayer getUserCharacter() {
		return globalDat.getPlayer();
	}

	public SpritePlayer debugGetSprPlayer() {
		return playerSprite;
	}

	@Override
	public GameCharacterBasic getCursorCharacter() {
		return cursor;
	}

	@Override
	public int getRealCursorX() {
		return realCursorX;
	}

	@Override
	public int getRealCursorY() {
		return realCursorY;
	}

	@Override
	public boolean collidedCursorPickupItemsCloseToPlayer() {
		boolean any = false;
		// A copy, because cursorTouches returns the shared list that the next call overwrites. |=
		// calls every click handler, even after one has returned true.
		for (GameCharacterBasic gcb : new ArrayList<GameCharacterBasic>(cursorTouches())) {
			any |= gcb.onCursorClickedOn(cursor, hud);
		}
		return any;
	}

	@Override
	public boolean isCursorCharacterCollidingAnyWindow() {
		return hud != null && hud.isCursorCharacterCollidingAnyWindow(realCursorX, realCursorY);
	}

	public Hud getHud() {
		return hud;
	}

	public void showMapNameDisplay(String text, float duration, boolean fadein) {
		if (hud != null) {
			hud.showMapNameDisplay(text, duration, fadein);
		}
	}

	public void showAllInventoryBags() {
		hud.showAllInventoryBags();
	}

	public void showEquipMenu() {
		hud.showEquipMenu();
	}

	public boolean isDuringShopProcessing() {
		return hud != null && hud.stage.isDuringShopProcessing();
	}

	@Override
	public GameUsable getDraggedItem() {
		return hud == null ? null : hud.stage.getDraggedItem();
	}

	public void nullDraggedItem() {
		hud.stage.dropDraggedItem();
	}

	/** A drag that ends over a window or the action bar is not a drop on the map. */
	public void checkDragItemToMap() {
		// A drop on the action bar puts the item there; a drop over any other window only clears
		// the drag. Anywhere else the drag is left for map handling.
		GameUsable dragged = getDraggedItem();
		if (dragged == null) {
			return;
		}
		if (HudStage.isCursorOverActionBar(realCursorX, realCursorY)) {
			HudStage.addItemToActionbar(dragged, realCursorX, realCursorY);
			nullDraggedItem();
		} else if (isCursorCharacterCollidingAnyWindow()) {
			nullDraggedItem();
		}
	}

	@Override
	public InputMultiplexer getInputProcessor() {
		return multiplexer;
	}

	@Override
	public boolean pauseWorldProcessing() {
		// Stops the world update in updateWorld; cursor, transfers and cut scenes still run.
		worldPaused = true;
		return true;
	}

	@Override
	public boolean resumeWorldProcessing() {
		worldPaused = false;
		return true;
	}

	public boolean isWorldPaused() {
		return worldPaused;
	}

	public void delayPauseForWarpSelectionByOneFrame() {
		// render pauses the world on the first frame whose id differs from delayPauseFrame.
		delayPauseForWarp = true;
		// Input arrives before the frame id moves on: the next frame still runs, then the world pauses.
		delayPauseFrame = Gdx.graphics.getFrameId() + 1;
	}

	public boolean isDelayPauseForWarpSelectionByOneFrame() {
		return delayPauseForWarp;
	}

	// ================================================================== scene modes

	@Override
	public int getSceneMode() {
		return sceneMode;
	}

	@Override
	public void setSceneMode(int mode) {
		sceneMode = mode;
	}

	@Override
	public boolean returnToMapMode() {
		// Also gives the input back to the multiplexer, which the menu and the card battle do not
		// do when they switch modes.
		sceneMode = RENDER_GAME_WORLD;
		Gdx.input.setInputProcessor(multiplexer);
		return true;
	}

	@Override
	public boolean startCardBattle(int aiId, int deckId) {
		cardAiId = aiId;
		cardDeckId = deckId;
		pendingCardBattle = true;
		sceneMode = RENDER_CARD_BATTLE;
		return true;
	}

	@Override
	public boolean setRequestToOpenMainMenu(boolean b) {
		return setRequestToOpenMainMenu(b, false, true);
	}

	/**
	 * Opening shows the menu over the frozen world and gives it the input; it waits while another
	 * mode such as a card battle runs, unless forced. Closing with a revert goes back to the mode
	 * the menu was opened from; the menu hands the input back itself.
	 */
	@Override
	public boolean setRequestToOpenMainMenu(boolean b, boolean force, boolean withSceneRevert) {
		// Opening from the world or the menu works without force. Reopening while the menu is
		// shown keeps the original modeBeforeMenu, so a revert still returns to where the menu was
		// first opened.
		if (b) {
			if (mainMenu == null || (sceneMode != RENDER_GAME_WORLD && sceneMode != RENDER_MAIN_MENU && !force)) {
				return false;
			}
			if (sceneMode != RENDER_MAIN_MENU) {
				modeBeforeMenu = sceneMode;
			}
			sceneMode = RENDER_MAIN_MENU;
			mainMenu.startIfRelaxed();
			Gdx.input.setInputProcessor(mainMenu.getStage());
			return true;
		}
		if (withSceneRevert && sceneMode == RENDER_MAIN_MENU) {
			// Closing without a revert leaves the mode as it is; the caller then sets it.
			sceneMode = modeBeforeMenu;
		}
		return true;
	}

	/** Saves the world and the player to the player's slot. */
	public void writeMapData() {
		// Always writes to SAVE_FILE_NAME1, with the current map id stored in the state.
		GameState gs = new GameState();
		gs.buildSaveData(globalDat, currentMapId);
		new GameStateLoader().writeGameState(gs, GameStateLoader.SAVE_FILE_NAME1);
		showMapNameDisplay("Game saved", 2f, false);
	}

	// ================================================================== Screen

	@Override
	public void resize(int width, int height) {
		// Unlike the constructor, this update does not re-centre the game camera; the HUD stage's
		// camera is re-centred.
		gamePort.update(width, height);
		if (hud != null) {
			hud.stage.getViewport().update(width, height, true);
		}
		if (mainMenu != null) {
			mainMenu.updateViewport(width, height);
		}
		CardBattleManager.resize(width, height);
	}

	@Override
	public boolean resizeScreen(int width, int height) {
		resize(width, height);
		return true;
	}

	@Override
	public void pause() {
		// Clears held keys, so a key held when focus was lost does not stay pressed.
		globalDat.getInput().clearPressedKeys();
	}

	@Override
	public void resume() {
		if (sceneMode == RENDER_GAME_WORLD && hud != null) {
			Gdx.input.setInputProcessor(multiplexer);
		}
	}

	@Override
	public void hide() {
		globalDat.getInput().clearPressedKeys();
	}

	/** Frees what this scene made; the batch belongs to the game. */
	@Override
	public void dispose() {
		// current is cleared only when it still points here, so disposing an older scene leaves a
		// newer one in place.
		if (current == this) {
			current = null;
		}
		if (tiledMap != null) {
			tiledMap.dispose();
			tiledMap = null;
		}
		if (hud != null) {
			hud.dispose();
		}
		if (mainMenu != null) {
			mainMenu.dispose();
		}
		if (whitePixel != null) {
			whitePixel.dispose();
			whitePixel = null;
		}
	}
}
