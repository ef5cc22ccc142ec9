/*
 * Holds fixed slots of item drop chances and rolls each filled slot independently, so one roll can
 * yield several items, which are either bounced onto the map or collected into one chest placed at
 * the same spot.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;

import java.util.Random;

class ItemDrops
{
	private DroppedItem[] items;

	public ItemDrops(int size) { items = new DroppedItem[size]; }
	
	public void addItem(int index, int databaseId, int denominator, int numerator)
	{ items[index] = new DroppedItem(databaseId, denominator, numerator); }
	
	public void rollAndPlaceOnMap(int dir, float x, float y, boolean inChest)
	{
		int len = items.length;
		Random rand = GameSettings.getRand();
		TreasureChest chest = null;
		if(inChest) chest = (TreasureChest)CharacterDB.getCharacter(44);
		
		for(int i=0; i<len; ++i)
		{
			DroppedItem ditem = items[i];
			if(ditem == null) continue;
			
			// Advances the shared generator by one value before the real roll.
			rand.nextInt();
			// The roll falls in 0 to denominator-1, so the chance is numerator/denominator; with
			// denominator 3 and numerator 1, only a roll of 0 of the three values passes. A
			// denominator of zero or less makes nextInt throw.
			int roll = rand.nextInt(ditem.getDenominator());
			if(roll < ditem.getNumerator())
			{
				if(chest == null) ItemsDB.newItem(ditem.getDatabaseId()).bounceItemOnMap(dir, x, y);
				else chest.addPreDeterminedItem(ditem.getDatabaseId());
			}
			
		}
		// The chest is placed even when no roll succeeded.
		if(chest != null)
		{
			chest.setPositionNoCache(x, y);
			chest.placeOnMap(0, x, y);
		}
	}
	
	class DroppedItem
	{
		private int databaseId;
		private int denominator;
		private int numerator;
		
		public DroppedItem(int dbid, int denominator, int numerator)
		{
			databaseId = dbid;
			this.denominator = denominator;
			this.numerator = numerator;
		}
		
		public int getDatabaseId() { return databaseId; }
		
		public int getDenominator() { return denominator; }
		
		public int getNumerator() { return numerator; }
	}
}
