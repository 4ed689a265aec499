package app.result;

/**
 * Runnable that executes the prepare phase off the main thread, then posts the completion
 * callback back to the activity's UI thread.
 */
public final class AsyncActionRunnable implements Runnable {

	public final AsyncAction action;

	public AsyncActionRunnable(AsyncAction action) {
		this.action = action;
	}

	@Override
	public void run() {
		// prepare runs on this worker thread; if it throws, onComplete is never posted.
		action.prepare();
		action.activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				AsyncActionRunnable.this.action.onComplete();
			}
		});
	}
}
