package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;

/**
 * A pixel position used as a GlobalPositionCache key. Equality and hashCode are by tile
 * (x / tileWidth, y / tileHeight), computed on the fly, so every pixel position inside one tile
 * finds the same entry. Keys stored in the cache come from getTileHashPoint(), never the live point.
 */
public class PositionCachePoint extends GameData {

	private static final long serialVersionUID = 3904711648725339201L;

	private int x;
	private int y;
	private int tileWidth = 32;
	private int tileHeight = 32;

	public PositionCachePoint() {
	}

	public PositionCachePoint(int x, int y, int tileWidth, int tileHeight) {
		this.x = x;
		this.y = y;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setTileWidth(int tileWidth) {
		this.tileWidth = tileWidth;
	}

	public void setTileHeight(int tileHeight) {
		this.tileHeight = tileHeight;
	}

	private int getTileX() {
		return x / tileWidth;
	}

	private int getTileY() {
		return y / tileHeight;
	}

	/** A new, independent point at the origin of this point's tile, with the same tile size. */
	public PositionCachePoint getTileHashPoint() {
		return new PositionCachePoint(getTileX() * tileWidth, getTileY() * tileHeight, tileWidth, tileHeight);
	}

	@Override
	public int hashCode() {
		return 31 * getTileX() + getTileY();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof PositionCachePoint))
			return false;
		PositionCachePoint other = (PositionCachePoint) obj;
		return getTileX() == other.getTileX() && getTileY() == other.getTileY();
	}
}
