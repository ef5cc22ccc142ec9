/*
 * Spell sprite whose texture is chosen by a z-index, since every texture path goes through the
 * GameSpell's getTexturePath(spellZIndex). Recycling must use recycle(newGc, zIndex). That method
 * stores the index before calling super.recycle, so the recycle hooks below read the new index.
 * The one-argument recycle only logs a warning and recycles nothing.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalImageCache;

public class SpriteSpell extends SpriteAnimated
{

	public SpriteSpell(Sprite spr, GameSpell gc, TiledMapTileLayer collisionLayer,
				int sprSheetColumn,
				int sprSheetRow, 
				int width, 
				int height, int zIndex,String texPath) {
		super(spr, gc, collisionLayer, sprSheetColumn, sprSheetRow,
				width, height,texPath);
		
		this.spellZIndex=zIndex;
	}
	
	@Override
	public void recycle(GameCharacterBasic newGc) {
		Gdx.app.log("WARNING","Do not use recycle(gcb, tex)" +
				" use recycle(gcb, zindex instead)");
	}
	public void recycle(GameCharacterBasic newGc, int zIndex) {
		this.spellZIndex=zIndex;
		super.recycle(newGc);
	}

	@Override
	protected void setRecycledAnimWrapper(GameCharacterBasic newGc) {
		setRecycleAnimationCacheKey(sprWidth, sprHeight,
				regionX, regionY, horzFrames, vertFrames,
				getCharacter().getTexturePath(spellZIndex));
	}

	/**
	 * Ignores the given texture path and uses the spell's texture path
	 * for the current z-index instead.
	 */
	@Override
	public void setRecycleAnimationCacheKey(int width, int height, int sprCutterX,
			int sprCutterY, int horzFrames, int vertFrames,String texPath) {
		
		// The texPath argument is replaced by the spell's path for spellZIndex, so every cache key
		// uses the z-indexed texture.
		super.setRecycleAnimationCacheKey(width, height, sprCutterX, sprCutterY,
				horzFrames, vertFrames,
						getCharacter().getTexturePath(spellZIndex));
	}
	
	

	@Override
	protected void setRecycledTexture(GameCharacterBasic newGc) {
		
		// The cast requires newGc to be a GameSpell.
		setTexture(
				GlobalImageCache.getTexture(((GameSpell)newGc).getTexturePath(spellZIndex))
				);
	}
	
	
	@Override
	public void beforeDraw(float delta) {
		super.beforeDraw(delta);
		
		
		updateCenterSpr();
		
	}
	protected void updateCenterSpr() {
		if(getCharacter().getClass()!=GameSpell.class)
			return;
		
		getCharacter();
	}
	
	
	
	@Override
	public GameSpell getCharacter(){return (GameSpell)super.getCharacter();}
	

}
