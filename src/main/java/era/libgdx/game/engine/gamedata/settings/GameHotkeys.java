/*
 * Holds the game's keyboard bindings: fifteen fixed actions (movement, menus, hands, lift,
 * interact, pickup, direction lock, pause) followed by 32 action bar slots, all kept in one array
 * where each binding's id equals its index. setDefaults fills that array and then
 * refreshKeyBindingsInMap builds a key-code lookup from it, so input code can go from a pressed
 * key to its binding through getBindingByKey. HotkeyBinding.setKeycode edits the same lookup one
 * key at a time through putKeyMapping and removeKeyMapping. Action bar slots can carry a usable,
 * which invokeActionBarByKey and invokeActionBarItem fire for the global player on the player's
 * current map layer.
 */
package era.libgdx.game.engine.gamedata.settings;

import com.badlogic.gdx.Input.Keys;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Hashtable;

public class GameHotkeys extends GameData
{
	private static final long serialVersionUID = -6609801786530157914L;
	
	/**
	 * Named references into allBindings; setDefaults gives each field and its array slot the same
	 * object, but the setters below replace only the field, leaving the array and the key map
	 * holding the earlier binding.
	 */
	private HotkeyBinding up;
	private HotkeyBinding down;
	private HotkeyBinding left;
	private HotkeyBinding right;
	private HotkeyBinding mainMenu;
	private HotkeyBinding rightHandBinding;
	private HotkeyBinding leftHandBinding;
	private HotkeyBinding liftBinding;
	private HotkeyBinding equipMenuBinding;
	private HotkeyBinding itemsMenuBinding;
	private HotkeyBinding abilMenuBinding;
	private HotkeyBinding pauseGameBinding;
	private HotkeyBinding interactBinding;
	private HotkeyBinding pickupBinding;
	private HotkeyBinding directionLockBinding;
	/**
	 * Array layout: indices 0 to 14 are the fixed actions and 15 to 46 are action bar slots 0 to
	 * 31, so a slot number becomes an array index by adding DEFAULT_HKEY_AMOUNT.
	 */
	public static final int DEFAULT_HKEY_AMOUNT = 15;
	public static final int MAX_ACTION_BAR_HKEYS = 32;
	private final HotkeyBinding[] allBindings = new HotkeyBinding[DEFAULT_HKEY_AMOUNT + MAX_ACTION_BAR_HKEYS];
	
	/**
	 * Holds one binding per key code, so when several bindings share a code only one of them can
	 * be reached through this map.
	 */
	private Hashtable<Integer, HotkeyBinding> keyMappings = new Hashtable<Integer, HotkeyBinding>();
	
	private static final String 
	MOVE_UP_STR = "run up: ", MOVE_DOWN_STR = "run down: ",
	MOVE_LEFT_STR = "run left: ", MOVE_RIGHT_STR = "run right: ",
	MAIN_MENU_STR = "open main menu: ",
	RIGHT_HAND_STR = "use left hand: ",
	LEFT_HAND_STR = "use right hand: ",
	LIFT_STR = "lift: ",
	EQUIPMENT_MENU_STR = "open equipment menu: ",
	ITEMS_MENU_STR = "open all bags: ",
	ABILITIES_MENU_STR = "open ability tree: ",
	INTERACT_STR = "interact: ",
	PICKUP_STR = "Pick up item",
	ACTION_BAR_STR = "Action Bar ",
	PAUSE_GAME_STR = "Pause Game ",
	DIRECTION_LOCK_STR = "Lock Direction";
	
	public static final String menuText = "Set Hotkeys";
	
	/**
	 * UP, DOWN, LEFT and RIGHT share the values 3, 0, 1 and 2 with N, S, W and E, and the
	 * diagonals take 4 to 7, which is why getRandomDirection draws from 0 to 7.
	 */
	public class Direction
	{
		public static final int UP = 3, DOWN = 0, LEFT = 1, RIGHT = 2,
				N = 3, S = 0, W = 1, E = 2, SW = 4, NW = 5, NE = 6, SE = 7;
	}
	
	public static int getRandomDirection()
	{
		return GameSettings.getRand().nextInt(8);
	}
	
	public GameHotkeys()
	{
		// Every new instance starts on the default layout, so allBindings has no null entries
		// after construction.
		setDefaults();
	}
	
	public final void setDefaults()
	{
		allBindings[0] = up = new HotkeyBinding(0, MOVE_UP_STR, HotkeyBinding.Mode.MOVEMENT, Keys.W, null);
		allBindings[1] = down = new HotkeyBinding(1, MOVE_DOWN_STR, HotkeyBinding.Mode.MOVEMENT, Keys.S, null);
		allBindings[2] = left = new HotkeyBinding(2, MOVE_LEFT_STR, HotkeyBinding.Mode.MOVEMENT, Keys.A, null);
		allBindings[3] = right = new HotkeyBinding(3, MOVE_RIGHT_STR, HotkeyBinding.Mode.MOVEMENT, Keys.D, null);
		allBindings[4] = mainMenu = new HotkeyBinding(4, MAIN_MENU_STR, HotkeyBinding.Mode.MENU, Keys.M, null);
		allBindings[5] = rightHandBinding = new HotkeyBinding(5, RIGHT_HAND_STR, HotkeyBinding.Mode.USABLE, Keys.J, null);
		allBindings[6] = leftHandBinding = new HotkeyBinding(6, LEFT_HAND_STR, HotkeyBinding.Mode.USABLE, Keys.K, null);
		allBindings[7] = liftBinding = new HotkeyBinding(7, LIFT_STR, HotkeyBinding.Mode.INTERACT, Keys.L, null);
		allBindings[8] = equipMenuBinding = new HotkeyBinding(8, EQUIPMENT_MENU_STR, HotkeyBinding.Mode.MENU, Keys.E, null);
		allBindings[9] = itemsMenuBinding = new HotkeyBinding(9, ITEMS_MENU_STR, HotkeyBinding.Mode.MENU, Keys.V, null);
		allBindings[10] = abilMenuBinding = new HotkeyBinding(10, ABILITIES_MENU_STR, HotkeyBinding.Mode.MENU, Keys.R, null);
		allBindings[11] = interactBinding = new HotkeyBinding(11, INTERACT_STR, HotkeyBinding.Mode.INTERACT, Keys.Z, null);
		allBindings[12] = pickupBinding = new HotkeyBinding(12, PICKUP_STR, HotkeyBinding.Mode.INTERACT, Keys.SPACE, null);
		allBindings[13] = directionLockBinding = new HotkeyBinding(13, DIRECTION_LOCK_STR, HotkeyBinding.Mode.INTERACT, Keys.O, null);
		allBindings[14] = pauseGameBinding = new HotkeyBinding(14, PAUSE_GAME_STR, HotkeyBinding.Mode.INTERACT, Keys.Q, null);
		// DEFKEYS is static, so it is already initialised here even though it is declared further
		// down.
		final int defkeyslen = DEFKEYS.length;
		final int len = allBindings.length;
		for(int i = DEFAULT_HKEY_AMOUNT; i < len; i++)
		{
			// Example: i = 15 gives index 0, key NUM_1 and label "Action Bar 0"; i = 24 gives
			// NUM_0; from i = 25 (slot 10) on, the index is past the ten default keys and the slot
			// gets Keys.UNKNOWN.
			final int defkeysind = (i - DEFAULT_HKEY_AMOUNT);
			final int code = (defkeysind < defkeyslen) ? DEFKEYS[defkeysind] : Keys.UNKNOWN;
			allBindings[i] = new HotkeyBinding(i, (ACTION_BAR_STR + (i - DEFAULT_HKEY_AMOUNT)), HotkeyBinding.Mode.USABLE, code, null);
		}
		
		// Has to come after the array is filled, since the map is built from it.
		this.refreshKeyBindingsInMap();
	}
	
	private static int[] DEFKEYS = new int[]
	{
			Keys.NUM_1, Keys.NUM_2, Keys.NUM_3, Keys.NUM_4, Keys.NUM_5,
			Keys.NUM_6, Keys.NUM_7, Keys.NUM_8, Keys.NUM_9, Keys.NUM_0
	};
	
	public void refreshKeyBindingsInMap()
	{
		final int len = allBindings.length;
		// Clearing first drops entries for keys that no binding holds any more.
		keyMappings.clear();
		for(int i = 0; i < len; i++)
		{
			final HotkeyBinding reg = allBindings[i];
			final int regkeycode = reg.getKeycode();
			if(regkeycode == 32)
				System.out.println("KEYCODE IS 32!!!: " + reg.getKeyString());
			// Bindings are visited in array order and each put overwrites, so a key shared by
			// several bindings ends up mapped to the last one; by default the 22 unbound action
			// bar slots all share Keys.UNKNOWN and the map keeps only index 46 for it.
			removeKeyMapping(regkeycode);
			putKeyMapping(regkeycode, reg);
		}
	}
	
	/** Returns the key bound to the given direction, or -1 if there is none. */
	public int movementKey(int direction)
	{
		// The diagonal codes 4 to 7 and any other value fall through to -1, as does a null named
		// field.
		if(direction == Direction.UP && up != null) return up.getKeyboardKey();
		else if(direction == Direction.DOWN && down != null) return down.getKeyboardKey();
		else if(direction == Direction.LEFT && left != null) return left.getKeyboardKey();
		else if(direction == Direction.RIGHT && right != null) return right.getKeyboardKey();
		else return -1;
	}
	
	public final void putKeyMapping(int key, HotkeyBinding binding)
	{
		keyMappings.put(key, binding);
	}
	
	public final void removeKeyMapping(int key)
	{
		keyMappings.remove(key);
	}
	
	public final boolean doesCurrentBindingMatch(HotkeyBinding binding)
	{
		// Compares by identity: true only when this exact object is what the map holds for its
		// key, false when a later binding took the same key or the map still reflects an older
		// key.
		if(keyMappings.get(binding.getKeycode()) == binding) return true;
		return false;
	}
	
	public HotkeyBinding getBindingByKey(int keycode)
	{
		return keyMappings.get(keycode);
	}
	
	public void setActionBarItem(int slot, GameUsable usable)
	{
		// Valid slots are 0 to 31; a larger slot runs past the end of the array and throws.
		allBindings[slot + DEFAULT_HKEY_AMOUNT].setInvokable(usable);
	}
	
	public String getActionBarBindingKeyString(int slot)
	{
		return allBindings[slot + DEFAULT_HKEY_AMOUNT].getKeyString();
	}
	
	public void invokeActionBarByKey(float delta, int keycode)
	{
		// Any binding that owns the key is looked up, fixed or action bar; only one with a usable
		// attached does anything, and no target is passed on.
		final HotkeyBinding binding = keyMappings.get(keycode);
		if(binding == null) return;
		final GameUsable invokable = binding.getInvokable();
		if(invokable != null)
			invokeActionBarItem(delta, invokable, null);
	}
	
	public GameUsable getActionBarItem(int slot)
	{
		GameUsable reg = null;
		final HotkeyBinding binding = allBindings[slot + DEFAULT_HKEY_AMOUNT];
		if(binding != null)
			reg = binding.getInvokable();
		
		return reg;
	}
	
	public GameUsable invokeActionBarItem(float delta, GameUsable itm, GameWorldBattler target)
	{
		// For a non-null usable the same usable passed in is returned, whether or not anything was
		// equipped or invoked.
		if(itm == null) return null;
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		// The player's layer z picks the scene map layer that the usable acts on.
		final int z = p.getLayerZ();
		if(itm instanceof Item)
		{
			final Item reg = (Item)itm;
			// Items marked to equip from the action bar are equipped rather than used; other items
			// are used through the matching copy found in the player's inventory, and nothing
			// happens if no copy is found.
			if(reg.isEquippable() && reg.isEquipFromActionBar())
				p.findAndEquipItem(reg);
			else
			{
				final Item equipped = p.findItemInInventory(reg, true, true);
				if(equipped != null) equipped.invokeOnce(p, null, delta,
						CurrentScene.getSceneMapLayer(z), z);
			}
		}
		else
		{
			// Usables that are not items are invoked directly on the player.
			itm.invokeOnce(p, null, delta, CurrentScene.getSceneMapLayer(z), z);
		}
		
		return itm;
	}

	public HotkeyBinding getDirectionLockBinding()
	{
		return directionLockBinding;
	}

	public void setDirectionLockBinding(HotkeyBinding binding)
	{
		directionLockBinding = binding;
	}

	public HotkeyBinding getPauseGameBinding()
	{
		return pauseGameBinding;
	}

	public void setPauseGameBinding(HotkeyBinding binding)
	{
		pauseGameBinding = binding;
	}

	public HotkeyBinding getPickupBinding()
	{
		return pickupBinding;
	}

	public void setPickupBinding(HotkeyBinding pickupBinding)
	{
		this.pickupBinding = pickupBinding;
	}

	public HotkeyBinding getInteractBinding()
	{
		return interactBinding;
	}

	public HotkeyBinding getBinding(int id)
	{
		// id equals array index because setDefaults builds each binding with id i at index i;
		// valid ids run from 0 to 46.
		return allBindings[id];
	}

	public int upMovementKey()
	{
		// These four read the named fields directly and throw if one is null, unlike movementKey.
		return up.getKeyboardKey();
	}

	public int downMovementKey()
	{
		return down.getKeyboardKey();
	}

	public int leftMovementKey()
	{
		return left.getKeyboardKey();
	}

	public int rightMovementKey()
	{
		return right.getKeyboardKey();
	}

	public int mainMenuKey()
	{
		return mainMenu.getKeyboardKey();
	}

	public HotkeyBinding getUpBinding()
	{
		return up;
	}

	public HotkeyBinding getDownBinding()
	{
		return down;
	}

	public HotkeyBinding getLeftScrollBinding()
	{
		return left;
	}

	public HotkeyBinding getRightScrollBinding()
	{
		return right;
	}

	public HotkeyBinding getMainMenuBinding()
	{
		return mainMenu;
	}

	public HotkeyBinding getRightHandBinding()
	{
		return rightHandBinding;
	}

	public void setRightHandBinding(HotkeyBinding rightHandBinding)
	{
		this.rightHandBinding = rightHandBinding;
	}

	public HotkeyBinding getLeftHandBinding()
	{
		return leftHandBinding;
	}

	public void setLeftHandBinding(HotkeyBinding leftHandBinding)
	{
		this.leftHandBinding = leftHandBinding;
	}

	public HotkeyBinding getLiftBinding()
	{
		return liftBinding;
	}

	public void setLiftBinding(HotkeyBinding liftBinding)
	{
		this.liftBinding = liftBinding;
	}

	public HotkeyBinding getEquipMenuBinding()
	{
		return equipMenuBinding;
	}

	public void setEquipMenuBinding(HotkeyBinding equipMenuBinding)
	{
		this.equipMenuBinding = equipMenuBinding;
	}

	public HotkeyBinding getItemsMenuBinding()
	{
		return itemsMenuBinding;
	}

	public void setItemsMenuBinding(HotkeyBinding itemsMenuBinding)
	{
		this.itemsMenuBinding = itemsMenuBinding;
	}

	public HotkeyBinding getAbilMenuBinding()
	{
		return abilMenuBinding;
	}

	public void setAbilMenuBinding(HotkeyBinding abilMenuBinding)
	{
		this.abilMenuBinding = abilMenuBinding;
	}

	public HotkeyBinding[] getAllBindings()
	{
		// The live array is returned, so HotkeyBinding.setKeycode can clear duplicate keys in it.
		return allBindings;
	}

}
