/*
 * Makes a short-lived ghost sprite that copies another character's texture, frames and animation
 * flags, then drifts upward and fades in size and alpha as it despawns. The constructor copies the
 * look, sets the despawn duration and gives it an upward velocity. Each movement step re-anchors
 * it to the followed character, if there is one, then adds the accumulated offset.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/**This is used for the popup animation which goes up slowly.*/
public class PopupCharacter extends GameCharacterBasic
{
    private static final long serialVersionUID = 4629904177384350974L;

    private GameCharacterBasic following;
    private float foloXoffset, foloYoffset;

    private float defPopScaleX=1, defPopScaleY=1;

    public PopupCharacter(GlobalGameIDGen idGen,
                          GameCharacterBasic characterToCopy,
                          GameCharacterBasic following,
                          float duration)
    {
        super(idGen, false);

        // Despawns after the given duration. It starts moving straight up at 90, capped at 100,
        // with no horizontal speed.
        setToDespawn(duration, 0);
        this.setGhost(true);
        this.velocity.setMaxSpeedY(100);
        this.velocity.setY(90);
        this.velocity.setX(0);

        this.setTextureRegionX(characterToCopy.getTextureRegionX());
        this.setTextureRegionY(characterToCopy.getTextureRegionY());
        this.setSprWidth(characterToCopy.getSprWidth());
        this.setSprHeight(characterToCopy.getSprHeight());
        this.setSprAnimVertFrames(characterToCopy.getSprAnimVertFrames());
        this.setSprAnimHorzFrames(characterToCopy.getSprAnimHorzFrames());
        this.setStandingAnimFrame(characterToCopy.getStandingFrame());

        this.setUseDirectionalAnimations(
                characterToCopy.isUseDirectionalAnimations());
        this.setFlipLeftAnimForRightAnim(
                characterToCopy.isFlipLeftAnimForRightAnim());
        this.setAnimLooping(characterToCopy.isAnimLooping());
        this.setTexturePath(characterToCopy.getTexturePath());
        // Origin at the sprite centre, so the growing scale expands it evenly around its middle.
        this.setSprOriginX(this.getSprWidth()/2);
        this.setSprOriginY(this.getSprHeight()/2);
        this.following = following;
        canFall = false;
    }//end cstor

    @Override
    public float getScreenZ(int id)
    {
        return 1E06f;
    }//end getScreenZ(..)

    @Override
    public void defaultGcbMovement(float delta, TiledMapTileLayer layer, int z)
    {
        // With a followed character, x and y are reset each frame so the offsets below stay
        // relative to it. Without one, the growing offset is added to the already moved position
        // again each frame, so the drift compounds.
        if( following != null ) {
            this.setX(following.getCenterX() - getSprWidth() / 2);
            this.setY(following.getCenterY());
        }

        // Offsets accumulate velocity times delta. With y velocity 90 and delta 0.1, foloYoffset
        // grows by 9 per frame, and only half of it is applied to y.
        foloXoffset = foloXoffset +velocity.getX()*delta;
        foloYoffset = foloYoffset + velocity.getY()*delta;

        this.setY( this.getY()+ foloYoffset*0.5f );
        this.setX( this.getX()+ foloXoffset);

        // The ratio of despawnTimer to the despawn duration drives the effect. Scale adds up to
        // 0.30 over the default and alpha is 0.75 times the ratio, so a ratio of 0.5 gives scale
        // 1.15 and alpha 0.375.
        float inc = despawnTimer/ getDespawnDuration();

        this.setSprScaleX(inc*0.30f + defPopScaleX);
        this.setSprScaleY(inc*0.30f + defPopScaleY);
        color[3] = inc*0.75f;
    }//end defaultGcbMovement

    @Override
    public void setX(float x)
    {
        // Writes the field directly rather than going through the inherited setter.
        this.x = x;
    }//end setX(..)

    @Override
    public void setY(float y)
    {
        this.y = y;
    }//end setY(..)

    @Override
    public void setPosition(float x, float y)
    {
        this.x = x;
        this.y = y;
    }//end setPosition(..)
}//end class PopupCharacter
