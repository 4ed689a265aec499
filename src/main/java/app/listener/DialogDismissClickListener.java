package app.listener;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that only dismisses the dialog it was built with.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DialogDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
