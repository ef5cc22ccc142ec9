package era.libgdx.game.engine.gamedata.characters;

/**
 * Reusable lookup probe for AStar's maps: moved in place with setPosition, never stored.
 */
class AStarCoordSearcher extends AStarCoord {

    public AStarCoordSearcher(int x, int y, int distFromStart, int estimatedDist, AStarCoord prev) {
        super(x, y, distFromStart, estimatedDist, prev);
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
