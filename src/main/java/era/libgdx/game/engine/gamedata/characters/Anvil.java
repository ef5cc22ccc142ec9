package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.gamedata.bags.GameBag;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.ui.Hud;

import java.util.ArrayList;

/**
 * An anvil crafting station that shows the recipes requiring an anvil.
 */
public class Anvil extends GameCharacterNPC implements CraftingStation
{

	private static final long serialVersionUID = -703599580634904128L;

	public Anvil(GlobalGameIDGen idgen)
    {
        super(idgen);
        setLiftableWeight(1.1E7F);
        setSprTextureRegion(19, 18);
        setToSingleFrame();
        setSprSize(32,32);
        velocity.setMaxSpeed(5.f,5.f);
        // Ghosts never block A* paths, so characters can path through the anvil's tile.
        this.setGhost(true);
        this.setDefaultIsGhost(true);
    }  

    @Override
    public boolean onCursorClickedOn(GameCharacterBasic cursor, Hud hud)
    {
    	// A new bag is built on every click, sized to the recipe count, with recipe i in slot i.
    	ArrayList<Recipe> valids  = new ArrayList<Recipe>();
    	ItemsDB.getAllRecipesRequiringAnvil(valids);
    	
    	int sz = valids.size();
    	GameBag b = new GameBag(valids.size());
    	
    	for(int i = 0; i < sz;i++)
    	{
    		b.addItem(valids.get(i), i);
    	}
    	
    	//open the recipe window to a new bag that just shows these things.
    	hud.showRecipeWindow(b);
    	return true;
    }


    @Override
    public boolean destroyOnExitCavern()
    {
        return true; //cannot be moved into cavern.
    }

	@Override
	public Type getStationType()
	{
		return CraftingStation.Type.ANVIL;
	}



}
