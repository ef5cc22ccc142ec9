package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.Gdx;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable{
	
	public GameCharacterVelocity velocity;
	protected int sprHeight;
	protected int sprWidth;
	protected int textureRegionX;
	protected int textureRegionY;
	
	protected boolean justTouchedFallTile = false;
	protected float lastTileXBeforeFall, lastTileYBeforeFall;
	
	private float initDrawSizeW = -1;
	private float initFlipAnimX;
	protected boolean destroyWhenDoneSinking;
	
	protected int canWalkOver = 1000;
	
	//set while falling so that sprite collisions are ignored
	private boolean ignoreAllSpriteCollisions = false;
	
	private int hurtAnimLength = -1;
	private int normalAnimStartWhenUsingMultipleAnims = -1;
	private int normalAnimLengthWhenUsingMultipleAnims = -1;
	
	public void setHurtAnimLength(int hurtAnimLength) {
		this.hurtAnimLength = hurtAnimLength;
	}
	
	/**Returns the "start" of this game characters normal animation frames.*/
	public int getNormalAnimStart() {
		// -1 until setNormalAnimStart is called.
		return normalAnimStartWhenUsingMultipleAnims;
	}
	
	public void setNormalAnimStart(int normalAnimStart) {
		this.normalAnimStartWhenUsingMultipleAnims = normalAnimStart;
	}
	
	/**Returns the amount of animation frames for the normal animations for this character.*/
	public int getNormalAnimLength() {
		return normalAnimLengthWhenUsingMultipleAnims;
	}
	
	public void setNormalAnimLength(int normalAnimLength) {
		this.normalAnimLengthWhenUsingMultipleAnims = normalAnimLength;
	}
	
	private boolean isOnlyDrawStandingFrame = false;
	
	public boolean isOnlyDrawStandingFrame() {
		return isOnlyDrawStandingFrame;
	}
	
	public void setIsOnlyDrawStandingFrame(boolean b) {
		this.isOnlyDrawStandingFrame = b;
	}
	
	
	
	private boolean duringSwingAnimation;
	private float swingingTimer;
	public void startSwingingAnimation() {
		if(isDuringSwingAnimation())return;
		
		swingingTimer = 0;
		swingRotationOffset = 0;
		
		// Rotation pivots around the sprite center. A call while already swinging is ignored.
		setSprOriginY(getSprHeight() / 2);
		setSprOriginX(getSprWidth() / 2);
		
		swingingDuration = .6f;
		setDuringSwingAnimation(true);
	}
	public void endSwingingAnimation() {
		// Only the rotation is reset; the origin set at start stays in place.
		setSprRotation(0);
		setDuringSwingAnimation(false);
	}
	
	
	private float swingingAnimationSpeed = 100;
	private float swingingDuration = 1;
	private float swingRotationOffset;
	private int swingingDirMod = 1;
	
	public void updateSwingingAnimation(float delta) {
		// The timer swings back and forth between -duration and +duration. Bounds are checked
		// before adding delta, so it can overshoot by one frame's delta before being clamped and
		// reversed.
		if(swingingTimer >= swingingDuration) {
			swingingTimer = swingingDuration;
			swingingDirMod *= -1;
		}
		else if(swingingTimer <= -swingingDuration) {
			swingingTimer = -swingingDuration;
			swingingDirMod *= -1;
		}
		
		swingingTimer += delta*swingingDirMod*1f;
		
		// With the start duration of 0.6 and speed 100, rotation ranges from -60 to 60.
		swingRotationOffset = swingingTimer*swingingAnimationSpeed;
		setSprRotation(swingRotationOffset);
	}
	
	private void setDuringSwingAnimation(boolean duringSwingAnimation) {
		this.duringSwingAnimation = duringSwingAnimation;
	}
	public boolean isDuringSwingAnimation() {
		return duringSwingAnimation;
	}
	
	public float getSwingingTimer() {
		return swingingTimer;
	}
	public void setSwingingTimer(float swingingTimer) {
		this.swingingTimer = swingingTimer;
	}
	public float getSwingingDuration() {
		return swingingDuration;
	}
	public void setSwingingDuration(float swingingDuration) {
		this.swingingDuration = swingingDuration;
	}
	
	public float getSwingRotationOffset() {
		return swingRotationOffset;
	}
	public void setSwingRotationOffset(float swingRotationOffset) {
		this.swingRotationOffset = swingRotationOffset;
	}
	private float fadeDuration = 3f;
	
	private static final int FADE_IN = 0, FADE_OUT = 1;
	
	public void startFadeInAnim(float duration) {startFadeAnim(FADE_IN, duration);}
	public void startFadeOutAnim(float duration) {startFadeAnim(FADE_OUT, duration);}
	public boolean isFading() {return isFading;}
	/**
	 * FADE_IN first forces alpha to 0 so the fade starts fully transparent; FADE_OUT starts from
	 * the current alpha. A call while a fade is running is ignored, including its new duration.
	 */
	protected void startFadeAnim(int mode, float duration) {
		if(isFading)return;
		
		fadeTimer = 0;
		fadeMode = mode;
		isFading = true;
		
		this.fadeDuration = duration;
		
		switch(mode) {
		case FADE_IN:getColor()[3] = 0;
		case FADE_OUT:
			break;
		}
	}
	public void endFadeAnim() {isFading = false;}
	
	private boolean isFading;
	private int fadeMode;
	private float fadeTimer;
	/**
	 * Alpha is timer/duration, e.g. duration 2 and timer 0.5 give 0.25 fading in and 0.75 fading
	 * out. The timer is clamped so the last value written is exactly 1 or 0; the fade ends on the
	 * following update.
	 */
	public void updateFade(float delta) {
		if(!isFading)return;
		if(fadeTimer >= fadeDuration) {endFadeAnim();return;}
		
		fadeTimer += delta;
		if(fadeTimer > fadeDuration)fadeTimer = fadeDuration;
		
		if(fadeMode == FADE_IN) {
			getColor()[3] = fadeTimer/fadeDuration;
		}
		else if(fadeMode == FADE_OUT) {
			getColor()[3] = 1.f - fadeTimer/fadeDuration;
		}
	}
	
	public boolean onPlayerTryingToPutInInventory(GamePlayer p) {
		return false;
	}
	
	public static void setVelocityTowards(GameCharacterBasic gcb, float SPEED, float goalx, float goaly, boolean immediate) {
		float diffx = goalx-gcb.getX();
		float diffy = goaly-gcb.getY();
		
		// Dividing by the larger axis makes that axis exactly ±1. For example, diff (30, -10)
		// gives (1, -0.33), so SPEED 100 yields (100, -33.3). Diagonal moves are therefore faster
		// than SPEED.
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		//already at the goal: no direction to move in
		if(norm == 0)norm = 1;
		float normx = diffx/norm;
		float normy = diffy/norm;
		
		if(immediate) {
			gcb.getVelocity().setVelocity(normx*SPEED, normy*SPEED);
		}
		else {
			GameCharacterVelocity v = gcb.getVelocity();
			v.setVelocity(v.getX()+normx*SPEED, v.getY()+normy*SPEED);
		}
	}
	
	/**
	 * Tiles are 32 pixels, so x 70 gives tile 2. The int cast truncates toward zero, so -31..-1
	 * also map to tile 0.
	 */
	public int getTileX(){return (int)(getX())/32;}
	public int getTileY(){return (int)(getY())/32;}
	public int getCenterOfCharactersTileX(){return (int)(getX()+getSprWidth()/2)/32;}
	public int getCenterOfCharactersTileY(){return (int)(getY()+getSprHeight()/2)/32;}
	
	protected int unitLevel;
	
	public void setUnitLevel(int level) {unitLevel = level;}
	public int getUnitLevel() {return unitLevel;}
	
	protected boolean defaultIsGhost = false;
	
	protected boolean defaultIsGhost() {
		return defaultIsGhost;
	}
	
	
	public void setDefaultIsGhost(boolean defaultIsGhost) {
		this.defaultIsGhost = defaultIsGhost;
	}
	
	protected boolean canAiLift = true;
	public boolean canAILift() {return canAiLift;}
	public void setCanAiLift(boolean b) {canAiLift = b;}
	
	public void bumpAllBack() {
		int realSize = 32;
		int x = realSize, y = realSize;
		float px = getX();
		float py = getY();
		
		// Checks a 5x5 block of 32-pixel cells around the character's position, from two tiles
		// before it to two tiles after it on each axis.
		for(int i = -2; i <= 2; i++) {
			for(int j = -2; j <= 2; j++) {
				checkSpriteCollisions((int)px+x*i,(int)py+y*j, x,y, GameCharacterNPC.bumpAllBackProcessor);
			}
		}
	}
	
	
	private float fallingRate = 1f;
	private float initialAirHeight;//needed to calculate shadowYLocation
	private float fallingInitialY;
	public float getFallingInitialY() {return fallingInitialY;}
	public void setFallingInitialY(float fallingInitialY) {this.fallingInitialY = fallingInitialY;}
	
	private float airHeight;
	public float getShadowAirHeight() {return airHeight;}
	public void setShadowAirHeight(float airHeight) {this.airHeight = airHeight;}
	
	private boolean isFalling = false;
	public void startFalling(float airHeight, float fallingRate) {
		this.initialAirHeight = this.airHeight = airHeight;
		this.fallingRate = fallingRate;
		fallingInitialY = getY();
		this.isFalling = true;
	}
	public boolean isFalling() {
		return isFalling;
	}
	/**
	 * Restores the default ghost state and sprite collisions, which updateFalling switches off
	 * every frame.
	 */
	public void stopFalling() {
		isFalling = false;
		setGhost(defaultIsGhost());
		setInitialAirHeight(0);
		setHangingInAir(false);
		ignoreAllSpriteCollisions = false;
		airHeight = 0;
	}
	
	/**
	 * fallingRate grows by 600 per second, so the fall accelerates. Y is the start Y minus the
	 * height dropped so far. For example, initial height 100 and current height 40 put Y 60 below
	 * the start.
	 */
	protected void updateFalling(float delta) {
		setGhost(true);
		ignoreAllSpriteCollisions = true;
		fallingRate+= delta*600;
		airHeight -= delta*(fallingRate);
		// Clamping to 0 guarantees the exact comparison below succeeds and the fall ends.
		airHeight = Math.max(airHeight, 0);
		setY(fallingInitialY-(initialAirHeight-airHeight));
		if(Float.compare(airHeight, 0f) == 0)
			stopFalling();
	}
	public float getInitialAirHeight() {
		return initialAirHeight;
	}
	
	public void setInitialAirHeight(float initialAirHeight) {
		this.initialAirHeight = initialAirHeight;
	}
	/**
	 * This is the Y where the fall ends; after fallToLocation it equals the target y.
	 */
	public float shadowYLocation() {
		return fallingInitialY-(initialAirHeight);
	}
	
	
	public float getAirHeight() {
		return airHeight;
	}
	
	public void setAirHeight(float airHeight) {
		this.airHeight = airHeight;
	}
	
	/**
	 * Starts initialAirHeight above y, so after falling the full height the character lands
	 * exactly on y.
	 */
	public void fallToLocation(float x, float y, float initialAirHeight) {
		setX(x);
		setY(y+initialAirHeight);
		startFalling(initialAirHeight, 10);
	}
	
	public void takeDamageFromFallingObject(FallingObject collided) {}
	
	public void startSpawnedAnimation(float suggestedDuration) {
		startFadeInAnim(suggestedDuration);
	}
	
	/**Whether this character's particle effects are removed from the map once it is destroyed.*/
	public boolean removeParticleEffectsFromMapWhenDestroyed() {
		return true;
	}
	public void updateTimeColliding(float delta) {}
	public boolean isAddTimeCollidingThisFrame(){return false;}
	
	public void onPushBackByUsable(GameCharacterBasic user) {
		GameCharacterBasic charToMove = this;
		GameCharacterVelocity v = charToMove.velocity;
		int animDir = user.getAnimationDirection();
		
		// Each axis is pushed with at least 450, signed by the user's facing direction.
		float vmagx = Math.max(Math.abs(v.getX()), 450);
		float vmagy = Math.max(Math.abs(v.getY()), 450);
		float dirx = vmagx*user.getVelocityOfDirX(animDir);
		float diry = vmagy*user.getVelocityOfDirY(animDir);
		
		float origmaxx = v.getMaxSpeedX();
		float origmaxy = v.getMaxSpeedY();
		
		// Characters whose max speed on either axis is 5 or less get no push velocity, but they
		// still try the move below.
		if(origmaxx > 5 && origmaxy > 5) {
			v.setMaxSpeed(500, 500);
			v.setX(v.getX()+dirx);
			v.setY(v.getY()+diry);
		}
		int prevCanWalkOver = canWalkOver;
		// canWalkOver is capped at 888 only for this move and restored right after.
		if(canWalkOver > 888)setCanWalkOver(888);
		
		float delta = Gdx.graphics.getDeltaTime();
		// Moves by two frames' worth of velocity against the layer's map.
		charToMove.tryMove(charToMove.getX()+v.getX()*delta*2, charToMove.getY()+v.getY()*delta*2, v.getX(), v.getY(),
				CurrentScene.getSceneMapLayer(charToMove.getLayerZ()));
		setCanWalkOver(prevCanWalkOver);
		v.setMaxSpeed(origmaxx, origmaxy);
		v.setX(v.getX());
		v.setY(v.getY());
	}
	class SinkTimer extends EraTimer{
		private static final long serialVersionUID = -5088961229217382586L;
		
		/**
		 * The character is destroyed only when destroyWhenDoneSinking is set.
		 */
		protected void onEndTimer() {
			if(destroyWhenDoneSinking)setDestroyed(true);
		}
	}
	class FlipSpriteTimer extends EraTimer{
		private static final long serialVersionUID = 5787830409019114628L;
		protected void onStartTimer(float duration) {
			super.onStartTimer(duration);
			// initDrawSizeW stays -1 until a flip starts; -1 means nothing is stored to restore.
			initDrawSizeW = getDrawSizeW();
			initFlipAnimX = getX();
		}
		protected void onEndTimer() {
			if(Float.compare(initDrawSizeW, -1)!=0) {
				setDrawSizeW(initDrawSizeW);
				initDrawSizeW = -1;
			}
		}
	}
	protected float lightScaleMax = 0.1f;
	public float getLightScaleMax() {return lightScaleMax;}
	public void setLightScaleMax(float lightScaleMax) {this.lightScaleMax = lightScaleMax;}
	
	//simple Scaling features
	protected boolean isDestroyWhenAnimDone;
	public boolean isDestroyWhenAnimDone() {
		return isDestroyWhenAnimDone;
	}
	public void setDestroyWhenAnimDone(boolean isDestroyWhenAnimDone) {
		this.isDestroyWhenAnimDone = isDestroyWhenAnimDone;
	}
	private EraTimer scaleTimer;
	public void startScaleTimer(float duration) {
		if(scaleTimer.isActive())return;
		// Scaling is centered on the sprite. A call while the timer is active is ignored.
		setSprOriginX(getSprWidth()/2);
		setSprOriginY(getSprHeight()/2);
		initScaleTimerX = getSprScaleX();initScaleTimerY = getSprScaleY();
		scaleTimer.startTimer(duration);
	}
	class ScaleTimer extends EraTimer{
		private static final long serialVersionUID = 759209398046276195L;
		
		protected void onEndTimer() {
			super.onEndTimer();
			
			float scalex = getinitScaleTimerX();
			float scaley = getinitScaleTimerY();
			// The saved scale is restored before any fall-tile handling.
			setSprScaleX(scalex);
			setSprScaleY(scaley);
			if(justTouchedFallTile) {
				// The default handler destroys the character; the relocation below still runs
				// afterwards.
				onDoneFallingIntoFallTile();
				setJustTouchedFallTile(false);
				float fx = lastTileXBeforeFall,fy = lastTileYBeforeFall;
				
				// On tile id 346, the character is moved to the nearest tile that is not 346 and
				// not blocked. The search radius starts at 1 and grows by one tile per pass until
				// a tile is found.
				if(CurrentScene.getTileId(fx, fy, 0) == 346) {
					//search ever wider squares around the last position for a free tile
					int range = 1;
					while(!findOpenSpace(range++, fx, fy));
				}
				else {
					setX(fx);
					setY(fy);
				}
				// Velocity is cleared so the character does not keep moving after being placed.
				getVelocity().setX(0);
				getVelocity().setY(0);
			}
		}
		
		private boolean findOpenSpace(int RANGE, float fx, float fy){
			boolean found = false;
			float fregx,fregy;
			// The first match in column-then-row order is taken. The !found guards stop both loops
			// after a placement.
			for(int i = -RANGE; i <= RANGE&&!found; i++) {
				for(int j = -RANGE; j <= RANGE&&!found; j++) {
					if(CurrentScene.getTileId(fregx = fx+i*32, fregy=fy+j*32, 0) != 346 &&
							!CurrentScene.isTileBlocked((int)fregx/32, (int)fregy/32,  0)) {
						setX(fregx);
						setY(fregy);
						found=true;
					}
				}
			}
			return found;
		}
	}
	protected float initScaleTimerX = 1, initScaleTimerY = 1;
	protected float getinitScaleTimerX() {return initScaleTimerX;}
	protected float getinitScaleTimerY() {return initScaleTimerY;}
	protected void updateScaleTimer(float delta) {
		scaleTimer.updateTimer(delta);
		if(scaleTimer.isActive()) {
			// Scale shrinks linearly from the saved scale to 0. At a quarter of the duration, it
			// is 75% of the saved scale.
			float percent = scaleTimer.getTimer()/scaleTimer.getDuration();
			setSprScale((1-percent)*initScaleTimerX, (1-percent)*initScaleTimerY);
		}
	}
	
	
	public GameCharacterBasic getSelf(){return this;}
	
	
	protected void onDoneFallingIntoFallTile() {
		setDestroyed(true);
	}
	
	
	protected boolean onGrappleContact(SnakeGrapple<? extends GameCharacterBasic> grapple) {return false;}
	/**Cancel all particle effects on this game character.*/
	public void turnOffAllEffects(){ParticleCache.destroyAllEffectsFor(this);}
	
	
	private boolean isRequestGamePause;
	public boolean isRequestingGamePaused(){return this.isRequestGamePause;}
	public void setRequestingGamePaused(boolean b) {this.isRequestGamePause=b;}
	private float[] defaultLightColor;
	
	/**
	 * Keeps the given array itself, so the four-float setter later writes into that same array.
	 */
	public void setDefaultLightColor(float[] ary) {this.defaultLightColor = ary;}
	public void setDefaultLightColor(float r, float g, float b, float a) {
		if(defaultLightColor==null)defaultLightColor = new float[4];
		defaultLightColor[0] = r;
		defaultLightColor[1] = g;
		defaultLightColor[2] = b;
		defaultLightColor[3] = a;
	}
	public float[] getDefaultLightColor() {
		return defaultLightColor;
	}
	
	private boolean allowComplexAnimDataToOverwriteDrawSize = true;
	private ComplexAnimationData complexAnimData;
	public static final int 
		ANIM_DOWN=0,ANIM_LEFT=1,ANIM_UP=2,
		ANIM_DOWN_3QUARTER=3,ANIM_UP_3QUARTER=4,ANIM_IDLE=5;
	
	public static final int ANIM_HURT = 6;
	public static final int ANIM_ATK = 7;
	public static final int ANIM_DEAD = 8;
	public static final int ANIM_ATK2 = 9, ANIM_ATK3 = 10;
	public boolean isAllowComplexAnimDataToOverwriteDrawSize() {
		return allowComplexAnimDataToOverwriteDrawSize;
	}
	public void setAllowComplexAnimDataToOverwriteDrawSize(boolean allowComplexAnimDataToOverwriteDrawSize) {
		this.allowComplexAnimDataToOverwriteDrawSize = allowComplexAnimDataToOverwriteDrawSize;
	}
	/**Creates the animation data for a character that uses more than
	 * a single tiled spritesheet.
	 * @param maxAnimFrames the most frames any animation has
	 * @param numAtkAnims amount of attack animations, each one after 2 adds an extra animation
	 */
	public void createComplexAnimationData(int maxAnimFrames, int numAtkAnims) {
		complexAnimData = new ComplexAnimationData(maxAnimFrames, numAtkAnims);
	}

	/**Gets the x texture region coordinate on the spritesheet of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.textureRegionX.*/
	public int getFrameTexx(int anim, int frame) {
		// Requires anim and frame within the sizes given to createComplexAnimationData.
		if(complexAnimData!=null)return complexAnimData.textureRegionxys[anim][frame][0];
		else return textureRegionX;
	}
	/**Gets the y texture region coordinate on the spritesheet of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.textureRegionY.*/
	public int getFrameTexy(int anim, int frame) {		
		if(complexAnimData!=null)return complexAnimData.textureRegionxys[anim][frame][1];
		else return textureRegionY;
	}
	/**Gets the width of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.sprWidth.*/
	public int getFrameWidth(int anim, int frame) {
		if(complexAnimData!=null)return complexAnimData.sizes[anim][frame][0];
		else return sprWidth;
	}

	/**Gets the height of the specified animation's
	 * frame. If this game character is simple and only uses 1 tiled spritesheet then always
	 * returns this.sprHeight.*/
	public int getFrameHeight(int anim, int frame) {
		if(complexAnimData!=null)return complexAnimData.sizes[anim][frame][1];
		else return sprHeight;
	}
	
	/**
	 * createComplexAnimationData must have been called first, or complexAnimData is null.
	 */
	public void addComplexFrameData(int anim, int frame, int texx, int texy, int w, int h){complexAnimData.addFrameData(anim, frame, texx, texy, w, h);}
	public ComplexAnimationData getComplexAnimData(){return complexAnimData;}
	/**
	 * Returns the number of animation slots, not frames; 0 without complex data.
	 */
	public int getAmtComplexFrames() {if(complexAnimData != null)return complexAnimData.textureRegionxys.length;else return 0;}
	public int getAmtOfFramesForAnim(int anim) {return complexAnimData.getAmtFrames(anim);}
	
	class ComplexAnimationData{
		private ComplexAnimationData(int maxAnimFrames, int numAtkAnims) {
			// Slots 0..8 cover ANIM_DOWN through ANIM_DEAD, and each attack animation beyond 2
			// adds one. For example, 3 attacks give 10 slots, which reaches ANIM_ATK2 at index 9.
			numAtkAnims = Math.max(numAtkAnims-2, 0);
			int DEFAULT_AMT_ANIMS = 9;
			final int reg = DEFAULT_AMT_ANIMS + numAtkAnims;
			textureRegionxys = new int[reg][maxAnimFrames][2];
			sizes = new int[reg][maxAnimFrames][2];
			for(int i = 0; i < reg; i++) {
				for(int j = 0 ;j < maxAnimFrames; j++) {
					for(int k = 0; k < 2; k++) {
						// -1 marks an unset frame; getAmtFrames relies on it.
						textureRegionxys[i][j][k] = -1;
						sizes[i][j][k] = -1;
					}
				}
			}
		}
		
		/**[animation][frame][texx/y]*/
		private int[][][] textureRegionxys;
		private int[][][] sizes;
		
		public void addFrameData(int anim, int frame, int texx, int texy, int w,int h) {
			textureRegionxys[anim][frame][0] = texx;
			textureRegionxys[anim][frame][1] = texy;
			sizes[anim][frame][0] = w;
			sizes[anim][frame][1] = h;
		}
		
		private int getFrameTexx(int anim, int frame) {return textureRegionxys[anim][frame][0];}
		private int getFrameTexy(int anim, int frame) {return textureRegionxys[anim][frame][1];}
		private int getFrameWidth(int anim, int frame) {return sizes[anim][frame][0];}
		private int getFrameHeight(int anim, int frame) {return sizes[anim][frame][1];}
		/**Determines how many frames this instance uses on the animation, it
		 * returns this by reading the frames from the end to the start, the first valid
		 * frame found means that the count should stop there (which is the return value)*/
		private int getAmtFrames(int anim) {
			// Returns the index of the last set frame plus one, so unset frames before it are
			// still counted. Only the width is checked.
			int sz = sizes[anim].length;
			int amtFrames = 0;
			for(int i = sz-1; i > -1; i--) {
				if(sizes[anim][i][0] != -1) {
					amtFrames = i+1;
					break;
				}
			}
			return amtFrames;
		}
	}

	
}
