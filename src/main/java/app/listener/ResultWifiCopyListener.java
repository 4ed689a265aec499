package app.listener;

import android.view.View;

import app.result.ResultData;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultWifiCopyListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultWifiCopyListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity resultScanActivity = activity;
        ResultData resultData = resultScanActivity.resultView;
        String str;
        // SSID, then password, then encryption; blank parts are skipped.
        if (!ScanUtils.isBlank(resultData.wifiName)) {
            str = new StringBuilder().append(resultData.wifiName).append("\n").toString();
        } else {
            str = "";
        }
        if (!ScanUtils.isBlank(resultData.wifiPassword)) {
            str = new StringBuilder().append(str).append(resultData.wifiPassword).append("\n").toString();
        }
        // Encryption is appended last with no newline. If all are blank, copyText gets "".
        String sb4 = !ScanUtils.isBlank(resultData.wifiType) ? new StringBuilder().append(str).append(resultData.wifiType).toString() : str;
        resultScanActivity.copyText(sb4);
    }
}
