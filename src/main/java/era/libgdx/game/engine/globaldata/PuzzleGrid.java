/*
 * Builds random grids of connected blocks from a seed and can widen a grid with exit corridors.
 * createGrid allocates the grid and a matching array of queued-position flags. GridGenerator then
 * grows blocks outward from the start cell through a static first-in first-out queue and closes
 * every cell left empty. extendExits copies a finished grid into one with a one-cell border and
 * runs a corridor from each flagged side to that border, moving the flag to the corridor's end.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

/** Holds a randomly generated grid of puzzle blocks. */
public class PuzzleGrid extends GameData {

	private static final long serialVersionUID = -7955301287291664744L;
	private Block[][] grid;
	/** Marks grid positions already queued by the grid generator. */
	private boolean[][] alreadyAwaiting;
	
	public PuzzleGrid() {
		
	}
	
	public Block[][] createGrid(long seed, int sizex, int sizey, int startx, int starty) {
		grid = new Block[sizex][sizey];
		// Only needed while generating, so it is dropped right after.
		alreadyAwaiting = new boolean[sizex][sizey];
		GridGenerator.createGrid(seed, grid, alreadyAwaiting, sizex, sizey, startx, starty);
		
		alreadyAwaiting = null;
		return grid;
	}
	
	/**
	 * Precondition: grid is rectangular, non-empty and free of null cells, as createGrid produces,
	 * since every cell's flags are read. The result is two cells larger in each dimension, and the
	 * input blocks' flagged sides are cleared as a side effect.
	 */
	public static Block[][] extendExits(Block[][] grid) {
		int leni = grid.length;
		final int EXTEND = 2;
		Block[][] newGrid = new Block[grid.length+EXTEND][grid[0].length+EXTEND];
		
		Block block;
		
		for (int i = 0; i < leni; i++) {
			int lenj = grid[i].length;
			for (int j = 0; j < lenj; j++) {
				// Old cell i, j lands at i+1, j+1, leaving a one-cell border.
				newGrid[i+1][j+1] = grid[i][j];
			}
		}
		
		// Extend each flagged side with a corridor of blocks up to the edge of the new grid
		for (int i = 0; i < leni; i++) {
			int lenj = grid[i].length;
			for (int j = 0; j < lenj; j++) {
				block = grid[i][j];
				// North is increasing j, and the block now sits at j+1, so the corridor starts at
				// j+2 and runs to the last row. Example: a 3x3 grid with a NORTH-flagged block at
				// 1, 2 gets one corridor cell at 2, 4, which carries the NORTH flag. Corridor
				// cells replace whatever the cell held.
				if (block.flaggedSidesContains(Dir.NORTH))
					for (int k = j+EXTEND; k < newGrid[i].length; k++) {
						Block newblock = (newGrid[i+1][k] = new Block());
						newblock.addOpenSide(Dir.NORTH);
						newblock.addOpenSide(Dir.SOUTH);
						if (k == newGrid[0].length-1) {
							newblock.addFlaggedSide(Dir.NORTH);
						}
					}
				// Here k starts at j, the cell just below the block's new position j+1, and runs
				// down to row 0, which receives the SOUTH flag.
				if (block.flaggedSidesContains(Dir.SOUTH))
					for (int k = j+0; k > -1; k--) {
						Block newblock = (newGrid[i+1][k] = new Block());
						newblock.addOpenSide(Dir.NORTH);
						newblock.addOpenSide(Dir.SOUTH);
						if (k == 0) {
							newblock.addFlaggedSide(Dir.SOUTH);
						}
					}
				if (block.flaggedSidesContains(Dir.EAST)) {
					
					// East is increasing i, from the cell past the block's new position i+1 to the
					// last column.
					for (int k = i+EXTEND; k < newGrid.length; k++) {
						
						Block newblock = (newGrid[k][j+1] = new Block());
						newblock.addOpenSide(Dir.WEST);
						newblock.addOpenSide(Dir.EAST);
						if (k == newGrid.length-1) {
							newblock.addFlaggedSide(Dir.EAST);
						}
					}
				}
				if (block.flaggedSidesContains(Dir.WEST))
					for (int k = i+0; k > -1; k--) {
						Block newblock = (newGrid[k][j+1] = new Block());
						newblock.addOpenSide(Dir.WEST);
						newblock.addOpenSide(Dir.EAST);
						if (k == 0) {
							newblock.addFlaggedSide(Dir.WEST);
						}
					}
				// The flag moves from the inner block to the corridor's edge cell.
				if (block.isAnySideFlagged()) block.resetFlaggedSides();
			}
		}
		
		// Fill the remaining border cells with empty blocks
		int len = newGrid.length;
		final int lastRow = newGrid[0].length-1;
		for (int i = 0; i < len; i++) {
			// Each of these inner loops runs exactly once, for index 0 and for the last index, so
			// only border cells still null get an empty block.
			for (int j = 0; j < 1; j++) {
				if (newGrid[i][j] == null) {
					newGrid[i][j] = new Block();
				}
			}
			for (int j = lastRow; j > lastRow-1; j--) {
				if (newGrid[i][j] == null) {
					newGrid[i][j] = new Block();
				}
			}
		}
		
		len = newGrid[0].length;
		final int lastCol = newGrid.length-1;
		for (int j = 0; j < len; j++) {
			for (int i = 0; i < 1; i++) {
				if (newGrid[i][j] == null) {
					newGrid[i][j] = new Block();
				}
			}
			for (int i = lastCol; i > lastCol-1; i--) {
				if (newGrid[i][j] == null) {
					newGrid[i][j] = new Block();
				}
			}
		}
		return newGrid;
	}
	
	public Block[][] getGrid() {
		return grid;
	}
	public void setGrid(Block[][] grid) {
		this.grid = grid;
	}
	
	/** Randomly generates a grid of connected blocks */
	static class GridGenerator {
		/**
		 * Static and shared by every grid built; it is empty again once populateGrid's chain of
		 * calls ends.
		 */
		private static LinkedList<int[]> awaitingPlacement = new LinkedList<int[]>();
		
		public static void createGrid(long seed, Block[][] grid, boolean[][] alreadyAwaiting, int maxx, int maxy, int startx, int starty) {
			// The start block's open sides decide which neighbours are queued first; those first
			// neighbours are not marked in alreadyAwaiting.
			Block init = new Block(true, false, true, false);
			grid[startx][starty] = init;
			Random r = new Random(seed);
			addAdjacentsToAwaitingPlacement(r, awaitingPlacement, alreadyAwaiting, grid, init, maxx, maxy, startx, starty);
			populateGrid(r, grid, awaitingPlacement, alreadyAwaiting, maxx, maxy);
			int columnlen = Integer.MAX_VALUE;
			int rowlen = grid.length;
			
			for (int j = maxy-1; j > -1; j--) {
				for (int i = 0; i < rowlen; i++) {
					// Replace all null blocks with closed blocks
					Block cell;
					if ((cell = grid[i][j]) == null) {
						
						cell = (grid[i][j] = new Block(false, false, false, false));
					}
				}
			}
		}
		
		/** Queues the in-bounds neighbours that the given block opens towards. */
		private static void addAdjacentsToAwaitingPlacement(Random r, Queue<int[]> awaitingPlacement, boolean[][] alreadyAwaiting, 
				Block[][] grid, Block curBlock, int maxx, int maxxy,
					int x, int y) {
			Dir[] dirs = Dir.values();
			int len = dirs.length;
			for (int i = 0; i < len; i++) {
				Dir d = dirs[i];
				int nx, ny;
				nx = d.xmag+x;
				ny= d.ymag+y;
				if (isInBounds(nx, ny, maxx, maxxy) && curBlock.containsDir(d)) {
					int[] pos = new int[2];
					pos[0] = nx;
					pos[1] = ny;
					awaitingPlacement.add(pos);
				}
			}
		}
		
		private static boolean isInBounds(int testx, int testy, int maxx, int maxy) {
			return testx < maxx && testy < maxy && testx > -1 && testy > -1;
			
		}
		private static boolean[] blockSideBuilder = new boolean[4];
		private static boolean[] mustConnectDirs = new boolean[4];
		/**
		 * A permutation of 0..3 kept across calls, so each shuffle continues from the previous
		 * order instead of starting fresh.
		 */
		private static final int[] indicies = new int[]
				{0, 1, 2, 3};
		/** Takes the next awaiting position, builds a block there whose sides
		 * connect to its neighbours, queues the newly reachable neighbours and
		 * continues until no positions are awaiting.
		 */
		public static void populateGrid(Random r, Block[][] grid, Queue<int[]> awaiting, boolean[][] alreadyAwaiting, int maxx, int maxy) {
			// Each call handles one queued position and then recurses, so the chain ends only when
			// the queue is empty, and its depth grows with the number of positions handled.
			int[] pos = awaiting.poll();
			if (pos == null) return;
			int x = pos[0];
			int y = pos[1];
			boolean[] canConnectDirs = blockSideBuilder;
			int len = canConnectDirs.length;
			boolean canConnectInDir;
			int adjx;
			int adjy;
			for (int i = 0; i < len; i++) {
				canConnectDirs[i] = false;
				mustConnectDirs[i] = false;
			}
			
			Block buildingBlock = null;
			Block thisBlock = null;
			/*
			 * First scan: free in-bounds neighbours can connect; existing neighbours
			 * that can connect must connect.
			 */
			Dir[] dirs = Dir.values();
			Dir dir;
			int mustConnectCount = 0;
			int canConnectCount = 0;
			for (int i = 0, sz = dirs.length; i < sz; i++) {
				dir = dirs[i];
				adjx = x + dir.xmag;
				adjy = y + dir.ymag;
				if (adjx >= maxx || adjy >= maxy || adjx < 0 || adjy < 0) {
					canConnectInDir = false;
				}
				else {
					Block adjBlock;
					if ((adjBlock = grid[adjx][adjy]) == null) {
						canConnectInDir = true;
					}
					else {
						// thisBlock is still null at this point, so an existing neighbour that can
						// connect marks this side as must-connect.
						if (Block.canConnect(thisBlock, adjBlock, dir)) {
							canConnectInDir = true;
							mustConnectCount++;
							mustConnectDirs[dir.getBooleanAryInd()] = true;
						}
						else {
							canConnectInDir = false;
						}
					}
				}
				if (canConnectInDir == true) {
					canConnectCount++;
				}
				canConnectDirs[dir.getBooleanAryInd()] = canConnectInDir;
			}
			/*
			 * Second scan: in shuffled order, pick which of the connectable
			 * directions must connect and queue their free neighbours.
			 */
			for (int i = 0; i < 4; i++) {
				// Values read from the permutation are themselves valid indices, so four random
				// swaps keep it a permutation of 0..3.
				int first = indicies[r.nextInt(len)];
				int second = indicies[r.nextInt(len)];
				int buf = indicies[first];
				indicies[first] = indicies[second];
				indicies[second] = buf;
			}
			// diff counts the free neighbours, that is, connectable sides with no block yet.
			int diff = canConnectCount - mustConnectCount;
			int mustConnectAmt = mustConnectCount;
			mustConnectCount = 0;
			int i;
			for (int ind = 0, sz = mustConnectDirs.length; ind < sz; ind++) {
				i = indicies[ind];
				if (canConnectDirs[i] == true) {
					// With two or more free neighbours, only the first mustConnectAmt+1
					// connectable sides in shuffled order are taken. Later ones are skipped,
					// though a side marked in the first scan stays open in the block. Example:
					// three free neighbours and no existing ones give one open side; with diff
					// below 2, every connectable side opens.
					if (diff >= 2 && mustConnectCount > mustConnectAmt)
						continue;
					mustConnectDirs[i] = true;
				}
				
				if (mustConnectDirs[i]) {
					
					mustConnectCount++;
					int[] adjacentPos = new int[2];
					dir = dirs[i];
					// mustConnectDirs is set only for in-bounds sides, so these indices stay
					// within the grid.
					adjx = x + dir.xmag;
					adjy = y + dir.ymag;
					// Only queue unoccupied positions that are not already awaiting
					if (grid[adjx][adjy] != null || alreadyAwaiting[adjx][adjy])
						continue;
					adjacentPos[0] = adjx;
					adjacentPos[1] = adjy;
					// This appends to the static queue, the same object createGrid passes in as
					// awaiting.
					awaitingPlacement.add(adjacentPos);
					alreadyAwaiting[adjx][adjy] = true;
					
					
				}
			}
			boolean[] mustConnect = mustConnectDirs;
			// The block's sides are exactly the must-connect flags, including sides skipped above.
			grid[x][y] = new Block(mustConnect[0], mustConnect[1], mustConnect[2], mustConnect[3]);
			populateGrid(r, grid, awaiting, alreadyAwaiting, maxx, maxy);
		}
		
	}
	
}
