package app.result;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Click listener that dismisses the dialog and then hands the supplied activity to
 * ScanUtils.closeAndGoHome.
 */
public final class DismissAndCloseClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public DismissAndCloseClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /** Dismisses the dialog, then runs the close-and-go-home routine. */
    @Override
    public final void onClick(View view) {
        // Dismisses first, so the dialog is already gone when the activity reaches
        // ScanUtils.closeAndGoHome.
        dialog.dismiss();
        ScanUtils.closeAndGoHome(activity);
    }
}
