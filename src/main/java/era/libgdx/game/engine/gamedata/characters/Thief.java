package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.Random;

/**
 * Enemies which steals items from the player when close enough to hit them. Will also pick up nearby
 * items.
 * */
class Thief extends Mushroom
{
	private static final long serialVersionUID = -7294064333921744370L;
	/**
	 * All items the thief has picked up which will be dropped
	 * when it dies.
	 * */
	private ArrayList<Item> items = new ArrayList<Item>();

	public Thief(GlobalGameIDGen idGen)
	{
		super(idGen);
		collisionProc = initCollisionProcessor();
	}
	
	protected CollisionProcessor initCollisionProcessor()
	{
		return new ThiefCollisionProcessor();
	}
	
	/** Called by the collision processor, processes acquisition of nearby items. */
	public void thiefPickupItem(Item item)
	{
		// Items not flagged for AI pickup are left on the map.
		if(!item.isCanBePickedUpByAiUnit()) return;
		// The item is flagged destroyed and taken off the map first. Only the two hand branches
		// clear that flag again and destroy its map sprite.
		item.setDestroyed(true);
		CurrentScene.removeAliasedItemFromMap(item);
		Equipment eqs = getEquips();
		
		int rh = 4, lh = 5, ammo = 3;
		
		// Shields never go into hand slots; they go to the drop list.
		if(eqs.get(rh) == null && item.canBeEquippedInSlot(rh) && !item.isShield())
		{
			CurrentScene.destroySpriteWithCharacterAliasedTo(item);
			eqs.addItem(item, rh, this);
			item.setDestroyed(false);
		}
		else if(eqs.get(lh) == null && item.canBeEquippedInSlot(lh) && !item.isShield())
		{
			CurrentScene.destroySpriteWithCharacterAliasedTo(item);
			eqs.addItem(item, lh, this);
			item.setDestroyed(false);
		}
		else if(eqs.get(ammo) == null && item.canBeEquippedInSlot(ammo))
			eqs.addItem(item, ammo, this);
		else if(item.canBeEquippedInSlot(ammo) && item.getItemId() == eqs.get(ammo).getItemId())
			eqs.get(ammo).setCurrentAmount(item.getCurrentAmount());
		else items.add(item);
	}
	
	/**
	 * The base death handling runs first, then the carried items are dropped.
	 */
	public void onWbatDie()
	{
		super.onWbatDie();
		dropAllItemsOntoMap();
	}
	
	/** Drops all items the thief has picked up. */
	private void dropAllItemsOntoMap()
	{
		Random r = GameSettings.getRand();
		// nextInt needs a positive bound, so getRandomDirection must return 0 or more. The list is
		// not emptied after dropping.
		for(int i = 0, len = items.size(); i < len; i++)
			items.get(i).bounceItemOnMap(r.nextInt(GameHotkeys.getRandomDirection() + 1), 
					getX(), getY());
	}

}
