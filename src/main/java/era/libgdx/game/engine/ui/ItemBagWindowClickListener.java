package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Window-level listener of an ItemBagWindow. Clicks are left to the slot buttons (events bubble
 * from them to here); when the pointer leaves the window, the shared hover target is cleared if it
 * is one of this window's slots.
 */
class ItemBagWindowClickListener extends ClickListener{

	@Override
	public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		super.exit(event, x, y, pointer, toActor);
		if(!leftWindow(event, toActor)) return;
		BagItemBtn cur = BagItemBtn.getCurrentBtn();
		if(cur != null && cur.win == event.getListenerActor()){
			BagItemBtn.setCurrentBtn(null);
			BagItemBtn.setCurrentBag(null);
		}
	}

	/** True when the pointer moved to an actor outside the window (or to none). */
	protected boolean leftWindow(InputEvent event, Actor toActor){
		return toActor == null || !toActor.isDescendantOf(event.getListenerActor());
	}
}
