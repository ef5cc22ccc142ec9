/*
 * A stage for the hotkey menu. Escape or the main-menu key steps the menu back a window.
 * Otherwise, if a binding label is waiting for input, the pressed key becomes its binding, the
 * hotkey map is rebuilt, and every binding label's text is refreshed. keyDown returns false on
 * every path.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.globaldata.GlobalGameData;

public class HkeyStage extends Stage{
    MainMenuLayout.HkeyBindingLabel activeLabel;
    MainMenuLayout menu;
    
    public HkeyStage(MainMenuLayout menu, Viewport viewport, Batch batch){
        super(viewport, batch);
        this.menu = menu;
    }

    public void setHkeyLabel(MainMenuLayout.HkeyBindingLabel lbl){
        activeLabel = lbl;
    }
    
    public boolean keyDown(int keycode) {
        GlobalGameData gref = GlobalGameData.getGlobalRef();
        // These keys are checked first, so they are never captured as bindings, and any waiting
        // label stays waiting.
        if(keycode == Keys.ESCAPE || keycode == gref.getHotkeys().mainMenuKey()) {
            if(menu.getActiveWindow() != null) {
                menu.returnToPreviousWindow();
            }
            return false;
        }
        
        MainMenuLayout.HkeyBindingLabel bLab;
        if((bLab = activeLabel) != null){
            // The label is cleared first so that each selection captures only one key.
            activeLabel = null;
            bLab.setColor(Color.WHITE);
            bLab.getBinding().setKeycode(keycode);
            bLab.setText(bLab.getBinding().getKeyString());
            GameHotkeys hkeys = GlobalGameData.getGlobalRef().getHotkeys();
            hkeys.refreshKeyBindingsInMap();
            //refresh the text on all binding labels
            MainMenuLayout.HkeyBindingLabel[] ary = menu.getBindingLabels();
            int len = ary.length;
            for(int i = 0; i < len; i++) {
                MainMenuLayout.HkeyBindingLabel regLbl = ary[i];
                if(regLbl == null) continue;
                regLbl.setText(regLbl.getBinding().getKeyString());
            }
            return false;
        }
        
        return false;
    }
    
    public Label getActiveLabel(){
        return activeLabel;
    }
}
