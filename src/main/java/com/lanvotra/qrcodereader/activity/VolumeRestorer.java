package com.lanvotra.qrcodereader.activity;

import android.media.AudioManager;

/**
 * Puts the music stream back to the saved level. Stream 3 is AudioManager.STREAM_MUSIC, and flag 0
 * shows no volume UI.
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
        int volume = streamVolume;
        audioManager.setStreamVolume(3, volume, 0);
    }
}
