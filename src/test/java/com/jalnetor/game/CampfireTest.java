/*
 * Plays a campfire scenario through simulated input on a fresh world. Game state is read and
 * changed only through Harness.call and Harness.run. A raw fish used away from fire stays raw, and
 * placing flint lights a fire that uses a log as kindling, follows a light, and gains fuel from a
 * right-clicked log. Beside the fire the fish cooks and warmth rises, while flint placed on water
 * leaves ash instead of a fire.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.Campfire;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.Light;
import era.libgdx.game.engine.scenes.SceneMap;

class CampfireTest {

	/**
	 * X and Y are tile coordinates for the player's start. The other constants are item ids.
	 */
	private static final int X = 410, Y = 404, FLINT = 445, LOG = 1, RAW_COD = 395, COOKED_COD = 396, ASH = 616;

	/**
	 * Returns the first object of the given type that is not destroyed and whose pixel position
	 * equals the tile times 32, looking through the NPCs before the items. For example, tile (413,
	 * 404) matches x 13216 and y 12928. Returns null if nothing matches.
	 */
	static <T extends GameCharacterBasic> T at(SceneMap map, Class<T> type, int tx, int ty) {
		return Harness.call(() -> {
			for (java.util.List<? extends GameCharacterBasic> l : java.util.List.of(map.getCurrentMapData().getNpcs(),
					map.getCurrentMapData().getItems())) {
				for (GameCharacterBasic g : l) {
					if (type.isInstance(g) && !g.getDestroyed() && g.getX() == tx * 32 && g.getY() == ty * 32) {
						return type.cast(g);
					}
				}
			}
			return null;
		});
	}

	@Test
	void lightStokeCookWarmAndDrown() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.run(() -> {
			p.setPosition(X * 32, Y * 32);
			for (int id : new int[] { LOG, LOG, LOG, RAW_COD }) {
				p.gainNewItem(ItemsDB.newItem(id));
			}
		});
		Harness.key(Input.Keys.V);

		// Away from any fire the fish stays raw.
		Play.clickItem(map, p, RAW_COD, Input.Buttons.LEFT);
		assertTrue(Play.popups(map).contains("Requires fire!"));
		assertEquals(1, Play.count(p, RAW_COD));

		// The flint lights a fire on a log; it burns, gives light, and more logs stoke it.
		Play.place(map, p, FLINT, X + 3, Y);
		Campfire fire = at(map, Campfire.class, X + 3, Y);
		assertNotNull(fire);
		// Three logs were given, and the fire used one as kindling.
		assertEquals(2, Play.count(p, LOG));
		assertTrue(Harness.call(() -> map.getCurrentMapData().getLights().stream().anyMatch(l -> l.getFollowing() == fire)));
		Harness.run(() -> p.setPosition((X + 2) * 32, Y * 32));
		float fuel = Harness.call(fire::getFuelLeft);
		Play.clickItem(map, p, LOG, Input.Buttons.RIGHT);
		assertEquals(1, Play.count(p, LOG));
		// Right-clicking one log must add more than 50 fuel.
		assertTrue(Harness.call(fire::getFuelLeft) > fuel + 50);

		// Next to it the fish cooks, and a cold player warms up.
		Play.clickItem(map, p, RAW_COD, Input.Buttons.LEFT);
		assertEquals(0, Play.count(p, RAW_COD));
		assertEquals(1, Play.count(p, COOKED_COD));
		assertTrue(Harness.call(() -> p.getSkillExp(0)) > 0);
		Harness.run(() -> p.changeOtherStats(GameWorldBattler.getWarmthId(), 20));
		Harness.frames(30);
		assertTrue(Harness.call(() -> p.getOtherStat(GameWorldBattler.getWarmthId())) > 20);

		// A fire on water goes out at once and leaves ash.
		int[] water = Play.nearestTile(map, X, Y, 57);
		// Places the player three tiles below the water tile before placing flint there.
		Harness.run(() -> p.setPosition(water[0] * 32, (water[1] + 3) * 32));
		Play.place(map, p, FLINT, water[0], water[1]);
		// Lets a few frames run so the fire can go out before the tile is checked.
		Harness.frames(5);
		assertNull(at(map, Campfire.class, water[0], water[1]));
		Item ash = at(map, Item.class, water[0], water[1]);
		assertNotNull(ash);
		assertEquals(ASH, (int) Harness.call(ash::getItemId));
	}
}
