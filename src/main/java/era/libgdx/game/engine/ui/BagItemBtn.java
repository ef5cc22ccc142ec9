/*
 * A button for one slot of an item bag: it draws the slot's item icon and overlay, and turns
 * clicks, right-clicks and drags into inventory actions. The static fields currentBtn and
 * currentBag are shared by every button and record the slot the pointer last entered or moved
 * over. The drag listener's touchUp reads them to decide where a dragged item landed. A drop on a
 * slot of the same bag swaps within that bag, and a drop between an Equipment and a GameBag swaps
 * across them. A release with no hovered slot, or with an empty source slot, goes to the map check
 * and may drop the item.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.Campfire;
import era.libgdx.game.engine.gamedata.characters.Furnace;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.Recipe;
import era.libgdx.game.engine.gamedata.characters.StorageBox;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * Button that represents an area in an ItemBagWindow where an Item can be stored.
 * Also handles the input from the player to the Item.
 */
class BagItemBtn  extends ImgButton{
	/**
	 * Index of this button's slot in bag; every lookup, swap and removal in this class goes
	 * through it.
	 */
	protected int bagSlot; 
	
	protected ItemBag bag;
	protected ItemBagWindow win;


	/**
	 * Shared by all buttons and written by the hover listener, so it holds whichever slot the
	 * pointer last entered, in any window.
	 */
	protected static BagItemBtn currentBtn = null;
	protected static ItemBag currentBag = null;
	public void setBag(ItemBag b){ bag=b; }
	public static BagItemBtn getCurrentBtn() {
		return currentBtn;
	}

	public static void setCurrentBtn(BagItemBtn currentBtn) {
		BagItemBtn.currentBtn = currentBtn;
	}

	public static ItemBag getCurrentBag() {
		return currentBag;
	}

	public static void setCurrentBag(ItemBag currentBag) {
		BagItemBtn.currentBag = currentBag;
	}
 
	public BagItemBtn(Texture tex, Skin skin, int x, int y, int w, int h, int bagslot, ItemBag b, ItemBagWindow win) {
		super(tex, skin, x, y, w, h);

		bagSlot = bagslot;
		bag = b;
		this.win=win;
	}
	
	public void setBagSlot(int id){ bagSlot=id; }
	public int getBagSlot(){ return bagSlot; }
	
	public String toString(){ return "BagItemBtn bag slot: " + bagSlot; }
	
	public void drawBackground(Batch b, float pa, float x, float y){ super.drawBackground(b, pa, x, y); }
	
	public void updateIcon(){
		// A hidden button of the hovered bag clears the shared hover state, so a later drop cannot
		// land on a slot that is no longer shown.
		if(currentBag == bag && !this.isVisible()) { currentBag=null; currentBtn=null; }
		Item item = ItemBagWindow.getItemFromBag(bag, bagSlot);
		// An empty slot shows the 28x28 region at the texture origin; otherwise the item's icon
		// coordinates pick the region.
		if(item == null) sprite.setRegion(0, 0, 28, 28);
		else sprite.setRegion(item.getIconX(), item.getIconY(), 28, 28);
		
		updateOverlaySprite();
	}
	/**
	 * The recipe overlay takes precedence over the shiny one, and an empty slot always gets the
	 * blank overlay.
	 */
	protected void updateOverlaySprite(){
		Item item = ItemBagWindow.getItemFromBag(bag, bagSlot);
		if(item != null){
			if(item instanceof Recipe){
				setOverlayToRecipe();
			}
			else if(item.isUseShinyIcon()){
				setOverlayToShiny();
			}
			else setOverlayToBlank();
		}
		else setOverlayToBlank();
	}

	/**
	 * Tries handlers in a fixed order and stops at the first that accepts: an open storage box
	 * nearby, then a nearby furnace, then a campfire for items in craft group 6, and finally the
	 * player's own right-click handling.
	 */
	public void onBtnRightClick(){
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		boolean handled=false;
		Item itm = bag.get(bagSlot);
		
		if(itm==null) return;
		//Try to put the item into storage box near the player
		StorageBox sb = p.isNearOpenStorageBox();
		if(sb != null){
			handled = sb.addItemIfNotFull(itm);
			// The slot is emptied only when the box actually took the item, so a full box leaves
			// it in place and falls through to the next handler.
			if(handled) bag.unsafeRemove(bagSlot);
		}
		if(!handled){
			Furnace furn = p.isNearFurnace();
			if(furn!=null)
				handled=furn.handleItemDraggedOver(itm);
		}
		if(!handled && itm.containsCraftGroup(6)){
			// Looks up a Campfire through getNearByObject with argument 2; the item is stoked and
			// its slot emptied only if one is found.
			Object obj = p.getNearByObject(Campfire.class, 2);
			if(obj != null){
				((Campfire)obj).stoke(itm);
				bag.unsafeRemove(bagSlot);
				handled=true;
			}
		}
		if(!handled){
			p.onInventorySlotRightClick(bag, bagSlot);
		}
	}
	
	public DragListener itemDragListener() {
		return new DragListener() {
			public void touchDragged(InputEvent event, float x, float y, int pointer){
				super.touchDragged(event, x, y, pointer);
				// While the window forbids dragging, the stage's dragged item is left untouched;
				// otherwise it is set to this slot's item on every drag event.
				if(!win.isOkToDragOnorOff()) return;
				win.getStage().setDraggedItem(ItemBagWindow.getItemFromBag(bag, bagSlot));
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
				boolean handled = super.touchDown(event, x, y, pointer, button);
				if(!win.isOkToDragOnorOff()) return handled;
				// A right press runs the right-click action on the slot actor that owns this
				// listener, after the base listener has processed the press.
				if(button == Buttons.RIGHT){
					BagItemBtn slot = (BagItemBtn) event.getListenerActor();
					slot.onBtnRightClick();
				}
				return handled;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button){
				super.touchUp(event, x, y, pointer, button);
				// The drop is ignored if either the source window or the hovered slot's window
				// forbids dragging.
				if((win!=null && !win.isOkToDragOnorOff()) || (currentBtn!=null && !currentBtn.win.isOkToDragOnorOff())) return;
				
				Item draggedItm = bag.get(bagSlot);
				
				// The item already in the hovered slot, or null when nothing is hovered.
				Item landed = null;
				if(currentBag!=null && currentBtn!=null){
					landed = currentBag.get(currentBtn.bagSlot);
				}
				
				if(currentBtn != null && ItemBagWindow.getItemFromBag(bag, bagSlot) != null){
					// Within one bag, a swap happens unless the landed item's applyOnInvDrag
					// consumes the dragged item; in the Equipment case an equippable dragged item
					// swaps anyway.
					if(currentBag == bag){
						// Exact class comparison, so any bag whose class is not exactly GameBag is
						// cast to Equipment here.
						if(currentBag.getClass() == GameBag.class){
							if(landed==null || !landed.applyOnInvDrag(draggedItm))
								((GameBag) currentBag).swapSlots(getBagSlot(), currentBtn.getBagSlot());
						}
						else{
							if(landed==null || !landed.applyOnInvDrag(draggedItm) || draggedItm.isEquippable())
								((Equipment) currentBag).swapSlots(getBagSlot(), currentBtn.getBagSlot(), CurrentScene.getPlayer());
						}
					}
					else{
						Equipment eq = null;
						GameBag gb = null;
						int eqSlot=-1, gbSlot=-1;
						// Normalizes the two directions so eq and gb are set either way. For
						// example, dragging from GameBag slot 3 onto Equipment slot 1 gives eqSlot
						// 1 and gbSlot 3.
						if(currentBag.getClass()==Equipment.class){
							eq = (Equipment) currentBag;
							gb = (GameBag) bag;
							eqSlot = currentBtn.bagSlot;
							gbSlot = bagSlot;
						}
						else if(bag.getClass()==Equipment.class){
							eq = (Equipment) bag;
							gb = (GameBag) currentBag;
							eqSlot = bagSlot;
							gbSlot = currentBtn.bagSlot;
						}
						
						if(eq!=null){
							if(landed==null || !landed.applyOnInvDrag(draggedItm))
								CurrentScene.getPlayer().swapBagItems(eq, eqSlot, gb, gbSlot);
						}
						else{
							// Neither bag is exactly Equipment, so both are cast to GameBag and
							// swapped through the player.
							if(landed==null || !landed.applyOnInvDrag(draggedItm))
								GlobalGameData.getGlobalRef().getPlayer().swapBagItems((GameBag)currentBag, currentBtn.bagSlot, (GameBag)bag, bagSlot);
						}
					}
				}
				else{
					CurrentScene.checkDragItemToMap();
					if(CurrentScene.getDraggedItem() != null){
						CurrentScene.getPlayer().dropItem(bag, bagSlot);
					}
				}
				// Every release that passes the early return clears the stage's dragged item.
				win.getStage().setDraggedItem(null);
			}
			public void dragStop(InputEvent event, float x, float y, int pointer){
				super.dragStop(event, x, y, pointer);
			}
		};
	}
	public ClickListener clickedItemListener() {
		return new ClickListener() {
			public boolean mouseMoved(InputEvent event, float x, float y){
				super.mouseMoved(event, x, y);
				// Returns false so the move is not treated as handled, and only records this slot
				// as the hover target.
				currentBtn=(BagItemBtn) event.getListenerActor();
				currentBag=bag;
				return false;
			}
			public void clicked(InputEvent event, float x, float y){
				super.clicked(event, x, y);
				onBtnClicked();
			}
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor){
				super.enter(event, x, y, pointer, fromActor);
				currentBtn=(BagItemBtn) event.getListenerActor();
				currentBag=bag;
			}
		};
	}
	/**
	 * Only GameBag slots react to a left click, and an empty slot does nothing.
	 */
	protected void onBtnClicked(){
		if(!(bag instanceof GameBag)) return;
		
		Item itm = ((GameBag)bag).get(bagSlot);
		if(itm == null) return;
		Hud hud = win.getStage().getCreator();
		itm.onInventoryClick(hud, bag, bagSlot );
		
	}
	
	public void draw(Batch batch, float parentAlpha) {
		ItemBag bag = this.bag;
		Item item;
		// The selection rectangle shows only when the slot's item asks for it; a missing bag or an
		// empty slot is always unselected.
		if(bag==null || (item = bag.get(bagSlot)) == null) { setSelected(false); }
		else setSelected(item.isShowWindowSelectionRectangle());
		
		super.draw(batch, parentAlpha);
	}
	
}
