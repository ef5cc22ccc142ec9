/*
 * Draws an NPC together with its visible equipment and an optional action bubble above it. Each
 * frame, beforeDraw asks the EquipManager for one sprite per displayed equipment slot and stores
 * it in sprBuffer, then updates the bubble. doDraw then reads sprBuffer to draw each piece of
 * equipment either behind or in front of the body, depending on the facing direction. beforeDraw
 * must run before doDraw in each frame, because both share sprBuffer and actionBubbleSpr.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.bags.Equipment;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

import java.util.Hashtable;

public class SpriteNPC extends SpriteAnimated{
	
	private SpriteAnimated actionBubbleSpr;
	/**
	 * Bubble id from the previous update. The code treats -128 as no active bubble, so the first
	 * active id always differs from it and switches the animation.
	 */
	private byte prevBubbleId=-128;
	
	private static final int MAX_EQUIPS=5;
	private boolean isMenuSprite=false;
	
	Hashtable<Integer, Integer> currentEquips;
	EquipManager equipManager;
	/**
	 * Indexed like EquipManager.getDisplayedSlots(), with null for a slot that has no sprite.
	 * doDraw reads indices 0 to 4, so the displayed slot list must have at most MAX_EQUIPS
	 * entries.
	 */
	private final SpriteEquipment [] sprBuffer=new SpriteEquipment[MAX_EQUIPS];
	
	public SpriteNPC(Sprite spr, GameCharacterNPC gc,TiledMapTileLayer collisionLayer
			,int sprSheetColumn,int sprSheetRow, int width, int height,String texPath) {
		super(spr,gc,collisionLayer,sprSheetColumn,sprSheetRow,width,height,texPath);
		
		
		equipManager=new EquipManager();
		actionBubbleSpr=
				gc.getActionBubble()
				.createSprite(null,GlobalImageCache.getTexture(gc.getActionBubble().getTexturePath())
						,null);
		
		
	}
	/**
	 * Updates the sprites of the displayed equipment slots, then the action bubble.
	 */
	@Override
	protected void beforeDraw(float delta) {
		super.beforeDraw(delta);
		
		GameCharacterNPC gc=getCharacter();
		Equipment equips=gc.getEquips();
		
		byte [] slots=EquipManager.getDisplayedSlots();
		SpriteEquipment sprReg;
		for(int i=0,len=slots.length;i<len;i++)
		{
			sprBuffer[i]=sprReg= 
				equipManager.getUpdateEquipSprite(slots[i],equips.get(slots[i]),gc);
			
			if(sprReg!=null)
			{
				// Binds the equipment sprite to this NPC and copies its flip, so worn items face
				// the same way as the body.
				sprReg.setSprNPC(this);
				sprReg.update(delta);
				sprReg.mimicFlipState(this);
			}
			
		}
		
		updateActionBubble(delta);
	}
	
	
	/**
	 * Creates the action bubble sprite if it is missing, switches its animation when the
	 * active bubble id changes, and centers it above the character sprite.
	 * @param delta
	 */
	private void updateActionBubble(float delta) {
		GameCharacterNPC gc=getCharacter();
		
		ActionBubble bubble=gc.getActionBubble();
		SpriteAnimated bubbleSpr=actionBubbleSpr;
		
		
		// The local bubbleSpr still holds the old null value, so a sprite created here returns at
		// the next check and is first positioned and scaled on the following call.
		if(bubble.getActiveId()!=-128 &&
			bubbleSpr==null)
		{
			actionBubbleSpr=
			bubble
			.createSprite(null, GlobalImageCache.getTexture(gc.getActionBubble().getTexturePath()),null);
			
			int bubw=bubble.getSprWidth();
			int bubh=bubble.getSprHeight();
		
			int texx=bubble.getTextureRegionX();
			int texy=bubble.getTextureRegionY();
			
			actionBubbleSpr.changeAnimation(
					texx,texy,
					bubw,bubh,
					bubble.getSprAnimHorzFrames(),
					bubble.getSprAnimVertFrames(),
					bubble.getTexturePath());
		}
		if(bubbleSpr==null)return;
		
		
		byte activeId;
		// Switches the animation only when the active id changes, for example from -128 to 3.
		// prevBubbleId is stored at the end of the method.
		if(prevBubbleId!=(activeId=bubble.getActiveId()))
		{
			int bubw=bubble.getSprWidth();
			int bubh=bubble.getSprHeight();
		
			int texx=bubble.getTextureRegionX();
			int texy=bubble.getTextureRegionY();
			
			
			if(!bubbleSpr.destroyed)
			bubbleSpr.changeAnimation(
					texx,texy,
					bubw,bubh,
					bubble.getSprAnimHorzFrames(),
					bubble.getSprAnimVertFrames(),
					bubble.getTexturePath());
		}
		
		
		float regsx=this.getScaleX();
		float regsy=getScaleY();
	
		/** CENTER THE ACTION-BUBBLE**/
		bubbleSpr.update(delta);
		// Centers the bubble over the scaled body: a width of 32 at scale 2 gives 64, so a 16-wide
		// bubble sits at getX()+24. Y is the top edge of the scaled body.
		bubbleSpr.setX(this.getX()+((this.getWidth()*regsx)-bubbleSpr.getWidth())/2.f);
		bubbleSpr.setY(this.getY()+(this.getHeight()*regsy));
		
		float bubsx=bubble.getSprScaleX();
		float bubsy=bubble.getSprScaleY();
		// Adds the character's extra scale to the bubble's own scale. Character scale 2 with
		// bubble scale 1 gives 2; at character scale 1 the bubble keeps its own scale.
		bubbleSpr.setScale(regsx-1.f+bubsx, regsy-1.f+bubsy);
		
		
		prevBubbleId=bubble.getActiveId();
	}

	
	
	
	/**
	 * Drawing order:
	 * 
	 * 		There are 5 slots of equipment. They are drawn before or after
	 * 		the character sprite depending on the animation direction,
	 * 		when directional animations are used.
	 * 
	 * 		The action bubble for the character sprite is then drawn.
	 */
	@Override
	public void doDraw(Batch batch, float delta) {

		if(isMenuSprite())
			setColor(Color.WHITE);
		
		
		if(unusable())
			return;
		

		GameCharacterNPC gc=getCharacter();
		int dir=gc.getAnimationDirection();
		
		// Later draws land on top. Facing 0, or with directional animation off, only slot 4 is
		// drawn behind the body. Facing 2 puts slot 1 behind, facing 1 puts slot 0 behind, and
		// facing 3 puts both 1 and 0 behind. For any other direction value, no branch draws the
		// body or equipment.
		if(dir==0 || !gc.isUseDirectionalAnimations())
		{
		
			if (sprBuffer[4]!=null) sprBuffer[4].draw(batch, delta);
			super.doDraw(batch, delta);
			if (sprBuffer[3]!=null) sprBuffer[3].draw(batch, delta);
			if (sprBuffer[2]!=null) sprBuffer[2].draw(batch, delta);
			if (sprBuffer[1]!=null) sprBuffer[1].draw(batch, delta);
			if (sprBuffer[0]!=null) sprBuffer[0].draw(batch, delta);
			
		}
		else if(dir==2)
		{
			if (sprBuffer[1]!=null) sprBuffer[1].draw(batch, delta);
			
			super.doDraw(batch, delta);
		
			
			if (sprBuffer[3]!=null) sprBuffer[3].draw(batch, delta);
			if (sprBuffer[4]!=null) sprBuffer[4].draw(batch, delta);
			if (sprBuffer[2]!=null) sprBuffer[2].draw(batch, delta);
			if (sprBuffer[0]!=null) sprBuffer[0].draw(batch, delta);
			
		}
		else if(dir==1)
		{
			
			if (sprBuffer[0]!=null) sprBuffer[0].draw(batch, delta);
			
			super.doDraw(batch, delta);
		
			
			if (sprBuffer[3]!=null) sprBuffer[3].draw(batch, delta);
			if (sprBuffer[4]!=null) sprBuffer[4].draw(batch, delta);
			if (sprBuffer[2]!=null) sprBuffer[2].draw(batch, delta);
			if (sprBuffer[1]!=null) sprBuffer[1].draw(batch, delta);
			
		}
		else if(dir==3)//down
		{
			
			if (sprBuffer[1]!=null) sprBuffer[1].draw(batch, delta);
			if (sprBuffer[0]!=null) sprBuffer[0].draw(batch, delta);
			super.doDraw(batch, delta);
			if (sprBuffer[3]!=null) sprBuffer[3].draw(batch, delta);
			if (sprBuffer[2]!=null) sprBuffer[2].draw(batch, delta);
			if (sprBuffer[4]!=null) sprBuffer[4].draw(batch, delta);
			
			
			
		}
		
		// The bubble is drawn last, above the body and equipment. It is drawn only when a bubble
		// is active, the character is visible and the sprite is not flipped vertically.
		if(gc.getActionBubble().getActiveId()!=-128)
		if(gc.isVisible())
		{
			if(!isFlipY())
			actionBubbleSpr.draw(batch);
		}
		
	}
	
	
	
	
	public boolean isMenuSprite() {
		return isMenuSprite;
	}
	public void setMenuSprite(boolean isMenuSprite) {
		this.isMenuSprite = isMenuSprite;
	}
	@Override
	public GameCharacterNPC getCharacter(){return (GameCharacterNPC)super.getCharacter();}
	
public static boolean isSlotVisibleOnMap(int slot)
	{
		byte [] validSlots=EquipManager.getDisplayedSlots();
		
		for(int i=0,len=validSlots.length;i<len;i++)
		{
			if(validSlots[i]==slot)
				return true;
		}
		return false;
	}

}
