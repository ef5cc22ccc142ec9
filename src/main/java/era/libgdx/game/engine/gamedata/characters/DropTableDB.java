package era.libgdx.game.engine.gamedata.characters;

import java.util.Hashtable;

/**This class is used to generate a list of properties that can be passed to DropTable
 * constructors so they can be used to drop items and tiles.
 * @see DropTable*/
public class DropTableDB {
    private static final Hashtable<Integer, DropTable> mobTables = new Hashtable<>();
    private static final Hashtable<Integer, DropTable> resourceTables = new Hashtable<>();

    public static void generateTables(){
        int len = 4;
        float[] chances = new float[len];
        float[] modifiers = new float[len];
        int[] ids = new int[len];
        chances[0] = 0.05f;
        chances[1] = 0.15f;
        chances[2] = 0.15f;
        // Entry 3 gets a zero-width range, but as the last entry its upper bound becomes
        // rollPrecision, so it receives about 65% of rolls.
        chances[3] = 0.0f;
        modifiers[0] = 1.0f;
        modifiers[1] = 1.0f;
        modifiers[2] = 1.0f;
        modifiers[3] = 1.0f;
        ids[0] = 13;
        ids[1] = 364;
        ids[2] = 363;
        ids[3] = 362;
        DropTable randomRockResource = new DropTable(chances, modifiers, ids );
    }
}
