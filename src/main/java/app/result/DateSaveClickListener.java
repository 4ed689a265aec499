package app.result;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.prefs.PreferenceHelper;

/**
 * Click listener that, when saveDate is false, writes the supplied old date to SharedPreferences.
 * Then it always dismisses the dialog and invokes callback.onProceed().
 */
public final class DateSaveClickListener implements View.OnClickListener {

	public final boolean saveDate;
	public final AppCompatActivity activity;
	public final String oldDate;
	public final Dialog dialog;
	public final ScanUtils.RateDialogCallback callback;

	public DateSaveClickListener(boolean saveDate, AppCompatActivity activity, String oldDate,
								 Dialog dialog, ScanUtils.RateDialogCallback callback) {
		this.saveDate = saveDate;
		this.activity = activity;
		this.oldDate = oldDate;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View view) {
		// The date is stored only when saveDate is false; dismissal and the callback run either
		// way.
		if (!saveDate) {
			SharedPreferences.Editor editor = PreferenceHelper.getInstance(activity).editor;
			editor.putString("string_date_old", oldDate);
			// commit writes synchronously, so the stored date is in place before onProceed runs.
			editor.commit();
		}
		dialog.dismiss();
		callback.onProceed();
	}
}
