/*
 * Spawns NPC178 through the debug console and takes the newest NPC as a tactics Unit. It projects
 * the unit's centre to screen pixels and clicks it to select it. A second click two tiles down and
 * three right orders it there, and the test waits until no unit is moving, then checks the unit's
 * tile against the cursor's tile.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.tactics.Tactics;
import era.libgdx.game.engine.gamedata.tactics.Unit;
import era.libgdx.game.engine.scenes.SceneMap;

class TacticsUnitTest {

	@Test
	void selectUnitAndWalkItToClickedTile() {
		SceneMap map = Harness.enterWorld(0);
		// Ctrl+\ turns debug mode on for the console command, and the second chord turns it off
		// again.
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		Harness.console("NPC178");
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		ArrayList<GameCharacterNPC> npcs = Harness.call(() -> map.getCurrentMapData().getNpcs());
		// The spawned unit is taken to be last in the NPC list; the cast fails if some other NPC
		// is last.
		Unit unit = (Unit) Harness.call(() -> npcs.get(npcs.size() - 1));
		Vector3 at = Harness.call(() -> map.projectCoords(unit.getCenterX(), unit.getCenterY(), new Vector3()));
		// The projected y is counted from the bottom of the 650-pixel window, while clicks count
		// from the top: at.y 400 gives sy 250.
		int sx = (int) at.x, sy = 650 - (int) at.y;

		// A click on the unit selects it.
		DebugInput.click(sx, sy);
		assertSame(unit, Tactics.getCurUnit());

		// The next click, three tiles right and two down, sends it there along its path.
		int startX = Harness.call(unit::getCenterOfCharactersTileX);
		// 96 and 64 pixels are three and two 32-pixel tiles; a larger screen y is lower on the
		// screen.
		DebugInput.click(sx + 96, sy + 64);
		// The goal is read from the cursor character's tile rather than computed, and only its x
		// is checked against the start.
		int[] goal = Harness.call(() -> new int[] { map.getCursorCharacter().getCenterOfCharactersTileX(),
				map.getCursorCharacter().getCenterOfCharactersTileY() });
		assertNull(Tactics.getCurUnit());
		assertEquals(startX + 3, goal[0]);
		Harness.waitUntil(() -> Tactics.getCurMovingUnits().isEmpty());
		assertEquals(goal[0], (int) Harness.call(unit::getCenterOfCharactersTileX));
		assertEquals(goal[1], (int) Harness.call(unit::getCenterOfCharactersTileY));
	}
}
