package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

/**The uses are the storage of ingredients and turning combinations of ingredients into new items*/
public class Vial extends LiquidContainer {
	
	private static final long serialVersionUID = -7463552573619652816L;
	
	/**
	 * Ingredient item ids, with 0 marking an empty slot.
	 */
	private int[] contents = new int[5];
	
	public Vial(GlobalGameIDGen idgen, int itemId, int iconx, int icony, int effect,
			float maxCap, float initCap) {
		super(idgen, itemId, iconx, icony, effect, maxCap, initCap);
	}
	private static final String VIAL_FULL_MSG = "Vial is full";
	
	@Override
	public boolean applyOnInvDrag(Item itm){
		// Only items in craft group 23 can be dragged in.
		if ( itm.containsCraftGroup( 23 ) ){
			return addItem(itm, GlobalGameData.getGlobalRef().getPlayer());
		}else{
			return false;
		}
	}

	/**adds one of the given ingredient to the vial if the vial holds clean water*/
	public boolean addItem(Item itm, GamePlayer p){
		
		//one space is always kept free for the liquid
		if (oneOrFewerSpacesLeft()){
			CurrentScene.redNotification(VIAL_FULL_MSG);
			return false;
		}
		else if (Float.compare(0, getLiquidAmount()) != 0 && liquidId == 1){
		
			// The free-slot check comes before the ingredient is consumed, so a full array never
			// uses up an item.
			if (Item.matchAndReplaceInAry(0, 0, false, contents)){
				
				itm.reduceCurrentAmount(1);
				
				if(itm.getCurrentAmount() <= 0){
					p.findAndRemoveItem(itm);
				}
				
				Item.matchAndReplaceInAry(0, itm.getItemId(), true, contents);
				
				this.setFilledIconX(504);
				this.setIconX(504);
				return true;
			}else{
				return false;
			}
		}else{
			CurrentScene.showMapNameDisplay("Fill vial with clean water first", 3, false);
			return false;
		}
	}
	
	public boolean oneOrFewerSpacesLeft(){
		
		final int len = contents.length;
		
		int count = 0;
		
		for (int i = 0; i < len; ++i){
			if (contents[i] == 0){
				++count;
			}
		}
		
		if (count <= 1){
			return true;
		}else{
			return false;
		}
	}
	
	public boolean readyToShake(){
		final int len = contents.length;
		for (int i = 0; i < len; ++i){
			if (contents[i] != 0){
				return true;
			}
		}
		return false;
	}
	
	public boolean atLeastTwoItemsAdded(){
		final int len = contents.length;
		
		int count = 0;
		for (int i = 0; i < len; ++i){
			if (contents[i] != 0){
				++count;
			}
		}
		
		if (count >= 2){
			return true;
		}else{
			return false;
		}
		
	}

	public Item shake(GamePlayer p){
		
		// Added before the recipe lookup so it takes part in matching. It is cleared again on
		// every path that follows.
		boolean enoughItems = atLeastTwoItemsAdded();
		Item.matchAndReplaceInAry
			(0, 556, true, contents);
		
		ArrayList<Recipe> recis = 
				ItemsDB.getRecipeWithExcaltyTheseRequiredItems(ItemsDB.getAllRecipes(), contents);
		
		Recipe chosen = null;
		
		boolean levelHighEnough = true;

		/*how many times each vial item occurs in the vial*/
		int[] contentsDuplicates = new int[contents.length];
		int contentslen = contents.length;
		int quantity = 0;
		int j;
		for (int i = 0; i< contentslen; ++i){
			quantity = 0;
			
			int comp = contents[i];
			
			for (j = 0; j < contentslen; ++j){
				if (contents[j] == comp){
					++quantity;
				}
			}
			
			contentsDuplicates[i] = quantity;	
		}
		
		Recipe reci;
		
		recisloop: for (int l = 0; l < recis.size(); ++l){
			
			reci = recis.get(l);
			
			chosen = null;
			
			int[] amts = reci.getAmountsAry();
			int[] reqs = reci.getRequriedItemIdsAry();
			
			boolean okToUse = true;
			
			// Every filled slot must be a required id of the recipe, with a count equal to that
			// recipe amount.
			vialitemloop: for (int i = 0; i < contentslen && okToUse; ++i){
				int chk = contents[i];
				int reqslen = reqs.length;
				
				boolean foundonce = false;
				
				//skip blank stuff
				if (chk != 0){
					for (j = 0; j < reqslen && okToUse; ++j){
						if (chk == reqs[j]){
							foundonce = true;
							if (contentsDuplicates[i] != amts[j]){
								//found one of that item but the amount did not 
								//match the recipe
								okToUse = false;
							}
						}
					}
					
					//the item is not part of the recipe,
					//so the vial contents do not match this recipe
					
					if (!foundonce){
						okToUse = false;
					}
				}
			}
			
			if (!okToUse){
				continue recisloop;
			}
			
			int lookfor;
			
			/*cater for cases where item isnt present such as 
			when the vial has one ambrosia and 
			one toxic herb and the recipe is ambrosia 3 and
			toxic herb 1*/
			int reqlen = reqs.length;
			// Second pass: every nonzero required id must also be present in the vial.
			for (int i = 0; i < reqlen && okToUse; ++i){
				lookfor = reqs[i];
				
				boolean keepgoing = lookfor != 0;
				
				if (keepgoing && 
						!Item.matchAndReplaceInAry(reqs[i], 0, false, contents))
				{
					okToUse = false;
				}
			}
			
			if (!okToUse){
				continue recisloop;
				
				
			}else{
				chosen = reci;
				break recisloop;
			}
		}
		
		// levelHighEnough only becomes false when a recipe was chosen but the skill check fails.
		if (chosen == null || recis.isEmpty() || (levelHighEnough = chosen.checkPlayerHasSkillReqs()) == false)
		/*no matching recipe usable, so the mix fails*/
		{
			// Counts filled slots as they were before the one written at the start of shake. Returning here
			// keeps the vial.
			if (!enoughItems){
				CurrentScene.showMapNameDisplay
						("Add at least two items before mixing a potion", 4, false);
				
				Item.matchAndReplaceAllInAry
					(556, 0, true, contents);
				
				return null;
			}
			
			// A failed mix consumes the vial and gives item 585.
			Item itm = ItemsDB.newItem(585);
			p.gainNewItem(itm);
			p.findAndRemoveItem(this);
			
			if (!levelHighEnough){
				CurrentScene.showMapNameDisplay
					("The ingredients seem correct but...\nyour knowledge in botany is insufficient\nto mix them correctly.\n\nYou end up with a bizzare\nconcoction instead", 10f, false);
			}
		}
		else if (chosen.checkPlayerHasSkillReqs()){
			p.addDiscoveredRecipe(chosen);
			
			chosen.giveCreatedItemsToPlayer(p);
			
			chosen.grantPlayerExp(p);
			
			p.findAndRemoveItem(this);
		}
			
		Item.matchAndReplaceAllInAry
			(556, 0, true, contents);
		
		
		Wobble shakingAnim = (Wobble) CharacterDB.getCharacter(145);
		shakingAnim.setFollowing(p);
		shakingAnim.placeOnMap( 0, p.getCenterX(), p.getCenterY());
		
		System.out.println("shakingAnim id: "+shakingAnim.getId());
		
		// Results reach the player through the inventory; the return value is always null.
		return null;
	}

	@Override
	public String getSpecialText() {
		com.badlogic.gdx.utils.StringBuilder builder = 
				GameSettings.getTempBuilder();
		
		// The builder is shared, so it is emptied before each use.
		builder.delete(0, builder.length);
		
		int ingredient;
		
		final int LEN = contents.length;
		
		if (readyToShake()){
			builder.append("\n");

			builder.append("Inside vial: ");
			
			builder.append("\n");
		}	
		builder.append('*');
		builder.append(1);
		builder.append('^');
		for (int i = 0; i < LEN; ++i){
			ingredient = 0;
			
			if ( (ingredient = contents[i]) != 0){
				
				builder.append("[");
				builder.append(ItemsDB.names(contents[i]));
				builder.append("]");
				builder.append(" ");	
			}
		}
		
		builder.append("\n");
		
		return builder.toString();
	}

}
