/*
 * Bag-carrying item whose bag always gets craft group 18, including bags rebuilt by setBagSize,
 * because createBag is overridden.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class KeyRing extends ItemWithBag {
	private static final long serialVersionUID = -7508928228014980209L;

	public KeyRing(GlobalGameIDGen idgen, int id, int size) {
		super(idgen,id,size);
		setIconX(168);


		// Replaces the texture region set by ItemWithBag.
		setTextureRegionX(41);
		setTextureRegionY(21);
		setEffectId(14);
		bag.addCraftGroup(18);
	}
	
	@Override
	public void createBag(int size) {
		bag = new GameBag(size);
		bag.addCraftGroup(18);
	}
}
