/*
 * Saves the sound switch under "sound" on every change. Because isPressed is not checked, this
 * includes changes made through setChecked from code.
 */
package app.listener;

import android.widget.CompoundButton;

import com.lanvotra.qrcodereader.activity.SettingsActivity;
import app.prefs.PreferenceHelper;

public final class SettingsSoundListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsSoundListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.getInstance(activity.context).putBoolean("sound", isChecked);
    }
}
