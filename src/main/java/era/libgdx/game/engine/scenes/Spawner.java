package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;

import java.util.HashMap;
import java.util.Random;

/**
 * Holds one spawn table per tile id; roll() looks up the tile under a point and rolls only that
 * tile's table. minLevel and maxLevel are shared by every table and stay 0 until a setter or an
 * add method runs.
 */
class Spawner extends GameData {
	private static final long serialVersionUID = 7595673868368517690L;	
	private HashMap<Integer, TileSpawnData> spawnData = new HashMap<Integer, TileSpawnData>();
	private int minLevel;
	private int maxLevel;
	
	/**
	 * Class for determining the chance for a given spawning event to occur.
	 */
	class TileSpawnData extends GameData {
		private static final long serialVersionUID = 996434959097775593L;		
		private int tileId;
		private int[] characterIds;
		/**
		 * Must be at least as long as characterIds, since roll() walks chances and indexes
		 * characterIds with the same index. A chance of 0 never passes nextFloat() < chance, so
		 * such ids appear only through the guaranteed roll or getRandomCharacter.
		 */
		private float[] chances;
		
		/*
		 * Init data
		 */
		public TileSpawnData(int tileId, int[] characterIds, float[] chances) {
			this.tileId = tileId;
			this.characterIds = characterIds;
			this.chances = chances;
		}
		
		/*
		 * Tries to set the x/y coord of given gcb object to an open tile within range.
		 *  Will set the x/y coord of gcb upon success. If success, return true, 
		 *  otherwise false.
		 */
		private boolean setXYToOpenTile(GameCharacterBasic gcb, float x, float y, int z, int range) {
			TiledMapTileLayer layer = CurrentScene.getSceneMapLayer(z);
			boolean placed = false;
			final int gw = 32;
			final int gh = 32;
			
			// Converts pixels to 32-pixel tile indices by truncation; x = 70 becomes tile 2 and
			// pixel 64. Negative values truncate toward zero, not down.
			x = (int)(x / gw);
			y = (int)(y / gh);
			
			gcb.setXNoCache(x * gw);
			gcb.setYNoCache(y * gh);
			
			// The exact tile is tried first; if it is free, both loops exit without moving gcb
			// again.
			if (!gcb.isCollision(x, y, layer) && !gcb.checkSpriteCollisions((int)x * gw, (int)y * gh, gw, gh, null)) placed = true;
			
			// Scans a (2*range+1)-square of tiles column by column; range 2 tries up to 25 tiles,
			// starting at the top-left offset rather than nearest-first.
			for (int i = -range; i <= range; i++) {
				for (int j = -range; j <= range && !placed; j++) {
					gcb.setXNoCache((x + i) * gw);
					gcb.setYNoCache((y + j) * gh);
					if (!gcb.isCollision(x + i, y + j, layer) && !gcb.checkSpriteCollisions((int)(x + i) * gw, (int)(y + j) * gh, gw, gh, null)) placed = true; 
				}
				if (placed)
					break;
			}
			
			return placed;
		}
		
		/**
		 * Returns a boolean of whether we should allow random spawns in the
		 *  current scene.
		 */
		public boolean allowRandomSpawns() {
			return SceneMap.allowRandomSpawns();
		}

		/**
		 * Returns a random spawnable character id by tile.
		 */
		public int getRandomCharacter(Random r) {
			// Throws if characterIds is empty, because Random.nextInt needs a positive bound.
			return characterIds[r.nextInt(characterIds.length)];
		}
		
		/**
		 * Rolls for spawning the npcs as specified by instance data..
		 */
		public void roll(float x, float y, int layerZ) {
			roll(x, y, layerZ, false);
		}
		
		/*
		 * Rolls for spawning the npcs as specified by instance data, perhaps only one of the npcs
		 *  defined by instance data.
		 */
		public void roll(float x, float y, int layerZ, boolean onlyPickOneGuaranteed) {
			//if we don't allow random spawns in this scene, don't do anything!
			if (!allowRandomSpawns()) return;
			
			int len = chances.length;
			float chance;
		
			Random r = GameSettings.getRand();

			// Each entry is rolled on its own, so one call can spawn several characters at the
			// same point.
			for (int i = 0; i < len; i++) {
				if (onlyPickOneGuaranteed) {
					chance = 1.0f;
					// The guaranteed mode picks one random index with chance 1 and the break below
					// ends the loop, so exactly one attempt is made. An empty table skips the loop
					// entirely.
					i = r.nextInt(len);
				} else chance = chances[i];
				
				if (r.nextFloat() < chance) {
					//attempt to spawn this character...
					GameCharacterBasic gcb = CharacterDB.getCharacter(characterIds[i], r.nextInt(Math.max(1, (1 + maxLevel) - minLevel)) + minLevel);
					
					if (setXYToOpenTile(gcb, x, y, layerZ, 2)) {
						// A character that cannot be put on the map is marked destroyed. One that
						// found no open tile is not.
						if (gcb.placeOnMap(0, gcb.getX(), gcb.getY())) {
							gcb.setPosition(gcb.getX(), gcb.getY());
							gcb.setPopupFromGroundSpeed(45.0f);
							gcb.applySpawnToSpecialLocation(GlobalGameData.getGlobalRef().getPlayer());
							
							gcb.startSpawnedAnimation(3.0f);
							
							final int mid = CurrentScene.getCurrentMapId();
							// Map ids 3 to 999 use the longer despawn values; all other ids use
							// the shorter ones.
							if (mid > 2 && mid <= 999) {
								gcb.setToDespawn(1800.0f, 30);
							} else {
								gcb.setToDespawn(17.0f, 17);
							}
						} else gcb.setDestroyed(true);
					}
					
				}
				if (onlyPickOneGuaranteed) break;
			}
						
		}
		
		//getters setters
		public int getTileId() {
			return tileId;
		}

		public void setTileId(int tileId) {
			this.tileId = tileId;
		}
		
	    //hashcode and equals
	    @Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((getOuterType() == null) ? 0 : getOuterType().hashCode());
			result = prime * result + tileId;
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			TileSpawnData other = (TileSpawnData) obj;
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (tileId != other.tileId)
				return false;
			return true;
		}

		private Spawner getOuterType() {
			return Spawner.this;
		}		
	}
	
	/*
	 * Sets the min / max levels for this spawner.
	 */
	public void setMinMaxLevels(int min, int max) {
		minLevel = min;
		maxLevel = max;
	}
	
	/**
	 * Returns a random spawnable character id by tile.
	 */
	public int getRandomCharacter(Random r, int tileId) {
		// An unknown tile yields id 42 instead of failing.
		TileSpawnData o = spawnData.get(tileId);
		if (o != null) {
			return spawnData.get(tileId).getRandomCharacter(r);
		} else {
			return 42;
		}
	}
	
	/**
	 * Returns a random spawnable level between the min and max levels.
	 */
	public int getRandLevelInRange(Random r) {
		// The bound here is max - min, so min 10, max 12 gives 10 or 11. Any max at or below min
		// gives min.
		return r.nextInt(Math.max(maxLevel - minLevel, 1)) + minLevel;
	}
	
	/*
	 * Simple getters
	 */
	public int getMaxLevel() {
		return maxLevel;
	}
	
	/*
	 * Simple getters
	 */
	public int getMinLevel() {
		return minLevel;
	}
	
	/**
	 * Appends a spawned instantiating entry to our list.
	 */
	public void addSpawn(int tileId, int[] npcIds, float[] chances, int minLevel, int maxLevel) {
		// Overwrites the levels for every table in this spawner, not just this tile, and replaces
		// any earlier entry for the same tile.
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		spawnData.put(tileId, new TileSpawnData(tileId, npcIds, chances));
	}
	
	/**
	 * Clears all spawn data.
	 */
	public void clearSpawnData() {
		spawnData = new HashMap<Integer, TileSpawnData>();
	}
	
	/**
	 * Instantiates our list of default night time spawned npcs.
	 */
	public void addDefaultNightTimeSpawns(int levelMin, int levelMax) {
		maxLevel = levelMax;
		minLevel = levelMin;
		// Replaces the whole map, discarding any spawns added before.
		spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
		
		int[] ary = new int[] {
			24,
			levelMin > 48 ? 32 : 24,
			levelMin > 38 ? 27 : 12,
			0,
			0,
		};
		float[] chances = new float[ary.length];
		chances[0] = 0.130f;chances[1] = 0.17f;chances[2] = 0.17f;
		// The three tiles share the same arrays, so changing one entry's arrays changes all three.
		spawnData.put(78, new TileSpawnData(78, ary, chances));
		spawnData.put(235, new TileSpawnData(235, ary, chances));
		spawnData.put(236, new TileSpawnData(236, ary, chances));
		
		// Ids are chosen by levelMin thresholds, so the same tile spawns different characters as
		// levelMin rises.
		ary = new int[] {
				levelMin > 14 ? (levelMin > 28 ? 1 : 26) : 24,
				24,
				levelMin > 28 ? 26 : 12,
				levelMin > 5 ? 6 : 42,
				levelMin > 19 ? 30 : 42,
		};
		chances = new float[ary.length];
		chances[0] = 0.120f;chances[1] = 0.120f;chances[2] = 0.120f;chances[3] = 0.120f;chances[4] = 0.120f;
		spawnData.put(337, new TileSpawnData(337, ary, chances));
	}
	
	/**
	 * Instantiates our list of default wilderness spawned npcs.
	 */
	public void addDefaultWildernessSpawns(int levelMin, int levelMax) {
		maxLevel = levelMax;
		minLevel = levelMin;
		spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
		
		int[] ary = new int[] {
			levelMin >= 5 ? 6 : 10,
			24,
			12,
			42,
			10,
			12,
			0,
			0,
		};
		float[] chances = new float[ary.length];
		chances[0] = 0.1f;
		chances[1] = 0.1f;
		chances[2] = 0.1f;
		chances[3] = 0.05f;
		chances[4] = 0.015f;
		chances[5] = 0.015f;
		spawnData.put(337, new TileSpawnData(337, ary, chances));
		
		ary = new int[] {
			4
		};
		chances = new float[ary.length];
		chances[0] = 0.140f;
		spawnData.put(57, new TileSpawnData(57, ary, chances));
		spawnData.put(49, new TileSpawnData(49, ary, chances));
		
		ary = new int[] {
			13,
			22,
			5,
			33,
			3,
		};
		chances = new float[ary.length];
		chances[0] = 0.240f;
		chances[1] = 0.100f;
		chances[2] = 0.100f;
		chances[3] = 0.025f;
		chances[4] = 0.025f;
		spawnData.put(78, new TileSpawnData(78, ary, chances));
		
		ary = new int[] {
				levelMin > 5 ? 6 : 42,
				42,
			};
			chances = new float[ary.length];
			chances[0] = 0.240f;
			chances[1] = 0.100f;
			spawnData.put(236, new TileSpawnData(236, ary, chances));
		
	}
	
	/**
	 * Instantiates spawners by ground type within a range.
	 */
	public void determineSpawnerByGroundType(int groundType, int levelMin, int levelMax) {
		maxLevel = levelMax;
		minLevel = levelMin;
		
		// Each branch replaces the whole map, so only one ground type's table is active at a time.
		switch (groundType) {
		case 34:
			addCavernSpawnsPurpleWall(levelMin, levelMax);
			break;
		case 261:
			addCavernSpawnsMossRock(levelMin, levelMax);
			break;
		case 37:
			addCavernSpawnsCrypts(levelMin, levelMax);
			break;
		case 258:
			addCavernSpawnsFrost(levelMin, levelMax);
			break;
		case 264:
			addCavernSpawnsFireTemple(levelMin, levelMax, 264);
			break;
		default:
			// Unknown ground types fall back to the earth table, which is keyed on tile 236
			// whatever groundType was.
			addCavernSpawnsEarth(levelMin, levelMax);
			break;
		}
	}
	
	/**
	 * Instantiates Crypts spawners.
	 */
	private void addCavernSpawnsCrypts(int levelMin, int levelMax) {
		spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
		
		int[] ary = new int[] {
				25,
				26,
				levelMin >= 85 ? 169 : 42,
				30,
				levelMin >= 25 ? 37 : 42,
				levelMin >= 40 ? 32 : 6,
				levelMin >= 60 ? 185 : 6,
		};
		float[] chances = new float[ary.length];
		chances[0] = 0.12f;
		chances[1] = 0.105f;
		chances[2] = 0.12f;
		chances[3] = 0.105f;
		chances[4] = 0.105f;
		chances[5] = 0.105f;
		chances[6] = 0.105f;
		spawnData.put(37, new TileSpawnData(37, ary, chances));
	}
	
	/**
	 * Instantiates brown earth spawners.
	 */
	private void addCavernSpawnsEarth(int levelMin, int levelMax) {		
			spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
			int[] ary = new int[] {
					levelMin >= 40 ? 28 : 12,
					24,
					34,
					11,
					levelMin >= 15 ? 31 : 49,
					49,
					levelMin >= 25 ? 208 : 24,
			};
			float[] chances = new float[ary.length];
			chances[0] = 0.02f;
			chances[1] = 0.05f;
			chances[2] = 0.02f;
			chances[3] = 0.005f;
			chances[4] = 0.05f;
			chances[5] = 0.15f;
			chances[6] = 0.05f;
			spawnData.put(236, new TileSpawnData(236, ary, chances));
	}
	
	/**
	 * Instantiates fire temple spawners.
	 */
	private void addCavernSpawnsFireTemple(int levelMin, int levelMax, int tileId) {		
			spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
			int[] ary = new int[] {
					levelMin >= 30 ? 28 : 12,
					24,
					185,
					37,
					32,
					30,
			};
			float[] chances = new float[ary.length];
			chances[0] = 0.02f;
			chances[1] = 0.05f;
			chances[2] = 0.02f;
			chances[3] = 0.005f;
			chances[4] = 0.05f;
			chances[5] = 0.15f;
			spawnData.put(tileId, new TileSpawnData(tileId, ary, chances));
	}

	/**
	 * Instantiates Moss cavern spawners.
	 */
	private void addCavernSpawnsMossRock(int levelMin, int levelMax) {		
		spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
		int[] ary = new int[] {
				levelMin >= 40 ? 28 : 12,
				levelMin > 39 ? 25 : 24,
				levelMin >= 29 ? 154 : 34,
				153,
				levelMin >= 15 ? (levelMin >= 80 ? 28 : 153) : 49,
				49,
				levelMin >= 40 ? 208 : 25,
		};
		float[] chances = new float[ary.length];
		chances[0] = 0.02f;
		chances[1] = 0.105f;
		chances[2] = 0.12f;
		chances[3] = 0.105f;
		chances[4] = 0.105f;
		chances[5] = 0.15f;
		chances[6] = 0.1f;
		spawnData.put(261, new TileSpawnData(261, ary, chances));
	}
	
	/**
	 * Instantiates Frost Rock spawners.
	 */
	private void addCavernSpawnsFrost(int levelMin, int levelMax) {		
		spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
		int[] ary = new int[] {
				levelMin >= 50 ? 28 : 36,
				24,
				levelMin > 70 ? 35 : 12,
				levelMin < 50 ? 24 : 35,
				36,
				levelMin >= 65 ? 183 : 48,
				levelMin >= 80 ? 27 : 48,
				levelMin >= 100 ? 169 : 48,
				levelMin >= 70 ? 184 : 36,
				48,
		};
		float[] chances = new float[ary.length];
		chances[0] = 0.02f;
		chances[1] = 0.105f;
		chances[2] = 0.12f;
		chances[3] = 0.105f;
		chances[4] = 0.105f;
		chances[5] = 0.205f;
		chances[6] = 0.105f;
		chances[7] = 0.105f;
		chances[8] = 0.105f;
		chances[9] = 0.105f;
		spawnData.put(258, new TileSpawnData(258, ary, chances));
	}
	
	/**
	 * Instantiates Purple wall/cavern spawners.
	 */
	private void addCavernSpawnsPurpleWall(int levelMin, int levelMax) {		
		spawnData = new HashMap<Integer, Spawner.TileSpawnData>();
		int[] ary = new int[] {
				levelMin >= 30 ? 32 : 212,
				25,
				212,
				27,
				levelMin >= 15 ? 26 : 212,
				33,
				levelMin >= 45 ? 209 : 33,
		};
		float[] chances = new float[ary.length];
		chances[0] = 0.02f;
		chances[1] = 0.105f;
		chances[2] = 0.12f;
		chances[3] = 0.105f;
		chances[4] = 0.105f;
		chances[5] = 0.02f;
		chances[6] = 0.08f;
		spawnData.put(34, new TileSpawnData(34, ary, chances));
	}
	
	/**
	 * The only constructor; its arguments are not used.
	 */
	public Spawner(int spawnId, int levelmin, int levelmax) {
	}

	/**
	 * Public common method for accessing spawn logic.
	 */
	public void roll(float x, float y, int z) {
		roll(x, y, z, false);
	}
	
	/**
	 * Public common method for accessing spawn logic. OnlyOneGuaranteed tells the spawning logic 
	 *  that we should only roll a single creature (with a guaranteed chance) instead of each and every 
	 *  spawn available.
	 */
	public void roll(float x, float y, int z, boolean onlyOneGuaranteed) {
		// Only the tile id under the point on layer z matters; tiles without a table spawn
		// nothing.
		int tileId = CurrentScene.getTileId(x, y, z);
		TileSpawnData dat = spawnData.get(tileId);
		if (dat != null)
		 	dat.roll(x, y, z, onlyOneGuaranteed);
	}
}
