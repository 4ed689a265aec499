/*
 * Click handler that opens contact insertion through ScanUtils.insertContact, filled with
 * resultView.address from the scan result screen.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultEmailAddContactListener implements View.OnClickListener {
    /**
     * Kept so that resultView is read when the button is clicked, not when the listener is built.
     */
    public final ResultScanActivity activity;
    public ResultEmailAddContactListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the email is passed; every other contact field is an empty string.
        ScanUtils.insertContact(activity, "", "", activity.resultView.address, "", "", "", "", "");
    }
}
