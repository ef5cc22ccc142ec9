package era.libgdx.game.engine.scenes;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.PuzzleGrid;

import java.util.Random;

/** Class representing a Cave room whose layout is created by the {@link PuzzleGrid}.<br>
 * This class has its own functionality to alter the grid to fit the requirements for Cave map exits
 * as well as connect this room to other Cave rooms.
 *
 */
class CaveRoomData extends GameData {
	private static final long serialVersionUID = -3555673295069147880L;
	public static final int NO_MAP_IN_THAT_DIRECTION = -1;
	
	/**
	 * Kept in step with exits through the same index: 0 north, 1 south, 2 east, 3 west, as read in
	 * addExitsToGrid.
	 */
	private int[] exitMapIds = new int[]{NO_MAP_IN_THAT_DIRECTION, NO_MAP_IN_THAT_DIRECTION, NO_MAP_IN_THAT_DIRECTION, NO_MAP_IN_THAT_DIRECTION};
	private final boolean[] exits = new boolean[4];
	private boolean resourcesPlaced = false;
	private int rowlenmin;
	private int rowlenmax;
	private int collenmin;
	private int collenmax;
	private int groundTile = 236;
	private boolean bossDefeated = false;
	private boolean treasureChestsAdded = false;
	private int bossRoomId = -1;
	
	private PuzzleGrid grid;
	
	public CaveRoomData(long seed, int groundTile, int rowlenmin,int rowlenmax, 
			int collenmin,int collenmax,boolean isUseBossRoom, int bossRoomId){
		setGridParams(rowlenmin,rowlenmax,collenmin,collenmax);
		grid = new PuzzleGrid();
		this.groundTile = groundTile;
		
		if(!isUseBossRoom){
			generateGrid(seed);
		}else{
			// The boss grid is loaded instead of generated, so the grid size parameters are stored
			// but unused here.
			grid.setGrid(LoadedMapData.getBossRoomGrid(bossRoomId));
			this.bossRoomId = bossRoomId;
		}
	}

	public boolean isTreasureChestsAdded() {
		return treasureChestsAdded;
	}
	public void setTreasureChestsAdded(boolean treasureChestsAdded) {
		this.treasureChestsAdded = treasureChestsAdded;
	}

	public boolean isBossDefeated() {
		return bossDefeated;
	}
	public void setBossDefeated(boolean bossDefeated) {
		this.bossDefeated = bossDefeated;
	}
	
	public boolean isBossRoom(){
		if(bossRoomId != -1){
			return true;
		}
		return false;
	}

	public int getGroundTile() {
		return groundTile;
	}
	public void setGroundTile(int groundTile) {
		this.groundTile = groundTile;
	}

	public void setFinishedPlacingResources(){
		resourcesPlaced = true;
	}
	public boolean areResourcesPlaced(){
		return resourcesPlaced;
	}
	
	public void setGridParams(int rowlenmin,int rowlenmax, 
			int collenmin,int collenmax){
		this.rowlenmin = rowlenmin;
		this.rowlenmax = rowlenmax;
		this.collenmin = collenmin;
		this.collenmax = collenmax;
	}
	
	public void generateGrid(long seed){
		final Random r = GameSettings.getRand();
		final int rowdif = rowlenmax-rowlenmin;
		final int coldif = collenmax-collenmin;
		// nextInt needs a positive bound, so a difference below 1 is clamped to 1 and yields
		// exactly the minimum. The maximum is exclusive: min 5, max 9 gives 5 to 8. Sizes come
		// from the shared random, not from seed.
		grid.createGrid(seed, r.nextInt((rowdif<1)?1 : rowdif) + rowlenmin, 
				r.nextInt((coldif<1)?1 : coldif)+collenmin, 0, 0);
	}
	
	/** The currently set exits in the {@link #exits} array are chosen from the correct blocks on the grid
	 * and marked so. This only works for exits pointing N/S/E/W.<br>
	 * This also updates the grid so that the exits are extended.
	 */
	public void addExitsToGrid(){
		final Random r = GameSettings.getRand();
		
		Block[][] bgrid = grid.getGrid();
		Block randNorthMost = null;
		Block randSouthMost = null;
		Block randEastMost = null;
		Block randWestMost = null;
		
		Block curBlock = null;
		
		int blen = bgrid.length;
		// Assumes a non-empty, rectangular grid.
		int inlen = bgrid[0].length;
		
		// Larger j counts as north and larger i as east. If every block is blocked on all sides,
		// south and west stay at MAX_VALUE and no edge block is picked.
		int northedge = 0;
		int southedge = Integer.MAX_VALUE;
		int westedge = Integer.MAX_VALUE;
		int eastedge = 0;
		
		for(int i = 0; i<blen; i++){
			for(int j = 0; j<inlen; j++){
				curBlock = bgrid[i][j];
				
				if(!curBlock.isBlockedAllSides()){
					if(j>northedge)
						northedge = j;
					if(j<southedge)
						southedge = j;
					if(i>eastedge)
						eastedge = i;
					if(i<westedge)
						westedge = i;
				}
			}
		}
		
		for(int i = 0; i<blen; i++){
			for(int j = 0; j<inlen; j++){
				curBlock = bgrid[i][j];
				
				//west/east
				if(i == westedge){
					if(randWestMost == null){
						if(!curBlock.isBlockedAllSides()){
							randWestMost = curBlock;
						}
					}else{
						if(r.nextFloat()<0.33f && !curBlock.isBlockedAllSides()){
							randWestMost = curBlock;
						}
					}
				}else if(i==eastedge){
					if(randEastMost == null){
						if(!curBlock.isBlockedAllSides()){
							randEastMost = curBlock;
						}
					}else{
						if(r.nextFloat()<0.33f && !curBlock.isBlockedAllSides()){
							randEastMost = curBlock;
						}
					}
				}
				
				//north/south
				if(j == southedge){
					if(randSouthMost == null){
						if(!curBlock.isBlockedAllSides()){
							randSouthMost = curBlock;
						}
					}else{
						if(r.nextFloat()<0.33f && !curBlock.isBlockedAllSides()){
							randSouthMost = curBlock;
						}
					}
				}else if(j==northedge){
					if(randNorthMost == null){
						if(!curBlock.isBlockedAllSides()){
							randNorthMost = curBlock;
						}
					}else{
						if(r.nextFloat()<0.33f && !curBlock.isBlockedAllSides()){
							randNorthMost = curBlock;
						}
					}
				}
			}
		}
		
		// This check only logs; the steps below still use any pick whose exit flag is set.
		if(randNorthMost == null || randWestMost == null || randEastMost == null || randSouthMost == null){
			System.out.println("An EDGE EXIT WAS NOT IDENTIFIED!");
		}
		
		if(exits[0]){//north
			randNorthMost.addOpenSide(Dir.NORTH);
			randNorthMost.addFlaggedSide(Dir.NORTH);
		}if(exits[1]){//south
			randSouthMost.addOpenSide(Dir.SOUTH);
			randSouthMost.addFlaggedSide(Dir.SOUTH);
		}if(exits[2]){//east
			randEastMost.addOpenSide(Dir.EAST);
			randEastMost.addFlaggedSide(Dir.EAST);
		}if(exits[3]){//west
			randWestMost.addOpenSide(Dir.WEST);
			randWestMost.addFlaggedSide(Dir.WEST);
		}
		
		// Exits must be opened and flagged before extending, or extendExits has nothing to extend.
		grid.setGrid(PuzzleGrid.extendExits(grid.getGrid()));
	}
	

	/**Indicate that the Cave-map given by 'mapId' is reachable from this location
	 * in the given direction.
	 * @param mapId the id of the connected map
	 * @param d the direction in which the connected map lies
	 */
	public void addConnectedMap(int mapId, Dir d){
		int arypos = d.getBooleanAryInd();
		exitMapIds[arypos] = mapId;
		exits[arypos] = true;
	}
	
	public boolean canLeaveThisMapFrom(Dir d){
		if(exitMapIds[d.getBooleanAryInd()] != NO_MAP_IN_THAT_DIRECTION){
			return true;
		}
		return false;
	}
	
	public int getExitMap(Dir d){
		//returns NO_MAP_IN_THAT_DIRECTION if this map does not connect to another
		return exitMapIds[d.getBooleanAryInd()];
	}
	
	public boolean[] getExits(){
		// Returns the live array, so changes made through it affect addExitsToGrid.
		return exits;
	}
	
	public Block[][] getGrid(){
		return grid.getGrid();
	}
}
