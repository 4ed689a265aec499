package app.result;

import android.view.View;

import ads.AdsManager;

public final class ViewUpdateRunnable implements Runnable {

	public final LoadingDialogCallback state;

	public ViewUpdateRunnable(LoadingDialogCallback state) {
		this.state = state;
	}

	@Override
	public void run() {
		LoadingDialogCallback callback = state;
		// Changes view visibility, so this must run on the UI thread.
		callback.progressView.setVisibility(View.GONE);
		callback.contentView.setVisibility(View.VISIBLE);
		callback.placeholderView.setVisibility(View.VISIBLE);
		callback.adsManager.showNativeAd(callback.context, callback.adContainer, 1);
	}
}
