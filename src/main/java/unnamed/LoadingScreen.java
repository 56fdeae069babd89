package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * First loading screen.
 * It asks whether to play sounds, then loads the resources required by the game step by step
 * and initializes sound.
 *
 */
public final class LoadingScreen
		extends Screen {

	private int progress = 0;
	private int step = 0;
	private boolean soundsRequested = false;

	public final void paint(Graphics g, boolean onTop) {
		g.setColor(0x0);
		g.fillRect(0, 0, owner.getWidth(), owner.getHeight());
		g.setColor(0x666329);
		g.drawString("Loading : " + progress + "%", owner.getWidth() / 2, owner.getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
	}

	public final void update(boolean onTop) {
		if (onTop) {
			if (step == 0) {
				LevelLoader.loadTiles(step); // loading level assets
				progress = progress + 20;
				step++;
			} else if (step == 1) {
				LevelLoader.loadTiles(step); // loading level assets
				progress = progress + 20;
				step++;
			} else if (step == 2) {
				LevelLoader.loadTiles(step); // loading level assets
				progress = progress + 20;
				step++;
			} else if (step == 3) {
				LevelLoader.loadTiles(step); // loading level assets
				progress = progress + 20;
				if (soundsRequested) {
					SoundManager.initSounds();
				}
				step++;
			} else if (step == 4) {
				PlayerBlock.loadSprite(); // loading player assets
				progress = progress + 20;
				step++;
				SceneManager.getInstance().replace(new MainMenuScreen());
			}
		}
	}

	public final void handleInput() {
	}

	public final void load() {
		// show sound menu
		if (AudioSupport.isWavSupported()) {
			MenuScene sound = new MenuScene("Sounds", "Yes", "No");
			sound.listener = this;
			sound.addItem("Play sounds?");
			SceneManager.getInstance().push(sound);
		}
	}

	public final void unload() {
	}

	public final void setSoundsRequested(boolean soundsRequested) {
		this.soundsRequested = soundsRequested;
	}
}
