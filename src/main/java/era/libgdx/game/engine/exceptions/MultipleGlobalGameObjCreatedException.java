/*
 * Checked GameException whose overridden getMessage always yields the same constant sentence for
 * every instance.
 */
package era.libgdx.game.engine.exceptions;

public class MultipleGlobalGameObjCreatedException extends GameException {


	private static final long serialVersionUID = 5957612209960764284L;

	@Override
	public String getMessage() {
		return "Only one instance of GlobalGameData may be created";
	}
}
