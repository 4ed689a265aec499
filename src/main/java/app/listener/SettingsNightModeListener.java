/*
 * Applies the night-mode switch. It saves the choice under "is_night_mode", sets the app-wide
 * default night mode, and recreates the activity so the new theme takes effect.
 */
package app.listener;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.lanvotra.qrcodereader.activity.SettingsActivity;
import app.prefs.PreferenceHelper;

public final class SettingsNightModeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsNightModeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a change the user makes by pressing counts. A setChecked call from code, such as
        // restoring the switch after recreate, does not save the value or recreate again.
        if (buttonView.isPressed()) {
            PreferenceHelper.getInstance(activity.context).putBoolean("is_night_mode", isChecked);
            // setDefaultNightMode affects the whole app, not just this screen.
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
            activity.activity.recreate();
        }
    }
}
