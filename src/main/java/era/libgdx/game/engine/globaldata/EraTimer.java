/*
 * Counts elapsed time toward a duration while active, calling onStartTimer and onEndTimer hooks
 * that subclasses override.
 */
package era.libgdx.game.engine.globaldata;

import era.libgdx.game.engine.gamedata.characters.GameData;

public class EraTimer extends GameData {
	private boolean active;
	private float timer, duration;
	
	private static final long serialVersionUID = -686799274260408613L;
	
	public void startTimer(float duration){
		startHelper(duration, false);
	}
	
	private void startHelper(float duration, boolean forceRestart){
		// A plain start is ignored while running, so repeated calls don't reset progress;
		// restartTimer bypasses this.
		if ( !forceRestart && isActive() ) return;
		
		timer = 0;
		this.duration = duration;
		active = true;
		onStartTimer(duration);
	}
	
	public void restartTimer(float duration){
		startHelper(duration, true);
	}
	
	
	public void endTimer(){
		timer = 0;
		active = false;
		onEndTimer();
	}
	
	protected void onEndTimer(){}
	protected void onStartTimer(float duration){}
	
	
	public void updateTimer(float delta){
		if ( active ){
			// The end check comes before adding delta: duration 1 with delta 0.4 reaches 0.4, 0.8,
			// 1.2, then ends on the fourth call.
			if ( timer > duration) endTimer();
			else timer += delta;
		}
	}
	
	
	
	public boolean isActive() {
		return active;
	}

	public float getTimer() {
		return timer;
	}

	public float getDuration() {
		return duration;
	}

	
}
