/*
 * Builds the title screen on a FitViewport stage whose draw paints the background and the save
 * slot windows before the stage's own actors. For each of three save slots it places a slot
 * window, a new game button labelled "restart" when save metadata exists and "start" otherwise,
 * and a load button added to the stage only when that metadata exists. dispose releases the stage
 * and the skin.
 */
package era.libgdx.game.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.gamedata.settings.GameSettings;
import era.libgdx.game.engine.globaldata.GameStateLoader;
import era.libgdx.game.engine.globaldata.GlobalImageCache;

import java.util.ArrayList;

/**
 *
 * @see NewGameButton
 * @see JalneTorGame
 * @see NewGameWindows
 * @see TitleStage
 */
public class TitleLayout
{
	public TitleStage stage;
	private Viewport viewport;
	static final String CONTINUE_BUTTON_TEXT = "continue", NEWGAME_BUTTON_TEXT = "new game";
	private Skin skin;
	JalneTorGame game;
	public class TitleStage extends Stage
	{
		public TitleStage(Viewport viewport, Batch batch)
		{
		super(viewport,batch);
		}

		@Override
		public void draw()
		{
			
		Batch b;
			(b=getBatch()).begin();
			
			b.draw(GlobalImageCache.getTexture("titlebackground.png"),0,0,880,650,0,0,880,650,false,false);
			
			// The slot windows share the background's begin/end pass, which must end before
			// super.draw starts its own, so the buttons appear on top.
			for(int i = 0,	len = selectionWins.size(); i < len; i++)
			{
				selectionWins.get(i).draw(b);
			}
			
			b.end();
			
		super.draw();
		}
		
	}
	
	private ArrayList<NewGameButton> newGameButtons=new ArrayList<NewGameButton>();
	private ArrayList<NewGameWindows> selectionWins=new ArrayList<NewGameWindows>();
	private ArrayList<LoadButton> loadButtons = new ArrayList<LoadButton>();
	
	public TitleLayout(Batch batch, JalneTorGame game)
	{
		
		super();
		
		this.game = game;
		viewport = new FitViewport(GameSettings.V_WIDTH, GameSettings.V_HEIGHT, new OrthographicCamera());
		stage = new TitleStage(viewport, batch);
		
		skin = new Skin(Gdx.files.internal("uiskin.json"));
		
		int NO_FILES = 3;
		// Slot i's window sits at y 325 - 100i (325, 225, 125); its buttons sit at x 290, with the
		// load button 30 above the new game button.
		int SELEC_WINS_X = 390, SELEC_WINS_Y = (int)(200 + 125);
		
		for(int i = 0; i < NO_FILES; i++)
		{
			selectionWins.add(new NewGameWindows(i));
			selectionWins.get(i).setPosition(SELEC_WINS_X, SELEC_WINS_Y - i*100);
			
			
			// A load button is built for every slot so list indices match slot numbers, even when
			// it is not added to the stage.
			loadButtons.add(new LoadButton("Load", skin, i,game));
			loadButtons.get(i).setPosition(390 - 100, SELEC_WINS_Y - i*100 + 30);
			boolean metaExists = GameStateLoader.doesMetaExist(i);
			if(metaExists) stage.addActor(loadButtons.get(i));
			
			newGameButtons.add(new NewGameButton( metaExists ? "restart" : "start", skin, i,game));
			newGameButtons.get(i).setPosition(390 - 100 , SELEC_WINS_Y - i*100);
			stage.addActor(newGameButtons.get(i));
			
		}
		
	}
	
	public void dispose()
	{
		if(stage!=null)stage.dispose();
		if(skin != null) skin.dispose();
	}
	
}
