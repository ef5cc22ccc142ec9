package era.libgdx.game.engine.gamedata.characters;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

import java.util.ArrayList;

public class ItemsDB {

	private static ArrayList<Recipe> allGameRecipes = new ArrayList<Recipe>();

	/**
	 * Builds a recipe from one ingot (consumed) plus one of group 2, with no temperature or
	 * impurity limit, and registers it in allGameRecipes. It is the only method shown that adds to
	 * that list.
	 */
	private static void dustreci(GlobalGameIDGen idgen, int id, int createdid, int createdamt, int usedingotid) {
		// Arguments in order: icon cell 9,17, tier 50, exp 310 in skill 1, minTemp -1, so 310 is
		// the exp amount, not a temperature.
		allGameRecipes.add(rGenericRecipe(idgen,  id, 9,17,
				50, 1,
				310, -1, -1,
				createdid, createdamt,
				usedingotid, 1, true,
				-1, -1, true,
				2, 1, -1, -1));
	}

	private static ArrayList<Recipe> defaultUndiscoveredRecipes = new ArrayList<Recipe>();

	/**
	 * Returns the shared static list itself, so changes made by one caller are seen by all others.
	 */
	public static ArrayList<Recipe> getDefaultUndiscoveredRecipes() {
		return defaultUndiscoveredRecipes;
	}

	

	/**
	 * Factory methods like this one return a new Recipe without adding it to allGameRecipes; the
	 * caller decides where it is kept.
	 */
	public static Recipe robsidian2(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280019, W * 8, H * 5);
		reci.addCreatedItem(320, 1);
		reci.addRequiredItem(412, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(100);
		reci.addExpGain(1, 30);
		return initDefaultRecipe(reci);
	}
	
	

	public static Recipe rpuregoldcrucible(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280023, W * 12, H * 4);
		reci.addCreatedItem(280, 1);
		reci.addRequiredItem(279, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 6200);
		return initDefaultRecipe(reci);
	}
	
	public static Recipe robsidian(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280018, W * 8, H * 5);
		reci.addCreatedItem(320, 1);
		reci.addRequiredItem(403, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(100);
		reci.addExpGain(1, 30);
		return initDefaultRecipe(reci);
	}

	
	public static Recipe rperfectoricalcumingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280016, W * 8, H * 5);
		reci.addCreatedItem(181, 1);
		reci.addRequiredItem(151, 1);
		reci.addRequiredItem(279, 1);
		reci.setMinTemperature(2500);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 12400);
		return initDefaultRecipe(reci);
	}

	public static Recipe rpuregoldingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280015, W * 11, H * 10);
		reci.addCreatedItem(279, 1);
		reci.addRequiredItem(275, 1);
		// The false is the consume flag that rGenericRecipe passes per item, so 280 must be
		// present but is not used up.
		reci.addRequiredItem(280, 1, false);
		reci.setMinTemperature(2500);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 9300);
		return initDefaultRecipe(reci);
	}

	public static Recipe rmithrilingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280014, W * 18, H * 10);
		reci.addCreatedItem(121, 1);
		reci.addRequiredItem(271, 1);
		reci.addRequiredItem(456, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(1);
		reci.addExpGain(1, 6200);
		return initDefaultRecipe(reci);
	}

	public static Recipe rorichalcumingot2(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280022, W * 13, H * 10);
		reci.addCreatedItem(151, 1);
		reci.addRequiredItem(31, 1);
		reci.addRequiredItem(279, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(2);
		return initDefaultRecipe(reci);
	}

	public static Recipe rorichalcumingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280013, W * 13, H * 10);
		reci.addCreatedItem(151, 1);
		reci.addRequiredItem(31, 1);
		reci.addRequiredItem(275, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(2);
		reci.addExpGain(1, 4650);
		return initDefaultRecipe(reci);
	}

	public static Recipe r23kgoldingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280012, W * 11, H * 10);
		reci.addCreatedItem(275, 1);
		reci.addRequiredItem(274, 1);
		reci.addRequiredItem(456, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(2);
		reci.addExpGain(1, 4340);
		return initDefaultRecipe(reci);
	}

	public static Recipe r12kgoldingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280011, W * 11, H * 10);
		reci.addCreatedItem(274, 1);
		reci.addRequiredItem(411, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(5);
		reci.addExpGain(1, 3100);
		return initDefaultRecipe(reci);
	}

	public static Recipe rpuresilveringot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280010, W * 14, H * 10);
		reci.addCreatedItem(272, 1);
		reci.addRequiredItem(410, 1);
		reci.setMinTemperature(2000);
		reci.setMaxImpurity(0);
		reci.addExpGain(1, 3100);
		return initDefaultRecipe(reci);
	}

	public static Recipe rbrittlemithrilingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280009, W * 17, H * 7);
		reci.addCreatedItem(271, 1);
		reci.addRequiredItem(407, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(20);
		reci.addExpGain(1, 930);
		return initDefaultRecipe(reci);
	}

	public static Recipe rsteelingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280008, W * 13, H * 9);
		reci.addCreatedItem(91, 1);
		reci.addRequiredItem(61, 1);
		reci.addRequiredItem(456, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(2);
		reci.addRequiredSkillLevel(1, 10);
		reci.addExpGain(1, 775);
		return initDefaultRecipe(reci);
	}

	public static Recipe r12ksilveringot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280007, W * 14, H * 10);
		reci.addCreatedItem(267, 1);
		reci.addRequiredItem(410, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(20);
		reci.addExpGain(1, 620);
		return initDefaultRecipe(reci);
	}

	public static Recipe rwroughtironingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280006, W * 15, H * 10);
		reci.addCreatedItem(61, 1);
		reci.addRequiredItem(406, 1);
		reci.setMinTemperature(1500);
		reci.setMaxImpurity(20);
		reci.addExpGain(1, 310);
		return initDefaultRecipe(reci);
	}

	/**
	 * Like rGenericRecipe but with a third group slot and no consume flags, anvil or skill-level
	 * options. Amounts are ignored wherever the matching id is -1.
	 */
	public static Recipe rGenericForgeRecipe(GlobalGameIDGen idgen, int reciId, int iconx, int icony, int tier, int skillId,
			float exp, float minTemp, float maximpurity, int createdItem, int createdAmt, int item1, int amt1,
			int item2, int amt2, int item3, int amt3, int group1, int gamt1, int group2, int gamt2, int group3, int gamt3) {
		final int W = 28;
		final int H = 28;
		// Icon position is the cell column and row times the 28-unit cell size, so column 8, row 5
		// gives 224, 140.
		Recipe reci = new Recipe(idgen, reciId, W * iconx, H * icony);
		reci.addCreatedItem(createdItem, createdAmt);

		// -1 marks an unused item, group or temperature slot
		if (item1 != -1) {
			reci.addRequiredItem(item1, amt1);
		}
		if (item2 != -1) {
			reci.addRequiredItem(item2, amt2);
		}
		if (item3 != -1) {
			reci.addRequiredItem(item3, amt3);
		}

		if (group1 != -1) {
			reci.addRequiredGroup(group1, gamt1);
		}
		if (group2 != -1) {
			reci.addRequiredGroup(group2, gamt2);
		}
		if (group3 != -1) {
			reci.addRequiredGroup(group3, gamt3);
		}

		if (Float.compare(minTemp, -1) != 0) {
			reci.setMinTemperature(minTemp);
			reci.setMaxImpurity(maximpurity);
		}
		reci.addExpGain(skillId, exp);

		return initDefaultRecipe(reci);
	}

	public static Recipe rGenericRecipe(GlobalGameIDGen idgen, 
			int reciId,
			int iconx, 
			int icony, 
			int tier, 
			int skillId,
			float exp, 
			float minTemp, 
			float maximpurity, 
			int createdItem, 
			int createdAmt,
			int item1, 
			int amt1,
			boolean consume1,
			int item2, 
			int amt2,
			boolean consume2,
			int group1, 
			int gamt1,
			int group2, 
			int gamt2) {
		
		// Fills the extra slots with "unused" values: no third item, no anvil, and no required
		// skill level (-1).
		return rGenericRecipe(
				idgen, 
				reciId, 
				iconx, 
				icony, 
				tier, 
				skillId, 
				exp, 
				minTemp, 
				maximpurity, 
				createdItem, 
				createdAmt, 
				item1, amt1, consume1, 
				item2, amt2,consume2,  
				-1, -1,false,
				group1, gamt1, group2, gamt2, false, -1, -1);
	}
	

	
	/**
	 * Full builder that every other rGenericRecipe call ends in. Any slot whose id is -1 is left
	 * out, along with its amount and consume flag.
	 */
	public static Recipe rGenericRecipe(GlobalGameIDGen idgen, 
			int reciId,
			int iconx, 
			int icony, 
			int tier, 
			int skillId,
			float exp, 
			float minTemp, 
			float maximpurity, 
			int createdItem, 
			int createdAmt,
			int item1, 
			int amt1,
			boolean consume1,
			int item2, 
			int amt2,
			boolean consume2,
			int item3, 
			int amt3,
			boolean consume3,
			int group1, 
			int gamt1,
			int group2, 
			int gamt2,
			boolean requiresAnvil,
			int reqskillid,
			int reqskilllevel) {
					
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, reciId, W * iconx, H * icony);
		reci.addCreatedItem(createdItem, createdAmt);

		if (item1 != -1) {
			reci.addRequiredItem(item1, amt1, consume1);
		}
		if (item2 != -1) {
			reci.addRequiredItem(item2, amt2, consume2);
		}
		if (item3 != -1) {
			reci.addRequiredItem(item3, amt3, consume3);
		}
		
		
		if (group1 != -1) {
			reci.addRequiredGroup(group1, gamt1);
		}
		if (group2 != -1) {
			reci.addRequiredGroup(group2, gamt2);
		}

		// Only exactly -1 skips this block, and maximpurity is then ignored too: impurity is set
		// only together with a minimum temperature.
		if (Float.compare(minTemp, -1) != 0) {
			reci.setMinTemperature(minTemp);
			reci.setMaxImpurity(maximpurity);
		}
		if (requiresAnvil) {
			reci.setRequiresAnvil(true);
		}
		reci.addExpGain(skillId, exp);
		if (reqskillid != -1) {
			reci.addRequiredSkillLevel(reqskillid, reqskilllevel);
		}

		return  initDefaultRecipe(reci);
	}

	public static Recipe rbronzeingot(GlobalGameIDGen idgen) {
		// The trailing -1 values leave item3 and all three groups unused; the amount beside each
		// -1 is ignored.
		return rGenericForgeRecipe(idgen,  8280005, 16, 10, 35, 1, 150, /* xp */
				1500, 23, /* temp impurity */31, 1,
				263, 1, 261, 1, -1, -1, -1, -1, -1, -1, -1, -1
		);
	}

	public static Recipe rbrassingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280004, W * 8, H * 5);
		reci.addCreatedItem(265, 1);
		reci.addRequiredItem(263, 1);
		reci.addRequiredItem(260, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 75);
		return initDefaultRecipe(reci);
	}

	public static Recipe rcopperingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280003, W * 8, H * 5);
		reci.addCreatedItem(263, 1);
		reci.addRequiredItem(404, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 75);
		return initDefaultRecipe(reci);
	}

	public static Recipe rtiningot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280002, W * 8, H * 5);
		reci.addCreatedItem(261, 1);
		reci.addRequiredItem(405, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 75);
		return initDefaultRecipe(reci);
	}

	public static Recipe rzincingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280001, W * 8, H * 5);
		reci.addCreatedItem(260, 1);
		reci.addRequiredItem(321, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 50);
		return initDefaultRecipe(reci);
	}

	public static Recipe rmagnesiteingot(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280021, W * 8, H * 5);
		reci.addCreatedItem(457, 1);
		reci.addRequiredItem(445, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 50);
		return initDefaultRecipe(reci);
	}

	public static Recipe rquicklime(GlobalGameIDGen idgen) {
		final int W = 28;
		final int H = 28;
		Recipe reci = new Recipe(idgen, 8280020, W * 8, H * 5);
		reci.addCreatedItem(456, 1);
		reci.addRequiredItem(409, 1);
		reci.setMinTemperature(500);
		reci.setMaxImpurity(50);
		reci.addExpGain(1, 60);
		return initDefaultRecipe(reci);
	}
	
	
	/**
	 * Every factory in this class passes its recipe through here, so all of them have
	 * reduce-amount-on-use turned off.
	 */
	private static Recipe initDefaultRecipe(Recipe itm) {
		itm.setReduceAmountOnUse(false);
		return itm;
	}
	
	/**
	 * Returns the live registry, not a copy.
	 */
	public static ArrayList<Recipe> getAllRecipes() {
		return allGameRecipes;
	}

	/**
	 * Always returns a new list, empty when nothing matches; searchThrough is not changed.
	 */
	public static ArrayList<Recipe> getRecipeWithExcaltyTheseRequiredItems(ArrayList<Recipe> searchThrough,
			int[] itemIds) {
		ArrayList<Recipe> reg = new ArrayList<Recipe>();
		for (Recipe reci : searchThrough) {
			if (reci.hasExactlyTheseRequiredItems(itemIds)) {
				reg.add(reci);
			}
		}
		return reg;
	}

	/**
	 * Appends to buf without clearing it, so calling twice with the same buffer adds each match
	 * twice.
	 */
	public static void getAllRecipesRequiringAnvil(ArrayList<Recipe> buf) {
		for (Recipe reci : allGameRecipes) {
			if (reci.isRequiresAnvil()) {
				buf.add(reci);
			}
		}
	}

	/**
	 * Appends to buf without clearing it, like the anvil variant.
	 */
	public static void getAllRecipesRequiringRack(ArrayList<Recipe> buf) {
		for (Recipe reci : allGameRecipes) {
			if (reci.isRequiresTanningRack()) {
				buf.add(reci);
			}
		}
	}

	/**
	 * Appends to buf without clearing it, like the anvil variant.
	 */
	public static void getAllRecipesRequiringCokeOven(ArrayList<Recipe> buf) {
		for (Recipe reci : allGameRecipes) {
			if (reci.isRequiresCokeOven()) {
				buf.add(reci);
			}
		}
	}

	/**
	 * Filters in rounds: a recipe stays only if it uses every non-null item, so {a, null, b} keeps
	 * recipes using both a and b. Null entries are skipped, and an empty or all-null array returns
	 * allGameRecipes itself, not a copy, so callers must not modify the result.
	 */
	public static ArrayList<Recipe> getAllRecipesContaining(Item[] items) {
		final int len = items.length;
		ArrayList<Recipe> searchThrough = allGameRecipes;
		for (int i = 0; i < len; i++) {
			ArrayList<Recipe> freshList = new ArrayList<Recipe>();
			Item itm;
			if ((itm = items[i]) != null) {
				for (Recipe reci : searchThrough) {
					if (reci.uses(itm)) {
						freshList.add(reci);
					}
				}
				// Each round narrows the previous result, so once a round leaves nothing the rest
				// also yield an empty list.
				searchThrough = freshList;
			}
		}
		return searchThrough;
	}
}
