/*
 * Click handler that joins a Wi-Fi result's network name, password and type, one part per line,
 * and passes the text to the activity's copyText.
 */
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
        // All three fields are read through one local reference at click time.
        ResultData resultData = activity.resultView;
        String text;
        // SSID, then password, then encryption; blank parts are skipped.
        if (!ScanUtils.isBlank(resultData.wifiName)) {
            // Example: name Home, a blank password and type WPA give "Home\nWPA". With only the
            // name set, the result is "Home\n", newline included.
            text = new StringBuilder().append(resultData.wifiName).append("\n").toString();
        } else {
            text = "";
        }
        if (!ScanUtils.isBlank(resultData.wifiPassword)) {
            text = new StringBuilder().append(text).append(resultData.wifiPassword).append("\n").toString();
        }
        // Encryption is appended last with no newline. If all are blank, copyText gets "".
        String fullText = !ScanUtils.isBlank(resultData.wifiType) ? new StringBuilder().append(text).append(resultData.wifiType).toString() : text;
        activity.copyText(fullText);
    }
}
