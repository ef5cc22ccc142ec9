package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

/**
 * A window that allows selecting from a series of selections using either a mouse or
 *  the keyboard. The window can handle multi-column lists of selections. 
 */
public class WindowSelection extends WindowLight implements InputProcessor
{
	/**When scrolling using on-screen buttons or the keyboard, the cursor will change
	 * the text selected one at a time. */
	private int currentSelection; //The current highlighted selection.
	/**The maximum index to show in the list of selections.*/
	private int maxDisplayedIndex;
	/**The minimum index to show in the list of selections.*/
	private int minDisplayedIndex;
	/**The highlight window.*/
	private WindowLight highlight;
	/**The highlight window's image width in pixels.*/
	private static final int HIGHLIGHT_WINDOW_X=44;
	/**The highlight window's image height in pixels.*/
	private static final int HIGHLIGHT_WINDOW_Y=28;
	/**The pixel height of a single line.*/
	private int lineHeight;
	/**The optional window which should be activated when OK is chosen in this window.*/
	private WindowSelection activatedOnOk;
	/**The optional window which should be activated when the window is cancelled.*/
	private WindowSelection activatedOnCancel;
	/**The optional OnSelect interface that can be attached to a window 
	 * to be called upon activation.*/
	private OnWindowSelection windowSelectionProcessor;
	/**The optional WindowGroup that this window belongs to.*/
	private WindowGroup windowGroup;
	/**The arraylist of String text lines or icons to be shown to the player.*/
	protected ArrayList<Selection> textLines;
	/**The number of columns shown in this window.*/
	private int columnAmount;
	/**If this option is true, no further updates will be given while it is active and
	 * waiting for input. Use this if you are waiting for another window to trigger later.*/
	private boolean isIgnoringClicks;
	
	/**
	 * Builds the window with an empty list and the cursor at 0, activates it, and creates the
	 * highlight last. Until then setSize skips the highlight because it is still null.
	 */
	public WindowSelection(int x, int y, int w, int h, int columnAmount,
			OnWindowSelection processor, WindowSelection onOkWindow,
			WindowSelection onCancelWindow)
	{
		super(x, y, w, h);
		this.columnAmount=columnAmount;
		this.windowSelectionProcessor=processor;
		this.activatedOnOk=onOkWindow;
		this.activatedOnCancel=onCancelWindow;
		
		// Must be set before the visible range is computed below, since getVisibleLines divides
		// the height by it.
		this.lineHeight=28;
		textLines=new ArrayList<Selection>();
		this.isIgnoringClicks=false;
		// One past the last visible entry: visible rows times columns. A height of 140 with
		// 28-pixel lines and 2 columns gives 5 * 2 = 10, showing entries 0 to 9.
		this.maxDisplayedIndex=this.getVisibleLines()*this.getColumnAmount();
		this.minDisplayedIndex=0;
		
		this.activate();
		this.initHighlihtWindow();
	}
	
	/**
	 * Set this window's associated window selection processor.
	 * @param processor The selection processor.
	 */
	public void setWindowSelectionProcessor(OnWindowSelection processor)
	{
		this.windowSelectionProcessor=processor;
	}
	
	/**
	 * Clears all text lines and selections from this window.
	 */
	public void clearAllSelections()
	{
		textLines.clear();
		this.currentSelection=0;
		this.minDisplayedIndex=0;
		this.maxDisplayedIndex=this.getVisibleLines()*this.getColumnAmount();
	}
	
	/**
	 * Used to add a new string line into this window.
	 * @param text The text line to add.
	 * @param iconx The icon's x position in pixels.
	 * @param icony The icon's y position in pixels.
	 */
	public void addNewSelection(String text, 
			float iconx, float icony)
	{
		// The cursor follows the newest entry. The first add scrolls to 1 and is clamped back to
		// 0, and each later add moves it one further, so after three adds it sits on entry 2.
		// Scrolling may also shift the displayed range.
		textLines.add(new Selection(text, iconx, icony));
		/*While the cursor is still within the list of text lines,
		 * automatically move the cursor forward.*/
		if(this.getCurrentSelection()<textLines.size())
			this.scroll(1);
	}
	
	/**
	 * Used to insert a new string line into this window.
	 * @param text The text line to add.
	 * @param iconx The icon's x position in pixels.
	 * @param icony The icon's y position in pixels.
	 * @param index The index to add the the item.
	 */
	public void addNewSelection(String text, int index,
			float iconx, float icony)
	{
		// The cursor moves forward by one position whatever index the entry was inserted at.
		textLines.add(index, new Selection(text, iconx, icony));
		/*While the cursor is still within the list of text lines,
		 * automatically move the cursor forward.*/
		if(this.getCurrentSelection()<textLines.size())
			this.scroll(1);
	}
	
	/**
	 * Used to add a new string line into this window.
	 * @param text The text line to add.
	 */
	public void addTextLine(String text)
	{
		textLines.add(new Selection(text));
		/*While the cursor is still within the list of text lines,
		 * automatically move the cursor forward.*/
		if(this.getCurrentSelection()<textLines.size())
			this.scroll(1);
	}

	/**
	 * Gets the associated selection window which will be activated when the
	 *  OK button is clicked (or the Enter key pressed).
	 * @return The associated window activated on OK button or Enter key.
	 * Can be null.
	 */
	public WindowSelection getActivatedOnOk()
	{
		return activatedOnOk;
	}

	/**
	 * Sets a new window to be activated upon pressing the OK button or 
	 * the Enter key.
	 * @param activatedOnOk The new activatable window.
	 */
	public void setActivatedOnOk(WindowSelection activatedOnOk)
	{
		this.activatedOnOk = activatedOnOk;
	}

	/**
	 * Gets the associated selection window which will be activated when the
	 *  Cancel button is clicked (or the X button pressed).
	 * @return The associated window activated on Cancel button or X key.
	 * Can be null.
	 */
	public WindowSelection getActivatedOnCancel()
	{
		return activatedOnCancel;
	}

	/**
	 * Sets a new window to be activated upon pressing the Cancel button or 
	 * the X key.
	 * @param activatedOnCancel The new activatable window.
	 */
	public void setActivatedOnCancel(WindowSelection activatedOnCancel)
	{
		this.activatedOnCancel = activatedOnCancel;
	}
	
	public WindowGroup getWindowGroup()
	{
		return windowGroup;
	}

	public void setWindowGroup(WindowGroup windowGroup)
	{
		this.windowGroup = windowGroup;
	}

	@Override
	public void update()
	{
		super.update();
		// Repositioned every frame, so a value set through setCurrentSelection(int) shows on the
		// next draw.
		this.setHighlightPosByIndex(this.currentSelection);
		updateHighLightAlpha();
	}

	
	class Selection
	{
		private String text;
		/**
		 * Sentinel for no icon. Passing it to the constructor keeps the field at the sentinel, and
		 * Float.compare matches it exactly.
		 */
		public static final float NO_ICON_CHOSEN=-999888f;
		private float x=NO_ICON_CHOSEN;
		private float y=NO_ICON_CHOSEN;
		/**
		 * x and y are the top-left source pixels of a 28x28 region of the default icon sheet. A
		 * null text leaves text null, and draw then skips the text for this entry.
		 */
		public Selection(String text, float x, float y)
		{
			if(text!=null)
				this.text=text;
			if(Float.compare(x, NO_ICON_CHOSEN)!=0)
				this.x=x;
			if(Float.compare(y, NO_ICON_CHOSEN)!=0)
				this.y=y;
		}
		public Selection(String text)
		{
			this(text, NO_ICON_CHOSEN, NO_ICON_CHOSEN);
		}
		public Selection(float x, float y)
		{
			this(null, x, y);
		}
		/**
		 * An icon is drawn only when both coordinates are set.
		 */
		public boolean hasIcon()
		{
			if(Float.compare(x, Selection.NO_ICON_CHOSEN)==0 || 
				Float.compare(y, Selection.NO_ICON_CHOSEN)==0)
				return false;
			return true;
		}
		protected String getText()
		{
			return text;
		}
		protected void setText(String text)
		{
			this.text = text;
		}
		public float getX()
		{
			return x;
		}
		public void setX(float x)
		{
			this.x = x;
		}
		public float getY()
		{
			return y;
		}
		public void setY(float y)
		{
			this.y = y;
		}
		
	}
	
	@Override
	public void draw(Batch batch)
	{
		if(this.hidden)
			return;
		update();
		super.draw(batch);
		
		ArrayList<Selection> textLines=this.textLines;
		int lineH=this.getLineHeight();
		
		// Clamps the range to 0..size, so a range left from a longer list never reads past the
		// end. This can happen after clearEntries.
		int min=this.getMinDisplayedIndex();
		int max=this.getMaxDisplayedIndex();
		if(min<0)
			min=0;
		if(max<0)
			max=0;
		
		int sz=textLines.size();
		if(max>sz)
			max=sz;
		if(min>max)
			min=max;
		// Icons are drawn in a first pass and text in a second. The highlight is drawn last so it
		// lies over both.
		int colamt=this.getColumnAmount();
		//Draw icons (if present) first.
		for(int i=min;i<max;)
			for(int j=0;j<colamt && i<max;j++)
			{
				Selection selection=textLines.get(i);
				if(selection==null)
					continue;
				float selectx=selection.getX();
				float selecty=selection.getY();
				if(selection.hasIcon())
				{
					// Rows use integer division: with min 4 and 2 columns, entry 7 is row (7-4)/2
					// = 1, drawn one line height past getY(). The 28x28 source region is drawn at
					// that same size.
					batch.draw(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), 
							this.getX()+this.getElementWidth()*j+this.BORDER_THICKNESS, 
							(i-min)/colamt*lineH + this.getY() + this.BORDER_THICKNESS,
							(int)selectx, (int)(selecty), 
							28, 28);
				}
				i++;
			}
		
		for(int i=min;i<max;)
			for(int j=0;j<colamt && i<max;j++)
			{
				Selection selection=textLines.get(i);
				if(selection==null)
					continue;
				String lineText;
				if((lineText=selection.getText())!=null)
				{
					// Text beside an icon starts 28 pixels further right and loses that much
					// width, never going below 0.
					int widthoffset=selection.hasIcon()?28:0;	
					boolean isTextFaded=isTextFaded(i);
					if(isTextFaded)
						this.drawText(batch, lineText, 
							(int)this.getX()+(int)this.getElementWidth()*j+widthoffset, 
							(int)((i-min)/colamt*lineH + this.getY()+lineH/2) + BORDER_THICKNESS,
							Math.max(this.textWidth(this.getHorzPadding())-widthoffset, 0), 
									Color.GRAY);
					else
						this.drawText(batch, lineText, 
								(int)this.getX()+(int)this.getElementWidth()*j+widthoffset, 
								(int)((i-min)/colamt*lineH + this.getY()+lineH/2) + BORDER_THICKNESS,
								Math.max(this.textWidth(this.getHorzPadding())-widthoffset, 0));
				}
				i++;
			}
		
		this.highlight.draw(batch);
	}
	
	/**
	 * Returns whether this text should be drawn faded with a gray
	 * color. Defaults to always false.
	 * @param index The index of the text to be drawn.
	 * @return True, if the text should be drawn faded, false otherwise.
	 */
	public boolean isTextFaded(int index)
	{
		return false;
	}
	
	/**
	 * Used to scroll up and down through the selection list.
	 * @param dist The distance to scroll by. If this parameter is
	 * less than the number of columns, then the scroll becomes exactly
	 * one row dragged up or down, depending on the sign on the value.
	 */
	public void scroll(int dist)
	{
		// The cursor moves by the exact distance, but the displayed range shifts by at least a
		// full row. With 3 columns, scroll(1) moves the cursor one entry; if that leaves the
		// range, the range shifts by 3.
		currentSelection+=dist;
		int colamt=this.getColumnAmount();
		/*If the distances scrolled by is lower than the number of
		 * columns, just scroll by the number of columns. This is
		 * convenient, as we don't want to scroll a single column 
		 * when there's multiple.*/
		if(Math.abs(dist)<colamt)
			dist=(dist<0)?-colamt:colamt;
		
		int sz=textLines.size();
		System.out.println("sz "+sz);
		// Keeps the cursor within 0..size-1. On an empty list size-1 is -1, and the next check
		// brings it back to 0.
		if(currentSelection>=this.textLines.size())
		{
			currentSelection=sz-1;
		}
		
		if(currentSelection<0)
		{
			currentSelection=0;
		}
		
		// The range moves only when the cursor has left [min, max). maxDisplayedIndex is never
		// lowered below the number of visible rows.
		if(currentSelection>=maxDisplayedIndex || 
				currentSelection<minDisplayedIndex)
		{
			maxDisplayedIndex+=dist;
			minDisplayedIndex+=dist;
			int lines=getVisibleLines();
			
			if(maxDisplayedIndex<lines)
			{
				maxDisplayedIndex=lines;
			}
		}
		System.out.println("currentSelection "+currentSelection);
		
	}
	
	/**
	 * Removes all text lines and selections from this window.
	 */
	public void clearEntries()
	{
		textLines.clear();
	}
	
	/**
	 * Used to insert a new text anywhere in this window's line.
	 * @param text The text to add.
	 * @param line The line to add the text to.
	 */
	public void addText(String text, int line)
	{
		textLines.add(line, new Selection(text));
	}
	
	/**
	 * Used to add a new text to the end of this window's line.
	 * @param text The text to be added.
	 */
	public void addText(String text)
	{
		textLines.add(new Selection(text));
	}
	
	/**Highlight window's maximum width (in pixels).*/
	private final int HIGHLIGHT_WINDOW_W=16;
	/**Highlight window's maximum height (in pixels).*/
	private final int HIGHLIGHT_WINDOW_H=16;
	private final void initHighlihtWindow()
	{
		highlight=new WindowLight(0, 0, //Window x and y 
				HIGHLIGHT_WINDOW_W, HIGHLIGHT_WINDOW_H, //Stretch x and y 
				HIGHLIGHT_WINDOW_W, HIGHLIGHT_WINDOW_H, //Image x and y 
				HIGHLIGHT_WINDOW_X, HIGHLIGHT_WINDOW_Y, //image width and height
				4); //border default
		// The default alpha is the upper bound of the pulse in updateHighLightAlpha.
		highlight.setDefaultAlpha(0.3f);
	}

	@Override
	public void setSize(float w, float h)
	{
		super.setSize(w, h);
		float highlightw=this.getElementWidth();
		// Once created, the highlight spans one cell less the border on each side:
		// getElementWidth() - 2*BORDER_THICKNESS by lineHeight - 2*BORDER_THICKNESS.
		if(highlight!=null)
			highlight.setSize((highlightw - BORDER_THICKNESS*2), 
					(lineHeight-BORDER_THICKNESS*2));
	}
	
	public void turnHighlightOff()
	{
		// With a default of 0 the pulse is capped at 0 and then floored, so the highlight stays at
		// alpha 0.01.
		highlight.setDefaultAlpha(0);
	}
	
	public void turnHighlightOn()
	{
		highlight.setDefaultAlpha(0.3f);
	}
	
	private int highlightUpdateDir=1;
	private float highlighttimer=0;
	protected void updateHighLightAlpha()
	{
		float delta=CurrentScene.getCurrentFrameDelta();
		// The direction flips every 0.4 seconds and alpha moves 0.5 per second, so a half-cycle
		// spans up to 0.2. With the default of 0.3 the highlight fades between 0.3 and 0.1.
		highlighttimer+=delta;
		if(highlighttimer>0.4f)
		{
			highlighttimer=0;
			highlightUpdateDir*=-1;
		}
		WindowLight highlight=this.highlight;
		highlight.setAlpha(highlight.getAlpha()+0.5f*delta*highlightUpdateDir);
		
		if(highlight.getAlpha()>highlight.getDefaultAlpha())
			highlight.setAlpha(highlight.getDefaultAlpha());
		// The floor is applied after the cap, so it wins when the default alpha is below 0.01.
		if(highlight.getAlpha()<0.01f)
			highlight.setAlpha(0.01f);
	}
	
	protected int getLineHeight()
	{
		return lineHeight;
	}

	private int getVisibleLines()
	{
		// Counts whole lines only: a 150-pixel height with 28-pixel lines gives 5.
		return (int)(this.getHeight() / this.getLineHeight());
	}
	
	@Override
	protected void addListeners()
	{
		this.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				// Clicks are dropped while the window is invisible, hidden or ignoring clicks.
				if(!WindowSelection.this.isVisible())
					return;
				if(WindowSelection.this.isHidden())
					return;
				if(isIgnoringClicks())
					return;
				super.clicked(event, x, y);
			}
			@Override
			public void enter(InputEvent event, float x, float y, int pointer,
					Actor fromActor)
			{
				super.enter(event, x, y, pointer, fromActor);
			}
			
			@Override
			public void exit(InputEvent event, float x, float y, int pointer,
					Actor toActor)
			{
				super.exit(event, x, y, pointer, toActor);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer)
			{
				// Dragging moves the highlight without confirming. Drags only arrive for presses
				// that touchDown accepted, so ignored presses produce no drags.
				super.touchDragged(event, x, y, pointer);
				if(!WindowSelection.this.isVisible())
					return;
				if(WindowSelection.this.isHidden())
					return;
				setCurrentSelectionByXY(event, x, y);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				if(WindowSelection.this.isHidden())
					return false;
				if(!WindowSelection.this.isVisible())
					return false;
				if(isIgnoringClicks())
					return false;
				super.touchDown(event, x, y, pointer, button);
				// A press on the entry that is already highlighted confirms it, while a press
				// elsewhere only moves the highlight. Returning true keeps drag and release events
				// coming to this listener.
				int oldSelection=currentSelection;
				boolean onEntry=setCurrentSelectionByXY(event, x, y);
				System.out.println("oldSelection "+oldSelection);
				System.out.println("currentSelection "+currentSelection);
				if(oldSelection==currentSelection && onEntry)
					onOk();
				return true;
			}
		});
	}
	
	/**
	 * Gets the default number of columns this window has.
	 * Override this function to change how many columns
	 * are present in this window.
	 * @return The number of columns in this window.
	 */
	public int getColumnAmount()
	{
		return columnAmount;
	}
	
	@Override
	public float textWidth(float padding)
	{
		return (this.getWidth() / this.getColumnAmount() - padding);
	}

	public float getElementWidth()
	{
		// Uses the background width and treats 0 columns as 1 to avoid dividing by zero.
		return this.background.getWidth() / Math.max(this.getColumnAmount(), 1);
	}
	
	private int getMaxDisplayedIndex()
	{
		return this.maxDisplayedIndex;
	}
	
	private int getMinDisplayedIndex()
	{
		return this.minDisplayedIndex;
	}
	
	public void setMaxDisplayedIndex(int index)
	{
		maxDisplayedIndex=index;
	}
	
	public void setMinDisplayedIndex(int index)
	{
		minDisplayedIndex=index;
	}
	
	private int getRelativeIndexFromY(float y)
	{
		return (int)(y / getLineHeight());
	}
	
	public boolean isIgnoringClicks()
	{
		return isIgnoringClicks;
	}

	/**
	 * @param ignore Set whether the this window should allow click and key
	 * events to be processed in it. Set to true if this window should
	 * not allow clicks.
	 */
	public void setIgnoringClicks(boolean ignore)
	{
		this.isIgnoringClicks = ignore;
	}

	/**
	 * This version of the onOK event allows for nesting windows together.
	 * e.g. The current window selection can trigger a similar or lower window
	 * to be called.
	 */
	protected void onOk()
	{
		System.out.println("onOK: "+this.getWidth());
		// The next window is activated and this one deactivated before the processor runs, so the
		// processor sees the new window already active.
		if(activatedOnOk!=null)
		{
			activatedOnOk.activate();
			deactivate();
		}
		if(windowSelectionProcessor!=null)
		{
			windowSelectionProcessor.onOk(currentSelection, windowGroup);
		}
	}

	protected void onCancel()
	{
		System.out.println("onCancel");
		// This window is hidden only when a cancel window exists. Otherwise it stays active and
		// only the processor is told.
		if(activatedOnCancel!=null)
		{
			activatedOnCancel.activate();
			deactivate();
			this.hide();
		}
		if(windowSelectionProcessor!=null)
		{
			windowSelectionProcessor.onCancel(currentSelection, windowGroup);
		}
	}

	private boolean setCurrentSelectionByXY(InputEvent event, float x, float y)
	{
		// Index = row * columns + column + first displayed index. With 28-pixel lines, 100-pixel
		// cells, 3 columns and min 6, a press at (250, 60) gives 2*3 + 2 + 6 = 14. Presses past
		// the last entry are ignored and give false.
		int tmpSelection=((int)y / getLineHeight() * 
				this.getColumnAmount())+((int)(x / this.getElementWidth()))
					+getMinDisplayedIndex();
		if(tmpSelection< textLines.size())
		{
			this.setCurrentSelection(y);
			this.currentSelection=tmpSelection;
			this.setHighlightPosByIndex(this.currentSelection);
			return true;
		}
		return false;
	}

	private void setHighlightPosByIndex(int realIndex)
	{
		int colamt=this.getColumnAmount();
		
		// The row counts from the first displayed entry, but the column comes from the absolute
		// index. The y position is kept between getY() and the top edge minus the highlight
		// height.
		int index = (realIndex-getMinDisplayedIndex()) / colamt; 
		float ypos=(index) * this.getLineHeight() + this.BORDER_THICKNESS +
			this.getY();
		float xpos=(realIndex % colamt) * this.getElementWidth()
			+ this.getX();
		if(ypos<getY())
			ypos=getY();
		highlight.setPosition(xpos + this.BORDER_THICKNESS,
				Math.min(ypos, getY() + getHeight() - highlight.getHeight()) + this.BORDER_THICKNESS / 2);
	}

	private void setCurrentSelection(float y)
	{
		int relativeInd=getRelativeIndexFromY(y);
		int realIndex=relativeInd+ getMinDisplayedIndex();
		this.currentSelection=realIndex;
	}
	
	
	@Override
	public boolean keyDown(int keycode)
	{
		// While active and not ignoring clicks, every key is reported as handled, including keys
		// with no action, so later input processors do not receive it.
		if(!this.isActive())
			return false;
		if(this.isIgnoringClicks())
			return false;
		GameHotkeys hkeys=GlobalGameData.getGlobalRef().getHotkeys();
		
		switch(keycode)
		{
			// UP moves forward one row and DOWN back one. This matches draw, which places each
			// later row one line height further along y.
			case Keys.UP:
				this.scroll(1*getColumnAmount());
				break;
			case Keys.DOWN:
				this.scroll(-1*getColumnAmount());
				break;
			case Keys.LEFT:
				this.scroll(-1);
				break;
			case Keys.RIGHT:
				this.scroll(1);
				break;
				
			case Keys.X:
				this.onCancel();
				break;
				
			case Keys.ENTER:
				// Acts only on the frame Enter went down.
				if(Gdx.input.isKeyJustPressed(Keys.ENTER))
					this.onOk();
				break;
				
			case Keys.ESCAPE:
				this.onCancel();
				break;
				
			default:
				// Bindings are checked only for keys not matched above, so a binding equal to a
				// fixed key gets that key's action. The interact binding confirms without the
				// just-pressed check.
				if(keycode==hkeys.getUpBinding().getKeycode()){
					this.scroll(1*getColumnAmount());
					break;
				}
				if(keycode==hkeys.getDownBinding().getKeycode()){
					this.scroll(-1*getColumnAmount());
					break;
				}
				if(keycode==hkeys.getLeftScrollBinding().getKeycode()){
					this.scroll(-1);
					break;
				}
				if(keycode==hkeys.getRightScrollBinding().getKeycode()){
					this.scroll(1);
					break;
				}
				if(keycode==hkeys.getInteractBinding().getKeycode()){
					this.onOk();
					break;
				}
				break;
		}
		
		return true;
	}
	@Override
	public boolean keyTyped(char character)
	{
		if(!this.isActive())
			return false;
		if(this.isIgnoringClicks())
			return false;
		
		return false;
	}
	@Override
	public boolean keyUp(int keycode)
	{
		if(!this.isActive())
			return false;
		if(this.isIgnoringClicks())
			return false;
		
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer,
			int button)
	{
		// These InputProcessor callbacks never consume an event; touch handling goes through the
		// ClickListener instead.
		if(!this.isActive())
			return false;
		if(this.isIgnoringClicks())
			return false;
		
		return false;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if(!this.isActive())
			return false;
		if(this.isIgnoringClicks())
			return false;
		
		return false;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		if(!this.isActive())
			return false;
		if(this.isIgnoringClicks())
			return false;
		
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		if(!this.isActive())
			return false;
		
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		if(amountY == 0)
			return false;
		return scrolled(amountY > 0 ? 1 : -1);
	}
	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}
	public boolean scrolled(int amount)
	{
		if(!this.isActive())
			return false;
		// A positive wheel amount moves the cursor back. Returning false lets other processors see
		// the event too.
		scroll(-1 * amount);
		return false;
	}

	public void setCurrentSelection(int selection) 
	{
		this.currentSelection=selection;
	}

	public int getCurrentSelection() 
	{
		return currentSelection;
	}
}
