package era.libgdx.game.engine.gamedata.characters;

import java.util.Comparator;

/**
 * Orders AStar's queue by f = distFromStart + estimatedDist, smallest first; on a tie the node
 * nearer the goal (smaller estimatedDist) comes first.
 */
class AStarCoordHeapCompare implements Comparator<AStarCoord> {

    @Override
    public int compare(AStarCoord a, AStarCoord b) {
        int c = Integer.compare(a.getDistFromStart() + a.getEstimatedDist(), b.getDistFromStart() + b.getEstimatedDist());
        if (c != 0)
            return c;
        return Integer.compare(a.getEstimatedDist(), b.getEstimatedDist());
    }
}
