/*
 * Plays the game through Harness and Play to check how treasure chests open, counting stone
 * pickaxes in the inventory after each attempt. It picks the island chest nearest the player's
 * start and checks that a click from afar only gives a popup, while Z from an adjacent tile opens
 * it exactly once. Two new chests are then placed, one shut by a switch and one needing a key
 * level, and each opens only after its switch fires or a key is held.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.TreasureChest;
import era.libgdx.game.engine.scenes.SceneMap;

class TreasureChestTest {

	/**
	 * SWITCH is the id that links the locked chest's initInaccessible call to
	 * unlockAllAssociatedDoors further down.
	 */
	private static final int STONE_PICKAXE = 414, BRONZE_KEY = 26, SWITCH = 7;

	/** Clicks the middle of the chest's tile. */
	static void click(SceneMap map, TreasureChest c) {
		// The +16 on each coordinate hits the middle of the 32-pixel tile, e.g. a chest at (320,
		// 640) is clicked at (336, 656).
		float[] at = Harness.call(() -> new float[] { c.getX(), c.getY() });
		Play.clickWorld(map, at[0] + 16, at[1] + 16, Input.Buttons.LEFT);
	}

	@Test
	void openChestsOnce() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		// The start position is read once so the chest with the smallest |dx| + |dy| from it is
		// the one chosen.
		float px = Harness.call(p::getX), py = Harness.call(p::getY);
		// The island's first chest by the start holds a stone pickaxe.
		TreasureChest chest = Harness.call(() -> map.getCurrentMapData().getNpcs().stream()
				.filter(g -> g instanceof TreasureChest).map(g -> (TreasureChest) g)
				.min(Comparator.comparing(g -> Math.abs(g.getX() - px) + Math.abs(g.getY() - py))).get());
		float cx = Harness.call(chest::getX), cy = Harness.call(chest::getY);

		// Out of reach a click only says so; next to it Z (facing the mouse) opens it, once.
		Harness.run(() -> p.setPosition(cx - 5 * 32, cy));
		click(map, chest);
		assertTrue(Play.popups(map).contains("Too far away!"));
		// One tile left of the chest is within reach, while five tiles away was not.
		Harness.run(() -> p.setPosition(cx - 32, cy));
		Play.moveToWorld(map, cx + 16, cy + 16);
		int before = Play.count(p, STONE_PICKAXE);
		Harness.key(Input.Keys.Z);
		// The second Z and the click that follow must not add anything, which is checked against
		// this count.
		int after = Play.count(p, STONE_PICKAXE);
		Harness.key(Input.Keys.Z);
		click(map, chest);
		assertEquals(before + 1, after);
		assertEquals(after, Play.count(p, STONE_PICKAXE));

		// A chest behind a switch says "Locked!" until the switch fires; a key-level chest checks
		// for a key of that level, which only wears down.
		TreasureChest locked = Harness.call(() -> (TreasureChest) CharacterDB.getCharacter(44));
		TreasureChest keyed = Harness.call(() -> (TreasureChest) CharacterDB.getCharacter(44));
		Harness.run(() -> {
			locked.addPreDeterminedItem(STONE_PICKAXE);
			locked.initInaccessible(SWITCH);
			// Both chests sit 64 pixels, two tiles, above and below the opened one, close to the
			// player's spot.
			locked.placeOnMap(0, cx, cy - 64);
			keyed.addPreDeterminedItem(STONE_PICKAXE);
			keyed.setRequiredKeyLevel(1);
			keyed.placeOnMap(0, cx, cy + 64);
		});
		click(map, locked);
		assertTrue(Play.popups(map).contains("Locked!"));
		assertEquals(after, Play.count(p, STONE_PICKAXE));
		Harness.run(() -> map.getCurrentMapData().unlockAllAssociatedDoors(SWITCH));
		click(map, locked);
		assertEquals(after + 1, Play.count(p, STONE_PICKAXE));

		click(map, keyed);
		assertTrue(Play.banners(map).contains("Requires Key Level 1"), Play.banners(map).toString());
		Item key = Harness.call(() -> ItemsDB.newItem(BRONZE_KEY));
		Harness.run(() -> p.gainNewItem(key));
		// Durability is read only after the key is gained, so exactly one point is lost for one
		// opening.
		float durability = Harness.call(key::getCurDurability);
		click(map, keyed);
		assertEquals(after + 2, Play.count(p, STONE_PICKAXE));
		assertEquals(durability - 1, Harness.call(key::getCurDurability));
	}
}
