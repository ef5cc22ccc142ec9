/*
 * Contract for objects that a GameCharacterBasic can pick up, carry, throw or set down.
 * Implementers get a callback for each phase of that cycle and per-frame updates while held or
 * thrown. They report their lifter and weight, and also what they themselves are lifting, with its
 * stack weight and level.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public interface Liftable {
	public void onThrowStart();
	public void updateThrow(float delta,TiledMapTileLayer collisionLayer);
	public void onThrowEnd();
	public void onLifted(GameCharacterBasic lifter); //caller for when you get lifted
	public void updateBeingHeld(float delta);   //caller for while you are being held
	public void onPlaceDown();
	public int getLiftedHeight();
	public boolean isLifted();
	public boolean inAir();
	public GameCharacterBasic getLifter();
	public float getLiftableWeight();
	public void liftObj(GameCharacterBasic lifter);
	public void throwItem();
	public void placeItem();
	public GameCharacterBasic getLiftedObj();
	public GameCharacterBasic setLiftedObj(GameCharacterBasic liftedObj);

	public float getLiftingStrength();
	public float getLiftedStackWeight();
	public int getLiftedLevel();
	
}
