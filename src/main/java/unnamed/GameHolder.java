package unnamed;

/**
 * Holds current game and global game settings.
 *
 */
public final class GameHolder {

	/**
	 * Null until setPlayer is called.
	 */
	private static PlayerBlock player;

	/**
	 * Private constructor, this is static class.
	 */
	private GameHolder() {
	}

	/**
	 * Gets the current active player block.
	 *
	 * @return player block
	 */
	public static PlayerBlock getPlayer() {
		return player;
	}

	/**
	 * Sets the current player block.
	 *
	 * @param newPlayer player block
	 */
	public static void setPlayer(PlayerBlock newPlayer) {
		player = newPlayer;
	}

	/**
	 * Board size is the constant 10; nothing here changes it.
	 */
	public static int getBoardSize() {
		return 10;
	}
}
