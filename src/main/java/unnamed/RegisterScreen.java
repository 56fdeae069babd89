/*
 * Lets the player build a numeric code one digit at a time and checks it against a fixed string,
 * or shows a thank-you text if the saved data already marks registration. load reads that flag
 * once and builds one of two menus, and handleInput branches on the same flag. Row 0 is a digit
 * selector changed with left and right, and fire on it appends the digit to code; the other rows
 * are acted on by label. A matching code records registration, swaps in the main menu and pushes a
 * confirmation over it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class RegisterScreen
		extends Screen {

	private PagedTextList menu;
	private Image titleImage;
	/**
	 * Set only in load; a correct code replaces this screen rather than changing this flag.
	 */
	private boolean registered;
	/**
	 * Value shown on row 0, always kept within 0 to 9.
	 */
	private int digit = 0;
	private StringBuffer code = new StringBuffer();

	public final void paint(Graphics g, boolean onTop) {
		g.setColor(0x0);
		g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
		g.drawImage(titleImage, owner.getWidth() / 2, 5, Graphics.TOP | Graphics.HCENTER);
		menu.paint(g);
		if (!registered) {
			g.setColor(0x999999);
			// The digits entered so far are drawn above the menu, or a placeholder while nothing
			// has been entered.
			if (code.length() != 0) {
				g.drawString(code.toString(), owner.getWidth() / 2, 40, Graphics.BASELINE | Graphics.HCENTER);
			} else {
				g.drawString("Nothing Entered", owner.getWidth() / 2, 40, Graphics.BASELINE | Graphics.HCENTER);
			}
		}
	}

	public final void update(boolean onTop) {
	}

	public final void handleInput() {
		KeyInput.pollKeys(owner);
		if (registered) {
			if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
				SceneManager.getInstance().replace(new MainMenuScreen());
			}
		} else {
			// up
			if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) {
				menu.moveUp();
				SoundManager.playMenuSound();
			} // down
			else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) {
				menu.moveDown();
				SoundManager.playMenuSound();
			} // digit down
			else if (KeyInput.isKeyPressed(GameCanvas.LEFT_PRESSED)) {
				int cursor = menu.getCursor();
				// Left and right change the digit only while the cursor is on row 0.
				if (cursor == 0) {
					digit--;
					if (digit < 0) {
						// Wraps around, e.g. pressing left at 0 gives -1, which becomes 9.
						digit = 9;
					}
					menu.setItem(0, "<- " + digit + " ->");
					SoundManager.playMenuLoop();
				}
			} // digit up
			else if (KeyInput.isKeyPressed(GameCanvas.RIGHT_PRESSED)) {
				int cursor = menu.getCursor();
				if (cursor == 0) {
					digit++;
					if (digit > 9) {
						// Wraps the other way, e.g. pressing right at 9 gives 10, which becomes 0.
						digit = 0;
					}
					menu.setItem(0, "<- " + digit + " ->");
					SoundManager.playMenuLoop();
				}
			} // select
			else if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
				int cursor = menu.getCursor();
				if (cursor == 0) {
					// Appends the digit as one decimal character, e.g. digit 7 adds "7" to code.
					code.append(digit);
				} else {
					String item = menu.getSelectedItem();
					// back
					if (item.equals("Back")) {
						SceneManager.getInstance().replace(new MainMenuScreen());
					} // backspace
					else if (item.equals("Backspace")) {
						if (code.length() != 0) {
							// Removes the last digit; an empty code is left as it is.
							code.deleteCharAt(code.length() - 1);
						}
					} // accept
					else if (item.equals("Accept")) {
						if (code.length() != 0) {
							String tmp = code.toString();
							if (tmp.equals("14391410")) {
								MessageScreen msg = new MessageScreen();
								msg.menuStyle = 2;
								msg.addLine("Code accepted!");
								msg.addLine("Thank you for registering.");
								// The main menu replaces this screen before the message is pushed,
								// so closing the message returns to the main menu, not here.
								SceneManager.getInstance().replace(new MainMenuScreen());
								SceneManager.getInstance().push(msg);
								SaveData2.markRegistered();
							} else {
								MessageScreen msg = new MessageScreen();
								msg.menuStyle = 2;
								msg.addLine("Wrong code!");
								SceneManager.getInstance().push(msg);
							}
						} else {
							// An empty code gets the same message as a wrong one.
							MessageScreen msg = new MessageScreen();
							msg.menuStyle = 2;
							msg.addLine("Wrong code!");
							SceneManager.getInstance().push(msg);
						}

					} // help
					else if (item.equals("Help")) {
						MessageScreen help = new MessageScreen();
						help.menuStyle = 0;
						help.addLine("How to enter the code");
						help.addLine("While on <- number -> item in menu, pressing 4/left or 6/right will switch the number. Pressing 5/fire will add selected number to the code.");
						help.addLine(null);
						help.addLine("Accepting the code.");
						help.addLine("To accept the code select 'Accept' menu item and press 5/fire.");
						help.addLine(null);
						help.addLine("Backspace.");
						help.addLine("Backspace will erase last number form code.");
						SceneManager.getInstance().push(help);
					}
				}
			}

		}
		KeyInput.endFrame();
	}

	public final void load() {
		// register
		registered = SaveData2.isRegistered();

		// main menu
		if (!registered) {
			menu = new PagedTextList(5, 50, owner.getWidth() - 5, owner.getHeight() - 5);
			menu.alignment = 2;
			menu.highlightSelected = true;
			menu.drawHighlight = true;
			menu.showBackground = true;
			menu.showBorder = true;
			// adding options
			menu.addItem("<- " + digit + " ->");
			menu.addItem("Backspace");
			menu.addItem("Accept");
			menu.addItem("Help");
			menu.addItem("Back");
		} else {
			// In the registered layout the menu is plain text with no highlight, and fire only
			// returns to the main menu.
			menu = new PagedTextList(5, 27, owner.getWidth() - 5, owner.getHeight() - 5);
			menu.alignment = 2;
			menu.highlightSelected = false;
			menu.drawHighlight = false;
			menu.showBackground = false;
			menu.showBorder = false;
			menu.addWrappedItems("Thank you for registering");
			menu.addItem((String) null);
			menu.addWrappedItems("Press fire/5 to continue");
		}
		// resources
		titleImage = ImageLoader.loadImage("/title.png");
	}

	public final void unload() {
		titleImage = null;
		menu = null;
	}
}
