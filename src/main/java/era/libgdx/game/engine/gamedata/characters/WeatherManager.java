package era.libgdx.game.engine.gamedata.characters;

/**Controls weather in the game world. See the weather type constants below.*/
public class WeatherManager extends GameData {

    private static final long serialVersionUID = -8584202933505544441L;
    /**
     * Weather types are plain int values from 0 to 3; any other int has no constant.
     */
    public static final int NONE        = 0;
    public static final int RAIN        = 1;
    public static final int SNOW        = 2;
    public static final int SPECIAL     = 3;

    public void rollWeather() {

    }

    public void update() {

    }

    private void addWeatherGcbsToMap() {

    }
}
