/*
 * Runs when the clear confirmation is accepted: it collects the shown results' JSON, filters the
 * stored result and date lists side by side against it, writes both lists back, then empties the
 * activity's three in-memory lists and refreshes its views. The two stored lists are paired by
 * position.
 */
package app.listener;

import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import app.prefs.PreferenceHelper;
import app.result.ConfirmationDialog;
import app.result.ScanResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ClearScannedListListener implements ConfirmationDialog.ConfirmCallback {
    public ClearScannedListListener(ListResultCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Seeded with the resultJson of every shown ScanResult, so stored entries that match one
        // are dropped.
        HashSet seenResults = new HashSet();

        // Items that are not ScanResult are skipped.
        for (Object resultItem : activity.results) {
            if (resultItem instanceof ScanResult) {
                seenResults.add(((ScanResult) resultItem).resultJson);
            }
        }

        // Both lists are read through the activity, while the writes below go through
        // activity.appContext.
        ArrayList<String> resultData = PreferenceHelper.getInstance(activity).getList("result_list_of_scanned_new");
        ArrayList<String> dateData = PreferenceHelper.getInstance(activity).getList("date_list_of_scanned");

        // Drop stored entries that are shown in the list, and duplicates, with their dates
        Iterator<String> dateIter = dateData.iterator();
        for (Iterator<String> itemIter = resultData.iterator(); itemIter.hasNext(); ) {
            // For example, shown {A} and stored [A, B, B, C] leave [B, C].
            boolean added = seenResults.add(itemIter.next());
            // Advanced with every result so both iterators stay on the same index; a date list
            // shorter than the result list makes this throw NoSuchElementException.
            dateIter.next();
            if (!added) {
                itemIter.remove();
                dateIter.remove();
            }
        }

        PreferenceHelper.getInstance(activity.appContext).putList("result_list_of_scanned_new", null);
        // Each list is cleared with null before the new list is written.
        PreferenceHelper.getInstance(activity.appContext).putList("result_list_of_scanned_new", resultData);
        PreferenceHelper.getInstance(activity.appContext).putList("date_list_of_scanned", null);
        PreferenceHelper.getInstance(activity.appContext).putList("date_list_of_scanned", dateData);

        // The in-memory lists are cleared only after storage is written. Then the empty state and
        // the adapter are refreshed.
        activity.results.clear();
        activity.scannedResults.clear();
        activity.scannedDates.clear();
        activity.updateEmptyState();
        activity.updateEmptyState();
        // Notified last, after every list is cleared.
        activity.resultAdapter.notifyDataSetChanged();
    }

    /**
     * Source of the shown results, the two in-memory lists, the app context and the adapter.
     */
    public final ListResultCodeActivity activity;
}
