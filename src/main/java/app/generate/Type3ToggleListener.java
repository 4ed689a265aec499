package app.generate;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * Toggles history filter "3". It flips the radio button and adds or removes "3" in
 * selectedFilters.
 */
public final class Type3ToggleListener implements View.OnClickListener
{
    public final HistoryFragment fragment;
    public final RadioButton checkBox;

    public Type3ToggleListener(HistoryFragment historyFragment, RadioButton radioButton)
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
        // The new state is the opposite of the current one, so clicking again unchecks the radio
        // button.
        if (isChecked)
        {
            list.remove("3");
            z = false;
        }
        else
        {
            list.add("3");
            z = true;
        }
        checkBox.setActivated(z);
        checkBox.setChecked(z);
        // Runs after the list is updated, so the new filter set is applied.
        fragment.refreshItems();
    }
}
