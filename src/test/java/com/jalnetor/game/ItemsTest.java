/*
 * Drives one new game, shared by every test, through the Harness with real mouse moves, presses,
 * drags and keys, and checks the results by reading game state on the game thread with
 * Harness.call. The tests run in their set order because each builds on what the ones before left
 * behind: items in the bag, a storage box on the map, and the Inventory window that test 1 reopens
 * and later tests look up without opening it. The helpers turn HUD points (y up) into window
 * pixels (y down) before handing them to the Harness.
 */
package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.PopupCharacter;
import era.libgdx.game.engine.gamedata.characters.StorageBox;
import era.libgdx.game.engine.scenes.SceneMap;

/**
 * Items by keys and mouse in one new game, the jobs in order. The game runs as in the launcher's
 * 880x650 window, so HUD coordinates are window pixels with y up.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ItemsTest {

	/**
	 * Set once in newGame and shared by all tests; bag is the player's first item bag.
	 */
	private static SceneMap map;
	private static GamePlayer p;
	private static ItemBag bag;

	@BeforeAll
	static void newGame() {
		map = Harness.enterWorld(2);
		p = map.getUserCharacter();
		// Game objects are read only on the game thread, hence the call even for a simple getter.
		bag = Harness.call(() -> p.getAllItemBags().get(0));
	}

	// ------------------------------------------------------------ mouse and keys

	/** Moves the mouse to a HUD point (y up) and tells the scene. */
	private static void moveTo(Vector2 at) {
		// Flips y for the 650-pixel-high window: HUD y 42 becomes window y 608.
		Harness.mouseAt((int) at.x, 650 - (int) at.y);
		// The scene is told of the move as well, so hover state follows the mouse as it would for
		// a player.
		Harness.run(() -> Gdx.input.getInputProcessor().mouseMoved(Gdx.input.getX(), Gdx.input.getY()));
		Harness.frames(2);
	}

	/**
	 * The button stays down for one frame, so code that polls the held buttons sees the press
	 * before the release.
	 */
	private static void click(Vector2 at, int button) {
		moveTo(at);
		Harness.press(button);
		Harness.frames(1);
		Harness.release(button);
		Harness.frames(2);
	}

	/**
	 * Moves in four equal steps, one frame each; from x 100 to x 300 the steps land at 150, 200,
	 * 250 and 300, with each y flipped like in moveTo.
	 */
	private static void drag(Vector2 from, Vector2 to) {
		moveTo(from);
		Harness.press(Input.Buttons.LEFT);
		for (int i = 1; i <= 4; i++) {
			Harness.dragTo((int) (from.x + (to.x - from.x) * i / 4), 650 - (int) (from.y + (to.y - from.y) * i / 4));
			Harness.frames(1);
		}
		Harness.release(Input.Buttons.LEFT);
		Harness.frames(2);
	}

	/** Walks toward a character on the map a few steps. */
	private static void walkTo(GameCharacterBasic gcb, int steps) {
		// Picks one key once: A or D if the target is more than 16 pixels off on x, otherwise S or
		// W by y. The direction is not checked again while walking.
		int key = Harness.call(() -> gcb.getX() < p.getX() - 16 ? Input.Keys.A
				: gcb.getX() > p.getX() + 16 ? Input.Keys.D : gcb.getY() < p.getY() ? Input.Keys.S : Input.Keys.W);
		for (int i = 0; i < steps; i++) {
			// Each step holds the key for 2 frames, then waits 2 more frames after release.
			Harness.hold(key, 2);
		}
	}

	private static Vector2 onScreen(GameCharacterBasic gcb) {
		// The character's centre is projected from the map to the screen and used as a HUD point
		// for click.
		Vector3 v = Harness.call(() -> map.projectCoords(gcb.getCenterX(), gcb.getCenterY(), new Vector3()));
		return new Vector2(v.x, v.y);
	}

	// ------------------------------------------------------------ HUD lookups

	/** The visible windows whose title starts with title. */
	private static ArrayList<Window> windows(String title) {
		return Harness.call(() -> {
			ArrayList<Window> found = new ArrayList<Window>();
			for (Actor a : map.getHud().stage.getActors()) {
				// Only visible windows count, and the title need only start with the given text.
				if (a instanceof Window && a.isVisible() && ((Window) a).getTitleLabel().getText().toString().startsWith(title)) {
					found.add((Window) a);
				}
			}
			return found;
		});
	}

	/** The centre of the window's slot n. */
	private static Vector2 slot(Window win, int n) {
		// A slot is found by its actor's toString text, and its centre is returned in stage
		// coordinates.
		return Harness.call(() -> centre(find(win, "BagItemBtn bag slot: " + n)));
	}

	private static Actor find(Group g, String text) {
		for (Actor a : g.getChildren()) {
			if (a.toString().equals(text)) {
				return a;
			}
			// Nested windows are skipped, so a slot is searched only inside the given window. The
			// method returns null when nothing matches.
			Actor in = a instanceof Group && !(a instanceof Window) ? find((Group) a, text) : null;
			if (in != null) {
				return in;
			}
		}
		return null;
	}

	/** The title bar's buttons: 0 close, 1 sort by id, 2 sort by name. */
	private static Vector2 titleButton(Window win, int i) {
		// The title table's first child is skipped, so button i is child i + 1.
		return Harness.call(() -> centre(win.getTitleTable().getChildren().get(i + 1)));
	}

	private static Vector2 centre(Actor a) {
		return a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
	}

	/** Action bar box i (8 boxes of 28 from x 328, y 28). */
	private static Vector2 actionBox(int i) {
		// The box's middle: 328 + 14 + 28 * i across and 28 + 14 up, so box 1 sits at (370, 42).
		return new Vector2(342 + 28 * i, 42);
	}

	// ------------------------------------------------------------ game state

	private static String ids(ItemBag b, int n) {
		// Empty slots show as 0, giving strings such as "[445, 24, 504, 0]".
		return Harness.call(() -> {
			int[] out = new int[n];
			for (int i = 0; i < n; i++) {
				out[i] = b.get(i) == null ? 0 : b.get(i).getItemId();
			}
			return Arrays.toString(out);
		});
	}

	private static int slotOf(ItemBag b, Item itm) {
		return Harness.call(() -> {
			for (int i = 0; i < b.size(); i++) {
				// Compares by identity, so only this exact item counts. The result is -1 when it
				// is not in the bag.
				if (b.get(i) == itm) {
					return i;
				}
			}
			return -1;
		});
	}

	private static Item give(int itemId) {
		return Harness.call(() -> {
			Item itm = ItemsDB.newItem(itemId);
			// Returns the new instance so that later checks can follow this exact object.
			p.gainNewItem(itm);
			return itm;
		});
	}

	private static boolean onMap(Item itm) {
		// An item counts as on the map only while it is listed there and not destroyed.
		return Harness.call(() -> map.getCurrentMapData().getItems().contains(itm) && !itm.getDestroyed());
	}

	private static float hp() {
		return Harness.call(p::getCurrentHp);
	}

	// ------------------------------------------------------------ jobs

	@Test
	@Order(1)
	void bagsOpenSortCombineDropAndClose() {
		// A new game holds Flint, a Bronze Pot and the Mini Map.
		assertEquals("[445, 24, 504, 0]", ids(bag, 4));
		Harness.key(Input.Keys.V);
		Window win = windows("Inventory").get(0);

		// Moves Flint from slot 0 to the empty slot 5.
		drag(slot(win, 0), slot(win, 5));
		assertEquals("[0, 24, 504, 0, 0, 445]", ids(bag, 6));

		// Log (id 1) sorts first by id, between Flint and Mini Map by name.
		give(1);
		click(titleButton(win, 1), Input.Buttons.LEFT);
		assertEquals("[1, 24, 445, 504, 0]", ids(bag, 5));
		click(titleButton(win, 2), Input.Buttons.LEFT);
		assertEquals("[24, 445, 1, 504, 0]", ids(bag, 5));

		// Arrowheads dragged onto headless arrows make arrows (3 of 5).
		Item headless = give(316), heads = give(22);
		// Amounts are set on the game thread before the drag.
		Harness.run(() -> {
			headless.setCurrentAmount(5);
			heads.setCurrentAmount(3);
		});
		// Three arrowheads use up three of the five headless arrows, leaving 2, and make 3 arrows
		// (id 12).
		drag(slot(win, slotOf(bag, heads)), slot(win, slotOf(bag, headless)));
		assertEquals(2, (int) Harness.call(headless::getCurrentAmount));
		assertEquals(3, (int) Harness.call(() -> p.findItemInInventory(12, true, false).getCurrentAmount()));

		// Dragged onto the map, or right-clicked, an item is dropped.
		Item log = Harness.call(() -> bag.get(2)), pot = Harness.call(() -> bag.get(0));
		// After the name sort, slot 2 holds the Log and slot 0 the Bronze Pot. The Log is dropped
		// by dragging it to a point outside the window, the Pot by a right-click.
		drag(slot(win, 2), new Vector2(600, 300));
		click(slot(win, 0), Input.Buttons.RIGHT);
		assertTrue(onMap(log));
		assertTrue(onMap(pot));
		assertEquals(-1, slotOf(bag, log));
		assertEquals(-1, slotOf(bag, pot));

		click(titleButton(win, 0), Input.Buttons.LEFT);
		assertTrue(windows("Inventory").isEmpty());
		// The bag icon, top right, opens it again.
		click(new Vector2(838, 636), Input.Buttons.LEFT);
		assertEquals(1, windows("Inventory").size());
	}

	@Test
	@Order(2)
	void pickUpByClickSpaceAndWalking() {
		// Flint is still in the bag from test 1, and the Inventory window is still open.
		Item flint = Harness.call(() -> p.findItemInInventory(445, true, false));
		int at = slotOf(bag, flint);
		Harness.run(() -> p.dropItem(bag, at));
		assertTrue(onMap(flint));
		// Lets the popups of the items given earlier fade.
		Harness.frames(60);
		// A left-click on the item's screen position picks it up.
		click(onScreen(flint), Input.Buttons.LEFT);
		assertFalse(onMap(flint));
		assertTrue(slotOf(bag, flint) >= 0);
		// The picked-up item's image rises from the player.
		assertTrue(Harness.call(() -> map.getCurrentMapData().getBasicChars().stream()
				.anyMatch(g -> g instanceof PopupCharacter && !g.getDestroyed())));

		// Space takes what the player stands on.
		Item pick = give(13);
		int ps = slotOf(bag, pick);
		Harness.run(() -> {
			// The item leaves the bag and is placed straight under the player, rather than
			// dropped.
			bag.unsafeRemove(ps);
			pick.placeOnMap(0, p.getX(), p.getY());
		});
		assertTrue(onMap(pick));
		Harness.key(Input.Keys.SPACE);
		assertFalse(onMap(pick));
		assertTrue(slotOf(bag, pick) >= 0);

		// Walking into a stackable item picks it up.
		Item arrows = Harness.call(() -> p.findItemInInventory(12, true, false));
		int as = slotOf(bag, arrows);
		Harness.run(() -> p.dropItem(bag, as));
		assertTrue(onMap(arrows));
		// The arrows lie where dropItem put them, near the player, so eight short steps reach
		// them.
		walkTo(arrows, 8);
		assertFalse(onMap(arrows));
		assertTrue(slotOf(bag, arrows) >= 0);
	}

	@Test
	@Order(3)
	void equipAndUnequip() {
		Item helm = give(2);
		float[] before = otherStats();
		Harness.key(Input.Keys.E);
		Window equip = windows("Equipment").get(0);
		drag(slot(windows("Inventory").get(0), slotOf(bag, helm)), slot(equip, 0));
		assertEquals(helm, Harness.call(() -> p.getEquips().get(0)));
		assertEquals(-1, slotOf(bag, helm));
		// Index 10 of the other stats is read as armor.
		assertTrue(otherStats()[10] > before[10], "armor rises");

		// A right-click on the filled equipment slot sends the helm back to the bag.
		click(slot(equip, 0), Input.Buttons.RIGHT);
		assertNull(Harness.call(() -> p.getEquips().get(0)));
		assertTrue(slotOf(bag, helm) >= 0);
		assertEquals(before[10], otherStats()[10]);

		Harness.key(Input.Keys.E);
		assertTrue(windows("Equipment").isEmpty());
		// The icon at the top right reopens the window; the E after it closes it again, so later
		// tests start with only the Inventory window.
		click(new Vector2(866, 636), Input.Buttons.LEFT);
		assertEquals(1, windows("Equipment").size());
		Harness.key(Input.Keys.E);
	}

	private static float[] otherStats() {
		return Harness.call(() -> {
			float[] other = p.getTempOtherStats();
			// The stats are filled into the player's temp arrays, and the copy keeps this reading
			// from being changed by later calls.
			p.getCurrentStats(p.getTempStats(), other);
			return other.clone();
		});
	}

	@Test
	@Order(4)
	void useConsumables() {
		Window inv = windows("Inventory").get(0);
		Item potion = give(557);
		// With HP set to 100, a potion's effect shows as HP above 200.
		Harness.run(() -> p.setCurrentHp(100));
		click(slot(inv, slotOf(bag, potion)), Input.Buttons.LEFT);
		assertTrue(hp() > 200);
		assertEquals(-1, slotOf(bag, potion));

		Item ring = give(29);
		// This item opens a window titled "key ring" and stays in the bag.
		click(slot(inv, slotOf(bag, ring)), Input.Buttons.LEFT);
		assertEquals(1, windows("key ring").size());
		assertTrue(slotOf(bag, ring) >= 0);

		// From a storage box the same potion is refused.
		StorageBox box = Harness.call(() -> {
			StorageBox b = (StorageBox) CharacterDB.getCharacter(20);
			b.setToNewBag(12);
			// Puts the box 64 pixels to the right of the player, close enough to open it by
			// clicking.
			b.placeOnMap(0, p.getX() + 64, p.getY());
			return b;
		});
		click(onScreen(box), Input.Buttons.LEFT);
		Window boxWin = windows("Box").get(0);
		Item stored = give(557);
		// With the box open, a right-click stores the item in the box's slot 0 instead of dropping
		// it.
		click(slot(inv, slotOf(bag, stored)), Input.Buttons.RIGHT);
		assertEquals(0, slotOf(Harness.call(box::getBag), stored));
		Harness.run(() -> p.setCurrentHp(100));
		// A left-click on the potion inside the box leaves HP below 200 and the potion in place.
		click(slot(boxWin, 0), Input.Buttons.LEFT);
		assertTrue(hp() < 200);
		assertEquals(0, slotOf(Harness.call(box::getBag), stored));
	}

	@Test
	@Order(5)
	void actionBarUsesAndEquips() {
		Window inv = windows("Inventory").get(0);
		Item potion = give(557), helm = give(2);
		// Dragging onto boxes 0 and 1 binds them to keys 1 and 2.
		drag(slot(inv, slotOf(bag, potion)), actionBox(0));
		drag(slot(inv, slotOf(bag, helm)), actionBox(1));
		// The items stay in the bag; the bar only points at them.
		assertTrue(slotOf(bag, potion) >= 0 && slotOf(bag, helm) >= 0);

		Harness.run(() -> p.setCurrentHp(100));
		Harness.key(Input.Keys.NUM_1);
		assertTrue(hp() > 200);
		assertEquals(-1, slotOf(bag, potion));
		Harness.key(Input.Keys.NUM_2);
		// Key 2 puts the helm (id 2) into equipment slot 0.
		assertEquals(2, (int) Harness.call(() -> p.getEquips().get(0).getItemId()));
	}

	@Test
	@Order(6)
	void liftAndThrow() {
		Item log = give(1);
		int ls = slotOf(bag, log);
		Harness.run(() -> p.dropItem(bag, ls));
		// L stays held while walking, so the player lifts the log on reaching it.
		Harness.keyDown(Input.Keys.L);
		walkTo(log, 6);
		assertEquals(log, Harness.call(p::getLiftedObj));
		// The log's position is recorded while it is still lifted.
		float[] held = Harness.call(() -> new float[] { log.getX(), log.getY() });
		// Letting go of L throws the log.
		Harness.keyUp(Input.Keys.L);
		assertNull(Harness.call(p::getLiftedObj));
		assertTrue(Harness.call(log::isDuringThrow));
		// Thirty frames give the thrown log time to land on the map.
		Harness.frames(30);
		assertTrue(onMap(log));
		// Checks that the log's x and y together moved more than 32 pixels from where it was held.
		assertTrue(Harness.call(() -> Math.abs(log.getX() - held[0]) + Math.abs(log.getY() - held[1])) > 32, "thrown away");
	}
}
