/*
 * Runs flocking for battlers grouped by team. Each new Boid adds itself to a static per-team list,
 * and the first boid of a team also creates that team's shared BoidAi. updateBoids, once per
 * frame, goes over every team with two or more boids. For each team it advances the BoidAi timers,
 * then for each living boid it sets steering, pulls velocity toward the center of mass of the
 * others, bounces off one boid or the player that is too close, and blends in the others' average
 * velocity. Per-instance preUpdate and postUpdate run the move-away cooldown, the temporary ghost
 * timer and stuck detection.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class Boid extends GameWorldBattler {

	private static final long serialVersionUID = -2072679372199559354L;

	/**
	 * Starting steering; moveTowardsCenterOfMass overwrites both values every pass and then clamps
	 * each axis to a magnitude between 40 and 110.
	 */
	protected float steerx = 50, steery = 50;

	/**
	 * Shared by every instance and keyed by team; a boid leaves its list only when
	 * moveTowardsCenterOfMass finds it destroyed.
	 */
	protected static HashMap<Integer, ArrayList<Boid>> allBoids = new HashMap<>();

	// per-team flocking parameters
	protected static HashMap<Integer, BoidAi> allBoidAis = new HashMap<>();

	protected ArrayList<Object> nearbyBoids;

	/**
	 * Per-instance spacing used by isTooCloseToAny; the flocking pass uses the team's BoidAi
	 * MAX_CLOSENESS instead.
	 */
	protected float maxCloseness = 48;

	/**
	 * The team is set before registering so it can key the lists. A team's list and its BoidAi are
	 * created together, so every key in allBoids also has a BoidAi, which moveTowardsCenterOfMass
	 * reads without a null check.
	 */
	public Boid(GlobalGameIDGen idGen, int teamType) {
		super(idGen);
		this.setTeam(teamType);
		nearbyBoids = new ArrayList<>();

		ArrayList<Boid> reg = Boid.allBoids.get(teamType);
		if (reg == null) {
			reg = new ArrayList<>();
			Boid.allBoids.put(teamType, reg);
			Boid.allBoidAis.put(teamType, new BoidAi());
		}
		reg.add(this);
	}

	public float getSteerx() {
		return steerx;
	}

	public void setSteerx(float steerx) {
		this.steerx = steerx;
	}

	public float getSteery() {
		return steery;
	}

	public void setSteery(float steery) {
		this.steery = steery;
	}

	@Override
	protected void defaultGcbMovement(float delta, TiledMapTileLayer layer, int layerZ) {
		boolean steady = false;
		if (!steady) {
			super.defaultGcbMovement(delta, layer, layerZ);
		}
	}

	// cooldown between attempts to move away
	protected boolean onTryMoveAwayCooldown = false;
	protected float tryMoveAwayCooldownTimer;
	protected float tryMoveAwayCooldownDuration = 1;

	public boolean isOntryMoveAwayCooldown() {
		return onTryMoveAwayCooldown;
	}

	public void endTryMoveAwayCooldown() {
		this.onTryMoveAwayCooldown = false;
		this.tryMoveAwayCooldownTimer = 0;
	}

	public void startTryMoveAwayCooldown() {
		this.onTryMoveAwayCooldown = true;
		this.tryMoveAwayCooldownTimer = 0;
	}

	/**
	 * The timer counts only while the cooldown is on, and the cooldown ends one call after passing
	 * the duration; with delta 0.4 the timer reads 0.4, 0.8, 1.2, and the fourth call ends it.
	 */
	protected void updateTryMoveAwayCooldown(float delta) {
		if (this.onTryMoveAwayCooldown) {
			if (this.tryMoveAwayCooldownTimer > this.tryMoveAwayCooldownDuration) {
				this.endTryMoveAwayCooldown();
			} else {
				this.tryMoveAwayCooldownTimer += delta;
			}
		}
	}

	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		super.preUpdate(delta, layer, layerZ);
		this.updateTemporaryGhostTimer(delta);
		this.updateTryMoveAwayCooldown(delta);
	}

	public float getMaxCloseness() {
		return maxCloseness;
	}

	public void setMaxCloseness(float maxCloseness) {
		this.maxCloseness = maxCloseness;
	}

	/**
	 * Static entry point that moves every team's flock, meant to be called once per frame and not
	 * once per boid.
	 */
	public static void updateBoids(float delta) {
		moveTowardsCenterOfMass(delta);
	}

	@Override
	protected void applyLiquidMods(TiledMapTileLayer layer) {
		// no liquid modifiers for boids
	}

	public static void moveTowardsCenterOfMass(float delta) {
		float sumx = 0, sumy = 0;
		Set<Integer> keys = allBoids.keySet();
		for (Integer team : keys) {
			ArrayList<Boid> others = allBoids.get(team);
			int len = others.size();
			// Teams of zero or one boid are skipped before their BoidAi is updated, which also
			// keeps the later division by len - 1 away from zero.
			if (len <= 1) {// only 1 boid in team
				continue;
			}
			sumx = 0;
			sumy = 0;
			float sumvx = 0;
			float sumvy = 0;

			Random r = GameSettings.getRand();

			// per-team config
			BoidAi ai = Boid.allBoidAis.get(team);
			// Timers are advanced before the parameters are read, so a mode change such as the end
			// of an attack takes effect in this same frame.
			ai.update(delta);

			boolean CENTER_ON_PLAYER = ai.isCENTER_ON_PLAYER();
			float MAX_CLOSENESS = ai.getMAX_CLOSENESS();
			float MAXVX = ai.getMAXVX();
			float MAXVY = ai.getMAXVY();
			float CENTER_OF_MASS_BIAS_X = ai.getCENTER_OF_MASS_BIAS_X();
			float CENTER_OF_MASS_BIAS_Y = ai.getCENTER_OF_MASS_BIAS_Y();
			float distanceFromPlayer = ai.getDistanceFromPlayer();
			boolean ghostOn = ai.isGhostOn();
			float clumpingBias = ai.getClumpingBias();

			GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
			final float PLAYERX = p.getX();
			final float PLAYERY = p.getY();

			len = others.size();
			// len is read again after pruning, because the inner loop can shrink the list while
			// this loop runs.
			for (int i = 0; i < len; i++) {
				sumx = 0;
				sumy = 0;
				sumvx = 0;
				sumvy = 0;
				// The team's sums are rebuilt in full for each boid, and destroyed boids are
				// removed as they are found, so this pass also does the list cleanup.
				for (int j = 0; j < others.size(); j++) {
					Boid reg = others.get(j);
					if (reg.getDestroyed()) {
						others.remove(j);
						j--;// index shifted by the removal
					} else {
						sumx += reg.getX();
						sumy += reg.getY();

						GameCharacterVelocity v = reg.getVelocity();
						sumvx += v.getX();
						sumvy += v.getY();
					}
				}

				len = others.size();
				// Pruning can leave i past the end or only one boid, and either case ends this
				// team's pass.
				if (i >= len || len <= 1) {
					break;
				}
				Boid reg = others.get(i);
				reg.setNormalAnimSpeed(0.1f);// default anim speed for boids
				reg.setGhost(ghostOn);
				reg.setDefaultIsGhost(ghostOn);

				float regx, regy, xignoringcur;
				float yignoringcur;

				regx = reg.getX();
				regy = reg.getY();
				// Taking the boid's own coordinates off the team sum leaves the sum of the others
				// only.
				xignoringcur = sumx - regx;
				yignoringcur = sumy - regy;

				// Example: boids at x 0, 30 and 60 give sumx 90; for the boid at 0 the average of
				// the others is (90 - 0) / 2 = 45.
				float avgx = ((xignoringcur / (len - 1)) + CENTER_OF_MASS_BIAS_X);
				float avgy = ((yignoringcur / (len - 1)) + CENTER_OF_MASS_BIAS_Y);

				if (CENTER_ON_PLAYER) {// steer straight at the player

					float diffx = PLAYERX - regx;
					float diffy = PLAYERY - regy;
					// Dividing by the larger axis makes that axis exactly plus or minus 1.
					// Example: diffx 30 and diffy -10 give norm 30, so normx is 1 and normy is
					// -1/3; with MAXVX and MAXVY at 180 the steer is 90 and -30, and the clamp
					// below raises -30 to -40.
					float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
					if (Float.compare(norm, 0) == 0) {// avoid division by zero
						norm = 1;
					}
					float normx = diffx / norm;
					float normy = diffy / norm;
					reg.steerx = MAXVX / 2 * normx;
					reg.steery = MAXVY / 2 * normy;
				} else {
					// steerBoids changes the team's shared STEERX and STEERY, so every boid in
					// this branch gets the same steering.
					steerBoids(reg, MAXVX, MAXVY, avgx, avgy, r, ai);
					reg.steerx = ai.getSTEERX();
					reg.steery = ai.getSTEERY();
				}

				// keep steering magnitude within [MINS, MAXS] on each axis
				float MINS = 40;
				float MAXS = 110;
				float fregx = reg.getSteerx();
				float fregy = reg.getSteery();
				if (Math.abs(fregx) > MAXS) {
					reg.setSteerx(MAXS * (fregx < 0 ? -1 : 1));
				} else if (Math.abs(fregx) < MINS) {
					reg.setSteerx(MINS * (fregx < 0 ? -1 : 1));
				}
				if (Math.abs(fregy) > MAXS) {
					reg.setSteery(MAXS * (fregy < 0 ? -1 : 1));
				} else if (Math.abs(fregy) < MINS) {
					reg.setSteery(MINS * (fregy < 0 ? -1 : 1));
				}

				GameCharacterVelocity vel = reg.getVelocity();
				// Average velocity of the other boids, used at the end for alignment.
				float avgvx = (sumvx - vel.getX()) / (len - 1);
				float avgvy = (sumvy - vel.getY()) / (len - 1);

				// Called for each boid with the center of mass of that boid's neighbours; the
				// atkPlayer and cooldown checks inside stop it from starting an attack again.
				ai.determineStartAttackingPlayer(avgx, avgy, PLAYERX, PLAYERY);

				// Speed caps are taken from BoidAi every frame, so attack mode's 180 applies at
				// once.
				vel.setMaxSpeedX(MAXVX);
				vel.setMaxSpeedY(MAXVY);

				// clump towards the team's center of mass
				reg.setVelocitySlightlyTowards(vel, regx, regy, avgx, avgy, reg.accelX(), reg.accelY(), clumpingBias * 1f);

				// Steering is added at 80 percent strength on top of the clumping pull.
				float STEER_BIAS = 0.8f;
				vel.setX(vel.getX() + reg.getSteerx() * STEER_BIAS);
				vel.setY(vel.getY() + reg.getSteery() * STEER_BIAS);

				// bounce off the first boid (or the player) that is too close
				for (Boid b : others) {
					if (b == reg) {
						continue;
					}

					// The other boid is checked first at MAX_CLOSENESS; if it is not close, the
					// player is checked at distanceFromPlayer, so a nearby player triggers a
					// bounce at the first boid that is not close.
					GameCharacterBasic gcb = b;
					float closeness = MAX_CLOSENESS;
					if (!reg.wbatClose(gcb, closeness)) {
						gcb = p;
						closeness = distanceFromPlayer;
						if (!reg.wbatClose(p, distanceFromPlayer)) {
							continue;
						}
					}

					// The pull toward the target, followed by the sign flip below, turns into a
					// push away; the player gets the full bias of 1 and another boid gets 0.5.
					reg.setVelocitySlightlyTowards(vel, regx, regy, gcb.getX(), gcb.getY(), reg.accelX(), reg.accelY(), gcb == p ? 1f : 0.5f);

					vel.setX(vel.getX() * -1 + (reg.getSteerx() * STEER_BIAS));
					vel.setY(vel.getY() * -1 + (reg.getSteery() * STEER_BIAS));
					break;// only applies to one collision
				}

				// Alignment adds one sixteenth of the others' average velocity; for example an
				// average of 32 adds 2.
				vel.setX(vel.getX() + avgvx * 0.0625f);
				vel.setY(vel.getY() + avgvy * 0.0625f);
			}

		}

	}

	/**
	 * Changes the team's shared steering and not the boid passed in. A random kick of plus or
	 * minus 35 per axis comes with odds of 1 in 5150 per call, and the result is capped at the
	 * team's max speed.
	 */
	protected static void steerBoids(Boid b, float MAXVX, float MAXVY, float avgx, float avgy, Random r, BoidAi ai) {
		int steerVal = 60;
		if (r.nextInt(2500 + 2650) < 1) {
			ai.STEERX += (steerVal - 25) * (r.nextBoolean() ? 1 : -1);
			ai.STEERY += (steerVal - 25) * (r.nextBoolean() ? 1 : -1);

		}

		if (Math.abs(ai.STEERX) > MAXVX) {
			ai.STEERX = ai.STEERX < 1 ? MAXVX * -1 : MAXVX;
		}

		if (Math.abs(ai.STEERY) > MAXVY) {
			ai.STEERY = ai.STEERY < 1 ? MAXVY * -1 : MAXVY;
		}

		// Example: a width of 800 gives bounds of 200 and 600, and a flock center outside them is
		// steered back at 60 toward the middle.
		int w = CurrentScene.getCurrentMapWidth();
		int h = CurrentScene.getCurrentMapHeight();
		int minboundx = w / 4;
		int maxboundx = w - (w / 4);

		int minboundy = h / 4;
		int maxboundy = h - (h / 4);

		// push the flock back towards the middle half of the map
		if (avgx < minboundx) {
			ai.STEERX = 60;
		} else if (avgx > maxboundx) {
			ai.STEERX = -60;
		}
		if (avgy < minboundy) {
			ai.STEERY = 60;
		} else if (avgy > maxboundy) {
			ai.STEERY = -60;
		}
	}

	/**
	 * While set, this makes isGhost return true whatever the superclass says, and it clears itself
	 * after temporaryGhostDuration.
	 */
	private boolean isTemporaryilyGhost = false;// not permanent
	private float temporaryGhostDuration = 1;
	private float temporaryGhostTimer = 0;

	/**
	 * Ends the ghost on the first call where the timer reaches the duration; with delta 0.5 and a
	 * duration of 1 that is the second call.
	 */
	private void updateTemporaryGhostTimer(float delta) {
		if (!isTemporaryilyGhost) {
			return;
		}
		this.temporaryGhostTimer += delta;
		if (this.temporaryGhostTimer >= this.temporaryGhostDuration) {
			endTemporarilyGhostTimer();
		}
	}

	public boolean isTemporaryilyGhost() {
		return isTemporaryilyGhost;
	}

	/**
	 * Sets the ghost flag and resets its timer, so calling it again extends the ghost for a full
	 * duration.
	 */
	public void restartTemporaryilyGhostTimer() {
		this.isTemporaryilyGhost = true;
		this.temporaryGhostTimer = 0;
	}

	public void endTemporarilyGhostTimer() {
		this.isTemporaryilyGhost = false;
	}

	// position from the last update, used to detect being stuck
	private float nostuckoldx, nostuckoldy;
	private float nostuckduration = 2;
	private float nostuckTimer;

	/**
	 * Stuck detection compares the position with the last frame's position by exact float
	 * equality. Any movement resets the timer. While the boid stays still and anything collides in
	 * the 3 by 3 grid of 32-pixel cells around it, the timer grows; at 2 seconds the ghost timer
	 * restarts each frame until the boid moves.
	 */
	@Override
	public void postUpdate(float delta, TiledMapTileLayer layer) {
		super.postUpdate(delta, layer);

		final float X = this.getX();
		final float Y = this.getY();

		final int range = 1;
		final int W = 32;
		final int H = 32;
		if ((Float.compare(nostuckoldx, X) == 0 && Float.compare(nostuckoldy, Y) == 0)) {
			// not moving: if touching something for long enough, become a ghost for a while
			boolean isCollidingAnything = false;
			for (int i = -range; i <= range; i++) {
				for (int j = -range; j <= range; j++) {
					// The break leaves only the inner loop; the outer loop keeps going, but the
					// flag stays true.
					if (checkSpriteCollisions((int) X + (W * i), (int) Y + (H * j), W, H, null)) {
						isCollidingAnything = true;
						break;
					}
				}
			}
			if (isCollidingAnything) {
				this.nostuckTimer += delta;
			}
			if (this.nostuckTimer >= this.nostuckduration) {
				this.restartTemporaryilyGhostTimer();
			}
		} else {
			nostuckTimer = 0;
		}
		// Saved last, so the next call compares against this frame's position.
		nostuckoldx = X;
		nostuckoldy = Y;
	}

	@Override
	public boolean isGhost() {
		return this.isTemporaryilyGhost() ? true : super.isGhost();
	}

	/**
	 * Adds (abs(v) + acceleration) times the unit direction times bias on each axis. Example: vx
	 * -20, acceleration 10, target to the right and bias 0.35 add 30 * 0.35 = 10.5, giving -9.5.
	 */
	public void setVelocitySlightlyTowards(GameCharacterVelocity vel, float curx, float cury, float towardsx, float towardsy, float accelerationx, float accelerationy, float bias) {
		final float vx = vel.getX();
		final float vy = vel.getY();
		float diffx = towardsx - curx;
		float diffy = towardsy - cury;
		float norm = Math.max(Math.abs(diffx), Math.abs(diffy));
		if (Float.compare(norm, 0) == 0) {// avoid division by zero
			norm = 1;
		}
		float normx = diffx / norm;
		float normy = diffy / norm;

		// try to move towards
		vel.setX(vel.getX() + ((Math.abs(vx) * normx) + (accelerationx * normx)) * bias);
		vel.setY(vel.getY() + ((Math.abs(vy) * normy) + (accelerationy * normy)) * bias);
	}

	public static void ensureDistanceFromOtherBoids(float delta) {
	}

	/**
	 * True if any Boid in the buffer on the same team is within this boid's own maxCloseness;
	 * other objects are skipped, and an empty buffer gives false.
	 */
	protected boolean isTooCloseToAny(ArrayList<Object> buf) {
		for (Object obj : buf) {
			if (!(obj instanceof Boid)) {
				continue;
			}
			Boid reg = (Boid) obj;
			if (!reg.isOnSameTeam(this)) {
				continue;
			}
			if (this.wbatClose(reg, this.maxCloseness)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Per-team tuning and a mode machine with normal, spread-out and attack modes plus cooldowns.
	 * As a non-static inner class, each instance is tied to the Boid whose constructor created it.
	 */
	class BoidAi extends GameData {
		private static final long serialVersionUID = -5754850247239324181L;
		protected boolean CENTER_ON_PLAYER = false;
		protected float MAX_CLOSENESS = 22;
		protected float MAXVX = 100;
		protected float MAXVY = 100;
		protected final float CENTER_OF_MASS_BIAS_X = 0;
		protected final float CENTER_OF_MASS_BIAS_Y = 0;
		/**
		 * 120, the same value endAtkPlayer restores.
		 */
		protected float distanceFromPlayer = 2 * 60;
		protected boolean ghostOn = true;
		protected boolean atkPlayer = false;
		protected boolean isAggressive = true;

		/**
		 * Steering shared by the whole team; steerBoids changes it and the flocking pass copies it
		 * to each boid.
		 */
		protected float STEERX = 60;

		public float getSTEERX() {
			return STEERX;
		}

		public void setSTEERX(float sTEERX) {
			STEERX = sTEERX;
		}

		public float getSTEERY() {
			return STEERY;
		}

		public void setSTEERY(float sTEERY) {
			STEERY = sTEERY;
		}

		public boolean isAggressive() {
			return isAggressive;
		}

		public void setAggressive(boolean isAggressive) {
			this.isAggressive = isAggressive;
		}

		protected float STEERY = 60;

		protected float clumpingBias = 0.35f;

		public boolean isCENTER_ON_PLAYER() {
			return CENTER_ON_PLAYER;
		}

		public void setCENTER_ON_PLAYER(boolean cENTER_ON_PLAYER) {
			CENTER_ON_PLAYER = cENTER_ON_PLAYER;
		}

		public float getMAX_CLOSENESS() {
			return MAX_CLOSENESS;
		}

		public void setMAX_CLOSENESS(float mAX_CLOSENESS) {
			MAX_CLOSENESS = mAX_CLOSENESS;
		}

		public float getMAXVX() {
			return MAXVX;
		}

		public void setMAXVX(float mAXVX) {
			MAXVX = mAXVX;
		}

		public float getMAXVY() {
			return MAXVY;
		}

		public void setMAXVY(float mAXVY) {
			MAXVY = mAXVY;
		}

		public float getDistanceFromPlayer() {
			return distanceFromPlayer;
		}

		public void setDistanceFromPlayer(float distanceFromPlayer) {
			this.distanceFromPlayer = distanceFromPlayer;
		}

		public boolean isGhostOn() {
			return ghostOn;
		}

		public void setGhostOn(boolean ghostOn) {
			this.ghostOn = ghostOn;
		}

		public boolean isAtkPlayer() {
			return atkPlayer;
		}

		public void setAtkPlayer(boolean atkPlayer) {
			this.atkPlayer = atkPlayer;
		}

		public float getClumpingBias() {
			return clumpingBias;
		}

		public void setClumpingBias(float clumpingBias) {
			this.clumpingBias = clumpingBias;
		}

		public float getCENTER_OF_MASS_BIAS_X() {
			return CENTER_OF_MASS_BIAS_X;
		}

		public float getCENTER_OF_MASS_BIAS_Y() {
			return CENTER_OF_MASS_BIAS_Y;
		}

		private float atkPlayerTimer;
		private float atkPlayerDuration;

		/**
		 * Switches the team to chasing: it heads straight for the player at speed 180, with tight
		 * spacing, weaker clumping and zero base steering.
		 */
		protected void startAtkPlayer(float duration) {
			this.atkPlayerTimer = 0;
			this.atkPlayerDuration = duration;// atk player during this time
			this.atkPlayer = true;
			this.CENTER_ON_PLAYER = true;
			this.MAXVX = 180;
			this.MAXVY = 180;
			this.MAX_CLOSENESS = 5;
			this.ghostOn = true;

			this.STEERX = 0;
			this.STEERY = 0;

			this.distanceFromPlayer = 0;

			this.clumpingBias = 0.15f;
		}

		/**
		 * Starts the 4-second attack cooldown and restores the normal settings, so
		 * determineStartAttackingPlayer cannot start a new attack right away.
		 */
		protected void endAtkPlayer(Random r) {
			this.startNextAtkCooldown();

			this.atkPlayer = false;
			this.clumpingBias = 0.35f;
			this.CENTER_ON_PLAYER = false;
			this.MAXVX = 100;
			this.MAXVY = 100;

			// Random steering from -24 to 24 per axis; the per-boid clamp then lifts any magnitude
			// below 40 up to 40.
			this.STEERX = r.nextInt(25) * (r.nextBoolean() ? 1 : -1);
			this.STEERY = r.nextInt(25) * (r.nextBoolean() ? 1 : -1);

			this.MAX_CLOSENESS = 22;
			this.ghostOn = true;

			this.distanceFromPlayer = 120;
		}

		protected void updateAtkPlayerTimer(float delta) {
			if (this.atkPlayer) {
				// Uses a strict greater-than, so the attack ends on the first call after the timer
				// passes the duration, which is 10 seconds when started by
				// determineStartAttackingPlayer.
				if (this.atkPlayerTimer > this.atkPlayerDuration) {
					this.endAtkPlayer(GameSettings.getRand());
				} else {
					this.atkPlayerTimer += delta;
				}
			}
		}

		// cooldown between player attacks
		private boolean cooldownBeforeNextAtkPlayer = false;
		private float nextAtkCooldownTimer = 0;
		private float nextAtkCooldownDuration = 4;

		protected void startNextAtkCooldown() {
			this.cooldownBeforeNextAtkPlayer = true;
			this.nextAtkCooldownTimer = 0;
		}

		protected void updateNextAtkCooldownTimer(float delta) {
			if (this.cooldownBeforeNextAtkPlayer) {
				if (this.nextAtkCooldownTimer > this.nextAtkCooldownDuration) {
					this.endAtkCooldown();
				} else {
					this.nextAtkCooldownTimer += delta;
				}
			}
		}

		public boolean isOnAtkCooldown() {
			return this.cooldownBeforeNextAtkPlayer;
		}

		public void endAtkCooldown() {
			this.cooldownBeforeNextAtkPlayer = false;
			this.nextAtkCooldownTimer = 0;
		}

		// same for Spread Out
		private boolean cooldownBeforeNextSpread = false;
		private float nextSpreadCooldownTimer = 0;
		private float nextSpreadCooldownDuration = 5;

		protected void startNextSpreadCooldown() {
			this.cooldownBeforeNextSpread = true;
			this.nextSpreadCooldownTimer = 0;
		}

		protected void updateNextSpreadCooldownTimer(float delta) {
			if (this.cooldownBeforeNextSpread) {
				if (this.nextSpreadCooldownTimer > this.nextSpreadCooldownDuration) {
					this.endSpreadCooldown();
				} else {
					this.nextSpreadCooldownTimer += delta;
				}
			}
		}

		public boolean isOnSpreadCooldown() {
			return this.cooldownBeforeNextSpread;
		}

		public void endSpreadCooldown() {
			this.cooldownBeforeNextSpread = false;
			this.nextSpreadCooldownTimer = 0;
		}

		// call before the boid calculations
		protected void update(float delta) {
			// Timers run before the spread check, so a spread that ended this frame cannot restart
			// in the same frame while its cooldown is on.
			updateAtkPlayerTimer(delta);
			updateNextAtkCooldownTimer(delta);
			this.updateSpreadOutTimer(delta);
			this.updateNextSpreadCooldownTimer(delta);
			this.determineShouldSpreadOut(GameSettings.getRand());
		}

		protected boolean isSpreadOut = false;
		protected float spreadOutTimer = 0;
		protected float spreadOutDuration = 8;

		/**
		 * Odds of 1 in 1000 per team per frame, and only when no attack, spread or spread cooldown
		 * is active; the new spacing ranges from 32 to 91.
		 */
		protected void determineShouldSpreadOut(Random r) {
			if (!atkPlayer && !this.isOnSpreadCooldown() && !isSpreadOut && r.nextInt(1000) < 1) {
				startSpreadingOut(32 + r.nextInt(60));
			}
		}

		protected void updateSpreadOutTimer(float delta) {
			if (isSpreadOut) {
				if (this.spreadOutTimer > this.spreadOutDuration) {
					this.endSpreadOut(GameSettings.getRand());
				} else {
					this.spreadOutTimer += delta;
				}
			}
		}

		protected void startSpreadingOut(int closeness) {
			this.MAX_CLOSENESS = closeness;
			this.isSpreadOut = true;
			this.spreadOutTimer = 0;
		}

		protected void endSpreadOut(Random r) {
			this.spreadOutTimer = 0;
			// Normal spacing comes back as a random value from 18 to 25, not the 22 that
			// endAtkPlayer sets.
			this.MAX_CLOSENESS = 18 + r.nextInt(8);// back to normal
			this.isSpreadOut = false;
		}

		protected void determineStartAttackingPlayer(float avgx, float avgy, float px, float py) {
			// center of mass close enough to the player on both axes
			if (Math.abs(px - avgx) <= 40 * 1 && Math.abs(py - avgy) <= 40 * 1) {
				if (!this.atkPlayer && !this.isOnAtkCooldown()) {
					this.startAtkPlayer(10f);// main atk period
				}
			}
		}

	}

}
