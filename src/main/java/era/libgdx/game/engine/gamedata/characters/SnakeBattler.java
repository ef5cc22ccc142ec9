/*
 * A snake whose tail fights. Each preUpdate ticks the attack cooldown and ends the whole snake
 * when its tail is destroyed. It also hits and knocks back the player on contact with the tail,
 * and starts or fires the tail's spin attack. Tail interpolations aim at the focus position
 * captured when they start, not at the player's live position. Defeat sets explosion timers on
 * every link and the head, and it empties the slots, so later tail checks see null and stop.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

public class SnakeBattler<T extends GameCharacterBasic> extends Snake<T> {
  private static final long serialVersionUID = 8044562732052904791L;

  protected final EraTimer attackCoolDown;
  
  public SnakeBattler(GlobalGameIDGen idgen, T[] emptyAry, int writePos, Mode mode) {
    super(idgen, emptyAry, writePos, mode);
    this.attackCoolDown = new EraTimer();
  }
  
  @Override
  protected void preUpdate(float delta, TiledMapTileLayer layer, int z) {
    super.preUpdate(delta, layer, z);
    attackCoolDown.updateTimer(delta);
    this.checkTailDead();
    this.checkTailCollidingOthers();
    this.checkStartTailSpinAttack(GameSettings.getRand());
  }
  
  protected void checkStartTailSpinAttack(Random r) {
    T tail = this.getTail();
    // The tail can be null after onDefeated clears the slots.
    if (tail == null) return;
    
    if (tail.mirrorSpinTimer.isActive()) {
      // While spinning, the tail fires with a 10% chance per frame.
      if (r.nextInt(100) < 10) {

        float SPEED = 200f;
        float x = tail.getX(), y = tail.getY();
        // Picks a random diagonal; cases 0 and 1 of the four zero one axis, so half the shots go
        // straight along x or y.
        float vx = SPEED * (r.nextBoolean() ? -1 : 1), vy = SPEED * (r.nextBoolean() ? -1 : 1);
        switch (r.nextInt(4)) {
        case 0: vx *= 0; break;
        case 1: vy *= 0; break;
        }
        GameProjectile proj = CharacterDB.getProjectile(14, (GameWorldBattler) tail, x, y, vx, vy, SPEED, SPEED);
        proj.setTeam(tail.getTeamId());
        CurrentScene.addDynamicSprite(proj, null);
      }
    } else {
      
      // Cooldown and spin start together, so a new spin waits for the 25 to run out, counted from
      // the start of this one.
      if (!attackCoolDown.isActive()) {
        tail.startSpinning(10.0f);
        attackCoolDown.startTimer(25.0f);
      }
      
    }
  }

  /**
   * Passed unchanged to every useItem call below.
   */
  protected boolean[] attackStyles = new boolean[] {
    true, true,
    true,
    true,
    true,
    true,
    true,
  };
  protected float intpgoalx;
  protected float intpgoaly;
  /**
   * Reset in startTailInterpolate, so the tail hits the player at most once per interpolation.
   */
  protected boolean alreadyDamagedThisTailIntp;
  protected void checkTailCollidingOthers() {
    if (alreadyDamagedThisTailIntp) return;
    final T tail = this.getTail();
    if (tail == null) return;
    final float x = tail.getX(), y = tail.getY();
    
    final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
    if (p.isColliding(tail)) {
      Item shield = p.getCurrentBlockingShield();
      // A blocking shield takes the hit and shows a block notification; otherwise the player is
      // hit.
      if (shield != null) {
        ((GameWorldBattler) tail).useItem(shield, null, true, attackStyles);
        Item.blockedNotification(shield);
      }
      else ((GameWorldBattler) tail).useItem(p, null, true, attackStyles);
      alreadyDamagedThisTailIntp = true;
      final GameCharacterVelocity v = p.getVelocity();
      float diffx = p.getX() - tail.getX(), diffy = p.getY() - tail.getY();
      // Scales by the larger component, so the push is at most 180 per axis. For example, diff
      // (30,-10) adds (180,-60). The zero case avoids dividing by zero when both overlap exactly.
      float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
      if (Float.compare(norm, 0.0f) == 0) norm = 1.0f;
      float normx = diffx / norm;
      float normy = diffy / norm;
      v.setX(  v.getX() + normx * 180);
      v.setY(   v.getY() + normy * 180);
      ParticleCache.addNewEffect("pe_burst1.p", p);
    }
  }
  protected void checkTailDead() {
    T tail = getTail();
    if (tail == null) return;
    if (tail.getDestroyed()) onDefeated();
  }
  
  /**
   * writePos is left unchanged; the nulled slots make getTail return null, which stops the checks
   * that would repeat this.
   */
  protected void onDefeated() {
    int LEN = this.writePos;
    GameCharacterBasic[] elements = this.elements;
    for (int i = 0; i < LEN; i++) {
      onExplode(elements[i]);
      elements[i] = null;
    }
    
    onExplode(this);
  }

  @Override
  protected void defaultSnakeMovement(float delta, TiledMapTileLayer layer, int z) {
    // Movement stops once the explosion timer has been set.
    if (this.explosionDeathTimer != null) return;
    updateTailInterpolate(delta);
    moveLikeSnake(delta);
    pullBody(delta);
  }
  
  protected void onExplode(GameCharacterBasic ele) {
    ele.startExplosionDeathTimer(2f);
    ele.getVelocity().setMaxSpeed(0, 0);
    // Clears the head's flags even when ele is a link.
    this.duringInterpolateToGoal = false;
    this.duringNoWepAtkAnim = false;
  }
  
  @Override
  protected void startTailInterpolate() {
    super.startTailInterpolate();
    GameCharacterBasic focus = this.getFocus();
    // The goal is fixed here, so the tail sweeps to where the focus stood when the interpolation
    // began.
    this.intpgoalx = focus.getX(); this.intpgoaly = focus.getY();
    this.alreadyDamagedThisTailIntp = false;
  }
  
  protected GameCharacterBasic getFocus() {
    return GlobalGameData.getGlobalRef().getPlayer();
  }
  
  @Override
  protected void continueTailInterpolateProcessing(float delta) {
    interpolateTailToXY(delta, intpgoalx, intpgoaly);
  }
  
}
