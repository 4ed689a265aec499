/*
 * Saves the auto-open-web switch under "auto_open_web". It shows a guide dialog only when the
 * switch turns on. Turning it off saves false with no dialog.
 */
package app.listener;

import android.widget.CompoundButton;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import app.prefs.PreferenceHelper;

public final class SettingsAutoOpenWebListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsAutoOpenWebListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The dialog appears before the value is saved, and it also appears if the switch is
            // checked from code.
            SettingsActivity.showGuideDialog(activity, R.string.note_auto_open_web);
        }
        PreferenceHelper.getInstance(activity.context).putBoolean("auto_open_web", isChecked);
    }
}
