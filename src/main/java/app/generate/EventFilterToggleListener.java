/*
 * Flips the calendar-event filter from the button's state at click time. The shared
 * selectedFilters list and the button are brought to the new state before the fragment rebuilds,
 * so the rebuild uses the updated filters.
 */
package app.generate;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * Toggles the calendar event history filter (type "11"), keeping the radio button and
 * selectedFilters in step.
 */
public final class EventFilterToggleListener implements View.OnClickListener
{
    public final HistoryFragment fragment;
    public final RadioButton checkBox;

    public EventFilterToggleListener(HistoryFragment historyFragment, RadioButton radioButton)
    {
        this.fragment = historyFragment;
        this.checkBox = radioButton;
    }

    @Override
    public final void onClick(View v)
    {
        boolean wasChecked = checkBox.isChecked();
        ArrayList list = fragment.selectedFilters;
        boolean checked;
        // Checked goes to unchecked and drops "11"; unchecked goes to checked and adds it.
        if (wasChecked)
        {
            list.remove("11");
            checked = false;
        }
        else
        {
            // add allows duplicates and remove drops only the first match, so "11" is expected at
            // most once.
            list.add("11");
            checked = true;
        }
        // Activated is set together with checked, so any styling keyed on either state matches.
        checkBox.setActivated(checked);
        checkBox.setChecked(checked);
        // Refreshes after the list change so the list shows the new filter.
        fragment.refreshItems();
    }
}
