package era.libgdx.game.engine.gamedata.characters;

/**
 * GcbArray.clean drops entries whose destroyed flag is set. It never reads the erased flag.
 */
public interface GcbAryData 
{
	/**Sets whether object is destroyed or not. If destroyed, behaviour to update, to use as referenced and other behaviours can be skipped.*/
	public void setDestroyed(boolean destroy);
	/**Gets boolean value set using {@link #setDestroyed}*/
	public boolean getDestroyed();
	
	/**Sets whether object is erased or not.*/
	public void setErased(boolean erase);
	/**Gets boolean value set using {@link #setErased}*/
	public boolean getErased();
}
