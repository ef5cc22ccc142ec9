package era.libgdx.game.engine.scenes;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/** Specially-designated character variant for loading sequences, it uses a loading specific texture. */
class LoadingCharacter extends GameCharacterBasic {

	private static final long serialVersionUID = -7740754351434151652L;

	public LoadingCharacter(GlobalGameIDGen idgen) {
		super(false);
		onInit(false);
		setTexturePath("loadingSprite.png");
		setSprTextureRegion(0, 0);
		setSprSize(32, 32);
		setUseDirectionalAnimations(false);
		// Five frames in a single row, each 32x32, starting at region (0, 0).
		setHorzAndVertFrames(5, 1);
		setDefaultSteppingAnim(true);
		setPosition(0, 0);
	}

	/** Set x position */
	@Override
	public void setX(float x) {
		// This writes the field directly. updatePositionCacheAfterChange is overridden as a no-op
		// so no cache is touched.
		this.x = x;
	}

	/** Set y position */
	@Override
	public void setY(float y) {
		this.y = y;
	}

	/** No position cache to update. */
	@Override
	public void updatePositionCacheAfterChange() {
		
	}
	
}
