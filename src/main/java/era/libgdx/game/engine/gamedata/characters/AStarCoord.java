package era.libgdx.game.engine.gamedata.characters;

/**
 * A tile node of an AStar search: tile x,y, the distance travelled from the start (g), the
 * estimated distance to the goal (h) and the node it was reached from.
 * Equal to any AStarCoord (the searcher included) on the same tile, so it can serve as a hash key.
 * x and y have no public setter: a node stored in a map must never move.
 */
class AStarCoord {

    protected int x;
    protected int y;
    private int distFromStart;
    private final int estimatedDist;
    private AStarCoord prev;

    public AStarCoord(int x, int y, int distFromStart, int estimatedDist, AStarCoord prev) {
        this.x = x;
        this.y = y;
        this.distFromStart = distFromStart;
        this.estimatedDist = estimatedDist;
        this.prev = prev;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getDistFromStart() {
        return distFromStart;
    }

    public void setDistFromStart(int distFromStart) {
        this.distFromStart = distFromStart;
    }

    public int getEstimatedDist() {
        return estimatedDist;
    }

    public AStarCoord getPrev() {
        return prev;
    }

    public void setPrev(AStarCoord prev) {
        this.prev = prev;
    }

    // instanceof, not getClass(): the AStarCoordSearcher probe must find stored nodes.
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AStarCoord))
            return false;
        AStarCoord other = (AStarCoord) obj;
        return x == other.x && y == other.y;
    }

    // Computed from the current x,y, because the searcher moves.
    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
