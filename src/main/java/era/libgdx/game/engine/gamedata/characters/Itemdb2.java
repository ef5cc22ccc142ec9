/*
 * Builds a hand-cannon Item, sets its armor, slot, sprite, level-scaled stats, projectile and
 * abilities, then randomizes weight and durability.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class Itemdb2 {
	
	public static Item handCannon(GlobalGameIDGen idgen,int id, int level, int iw, int ih, int style) {
		// Icon coordinates are the iw/ih indices times 28, so iw=2, ih=3 gives 56, 84.
		Item itm = new Item(idgen,id,iw*28,ih*28,6);
		ItemsDB.initGenericArmor(itm,4,20,4,20,12,0,1,3);
		itm.addEquipSlot(5);
		itm.setSprTextureRegion(20, 4);
		itm.setHorzAndVertFrames(1, 3);
		itm.setStandingAnimFrame(0);
		itm.changeBaseStats(style,0,ItemsDB.statFunction(level));
		itm.setToNoPlayerEarlyAccess();
		itm.setProjectileId(193);
		itm.setAiAndPlayerAbilityId(32, 4);
		
		return ItemsDB.randomizeWeightAndDurabilty(itm,30f,2f,3000f,1000f);
	}
}
