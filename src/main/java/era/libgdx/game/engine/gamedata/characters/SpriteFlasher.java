/*
 * Makes a character sprite blink between its original color and a flash color. startFlash stores
 * the total length, blink period, mode and color; update advances a timer scaled by the
 * character's flash rate, then either toggles the color or ends the flash. Ending restores the
 * original color, tells the character, and zeroes the timer.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;

public class SpriteFlasher {
	SpriteCharacter sprite; 
	
	float flashTimer, timeLength, eachDuration;
	
	int mode;
	
	
	private Color origColor; 
	private final Color flashColor = new Color(1, 1, 1, 1);  
	
	public SpriteFlasher(SpriteCharacter sprite) {
		this.sprite = sprite;
		flashTimer = 0;
		mode = 0;
		origColor = sprite.getColor(); 
	}  
	
	public void setOrigColor(float r, float g, float b, float a) {
		origColor.r = r;
		origColor.g = g;
		origColor.b = b;
		origColor.a = a;
	}
	
	public void startFlash(float timeLength, float eachDuration, int mode, float[] color) {
		this.timeLength = timeLength;

		this.mode = mode;
		this.eachDuration = eachDuration; 
		
		flashColor.r = color[0];
		flashColor.g = color[1];
		flashColor.b = color[2];
		flashColor.a = color[3];
		
	}
	
	public void update(float delta) {  
		flashTimer +=  sprite.getCharacter().getFlashRate() * delta;
		if (flashTimer >= timeLength) {
			endFlash();
		} 
		else { 
			updateFlash(delta);
		} 
		
	}
 
	private void updateFlash(float delta) {
		
		// The flash color shows in the first half of each period; with eachDuration 0.2 a timer of
		// 0.05 flashes and 0.15 shows the original.
		if (flashTimer < timeLength && (flashTimer % eachDuration < eachDuration/2.f))  { 
			sprite.setColor(flashColor);
		} 
		else { 
			sprite.setColor(origColor);
		} 
		
	}
	
	
	
	private void endFlash() { 
		sprite.setColor(origColor);
		// The character is told the flash finished before the timer and length are zeroed.
		sprite.getCharacter().flashFinished();
		timeLength = 0.f; 
		flashTimer = 0.f; 
		mode = 0;
	}
	
}
