/*
 * Window that shows one card's details: setCard stores the data, builds a sprite for it and shows
 * the window. While visible, draw resizes the window, paints its frame, places the card sprite at
 * its lower-left corner and writes the name, description, level and unit type as lines stepping
 * down from the top edge. While hidden the window shrinks to zero size and draws nothing.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.graphics.g2d.Batch;

import era.libgdx.game.engine.cardgame.CardData;
import era.libgdx.game.engine.cardgame.CardSprite;
import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

public class WindowCardDetails extends WindowLight
{
	private CardData card;
	private CardSprite cardsprite;
	private static final String CARD_LEVEL_STRING= "Level ";
	private static final String CARD_UNIT_TYPE_STRING = "Unit type ";
	public WindowCardDetails(int x, int y)
	{
		super(x,y,200,300);
	}

	public void setCard(CardData dat)
	{
	card = dat;
	cardsprite = new CardSprite(dat);
	show();
	}

	@Override
	public void update()
	{
	super.update();
	}
	
    @Override
    public void draw(Batch batch)
    {
    if(hidden){ setSize(0,0); return; }

    // The constructor asks for 200x300, but each visible draw resets the size to 200x200.
    setSize(200,200);
    setPosition(getX(),getY());
	
	super.draw(batch);
	if(cardsprite != null && card != null)
	{
	cardsprite.setPosition(getX(), getY());
	cardsprite.draw(batch);
	
		if(card != null)
		{
		String name = card.getName();
		String description = card.getDescription();
		int prevY;
		
		drawText(batch,name,(int) getX(), (int)(getY()+getHeight()));
			// Each line steps down by the measured height of the text above it: the description
			// starts one name height below the top and the level one description height lower.
			drawText(batch, description, (int)getX(), prevY = (int)(getY()+getHeight() - GlobalImageCache.getTextHeight(GlobalImageCache.getFont(), name))
					);
			com.badlogic.gdx.utils.StringBuilder builder = GameSettings.getTempBuilder();
			// The shared temp builder is cleared before each line so leftover text is not drawn.
			builder.delete(0,builder.length());
			builder.append(CARD_LEVEL_STRING);
			builder.append(card.getLevel());
			
			drawText(batch,builder, (int)getX(), prevY = (int)(prevY - GlobalImageCache.getTextHeight(GlobalImageCache.getFont(), description)), 0,builder.length,getWidth(),8,false,null);
			
			builder.delete(0,builder.length());
			builder.append(CARD_UNIT_TYPE_STRING);
			builder.append(card.getUnitType());
			
			// The unit type line sits a fixed 20 pixels below the level line.
			drawText(batch,builder, (int) getX(), prevY - 20, 0,builder.length,getWidth(),8,false,null);
			
		}
		
		
	}
	}

}
