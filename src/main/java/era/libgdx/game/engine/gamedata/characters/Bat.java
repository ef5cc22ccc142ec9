/*
 * A Boidv2 that cannot fall and, each preUpdate in which wbatClose holds for the player with 160,
 * has a 1-in-950 chance to dash for half a second. Each dash starts a cooldown: startDashing sets
 * dashDelay just above zero, preUpdate adds frame time to it until it reaches dashDelayDuration,
 * and dashDelayOver then ends it and draws the next duration between 1.8 and 2.8 seconds. A new
 * dash can only start once the cooldown is over.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

class Bat extends Boidv2 {

    private static final long serialVersionUID = 8261176192806377440L;
    
    public static final int BAT_TEAM = -2_000_000;

    public Bat(GlobalGameIDGen idGen) {
        // Adding the current map id gives bats made on different maps different values.
        super(idGen, BAT_TEAM + CurrentScene.getCurrentMapId());
        
        this.setCanWalkOver(0);
        this.canFall = false;
        this.setSoundOnNoWepAtk(20);
    }
    
    @Override
    public void startNoWepAtkAnim() {
        super.startNoWepAtkAnim();
        // Flips the sign of the jump height the superclass set and enlarges it, e.g. 10 becomes
        // -12.
        interpolationJumpHeight *= -1.2f;
    }
    
    private float dashDelay = 0;
    private float dashDelayDuration = 2f;
    public boolean onDashDelay() {
        if (dashDelay > 0) return true;
        else return false;
    }
    
    @Override
    public void preUpdate(float delta, TiledMapTileLayer layer, int z) {
        super.preUpdate(delta, layer, z);
        
        if (dashDelay > 0) {
            dashDelay += delta;
            if (dashDelay >= dashDelayDuration) {
                this.dashDelayOver();
            }
        }
        
        if (wbatClose( 
                GlobalGameData.getGlobalRef().getPlayer(),
                160) && 
                !this.isDashing() &&
                !this.onDashDelay() &&
                GameSettings.getRand().nextInt(950) < 1) {
            // Random jump attack
            this.startDashing(.5f);
        }
    }
    
    protected void dashDelayOver() {
        // A negative value stops preUpdate from counting until the next dash.
        dashDelay = -1;
        dashDelayDuration = 1.8f + GameSettings.getRand().nextFloat();
    }
    
    @Override
    public void startDashing(float duration) {
        super.startDashing(duration);
        // A tiny positive value makes onDashDelay true at once and lets preUpdate count up from
        // near zero.
        dashDelay = .000001f;
    }

}
