package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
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

		// Starved to death, the death screen says the player faints; Z wakes it at the respawn point.
		Harness.run(() -> p.setCurrentHp(1));
		Harness.waitUntil(() -> map.getSceneMode() == Scene.RENDER_PLAYER_DEAD);
		Harness.frames(2);
		assertTrue(Harness.call(SurvivalTest::deathScreenText).startsWith("You faint from exhaustion!"));
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertEquals(Scene.RENDER_GAME_WORLD, (int) Harness.call(map::getSceneMode));
		assertEquals(1, (int) Harness.call(p::getTimesDiedCounter));
		assertTrue(Harness.call(p::getCurrentHp) > 0);
		assertEquals(p.getRespawnx(), Harness.call(p::getX));
		assertEquals(p.getRespawny(), Harness.call(p::getY));

		// Killed by a slime away from the camp's guards, the death screen tells of a mortal wound.
		Harness.run(() -> p.changeOtherStats(GameWorldBattler.getHungerId(), 100));
		Play.walkTo(map, 415, 400);
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		Harness.console("NPC33");
		Harness.run(() -> p.setCurrentHp(1));
		Harness.waitUntil(() -> map.getSceneMode() == Scene.RENDER_PLAYER_DEAD);
		Harness.frames(2);
		assertTrue(Harness.call(SurvivalTest::deathScreenText).startsWith("Mortally wounded you collapse"));
	}

	/** The text the last frame drew with the game's font: on the death screen, its message. */
	private static String deathScreenText() {
		StringBuilder b = new StringBuilder();
		for (GlyphLayout layout : GlobalImageCache.getFont().getCache().getLayouts()) {
			for (GlyphLayout.GlyphRun run : layout.runs) {
				for (BitmapFont.Glyph g : run.glyphs) {
					b.append((char) g.id);
				}
			}
		}
		return b.toString();
	}
}
