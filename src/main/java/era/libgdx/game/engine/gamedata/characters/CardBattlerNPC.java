/*
 * An NPC that, when the player interacts, shows a text bubble asking to play, sets its own
 * direction to the reverse of the player's, and starts a card battle with its stored AI and deck
 * ids.
 */
package era.libgdx.game.engine.gamedata.characters;

import era.libgdx.game.engine.globaldata.GlobalGameIDGen;
import era.libgdx.game.engine.globaldata.GlobalImageCache;
import era.libgdx.game.engine.scenes.CurrentScene;

public class CardBattlerNPC extends GameCharacterNPC {

	public CardBattlerNPC(GlobalGameIDGen idGen) {
		super(idGen);
	}

	private static final long serialVersionUID = 1635298090015038769L;
	
	private int aiId;
	private int deckId;
	
	public int getAiId() {
		return aiId;
	}

	public void setAiId(int aiId) {
		this.aiId = aiId;
	}

	public int getDeckId() {
		return deckId;
	}

	public void setDeckId(int deckId) {
		this.deckId = deckId;
	}

	@Override
	public void onPlayerInteract(GamePlayer player) {
		GlobalImageCache.setTextBubble(this,"Would you like to play a game?",getX(),getY(),0);
		setReverseDir(player.getDirection());
		// The battle starts right after the bubble is set; both ids stay 0 unless their setters
		// were called.
		CurrentScene.startCardBattle(aiId, deckId);
	}

}
