package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.scenes.SceneTitle;

class SaveLoadTest {

	private static Stage menu() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** Quit in the main menu, then answer the Yes/No box with the given keys. */
	private static void quit(int... keys) {
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Quit")));
		Harness.frames(6);
		for (int k : keys) {
			Harness.key(k);
		}
		Harness.frames(2);
	}

	/** The text the title screen shows beside a slot. Call on the game thread. */
	private static String slotSummary(int slot) throws ReflectiveOperationException {
		Object layout = Play.field(CurrentScene.getScene(null), "layout");
		return (String) Play.field(Play.field(((java.util.List<?>) Play.field(layout, "selectionWins")).get(slot), "infoWin"), "text");
	}

	@Test
	void saveQuitAndLoadBringsBackTheWorld() {
		SceneMap map = Harness.enterWorld(2);
		Harness.keyDown(Input.Keys.D);
		Harness.frames(20);
		Harness.keyUp(Input.Keys.D);
		Harness.frames(30);
		GamePlayer p = Harness.call(map::getUserCharacter);
		float[] pos = Harness.call(() -> new float[] { p.getX(), p.getY() });
		Item first = Harness.call(() -> p.getAllItemBags().get(0).get(0));
		assertNotNull(first);

		// Save/Load → Save/Overwrite writes the slot's two files in the working directory.
		Harness.key(Input.Keys.M);
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Save/Load")));
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Save/Overwrite")));
		assertTrue(new File("SAVE_FILE_ NO12.ser").isFile());
		assertTrue(new File("savefilemeta2.ser").isFile());
		Harness.key(Input.Keys.ESCAPE);

		// Quit, then No: the menu is back.
		quit(Input.Keys.RIGHT, Input.Keys.Z);
		assertEquals(Scene.RENDER_MAIN_MENU, (int) Harness.call(map::getSceneMode));
		// Quit, then Yes: the title screen, whose third slot now offers Load.
		quit(Input.Keys.Z);
		Harness.waitUntil(() -> CurrentScene.getScene(null) instanceof SceneTitle
				&& Harness.titleButtons().contains("Load"));
		// Beside it the slot's summary gives the saved Mp out of the Mp maximum.
		String[] lines = Harness.call(() -> slotSummary(2)).split("\n");
		assertTrue(lines[2].startsWith("Mp ") && lines[2].endsWith("/" + Harness.call(() -> p.getOtherStat(2))), lines[2]);

		// Load restores the world, the player's position and its items.
		Harness.clickTitleButton("Load", 0);
		Harness.waitUntil(() -> CurrentScene.getScene(null) instanceof SceneMap);
		Harness.frames(2);
		GamePlayer loaded = Harness.call(() -> GlobalGameData.getGlobalRef().getPlayer());
		assertEquals(0, (int) Harness.call(() -> CurrentScene.getCurrentMapId()));
		assertEquals(pos[0], Harness.call(loaded::getX));
		assertEquals(pos[1], Harness.call(loaded::getY));
		assertEquals(first.getItemId(), (int) Harness.call(() -> loaded.getAllItemBags().get(0).get(0).getItemId()));
	}
}
