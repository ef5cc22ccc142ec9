/*
 * Draws a map-name banner: text over a background sprite sized to the text plus padding, faded by
 * its own timer. showMapNameDisplay sizes, positions and starts it. update, given the elapsed time
 * each frame, interpolates opacity; after a fade-in it restarts as a fade-out of the same
 * duration, and after the fade-out it switches off. draw applies that opacity to both sprite and
 * text.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

class MapNameDisplay{
	private Sprite background;
	private String text;
	
	public static final int padx = 10, pady = 8;
	private boolean on, fadein;
	private float timer, duration;
	private float opacity; // this is only used in fade-out/in mode
	
	public MapNameDisplay() {
		background = new Sprite(GlobalImageCache.getTexture("backskins.png")); 
		background.setRegion(96, 0, 16, 16);
		background.setBounds(0, 0, 100, 50);
	}
	
	public void restartTimer() {
		timer = 0;
	}
	
	public String getText() {
		return text;
	}
	
	public void showMapNameDisplay(String text, float duration, boolean fadein) {
		setText(text);
		timer = 0;
		
		this.duration = duration;
		this.fadein = fadein;
		opacity = fadein? 0.01f : 1;
		
		on = true;
		
		// Centres the banner on x 440 with its top 20 below y 650; a text 80 wide gives a width of
		// 100 and x 390.
		background.setPosition(440f - background.getWidth() / 2, 
				650f - background.getHeight() - 20f);
	}
	
	/**
	 * A fade-in starts opacity at 0.01, so this stays false until opacity rises above that.
	 */
	public boolean isVisible() {
		return (opacity > 0.01f)?true : false;
	}
	
	public void update(float delta) {
		if(!on) { return; }
		
		timer += delta;
		
		// Shared scratch vectors are refilled on every call, so only opacity carries state between
		// frames.
		Vector3 orig = GameSettings.tempOrigVector;
		Vector3 goal = GameSettings.tempGoalVector;
		
		orig.x = (fadein==true)? 0.001f : 0.99f;
		orig.y = orig.x; orig.z = orig.x;
		goal.x = (fadein==true)? 0.99f : 0.001f;
		goal.y = goal.x; goal.x = goal.x;
		
		// Fade curve over timer/duration: with duration 2 and timer 1, fade gives 0.5, so a
		// fade-in opacity is about 0.001 + 0.989 × 0.5 ≈ 0.495.
		orig.interpolate(goal, timer / duration, Interpolation.fade);
		
		opacity = orig.x;
		
		if(timer >= duration) 
		{
			if(fadein == true) {
				this.showMapNameDisplay(text, duration, false);
			}
			else {
				turnOff();
			}
		}
	}
	
	public float getX() {
		return background.getX();
	}
	
	public float getY() {
		return background.getY();
	}
	
	public float getWidth() {
		return background.getWidth();
	}
	
	public float getHeight() {
		return background.getHeight();
	}
	
	public void turnOff() {
		this.on = false;
	}
	
	public boolean isOn() {
		return on;
	}
	
	/**
	 * Null leaves the text empty and the size unchanged, which draw treats as nothing to show.
	 */
	public void setText(String text) {
		if(text == null) {
			this.text = "";
			return;
		}
		
		this.text = text;
		
		BitmapFont font = GlobalImageCache.getFont();
		background.setSize(
				padx*2 + GlobalImageCache.getTextWidth(font, text),
				pady*2 + GlobalImageCache.getTextHeight(font, text));
	}
	
	public void setPosition(float x, float y) {
		background.setPosition(x, y);
	}
	
	public void draw(Batch batch) {
		if(!on || text == null || text.length() < 1) { return; }
		
		background.setAlpha(opacity);
		background.draw(batch);
		
		BitmapFont font = GlobalImageCache.getFont();
		font.setColor(1, 1, 1, opacity);
		
		font.draw(batch, text,
				background.getX() + padx,
				background.getY() + background.getHeight() - pady);
		
		// The font comes from GlobalImageCache and is put back to opaque white for later users.
		font.setColor(1, 1, 1, 1);
	}
}
