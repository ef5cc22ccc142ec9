/*
 * Checked GameException whose getMessage returns one fixed text, so instances carry no per-case
 * detail.
 */
package era.libgdx.game.engine.exceptions;

public class GcbAryNullsNotAtEndException extends GameException {


	private static final long serialVersionUID = 6060163493378419436L;
	
	@Override
	public String getMessage() {
		return "All non-null values in a GcbArray must precede all null values";
	}
}
