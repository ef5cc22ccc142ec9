/*
 * Button tied to a save slot; a click creates new world data for that slot, switches to the map
 * scene, then starts the opening cut scene.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;

class NewGameButton extends TextButton {
	
	private int saveSlot;
	
	public NewGameButton(String text, Skin skin, final int saveNo, final JalneTorGame game) {
		super(text, skin);
		saveSlot = saveNo;
		
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// switch scenes, as well as create new
				// map data and world data
				game.createNewGameWorldData(saveSlot);
				game.switchScene(SceneMap.class);
				
				// Called after switchScene, so the cut scene starts once the map scene is current.
				CurrentScene.startBeginGameCutScene();
			}
		});
	}
}
