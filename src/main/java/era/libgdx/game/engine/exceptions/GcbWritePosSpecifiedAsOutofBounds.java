/*
 * Checked GameException with a constant getMessage, needing no constructor arguments or cause.
 */
package era.libgdx.game.engine.exceptions;

public class GcbWritePosSpecifiedAsOutofBounds extends GameException {


	private static final long serialVersionUID = -6761814531376247944L;
	
	@Override
	public String getMessage() {
		return "A GcbArray must be initialized with a writePos <= its length";
	}
}
