/*
 * An integer path coordinate, linked back through prev and forward through a settable front.
 */
package era.libgdx.game.engine.gamedata.characters;

public interface PathCoord
{
    public PathCoord prev();
    public PathCoord front();
    public void setFront(PathCoord front);
    public int getX();
    public int getY();
}//end PathCoord interface
