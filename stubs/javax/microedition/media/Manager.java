/*
 * Stand-in, not the phone's API: the media Manager (MMAPI) for the game run in MicroEmulator 2.0.4,
 * whose own Manager reports no content types and whose WAV player gives no controls. It opens WAV
 * through javax.sound.sampled and stands in for the phone's loudspeaker: nothing is heard.
 * Compiled for the test and start classpaths only, ahead of MicroEmulator's jar; never in the game's jar.
 */
package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public final class Manager {

    private static final String WAV = "audio/x-wav";

    private Manager() {
    }

    /** The content types that createPlayer can open. */
    public static String[] getSupportedContentTypes(String protocol) {
        if (AudioSystem.isFileTypeSupported(AudioFileFormat.Type.WAVE)) {
            return new String[] {WAV};
        }
        return new String[0];
    }

    /** Reads the whole sound and gives a player for it, as long as the sound lasts. */
    public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
        if (stream == null) {
            throw new IOException("no sound to read");
        }
        if (!WAV.equalsIgnoreCase(type)) {
            throw new MediaException("cannot play " + type);
        }
        try {
            AudioInputStream audio = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
            long millis = (long) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate());
            audio.close();
            return new WavPlayer(millis);
        } catch (UnsupportedAudioFileException e) {
            throw new MediaException(e.getMessage());
        }
    }
}
