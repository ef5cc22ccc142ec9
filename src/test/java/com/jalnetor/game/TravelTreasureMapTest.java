package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.scenes.SceneMap;

/** A treasure map marks a spot on the island and gives archaeology exp there. */
class TravelTreasureMapTest {

	@Test
	void followMapToItsSpot() {
		SceneMap map = TravelHelper.start(0);
		GamePlayer p = map.getUserCharacter();
		// A map crafted from tier-4 pieces.
		Item tmap = TravelHelper.toActionBar(map, 509);
		Harness.run(() -> tmap.setCraftingTier(4));
		TravelHelper.useActionBar();

		// The marker shows at the goal, where a chest or a cavern entrance now stands.
		GameCharacterBasic marker = Harness.<GameCharacterBasic>call(() -> p.getTreasureLocation());
		assertTrue(Harness.call(marker::isVisible));
		float gx = marker.getX(), gy = marker.getY();
		assertTrue(Harness.call(() -> {
			for (GameCharacterNPC n : map.getCurrentMapData().getNpcs())
				if (n.getX() == gx && n.getY() == gy)
					return true;
			return false;
		}), "chest or cavern at the goal");

		// Arriving there gives 4 x 50 archaeology exp and uses the map up.
		float exp = Harness.call(() -> p.getSkillExp(6));
		TravelHelper.put(map, gx + 16, gy + 16);
		assertEquals(exp + 200, Harness.call(() -> p.getSkillExp(6)));
		assertFalse(Harness.call(marker::isVisible));
		assertFalse(Harness.call(() -> p.hasAmountOfItem(509, 1)));
	}
}
