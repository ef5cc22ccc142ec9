package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.SceneMap;

/** A language book teaches the goblin tongue; the goblin then talks to the player. */
class TravelLanguageTest {

	@Test
	void learnGoblinThenTalk() {
		SceneMap map = TravelHelper.start(2);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.console("NPC95");
		GameCharacterNPC goblin = Harness.call(() -> {
			GameCharacterNPC last = null;
			for (GameCharacterNPC n : map.getCurrentMapData().getNpcs())
				last = n;
			return last;
		});
		assertTrue(Harness.call(() -> goblin.getLanguage() == 1 && !p.speaksLanguage(1)));
		TravelHelper.aim(map, goblin.getCenterX() + 4, goblin.getCenterY());

		// Not understood: only a bubble, the world goes on.
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertFalse(Harness.call(map::isWorldPaused));
		Harness.key(Input.Keys.Z);

		TravelHelper.toActionBar(map, 569);
		TravelHelper.useActionBar();
		assertTrue(Harness.call(() -> p.speaksLanguage(1)));
		assertTrue(TravelHelper.banners(map).contains("You've learned how to speak"));
		assertFalse(Harness.call(() -> p.hasAmountOfItem(569, 1)));

		// Now the goblin talks: its dialogue holds the world.
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertTrue(Harness.call(map::isWorldPaused));
	}
}
