/*
 * Checked GameException reporting a fixed message through its overridden getMessage, regardless of
 * where thrown.
 */
package era.libgdx.game.engine.exceptions;

public class MultipleGlobalGameIDGenCreatedException extends GameException {

	
	private static final long serialVersionUID = -487726651561762285L;
	
	@Override
	public String getMessage() {
		return "Only one instance of GlobalGameIDGen may be created";
	}
}
