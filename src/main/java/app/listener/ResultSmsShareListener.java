/*
 * Click handler that shares an SMS result as labelled text. It disables action3Button, builds an
 * optional phone part and an optional message part from string-resource labels, and sends the text
 * to ScanUtils.shareText.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultSmsShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultSmsShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The button is disabled before sharing, and nothing in this listener enables it again.
        activity.action3Button.setEnabled(false);
        String noteText = "";
        if (!ScanUtils.isBlank(activity.resultView.phone)) {
            // Example: phone 555 and message Hi give "<phone label>:  555\n\n<result label>:  Hi".
            // With a blank message, the trailing "\n\n" stays in the shared text.
            noteText = "" + activity.getString(R.string.txt_note_phone) + ":  " + activity.resultView.phone + "\n\n";
        }

        // When the result text is blank, only the phone note is shared. This is empty if the phone
        // is blank too.
        String shareText = noteText;
        if (!ScanUtils.isBlank(activity.resultView.message)) {
            shareText = noteText + activity.getString(R.string.result_text) + ":  " + activity.resultView.message;
        }

        ScanUtils.shareText(activity.activityRef, shareText);
    }
}
