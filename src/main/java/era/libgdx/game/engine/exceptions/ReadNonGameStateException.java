/*
 * Checked GameException whose overridden getMessage returns one constant text for every instance.
 */
package era.libgdx.game.engine.exceptions;

public class ReadNonGameStateException extends GameException {

	private static final long serialVersionUID = 2911116327816773967L;

	@Override
	public String getMessage() {
		return "Only an instance of Game State may be loaded by ";
	}

}
