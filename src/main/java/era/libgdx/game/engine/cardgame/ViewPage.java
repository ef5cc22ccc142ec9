/*
 * Holds a fixed-size array of windows filled in order by addWindow; size returns the capacity, so
 * unfilled slots read as null.
 */
package era.libgdx.game.engine.cardgame;

import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.ui.WindowLight;

public class ViewPage {
	private WindowLight[] wins;
	private int nextIndex;
	
	public int size() {
		return wins.length;
	}
	public WindowLight get(int i) {
		return wins[i];
	}
	
	public ViewPage(int windowAmount) {
		wins = new WindowLight[windowAmount];
		nextIndex = 0;
	}
	
	public void addWindow(WindowLight win) {
		// Adding past the capacity given to the constructor throws ArrayIndexOutOfBoundsException.
		wins[nextIndex++] = win;
	}
	
	public void draw(Batch batch) {
		int len = wins.length;
		WindowLight win;
		for (int i = 0; i < len; i++) {
			if ((win = wins[i]) != null) {
				win.draw(batch);
			}
		}
	}
	
	
}
