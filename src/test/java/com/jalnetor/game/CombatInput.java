package com.jalnetor.game;

import java.util.HashSet;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.SceneMap;

/**
 * Keyboard and mouse for the combat tests: held keys, buttons and the cursor are remembered, as
 * the game polls them, and the world scene gets the 880x650 window the desktop gives it.
 */
final class CombatInput {

	private static final HashSet<Integer> held = new HashSet<Integer>();
	/** Cursor in window pixels, y down. */
	private static int cursorX, cursorY;

	private CombatInput() {
	}

	/** A new game in the given slot, past the opening, with debug mode on for the console. */
	static SceneMap newGame(int slot) {
		SceneMap map = Harness.newGame(slot);
		Harness.run(() -> {
			InputProcessor current = Gdx.input.getInputProcessor();
			Gdx.input = new MockInput() {
				private InputProcessor processor = current;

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
				public boolean isButtonPressed(int button) {
					return held.contains(-1 - button);
				}

				@Override
				public int getX() {
					return cursorX;
				}

				@Override
				public int getY() {
					return cursorY;
				}
			};
			map.resize(GameSettings.V_WIDTH, GameSettings.V_HEIGHT);
		});
		Harness.key(Input.Keys.X);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.Z);
		Harness.frames(30);
		down(Input.Keys.CONTROL_LEFT);
		Harness.key(Input.Keys.BACKSLASH);
		up(Input.Keys.CONTROL_LEFT);
		return map;
	}

	static void down(int key) {
		Harness.run(() -> {
			held.add(key);
			Gdx.input.getInputProcessor().keyDown(key);
		});
	}

	static void up(int key) {
		Harness.run(() -> {
			held.remove(key);
			Gdx.input.getInputProcessor().keyUp(key);
		});
	}

	static void hold(int key, int frames) {
		down(key);
		Harness.frames(frames);
		up(key);
		Harness.frames(2);
	}

	/** Types a debug console command: Ctrl+Enter, the text, Enter. */
	static void console(String command) {
		down(Input.Keys.CONTROL_LEFT);
		Harness.key(Input.Keys.ENTER);
		up(Input.Keys.CONTROL_LEFT);
		for (char c : command.toCharArray()) {
			Harness.key(Input.Keys.valueOf(String.valueOf(c)));
		}
		Harness.key(Input.Keys.ENTER);
		Harness.frames(2);
	}

	/** Gives an item through the console and equips it as the action bar does. */
	static Item equip(GamePlayer p, int consoleId, int itemId) {
		console("ITEM" + consoleId);
		return Harness.call(() -> {
			for (ItemBag bag : p.getAllItemBags()) {
				for (int i = 0; i < bag.size(); i++) {
					Item itm = bag.get(i);
					if (itm != null && itm.getItemId() == itemId) {
						p.findAndEquipItem(itm);
						return itm;
					}
				}
			}
			return null;
		});
	}

	/** The hostile battler nearest the player. */
	static GameWorldBattler nearestFoe(SceneMap map) {
		return Harness.call(() -> {
			GamePlayer p = map.getUserCharacter();
			GameWorldBattler best = null;
			for (GameWorldBattler b : map.getCurrentMapData().getBattlers()) {
				if (!b.getDestroyed() && !b.isOnSameTeam(p) && (best == null || p.getDistanceFrom(b) < p.getDistanceFrom(best))) {
					best = b;
				}
			}
			return best;
		});
	}

	/** Puts the mouse on a character in the world. */
	static void aimAt(SceneMap map, GameCharacterBasic gcb) {
		Harness.run(() -> {
			Vector3 v = map.projectCoords(gcb.getCenterX(), gcb.getCenterY(), new Vector3());
			moveMouse(v.x, v.y);
		});
	}

	/** Puts the mouse on a HUD point (y up). */
	static void moveMouse(float hudX, float hudY) {
		cursorX = (int) hudX;
		cursorY = GameSettings.V_HEIGHT - (int) hudY;
	}

	/** Presses a mouse button where the mouse is, holds it for some frames and releases it. */
	static void click(int button, int frames) {
		Harness.frames(1);
		Harness.run(() -> {
			held.add(-1 - button);
			Gdx.input.getInputProcessor().touchDown(cursorX, cursorY, 0, button);
		});
		Harness.frames(frames);
		Harness.run(() -> {
			held.remove(-1 - button);
			Gdx.input.getInputProcessor().touchUp(cursorX, cursorY, 0, button);
		});
		Harness.frames(2);
	}

	/** Clicks the HUD text button with this text. */
	static void clickButton(SceneMap map, String text) {
		Harness.run(() -> clickButton(map.getHud().stage.getRoot(), text));
	}

	private static void clickButton(Actor a, String text) {
		if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(text)) {
			for (EventListener l : a.getListeners()) {
				if (l instanceof ClickListener) {
					((ClickListener) l).clicked(new InputEvent(), 0, 0);
				}
			}
		}
		if (a instanceof Group) {
			for (Actor child : ((Group) a).getChildren().toArray()) {
				clickButton(child, text);
			}
		}
	}
}
