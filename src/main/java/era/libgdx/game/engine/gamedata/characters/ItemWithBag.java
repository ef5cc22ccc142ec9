/*
 * Item that owns its own GameBag, built at the size given to the constructor and rebuilt by
 * setBagSize. When the item joins or leaves a character's bag list, this bag is added or removed
 * after the parent class does its part.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class ItemWithBag extends Item {

	private static final long serialVersionUID = -456781715687862464L;
	protected GameBag bag;
	public ItemWithBag(GlobalGameIDGen idgen, int id, int size) {
		super(idgen,id,140, 112);

		createBag(size);

		setTextureRegionX(33);
		setTextureRegionY(20);
		setSprAnimVertFrames(1);
		setSprAnimHorzFrames(1);
		setUseDirectionalAnimations(false);
		setStandingAnimFrame(0);
		setSprWidth(24);
		setSprHeight(24);
	}
	/**
	 * Subclasses override this to set up each new bag, and it also runs for every setBagSize call.
	 */
	public void createBag(int size) {
		bag = new GameBag(size);
	}
	@Override
	public void removeBagFromAllBags(GameCharacterNPC npc) {
		super.removeBagFromAllBags(npc);
		npc.removeBag(bag);
	}
	@Override
	public void addBagToAllBags(GameCharacterNPC npc) {
		super.addBagToAllBags(npc);
		npc.addBag(bag);
	}
	@Override
	public GameBag getBag() {
		return bag;
	}
	
	/**
	 * A fresh bag replaces the old one; nothing copies the old contents across.
	 */
	@Override 
	public void setBagSize(int size) {
		createBag(size);
	}
}
