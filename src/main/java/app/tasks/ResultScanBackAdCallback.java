/*
 * Passes the ad manager's close event back to the result screen, so the screen hands back its
 * result only after the interstitial is gone.
 */
package app.tasks;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import ads.AdsManager;

/**
 * Back from the scan result (ResultScanActivity), straight or after the rate dialog: when the
 * interstitial closes, the screen returns its result and finishes.
 */
public final class ResultScanBackAdCallback implements AdsManager.OnAdCloseListener {
    public final ResultScanActivity activity;

    public ResultScanBackAdCallback(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClose() {
        activity.returnResult();
    }
}
