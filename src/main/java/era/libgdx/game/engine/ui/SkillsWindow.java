/*
 * Text window listing the global player's level and experience for each crafting skill. It caches
 * each skill's last shown experience in oldExps. update rebuilds the text only when any cached
 * value differs, while show always rebuilds before showing.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.utils.Align;

import era.libgdx.game.engine.gamedata.characters.GamePlayer;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameData;

class SkillsWindow extends WindowText {

	private float[] oldExps;
	
	public SkillsWindow(int x, int y, int w, int h, String text) {
		super(x, y, w, h, text);
		init();
	}

	public SkillsWindow(int x, int y, String text) {
		super(x, y, text);
		init();
	}
	
	private void init(){
		setAlignment(Align.left);
		oldExps = new float[GameSettings.AMOUNT_CRAFTING_SKILLS];
		
		final int len = GameSettings.AMOUNT_CRAFTING_SKILLS;
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		float[] oldExps = this.oldExps;
		
		for(int i = 0 ; i < len; ++i){
			oldExps[i] = p.getSkillExp(i);
		}
	}
	
	/**
	 * Float.compare is used, so NaN matches NaN but 0.0 and -0.0 count as different.
	 */
	private boolean doOldExpsMatch(GamePlayer p){
		//checks to see if oldExps matches GamePlayer p parameters
		final int len = this.oldExps.length;
		float[] oldExps = this.oldExps;
		
		for(int i = 0 ; i < len; ++i){
			if(Float.compare(oldExps[i], p.getSkillExp(i)) != 0){
				//difference in exp
				return false;
			}
		}
		
		return true;
	}
	
	@Override
	public void update() {
		final GamePlayer p = GlobalGameData.getGlobalRef().getPlayer();
		if(!doOldExpsMatch(p)){
			setTextToPlayerStats(p);
		}
	}
	
	@Override
	public void show() {
		setTextToPlayerStats(GlobalGameData.getGlobalRef().getPlayer());
		super.show();
	}
	
	private void setTextToPlayerStats(GamePlayer p){
		// oldExps stays null until init runs after the superclass constructor returns, so a call
		// made before then leaves the text unchanged.
		if(oldExps == null){
			return;
		}
		
		com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();	
		// The builder is shared from GameSettings, so it is cleared before use.
		builder.delete(0, builder.length);

		final String[] SKILL_NAMES = GameSettings.CRAFTING_SKILL_NAMES;
		final int len = SKILL_NAMES.length;
		
		for(int i = 0 ; i < len; ++i){
			/* sets each line to this:
			 * name Level x (exp exp)
			 * */
			builder.append(SKILL_NAMES[i]).append(" ").append("Level ").append((p.getSkillLevel(i) + 1)).append(" ").append("(")
				.append((oldExps[i] = p.getSkillExp(i))).append(" ").append("exp").append(")")
				.append("\n");
			
		}
		
		setText(builder.toString());
	}

}
