package app.listener;

import android.view.View;

import app.result.ResultData;
import app.result.ScanUtils;
import app.strings.StringBuilders;
import app.text.DelimitedText;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultSendAllListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultSendAllListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity resultScanActivity = activity;
        ResultData resultData = resultScanActivity.resultView;
        String str;
        // Email, then subject, then body; any blank part is skipped.
        if (!ScanUtils.isBlank(resultData.email)) {
            str = DelimitedText.appendAndBuild(new StringBuilder(), resultData.email, "\n");
        } else {
            str = null;
        }
        if (!ScanUtils.isBlank(resultData.subject)) {
            str = DelimitedText.appendAndBuild(StringBuilders.of(str), resultData.subject, "\n");
        }
        // The body is appended last with no delimiter. If all three are blank, null reaches
        // copyText.
        resultScanActivity.copyText(!ScanUtils.isBlank(resultData.body) ? StringBuilders.of(str).append(resultData.body).toString() : str);
    }
}
