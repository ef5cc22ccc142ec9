/*
 * Draws a row of icons for the player's temporary stat boosts near the top left and overlays a
 * countdown on each boost with ten seconds or less remaining. It then projects the cursor
 * character's position to screen space and, when that point lies over an icon, sets a tooltip for
 * that boost's item: a short hint normally, or the item's full description while either control
 * key is held.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalInputProcessor;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

class StatBoostsRenderer
{
	public void draw(Batch batch)
	{
	GlobalGameData dat = GlobalGameData.getGlobalRef();
	GamePlayer p = dat.getPlayer();
	ArrayList<GameWorldBattler.TemporaryBuf> ary = p.getTempStatBoosts();
	Texture tex = GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE);
	
	// Icon i covers x 80 + 28i to 108 + 28i and is drawn from y 618.
	int W = 28, H = W, X = 80, Y = 620,
				len, i;
	if(ary != null)
	{
		Item itm;
		GameWorldBattler.TemporaryBuf reg;
		for(len = ary.size(), i = 0; i < len; i++)
		{
		reg = ary.get(i);
		// The source rectangle sits at the boost item's icon coordinates and has the same 28x28
		// size as the drawn box.
		batch.draw(tex, X + i * W,Y - 2,W,H,(itm = reg.getItem()).getIconX(),  itm.getIconY(),W,H,false,false);
		
		// countdown is only shown for boosts about to expire
		float freg;
		if( (freg = reg.timeRemaining()) > 10) continue;
			
		String str = GameSettings.digitToStr(freg);
		// Width 28 and halign 1 centre the countdown over its icon.
		GlobalImageCache.getFont().draw(batch, str, X + i * W,Y - 2, 0,str.length(), W, 1, false);
			
		}	
		
		GameCharacterBasic gcb = CurrentScene.getCursorCharacter();
		
		Vector3 v = CurrentScene.project(GameSettings.tempOrigVector.set(gcb.getX(),gcb.getY(),0));
		// The hit area spans x 80 up to the row's end and y 620 to 648; with three boosts, x 150
		// gives (150 - 80) / 28 = 2.5, so boost 2 supplies the tooltip item.
		if(v.x < X || v.x >= X + ary.size() * W || v.y < Y || v.y > Y + W) return;
		
		GlobalInputProcessor proc = GlobalGameData.getGlobalRef().getInput();
		if(!proc.isKeyPressed(Keys.CONTROL_LEFT) && !proc.isKeyPressed(Keys.CONTROL_RIGHT)) GlobalImageCache.setToolTipText(null, "hold ctrl for info", 0,0, ary.get( (int) ( (v.x - X) / W) ).getItem() );
		else{
			Item hoveritem =  ary.get( (int) ( (v.x - X) / W) ).getItem();
			GlobalImageCache.setToolTipText(null, ItemsDB.descriptions(hoveritem).toString(), 0,0, hoveritem );
			}
		}
		
	return;
	}
}
