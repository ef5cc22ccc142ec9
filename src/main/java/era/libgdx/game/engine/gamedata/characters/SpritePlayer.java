/*
 * Draws the player like an NPC and adds player-only overlay sprites: the boat direction arrows, a
 * map direction arrow, a treasure location marker and a bow-and-arrow display. The constructor
 * builds each of them once, from the character's models and textures in GlobalImageCache.
 * beforeDraw advances them after the NPC update. doDraw does not draw them, so callers must call
 * drawBoatArrowSprites and drawTreasureLocationSprites themselves, after beforeDraw for the frame.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalImageCache;

public class SpritePlayer extends SpriteNPC
{

	/**
	 * Sized from gc.getNumBoatArrows() at construction. Null entries are skipped on update and on
	 * draw.
	 */
	private SpriteAnimated[] boatArrowSprites;
	private SpriteAnimated mapDirectionArrow;
	private SpriteAnimated treasureLocation;
	private SpriteAnimated bowandarrowdisplay;

	private final static boolean ALLOW_OUTLINE_STROKING=false;
	Texture unmanagedTex;
	public SpritePlayer(Sprite spr, GamePlayer gc,
			TiledMapTileLayer collisionLayer, int sprSheetColumn,
			int sprSheetRow, int width, int height ,String texPath)
	{
		super(spr, gc, collisionLayer, sprSheetColumn, sprSheetRow, width, height,texPath);

		initBoatArrowSprites(gc);
		initTreasureMapSprites(gc);
		initBowAndArrowDisplaySprite(gc);
	}


	


	@Override
	public void doDraw(Batch batch, float delta)
	{
		super.doDraw(batch, delta);
	}
	
	private void initDebTexture()
	{
		Texture texture=getTexture();
		
		if(!texture.getTextureData().isPrepared())
			texture.getTextureData().prepare();
		
			Pixmap debpxmap=texture.getTextureData().consumePixmap();
			
			int OFFX=0;
			int OFFY=480;
			
			Pixmap pix=new Pixmap(96, 96, Pixmap.Format.RGBA8888);
			
			for(int i=0;i<96;++i)
			for(int j=0;j<96;++j)
			{
				pix.setColor(debpxmap.getPixel(OFFX+i, OFFY+j));
				pix.drawPixel(i, j);
			}
			
			unmanagedTex=new Texture(pix,Pixmap.Format.RGBA8888,false);
			
			pix.dispose();
			debpxmap.dispose();
			
			for(int j=0;j<32;++j)
			{
				System.out.print("player sprite pixels line "+j+": ");
			for(int i=0;i<32;++i)
			{
				
				System.out.print((Integer.toHexString(debpxmap.getPixel(OFFX+i, OFFY+j)))+" ");
			}
			
			System.out.println();
			}
	}
	public void drawOutline(int color) {
	}
	
	@Override 
	protected void determineIfNeedCalcAnim(Texture tex)
	{
		super.determineIfNeedCalcAnim(tex);
	}
	
	private void initBowAndArrowDisplaySprite(GamePlayer gc)
	{
		GameCharacterBasic display=gc.getBowAndArrowDisplay();
		bowandarrowdisplay=
				display.createSprite(null,GlobalImageCache.getTexture(display.getTexturePath()),null);
		bowandarrowdisplay.setFlip(false, true);
		
	}
	private void initTreasureMapSprites(GamePlayer gc)
	{
		MapDirectionArrow arrow=gc.getMapDirectionArrow();
		mapDirectionArrow=
		arrow
		.createSprite(null,GlobalImageCache.getTexture(arrow.getTexturePath()),null);
		mapDirectionArrow.setFlip(true, true);
		TreasureLocation treas=gc.getTreasureLocation();
		treasureLocation=
		treas
		.createSprite(null,GlobalImageCache.getTexture(treas.getTexturePath()),null);
		
		
	}
	private void initBoatArrowSprites(GamePlayer gc)
	{
		boatArrowSprites=new SpriteAnimated[gc.getNumBoatArrows()];
		
		for(int i=0,len=boatArrowSprites.length;i<len;i++)
		{
			BoatDirectionArrow boatArrow=gc.getBoatDirectionArrow(i);
					
		boatArrowSprites[i]=
				boatArrow
				.createSprite(null,GlobalImageCache.getTexture(boatArrow.getTexturePath()),null);
		}
	}
	@Override
	protected void beforeDraw(float delta)
	{
		super.beforeDraw(delta);
		
		// Overlays are advanced every frame, whether or not a draw call for them follows.
		updateBoatArrowSprites(delta);
		updateTreasureLocationSprites(delta);
		
	}
	private void updateTreasureLocationSprites(float delta)
	{
		mapDirectionArrow.beforeDraw(delta);
		treasureLocation.beforeDraw(delta);
		// The bow display is advanced here together with the treasure sprites, and is drawn with
		// them in drawTreasureLocationSprites.
		bowandarrowdisplay.beforeDraw(delta);
		
		
	}
	private void updateBoatArrowSprites(float delta)
	{
		for(int i=0,len=boatArrowSprites.length;i<len;i++)
		{
			SpriteCharacter boatArrow;
			if((boatArrow=boatArrowSprites[i])!=null)
			boatArrow.beforeDraw(delta);
		}
	}
	/**
	 * Uses draw(batch) rather than doDraw and applies no visibility condition; delta is not used.
	 */
	public void drawTreasureLocationSprites(Batch batch,float delta)
	{
		
		mapDirectionArrow.draw(batch);
		treasureLocation.draw(batch);
		bowandarrowdisplay.draw(batch);
	}
	
	public void drawBoatArrowSprites(Batch batch,float delta)
	{
		drawBoatArrowSprites(batch, delta,false);
	}
	/**
	 * Arrows show only while the player is on a boat that lets the player control its velocity and
	 * showing them is allowed, or when forceShow is true. The && chain stops before
	 * getRidingBoat() when the player is not on a boat.
	 */
	public void drawBoatArrowSprites(Batch batch,float delta,boolean forceShow)
	{
		GamePlayer p=getCharacter();
		if((p.isOnBoat() && p.isOkToShowBoatArrows() 
				&& p.getRidingBoat().isAllowPlayerToControlVelocity()) || forceShow)
			{
			for(int i=0,len=boatArrowSprites.length;i<len;i++)
			{
				SpriteCharacter boatArrow;
				if((boatArrow=boatArrowSprites[i])!=null)
				boatArrow.doDraw(batch, delta);
			}
		}
	}
	@Override
	public GamePlayer getCharacter() {return (GamePlayer)super.getCharacter();}
	
	
	
}
