/*
 * Turns libGDX keyboard and mouse events into game actions on the player, the current scene and
 * the global game data. keyDown runs in three stages: an opening-story gallery swallows any key,
 * then a debug console built from key names takes the keys while active, and otherwise hotkey
 * bindings, debug shortcuts, the action bar and the main-menu/escape handling all run in turn.
 * keyUp records releases, damps player velocity according to the movement mode and throws a lifted
 * item. touchDown chains warping, tactics moves, pickup, boat arrows, HUD clicks and then either
 * item placement or gathering/using equipment. Pressed-key state is kept in a map that
 * clearPressedKeys empties.
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import era.libgdx.game.engine.debug.D;
import era.libgdx.game.engine.gamedata.characters.CharacterDB;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.gamedata.tactics.Tactics;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.SceneMap;
import era.libgdx.game.engine.ui.Hud;

import java.util.Hashtable;

public class GlobalInputProcessor extends GameData implements InputProcessor 
{
//=====================================================
//constants
//=====================================================
private static final long serialVersionUID = -7871987991485878507L;
public static final float LARGE_ZOOM_OUT = 3.5f;
//=====================================================
//fields
//=====================================================
	//pressed keys, clear every time screen loses focus:
	private Hashtable<Integer, Boolean> isKeyPressed;
	/**
	 * Source of the player and hotkeys for key events; touchDown reads the same kind of data
	 * through GlobalGameData.getGlobalRef() instead.
	 */
	private GlobalGameData gameDat;
	
//=====================================================
//constructors
//=====================================================
	/**
	 * Handles keyboard and mouse input for the given game data.
	 */
	public GlobalInputProcessor(GlobalGameData gameDat) 
	{
		this.gameDat = gameDat;
		// Starts empty, so isKeyPressed reports false for every key until a keyDown records it.
		isKeyPressed = new Hashtable<Integer, Boolean>();
	}
	
//=====================================================
//logic
//=====================================================
	@Override
	public boolean keyDown(int keycode) 
	{
		// While the story gallery is showing, any key only advances it; returning true marks the
		// event as handled and skips all other key handling, including the pressed-key record.
		if (CurrentScene.isDisplayingOpeningStoryImages())
		{
			CurrentScene.advanceOpeningStoryGalleryToNextImage();
			return true;
		}
		
		isKeyPressed.put(keycode, true);
		
		// Unlike the debug console branch, every path below this line reads the player, so it must
		// be present once the gallery is gone.
		GamePlayer player = gameDat.getPlayer();
		
//cheats with capital letter input on:
		if (D.listeningToKeystrokes)
		{
			if (keycode == Input.Keys.ENTER || keycode == Input.Keys.ESCAPE)
			{
				//see if use has command
				D.listeningToKeystrokes = false;
				// The console paused the world when it was opened with Ctrl+Enter, so closing it
				// with Enter or Escape resumes it before the command runs.
				CurrentScene.resumeWorldProcessing();
				
				String cmd = D.debugInput;
				
				
				// Commands are built from libGDX key names, so typing ITEM12 yields "ITEM12";
				// indexOf('M') is 3 and "12" is parsed as the item id. A non-numeric tail is
				// silently ignored.
				if ( cmd.length() > 4 && cmd.substring(0, 4).equalsIgnoreCase("item") )
				{
					try
					{
						int indofM = cmd.indexOf('M');
						
						int ind = Integer.parseInt( cmd.substring(indofM + 1));
						
						player.gainNewItem( ItemsDB.newItem(ind) );
					}
					catch (NumberFormatException e)
					{
						
					}
				}
				else if ( cmd.length() > 3 && cmd.substring(0,3).equalsIgnoreCase("map") )
				{
					try
					{
						// For "MAP3", 'P' is at index 2 and floor 3 is loaded at position 0,0.
						int indofA = cmd.indexOf('P');
						
						int id = Integer.parseInt( cmd.substring(indofA + 1) );
						
						CurrentScene.switchCavernFloor( id, 0f,0f);
					}
					catch (NumberFormatException e)
					{
						
					}
				}
				else if ( cmd.length() > 6 && cmd.substring(0, 6).equalsIgnoreCase("combat") )
				{
					try
					{
						int indofA = cmd.indexOf('T');
						
						// For "COMBAT5", 'T' is at index 5, so 5 is parsed and skill index 9
						// receives the experience for level 4, the amount returned by
						// getExpForLevel(id - 1).
						int id = Integer.parseInt( cmd.substring(indofA + 1) );
						
						player.gainExp(9, GamePlayer.getExpForLevel(id - 1));
					}
					catch (NumberFormatException e)
					{
						
					}
				}
				else if ( cmd.length() > 4 && cmd.substring(0, 4).equalsIgnoreCase("arch") )
				{
					try
					{
						// Same scheme as COMBAT but keyed on 'H' and skill index 6; "ARCH4" grants
						// the experience for level 3.
						int indofA = cmd.indexOf('H');
						
						int id = Integer.parseInt( cmd.substring(indofA + 1) );
						
						player.gainExp(6, GamePlayer.getExpForLevel(id - 1));
					}
					catch (NumberFormatException e)
					{
						
					}
				}
				else if ( cmd.length() > 6 && cmd.substring(0, 6).equalsIgnoreCase("skills"))
				{
					int lvl = 0;
					
					try
					{
						// lastIndexOf is needed because "SKILLS" holds two S's; for "SKILLS3" it
						// finds index 5 and parses 3, then each index below the crafting skill
						// count gets level-2 experience.
						int indofsl = cmd.lastIndexOf('S');
						
						lvl = Integer.parseInt( cmd.substring(  indofsl + 1 ) );
						
						final int len = GameSettings.CRAFTING_SKILL_NAMES.length;
						
						for (int i = 0; i < len; ++i)
						{
							player.gainExp(i, GamePlayer.getExpForLevel(lvl-1) );
						}
					}
					catch (NumberFormatException e)
					{
						
					}
				}
				else if ( cmd.length() > 3 && ( cmd.substring(0, 3).equalsIgnoreCase("npc") || cmd.substring(0, 3).equalsIgnoreCase("nnn") ) )
				{
					try
					{
						// Uses the last of the prefix's third letter, so "NPC7" and "NNN7" parse 7.
						int indofsp = cmd.lastIndexOf(cmd.charAt(2));
						
						int id = Integer.parseInt( cmd.substring(  indofsp + 1 ) );
						
						//spawn an npc near the player
						GameCharacterBasic gcb = CharacterDB.getCharacter(id);
						
						// An unknown character id yields null, in which case nothing is spawned;
						// otherwise it is placed 32 units below the player on map 0.
						if ( gcb != null )
						{
							gcb.placeOnMap(0, player.getX(), player.getY() - 32f);
						}
					}
					catch (NumberFormatException e)
					{
						
					}
				}
				else if ( cmd.length() > 3 && cmd.substring(0,4).equalsIgnoreCase("dark") )
				{
					// The length check allows exactly four characters, so "DARK" alone matches.
					GlobalGameData.getGlobalRef().setToEvening();
				}
				else if ( cmd.length() > 3 && cmd.substring(0,4).equalsIgnoreCase("midn") )
				{
					GlobalGameData.getGlobalRef().setToMidnight();
				}
				else if ( cmd.length() > 4 && cmd.substring(0, 5).equalsIgnoreCase("usage") )
				{
					// Shown through the map-name display, with 20f as its display value and false
					// as the final flag, like the other console messages.
					CurrentScene.showMapNameDisplay("To spawn an npc use: NPC<INT>\nTo give the player an item use: ITEM<INT>\nTo level up the player's skills use SKILLS<INT>\nTo tele to a specific map use: MAP<INT>\nTo set the time of day to evening use: DARK \nTo set the time of day to midnight use: MIDN \n(replace \"<INT>\" with a number)" , 20f, false);
				}
				else if ( cmd.length() > 5 && cmd.substring(0, 6).equalsIgnoreCase("action") )
				{
					// Prefix match on six characters, so both "ACTION" and "ACTIONS" show the
					// player's action counts.
					CurrentScene.showMapNameDisplay(player.getTimesActionPerformedString() , 30f, false);
				}
				else if ( cmd.length() > 3 && cmd.substring(0, 4).equalsIgnoreCase("help") )
				{
					CurrentScene.showMapNameDisplay("To spawn an npc use: NPC<INT>\nTo give the player an item use: ITEM<INT>\nTo level up the player's skills use SKILLS<INT>\nTo tele to a specific map use: MAP<INT>\nTo set the time of day to evening use: DARK \n(replace \"<INT>\" with a number)\nTo show actions performed use: ACTIONS" , 20f, false);
				}
				
				// Cleared after every command, recognised or not, so the next console session
				// starts from an empty buffer.
				D.debugInput = "";
				
				return false;
			}
			else if ( keycode == Input.Keys.BACKSPACE || keycode == Input.Keys.DEL || keycode == Input.Keys.FORWARD_DEL )  
			{
				// Trims one character; the same key codes are then skipped by the switch below, so
				// deleting never appends text.
				if ( D.debugInput.length() > 0 ) D.debugInput = D.debugInput.substring(0, D.debugInput.length() - 1) ;
			}
			
			
			switch (keycode)
			{
				// Modifier keys are skipped so holding Ctrl or Shift while typing does not insert
				// their key names into the command.
				case Input.Keys.CONTROL_LEFT   :
				case Input.Keys.CONTROL_RIGHT  :
				case Input.Keys.ALT_LEFT       :
				case Input.Keys.ALT_RIGHT      :
				case Input.Keys.DEL            :
				case Input.Keys.FORWARD_DEL    :
				case Input.Keys.SHIFT_LEFT     :
				case Input.Keys.SHIFT_RIGHT    :
				break;
				
				// Appends the key's name, e.g. "A" or "5", which is why console commands are
				// uppercase and compared case-insensitively.
				default: D.debugInput += Input.Keys.toString(keycode);
			}
			
			// Every key typed into the console stops here, so hotkeys and the action bar never
			// fire while the console is listening.
			return false;
		}
		
		player.getMovementMode();
	
		GameHotkeys hotkeys = gameDat.getHotkeys();
		// The lift key does nothing on press; keyUp throws the held item when the key is released.
		if (keycode == hotkeys.getLiftBinding().getKeycode())
		{
			//lifting is handled on key up
		}
		else if (keycode == hotkeys.getAbilMenuBinding().getKeycode())
		{
			//skill tree or abilities;
			//show the surface.hud's skill menu
			CurrentScene.getHud().stage.triggerSkillTree();
		}
		else if (keycode == hotkeys.getPauseGameBinding().getKeycode())
		{
			final boolean notInCutScene = !CurrentScene.isDuringCutScene();
			final boolean confNotActive = !CurrentScene.isConfirmationWindowActive();
			
			// Pausing is blocked during cut scenes and confirmation windows so the key cannot
			// resume a world those features paused.
			if (notInCutScene && confNotActive )
			{
				if ( CurrentScene.isWorldPaused() )
				{
					CurrentScene.resumeWorldProcessing();
				}
				else
				{
					CurrentScene.pauseWorldProcessing();
				}
			}
		}
		else if (keycode == hotkeys.getInteractBinding().getKeycode())
		{
			//check if any dialog confirmation windows are active:
			if ( !CurrentScene.isConfirmationWindowActive() && !CurrentScene.isDuringShopProcessing() )
			{
				// During a cut scene the interact key advances dialogue instead of interacting
				// with whatever is in front of the player.
				if (CurrentScene.isDuringCutScene())
					CurrentScene.advanceCutSceneDialog();
				else
					player.interactFront();
			}
		}
		
		else if (keycode == hotkeys.getEquipMenuBinding().getKeycode())
		{
			CurrentScene.showEquipMenu();
		}
		else if (keycode == hotkeys.getItemsMenuBinding().getKeycode())
		{
			// Clearing the tooltip with null text keeps a stale tooltip from showing over the
			// opened bags.
			CurrentScene.showAllInventoryBags();
			//get rid of tooltips
			GlobalImageCache.setToolTipText(null, null, 0f, 0f);
		}
		else if (keycode == hotkeys.getPickupBinding().getKeycode())
		{
			player.pickupCollidedItems();
		}
		
		GlobalGameData.getGlobalRef().getIDGenerator();
		switch ( keycode )
		{
			case Input.Keys.N  :
				if (D.allowDebugInput)
				{
					// N and B zoom by equal and opposite steps, so one press of each returns to
					// the previous zoom.
					CurrentScene.zoom(-0.82f);
				}
				
			break;
			
			case Input.Keys.B  : 
				if (D.allowDebugInput)
				{
					CurrentScene.zoom(0.82f);
				}
			break;
			
			
			
			case Input.Keys.ENTER:
				if (D.allowDebugInput)
				{
					// The listening branch above returns first whenever the console is active, so
					// in practice this toggle only opens the console, clearing the buffer and
					// pausing the world.
					if ( Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT) ||Gdx.input.isKeyPressed(Input.Keys.CONTROL_RIGHT) )
					{
						D.listeningToKeystrokes = !D.listeningToKeystrokes;
						D.debugInput = "";
						
						CurrentScene.pauseWorldProcessing();
					}
				}
				
			break;
			case Input.Keys.BACKSLASH:
				// Debug mode can be toggled at any time, and turning it either way also closes the
				// console and drops its buffer.
				if (Gdx.input.isKeyPressed(Input.Keys.CONTROL_LEFT) ||Gdx.input.isKeyPressed(Input.Keys.CONTROL_RIGHT))
				{
					D.allowDebugInput = !D.allowDebugInput;
				
					CurrentScene.showMapNameDisplay("DEBUG MODE " + (D.allowDebugInput 
					? "ACTIVATED\n Press Ctrl+\\ to deactivate" : "DEACTIVATED\n Press Ctrl+\\ to activate"), 
							5f, false);
					
					D.listeningToKeystrokes = false;
					D.debugInput = "";
				}
				
			break;
			
			// Both keys fall into the same case and toggle click-to-move; touchDown then warps the
			// player to the clicked character.
			case Input.Keys.NUM_1:
			case Input.Keys.NUM_9:
				if (D.allowDebugInput)
				{
					//change between click-to-move and mouse hover and arrow keys:
					SceneMap.clickToMoveOnDEBUGONLY = !SceneMap.clickToMoveOnDEBUGONLY;
					
					CurrentScene.showMapNameDisplay("CLICK TO MOVE ACTIVE: " 
							+ SceneMap.clickToMoveOnDEBUGONLY, 2f, false);
					
					
				}
			
			break;
			
			
		}
		
		
		
		
		//------------------------------
		//ACTION BAR invoking keys:
		//------------------------
		PlacementSelection selection = GlobalGameData.getGlobalRef().getPlacement();
		
		// Runs for every key that reaches this point, with the frame delta, so any hotkey that is
		// also on the action bar fires both actions.
		hotkeys.invokeActionBarByKey(CurrentScene.getCurrentFrameDelta(), keycode);
		
		final boolean escapePressed = keycode == Input.Keys.ESCAPE;
		
		// Escape opens the main menu only when no item is awaiting placement; with a placement
		// visible, Escape just cancels it below.
		if ( keycode == hotkeys.mainMenuKey() || (keycode == Input.Keys.ESCAPE && !selection.isVisible()) )
		{
			GlobalImageCache.blankAllTextBubbles();//if text bubble is visible make it go away.
			CurrentScene.setRequestToOpenMainMenu(true);
		}
		
		
		//------------------------------------------------------------------------------
		//cancel the item awaiting placement:
		if ( escapePressed )
		{
			// Also runs when Escape opened the menu; there the selection is already hidden, so
			// clearing its item only resets leftover state.
			selection.setItem(null);
		}
		
		
		return false;
	}

	public boolean isShiftPressed()
	{
		if (isKeyPressed(Input.Keys.SHIFT_LEFT) || isKeyPressed(Input.Keys.SHIFT_RIGHT)) 
		{
			return true;
		}
		
		return false;
	}
	
	public void debugaddspingcb(float mcr, float init_angle, boolean hardsetcircle, boolean opt)
	{
		GlobalGameIDGen idGen = GlobalGameData.getGlobalRef().getIDGenerator();
		
		GamePlayer pl = CurrentScene.getPlayer();
		
		// opt picks which circling character to build; both receive a fresh id from the global
		// generator.
		GameCharacterBasic gcb = opt? CharacterDB.chain(idGen) : CharacterDB.moveInCircleGcb(idGen);
		gcb.setPosition(pl.getX(), pl.getY()-32f);
		
		// Circular movement starts centred on the player; the radius and angle set after adding
		// the sprite replace the values passed here.
		gcb.startCircularMovemet(888888f, .5f, 25f, pl.getX(), pl.getY());
		gcb.setGhost(true);
		gcb.setDefaultIsGhost(true);
		gcb.setHardSetCircleLocation(hardsetcircle);
		
		CurrentScene.addDynamicSprite(gcb, null);
		gcb.setMoveInCircleRadius(mcr);
		gcb.setCurCircleMovementAngle(init_angle);
		// Centring the sprite origin makes it rotate about its middle while circling.
		gcb.setSprOriginXY(gcb.getSprWidth()/2, gcb.getSprHeight()/2);
		
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		isKeyPressed.put(keycode, false);
		
		//deactivating movement on key-up
		GamePlayer player = gameDat.getPlayer();
		GameHotkeys hkeys = gameDat.getHotkeys();
		
		// In movement mode 1 only horizontal movement stops on release; vertical velocity is kept.
		if (player.getMovementMode() == 1)
		{
			
			if (keycode == hkeys.upMovementKey() || keycode == hkeys.downMovementKey() )
			{
				//vertical velocity is left unchanged
			}
			else if (keycode == hkeys.leftMovementKey())
			{
				player.velocity.setX(0f);
			}
			else if (keycode == hkeys.rightMovementKey())
			{
				player.velocity.setX(0f);
			}
			
		}
		else if (player.getMovementMode() == 0 )
		{
			if (keycode == hkeys.upMovementKey())
			{
				// Mode 0 caps velocity instead of zeroing it: releasing up with y at 120 leaves
				// 30, while y at -50 is unchanged because min keeps the smaller value.
				player.velocity.setY( Math.min(30f, player.velocity.getY()) );
			}
			else if (keycode == hkeys.downMovementKey())
			{
				player.velocity.setY( Math.max(-30f, player.velocity.getY() ) );
			}
			else if (keycode == hkeys.leftMovementKey())
			{
				player.velocity.setX( Math.max(-30f, player.velocity.getX() ) );
			}
			else if (keycode == hkeys.rightMovementKey())
			{
				player.velocity.setX( Math.min(30f, player.velocity.getX()) );
			}
		
		}
		
		if (keycode == hkeys.getLiftBinding().getKeycode())
		{
			// Prints the bound keycode each time the lift key is released, before the throw.
			System.out.println("lifting binding: " + hkeys.getLiftBinding().getKeycode());
			
			player.throwItem();
		}
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) 
	{
		return false;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		final GlobalGameData gref = GlobalGameData.getGlobalRef();
		final GamePlayer p = gref.getPlayer();
		GameCharacterBasic gc = CurrentScene.getCursorCharacter();
		boolean clickToMove = SceneMap.isClickToMove();
		
		//warp player to click location if debug mode on:
		if (clickToMove && gc != null )
		{
			p.setX(gc.getX());
			p.setY(gc.getY());
		}
		
		//try to move a tactics unit:
		if (gc != null) Tactics.tryMovingUnit(gc.getCenterOfCharactersTileX(), gc.getCenterOfCharactersTileY());
		
		
		boolean pickedupanitem = false;
		// Pickup is only attempted when no placement is pending, so a placement click never also
		// picks items up.
		if ( !gref.getPlacement().isVisible() )
		{
			//else try player pickup:
			pickedupanitem = CurrentScene.collidedCursorPickupItemsCloseToPlayer();
		}
		
		
		//toggle the boat arrows when the boat is clicked:
		if (p.isOnBoat())
		{
			if (CurrentScene.getCursorCharacter().isColliding(p.getRidingBoat()))
			{
				// Clicking the boat toggles its arrows; clicking anywhere else hides them.
				p.setOkToShowBoatArrows(!p.isOkToShowBoatArrows());
			}
			else
			{
				p.setOkToShowBoatArrows(false);
			}
			
		}
		
		//pass the click on to the hud:
		final Hud reghud = CurrentScene.getHud();
		
		// The HUD sees every click, even ones that later place an item or gather.
		if (reghud != null) reghud.onClicked(CurrentScene.getRealCursorX(), CurrentScene.getRealCursorY(), button);
		
		//if there is an item that should be placed onto the map then place it:
		if ( gref.getPlacement().isVisible() )
		{
			// A pending placement takes priority over gathering and using items.
			GlobalGameData.getGlobalRef().getPlacement().placeCurrentItemOntoMap();
		}
		else if ( !pickedupanitem && !CurrentScene.isCursorCharacterCollidingAnyWindow() 
				&& !CurrentScene.isConfirmationWindowActive() && !CurrentScene.isDuringShopProcessing() )
		{
			//no item was picked up and there is no window overlapping so player is clicking to either gather
			//from tile (minerals, trees) or is using an item
			
			//see if this is close enough to the player:
			boolean gathering = false;
			if (gc != null)
			{
				final int gctx = gc.getCenterOfCharactersTileX();
				final int gcty = gc.getCenterOfCharactersTileY();
				
				// Gathering is only tried when the clicked tile is within 48 units of the player.
				if ( p.wbatClose(gc, 48f) )
				{
					//see if player gathered a resource
					gathering = p.tryToGatherFromTile(gctx, gcty);
				}
			}
			
			if (!gathering)
			{
				//use equipped item if not gathering:
				if (button == Input.Buttons.RIGHT)
				{
					// With this setting on, an item is only used while Shift is held; otherwise
					// every right click starts it.
					if ( gref.getGameSettings().isOnlyUseCursorRotationWhenCtrlDown() )
					{
						if ( Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT) || Gdx.input.isKeyPressed(Input.Keys.SHIFT_RIGHT) )
						{
							// The right mouse button starts the left-hand invocation and the left
							// button the right-hand one, each with 0.7f and its own fixed number.
							p.startInvokingLeft(0.7f, 284585874);
						}
					}
					else
					{
						p.startInvokingLeft(0.7f, 284585874);
					}
					
					
				}
				else if (button == Input.Buttons.LEFT)
				{
					
					if ( gref.getGameSettings().isOnlyUseCursorRotationWhenCtrlDown() )
					{
						if ( Gdx.input.isKeyPressed(Input.Keys.SHIFT_LEFT) || Gdx.input.isKeyPressed(Input.Keys.SHIFT_RIGHT) )
						{
							p.startInvokingRight(0.7f, 284585873);
						}
					}
					else
					{
						p.startInvokingRight(0.7f, 284585873);
					}
					
					
				}
			}
			
		}
		
		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		
			
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) 
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) 
	{
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button)
	{
		return false;
	}
	
	/**Returns true if a specific key is being pressed. Used for gamePlayer control. */
	public boolean isKeyPressed(int code)
	{
		Boolean reg = isKeyPressed.get(code);
		
		// Keys never pressed, or cleared since, have no entry and count as not pressed.
		return (reg == null)? false : reg.booleanValue();
	}
	
	/**Clear all of the running keys - for example if the screen loses focus.*/
	public void clearPressedKeys()
	{
		// Without this, a key released while the window lacked focus would stay marked pressed.
		isKeyPressed.clear();
	}
}
