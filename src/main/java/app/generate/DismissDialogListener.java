package app.generate;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog on any click; the clicked view is not used.
 */
public final class DismissDialogListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
