package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import era.libgdx.game.engine.globaldata.GlobalImageCache;

/**
 * A bordered frame built from nine sprites cut from one shared texture: a stretched centre, four
 * stretched edges and four fixed corners, each drawn at its own offset around the actor position.
 */
public class WindowLight extends Actor {

	public static final int DEFAULT_BACKGROUNDX = 7;
	public static final int DEFAULT_BACKGROUNDY = 33;
	public static final int DEFAULT_BACKGROUNDW = 17;
	public static final int DEFAULT_BACKGROUNDH = 17;
	protected int BACKGROUNDX = DEFAULT_BACKGROUNDX;
	protected int BACKGROUNDY = DEFAULT_BACKGROUNDY;
	protected int BORDER_THICKNESS = 5;
	protected int BACKGROUNDW = DEFAULT_BACKGROUNDW;
	protected int BACKGROUNDH = DEFAULT_BACKGROUNDH;
	
	/**
	 * These texture offsets hold the defaults only until the constructor calls setBackground. The
	 * edge strips sit directly beside the centre region: with centre (7,33) 17x17 and thickness 5,
	 * left is x=2, right x=24, low y=28, top y=50, and SW corner (2,28).
	 */
	protected int BORDERLEFTX = BACKGROUNDX-BORDER_THICKNESS;
	protected int BORDERLEFTY = BACKGROUNDY;
	protected int BORDERRIGHTX = BACKGROUNDX+BACKGROUNDW;
	protected int BORDERRIGHTY = BACKGROUNDY;
	protected int BORDERLOWX = BACKGROUNDX;
	protected int BORDERLOWY = BACKGROUNDY-BORDER_THICKNESS;
	protected int BORDERTOPX = BACKGROUNDX;
	protected int BORDERTOPY = BACKGROUNDY+BACKGROUNDH;
	
	protected int CORNER_SWX = BACKGROUNDX-BORDER_THICKNESS;
	protected int CORNER_SWY = BACKGROUNDY-BORDER_THICKNESS;
	protected int CORNER_NWX = BACKGROUNDX-BORDER_THICKNESS;
	protected int CORNER_NWY = BACKGROUNDY+BACKGROUNDH;
	
	protected int CORNER_SEX = BACKGROUNDX+BACKGROUNDW;
	protected int CORNER_SEY = BACKGROUNDY-BORDER_THICKNESS;
	protected int CORNER_NEX = BACKGROUNDX+BACKGROUNDW;
	protected int CORNER_NEY = BACKGROUNDY+BACKGROUNDH;

	protected final Sprite background;
	protected final Sprite borderLeft;
	protected final Sprite borderRight;
	protected final Sprite borderLow;
	protected final Sprite borderHigh;
	protected final Sprite cornerNW;
	protected final Sprite cornerNE;
	protected final Sprite cornerSW;
	protected final Sprite cornerSE;
	protected Sprite backgroundImage;
	
	private float defaultAlpha;//alpha is how transparent/opaque this window looks
	
	//active window means this is the one being interacted with
	protected boolean active;
	
	protected boolean hidden;//whether to draw or ignore this window
	
	public static final int DEFAULT_VERT_PADDING = 4;
	
	public WindowLight(int x, int y, int w, int h) {
		this(x, y, w, h, DEFAULT_BACKGROUNDX, DEFAULT_BACKGROUNDY);
	}
	
	/**
	 * Generic bordered window.
	 * This is a very simple Actor that serves to act as the parent for other ui objects. No stage size changes or fitting occurs.
	 * @param w
	 * @param h
	 */
	public WindowLight(int x, int y, int w, int h, int backX, int backY) {
		this(x, y, w, h, 17, 17, backX, backY, 5);
	}
	
	/**
	 * texW/texH give the size of the centre region in the texture. w/h give the drawn size of the
	 * centre, without borders.
	 */
	public WindowLight(int x, int y, int w, int h, int texW, int texH, int backX, int backY, int borderthickness) {
		final String file = "backskins.png";
		BORDER_THICKNESS = borderthickness;
		BACKGROUNDW = texW;
		BACKGROUNDH = texH;
		// Thickness and texture size must be set first, because setBackground derives every edge
		// and corner offset from them.
		setBackground(backX, backY);

		this.defaultAlpha = 1;
		
		Texture tex = GlobalImageCache.getTexture(file);

		background = new Sprite(tex);
		background.setRegion(BACKGROUNDX, BACKGROUNDY, BACKGROUNDW, BACKGROUNDH);
		// The texture region stays texW x texH. setSize only stretches it to w x h on screen.
		background.setSize(w, h);
		
		borderLeft = new Sprite(tex);
		borderLeft.setRegion(BORDERLEFTX, BORDERLEFTY, BORDER_THICKNESS, BACKGROUNDH);
		borderLeft.setSize(BORDER_THICKNESS, h);
		
		borderRight = new Sprite(tex);
		borderRight.setRegion(BORDERRIGHTX, BORDERRIGHTY, BORDER_THICKNESS, BACKGROUNDH);
		borderRight.setSize(BORDER_THICKNESS, h);
		
		borderLow = new Sprite(tex);
		borderLow.setRegion(BORDERLOWX, BORDERLOWY, BACKGROUNDW, BORDER_THICKNESS);
		borderLow.setSize(w, BORDER_THICKNESS);
		
		borderHigh = new Sprite(tex);
		borderHigh.setRegion(BORDERTOPX, BORDERTOPY, BACKGROUNDW, BORDER_THICKNESS);
		borderHigh.setSize(w, BORDER_THICKNESS);
		
		cornerNW = new Sprite(tex);
		cornerNW.setRegion(CORNER_NWX, CORNER_NWY, BORDER_THICKNESS, BORDER_THICKNESS);
		cornerNW.setSize(BORDER_THICKNESS, BORDER_THICKNESS);
		
		cornerNE = new Sprite(tex);
		cornerNE.setRegion(CORNER_NEX, CORNER_NEY, BORDER_THICKNESS, BORDER_THICKNESS);
		cornerNE.setSize(BORDER_THICKNESS, BORDER_THICKNESS);
		
		cornerSW = new Sprite(tex);
		cornerSW.setRegion(CORNER_SWX, CORNER_SWY, BORDER_THICKNESS, BORDER_THICKNESS);
		cornerSW.setSize(BORDER_THICKNESS, BORDER_THICKNESS);
		
		cornerSE = new Sprite(tex);
		cornerSE.setRegion(CORNER_SEX, CORNER_SEY, BORDER_THICKNESS, BORDER_THICKNESS);
		cornerSE.setSize(BORDER_THICKNESS, BORDER_THICKNESS);

		// Applies defaultAlpha to all nine sprites, so defaultAlpha must already be set.
		show();//visible on start
		// setPosition places the right and lower pieces from background's size, which is already w
		// x h from above.
		setPosition(x, y);
		setSize(w, h);
		
		// This runs inside this constructor, so a subclass override executes before the subclass's
		// own field initializers.
		addListeners();
	}
	
	protected void addListeners(){}

	/**
	 * Gets the default alpha used for showing this window's texture
	 * @return the default alpha (1 = opaque, 0 = transparent)
	 */
	protected float getDefaultAlpha() {
		return defaultAlpha;
	}

	protected void setDefaultAlpha(float defaultAlpha) {
		this.defaultAlpha = defaultAlpha;
		setAlpha(defaultAlpha);
	}

	/**
	 * Gets the texture presence of this image
	 * @return the transparency/opacity as read directly from the color of the background texture
	 */
	protected float getAlpha() {
		// Reads the background sprite only; setAlpha keeps all nine sprites at the same value.
		return background.getColor().a;
	}
	
	/**
	 * Sets the texture presence of this image
	 * @param alpha the value that the color's alpha is gonna be set to (1 = opaque, 0 = transparent)
	 */
	protected void setAlpha(float alpha) {
		background.setAlpha(alpha);
		borderLeft.setAlpha(alpha);
		borderRight.setAlpha(alpha);
		borderLow.setAlpha(alpha);
		borderHigh.setAlpha(alpha);
		cornerNW.setAlpha(alpha);
		cornerNE.setAlpha(alpha);
		cornerSW.setAlpha(alpha);
		cornerSE.setAlpha(alpha);
	}
	
	public void activate() {
		active = true;
	}
	
	public void deactivate() {
		active = false;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public void show() {
		hidden = false;
		// Restores the hidden flag and alpha only; the size and position zeroed by hide stay as
		// they are.
		setDefaultAlpha(defaultAlpha);
	}
	
	public void hide() {
		hidden = true;
		background.setAlpha(0);
		borderLeft.setAlpha(0);
		borderRight.setAlpha(0);
		borderLow.setAlpha(0);
		borderHigh.setAlpha(0);
		cornerNW.setAlpha(0);
		cornerNE.setAlpha(0);
		cornerSW.setAlpha(0);
		cornerSE.setAlpha(0);
		// Collapses bounds to zero at the origin.
		setSize(0, 0);
		setPosition(0, 0);
	}
	
	@Override
	public float getX() {
		return cornerNW.getX();//setPosition essentialy works as if this was the top-left corner
	}
	
	@Override
	public float getY() {
		return cornerNW.getY();
	}
	
	@Override
	public float getWidth() {
		// Includes both borders: w=100 with thickness 5 gives 110, unlike the w stored by
		// super.setSize.
		return background.getWidth() + BORDER_THICKNESS*2;//one border on each side
	}

	@Override
	public float getHeight() {
		return background.getHeight() + BORDER_THICKNESS*2;
	}
	
	@Override
	public void setSize(float w, float h) {
		// This does not move the right, low or corner sprites; call setPosition afterwards to
		// realign them to the new size.
		super.setSize(w, h);
		//resize background and other components accordingly
		background.setSize(w, h);
		borderLeft.setSize(BORDER_THICKNESS, h);
		borderRight.setSize(BORDER_THICKNESS, h);
		borderLow.setSize(w, BORDER_THICKNESS);
		borderHigh.setSize(w, BORDER_THICKNESS);
	}
	
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		//reposition background and other components accordingly
		background.setPosition(x+BORDER_THICKNESS, y+BORDER_THICKNESS);
		borderLeft.setPosition(x, y+BORDER_THICKNESS);
		// Reads the current background size, so a size change must precede this call.
		borderRight.setPosition(x+background.getWidth()+BORDER_THICKNESS, y+BORDER_THICKNESS);
		borderLow.setPosition(x+BORDER_THICKNESS, y+BORDER_THICKNESS+background.getHeight());
		borderHigh.setPosition(x+BORDER_THICKNESS, y);
		cornerNW.setPosition(x, y);
		cornerNE.setPosition(x+BORDER_THICKNESS+background.getWidth(), y);
		cornerSW.setPosition(x, y+BORDER_THICKNESS+background.getHeight());
		cornerSE.setPosition(x+BORDER_THICKNESS+background.getWidth(), y+BORDER_THICKNESS+background.getHeight());
	}
	
	/**
	 * this usually is scheduled to execute on every frame render loop
	 * @param batch
	 */
	public void draw(Batch batch) {
		if (hidden) {
			return;
		}
		
		background.draw(batch);
		if (backgroundImage != null) {
			// Placed at the outer corner, so the borders drawn next cover its first thickness of
			// pixels.
			backgroundImage.setPosition(getX(), getY());
			backgroundImage.draw(batch);
		}
		
		// Borders and corners are drawn after the image so they overlay it.
		borderLeft.draw(batch);
		borderRight.draw(batch);
		borderLow.draw(batch);
		borderHigh.draw(batch);
		
		cornerNW.draw(batch);
		cornerNE.draw(batch);
		cornerSW.draw(batch);
		cornerSE.draw(batch);
	}
	
	//horizontal padding applied to drawn text, overridable in subclasses
	protected int getHorzPadding() {
		return 4;
	}

	//vertical padding for drawn text, overridable in subclasses
	protected int getVertPadding() {
		return 4;
	}
	
	public void drawText(Batch batch, CharSequence str, float x, float y, int start, int end, float targetWidth, int halign, boolean wrap, String truncate) {
		GlobalImageCache.getFont().draw(batch, str, x, y, start, end, targetWidth, halign, wrap, truncate);
	}
	
	/**
	 * Typical text drawing approach for ui elements.
	 * This text is drawn with the bitmap font of the GlobalImageCache class so no need to manually load it in this context
	 * @param batch
	 * @param str
	 * @param x where to draw within this Actor's bounds; will get shifted due to any padding
	 * @param y where to draw within this Actor's bounds
	 */
	public void drawText(Batch batch, String str, int x, int y) {
		// The width is the full framed width minus padding: 110 - 4 = 106 for w=100, thickness 5.
		drawText(batch, str, x, y, textWidth((getHorzPadding() )));
	}
	
	/**
	 * Typical text drawing approach for ui elements.
	 * This text is drawn with the bitmap font of the GlobalImageCache class so no need to manually load it in yet another child
	 * @param batch
	 * @param str
	 * @param x where to draw within this Actor's bounds; will get shifted due to any padding
	 * @param y where to draw within this Actor's bounds
	 */
	public void drawText(Batch batch, String str, int x, int y, float width) {
		int padx = getHorzPadding();
		// Only x is shifted by padding. Text is not wrapped, and overflow is cut with "...".
		drawText(batch, str, x + padx, y, 0, str.length(), width, Align.left, false, "...");
	}
	
	/**
	 * Typical text drawing approach for ui elements, drawn in the given color.
	 * This text is drawn with the bitmap font of the GlobalImageCache class so no need to manually load it in yet another child
	 * @param batch
	 * @param str
	 * @param x where to draw within this Actor's bounds; will get shifted due to any padding
	 * @param y where to draw within this Actor's bounds
	 */
	public void drawText(Batch batch, String str, int x, int y, float width, Color c) {
		BitmapFont font = GlobalImageCache.getFont();
		font.setColor(c);
		drawText(batch, str, x, y, width);
		// The font is shared, so it is reset to white afterwards, whatever colour it held before.
		font.setColor(Color.WHITE);
	}
	
	/**
	 * How much horizontal space might be available for displaying text, assuming a certain amount of padding required
	 * @return
	 * @param padding the amount of space kept aside from the displayed text so it does not reach the ui object's border
	 */
	public float textWidth(float padding) {
		return getWidth() - padding;
	}
	
	private void setBackground(int x, int y) {
		BACKGROUNDX = x;
		BACKGROUNDY = y;
		
		BORDERLEFTX = BACKGROUNDX-BORDER_THICKNESS;
		BORDERLEFTY = BACKGROUNDY;
		
		BORDERRIGHTX = BACKGROUNDX+BACKGROUNDW;
		BORDERRIGHTY = BACKGROUNDY;
		
		BORDERLOWX = BACKGROUNDX;
		BORDERLOWY = BACKGROUNDY-BORDER_THICKNESS;
		
		BORDERTOPX = BACKGROUNDX;
		BORDERTOPY = BACKGROUNDY+BACKGROUNDH;
		
		CORNER_SWX = BACKGROUNDX-BORDER_THICKNESS;
		CORNER_SWY = BACKGROUNDY-BORDER_THICKNESS;
		
		CORNER_NWX = BACKGROUNDX-BORDER_THICKNESS;
		CORNER_NWY = BACKGROUNDY+BACKGROUNDH;
		
		CORNER_SEX = BACKGROUNDX+BACKGROUNDW;
		CORNER_SEY = BACKGROUNDY-BORDER_THICKNESS;
		
		CORNER_NEX = BACKGROUNDX+BACKGROUNDW;
		CORNER_NEY = BACKGROUNDY+BACKGROUNDH;
	}
	
	/**
	 * Given a String this calculates how many lines it has (new lines plus one)
	 * @param text
	 * @return
	 */
	public static final int amountNewLines(String text) {
		final int len = text.length();
		// Counts '\n' characters plus one: "" gives 1 and "a\nb" gives 2. A "\r\n" pair counts
		// once. A null text throws.
		return ((len - text.replaceAll("\n", "").length()) / "\n".length()) +1;
	}
	
	/**
	 * Returns whether a cursor is colliding with this Actor (i.e. if it lies within its bounds on both the x-axis and the y-axis)
	 * @param cursorx
	 * @param cursory
	 * @return
	 */
	public boolean isColliding(float cursorx, float cursory) {
		final float tx = getX();
		final float ty = getY();
		final float w = getWidth();
		final float h = getHeight();
		// All edges are inclusive, and bounds include the borders.
		if(tx <= cursorx && ty <= cursory && cursorx <= tx + w && cursory <= ty + h) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean surrounds(int x, int y) {
		//same as isColliding, but they are now two different override able things in case the need arises 
		final float gx = getX();
		final float gy = getY();
		if (x <= gx + getWidth() && x >= gx && y >= gy && y <= gy + getHeight()) {
			return true;
		}
		return false;
	}
	
	/**
	 * this usually is scheduled to execute on every frame render loop
	 */
	public void update() {
		//override for children behavior
	}

	public boolean isHidden() {
		return hidden;
	}
}
