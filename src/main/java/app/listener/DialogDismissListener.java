package app.listener;

import android.app.Dialog;
import android.view.View;

import lombok.RequiredArgsConstructor;

// Dismiss dialog when clicked
@RequiredArgsConstructor
public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Closes only the dialog given at construction and ignores the clicked view.
     */
    public final Dialog dialog;
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
