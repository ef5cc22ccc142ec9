/*
 * Shows one or more lines of text, each line in its own font colour. setText splits the text,
 * picks a colour for each line, removes the '*' marker prefixes and, unless variablesize is off,
 * resizes the window to fit. draw then paints the lines from the top down.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.StringBuilder;

import era.libgdx.game.engine.globaldata.GlobalImageCache;

public class WindowText extends WindowLight
{
	String text;
	public WindowText(int x, int y, String text) 
	{
		// The window starts sized to the text, with 8 extra pixels of height.
		super(x, y, (int) GlobalImageCache.getTextWidth(GlobalImageCache.getFont(), text), (int) (8f + GlobalImageCache.getTextHeight(GlobalImageCache.getFont(), text)));
		this.setText(text);
	}
	
	public WindowText(int x, int y, int w, int h, String text) 
	{
		super(x, y, w, h);
		this.setText(text);
	}
	
	public void setText(StringBuilder text) {
		// Text that has not changed is skipped, which avoids re-splitting and resizing.
		if (text.toString().equals(this.text)) return;
		this.setText(text.toString());
	}
	
	boolean variablesize=true;
	private String[] textlines;
	private Color[] lineColors;
	public boolean isVariablesize() {
		return variablesize;
	}

	public void setVariablesize(boolean variablesize) {
		this.variablesize = variablesize;
	}

	/**
	 * Sets the text, splitting it into lines with their own colours
	 */
	public void setText(String text) {
		
		this.text = text;
		// Null is stored, so draw keeps showing the previously split lines.
		if (text == null) return;
		
		this.textlines = text.split("\n");
		final int SIZE = textlines.length;
		this.lineColors = new Color[SIZE];
		BitmapFont font = GlobalImageCache.getFont();
		
		for (int i = 0; i < SIZE; i++)
		{
			String str = this.textlines[i];
			// The colour is read from the line's characters before any prefix is removed.
			this.lineColors[i] = GlobalImageCache.setFontColorByLineChars(str, font);
			
			//lines marked with '*' lose their prefix up to '^'
			if ((str.length() > 0 && str.charAt(0) == '*') || (str.length()> 1 && str.charAt(1) =='*')) {
				// For a marked line, the text up to and including the first '^' is dropped, so
				// "*r^Hello" becomes "Hello". With no '^' the start is 0 and the line is kept
				// whole; with '^' last, the '^' itself is kept.
				this.textlines[i] = str.substring(Math.max(Math.min(str.indexOf('^') + 1, str.length() - 1), 0));
			}
		}
		// The shared font goes back to white after the colour lookups.
		font.setColor(Color.WHITE);
		
		if (this.variablesize) {
			this.setSize((int)GlobalImageCache.getTextWidth(GlobalImageCache.getFont(), text) + BORDER_THICKNESS, (int)(8f + GlobalImageCache.getTextHeight(GlobalImageCache.getFont(), text)));
		}
		this.setPosition(this.getX(), this.getY());
	}
	
	@Override
	public void draw(Batch batch) {
		if (this.hidden) return;
		super.draw(batch);
		
		if (this.textlines == null) return;
		
		BitmapFont font;
		final int nls = this.textlines.length;
		float LINEH;
		font = GlobalImageCache.getFont();
		// The line height comes from the first line plus 2 pixels; line i is drawn that many line
		// heights below the top inside the border.
		LINEH = GlobalImageCache.getTextHeight(font, this.textlines[0]) + 2f;
		
		for (int i = 0; i < nls; i++) {
			font.setColor(lineColors[i]);
			drawText(
				batch, 
				textlines[i], 
				(int) this.getX() + this.getHorzPadding() -
				((this.alignment == 1) ? BORDER_THICKNESS/2 : 0), 
				(int)(this.getY() + this.getHeight() - LINEH * i - BORDER_THICKNESS - 4f), 
				0,
				this.textlines[i].length(), 
				this.textWidth(this.getHorzPadding()), 
				this.alignment, 
				false, "...");
		}
	}
	
	private int alignment = 1;

	public int getAlignment() {
		return alignment;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}
	
}
