/*
 * A head NPC that drags a fixed-size array of body links, filled from index 0 up to writePos,
 * across the map. Each movement tick first advances any tail interpolation, then sets the head's
 * wandering velocity, then pulls the body. Normally each link chases the one before it, starting
 * from the head. While a tail interpolation runs, the tail is pulled toward a goal and the links
 * follow backward from the tail. The part of the body that still follows the head shrinks as the
 * interpolation's alpha grows. The tail-interpolation fields are shared by the start, update and
 * follow methods.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

public class Snake<T extends GameCharacterBasic> extends GameCharacterNPC {
  private static final long serialVersionUID = 558432093893953928L;

  /**
   * Fixed from the length of the array given to the constructor; writePos counts the filled slots
   * and is the next index add writes to.
   */
  public final int capacity;
  protected final T[] elements;
  protected int writePos;

  protected Mode mode;
  enum Mode { 
    COLLAPSE, 
    TRAIL_BEHIND 
  };
  
  /**
   * The array is stored directly, so the caller's array and elements are one object; a nonzero
   * writePos lets slots already be filled.
   */
  public Snake(GlobalGameIDGen idgen, T[] emptyAry, int writePos, Mode mode) {
    super(idgen);
    this.elements = emptyAry;
    this.capacity = emptyAry.length;
    this.writePos = writePos;
    this.mode = mode;
    this.setLightId(CharacterDB.CharacterId.LightPurple);
  }
  
  /**
   * Returns false once writePos reaches the array length. Otherwise the link starts at the head's
   * current position and cannot fall.
   */
  public boolean add(T link, boolean addToMap) {
    if (writePos >= elements.length) return false;
    elements[writePos++] = link;
    link.setXNoCache(getX());
    link.setYNoCache(getY());
    link.canFall = false;
    if (addToMap) link.addToMap();
    return true;
  }
  
  /**
   * speed modifier
   */
  private float smxmod = 1f, smymod = 1f;
  /**
   * smx and smy count frames since the last direction flip; flipsmx and flipsmy are the thresholds
   * that trigger the next flip.
   */
  private float smx, flipsmx;
  private float smy, flipsmy;

  @Override
  public void defaultGcbMovement(float delta, TiledMapTileLayer layer, int z) {
    super.defaultGcbMovement(delta, layer, z);
    defaultSnakeMovement(delta, layer, z);
  }
  
  protected void defaultSnakeMovement(float delta, TiledMapTileLayer layer, int z) {
    this.updateTailInterpolate(delta);
    this.moveLikeSnake(delta);
    this.pullBody(delta);
  }
  
  protected void moveLikeSnake(float delta) {
    // Locals keep the counters and modifiers from before this frame's increment and flip, so each
    // comparison uses the old count.
    float smx = this.smx, smy = this.smy;
    float smxmod = this.smxmod, smymod = this.smymod;

    this.smx += 1;
    this.smy += 1;
    Random r = GameSettings.getRand();
    // The threshold is 20 to 99 frames. With 30% chance smy jumps to 30, which brings the y flip
    // closer. Then with 70% chance smx restarts at 15, which shortens the next x interval.
    if (smx > flipsmx) {
      this.smxmod *= -1; this.smx = 0;
      flipsmx = r.nextInt(80) + 20;
      if (r.nextFloat() < 0.3f) { this.smy = 30; if (r.nextFloat() < 0.7f)  this.smx = 15; }
    }
    if (smy > flipsmy) {
      this.smymod *= -1; this.smy = 0;
      // The y threshold is 30 to 199 frames, with the same mirrored chance of nudging the x
      // counter.
      flipsmy = r.nextInt(170) + 30;
      if (r.nextFloat() < 0.3f) { this.smx = 30; if (r.nextFloat() < 0.7f)  this.smy = 15; }
    }

    /* velocity uses the modifiers as they were before this frame's flip */
    this.velocity.setX(220f * smxmod);
    // Speed is 220 along x; along y it is 95 to 285, from (0.5..1.5)*190, with the sign opposite
    // to smymod.
    this.velocity.setY(-(r.nextFloat() + 0.5f) * 190f * smymod);
  }
  
  public void pullBody(float delta) {
    int last = this.writePos;
    // Does nothing with no links, so the following methods can assume writePos is at least 1.
    if (last == 0) return;
    
    this.checkRandomlyInterpolateTail();
    
    if (isFollowingTail) this.followTail(delta);
    else this.followHead(delta);
  }
  
  protected void checkRandomlyInterpolateTail() {
    // About a 1% chance per frame, and only when no interpolation is already running.
    if ( (GameSettings.getRand().nextInt(100) < 1) && (!isInterpolatingTail) ) {
      this.startTailInterpolate();
    }
    
  }
  
  /**
   * Link 0 chases the head, and each later link chases the link before it, at rate delta*1.76.
   */
  protected void followHead(float delta) {
    GameCharacterBasic[] dat = this.elements;
    Mode mode = this.mode;
    int last = this.writePos;
    
    /* Move link first */
    T reg;
    (reg = (T) dat[0]).updateSnakeInterpolation(this, 
        (delta*1.76f), 
        mode);
    reg.setGhost(true); /* just to make sure */
    
    for (int i = 1; i < last; ++i) {
      reg = (T) dat[i];
      reg.setGhost(true); /* just to make sure */
      reg.updateSnakeInterpolation(dat[i-1], 
          (delta*1.76f), 
          mode);
    }
  }
  
  protected float tailInterpolateAlpha;
  protected float tailInterpolateDuration;
  protected boolean isInterpolatingTail;
  protected boolean isFollowingTail;
  /**
   * isFollowingTail switches pullBody to followTail until continueTailInterpolateCheck ends the
   * run.
   */
  protected void startTailInterpolate() {
    this.isInterpolatingTail = true;
    this.tailInterpolateAlpha = 0;
    this.tailInterpolateDuration = 0.7f;
    this.isFollowingTail = true;
  }
  
  protected void updateTailInterpolate(float delta) {
    if (!this.continueTailInterpolateCheck(delta)) return;
    
    this.continueTailInterpolateProcessing(delta);
  }
  protected void continueTailInterpolateProcessing(float delta) {
    interpolateTailToPlayer(delta, GlobalGameData.getGlobalRef().getPlayer());
  }
  /**
   * Once alpha reaches the duration, both flags are cleared so pullBody goes back to followHead.
   * Alpha can overshoot by one delta, which is why interpolateTailToXY clamps the fraction.
   */
  protected boolean continueTailInterpolateCheck(float delta) {
    if (!isInterpolatingTail) return false;
    if (tailInterpolateAlpha >= tailInterpolateDuration) {
      isInterpolatingTail = false;
      isFollowingTail = false;
      return false;
    }
    tailInterpolateAlpha += delta;
    return true;
  }
  
  /**
   * Requires writePos of at least 1; an empty snake has no tail index.
   */
  public T getTail() { return elements[writePos - 1]; }
  
  protected void interpolateTailToPlayer(float delta, GamePlayer p) {
    interpolateTailToXY(delta, p.getX(), p.getY());
  }
  protected void interpolateTailToXY(float delta, float x, float y) {
    T tail = getTail();
    // Shared scratch vectors from GameSettings, overwritten on every call.
    Vector3 orig = GameSettings.tempOrigVector, goal = GameSettings.tempGoalVector;
    orig.x = tail.getX();
    orig.y = tail.getY();
    orig.z = 0f;
    goal.x = x; 
    goal.y = y; 
    goal.z = 0f;
    // Eases from the tail's current position, not from its start position, with circleIn at
    // fraction alpha/duration, capped at 1.
    orig.interpolate(goal,  Math.min(tailInterpolateAlpha / tailInterpolateDuration, 1f), Interpolation.circleIn);
    tail.setX(orig.x);
    tail.setY(orig.y);
  }
  
  protected int getLastIndexFollowingTheTail() {
    int last = writePos;
    // Example: writePos 5, alpha 0.35, duration 0.7 gives 4 - 4*0.5 = 2. The index falls from
    // last-1 toward 0 as alpha grows, and the cast truncates.
    return (int) ( (last-1) - ( (last-1) * tailInterpolateAlpha/tailInterpolateDuration));
  }
  
  public void followTail(float delta) {
    int last = this.writePos;
    GameCharacterBasic[] dat = this.elements;
    Mode mode = this.mode;
    
    if (last == 0) return;
    
    this.setGhost(true);
    final float TIGHTNESS = 2.0f;

    T reg;
    int lastfollowingtail = getLastIndexFollowingTheTail();
    // Walks from the tail down to the index plus one, so that dat[i-1] chases dat[i]. The i <= 0
    // guard keeps dat[-1] from being touched.
    for (int i = last-1; i > lastfollowingtail; --i) {
      if (i <= 0) break;
      reg = (T) dat[i];
      reg.setGhost(true); /* just to make sure */
      dat[i-1].updateSnakeInterpolation(reg, 
          (delta*TIGHTNESS), 
          mode);
    }
    
    // With index 2 and writePos 5, the whole pass runs: link 3 chases 4, link 2 chases 3, link 0
    // chases the head, link 1 chases 0, and link 2 chases 1.
    if (lastfollowingtail >= 1) {
    (reg = (T) dat[0]).updateSnakeInterpolation(this, 
        (delta*TIGHTNESS), 
        mode);
    reg.setGhost(true); /* just to make sure */
    }
    
    for (int i = 0+1; i < lastfollowingtail + 1; ++i) {
      reg = (T) dat[i];
      reg.setGhost(true); /* just to make sure */
      reg.updateSnakeInterpolation(dat[i-1], 
          (delta*TIGHTNESS), 
          mode);
    }
    
    // When the index reaches 0, no link follows the head; the head itself chases link 0 instead.
    if (lastfollowingtail == 0) {
      this.updateSnakeInterpolation(dat[0], 
          (delta*TIGHTNESS), 
          mode);
    }
    
  }

  @Override
  public boolean addToMap() {
    // Links are added only after the head succeeds, and the head's result is returned.
    boolean success = CurrentScene.addDynamicSprite(this, null);
    
    if (success) {
      int len = this.writePos;
      for (int i = 0; i < len; i++) {
        elements[i].addToMap();
      }
      
      return success;
    }
    
    return success;
  }

  public int getWritePos() {
    return writePos;
  }

  public void setWritePos(int writePos) {
    this.writePos = writePos;
  }

  public Mode getMode() {
    return mode;
  }

  public void setMode(Mode mode) {
    this.mode = mode;
  }

}
