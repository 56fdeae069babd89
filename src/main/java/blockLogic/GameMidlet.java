/*
 * Entry point of the MIDlet: it builds the game canvas, queues the splash scene as the first
 * screen, and shows the canvas when the platform starts the app.
 */
package blockLogic;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;
import unnamed.SceneManager;
import unnamed.SplashLogoScreen;

public class GameMidlet extends MIDlet 
{
	private GameScreen canvas;
	
	public GameMidlet()	
	{
        canvas = new GameScreen(false, this, 60);
        // The canvas must be constructed first, because its constructor initializes the
        // SceneManager singleton that getInstance returns here.
        SceneManager.getInstance().push(new SplashLogoScreen());      
	}

	public void destroyApp(boolean unconditional)	{ }
	public void pauseApp() 						  	{ }
	public void startApp() 							{ Display.getDisplay(this).setCurrent(canvas); }

}
