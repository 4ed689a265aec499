package app.listener;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import java.util.List;

public final class ScanImageResultCallback implements r7.f {
    public final ScanImageActivity activity;

    public ScanImageResultCallback(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override // r7.f
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        // An empty list does nothing, so the loading dialog stays up and the activity stays open.
        if (list.size() > 0) {
            ScanImageActivity scanImageActivity = activity;
            // loaded is set before the dialog is dismissed and the activity finishes.
            scanImageActivity.loaded = true;
            scanImageActivity.dismissLoading();
            ScanUtils.processScanResults(scanImageActivity, list, false, null);
            scanImageActivity.finish();
        }
    }
}
