/*
 * Shows text lines in a bordered paged list, where fire pops the screen and up or down turn pages.
 * Callers set menuStyle and call addLine before the screen is shown. load copies menuStyle into
 * the list alignment, wraps each buffered line into the list, and then discards the buffer.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * MessageScreen class.
 * Used to display text messages.
 *
 */
public final class MessageScreen
		extends Screen {

	private PagedTextList menu;
	private Vector lines = new Vector();
	/**
	 * Only read in load, so a change after loading has no effect.
	 */
	public int menuStyle = 0;

	public final void paint(Graphics g, boolean onTop) {
		if (onTop) {
			g.setColor(0x0);
			g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
			menu.paint(g);
		}
	}

	public final void update(boolean onTop) {
	}

	public final void handleInput() {
		KeyInput.pollKeys(owner);
		// back (return)
		if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
			SceneManager.getInstance().pop();
		}
		// up
		else if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) {
			// Moves a page at a time rather than one item, since nothing is selectable here.
			menu.pageUp();
		}
		// down
		else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) {
			menu.pageDown();
		}
		KeyInput.endFrame();
	}

	public final void load() {
		menu = new PagedTextList(5, 5, owner.getWidth() - 5, owner.getHeight() - 5);

		menu.showBackground = true;
		menu.showBorder = true;
		menu.alignment = menuStyle;
		menu.highlightSelected = false;

		// add lines
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			menu.addWrappedItems(line);
		}
		lines.removeAllElements();
		// With the buffer set to null, addLine can only be used before load.
		lines = null;
	}

	public final void unload() {
		menu = null;
	}

	public final void addLine(String line) {
		lines.addElement(line);
	}
}
