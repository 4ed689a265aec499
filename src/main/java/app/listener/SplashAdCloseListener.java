/*
 * When the splash ad is closed, moves on by calling the splash activity's openNextScreen.
 */
package app.listener;

import ads.AdsManager;
import com.lanvotra.qrcodereader.activity.SplashActivity;

public final class SplashAdCloseListener implements AdsManager.OnAdCloseListener {
    public final SplashActivity activity;
    public SplashAdCloseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClose() {
        activity.openNextScreen();
    }
}
