/*
 * Draws two minimaps, but only when the current map is a cave room. The upper one shows the cavern
 * floor's visited rooms, and the one below it shows the subsections of the current room. Both are
 * grids of 16-pixel cells aligned to the right side of an 880 by 650 area. Each cell is an
 * open-room tile, then optional entrance, exit and player markers, then an edge for each closed
 * side. The player marker is a FlickerDot whose alpha is advanced once per draw call, using the
 * frame delta.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.globaldata.Block;
import era.libgdx.game.engine.globaldata.Cavern;
import era.libgdx.game.engine.globaldata.Dir;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

class CavernMiniMap {

	private final FlickerDot playerLoc;
	/**
	 * Alpha moves between 0 and 1 at 5 units per second and reverses at each bound, starting
	 * downward from 1. For example, after 0.1 s it is 0.5, and after 0.2 s it reaches 0, mod flips
	 * to +1, and it climbs back.
	 */
	class FlickerDot extends Sprite{
		private int mod = -1;
		private float flickerOpacity = 1.0f;
		
		public FlickerDot(Texture texture) {
			super(texture);
		}
		public void update(float delta){
			flickerOpacity += delta * 5 * mod;
			if(flickerOpacity<=0f || flickerOpacity>= 1f) mod *= -1;
			// Clamping keeps a large delta from pushing alpha outside 0 to 1 before the direction
			// flips.
			if(flickerOpacity < 0f) flickerOpacity = 0f;
			else if(flickerOpacity > 1f) flickerOpacity = 1f;
			this.setAlpha(flickerOpacity);
		}
		
	}
	
	private String OPEN_ROOM_KEY = "<K>OPEN ROOM<K>";
	private TextureRegion openRoom = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 80, 80, 16, 16);
	private TextureRegion blockN = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 96, 80, 16, 16);
	private TextureRegion blockS = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 96, 96, 16, 16);
	private TextureRegion blockE = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 112, 80, 16, 16);
	private TextureRegion blockW = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 112, 96, 16, 16);
	private TextureRegion exitRoom;
	private TextureRegion entranceRoom;
	
	public CavernMiniMap() {
		playerLoc = new FlickerDot(GlobalImageCache.getTexture("backskins.png"));
		playerLoc.setRegion(80, 96, 16, 16);
		playerLoc.setSize(16, 16);
		
		exitRoom = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 80, 112, 16, 16);
		entranceRoom = new TextureRegion(GlobalImageCache.getTexture("backskins.png"), 96, 112, 16, 16);
	}
	
	public void draw(Batch batch) {
		GlobalGameData gref = GlobalGameData.getGlobalRef();
		MapLoader loader = gref.getMapLoader();
		LoadedMapData dat = loader.getMap(CurrentScene.getCurrentMapId());
		Cavern cavern=null;
		if(dat.isCaveRoom()){
			cavern = loader.getCavern(dat.getCavernId());
			int floor = dat.getFloorDepth(); 
			// Grids are indexed [i][j], with i along x and j along y, so grid.length is the width
			// in cells.
			Block[][] grid = cavern.getFloorExitsGrid(floor);
			int W=880, H=650;
			float offy=488f;
			int len =grid.length;
			int inlen = grid[0].length;
			int pixels = 16;
			
			//draw the floor room
			playerLoc.update(CurrentScene.getCurrentFrameDelta());
			Block[][] roomgrid = dat.getCaveRoomGrid();
			int xpad=5;
			int ypad=40;
			// Right-aligns the floor map and drops it 40 pixels from the top. For example, a 4 by
			// 4 grid gives offx 880-64-5=811 and offy 650-64-40=546.
			offy = 650-grid[0].length*pixels-ypad;
			int floorOffxValue = 880-grid.length*pixels-xpad;
			int offx = floorOffxValue;
			float roomOffy = offy;
			drawFloorMinimap(batch, dat, cavern, grid, len, inlen, floor, offx, (int)offy, pixels);
			
			//draw room related map
			floorOffxValue = 880-roomgrid.length*pixels-xpad;
			offx = floorOffxValue;

			// Places the room map below the floor map with a 90 pixel gap. For example, with offy
			// 546 and a room 3 cells tall: 546-48-20=478, then 408, so the room map's top is at
			// 456.
			roomOffy = offy-roomgrid[0].length*pixels-20;
			offy=roomOffy-70;
			drawRoomMiniMap(batch, dat, offx, (int)offy, pixels);
		}
	}
	private void drawFloorMinimap(Batch batch, LoadedMapData dat, Cavern cavern, Block[][] grid, int len, int inlen, int floor,
			int offx, int offy, int pixels) {
		MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
		for(int i=0; i<len; i++){
			for(int j=0; j<inlen; j++){
				boolean drawEntrance=false, drawExit=false;
				int mid = cavern.getMapId(floor, i, j);
				// Only rooms the player has visited are drawn; the rest of the floor stays blank.
				if(loader.getMap(mid).isVisitedByPlayer()){
					if(mid == cavern.getFloorEntrance(floor, i, j))
						drawEntrance = true;
					if(mid == cavern.getFloorExit(floor, i, j))
						drawExit = true;
					boolean blockedAllSides = grid[i][j].isBlockedAllSides();
					// A cell closed on every side is skipped when the floor has more than one
					// cell, and an error is logged if that cell was the entrance or exit; a 1 by 1
					// floor still draws it.
					if(blockedAllSides && (len>1 || inlen >1)){
						if(drawEntrance || drawExit)
							System.err.println("GRID WAS BLOCKED ON ALL SIDES AND WAS AN ENTRANCE OR EXIT TO THIS FLOOR! Cavern Seed: " + cavern.getSeed() + " Floor: " + floor + " floor seed: " + cavern.getFloorSeed(floor) + " grid i,j: " + i + ",  " + j);
					}
					else if(mid == dat.getMapId()){
						drawRoom(batch, grid[i][j].getOpenSides(), pixels*i+offx, pixels*j+offy,true, drawEntrance, drawExit);
					}
					else{
						drawRoom(batch, grid[i][j].getOpenSides(), pixels*i+offx, pixels*j+offy,false, drawEntrance, drawExit);
					}
				}
			}
		}
	}
	private void drawRoomMiniMap(Batch batch, LoadedMapData dat, int offx, int offy, int pixels) {
		Block[][] roomgrid = dat.getCaveRoomGrid();
		int roomlen = roomgrid.length;
		int inroomlen = roomgrid[0].length;
		
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// The player's subsection coordinates, read with argument 0, pick the cell that gets the
		// flickering marker.
		int psubx = p.getSubsectionX(0);
		int psuby = p.getSubsectionY(0);
		
		for(int i=0; i<roomlen; i++){
			for(int j=0; j<inroomlen; j++){
				
				if(!roomgrid[i][j].isBlockedAllSides()){
					// Flagged sides are drawn with the entrance marker, and the room map never
					// shows an exit marker.
					drawRoom(batch, roomgrid[i][j].getOpenSides(), pixels*i+offx, pixels*j+offy,(i==psubx && j==psuby), roomgrid[i][j].isAnySideFlagged(), false);
				}
			}
		}
	}
	/**
	 * Draw order matters: the open tile goes first, then the markers and the player dot, and the
	 * blocking edges last so they sit on top; dirs holds true for an open side, indexed by
	 * Dir.getBooleanAryInd.
	 */
	private void drawRoom(Batch batch, boolean[] dirs, float x, float y, boolean drawPlayerLoc, boolean drawEntrance, boolean drawExit){
		batch.draw(openRoom, x, y);
		if(drawEntrance){
			batch.draw(entranceRoom, x, y);
		}
		if(drawExit){
			batch.draw(exitRoom, x, y);
		}
		if(drawPlayerLoc){
			playerLoc.setPosition(x, y);
			playerLoc.draw(batch);
		}
		if(!dirs[Dir.NORTH.getBooleanAryInd()]) batch.draw(blockN, x, y);
		if(!dirs[Dir.SOUTH.getBooleanAryInd()]) batch.draw(blockS, x, y);
		if(!dirs[Dir.EAST.getBooleanAryInd()]) batch.draw(blockE, x, y);
		if(!dirs[Dir.WEST.getBooleanAryInd()]) batch.draw(blockW, x, y);
	}
	
}
