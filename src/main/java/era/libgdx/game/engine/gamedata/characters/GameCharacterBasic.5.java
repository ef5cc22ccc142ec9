package era.libgdx.game.engine.gamedata.characters;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import era.libgdx.game.engine.globaldata.GlobalPositionCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import java.util.HashMap;
import java.util.Set;

public class GameCharacterBasic extends GameCharacterSuperBasic implements Liftable {
   
    
    protected CollisionProcessor collisionProc;
    
    final HashMap<GameCharacterBasic, Boolean> noCollisionProcDuringPosTabelIterationCache = new HashMap<>();    
    
    public boolean checkSpriteCollisionsFromSpritesInDir(int x, int y, int w, int h, CollisionProcessor collideProc, int headedtowardsdir, HashMap<GameCharacterBasic, Boolean> noCollisionProcDuringPosTabelIterationCache) {
        Set<GameCharacterBasic> posDat = GlobalPositionCache.getSetOfGameCharsAt(x, y, w, h);
        boolean collidedNonGhost = false;
        if(posDat != null) {
            for (GameCharacterBasic ele : posDat) {
                if(ele == null || ele == this) {
                    continue;
                }
                boolean collided = false;
                // Direction codes: 0 tests the other character from the south, 1 from the west, 2
                // from the east and 3 from the north. Any other value never collides.
                switch(headedtowardsdir) {
                case 0:
                    collided = isOtherCollidingFromSouth(ele);
                    break;
                case 1:
                    collided = isOtherCollidingFromWest(ele);
                    break;
                case 2:
                    collided = isOtherCollidingFromEast(ele);
                    break;
                case 3:
                    collided = isOtherCollidingFromNorth(ele);
                } 
                
                if(collided) {
                    // FALSE marks a character that collided but has not had the processor run on
                    // it; TRUE marks one already processed. Entries are added only when
                    // collideProc is non-null. A character found again in later cells is not
                    // processed twice while the cache lives.
                    if( collideProc != null && noCollisionProcDuringPosTabelIterationCache.get(ele) == null) {
                        noCollisionProcDuringPosTabelIterationCache.put(ele, Boolean.FALSE);
                    }
                    // Same-team characters still reach the processor but never make this return
                    // true, and neither do ghosts.
                    if(!isOnSameTeam(ele)) {
                        collidedNonGhost |= !ele.isGhost();
                    }
                }
            }
        }
        
        // run the collision processor once for each newly collided character
        Set<GameCharacterBasic> keys = noCollisionProcDuringPosTabelIterationCache.keySet();
        for( GameCharacterBasic ele : keys ) {
            if(!noCollisionProcDuringPosTabelIterationCache.get(ele)) {
                collideProc.processCollision(this, ele);

                noCollisionProcDuringPosTabelIterationCache.put(ele, Boolean.TRUE);
            }
        }
        return collidedNonGhost;
    }
   
    protected void quickCenterOnTileX(float oldX, TiledMapTileLayer collisionLayer) {
        float tileWidth = collisionLayer.getTileWidth();
        // Rounds to the nearest tile edge: oldX 47 with width 32 gives round(1.47) = 1, so X is
        // 32.
        setX( Math.round(oldX / tileWidth) * tileWidth);
    }
  
    protected void quickCenterOnTileY(float oldY, TiledMapTileLayer collisionLayer) {
        float tileHeight = collisionLayer.getTileHeight();
        setY( Math.round(oldY / tileHeight) * tileHeight);
    }
    
 
    public boolean isTileBlockedOnLayer(int x, int y) {
        return isTileBlockedOnLayer(x, y, this.getLayerZ());
    }
    
    public static boolean isTileBlockedOnLayer(int x, int y, int layz) {
       TiledMapTileLayer layer = CurrentScene.getSceneMapLayer(layz);           
       TiledMapTile tile = null;
       int cx = x;
       int cy = y;     
       if(layer != null) {        
        TiledMapTileLayer.Cell cell = layer.getCell(cx, cy);
        if(cell == null) { 
            return true;
        }
        tile = cell.getTile();
        if(tile == null) {
            return true;
        } 

        // if outside of map bounds consider everything blocked.
        if(cy < 0 || cx < 0){ 
            return true;
        }
        if(cy > layer.getHeight() || cx > layer.getWidth()){
            return true;
        }
       }
       boolean isblocked = false;
       if(layer != null) {
           isblocked = tile.getProperties().containsKey("blocked");
       }
       return isblocked;       
     }
    
    protected void getTilexy(Vector2 vect) {
        
    }
    
    protected int canWalkOver = 1000;

    public int getCanWalkOver() {
        return canWalkOver;
    }

    public void setCanWalkOver(int canWalkOver) {
        this.canWalkOver = canWalkOver;
    }
    
    protected int direction;
    protected int numAnimatedDirs;
    protected float destX;
    protected float destY;
    public GameCharacterVelocity velocity;
    protected int sprHeight;
    protected int sprWidth;
    protected float drawSizeW, drawSizeH;
    protected int collisionWidth, collisionHeight;
    protected float sprRotation;

    private boolean isFading;
    private int fadeMode;
    
    public boolean isFadingOut() {
        // Mode 1 means fading out and mode 0 fading in; both also need isFading.
        if(isFading && fadeMode == 1){
            return true;
        }
        return false;
    }
    
    public boolean isFadingIn() {
        if(isFading && fadeMode == 0){
            return true;
        }
        return false;
    }
    
    
    private boolean[] didCollideSprite = new boolean[1];
    private boolean checkForSpriteCollisionsOnNextTryMove = true;
    
    public boolean isDidCollideSpriteOnLastCallToTryMove() {
        return didCollideSprite[0];
    }
    public boolean isCollision(float x,float y,final TiledMapTileLayer collisionLayer, boolean centerIfBumpedTile) {
       int cx = (int)x;
       int cy = (int)y;

       TiledMapTile tile = null;
       
       didCollideSprite[0] = false;
       
       if(collisionLayer != null) {//else allow collisions to pass through, should only happen if collisionLayer not set
        TiledMapTileLayer.Cell cell = collisionLayer.getCell(cx, cy);
        if(cell == null) { 
            return true;
        }
        tile = cell.getTile();
        if(tile == null) {
            return true;
        } 

        // if outside of map bounds consider everything blocked.
        if(cy < 0 || cx < 0){ 
            return true;
        }
        if(cy > collisionLayer.getHeight() || cx > collisionLayer.getWidth()){
            return true;
        }
       }
       if(collisionLayer != null) {//else allow collisions to pass through
        Object obj = tile.getProperties().get("blocked");
       if( obj != null ) {
            int canWalkOver = getCanWalkOver();
            // A "blocked" value must be a numeric String, or the cast or parse throws. With
            // canWalkOver above 888 (the default is 1000) any "blocked" tile blocks. Otherwise a
            // tile blocks only when its value is below canWalkOver: with canWalkOver 5, "3" blocks
            // and "7" passes.
            if( canWalkOver > 888 || Integer.parseInt( (String) obj) < canWalkOver ) {
                return true;
            }              
        }
       }
      
       int W = 32;
       int H = 32;
       // One cache is shared by all 25 cell checks below, so each touched character reaches
       // collisionProc at most once per call.
       noCollisionProcDuringPosTabelIterationCache.clear();
       
       // The first branch is used after tryMove; the second after tryMoveNoSpriteCollision. The
       // flag keeps its value until one of them runs again.
       if( checkForSpriteCollisionsOnNextTryMove ) {
            // Ghosts skip sprite and wall checks and end with false, but the tile checks above
            // still apply to them.
            if(!isGhost()) {
                
                int RANGE = 2;
                // Scans a 5x5 block of tiles around (cx, cy), converting tile coordinates to
                // pixels at 32 per tile. The vertical check runs only if the horizontal one found
                // nothing. With zero velocity nothing is checked. The first hit returns at once,
                // so characters in later cells are not processed.
                for (int xMod = -RANGE; xMod <= RANGE; xMod++) {
                    for (int yMod = -RANGE; yMod <= RANGE; yMod++) {
                        boolean collided = false;                        
                        if(velocity.getX() > 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 2, noCollisionProcDuringPosTabelIterationCache);
                            
                        } else if(velocity.getX() < 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 1, noCollisionProcDuringPosTabelIterationCache);
                        }                      
                        if(!collided && velocity.getY() > 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 3, noCollisionProcDuringPosTabelIterationCache);                          
                        } else if(!collided && velocity.getY() < 0) {
                            collided |= checkSpriteCollisionsFromSpritesInDir((cx + xMod) * 32, (cy + yMod) * 32, W, H, collisionProc, 0, noCollisionProcDuringPosTabelIterationCache);
                        }     
                                               
                        if (collided ) {
                            didCollideSprite[0] = true;
                            return true;
                        }
                    }
                }
                return false;
            }
        } else {//only wallcheck        
            if(!isGhost()) {
                // Wall cache lookups take tile coordinates directly, over a 3x3 block.
                for (int xMod = -1; xMod <= 1; xMod++) {
                    for (int yMod = -1; yMod <= 1; yMod++) {                     
                        if (GlobalPositionCache.containsWallAt(cx + xMod, cy + yMod)) {
                            return true;
                        }
                    }
                }
                return false;
            }     
        }
    return false;
  }
  /**
   * Unlike isCollision there is no override above 888: with the default 1000, any "blocked" value
   * below 1000 is not walkable.
   */
  public boolean canWalkOverTile(TiledMapTile tile) {
      Object obj = tile.getProperties().get("blocked");
      if( obj != null ) {
        int canWalkOver = getCanWalkOver();
        if( Integer.parseInt( (String) obj) < canWalkOver ) {              
            return false;
        }
      }
      return true;
  }

  public boolean isCollision(float x,float y,final TiledMapTileLayer collisionLayer) {   
      return isCollision(x,y,collisionLayer, true);
  }
  
  protected int tryMove(float moveX, float moveY, float vx, float vy, final TiledMapTileLayer collisionLayer){
        // Selects the sprite-check branch of isCollision for this move.
        checkForSpriteCollisionsOnNextTryMove = true;
        int BUMP_EDGE = 6;
        if(isDashing()) {            
            float delta = CurrentScene.getCurrentFrameDelta();
            // While dashing, the move grows by velocity times dashRate times the frame delta. For
            // example vx 2, dashRate 4 and delta 0.5 add 4 pixels.
            moveX += vx * dashRate * delta;
            moveY += vy * dashRate * delta;
        } 
        GameCharacterVelocity velocity = this.velocity;
    
        // isCollision reads this velocity to pick the direction checks, so it must be set before
        // either axis is tested.
        velocity.setX(vx); velocity.setY(vy);
    
        int success = 0;
    
        float oldX = getX(), oldY = getY();
	// X is moved and tested before Y, so the Y test runs at the new X. A blocked X zeroes velocity
	// X, so the Y test then checks only vertically.
	setX(moveX);
        boolean needcenterx = false, needcentery = false;            
		
        // move on x                   
			if (isCollidingXDir(collisionLayer)) {    
                    if(!didCollideSprite[0]) {
                        setX(oldX);
                    } else {
                        setX(oldX);
                    }
                    // snap onto the tile row when blocked while moving only along x
                    if(Float.compare(velocity.getY(),0) == 0) {
                        int ctiley = getCenterOfCharactersTileY();
                        int tiley = getTileY();
                        float ydiff = ctiley*32 - oldY;     
                        if((tiley != ctiley && ydiff <= BUMP_EDGE) || (ctiley == tiley && ydiff >= -BUMP_EDGE)) {    
                            needcentery = true;  
                        }
                    }
                    velocity.setX( 0 );                
		} else {
                    success += 4;//xSuccess
                }
                setY( moveY );
		// move on y
			if (isCollidingYDir(collisionLayer)) {         
                            if(!didCollideSprite[0]) {
                                setY(oldY);
                            } else {
                                setY(oldY);
                            }
                            if(Float.compare(velocity.getX(), 0) == 0) {
                                int ctilex = getCenterOfCharactersTileX();
                                int tilex = getTileX();
                                float xdiff = ctilex*32 - oldX;     
                                if((tilex != ctilex && xdiff <= BUMP_EDGE) || (ctilex == tilex && xdiff >= -BUMP_EDGE)) {    
                                    needcenterx = true;  
                                }
                            }
                                velocity.setY( 0 );   
			} else {
                            success += 6;//ySuccess
                        }
            // Snapping happens after both axes are tested and is not itself collision-checked.
            if(needcentery) {
                setY( getCenterOfCharactersTileY()*32 ); 
             } 
             if(needcenterx) {
                setX( getCenterOfCharactersTileX()*32 ); 
             } 
    // 0 means neither axis moved, 4 only x, 6 only y, 10 both.
    return success;
  }    
  
  protected int tryMoveNoSpriteCollision(float moveX, float moveY, float vx, float vy, final TiledMapTileLayer collisionLayer){
        // didCollideSprite is reset by every isCollision call and stays false in the wall-only
        // branch, so the sprite tests below never veto a block here.
        checkForSpriteCollisionsOnNextTryMove = false;
        
        GameCharacterVelocity velocity = this.velocity;
    
        velocity.setX(vx); velocity.setY(vy);    
        int success = 0;
    
        float oldX = getX(), oldY = getY();
	setX(moveX);
	
        // move on x                        
			if (isCollidingXDir(collisionLayer) && !didCollideSprite[0]) {      
                            centerOnTileX(oldX, collisionLayer);
                            velocity.setX( 0 );
		} else {
                    success += 4;//xSuccess
                }
                setY( moveY );

		// move on y
			if (isCollidingYDir(collisionLayer) && !didCollideSprite[0]) {
                            centerOnTileY(oldY, collisionLayer);
                            velocity.setY( 0 );
			} else {
                            success += 6;//ySuccess
                        }
    return success;
  }

  public void updateLayerZ(final TiledMap map) {
        // Pixel position is rounded to a 32-pixel tile. Every map layer must be a
        // TiledMapTileLayer or the cast throws. The lowest-index layer with a "layer" property at
        // that cell wins, and screen Z is map height times that layer.
        int hx = Math.round(getX() / 32.0f);
        int hy = Math.round(getY() / 32.0f);

        TiledMapTileLayer.Cell cell = null;
        int len = map.getLayers().getCount();
         Object reg;
        for(int i = 0; i < len; i++) {
         cell = ((TiledMapTileLayer)map.getLayers().get(i)).getCell(hx,hy);
            TiledMapTile tile = null;
            if(cell != null ) {
                tile = cell.getTile();
                if(tile != null && (reg = tile.getProperties().get("layer")) != null) {
                    int layZ = Integer.valueOf( (String) reg );
                    setScreenZ( CurrentScene.getCurrentMapHeight() * layZ, 0);                    
					setLayerZ( layZ );
                    break; 
                }
            }         
        }
    }
    
    @Override
    public SpriteAnimated createSprite(SpriteAnimated animSpr, Texture tex, TiledMapTileLayer layer) {      
        if ( animSpr == null ) {
            return createSprite(tex, layer);
        } else {
            // A given sprite is reused and rebound to this character instead of being created.
            animSpr.recycle(this);
            return animSpr;
        }
        
    }
    
    public boolean destroyOnExitCavern() {
        return true;
    }
    
    private SpriteAnimated createSprite(Texture tex, TiledMapTileLayer layer) {  
        return new SpriteAnimated(new Sprite(tex), this, layer, textureRegionX, textureRegionY, sprWidth, sprHeight, texturePath);
    }
    
    void puts(Object str) {
        System.out.println(String.valueOf(str));
    }
    
    public int getDirection() {
        return direction;
    }

    public int setDirection(int direction) {
        // -888111 means no lock; while locked, the current direction is returned unchanged.
        if(this.getLockedDirection() != -888111) {
            return getDirection();
        }
        this.direction = direction;        
        return direction;
    }   

    public int getNumAnimatedDirs() {
        return numAnimatedDirs;
    }

    public void setNumAnimatedDirs(int numAnimatedDirs) {
        this.numAnimatedDirs = numAnimatedDirs;
    }

    
    public boolean alignedWith(GameCharacterBasic gcb, float tolerance) {
        // Either axis within tolerance is enough, so a shared row or column counts.
        if( Math.abs(gcb.getX() - this.getX() ) < tolerance ||  
        Math.abs(gcb.getY() - this.getY() ) < tolerance  ) {
            return true;
        }
        return false;
    }

    
    protected int flashMode;
    protected float flashTimer;
    protected float flashDuration;
    protected float flashRate;
    
    protected boolean isDashing;

    protected float dashRate = 4.0f;
    
    public void flashFinished() {
        flashTimer = 0; flashRate = 0; flashMode = 0; flashDuration = 0;
    }

    /**
     * One static array is returned to every caller, so changing its contents changes the flash
     * color of all characters.
     */
    protected final static float[] flashColor = new float[] {0.9f,0,0,0.6f};
    
    public float[] getFlashColor() {
        return flashColor;
    }

    public float getFlashDuration() {
        return flashDuration;
    }

    public void setFlashDuration(int flashDuration) {
        this.flashDuration = flashDuration;
    }
    
    public float getFlashTimer() {
        return flashTimer;
    }

    public void setFlashTimer(int flashTimer) {
        this.flashTimer = flashTimer;
    }


    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }
    
    public float getFlashRate() {
        return flashRate;
    }

    public void setFlashRate(float flashRate) {
        this.flashRate = flashRate;
    }
    
    public int getHeight() {
        return sprHeight;
    }
    
    public void setHeight(int sprHeight) {
        this.sprHeight = sprHeight;
    }
    
    public int getWidth() {
        return sprWidth;
    }
    
    public void setWidth(int sprWidth) {
        this.sprWidth = sprWidth;
    }
    
    public float getDestX() {
        return destX;
    }
    
    public float getDestY() {
        return destY;
    }
    
    public static void angleGcbTowards(GameCharacterBasic toTurn, GameCharacterBasic goal) {
        angleGcbTowards(toTurn, goal, false);
    }
    
    public static void angleGcbTowards(GameCharacterBasic toTurn, GameCharacterBasic goal, boolean reversed) {
        float diffx = toTurn.getX() - goal.getX();
        float diffy = toTurn.getY() - goal.getY();
        // The vector points from goal to toTurn, scaled so its larger component is ±1: (-64, 32)
        // becomes (-1, 0.5). At equal positions norm is 0 and the components become NaN.
        final float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
        final float normx = diffx / norm;
        final float normy = diffy / norm;
        toTurn.setSprRotation( (float)toTurn.angleFromVelocity(normx, normy) + (reversed ?  180 : 0 ) );
    }

    private void updatePositionCache() {
        //save current pos. for collision / tile stuff
        setX(getX());
        setY(getY());
    }
    
    public int getSprHeight() {
        return sprHeight;
    }
    
    public void setSprHeight(int sprHeight) {
        // This also resets the draw height, so a custom draw height must be set afterwards.
        this.sprHeight = sprHeight;
        drawSizeH = sprHeight;
    }
    
    public int getSprWidth() {
        return sprWidth;
    }
    
    public void setSprWidth(int sprWidth) {
        this.sprWidth = sprWidth;
        drawSizeW = sprWidth;
    }
    
    public float getDrawSizeW() {
        return drawSizeW;
    }
    
    public void setDrawSizeW(float f) {
        drawSizeW = f;
    }
    
    public float getDrawSizeH() {
        return drawSizeH;
    }
    
    public void setDrawSizeH(int drawSizeH) {
        this.drawSizeH = drawSizeH;
    }
    
    
    
    private int sprAnimHorzFrames;
    private int sprAnimVertFrames;
    private boolean steppingAnim;
    private boolean defaultSteppingAnim = false;
    private boolean useDirectionalAnimations;
    private boolean animLooping;
    public int getSprAnimHorzFrames() {
        return sprAnimHorzFrames;
    }
    
    public void setSprAnimHorzFrames(int sprAnimHorzFrames) {
        this.sprAnimHorzFrames = sprAnimHorzFrames;
    }
    
    public int getSprAnimVertFrames() {
        return sprAnimVertFrames;
    }
    
    public void setSprAnimVertFrames(int sprAnimVertFrames) {
        this.sprAnimVertFrames = sprAnimVertFrames;
    }

    protected int textureRegionX;
    protected int textureRegionY;
    
    public int getTextureRegionX() {
        return textureRegionX;
    }
    

    public void setTextureRegionX(int textureRegionX) {
        this.textureRegionX = textureRegionX;
    }
    
    public boolean isUseDirectionalAnimations() {
        return useDirectionalAnimations;
    }
    
    public void setUseDirectionalAnimations(boolean useDirectionalAnimations) {
        this.useDirectionalAnimations = useDirectionalAnimations;
    }
    
    public void setToSingleFrame() {
        setStandingAnimFrame(0);
        setHorzAndVertFrames(1,1);
        setUseDirectionalAnimations( false );
        setFlipLeftAnimForRightAnim(false);
    }

    
    public int getCollisionWidth() {
        return collisionWidth;
    }
    
    public void setCollisionSize(int w, int h) {
        setCollisionWidth(w);
        setCollisionHeight(h);
    }
    
    public void setCollisionWidth(int collisionWidth) {
        this.collisionWidth = collisionWidth;
    }
    
    public int getCollisionHeight() {
        return collisionHeight;
    }
    
    public void setCollisionHeight(int collisionHeight) {
        this.collisionHeight = collisionHeight;
    }


    public boolean isAnimLooping() {
        return animLooping;
    }

    public void setAnimLooping(boolean animLooping) {
        this.animLooping = animLooping;
    }

    public boolean isSteppingAnim() {
        return steppingAnim;
    }

    public void setSteppingAnim(boolean steppingAnim) {
        this.steppingAnim = steppingAnim;
    }

    public boolean isDefaultSteppingAnim() {
        return defaultSteppingAnim;
    }

    public void setDefaultSteppingAnim(boolean defaultSteppingAnim) {
        this.defaultSteppingAnim = defaultSteppingAnim;
    }
    
    public float getSprRotation() {
        return sprRotation;
    }

    @Override
    public String toString() {
        return String.format("%s %s: (%s,%s) ", this.getClass().toString(), id, getX(), getY());
    }

    private boolean isGhost = false;
    
    public void setGhost(boolean isGhost) {
        this.isGhost = isGhost;
    }
    
    @Override
    public void onLoadFromByteStream() {
        updatePositionCache();
    }
    
    GameCharacterBasic lifted;
    GameCharacterBasic liftedBy;
    
    @Override
    public void liftObj(GameCharacterBasic tryingToLift) {
        if(tryingToLift == null) {
            setLiftedObj( null );
            return;
        }
        // Strength must strictly exceed the total: strength 10, stack 4 and new weight 6 is
        // refused.
        if(this.getLiftingStrength() > getLiftedStackWeight() + tryingToLift.getLiftableWeight()) {
            setLiftedObj( tryingToLift );
        }       
    }     

    public int getLiftedStackSize() {
        int sz = 0;
        GameCharacterBasic lifted = this.lifted;
        // Counts the objects above this one, not including this one.
        while(lifted != null) {
            ++sz;
            lifted = lifted.getLiftedObj();
        }
        return sz;
    }
    
    @Override
    public float getLiftedStackWeight() {
        GameCharacterBasic lifted = this.lifted;
        float weight = 0;
        while(lifted != null) {
            weight += lifted.getLiftableWeight();
            lifted = lifted.getLiftedObj();
        }
        return weight;
    }
    
    @Override
    public void throwItem() {
        Liftable l;
        if((l = getLiftedObj()) != null ) {
            // The callback runs while the object is still attached.
            l.onThrowStart();
            setLiftedObj( null );
        }
    }
    
    @Override
    public void placeItem() {
        
    }
    
    @Override
    public GameCharacterBasic getLiftedObj() {
        return lifted;
    }
   
    /**
     * Lift an object. Returns last object attempted to be lifted. Does not change
     * any settings if given "already lifted" character.
     */
    @Override
    public GameCharacterBasic setLiftedObj(GameCharacterBasic lifting) {
        // The new object goes directly on top of this character, and the existing stack is moved
        // onto it. The old stack's first object is told it is now held by the new one before the
        // new one is told it is held by this. An object already in the stack leaves everything
        // unchanged.
        if(lifting != null) {
            boolean alreadyInStack = isAlreadyLifting(lifting);
            if(!alreadyInStack) {
                lifting.lifted = getLiftedObj();
                GameCharacterBasic liftingsLiftedObj = lifting.getLiftedObj();
                if(liftingsLiftedObj != null) {
                    liftingsLiftedObj.onLifted(lifting);
                }
                lifting.onLifted(this);
                lifted = lifting;
            }
        } else {
            // Only this link is cleared; objects further up keep their own links.
            lifted = null;
        }
        return lifting;
    } 
}
