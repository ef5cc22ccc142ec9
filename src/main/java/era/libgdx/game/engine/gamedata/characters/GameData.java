/*
 * Serializable base for game state with two empty hooks, which subclasses may override, for
 * byte-stream writing and loading.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.exceptions.GameException;

import java.io.Serializable;

public abstract class GameData implements Serializable
{

	private static final long	serialVersionUID	= 6542308834780697932L;
	
	public void onWriteToByteStream() throws GameException
	{}

	public void onLoadFromByteStream() throws GameException
	{}

}
