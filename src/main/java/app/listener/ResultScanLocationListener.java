/*
 * Opens the scanned location in a maps app. It passes the result view's latitude, longitude and
 * address straight to ScanUtils.openInMaps, which handles any failure itself.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Open the scanned location
public final class ResultScanLocationListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        ScanUtils.openInMaps(activity, activity.resultView.latitude,
                activity.resultView.longitude, activity.resultView.address);
    }

    public ResultScanLocationListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
