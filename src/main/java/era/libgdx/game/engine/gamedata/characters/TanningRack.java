/*
 * A single-frame 32x32 crafting station of type TANNINGRACK. Clicking it gathers every recipe that
 * ItemsDB reports as requiring a rack into a bag sized to fit them, and shows that bag in the
 * HUD's recipe window.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.ui.Hud;

import java.util.ArrayList;

public class TanningRack extends GameCharacterNPC implements CraftingStation
{
	private static final long serialVersionUID = 2788981994740081307L;

	public TanningRack(GlobalGameIDGen idgen)
	{
		super(idgen);
		
		setLiftableWeight(11000000);
		setTextureRegionX(15);
		setTextureRegionY(20);
		setSprAnimHorzFrames(1);
		setSprAnimVertFrames(1);
		setStandingAnimFrame(0);
		setUseDirectionalAnimations(false);
		setSprWidth(32);
		setSprHeight(32);
		
		GameCharacterVelocity vel = velocity;
		vel.setMaxSpeedX(5.0f);
		vel.setMaxSpeedY(5.0f);
	}
	
	public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud)
	{
		ArrayList<Recipe> valids = new ArrayList<Recipe>();
		ItemsDB.getAllRecipesRequiringRack(valids);
		int sz = valids.size();

		// The bag's capacity equals the recipe count, so recipe i goes into slot i; an empty list
		// gives a bag of size zero.
		GameBag b = new GameBag(valids.size());
		for(int i = 0; i < sz; i++)
		{
			b.addItem(valids.get(i), i);
		}
		hud.showRecipeWindow(b);
		
		// Always returns true, whatever the number of recipes.
		return true;
	}

	@Override
	public Type getStationType()
	{
		return Type.TANNINGRACK;
	}

}
