/*
 * A station with no collision that, when clicked, collects every recipe needing a coke oven. It
 * puts them into a new bag sized to the recipe count and opens the recipe window with that bag.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.ui.Hud;

import java.util.ArrayList;

public class CokeOven extends GameCharacterNPC {

	private static final long serialVersionUID = 4992018781058917747L;

	public CokeOven(GlobalGameIDGen idgen) {
		super(idgen);
		setLiftableWeight(11E6F);
		setSprTextureRegion(15,21);
		setSprSize(32,32);
		setUseDirectionalAnimations(false);
		setStandingAnimFrame(0);
		setHorzAndVertFrames(1,1);
		getVelocity().setMaxSpeed(4, 4);
		setGhost(true);
		setDefaultIsGhost(true);
	}
	
	@Override
	public boolean onCursorClickedOn(GameCharacterBasic cursor,Hud hud) {
		ArrayList<Recipe> valids = new ArrayList<Recipe>();
		ItemsDB.getAllRecipesRequiringCokeOven(valids);
		int sz = valids.size();
		GameBag b = new GameBag(valids.size());
		for(int i=0;i<sz;i++) {
			// Each recipe goes into the slot matching its list index, so the slots fill 0 to sz-1.
			b.addItem(valids.get(i), i);
		}
		hud.showRecipeWindow(b);
		// The click always counts as handled, even when no recipe was found.
		return true;
	}
	
}
