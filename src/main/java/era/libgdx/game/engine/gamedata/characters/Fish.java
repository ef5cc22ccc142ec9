/*
 * Keeps a fish in water: it may only move onto water tiles or while being thrown, with fixed speed
 * caps and liquid depth and opacity.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTile;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class Fish extends GameWorldBattler {
    private static final long serialVersionUID = -6750529964534175913L;

    public Fish(GlobalGameIDGen idGen) {
        super(idGen);
        velocity.setMaxSpeedX(178f);
        velocity.setMaxSpeedY(178f);
    }

    @Override
    protected void applyLiquidMods(TiledMapTileLayer l) {
        super.applyLiquidMods(l);
        // Set after the superclass call so these values take precedence over the superclass's.
        setLiquidDepth(32f);
        setLiquidOpacity(0.5f);
    }

    @Override
    public boolean isCollision(float x, float y, TiledMapTileLayer layer, boolean centerIfBumpedTile) {
        boolean reg = super.isCollision(x, y, layer, centerIfBumpedTile);
        boolean headedToWater = false;
        int cx = (int)x, cy = (int)y;
        TiledMapTileLayer.Cell cell = layer.getCell(cx, cy);
        if(cell != null){
            TiledMapTile tile = cell.getTile();

            if(tile != null){
                headedToWater = isWaterTile(tile);
            }
        }

        // A missing cell or tile counts as not water, so such targets block the fish unless it is
        // being thrown.
        if(!reg && ( headedToWater || isDuringThrow()) ){
            return false;
        }
        else {
            return true;
        }
    }
}
