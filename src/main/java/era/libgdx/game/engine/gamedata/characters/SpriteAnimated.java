package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.AnimationCacheKey;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

/**
 * The sprite for an animated GameCharacterBasic
 *
 */
public class SpriteAnimated extends SpriteCharacter {

	protected int horzFrames = 3;
	protected int vertFrames = 4;
	public int regionX = 0;
	public int regionY = 0;
	protected int sprWidth = 32;
	protected int sprHeight = 32;

	protected int standingAnimFrame = 1;

	protected float elapsedTimeDirs = 0f;
	protected boolean looping = true;

	// this is just for normal animation, not for directional animations , only used in single direction animations
	protected float normalAnimSpeed = 0.06666667f;

	protected TextureRegion animFrames[];
	protected Animation directionalAnimations[];
	/**
	 * The regular, default animation.
	 */
	protected Animation normalAnimation;
	protected final AnimationCacheKey animCacheKey;

	public SpriteAnimated(Sprite sprite, GameCharacterBasic gc, TiledMapTileLayer collisionLayer, int regX, int regY,
			int sprW, int sprH, String texPath) {
		this(sprite, gc, collisionLayer, regX, regY, sprW, sprH, gc.getSprAnimHorzFrames(), gc.getSprAnimVertFrames(),
				gc.isAnimLooping(), texPath);
	}

	public SpriteAnimated(Sprite sprite, GameCharacterBasic gc, TiledMapTileLayer collisionLayer, int regX, int regY,
			int sprW, int sprH, int horzFrames, int vertFrames, boolean isLooping, String texPath) {
		super(sprite, gc, collisionLayer);
		this.horzFrames = horzFrames;
		this.vertFrames = vertFrames;
		this.looping = isLooping;
		this.sprWidth = sprW;
		this.sprHeight = sprH;
		this.regionX = regX;
		this.regionY = regY;
		setRegionHeight(sprH);
		setRegionWidth(sprW);
		setSize(sprW, sprH);
		// Pixel origin of the block's top-left frame. For example, sprW 32, regX 1 and horzFrames
		// 3 give x = 96.
		setRegion(sprW * regX * horzFrames, sprH * regY * vertFrames, sprW, sprH);
		animCacheKey = new AnimationCacheKey(sprW, sprH, regX, regY, horzFrames, vertFrames, texPath);
		// Needs the cache key from the line above and the size and region fields set before it,
		// since the sheet split reads them.
		determineIfNeedCalcAnim(getTexture());
		standingAnimFrame = gc.getStandingFrame();
		// Must run after the normal animation exists, because the attack, hurt and normal slices
		// are cut from its frames.
		determineGcbUsesMultiAnim(gc);
	}

	protected void determineGcbUsesMultiAnim(GameCharacterBasic gc) {
		if(gc == null)
			System.out.println("determining usemultianim for null!");
		if (gc.isUsesMultipleAnimations()) {
			setHasMultipleAnims(this.normalAnimation, gc.getNormalAnimSpeed(), gc.getAtkAnimStart(), gc.getAtkAnimLength(),
					gc.getHurtAnimStart(), gc.getHurtAnimLength(), gc.getNormalAnimStart(), gc.getNormalAnimLength());
		}
	}

	protected void determineIfNeedCalcAnim(Texture tex) {
		// On a cache hit, the frames are taken from the cache and the sheet is not split again.
		Animation animArray[] = GlobalImageCache.getDirectionalAnim(this.animCacheKey);
		if (animArray == null) {
			this.normalAnimation = setSpriteSheet(tex, sprWidth, sprHeight, regionX, regionY);
		} else {
			directionalAnimations = animArray;
			normalAnimation = GlobalImageCache.getNormalAnim(this.animCacheKey);
		}
	}

	public AnimationCacheKey getAnimationCacheKey() {
		return this.animCacheKey;
	}

	public void setRecycleAnimationCacheKey(int sprW, int sprH, int regX, int regY, int hFram, int vFram, String path) {
		// Changes the existing key object in place rather than replacing it, since the field is
		// final.
		this.animCacheKey.setSprWidth(sprW);
		this.animCacheKey.setSprHeight(sprH);
		this.animCacheKey.setHorzFrames(hFram);
		this.animCacheKey.setVertFrames(vFram);
		this.animCacheKey.setRegionX(regX);
		this.animCacheKey.setRegionY(regY);
		this.animCacheKey.setTexFileName(path);
	}

	/**
	 * Recycle this SpriteAnimated to now reference a different Character
	 * (presumably of the same type).<br>
	 * rather than creating a new sprite again, and since creating sprites is
	 * costly, this will be much more efficient. This is NOT intended to change
	 * from animated to non-animated or vice-versa!
	 * 
	 * @param newGc
	 *            the GameCharacterBasic to now reference
	 */
	public void recycle(GameCharacterBasic newGc) {
		recycleSetCharacter(newGc);
		this.horzFrames = newGc.getSprAnimHorzFrames();
		this.vertFrames = newGc.getSprAnimVertFrames();
		this.looping = newGc.isAnimLooping();
		this.sprWidth = newGc.getSprWidth();
		this.sprHeight = newGc.getSprHeight();
		this.regionX = newGc.getTextureRegionX();
		this.regionY = newGc.getTextureRegionY();

		this.setDestroyed(false);
		newGc.setDestroyed(false);
		// Set from the character again on every beforeDraw.
		standingAnimFrame = 1;
		elapsedTimeDirs = 0f;
		normalAnimSpeed = 0.06666667f;
		// The key must hold the new character's values and texture before the lookup below, or it
		// would find the old animation.
		setRecycledAnimWrapper(newGc);
		setRecycledTexture(newGc);
		determineIfNeedCalcAnim(this.getTexture());
		determineGcbUsesMultiAnim(newGc);
	}

	protected void setRecycledAnimWrapper(GameCharacterBasic newGc) {
		setRecycleAnimationCacheKey(sprWidth, sprHeight, regionX, regionY, horzFrames, vertFrames,
				newGc.getTexturePath());
	}

	protected void setRecycledTexture(GameCharacterBasic newGc) {
		this.setTexture(GlobalImageCache.getTexture(newGc.getTexturePath()));
	}

	void puts(Object obj) {
		System.out.println(obj + "");
	}

	/**
	 * @see #setSpriteSheet(Texture spriteSheet, int tileWidth, int tileHeight,
	 *      int regionX, int regionY, int horzFrames, int vertFrames,
	 *      boolean onlyReturnNormalAnim)
	 * 
	 * @param spriteSheet
	 * @param tileWidth
	 * @param tileHeight
	 * @return the normal animation
	 */
	protected Animation setSpriteSheet(final Texture spriteSheet, final int tileWidth, final int tileHeight,
			final int regionX, final int regionY) {
		return setSpriteSheet(spriteSheet, tileWidth, tileHeight, regionX, regionY, horzFrames, vertFrames, false);
	}

	/**
	 * Splits the sprite sheet into frames, builds the directional animations
	 * (or the complex animations if the character has complex animation data)
	 * and returns the normal animation made of all frames.
	 */
	protected Animation setSpriteSheet(final Texture spriteSheet, final int tileWidth, final int tileHeight,
			final int regionX, final int regionY, final int horzFrames, final int vertFrames,
			boolean onlyReturnNormalAnim) {
		GameCharacterBasic gc = (GameCharacterBasic) getCharacter();
		boolean hasComplexAnimData = (gc.getComplexAnimData() != null) ? true : false;

		// Tiles come back as [row][column].
		TextureRegion tempFrames[][] = TextureRegion.split(spriteSheet, tileWidth, tileHeight);

		if (!onlyReturnNormalAnim)
			animFrames = new TextureRegion[horzFrames * vertFrames];

		// Reads the fields, not the parameters of the same name; every caller here passes the same
		// values.
		final int texX = this.regionX;
		final int texY = this.regionY;

		/*
		 * Each sprite sheet comes inverted around the y axis, so when trying to
		 * split it, we need to do it differently than we think
		 */
		if (!onlyReturnNormalAnim) {
			for (int j = texY * vertFrames; j < texY * vertFrames + vertFrames; j++) {
				for (int i = texX * horzFrames; i < texX * horzFrames + horzFrames; i++) {
					// Columns are stored right to left within each row. With horzFrames 3,
					// vertFrames 4 and texX 1, tile column 3 goes to slot 2 and column 5 to slot
					// 0; a sheet row j lands at offset (j % 4) * 3.
					int poss = (horzFrames - 1 - i % horzFrames) + j % vertFrames * horzFrames;
					animFrames[poss] = tempFrames[j][i];
				}
			}
		}

		TextureRegion dirFrames[][] = new TextureRegion[vertFrames][horzFrames];
		if (!onlyReturnNormalAnim && !hasComplexAnimData)
			directionalAnimations = new Animation[vertFrames]; // one directional animation per row

		int normalAnimCount = 0;
		TextureRegion[] normalAnim = new TextureRegion[vertFrames * horzFrames];

		for (int i = 0; i < dirFrames.length; i++) // y axis
		{
			for (int j = 0; j < dirFrames[i].length; j++) // x axis
			{
				if (!onlyReturnNormalAnim)
					dirFrames[i][j] = animFrames[j + horzFrames * i];
				// All frames, row by row, form the normal animation, so 3 by 4 frames give 12.
				normalAnim[normalAnimCount++] = dirFrames[i][j];

			}
			if (!onlyReturnNormalAnim)
				if (!hasComplexAnimData)
					directionalAnimations[i] = new Animation(getCharacter().getDirectionalAnimSpeed(), dirFrames[i]);
		}

		if (hasComplexAnimData) {
			// Complex data replaces the per-row animations with one animation per complex entry.
			directionalAnimations = new Animation[gc.getAmtComplexFrames()];
			final int AMT_FRAMES = gc.getAmtComplexFrames();
			for (int i = 0; i < AMT_FRAMES; i++) {
				final int ANIM = i;
				final int amtFrames = gc.getAmtOfFramesForAnim(ANIM);
				// An entry with no frames leaves a null slot.
				if (amtFrames > 0) {
					TextureRegion[] regions = new TextureRegion[amtFrames];
					for (int j = 0; j < amtFrames; j++) {
						final int FRAME = j;
						TextureRegion reg = new TextureRegion(spriteSheet, gc.getFrameTexx(ANIM, FRAME),
								gc.getFrameTexy(ANIM, FRAME), gc.getFrameWidth(ANIM, FRAME),
								gc.getFrameHeight(ANIM, FRAME));
						regions[j] = reg;
					}
					directionalAnimations[i] = new Animation(gc.getNormalAnimSpeed(), regions);
				}
			}
			// Slots 7 and 6 are read as attack and hurt, so complex data needs at least 8 entries.
			atkAnimation = directionalAnimations[7];
			hurtAnimation = directionalAnimations[6];
		}

		return new Animation(getCharacter().getNormalAnimSpeed(), normalAnim);
	}

	/**
	 * Gets the current keyframe index of the animation, and then adds one. This
	 * is because in the animation, the keyframe index starts at zero, but we
	 * want it to start at 1, like the indexing of characters.
	 * 
	 * @return 1 if the animation is at the first keyframe, 2 if at the second,
	 *         3 if at the third
	 */
	protected int getKeyFrameIndex() {
		GameCharacterBasic gc = getCharacter();
		Animation anim = getCurrentAnimation();
		if (!gc.isSteppingAnim()) // if not stepping or moving, keyframe is the
									// standing frame index + 1
			return gc.getStandingFrame() + 1; // because the key frame index
												// is index 0, but the index
												// tells otherwise, so add 1

		float frameDuration = anim.getFrameDuration();
		// Wraps the time into one pass before looking up the frame. With duration 0.1 and 3
		// frames, 0.45 wraps to 0.15, giving index 1, returned as 2.
		return anim.getKeyFrameIndex(this.elapsedTimeDirs % (frameDuration * anim.getKeyFrames().length)) + 1;
	}

	@Override
	protected void beforeDraw(float delta) {
		// Switches the animation before the current animation is picked below.
		if (getCharacter().wantsToChangeAnimation()) {
			GameCharacterBasic pc = ((GameCharacterBasic) getCharacter());
			changeAnimation(pc.getTextureRegionX(), pc.getTextureRegionY(), pc.getSprWidth(), pc.getSprHeight(),
					pc.getSprAnimHorzFrames(), pc.getSprAnimVertFrames(), pc.getTexturePath());
		}
		super.beforeDraw(delta);
		GameCharacterBasic gc = getCharacter();
		Animation<TextureRegion> anim = getCurrentAnimation();
		// The animation picked here is compared on the next frame to detect a switch and reset the
		// elapsed time.
		curAnim = anim;
		this.standingAnimFrame = gc.getStandingFrame();
		this.normalAnimSpeed = gc.getNormalAnimSpeed();
		// Each request flag is cleared when used, so it applies once. If several are set in one
		// frame, forward is applied last.
		if (gc.isRequestResetAnimElapsedTime()) {
			gc.setRequestResetAnimElapsedTime(false);
			elapsedTimeDirs = 0f;

		}

		if (gc.isRequestStartPlayingAnimReversed()) {
			gc.setRequestStartPlayingAnimReversed(false);
			anim.setPlayMode(Animation.PlayMode.REVERSED);
			elapsedTimeDirs = 0f;
		}

		if (gc.isRequestStartPlayingAnimForward()) {
			gc.setRequestStartPlayingAnimForward(false);
			elapsedTimeDirs = 0f;
			anim.setPlayMode(Animation.PlayMode.NORMAL);
		}

		/*
		 * if stopAnimationOnceFrameReaches is not -1, the elapsed time stops
		 * advancing once the animation reaches that frame.
		 */
		int animFrame = (anim != null) ? anim.getKeyFrameIndex(elapsedTimeDirs) : -1;
		int stopFrame;
		// -1 means no stop frame. Otherwise time freezes while the key frame equals the stop
		// frame.
		if ((stopFrame = gc.getStopAnimationOnceFrameReaches()) != -1) {
			if (animFrame != stopFrame) {
				updateElapsedTime(delta);
			}
		} else {
			updateElapsedTime(delta);
		}
		if (anim != null) {
			// Every frame this resets the duration to the character's current speed for the
			// animation in use.
			updateAnimSpeed();
			TextureRegion reg;
			if (gc.isSteppingAnim() && !gc.isOnlyDrawStandingFrame()) {
				reg = anim.getKeyFrame(elapsedTimeDirs, this.looping);

			} else {
				// The standing frame is used here as a zero-based index.
				reg = anim.getKeyFrames()[getStandingAnimFrame()];

			}

			// keep the flip state across the region change
			boolean oldflipx = this.isFlipX();
			boolean oldflipy = this.isFlipY();

			this.setRegion(reg);
			// Forces a horizontal flip whatever the direction chose.
			if (gc.isAlwaysFlipHorz()) {
				this.setFlip(true, oldflipy);
			} else {

				this.setFlip(oldflipx, oldflipy);
			}
			// Runs after the region change so a per-frame size matches the new frame.
			synchSizeWithCharacter();
		}
		processingIfFinished();

	}

	@Override
	protected void synchSizeWithCharacter() {
		GameCharacterBasic gc = getCharacter();
		// With complex data, the draw size follows the current frame's region instead of the
		// character's draw size.
		if (gc.getComplexAnimData() != null && gc.isAllowComplexAnimDataToOverwriteDrawSize() && curAnim != null) {
			int animFrame = curAnim.getKeyFrameIndex(elapsedTimeDirs);
			TextureRegion frame = curAnim.getKeyFrames()[animFrame];
			this.setSize(frame.getRegionWidth(), frame.getRegionHeight());
		} else {
			super.synchSizeWithCharacter();
		}
	}

	private float prevDirectionalSpeed = 0f;

	private void updateAnimSpeed() {
		GameCharacterBasic gc = getCharacter();
		if (gc.isUseDirectionalAnimations() && gc.getComplexAnimData() == null) {
			curAnim.setFrameDuration(gc.getDirectionalAnimSpeed());
		} else {
			curAnim.setFrameDuration(gc.getNormalAnimSpeed());
		}
	}

	/**
	 * 
	 * use for changing from one animation to another
	 * 
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param horzFrames
	 * @param vertFrames
	 * @param texPath
	 */
	public void changeAnimation(int x, int y, int w, int h, int horzFrames, int vertFrames, String texPath) {
		this.animCacheKey.setRegionX(x);
		this.animCacheKey.setRegionY(y);
		this.animCacheKey.setSprWidth(w);
		this.animCacheKey.setSprHeight(h);
		this.animCacheKey.setHorzFrames(horzFrames);
		this.animCacheKey.setVertFrames(vertFrames);
		this.animCacheKey.setTexFileName(texPath);

		this.horzFrames = horzFrames;
		this.vertFrames = vertFrames;
		this.sprWidth = w;
		this.sprHeight = h;
		this.regionX = x;
		this.regionY = y;
		// Key and fields are updated first so the lookup below uses the new values.
		this.setTexture(GlobalImageCache.getTexture(texPath));
		this.setRegion(x, y, w, h);
		determineIfNeedCalcAnim(this.getTexture());
		// Re-slices the attack, hurt and normal animations from the new normal animation.
		determineGcbUsesMultiAnim(getCharacter());

	}

	public float getElapsedTime() {
		return elapsedTimeDirs;
	}

	private int timeDir = 1;
	private Animation<TextureRegion> curAnim;

	protected void updateElapsedTime(float delta) {
		// The multiplier scales playback, so 2 plays twice as fast.
		elapsedTimeDirs += timeDir * delta * getCharacter().getAnimCounterMultiplier();
	}

	@Override
	protected void doDraw(Batch batch, float delta) {
		if (unusable())
			return;
		super.doDraw(batch, delta);
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	/**
	 * if one animation has finished its animation. Currently this checks the
	 * normal animation only.
	 * 
	 * @return true if the elapsed time is past the normal animation's length
	 */
	protected boolean isAnimationOver() {
		// Uses normalAnimSpeed, which beforeDraw copies from the character. For example, 12 frames
		// at 0.0667 end after about 0.8 seconds.
		if (elapsedTimeDirs > normalAnimation.getKeyFrames().length * normalAnimSpeed)
			return true;

		return false;
	}

	/**
	 * destroys this and its character once the animation is over, if the
	 * character asks for it
	 */
	protected void processingIfFinished() {
		GameCharacterBasic gs = (GameCharacterBasic) getCharacter();

		// Applies only without directional animations, and only once because of the destroyed
		// check.
		if (!gs.isUseDirectionalAnimations() && isAnimationOver() && !getDestroyed()
				&& gs.isDestroyWhenAnimDone()) {
			setDestroyed(true);
			gs.setDestroyed(true);
			// Zero alpha hides the sprite from then on.
			this.setColor(0, 0, 0, 0);
		}
	}

	/**
	 * If the character reuses its left animation for right, right is mapped to
	 * the left row and flipped horizontally, and up is mapped to the row the
	 * character gives for it.
	 * 
	 * @return the animation row to use
	 */
	protected int handleFlipIfRight() {
		GameCharacterBasic gc = getCharacter();
		int dir = gc.getAnimationDirection();
		if (!gc.isFlipLeftAnimForRightAnim()) {
			return dir;
		} else {
			// Direction values are 1 for left, 2 for right and 3 for up.
			if (dir == 2) { // right
				dir = 1; // left
				setFlip(true, isFlipY());
			} else {
				if (dir == 3) { // up
					// Returns before touching the flip, so up keeps the flip left by the previous
					// direction.
					return gc.getUpDirectionRowWhenReusingLeftAnim();
				}
				setFlip(false, isFlipY());
			}
		}

		return dir;

	}

	/**
	 * 
	 * Gets the animation currently in use: directional, hurt, attack or normal.
	 */
	public Animation getCurrentAnimation() {
		GameCharacterBasic gc = (GameCharacterBasic) getCharacter();
		if (gc.isUseDirectionalAnimations()) {
			// The direction, or its remapped row, indexes the array and must be within its length.
			return directionalAnimations[handleFlipIfRight()];
		} else {
			// Called only for its flip side effect.
			handleFlipIfRight();
			if (gc.isHurtAnimOn()) {
				if (hurtAnimation == null) {
					return normalAnimation;
				}
				return determineAnimHelper(gc, hurtAnimation, normalAnimation);

			} else if (gc.isAtkAnimOn()) {

				if (atkAnimation == null)
					return normalAnimation;
				return determineAnimHelper(gc, atkAnimation, normalAnimation);
			}
			return normalAnimation;
		}
	}

	private Animation determineAnimHelper(GameCharacterBasic gc, Animation animToCheck, Animation revertTo) {
		// Restarts time when this animation is entered, which relies on curAnim still holding the
		// previous frame's animation.
		if (curAnim != animToCheck) {

			elapsedTimeDirs = 0f;
		}
		if (animToCheck.isAnimationFinished(elapsedTimeDirs)) {

			// Finishing either one clears both flags.
			gc.setAtkAnimOn(false);
			gc.setHurtAnimOn(false);
			return revertTo;
		} else {
			return animToCheck;
		}
	}

	@Override
	public GameCharacterBasic getCharacter() {
		return (GameCharacterBasic) super.getCharacter();
	}

	public int getStandingAnimFrame() {
		return standingAnimFrame;
	}

	public void setStandingAnimFrame(int standingAnimFrame) {
		this.standingAnimFrame = standingAnimFrame;
	}

	private boolean hasMultipleAnims = false;
	private Animation atkAnimation;
	private Animation hurtAnimation;

	public boolean isMultipleAnims() {
		return hasMultipleAnims;
	}

	/**
	 * create the animation frames based on passed in data
	 * 
	 * @param defaultNormalAnim
	 *            the default animation to use the textures of, this is so that
	 *            the texture region doesnt need to be re-created
	 * @param animSpeed
	 * @param atkAnimFrameStart
	 * @param atkAnimLength
	 * @param hitAnimFrameStart
	 * @param hitAnimFrameLength
	 * @param normalAnimFrameStart
	 * @param normalAnimLength
	 */
	private void setHasMultipleAnims(Animation defaultNormalAnim, float animSpeed, int atkAnimFrameStart,
			int atkAnimLength, int hitAnimFrameStart, int hitAnimFrameLength, int normalAnimFrameStart,
			int normalAnimLength) {
		if (atkAnimFrameStart != -1) {
			atkAnimation = new Animation(animSpeed,
					setMultiTexHelpers(defaultNormalAnim, atkAnimFrameStart, atkAnimLength));
		}
		if (hitAnimFrameStart != -1) {
			hurtAnimation = new Animation(animSpeed,
					setMultiTexHelpers(defaultNormalAnim, hitAnimFrameStart, hitAnimFrameLength));
		}
		// The normal animation becomes a slice of the full one.
		normalAnimation = new Animation(animSpeed,
				setMultiTexHelpers(defaultNormalAnim, normalAnimFrameStart, normalAnimLength));
		hasMultipleAnims = true;
	}

	/**
	 * create one animation in the case there are multiple animations
	 * 
	 * @param defaultAnim
	 *            the default animation to use the textures of, this is so that
	 *            the texture region doesnt need to be re-created
	 * @param start
	 *            the start of the first texture
	 * @param length
	 *            how many more textures to use in the animation
	 * @return the frames, or null if start or length is -1
	 */
	private TextureRegion[] setMultiTexHelpers(Animation<TextureRegion> defaultAnim, int start, int length) {
		if (start == -1 || length == -1)
			return null;
		TextureRegion[] normTex = defaultAnim.getKeyFrames();
		TextureRegion[] atktexs = new TextureRegion[length];
		// Copies frames start to start + length - 1. For example, start 3 and length 4 copy 3 to
		// 6, so the sum must not exceed the source frame count.
		int sz = (start + length);
		int ind = 0;
		for (int i = start; i < sz; i++) {
			atktexs[ind++] = normTex[i];
		}
		return atktexs;
	}

}
