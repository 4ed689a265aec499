package com.lanvotra.qrcodereader.activity;

import android.media.AudioManager;

/**
 * Puts the music stream back to the saved level. Flag 0 shows no volume UI.
 */
public final class VolumeRestorer implements Runnable {
    public final AudioManager audioManager;
    public final int streamVolume;

    public VolumeRestorer(AudioManager manager, int volume) {
        this.audioManager = manager;
        this.streamVolume = volume;
    }

    @Override
    public final void run() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
    }
}
