/*
 * A still ghost puddle that the player uses by clicking it or by trying to put it in the
 * inventory. Within range, it fills the player's least filled liquid container and shows a popup.
 * With no container, it raises hydration, capped at the max-hydration stat, and plays a sound.
 * Either way the puddle is then destroyed. Out of range, it shows a too-far popup and reports
 * failure.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

/**Player fills their least filled container if they have one. Otherwise the
 * player drinks from it and gets their hydration replenished slightly.
 */
public class Puddle extends GameCharacterNPC {
    private static final long serialVersionUID = -1926417804883880947L;

    public Puddle(GlobalGameIDGen idgen) {
        super(idgen);
        this.setTextureRegionX(15);
        this.setTextureRegionY(22);
        this.setSprAnimHorzFrames(1);
        this.setSprAnimVertFrames(1);
        this.setStandingAnimFrame(0);
        this.setUseDirectionalAnimations(false);

        this.setSprWidth(32);
        this.setSprHeight(32);

        GameCharacterVelocity vel = this.velocity;
        // Zero max speed on both axes keeps the puddle from moving.
        vel.setMaxSpeedX(0);
        vel.setMaxSpeedY(0);

        this.setIsOnlyDrawStandingFrame(true);
        this.setGhost(true);
    }//end cstor

    @Override
    public float getScreenZ(int id)
    {
        return -1.99999E06f;
    }//end getScreenZ(..)

    @Override
    public boolean onPlayerTryingToPutInInventory(GamePlayer p)
    {
        // Inventory attempts reuse the click handling. onCursorClickedOn reads neither argument,
        // so passing nulls is harmless here.
        return this.onCursorClickedOn(null, null);
    }//end onPlayerTryingToPutInInventory(..)

    @Override
    public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {

        GlobalGameData gd = GlobalGameData.getGlobalRef();
        GamePlayer p = gd.getPlayer();

        // Range check with distance 128. Failing it leaves the puddle in place and returns false.
        if (wbatClose(p, 128))
        {
            LiquidContainer container = p.getLeastFilledContainer();
            if (container != null)
            {
                container.fill(1, 10);
                container.setLiquidId(1);
                CurrentScene.addPopupText("Container Filled!", (int) p
                        .getCenterX(), (int)p.getAboveY(), 1.2f, .3f, .3f,
                        .8f, 1.f);
                setDestroyed(true);
            } else {
                p.addSlowNotification("\"Gulp!\"");
                int id = GameWorldBattler.getHydrationId();
                float
                        maxHydra = p.getOtherStat(GameWorldBattler.getMaxHydrationId());
                // Hydration rises by 10 but never above the max stat. For example, 95 with a max
                // of 100 becomes 100.
                p.changeOtherStats(id, Math.min(p.getOtherStat(id) + 10f,
                        maxHydra));
                Sounddb.playNewSound(32, 1.f);
                setDestroyed(true);
            }//end if container not full
        } else {
            CurrentScene.tooFarPopup(p);
            return false;
        }

        return true;
    }//end onCursorClickedOn(..)

}//end class Puddle
