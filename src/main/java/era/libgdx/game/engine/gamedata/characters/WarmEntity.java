package era.libgdx.game.engine.gamedata.characters;

/**an entity that can provide warmth, like fire or heated rocks.*/
public interface WarmEntity {	
	public boolean isProvidingWarmth();
	
	public float getWarmthFactor();
	/**
	 * Fallback warmth value available to implementers.
	 */
	public static final float DEFAULT_WARMTH_FACTOR = 10.0F;
}
