/*
 * Click handler that joins an email result's address, subject and body, one part per line, and
 * passes the text to the activity's copyText.
 */
package app.listener;

import android.view.View;

import app.result.ResultData;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultEmailCopyListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultEmailCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // All three fields are read through one local reference at click time.
        ResultData resultData = activity.resultView;
        String text;
        // Email, then subject, then body; any blank part is skipped.
        if (!ScanUtils.isBlank(resultData.address)) {
            text = new StringBuilder().append(resultData.address).append("\n").toString();
        } else {
            text = "";
        }
        if (!ScanUtils.isBlank(resultData.subject)) {
            text = new StringBuilder().append(text).append(resultData.subject).append("\n").toString();
        }
        // The body is appended last with no delimiter. If all three are blank, "" reaches
        // copyText.
        activity.copyText(!ScanUtils.isBlank(resultData.message) ? new StringBuilder().append(text).append(resultData.message).toString() : text);
    }
}
