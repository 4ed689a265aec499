/*
 * Runnable that sets the music stream back to the volume given at construction. Flags 0 means no
 * volume UI is shown.
 */
package app.generate;

import android.media.AudioManager;

public final class VolumeRestorer implements Runnable {
    private final AudioManager audioManager;
    private final int volume;

    public VolumeRestorer(AudioManager audioManager, int volume) {
        this.audioManager = audioManager;
        this.volume = volume;
    }

    @Override
    public final void run() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
