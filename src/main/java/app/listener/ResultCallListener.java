package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultCallListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultCallListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialer needs no call permission, so the number is dialed whether or not
        // CALL_PHONE is granted.
        ScanUtils.dialNumber(activity, activity.resultView.phone);
    }
}
