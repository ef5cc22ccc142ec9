package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.ui.WindowSelection;

/** Buying from a shop. */
class NpcShopTest {

	@Test
	void buyTwoWithCoinsAndGetChange() {
		SceneMap map = Harness.enterWorld(1);
		GamePlayer p = map.getUserCharacter();
		// Three silver coins: 300 copper.
		Harness.run(() -> {
			Item silver = ItemsDB.newItem(465);
			silver.setCurrentAmount(3);
			p.gainNewItem(silver);
		});
		GameCharacterNPC merchant = NpcSteps.npc(map, "Bomb Merchant");
		HashMap<Integer, Integer> stockBefore = Harness.call(() -> new HashMap<>(merchant.getShop().getStock()));

		// The merchant's second line asks; Yes opens the shop, which keeps the world paused.
		NpcSteps.talk(map, merchant);
		NpcSteps.talk(map, merchant);
		assertTrue(Harness.call(CurrentScene::isConfirmationWindowActive));
		NpcSteps.press(Input.Keys.Z);
		assertTrue(Harness.call(CurrentScene::isDuringShopProcessing));
		assertTrue(Harness.call(map::isWorldPaused));

		// A click on the list past its last entry (entries count up from the bottom) picks nothing.
		WindowSelection list = Harness.call(() -> (WindowSelection) Play.field(Play.field(map.getHud().stage, "currentShop"), "shopSelection"));
		int entries = Harness.call(() -> ((java.util.List<?>) Play.field(list, "textLines")).size());
		int lineHeight = Harness.call(() -> (Integer) Play.field(list, "lineHeight"));
		CombatInput.moveMouse(list.getX() + list.getWidth() / 2, list.getY() + entries * lineHeight + lineHeight / 2);
		CombatInput.click(Input.Buttons.LEFT, 1);
		assertTrue(Harness.call(list::isActive));

		// Z picks the entry under the list cursor and opens the quantity picker; its third entry
		// raises the quantity (twice, to 2), its first buys.
		NpcSteps.press(Input.Keys.Z);
		NpcSteps.press(Input.Keys.UP);
		NpcSteps.press(Input.Keys.UP);
		NpcSteps.press(Input.Keys.Z);
		NpcSteps.press(Input.Keys.Z);
		NpcSteps.press(Input.Keys.DOWN);
		NpcSteps.press(Input.Keys.DOWN);
		NpcSteps.press(Input.Keys.Z);

		int bought = Harness.call(() -> {
			for (Integer id : stockBefore.keySet()) {
				if (!stockBefore.get(id).equals(merchant.getShop().getStock().get(id))) {
					return id;
				}
			}
			return -1;
		});
		assertEquals(stockBefore.get(bought) - 2, (int) Harness.call(() -> merchant.getShop().getStock().get(bought)));
		assertTrue(Harness.call(() -> p.hasAmountOfItem(bought, 2)));
		// Paid from the 300 in coins, the change given back in coins.
		int price = Harness.call(() -> merchant.getShop().getPrices().get(bought));
		assertEquals(300 - 2 * price, (int) Harness.call(p::getCurrencyAmount));
		// The price panel shows the coins and stock left after the purchase.
		Harness.frames(2);
		String panel = Harness.call(() -> (String) Play.field(Play.field(Play.field(map.getHud().stage, "currentShop"), "priceInfo"), "text"));
		assertTrue(panel.startsWith("Current Coins: " + (300 - 2 * price) + "\n"), panel);

		// X closes the shop and the world runs again.
		NpcSteps.press(Input.Keys.X);
		assertFalse(Harness.call(CurrentScene::isDuringShopProcessing));
		assertFalse(Harness.call(map::isWorldPaused));
	}
}
