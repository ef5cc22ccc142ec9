/*
 * Builds and keeps the RandTable instances that map each loot source (world chests, cavern floors,
 * rare chests, remains, faerie drops) to a list of ids with a chance and a modifier per id. The
 * constructor builds the chest, cavern, rare and remains tables at once, while the five faerie
 * tables are built on their first getter call and cached. Most tables give every entry the same
 * chance via initChancesAryHelper; the cavern 8 to 12, faerie gold and faerie puregold tables then
 * lower chosen entries. An id listed twice gets two entries and so twice the chance.
 */
package era.libgdx.game.engine.gamedata.characters;

/**
 * Holds the random tables used to pick ids for chests, remains and faerie drops.
 */
public class GameTables extends GameData{
	private static final long serialVersionUID = 258508537985706987L;
	
	/**
	 * Set once in the constructor and never replaced.
	 */
	private final RandTable worldChest1Table;
	private final RandTable worldChest2Table;
	/**
	 * Not final: the cavern getters rebuild a table if its field is null.
	 */
	private RandTable cavern1to3;
	private RandTable cavern4to7;
	private RandTable cavern8to12;
	private RandTable skeletalRemains;
	private RandTable rareChest;
	private RandTable rareChestWithLowTier;
	/**
	 * These five start null and are filled by their getters.
	 */
	private RandTable faeriePuresilverTable;
	private RandTable faerieSilverTable;
	private RandTable faerieBrassTable;
	private RandTable faerieGoldTable;
	private RandTable faeriePuregoldTable;
	
	
	public GameTables(){
		worldChest1Table = genWorldChest1Table();
		worldChest2Table = genWorldChest2Table();
		cavern1to3 = genCavernFloor1To3Chests();
		cavern4to7 = genCavernFloor4To7Chests();
		cavern8to12 = genCavernFloor8To12Chests();
		rareChest = genRareChest();
		skeletalRemains = genSkeletalRemains();
		rareChestWithLowTier = genRareChestWithLowerTierItems();
	}
	public RandTable getRareWithLowTier() {
		return rareChestWithLowTier;
	}
	public RandTable getSkeletalRemains() {
		return skeletalRemains;
	}
	public void setSkeletalRemains(RandTable skeletalRemains) {
		this.skeletalRemains = skeletalRemains;
	}
	public RandTable getRareChest() {
		return rareChest;
	}
	public void setRareChest(RandTable rareChest) {
		this.rareChest = rareChest;
	}

	public RandTable getWorldChest1Table() {
		return worldChest1Table;
	}
	public RandTable getCavern1to3() {
		// Rebuilds the table on demand when the field is null.
		if (cavern1to3 == null){
			cavern1to3 = genCavernFloor1To3Chests();
		}
		return cavern1to3;
	}
	public RandTable getCavern4to7() {
		if (cavern4to7 == null){
			cavern4to7 = genCavernFloor4To7Chests();
		}
		return cavern4to7;
	}
	public RandTable getCavern8to12() {
		if (cavern8to12 == null){
			cavern8to12 = genCavernFloor8To12Chests();
		}
		return cavern8to12;
	}
	
	private RandTable genWorldChest1Table(){
		// Thirty-eight entries, each about 0.026315 (1/38 minus 0.000001); 581 is listed twice, so
		// it gets about twice that.
		int[] possibilities = new int[]{
				355, 414, 405, 404, 445, 408, 266, 361, 24, 397, 294, 265, 354, 507, 409, 465, 571, 572,
				573, 574, 575, 576, 454, 332, 533, 433, 618, 577, 581, 580, 617, 615, 614, 556, 581, 582, 579, 415,
		};
		return createTableHelper(possibilities);
	}

	/**This table is the contents of loot chests in the game.
	 * */
	public RandTable getWorldChest2Table(){
		return worldChest2Table;
	}
	private RandTable genWorldChest2Table(){
		// 581 appears twice here as well, doubling its weight.
		int[] possibilities = new int[]{
				410, 31, 61, 10, 11, 24, 442, 303, 268, 370, 555, 557, 566, 567, 568, 561, 577, 581, 580,
				617, 615, 614, 581, 582, 579, 587, 586, 594, 596, 590, 592, 602, 604, 598, 600, 610, 438,
		};
		return createTableHelper(possibilities);
	}

	/**Items that are available in chests on cavern floors 1 to 3.*/
	private RandTable genCavernFloor1To3Chests(){
		int[] possibilities = new int[]{
				410, 31, 61, 10, 11, 266, 442, 268, 283, 370, 557, 561, 618, 577, 581, 580, 617, 614,
				556, 582, 579, 587, 586, 438, 465, 558, 623, 624, 555,
		};
		return createTableHelper(possibilities);
	}

	/**Items that are available in chests on cavern floors 4 to 7.*/
	private RandTable genCavernFloor4To7Chests(){
		// 558 appears twice, doubling its weight.
		int[] possibilities = new int[]{
				91, 61, 10, 11, 268, 283, 370, 303, 577, 581, 580, 617, 614, 582, 579, 587, 586, 438,
				465, 558, 558, 623, 624, 632, 630, 631, 633, 555,
		};
		return createTableHelper(possibilities);
	}

	/**Items that are available in chests on cavern floors 8 to 12; the last nine are rare.*/
	private RandTable genCavernFloor8To12Chests(){
		// Twenty-two entries at about 0.045453 each, then the loop below sets indices 13 to 21
		// (619 through 558) to 0.005, so the chances sum to about 0.636.
		int[] possibilities = new int[]{
				91, 151, 337, 465, 275, 625, 623, 624, 632, 630, 631, 633, 559, 619, 620, 663, 626, 627,
				629, 628, 392, 558,
		};
		int len = possibilities.length;
		float[] chances = new float[len];
		float[] mods = new float[len];
		initChancesAryHelper(chances, mods, len);
		for (int i = len - 9; i < len; i++){
			chances[i] = .005f;
		}
		return new RandTable(possibilities, chances, mods);
	}
	private RandTable genRareChest(){
		int[] possibilities = new int[]{
				653, 654, 645, 626, 628, 629, 627, 619, 620, 392, 441, 279, 657,
		};
		return createTableHelper(possibilities);
	}
	private RandTable genRareChestWithLowerTierItems(){
		int[] possibilities = new int[]{
				653, 654, 645, 626, 628, 629, 627, 619, 620, 392, 441, 663, 458, 648, 646, 647, 649, 279,
				501, 657, 640, 639, 54, 84, 661, 275, 610, 151, 571, 572, 573, 91, 259, 624, 31,
		};
		return createTableHelper(possibilities);
	}
	/**
	 * One entry, so its chance is about 0.999999.
	 */
	private RandTable genSkeletalRemains(){
		int[] possibilities = new int[]{
			91,
		};
		return createTableHelper(possibilities);
	}
	public RandTable getFaerieDropsBrass(){
		if (faerieBrassTable == null){
			int[] possibilities = new int[]{
					405, 404, 409, 408, 367, 294, 332, 507, 354, 265, 31, 322, 577, 579, 580, 581, 582,
					578, 334, 614, 586, 416, 414, 2, 506, 284, 571, 572, 573,
			};
			faerieBrassTable = createTableHelper(possibilities);
		}
		return faerieBrassTable;
	}
	public RandTable getFaerieDropsSilver(){
		if (faerieSilverTable == null){
			int[] possibilities = new int[]{
					405, 404, 409, 408, 555, 332, 507, 354, 31, 322, 577, 579, 580, 581, 582, 578, 334,
					614, 586, 2, 587, 61, 531, 272, 266, 410, 557, 561, 594, 596, 590, 592, 540, 617, 415, 556, 5, 4,
					271, 465, 406, 438, 283,
		};
		faerieSilverTable = createTableHelper(possibilities);
		}
		return faerieSilverTable;
	}
	public RandTable getFaerieDropsPuresilver(){
		if (faeriePuresilverTable == null){
			int[] possibilities = new int[]{
					555, 507, 31, 322, 577, 579, 580, 581, 582, 578, 334, 614, 586, 2, 587, 61, 531, 272,
					266, 410, 557, 561, 594, 596, 590, 592, 540, 617, 415, 556, 5, 4, 271, 285, 465, 406, 283, 268, 370,
					602, 604, 598, 600, 558, 562, 32, 550, 526, 549, 442, 337, 272, 610,
			};
			faeriePuresilverTable = createTableHelper(possibilities);
		}
		return faeriePuresilverTable;
	}
	public RandTable getFaerieDropsGold(){
		if (faerieGoldTable == null){
			// Forty-seven entries at about 0.021276 each, with 577 listed twice; index 45 (620) is
			// then set to 0.005.
			int[] possibilities = new int[]{
					577, 579, 577, 581, 582, 588, 589, 587, 61, 91, 531, 272, 410, 411, 467, 595, 597,
					591, 593, 556, 35, 34, 32, 62, 121, 407, 273, 271, 283, 602, 604, 598, 600, 558, 562, 559, 563, 40,
					70, 552, 526, 549, 443, 337, 151, 620, 610,
			};
			int len = possibilities.length;
			float[] chances = new float[len];
			float[] mods = new float[len];
			initChancesAryHelper(chances, mods, len);
			chances[len-2] = .005f;
			faerieGoldTable = new RandTable(possibilities, chances, mods);
		}
		return faerieGoldTable;
	}
	public RandTable getFaerieDropsPuregold(){
		if (faeriePuregoldTable == null){
			// Forty-nine entries at about 0.020407 each; below, indices 47 (181) and 46 (453) drop
			// to 0.0004 and index 45 (478) to 0.004.
			int[] possibilities = new int[]{
					588, 589, 91, 531, 272, 411, 467, 595, 597, 591, 593, 65, 62, 121, 407, 273, 271,
					283, 603, 605, 599, 601, 559, 563, 560, 564, 100, 70, 552, 526, 549, 443, 337, 151, 545, 523, 124,
					125, 500, 501, 620, 280, 275, 441, 392, 478, 453, 181, 611,
			};
			int len = possibilities.length;
			float[] chances = new float[len];
			float[] mods = new float[len];
			initChancesAryHelper(chances, mods, len);
			chances[len-2] = .0004f;
			chances[len-3] = .0004f;
			chances[len-4] = .004f;
			faeriePuregoldTable = new RandTable(possibilities, chances, mods);
		}
		return faeriePuregoldTable;
	}
	/**Create the table with the items evenly split.*/
	private RandTable createTableHelper(int[] possibilities){
		// Every entry gets the same chance and a modifier of 1.
		int len = possibilities.length;
		float[] chances = new float[len];
		float[] mods = new float[len];
		initChancesAryHelper(chances, mods, len);
		return new RandTable(possibilities, chances, mods);
	}
	/**Init the arrays so that corresponding items are equally likely.*/
	private void initChancesAryHelper(float[] chances, float[] mods, int len){
		// For len 4 this gives 0.25 - 0.000001 = 0.249999, summing to 0.999996; the subtraction
		// keeps float rounding from pushing the total past 1.
		float chance = (100f / (float)len) / 100f - .000001f;//keeps the summed chances from exceeding 1
		for (int i = 0; i < len; i++){
			chances[i] = chance;
			mods[i] = 1f;
		}
	}
}
