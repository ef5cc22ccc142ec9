package era.libgdx.game.engine.cardgame;

//reference class for cardbattlestage
//holds the player and ai decks.
public class CardGame1v1Sim {
	/**
	 * Index 0 is the player's deck and index 1 is the AI's. It must be assigned before either
	 * getter is used.
	 */
	private Deck[] decks;

	public void update() {

	}

	public Deck getPlayerDeck() {
		return decks[0];
	}

	public Deck getAiDeck() {
		return decks[1];
	}
}
