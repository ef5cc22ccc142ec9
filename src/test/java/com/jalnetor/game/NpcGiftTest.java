package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.Callable;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;

/** An NPC's gift, a provoked NPC turning hostile, an NPC's transport. */
class NpcGiftTest {

	/** Talks to npc until the Yes/No box opens, at most 20 times, then answers Yes with Z. */
	private static void talkAndAccept(SceneMap map, GameCharacterNPC npc) {
		Callable<Boolean> asked = CurrentScene::isConfirmationWindowActive;
		for (int i = 0; i < 20 && !Harness.call(asked); i++) {
			NpcSteps.talk(map, npc);
		}
		assertTrue(Harness.call(asked));
		NpcSteps.press(Input.Keys.Z);
	}

	@Test
	void giftHostilityAndTransport() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();

		// The golden warrior, spawned below the player as the console's NPC202 does, gives its key.
		Harness.run(() -> CharacterDB.getCharacter(202).placeOnMap(0, p.getX(), p.getY() - 32f));
		GameCharacterNPC warrior = NpcSteps.npc(map, "Golden Warrior");
		talkAndAccept(map, warrior);
		assertTrue(Harness.call(() -> p.hasAmountOfItem(681, 1)));
		assertTrue(NpcSteps.banners(map).contains("You were given " + ItemsDB.names(681)), NpcSteps.banners(map));

		// Talked to again, it dares the player; Yes turns it against the player's team.
		assertEquals((int) Harness.call(p::getTeamId), (int) Harness.call(warrior::getTeamId));
		talkAndAccept(map, warrior);
		assertNotEquals((int) Harness.call(p::getTeamId), (int) Harness.call(warrior::getTeamId));

		// The guardian of the island cavern's deepest floor takes the player back to its first floor.
		int[] floors = Harness.call(() -> {
			Cavern cavern = GlobalGameData.getGlobalRef().getMapLoader().getCavern(0);
			return new int[] { cavern.getEntranceMapId(), cavern.getBossRoomMapId() };
		});
		Harness.run(() -> CurrentScene.switchCavernFloor(floors[1], 0f, 0f));
		Harness.waitUntil(() -> map.getCurrentMapId() == floors[1] && !SceneMap.isDuringFade());
		talkAndAccept(map, NpcSteps.npc(map, "Guardian"));
		Harness.waitUntil(() -> map.getCurrentMapId() == floors[0]);
	}
}
