package app.result;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that simply dismisses the provided dialog (e.g. a cancel button).
 */
public final class DismissClickListener implements View.OnClickListener {

    /**
     * The only thing a click does is close this dialog, so the button acts as a plain cancel.
     */
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Dismisses the dialog. */
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
