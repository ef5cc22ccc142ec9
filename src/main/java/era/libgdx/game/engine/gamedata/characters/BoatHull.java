/*
 * Moves a boat hull by its velocity, capped at 200 on each axis and never reduced by friction;
 * keeps its mast and sail placed relative to it; and carries along NPCs and items it touches. Each
 * preUpdate first clears the table of characters bumped this update, then repositions the mast and
 * then the sail. updateMovement then moves the hull with tryMove and, on success, scans a 4×4
 * block of tiles around it, where BoatHullCollisionProcessor shifts each eligible character once
 * by the hull's frame movement and reorders screen depth. isCollision also keeps the hull on water
 * tiles unless it is being thrown.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

import java.util.HashMap;

/**
 * The hull of a boat, which the mast and sail follow
 *
 */
public class BoatHull extends BoatPart  {

    private static final long serialVersionUID = -959303256138386439L;
    
    /**
     * The mast that follows this hull
     */
    private BoatMast mast;
    
    /**
     * The {@link BoatSail} placed relative to the {@link BoatMast}
     */
    private BoatSail sail;
    
    
    /**
     * Whether the player may steer this boat
     */
    protected boolean allowPlayerToControlVelocity = true;
    
    public BoatHull(GlobalGameIDGen idGen) {
        super(idGen);
        
        velocity.setMaxSpeedX(200f);
        velocity.setMaxSpeedY(200f);
        
    }
    
    public boolean isAllowPlayerToControlVelocity() {
        return allowPlayerToControlVelocity;
    }

    public void setAllowPlayerToControlVelocity(boolean allowPlayerToControlVelocity) {
        this.allowPlayerToControlVelocity = allowPlayerToControlVelocity;
    }
    
    private void lowerScreenZs() {
        float[] zs = screenZs;
        for (int i = 0; i < zs.length; i++) {
            zs[i] = 4f;
        }
    }
    
    public void setMast(BoatMast mast) {
        this.mast = mast;
    }
    
    public void setSail(BoatSail sail) {
        this.sail = sail;
    }
    
    public BoatMast getMast() {
        return this.mast;
    }
    
    public BoatSail getSail() {
        return this.sail;
    }
    
    @Override
    protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
        // Runs before movement, so each character is carried at most once per update even if it
        // turns up in several of the scanned tiles.
        this.resetCollidedTable();
        this.synchMastWithPosition();
        super.preUpdate(delta, layer, z);
        
    }
    
    /**
     * The sail is placed from the mast's new position, so the mast is moved first. The mast sits
     * at (+20, +30) from the hull, 32 above its screen Z. The sail sits at (-4, +2) from the mast,
     * 1 above it.
     */
    protected void synchMastWithPosition() {
        if (mast != null) {
            mast.setPosition(this.getX() + 20f, this.getY() + 30f);
            mast.setBoatPartScreenZ( this.getScreenZ(this.getLayerZ()) + 32f);
        }
        
        if (sail != null) {
            sail.setPosition(mast.getX() - 4f, mast.getY() + 2f);
            sail.setBoatPartScreenZ(mast.getScreenZ(this.getLayerZ()) + 1);
        }
    }
    
    
    
    private final void resetCollidedTable() {
        ((BoatHullCollisionProcessor)collisionProc).resetCollidedTable();
    }
    
    /**
     * Handles each sprite found by the hull's tile scan: eligible characters are shifted with the
     * hull, the depths of the hull and mast are adjusted, and the character is marked as on this
     * boat.
     */
    class BoatHullCollisionProcessor implements CollisionProcessor {

        private static final long serialVersionUID = 3551316308267451552L;
        
        /**
         * Holds the characters already handled since the last reset; get returns null for ones not
         * yet seen.
         */
        private HashMap<GameCharacterBasic, Boolean> collided = new HashMap<>();
        
        public void resetCollidedTable() {
            collided.clear();
        }
        
        @Override
        public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
            if (collided.get(bumped) != null) return;
            else collided.put(bumped, true);
            // The cast treats every NPC or Item reaching this point as an EntityWithStats.
            if (    (bumped instanceof GameCharacterNPC || bumped instanceof Item) &&
                    ((EntityWithStats)bumped).isCanBeMovedByBoat()) {

                GameCharacterBasic p = bumped;
                
                GameCharacterVelocity vel = mover.velocity;
                // Moves the character by the hull's own step this frame. For example, a hull vx of
                // 100 at delta 0.016 shifts it 1.6 pixels, tried through tryMove on the
                // character's own map layer.
                float movex = p.getX() + vel.x * CurrentScene.getCurrentFrameDelta();
                float movey = p.getY() + vel.y * CurrentScene.getCurrentFrameDelta();
                // The character's velocity is saved and restored around tryMove, so being carried
                // does not change its own motion.
                float ovx = p.velocity.x;
                float ovy = p.velocity.y;
                p.tryMove(movex, movey, vel.x, vel.y, CurrentScene.getSceneMapLayer(p.getLayerZ()));
                p.velocity.setX(ovx);
                p.velocity.setY(ovy);
                

                BoatHull hull = ((BoatHull)mover);
                float curZ = hull.getBoatPartScreenZ();
                int hz = hull.getLayerZ();
                float playerZ = p.getScreenZ(hz);
                // updateMovement resets the hull to NO_BOATPART_SCREENZ before scanning, so a
                // carried character below that value sets the hull 20 beneath it. The mast then
                // goes 5 beneath or above the character, depending on whether the character's y is
                // below the mast's.
                if (playerZ < curZ) {
                    hull.setBoatPartScreenZ(playerZ - 20f);
                    int z = BoatHull.this.getLayerZ();
                    float py = p.getY();
                    
                    if (BoatHull.this.mast != null) {
                        float my = BoatHull.this.mast.getY();
                        if (py < my) {
                            BoatHull.this.mast.setBoatPartScreenZ(p.getScreenZ(z) - 5);
                        } else {
                            BoatHull.this.mast.setBoatPartScreenZ(p.getScreenZ(z) + 5);
                        }
                    }
                    
                }
                

                p.setOnBoat( (BoatHull) mover );


            }
            
            
        } 
        
    }
    @Override
    protected CollisionProcessor initCollisionProcessor() {
        return new BoatHullCollisionProcessor();
    }
    
    private float boatSpeed = 200f;
    private float boatDirx = 0f;
    private float boatDiry = 0f;
    public void setBoatDirection(float dirx, float diry) {
        boatDirx = dirx;
        boatDiry = diry;
        // Each call nudges velocity by a tenth of the acceleration times the direction, e.g.
        // accelX() of 50 with dirx 1 adds 5.
        this.velocity.setX(this.velocity.x + accelX()/10f * boatDirx);
        this.velocity.setY(this.velocity.y + accelY()/10f * boatDiry);

    }
    
    
    
    @Override
    public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
        // A cursor click stops the hull outright; since friction is a no-op, nothing else slows it
        // down.
        this.getVelocity().setX(0);
        this.getVelocity().setY(0);
        return true;
    }
    

    
    /**
     * Returns tryMove's status; updateMovement treats any non-negative value as a move that went
     * through.
     */
    @Override
    protected int updateBoatPartMovement(float delta) {
        // Check for obstacles, check if there is an NPC in the way
        return this.tryMove(
                this.getX() + (delta * velocity.x), 
                this.getY() + (delta * velocity.y), 
                velocity.x,
                velocity.y,
                CurrentScene.getSceneMapLayer( this.getLayerZ() ) );
                
    }
    
    @Override
    protected void updateMovement(float delta, TiledMapTileLayer layer, int z) {
        float prevScreenZ = this.getBoatPartScreenZ();
        // Clears the previous depth override so the collision processor can set a fresh one this
        // update.
        useDefaultScreenZ();
        int success = updateBoatPartMovement(delta);
        
        if ( success >= 0 ) {
            // Check the tiles around the hull for characters and items to carry along
            int cx = (int) (this.getX() / 32f);
            int cy = (int) (this.getY() / 32f);
            
            for (int xMod = -1; xMod <= 2; xMod++) {
                for (int yMod = -1; yMod <= 2; yMod++) {
                    checkSpriteCollisions(
                            (cx + xMod) * 32, 
                            (cy + yMod) * 32, 
                            32, 
                            32, collisionProc);
                }
            }
        }
        
        float boatPartScreenZ = this.getBoatPartScreenZ();
        if (Float.compare(boatPartScreenZ, NO_BOATPART_SCREENZ) == 0) {
            boatPartScreenZ = prevScreenZ;
        }
        
        
    }
    
    protected boolean onlyMoveOverWater = true;
    public boolean isOnlyMoveOverWater() {
        return onlyMoveOverWater;
    }

    public void setOnlyMoveOverWater(boolean onlyMoveOverWater) {
        this.onlyMoveOverWater = onlyMoveOverWater;
    }
    
    /* Besides the regular collision, a boat restricted to water collides with
     * any non-water tile unless it is being thrown
     */
    @Override
    public boolean isCollision(float x, float y, TiledMapTileLayer layer, boolean centerIfBumpedTile) {
        // The cell is looked up at (int)x and (int)y; a missing cell or tile counts as not water.
        boolean reg = super.isCollision(x, y, layer, centerIfBumpedTile);
        boolean headedToWater = false;
        int cx = (int)x;
        int cy = (int)y;
        TiledMapTileLayer.Cell cell = layer.getCell(cx, cy);
        if (cell != null) {
            TiledMapTile tile = cell.getTile();
            if (tile != null) {
                headedToWater = isWaterTile( tile );
            }
        }
        // An ordinary collision takes precedence; otherwise a water-only hull is blocked by
        // non-water unless isDuringThrow.
        if (reg) return true;
        if (onlyMoveOverWater) {
            if (!headedToWater && !isDuringThrow()) {
                return true;
            }
        } 
        return false;
        
    }
    
    /**
     * Left empty, so the hull keeps its velocity between updates.
     */
    @Override
    protected void applyFriction(float delta) {
        
    }
    
    @Override
    protected boolean partOfCharsBoat(GameCharacterBasic gc) {
        // True only when the character is riding this exact hull.
        BoatHull hull = gc.getRidingBoat();
        if (hull != null) {
            if (hull == this) {
                return true;
            }
        } 
        return false;
    }
    
    

}
