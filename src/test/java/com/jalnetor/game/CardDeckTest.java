package com.jalnetor.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import era.libgdx.game.engine.cardgame.Deck;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;

/**
 * Editing decks in the card library. Screen points (y down) are the library's windows as it lays
 * them out in its 880 x 650 stage: the Yes icon under a centred question, the collection's first
 * tile, the deck, the deck sorter's "name" entry and the return arrow.
 */
class CardDeckTest {

	private static final int YES_X = 421, YES_Y = 362, TILE_X = 90, TILE_Y = 550, DECK_X = 600, DECK_Y = 300,
			FIRST_IN_DECK_X = 470, FIRST_IN_DECK_Y = 110, SORT_BY_NAME_X = 842, SORT_BY_NAME_Y = 520;

	private static String names(Deck deck) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < deck.size(); i++) {
			b.append(deck.peek(i).getName()).append(',');
		}
		return b.toString();
	}

	@Test
	void editDecksInTheLibrary() {
		SceneMap map = Harness.enterWorld(0);
		GamePlayer p = map.getUserCharacter();
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);
		Harness.console("NPC222");
		Harness.chord(Input.Keys.CONTROL_LEFT, Input.Keys.BACKSLASH);

		// Facing the card player below (the player faces the cursor), Z opens the library.
		DebugInput.moveMouse(450, 600);
		Harness.key(Input.Keys.Z);
		Harness.frames(60);
		assertEquals(Scene.RENDER_CARD_BATTLE, (int) Harness.call(map::getSceneMode));
		assertEquals(3, p.getNumDecks());
		Deck deck1 = p.getDeck(1), deck2 = p.getDeck(2);

		// The first deck, chosen with the arrows, is deleted after Yes is clicked.
		Harness.key(Input.Keys.DOWN);
		Harness.key(Input.Keys.DOWN);
		Harness.frames(2);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.Z);
		DebugInput.click(YES_X, YES_Y);
		DebugInput.click(YES_X, YES_Y);
		assertEquals(2, (int) Harness.call(p::getNumDecks));
		assertSame(deck1, p.getDeck(0));
		assertSame(deck2, p.getDeck(1));

		// New makes an empty deck (Yes by the keys), which Edit then opens.
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.DOWN);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.LEFT);
		Harness.key(Input.Keys.Z);
		assertEquals(3, (int) Harness.call(p::getNumDecks));
		Deck deck = p.getDeck(2);
		assertEquals(0, deck.size());
		Harness.key(Input.Keys.UP);
		Harness.key(Input.Keys.UP);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.DOWN);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.LEFT);
		Harness.key(Input.Keys.Z);
		Harness.frames(2);

		// A card dropped into the deck lines up in its first place, from where it drags back out.
		DebugInput.drag(TILE_X, TILE_Y, DECK_X, DECK_Y);
		assertEquals(1, (int) Harness.call(deck::size));
		DebugInput.drag(FIRST_IN_DECK_X, FIRST_IN_DECK_Y, TILE_X + 200, TILE_Y - 200);
		assertEquals(0, (int) Harness.call(deck::size));

		// Cards drag from the collection into the deck; the mouse wheel scrolls the collection.
		DebugInput.drag(TILE_X, TILE_Y, DECK_X, DECK_Y);
		DebugInput.wheel(TILE_X, TILE_Y, -1);
		DebugInput.drag(TILE_X, TILE_Y, DECK_X, DECK_Y);
		DebugInput.wheel(TILE_X, TILE_Y, 1);
		DebugInput.drag(TILE_X, TILE_Y, DECK_X, DECK_Y);
		assertEquals(3, (int) Harness.call(deck::size));
		String[] cards = Harness.call(() -> names(deck)).split(",");
		assertNotEquals(cards[0], cards[1]);
		assertEquals(cards[0], cards[2]);

		// The sorter orders the deck by name; a card drags back out of it.
		DebugInput.click(SORT_BY_NAME_X, SORT_BY_NAME_Y);
		DebugInput.click(SORT_BY_NAME_X, SORT_BY_NAME_Y);
		String[] sorted = cards.clone();
		Arrays.sort(sorted);
		assertEquals(String.join(",", sorted) + ",", Harness.call(() -> names(deck)));
		DebugInput.drag(FIRST_IN_DECK_X, FIRST_IN_DECK_Y, TILE_X + 200, TILE_Y - 200);
		assertEquals(2, (int) Harness.call(deck::size));

		// The arrow returns to the deck list, where the keys work again: No to "Use this deck?" stays
		// in the library, Yes goes back to the map.
		DebugInput.click(14, 636);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.DOWN);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.RIGHT);
		Harness.key(Input.Keys.Z);
		assertEquals(Scene.RENDER_CARD_BATTLE, (int) Harness.call(map::getSceneMode));
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.DOWN);
		Harness.key(Input.Keys.Z);
		Harness.key(Input.Keys.LEFT);
		Harness.key(Input.Keys.Z);
		assertEquals(Scene.RENDER_GAME_WORLD, (int) Harness.call(map::getSceneMode));
		assertSame(map.getInputProcessor(), Harness.call(() -> Gdx.input.getInputProcessor()));
	}
}
