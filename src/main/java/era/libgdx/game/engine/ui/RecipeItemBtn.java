/*
 * Bag button for recipe slots that dims its sprite to alpha 0.2 while the player lacks a recipe's
 * requirements, and otherwise uses the alpha of the button's colour.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Recipe;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

//to show crafting recipe progress
class RecipeItemBtn extends BagItemBtn {
	
	public RecipeItemBtn(Texture tex, Skin skin, int x, int y,
			int w, int h, int bagslot, ItemBag bag,
			ItemBagWindow win
		)
	{
		super(tex, skin, x, y, w, h, bagslot, bag, win);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Expects the bag to hold a Recipe in this slot; an empty slot skips the dimming.
		Recipe reci = (Recipe)(super.bag.get(super.bagSlot));
		
		if(reci != null) {
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			
			float rx = CurrentScene.getRealCursorX(), 
				ry = CurrentScene.getRealCursorY();
			
			// With the cursor over the button, requirements are checked against a slots-used cache
			// built from the player's bags and the used items are highlighted; otherwise the check
			// runs without a cache.
			boolean isColliding = super.isColliding(rx, ry);
			
			ArrayList<ItemBag> playerbags = p.getAllItemBags();
			int[][] bagslotsused = null;
			
			if(isColliding) {
				bagslotsused = Recipe.createSlotsUsedCache(playerbags);
				super.setSprAlpha(
					(reci.playerHasReqs(p, 
					playerbags, true, bagslotsused))
					?super.getColor().a 
					:0.2f);
				
				reci.highlightUsedItems();
			}
			else {
				super.setSprAlpha(
					(reci.playerHasReqs(p, 
					playerbags, false, bagslotsused))
					?super.getColor().a
					:0.2f);
			}
		}
		
		super.draw(batch, parentAlpha);
	}
	
	@Override
	public void updateColor() {
		// A pressed button takes the clicked colour; otherwise the colour depends on whether
		// requirements are unmet.
		if(super.getClickListener().isPressed()) {
			super.setToClickedColor();
		}
		else {
			Recipe reci = (Recipe)(super.bag.get(super.bagSlot));
			
			if(reci != null) {
				GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
				
				ArrayList<ItemBag> bags = p.getAllItemBags();
				// The equipment bag is appended only for this check and removed right after it.
				bags.add(p.getEquips());
				
				super.decideSetToClickedColor(
					(!reci.playerHasReqs(p, bags, false, null))
				);
				bags.remove(p.getEquips());
			}
		}
	}
}
