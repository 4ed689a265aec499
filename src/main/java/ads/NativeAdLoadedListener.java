/*
 * Stores each loaded native ad in the manager's slot for this listener, destroying any ad the slot
 * held before. Only one live ad stays per slot. nativeAds must already exist, which loadNativeAd
 * ensures by returning early when ads are off.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdsManager manager;
    public final int slot;

    public NativeAdLoadedListener(AdsManager adsManager, int slot) {
        this.manager = adsManager;
        this.slot = slot;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd temp) {
        if (this.manager.nativeAds[this.slot] != null) {
            this.manager.nativeAds[this.slot].destroy();
        }
        this.manager.nativeAds[this.slot] = temp;
    }
}
