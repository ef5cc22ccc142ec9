package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.PlacementSelection;
import era.libgdx.game.engine.scenes.SceneMap;

class BuildingTest {

	private static final int X = 401, Y = 412;

	/** Clicks the item's inventory slot, which picks it up for placing. */
	static void pickToPlace(SceneMap map, GamePlayer p, int itemId) {
		Play.clickItem(map, p, itemId, Input.Buttons.LEFT);
	}

	/** What stands on tile (tx, ty): the simple class name of the first object there, or null. */
	static String objectAt(SceneMap map, int tx, int ty) {
		return Harness.call(() -> {
			for (java.util.List<? extends GameCharacterBasic> l : java.util.List.of(map.getCurrentMapData().getNpcs(),
					map.getCurrentMapData().getBasicChars(), map.getCurrentMapData().getItems())) {
				for (GameCharacterBasic g : l) {
					if (!g.getDestroyed() && g.getX() == tx * 32 && g.getY() == ty * 32) {
						return g.getClass().getSimpleName();
					}
				}
			}
			return null;
		});
	}

	static void placeAt(SceneMap map, int tx, int ty) {
		Play.clickWorld(map, tx * 32 + 16, ty * 32 + 16, Input.Buttons.LEFT);
	}

	@Test
	void placeEveryKindOfBuilding() {
		SceneMap map = Harness.enterWorld(1);
		GamePlayer p = map.getUserCharacter();
		PlacementSelection placement = Harness.call(() -> GlobalGameData.getGlobalRef().getPlacement());
		Harness.run(() -> {
			p.setPosition(X * 32, Y * 32);
			for (int id : new int[] { 1, 328, 326, 327, 513, 325, 436, 436, 413, 413, 470, 318 }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
		});
		Harness.key(Input.Keys.V);

		// The starting flint picks up a campfire; the marker follows the cursor tile by tile and a
		// click lights the fire there with a log as kindling.
		pickToPlace(map, p, 445);
		assertTrue(Harness.call(placement::isVisible));
		Play.moveToWorld(map, (X - 2) * 32 + 16, (Y - 2) * 32 + 16);
		assertEquals((X - 2) * 32f, Harness.call(() -> placement.getGameCharacter().getX()));
		assertEquals((Y - 2) * 32f, Harness.call(() -> placement.getGameCharacter().getY()));
		placeAt(map, X - 2, Y - 2);
		assertEquals("Campfire", objectAt(map, X - 2, Y - 2));
		assertNull(Harness.call(() -> p.findItemInInventory(1, true, false)), "the log was the kindling");
		assertFalse(Harness.call(placement::isVisible));

		// Out of reach nothing is placed and the furnace waits for a closer click.
		pickToPlace(map, p, 328);
		placeAt(map, X + 6, Y);
		assertTrue(Play.popups(map).contains("Too far away!"));
		assertTrue(Harness.call(placement::isVisible));
		placeAt(map, X, Y - 2);
		assertEquals("Furnace", objectAt(map, X, Y - 2));

		// The anvil cannot go where the player stands; Escape puts it back.
		pickToPlace(map, p, 326);
		placeAt(map, X, Y);
		assertTrue(Play.popups(map).contains("Can't place it there!"));
		Harness.key(Input.Keys.ESCAPE);
		assertFalse(Harness.call(placement::isVisible));
		assertNotNull(Harness.call(() -> p.findItemInInventory(326, true, false)));
		assertEquals(era.libgdx.game.engine.scenes.Scene.RENDER_GAME_WORLD, (int) Harness.call(map::getSceneMode));

		// The other stations and the chest.
		int[][] spots = { { 326, X + 2, Y - 2 }, { 327, X - 2, Y }, { 513, X + 2, Y }, { 325, X - 2, Y + 2 } };
		String[] made = { "Anvil", "CokeOven", "TanningRack", "StorageBox" };
		for (int i = 0; i < spots.length; i++) {
			pickToPlace(map, p, spots[i][0]);
			placeAt(map, spots[i][1], spots[i][2]);
			assertEquals(made[i], objectAt(map, spots[i][1], spots[i][2]));
		}

		// A wall leaves placing on while walls remain; a bomb only while Shift is held.
		pickToPlace(map, p, 436);
		placeAt(map, X, Y + 2);
		assertEquals("Wall", objectAt(map, X, Y + 2));
		assertTrue(Harness.call(placement::isVisible));
		Harness.key(Input.Keys.ESCAPE);
		pickToPlace(map, p, 413);
		Harness.keyDown(Input.Keys.SHIFT_LEFT);
		placeAt(map, X + 2, Y + 2);
		Harness.keyUp(Input.Keys.SHIFT_LEFT);
		assertEquals("Bomb", objectAt(map, X + 2, Y + 2));
		assertTrue(Harness.call(placement::isVisible));
		Harness.key(Input.Keys.ESCAPE);

		// A floor replaces the grass under it.
		pickToPlace(map, p, 470);
		Item floor = Harness.call(() -> p.findItemInInventory(470, true, false));
		placeAt(map, X - 4, Y);
		assertEquals((int) Harness.call(floor::getPlacementTile), Play.tile(map, X - 4, Y));

		// A boat only floats on water.
		pickToPlace(map, p, 318);
		placeAt(map, X, Y + 1);
		assertTrue(Play.popups(map).contains("Must be placed on water"));
		int[] water = Play.nearestTile(map, X, Y, 57);
		Harness.run(() -> p.setPosition(water[0] * 32, water[1] * 32 + 64));
		pickToPlace(map, p, 318);
		placeAt(map, water[0], water[1]);
		assertEquals("BoatHull", objectAt(map, water[0], water[1]));
	}
}
