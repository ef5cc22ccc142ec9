/*
 * Models a stackable game item that can sit in the player's inventory, in a character's equipment
 * or on the map, and tracks its amount, durability, craft, repair and ammo groups, equip slots and
 * stats. Changes to amount and durability lead to removal. setCurrentAmount and
 * reduceCurrentAmount drop the item from the player's inventory at zero or below. Durability
 * writes made here go through checkDisplayBrokenPopup, which consumes one unit of a stack or
 * destroys the last one. Map placement resets throw, bounce, flash and despawn state before the
 * item is added to the scene, and a bounce then moves it along a scripted arc on each movement
 * update. The equip and unequip callbacks keep equippedBy and the slot id in step with the wearing
 * character.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.skilltrees.Skltredb;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalInputProcessor;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

import java.util.Random;

public class Item extends GameUsable{
	
	private static final long serialVersionUID = 6403345113100368237L;
	/**
	 * Upper stack limit reported by getMaxStackable; setCurrentAmount does not check amounts
	 * against it.
	 */
	private int maxStackable=9999;
	/**
	 * Units in this stack. setCurrentAmount and reduceCurrentAmount remove the item once it
	 * reaches zero or below, but decreaseAmount does not.
	 */
	private int currentAmount;
	private byte tier;
	private int itemGainedAfterUsed;
	private boolean isStackable=false;

	public boolean isStackable() {
		return isStackable;
	}

	public void setStackable(boolean isStackable) {
		this.isStackable = isStackable;
	}

	/**
	 * Tier values are stored in the byte tier field, and the constructor starts each item at
	 * TIER_COMMON.
	 */
	public static final byte TIER_NONE=0;
	public static final byte TIER_VERY_COMMON=1;
	public static final byte TIER_COMMON=2;
	public static final byte TIER_UNCOMMON=3;
	public static final byte TIER_RARE=4;
	public static final byte TIER_EPIC=5;
	public static final byte TIER_LEGENDARY=6;
	
	
	
	
	private int itemId;
	private boolean equippable;
	private boolean reduceAmountOnUse;
	private boolean reduceAmountOnUseWhenEquippedOnly;

	
	
		
	
	
	
	/**
	 * Marks an unused equip slot entry. equipSlots starts with three of these, and addEquipSlot
	 * fills the first one it finds.
	 */
	public static final int NO_SLOT_SPECIFIED=-1;
	public static final int TRIGGER_CUSTOM_CLICK=1;
    /**
     * Up to three slots this item may be equipped into. getEquipSlots returns this array itself,
     * so writes through it change the item directly.
     */
    private final int equipSlots[]=new int[] {NO_SLOT_SPECIFIED,NO_SLOT_SPECIFIED, NO_SLOT_SPECIFIED, };
    private float weight;
	/**
	 * Two craft group entries, where 0 (CRAFTGROUP_NONE) marks a free one. addCraftGroup fills
	 * them in order and fails once both hold a group.
	 */
	private final int groups[]=new int[2];
	/**
	 * One repair group entry, where 0 means none. repair skips that value, so an item with no
	 * repair group set is never repaired.
	 */
	private final int repairedByGroups[]=new int[1];
    private int ammoId=AMMOGROUP_NOT_FIREABLE;
	/**
	 * Holds one entry that starts as the CANNOT_FIRE_AMMO marker. addFireableGroup replaces that
	 * marker, so only its first call can succeed.
	 */
	private final int fireableGroups[]=new int[] {CANNOT_FIRE_AMMO};
	private static final String REPAIRED_TEXT = "Repaired +";
		

	@Override
	public boolean handleItemDraggedOver(Item itm) {
		// Dragging another item onto this one tries to use it as repair material and shows the
		// popup. The result tells the caller whether a repair happened.
		return repair(itm, true);
	}
	
	/**
	 * Unlike decreaseAmount, this removes the item once the stack reaches zero or below. For
	 * example, 3 minus 5 leaves -2 and triggers removal.
	 */
	public void reduceCurrentAmount(int amt) {
		currentAmount-=amt;
		if(currentAmount<=0) safelyRemoveFromInventory();
	}
	
	/**
	 * Order of removal: a non-player wearer first drops it from its equipment, then the player's
	 * inventory is searched, then the destroyed flag is set.
	 */
	public void safelyRemoveFromInventory() {
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		GameCharacterNPC gc;
		if((gc=getEquippedBy())!=null&&gc!=p) gc.getEquips().removeAliasedItem(this,gc);
		p.findAndRemoveItem(this);
		setDestroyed(true);
	}
	
	/**
	 * Repairs this item with the repairer if the repairer is in one of the repairing craft groups.
	 * The max durability drops a little on every repair.
	 */
	public boolean repair(Item repairer, boolean addPopup) {
		// The loop stops at the first repair group that is set and that the repairer carries. A 0
		// entry is skipped because every free craft group entry of the repairer also holds 0 and
		// would otherwise match.
		final int len = repairedByGroups.length;
		boolean repairOk=false;
		for (int i = 0; i < len&&!repairOk; i++) {
			int type;
			if((type=repairedByGroups[i])!=0&&repairer.containsCraftGroup(type)) repairOk=true;
		}
		if(repairOk){
			final Random r = GameSettings.getRand();
			final float maxDur = getMaxDurability();
			final float curDur = getCurDurability();
			final float repairerCurDur = repairer.getCurDurability();
			// The cast binds before the division. A max of 100 gives nextInt(10), so the max drops
			// by 1 to 9 per repair. nextInt needs a positive bound, so a max below 10 uses a bound
			// of 1 and drops by 1.
			final float newMaxDurability = maxDur - Math.max(1, r.nextInt(Math.max(1, (int) maxDur / 10)));
			// Worked example: max 100, current 60 and repairer 30 give a need of 40 and 30
			// repaired. The repairer drops to 0, which runs its own break check and consumes or
			// destroys it. This item goes to min(90, new max), so 90 if the new max is 95.
			final float repairNeeded = maxDur - curDur;
			final float amountRepaired = Math.min(repairerCurDur, repairNeeded);
			repairer.setCurDurability(repairerCurDur - amountRepaired);
			setCurDurability(Math.min(curDur + amountRepaired, newMaxDurability));
			setMaxDurability(newMaxDurability);
			// The temporary builder is shared through GameSettings, so it is cleared first. The
			// popup shows the real gain, which is 0 when durabilityCanChange is false.
			final com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
			builder.delete(0, builder.length);
			builder.append(REPAIRED_TEXT);
			builder.append(getCurDurability() - curDur);
			if(addPopup) CurrentScene.addPopupText(builder, (int) getCenterX(), (int) getCenterY(), 1.2f, 0.5f, 0.5f, 0.8f, 0.9f);
		}
		return repairOk;
	}
	
	/**
	 * Plain membership test: matching the id against itself with replace off leaves the array
	 * unchanged.
	 */
	public boolean isRepairedBy(int craftGroupId) {
		return matchAndReplaceInAry(craftGroupId, craftGroupId, false, repairedByGroups);
	}
	
	/**
	 * Writes into the single free (0) repair entry and returns false once a repair group is
	 * already set.
	 */
	public boolean addRepairedByGroup(int id) {
		return matchAndReplaceInAry(0, id, true, repairedByGroups);
	}
	
	/**
	 * Display names indexed by craft group id. getCraftGroupName falls back to a generic label for
	 * ids outside this table.
	 */
	private static final String[] craftGroupNames = {"NONE", "[Wood]", "[Sharp]", "[Stone]", "[Herb]", "[Container]",
			"[Kindling]", "[Firestarter]", "[Recipe]", "[Ingot]", "[Ore]", "[Fresh Water]", "[Hammer]", "[Pole]",
			"[Fibrous Plant]", "[String]", "[Needle-like]", "[Fruit]", "[Key]", "[Map Piece]", "[Upgrade]", "[Yarn]",
			"[Plank]", "[Botanical]", "[Sword]", "[Staff]"};
	public static final int BUFFAMILY_FIRE_POTION_MASTERY=1;
	public static final int BUFFAMILY_FIRE_POTION_RESIST=2;
	public static final int BUFFAMILY_ICE_POTION_RESIST=3;
	public static final int BUFFAMILY_ICE_POTION_MASTERY=4;
	public static final int BUFFAMILY_ELEC_POTION_MASTERY=5;
	public static final int BUFFAMILY_ELEC_POTION_RESIST=6;
	public static final int BUFFAMILY_EARTH_POTION_MASTERY=7;
	public static final int BUFFAMILY_EARTH_POTION_RESIST=8;
	public static final int BUFFAMILY_BERSERK_POTION=9;
	private static final String CRAFTGROUP_UNKOWN = "Craftgroup? ";
	public static final int CRAFTGROUP_NONE=0;
	public static final int CRAFTGROUP_WOOD=1;
	public static final int CRAFTGROUP_SHARP=2;
	public static final int CRAFTGROUP_STONE=3;
	public static final int CRAFTGROUP_HERB=4;
	public static final int CRAFTGROUP_CONTAINER=5;
	public static final int CRAFTGROUP_FUEL=6;
	public static final int CRAFTGROUP_FIRESTARTER=7;
	public static final int CRAFTGROUP_RECIPE=8;
	public static final int CRAFTGROUP_INGOT=9;
	public static final int CRAFTGROUP_ORE=10;
	public static final int CRAFTGROUP_FRESHWATER=11;
	public static final int CRAFTGROUP_HAMMER=12;
	public static final int CRAFTGROUP_POLE=13;
	public static final int CRAFTGROUP_FIBROUSPLANT=14;
	public static final int CRAFTGROUP_STRING=15;
	public static final int CRAFTGROUP_NEEDLELIKE=16;
	public static final int CRAFTGROUP_FRUIT=17;
	public static final int CRAFTGROUP_KEY=18;
	public static final int CRAFTGROUP_MAPPIECE=19;
	public static final int CRAFTGROUP_UPGRADESTONE=20;
	public static final int CRAFTGROUP_YARN=21;
	public static final int CRAFTGROUP_PLANK=22;
	public static final int CRAFTGROUP_POTION_INGREDIENT=23;
	public static final int CRAFTGROUP_SWORD=24;
	public static final int CRAFTGROUP_STAFF=25;
	public static final int CANNOT_FIRE_AMMO=50;
	public static final int AMMOGROUP_NOT_FIREABLE=51;
	public static final int AMMOGROUP_ARROW=52;
	public static final int AMMOGROUP_BOLT=53;
	private String iconFileName;
	
	/**
	 * Example: 3 gives "[Stone]", while -1 or 26 gives the unknown label followed by the number.
	 */
	public static String getCraftGroupName(int i) {
		if(i>=0&&i<craftGroupNames.length) return craftGroupNames[i];
		return CRAFTGROUP_UNKOWN+i;
	}

	/**
	 * given the item id and the sprite's cell on the icon sheet
	 * 
	 * @param id the item id
	 * @param iconX the icon's x cell on the icon sheet
	 * @param iconY the icon's y cell on the icon sheet
	 */
	public Item(GlobalGameIDGen idgen, int id, int iconX, int iconY) {
		// After the base constructor gets 0 as its second argument, the defaults are set: the
		// default icon sheet, a 28 by 28 icon, zero carbon, fuel taken from weight, 100 of 100
		// durability, tool 0, one unit and TIER_COMMON. setCurrentAmount(1) here never triggers
		// removal because the amount is positive.
		super(idgen, 0);
		iconFileName=GameSettings.DEFAULT_ICON_FILE;
		itemId=id;
		setIconX( iconX);
		setIconY(iconY);
		setCarbonContent(0f);
		equippable=false;
		reduceAmountOnUse=false;
		useWeightAsFuel=true;
		textureRegionX=0;
		textureRegionY=0;
		setMaxDurability(100.0f);
		setCurDurability(getMaxDurability());
		iconWidth=28;
		iconHeight=28;
		setToolId((byte) 0);
		setCurrentAmount(1);
		setTier(TIER_COMMON);
		
		// These popup colours are read by applyCombatResult when it shows damage and heal results
		// for this item.
		setDamagePopupColor(0.95f, 0.6f, 0.07f, 0.9f);//orange
		setHealPopupColor(0.07f, 0.95f, 0.6f, 0.9f);
	}

	
	
	
	
	/**
	 * Spin built up during a bounce and added to bounceInitAngle each frame. endBounce and both
	 * bounce setup methods reset it to 0.
	 */
	private float bounceSpinCounter;


	public float getBounceSpinCounter() {
		return bounceSpinCounter;
	}
	




	public void setBounceSpinCounter(float bounceSpinCounter) {
		this.bounceSpinCounter = bounceSpinCounter;
	}
	private float bounceSpinRate;
	


	public float getBounceSpinRate() {
		return bounceSpinRate;
	}
	


	public void setBounceSpinRate(float bounceSpinRate) {
		this.bounceSpinRate = bounceSpinRate;
	}




	/**
	 * -1 means the item belongs to no buff family; isSameBufFamily treats that as never matching.
	 */
	private int bufFamily=-1;
	
	


	public int getBufFamily() {
		return bufFamily;
	}


	public void setBufFamily(int bufFamily) {
		this.bufFamily = bufFamily;
	}
	/**
	 * Two items match only when both families differ from -1 and are equal. For example, 2 and 2
	 * match, but -1 and -1 do not.
	 */
	public boolean isSameBufFamily( Item other){
		
		final int thisBufFam = this.bufFamily, otherBufFam = other.bufFamily;
		if(thisBufFam==-1||otherBufFam==-1){
			return false;//items without a buf family never share one
		}
		else if(thisBufFam==otherBufFam)return true;
		else return false;
		
		
		
	}


	/**
	 * The rotation is the character's default held angle for this item plus the character's own
	 * rotation, so the item turns with its holder.
	 */
	public void setToRestingAngle( GameCharacterNPC npc) {
		
		setSprRotation(getDefaultHeldAngle( npc) + npc.getSprRotation());
	}


	@Override
	protected void updateMovement(float delta, TiledMapTileLayer layer, int z) {
		

		// While a bounce is active, the scripted arc replaces the inherited movement entirely.
		if(isBounce)updateBounceMovement(delta, layer, z);
		else super.updateMovement(delta, layer, z);
		
		// When despawnRange is 0 or below and 2.0 or less of the despawn duration is left,
		// startHurtFlash runs on every update in that window. This keeps restarting the flash, so
		// the item blinks through the final stretch.
		if(despawnRange<=0) 
			if(despawnDuration-despawnTimer<=2.0f)startHurtFlash();
		
		// The ghost flag is forced back on at every movement update, so clearing it elsewhere
		// lasts only until the next step.
		ensureIsGhost();
		
		
				
	}


	/**
	 * Protected hook called from updateMovement on every frame.
	 */
	protected void ensureIsGhost() {
		setGhost(true);
	}


	/**
	 * Also puts layerZ back to 0, so a bounced item always ends on layer 0.
	 */
	public void endBounce() {
		isBounce=false;
		bounceSpinCounter=0.0f;
		bounceSpinRate=0f;
		layerZ=0;
	}

	/**
	 * Must be called after setBounceGoalPosition, because that method zeroes bounceSpinRate;
	 * bounceItemOnMap follows this order.
	 */
	public void setupBounceSpinParams(float rate, float initialAngle) {
		
		bounceSpinRate=rate;
		bounceInitAngle=initialAngle;
		bounceSpinCounter=0.0f;
		
			
	}
	
	
	
	/**
	 * Moves the item one frame along the bounce arc from the recorded start to the goal, spinning
	 * it as it goes, until progress reaches 1.
	 */
	private void updateBounceMovement(float delta, TiledMapTileLayer layer, int z) {
		
		final float x = getX();
		final float y = getY();
		// The bounce ends when progress reaches 1 or when the item sits exactly on the goal. The
		// second case also ends a bounce whose goal equals its start on its first update.
		if(bounceCounter>=1.0f||(Float.compare(bouncex,x)==0&&Float.compare(bouncey,y)==0)){
			
			endBounce();
		}
		else{
			// The rate gets 3 added, so the sprite spins even at rate 0. With rate 48 and delta
			// 1/60, the angle grows by 51*20/60 = 17 per frame.
			bounceSpinCounter+=(bounceSpinRate+3.0f)*delta*20.0f;
			
			setSprRotation(bounceInitAngle+bounceSpinCounter);
			// Putting the origin at the draw centre makes the sprite spin about its middle.
			setSprOriginX(getDrawSizeW()/2.0f);
			setSprOriginY(getDrawSizeH()/2.0f);
			
			// Progress grows by 0.9 per unit of delta, so a bounce lasts about 1.11 units; if
			// delta is in seconds, that is about 1.1 seconds.
			final float increment=delta*0.9f;
			
			// The start point is lifted by 64 times the height counter, then eased toward the goal
			// with a sine curve. interpolate changes worldPos in place, so worldPos is rebuilt
			// from the start each frame.
			worldPos.x=bounceInitx;
			worldPos.y=bounceInity+64.0f*bounceHeightCounter;
			vect.x=bouncex;
			vect.y=bouncey;
			worldPos.interpolate(vect, Math.min(bounceCounter,1.0f), Interpolation.sine);
			// Height rises during the first half of progress and falls during the second, tracing
			// an arc. With an increment of 0.015 it peaks near 0.5 at the midpoint, a lift of
			// about 32, and comes back near 0 at the end.
			if(bounceCounter>0.5f){
				bounceHeightCounter-=increment;
			}
			else bounceHeightCounter+=increment;

			bounceCounter+=increment;
			// Velocity is zeroed so leftover motion cannot push the item off the scripted path.
			velocity.setX(0.0f);
				velocity.setY(0.0f);
			setX(worldPos.x);
			setY(worldPos.y);
		}
		
				
	}
	
	
	private float bouncex;
	private float bouncey;
	private float bounceInitx;
	private float bounceInity;
	private float bounceCounter;
	private float bounceHeightCounter;
	private float bounceInitAngle;
	private boolean isBounce;


	/**
	 * Records the current position and sprite angle as the start of the arc, resets progress,
	 * height and spin, and turns the bounce on. It must follow any placement step, because
	 * placement calls endBounce.
	 */
	public void setBounceGoalPosition(float x, float y){
		
		bouncex=x;
		bouncey=y;
		bounceInitx=getX();
		bounceInity=getY();
		bounceCounter=0.0f;
		bounceHeightCounter=0.0f;
		bounceSpinRate=0f;
		bounceSpinCounter=0.0f;
		bounceInitAngle=getSprRotation();
		isBounce=true;
		
		
	}

	
	/**
	 * Item ids to convert into, indexed by conversion effect id. The array has one entry, so only
	 * id 0 can be stored; any other index throws ArrayIndexOutOfBoundsException.
	 */
	private final int conversionItemIds[]=new int[1];
	
	public void setConversionItemId(int conversionEffect, int convertToItemId){
		conversionItemIds[conversionEffect]=convertToItemId;
	}
	
	public int getConversionItemId(int conversionEffectId){
		return conversionItemIds[conversionEffectId];
	}
	
	private int iconWidth;
	private int iconHeight;
	
	
	/**
	 * 
	 * @param iconX x for the tile on the spritesheet.  If the item icon is in the 3rd column, enter 3.
	 * @param iconY y for the tile on the spritesheet.  If the item icon is in the 3rd row, enter 3.
	 * @param itemEffectId This sets the id of the special effect this item does when clicked on in the inventory.
	 */
	public Item(GlobalGameIDGen idgen, int id, int iconX, int iconY, int itemEffectId) {
		this(idgen,id,iconX,iconY );
		effectId=itemEffectId;
	
	}
	
	/**
	 * Subtracts without removing the item and returns how many units were really available. With 3
	 * in the stack and 5 asked for, the amount becomes -2 and 5 - 2 = 3 is returned.
	 */
	public int decreaseAmount( int amount){
			currentAmount-=amount;
			return currentAmount<0?amount-Math.abs(currentAmount):amount;
	}

	/**
	 * True only for a non-null path with at least one character.
	 */
	public boolean hasTexture(){
			if(texturePath==null||texturePath.length()<=0) return false;
			else return true;
	}
	
	
	/**
	 * Wraps the texture in a new Sprite together with this item's texture region, sprite size and
	 * texture path, and binds it to the holding character.
	 */
	public SpriteEquipment createSprite(Texture tex, TiledMapTileLayer layer, GameCharacterNPC gc) {
			SpriteEquipment anim= new SpriteEquipment(new Sprite(tex), gc, layer,
					textureRegionX, textureRegionY, sprWidth, sprHeight, this,getTexturePath());
			return anim;
	}
	
	/**
	 * Same wrapping as the equipment variant, but with no character attached; null is passed in
	 * that place.
	 */
	public SpriteAnimated createSprite(Texture tex) {
		SpriteAnimated anim = new SpriteAnimated(new Sprite(tex), this,null,
				textureRegionX, textureRegionY, sprWidth, sprHeight,getTexturePath());
		return anim;
	}

	/**
	 * Puts the slot into the first free equip slot entry.
	 * @return false if all entries are taken
	 */
	public boolean addEquipSlot(int slot) {
		int[] eqSlots= getEquipSlots();
		final int len = eqSlots.length;
		for (int i = 0; i < len; i++) {
			if(eqSlots[i]==NO_SLOT_SPECIFIED){
				eqSlots[i]=slot;
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Experience per crafting skill, indexed by skill id. Only entry 0 is read, and only by
	 * getExpGrantedFromConversion.
	 */
	private final float grantedExp[]=new float[GameSettings.AMOUNT_CRAFTING_SKILLS];
	public static final String DEFAULT_DESCRIPTION = "";
	
	public void setGrantedExp( int skillId, float amount){
		grantedExp[skillId]=amount;
	}
	
	
	
	
	/**
	 * Only CONVERSION_ID_COOKED returns stored experience, taken from skill entry 0; every other
	 * conversion id gives 0.
	 */
	public float getExpGrantedFromConversion(int conversionId){
		float exp=0.0f;
		switch(conversionId){
		case CONVERSION_ID_COOKED:
			exp=grantedExp[0];
		}
		return exp;
	}
	
	
	/**
	 * Writes the slot directly at index aryId, overwriting whatever was there, so aryId must be 0
	 * to 2.
	 */
	public void setEquipSlot(int slot, int aryId) {
		this.getEquipSlots()[aryId]=slot;
	}
	

	@Override
	public String toString() {
		return "Item: id "+itemId+" uniqueID: "+getId();
	}

	


	public String getIconFileName() {
		return iconFileName;
	}

	public void setIconFileName(String iconFileName) {
		this.iconFileName = iconFileName;
	}


	/**
	 * The max amount that can be stacked of this item.
	 */
	public int getMaxStackable() {
		return maxStackable;
	}

	
	public void setMaxStackable(int maxStackable) {
		this.maxStackable = maxStackable;
	}






	private int taughtLanguage;
	
	


	public int getTaughtLanguage() {
		return taughtLanguage;
	}


	public void setTaughtLanguage(int taughtLanguage) {
		this.taughtLanguage = taughtLanguage;
	}


	public int getCurrentAmount() {
		return currentAmount;
	}


	/**
	 * Will automatically remove the item if the amount is less than or equal to 0
	 * @param currentAmount
	 * @return Returns itself.
	 */
	public Item setCurrentAmount(int currentAmount) {
		// Removal reaches the player's inventory only when global data and a player exist, so this
		// can run before either is set up.
		this.currentAmount = currentAmount;
		if(currentAmount<=0){
			GlobalGameData gref = GlobalGameData.getGlobalRef();
			if(gref!=null){
				final GamePlayer p = gref.getPlayer();
				if(p!=null)p.findAndRemoveItem(this);
			}
			// The destroyed flag is set even when there was no player to remove the item from.
			setDestroyed(true);
		}
		
		
		return this;
	}


	public boolean isEquippable() {
		return equippable;
	}


	/**
	 * set whether this item should be equippable.
	 * calls the other setEquippable method like this:
	 * setEquippable(equippable, true).
	 */
	public void setEquippable(boolean equippable) {
		setEquippable(equippable, true);
	}
	/** set whether this item should be equippable
	 * @param removeStatsNotEquippable
	 * 			if this is true, a not equippable item will have its baseStats, statVariance and stats cleared.
	 * 			If it is false, the stats are kept, so the item can be made equippable again later.
	 */
	public void setEquippable(boolean equippable, boolean removeStatsNotEquippable) {
		// The stat arrays are set to null rather than zeroed. calcItemRating skips a null
		// baseStats.
		this.equippable = equippable;
		if(!equippable&&removeStatsNotEquippable){
			baseStats=null;
			statVariance=null;
			stats=null;
		}
	}


	public int[] getEquipSlots() {
		return equipSlots;
	}

	
	
	
	/**
	 * Gives the weight of the entire stack: the weight of 1 as set
	 * by using the setWeight method times the current amount.
	 */
	public float getWeight() {
		// Example: a per-unit weight of 0.5 with 4 units gives 2.0. getLiftableWeight and getFuel
		// both use this stack total.
		return weight*getCurrentAmount();
	}

	/**
	 * sets the weight of 1 of the item
	 * @param weight
	 */
	public void setWeight(float weight) {
		this.weight = weight;
	}
	

	@Override
	public void takeDurabilityDamage(float amt){
		super.takeDurabilityDamage(amt);
		checkDisplayBrokenPopup(getCurDurability());
	}




	@Override
	public void setCurDurability(float curDurability) {
		// When durabilityCanChange is false, the write and the break check are both skipped. This
		// applies to repairs, restores and damage routed through this setter.
		if(durabilityCanChange){
			super.setCurDurability(curDurability);
			checkDisplayBrokenPopup(curDurability);
		}
		
		
	}




	/**
	 * Max is set before current, and the item is returned for call chaining.
	 */
	public Item setCurAndMaxDurability(float durability) {
		setMaxDurability( durability);
		setCurDurability(durability);
		return this;
	}
	
	@Override
	public void startHurtFlash(){
		// Sets the inherited flash fields to a short white flash; updateMovement reuses this
		// override as the despawn warning.
		flashTimer=0.19f;
		flashRate=0.3f;
		flashMode=0;
		flashDuration=0.090f;
		flashColor[3]=0.1f;
		flashColor[0]=1.0f;
		flashColor[1]=1.0f;
		flashColor[2]=1.0f;
	}


	/**
	 * The break threshold is 1, not 0. A stacked item loses one unit and the rest come back at
	 * full durability, so 3 units at 0.5 become 2 at max. For the last unit, a non-player wearer
	 * drops it, the player's inventory drops it, and the BROKEN! popup appears at the player if it
	 * was carried, otherwise at the item, before it is destroyed.
	 */
	private void checkDisplayBrokenPopup(float dur) {
	
	
		
		if(dur <=1f){
			final int currentAmt = getCurrentAmount();
			if(currentAmt>1){
				setCurrentAmount(currentAmt-1);
				setCurDurability(getMaxDurability());
				return;
			}
			final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			GameCharacterNPC gc;
			if((gc=getEquippedBy())!=null&&gc!=p) gc.getEquips().removeAliasedItem(this,gc);
			final boolean wasInInv=p.findAndRemoveItem(this);
			int x,y;
			if(wasInInv){
				x=(int) p.getCenterX();
				y=(int) p.getAboveY();
			}else{
				x=(int) getX();
				y=(int) getY();
			}
			CurrentScene.addPopupText("BROKEN!", x,y,2.6f,0.9f,0.04f,0.04f,0.9f);
			setDestroyed(true);
		}
		
	}




	
	/**
	 * Returns the path of this item's texture file.
	 */
	@Override
	public String getTexturePath() {
		return texturePath;
	}
	
	
	/**
	 * Sets the relative file path of this item's texture file.
	 */
	@Override
	public void setTexturePath(String texturePath) {
		this.texturePath = texturePath;
	}


	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId=itemId;
	}

	
	/**
	 * 
	 * @see |getCraftGroups
	 * @param craftGroupId The id from the CRAFTGROUP constant fields.
	 * @return true if the craft group was put into a free group entry, otherwise false.
	 */
	public boolean addCraftGroup(int craftGroupId){
		// Ore also marks the item metallic, even when no free entry is left for the group.
		// Metallic items produce the clash sound in onUsableCollision.
		if(craftGroupId==CRAFTGROUP_ORE)setMetallic(true);
		// Example: groups {0,0} take 3 and then 4 to become {3,4}. A third add finds no 0 and
		// returns false.
		return findCraftGroup(CRAFTGROUP_NONE, craftGroupId, true);
	}


	
	public int[] getCraftGroups() {
		return groups;
	}
	
	
	/**
	 * Free entries hold 0, so asking for CRAFTGROUP_NONE returns true while any entry is free.
	 */
	public boolean containsCraftGroup(int craftGroupId) {
		return findCraftGroup(craftGroupId,craftGroupId,false);
	}

	public boolean canFireAmmo(int ammoGroupId){
		return matchAndReplaceInAry( ammoGroupId, ammoGroupId, false, fireableGroups);
	}
	
	public void setAmmoId(int ammoId) {
		this.ammoId = ammoId;
	}
	public int getAmmoId() {
		return ammoId;
	}
	
	/**
	 * Replaces the CANNOT_FIRE_AMMO marker. With a single entry, only the first call succeeds.
	 */
	public boolean addFireableGroup(int fireableGroupId){
		return matchAndReplaceInAry(CANNOT_FIRE_AMMO, fireableGroupId, true, fireableGroups);
	}
	protected boolean findCraftGroup(int matchToGroupId, int replaceGroupId, boolean replace) {
		return matchAndReplaceInAry(matchToGroupId,replaceGroupId,replace,groups);
	}
	
	


	/**
	 * Scans for the first entry equal to matchToGroupId; when replace is set, it writes
	 * replaceGroupId there, then stops. Passing the same id twice with replace off is a contains
	 * test. Matching the free marker with replace on inserts into the first free entry.
	 */
	public static boolean matchAndReplaceInAry(int matchToGroupId, int replaceGroupId, boolean replace,
			final int[] ary) {
		final int len = ary.length;
		boolean success=false;
		for (int i = 0; i < len&&!success; i++) {
			if(ary[i]==matchToGroupId){
				if(replace)ary[i]=replaceGroupId;
				success=true;
			}
		}
		return success;
	}
	/**
	 * Same test, but it visits every entry and replaces all matches. For example, {0,5,0} with 0
	 * replaced by 7 becomes {7,5,7} and returns true.
	 */
	public static boolean matchAndReplaceAllInAry(int matchToGroupId, int replaceGroupId, boolean replace,
			final int[] ary) {
		final int len = ary.length;
		boolean success=false;
		for (int i = 0; i < len; i++) {
			if(ary[i]==matchToGroupId){
				if(replace)ary[i]=replaceGroupId;
				success=true;
			}
		}
		return success;
	}





	public boolean isReduceAmountOnUse() {
		return reduceAmountOnUse;
	}





	public void setReduceAmountOnUse(boolean reduceAmountOnUse) {
		this.reduceAmountOnUse = reduceAmountOnUse;
	}





	/**
	 * Base tooltip text is the empty default; subclasses can return more.
	 */
	public String toolTipDescription() {
		
		return DEFAULT_DESCRIPTION;
	}
	
	
	@Override
	public boolean placeOnMap(int dir, float x, float y){
		// The position is set without updating the position cache, and windows showing this item's
		// bag are hidden. The item is then reset with a 30 despawn delay, and the result is
		// whether the scene accepted the sprite.
		setXNoCache(x);
		setYNoCache(y);
		CurrentScene.getHud().hideWinsWithAliasedBag(getBag());
		prepareForMapPlacement( true, 30f);
		
		return CurrentScene.addDynamicSprite(this,null);
	}
	
	
	/**
	 * Variant that does not hide windows and ignores the scene's result; the despawn timer is
	 * optional here.
	 */
	public void placeOnMap(int dir, float x, float y, boolean addDespawnTimer, float timerDelay){
		setXNoCache(x);
		setYNoCache(y);
		prepareForMapPlacement( addDespawnTimer, timerDelay);
		CurrentScene.addDynamicSprite(this, null);
	}
	/**
	 * Clears throw, bounce and flash state, forces ghost mode, stops trailing sprites, enables the
	 * global position cache and clears the destroyed flag, so a destroyed item can be placed
	 * again. With startDespawn, the timer restarts at 0 with despawn distance 0 and runs for
	 * despawnDelay.
	 */
	public void prepareForMapPlacement(boolean startDespawn, float despawnDelay) {
	
		this.onThrowEnd();
		this.endBounce();
		this.flashFinished();
		this.setGhost(true);
		this.setIsDrawingTrailingSprites(false);
		this.setPutInGlobalPosCache(true);
		this.setDestroyed(false);
		if(startDespawn){
			this.despawnTimer=0.0f;
			this.setDespawnDistanceOnTimeUp(0);
			this.despawnDuration=despawnDelay;
		}
		
	}
	
	
	
	/**
	 * When false, setCurDurability ignores every write, including the break check.
	 */
	private boolean durabilityCanChange=true;
	private byte toolId;
	
	public static final byte NO_TOOL_ID=0;
	public static final byte PICAXE_TOOL_ID=1;
	public static final byte HATCHET_TOOL_ID=2;
	public static final byte SHOVEL_TOOL_ID=3;
	public static final byte HO_TOOL_ID=4;
	public static final byte HAMMER_TOOL_ID=5;
	/**
	 * The wearing character, or null. onEquipped sets it and onUnequipped clears it.
	 */
	protected GameCharacterNPC equippedBy;
	
	
	






	public boolean isDurabilityCanChange() {
		return durabilityCanChange;
	}




	public void setDurabilityCanChange(boolean durabilityCanChange) {
		this.durabilityCanChange = durabilityCanChange;
	}




	public void reduceDurability(int resourceId) {
		
			// Durability drops by the per-resource damage from ResourceData, and the write goes
			// through setCurDurability and its break check.
			setCurDurability(getCurDurability()- ResourceData.durabilityDamage(resourceId));
	}



	@Override
	public void onCursorHover(float realCursorX, float realCursorY) {
	}




	public void reduceDurabilityByRate(float rate) {
		// The rate is a fraction of max durability: a max of 100 with a rate of 0.05 removes 5.
		setCurDurability(getCurDurability()-getMaxDurability()*rate);
	}




	/**
	 * places the item on the map and bounces it a short way towards the player
	 */
	public void bounceItemOnMap(int dir, float x, float y) {
		// placeOnMap resets bounce state, so the goal and spin must be set after it, and spin
		// comes last because setBounceGoalPosition zeroes the rate. The goal is offset toward the
		// player by a random fraction of 32 times the direction's x and y velocity components; a
		// roll of 0.5 gives 16 times each.
		Random r = GameSettings.getRand();
		placeOnMap(dir, x, y);
		setDespawnDistanceOnTimeUp(0);
		despawnDuration = 30f;
		this.turnTowards(GlobalGameData.getGlobalRef().getPlayer());
		dir=getDirection();
		setBounceGoalPosition(x+getVelocityOfDirX(dir)*r.nextFloat()*32f, y+getVelocityOfDirY(dir)*r.nextFloat()*32f);
		this.setupBounceSpinParams(48f, getSprRotation());
	}




	public boolean isBounce() {
		return isBounce;
	}




	private float fuel;
	private boolean useWeightAsFuel;
	
	public static final int COOKABLE_EFFECTID=4;
	public static final int FILL_EFFECTID=5;
	public static final int CONVERSION_ID_COOKED=0;
	public static final int CONVERSION_ID_BURNT=1;
	public static final int CONVERSION_ID_SHARPENED=2;
	
	
	public float getFuel() {
		System.out.println("isUseWeightAsFuel "+isUseWeightAsFuel());
		// With useWeightAsFuel, which the constructor sets to true, the whole stack's weight is
		// returned; otherwise the stored fuel value is.
		return isUseWeightAsFuel()?getWeight():fuel;
	}




	public void setFuel(float fuel) {
		this.fuel = fuel;
	}




	public boolean isUseWeightAsFuel() {
		return useWeightAsFuel;
	}




	public void setUseWeightAsFuel(boolean useWeightAsFuel) {
		this.useWeightAsFuel = useWeightAsFuel;
	}




	public byte getToolId() {
		return toolId;
	}




	public void setToolId(byte toolId) {
		this.toolId = toolId;
	}

	
	@Override
	public float getLiftableWeight(){return getWeight();}






	public int getIconHeight() {
		return iconHeight;
	}




	public int getIconWidth() {
		return iconWidth;
	}




	public void setIconWidth(int iconWidth) {
		this.iconWidth = iconWidth;
	}




	public void setIconHeight(int iconHeight) {
		this.iconHeight = iconHeight;
	}




	public int getTier() {
		return tier;
	}




	public void setTier(byte tier) {
		this.tier = tier;
	}
	
	public GameCharacterNPC getEquippedBy(){
		return equippedBy;
	}


	
	public void onUnequipped(GameCharacterNPC npc){
		// The character is notified before equippedBy is cleared, and npc may be null. Items with
		// destroyIfEquippedByAiOnDie set are destroyed on every unequip through this method.
		if(npc!=null) npc.onJustUnEquipped(this);
		equippedBy=null;
		removeBagFromAllBags(npc);
		this.setCurrentlyEquippedSlot(NOT_IN_ANY_SLOT);
		if(isDestroyIfEquippedByAiOnDie()) {
			this.setDestroyed(true);
		}
	}
	/**
	 * Slot id held while the item is not equipped.
	 */
	private static byte NOT_IN_ANY_SLOT=-1;
	private byte currentlyEquippedSlotId=NOT_IN_ANY_SLOT;
	
	public void onEquipped(GameCharacterNPC npc, byte slot){
		// npc must not be null. The item takes the wearer's team, its rotation is zeroed and a
		// boomerang is reattached. It picks the player or AI ability id by wearer type, records
		// the slot, stops invoking and is removed from the map.
		equippedBy=npc;
		npc.onJustEquipped(this, slot);
		this.setTeam(npc.getTeamId());
		this.setSprRotation( 0f);
		if(this.isBoomerang())setDetached(false);
		if(npc instanceof GamePlayer)this.setAbilityId(getPlayerAbilityId());
		else setAbilityId(getAiAbilityId());
		this.setCurrentlyEquippedSlot(slot);
		this.setInvoking(false);
		addBagToAllBags(npc);
		CurrentScene.removeAliasedItemFromMap(this);
	}
	
	
	public byte getCurrentlyEquippedInSlot(){return currentlyEquippedSlotId;}
	
	private void setCurrentlyEquippedSlot(byte slot){currentlyEquippedSlotId=slot;}
	
	
	
	/**
	 * This is used to make a shield equipped into the shield slot block damage on use.
	 */

	public CombatResult useItemToBlockingShield(EntityWithStats user, GameUsable usable, boolean apply) {
		
		
		// The durability mod is forced to 1.0 while the block result is applied and restored
		// afterwards. This way the reduced block damage hits the shield at full size instead of
		// being scaled by the usual 0.1 default.
		final float prevDamMod = getDurabilityDamageMod();
		setDurabilityDamageMod(1.0f);
		// When usable is null, every attack style is passed to useItem.
		CombatResult res=user.useItem(this,usable, false, usable==null?GameSettings.getAllAttackStylesAry():null);
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// Block damage is scaled by 0.07, lowered by 0.01 per point the player has in
		// REDUCE_SHIELD_DAMAGE_ON_BLOCK when the player wears this shield. So 200 damage becomes
		// 14, or 10 with 2 points.
		final float damageMod = equippedBy!=null&&equippedBy==p&&p.learnedSklTreAbil(Skltredb.REDUCE_SHIELD_DAMAGE_ON_BLOCK)?0.07f-(0.01f*p.getPointsInSkill(Skltredb.REDUCE_SHIELD_DAMAGE_ON_BLOCK)):0.07f;
		res.setDamage(res.getDamage()*damageMod);
		if(apply) applyCombatResult(res,true);
		setDurabilityDamageMod(prevDamMod);
		blockedNotification( this);
		
		// The block sound plays only within 480 of the player.
		if(wbatClose(GlobalGameData.getGlobalRef().getPlayer(),480f)){
			Sounddb.playNewSound(14, getCurrentUser().effectVolume() *0.096f);
		}
		return res;
	}


	public static void blockedNotification(Item itm) {
		
		CurrentScene.addPopupText("Blocked!", (int) ( itm.getCenterX() ),  (int)  (itm.getCenterY() ), 1,0.9f,0.9f,1f,1f);
		
	}

	
	
	private boolean isShield=false;
	public static final float DEFAULT_DURABILITY_DAMAGE_MOD=0.100f;

	public boolean isShield() {
		return isShield;
	}




	public void setShield(boolean isShield) {
		this.isShield = isShield;
	}


	private float durabilityDamageMod=DEFAULT_DURABILITY_DAMAGE_MOD;

	public float getDurabilityDamageMod() {
		return durabilityDamageMod;
	}




	public void setDurabilityDamageMod(float durabilityDamageMod) {
		this.durabilityDamageMod = durabilityDamageMod;
	}


	@Override
	protected void applyCombatResult(CombatResult res, boolean showPopup) {
		
		// The net of damage minus heal, times durabilityDamageMod, is taken from otherBaseStats
		// entry 22, and the new value goes to the break check. For example, 50 damage, no heal and
		// mod 0.1 subtract 5. With showPopup, res itself is rescaled, so the popup and the caller
		// see the scaled numbers.
		final float resultDamage = res.getDamage();
		final float resultHeal=res.getHeal();
		final float newDurability = otherBaseStats[22] -= (resultDamage-resultHeal)*durabilityDamageMod;
		if(showPopup){
			final float[] dam=getDamagePopupColor();
			final float[] heal=getHealPopupColor();
			res.setDamage(resultDamage*durabilityDamageMod);
			res.setHeal(resultHeal*durabilityDamageMod);
			res.showPopupResult(getX(), getY(), 2f, dam[0], dam[1], dam[2], dam[3], 2f, heal[0], heal[1], heal[2], heal[3]);
		}
		
		
		checkDisplayBrokenPopup(newDurability);
		
		
		
	}

	@Override
	public boolean onProjectileCollision(GameProjectile proj) {
		// Same-team projectiles pass through, and an unteamed item also ignores its wearer's
		// shots. An idle item takes damage unless its wearer fired. An invoked shield takes damage
		// only when its user can deflect, and then deflects the shot; any other invoked item only
		// plays a sound nearby. Damage is cut to a twentieth before the durability mod, so 100
		// becomes 5 and then 0.5. Always returns false.
		if(isOnSameTeam(proj)) return false;
		if(!isOnATeam()){
			final GameCharacterNPC eqby = getEquippedBy();
			if(eqby!=null&&proj.getUser()==eqby) return false;
		}
		
		final Item itm = this;
		GameWorldBattler user = proj.getUser();
		GameUsable usable = proj.getCombatUsable();
		boolean shouldtakedamage=false;
		if(!itm.isInvoking()){
			if(itm.getEquippedBy()==user)return false;
			shouldtakedamage=true;
			
		}else if(isShield()){
			if(getCurrentUser().canDeflectProjectilesShieldBlock()){
				proj.deflect(this);
				shouldtakedamage=true;
			}
		}else {
			if(wbatClose(GlobalGameData.getGlobalRef().getPlayer(),480f)){
				Sounddb.playNewSound(6, effectVolume());
			}
		}
		
		if(shouldtakedamage){
			CombatResult res = user.useItem(this,usable, false, null);
			res.setDamage(res.getDamage()/20.0f);
			applyCombatResult(res,true);
			if(itm.getCurDurability()<=0f) itm.setDestroyed(true);
			
		}
		
		
		return false;
	}
	
	@Override
	public boolean onUsableCollision(GameWorldBattler user, GameUsable usable) {
		// Metal on metal plays a sound within 480 of the player, and only that case returns true.
		if(this.isMetallic()&&usable.isMetallic()&&wbatClose(GlobalGameData.getGlobalRef().getPlayer(),480f)){
			Sounddb.playNewSound(6, user.effectVolume());
			return true;
		}
		return false;
	}




	@Override
	public boolean onNPCCollide(GameCharacterBasic other) {
		// Equipped items skip collisions with characters.
		if(this.getEquippedBy()!=null)return false;
		return super.onNPCCollide(other);
	}
	
	
	private boolean destroyIfEquippedByAiOnDie=false;
	
	public boolean isDestroyIfEquippedByAiOnDie() {
		return destroyIfEquippedByAiOnDie;
	}
	public void setDestroyIfEquippedByAiOnDie(boolean destroyIfDroppedByAi) {
		this.destroyIfEquippedByAiOnDie = destroyIfDroppedByAi;
	}
	
	private boolean canBePickedUpByAiUnit=true;
	
	private float itemRating;


	public boolean isCanBePickedUpByAiUnit() {
		return canBePickedUpByAiUnit;
	}
	/**
	 * set this to false to keep AI units from picking up this item.
	 * @param canBePickedUpByAiUnit
	 */
	public void setCanBePickedUpByAiUnit(boolean canBePickedUpByAiUnit) {
		this.canBePickedUpByAiUnit = canBePickedUpByAiUnit;
	}




	public float getItemRating() {
		return itemRating;
	}
	public void setItemRating(float itemRating) {
		this.itemRating = itemRating;
	}
	/**
	 * Sums up all stats of this item into a rating.
	 * getItemRating just returns the last set rating instead of checking through all its stats every time.
	 */
	public float calcItemRating(){
		
		
		// Sums every base stat and then every other base stat. baseStats may be null after
		// setEquippable(false) and is then skipped. The result is not stored; setItemRating must
		// be called to keep it.
		final float[][] baseStats=this.baseStats;
		final float[] otherBaseStats= this.otherBaseStats;
		float r=0f;
		if(baseStats!=null){
			final int len=baseStats.length;
			for (int i = 0; i < len; i++) {
				final int innerLen=baseStats[i].length;
				for (int j = 0; j < innerLen; j++) {
					r+=baseStats[i][j];
				}
			}
		}
		
		
		final int len=otherBaseStats.length;
		float add=1.0f;
		for (int i = 0; i < len; i++) {
			float n=otherBaseStats[i];
			// Cold rate has its sign flipped, and percentage stats are multiplied by 100. So crit
			// chance 0.05 adds 5, and cold rate -0.1 adds 10.
			if(negativeStatsAreGood(i)){
				n*=-1.0f;
			}
			if(statIsPercentage(i)){
				n*=100f;
			}
			r+=n;
		}
		
		
		return r;
	}
	private boolean negativeStatsAreGood(int i) {
		if(i==GameWorldBattler.getColdRateId())
			return true;
		else return false;
	}
	/**
	 * Determines if this stat is a fraction, so it is scaled by 100 for the item rating.
	 */
	private boolean statIsPercentage(int i) {
		if(		i==GameWorldBattler.getHydrationRateId()||
				i==GameWorldBattler.getColdRateId()||
				i== GameWorldBattler.getCritChanceId()||
				i== GameWorldBattler.getHungerRateId()){
			return true;
		}
		else return false;
	}
	public boolean canBeEquippedInSlot(int slot) {
		
		// Checks all three entries. Asking for NO_SLOT_SPECIFIED returns true while any entry is
		// still free.
		final int[] equipSlots = this.equipSlots;
		final int len = equipSlots.length;
		for (int i = 0; i < len; i++) {
			if(equipSlots[i]==slot){
				return true;
			}
		}
		return false;
		
	}




	/**
	 * Empty per-frame hook for equipped items; subclasses can add behaviour.
	 */
	public void onEquipUpdateProcessing(float delta, GameCharacterNPC npc) {
		
	}
	
	
	/**
	 * collide another item with this.  Returns true if it applied something to itself.
	 * In other words the itm parameter will be consumed or changed.
	 * Upgrade stones upgrade this item, arrow parts are combined into arrows.
	 */
	
	
	public boolean applyOnInvDrag(Item itm) {
		
		// Arrow part ids: an arrow shaft with a feather makes HeadArrow, and HeadArrow with one of
		// the head ids below makes the matching arrow item.
		final int SAH = 323;
		final int HeadArrow = 316;
		final int BAH = 22;
		final int IAH = 52;
		final int STAH = 82;
		final int OAH = 142;
		final int MAH = 112;
		final int POAH = 172;
		
		int tid=getItemId();
		int oid=itm.getItemId();
		
		final int ARROWSHAFT = 317;
		final int FEATHER = 341;
		
		
		Item newItem = null;
		
		if((tid==ARROWSHAFT||oid==ARROWSHAFT)&&(tid==FEATHER||oid==FEATHER)){
			newItem = ItemsDB.newItem(HeadArrow);
		}
		
		// The checks run in order and each match overwrites newItem, so the last matching pair
		// decides the result.
		boolean tOrOIsHeadless=tid==HeadArrow||oid==HeadArrow;
		
		
		if((tid==SAH||oid==SAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(435);
		}
		if((tid==BAH||oid==BAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(12);
		}
		if((tid==IAH||oid==IAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(42);
		}
		if((tid==STAH||oid==STAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(72);
		}
		if((tid==OAH||oid==OAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(132);
		}
		if((tid==MAH||oid==MAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(102);
		}
		if((tid==POAH||oid==POAH) && tOrOIsHeadless){
			newItem= ItemsDB.newItem(162);
		}
		boolean apply=false;
		// Styles merge whenever the dragged item is an upgrade stone and fewer than 3 upgrades
		// were done. Stats are applied, and the stone consumed, only when this item is equippable,
		// and that path returns before any combining.
		if(itm.containsCraftGroup(CRAFTGROUP_UPGRADESTONE)&&timesUpgraded<3){
			mergeStyles(itm.getStyles());
			apply=true;
		}
		
		
		
		if(apply && isEquippable()){
			upgrade(itm);
			CurrentScene.addGenericPopupOverPlayer(UPGRADED_STRING);
			itm.reduceCurrentAmount(1);
			return true;
		}
		else if(newItem!=null){
			
			final int thisCurAmt = this.getCurrentAmount();
			final int otherCurAmt=itm.getCurrentAmount();
			// Example: 5 of one part and 3 of the other make 3 new items, leaving 2 and 0. The
			// empty stack is removed by reduceCurrentAmount, and the player gains the new stack.
			final int min = Math.min(otherCurAmt,thisCurAmt);
			final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			this.reduceCurrentAmount(min);
			itm.reduceCurrentAmount(min);
			newItem.setCurrentAmount(min);
			p.gainNewItem(newItem);
		}
		if(newItem!=null) return true;
		else return false;
	}




	private void mergeStyles(boolean[] styles) {
		final int len =styles.length;
		for (int i = 0; i < len; i++) {
			// Styles are only switched on here, never off.
			if(styles[i]==true)changeStyle(i,true);
		}
		
	}
	public void setToNoPlayerEarlyAccess() {
		// Blocks stealing and makes the item vanish when its AI wearer unequips it.
		playerCanSteal=false;
		destroyIfEquippedByAiOnDie=true;
		
	}

	
	private boolean playerCanSteal=true;


	private static final String UPGRADED_STRING = "Upgraded!";

	public boolean isPlayerCanSteal() {
		return playerCanSteal;
	}
	
	public void setPlayerCanSteal(boolean playerCanSteal) {
		this.playerCanSteal = playerCanSteal;
	}

	public static final int COLOR_COMMON = 0;
	public static final int COLOR_UNCOMMON = 1;
	public static final int COLOR_RARE = 2;
	public static final int COLOR_EPIC = 3;
	public static final int COLOR_RED = 4;
	public static final int COLOR_ORANGE = 5;
	public static final int COLOR_GREEN = 6;
	public static final int COLOR_LIGHT_GREEN = 7;
	public static final char ICON_INLINE= '#';
	public static final char CHANGE_COLOR_START= '*';
	public static final char CHANGE_COLOR_END = '^';
	
	
	
	public String getSpecialText() {
		return null;
	}
	public void drawToolTipData(Batch batch, BitmapFont font, String text, String[]textLines,
			Color nameColor, Color textColor,float PADX, float PADY, float lineh, 
			float linew, float wx,float wy,int iw, int ih, float yspace) {
			
			// The first line uses nameColor and later lines use textColor. The second and third
			// lines get a small icon from the default icon sheet, cut at cells (8,3) and (7,3) in
			// units of iw by ih and drawn as a yspace-sized square just below the line's y.
			final int len = textLines.length;
			for (int i = 0; i < len; i++) {
				if(i==0){
					font.setColor(nameColor);
				}else if(i==1){
					font.setColor(textColor);
				}
				// Each line sits yspace lower than the one before.
				final float fonty=wy-yspace*i;
				
				final float iconh=yspace;
				switch(i){
					
					case 1:
						batch.draw(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), wx, fonty-iconh,iconh,iconh, iw*8,ih*3,iw,ih,false,false);
					break;
					case 2:
						batch.draw(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE), wx, fonty-iconh,iconh,iconh, iw*7,ih*3,iw,ih,false,false);
					break;
				}
				String line=textLines[i];
				
				
				
				
				final int indof;
				// A line may carry a colour code: a star, digits, then a caret before the text.
				// Text is drawn from three characters past the star, so a code must be one digit,
				// and anything before the star is not drawn; "*2^Rare" draws "Rare" in SKY. A
				// non-numeric code makes parseInt throw NumberFormatException.
				if((indof=line.indexOf(CHANGE_COLOR_START))>-1){
					//color code between CHANGE_COLOR_START and CHANGE_COLOR_END
					
					int intcolor;	
					if(line.indexOf(CHANGE_COLOR_END)>-1){	
						
						intcolor=Integer.parseInt(line.substring(indof+1,line.indexOf(CHANGE_COLOR_END)));
						switch(intcolor){
							case COLOR_COMMON:
								font.setColor(Color.TAN);
								break;
							case COLOR_UNCOMMON:
								
								font.setColor( Color.CHARTREUSE);
								break;
							case COLOR_RARE:
								
								font.setColor(Color.SKY);
								break;
							case COLOR_EPIC:
								font.setColor( Color.PURPLE);
								break;
							case COLOR_RED:
								font.setColor( Color.RED);
								break;
							case COLOR_ORANGE:
								font.setColor(Color.ORANGE);
								break;
							case COLOR_GREEN:
								font.setColor( Color.GREEN);
								break;
							case COLOR_LIGHT_GREEN:
								font.setColor( Color.YELLOW);
								break;
						}
					}
					if(indof>-1&& line.length()>=3){
					
					
						font.draw(batch, line.substring(indof+3),wx, fonty);
					}
					// The font is reset to white afterwards, so later uncoded lines also draw in
					// white.
					font.setColor(Color.WHITE);
				}
				else{
					
					font.draw(batch, line,wx, fonty);
				}
				
				
			}
			
	}
	
	public void onDroppedFromInv(GamePlayer p, ItemBag bag, int slot) {
		// When effectId is 8, the custom click runs instead of a drop. Otherwise the item is
		// placed near the player, front first, and its bag slot is cleared only if placement
		// succeeded, so a failed placement leaves it in the bag. Equipment slots are cleared
		// through the player-aware overload.
		boolean placed=false;
		this.setDirection(this.getDirection());
		if(effectId==8){
			customItemClick(p, null, CurrentScene.getCurrentFrameDelta(), p.getLayerZ());
		}
		else {
			placed = p.placeItemInRadiusTryFrontFirst(this, true);
			if (placed) {
				if (bag instanceof Equipment) {
					((Equipment) bag)
							.removeFromSlot(slot, p);
				} else
					((GameBag) bag).removeFromSlot(slot);
			}

		}
	}
	/**
	 * Sets up an item for AI use only: no stealing, destroyed when its wearer unequips it, no
	 * sprite collisions, and a fixed texture cell at 32 by 32.
	 */
	public void setAsInvisibleUsedForLazyAiAbility() {
		this.setToNoPlayerEarlyAccess();
		this.setDestroyIfEquippedByAiOnDie(true);
		this.setIgnoreAllSpriteCollisions(true);
		this.setSprTextureRegion(31,1);
		this.setSprSize(32, 32);
	}
	
	
	public boolean isEquipped(){
		if(getEquippedBy()!=null) return true;
		else return false;
	}

	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
		// Clicks over a window or on an equipped item do nothing. Within 128 of the player the
		// item goes to the inventory; otherwise a too-far popup appears. Returns true only on
		// pickup.
		if(CurrentScene.isCursorCharacterCollidingAnyWindow()) return false;
		if(isEquipped()) return false;
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(wbatClose( p,128)&&equippedBy==null){
			p.gainNewItem(this);;
			return true;
		}
		else if(getEquippedBy()==null) CurrentScene.addPopupText("Too far away!",(int)p.getX(),(int)p.getY(),1.3f,0.8f,0.2f,0.1f,1.0f);
		return false;
	}




	
	
	/**
	 * decimal form 0.00-1.00, percent of carbon content
	 */
	private float carbonAmt;
	private float nonCarbonAmt;
	

	
	public float getCarbonAmt() {
		return carbonAmt;
	}




	public void setCarbonContent(float carbonAmt) {
		// The non-carbon part is kept as the complement, so 0.3 carbon gives 0.7.
		this.carbonAmt = carbonAmt;
		nonCarbonAmt=1-carbonAmt;
	}




	public float getNonCarbonAmt() {
		return nonCarbonAmt;
	}

	private String namePrefix = "";

	
	
	public String getNamePrefix() {
		return namePrefix;
	}




	public void setNamePrefix(String namePrefix) {
		this.namePrefix = namePrefix;
	}




	private float craftingTier=0f;
	
	public float getCraftingTier(){
		return craftingTier;
	}




	public void setCraftingTier(float i) {
		craftingTier=i;
	}




	private boolean useShinyIcon=false;




	public boolean isUseShinyIcon() {
		return useShinyIcon;
	}




	public void setUseShinyIcon(boolean useShinyIcon) {
		this.useShinyIcon = useShinyIcon;
	}




	public void onInventoryClick(Hud hud, ItemBag bag, int slot) {
		final GlobalInputProcessor inp = GlobalGameData.getGlobalRef().getInput();
		// with either modifier key held, show the recipes containing this item instead of using it
		if(inp.isKeyPressed(129)||inp.isKeyPressed(130)){
			final GameBag b = GlobalGameData.getGlobalRef().getPlayer().getRecipesContaining(this);
			
			if(b.size()>0){
				hud.showRecipeWindow(b);
			}
			else{
				hud.hideRecipeWindow();
			}
		}
		else{
			// Without a modifier key, the item is used while unequipped and any recipe window is
			// closed.
			final GamePlayer p = CurrentScene.getPlayer();
			this.invokeWhileNotEquipped(p, null, CurrentScene.getCurrentFrameDelta(), null,  p.getLayerZ());
			hud.hideRecipeWindow();
		}
		
		
		
	}




	private boolean showWindowSelectionRectangle=false;




	public boolean isShowWindowSelectionRectangle() {
		return showWindowSelectionRectangle;
	}




	public void setShowWindowSelectionRectangle(boolean showWindowSelection) {
		this.showWindowSelectionRectangle = showWindowSelection;
	}
	
	private static final String STOLEN_STRING = "Stolen!";




	@Override
	public boolean onBoomerangCollide(GameUsable boomerang) {
		final Item boomitm = boomerang.getBoomerangBumpedItem();
		
		// The item this boomerang already carries is ignored.
		if(this==boomitm){
			return false;
		}
		
		if(boomitm==null){
			
		boolean boomdragok = true;	
		GameCharacterNPC npc;
			// When someone other than the thrower wears the item, a 4% roll decides a steal
			// attempt, and a failed roll leaves the item alone. A wearer with a blocking shield
			// keeps it, though the item is still recorded as bumped. If the thrower is the player,
			// a steal needs playerCanSteal and BMRG_STEAL, otherwise false is returned; a success
			// clears the wearer's slot and puts the item on the map. Items worn by the thrower are
			// never bumped, while unworn ones always are.
			if((npc= getEquippedBy())!=null&&(boomdragok=(npc!=boomerang.getCurrentUser()))){
				if(GameSettings.getRand().nextFloat()<0.04f){
					if(npc instanceof GameWorldBattler&&((GameWorldBattler)npc).getCurrentBlockingShield()!=null){
						
					} else{
					
					final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
					if(boomerang.getCurrentUser()==p&&(!isPlayerCanSteal()||!p.learnedSklTreAbil(Skltredb.BMRG_STEAL))){
						return false;
					}
					CurrentScene.addPopupText(STOLEN_STRING, (int)this.getCenterX(), (int) this.getCenterY(),1.40f ,0.40f ,0.7f ,0.3f ,1f );
					npc.getEquips().removeFromSlot(this.getCurrentlyEquippedInSlot(),npc);
					CurrentScene.addDynamicSprite(this,null);
					}
				}else boomdragok=false;
			}
			
			if(boomdragok)
			boomerang.setBoomerangBumpedItem(this);
		}
		return true;
	}




	/**
	 * Fixed base price; subclasses can return another value.
	 */
	public int getDefaultPrice() {
		return 100;
	}

	private int placementTile=0;
	private static final int KEYLVL1=1;
	private static final int KEYLVL2=2;
	private static final int KEYLVL3=3;
	private static final int KEYLVL4=4;
	private static final int KEYLVL5=5;
	private static final int KEYLVL6=6;
	private static final int KEYLVL7=7;
	private static final int KEYLVL8=8;
	private static final int KEYLVL9=9;




	public void setPlacementTileId(int i) {
		placementTile=i;
		
	}
	
	public int getPlacementTile(){
		return placementTile;
	}




	@Override
	public boolean onPlayerTryingToPutInInventory(GamePlayer p) {
		if( this.getEquippedBy()==null){
			p.gainNewItem( this);
			return true;
		}
		return false;
	}

	public boolean okToPickUp() {
		return true;
	}




	public void removeBagFromAllBags(GameCharacterNPC npc) {}
	

	
	public void addBagToAllBags(GameCharacterNPC npc) {}

	
	
	public void addCraftedFrom(int id){
		
	}




	public GameBag getBag() {
		return null;
	}




	public void setBagSize(int i) {}

	
	 public static int getKeyLevel( int tier){
		 // Maps a tier number to a key level by thresholds: 30 gives 1, 40 gives 2, 60 gives 5, 90
		 // gives 9, and 999 or more gives 999.
		 if(tier<=35)return 1;
		 if(tier<=43)return 2;
		 if(tier<=51)return 3;
		 if(tier<=55)return 4;
		 if(tier<=64)return 5;
		 if(tier<=70)return 6;
		 if(tier<=78)return 7;
		 if(tier<=84)return 8;
		 
		 if(tier>= 999)return 999;
		 return 9;
	 }



	/**
	 * -1 means the item teaches no recipe.
	 */
	private int teachesRecipeId=-1;




	public int getTeachesRecipeId() {
		return teachesRecipeId;
	}




	public void setTeachesRecipeId(int teachesRecipeId) {
		this.teachesRecipeId = teachesRecipeId;
	}

	
	private int skillIdGainedOnUse=-1;
	private float skillExpGainedOnUse=0f;
	




	public int getSkillIdGainedOnUse() {
		return skillIdGainedOnUse;
	}



	public void setSkillIdGainedOnUse(int skillIdGainedOnUse) {
		this.skillIdGainedOnUse = skillIdGainedOnUse;
	}



	public float getSkillExpGainedOnUse() {
		return skillExpGainedOnUse;
	}



	public void setSkillExpGainedOnUse(float skillExpGainedOnUse) {
		this.skillExpGainedOnUse = skillExpGainedOnUse;
	}




	public void grantPlayerExpFromPresetSkill(GamePlayer p) {
		// Uses the preset skill id and experience, which default to -1 and 0.
		p.gainExp(getSkillIdGainedOnUse(),getSkillExpGainedOnUse());
		
	}




	public boolean isReduceAmountOnUseWhenEquippedOnly() {
		return reduceAmountOnUseWhenEquippedOnly;
	}




	public void setReduceAmountOnUseWhenEquippedOnly(boolean reduceOnlyWhenEquipped) {
		this.reduceAmountOnUseWhenEquippedOnly = reduceOnlyWhenEquipped;
	}
	private int timesUpgraded=0;




	public void upgrade(Item itm) {
		// Stats are changed first, then the count is raised; applyOnInvDrag allows upgrading only
		// while the count is below 3.
		applyBaseStatChanges(itm);
		timesUpgraded++;	
	}




	public int getTimesUpgraded() {
		return timesUpgraded;
	}




	public void setTimesUpgraded(int timesUpgraded) {
		this.timesUpgraded = timesUpgraded;
	}


	public void applyBaseStatChanges(Item itm) {
		// Adds the other item's current stats to this item's base stats. It then clamps hp, mp,
		// stamina, hunger and hydration between 0 and their max entries, so hp 120 with a max of
		// 100 becomes 100, and -5 becomes 0. Any wearer then gets onEquipmentChange.
		final int outLen= GameWorldBattler.styleStatNames.length;
		final boolean[] styles= this.styles;
		for (int i = 0; i < outLen; i++) {
			int inLen = GameWorldBattler.styleStatNames[i].length;
			for (int j = 0; j < inLen; j++) {
				baseStats[i][j]+=itm.getStats(i,j);
			}
		}
		final int otherLen=GameWorldBattler.otherStatNames.length;
		for (int i = 0; i < otherLen; i++) {
			otherBaseStats[i]+=itm.getOtherStats(i);
		}
		
		otherBaseStats[GameWorldBattler.getHpId()]=Math.max(Math.min(otherBaseStats[GameWorldBattler.getMhpId()],otherBaseStats[GameWorldBattler.getHpId()]), 0.0f);
		otherBaseStats[GameWorldBattler.getMpId()]=Math.max(Math.min(otherBaseStats[GameWorldBattler.getMmpId()],otherBaseStats[GameWorldBattler.getMpId()]), 0.0f);
		otherBaseStats[GameWorldBattler.getStaminaId()]=Math.max(Math.min(otherBaseStats[GameWorldBattler.getMStaminaId()],otherBaseStats[GameWorldBattler.getStaminaId()]), 0.0f);
		otherBaseStats[GameWorldBattler.getHungerId()]=Math.max(Math.min(otherBaseStats[GameWorldBattler.getMaxHungerId()],otherBaseStats[GameWorldBattler.getHungerId()]), 0.0f);
		otherBaseStats[GameWorldBattler.getHydrationId()]=Math.max(Math.min(otherBaseStats[GameWorldBattler.getMaxHydrationId()],otherBaseStats[GameWorldBattler.getHydrationId()]), 0.0f);
		
		final GameCharacterNPC npc = getEquippedBy();
		if(npc!=null)npc.onEquipmentChange();
		
	}

	@Override
	protected void onDoneFallingIntoFallTile(){
		GameCharacterNPC eq = getEquippedBy(); 
		// A fallen item survives only while a wearer exists and is not destroyed.
		if(eq==null||eq.getDestroyed()) setDestroyed(true);
	}
	
	
	
	
	private boolean equipFromActionBar=true;
	private float durationWhenUsedAsTempBuf;
	
	
	
	
	public boolean isEquipFromActionBar() {
		return equipFromActionBar;
	}
	public void setIsEquipFromActionBar(boolean b) {
		this.equipFromActionBar=b;
	}
	public int getItemGainedAfterUsed() {
		return itemGainedAfterUsed;
	}
	public void setItemGainedAfterUsed(int itemGainedAfterUsed) {
		this.itemGainedAfterUsed = itemGainedAfterUsed;
	}




		



	public Item reverseAllStats(){
		
		// Negates baseStats in place, using row 0's length for every row, then negates otherStats,
		// which is a different array from otherBaseStats. Returns this.
		int ilen=baseStats.length;
		int jlen=baseStats[0].length;
		
		for (int i = 0; i < ilen; i++) {
			
			for (int j = 0; j < jlen; j++) {
				baseStats[i][j]=-baseStats[i][j];
			}
		} 
		
		ilen= otherStats.length;
		for (int i = 0; i < ilen ; i++) {
			otherStats[i]=-otherStats[i];
		}
		
		
		
		return this;
	}




	public float getDurationWhenUsedAsTempBuf() {
		return durationWhenUsedAsTempBuf;
	}




	public void setDurationWhenUsedAsTempBuf(float f) {
		durationWhenUsedAsTempBuf=f;
	}

}
