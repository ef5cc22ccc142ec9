/*
 * Abstract checked-exception base that each game exception shown here extends.
 */
package era.libgdx.game.engine.exceptions;

public abstract class GameException extends Exception {


	private static final long serialVersionUID = -4121111767564206141L;

}
