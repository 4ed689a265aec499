/*
 * When the dialog is dismissed, schedules the callback on the main looper to run 500 ms later;
 * with a null callback nothing is scheduled.
 */
package app.result;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.lanvotra.qrcodereader.activity.MainActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {

	public final MainActivity.DismissCallback callback;

	public DismissListener(MainActivity.DismissCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		if (callback != null) {
			new Handler(Looper.getMainLooper()).postDelayed(callback, 500);
		}
	}
}
