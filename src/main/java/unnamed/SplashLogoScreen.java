package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The SplashLogoScreen class that extends from DelayedTransition to show a splash screen.
 */
public final class SplashLogoScreen extends DelayedTransition {
	/**
	 * The image for the background.
	 */
	private Image background;
	
	/**
	 * Creates a new SplashLogoScreen.
	 */
	public SplashLogoScreen(){
		super(new SplashScreen());
	}
	
	/**
	 * Loads the state.
	 */
	public final void load(){
		owner.setFullScreenMode(true);
		
		try{
			background = Image.createImage("/SplashLogo.png");
		}
		catch(IOException ioe){
			// A picture that fails to load is only printed, and background stays null.
			ioe.printStackTrace();
		}

		// The parent's load runs last, after the picture has been read.
		super.load();
	}
	
	/**
	 * Unloads the state.
	 */
	public final void unload(){
		background = null;
	}
	
	/**
	 * Handles input by overriding input with an empty method.
	 */
	public final void handleInput(){}
	
	/**
	 * Updates game objects by overriding update with an empty method.
	 */
	public final void update(boolean onTop){}
	
	/**
	 * Renders the state.
	 * 
	 * @param g The graphics object to draw with. 
	 */
	public final void paint(Graphics g, boolean onTop){
		// Clears the whole screen to black, then centres the picture.
		g.setColor(0x000000);
		g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
		
		g.drawImage(background, owner.getWidth() / 2, owner.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}
}
