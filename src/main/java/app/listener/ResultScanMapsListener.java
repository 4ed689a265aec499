/*
 * Opens Google Maps driving directions to the scanned coordinates. It does this through an
 * ACTION_VIEW intent on a directions URL.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

// Open map view with destination and travel mode car
public final class ResultScanMapsListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    @Override
    public final void onClick(View v) {
        double latitude = activity.resultView.latitude;
        double longitude = activity.resultView.longitude;
        try {
            // The doubles are joined with Double.toString, so 48.85 and 2.35 give the destination
            // "48.85,2.35".
            String format = "https://www.google.com/maps/dir/?api=1&destination=" + latitude +
                    "," + longitude + "&travelmode=DRIVING";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(format));
            // NEW_TASK starts the maps app as its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public ResultScanMapsListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
