package app.listener;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that only dismisses its dialog, whatever view was clicked.
 */
public final class DialogCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
