/*
 * Success callback for an image scan task. If the result list has entries, it sets loaded, plays
 * feedback, dismisses the activity's dialog, passes the list to ScanUtils.processScanResults and
 * finishes the activity, in that order.
 */
package app.listener;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;

public final class ScanImageSuccessListener implements OnSuccessListener {
    public final ScanImageActivity activity;

    public ScanImageSuccessListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A task result that is not a List throws ClassCastException at this cast.
        List list = (List) result;
        // An empty list does nothing here; the ZXing fallback registered beside this listener then
        // tries the image.
        if (list.size() > 0) {
            ScanImageActivity scanImageActivity = activity;
            // loaded is set before the dialog is dismissed and the activity finishes.
            scanImageActivity.loaded = true;
            scanImageActivity.playFeedback();
            scanImageActivity.dismissDialog();
            ScanUtils.processScanResults(scanImageActivity, list, false, null);
            scanImageActivity.finish();
        }
    }
}
