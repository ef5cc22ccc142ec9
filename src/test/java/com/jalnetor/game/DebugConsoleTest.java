/*
 * Checks the debug console on slot 1's world through real key presses. Debug mode is turned on
 * with Ctrl+\ before Ctrl+Enter opens the console, typed keys build D.debugInput, and Enter runs
 * the command. Later commands go through Harness.console and are checked by their effect on
 * skills, time of day, the NPC list and the current map. All steps share one world, so the items
 * and NPCs from earlier commands are still there for later checks.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.debug.D;
import era.libgdx.game.engine.gamedata.characters.CardBattlerNPC;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.tactics.Unit;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.SceneMap;

class DebugConsoleTest {

	@Test
	void consoleCommands() {
		SceneMap map = Harness.enterWorld(1);
		GamePlayer p = map.getUserCharacter();
		// The global object is read once and reused for both time-of-day checks.
		GlobalGameData g = Harness.call(GlobalGameData::getGlobalRef);

		// Outside debug mode Ctrl+Enter opens nothing.
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.ENTER);
		assertFalse(Harness.call(() -> D.listeningToKeystrokes));
		// This chord turns debug mode on, which every console step below needs.
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);

		// Ctrl+Enter opens the console and pauses the world; typed keys collect, backspace erases.
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.ENTER);
		assertTrue(Harness.call(() -> D.listeningToKeystrokes));
		assertTrue(Harness.call(map::isWorldPaused));
		// The keys type ITEM13, the backspace removes the 3, and NUM_2 adds 2, giving ITEM12.
		for (int k : new int[] { Input.Keys.I, Input.Keys.T, Input.Keys.E, Input.Keys.M, Input.Keys.NUM_1, Input.Keys.NUM_3,
				Input.Keys.BACKSPACE, Input.Keys.NUM_2 }) {
			Harness.key(k);
		}
		assertEquals("ITEM12", Harness.call(() -> D.debugInput));
		// Item 12 is absent before Enter, so finding it afterwards shows the command gave it.
		assertNull(Harness.call(() -> p.findItemInInventory(12, true, true)));
		// Enter runs it and resumes the world.
		Harness.key(Input.Keys.ENTER);
		assertNotNull(Harness.call(() -> p.findItemInInventory(12, true, true)));
		assertFalse(Harness.call(() -> D.listeningToKeystrokes));
		assertFalse(Harness.call(map::isWorldPaused));
		assertEquals("", Harness.call(() -> D.debugInput));

		Harness.console("COMBAT5");
		assertEquals(5, (int) Harness.call(() -> p.getSkillLevel(9)));
		Harness.console("ARCH3");
		assertEquals(3, (int) Harness.call(() -> p.getSkillLevel(6)));
		Harness.console("DARK");
		assertEquals("Evening", Harness.call(g::getTimeOfDayName));
		Harness.console("MIDN");
		assertEquals("Midnight", Harness.call(g::getTimeOfDayName));

		// NPC and NNN spawn a character 32 below the player.
		Harness.console("NPC222");
		Harness.console("NNN175");
		ArrayList<GameCharacterNPC> npcs = Harness.call(() -> new ArrayList<GameCharacterNPC>(map.getCurrentMapData().getNpcs()));
		// NPC222 and then NNN175 ran in that order, so the card battler is taken as second-to-last
		// and the unit as last in the list.
		GameCharacterNPC card = npcs.get(npcs.size() - 2), unit = npcs.get(npcs.size() - 1);
		assertTrue(card instanceof CardBattlerNPC);
		assertTrue(unit instanceof Unit);
		// The tolerance is 1 px around 32 below the player's y.
		assertEquals(Harness.call(p::getY) - 32f, Harness.call(unit::getY), 1f);

		// An unknown command does nothing but clear the text.
		int npcCount = npcs.size();
		// NPCX has no number after NPC and FOO is no command, so neither may change the NPC count.
		Harness.console("NPCX");
		Harness.console("FOO");
		assertEquals(npcCount, (int) Harness.call(() -> map.getCurrentMapData().getNpcs().size()));
		assertEquals("", Harness.call(() -> D.debugInput));

		// MAP<n> travels to map n, at (0, 0) (map 1's edge leads the player on back to map 0).
		Harness.console("MAP1");
		// The map id is polled with waitUntil instead of being asserted right after the command.
		Harness.waitUntil(() -> map.getCurrentMapId() == 1);
	}
}
