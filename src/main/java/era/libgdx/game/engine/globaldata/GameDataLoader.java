/*
 * Wraps an ObjectInputStream with two typed reads used by GameStateLoader: one for full save files
 * and one for the player metadata file.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.exceptions.ReadNonGameStateException;
import era.libgdx.game.engine.gamedata.characters.GameData;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/*
 * 	/// LOADER METHOD ///
 */

final class GameDataLoader extends ObjectInputStream {
	
	public GameDataLoader(InputStream in) throws IOException {
		super(in);
	}

	////////////////////////////////////////
	//Read the game data
	public GameState readGameData() throws ClassNotFoundException, IOException, ReadNonGameStateException {
		final Object obj = super.readObject(); 
		if( obj == null ) return null;
		
		GameState gameDat = null;
		
		//Only a GameState is accepted
		if( obj.getClass() == GameState.class){
			gameDat = (GameState) obj;
		}
		else{
			throw new ReadNonGameStateException();
		}
		
		return gameDat;
		
	}
	
	
	////////////////////////////////////////
	//Read the meta data
	public GameData readMetaData() throws ClassNotFoundException, IOException {
		final Object obj = super.readObject(); 
		if( obj == null ) return null;
		
		// Any other object type fails this cast with ClassCastException.
		return (GameData) obj;
		
	}
	
	///////////////////////////////////////
}
