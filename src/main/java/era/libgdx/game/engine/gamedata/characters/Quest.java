/*
 * A quest record holding dialogue for each stage, an item and amount the player must hand in,
 * optional starting items and a reward table. Callers can check
 * playerHasItemRequiredForCompletion, then call finishQuest, which takes the required items, sets
 * the flags and hands out rewards. isFinished and isReadyToFinish change only through their
 * setters and finishQuest.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameData;

import java.util.HashMap;
import java.util.Set;

public class Quest extends GameData {

	private static final long serialVersionUID = 1225731636743239468L;
	
	private boolean isFinished = false;
	
	private String[] duringQuestText;
	private String[] onFinishingText;
	private String[] afterFinishedText;
	private HashMap<Integer,Integer> rewards;//<item id,amount>
	private int completionItemId;
	private int completionItemQuantity;
	private int startItemId;
	private int startItemQuantity;
	
	private boolean removeRequiredItemsForCompletion = true;
	
	private boolean isReadyToFinish;

	public Quest(int completionItemId, int completionItemQuantity) {
		this.completionItemId = completionItemId;
		this.completionItemQuantity = completionItemQuantity;
		rewards = new HashMap<Integer,Integer>();
	}
	
	public void givePlayerStartItems() {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		
		// A quantity of zero or less gives nothing.
		if(startItemQuantity > 0) {
			Item itm = ItemsDB.newItem(startItemId);
			p.gainNewItem(itm);
			// Non-stackable items come as separate copies: quantity 3 gives this one plus two
			// more. A stackable item is a single instance whose amount is set to the quantity
			// after it has been gained.
			if(!itm.isStackable()) {
				for(int i = 1; i < startItemQuantity; i++) {
					p.gainNewItem(ItemsDB.newItem(startItemId));
				}
			}
			else {
				itm.setCurrentAmount(startItemQuantity);
			}
		}
		
	}
	
	public void setStartItem(int itemid, int amt) {
		this.startItemId = itemid;
		this.startItemQuantity = amt;
	}
	
	public int getStartItemId() {
		return startItemId;
	}

	public void setStartItemId(int startItemId) {
		this.startItemId = startItemId;
	}

	public int getStartItemQuantity() {
		return startItemQuantity;
	}

	public void setStartItemQuantity(int startItemQuantity) {
		this.startItemQuantity = startItemQuantity;
	}

	public boolean isRemoveRequiredItemsForCompletion() {
		return removeRequiredItemsForCompletion;
	}

	public void setRemoveRequiredItemsForCompletion(
			boolean removeRequiredItemsForCompletion) {
		this.removeRequiredItemsForCompletion = removeRequiredItemsForCompletion;
	}
	
	public void setIsReadyToFinish(boolean b) { isReadyToFinish = b; }
	
	public boolean isReadyToFinish() { return isReadyToFinish; }
	
	public String[] getDuringQuestText() {
		return duringQuestText;
	}
	
	public void setDuringQuestText(String[] text) {
		this.duringQuestText = text;
	}
	
	public String[] getOnFinishingText() {
		return onFinishingText;
	}
	
	public void setOnFinishingText(String[] text) {
		this.onFinishingText = text;
	}
	
	public String[] getAfterFinishedText() {
		return afterFinishedText;
	}
	
	public void setAfterFinishedText(String[] text) {
		this.afterFinishedText = text;
	}
	
	/**
	 * Setting the same id again replaces its earlier amount.
	 */
	public void setRewardItem(int itmid, int amt) {
		rewards.put(itmid, amt);
	}

	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}
	
	public boolean finishQuest(GamePlayer p) {
		// Items are removed first when required. If that fails, the flags stay as they were and no
		// reward is given.
		boolean removed = !removeRequiredItemsForCompletion
				|| p.removeItemRespectsAmount(completionItemId, completionItemQuantity);
		// When removal is off, the || short-circuits and the inventory is never touched.
		if(!removed) return false;
		isFinished = true;
		isReadyToFinish = false;
		givePlayerRewardItems(p);
		return true;
	}
	
	public void givePlayerRewardItems(GamePlayer p) {
		Set<Integer> keys = rewards.keySet();
		int times = 1;
		Item reward;
		// Each reward id is given its amount, and ids for which ItemsDB.newItem returns null are
		// skipped. Example: {5=3} gives three separate items if item 5 is non-stackable, or one
		// item with amount 3 if it is stackable.
		for(Integer i : keys) {
			times = rewards.get(i);
			reward = ItemsDB.newItem(i);
			if(reward != null) {
				if(reward.isStackable()) {
					reward.setCurrentAmount(times);
					p.gainNewItem(reward);
				}
				else {
					for(int j = 0; j < times; j++) {
						p.gainNewItem(ItemsDB.newItem(i));
					}
				}
			}
		}
	}
	
	/**
	 * Finds out if a player has the required item(s) to complete the quest
	 * and returns the result. If the item id is 0 then this will always
	 * return true.
	 * @param p
	 */
	public boolean playerHasItemRequiredForCompletion(GamePlayer p) {
		boolean hasAmt;
		// Currency ids are compared against the player's currency total rather than inventory
		// items.
		if(GamePlayer.isCurrency(completionItemId)) {
			hasAmt = p.getCurrencyAmount() >= completionItemQuantity;
		}
		else {
			hasAmt = p.hasAmountOfItem(completionItemId, completionItemQuantity);
		}
		// Id 0 passes even though hasAmt was still computed for it.
		if(completionItemId == 0 || hasAmt) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
