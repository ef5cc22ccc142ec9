/*
 * Shows a 32x32 preview sprite that follows the cursor's tile and places a held item there.
 * setItem arms it, update snaps the preview each frame, and placeCurrentItemOntoMap writes the
 * preview position into the item; the preview is visible only while an item is held.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * For placing items onto the map
 */
public class PlacementSelection extends GameData {
	private static final long serialVersionUID = 4821499037901735628L;
	private PlacementCharacter gcb;
	private Item itm;
	
	public PlacementSelection(GlobalGameIDGen idgen) {
		// A single-frame, non-directional sprite with zero maximum speed on both axes.
		gcb = new PlacementCharacter(idgen, false);
		gcb.setTexturePath("tilsetTemple.png");
		gcb.setTextureRegionX(20);
		gcb.setTextureRegionY(20);
		gcb.setSprWidth(32);
		gcb.setSprHeight(32);
		gcb.setUseDirectionalAnimations(false);
		gcb.setStandingAnimFrame(0);
		gcb.setSprAnimVertFrames(1);
		gcb.setSprAnimHorzFrames(1);
		gcb.velocity.setMaxSpeedX(0);
		gcb.velocity.setMaxSpeedY(0);
	}

	public GameCharacterBasic getGameCharacter() {
		return gcb;
	}
	
	/** Set the item to be placed on map */
	public void setItem(Item itm) {
		this.itm = itm;
	}
	
	/**
	 * Requires an item to be set; if placement fails the item is kept, so it stays visible and can
	 * be placed again.
	 */
	public void placeCurrentItemOntoMap() {
		itm.setXNoCache(gcb.getX());
		itm.setYNoCache(gcb.getY());
		if (GameUsable.placeItemOnMapUsingPlacementObject(itm, itm.getEffectId()))
		itm = null;
	}
	
	public void update(float delta) {
		GameCharacterBasic cursor = CurrentScene.getCursorCharacter();
		// Tile indices times 32 give the tile's pixel corner, e.g. tile 3, 5 puts the preview at
		// 96, 160.
		gcb.setPosition(cursor.getTileX()*32, 
				cursor.getTileY()*32);
	}
	
	public boolean isVisible() {
		if (itm != null) return true;
		return false;
	}
	
	/**
	 * Visibility follows the enclosing selection's item, and the position setters only assign the
	 * fields without calling the base implementation.
	 */
	class PlacementCharacter extends GameCharacterBasic {
		private static final long serialVersionUID = -6455803790637413792L;

		public PlacementCharacter(GlobalGameIDGen idGen,
				boolean cacheImmediate) {
			super(idGen, cacheImmediate);
		}

		@Override
		public void setX(float x) {
			this.x = x;
		}

		@Override
		public void setY(float y) {
			this.y = y;
		}

		@Override
		public void setPosition(float x, float y) {
			this.x = x;
			this.y = y;
		}

		@Override
		public boolean isVisible() {
			if (PlacementSelection.this.itm != null) return true;
			return false;
		}
		
	}
}
