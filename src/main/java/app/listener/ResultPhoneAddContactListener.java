/*
 * Click handler that opens contact insertion through ScanUtils.insertContact, filled with the
 * scanned result's phone number.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ScanUtils;

public final class ResultPhoneAddContactListener implements View.OnClickListener {
    /**
     * resultView is reached through this reference at click time, not copied when the listener is
     * built.
     */
    private final ResultScanActivity activity;

    @Override
    public final void onClick(View view) {
        // Only the phone carries content. The remaining arguments are fixed empty strings or ", ".
        ScanUtils.insertContact(activity, "", activity.resultView.phone, ", ", ", ", "", "", "", "");
    }

    public ResultPhoneAddContactListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
