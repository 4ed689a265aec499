/*
 * Each click takes the new state as the opposite of the button's current one, updates the shared
 * filter list with the type as a string, copies the state onto the button, and then asks the
 * fragment to rebuild its list.
 */
package app.category;

import android.view.View;
import android.widget.RadioButton;

import java.util.ArrayList;

import app.generate.HistoryFragment;

/**
 * Toggles the history filter for one result type (1, the contacts, on the history screen),
 * keeping the radio button and selectedFilters in step, then rebuilds the list.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;
    public final int type;
    public final RadioButton checkBox;

    public CategoryClickListener(HistoryFragment fragment, int type, RadioButton checkBox) {
        this.fragment = fragment;
        this.type = type;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        ArrayList list = fragment.selectedFilters;
        // Filters are kept as strings, so type 1 is stored as "1". Passing a String makes remove
        // match by equals instead of by index.
        String filter = String.valueOf(type);
        // Checked goes to unchecked and drops the type; unchecked goes to checked and adds it.
        boolean checked = !checkBox.isChecked();
        if (checked) {
            list.add(filter);
        } else {
            // remove drops only the first match, so the type is expected to be in the list at most
            // once.
            list.remove(filter);
        }
        // Activated is kept equal to checked, so styling keyed on either state agrees.
        checkBox.setActivated(checked);
        checkBox.setChecked(checked);
        // Runs after the list change, so the rebuild sees the new filter set.
        fragment.refreshItems();
    }
}
