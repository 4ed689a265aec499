/*
 * Opens the scanned address in a maps app when the location view is clicked.
 */
package app.listener;

import android.view.View;

import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class LocationClickListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public LocationClickListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both coordinates are passed as 0.0; only the address comes from the scan result.
        ScanUtils.openInMaps(
                activity,
                0.0,
                0.0,
                activity.resultView.address
        );
    }
}
