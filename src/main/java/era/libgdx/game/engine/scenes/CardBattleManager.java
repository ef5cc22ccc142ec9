/*
 * Holds one shared card battle stage and simulation in static fields and drives them each frame.
 * frameRender advances the simulation, builds the stage on its first call, routes input to it,
 * then updates and draws it. startBattle records the opponent ids the getters return; resize and
 * dispose act only once the stage exists.
 */
package era.libgdx.game.engine.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import era.libgdx.game.engine.cardgame.CardBattleStage;
import era.libgdx.game.engine.cardgame.CardGame1v1Sim;
import era.libgdx.game.engine.gamedata.settings.GameSettings;

/**A class outside the card battle scene that manages the battle stage and card simulation.
 *
 */
class CardBattleManager{
    private static int aiId;
    private static int aiDeckId;

    private static CardBattleStage stage;
    private static CardGame1v1Sim sim;

    public static void frameRender(Batch batch, float delta){
        update1v1Sim();
        if(stage == null){
            // Created lazily because the stage needs the caller's batch; the StretchViewport
            // scales the fixed virtual size to the window.
            stage = new CardBattleStage(new StretchViewport(GameSettings.V_WIDTH, GameSettings.V_HEIGHT, new OrthographicCamera()),batch);
        }
        // Set on every frame, so the stage's multiplexer gets input back whenever another
        // processor was installed.
        Gdx.input.setInputProcessor(stage.getInputMultiPlexer());

        stage.act();
        stage.draw();
    }

    private static void update1v1Sim(){
        if(sim != null){
            sim.update();
        }
    }

    public static void startBattle(int aiId, int aiDeckId){
        CardBattleManager.aiId = aiId;
        CardBattleManager.aiDeckId = aiDeckId;

        // Before the first frame there is no stage yet, so only the ids are stored and no
        // transition starts.
        if(stage != null) {
            stage.startTransition();
        }
    }

    public static void resize(int w, int h) {
        if(stage != null) {
            stage.getViewport().update(w, h);
        }
    }

    public static void dispose() {
        if(stage != null) {
            stage.dispose();
        }
    }

    public static int getAiId(){
        return aiId;
    }

    public static int getAiDeckId(){
        return aiDeckId;
    }

}
