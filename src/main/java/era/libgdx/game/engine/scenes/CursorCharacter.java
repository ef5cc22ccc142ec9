package era.libgdx.game.engine.scenes;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/** A character that represents the user's cursor for the sake of walls, etc.
 * Just four in width/height.
 * @implNote The x, y positions are stored in floats.
 */
class CursorCharacter extends GameCharacterBasic {

	private static final long serialVersionUID = 355292119565649419L;

	public CursorCharacter(GlobalGameIDGen idGen, boolean cacheImmediate) {
		super(idGen, cacheImmediate);
		// The sprite is a 4x4 square, and the collision box is also 4x4.
		setSprWidth(4); 
		setSprHeight(4);
		setCollisionHeight(4);
		setCollisionWidth(4);
	}

	/** Set x position */
	@Override
	public void setX(float n) {
		// This writes the field directly and does not call the superclass setter.
		x = n;
	}

	/** Set y position */
	@Override
	public void setY(float n) {
		y = n;
	}

}
