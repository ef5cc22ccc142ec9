package era.libgdx.game.engine.gamedata.characters;

import java.util.Random;

/**
 * Weighted roll table. Each possibility owns a slice of [0, rollPrecision) sized by chance times
 * modifier.
 */
public class RandTable extends GameData {

	private static final long serialVersionUID = 4202418033398548184L;
	
	private final float[] chances; 
	private final float[] chancesModifier;
	
	private final int[] possibilities;
	private final int[][] oreRollRanges;
	private static int rollPrecision = 65536;
	
	public RandTable(int[] possibilities, float[] chances, float[] chancesModifier) {
		this.possibilities = possibilities;
		this.chances = chances;
		this.chancesModifier = chancesModifier;
		// The arrays are stored without copying and must have equal lengths. Changing a modifier
		// writes into the caller's array.
		oreRollRanges = new int[chances.length][2];
		generateOreTable();
	}
	
	public boolean isGeneratedOreTable() {
		return generatedOreTable;
	}
	
	private boolean generatedOreTable = false;
	
	private static final int MIN_ROLL_RANGE_POS = 0;
	private static final int MAX_ROLL_RANGE_POS = 1;
	
	private static final int NO_TILE_FOUND_FOR_ROLL = -896550258;
	
	public void generateOreTable() {
		if(generatedOreTable) return;
		generatedOreTable = true;
		generateTable(oreRollRanges,chances,chancesModifier);
	}
	
	public void printOreTileIds() {
		final int len = possibilities.length;
		for(int i = 0; i < len; i++) {
			System.out.println("oreTileIds[i] " + possibilities[i]);
		}
		for(int i = 0; i < len; i++) {
			for(int j = 0; j < 2; j++) {
			}
		}
	}
	
	/**
	 * Sets the chance of an ore being found when mining.
	 * The ore with the given tile id's modifier will be changed to the given value.
	 * @param tileId
	 * @param newModifier
	 * @param applyImmediately regenerates the table right away
	 */
	public void changeOreChanceModifier(int tileId, float newModifier, boolean applyImmediately) {
		final int len = possibilities.length;
		for(int i = 0; i < len; i++) {
			// Only the first matching id is changed. With applyImmediately false, the ranges keep
			// the old modifier until a later call passes true.
			if(tileId == possibilities[i]) {
				chancesModifier[i] = newModifier;
				break;
			}
		}
		if(applyImmediately) {
			generatedOreTable = false;
			generateOreTable();
		}
	}
	
	/**
	 * Fills the table with consecutive roll ranges, each sized by its chance
	 * times its modifier. The last range is extended up to rollPrecision.
	 * @param table
	 * @param chances
	 * @param modifers
	 */
	private void generateTable(int[][] table, float[] chances, float[] modifers) {
		int maxRoll = 0;
		final int chanceLen = table.length;
		int minRoll = maxRoll;
		
		//generate the ranges for the table.
		//each row represents a chunk of the range of random nums.
		for(int i = 0; i < chanceLen; i++) {
			// Example: chances {0.5, 0.25, 0.25}, modifiers 1 gives [0,32768), [32768,49152),
			// [49152,65536). When the weights total more than 1, later slices start past 65536 and
			// can never be rolled.
			maxRoll = (int)(chances[i]*rollPrecision*modifers[i]) + minRoll;
			table[i][MIN_ROLL_RANGE_POS] = minRoll;
			table[i][MAX_ROLL_RANGE_POS] = maxRoll;
			minRoll = maxRoll;
		}
		// Rounding gaps and totals below 1 fall into the last entry. An empty table throws here.
		table[chanceLen-1][MAX_ROLL_RANGE_POS] = rollPrecision;
	}
	
	/**
	 * Rolls a random number and returns the tile id whose range contains it.
	 * If the roll is not found to be in any range then NO_TILE_FOUND_FOR_ROLL will be returned.
	 * @param table
	 * @param tileIds
	 * @param r
	 * @return
	 */
	private int lookUpRoll(int[][] table, int[] tileIds, Random r) {
		int roll = r.nextInt(rollPrecision);
		final int len = table.length;
		int result = NO_TILE_FOUND_FOR_ROLL;
		for(int i = 0; i < len; i++) {
			// Ranges include min and exclude max, so zero-width entries are never picked.
			if(table[i][MIN_ROLL_RANGE_POS] <= roll && table[i][MAX_ROLL_RANGE_POS] > roll) {
				result = tileIds[i];
				break;
			}
		}
		return result;
	}
	
	public int roll(Random r) {
		return lookUpRoll(oreRollRanges,possibilities,r);
	}
	
}
