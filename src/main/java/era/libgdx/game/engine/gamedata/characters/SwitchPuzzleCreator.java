/*
 * Builds switch-locked puzzles on layer 0 of the current scene around a given tile, choosing among
 * four layouts by placement id. make picks a random colour and dispatches to a layout. The chest
 * layouts create a chest, ring it with puzzle doors linked to a switch id, and put a door switch
 * somewhere nearby. The line layouts wall off a line through the tile and place a character in the
 * gap at its centre. The static item buffers are shared state: callers fill itemIdsBuf before make
 * so the chest layouts copy its non-zero ids into the chest, and clearItemArys zeroes both
 * buffers. Tile coordinates become world positions by multiplying by 32.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.globaldata.ResourceData;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.Random;

public class SwitchPuzzleCreator
{
	/**
	 * Three slots, where an id of zero means an empty slot that is skipped when a chest is filled.
	 */
	private static final int itemIdsBuf[];
	private static final int itemQuantitiesBuf[];
	
	static
	{
		/** IDs of items placed within puzzle chests. */
		itemIdsBuf = new int[3];
		
		/** Quantities of items placed within puzzle chests. */
		itemQuantitiesBuf = new int[3];
	}
	
	/**
	 * Returns the static array itself, so whatever the caller writes into it is what the chest
	 * layouts read on the next make.
	 */
	public static int[] getItemIdsBuf()
	{
		return itemIdsBuf;
	}
	
	public static int[] getItemQuantitiesBuf()
	{
		return itemQuantitiesBuf;
	}
	
	/**
	 * Placement ids accepted by make; any other value makes it return null.
	 */
	public static final int BASIC_PUZ = 1, BASIC_PUZ2 = 2,
							LOCKED_DOOR = 3, MOVING_PLATFORM = 4;
	
	public static TreasureChest make(GlobalGameIDGen idgen, int PLACEMENT_ID, int switchId, int tilex, int tiley, Random r)
	{
		// Each colour channel is a uniform float that, half the time, is multiplied by a second
		// random float. For example, 0.8 * 0.5 gives 0.4, so colours lean darker. The line layouts
		// ignore these values.
		float rr = r.nextFloat() * (r.nextBoolean() ? r.nextFloat() : 1),
		g = r.nextFloat() * (r.nextBoolean() ? r.nextFloat() : 1),
		b = r.nextFloat() * (r.nextBoolean() ? r.nextFloat() : 1);
		switch(PLACEMENT_ID)
		{
			case BASIC_PUZ:
				return placeSurroundedChestSimple(idgen, switchId, tilex, tiley, rr, g, b);
			case BASIC_PUZ2:
				return placeSurroundedChest(idgen, switchId, tilex, tiley, rr, g, b);
			case LOCKED_DOOR:
				return placeLinePuzzle(idgen, switchId, tilex, tiley, r, 
						138,
						163, false);
			case MOVING_PLATFORM:
				// If the map data already reports a transferer, nothing is placed and null is
				// returned before any tile changes.
				if(CurrentScene.getMapDat().getFirstTransfererFound() != null) return null;
				return placeLinePuzzle(idgen, switchId, tilex, tiley, r, 
						346, 
						167, true);
		}
		// Reached for any placement id not listed above.
		return null;
	}
	
	public static void clearItemArys()
	{
		// Both buffers have length 3, so one index clears both.
		for(int i = 0, LEN = itemIdsBuf.length; i < LEN; i++)
		{
			itemIdsBuf[i] = 0;
			itemQuantitiesBuf[i] = 0;
		}
	}
	
	/**
	 * keyLevel receives the switchId from make and is passed as the second argument to
	 * CharacterDB.getCharacter. This method returns null in every case, so make yields no chest
	 * for the line layouts.
	 */
	protected static TreasureChest placeLinePuzzle(GlobalGameIDGen idgen, int keyLevel, int tilex, int tiley, Random r, 
			int blockedTile, int characterId, boolean blockTileUnderChar)
	{
		int W = CurrentScene.getCurrentMapWidth(), H = CurrentScene.getCurrentMapHeight();
		int county = 0, countx = 0, RANGE = 8;
		Transferer transf = CurrentScene.getMapDat().getFirstTransfererFound();
		int transftx = -1, transfty = -1;
		if(transf != null)
		{
			transftx = transf.getTileX();
			transfty = transf.getTileY();
		}
		boolean oktoplacehorizontally = true, oktoplacevertically = true;
		// Scans 8 tiles each way along the column and the row through the tile, 17 tiles per line.
		// It counts tiles that are open or hold a resource, and clears the matching ok flag when
		// the transferer lies on that line.
		for(int i = -RANGE, tileid; i <= RANGE; i++)
		{
			tileid = CurrentScene.getTileId((tilex) * 32, (tiley + i) * 32, 0);
			if(!CurrentScene.isTileBlocked(tilex, tiley + i, 0) || ResourceData.isResourceTile(tileid))
				county++;
			if(transftx == tilex && transfty == tiley + i)
				oktoplacevertically = false;
			tileid = CurrentScene.getTileId((tilex + i) * 32, (tiley) * 32, 0);
			if(!CurrentScene.isTileBlocked(tilex + i, tiley, 0) || ResourceData.isResourceTile(tileid))
				countx++;
			if(transfty == tiley && transftx == tilex + i)
				oktoplacehorizontally = false;				
		}
		
		final int BLOCKED_RANGE = 5;
		
		int iregx, iregy, tileid;
		
		boolean ishorz = true;
		// The wall goes along the axis with fewer open tiles. It is horizontal only when countx <
		// county and the row is free of the transferer; a tie falls through to the vertical
		// branch. Example: countx 6 and county 10 walls the row.
		if(countx < county && oktoplacehorizontally)//Place in a horizontal line.
		{
			// Walls 5 tiles on each side, 10 in all, and skips offset 0 so the centre stays as the
			// gap. Only open or resource tiles are overwritten, so existing blocked tiles are left
			// as they are.
			for(int i = -BLOCKED_RANGE; i <= BLOCKED_RANGE; i++)
			{
				if(i == 0) continue;
				iregx = tilex + i;
				tileid = CurrentScene.getTileId(iregx * 32, tiley * 32, 0);
				if(!CurrentScene.isTileBlocked(iregx, tiley, 0) || ResourceData.isResourceTile(tileid))
				{
					ResourceData.removeResource(iregx, tiley, 0, true);
					CurrentScene.changeTile(iregx, tiley, blockedTile, 0);
					CurrentScene.storeCollectedResourceTileChange(iregx, tiley, blockedTile);
				}
			}
		}
		else if(oktoplacevertically)//place in a vertical line.
		{
			ishorz = false;
			for(int i = -BLOCKED_RANGE; i <= BLOCKED_RANGE; i++)
			{
				if(i == 0) continue;
				iregy = tiley + i;
				tileid = CurrentScene.getTileId((tilex) * 32, iregy * 32, 0);
				if(!CurrentScene.isTileBlocked(tilex, iregy, 0) || ResourceData.isResourceTile(tileid))
				{
					ResourceData.removeResource(tilex, iregy, 0, true);
					CurrentScene.changeTile(tilex, iregy, blockedTile, 0);
					CurrentScene.storeCollectedResourceTileChange(tilex, iregy, blockedTile);
				}
			}
		}
		// When the transferer lies on both lines, no wall and no character are placed.
		if(oktoplacevertically || oktoplacehorizontally)//Place the character in the gap of the line.
		{
			// On a vertical line the character id 167 is swapped for 168; other ids are unchanged.
			if(!ishorz && characterId == 167)
				characterId = 168;
			GameCharacterBasic gcb = CharacterDB.getCharacter(characterId, keyLevel);
			gcb.setPosition(tilex * 32, tiley * 32);
			gcb.placeOnMap(0, tilex * 32, tiley * 32);
			// Both branches remove the resource under the character; only when blockTileUnderChar
			// is set is the blocked tile also painted beneath it.
			if(!blockTileUnderChar)
				ResourceData.removeResource(tilex, tiley, 0, true);
			else
			{
				ResourceData.removeResource(tilex, tiley, 0, true);
				CurrentScene.changeTile(tilex, tiley, blockedTile, 0);
				CurrentScene.storeCollectedResourceTileChange(tilex, tiley, blockedTile);
			}
		}
		return null;
	}
	
	public static TreasureChest placeSurroundedChest(GlobalGameIDGen idgen, int switchId, int tilex, int tiley, 
			float r, float g, float b)
	{
		// The cast assumes CharacterDB returns a TreasureChest for id 44.
		TreasureChest chest = (TreasureChest) CharacterDB.getCharacter(44, 1);
		
		for(int i = 0, idreg, LEN = itemIdsBuf.length; i < LEN; i++)
		{
			if((idreg = itemIdsBuf[i]) != 0) chest.addPreDeterminedItem(idreg);
		}
		// Links the chest to switchId before the doors and switch with that same id are placed
		// around it.
		chest.initInaccessible(switchId);
		float fregx, fregy;
		chest.setPosition(fregx = tilex * 32, fregy = tiley * 32);
		chest.placeOnMap(0, fregx, fregy);
		ResourceData.removeResource(tilex, tiley, 0, true);
		
		placeSwitchWallsAroundXY(switchId, tilex, tiley, r, g, b);
		
		// This puzzle uses two consecutive switch ids: switchId for the chest's doors and first
		// switch, and switchId + 1 for the second ring and switch.
		DoorSwitch gcb = placeSwitchNearby(idgen, switchId, tilex, tiley, GameSettings.getRand(), r, g, b);
		
		//Place the second switch now.
		int iregx, iregy;
		// Rings the first switch with doors in the complementary colour, e.g. r 0.3 gives 0.7, so
		// the two door sets differ in colour.
		placeSwitchWallsAroundXY(switchId+1, iregx = gcb.getCenterOfCharactersTileX(), 
				iregy = gcb.getCenterOfCharactersTileY(),
				1 - r, 1 - g, 1 - b);
		int tileid;
		//Remove blocking resources around 2nd.
		for(int i = -2, j; i <= 2; i++){
			for(j = -2; j <= 2; j++)
			{
				tileid = CurrentScene.getTileId((iregx + i) * 32, (iregy + j) * 32, 0);
				if(ResourceData.isResourceTile(tileid) || !CurrentScene.isTileBlocked(iregx + i, iregy + j, 0))
				{
					ResourceData.removeResource(iregx + i, iregy + j, 0, true);
					CurrentScene.changeTile(iregx + i, iregy + j, 346, 0);
				}
			}
		}
		
		DoorSwitch ds2 = placeSwitchNearby(idgen, switchId+1, iregx, iregy, GameSettings.getRand(), 1 - r, 1 - g, 1 - b);
		// The first switch cannot trigger until the second one has, so opening the chest takes two
		// steps.
		gcb.setSwitchWhichAllowsThisToTrigger(ds2.getSwitchId());
		gcb.setOkToTrigger(false);
		
		return chest;
	}
	
	/** Places a treasure chest surrounded by puzzle doors. */
	public static TreasureChest placeSurroundedChestSimple(GlobalGameIDGen idgen, int switchId, int tilex, int tiley, float r, float g, float b)
	{
		TreasureChest chest = (TreasureChest) CharacterDB.getCharacter(44, 1);
		for(int i = 0, idreg, LEN = itemIdsBuf.length; i < LEN; i++)
		{
			if((idreg = itemIdsBuf[i]) != 0) chest.addPreDeterminedItem(idreg);
		}
		chest.initInaccessible(switchId);
		// Unlike placeSurroundedChest, no setPosition call comes before placeOnMap here.
		chest.placeOnMap(0, tilex * 32, tiley * 32);
		ResourceData.removeResource(tilex, tiley, 0, true);
		
		//Place the puzzle doors around the chest.
		placeSwitchWallsAroundXY(switchId, tilex, tiley, r, g, b);
		//Place the switch which opens the puzzle doors.
		placeSwitchNearby(idgen, switchId, tilex, tiley, GameSettings.getRand(), r, g, b);
		
		return chest;
	}
	
	/**
	 * Places the puzzle doors surrounding the tile at tilex, tiley using the input colors.
	 * @param switchId the unique switch number which this puzzle door(s) are linked to.
	 * */
	private static void placeSwitchWallsAroundXY(int switchId, int tilex, int tiley, float r, float g, float b)
	{
		PuzzleDoor puzdoor;
		int regx, regy;
		boolean placeOk = false;
		float fregx, fregy;
		// Visits the eight neighbours of the centre tile. A blocked neighbour gets a door only if
		// removeResource reports that something was removed. An open neighbour gets one unless its
		// tile id is in the protected list.
		for(int i = -1; i <= 1; i++){
			for(int j = -1; j <= 1; j++)
			{
				if(i == 0 && j == 0) continue;
				placeOk = false;
				if(CurrentScene.isTileBlocked(regx = tilex + i, regy = tiley + j, 0))//Blocked, only ok if a resource could be removed.
				{
					if(ResourceData.removeResource(regx, regy, 0, true))
					{
						placeOk = true;
					}
				}
				else
				{
					switch(CurrentScene.getTileId(regx * 32, regy * 32, 0))
					{
						case 49: case 57: case 234:
							placeOk = false;//Tile can't be replaced with puzzle door, usually walls or tiles which must not be replaced.
							break;
						default: 
							placeOk = true;//Not a resource, and is not a protected tile, is ok to place here.
					}
				}
				
				if(placeOk)
				{
					//Place puzzle door.
					puzdoor = (PuzzleDoor) CharacterDB.getCharacter(94, switchId);
					puzdoor.setPosition(fregx = (regx) * 32, fregy = (regy) * 32);
					puzdoor.setUnlockMode(2);
					ArrayList<Object> ary = new ArrayList<Object>();
					// Collects the characters near the door spot, excluding the door itself and
					// passing DoorSwitch as the last argument. Each is moved to an unblocked
					// location searched from the centre tile, so the new door does not sit on top
					// of them.
					GlobalPositionCache.getAllNearbyObjects(GameCharacterBasic.class, ary, fregx, fregy, 0, puzdoor, false, DoorSwitch.class);
					GameCharacterBasic gcb2;
					for(Object obj : ary)
					{
						gcb2 = (GameCharacterBasic) obj;
						gcb2.setXYToNearbyUnblockedLocation(tilex, tiley, 20, true);
					}
					puzdoor.placeOnMap(0, puzdoor.getX(), puzdoor.getY());
					puzdoor.setColor(r, g, b, 1);
					// The door's current colour and its reset colour both get the puzzle colour.
					puzdoor.setResetColor(r, g, b, 1);
				}
			}
		}
	}
	
	/** Places a generator switch which is required to unlock the puzzle doors in the local area.*/
	private static DoorSwitch placeSwitchNearby(GlobalGameIDGen idgen, int switchId, int tilex, int tiley, Random ran, float r, float g, float b)
	{
		int regx, regy;
		boolean placed = false;
		// Each axis starts at offset 9 or -9 at random and counts upward while it is below 80.
		// With NEGI = -1 the column offset runs from -9 to 79. The first tile that is open, has no
		// object at that position and has an allowed tile id is used.
		int NEGI = ran.nextBoolean() ? -1 : 1;
		int NEGJ = ran.nextBoolean() ? -1 : 1;
		final int STARTI = 9 * NEGI, STARTJ = 9 * NEGJ;
		for(int i = STARTI; i < 10 * 8 && !placed; i++)//Searches from a random 9 tile offset for the first free, allowed tile.
		{
			for(int j = STARTJ; j < 10 * 8 && !placed; j++)
			{
				if(CurrentScene.isTileBlocked(regx = tilex + i, regy = tiley + j, 0) || !GlobalPositionCache.xyEmpty(regx * 32, regy * 32)
						|| !isOkToPlace(regx, regy))
				{
					continue;
				}
				// Returns on the first match; if no tile in the scan qualifies, the method returns
				// null.
				return CharacterDB.placeDoorSwitchOnMap(idgen, switchId, regx, regy, r, g, b);
			}
		}
		return null;
	}
	
	private static boolean isOkToPlace(int tilex, int tiley)
	{
		// Only the tile ids listed here allow a switch; every other id is rejected.
		switch(CurrentScene.getTileId(tilex * 32, tiley * 32, 0))
		{
			case 78: case 235: case 236: case 261: case 337:
				return true;
		}
		return false;
	}
}
