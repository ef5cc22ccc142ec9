package era.libgdx.game.engine.gamedata.bags;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.Item;

import java.util.Arrays;

/**
 * Bags keep different items separate from each other so stacks of the same item are not combined.
 *
 */
public abstract class ItemBag extends GameData {


    private static final long serialVersionUID = 6248973270805033741L;

    protected Item[] items;
    /**
     * If group id in this is not registered to an item, then that item will not be stored.
     * When stored in Equipment slots or UI slots this value is ignored.
     * crafting group ids are 1 to n, 0 is for unregistered item.
     * Only specific bags store specific groups, normal bags store any group.
     * This field is null when any items groups can be stored in the bag, empty entries are 0.
     */
    protected int[] craftGroups;
    /**
     * A bag can hold at most 3 crafting groups.
     */
    private static final byte MAX_CRAFT_GROUPS_PER_BAG = 3;

    public ItemBag(int size) {
        items = new Item[size];
    }

    public Item get(int i) {
        return items[i];
    }

    public int size() {
        return items.length;
    }

    protected Item replace(int slotId, Item newItem) {
        Item reg = items[slotId];
        items[slotId] = newItem;
        return reg;
    }

    protected void swapSlots(int slotA, int slotB) {
        Item item = items[slotA];
        items[slotA] = items[slotB];
        items[slotB] = item;
    }

    /**
     * Adds a crafting group to the bag if there is a free entry.
     */
    public boolean addCraftGroup(int groupId) {
        // Duplicates are not checked, and a groupId of 0 would read as an empty entry. Returns
        // false once all 3 entries are used.
        boolean placed = false;
        int[] groups = craftGroups;
        if(groups == null) {
            // The first group allocates the array, and from then on the bag is restricted.
            craftGroups = new int[MAX_CRAFT_GROUPS_PER_BAG];
            for(int i = 0; i < MAX_CRAFT_GROUPS_PER_BAG; i++) {
                craftGroups[i] = 0;
            }
            craftGroups[0] = groupId;
            placed = true;
            return placed;
        }
        int len = groups.length;
        for(int i = 0; i < len && !placed; i++) {
            if(groups[i] == 0) {
                groups[i] = groupId;
                placed = true;
            }
        }
        return placed;
    }

    /**
     * @return true if only specific crafting groups will be stored in this bag.
     */
    public boolean doesOnlyStoreSpecificGroups() {
        // True once any group has been added.
        if(craftGroups != null) {
            return true;
        }
        return false;
    }

    /**
     * @return true if the item is null, the bag stores any group,
     * or the item has one of the crafting groups registered to the bag.
     */
    public boolean itemAllowed(Item item) {
        if(item == null) {
            return true;
        }
        int[] ary = craftGroups;
        if(ary == null) {
            return true;
        }
        int len = ary.length;
        for(int i = 0, reg; i < len; i++) {
            // Zero entries mean empty and are skipped.
            if((reg = ary[i]) != 0) {
                if(item.containsCraftGroup(reg)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns true if the group is registered to the bag and returns true
     * if this bag stores any item.
     */
    public boolean containsCraftGroupOrStoresAnyItem(int craftGroupId) {
        int[] ary = craftGroups;
        if(ary == null) {
            return true;
        }
        // Looks the id up among the registered groups through matchAndReplaceInAry.
        return Item.matchAndReplaceInAry(craftGroupId, craftGroupId, false, ary);
    }

    /**
     * This is the same check as itemAllowed, without the null shortcut.
     */
    protected boolean itemOk(Item itm) {
        int[] groups = craftGroups;
        if(groups == null) {
            return true;
        }
        int len = groups.length;
        for(int i = 0, group; i < len; i++) {
            if((group = groups[i]) != 0) {
                if(itm.containsCraftGroup(group)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds to the slot if the bag's crafting groups allow the item. Override this method to add restrictions.
     */
    protected boolean addItem(Item itm, int slot) {
        if(itemOk(itm)) {
            items[slot] = itm;
            return true;
        }
        return false;
    }

    /**
     * Forces the item into the slot.
     * This adds no extra restrictions.
     */
    protected void forceAddItem(Item itm, int slot) {
        items[slot] = itm;
    }

    protected Item removeFromSlot(int slot) {
        Item item = items[slot];
        items[slot] = null;
        return item;
    }

    /**
     * Returns how many were actually taken. If the count drops to zero or below, the slot is
     * cleared and the overshoot is subtracted. Example: a stack of 3 asked for 5 reads -2, so 3 is
     * returned.
     */
    protected int decreaseStackSize(int amount, int slot) {
        Item item;
        if((item = items[slot]) == null) {
            return 0;
        }
        item.decreaseAmount(amount);
        int currAmt;
        if((currAmt = item.getCurrentAmount()) <= 0) {
            items[slot] = null;
            return (amount - Math.abs(currAmt));
        }
        return amount;
    }

    /**
     * A stack that stays above zero is reduced, then the search continues.
     */
    protected Item removeItem(int itemId, int amount) {
        int len = items.length;
        Item reg = null;
        for(int i = 0; i < len; i++) {
            if((reg = items[i]) != null) {
                if(reg.getItemId() == itemId) {
                    reg.decreaseAmount(amount);
                    if(reg.getCurrentAmount() <= 0) {
                        items[i] = null;
                        return reg;
                    }
                }
                reg = null;
            }
        }
        return reg;
    }

    /**
     * Override this method to place further restrictions on adding items to this bag.
     */
    protected boolean okToAddToBag(Item itm) {
        return true;
    }

    /**
     * Bypasses restrictions and removes item from bag.
     */
    public final Item unsafeRemove(int slot) {
        Item itm = items[slot];
        items[slot] = null;
        return itm;
    }

    public void unselectAllItems() {
        Item[] items = this.items;
        for(int i = 0, sz = items.length; i < sz; i++) {
            Item reg;
            if((reg = items[i]) != null) {
                reg.setShowWindowSelectionRectangle(false);
            }
        }
    }

    /**
     * Takes the first empty slot, with no crafting-group check.
     */
    public boolean unsafeAddItemIfNotFull(Item itm) {
        int sz = size();
        Item[] items = this.items;
        for(int i = 0; i < sz; i++) {
            if(items[i] == null) {
                items[i] = itm;
                return true;
            }
        }
        return false;
    }

    public void sort(Mode mode) {
        switch(mode) {
            case SORT_BY_ID:
                // Nulls are packed at the end first, so comparators only see non-null items.
                Arrays.sort(items, 0, placeAllNullsAtEnd(), idcomparator);
                break;
            case SORT_BY_NAME:
                Arrays.sort(items, 0, placeAllNullsAtEnd(), nameComparator);
                break;
            default:
                break;
        }
    }
    
    /**
     * Packs items forward in their current order and returns how many there are. Example:
     * [A,null,B] becomes [A,B,null] and returns 2.
     */
    private int placeAllNullsAtEnd() {
        int len = items.length;
        int index = 0;
        for(int i = 0; i < len; i++) {
            if(items[i] != null) {
                items[index] = items[i];
                // An item that stays at its own index must not be nulled.
                if(index++ != i) {
                    items[i] = null;
                }
            }
        }
        return index;
    }
    
    public void reduceDurabilityAllItems(float rate) {
        reduceDurabilityAllItems(rate, true);
    }

    public void reduceDurabilityAllItems(float rate, boolean includeInnerBags) {
        int len = items.length;
        Item reg;
        GameBag innerbag;
        for(int i = 0; i < len; i++) {
            // items with id 209 keep their durability
            if((reg = items[i]) != null &&
                    reg.getItemId() != 209) {
                reg.reduceDurabilityByRate(rate);
                // Inner bags always recurse through their own inner bags, because the one-argument
                // overload passes true.
                if(includeInnerBags && (innerbag = reg.getBag()) != null) {
                    innerbag.reduceDurabilityAllItems(rate);
                }
            }
        }
    }

    public static enum Mode {
        SORT_BY_ID, SORT_BY_NAME
    }

    /**
     * These comparators hold no state and are shared by all bags.
     */
    private static final ItemIDComparator idcomparator;
    private static final ItemNameComparator nameComparator;

    static {
        idcomparator = new ItemIDComparator();
        nameComparator = new ItemNameComparator();
    }

}
