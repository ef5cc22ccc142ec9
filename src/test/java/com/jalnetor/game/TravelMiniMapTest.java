package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.SceneMap;

/** The map item shows the world minimap; in caves it is the wrong map and the cave map shows visited rooms. */
class TravelMiniMapTest {

	@Test
	void worldMapItemAndCaveMap() {
		SceneMap map = TravelHelper.start(2);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.strengthen(p);
		// The starting map item (504), put on the action bar.
		Item mapItem = Harness.call(() -> {
			for (ItemBag bag : p.getAllItemBags())
				for (int i = 0; i < bag.size(); i++)
					if (bag.get(i) != null && bag.get(i).getItemId() == 504)
						return bag.get(i);
			return null;
		});
		Harness.run(() -> GlobalGameData.getGlobalRef().getHotkeys().setActionBarItem(0, mapItem));
		TravelHelper.useActionBar();
		assertTrue(Harness.call(() -> map.getHud().isShowingMiniMap()));
		Harness.frames(5);
		TravelHelper.useActionBar();
		assertFalse(Harness.call(() -> map.getHud().isShowingMiniMap()));

		// In a cavern the item is the wrong map; the cave map knows only the room entered.
		TravelHelper.unlockAndEnterCave(map);
		TravelHelper.useActionBar();
		assertFalse(Harness.call(() -> map.getHud().isShowingMiniMap()));
		int visited = Harness.call(() -> {
			MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
			Cavern cave = loader.getCavern(map.getCurrentMapData().getCavernId());
			Block[][] floor = cave.getFloorExitsGrid(0);
			int count = 0;
			for (int i = 0; i < floor.length; i++)
				for (int j = 0; j < floor[i].length; j++)
					if (loader.getMap(cave.getMapId(0, i, j)).isVisitedByPlayer())
						count++;
			return count;
		});
		assertEquals(1, visited);
		Harness.frames(5);
	}
}
