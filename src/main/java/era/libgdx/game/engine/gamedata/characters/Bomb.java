/*
 * Implements a placed bomb that pulses its sprite size and explodes after a fuse. Each frame,
 * updateMovement runs the superclass movement, then the scale pulse, then the fuse. When the fuse
 * reaches its duration, explode plays a sound, spawns a particle effect, affects nearby characters
 * and marks the bomb destroyed. The overrides refuse pickup, inventory and cursor clicks.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.ui.Hud;

import java.util.ArrayList;

public class Bomb extends Item{

	private static final long serialVersionUID = -6441973355148491317L;
	
	
	/**
	 * Sets a 3-second fuse and starts the pulse shrinking. The sprite origin is centred so the
	 * scaling happens around the middle of the sprite.
	 */
	public Bomb(GlobalGameIDGen idgen, int id, int ap,
			int sp, int effectAnimation) {
		super(idgen, id, ap, sp, effectAnimation);
		this.scaleDir = -1;
		this.timer = 0;
		this.duration = 3;
		this.scaleMod = 0;
		this.maxScaleMod = 0.1f;
		this.initScale = 1;
		this.setRestartEffectWhenDone(false);
		this.setSprOriginX(this.getSprWidth()/2);
		this.setSprOriginY(this.getSprHeight()/2);
	}
	
	protected void updateMovement(float delta, TiledMapTileLayer layer,
			int layerZ) {
		super.updateMovement(delta, layer, layerZ);
		updateScale(delta);
		updateTimer(delta);
	}

	private float timer, duration, initScale;
	protected float scaleMod, maxScaleMod;
	protected int scaleDir;
	/**
	 * Keeps scaleMod within about ±maxScaleMod; on overshoot, the direction flips and the step is
	 * undone. Example: delta 0.05 at -0.08 reaches -0.13, flips to +1 and returns to -0.08, so the
	 * scale stays between about 0.9 and 1.1.
	 */
	private void updateScale(float delta){
		this.scaleMod += delta * this.scaleDir;
		if(Math.abs(this.scaleMod) > this.maxScaleMod){
			this.scaleDir *= -1;
			this.scaleMod += delta * this.scaleDir;
		}
		this.setSprScaleX(this.initScale + this.scaleMod);
		this.setSprScaleY(this.initScale + this.scaleMod);
	}
	public float getInitScale(){
		return this.initScale;
	}
	public void setInitScale(float scale){
		this.initScale = scale;
	}
	private void updateTimer(float delta){
		this.timer += delta;
		// Once the timer reaches the duration, explode runs on that frame.
		if(this.timer >= this.duration){
			explode();
		}
	}
	@Override
	public boolean placeOnMap(int dir, float x, float y) {
		// Resets the fuse so that every placement gets the full duration.
		this.timer = 0;
		return super.placeOnMap(dir, x, y);
	}
	@Override
	public boolean okToPickUp() {
		return false;
	}

	@Override
	public boolean onPlayerTryingToPutInInventory(GamePlayer p) {
		return false;
	}

	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
		return false;
	}
	
	/**
	 * Passed to GlobalPositionCache as the search range around the bomb's tile.
	 */
	private int bombRange = 2;
	private float bombslowx = 10f,
							   bombslowy = 10f,
							   slowduration = 4;
	private boolean doesslow;
	private String explodeEffect = "pe_bomb.p";
	
	public String getExplodeEffect(){
		return this.explodeEffect;
	}
	public void setExplodeEffect(String name){
		this.explodeEffect = name;
	}
	/**
	 * The search starts from the bomb's tile coordinates times 32. Every character found is
	 * notified; each battler among them may be frozen if doesslow is set (it defaults to false),
	 * flashes, gets character 132 placed at its position, and has this item used on it. The bomb
	 * is destroyed afterwards.
	 */
	private void explode() {
		Sounddb.playNewSound(33, effectVolume());
		ParticleCache.addNewEffect(this.explodeEffect, this.getX(), this.getY());
		ArrayList<Object> buf = new ArrayList<Object>();
		
		GlobalPositionCache.getAllNearbyObjects(GameCharacterBasic.class, 
				buf, getTileX()*32, 
				getTileY()*32 , this.bombRange,
				null, false, null);
		for(Object obj : buf){
			((GameCharacterBasic)obj).onBombExplodedNear();
			if(obj instanceof GameWorldBattler){
				GameWorldBattler reg = (GameWorldBattler)obj;
				if(doesslow){
					reg.setToFrozen(this.bombslowx, this.bombslowy, this.slowduration);
				}
				reg.startHurtFlash();
				CharacterDB.getCharacter(132).placeOnMap(0, reg.getX(),
						reg.getY());
				this.useItem(reg, null, true, getStyles());
			}
		}

		int range = 2;
		int z = getLayerZ();
		int tilex = this.getCenterOfCharactersTileX();
		int tiley = this.getCenterOfCharactersTileY();
		this.setDestroyed(true);
	}
	public float getBombslowx() {
		return bombslowx;
	}
	public void setBombslowx(float bombslowx) {
		this.bombslowx = bombslowx;
	}
	public float getBombslowy() {
		return bombslowy;
	}
	public void setBombslowy(float bombslowy) {
		this.bombslowy = bombslowy;
	}
	public float getSlowduration() {
		return slowduration;
	}
	public void setSlowduration(float slowduration) {
		this.slowduration = slowduration;
	}
	public boolean isDoesslow() {
		return doesslow;
	}
	public void setDoesslow(boolean doesslow) {
		this.doesslow = doesslow;
	}
	public int getBombRange() {
		return bombRange;
	}
	public void setBombRange(int bombRange) {
		this.bombRange = bombRange;
	}
}
