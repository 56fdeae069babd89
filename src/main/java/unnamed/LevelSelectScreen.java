/*
 * Lets the player step through levels with left and right and start one with fire, or go back to
 * the main menu. The menu holds three rows: row 0 is a status line (null or a lock message), row 1
 * is the level chooser and row 2 is Back. load reads the highest unlocked level and the
 * registration state from SaveData2, and handleInput compares level against them to pick the
 * labels and to decide whether fire may start play.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The level select screen.
 *
 */
public final class LevelSelectScreen extends Screen {

    /**
     * The list we will use for our menu.
     */
    private PagedTextList menu;
    /**
     * Image for our title.
     */
    private Image titleImage;

    /**
     * Draw the level select screen.
     *
     * @param g Graphics context to draw on.
     */
    public final void paint(final Graphics g, final boolean onTop) {
        g.setColor(0);
        g.fillRect(0, 0, owner.getWidth(), owner.getHeight());

        g.drawImage(titleImage, owner.getWidth() / 2, 5, Graphics.HCENTER | Graphics.TOP);

        menu.paint(g);
    }

    /**
     * Update the level select screen.
     */
    public final void update(final boolean onTop) {
    }

    private int level = 1;
    private int highestUnlocked;
    private int maxFreeLevel = GameHolder.getBoardSize();
    private boolean registered;
    /**
     * Read keys from keyboard.
     */
    public final void handleInput() {
        KeyInput.pollKeys(owner);

        if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) {
            menu.moveUp();
            // Row 0 is only a status line; if moveUp lands on it because it holds text, the
            // selection is forced back to the level chooser.
            if (menu.getCursor() == 0) {
                menu.setSelectedIndex(1);
            }
            SoundManager.playMenuSound();
        } else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) {
            menu.moveDown();
            SoundManager.playMenuSound();
        } else if (KeyInput.isKeyPressed(GameCanvas.LEFT_PRESSED)) {
            int cursor = menu.getCursor();

            // Left and right change the level only while the chooser row is selected.
            if (cursor == 1) {
                SoundManager.playMenuLoop();
                // Level stops at 1. The labels depend on where the new level sits relative to
                // highestUnlocked and maxFreeLevel. For example, if the player is unregistered
                // with maxFreeLevel 10 and highestUnlocked 4, level 5 shows Locked and level 11
                // shows Please Register!
                if (level != 1) {
                    level--;
                    if (level <= highestUnlocked) {
                        menu.setItem(1, "<- Level " + level + " ->");
                        menu.setItem(0, null);
                    } else if (!registered){
                        if (level > maxFreeLevel) {
                            menu.setItem(1, "<- Level " + level + " ->");
                            menu.setItem(0, "Please Register!");
                        } else {
                            menu.setItem(1, "<- Level " + level + " Locked ->");
                            menu.setItem(0, "Locked");
                        }
                    } else {
                        menu.setItem(1, "<- Level " + level + " Locked ->");
                        menu.setItem(0, "Locked");
                    }
                }
            }
        } else if (KeyInput.isKeyPressed(GameCanvas.RIGHT_PRESSED)) {
            int cursor = menu.getCursor();

            if (cursor == 1) {
                SoundManager.playMenuLoop();
                // The upper bound is LevelLoader's level count, and the same three label cases as
                // for left follow.
                if (level != LevelLoader.getLevelCount()) {
                    level++;
                    if (level <= highestUnlocked) {
                        menu.setItem(1, "<- Level " + level + " ->");
                        menu.setItem(0, null);
                    } else if (!registered){
                        if (level > maxFreeLevel) {
                            menu.setItem(1, "<- Level " + level + " ->");
                            menu.setItem(0, "Please Register!");
                        } else {
                            menu.setItem(1, "<- Level " + level + " Locked ->");
                            menu.setItem(0, "Locked");
                        }
                    } else {
                        menu.setItem(1, "<- Level " + level + " Locked ->");
                        menu.setItem(0, "Locked");
                    }
                }
            }
        } else if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
            /* See if "Back" is selected. */
            int cursor = menu.getCursor();

            if (cursor == 2) {
                SceneManager.getInstance().replace(new MainMenuScreen());
            } else if (cursor == 1 && level <= highestUnlocked) {
                PlayScreen newGame = new PlayScreen(level);
                SceneManager.getInstance().replace(newGame);
            }
        }

        KeyInput.endFrame();
    }

    public final void load() {

        highestUnlocked = SaveData2.loadLevel();
        registered = SaveData2.isRegistered();
        // Unregistered players are capped at maxFreeLevel even if saved progress is higher, so
        // fire can never start a level beyond it.
        if (!registered && highestUnlocked > maxFreeLevel) {
            highestUnlocked = maxFreeLevel;
        }
        // The chooser starts on the highest unlocked level, which is why row 1 is created without
        // a lock message.
        level = highestUnlocked;

        menu = new PagedTextList(5, 27, owner.getWidth() - 5, owner.getHeight() - 5);
        menu.showBackground = true;
        menu.showBorder = true;
        // A null row 0 draws nothing and is skipped by the list's cursor movement, leaving a slot
        // for the lock message that setItem writes later.
        menu.addItem(null);
        menu.addItem("<- Level " + level + " ->");
        menu.addItem("Back");
        menu.wrapAround = false;

        menu.highlightSelected = true;
        menu.drawHighlight = true;
        menu.setSelectedIndex(1);

        // Alignment 2 centres the rows both horizontally and vertically inside the list box.
        menu.alignment = 2;

        titleImage = ImageLoader.loadImage("/title.png");
    }

    public final void unload() {
        titleImage = null;
        menu = null;
    }
}
