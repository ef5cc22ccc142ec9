/*
 * Orders cards by name using case-sensitive String.compareTo; a null name throws.
 */
package era.libgdx.game.engine.cardgame;

import java.util.Comparator;

class CardNameComparator implements Comparator<CardData>{

	public int compare(final CardData card1, final CardData card2) {
		return card1.getName().compareTo(card2.getName());
	}

}
