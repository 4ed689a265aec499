/*
 * A CountDownTimer that polls the ad manager's exitNativeShown flag. On the first tick where the
 * flag is true it stops itself, hides the Lottie loader and asks the ad manager to show native
 * slot 4 in layoutNativeAd.
 */
package language;

import android.os.CountDownTimer;
import android.view.View;

import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import ads.AdsManager;

/**
 * Waits on the language screen for its native ad (slot 4): every 100 ms for at most 30 s. Once the
 * ad has loaded it replaces the loading animation and the timer stops. If none loads in time, the
 * animation stays.
 */
public final class NativeAdWaitTimer extends CountDownTimer {
    private final ChangeLanguageActivity activity;

    public NativeAdWaitTimer(ChangeLanguageActivity activity) {
        super(30000L, 100L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        AdsManager adsManager = activity.getAdsManager();
        if (adsManager.exitNativeShown) {
            // Cancelled before the ad is shown, so no later tick shows it a second time.
            cancel();
            activity.getBinding().ltLoadingNative.setVisibility(View.GONE);
            // Passes the application context rather than the activity itself.
            adsManager.showNativeAd(activity.getApplicationContext(), activity.getBinding().layoutNativeAd, 4);
        }
    }

    @Override
    public final void onFinish() {
    }
}
