package era.libgdx.game.engine.gamedata.characters;

import java.util.Random;

/**A class for handling items or battlers that may drop from some environmental object or surface
 * @see GameWorldBattler
 * @see CharacterDB*/
class DropTable {
    private float[] chances;
    private float[] modifiers;
    private int[] ids;
    private int[][] rollRanges;

    private static short rollPrecision = 16384;
    private static final int MIN_ROLL_RANGE_POS = 0;
    private static final int MAX_ROLL_RANGE_POS = 1;
    private static final int NO_TILE_FOUND_FOR_ROLL = -896550258;

    public DropTable(float[] chances, float[] modifiers, int[] ids){
        this.chances = chances;
        this.modifiers = modifiers;
        this.ids = ids;
    }

    public void generateTable(){
        // The ranges array is allocated once and refilled in place on every regeneration.
        if(rollRanges == null){
            rollRanges = new int[ids.length][2];
        }
        generateTable(rollRanges, chances, modifiers);
    }

    public void changeOreChanceModifier(int tileId, float newModifier, boolean applyImmediately){
        int len = ids.length;
        for(int i = 0; i < len; i++){
            if( tileId == ids[i]){
                // Only the first entry with a matching id changes. An unknown id changes nothing,
                // but the table is still regenerated if requested.
                this.modifiers[i] = newModifier;
                break;
            }
        }
        if(applyImmediately){
            generateTable();
        }
    }

    private void generateTable(int[][] table, float[] chances, float[] modifers){
        int maxRoll = 0, minRoll = 0, chanceLen = table.length;

        for(int i = 0; i < chanceLen; i++){
            // Each entry's range is as wide as chance * rollPrecision * modifier, truncated to an
            // int, and starts where the previous one ended. For chances 0.05, 0.15, 0.15, 0.0 with
            // modifiers of 1 this gives [0,819), [819,3276), [3276,5733) and [5733,5733).
            maxRoll = (int)(chances[i] * rollPrecision * modifers[i]) + minRoll;
            table[i][MIN_ROLL_RANGE_POS] = minRoll;
            table[i][MAX_ROLL_RANGE_POS] = maxRoll;
            minRoll = maxRoll;
        }
        // The last entry's upper bound is forced to rollPrecision, so it takes every roll the
        // earlier entries leave free. An empty id array makes this index -1 and throws.
        table[chanceLen-1][MAX_ROLL_RANGE_POS] = rollPrecision;
    }

    /**Look up the result of the roll on the chance table. If there is no result, then
     * NO_TILE_FOUND_FOR_ROLL is returned.
     * @param table The chance array to try to get a valid result from
     * @param tileIds The array of tile ids matching the entries of the chance array
     * @param r    A random number generator
     * @return     The tile id that corresponds to the tile that was rolled or NO_TILE_FOUND_FOR_ROLL*/
    private int lookUpRoll(int[][] table, int[] tileIds, Random r){
        int roll = r.nextInt(rollPrecision), len = table.length, reg = NO_TILE_FOUND_FOR_ROLL;
        for(int i = 0; i < len; i++){
            // Ranges are half-open, min inclusive and max exclusive, and the first match wins.
            if( table[i][MIN_ROLL_RANGE_POS] <= roll && table[i][MAX_ROLL_RANGE_POS] > roll){
                reg = tileIds[i];
                break;
            }
        }
        return reg;
    }

    public int roll(Random r){
        // generateTable() must have run first, or rollRanges is still null.
        return lookUpRoll(rollRanges, ids, r);
    }

}
