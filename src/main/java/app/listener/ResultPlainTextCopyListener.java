/*
 * Click handler that passes a text result's plainText to the activity's copyText, with no blank or
 * null check.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Copy result text
public final class ResultPlainTextCopyListener implements View.OnClickListener {
    /**
     * Held only to reach resultView and copyText.
     */
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        // Reads resultView.plainText at click time, so the current result is copied.
        activity.copyText(activity.resultView.plainText);
    }

    public ResultPlainTextCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
