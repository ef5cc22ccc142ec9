package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;

class MainMenuTest {

	private static Stage menu() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	@Test
	void menuOpensRebindsKeysFlipsSettingsAndCloses() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = Harness.call(map::getUserCharacter);

		// M opens the menu over the world and gives it the input.
		Harness.key(Input.Keys.M);
		assertEquals(Scene.RENDER_MAIN_MENU, (int) Harness.call(map::getSceneMode));
		assertNotEquals(map.getInputProcessor(), Harness.call(Gdx.input::getInputProcessor));

		// Set Hotkeys: "run up" moves from W to I; W leaves it.
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Set Hotkeys")));
		Harness.run(() -> Harness.click(Harness.withText(menu(), "[ W ]")));
		Harness.key(Input.Keys.I);
		assertEquals(Input.Keys.I, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getHotkeys().getBinding(0).getKeycode()));
		// The label lets go once it has its key: V after it still opens all bags.
		Harness.key(Input.Keys.V);
		assertEquals(Input.Keys.I, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getHotkeys().getBinding(0).getKeycode()));
		assertEquals(Input.Keys.V, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getHotkeys().getBinding(9).getKeycode()));

		// Settings: each of the seven buttons, clicked where it stands, flips its setting.
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Settings")));
		GameSettings sets = Harness.call(() -> GlobalGameData.getGlobalRef().getGameSettings());
		boolean[] before = Harness.call(() -> new boolean[] { sets.isOnlyUseCursorRotationWhenCtrlDown(),
				sets.isAutoResourceCollection(), sets.isSHOW_ACTION_BAR(), sets.isShowPopups(), sets.isDrawingHud() });
		Harness.run(() -> {
			ArrayList<Actor> buttons = Harness.find(menu(), a -> a.getClass().getSimpleName().equals("SettingsButton"));
			assertEquals(7, buttons.size());
			buttons.forEach(Harness::click);
		});
		boolean[] after = Harness.call(() -> new boolean[] { sets.isOnlyUseCursorRotationWhenCtrlDown(),
				sets.isAutoResourceCollection(), sets.isSHOW_ACTION_BAR(), sets.isShowPopups(), sets.isDrawingHud() });
		for (int i = 0; i < before.length; i++) {
			assertNotEquals(before[i], after[i], "setting " + i);
		}
		Harness.run(() -> Harness.find(menu(), a -> a.getClass().getSimpleName().equals("SettingsButton")).forEach(Harness::click));

		// Escape steps back through the windows and closes the menu; the world has the input again.
		Harness.key(Input.Keys.ESCAPE);
		Harness.key(Input.Keys.ESCAPE);
		assertEquals(Scene.RENDER_GAME_WORLD, (int) Harness.call(map::getSceneMode));
		assertSame(map.getInputProcessor(), Harness.call(Gdx.input::getInputProcessor));

		// The world answers to the new key (D first: a campfire stands above the start).
		Harness.keyDown(Input.Keys.D);
		Harness.frames(30);
		Harness.keyUp(Input.Keys.D);
		float y = Harness.call(p::getY);
		Harness.keyDown(Input.Keys.W);
		Harness.frames(20);
		Harness.keyUp(Input.Keys.W);
		assertEquals(y, Harness.call(p::getY));
		Harness.keyDown(Input.Keys.I);
		Harness.frames(20);
		Harness.keyUp(Input.Keys.I);
		assertTrue(Harness.call(p::getY) > y);

		// Restore Defaults puts W back.
		Harness.key(Input.Keys.M);
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Set Hotkeys")));
		Harness.run(() -> Harness.click(Harness.withText(menu(), "[ I ]")));
		Harness.run(() -> Harness.click(Harness.withText(menu(), "Restore Defaults")));
		assertEquals(Input.Keys.W, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getHotkeys().getBinding(0).getKeycode()));
		// Restore Defaults also lets go of the label that waited for a key.
		Harness.key(Input.Keys.V);
		assertEquals(Input.Keys.W, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getHotkeys().getBinding(0).getKeycode()));
		assertEquals(Input.Keys.V, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getHotkeys().getBinding(9).getKeycode()));
	}
}
