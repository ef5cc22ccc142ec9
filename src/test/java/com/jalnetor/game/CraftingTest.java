/*
 * Tests crafting from the inventory on a fresh world in slot 0. Items are put straight into the
 * player's bags inside Harness.run, and V is pressed before any slot is clicked. A Ctrl+click on
 * an ingredient fills the Blue Prints window with recipe slots, which are then clicked to craft.
 * Counts are read back with Play.count after each click, so every check depends on the step before
 * it.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.scenes.SceneMap;

class CraftingTest {

	/**
	 * These are item ids. The R_ ids are the recipe entries matched by getItemId in the Blue
	 * Prints slots, while PLANK is the crafted item counted afterwards.
	 */
	private static final int LOG = 1, STONE_KNIFE = 440, PLANK = 287, R_PLANK = 8280112, R_CHARCOAL = 8280059;
	private static final int SOIL = 638, SILVER_DUST = 586, GROUP_23 = 587, COMPOST = 666, R_COMPOST = 8280211;

	@Test
	void ctrlClickShowsBluePrintsAndCrafts() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> {
			// Four logs are given so that a plank, which takes three, leaves 4 - 3 = 1 behind.
			// That single log shows only the recipe's amount was taken.
			for (int id : new int[] { LOG, LOG, LOG, LOG, STONE_KNIFE }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
		});
		Harness.key(Input.Keys.V);

		// Ctrl+click on a log lists the discovered recipes that use it.
		Harness.keyDown(Input.Keys.CONTROL_LEFT);
		// Ctrl is held for this one click only, so the later clicks on recipe slots are plain left
		// clicks.
		Play.clickActor(map, Play.slotOf(map, Harness.call(() -> p.findItemInInventory(LOG, true, false))), Input.Buttons.LEFT);
		Harness.keyUp(Input.Keys.CONTROL_LEFT);
		Actor plank = Play.slotWhere(map, i -> i.getItemId() == R_PLANK);
		Actor charcoal = Play.slotWhere(map, i -> i.getItemId() == R_CHARCOAL);
		assertNotNull(plank);
		assertNotNull(charcoal);
		// Both recipe slots are found before either is used, because the charcoal attempt must
		// fail and leave the log count at 4.
		assertEquals("Blue Prints", Play.windowOf(plank));

		// Charcoal needs a coke oven nearby: nothing is used.
		Play.clickActor(map, charcoal, Input.Buttons.LEFT);
		assertTrue(Play.popups(map).contains("No coke oven nearby"));
		assertEquals(4, Play.count(p, LOG));

		// A plank takes three logs and the knife, which stays; wood working exp is gained.
		float exp = Harness.call(() -> p.getSkillExp(2));
		Play.clickActor(map, plank, Input.Buttons.LEFT);
		assertEquals(1, Play.count(p, PLANK));
		assertEquals(1, Play.count(p, LOG));
		assertEquals(1, Play.count(p, STONE_KNIFE));
		assertTrue(Harness.call(() -> p.getSkillExp(2)) > exp);
	}

	/** A recipe takes just its amounts from stacks: compost needs one soil and three of group 23. */
	@Test
	void stacksGiveOnlyWhatTheRecipeNeeds() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> {
			// The cast gives access to addItem with a slot index. Slots 10 to 13 get one entry
			// each, so soil sits in two stacks of 2 and 1.
			GameBag bag = (GameBag) p.getAllItemBags().get(0);
			int[][] stacks = { { SOIL, 2 }, { SOIL, 1 }, { SILVER_DUST, 2 }, { GROUP_23, 2 } };
			for (int i = 0; i < stacks.length; i++) {
				bag.addItem(ItemsDB.newItem(stacks[i][0]).setCurrentAmount(stacks[i][1]), 10 + i);
			}
		});
		Harness.key(Input.Keys.V);
		Harness.keyDown(Input.Keys.CONTROL_LEFT);
		Play.clickItem(map, p, SOIL, Input.Buttons.LEFT);
		Harness.keyUp(Input.Keys.CONTROL_LEFT);
		Play.clickActor(map, Play.slotWhere(map, i -> i.getItemId() == R_COMPOST), Input.Buttons.LEFT);
		assertEquals(1, Play.count(p, COMPOST));
		// Soil totals 2 + 1 = 3, and the recipe takes one, leaving 2 whichever stack it draws
		// from.
		assertEquals(2, Play.count(p, SOIL));
		// Silver dust and group 23 hold 2 + 2 = 4 together, and three are taken. Only the sum is
		// checked because the test does not fix which stacks supply them.
		assertEquals(1, Play.count(p, SILVER_DUST) + Play.count(p, GROUP_23));
	}
}
