/*
 * Starts a new game on map 0 and follows it through Harness: the player must stand inside the map,
 * the opening story images show until any key is pressed, then the world renders with the gallery
 * marked finished, and two Z presses end the cut-scene dialogue.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;

class NewGameTest {

	@Test
	void startOpensIslandWithStoryThenDialogue() {
		SceneMap map = Harness.newGame(0);
		Harness.frames(3);
		assertEquals(0, (int) Harness.call(map::getCurrentMapId));
		assertNotNull(Harness.call(map::getHud));
		// Position and map size come from one Harness call, so pos[2] and pos[3] are the width and
		// height bounding pos[0] and pos[1].
		float[] pos = Harness.call(() -> new float[] { map.getUserCharacter().getX(), map.getUserCharacter().getY(),
				map.getMapWidth(), map.getMapHeight() });
		assertTrue(pos[0] > 0 && pos[0] < pos[2] && pos[1] > 0 && pos[1] < pos[3], "player inside the map");
		// The opening story shows first; any key advances it.
		assertTrue(Harness.call(map::isDisplayingOpeningGameImages));
		Harness.key(Input.Keys.X);
		Harness.frames(3);
		assertEquals(Scene.RENDER_GAME_WORLD, (int) Harness.call(map::getSceneMode));
		assertTrue(Harness.call(() -> GlobalGameData.getGlobalRef().isOpeningGameGalleryFinished()));
		// Then the cut-scene dialogue, advanced with Z.
		assertTrue(Harness.call(map::isDuringCutScene));
		// The cut-scene flag is checked only after both presses.
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.Z);
		assertFalse(Harness.call(map::isDuringCutScene));
	}
}
