/*
 * Passes a collision to the bumped character's NPC handler, skipping self-collisions, null
 * characters and any pair in which either character is lifted.
 */
package era.libgdx.game.engine.gamedata.characters;

class CollisionProcessorNPC implements CollisionProcessor {
	private static final long serialVersionUID = 5408188976759208534L;

	@Override
	public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
		if(mover==bumped) {return;}
		if(mover==null||bumped==null) {return;}
		if(mover.isLifted()||bumped.isLifted()) {return;} //those lifted are ethereal!
		bumped.onNPCCollide(mover);
	}
}
