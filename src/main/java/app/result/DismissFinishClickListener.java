/*
 * Click listener that dismisses the given dialog, and finishes the held activity only when
 * finishActivity is true.
 */
package app.result;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * DismissFinishClickListener: Click listener that dismisses the dialog and optionally finishes the provided activity.
 */
public final class DismissFinishClickListener implements View.OnClickListener {

	public final Activity activity;
	public final boolean finishActivity = false;
	public final Dialog dialog;

	public DismissFinishClickListener(Dialog dialog, AppCompatActivity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is dismissed before the finish check, so it closes either way.
		dialog.dismiss();
		if (finishActivity) {
			activity.finish();
		}
	}
}
