/*
 * Manages a fixed array of BubbleText speech bubbles that all share one texture and region. Slots
 * 0 to MAX_BUBBLES - 1 are regular bubbles: changeText fills them round-robin and drawCurrentText
 * draws them. Slot MAX_BUBBLES is a tooltip: changeTooltipText fills it and drawToolTip draws it,
 * shifting and clamping it to stay inside an 880 by 650 area. Both constructors run loadSprites,
 * which builds the array every other method reads.
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.StringBuilder;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.Item;

class TextBunch {

	
	/**
	 * This field is static and shared by every instance. loadSprites takes the array size from its
	 * value at the time it runs, and the tooltip is read at index MAX_BUBBLES.
	 */
	private static int MAX_BUBBLES = 4;
	private BubbleText[] backs;
	/**
	 * This is the running counter behind the round-robin slot choice in the four-argument
	 * changeText overloads.
	 */
	private int index = 0;

	public TextBunch() {
		// The default is a 64 by 64 region at (64, 0) of the bubble texture.
		this(64, 0, 64, 64);
	}

	public void setAllDurations(float duration) {
		for (int i = 0, len = backs.length; i < len; i++){
			backs[i].setDisplayDuration(duration);
		}
	}
	
	public void setAllDurationsToDefault(){
		setAllDurations(34f);
	}
	

	public TextBunch(int regionX, int regionY, int width, int height) {
		loadSprites(regionX, regionY, width, height);
	}

	public void blankAllTextBubbles() {
		for (int i = 0, len = backs.length; i < len; i++){
			final BubbleText bubble;
			(bubble = backs[i]).setText((String) null);
			bubble.setCharacter(null);
		}
	}

	public void changeTooltipText(GameCharacterBasic gc, String str, float x, float y, Item itm) {
		changeText(gc, str, x, y, MAX_BUBBLES, itm);
		// The array has MAX_BUBBLES + 1 entries, so the last slot is the tooltip slot written just
		// above.
		backs[backs.length - 1].setCurrCharactersDrawn(8000);// to show it all
	}

	public void changeTooltipText(GameCharacterBasic gc, StringBuilder str, float x, float y, Item itm) {
		changeText(gc, str, x, y, MAX_BUBBLES, itm);
		backs[backs.length - 1].setCurrCharactersDrawn(8000);// to show it all
	}

	public void changeTooltipText(GameCharacterBasic gc, String str, float x, float y) {
		changeTooltipText(gc, str, x, y, null);
	}

	public void changeTooltipText(GameCharacterBasic gc, StringBuilder builder, float x, float y) {
		changeTooltipText(gc, builder, x, y, null);

	}

	public void changeText(GameCharacterBasic gc, String str, float x, float y) {
		// index grows on every call and is not reset here. The modulo here maps it back
		// into the regular bubbles.
		changeText(gc, str, x, y, index++ % MAX_BUBBLES, null);
	}

	public void changeText(GameCharacterBasic gc, StringBuilder str, float x, float y) {
		changeText(gc, str, x, y, index++ % MAX_BUBBLES, null);
	}
	
	

	public void changeText(GameCharacterBasic gc, String str, int bubbleId, Item itm) {
		// Only ids above MAX_BUBBLES wrap; MAX_BUBBLES itself is kept and addresses the tooltip
		// slot. For example, 6 with 4 bubbles maps to 2.
		if (bubbleId > MAX_BUBBLES) {
			bubbleId %= MAX_BUBBLES;
		}
		// Unlike the other overloads, this one leaves the bubble's position unchanged.
		final BubbleText bubble;
		(bubble = backs[bubbleId]).setText(str);
		bubble.setCharacter(gc);
		bubble.setItem(itm);
	}

	public void changeText(GameCharacterBasic gc, StringBuilder str, float x, float y, int bubbleId, Item itm) {
		if (bubbleId > MAX_BUBBLES) {
			bubbleId %= MAX_BUBBLES;
		}
		final BubbleText bubble;
		(bubble = backs[bubbleId]).setText(str);
		bubble.setPosition(x, y);
		bubble.setCharacter(gc);
		bubble.setItem(itm);
	}

	public void changeText(GameCharacterBasic gc, String str, float x, float y, int bubbleId, Item itm) {
		if (bubbleId > MAX_BUBBLES) {
			bubbleId %= MAX_BUBBLES;
		}
		final BubbleText bubble;
		(bubble = backs[bubbleId]).setText(str);
		bubble.setPosition(x, y);
		bubble.setCharacter(gc);
		bubble.setItem(itm);
	}

	public void drawCurrentText(OrthographicCamera cam, Batch batch) {
		// Drawing stops before the tooltip slot, so the tooltip appears only through drawToolTip;
		// the font is set to opaque white first.
		final int len = Math.min(MAX_BUBBLES, backs.length);
		GlobalImageCache.getFont().setColor(1f, 1f, 1f, 1f);

		for (int i = 0; i  < len; i++){
			final BubbleText bubble;
			if ((bubble = backs[i]).getText() != null) {
				bubble.draw(batch);
			}
		}
	}

	public void drawToolTip(OrthographicCamera cam, Batch batch) {

		final BubbleText bubble; 
		if ((bubble = backs[MAX_BUBBLES]).getText() != null) {
			
			final float
				X = bubble.getX(),
				Y = bubble.getY(),
				H = bubble.getHeight(),
				W = bubble.getWidth();
			
			// The shifts read the original X and Y. The clamps read the position after any shift,
			// so a bubble shifted below 0 is clamped to 0.
			if (Y + H > 650f){
				bubble.setY(Y - H);
			}
			// For example, a 200-wide bubble at x 800 overflows 880 and moves to x 600.
			if (X + W > 880f){
				bubble.setX(X - W);
			}
			if (bubble.getY() < 0){
				bubble.setY(0);
			}
			if (bubble.getX() < 0){
				bubble.setX(0);
			}
			
			bubble.draw(batch);
		}
	}

	private final void loadSprites(int x, int y, int w, int h) {
		// One extra slot beyond MAX_BUBBLES holds the tooltip.
		backs = new BubbleText[MAX_BUBBLES + 1];

		final Texture tex = GlobalImageCache.finishLoadingTexture(GlobalImageCache.TEXT_BUBBLE_TEXTURE_FILE);
		for (int i = 0, len = backs.length; i < len; i++){
			final BubbleText
				bubble
				= backs[i]
				= new BubbleText(tex);
			bubble.setRegion(x, y, w, h);
		}
	}
	
	public static int getMAX_BUBBLES() {
		return MAX_BUBBLES;
	}

	public static void setMAX_BUBBLES(int maxBubbles) {
		MAX_BUBBLES = maxBubbles;
	}

	public static String getTextureFile() {
		return GlobalImageCache.TEXT_BUBBLE_TEXTURE_FILE;
	}

	public static void setTextureFile(String textureFile) {
		GlobalImageCache.TEXT_BUBBLE_TEXTURE_FILE = textureFile;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

}
