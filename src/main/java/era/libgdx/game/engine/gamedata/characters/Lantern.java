/*
 * Fuel-burning light item: while lit, fuel drops by delta times the consumption rate on each
 * pre-update and each equipped update, and the lantern goes out when fuel reaches zero. Lighting
 * needs fuel above zero, and the isLit flag and the light are switched together. Dragging an item
 * in craft group 6 onto it moves that item's fuel in and removes the item from the player.
 * Dragging an item in craft group 7 onto it lights it. A lit lantern reports its separate lit icon
 * coordinates.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

public class Lantern extends Item {
	private static final long serialVersionUID = -5296568533507793860L;
	private boolean isLit = false; 
	
	private float fuel; //consumption stops at 0
	private float maxFuel =600f;
	private float fuelConsumptionRate = 1.2f;
	
	private int litIconx,litIcony;
	private CharacterDB.CharacterId litLightType = CharacterDB.CharacterId.LightLanternFire;
	
	public Lantern(GlobalGameIDGen idgen, int id, int iconX, int iconY,CharacterDB.CharacterId lightType) {
		super(idgen,id,iconX,iconY,0); 
		
		setLightId(lightType);
		setDefaultLightScale(4.f);
		setShouldDestroyOnCaveFloorSwitch(false);
	}
	
	public boolean isLit() {
		return isLit;
	}
	
	/**
	 * Turning on fails and changes nothing when fuel is 0 or below, so with fuel 0, ignite(true)
	 * returns false. Turning off always succeeds.
	 */
	public boolean ignite(boolean isLit) {
		if(isLit && this.getFuel() <= 0) {
			return false; //can't ignite with no fuel
		}
		
		this.isLit = isLit;
		if(isLit)
			flipLight(true);
		else
			flipLight(false);
		
		return true;
	}
	
	@Override 
	public void onEquipUpdateProcessing(float delta, GameCharacterNPC npc) {
		// This is the burn while held by a character, and preUpdate adds a burn during the item's
		// own update.
		super.onEquipUpdateProcessing(delta, npc);
		updateConsumeFuel(delta);
	}
	public CharacterDB.CharacterId getLitLightType() {
		return litLightType;
	}

	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		
		updateConsumeFuel(delta);
	}

	@Override
	public float getFuel() {
		return fuel;
	}

	@Override
	public void setFuel(float fuel) {
		this.fuel = fuel;
	}

	public float getFuelConsumptionRate() {
		return fuelConsumptionRate;
	}

	public void setFuelConsumptionRate(float fuelConsumptionRate) {
		this.fuelConsumptionRate = fuelConsumptionRate;
	}

	/**
	 * Subclasses can change the burn per call by overriding consumeAmtFormula. With delta 0.5 and
	 * rate 1.2, 0.6 fuel is burned.
	 */
	protected void updateConsumeFuel(float delta) {
		consumeFuel(consumeAmtFormula(delta));
	}
	
	protected float consumeAmtFormula(float delta) {
		return delta*fuelConsumptionRate;
	}

	public void debugSetLit(boolean isLit) {
		this.isLit = isLit;
		if(isLit)
			flipLight(true);
	}
	/**
	 * The argument is an amount, not a rate. An unlit lantern burns nothing and has its light
	 * forced off. When fuel would drop to zero or below, it is clamped to 0 and ignite(false) puts
	 * the lantern out, so fuel 0.5 minus 0.6 leaves 0 and an unlit lantern.
	 */
	public boolean consumeFuel(float rate) {
		if(!isLit()) {
			flipLight(false);
			return false; //no need to consume fuel if it's not already lit
		}
		
		fuel-=rate; //Note that rate is the amount being consumed 
		if(fuel<=0) {
			fuel=0;
			ignite(false); //if no fuel left, need to turn yourself off.
		}
		
		return true;
	}
	/**
	 * Rejected only when fuel already exceeds maxFuel. Otherwise the sum is capped at getMaxFuel,
	 * so at 590 of 600, adding 50 stores 600 and the other 40 is dropped.
	 */
	public boolean addFuel(float amt) {
		if(this.fuel > maxFuel)
			return false;
		this.fuel+=amt;
		fuel = Math.min(getMaxFuel(), fuel);
		
		return true;
	}
	
	public void setLitIcon(int x, int y) {
		litIconx = x;
		litIcony = y;
	}
	@Override
	public int getIconX()
	{
		
		// Lit icon coordinates stay 0 until setLitIcon is called.
		if(isLit()) {
			return getLitIconX();
		}
		else {
			return super.getIconX();
		}
	}
	@Override
	public int getIconY()
	{
		if(isLit()) {
			return getLitIconY();
		}
		else {
			return super.getIconY();
		}
	}
	
	public int getLitIconX() {
		return litIconx;
	}
	public int getLitIconY() {
		return litIcony;
	}
	private static final String ALREADY_FULL = "Already full!";
	private static final String ADD_FUEL = "Fuel +";
	
	@Override
	public boolean applyOnInvDrag(Item itm) {
		
		// The dragged item's whole fuel value is added and the item is removed, even when the cap
		// at max fuel keeps only part of it. The popup shows the full donated amount.
		if(itm.containsCraftGroup(6)) {
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			//then add it!
			if(this.getFuel() >= this.getMaxFuel()) {
				CurrentScene.addPopupText(ALREADY_FULL, (int)p.getCenterX(), (int)p.getCenterY(), 1.5f, .6f, .7f, .4f, .9f);
				return false;
			}
			float fuel = itm.getFuel();
			this.addFuel(fuel);
			
			p.findAndRemoveItem(itm);
			
			

			com.badlogic.gdx.utils.StringBuilder tmp = GameSettings.getTempBuilder();
			// The shared builder is cleared first because it may still hold text from an earlier
			// use.
			tmp.delete(0,tmp.length);
			tmp.append(ADD_FUEL);
			tmp.append(fuel);
			
			CurrentScene.addPopupText(tmp, (int)p.getCenterX(), (int)p.getCenterY(), 1.5f, .6f, .7f, .4f, .9f);
			return true;
		}
		else if(itm.containsCraftGroup(7)) {
			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();

			// Returns true even with no fuel, so the drag counts as handled and a warning popup
			// shows instead of lighting.
			if(this.getFuel() <= 0) {
				CurrentScene.addPopupText(NO_LANTERN_FUEL, (int)p.getCenterX(), (int)p.getCenterY(), 1.5f, .9f, .2f, .2f, .9f);
				return true; 
			}
			ignite(true);
			CurrentScene.addPopupText(LANTERN_LIT, (int)p.getCenterX(), (int)p.getCenterY(), 1.5f, .6f, .7f, .4f, .9f);
			
			return true;
		}else 
			return false;
	}
	public float getMaxFuel() {
		return maxFuel;
	}
	public void setMaxFuel(float maxfuel) {
		this.maxFuel = maxfuel;
	}
	
	private static final String LANTERN_LIT = "Lit!";
	private static final String NO_LANTERN_FUEL = "No fuel is added yet!";

	private static final String FUEL_STRING = "Fuel: ";
	private static final String LIT_STRING = "Lit: ";
	
	@Override 
	public String getSpecialText() {
		// Builds the label from the fuel truncated to one decimal, a slash and the max fuel. It
		// returns a new String so later reuse of the shared builder does not change it.
		com.badlogic.gdx.utils.StringBuilder tmp = GameSettings.getTempBuilder();

		tmp.delete(0, tmp.length);
		tmp.append(FUEL_STRING);
		tmp.append(GameSettings.truncateFloat(getFuel(),1));
		tmp.append("/");
		tmp.append(getMaxFuel());
		
		return tmp.toString();
	}

}
