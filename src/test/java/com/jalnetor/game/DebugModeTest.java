package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.debug.D;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.SceneMap;

class DebugModeTest {

	@Test
	void toggleZoomAndClickToMove() {
		SceneMap map = Harness.enterWorld(2);
		GamePlayer p = map.getUserCharacter();

		// Without debug mode N does not zoom and 1 is an action-bar key only.
		Harness.key(Input.Keys.N);
		Harness.key(Input.Keys.NUM_1);
		assertEquals(1f, Harness.call(() -> map.getCamera().zoom));
		assertFalse(SceneMap.isClickToMove());

		// Ctrl+\ turns debug mode on; N zooms in, B zooms back out.
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		assertTrue(Harness.call(() -> D.allowDebugInput));
		Harness.key(Input.Keys.N);
		assertEquals(1f - 0.82f, Harness.call(() -> map.getCamera().zoom), 1e-4);
		Harness.key(Input.Keys.B);
		assertEquals(1f, Harness.call(() -> map.getCamera().zoom), 1e-4);

		// 1 turns click-to-move on: a click puts the player where the cursor is.
		Harness.key(Input.Keys.NUM_1);
		assertTrue(SceneMap.isClickToMove());
		DebugInput.moveMouse(300, 200);
		GameCharacterBasic cursor = Harness.call(map::getCursorCharacter);
		float[] target = Harness.call(() -> new float[] { cursor.getX(), cursor.getY(), p.getX(), p.getY() });
		assertTrue(target[0] < target[2] - 100 && target[1] > target[3] + 50, "cursor up-left of the player");
		DebugInput.click(300, 200);
		assertEquals(target[0], Harness.call(p::getX), 1f);
		assertEquals(target[1], Harness.call(p::getY), 1f);

		// 9 turns it off again; Ctrl+\ leaves debug mode, and click-to-move with it.
		Harness.key(Input.Keys.NUM_9);
		assertFalse(SceneMap.isClickToMove());
		Harness.key(Input.Keys.NUM_9);
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		assertFalse(Harness.call(() -> D.allowDebugInput));
		assertFalse(SceneMap.isClickToMove());
	}
}
