/*
 * Empty marker interface that adds no methods.
 */
package era.libgdx.game.engine.gamedata.characters;

public interface Lifter {
}
