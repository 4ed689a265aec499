/*
 * Hides the ad-purchase panel and button on the settings screen, saves that ads are off, shows the
 * purchase-success toast and clears the shared AdsManager instance.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import ads.AdsManager;
import app.prefs.PreferenceHelper;
import app.result.ResultUtils;

public final class AdRemovalRunnable implements Runnable {
    public final SettingsLayoutCallback owner;

    public AdRemovalRunnable(SettingsLayoutCallback settingsLayoutCallback) {
        this.owner = settingsLayoutCallback;
    }

    @Override
    public final void run() {
        owner.layout.setVisibility(View.GONE);

        SettingsActivity settingsActivty = owner.settingsActivity;
        settingsActivty.showAdsButton.setVisibility(8);

        // Storing false under "ads_visibility" makes SettingsClickListener show only the success
        // toast on later purchase clicks instead of querying the product again.
        PreferenceHelper.getInstance(settingsActivty.context).putBoolean("ads_visibility", false);

        ResultUtils.showCenteredToast(settingsActivty.context, R.string.alert_buy_success);

        AdsManager.getInstance(settingsActivty.context);

        if (AdsManager.instance != null) {
            AdsManager.instance = null;
        }
    }
}
