/*
 * Models a non-player character that holds equipment, shows an action-bubble icon, speaks paged
 * dialogue, and can carry a shop, quests and a crafting material list. A player click reaches
 * onCursorClickedOn, which checks distance and calls onPlayerInteract. That method checks
 * language, shop processing and any pending cutscene, then advances quest state, pulls the next
 * line from InteractText, may open a yes/no window, and pauses or resumes world processing. Each
 * frame, preUpdate runs the bubble timer and player trailing, and postUpdate updates the bubble,
 * syncs every equipped item and runs custom commands. Quest flow is shared state across the quests
 * array, currentQuestId, confirmationMode and the InteractText pages.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;
import era.libgdx.game.engine.ui.HudStage;

import java.util.HashMap;

@SuppressWarnings("unused")
public class GameCharacterNPC extends EntityWithStats{
	
	private static final long serialVersionUID = 2902621669671188719L;

	public static final CollisionProcessorNPC bumpAllBackProcessor = new CollisionProcessorNPC();
	
	private Equipment equips;

	private Shop shop;
	
	/**
	 * Passed to player.speaksLanguage on every interaction; the default 0 is neither named
	 * constant, so getLanguageName reports it as "???".
	 */
	private int language = 0;

	public static final int GOBLIN_LANGUAGE = 1;
	public static final int MURLOC_LANGUAGE = 2;
	
	/** seconds the current action bubble has been displayed */
	private float actionBubDisplayTimer = 0;  
	/** how long the current action bubble is displayed for, in seconds */
	private float actionBubDisplayDuration = 2;
	/**
	 * Bubble id restored each time the display timer runs out; -128 is the same value
	 * turnOffBubble and the constructor write, while quest setup uses 11, setCurrentQuestId uses
	 * 12 and isSleeping tests 13.
	 */
	private byte revertToActionBubble = (byte) -128;
	private ActionBubble actionBubble;
	/**
	 * Mirrors the id most recently pushed into actionBubble by setActiveBubbleId, except after
	 * turnOffBubble, which changes only this field.
	 */
	private byte activeBubbleId;
	
	/**
	 * Prefixed directly to each non-empty dialogue line, with no separator added, and shown as the
	 * hover tooltip.
	 */
	private String displayName;
	
	/**
	 * Stays null until getInteractText(true) or addQuest creates it; onPlayerInteract skips all
	 * dialogue and quest handling while it is null.
	 */
	protected InteractText interactText;
	
	// cutscene to trigger when the player talks to this NPC, -1 for none
	private int cutSceneToStartOnPlayerInteract = -1;
	
	/** Set to 'QUEST' when messages refer to quests. 
	 * Set to 'GIVE_ITEM' when the NPC has an item to give the player... */
	private HudStage.ConfirmationMode confirmationMode = HudStage.ConfirmationMode.SHOP;
	
	/**
	 * Dialogue stored as text[page][index], with a cursor of currentPage plus
	 * currentlyDisplayedIndex, and a single page/index position at which the yes/no window opens.
	 */
	public class InteractText extends GameData {
		private static final long serialVersionUID = -5783494703370154050L;

		public static final int DEFAULT_TEXT_PAGES = 4;
		
		/**
		 * The outer array always has DEFAULT_TEXT_PAGES (4) pages, so any page argument must be 0
		 * to 3; inner arrays come from setTextByArray or are created by addText.
		 */
		private String[][] text;
		
		/**
		 * Only sizes page arrays that addText creates after the change; existing pages keep their
		 * length.
		 */
		private int capacity = DEFAULT_TEXT_PAGES;
		private int currentPage = 0;

		/** Page and index of the text at which the yes/no confirmation window is opened */
		private int showConfirmationPage = -1;
		/**
		 * Setting both to -1 switches the window off, because shouldOpenConfirmation would then
		 * also need currentPage to equal -1.
		 */
		private int showConfirmationIndex = -1;
		
		public void setShowConfirmation(int page, int index) {
			showConfirmationPage = page;
			showConfirmationIndex = index;
		}
		
		public String[] getCurrentStringArray() {
			// Returns the stored array itself, so edits made through setTextByArray or addText are
			// seen by callers.
			return text[currentPage];
		}

		public int getCurrentPage() {
			return currentPage;
		}

		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}
		
		public int getCapacity() {
			return capacity;
		}

		public void setCapacity(int capacity) {
			this.capacity = capacity;
		}
	
		public InteractText() {
			text = new String[DEFAULT_TEXT_PAGES][];
		}
		
		public void setTextByArray(int page, String[] bubbleText) {
			// Stores the caller's array as the page, replacing the old one; the display index is
			// left as it was.
			text[page] = bubbleText;
		}
		
		/**
		 * Writes str into the first null slot of the page, creating the page at the current
		 * capacity on first use; with capacity 4, the fifth add to one page returns false.
		 */
		public boolean addText(int page, int id, String str) {
			if (text[page] == null) {
				text[page] = new String[capacity];
			}
			String[] strary = text[page];
			int len = strary.length;
			for (int i = 0; i < len; i++) {
				if (strary[i] == null) {
					strary[i] = str;
					return true;
				}
			}
			return false;
		}
		
		public boolean shouldOpenConfirmation() {
			// True only right after getNextTextToDisplay has returned the line at the configured
			// page and index.
			if (currentlyDisplayedIndex == showConfirmationIndex && currentPage == showConfirmationPage) {
				return true;
			} else {
				return false;
			}
		}
		
		/**
		 * -1 means nothing shown yet, so the next getNextTextToDisplay call returns index 0.
		 */
		private int currentlyDisplayedIndex = -1;
		
		public int getDisplayedIndex() {
			return currentlyDisplayedIndex;
		}
		
		/** 
		 * Advances to the next text of the current page, applying any pending page switch first.
		 * Wraps back to the first text when the end of the page is reached.
		 */
		public String getNextTextToDisplay() {
			// The pending page change is applied before the index moves, and the index is not
			// reset, so the new page continues from the old index plus one unless the wrap below
			// applies.
			currentPage += readyToSwitchPage;
			readyToSwitchPage = 0;
			currentlyDisplayedIndex++;
			if (text == null) {
				return "";
			} else {
				// An empty page becomes a single "" entry, so the caller gets an empty string,
				// which onPlayerInteract treats as no bubble.
				if (text[currentPage] == null) {
					text[currentPage] = new String[1];
					text[currentPage][0] = "";
				}
				// wrap back to the first text
				if (currentlyDisplayedIndex >= text[currentPage].length || text[currentPage][currentlyDisplayedIndex] == null) {
					currentlyDisplayedIndex = 0;
				}
				return text[currentPage][currentlyDisplayedIndex];
			}
		}
		
		/**
		 * Signed, so a negative increment moves back a page; it is cleared as soon as it is
		 * applied.
		 */
		private byte readyToSwitchPage = 0;
		
		/** The page increment is applied on the next call to getNextTextToDisplay() */
		public void setReadyToSwitchPage(byte increment) {
			readyToSwitchPage = increment;
		}
		
		public void setDisplayedIndex(int index) {
			currentlyDisplayedIndex = index;
		}
		
	}
	
	/**
	 * Holds stock amounts and prices, both keyed by item id; getShop creates it lazily and
	 * onPlayerInteract hands it to the yes/no window in SHOP mode.
	 */
	public class Shop extends GameData {
		private static final long serialVersionUID = 6079988668483716183L;

		private HashMap<Integer, Integer> stock = new HashMap<>();
		private HashMap<Integer, Integer> prices = new HashMap<>();
		
		private static final int NO_ALTERNATE_CURRENCTY = -1;
		private int alternateCurrency = NO_ALTERNATE_CURRENCTY;
		
		public void addItem(int itemId, int amount) {
			// Replaces any earlier amount for the same id and leaves prices untouched.
			stock.put(itemId, amount);
		}
		
		public void addItem(int itemId, int amount, int price) {
			// The price is recorded after the stock entry, so both maps share the same item-id
			// key.
			addItem(itemId, amount);
			prices.put(itemId, price);
		}
		
		/** Attempt to sell item to player...
		 * @return true if the item was purchased. */
		public boolean purchase(int itemId, int amount, GamePlayer p) {
			// Charges a flat 1000 of the default currency through removeDefaultCurrency; when
			// alternateCurrency holds anything other than NO_ALTERNATE_CURRENCTY, nothing is
			// charged and false is returned.
			int price = 1000;
			
			boolean success = false;
					
			if (alternateCurrency == NO_ALTERNATE_CURRENCTY) {
				success = p.removeDefaultCurrency(price, GlobalGameData.getGlobalRef().getIDGenerator());
			}
			
			return success;
		}
		
		
		/**
		 * Returns the live map, so changes made by callers alter the shop's stock.
		 */
		public HashMap<Integer, Integer> getStock() {
			return stock;
		}
		
		public HashMap<Integer, Integer> getPrices() {
			return prices;
		}
	}
	
	/**
	 * Alternates on each interaction that is not understood, so one click shows the message and
	 * the next clears it.
	 */
	private boolean notUnderstoodSpokenTriggered = false;
	private static final String GOBLIN_TONGUE_STRING = "Goblin-Tongue";
	private static final String MURLOC_TONGUE_STRING = "Murloc-Tongue";
	
	/**
	 * Read and reset through the accessors below; onAfterItemGivenToPlayer zeroes both once the
	 * item has been handed over.
	 */
	protected int itemIdToGive;
	protected int amtItemToGive;	// exact amount to give the player...
	
	private static final int MAX_MATERIALS = 3;
	
	/**
	 * Null until createCrafter runs; addMaterial refuses every item while it is null.
	 */
	private GameUsable[] materials;
	
	int craftType;
	
	/**
	 * Starts at texture region (0,8) with a bubble that follows this NPC and shows id -128;
	 * setActiveBubbleId resets the timer while keeping the 2-second duration. Subclasses change
	 * collision handling by overriding initNPCCollisionProc.
	 */
	public GameCharacterNPC(GlobalGameIDGen idgen) {
		super(idgen, false);
		equips = new Equipment(GameSettings.MAX_EQUIP_SLOTS);
		setTextureRegionX(0);
		setTextureRegionY(8);
		actionBubble = new ActionBubble(idgen, (byte) -128);
		actionBubble.setFollowing(this);
		setActiveBubbleId((byte) -128);
		collisionProc = initNPCCollisionProc();
	}
	
	protected CollisionProcessor initNPCCollisionProc() {
		return new CollisionProcessorNPC();
	}

	/**
	 * Override for various implementing NPC to tell what language they used
	 * @return Language ID tag constant
	 */
	public int getLanguage() {
		return language;
	}

	public void setLanguage(int language) {
		this.language = language;
	}

	public float getActionBubDisplayTimer() {
		return actionBubDisplayTimer;
	}

	public void setActionBubDisplayTimer(float actionBubDisplayTimer) {
		this.actionBubDisplayTimer = actionBubDisplayTimer;
	}

	public float getActionBubDisplayDuration() {
		return actionBubDisplayDuration;
	}

	public void setActionBubDisplayDuration(float actionBubDisplayDuration) {
		this.actionBubDisplayDuration = actionBubDisplayDuration;
	}
	
	public byte getRevertToActionBubble() {
		return revertToActionBubble;
	}

	public void setRevertToActionBubble(byte revertToActionBubble) {
		this.revertToActionBubble = revertToActionBubble;
	}
	
	protected void updateActionBubbles(float delta) {
		// When the timer reaches the duration, the revert id is applied and setActiveBubbleId
		// resets the timer, so the revert repeats every duration. Example: duration 2 at delta 0.5
		// fires on the fourth frame.
		actionBubDisplayTimer += delta;
		if (actionBubDisplayTimer >= actionBubDisplayDuration) {
			setActiveBubbleId(getRevertToActionBubble());
		}
	}
	
	public ActionBubble getActionBubble() {
		return actionBubble;
	}
	
	public void turnOffBubble() {
		// Changes only the stored id; the ActionBubble keeps showing its id, and the next timer
		// expiry writes the revert id again.
		activeBubbleId = (byte) -128;
	}
	
	public byte getActiveBubbleId() {
		return activeBubbleId;
	}

	public void setActiveBubbleId(byte activeBubbleId) {
		setActiveBubbleId(activeBubbleId, actionBubDisplayDuration);
	}
	
	public void setActiveBubbleId(byte activeBubbleId, float duration) {
		this.activeBubbleId = activeBubbleId;
		actionBubble.setActiveId(activeBubbleId);
		// Resetting the timer restarts the countdown, and the duration passed here stays as the
		// default for later one-argument calls.
		actionBubDisplayTimer = 0;
		actionBubDisplayDuration = duration;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	
	public InteractText getInteractText(boolean createIfNull) {
		if (createIfNull && interactText == null) {
			interactText = new InteractText();
		}
		return interactText;
	}

	public int getCutSceneToStartOnPlayerInteract() {
		return cutSceneToStartOnPlayerInteract;
	}

	public void setCutSceneToStartOnPlayerInteract(int cutSceneToStartOnPlayerInteract) {
		this.cutSceneToStartOnPlayerInteract = cutSceneToStartOnPlayerInteract;
	}
	
	public HudStage.ConfirmationMode getConfirmationMode() {
		return confirmationMode;
	}

	public void setConfirmationMode(HudStage.ConfirmationMode confirmationMode) {
		this.confirmationMode = confirmationMode;
	}
	
	public void onPlayerInteract(GamePlayer player) {
		// The language check comes first, so a player who lacks the language never triggers
		// cutscenes, quests or dialogue.
		if (!player.speaksLanguage(language)) {
			processingWhenLanguageNotUnderstood(player);
			return;
		} else if (CurrentScene.isDuringShopProcessing()) {
			return;
		}
		
		boolean shouldpause = true; // default so long as we're talking to a visible NPC
		
		// The cutscene runs once and is then cleared, and the early return skips facing, text and
		// pausing, so the next interaction falls through to dialogue.
		if (cutSceneToStartOnPlayerInteract != -1) {
			CurrentScene.startCutScene(cutSceneToStartOnPlayerInteract, getTileX(), getTileY());
			cutSceneToStartOnPlayerInteract = -1;
			
			return;
		}
		
		if (interactText != null) {
			int qid = getCurrentQuestId();
			Quest q = qid == -1 ? null : getQuest(qid);
			
			// Quest progress is handled only in QUEST mode with a current quest present;
			// getCurrentQuestId returns -1 when no quest is active.
			if (qid != -1 && confirmationMode == HudStage.ConfirmationMode.QUEST && q != null) {
				int len = interactText.getCurrentStringArray().length;
				int dispind = interactText.getDisplayedIndex();
				boolean readytofin = q.isReadyToFinish();
				
				// Finishing is attempted only once the last line is showing. Example: with three
				// lines, a displayed index of 2 meets 2 >= 3 - 1.
				if (readytofin && dispind >= len - 1) {
					if (q.finishQuest(player)) {
						setQuestToFinishedState(q);
					} else {
						// If finishQuest fails, the quest drops back to its during-quest text, and
						// index -1 makes the next call start at its first line.
						q.setIsReadyToFinish(false);
						interactText.setTextByArray(0, q.getDuringQuestText());
						interactText.setDisplayedIndex(-1);
					}
					
				} else if (!q.isFinished()) {
					if (!q.isReadyToFinish()) {
						interactText.setShowConfirmation(-1, -1);
						interactText.setTextByArray(0, q.getDuringQuestText());
					} else {
						interactText.setTextByArray(0, q.getOnFinishingText());
					}
				}
				
				// Runs after the text choice, so handing over the required item swaps in the
				// finishing text at once; index -1 lets the getNextTextToDisplay below show its
				// first line now.
				if (!q.isFinished() && !q.isReadyToFinish() && q.playerHasItemRequiredForCompletion(player)) {
					interactText.setDisplayedIndex(-1);
					interactText.setTextByArray(0, q.getOnFinishingText());
					q.setIsReadyToFinish(true);
				}
			}
			
			// The name is prefixed only when the line is non-empty, so an empty line stays empty
			// and still closes the bubble below.
			String name, displayText = interactText.getNextTextToDisplay();
            if ((name = getDisplayName()) != null && displayText.length() > 0) {
            	displayText = name + displayText;
            }

			// Tested right after the index has advanced, so the window opens together with the
			// line at the configured position. SHOP passes the Shop object and the other listed
			// modes pass this NPC.
			if (interactText.shouldOpenConfirmation()) {
				switch (confirmationMode) {
					case SHOP: CurrentScene.showYesNoWindow(shop, confirmationMode);
						break;
					case QUEST:
					case GIVE_ITEM:	// fall-through
					case TRANSPORT:
					case TURN_HOSTILE:
						CurrentScene.showYesNoWindow(this, confirmationMode);
						break;
					default:
						break;
				}
			}
			
			// An empty line removes the bubble and cancels the pause, so the world resumes below.
			if (displayText.length() <= 0) {
				displayText = null;
				shouldpause = false;
			}
			
			GlobalImageCache.setTextBubble(this, displayText, getX(), getY(), 0);
		}
		
		// Facing is skipped while the world is paused; updateEquipment(0) repositions held items
		// for the new direction without advancing their time.
		if (isUseDirectionalAnimations() && !CurrentScene.isWorldPaused()) {
			turnTowards(player);
            updateEquipment(0);
		}
		
		// With no InteractText nothing pauses; the world resumes unless a cutscene is running,
		// which keeps control.
		if (shouldpause && interactText != null) {
			CurrentScene.pauseWorldProcessing();
		} else if (!CurrentScene.isDuringCutScene()) {
			CurrentScene.resumeWorldProcessing();
		}
	}
	
	public Quest getCurrentQuest() {
		// A quest must be current, because the id is used directly as an index and -1 is not a
		// valid index.
		return quests[getCurrentQuestId()];
	}
	
	private void processingWhenLanguageNotUnderstood(GamePlayer player) {
		String toDisplay;
		
		if (!notUnderstoodSpokenTriggered) {
			// The builder is shared, so it is cleared first; toString copies the result before the
			// builder can be reused.
			com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
			builder.delete(0, builder.length);
			builder.append("You have not learned ");
			builder.append(getLanguageName(language));
			builder.append("\n (You do not understand his words) ");
			
			toDisplay = builder.toString();
			notUnderstoodSpokenTriggered = true;
		} else {
			toDisplay = null;
			notUnderstoodSpokenTriggered = false;
		}
		
		GlobalImageCache.setTextBubble(this, toDisplay, getX(), getY(), 0);
		if (isUseDirectionalAnimations() && !CurrentScene.isWorldPaused()) {
			turnTowards(player);
		}
	}
	
	public static String getLanguageName(int id) {
		switch (id) {
			case GOBLIN_LANGUAGE:
				return GOBLIN_TONGUE_STRING;
			case MURLOC_LANGUAGE:
				return MURLOC_TONGUE_STRING;
			default:
				return "???";
		}
	}
	
	public void addQuest(int completionItemId, int completionItemAmt, int questRewardItemId, int questRewardAmt, String[] unfinishedText, String[] onFinishingText, String[] afterFinishText, String[] beforeStartingText) {
		// -1 for the start item means addQuest sets no start item.
		addQuest(-1, -1, completionItemId, completionItemAmt, questRewardItemId, questRewardAmt, unfinishedText, onFinishingText, afterFinishText, beforeStartingText);
	}
	
	public void addQuest(int startItemId, int startItemAmt, int completionItemId, int completionItemAmt, int questRewardItemId, int questRewardAmt, String[] unfinishedText, String[] onFinishingText, String[] afterFinishText, String[] beforeStartingText) {
		// Switches the NPC into QUEST mode with bubble 11 as its revert id; currentQuestId is left
		// unchanged, so the quest only takes effect once setCurrentQuestId is called.
		setRevertToActionBubble((byte) 11);
		setConfirmationMode(HudStage.ConfirmationMode.QUEST);
		// Six slots are created on first use, and the loop takes the first empty one; with every
		// slot full, questInd stays -1 and createQuest cannot index it.
		if (quests == null) {
			initQuests(6);
		}
		int questInd = -1;
		int len = quests.length;
		for (int i = 0; i < len && questInd == -1; i++) {
			if (quests[i] == null) {
				questInd = i;
			}
		}
		
		Quest q = createQuest(questInd, completionItemId, completionItemAmt);
		InteractText it = getInteractText(true);
		q.setDuringQuestText(unfinishedText);
		q.setOnFinishingText(onFinishingText);
		q.setAfterFinishedText(afterFinishText);
		setQuestReward(questInd, questRewardItemId, questRewardAmt);
		
		if (startItemId != -1)
			q.setStartItem(startItemId, startItemAmt);
		if (beforeStartingText != null) {
			it.setCurrentPage(0);
			// The yes/no window opens on the last intro line. Example: three lines give
			// confirmation at page 0, index 2.
			it.setShowConfirmation(0, beforeStartingText.length - 1);
			it.setTextByArray(0, beforeStartingText);
		}
	}
	
	public void transportPlayerOnRequest() {

	}
	
	public void onAfterItemGivenToPlayer(GamePlayer p) {
		
		// Clears the gift and the mode, moves dialogue to page 1, clears the text bubble, then
		// runs the interaction again so the first line shown comes from page 1.
		itemIdToGive = 0;
		amtItemToGive = 0;
		setConfirmationMode(null);
		interactText.setCurrentPage(1);
		
		GlobalImageCache.setTextBubble(null, null, 0, 0);
		onPlayerInteract(p);
	}
	
	public int getItemIdToGive() {
		return itemIdToGive;
	}

	public void setItemIdToGive(int itemIdToGive) {
		this.itemIdToGive = itemIdToGive;
	}

	public int getAmtItemToGive() {
		return amtItemToGive;
	}

	public void setAmtItemToGive(int amtItemToGive) {
		this.amtItemToGive = amtItemToGive;
	}

	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// The click counts only when wbatClose(p, 64f) holds; otherwise the player gets the
		// too-far popup and the click is not consumed.
		if (wbatClose(p, 64f)) {
			onPlayerInteract(p);
			return true;
		} else {
			CurrentScene.tooFarPopup(p);
			return false;
		}
	}
	
	private void setQuestToFinishedState(Quest q) {
		// After-finished text replaces page 0 and restarts at its first line. currentQuestId is
		// not advanced here.
		String[] strary = q.getAfterFinishedText();
		InteractText it = interactText;
		it.setTextByArray(0, strary);
		it.setDisplayedIndex(-1);
		it.setCurrentPage(0);
		if (!hasMoreQuests()) {
			// With no further quests, the confirmation window and the bubble are both turned off;
			// otherwise the window is re-armed on the last line and bubble 11 is shown again.
			it.setShowConfirmation(-1, -1);
			
			setRevertToActionBubble((byte) -128);
			setActiveBubbleId((byte) -128);
		} else {
			it.setShowConfirmation(0, strary.length - 1);
			setRevertToActionBubble((byte) 11);
			setActiveBubbleId((byte) 11);
		}
	}
	
	public void nullInteractText() {
		interactText = null;
	}
	
	public void onPlayerBumped(GamePlayer p) {
		// Both hooks do nothing here; subclasses override them to react to the player bumping this
		// NPC.
		checkStartGatherAnim(p);
		checkGainItemImmediate(p);
	}
	
	@Override
	public boolean placeOnMap(int dir, float x, float y) {
		// Any throw is ended and status flashing stopped before placement, the NPC is marked not
		// destroyed, and the scene's addDynamicSprite result is returned.
		if (isDuringThrow()) {
			onThrowEnd();
		}
		flashFinished();		// stop any status effects...
        setXNoCache(x);
		setYNoCache(y);
		setDestroyed(false);
		return CurrentScene.addDynamicSprite(this, null);
	}
	
	@Override
	public void attemptToUnblock(GameCharacterBasic mover) {
		/* subclass may use */
	}
	
	protected void checkStartGatherAnim(GamePlayer p) {
		/* subclass may use */
	}
	
	protected void checkGainItemImmediate(GamePlayer p) {
		/* subclass may use */
	}
	
	@Override
	public SpriteAnimated createSprite(SpriteAnimated animSpr, Texture tex, TiledMapTileLayer layer) {
		// The passed animSpr is ignored, and a new SpriteNPC is built from the current texture
		// region and size.
		return createSprite(tex, layer);
	}

	public SpriteNPC createSprite(Texture tex, TiledMapTileLayer layer) {
		return new SpriteNPC(new Sprite(tex), this, layer, textureRegionX, textureRegionY, sprWidth, sprHeight, getTexturePath());
	}
	   
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layz) {
		// The bubble timer and trailing run after the base pre-update, in that order.
		super.preUpdate(delta, layer, layz);
		updateActionBubbles(delta);
		updateTrailingPlayer(delta);
	}

	protected void updateCustomCommands(float delta) {
		
	}
	
	@Override
	public boolean onBoomerangCollide(GameUsable boomerang) {
		if (this != boomerang.getCurrentUser() && !isGhost()) {
            // A boomerang thrown by a player who lacks STRONG_THROW is pushed just past half its
            // duration. Example: duration 2 and timer 0.4 become 1.001. Both branches return true.
            if (boomerang.getCurrentUser() instanceof GamePlayer && !((GamePlayer)(boomerang.getCurrentUser())).learnedSklTreAbil(Skltredb.STRONG_THROW)) {
                float dur = boomerang.invokeDuration;
                float tim = boomerang.invokeTimer;
                if (tim < dur / 2) {
                    boomerang.invokeTimer = (dur / 2) + 0.001f;
                }
            }
            return true;
		} else {
            return true;
		}
	}
	
	public void onJustEquipped(Item itm, byte slot) {}
    public void onJustUnEquipped(Item itm) {}

	protected void updateTrailingPlayer(float delta) {
		if (!isTrailingPlayer) {
			return;
		}
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		GameCharacterVelocity v = velocity;
		
		// Stops within 48 units of the player; otherwise moves at 100 units per second along the
		// facing direction, and keeps the velocity so updateEquipment copies it to held items.
		if (wbatClose(p, 48f)) {
			v.setX(0);
			v.setY(0);
		} else {
			turnTowards(p);
			int d = getDirection();
			v.setX(100 * getVelocityOfDirX(d));
			v.setY(100 * getVelocityOfDirY(d));
			setX(getX() + v.getX() * delta);
			setY(getY() + v.getY() * delta);
		}
	}

	@Override
	protected void postUpdate(float delta, TiledMapTileLayer layer) {
		// Equipment is synced after the base post-update has moved the NPC, so held items follow
		// the new position this frame.
		super.postUpdate(delta, layer);
		updateActionBubble(delta, layer, getLayerZ());
		updateEquipment(delta);
		updateCustomCommands(delta);
	}
	
	protected void updateActionBubble(float delta, TiledMapTileLayer layer, int layz) {
		actionBubble.update(delta, layer, layz);
	}
	
	public void updateEquipment(float delta) {
		Equipment eq = getEquips();
		int len = eq.size();
		GameCharacterVelocity thisV = velocity;
		boolean isAnimDirLock = isAnimDirectionLocked();
		Item equipped;
		for (int i = 0; i < len; i++) {
			if ((equipped = eq.get(i)) != null) {
				equipped.setTeam(getTeamId());
				equipped.setIsDrawingTrailingSprites(isDrawingTrailingSprites());
				equipped.setSprScaleX(getSprScaleX());
				equipped.setSprScaleY(getSprScaleY());
				// Items that are being invoked keep their own position and angle and get only
				// team, trail, scale and a cleared liquid flag.
				if (equipped.isInvoking()) {
					equipped.setInLiquid(false);
				} else {
					equipped.setInLiquid(isInLiquid());
					equipped.setPutInGlobalPosCache(true);
					equipped.resetColor();
					equipped.setSprOriginX(getSprOriginX());
					equipped.setSprOriginY(getSprOriginY());
					equipped.setToRestingAngle(this);
					
					// need to translate into the TIP of the item to get the same depth
					equipped.setLiquidDepth(equipped.getDrawSizeH() - (getDrawSizeH() - getLiquidDepth()));
					equipped.ensureIsGhost();
					equipped.setVisible(isVisible());
					if (isAnimDirLock) {
						equipped.setLockedAnimationDirection(getLockedAnimationDirection());
					} else {
						equipped.unlockAnimationDirection();
					}
                    // Detached items keep their own position and direction.
                    if (!equipped.isDetached()) {
                        handlePositionPlacement(this, equipped, false, null, getX(), getY());
                        if (isUseDirectionalAnimations()) {
                            equipped.setDirection(getDirection());
                        } else {
                            equipped.setDirection(0);
                        }
                    }
					equipped.onEquipUpdateProcessing(delta, this);
					// The holder's velocity is copied last, after onEquipUpdateProcessing, so the
					// item ends the frame matching its holder.
					GameCharacterVelocity v = equipped.velocity;
					v.setX(thisV.getX());
					v.setY(thisV.getY());
				}
			}
		}
	}
	
	public void callOnEquippedAllItems() {
		Equipment eqs = getEquips();
		byte sz = (byte) eqs.size();
		Item itm;
		// Calls onEquipped for each occupied slot, passing the slot index as a byte.
		for (byte i = 0; i < sz; i++) {
			if ((itm = eqs.get(i)) != null) {
				itm.onEquipped(this, i);
			}
		}
	}
	
	/**
	 * Places an equipped part beside its holder, either directly on the part or into result for
	 * menu layout. The hand offset is a quarter of the scaled width. Example: width 32 at scale 1
	 * gives plus or minus 8; the menu width of 75 gives 18.75.
	 */
	public static void handlePositionPlacement(GameCharacterNPC holder, GameCharacterBasic part, boolean useMenuPosition, Vector3 result, float basex, float basey) {
		float mod = 0;
		GameCharacterNPC npc = holder;
		Equipment eqs = npc.getEquips();
		int dir = npc.getAnimationDirection();
        Item itm = part instanceof Item ? ((Item)part) : null;
		// Centres a narrower part on the holder. Example: holder 32 and part 16 give 8, which is
		// scaled on the map but used unscaled in result.
		float wdiff  = (holder.getSprWidth() - part.getSprWidth()) / 2;
		float fscx = holder.getSprScaleX();
		float scwd = useMenuPosition ? 75f : (holder.getSprWidth() * fscx);
				
		// The part keeps its own RGB but takes the holder's alpha, so fading the holder fades what
		// it carries.
		part.setColor(part.r(), part.g(), part.b(), holder.a());	// ...color tinting applied by holder...
		if (!holder.isUseDirectionalAnimations()) {
			dir = 0;
		}
		
		// offset depending on which hand holds the part and the direction faced
		switch (dir) {
			// Directions 0, 4 and 7 shift the right hand left and the left hand right; 3, 5 and 6
			// below do the opposite.
			case 0:
			case 4:
			case 7:
				if (eqs.getRightHand() == part) {
					mod = -(scwd / 2) + (scwd / 4); break;
				} else if (eqs.getLeftHand() == part) {
					mod = (scwd / 2) - (scwd / 4); break;
				} else break;
				
			case 1:
				if ((itm != null && !itm.isInvoking() || useMenuPosition) && !holder.isUseDirectionalAnimations()) {
					if (eqs.getRightHand() == part) {
						mod = (scwd / 2) - (scwd / 4); break;
					} else if (eqs.getLeftHand() == part) {
						mod = -(scwd / 2) + (scwd / 4);
					}
				}
				break;
				
			case 2:
				if ((itm != null && !itm.isInvoking() || useMenuPosition) && !holder.isUseDirectionalAnimations()) {
					if (eqs.getRightHand() == part) {
						mod = -(scwd / 2) + (scwd / 4); break;
					} else if (eqs.getLeftHand() == part) {
						mod = (scwd / 2) - (scwd / 4);
					}
				}
				break;
				
			case 3:
			case 5:
			case 6:
				if (eqs.getRightHand() == part) {
					mod = (scwd / 2) - (scwd / 4); break;
				} else if (eqs.getLeftHand() == part) {
					mod = -(scwd / 2) + (scwd / 4); break;
				} else break;
				
			default:
				break;
		}
		
		if (result == null) {
            // Items in slots that are visible on the map go through setX/setY; other parts use the
            // no-cache setters. Both add the holder's lifted height.
            if (part instanceof Item && SpriteNPC.isSlotVisibleOnMap(((Item)part).getCurrentlyEquippedInSlot())) {
                part.setX(basex + mod + (wdiff * fscx));
                part.setY(basey + holder.getLiftedHeight());
            } else {
                part.setXNoCache(basex + mod + (wdiff * fscx));
                part.setYNoCache(basey + holder.getLiftedHeight());
            }
		} else {
			// The menu result leaves out the scale factor and the lifted height.
			result.x = basex + mod + wdiff;
			result.y = basey;
		}
	}
	
	@Override
	public void liftObj(GameCharacterBasic tryingToLift) {
		// Items that are currently equipped cannot be lifted; anything else goes to the base
		// behaviour.
		if (tryingToLift instanceof Item && ((Item)tryingToLift).getEquippedBy() != null) {	// equipped items can't be lifted
			return;
		} else {
			super.liftObj(tryingToLift);
		}
	}
	
	public SpriteNPC createMenuSprite(Texture tex, TiledMapTileLayer layer) {
		// synchWithCharacter is overridden to do nothing, so the menu copy keeps its own state
		// instead of following the character on the map.
		SpriteNPC s = new SpriteNPC(new Sprite(tex), this, layer, getTextureRegionX(), getTextureRegionY(), getSprWidth(), getSprHeight(), getTexturePath()) {
			@Override
			public void synchWithCharacter() {}
		};
		s.setMenuSprite(true);
		return s;
	}
	
	public Equipment getEquips() {
		return equips;
	}

	@Override
	public void onCursorHover(float realCursorX, float realCursorY) {
		GlobalImageCache.setToolTipText(null, getDisplayName(), 0, 0);
	}
	
	public void onEquipmentChange() {}
	
	public boolean addMaterial(Item item) {
		// Rejects items while no crafter exists or when the item lacks craftType's group;
		// otherwise fills the first empty slot, and returns false once all slots are full.
		if (materials == null) {
			return false;
		}
		GameUsable[] mats = materials;
		int len = mats.length;
		if (!item.containsCraftGroup(craftType)) {
			return false;
		}
		for (int i = 0; i < len; i++) {
			if (mats[i] == null) {
				mats[i] = item;
				return true;
			}
		}
		return false;
	}
	
	public void createCrafter(int size, int craftType) {
		// At least MAX_MATERIALS slots are created. Example: size 1 gives 3 and size 5 gives 5.
		// Any materials already added are discarded.
		materials = new GameUsable[Math.max(MAX_MATERIALS, size)];
		this.craftType = craftType;
	}
	
	/**
	 * Disarm the NPC from whatever equipment they currently have...
	 * @param slot of weapon being yanked from NPC
	 * @return the disarmed weapon. If nothing is equipped at the slot, returns null.
	 */
	public Item disarm(int slot) {
		Item itm = null;
		Equipment eqs = getEquips();
		
		// Only an occupied slot is emptied; the item bounces out in the facing direction and a
		// "Disarmed!" popup appears.
		if ((itm = eqs.get(slot)) != null) {
			eqs.removeFromSlot(slot, this);
			itm.bounceItemOnMap(getDirection(), getX(), getY());
			CurrentScene.addPopupText("Disarmed!", (int)getCenterX(), (int)getAboveY(), 1.5f, 0.7f, 0.6f, 0.4f, 1);
		}
		
		return itm;
	}
	
	public void equipItem(Item itm, byte slot) {
		getEquips().addItem(itm, slot, this);
	}
	
	public Item getEquipAt(int i) {
		return equips.get(i);
	}
	
	public int equipsSize() {
		return equips.size();
	}
	
	@Override
	protected void processOnDespawn() {
		// Base despawn runs first, then every equipped item is marked destroyed so none outlives
		// its holder.
		super.processOnDespawn();
		destroyAllEquipsOnDespawn();
	}
	
	public boolean isAWarpSelectionOption() {
		return false;
	}
	
	protected void destroyAllEquipsOnDespawn() {
		int len = equipsSize();
		Item itm;
		for (int i = 0; i < len; i++) {
			if ((itm = equips.get(i)) != null) {
				itm.setDestroyed(true);
			}
		}
	}
	
	private boolean isTrailingPlayer = false;
	
	public void setTrailingPlayer(boolean b) {
		isTrailingPlayer = b;
	}
	
	public boolean isTrailingPlayer() {
		return isTrailingPlayer;
	}
	
	public Shop getShop() {
		if (shop == null)
			shop = new Shop();
		return shop;
	}
	
	private int flaggedTileX;
	private int flaggedTileY;

	/**
	 * Flag the given tile coordinates.
	 */
	public void setFlaggedXY(int fx, int fy) {
		flaggedTileX = fx;
		flaggedTileY = fy;
	}
	
	public int getFlaggedX() {
		return flaggedTileX;
	}

	public void setFlaggedX(int flaggedX) {
		this.flaggedTileX = flaggedX;
	}

	public int getFlaggedY() {
		return flaggedTileY;
	}

	public void setFlaggedY(int flaggedY) {
		this.flaggedTileY = flaggedY;
	}
	
	private int currentQuestId = -1;
	private Quest[] quests;
	
	public boolean hasMoreQuests() {
		int qid = getCurrentQuestId();
		// Parsed as (quests set and no current quest) or (a filled next slot). Example: with three
		// quests, id 0 finds slot 1 filled and gives true, while id 2 fails 2 < 2 and gives false.
		if (quests != null && qid == -1 || qid < quests.length - 1 && quests[qid + 1] != null) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setQuestIdToNext() {
		// Goes through setCurrentQuestId, so bubble 12 is also shown.
		setCurrentQuestId(currentQuestId + 1);
	}
	
	public Quest getQuest(int id) {
		// Ids at or past the array length give null; callers must not pass a negative id.
		if (id >= quests.length) {
			return null;
		}
		return quests[id];
	}
	
	public int getCurrentQuestId() {
		return currentQuestId;
	}

	public void setCurrentQuestId(int currentQuestId) {
		this.currentQuestId = currentQuestId;
		// Any real id sets 12 as both the active and the revert bubble; setting -1 leaves the
		// bubble as it is.
		if (currentQuestId != -1) {
			setActiveBubbleId((byte) 12);
			setRevertToActionBubble((byte) 12);
		}
	}
	
	public Quest createQuest(int index, int completetionItemId, int completeionItemAmt) {
		// Overwrites whatever quest was at index.
		return quests[index] =  new Quest(completetionItemId, completeionItemAmt);
	}

	public boolean isSleeping() {
		// True when 13 is either the revert id or the bubble's currently active id.
		if (getRevertToActionBubble() == 13 || actionBubble.getActiveId() == 13) {
			return true;
		} else return false;
	}
	
	public void handleJustAwoken(float delta) {}
	
	public void initQuests(int amt) {
		// Replaces the array, so any quests added earlier are dropped.
		quests = new Quest[amt];
	}
	
	public void setQuestReward(int index, int itemId, int amt) {
		// The slot must already hold a quest from createQuest.
		quests[index].setRewardItem(itemId, amt);
	}
	
//	*******************************************************************
//	***                 OPTIONAL  BAG ACCESS                        ***
//	*******************************************************************
	
	public boolean addBag(ItemBag bag) {
		// This NPC type accepts no bags, and removal likewise returns false.
		return false;
	}
	
	public boolean removeBag(ItemBag bag) {
		return false;
	}
}
