package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.scenes.scene2d.Stage;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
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

		// Walking into a rock: it stands solid, and without "Auto mine" or Z the player only shows
		// the mining hint; with "Display help messages" on the "Press [ Z ]" help too.
		int[] side = besideRock(map, start);
		float miningExp = Harness.call(() -> p.getSkillExp(4));
		Harness.keyDown(side[2]);
		Harness.frames(20);
		assertEquals(side[0] * 32f, Harness.call(p::getX));
		assertEquals(side[1] * 32f, Harness.call(p::getY));
		assertEquals(1, (int) Harness.call(p::getActiveBubbleId), "the mining hint");
		Harness.keyUp(side[2]);
		flipSetting(4);
		Harness.keyDown(side[2]);
		Harness.frames(5);
		assertTrue(NpcSteps.tooltip().startsWith("Press"), NpcSteps.tooltip());
		assertEquals(miningExp, Harness.call(() -> p.getSkillExp(4)));
		// Z held while bumping mines it.
		Harness.keyDown(Input.Keys.Z);
		Harness.waitUntil(() -> p.getSkillExp(4) > miningExp);
		Harness.keyUp(Input.Keys.Z);
		Harness.keyUp(side[2]);
		Harness.frames(60);
		// With "Auto mine" on a bump alone mines the next rock.
		flipSetting(1);
		int[] next = besideRock(map, start);
		TiledMapTile rockTile = Harness.call(() -> map.getLayer(0).getCell(next[3], next[4]).getTile());
		float autoExp = Harness.call(() -> p.getSkillExp(4));
		Harness.keyDown(next[2]);
		Harness.waitUntil(() -> p.getSkillExp(4) > autoExp);
		Harness.keyUp(next[2]);

		// A flying monster (a bat) may cross the rock that stops the player.
		GameCharacterBasic bat = Harness.call(() -> CharacterDB.getCharacter(24));
		assertTrue(Harness.call(() -> bat.canWalkOverTile(rockTile)));
		assertFalse(Harness.call(() -> p.canWalkOverTile(rockTile)));
	}

	/**
	 * Puts the player on an open tile beside the sand granite (tile 428) nearest to the start,
	 * facing it; returns that tile, the movement key toward the rock and the rock's tile.
	 */
	private static int[] besideRock(SceneMap map, int[] start) {
		int[] rock = Play.nearestTile(map, start[0], start[1], 428);
		int[][] sides = { { -1, 0, Input.Keys.D }, { 1, 0, Input.Keys.A }, { 0, -1, Input.Keys.W }, { 0, 1, Input.Keys.S } };
		for (int[] s : sides) {
			int x = rock[0] + s[0], y = rock[1] + s[1];
			if (Harness.call(() -> !map.getLayer(0).getCell(x, y).getTile().getProperties().containsKey("blocked"))) {
				Harness.run(() -> map.getUserCharacter().setPosition(x * 32, y * 32));
				return new int[] { x, y, s[2], rock[0], rock[1] };
			}
		}
		throw new AssertionError("no open side");
	}

	/** Flips a setting with a click on its button in the main menu's Settings window. */
	private static void flipSetting(int row) {
		Harness.key(Input.Keys.M);
		Harness.run(() -> Harness.click(Harness.withText((Stage) Gdx.input.getInputProcessor(), "Settings")));
		Harness.run(() -> Harness.click(Harness.find((Stage) Gdx.input.getInputProcessor(),
				a -> a.getClass().getSimpleName().equals("SettingsButton")).get(row)));
		Harness.key(Input.Keys.ESCAPE);
		Harness.key(Input.Keys.ESCAPE);
	}
}
