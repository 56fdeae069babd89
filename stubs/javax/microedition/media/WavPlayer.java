/*
 * Stand-in, not the phone's API: the player that the stand-in Manager gives for a WAV sound. Its
 * states move as MMAPI says; once started it reports STARTED for the sound's length, then
 * PREFETCHED again. It stands in for the phone's loudspeaker: nothing is heard.
 */
package javax.microedition.media;

import javax.microedition.media.control.VolumeControl;

final class WavPlayer implements Player {

    private final long lengthMillis;
    private final Volume volume = new Volume();
    private int state = UNREALIZED;
    private long startedAt;

    WavPlayer(long lengthMillis) {
        this.lengthMillis = lengthMillis;
    }

    public void realize() throws MediaException {
        if (state == UNREALIZED) {
            state = REALIZED;
        }
    }

    public void prefetch() throws MediaException {
        realize();
        if (state == REALIZED) {
            state = PREFETCHED;
        }
    }

    public void start() throws MediaException {
        prefetch();
        if (getState() == PREFETCHED) {
            state = STARTED;
            startedAt = System.currentTimeMillis();
        }
    }

    public int getState() {
        if (state == STARTED && System.currentTimeMillis() - startedAt >= lengthMillis) {
            state = PREFETCHED;
        }
        return state;
    }

    public Control getControl(String controlType) {
        if (controlType.equals("VolumeControl") || controlType.equals(VolumeControl.class.getName())) {
            return volume;
        }
        return null;
    }

    public Control[] getControls() {
        return new Control[] {volume};
    }

    public void stop() {
    }

    public void deallocate() {
    }

    public void close() {
    }

    public long setMediaTime(long now) {
        return 0;
    }

    public long getMediaTime() {
        return TIME_UNKNOWN;
    }

    public long getDuration() {
        return lengthMillis * 1000;
    }

    public String getContentType() {
        return "audio/x-wav";
    }

    public void setLoopCount(int count) {
    }

    public void addPlayerListener(PlayerListener listener) {
    }

    public void removePlayerListener(PlayerListener listener) {
    }

    /** Keeps the level it is given, 0 to 100. */
    private static final class Volume implements VolumeControl {

        private int level = 100;
        private boolean muted;

        public int setLevel(int level) {
            this.level = Math.max(0, Math.min(100, level));
            return this.level;
        }

        public int getLevel() {
            return level;
        }

        public void setMute(boolean mute) {
            muted = mute;
        }

        public boolean isMuted() {
            return muted;
        }
    }
}
