package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;

/** Talking to NPCs. */
class NpcTalkTest {

	@Test
	void linesPauseLanguageAndYesNo() {
		SceneMap map = Harness.enterWorld(0);

		// Z beside the survivalist of the start clearing shows his first line and pauses the world.
		GameCharacterNPC aeric = NpcSteps.npc(map, "Survivalist Aeric");
		NpcSteps.talk(map, aeric);
		assertTrue(NpcSteps.bubble().startsWith("Survivalist Aeric:\n Ahhah!"), NpcSteps.bubble());
		assertTrue(Harness.call(map::isWorldPaused));

		// Each Z shows his next line; the Yes/No box opens with the last one, "Do you understand?".
		for (int i = 0; i < 4; i++) {
			NpcSteps.talk(map, aeric);
			assertFalse(Harness.call(CurrentScene::isConfirmationWindowActive));
		}
		NpcSteps.talk(map, aeric);
		assertEquals("Survivalist Aeric:\n Do you understand?", NpcSteps.bubble());
		assertTrue(Harness.call(CurrentScene::isConfirmationWindowActive));

		// X answers No: the box closes and the world runs again.
		NpcSteps.press(Input.Keys.X);
		assertFalse(Harness.call(CurrentScene::isConfirmationWindowActive));
		assertFalse(Harness.call(map::isWorldPaused));

		// A goblin placed on the island speaks a language the player has not learned.
		NpcSteps.talk(map, NpcSteps.npc(map, "GOBLIN"));
		assertTrue(NpcSteps.bubble().startsWith("You have not learned Goblin-Tongue"), NpcSteps.bubble());
	}
}
