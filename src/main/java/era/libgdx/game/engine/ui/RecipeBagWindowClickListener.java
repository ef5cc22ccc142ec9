package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.globaldata.GlobalGameData;

/**
 * Listener of the RecipeWin: on leaving the window it also clears the ingredient highlights that
 * hovering a recipe set in the player's inventory.
 */
class RecipeBagWindowClickListener extends ItemBagWindowClickListener{

	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		super.exit(event, x, y, pointer, toActor);
		if(!leftWindow(event, toActor)) return;
		GamePlayer player = GlobalGameData.getGlobalRef().getPlayer();
		if(player != null) player.unhighlightAllItemsInInventory();
	}
}
