/*
 * Sends a click to one of four screen actions chosen by mode and casts target to the matching
 * activity type. If mode and target do not match, the click throws ClassCastException, and any
 * other mode does nothing.
 */
package click;

import android.app.Activity;
import android.view.View;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import app.listener.NoteSaveClickListener;
import app.result.ResultUtils;

/**
 * One click listener for several screens; mode says what target is and what a click does:
 * 1 the favourite toggle of the barcode result (BarcodeResultActivity), 2 closes the Wi-Fi guide
 * popup (PopupActivity), 3 back from settings (SettingsActivity), 4 confirms the chosen language
 * (ChangeLanguageActivity).
 */
public final class CloseClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so the listener must be built with the target type that its mode
     * expects.
     */
    public final int mode;
    public final Object target;

    public CloseClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 1:
                toggleFavorite((BarcodeResultActivity) target);
                break;
            // Any Activity works here, because only finish() is called.
            case 2:
                ((Activity) target).finish();
                break;
            case 3:
                // The same way back as the system back key: MainActivity, after the back ad.
                ((SettingsActivity) target).onBackPressed();
                break;
            case 4:
                ((ChangeLanguageActivity) target).confirmLanguage();
                break;
            default:
                break;
        }
    }

    /**
     * Flips the favourite flag of the barcode result, swaps the star (a toast only when marking) and
     * rewrites every stored history entry with the same rawValue, with the current note, as a note
     * save does.
     */
    private static void toggleFavorite(BarcodeResultActivity activity) {
        // Any value other than 1 counts as unmarked, so a click turns it into 1.
        if (activity.favoriteFlag == 1) {
            activity.favoriteFlag = 0;
        } else {
            activity.favoriteFlag = 1;
            ResultUtils.showCenteredToast(activity.self, R.string.mark_important);
        }
        // The star is set from the flag after the flip, so it always matches favoriteFlag.
        activity.favoriteImage.setImageResource(activity.favoriteFlag == 1 ? R.drawable.ic_star_ck : R.drawable.ic_star_uck);
        // Saving after the flag changes means the stored entry carries the new value.
        NoteSaveClickListener.saveEntry(activity);
    }
}
