/*
 * Runs the game loop on its own thread, started from the constructor. Each pass requests a repaint
 * and then waits through FpsLimiter. The paint callback hands the Graphics to the shared
 * SceneManager. Key callbacks record a single pending key in KeyInput. Visibility callbacks toggle
 * pausing, and quit stops the loop.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

public final class GameScreen extends GameCanvas implements Runnable
{
	private MIDlet midlet;
	private Thread loopThread;
	/**
	 * Volatile so that the loop thread sees the write made by quit from another thread.
	 */
	private volatile boolean running = true;
	private int delayMillis;
	public volatile boolean paused;
	private SceneManager sceneManager;

	public GameScreen(boolean suppressKeyEvents, MIDlet midlet, int desiredFps) 
	{
		super(suppressKeyEvents);
		this.midlet = midlet;
		this.delayMillis = FpsLimiter.getFrameInterval(desiredFps);

		// Must run before getInstance on the next line, or sceneManager would be null.
		SceneManager.init(this);

		this.sceneManager = SceneManager.getInstance();

		if (this.loopThread == null) 
		{
			this.loopThread = new Thread(this);
			this.loopThread.start();
		}
	}

	public final void hideNotify() 
	{
		this.paused = true;
	}

	public final void showNotify() 
	{
		this.paused = false;
	}

	final public void quit() 
	{
		this.running = false;
		this.midlet.notifyDestroyed();
	}

	final public void run() 
	{
		try 
		{
			while (this.running) 
			{
				// While paused, both the repaint and the frame delay are skipped, and the loop
				// keeps checking the flag.
				if (paused) continue;
				                        
				this.repaint();

				FpsLimiter.limitFrameRate(this.delayMillis);
			}
		} catch (Exception e) 
		{
			System.out.println("App exception: " + e);
			e.printStackTrace();
		}
	}

	final public void paint(Graphics g) 
	{
		this.sceneManager.render(g);
	}
	
	public final void keyPressed(int keyCode) 
	{
		KeyInput.setPendingKey(keyCode);
	}
	
	public final void keyReleased(int keyCode) 
	{
		// Any release clears the pending key to 0, whichever key was let go.
		KeyInput.setPendingKey(0);
	}
}
