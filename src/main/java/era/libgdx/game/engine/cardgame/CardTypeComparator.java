/*
 * Orders cards by their numeric card type, ascending, through Deck.compare's three-way result.
 */
package era.libgdx.game.engine.cardgame;

import java.util.Comparator;

/**
 * compares based on card type
 *
 */
class CardTypeComparator implements Comparator<CardData>
{
	@Override
	public int compare(CardData o1, CardData o2)
	{
		return Deck.compare(o1.getCardType(), o2.getCardType());
	}
}
