/*
 * A serializable callback that decides what happens when a moving character bumps another.
 */
package era.libgdx.game.engine.gamedata.characters;

import java.io.Serializable;

public interface CollisionProcessor extends Serializable {
	public abstract void processCollision(GameCharacterBasic mover,GameCharacterBasic bumped);
}
