package app.tasks;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import ads.AdsManager;

/**
 * An ad-close callback; mode says what target is and what happens when the ad closes:
 * 4 the scan result (ResultScanActivity) after the rate dialog returns its result and finishes.
 */
public final class IndexedTask implements AdsManager.OnAdCloseListener {
    public final int mode;
    public final Object target;

    public IndexedTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAdClose() {
        switch (mode) {
            case 4:
                ((ResultScanActivity) target).returnResult();
                break;
            default:
                break;
        }
    }
}
