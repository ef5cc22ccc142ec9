/*
 * Singleton collision callback that only records that a collision happened. It never clears the
 * flag itself, so a caller clears it with setDidCollide(false) before the check and reads
 * isDidCollide afterwards. All users share the single instance and its flag.
 */
package era.libgdx.game.engine.scenes;

import era.libgdx.game.engine.gamedata.characters.CollisionProcessor;
import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;

class SpawnFruitCollisionProcessor implements CollisionProcessor{

	private static final long serialVersionUID = -1697675181186361058L;
	private boolean didCollide;
	private static SpawnFruitCollisionProcessor ref = new SpawnFruitCollisionProcessor();
	
	private SpawnFruitCollisionProcessor(){
	}
	
	public static SpawnFruitCollisionProcessor getRef(){
		return ref;
	}

	/**
	 * @return the didCollide
	 */
	public boolean isDidCollide() {
		return didCollide;
	}

	/**
	 * @param didCollide the didCollide to set
	 */
	public void setDidCollide(boolean didCollide) {
		this.didCollide = didCollide;
	}

	@Override
	public void processCollision(GameCharacterBasic mover, GameCharacterBasic bumped) {
		didCollide = true;
	}

	
	
	
}
