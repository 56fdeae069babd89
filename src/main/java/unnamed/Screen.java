/*
 * Base for scenes: subclasses paint, update and handle input, with load and unload managing
 * resources; owner supplies the screen size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {

    public GameScreen owner;

    public abstract void paint(Graphics g, boolean onTop);
    public abstract void update(boolean onTop);
    public abstract void handleInput();

    /**
     * Call this to initialize the screen.
     *
     */
    public abstract void load();
    public abstract void unload();

}
