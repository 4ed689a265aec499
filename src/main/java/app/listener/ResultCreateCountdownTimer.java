/*
 * Polls the ad manager every 100 ms for up to 30 s while the result-create screen is open. It
 * places one ad into the given layout once ads have loaded.
 */
package app.listener;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.LinearLayout;

import ads.AdsManager;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

public final class ResultCreateCountdownTimer extends CountDownTimer {
    public final ResultCreateActivity activity;
    public final LinearLayout layout;

    public ResultCreateCountdownTimer(ResultCreateActivity activity, LinearLayout layout) {
        // These are a 30 000 ms total and a 100 ms tick, so there are about 300 checks.
        super(30000L, 100L);
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        AdsManager adsManager = activity.adManager;
        // Until loadedOnce turns true, each tick does nothing and the next tick checks again.
        if (adsManager.loadedOnce) {
            // templateConfig.createCodeType must be non-null here, or equals throws.
            if (activity.adManager.templateConfig.createCodeType.equals("native")) {
                // In native mode, the ad waits until sideNativeShown is also true. Ticks keep
                // polling until then.
                if (activity.adManager.sideNativeShown) {
                    // activity.bannerTimer is cancelled before the ad is requested.
                    activity.bannerTimer.cancel();
                    AdsManager adsManager2 = activity.adManager;
                    Context applicationContext = activity.getApplicationContext();
                    adsManager2.showNativeAd(applicationContext, layout, 3);
                }
            } else {
                activity.bannerTimer.cancel();
                AdsManager adsManager3 = activity.adManager;
                // Any type other than "native" loads a banner at once, using the result-create
                // banner id.
                adsManager3.loadBannerAd(layout, adsManager3.bannerIds.resultCreateId);
            }
        }
    }
}
