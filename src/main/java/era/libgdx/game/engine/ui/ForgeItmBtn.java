/*
 * Bag button used in a forge bag: a left click does nothing, the icon shows the item's region or a
 * fixed empty-slot region, and a right click moves the item back to the player.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.GlobalGameData;

class ForgeItmBtn extends BagItemBtn{
	public ForgeItmBtn(Texture tex,Skin skin,int x,int y,int w,int h,int bagslot,ItemBag bag,ItemBagWindow win){
		super(tex,skin,x,y,w,h,bagslot,bag,win);
	}
	protected void onBtnClicked(){}
	@Override
	public void updateIcon(){
		Item reg = ItemBagWindow.getItemFromBag(this.bag, this.bagSlot);
		if(reg==null){
			// An empty slot shows the 28x28 region at (84,0).
			sprite.setRegion(84,0,28,28);
		}else{
			sprite.setRegion(reg.getIconX(),reg.getIconY(), 28, 28);      
		}
		updateOverlaySprite();
	}
	// returns the item to the player and empties the slot
	public void onBtnRightClick(){   
		Item itm =this.bag.get(bagSlot); 
		if(itm!=null){
			// The item is handed to the player before its slot is cleared; the bag is cast to
			// GameBag to remove it.
			GlobalGameData.getGlobalRef().getPlayer().gainNewItem(itm);
			((GameBag)bag).removeFromSlot(bagSlot);
		}
		
	}
}
