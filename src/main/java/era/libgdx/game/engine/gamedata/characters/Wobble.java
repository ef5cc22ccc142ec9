/*
 * Draws a translucent sprite that tracks another character and pulses in scale. Each preUpdate
 * first advances the scale pulse, then copies the followed character's position, layer and
 * destroyed flag, then applies the hide-in-water rule and the despawn check. Its screen Zs are all
 * forced to 5 at construction, and unless allowCollisions is set, its x and y setters write the
 * fields directly.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**Wobble.java
 *      A translucent sprite that follows a character, centered on it by default, and pulses in scale.
 *
 * @WARNING
 *      * Z for this class starts at 5.
 * */
public class Wobble extends GameCharacterBasic {

    private static final long serialVersionUID = -6473604716303062245L;
    /**
     * May be null, in which case alignWithFollowing leaves position, layer and destroyed flag
     * untouched.
     */
    protected GameCharacterBasic following;

    public Wobble(GlobalGameIDGen idgen, GameCharacterBasic following) {
        super(idgen, false);
        this.following = following;
        // Origin at half the sprite size, with center-as-origin on, makes the pulse grow and
        // shrink about the middle.
        sprOriginX = (sprWidth / 2);
        sprOriginY = (sprHeight / 2);
        setUseCenterAsOrigin(true);
        lowerScreenZs();
    }

    private boolean hideIfInWater = false;
    public void setHideIfInWater(boolean hide)
    {
        hideIfInWater = hide;
    }

    public boolean isHideIfInWater()
    {
        return hideIfInWater;
    }

    public void setFollowing(GameCharacterBasic following)
    {
        this.following = following;
    }

    public static final int DEFAULT_WOBBLE_Z = 5;
    private void lowerScreenZs()
    {
        // Overwrites every inherited screen Z with 5.
        float[] zs = screenZs;
        int len = zs.length;
        for (int i = 0; i < len; i++) {
            zs[i] = DEFAULT_WOBBLE_Z;
        }
    }

    private float scaleMod = 0;                                 //Oscillating offset, kept within +/- scaleMax.
    private float scaleMax = DEFAULT_SCALE_MAX;                 //Set this to change the scale max for this instance.
    private int scaleDir = 1;
    private float defaultScale = 0;                             //Offset added to the base scale of 1.

    @Override
    protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
        super.preUpdate(delta, layer, layerZ);
        updateScale(delta);
        alignWithFollowing(delta);
        chkHideOnWater();
        if (readyToDespawn(GlobalGameData.getGlobalRef().getPlayer())) {
            processOnDespawn();
        }
    }

    protected void chkHideOnWater()
    {
        // This only ever hides; nothing here makes the sprite visible again.
        if (isOnWaterTile() && isHideIfInWater()) {
            setVisible(false);
        }
    }

    /**Stick to the character being followed.*/
    protected void alignWithFollowing(float delta)
    {
        GameCharacterBasic following = this.following;
        if (following == null) {
            return;
        }
        // Copying the destroyed flag makes the wobble go when its target does.
        setDestroyed(following.destroyed);
        setLayerZ(following.getLayerZ());
        float mx = 0, my = 0;
        if (isCentered()){
            // For example, a 32-wide followed sprite and a 16-wide wobble give mx = 16 - 8 = 8,
            // lining up their centers.
            mx = (following.getSprWidth() / 2)
                    - (getSprWidth() / 2);
            my = (following.getSprHeight() / 2)
                    - (getSprHeight() / 2);
        }
        float x = following.getX();
        float y = following.getY();
        setXNoCache(x + mx);
        // Adding the lifted height keeps it on the character while carried.
        setYNoCache(y + following.getLiftedHeight() + my);
        updateColor(delta);
    }

    private boolean isCentered = true;
    public boolean isCentered() {
        return isCentered;
    }
    public void setCentered(boolean isCentered) {
        this.isCentered = isCentered;
    }

    protected void updateColor(float delta)
    {
        // White tint with alpha taken from opacity, .32 by default.
        color[1] = 1;
        color[2] = 1;
        color[0] = 1;
        color[3] = opacity;
    }

    private float opacity = .32f;
    public void setOpacity(float alpha)
    {
        opacity = alpha;
    }

    protected boolean allowCollisions = false;
    @Override
    public void setY(float y) {
        if (allowCollisions) {
            super.setY(y);
        } else {
            // Writes the field directly, bypassing the superclass setter.
            this.y = y;
        }
    }

    @Override
    public void setX(float x) {
        if (allowCollisions) {
            super.setX(x);
        } else {
            this.x = x;
        }
    }

    public void changeScaleMax(float max)
    {
        scaleMax = max;
        // Resetting the offset keeps it inside the new range.
        scaleMod = 0;
    }

    public float getScaleMax()
    {
        return scaleMax;
    }

    public void setDefaultScale(float scale)
    {
        // Stored as an offset from 1, so 1.5 is kept as .5 and the drawn scale becomes 1.5 plus
        // the pulse.
        scale -= 1;
        defaultScale = scale;
    }

    public float getDefaultScale() {
        return defaultScale;
    }

    protected void updateScale(float delta)
    {
        // A max of 0 freezes the pulse; the default scale still applies below.
        if (Float.compare(scaleMax, 0) != 0) {
            scaleMod += (delta * scaleDir);
            float scaleAbs = Math.abs(scaleMod);
            if (scaleAbs > scaleMax) {
                scaleDir *= -1;
                // With max .1 and delta .016, the offset reaches .112 on the seventh frame, flips
                // direction and steps back to .096, so scale swings about .9 to 1.1.
                scaleMod += (delta * scaleDir);                     //Step back inside the range after reversing.
            }
        }
        setSprScaleX(1 + scaleMod + defaultScale);
        setSprScaleY(1 + scaleMod + defaultScale);
    }

    @Override
    protected void applyLiquidMods(TiledMapTileLayer layer) {
        /**Overridden so that a wobble grounded on lava or water does not get a liquid mod applied.*/
    }

    private static final float DEFAULT_SCALE_MAX = .1f;

    @Override
    public float getScreenZ(int id) {
        return super.getScreenZ(id);
    }

    public GameCharacterBasic getFollowing() {
        return following;
    }
}
