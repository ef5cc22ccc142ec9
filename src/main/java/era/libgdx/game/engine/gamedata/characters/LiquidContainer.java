/*
 * Item that holds up to a fixed capacity of one liquid, named by liquidId, with a sentinel id for
 * empty. fill adds as much as fits, and drinkFrom removes up to a requested amount and resets the
 * id to empty when it drains the rest. Crafting use can also set the amount and clear the id. The
 * id keeps craft group 11 present only for fresh water, and salt water makes drinking return a
 * negative amount. Weight and icon both follow the amount held.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class LiquidContainer extends Item{

	private static final long serialVersionUID = 3971995977220662974L;
	protected float capacity;
	protected float liquidAmount;
	protected int liquidTileId;
	protected int liquidId;

	/**
	 * Sentinel id meaning nothing is stored. The constructors set it, and it is set again whenever
	 * the amount is emptied.
	 */
	protected static final int NO_LIQUID_STORED = -349583092;

	public static final int WATER = 1;
	public static final int SALT_WATER = 2;
	
	public LiquidContainer(GlobalGameIDGen idgen,int id, int iconX, int iconY, float maxCapacity, float initCapacity) {
		super(idgen,id,iconX, iconY);
		capacity = maxCapacity;
		liquidAmount = initCapacity;
		liquidId = NO_LIQUID_STORED;
	}
	
	public LiquidContainer(GlobalGameIDGen idgen,int id, int iconX, int iconY,int itemEffectId, float maxCapacity, float initCapacity) {
		super(idgen,id,iconX, iconY,itemEffectId);
		capacity = maxCapacity;
		liquidAmount = initCapacity;
		liquidId = NO_LIQUID_STORED;
	}
	
	private float evaporationAmt = 1f;
	public float  getEvaporationAmt() {
		return evaporationAmt ;
	}
	public void setEvaporationAmt(float evaporationAmt) {
		this.evaporationAmt = evaporationAmt;
	}
	
	
	/**
	 * Sets the liquid type, then adds min(free space, amount) and returns what fitted. With
	 * capacity 10, holding 7, fill(WATER, 5) adds 3 and returns 3.
	 */
	public float fill(int liquidType, float amount) { //returns amount filled
		float filledAmount = 0f;
		float diff = capacity - liquidAmount;
		this.setLiquidId(liquidType);
		this.liquidAmount += filledAmount = Math.min(diff,amount);
		if(liquidType == WATER || liquidId == NO_LIQUID_STORED)
			this.setLiquidId(liquidType);
		return filledAmount;
	}

	@Override
	public int getIconX() {
		// The filled icon is used whenever the amount is above 0. filledIconX/Y are 0 until set.
		return Float.compare(this.getLiquidAmount(), 0f)  <= 0 ? super.getIconX(): filledIconX;
	}
	
	@Override 
	public int getIconY() {
		return Float.compare(this.getLiquidAmount(), 0f)  <= 0 ? super.getIconY(): filledIconY;
	}
	
	private int filledIconX,filledIconY;

	public void setFilledIconX(int filledIconX) {
		this.filledIconX = filledIconX;
	}

	public void setFilledIconY(int filledIconY) {
		this.filledIconY = filledIconY;
	}
	
	private boolean isValidToFillWith(int liquidType) {
		if(this.liquidId == NO_LIQUID_STORED || liquidId == liquidType)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the amount actually drunk. A request at or above what remains takes all of it and
	 * resets the id to empty. Durability drops by durabilityReduction but not below 0. Salt water
	 * negates the result, so drinking 2 of 5 salt water returns -2.
	 */
	public float drinkFrom(float desiredDrink, int durabilityReduction){
		Sounddb.playNewSound(32, 1f);

		float reg = desiredDrink;
		if(liquidAmount <= desiredDrink) {
			reg = liquidAmount;
			liquidAmount =0f;
			setLiquidId(NO_LIQUID_STORED);
		}
		else {
			liquidAmount -= desiredDrink;
		}
		
		this.setCurDurability(Math.max(getCurDurability()-durabilityReduction,0f));
		
		if(liquidId == SALT_WATER)
			reg*=-1f;
		
		return reg;
	}
	
	/**
	 * Negative amounts clamp to 0, and any amount of 0 or less also clears the liquid type.
	 */
	public void setLiquidAmountRemaingAfterCraftingUse(float amt) {
		this.liquidAmount = Math.max(amt, 0f);
		if(amt <=0f) {
			setLiquidId(NO_LIQUID_STORED);
		}
	}
	
	@Override 
	public float getWeight(){
		
		// Each unit of liquid adds 0.4 weight, so 10 units add 4.
		return super.getWeight()+liquidAmount*.4f;
	}
	
	protected int getLiquidTileId() {
		return liquidTileId;
	}
	
	protected void setLiquidTileId(int liquidTileId) {
		this.liquidTileId = liquidTileId;
	}
	
	public int getLiquidId() {
		return liquidId;
	}
	/**
	 * WATER adds craft group 11 once, skipping it when already present. Any other id, including
	 * the empty sentinel, goes through findCraftGroup for group 11.
	 */
	public void setLiquidId(int liquidId) {
		this.liquidId = liquidId;
		if(liquidId == WATER) {
			if(!containsCraftGroup(11))
				addCraftGroup(11);
		}
		else {
			findCraftGroup(11,0,true);
		}
	}
	
	/**
	 * Counts as full once the amount reaches or passes capacity.
	 */
	public boolean isFull() {
		if(capacity <= liquidAmount)
			return true;
		else
			return false;
	}
	public float getCapacity() {
		return capacity;
	}
	protected void setCapacity(float capacity) {
		this.capacity = capacity;
	}
	public float getLiquidAmount() {
		return liquidAmount;
	}
	
	private static final String SALT_WATER_STRING = "[Salt Water]";
	private static final String FRESH_WATER_STRING = "[Fresh Water]";
	private static final String NO_WATER_STRING = "[Empty]";

	/**
	 * The empty sentinel and any unknown id both show the empty label.
	 */
	public String getWaterType() {
		switch(liquidId) {
		case WATER:
			return FRESH_WATER_STRING;
		case SALT_WATER:
			return SALT_WATER_STRING;
		default:
			return NO_WATER_STRING;
		}
	}
}
