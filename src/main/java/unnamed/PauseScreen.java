/*
 * Pause menu pushed over a PlayScreen: up and down move through five fixed entries, and fire runs
 * the action matching the selected entry's text. It keeps the PlayScreen so that Restart Level can
 * reload that game's current level before popping back to it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class PauseScreen extends Screen {

    private PagedTextList menu;
    private PlayScreen game;

    public PauseScreen(PlayScreen _game) {
        game = _game;
    }

    public final void paint(final Graphics g, final boolean onTop) {
        menu.paint(g);
    }

    public final void update(final boolean onTop) {
    }

    public final void handleInput() {
        KeyInput.pollKeys(owner);
        if (KeyInput.isKeyPressed(GameCanvas.UP_PRESSED)) {
            menu.moveUp();
            SoundManager.playMenuSound();
        } else if (KeyInput.isKeyPressed(GameCanvas.DOWN_PRESSED)) {
            menu.moveDown();
            SoundManager.playMenuSound();
        } else if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
            String selected = menu.getSelectedItem();
            // Actions are chosen by comparing the visible label, so renaming an entry in load also
            // means changing the matching string here.
            if (selected.equals("Return to Game")) {
                SceneManager.getInstance().pop();
            } else if (selected.equals("Restart Level")) {
                game.loadLevel();
                SceneManager.getInstance().pop();
            } else if (selected.equals("Exit Game")) {
                SceneManager.getInstance().pop();
                SceneManager.getInstance().replace(new LevelSelectScreen());
            } else if (selected.equals("Show Controls")) {
                // Controls and Titles push an ImageScreen above this menu; pressing fire there
                // pops back to it.
                SceneManager.getInstance().push(new ImageScreen("/directions.png"));
            } else if (selected.equals("Show Titles")) {
                SceneManager.getInstance().push(new ImageScreen("/titles.png"));
            }
        }
        KeyInput.endFrame();
    }

    public final void load() {
        // The list fills the screen inside a 5-pixel margin and, with wrapping left on, cycles
        // between the first and last entries.
        menu = new PagedTextList(5, 5, owner.getWidth() - 5,
                owner.getHeight() - 5);
        menu.highlightSelected = true;
        menu.drawHighlight = true;
        menu.showBorder = true;
        menu.showBackground = true;
        menu.alignment = 2;
        menu.addItem("Return to Game");
        menu.addItem("Restart Level");
        menu.addItem("Show Controls");
        menu.addItem("Show Titles");
        menu.addItem("Exit Game");
    }

    public final void unload() {
        menu = null;
    }

}
