/*
 * Opens the scanned result's website in a browser on click, turning the stored text into a web URI
 * first.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.prefs.PreferenceHelper;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultOpenBrowserListener implements View.OnClickListener {
    public final ResultScanActivity activity;
    public ResultOpenBrowserListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only for launchMode 1, the is_show_open_ads_in_session preference is set to false before
        // the browser is opened.
        if (activity.launchMode == 1) {
            PreferenceHelper.getInstance(activity).putBoolean("is_show_open_ads_in_session", false);
        }

        String website = activity.resultView.website;
        try {
            Uri uriWithProtocol = ScanUtils.toWebUri(website);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uriWithProtocol));
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "No browsers found", Toast.LENGTH_SHORT).show();
        }
    }
}
