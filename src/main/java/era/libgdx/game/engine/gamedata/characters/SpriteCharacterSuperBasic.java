/*
 * A libGDX sprite bound to a game character that copies the character's position on each update
 * and can draw a chain of fading trailing copies behind it. update() first checks whether the
 * character reports itself destroyed, in which case the sprite marks itself destroyed and drops
 * the reference. Otherwise it syncs position, turns the trail on or off, and advances the trail's
 * timer so that past positions are recorded into a ring of slots. draw(batch) skips unusable or
 * invisible characters and orders trail and main image by vertical velocity. doDraw chooses
 * between a liquid-clipped strip, a four-piece split-and-roll, or a plain Sprite draw, and
 * compareTo sorts sprites by character screen Z.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;

public class SpriteCharacterSuperBasic extends Sprite implements GcbAryData, Comparable <Object> {
	
	/**
	 * Set in the constructor or by the setters; becomes null once the character is destroyed,
	 * which makes unusable() true from then on.
	 */
	private GameCharacterSuperBasic character;
	/**
	 * Null until createBlurData or activateBlurData runs, so setBlurDataActive and
	 * isBlurDataActive need one of those first.
	 */
	private BlurDataManager blurData;
	
	/**
	 * Fixed-size ring of recorded positions: index is the next slot to overwrite, and
	 * timerToRefresh with readyToRefresh gate how often a write is attempted.
	 */
	private class BlurDataManager {
		private boolean isActive;
		private BlurData[] blurData;
		private int index;
		private float timerToRefresh;
		private float delayToRefresh;
		private boolean readyToRefresh;

		/**
		 * Every slot starts at the sprite's current position with stamp 0 and refreshedOnce false,
		 * so no slot is drawn until it has actually been written.
		 */
		private BlurDataManager(int chainSize, float delayToRefresh) {
			blurData = new BlurData[chainSize];
			for (int i = 0; i < chainSize; i++) {
				BlurData blur = blurData[i] = new BlurData();
				blur.x = SpriteCharacterSuperBasic.this.getX();
				blur.y = SpriteCharacterSuperBasic.this.getY();
			}
			this.delayToRefresh = delayToRefresh;
		}

		public void setActive(boolean b) { 
			// Slots are reset to the current position only on an inactive-to-active change, so a
			// trail that comes back starts at the sprite, not at a stale location; repeated
			// setActive(true) calls leave them alone.
			if ((b) && !isActive) { 
				int len = blurData.length;
				for (int i = 0; i < len; i++) {
					blurData[i].x = SpriteCharacterSuperBasic.this.getX();
					blurData[i].y = SpriteCharacterSuperBasic.this.getY();
				} 
			}
			isActive = b; 
		} 

		/**
		 * Only the slot at index is tried; if it is still too young the timer is not reset,
		 * readyToRefresh stays true, and the same slot is retried on the next update.
		 */
		public void refreshBlurData(long currentFrame) {
			BlurData dat = blurData[index];
			if (dat.isReadyForNewData(currentFrame)) {
				dat.grantDrawInfo(SpriteCharacterSuperBasic.this.getX(), SpriteCharacterSuperBasic.this.getY(), currentFrame); 
				dat.refreshedOnce = true; 
				index++;
				// Wraps the ring, e.g. with 8 slots index goes 7 to 0.
				if (index >=  blurData.length) {
					index =  0;
				}
				// Resetting the timer makes the next write wait for delayToRefresh again.
				endRefresh();
			}
		}

		private void endRefresh() {
			timerToRefresh = 0;
			readyToRefresh = false;
		}

		/**
		 * Three-step cycle: add delta until the timer exceeds delayToRefresh, set ready, then
		 * attempt a write on a later update; with the default 0.001 s delay at about 0.0167 s per
		 * frame, a write is attempted at best every third update.
		 */
		public void update(float delta, GameCharacterSuperBasic gcsb) {
			if (!isActive) {
				return;
			}


			if (readyToRefresh) { 
				refreshBlurData(Gdx.graphics.getFrameId());
			} else {
				if (timerToRefresh > delayToRefresh) {
					readyToRefresh = true;
				} else { 
					timerToRefresh += delta;
				}
			}
		}





		/**
		 * One recorded position plus the frame id it was taken on; stamp 0 means never written.
		 */
		class BlurData {
			private float x;
			private float y; 
			private long timeStampFrame; 
			private short maxFramesDrawn =  15;
			boolean refreshedOnce;

			/**
			 * Alpha falls linearly with frame age, 1 - age*0.77/15, clamped to 0.1..1; age 0 gives
			 * 1, age 15 gives 0.23, age 20 gives -0.03, clamped to 0.1.
			 */
			public float getAlphaByStamp(long currentFrame) {
				return Math.min(1.f, Math.max(0.1f,  1.f - (currentFrame - timeStampFrame) * 0.77f / maxFramesDrawn));
			}

			public long getTimeStampFrame() {
				return timeStampFrame;
			}

			/**
			 * A slot can be rewritten only if it was never stamped or is more than 15 frames old;
			 * stamped at frame 100, it is refused at 110 and accepted at 116.
			 */
			public boolean isReadyForNewData(long currentFrame) { 
				if ((currentFrame - timeStampFrame) <= maxFramesDrawn && timeStampFrame != 0) { 
					return false;
				} 
				return true;
			}


			public void grantDrawInfo(float x, float y, long frame) { 
				this.x = x;
				this.y = y;
				timeStampFrame = frame;
			}

			@Override public String toString() { 
				return "blur dat: " + x  + " " + y; 
			}
		}
	}

	/**
	 * Passed to the character's getScreenZ in compareTo; it starts at 0 here.
	 */
	protected int spellZIndex; 
	protected boolean destroyed;
	protected boolean erased; 

	public SpriteCharacterSuperBasic(Sprite sprite, GameCharacterSuperBasic gc, TiledMapTileLayer grassCollisionLayer) {
		super(sprite); 
		character = gc;  
		spellZIndex =  0;  
	}  

	
	/**
	 * Replaces any existing chain; since a new manager starts inactive, activating it here fills
	 * every slot with the current position.
	 */
	public void createBlurData(int size, float drawDelay, boolean setActiveImmediately) { 
		blurData = new BlurDataManager(size, drawDelay);
		blurData.setActive(setActiveImmediately); 
	}
	
	
	
	
	public void setBlurDataActive(boolean b) {
		blurData.setActive(b);
	}
	
	public boolean isBlurDataActive() {
		return blurData.isActive;
	}

	
	/**
	 * The destroyed check runs first, so a destroyed character's sprite stops in the same frame;
	 * syncing before the trail update means a recorded slot holds this frame's position.
	 */
	public final void update(float delta) {
		updateIsUnusable();
		if (unusable()) {
			return;
		}

		beforeDraw(delta);

		if (blurData != null) {
			blurData.update(delta, getCharacter());
		}
	} 

	/**
	 * Once the character reports destroyed, the sprite is flagged and the reference cleared, so
	 * later calls return at the null check and unusable() stays true.
	 */
	public void updateIsUnusable() { 
		GameCharacterSuperBasic gc = getCharacter();
		if (gc == null) {
			return;
		}
		if (gc.getDestroyed()) { 
			setDestroyed(true); 
			nullCharacterRef(); 
		} 
	}

	
	
	/**
	 * Moves the sprite to each written slot with its age-based alpha and draws it through doDraw,
	 * in slot order rather than age order, then restores alpha and position; characters in liquid
	 * draw no trail.
	 */
	protected void drawBlurDataChain(Batch batch, float delta) { 

		GameCharacterSuperBasic gcsb = getCharacter();
		if (this.blurData == null || !gcsb.isDrawingTrailingSprites()) {
			
			return;
		}
		
		if (gcsb instanceof GameCharacterBasic) {
			GameCharacterBasic gcb = (GameCharacterBasic) gcsb;
			if (gcb.isInLiquid) {
				return;
			}
		}

		float ox =  getX();
		float oy =  getY();
		
		BlurDataManager.BlurData[] blurData = this.blurData.blurData;
		int len = blurData.length; 

		
		long currentFrame = Gdx.graphics.getFrameId();
		for (int i = 0; i < len; i++) { 
			BlurDataManager.BlurData dat = blurData[i];
			if (dat == null || !dat.refreshedOnce) { 
				continue;
			} 
			
			setPosition(dat.x, dat.y);
			
			setAlpha(dat.getAlphaByStamp(currentFrame));
			
			doDraw(batch, delta);
		} 

		// Alpha is restored from the character's color array, not from the value the sprite had
		// before the loop.
		setAlpha(((GameCharacterSuperBasic)getCharacter()).color[3]); 
		setPosition(ox, oy);
	} 
	
	
	@Override 
	public void draw(Batch batch, float delta){ 
		GameCharacterSuperBasic gcsb = getCharacter();
		if (gcsb instanceof GameCharacterBasic) { 
			GameCharacterBasic gc = (GameCharacterBasic) gcsb;
			GameCharacterVelocity velocity = gc.velocity;
			float vy =  velocity.getY(); 
			
			if (vy  > 0) { 
				doDraw(batch, delta);
				drawBlurDataChain(batch, delta);
			} 
			else {
				drawBlurDataChain(batch, delta);  
				doDraw(batch, delta);  
			}
		}
		else { 
			drawBlurDataChain(batch, delta);  
			doDraw(batch, delta); 
		}
	} 
	
	@Override
	public void draw(Batch batch) {
		if (unusable()) {
			return;
		}
		
		
		
		GameCharacterSuperBasic gc = getCharacter();
		if (!gc.isVisible()) { 
			return;
		}
		
		// Supplies the frame delta that the two-argument draw expects.
		float delta = Gdx.graphics.getDeltaTime();
		draw(batch, delta); 
	}


	protected void beforeDraw(float delta) { 
		synchWithCharacter();
	} 
	
	
	protected void doDraw(Batch batch, float delta) {
		if ((unusable())) { 
			return;
		} 
		
		GameCharacterSuperBasic gc = getCharacter(); 
		
		if (!gc.isVisible()) {
			return;
		}
		
		boolean oldflipx = this.isFlipX();
		boolean oldflipy = this.isFlipY();
		// In liquid only a strip r tall at the top of the sprite box is drawn, from the top r rows
		// of the region; e.g. height 32 and depth 20 draw 20 units starting 12 above getY(),
		// hiding the bottom 12.
		if (gc.isInLiquid()) { 
			setFlip(false, false);
			float r = gc.getLiquidDepth();
			batch.getColor();


			// For the player, flushing before and after keeps its clipped draw and its tint in a
			// separate batch submission.
			if (gc == GlobalGameData.getGlobalRef().getPlayer()) {
				batch.flush();
			}


			// The tint uses the character's rgb with full alpha.
			batch.setColor(gc.r(), gc.g(), gc.b(), 1.f);


			batch.draw(getTexture(), getX(), 
					getY() + getHeight() - r, 
					getOriginX(), getOriginY() - (getHeight() - r), 
					getWidth(), r, 
					getScaleX(), getScaleY(), getRotation(), 
					getRegionX(), getRegionY(), getRegionWidth(), (int)r, 
					oldflipx, oldflipy);

			if (gc == GlobalGameData.getGlobalRef().getPlayer()) { 
				batch.flush();
			}
			setFlip(oldflipx, oldflipy);
		}  
		else if (gc.splitAndRoll() && !(this instanceof SpriteNPC && ((SpriteNPC)this).isMenuSprite())){
			//splitAndRoll. 
			setFlip(false, false);
			// Each doDraw call, trail copies included, grows both counters by 2 until they reach
			// 70, 35 calls from zero; the offset splitCounter % 73 therefore tops out at 70, and
			// the sprite's own rotation also grows by splitCounter on every call.
			int modAmt = 73;
			setRotation(getRotation() + splitCounter);
			setOriginCenter();
			if (splitCounter < 70) { 
				splitCounter += 2; 
				splitCounter2 += 2; 
			} 
			
			// Each of the four draws takes one quadrant of the region at half size, pushes it out
			// by the counter offset, and spins it by splitCounter for the left pieces or
			// splitCounter2 for the right pieces.
			batch.draw(getTexture(), getX() - splitCounter%modAmt, 
					getY() + getHeight()/2.f + splitCounter%modAmt, 
					getOriginX() + getWidth()/4.f, getOriginY() + getHeight()/4.f, 
					getWidth()/2.f, getHeight()/2.f, 
					getScaleX(), getScaleY(), 
					getRotation() + splitCounter, 
					getRegionX(), getRegionY(), getRegionWidth()/2, getRegionHeight()/2, 
					isFlipX(), isFlipY());
			
			batch.draw(
					getTexture(), 
					getX() + splitCounter % modAmt, 
					getY() + splitCounter % modAmt, 
					/*(height half, width half)*/ getOriginX() + getWidth()/4.f, 
					getOriginY() + getHeight()/4.f, 
					getWidth()/2.f, 
					getHeight()/2.f, 
					getScaleX(), // scaleX
					getScaleY(), // scaleY
					getRotation() + splitCounter, 
					getRegionX(), 
					getRegionY() + (int)(getHeight()/2.f), 
					getRegionWidth()/2, 
					getRegionHeight()/2, 
					isFlipX(), isFlipY());
			

			batch.draw(
					getTexture(), 
					getX() + getWidth()/2.f + splitCounter % modAmt, 
					getY(), 
					/*(height half, width half)*/ getOriginX() + getWidth()/4.f, 
					getOriginY() + getHeight()/4.f, 
					getWidth()/2.f, 
					getHeight()/2.f, 
					getScaleX(), // scaleX
					getScaleY(), // scaleY
					getRotation() + splitCounter2, 
					getRegionX() + (int)(getWidth()/2.f), 
					getRegionY() + (int)(getHeight()/2.f), 
					getRegionWidth()/2, 
					getRegionHeight()/2, 
					isFlipX(), isFlipY());
			

			batch.draw(getTexture(), 
					getX() + getWidth()/2.f + splitCounter % modAmt, 
					getY() + getHeight()/2.f, 
					getOriginX() + getWidth()/4.f, 
					getOriginY() + getHeight()/4.f, 
					getWidth()/2.f, 
					getHeight()/2.f, 
					getScaleX(), // scaleX
					getScaleY(), // scaleY
					getRotation() + splitCounter2, 
					getRegionX() + (int)(getWidth() / 2.f), 
					getRegionY(), 
					getRegionWidth()/2, 
					getRegionHeight()/2, 
					isFlipX(), isFlipY());
			
			setFlip(oldflipx, oldflipy);
		}
		else { 
			// The normal path uses the sprite's own vertices, color and flip.
			super.draw(batch);
		}
	}
	 
	
	
	float wcount = 0; 
	
	/**
	 * Persist across frames and calls; they are not reset anywhere in this class.
	 */
	private int splitCounter =  0; 
	private int splitCounter2 =  0; 
	
	/** toggles the blur data by the character's trailing-sprite state and moves the sprite to the character's position. */
	protected void synchWithCharacter() { 
		GameCharacterSuperBasic gc =  getCharacter();

		if (gc == null) { 
			return;
		} 

		if (gc.isDrawingTrailingSprites()) { 
			activateBlurData(); 
		} else {
			deactivateBlurData();
		}

		// Position is copied after the trail toggle, so a trail switched on here fills its slots
		// with the previous position.
		setPosition(gc.getX(), gc.getY());
	}



	/** active the blur data so it can begin to follow the real sprite*/
	protected void activateBlurData() { 
		if (blurData == null) {
			// Lazily builds the default chain: 8 slots and a 0.001 s delay.
			createBlurData(DEFAULT_AMOUNT_TRAILING_SPRITES, DEFAULT_TRAIL_SPRITE_DRAW_DELAY, true);
		}
		this.blurData.setActive(true);  
	}



	/** deactivate the blur data so it stops following the real sprite*/ 
	protected void deactivateBlurData() {  
		if (blurData != null) {
			this.blurData.setActive(false);
		}
	}
	
	


	public boolean unusable() {

		// Both getCharacter() and the field are checked because subclasses may override
		// getCharacter.
		if (this.getCharacter() == null || character == null || getDestroyed()) { 
			return true;
		}

		return false;
	}
	
	public static final int DEFAULT_AMOUNT_TRAILING_SPRITES = 8;
	public static final float DEFAULT_TRAIL_SPRITE_DRAW_DELAY = 0.001f;
	public GameCharacterSuperBasic getCharacter() {  
		return character; 
	} 
	
	protected void nullCharacterRef() { 
		this.character = null; 
	} 
	
	protected void setCharacter(GameCharacterSuperBasic gcsb) { 

		this.character =  gcsb; 
	} 
	
	/**
	 * Non-sprites sort after this sprite; a sprite with a null character sorts before one that has
	 * a character; otherwise ascending screen Z with each sprite's spellZIndex, e.g. 3.0 against
	 * 5.0 returns -1.
	 */
	@Override
	public int compareTo(Object o) {


		SpriteCharacterSuperBasic scsb = null;
		if (o instanceof SpriteCharacterSuperBasic) {
			scsb = (SpriteCharacterSuperBasic) o;
		}

		if (scsb == null) { 
			return 1;
		} 

		GameCharacterSuperBasic gco = scsb.getCharacter(); 
		GameCharacterSuperBasic gcthis = this.getCharacter();

		if (gco == null && gcthis == null) { 
			return  0; 
		}
		
		if (gco == null) { 
			return 1;
		} 
		if (gcthis == null)  { 
			return -1;
		}
		
		if (scsb == this) {
			return 0;
		}
		
		return Float.compare(this.getCharacter().getScreenZ(this.getSpellZIndex()), scsb.getCharacter().getScreenZ(scsb.getSpellZIndex()));
	} 
	
	
	/**
	 * Uses index 0 instead of spellZIndex, so it can differ from the value compareTo sorts by.
	 */
	public float getScreenZ() { 
		return getCharacter().getScreenZ(0);
	} 
	
	public int getSpellZIndex() {
		return spellZIndex;
	}

	@Override
	public boolean getErased() { 
		return erased; 
	}
	
	@Override
	public boolean getDestroyed() {
		return destroyed; 
	}
	
	/**sets the destroyed value of this sprite. */ 
	@Override
	public void setDestroyed(boolean b) { 
		destroyed =  b;
	}
	
	
	@Override
	public void setErased(boolean b) { 
		erased = b; 
	}
	
	/**
	 * Swaps the character without clearing destroyed or erased.
	 */
	protected void recycleSetCharacter(GameCharacterBasic gc) { 
		character = gc; 
	} 
	
	/**
	 * True only for a SpriteNPC whose character's exact class is GamePlayer; subclasses of
	 * GamePlayer do not match.
	 */
	public boolean isPlayerSpr() { 
		if (this instanceof SpriteNPC && getCharacter().getClass() == GamePlayer.class) {
			return true;
		} 
		else { 
			return false;
		}
	}
}
