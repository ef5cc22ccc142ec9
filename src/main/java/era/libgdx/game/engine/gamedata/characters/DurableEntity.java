package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class DurableEntity extends EntityWithStats{
    private static final long serialVersionUID = 1066673036991099255L;

    /**Creates a new DurableEntity with all default values.
     * @param idGen The ID Generator to take a new ID from
     * @param cacheImmediate Passed on to the superclass constructor*/
    public DurableEntity(GlobalGameIDGen idGen, boolean cacheImmediate) {
        super(idGen, cacheImmediate);
    }

    // Other stat index 22 holds the current durability, 23 the maximum durability
    public void takeDurabilityDamage(float amt){
        // Nothing clamps durability, so it can drop below zero or exceed the maximum.
        otherBaseStats[ 22 ] -= amt;
    }

    public float getMaxDurability() {
        return otherBaseStats[ 23 ];
    }

    public void reduceDurability(float amt){};

    public void setMaxDurability(float maxDurability) {
        // Changing the maximum leaves the current durability unchanged.
        this.otherBaseStats[ 23 ] = maxDurability;
    }

    public float getCurDurability() {
        return otherBaseStats[ 22 ];
    }

    public void setCurDurability(float curDurability) {
        otherBaseStats[ 22 ] = curDurability;
    }

}
