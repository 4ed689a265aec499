// Stand-in for Google Mobile Ads' AdView (banner). No ad network here: loadAd ends in the listener's
// onAdFailedToLoad with a no-fill error, posted on the main looper; the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(final Context context) {
        super(context);
    }

    /**
     * The size is dropped in this stub; the real AdView keeps it for the load, and the ad unit ID
     * below likewise.
     */
    public void setAdSize(final AdSize adSize) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the failure is delivered, as it may be set after loadAd. */
    public void loadAd(final AdRequest request) {
        LoadAdError.postFailure(() -> {
            if (this.adListener != null) {
                this.adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }
}
