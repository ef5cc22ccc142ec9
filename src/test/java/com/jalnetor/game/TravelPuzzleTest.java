package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.DoorSwitch;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.PuzzleDoor;
import era.libgdx.game.engine.gamedata.characters.TreasureChest;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.SceneMap;

/** A switch struck by a projectile opens its doors and chest, a mirror turns the shot, a key door opens for a key. */
class TravelPuzzleTest {

	/** Shoots the staff at a world point until the condition holds (a shot may miss its first frame). */
	private static void shootUntil(SceneMap map, float x, float y, java.util.concurrent.Callable<Boolean> done) {
		TravelHelper.aim(map, x, y);
		for (int i = 0; i < 6 && !Harness.call(done); i++) {
			Harness.key(Input.Keys.J);
			Harness.frames(40);
		}
		assertTrue(Harness.call(done));
	}

	/** Places what the map's marker tiles place: a door (tile 1003) and its switch (tile 1018), same switch id. */
	private static PuzzleDoor doorAndSwitch(int switchId, int doorX, int doorY, int switchX, int switchY) {
		return Harness.call(() -> {
			CharacterDB.placeDoorSwitchOnMap(GlobalGameData.getGlobalRef().getIDGenerator(), switchId, switchX, switchY);
			PuzzleDoor door = (PuzzleDoor) CharacterDB.getCharacter(94, switchId);
			door.placeOnMap(0, doorX * 32, doorY * 32);
			return door;
		});
	}

	@Test
	void switchesMirrorAndKeyDoor() {
		SceneMap map = TravelHelper.start(0);
		GamePlayer p = map.getUserCharacter();
		TravelHelper.strengthen(p);
		// On the open ground north of the start camp, clear of its trees and rocks.
		int tx = Harness.call(() -> (int) p.getX() / 32) - 3, ty = Harness.call(() -> (int) p.getY() / 32) + 14;
		TravelHelper.put(map, tx * 32, ty * 32);
		Harness.run(() -> p.getEquips().addItem(ItemsDB.newItem(441, GlobalGameData.getGlobalRef().getIDGenerator()), 4, p));

		// A fire-staff shot at switch 11 opens door 11 and the chest it holds shut.
		PuzzleDoor door = doorAndSwitch(11, tx + 4, ty - 3, tx + 4, ty);
		TreasureChest chest = Harness.call(() -> {
			TreasureChest c = (TreasureChest) CharacterDB.getCharacter(44);
			c.initInaccessible(11);
			c.placeOnMap(0, (tx + 2) * 32, (ty - 3) * 32);
			return c;
		});
		Harness.frames(2);
		assertTrue(Harness.call(door::isLocked));
		assertFalse(Harness.call(chest::isAccessible));
		DoorSwitch sw = Harness.call(() -> {
			for (GameCharacterBasic b : map.getCurrentMapData().getBasicChars())
				if (b instanceof DoorSwitch)
					return (DoorSwitch) b;
			return null;
		});
		shootUntil(map, sw.getCenterX(), sw.getCenterY(), () -> !door.isLocked());
		assertTrue(Harness.call(chest::isAccessible));
		// Struck again, it closes them.
		shootUntil(map, sw.getCenterX(), sw.getCenterY(), door::isLocked);
		assertFalse(Harness.call(chest::isAccessible));

		// A mirror (tile 866) north of the player turns a northward shot east, onto switch 12.
		PuzzleDoor door12 = doorAndSwitch(12, tx + 6, ty + 7, tx + 4, ty + 4);
		GameCharacterBasic mirror = Harness.call(() -> {
			GameCharacterBasic m = CharacterDB.getCharacter(91);
			m.placeOnMap(0, tx * 32, (ty + 4) * 32 + 15);
			return m;
		});
		shootUntil(map, mirror.getX(), mirror.getCenterY() + 40, () -> !door12.isLocked());

		// A key door opens when the player walks into it with a key of its level.
		PuzzleDoor keyDoor = Harness.call(() -> {
			PuzzleDoor d = (PuzzleDoor) CharacterDB.getCharacter(163, 1);
			d.placeOnMap(0, tx * 32, (ty - 3) * 32);
			return d;
		});
		Harness.keyDown(Input.Keys.S);
		Harness.frames(40);
		Harness.keyUp(Input.Keys.S);
		assertTrue(Harness.call(keyDoor::isLocked));
		TravelHelper.toActionBar(map, 26);
		Harness.keyDown(Input.Keys.S);
		Harness.waitUntil(() -> !keyDoor.isLocked());
		Harness.keyUp(Input.Keys.S);
	}
}
