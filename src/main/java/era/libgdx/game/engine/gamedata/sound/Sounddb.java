/*
 * Maps integer sound ids to internal audio file paths and loads each libGDX Sound only once,
 * caching it in a static array indexed by id. Sounds can be played freely, where each call starts
 * a new overlapping instance, or as a "singleton", where soundInstances remembers one instance id
 * per sound (-1 meaning none) so that later calls resume or pause that same instance.
 * onStaticDataCreated has to run before any singleton call: Java fills a new long array with 0,
 * not -1, so until then every slot looks like an existing instance. disposeAllSounds releases
 * every loaded Sound and drops the cache.
 */
package era.libgdx.game.engine.gamedata.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class Sounddb {
	// sound effects
	public static final int CAMPFIRE_SOUND = 1;
	
	// music
	public static final int THEME1 = 2;
	
	public static final int RAIN1 = 3;
	public static final int BOWFIREARROW = 4;
	public static final int HAMMER1 = 5;
	public static final int PARRY1 = 6;

	public static final int LASER1 = 7;

	public static final int BOWTENSION = 8;

	public static final int STARTFIRE = 9;

	public static final int WATERSPLASH = 10;

	public static final int CAVERNBGM = 11;

	public static final int WINDBGM = 12;

	public static final int FORESTBGM = 13;

	public static final int SHIELDBLOCK = 14;

	public static final int CHOP = 15;

	public static final int GATHER_BAREHANDED = 16;

	public static final int SE_GRUNT = 17;

	public static final int CHEST_OPENING = 18;

	public static final int SWORDSWIPE = 19;

	public static final int CAVEBAT = 20;

	public static final int FLUTE1 = 21;

	public static final int PUNCH = 22;

	public static final int SWORDHIT = 23;

	public static final int GHOSTBGM1 = 24;

	public static final int GHOSTBGM2 = 25;

	public static final int OCEANBGM = 26;

	public static final int WATERWALK = 27;

	public static final int GHOSTSIREN = 28;

	public static final int GHOSTVOICE1 = 29;

	public static final int COOKING1 = 30;

	public static final int EAT1 = 31;

	public static final int GULP = 32;

	public static final int EXPLOSION1 = 33;

	public static final int RM_THIS = -1;
	
	// add new values here

	public static final int AMT_GAME_SOUNDS = 35;
	
	/**
	 * Indexed directly by sound id and sized 35, so ids 1 to 33 fit; slots 0 and 34 have no path
	 * and stay null.
	 */
	private static Sound[] sounds = new Sound[AMT_GAME_SOUNDS];

	/**
	 * Loads the sound through the cache if needed and returns the instance id from Sound.play,
	 * which stopSound and the singleton methods use to control this particular playback.
	 */
	public static long playNewSound(int id, float volume) {
		Sound reg = createSound(id);
		return reg.play(volume);
	}
	
	private static Sound createSound(int id) {
		String path = getPath(id);
		// Ids that getPath does not map, such as RM_THIS (-1) or 0, produce no Sound at all.
		if (path == null) {
			return null;
		}
		
		Sound reg;
		// The file is read only on the first request for an id; later calls reuse the cached
		// Sound.
		if ((reg = sounds[id]) == null) {
			reg = sounds[id] = Gdx.audio.newSound(
					Gdx.files.internal(path));
		}
		
		return reg;
	}

	public static void playSingletonSound(int id, boolean loop) {
		playSingletonSound(id, loop, 1f);
	}
	
	public static void playSingletonSound(int id, boolean loop, float volume) {
		// Resumes only when the sound is loaded and an instance is recorded, so a paused singleton
		// continues from where it stopped instead of starting over.
		if (sounds[id] != null && soundInstances[id] != -1) {
			sounds[id].resume(soundInstances[id]);
		}
		else {
			// The new instance starts at volume 1; the requested volume is applied afterwards at
			// the end of the method, on both branches.
			soundInstances[id] = playNewSound(id, 1f);
			
			// playNewSound has stored the loaded Sound in sounds[id] through createSound, so this
			// slot is filled here.
			sounds[id].setLooping(soundInstances[id], loop);
		}
		
		sounds[id].setVolume(soundInstances[id], volume);
	}
	
	/**
	 * Gives -1 while no singleton instance exists for that id, once onStaticDataCreated has reset
	 * the array.
	 */
	public static long getSingletonSoundInstanceId(int SounddbId) {
		return soundInstances[SounddbId];
	}

	public static void stopSound(int id, long soundinstanceid) {
		Sound reg = sounds[id];
		// Does nothing for a sound that was never loaded.
		if (reg != null) {
			reg.stop(soundinstanceid);
		}
	}

	public static void update(float delta) {
	}
	
	public static void pauseSingletonSound(int id) {
		Sound s = sounds[id];
		// Pausing keeps the instance id in soundInstances, so the next playSingletonSound resumes
		// it.
		if (s != null && soundInstances[id] != -1 ) {
			s.pause(soundInstances[id]);
		}
	}
	
	public static void triggerSingletonSound(
		int id, boolean onOrOff, boolean loop) {
		triggerSingletonSound(id, onOrOff, loop, 1f);
	}
	
	/**  A Nice Trigger Call to Form Repeated Checks on a Sound
	 * 
	 * @param id
	 * @param onOrOff
	 * @param loop
	 * @param volume
	 */
	public static void triggerSingletonSound(
			int id, boolean onOrOff, boolean loop, float volume) {
		// Suited to being called on every update with the current condition: true starts or
		// resumes the single instance and false pauses it, so repeated calls never stack up
		// copies.
		if (onOrOff)
			playSingletonSound(id, loop, volume);
		else
			pauseSingletonSound(id);
	}

	/**
	 * Returns null for any id without a case, and createSound relies on that to skip loading.
	 */
	public static String getPath(int id) {
		switch (id) {
		
		case CAMPFIRE_SOUND : return "se_fire1.ogg";
		case THEME1 : return "se_song1.ogg";
		case RAIN1 : return "se_rain1.ogg";
		case BOWFIREARROW : return "se_bowfirearrow.mp3";
		case HAMMER1 : return "se_hammer1.ogg";
		case PARRY1 : return "se_parry.mp3";
		case LASER1 : return "se_laser.ogg";
		case BOWTENSION: return "se_bowpullback.ogg";
		case STARTFIRE: return "se_startfire.ogg";
		case WATERSPLASH: return "se_watersplash.ogg";
		case CAVERNBGM: return "se_cavernbgm.ogg";
		case WINDBGM: return "se_windbgm.ogg";
		case FORESTBGM: return "se_forestbgm.ogg";
		case SHIELDBLOCK: return "se_shieldblock.ogg";
		case CHOP: return "se_chop.ogg";
		case GATHER_BAREHANDED: return "se_gatherbarehand.ogg";
		case SE_GRUNT: return "se_grunt.ogg";
		case CHEST_OPENING: return "se_chestopening.ogg";
		case SWORDSWIPE: return "se_swordswipe.ogg";
		case CAVEBAT: return "se_bat2.ogg";
		case FLUTE1: return "se_flute1.ogg";
		case PUNCH: return "se_punch.ogg";
		case SWORDHIT: return "se_swordhit.ogg";
		case GHOSTBGM1: return "se_ghostbgm1.ogg";
		case GHOSTBGM2: return "se_ghostbgm2.ogg";
		case OCEANBGM: return "se_oceanbgm.ogg";
		case WATERWALK: return "se_waterwalk.ogg";
		case GHOSTSIREN: return "se_ghostsiren.ogg";
		case GHOSTVOICE1: return "se_ghostvoice.ogg";
		case COOKING1: return "se_cooking1.ogg";
		case EAT1: return "se_eat1.ogg";
		case GULP: return "se_gulp.ogg";
		case EXPLOSION1: return "se_explosion1.ogg";
		}
		
		return null;
	}

	public static void pauseAllSounds() {
		int len = sounds.length;
		// Visits every cache slot; pauseSingletonSound itself skips slots that are not loaded or
		// have no recorded instance.
		for (int i = 0; i < len; i++) {
			pauseSingletonSound(i);
		}
	}
	
	public static void disposeAllSounds() {
		int len = sounds.length;
		for (int i = 0; i < len; i++) {
			Sound reg;
			if ((reg = sounds[i]) != null) {
				reg.dispose();
			}
		}
		// The array itself is released as well, not just the Sounds in it.
		sounds = null;
	}

	/**
	 * Holds one playback instance id per sound id, in the same indexing as sounds.
	 */
	private static long[] soundInstances = new long[AMT_GAME_SOUNDS]; // -1 means not playing

	public static void onStaticDataCreated() {
		// Runs before the reset below so that instances from the old ids are paused instead of
		// being forgotten while still playing.
		pauseAllSounds();
		
		int len = soundInstances.length;
		for (int i = 0; i < len; i++)
			soundInstances[i] = -1;
		
		// Loads the rain and wind sounds in advance so their cache slots are already filled.
		sounds[RAIN1] = Sounddb.createSound(RAIN1);
		sounds[WINDBGM] = Sounddb.createSound(WINDBGM);
	}
}
