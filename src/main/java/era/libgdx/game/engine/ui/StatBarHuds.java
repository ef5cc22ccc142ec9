/*
 * Draws the player's five stat bars (HP, MP, stamina, hydration, hunger) over their backgrounds, a
 * thin strip near the top edge and an eight-slot action bar with hotkey labels. The sprite arrays
 * and action bar items are static, so the constructor builds them once and later instances reuse
 * them; the static methods index into them and need a constructor to have run first. Each update
 * scales every bar by the player's current over maximum stat, then syncs the action bar slots with
 * the hotkey settings. Dropping an item on the bar maps the point to a slot and writes the item
 * both to the slot sprite and back to the hotkeys.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.characters.GameUsable;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.settings.GameHotkeys;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

class StatBarHuds
{
	public static final int MAX_DISPLAYED_STATS = 5;
	public static final int MAX_ACTION_BAR_KEYS = 8;
	/**
	 * Indices into hudBars and backBars; update also uses them as switch cases to pick which stat
	 * pair scales each bar.
	 */
	public final static int HP = 0, MP = 1, STAMINA = 2, HYDRATION = 3, HUNGER = 4;
	private final static int DEFAULT_ACTION_BAR_HEIGHT = 28;
	private static final int ACTION_BAR_BOX_SIDE_LENGTH = 28;
	private static Sprite [] hudBars;
	private static Sprite [] backBars;
	private static Sprite [] actionBar;
	private static Sprite topOfScreenBar;
	private static GameUsable[] actionBarItems;
	public static final String STARTBAR_CACHE_KEY = "<HUDSTATBARKEY>";
	public static final int statBarsX = 0;
	
	public StatBarHuds()
	{
		// Because the arrays are static, a second construction keeps the existing sprites and slot
		// assignments rather than rebuilding them.
		if(actionBar != null && backBars != null && hudBars != null) return;
		
		hudBars=new Sprite[5];
		backBars = new Sprite[5];
		
		actionBar = new Sprite[MAX_ACTION_BAR_KEYS];
		actionBarItems = new GameUsable[MAX_ACTION_BAR_KEYS];
		
		Texture tex=GlobalImageCache.finishLoadingTexture("backskins.png");
		
		// Every region is a 64x8 strip of backskins.png: the background at y 80 and the fills in
		// 8-pixel steps from y 88, so hydration sits at 88 + 24 = 112.
		TextureRegion texBack = new TextureRegion(tex,0,80,64,8);
		TextureRegion texHp = new TextureRegion(tex,0,88,64,8);
		TextureRegion texMp = new TextureRegion(tex,0,88+8,64,8);
		TextureRegion texStamina = new TextureRegion(tex,0,88+8*2,64,8);
		TextureRegion texHydration = new TextureRegion(tex,0,88 + 8*3,64,8);
		TextureRegion texHunger = new TextureRegion(tex,0,88 + 8*4,64,8);
		
		topOfScreenBar = new Sprite(texBack);
		topOfScreenBar.setBounds(0,648,1760,3);
		// setBounds fixes the 1760x3 size first, so narrowing the source to 16x8 stretches that
		// small patch across the whole strip.
		topOfScreenBar.setRegion(0,80,16,8);
		
		hudBars[HP]=new Sprite(texHp);
		hudBars[MP]=new Sprite(texMp);
		hudBars[STAMINA]=new Sprite(texStamina);
		hudBars[HYDRATION]=new Sprite(texHydration);
		hudBars[HUNGER]=new Sprite(texHunger);
		
		backBars[HP]=new Sprite(texBack);
		backBars[MP]=new Sprite(texBack);
		backBars[STAMINA]=new Sprite(texBack);
		backBars[HYDRATION]=new Sprite(texBack);
		backBars[HUNGER]=new Sprite(texBack);
		
		int len=hudBars.length;
		
		Sprite prev = hudBars[0],regHud;
		
		float ypos;
		// A sprite built from a region takes the region's 8-pixel height, so the first bar sits at
		// y 642 and the loop places the rest at 634, 626, 618 and 610, each background matching
		// its fill.
		prev.setY(ypos = 650 - prev.getHeight());
		backBars[0].setPosition(statBarsX,ypos);
		
		// stack the remaining bars downward below the first one
		for(int i = 1; i < len; i++){
		if( (regHud = hudBars[i]) == null) continue;
		
		regHud.setPosition(statBarsX,ypos = prev.getY() - prev.getHeight());
		backBars[i].setPosition(statBarsX,ypos);
		
		prev = regHud;
		}

		// resetActionBar reads hudBars[4], so it must run after the bars above are created.
		resetActionBar();
	}
	
	/**
	 * Replaces every slot with a fresh empty box; item icons return on the next
	 * updateActionBarSprites, which reapplies each non-null hotkey item.
	 */
	public final void resetActionBar(){
		
		TextureRegion actionBarTex = new TextureRegion(GlobalImageCache.getTexture(GlobalImageCache.TEXT_BUBBLE_TEXTURE_FILE),0,0, ACTION_BAR_BOX_SIDE_LENGTH, ACTION_BAR_BOX_SIDE_LENGTH);
		
		Sprite regHud,regSpr;
		int len = actionBar.length, i;
		// Eight boxes of 28 start at 440 - 4 * 28 = 328 and end at 552, centring the bar on x 440.
		float ypos = (regHud = hudBars[4]).getHeight(), xpos = 440 - ( (int) actionBar.length / 2 ) * ACTION_BAR_BOX_SIDE_LENGTH;
		
		// The bar's bottom edge ends up at y 28, one box height above the screen bottom.
		ypos = ACTION_BAR_BOX_SIDE_LENGTH;
		
		for(i = 0; i < len; i++){
		
		regSpr = actionBar[i] = new Sprite(actionBarTex);
		regSpr.setPosition(xpos + i * ACTION_BAR_BOX_SIDE_LENGTH, ypos);
		}
	}

	/**
	 * Without a player nothing is updated, including the action bar sync.
	 */
	public void update(float delta)
	{
	GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
	if(p == null) return;
	
	float stat,max, scalex;
	Sprite reg;
	float[] otherStats = p.getCurrentOtherStats();
	
	int len = hudBars.length;
	
		for(int i = 0; i < len; i++){
			if( (reg = hudBars[i]) == null) continue;
			
			switch(i)
			{
			case HP:
				
				// Scale is current over maximum, so half HP gives 0.5; float division means a zero
				// maximum yields an infinite or NaN scale instead of an exception.
				reg.setScale(scalex = otherStats[GameWorldBattler.getHpId()] / otherStats[GameWorldBattler.getMhpId()],1);
				// A sprite scales around its centre origin, so x moves left by half the lost width
				// to pin the left edge; width 64 at scale 0.5 gives x = -16 and the bar covers 0
				// to 32.
				reg.setX(statBarsX-(reg.getWidth()-reg.getWidth()*scalex)/2f);
			break;
			case MP:
				
				reg.setScale(scalex = otherStats[GameWorldBattler.getMpId()] / otherStats[GameWorldBattler.getMmpId()] ,1);
				reg.setX(statBarsX-(reg.getWidth()-reg.getWidth()*scalex)/2f);
			break;
			case STAMINA:
				
				
				reg.setScale(scalex = otherStats[GameWorldBattler.getStaminaId()] / otherStats[GameWorldBattler.getMStaminaId()] ,1);
				reg.setX(statBarsX-(reg.getWidth()-reg.getWidth()*scalex)/2f);
			break;
			case HYDRATION:
				
				reg.setScale(scalex = otherStats[GameWorldBattler.getHydrationId()] / otherStats[GameWorldBattler.getMaxHydrationId()] ,1);
				reg.setX(statBarsX-(reg.getWidth()-reg.getWidth()*scalex)/2f);
			break;
			case HUNGER:
				
				reg.setScale( scalex = otherStats[GameWorldBattler.getHungerId()] / otherStats[GameWorldBattler.getMaxHungerId()] ,1);
				reg.setX(statBarsX-(reg.getWidth()-reg.getWidth()*scalex)/2f);
			break;
			
			}
		}
		// Runs after the stat bars so slot icons follow any hotkey changes made since the last
		// frame.
		updateActionBarSprites();
	}
	
	/**
	 * Tests against one rectangle from the first box's lower-left to the last box's upper-right,
	 * edges included; the point must be in the same coordinates as the sprite positions.
	 */
	public static boolean isMouseOverActionBar(float x,float y){
	Sprite reg;	
	float xmin = (reg = actionBar[0]).getX(), ymin = reg.getY(), xmax = (reg = actionBar[actionBar.length - 1]).getX() + reg.getWidth(), ymax = reg.getY() + reg.getHeight();
	
	if(x < xmin || y < ymin || x > xmax || y > ymax) return false;
	
	return true;
	}
	
	public void updateActionBarSprites(){
	
	Sprite regAct; GameUsable prevActionBarItem,reg; int i,len;
	GlobalGameData dat;
	GameHotkeys hkeys = (( (dat = GlobalGameData.getGlobalRef()) != null) ? dat.getHotkeys() : null );
	
	if(hkeys != null){
	
		for(len = StatBarHuds.MAX_ACTION_BAR_KEYS, i = 0; i < len; i++){
			
			prevActionBarItem = actionBarItems[i]; reg = hkeys.getActionBarItem(i);
			
			// Skips only when the hotkey slot is empty and was already empty; a non-null item is
			// reapplied on every call, and a freshly cleared hotkey turns the slot back into an
			// empty box.
			if(reg == null && !(prevActionBarItem != reg)) continue;
			
			addItemToActionbar(reg, i);
			
			
		}
	}
	
	}
	
	public void draw(Batch batch)
	{
	Sprite reg;
	
	int len = hudBars.length, i;
	
	// Each background is drawn before its fill, so the scaled fill overlays the full-width
	// background.
	topOfScreenBar.draw(batch);
	
		for(i = 0; i < len; i++){
			
			if((reg = backBars[i]) != null) reg.draw(batch);
			if((reg = hudBars[i]) != null) reg.draw(batch);
		}
		
		// With the action bar setting off, only the strip and stat bars are drawn.
		if(GlobalGameData.getGlobalRef().getGameSettings().isSHOW_ACTION_BAR()){
		
			len=actionBar.length;
		GameHotkeys hkeys = GlobalGameData.getGlobalRef().getHotkeys();
		
			float oscalex,oscaley;
			{
			// The shared font's scale is saved here and restored after the labels so other text
			// drawn with it keeps its size.
			oscalex = GlobalImageCache.getFont().getScaleX(); oscaley = GlobalImageCache.getFont().getScaleY();
				GlobalImageCache.getFont().getData().setScale(0.75f);
			}

			for(i = 0; i < len; i++){ if((reg = actionBar[i]) != null) reg.draw(batch); }
			// Each binding label is anchored at its box's lower-left corner, after all boxes are
			// drawn so no box covers a label.
			for(i = 0; i < len; i++){ if((reg = actionBar[i]) != null) GlobalImageCache.getFont().draw(batch, hkeys.getActionBarBindingKeyString(i), reg.getX(), reg.getY()); }
		
			GlobalImageCache.getFont().getData().setScale(oscalex, oscaley);
		}else return;
	}
	
	public void dispose()
	{

	}
	
	/**
	 * Sets slot i (0 to 7) to the item's 28x28 icon region from the default icon file, or to the
	 * empty box region for null, then writes the item back to the hotkeys, which
	 * updateActionBarSprites reads next frame; it always returns true.
	 */
	public static boolean addItemToActionbar(GameUsable itm, int i){
	boolean b = true;
	
	actionBarItems[i] = itm;
	
	Sprite reg = actionBar[i];
	
	if(itm != null){ reg.setTexture(GlobalImageCache.getTexture(GameSettings.DEFAULT_ICON_FILE)); reg.setRegion( itm.getIconX(), itm.getIconY(), ACTION_BAR_BOX_SIDE_LENGTH, ACTION_BAR_BOX_SIDE_LENGTH); }
	else{ reg.setTexture(GlobalImageCache.getTexture(GlobalImageCache.TEXT_BUBBLE_TEXTURE_FILE)); reg.setRegion( 0, 0, ACTION_BAR_BOX_SIDE_LENGTH, ACTION_BAR_BOX_SIDE_LENGTH); }
	
	// Pins the slot back to 28x28 at its current position after the texture and region swap.
	reg.setBounds(reg.getX(), reg.getY(), ACTION_BAR_BOX_SIDE_LENGTH, ACTION_BAR_BOX_SIDE_LENGTH);
	
	GameHotkeys hkeys = GlobalGameData.getGlobalRef().getHotkeys();
	hkeys.setActionBarItem(i, itm);
	
	return b;
	}
	
	public static boolean addItemToActionbar(GameUsable itm, float x, float y){
	// With the bar at x 328, a drop at x 400 gives (400 - 328) / 28 = 2.57, slot 2, and one at x
	// 552 gives 8, clamped to slot 7.
	if(!isMouseOverActionBar(x, y)) return false;

	// the right edge of the last box still belongs to the last slot
	int i = Math.min( (int) ( (x - actionBar[0].getX()) / ACTION_BAR_BOX_SIDE_LENGTH ), actionBar.length - 1 );
	
	return addItemToActionbar(itm, i);
	}	
}
