package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.exceptions.MultipleGlobalGameIDGenCreatedException;
import era.libgdx.game.engine.gamedata.characters.GameData;

/**
 * A semi-singleton data class for world data that should only be created once. Used to uniquely distinguish
 * specific game data.
 */
public class GlobalGameIDGen extends GameData 
{
/**
 * nextID is an ordinary non-transient field, so it is kept whenever this object is serialized and
 * IDs continue from the stored value.
 */
private static final long serialVersionUID = 3684104676318787678L;
private long nextID = 0;

//------------------------------------------------------
// constructors
//------------------------------------------------------
	
	/**
	 * A semi-singleton data class for world data that should only be created once. Used to uniquely distinguish
	 * specific game data.
	 */
	public GlobalGameIDGen() throws MultipleGlobalGameIDGenCreatedException{}
	
	
//------------------------------------------------------
// getters
//------------------------------------------------------
	
	/**Can be used to generate a new ID Number. Every time this method is called ID is incremented so that the 
	 * next ID will be unique.
	 */
	public synchronized long getNextID()
	{
		// Post-increment hands out the current value and then advances it. A fresh generator
		// returns 0, then 1, then 2. Synchronized so two callers never receive the same ID.
		return nextID++;
	}
	
	/**Access to the next Id without incrementing it.*/
	public long lookIDGen()
	{
		// Returns the value the next getNextID call will hand out. The counter is not advanced.
		return nextID;
	}
	

//------------------------------------------------------
// logic
//------------------------------------------------------
	
	@Override
	public void onLoadFromByteStream() throws MultipleGlobalGameIDGenCreatedException
	{
	}



}
