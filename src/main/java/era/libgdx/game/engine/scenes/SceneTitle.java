/*
 * Title screen that waits for queued textures to finish loading while it shows the shared loading
 * screen, then builds the title menu and hands input to it. render polls the asset manager each
 * frame and picks the view from the result. The title view moves to the map scene once a wait
 * counter passes a threshold, or at once when SceneMap.SKIPTITLE is set.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.jalnetor.game.JalneTorGame;

import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.ui.TitleLayout;

public class SceneTitle extends Scene implements Screen {

	private String TITLE_IMG_PATH = "Outside_A4v2.png";
	private Texture titleImg;
	private SpriteBatch batch;
	private TitleLayout layout;
	
	private OrthographicCamera gameCam;
	private Viewport gamePort;
	private JalneTorGame game;
	private float waitCount = 0;
	private float debDelay = 1.1111132E06f;
	
	
	public SceneTitle(JalneTorGame game, SpriteBatch batch){
		
		this.game = game;
		this.batch = batch;
		gameCam = new OrthographicCamera();

		//stretch the view to fill the whole screen
		gamePort = new StretchViewport(
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), gameCam);
		
		// These are only queued here; render keeps calling updateAssetManager until they are
		// loaded.
		GlobalImageCache.queueTexture("backskins.png");
		GlobalImageCache.queueTexture("titlebackground.png");
		
	}
	
	@Override
	public void show() {
	
	}

	private int sceneMode = RENDER_GAME_WORLD;
	
	@Override
	public void setSceneMode(int mode){
		// render overwrites sceneMode every frame, so a value set here lasts only until the next
		// render.
		sceneMode = mode;
	}
	
	private boolean finishedLoadingTitleTextures = false;
	
	private static final String LOADING_STR = "Loading...";
	
	@Override
	public void render(float delta) {
		
		final Batch batch = this.batch;	
		
		if(GlobalImageCache.updateAssetManager()){
			// This value matches no case in the switch below, so the title view is drawn.
			sceneMode = -889988;
			// The flag stops the layout and its input processor from being rebuilt on every later
			// frame.
			if(!finishedLoadingTitleTextures){
				layout = new TitleLayout(batch, game);
				Gdx.input.setInputProcessor(layout.stage);
			}
			finishedLoadingTitleTextures = true;
		}
		else{
			sceneMode = RENDER_LOAD_SCREEN;	
		}				
		
	    switch(sceneMode){
		case RENDER_LOAD_SCREEN:
			LoadingScreen.update(delta);
			// Relies on LoadingScreen.createLoadingScreen having run earlier, because draw uses
			// its shared instance.
			LoadingScreen.draw(batch);
		break;
		
		default:
			renderTitleView(delta);
	    }	
	}

	private void renderTitleView(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
      	
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			layout.stage.act();
			layout.stage.draw();
			
		waitCount+=(1*delta);
		if(waitCount >= debDelay){
			this.dispose();
			game.switchScene(SceneMap.class);
		}
		
		if(SceneMap.SKIPTITLE){
			// Builds new world data with argument 0 before switching, which skips the title menu.
			game.createNewGameWorldData(0);
			this.game.switchScene(SceneMap.class);
		}	
	}
	
	@Override
	public void resize(int width, int height) {
		gamePort.update(width, height);
	}

	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}
	
	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		if(titleImg != null){
			titleImg.dispose();
		}
	
		layout.dispose();
		
	}
	
}
