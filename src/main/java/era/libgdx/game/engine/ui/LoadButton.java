/*
 * Text button bound to one save slot; a click asks the game to load that slot.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.JalneTorGame;

class LoadButton extends TextButton{
	
	/**
	 * Read by the click listener when the click happens, not copied into the listener at
	 * construction.
	 */
	private int saveSlot;
	
	public LoadButton(String text, Skin skin, final int saveNo, final JalneTorGame game) {
		super(text, skin);
		saveSlot = saveNo;
		
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				game.loadSaveSlot(saveSlot);
			}
		});
	}
}
