package app.listener;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.result.AdsConfigLoader;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import lombok.AllArgsConstructor;

/**
 * Holds the settings screen and a layout for an AdsConfigLoader selection callback.
 */
@AllArgsConstructor
public final class SettingsLayoutCallback implements AdsConfigLoader.SelectionListener {
    public final SettingsActivity settingsActivity;
    public final ConstraintLayout layout;

}
