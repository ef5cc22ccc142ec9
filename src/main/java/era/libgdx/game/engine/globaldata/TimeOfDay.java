/*
 * Advances a game clock by frame delta and maps it to seven named time-of-day states, each with a
 * light color, enemy spawn chance and coldness, plus two cavern states used while the current map
 * is a cave room. update drives everything: it adds delta to gameTime and to the fade progress,
 * refreshes spawner levels, then calls checkResetColorChangeAlpha before setTimeOfDay for the
 * state gameTime falls in. setTimeOfDay starts a SceneMap fade on each change. When morning
 * arrives from a normal state, it also advances dayCount and ticks the player's crops. nameId is
 * static, so the name returned by getTimeOfDayName is shared across instances.
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.graphics.Color;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;
import era.libgdx.game.engine.scenes.SceneMap;

class TimeOfDay extends GameData {

	private static final long serialVersionUID = 8623772471839133863L;

	public Color getCavernColor() {
        return CAVERN_COLOR;
    }

    /**
     * This is accumulated update delta; outside cave rooms it wraps to 0 once it reaches MIDNIGHT
     * (835).
     */
    private float gameTime;
    private int dayCount = 1;

    /**
     * A timeOfDay of -1 makes the next change to MORNING skip the day increment, crop tick and
     * cache clear; getTimeOfDayColor() maps -1 to DAYTIME_COLOR.
     */
    public void setToLimbo() {
		this.timeOfDay = -1;
	}

	public void setToEvening() {
		// gameTime is placed at SUNSET (725), so the next update with any positive delta lands in
		// (725, 785] and stays EVENING.
		gameTime = SUNSET;
		// This must run before setTimeOfDay, which overwrites timeOfDay; run afterwards, the
		// comparison would never see a change and the fade progress would not restart.
		checkResetColorChangeAlpha(TimeOfDay.EVENING);
		setTimeOfDay(TimeOfDay.EVENING, EVENING_COLOR);
		nameId = EVENING_ID;
	}

	public void setToMidnight() {
		// NIGHT (815) plus any positive delta falls in (815, 835], which update maps to MIDNIGHT.
		gameTime = NIGHT;
		checkResetColorChangeAlpha(TimeOfDay.MIDNIGHT);
		setTimeOfDay(TimeOfDay.MIDNIGHT, MIDNIGHT_COLOR);
		nameId = MIDNIGHT_ID;
	}

	/**
	 * These are the upper bounds of each state's gameTime range, checked in ascending order by
	 * update. For example, gameTime 500 is above 425 and at most 605, giving AFTERNOON.
	 */
	public static final int 
		MORNING		= 245,
		DAYTIME		= 425,
		AFTERNOON	= 605,
		SUNSET		= 725,
		EVENING		= 785,
		NIGHT		= 815,
		MIDNIGHT	= 835,
		CAVERN		= -44, // meant to be different than any of the others
		CAVERN_DARK = -45;

	private static final Color
		MORNING_COLOR 		= new Color(.98f, .98f, .95f, 1f),
		DAYTIME_COLOR 		= new Color(.88f, .88f, .85f, 1f),
		AFTERNOON_COLOR 	= new Color(.78f, .78f, .75f, 1f),
		SUNSET_COLOR 		= new Color(.71f, .44f, .41f, 1f),
		EVENING_COLOR 		= new Color(.28f, .28f, .35f, 1f),
		NIGHT_COLOR 		= new Color(.08f, .08f, .25f, 1f),
		MIDNIGHT_COLOR 		= new Color(.01f, .01f, .07f, 1f),
		CAVERN_COLOR 		= new Color(.401f, .401f, .602f, 1f),
		CAVERN_DARK_COLOR 	= new Color(.025f, .025f, .1f, 1f);
	
	/**
	 * These index timeOfDayNames and are set together with each state change.
	 */
	private final static int
		MORNING_ID 		= 0,
		DAYTIME_ID		= 1,
		AFTERNOON_ID	= 2,
		SUNSET_ID		= 3,
		EVENING_ID		= 4,
		NIGHT_ID		= 5,
		MIDNIGHT_ID		= 6,
		CAVERN_ID		= 7;

	private final static String[] timeOfDayNames
			= new String[]{	"Morning",
							"Daytime",
							"Afternoon",
							"Sunset",
							"Evening",
							"Night",
							"Midnight",
							"(Cavern)"};
	
	private static int nameId;

	public static String getTimeOfDayName() {
		return timeOfDayNames[nameId];
	}

	/**
	 * The constructor fills this with MORNING_COLOR; getPreviusColor returns the array itself.
	 */
	private final float[] previousTimeOfDayColor = new float[4];

	/**
	 * Holds the current state constant, or -1 after setToLimbo or setTimeOfDayOnLoad.
	 */
	private int timeOfDay;

	// progress of the fade from the previous color, 0 to 1
	private float colorChangeAlpha;

	public TimeOfDay() {
		this.gameTime = 0;
		this.timeOfDay = MORNING;
		previousTimeOfDayColor[0] = MORNING_COLOR.r;
		previousTimeOfDayColor[1] = MORNING_COLOR.g;
		previousTimeOfDayColor[2] = MORNING_COLOR.b;
		previousTimeOfDayColor[3] = MORNING_COLOR.a;
		colorChangeAlpha = 0f;
	}

	private void updateColorChangeRate(float delta) {
		// this number will represent how long it takes the
		// time of day to change colors (how long the fade takes)
		colorChangeAlpha += delta;
		// The progress grows by delta each update and is clamped at 1, so it reaches 1 after a
		// total delta of 1.
		if (colorChangeAlpha > 1f){
			colorChangeAlpha = 1f;
		}
	}

	private void checkResetColorChangeAlpha(int newTimeOfDay){
		// restart the fade when the time of day changes, and always for CAVERN
		if (this.timeOfDay != newTimeOfDay || newTimeOfDay == CAVERN){
			colorChangeAlpha = 0f;
		}

	}
	
	public int getDayCount(){
		return dayCount;
	}
	
	public static final String MORNING_STRING = "[Morning] Day: ";

	private void setTimeOfDay(int cur, Color prev) {
		// During a scene fade nothing changes, timeOfDay included, so a later update retries the
		// same change.
		if (SceneMap.isDuringFade()){
			return;
		} 
		if (this.timeOfDay != cur) {
			// A new day needs a change into MORNING from a known state. From -1 nothing happens;
			// from CAVERN or CAVERN_DARK, the cache is cleared and a collection is requested, but
			// dayCount and the crops stay unchanged.
			if (cur == MORNING && timeOfDay != -1){
				if (timeOfDay != CAVERN && timeOfDay != CAVERN_DARK) {
					dayCount ++;
					GlobalGameData.getGlobalRef().getPlayer().ticCrops();
				}
				GlobalPositionCache.clear();
				System.gc();
				
				// The day banner appears only when the current map id is 0.
				if (CurrentScene.getCurrentMapId() == 0)
					CurrentScene.showMapNameDisplay(MORNING_STRING + getDayCount(), 4f, true);
			}
			// prev holds the new state's color as callers pass it. The fade starts on every change
			// of state, not only at morning.
			SceneMap.startFade(2f, false,
					prev.r,
					prev.g,
					prev.b);

		}
		this.timeOfDay = cur;
	}


	public void setTimeOfDayOnLoad() {
        timeOfDay = -1;
    }

	/**
	 * Changes max min levels of spawners based on the day count, outside cave rooms.
	 */
	private void ensureMinMaxLevelsCorrect(){
		final GlobalGameData gref = GlobalGameData.getGlobalRef();
		// This runs on every update, so spawner levels follow dayCount on the first update after
		// it changes.
		final LoadedMapData dat = gref.getMapLoader().getMap(CurrentScene.getCurrentMapId());
		if (!dat.isCaveRoom())
			dat.setAppropriateSpawnerLevels(dayCount);
	}
	
	public void update(float delta) {
		updateColorChangeRate(delta);

		gameTime += delta;

		ensureMinMaxLevelsCorrect();
		
		final LoadedMapData dat = GlobalGameData.getGlobalRef().getMapLoader()
				.getMap(CurrentScene.getCurrentMapId());
		// Cave rooms bypass the clock: gameTime keeps growing without wrapping, and
		// checkResetColorChangeAlpha is not called. On leaving, a gameTime at or past 835 resets
		// to 0; for example, 900 becomes 0 and MORNING.
		if (dat.isCaveRoom()) {
			if (dat.isDarkCavern() && !dat.isBossRoom())
				setTimeOfDay(CAVERN_DARK, CAVERN_DARK_COLOR);
			else
			    setTimeOfDay(CAVERN, CAVERN_COLOR);
			nameId = CAVERN_ID;
			return;
		}

		if (gameTime >= MIDNIGHT) {
			gameTime = 0; // back to morning
		}

		// The else-if chain picks the first bound that gameTime does not exceed; a gameTime of 0
		// after the wrap gives MORNING.
		if (gameTime <= MORNING) {
			checkResetColorChangeAlpha(MORNING);
			setTimeOfDay(MORNING, MORNING_COLOR);
			nameId = MORNING_ID;
		}

		else if (gameTime  <= DAYTIME) {
			checkResetColorChangeAlpha(DAYTIME);
			setTimeOfDay(DAYTIME, DAYTIME_COLOR);
			nameId = DAYTIME_ID;
		}

		else if (gameTime <= AFTERNOON) {
			checkResetColorChangeAlpha(AFTERNOON);
			setTimeOfDay(AFTERNOON, AFTERNOON_COLOR);
			nameId = AFTERNOON_ID;
		}

		else if (gameTime <= SUNSET) {
			checkResetColorChangeAlpha(SUNSET);
			setTimeOfDay(SUNSET, SUNSET_COLOR);
			nameId = SUNSET_ID;
		}

		else if (gameTime <= EVENING) {
			checkResetColorChangeAlpha(EVENING);
			setTimeOfDay(EVENING, EVENING_COLOR);
			nameId = EVENING_ID;
		}

		else if (gameTime <= NIGHT) {
			checkResetColorChangeAlpha(NIGHT);
			setTimeOfDay(NIGHT, NIGHT_COLOR);
			nameId = NIGHT_ID;
		}

		else if (gameTime <= MIDNIGHT) {
			checkResetColorChangeAlpha(MIDNIGHT);
			setTimeOfDay(MIDNIGHT, MIDNIGHT_COLOR);
			nameId = MIDNIGHT_ID;
		}

	}

	public float getColorChangeAlpha() {
		return colorChangeAlpha;
	}

	public float[] getPreviusColor(){
		return previousTimeOfDayColor;
	}
	
	public int getTimeOfDay() {
		return timeOfDay;
	}

	public boolean isNightTime() {
		// Cavern states and -1 never count as night.
		switch (timeOfDay) {
		case NIGHT:
		case MIDNIGHT:
			return true;
		}
		return false;
	}

	public boolean isEvening() {
		if (timeOfDay == EVENING) {
			return true;
		}
		return false;
	}

	public boolean isSunset() {
		if (timeOfDay == SUNSET) {
			return true;
		}
		return false;
	}

	public Color getTimeOfDayColor() {
		return getTimeOfDayColor(-1);
	}

	/**
	 * An argument of -1 selects the current state; any unlisted value, including a current state
	 * of -1, falls to DAYTIME_COLOR.
	 */
	public Color getTimeOfDayColor(int time) {
		Color color = null;
		if (time == -1)
			time = timeOfDay;

		switch (time) {
		case MORNING:
			color = MORNING_COLOR;
			break;
		case DAYTIME:
			color = DAYTIME_COLOR;
			break;
		case AFTERNOON:
			color = AFTERNOON_COLOR;
			break;
		case SUNSET:
			color = SUNSET_COLOR;
			break;
		case EVENING:
			color = EVENING_COLOR;
			break;
		case NIGHT:
			color = NIGHT_COLOR;
			break;
		case MIDNIGHT:
			color = MIDNIGHT_COLOR;
			break;
		case CAVERN:
		    color = CAVERN_COLOR;
		    break;
		case CAVERN_DARK:
		    color = CAVERN_DARK_COLOR;
		    break;
		default: 
			color = DAYTIME_COLOR;
			break;
		}
		return color;
	}

	/**
	 * Represents % chance 0~1 to spawn enemy on a tile if other conditions are
	 * met for that particular tile.
	 */
	public float getTimeOfDayBaseEnemySpawnChance() {
		float chance;
		// Cavern states and -1 fall to the default 0.01, the same as MORNING.
		switch (timeOfDay) {
		case MORNING:
			chance = .01f;
			break;
		case DAYTIME:
			chance = .02f;
			break;
		case AFTERNOON:
			chance = .03f;
			break;
		case SUNSET:
			chance = .04f;
			break;
		case EVENING:
			chance = .05f;
			break;
		case NIGHT:
			chance = .10f;
			break;
		case MIDNIGHT:
			chance = .15f;
			break;
		default:
			chance = .01f;
			break;
		}
		return chance;
	}

	public float getTimeOfDayColdness() {
		float coldness;
		// The multiplier peaks at 3 for MIDNIGHT; cavern states and -1 use the default 1.
		switch (timeOfDay) {
		case MORNING:
			coldness = 1.3f;
			break;
		case DAYTIME:
			coldness = 1f;
			break;
		case AFTERNOON:
			coldness = 1f;
			break;
		case SUNSET:
			coldness = 1f;
			break;
		case EVENING:
			coldness = 1.4f;
			break;
		case NIGHT:
			coldness = 2f;
			break;
		case MIDNIGHT:
			coldness = 3f;
			break;
		default:
			coldness = 1f;
			break;
		}
		return coldness;
	}

}
