/*
 * Tests farming on slot 2's world. Compost and seeds are placed on grass tiles found near tile
 * (401, 404), and tile ids are read back to see compost, saplings and grown trees. nextMorning
 * moves GlobalGameData's clock forward in two steps, waiting out any screen fade between them, so
 * growth can happen. Growth is checked both where the player stays and on a tile of a map the
 * player has left. The second test digs with a shovel and counts the soil gained.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.SceneMap;

class FarmingTest {

	/**
	 * GRASS, COMPOST_TILE, SAPLING and TREE are tile ids compared through Play.tile, and the rest
	 * are item ids.
	 */
	private static final int COMPOST = 666, SEED = 537, GRASS = 78, COMPOST_TILE = 77, SAPLING = 14, TREE = 45, SHOVEL = 426, SOIL = 638;

	/**
	 * Unpacks a {x, y} tile pair for Play.place.
	 */
	static void place(SceneMap map, GamePlayer p, int itemId, int[] tile) {
		Play.place(map, p, itemId, tile[0], tile[1]);
	}

	/** Lets the day go on to the next morning. */
	static void nextMorning(GlobalGameData g) {
		// The clock advances by 300 and then by 600, and the second update only comes after any
		// fade has ended.
		Harness.run(() -> g.updateTimeOfDay(300f));
		Harness.waitUntil(() -> !SceneMap.isDuringFade());
		Harness.run(() -> g.updateTimeOfDay(600f));
		Harness.frames(2);
	}

	@Test
	void compostSeedAndGrow() {
		SceneMap map = Harness.enterWorld(2);
		GamePlayer p = map.getUserCharacter();
		GlobalGameData g = Harness.call(GlobalGameData::getGlobalRef);
		Harness.run(() -> {
			// Tile coordinates times 32 give the pixel position, here tile (401, 404).
			p.setPosition(401 * 32, 404 * 32);
			for (int id : new int[] { COMPOST, COMPOST, SEED, SEED }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
		});
		Harness.key(Input.Keys.V);
		int[] here = Play.nearestTile(map, 401, 404, GRASS);
		// The second grass tile is searched from three tiles to the right of the first, for the
		// crop left to grow while the player is away.
		int[] there = Play.nearestTile(map, here[0] + 3, here[1], GRASS);

		// A seed needs compost, compost needs grass.
		place(map, p, SEED, here);
		assertTrue(Play.popups(map).contains("Requires compost!"));
		Harness.key(Input.Keys.ESCAPE);
		place(map, p, COMPOST, here);
		assertEquals(COMPOST_TILE, Play.tile(map, here[0], here[1]));
		Harness.key(Input.Keys.ESCAPE);
		place(map, p, SEED, here);
		assertEquals(SAPLING, Play.tile(map, here[0], here[1]));
		Harness.key(Input.Keys.ESCAPE);

		// The sapling is a tree the next morning.
		nextMorning(g);
		assertEquals(TREE, Play.tile(map, here[0], here[1]));

		// A crop sown before leaving grows while the player is away.
		place(map, p, COMPOST, there);
		place(map, p, SEED, there);
		assertEquals(SAPLING, Play.tile(map, there[0], there[1]));
		// The player leaves for map 1 and returns to map 0 at the same tile. Both tiles must be
		// trees on return, which shows map 0 kept growing without the player.
		Harness.run(() -> map.setCurrentMapId(1, 100, 100));
		nextMorning(g);
		Harness.run(() -> map.setCurrentMapId(0, 401 * 32, 404 * 32));
		assertEquals(TREE, Play.tile(map, there[0], there[1]));
		assertEquals(TREE, Play.tile(map, here[0], here[1]));
	}

	/** A shovel (left hand, K) swung on grass digs up one soil a swing. */
	@Test
	void shovelDigsOneSoilASwing() {
		SceneMap map = CombatInput.newGame(2);
		GamePlayer p = map.getUserCharacter();
		Item shovel = CombatInput.equip(p, SHOVEL, SHOVEL);
		int[] grass = Play.nearestTile(map, 401, 404, GRASS);
		// The +8 px puts the player inside the grass tile rather than on its corner.
		Harness.run(() -> p.setPosition(grass[0] * 32 + 8, grass[1] * 32 + 8));
		Harness.hold(Input.Keys.K, 5);
		Harness.waitUntil(() -> !shovel.isInvoking());
		// One hold of K yields exactly one soil.
		assertEquals(1, Play.count(p, SOIL));
	}
}
