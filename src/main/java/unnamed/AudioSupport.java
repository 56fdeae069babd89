package unnamed;

import javax.microedition.media.Manager;

/**
 * Determines the audio support.
 *
 */
public final class AudioSupport {

	/**
	 * Private constructor of the AudioSupport, as this is static class.
	 */
	private AudioSupport() {
	}

	/**
	 * Checks is WAV play supported.
	 *
	 * @return true if WAV is supported
	 */
	public static boolean isWavSupported() {
		String[] types = Manager.getSupportedContentTypes(null);
		for (int i = 0; i < types.length; i++) {
			String type = types[i];
			if (type.equalsIgnoreCase("audio/x-wav")) {
				return true;
			}
		}
		return false;
	}
}
