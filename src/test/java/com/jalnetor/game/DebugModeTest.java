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
		DebugInput in = DebugInput.newGame(2);
		SceneMap map = in.map;
		GamePlayer p = map.getUserCharacter();

		// Without debug mode N does not zoom and 1 is an action-bar key only.
		in.key(Input.Keys.N);
		in.key(Input.Keys.NUM_1);
		assertEquals(1f, Harness.call(() -> map.getCamera().zoom));
		assertFalse(SceneMap.isClickToMove());

		// Ctrl+\ turns debug mode on; N zooms in, B zooms back out.
		in.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		assertTrue(Harness.call(() -> D.allowDebugInput));
		in.key(Input.Keys.N);
		assertEquals(1f - 0.82f, Harness.call(() -> map.getCamera().zoom), 1e-4);
		in.key(Input.Keys.B);
		assertEquals(1f, Harness.call(() -> map.getCamera().zoom), 1e-4);

		// 1 turns click-to-move on: a click puts the player where the cursor is.
		in.key(Input.Keys.NUM_1);
		assertTrue(SceneMap.isClickToMove());
		in.moveMouse(300, 200);
		GameCharacterBasic cursor = Harness.call(map::getCursorCharacter);
		float[] target = Harness.call(() -> new float[] { cursor.getX(), cursor.getY(), p.getX(), p.getY() });
		assertTrue(target[0] < target[2] - 100 && target[1] > target[3] + 50, "cursor up-left of the player");
		in.click(300, 200);
		assertEquals(target[0], Harness.call(p::getX), 1f);
		assertEquals(target[1], Harness.call(p::getY), 1f);

		// 9 turns it off again; Ctrl+\ leaves debug mode, and click-to-move with it.
		in.key(Input.Keys.NUM_9);
		assertFalse(SceneMap.isClickToMove());
		in.key(Input.Keys.NUM_9);
		in.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		assertFalse(Harness.call(() -> D.allowDebugInput));
		assertFalse(SceneMap.isClickToMove());
	}
}
