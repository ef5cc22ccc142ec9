/*
 * Window group whose coordinate and type lookup returns null, so it never finds a window.
 */
package era.libgdx.game.engine.cardgame;

import era.libgdx.game.engine.ui.WindowGroup;
import era.libgdx.game.engine.ui.WindowLight;

public class ViewCardGame1v1 implements WindowGroup {

	@Override
	public WindowLight windowUnderXY(int x, int y, Class<? extends WindowLight> t)
	{
		return null;
	}
}
