/*
 * Reads and writes save slots as Java-serialized files named prefix + slot + ".ser": one file
 * holds the whole GameState and a separate meta file holds only the player, so getPlayerFromMeta
 * can read the player without the full state. Failures print a stack trace and give false or null
 * instead of throwing.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.exceptions.GameException;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/*
 * 	Class that can read and write a game state file for saving states
 * 	
 * 	Contains methods to locate meta data in files
 */



public final class GameStateLoader {
	public final static String SAVE_FILE_NAME1 = "SAVE_FILE_ NO1";
	public final static String SAVE_FILE_META = "savefilemeta";
	
	
	public static boolean doesMetaExist(int fileNo){
		GamePlayer data = null;
		FileInputStream fileIn = null;
		GameDataLoader in;
		boolean found = true;
		try {
			// Only opens the file and reads the stream header in the GameDataLoader constructor; a
			// missing file or bad header gives IOException and false, and no object is read.
			fileIn = new FileInputStream( GameStateLoader.SAVE_FILE_META + fileNo + ".ser");
			in = new GameDataLoader(fileIn);
			in.close();
			fileIn.close();
		} catch (IOException e) {
			e.printStackTrace();
			found = false;
		}
		finally{
			closeQuietly(fileIn);
			System.gc();
		}
		
		return found;
	}
	
	public static GamePlayer getPlayerFromMeta(int saveDataSlot){
		GamePlayer data = null;
		FileInputStream fileIn = null;
		GameDataLoader in;
		try {
			fileIn = new FileInputStream( GameStateLoader.SAVE_FILE_META + saveDataSlot + ".ser");
			in = new GameDataLoader(fileIn);
			// Stays null if the file can't be opened or read.
			data =  (GamePlayer) in.readMetaData();
			in.close();
			fileIn.close();
		} catch (ClassNotFoundException | IOException e) {
			e.printStackTrace();

		}
		finally{
			closeQuietly(fileIn);
			System.gc();
		}
		
		return data;
	}
	
	
	///READ//// Loads a saved game state; returns null if it can't be read
	public GameState loadGame(String filename, int slot){
		FileInputStream fileIn = null;
		GameDataLoader in;
		GameState reg = null;
		try {
			fileIn = new FileInputStream( filename + slot + ".ser");
			in = new GameDataLoader(fileIn);
			final GameState gameDat = in.readGameData();
			// reg is set only after onAfterLoad succeeds, so a save that reads but fails to
			// restore still returns null.
			gameDat.onAfterLoad();
			in.close();
			fileIn.close();
			reg = gameDat;
		} catch (ClassNotFoundException | IOException | GameException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fileIn);
		}
		
		return reg;
	}
	
	
	//// WRITE //////
	public void writeGameState(GameState gs, String filename){
		 FileOutputStream fileOut = null;
		 try {
			 GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
	         // Both files use the player's save slot rather than a slot argument; the meta file
	         // written second is what getPlayerFromMeta reads.
	         fileOut = new FileOutputStream(filename + p.getSaveSlot() + ".ser");
	         ObjectOutputStream out = new ObjectOutputStream(fileOut);
	         System.out.println("Game State just before write: " + gs.toString());
	         out.writeObject(gs);
	         out.close();
	         fileOut.close();
	         fileOut = new FileOutputStream( GameStateLoader.SAVE_FILE_META + p.getSaveSlot() + ".ser");
	         out = new ObjectOutputStream(fileOut);
	         out.writeObject(GlobalGameData.getGlobalRef().getPlayer());
	         out.close();
	         fileOut.close();
         } catch (IOException i) {
        	 i.printStackTrace();
         } finally {
        	 closeQuietly(fileOut);
         }
	}
	
	/**
	 * Finally blocks call this after the explicit closes, releasing the stream when an exception
	 * skipped them; a null stream is ignored.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) return;
		try {
			c.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//////////////////////////////
	
	
}
