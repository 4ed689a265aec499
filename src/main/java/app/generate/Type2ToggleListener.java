package app.generate;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * Toggles history filter "2", keeping the radio button and selectedFilters in step.
 */
public final class Type2ToggleListener implements View.OnClickListener
{
    public final HistoryFragment fragment;
    public final RadioButton checkBox;

    public Type2ToggleListener(HistoryFragment historyFragment, RadioButton radioButton)
    {
        this.fragment = historyFragment;
        this.checkBox = radioButton;
    }

    @Override
    public final void onClick(View v)
    {
        int position = HistoryFragment.DEFAULT_POSITION;
        HistoryFragment fragment = this.fragment;
        fragment.getClass();

        RadioButton checkBox = this.checkBox;
        boolean isChecked = checkBox.isChecked();
        ArrayList list = fragment.selectedFilters;
        boolean z;
        // Checked goes to unchecked and drops "2"; unchecked goes to checked and adds it.
        if (isChecked)
        {
            list.remove("2");
            z = false;
        }
        else
        {
            // add allows duplicates and remove drops only the first match, so "2" is expected at
            // most once.
            list.add("2");
            z = true;
        }
        checkBox.setActivated(z);
        checkBox.setChecked(z);
        // Refreshes after the list change so the list shows the new filter.
        fragment.refreshItems();
    }
}
