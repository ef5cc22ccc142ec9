/*
 * Draws a minimap of the tiles around the player. It samples a 63 × 63 grid of world tiles centred
 * on the player, draws each as a 2 × 2 coloured square, and puts a marker in the centre. Each
 * colour is a 4 × 4 region of backskins.png chosen from the tile id, with tree and shore checks
 * used for tile ids that have no explicit case. Nothing is drawn unless setVisible(true) has been
 * called.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;

class WorldMiniMap {
	
	
	private boolean isVisible;
	
	/**
	 * Source cells are 4 pixels, so each colour's x and y are a cell index times 4, e.g. 19 × 4 =
	 * 76.
	 */
	private final byte W = 4;//width of each tile
	private final byte H = 4;
	
	private final byte 
	BLUEX   = 15*W,BLUEY  = 19*H;//blue
	private final byte 
	DARKBLUEX=16*W,DARKBLUEY=19*H;//dark blue
	private final byte 
	GREENX  =17*W,GREENY =19*H;//green
	private final byte 
	YELLOWX =18*W,YELLOWY=19*H;//yellow
	private final byte 
	BROWNX  =18*W,BROWNY =18*H;//brown, used for unlisted tiles
	private final byte 
	LIGHTBROWNX   =16*W,LIGHTBROWNY=18*H;//for shore
	private final byte 
	LIGHTPURPLEX  =15*W,LIGHTPURPLEY=18*H;//marks the player
	private final byte
	DARKGREENX   =18*W, DARKGREENY=17*H;//trees
	private final byte
	GRAYX = 17*W, GRAYY =18*H;//gray
	
	public void draw(Batch batch) {
		if (!isVisible()) return;
		
		final int range = 31;
		final int H = 32, W = 32;
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		final int z = p.getLayerZ();
		
		Texture TEX = GlobalImageCache.getTexture("backskins.png");

		final int OFFSET = 378;
		
		// The player's position is truncated to whole world units before sampling.
		final int px = (int)p.getX();
		final int py = (int)p.getY();
		
		for (int i = -range; i <= range; i++) {
			for (int j = -range; j <= range; j++) {
				if (i == 0 && j == 0) {
					// "+" binds tighter than "<<", so the screen x is (409 + i) × 2 and y is (31 +
					// j) × 2. The centre is at (818, 62) and each step moves 2 pixels.
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, LIGHTPURPLEX, LIGHTPURPLEY, this.W, this.H, false, false);
				} else {
				// Neighbouring samples are 32 world units apart, so one square on the map stands
				// for one such step.
				int tileId = CurrentScene.getTileId(px + i*32, py+ j*32, z);
				
				switch (tileId) {
				case 49:
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, DARKBLUEX, DARKBLUEY, this.W, this.H, false, false);
					break;
				case 57:
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, BLUEX, BLUEY, this.W, this.H, false, false);
					break;
				case 78:
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, GREENX, GREENY, this.W, this.H, false, false);
					break;
				case 235:
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, GRAYX, GRAYY, this.W, this.H, false, false);
					break;
				case 236:
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, LIGHTBROWNX, LIGHTBROWNY, this.W, this.H, false, false);
					break;
				case 337:
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, YELLOWX, YELLOWY, this.W, this.H, false, false);
					break;
				default:
					// Tile ids with no explicit case are checked as trees first, then shores, and
					// fall back to brown.
					if (ResourceData.isTreeTile(tileId)) {
						batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, DARKGREENX, DARKGREENY, this.W, this.H, false, false);
						break;
					}
					if (ResourceData.isShoreTile(tileId)) {
						batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, LIGHTBROWNX, LIGHTBROWNY, this.W, this.H, false, false);
						break;
					}
					batch.draw(TEX, 409 + i << 1, 31 + j << 1, 2, 2, BROWNX, BROWNY, this.W, this.H, false, false);
					break;
				}
				}
			}
		}
		CurrentScene.getTileId(px, py, z);
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
}
