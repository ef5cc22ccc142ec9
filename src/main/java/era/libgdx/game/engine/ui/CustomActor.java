/*
 * Contract for actors that draw themselves into a given Batch.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

interface CustomActor{
	void render(Batch batch);
}
