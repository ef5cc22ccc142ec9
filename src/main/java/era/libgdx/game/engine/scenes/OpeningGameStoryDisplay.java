/*
 * Plays a slideshow of sprites, each centred and shown for durationPerImg seconds, with the next
 * image fading in while the previous one fades out over one second. update advances the index and
 * timer, and draw renders the current and previous images. isFinished turns true once the index
 * passes the last sprite, which happens at once if no sprites were added.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

public class OpeningGameStoryDisplay {
	private ArrayList<Sprite> gallery;
	private float timer;
	private float durationPerImg = 12f;
	
	private int curImage;
	
	public OpeningGameStoryDisplay(){
		gallery = new ArrayList<Sprite>();
	}
	
	public void addSprite(Sprite spr){
		gallery.add(spr);
		// center the image on the 880x650 screen
		spr.setPosition(440f - spr.getWidth()/2, 325f - spr.getHeight()/2);
	}

	/**
	 * @return the durationPerImg
	 */
	public float getDurationPerImg() {
		return durationPerImg;
	}

	/**
	 * @param durationPerImg the durationPerImg to set
	 */
	public void setDurationPerImg(float durationPerImg) {
		this.durationPerImg = durationPerImg;
	}
	
	public OpeningGameStoryDisplay clearSprites(){
		gallery.clear();
		return this;
	}
	
	public void advanceToNextImage(){
		// Setting the timer to the full duration makes the next update move on to the following
		// image.
		this.timer = this.durationPerImg;
	}
	
	public void update(float delta){
		// With the default of 12 seconds, the image changes on the first update whose timer has
		// reached 12. The timer then restarts at 0 and gains that frame's delta.
		if(timer >= durationPerImg){
			timer = 0;
			++curImage;
		}
		timer+=delta;
		if(curImage < gallery.size())
			CurrentScene.fadeInSprite(timer, 1f, gallery.get(curImage));
		if(curImage > 0)
			CurrentScene.fadeOutSprite(timer, 1f, gallery.get(curImage-1));
	}
	
	public void draw(Batch spriteBatch){
		if(isFinished())	return;
		
		if(curImage >= gallery.size())	return;
		
		Sprite spr = gallery.get(curImage);
		if(spr != null){
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			spriteBatch.begin();
			spr.draw(spriteBatch);
			if(curImage > 0)
				gallery.get(curImage-1).draw(spriteBatch);
			spriteBatch.end();
		}
	}
	
	public boolean isFinished(){
		if(curImage >= gallery.size())
			return true;
		
		return false;
	}
	
	public boolean needsSprites(){
		return gallery.isEmpty();
	}
	
	public void free(){
		
	}
}
