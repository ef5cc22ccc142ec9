/*
 * Renders the card-game screen as a scene2d Stage. It first fades in a stretched tile sprite;
 * after that, each frame clears the screen, draws the stage's actors and then draws the library
 * selection view. The constructor builds input, sprites, the library view and the card sprite, and
 * ends with startTransition so the first frames show the fade. draw() chooses between the fade and
 * the normal frame using updateTransition. frameRender records the view it drew in activeView,
 * which doesViewMatch checks.
 */
package era.libgdx.game.engine.cardgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;
import era.libgdx.game.engine.ui.WindowGroup;
import era.libgdx.game.engine.ui.WindowLight;
import era.libgdx.game.engine.ui.WindowSelection;

public class CardBattleStage extends Stage{
	private Sprite transitionSpr;
	private Sprite background;
	private boolean updateTransition;
	private float transitionAlpha;
	/**
	 * Alpha at which the fade stops and normal rendering takes over.
	 */
	private static final float MAX_TRANSITION_ALPHA = 0.2f;

	private byte state;
	private ViewLibrarySelection libSelection;

	private ViewCardGame1v1 battleView;
	private WindowGroup activeView;

	private InputMultiplexer multiInput;

	private CardSprite cardspr1;

	private WindowLight title;
	private WindowLight detailWin;

	private WindowSelection deckSelection;
	private WindowSelection optionsNewDestroy;
	private WindowSelection optionsAcceptEdit;


	private ViewPage[] pages;

	private final static int LIBRARY_SELECTION = 0;
	private final static int TO_CARD_BATTLE = 1;


	public CardBattleStage(Viewport viewport, Batch batch) {
		super(viewport, batch);

		this.initInputMultiplexer();
		this.setInitialViewState();
		this.initTransitionSprite();
		this.initBackgroundSprite();
		this.initLightWins();

		this.createLibrarySelectionView(this);
		this.createCardSprites();
		this.startTransition();
	}

	/**
	 * The multiplexer starts with this stage as its only processor. Callers fetch it through
	 * getInputMultiPlexer to install or extend input handling.
	 */
	private final void initInputMultiplexer() {
		multiInput = new InputMultiplexer();
		multiInput.addProcessor(this);
	}

	public InputMultiplexer getInputMultiPlexer() {
		return multiInput;
	}

	private void createLibrarySelectionView(CardBattleStage stage) {
		libSelection = new ViewLibrarySelection(stage);
	}

	private void setInitialViewState() {
		state = CardBattleStage.LIBRARY_SELECTION;
	}
	private final void createCardSprites() {
		cardspr1 = new CardSprite(CardDB.getCard(1));
	}
	private final void drawCards(final Batch batch) {
		cardspr1.draw(batch);
		this.addActor(cardspr1);
		cardspr1.setPosition(201, 400);
	}
	private final void initLightWins() {

	}

	/**
	 * Uses the 32x32 region at (992, 0) of the temple tileset, which renderTransition stretches to
	 * the world size on every fade frame.
	 */
	private final void initTransitionSprite() {
		transitionSpr = new Sprite(GlobalImageCache.getTexture("tilsetTemple.png"));
		transitionSpr.setRegion(992, 0, 32, 32);
		transitionAlpha = 0.0f;
	}

	private final void initBackgroundSprite() {
		background = new Sprite(GlobalImageCache.getTexture("tilsetTemple.png"));
		background.setRegion(960, 0, 32, 32);
		background.setColor(0.3f, 0.1f, 0.8f, 1.0f);
	}

	/**
	 * Restarts the fade from fully transparent. draw() skips normal rendering until
	 * updateTransition ends the fade.
	 */
	public final void startTransition() {
		updateTransition = true;
		transitionAlpha = 0.0f;
	}
	public void endTransition() {
		updateTransition = false;
	}

	public boolean isPlayingTransitionAnim() {
		return updateTransition;
	}

	private void clearScreen() {
        // Clear screen
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

	}
	@Override
	public void draw() {
		if (!this.isPlayingTransitionAnim()) {
			this.frameRender();
		} else {
    		this.renderTransition(getBatch());
    	}
	}
	private void renderTransition(Batch batch) {
		Viewport view = this.getViewport();
		transitionSpr.setSize(view.getWorldWidth(), view.getWorldHeight());
		batch.begin();
		this.updateTransition(batch);
		batch.end();
	}
	/**
	 * Alpha grows by a quarter of each frame delta, so it reaches 0.2 once the deltas sum to 0.8;
	 * at a delta of 0.016 that takes 50 frames. The frame that crosses the limit is still drawn,
	 * and the next draw() renders normally.
	 */
	private void updateTransition(Batch batch) {
		float alpha;
    	alpha = transitionAlpha += (CurrentScene.getCurrentFrameDelta()/4.0f);
		transitionSpr.draw(batch, transitionAlpha);
		if (alpha >= CardBattleStage.MAX_TRANSITION_ALPHA ) {
    		this.endTransition();
    	}
	}
	/**
	 * super.draw() renders the stage actors first. The batch is then flushed and its color reset
	 * to white before the chosen view is drawn in its own begin/end pair.
	 */
	private void frameRender() {
    	//Draw all underlining GUI elements of the current CardBattle Scene.
		this.clearScreen();
		super.draw();
		Batch batch = this.getBatch();
		batch.flush();
		batch.setColor(1,1,1,1);

		//Temporary state variable.
		state = CardBattleStage.LIBRARY_SELECTION;
		switch (state) {
			case LIBRARY_SELECTION:
				this.drawLibrarySelection(batch);
				activeView = libSelection;
				break;
			case TO_CARD_BATTLE:
				this.draw1v1Sim(batch);
				activeView = battleView;
				break;
		}

	}
	/**
	 * Compares by reference against the view recorded by the last frameRender; before the first
	 * normal frame activeView is null.
	 */
	public boolean doesViewMatch(WindowGroup view) {
		if (view == activeView){
			return true;
		}
		return false;
	}
	private void draw1v1Sim(Batch batch) {
		batch.begin();
		this.drawCardBattleWindows(batch);
		batch.end();
	}
	private void drawLibrarySelection(Batch batch) {
		batch.begin();
		this.drawLibrarySelectionWins(batch);
		batch.end();
	}
	private void drawLibrarySelectionWins(Batch batch) {
		libSelection.draw(batch);
	}
	private void drawCardBattleWindows(Batch batch) {
		this.drawBackground(batch);
		this.drawCards(batch);
	}
	private void drawBackground(Batch batch) {
		background.draw(batch);
	}
}
