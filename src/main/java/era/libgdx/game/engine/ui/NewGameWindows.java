/*
 * Pairs a slot-number window with an info window for one save slot and draws both over a shared
 * backdrop; setPosition keeps the info window just right of the slot window.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.globaldata.GameStateLoader;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

class NewGameWindows {
	
	private WindowText fileDataWin, infoWin;
	private GamePlayer continueData;
	
	public NewGameWindows(int saveSlot) {
		
		// Slots are zero-based, so slot 0 is labelled slot 1.
		fileDataWin = new WindowText(0, 0, 100, 100, "slot " + (saveSlot+1));
		infoWin = new WindowText(100, 0, 100, 100, "new game");
		continueData = GameStateLoader.getPlayerFromMeta(saveSlot);
	
		String nl = "\n";
		// With saved player metadata, new game is replaced by the level plus one, Hp against stat
		// 0 and Mp against stat 2.
		if(continueData != null) {
			infoWin.setText(
				"Level " + (continueData.getUnitLevel()+1)  + nl + 
				"Hp " + continueData.getCurrentHp() 
					+ "/" + continueData.getOtherStat(0) + nl +
				"Mp " + continueData.getCurrentMp() 
					+ "/" + continueData.getOtherStat(2)
			);
		}
	}
	
	public void setPosition(float x, float y) {
		fileDataWin.setPosition(x, y);
		infoWin.setPosition(x + fileDataWin.getWidth(), y);
	}
	
	public void draw(Batch batch) {
		batch.draw(GlobalImageCache.getTexture("backskins.png"), 
			fileDataWin.getX() - 105f, fileDataWin.getY() - 10f,
			fileDataWin.getWidth() + infoWin.getWidth() + 150f, infoWin.getHeight() + 20f,
			64, 0, 64, 64, false/* flipX */, false/* flipY */);
		
		fileDataWin.draw(batch);
		infoWin.draw(batch);
	}
}
