package com.jalnetor.game;

import static org.mockito.Mockito.mock;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.scenes.SceneTitle;
import era.libgdx.game.engine.ui.TitleLayout;

/**
 * Runs the real game in a headless application with a mocked GL, one per test JVM. Test code
 * reaches the game only through {@link #call}, on the game's own thread between frames. From the
 * first frame the game sees the launcher's 880x650 window and one fake input whose held keys,
 * held mouse buttons and mouse position the steps here set.
 */
public final class Harness {

	public static JalneTorGame game;
	private static final FakeInput INPUT = new FakeInput();

	private Harness() {
	}

	/** Starts the program as the launcher does and waits for the title screen. */
	public static JalneTorGame start() {
		for (int i = 0; i < 3; i++) {
			new File("savefilemeta" + i + ".ser").delete();
			new File("SAVE_FILE_ NO1" + i + ".ser").delete();
		}
		Gdx.gl = Gdx.gl20 = mock(GL20.class, inv -> {
			String n = inv.getMethod().getName();
			Class<?> r = inv.getMethod().getReturnType();
			if ((n.equals("glGetShaderiv") || n.equals("glGetProgramiv")) && inv.getArgument(2) instanceof IntBuffer)
				((IntBuffer) inv.getArgument(2)).put(0, 1);
			if (r == String.class) return "mock";
			if (r == int.class) return n.startsWith("glGen") || n.startsWith("glCreate") ? 1 : 0;
			return r == boolean.class ? false : null;
		});
		game = new JalneTorGame();
		new HeadlessApplication(game, new HeadlessApplicationConfiguration());
		// Runs before the first frame: the desktop's window and input in place of the headless ones.
		run(() -> {
			Gdx.graphics = new Window(Gdx.graphics);
			Gdx.input = INPUT;
		});
		waitUntil(() -> CurrentScene.getScene(game) instanceof SceneTitle
				&& Gdx.input.getInputProcessor() instanceof TitleLayout.TitleStage);
		return game;
	}

	/** The texts of the title screen's buttons, in slot order. Call on the game thread. */
	public static ArrayList<String> titleButtons() {
		ArrayList<String> texts = new ArrayList<String>();
		for (Actor a : ((TitleLayout.TitleStage) Gdx.input.getInputProcessor()).getActors()) {
			if (a instanceof TextButton) {
				texts.add(((TextButton) a).getText().toString());
			}
		}
		return texts;
	}

	/** Clicks the title button with this text in the given slot (0 to 2). */
	public static void clickTitleButton(String text, int slot) {
		run(() -> {
			int seen = 0;
			for (Actor a : ((TitleLayout.TitleStage) Gdx.input.getInputProcessor()).getActors()) {
				if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(text) && seen++ == slot) {
					click(a);
				}
			}
		});
	}

	/** Every actor of the stage that matches, depth first. Call on the game thread. */
	public static ArrayList<Actor> find(Stage stage, Predicate<Actor> match) {
		ArrayList<Actor> found = new ArrayList<Actor>();
		ArrayList<Actor> todo = new ArrayList<Actor>();
		todo.add(stage.getRoot());
		while (!todo.isEmpty()) {
			Actor a = todo.remove(0);
			if (match.test(a)) {
				found.add(a);
			}
			if (a instanceof Group) {
				for (Actor c : ((Group) a).getChildren()) {
					todo.add(c);
				}
			}
		}
		return found;
	}

	/** The button or label of the stage showing exactly this text. Call on the game thread. */
	public static Actor withText(Stage stage, String text) {
		return find(stage, a -> a instanceof TextButton && ((TextButton) a).getText().toString().equals(text)
				|| a instanceof Label && ((Label) a).getText().toString().equals(text)).get(0);
	}

	/** When the last click of click(Actor) was made, in ms. */
	private static long lastClick;

	/**
	 * Presses and lets go of the left button through the actor's stage at the actor's middle, so
	 * only an actor a player could hit there gets the click. Clicks come at least 0.25 s apart, as
	 * a player's do (the menu windows take two clicks within 0.1 s as a double click). Call on the
	 * game thread.
	 */
	public static void click(Actor a) {
		try {
			Thread.sleep(Math.max(0, lastClick + 250 - System.currentTimeMillis()));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		lastClick = System.currentTimeMillis();
		Stage stage = a.getStage();
		Vector2 v = stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		stage.touchDown(Math.round(v.x), Math.round(v.y), 0, Input.Buttons.LEFT);
		stage.touchUp(Math.round(v.x), Math.round(v.y), 0, Input.Buttons.LEFT);
	}

	/** Starts the program and clicks "start" on a slot; returns once the world is current. */
	public static SceneMap newGame(int slot) {
		start();
		// A fixed seed makes the generated island the same on every run.
		GameSettings.setSeed(1234);
		clickTitleButton("start", slot);
		waitUntil(() -> CurrentScene.getScene(game) instanceof SceneMap);
		return call(() -> (SceneMap) CurrentScene.getScene(game));
	}

	/** A new game in the slot past the opening story (X) and its dialogue (Z, Z), once no fade runs. */
	public static SceneMap enterWorld(int slot) {
		SceneMap map = newGame(slot);
		key(Input.Keys.X);
		key(Input.Keys.Z);
		key(Input.Keys.Z);
		waitUntil(() -> !SceneMap.isDuringFade());
		return map;
	}

	/** Presses and releases a key through the scene's current input processor. */
	public static void key(int keycode) {
		keyDown(keycode);
		keyUp(keycode);
	}

	/** Presses a key: the input reports it held (and just pressed) until keyUp. */
	public static void keyDown(int keycode) {
		run(() -> {
			INPUT.keys.add(keycode);
			Gdx.input.getInputProcessor().keyDown(keycode);
		});
	}

	/** Releases a key pressed by keyDown. */
	public static void keyUp(int keycode) {
		run(() -> {
			INPUT.keys.remove(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
	}

	/** Holds a key for some frames, then lets two frames pass after releasing it. */
	public static void hold(int keycode, int frames) {
		keyDown(keycode);
		frames(frames);
		keyUp(keycode);
		frames(2);
	}

	/**
	 * Holds a key until the condition holds, checked on the game thread every frame, and lets go in
	 * that frame; at most 600 frames.
	 */
	public static void holdUntil(int keycode, Callable<Boolean> done) {
		keyDown(keycode);
		CompletableFuture<Void> f = new CompletableFuture<Void>();
		long end = call(() -> Gdx.graphics.getFrameId()) + 600;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				try {
					if (done.call() || Gdx.graphics.getFrameId() > end) {
						INPUT.keys.remove(keycode);
						Gdx.input.getInputProcessor().keyUp(keycode);
						f.complete(null);
					} else {
						Gdx.app.postRunnable(this);
					}
				} catch (Throwable t) {
					f.completeExceptionally(t);
				}
			}
		});
		try {
			f.get(120, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Presses key while holding modifier, as a player does for Ctrl+key. */
	public static void chord(int modifier, int keycode) {
		keyDown(modifier);
		key(keycode);
		keyUp(modifier);
	}

	/** Types a debug console command: Ctrl+Enter, the text, Enter (debug mode must be on). */
	public static void console(String command) {
		chord(Input.Keys.CONTROL_LEFT, Input.Keys.ENTER);
		for (char c : command.toCharArray()) {
			key(Input.Keys.valueOf(String.valueOf(c)));
		}
		key(Input.Keys.ENTER);
		frames(2);
	}

	/** Puts the mouse at window pixel (x, y), y down, where the scene polls it. Any thread. */
	public static void mouseAt(int x, int y) {
		INPUT.x = x;
		INPUT.y = y;
	}

	/** Presses a mouse button where the mouse is: the input reports it held until release. */
	public static void press(int button) {
		run(() -> {
			INPUT.buttons.add(button);
			Gdx.input.getInputProcessor().touchDown(INPUT.x, INPUT.y, 0, button);
		});
	}

	/** Releases a mouse button pressed by press, where the mouse is now. */
	public static void release(int button) {
		run(() -> {
			INPUT.buttons.remove(button);
			Gdx.input.getInputProcessor().touchUp(INPUT.x, INPUT.y, 0, button);
		});
	}

	/** Moves the pressed mouse to window pixel (x, y), y down. */
	public static void dragTo(int x, int y) {
		run(() -> {
			mouseAt(x, y);
			Gdx.input.getInputProcessor().touchDragged(x, y, 0);
		});
	}

	/** Runs c on the game thread and returns its result. */
	public static <T> T call(Callable<T> c) {
		CompletableFuture<T> f = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		try {
			return f.get(60, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void run(Runnable r) {
		call(() -> {
			r.run();
			return null;
		});
	}

	/** Lets n frames of the game pass. */
	public static void frames(int n) {
		long start = call(() -> Gdx.graphics.getFrameId());
		waitUntil(() -> Gdx.graphics.getFrameId() >= start + n);
	}

	public static void waitUntil(Callable<Boolean> cond) {
		long end = System.currentTimeMillis() + 60000;
		while (System.currentTimeMillis() < end) {
			if (call(cond)) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("condition not reached");
	}

	/**
	 * The headless input forgets its processor and reports no key, button or mouse position; this
	 * one keeps them as the desktop does. Changed on the game thread only, but for the position.
	 */
	private static final class FakeInput extends MockInput {
		private final HashSet<Integer> keys = new HashSet<Integer>(), buttons = new HashSet<Integer>();
		private volatile int x, y;
		private InputProcessor processor;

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
			return keys.contains(key);
		}

		@Override
		public boolean isKeyJustPressed(int key) {
			return keys.contains(key);
		}

		@Override
		public boolean isButtonPressed(int button) {
			return buttons.contains(button);
		}

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getY() {
			return y;
		}
	}

	/** The headless graphics, frames and time included, in the launcher's window of 880x650. */
	private static final class Window extends MockGraphics {
		private final Graphics headless;

		Window(Graphics headless) {
			this.headless = headless;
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
			return headless.getFrameId();
		}

		@Override
		public float getDeltaTime() {
			return headless.getDeltaTime();
		}

		@Override
		public int getFramesPerSecond() {
			return headless.getFramesPerSecond();
		}
	}
}
