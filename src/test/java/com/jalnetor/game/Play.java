package com.jalnetor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.scenes.SceneMap;

/**
 * Play in the world and the HUD with Harness's mouse: the scene reads the mouse position from
 * Gdx.input each frame, and clicks go through the scene's current input processor as the desktop
 * backend sends them. Also reads what the world and the HUD show.
 */
final class Play {

	private Play() {
	}

	/** The texts of the popups floating in the world now. */
	static java.util.List<String> popups(SceneMap map) {
		return Harness.call(() -> {
			java.util.List<String> out = new java.util.ArrayList<String>();
			java.lang.reflect.Field f = SceneMap.class.getDeclaredField("popups");
			f.setAccessible(true);
			for (Object popup : (java.util.List<?>) f.get(map)) {
				java.lang.reflect.Field t = popup.getClass().getDeclaredField("text");
				t.setAccessible(true);
				if (!((era.libgdx.game.engine.gamedata.characters.GameCharacterSuperBasic) popup).getDestroyed()) {
					out.add(t.get(popup).toString());
				}
			}
			return out;
		});
	}

	/** The texts the HUD's two banners (map name, notifications) were last given. */
	static java.util.List<String> banners(SceneMap map) {
		return bannerCall(map, "getText");
	}

	/** Waits until neither HUD banner shows, so the next two notices both find a place. */
	static void waitForNoBanner(SceneMap map) {
		for (int i = 0; i < 1200 && bannerCall(map, "isVisible").contains("true"); i++) {
			Harness.frames(5);
		}
	}

	private static java.util.List<String> bannerCall(SceneMap map, String method) {
		return Harness.call(() -> {
			java.util.List<String> out = new java.util.ArrayList<String>();
			for (String name : new String[] { "mapNameDisplay", "mapNameDisplay2" }) {
				java.lang.reflect.Field f = map.getHud().stage.getClass().getDeclaredField(name);
				f.setAccessible(true);
				Object d = f.get(map.getHud().stage);
				java.lang.reflect.Method m = d.getClass().getDeclaredMethod(method);
				m.setAccessible(true);
				out.add(String.valueOf(m.invoke(d)));
			}
			return out;
		});
	}

	/**
	 * Walks the player to tile (tx, ty) with the movement keys, one straight run at a time, along
	 * the shortest way over ground tiles that carry no "blocked" property, as a player walks around
	 * trees and rocks.
	 */
	static void walkTo(SceneMap map, int tx, int ty) {
		era.libgdx.game.engine.gamedata.characters.GamePlayer p = map.getUserCharacter();
		int[] from = Harness.call(() -> new int[] { Math.round(p.getX() / 32), Math.round(p.getY() / 32) });
		java.util.Map<Long, int[]> cameFrom = Harness.call(() -> {
			java.util.Map<Long, int[]> seen = new java.util.HashMap<Long, int[]>();
			java.util.ArrayDeque<int[]> todo = new java.util.ArrayDeque<int[]>();
			seen.put(((long) from[0] << 32) | from[1], null);
			todo.add(from);
			while (!todo.isEmpty() && !seen.containsKey(((long) tx << 32) | ty)) {
				int[] c = todo.poll();
				for (int[] d : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
					int x = c[0] + d[0], y = c[1] + d[1];
					com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell cell = map.getLayer(0).getCell(x, y);
					if (Math.abs(x - from[0]) < 100 && Math.abs(y - from[1]) < 100 && !seen.containsKey(((long) x << 32) | y)
							&& cell != null && !cell.getTile().getProperties().containsKey("blocked")) {
						seen.put(((long) x << 32) | y, c);
						todo.add(new int[] { x, y });
					}
				}
			}
			return seen;
		});
		java.util.LinkedList<int[]> path = new java.util.LinkedList<int[]>();
		for (int[] c = { tx, ty }; c != null && (c[0] != from[0] || c[1] != from[1]); c = cameFrom.get(((long) c[0] << 32) | c[1])) {
			// A straight run is walked in one go: only its last tile and each turn are kept.
			if (path.size() > 1 && (path.get(0)[0] == c[0] && path.get(1)[0] == c[0] || path.get(0)[1] == c[1] && path.get(1)[1] == c[1])) {
				path.removeFirst();
			}
			path.addFirst(c);
		}
		path.addFirst(from);
		for (int[] step : path) {
			for (int axis = 0; axis < 2; axis++) {
				final int a = axis, goal = step[axis] * 32;
				float start = Harness.call(() -> (a == 0 ? p.getX() : p.getY()) - goal);
				if (Math.abs(start) < 4) {
					continue;
				}
				int key = a == 0 ? (start < 0 ? com.badlogic.gdx.Input.Keys.D : com.badlogic.gdx.Input.Keys.A)
						: (start < 0 ? com.badlogic.gdx.Input.Keys.W : com.badlogic.gdx.Input.Keys.S);
				// Until the player passes the goal or stands within a pixel of it (a solid tile beyond stops it there).
				Harness.holdUntil(key, () -> Math.abs((a == 0 ? p.getX() : p.getY()) - goal) < 1
						|| Math.signum((a == 0 ? p.getX() : p.getY()) - goal) != Math.signum(start));
			}
		}
	}

	/** The id of the tile at (tx, ty) on the ground layer, 0 for none. */
	static int tile(SceneMap map, int tx, int ty) {
		return Harness.call(() -> era.libgdx.game.engine.scenes.CurrentScene.getTileId(tx * 32, ty * 32, 0));
	}

	/** The ground tile nearest to (tx, ty) with the given id, as {x, y}. */
	static int[] nearestTile(SceneMap map, int tx, int ty, int id) {
		return Harness.call(() -> {
			for (int r = 1; r < 100; r++) {
				for (int x = tx - r; x <= tx + r; x++) {
					for (int y = ty - r; y <= ty + r; y++) {
						if ((Math.abs(x - tx) == r || Math.abs(y - ty) == r)
								&& era.libgdx.game.engine.scenes.CurrentScene.getTileId(x * 32, y * 32, 0) == id) {
							return new int[] { x, y };
						}
					}
				}
			}
			return null;
		});
	}

	/** Moves the mouse over the world point (wx, wy), following the camera until it settles. */
	static void moveToWorld(SceneMap map, float wx, float wy) {
		for (int i = 0; i < 200; i++) {
			Harness.run(() -> {
				Viewport vp = map.getViewport();
				Vector3 v = map.getCamera().project(new Vector3(wx, wy, 0), vp.getScreenX(), vp.getScreenY(),
						vp.getScreenWidth(), vp.getScreenHeight());
				Harness.mouseAt(Math.round(v.x), Gdx.graphics.getHeight() - 1 - Math.round(v.y));
			});
			Harness.frames(2);
			if (Harness.call(() -> Math.abs(map.getCursorCharacter().getCenterX() - wx) < 2
					&& Math.abs(map.getCursorCharacter().getCenterY() - wy) < 2)) {
				return;
			}
		}
		throw new AssertionError("the cursor does not reach " + wx + "," + wy);
	}

	/** Clicks at the world point (wx, wy) with the given button. */
	static void clickWorld(SceneMap map, float wx, float wy, int button) {
		moveToWorld(map, wx, wy);
		click(button);
	}

	/** Drags a HUD actor with the left button and lets go over another. */
	static void drag(Actor from, Actor to) {
		int[] a = screenCenter(from), b = screenCenter(to);
		Harness.mouseAt(a[0], a[1]);
		Harness.press(com.badlogic.gdx.Input.Buttons.LEFT);
		for (int i = 1; i <= 4; i++) {
			Harness.dragTo(a[0] + (b[0] - a[0]) * i / 4, a[1] + (b[1] - a[1]) * i / 4);
			Harness.frames(2);
		}
		Harness.release(com.badlogic.gdx.Input.Buttons.LEFT);
		Harness.frames(2);
	}

	private static int[] screenCenter(Actor a) {
		return Harness.call(() -> {
			Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
			a.getStage().stageToScreenCoordinates(v);
			return new int[] { Math.round(v.x), Math.round(v.y) };
		});
	}

	/** Clicks the middle of a HUD actor with the given button. */
	static void clickActor(SceneMap map, Actor a, int button) {
		int[] c = screenCenter(a);
		Harness.mouseAt(c[0], c[1]);
		Harness.frames(2);
		click(button);
	}

	/** The visible bag slot button of the HUD that holds itm, or null. */
	static Actor slotOf(SceneMap map, Object itm) {
		return itm == null ? null : slotWhere(map, i -> i == itm);
	}

	/** The first visible bag slot button of the HUD whose item passes the test, or null. */
	static Actor slotWhere(SceneMap map, java.util.function.Predicate<era.libgdx.game.engine.gamedata.characters.Item> test) {
		return slotIn(map, null, test);
	}

	/** The first visible slot of the HUD window with this title (any window for null) whose item passes the test. */
	static Actor slotIn(SceneMap map, String title, java.util.function.Predicate<era.libgdx.game.engine.gamedata.characters.Item> test) {
		return Harness.call(() -> {
			for (Actor a : allActors(map.getHud().stage.getRoot())) {
				era.libgdx.game.engine.gamedata.characters.Item i = itemOf(a);
				if (i != null && a.isVisible() && a.getParent() != null && a.getParent().isVisible() && test.test(i)
						&& (title == null || ((com.badlogic.gdx.scenes.scene2d.ui.Window) a.getParent()).getTitleLabel().getText().toString().equals(title))) {
					return a;
				}
			}
			return null;
		});
	}

	/** Slot number n of the visible HUD window with this title, empty or not. */
	static Actor slotNumber(SceneMap map, String title, int n) {
		return Harness.call(() -> {
			for (Actor a : allActors(map.getHud().stage.getRoot())) {
				if (bagSlot(a) == n && a.getParent() instanceof com.badlogic.gdx.scenes.scene2d.ui.Window && a.getParent().isVisible()
						&& ((com.badlogic.gdx.scenes.scene2d.ui.Window) a.getParent()).getTitleLabel().getText().toString().equals(title)) {
					return a;
				}
			}
			return null;
		});
	}

	/** The item in a HUD bag slot button, or null for an empty slot or another actor. */
	private static era.libgdx.game.engine.gamedata.characters.Item itemOf(Actor a) throws ReflectiveOperationException {
		int slot = bagSlot(a);
		Object b = slot < 0 ? null : slotField(a, "bag").get(a);
		return b == null ? null : ((era.libgdx.game.engine.gamedata.bags.ItemBag) b).get(slot);
	}

	/** The slot number of a HUD bag slot button, -1 for another actor. */
	private static int bagSlot(Actor a) throws ReflectiveOperationException {
		java.lang.reflect.Field f = slotField(a, "bagSlot");
		return f == null ? -1 : f.getInt(a);
	}

	private static java.lang.reflect.Field slotField(Actor a, String name) throws ReflectiveOperationException {
		Class<?> c = a.getClass();
		while (c != null && !c.getSimpleName().equals("BagItemBtn")) {
			c = c.getSuperclass();
		}
		if (c == null) {
			return null;
		}
		java.lang.reflect.Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/** The value of a field of o, private or not, declared in its class or one above it. */
	static Object field(Object o, String name) throws ReflectiveOperationException {
		for (Class<?> c = o.getClass();; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				// declared further up
			}
		}
	}

	/** Whether a HUD window with this title shows. */
	static boolean shown(SceneMap map, String title) {
		return Harness.call(() -> allActors(map.getHud().stage.getRoot()).stream()
				.anyMatch(a -> a instanceof com.badlogic.gdx.scenes.scene2d.ui.Window && a.isVisible()
						&& ((com.badlogic.gdx.scenes.scene2d.ui.Window) a).getTitleLabel().getText().toString().equals(title)));
	}

	/** The items in the slots of the visible HUD window with this title. */
	static java.util.List<era.libgdx.game.engine.gamedata.characters.Item> itemsIn(SceneMap map, String title) {
		java.util.List<era.libgdx.game.engine.gamedata.characters.Item> out = new java.util.ArrayList<>();
		Harness.call(() -> {
			for (Actor a : allActors(map.getHud().stage.getRoot())) {
				if (a instanceof com.badlogic.gdx.scenes.scene2d.ui.Window && a.isVisible()
						&& ((com.badlogic.gdx.scenes.scene2d.ui.Window) a).getTitleLabel().getText().toString().equals(title)) {
					for (Actor slot : allActors((com.badlogic.gdx.scenes.scene2d.Group) a)) {
						era.libgdx.game.engine.gamedata.characters.Item i = itemOf(slot);
						if (i != null) {
							out.add(i);
						}
					}
				}
			}
			return null;
		});
		return out;
	}

	/** Clicks the inventory slot of the player's first item with this id (the bags must be open). */
	static void clickItem(SceneMap map, era.libgdx.game.engine.gamedata.characters.GamePlayer p, int itemId, int button) {
		clickActor(map, slotOf(map, Harness.call(() -> p.findItemInInventory(itemId, true, false))), button);
	}

	/** Picks the item from the inventory for placing and clicks the middle of tile (tx, ty). */
	static void place(SceneMap map, era.libgdx.game.engine.gamedata.characters.GamePlayer p, int itemId, int tx, int ty) {
		clickItem(map, p, itemId, com.badlogic.gdx.Input.Buttons.LEFT);
		clickWorld(map, tx * 32 + 16, ty * 32 + 16, com.badlogic.gdx.Input.Buttons.LEFT);
	}

	/** The title of the window a HUD slot sits in. */
	static String windowOf(Actor slot) {
		return Harness.call(() -> ((com.badlogic.gdx.scenes.scene2d.ui.Window) slot.getParent()).getTitleLabel().getText().toString());
	}

	/** How many of the item the player carries, over all bags. */
	static int count(era.libgdx.game.engine.gamedata.characters.GamePlayer p, int itemId) {
		return Harness.call(() -> {
			int n = 0;
			for (era.libgdx.game.engine.gamedata.bags.ItemBag b : p.getAllItemBags()) {
				for (int i = 0; i < b.size(); i++) {
					if (b.get(i) != null && b.get(i).getItemId() == itemId) {
						n += Math.max(1, b.get(i).getCurrentAmount());
					}
				}
			}
			return n;
		});
	}

	static java.util.List<Actor> allActors(com.badlogic.gdx.scenes.scene2d.Group g) {
		java.util.List<Actor> out = new java.util.ArrayList<Actor>();
		for (Actor a : g.getChildren()) {
			out.add(a);
			if (a instanceof com.badlogic.gdx.scenes.scene2d.Group) {
				out.addAll(allActors((com.badlogic.gdx.scenes.scene2d.Group) a));
			}
		}
		return out;
	}

	/** Clicks where the mouse is, after telling the scene it moved there. */
	static void click(int button) {
		Harness.run(() -> Gdx.input.getInputProcessor().mouseMoved(Gdx.input.getX(), Gdx.input.getY()));
		Harness.press(button);
		Harness.release(button);
		Harness.frames(2);
	}
}
