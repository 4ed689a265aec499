/*
 * Turns one click handler into one of three action-bar behaviours, chosen by the action code given
 * at construction. The target object's type must match that code. Code 0 needs a
 * CreateCodeActivity, code 1 a ListResultCodeActivity, and any other value a ScanFragment. A
 * mismatch throws ClassCastException only when the click happens, not when the listener is built.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import app.generate.ScanFragment;
import app.result.ConfirmationDialog;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.CreateCodeActivity;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;

public final class ActionBarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        // The action code is fixed at construction, so a given listener always takes the same
        // branch.
        switch (action) {
            case 0 -> {
                CreateCodeActivity activity = (CreateCodeActivity) target;
                // Code 0 acts like the system Back key on the create screen.
                activity.onBackPressed();
            }
            case 1 -> {
                ListResultCodeActivity activity = (ListResultCodeActivity) target;
                // Nothing is deleted here; the user's confirm choice goes to ClearScannedListListener.
                ConfirmationDialog.showConfirmationDialog(
                        activity,
                        activity.getString(R.string.delete_message_all),
                        activity.getString(R.string.yes),
                        activity.getString(R.string.cancel),
                        new ClearScannedListListener(activity)
                );
            }
            // Every code other than 0 and 1 lands here, so an unexpected value such as 7 still
            // opens the scanned-results list.
            default -> {
                ScanFragment fragment = (ScanFragment) target;
                // This is an explicit intent built from the fragment's stored context, which must
                // be non-null when the click arrives.
                Intent intent = new Intent(fragment.context, ListResultCodeActivity.class);
                fragment.context.startActivity(intent);
            }
        }
    }

    public ActionBarClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
