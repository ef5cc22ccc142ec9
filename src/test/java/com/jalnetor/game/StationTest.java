/*
 * Places three stations around the player, clicks each one to read the recipes its Blue Prints
 * window lists, and checks that each list holds only recipes for that kind of station. It then
 * crafts R_CHARCOAL from the coke oven's list and counts what the inventory gained and lost.
 * Harness and Play drive the input and run the checks on the game thread.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.Recipe;
import era.libgdx.game.engine.scenes.SceneMap;

class StationTest {

	/**
	 * X and Y are tile coordinates; the stations go two tiles right, two left and two below this
	 * tile.
	 */
	private static final int X = 401, Y = 412, LOG = 1, CHARCOAL = 282, R_CHARCOAL = 8280059;

	/** Clicks the station on tile (tx, ty) and returns the recipes the Blue Prints window shows. */
	static List<Item> recipesOf(SceneMap map, int tx, int ty) {
		// Tile to world pixels at the tile's centre: tile 403 gives 403 * 32 + 16 = 12912.
		Play.clickWorld(map, tx * 32 + 16, ty * 32 + 16, Input.Buttons.LEFT);
		return Play.itemsIn(map, "Blue Prints");
	}

	static void assertAll(List<Item> recipes, Predicate<Recipe> test) {
		// An empty list would let allMatch pass vacuously, so at least one recipe is required.
		assertFalse(recipes.isEmpty());
		assertTrue(recipes.stream().allMatch(r -> test.test((Recipe) r)));
	}

	@Test
	void clickStationsForTheirRecipes() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> {
			p.setPosition(X * 32, Y * 32);
			// The two logs are what the charcoal recipe uses up, which is why the count of logs
			// drops to zero below.
			for (int id : new int[] { 326, 327, 513, LOG, LOG }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
		});
		Harness.key(Input.Keys.V);
		Play.place(map, p, 326, X + 2, Y);
		Play.place(map, p, 327, X - 2, Y);
		Play.place(map, p, 513, X, Y + 2);
		Harness.key(Input.Keys.V);

		assertAll(recipesOf(map, X + 2, Y), Recipe::isRequiresAnvil);
		assertAll(recipesOf(map, X, Y + 2), Recipe::isRequiresTanningRack);
		List<Item> oven = recipesOf(map, X - 2, Y);
		assertAll(oven, Recipe::isRequiresCokeOven);

		// Next to the coke oven, charcoal is made from two logs, lit with the starting flint.
		Play.clickActor(map, Play.slotWhere(map, i -> i.getItemId() == R_CHARCOAL), Input.Buttons.LEFT);
		// Item 445 still counts one after crafting, so the recipe did not use it up.
		assertEquals(1, Play.count(p, CHARCOAL));
		assertEquals(0, Play.count(p, LOG));
		assertEquals(1, Play.count(p, 445));
	}
}
