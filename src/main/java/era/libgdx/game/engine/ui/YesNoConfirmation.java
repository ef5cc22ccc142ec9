package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.Quest;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * Yes/no confirmation dialog window options.
 */
class YesNoConfirmation {
	
	private WindowText displayText;		//text to display on the window.
	private WindowSelection yesNoWin;
	private Object parameters;//parameters passed to the dialog window
	private HudStage.ConfirmationMode mode;
	private boolean isActive;
	private YesNoProcessor onInputProcessor;
	
	/**Yes/no confirmation, a window that lets the player choose yes(or ok) or no(or cancel) to a dialog
	 * Window dialog consists of:<br>
	 * The displayText WindowText<br>
	 * And a yesNoWin to allow the player to choose yes or no<br>
	
	 */
	public YesNoConfirmation() {
		onInputProcessor = new YesNoProcessor();
		yesNoWin = new WindowSelection(0, 0, 
						56, 28, 
						2, onInputProcessor, null, null);
		final int W = 28;
		final int H = 28;
		// Selection 0 is yes and selection 1 is no, matching the index checks in onOk.
		yesNoWin.addNewSelection(null, 0, W*3, H);
		yesNoWin.addNewSelection(null, 1, W*2, H);
		displayText = new WindowText(0, 0, 100, 100, null);
		orientWindows();
		// The dialog starts hidden and inactive until show is called.
		yesNoWin.deactivate();
		yesNoWin.hide();
		displayText.hide();
	}
	
	/**Resizes and positions the windows and resets the question text
	 * to its default.
	 */
	public void orientWindows() {
		final int W = 28;
		final int H = 28;
		// The width is 2 * 28 + 4 = 60 and the height is 28.
		yesNoWin.setSize(W*2+4,H);
		yesNoWin.setPosition(0, 0);
		displayText.setText("Accept?");
		updateWindowPositions();
	}
	
	public void updateWindowPositions() {
		// The yes/no window is centered on x = 440 at y = 225. With the width of 60 set in
		// orientWindows, x is 410. The question text sits directly above it, centered on the same
		// middle.
		yesNoWin.setPosition(
				(440-yesNoWin.getWidth()/2), 
				225);
		displayText.setPosition(yesNoWin.getX() + yesNoWin.getWidth()/2
				-displayText.getWidth()/2, 
				yesNoWin.getY()+yesNoWin.getHeight());
	}
	
	/**Update the Y/N windows. Does nothing*/
	public void update() {
		
	}
	
	/**Draws all windows associated with this Y/N confirmation.
	 * Only actually draws anything if this object is active.
	 * @param batch the batch to draw with
	 */
	public void draw(Batch batch) {
		if(!isActive) return;
		
		displayText.draw(batch);
		yesNoWin.draw(batch);
	}
	
	/**Adds the Y/n windows to the CurrentScene MultiInputProcessor*/
	public void addToInputProcessor() {
		CurrentScene.getMultiInput().addProcessor(yesNoWin);
	}
	/**Adds the Y/n windows to a Stage
	 * @param s the stage to add the Y/n window to
	 */
	public void addActors(Stage s) {
		s.addActor(yesNoWin);
	}
	
	/**Sets the text to display in the Y/N question
	 * @param text the text
	 */
	public void setText(String text) {
		displayText.setText(text);
		updateWindowPositions();
	}
	
	private long frameOpened = -1;
	/**Shows this Yes/no confirmation menu with the specified parameters object.
	 * @param parameters the parameters passed to the window.
	 * @param mode the confirmation mode
	 */
	public void show(Object parameters, HudStage.ConfirmationMode mode) {
		setOnYesParameters(parameters, mode);
		isActive = true;
		CurrentScene.pauseWorldProcessing();
		frameOpened = Gdx.graphics.getFrameId();
		yesNoWin.setCurrentSelection(0);
		yesNoWin.show();
		yesNoWin.activate();
		displayText.show();
		// orientWindows resets the text to "Accept?", so a custom question must be set with
		// setText after show, not before.
		orientWindows();
	}
	
	/**Hides the confirmation overlay.*/
	public void hide() {
		CurrentScene.resumeWorldProcessing();
		// Parameters are cleared on hide, so onOk only has a valid object while the dialog is
		// active.
		parameters = null;
		isActive = false;
		
		yesNoWin.hide();
		yesNoWin.deactivate();
		displayText.hide();
	}
	
	/**Sets the parameters to pass in as the current object when the YES button is pressed.
	 * Uses the parameters variable
	 * @param newParameters the new parameters to use
	 * @param mode the confirmation mode
	 */
	private void setOnYesParameters(Object newParameters, HudStage.ConfirmationMode mode) {
		parameters = newParameters;
		this.mode = mode;
	}
	
	/**Returns true if this confirmation is active.*/
	public boolean isActive() {
		return isActive;
	}
	
	/**Class that handles responding to yes/no when the player says yes or no.*/
	class YesNoProcessor implements OnWindowSelection{

		@Override
		public void onOk(int index, WindowGroup view) {
			
			//ignore input within a few frames of the window being opened
			if(Math.abs(Gdx.graphics.getFrameId() - 
					frameOpened) <= 4) {
				return;
			}
			
			if(index == 0) {
				switch(mode) {
				case SHOP:
					GameCharacterNPC.Shop curShop = (GameCharacterNPC.Shop)parameters;
					CurrentScene.showShopProcessing(curShop);
					onCancel(index, view);
					// onCancel resumes world processing through hide, so the world is paused again
					// here to keep it frozen while the shop is open.
					CurrentScene.pauseWorldProcessing();
					break;
				case QUEST:
					GameCharacterNPC npcQuest = (GameCharacterNPC)parameters;
					
					//first, show that the next quest is now available, if applicable.
					if(npcQuest.hasMoreQuests()) {
						npcQuest.setQuestIdToNext();
						//give player the start items if any
						npcQuest.getCurrentQuest().givePlayerStartItems();
					}
					//now display the 'while in quest' text for that quest
					int id = npcQuest.getCurrentQuestId();
					// An id of -1 means the NPC has no current quest, so nothing is shown or
					// notified.
					if(id != -1) {
						final Quest q = npcQuest.getQuest(id);
						if(q != null && !q.isFinished() && 
								!q.isReadyToFinish())
						{
							
							GameCharacterNPC.InteractText it = npcQuest.getInteractText(true);
							//set the response text to the 'during quest' message
							it.setTextByArray(0, 
									q.getDuringQuestText());
							it.setDisplayedIndex(-1);
						}
						//notify this event happened.
						npcQuest.onPlayerInteract(GlobalGameData.
								getGlobalRef().getPlayer());
					}
					onCancel(index, view);
					break;
				case GIVE_ITEM:
					GameCharacterNPC npc = (GameCharacterNPC)parameters;
					final int ITEMID = npc.getItemIdToGive();
					final Item itm = ItemsDB.newItem(ITEMID);
					final int AMT = npc.getAmtItemToGive();
					GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
					p.gainNewItem(itm);
					// A non-stackable item is added AMT times as separate items, e.g. AMT 3 gives
					// three items. A stackable item is added once, holding AMT. With AMT of 1 or
					// less, one item is added either way.
					if(!itm.isStackable()) {
						for(int c = 1; c < AMT; c++) {
							p.gainNewItem(ItemsDB.newItem(ITEMID));
						}
					}
					else {
						itm.setCurrentAmount(AMT);
					}
					//show 'you got x item!' text
					CurrentScene.showMapNameDisplay("You were given "+ 
							ItemsDB.names(ITEMID), 
							2.4F, false);
					npc.onAfterItemGivenToPlayer(p);
					onCancel(index, view);
					break;
				case RETURN_TO_TITLE:

					CurrentScene.stopWeather();
					Sounddb.stopSound(12, Sounddb
							.getSingletonSoundInstanceId(12));
					CurrentScene.endCurrentCutScene();
					ParticleCache.clearAllEffects();
					Sounddb.pauseAllSounds();
					// onCancel runs before the scene reset, so the dialog is hidden and world
					// processing resumed before the game is recreated.
					onCancel(index, view);
					CurrentScene.setSceneMode(0);
					CurrentScene.setRequestToOpenMainMenu(false);
					CurrentScene.resumeWorldProcessing();
					CurrentScene.getGame().create();

					break;
				case TRANSPORT:
					GameCharacterNPC npc2 = (GameCharacterNPC)parameters;
					npc2.transportPlayerOnRequest();
					onCancel(index, view);
					break;
				case TURN_HOSTILE:
					GameCharacterNPC npc3 = (GameCharacterNPC)parameters;
					// One above the player's team id, so the NPC always ends up on a different
					// team from the player.
					int team2 = GlobalGameData.getGlobalRef().getPlayer().getTeamId()+1;
					npc3.setTeam(team2);
					GlobalImageCache.blankAllTextBubbles();
					//prevent asking again
					npc3.setConfirmationMode(null);
					//change response
					String [] notxt = {""};
					npc3.getInteractText(true).setTextByArray(1, notxt);
					onCancel(index, view);
					break;
				case START_CUTSCENE:
					CurrentScene.startCutScene((Integer)(parameters),
							0,0);
					onCancel(index, view);
					break;
				default:
					break;
				}

			}
			//no selected
			else if(index == 1) {
				switch(mode) {
					case RETURN_TO_TITLE:

						// Choosing no while returning to title reopens the main menu instead.
						CurrentScene.setRequestToOpenMainMenu(true, true, true);
						break;
					default:
						break;
				}
				onCancel(index, view);
			}
		}

		@Override
		public void onCancel(int index, WindowGroup view) {
			hide();
		}
		
		
	}
	
	
}
