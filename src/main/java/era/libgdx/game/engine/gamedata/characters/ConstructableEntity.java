/*
 * A durable entity that adds no behavior; it only passes the id generator and caching flag to its
 * parent.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class ConstructableEntity extends DurableEntity {

	private static final long serialVersionUID = -3178986720985454714L;

	public ConstructableEntity(GlobalGameIDGen idGen,boolean cacheImmediate) {
		super(idGen,cacheImmediate);
	}
	
}
