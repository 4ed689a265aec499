/*
 * Handles ad events from one native request built in loadNativeAd. A click adds one to the
 * "number_click_ads" preference. A failure closes the loading dialog and shows a centered "No ads"
 * toast. A load sets the manager's shown flag for slots 4, 2 or 3, the same flags releaseNativeAd
 * clears, then posts ViewUpdateRunnable on the main thread.
 */
package ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import app.result.LoadingDialogCallback;
import app.result.ViewUpdateRunnable;

import app.prefs.PreferenceHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    public final int adType;
    /**
     * Declared as NativeCallback but always filled from a LoadingDialogCallback, which the casts
     * below depend on.
     */
    public final AdsManager.NativeCallback callback;
    public final AdsManager manager;

    public NativeAdListener(AdsManager adsManager, int adType, LoadingDialogCallback loadingDialogCallback) {
        this.manager = adsManager;
        this.adType = adType;
        this.callback = loadingDialogCallback;
    }

    @Override
    public final void onAdClicked() {
        Log.d("AdsManagerLog", "click ADS native");
        PreferenceHelper prefs = PreferenceHelper.getInstance(this.manager.context);
        prefs.putInt(PreferenceHelper.getInstance(this.manager.context).getInt("number_click_ads") + 1, "number_click_ads");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsManager.NativeCallback nativeCallback = this.callback;
        if (nativeCallback != null) {
            // The failure path runs only when a callback was given. Without one, a failed load
            // leaves no trace here.
            LoadingDialogCallback loadingDialogCallback = (LoadingDialogCallback) nativeCallback;
            loadingDialogCallback.dialog.dismiss();
            Toast toast = Toast.makeText(loadingDialogCallback.context, "No ads", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public final void onAdLoaded() {
        int type = this.adType;
        Log.d("AdsManagerLog", "show native success--" + type);
        if (type == 4) {
            this.manager.exitNativeShown = true;
        }
        if (type == 2) {
            this.manager.topNativeShown = true;
        }
        if (type == 3) {
            this.manager.sideNativeShown = true;
        }
        AdsManager.NativeCallback nativeCallback = this.callback;
        if (nativeCallback != null) {
            LoadingDialogCallback loadingDialogCallback;

            loadingDialogCallback = (LoadingDialogCallback) nativeCallback;
            // The view update runs 1000 ms later on the main looper, whatever thread this callback
            // arrives on.
            new Handler(Looper.getMainLooper()).postDelayed(new ViewUpdateRunnable(loadingDialogCallback), 1000);
        }
    }
}
