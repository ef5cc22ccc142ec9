package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.scenes.SceneMap;

/** Attacking, shooting, casting and blocking with the held items. */
class CombatTest {

	@Test
	void heldItemsFightEnemiesForExp() {
		SceneMap map = CombatInput.newGame(0);
		GamePlayer p = map.getUserCharacter();

		// Combat exp worth level 5 raises the combat level, one skill point per level.
		Harness.console("COMBAT5");
		assertEquals(5, (int) Harness.call(() -> p.getSkillLevel(9)));
		assertEquals(5, (int) Harness.call(p::getSkillTreePoints));

		// Away from the start camp, whose guards fight for the player, a slime appears and attacks.
		Play.walkTo(map, 415, 400);
		Harness.console("NPC33");
		GameWorldBattler slime = CombatInput.nearestFoe(map);
		float hp = Harness.call(p::getCurrentHp);
		Harness.waitUntil(() -> p.getCurrentHp() < hp);

		// A left click swings the right-hand sword toward the mouse; the kill gives combat exp.
		float exp = Harness.call(() -> p.getSkillExp(9));
		for (int i = 0; i < 5 && !Harness.call(slime::getDestroyed); i++) {
			CombatInput.aimAt(map, slime);
			CombatInput.click(Input.Buttons.LEFT, 15);
		}
		assertTrue(Harness.call(slime::getDestroyed));
		assertTrue(Harness.call(() -> p.getSkillExp(9)) > exp);

		// A click within half a second of a swing turns the combo's second blow into a stab.
		Item sword = Harness.call(() -> p.getEquips().getRightHand());
		CombatInput.moveMouse(440, 600);
		Harness.frames(40);
		CombatInput.click(Input.Buttons.LEFT, 1);
		assertEquals(GameUsable.ABILITY_SWING, (int) Harness.call(sword::getAbilityId));
		Harness.waitUntil(() -> !sword.isInvoking());
		CombatInput.click(Input.Buttons.LEFT, 1);
		assertEquals(GameUsable.ABILITY_WEP_POKE, (int) Harness.call(sword::getAbilityId));

		// A bow in the left hand (K) shoots an equipped arrow toward the mouse when K is released.
		CombatInput.equip(p, 434, 434);
		Item arrows = CombatInput.equip(p, 672, 435);
		Harness.console("NPC33");
		GameWorldBattler target = CombatInput.nearestFoe(map);
		float targetHp = Harness.call(target::getCurrentHp);
		for (int i = 0; i < 5 && Harness.call(target::getCurrentHp) == targetHp; i++) {
			CombatInput.aimAt(map, target);
			Harness.hold(Input.Keys.K, 20);
			Harness.frames(20);
		}
		assertTrue(Harness.call(arrows::getCurrentAmount) < 50);
		assertTrue(Harness.call(target::getCurrentHp) < targetHp);

		// A fire staff, swapped into the right hand, pays MP for its fire ball.
		CombatInput.equip(p, 441, 441);
		float mp = Harness.call(p::getCurrentMp);
		Harness.hold(Input.Keys.J, 10);
		assertTrue(Harness.call(p::getCurrentMp) < mp);

		// A shield, swapped into the left hand, blocks while K is held.
		CombatInput.equip(p, 293, 293);
		Harness.keyDown(Input.Keys.K);
		Harness.frames(5);
		assertTrue(Harness.call(p::isBlocking));
		Harness.keyUp(Input.Keys.K);
		Harness.waitUntil(() -> !p.isBlocking());
	}
}
