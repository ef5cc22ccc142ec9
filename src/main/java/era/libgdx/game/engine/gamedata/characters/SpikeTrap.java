/*
 * A non-targetable battler trap that reacts when characters step on it. When the player bumps it,
 * it can play a particle effect, bounces the player, can slow them, and applies its item. The
 * player is then recorded in collidedRecently so repeated bumps do nothing. NPC collisions apply
 * the item on every call, with no guard. The spikes frame shows while triggered. preUpdate
 * advances the timer until spikesUpDuration is reached, and stopShowingSpikes then restores the
 * idle frame and empties collidedRecently, so the player can trigger the trap again.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.ParticleCache;

import java.util.ArrayList;

class SpikeTrap extends GameWorldBattler {
	private static final long serialVersionUID = 7874200617915877313L;
	
	/**
	 * Every flag is true, and this array is passed to each useItem call.
	 */
	private boolean[] styles = new boolean[] { true, true, true, true, true, true, true };
	private float spikesUpTimer = 0;
	private float spikesUpDuration = 1f;
	private boolean triggered = false;
	private String effectOnTriggered;
	private float slowAmt;
	private float slowDuration;
	protected ArrayList<GameCharacterBasic> collidedRecently = new ArrayList<GameCharacterBasic>();
	private int triggeredStandingFrame;
	private int untriggeredStandingFrame;
	


	public SpikeTrap(GlobalGameIDGen idGen) {
		super(idGen);
	}

	
	@Override
	protected void preUpdate(float delta, TiledMapTileLayer layer, int layerZ) {
		super.preUpdate(delta, layer, layerZ);
		// The timer only advances while the spikes are up.
		if (triggered) {
			updateSpikesUpTimer(delta);
		}
	}


	/** Never allow NPCs to attack this **/
	@Override
	public boolean isTargetable() {
		return false;
	}
	
	public float getSlowAmt() {
		return slowAmt;
	}

	public void setSlowAmt(float slowAmt) {
		this.slowAmt = slowAmt;
	}

	public float getSlowDuration() {
		return slowDuration;
	}

	public void setSlowDuration(float slowDuration) {
		this.slowDuration = slowDuration;
	}



	/**
	 * Retraction comes one call after the timer reaches the duration. Example: duration 1 and
	 * delta 0.4 give 0.4, 0.8 and 1.2, and the fourth call sees 1.2 >= 1 and stops.
	 */
	protected void updateSpikesUpTimer(float delta) {
		if (spikesUpTimer >= spikesUpDuration) {
			stopShowingSpikes();
		} else {
			spikesUpTimer += delta;
			setStandingAnimFrame(triggeredStandingFrame);
		}
	}
	

	public void stopShowingSpikes() {
		spikesUpTimer = 0;
		triggered = false;
		// Emptying the list lets players who were bounced earlier trigger the trap again.
		collidedRecently.clear();
		setStandingAnimFrame(untriggeredStandingFrame);
	}

	
	protected void showSpikesUp() {
		spikesUpTimer = 0;
		triggered = true;
		setStandingAnimFrame(triggeredStandingFrame);
	}
	
	public String getEffectOnTriggered() {
		return effectOnTriggered;
	}


	public void setEffectOnTriggered(String effectOnTriggered) {
		this.effectOnTriggered = effectOnTriggered;
	}


	public float getSpikesUpDuration() {
		return spikesUpDuration;
	}


	public void setSpikesUpDuration(float spikesUpDuration) {
		this.spikesUpDuration = spikesUpDuration;
	}

	
	public int getTriggeredStandingFrame() {
		return triggeredStandingFrame;
	}


	public void setTriggeredStandingFrame(int triggeredStandingFrame) {
		this.triggeredStandingFrame = triggeredStandingFrame;
	}


	public int getUntriggeredStandingFrame() {
		return untriggeredStandingFrame;
	}


	public void setUntriggeredStandingFrame(int untriggeredStandingFrame) {
		this.untriggeredStandingFrame = untriggeredStandingFrame;
	}


	@Override
	public void onPlayerBumped(GamePlayer p) {
		super.onPlayerBumped(p);
		// The guard is an identity-or-equals check against the players already recorded.
		if (!collidedRecently.contains(p)) {
			if (effectOnTriggered!=null) {
				ParticleCache.addNewEffect(effectOnTriggered, this.getCenterX(),this.getCenterY());
			}
			//Bounce them
			p.jumpInPlace();
			//Add to list so they aren't instantly retriggered
			collidedRecently.add(p);
			// The spikes are shown, and the timer that later empties collidedRecently is started,
			// only when the trap draws its standing frame only.
			if (this.isOnlyDrawStandingFrame()) {
				showSpikesUp();
			}

			// Float.compare treats -0.0f as different from 0, so only positive zero skips the
			// slow.
			if (Float.compare(slowAmt, 0)!=0) {
				// slowAmt is passed as both of the first two arguments.
				p.setToFrozen(slowAmt, slowAmt, slowDuration);
			}
			
			//Use Item
			useItem(p, null, true, styles);
		}
	}
	
	/**
	 * NPCs have no recent-collision guard, so the item is used on every collision call. The player
	 * is left to onPlayerBumped.
	 */
	@Override
	public boolean onNPCCollide(GameCharacterBasic other) {
		boolean r = super.onNPCCollide(other);
		// Players and non-NPC characters get only the base result, and the player is handled in
		// onPlayerBumped.
		if (!(other instanceof GameCharacterNPC) || other instanceof GamePlayer) return r;
		if (this.isOnlyDrawStandingFrame()) {
			showSpikesUp();
		}

		this.useItem((GameCharacterNPC) other, null, true, styles);
		return r;
	}
	

	@Override
	public boolean onProjectileCollision(GameProjectile proj) {
		return false;
	}


	/**
	 * The depth is fixed and ignores id, so the trap always sorts at this depth.
	 */
	@Override
	public float getScreenZ(int id) {
		return -9999995f;
	}
}
