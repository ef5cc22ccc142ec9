/*
 * Builds label text for seven on/off game settings and toggles them in the global GameSettings.
 * Ids 1 to 7 index both label arrays and pick the getter or setter in each switch.
 * originallabelText keeps the bare prefixes, while currentlabelText keeps the prefix plus the
 * value from the latest flipSetting, and getText serves that.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;

class SettingsWindow extends MenuWindow {

	private final static String[] originallabelText = new String[] {
		null, //index 0 unused
				"Mouse Controls On: ",//1
					
				"Auto mine: ",//2
								
				"Show action bar: ",//3
					
			  	"Show popups: ",//4
			  		
			    "Display help messages: ",//5
	  		
			    "Use large font: ", //6
			  
			  	"Draw HUD: "//7
	};
	
	/**
	 * Entries are overwritten by flipSetting, so each one holds the label last shown and not just
	 * the prefix.
	 */
	private final String[] currentlabelText = new String[] {
		null, //index 0 unused
				"Mouse Controls On: ",//1
					
				"Auto mine: ",//2
								
				"Show action bar: ",//3
					
			  	"Show popups: ",//4
			  		
			    "Display help messages: ",//5
	  		
			  	"Use large font: ",//6
			  
			  	"Draw HUD: "//7
	};
	
	public final String getText(int i){
		return currentlabelText[i];
	}
	
	public static final int CURSOR_ROTATE_SETTING = 1, AUTO_RESOURCE_COLLECTION = 2, 
			SHOW_ACTION_BAR = 3, SHOW_POPUPS = 4, DISPLAY_HELP_MESSAGES = 5,
			USE_LARGE_FONT = 6, DRAW_HUD = 7;
	

	public SettingsWindow(MenuWindow reactiveWin, String title, Skin skin) {
		super(reactiveWin, title, skin);
	}
	
	/**
	 * Reads the live value from the global settings on every call; an id outside 1 to 7 yields
	 * false.
	 */
	public boolean getSettingState(int id){
		GameSettings sets = GlobalGameData.getGlobalRef().getGameSettings();
		
		switch(id){
		case CURSOR_ROTATE_SETTING:
			return sets.isOnlyUseCursorRotationWhenCtrlDown();
		case AUTO_RESOURCE_COLLECTION:
			return sets.isAutoResourceCollection();
		case SHOW_ACTION_BAR:
			return sets.isSHOW_ACTION_BAR();
		case SHOW_POPUPS:
			return sets.isShowPopups();
		case DISPLAY_HELP_MESSAGES:
			return sets.isDisplayHelpMessages();
		case USE_LARGE_FONT:
			return sets.isUseLargeFont();
		case DRAW_HUD:
			return sets.isDrawingHud();
		}

		return false;
	}
	
	/**
	 * Inverts one setting, then rebuilds, stores and returns its label from the new value.
	 */
	public CharSequence flipSetting(int id){
		GameSettings sets = GlobalGameData.getGlobalRef().getGameSettings();
		boolean reg = false;
		switch(id){
		case CURSOR_ROTATE_SETTING:
			sets.setOnlyUseCursorRotationWhenCtrlDown((reg= !sets.isOnlyUseCursorRotationWhenCtrlDown()));
			break;
		case AUTO_RESOURCE_COLLECTION:
			sets.setAutoResourceCollection((reg = !sets.isAutoResourceCollection()));
			break;
		case SHOW_ACTION_BAR:
			sets.setSHOW_ACTION_BAR((reg = !sets.isSHOW_ACTION_BAR()));
			break;
		case SHOW_POPUPS:
			sets.setShowPopups((reg = !sets.isShowPopups()));
			break;
		case DISPLAY_HELP_MESSAGES:
			sets.setIsDisplayHelpMessages((reg = !sets.isDisplayHelpMessages()));
			break;
		case USE_LARGE_FONT:
			sets.setUseLargeFont((reg = !sets.isUseLargeFont()));
			// The large font setting also sets the font scale: 1.2 when turned on, 1.0 when turned
			// off.
			sets.setFontScale(reg? 1.2f: 1.0f);
			break;
		case DRAW_HUD:
			sets.setDrawingHud((reg = !sets.isDrawingHud()));
			break;
		}
		
		// For the cursor setting the stored flag means rotation only with Ctrl held, so the label
		// shows its negation; flipping that flag to true reads "Mouse Controls On: false".
		return currentlabelText[id] = originallabelText[id] + (id == CURSOR_ROTATE_SETTING? !reg: reg);
	}

}
