package app.result;

import android.view.View;

import ads.AdsManager;

public final class ViewUpdateRunnable implements Runnable {

	public final ScanUtils.LoadingDialogCallback state;

	public ViewUpdateRunnable(ScanUtils.LoadingDialogCallback state) {
		this.state = state;
	}

	@Override
	public void run() {
		// state must be an AdsManager.NativeCallback, or the cast throws.
		AdsManager.NativeCallback callback = (AdsManager.NativeCallback) state;
		// Changes view visibility, so this must run on the UI thread.
		callback.progressView.setVisibility(View.GONE);
		callback.contentView.setVisibility(View.VISIBLE);
		callback.placeholderView.setVisibility(View.VISIBLE);
		callback.adsManager.showNativeAd(callback.context, callback.adContainer, 1);
	}
}
