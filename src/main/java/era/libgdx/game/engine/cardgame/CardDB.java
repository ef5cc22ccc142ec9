/*
 * Keeps every loaded card in one static list that loadAllCards fills from a data file. getCard and
 * size assume loading has already happened.
 */
package era.libgdx.game.engine.cardgame;

import java.util.ArrayList;

public class CardDB {
	
	//This class is an interface to the card database. 
	
	private static ArrayList<CardData> allCards = null;
	
	/**
	 * The index is the position in the list, not the card's databaseId.
	 */
	public static CardData getCard(int index) {
		return allCards.get(index);
	}
	
	public static int size() {
		return allCards.size();
	}
	
	public static void loadAllCards(String filename) {
		allCards = CardsLoader.loadData(filename);
		debugMethod();
	}

	public static final void debugMethod() {
		int count = allCards.size();
		if (count > 4) {
			allCards.get(0).setCardType(allCards.get(0).getCardType());
		}
	}
}
