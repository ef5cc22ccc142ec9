/*
 * Runs a full smelting sequence on slot 0's world. The player gets coal, ores and item 328, which
 * is placed near tile (401, 412); after that a forge window exists on the HUD and a Furnace is
 * among the map's NPCs. forge finds that window by its class's simple name, and label and smeltBtn
 * are read from its fields by name through Play.field, so renaming those fields breaks the test.
 * Inventory counts are checked after each click, so the order of fuelling, lighting, loading ore
 * and smelting matters.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import era.libgdx.game.engine.gamedata.characters.Furnace;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.scenes.SceneMap;

class FurnaceTest {

	/**
	 * X and Y are tile coordinates, and the rest are item ids.
	 */
	private static final int X = 401, Y = 412, FLINT = 445, COAL = 408, COPPER_ORE = 404, TIN_ORE = 405,
			COPPER_INGOT = 263, BRONZE_INGOT = 31, ALLOY_INGOT = 211;

	/**
	 * Optional.get throws NoSuchElementException if no actor with that class name is on the HUD
	 * stage.
	 */
	static Actor forge(SceneMap map) {
		return Harness.call(() -> Play.allActors(map.getHud().stage.getRoot()).stream()
				.filter(a -> a.getClass().getSimpleName().equals("ForgeWin")).findFirst().get());
	}

	static Furnace furnace(SceneMap map) {
		// Takes the first Furnace in the current map's NPC list, and get throws if there is none.
		return (Furnace) map.getCurrentMapData().getNpcs().stream().filter(g -> g instanceof Furnace).findFirst().get();
	}

	static String label(Actor forge, String name) {
		return Harness.call(() -> ((Label) Play.field(forge, name)).getText().toString());
	}

	@Test
	void smeltOresIntoIngots() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> {
			p.setPosition(X * 32, Y * 32);
			// Six coal are given: one goes in by drag and five by right-click, ending at 0. Of the
			// two copper ores, one is smelted alone and one is mixed with tin.
			for (int id : new int[] { 328, COAL, COAL, COAL, COAL, COAL, COAL, COPPER_ORE, COPPER_ORE, TIN_ORE }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
		});
		Harness.key(Input.Keys.V);
		// The item is placed two tiles from the player's position in y.
		Play.place(map, p, 328, X, Y + 2);
		Actor forge = forge(map);

		// Z facing the furnace opens the forge window, Z again closes it, a click opens it.
		Harness.run(() -> p.setPosition(X * 32, (Y + 1) * 32));
		// W is tapped for one frame to set the facing, and the position is reset afterwards so
		// only the facing changes.
		Harness.keyDown(Input.Keys.W);
		Harness.frames(1);
		Harness.keyUp(Input.Keys.W);
		Harness.run(() -> p.setPosition(X * 32, (Y + 1) * 32));
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertTrue(Harness.call(forge::isVisible));
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertFalse(Harness.call(forge::isVisible));
		Play.clickWorld(map, X * 32 + 24, (Y + 2) * 32 + 24, Input.Buttons.LEFT);
		assertTrue(Harness.call(forge::isVisible));
		assertEquals("Temperature: Not Lit!", label(forge, "temperatureLabel"));

		// Coal dragged to the fuel slot or right-clicked goes in as fuel, the flint lights it, and
		// ore fills the slots.
		Play.drag(Play.slotOf(map, Harness.call(() -> p.findItemInInventory(COAL, true, false))), Play.slotNumber(map, "Forge", 3));
		Harness.frames(2);
		// The drag leaves 6 - 1 = 5 coal.
		assertEquals(5, Play.count(p, COAL));
		assertTrue(Harness.call(() -> furnace(map).getFuelLeft()) > 0);
		for (int i = 0; i < 5; i++) {
			Play.clickItem(map, p, COAL, Input.Buttons.RIGHT);
		}
		// The flint is right-clicked after fuel is in, and this click lights the furnace.
		Play.clickItem(map, p, FLINT, Input.Buttons.RIGHT);
		Play.clickItem(map, p, COPPER_ORE, Input.Buttons.RIGHT);
		Harness.frames(2);
		// One of the two copper ores went into the forge.
		assertEquals(1, Play.count(p, COPPER_ORE));
		// A right-click on the forge slot gives the ore back; it goes in again.
		Play.clickActor(map, Play.slotIn(map, "Forge", i -> i.getItemId() == COPPER_ORE), Input.Buttons.RIGHT);
		// The right-click on the forge slot brings the count back to 2.
		assertEquals(2, Play.count(p, COPPER_ORE));
		Play.clickItem(map, p, COPPER_ORE, Input.Buttons.RIGHT);
		// All five right-clicked coal went in as fuel.
		assertEquals(0, Play.count(p, COAL));
		assertEquals(1, Play.count(p, FLINT));
		// The labels now show numbers instead of Not Lit, and each label's text is passed as the
		// failure message.
		assertTrue(label(forge, "temperatureLabel").matches("Temperature: [0-9.]+"), label(forge, "temperatureLabel"));
		assertTrue(label(forge, "impurityLabel").matches("Impurity: [0-9.]+"), label(forge, "impurityLabel"));
		assertTrue(label(forge, "fuelLeft").matches("Fuel: [0-9.]+"), label(forge, "fuelLeft"));

		// One ore smelts into its ingot.
		Actor smelt = Harness.call(() -> (Actor) Play.field(forge, "smeltBtn"));
		Play.clickActor(map, smelt, Input.Buttons.LEFT);
		// The one copper ore smelts into one copper ingot.
		assertEquals(1, Play.count(p, COPPER_INGOT));

		// Two different ores are smelted first and then mixed into bronze.
		Play.clickItem(map, p, COPPER_ORE, Input.Buttons.RIGHT);
		Play.clickItem(map, p, TIN_ORE, Input.Buttons.RIGHT);
		Play.clickActor(map, smelt, Input.Buttons.LEFT);
		// Copper ore plus tin ore yields a bronze ingot, and the tin ore is used up.
		assertEquals(1, Play.count(p, BRONZE_INGOT));
		assertEquals(0, Play.count(p, TIN_ORE));

		// Ingots that no recipe mixes make an alloy ingot.
		Play.clickItem(map, p, COPPER_INGOT, Input.Buttons.RIGHT);
		Play.clickItem(map, p, BRONZE_INGOT, Input.Buttons.RIGHT);
		Play.clickActor(map, smelt, Input.Buttons.LEFT);
		assertEquals(1, Play.count(p, ALLOY_INGOT));
		// Both input ingots are used up.
		assertEquals(0, Play.count(p, COPPER_INGOT) + Play.count(p, BRONZE_INGOT));
	}
}
