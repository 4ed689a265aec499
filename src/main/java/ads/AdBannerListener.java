/*
 * Banner ad listener that builds the banner section only after an ad has loaded. On load it
 * appends the divider, label and AdView to the given container, and on each click it raises the
 * stored click counter that AdClickLimiter.canShowAd compares with its click limit. A failed load
 * adds nothing, so the container stays as it was.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.PreferenceHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class AdBannerListener extends AdListener {
    public final View divider;
    public final LinearLayout container;
    public final TextView label;
    public final AdView adView;
    public final boolean hasDivider = true;
    public final AdsManager manager;

    public AdBannerListener(final AdsManager manager, final LinearLayout container, final View divider, final TextView label, final AdView adView) {
        this.manager = manager;
        this.container = container;
        this.divider = divider;
        this.label = label;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError error) {
    }

    @Override
    public final void onAdLoaded() {
        // hasDivider is always true, so the divider is always added. The order of these addView
        // calls is the order on screen.
        if (this.hasDivider) {
            this.container.addView(this.divider);
        }
        this.container.addView(this.label);
        this.container.addView(this.adView);
    }

    @Override
    public final void onAdClicked() {
        Log.d("AdsManagerLog", "click ADS banner");
        // Reads "number_click_ads" and then writes it back through PreferenceHelper, whose putInt
        // takes the value first and the key second; a stored 4 becomes 5.
        PreferenceHelper.getInstance(this.manager.context).putInt(PreferenceHelper.getInstance(this.manager.context).getInt("number_click_ads") + 1, "number_click_ads");
    }
}
