/*
 * A battler NPC that can change its dialogue after it gives the player an item. Once the item is
 * handed over, the pending item, the confirmation mode and the bubble are cleared, and the
 * interaction replays from page 1. In attack mode, text entry 1 then becomes one of the dare
 * lines, with a turn-hostile confirmation.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.ui.HudStage;

class ComplexNPC extends GameWorldBattler {

	
	public ComplexNPC(GlobalGameIDGen idgen) {
		super(idgen);
	}

	private static final long serialVersionUID = -2828403400923339688L;
	
	@Override
	public void onAfterItemGivenToPlayer(GamePlayer p) {
		itemIdToGive = 0;
		amtItemToGive=0;
		this.setConfirmationMode(null);
		interactText.setCurrentPage(1);
		GlobalImageCache.setTextBubble(null, null, 0, 0);
		onPlayerInteract(p);
		if(ATTACKMODEAFTERGIVING==modeAfterGivingItem) {
			interactText.setTextByArray(1, genericDareYouAttackMeString);
			setConfirmationMode(HudStage.ConfirmationMode.TURN_HOSTILE);
			interactText.setShowConfirmation(1,2);
			interactText.setDisplayedIndex(0);
		}
	}
	
	/**
	 * -1 means no follow-up; ATTACKMODEAFTERGIVING, value 1, is the only mode acted on here.
	 */
	protected int modeAfterGivingItem=-1;
	
	public static final int ATTACKMODEAFTERGIVING =1;
	
	public static final String[] genericDareYouAttackMeString = new String[] {
			":\n You dare raise your hand against me?",
			":\n Do not be a fool...",
			":\n Is this really a battle you seek?..",
			""
	};

	public int getModeAfterGivingItem() {
		return modeAfterGivingItem;
	}

	public void setModeAfterGivingItem(int modeAfterGivingItem) {
		this.modeAfterGivingItem = modeAfterGivingItem;
	}

}
