/*
 * Tracks up to three items a battler is invoking at once, one per hand plus a skill, and forwards
 * each frame's update to whichever are set. Only the setters change the slots; a null slot is
 * skipped, so clearing one stops its updates.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

class AbilityInvokings extends GameData {

    private static final long serialVersionUID = 244172297334826127L;


    public static final int GAME_ABILITY_COUNT = 300; //room for 300 potential abilities that the game could use

    private Item invokingRight;
    private Item invokingLeft;
    private Item skillBeingUsed;

    /**
     * Updates run right hand, then left hand, then skill, each getting the same battler, delta,
     * layer and z.
     */
    public void update(GameWorldBattler user, float delta, TiledMapTileLayer layer, int layerZ)
    {
        if(invokingRight != null )
        {
            invokingRight.updateInvoking(user, delta, layer, layerZ);
        }

        if(invokingLeft != null)
        {
            invokingLeft.updateInvoking(user, delta, layer, layerZ);
        }

        if(skillBeingUsed != null)
        {
            skillBeingUsed.updateInvoking(user, delta, layer, layerZ);
        }
    }

    public Item getSkillBeingUsed() {
        return skillBeingUsed;
    }

    public void setSkillBeingUsed(Item skillBeingUsed) {
        this.skillBeingUsed = skillBeingUsed;
    }

    /**
     * Callers get true no matter which slots are filled.
     */
    public boolean canMove()
    {
        //movement is always allowed while invoking
        return true;
    }

    public Item getInvokingRight() {
        return invokingRight;
    }

    public void setInvokingRight(Item invokingRight) {
        this.invokingRight = invokingRight;
    }

    public Item getInvokingLeft() {
        return invokingLeft;
    }

    public void setInvokingLeft(Item invokingLeft) {
        this.invokingLeft = invokingLeft;
    }





}
