/*
 * Marks the mover as on a boat when it bumps a BoatHull; other bumped characters change nothing.
 */
package era.libgdx.game.engine.gamedata.characters;

class CampfireCollisonProc implements CollisionProcessor{

	private static final long serialVersionUID = 3198186628923428592L;
	
	@Override
	public void processCollision(GameCharacterBasic mover,
			GameCharacterBasic bumped) {
		if(bumped instanceof BoatHull){
			mover.setOnBoat((BoatHull)bumped);
		}
	}

}
