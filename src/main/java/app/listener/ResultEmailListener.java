package app.listener;

import android.view.View;

import app.result.ResultData;
import app.result.ScanUtils;
import app.strings.StringBuilders;
import app.text.DelimitedText;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultEmailListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultEmailListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity resultScanActivity = activity;
        // The share button is disabled before the text is built.
        resultScanActivity.shareButton.setEnabled(false);
        ResultData resultData = resultScanActivity.resultView;
        String str;
        if (!ScanUtils.isBlank(resultData.email)) {
            // Each part is "label:  value" with two spaces, and parts are separated by "\n\n".
            str = DelimitedText.appendAndBuild(new StringBuilder().append(resultScanActivity.getString(R.string.text_tab_item_create_email)).append(":  "),
                    resultData.email, "\n\n");
        } else {
            str = null;
        }
        if (!ScanUtils.isBlank(resultData.subject)) {
            str = DelimitedText.appendAndBuild(StringBuilders.of(str).append(resultScanActivity.getString(R.string.txt_note_email_subject)).append(":  "),
                    resultData.subject, "\n\n");
        }
        // The body uses the generic result label and has no trailing separator. If all parts are
        // blank, null is shared.
        String sb4 = !ScanUtils.isBlank(resultData.body) ? StringBuilders.of(str).append(resultScanActivity.getString(R.string.result_text)).append(":  ").append(resultData.body).toString() : str;
        ScanUtils.shareText(resultScanActivity.activityRef, sb4);
    }
}
