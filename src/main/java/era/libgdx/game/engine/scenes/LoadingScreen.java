/*
 * Shows a black loading screen with an animated sprite and a centred line of text, held as one
 * shared instance that the static update, draw and drawWithNoSprite methods reach through ref.
 * createLoadingScreen must run before any of those three methods, since each one dereferences ref.
 * setText copies the characters into the screen's own buffer, so the caller may reuse or change
 * its builder afterwards.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.Align;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.SpriteAnimated;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

public class LoadingScreen{

	private final SpriteAnimated animation;
	private final GameCharacterBasic animatedGcb = new LoadingCharacter(null);
	private static LoadingScreen ref;
	private final com.badlogic.gdx.utils.StringBuilder text;
	
	private LoadingScreen(){
		Texture tex = GlobalImageCache.getTexture(animatedGcb.getTexturePath());
		animation = animatedGcb.createSprite(null ,tex,null);
		text = new com.badlogic.gdx.utils.StringBuilder(100);
		text.append("Loading...");
	}
	
	public static void createLoadingScreen(){
		// Each call replaces the shared instance, which builds a new animation and resets the text
		// to Loading....
		ref = new LoadingScreen();
	}
	
	public synchronized void setText(com.badlogic.gdx.utils.StringBuilder text){
		this.text.delete(0, this.text.length());
		final int len = text.length();
		for(int i = 0; i<len; ++i){
			this.text.append(text.charAt(i));
		}
	}
	
	public static void update(float delta){
		// Centres the sprite horizontally on x = 440, the middle of an 880-wide area: a 64-wide
		// sprite lands at x = 408.
		ref.animatedGcb.setPosition( 440-ref.animatedGcb.getWidth()/2 ,325);
		ref.animation.update(delta);
	}
	
	private void renderSprites(Batch batch){
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    	batch.begin();
		animation.draw(batch);
		// The text is wrapped and centred within an 880-wide band that starts at x 0, at y 325. It
		// is drawn after the sprite, so it lies on top.
		GlobalImageCache.getFont().draw(batch, text, 0, 325, 0, text.length(), 880, Align.center, false, null);
		batch.end();
	}

	private void renderTextOnly(Batch batch){
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    	batch.begin();
		GlobalImageCache.getFont().draw(batch, text, 0, 325, 0, text.length(), 880, Align.center, false, null);
		batch.end();
	}
	
	public static void draw(Batch batch){
		ref.renderSprites(batch);
	}
	
	public static void drawWithNoSprite(Batch batch){
		ref.renderTextOnly(batch);
	}
	
	
	
}
