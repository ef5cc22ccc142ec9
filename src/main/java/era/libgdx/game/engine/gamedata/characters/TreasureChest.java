/*
 * A fixed chest sprite that gives its stored items once. Clicking it within 96 units, or
 * interacting with it, leads to processPlayerOpening. Opening is refused while the chest is
 * inaccessible (set by initInaccessible and changed by flipAccessible) or while the player lacks a
 * key of requiredKeyLevel. A successful opening shows the open frame, hands out every nonzero
 * stored item id, plays a sound and starts a despawn with duration 4. itemTaken makes later
 * openings do nothing.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

public class TreasureChest extends GameCharacterNPC {

	private static final long serialVersionUID = 8490714963798207680L;
	private int switchId = -1;
	private boolean accessible = true;
	private boolean itemTaken;

	public boolean isAccessible() {
		return accessible;
	}
	
	/**
	 * The "Unlocked!" popup appears only when access is turned on for a chest that is not
	 * destroyed.
	 */
	public void flipAccessible(boolean onoff) {
		accessible = onoff;
		if(onoff && !getDestroyed()) {
			CurrentScene.addPopupText("Unlocked!",(int)getCenterX(),(int)getAboveY(),1.1f,0.1f,0.9f, 0.5f,1.0f);
		}
	}

	public int getSwitchId() {
		return switchId;
	}
	
	public void initInaccessible(int switchId) {
		this.switchId = switchId;
		accessible = false;
	}
	
	public TreasureChest(GlobalGameIDGen idgen) {
		super(idgen);
		getVelocity().setMaxSpeed(0f, 0f);
		setSprTextureRegion(8,19);
		setSprSize(32,32);
		// Two horizontal frames: frame 1 is shown until opening, then processPlayerOpening
		// switches to frame 0.
		setHorzAndVertFrames(2,1);
		setUseDirectionalAnimations(false);
		setStandingAnimFrame(1);
		setIsOnlyDrawStandingFrame(true);
	}
	
	@Override public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
		if(!isAccessible()) {
			CurrentScene.addGenericPopupOverPlayer("Locked!");
			return false;
		}
		// The superclass result is returned only when the player is too far away; a close player
		// always gets true.
		boolean reg = super.onCursorClickedOn(cursor, hud);
		
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(p.wbatClose(this, 96f)) {
			onPlayerInteract(p);
			return true;
		} else 
			CurrentScene.tooFarPopup(p);
		return reg;
	}

	private int dropTableId = -1;
	
	public void setDropTableId(int dtid) {
		dropTableId = dtid;
	}
	
	public int getDropTableId() {
		return dropTableId;
	}

	/**
	 * Five item-id slots in which 0 means empty; givePlayerContents skips 0, and
	 * getPreDeterminedItems reports only the first slot.
	 */
	private final int[] preDeterminedItems = new int[5];

	public int getPreDeterminedItems() { return preDeterminedItems[0]; }
	
	public void addPreDeterminedItem(int preDeterminedItem) {
		Item.matchAndReplaceInAry(0,preDeterminedItem,true,preDeterminedItems);
	}

	private int requiredKeyLevel = 0;//0 means no key required.
	
	public int getRequiredKeyLevel() {
		return requiredKeyLevel;
	}
	
	public void setRequiredKeyLevel(int requiredKeyLevel) {
		this.requiredKeyLevel = requiredKeyLevel;
	}
	
	@Override public void onPlayerInteract(GamePlayer p) {
		if(!isAccessible()) {
			CurrentScene.addGenericPopupOverPlayer("Locked!");
			return;
		}
		processPlayerOpening(p);
	}
	
	
	public void processPlayerOpening(GamePlayer p) {
		if(itemTaken) {
			return;
		}
		// A level of 0 or below skips the key check entirely.
		if(requiredKeyLevel > 0){
			//the key is only checked for, not used up
			Item itm = p.getKeyFromInventory(requiredKeyLevel);
			
			if(itm == null) {
				CurrentScene.displayDontHaveRequiredKeyNotification(p, requiredKeyLevel);
				return;
			}
		}

		setStandingAnimFrame(0);

		givePlayerContents(p);
		resetDespawnTimer();
		despawnDuration = 4;
		despawnRange = 0;
		itemTaken = true;
	}
	
	private void givePlayerContents(GamePlayer p) {
		int len = preDeterminedItems.length;
		int itemId;
		for(int i = 0; i < len; i++) {
			if ((itemId = preDeterminedItems[i]) != 0) {
				p.gainNewItem(ItemsDB.newItem(itemId));
			}
		}
		Sounddb.playNewSound(18,1.0f);
	}
	
	@Override
	public void onCursorHover(float realCursorX, float realCursorY) {
		// A key level takes priority in the tooltip; otherwise "locked" appears only while the
		// chest is inaccessible.
		GlobalImageCache.setToolTipText(null,"Treasure Chest\n"+(requiredKeyLevel > 0 ? "locked lvl "+requiredKeyLevel : (accessible ? "" : "locked")),0f,0f);
	}

}
