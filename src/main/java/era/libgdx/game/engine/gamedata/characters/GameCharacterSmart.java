/*
 * A character type that adds no behaviour of its own and always builds its base character with
 * false.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class GameCharacterSmart extends GameCharacterBasic {

	private static final long serialVersionUID = -5516674639593732684L;

	public GameCharacterSmart(GlobalGameIDGen idGen, boolean cacheImmediate) {
		super(idGen, false);

	}

}
