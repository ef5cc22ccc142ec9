/*
 * Shows the slots of an ItemBag as a grid of BagItemBtn actors inside a scene2d Window, with a
 * close button and two sort buttons in the title bar. The constructor builds the close button
 * before the sort buttons, since those are placed relative to it. setBag rebuilds the grid and
 * resizes the window whenever the shown bag changes. preDraw is meant to run before drawing. It
 * releases the shared BagItemBtn selection when this hidden window owned it, and it picks the
 * alpha that draw then uses for the whole window.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;

/** A window displaying the items inside an ItemBag. */
class ItemBagWindow extends Window implements CustomActor{
	/** This Window displays and gives graphical access to all Items in this referenced bag. */
	protected ItemBag bag;
	/** One button per slot of the bag. */
	protected BagItemBtn[] itemLabels;
	/** This is the number of columns that the item-table has. */
	protected int rowLength=8;
	protected Table table;
	protected HudStage stage;
	protected ImgButton closeButton,abcSortButton, idSortButton;
	
	private boolean okToDragOnorOff = true;

	/** Alpha used while the cursor is not over the window. */
	public static final float DEFAULT_ALPHA = 0.65F;
	
	public ItemBagWindow(String title, Skin skin,HudStage stage){
		super(title, skin);
		table = new Table();
		this.add(table);
		this.stage = stage;
		// Must run before initSortButtons, which reads closeButton's x to place the sort buttons
		// to its left.
		initCloseButton(skin);
		initSortButtons(skin);

		this.addListener(getNewClickListener());
	}
	
	/** Returns true iff the bag passed through the parameter matches the bag shown via
	 * the ItemBagWindow . */
	public boolean isBagAliasedTo(ItemBag bag2){
		// Compares by reference identity, so an equal but distinct bag object gives false.
		if(this.bag == bag2){
			return true;
		}
		return false;
	}
	
	/**
	 * Set by preDraw to 1.0 while the cursor is over the window, otherwise to DEFAULT_ALPHA.
	 */
	private float cursorDecidedAlpha = DEFAULT_ALPHA;

	public float getCursorDecidedAlpha() {
		return cursorDecidedAlpha;
	}

	public void setCursorDecidedAlpha(float cursorDecidedAlpha) {
		this.cursorDecidedAlpha = cursorDecidedAlpha;
	}

	@Override
	public void draw(Batch batch,float parentAlpha){
		// Passes the cursor-chosen alpha in place of the parent alpha, so the parent's alpha does
		// not affect this window.
		super.draw(batch, cursorDecidedAlpha);
	}

	/** Creates the ABC and ID sort-buttons on the title bar, left of the close button. */
	protected void initSortButtons(Skin skin){
		final int W = 28, H = 28;
		// Icons come from the default icon texture in 28-pixel cells: ID sort uses the cell at x
		// 196, ABC sort the next cell at x 224.
		final int ICON_BASE_X = 7 * W, ICON_BASE_Y = 0;
		abcSortButton = new ImgButton(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), skin, 
				ICON_BASE_X+W, ICON_BASE_Y, W, H);
		idSortButton = new ImgButton(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), skin, 
				ICON_BASE_X, ICON_BASE_Y, W, H);
		initSortButtonListeners();
		Table table = getTitleTable();
		
		idSortButton.setBounds(getX(), getHeight() - H-5, W, H);
		// Chained leftwards: ID sort sits just left of the close button, and ABC sort sits just
		// left of ID sort.
		idSortButton.setPosition(closeButton.getX() - idSortButton.getWidth(), getY());
		
		idSortButton.setZIndex(getTitleLabel().getZIndex()+1);
		table.addActor(idSortButton);
		
		abcSortButton.setBounds(getX(), getHeight() - H-5, W, H);
		abcSortButton.setPosition(idSortButton.getX() - abcSortButton.getWidth(), getY());
		abcSortButton.setZIndex(getTitleLabel().getZIndex()+1);
		table.addActor(abcSortButton);

	}



	protected void initSortButtonListeners() {
		abcSortButton.addListener(new ClickListener(){
			@Override public void	clicked (InputEvent event, float x, float y){
				// Both listeners sort whatever bag is currently set, so clicks expect setBag to
				// have given a non-null bag.
				bag.sort(ItemBag.Mode.SORT_BY_NAME);
			}
		});

		idSortButton.addListener(new ClickListener(){
			@Override public void	clicked (InputEvent event, float x, float y){
				bag.sort(ItemBag.Mode.SORT_BY_ID);
			}
		});
	}

	protected void initCloseButton(Skin skin){
		final int W = 28, H = 28;
		// Uses the icon cell at x 56, y 28 of the default icon texture; the sprite is then shrunk
		// to 20 pixels while the button keeps 28-pixel bounds.
		final int ICON_BASE_X = 2 * W, ICON_BASE_Y = H;
		closeButton = new ImgButton(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), skin, ICON_BASE_X, ICON_BASE_Y, W, H);
		initCloseButtonListener();
		Table table = getTitleTable();
		closeButton.setBounds(getX(), getHeight() - H, W, H);
		closeButton.setPosition(getWidth()- closeButton.getWidth(), 0);
		closeButton.setZIndex(getTitleLabel().getZIndex()+1);
		closeButton.setSpriteSize(20.0f, 20.0f);
		table.addActor(closeButton);
	}

	protected void initCloseButtonListener() {
		closeButton.addListener(new ClickListener(){
			// The listener actor's parent is the title table, and its parent is this window.
			// Hiding the window goes through the overridden setVisible, which also hides every
			// item button.
			@Override public void	clicked (InputEvent event, float x, float y){
				//hides the window that owns the title table
				((ImgButton)event.getListenerActor()).getParent().getParent().setVisible(false);
			}

		});
	}

	public boolean isOkToDragOnorOff() {
		return okToDragOnorOff;
	}

	public void setOkToDragOnorOff(boolean okToDragOnorOff) {
		this.okToDragOnorOff = okToDragOnorOff;
	}

	public void preDraw(){
		// Clears the shared BagItemBtn.currentBag and currentBtn when this window is hidden and was
		// the one showing that bag.
		if(bag == BagItemBtn.currentBag && (!this.isVisible()) ){
			BagItemBtn.currentBag = null;
			BagItemBtn.currentBtn = null;
		}
		float rx = CurrentScene.getRealCursorX();
		float ry = CurrentScene.getRealCursorY();
		// The cursor position is tested against the window rectangle, edges included.
		if(isColliding(rx, ry)){
			cursorDecidedAlpha = 1.0f;
		}else{//if NOT over the Item-Bag Window
			cursorDecidedAlpha = DEFAULT_ALPHA;
		}
	}
	
	public boolean isColliding(float cursorx, float cursory) {
		float tx = getX(); 
		float ty = getY();
		float w = getWidth();
		float h = getHeight();
		if(tx <= cursorx && ty <= cursory && cursorx <= tx+w && cursory <= ty+h ){
			return true;
		}
		return false;
	}

	protected ItemBagWindowClickListener getNewClickListener(){
		return new ItemBagWindowClickListener(); 
	}


	@Override public void setVisible(boolean v) {
		super.setVisible(v);
		// itemLabels stays null until setBag runs with a non-null bag; each button is shown or
		// hidden along with the window.
		if(itemLabels == null){return;}
		int len = itemLabels.length;
		for(int i = 0; i<len; i++){
			itemLabels[i].setVisible(v);
		}
	}

	@Override
	public HudStage getStage() {
		return stage;
	}

	/**
	 * Sets the bag referenced by this window: displays the items and item icons
	 * from this bag.
	 * 
	 * @param bag
	 ***/
	public void setBag(ItemBag bag) {
		this.bag = bag;
		// A null bag leaves the old buttons and the window size untouched.
		if(bag == null){return;}
		int len = bag.size(); 
		// The default is half the slot count clamped to 8..14. Then the first of 8, 7, 6, 5, 4
		// that divides the slot count wins: for 30 slots the default 14 becomes 6, while 13 slots
		// keep 8.
		rowLength = Math.min(Math.max(8, len/2), 14);
		//Check if there's a row length that divides the slots evenly
		for(int i = 8; i>3; i--){
			if(len % i == 0){
				rowLength = i;
				break;
			}
		}

		// Removes the previous bag's buttons from the window before the array is replaced.
		if(itemLabels != null){
			int sz = itemLabels.length;
			for(int i = 0; i<sz; i++ ){
				BagItemBtn reg = itemLabels[i]; 
				if(reg != null){
					reg.remove();
				}
			}
		}
		itemLabels = new BagItemBtn[len];
		// The row count is the ceiling of slots divided by rowLength; 30 slots at 6 per row give 5
		// rows of 28 pixels plus the title height.
		this.setSize(28 * rowLength + this.getPadX(), 28 * ((len - 1) / rowLength + 1) + getTitleLabel().getHeight());
		float titleH = getTitleLabel().getHeight()+3;

		for (int i = 0; i < len; i++) {
			String fileName; int iconW; int iconH; int itemix; int itemiy;
			Item item= getItemFromBag(bag, i);
			if(item == null){
				fileName = GameSettings.DEFAULT_ICON_FILE;
				iconW = 28; iconH = 28;
				itemix = 0 * iconW;
				itemiy = 0 * iconH;
			}else{
				fileName = item.getIconFileName();
				iconW = item.getIconWidth(); iconH = item.getIconHeight();
				itemix = item.getTextureRegionX() * iconW;
				itemiy = item.getTextureRegionY() * iconH;
			}


			BagItemBtn reg;
			// The array was just allocated, so each slot gets a fresh button with its click
			// listener and its capture-phase drag listener.
			if((reg=itemLabels[i])==null){
				reg = itemLabels[i] =createBtnOnSetBag(fileName, itemix, itemiy, iconW, iconH, i);
				reg.addListener(reg.clickedItemListener());

				reg.addCaptureListener(reg.itemDragListener());
				reg.setBagWindow(this);
			}
			reg.updateIcon();
			// Slot i goes to column i % rowLength and row i / rowLength, with rows counted
			// downward from below the title bar; slot 7 with 6 per row lands in column 1 of the
			// second row.
			reg.setPosition(getPadLeft() + i % rowLength * iconW, getHeight() - (titleH+getPadTop()) - (i / rowLength)*iconH);
			reg.setSize(iconW, iconH);
			reg.setBagSlot(i);
			reg.setBag(bag);
			this.addActor(reg);
		}
		// The window width has just changed, so the title buttons are moved to the new right edge
		// in the same chained order.
		closeButton.setPosition(getWidth()- closeButton.getWidth(), closeButton.getY());
		idSortButton.setPosition(closeButton.getX() - idSortButton.getWidth (), abcSortButton.getY());
		abcSortButton.setPosition(idSortButton.getX() - abcSortButton.getWidth(), abcSortButton.getY());
	}

	public BagItemBtn createBtnOnSetBag(String texfilename, int ix, int iy, int iconW, int iconH, int slot){
		return new BagItemBtn(GlobalImageCache.getTexture(texfilename), getSkin(), 
				ix, iy, iconW, iconH, slot, bag, this);
	}


	@Override public void render(Batch batch) {
	}

	public static Item getItemFromBag(ItemBag bag, int slot){
		GameBag gb = null; Equipment eq = null;
		// Chooses the accessor by exact runtime class: a GameBag is read through GameBag.get, an
		// Equipment through Equipment.get.
		if(bag.getClass() == GameBag.class){
			gb =(GameBag) bag;
		}
		if(bag.getClass() == Equipment.class){
			eq =(Equipment) bag;
		}
		return (gb == null) ?
				eq.get(slot) :
				gb.get(slot) ;
	}

}
