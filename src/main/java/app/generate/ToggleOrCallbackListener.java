/*
 * Runs one of two click actions, chosen by kind. With kind 0 it treats listener as a
 * HistoryFragment and target as a RadioButton, toggles filter "6" in selectedFilters and refreshes
 * the list. Any other kind treats them as a Dialog and a ConfirmCallback, then dismisses the
 * dialog and confirms.
 */
package app.generate;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

import app.result.ConfirmationDialog;

public final class ToggleOrCallbackListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final View.OnCreateContextMenuListener listener;

    public ToggleOrCallbackListener(View.OnCreateContextMenuListener listener, Object target, int kind)
    {
        this.kind = kind;
        this.listener = listener;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                HistoryFragment history = (HistoryFragment) listener;
                RadioButton button = (RadioButton) target;
                boolean wasChecked = button.isChecked();
                ArrayList list = history.selectedFilters;
                boolean checked;
                // A checked button becomes unchecked and "6" is removed; an unchecked one becomes
                // checked and "6" is added.
                if (wasChecked)
                {
                    // remove(Object) drops only the first "6", so any duplicate stays in the list.
                    list.remove("6");
                    checked = false;
                }
                else
                {
                    list.add("6");
                    checked = true;
                }
                button.setActivated(checked);
                button.setChecked(checked);
                history.refreshItems();
                return;
            }
            default:
            {
                Dialog dialog = (Dialog) listener;
                ConfirmationDialog.ConfirmCallback callback = (ConfirmationDialog.ConfirmCallback) target;
                // The dismiss comes before onConfirm, and a null callback only closes the dialog.
                dialog.dismiss();
                if (callback != null) callback.onConfirm();
                return;
            }
        }
    }
}
