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
        ResultScanActivity resultScanActivity = activity;
        ResultData resultData = resultScanActivity.resultView;
        String str;
        // Email, then subject, then body; any blank part is skipped.
        if (!ScanUtils.isBlank(resultData.address)) {
            str = new StringBuilder().append(resultData.address).append("\n").toString();
        } else {
            str = "";
        }
        if (!ScanUtils.isBlank(resultData.subject)) {
            str = new StringBuilder().append(str).append(resultData.subject).append("\n").toString();
        }
        // The body is appended last with no delimiter. If all three are blank, "" reaches
        // copyText.
        resultScanActivity.copyText(!ScanUtils.isBlank(resultData.message) ? new StringBuilder().append(str).append(resultData.message).toString() : str);
    }
}
