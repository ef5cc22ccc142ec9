/*
 * Builds a one-row summary of a deck as selectable entries. There are seven unit counts, each
 * beside its own icon tile, followed by the deck's average level. setCurrentDeck clears the old
 * entries first, and a null deck leaves the window empty.
 */
package era.libgdx.game.engine.ui;

import era.libgdx.game.engine.cardgame.Deck;
import era.libgdx.game.engine.gamedata.settings.GameSettings;

public class WindowDeckData extends WindowSelection {
	private Deck deck;
	public WindowDeckData(int x,int y,OnWindowSelection processor,
			WindowSelection onokwindow,WindowSelection oncancelwindow) {
		super(x,y,300,84,4,
				processor,onokwindow,oncancelwindow);
	}
	public void setCurrentDeck(Deck deck) {
		this.deck = deck;
		textLines.clear();
		
		if (deck == null) {
			return;
		}
		
		int iconw = 28;
		int iconh = 28;
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
		// Units 1 to 7 use icon tiles at columns 9 to 15 of row 1, each showing
		// deck.countUnitNumber(i).
		for (int i = 1;i < 8;++i) {
			builder.delete(0, builder.length);
			builder.append(deck.countUnitNumber(i));
			addNewSelection(
					builder.toString(),
					8*iconw+i*iconw,iconh*1);
		}
		addText("");
		builder.delete(0, builder.length);
		// The average level is truncated to 3 digits and placed at icon column 16.
		builder.append(GameSettings.truncateFloat(deck.countAverageLevel(), 3));
		addNewSelection(builder.toString(), iconw*16,iconh*1);
	}
}
