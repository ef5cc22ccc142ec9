/*
 * Fills a window with one 28x28 tile from the default icon texture. The tile is chosen by pixel
 * coordinates that setIcon can change.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

class WindowImageDisplay extends WindowLight {
	private int iconx;
	private int icony;
	public WindowImageDisplay(int x,int y,int w,int h,int iconx,int icony) {
		super(x, y, w, h);
		this.iconx = iconx;
		this.icony = icony;
	}
	public void setIcon(int tilex,int tiley) {
		iconx = tilex;
		icony = tiley;
	}
	@Override
	public void draw(Batch batch) {
		super.draw(batch);
		int offsize = BORDER_THICKNESS*2;
		int IW = 28;
		int IH = 28;
		// Stretches the source region starting at (iconx, icony) over the window's whole bounds,
		// with no flipping.
		batch.draw(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), getX(), getY(), getWidth(), getHeight(),
					iconx, icony, IW, IH, false, false);
	}
}
