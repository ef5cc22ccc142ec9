/*
 * Puts a flute on action-bar slot 1 and plays it by day, expecting a banner and no faerie. It then
 * forces evening through the console and plays it again, expecting a gift-carrying battler near
 * the player. The flute's durability, read before either play, must be 10 lower after both.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.SceneMap;

/** The flute draws a faerie with a gift in the evening, and only a message by day. */
class TravelFluteTest {

	/**
	 * A faerie is recognised as the first battler with an item to give; the result is null if
	 * there is none.
	 */
	private static GameWorldBattler faerie(SceneMap map) {
		return Harness.call(() -> {
			for (GameWorldBattler b : map.getCurrentMapData().getBattlers())
				if (b.getItemIdToGive() > 0)
					return b;
			return null;
		});
	}

	@Test
	void fluteSummonsFaerieInTheEvening() {
		SceneMap map = TravelHelper.start(0);
		GamePlayer p = map.getUserCharacter();
		Item flute = TravelHelper.toActionBar(map, 266);
		float durability = Harness.call(flute::getCurDurability);

		TravelHelper.useActionBar();
		assertTrue(TravelHelper.banners(map).contains("You start playing the flute"));
		assertEquals(null, faerie(map));

		TravelHelper.console("DARK");
		// The DARK command may take some frames to make it evening, so the test waits for that
		// before playing again.
		Harness.waitUntil(() -> GlobalGameData.getGlobalRef().isEvening());
		TravelHelper.useActionBar();
		GameWorldBattler faerie = faerie(map);
		assertNotNull(faerie);
		// 5 * 32 is five tiles in world pixels, 160.
		assertTrue(Harness.call(() -> faerie.wbatClose(p, 5 * 32)), "near the player");
		// The 0.001 tolerance absorbs float rounding in durability.
		assertEquals(durability - 10, (float) Harness.call(flute::getCurDurability), 0.001f);
	}
}
