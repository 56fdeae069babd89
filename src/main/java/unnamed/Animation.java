package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Class for animation purposes. Its consist from tiles, that is given to constructor.
 * It can play looping animations or animation sequences that must be played to the end.
 *
 */
public final class Animation {

	private Image frames[];
	public int currentFrame;
	private int[] sequence;
	private int sequenceIndex;
	private int ticks = 0;
	public int frameDelay = 70;

	/**
	 * Create a new animation from the given sprite sheet with the supplied
	 * frame dimensions.
	 *
	 * @param spriteSheet    path to sprite sheet used for this animation
	 * @param frameWidth     the width of an individual frame in this animation
	 * @param frameHeight    the height of an individual frame in this animation
	 */
	public Animation(String spriteSheet, int frameWidth, int frameHeight) {
		currentFrame = 0;

		// load the full sprite sheet
		Image fullSheet;
		fullSheet = ImageLoader.loadImage(spriteSheet);
		// create sub images
		int rows = fullSheet.getWidth() / frameWidth;
		int cols = fullSheet.getHeight() / frameHeight;
		if (rows == 0 || cols == 0) {
			frames = new Image[1];
			frames[0] = fullSheet;
			return;
		}
		frames = new Image[rows * cols];
		int index = 0;
		for (int j = 0; j < cols; j++) {
			for (int i = 0; i < rows; i++) {
				frames[index] = Image.createImage(fullSheet, i * frameWidth, j * frameHeight, frameWidth, frameHeight, 0);
				index++;
			}
		}
	}

	/**
	 * Draw a frame of this animation.
	 */
	public final void draw(Graphics g, int x, int y, int anchor) {
		g.drawImage(frames[currentFrame], x, y, anchor);
	}

	/**
	 * Sets the sprite sequence playing and resets it to the beginning
	 * of the sequence
	 *
	 * @param sequence the ids of the sprites that make up this sequence
	 */
	public final void setSequence(int[] sequence) {
		this.sequence = sequence;
		sequenceIndex = -1;
		ticks = frameDelay;
	}

	/**
	 * Move the animation along in time.
	 *
	 * @param t elapsed game time in milliseconds
	 * @return true if the end of the sequence was reached
	 */
	public final boolean advance(int t) {
		boolean reachedEnd = false;
		if (sequence != null) {
			ticks += t;
			if (ticks >= frameDelay) {
				ticks = 0;

				if ((sequenceIndex + 1) < sequence.length) {
					sequenceIndex++;
				} else {
					reachedEnd = true;
				}
				currentFrame = sequence[sequenceIndex];
			}
		}
		return reachedEnd;
	}

	/**
	 * Returns true if the current sequence is complete.
	 */
	public final boolean isSequenceDone() {
		if (sequence == null) {
			return false;
		}
		return (sequenceIndex + 1 == sequence.length);
	}
}
