/*
 * Sprite-based speech or tooltip bubble. setText(String) splits the text into a name line plus
 * body lines and sizes the sprite. Each draw call then advances the timers, resizes the bubble to
 * its widest line, places it above the attached character, draws the name and reveals the body one
 * character at a time. When an item is attached, draw instead hands the layout values to
 * Item.drawToolTipData. setItem edits textLines, so it must follow setText(String).
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.CurrentScene;

class BubbleText extends Sprite {

	/**
	 * Draw later overrides this alpha with 0.69 or 0.9. The single GlyphLayout is reused for every
	 * measurement.
	 */
	public BubbleText(Texture tex) {
		super(tex);
		this.setAlpha(.95f);
		this.glyphLayout = new GlyphLayout();
	}
	private String text;
	
	private GlyphLayout glyphLayout;
	
	 /**
	  * Pixel padding around the text; the text origin wx/wy is inset from the sprite's left edge
	  * and top by these amounts.
	  */
	 private static final int PADY = 12;
	 private static final int PADX = 10;
	
	/**
	 * Static, so a change applies to every bubble.
	 */
	public static int MAX_CHARS_PER_LINE = 40;

	private GameCharacterBasic character;
	
	private Item item;

	private String lineWrapChar = "\n";

	public static final float DEFAULT_DISPLAY_DURATION = 34f;

	private float displayTimer = 0f;
	
	private float displayDuration = DEFAULT_DISPLAY_DURATION;
	
	private float nextCharacterTimer = 0f;
	
	/**
	 * Draw adds at most one character per call, because the timer is reset to zero rather than
	 * reduced. At about 60 fps a frame delta of roughly 0.0167 exceeds 0.01, giving one character
	 * per frame.
	 */
	private float nextCharacterDuration = .01f;
	
	/**
	 * Number of body characters revealed so far; both setText overloads reset it to 0.
	 */
	private int currCharactersDrawn = 0;

	
	/**
	 * Index 0 is the name line and the rest are body lines.
	 */
	private String[] textLines;
	
	public float getDisplayTimer() {
		return displayTimer;
	}

	public void setDisplayTimer(float displayTimer) {
		this.displayTimer = displayTimer;
	}

	public float getDisplayDuration() {
		return displayDuration;
	}

	public void setDisplayDuration(float displayDuration) {
		this.displayDuration = displayDuration;
	}

	public float getNextCharacterTimer() {
		return nextCharacterTimer;
	}

	public void setNextCharacterTimer(float nextCharacterTimer) {
		this.nextCharacterTimer = nextCharacterTimer;
	}

	public float getNextCharacterDuration() {
		return nextCharacterDuration;
	}

	public void setNextCharacterDuration(float nextCharacterDuration) {
		this.nextCharacterDuration = nextCharacterDuration;
	}

	@Override
	public void draw(Batch batch){
		// Advances even while text is null.
		displayTimer += CurrentScene.getCurrentFrameDelta();
		if(text != null){
			BitmapFont font = GlobalImageCache.getFont();
			GameSettings sets = GlobalGameData.getGlobalRef().getGameSettings();
			float scalex = sets.getFontScaleX();
			float scaley = sets.getFontScaleY();
			font.getData().setScale(scalex,scaley);
			int textlen = textLines.length;
			float max = 0;
			float lineWidth = 0;
			int pos = 0;
			int totalNumCharacters = 0;
			// find the widest line and count the characters after the name line
			for(int i = 0; i < textlen; i++){
				String lineText;
				if((lineText = textLines[i]) != null){
					if(i != 0){
						totalNumCharacters += lineText.length();
					}
					glyphLayout.setText(font,lineText );
					if(max < (lineWidth = glyphLayout.width)){
						pos = i;
						max = lineWidth;
					}
				}
			}
			// Re-measures the widest line so its height, lineh, serves as the uniform line height.
			glyphLayout.setText(font,textLines[pos] );
			
			float lineh = glyphLayout.height;
			float linew = max;
			
			// wx and wy are taken before the bubble is moved above the character, so the tooltip
			// text uses the position left by the previous call.
			if(item != null ){
				float wx = this.getX() +  PADX;
				float wy =  this.getY() + (this.getHeight()  - PADY); 
						
				int iw = 28;
				int ih = 28;
				this.setAlpha(.69f);
				super.draw(batch);
			
				if(character != null){
					this.setX(character.getX());
				this.setY(character.getY());
				this.setX(this.getX() - ((this.getWidth()/2f - character.getSprWidth()/2)));
				this.setY(this.getY() +  character.getLiftedHeight() + character.getSprHeight());
				}
				float yspace = getManualSpacingY();
				item.drawToolTipData(batch, font, text, textLines, this.nameColor, this.textColor, scalex, scaley, lineh, linew, wx, wy, 28, 28, yspace);
				return;
			}
			
			int len = this.textLines.length;
			int nameoffset = 10;
			 int yspace = 4;
			// Example: 3 lines, lineh 10 and linew 100 give a width of 120 and a height of 30 + 24
			// + 10 + 12 = 76.
			this.setSize(linew + PADX*2, len*lineh+PADY*2  
					+ ((len > 1) ? nameoffset : 0)  + len * yspace);

			if(character != null){
				GameCharacterBasic gc = character;
				if(gc != null){
				this.setPosition(gc.getX(), gc.getY());
				}
				// Projects the character's world position through the scene camera into screen
				// coordinates, using the shared temp vector, and truncates to whole pixels. It
				// then centres the bubble over the sprite: a width of 120 with a sprite width of
				// 32 shifts it left by 44. Finally it raises the bubble by the lifted height plus
				// the sprite height.
				Vector3 orig = GameSettings.tempOrigVector;
				
				orig.x = this.getX();
				orig.y = this.getY();
				orig.z = 0;
				OrthographicCamera cam = CurrentScene.getCamera();
				cam.project(orig);
				this.setPosition((int)orig.x,(int)orig.y);


				this.setX((int)(this.getX() - ((this.getWidth()/2f - character.getSprWidth()/2))));
				this.setY((int)(this.getY() +  character.getLiftedHeight() + character.getSprHeight()));
			}

			float wx = this.getX() +  PADX;
			float wy =  this.getY() + (this.getHeight()  - PADY); 
					
			
			this.setAlpha(.9f);
			super.draw(batch);
			font.setColor(nameColor);

			// The name sits at the top; body line i is drawn nameoffset + i*(lineh + yspace) below
			// it.
			font.draw(batch, textLines[0], (int)wx,  (int)wy);
			font.setColor(this.textColor);
			
			
			// reveal one more character each time the timer elapses
			nextCharacterTimer+= CurrentScene.getCurrentFrameDelta();
			if(nextCharacterTimer > nextCharacterDuration){
				nextCharacterTimer = 0f;
				currCharactersDrawn++;
			}
			int firstCharInLineIndex = 0;
			// Once everything is revealed, whole lines are drawn without per-character work.
			if(currCharactersDrawn >= totalNumCharacters){
				for(int i = 1; i < len; i++ ){
					String lineText = textLines[i];
					GlobalImageCache.setFontColorByLineChars(lineText,  font);
					// lines starting with '*' carry a 3-character color prefix
					if(lineText.length() > 0 && lineText.charAt(0) == '*'){
						lineText = lineText.substring(3);
					}

					font.draw(batch, lineText, 
							(int)wx,  
							(int)wy - nameoffset - i*lineh - i*yspace);

				}
				return;
			}

			// firstCharInLineIndex is the running count of characters already consumed by earlier
			// lines. Example with body lines "Hello" and "World" and 7 revealed: the first line
			// has 7 > 5, so it is drawn whole and the index becomes 5; the second gets 7 - 5 = 2,
			// so "Wo" is drawn. Any later line gets 0 and is skipped.
			for(int i = 1; i < len; i++ ){
				String lineText = textLines[i];
				GlobalImageCache.setFontColorByLineChars(lineText,  font);
				boolean colorchanged = false;
				if(lineText.length() > 0 && lineText.charAt(0) == '*'){
					lineText = lineText.substring(3);
					colorchanged = true;
				}
				if(currCharactersDrawn - firstCharInLineIndex > textLines[i].length()){
					font.draw(batch, lineText, 
							(int)wx,  
							(int)wy - nameoffset - i*lineh - i*yspace);

					firstCharInLineIndex += lineText.length();
				}else{
					int amtToDraw = currCharactersDrawn - firstCharInLineIndex;
					if(amtToDraw > 0){
					com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
					builder.delete(0, builder.length);
					// On a coloured line, j starts at 3 to skip the prefix, so only amtToDraw - 3
					// visible characters appear. The shared builder is cleared before use.
					for(int j = (colorchanged) ? 3 : 0; j < amtToDraw; j++){
						builder.append(textLines[i].charAt(j));
					}
					font.draw(batch, builder, 
							(int)wx,  
							(int)wy - nameoffset - i*lineh - i*yspace);

					firstCharInLineIndex += amtToDraw;
					}
				}
			}
		}
	}
	
	public int getCurrCharactersDrawn() {
		return currCharactersDrawn;
	}

	public void setCurrCharactersDrawn(int currCharactersDrawn) {
		this.currCharactersDrawn = currCharactersDrawn;
	}

	/**
	 * Returns the name line's height times the font Y scale plus 8 px, passed as the line spacing
	 * to the item tooltip.
	 */
	public float getManualSpacingY(){
		BitmapFont f = GlobalImageCache.getFont();
		GlyphLayout layout = glyphLayout;
		layout.setText(f , this.textLines[0]);
		GameSettings sets = GlobalGameData.getGlobalRef().getGameSettings();
		return layout.height*sets.getFontScaleY() + 8;
	}
	
	private Color nameColor = Color.TAN;
	private Color textColor = Color.WHITE;
		
	public void setNameColor(Color c){
		this.nameColor = c;
	}
	public Color getNameColor(Color c){
		return nameColor;
	}

	
	public Color getTextColor() {
		return textColor;
	}
	
	public void setTextColor(Color textColor) {
		this.textColor = textColor;
	}

	/**
	 * Resets the reveal state and the text but leaves textLines and the size unchanged, unlike the
	 * String overload, which rebuilds them.
	 */
	public void setText(com.badlogic.gdx.utils.StringBuilder str) {
		this.displayTimer = 0f;
		this.currCharactersDrawn = 0;
		this.nextCharacterTimer = 0f;
		this.text = str.toString();
	}
	
	public String getTextLine(int line){
		return textLines[line];
	}
	
	/**
	 * Unlike the builder overload, this does not reset nextCharacterTimer. Null clears the lines
	 * and makes draw skip rendering.
	 */
	public void setText(String text) {
		this.displayTimer = 0f;
		this.currCharactersDrawn = 0;
		this.text = text;
		
		if(text == null){
			this.textLines = null;
			return;
		}
		
		
		int len = text.length();
		int lines = 
				(len - text.replaceAll(this.lineWrapChar, "").length())/lineWrapChar.length()
				+ 1;
		
		
		// String.split drops trailing empty strings, so a final newline adds no empty line.
		this.textLines = text.split("\n");
		// Initial size from the whole text: width + 20 is two PADX, and height + 24 + 10 is two
		// PADY plus the name offset. On the non-item path, draw recomputes the size each frame.
		glyphLayout.setText(GlobalImageCache.getFont(), text);
		
		// keep everything after the first (name) line as the body text
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length);
		
		len = textLines.length;
		for(int i = 1; i < len; i++){
			builder.append(textLines[i]);
			builder.append("\n");
		}
		// The stored text becomes the body lines, each followed by a newline; single-line input
		// yields "", which is non-null, so draw still renders the name.
		this.text = builder.toString();


		setSize(glyphLayout.width + 20,glyphLayout.height + 24 + 10);
	}
	public String getText() {
		return text;
	}

	public static int getMAX_CHARS_PER_LINE() {
		return MAX_CHARS_PER_LINE;
	}

	public static void setMAX_CHARS_PER_LINE(int mAX_CHARS_PER_LINE) {
		MAX_CHARS_PER_LINE = mAX_CHARS_PER_LINE;
	}

	public GameCharacterBasic getCharacter() {
		return character;
	}

	public void setCharacter(GameCharacterBasic character) {
		this.character = character;
	}
	public void setItem(Item newItem){
			this.item = newItem;
			
			if(this.textLines == null){
				return;
			}
			
		
			int len = this.textLines.length;
			if(len > 1){
					this.textLines[1] = this.textLines[1].replaceAll("Durability: ", "     ");
			}
			if(len > 2){
				this.textLines[2] = this.textLines[2].replaceAll("Weight: ", "     ");

			}
	}

	public String getLineWrapChar() {
		return lineWrapChar;
	}

	public void setLineWrapChar(String lineWrapChar) {
		this.lineWrapChar = lineWrapChar;
	}
	
}
