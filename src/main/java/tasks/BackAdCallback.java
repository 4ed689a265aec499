/*
 * When an interstitial closes, hands control back to the barcode result screen, which sends back
 * its result and finishes.
 */
package tasks;

import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;

import ads.AdsManager;

/**
 * Back from the barcode result (BarcodeResultActivity), straight or after the rate dialog: when the
 * interstitial closes, the screen returns its result and finishes.
 */
public final class BackAdCallback implements AdsManager.OnAdCloseListener {
    /**
     * The callback keeps the activity referenced until the callback itself is dropped.
     */
    public final BarcodeResultActivity activity;

    public BackAdCallback(BarcodeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClose() {
        activity.finishWithResult();
    }
}
