package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;

class SurvivalTest {

	@Test
	void timeHungerAndDeath() {
		SceneMap map = Harness.enterWorld(1);
		GlobalGameData g = Harness.call(GlobalGameData::getGlobalRef);
		GamePlayer p = g.getPlayer();

		// Time of day moves on to the next period.
		String morning = Harness.call(g::getTimeOfDayName);
		Harness.run(() -> g.updateTimeOfDay(300f));
		Harness.frames(2);
		assertNotEquals(morning, Harness.call(g::getTimeOfDayName));

		// Hunger at zero costs hit points every frame.
		float hp = Harness.call(p::getCurrentHp);
		Harness.run(() -> p.changeOtherStats(GameWorldBattler.getHungerId(), 0));
		Harness.frames(30);
		assertTrue(Harness.call(p::getCurrentHp) < hp);

		// At zero hit points the death screen shows; the player then wakes at the respawn point.
		Harness.run(() -> p.setCurrentHp(0));
		Harness.frames(3);
		assertEquals(Scene.RENDER_PLAYER_DEAD, (int) Harness.call(map::getSceneMode));
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertEquals(Scene.RENDER_GAME_WORLD, (int) Harness.call(map::getSceneMode));
		assertEquals(1, (int) Harness.call(p::getTimesDiedCounter));
		assertTrue(Harness.call(p::getCurrentHp) > 0);
		assertEquals(p.getRespawnx(), Harness.call(p::getX));
		assertEquals(p.getRespawny(), Harness.call(p::getY));
	}
}
