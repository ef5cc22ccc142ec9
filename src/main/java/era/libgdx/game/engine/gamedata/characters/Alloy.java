/*
 * An item that keeps the ids of the items it was crafted from and lists their names in its special
 * text. Ids come in through addCraftedFrom or addCreatedByItem and are stored in order, duplicates
 * included.
 */
package era.libgdx.game.engine.gamedata.characters;

import com.badlogic.gdx.utils.StringBuilder;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalGameIDGen;

import java.util.ArrayList;

/**
 * A item that is crafted from other items
 *
 */
class Alloy extends Item
{

	private static final long serialVersionUID = 8035459030508722116L;
	/**
	 * Null until the first id is added, so getCraftedFrom returns null for an alloy with no
	 * recorded sources.
	 */
	private ArrayList<Integer> craftedFrom;  //for every item the thing is crafted from, store the item id. this can be used to find ore names (as prefixes) and log names.
	private static final String CREATED_FROM_STRING = "Created from: ";
	public Alloy(GlobalGameIDGen idgen,int id, int iconX, int iconY) {
		super(idgen,id, iconX, iconY);
	}
	
	public Alloy(GlobalGameIDGen idgen,int id, int iconX, int iconY,int itemEffectId){
		super(idgen,id, iconX, iconY,itemEffectId);
	}
	
	
    
    public ArrayList<Integer> getCraftedFrom() {
		return craftedFrom;
	}

	public void addCreatedByItem(Item itm)
    {
		addCraftedFrom(itm.getItemId());
    }
	
	@Override
	public void addCraftedFrom(int itemId)
	{
		if(craftedFrom == null)
		{
			craftedFrom= new ArrayList<Integer>();
		}
		craftedFrom.add(itemId);
	}

	@Override
	public String getNamePrefix()
	{
		return super.getNamePrefix();
	}

	
	@Override
	public String getSpecialText()
	{
        ArrayList<Integer> ids = getCraftedFrom();
        
        // The builder is shared through GameSettings, so it is emptied first and its contents are
        // copied out by toString before returning.
        StringBuilder strBuild = GameSettings.getTempBuilder();
        strBuild.delete(0, strBuild.length());
        
        strBuild.append(CREATED_FROM_STRING);
        strBuild.append("\n");
        
        String OPEN = "[", CLOSE = "]", SPACE = " ";
        if(ids!=null)
        {
            // For ids whose names are Iron and Coal this yields the header line, then "[Iron]
            // [Coal] " with a trailing space; with no ids only the header and newline remain.
            for(Integer id : ids)
            {
                strBuild.append(OPEN);
                strBuild.append(ItemsDB.names(id));
                strBuild.append(CLOSE);
                strBuild.append(SPACE);
            }
        }
        
        return strBuild.toString();
	}

}
