/*
 * Stationary ghost container character that holds a GameBag and shows a closed or an open frame. A
 * cursor click, or a player interaction, toggles the HUD storage window and plays a sound. Each
 * preUpdate picks the standing frame from the open flag.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.gamedata.sound.Sounddb;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

public class StorageBox extends GameCharacterNPC
{
	private static final long serialVersionUID = -1827983367149451254L;

	private GameBag bag;
	public StorageBox(GlobalGameIDGen idGen,int slots)
	{
		super(idGen);
		
		shouldDestroyOnCaveFloorSwitch=false;
		this.setLiftableWeight(50000.f);
		// With 0 or fewer slots, bag stays null, and isFull, addItemIfNotFull and getBag need
		// setToNewBag first.
		if(slots>0)
		bag=new GameBag(slots);
		this.getVelocity().setMaxSpeed(0.f,0.f);
		setSprTextureRegion(18,19);
		setSprSize(32, 32);
		setHorzAndVertFrames(2, 1);
		setUseDirectionalAnimations(false);
		setStandingAnimFrame(0);
		this.setIsOnlyDrawStandingFrame(true);
		this.setGhost(true);
		setDefaultIsGhost(true);
		
	
	}
	/**
	 * True when every slot holds an item; a bag of size 0 counts as full.
	 */
	public boolean isFull()
	{
		final int sz=bag.size();
		for(int i=0;i<sz;++i)
		{
			if(bag.get(i)==null)
				return false;
		}
		return true;
	}
	public void setToNewBag(int size)
	{
		bag=new GameBag(size);
	}
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer,int animCode)
	{
		super.preUpdate(delta, layer,animCode);
		
		updateStandingFrame();
		
	}
	protected void updateStandingFrame() {
	
		// Frame 0 when open and frame 1 when closed, out of the two horizontal frames set in the
		// constructor.
		if(isOpen)
			setStandingAnimFrame(0);
		else
			setStandingAnimFrame(1);
	}
	@Override
	public void onPlayerInteract(GamePlayer p) {
		// Player interaction goes through the same toggle as a click, using the scene's current
		// cursor and HUD.
		this.onCursorClickedOn(
				CurrentScene.getCursorCharacter()
				, CurrentScene.getHud());
	}
	@Override
	public void onCursorHover(float cursX, float cursY){}
	
	private boolean isOpen=false;
	
	public boolean isOpen() {
		return isOpen;
	}
	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	public boolean addItemIfNotFull(Item itm)
	{
		return bag.unsafeAddItemIfNotFull(itm);
	}
	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud)
	{
	
		if(isOpen())
		{
			hud.closeStorageBagWindow(this);
			setOpen(false);
			Sounddb.playNewSound(16, 1.f);
		}
		else
		{
			// This branch leaves isOpen unchanged; only the closing branch sets it.
			hud.setAndShowStorageBag(this);
			Sounddb.playNewSound(18, 1.f);
		}
		return true;
	}
	public GameBag getBag() {
		return bag;
	}
	
	
}
