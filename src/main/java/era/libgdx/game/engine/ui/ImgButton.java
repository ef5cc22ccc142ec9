package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A button that draws an icon sprite together with an overlay sprite and a selection sprite. */
class ImgButton extends Button implements CustomActor{
	protected Sprite sprite, overlaySprite, selectionSprite;
	protected ItemBagWindow bag;

	/**
	 * All three sprites are cut from the same texture and start at 28x28 whatever w and h are.
	 */
	public ImgButton(Texture tex, Skin skin, int x, int y, int w, int h) {
		super(skin);
		final int W = 28, H = 28;

		sprite = new Sprite(tex);
		sprite.setRegion(x, y, w, h);
		sprite.setBounds(getX(), getY(), W, H);
		overlaySprite = new Sprite(tex);
		overlaySprite.setRegion(0, 0, W, H);
		overlaySprite.setBounds(getX(), getY(), W, H);
		selectionSprite = new Sprite(tex);
		selectionSprite.setRegion(84, 0, W, H);
		selectionSprite.setBounds(getX(), getY(), W, H);
	}

	/** @param w Width in pixels 
	 * @param h  Height in pixel
	 * This resize operation applies to all sprites. */
	public void setSpriteSize(float w, float h){
		sprite.setSize(w, h);
		selectionSprite.setSize(w, h);
		overlaySprite.setSize(w, h);
	}

	protected void setOverlayToBlank(){
		final int W = 28, H = 28;
		overlaySprite.setRegion(0, 0, W,H);
		// A zero size keeps the overlay from drawing; setSpriteSize or setSprSize gives it a size
		// again.
		overlaySprite.setBounds(getX(), getY(), 0, 0);
	}

	protected void setOverlayToShiny(){
		final int W = 28, H = 28;
		overlaySprite.setRegion(0, 448, W,H);
		overlaySprite.setBounds(getX(), getY(), W, H);
	}

	protected void setOverlayToRecipe(){
		final int W = 28, H = 28;
		overlaySprite.setRegion(252, 140, W,H);
		overlaySprite.setBounds(getX(), getY(), W, H);
	}

	/** @param revert - If true, {@link #setToClickedColor()} is called. If set to false, 
	 * {@link #revertToDefaultColor()} is called.*/
	protected void decideSetToClickedColor(boolean revert){
		if(revert){
			setToClickedColor();
		}else{
			revertToDefaultColor();
		}
	}

	protected void revertToDefaultColor() {
		sprite.setColor(Color.WHITE);
		overlaySprite.setColor(Color.WHITE);
	}

	protected void setToClickedColor(){
		sprite.setColor(0.4f, 0.4f, 0.4f, 0.8f);
		overlaySprite.setColor(0.4f, 0.4f, 0.4f, 0.8f);
	}

	/**
	 * Unlike setSpriteSize, this leaves the selection sprite's size unchanged.
	 */
	public void setSprSize(float w, float h){
		sprite.setSize(w, h);
		overlaySprite.setSize(w, h);
	}

	public void setSprAlpha(float a){
		sprite.setAlpha(a);
		overlaySprite.setAlpha(a);
	}

	public void setIconPos(int iconX, int iconY, int w, int h) {
		sprite.setRegion(iconX, iconY, w, h);
	}


	public void setBagWindow(ItemBagWindow bagWindow) {
		this.bag = bagWindow;
	}

	
	/** Used to determine whether to highlight this ImageButton to show that it is being selected. */
	private boolean isSelected = false;

	/** Used to determine whether to highlight this ImageButton to show that it is being selected. */
	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public void drawBackground(Batch batch, float parentAlpha, float x, float y) {
		// updateColor runs on every draw and sets both colours, alpha included, from the pressed
		// state. Colours from setToClickedColor or revertToDefaultColor and alpha from setSprAlpha
		// therefore last only until the next draw.
		updateIcon();
		updateColor();
		sprite.setPosition(x, y);
		sprite.draw(batch);
		
		overlaySprite.setPosition(x, y);
		overlaySprite.draw(batch);
		drawSelectionSprite(batch, parentAlpha, x, y);
	}

	/**
	 * Drawn last, over the icon and overlay, and only while selected.
	 */
	protected void drawSelectionSprite(Batch batch, float parentAlpha, float x, float y){
		if(!isSelected()){return;}
		selectionSprite.setPosition(x, y);
		selectionSprite.draw(batch);
	}
	

	@Override
	public void render(Batch batch) {
	}

	public void updateIcon() {
		// subclasses may override to change the icon before drawing
	}

	public void updatePosition() {
		sprite.setPosition(getX(), getY());
	}

	public void updateColor() {
		ClickListener click = getClickListener();
		if(click.isPressed()){
			sprite.setColor(0.4f, 0.4f, 0.4f, 0.8f);
			overlaySprite.setColor(0.4f, 0.4f, 0.4f, 0.8f);
		}else{
			sprite.setColor(Color.WHITE);
			overlaySprite.setColor(Color.WHITE);
		}
	}

	/** Determines whether the cursor is on top of this button, relative to the parent's position. */
	protected boolean isColliding(float cursorx, float cursory) {
		// Adds only the immediate parent's position, so the result is in stage space only when
		// that parent sits at stage coordinates. A button without a parent throws
		// NullPointerException. Points on the edges count as inside.
		float tx = getX() + getParent().getX(); 
		float ty = getY() + getParent().getY();
		float w = getWidth();
		float h = getHeight();
		if(tx <= cursorx && ty <= cursory && cursorx <= tx+w && cursory <= ty+h ){
			return true;
		}
		return false;
	}
}
