/*
 * Shows every distinct card in a deck as a scrollable grid, one 64x80 cell per database id, with a
 * " x<count>" label under each. Sprites live in an array indexed by database id. setDeck fills it,
 * update drops sprites whose id has left the deck, and drawCardsInLine recreates missing ones on
 * demand. minDisplayedIndex and maxDisplayedIndex select which distinct entries are drawn, and
 * scrolled moves both. Dragging hands out a copy of the touched sprite, so the grid keeps its own
 * sprite while the drag is in progress.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.cardgame.CardBattleStage;
import era.libgdx.game.engine.cardgame.CardDB;
import era.libgdx.game.engine.cardgame.CardData;
import era.libgdx.game.engine.cardgame.CardSprite;
import era.libgdx.game.engine.cardgame.Deck;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

public class WindowDeckCollectionDisplay extends WindowDeckDisplay {

	private int DEFAULT_MAX_INDEX = 12;
	private int MIN_SCROLL_AMOUNT = 4;
	private int minDisplayedIndex;
	private int maxDisplayedIndex;
	private CardSprite[] allCardsSprites;
	private boolean[] alreadyDrawn;
	
	public WindowDeckCollectionDisplay(int x,int y,int w,int h,
			CardBattleStage stage,WindowGroup group) {
		super(x,y,w,h,stage,group);

		alreadyDrawn = new boolean[CardDB.size()];//need to know if the card was already drawn to avoid duplicates
		initAllCardSprites();
		
		// Fits whole cells inside the border. For example, an inner width of 330 gives 5 per row,
		// and an inner height of 250 gives 3.125 rows * 5 = 15 cells. That is rounded down to a
		// full row (15 - 15 % 5 = 15), and max(12, 15) = 15 entries are shown. The result also
		// becomes the floor that scrolling clamps to.
		int numPerRow = (int) ((getWidth() - BORDER_THICKNESS * 2) / 64.0f);
		int calcedMax = (int) (((getHeight() - BORDER_THICKNESS * 2) / 80.0f) * numPerRow);
		minDisplayedIndex = 0;
		maxDisplayedIndex = Math.max(DEFAULT_MAX_INDEX, calcedMax - (calcedMax % numPerRow));
		DEFAULT_MAX_INDEX = maxDisplayedIndex;
	}
	
	@Override
	public boolean scrolled(int amount) {
		// Inverts the wheel direction and forces steps of at least 4 entries. A raw amount of 1
		// becomes -1 and then -4, so both indices move back by 4. Then min is clamped at 0 and max
		// at the initial window size.
		amount *= -1;
		if (Math.abs(amount) < MIN_SCROLL_AMOUNT) {
			amount = (amount < 0)?-MIN_SCROLL_AMOUNT:MIN_SCROLL_AMOUNT;
		}
		minDisplayedIndex += amount;
		maxDisplayedIndex += amount;
		if (minDisplayedIndex < 0) {
			minDisplayedIndex = 0;
		}
		if (maxDisplayedIndex < DEFAULT_MAX_INDEX) {
			maxDisplayedIndex = DEFAULT_MAX_INDEX;
		}
		return false;
	}

	private void resetAlreadyDrawn() {
		final int len = alreadyDrawn.length;
		for (int i = 0; i < len; ++i) {
			alreadyDrawn[i] = false;
		}
	}
	private void initAllCardSprites() {
		allCardsSprites = new CardSprite[CardDB.size()];
	}
	@Override
	protected void initCardSprites() {
		//the collection keeps its sprites in allCardsSprites instead
	}
	@Override
	public void setDeck(Deck deck) {
		this.deck = deck;
		Deck.sortById(deck);
		Deck.sortByUnit(deck);
		int len = deck.size();
		len = deck.size();
		// The array is rebuilt with one slot per database id. Each id in the deck gets one sprite,
		// however many copies it has.
		allCardsSprites = new CardSprite[CardDB.size()];
		for (int i = 0;i < len;++i) {
			int id = deck.peek(i).getDatabaseId();
			CardSprite reg = allCardsSprites[id];
			if (reg == null) {
				allCardsSprites[id] = new CardSprite(CardDB.getCard(id));
			}
		}
	}
	@Override
	protected CardSprite getPotentialNewCardSprite(CardSprite oldsprite) {
		return new CardSprite(oldsprite.getCardData());
	}
	@Override
	public void update() {
		super.update();
		resetAlreadyDrawn();
		ensureCurrentSpritesAccurate();
	}
	private void ensureCurrentSpritesAccurate() {
		//if there are sprites for a card that doesn't exist in deck,
		//delete that sprite and only remake it when it needs to be shown
		final int len = allCardsSprites.length;
		CardSprite reg;
		for (int i = 0;i < len;++i) {
			if ((reg = allCardsSprites[i]) != null) {
				if (!deck.contains(reg.getCardData().getDatabaseId())) {
					allCardsSprites[i] = null;
				}
			}
		}

	}
	@Override
	public void draw(Batch batch) {
		// update runs first so that stale sprites are cleared and alreadyDrawn is reset before
		// layout.
		update();
		super.draw(batch);
		drawCardsInLine(batch, minDisplayedIndex, maxDisplayedIndex);
		// The dragged copy is drawn after the grid so it appears on top; the inherited
		// drawDraggedSprite is blanked for this reason.
		collectionDrawDraggedSprite(batch);
		// The floating preview is drawn only by this exact class, not by subclasses.
		if (getClass() == WindowDeckCollectionDisplay.class) {
			if (floating != null) {
				floating.draw(batch);
			}
		}
	}
	/**
	 * Shrinks every sprite to zero size at the origin, so entries outside the visible range no
	 * longer cover their old screen area in setDraggedSprite's hit test.
	 */
	private void hideAllCards() {
		final int len = allCardsSprites.length;
		CardSprite reg;
		for (int i = 0;i < len;++i) {
			if ((reg = allCardsSprites[i]) != null) {
				reg.setSize(0.0f, 0.0f);
				reg.setPosition(0.0f, 0.0f);
			}
		}
	}
	protected void drawCardsInLine(Batch batch,int minDisplayedIndex,int maxDisplayedIndex) {
		hideAllCards();
		int sz = deck.size();
		int displayCounter = 0;
		int peekCounter = 0;
		int id = 1;
		CardSprite reg = null;
		
		// Skips the first minDisplayedIndex distinct ids. It marks each id as seen and advances
		// peekCounter past entries whose id is already marked.
		for (int i = 0;i < minDisplayedIndex && peekCounter < sz;++i) {
			id = deck.peek(peekCounter).getDatabaseId();
			alreadyDrawn[id] = true;
			while (peekCounter < sz && alreadyDrawn[deck.peek(peekCounter).getDatabaseId()]) {
				++peekCounter;
			}
		}
		resetAlreadyDrawn();
		// Each pass draws the next entry whose id is not yet marked. If only marked ids remain up
		// to the end of the deck, the method returns early.
		for (int i = minDisplayedIndex;i < maxDisplayedIndex && peekCounter < sz;++i) {
			do {
				id = deck.peek(peekCounter++).getDatabaseId();
				reg = allCardsSprites[id];
			} while (alreadyDrawn[id] && peekCounter < sz);
			if (alreadyDrawn[id]) {
				return;
			}
			alreadyDrawn[id] = true;
			while (peekCounter < sz && alreadyDrawn[deck.peek(peekCounter).getDatabaseId()]) {
				++peekCounter;
			}
			if (reg == null) {
				reg = allCardsSprites[id] = new CardSprite(CardDB.getCard(id));
			}
			int maxPerRow = (int) ((getWidth() - BORDER_THICKNESS * 2) / 64.0f);
			reg.setSize(64.0f, 80.0f);
			// Cells fill left to right, and rows grow upward from the window origin. With 5 per
			// row, the 8th cell (counter 7) lands at x + 128, y + 80.
			reg.setPosition((displayCounter%maxPerRow)*64 + getX(),
		                        (displayCounter/maxPerRow)*80 + getY());
			reg.draw(batch);
			CardData dat = reg.getCardData();
			GlobalImageCache.getFont().draw(batch," x"+deck.getAmount(dat),reg.getX(),reg.getY()+38);
			++displayCounter;
		}
	}
	@Override
	protected void setDraggedSprite(float x,float y) {
		if (!isActive()) {
			return;
		}
		dragged = null;
        //fetches the currently dragged sprite and it's offsets, uses x and y to grab it
		int len = allCardsSprites.length;
		// Scans by database id. A hit yields a fresh copy through getPotentialNewCardSprite, so
		// the grid's own sprite stays in place.
		for (int i = 0;i < len;++i) {
			CardSprite reg = allCardsSprites[i];
			if (reg == null) {
				continue;
			}
			float gx = reg.getX();
			float gy = reg.getY();
			if (x <= gx+reg.getWidth() && x >= gx &&
				y >= gy && y <= gy+reg.getHeight()) {
					dragged = getPotentialNewCardSprite(reg);
					draggedInitX = reg.getX();
					draggedInitY = reg.getY();
					dragoffsetx = x - reg.getX();
					dragoffsety = y - reg.getY();
					dragged.setPosition(x - dragoffsetx,y - dragoffsety);
					
					return;
			}
		}
	}
	@Override
	protected void addCardBySprite(CardSprite cardsprite) {
		// Re-sorts after adding so the grid order stays grouped by id and unit.
		deck.placeOnTop(cardsprite.getCardData());
		Deck.sortById(deck);
		Deck.sortByUnit(deck);
	}
	@Override
	protected void drawDraggedSprite(Batch batch) {
		//intentionally blank
	}
	protected void collectionDrawDraggedSprite(Batch batch) {
		if (dragged != null) {
			dragged.draw(batch);
		}
	}
	@Override
	public void lineUpCards() {

	}
}
