package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.BoatHull;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.SceneMap;

/** Place a boat, board, steer, stop, and sail off the map edge. */
class TravelBoatTest {

	private static BoatHull hull(SceneMap map) {
		return Harness.call(() -> {
			for (GameCharacterBasic b : map.getCurrentMapData().getBasicChars())
				if (b instanceof BoatHull)
					return (BoatHull) b;
			return null;
		});
	}

	/**
	 * Points at the arrow that steers north for a few frames (debug mode reads the arrows), then
	 * away from the boat, which keeps its speed.
	 */
	private static void steerNorth(SceneMap map, GamePlayer p) {
		GameCharacterBasic north = Harness.call(() -> {
			for (int i = 0; i < p.getNumBoatArrows(); i++)
				if (p.getBoatDirectionArrow(i).getVelocity().getX() == 0 && p.getBoatDirectionArrow(i).getVelocity().getY() > 0)
					return p.getBoatDirectionArrow(i);
			return null;
		});
		TravelHelper.aim(map, north.getCenterX(), north.getCenterY());
		Harness.frames(10);
		TravelHelper.aim(map, north.getCenterX() - 300, north.getCenterY());
	}

	@Test
	void boatIsPlacedBoardedSteeredStoppedAndCarriedToTheNextMap() {
		SceneMap map = TravelHelper.start(1);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.strengthen(p);
		float top = Harness.call(() -> (float) map.getMapHeight());
		TravelHelper.put(map, 12800, top - 400);

		// Placed on the water in front of the player, then boarded by walking onto it.
		TravelHelper.toActionBar(map, 318);
		TravelHelper.useActionBar();
		TravelHelper.click(map, 12816, top - 330);
		BoatHull boat = hull(map);
		assertNotNull(boat);
		assertFalse(Harness.call(() -> p.hasAmountOfItem(318, 1)));
		Harness.keyDown(Input.Keys.W);
		Harness.waitUntil(p::isOnBoat);
		Harness.frames(8);
		Harness.keyUp(Input.Keys.W);
		assertTrue(Harness.call(p::isOnBoat));

		// Steering is the debug mode's arrows; clicking the hull stops the boat.
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		steerNorth(map, p);
		assertTrue(Harness.call(() -> boat.getVelocity().getY()) > 0);
		TravelHelper.click(map, boat.getCenterX(), boat.getCenterY());
		assertEquals(0f, (float) Harness.call(() -> boat.getVelocity().getY()));
		float stopped = Harness.call(boat::getY);
		Harness.frames(10);
		assertEquals(stopped, (float) Harness.call(boat::getY));

		// Sailing north over the top edge brings boat and player to map 1, near its bottom.
		TravelHelper.click(map, boat.getCenterX(), boat.getCenterY());
		steerNorth(map, p);
		Harness.waitUntil(() -> map.getCurrentMapId() == 1);
		assertEquals(boat, hull(map));
		assertEquals(Harness.call(p::getX), Harness.call(boat::getX));
		assertTrue(Harness.call(boat::getY) < 160);
	}
}
