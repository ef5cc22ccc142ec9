/*
 * Builds and drives the in-game menu: a main menu whose buttons toggle the hotkey, settings and
 * save windows, laid out in a fill-parent table on an HkeyStage over a stretch viewport. Windows
 * form a back chain through their reactivate window, so returnToPreviousWindow reopens the parent;
 * from the main menu it closes everything and gives input back to the current scene.
 * startIfRelaxed reopens the menu only after such a close. Hotkey key labels are rewritten from
 * the live bindings by refreshBindingLabels.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.settings.HotkeyBinding;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.Scene;
import era.libgdx.game.engine.scenes.SceneMap;

public class MainMenuLayout {
		
	public HkeyStage getStage() {
		return stage;
	}

	public HkeyStage stage;
	
	public Window getActiveWindow() {
		return activeWindow;
	}
	
	/**
	 * True while the menu is closed; startIfRelaxed opens the menu only when this is set and
	 * clears it, and closeMainMenu sets it again.
	 */
	private boolean relaxed = true;
	
	private static final String DEF_RESTORE_BTN_STR = "Restore Defaults";
	private static final String DEF_MENU_WIN_NAME = "Hotkey Selection";
	
	private Viewport viewport;
	private Sprite screenTint;
	
	private BitmapFont bm1;
	private Skin skin;
	private JalneTorGame game;
	/**
	 * activeWindow is the window returnToPreviousWindow closes; it moves with activateWindow and
	 * with the back chain.
	 */
	private MenuWindow hkeyWin, mainMenuWin, saveGameWin, activeWindow;
	private SettingsWindow settingsWin;
	
	/**
	 * Key labels indexed by the binding's position in getAllBindings; positions whose binding is
	 * null stay null.
	 */
	private HkeyBindingLabel[] bindingLabels;
			
	public HkeyBindingLabel[] getBindingLabels() {
		return bindingLabels;
	}
	
	/**
	 * Adds one binding: its description label goes into vert, and its key label becomes a new row
	 * of table, gets the rebinding click listener and is stored at pos so refreshBindingLabels can
	 * reach it.
	 */
	private void setHkeyBindingLabels(HotkeyBinding binding, int pos, 
			Table table, VerticalGroup vert, VerticalGroup vert2 )
	{
		GameHotkeys hkeys = game.getGlobalGameData().getHotkeys();
		vert.addActor( new HkeyBindingLabel(hkeys, binding.getId(), binding.getDescription(), skin) );
		HkeyBindingLabel reg ;
		table.add( 
			reg = new HkeyBindingLabel(hkeys, binding.getId(), binding.getKeyString(), skin) 
		).center();
		reg.addListener(getHkeyBindingListener());
		reg.setWidth(200);
		
		vert.center();
		table.row();
		reg.setAlignment(Align.left); 
		
		bindingLabels[pos] = reg;
	}
	
	/**
	 * The constructor builds every window, then ends with closeMainMenu(false), so the menu starts
	 * hidden and input goes to the current scene without a scene revert.
	 */
	public MainMenuLayout(Batch batch, JalneTorGame game) {
		this.game = game;
		
		// The tint uses the 28-pixel square region at x 28 of the default icon texture, scaled 20
		// times; its alpha is set in startIfRelaxed.
		screenTint = new Sprite(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE));
		screenTint.setRegion(28, 0, 28, 28);
		screenTint.setScale(20);
		
		viewport = new StretchViewport(GameSettings.V_WIDTH, GameSettings.V_HEIGHT, new OrthographicCamera());
		
		stage = new HkeyStage(this, viewport, batch);
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		
		mainMenuWin = new MenuWindow(null, "Main Menu", skin);
		settingsWin = new SettingsWindow(mainMenuWin, "Settings Menu", skin);
		saveGameWin = new MenuWindow(mainMenuWin, "Save Game", skin);
		bindingLabels = new HkeyBindingLabel[47];
		
		Table settsTable = new Table();
		
		// Seven rows, i from 1 to 7: each is an empty label beside a SettingsButton given that
		// label, the settings window and i.
		for(int i = 1; i < 8; i++) {
			Label setsLabel;
			settsTable.add( setsLabel = new Label("", skin));
			SettingsButton innerbtn;
			settsTable.add( innerbtn = new SettingsButton(skin, settingsWin, setsLabel, i));
			
			settsTable.row();
		}

		settingsWin.add(settsTable);
		
		Table saveGameWinTable = new Table();
		Table saveScrollTable = new Table();
		ScrollPane saveScroll = new ScrollPane(saveScrollTable);
		
		TextButton saveBtn = new TextButton("Save/Load", skin),
				returnToTitle = new TextButton("Quit", skin), overwriteBtn  = new TextButton("Save/Overwrite", skin);
		
		// Runs once, adding a single label row to the save scroll list.
		for(int i = 0; i < 1; i++) {
			Label lblSave;
			
			saveScrollTable.add( lblSave = new Label("(overwrite current slot)", skin));
			
			saveScrollTable.row();
		}
		
		saveScroll.layout();
		saveGameWinTable.add(saveScroll).height(80);
		saveGameWinTable.row();
		saveGameWinTable.add(overwriteBtn);
		
		// Only the overwrite button saves; the Save/Load button just toggles this window.
		overwriteBtn.addListener(addSaveGameListener());
		saveGameWin.add(saveGameWinTable);
		
		TextButton settingsBtn = new TextButton("Settings", skin),
				hotkeysBtn = new TextButton("Set Hotkeys", skin);
		
		Table mainMenuTable = new Table();
		
		mainMenuTable.add(hotkeysBtn).width(150);
		mainMenuTable.row();
		mainMenuTable.add(settingsBtn).width(150);
		mainMenuTable.row();
		mainMenuTable.add(saveBtn).width(150);
		mainMenuTable.row();
		mainMenuTable.add(returnToTitle).width(150);
		
		// Each menu button toggles its window from the window's current active flag, and the
		// toggled window becomes activeWindow whether it was shown or hidden.
		settingsBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				activateWindow(settingsWin, !settingsWin.isActive());
			}
		});
		
		hotkeysBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				activateWindow(hkeyWin, !hkeyWin.isActive());
			}
		});
		
		saveBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y){
				activateWindow(saveGameWin, !saveGameWin.isActive());
			}
		});
		
		returnToTitle.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y){
				// Quit acts only while the main menu is active, and then only opens a
				// return-to-title confirmation on the HUD stage.
				if(mainMenuWin.isActive()) {
					CurrentScene.getHud().stage.showConfirmationWindow(null,
						HudStage.ConfirmationMode.RETURN_TO_TITLE);
				}
			}
		});
		
		mainMenuWin.add(mainMenuTable);
		hkeyWin = new MenuWindow(mainMenuWin, DEF_MENU_WIN_NAME, skin);
		
		hkeyWin.add( new Label(HELP_MSG_TEXT, skin) ); hkeyWin.row();
		TextButton restoreDefs = new TextButton(DEF_RESTORE_BTN_STR, skin) ;
		// Restoring defaults clears any label waiting for a key, then rewrites all key labels from
		// the restored bindings.
		restoreDefs.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent e, float x, float y){
				System.out.println("BTN RESTORE CLICKED");
				game.getGlobalGameData().restoreHotkeyDefaults();
				stage.setHkeyLabel(null);
				refreshBindingLabels();
			}
		});
		
		hkeyWin.add(restoreDefs);
		
		hkeyWin.row();
		
		HorizontalGroup horz = new HorizontalGroup();
		VerticalGroup vert = new VerticalGroup();
		Table vertTable = new Table();
		vertTable.add(vert).left();
		horz.addActor(vertTable); 
		VerticalGroup vert2 = new VerticalGroup(); 
		horz.addActor(vert2);
		
		if(game == null) {
			System.out.println("game is null");
		}
		
		if(game.getGlobalGameData() == null) {
			System.out.println("global game data is null");
		}
		
		GameHotkeys hkeys = game.getGlobalGameData().getHotkeys();
		Table lblTable = new Table();
		
		HotkeyBinding[] bindings = hkeys.getAllBindings();
		
		int len = bindings.length;
		
		for(int i = 0; i < len; i++) {
			if(bindings[i] != null) {
				setHkeyBindingLabels(bindings[i], i,
						lblTable, vert, vert2);
			}
		}
		
		vert.padRight(100);
		vert.left();
		vert2.addActor( lblTable );
		lblTable.center();
		
		ScrollPane scrollPane = new ScrollPane(horz.top());
		scrollPane.layout(); 
		hkeyWin.add(scrollPane).height(200);
		hkeyWin.row();
		hkeyWin.add(new Label("click + drag list to scroll", skin));
 
		Table table1 = new Table();
		table1.top();
		
		// The fill-parent table holds the main and hotkey windows in the first row and the
		// settings and save windows below, top aligned.
		table1.setFillParent(true);
		table1.add(mainMenuWin); table1.add(hkeyWin);
		table1.row();
		table1.add(settingsWin).top(); table1.add(saveGameWin).top();
		
		addDoubleClickToClose(hkeyWin);
		addDoubleClickToClose(mainMenuWin);
		addDoubleClickToClose(settingsWin);
		addDoubleClickToClose(saveGameWin);
		
		mainMenuWin.setX(viewport.getScreenWidth() / 2);
		stage.addActor(table1);
		activeWindow = mainMenuWin;
		
		closeMainMenu(false);
	}
	
	/**
	 * Writes map data only when the current scene's class is exactly SceneMap; other scenes,
	 * subclasses included, do nothing.
	 */
	private ClickListener addSaveGameListener() {
		return new ClickListener(){
			@Override
			public void clicked(InputEvent e, float x, float y){
				Scene scene;
				
				if((scene = game.getScene()).getClass() == SceneMap.class) {
					((SceneMap)scene).writeMapData();
				}
			}
		};
	}
	
	/**
	 * Each click sets the tap interval to 0.1 seconds; at two or more counted taps
	 * returnToPreviousWindow closes the active window, which need not be win.
	 */
	private void addDoubleClickToClose(Window win) {
		win.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y){
				setTapCountInterval(0.1f);
				
				if(getTapCount() >= 2) {
					returnToPreviousWindow();
				}
			}
		});
	}
	
	public void activateWindow(MenuWindow win) {
		activateWindow(win, true);
	}
	
	/**
	 * Shows or hides win and sets its active flag to match; activeWindow becomes win in both
	 * cases.
	 */
	public void activateWindow(MenuWindow win, boolean onOff) {
		win.setVisible(onOff);
		win.setActive(onOff);
		activeWindow = win;
	}
	
	public void updateViewport(int screenWidth, int screenHeight) {
		viewport.update(screenWidth, screenHeight); 
	}
	
	public void dispose() {
		if(bm1 != null) {
			bm1.dispose();
		}
		if(skin != null) {
			skin.dispose();
		}
	}
	
	/**
	 * Rebinding click: while the hotkey window is inactive it only clears the stage's pending
	 * label. Otherwise every key label is reset to white with its current key, the clicked label
	 * turns red with a prompt, and the stage is given that label.
	 */
	private ClickListener getHkeyBindingListener() {
		return new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if(!hkeyWin.isActive()) {
					stage.setHkeyLabel(null);
					return;
				}
				
				Actor act = event.getListenerActor();
				
				HkeyBindingLabel lbl = null;
				
				if(act instanceof HkeyBindingLabel) {
					lbl = (HkeyBindingLabel)act;
				}
				if(lbl == null) {
					return;
				}
				refreshBindingLabels();
				lbl.setColor(Color.RED);
				lbl.setText("{TYPE A KEY}");
				
				stage.setHkeyLabel(lbl);
			}
		};
	}
	
	/**
	 * Closes activeWindow, then reopens its reactivate window; when there is none, as for the main
	 * menu, the whole menu closes with a scene revert.
	 */
	public void returnToPreviousWindow() {
		activeWindow.setVisible(false);
		activeWindow.setActive(false);
		
		MenuWindow reactivate;
		
		if( (reactivate = activeWindow.getReactivateWin()) 
				== null) {
			closeMainMenu();
			return;
		}
		
		reactivate.setActive(true);
		reactivate.setVisible(true);
		activeWindow = reactivate;
	}
	
	/**
	 * Calls begin and end on the batch itself, so it must not be called while that batch is
	 * already drawing.
	 */
	public void updateTintScreen(Batch batch) {
		if(screenTint != null) {
			batch.begin();
			screenTint.draw(batch);
			batch.end();
		}
	}
	
	/**
	 * Opens the main menu and sets the tint alpha to 0.5 once per close; further calls do nothing
	 * until closeMainMenu sets relaxed again.
	 */
	public void startIfRelaxed() {
		if(relaxed) {
			relaxed = false;
			
			mainMenuWin.setVisible(true);
			mainMenuWin.setActive(true);
			screenTint.setAlpha(0.5f);
		}
	}
	
	/**
	 * Holds a binding id rather than a key string, so getBinding looks up the current binding in
	 * GameHotkeys on each call.
	 */
	class HkeyBindingLabel extends Label {
		private int binding;
		GameHotkeys gameHotkeys;
		
		public HkeyBindingLabel(GameHotkeys gameHotkeys,
				int binding, CharSequence text, Skin skin) {
			super(text, skin);
			this.binding = binding;
			this.gameHotkeys = gameHotkeys;
		}
		
		public HotkeyBinding getBinding() {
			return gameHotkeys.getBinding(binding);
		}
		
		public void setBinding(int binding) {
			this.binding = binding;
		}
	}
	
	/**
	 * Resets each existing key label to white and to its binding's current key string, undoing a
	 * red prompt left by an earlier click.
	 */
	private void refreshBindingLabels()
	{	
		int len = bindingLabels.length;
		HkeyBindingLabel blab;
		
		for(int i = 0; i < len; i++) {
			blab = bindingLabels[i];
			
			// slots without a binding have no label
			if(blab == null) {
				continue;
			}
			
			blab.setColor(Color.WHITE);
			blab.setText(blab.getBinding().getKeyString());
		}
	}
	
	private static final String HELP_MSG_TEXT = "             " +
			"Click on a letter to set hotkey"
			+ "             ";
	
	private void closeMainMenu() {
		closeMainMenu(true);
	}
	
	/**
	 * Hides and deactivates all four windows, marks the menu relaxed, clears the open request in
	 * CurrentScene passing the revert flag, and returns input to the current scene's processor.
	 */
	private void closeMainMenu(boolean withSceneRevert) {
		mainMenuWin.setVisible(false);settingsWin.setVisible(false);
		saveGameWin.setVisible(false);
		hkeyWin.setVisible(false);
		
		mainMenuWin.setActive(false);settingsWin.setActive(false);
		saveGameWin.setActive(false);hkeyWin.setActive(false);
		
		relaxed = true;
		
		CurrentScene.setRequestToOpenMainMenu(false, false, 
					withSceneRevert);
		
		Gdx.input.setInputProcessor(game.getScene().getInputProcessor());
	}
}
