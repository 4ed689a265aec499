/*
 * Click handler that first disables action3Button and then shares a text result's plainText
 * through ScanUtils.shareText.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultPlainTextShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;
    public ResultPlainTextShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled before the share starts, and this listener never enables it
        // again.
        activity.action3Button.setEnabled(false);
        // Shares the result's text field as it is, with no label added.
        ScanUtils.shareText(activity.activityRef, activity.resultView.plainText);
    }
}
