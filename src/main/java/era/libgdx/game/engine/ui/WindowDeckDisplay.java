/*
 * Displays a deck as stacks of card sprites and moves cards between deck windows by drag and drop.
 * touchDown picks the sprite under the pointer and records this window in the static
 * removedFromWindow. touchDragged moves the sprite and shows it as a floating preview on the
 * window beneath. touchUp adds the card to the window it is dropped on, removes it by id from the
 * source deck, and re-lays out both windows. Subclasses change the sprite list, how sprites are
 * grabbed, and how they are drawn through the protected hooks.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.cardgame.CardBattleStage;
import era.libgdx.game.engine.cardgame.CardDB;
import era.libgdx.game.engine.cardgame.CardData;
import era.libgdx.game.engine.cardgame.CardSprite;
import era.libgdx.game.engine.cardgame.Deck;

import java.util.ArrayList;

public class WindowDeckDisplay extends WindowLight implements InputProcessor {

	protected Deck deck;
	protected ArrayList<CardSprite> cardsprites;
	protected CardSprite dragged;
	protected CardSprite floating;
	protected WindowGroup group;
	protected CardBattleStage stage;
	private WindowText helpWindow;
	private WindowCardDetails detailWindow;
	/**
	 * This field is shared by all deck windows and names the window where the current drag began.
	 * touchUp removes the dragged card's id from that window's deck.
	 */
	public static WindowDeckDisplay removedFromWindow;
	protected float draggedInitY;
	protected float draggedInitX;
	protected float dragoffsetx;
	protected float dragoffsety;

	public WindowDeckDisplay(int x,int y,int w,int h,CardBattleStage stage,WindowGroup group) {
		super(x,y,w,h);
		this.stage = stage;
		this.group = group;
		initCardSprites();
	}
	public void setDetailWin(WindowCardDetails win) {
		detailWindow = win;
	}
	public void showDetailWin(float x,float y) {
		detailWindow.setPosition(x, y);
		detailWindow.show();
	}
	public void showDetailWin(float x,float y,CardData dat) {
		detailWindow.setPosition(x, y);
		detailWindow.setCard(dat);
		detailWindow.show();
	}
	public void hideDetailWin() {
		detailWindow.hide();
	}
	protected void initCardSprites() {
		cardsprites = new ArrayList<CardSprite>();
	}
	public void setDeck(Deck deck) {
		this.deck = deck;
		int len = deck.size();
		cardsprites.clear();
		for (int i = 0;i < len && i < deck.size();++i) {
			CardSprite reg;
			cardsprites.add(reg = new CardSprite(deck.peek(i)));
			// These positions are provisional; lineUpCards rebuilds and repositions every sprite
			// immediately afterwards.
			reg.setPosition(((getX()+32*i)%getWidth())+getX(),((getY()+getHeight()+((i/8)*80))%getHeight())+getY());
		}
		lineUpCards();
	}
	@Override
	public void draw(Batch batch) {
		super.draw(batch);
		if (cardsprites != null) {
			int len = cardsprites.size();
			CardSprite reg;
			for (int i = 0;i < len;++i) {
				if ((reg = cardsprites.get(i)) != null) {
					reg.draw(batch);
				}
			}
		}
		drawDraggedSprite(batch);
		if (getClass() == WindowDeckDisplay.class) {
			if (floating != null) {
				floating.draw(batch);
			}
		}
	}
	protected void drawDraggedSprite(Batch batch) {
		if (dragged != null) {
			dragged.draw(batch);
		}
	}
	@Override
	public boolean keyDown(int keycode) {
		if (!isActive()) {
			return false;
		}
		switch (keycode) {
		case Input.Keys.SPACE:
			if (detailWindow == null) {
				return false;
			}
			if (detailWindow.isHidden()) {
				// Shows details for database card 2 at (0, 300), and only when the window is
				// hidden.
				showDetailWin(0.0f, 300.0f,CardDB.getCard(2));
			}
			break;
		case 131:
			//hides the detail window
			if (detailWindow == null) {
				return false;
			}
			detailWindow.hide();
			break;
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		if (!isActive()) {
			return false;
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (!isActive()) {
			return false;
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Converts the screen y, which counts from the top, into the stage's bottom-up y so it
		// matches sprite positions.
		screenY = (int)getFlippedY(screenY);
		
		setDraggedSprite(screenX,screenY);
		if (dragged != null) {
			removedFromWindow = this;
		}
		return false;
	}
	private float getFlippedY(float y) {
		return (stage.getViewport().getScreenHeight() - y);
	}
	public void lineUpCards() {

		int displayCounter = 0;
		final int stackSpacing = 6;
		final int rowSpacing = 64;
		// Vertical row spacing shrinks as unique cards grow. With 25 unique cards, (24 / 10) = 2
		// gives 80 / 2 + 18 = 58. With 20 or fewer, the divisor is clamped to 1, giving 98.
		final int columnSpacing =
				80/
					Math.max((deck.getNumUniqueCards()-1)/10,1)+18;
		int maxPerRow = ((int) getWidth())/rowSpacing;
		
		int len = deck.size();
		// Sprites are rebuilt from CardDB for every deck entry, so earlier sprite objects are
		// dropped.
		cardsprites = new ArrayList<CardSprite>(len);
		for (int i = 0;i < len;++i) {
			cardsprites.add(new CardSprite(CardDB.getCard(deck.peek(i).getDatabaseId())));
		}
		len = cardsprites.size();
		CardSprite reg;
		for (int i = 0;i < len;++i) {
			if ((reg = cardsprites.get(i)) != null) {
				// Rows start one card height below the top edge and descend by columnSpacing.
				// Slots advance 64 px to the right, with getWidth() / 64 slots per row.
				reg.setPosition((displayCounter%maxPerRow)*rowSpacing + getX(),
                                                getHeight()-(displayCounter/maxPerRow)*columnSpacing + getY() - 80.0f);
				// Consecutive entries with the same id share one slot. Each copy sits 6 px lower
				// than the previous one, so the last copy is drawn on top.
				while (i+1 < len && cardsprites.get(i+1).getCardData().getDatabaseId() == reg.getCardData().getDatabaseId()) {
					CardSprite nxtCard = cardsprites.get(++i);
					nxtCard.setPosition(reg.getX(),reg.getY()-stackSpacing);
					reg = nxtCard;
				}
				++displayCounter;
			}
		}
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		if (dragged != null) {
			WindowDeckDisplay droppedToWin = null;
			// Plain deck windows under the pointer are checked first, and the collection window is
			// checked only if none is found.
			WindowLight win = group.windowUnderXY(screenX,(int)getFlippedY(screenY),WindowDeckDisplay.class);
			
			if (win == null) {
				win = group.windowUnderXY(screenX, (int)getFlippedY(screenY), WindowDeckCollectionDisplay.class);
			}
			
			if (win instanceof WindowDeckDisplay) {
				droppedToWin = (WindowDeckDisplay)win;
			}
			// With no target window, the dragged sprite snaps back to where it was grabbed.
			if (droppedToWin == null) {
				dragged.setPosition(draggedInitX, draggedInitY);
			}
		}
		if (dragged != null) {
			WindowDeckDisplay droppedToWin = null;
			WindowLight win = group.windowUnderXY(screenX,(int)getFlippedY(screenY),WindowDeckDisplay.class);
			
			if (win == null) {
				win = group.windowUnderXY(screenX, (int)getFlippedY(screenY), WindowDeckCollectionDisplay.class);
			}
			
			if (win instanceof WindowDeckDisplay) {
				droppedToWin = (WindowDeckDisplay)win;
			}
			// The card is added to the target before it is removed from the source deck by id.
			// Both sides are re-laid out, and the target's preview is cleared.
			if (droppedToWin != null) {
				droppedToWin.addCardBySprite(dragged);
				
				if (removedFromWindow != null) {
					removedFromWindow.getDeck().removeById(dragged.getCardData().getDatabaseId(),true);
					removedFromWindow.lineUpCards();
				}
				
				if (cardsprites != null) {
					cardsprites.remove(dragged);
				}
				droppedToWin.setFloatingCard(null);//clear the preview and line the target's cards up again
				droppedToWin.lineUpCards();
			}
		}
		dragged = null;
		floating = null;
		return false;
	}
	@Override
	public void update() {
		super.update();
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (dragged != null) {
			dragged.setPosition(screenX - dragoffsetx,(int)getFlippedY(screenY) - dragoffsety);
		}
		if (dragged != null) {
			WindowDeckDisplay droppedToWin = null;
			WindowLight win = group.windowUnderXY(screenX,(int)getFlippedY(screenY),WindowDeckDisplay.class);
			
			if (win == null) {
				win = group.windowUnderXY(screenX, (int)getFlippedY(screenY), WindowDeckCollectionDisplay.class);
			}
			
			if (win instanceof WindowDeckDisplay) {
				droppedToWin = (WindowDeckDisplay)win;
			}
			// A preview is shown only on a different window, never on the one being dragged from.
			if (droppedToWin != null && droppedToWin != this) {
				droppedToWin.setFloatingCard(dragged);
			}
		}
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		if (amountY == 0) return false;
		// Only the sign of the vertical scroll is passed on, as 1 or -1.
		return scrolled(amountY > 0 ? 1 : -1);
	}
	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}
	public boolean scrolled(int amount) {
		return false;
	}

	protected void setDraggedSprite(float x,float y) {
		if (!isActive()) {
			return;
		}
		dragged = null;
                //fetches the currently dragged sprite and it's offsets, uses x and y to grab it
		int len = cardsprites.size();
		
		// Scans from the end so that the last-drawn sprite, the top of a stack, wins when sprites
		// overlap.
		for (int i = len-1;i > -1;--i) {
			CardSprite reg = cardsprites.get(i);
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

	protected void setDraggedSprite(CardSprite sprite) {
		dragged = sprite;
	}

	/**
	 * The base class drags the sprite itself; the collection subclass returns a copy instead.
	 */
	protected CardSprite getPotentialNewCardSprite(CardSprite sprite) {
		return sprite;
	}
	protected void addCardBySprite(CardSprite cardsprite) {
		// The sprite is appended without repositioning; touchUp calls lineUpCards afterwards.
		deck.placeOnTop(cardsprite.getCardData());
		cardsprites.add(cardsprite);
	}
	public Deck getDeck() {
		return deck;
	}
	public void setFloatingCard(CardSprite spr) {
		floating = spr;
	}
}
