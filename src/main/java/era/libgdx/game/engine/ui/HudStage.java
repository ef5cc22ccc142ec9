package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.SkillTree;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

public class HudStage extends Stage{

	/** Any items that are currently being dragged by the Mouse are found here. */
	private Sprite mouseDragIcon;

	private GameUsable draggedItem;
	
	/** @see #addCustomWidget(CustomActor) */
	private ArrayList<CustomActor> customWidgets = new ArrayList<CustomActor>();

	private Hud creator;


	private StatBarHuds statBars;
	private WorldMiniMap worldMap;
	private CavernMiniMap caveMiniMap;
	private MapNameDisplay mapNameDisplay;
	private MapNameDisplay mapNameDisplay2;

	/** @see YesNoConfirmation */
	private YesNoConfirmation confirmation; 
	/** A class that renders the stat-boost icons. */
	private StatBoostsRenderer statBoostIcons;

	/** A window that displays the current Shop to allow the Player to buy/sell Items.*/
	private ShopView currentShop;

	/** @see YesNoConfirmation */
	public static enum ConfirmationMode {
		SHOP, QUEST, GIVE_ITEM, RETURN_TO_TITLE,
		/** Transporting the Player to a new map requires that the Player confirm he wants to leave. */
		TRANSPORT,
		TURN_HOSTILE,
		START_CUTSCENE

	}

	public HudStage(Viewport view, Batch batch, Hud creator) {
		super(view, batch);
		this.creator = creator;

		setupMouseDragIcon();

		statBars = new StatBarHuds();
		worldMap = new WorldMiniMap();
		caveMiniMap = new CavernMiniMap();
		mapNameDisplay = new MapNameDisplay();
		mapNameDisplay2 = new MapNameDisplay();
		currentShop = new ShopView();
		statBoostIcons =  new StatBoostsRenderer();

		currentShop.addActors(this);
		currentShop.addToInputProcessor();
		
		confirmation = new YesNoConfirmation();
		confirmation.addActors(this);
		confirmation.addToInputProcessor();
		// skltrewin is declared further down, but field initializers run before the constructor
		// body, so it already exists here.
		Skltredb.addTreesToWindow(skltrewin);
	}

	/** Forwards a click to the skill-tree window. */
	public void onClicked(float cursorx, float cursory,int button){
		skltrewin.onClicked(cursorx, cursory, button);
	}


	/** Enables the world minimap */
	public void showMiniMap() {
		worldMap.setVisible(true);
	}

	/** Disables the world minimap */
	public void hideMiniMap() {
		worldMap.setVisible(false);
	}

	public boolean isShowingMiniMap() {
		return worldMap.isVisible();
	}

	public boolean isConfirmationWindowShown(){
		return confirmation.isActive();
	}

	/** Displays a window that allows the user to confirm or decline a choice.
	 * @param mode determines what the confirmation is about. */
	public void showConfirmationWindow(Object parameters, ConfirmationMode mode){
		confirmation.show(parameters, mode);
	}

	public void hideConfirmationWindow(){
		confirmation.hide();
	}

	public boolean isDuringShopProcessing(){
		return currentShop.isActive();
	}

	public void showShopProcessing(GameCharacterNPC.Shop shop){
		currentShop.activateView(true);
		currentShop.setShop(shop);
	}

	public void endShowProcessing(){
		currentShop.activateView(false);
	}
	

	/** Shows the map name, using the second display when the first one is already showing another name. */
	public void showMapNameDisplay(String text, float duration, boolean fadein){
		//Determine if the text is already being displayed
		boolean textshownondisp2 = 
				(text != null) && text.equals(mapNameDisplay2.getText()) && mapNameDisplay2.isVisible();
		boolean textshownondisp1 = 
				(text != null) && text.equals(mapNameDisplay.getText()) && mapNameDisplay.isVisible();
		// A name that is already visible only has its timer restarted rather than being shown
		// again.
		if(textshownondisp2){
			mapNameDisplay2.restartTimer();
			return;
		}
		else if(textshownondisp1){
			mapNameDisplay.restartTimer();
			return;
		}
		// While the first display is showing a name, a different name goes to the second display
		// instead of replacing it.
		if(mapNameDisplay.isOn() && mapNameDisplay.isVisible() && 
				(text == null || !text.equals(mapNameDisplay2.getText()))){
			mapNameDisplay2.showMapNameDisplay(text,duration,fadein);
		}else if(text != null && (!text.equals(mapNameDisplay.getText()) || !mapNameDisplay.isVisible() ) ){
			mapNameDisplay.showMapNameDisplay(text,duration,fadein);
		}
		// A null text is passed to both displays, whichever branch ran above.
		if(text == null){
			mapNameDisplay.showMapNameDisplay(null,duration,fadein);
			mapNameDisplay2.showMapNameDisplay(null,duration,fadein);
		}
	}


	public void closeShop(){
		currentShop.hideAndDeactivateAllWins();
	}

	/** Checks if the cursor is over the actionbar icons.
	 * @return
	 * false if the cursor is not over the actionbar. */
	public static boolean isCursorOverActionBar(float x, float y){
		return StatBarHuds.isMouseOverActionBar(x, y);
	}

	/** Called to check if a Tool-tip should be shown over the stat-bars.
	 * @param p the Player giving access to all their stats.
	 * @param cursorx required for display calculations.
	 * @param cursory required for display calculations.
	 * */
	public static void drawToolTipIfCursorOverstatBar(GamePlayer p, float cursorx, float cursory){
		// Cursor x must lie in [0, 56]; otherwise the tooltip is left as it was. The y bands are 8
		// units tall and tested top-down: 642 and up is Hit Points, 634 Mana, 626 Stamina, 618
		// Hydration, 610 Hunger, and below 610 nothing. For example, y = 630 shows Stamina.
		final int STAT_BAR_WIDTH = 8;
		final int YLOC_FOR_DISP = 610;//Y-coordinate at which the stat-bar tooltip text is displayed
		if(!(cursorx >= 0 && cursorx <= 56)){return;}

		if(cursory >= (634 + STAT_BAR_WIDTH)){
			GlobalImageCache.setToolTipText(null, "Hit Points:\n" +  (int)p.getCurrentHp() + "/" + (int) p.getOtherStat(0), 0, YLOC_FOR_DISP);
		}
		else if(cursory >= (634)){
			GlobalImageCache.setToolTipText(null, "Mana :\n" +  (int)p.getCurrentMp() + "/" + (int) p.getOtherStat(2), 0, YLOC_FOR_DISP);
		}
		else if(cursory >= (626)){
			GlobalImageCache.setToolTipText(null, "Stamina :\n" +  (int)p.getCurrentStamina() + "/" + 
					(int) p.getOtherStat(4), 
					0, YLOC_FOR_DISP);
		}
		else if(cursory >= (618)){
			GlobalImageCache.setToolTipText(null, "Hydration :\n" +  (int)p.getOtherStat(GameWorldBattler.getHydrationId())
					+ "/" + (int) p.getOtherStat(GameWorldBattler.getMaxHydrationId()), 0, YLOC_FOR_DISP);
		}
		else if(cursory >= 610){
			GlobalImageCache.setToolTipText(null, "Hunger :\n" +  (int)p.getOtherStat(GameWorldBattler.getHungerId())
					+ "/" + (int) p.getOtherStat(GameWorldBattler.getMaxHungerId()), 0, YLOC_FOR_DISP);
		}
	}

	/** Returns a reference to the Hud containing this {@link HudStage}. 	 */
	public Hud getCreator() {
		return creator;
	}

	public Sprite getMouseDragIcon() {
		return mouseDragIcon;
	}

	public GameUsable getDraggedItem() {
		return draggedItem;
	}

	/** If called when an item is being dragged, that item will not be shown being dragged 
	 * and the mouse returns to normal. */
	public void dropDraggedItem(){
		draggedItem = null;
	}

	public void setDraggedItem(GameUsable itm) {
		this.draggedItem = itm;
	}


	private final void setupMouseDragIcon(){
		mouseDragIcon = new Sprite(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE));
		// Starts fully transparent so nothing shows until an item is dragged.
		mouseDragIcon.setRegion(0, 0,28,28);
		mouseDragIcon.setAlpha(0.0f);
		mouseDragIcon.setSize(28,28);
	}

	private boolean showskltree = false;

	private final WindowSkillTree skltrewin = new WindowSkillTree(176, 81, 528, 488);

	/** @return
	 * A reference to the Window displaying the skill-trees. */
	public WindowSkillTree getSkltrewin() {
		return skltrewin;
	}

	/** Adds the specified tree to the skill-tree window. */
	public void addSkillTree(SkillTree tree){
		skltrewin.addSkillTree(tree);
	}

	/**
	 * Opening the tree pauses world processing and closing it resumes it, so the flag and the
	 * pause state change together.
	 */
	public void triggerSkillTree() {
		showskltree = !showskltree;
		if(showskltree){
			CurrentScene.pauseWorldProcessing();
		}else{
			CurrentScene.resumeWorldProcessing();
		}
	}

	/** Hides the skill-tree window. */
	public void hideSkillTree(){
		// Resumes world processing if the tree was open, then clears the flag.
		if(showskltree){CurrentScene.resumeWorldProcessing();}
		showskltree = false;
	}

	public boolean isShowingSkillTree() {
		return showskltree;
	}

	/**
	 * Order matters here. The HUD widgets are drawn in this method's own begin/end pair. That pair
	 * must be closed before super.draw(), because Stage.draw begins the same batch itself. The
	 * drag icon gets a second pair afterwards so it lands on top of every actor.
	 */
	@Override public void draw() {
		float delta = Gdx.graphics.getDeltaTime();
		updateDragIconPosition();
		statBars.update(delta);
		mapNameDisplay.update(delta);
		// The second display is kept directly below the first every frame, before its own update.
		mapNameDisplay2.setPosition(mapNameDisplay.getX(), mapNameDisplay.getY() - mapNameDisplay2.getHeight());
		mapNameDisplay2.update(delta);

		currentShop.update();
		confirmation.update();
		skltrewin.update();

		Batch batch = getBatch();
		batch.begin();

		//Draw currently existing weather
		ParticleCache.drawWeatherEffect(batch);
		//Draw text
		GlobalImageCache.drawTextBubbles(CurrentScene.getCamera(), batch);

		worldMap.draw(batch);
		statBars.draw(batch);
		caveMiniMap.draw(batch);
		mapNameDisplay.draw(batch); 
		mapNameDisplay2.draw(batch);

		currentShop.draw(batch);

		if(showskltree){skltrewin.draw(batch);}
		// Actor visibility is brought in line with the flag after this frame's draw.
		skltrewin.setVisible(showskltree);

		confirmation.draw(batch);
		statBoostIcons.draw(batch);
		
		batch.end();

		super.draw();
		batch.begin();
		mouseDragIcon.draw(batch);

		batch.end();
	}



	/**Adds a reference to a <code>CustomActor</code> object to this Hud. */
	public void addCustomWidget(CustomActor act){
		customWidgets.add(act);
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		//the event is always reported as unhandled
		super.mouseMoved(x, y);
		// Returning false lets any later input processor still receive the move.
		return false;
	}

	/**Updates the position of {@link #mouseDragIcon} and shows it only while an item is dragged. */
	private void updateDragIconPosition() {
		// Maps window pixels to the 880x650 HUD space, flipping y because input y grows downward.
		// With a 1760x1300 window and the cursor at (880, 325), x = 440 and y = 650 - 650 * 0.25 =
		// 487.5. The icon is then shifted by 14 on each axis to centre its 28x28 box on the
		// cursor.
		float yCoord = GameSettings.V_HEIGHT - GameSettings.V_HEIGHT * ( Gdx.input.getY() / (float)getViewport().getScreenHeight() );
		float xCoord = GameSettings.V_WIDTH * ( Gdx.input.getX() / (float)getViewport().getScreenWidth());
		mouseDragIcon.setPosition(xCoord - 28 / 2.0F, yCoord - 28 / 2.0F);
		if(draggedItem == null){
			mouseDragIcon.setAlpha(0.0f);
		}else{
			mouseDragIcon.setAlpha(0.3f);
			// The region is read from the dragged item every frame, so swapping the item needs no
			// extra call.
			mouseDragIcon.setRegion(draggedItem.getIconX(), draggedItem.getIconY(), 28, 28);
		}
	}

	public static boolean addItemToActionbar(GameUsable itm, float x, float y) {
		return StatBarHuds.addItemToActionbar(itm, x, y);
	}

}
