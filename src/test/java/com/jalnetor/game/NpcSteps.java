package com.jalnetor.game;

import java.lang.reflect.Field;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.SceneMap;

/** Steps the NPC tests share: reaching an NPC, talking to it, and reading what the HUD shows. */
final class NpcSteps {

	private NpcSteps() {
	}

	/** The NPC of the current map with this display name. */
	static GameCharacterNPC npc(SceneMap map, String name) {
		return Harness.call(() -> {
			for (GameCharacterNPC n : map.getCurrentMapData().getNpcs()) {
				if (name.equals(n.getDisplayName())) {
					return n;
				}
			}
			for (GameCharacterNPC n : map.getCurrentMapData().getBattlers()) {
				if (name.equals(n.getDisplayName())) {
					return n;
				}
			}
			return null;
		});
	}

	/**
	 * Stands the player just right of npc, facing left toward it as the mouse would turn it, and
	 * presses Z, all between two frames, so that an NPC that walks about is still there.
	 */
	static void talk(SceneMap map, GameCharacterNPC npc) {
		Harness.run(() -> {
			map.getUserCharacter().setPosition(npc.getX() + 32, npc.getY());
			map.getUserCharacter().setDirection(1);
			Gdx.input.getInputProcessor().keyDown(Input.Keys.Z);
			Gdx.input.getInputProcessor().keyUp(Input.Keys.Z);
		});
		Harness.frames(6);
	}

	/** Presses a key and lets the frames pass that the Yes/No box ignores input for. */
	static void press(int keycode) {
		Harness.key(keycode);
		Harness.frames(6);
	}

	/** The text of the NPC speech bubble, name line included, or null when none shows. */
	static String bubble() {
		return textBubble(false);
	}

	/** The text of the tooltip (the last text bubble), or null when none shows. */
	static String tooltip() {
		return textBubble(true);
	}

	private static String textBubble(boolean last) {
		return Harness.call(() -> {
			Object bunch = field(GlobalImageCache.class, null, "textBubbles");
			Object[] backs = (Object[]) field(bunch.getClass(), bunch, "backs");
			Object bubble = backs[last ? backs.length - 1 : 0];
			String[] lines = (String[]) field(bubble.getClass(), bubble, "textLines");
			return lines == null ? null : String.join("\n", lines);
		});
	}

	/** The texts of the HUD's two banners (map names, "You were given …"), a line each. */
	static String banners(SceneMap map) {
		return String.join("\n", Play.banners(map)) + "\n";
	}

	private static Object field(Class<?> c, Object owner, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
