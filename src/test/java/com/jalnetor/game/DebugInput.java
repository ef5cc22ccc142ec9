package com.jalnetor.game;

import java.util.HashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.SceneMap;

/**
 * For the card game, tactics and debug tests: an input that, besides keeping its processor as
 * Harness's does, reports held keys and the mouse position, which Ctrl+key, menu Enter and clicks
 * read from Gdx.input; and a window of the desktop's size, which unprojecting the mouse reads
 * from Gdx.graphics.
 */
final class DebugInput extends MockInput {

	private final HashSet<Integer> held = new HashSet<Integer>();
	private InputProcessor processor;
	private int mouseX, mouseY;
	final SceneMap map;

	private DebugInput(SceneMap map) {
		this.map = map;
	}

	/** Starts a new game, passes the opening story and dialogue, and installs this input. */
	static DebugInput newGame(int slot) {
		SceneMap map = Harness.newGame(slot);
		Harness.key(Input.Keys.X);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.Z);
		Harness.waitUntil(() -> !SceneMap.isDuringFade());
		return Harness.call(() -> {
			DebugInput in = new DebugInput(map);
			in.processor = Gdx.input.getInputProcessor();
			Gdx.input = in;
			Gdx.graphics = new Window((MockGraphics) Gdx.graphics);
			Harness.game.resize(GameSettings.V_WIDTH, GameSettings.V_HEIGHT);
			return in;
		});
	}

	/** Presses and releases key, held while it goes down (menus read Enter as just pressed). */
	void key(int key) {
		held.add(key);
		Harness.key(key);
		held.remove(key);
	}

	/** Presses key while holding modifier, as a player does for Ctrl+key. */
	void chord(int modifier, int key) {
		held.add(modifier);
		Harness.keyDown(modifier);
		key(key);
		Harness.keyUp(modifier);
		held.remove(modifier);
	}

	/** Opens the debug console with Ctrl+Enter, types text and runs it with Enter. */
	void console(String text) {
		chord(Input.Keys.CONTROL_LEFT, Input.Keys.ENTER);
		for (char c : text.toCharArray()) {
			key(Input.Keys.valueOf(String.valueOf(c)));
		}
		key(Input.Keys.ENTER);
		Harness.frames(2);
	}

	/** Moves the mouse to screen (x, y), y down, and lets the scene place its cursor there. */
	void moveMouse(int x, int y) {
		mouseX = x;
		mouseY = y;
		Harness.frames(2);
	}

	/** Clicks the left button at screen (x, y). */
	void click(int x, int y) {
		moveMouse(x, y);
		Harness.run(() -> processor.touchDown(x, y, 0, Input.Buttons.LEFT));
		Harness.run(() -> processor.touchUp(x, y, 0, Input.Buttons.LEFT));
	}

	/** Drags with the left button from screen (x1, y1) to (x2, y2). */
	void drag(int x1, int y1, int x2, int y2) {
		moveMouse(x1, y1);
		Harness.run(() -> processor.touchDown(x1, y1, 0, Input.Buttons.LEFT));
		moveMouse(x2, y2);
		Harness.run(() -> processor.touchDragged(x2, y2, 0));
		Harness.run(() -> processor.touchUp(x2, y2, 0, Input.Buttons.LEFT));
	}

	/** Turns the mouse wheel over screen (x, y); a negative amount scrolls forward. */
	void wheel(int x, int y, float amount) {
		moveMouse(x, y);
		Harness.run(() -> processor.scrolled(0, amount));
	}

	@Override
	public void setInputProcessor(InputProcessor p) {
		processor = p;
	}

	@Override
	public InputProcessor getInputProcessor() {
		return processor;
	}

	@Override
	public boolean isKeyPressed(int key) {
		return held.contains(key);
	}

	@Override
	public boolean isKeyJustPressed(int key) {
		return held.contains(key);
	}

	@Override
	public int getX() {
		return mouseX;
	}

	@Override
	public int getY() {
		return mouseY;
	}

	/** The headless graphics, frames and time included, in a window of V_WIDTH x V_HEIGHT. */
	private static final class Window extends MockGraphics {
		private final MockGraphics frames;

		Window(MockGraphics frames) {
			this.frames = frames;
		}

		@Override
		public int getWidth() {
			return GameSettings.V_WIDTH;
		}

		@Override
		public int getHeight() {
			return GameSettings.V_HEIGHT;
		}

		@Override
		public int getBackBufferWidth() {
			return GameSettings.V_WIDTH;
		}

		@Override
		public int getBackBufferHeight() {
			return GameSettings.V_HEIGHT;
		}

		@Override
		public long getFrameId() {
			return frames.getFrameId();
		}

		@Override
		public float getDeltaTime() {
			return frames.getDeltaTime();
		}
	}
}
