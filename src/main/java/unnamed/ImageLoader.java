package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Static class that handles image loading.
 *
 */
public final class ImageLoader {

	/**
	 * Private constructor of the ImageLoader.
	 */
	private ImageLoader() {
	}

	/**
	 * Loads the image from given path.
	 *
	 * @param path a path
	 * @return the loaded image, or null if loading failed
	 */
	public static Image loadImage(String path) {
		Image img = null;
		try {
			img = Image.createImage(path);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return img;
	}
}
