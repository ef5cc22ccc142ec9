/*
 * Finds the window of a given class under a point, which deck windows use to resolve drop targets.
 */
package era.libgdx.game.engine.ui;

public interface WindowGroup {
	public WindowLight windowUnderXY(int x,int y,Class<? extends WindowLight> varient);
}
