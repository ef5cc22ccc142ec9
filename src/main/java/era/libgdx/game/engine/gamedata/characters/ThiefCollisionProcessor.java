/*
 * Handles a thief's collisions. Bumping a player who is not blocking drops a random item from that
 * player's inventory with a 1-in-50 chance. Bumping an item that is not equipped, bouncing or
 * interpolating passes it to the thief's pickup method.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;

/** Steals player items, and picks up nearby items. */
class ThiefCollisionProcessor implements CollisionProcessor
{
	private static final long serialVersionUID = 2994176370101923631L;

	public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped)
	{
		GamePlayer p = null;
		Item itm = null;
		if(bumped instanceof GamePlayer)
		{
			p = (GamePlayer) bumped;
			// nextInt(50) < 1 holds only when the roll is 0, so 1 roll in 50.
			if(!p.isBlocking() && GameSettings.getRand().nextInt(50) < 1)//Item snatching chance.
			{
				itm = p.dropRandomItemFromInventory();
			}
		}
		else if(bumped instanceof Item)
		{
			itm = (Item) bumped;
			
			boolean okToPickup = itm.getEquippedBy() == null;
			okToPickup &= !itm.isBounce() && !itm.isDuringInterpolateToGoal();
			if(okToPickup)
			{
				((Thief) mover).thiefPickupItem(itm);
			}
		}
	}

}
