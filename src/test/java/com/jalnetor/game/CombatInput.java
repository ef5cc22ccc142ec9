package com.jalnetor.game;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.SceneMap;

/** Steps of the combat tests: the console, equipping, foes, and the mouse in HUD coordinates. */
final class CombatInput {

	private CombatInput() {
	}

	/** A new game in the given slot, past the opening, with debug mode on for the console. */
	static SceneMap newGame(int slot) {
		SceneMap map = Harness.enterWorld(slot);
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		return map;
	}

	/** Gives an item through the console and equips it as the action bar does. */
	static Item equip(GamePlayer p, int consoleId, int itemId) {
		Harness.console("ITEM" + consoleId);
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

	/**
	 * Puts the mouse toward a character in the world, at least three tiles from the player: a
	 * click on an NPC within 64 px of the player interacts with it instead of using the held item.
	 */
	static void aimAt(SceneMap map, GameCharacterBasic gcb) {
		Harness.run(() -> {
			GamePlayer p = map.getUserCharacter();
			Vector3 from = map.projectCoords(p.getCenterX(), p.getCenterY(), new Vector3());
			Vector3 v = map.projectCoords(gcb.getCenterX(), gcb.getCenterY(), new Vector3()).sub(from);
			v.scl(Math.max(1, 96 / Math.max(1e-3f, v.len()))).add(from);
			moveMouse(v.x, v.y);
		});
	}

	/** Puts the mouse on a HUD point (y up). */
	static void moveMouse(float hudX, float hudY) {
		Harness.mouseAt((int) hudX, GameSettings.V_HEIGHT - (int) hudY);
	}

	/** Presses a mouse button where the mouse is, holds it for some frames and releases it. */
	static void click(int button, int frames) {
		Harness.frames(1);
		Harness.press(button);
		Harness.frames(frames);
		Harness.release(button);
		Harness.frames(2);
	}

	/** Clicks the HUD text button with this text. */
	static void clickButton(SceneMap map, String text) {
		Harness.run(() -> Harness.click(Harness.withText(map.getHud().stage, text)));
	}
}
