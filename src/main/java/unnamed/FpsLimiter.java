package unnamed;

/**
 * Provides FPS limiter.
 * It tries to maintainer the constant games speed by measure the time needed to processing and rendering current frame
 * and waits the remaining delay.
 * 
 */
public final class FpsLimiter {

	private static long lastFrameStart = 0;
	private static int lastFrameTime = 0;
	private static long accumulatedMs = 0;
	private static int frameCounter = 0;
	private static long previousFrameStart;

	private FpsLimiter() {
	}

	/**
	 * Computes the frame interval in milliseconds that comes closest to the given frames per second
	 * (max: 60, min: 1).
	 *
	 * @param fps
	 * 		The target frames per second
	 * @return milliseconds delay
	 * @throws IllegalArgumentException
	 * 		If the frames per second is not within the range.
	 */
	public static int getFrameInterval(int fps) {
		if (fps < 1 || fps > 60) {
			throw new IllegalArgumentException("fps must range from 1 to 60.");
		}
		// Integer division truncates: for 30 fps this gives 33, and 33 * 30 = 990, so the
		// neighbouring intervals are also tried below.
		int frameMillis = 1000 / fps;

		if (frameMillis * fps == 1000) {
			return frameMillis;
		}

		// how much the total time of fps frames deviates from 1000 milliseconds
		int deviation = frameMillis * fps;
		int absDeviation = Math.max(deviation, 1000) - Math.min(deviation, 1000);

		// deviation if the frame interval were decreased
		int frameMillisOneLess = frameMillis - 1;
		deviation = frameMillisOneLess * fps;
		int absDeviationLess = Math.max(deviation, 1000) - Math.min(deviation, 1000);

		// deviation if the frame interval were increased
		int frameMillisOneMore = frameMillis + 1;
		deviation = frameMillisOneMore * fps;
		int absDeviationMore = Math.max(deviation, 1000) - Math.min(deviation,
				1000);

		// return the frame millis that would cause the lowest deviation
		if (absDeviation < absDeviationLess) {
			if (absDeviation < absDeviationMore) {
				return frameMillis;
			} else {
				return frameMillisOneMore;
			}
		} else {
			if (absDeviationLess < absDeviationMore) {
				return frameMillisOneLess;
			} else {
				return frameMillisOneMore;
			}
		}
	}

	/**
	 * Determine time remaining and sleep it off.
	 *
	 * @param frameInterval previously obtained using <code>getFrameInterval(int fps)</code>
	 */
	public static void limitFrameRate(int frameInterval) {
		// Sleeps relative to the start stamped at the end of the previous call, so this frame's
		// processing time counts against the interval.
		sleepRemainder(lastFrameStart, frameInterval);
	}

	private static void sleepRemainder(long startFrame, int frameInterval) {
		final long timeRemaining;
		// On the first call lastFrameStart is 0, so the remainder is negative and no sleep
		// happens.
		if ((timeRemaining = frameInterval - (System.currentTimeMillis() - startFrame)) > 0) {
			// sleep off remaining time
			try {
				Thread.sleep(timeRemaining);
			} catch (InterruptedException ex) {
				// An interrupt only cuts the sleep short, and the frame starts early.
				ex.printStackTrace();
			}
		}
		previousFrameStart = lastFrameStart;
		lastFrameStart = System.currentTimeMillis();

		// Statistics start once two frame starts exist. lastFrameTime includes the sleep, and both
		// counters restart each time 1000 ms or more have accumulated.
		if (previousFrameStart != 0) {
			frameCounter++;
			lastFrameTime = (int) (lastFrameStart - previousFrameStart);
			accumulatedMs += lastFrameTime;
			if (accumulatedMs >= 1000) {
				frameCounter = 0;
				accumulatedMs = 0;
			}
		}
	}

	/**
	 * Milliseconds between the last two frame starts; 0 until limitFrameRate has run twice.
	 */
	public static int getFrameTime() {
		return lastFrameTime;
	}
}
