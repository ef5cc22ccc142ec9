/*
 * Places a STONE_CHEST beside the player and opens it with Z while facing it. It moves a log into
 * the chest and back out with right-clicks, and checks that a left-click only shows a popup.
 * Walking away closes the chest, and a click within reach opens it again.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.StorageBox;
import era.libgdx.game.engine.scenes.SceneMap;

class StorageTest {

	/**
	 * Tile coordinates; the chest goes at tile (403, 404), two tiles right of the player.
	 */
	private static final int X = 401, Y = 404, STONE_CHEST = 325, LOG = 1;

	@Test
	void depositWithdrawAndWalkAway() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> {
			p.setPosition(X * 32, Y * 32);
			p.gainNewItem(ItemsDB.newItem(STONE_CHEST));
			p.gainNewItem(ItemsDB.newItem(LOG));
		});
		Harness.key(Input.Keys.V);
		Play.place(map, p, STONE_CHEST, X + 2, Y);
		// The first StorageBox among the map's NPCs is the chest just placed; it is null if none
		// was placed, which the next assert catches.
		StorageBox box = Harness.call(() -> {
			for (GameCharacterBasic g : map.getCurrentMapData().getNpcs()) {
				if (g instanceof StorageBox) {
					return (StorageBox) g;
				}
			}
			return null;
		});
		assertNotNull(box);

		// Z facing the chest (the player faces the mouse) opens its window.
		Harness.run(() -> p.setPosition((X + 1) * 32, Y * 32));
		// The mouse is put on the chest's centre tile so the player turns to face it before Z.
		Play.moveToWorld(map, (X + 2) * 32 + 16, Y * 32 + 16);
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertTrue(Harness.call(box::isOpen));
		// The expected title is built from the bag's own size, e.g. a 20-slot bag gives "Box
		// [20]", so the capacity is not fixed in the test.
		String title = "Box [" + Harness.call(() -> box.getBag().size()) + "]";
		assertTrue(Play.shown(map, title));

		// A right-clicked log goes into the chest, and a right-click there brings it back.
		Play.clickItem(map, p, LOG, Input.Buttons.RIGHT);
		assertEquals(0, Play.count(p, LOG));
		Actor stored = Play.slotWhere(map, i -> i.getItemId() == LOG);
		assertNotNull(stored);
		// windowOf confirms the log sits in the chest's window and not in the inventory.
		assertEquals(title, Play.windowOf(stored));
		Play.clickActor(map, stored, Input.Buttons.LEFT);
		assertTrue(Play.popups(map).contains("Place in inventory to use"));
		Play.clickActor(map, stored, Input.Buttons.RIGHT);
		assertEquals(1, Play.count(p, LOG));
		// The emptied slot holds null, which shows the log had gone into the bag's first slot.
		assertTrue(Harness.call(() -> box.getBag().get(0) == null));

		// Walking away closes it; a click within reach opens it again.
		Harness.run(() -> p.setPosition((X - 5) * 32, Y * 32));
		// Three frames give the game time to notice the player is now five tiles away.
		Harness.frames(3);
		assertFalse(Harness.call(box::isOpen));
		assertFalse(Play.shown(map, title));
		Harness.run(() -> p.setPosition((X + 1) * 32, Y * 32));
		// One tile away is within reach, so a plain left click on the chest reopens it.
		Play.clickWorld(map, (X + 2) * 32 + 16, Y * 32 + 16, Input.Buttons.LEFT);
		assertTrue(Harness.call(box::isOpen));
		assertTrue(Play.shown(map, title));
	}
}
