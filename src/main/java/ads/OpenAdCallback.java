/*
 * Full-screen callback for an app open ad shown from an AdDialogFragment. Showing marks
 * openAdShowing and stores "is_show_open_ads_in_session" as true. Dismissal and failure both close
 * the host dialog if it is showing as one, drop currentOpenAd and clear openAdShowing. Only
 * dismissal updates lastShownTime, which showInterstitial reads for its interval check.
 */
package ads;

import android.util.Log;

import java.util.Calendar;

import app.result.AdDialogFragment;

import app.prefs.PreferenceHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class OpenAdCallback extends FullScreenContentCallback {
    public final AdsManager adsManager;
    public final AdDialogFragment host;

    public OpenAdCallback(AdsManager adsManager, AdDialogFragment adDialogFragment) {
        this.adsManager = adsManager;
        this.host = adDialogFragment;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("checkOpenAds", "Open Ad dismissed fullscreen content.");
        try {
            // Any exception while closing the host dialog is ignored, so the manager state below
            // is reset either way.
            if (this.host.getShowsDialog()) {
                this.host.dismiss();
            }
        } catch (Exception ignored) {}
        adsManager.currentOpenAd = null;
        adsManager.openAdShowing = false;
        // Sharing this time with interstitials means an interstitial right after an open ad must
        // wait the full interval.
        adsManager.lastShownTime = Calendar.getInstance().getTime().getTime();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("checkOpenAds", adError.getMessage());
        try {
            if (this.host.getShowsDialog()) {
                this.host.dismiss();
            }
        } catch (Exception ignored) {}
        adsManager.currentOpenAd = null;
        adsManager.openAdShowing = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.adsManager.openAdShowing = true;
        PreferenceHelper.getInstance(this.adsManager.context).putBoolean("is_show_open_ads_in_session", true);
        Log.e("checkOpenAds", "Open Ad showed fullscreen content.");
    }
}
