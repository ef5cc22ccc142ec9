package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**
 * GameCharacterBasic designated to be a part of a boat
 *
 */
public class BoatPart extends ConstructableEntity {

    private static final long serialVersionUID = -6845811768612963305L;
    
    /**
     * If an object has this screenZ then it will use the default screenZ calculation.
     */
    protected static final float NO_BOATPART_SCREENZ = 19_888_822f;
    
    /**
     * Screen Z override for this part, so it can be drawn relative to the hull;
     * {@link #NO_BOATPART_SCREENZ} means the default calculation is used.
     */
    private float boatPartScreenZ = NO_BOATPART_SCREENZ;
    

    public BoatPart(GlobalGameIDGen idGen, boolean cacheImmediate) {
        super(idGen, cacheImmediate);
        
        // Boat parts are ghosts by default.
        this.setGhost(true);
        this.setDefaultIsGhost(true);
    }
    
    public BoatPart(GlobalGameIDGen idGen) {
        this(idGen, /*cacheImmediate*/false);
        
    }
    
    /**
     * The default behavior will be to not move with an angle or speed as this boat part should be controlled by the
     * BoatHull this BoatPart is configured to follow
     */
    @Override
    protected void updateMovement(float delta, TiledMapTileLayer layer, int z) {
    }
    
    protected int updateBoatPartMovement(float delta) {
        // The default result counts as success for callers that check for 0 or more.
        return 0;
    }
    
    @Override
    public float getScreenZ(int id) {
        // An override returns the same Z for every id.
        if (Float.compare(boatPartScreenZ, NO_BOATPART_SCREENZ) == 0) {
            return super.getScreenZ(id);
        } else {
            return boatPartScreenZ;
        }
    } 
    
    public void useDefaultScreenZ() {
        boatPartScreenZ = NO_BOATPART_SCREENZ;
    }

    public float getBoatPartScreenZ() {
        return boatPartScreenZ;
    }


    public void setBoatPartScreenZ(float boatPartScreenZ) {
        this.boatPartScreenZ = boatPartScreenZ;
    }
    
    @Override
    protected void applyLiquidMods(TiledMapTileLayer layer) {
    }
    
    @Override
    public boolean onProjectileCollision(GameProjectile proj) {
        // The hit applies, and true is returned, only when the projectile's user is not riding the
        // boat this part belongs to.
        boolean destroyOk = false;
        if (!partOfCharsBoat( proj.getUser() )) {
            proj.applyOnTarget(this);
            destroyOk = true;
        }
        return destroyOk;
    }
    
    protected boolean partOfCharsBoat(GameCharacterBasic gc) {
        return false;
    }
    
    @Override
    public boolean onNPCCollide(GameCharacterBasic other) {
        // Boat parts never take part in NPC collisions.
        return false;
    }

}
