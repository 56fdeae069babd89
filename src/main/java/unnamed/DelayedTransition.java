/*
 * Once loaded, waits the delay on a background thread, then has the shared SceneManager replace
 * the current screen with the stored next screen.
 */
package unnamed;

/**
 * Screen which, after a certain amount of time,
 * moves to the next screen.
 *
 */
public abstract class DelayedTransition extends Screen implements Runnable {

    private Screen nextScreen;
    private long delay;
    private Thread thread;

    public DelayedTransition(Screen _screen) {
        // Default wait is 2000 milliseconds.
        delay = 2000L;
        nextScreen = _screen;
    }

    public DelayedTransition(Screen _screen, long d) {
        nextScreen = _screen;
        delay = d;
    }

    public void run() {
        try {
            Thread.sleep(delay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached even after an interrupted sleep, so an interrupt only shortens the wait.
        SceneManager.getInstance().replace(nextScreen);
    }

    public void load() {
        // Each call starts a new thread.
        thread = new Thread(this);
        thread.start();
    }
}
