package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultCopyClickListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultCopyClickListener(ResultScanActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public final void onClick(View view) {
        ResultScanActivity activity = this.activity;

        // Starts a dial with the phone number. Nothing is copied.
        ScanUtils.dialNumber(
                activity,
                activity.resultView.phone
        );
    }
}
