package app.result;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.view.RatingView;

import app.prefs.PreferenceHelper;

/**
 * Close handler for a RatingView: dismisses the dialog, fires the callback, shows a toast,
 * marks rate-app state on the first close, stores the old date unless saveDate is set, and
 * increments the close counter.
 */
public final class RatingCloseClickListener implements View.OnClickListener {

	public final ScanUtils.RatingDialogParams state;

	public RatingCloseClickListener(ScanUtils.RatingDialogParams state) {
		this.state = state;
	}

	@Override
	public final void onClick(View view) {
		// state must be a RatingView.RatingCloseState, or the cast throws before the dialog is
		// dismissed.
		RatingView.RatingCloseState s = (RatingView.RatingCloseState) state;
		s.dialog.dismiss();
		s.listener.onClose();
		AppCompatActivity activity = s.activity;
		Toast.makeText(activity, activity.getResources().getString(R.string.toast_feedback_app), Toast.LENGTH_SHORT).show();
		// Read once before the increment, so is_rate_app is set only on the first close.
		int closeCount = PreferenceHelper.getInstance(activity).getInt("count_close_rate");
		if (closeCount == 0) {
			PreferenceHelper.getInstance(activity).putBoolean("is_rate_app", true);
		}
		// As in DateSaveClickListener, the old date is stored only when saveDate is false.
		if (!s.saveDate) {
			SharedPreferences.Editor editor = PreferenceHelper.getInstance(activity).editor;
			editor.putString("string_date_old", s.oldDate);
			editor.commit();
		}
		// In this putInt the value comes before the key.
		PreferenceHelper.getInstance(activity).putInt(closeCount + 1, "count_close_rate");
	}
}
