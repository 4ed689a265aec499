/*
 * An abstract Runnable base that only holds the splash activity; subclasses supply run().
 */
package com.lanvotra.qrcodereader.activity;

/**
 * The splash worker: SplashActivity runs it on its own thread to build the ad manager and start the
 * remote-config fetch. It is also the target handed to the fetch listener, which reaches the
 * splash screen through activity.
 */
public abstract class SplashCallback implements Runnable {
    /**
     * Set once, so the worker and the fetch listener reach the same screen.
     */
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
