/*
 * Orders cards by database id, delegating the integer comparison to Deck.compare.
 */
package era.libgdx.game.engine.cardgame;

import java.util.Comparator;

class CardIdComparator implements Comparator<CardData>{
	public int compare(final CardData card1, final CardData card2) {
		return Deck.compare(card1.getDatabaseId(), card2.getDatabaseId());
	}
}
