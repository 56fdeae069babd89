package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A tile that can be placed on a SpriteMap.
 *
 */
public class Tile {

    public Image image;

    public Tile() {
    }

    public Tile(Image _image) {
        image = _image;
    }
}
