/*
 * Two-option selection window placed 20 pixels left of a deck collection display (x minus 28 plus
 * 8) at the display's top edge; confirming option 0 scrolls the display by 1 and option 1 by -1,
 * and nothing happens without a display.
 */
package era.libgdx.game.engine.ui;

public class WindowCollectionScroller extends WindowSelection
{
	private WindowDeckCollectionDisplay display;
	public WindowCollectionScroller(WindowDeckCollectionDisplay display)
	{
		super( (int) ( display.getX() - 28 + 8 ), (int) (display.getY() + display.getHeight()), 28, 48, 1, null, null, null); this.display = display;
	int w = 28, h = w;
	
	addNewSelection(null, w * 6, h * 3);
	addNewSelection(null, w * 5, h * 3);
	}
	
	@Override
	public void onOk()
	{
		if(display == null) return;

		switch(getCurrentSelection())
		{
		case 0:
			display.scrolled(1);
		break;
		case 1:
			display.scrolled(-1);
		break;
		}
	}
	
}
