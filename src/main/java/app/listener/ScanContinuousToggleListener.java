/*
 * Stores the continuous-scan switch in preferences. Turning the switch off also clears the two
 * lists of results and dates collected by continuous scanning.
 */
package app.listener;

import android.widget.CompoundButton;

import com.lanvotra.qrcodereader.activity.SettingsActivity;

import app.prefs.PreferenceHelper;

public final class ScanContinuousToggleListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingsActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PreferenceHelper.getInstance(activity.context).putBoolean("is_scan_continuously", isChecked);
        if (!isChecked) {
            // Both lists are cleared by storing null under their keys.
            PreferenceHelper.getInstance(activity.context).putList("many_result_list_of_scanned", null);
            PreferenceHelper.getInstance(activity.context).putList("many_date_list_of_scanned", null);
        }
    }

    public ScanContinuousToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
