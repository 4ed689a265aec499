package app.listener;

import com.lanvotra.qrcodereader.activity.SplashActivity;

import ads.AdsManager;

/**
 * Runs when the splash ad closes or is skipped, and always moves on to the next screen.
 */
public final class SplashAdCloseCallback implements AdsManager.OnAdCloseListener {
    private final SplashActivity activity;

    @Override
    public final void onAdClose() {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.DEFAULT_FLAG;
        splashActivity.openNextScreen();
    }

    public SplashAdCloseCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
