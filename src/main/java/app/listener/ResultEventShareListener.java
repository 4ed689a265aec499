/*
 * Click handler that shares an event result through ScanUtils.shareText as plain text with no
 * labels. It uses the same five-line layout as the copy action.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Share the event details
public final class ResultEventShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        // Shares the same five newline-separated event fields that ResultEventCopyListener copies;
        // action3Button is disabled first.
        activity.action3Button.setEnabled(false);
        // Fields are joined with +, so a null field is shared as "null" and an empty field leaves
        // a blank line. action3Button stays disabled after this.
        ScanUtils.shareText(
                activity.activityRef, activity.resultView.eventTitle + "\n" +
                        activity.resultView.eventLocation + "\n" +
                        activity.resultView.eventDescription + "\n" +
                        activity.resultView.eventStart + "\n" + activity.resultView.eventEnd
        );
    }

    public ResultEventShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
