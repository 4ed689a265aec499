/*
 * Clears the history entries listed in a HistoryFragment once the user confirms. The stored result
 * and date lists lose every entry whose text matches a listed ScanResult. The fragment's in-memory
 * list is then emptied, and the summary and adapter are refreshed.
 */
package app.generate;

import android.view.View;

import app.prefs.PreferenceHelper;
import app.result.ConfirmationDialog;
import app.result.ScanResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ClearHistoryListener implements ConfirmationDialog.ConfirmCallback {

    public final HistoryFragment fragment;

    @Override
    public final void onConfirm() {
        this.fragment.deleteImageLayout.setVisibility(View.GONE);
        this.fragment.deleteAllButton.setVisibility(View.GONE);
        // Seeded with the JSON text of each listed ScanResult; header rows and other item types
        // are skipped.
        HashSet<String> validTexts = new HashSet<>();
        for (Object item : this.fragment.items) {
            if (item instanceof ScanResult) {
                validTexts.add(((ScanResult) item).resultJson);
            }
        }

        ArrayList<String> resultList = PreferenceHelper.getInstance(this.fragment.context).getList("result_list_of_scanned_new");
        ArrayList<String> dateList = PreferenceHelper.getInstance(this.fragment.context).getList("date_list_of_scanned");

        // Remove entries already in the set and keep the date list aligned with the result list
        int index = 0;
        Iterator<String> iterator = resultList.iterator();
        while (iterator.hasNext()) {
            // add returns false for text already in the set, so both listed entries and later
            // repeats of a kept entry are dropped. Example: listed {A} and stored [A, B, B, C]
            // keep [B, C], along with the dates from original positions 1 and 3.
            if (!validTexts.add(iterator.next())) {
                iterator.remove();
                if (index < dateList.size()) {
                    dateList.remove(index);
                }
            } else {
                index++;
            }
        }

        PreferenceHelper.getInstance(this.fragment.context).putList("result_list_of_scanned_new", null);
        PreferenceHelper.getInstance(this.fragment.context).putList("result_list_of_scanned_new", resultList);
        PreferenceHelper.getInstance(this.fragment.context).putList("date_list_of_scanned", null);
        PreferenceHelper.getInstance(this.fragment.context).putList("date_list_of_scanned", dateList);

        this.fragment.items.clear();
        this.fragment.updateSummary();
        this.fragment.listAdapter.notifyDataSetChanged();
    }

    public ClearHistoryListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }
}
