package app.generate;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * kind picks the job. 0 toggles history filter "9"; any other value dismisses a dialog and
 * restarts scanning.
 */
public final class ToggleOrDismissListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment fragment;
    public final android.view.KeyEvent.Callback callbackView;

    /**
     * The arguments must match kind. For 0 they are a HistoryFragment and a RadioButton, otherwise
     * a ScanFragment and a Dialog. A mismatch throws ClassCastException on click, not here.
     */
    public ToggleOrDismissListener(Fragment p2, android.view.KeyEvent.Callback callback, int i)
    {
        this.kind = i;
        this.fragment = p2;
        this.callbackView = callback;
    }

    @Override
    public final void onClick(View v)
    {
        int kind = this.kind;
        android.view.KeyEvent.Callback callbackView = this.callbackView;
        Fragment fragment = this.fragment;
        switch (kind)
        {
            case 0:
            {
                HistoryFragment history = (HistoryFragment) fragment;
                RadioButton button = (RadioButton) callbackView;
                int position = HistoryFragment.DEFAULT_POSITION;
                history.getClass();
                boolean isChecked = button.isChecked();
                ArrayList list = history.selectedFilters;
                boolean z;
                // Checked becomes unchecked and drops "9"; unchecked becomes checked and adds it.
                if (isChecked)
                {
                    list.remove("9");
                    z = false;
                }
                else
                {
                    list.add("9");
                    z = true;
                }
                button.setActivated(z);
                button.setChecked(z);
                history.refreshItems();
                return;
            }
            default:
            {
                ScanFragment scan = (ScanFragment) fragment;
                Dialog dialog = (Dialog) callbackView;
                int reqCode = ScanFragment.REQUEST_CODE;
                scan.getClass();
                // The dialog is closed before scanning restarts.
                dialog.dismiss();
                scan.restartScan();
                return;
            }
        }
    }
}
