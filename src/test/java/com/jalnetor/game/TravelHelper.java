package com.jalnetor.game;

import java.util.ArrayList;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.Transferer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.scenes.SceneMap;

/** Helpers for the travel tests: a mouse in an 880x650 window, aiming and clicking at world points. */
final class TravelHelper {

	private TravelHelper() {
	}

	/** A new game past its opening story and dialogue, in an 880x650 window with a mouse. */
	static SceneMap start(int slot) {
		return Harness.enterWorld(slot);
	}

	/** Moves the player and waits until the camera has caught up with it. */
	static void put(SceneMap map, float x, float y) {
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> p.setPosition(x, y));
		// Waits until the camera stands still, or at most 120 frames (a hit shakes it meanwhile).
		float last = Float.NaN;
		for (int i = 0; i < 60; i++) {
			Harness.frames(2);
			float now = Harness.call(() -> map.getCamera().position.x + map.getCamera().position.y);
			if (now == last) {
				break;
			}
			last = now;
		}
	}

	/** Points the mouse at a world point; the player turns to face it. */
	static void aim(SceneMap map, float wx, float wy) {
		Harness.run(() -> {
			Vector3 v = map.getCamera().project(new Vector3(wx, wy, 0), 0, 0, 880, 650);
			Harness.mouseAt((int) v.x, (int) (650 - v.y));
		});
		Harness.frames(3);
	}

	static void click(SceneMap map, float wx, float wy) {
		aim(map, wx, wy);
		Harness.press(Input.Buttons.LEFT);
		Harness.release(Input.Buttons.LEFT);
		Harness.frames(2);
	}

	/** Gives the player a new item and puts it in action-bar slot 1 (key 1), as a drag there does. */
	static Item toActionBar(SceneMap map, int itemId) {
		return Harness.call(() -> {
			GlobalGameData g = GlobalGameData.getGlobalRef();
			Item itm = ItemsDB.newItem(itemId, g.getIDGenerator());
			map.getUserCharacter().gainNewItem(itm);
			g.getHotkeys().setActionBarItem(0, itm);
			return itm;
		});
	}

	static void useActionBar() {
		Harness.key(Input.Keys.NUM_1);
		Harness.frames(3);
	}

	/** Beats a room's monsters, as a fight would (a map not loaded yet has none). */
	static void clearMonsters(LoadedMapData room) {
		Harness.run(() -> {
			for (GameWorldBattler b : room == null ? new ArrayList<GameWorldBattler>() : room.getBattlers())
				if (b != GlobalGameData.getGlobalRef().getPlayer())
					b.setDestroyed(true);
		});
	}

	/** Raises the player to combat level 30 at full hit points, so cave monsters do not end a test. */
	static void strengthen(GamePlayer p) {
		Harness.run(() -> {
			p.gainExp(9, GamePlayer.getExpForLevel(80));
			// Far more hit points than cave monsters take in a test, so no death sends it home.
			p.changeOtherStats(GameWorldBattler.getMhpId(), 1e7f);
			p.onEquipmentChange();
			p.setCurrentHp(1e7f);
		});
	}

	/**
	 * Stands just below a locked cave entrance of key level 1 on the island, with its key, presses Z
	 * and walks in. Returns the entrance; cutSceneOnArrival tells whether its cut scene was running.
	 */
	static Transferer unlockAndEnterCave(SceneMap map) {
		GamePlayer p = map.getUserCharacter();
		toActionBar(map, 26);
		// The entrance in the island's lower left corner (MapRandomizer: 5 floors, boss 81).
		Transferer door = Harness.call(() -> {
			Transferer corner = null;
			for (GameCharacterNPC n : map.getCurrentMapData().getNpcs())
				if (n instanceof Transferer && ((Transferer) n).getLockedKeyLevel() == 1
						&& (corner == null || n.getX() + n.getY() < corner.getX() + corner.getY()))
					corner = (Transferer) n;
			return corner;
		});
		put(map, door.getX(), door.getY() - 30);
		aim(map, door.getCenterX() + 3, door.getCenterY());
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		Harness.keyDown(Input.Keys.W);
		Harness.waitUntil(map::currentMapIsCaveRoom);
		Harness.keyUp(Input.Keys.W);
		cutSceneOnArrival = Harness.call(map::isDuringCutScene);
		Harness.waitUntil(() -> !map.isDuringCutScene() && !SceneMap.isWaitingToChangeMaps());
		return door;
	}

	static boolean cutSceneOnArrival;

	/** The texts of the HUD's two map-name banners, each followed by '|'. */
	static String banners(SceneMap map) {
		return String.join("|", Play.banners(map)) + "|";
	}

	/** Types a command into the debug console (Ctrl+\, Ctrl+Enter, the keys, Enter) and leaves debug mode. */
	static void console(String command) {
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		Harness.console(command);
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
	}
}
