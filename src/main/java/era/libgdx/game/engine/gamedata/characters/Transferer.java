/*
 * A stationary, walk-through sprite that moves the player to a stored map location when touched,
 * and can also act as a key-locked door, an item-locked door, a cavern entrance or a hole that
 * must first be bombed. Player collision runs checkShouldTransfer, which does nothing while the
 * hole is unbombed, optionally calls the current cave's leakGcbsOnPlayerFloorSwitch, then switches
 * cavern floor. Player interaction handles locks: unlock destroys this sprite and adds a
 * replacement at the same position, either a freshly generated cavern's transferer or a
 * TransfererSimple. preUpdate recomputes ghost state from lockedKeyLevel on every update, so a
 * lock set at any time makes the sprite solid from its next update.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

import java.util.Random;

public class Transferer extends GameCharacterNPC {
	
	private static final long serialVersionUID = 6471071404344295674L;
	
	/**
	 * Starts at -1 and is handed to cavern generation when a key unlock creates a new cavern.
	 */
	private int templeEntranceMid = -1;

	/** a transferer denotes locations where the player can walk onto and have teleported. */
	protected int transferToMapId, transferx, transfery;

	/**
	 * When true, a transfer out of a cave room first calls the cavern's
	 * leakGcbsOnPlayerFloorSwitch for the floor being left.
	 */
	private boolean clearCurrentFloor;
	
	/**
	 * The down flag picks texture column 15 or 16 in row 9. Zero max speed, a huge liftable
	 * weight, no falling and no boat movement keep the sprite fixed in place, and ghost mode lets
	 * the player walk onto it.
	 */
	public Transferer(GlobalGameIDGen idgen, int transferToMapId, int transferx, int transfery, boolean clearFloorOnTransfer, boolean down) {
		super(idgen);
		
		this.transferToMapId = transferToMapId;
		this.transferx = transferx;
		this.transfery = transfery;
		this.clearCurrentFloor = clearFloorOnTransfer;
		
		if(down) {
			setTextureRegionX(15);
		} else {
			setTextureRegionX(16);
		}
		setTextureRegionY(9);
		setToSingleFrame();
		setSprSize(32,32);

		setGhost(true);
		GameCharacterVelocity v = getVelocity();
		v.setMaxSpeedX(0);
		v.setMaxSpeedY(0);
		setLiftableWeight(1000000000);
		canFall = false;
		shouldDestroyOnCaveFloorSwitch = false;
		setCanBeMovedByBoat(false);
		lightId = CharacterDB.CharacterId.LightWhite;
	}
	
	public boolean okToTreatAsCavernFloorChangeTransferer() {
		return true;
	}
	
	
	public void setTransferLocation(int x, int y) {
		transferx = x;
		transfery = y;
	}

	/**
	 * True only while the sprite is flagged bomb-only and no bomb has yet exploded near it.
	 */
	public boolean stillNeedsBombed() {
		if(!hasBeenBombed && isOnlyAccessibleAfterBombed()) {
			return true;
		}
		return false;
	}

	/**
	 * The bomb check comes first, so an unopened hole neither leaks floor characters nor
	 * transfers.
	 */
	public void checkShouldTransfer() {
		if(stillNeedsBombed()) {
			return;
		}
		if(clearCurrentFloor) {
			MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
			LoadedMapData mapDat = loader.getMap(CurrentScene.getCurrentMapId());
			if(mapDat.isCaveRoom()) {
				loader.getCavern(mapDat.getCavernId()).leakGcbsOnPlayerFloorSwitch(mapDat.getFloorDepth());
			}
		}
		// A destination map id of -1 means there is no destination, so nothing happens;
		// TransfererSimple is built with -1 and overrides this method.
		if(transferToMapId != -1) {
			performTransfer(transferToMapId, transferx, transfery);
		}
	}
	
	public int getTempleEntranceMid() {
		return templeEntranceMid;
	}

	public void setTempleEntranceMid(int templeEntranceMid) {
		this.templeEntranceMid = templeEntranceMid;
	}

	public int getTransferToMapId() {
		return transferToMapId;
	}

	
	public int getTransferx() {
		return transferx;
	}

	public int getTransfery() {
		return transfery;
	}

	/**
	 * The arguments are ignored; the stored destination fields are used instead.
	 */
	protected void performTransfer(int mid, float x, float y) {
		CurrentScene.switchCavernFloor(transferToMapId, transferx, transfery);
	}
	
	/**
	 * As with performTransfer, the arguments are ignored in favour of the stored fields, but the
	 * switch plays the teleport animation.
	 */
	protected void performTransferWithTele(int mid, float x, float y) {
		CurrentScene.switchCavernFloorWithTeleAnim(transferToMapId, transferx, transfery);
	}

	private boolean playCaveEntranceScene = false;

	/**
	 * Switches to texture column 20 and marks the sprite so that touching it also starts the
	 * cavern-entering animation.
	 */
	public void setToCavernEntranceLook() {
		setTextureRegionX(20);
		setTextureRegionY(9);
		setSprWidth(32);
		setSprHeight(32);
		playCaveEntranceScene = true;
	}

	public boolean isPlayCaveEntranceScene() {
		return playCaveEntranceScene;
	}
	
	/**
	 * The transfer is attempted before the entrance animation starts, and the animation is placed
	 * at this sprite's own position.
	 */
	@Override
	public void onPlayerCollide(GamePlayer p) {
		checkShouldTransfer();
		if(isPlayCaveEntranceScene()) {
			CurrentScene.startPlayerEnterCavernAnimation(getX(),getY());
		}
	}
	
	
	
	/**
	 * The same fixed depth is returned for every scene state.
	 */
	public static final int TRANSFERER_SCREEN_Z = -2000000;

	@Override
	public float getScreenZ(int sceneState) {
		return TRANSFERER_SCREEN_Z;
	}
	
	@Override
	public boolean destroyOnExitCavern() {
		return true;
	}

	@Override
	protected void preUpdate(float delta, TiledMapTileLayer tiledMapTileLayer, int playerZ) {
		super.preUpdate(delta, tiledMapTileLayer, playerZ);
		
		// Any level of 0 or below, including the -1 "no lock", keeps the sprite walk-through; a
		// positive level, such as 2 from setAsLockedDoor(2) or 1<<30 from an item lock, makes it
		// solid.
		setDefaultIsGhost(lockedKeyLevel <= 0);//-1 means no lock.
		setGhost(defaultIsGhost());
	}

	protected int lockedKeyLevel = -1;

	private String caveName;

	public void setAsLockedDoor(int keyLevel) {
		lockedKeyLevel = keyLevel;
		setTextureRegionX(21);
		setTextureRegionY(9);
	}

	public String getCaveName() {
		return caveName;
	}

	public void setCaveName(String caveName) {
		this.caveName = caveName;
	}

	protected int itemIdToUnlock = -1;
	
	protected int mapIdForSimpleTransf;
	private int unlockReturnMapId;
	
	/**
	 * The key level 1<<30 (1073741824) only serves to make the lock positive and not -1. Because
	 * itemIdToUnlock is no longer -1, onPlayerInteract takes the item branch rather than the key
	 * branch.
	 */
	public void setAsSpecificItemToUnlock(int itemId, int transfmid) {
		itemIdToUnlock = itemId;
		mapIdForSimpleTransf = transfmid;
		setColorAndResetColor(Color.GOLD);
		setLockedKeyLevel(1<<30);
	}
	
	public int getItemIdToUnlock() {
		return itemIdToUnlock;
	}
	
	public int getMapIdForSimpleTransf() {
		return mapIdForSimpleTransf;
	}

	/**
	 * The lock is cleared and this sprite is destroyed before its replacement is added. With no
	 * unlock item set, the replacement is a new cavern's transferer built from the parameters.
	 * Otherwise every parameter is ignored, and a TransfererSimple leading to mapIdForSimpleTransf
	 * is added instead.
	 */
	public void unlock(int returnToMapId, int numFloors, int bossCharacterId, int minEnemyLevel, int maxEnemyLevel, int groundTile) {
		lockedKeyLevel = -1;
		GlobalGameData gref = GlobalGameData.getGlobalRef();
				
		setDestroyed(true);
		if (itemIdToUnlock == -1) {

			Transferer tf = CharacterDB.createNewCavernAndGetTransferer(gref.getIDGenerator(), returnToMapId, getX(), getY(),
					numFloors, bossCharacterId, minEnemyLevel,
					maxEnemyLevel, groundTile, getTempleEntranceMid(), caveName);
			tf.setToCavernEntranceLook();

			tf.setPosition(getX(), getY());
			CurrentScene.addDynamicSprite(tf, null);
		} else {
			TransfererSimple tf = new TransfererSimple(gref.getIDGenerator());
			// The destination is tile (15, 2) at 32 pixels per tile, giving pixel (480, 64).
			tf.setTransfererData(mapIdForSimpleTransf, 15 * 32, 2 * 32);

			// A fully transparent colour, so the replacement is invisible on its tile.
			tf.setColor(0,0,0,0);
			tf.setPosition(getX(), getY());
			CurrentScene.addDynamicSprite(tf, null);
		}
	}

	@Override
	public void setDestroyed(boolean b) {
		super.setDestroyed(b);
	}

	public void setLockedKeyLevel(int level) {
		this.lockedKeyLevel = level;
	}

	public int getLockedKeyLevel() {
		return lockedKeyLevel;
	}


	/**
	 * Defaults used for the generated cavern when the key branch of onPlayerInteract unlocks this
	 * door.
	 */
	private int unlockNumFloors = 8;
	private int unlockBossId = -1;
	private int unlockMinEnemyLevel = 15;
	private int unlockMaxEnemyLevel = 40;
	

	public int getUnlockReturnMapId() {
		return unlockReturnMapId;
	}
	
	public void setUnlockReturnMapId(int unlockReturnMapId) {
		this.unlockReturnMapId = unlockReturnMapId;
	}

	public int getUnlockNumFloors() {
		return unlockNumFloors;
	}

	public void setUnlockNumFloors(int unlockNumFloors) {
		this.unlockNumFloors = unlockNumFloors;
	}

	public int getUnlockBossId() {
		return unlockBossId;
	}

	public void setUnlockBossId(int unlockBossId) {
		this.unlockBossId = unlockBossId;
	}

	public int getUnlockMinEnemyLevel() {
		return unlockMinEnemyLevel;
	}

	public void setUnlockMinEnemyLevel(int unlockMinEnemyLevel) {
		this.unlockMinEnemyLevel = unlockMinEnemyLevel;
	}

	public int getUnlockMaxEnemyLevel() {
		return unlockMaxEnemyLevel;
	}

	public void setUnlockMaxEnemyLevel(int unlockMaxEnemyLevel) {
		this.unlockMaxEnemyLevel = unlockMaxEnemyLevel;
	}
	

	private int groundTile = -1;

	@Override
	public void onPlayerInteract(GamePlayer p) {
		System.out.println("stillNeedsBombed? "+stillNeedsBombed());
		if(stillNeedsBombed()) {
			return;
		}
		// A lock of -1 means interacting does nothing. With no unlock item, a held key of
		// lockedKeyLevel is enough to unlock; otherwise one unit of the item is removed before
		// unlocking.
		if(lockedKeyLevel != -1) {
			Item itm = p.getKeyFromInventory(lockedKeyLevel);
			if(itemIdToUnlock == -1) {
				if (itm == null) {
					CurrentScene.displayDontHaveRequiredKeyNotification(p,lockedKeyLevel);
				} else {
					unlock(unlockReturnMapId, unlockNumFloors, unlockBossId, unlockMinEnemyLevel,unlockMaxEnemyLevel, groundTile);
				}
				return;
			}
			if(p.hasAmountOfItem(itemIdToUnlock, 1)) {
				p.removeItem(itemIdToUnlock, 1);
				// The -1 values are passed on, but unlock ignores them in its item branch.
				unlock(CurrentScene.getCurrentMapId(), -1, -1, -1, -1, -1);
			} else {
				// The shared temporary builder is emptied before use, because other code may have
				// left text in it.
				com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
				builder.delete(0, builder.length);
				builder.append("Requires ");
				builder.append(ItemsDB.names(itemIdToUnlock));
				CurrentScene.showMapNameDisplay(builder.toString(),3.0f,false);
			}
		}
	}

	public int getGroundTile() {
		return groundTile;
	}

	public void setGroundTile(int groundTile) {
		this.groundTile = groundTile;
	}
	
	private boolean onlyAccessibleAfterBombed = false;

	public static final int BOMB_OPENING_TEXTUREX = 22;
	public static final int BOMB_OPENING_TEXTUREY = 9;
	public boolean isOnlyAccessibleAfterBombed() { return onlyAccessibleAfterBombed; }
	/**
	 * Fallback texture shown after bombing if setOnlyAccessibleAfterBombed never saved one.
	 */
	private int afterBombTextureX = 16,afterBombTextureY = 7;
	protected boolean hasBeenBombed = false;
	/**
	 * The current texture is saved only on a false-to-true change, so a repeated call cannot
	 * overwrite the saved look with the hole texture (22, 9).
	 */
	public void setOnlyAccessibleAfterBombed(boolean onlyAccessibleAfterBombed) {
		if(onlyAccessibleAfterBombed) {
			if(!this.onlyAccessibleAfterBombed) {
				//the caller wants to change this to state to onlyAccessibleAfterBombed -
				//so we'll save the current graphics for after the bombing
				afterBombTextureX = getTextureRegionX();
				afterBombTextureY = getTextureRegionY();
				setSprTextureRegion(22,9);
			}
		}
		this.onlyAccessibleAfterBombed = onlyAccessibleAfterBombed;
	}

	
	
	
	/**
	 * Debris appears only on the first blast at a bomb-only hole. The flag set, the texture
	 * restore and the true result happen on every call.
	 */
	@Override public boolean onBombExplodedNear() {
		if (onlyAccessibleAfterBombed) {
			if (!hasBeenBombed) {
				Random r = GameSettings.getNpcRand();
				float fregx, fregy;
				fregx = getX();
				fregy = getY();
				//scatter debris around the opening
				for (int k = 0; k < 8; k++) {
					GameCharacterBasic gcb;
					gcb = CharacterDB.getCharacter(132);
					gcb.placeOnMap(0,
							fregx + r.nextFloat() * 32f / 4 * (r.nextBoolean() ? 1 : -1),
							fregy + r.nextFloat() * 32f / 4 * (r.nextBoolean() ? 1 : -1));
				}
			}
		}
		hasBeenBombed = true;
		setSprTextureRegion(afterBombTextureX, afterBombTextureY);
		wantsToChangeAnimation = true;
		return true;
	}

	@Override
	public void onCursorHover(float realCursorX, float realCursorY) {
		// The hint only shows while the hole is still closed.
		if(stillNeedsBombed()) {
			GlobalImageCache.setToolTipText(null,"Hole:\n(perhaps a bomb could blow this open...)",realCursorX,realCursorY);
		}
	}

	private boolean wantsToChangeAnimation = false;
	@Override
	public void setWantsToChangeAnimation(boolean wantsToChangeAnimation) { this.wantsToChangeAnimation = wantsToChangeAnimation; }
	@Override
	public boolean wantsToChangeAnimation() { return wantsToChangeAnimation; }

}
