/*
 * Holds the settings activity and a ConstraintLayout as an AdsConfigLoader selection listener. It
 * overrides nothing, so any callback behaviour comes from the interface itself.
 */
package app.listener;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.result.AdsConfigLoader;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

public final class SettingsLayoutCallback implements AdsConfigLoader.SelectionListener {
    public final SettingsActivity settingsActivity;
    public final ConstraintLayout layout;

    public SettingsLayoutCallback(SettingsActivity settingsActivity, ConstraintLayout layout) {
        this.settingsActivity = settingsActivity;
        this.layout = layout;
    }

}
