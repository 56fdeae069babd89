/*
 * Shows one image centred on a black screen until the fire key is pressed, then pops itself off
 * the scene stack. The image is read from imagePath in load and dropped in unload, so paint relies
 * on load having run first.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class ImageScreen extends Screen {

    public Image image;
    public String imagePath;

    public ImageScreen(String _imagePath) {
        imagePath = _imagePath;
    }

    public final void paint(final Graphics g, final boolean onTop) {
        g.setColor(0);
        g.fillRect(0, 0, owner.getWidth(), owner.getHeight());

        g.drawImage(image, owner.getWidth() / 2, owner.getHeight() / 2,
                Graphics.HCENTER | Graphics.VCENTER);
    }

    public final void update(final boolean onTop) {
    }

    public final void handleInput() {
        KeyInput.pollKeys(owner);

        // Only fire is acted on; other keys are polled and then ignored.
        if (KeyInput.isKeyPressed(GameCanvas.FIRE_PRESSED)) {
            SceneManager.getInstance().pop();
        }
        KeyInput.endFrame();
    }

    public final void load() {
        image = ImageLoader.loadImage(imagePath);
    }

    public final void unload() {
        image = null;
    }
}
