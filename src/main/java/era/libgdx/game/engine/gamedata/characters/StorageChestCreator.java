/*
 * Item that carries the size of a storage chest. Neither constructor sets the size, so it stays 0
 * until setStorageChestSize is called.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class StorageChestCreator extends Item
{
	private static final long serialVersionUID = 7155287488682718602L;
	
	private int storageChestSize;
	
	public StorageChestCreator(GlobalGameIDGen idgen, int index, int iconX, int iconY) {
		super(idgen, index, iconX, iconY);
	}
	public StorageChestCreator(GlobalGameIDGen idgen, int index, int iconX,
			int iconY, int itemEffectId) {
		super(idgen, index, iconX, iconY, itemEffectId);
		
	}



	public int getStorageChestSize() {
		return storageChestSize;
	}

	public void setStorageChestSize(int storageChestSize) {
		this.storageChestSize = storageChestSize;
	}
	
	

}
