/*
 * Switches a loading screen to its loaded state using views from one LoadingDialogCallback, then
 * requests a native ad into its container; because it touches views, run it on the UI thread.
 */
package app.result;

import android.view.View;

import ads.AdsManager;

public final class ViewUpdateRunnable implements Runnable {

	public final LoadingDialogCallback callback;

	public ViewUpdateRunnable(LoadingDialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.progressView.setVisibility(View.GONE);
		callback.contentView.setVisibility(View.VISIBLE);
		callback.placeholderView.setVisibility(View.VISIBLE);
		callback.adsManager.showNativeAd(callback.context, callback.adContainer, 1);
	}
}
