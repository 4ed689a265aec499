/*
 * Click handler that opens the scanned item through ResultUtils.openResultCreate. Whether padding
 * is added depends on the format value given at construction.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ResultUtils;
import app.result.ScanUtils;

public final class ResultShowCodeListener implements View.OnClickListener {
    private final ResultScanActivity activity;
    /**
     * Fixed when the listener is built. onClick only compares it with 256.
     */
    private final int format;

    @Override
    public final void onClick(View view) {
        // Does nothing when there is no raw value.
        if (ScanUtils.isBlank(this.activity.resultItem.rawValue)) {
            return;
        }
        // Only format 256 (QR code) opens without added padding. Every other format gets it.
        boolean addPadding = this.format != 256;
        // The other arguments never change: false, 0, null and true are passed on every click.
        ResultUtils.openResultCreate(activity, activity.resultItem, false, 0, null, true, addPadding);
    }

    public ResultShowCodeListener(ResultScanActivity activity, int format) {
        this.activity = activity;
        this.format = format;
    }
}
