/*
 * A stationary ghost sprite, cut from a tileset region, that can summon characters near itself.
 * Each preUpdate runs the base update and then acts on the current mode; SUMMON is the only mode.
 * In that mode checkSpawnUnits does nothing until setUnitToSpawn is given a unit id. After that,
 * on each call it has a small random chance to create that character at unitLevel through
 * CharacterDB, at a free point over the field. The new character pops up from the ground as a
 * ghost and joins the field's team.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

public class SpellField extends Wobble {
	private static final long serialVersionUID = -2153705130285771267L;
	
	private static final String SPRITE_FILE = "spellbookfield.png";
	
	/**
	 * A large negative value, written into both screenZs entries in the constructor.
	 */
	private static final int DEFAULT_SCREENZ = -10000;
	
	private Mode mode=Mode.SUMMON;
	/**
	 * -1 means no unit is set, and checkSpawnUnits returns at once.
	 */
	private int unitToSpawn=-1;
	private int unitLevel=0;
	
	enum Mode {
		SUMMON
	}
	
	
	public SpellField(GlobalGameIDGen idGen, boolean cacheImmediate) {
		super(idGen, null);
		
		setTexturePath("tilsetTemple.png");
		setTextureRegionX(9);
		setTextureRegionY(0);
		setSprWidth(96);
		setSprHeight(96);
		setCollisionHeight(80);
		setCollisionWidth(80);
		
		setUseDirectionalAnimations(false);
		setSprAnimVertFrames(1);
		setSprAnimHorzFrames(1);
		setStandingAnimFrame(0);
		
		// As a ghost, the field does not block the characters walking over it.
		this.setGhost(true);
		
		setLightId(CharacterDB.CharacterId.LightPurple);
		setDefaultSteppingAnim(true);
		setDefaultScale(2.1f);
		setDefaultLightScale(2.1f);
		
		screenZs[0] = DEFAULT_SCREENZ;
		screenZs[1] = DEFAULT_SCREENZ;
		layerZ = 0;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}
	
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
		super.preUpdate(delta, layer, z);
		GlobalGameData.getGlobalRef().getPlayer();
		switch (mode) {
			case SUMMON:
				checkSpawnUnits();
			break;
		}
	}
	
	public int getUnitToSpawn() {
		return unitToSpawn;
	}



	public void setUnitToSpawn(int unitToSpawn) {
		this.unitToSpawn = unitToSpawn;
	}
	
	@Override
	public int getUnitLevel() {
		return unitLevel;
	}



	@Override
	public void setUnitLevel(int unitLevel) {
		this.unitLevel = unitLevel;
	}



	private void checkSpawnUnits() {
		int unitToSpawn = this.unitToSpawn;
		if (unitToSpawn==-1) {
			return;
		}
		Random r = GameSettings.getRand();
		float spawnChance = 0.03f;
		// At 0.03 per call, a spawn is tried about once every 33 updates on average.
		if (r.nextFloat() < spawnChance) {
			// Both offsets use the sprite width (96, so the area is square). Example: x=100 gives
			// tryx in [100,196); a tryx of 150 checks tile column (int)(150/32) = 4.
			float tryx = x + this.getSprWidth() * r.nextFloat();
			float tryy = y + this.getSprWidth() * r.nextFloat();
			//See if blocked
			if (CurrentScene.isTileBlocked((int)(tryx/32f), (int)(tryy/32f), 0)) {
				return;
			}
			//Spawn a new one
			GameWorldBattler reg = (GameWorldBattler)(CharacterDB.getCharacter(unitToSpawn, unitLevel));
			reg.setXNoCache(tryx);
			reg.setYNoCache(tryy);
			reg.setDuringPopupFromGroundAnim(true);
			reg.setPopupFromGroundSpeed(20f);
			reg.defaultIsGhost = true;
			reg.setGhost(true);
			// The spawned unit keeps its own default team when the field is on no team.
			if (isOnATeam()) {
				reg.setTeam(this.getTeamId());
			}
			CurrentScene.addDynamicSprite(reg, null);
		}
	}

	
}
