/*
 * Scene2d window holding the window to reopen when it closes and an active flag kept apart from
 * visibility; the constructor starts it inactive.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public class MenuWindow extends Window{
	
	private MenuWindow reactiveWin;
	private boolean isActive;
	
	public MenuWindow(MenuWindow reactiveWin, String title, Skin skin){
		super(title, skin);
		this.reactiveWin = reactiveWin;
		isActive = false;
	}
	
	public MenuWindow getReactivateWin() {
		return reactiveWin;
	}
	
	public boolean isActive() {
		return isActive;
	}
	
	public void setActive(boolean b) {
		isActive = b;
	}
}
