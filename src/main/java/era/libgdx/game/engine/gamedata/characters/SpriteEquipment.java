/*
 * Sprite for an equipment Item, which serves as this sprite's character. When attached to an NPC
 * sprite it copies that sprite's animation time and is placed by item offsets relative to the NPC;
 * unattached, it syncs like any character sprite. synchWithUsable then applies the item's color
 * and, while the item is invoking outside a menu, the item's own transform. menuSpriteSynch runs
 * last, so a menu NPC's scale, origin and rotation override what the earlier steps set.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.settings.GameSettings;

public class SpriteEquipment extends SpriteAnimated {
	private SpriteNPC sprNPC;
	private Item item;


	public SpriteEquipment(Sprite sprite, GameCharacterNPC gc, 
			TiledMapTileLayer collisionLayer, int regionX, int regionY, int sprWidth, 
			int sprHeight, final Item itm, String texPath) {

		// The item is passed as the character, and its animation getters are read in this call, so
		// itm must not be null.
		super(sprite, itm, collisionLayer, regionX, regionY, sprWidth, sprHeight, itm.getSprAnimHorzFrames(),
				itm.getSprAnimVertFrames(), itm.isAnimLooping(), texPath); 
		this.item = itm;

	}

	protected void setValuesByCharacter() { 
		;
	}

	public Item getItem() {
		return this.item;
	}

	/**
	 * Attached equipment takes the NPC's elapsed time so its frames stay in step with the wearer.
	 */
	@Override
	protected void updateElapsedTime(float delta) {
		if (sprNPC == null) {
			elapsedTimeDirs += delta; 
		} 
		else {
			elapsedTimeDirs = sprNPC.getElapsedTime();
		}
	}

	@Override
	protected void synchWithCharacter() {  
		if (sprNPC == null) {
			super.synchWithCharacter();
		}
		else {
			synchWithEquippedCharacter();
		}

		synchWithUsable(); 

		menuSpriteSynch();

	}  

	int rotateC = 0;

	private void menuSpriteSynch() { 
		SpriteNPC sprNPC = this.sprNPC;
		if (sprNPC != null && sprNPC.isMenuSprite()) { 
			setScale(sprNPC.getScaleX(), sprNPC.getScaleY());
			setOrigin(sprNPC.getOriginX(), sprNPC.getOriginY()); 
			setRotation(sprNPC.getRotation());
		}
	}

	private void synchWithUsable() {
		setColor(item.r(), item.g(), item.b(), item.a());
		// Only an invoking item outside a menu drives rotation, position, origin, scale and then
		// color from its color array.
		if (!item.isInvoking() || (sprNPC != null && sprNPC.isMenuSprite())) {
			return;
		} 

		setRotation(item.getSprRotation());   
		setPosition(item.getX(), item.getY());
		setOrigin(item.getSprOriginX(), item.getSprOriginY()); 
		setScale(item.getSprScaleX(), item.getSprScaleY());
		setColor(item.color[0], item.color[1], item.color[2], item.color[3]); 
	}

	/** sets the equipped item's position according to x offset and y offset. 
	 *  if it's the menu, it'll use tempOrigVec. */
	private void setEquipPositionByOffset(float xoffset, float yoffset) {
		GameCharacterNPC npc = sprNPC.getCharacter();
		Item itm = getCharacter();
		
		
		
		if (sprNPC.isMenuSprite()) {
			Vector3 reg; 
			GameCharacterNPC.handlePositionPlacement(npc, itm, true, reg = GameSettings.tempOrigVector, 0.f, 0.f);
			
			setPosition(reg.x + xoffset, reg.y + yoffset);
		} 
		else {
			setPosition(xoffset + itm.getX() + itm.getDefaultXOffset(npc), 
					yoffset + itm.getY() + itm.getDefaultYOffset(npc));
		}
	}

	private void synchWithEquippedCharacter() {  
		SpriteNPC sprNPC = this.sprNPC;
		GameCharacterNPC npc = sprNPC.getCharacter();
		Item item = getItem();

		// The item drops 1 unit on every NPC frame except standing frame + 1; with standing frame
		// 0, frame 1 gets offset 0 while frames 0 and 2 get -1.
		if (sprNPC.getKeyFrameIndex() != sprNPC.getStandingAnimFrame() + 1) {
			setEquipPositionByOffset(0, -1);
		}
		else {
			setEquipPositionByOffset(0, 0);
		} 
		setScale(item.getSprScaleX(), item.getSprScaleY());
		setOrigin(item.getSprOriginX(), item.getSprOriginY()); 

		// The held angle for this NPC is added on top of the item's own rotation.
		setRotation(item.getSprRotation() + item.getDefaultHeldAngle(npc)); 

		if (item.isDrawingTrailingSprites()) { 
			activateBlurData(); 
		} else {
			deactivateBlurData();
		}

	}

	/**
	 * Copies the given sprite's flip, except that an always-flip item forces horizontal flip on
	 * and copies only the vertical flag.
	 */
	public void mimicFlipState(Sprite spr) { 
		spr.isFlipX();
		spr.isFlipY();

		
		
		if (getCharacter().isAlwaysFlipHorz()) { 
			this.setFlip(true, spr.isFlipY());
		} else {
			this.setFlip(spr.isFlipX(), spr.isFlipY());
		} 
	}

	@Override 
	protected void synchSizeWithCharacter() { 
		setSize(item.getDrawSizeW(), item.getDrawSizeH());
	}

	public void setItem(Item itm) { 
		this.item = itm;
	} 

	@Override
	protected void updateFlasher(float delta) { 
		GameCharacterBasic gc  =  item;
		float duration = gc.getFlashDuration();
		if (duration > 0) {
			flasher.startFlash(gc.getFlashTimer(), gc.getFlashDuration(), gc.getFlashMode(), gc.getFlashColor());
			flasher.update(delta); 
		}
	}

	public SpriteAnimated getSprNPC() { 
		return sprNPC;
	} 
	
	public void setSprNPC(SpriteNPC sprNPC) {
		this.sprNPC = sprNPC; 
	} 
	
	@Override 
	public Item getCharacter() { 
		return (Item) super.getCharacter();
	} 

	@Override
	protected void offsetYIfLifted() { ; } 
	
	@Override
	public int getStandingAnimFrame() { 
		return item.getStandingFrame();
	} 
	
	@Override
	public Animation getCurrentAnimation() { 
		if (directionalAnimations == null) {
			return null;
		} 
		
		
		GameCharacterBasic gc = getItem();
		if (gc.isUseDirectionalAnimations()) {
			int dir = handleFlipIfRight(); 
			return directionalAnimations[dir]; 
		} 
		
		return normalAnimation; 
	} 
	
	@Override
	protected int handleFlipIfRight() { 
		Item itm = getItem(); 
		int dir = itm.getAnimationDirection();
		if (itm.isFlipLeftAnimForRightAnim() == false) {  
			return dir; 
		} 
		
		if (dir == 2) { 
			dir = 1;

			setFlip(true, isFlipY());
		} 
		else if (dir == 3) { 
			return itm.getUpDirectionRowWhenReusingLeftAnim(); 
		} 
		else {
			setFlip(false, isFlipY()); 
		}

		return dir; 
		
	} 
}
