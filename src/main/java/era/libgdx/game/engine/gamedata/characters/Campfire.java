/*
 * A campfire that burns fuel in seconds: each postUpdate subtracts delta, and once fuel goes below
 * zero the fire goes out, is destroyed and drops a cinder item. While lit it gives a fixed warmth.
 * Its light scale follows the fuel left, and a tooltip shows the fuel on hover. Dragging an item
 * onto it removes the item from the player and adds its fuel. Standing on water without a boat
 * burns all remaining fuel at once. The boat check uses CampfireCollisonProc, which marks the fire
 * as on a boat.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

public class Campfire extends GameCharacterNPC implements WarmEntity{
	private static final long serialVersionUID = 7726273682454202743L;
	private boolean isLit;
	private float fuelLeft;
	
	public Campfire(GlobalGameIDGen idGen) {
		super(idGen);
		isLit = true;
		fuelLeft = 5f;
		limitMaxSpeed();
		setRestartEffectWhenDone(true);
		collisionProc = new CampfireCollisonProc();
		setDefaultLightScale(1.8f);
		setShouldDestroyOnCaveFloorSwitch(false);
		setLightId(CharacterDB.CharacterId.LightFire);
	}
	
	
	
	@Override
	public void onCursorHover(float x, float y){
		// Above 60 seconds the fuel is shown in minutes with one decimal, so 150 shows 2.5
		// minutes. Otherwise it shows truncated whole seconds.
		if(fuelLeft > 60f)
			GlobalImageCache.setToolTipText(null, new StringBuilder("Fire:\nFuel ")
					.append(GameSettings.truncateFloat((float)fuelLeft / 60f, 1)).append(" minutes").toString(),
				0f , 0f);
		else GlobalImageCache.setToolTipText(null, new StringBuilder("Fire:\nFuel ")
				.append((int)fuelLeft).append(" seconds").toString(),
			0f , 0f);
	}
	
	public void checkIsCollidingBoat(){
		final int range = 2;
		final int cx = (int)getX(), cy = (int)getY();
		final int gw = 32;
		final int gh = 32;
		// The bounds run from -2 to 1, so this scans a 4 by 4 grid of 32 pixel cells that leans
		// toward negative x and y.
		for(int i = -range; i < range; i++) 	
			for(int j = -range; j < range; j++)
				checkSpriteCollisions(cx + i * gw, cy + j * gh, gw, gh, collisionProc);
	}
	
	private void limitMaxSpeed(){
		velocity.setMaxSpeedX(8f);
		velocity.setMaxSpeedY(8f);
	}
	
	@Override
	public void preUpdate(float delta, TiledMapTileLayer groundLayer, int layerZ){
		super.preUpdate(delta, groundLayer, layerZ);
		if(getId() == 3 * 9414)
		System.out.println("28242 campfire here");
		
		handleOnWaterTile();
		updateDefaultLightScaleByFuel();
	}
	
	private void updateDefaultLightScaleByFuel(){
		// Scale is fuel divided by 130, limited to between 1 and 2.5. Fuel 260 gives 2, fuel 50
		// gives 1, and fuel 400 gives 2.5.
		float scale = Math.min(fuelLeft / 130, 2.5f);
		if(scale < 1)  scale = 1;
		defaultLightScale = scale;
	}
	
	private void handleOnWaterTile(){
		if(isOnWaterTile() && !isOnBoat()){
			// This brings fuel to exactly zero, which does not put the fire out by itself. The
			// reduceFuel call in the following postUpdate then pushes it below zero.
			reduceFuel(fuelLeft);
		}
	}
	
	
	@Override
	public void postUpdate(float delta, TiledMapTileLayer groundLayer){
		super.postUpdate(delta, groundLayer);
		reduceFuel(delta);
	}

	public void reduceFuel(float delta){
		fuelLeft -= delta;
		if(fuelLeft < 0){
			isLit = false;
			ParticleCache.addNewEffect("pe_firepufflarge.p", getX(), getY());
			setDestroyed(true);
			Item cinder = ItemsDB.newItem(616);
			cinder.placeOnMap(0, getX(), getY());
		}
	}
	
	
	public boolean stoke(Item itm){
		// The sound plays before the checks, so it also plays when stoking is refused.
		Sounddb.playNewSound(30, effectVolume());
		if(itm == null)
			return false;
		if(!isLit)
			return false;
		float fuel = itm.getFuel();
		// The puff size depends on the fuel: below 1 small, below 5 medium, otherwise large. A
		// fuel of 3 gives the medium puff.
		if(fuel < 1f){
			ParticleCache.addNewEffect("pe_firepuffsmall.p", this, true);
		}
		else if(fuel < 5f){
			ParticleCache.addNewEffect("pe_firepuffmedium.p", this, true);
		}
		else ParticleCache.addNewEffect("pe_firepufflarge.p", this, true);
		
		fuelLeft += fuel;
		
		if(itm.getItemId() == 310 && "pe_bluefire.p".equals(effectPath)){
			//add a new bottles item
			GlobalGameData.getGlobalRef().getPlayer().gainNewItem(ItemsDB.newItem(554));
		}
		
		return true;
	}
	
	@Override
	public boolean handleItemDraggedOver(Item itm){
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		boolean found = false;
		// The fire is stoked only if the player actually held the item and it was removed. The
		// result reports whether that succeeded.
		if(found = p.findAndRemoveItem(itm)){
			stoke(itm);
		}
		return found;
	}
	
	@Override
	public void onPlayerInteract(GamePlayer p) {
	}
	
	@Override
	protected void checkGainItemImmediate(GamePlayer p){
		// Touching the fire makes the player flash as if hurt.
		p.startHurtFlash();
	}

	@Override
	protected void checkStepAnimOn() {
		//nothing here
	}


	public float getFuelLeft() {
		return fuelLeft;
	}
	
	@Override
	public boolean isProvidingWarmth(){
		return isLit;
	}

	@Override
	public float getWarmthFactor() {
		return 10f;
	}
	
	/**
	 * sets up and adds it to map
	 */
	@Override
	public boolean placeOnMap(int layerId, float x, float y){
		// Ends any throw in progress and clears the destroyed flag, so a fire that was picked up
		// or destroyed can be added to the scene again at the new position.
		if(isDuringThrow())
			onThrowEnd();
		flashFinished();
		setXNoCache(x);
		setYNoCache(y);
		setDestroyed(false);
		return CurrentScene.addDynamicSprite(this,  null);
	}



	@Override
	public float getLiftableWeight() {
		return Float.MAX_VALUE;
	}
}
