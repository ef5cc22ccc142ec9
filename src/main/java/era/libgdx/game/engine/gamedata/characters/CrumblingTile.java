/*
 * A ghost tile with a fixed low screen z that marks itself destroyed when its scale timer ends. It
 * never checks for fall tiles, and it writes its position fields directly.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.EraTimer;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class CrumblingTile extends GameCharacterBasic {

	public CrumblingTile(GlobalGameIDGen idGen) {
		super(idGen,false);
		setGhost(true);
		setDefaultIsGhost(true);
	}

	private static final long serialVersionUID = 8237490851016968883L;

	@Override
	protected EraTimer initScaleTimer() {
		return new ScaleTimer();
	}
	
	/**
	 * As an inner class, the timer can reach its tile, so the end of scaling is what destroys the
	 * tile.
	 */
	private class ScaleTimer extends EraTimer {
		private static final long serialVersionUID = 759209398046276195L;

		@Override 
		protected void onEndTimer() {
			super.onEndTimer();
			CrumblingTile.this.setDestroyed(true);
		}
	}
	
	@Override
	protected boolean checkOnFallTile() {
		return false;
	}
	
	@Override
	public float getScreenZ(int index) {
		return -2.001E06F;
	}
	
	@Override
	public void setX(float f) {x=f;}
	@Override
	public void setY(float f) {y=f;}
	
}
