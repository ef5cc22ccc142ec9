package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.SceneMap;

class MovementTest {

	private static float[] playerAndCamera(SceneMap map) {
		GamePlayer p = map.getUserCharacter();
		return Harness.call(() -> new float[] { p.getX(), p.getY(), map.getCamera().position.x, map.getCamera().position.y,
				p.getAnimationDirection() });
	}

	@Test
	void walkHoldFacingAndPause() {
		SceneMap map = Harness.enterWorld(0);

		// W moves the player up and the camera follows (a campfire stands just above the start).
		Harness.hold(Input.Keys.D, 30);
		float[] before = playerAndCamera(map);
		Harness.hold(Input.Keys.W, 30);
		float[] after = playerAndCamera(map);
		assertTrue(after[1] > before[1] + 10, "player moved up");
		assertTrue(after[3] > before[3], "camera followed");

		// D turns right; holding O keeps that facing while A walks left.
		Harness.hold(Input.Keys.D, 10);
		float facingRight = playerAndCamera(map)[4];
		Harness.keyDown(Input.Keys.O);
		before = playerAndCamera(map);
		Harness.hold(Input.Keys.A, 20);
		after = playerAndCamera(map);
		Harness.keyUp(Input.Keys.O);
		assertTrue(after[0] < before[0], "player moved left");
		assertEquals(facingRight, after[4]);

		// Q pauses the world: holding S moves nothing until Q resumes.
		Harness.key(Input.Keys.Q);
		assertTrue(Harness.call(map::isWorldPaused));
		before = playerAndCamera(map);
		Harness.hold(Input.Keys.S, 20);
		assertEquals(before[1], playerAndCamera(map)[1]);
		Harness.key(Input.Keys.Q);
		assertFalse(Harness.call(map::isWorldPaused));
		Harness.hold(Input.Keys.S, 20);
		assertTrue(playerAndCamera(map)[1] < before[1], "player moved down after resuming");
	}
}
