package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;

/** Taking and finishing quests. */
class NpcQuestTest {

	/** Talks to npc until done holds, at most 20 times. */
	private static void talkUntil(SceneMap map, GameCharacterNPC npc, Callable<Boolean> done) {
		for (int i = 0; i < 20 && !Harness.call(done); i++) {
			NpcSteps.talk(map, npc);
		}
		assertTrue(Harness.call(done));
	}

	@Test
	void startFinishAndTakeTheNextQuest() {
		SceneMap map = Harness.enterWorld(2);
		GamePlayer p = map.getUserCharacter();
		GameCharacterNPC aeric = NpcSteps.npc(map, "Survivalist Aeric");

		// His introduction ends in the offer; Yes starts his first quest (bring a log).
		talkUntil(map, aeric, CurrentScene::isConfirmationWindowActive);
		NpcSteps.press(Input.Keys.Z);
		assertEquals(0, (int) Harness.call(aeric::getCurrentQuestId));
		assertTrue(NpcSteps.bubble().contains("Walk up to a tree"), NpcSteps.bubble());

		// Without a log, talking only repeats the quest text.
		NpcSteps.talk(map, aeric);
		assertFalse(Harness.call(() -> aeric.getQuest(0).isFinished()));

		// Holding a log, talking finishes it; then he offers the next quest, which puts three raw
		// chickens (352) in hand and asks for a roasted one (353).
		Harness.run(() -> p.gainNewItem(ItemsDB.newItem(1)));
		talkUntil(map, aeric, () -> aeric.getQuest(0).isFinished());
		talkUntil(map, aeric, CurrentScene::isConfirmationWindowActive);
		NpcSteps.press(Input.Keys.Z);
		assertEquals(1, (int) Harness.call(aeric::getCurrentQuestId));
		assertTrue(Harness.call(() -> p.hasAmountOfItem(352, 3)));

		// Holding the roasted chicken, talking finishes it: the chicken is taken, ten copper coins
		// are the reward.
		Harness.run(() -> p.gainNewItem(ItemsDB.newItem(353)));
		talkUntil(map, aeric, () -> aeric.getQuest(1).isFinished());
		assertFalse(Harness.call(() -> p.hasAmountOfItem(353, 1)));
		assertEquals(10, (int) Harness.call(p::getCurrencyAmount));
	}
}
