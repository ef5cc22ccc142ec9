/*
 * Package-private class whose constructor takes four ints: x, y, w and h.
 */
package era.libgdx.game.engine.scenes;

class Isle {

	Isle(int x, int y, int w, int h) {
		
	}

}
