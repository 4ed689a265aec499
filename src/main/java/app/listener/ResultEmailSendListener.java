/*
 * Click handler that starts an email from an email-type scan result, passing its address, subject
 * and body unchanged to ScanUtils.sendEmail.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultEmailSendListener implements View.OnClickListener {
    /**
     * resultView is read on each click, so the values sent are the ones held at click time.
     */
    public final ResultScanActivity activity;
    public ResultEmailSendListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Passes the scanned email address, subject and body to the email helper.
        ScanUtils.sendEmail(activity, activity.resultView.address, activity.resultView.subject, activity.resultView.message);
    }
}
