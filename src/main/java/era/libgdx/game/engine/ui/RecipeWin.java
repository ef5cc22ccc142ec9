/*
 * Recipe variant of the item bag window: it starts hidden with dragging switched off, sends clicks
 * to RecipeBagWindowClickListener, and fills each bag slot with a RecipeItemBtn whose texture
 * comes from GlobalImageCache.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import era.libgdx.game.engine.globaldata.GlobalImageCache;

class RecipeWin extends ItemBagWindow {

	public RecipeWin(String title, Skin skin,
			HudStage stage) {
		super(title, skin, stage);	
		setOkToDragOnorOff(false);
		setVisible(false);
	}

	@Override
	protected ItemBagWindowClickListener getNewClickListener() {
		return new RecipeBagWindowClickListener();
	}

	@Override
	public BagItemBtn createBtnOnSetBag(String texfilename, int ix, int iy,
			int iconW, int iconH, int slot) {
		return new RecipeItemBtn(GlobalImageCache.getTexture(texfilename), 
				getSkin(), ix, iy, iconW, iconH, slot, this.bag, this);
	}

}
