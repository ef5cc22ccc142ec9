/*
 * Shows up to three skill trees side by side, each as a grid of ability icons, and lets the player
 * spend skill points on them by clicking. addSkillTree fills the first free slot of the parallel
 * icons, abils and skilltrees arrays and then lays out every icon. update tints the icon under the
 * cursor and builds its tooltip. onClicked upgrades an ability when its requirements are met. draw
 * shows each icon over a background square, or a locked overlay if its requirements are not met.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.StringBuilder;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.SkillTree;
import era.libgdx.game.engine.gamedata.skilltrees.SkillTreeAbility;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;

public class WindowSkillTree extends WindowLight
{
	//one entry per skill tree
	//second dimension is icon #
	private final Sprite[][] icons = new Sprite[3][];// so tree has a fixed amt of skills
	//parallel array of ability ids in Skltredb
	//a slot with id 0 has no ability and no icon
	private final int[][] abils = new int[3][];// so tree has a fixed amt of skills
	
	/**
	 * Parallel to icons and abils: slot j here is the tree drawn in column j and is the tree index
	 * passed to Skltredb.getPointsInTree.
	 */
	private final SkillTree[] skilltrees = new SkillTree[AMT_SKILLTREES];
	public static final int AMT_SKILLTREES = 3;
	/**
	 * Slot i of a tree's arrays holds the tree's ability i, so a tree's ability count must fit in
	 * these slots.
	 */
	private static final int MAX_ABILS_PER_TREE = 25;
	
	/**
	 * Layout in pixels for the 28-pixel icons: three per row, 8 apart across, 35 apart down, with
	 * the first row 110 above the window's y.
	 */
	public static final int ICONS_PER_ROW = 3;
	public static final int ICON_PADX = 8;
	public static final int ICON_PADY = 35;
	public static final int BOTTOM_OFFSET = 110;
	
	public WindowSkillTree(int x, int y, int w, int h) 
	{
		super(x, y, w, h);
		
		backgroundImage = new Sprite(GlobalImageCache.getTexture("skilltreebackground.png"));
		// The background covers the border on both sides, so it is the window size plus twice
		// BORDER_THICKNESS.
		backgroundImage.setSize(w + BORDER_THICKNESS * 2, h + BORDER_THICKNESS * 2);
	}
	
	/**
	 * Resets all allocation points in the player for all 3 skill trees
	 */
	public void resetAllSkillTrees() {
		final int len = this.skilltrees.length;
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		
		// Every slot is dereferenced, so all three trees must have been added before this is
		// called.
		for (int i = 0; i < len; i++) {
			this.skilltrees[i].resetPoints(p);
		}
	}
	
	@SuppressWarnings("unused")
	public boolean addSkillTree(SkillTree tree) {
		Sprite[] sprs = new Sprite[MAX_ABILS_PER_TREE];
		boolean placed = false;
		int[] abilary = new int[MAX_ABILS_PER_TREE];
		final int len = this.icons.length;
		
		for (int i = 0; i < len && !placed; i++) {
			if (icons[i] == null) {
				this.icons[i] = sprs;
				this.skilltrees[i] = tree;
				this.abils[i] = abilary;
				placed = true;
			}
		}
		
		final int SIZE = tree.amtAbils();
		
		final int IW = 28;
		
		for (int i = 0; i < SIZE; i++) {
			final int abid = tree.getAbil(i);
			
			// An id of 0 leaves both the icon slot and the ability slot empty, and the other
			// methods skip null icons.
			if (abid != 0) {
				SkillTreeAbility skabil = Skltredb.getAbil(abid);
				
				abilary[i] = abid;
				
				Sprite spr = new Sprite(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE));
				// Icons sit on a grid of 28-pixel cells, so iconx 2 and icony 1 select the region
				// at (56, 28).
				spr.setRegion(IW*skabil.getIconx(), IW*skabil.getIcony(), IW, IW);
				spr.setSize(IW, IW);
				
				skabil.setSpriteToThisColor(spr);
				
				sprs[i] = spr;
			}
		}
		// Every tree is laid out again, because the layout depends on the window width and the
		// number of tree slots, not on the new tree alone.
		this.orientAllTrees();
		
		return placed;
	}

	/**
	 * The icon for slot i goes in column i % 3 and row i / 3. For example, slot 4 is at column 1
	 * and row 1, so it sits 36 pixels right and 173 pixels up from the corner of its column.
	 */
	private void setToDefaultPos(Sprite spr, int i) {
		final int IW = 28;
		spr.setPosition(
			this.getX() + (i % ICONS_PER_ROW) * IW + (i % ICONS_PER_ROW) * ICON_PADX + this.leftBorderOffset(),
			this.getY() + (i / ICONS_PER_ROW) * IW + ICON_PADY * (i / ICONS_PER_ROW) + BOTTOM_OFFSET
		);
	}
	
	private float leftBorderOffset() {
		int amtofcolumns = this.icons.length;
		float widthofeachrow = 
			ICONS_PER_ROW * 28 + ICON_PADX * ICONS_PER_ROW;
	
		// Centres a 108-pixel-wide row (3 × 28 + 3 × 8) inside a column one third of the window
		// wide. For example, a window 600 wide gives 600 / 3 / 2 − 54 = 46.
		return this.getWidth() / amtofcolumns / 2f - widthofeachrow /2f;
	}
	
	/**
	 * Set the skill tree icons in their right positions
	 */
	private void orientAllTrees() {
		final float SPACE = this.getWidth() / this.icons.length;
		final int ISIZE = this.icons.length;
		
		for (int j = 0; j < ISIZE; j++) {
			Sprite[] sprs;
			if ((sprs = this.icons[j]) != null) {
				final int SIZE = sprs.length;
				
				for (int i = 0; i < SIZE; i++) {
					Sprite spr;
					
					if ((spr = sprs[i]) != null) {
						this.setToDefaultPos(spr, i);
						// Each tree is shifted by one column width per slot index. With a window
						// 600 wide, tree 2 starts 400 pixels right of tree 0.
						spr.setX(spr.getX() + SPACE * j);
					}
				}
			}
		}
	}

	/**
	 * Clicks while the window is hidden are ignored. Otherwise every icon is hit-tested, so a
	 * click upgrades whichever eligible icon lies under the cursor.
	 */
	public void onClicked(float cursorx, float cursory, int button) {
		if (!this.isVisible()) return;
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		
		final int len = this.icons.length;
		int curPoints = p.getSkillTreePoints();
		
		for (int i = 0; i < len; i++) 
		{
			int inlen = this.icons[i].length;
			
			for (int j = 0; j < inlen; j++) 
			{
				Sprite spr;
				if ((spr = this.icons[i][j]) != null) {
					int id;
					final SkillTreeAbility skabil = Skltredb.getAbil(id = this.abils[i][j]);
					final int reqabil = skabil.getReqAbil();
					
					// The conditions are: the player has a point to spend, the tree has enough
					// points, the ability is below its maximum, the cursor is over the icon, the
					// unit level is high enough, and the required ability (−1 means none) is
					// learned.
					if (
						curPoints > 0 && 
						Skltredb.getPointsInTree(p, i) >= skabil.getReqPointsInTree() && 
						p.getPointsInSkill(id) < skabil.getMaxUpg() &&
						this.isCursorCollidingWithSprite(spr, cursorx, cursory) &&
						p.getUnitLevel() >= skabil.getReqCombatLevel() &&
						(reqabil == -1 || p.learnedSklTreAbil(reqabil))
					) {
						p.upgradeSklTreAbil(id, 1);
						// Both the player's ability rank and the tree's point count grow by one,
						// so later requirement checks on this tree see the new total.
						this.skilltrees[i].addPoints(1);
					}
				}
			}
		}
	}
	
	@SuppressWarnings("unused")
	@Override
	public void update() {
		super.update();
		// The base window updates even when hidden; only the hover handling is skipped.
		if (!this.isVisible())return;
		
		final int len = this.icons.length;
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		float x = CurrentScene.getRealCursorX();
		float y = CurrentScene.getRealCursorY();
		
				for (int i = 0; i < len; i++) {
			final int inlen = this.icons[i].length;
			
			for (int j = 0; j < inlen; j++) {
				Sprite spr;
				if ((spr = this.icons[i][j]) != null) {
					int ireg;
					final SkillTreeAbility skabil = Skltredb.getAbil(ireg = this.abils[i][j]);
					
					final float SPRITEX, SPRITEY;
					SPRITEX = spr.getX();
					SPRITEY = spr.getY();
					
					if (this.isCursorCollidingWithSprite(spr, x, y)) {
						
						// The hovered icon is tinted red while the cursor stays on it. Other icons
						// get their ability colour back each frame in the else branch.
						spr.setColor(0.9f, 0.2f, 0.2f, 0.79f);
						
						//now make tooltip for it
						
						StringBuilder b = GameSettings.getTempBuilder();
						// The builder is shared through GameSettings, so it is cleared first to
						// drop text left by earlier users.
						b.delete(0, b.length());
						b.append(skabil.getName());
						b.append("\n");
						// The tooltip shows the name, then a "current/max" count, then the
						// prerequisites and the description.
						b.append(p.upgTimesSklTreAbil(ireg));
						b.append("/");
						b.append(skabil.getMaxUpg());
						b.append("\n");
						b.append("\n");
						
						final boolean hascmbreq = skabil.getReqCombatLevel() > 0;
						final boolean hastreereq = skabil.getReqPointsInTree() > 0;
						final int reqabil = skabil.getReqAbil();
						
						//append prereqs
						if (hascmbreq || hastreereq) {
							b.append("Prerequisites: ");
							b.append("\n");
						}
						if (hastreereq) {
							b.append(skabil.getReqPointsInTree());
							b.append(" points in tree");
							b.append("\n");
							// The blank line that ends the prerequisites is added by whichever
							// prerequisite comes last.
							if (!hascmbreq) {b.append("\n");}
						}
						
						if (hascmbreq) {
							b.append("Combat ");
							b.append("Level ");
							b.append(" ");
							// The displayed level is the stored requirement plus one.
							b.append(skabil.getReqCombatLevel() + 1);
							b.append("\n");
							if (reqabil == -1) {b.append("\n");}
						}
						
						if (reqabil != -1) {
							b.append(Skltredb.getAbil(reqabil).getName());
							b.append("\n");
							b.append("\n");
						}
						
						b.append(skabil.getDescription());//full length desc
						b.append("\n");
						
						GlobalImageCache.setToolTipText(null, b.toString(), 0, 0);
						
					
					} else {
						// The ability colour is set again every frame, which undoes the hover tint
						// once the cursor leaves.
						skabil.setSpriteToThisColor(spr);
					}
				}
			}
		}
		
	}
	
	private boolean isCursorCollidingWithSprite(Sprite spr, float cursorx, float cursory) {
		float fregx = spr.getX();
		float fregy = spr.getY();
		// The left and bottom edges count as inside, and the right and top edges do not. A 28-wide
		// icon at x 100 is hit for x values from 100 up to, but not including, 128.
		return (fregx <= cursorx && fregy <= cursory) && (fregx + spr.getWidth()) > cursorx && (fregy + spr.getHeight()) > cursory;
	}
	
	@Override
	public void draw(Batch batch) 
	{
		this.backgroundImage.setAlpha(0.5f);
		super.draw(batch);
		
		final int olen = this.icons.length;
		
		Texture tex = GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE);
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		StringBuilder b = GameSettings.getTempBuilder();
		b.delete(0, b.length());
		b.append("skill points ");
		b.append(p.getSkillTreePoints());
		// The skill point total is drawn 25 pixels above the window's bottom edge, limited to the
		// width inside the horizontal padding on both sides.
		drawText(
			batch, b, (int)getX() + 0, (int)getY() + 25, 
			0, b.length(), this.getWidth() - (this.getHorzPadding() << 1), 1, 
			false, null
		);
		
		for (int i = 0; i < olen; i++) {
			Sprite[] ary;
			if ((ary = this.icons[i]) != null) 
			{
				int ilen = ary.length;
				
				for (int j = 0; j < ilen; j++) {
					Sprite spr = this.icons[i][j];
					
					int points = Skltredb.getPointsInTree(p, i);
					if (spr != null)
					{
						int ireg;
						final SkillTreeAbility skabil = Skltredb.getAbil(ireg = this.abils[i][j]);
						//region drawn over abilities that are still locked
						final int regx, regy;
						final int regw, regh;
						
						final int IW = 28;
						regx = 0;
						regw = IW;
						regh = IW;
						regy = 2 * IW;
						
						// Every icon first gets the 28-pixel background square from column 9, row
						// 0 of the icon sheet.
						batch.draw(tex, spr.getX(), spr.getY(), 9 * IW, 0, IW, IW);//background "square" region
						
						int abid = this.abils[i][j];
						SkillTree tree = this.skilltrees[i];
						final int reqPoints = skabil.getReqPointsInTree();
						int unitlvl = p.getUnitLevel();
						
						final int reqlevel = skabil.getReqCombatLevel();
						final int reqabil = skabil.getReqAbil();
						
						// This unlock check leaves out the point balance and the maximum rank. It
						// only decides whether to draw the icon or the locked cell at (0, 56).
						if (points >= reqPoints && p.getUnitLevel() >= reqlevel
							&& (reqabil == -1 || p.learnedSklTreAbil(reqabil))
						) 
						{
							spr.draw(batch);
						}
						else {
							batch.draw(tex, spr.getX(), spr.getY(), regx, regy, regw, regh);
						}
					}
				}
			}
		}
	}
}
