/*
 * An NPC whose dialogue lines state how many floors the current cave has. preUpdate refills the
 * lines whenever the scene has moved to a different map that is a cave room, reading the floor
 * count through the map loader from the current map's cavern id.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.MapLoader;
import era.libgdx.game.engine.scenes.CurrentScene;

class Archaeologist extends GameCharacterNPC {

    private static final long serialVersionUID = 5055203113907442181L;

    public Archaeologist(GlobalGameIDGen idgen) {
        super(idgen);
    }

    /**
     * preUpdate writes entries 0 and 1 of this array and entries 2 to 4 of the hello array, so any
     * array passed to the setters needs at least those lengths.
     */
    private String[] caveDataText = {"","","" }; //lines of text that tell you how many floors the cave has, set from live data

    private String[] helloCaveDataText = {"ARCHAEOLOGIST:\n Hello!...",
            "ARCHAEOLOGIST:\n I'm mapping these caverns\n but I'm not quite finished yet...",
            "ARCHAEOLOGIST:\n ... ... ...", " ... ",""
    };

    /**
     * Starts at -1 so the first cave room seen triggers a refresh; visiting a map that is not a
     * cave room leaves it unchanged.
     */
    private int lastUpdateId = -1;


    @Override
    public void preUpdate(float delta, TiledMapTileLayer layer, int z) {
        super.preUpdate(delta, layer, z);

        int mid = CurrentScene.getCurrentMapId();
        if(lastUpdateId != mid && CurrentScene.currentMapIsCaveRoom())
        {

            //get new cave data
            GlobalGameData gref = GlobalGameData.getGlobalRef();
            MapLoader loader = gref.getMapLoader();

            int floors = loader.getCavern(loader.getMap(CurrentScene.getCurrentMapId()).getCavernId()).getNumFloors();
            caveDataText[0] = "ARCHAEOLOGIST:\n This cave has "+ floors+" floors...";
            caveDataText[1] = "ARCHAEOLOGIST:\n If you manage to make it to the bottom let me know.\n";

            // Only the last three hello lines are replaced; the first two greetings stay as
            // written.
            this.helloCaveDataText[2] ="ARCHAEOLOGIST:\n This cave appears to have "+floors+" floors...";
            this.helloCaveDataText[3] ="ARCHAEOLOGIST:\n Let me know if you make it to the bottom!";
            this.helloCaveDataText[4] = "";


            lastUpdateId = mid;
        }
    }


    public String[] getHelloCaveDataText() {
        return helloCaveDataText;
    }

    public void setHelloCaveDataText(String[] helloCaveDataText) {
        this.helloCaveDataText = helloCaveDataText;
    }

    public String[] getCaveDataText() {
        return caveDataText;
    }

    public void setCaveDataText(String[] caveDataText) {
        this.caveDataText = caveDataText;
    }
}
