package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.utils.StringBuilder;
import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import java.util.HashMap;

public class ItemsDB {
	/**
	 * This table is keyed by item id and is only read for names and descriptions that are not
	 * hard-coded.
	 */
	private static HashMap<Integer, ItemData> itemData = new HashMap<Integer, ItemData>();

	public static String names(final int itemId) {
		// Hard-coded names take precedence over the item data table; the table is only consulted
		// for ids not listed here.
		switch (itemId) {
			case 1:
				return "Log";
			case 13:
				return "Bronze Pickaxe";
			case 24:
				return "Bronze Pot";
			case 43:
				return "Iron Pickaxe";
			case 54:
				return "Iron Pot";
			case 73:
				return "Steel Pickaxe";
			case 103:
				return "Mithril Pickaxe";
			case 395:
				return "Raw Cod";
			case 396:
				return "Cooked Cod";
			case 397:
				return "Cloth Bandage";
			case 398:
				return "Red Mushrooms";
			case 399:
				return "Blue Mushrooms";
			case 400:
				return "Glow Mushrooms";
			case 401:
				return "Prunella";
			case 402:
				return "Clay Pot";
			case 403:
				return "Rock";
			case 404:
				return "Copper Ore";
			case 405:
				return "Tin Ore";
			case 406:
				return "Iron Ore";
			case 407:
				return "Mithril Ore";
			case 408:
				return "Coal";
			case 409:
				return "Limestone";
			case 410:
				return "Silver Ore";
			case 411:
				return "Gold Ore";
			case 412:
				return "Granite";
			case 413:
				return "Bomb";
			case 414:
				return "Stone Pickaxe";
			case 415:
				return "Tree Roots";
			case 416:
				return "Stone Hatchet";
			case 417:
				return "Bronze Hatchet";
			case 418:
				return "Iron Hatchet";
			case 419:
				return "Steel Hatchet";
			case 420:
				return "Mithril Hatchet";
			case 421:
				return "Stone Hammer";
			case 422:
				return "Bronze Hammer";
			case 423:
				return "Iron Hammer";
			case 424:
				return "Steel Hammer";
			case 425:
				return "Mithril Hammer";
			case 426:
				return "Stone Shovel";
			case 427:
				return "Bronze Shovel";
			case 428:
				return "Iron Shovel";
			case 429:
				return "Steel Shovel";
			case 430:
				return "Mithril Shovel";
			case 431:
				return "Gael Platemail";
			case 432:
				return "Tribal Spear";
			case 452:
				return "Grapple";
			case 453:
				return "Meteor Staff";
			case 77700:
				return "Tinderbox";
			case 77800:
				return "Herb";

			default:
				// names not listed above come from the item data table
				final ItemData data = itemData.get(itemId);
				// A missing table entry or a null name shows as "(?)" rather than returning null.
				final String name = (data != null) ? data.getName() : null;
				return (name != null) ? name : "(?)";
		}
	}

	private static StringBuilder itemText = new StringBuilder();
	/**
	 * This is the exact factor for converting pounds to kilograms.
	 */
	private static final float poundsToKg = 0.45359236f;
	private static final String SHOW_RECIPE_HELP_TEXT = "[ctrl + click show recipes]";
	private static final String ITEM_LEVEL_STRING = "Tier ";
	public static final String WORLDSPRITES = "tilsetTemple.png";

	public static StringBuilder descriptions(final Item itm) {
		return descriptions(itm, false);
	}

	public static StringBuilder descriptions(final Item itm, final boolean shortened) {
		// The description is built in one static builder that is cleared here on every call, so
		// the returned object is overwritten by the next call to either overload; callers that
		// keep the text must copy it first.
		itemText.delete(0, itemText.length());
		final int itemId = itm.getItemId();
		final String nl = "\n";
		final String space = " ";
		final String specialText = itm.getSpecialText();

		final String prefix = itm.getNamePrefix();
		if (prefix != null) {
			itemText.append(prefix);
		}
		final int timesUpgraded = itm.getTimesUpgraded();
		itemText.append(space);
		final float tier;
		// Quality marker is written as "*n^": tier 84 or more gives 3, 65 or more gives 2,
		// anything else gives 1. An upgraded item below tier 53 still gets "*1^"; for example,
		// tier 70 gives "*2^".
		if ((tier = itm.getCraftingTier()) >= 53.0f || timesUpgraded > 0) {
			itemText.append('*');
			if (tier >= 84.0f) {
				itemText.append(3);
			} else if (tier >= 65.0f) {
				itemText.append(2);
			} else {
				itemText.append(1);
			}
			itemText.append('^');
		}
		itemText.append(names(itemId));
		int count = timesUpgraded;
		if (timesUpgraded > 0) {
			final String UPGRADED_ITEM_SPACE = " ";
			itemText.append(space);
			itemText.append("Level ");
			itemText.append(UPGRADED_ITEM_SPACE);
			itemText.append("+");
			itemText.append(count);
			itemText.append(space);
		}
		if ((count = itm.getCurrentAmount()) > 1) {
			final String AMOUNT_STR = " x";
			itemText.append(AMOUNT_STR);
			// The amount suffix is only shown for stacks of more than one.
			itemText.append(count);
		}
		itemText.append(nl);

		final String DURABILITY_STR = "Durability: ";
		final char DURABILITY_SPLIT = '/';

		// Durability
		itemText.append(DURABILITY_STR);
		// Durability is cast to int, so 12.7 of 40.0 shows as "12/40".
		itemText.append((int) itm.getCurDurability());
		itemText.append(DURABILITY_SPLIT);
		itemText.append((int) itm.getMaxDurability());
		itemText.append(nl);

		// Weight in kilograms (2 decimals)
		itemText.append("Weight: ");
		itemText.append(space);

		// Weight is stored in pounds and shown in kilograms; a weight of 9 gives 9 * 0.45359236 =
		// 4.082..., shown as 4.08.
		itemText.append(GameSettings.truncateFloat(itm.getWeight() * poundsToKg, 2));
		itemText.append(" kg");
		itemText.append(nl);

		// Key Level if the item is a key
		if (itm.containsCraftGroup(18)) {
			itemText.append(nl);
			itemText.append("Key Lvl: ");
			// Key level is derived from the crafting tier truncated to an int.
			itemText.append(Item.getKeyLevel((int) itm.getCraftingTier()));
		}

		if (itm instanceof LiquidContainer) {
			itemText.append(nl);
			final LiquidContainer lq = (LiquidContainer) itm;
			itemText.append(lq.getWaterType());
			itemText.append(space);
			itemText.append(GameSettings.truncateFloat(lq.getLiquidAmount(), 1));
			itemText.append("/");
			itemText.append(GameSettings.truncateFloat(lq.getCapacity(), 1));
			itemText.append(space);
		}

		// Stat bonuses equipped
		itemText.append(nl);
		itemText.append(buildAppliedStatModsString(itm));
		// Mp Cost
		float mpcost = itm.getMpCost();
		if (mpcost > 0) {
			itemText.append("Mp Cost ");
			itemText.append(mpcost);
			itemText.append("\n");
		}
		// The shortened form stops after stats and MP cost, leaving out craft groups, recipe
		// lines, special text, the description and the recipe hint.
		if (shortened) {
			return itemText;
		}

		// additional crafting stuff, any craft groups this item belongs to except
		// groups 0 and 8
		final int[] cgroups = itm.getCraftGroups();
		final int cgrouplen = cgroups.length;
		boolean wrotecountsas = false;
		for (int i = 0; i < cgrouplen; ++i) {
			final int cgroup;
			if ((cgroup = cgroups[i]) != 0 && cgroup != 8) {
				// The "Counts as:" header is written once, before the first listed group, and only
				// if at least one group other than 0 or 8 exists.
				if (!wrotecountsas) {
					wrotecountsas = true;
					itemText.append("Counts as:");
					itemText.append(nl);
				}
				final String groupName = Item.getCraftGroupName(cgroup);
				if (groupName.length() > 0) {
					itemText.append(groupName);
					itemText.append(nl);
				}
			}
		}

		addRecipeDisplayString(itm, itemText);

		if (specialText != null) {
			itemText.append(specialText);
		}
		itemText.append(nl);

		String res = "";
		// Hard-coded descriptions take precedence over the item data table. Ids with a hard-coded
		// name but no case here, such as 396, 77700 and 77800, fall through to the table.
		switch (itemId) {
			case 1:
				res = "Can be used to start a fire";
				break;
			case 13:
				res = "Used to mine rocks";
				break;
			case 24:
				res = "Used to hold liquid";
				break;
			case 43:
				res = "Used to mine rocks";
				break;
			case 54:
				res = "Used to hold liquid";
				break;
			case 73:
				res = "Used to mine rocks";
				break;
			case 103:
				res = "Used to mine rocks";
				break;
			case 395:
				res = "Can be cooked over a fire.";
				break;
			case 397:
				res = "A cloth wrap that can be used to cover wounds";
				break;
			case 398:
				res = "A mushroom that\ncan be eaten.";
				break;
			case 399:
				res = "A mushroom that\ncan be eaten.";
				break;
			case 400:
				res = "A mushroom that\ncan be eaten.";
				break;
			case 401:
				res = "A medicinal flower.";
				break;
			case 402:
				res = "Used to hold liquid";
				break;
			case 403:
				res = "Can be used to make tools";
				break;
			case 404:
				res = "Can be used to make tools";
				break;
			case 405:
				res = "Can be used to make tools";
				break;
			case 406:
				res = "Can be used to make tools";
				break;
			case 407:
				res = "Can be used to make tools";
				break;
			case 408:
				res = "High carbon content fuel";
				break;
			case 410:
				res = "A rare ore";
				break;
			case 409:
				res = "Used for refining ore";
				break;
			case 411:
				res = "A very rare ore";
				break;
			case 412:
				res = "A very hard rock";
				break;
			case 413:
				res = "A bomb that will explode when placed";
				break;
			case 414:
				res = "A Stone Pickaxe";
				break;
			case 415:
				res = "Roots with a lovely ordor.";
				break;
			case 416:
				res = "A Stone Hatchet";
				break;
			case 417:
				res = "A Bronze Hatchet";
				break;
			case 418:
				res = "A Iron Hatchet";
				break;
			case 419:
				res = "A Steel Hatchet";
				break;
			case 420:
				res = "A Mithril Hatchet";
				break;
			case 421:
				res = "A Stone Hammer";
				break;
			case 422:
				res = "A Bronze Hammer";
				break;
			case 423:
				res = "A Iron Hammer";
				break;
			case 424:
				res = "A Steel Hammer";
				break;
			case 425:
				res = "A Mithril Hammer";
				break;
			case 426:
				res = "A Stone Shovel";
				break;
			case 427:
				res = "A Bronze Shovel";
				break;
			case 428:
				res = "A Iron Shovel";
				break;
			case 429:
				res = "A Steel Shovel";
				break;
			case 430:
				res = "A Mithril Shovel";
				break;
			case 431:
				res = "An ancient warrior's armor";
				break;
			case 432:
				res = "The spear of a warrior.";
				break;
			case 453:
				res = "A legendary staff capable\nof raining down fire\nfrom the sky when in the hands\nof a practiced wizard.";
				break;
			case 452:
				res = "A grappling hook";
				break;
			case 454:
				res = "A tasty herb!";
				break;
			case 438:
				res = "Can be used to start\na fire";
				break;
			default:
				final ItemData data = itemData.get(itemId);
				if (data != null) {
					res = data.getDescription();
				}
				break;
		}
		// A table entry may give a null or empty description; in that case no line is added.
		if (res != null && res.length() > 0) {
			itemText.append(res);
			itemText.append(nl);
		}

		// This expects the global player to be set, because it is dereferenced directly. The hint
		// is only shown when the player has at least one recipe containing this item.
		final GamePlayer plr = GlobalGameData.getGlobalRef().getPlayer();
		final GameBag recipes = plr.getRecipesContaining(itm);
		if (recipes != null && recipes.size() > 0) {
			itemText.append(SHOW_RECIPE_HELP_TEXT);
		}

		return itemText;
	}

	private static boolean addRecipeDisplayString(final Item itm, final StringBuilder builder) {
		if (!(itm instanceof Recipe)) {
			return false;
		}
		((Recipe) itm).appendRequiredItems(builder);
		return true;
	}

	public static StringBuilder buildAppliedStatModsString(final Item itm) {
		// The temp builder is cleared before use, and its text is then appended into the item
		// description, so it only holds this item's stats until the next clear.
		final StringBuilder builder = GameSettings.getTempBuilder();
		builder.delete(0, builder.length());
		int otherCount = GameWorldBattler.otherStatNames.length;
		final String space = " ";
		boolean varianceIsZero = false;
		// The displayed tier is the crafting tier minus 22, shown only when positive; a crafting
		// tier of 35 shows as tier 13.
		if (itm.getCraftingTier() - 22.0f > 0) {
			builder.append(ITEM_LEVEL_STRING);
			builder.append(itm.getCraftingTier() - 22.0f);
			builder.append("\n");
		}

		int decimals = 1;
		for (int i = 0; i < otherCount; ++i) {
			// Other-stat indices 22 and 23 are never listed in the stat text.
			if (i != 22 && i != 23) {
				final float statValue = itm.getOtherStats(i);
				if (Float.compare(statValue, 0) != 0) {
					builder.append(GameWorldBattler.otherStatNames[i]);
					builder.append(space);

					final float variance = itm.getOtherStatVariance(i);
					varianceIsZero = Float.compare(variance, 0) == 0;
					if (statValue > 0) {
						builder.append("+");
					}
					// These stats are fractions shown as percentages with two decimals; for
					// example, 0.055 shows as 5.5%.
					if (i == GameWorldBattler.getCritChanceId() || i == 17 || i == GameWorldBattler.getHungerRateId()) {
						final float val = GameSettings.truncateFloat(statValue * 100, 2);
						builder.append(val);
						builder.append("%");
					} else if (i == GameWorldBattler.getColdRateId()) {
						// Cold rate is also a fraction, but it is cast to int after scaling, so
						// 0.057 shows as 5%.
						builder.append((int) (statValue * 100));
						builder.append("%");
					} else {
						// Plain stats drop their fractional part; 12.9 shows as 12.
						builder.append((int) statValue);
					}
					// For other stats the variance follows the value as "(v)"; for example, value
					// 5 with variance 2 gives "+5 (2)".
					if (!varianceIsZero) {
						builder.append(space);
						builder.append("(");
						builder.append((int) variance);
						builder.append(")");
					}
					builder.append("\n");
				}
			}
		}

		final float styleCount = GameWorldBattler.styleStatNames.length;
		for (int i = 0; i < styleCount; ++i) {
			final float subCount = GameWorldBattler.styleStatNames[i].length;
			for (int j = 0; j < subCount; ++j) {
				final float statValue = itm.getStats(i, j);
				if (Float.compare(statValue, 0) != 0) {
					builder.append(GameWorldBattler.styleStatNames[i][j]);
					builder.append(space);

					final float variance = itm.getStatVariance(i, j);
					varianceIsZero = Float.compare(variance, 0) == 0;
					if (statValue > 0) {
						builder.append("+");
					}
					// Style stats show a range from the value up to the value plus the variance.
					// Because the "+" comes before the bracket, value 5 with variance 3 shows as
					// "+(5 - 8.0)".
					if (!varianceIsZero) {
						builder.append("(");
					}
					// Sub-stats 1 and 5 are fractions shown as percentages with two decimals.
					if (j == 1 || j == 5) {
						builder.append(GameSettings.truncateFloat(statValue * 100, 2));
						builder.append("%");
					} else {
						builder.append((int) statValue);
					}
					if (!varianceIsZero) {
						builder.append(space);
						builder.append("-");
						builder.append(space);
						builder.append(GameSettings.truncateFloat(statValue + variance, decimals));
						builder.append(")");
					}
					builder.append("\n");
				}
			}
		}
		builder.append("\n");
		return builder;
	}

	/**
	 * Every gear tier shares the same stamina drain of 3.0, because each constant is defined from
	 * the one before it.
	 */
	private static final float DRAIN = 3.0f;
	private static final float STONE_GEAR_STAMINA_DRAIN = DRAIN;
	private static final float BRONZE_GEAR_STAMINA_DRAIN = STONE_GEAR_STAMINA_DRAIN;
	private static final float IRON_GEAR_STAMINA_DRAIN = BRONZE_GEAR_STAMINA_DRAIN;
	private static final float STEEL_GEAR_STAMINA_DRAIN = IRON_GEAR_STAMINA_DRAIN;
	private static final float MITHRIL_GEAR_STAMINA_DRAIN = STEEL_GEAR_STAMINA_DRAIN;

	public static final int WALL_WEIGHT = 50000;

	public static final int CLAY_BASE_DURABILITY = 5;
	public static final int STRONE_BASE_DURABILITY = 10;
	public static final int CLOTH_BASE_DURABILITY = 250;
	public static final int BRONZE_BASE_DURABILITY = 100;
	public static final int IRON_BASE_DURABILITY = 200;
	public static final int STEEL_BASE_DURABILITY = 400;
	public static final int BRITTLE_MITHRIL_BASE_DURABILITY = 500;
	public static final int ELEMENTAL_BASE_DURABILITY = 410;
	public static final int ORICHALCUM_BASE_DURABILITY = 600;
	public static final int MITHRIL_BASE_DURABILITY = 750;
	public static final int PERFECT_ORICHALCUM_BASE_DURABILITY = 880;

	public static final int WOOD_BASE_DURABILITY = 7;
	/**
	 * Wood durabilities build on each other: oak is 7 + 23 = 30, maple is 30 + 170 = 200 and yew
	 * is 200 + 300 = 500.
	 */
	public static final int OAK_BASE_DURABILITY = WOOD_BASE_DURABILITY + 23;
	public static final int MAPLE_BASE_DURABILITY = OAK_BASE_DURABILITY + 170;
	public static final int YEW_BASE_DURABILITY = MAPLE_BASE_DURABILITY + 300;

	public static final float BRONZE_WEIGHT_PER_BAR = 9;
	public static final float IRON_WEIGHT_PER_BAR = 8;
	/**
	 * Steel bars weigh 8 - 2 = 6, and mithril bars weigh 9 - 5 = 4.
	 */
	public static final float STEEL_WEIGHT_PER_BAR = IRON_WEIGHT_PER_BAR - 2;

	public static final float ORICHALCUM_WEIGHT_PER_BAR = 11;
	public static final float MITHRIL_WEIGHT_PER_BAR = BRONZE_WEIGHT_PER_BAR - 5;
	public static final float BRITTLE_MITHRIL_WEIGHT_PER_BAR = 12;
	public static final float ELEMENTAL_WEIGHT_PER_BAR = 13;
	public static final float PERFECT_ORICHALCUM_WEIGHT_PER_BAR = 14;

	public static final float WOOD_WEIGHT = 21;
	public static final float OAK_WEIGHT = 22;
	public static final float MAPLE_WEIGHT = 23;
	public static final float YEW_WEIGHT = 24;

	private static Item seaweed(GlobalGameIDGen idgen) {
		final Item itm = simpleItem(idgen, 636, 1, 6, 35, 23, 24, 24, 0.1f, 200, 28, -1, 4);
		itm.setConversionItemId(0, 637);
		itm.setGrantedExp(0, 41);
		return itm;
	}

	// BOMBS
	private static Bomb bomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 413, 84, 112, 6);
		return bombHelper(itm, 28, 22, 2, 5, 0, 875, false, 0, 0, 7);
	}

	private static Bomb icebomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 550, 112, 112, 6);
		itm.setExplodeEffect("pe_icebomb.p");
		return bombHelper(itm, 33, 25, 2, 6, 0, 780, true, 10, 10, 7);
	}

	private static Bomb largeicebomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 552, 112, 112, 6);
		itm.setSprScaleX(1.3f);
		itm.setSprScaleY(1.3f);
		itm.setExplodeEffect("pe_icebomblarge.p");
		// The large ice bomb keeps the small bomb's slow settings but has double the range and a
		// much higher stat value.
		return bombHelper(itm, 33, 25, 4, 6, 0, 15000, true, 10, 10, 7);
	}

	private static Bomb largefirebomb(GlobalGameIDGen idgen) {
		final Bomb itm = new Bomb(idgen, 551, 84, 112, 6);
		itm.setSprScaleX(1.3f);
		itm.setSprScaleY(1.3f);
		itm.setExplodeEffect("pe_bomblarge.p");
		return bombHelper(itm, 28, 22, 4, 5, 0, 17500, false, 0, 0, 7);
	}

	/**
	 * Arguments are sprite region x/y, blast range, style, stat index, stat value, and then the
	 * slow settings. The slow x, y and duration are ignored unless doesSlow is true.
	 */
	private static Bomb bombHelper(final Bomb itm, final int texx, final int texy, final int range, final int style,
			final int stat, final float value, final boolean doesSlow, final float slowx, final float slowy,
			final float slowDuration) {
		initGenericUnequipableItem(itm, texx, texy, 24, 24, getSpriteFile(), true);
		itm.setEquippable(false, false);
		// The base stat is set on the same style that is then made active, so the bomb's value
		// applies to that style.
		itm.changeBaseStats(style, stat, value);
		itm.changeStyle(style, true);
		itm.setBombRange(range);
		// slowing bombs also slow whatever they hit
		if (doesSlow) {
			itm.setDoesslow(true);
			itm.setSlowduration(slowDuration);
			itm.setBombslowx(slowx);
			itm.setBombslowy(slowy);
		}
		// Bombs stack, unlike the tools built below.
		itm.setStackable(true);
		randomizeWeightAndDurabilty(itm, 3, 1, 1000, 0);
		return itm;
	}

	protected static String getSpriteFile() {
		return WORLDSPRITES;
	}

	// TOOLS
	private static Item stoneHatchet(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 416, 308, 364);
		initSwingWeaponHelper(itm, 21, 26, 1, 1, 32, 32, getSpriteFile(), STONE_GEAR_STAMINA_DRAIN);
		initHatchetHelper(itm, 24);
		// Stone hatchet durability works out to 10 + 31 = 41.
		return randomizeWeightAndDurabilty(itm, 9, 1, STRONE_BASE_DURABILITY + 31, 7);
	}

	private static Item bronzeHatchet(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 417, 308, 308);
		initSwingWeaponHelper(itm, 21, 24, 1, 1, 32, 32, getSpriteFile(), BRONZE_GEAR_STAMINA_DRAIN);
		initHatchetHelper(itm, 31);

		itm.setCraftingTier(35.0f);
		// Bronze hatchet weight is three bronze bars: 9 * 3 = 27.
		return randomizeWeightAndDurabilty(itm, BRONZE_WEIGHT_PER_BAR * 3, 2, 300, 50);
	}

	private static Item tribeSpear(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 432, 224, 308);
		initSwingWeaponHelper(itm, 26, 28, BRONZE_GEAR_STAMINA_DRAIN + 0.2f);
		itm.setAiAbilityId(15);
		itm.setPlayerAbilityId(15);
		itm.addCraftGroup(13);

		itm.setTexturePath(getSpriteFile());
		itm.setSprTextureRegion(31, 15);
		itm.setSprSize(32, 48 + 16);

		itm.setCollisionHeight(64 - 10);
		itm.setCollisionUsableHeight(64 - 10);
		itm.setCollisionWidth((int) itm.getColEqWidth());
		itm.setCollisionHeight((int) itm.getColEqHeight());
		itm.setStandingAnimFrame(0);
		itm.setHorzAndVertFrames(1, 1);
		itm.setUseDirectionalAnimations(false);

		itm.setStat(1, 0, 20);
		itm.changeStyle(1, true);
		return randomizeWeightAndDurabilty(itm, 9, 1, 240, 50);
	}

	private static Item stonePicaxe(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 414, 280, 364);
		initSwingWeaponHelper(itm, 20, 26, 1, 1, 32, 32, getSpriteFile(), STONE_GEAR_STAMINA_DRAIN);
		initPicaxeHelper(itm, 24);
		return randomizeWeightAndDurabilty(itm, 9, 1, STRONE_BASE_DURABILITY + 31, 5);
	}

	private static Item stoneKnife(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 440, 112, 336);
		initSwingWeaponHelper(itm, 16, 25, 1, 1, 32, 32, getSpriteFile(), STONE_GEAR_STAMINA_DRAIN);
		setSpecificWeaponBaseStat(itm, 23, 4, 1, 0);

		itm.setCollisionHeight(12);
		itm.setCollisionUsableHeight(12);
		itm.addCraftGroup(2);
		// Stone knife durability works out to 10 - 4 = 6.
		return randomizeWeightAndDurabilty(itm, 9, 1, STRONE_BASE_DURABILITY - 4, 2);
	}

	private static Item recipeTeachScroll(GlobalGameIDGen idgen) {
		final Item itm = new Item(idgen, 508, 224, 140);
		initGenericUnequipableItem(itm, 32, 24, 24, 24, getSpriteFile());
		itm.setTeachesRecipeId(8280084);
		return randomizeWeightAndDurabilty(itm, 1, 0.02f, 100, 0);
	}

}
