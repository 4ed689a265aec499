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

	public final RatingView.RatingCloseState closeState;

	public RatingCloseClickListener(RatingView.RatingCloseState closeState) {
		this.closeState = closeState;
	}

	@Override
	public final void onClick(View view) {
		closeState.dialog.dismiss();
		closeState.listener.onClose();
		AppCompatActivity activity = closeState.activity;
		Toast.makeText(activity, activity.getResources().getString(R.string.toast_feedback_app), Toast.LENGTH_SHORT).show();
		// Read once before the increment, so is_rate_app is set only on the first close.
		int closeCount = PreferenceHelper.getInstance(activity).getInt("count_close_rate");
		if (closeCount == 0) {
			PreferenceHelper.getInstance(activity).putBoolean("is_rate_app", true);
		}
		// As in DateSaveClickListener, the old date is stored only when saveDate is false.
		if (!closeState.saveDate) {
			SharedPreferences.Editor editor = PreferenceHelper.getInstance(activity).editor;
			editor.putString("string_date_old", closeState.oldDate);
			editor.commit();
		}
		// In this putInt the value comes before the key.
		PreferenceHelper.getInstance(activity).putInt(closeCount + 1, "count_close_rate");
	}
}
