/*
 * Orders items by the compareTo of the values ItemsDB.names returns for their ids; items with
 * equal names compare as 0.
 */
package era.libgdx.game.engine.gamedata.bags;

import era.libgdx.game.engine.gamedata.characters.Item;
import era.libgdx.game.engine.gamedata.characters.ItemsDB;

import java.util.Comparator;

class ItemNameComparator implements Comparator<Item> {

    @Override
    public int compare(Item first, Item second) {
        return ItemsDB.names(first.getItemId()).compareTo(
                ItemsDB.names(second.getItemId()));
    }

}
