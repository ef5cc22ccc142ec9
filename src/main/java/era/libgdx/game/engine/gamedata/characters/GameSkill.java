/*
 * A skill as an Item, built from an id generator, an id and icon coordinates; it adds no
 * behaviour.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class GameSkill extends Item {
	private static final long serialVersionUID = -7801710045594302410L;

	public GameSkill(GlobalGameIDGen idgen, int id, int iconX, int iconY) {
		super(idgen,id,iconX,iconY);
	}

}
