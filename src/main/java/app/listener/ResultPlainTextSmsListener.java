/*
 * Click handler that calls ScanUtils.sendSms with the activity as context.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ScanUtils;

/**
 * Starts an SMS with no recipient and the result's plain text as the message body.
 */
public final class ResultPlainTextSmsListener implements View.OnClickListener {
    private final ResultScanActivity activity;

    @Override
    public final void onClick(View view) {
        // The empty string fills the recipient. plainText is read at click time and is not checked
        // for blanks.
        ScanUtils.sendSms(activity, "", activity.resultView.plainText);
    }

    public ResultPlainTextSmsListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
