/*
 * Holds a turn number and a current team; updateTurn has an empty body.
 */
package era.libgdx.game.engine.gamedata.tactics;

class TurnManager {
	private int turnNum, curTeam;

	public void updateTurn() {
	}
}
