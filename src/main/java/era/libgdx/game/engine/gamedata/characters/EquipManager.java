/*
 * Tracks which item sits in each displayed equipment slot and returns a sprite for it, building
 * the sprite and light only when the slot's item changes. The static block fills the slot keys
 * before any constructor runs, the constructor seeds currentEquips with those keys, and
 * getUpdateEquipSprite returns null for any slot outside that set.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.graphics.Texture;

import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.HashMap;

/**Keeps tracks of the current equips that are currently worn by the character, and caches the
 * sprites created for the displayed equipment slots.
 * */
class EquipManager {
    private HashMap<Byte, Item> currentEquips;
    private HashMap<Byte, SpriteEquipment> spritesCache;
    /**A constant that represents how many types of equipment slots can have objects
     * mounted to sprites.*/
    public static final byte MAX_DISPLAYED_EQUIPS = 5;
    private static final byte[] displayedSlots = new byte[MAX_DISPLAYED_EQUIPS];

    public EquipManager(){
        currentEquips = new HashMap<>();
        int len = displayedSlots.length;
        for(int i = 0; i < len; i++){
            // Seeding each key with null makes containsKey the test for a displayed slot; with
            // entry 2 left at 0, the keys are 4, 5, 0, 2 and 1.
            currentEquips.put(displayedSlots[i], null);
        }
        spritesCache = new HashMap<>();
    }

    public SpriteEquipment getUpdateEquipSprite(byte equipSlot, Item itm, GameCharacterNPC gc){
        if(!currentEquips.containsKey(equipSlot)){
            return null;
        }else if(itm == null){
            spritesCache.put(equipSlot, null);
            currentEquips.put(equipSlot, null);
            return null;
        }
        Item oldItm = currentEquips.get(equipSlot);
        itm.getItemId();
        itm.setDestroyed(false);
        // The light and sprite are rebuilt only when the item id differs; if the texture can't be
        // loaded, currentEquips keeps the old item, so the next call tries again and the older
        // cached sprite is returned.
        if(oldItm == null || oldItm.getId() != itm.getId()){
            if( !CurrentScene.isLightForGcbAlreadyInScene(itm) ){
                CurrentScene.addDynamicSprite(itm.createLightObject(), null);
            }
            if(itm.hasTexture()){
                Texture tex = GlobalImageCache.getTexture(itm.getTexturePath());
                if(tex != null){
                    SpriteEquipment createdSpr = itm.createSprite(tex, null, gc);
                    spritesCache.put(equipSlot, createdSpr);
                    currentEquips.put(equipSlot, itm);
                }
            }
        }
        return spritesCache.get(equipSlot);
    }

    public static byte[] getDisplayedSlots() {
        return displayedSlots;
    }

    static {
        // Entry 2 keeps the value 0
        displayedSlots[0] = 4;
        displayedSlots[1] = 5;
        displayedSlots[3] = 2;
        displayedSlots[4] = 1;
    }
}
