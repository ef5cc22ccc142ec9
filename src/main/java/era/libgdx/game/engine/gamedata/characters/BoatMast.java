package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * The mast of a boat
 *
 */
public class BoatMast extends BoatPart {

    private static final long serialVersionUID = -2639469195470151241L;

    public BoatMast(GlobalGameIDGen idGen) {
        super(idGen);
    }
    
    @Override
    protected void updateMovement(float delta, TiledMapTileLayer layer, int z) {
        // The mast is positioned by its hull, not by its own velocity
    }
    
    @Override
    protected boolean partOfCharsBoat(GameCharacterBasic gc) {
        BoatHull hull = gc.getRidingBoat();
        if (hull != null) {
            if (hull.getMast() == this) {
                return true;
            }
        } 
        return false;
    }

}
