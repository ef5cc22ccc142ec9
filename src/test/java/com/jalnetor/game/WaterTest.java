package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.LiquidContainer;
import era.libgdx.game.engine.scenes.SceneMap;

class WaterTest {

	private static final int X = 410, Y = 404, POT = 24, VIAL = 556, POM_POM = 580, TOADSTOOL = 614, POTION = 590;

	@Test
	void drinkFillPurifyAndBrew() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		LiquidContainer pot = Harness.call(() -> (LiquidContainer) p.findItemInInventory(POT, true, false));
		Harness.run(() -> {
			p.setPosition(X * 32, Y * 32);
			for (int id : new int[] { VIAL, POM_POM, TOADSTOOL, 1 }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
			p.changeOtherStats(GameWorldBattler.getHydrationId(), 30);
		});
		Harness.key(Input.Keys.V);
		int hydration = GameWorldBattler.getHydrationId();

		// The starting pot holds clean water: a thirsty player drinks from it.
		float water = Harness.call(pot::getLiquidAmount);
		Play.clickItem(map, p, POT, Input.Buttons.LEFT);
		assertTrue(Harness.call(() -> p.getOtherStat(hydration)) > 30);
		assertTrue(Harness.call(pot::getLiquidAmount) < water);

		// Standing in the sea, the pot and the vial fill up with raw water, which needs a fire.
		int[] sea = Play.nearestTile(map, X, Y, 57);
		Harness.run(() -> p.setPosition(sea[0] * 32, sea[1] * 32));
		Play.clickItem(map, p, POT, Input.Buttons.LEFT);
		Play.clickItem(map, p, VIAL, Input.Buttons.LEFT);
		assertTrue(Harness.call(pot::isFull));
		assertEquals(2, (int) Harness.call(pot::getLiquidId));
		Harness.run(() -> p.setPosition(X * 32, Y * 32));
		Play.clickItem(map, p, POT, Input.Buttons.LEFT);
		assertTrue(Play.popups(map).contains("Water must be purified!"));

		// By a fire the water is purified.
		Play.place(map, p, 445, X + 3, Y);
		Harness.run(() -> p.setPosition((X + 2) * 32, Y * 32));
		Play.clickItem(map, p, POT, Input.Buttons.LEFT);
		Play.clickItem(map, p, VIAL, Input.Buttons.LEFT);
		assertTrue(Play.popups(map).contains("Water Purified!"));
		assertEquals(1, (int) Harness.call(pot::getLiquidId));

		// One botanical in the vial of clean water is not enough: a click keeps the vial.
		Play.drag(Play.slotOf(map, Harness.call(() -> p.findItemInInventory(POM_POM, true, false))),
				Play.slotOf(map, Harness.call(() -> p.findItemInInventory(VIAL, true, false))));
		Play.waitForNoBanner(map);
		Play.clickItem(map, p, VIAL, Input.Buttons.LEFT);
		assertTrue(Play.banners(map).contains("Add at least two items before mixing a potion"), Play.banners(map).toString());
		assertEquals(1, Play.count(p, VIAL));

		// With a second botanical, a click brews a potion; its recipe is new.
		Play.drag(Play.slotOf(map, Harness.call(() -> p.findItemInInventory(TOADSTOOL, true, false))),
				Play.slotOf(map, Harness.call(() -> p.findItemInInventory(VIAL, true, false))));
		assertEquals(0, Play.count(p, POM_POM) + Play.count(p, TOADSTOOL));
		Play.waitForNoBanner(map);
		Play.clickItem(map, p, VIAL, Input.Buttons.LEFT);
		assertEquals(1, Play.count(p, POTION));
		assertEquals(0, Play.count(p, VIAL));
		assertTrue(Harness.call(() -> p.getSkillExp(8)) > 0);
		assertTrue(Play.banners(map).stream().anyMatch(b -> b.startsWith("NEW RECIPE DISCOVERED! ")), Play.banners(map).toString());

		// A puddle tops up the emptiest container when clicked, and is gone.
		Harness.run(() -> pot.drinkFrom(pot.getLiquidAmount(), 1));
		GameCharacterBasic puddle = Harness.call(() -> CharacterDB.getCharacter(CharacterDB.PUDDLE));
		Harness.run(() -> puddle.placeOnMap(0, (X + 2) * 32, (Y + 2) * 32));
		Play.clickWorld(map, (X + 2) * 32 + 16, (Y + 2) * 32 + 16, Input.Buttons.LEFT);
		assertTrue(Play.popups(map).contains("Container Filled!"));
		assertTrue(Harness.call(puddle::getDestroyed));
		assertTrue(Harness.call(pot::getLiquidAmount) > 0);
	}
}
