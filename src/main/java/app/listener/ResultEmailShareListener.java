/*
 * Click handler that shares an email result as labelled text. It disables action4Button, builds a
 * part for each non-blank field (address, subject, body), each part a string-resource label
 * followed by the value, and hands the joined text to ScanUtils.shareText through activityRef.
 */
package app.listener;

import android.view.View;

import app.result.ResultData;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultEmailShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultEmailShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The share button is disabled before the text is built.
        activity.action4Button.setEnabled(false);
        ResultData resultData = activity.resultView;
        String text;
        if (!ScanUtils.isBlank(resultData.address)) {
            // Each part is "label:  value" with two spaces, and parts are separated by "\n\n".
            text = new StringBuilder().append(activity.getString(R.string.text_tab_item_create_email)).append(":  ")
                    .append(resultData.address).append("\n\n").toString();
        } else {
            text = "";
        }
        // Labels come from getString at click time, so they follow the current locale's resources.
        if (!ScanUtils.isBlank(resultData.subject)) {
            text = new StringBuilder().append(text).append(activity.getString(R.string.txt_note_email_subject)).append(":  ")
                    .append(resultData.subject).append("\n\n").toString();
        }
        // The body uses the generic result label and has no trailing separator. If all parts are
        // blank, an empty text is shared.
        String fullText = !ScanUtils.isBlank(resultData.message) ? new StringBuilder().append(text).append(activity.getString(R.string.result_text)).append(":  ").append(resultData.message).toString() : text;
        // Nothing in this listener enables action4Button again after the share.
        ScanUtils.shareText(activity.activityRef, fullText);
    }
}
