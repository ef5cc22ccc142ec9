/*
 * A flat shadow sprite that follows a character. It sits just below the character on the ground,
 * and while the character is in the air it moves to the character's shadow position and shrinks
 * with the gap.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

public class Shadow extends Wobble {

	private static final long serialVersionUID = 5372222434916782243L;
	protected static final int DEFAULT_SHADOW_Z = -10000000;

	public Shadow(GlobalGameIDGen idgen, GameCharacterBasic following) {
		super(idgen, following);
		setTextureRegionX(0);
		setTextureRegionY(31);
		setSprWidth(32);
		setSprHeight(32);
		setSprAnimVertFrames(1);
		setSprAnimHorzFrames(1);
		setStandingAnimFrame(0);
		setUseDirectionalAnimations(false);
		setCentered(false);
	}
	
	/**
	 * Returns a fixed screen depth, ignoring mapzheight.
	 */
	@Override
	public float getScreenZ(int mapzheight) { return DEFAULT_SHADOW_Z; }
	
	@Override
	public void alignWithFollowing(float delta) {
		super.alignWithFollowing(delta);
		// Grounded means not falling, not hanging and no initial air height. In that case the
		// shadow sits 5 below the follower; otherwise it sits at shadowYLocation.
		if((!following.isFalling() && 
				!following.isHangingInAir() && 
				Float.compare(following.getInitialAirHeight(),0f) == 0)) {
			final float SHADOW_OFF = 5f;
			setY(following.getY() - SHADOW_OFF);
		}
		else {
			setYNoCache(following.shadowYLocation());
		}
	}
	
	@Override
	protected void updateScale(float delta) {
		super.updateScale(delta);
		// Zero initial air height returns early, which also avoids dividing by it below.
		if(Float.compare(following.getInitialAirHeight(),0f) == 0) return;
		final float shadowy = following.shadowYLocation();
		final float fy = following.getY();
		final float minScale = 0.7f;
		final float d = Math.max(fy - shadowy,0f);
		// Example: an initial height of 100 and a gap of 50 give 1 - 50*0.7/100 = 0.65, and a gap
		// equal to the initial height gives 0.3.
		final float pctChange = (1.0f - ((d*minScale)/(following.getInitialAirHeight())));
		setSprScaleX(getSprScaleX()*pctChange);
		setSprScaleY(getSprScaleY()*pctChange);
	}
	
}
