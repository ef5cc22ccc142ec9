package era.libgdx.game.engine.cardgame;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.settings.GameSettings;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

/**deck of cards, allows for easy access to getting cards from a location which is either:
 * -the top (draw) or bottom -or top or bottom (placeOnBottom or placeOnTop)
 * it is meant to be a list of cards, not a physical deck so it has no real "graphics" associated with it, it's a list of cards
 * and it can be drawn from as well as many other things such as comparing with another deck (subtract method) and shuffling
 */
public class Deck extends GameData
{
	private static final long serialVersionUID = -5894289611217206090L;
	private LinkedList<CardData> cards;
	private String name;
	/**
	 * Maps a database id to its number of copies. An id with no entry has zero copies.
	 */
	private HashMap<Integer, Integer> contents;

	public Deck()
	{
		super();
		cards = new LinkedList<CardData>();
		contents = new HashMap<Integer, Integer>();
	}

	public boolean contains(int id) {
		Integer amount = contents.get(id);
		if (amount == null || amount <= 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

	public int size()
	{
		return cards.size();
	}

	/**returns the amount of copies in the deck of a card with the given card's id*/
	public int getAmount(CardData card) {
		Integer amt = this.contents.get(card.getDatabaseId());
		return amt == null ? 0 : amt;
	}

	/**removes a card by reference if it is in the deck*/
	public void removeCard(CardData card) {
		int sz = cards.size();
		for(int i = 0; i < sz; i ++)
			if(cards.get(i) == card)
			{
				// Stepping i back and shrinking sz makes the card that moves into slot i get
				// checked next. Every entry that is this same object is removed.
				removeCardFromDeck(cards.remove(i--));
				sz--;
			}
	}
	/**removes one copy from this deck for each card contained in d*/
	public void subtract(Deck d) {
		// Copies are matched by id, not by object. Ids that this deck does not hold are skipped.
		int len = d.size();
		for(int i = 0; i < len; i ++) {
			CardData dat = d.peek(i);
			removeById(dat.getDatabaseId(), true);
		}
	}

	public Deck getCopy() {
		Deck newdeck = new Deck();
		int len = size();
		for(int i = 0; i < len; i ++)
			newdeck.placeOnTop(CardDB.getCard(peek(i).getDatabaseId()));
		return newdeck;
	}

	/**returns
	 * @return the number of card types in the deck, so if it were 4 dragons,
	 * 2 ghouls, and 1 fire elemental its 3 unique cards even though there are 7 cards in the deck
	 */
	public int getNumUniqueCards() {
		return contents.keySet().size();
	}

	/**
	 * Searches from the top and skips null entries. It returns the last card removed, or null if
	 * no card matched.
	 */
	public CardData removeById(int id, boolean onlyOne) {
		CardData found = null;
		int sz = cards.size();
		CardData candidate;
		for(int i = 0; i < sz; i ++)
			if((candidate = cards.get(i)) != null && candidate.getDatabaseId() == id)
			{
				removeCardFromDeck(found = cards.remove(i--));
				sz--;
				if(onlyOne) break;
			}
		return found;
	}

	/**clears all cards in the deck and loads the ones in the set given to the deck*/
	public void loadFromIntArray(int[] ary)
	{
		int len = ary.length;
		cards = new LinkedList<CardData>();
		contents = new HashMap<Integer, Integer>();
		// The last id in the array ends up on top, so {5,7} puts 7 on top.
		for(int i = 0; i < len; i ++)
			placeOnTop(CardDB.getCard(ary[i]));
	}

	/**counts the amount of cards that are of a certain unit type
	 * @param unitType the type of unit to be counted
	 * @return the number of cards in the deck that have that unit type stored*/
	public int countUnitNumber(int unitType) {
		int len = cards.size();
		int counter = 0;
		for(int i = 0; i < len; i ++)
		{
			if(cards.get(i).getUnitType() == unitType)
				counter ++;
		}
		return counter;
	}
	public float countAverageLevel() {
		float sum = 0;
		int len = cards.size();
		for(int i = 0; i < len; i ++)
			sum += cards.get(i).getLevel();
		// An empty deck gives 0/0, which is NaN for a float.
		return sum / len;
	}
	/** randomly reorders the cards in the deck */
	public void shuffle()
	{
		// All decks use the random source from GameSettings, so its state decides the order.
		Collections.shuffle(cards, GameSettings.getRand());
	}

	/**lets you see the card found at the depth given
	 * @param depth the index of the card to get
	 * @return the card at this deck at the found depth (index) - similar to peek of a stack though it does allow for looking further "down" into the deck
	 */
	public CardData peek(int depth)
	{
		return cards.get(depth);
	}

	/**
	 * @return the topmost card from the deck, which is removed from the deck
	 */
	public CardData draw()
	{
		// pop throws NoSuchElementException when the deck is empty.
		CardData card = cards.pop();
		removeCardFromDeck(card);
		return card;
	}

	/**draws from the bottom of the deck
	 * @return the card at the bottom of the deck
	 */
	public CardData drawFromBottom() {
		CardData card = cards.pollLast();
		if(card != null)
			removeCardFromDeck(card);
		return card;
	}
	/**adds the given card to the top of the deck
	 * @param card to add top top of the deck
	 */
	public void placeOnTop(CardData card)
	{
		addCardToDeck(card);
		cards.addFirst(card);
	}

	/**adds the given card to the bottom of the deck
	 * @param card to add to the bottom of the deck
	 */
	public void placeOnBottom(CardData card)
	{
		addCardToDeck(card);
		cards.addLast(card);
	}


	private void removeCardFromDeck(CardData card) {
		Integer id = card.getDatabaseId();
		Integer amt = contents.get(id);
		// The card's id must already be counted, because a null count cannot be unboxed for this
		// check.
		if (amt <= 1)
		{
			contents.remove(id);
		} else {
			contents.put(id, amt.intValue() - 1);
		}
	}
	private void addCardToDeck(CardData card) {
		Integer id;
		Integer amt = contents.get(id = card.getDatabaseId());
		if (amt == null)
		{
			contents.put(id, 1);
		} else {
			contents.put(id, amt + 1);
		}
	}

	//shared comparator instances used by the sort methods
	private static final UnitTypeComparator cardUnitComparator = new UnitTypeComparator();
	private static final CardTypeComparator cardTypeComparator = new CardTypeComparator();
	private static final CardNameComparator cardNameComparator = new CardNameComparator();
	private static final CardPowerComparator cardPowerComparator = new CardPowerComparator();
	private static final CardHPComparator cardHpComparator = new CardHPComparator();
	private static final CardSpeedComparator cardSpeedComparator = new CardSpeedComparator();
	private static final CardLevelComparator cardlevelComparator = new CardLevelComparator();
	private static final CardIdComparator cardIdComparator = new CardIdComparator();

	/**sorts the cards of the given deck in place by unit type
	 * @param deck the deck to sort
	 */
	public static final void sortByUnit(Deck deck) {deck.cards.sort(cardUnitComparator);}
	/**sorts the cards of the given deck in place by card type
	 * @param deck the deck to sort
	 */
	public static final void sortByCardType(Deck deck) {deck.cards.sort(cardTypeComparator);}
	/**sorts the cards of the given deck in place by name
	 * @param deck the deck to sort
	 */
	public static final void sortByName(Deck deck) {deck.cards.sort(cardNameComparator);}

	/**sorts the cards of the given deck in place by power
	 * @param deck the deck to sort
	 */
	public static final void sortByPower(Deck deck)
	{
		LinkedList<CardData> ary = deck.cards;
		ary.sort(cardPowerComparator);
	}
	/**sorts the cards of the given deck in place by hp
	 * @param deck the deck to sort
	 */
	public static final void sortByHp(Deck deck) {deck.cards.sort(cardHpComparator);}

	/**sorts the cards of the given deck in place by speed
	 * @param deck the deck to sort
	 */
	public static final void sortBySpeed(Deck deck)
	{
		deck.cards.sort(cardSpeedComparator);
	}
	/**sorts the cards of the given deck in place by level
	 * @param deck the deck to sort
	 */
	public static final void sortByLevel(Deck deck)
	{
		deck.cards.sort(cardlevelComparator);
	}
	/**sorts the cards of the given deck in place by database id
	 * @param deck the deck to sort
	 */
	public static final void sortById(Deck deck)
	{
		deck.cards.sort(cardIdComparator);
	}
	/**compares two integers, used by the card comparators*/
	public static int compare(int val, int oth)
	{
		if(val < oth)
		{
			return -1;
		} else if(val > oth) {
			return 1;
		}
		return 0;
	}
}
