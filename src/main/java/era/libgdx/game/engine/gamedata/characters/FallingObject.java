/*
 * Drops an object from 320 units above its ground point, damages other sprites around where it
 * lands, then either despawns or, when continuous, rises and falls again. Each preUpdate first
 * starts a pending fall once the object hangs with no fade or pop-up animation running, then
 * either raises it toward goalMoveUpToFallHeightY or counts toward the next continuous fall.
 * Landing is handled in stopFalling.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.Random;

/**This class represents objects that are meant to fall like an artillery projectile
 * during gameplay.
 * @see GameWorldBattler*/
public class FallingObject extends GameWorldBattler {
    private static final long serialVersionUID = 3026586411461807260L;
    private static final int DEFAULT_HANGING_TILE_HEIGHT = 10;

    /**Creates a new FallingObject with all default values. This object is initialized
     * to start at an inital air height of 320 and to hang in the air.
     * @param idgen The ID Generator to take a new ID from
     * @see GlobalGameIDGen
     * @see #startFalling(float, float)*/
    public FallingObject(GlobalGameIDGen idgen) {
        super(idgen);
        setGhost(true);
        setIgnoreAllSpriteCollisions(true);
        final float INITIAL_AIR_HEIGHT = 320f, SLIDE = 500f;
        setInitialAirHeight(INITIAL_AIR_HEIGHT);
        setSlide(-SLIDE);
        getVelocity().setMaxSpeed(25f, 25f);
        collisionProc = initCollisionProcessor();
        setHangingInAir(true);
    }

    @Override
    public void preUpdate(float delta, TiledMapTileLayer layer,
                          int layerZ) {
        super.preUpdate(delta, layer, layerZ);
        checkStartFalling();

        // A goal of 0 means the object isn't rising; endArriveAtFallingHeight resets it to 0 once
        // the goal is reached.
        if(Float.compare(goalMoveUpToFallHeightY, 0) != 0){
            updateMoveUpToFallingHeight(delta);
        }
        else if(!isFalling() && isContinuous() && hasFallenOnce){
            updateCheckStartNextContinuousFall(delta);
        }
    }

    /**Specifies whether or not the object has fallen once yet*/
    boolean hasFallenOnce = false;
    private static final double CONTINUOUS_FALL_INTERVAL = 0.71;
    private float continuousNextFallTimer;
    private float prevInitialAirHeight;
    private void updateCheckStartNextContinuousFall(float delta) {
        continuousNextFallTimer += delta;
        // After 0.71 s of rest, both air heights are restored to the stored fall height and the
        // rise starts; the fall itself waits until the object hangs again.
        if(continuousNextFallTimer >= CONTINUOUS_FALL_INTERVAL){
            setInitialAirHeight(prevInitialAirHeight);
            setAirHeight(prevInitialAirHeight);
            startMoveUpToFallingHeight(prevInitialAirHeight);
            continuousNextFallTimer = 0f;
        }
    }

    @Override
    public void takeDamageFromFallingObject(FallingObject collided) {
        // Falling objects take no damage from falling objects.
    }
    /**@see #FallingObject(GlobalGameIDGen)*/
    @Override
    public void startSpawnedAnimation(float suggestedDuration) {
        // The suggested duration is ignored; checkStartFalling waits for this fade to end before
        // the first fall.
        startFadeInAnim(2f);
    }

    @Override
    public void applySpawnToSpecialLocation(GamePlayer p) {
        final int RAND_RANGE = 32;
        Random r = GameSettings.getRand();
        // nextInt(32) with a random sign gives an offset from -31 to 31 on each axis; Y is also
        // raised by 320 so the object starts above the player.
        setX(p.getX() + r.nextInt(RAND_RANGE) * (r.nextBoolean() ? 1 : -1));
        setY(p.getY() + r.nextInt(RAND_RANGE) * (r.nextBoolean() ? 1 : -1) + 320f);
        setFallingInitialY(getY());
    }

    @Override
    public boolean placeOnMap(int dir, float x, float y) {
        final float freg = 320f;
        setInitialAirHeight(freg);
        setAirHeight(freg);
        // The sprite is placed 320 above the requested point so it falls back down onto it; the
        // shadow is added only when placement succeeds.
        boolean reg = super.placeOnMap(dir, x, y + freg);
        setFallingInitialY( y + freg);

        if(reg){
            CurrentScene.addDynamicSprite(
                    CharacterDB.shadow(GlobalGameData.getGlobalRef().getIDGenerator(), this), null);
        }
        return reg;
    }
    /**@see #isHangingInAir*/
    private void checkStartFalling() {
        boolean notfading = !isFading();
        boolean hanging = isHangingInAir;
        boolean notpopup = !isDuringPopupFromGroundAnim();
        if(isHangingInAir && !isFading() && !isDuringPopupFromGroundAnim()){
            startFalling(320f, 300f);
            isHangingInAir = false;
        }
    }

    @Override
    public void onPlayerBumped(GamePlayer p) {
        super.onPlayerBumped(p);
        if(Float.compare(getSprRotation(),0) == 0 && !isContinuous()){
            // Only a still object that isn't continuous tilts, opposite to the value derived from
            // the player's horizontal velocity.
            startTilting((int)getNormalVelocity(p.getVelocity().getX()) * -1 );
        }
    }

    @Override
    protected CollisionProcessor initCollisionProcessor() {
        return new FallingCollisionProcessor();
    }

    /**
     * All seven styles start on, so apply sums damage over every style; setStyle switches single
     * ones off.
     */
    private boolean[] styles = new boolean[]{true, true, true, true, true, true, true};
    public void setStyle(int id, boolean onoroff) {
        styles[id] = onoroff;
    }

    public void apply(GameWorldBattler wbat){
        // With a null item useItem takes these styles, and the result is applied to the target at
        // once.
        useItem(wbat, null, true, styles);
    }

    public void applyToItem(Item item){
        useItem(item, null, true, styles);
    }

    private float goalMoveUpToFallHeightY;
    public void startMoveUpToFallingHeight(float height){
        // The goal is absolute: at Y 100 with height 320 it is 420, reached in 1.6 s at 200 units
        // per second.
        goalMoveUpToFallHeightY = height + getY();
        setFallingInitialY(goalMoveUpToFallHeightY);
    }

    private static final float MOVE_UP_SPEED = 200f;
    protected void updateMoveUpToFallingHeight(float delta){

        setY(getY() + (MOVE_UP_SPEED * delta));
        if(goalMoveUpToFallHeightY <= getY()){
            endArriveAtFallingHeight();
        }
    }

    public void endArriveAtFallingHeight(){
        if(isContinuous()){
            // Hanging again lets checkStartFalling launch the next fall.
            setHangingInAir(true);
        }
        goalMoveUpToFallHeightY = 0f;
    }

    private boolean continuous = false;
    public boolean isContinuous() {
        return continuous;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    @Override
    public void stopFalling() {
        // The air height is read before the superclass call and later reused as the next rise
        // height.
        float freg = getInitialAirHeight();
        super.stopFalling();
        hasFallenOnce = true;
        final int range = 2, x = (int)getX(), y = (int)getY();
        final int W = 32, H = W;
        // Five by five 32-unit cells around the landing point, 25 checks, spanning from 64 units
        // left and below to 96 units right and above.
        for(int i = -range; i <= range; i++){
            for(int j = -range; j <= range; j++){
                checkSpriteCollisions(x + (W*i), y + (H*j), W, H, collisionProc);
            }
        }
        if(continuous){
            prevInitialAirHeight = freg;
            ParticleCache.addNewEffect("pe_rockfountain.p", getCenterX(), getY());
        }else {
            // A non-continuous object stops for good and despawns after 2 s.
            isHangingInAir = false;
            resetDespawnTimer();
            this.despawnDuration = 2f;
            this.despawnRange = 0;
        }
    }

    @Override
    protected boolean defaultIsGhost() {
        return true;
    }
}
