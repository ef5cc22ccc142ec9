package era.libgdx.game.engine.gamedata.characters;

/**
 * Immutable record of an item's id, display name and description, as stored in ItemsDB's map.
 * A '\n' in the description is a line break in the displayed text.
 */
class ItemData {

    private final int id;
    private final String name;
    private final String description;

    public ItemData(int id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
