package app.listener;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultCallListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultCallListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity resultScanActivity = activity;
        // The number is dialed only when this check returns a value other than 0.
        if (ContextCompat.checkSelfPermission(resultScanActivity, "android.permission.CALL_PHONE") != 0) {
            ScanUtils.dialNumber(resultScanActivity, resultScanActivity.resultView.phone);
        }
    }
}
