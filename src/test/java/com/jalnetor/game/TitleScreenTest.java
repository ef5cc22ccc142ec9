/*
 * Starts the game and checks that the title scene is current, with three "start" slot buttons and
 * none offering Load.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneTitle;

class TitleScreenTest {

	@Test
	void startShowsTitleWithThreeNewGameSlots() {
		Harness.start();
		ArrayList<String> buttons = Harness.call(() -> Harness.titleButtons());
		assertEquals(SceneTitle.class, Harness.call(() -> CurrentScene.getScene(null).getClass()));
		assertEquals(3, buttons.stream().filter("start"::equals).count());
		assertEquals(0, buttons.stream().filter("Load"::equals).count());
	}
}
