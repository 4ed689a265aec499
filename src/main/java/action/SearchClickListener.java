/*
 * Handles a click whose effect is picked by mode. Mode 1 casts target to the barcode result
 * activity, may clear one session preference, and then hands the shown text to
 * ScanUtils.searchWeb. Any other mode does nothing.
 */
package action;

import android.view.View;

import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;

import app.prefs.PreferenceHelper;
import app.result.ScanUtils;

/**
 * Mode 1: the "Search on <engine>" label of the barcode result (BarcodeResultActivity) searches the
 * shown code on the engine chosen in the settings.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public SearchClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                // target must be a BarcodeResultActivity whenever mode is 1, or this cast throws
                // ClassCastException.
                BarcodeResultActivity activity = (BarcodeResultActivity) target;
                // As on the other result screen, a new scan clears the session ad flag before
                // leaving for the browser.
                if (activity.launchSource == 1) {
                    PreferenceHelper.getInstance(activity).putBoolean("is_show_open_ads_in_session", false);
                }
                // The preference write above finishes before the search leaves the screen, so the
                // flag is already cleared when the browser opens.
                ScanUtils.searchWeb(activity.self, activity.displayText, true);
                break;
            // An unknown mode is ignored, so a wrong mode number fails silently instead of
            // throwing.
            default:
                break;
        }
    }
}
