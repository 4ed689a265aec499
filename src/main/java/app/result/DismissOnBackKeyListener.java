package app.result;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * OnKeyListener that dismisses the dialog on back press and runs the close-and-go-home
 * routine; every key event is consumed (returns true).
 */
public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {

	public final Activity activity;
	public final Dialog dialog;

	public DismissOnBackKeyListener(Dialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			ScanUtils.closeAndGoHome(activity);
		}
		// Returns true for every key, so no key event reaches the dialog's default handling; only
		// back acts.
		return true;
	}
}
