package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * An item used for crafting
 */

public class Recipe extends Item {
	
	/**
	 * Shared by every recipe and filled only when playerHasReqs is called with caching on.
	 * highlightUsedItems reads it, so the last cached check decides what is highlighted.
	 */
	private static final Item[] checkHasReqsBuf = new Item[56];
	
	/**
	 * Shared by every recipe. Each playerHasReqs call clears it and fills it with every matched
	 * item, consumed or not. reduceItemsUsedDurability reads it, so it must run after this
	 * recipe's check and before any other recipe is checked.
	 */
	private static final Item[] itemsToReduceDurabilty = new Item[72];
	
	private static final long serialVersionUID = -6085497075994499664L;

	


	public static final int MAX_REQUIRED_MATS = 4;
	
	public static final int MAX_REQUIRED_AMOUNT_PER_MAT = 4;
	
	
	
	/**
	 * Container for requisite data for this recipe
	 */
	
	private class RequisiteData extends GameData {
		
		
		private static final long serialVersionUID = 1385874257867073842L;
		
		private final int[] 					createdItems, createdItemsAmts, 
		                                        requiredGroups, requiredGroupsAmts,
												requiredItems, requiredItemsAmts;
		
		private final boolean[]					reqItemsConsumed, reqGroupsConsumed;
		
		private int 							createdInd, reqItemsInd, reqGroupsInd;
		
		/**
		 * With these defaults isRequiresFurnace is false: 0 is not above 0 and 101 is not below
		 * 100.
		 */
		private float minTemperature = 0, maxImpurity = 101;

		//for creating new fixed sized arrays, allows using .length for easier iteration rather than looking up array size
		static final int MAX_REQ_ARG = 4;
		
		public RequisiteData()					{
			createdItems 								= new int[MAX_REQ_ARG];
			createdItemsAmts 							= new int[MAX_REQ_ARG]; 
			requiredGroups 								= new int[MAX_REQ_ARG];
			requiredGroupsAmts 							= new int[MAX_REQ_ARG];
			requiredItems 								= new int[MAX_REQ_ARG];
			requiredItemsAmts 							= new int[MAX_REQ_ARG];
			reqItemsConsumed                            = new boolean[MAX_REQ_ARG];
			// Required items default to consumed and required groups default to not consumed. The
			// two-argument add overloads pass null, so they keep these defaults.
			for (int i = 0; i < MAX_REQ_ARG; i++)		reqItemsConsumed[i] = true;
			reqGroupsConsumed                           = new boolean[MAX_REQ_ARG];
		}
		
		


		public float getMinTemperature() {
			return minTemperature;
		}



		public void setMinTemperature(float minTemperature) {
			this.minTemperature = minTemperature;
		}



		public float getMaxImpurity() {
			return maxImpurity;
		}



		public void setMaxImpurity(float maxImpurity) {
			this.maxImpurity = maxImpurity;
		}



		/**
		 * Returns 1 when stored and 0 when full, so callers can add the result straight onto their
		 * index. After 4 entries, further adds are dropped and return false.
		 */
		private int addReqHelper(int[] aryReq, int[] aryAmt, boolean[] aryConsumed, int id, int amt, int index, boolean consumed) {
			if (index >= aryReq.length) 	return 0;//arrays are full, nothing is added
			
			aryReq[index] 							= id;
			aryAmt[index] 							= amt;
			if (aryConsumed != null)                aryConsumed[index] = consumed;
			
			return 1;
		}
		
		public boolean addRequiredGroup(int groupId, int amt, boolean consumed) {
			int success;
			reqGroupsInd += (success = addReqHelper(requiredGroups, requiredGroupsAmts, reqGroupsConsumed, groupId, amt, reqGroupsInd, consumed));
			
			
			if (success == 1)	return true;
			else 				return false;
		}
		
		
		public boolean addRequiredItem(int itemId, int amt, boolean consumed) {
			int success;
			reqItemsInd += (success = addReqHelper(requiredItems, requiredItemsAmts, reqItemsConsumed, itemId, amt, reqItemsInd, consumed));
			
			
			if (success == 1)	return true;
			else 				return false;
		}
		
		
		
		public boolean addRequiredItem(int itemId, int amt) {
			int success;
			reqItemsInd += (success = addReqHelper(requiredItems, requiredItemsAmts, null, itemId, amt, reqItemsInd, false));
			
			
			if (success == 1)	return true;
			else 				return false;
		}
		
		public boolean addRequiredGroup(int groupId, int amt) {
			int success;
			reqGroupsInd += (success = addReqHelper(requiredGroups, requiredGroupsAmts, null, groupId, amt, reqGroupsInd, false));
			
			
			if (success == 1)	return true;
			else 				return false;
		}
		
		
		
		
		
		
		
		public boolean addCreatedItem(int itemId, int amt) {
			int success;
			createdInd += (success = addReqHelper(createdItems, createdItemsAmts, null, itemId, amt, createdInd, false));
			
			
			if (success == 1)	return true;
			else 				return false;
		}
		
		
		
		
		
		public boolean uses(Item itm) {
			if ( !usesItem(itm) && !usesGroup(itm) )	return false;
			else 										return true;
		}
		
		
		
		public boolean usesItem(Item itm) {
			if (Item.matchAndReplaceInAry(itm.getItemId(), 0, false, requiredItems))	return true;
			
			return false;
		}
		
		
		
		public boolean usesGroup(Item itm) {
			for (int group : requiredGroups) {
				// 0 marks an unused group entry. Skipping it keeps an item from matching the empty
				// entry.
				if (group != 0 && itm.containsCraftGroup(group))	return true;
			}
			
			return false;
		}
		
		
		private int[] prevItemIdShortage, prevGroupShortage;
		
		/**
		 * Overwrites the stored counts in place with required minus found and returns the same
		 * array. A positive value means more is needed.
		 */
		public int[] getPrevItemIdShortage()	{ for (int i = 0, len = prevItemIdShortage.length; i < len; i++)	prevItemIdShortage[i] = requiredItemsAmts[i] - prevItemIdShortage[i];   return prevItemIdShortage; }//positive values will signify how much more is needed
		public int[] getPrevGroupShortage()		{ for (int i = 0, len = prevGroupShortage.length; i < len; i++)		prevGroupShortage[i] = requiredGroupsAmts[i] - prevGroupShortage[i]; return prevGroupShortage;	 }
		
		/**
		 * @param p the player
		 * @param bags the item bags to check, this method does NOT mutate any bag
		 * @param cacheMarkedItems true if the matched items should be cached for highlighting
		 * @param shouldConsume a buffer that will be filled with the amounts that should be consumed per slot (for performance reasons, reuse same buffer for same item bags)
		 * @return returns true if the player has enough required items and groups
		 */
		public boolean playerHasReqs(GamePlayer p, ArrayList<ItemBag> bags, boolean cacheMarkedItems, int[][] shouldConsume) {
			// slotsUsed is shared by the item pass and the group pass, so a slot matched for a
			// required item is never counted again toward a group.
			int[] reqItemCounts = new int[requiredItems.length];
			boolean[][] slotsUsed = new boolean[bags.size()][];
			boolean foundAll = false;
			int bufIndex = 0, reduceDurabilityItemsIndex = 0;
			int sz = checkHasReqsBuf.length;
			if (cacheMarkedItems) 
			    for (int i = 0; i < sz; i++)
			        checkHasReqsBuf[i] = null;
			sz = itemsToReduceDurabilty.length;
            for (int i = 0; i < sz; i++)
                itemsToReduceDurabilty[i] = null;
				
			for (int i = 0; i < this.requiredItems.length; i++)
			{
				// Entries with amount 0 or less, including unused ones, count as already
				// satisfied, so no bag is searched for them.
				foundAll = requiredItemsAmts[i] <= 0;
				for (int bagIndex = 0; bagIndex < bags.size() && !foundAll; bagIndex++)
				{
					ItemBag bag = bags.get(bagIndex);
					int bagsz = bag.size();
					if (slotsUsed[bagIndex] == null)	slotsUsed[bagIndex] = new boolean[bagsz];
					if ( shouldConsume != null && shouldConsume[bagIndex] == null )	    
					    shouldConsume[bagIndex] = new int[bagsz];
					for (int slot = 0; slot < bagsz && !foundAll; slot++)
					{
						Item reg;
						//make sure item is not null, slot is not used yet, required item matches item id, and that this item is not a vial with liquid other than water
						if ((reg = bag.get(slot)) != null && !slotsUsed[bagIndex][slot] && reg.getItemId() == this.requiredItems[i] && (!(reg instanceof Vial) || ((Vial)reg).getLiquidId() == 1) )
						{
							reqItemCounts[i] += reg.getCurrentAmount();
							slotsUsed[bagIndex][slot] = true;
							if ( shouldConsume != null && reqItemsConsumed[i] )
							    shouldConsume[bagIndex][slot] = Math.min(reg.getCurrentAmount(), requiredItemsAmts[i] - reqItemCounts[i] + reg.getCurrentAmount());
							itemsToReduceDurabilty[reduceDurabilityItemsIndex++] = reg;
							
							
							if (cacheMarkedItems)	checkHasReqsBuf[bufIndex++] = reg;
							if (reqItemCounts[i] >= requiredItemsAmts[i])	foundAll = true;//we dont have to search for more
							
						}
					}
				}
			}
			int[] reqGroupCounts = new int[this.requiredGroupsAmts.length];
			for (int i = 0; i < this.requiredGroups.length; i++)
			{
				foundAll = requiredGroupsAmts[i] <= 0;
				for (int bagIndex = 0; bagIndex < bags.size() && !foundAll; bagIndex++)
				{
					ItemBag bag = bags.get(bagIndex);
					int bagsz = bag.size();
					if (slotsUsed[bagIndex] == null)	slotsUsed[bagIndex] = new boolean[bagsz];
					if ( shouldConsume != null && shouldConsume[bagIndex] == null )	    
					    shouldConsume[bagIndex] = new int[bagsz];
					for (int slot = 0; slot < bagsz && !foundAll; slot++)
					{
						Item reg;
						if ((reg = bag.get(slot)) != null && 
								!slotsUsed[bagIndex][slot] && 
								reg.containsCraftGroup(this.requiredGroups[i]))
						{
						    int amtToAdd = reg.getCurrentAmount();
						    
						    // For group 11, the liquid amount is counted, not the item amount. The
						    // cast assumes every item in this group is a LiquidContainer.
						    if (this.requiredGroups[i] == 11)//special case, we find amount to use
						    {
						        LiquidContainer container = (LiquidContainer)reg;
						        // The slot is skipped before it is marked used, so a non-water
						        // container stays free for later requirements.
						        if (container.getLiquidId() != 1)    continue;//ignore any liquid containers that arent water
						        // The amount taken is capped at what is still missing. Example: 5
						        // needed, 2 already counted, container holds 10, so 3 is added.
						        amtToAdd = Math.min( (int)((LiquidContainer)reg).getLiquidAmount(), requiredGroupsAmts[i] - reqGroupCounts[i]);
						    }
						    
							reqGroupCounts[i] += amtToAdd;
							slotsUsed[bagIndex][slot] = true;
							if ( shouldConsume != null && reqGroupsConsumed[i] )
							{
							    if (this.requiredGroups[i] == 11)//special case again, just record how much liquid the water item has, meaning slotsToConsume plays double duty
							        shouldConsume[bagIndex][slot] =  amtToAdd;
							    else
							        shouldConsume[bagIndex][slot] = Math.min(amtToAdd, requiredGroupsAmts[i] - reqGroupCounts[i] + amtToAdd);
							}
							if (cacheMarkedItems)	checkHasReqsBuf[bufIndex++] = reg;
							
							itemsToReduceDurabilty[reduceDurabilityItemsIndex++] = reg;
								
							if (reqGroupCounts[i] >= requiredGroupsAmts[i])	foundAll = true;//we dont have to search for more
						}
					}
				}
			}
			
			// At this point these hold the found counts, not shortages. The getPrev... getters
			// turn them into shortages.
			this.prevGroupShortage = reqGroupCounts;
			this.prevItemIdShortage = reqItemCounts;

			//iterate through and ensure true is not returned if 1 group or 1 id returns false
			boolean canMake = true;
			
			// This loop indexes arrays sized MAX_REQ_ARG using MAX_REQUIRED_MATS, so the two
			// constants must stay equal (both are 4).
			for (int i = 0; i < MAX_REQUIRED_MATS; i++)
            {
			    // Negative when the player has more than needed. appendRequiredItems only shows
			    // positive values.
			    stillNeededRequiredItemsFromLastCheck[i] = requiredItemsAmts[i] - reqItemCounts[i];
			    stillNeededRequiredGroupsFromLastCheck[i] = requiredGroupsAmts[i] - reqGroupCounts[i];
			    
			    if (requiredItemsAmts[i] > reqItemCounts[i])	    
                {
			        canMake = false;
                }
                if (requiredGroupsAmts[i] > reqGroupCounts[i])	    
                {
                    canMake = false;
                }
            }
			
			return canMake;
		}
		
		private int[] stillNeededRequiredItemsFromLastCheck = new int[MAX_REQUIRED_MATS], stillNeededRequiredGroupsFromLastCheck = new int[MAX_REQUIRED_MATS];
		
		/**
		 * Amounts still needed as found by the last playerHasReqs call, all zeros before the first call
		 */
		
		public int[] getStillNeededItems()    {   return stillNeededRequiredItemsFromLastCheck;  }
        public int[] getStillNeededGroups()   {   return stillNeededRequiredGroupsFromLastCheck; }
        
        
	}
	
	private final RequisiteData data = new RequisiteData();
	
	
	
	private boolean requiresAnvil, requiresSpinningWheel, requiresCokeOven;
	
	
	
	private HashMap<Integer, Float> expGain;//hashmap allows for easy translation between craftingskill IDs and the amount of exp it gives
	
	
	
	/**
	 * Every recipe gets craft group 8 and effect id 7, and is not equippable.
	 */
	public Recipe(GlobalGameIDGen idgen, int id, int iconX, int iconY)						{
		super(idgen, id, iconX, iconY);
		
		addRecipeGroup();
		effectId = 7;
		setEquippable(false);
	}
	
	@Override protected CollisionProcessor initCollisionProcessor() {
		return null;
	}
	

	
	private void addRecipeGroup()		{	addCraftGroup(8); }
	
	public boolean addRequiredItem(int itemId, int amt)	                                {	return data.addRequiredItem(itemId, amt);		}
	
	public boolean addRequiredGroup(int groupId, int amt)                               {	return data.addRequiredGroup(groupId, amt);	 }
	
	public boolean addRequiredItem(int itemId, int amt, boolean consumed)               {   return data.addRequiredItem(itemId, amt, consumed);}
	
	public boolean addRequiredGroup(int groupId, int amt, boolean consumed)             {   return data.addRequiredGroup(groupId, amt, consumed);}
	
	
	
	public boolean addCreatedItem(int itemId, int amt)									{	return data.addCreatedItem(itemId, amt);		}
	
	
	
	public void addExpGain(int statId, float exp) {
		if (expGain == null)	
			expGain = new HashMap<>();
		
		expGain.put(statId, exp);
	}
	
	
	private static final int[] createdFromBuf = new int[40];
	
	/**
	 * Should be called when the user successfully crafts this recipe, and it will automatically remove all items required to make this recipe, and generate the created items
	 * @param idgen ID generator
	 * @param p player
	 * @param itemsToConsume itemsToConsume[i][j] contains the amount to consume from slot j of bag i
	 */
	
	public void applyRecipeAndRemoveConsumedItems(GlobalGameIDGen idgen, GamePlayer p, int[][] itemsToConsume)
	{
		int[] createdItems = data.createdItems;
		
		ArrayList<ItemBag> bags = p.getAllItemBags();
		int len = bags.size();
		
		//REMOVE ITEMS THAT WERE USED
		float sumCraftingTier = 0, totalItemsUsed = 0;
		// Static buffer of consumed item ids, cleared on every call. 0 means an empty entry, so at
		// most 40 consumed slots fit.
		int[] createdFromBuf = Recipe.createdFromBuf;
		int createdFromLen = createdFromBuf.length, createdFromIndex = 0;
		
		for (int i = 0; i < createdFromLen; i++)	createdFromBuf[i] = 0;
		
		//must be careful for during iteration of slots
		for (int i = 0; i < len; i++)
		{
			// A null row means playerHasReqs matched no slot in that bag.
			if (itemsToConsume[i] == null)	continue;
			
			ItemBag bag = bags.get(i);
			int[] curUsed;
			
			for (int j = 0, innerlen = (curUsed = itemsToConsume[i]).length; j < innerlen; j++ )
			{
				int amtToReduce = curUsed[j];
				if (amtToReduce <= 0)	continue;
				
				Item itm = bag.get(j);
				if (itm == null)	{
					System.out.println("ITEM WAS NULL WHEN TRYING TO REDUCE AMOUNT!!!!!!!!!!!!!");
					continue;
				}
				
				// Water is used up by lowering its liquid amount. It adds to the tier sum but not
				// to totalItemsUsed or the crafted-from list.
				if ( itm.containsCraftGroup(11) )//water
				{
				    LiquidContainer container = (LiquidContainer)itm;
				    int diff = (int) (container.getLiquidAmount() - amtToReduce);
				    container.setLiquidAmountRemaingAfterCraftingUse(diff);
				}
				else
				{
				    int prevCurAmt = itm.getCurrentAmount(),
	                    diff = Math.max(0, prevCurAmt - amtToReduce);
	                itm.setCurrentAmount(diff);
	                if (diff <= 0)	    bag.unsafeRemove(j);
	                
	                createdFromBuf[createdFromIndex++] = itm.getItemId();
	                // Counts units actually removed, while the tier sum above adds once per slot.
	                // Example: 2 units of tier 40 from one slot and 1 unit of tier 60 from another
	                // give 100 / 3, about 33.3.
	                totalItemsUsed += (prevCurAmt - diff);
				}
				
				
				
				
				sumCraftingTier += itm.getCraftingTier();
				
				
			}
		}
		
		
		//ADD CREATED ITEMS TO PLAYER'S INVENTORY
		
		int id, gainedTimes, crelen = createdItems.length;
		
		for (int i = 0; i < crelen; i++)
		{
			if ((id = createdItems[i]) == 0)	continue;
			
			gainedTimes = data.createdItemsAmts[i];
			
			for (int j = 0; j < gainedTimes; j++)	{
				// Every created item gets the same averaged tier from the consumed slots.
				Item newItem = applyAlloyData( ItemsDB.newItem(id, idgen), sumCraftingTier / totalItemsUsed);
				
				if ( j == 0 && newItem instanceof Alloy)//only want to add for the first of those items gained
				{
					Alloy alloyReg = (Alloy)newItem;
					for(int k = 0; k < createdFromLen; k++)
					{
						int ireg;
						if ((ireg = createdFromBuf[k]) != 0)	alloyReg.addCraftedFrom(ireg);
					}
				}
				
				//LOOK FOR TREE ABILITIES ON THIS ITEM
				if ( isBoomerang(newItem) && p.learnedSklTreAbil(Skltredb.BMRG_GAIN_DUR) )
					newItem.setCurAndMaxDurability(newItem.getCurDurability() * 3);
				
				// Experience and equipment effects are updated only after all created items are
				// handed out.
				p.gainNewItem(newItem);
			}
		}
		
		
		//HANDLE EXP
		grantPlayerExp(p);
		
		
		//UPDATE EQUIPEMENT EFFECTS AFTER THIS CRAFTING
		p.onEquipmentChange();
		
		
		
		
		//DETERMINE SOUND TO PLAY
		determineSoundToPlay();
		
		
	}
	
	
	private void determineSoundToPlay() {
		if (requiresAnvil)	Sounddb.playNewSound(5, 1);
	}
	
	
	
	
	private boolean isBoomerang(Item itm) {
		int id = itm.getItemId();
		if (id != 289 && id != 297 && id != 304 && id != 310)	return false;
		
		return true;
	}
	
	
	
	public void grantPlayerExp(GamePlayer p) {
		if ( expGain != null )
		{
			Set<Integer> skids = expGain.keySet();
			if (skids != null)
			{
				for (Integer skillid : skids)
					p.gainExp(skillid, expGain.get(skillid) );
			}
			
		}
	}
	
	public boolean uses(Item itm) {
		return data.uses(itm);
	}
	
	
	/**
	 * @param bags the bags the cache is made for
	 */
	public static int[][] createSlotsUsedCache(ArrayList<ItemBag> bags)    {   return new int[bags.size()][]; }
	
	/**
	 * @param p player
	 * @param bags bags to check
	 * @param storeResInBuf should be true if the matched items should be cached so the used slots can be highlighted
	 */
	public boolean playerHasReqs(GamePlayer p, ArrayList<ItemBag> bags, boolean storeResInBuf, int[][] slotsToConsume) {
		// The item check runs even when the skill check would fail, so the shared buffers and
		// still-needed amounts always reflect this call.
		if (data.playerHasReqs(p, bags, storeResInBuf, slotsToConsume) && checkPlayerHasSkillReqs() )       return true;
		else                                                                                                 return false;
	}
	
	public boolean checkPlayerHasSkillReqs() {
	    
	    int[] reqSkillLevels = this.reqSkillLevels;
        int len = reqSkillLevels.length;
        // Checks the global player, not the player passed to playerHasReqs.
        GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
        
        for (int i = 0; i < len; i++)
            if ( p.getSkillLevel(i) < reqSkillLevels[i] )
                return false;
	    
	    return true;
	}

	
	
	/**
	 * Indexed by crafting skill id, and 0 means no requirement. A skill id outside
	 * CRAFTING_SKILL_NAMES throws ArrayIndexOutOfBoundsException.
	 */
	private int[] reqSkillLevels = new int[GameSettings.CRAFTING_SKILL_NAMES.length];
	
	public void addRequiredSkillLevel(int skillId, int level) {
		reqSkillLevels[skillId] = level;
	}
	
    
    

	private void nullCheckHasReqBuffElements() {
		for (int i = 0, sz = checkHasReqsBuf.length; i < sz; i++)
		{
			checkHasReqsBuf[i] = null;
		}
	}
	



	public float getMinTemperature() {
		return data.getMinTemperature();
	}



	public void setMinTemperature(float minTemperature) {
		data.setMinTemperature(minTemperature);
	}



	public float getMaxImpurity() {
		return data.getMaxImpurity();
	}



	public void setMaxImpurity(float maxImpurity) {
		data.setMaxImpurity(maxImpurity);
	}



	public boolean hasExactlyTheseRequiredItems(int[] itemIds) {
		
		boolean matches = true;
		
		int num0sthis = 0, num0sother = 0;
		
		int[] requiredItems = data.requiredItems;
		int len = requiredItems.length;
		
		for (int i = 0; i < len; i++)	if (requiredItems[i] == 0)	num0sthis++;
		
		
		len = itemIds.length;
		
		for (int i = 0; i < len; i++)	if (itemIds[i] == 0)	num0sother++;
		
		int[] ary, smallerAry;
		
		// The list with more non-zero ids is walked, so any id it has that the other lacks ends
		// the match. On a tie, itemIds is walked.
		if (requiredItems.length - num0sthis > itemIds.length - num0sother)	{ ary = data.requiredItems; smallerAry = itemIds; }
		else 														{ ary = itemIds; smallerAry = requiredItems; }
		
		
		
		len = ary.length;
		for (int i = 0; i < len && matches; i++)//if at any point matches becomes false, abort the loop
		{
			// 0 is an unused entry and is ignored on both sides.
			if (ary[i] == 0)	continue;
			else if (Item.matchAndReplaceInAry(ary[i], 0, false, smallerAry))	continue;
			else 																matches = false;
		}
		
		if (matches)	System.out.println(  "found match");
		
		return matches;
	}
	
	
	
	/**
	 * Note: this is not an exact amount match
	 * @param itemIds
	 * @param amts
	 */
	public boolean itemAmountsMatch(int[] itemIds, int[] amts) {
		
		// Each given id must appear among this recipe's required items, and this recipe's amount
		// may not exceed the given amount. Example: recipe needs 3, given 4 passes, given 2 fails.
		// A 0 in itemIds matches an unused entry here.
		int len = itemIds.length, idindex = -1/*index that contains the value at the requestedId*/;
		int[] thisReqItemIds = data.requiredItems, thisAmts =  data.requiredItemsAmts;
		int reg, thislen = thisReqItemIds.length;
		
		for (int i = 0; i < len; i++)//this loop should have complexity of n^2, which would be bad for big databases, but this applies to small sets of data like 4 or 8
		{
			reg = itemIds[i];//requested id that is being searched for
			
			for (int j = 0; j < thislen; j++)//search THIS recipe's item req
			{
				if (thisReqItemIds[j] == reg)	
				{
					idindex = j;//found the index of the requested id
					break;
				}
				else if (j == thislen - 1)// == thislen - 1, then that means we finished looking and didnt find the id
					return false;//not equal since this recipe does NOT require the item that the comparison recipe has
			}
			
			//if we came here, that means we found the index of that id
			
			if ( thisAmts[idindex] > amts[i] )	return false;
		}
		
		
		
		return true;
	}
	
	
	
	/**
	 * Directly adds the created items to player's inventory
	 * @param p
	 */
	public void giveCreatedItemsToPlayer(GamePlayer p) {
		// Unlike applyRecipeAndRemoveConsumedItems, this consumes nothing and applies no alloy
		// data or tree abilities.
		GlobalGameIDGen idgen = GlobalGameData.getGlobalRef().getIDGenerator();
		int[] created = data.createdItems, amts = data.createdItemsAmts;
		
		int reg, len = created.length;
		for (int i = 0; i < len; i++)
		{
			if ((reg = created[i]) != 0)
			{
				int reglen = amts[i];
				for (int j = 0; j < reglen; j++)	p.gainNewItem( ItemsDB.newItem(reg, idgen) );
			}
		}

	}
	
	
	
	/**
	 * Creates a new instance of the first item this recipe creates
	 */
	public Item getFirstCreatedItem()					
	{
		return ItemsDB.newItem( data.createdItems[0] );
	}
	
	
	//bag size given to the created items, -1 leaves it unchanged
	private int alloyedBagSize = -1;
	
	/**
	 * Sentinel meaning the bag size is derived from the tier. -1 leaves the item's bag size
	 * unchanged.
	 */
	public static final int AUTO_CALC_ALLOY_BAGSIZE = -888998;
	
	private boolean setAlloyedStats;
	
	

	private static final String REQUIRED_STRING = "Required: ", MAX_IMPURITY = "max impurity: ", DEGREES = " degrees, ", REQ_COKE_OVEN = "Requires: [Coke Oven]", REQ_FURNACE = "Requires: [Furnace] ", REQ_TANNING_RACK = "Requires: [Tanning Rack] ";
    
    private boolean requiresTanningRack;
    
    public boolean isSetAlloyedStats() {
		return setAlloyedStats;
	}



	public void setSetAlloyedStats(boolean setAlloyedStats) {
		this.setAlloyedStats = setAlloyedStats;
	}



	public int getAlloyedBagSize() {
		return alloyedBagSize;
	}



	public void setAlloyedBagSize(int alloyedBagSize) {
		this.alloyedBagSize = alloyedBagSize;
	}



	/**
	 * Sets the crafting tier and stats of the created item if it is an alloy, 
	 * and its bag size if one is set for this recipe
	 */
	
	private Item applyAlloyData(Item itm, float ftier) {
		boolean isAlloy = itm instanceof Alloy;
		if (isAlloy)	itm.setCraftingTier(ftier);
		
		int[] slots = itm.getEquipSlots();
		// The tier is truncated for the stat and bag-size tables. Example: 69.9 becomes 69.
		int tier = (int)ftier;
		int[] craftGroups = itm.getCraftGroups();
		
		//SET STATS ONLY FOR ALLOYED ITEMS
		if (isAlloy && setAlloyedStats)
		{
			// The first matching branch wins. An item in craft group 12 that also has slot 4 gets
			// warhammer stats, not sword stats.
			if (Item.matchAndReplaceInAry(0, 0, false, slots))//helm
			{
				ItemsDB.setHelmStats(itm, tier);
			}
			else if (Item.matchAndReplaceInAry(2, 0, false, slots))//torso
			{
				ItemsDB.setTorsoStats(itm, tier);
			}
			else if (itm.isShield())//shields dont have equipment slots
			{
				ItemsDB.setShieldStats(itm, tier);
			}
			else if (Item.matchAndReplaceInAry(12, 0, false, craftGroups))//warhammer, found by craft group
			{
				ItemsDB.setWarHammerStats(itm, tier);
			}
			else if (Item.matchAndReplaceInAry(4, 0, false, slots))//sword
			{
				ItemsDB.setSwordStats(itm, tier);
			}
		}
		
		
		if (alloyedBagSize != -1)//alloyed bags
		{
			if (alloyedBagSize == AUTO_CALC_ALLOY_BAGSIZE)
			{
				// Example: tier 72 gives 30 slots, tier 34 gives 10.
				int sz = 10;
				
				if ( tier >= 78 )				sz = 36;
				else if ( tier >= 70 )			sz = 30;
				else if (tier >= 64)			sz = 24;
				else if ( tier >= 50 )			sz = 20;
				else if (tier >= 35)			sz = 15;
				
				
				itm.setBagSize(sz);
			}
			else 	itm.setBagSize(alloyedBagSize);
		}
		
		return itm;
	}
	
	
	
	/**
	 * Copies, so callers cannot change the recipe's requirements.
	 */
	public int[] getAmountsAry()									{ return deepCopyAry(data.requiredItemsAmts);	}
	
	
	
	public int[] getRequriedItemIdsAry()							{	return deepCopyAry(data.requiredItems);		}
	
	
	
	public int[] deepCopyAry(int[] aryToCopy) {
		int len = aryToCopy.length;
		int[] ary = new int[len];
		for (int i = 0; i < len; i++)	ary[i] = aryToCopy[i];
			
		return ary;
	}
	
	public void appendRequiredItems(com.badlogic.gdx.utils.StringBuilder builder) {
		final String NL = "\n", SPACE = " ", X = "x";
		
		//INSTEAD OF CREATING THE NEEDED ARRAY TO APPEND THE NEEDED ITEMS, WE REUSE THE TWO BUFFERS FILLED WHEN CHECKING IF THE PLAYER HAS ENOUGH TO CRAFT
		
		
		int[] reqItems = data.requiredItems, reqGroups = data.requiredGroups, reqItemAmts = data.requiredItemsAmts, reqGroupAmts = data.requiredGroupsAmts;
		
		builder.append(REQUIRED_STRING).append(NL);
		
		
		// These come from the last playerHasReqs call on this recipe. They are all zeros before
		// the first call, so no shortages are shown.
		final int[] needItems = data.getStillNeededItems(), needGroups = data.getStillNeededGroups();
		
		
		
		final String OPEN_PAREN = "(", CLOSE_PAREN = ")";
		int len = reqItems.length;
		for (int i = 0; i < len; i++)
		{
			int reg;
			if ((reg = reqItems[i]) == 0)	continue;
			
			builder.append(ItemsDB.names(reg)).append(SPACE).append(X).append(reqItemAmts[i]);
			if (needItems[i] > 0)//display the amount needed in parentheses if there is not enough
			    builder.append(SPACE).append(OPEN_PAREN).append(needItems[i]).append(CLOSE_PAREN);
			builder.append(NL);
		}
		
		len = reqGroups.length;
		for (int i = 0; i < len; i++)
		{
			int reg;
			if ((reg = reqGroups[i]) == 0)	continue;
			
			builder.append(Item.getCraftGroupName(reqGroups[i])).append(SPACE).append(X).append(reqGroupAmts[i]);
			if (needGroups[i] > 0)//display the amount needed in parentheses if there is not enough
                builder.append(SPACE).append(OPEN_PAREN).append(needGroups[i]).append(CLOSE_PAREN);
			builder.append(NL);
		}
		
		if ( isRequiresFurnace() )
		{
			builder.append(NL).append(REQ_FURNACE).append(NL).append("     ").append(data.minTemperature).append(DEGREES).append(NL).append("     ").append(MAX_IMPURITY).append(data.maxImpurity).append("%").append(NL);
		}
		
		if ( isRequiresCokeOven() )
		{
			builder.append(REQ_COKE_OVEN).append(NL);
		}
		
		if ( isRequiresTanningRack() )
		{
		    builder.append(REQ_TANNING_RACK).append(NL);
		}
		
		
		int[] reqSkillLevels = this.reqSkillLevels;
        final int sklen = reqSkillLevels.length;
        
        final String[] SKILL_NAMES = GameSettings.CRAFTING_SKILL_NAMES;
        
        final int LEVEL_DISPLAY_OFFSET = GameSettings.GET_LEVEL_DISPLAY_OFFSET();
        
        for (int i = 0, ireg = 0; i < sklen; i++)
		{
			ireg = reqSkillLevels[i];
			if (ireg > 0)//there is a req skill level for this skill
			{
				// Stored levels are shown shifted by the display offset.
				builder.append( SKILL_NAMES[i] ).append(SPACE).append("Level ").append(ireg + LEVEL_DISPLAY_OFFSET).append(NL);
			}
		}
		
		
	}
	
	public boolean consumesReqItemId(int itemId) {
	    int index = -1;
	    int[] reqItems = data.requiredItems;
	    for (int i = 0, len = reqItems.length; i < len; i++)
	        if (reqItems[i] == itemId)
	        {
	            index = i;
	            break;
	        }
	    // Uses the consumed flag of the first entry with this id. An id not required returns
	    // false.
	    if (index != -1)    return data.reqItemsConsumed[index];
	    return false;
	}
	
	public boolean isRequiresCokeOven()						{	return requiresCokeOven;	}
	public void setRequiresCokeOven(boolean b)						{	requiresCokeOven = b;		}
	
	/**
	 * Any positive minimum temperature, or a max impurity under 100, makes the recipe require a
	 * lit furnace.
	 */
	public boolean isRequiresFurnace()						{  return data.minTemperature > 0 || data.maxImpurity < 100;   }
	
	public boolean isRequiresAnvil()						{	return requiresAnvil;				}



	public void setRequiresAnvil(boolean requiresAnvil)						{	this.requiresAnvil = requiresAnvil;	}



	public boolean isRequiresSpinningWheel()												{	return requiresSpinningWheel;	}


	public void setRequiresSpinningWheel(boolean requiresSpinningWheel)						{	this.requiresSpinningWheel = requiresSpinningWheel;		}


    
    public boolean isRequiresTanningRack()  {   return requiresTanningRack; }
    
    public void setRequiresTanningRack(boolean requiresTanningRack)   {   this.requiresTanningRack = requiresTanningRack;   }

    
    @Override
    public void onInventoryClick(Hud hud, ItemBag bag, int slot)
    {
        GlobalGameData gref = GlobalGameData.getGlobalRef();
        GamePlayer p = gref.getPlayer();
        
        
        
        ArrayList<ItemBag> bags = p.getAllItemBags();
        // The equipment bag is appended so equipped items can satisfy requirements, then removed
        // again after the check.
        bags.add( p.getEquips() );
        
        // One row per bag, including the equipment bag. playerHasReqs allocates each row as it is
        // reached.
        int[][] slotsToConsume = Recipe.createSlotsUsedCache(bags);
        // Caching is off here, so the highlight buffer from an earlier check is kept.
        boolean hasreqs = playerHasReqs(p, bags, false, slotsToConsume);
        if (hasreqs)
        {
            boolean hasBuidingReqs = true;
            if ( isRequiresFurnace() )//check if the player is near a lit furnace with the proper temperature
            {
                Furnace furn = p.isNearFurnace();
                if (furn != null)
                {
                    if ( !furn.isLit() )
                    {
                        Furnace.notLitNotification(furn);
                        return;
                    }
                    else if (furn.getImpurityPercent() > this.getMaxImpurity())
                    {
                        Furnace.carbonContentLowNotification(furn);
                        return;
                    }
                    else if (furn.getTemperature() < this.getMinTemperature())
                    {
                        Furnace.tooCoolNotification(furn);
                        return;
                    }
                    else                                     
                    {
                        hasBuidingReqs = true;
                        furn.playPuffAnimation();
                    }
                }
                else          
                {
                    CurrentScene.redNotification("No furnace nearby");
                    hasBuidingReqs = false;
                }
            }
            
            if (isRequiresAnvil() && p.getNearByObject(Anvil.class, 4) == null)          
            { 
                hasBuidingReqs = false; 
                CurrentScene.redNotification("No anvil nearby");   
            }
            
            if (isRequiresSpinningWheel())          hasBuidingReqs = false;
            if (isRequiresCokeOven() && p.getNearByObject(CokeOven.class, 4) == null)           
            { 
                hasBuidingReqs = false; 
                CurrentScene.redNotification("No coke oven nearby");  
            }
            if (isRequiresTanningRack() && p.getNearByObject(TanningRack.class, 4) == null)           
            { 
                hasBuidingReqs = false; 
                CurrentScene.redNotification("No tanning rack nearby");  
            }
            
            
            if (hasBuidingReqs)//building requirements are met
            {
                // Must run before any other recipe is checked, because it reads the shared buffer
                // filled by the playerHasReqs call above.
                reduceItemsUsedDurability();
                applyRecipeAndRemoveConsumedItems(gref.getIDGenerator(), p, slotsToConsume);
            }
        }
        bags.remove( p.getEquips() );
        
        
        
        System.out.println("inventory click unimplemented for recipes!");
    }
    
    public void reduceItemsUsedDurability() {
        reduceItemsUsedDurability(1);
    }
    
    /**
     * Lowers durability on every item matched by the last check, including required items that are
     * not consumed.
     */
    public void reduceItemsUsedDurability(int amt) {
        Item reg;
        Item[] itemsToReduceDurabilty = Recipe.itemsToReduceDurabilty;
        int len = itemsToReduceDurabilty.length;
        for (int i = 0; i < len; i++)
        {
            if ((reg = itemsToReduceDurabilty[i]) != null) {
                reg.setCurDurability( reg.getCurDurability() - amt );
            }
        }
    }
    
    public void highlightUsedItems() {
        Item reg;
        // Clears old highlights first, so only items from the last cached check stay marked.
        GlobalGameData.getGlobalRef().getPlayer().unhighlightAllItemsInInventory();
        Item[] checkHasReqsBuf = Recipe.checkHasReqsBuf;
        for (int i = 0, sz = checkHasReqsBuf.length; i < sz; i++)
        {
            if ( (reg = checkHasReqsBuf[i]) != null )
            {
                reg.setShowWindowSelectionRectangle(true);
            }
        }
    }
}
