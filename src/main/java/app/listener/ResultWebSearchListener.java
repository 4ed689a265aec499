/*
 * Click handler that searches the web for a text result's plainText through ScanUtils.searchWeb.
 * When the activity's launchMode is 1, it first stores a preference flag.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

public final class ResultWebSearchListener implements View.OnClickListener {
    private final ResultScanActivity activity;

    @Override
    public final void onClick(View view) {
        // Only launch mode 1 sets is_show_open_ads_in_session to false before the link opens.
        if (this.activity.launchMode == 1) {
            // putBoolean applies the change before searchWeb is called, so the new value is
            // already in the store when the search starts.
            PreferenceHelper.getInstance(this.activity).putBoolean("is_show_open_ads_in_session", false);
        }
        ScanUtils.searchWeb(this.activity, this.activity.resultView.plainText, false);
    }

    public ResultWebSearchListener(ResultScanActivity activity) {
        this.activity = activity;
    }
}
