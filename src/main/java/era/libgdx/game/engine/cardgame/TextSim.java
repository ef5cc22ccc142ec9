package era.libgdx.game.engine.cardgame;

/**
 * simulates a card game between two players in text
 */
public class TextSim {
	private static final int PLAYER1 = 1;
	private static final int PLAYER2 = 2;
	private int turn = 1;
	private final Player p1 = new Player(), p2 = new Player();
	private Player activePlayer;

	/**the decks of a player: hand, library, graveyard, exile and field*/
	class Player
	{
		private Deck hand;
		private Deck library;
		private Deck grave;
		private Deck exile;
		private Deck field;
	}

	public void update() {
		// Turns alternate: null or p2 gives p1, and p1 gives p2. So p1 moves first.
		activePlayer = activePlayer == null || activePlayer == p2 ? p1 : p2;
		evaluateTurn(activePlayer);
	}
	private void evaluateTurn(Player p)
	{
	}
}
