/*
 * Carries the gift dialog, its context, the ad manager and the dialog's views into the native-ad
 * load, so the load's listeners can reach all of them when the request answers later.
 */
package app.result;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import ads.AdsManager;

/**
 * The gift dialog's views, handed to AdsManager.loadNativeAd: on failure NativeAdListener dismisses
 * the dialog with a "No ads" toast; on load ViewUpdateRunnable hides the progress view, shows the
 * others and puts native slot 1 into adContainer.
 */
public final class LoadingDialogCallback implements AdsManager.NativeCallback {
    public final Dialog dialog;
    public final Context context;
    public final AdsManager adsManager;
    public final LinearLayout adContainer;
    public final View progressView;
    public final View contentView;
    public final View placeholderView;

    /**
     * Only stores references and shows or loads nothing, so the dialog must already be built and
     * its views found before this object goes to AdsManager.loadNativeAd.
     */
    public LoadingDialogCallback(Dialog dialog, Context context, AdsManager adsManager, LinearLayout adContainer,
            View progressView, View contentView, View placeholderView) {
        this.dialog = dialog;
        this.context = context;
        this.adsManager = adsManager;
        this.adContainer = adContainer;
        this.progressView = progressView;
        this.contentView = contentView;
        this.placeholderView = placeholderView;
    }
}
