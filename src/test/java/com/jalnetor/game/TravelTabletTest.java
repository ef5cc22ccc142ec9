package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.SceneMap;

/** A stone tablet needs archaeology of its tier and then gives exp and a map piece. */
class TravelTabletTest {

	@Test
	void tabletByArchaeologyLevel() {
		SceneMap map = TravelHelper.start(1);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.toActionBar(map, 471);
		assertEquals(4f, (float) Harness.call(() -> p.findItemInInventory(471, true, true).getCraftingTier()));

		// Too low a level: a banner, no exp, the tablet stays.
		TravelHelper.useActionBar();
		assertTrue(TravelHelper.banners(map).contains("Requires archaeology level"));
		assertEquals(0f, (float) Harness.call(() -> p.getSkillExp(6)));
		assertTrue(Harness.call(() -> p.hasAmountOfItem(471, 1)));

		// At archaeology level 4 or more it is understood: exp, map piece 510, tablet used up.
		TravelHelper.console("ARCH6");
		assertTrue(Harness.call(() -> p.getSkillLevel(6)) >= 4);
		float exp = Harness.call(() -> p.getSkillExp(6));
		TravelHelper.useActionBar();
		assertTrue(Harness.call(() -> p.getSkillExp(6)) > exp);
		assertTrue(Harness.call(() -> p.hasAmountOfItem(510, 1)));
		assertFalse(Harness.call(() -> p.hasAmountOfItem(471, 1)));
		assertTrue(TravelHelper.banners(map).contains("You've discovered a map piece!"));
	}
}
