/*
 * Orders cards by speed, delegating the integer comparison to Deck.compare.
 */
package era.libgdx.game.engine.cardgame;

import java.util.Comparator;

class CardSpeedComparator implements Comparator<CardData>{

	public int compare(final CardData card1, final CardData card2) {
		return Deck.compare(card1.getSpeed(), card2.getSpeed());
	}

}
