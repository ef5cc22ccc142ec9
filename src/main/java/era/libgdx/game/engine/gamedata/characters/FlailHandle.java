package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**An item that, when equipped, adds a snake flail to the character wearing it.
 * @see GameCharacterNPC
 * @see Item*/
public class FlailHandle extends Item{
    private static final long serialVersionUID = 6762594724721037903L;

    public FlailHandle(GlobalGameIDGen idgen, int id, int iconX, int iconY) {
        super(idgen, id, iconX, iconY);
    }

    public FlailHandle(GlobalGameIDGen idgen, int id, int iconX, int iconY, int itemEffectId) {
        super(idgen, id, iconX, iconY, itemEffectId);
    }

    @Override
    public void onEquipped(GameCharacterNPC npc, byte slot) {
        super.onEquipped(npc, slot);
        // Below level 70 the flail speed is 1.5, and from level 70 on it is 2.5.
        float flailSpd = npc.getUnitLevel() < 70 ? 1.5f : 2.5f;
        // A new flail is added at the wearer's position on every equip, with this item passed in.
        CharacterDB.addSnakeFlail(npc, 50, npc.getX(), npc.getY(), this,
                flailSpd);
    }
    /**This method is overridden to purposefully do nothing because this only exists as a component to
     * a bigger object.*/
    @Override
    public void setToRestingAngle(GameCharacterNPC npc) {
    }
}
