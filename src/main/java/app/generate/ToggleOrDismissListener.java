/*
 * Runs one of two click actions, chosen by kind. Kind 0 casts the fragment to HistoryFragment and
 * callbackView to a RadioButton, toggles filter "9" in selectedFilters and refreshes the list. Any
 * other kind casts them to ScanFragment and Dialog, dismisses the dialog and restarts scanning. If
 * the constructor arguments do not fit the kind, the casts throw ClassCastException.
 */
package app.generate;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class ToggleOrDismissListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment fragment;
    public final android.view.KeyEvent.Callback callbackView;

    public ToggleOrDismissListener(Fragment fragment, android.view.KeyEvent.Callback callbackView, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
        this.callbackView = callbackView;
    }

    @Override
    public final void onClick(View v)
    {
        switch (kind)
        {
            case 0:
            {
                HistoryFragment history = (HistoryFragment) fragment;
                RadioButton button = (RadioButton) callbackView;
                boolean wasChecked = button.isChecked();
                ArrayList list = history.selectedFilters;
                boolean checked;
                // A checked button becomes unchecked and "9" is removed; an unchecked one becomes
                // checked and "9" is added. setActivated mirrors the new state.
                if (wasChecked)
                {
                    list.remove("9");
                    checked = false;
                }
                else
                {
                    list.add("9");
                    checked = true;
                }
                button.setActivated(checked);
                button.setChecked(checked);
                history.refreshItems();
                return;
            }
            default:
            {
                ScanFragment scan = (ScanFragment) fragment;
                Dialog dialog = (Dialog) callbackView;
                // The dialog closes before restartScan runs.
                dialog.dismiss();
                scan.restartScan();
                return;
            }
        }
    }
}
