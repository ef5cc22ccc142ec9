/*
 * A ghost sprite, drawn in front of almost everything, that marks one of nine boat headings.
 * setArrowDirection snaps a direction to -1, 0 or 1 on each axis, stores it in velocity and sets
 * the matching rotation. setPositionAroundBoat reads that stored velocity to place the arrow
 * against a BoatHull. Friction, movement and liquid effects are no-ops, so the stored direction is
 * never decayed or applied as motion.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class BoatDirectionArrow extends GameCharacterBasic {

    private static final long serialVersionUID = 4150666270838573814L;
    
    /**
     * Render the boat direction arrow in front of almost anything
     */
    private static final int SCREEN_Z_INFRONT = Integer.MAX_VALUE;
    
    
    public BoatDirectionArrow(GlobalGameIDGen idGen, float vx, float vy) {
        super(idGen, /*cacheImmediate*/false);
        
        this.setGhost(true);
        this.setDefaultIsGhost(true);
        
        this.setSprSize(32, 32);
        this.setSprOriginXY(16f, 16f);
        this.setToSingleFrame();
        this.setSprTextureRegion(18, 18);
        this.setSteppingAnim(false);
        this.setArrowDirection(vx, vy);
        this.setIgnoreAllSpriteCollisions(true);
        this.setScreenZInfront();
        this.setCanFall(false);
    }
    
    private void setScreenZInfront() {
        // Every entry of screenZs gets the same value, so the arrow sorts in front whatever entry
        // is read.
        for (int i = 0; i < screenZs.length; i++) {
            screenZs[i] = SCREEN_Z_INFRONT;
        }
    }
    
    /*
     * Rounds the direction to -1, 0 or 1 on each axis and rotates the arrow to point that way
     */
    public void setArrowDirection(float vx, float vy) {

        // Math.round also turns NaN into 0. Clamping then maps e.g. (0.6, -2.3) to (1, -1), which
        // gets 135 and, after the final negation, -135 degrees.
        vx = Math.round(vx);
        vy = Math.round(vy);
        
        if (vx < -1f) {
            vx = -1f;
        } else if (vx > 1f) {
            vx = 1f;
        }
        if (vy < -1f) {
            vy = -1f;
        } else if (vy > 1f) {
            vy = 1f;
        }
        this.velocity.setX(vx);
        this.velocity.setY(vy);
        if (vx == 1f && vy == 1f) {
            this.setSprRotation(45f);
        } else if (vx == 1f && vy == 0f) {
            this.setSprRotation(90f);
        } else if (vx == 1f && vy == -1f) {
            this.setSprRotation(135f);
        } else if (vx == 0f && vy == 1f) {
            this.setSprRotation(0f);
        } else if (vx == 0f && vy == 0f) {
            // A zero vector points the same way as (0, 1).
            this.setSprRotation(0f);
        } else if (vx == 0f && vy == -1f) {
            this.setSprRotation(180f);
        } else if (vx == -1f && vy == 1f) {
            this.setSprRotation(315f);
        } else if (vx == -1f && vy == 0f) {
            this.setSprRotation(270f);
        } else if (vx == -1f && vy == -1f) {
            this.setSprRotation(225f);
        }
        
        // Negating every angle turns the table's rotations the opposite way round.
        this.setSprRotation(this.getSprRotation()*-1);
        
    }
    
    @Override
    protected void applyFriction(float delta) { }
    
    @Override
    protected void updateMovement(float delta, TiledMapTileLayer layer, int layerZ) { 
    }
    
    @Override
    protected void applyLiquidMods(TiledMapTileLayer layer) { /* No change */ }

    @Override
    public void setDestroyed(boolean destroyed) {
        super.setDestroyed(destroyed);
        if (destroyed) System.out.println("destroying boat arrow??");
    }
    
    public void setPositionAroundBoat(BoatHull hull) {
        float vx = this.velocity.getX();
        float vy = this.velocity.getY();
        
        float offx = 0f;
        float offy = 0f;
        
        float hspace = 1.3f;
        float wspace = 1.1f;
        
        // An axis value of 1 puts the arrow at the far edge of the scaled hull, 0 at its middle
        // and -1 at its origin. For example, with a 64-wide hull at scale 1 and vx 1, 64 × 1.1 =
        // 70.4, and subtracting 22 gives 48.4.
        if (Float.compare(vx, 1f) == 0) {
            offx = hull.getDrawSizeW()*hull.getSprScaleX();
        } else if (Float.compare(vx, 0f) == 0) {
            offx = hull.getDrawSizeW()*hull.getSprScaleX()/2f;
        }
        
        if (vy == 1) {
            offy = hull.getDrawSizeH()*hull.getSprScaleY();
        } else if (Float.compare(vy, 0f) == 0) {
            offy = hull.getDrawSizeH()*hull.getSprScaleY()/2f;
        }
        
        // Scaling by 1.1 and 1.3 pushes the arrow outward from the hull's edge.
        offx *= wspace;
        offy *= hspace;
        
        // Center based on arrow width
        offx -= 22f;
        // Center based on arrow height
        offy -= 18;
        
        this.setPosition(hull.getX() + offx, hull.getY() + offy);
    }
    

}
