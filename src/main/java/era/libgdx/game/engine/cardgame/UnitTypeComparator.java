package era.libgdx.game.engine.cardgame;

import java.util.Comparator;

/**
 * compares based on the unit type of the cards
 *
 */
class UnitTypeComparator implements Comparator<CardData>
{
	@Override
	public int compare(CardData o1, CardData o2)
	{
		// Ascending by unit type; ties return 0 and keep their order.
		return Deck.compare(o1.getUnitType(), o2.getUnitType());
	}
}
