/*
 * Maze cell that records which of its four sides are open, using a boolean array in N S E W order,
 * and up to two flagged directions held in fixed slots. getRoomId turns an open-side pattern into
 * a code from 0 to 15, and canConnect decides whether a neighbour accepts a passage from direction
 * d. The copy constructor duplicates both arrays element by element, so a copy's sides can change
 * without affecting the source. getOpenSides hands out the live array, so callers writing into it
 * change the block.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;

public class Block extends GameData {
	private static final long serialVersionUID = 2672658804353590077L;
	// order of booleans is N S E W corresponding to array
	private final boolean[] openSides = new boolean[4];
	/**
	 * Two slots, filled slot 0 first; null marks an empty slot.
	 */
	private Dir[] flaggedSides = new Dir[2];

	public Block() {

	}

	/**
	 * Copies values rather than sharing the arrays; the Dir references themselves are shared, and
	 * a null argument throws NullPointerException.
	 */
	public Block(Block block) {
		boolean[] openSides = this.openSides;
		int len = openSides.length;
		boolean[] otherSides = block.openSides;
		for (int i = 0; i < len; i++) {
			openSides[i] = otherSides[i];
		}
		Dir[] otherFlags = block.flaggedSides;
		len = flaggedSides.length;
		for (int i = 0; i < len; i++) {
			flaggedSides[i] = otherFlags[i];
		}
	}

	public Block(boolean n, boolean s, boolean e, boolean w) {
		this.openSides[0] = n;
		this.openSides[1] = s;
		this.openSides[2] = e;
		this.openSides[3] = w;
	}

	public void closeAllSides() {
		openSides[0] = false;
		openSides[1] = false;
		openSides[2] = false;
		openSides[3] = false;
	}

	public void openAllSides() {
		openSides[0] = true;
		openSides[1] = true;
		openSides[2] = true;
		openSides[3] = true;
	}

	public boolean isAnySideFlagged() {
		if (flaggedSides[0] == null && flaggedSides[1] == null) {
			return false;
		} else
			return true;
	}

	/**
	 * Duplicates are not rejected: adding the same Dir twice fills both slots. A third add prints
	 * a warning, leaves the slots unchanged and returns false.
	 */
	public boolean addFlaggedSide(Dir flaggedSide) {
		if (flaggedSides[0] == null) {
			flaggedSides[0] = flaggedSide;
		} else if (flaggedSides[1] == null) {
			flaggedSides[1] = flaggedSide;
		} else {
			System.out.println("MORE THAN 2 FLAGGED SIDES WERE ADDED TO BLOCK!!!");
			return false;
		}

		return true;
	}

	public void resetFlaggedSides() {
		flaggedSides[0] = null;
		flaggedSides[1] = null;
	}

	/**
	 * Matches by the cardinal field rather than by identity; side must be non-null.
	 */
	public boolean flaggedSidesContains(Dir side) {
		if (flaggedSides[0] != null && flaggedSides[0].cardinal == side.cardinal
				|| flaggedSides[1] != null && flaggedSides[1].cardinal == side.cardinal) {
			return true;
		}
		return false;
	}

	public boolean isBlockedAllSides() {
		boolean[] sides = openSides;

		if (sides[0] || sides[1] || sides[2] || sides[3]) {
			return false;
		}
		return true;
	}

	public void addOpenSide(Dir dir) {
		openSides[dir.getBooleanAryInd()] = true;
	}

	public void addClosedSide(Dir dir) {
		openSides[dir.getBooleanAryInd()] = false;
	}

	public boolean[] getOpenSides() {
		return openSides;
	}

	/**
	 * Checks from most open to least open so that a three-sided block is not caught by a two-sided
	 * test. Codes are: single sides 0 to 3 (N, S, E, W), pairs 4 to 9, triples 10 to 13, all four
	 * 14, none 15. For example, with N and E open every triple test fails, n&&s and n&&w fail, and
	 * n&&e returns 5.
	 */
	public static int getRoomId(boolean[] opensides) {
		boolean n = opensides[0];
		boolean s = opensides[1];
		boolean e = opensides[2];
		boolean w = opensides[3];

		if (n && s && e && w) {
			return 14;
		} else if (n && s && e) {
			return 10;
		} else if (n && e && w) {
			return 12;
		} else if (s && e && w) {
			return 13;
		} else if (n && s && w) {
			return 11;
		} else if (n && s) {
			return 4;
		} else if (n && w) {
			return 6;
		} else if (n && e) {
			return 5;
		} else if (s && e) {
			return 7;
		} else if (s && w) {
			return 8;
		} else if (e && w) {
			return 9;
		} else if (n) {
			return 0;
		} else if (s) {
			return 1;
		} else if (e) {
			return 2;
		} else if (w) {
			return 3;
		} else
			// no open sides
			return 15;

	}

	public boolean containsDir(Dir d) {
		return openSides[d.getBooleanAryInd()];
	}

	/**
	 * A missing destination always allows the connection; otherwise the result depends only on
	 * whether dest is open on the side facing back along d, and both non-null branches run that
	 * same test.
	 */
	public static boolean canConnect(Block orig, Block dest, Dir d) {
		boolean connectOk = false;
		if (dest == null) {
			connectOk = true;
		} else if (orig == null) {
			connectOk = dest.containsDir(Dir.opposite(d));

		} else {
			connectOk = dest.containsDir(Dir.opposite(d));
		}
		return connectOk;
	}

	/**
	 * Prints the W side first, then N, S and E, with three spaces for each closed side. The loop
	 * stops before index 3 so that W can be prepended. For example, with only N and W open the
	 * result is "[" + getString(3) + getString(0) + six spaces + "]  ".
	 */
	@Override
	public String toString() {
		boolean[] sides = openSides;
		int len = sides.length;
		String result = "";
		for (int i = 0; i < len - 1; i++) {
			if (sides[i]) {
				result += Dir.getString(i);
			} else {
				result += "   ";
			}
		}
		return "[" + (sides[len - 1] ? Dir.getString(len - 1) : "   ") + result + "]  ";
	}

}
