/*
 * A treasure-map item that, when clicked on the right map, picks a goal tile and toggles the
 * player's following of it, then places either a cavern entrance (a transferer) or a chest at that
 * goal. The goal is chosen lazily by random sampling and kept in goalTileX/goalTileY, so later
 * clicks reuse it. doesSpawnCavern selects between the two outcomes, and alreadySpawned plus a
 * transferer lookup on the map keep the goal object from being placed twice.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Enumeration;
import java.util.Random;

class TreasureMap extends Alloy {
	
	private static final long serialVersionUID = 6389557350004636389L;

	public TreasureMap(GlobalGameIDGen idgen, int id, int iconX, int iconY) {
		super(idgen, id, iconX, iconY);
	
		setEffectId(17);
	}

	/**
	 * Goal in tile units, not pixels; -1 in both means no goal yet, which onClickToFollow tests
	 * before choosing one.
	 */
	private int goalTileX = -1;
	private int goalTileY = -1;
	private int mapId;

	public int getGoalTileX() {
		return goalTileX;
	}

	public void setGoalTileX(int goalTileX) {
		this.goalTileX = goalTileX;
	}
	

	@Override
	public void setCraftingTier(float tier){
		super.setCraftingTier(tier);
		// The chest id depends on tier minus 22: tier 40 gives 18, which passes only the >= 8
		// test, so chest 157; tier 70 gives 48 and chest 182. Cavern maps keep their existing
		// chestId.
		if (!doesSpawnCavern){
			//pick the chest character id by tier
			if (tier - 22 >= 42){
				chestId = 182;
			}
			else if (tier - 22 >= 23){
				chestId = 181;
			}
			else if (tier - 22 >= 8){
				chestId = 157;
			}
			else{
				chestId = 128;
			}	
		}
	}

	public int getGoalTileY() {
		return goalTileY;
	}

	public void setGoalTileY(int goalTileY) {
		this.goalTileY = goalTileY;
	}
	
	private int cavernEnemyLevelMin = 15;
	
	private boolean doesSpawnCavern = true;
	
	/**
	 * Set after a cavern or chest is placed, but only the chest branch checks it.
	 */
	private boolean alreadySpawned = false;
	
	private int chestId = 129;
	
	private static final String BEGIN_FOLLOW_MAP_STRING = "You begin following the map";
	private static final String PUT_AWAY_MAP_STRING = "You put the map away.";
	private static final String NO_LOCATION_CHOSEN = 
			"The map is too difficult to read right now.\n(It doesn't seem to have a destination marked)";
	private static final String CANNOT_FOLLOW_MAP_HERE_STRING = "This treasure map cannot be followed from this map.\nRequires Location: ";

	public boolean isDoesSpawnCavern() {
		return doesSpawnCavern;
	}

	public void setDoesSpawnCavern(boolean doesSpawnCavern) {
		this.doesSpawnCavern = doesSpawnCavern;
	}
	
	public int getChestId() {
		return chestId;
	}

	public void setChestId(int chestId) {
		this.chestId = chestId;
	}

	/**searches random tiles for a ground tile like sand to use as the goal. On a grass-like tile
	 * with no characters around, a patch of ground tiles is laid down and used as the goal instead.*/
	private void chooseGoalXAndGoalY(){
		
		// Up to 50 random tiles are tried; if none fits, goalTileX/Y stay -1 and the caller
		// reports that no destination is marked.
		final int guesses = 50;
		
		boolean found = false;
		
		Random random = GameSettings.getRand();
		
		int MAPW = CurrentScene.getCurrentMapWidth();
		int MAPH = CurrentScene.getCurrentMapHeight();
		
		final int W = 32;
		final int H = 32;
		
	    final int SAND = 337;
		
		check: for (int i = 0; i < guesses; ++i){
		
			if (found){break check;}
			
			int tileX = -13;
			int tileY = -13;
			
			// Picks a random tile index within the map's size in 32-pixel tiles and reads the
			// layer 0 tile id at that tile's pixel position.
			final int tile = 
					
				CurrentScene.getTileId
					
				((tileX = random.nextInt(MAPW / W))*32, 
					
				 (tileY = random.nextInt(MAPH / H))*32, 
					
				 0);
			
			if (tile == SAND || tile == 0x4E || tile == 0xEC || tile == 0xEB){
				
				goalTileX = tileX;
				goalTileY = tileY;
				
				found = true;
			}
			else if (tile == 0x31){
				// The 3x3 block around the tile must have no characters in the position cache
				// before the ground there is rewritten.
				boolean locationOk = true;
				
				locationsafe: for (int k = -1; k <= 1 && locationOk; ++k){
					for (int j = -1; j <= 1 && locationOk; ++j){
						
						Enumeration<GameCharacterBasic> posSafe = 
								GlobalPositionCache.getGameCharsAt
									((tileX + k)*32, 
									(tileY + j)*32, 
									W, H);
						
						if (posSafe != null && posSafe.hasMoreElements()){
							locationOk = false;
						}
					}
				}
				
				if (locationOk){
					
					// Only this path sets a ground style; it is passed to the cavern created in
					// onClickToFollow, which otherwise receives -1.
					cavernGroundStyle = 0x102;
					
					goalTileX = tileX;
					goalTileY = tileY;
					
					found = true;
					
					//put some ground tiles
					for (int k = -1; k <= 1; ++k){
						for (int j = -1; j <= 1; ++j){
							CurrentScene.changeTile(tileX + k, tileY + j, SAND, 0);
							CurrentScene.changeTile(tileX + k, tileY + j + 1, 0, 1);
							
							CurrentScene.storeCollectedResourceTileChange(tileX + k, tileY + j, SAND);
						}
					}
					
					// The four corners are then overwritten with 0x70 on layer 0 and 0x50 on layer
					// 1 one row below, replacing the sand just laid there.
					CurrentScene.changeTile(tileX - 1, tileY - 1, 0x70, 0);
					CurrentScene.changeTile(tileX - 1, tileY, 0x50, 1);
					CurrentScene.storeCollectedResourceTileChange(tileX - 1, tileY - 1, 0x70);
					
					CurrentScene.changeTile(tileX + 1, tileY - 1, 0x70, 0);
					CurrentScene.changeTile(tileX + 1, tileY, 0x50, 1);
					CurrentScene.storeCollectedResourceTileChange(tileX + 1, tileY - 1, 0x70);
					
					CurrentScene.changeTile(tileX - 1, tileY + 1, 0x70, 0);
					CurrentScene.changeTile(tileX - 1, tileY + 2, 0x50, 1);
					CurrentScene.storeCollectedResourceTileChange(tileX - 1, tileY + 1, 0x70);
					
					CurrentScene.changeTile(tileX + 1, tileY + 1, 0x70, 0);
					CurrentScene.changeTile(tileX + 1, tileY + 2, 0x50, 1);
					CurrentScene.storeCollectedResourceTileChange(tileX + 1, tileY + 1, 0x70);
				}
				
			}
		} 
	}
	
	private int cavernGroundStyle = -1;

	/**starts or stops following the map to its goal tile, choosing the goal first if needed,
	 * and places a cavern entrance or a chest at the goal*/
	public void onClickToFollow(){
		
		GamePlayer player = GlobalGameData.getGlobalRef().getPlayer();
		
		final int thismap = CurrentScene.getCurrentMapId();
		
		// Following only works on the map whose id is in mapId; anywhere else the required
		// location's display name is shown and following stops.
		if (mapId != thismap){
			//cannot follow this map from here, is not in same location as map
			//wants it to be
			CurrentScene.showMapNameDisplay(
					CANNOT_FOLLOW_MAP_HERE_STRING +
					GlobalGameData.getGlobalRef().getMapLoader().getMap(mapId).getDisplayName(),
					2.6f, true);
			
			player.stopFollowingMap();
			return;
		}
		
		if (goalTileX == -1 && goalTileY == -1){
			chooseGoalXAndGoalY();
			if (goalTileX == -1 && goalTileY == -1){
				//still no goal
				CurrentScene.showMapNameDisplay(NO_LOCATION_CHOSEN, 2.6f, true);
				return;
			}
		}
		
		// Each click toggles following, and the goal object below is placed whichever way the
		// toggle went.
		if (!player.isFollowingMap(this)){
			player.startFollowingMap(this, goalTileX, goalTileY);
			CurrentScene.showMapNameDisplay(BEGIN_FOLLOW_MAP_STRING, 1.2f, true);
		}
		else{
			player.stopFollowingMap();
			CurrentScene.showMapNameDisplay(PUT_AWAY_MAP_STRING, 1.2f, true);
		}
		
		final int W = 32;
		final int H = 32;
		
		// Looks for an existing transferer at the goal's pixel position so repeated clicks do not
		// stack caverns.
		boolean alreadyPlaced = 
				GlobalGameData.getGlobalRef().
				getMapLoader().
				getMap(CurrentScene.getCurrentMapId())
				.checkIfMapContainsTransfererAt
					(goalTileX*32, 
							goalTileY*32);
		
		if (doesSpawnCavern && !alreadyPlaced){
			// Gives 4 to 7 floors, since nextInt(4) yields 0 to 3; enemy levels then span the tier
			// to tier + 35, so tier 10 gives 10 to 45.
			int floors = 4 + GameSettings.getRand().nextInt(4);
			
			GameCharacterBasic cavernTransferer;
			CurrentScene.addDynamicSprite		
			(cavernTransferer = 
			CharacterDB.createNewCavernAndGetTransferer(
				GlobalGameData.getGlobalRef().getIDGenerator(), 
				CurrentScene.getCurrentMapId(), 
				
				goalTileX*32, 
				goalTileY*32,
				
				floors, player.getNextBossId(floors), 
				(int)getCraftingTier(),
				(int)getCraftingTier() + 35,
				cavernGroundStyle, -1), 
				
				null);
			
			alreadySpawned = true;
			
			CharacterDB.telex = cavernTransferer.getX();
			CharacterDB.teley = cavernTransferer.getY();
		}
		else if (!alreadySpawned && !doesSpawnCavern){
			//place the chest at the goal
			
			GameCharacterBasic gcb = CharacterDB.getCharacter(chestId);
			float posX,posY;
			gcb.setPositionNoCache
				(posX = goalTileX*32, 
						posY = goalTileY*32);
			gcb.placeOnMap(0, posX, posY);
			alreadySpawned = true;
			
			CharacterDB.telex = gcb.getX();
			CharacterDB.teley = gcb.getY();
		}
		
	}

	public float getGrantedExp() {
		// Experience is 50 per tier, so tier 3 gives 150.
		return getCraftingTier() * 50.0F;
	}
}
