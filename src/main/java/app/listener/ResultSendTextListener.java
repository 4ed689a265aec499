package app.listener;

import android.view.View;

import app.result.ResultData;
import app.result.ScanUtils;
import app.strings.StringBuilders;
import app.text.DelimitedText;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultSendTextListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultSendTextListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity resultScanActivity = activity;
        ResultData resultData = resultScanActivity.resultView;
        String str;
        // SSID, then password, then encryption; blank parts are skipped.
        if (!ScanUtils.isBlank(resultData.ssid)) {
            str = DelimitedText.appendAndBuild(new StringBuilder(), resultData.ssid, "\n");
        } else {
            str = null;
        }
        if (!ScanUtils.isBlank(resultData.password)) {
            str = DelimitedText.appendAndBuild(StringBuilders.of(str), resultData.password, "\n");
        }
        // Encryption is appended last with no newline. If all are blank, copyText gets null.
        String sb4 = !ScanUtils.isBlank(resultData.encryption) ? StringBuilders.of(str).append(resultData.encryption).toString() : str;
        resultScanActivity.copyText(sb4);
    }
}
