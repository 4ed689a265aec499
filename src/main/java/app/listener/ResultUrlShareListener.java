/*
 * Click handler that shares a URL result's website field through ScanUtils.shareText, using
 * activityRef.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultUrlShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultUrlShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike the other share listeners here, this one does not disable any button first.
     */
    @Override
    public final void onClick(View view) {
        // Sends the full scanned content through the share helper.
        ScanUtils.shareText(activity.activityRef, activity.resultView.website);
    }
}
