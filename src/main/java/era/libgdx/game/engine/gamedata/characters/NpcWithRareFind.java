/*
 * An NPC that holds one rare item id and its price. Both are set together through one setter and
 * read back separately, and it adds no custom commands of its own.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class NpcWithRareFind extends GameCharacterNPC {

    private static final long serialVersionUID = 8833309076825866232L;
    private int rareItemId;
    private int rareItemPrice;

    public NpcWithRareFind(GlobalGameIDGen idgen) {
        super(idgen);
    }

    public int getRareItemId() {
        return rareItemId;
    }

    public void setRareItemIdAndPrice(int rareItemId, int price) {
        this.rareItemId = rareItemId;
        this.rareItemPrice = price;
    }

    public int getRareItemPrice() {
        return rareItemPrice;
    }

    /**
     * Left empty, so this NPC runs no extra custom commands on update.
     */
    @Override
    protected void updateCustomCommands(float delta) {

    }
}//end class NpcWithRareFind
