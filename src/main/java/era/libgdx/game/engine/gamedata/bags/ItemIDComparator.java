/*
 * Orders items by ascending item id, returning 0 for equal ids; ItemBag.sort applies it only to
 * the non-null prefix.
 */
package era.libgdx.game.engine.gamedata.bags;

import era.libgdx.game.engine.gamedata.characters.Item;

import java.util.Comparator;

class ItemIDComparator implements Comparator<Item> {

    @Override
    public int compare(Item first, Item second) {
        if(first.getItemId() > second.getItemId()) {
            return 1;
        } else if(first.getItemId() < second.getItemId()) {
            return -1;
        }
        return 0;
    }

}
