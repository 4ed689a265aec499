package app.listener;

import android.app.Dialog;
import android.view.View;

// Dismiss dialog when clicked
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Closes only the dialog given at construction and ignores the clicked view.
     */
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
