package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

public final class ResultShowCodeListener implements View.OnClickListener {
    private final ResultScanActivity activity;
    private final int mode;

    @Override
    public final void onClick(View view) {
        // Does nothing when there is no action value.
        if (ScanUtils.isBlank(this.activity.resultItem.rawValue)) {
            return;
        }
        // Only mode 256 opens without the bookmark flag. Every other mode sets it.
        boolean isBookmark = this.mode != 256;
        ResultUtils.getInstance();
        ResultScanActivity activity = this.activity;
        ScanResult item = activity.resultItem;
        ResultUtils.openResultCreate(activity, item, false, 0, null, true, isBookmark);
    }

    public ResultShowCodeListener(ResultScanActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }
}
