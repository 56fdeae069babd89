package unnamed;

/**
 * Holds current game and global game settings.
 *
 */
public final class GameHolder {

	private static PlayerBlock game;

	/**
	 * Private constructor, this is static class.
	 */
	private GameHolder() {
	}

	/**
	 * Gets the current active player block game.
	 *
	 * @return player block game
	 */
	public static PlayerBlock getGame() {
		return game;
	}

	/**
	 * Sets the current player block game.
	 *
	 * @param newGame player block game
	 */
	public static void setGame(PlayerBlock newGame) {
		game = newGame;
	}

	public static int getBoardSize() {
		return 10;
	}
}
