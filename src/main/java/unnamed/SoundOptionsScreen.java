/*
 * Shows the sound settings kept by SoundManager and changes them on fire: row 0 switches sound on
 * or off and row 1 cycles the volume through three levels. load builds each label from the current
 * settings, and after a change the label is rebuilt from the value read back from SoundManager.
 * Each change goes to SoundManager as soon as fire is pressed. Back replaces this screen with the
 * main menu.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Sound options screen, where you can change options about sounds in game.
 * Those can be: On / Off sounds or volume at low / mid / high level.
 *  
 */

public final class SoundOptionsScreen
		extends Screen {

	private PagedTextList menu;
	private Image titleImage;

	public final void paint(Graphics g, boolean onTop) {
		if (onTop) {
			g.setColor(0x0);
			g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
			g.drawImage(titleImage, owner.getWidth() / 2, 5, Graphics.TOP | Graphics.HCENTER);
			menu.paint(g);
		}
	}

	public final void update(boolean onTop) {
	}

	public final void handleInput() {
		KeyInput.pollKeys(owner);
		// up
		if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) {
			menu.moveUp();
			SoundManager.playMenuSound();
		} // down
		else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) {
			menu.moveDown();
			SoundManager.playMenuSound();
		} // select
		else if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
			String item = menu.getSelectedItem();
			// back
			if (item.equals("Back")) {
				SceneManager.getInstance().replace(new MainMenuScreen());
			} else {
				// Because rows are matched by index, the on/off item must stay first and the
				// volume item second in load.
				int cursor = menu.getCursor();
				// sounds setting
				if (cursor == 0) {
					SoundManager.setSoundEnabled(!SoundManager.isSoundEnabled());
					// The label follows the value read back after the toggle, not the value just
					// passed in.
					if (SoundManager.isSoundEnabled()) {
						menu.setItem(0, "Play Sounds : Yes");
					} else {
						menu.setItem(0, "Play Sounds : No");
					}
				}
				// sound volume
				if (cursor == 1) {
					int volume = SoundManager.getVolume();
					// Cycles the levels 0, 1, 2; for example 2 becomes 3, which wraps to 0 and
					// shows Low.
					volume = volume + 1;
					if (volume == 3) {
						volume = 0;
					}
					SoundManager.setVolume(volume);
					if (SoundManager.getVolume() == 0) {
						menu.setItem(1, "Volume : Low");
					} else if (SoundManager.getVolume() == 1) {
						menu.setItem(1, "Volume : Medium");
					} else if (SoundManager.getVolume() == 2) {
						menu.setItem(1, "Volume : High");
					}
				}
			}
		}
		KeyInput.endFrame();
	}

	public final void load() {
		// resources
		titleImage = ImageLoader.loadImage("/title.png");

		// main menu
		menu = new PagedTextList(5, 27, owner.getWidth() - 5, owner.getHeight() - 5);
		menu.showBackground = true;
		menu.showBorder = true;
		menu.highlightSelected = true;
		menu.drawHighlight = true;
		menu.alignment = 2;

		// adding the menu options
		if (SoundManager.isSoundEnabled()) {
			menu.addItem("Play Sounds : Yes");
		} else {
			menu.addItem("Play Sounds : No");
		}
		// Volume labels exist only for levels 0, 1 and 2.
		if (SoundManager.getVolume() == 0) {
			menu.addItem("Volume : Low");
		} else if (SoundManager.getVolume() == 1) {
			menu.addItem("Volume : Medium");
		} else if (SoundManager.getVolume() == 2) {
			menu.addItem("Volume : High");
		}

		// A null entry is added between the settings and Back.
		menu.addWrappedItems(null);
		menu.addItem("Back");
	}

	public final void unload() {
		titleImage = null;
		menu = null;
	}
}
