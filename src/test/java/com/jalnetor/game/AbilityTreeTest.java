package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.ui.WindowLight;

/** Spending skill points in the ability tree, and the reset item. */
class AbilityTreeTest {

	/** Clicks icon slot of tree (0 archer, 1 warrior, 2 mage), laid out as WindowSkillTree does. */
	private static void clickIcon(SceneMap map, int tree, int slot) {
		WindowLight win = Harness.call(() -> map.getHud().stage.getSkltrewin());
		float column = win.getWidth() / 3;
		CombatInput.moveMouse(win.getX() + tree * column + column / 2 - 54 + slot % 3 * 36 + 14,
				win.getY() + slot / 3 * 63 + 110 + 14);
		CombatInput.click(Input.Buttons.LEFT, 1);
	}

	@Test
	void learnedAbilitiesChangeTheSword() {
		SceneMap map = CombatInput.newGame(0);
		GamePlayer p = map.getUserCharacter();
		Item sword = Harness.call(() -> p.getEquips().getRightHand());
		Harness.console("COMBAT7");
		assertEquals(7, (int) Harness.call(p::getSkillTreePoints));

		// R opens the tree over the paused world.
		Harness.key(Input.Keys.R);
		Harness.frames(2);
		assertTrue(Harness.call(map::isWorldPaused));

		// Charge (warrior slot 3) needs 5 points in the warrior tree: Sword Training (slot 0) first.
		clickIcon(map, 1, 3);
		assertFalse(Harness.call(() -> p.learnedSklTreAbil(Skltredb.SWORD_CHARGE)));
		for (int i = 0; i < 5; i++) {
			clickIcon(map, 1, 0);
		}
		clickIcon(map, 1, 3);
		assertTrue(Harness.call(() -> p.learnedSklTreAbil(Skltredb.SWORD_CHARGE)));
		assertEquals(5, (int) Harness.call(() -> p.upgTimesSklTreAbil(Skltredb.SWORD_EX_SLASH_DAM)));
		assertEquals(1, (int) Harness.call(p::getSkillTreePoints));

		// R closes it; the sword now swings with a charge.
		Harness.key(Input.Keys.R);
		Harness.frames(2);
		assertFalse(Harness.call(map::isWorldPaused));
		Harness.hold(Input.Keys.J, 5);
		assertEquals(GameUsable.ABILITY_SWING_WITH_CHARGE, (int) Harness.call(sword::getAbilityId));

		// Using the reset item from the bag gives every point back and forgets the abilities.
		Harness.console("ITEM682");
		Harness.run(() -> {
			for (ItemBag bag : p.getAllItemBags()) {
				for (int i = 0; i < bag.size(); i++) {
					if (bag.get(i) != null && bag.get(i).getItemId() == 682) {
						bag.get(i).onInventoryClick(map.getHud(), bag, i);
					}
				}
			}
		});
		assertEquals(7, (int) Harness.call(p::getSkillTreePoints));
		assertFalse(Harness.call(() -> p.learnedSklTreAbil(Skltredb.SWORD_CHARGE)));
		Harness.frames(40);
		Harness.hold(Input.Keys.J, 5);
		assertEquals(GameUsable.ABILITY_SWING, (int) Harness.call(sword::getAbilityId));
	}
}
