package era.libgdx.game.engine.gamedata.characters;

/**
 * Fixed table of drop lists. The id passed to rollAndDropItems is the index into it.
 */
class ItemDropsDB
{
	private ItemDropsDB() { }
	
	/**
	 * This runs before the constant below is declared, yet it still reads 25 because a static
	 * final int set from a literal is a compile-time constant. A non-constant value would give a
	 * zero-length table, and the first store here would throw.
	 */
	private static ItemDrops[] allGameDrops = loadItemDrops();
	
	private static final int AMOUNT_WBAT_GAME_DROP_LISTS = 25;
	
	private static ItemDrops[] loadItemDrops()
	{
		// Every index from 0 to 24 is filled below, each once, so a new list needs a larger count.
		ItemDrops[] allGameDrops = new ItemDrops[AMOUNT_WBAT_GAME_DROP_LISTS];
		ItemDrops drops;
		{
			// The arguments are slot, item id, denominator, numerator, so 1, 1 drops every time.
			allGameDrops[0] = drops = new ItemDrops(1);
			//tutorial
			drops.addItem(0, 466, 1, 1);
		}
		{//is a chest
			// Each size must exceed the highest slot used, or addItem throws. A slot left unfilled
			// stays null and is skipped when rolling.
			allGameDrops[1] = drops = new ItemDrops(3);
			drops.addItem(0, 614, 3, 1);//tonic
			drops.addItem(1, 580, 5, 1);//energy
			drops.addItem(2, 579, 15, 1);//oil
		}
		{
			allGameDrops[2] = drops = new ItemDrops(4);
			//level1
			{
				drops.addItem(0, 355, 10, 1); //sereal boots
				drops.addItem(1, 465, 15, 1); //potion
				drops.addItem(2, 432, 15, 1); //zen golf ball 
				drops.addItem(3, 667, 2, 1); //platinum coin
			}
		}
		{
			allGameDrops[3] = drops = new ItemDrops(3);
			{//level 2
				// An id in several slots rolls once per slot. Here there is one certain drop and a
				// 1 in 6 chance of a second.
				drops.addItem(0, 341, 1, 1); //scissors
				drops.addItem(1, 352, 1, 1); //battle boots
				drops.addItem(2, 341, 6, 1); //scissors
			}
		}
		{
			// Blocks fill the table out of numeric order; only the index given counts.
			allGameDrops[5] = drops = new ItemDrops(10);
			//cave level 1(skeleton area)
			{
				drops.addItem(0, 341, 1, 1); //scissors
				drops.addItem(1, 352, 1, 1); //battle boots
				drops.addItem(2, 352, 1, 1); //battle boots
				// Slots 3 to 9 get seven separate 1 in 2 rolls, about 3.5 extra drops on average.
				for(int i=0; i<7; ++i)
				drops.addItem(3+i, 341, 2, 1); //scissors
			}
		}
		{
			allGameDrops[4] = drops = new ItemDrops(3);
			//cave
			{
				drops.addItem(0, 332, 1, 1);
				drops.addItem(1, 334, 2, 1);
				drops.addItem(2, 350, 1, 1);
			}
		}
		{
			allGameDrops[10] = drops = new ItemDrops(11);
			//ogre drops
			{
				// Slots 0 to 9 each roll 1 in 2 for the same item, so 0 to 10 drop, about 5 on
				// average.
				for(int i=0; i<10; ++i)
					drops.addItem(i, 614, 2, 1); //tonic
				drops.addItem(10, 577, 2, 1); //email
			}
		}
		{
			allGameDrops[9] = drops = new ItemDrops(11);
			//dungeon
			{
				drops.addItem(0, 441, 3, 1); //lucky coin
				drops.addItem(1, 549, 1, 1); //vibratower
				drops.addItem(2, 480, 1, 1); //poisoned arrow
				drops.addItem(3, 453, 150, 1); //hp stone
				drops.addItem(4, 151, 1, 1); //missile
				drops.addItem(5, 151, 5, 1); //missile
				drops.addItem(6, 151, 7, 1); //missile
				drops.addItem(7, 279, 7, 1); //arrow
				drops.addItem(8, 275, 1, 1); //javelin
				drops.addItem(9, 632, 1, 1); //gold sword
				drops.addItem(10, 281, 40, 1); //bullet
			}
		}
		{
			allGameDrops[7] = drops = new ItemDrops(7);
			//deeper cave
			{
				drops.addItem(0, 615, 4, 1); //energy draft
				drops.addItem(1, 334, 4, 1); //linen belt
				// Slots may be filled out of order as long as all of 0 to 6 get set.
				drops.addItem(4, 352, 7, 1); //battle boots
				drops.addItem(2, 618, 4, 1); //digital dart
				drops.addItem(3, 577, 14, 1); //e-mail
				drops.addItem(5, 581, 14, 1); //rubber plate
				drops.addItem(6, 667, 5, 1); //platinum coin
			}
		}
		{
			allGameDrops[11] = drops = new ItemDrops(7);
			//deeper grasslands cave
			{
				drops.addItem(0, 588, 100, 1); //coconut
				drops.addItem(1, 338, 70, 1); //battlepick
				drops.addItem(4, 337, 45, 1); //pickaxe
				drops.addItem(2, 580, 14, 1); //energy
				drops.addItem(3, 577, 14, 1); //e-mail
				drops.addItem(5, 582, 14, 1); //magnet
				drops.addItem(6, 667, 4, 1); //platinum
			}
		}
		{
			allGameDrops[12] = drops = new ItemDrops(6);
			//deeper grasslands cave
			{
				drops.addItem(0, 588, 40, 1); //coconut
				drops.addItem(1, 338, 20, 1); //battlepick
				drops.addItem(4, 337, 10, 1); //pickaxe
				drops.addItem(2, 579, 14, 1); //oil
				drops.addItem(3, 581, 14, 1); //rubber plate
				drops.addItem(5, 667, 4, 1); //platinum coin
			}
		}
		{
			allGameDrops[8] = drops = new ItemDrops(6);
			//deeper interior dungeon
			{
				drops.addItem(0, 616, 4, 1); //energy draft
				drops.addItem(2, 618, 4, 1); //digital dart
				drops.addItem(1, 580, 14, 1); //energy
				drops.addItem(3, 581, 10, 1); //rubber
				drops.addItem(4, 582, 20, 1); //magnet plate
				drops.addItem(5, 667, 4, 1); //platinum coin
			}
		}
		{
			allGameDrops[6] = drops = new ItemDrops(12);
			//cave level 4
			{
				drops.addItem(0, 654, 1, 1); //nullifier
				drops.addItem(1, 334, 1, 1); //linen belt
				drops.addItem(2, 334, 1, 1); //linen belt
				drops.addItem(3, 334, 1, 1); //linen belt
				drops.addItem(4, 151, 1, 1); //missile
				drops.addItem(5, 151, 1, 1); //missile
				drops.addItem(6, 151, 3, 1); //missile
				drops.addItem(7, 465, 2, 1); //potion
				drops.addItem(8, 465, 2, 1); //potion
				drops.addItem(9, 465, 2, 1); //potion
				drops.addItem(10, 465, 2, 1); //potion
				drops.addItem(11, 411, 10, 1); //steadywear
			}
		}
		{
			allGameDrops[13] = drops = new ItemDrops(8);
			//dungeon 3
			{
				drops.addItem(0, 624, 10, 1); //leather boots
				drops.addItem(1, 581, 10, 1); //rubber
				drops.addItem(2, 355, 5, 1); //sereal boots
				drops.addItem(3, 26, 15, 1); //breakstone
				drops.addItem(4, 275, 40, 1); //javelin
				drops.addItem(5, 279, 200, 1); //arrow
				drops.addItem(6, 557, 20, 1); //iron armour
				drops.addItem(7, 667, 4, 1); //platinum coin
			}
		}
		{
			allGameDrops[14] = drops = new ItemDrops(8);
			//dungeon 2
			{
				drops.addItem(0, 624, 6, 1); //fine leather boots
				drops.addItem(1, 581, 8, 1); //rubber
				drops.addItem(2, 355, 5, 1); //sereal boots
				drops.addItem(3, 26, 12, 1); //breakstone
				drops.addItem(4, 275, 25, 1); //javelin
				drops.addItem(5, 279, 150, 1); //arrow
				drops.addItem(6, 558, 20, 1); //leather armour
				drops.addItem(7, 465, 8, 1); //potion
			}
		}
		{
			allGameDrops[15] = drops = new ItemDrops(8);
			//dungeon 1
			{
				drops.addItem(0, 624, 10, 1); //leather boots
				drops.addItem(1, 581, 8, 1); //rubber
				drops.addItem(2, 617, 8, 1); //dart
				drops.addItem(3, 26, 20, 1); //breakstone
				drops.addItem(4, 121, 40, 1); //fastener
				drops.addItem(5, 279, 250, 1); //arrow
				drops.addItem(6, 557, 20, 1); //iron armour
				drops.addItem(7, 633, 12, 1); //iron sword
			}
		}
		{
			allGameDrops[16] = drops = new ItemDrops(9);
			//interior 1
			{
				drops.addItem(0, 624, 6, 1); //fine leather boots
				drops.addItem(1, 617, 8, 1); //energy draft
				drops.addItem(2, 586, 5, 1); //bronze boots
				drops.addItem(3, 26, 20, 1); //breakstone
				drops.addItem(4, 581, 25, 1); //rubber
				drops.addItem(5, 279, 150, 1); //arrow
				drops.addItem(6, 558, 20, 1); //leather armour
				drops.addItem(7, 465, 10, 1); //potion
				drops.addItem(8, 633, 10, 1); //iron sword
			}
		}
		{
			allGameDrops[17] = drops = new ItemDrops(9);
			//interior 2
			{
				drops.addItem(0, 561, 15, 1); //long leather boots
				drops.addItem(1, 617, 8, 1); //energy draft
				drops.addItem(2, 586, 8, 1); //bronze boots
				drops.addItem(3, 587, 20, 1); //finger guards
				drops.addItem(4, 581, 25, 1); //rubber
				drops.addItem(5, 279, 250, 1); //arrow
				drops.addItem(6, 582, 10, 1); //magnet plate
				drops.addItem(7, 667, 8, 1); //platinum
				drops.addItem(8, 633, 10, 1); //iron sword
			}
		}
		{
			allGameDrops[18] = drops = new ItemDrops(9);
			//interior 3
			{
				drops.addItem(0, 562, 6, 1); //Appular boots
				drops.addItem(1, 617, 8, 1); //energy draft
				drops.addItem(2, 587, 8, 1); //finger guards
				drops.addItem(3, 588, 20, 1); //coconut
				drops.addItem(4, 582, 8, 1); //magnet plate
				drops.addItem(5, 279, 150, 1); //arrow
				drops.addItem(6, 558, 20, 1); //leather armour
				drops.addItem(7, 668, 20, 1); //gold
				drops.addItem(8, 633, 8, 1); //iron sword
			}
		}
		{
			allGameDrops[19] = drops = new ItemDrops(9);
			//interior 4 skeleton dungeon
			{
				drops.addItem(0, 561, 15, 1); //long leather boots
				drops.addItem(1, 616, 15, 1); //energy tonic
				drops.addItem(2, 586, 8, 1); //bronze boots
				drops.addItem(3, 587, 20, 1); //finger guards
				drops.addItem(4, 594, 25, 1); //lightblocker
				drops.addItem(5, 279, 250, 1); //arrow
				drops.addItem(6, 582, 10, 1); //magnet plate
				drops.addItem(7, 667, 8, 1); //platinum
				drops.addItem(8, 632, 10, 1); //gold sword
			}
		}
		{
			allGameDrops[20] = drops = new ItemDrops(9);
			//interior 5 dungeon skeleton 2
			{
				drops.addItem(0, 562, 15, 1); //Appular boots
				drops.addItem(1, 616, 15, 1); //energy tonic
				drops.addItem(2, 587, 8, 1); //finger guards
				drops.addItem(3, 588, 20, 1); //coconut
				drops.addItem(4, 582, 8, 1); //magnet plate
				drops.addItem(5, 279, 150, 1); //arrow
				drops.addItem(6, 441, 260, 1); //lucky coin
				drops.addItem(7, 668, 20, 1); //gold
				drops.addItem(8, 632, 8, 1); //gold sword
			}
		}
		{
			allGameDrops[21] = drops = new ItemDrops(8);
			//active VO
			{
				// Three certain rolls for the same id, so three always drop.
				drops.addItem(0, 681, 1, 1); //ice shield
				drops.addItem(1, 681, 1, 1); //ice shield
				drops.addItem(2, 681, 1, 1); //ice shield
				drops.addItem(3, 181, 1, 1); //volt essentia
				drops.addItem(4, 279, 5, 1); //arrow
				drops.addItem(5, 668, 5, 1); //gold
				drops.addItem(6, 631, 8, 1); //gold sword
				drops.addItem(7, 589, 1, 1); //full set
			}
		}
		{
			allGameDrops[22] = drops = new ItemDrops(6);
			//active AR
			{
				drops.addItem(0, 679, 1, 1); //Forest shield
				drops.addItem(1, 620, 1, 1); // Cuprintal boots
				drops.addItem(2, 411, 1, 1); // Steadywear
				drops.addItem(3, 411, 5, 1); // Steadywear
				drops.addItem(4, 624, 15, 1); // Leather boots
				drops.addItem(5, 529, 35, 1); // Essence
			}
		}
		{
			allGameDrops[23] = drops = new ItemDrops(6);
			//active VO2
			{
				drops.addItem(0, 644, 3, 1); //titan boots
				drops.addItem(1, 668, 20, 1); //gold coin
				drops.addItem(2, 529, 100, 1); //essence
				drops.addItem(3, 656, 20, 1); //precision scarf
				drops.addItem(4, 671, 50, 1); //unique orb
				drops.addItem(5, 667, 4, 1); //platinum
			}
		}
		{
			allGameDrops[24] = drops = new ItemDrops(7);
			//deepest cave 
			{
				drops.addItem(0, 644, 3, 1); //titan boots
				drops.addItem(1, 668, 1, 1); //gold coin
				drops.addItem(2, 529, 3, 1); //essence
				drops.addItem(3, 478, 3, 1); //glass shield
				drops.addItem(4, 467, 3, 1); //heart stone
				drops.addItem(5, 279, 4, 1); //arrow
				drops.addItem(6, 673, 10, 1); //dimension beam
			}
		}
		return allGameDrops;
	}
	
	/**
	 * id must be 0 to 24, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public static void rollAndDropItems(int id, int dir, float x, float y, boolean inChest)
	{
		ItemDrops drops = allGameDrops[id];
		drops.rollAndPlaceOnMap(dir, x, y, inChest);
	}
	
}
