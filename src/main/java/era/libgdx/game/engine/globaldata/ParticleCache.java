/*
 * Keeps a static registry of pooled libGDX particle effects and runs their lifecycle. addNewEffect
 * lazily loads one template and one ParticleEffectPool per file path. It wraps each obtained
 * effect in a CharacterParticles with an optional parent character and appends it to the shared
 * active list. Each frame, updateEffects advances, restarts or frees every entry, and drawEffects
 * renders them all before restoring normal alpha blending once. A single weather effect lives
 * outside that list and is created, advanced and drawn through its own calls.
 */
package era.libgdx.game.engine.globaldata;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.ReflectionPool;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.settings.GameSettings;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

public class ParticleCache {
	
	/**
	 * Each value serves both as the internal file path to load and as the key into pools and
	 * templates.
	 */
	public static final String
	SINGE = "pe_singe.p",
	FIRE = "pe_fire.p",
	PURPLEAURA = "pe_purpleaura.p",
	BURNER = "pe_burner.p",
	MINING = "pe_rock.p",
	BOMB = "pe_bomb.p",
	BURST1 = "pe_burst1.p",
	DIRT_RUMBLE = "pe_dirtrumble.p",
	DIRT_GLOW = "pe_dirtglow.p",
	SPELL_CHARGE = "pe_spellcharge.p",
	FIRE_PUFF_LARGE = "pe_firepufflarge.p",
	FIRE_PUFF_SMALL = "pe_firepuffsmall.p",
	FIRE_PUFF_MEDIUM ="pe_firepuffmedium.p",
	WEATHER_SNOW = "pe_snow.p",
	WEATHER_RAIN = "pe_rain2.p",
	FAERIE_POOF = "pe_faeriepoof.p",
	BOMB_LARGE = "pe_bomblarge.p",
	ICE_BOMB = "pe_icebomb.p",
	ICE_BOMB_LARGE = "pe_icebomblarge.p",
	KEY_CRYSTAL_BLUE = "pe_keycrystalblue.p",
	KEY_CRYSTAL_RED = "pe_keycrystalred.p",
	BLUE_FIRE = "pe_bluefire.p",
	RED_FIRE = "pe_redfire.p",
	PINK_FIRE = "pe_firepink.p",
	GREEN_FIRE = "pe_firegreen.p",
	WHITE_FIRE = "pe_firewhite.p",
	CYAN_FIRE = "pe_firecyan.p",
	SINGE_ICE = "pe_singeice.p",
	LEAF = "pe_leaf.p",
	BROWN_LEAF = "pe_leafbrown.p",
	RED_LEAF = "pe_leafred.p",		// red leaves
	BOIL_GREEN = "pe_greenboil.p",	// boiling green liquid
	RED_BUBBLES = "pe_bubsred.p",	// red bubbles
	ENERGY_BALL_HIT = "pe_energyballhit.p",
	ROCK_FOUNTAIN = "pe_rockfountain.p";
	
	
	private static ReflectionPool<CharacterParticles> characterParticlePool = new ReflectionPool<CharacterParticles>(CharacterParticles.class,305);
	/**
	 * Entries here are advanced by updateEffects and drawn by drawEffects, and the list size is
	 * the cap checked before any new effect is created.
	 */
	private static LinkedList<CharacterParticles> activeEffects = new LinkedList<CharacterParticles>();
	/**
	 * One pool per effect path, created on first request from the matching entry in templates.
	 */
	private static Hashtable<String, ParticleEffectPool> pools = new Hashtable<String, ParticleEffectPool>();
	private static Hashtable<String, ParticleEffect> templates = new Hashtable<String, ParticleEffect>();
	/**
	 * Never placed in activeEffects, so clearAllEffects, freeAllEffects and destroyAllEffectsFor
	 * leave it alone; only setWeatherEffect(null) frees it.
	 */
	private static CharacterParticles weatherEffect;
	
	/**
	 * Queues only a subset of the paths with GlobalImageCache; addNewEffect does not consult that
	 * queue and loads any path itself the first time it is requested.
	 */
	public static void cacheAllEffects() {
		GlobalImageCache.queueParticleEffect(SINGE);
		GlobalImageCache.queueParticleEffect(FIRE);
		GlobalImageCache.queueParticleEffect(PURPLEAURA);
		GlobalImageCache.queueParticleEffect(BURNER);
		GlobalImageCache.queueParticleEffect(MINING);
		GlobalImageCache.queueParticleEffect(BURNER);
		GlobalImageCache.queueParticleEffect(BOMB);
		GlobalImageCache.queueParticleEffect(BURST1);
		GlobalImageCache.queueParticleEffect(DIRT_RUMBLE);
		GlobalImageCache.queueParticleEffect(DIRT_GLOW);
		GlobalImageCache.queueParticleEffect(SPELL_CHARGE);
		GlobalImageCache.queueParticleEffect(FIRE_PUFF_LARGE);
		GlobalImageCache.queueParticleEffect(FIRE_PUFF_SMALL);
		GlobalImageCache.queueParticleEffect(FIRE_PUFF_MEDIUM);
	}
	
	
	/**
	 * Creates a parentless, play-once effect at x, y; false means only that the active-effect cap
	 * refused it.
	 */
	public static boolean addNewEffect(String particlePath, float x, float y) {
		if (addNewEffect(particlePath, null, true, x, y, true) != null) return true;
		return false;
	}
	public static boolean addNewEffect(String particlePath, GameCharacterBasic gc)
	{
		return addNewEffect(particlePath, gc, false);
	}
	
	/**
	 * The -410 coordinates are applied only when gc is null; with a parent the position is not set
	 * here.
	 */
	public static boolean addNewEffect(String particlePath, GameCharacterBasic gc, boolean onlyOnce)
	{
		if (addNewEffect(particlePath, gc, onlyOnce, -410f, -410f, true) != null) return true;
		return false;
	}
	
	
	/** 
	 * @param particlePath - path of the particle effect file
	 * @param gc - parent object; or null if there is no parent
	 * @param onlyOnce - true to play once, false to allow restarting when done
	 * @param x - position used when gc is null
	 * @param y - position used when gc is null
	 * @param addtoActiveEffects - whether to add the effect to the active effects
	 * @return the new effect, or null if too many effects are active
	 */
	private static CharacterParticles addNewEffect(String particlePath, GameCharacterBasic gc, boolean onlyOnce, float x, float y, boolean addtoActiveEffects) {
		// The test is strictly greater than 305, so with 305 effects active one more is still
		// accepted, and only at 306 is a request refused. The weather request goes through this
		// same check, so asking for weather while the list is full leaves weatherEffect null.
		if (activeEffects.size() > 305) return null;
		ParticleEffectPool efPool = pools.get(particlePath);
		if (efPool == null) {
			ParticleEffect ef = new ParticleEffect();
			ef.load(Gdx.files.internal(particlePath), Gdx.files.internal(""));
			// Initial capacity and maximum are both 305; the maximum limits how many freed effects
			// the pool keeps for reuse.
			efPool = new ParticleEffectPool(ef, 
					305, 305);
			pools.put(particlePath, efPool);
			templates.put(particlePath, ef);
		}
		
		ParticleEffectPool.PooledEffect partiEffect = efPool.obtain();
		if (gc == null) {
			partiEffect.setPosition(x, y);
		}
		CharacterParticles charParticles = new CharacterParticles(partiEffect, efPool, gc, onlyOnce);
		if (addtoActiveEffects)
		activeEffects.add(charParticles);
		return charParticles;
	}
	
	public static void setWeatherEffect(String effectPath) {
		if (effectPath == null) {
			if (weatherEffect != null)
				weatherEffect.free();
			weatherEffect = null;
			return;
		}
		weatherEffect = addNewEffect(effectPath, null, true, -200f, 650, false);
	}
	
	public static boolean isWeatherOn() {
		if (weatherEffect != null) return true;
		return false;
	}
	public static void drawWeatherEffect(Batch batch) {
		if (weatherEffect == null) return;
		ParticleEffectPool.PooledEffect ef = weatherEffect.getEffect();
		// Turning off per-emitter blend cleanup stops each emitter from resetting the batch blend
		// function; the standard alpha blend is set once after drawing instead.
		ef.setEmittersCleanUpBlendFunction(false);
		ef.draw(batch);
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	public static void clearAllEffects()
	{
		while (activeEffects.size() > 0) {
			activeEffects.remove().free();
		}
	}
	
	public static void updateEffects(float delta, boolean updateWeather)
	{
		// The weather advances only when updateWeather is true and is never removed here, even
		// when complete.
		if (weatherEffect != null && updateWeather) weatherEffect.update(delta);
		// remove(i--) steps the index back, so the entry that slid into slot i is not skipped.
		for (int i = 0; i < activeEffects.size(); i++) {
			CharacterParticles charParticles = activeEffects.get(i);
			GameCharacterBasic gc = charParticles.getCharacter();
			ParticleEffectPool.PooledEffect effect = charParticles.getEffect();
			// A destroyed parent that asks for its effects to be removed frees the effect at once,
			// even if it is still running.
			if (gc != null && gc.getDestroyed() == true && gc.removeParticleEffectsFromMapWhenDestroyed() == true) {
				activeEffects.remove(i--); charParticles.free();
			}
			else if (effect.isComplete()) {
				// A finished effect restarts only when it has a parent that wants restarts and it
				// was not made play-once; parentless effects are always freed when complete. A
				// reset effect is not advanced until the next call.
				if (gc != null && gc.isRestartEffectWhenDone() && charParticles.isOnlyOnce() == false) 
				{
					effect.reset();
				}
				else {
					activeEffects.remove(i--); charParticles.free();
				}
			}
			else charParticles.update(delta);
		}
	}
	
	public static void drawEffects(Batch batch, OrthographicCamera camera, Viewport gamePort)
	{
		if (GameSettings.PARTICLE_EFFECTS_ON == false) return;
		// The shared GameSettings.tempOrigVector is overwritten by the projection for each effect
		// drawn.
		Vector3 vec = GameSettings.tempOrigVector;
		if (activeEffects.isEmpty()) return;
		for (CharacterParticles chPartis : activeEffects)
		{
			ParticleEffectPool.PooledEffect ef = chPartis.getEffect();
			ef.setEmittersCleanUpBlendFunction(false);
			BoundingBox bounds = ef.getBoundingBox();
			// Project the effect's center into screen coordinates
			vec.x = bounds.getCenterX();
			vec.y = bounds.getCenterY();
			camera.project(vec);
			float efx = vec.x, efy = vec.y, width = bounds.getWidth(), height = bounds.getHeight();
			ef.draw(batch);
		}
		
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	/**
	 * Idle pooled effects and the template effects with their textures are discarded here; effects still in activeEffects or the weather
	 * effect are not freed.
	 */
	public static void dispose()
	{
		Iterator<ParticleEffectPool> iter = pools.values().iterator();
		ParticleEffectPool.PooledEffect effect;
		ParticleEffectPool pool;
		while (iter.hasNext()) {
			pool = iter.next();
			effect = pool.obtain();
			if (effect != null) effect.free();
			
			pool.clear();
		}
		pools.clear();
		for (ParticleEffect template : templates.values()) {
			template.dispose();
		}
		templates.clear();
	}
	
	public static void destroyAllEffectsFor(GameCharacterBasic gcb) {
		LinkedList<CharacterParticles> effects = activeEffects;
		for (int i = 0; i < effects.size(); i++) {
			CharacterParticles cp = effects.get(i);
			// Matching is by reference, and every entry of that character is removed.
			if (cp.getCharacter() == gcb) {
				effects.remove(i--);
				cp.free();
			}
		}
	}
	
	public static void freeAllEffects() {
		LinkedList<CharacterParticles> effects = activeEffects;
		if (effects == null) return;
		for (int i = 0; i < effects.size(); i++) {
			CharacterParticles particle = effects.get(i);
			particle.free();
			effects.remove(i--);
		}
	}
	
}
