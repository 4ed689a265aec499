/*
 * Click handler that passes the scan result's phone field to the activity's copyText.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

/**
 * Copies the shown value text when clicked.
 */
public final class ResultPhoneCopyListener implements View.OnClickListener {
    private final ResultScanActivity activity;

    @Override
    public final void onClick(View view) {
        // There is no blank check, so an empty phone value is passed as it is.
        this.activity.copyText(this.activity.resultView.phone);
    }

    public ResultPhoneCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
