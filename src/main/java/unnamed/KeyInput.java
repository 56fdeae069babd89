package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * Class that manages key states.
 * 
 */
public final class KeyInput {

	private static int previousKeys = 0;
	private static int currentKeys = 0;
	private static int pendingKey = 0;

	/**
	 * Private constructor, as this is static class.
	 */
	private KeyInput() {
	}

	/**
	 * Polls keys from game canvas.
	 *
	 * @param canvas a game canvas
	 */
	public static void pollKeys(GameCanvas canvas) {
		currentKeys = canvas.getKeyStates();
	}

	/**
	 * Determinates, is given key pressed or not. We check is this key was not pressed before.
	 * It's important to test pending key, to was atomic (synchronized).
	 *
	 * @param gameKey given game key
	 * @return true if key was pressed in current frame
	 */
	public static synchronized boolean isKeyPressed(int gameKey) {
		// If the key was pressed now, but was not in the previous frame
		if (((currentKeys & gameKey) != 0) && ((previousKeys & gameKey) == 0)) {
			return true;
		} else if (gameKey == pendingKey) {
			pendingKey = 0;
			return true;
		}
		return false;
	}

	/**
	 * Sets previous keys to last frame keys.
	 */
	public static void endFrame() {
		previousKeys = currentKeys;
	}

	/**
	 * Sets pending key, thanks to this we can got key event without physical press (getKeyStates).
	 * It's important to test pending key, to was atomic (synchronized).
	 *
	 * @param key a key
	 */
	public static synchronized void setPendingKey(int key) {
		pendingKey = key;
	}
}
