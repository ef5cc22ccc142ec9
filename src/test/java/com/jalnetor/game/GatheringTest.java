package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.scenes.SceneMap;

class GatheringTest {

	@Test
	void chopMineAndRememberTheIsland() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		int[] start = Harness.call(() -> new int[] { p.getCenterOfCharactersTileX(), p.getCenterOfCharactersTileY() });

		// Z facing a tree (tile 45; the player faces the mouse) chops it with the starting sword:
		// the wrong tool wears down, logs bounce out, woodcutting gains exp, and sooner or later
		// the tree falls.
		int[] tree = Play.nearestTile(map, start[0], start[1], 45);
		Harness.run(() -> p.setPosition((tree[0] + 1) * 32, tree[1] * 32));
		Play.moveToWorld(map, tree[0] * 32 + 16, tree[1] * 32 + 16);
		assertEquals(45, (int) Harness.call(p::getTileInFront));
		Item sword = Harness.call(() -> p.getEquips().getRightHand());
		float durability = Harness.call(sword::getCurDurability);
		int itemsBefore = Harness.call(() -> map.getCurrentMapData().getItems().size());
		for (int i = 0; i < 40 && Play.tile(map, tree[0], tree[1]) == 45; i++) {
			Harness.key(Input.Keys.Z);
			Harness.frames(30);
		}
		int felled = Play.tile(map, tree[0], tree[1]);
		assertNotEquals(45, felled);
		assertTrue(Harness.call(() -> p.getSkillExp(5)) > 0, "woodcutting exp");
		assertTrue(Harness.call(sword::getCurDurability) < durability, "the wrong tool wears down");
		assertTrue(Harness.call(() -> map.getCurrentMapData().getItems().size()) > itemsBefore, "logs bounce out");

		// A maple (tile 20) needs woodcutting level 14: clicking it only says so.
		int[] maple = Play.nearestTile(map, start[0], start[1], 20);
		float woodExp = Harness.call(() -> p.getSkillExp(5));
		Harness.run(() -> p.setPosition(maple[0] * 32, (maple[1] - 1) * 32));
		Play.clickWorld(map, maple[0] * 32 + 16, maple[1] * 32 + 4, Input.Buttons.LEFT);
		assertTrue(Play.banners(map).contains("Requires Level 15 Woodcutting"), Play.banners(map).toString());
		assertEquals(woodExp, Harness.call(() -> p.getSkillExp(5)));

		// Clicking sand granite (tile 428) within reach mines it.
		int[] rock = Play.nearestTile(map, start[0], start[1], 428);
		Harness.run(() -> p.setPosition(rock[0] * 32, (rock[1] - 1) * 32));
		for (int i = 0; i < 40 && Harness.call(() -> p.getSkillExp(4)) == 0; i++) {
			Play.clickWorld(map, rock[0] * 32 + 16, rock[1] * 32 + 4, Input.Buttons.LEFT);
			Harness.frames(30);
		}
		assertTrue(Harness.call(() -> p.getSkillExp(4)) > 0, "mining exp");

		// The island is generated anew on every visit; the felled tree stays felled.
		Harness.run(() -> map.setCurrentMapId(1, 100, 100));
		Harness.run(() -> map.setCurrentMapId(0, start[0] * 32, start[1] * 32));
		assertEquals(felled, Play.tile(map, tree[0], tree[1]));
		assertEquals(20, Play.tile(map, maple[0], maple[1]));
	}
}
