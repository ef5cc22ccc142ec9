/*
 * A switch that toggles the lock state of all doors sharing its switch id on the current map. It
 * is triggered by a usable, a projectile or a nearby bomb explosion. Each usable or projectile id
 * is then ignored for a short cooldown, kept in a map that preUpdate counts down. The switch's
 * color, reset color and light color follow the lock state. The isOkToTrigger flag can turn off
 * every trigger.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class DoorSwitch extends GameCharacterBasic {

	public DoorSwitch(GlobalGameIDGen idgen, int switchId) {
		super(idgen, false);
		this.switchId = switchId;
		setCanFall(false);
		setDefaultCanFall(false);
		this.setColorByLockState(doorsLocked);
		recentlyCollided = new HashMap<Long,Float>();
	}
	
	private static final long serialVersionUID = 1696094546062780367L;
	private int switchId;
	private int switchWhichAllowsThisToTrigger; 
	private boolean isOkToTrigger=true;
	/**
	 * Field initializers run before the constructor body, so the constructor's color call already
	 * sees true here.
	 */
	private boolean doorsLocked=true;
	
	private HashMap<Long,Float> recentlyCollided;
	protected float clearCollidedCount;
	protected float clearCollidedDuration = 0.3F; //dont let anyone re-collide this over and over until this much time has passed
	
	
	private ArrayList<Long> collidedIdsToRemoveBuf = new ArrayList<Long>();
	/**
	 * Lowers each entry's remaining time by delta. Expired ids are gathered first and removed
	 * after the loop, because removing keys while iterating the key set is not allowed. With delta
	 * 0.2, a fresh 0.3 entry drops to 0.1 and is removed on the next update.
	 */
	protected void updateClearCollided(float delta) {
		HashMap<Long,Float> recentlyCollided = this.recentlyCollided;
		Set<Long> times = this.recentlyCollided.keySet();
		ArrayList<Long> collidedIdsToRemoveBuf = this.collidedIdsToRemoveBuf;
		collidedIdsToRemoveBuf.clear();
		for(Long id : times) {
			float time = recentlyCollided.get(id);
			time-=delta;
			if(time<=0) {
				collidedIdsToRemoveBuf.add(id);
			}else {
				recentlyCollided.put(id, time);
			}
		}
		
		int len = collidedIdsToRemoveBuf.size();
		for(int i=0;i<len;i++) {
			recentlyCollided.remove(collidedIdsToRemoveBuf.get(i));
		}
	}
	
	public int getSwitchId() {
		return switchId;
	}
	public int getSwitchWhichAllowsThisToTrigger() {
		return switchWhichAllowsThisToTrigger;
	}
	
	public void setSwitchWhichAllowsThisToTrigger(int switchWhichAllowsThisToTrigger) {
		this.switchWhichAllowsThisToTrigger = switchWhichAllowsThisToTrigger;
	}
	/**
	 * Flips the flag and returns its new value.
	 */
	public boolean flipTokToTrigger() {return this.isOkToTrigger = !isOkToTrigger;}
	public boolean isOkToTrigger() { return isOkToTrigger;}
	public void setOkToTrigger(boolean isOkToTrigger) {
		this.isOkToTrigger = isOkToTrigger;
	}
	
	@Override
	protected void preUpdate(float delta,TiledMapTileLayer layer,int layerZ) {
		super.preUpdate(delta, layer,layerZ);
		this.updateClearCollided(delta);
	}
	
	public boolean unlockAllAssociatedDoors(LoadedMapData dat) {
		dat.unlockAllAssociatedDoors(switchId);
		return true;
	}
	
	public boolean lockAllAssociatedDoors(LoadedMapData dat) {
		dat.lockAllAssociatedDoors(switchId);
		return true;
	}
	
	public void setSwitchId(int id) {
		switchId=id;
	}
	
	@Override
	public boolean onUsableCollision(GameWorldBattler user, GameUsable usable) {
		if(!this.isOkToTrigger()) {return false;}
		// The user holding the usable must also be allowed to trigger door switches.
		if(!usable.getCurrentUser().okToTriggerDoorSwitches()) {return false;}
		// An id already in the cooldown map is ignored, so one swing that overlaps for several
		// frames toggles the doors only once.
		if(recentlyCollided.containsKey(usable.getId())) {return false;}
		recentlyCollided.put(usable.getId(),clearCollidedDuration);
		this.onTriggeredByCollision();
		return true;
	}
	
	@Override
	public boolean onProjectileCollision(GameProjectile proj) {
		if(!this.isOkToTrigger()) {return false;}
		if(!proj.getUser().okToTriggerDoorSwitches()) {return false;}
		if(recentlyCollided.containsKey(proj.getId())) {return false;}
		recentlyCollided.put(proj.getId(),clearCollidedDuration);
		this.onTriggeredByCollision();
		// The projectile is consumed and a particle effect plays at the switch. Unlike the other
		// handlers, this one returns false even after triggering.
		proj.setDestroyed(true);
		ParticleCache.addNewEffect("pe_faeriepoof.p",this);
		return false;
	}
	
	@Override
	public boolean onBombExplodedNear() {
		// There is no cooldown check here, so each nearby explosion toggles the doors again.
		if(!this.isOkToTrigger()) {return false;}
		this.onTriggeredByCollision();
		return true;
	}

	public boolean isDoorsLocked() {
		return doorsLocked;
	}
	
	private void onTriggeredByCollision() {
		// Works on the scene's current map. For example, a locked switch becomes unlocked and
		// unlocks every door tied to switchId on that map.
		LoadedMapData dat = GlobalGameData.getGlobalRef().getMapLoader().getMap(CurrentScene.getCurrentMapId());
		if(doorsLocked) {doorsLocked=false; 
		unlockAllAssociatedDoors(dat);
		}
		else {doorsLocked=true; 
		lockAllAssociatedDoors(dat);
		}
		this.setColorByLockState(doorsLocked);
	}
	
	/**
	 * The unlock color is shared by all switches, while the lock color belongs to each instance
	 * and can be changed through setLockColor.
	 */
	private static final float[] unlockColor = new float[] {0.171F, 0.171F, 0.171F, .851F};
	
	private final float[] lockColor = new float[] {0.1F, 0.8F,0.2F ,1};
	
	public void setLockColor(float r,float g,float b,float a) {
		lockColor[0]=r;
		lockColor[1]=g;
		lockColor[2]=b;
		lockColor[3]=a;
		// Repaints right away so the new lock color shows if the switch is locked.
		this.setColorByLockState(doorsLocked);
	}
	
	/**
	 * Sets the current, reset and default light colors together, so a later color reset keeps the
	 * lock-state color.
	 */
	public void setColorByLockState(boolean LOCKED) {
		if(!LOCKED) {
			float r = unlockColor[0];
			float g = unlockColor[1];
			float b = unlockColor[2];
			float a = unlockColor[3];
			this.setColor(r, g, b,a);
			this.setResetColor(r, g, b, a);
			this.setDefaultLightColor(r, g, b, a);
		}else {
			float r = lockColor[0];
			float g = lockColor[1];
			float b = lockColor[2];
			float a = lockColor[3];
			this.setColor(r, g, b, a);
			this.setResetColor(r, g, b, a);
			this.setDefaultLightColor(r, g, b, a);
		}
	}
	
}
