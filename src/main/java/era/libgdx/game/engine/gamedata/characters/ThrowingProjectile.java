/*
 * Projectile that arcs to a point ahead of the thrower along a sine curve and destroys itself when
 * the arc ends, showing a burst effect on collision.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.math.Interpolation;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

class ThrowingProjectile extends GameProjectile
{
	private static final long serialVersionUID = 3885479865493439033L;

	public ThrowingProjectile(GlobalGameIDGen idGen, float x, float y,
			float vx, float vy, int texX, int texY, float duration,
			boolean infront, String effectPath, String texturePath,
			GameWorldBattler user, int appliedItemId, float maxvx, float maxvy)
	{
		super(idGen, x, y, vx, vy, texX, texY, duration, infront, effectPath,
				texturePath, user, appliedItemId, maxvx, maxvy);
		
		onCollideEffectPath = "pe_burst1.p";
		
		final float rate = 1.2f, REDUCE = 0.4f;
		// The target offset is the thrower's and the projectile's velocities summed, scaled by 1.2
		// * 0.4 = 0.48. For example, a combined x velocity of 10 lands 4.8 units ahead.
		startInterpolateToGoalAnim(
				getX() + (user.velocity.getX() + velocity.getX()) * rate * REDUCE,
				getY() + (user.velocity.getY() + velocity.getY()) * rate * REDUCE);
		ignoreLeftHandOnCollide = true;
		ignoreRightHandOnCollide = true;
		interpolateToGoalRate = rate;
		interpolationJumpHeight = 3;
		destroyWhenDoneInterpolation = true;
		
		// Replaces the appliedItemId passed to the superclass constructor with 6.
		this.appliedItemId = 6;
	}
	
	/**
	 * Always returns true.
	 */
	public boolean useMatchingEquipAsAppliedItem()
	{
		return true;
	}
	
	/** Returns the interpolation curve shape to be applied to this projectile during interpolation. */
	protected Interpolation getInterpolationType()
	{
		return Interpolation.sine;
	}

}
