package era.libgdx.game.engine.gamedata.characters;

/**Just processes collision due to moving and doesn't attempt theft on the item
 * which was bumped into.*/
class NoStealCollisionProcessor implements CollisionProcessor
{
    private static final long serialVersionUID = 4004568488549431588L;

    @Override
    public void processCollision(GameCharacterBasic mover,
                                 GameCharacterBasic bumped)
    {
        Item itm = null;
        if( bumped instanceof Item )
        {//pick up the item if nobody has it equipped and it is at rest
            itm = (Item)bumped;
            boolean okToPickup = itm.getEquippedBy() == null;
            // Pickup only when unequipped, not bouncing and not moving to a goal.
            okToPickup &= !itm.isBounce() &&
                    !itm.isDuringInterpolateToGoal();

            if( okToPickup )
                ((Thief)mover).thiefPickupItem(itm);

        }//end if other is an item

    }//end processCollision(..)

}//end class NoStealCollisionProcessor
