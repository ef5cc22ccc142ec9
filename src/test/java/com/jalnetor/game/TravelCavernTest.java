package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Transferer;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.scenes.SceneMap;

/** Unlock a cavern, change rooms and floors, meet the boss, and leave. */
class TravelCavernTest {

	/** The stairs in the current room that lead to map mapId. */
	private static Transferer stairs(SceneMap map, int mapId) {
		return Harness.call(() -> {
			for (GameCharacterBasic b : map.getCurrentMapData().getBasicChars())
				if (b instanceof Transferer && ((Transferer) b).getTransferToMapId() == mapId)
					return (Transferer) b;
			return null;
		});
	}

	/** Walks down onto the stairs, waits for the new map and returns where the player arrived, and on which map. */
	private static float[] take(SceneMap map, Transferer t) {
		int from = Harness.call(map::getCurrentMapId);
		// The two rooms' monsters are beaten first, so their hits do not push the player off its way.
		TravelHelper.clearMonsters(Harness.call(map::getCurrentMapData));
		TravelHelper.clearMonsters(Harness.call(() -> GlobalGameData.getGlobalRef().getMapLoader().getMap(t.getTransferToMapId())));
		TravelHelper.put(map, t.getX(), t.getY() + 40);
		Harness.keyDown(Input.Keys.S);
		// Let go once the stairs have queued the transfer, so the player does not walk on after it.
		Harness.waitUntil(() -> SceneMap.isWaitingToChangeMaps() || map.getCurrentMapId() != from);
		Harness.keyUp(Input.Keys.S);
		float[] arrival = new float[3];
		Harness.waitUntil(() -> {
			arrival[0] = map.getUserCharacter().getX();
			arrival[1] = map.getUserCharacter().getY();
			arrival[2] = map.getCurrentMapId();
			return map.getCurrentMapId() != from;
		});
		Harness.waitUntil(() -> !SceneMap.isDuringFade());
		return arrival;
	}

	/** Whether the room's chests have been placed since the cavern was last left. */
	private static boolean chestsAdded(LoadedMapData room) {
		return Harness.call(() -> {
			Object data = room.getCaveRoomData();
			Method added = data.getClass().getDeclaredMethod("isTreasureChestsAdded");
			added.setAccessible(true);
			return (Boolean) added.invoke(data);
		});
	}

	@Test
	void enterChangeRoomsAndFloorsThenLeave() {
		SceneMap map = TravelHelper.start(1);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.strengthen(p);
		Transferer entrance = TravelHelper.unlockAndEnterCave(map);
		assertTrue(TravelHelper.cutSceneOnArrival, "entrance cut scene");
		LoadedMapData room = Harness.call(map::getCurrentMapData);
		Cavern cave = Harness.call(() -> GlobalGameData.getGlobalRef().getMapLoader().getCavern(room.getCavernId()));
		assertEquals(0, room.getFloorDepth());
		assertTrue(TravelHelper.banners(map).contains(cave.getName() + "1|"));
		assertFalse(Harness.call(() -> room.getBattlers().isEmpty()), "guards and monsters");

		// A flagged edge of the room leads to the neighbour room, entered from the opposite side.
		Dir exit = null;
		for (Dir d : Dir.values())
			if (room.canLeaveThisMapFrom(d))
				exit = d;
		Dir d = exit;
		float[] edge = Harness.call(() -> {
			Block[][] grid = room.getCaveRoomGrid();
			for (int i = 0; i < grid.length; i++)
				for (int j = 0; j < grid[i].length; j++)
					if (grid[i][j] != null && grid[i][j].flaggedSidesContains(d))
						return new float[] { (i * 10 + 5 + d.xmag * 3) * 32, (j * 10 + 5 + d.ymag * 3) * 32 };
			return null;
		});
		TravelHelper.clearMonsters(room);
		TravelHelper.put(map, edge[0], edge[1]);
		int key = d == Dir.NORTH ? Input.Keys.W : d == Dir.SOUTH ? Input.Keys.S : d == Dir.EAST ? Input.Keys.D : Input.Keys.A;
		Harness.keyDown(key);
		Harness.waitUntil(() -> map.getCurrentMapId() == room.getExitMap(d));
		Harness.keyUp(key);
		LoadedMapData next = Harness.call(map::getCurrentMapData);
		assertEquals(room.getMapId(), next.getExitMap(Dir.opposite(d)));
		Harness.waitUntil(() -> !SceneMap.isDuringFade());

		// The floor's stairs lead down to floor 2 and back.
		Harness.run(() -> map.setCurrentMapId(cave.getFloor(0).getMapToLowerFloor(), p.getX(), p.getY()));
		LoadedMapData upper = Harness.call(map::getCurrentMapData);
		float[] down = take(map, stairs(map, cave.getFloor(1).getEntranceMapId()));
		assertEquals(1, (int) Harness.call(() -> GlobalGameData.getGlobalRef().getMapLoader().getMap((int) down[2]).getFloorDepth()));
		assertEquals(upper.getMapId(), (int) take(map, stairs(map, upper.getMapId()))[2]);

		// The last floor is the boss room, with its boss (boss rooms get no traps or random spawns).
		TravelHelper.console("MAP" + cave.getBossRoomMapId());
		Harness.waitUntil(() -> map.getCurrentMapId() == cave.getBossRoomMapId());
		assertTrue(Harness.call(() -> map.getCurrentMapData().isBossRoom()));
		assertFalse(Harness.call(() -> map.getCurrentMapData().getBattlers().isEmpty()), "boss");

		// The entrance room's up stairs return to the island, just below the entrance.
		Harness.run(() -> map.setCurrentMapId(cave.getEntranceMapId(), p.getX(), p.getY()));
		float[] arrival = take(map, stairs(map, 0));
		assertEquals(0, (int) arrival[2]);
		assertEquals(entrance.getX(), arrival[0], 32);
		assertEquals(entrance.getY() - 32, arrival[1], 32);

		// Leaving the cavern clears its rooms' chests; walking in again places new ones.
		LoadedMapData first = Harness.call(() -> GlobalGameData.getGlobalRef().getMapLoader().getMap(cave.getEntranceMapId()));
		assertFalse(chestsAdded(first));
		Harness.keyDown(Input.Keys.W);
		Harness.waitUntil(map::currentMapIsCaveRoom);
		Harness.keyUp(Input.Keys.W);
		assertEquals(first.getMapId(), (int) Harness.call(map::getCurrentMapId));
		assertTrue(chestsAdded(first));
	}
}
