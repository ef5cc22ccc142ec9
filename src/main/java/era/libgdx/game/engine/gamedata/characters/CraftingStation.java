/*
 * Lets a crafting station report which of three station types it is.
 */
package era.libgdx.game.engine.gamedata.characters;

public interface CraftingStation {
	public static enum Type {
		ANVIL,
		COKEOVEN,
		TANNINGRACK
	}
	Type getStationType();
}
