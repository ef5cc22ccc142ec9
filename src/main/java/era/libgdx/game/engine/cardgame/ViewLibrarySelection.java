/*
 * Runs the deck library screen as two pages of windows: page 0 lists the player's decks with use,
 * edit, new and delete options, and page 1 shows the chosen deck beside the rest of the collection
 * for editing. initWins builds every window once and registers each one that handles input with
 * the stage's multiplexer; after that, switching pages only swaps which windows are actors on the
 * stage. Every option goes through one shared yes/no window. displayConfirmation gives it the
 * handler for the chosen action, and closeConfirmationWindow puts it away again. draw calls update
 * each frame, which rebuilds the deck list from the player's data and re-activates the editing
 * displays on page 1.
 */
package era.libgdx.game.engine.cardgame;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.OnWindowSelection;
import era.libgdx.game.engine.ui.WindowCardDetails;
import era.libgdx.game.engine.ui.WindowCollectionScroller;
import era.libgdx.game.engine.ui.WindowDeckCollectionDisplay;
import era.libgdx.game.engine.ui.WindowDeckData;
import era.libgdx.game.engine.ui.WindowDeckDisplay;
import era.libgdx.game.engine.ui.WindowDeckDisplaySorter;
import era.libgdx.game.engine.ui.WindowGroup;
import era.libgdx.game.engine.ui.WindowLight;
import era.libgdx.game.engine.ui.WindowSelection;
import era.libgdx.game.engine.ui.WindowText;

public class ViewLibrarySelection implements WindowGroup{
	
	/**
	 * Sentinel for drawLastIndex; any other value means a card sprite is under the pointer, as
	 * recorded by LibraryViewCardClickListener.
	 */
	private int NO_CARD_HOVERED = -1;
	private int drawLastIndex = NO_CARD_HOVERED;
	
	//UI
	private CardBattleStage cardStage;
	/**
	 * Index 0 is the deck selection page and index 1 the deck editing page; currentPage indexes
	 * into it, and the page loops below only touch pages[currentPage].
	 */
	private ViewPage[] pages;
	private int currentPage;
	private Sprite background;
	private WindowText title, confirmWin, helpWindow;
	private WindowSelection deckSelection, optionsNewDestroy, optionsAcceptEdit,
		yesNo, options, returnPage;
	private WindowDeckData detailWin;
	private WindowDeckCollectionDisplay collectionDisplay;
	private WindowDeckDisplay deckEditDisplay;
	private WindowText collectionTitle, deckTitle;
	private WindowDeckDisplaySorter deckSorterWin, collectionSorterWin;
	private WindowCollectionScroller collectionScroller;
	private WindowCardDetails indepthCardInfoWin;
	
	//Window OK functions
	private OnWindowSelection confirmDelete;
	private OnWindowSelection confirmEdit;
	private OnWindowSelection confirmCreateDeck;
	private OnWindowSelection confirmStartGame;
	
	//final strings
	private static final String DELETE_DECK_ASK = "Delete this deck?",
			EDIT_DECK_ASK = "Edit this deck?", CREATE_DECK_ASK = "Create a new deck?";
	
	public ViewLibrarySelection(CardBattleStage stage) {
		cardStage = stage;
		currentPage = 0;
		initWins(stage);
		
		initBackground();
	}
	
	private void initBackground() {
		background = new Sprite(GlobalImageCache.getTexture("tilsetTemple.png"));
		// Cuts a single 32 x 32 region starting at x 960, y 0 of the texture, then tints it with
		// the RGBA values below.
		background.setRegion(960, 0, 32, 32);
		
		background.setColor(0.3f, 0.1f, 0.8f, 1f);
	}

	private final void initWins(CardBattleStage stage) {
		// Each ViewPage has a fixed capacity that must match the number of addWindow calls made on
		// it: 7 here for page 0 and 11 for page 1.
		pages = new ViewPage[2];
		pages[0] = new ViewPage(7);
		
		int iconw = 28;
		int iconh = 28;
		// Height is the font's measured height for the title text plus 8 pixels of padding.
		title = new WindowText(200, 300, 
				300, 8 + (int)GlobalImageCache.getTextHeight(GlobalImageCache.getFont(), "Select your deck")
				, "Select your deck");
		
		helpWindow = new WindowText(0, 0, "Enter: Confirm\n X: Cancel");
		
		confirmWin = new WindowText(0, 0, "Are you sure?");
		deckSelection = new WindowSelection(0, 0, 200, 200, 1, null, null, null);
		
		int deckDisplayPadx = 36;
		// Both displays are 440 - 2*36 = 368 wide and 520 tall; the deck display copies the
		// collection's width so the two columns match.
		collectionDisplay = new WindowDeckCollectionDisplay(0, 0, 440 - deckDisplayPadx*2, 520, stage, this);
		deckEditDisplay = new WindowDeckDisplay(0, 0, (int)collectionDisplay.getWidth(), 520, stage, this);
		
		deckSorterWin = new WindowDeckDisplaySorter(0, 0, deckEditDisplay);
		collectionSorterWin = new WindowDeckDisplaySorter(0, 0, collectionDisplay);
		
		returnPage = new WindowSelection(0, 0, iconw, iconh, 1, null, null, null);
		returnPage.addNewSelection(null, iconw*8, iconh*1);
		returnPage.turnHighlightOff();
		
		collectionTitle = new WindowText(0, 0, "COLLECTION\n (drag + drop to add cards to deck)");
		deckTitle = new WindowText(0, 0, "DECK");
		collectionScroller = new WindowCollectionScroller(collectionDisplay);
		
		
		indepthCardInfoWin = new WindowCardDetails(0, 0);
		indepthCardInfoWin.hide();
		
		deckEditDisplay.setDetailWin(indepthCardInfoWin);
		collectionDisplay.setDetailWin(indepthCardInfoWin);
		refreshDeckSelection();
		
		// The four entries are matched by position to cases 0 to 3 in optionsSelectionProcessor,
		// so their order must stay in step with that switch.
		options = new WindowSelection(0, 0, iconw, iconh*4, 1, null, null, null);
		options.addNewSelection(null, iconw*3, iconh*1);
		options.addNewSelection(null, iconw*7, iconh*1);
		options.addNewSelection(null, iconw*4, iconh*1);
		options.addNewSelection(null, iconw*5, iconh*1);
		options.deactivate();
		
		detailWin = new WindowDeckData(0, 0, null, null, null);
		detailWin.turnHighlightOff();
		detailWin.deactivate();
		detailWin.setIgnoringClicks(true);
		
		yesNo = new WindowSelection(450, 0, iconw*2, iconh, 2, null, null, null);
		yesNo.addNewSelection(null, iconw*3, iconh*1);
		yesNo.addNewSelection(null, iconw*2, iconh*1);
		yesNo.deactivate();
		
		// Provisional placement only; displayConfirmation recentres both windows each time they
		// are shown.
		confirmWin.setPosition(yesNo.getX(), yesNo.getY() + yesNo.getHeight());
		
		detailWin.setPosition(305, 220);
		title.setPosition(183, 357);
		options.setPosition(19, 220);
		deckSelection.setPosition(81, 139);
		helpWindow.setPosition(5, 353);
		
		
		// With width 368, x = 440 - 368 = 72 and, if the height stays 520, y = (650 - 520) / 2 =
		// 65; the deck display then starts at x 440 right beside it, and the scroller, titles and
		// sorters are placed relative to these two.
		collectionDisplay.setPosition(440 - collectionDisplay.getWidth()
				, (650 - collectionDisplay.getHeight()) / 2);
		deckEditDisplay.setPosition(collectionDisplay.getX() + collectionDisplay.getWidth(), collectionDisplay.getY());
		collectionScroller.setPosition(collectionDisplay.getX() - collectionScroller.getWidth()
				, collectionDisplay.getY() + collectionDisplay.getHeight() - collectionScroller.getHeight());
		
		collectionTitle.setPosition(
				collectionDisplay.getX() + collectionDisplay.getWidth()/2 - collectionTitle.getWidth()/2
				, collectionDisplay.getY() + collectionDisplay.getHeight()
				);
		deckTitle.setPosition(
				deckEditDisplay.getX() + deckEditDisplay.getWidth()/2 - deckTitle.getWidth()/2
				, deckEditDisplay.getY() + deckEditDisplay.getHeight()
				);
		deckSorterWin.setPosition(deckEditDisplay.getX() + deckEditDisplay.getWidth(), deckEditDisplay.getY());
		collectionSorterWin.setPosition(collectionDisplay.getX() - collectionSorterWin.getWidth(), collectionDisplay.getY());
		
		
		System.out.println("collectionDisplay height: " + collectionDisplay.getHeight());
		System.out.println("deckEditDisplay height: " + deckEditDisplay.getHeight());
		
		// These initial decks are replaced when an edit is confirmed, which is the only call of
		// setCurrentPage(1) in this class.
		collectionDisplay.setDeck(GlobalGameData.getGlobalRef().getPlayer().getDeck(0));
		deckEditDisplay.setDeck(GlobalGameData.getGlobalRef().getPlayer().getDeck(1));
		
		returnPage.setPosition(0, 0);
		
		int len = pages[0].size();
		pages[0].addWindow(title);
		pages[0].addWindow(deckSelection);
		pages[0].addWindow(options);
		pages[0].addWindow(detailWin);
		pages[0].addWindow(yesNo);
		pages[0].addWindow(confirmWin);
		pages[0].addWindow(helpWindow);
		
		
		
		InputMultiplexer inp = stage.getInputMultiPlexer();
		
		// The handlers are built after the windows exist because each closes over these fields;
		// the four confirm handlers are not attached here but handed to yesNo one at a time by
		// displayConfirmation.
		confirmDelete = deleteDeckConfirmationProcessor();
		confirmEdit = switchToEditScreenConfirmationProcessor();
		confirmCreateDeck = createDeckConfirmationProcessor();
		confirmStartGame = startGameConfirmationProcessor();
		options.setWindowSelectionProcessor(optionsSelectionProcessor());
		deckSelection.setWindowSelectionProcessor(deckSelectionOnClickProcessing());
		returnPage.setWindowSelectionProcessor(returnPageProcessing());
		
		
		
		pages[1] = new ViewPage(11);
		// yesNo and confirmWin are listed on both pages so the confirmation pair is put on the
		// stage whichever page is current.
		pages[1].addWindow(yesNo);
		pages[1].addWindow(confirmWin);
		pages[1].addWindow(collectionDisplay);
		pages[1].addWindow(deckEditDisplay);
		pages[1].addWindow(deckSorterWin);
		pages[1].addWindow(collectionSorterWin);
		pages[1].addWindow(returnPage);
		pages[1].addWindow(collectionTitle);
		pages[1].addWindow(deckTitle);
		pages[1].addWindow(collectionScroller);
		pages[1].addWindow(indepthCardInfoWin);
		
		
		
		// Registration with the multiplexer happens once for both pages; setCurrentPage later only
		// adds and removes stage actors, so windows of the hidden page stay registered and are
		// only deactivated and removed from the stage.
		for (int j = 0; j < pages.length; j++) {
			len = pages[j].size();
			for (int i = 0; i < len; i++) {
				WindowLight win = pages[j].get(i);
				if (win instanceof InputProcessor) {
					inp.addProcessor((InputProcessor) win);
				}
			}
		}
		
		// setCurrentPage(0) puts page 0 on the stage, then closeConfirmationWindow hides the
		// yes/no pair and leaves only the deck list active.
		setCurrentPage(0);
		closeConfirmationWindow();
	}
	
	public int getCurrentPage() {
		return currentPage;
	}
	
	private void setCurrentPage(int pageIndex) {
		// The old page must be read before currentPage is overwritten; shared windows such as
		// yesNo are removed here and re-added below.
		ViewPage page = pages[currentPage];
		int len = page.size();
		for (int i = 0; i < len; i++) {
			WindowLight win = page.get(i);
			if (win != null) {
				win.deactivate();
				win.remove();
			}
		}
		
		CardBattleStage stage = cardStage;
		currentPage = pageIndex;
		page = pages[pageIndex];
		len = page.size();
		for (int i = 0; i < len; i++) {
			WindowLight win = page.get(i);
			stage.addActor(win);
		}
	}
	
	private OnWindowSelection switchToEditScreenConfirmationProcessor() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				
				// Index 0 is the first yesNo entry, treated as yes by all four confirm handlers;
				// any other index just closes the prompt.
				if (index == 0) {
					setCurrentPage(1);
					GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
					Deck cur;
					deckEditDisplay.setDeck(cur = p.getDeck(deckSelection.getCurrentSelection()));
					
					// The collection side shows the player's full card set from getCopy with every
					// card of the edited deck subtracted.
					Deck d = p.getAllCards().getCopy();
					d.subtract(cur);
					collectionDisplay.setDeck(d);
				}
				// Runs after the page switch, so currentPage is already 1: deckSelection is not
				// reactivated, and the displays deactivated here are switched back on by
				// ensureCorrectWinsActive in the next update.
				closeConfirmationWindow();
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				closeConfirmationWindow();
				
			}
		};
	}
	
	private OnWindowSelection returnPageProcessing() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				// Switching first makes currentPage 0, so the following close reactivates the deck
				// list.
				setCurrentPage(0);
				closeConfirmationWindow();
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				
			}
		};
	}
	
	private OnWindowSelection deckSelectionOnClickProcessing() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				System.out.println("asfdasdfasflasjflajls fajl fl");
				// Moves input focus from the deck list to the option column; the options cancel
				// handler moves it back.
				options.activate();
				deckSelection.deactivate();
				
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				closeConfirmationWindow();
				
			}
		};
	}
	
	private OnWindowSelection optionsSelectionProcessor() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				//Index 0: Use deck
				//Index 1: Edit deck
				//Index 2: New deck
				//Index 3: Delete deck
				
				switch (index) {
				case 0:
					confirmWin.setText("Use this deck?");
					// displayConfirmation binds the chosen handler to yesNo, so answering the
					// prompt runs that handler with the yes/no index.
					displayConfirmation(confirmStartGame);
					break;
				case 1:
					confirmWin.setText("Edit this deck?");
					displayConfirmation(confirmEdit);
					break;	
				case 2:
					confirmWin.setText("Create a new deck?");
					displayConfirmation(confirmCreateDeck);
					break;	
				case 3:
					confirmWin.setText("Delete this deck?");
					displayConfirmation(confirmDelete);
					break;	
				default:
					break;
				}
				
				
				
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				
				closeConfirmationWindow();
				deckSelection.activate();
				options.deactivate();
			}
		};
	}
	
	private OnWindowSelection deleteDeckConfirmationProcessor() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				
				if (index == 0) {
					// Deletes by the deck list's current index; the list is rebuilt from the
					// player's decks on the next update, which drops the removed entry.
					GlobalGameData.getGlobalRef().getPlayer().deleteDeck(deckSelection.getCurrentSelection());
				}
				
				closeConfirmationWindow();
				
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				
				closeConfirmationWindow();
				
			}
		};
	}
	
	private OnWindowSelection createDeckConfirmationProcessor() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				
				if (index == 0) {
					// The new deck appears in the list once refreshDeckSelection runs on the next
					// update.
					GlobalGameData.getGlobalRef().getPlayer().newDeck();
				}
				
				closeConfirmationWindow();				
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				
				closeConfirmationWindow();
				
			}
		};
		
	}
	
	private OnWindowSelection startGameConfirmationProcessor() {
		return new OnWindowSelection() {
			
			@Override
			public void onOk(int index, WindowGroup view) {
				if (index == 0) {
					System.out.println("GAME SIM IS UNIMPLEMENTED!!!!!! Returning to Map instead!!");
					// Yes leaves the library screen for map mode through CurrentScene.
					CurrentScene.returnToMapMode();
					//TODO: launch the battle sim
				}
				
				closeConfirmationWindow();					
			}
			
			@Override
			public void onCancel(int index, WindowGroup view) {
				
				closeConfirmationWindow();
				
			}
		};
	}
	
	private void closeConfirmationWindow() {
		
		// Deactivates every window on the current page, including options, so on page 0 focus
		// returns to the deck list rather than the option column.
		ViewPage page = pages[currentPage];
		int len = page.size();
		WindowLight win;
		for (int i = 0; i < len; i++) {
			if ((win = page.get(i)) != null) {
				win.deactivate();
			}
		}
		
		yesNo.hide();
		confirmWin.hide();
		yesNo.deactivate();
		if (currentPage == 0) deckSelection.activate();
	}
	
	private void displayConfirmation(OnWindowSelection processor) {
		// Shows the prompt modally: all windows on the current page are deactivated below and only
		// yesNo is activated at the end.
		confirmWin.show();
		yesNo.show();
		// hide() collapsed it to nothing; back to its two 28 x 28 icons.
		yesNo.setSize(28*2, 28);
		
		ViewPage page = pages[currentPage];
		CardBattleStage stage = cardStage;
		int len = page.size();
		for (int i = 0; i < len; i++) {
			WindowLight win = page.get(i);
			if (win != null) {
				win.deactivate();
			}
		}
		
		
		Viewport vp = stage.getViewport();
		float confirmW = confirmWin.getWidth();
		float yesnoW = yesNo.getWidth();
		// Centres the prompt on the viewport's screen size and puts yesNo just under it, centred
		// when the prompt is wider; e.g. a 120 wide prompt and a 56 wide yesNo give an offset of
		// (120 - 56) / 2 = 32, while a wider yesNo is clamped to offset 0 and shares the prompt's
		// left edge.
		confirmWin.setPosition(vp.getScreenWidth()/2 - confirmW/2, vp.getScreenHeight()/2 - confirmWin.getHeight()/2);
		yesNo.setPosition(confirmWin.getX() + Math.max(confirmW - yesnoW, 0)/2, confirmWin.getY() - yesNo.getHeight());
		// The processor is set before activation so the shared yes/no pair answers for whichever
		// action opened it.
		yesNo.setWindowSelectionProcessor(processor);
		
		yesNo.activate();
	
	}
	
	class LibraryViewCardClickListener extends ClickListener {
		
		@Override
		public void clicked(InputEvent event, float x, float y) {
			super.clicked(event, x, y);
			System.out.println("LibrarySelectionView cardsprite clicked");
		}
		
		@Override
		public void enter(InputEvent event, float x, float y, int pointer,
				Actor fromActor) {
			super.enter(event, x, y, pointer, fromActor);
			System.out.println("LibrarySelectionView cardsprite enter");
			// Stores the hovered card's database id minus one, so id 5 becomes index 4; the
			// listener actor must be a CardSprite or the cast throws.
			drawLastIndex = ((CardSprite)event.getListenerActor()).getCardData().getDatabaseId() - 1;
		}
		
		@Override
		public void exit(InputEvent event, float x, float y, int pointer,
				Actor toActor) {
			super.exit(event, x, y, pointer, toActor);
			drawLastIndex = NO_CARD_HOVERED;
			System.out.println("LibrarySelectionView cardsprite exit");
		}
	}
	
	public void update() {
		// Shows the deck under the list cursor, read before the list is rebuilt below.
		detailWin.setCurrentDeck(GlobalGameData.getGlobalRef().
				getPlayer().getDeck(deckSelection.getCurrentSelection()));
		
		// Runs every frame since draw calls update, so deck additions and deletions show up
		// without separate refresh calls.
		refreshDeckSelection();
		
		ensureCorrectWinsActive();
	}
	
	private void ensureCorrectWinsActive() {
		if (currentPage == 1) {
			// Re-activates both displays every frame on page 1, undoing the deactivation done by
			// closeConfirmationWindow.
			collectionDisplay.activate();
			deckEditDisplay.activate();
		}
	}
	
	private void refreshDeckSelection() {
		// The cursor is saved before clearEntries because clearing and re-adding change it; e.g.
		// with 3 decks and the cursor on 2, deleting one leaves 2 decks, so index 2 is not
		// restored.
		int sel = deckSelection.getCurrentSelection();
		deckSelection.clearEntries();
		int iconw = 28;
		int iconh = 28;
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		int deckAmt = p.getNumDecks();
		for (int i = 0; i < deckAmt; i++) {
			deckSelection.addNewSelection(p.getDeck(i).getName(), iconw*1, iconh*1);
		}
		// Adding moves the cursor to the newest entry; the player's choice stays while it exists.
		if (sel < deckAmt) deckSelection.setCurrentSelection(sel);
	}
	
	private void drawBackground(Batch batch) {
		background.draw(batch);
	}
	
	public void draw(Batch batch) {
		// update runs before drawing so the frame reflects the player's current decks.
		update();
		
		drawBackground(batch);
		ViewPage page = pages[currentPage];
		int len = page.size();
		WindowLight win;
		// Windows are drawn in the order they were added to the page, so later ones are painted
		// over earlier ones.
		for (int i = 0; i < len; i++) {
			if ((win = page.get(i)) != null) {
				win.draw(batch);
			}
		}
		
	}
	
	private boolean drawLastIndexOk() {
		// True while a card is hovered, that is while drawLastIndex is not the -1 sentinel.
		if (NO_CARD_HOVERED != drawLastIndex) return true;
		return false;
	}
	

	@Override
	public WindowLight windowUnderXY(int x, int y, Class<? extends WindowLight> clazz) {
		ViewPage page = pages[currentPage];
		int len = page.size();
		WindowLight win;
		for (int i = 0; i < len; i++) {
			if (((win = page.get(i)) != null)) {
				// Requires the exact class, so a subclass of clazz does not match; only the
				// current page is searched, the first match in page order wins, and null is
				// returned if none surrounds the point.
				if (win.getClass() == clazz) {
					if (win.surrounds(x, y)) {
							return win;
					}
				}
			}
		}
		return null;
	}
}
