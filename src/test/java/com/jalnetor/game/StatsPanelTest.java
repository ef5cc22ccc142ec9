package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;

import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.ui.WindowLight;

/** The equipment window's stats panel and its Skills panel. */
class StatsPanelTest {

	/** The text of the label after the shown label with this text. */
	private static String shownValue(SceneMap map, String name) {
		return Harness.call(() -> {
			Label label = shownLabel(map.getHud().stage.getRoot(), name);
			SnapshotArray<Actor> siblings = label.getParent().getChildren();
			return ((Label) siblings.get(siblings.indexOf(label, true) + 1)).getText().toString();
		});
	}

	/** The stage x of the shown label with this text. */
	private static float shownX(SceneMap map, String name) {
		return Harness.call(() -> shownLabel(map.getHud().stage.getRoot(), name).localToStageCoordinates(new Vector2()).x);
	}

	/** The label with this text in groups that are all shown. */
	private static Label shownLabel(Actor a, String name) {
		if (!(a instanceof Group) || !a.isVisible()) {
			return null;
		}
		SnapshotArray<Actor> children = ((Group) a).getChildren();
		for (int i = 0; i < children.size; i++) {
			if (children.get(i) instanceof Label && ((Label) children.get(i)).getText().toString().equals(name)) {
				return (Label) children.get(i);
			}
			Label found = shownLabel(children.get(i), name);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The Skills panel's text; the panel is a private part of the equipment window. */
	private static String skillsText(SceneMap map) throws Exception {
		Object equipWin = Play.field(map.getHud(), "equipWin");
		return (String) Play.field(Play.field(equipWin, "skillsWindow"), "text");
	}

	@Test
	void panelsShowCurrentStatsAndSkills() {
		SceneMap map = CombatInput.newGame(2);

		// E opens the equipment window with the basic stats; "Skills" adds the skill levels.
		Harness.key(Input.Keys.E);
		Harness.frames(2);
		assertEquals("324/324", shownValue(map, "HP: "));
		CombatInput.clickButton(map, "Skills");
		assertTrue(Harness.call(() -> skillsText(map)).contains("Combat Level 1 (0.0 exp)"));

		// Combat levels show at once in both panels.
		Harness.console("COMBAT5");
		Harness.frames(2);
		assertTrue(Harness.call(() -> skillsText(map)).contains("Combat Level 6 (1882"));
		assertTrue(shownValue(map, "HP: ").endsWith("/1494"));

		// "Abilities" opens the ability tree; Knighthood I (warrior slot 1) adds 500 max HP.
		CombatInput.clickButton(map, "Abilities");
		Harness.frames(2);
		WindowLight tree = Harness.call(() -> map.getHud().stage.getSkltrewin());
		CombatInput.moveMouse(tree.getX() + tree.getWidth() / 2 - 54 + 36 + 14, tree.getY() + 110 + 14);
		CombatInput.click(Input.Buttons.LEFT, 1);
		Harness.key(Input.Keys.R);
		Harness.key(Input.Keys.E);
		Harness.frames(2);
		assertTrue(shownValue(map, "HP: ").endsWith("/1994"));

		// "Detailed" switches to every stat, the button then offering "Basic", which puts the basic
		// panel back in its place.
		float x = shownX(map, "HP: ");
		CombatInput.clickButton(map, "Detailed");
		Harness.frames(2);
		assertEquals("1994", shownValue(map, "max hp: "));
		CombatInput.clickButton(map, "Basic");
		Harness.frames(2);
		assertTrue(shownValue(map, "HP: ").endsWith("/1994"));
		assertEquals(x, shownX(map, "HP: "));
	}
}
