/*
 * A non-player character that acts as a tactical unit: a cursor click makes it the selected unit
 * in Tactics, shows a "Unit Selected" popup above it, and then passes on to the normal click
 * handling of the character class. simpleStatNames holds six stat labels that no code in this
 * class reads.
 */
package era.libgdx.game.engine.gamedata.tactics;

import era.libgdx.game.engine.gamedata.characters.GameCharacterBasic;
import era.libgdx.game.engine.gamedata.characters.GameCharacterNPC;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.Hud;

public class Unit extends GameCharacterNPC {
	private static String[] simpleStatNames = {
			"Hp",
			"Mp",
			"Attack",
			"Def",
			"M. Atk",
			"M. Def",
	};
	
	private static final long serialVersionUID = 5808002033623111012L;

	public Unit(GlobalGameIDGen idGen) {
		super(idGen);
	}
	
	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud) {
		// Selecting the unit here is what lets the next tryMovingUnit call give it a path.
		Tactics.setCurUnit(this);
		CurrentScene.addPopupText("Unit Selected", 
				(int) this.getCenterX(), (int) this.getAboveY()
				, 2f, 1, 1, 1, 1);

		// The value returned is whatever the parent class's click handling decides.
		return super.onCursorClickedOn(cursor, hud);
	}
	
}
