package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

/*Looks like a mushroom but does not slide in liquid.*/
class Murloc extends Mushroom
{
    private static final long serialVersionUID = 3250142960099085596L;

    public Murloc(GlobalGameIDGen idGen)
    {
        super(idGen);
    }

    /**For applying any different modifiers when going into a liquid tile.*/
    @Override
    protected void applyLiquidMods(TiledMapTileLayer layer)
    {
        // Parent mods run first, then slide is cleared so the parent's liquid slide never applies.
        super.applyLiquidMods(layer);

        //no sliding in liquid
        slide = 0;
    }//end applyLiquidMods(..)

}//end Murloc
