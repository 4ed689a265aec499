package app.listener;

import android.widget.CompoundButton;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import app.prefs.PreferenceHelper;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class SettingsAutoSearchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The note appears only when switching on; "auto_search_product" is saved both ways,
        // including changes made from code.
        if (isChecked) {
            SettingsActivity.showNote(activity, R.string.note_auto_search_product);
        }
        PreferenceHelper.getInstance(activity.context).putBoolean("auto_search_product", isChecked);
    }
}
