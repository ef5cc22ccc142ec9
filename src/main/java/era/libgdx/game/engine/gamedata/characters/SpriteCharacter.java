/*
 * Draws a GameCharacterBasic's sprite and keeps it in step with that character. Before each draw
 * it runs the parent's preparation, then the flash effect, then the lift offset, in that order.
 * synchWithCharacter copies origin, rotation, scale, color and size from the character before
 * handing over to the parent.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public class SpriteCharacter extends SpriteCharacterSuperBasic {

	SpriteFlasher flasher = new SpriteFlasher(this);

	public SpriteCharacter(Sprite sprite, GameCharacterBasic gc) {
		this(sprite, gc, null);
	}

	public SpriteCharacter(Sprite sprite, GameCharacterBasic gc, TiledMapTileLayer collisionLayer) {
		super(sprite, gc, collisionLayer);
	}

	@Override
	public GameCharacterBasic getCharacter() {
		return (GameCharacterBasic) super.getCharacter();
	}

	@Override
	protected void beforeDraw(float delta) {
		if (getCharacter() == null) {
			System.out.println("unusable: " + unusable());
			// The exception is thrown and caught only to print the current call stack when no
			// character is attached.
			try {
				throw new Exception("checkcallstack:");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.beforeDraw(delta);
		updateFlasher(delta);

		offsetYIfLifted();
	}

	@Override
	protected void synchWithCharacter() {
		GameCharacterBasic gc = getCharacter();
		this.setOrigin(gc.sprOriginX, gc.sprOriginY);
		// When requested, the center origin replaces the character's own origin set just above.
		if (gc.isUseCenterAsOrigin())
			setOriginCenter();
		setRotation(gc.sprRotation);
		setScale(gc.getSprScaleX(), gc.getSprScaleY());
		float[] creg = gc.color;
		setColor(creg[0], creg[1], creg[2], creg[3]);
		synchSizeWithCharacter();

		super.synchWithCharacter();
	}

	/**
	 * SpriteAnimated overrides this to size the sprite from the current frame when complex
	 * animation data allows it.
	 */
	protected void synchSizeWithCharacter() {
		GameCharacterBasic gc = (GameCharacterBasic) getCharacter();
		this.setSize(gc.getDrawSizeW(), gc.getDrawSizeH());
	}

	protected void updateFlasher(float delta) {
		GameCharacterBasic gc = getCharacter();
		if (gc == null) {
			System.out.println("GC is NULL!");
			boolean unusable = unusable();
			System.out.println("unusable: " + unusable);
		}
		float duration = gc.getFlashDuration();
		// A positive duration starts the flash from the character's timer on each call; otherwise
		// the character's color is handed to the flasher as its original color.
		if (duration > 0f) {
			flasher.startFlash(gc.getFlashTimer(), gc.getFlashDuration(), gc.getFlashMode(), gc.getFlashColor());
			flasher.update(delta);
		} else {
			float[] c = gc.getColor();
			flasher.setOrigColor(c[0], c[1], c[2], c[3]);

		}
	}

	protected void offsetYIfLifted() {

		if (!(getCharacter() instanceof Liftable))
			return;
		Liftable liftable = (Liftable) getCharacter();
		if (liftable.isLifted()) {
			// This runs after the parent's preparation, so the lifted height is added on top of
			// the Y that step set.
			this.setY(getY() + liftable.getLiftedHeight());
		}

	}

}
