package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.CavernWarpPlatform;
import era.libgdx.game.engine.gamedata.characters.CavernWarpPlatformSelection;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Transferer;
import era.libgdx.game.engine.gamedata.characters.WarpStone;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.SceneMap;

/** A cavern's warp platform, and the warp stone. */
class TravelWarpTest {

	@Test
	void platformAndStoneWarp() {
		SceneMap map = TravelHelper.start(2);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.strengthen(p);
		TravelHelper.unlockAndEnterCave(map);
		Cavern cave = Harness.call(() -> GlobalGameData.getGlobalRef().getMapLoader().getCavern(map.getCurrentMapData().getCavernId()));

		// The first floor's entrance room has a warp platform by its stairs (or, if no spot was
		// free there, one from the console). Z activates it.
		CavernWarpPlatform platform = Harness.call(() -> map.getCurrentMapData().getFirstWarpPlatformFound());
		if (platform == null) {
			TravelHelper.console("NPC186");
			platform = Harness.call(() -> map.getCurrentMapData().getFirstWarpPlatformFound());
		}
		CavernWarpPlatform wp = platform;
		// The room's monsters are beaten first, as a fight would, so their hits do not push the
		// player off its spot.
		TravelHelper.clearMonsters(map.getCurrentMapData());
		TravelHelper.put(map, wp.getX(), wp.getY() + 34);
		TravelHelper.aim(map, wp.getCenterX() + 3, wp.getCenterY() - 8);
		Harness.key(Input.Keys.Z);
		Harness.frames(2);
		assertEquals("[0]", Harness.call(() -> cave.getWarpAccessibleFloors().toString()));

		// With floor 2's platform activated too, Z lists both floors and the world pauses.
		Harness.run(() -> cave.addWarpAccessibleFloor(1));
		Harness.key(Input.Keys.Z);
		Harness.frames(3);
		assertTrue(Harness.call(map::isWorldPaused));
		ArrayList<Transferer> choices = Harness.call(() -> {
			ArrayList<Transferer> found = new ArrayList<Transferer>();
			for (GameCharacterNPC n : map.getCurrentMapData().getNpcs())
				if (n instanceof CavernWarpPlatformSelection && !n.getDestroyed())
					found.add((Transferer) n);
			return found;
		});
		assertEquals(2, choices.size());

		// Clicking floor 2 teleports there, with the animation.
		int floor2 = Harness.call(() -> cave.getFloor(1).getEntranceMapId());
		TravelHelper.clearMonsters(Harness.call(() -> GlobalGameData.getGlobalRef().getMapLoader().getMap(floor2)));
		Transferer choice = choices.get(0).getTransferToMapId() == floor2 ? choices.get(0) : choices.get(1);
		TravelHelper.click(map, choice.getCenterX(), choice.getCenterY());
		assertTrue(Harness.call(p::isDuringTeleportAnimation));
		Harness.waitUntil(() -> map.getCurrentMapId() == floor2);
		Harness.waitUntil(() -> !SceneMap.isDuringFade());

		// The warp stone stores a spot in the cavern; inside it, it leads out to the island, and
		// from there back to the stored spot.
		WarpStone stone = (WarpStone) TravelHelper.toActionBar(map, 662);
		// The spot is read in the frame the stone stores it (key 1 uses the action bar's slot 1).
		float[] spot = Harness.call(() -> {
			Gdx.input.getInputProcessor().keyDown(Input.Keys.NUM_1);
			return new float[] { p.getX(), p.getY(), map.getCurrentMapId() };
		});
		Harness.keyUp(Input.Keys.NUM_1);
		assertTrue(Harness.call(stone::iswarplocationset));
		TravelHelper.useActionBar();
		assertTrue(Harness.call(p::isDuringTeleportAnimation));
		Harness.waitUntil(() -> map.getCurrentMapId() == 0);
		Harness.waitUntil(() -> !SceneMap.isDuringFade());
		TravelHelper.useActionBar();
		// The position is read in the frame the player arrives.
		float[] back = new float[2];
		Harness.waitUntil(() -> {
			back[0] = p.getX();
			back[1] = p.getY();
			return map.getCurrentMapId() == (int) spot[2];
		});
		assertEquals(spot[0], back[0]);
		assertEquals(spot[1], back[1]);
		assertFalse(Harness.call(stone::iswarplocationset), "the charge is spent");
	}
}
