/*
 * Shares the scanned phone number as text, prefixed by the txt_note_phone string, a colon and two
 * spaces.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultPhoneShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;
    public ResultPhoneShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // action4Button is disabled before the share sheet opens, so a second tap does not start
        // another share.
        activity.action4Button.setEnabled(false);
        ScanUtils.shareText(activity.activityRef, activity.getString(R.string.txt_note_phone) + ":  " + activity.resultView.phone);
    }
}
