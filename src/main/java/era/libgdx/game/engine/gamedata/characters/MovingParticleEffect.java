package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

/**This moves towards its target, or towards the provided goal position when
 * there is no target. This also takes an effect which plays when it reaches
 * its destination or has colided with the target.*/
public class MovingParticleEffect extends GameCharacterBasic
{
    /**
     * Tracked target; when null the fixed goal in gx, gy is used instead.
     */
    private static final long serialVersionUID = -6817420167503121915L;
    private final GameCharacterBasic target;
    private float gx, gy;
    private final String effectOnCollideWithTarget;
    /**If true, the player is moved to this objects position*/
    private boolean transportPlayerHereAfterArriving;
    private float damageAmt;

    public MovingParticleEffect(GlobalGameIDGen idGen,
                            GameCharacterBasic target, float goalx, float goaly,
                            String effect, String effectOnCollide)
    {
        // Ghost both now and by default, and walk-over value 0.
        super( idGen,false );
        this.setCanWalkOver(0);
        this.target = target;
        gx = goalx;
        gy = goaly;
        effectOnCollideWithTarget = effectOnCollide;
        effectPath = effect;
        this.setGhost(true);
        this.setDefaultIsGhost(true);
    }//end cstor

    @Override
    protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ)
    {
        super.preUpdate(delta, layer, layerZ);

        // Re-read every frame so the projectile homes in on a moving target.
        if( target != null )
        {//follow the target, otherwise keep the goal position
            gx = target.getX();
            gy = target.getY();
        }

        GameCharacterBasic.setVelocityTowards(
                this, 200, gx, gy, false);

        // Finishes on touching the target, or only when its position equals the goal exactly under
        // Float.compare.
        if( (target != null && this.isColliding(target)) || (
                Float.compare(this.getX(), gx) == 0 &&
                        Float.compare(this.getY(), gy) == 0) )
        {
            GlobalGameData gd = GlobalGameData.getGlobalRef();
            GamePlayer p = gd.getPlayer();

            // A negative amount is flipped positive and added to the player's hp, shown as a green
            // "+N" popup.
            if (damageAmt < 0) {
                damageAmt *= -1;//make it a heal
                p.setCurrentHp(p.getCurrentHp() + damageAmt);
                // The temp builder is shared scratch, so it is cleared before use.
                com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
                builder.delete(0,builder.length());
                // The cast truncates; an amount of -12.7 shows as "+12".
                builder.append("+").append((int) damageAmt);
                CurrentScene.addPopupText(
                        builder,
                        (int) p.getCenterX()-20, (int) p.getAboveY()+22, 1.5f,
                        0.4f, 0.8f, 0.4f, 1.0f
                );
            } else {
                p.setCurrentHp(p.getCurrentHp() - damageAmt);
                CurrentScene.addPopupText(
                        damageAmt,
                        (int) p.getCenterX()-20, (int) p.getAboveY()+22, 1.5f,
                        0.8f, 0.4f, 0.4f, 1.0f
                );
            }

            // The hp popups above were placed at the player's position before this move.
            if( transportPlayerHereAfterArriving )
            {//transport the player to the position
                GlobalGameData.getGlobalRef().getPlayer().setPosition(
                        this.getX(), this.getY()
                );
            }//end if transport player here

            if( target == null )
            {//no target, just make the effect where the projectile finished
                ParticleCache.addNewEffect(
                        this.effectOnCollideWithTarget, this.getX(), this.getY()
                );
            } else {
                ParticleCache.addNewEffect(
                        this.effectOnCollideWithTarget, target
                );
            }//end else we have a valid target

            // Destroyed on the same frame it arrives, so the hp change and end effect happen once.
            setDestroyed(true);
        }//end if should disappear now

    }//end preUpdate(..)

    /**@return If true, the player is moved to this objects position*/
    public boolean isTransportPlayerHereAfterArriving() {
        return transportPlayerHereAfterArriving;
    }

    /**@param transportPlayerHereAfterArriving If true, the player is moved to this objects position*/
    public void setTransportPlayerHereAfterArriving(boolean transportPlayerHereAfterArriving) {
        this.transportPlayerHereAfterArriving = transportPlayerHereAfterArriving;
    }

    public float getDamageAmt() {
        return damageAmt;
    }

    public void setDamageAmt(float damageAmt) {
        this.damageAmt = damageAmt;
    }

}//end class MovingParticleEffect
