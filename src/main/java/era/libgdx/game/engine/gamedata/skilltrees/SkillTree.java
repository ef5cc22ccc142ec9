/*
 * Keeps one tree's ability ids and a running count of points put into it. resetPoints zeroes that
 * count and has the given player forget every id in the array, including empty NO_ABIL slots.
 */
package era.libgdx.game.engine.gamedata.skilltrees;

import era.libgdx.game.engine.gamedata.characters.GameData;
import era.libgdx.game.engine.gamedata.characters.GamePlayer;

public class SkillTree extends GameData{
	private static final long serialVersionUID = 1762573703631404883L;

	private final int[] abilIds;
	private int pointsInvested;
	
	public SkillTree(final int[] abilities){
		abilIds = abilities;
	}
	
	public int amtAbils(){
		return abilIds.length;
	}
	
	public int getAbil(final int index){ return abilIds[index]; }
	
	public void addPoints(final int amt){ pointsInvested += amt; }
	
	public void resetPoints(final GamePlayer p){
		pointsInvested = 0;
		for (int i : abilIds) p.forgetSklTreAbil(i);
	}
	
	public int getPoints(){ return pointsInvested; }
}
