/*
 * Click handler that starts an email through ScanUtils.sendEmail, addressed to the email field of
 * the result screen's resultView.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Email address action button click listener
public final class ResultContactEmailListener implements View.OnClickListener {
    /**
     * The result screen that owns the button. Its resultView is read on each click, not copied
     * when the listener is built.
     */
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View view) {
        // Only the recipient address is filled in; the subject and body are passed as empty
        // strings.
        ScanUtils.sendEmail(activity, activity.resultView.email, "", "");
    }

    public ResultContactEmailListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
