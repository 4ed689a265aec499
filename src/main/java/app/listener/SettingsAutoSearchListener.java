/*
 * Saves the product auto-search switch under "auto_search_product". It shows the product-search
 * guide dialog only when the switch turns on. Turning it off saves false with no dialog.
 */
package app.listener;

import android.widget.CompoundButton;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import app.prefs.PreferenceHelper;

public final class SettingsAutoSearchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SettingsAutoSearchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The dialog appears before the value is saved, and it also appears if the switch is
            // checked from code.
            SettingsActivity.showGuideDialog(activity, R.string.note_auto_search_product);
        }
        PreferenceHelper.getInstance(activity.context).putBoolean("auto_search_product", isChecked);
    }
}
