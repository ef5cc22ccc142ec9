/*
 * Modal shop screen built from custom windows: an item list, a title bar, an item icon,
 * description and price panels, and a quantity picker with its display and helper text.
 * activateView opens or closes it and pauses or resumes world processing. While it is open, update
 * refreshes the detail panels when the list selection changes, and draw paints everything.
 * Confirming an affordable, in-stock item in the list (ShopChoice) hands control to the quantity
 * picker, whose QuantityProcessor changes the amount or buys and then returns control to the list.
 * setShop supplies the list's stock.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;

class ShopView implements InputProcessor{
	private WindowShopList shopSelection;
	private WindowSelection quantityWindow;
	private WindowShopQuantity quantityWindowDisplay;
	private WindowText shopName, itemDescription, quantityHelperTextWindow, priceInfo;
	private WindowImageDisplay itemImage;
	private QuantityProcessor quantityProcessor;
	/**
	 * Set only by activateView; draw paints nothing while this is false.
	 */
	private boolean isActive = false;
	
	
	/**
	 * Creates every window with placeholder sizes and text and wires the two selection callbacks.
	 * It then lays everything out and leaves it all hidden and inactive until activateView(true).
	 */
	public ShopView(){
		shopSelection = new WindowShopList(0, 0, 200, 100, 
				1, new ShopChoice(), null, null);
		shopName = new WindowText(0,0,100,100,"SHOP");
		itemDescription = new WindowText(0,0,100,100,"ITEM_DESCRIPTION HERE");
		itemDescription.setVariablesize(false);
		priceInfo = new WindowText(0,0,100,100,"PRICE DATA");
		
		quantityProcessor = new QuantityProcessor();
		quantityWindow = new WindowSelection(200,100,40,40,1,
				quantityProcessor, null, null);
		quantityWindowDisplay = new WindowShopQuantity(300,100,60,60,"0");
		quantityWindowDisplay.hide();
		
		// With W = H = 28 the three quantity entries get the argument pairs (84, 28), (168, 84)
		// and (140, 84); QuantityProcessor treats entries 1 and 2 as amount changes and any other
		// entry as the purchase.
		int W = 28, H = 28;
		quantityWindow.addNewSelection(null, W*3, H);
		quantityWindow.addNewSelection(null, W*6, H*3);
		quantityWindow.addNewSelection(null, W*5, H*3);
		quantityWindow.setMinDisplayedIndex(0);
		quantityWindow.setMaxDisplayedIndex(3);
		quantityWindow.hide();
		quantityWindow.deactivate();
		
		quantityHelperTextWindow = new WindowText(0,0,100,100,null);
		quantityHelperTextWindow.setText("How many?");
		quantityHelperTextWindow.hide();
		
		
		
		shopSelection.setMinDisplayedIndex(0);
		shopSelection.setMaxDisplayedIndex(5);
		
		quantityWindow.setActivatedOnCancel(shopSelection);
		
		itemImage = new WindowImageDisplay(0,0,100,100,28,84);
		
		orientWindows();
		hideAndDeactivateAllWins();
	}
	
	public void hideAndDeactivateAllWins(){
		itemImage.deactivate();
		itemImage.hide();
		
		shopSelection.deactivate();
		shopSelection.hide();
		
		shopName.deactivate();
		shopName.hide();
		itemDescription.deactivate();
		itemDescription.hide();
		
		quantityWindow.deactivate();
		quantityWindow.hide();
		
		quantityWindowDisplay.deactivate();
		quantityWindowDisplay.hide();
		
		quantityHelperTextWindow.deactivate();
		quantityHelperTextWindow.hide();
		
		priceInfo.deactivate();
		priceInfo.hide();
	}
	
	public void setShopName(String name){
		shopName.setText(name);
	}
	
	/**
	 * Registers this view first, then the picker, then the list. Every InputProcessor method here
	 * returns false, so the multiplexer always passes events on to the two windows.
	 */
	public void addToInputProcessor(){
		InputMultiplexer inp = CurrentScene.getMultiInput();
		inp.addProcessor(this);
		inp.addProcessor(quantityWindow);
		inp.addProcessor(shopSelection);
	}
	
	/**
	 * Only the list and the picker go on the stage; the other panels are painted through draw.
	 */
	public void addActors(Stage stage){
		stage.addActor(shopSelection);
		stage.addActor(quantityWindow);
	}

	/**
	 * The panels refresh when the selected index changes. -1 forces a fill: at the start, when a
	 * shop opens and after a purchase.
	 */
	private int prevSelection = -1;
	/**
	 * Rebuilds description, icon and price text only when the list has an item and the selected
	 * index differs from prevSelection, so an empty shop leaves the panels unchanged. Moving from
	 * row 2 to row 3 causes one rebuild; staying on row 3 causes none.
	 */
	public void update(){
		Item itm = shopSelection.getCurrentItem();
		int curSelection = 	shopSelection.getCurrentSelection();
		
		if(itm != null && prevSelection != curSelection){
		itemDescription.setText(ItemsDB.descriptions(itm,true));
		itemImage.setIcon(itm.getIconX(), itm.getIconY());
		int stock = shopSelection.getQuantity(shopSelection.getCurrentSelection());
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// A stock of zero or less prints "Out of stock" instead of the number.
		priceInfo.setText(
				new StringBuilder().append("Current Coins: ")
				.append(p.getCurrencyAmount()).append("\nPrice: ")
				.append(shopSelection.getPrice(shopSelection.getCurrentSelection()))
				.append(" \nStock: ").append(stock > 0? stock: "Out of stock").toString());
		prevSelection = curSelection;
		}
		
	}
	
	/**
	 * Places the panels around the list in y-up coordinates: the title on top of the list, the
	 * icon to its right under the title line, the description under the icon, and the price panel
	 * to the right at the list's bottom. Each position reads sizes set earlier in this method, so
	 * the order of steps matters.
	 */
	public void orientWindows(){
		shopSelection.setSize(220, 390);
		// Centres the list and the description together around x = 440. With a 200-wide
		// description, x = 440 - (220 + 200) / 2 = 230. The description is only resized further
		// down, so each call reads its width from before that call.
		shopSelection.setPosition(440 - (int)(shopSelection.getWidth() + itemDescription.getWidth())/2 , 81f);
		shopName.setSize((int)shopSelection.getWidth()-(shopName.BORDER_THICKNESS*2),30f);
		
		shopName.setPosition((int)shopSelection.getX(),(int)shopSelection.getY()+((int)shopSelection.getHeight()));

		itemImage.setSize(100f, 100f);
		itemImage.setPosition((int)shopSelection.getX()+(int)shopSelection.getWidth(),
				(int)shopName.getY() - (int)itemImage.getHeight());
		
		itemDescription.setSize(200, 170f);
		itemDescription.setPosition((int)itemImage.getX(), (int)itemImage.getY() - (int)itemDescription.getHeight());

		// Centres the display on the list using the display's size from before the 20x20 resize
		// below.
		quantityWindowDisplay.setPosition(
				(int)shopSelection.getX() + (int)shopSelection.getWidth()/2 - (int)quantityWindowDisplay.getWidth()/2,
				(int)shopName.getY() - (int)shopSelection.getHeight()/2 + (int)quantityWindowDisplay.getHeight()/2
				);
		
		quantityWindowDisplay.setSize(20,20);
		quantityWindowDisplay.setPosition((int)quantityWindowDisplay.getX(), (int)quantityWindowDisplay.getY());

		// The picker sits left of the display and is centred on it vertically: with the display 20
		// high at y, the picker's y is y + 10 - 42 = y - 32.
		quantityWindow.setSize(30,84);
		quantityWindow.setPosition(
				(int)quantityWindowDisplay.getX() - (int)quantityWindow.getWidth(),
				(int)quantityWindowDisplay.getY() + (int)quantityWindowDisplay.getHeight()/2 - (int)quantityWindow.getHeight()/2
				);
		
		// The helper text sits directly above the display.
		quantityHelperTextWindow.setPosition((int)quantityWindowDisplay.getX(),
				(int)quantityWindowDisplay.getY() + (int)quantityWindowDisplay.getHeight());

		priceInfo.setSize(100, 100);
		priceInfo.setPosition((int)shopSelection.getX() + (int)shopSelection.getWidth(), (int)shopSelection.getY());
	}
	
	public boolean isActive(){
		return isActive;
	}
	
	
	private void showAllWindows(){
		itemImage.show();
		
		shopSelection.show();
		shopName.show();
		itemDescription.show();
		
		quantityWindow.show();
		quantityWindowDisplay.show();
		quantityHelperTextWindow.show();
		priceInfo.show();
	}
	
	/**
	 * The quantity picker is deactivated in both branches. Opening resets prevSelection so the
	 * next update refills the panels, shows every window, then hides the picker, its display and
	 * its helper text again, so only the list and details appear. Closing hides everything.
	 */
	public void activateView(boolean isActive){
		this.isActive = isActive;
		quantityWindow.deactivate();
		if(isActive){
			prevSelection = -1;
			shopSelection.activate();
			showAllWindows();
			
			quantityWindow.hide();
			quantityWindowDisplay.hide();
			quantityHelperTextWindow.hide();
			orientWindows();
			
			// Paired with the resumeWorldProcessing call in the closing branch below.
			CurrentScene.pauseWorldProcessing();
		}
		else{
			hideAndDeactivateAllWins();
			CurrentScene.resumeWorldProcessing();
		}
		
	}
	
	public void setShop(GameCharacterNPC.Shop shop){
		shopSelection.setShop(shop);
	}
	
	class ShopChoice implements OnWindowSelection{
		@Override
		public void onOk(int selection, WindowGroup view) {
			// Ignores confirmation while the list is inactive, as it is while the quantity picker
			// has control.
			if(!shopSelection.isActive()) return;
			int currency = GlobalGameData.getGlobalRef().getPlayer().getCurrencyAmount();
			// The picker opens only if the player can afford one unit and the item is in stock.
			// With 10 coins and a price of 12, confirming does nothing.
			if(currency >= shopSelection.getPrice(selection) && shopSelection.getQuantity(selection) > 0){
				quantityWindow.activate();
				quantityWindow.show();
				quantityWindowDisplay.show();
				quantityHelperTextWindow.show();
				// hide() collapsed it to nothing; the text gives it its size back.
				quantityHelperTextWindow.setText("How many?");
				
				// Repeats the quantity placement from orientWindows, so the two copies must be
				// changed together.
				quantityWindowDisplay.setPosition(
						(int)shopSelection.getX() + (int)shopSelection.getWidth()/2 - (int)quantityWindowDisplay.getWidth()/2,
						(int)shopName.getY() - (int)shopSelection.getHeight()/2 + (int)quantityWindowDisplay.getHeight()/2
						);
				
				quantityWindowDisplay.setSize(20,20);
				quantityWindowDisplay.setPosition((int)quantityWindowDisplay.getX(), (int)quantityWindowDisplay.getY());

				quantityWindow.setSize(30,84);
				quantityWindow.setPosition(
						(int)quantityWindowDisplay.getX() - (int)quantityWindow.getWidth(),
						(int)quantityWindowDisplay.getY() + (int)quantityWindowDisplay.getHeight()/2 - (int)quantityWindow.getHeight()/2
						);
				
				quantityHelperTextWindow.setPosition((int)quantityWindowDisplay.getX(),
						(int)quantityWindowDisplay.getY() + (int)quantityWindowDisplay.getHeight());
				
				// With the list deactivated its onOk returns early until QuantityProcessor
				// reactivates it after a purchase.
				shopSelection.deactivate();
			}
		}

		@Override
		public void onCancel(int selection, WindowGroup view) {
			// Cancelling in the list closes the whole shop and resumes the world.
			activateView(false);
		}
	}
	
	/**
	 * Paints in a fixed order, so later panels such as priceInfo cover earlier ones where they
	 * overlap.
	 */
	public void draw(Batch batch){
		if(!isActive()) return;
		shopSelection.draw(batch);
		shopName.draw(batch);
		quantityWindow.draw(batch);
		quantityHelperTextWindow.draw(batch);
		quantityWindowDisplay.draw(batch);
		itemDescription.draw(batch);
		itemImage.draw(batch);
		priceInfo.draw(batch);
	}

	
	/**
	 * The amount lives only as text in quantityWindowDisplay and is read with Integer.parseInt,
	 * which throws if that text is not a whole number.
	 */
	class QuantityProcessor implements OnWindowSelection{
		@Override
		public void onOk(int selection, WindowGroup view) {
			if(!quantityWindow.isActive()) return;
			// Entries 1 and 2 pass +1 and -1 to modifyQuantity; any other entry buys.
			if(quantityWindow.getCurrentSelection() == 1){
				int amount = Integer.parseInt(quantityWindowDisplay.text);
				if(amount > 0)
					quantityWindowDisplay.modifyQuantity(1);
			}else if(quantityWindow.getCurrentSelection() == 2){
				quantityWindowDisplay.modifyQuantity(-1);
			}else{
				// Buys the shown amount of the selected list entry for the player. Resetting
				// prevSelection makes update show the new coins and stock, and control goes back
				// to the list.
				shopSelection.giveItemToPlayer(GlobalGameData.getGlobalRef().getPlayer(), 
						shopSelection.getCurrentSelection(), Integer.parseInt(quantityWindowDisplay.text));
				prevSelection = -1;
				shopSelection.activate();
				quantityWindow.hide();
				quantityWindow.deactivate();
				quantityWindowDisplay.hide();
				quantityWindowDisplay.deactivate();
				quantityHelperTextWindow.hide();
			}
		}

		@Override
		public void onCancel(int selection, WindowGroup view) {
			quantityWindow.hide();
			quantityWindowDisplay.hide();
			quantityHelperTextWindow.hide();
		}
	}
	
	/**
	 * None of the input callbacks consume anything; each returns false.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
