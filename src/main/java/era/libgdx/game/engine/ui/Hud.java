/*
 * Builds and runs the game's heads-up display: a scene2d HudStage on a stretched fixed-size
 * viewport that holds the player's bag windows, two key-ring windows, two storage windows, recipe,
 * forge and equipment windows, and a table with two icon buttons. Game code opens, toggles and
 * hides these windows through the public show and hide methods, which bind bags to windows by
 * reference. preDraw refreshes the item tooltip and each window's state, and draw renders the
 * stage. bagsVisible and the two rotating indices carry state between calls, and
 * isCursorCharacterCollidingAnyWindow reports whether a point falls on any visible window.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.bags.ItemBag;
import era.libgdx.game.engine.gamedata.characters.Furnace;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;
import era.libgdx.game.engine.gamedata.characters.Recipe;
import era.libgdx.game.engine.gamedata.characters.StorageBox;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.globaldata.GlobalInputProcessor;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;

/**
 * The Screen heads up display made out of a stage object.
 */
public class Hud
{
	/**
	 * Built with a reference back to this Hud; draw, minimap and click calls are forwarded to it.
	 */
	public HudStage stage;
	private Viewport viewport;

	private ImgButton inventoryBtn;
	private ImgButton equipmentBtn;

	private EquipWindow equipWin;
	/**
	 * setAndShowStorageBag fills these two in turn, preferring one with no box bound.
	 */
	private final StorageBagWindow[] storageBagWins = new StorageBagWindow[2];
	/**
	 * The inventory button uses only the first length - 1 (seven) of these; showAllInventoryBags
	 * and showGameBag can use all eight.
	 */
	private final ItemBagWindow[] bagWindows = new ItemBagWindow[8];// player
																	// inventory
																	// bags
	private ItemBagWindow[] keyRingWindows = new ItemBagWindow[2];
	private RecipeWin recipeWin;
	private ForgeWin forgeWin;

	/**
	 * Only the inventory button reads and flips this; showAllInventoryBags decides visibility on
	 * its own.
	 */
	private boolean bagsVisible;

	private GlobalGameData gameDat;

	private Skin skin;
	
	
	private static final String BLUE_PRINTS = "Blue Prints";
	private static final String KEY_RING_BAG_STRING = "key ring";
	private static final String INVENTORY_STRING = "Inventory ";
	private static final String BACKPACK_STRING = "Backpack";
	private static final String WAISTBAG_STRING = "Waist Bag";

	
/**
 * Binds the given bag to the shared recipe window and shows it; the same window object is returned
 * on every call.
 */
public ItemBagWindow showRecipeWindow(GameBag bag)	
	{
		ItemBagWindow win = recipeWin;
		win.setBag(bag);
		win.setVisible(true);
		return win;
	}

/**
 * Binds the furnace and its bag to the single forge window, anchors its distance check at the
 * furnace position and shows it. Each call flips the player-wants-displayed flag. If the player is
 * already too far, a popup appears above the player's head, at y + draw height + lifted height.
 */
public ForgeWin showForgeWindow(Furnace furn)	{
		ForgeWin win = forgeWin;
		float fx = furn.getX(), fy = furn.getY();

		win.setHideWhenPlayerTooFarFromPos(fx, fy);
		
		win.setFurnace(furn);
		win.setBag(furn.getBag());
		win.setVisible(true);
		
		win.setPlayerWantsDisplayed(!win.isPlayerWantsDisplayed());
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if (forgeWin.isPlayerTooFar(p, fx, fy))	{
			CurrentScene.addPopupText("Too far away!", (int)p.getCenterX(), (int)
		(p.getDrawSizeH() + p.getLiftedHeight() + p.getY()), 1.2f, 0.9f, 0.4f, 0.4f, 1);	
		}
				return win;
		}
	
	public void hideRecipeWindow()
	{
		recipeWin.setVisible(false);
	}


	public Hud(Batch spriteBatch, GlobalGameData gameDat)
	{
		this.gameDat = gameDat;
		// Runs before any window is built, so equipment-derived player state is refreshed first.
		gameDat.getPlayer().onEquipmentChange();
		ItemBagWindow win;
		bagsVisible = false;
		// The HUD always works in GameSettings.V_WIDTH by V_HEIGHT units, stretched to the real
		// screen.
		viewport = new StretchViewport(GameSettings.V_WIDTH, GameSettings.V_HEIGHT, new OrthographicCamera());
		// create the stage obj and set it up
		stage = new HudStage(viewport, spriteBatch, this);
		Table table = new Table();
		table.top();
		table.setFillParent(true);
		// The skin is shared by every window created below and is released in dispose.
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		equipWin = new EquipWindow("Equipment", skin, stage);

		final int iconW = 28, iconH = 28;
		inventoryBtn = new ImgButton(
				GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE),
				skin, iconW * 2, 0, iconW, iconH);
		inventoryBtn.addListener(new ClickListener()
			{
				public void clicked(InputEvent event, float x, float y)
				{
					GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
					ArrayList<ItemBag> bags = p.getAllItemBags();
					// Caps at seven windows: with ten bags only bags 0 to 6 are shown.
					int len = Math.min(bags.size(), bagWindows.length - 1);
					if (!bagsVisible)
					{
						int xoff = 0;
						for (int i = 0; i < len; i++)
						{
							ItemBag bag = bags.get(i);
							if (bag != null)
							{
								ItemBagWindow win = bagWindows[i];
								win.setBag(bags.get(i));
								// Rows are 200 units high: bag 5 is in row 1, at y 200.
								win.setPosition(xoff, (i / 4) * 200 );// 4 windows per row
								win.setVisible(true);
								// The next window starts at this window's right edge, except after
								// every fourth, when x goes back to 0. A null bag leaves xoff
								// unchanged.
								xoff = (i + 1) % 4 == 0 ? 0 : (int)(win.getX() + win.getWidth());
							}
						}
						bagsVisible = true;
					}
					else
					{
						// Hides only as many windows as the player has bags at the time of this
						// click.
						for (int i = 0; i < len; i++)
						{
							bagWindows[i].setVisible(false);
						}
						bagsVisible = false;
					}
				}
			});

		equipmentBtn = new ImgButton(
				GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE),
				skin, 0, iconH * 1, iconW, iconH);
		equipmentBtn.addListener(new ClickListener()
			{
				public void clicked(InputEvent event, float x, float y)
				{
					if (equipWin.isVisible())
					{
						equipWin.setVisible(false);
					}
					else
					{
						equipWin.setVisible(true);
					}
				}
			});

		// add the player's regular inventory windows
		int len = bagWindows.length;

		@SuppressWarnings("unused")
		String name;
		String setTo = name = INVENTORY_STRING;

		// Initial layout: bag window i sits at x = 260 * i, so window 3 is at 780; all start
		// hidden, because bagsVisible is false.
		float xpos = 260, ypos = 200;
		for (int i = 0; i < len; i++)
		{
			win = bagWindows[i] = new ItemBagWindow(setTo, skin, stage);
			win.setX((xpos) * i);
			win.setVisible(bagsVisible);
			stage.addActor(win);
		}

		final int VWID = GameSettings.V_WIDTH;

		// The two key-ring windows sit near the right edge, 40 units apart.
		win = keyRingWindows[0] = new ItemBagWindow(KEY_RING_BAG_STRING, skin, stage);
		stage.addActor(win);
		win.setVisible(false);
		win.setX(VWID - 293);

		win = keyRingWindows[1] = new ItemBagWindow(KEY_RING_BAG_STRING, skin, stage);
		stage.addActor(win);
		win.setVisible(false);
		win.setX(VWID - 253);

		len = storageBagWins.length;
		for (int i = 0; i < len; i++)
		{
			// Storage windows step 160 units right from x 260 at height 200 and start hidden.
			win = storageBagWins[i] = new StorageBagWindow(setTo, skin, stage);
			win.setX(xpos + (160 * i));
			win.setY(ypos);
			win.setVisible(false);
			stage.addActor(win);
		}

		recipeWin = new RecipeWin(BLUE_PRINTS, skin, stage);
		recipeWin.setPosition(0, 325);
		stage.addActor(recipeWin);
		
		forgeWin = new ForgeWin("Forge", skin, stage);
		forgeWin.setVisible(false);
		// A four-slot placeholder bag, replaced by the furnace's own bag in showForgeWindow.
		forgeWin.setBag(new GameBag(4));
		// Right-aligned against the virtual width.
		forgeWin.setPosition(VWID - forgeWin.getWidth(), 325);
		stage.addActor(forgeWin);
		
		
		equipWin.setPosition(viewport.getScreenWidth() - 400, 0);

		equipWin.setVisible(false);
		table.right();
		table.add(inventoryBtn).width(28).height(28);
		table.add(equipmentBtn).width(28).height(28);
		table.row();

		stage.addActor(equipWin);
		stage.addActor(table);
		// This runs after every addActor; scene2d clamps a z-index past the last child to the end,
		// so the forge window is drawn after the other actors.
		forgeWin.setZIndex(100);// must be at pretty high z-index, make sure it is in front of everything

	}

	// public methods

	public HudStage getStage()
	{
		return stage;
	}

	public void draw()
	{
		stage.draw();
	}
	
	/**
	 * Sets the tooltip for the bag slot under the cursor. Without Ctrl, only a Recipe gets its
	 * description and other items get a hint. With Ctrl held and an empty slot, no tooltip is set.
	 */
	public void preDraw()	{
		final ItemBag bag = BagItemBtn.getCurrentBag();
		if (bag != null)	{
			Item itm = bag.get(BagItemBtn.getCurrentBtn().bagSlot);
			final GlobalInputProcessor inp = GlobalGameData.getGlobalRef().getInput();
			boolean displayingToolTips = (inp.isKeyPressed(Input.Keys.CONTROL_LEFT)) || (inp.isKeyPressed(Input.Keys.CONTROL_RIGHT)) ;
			
			if (!displayingToolTips && !(itm instanceof Recipe))
				{GlobalImageCache.setToolTipText(null, "hold ctrl for info", 0, 0, null);}
			else
			if (itm != null)	{
			
				final ItemBagWindow win = BagItemBtn.currentBtn.win;
				float winx = win.getX();
				final float W = GameSettings.V_WIDTH;
				// show the tooltip left of the window when there is too little room on the right
				if (W - (winx + win.getWidth()) < 180)	{
					GlobalImageCache.setToolTipText(null, ItemsDB.descriptions(itm).toString(), winx - 150, CurrentScene.getRealCursorY(), itm);
				}
				else	{
					GlobalImageCache.setToolTipText(null, ItemsDB.descriptions(itm).toString(), winx + win.getWidth(), CurrentScene.getRealCursorY(), itm);
				}
			}
			
			
		}
		
		// Every window refreshes here, before the stage draws.
		recipeWin.preDraw();
		forgeWin.preDraw();
		
		
		
		{
			 ItemBagWindow[] bagWindows = this.bagWindows;
			for (int i = 0, sz = bagWindows.length; i < sz; i++)
			{
				ItemBagWindow win;
				if ((win = bagWindows[i]) != null)
				{
					win.preDraw();
				}
			}
		}
		{
			StorageBagWindow[] storageWins = this.storageBagWins;
			for (int i = 0, sz = storageWins.length; i < sz; i++)
			{
				ItemBagWindow win;
				if ((win = storageWins[i]) != null)
				{
					win.preDraw();
				}

			}		
		}
		
		// The equipment window is refreshed last, after the bag windows.
		equipWin.update();
	}

	public void showMiniMap()
	{
		stage.showMiniMap();
	}

	public void hideMiniMap()
	{
		stage.hideMiniMap();
	}

	/**
	 * Toggles the minimap using the stage's own state, so it stays correct if something else shows
	 * or hides it.
	 */
	public void flipShowingMiniMap()
	{
		HudStage stage = this.stage;
		if (stage.isShowingMiniMap())
		{
			stage.hideMiniMap();
		}
		else
		{
			stage.showMiniMap();
		}
	}

	public boolean isShowingMiniMap()
	{
		return stage.isShowingMiniMap();
	}

	/** Check whether a given point is colliding with the collision rect for
	 * an interface window in the game. 
	 *  */
	public boolean isCursorCharacterCollidingAnyWindow(float cursorx,
			float cursory)
	{
		// Only visible windows count. The stage's own WindowLight is tested too, as are the
		// key-ring and storage windows.
		if (isCollidingAnyVisible(bagWindows, cursorx, cursory))
			return true;

		if (forgeWin.isVisible() && forgeWin.isColliding(cursorx, cursory))
			return true;
		if (equipWin.isVisible() && equipWin.isColliding(cursorx, cursory))
		{
			return true;
		}
		if (recipeWin.isVisible() && recipeWin.isColliding(cursorx, cursory))
		{
			return true;
		}
		WindowLight win = stage.getSkltrewin();
		if (win.isVisible() && win.isColliding(cursorx, cursory))
		{
			return true;
		}
		return isCollidingAnyVisible(keyRingWindows, cursorx, cursory)
				|| isCollidingAnyVisible(storageBagWins, cursorx, cursory);
	}

	/**
	 * Null slots and hidden windows are skipped, so a stale bound bag on a hidden window never
	 * blocks input.
	 */
	private static boolean isCollidingAnyVisible(ItemBagWindow[] wins, float cursorx, float cursory)
	{
		for (ItemBagWindow w : wins)
		{
			if (w != null && w.isVisible())
			{
				if (w.isColliding(cursorx, cursory))
					return true;
			}
		}
		return false;
	}

	public void showMapNameDisplay(String text, float duration, boolean fadein)
	{
		stage.showMapNameDisplay(text, duration, fadein);
	}

	public GlobalGameData getGameDat()
	{
		return gameDat;
	}

	public int getBagWindowAmount()
	{
		return bagWindows.length;
	}

	public void setBagWindow(ItemBag bag, int bagWindowNum)
	{
		// bagWindowNum must be 0 to 7, or the array access throws.
		bagWindows[bagWindowNum].setBag(bag);
	}

	/**
	 * Toggles all inventory windows together: if every window that would hold a bag is visible,
	 * they are all hidden, otherwise all are shown. The windows are titled Backpack, Waist Bag or
	 * Inventory.
	 */
	public void showAllInventoryBags()
	{
		int len = bagWindows.length;
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		ArrayList<ItemBag> bags = p.getAllItemBags();
		// drop duplicate references to the same bag
		for (int i = 0; i < bags.size(); i++)
		{
			ItemBag regbag = bags.get(i);
			for (int j = 0; j < bags.size(); j++)
			{
				if (i != j)
				{
					if (regbag == bags.get(j))
					{
						bags.remove(j);
					}
				}
			}
		}
		System.out.println("bags size: " + bags.size());
		int sz = bags.size();
		boolean allAlreadyVisible = true;
		// With three bags, where windows 0 and 1 are visible and 2 is hidden, this ends false, so
		// all three are shown.
		for (int i = 0; i < sz && i < len; i++)
		{
			allAlreadyVisible = allAlreadyVisible && bagWindows[i].isVisible();
		}
		// Every window is unbound first, so windows beyond the bag count end up with no bag.
		for (int i = 0; i < len; i++)
		{
			bagWindows[i].setBag(null);
		}
		// Equipment slot 6 is taken as the waist bag and slot 1 as the backpack; their bags are
		// matched by reference to choose titles.
		Item regitem = p.getEquipAt(6);
		ItemBag waistBag = regitem == null ? null : regitem.getBag();
		regitem = p.getEquipAt(1);
		ItemBag backBag = regitem == null ? null : regitem.getBag();

		for (int i = 0; i < sz && i < bagWindows.length; i++)
		{
			ItemBagWindow win;
			ItemBag regbag;
			bagWindows[i].setBag(regbag = bags.get(i));
			{
				// Other windows get the plain inventory title.
				if (regbag == backBag)
				{
					(win = bagWindows[i]).getTitleLabel().setText(BACKPACK_STRING);
				}
				else if (regbag == waistBag)
				{
					bagWindows[i].getTitleLabel().setText(WAISTBAG_STRING);
				}
				else
				{
					bagWindows[i].getTitleLabel().setText(INVENTORY_STRING);
				}
			}
			bagWindows[i].setVisible(!allAlreadyVisible);
		}
		// Clears any tooltip left from a slot that may now be hidden.
		GlobalImageCache.setToolTipText(null, null, 0, 0);
	}

	/**
	 * Clears the tooltip, then toggles the equipment window.
	 */
	public void showEquipMenu()
	{
		GlobalImageCache.setToolTipText(null, null, 0, 0);
		equipWin.setVisible(!equipWin.isVisible());
	}

	public void showBag(int bagWindowNum)
	{
		bagWindows[bagWindowNum].setVisible(true);
	}

	/**
	 * Round-robin index used by setAndShowStorageBag when no storage window is free; it wraps to 0
	 * before use.
	 */
	private int nextStorageWinToShow = 0;
	
	/**
	 * Closes every storage window bound to this box, matched by reference.
	 */
	public void closeStorageBagWindow(StorageBox box)
	{
		final int len =  storageBagWins.length;
		for (int i = 0; i < len; i++)
		{
			if (storageBagWins[i].getStorageBox() == box)
			{
				storageBagWins[i].ensureClosed();
			}
		}
	}
	
	/**
	 * Hides, but never shows, each inventory window whose bag matches.
	 */
	public void hideBagWindowWithBagAliasedTo(ItemBag bag)	{
		int sz = bagWindows.length;
		for (int i = 0; i < sz; i++)	{
			ItemBagWindow reg;
			if ( (reg = bagWindows[i]).isBagAliasedTo(bag))	{
				reg.setVisible(false);
			}
		}		
	}
	
	private int nextKeyRingDisplayWinIndex = 0;
	/**
	 * A bag already bound to a key-ring window toggles that window. Otherwise the bag takes the
	 * next window in rotation: with two windows the index goes 0, 1, then back to 0.
	 */
	public void showKeyRingBag(GameBag bag)	{
		ItemBagWindow[] keyRingWindows = this.keyRingWindows;
		ItemBagWindow win;
		int sz = keyRingWindows.length;
		boolean found = false;
		for (int i = 0; i < sz; i++)	{
			win = keyRingWindows[i];
			if (win.isBagAliasedTo(bag))	{
				win.setVisible(!win.isVisible());
				found = true;
			}
		}
		if (!found)	{
			win = keyRingWindows[nextKeyRingDisplayWinIndex++];
			win.setBag(bag);
			win.setVisible(true);
			if (nextKeyRingDisplayWinIndex >= sz)	{
				nextKeyRingDisplayWinIndex = 0;
			}
		}
	}
	
	/**
	 * Works on the inventory windows, not the key-ring ones. Windows already bound to the bag are
	 * toggled, and the index of the first hidden window is kept. If all eight are visible and none
	 * holds the bag, nothing changes.
	 */
	public void showGameBag(GameBag bag)
	{
		ItemBagWindow[] keyRingWindows = this.bagWindows;
		ItemBagWindow win;
		boolean found = false;
		int isHidden = -1;
		for (int i = 0, sz = keyRingWindows.length; i < sz; i++)
		{
			if (isHidden == -1)
			{
				if (!(win = (keyRingWindows[i])).isVisible())
				{
					isHidden = i;
				}
			}
			else
			{
				win = keyRingWindows[i];
			}
			if (win.isBagAliasedTo(bag))
			{
				win.setVisible(!win.isVisible());
				found = true;
			}
		}
		// A bag not already bound opens in the first hidden window, if there is one.
		if (!found && isHidden != -1)
		{
			(win = bagWindows[isHidden]).setBag(bag);
			win.setVisible(true);
		}
	}

	public void onClicked(float cursorx, float cursory, int button)
	{
		stage.onClicked(cursorx, cursory, button);
	}

	/**
	 * Flips, rather than only hides, the visibility of matching inventory and key-ring windows;
	 * storage windows are not touched. A null bag does nothing.
	 */
	public void hideWinsWithAliasedBag(GameBag bag)
	{
		if (bag == null)
		{ 
			return;
		}
		hideWinsWithAliasedBagHelper(this.bagWindows, bag);
		hideWinsWithAliasedBagHelper(this.keyRingWindows, bag);
	}
	
	/**
	 * Returns true when at least one window matched.
	 */
	private boolean hideWinsWithAliasedBagHelper(ItemBagWindow[] bags, ItemBag bag)
	{
		int sz = bags.length;
		boolean found = false;
		for (int i = 0; i < sz; i++)
		{
			ItemBagWindow reg;
			if ( (reg = bags[i]).isBagAliasedTo(bag))
			{
				reg.setVisible(!reg.isVisible());
				found = true;				
			}
		}
		return found;
	}

	/**
	 * A box out of reach only gets a popup above the player, and no window changes. Otherwise any
	 * window already showing this box is unbound. Then the last window with no box is used, or, if
	 * none, the next in rotation. Example: window 0 shows this box and window 1 is empty, so
	 * window 0 is cleared and window 1 takes the box.
	 */
	public void setAndShowStorageBag(StorageBox box)
	{
		GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if (StorageBagWindow.isBoxTooFar(p, box))	{
			CurrentScene.addPopupText("Too far away!", (int)p.getCenterX(), (int)
		p.getAboveY(), 1.2f, .8f, .2f, .3f, 1);
			return;
		}
		
		final int len = storageBagWins.length;
		StorageBagWindow reg = null, win = null;
		if (nextStorageWinToShow >= len)
		{
			nextStorageWinToShow = 0;
		}
		int nullPos = -1;
		for (int i = 0; i < len; i++)
		{
			reg = storageBagWins[i];
			if (reg.getStorageBox() == null)
			{
				nullPos = i;
			}
			if (reg.getStorageBox() == box)
			{
				storageBagWins[i].setCurrentBox(null);
			}
		}
		// prefer an empty window, otherwise cycle through the windows
		win = nullPos != -1 ? storageBagWins[nullPos] : storageBagWins[nextStorageWinToShow++];
		
		win.setCurrentBox(box);
		win.setBag(box.getBag());
		// Marks the box open once its window is bound.
		box.setOpen(true);
		win.setVisible(true);
	}
	
	

	/**
	 * Frees the stage and the skin loaded in the constructor; each is null-checked.
	 */
	public void dispose()
	{
		if (stage != null)
		{
			stage.dispose();
		}
		if (skin != null)
		{
			skin.dispose();
		}
	}
}
