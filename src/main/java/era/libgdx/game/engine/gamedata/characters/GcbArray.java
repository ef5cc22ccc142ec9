package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.exceptions.GcbAryNullsNotAtEndException;
import era.libgdx.game.engine.exceptions.GcbWritePosSpecifiedAsOutofBounds;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Fixed-capacity array whose live entries sit packed below nextWritePos, with nulls only after
 * them. Entries are matched by reference, so add never stores the same object twice.
 */
public class GcbArray<T extends GcbAryData & Comparable<Object>> extends GameData
{
	private static final long serialVersionUID = -6579229137820690762L;
	T[] data;
	private int nextWritePos;
	private boolean loop; //whether writing past the end of a full array wraps around to the start instead of needing a clean
	CompareZ comparator;
	
	/**Pass in an array of generic data that implements {@link GcbAryData}. Loop is false by default.
	 * @throws GcbAryNullsNotAtEndException */
	public GcbArray(T[] gcbs, int nonNullElements, boolean loop) throws GcbAryNullsNotAtEndException, GcbWritePosSpecifiedAsOutofBounds
	{
		// The caller's array is kept by reference, so writes made here also show up in it.
		data = gcbs;
		// Slots 0 to nonNullElements-1 count as filled. The value may equal gcbs.length, which
		// means the array is full.
		nextWritePos = nonNullElements;
		this.loop = loop;
		comparator = new CompareZ();
		validateAryOk();
	}
	
	public GcbArray(T[] gcbs) throws GcbAryNullsNotAtEndException, GcbWritePosSpecifiedAsOutofBounds
	{
		this(gcbs, 0, false);
	}
	
	/**Get the next position to write to in the array.*/
	public int getNextWritePos()
	{
		return nextWritePos;
	}
	
	/**Checks that the array exists, that the next write position is not past the end of the array and that there are no null elements in the array that come before any non-null elements*/
	private void validateAryOk() throws GcbAryNullsNotAtEndException, GcbWritePosSpecifiedAsOutofBounds
	{
		if(data == null) throw new GcbWritePosSpecifiedAsOutofBounds();
		int len = data.length;
		int minNullpos = Integer.MAX_VALUE;
		// A position equal to the length is allowed and means full.
		if(nextWritePos > data.length) throw new GcbWritePosSpecifiedAsOutofBounds();
		for(int i=0; i<len; ++i)
		{
			// minNullpos keeps the first null index, and any non-null entry after it throws. For
			// example, [a, b, null, c] fails at index 3.
			if(data[i] == null && minNullpos > i) minNullpos = i;
			else if(data[i] != null && minNullpos < i)
				throw new GcbAryNullsNotAtEndException();
		}
	}
	
	/**Sorts the array using {@link GcbArray.CompareZ} comparator. Calls {@link java.util.Arrays#sort} and sorts with respect to only the items that would be considered for the next write pos in the array, so long as next write pos is equal to or less than the max capacity of the array*/
	public void sort()
	{
		// Only the filled part is sorted. The bound is capped at the capacity so the range stays
		// inside the array.
		Arrays.sort(data, 0, Math.min(getNextWritePos(), length()), comparator);
	}
	
	/**Add element to array.<br>
	 * If loop mode is on and the array is full, writing wraps around to the start of the array.<br>
	 * If loop mode is off and cleanIfFull is set, a full array is cleaned before we try to add.
	 * @param	cleanIfFull Will cause array to clean if it is currently full. Disregarded if loop mode is in effect
	 * @return True if item was added to array, otherwise false. The item will not be added if it is currently in the array.*/
	public boolean add(T gcb, boolean cleanIfFull)
	{
		if(gcb == null) return false;
		
		//first, lets loop around behaviour
		if(loop && nextWritePos >= data.length) //if we about to go off end of array, we instead go back to beginning
		{
			delayedRemove(0); //as we can't predict if the data is larger or smaller than the current location we are writing to, we need to mark it for removal whether it is or not
			nextWritePos = 0;
			data[nextWritePos++] = gcb;
			return true;
		}
		//else loop off
		if(cleanIfFull && nextWritePos >= data.length) //only clean if we're full
			clean();
		
		if(nextWritePos < data.length) //otherwise the array is already full and no clean, we cannot add
		{
			boolean alreadyInArray = false;//determine if not already in array
			// Only the filled part is searched, by reference, so an equal but distinct object is
			// still added.
			for(int i=0; i<nextWritePos && !alreadyInArray; ++i)
				if(data[i] == gcb)
					alreadyInArray = true;
			if(!alreadyInArray) data[nextWritePos++] = gcb;
			
			// Wrapping as soon as the last slot is filled keeps nextWritePos below the capacity in
			// loop mode. peekNextToReuse and pullNextToReuse index the array with it.
			if(loop && nextWritePos >= data.length) //set this up for next time if loop mode set
			{
				delayedRemove(0); //as we can't predict if the data is larger or smaller than the current location we are writing to, we need to mark it for removal whether it is or not
				nextWritePos = 0;
			}
			
			// A duplicate gives false even when there was room.
			return !alreadyInArray;
		}
		return false; //array is full.
	}
	
	/**Leak this reference from this array (sets to null).*/
	public void leakRef(int i) { data[i] = null; }
	
	/**Add element to array without cleaning it when full. See {@link #add(GcbAryData, boolean)}.
	 * @return True if item was added to array, otherwise false. The item will not be added if it is currently in the array.*/
	public boolean add(T gcb) { return add(gcb, false); }
	
	/**Marks the item at pos as destroyed, if pos is before the next write pos.
	 * @return The marked object if it is found, otherwise null*/
	public T delayedRemove(int pos) { return markForRemoveHelper(pos, true); }
	/**Marks the item at pos as erased, if pos is before the next write pos.
	 * @return The marked object if it is found, otherwise null*/
	public T erase(int pos) { return markForRemoveHelper(pos, false); }
	private T markForRemoveHelper(int position, boolean destroy)
	{
		// Positions at or past nextWritePos are ignored and give null. clean drops only destroyed
		// entries; erased ones stay.
		if(position >= nextWritePos || data[position] == null) return null;
		T dat = data[position];
		if(destroy) dat.setDestroyed(true);
		else dat.setErased(true);
		return dat;
	}
	
	/**Cleans the array of null items and items marked as destroyed, moving the rest to the front. Does not occur in loop mode.*/
	public void clean()
	{
		// In loop mode nothing moves and nextWritePos is kept.
		if(loop) return;
		int len = nextWritePos;
		int aryInd = 0;
		for(int i=0; i<len; ++i)
		{
			T dat = data[i];
			// Nulls and destroyed items are dropped, and the rest keep their order. For example,
			// [a, X, b] with X destroyed and nextWritePos 3 becomes [a, b, null] with nextWritePos
			// 2.
			if(dat == null || dat.getDestroyed()) //we need stable array so leak + clean these
			{
				data[i] = null; //leak this ref otherwise
				continue;
			}
			// The slot is cleared before the write below, so when aryInd equals i the item is
			// written back rather than lost.
			data[i] = null;//leak this ref
			data[aryInd] = dat;
			++aryInd;
		}
		nextWritePos = aryInd;
	}
	
	/**Removes gc from array. If it does not exist in the array it does not remove anything.
	 * @return True if removed something, otherwise false*/
	public boolean remove(GcbAryData gc)
	{
		// Unlike clean, this scans the whole capacity, drops every slot holding gc and every null,
		// and also runs in loop mode.
		int len = data.length;
		int aryInd = 0;
		boolean found = false;
		for(int i=0; i<len; ++i)
		{
			T dat = data[i];
			if(dat == null || dat == gc)
			{
				if(dat == gc) found = true;
				data[i] = null;//leak this ref
				continue;
			}
			data[i] = null;//leak this ref
			data[aryInd] = dat;
			++aryInd;
		}
		nextWritePos = aryInd;
		return found;
	}
	
	/**@return True if ele is in this array .*/
	public boolean contains(T ele)
	{
		int len = getNextWritePos();
		for(int i=0; i<len; ++i)
			if(data[i] == ele)
				return true;
		return false;
	}
	
	/**Takes the element at the next write pos out of the array.
	 * @return  The next element that is ready to be reused if we are a loop mode array. Otherwise null.*/
	public T pullNextToReuse()
	{
		T next = peekNextToReuse();
		// The slot is cleared even outside loop mode, where null is returned.
		if(getNextWritePos() < length()) data[getNextWritePos()] = null;
		return next;
	}
	
	/**@return The next element that is ready to be reused if we are a loop mode array. Otherwise null.*/
	public T peekNextToReuse()
	{
		if(!loop) return null;
		return getNextWritePos() < length() ? data[getNextWritePos()] : null;
	}
	
	/**Returns object at position*/
	public T get(int position) { return data[position]; }
	
	/**Returns true if the array's next write pos is the max size of the array*/
	public boolean isFull()
	{
		if(getNextWritePos() >= length())
			return true;
		else
			return false;
	}
	
	/**Returns the max capacity of the array*/
	public int length() { return data.length; }
	
	/**
	 * One buffer is shared by every GcbArray and cleared at the start of each call. The output
	 * looks like "0:[a], 1:[NULL]".
	 */
	private static final StringBuffer buf = new StringBuffer();
	@Override
	public String toString()
	{
		int len = data.length;
		buf.delete(0, buf.length());
		for(int i=0; i<len; ++i)
		{
			buf.append(i+":[");
			if(data[i]!=null)
				buf.append(data[i].toString());
			else
				buf.append("NULL");
			buf.append(i<len-1?"], ":"]");
		}
		return buf.toString();
	}

	/**
	 * Orders two GameCharacterSuperBasic or two SpriteCharacterSuperBasic with their own
	 * compareTo. Any other pair prints a stack trace and compares as equal, so sorting carries on.
	 */
	static class CompareZ extends GameData implements Comparator<Object>
	{
		private static final long serialVersionUID = 3522958158583898044L;

		@Override
		public int compare(Object o1, Object o2)
		{
			if(o1 instanceof GameCharacterSuperBasic && o2 instanceof GameCharacterSuperBasic)
				return ((GameCharacterSuperBasic)o1).compareTo((GameCharacterSuperBasic)o2);
			else if(o1 instanceof SpriteCharacterSuperBasic && o2 instanceof SpriteCharacterSuperBasic)
				return ((SpriteCharacterSuperBasic)o1).compareTo((SpriteCharacterSuperBasic)o2);
			else
			{
				try { throw new Exception("Tried to compare a sprite to a game character"); } catch (Exception e) { e.printStackTrace(); }
				return 0;
			}
		}
		
	}
}
