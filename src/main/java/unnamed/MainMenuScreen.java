/*
 * Shows the title image above a menu and turns each fire press into a scene change. load fills the
 * menu and loads the image; unload drops both, so load must run again before paint or handleInput.
 * handleInput reads the keys once per call, then moves the cursor or acts on the selected label,
 * and ends the frame with KeyInput.endFrame. Instructions and About build a MessageScreen and push
 * it over this screen. New Game, Register and Sound Options replace this screen with another one.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Screen that displays main menu of the program.
 * It lets player to starts the game, seeing options/information or exits from the game.
 * 
 */
public final class MainMenuScreen
		extends Screen {

	private Image titleImage;
	private PagedTextList menu;

	public final void paint(Graphics g, boolean onTop) {
		// Nothing is drawn when another screen is on top.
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

			// Actions are picked by comparing label text, so renaming an item in load means
			// renaming it here too.
			String item = menu.getSelectedItem();
			// exit
			if (item.equals("Exit")) {
				owner.quit();
			} // new game
			else if (item.equals("New Game")) {
				// replace discards this screen, while push keeps it underneath so it shows again
				// when the pushed screen pops.
				SceneManager.getInstance().replace(new LevelSelectScreen());
			} // about
			else if (item.equals("About")) {
				MessageScreen aboutScreen = new MessageScreen();
				aboutScreen.menuStyle = 2;
				aboutScreen.addLine("Block Logic v1.0");
				aboutScreen.addLine("www.gamestudio.example");
				// A null line is added between the two text blocks.
				aboutScreen.addLine(null);
				aboutScreen.addLine("Programming and Grapics");
				aboutScreen.addLine("Alex Smith");
				SceneManager.getInstance().push(aboutScreen);
			} // instructions
			else if (item.equals("Instructions")) {
				MessageScreen helpScreen = new MessageScreen();
				helpScreen.menuStyle = 0;
				helpScreen.addLine("Controls");
				helpScreen.addLine(
						"You move using joystic or " +
						"2,4,6,8 buttons. Pressing " +
						"fire/5 button will brings " +
						"in" +
						"-game menu.");
				helpScreen.addLine(null);
				helpScreen.addLine("Goal");
				helpScreen.addLine(
						"Goal of this game is to " +
						"move your block in such " +
						"way that it will stand on " +
						"yellow title.");
				SceneManager.getInstance().push(helpScreen);
			}//Register
			else if (item.equals("Register")) {
				SceneManager.getInstance().replace(new RegisterScreen());
			}// sound options
			else if (item.equals("Sound Options")) {
				SceneManager.getInstance().replace(new SoundOptionsScreen());
			}
		}
		// Runs on every path once keys were polled, including when no key matched.
		KeyInput.endFrame();
	}

	public final void load() {
		// menu
		menu = new PagedTextList(5, 27, owner.getWidth() - 5, owner.getHeight() - 5);
		menu.showBackground = true;
		menu.showBorder = true;
		menu.addItem("New Game");
		menu.addItem("Instructions");
		menu.addItem("About");
		// The sound entry is left out when audio is unavailable; since selection goes by label,
		// the shifted positions of later items do not matter.
		if (SoundManager.isAudioAvailable()) {
			menu.addItem("Sound Options");
		}
		menu.addItem("Register");
		menu.addItem("Exit");
		menu.highlightSelected = true;
		menu.drawHighlight = true;
		menu.alignment = 2;

		// resources
		titleImage = ImageLoader.loadImage("/title.png");
	}

	public final void unload() {
		titleImage = null;
		menu = null;
	}
}
