/*
 * Adds to Battler four callbacks, one each for the stamina, hunger, thirst and will thresholds.
 */
package era.libgdx.game.engine.gamedata.characters;

public interface Surviving extends Battler
{
	public void staminaThresholded();
	public void hungerThresholded();
	public void thirstThresholded();
	public void willThresholded();
}
