package app.result;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class AsyncAction {

	public final Activity activity;

	public AsyncAction(AppCompatActivity activity) {
		this.activity = activity;
	}

	/**
	 * Called off the main thread, so it must not touch views.
	 */
	public abstract void prepare();

	/** Runs prepare() on a new thread, then onComplete() on the UI thread. */
	public final void start() {
		// Each call starts a new thread; calling start twice runs prepare twice concurrently.
		new Thread(new AsyncActionRunnable(this)).start();
	}

	public abstract void onComplete();
}
