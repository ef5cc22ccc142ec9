package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.scenes.LoadedMapData;

/**An item that stores a warp destination on the current map, which the player can warp back to later.
 * Limitations: Must be inside a cavern to set a warp destination.*/
public class WarpStone extends Item {

    /**
     * Serialized form depends on this id; stored fields include the warp map id and coordinates.
     */
    private static final long serialVersionUID = 77725283931513516L;

    public WarpStone(GlobalGameIDGen idgen, int id, int iconX, int iconY) {
        super(idgen, id, iconX, iconY, 23);
    }

    /**Constructor sub for Item list constructor.*/
    public WarpStone(GlobalGameIDGen idgen, int id, int iconX, int iconY, int effectid)
    {
        // effectid is not passed on, so every stone gets 23 from the four-argument constructor.
        this(idgen, id, iconX, iconY);
    }

    /**
     * A telemid of -1 means no warp is stored; iswarplocationset() and uncharge() both rely on it.
     */
    private int telemid = -1;
    private float telex, teley;

    public boolean iswarplocationset() {
        if (telemid != -1) {
            return true;
        }
        return false;
    }

    /**Teleport to the level and location stored within this warp stone item. Does nothing if no
     * warp destination has been set.*/
    public void warpTo()
    {
        if (!iswarplocationset()) {
            return;
        }
        LoadedMapData dat = CurrentScene.getMapDat();
        MapLoader loader = GlobalGameData.getGlobalRef().getMapLoader();
        int telecavern = loader.getMap(telemid).getCavernId();
        /**Inside a cavern, the stored location must belong to the current cavern. If the cavern IDs
         * don't match, then the stone becomes uncharged.*/
        if (dat.isCaveRoom()) {
            if (telecavern != dat.getCavernId()) {
                uncharge();
            }
            else {
                //Artificial transfer, using dat as the place being left.
                int transferermid = loader.getCavern(dat.getCavernId()).getEntranceMapId();
                // Runs on the room being left, before the transfer starts.
                dat.leakGcbsOnFloorSwitch();
                //Use the first transferer found on the cavern's entrance map as the basis.
                Transferer transf = loader.getMap(transferermid).getFirstTransfererFound();
                // Uses the destination of the entrance map's first transferer, not telex and
                // teley, and leaves the stone charged.
                transf.performTransferWithTele(transf.getTransferToMapId(), transf.getTransferx(),
                        transf.getTransfery());
            }
        } else {
            // The stored map and position are used only on this path, and the charge is spent
            // after one warp.
            CurrentScene.switchCavernFloorWithTeleAnim(telemid, telex, teley);
            uncharge();
        }
    }

    private void uncharge() {
        telemid = -1;
        setIconX(112);                          //Uncharged icon
    }

    public void setWarpLoction(LoadedMapData dat, float x, float y) {
        if (!dat.isCaveRoom()) {                    //Only works in a cavern, so make that clear and end.
            CurrentScene.showMapNameDisplay("Must be inside a cavern to set\na warp location.", 3,
                    false);
            return;
        }
        // Only the map id is stored; its cavern is looked up from the map when warping.
        telemid = dat.getMapId();
        telex = x;
        teley = y;
        CurrentScene.showMapNameDisplay("Warp location set!", 3, false);
        // Charged icon, paired with the uncharged 112 set in uncharge().
        setIconX(140);
    }
}
