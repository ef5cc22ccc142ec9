package era.libgdx.game.engine.scenes;

import era.libgdx.game.engine.gamedata.characters.GameData;

/**
 * A (tileX, tileY) value key for LoadedMapData's saved resource tiles; equal and hashed by x,y.
 */
class Point extends GameData {

	private static final long serialVersionUID = 5120463187744201846L;

	private int x;
	private int y;

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	@Override
	public int hashCode() {
		return 31 * x + y;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Point))
			return false;
		Point other = (Point) obj;
		return x == other.x && y == other.y;
	}
}
