/*
 * Orders cards by hit points, delegating the integer comparison to Deck.compare.
 */
package era.libgdx.game.engine.cardgame;

import java.util.Comparator;

class CardHPComparator implements Comparator<CardData>{

	public int compare(final CardData card1, final CardData card2) {
		return Deck.compare(card1.getHp(),card2.getHp() );
	}

}
