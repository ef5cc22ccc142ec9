/*
 * Offers eight sort buttons for the deck shown in a WindowDeckDisplay. onOk sorts that deck by the
 * selected key and then lines up the display's cards again. It does nothing when the display or
 * its deck is null.
 */
package era.libgdx.game.engine.ui;

import era.libgdx.game.engine.cardgame.Deck;

public class WindowDeckDisplaySorter extends WindowSelection {
	private WindowDeckDisplay display;
	/**
	 * These values must match the order of the addNewSelection calls in initSelections, because
	 * getCurrentSelection returns that index.
	 */
	private static final int UNIT_TYPE = 0;
	private static final int CARD_TYPE = 1;
	private static final int NAME = 2;
	private static final int POW = 3;
	private static final int HP = 4;
	private static final int SPEED = 5;
	private static final int LEVEL = 6;
	private static final int ID = 7;
	public WindowDeckDisplaySorter(int x,int y,WindowDeckDisplay displayWin) {
		super(x,y,28,224,1,
				null,null,null);
		display = displayWin;
		initSelections();
	}
	private void initSelections() {
		int w = 28;
		int h = 28;
		// Each entry is an icon only; the numbers are tile column and row multiples of 28 px.
		addNewSelection(null,w*3,h*3);
		addNewSelection(null,w*4,h*3);
		addNewSelection(null,w*18,h*1);
		addNewSelection(null,w*0,h*3);
		addNewSelection(null,w*1,h*3);
		addNewSelection(null,w*2,h*3);
		addNewSelection(null,w*16,h*1);
		addNewSelection(null,w*17,h*1);
	}
	@Override
	public void onOk() {
		if (display == null) {
			return;
		}
		Deck deck = display.getDeck();
		if (deck == null) {
			return;
		}
		switch (getCurrentSelection()) {
		case UNIT_TYPE:
			Deck.sortByUnit(deck);
			break;
		case CARD_TYPE:
			Deck.sortByCardType(deck);
			break;
		case NAME:
			Deck.sortByName(deck);
			break;
		case POW:
			Deck.sortByPower(deck);
			break;
		case HP:
			Deck.sortByHp(deck);
			break;
		case SPEED:
			Deck.sortBySpeed(deck);
			break;
		case LEVEL:
			Deck.sortByLevel(deck);
			break;
		case ID:
			Deck.sortById(deck);
			break;
		}
		display.lineUpCards();
	}
}
