/*
 * Loads four WAV players once in initSounds and gates every playback on two flags, audioAvailable
 * and soundEnabled. audioAvailable stays false until all four players are realized, so setVolume
 * and the play methods do nothing before a successful initSounds. A MediaException during any
 * playback clears audioAvailable, which silences every sound from then on. soundEnabled is a
 * separate user switch that blocks playback but not volume changes.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Sound player class, that handles playing sounds WAV files.
 * Supports enabling/disabling and changing the sound volume.
 *
 */
public class SoundManager {

	private static boolean audioAvailable = false;
	private static boolean soundEnabled = true;
	/**
	 * Volume index rather than a level; setVolume maps 0, 1 and 2 to levels 30, 60 and 100.
	 */
	private static int volume = 1;
	private static Player menuPlayer;
	private static Player blockPlayer;
	private static Player fallingPlayer;
	private static Player levelPlayer;

	/**
	 * Determinates, is audio supported.
	 *
	 * @return true if audio is supported, false otherwise
	 */
	public static boolean isAudioAvailable() {
		return audioAvailable;
	}

	public static void setSoundEnabled(boolean b) {
		soundEnabled = b;
	}

	public static boolean isSoundEnabled() {
		return soundEnabled;
	}

	public static int getVolume() {
		return volume;
	}

	/**
	 * Any value other than 0, 1 or 2 is still stored in volume but applies level 0 to every
	 * player.
	 */
	public static void setVolume(int v) {
		// The players are only non-null once initSounds has succeeded, so this check guards the
		// getControl calls below.
		if (audioAvailable) {
			volume = v;
			int level = 0;
			if (volume == 0) {
				level = 30;
			}
			if (volume == 1) {
				level = 60;
			}
			if (volume == 2) {
				level = 100;
			}
			VolumeControl vc = (VolumeControl) menuPlayer.getControl("VolumeControl");
			vc.setLevel(level);
			vc = (VolumeControl) blockPlayer.getControl("VolumeControl");
			vc.setLevel(level);
			vc = (VolumeControl) fallingPlayer.getControl("VolumeControl");
			vc.setLevel(level);
			vc = (VolumeControl) levelPlayer.getControl("VolumeControl");
			vc.setLevel(level);
		}
	}

	private SoundManager() {
	}

	/**
	 * Inits the audio and sound files if audio is supported.
	 */
	public static void initSounds() {
		audioAvailable = AudioSupport.isWavSupported();
		if (audioAvailable) {
			try {
				// Cleared first so that an exception partway through leaves audio off instead of
				// marking a partly built set of players usable.
				audioAvailable = false;
				menuPlayer = Manager.createPlayer(SoundManager.class.getResourceAsStream("/menu.wav"), "audio/x-wav");
				menuPlayer.realize();
				blockPlayer = Manager.createPlayer(SoundManager.class.getResourceAsStream("/block.wav"), "audio/x-wav");
				blockPlayer.realize();
				fallingPlayer = Manager.createPlayer(SoundManager.class.getResourceAsStream("/falling.wav"), "audio/x-wav");
				fallingPlayer.realize();
				levelPlayer = Manager.createPlayer(SoundManager.class.getResourceAsStream("/level.wav"), "audio/x-wav");
				levelPlayer.realize();

				audioAvailable = true;
				// Applies level 60 to all four players and resets a volume chosen before
				// initialization back to 1.
				setVolume(1);
			} catch (IOException ex) {
				ex.printStackTrace();
			} catch (MediaException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Plays menu selection sound.
	 */
	public static void playMenuSound() {
		if (audioAvailable && soundEnabled) {
			// A request made while this player is still playing is dropped rather than restarting
			// the sound.
			if (menuPlayer.getState() != Player.STARTED) {
				try {
					menuPlayer.prefetch();
					menuPlayer.start();
				} catch (MediaException ex) {
					// One failure disables all four sounds until initSounds runs again.
					audioAvailable = false;
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Plays menu selection sound when a digit is switched.
	 */
	public static void playMenuLoop() {
		// Shares menuPlayer with playMenuSound, so a call to either is ignored while the other's
		// sound is still playing.
		if (audioAvailable && soundEnabled) {
			if (menuPlayer.getState() != Player.STARTED) {
				try {
					menuPlayer.prefetch();
					menuPlayer.start();
				} catch (MediaException ex) {
					audioAvailable = false;
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Plays block sound.
	 */
	public static void playBlockSound() {
		if (audioAvailable && soundEnabled) {
			if (blockPlayer.getState() != Player.STARTED) {
				try {
					blockPlayer.prefetch();
					blockPlayer.start();
				} catch (MediaException ex) {
					audioAvailable = false;
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Plays level complete sound.
	 */
	public static void playLevelSound() {
		if (audioAvailable && soundEnabled) {
			if (levelPlayer.getState() != Player.STARTED) {
				try {
					levelPlayer.prefetch();
					levelPlayer.start();
				} catch (MediaException ex) {
					audioAvailable = false;
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Plays block falling off sound.
	 */
	public static void playFallingSound() {
		if (audioAvailable && soundEnabled) {
			if (fallingPlayer.getState() != Player.STARTED) {
				try {
					fallingPlayer.prefetch();
					fallingPlayer.start();
				} catch (MediaException ex) {
					audioAvailable = false;
					ex.printStackTrace();
				}
			}
		}
	}
}
