/*
 * Reads the bundled card data text, splits it on '#' into entries, and parses each "Key:value"
 * entry into one shared static CardData under construction. A Card entry starts a new card, and
 * later entries fill its fields. An entry that begins with the colon makes addData return true,
 * which stores the current card in the list at its database id. Entries must therefore follow
 * their Card entry in order.
 */
package era.libgdx.game.engine.cardgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

class CardsLoader
{
	/**loads in card data from the internal card data file. each card is inserted into the list at the index of its database id
	 * @param filename ignored, the internal card data file is always used
	 * @return all card data for all of the cards that were loaded in
	 */
	public static ArrayList<CardData> loadData(String filename)
	{
		BufferedReader in = null;
		ArrayList<CardData> allCards = new ArrayList<CardData>();
		try{
			// The argument is overwritten, so every call reads the same internal file.
			filename = CardsLoader.CARD_DATA_LOAD_FILE;
			FileHandle handle = Gdx.files.internal(filename);
			String handlestr = handle.readString();
			System.out.println("str: "+handlestr);
			// Empty pieces, such as the one after a trailing '#', are skipped below.
			String ary[] = handlestr.split("#");
			int len = ary.length;
			for(int i = 0; i < len; i ++)
			{
				String str = ary[i];
				if(str.length()<1) continue;
				// add(index, element) needs the id to be at most the current list size, so ids
				// must be committed in order from 0 with no gaps or add throws
				// IndexOutOfBoundsException. A repeated id is inserted and shifts the later cards
				// along.
				if(addData(str))
					allCards.add(currentCard.getDatabaseId(), currentCard);
			}
			return allCards;
		}
		finally
		{
			if(in != null)
				try
				{
					in.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
		}
	}

	/**Only used for getting the card data into a format that can be loaded into what i'm using for the text file loading (my own format)*/
	private void generateDataForHandle(String filename)
	{
		BufferedReader in = null;
		ArrayList<CardData> allCards = new ArrayList<CardData>();
		try
		{
			in = new BufferedReader(new FileReader(filename));
			String str;
			StringBuilder building = new StringBuilder();
			while((str = in.readLine()) != null)
			{
				if(str.length()<1) continue;
				// Each non-empty line becomes one '#'-terminated entry, so lines "Card:0" and
				// "Hp:3" give "Card:0#Hp:3#", the form loadData splits.
				building.append(str);
				building.append("#");
			}
			Gdx.app.log("", building.toString());
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			if(in != null)
				try
				{
					in.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
		}
	}

	private static boolean addData(String str)
	{
		int colonIndex = str.indexOf(CardsLoader.colon);
		if(colonIndex == -1) return false;
		if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.CARD))
		{
			// Spaces are stripped only after the key has matched, so the key itself may hold none,
			// and the colon index stays valid because nothing before it is removed.
			str = str.replaceAll(" ", "");
			currentCard = new CardData();
			currentCard.setDatabaseId(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.FRAME))
		{
			str = str.replaceAll(" ", "");
			currentCard.setFrame(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.ARTWORK))
		{
			str = str.replaceAll(" ", "");
			//regions must be defined like so: 1,2
			String region = str.substring(colonIndex+1);
			// "3,4" gives artwork x 3 and y 4; without a comma, indexOf returns -1 and substring
			// throws.
			int comma = region.indexOf(",");
			Integer value = Integer.parseInt(region.substring(0, comma));
			currentCard.setArtworkx(value);
			value = Integer.parseInt(region.substring(comma+1));
			currentCard.setArtworky(value);
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.HP))
		{
			str = str.replaceAll(" ", "");
			currentCard.setHp(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.POW))
		{
			str = str.replaceAll(" ", "");
			currentCard.setPow(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.UnitType))
		{
			str = str.replaceAll(" ", "");
			currentCard.setUnitType(str.substring(colonIndex+1));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.CardType))
		{
			str = str.replaceAll(" ", "");
			currentCard.setCardType(str.substring(colonIndex+1));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.Cost))
		{
			str = str.replaceAll(" ", "");
			currentCard.setCost(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.CostType))
		{
			str = str.replaceAll(" ", "");
			currentCard.setCostType(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.Level))
		{
			str = str.replaceAll(" ", "");
			currentCard.setLevel(Integer.parseInt(str.substring(colonIndex+1)));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.Description))
		{
			// Description and Name keep their spaces and any further colons after the first.
			currentCard.setDescription(str.substring(colonIndex+1));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(CardsLoader.Name))
		{
			currentCard.setName(str.substring(colonIndex+1));
		}
		else if(str.substring(0, colonIndex).equalsIgnoreCase(""))
		{
			return true;
		}
		// Field entries and unknown keys return false, so only the colon-first entry commits a
		// card.
		return false;
	}
	/**
	 * Holds the card being filled across successive addData calls, and it is kept between loadData
	 * calls.
	 */
	private static CardData currentCard;

	private static final String CARD_DATA_LOAD_FILE = "cardsDataForHandle.txt";
	private static final String CARD = "Card";
	private static final String FRAME = "Frame";
	private static final String ARTWORK = "Artwork";
	private static final String HP = "Hp";
	private static final String POW = "POW";
	private static final String UnitType = "UnitType";
	private static final String CardType = "CardType";
	private static final String Cost = "Cost";
	private static final String CostType = "CostType";
	private static final String Level = "Level";
	private static final String Description = "Description";
	private static final String Name = "Name";


	private static final char colon = ':';}
