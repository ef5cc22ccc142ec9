/*
 * Serializable container for the game's single shared objects: hotkeys, ID generator, settings,
 * player, input, maps, time of day, placement, random tables and a team-keyed boid map. A static
 * reference makes the instance reachable anywhere through getGlobalRef, but the constructor
 * doesn't set it, so callers must pass the instance to setGlobalRef. The time-of-day methods only
 * forward to the held TimeOfDay.
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.graphics.Color;

import era.libgdx.game.engine.exceptions.MultipleGlobalGameIDGenCreatedException;
import era.libgdx.game.engine.exceptions.MultipleGlobalGameObjCreatedException;
import era.libgdx.game.engine.gamedata.characters.Boidv2;
import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameTables;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 	Holds data for the game that will be serialized
 * 	
 * 	This also holds the objects or references in the world that need
 * 	to be kept global
 */


///MOST UNIQUE OBJECTS ARE STORED HERE

public class GlobalGameData extends GameData {
	private static final long serialVersionUID = 2001201990488700631L;
	private GameHotkeys hotkeys;
	private GlobalGameIDGen idGenerator;
	private GameSettings gameSettings;
	private GamePlayer user;
	private GlobalInputProcessor input; 
	private MapLoader mapLoader;
	private TimeOfDay timeOfDay;
	private PlacementSelection placement;
	/**
	 * Keyed by team id; EyeballBoid reads a team's list from here to count its live members.
	 */
	private HashMap<Integer, ArrayList<Boidv2>> allBoids = new HashMap<>();
	private GameTables allRandTables;
	private boolean openingGameGalleryFinished;
	
	/**
	 * Static, so Java serialization skips it; after a saved instance is loaded it still points at
	 * whatever was set before, until setGlobalRef is called with the loaded one.
	 */
	private static GlobalGameData self;
	
	//Make all global game objects here and pull from here
	public GlobalGameData() throws MultipleGlobalGameObjCreatedException, MultipleGlobalGameIDGenCreatedException {
		makeGlobalObjects();
	}
	
	public HashMap<Integer, ArrayList<Boidv2>> getAllBoids() {
		return allBoids;
	}
	public MapLoader getMapLoader() {
		return mapLoader;
	}
	public GameHotkeys getHotkeys() {
		return hotkeys;
	}
	public GlobalGameIDGen getIDGenerator() {
		return idGenerator;
	}
	public GameSettings getGameSettings(){
		return gameSettings;
	}

	public GamePlayer getPlayer(){
		return user;
	}
	public GlobalInputProcessor getInput(){
		return input;
	}
	public void restoreHotkeyDefaults(){
		// Resets through the existing hotkeys object; the reference held here doesn't change.
		hotkeys.setDefaults();
	}
	
	public PlacementSelection getPlacement(){
		return placement;
	}
	
	//Creates the main global game objects
	private void makeGlobalObjects() throws MultipleGlobalGameObjCreatedException, MultipleGlobalGameIDGenCreatedException{
		hotkeys = new GameHotkeys();
		// Built before the player and placement because both constructors receive it; the player
		// and input processor also receive this partly built instance.
		idGenerator = new GlobalGameIDGen();
		gameSettings = new GameSettings();
		user = new GamePlayer(idGenerator, this);
		input = new GlobalInputProcessor(this);
		mapLoader = new MapLoader();
		timeOfDay = new TimeOfDay();
		placement = new PlacementSelection(idGenerator);
		allRandTables = new GameTables();
	}
	
	public GameTables getGameTables(){
		return allRandTables;
	}
	
	/////////////////////////////////////////////
	/////////// GLOBAL REFERENCE //////////////////
	
	public static void setGlobalRef(GlobalGameData self) {
		GlobalGameData.self = self;
	}

	public static GlobalGameData getGlobalRef(){
		return self;
	}
	
	
	
	
	/////////////////////// DEBUG /////////////////////
	//TESTING
	@Override
	public String toString(){
		// Calls user.toString() and idGenerator.lookIDGen() directly, so both must be set, while
		// hotkeys and settings are only tested for null.
		return String.format("Global Dat[ user: %s, hotkeys null?: %s, idGenNextId: %s, GameSettings null?: %s]",
				user.toString(), hotkeys == null, idGenerator.lookIDGen(), gameSettings == null);
	}
	//////////////////////////////////////////////// TIME OF DAYS
	
	public void updateTimeOfDay(float delta){
		// Advances the held clock by delta; the colour, period and day-count getters below read
		// from that same object.
		timeOfDay.update(delta);
	}

	public boolean isOpeningGameGalleryFinished() {
		return openingGameGalleryFinished;
	}
	public void setOpeningGameGalleryFinished(boolean openingGameGalleryFinished) {
		this.openingGameGalleryFinished = openingGameGalleryFinished;
	}
	
	public Color getTimeOfDayColor(){
		return timeOfDay.getTimeOfDayColor();
	}
	public float[] getPreviousTimeOfDayColor(){
		return timeOfDay.getPreviusColor();
	}
	public float getColorChangeAlpha(){
		return timeOfDay.getColorChangeAlpha();
	}
	public float getTimeOfDayColdness(){
		return timeOfDay.getTimeOfDayColdness();
	}
	
	public float getTimeOfDayBaseEnemySpawnChance(){
		return timeOfDay.getTimeOfDayBaseEnemySpawnChance();
	}

	public boolean isNightTime(){
		return timeOfDay.isNightTime();
	}
	public boolean isEvening(){
		return timeOfDay.isEvening();
	}

	public boolean isSunset(){
		return timeOfDay.isSunset();
	}
	public String getTimeOfDayName(){
		// Calls TimeOfDay's static method, so the name doesn't come from this instance's
		// timeOfDay.
		return TimeOfDay.getTimeOfDayName();
	}
	public int getDayCount(){
		return timeOfDay.getDayCount();
	}
	public void setTimeOfDayOnLoad(){
		timeOfDay.setTimeOfDayOnLoad();
	}
	
	public Color getCavernColor(){
		return timeOfDay.getCavernColor();
	}
	
	public void setToEvening(){
		timeOfDay.setToEvening();
	}
	public void setToMidnight(){
		timeOfDay.setToMidnight();
	}
	public void limboTimeOfDayOnMapChange(){
		timeOfDay.setToLimbo();
	}
}
