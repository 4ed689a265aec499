/*
 * Reads the button's state before changing anything, so both the list update and the new state
 * follow from what the user saw. The fragment's refreshItems then runs against the updated
 * selectedFilters.
 */
package app.generate;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * Toggles the book (ISBN) history filter (type "3"). It flips the radio button and adds or
 * removes "3" in selectedFilters.
 */
public final class BookFilterToggleListener implements View.OnClickListener
{
    public final HistoryFragment fragment;
    public final RadioButton checkBox;

    public BookFilterToggleListener(HistoryFragment historyFragment, RadioButton radioButton)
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
        // The new state is the opposite of the current one, so clicking again unchecks the radio
        // button.
        if (wasChecked)
        {
            // remove(Object) drops only the first "3", so the list is expected to hold it at most
            // once.
            list.remove("3");
            checked = false;
        }
        else
        {
            list.add("3");
            checked = true;
        }
        // setActivated is kept equal to checked, so styling keyed on either state agrees.
        checkBox.setActivated(checked);
        checkBox.setChecked(checked);
        // Runs after the list is updated, so the new filter set is applied.
        fragment.refreshItems();
    }
}
