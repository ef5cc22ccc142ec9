/*
 * Item bag window for one storage box, whose slot buttons are all StorageBagButtons. setCurrentBox
 * closes any earlier box, picks a row length from the bag size and puts the size in the title.
 * Each preDraw keeps the window only while it is visible, has a box and the player is within
 * DIST_TO_OPEN; otherwise ensureClosed marks the box not open, clears the box and bag and hides
 * the window.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.StorageBox;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

/**
 * Closes itself when the player moves farther than {@link #DIST_TO_OPEN} from the box.
 * @see #setCurrentBox(StorageBox)
 * @see StorageBagButton
 */
class StorageBagWindow extends ItemBagWindow
{
	private StorageBox currentBox;
	public static final int DIST_TO_OPEN = 160;
	
	public StorageBagWindow(String title, Skin skin, HudStage stage)
	{
		super(title, skin, stage);
	}
	
	@Override
	public BagItemBtn createBtnOnSetBag(String texfilename,int ix,int iy, int iconW, int iconH, int slot)
	{
		return new StorageBagButton(GlobalImageCache.getTexture(texfilename), getSkin(), ix,iy,iconW,iconH,slot, bag,this);
	}
	
	public void setCurrentBox(StorageBox box){
		// ensureClosed also hides the window and sets bag to null, and this method sets neither
		// back.
		ensureClosed();
	currentBox = box;
		if(box != null)
		{
			int len = box.getBag().size();
			// Tries divisors 4, 6, then 5: a bag of 12 gives 4 per row, 18 gives 6, 25 gives 5,
			// and a size such as 7 keeps the previous rowLength.
			if(len % 4 == 0) rowLength = 4;
			else if(len % 6 == 0) rowLength = 6;
			else if(len % 5 == 0) rowLength = 5;
		}
	if(box != null)
	{
		setName("Box ["+box.getBag().size()+"]");
		getTitleLabel().setText(getName());
	}
	}
	
	public StorageBox getStorageBox(){
	return currentBox;
	}
	
	public void ensureClosed(){
		if(currentBox != null) currentBox.setOpen(false);
		
		currentBox = null;
		bag = null;
		
		setVisible(false);
	}
	
	public static boolean isBoxTooFar(GamePlayer p, StorageBox sb){
	return !sb.wbatClose(p, DIST_TO_OPEN);
	}
	
	@Override
	public void preDraw()
	{
		// A hidden window fails this test too, so ensureClosed runs again every frame while it
		// stays hidden.
		if(isVisible() && currentBox != null && currentBox.wbatClose( GlobalGameData.getGlobalRef().getPlayer() , DIST_TO_OPEN)) return;

		ensureClosed();
	}
}
