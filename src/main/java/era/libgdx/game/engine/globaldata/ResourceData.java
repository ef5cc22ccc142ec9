/*
 * Static lookup tables keyed by integer tile and resource ids. They answer tile-class questions
 * (resource, tree, shore, water, sand, grass, cliff bottom), give the skill id, required level,
 * experience, tier and tool durability damage for removing a resource, and give a coldness factor
 * per tile. removeResource ties these tables to the scene: it reads tile ids from CurrentScene in
 * 32-pixel steps, then picks a replacement from getRemovedResourceTile and a vote over the 3x3
 * neighbourhood. It writes that tile back with changeTile, records it as a collected-resource
 * change and clears the overhang for ids matched by isTopHangingOnRemove. durabilityDamage is
 * derived from getTier, so changing a tier also changes the damage.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.scenes.CurrentScene;

/**
 * Every member is static, so callers use the class name directly.
 */
public final class ResourceData {

    private ResourceData() {
        // restrict instantiation
    }

    /**
     * @param tileId
     * @return true for the tree tiles whose top part, one tile up on the layer
     *         above, is cleared when the resource is removed.
     */
    public static boolean isTopHangingOnRemove(int tileId) {
        // These are the same four ids as isTreeTile; removeResource uses this check to write tile
        // 0 at (tilex, tiley + 1) on layer z + 1.
        switch (tileId) {
            case 20:
            case 22:
            case 45:
            case 47:
                return true;
            default:
                return false;
        }
    }

    /**
     * Ids not listed need level 0, so for example 22 gives 19 while 45, which is not listed, gives
     * 0.
     */
    public final static int getReqSkillLevel(int resourceId) {
        int result;
        switch (resourceId) {
            case 20:
                result = 14;
                break;
            case 22:
                result = 19;
                break;
            case 47:
                result = 4;
                break;
            case 365:
                result = 11;
                break;
            case 366:
                result = 7;
                break;
            case 394:
                result = 4;
                break;
            case 397:
                result = 19;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

    /**
     * 
     * @param resourceId
     * @return the amount of skill experience granted for removing this resource
     */
    public static int getSkillExp(int resourceId) {
        // Unlisted ids fall through to 45 rather than 0, so any id grants some experience; 363,
        // 364 and 427 all give 150.
        int result;
        switch (resourceId) {
            case 20:
                result = 425;
                break;
            case 22:
                result = 905;
                break;
            case 45:
                result = 60;
                break;
            case 47:
                result = 195;
                break;
            case 365:
                result = 425;
                break;
            case 366:
            case 394:
                result = 350;
                break;
            case 397:
                result = 825;
                break;
            case 363:
            case 364:
                result = 150;
                break;
            case 427:
                result = 150;
                break;
            default:
                result = 45;
        }
        return result;
    }

    /**
     * Generally things like rocks, mining veins, trees, etc.
     * 
     * @param tileid
     * @return true if it is one of the mining, stump, woodcutting or other dig
     *         tiles.
     */
    public static boolean isResourceTile(int tileid) {
        // This is the union of the four GameSettings tile predicates; removeResource(tilex, tiley,
        // z, flatten) leaves a tile untouched when this is false.
        if (GameSettings.isMiningTile(tileid) || GameSettings.isStumpTile(tileid)
                || GameSettings.isWoodcuttingTile(tileid) || GameSettings.isOtherDigTile(tileid))
            return true;
        else
            return false;
    }

    /**
     * Generally just all the trees.
     */
    public static boolean isTreeTile(int tileid) {
        // isAnyGrassTile falls back on this check, so these ids count as grass there too.
        switch (tileid) {
            case 20:
            case 22:
            case 45:
            case 47:
                return true;
            default:
                return false;
        }
    }

    /**
     * The four isTreeTile ids map to 5, ids 46 and 427 to 6, and 331, 332 and 429 to 8; every
     * other id, resource or not, maps to 4.
     */
    public final static int getSkillId(int resourceid) {
        int result = 0;
        switch (resourceid) {
            case 20:
            case 22:
            case 45:
            case 47:
                result = 5;
                break;
            case 46:
            case 427:
                result = 6;
                break;
            case 331:
            case 332:
            case 429:
                result = 8;
                break;
            default:
                result = 4;
        }
        return result;
    }

    /**
     * These ids are also counted as sand in the neighbour vote of removeResource.
     */
    public static final boolean isShoreTile(int tileId) {
        switch (tileId) {
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
                return true;
            default:
                return false;
        }
    }

    /**
     * These are the tier codes returned by getTier and switched on by durabilityDamage; NO_TIER is
     * the fallback for unlisted ids.
     */
    private final static int TIER_1 = 1;
    private final static int TIER_2 = 2;
    private final static int TIER_3 = 3;
    private final static int TIER_4 = 4;
    private final static int NO_TIER = 0;

    /**
     * Ids 49 and 57 are the two tiles that getTileColdnessFactor gives its largest factors.
     */
    public static final boolean isWaterTile(int tileId) {
        if (tileId == 57 || tileId == 49)
            return true;
        else
            return false;
    }

    /**
     * Every id here is also counted as sand by the neighbour vote in removeResource, which also
     * counts 331 and the shore ids.
     */
    public static final boolean isAnySandTile(int tileId) {
        switch (tileId) {
            case 337:
            case 426:
            case 427:
            case 428:
            case 429:
                return true;
            default:
                return false;
        }
    }

    /**
     * Unlisted ids get NO_TIER (0); 365 is the only TIER_4 id and 397 the only TIER_3 id.
     */
    public final static int getTier(int resourceid) {
        int result = 0;
        switch (resourceid) {
            case 45:
            case 46:
            case 362:
            case 395:
                result = TIER_1;
                break;
            case 363:
            case 364:
            case 366:
            case 394:
            case 396:
            case 398:
            case 428:
                result = TIER_2;
                break;
            case 365:
                result = TIER_4;
                break;
            case 397:
                result = TIER_3;
                break;
            default:
                result = NO_TIER;
                break;
        }
        return result;
    }

    /**
     * Eleven listed ids count as grass, plus the isTreeTile ids through the default branch.
     */
    public final static boolean isAnyGrassTile(int tileid) {
        switch (tileid) {
            case 46:
            case 78:
            case 332:
            case 338:
            case 339:
            case 340:
            case 341:
            case 342:
            case 343:
            case 344:
            case 345:
                return true;
            default:
                return isTreeTile(tileid);
        }
    }

    /**
     * Id 49 gives 10, 57 gives 1.9 and 337 gives 0.9; every other id returns the neutral 1.
     */
    public static final float getTileColdnessFactor(int tileId) {
        float result;
        switch (tileId) {
            case 49:
                result = 10f;
                break;
            case 57:
                result = 1.9f;
                break;
            case 337:
                result = .9f;
                break;

            default:
                result = 1f;
                break;
        }
        return result;
    }

    /**
     * Damage follows the tier: for example 365 is TIER_4 and gives 20, and 397 gives 10. An
     * untiered id such as 20 still costs 1, the same as TIER_1.
     */
    public final static float durabilityDamage(int resourceid) {
        float result;
        switch (getTier(resourceid)) {
            case TIER_1:
                result = 1;
                break;
            case TIER_2:
                result = 2;
                break;
            case TIER_3:
                result = 10;
                break;
            case TIER_4:
                result = 20;
                break;
            default:
                result = 1;
        }
        return result;
    }

    /**
     * Removes a resource from the map and makes it into a changed tile, so that
     * it is saved when the map is left/reloaded.
     * 
     * @param tilex
     * @param tiley
     * @param z
     * @return true if the tile was not a resource, or if it is now a plain
     *         ground tile
     */
    public final static boolean removeResource(int tilex, int tiley, int z, boolean flatten) {

        // getTileId takes pixel coordinates, so tile coordinates are scaled by 32 here; changeTile
        // later receives the unscaled tile coordinates.
        final int mult = 32;
        final int tileid = CurrentScene.getTileId(tilex * mult, tiley * mult, z);

        boolean result;
        // A non-resource tile is left unchanged and reported as true, the same result as a removal
        // down to plain ground.
        if (!ResourceData.isResourceTile(tileid))
            result = true;
        else {
            return ResourceData.removeResource(tileid, tilex, tiley, z, flatten);
        }

        return result;

    }

    /**
     * A call with four int arguments picks this overload (tileid first), not the (tilex, tiley, z,
     * flatten) form, which needs a boolean last; flatten is false here.
     */
    public static boolean removeResource(int tileid, int tilex, int tiley, int z) {
        return removeResource(tileid, tilex, tiley, z, false);
    }

    /**
     * Replaces the resource with a ground tile chosen from the surrounding
     * tiles.
     * 
     * @param tileid
     * @param tilex
     * @param tiley
     * @param z
     * @param flatten
     *            if true, a removed tile that would become 46 becomes 78 before
     *            the neighbour check
     * @return true if the new tile is a plain ground tile
     */
    public static boolean removeResource(int tileid, int tilex, int tiley, int z,
            boolean flatten) {
        int newtile;

        int sandCount = 0;
        int grassCount = 0;
        int stoneCount = 0;
        int pebbleCount = 0;
        int defaultCount = 0;

        final int mult = 32;

        // This is the base replacement. With flatten, a 46 becomes 78, so the neighbour vote below
        // runs instead of being skipped.
        newtile = ResourceData.getRemovedResourceTile(tileid);
        if (flatten) {
            if (newtile == 46)
                newtile = 78;
        }
        // For 46 the loop is skipped and every count stays 0, so the default branch of the vote
        // wins and the tile is again getRemovedResourceTile(tileid). For example, removing 20
        // without flatten gives 46.
        switch (newtile) {
            case 46:
                // don't search for a better tile config for this one
                break;
            default:
                // The scan covers the 3x3 block including the centre, which still holds the
                // resource because changeTile runs after the vote; a removed 20 therefore casts
                // one grass vote itself.
                for (int i = -1; i < 2; i++) {
                    for (int j = -1; j < 2; j++) {
                        final int adjacentTileId = CurrentScene.getTileId(tilex * mult + i * mult,
                                tiley * mult + j * mult, z);
                        final int tileId = adjacentTileId;
                        switch (tileId) {
                            case 20:
                            case 22:
                            case 45:
                            case 46:
                            case 47:
                            case 78:
                            case 301:
                            case 302:
                            case 303:
                            case 332:
                            case 338:
                            case 339:
                            case 340:
                            case 341:
                            case 342:
                            case 343:
                            case 344:
                            case 345:
                                grassCount++;
                                break;
                            case 235:
                            case 395:
                                stoneCount++;
                                break;
                            case 236:
                            case 362:
                                pebbleCount++;
                                break;
                            case 113:
                            case 114:
                            case 115:
                            case 116:
                            case 117:
                            case 118:
                            case 119:
                            case 120:
                            case 331:
                            case 337:
                            case 426:
                            case 427:
                            case 428:
                            case 429:
                                sandCount++;
                                break;
                            default:
                                defaultCount++;
                        }
                    }
                }
                break;
        }
        // Ties are broken in this order: default, sand, grass, pebble, stone. For example, 4 sand,
        // 4 grass and 1 default gives 337. When default wins, the replacement is recomputed from
        // getRemovedResourceTile, so a flattened 78 goes back to 46, and an id with no mapping
        // becomes 0.
        if (defaultCount >= sandCount && defaultCount >= grassCount && defaultCount >= pebbleCount
                && defaultCount >= stoneCount)
            newtile = ResourceData.getRemovedResourceTile(tileid);
        else if (sandCount >= grassCount && sandCount >= pebbleCount && sandCount >= stoneCount)
            newtile = 337;
        else if (grassCount >= sandCount && grassCount >= pebbleCount && grassCount >= stoneCount)
            newtile = 78;
        else if (pebbleCount >= sandCount && pebbleCount >= stoneCount && pebbleCount >= grassCount)
            newtile = 236;
        else
            newtile = 235;

        // The tile at (tilex, tiley) on layer z changes before the change is stored and before the
        // overhang above is cleared.
        CurrentScene.changeTile(tilex, tiley, newtile, z);

        // in cave rooms, removing 362 or 395 is not stored as a tile change
        if (!(CurrentScene.currentMapIsCaveRoom()
                && (tileid == 362 || tileid == 395)))
            CurrentScene.storeCollectedResourceTileChange(tilex, tiley, newtile);

        // trees also clear their top part one tile up on the layer above
        if (ResourceData.isTopHangingOnRemove(tileid))
            CurrentScene.changeTile(tilex, tiley + 1, 0, z + 1);

        // entirely removed things:
        switch (newtile) {
            // The result is true only for these replacement ids. For example, a sand win (337)
            // returns true, while a tree removal that stays 46 returns false.
            case 34:
            case 78:
            case 235:
            case 236:
            case 258:
            case 261:
            case 337:
                return true;
        }
        return false;
    }

    public static boolean isCliffBottom(int tile) {
        switch (tile) {
            case 269:
            case 270:
            case 271:
                return true;
            default:
                return false;
        }
    }

    /**
     * @param tileid
     * @return the tile that replaces the removed resource, 0 if there is none
     */
    private static int getRemovedResourceTile(int tileid) {
        // The isTreeTile ids map to 46; the other listed ids map to 78, 337, 236 or 235, and any
        // unlisted id maps to 0.
        int result;
        switch (tileid) {

            case 20:
            case 22:
            case 45:
            case 47:
                result = 46;
                break;
            case 46:
            case 332:
                result = 78;
                break;
            case 331:
            case 427:
            case 428:
            case 429:
                result = 337;
                break;
            case 362:
            case 363:
            case 364:
            case 365:
            case 366:
            case 397:
                result = 236;
                break;
            case 394:
            case 395:
            case 396:
            case 398:
                result = 235;
                break;
            default:
                result = 0;
                break;
        }
        return result;
    }

}
