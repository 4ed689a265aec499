package ads;

import android.util.Log;

public final class OpenAdLoadCallback extends x5.a.a_2 {
    public final AdsManager manager;

    @Override
    public final void e(final v5.k_2 error) {
        Log.e("checkOpenAds", "onOpenAdFailedToLoad: " + error.b);
        // The flag is cleared on failure as well as success, so a new open-ad request can start
        // either way.
        this.manager.openAdRequested = false;
    }

    @Override
    public final void f(final Object o) {
        final x5.a currentOpenAd = (x5.a) o;
        Log.e("checkOpenAds", "Open Ad all activity was loaded.");
        final AdsManager manager = this.manager;
        manager.currentOpenAd = currentOpenAd;
        manager.openAdRequested = false;
        manager.openAdLoadTime = Integer.parseInt(String.valueOf(System.currentTimeMillis() / 1000L));
    }

    public OpenAdLoadCallback(final AdsManager manager) {
        this.manager = manager;
    }
}
