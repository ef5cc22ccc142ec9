package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * Animates with the current wind speed.
 *
 */
public class BoatSail extends BoatPart {

    private static final long serialVersionUID = 8321360828959327309L;

    public BoatSail(GlobalGameIDGen idGen) {
        super(idGen);
    }
    
    @Override
    protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
        super.preUpdate(delta, layer, z);
        // Runs every update, so the sail's animation speed follows the current wind speed.
        this.synchStepAnimation();
    }
    
    
    private void synchStepAnimation() {
        this.setSteppingAnim(true);
        this.setNormalAnimSpeed(CurrentScene.getWindSpeed());
    }
    
    // The default behavior will be to not move with an angle or speed as this boat part should be controlled by the
    // BoatHull this BoatPart is configured to follow
    @Override
    protected void updateMovement(float delta, TiledMapTileLayer layer, int z) {
        
    }
    
    @Override
    protected boolean partOfCharsBoat(GameCharacterBasic gc) {
        BoatHull hull = gc.getRidingBoat();
        if (hull != null) {
            if (hull.getSail() == this) {
                return true;
            }
        } 
        return false;
    }

}
