/*
 * Click handler that disables action3Button and then shares a geo result's latitude and longitude
 * as one text through ScanUtils.shareText.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultGeoShareListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        // action3Button is disabled before sharing; the shared text is "lat,lng", e.g. 48.85,2.29.
        activity.action3Button.setEnabled(false);
        // No label or space is added. The two values are joined exactly as the fields hold them.
        ScanUtils.shareText(activity.activityRef, activity.resultView.latitude + "," +
                activity.resultView.longitude);
    }

    public ResultGeoShareListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
