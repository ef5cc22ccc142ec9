package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/** Mouse steps of the card game, tactics and debug tests, in window pixels (y down). */
final class DebugInput {

	private DebugInput() {
	}

	/** Moves the mouse to screen (x, y) and lets the scene place its cursor there. */
	static void moveMouse(int x, int y) {
		Harness.mouseAt(x, y);
		Harness.frames(2);
	}

	/** Clicks the left button at screen (x, y). */
	static void click(int x, int y) {
		moveMouse(x, y);
		Harness.press(Input.Buttons.LEFT);
		Harness.release(Input.Buttons.LEFT);
	}

	/** Drags with the left button from screen (x1, y1) to (x2, y2). */
	static void drag(int x1, int y1, int x2, int y2) {
		moveMouse(x1, y1);
		Harness.press(Input.Buttons.LEFT);
		moveMouse(x2, y2);
		Harness.dragTo(x2, y2);
		Harness.release(Input.Buttons.LEFT);
	}

	/** Turns the mouse wheel over screen (x, y); a negative amount scrolls forward. */
	static void wheel(int x, int y, float amount) {
		moveMouse(x, y);
		Harness.run(() -> Gdx.input.getInputProcessor().scrolled(0, amount));
	}
}
