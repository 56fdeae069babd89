package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash screen class, it's first screen showen at start of the game.
 * It displays the logo. It's delayed transition.
 *
 */
public final class SplashScreen
		extends DelayedTransition {

	private Image logo;

	public SplashScreen() {
		super(new LoadingScreen(), 2500L);
	}

	public final void load() {
		// resources
		try {
			logo = Image.createImage("/logo.png");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		super.load();
	}

	public final void unload() {
		logo = null;
	}

	public final void paint(Graphics g, boolean onTop) {
		// background
		g.setColor(0x0);
		g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
		// title
		g.drawImage(logo, owner.getWidth() / 2, owner.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
	}

	public final void update(boolean onTop) {
	}

	public final void handleInput() {
	}
}
