package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

import java.util.ArrayList;

public class Furnace extends GameCharacterNPC implements WarmEntity {

	
	private static final long serialVersionUID = 3872567569500141092L;


	public Furnace(GlobalGameIDGen idgen) {
		super(idgen);
		shouldDestroyOnCaveFloorSwitch = false;
		setSprAnimHorzFrames(1);
		setSprAnimVertFrames(1);
		setStandingAnimFrame(0);
		// if false will show first frame as standing frame
		setUseDirectionalAnimations(false);
		setTextureRegionX(8);
		setTextureRegionY(9);
		setSprWidth(48);
		setSprHeight(64);

		GameCharacterVelocity v = velocity;
		v.setMaxSpeedX(2);
		v.setMaxSpeedY(2);

		setCollisionWidth(12 * 2);
		setCollisionHeight(12 * 2);

		contents = new GameBag(4);
		setGhost(true);
		setDefaultIsGhost(true);
		setLiftableWeight(20000000);
	}

	@Override
	public boolean isProvidingWarmth() {
		return isLit;
	}

	@Override
	public boolean destroyOnExitCavern() {
		return true;
	}

	/**
	 * Represents a combined fuel. Recomputed from the fuel chain on every
	 * fuel update.
	 * 
	 */
	private class FuelCache extends GameData {

		private static final long serialVersionUID = 4139544467768964555L;

		private float temperature;
		private float carbonAmt;
		private float nonCarbonAmt;
		private float fuelLeft;

		public FuelCache() {

		}

		public void resetData() {
			temperature = 0;
			carbonAmt = 0;
			nonCarbonAmt = 0;
			fuelLeft = 0;
		}

		/*
		 * The furnace's temperature gain is actually the sum of all temperature
		 * gains from its individual fuels. Every fuel has temperature gain
		 * property. add them all together to get the furnace's combined
		 * temperature.
		 * 
		 * Carbon and non carbon amounts are summed, weighted by the fuel left,
		 * to get the furnace's impurity.
		 */

		public void applyToCurrentData(Fuel f) {
			float remaining = f.getFuelLeft();
			temperature += f.getTemperatureGain();
			carbonAmt += (f.getCarbonAmt() * remaining);
			nonCarbonAmt += (f.getNonCarbonAmt() * remaining);
			fuelLeft += remaining;
		}

		public float getTemperature() {
			return temperature;
		}

		/**
		 * From 0-100. 100 = Too much impurity. 0 = EXTREMELY PURE.
		 */
		public float getImpurity() {
			// Both sums are weighted by fuel left. Example: one fuel with carbon 3, non-carbon 1
			// and 10 fuel left gives 30 and 10, so impurity is 10 / 40 * 100 = 25.
			return (nonCarbonAmt / (carbonAmt + nonCarbonAmt)) * 100;
		}

		public float getFuelLeft() {
			return fuelLeft;
		}

	}

	private class Fuel extends GameData {
		private static final long serialVersionUID = -1124692539786218263L;
		private float carbonAmt;
		private float nonCarbonAmt;
		private float fuelLeft;

		public Fuel(Item itm) {
			carbonAmt = itm.getCarbonAmt();
			nonCarbonAmt = itm.getNonCarbonAmt();
			fuelLeft = itm.getFuel();
		}

		public void consume(float delta) {
			fuelLeft -= delta;
		}

		public float getTemperatureGain() {
			// Non-carbon counts 1.1 times, and the result scales with fuel left, so the gain
			// shrinks as the fuel burns. Example: carbon 3, non-carbon 1, 10 left gives 3 / 4.1 *
			// 10, about 7.3.
			return (carbonAmt / ((nonCarbonAmt * 1.1f) + carbonAmt)) * fuelLeft;
		}

		public float getCarbonAmt() {
			return carbonAmt;
		}

		public float getNonCarbonAmt() {
			return nonCarbonAmt;
		}

		public float getFuelLeft() {
			return fuelLeft;
		}
	}

	private ArrayList<Fuel> fuelChain = new ArrayList<Fuel>();

	private FuelCache fuelCache = new FuelCache();

	public void addFuel(Item itm) {
		fuelChain.add(new Fuel(itm));
	}


	/**
	 * [0,100]. 100 = To much impure, 0 = extremely pure
	 */
	public float getImpurityPercent() {
		return fuelCache.getImpurity();
	}

	public float getTemperature() {
		return fuelCache.getTemperature();
	}

	public float getFuelLeft() {
		return fuelCache.getFuelLeft();
	}

	/**
	 * Runs on every preUpdate. The cache is rebuilt from the remaining chain, so the temperature,
	 * impurity and fuel getters reflect this update. Fuel only burns while the furnace is lit.
	 */
	public void consumeFuel(float delta) {
		ArrayList<Fuel> fuelChain = this.fuelChain;
		FuelCache fuelCache = this.fuelCache;
		fuelCache.resetData();
		
		if(isLit()) {
			for (int i = 0; i < fuelChain.size(); i++) {
				Fuel f = fuelChain.get(i);
				f.consume(delta);
				if (f.getFuelLeft() <= 0) {
					// Stepping i back keeps the element that shifted into slot i from being
					// skipped.
					fuelChain.remove(i--);
				}
			}
		}
		
		for(Fuel f : fuelChain) {
			fuelCache.applyToCurrentData(f);
		}
		
		
		// This is also true for an empty chain, so a furnace lit with no fuel goes out on its next
		// update.
		if(fuelCache.getFuelLeft() <= 0) {
			setIsLit(false);
		}
	}

	private GameBag contents;

	public GameBag getBag() {
		return contents;
	}

	private void setGameBag(GameBag bag) {
		contents = bag;
	}

	@Override
	public void onPlayerInteract(GamePlayer player) {
		CurrentScene.getHud().showForgeWindow(this);
	}

	@Override
	public void onCursorHover(float realCursorX, float realCursorY) {
		if (GameSettings.isCtrlPressed()) {
			GlobalImageCache.setToolTipText(
					null,
					"Furnace\n"
							+ " - Right click an item while standing nearby to add it to the furnace.\n"
							+ " - After adding fuel right click a firestarter while\n   standing nearby to ignite the furnace.\n"
							+ " Tip: Click to open furnace interface.\n"
							+ " Tip: Logs, Coal, Coke, and Purecarbon can be used as fuel.",
					0, 0);
		} else {
			GlobalImageCache.setToolTipText(null, "Furnace\n hold CTRL for tips.",
					0, 0);
		}
	}

	private boolean isLit = false;

	private Wobble litGcb;

	public boolean isLit() {
		return isLit;
	}

	public void setIsLit(boolean b) {
		isLit = b;
	}

	/**
	 * If the dragged item is fuel add it directly. If you want to actually
	 * smelt use smelting methods.
	 */
	@Override
	public boolean handleItemDraggedOver(Item itm) {
		if (itm == null) {
			return false;
		}
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

			// A craft group 7 item only loses durability when it actually lights the furnace. If
			// the furnace is already lit, the item is refused.
			if (itm.containsCraftGroup(7)) {

				// a fire starter lights the furnace if it is not lit yet
				if (!isLit()) {
					setIsLit(true);
					itm.setCurDurability(itm.getCurDurability() - 1);
					return true;
				}
				return false;
			} else {
				// fuel items are burned directly
				if (itm.containsCraftGroup(6)) {
					addFuel(itm);
					// placed in furnace and now its gone forever >:D
					p.findAndRemoveItem(itm);

					CurrentScene.addPopupText("Added to furnace!",
							(int) getCenterX(), (int) getCenterY(), 0.8f, 0.5f,
							0.7f, 0.3f, 1);
					return true;
				} else {
					// item 328 is not accepted
					if (itm.getItemId() == 328) {
						return false;
					}
					// add to bag

					int len = contents.size() - 1;

					for (int i = 0; i < len; i++) {
						if (contents.get(i) == null) {
							// success
							p.findAndRemoveItem(itm);

							contents.addItem(itm, i);
							CurrentScene.addPopupText("Added to furnace!",
									(int) getCenterX(), (int) getCenterY(),
									0.8f, 0.5f, 0.7f, 0.3f, 1);

							return true;
						}
					}
					// false so rollback to original pos.
					return false;
				}
			}
		
	}

	/**
	 * Prints a notification at the furnace saying it's not lit.
	 */
	public static void notLitNotification(Furnace f) {
		CurrentScene.addPopupText("Not Lit!", (int) f.getCenterX(),
				(int) f.getCenterY(), 1.8f, 0.8f, 0.3f, 0.2f, 1f);
	}

	/**
	 * Smelts the items in the first three bag slots. Identical items are
	 * matched against single item recipes, mixed items against recipes with
	 * exactly these ingredients, and otherwise ores are smelted first or an
	 * alloy ingot is made.
	 */
	public void smelt() {
		if(!isLit()) {
			notLitNotification(this);
			return;
		}
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		GamePlayer p = gref.getPlayer();
		
		boolean allItemsSame = true;
		
		final int maxSlot = 3;
		
		GameBag bag = getBag();
		
		Item reg = null;
		
		Item compareTo = null;
		int timesOccured = 0;
		
		// Scanning stops at the first differing id. timesOccured is only used when all items
		// match.
		for (int i = 0; i < maxSlot && allItemsSame; i++) {
			reg = bag.get(i);
			if (reg != null) {
				if (compareTo == null) {
					compareTo = reg;
				}
				if (reg.getItemId() != compareTo.getItemId()) {
					allItemsSame = false;
				} else{
					timesOccured++;
				}
			}
		}

		
		// All three slots are empty.
		if(compareTo == null) {
			// no items found.
			return;
		}
		
		if (!allItemsSame) {
			// ~ Collect the items and their ids ~
			Item[] itms = new Item[maxSlot];
			int[] itemIds = new int[maxSlot];
			int[] amts = new int[maxSlot];
			for (int i = 0; i < maxSlot; i++) {
				reg = bag.get(i);
				if (reg != null) {
					itms[i] = reg;
					itemIds[i] = reg.getItemId();
				}
			}

			// remove duplicates from itemIds remaining
			int amtIndex = 0;
			int[] newItemIds = new int[maxSlot];
			for (int i = 0; i < maxSlot; i++) {
				int regId = itemIds[i];
				if (regId == 0) {
					continue;
				}
				int amt = 0;
				boolean idAmtsAlreadyCounted = false;
				for (int j = 0; j < maxSlot; j++) {
					if (itemIds[j] == regId) {
						if (j < i) {
							idAmtsAlreadyCounted = true;
							break;
						}
						amt++;
					}
				}
				if (!idAmtsAlreadyCounted) {
					newItemIds[amtIndex] = regId;
					amts[amtIndex++] = amt;
				}
			}
			itemIds = newItemIds;

			ArrayList<Recipe> recis = ItemsDB
					.getRecipeWithExcaltyTheseRequiredItems(
							ItemsDB.getAllRecipesContaining(itms), itemIds);

			Recipe choice;
			// A recipe must match both the ids and their counts, and it must require a furnace.
			if ((choice = firstRecipeWithCorrectAmount(recis, itemIds, amts)) != null) {
				boolean applied = applyRecipe(p, choice, 1,
						choice.getRequriedItemIdsAry(),
						choice.getAmountsAry());
				boolean runAgain = false;
				// if it was successful and there are remaining items and the
				// bag is non-empty
				if (applied) {
					for (int i = 0; i < maxSlot && !runAgain; i++) {
						if (bag.get(i) != null) {
							runAgain = true;
						}
					}
				}
				// Smelting repeats only after a recipe was applied and items remain. A blocked
				// recipe (too cool or too impure) stops here.
				if (runAgain) {
					smelt();
				}
				return;
			} else {
				// ~ check for alloy recipes ~
				boolean atLeastOneOre = false;
				boolean allValidForAlloy = true;
				boolean thisHadOre = false;
				// Every item must be ore (group 10) or group 9. Any other item ends smelting with
				// nothing changed.
				for (int i = 0; i < maxSlot && allValidForAlloy; i++) {
					reg = bag.get(i);
					if (reg != null) {
						if (thisHadOre = reg
								.containsCraftGroup(10)) {
							atLeastOneOre = true;
						}
						if (!reg.containsCraftGroup(9)
								&& !thisHadOre) {
							allValidForAlloy = false;
						}
					}
				}

				if (allValidForAlloy) {
					if (atLeastOneOre) {
						// get all recipes with the ore.
						GameBag originalBag = getBag();
						boolean smeltedOre = false;
						 {
							for (int i = 0; i < maxSlot; i++) {
								reg = bag.get(i);
								if (reg != null) {
									if(reg.containsCraftGroup(10)) {
										int[] amtss = { 1 };
										int[] reqItems = { reg.getItemId() };
										ArrayList<Recipe> reciss = ItemsDB.getRecipeWithExcaltyTheseRequiredItems(
												ItemsDB.getAllRecipes(), reqItems);
										Recipe chosen;
										GameBag newBag = new GameBag(bag.size());
										if ((chosen = firstRecipeWithCorrectAmount(reciss, reqItems, amtss)) != null) {
										

											// give recipe item
											newBag.addItem(chosen.getFirstCreatedItem(), i);

											// get all items except the ore.
											for (int j = 0; j < maxSlot; j++) {
												if (j != i) {
													newBag.addItem(bag.get(j), j);
												}
											}
											// mark this recipe as discovered so
											// when alloy is made a similar
											// recipe will show up.
											p.addDiscoveredRecipe(chosen);

											setGameBag(newBag);
											smeltedOre = true;
										}
									}
								}
							}

						} 
						// copy the current bag's items back into the original bag
						GameBag curBag = getBag();
						for (int i = 0; i < originalBag.size(); i++) {
							originalBag.addItem(curBag.get(i), i);
						}

						setGameBag(originalBag);
						
						if (smeltedOre) {
							smelt();
						}
						return;

					} else {
						// if not using at least one ore.
						/*
						 * skip the actual smelting and just create a basic alloy bar.
						 */
						giveAlloyIngot(bag, maxSlot);
						return;
					}
				} else {
					return;
				}
			}
		} else {
			// all items same
			handleAllItemsSame(p, compareTo.getItemId(), timesOccured, maxSlot);
		}
	}

	/**
	 * Create a new Alloy Ingot and give it to the player directly. Its
	 * crafting tier is the average of the used items.
	 */
	private void giveAlloyIngot(GameBag bag, int slotsToConsider) {
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

		// Item 211 is cast to Alloy. The tier is the mean over non-empty slots. Example: tiers 2
		// and 4 give 3. Math.max prevents division by zero.
		Alloy alloyBar = (Alloy) ItemsDB.newItem(211);
		float tier = 0;
		Item reg;
		int denom = 0;
		for (int i = 0; i < slotsToConsider; i++) {
			reg = bag.get(i);
			if (reg != null) {
				tier += reg.getCraftingTier();
				denom++;
				alloyBar.addCreatedByItem(reg);
			}
		}
		alloyBar.setCraftingTier(tier / Math.max(denom, 1));
		p.gainNewItem(alloyBar);
		// With null arrays, all three slots are cleared.
		recipeFinishedProcessing(null, null);
	}

	private void handleAllItemsSame(GamePlayer p, int itemId, int timesOccured, final int maxSlot) {
		int[] amts = { 1 };
		GameBag bag = getBag();
		Item reg = null;
		int reqItems[] = { itemId };
		ArrayList<Recipe> recis = ItemsDB
				.getRecipeWithExcaltyTheseRequiredItems(
						ItemsDB.getAllRecipes(), reqItems);
		Recipe choice;
		// When no single-item recipe exists, items other than ore and group 9 are replaced by item
		// 455. Ore and group 9 items go back to the player renamed "Slag". Afterwards, the three
		// slots are emptied.
		if ((choice = firstRecipeWithCorrectAmount(recis, reqItems, amts)) == null) {
			// GIVE ALL SLAG AND CLEAR FURNACE
			for (int i = 0; i < maxSlot; i++) {
				reg = bag.get(i);
				if (reg != null) {

					ParticleCache.addNewEffect("pe_firepufflarge.p",
							(int) getCenterX(), getY() + getDrawSizeH());
					
					// items of craft groups 10 and 9 are given back as slag

					if (!reg.containsCraftGroup(10) && !reg.containsCraftGroup(9)) {
						// add slag and remove non slag item without crediting
						// the player.
						bag.removeFromSlot(i);
						p.gainNewItem(ItemsDB.newItem(455));
					} else {
						reg.setNamePrefix("Slag");
						p.gainNewItem(reg);
					}
				}
			}
			recipeFinishedProcessing(null, null);
			return;
		} else {
			// Created items are given once per matching item. Null arrays make clearItems empty
			// all three slots.
			applyRecipe(p, choice, timesOccured, null, null);
		}
	}

	public static void tooCoolNotification(Furnace f) {
		CurrentScene.addPopupText("TOO COOL!", (int) f.getCenterX(),
				(int) f.getCenterY(), 1.3f, 0.3f, 0.6f, 0.9f, 1f);
	}

	public static void carbonContentLowNotification(Furnace f) {
		CurrentScene.addPopupText("Carbon content too low!",
				(int) f.getCenterX(), (int) f.getCenterY(), 1.3f, 0.7f, 0.9f,
				0.6f, 1f);
	}

	/**
	 * 
	 * @param p
	 * @param choice
	 * @param times
	 *            how many times the recipe's created items are given.
	 * @param itemIds
	 * @param amts
	 * @return true if the recipe was applied
	 */

	public boolean applyRecipe(GamePlayer p, Recipe choice, int times,
			int[] itemIds, int[] amts) {

		// The recipe counts as discovered even when temperature or impurity blocks it.
		p.addDiscoveredRecipe(choice);
		boolean success = false;
		// too cool or too impure fuel prevents the recipe
		if (getTemperature() < choice.getMinTemperature()) {
			tooCoolNotification(this);
		} else {

			if (getImpurityPercent() > choice.getMaxImpurity()) {
				carbonContentLowNotification(this);
			} else {
				GameBag bag;

				// add new items
				for (int i = 0; i < times; i++) {
					choice.giveCreatedItemsToPlayer(p);
				}

				if (!(itemIds == null)) {
					// items of ids not consumed by the recipe are kept
					int len = itemIds.length;
					bag = getBag();
					int sz = bag.size();
					for (int i = 0; i < len; i++) {
						// Items the recipe does not consume go back to the player. Their id is set
						// to 0 in itemIds, which writes to the caller's array, so clearItems
						// leaves them alone.
						if (!choice.consumesReqItemId(itemIds[i])) {
							// give back the item not meant to be used up by a
							// recipe.
							for (int j = 0; j < sz; j++) {
								Item itm = bag.get(j);
								if (itm != null) {
									if (itm.getItemId() == itemIds[i]) {
										p.gainNewItem(itm);
										bag.unsafeRemove(j);
									}
								}
							}
							// prevent clearItems from removing items of this id
							itemIds[i] = 0;
						}
					}
				}

				recipeFinishedProcessing(itemIds, amts);
				success = true;
				return success;
			}
		}
		return false;
	}

	private void recipeFinishedProcessing(int[] itemIds, int[] amts) {
		playPuffAnimation();
		clearItems(itemIds, amts);
	}

	public void playPuffAnimation() {
		ParticleCache.addNewEffect("pe_firepufflarge.p", (int) getCenterX(),
				getY() + getDrawSizeH());
		jumpInPlace();
	}

	public void clearItems(int[] itemIds, int[] amts) {

		final int maxSlot = 3;
		GameBag bag = getBag();
		// If either array is null, every one of the first three slots is emptied regardless of id.
		if (itemIds == null || amts == null) {
			for (int i = 0; i < maxSlot; i++) {
				bag.removeFromSlot(i);
			}
		} else {
			int len = itemIds.length;
			Item reg;
			for (int i = 0; i < len; i++) {
				for (int j = 0; j < maxSlot; j++) {
					reg = bag.get(j);
					if (reg != null) {
						if (reg.getItemId() == itemIds[i]) {
							// amts is decremented in place. At most amts[i] items of each id are
							// removed from the first three slots.
							if (amts[i] > 0) {
								amts[i]--;
								bag.removeFromSlot(j);
							}
						}
					}
				}
			}
		}
	}

	public static Recipe firstRecipeWithCorrectAmount(ArrayList<Recipe> recis,
			int[] itemIds, int[] amts) {
		// The first match in list order wins.
		for (Recipe r : recis) {
			if (r.itemAmountsMatch(itemIds, amts)) {
				// item amount's are correct NOW CHECK if furnace is required
				if (r.isRequiresFurnace()) {
					return r;
				}
			}
		}
		return null;
	}

	@Override
	public void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		consumeFuel(delta);
		// litGcb is only created in placeOnMap, so this assumes the furnace has been placed. The
		// flame stays hidden while the furnace is being thrown.
		boolean b = isLitGraphicShown();
		litGcb.setVisible(b);
		flipLight(b);
	}

	private boolean isLitGraphicShown() {
		return isLit && !isDuringThrow();
	}

	/**
	 * Opens the furnace menu.
	 */
	@Override
	public boolean onCursorClickedOn(GameCharacterBasic gcb, Hud hud) {
		hud.showForgeWindow(this);
		return true;
	}

	@Override
	public boolean placeOnMap(int dir, float x, float y) {
		// This is set before super.placeOnMap runs.
		lightId = CharacterDB.CharacterId.LightFire;
		boolean reg = super.placeOnMap(dir, x, y);

		// The overlay is created once and reused on later placements.
		if (litGcb == null) {
			litGcb = new Wobble(GlobalGameData.getGlobalRef().getIDGenerator(), this);
			litGcb.setTextureRegionX(8);
			litGcb.setTextureRegionY(20);
			litGcb.setSprWidth(48);
			litGcb.setSprHeight(32);
			litGcb.setSprAnimVertFrames(1);
			litGcb.setSprAnimHorzFrames(1);
			litGcb.setUseDirectionalAnimations(false);
			litGcb.setStandingAnimFrame(0);
			litGcb.placeOnMap(0, getX(), getY());
			litGcb.setX(getX());
			litGcb.setY(getY());
			litGcb.changeScaleMax(0f);
			litGcb.setCentered(false);
			litGcb.setOpacity(1);
			litGcb.setHideIfInWater(true);
		}
		return reg;
	}

	@Override
	public float getWarmthFactor() {
		// An unlit furnace returns a small negative factor.
		return isLit ? 10 : -0.1f;
	}
}
