package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Wall;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

/**
 * Caches which game characters occupy which tile positions
 *  CURRENTLY, DON'T ACCESS DIRECTLY UNLESS IN ONLY ONE THREAD
 */

public class GlobalPositionCache {

	/**
	 * Maps a tile key to the characters on it. The inner table is used as a set, and every value
	 * stored is true.
	 */
	private static Hashtable<PositionCachePoint, Hashtable<GameCharacterBasic, Boolean>> table;
	/**
	 * Holds the last key each character was registered under, so put can remove the character from
	 * its previous tile before adding it to the new one.
	 */
	private static Hashtable<GameCharacterBasic, PositionCachePoint> oldPos;
	/**
	 * A single lookup key is reused by every query. The unsynchronized getters overwrite its
	 * fields, so two threads querying at once can read each other's coordinates.
	 */
	private static final PositionCachePoint accessor;
	
	static {
		table = new Hashtable<PositionCachePoint, Hashtable<GameCharacterBasic, Boolean>>();
		oldPos = new Hashtable<GameCharacterBasic, PositionCachePoint>();
		accessor = new PositionCachePoint();
	}

	public static void clear() {
		table.clear();
		oldPos.clear();
	}

	final static String TO_STRING = "GlobalPositionCache";

	/**
	 * Returns null, never an empty enumeration, when nothing is at the tile, so callers must check
	 * for null.
	 */
	public static Enumeration<GameCharacterBasic> getGameCharsAt(int x, int y, int w, int h) {
		accessor.setTileWidth(w);
		accessor.setTileHeight(h);
		accessor.setX(x);
		accessor.setY(y);
		Hashtable<GameCharacterBasic, Boolean> reg = table.get(accessor);

		if (reg == null || reg.isEmpty()) {
			return null;
		} else {
			return reg.keys();
		}
	}
	
	/**
	 * The returned set is a live view of the tile's inner table. A put or delete touching this
	 * tile while the set is iterated makes the iterator throw ConcurrentModificationException.
	 */
	public static Set<GameCharacterBasic> getSetOfGameCharsAt(int x, int y, int w, int h) {
		accessor.setTileWidth(w);
		accessor.setTileHeight(h);
		accessor.setX(x);
		accessor.setY(y);
		Hashtable<GameCharacterBasic, Boolean> reg = table.get(accessor);

		if (reg == null || reg.isEmpty()) {
			return null;
		} else {
			return reg.keySet();
		}
	}

	public static GamePlayer getPlayer() {
		return CurrentScene.getPlayer();
	}

	public static synchronized void put(GameCharacterBasic gc) {
		if (gc.getDestroyed()) {
			delete(gc.getCachePoint(), gc);
			// The exception is thrown only to capture a stack trace for the log. Nothing
			// propagates to the caller.
			try {
				throw new Exception();
			} catch (Exception e) {
				System.err.println("TRIED TO PUT A DESTROYED GAMECHARACTERBASIC into POS CACHE");
				e.printStackTrace();
			}
			return;
		}
		// Return if the location of the thing in question has already been
		// registered with the program and has not changed
		if (gc.getCachePoint().equals(oldPos.get(gc)))
			return;

		// Register current position, removing any old one
		PositionCachePoint lastPos = oldPos.remove(gc);
		// lastPos is null the first time a character is put and after a delete. Emptied tiles are
		// removed, so table.size() counts only occupied positions.
		if (lastPos != null) {
			Hashtable<GameCharacterBasic, Boolean> posDat = table.get(lastPos);
			if (posDat != null) {
				posDat.remove(gc);
				if (posDat.isEmpty())
					table.remove(lastPos);
			}
		}
		PositionCachePoint p = gc.getCachePoint();
		Hashtable<GameCharacterBasic, Boolean> reg = table.get(p);

		if (reg != null) {
			reg.put(gc, true);
		} else {
			table.put(p.getTileHashPoint(), reg = new Hashtable<GameCharacterBasic, Boolean>());
			reg.put(gc, true);
		}
		// Both maps store getTileHashPoint(), and the unchanged-position check compares the
		// current point against that stored key.
		oldPos.put(gc, p.getTileHashPoint());
	}

	/*
	 * Call this ONLY when you're sure the location (point) of the character is
	 * located in the data.
	 */
	public static synchronized void delete(PositionCachePoint p, GameCharacterBasic gc) {
		// A missing tile is tolerated. oldPos is still cleared, so the next put registers the
		// character again.
		Hashtable<GameCharacterBasic, Boolean> reg = table.get(p);
		if (reg != null) {
			reg.remove(gc);
			if (reg.isEmpty())
				table.remove(p);
		}
		oldPos.remove(gc);
	}

	public static String getString() {
		return TO_STRING + " total positions cached " + table.size();
	}

	@Override
	public String toString() {
		return getString();
	}

	/**********************************************************
	 * Position Cache Specific Functions
	 **********************************************************/

	public static boolean containsWallAt(final int tilex, final int tiley) {
		// Tiles are 32 pixels square, so tile (3, 2) is looked up at pixel (96, 64).
		final int W = 32;
		final int H = 32;
		
		Enumeration<GameCharacterBasic> pos = getGameCharsAt( tilex * W, tiley * H, W, H);
		if (pos == null)
			return false;

		while (pos.hasMoreElements()) {
			GameCharacterBasic gc = pos.nextElement();
			if (gc instanceof Wall)
				return true;
		}
		return false;
	}

	/**
	 * Add all objects that are instances of klass to the arraylist passed in
	 * @param klass
	 * @param buf
	 * @param x
	 * @param y
	 * @param squaresRange
	 * @param objToIgnore
	 * @param ignoreSameTeam
	 * @param classToIgnore
	 * @return
	 */
	public static ArrayList<Object> getAllNearbyObjects(final Class<?> klass, ArrayList<Object> buf, final float x, final float y, final int squaresRange, final GameCharacterBasic objToIgnore, boolean ignoreSameTeam, final Class<?> classToIgnore) {
		// Square body to approximate the character shape
		final int wd = 32;
		final int hg = 32;

		// Determine the centerized x and y
		final int cx = (int) x;
		final int cy = (int) y;

		Object o;
		
		// Scans a (2r+1) by (2r+1) block in 32-pixel steps around the truncated position. With r =
		// 1 that is 9 lookups.
		for (int i=-squaresRange; i<=squaresRange; i++) {
			for (int j=-squaresRange; j<=squaresRange; j++) {
				Set<GameCharacterBasic> keyset = getSetOfGameCharsAt(cx + i * wd, cy + j * hg, wd, hg);
				if (keyset == null)
					continue;
				
				for (Object go : keyset) {
					o = go;
					// objToIgnore is left out; with ignoreSameTeam, every object on its team too.
					if (klass.isInstance(o)
						&& (classToIgnore == null || !classToIgnore.isInstance(o))
						&& ( !(o instanceof GameCharacterBasic) 
								|| !ignoreSameTeam || objToIgnore == null
								|| ! ((GameCharacterBasic) o).isOnSameTeam(objToIgnore)
								)
						&& o != objToIgnore) 
						{
							// buf is only appended to, never cleared here. Use
							// clearThenGetAryForNearbyGcbs to start from an empty list.
							buf.add(o);
						}
				}
			}
		}
		
		return buf;
	}	
	
	
	/**
	 * Runs the same search with no second ignored class and no targetability filter.
	 */
	public static Object getNearByObject(final Class<?> klass, final float x, final float y, final int squaresRange, final GameCharacterBasic objToIgnore, boolean ignoreSameTeam, final Class<?> classToIgnore) {
		return getNearByObject(klass, x, y, squaresRange, objToIgnore, ignoreSameTeam, classToIgnore, null, false);
	}
	
	public static Object getNearByObject(final Class<?> klass, final float x, final float y, final int squaresRange, final GameCharacterBasic objToIgnore, boolean ignoreSameTeam, final Class<?> classToIgnore, final Class<?> classToIgnore2, final boolean ignoreNonTargetableUnits) {
		// Square body to approximate the character shape
		final int wd = 32;
		final int hg = 32;

		// The object found; stays null while the search goes on
		Object found = null;

		// Determine the centerized x and y
		final int cx = (int) x;
		final int cy = (int) y;

		Object o;
		GameCharacterBasic gcb;
		// Returns the first match in scan order (columns from -r upward, rows within each column),
		// not the nearest one. The found == null conditions end both outer loops once the inner
		// break fires.
		for (int i=-squaresRange; i<=squaresRange && found == null; i++) {
			for (int j=-squaresRange; j<=squaresRange && found == null; j++) {
				Set<GameCharacterBasic> keyset = getSetOfGameCharsAt(cx + i * wd, cy + j * hg, wd, hg);
				if (keyset == null)
					continue;
				
				for (Object go : keyset) {
					o = go;
					// classToIgnore2 is consulted only when classToIgnore is non-null.
					if (klass.isInstance(o)
						&& (classToIgnore == null ||
								(!classToIgnore.isInstance(o) && (classToIgnore2 == null || !classToIgnore2.isInstance(o)))
							)
							)
						{
						if (o instanceof GameCharacterBasic) {
							gcb = (GameCharacterBasic) o;
							if (ignoreSameTeam && gcb.isOnSameTeam(objToIgnore))
								continue;
							if (ignoreNonTargetableUnits 
									&& !gcb.isTargetable()
								)
							{
								continue;
							}
						}
						if (o != objToIgnore) {
							found = o;
							break;
						}	
					}
				}
			}
		}

		return found;
	}

	private static ArrayList<Object> aryForNearbyGcbs = new ArrayList<Object>();

	/**
	 * Returns the same shared list every time, so each call empties the previous result. Use from
	 * a single thread only.
	 */
	public static ArrayList<Object> clearThenGetAryForNearbyGcbs() {
		aryForNearbyGcbs.clear();
		return aryForNearbyGcbs;
	}

	public static boolean xyEmpty(final float x, final float y) {
		// Looks up a 32 by 32 key at the truncated pixel position, the same way the other queries
		// do.
		Enumeration<GameCharacterBasic> dat = getGameCharsAt((int) x, (int) y, 32, 32);
		if (dat == null || !dat.hasMoreElements())
			return true;
		return false;
	}

}
