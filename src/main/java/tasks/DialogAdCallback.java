package tasks;

import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;

import ads.AdsManager;

/**
 * An ad-close callback; mode says what target is and what happens when the ad closes:
 * 3 the barcode result (BarcodeResultActivity) after the rate dialog returns its result and
 * finishes.
 */
public final class DialogAdCallback implements AdsManager.OnAdCloseListener {
    public final int mode;
    public final Object target;

    public DialogAdCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdClose() {
        switch (mode) {
            case 3:
                ((BarcodeResultActivity) target).finishWithResult();
                break;
            default:
                break;
        }
    }
}
