package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Share the event details
public final class ResultScanCopyListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        // Shares the same five newline-separated event fields that ResultScanShareListener copies;
        // action3Button is disabled first.
        activity.action3Button.setEnabled(false);
        ScanUtils.shareText(
                activity.activityRef, activity.resultView.summary + "\n" +
                        activity.resultView.location + "\n" +
                        activity.resultView.notes + "\n" +
                        activity.resultView.startDate + "\n" + activity.resultView.endDate
        );
    }

    public ResultScanCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
