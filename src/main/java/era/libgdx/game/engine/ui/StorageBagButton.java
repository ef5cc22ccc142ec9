/*
 * Slot button for a storage box window, with its own click listener and right-click handling.
 * Hovering over or entering a slot records the button and its bag in the shared static fields
 * currentBtn and currentBag. A left click only shows a floating notice above the player that the
 * item must go to the inventory first, and a right click moves the slot's item into the player's
 * inventory.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;

@SuppressWarnings("unused")
class StorageBagButton extends BagItemBtn
{
	private static final String CANT_USE_FROM_STORAGE_NOTIFICATION = "Place in inventory to use";
	
	public StorageBagButton(Texture tex, Skin skin, int x, int y, int w,int h, int bagslot, ItemBag bag, ItemBagWindow win)
	{
	super(tex, skin, x, y, w, h, bagslot, bag, win);
	}
	@Override
	public ClickListener clickedItemListener()
	{
		return new ClickListener(){
		
		@Override
		public boolean mouseMoved(InputEvent event, float x, float y)
		{
		super.mouseMoved(event, x, y);
		
		// Returning false leaves the move event unhandled, so other listeners still receive it.
		StorageBagButton.currentBtn = (BagItemBtn) event.getListenerActor(); StorageBagButton.currentBag =bag; return false;
		}
		
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
		super.clicked(event, x, y);
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			// The notice is placed at the player's centre x and above-y, turned into ints for the
			// popup's pixel position.
			CurrentScene.addPopupText(CANT_USE_FROM_STORAGE_NOTIFICATION,(int) p.getCenterX(),(int) p.getAboveY(),1.3f,0.8f,.2f,.3f,1);
		}
		
		@Override
		public void enter(InputEvent event, float x, float y, int pointer,
				Actor fromActor)
		{
		super.enter(event, x, y, pointer, fromActor);
			StorageBagButton.currentBtn = (BagItemBtn) event.getListenerActor(); StorageBagButton.currentBag = bag;
		}};
	}
	@Override
	public void onBtnRightClick()
	{
	Item itm;
	// An empty slot yields null and nothing changes; otherwise the item has left the bag before
	// the player gains it.
	if((itm = bag.unsafeRemove(bagSlot)) == null) return;
	
	GlobalGameData.getGlobalRef().getPlayer().gainNewItem(itm);
	}
}
