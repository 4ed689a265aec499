package click;

import android.app.Activity;
import android.view.View;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import com.lanvotra.qrcodereader.activity.changelanguage.ChangeLanguageActivity;

import java.util.ArrayList;

import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanUtils;

/**
 * One click listener for several screens; mode says what target is and what a click does:
 * 1 the favourite toggle of the barcode result (BarcodeResultActivity), 2 closes the Wi-Fi guide
 * popup (PopupActivity), 3 back from settings (SettingsActivity), 4 confirms the chosen language
 * (ChangeLanguageActivity).
 */
public final class CloseClickListener implements View.OnClickListener {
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
     * rewrites every stored history entry with the same rawValue, with the current note.
     */
    private static void toggleFavorite(BarcodeResultActivity activity) {
        if (activity.favoriteFlag == 1) {
            activity.favoriteFlag = 0;
        } else {
            activity.favoriteFlag = 1;
            ResultUtils.showCenteredToast(activity.self, R.string.mark_important);
        }
        activity.favoriteImage.setImageResource(activity.favoriteFlag == 1 ? R.drawable.ic_star_ck : R.drawable.ic_star_uck);
        // The same record layout as the other stored entries, read back through
        // ResultUtils.parseResult.
        String entry = new StringBuilder("{ \"typeValue\" : \"")
                .append(activity.dataObject.typeValue).append("\", \"value\" : \"")
                .append(ScanUtils.jsonText(activity.dataObject.value)).append("\", \"rawValue\" : \"")
                .append(ScanUtils.jsonText(activity.dataObject.rawValue)).append("\", \"valueFormat\" : \"")
                .append(activity.dataObject.valueFormat).append("\", \"favorite\" : \"")
                .append(activity.favoriteFlag).append("\", \"displayValue\" : \"")
                .append(ScanUtils.jsonText(activity.dataObject.displayValue)).append("\", \"noteValue\" : \"")
                .append(ScanUtils.jsonText(activity.noteValue)).append("\"}").toString();
        ArrayList<String> resultData = PreferenceHelper.getInstance(activity.self).getList("result_list_of_scanned_new");
        ArrayList<String> dateData = PreferenceHelper.getInstance(activity.self).getList("date_list_of_scanned");
        for (int i = 0; i < resultData.size(); i++) {
            if (ResultUtils.parseResult(resultData.get(i), dateData.get(i)).rawValue.equals(activity.dataObject.rawValue)) {
                resultData.set(i, entry);
            }
        }
        PreferenceHelper.getInstance(activity.self).putList("result_list_of_scanned_new", resultData);
    }
}
