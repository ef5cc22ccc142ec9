/*
 * One key assignment: a key code, a description for display, a Mode type, an id matching its index
 * in the GameHotkeys array, and an optional usable fired when the key is pressed. Changing the key
 * through setKeycode also updates the global GameHotkeys key map and takes that key away from any
 * other binding that held it.
 */
package era.libgdx.game.engine.gamedata.settings;

import com.badlogic.gdx.Input;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.globaldata.GlobalGameData;

public class HotkeyBinding extends GameData
{
	private static final long serialVersionUID = -2485229158143888070L;
	private String description;
	private int keycode;
	private GameUsable invokable;
	//Binding type is the Mode this hotkey belongs to
	private int bindingType;
	private int id;
	
	/**
	 * bindingType holds one of these values; the class and its fields are package-private, so only
	 * code in this package can name them.
	 */
	class Mode
	{
		static final int USABLE = 0, MENU = 1, MOVEMENT = 2, INTERACT = 3;
	}
	
	public HotkeyBinding(int id, String description, int bindingType, int keycode, GameUsable toInvoke)
	{
		GameHotkeys hkeys = null;
		
		this.bindingType = bindingType;
		this.keycode = keycode;
		
		this.invokable = toInvoke;
		
		this.description = description;
		this.id = id;
	}
	
	/** Returns a formatted String representation of this 
	 *  Keybinding's keyboard key. Returns a String wrapped
	 *  around brackets.<br>
	 *  Ex: [ A ], [ SHIFT ], [ DEL ]*/
	public String getKeyString()
	{
		return new StringBuilder().
				append("[ ").append(Input.Keys.toString(keycode)).
				append(" ]").toString();
	}
	
	/**
	 * Returns the same value as getKeycode.
	 */
	public int getKeyboardKey()
	{
		return keycode;
	}

	public int getBindingType()
	{
		return bindingType;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public int getKeycode()
	{
		return keycode;
	}

	public void setKeycode(int keycode)
	{
		GameHotkeys hkeys = null;
		GlobalGameData dat = GlobalGameData.getGlobalRef();
		// Without global data or its hotkeys, only this binding's own field changes and no other
		// binding is cleared.
		if(dat != null) hkeys = dat.getHotkeys();
		if(hkeys != null)
		{
			// Runs while this.keycode still holds the old key, so the old key's entry is removed
			// before the new key is mapped to this binding.
			hkeys.removeKeyMapping(this.keycode);
			hkeys.putKeyMapping(keycode, this);
		}
		HotkeyBinding[] bindings = null;
		if(hkeys != null) bindings = hkeys.getAllBindings();
		
		// unbind any other binding that used the same key
		final int len = (bindings == null) ? 0 : bindings.length;
		for(int i = 0; i < len; i++)
		{
			HotkeyBinding reg;
			// Other holders of the key are set to Keys.UNKNOWN by writing the field directly, so
			// this does not call back into setKeycode and leaves their map entries as they were.
			if((reg = bindings[i]) == null || reg == this) continue;
			else if(reg.getKeycode() == keycode)
				reg.keycode = Input.Keys.UNKNOWN;
		}
		this.keycode = keycode;
	}

	public GameUsable getInvokable()
	{
		return invokable;
	}

	public void setInvokable(GameUsable invokable)
	{
		this.invokable = invokable;
	}

	public void setBindingType(int bindingType)
	{
		this.bindingType = bindingType;
	}

	public int getId()
	{
		return id;
	}
}
