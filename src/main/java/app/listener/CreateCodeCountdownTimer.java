/*
 * Waits for the create-code screen's ad manager to finish its first load, then asks it for the ads
 * that screen uses. It ticks every 100 ms for at most 30 s. On the first tick after the manager
 * reports a load, it requests a native ad when the template config says so. It requests an
 * interstitial when the activity's show-on-generate count is at least 1, then cancels the timer.
 */
package app.listener;

import android.os.CountDownTimer;

import com.lanvotra.qrcodereader.activity.CreateCodeActivity;

import ads.AdsManager;

public final class CreateCodeCountdownTimer extends CountDownTimer {
    private final CreateCodeActivity activity;

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Ticks do nothing until the manager has loaded once, and onFinish is empty, so no ads are
        // requested if that never happens within 30 s.
        if (this.activity.adManager.loadedOnce) {
            if (this.activity.adManager.templateConfig.createCodeType.equals("native")) {
                this.activity.adManager.loadNativeAd(3, this.activity.adManager.templateConfig.createCodeId, null);
            }
            if (this.activity.showAdOnGenerate >= 1) {
                AdsManager adsManager = this.activity.adManager;
                adsManager.loadInterstitial(adsManager.config.resultCreateType, adsManager.config.resultCreateId);
            }
            // This stops further ticks only if the activity's countdownTimer field refers to this
            // instance.
            this.activity.countdownTimer.cancel();
        }
    }

    public CreateCodeCountdownTimer(CreateCodeActivity activity) {
        // 30000 ms total with a 100 ms interval gives at most 300 ticks.
        super(30000L, 100L);
        this.activity = activity;
    }
}
