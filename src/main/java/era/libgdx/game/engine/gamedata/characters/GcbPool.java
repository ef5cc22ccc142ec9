/*
 * Keeps a bounded deque of objects for reuse, with one shared pool of spells capped at 100
 * entries; callers hand objects back with poolAdd and take them out with getRecycled.
 */
package era.libgdx.game.engine.gamedata.characters;

import java.util.concurrent.LinkedBlockingDeque;

public class GcbPool<T> extends GameData
{
	private static final long serialVersionUID = -5260126367921517329L;
	private static final GcbPool<GameSpell> spellPool = new GcbPool<GameSpell>(100);
	public static GcbPool<GameSpell> getSpellPool() { return spellPool; }
	
	LinkedBlockingDeque<T> pool;
	
	private GcbPool(int size)
	{
		pool = new LinkedBlockingDeque<T>(size);
	}
	
	public void poolAdd(Object dat)
	{
		// When the pool is full, the object is silently dropped rather than blocking or throwing.
		if(pool.remainingCapacity() > 0)
			pool.add((T)dat);
	}
	
	public T getRecycled()
	{
		T obj = null;
		if(pool.size() > 0)
			obj = pool.removeFirst();
		return obj;
	}
}
