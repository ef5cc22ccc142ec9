/*
 * General-purpose bag that calls CurrentScene.removeAliasedItemFromMap on items passing through
 * replace or addItem. Several overrides only call super, which turns ItemBag's protected mutators
 * into public methods. insert and addAllItemsFromOtherBag write the item array directly, so they
 * skip both the crafting-group check and the map call.
 */
package era.libgdx.game.engine.gamedata.bags;

import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.scenes.CurrentScene;

public class GameBag extends ItemBag {
    
    private static final long serialVersionUID = 5242563327555292204L;

    public GameBag(int size) {
        super(size);
    }
    
    @Override
    public Item get(int i) {
        return super.get(i);
    }
    
    @Override
    public int size() {
        return super.size();
    }
    
    @Override
    public Item replace(int slotId, Item newItem) {
        Item reg;
        if((reg = super.replace(slotId, newItem)) != null) {
            // Both the displaced item and the incoming one are passed to removeAliasedItemFromMap.
            CurrentScene.removeAliasedItemFromMap(reg);
        }
        if(newItem != null) {
            CurrentScene.removeAliasedItemFromMap(newItem);
        }
        return reg;
    }

    /**
     * Overriding with public access is what lets callers outside the package swap, add and remove
     * items.
     */
    @Override
    public void swapSlots(int slotA, int slotB) {
        super.swapSlots(slotA, slotB);
    }
    
    @Override
    public boolean addItem(Item item, int slot) {
        boolean reg = super.addItem(item, slot);
        if(item != null) {
            CurrentScene.removeAliasedItemFromMap(item);
        }
        return reg;
    }
    
    /**
     * Puts it in the first spot possible
     */
    public boolean insert(Item itm) {
        boolean placed = false;
        int len = items.length;
        // The item goes into the lowest empty index; when no slot is null it returns false and
        // nothing changes.
        for(int i = 0; i < len && !placed; i++) {
            if(items[i] == null) {
                items[i] = itm;
                placed = true;
            }
        }
        return placed;
    }
    
    @Override
    public Item removeFromSlot(int slot) {
        return super.removeFromSlot(slot);
    }
    
    @Override
    public Item removeItem(int itemId, int amount) {
        return super.removeItem(itemId, amount);
    }
    
    public void addAllItemsFromOtherBag(ItemBag other) {
        int otherInd = 0;
        int otherSz = other.size();
        int len = size();
        // i walks this bag's slots while otherInd skips the other bag's empty slots; each empty
        // slot here takes the next item there, which is then nulled. For example, this [A, null,
        // null] and other [null, B, C] end as [A, B, C] and all null. Items left over when this
        // bag fills stay in other.
        for(int i = 0; i < len && otherInd < otherSz; i++) {
            if(items[i] == null) {
                while(otherInd < otherSz && other.items[otherInd] == null) {
                    otherInd++;
                }
                if(otherInd >= otherSz) {
                    return;
                }
                items[i] = other.items[otherInd];
                other.items[otherInd++] = null;
            }
        }
    }

}
