/*
 * Restricts an ItemBag's slots to equippable items and keeps items and their wearer informed of
 * changes. The placing methods refuse an item when Item.matchAndReplaceInAry returns false for the
 * target slot and the item's equip slots, and they leave the slot untouched on refusal. The
 * notifying methods call onUnequipped on a displaced item, onEquipped on a new item, and
 * onEquipmentChange on the character. unsafeAddItem and removeFromSlotWithoutUpdatingEquippedChar
 * skip the character notification.
 */
package era.libgdx.game.engine.gamedata.bags;

import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.gamedata.characters.GameWorldBattler;
import era.libgdx.game.engine.gamedata.characters.Item;

public class Equipment extends ItemBag {


    private static final long serialVersionUID = 5602029313430087012L;

    public Equipment(int size) {
        super(size);
    }
    
    /**
     * Slot 4 is read as the right hand and slot 5 as the left.
     */
    public Item getRightHand() {
        return get(4);
    }
    
    public Item getLeftHand() {
        return get(5);
    }
    
    @Override
    public Item get(int i) {
        return items[i];
    }
    
    /**
     * A null item is always allowed so slots can be emptied; otherwise only items whose
     * isEquippable is true pass. Whether the item fits a given slot is checked separately, by
     * itemAllowedInSlot.
     */
    @Override
    public boolean itemAllowed(Item itm) {
        if(itm == null) {
            return true;
        }
        return itm.isEquippable();
    }
    
    @Override
    public int size() {
        return items.length;
    }
    
    public boolean itemAllowedInSlot(int slotId, Item itm) {
        if(itm == null) {
            return true;
        }
        return Item.matchAndReplaceInAry(slotId, 0, false, itm.getEquipSlots());
    }
    
    /**
     * Replaces the item in the slot if the new item may be equipped there,
     * notifying both items and the battler of the change.
     */
    public Item replace(int slotId, Item newItem, GameWorldBattler needsUpdate) {
        // A refused item returns null, the same value as replacing an empty slot, so the result
        // alone cannot tell the two cases apart.
        if(newItem != null &&
                !Item.matchAndReplaceInAry(slotId, 0, false, newItem.getEquipSlots())) {
            return null;
        }
        Item reg;
        if((reg = super.replace(slotId, newItem)) != null) {
            reg.onUnequipped(needsUpdate);
        }
        if(newItem != null) {
            // The new item is told its slot index, narrowed to a byte, and has invoking cleared;
            // onEquipmentChange runs even when both old and new are null.
            newItem.onEquipped(needsUpdate, (byte)slotId);
            newItem.setInvoking(false);
        }
        needsUpdate.onEquipmentChange();
        return reg;
    }
    
    /**
     * Swaps item slotA and slot B when possible
     */
    public void swapSlots(int slotA, int slotB, GameCharacterNPC needsUpdate) {
        Item itmA = items[slotA];
        Item itmB = items[slotB];
        // Each item must fit the other's slot; if either check fails nothing is swapped and nobody
        // is notified. An empty slot passes, so moving into an empty slot checks only the moving
        // item.
        if(itmA != null &&
                !Item.matchAndReplaceInAry(slotB, 0, false, itmA.getEquipSlots())) {
            return;
        }
        if(itmB != null &&
                !Item.matchAndReplaceInAry(slotA, 0, false, itmB.getEquipSlots())) {
            return;
        }
        super.swapSlots(slotA, slotB);
        
        // Invoking is cleared on both moved items, but neither receives onEquipped or onUnequipped
        // for its new slot.
        Item reg;
        if((reg = items[slotA]) != null) {
            reg.setInvoking(false);
        }
        if((reg = items[slotB]) != null) {
            reg.setInvoking(false);
        }
        needsUpdate.onEquipmentChange();
    }
    
    public boolean addItem(Item item, int slot, GameCharacterNPC needsUpdate) {
        if(item != null &&
                !Item.matchAndReplaceInAry(slot, 0, false, item.getEquipSlots())) {
            return false;
        }
        // The old occupant is unequipped before super.addItem runs ItemBag's crafting-group check;
        // that check's result is what this method returns.
        Item old = get(slot);
        if(old != null) {
            old.onUnequipped(needsUpdate);
        }
        boolean added = super.addItem(item, slot);
        if(item != null) {
            item.onEquipped(needsUpdate, (byte)slot);
        }
        needsUpdate.onEquipmentChange();
        return added;
    }
    
    /**
     * Adds the item without notifying any character of the change.
     */
    public boolean unsafeAddItem(Item item, int slot) {
        if(item != null &&
                !Item.matchAndReplaceInAry(slot, 0, false, item.getEquipSlots())) {
            return false;
        }
        Item old = get(slot);
        if(old != null) {
            // The old occupant gets onUnequipped with a null character, and the new item gets no
            // onEquipped call.
            old.onUnequipped(null);
        }
        return super.addItem(item, slot);
    }
    
    public Item removeFromSlot(int slot, GameCharacterNPC needsUpdate) {
        Item reg = super.removeFromSlot(slot);
        if(reg != null) {
            reg.onUnequipped(needsUpdate);
        }
        // Only this method accepts a null character; the other notifying methods call it without a
        // check.
        if(needsUpdate != null) {
            needsUpdate.onEquipmentChange();
        }
        return reg;
    }
    
    /**
     * Removes the item without notifying the equipped character of the equipment change.
     */
    public Item removeFromSlotWithoutUpdatingEquippedChar(int slot) {
        Item reg = super.removeFromSlot(slot);
        if(reg != null) {
            // The item is unequipped from whoever getEquippedBy reports, and onEquipmentChange is
            // not called.
            reg.onUnequipped(reg.getEquippedBy());
        }
        return reg;
    }
    
    public Item removeItem(int itemId, int amount, GameCharacterNPC needsUpdate) {
        // ItemBag.removeItem lowers each stack with this id, in slot order, until one reaches zero
        // or below, and returns that stack. Otherwise it returns null and nothing is unequipped,
        // though onEquipmentChange still runs.
        Item reg = super.removeItem(itemId, amount);
        if(reg != null) {
            reg.onUnequipped(needsUpdate);
        }
        needsUpdate.onEquipmentChange();
        return reg;
    }
    
    /**
     * Removes the item reference from the equipment, keep in mind that the item must be passed by ref to work.
     */
    public boolean removeAliasedItem(Item itm, GameCharacterNPC needsUpdate) {
        boolean found = false;
        int len = items.length;
        // Matching is by reference with ==, so an equal but distinct Item is not found. Only the
        // first occurrence is cleared, and nothing is notified when no slot holds it.
        for(int i = 0; i < len && !found; i++) {
            if(items[i] == itm) {
                items[i] = null;
                itm.onUnequipped(needsUpdate);
                needsUpdate.onEquipmentChange();
                found = true;
            }
        }
        return found;
    }

}
