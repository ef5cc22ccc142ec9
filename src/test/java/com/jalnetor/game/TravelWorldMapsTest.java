package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.SceneMap;

/** Leaving a world map by its edge, and a door to another map. */
class TravelWorldMapsTest {

	@Test
	void edgeAndDoorLeadToNextMaps() {
		SceneMap map = TravelHelper.start(0);
		GamePlayer p = map.getUserCharacter();

		// The island's top edge leads to map 1; the player arrives near its bottom, centred.
		float top = Harness.call(() -> (float) map.getMapHeight());
		TravelHelper.put(map, 12800, top - 60);
		Harness.keyDown(Input.Keys.W);
		Harness.waitUntil(() -> SceneMap.isWaitingToChangeMaps());
		assertTrue(Harness.call(SceneMap::isDuringFade));
		Harness.waitUntil(() -> map.getCurrentMapId() == 1);
		Harness.keyUp(Input.Keys.W);
		float[] at = Harness.call(() -> new float[] { p.getX(), p.getY(), map.getMapWidth() });
		assertEquals(at[2] / 2, at[0]);
		assertTrue(at[1] < 160, "placed at the bottom edge");
		assertTrue(TravelHelper.banners(map).contains("Northern Temple Passage|"));

		// Map 1's door (MAP_INFO) at tile (31, 113) leads to map 30, tile (15, 0).
		Harness.waitUntil(() -> !SceneMap.isDuringFade());
		TravelHelper.put(map, 31 * 32, 113 * 32 - 40);
		Harness.keyDown(Input.Keys.W);
		Harness.waitUntil(() -> map.getCurrentMapId() == 30);
		Harness.keyUp(Input.Keys.W);
		assertEquals(15 * 32, (float) Harness.call(p::getX));
		assertTrue(TravelHelper.banners(map).contains("Northern Temple|"));
	}
}
