/*
 * Declares two callbacks: one for when a battler attacks a victim with a usable, and one for when
 * it is attacked.
 */
package era.libgdx.game.engine.gamedata.characters;

public interface Battler { 
    
    public void onPerformAttack(GameWorldBattler battlerVictim, GameUsable usable);
    public void onAttacked(GameWorldBattler attacker, GameUsable usable);
    
}
