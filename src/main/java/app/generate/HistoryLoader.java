/*
 * Builds the history list of a HistoryFragment from the stored result and date lists and wires up
 * its row actions. prepare fills fragment.items through ResultUtils.buildHistoryList, and
 * onComplete hands that list to a new ResultListAdapter, so prepare has to run first. Clicking a
 * row opens a result screen. Deleting a row removes it and any orphaned date header at once, then
 * shows an undo Snackbar. The shared fragment.deleteUndone flag links the Snackbar pieces: onShown
 * clears it, the undo click sets it, and onDismissed erases the stored entry only while it is
 * still false.
 */
package app.generate;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import java.util.ArrayList;

import app.adapter.ResultListAdapter;
import app.prefs.PreferenceHelper;
import app.result.AsyncAction;
import app.result.HeaderItem;
import app.result.ResultUtils;
import app.result.ScanResult;

public final class HistoryLoader extends AsyncAction {
    /**
     * Stored dates, passed with resultList to the list builder in prepare.
     */
    public final ArrayList dateList;
    public final ArrayList resultList;
    public final HistoryFragment fragment;
    /**
     * View the undo Snackbar is anchored to.
     */
    public final View rootView;

    /**
     * Receives row clicks and deletes from the adapter; onComplete installs one on each new
     * adapter.
     */
    public final class ResultItemListener implements ResultListAdapter.ItemListener {

        public final HistoryLoader loader;

        public final class UndoClickListener implements View.OnClickListener {

            /**
             * Snapshot of one deletion: whether a date header went with the row, where that header
             * stood, and the row's position and data, so a click can put both back.
             */
            public final Boolean removedHeader;
            public final int headerIndex;
            public final HeaderItem header;
            public final int position;
            public final ScanResult result;
            public final ResultItemListener listener;

            @Override
            public final void onClick(View view) {
                HistoryLoader loader = this.listener.loader;
                // Raised before the Snackbar is dismissed, so onDismissed leaves the stored lists
                // untouched.
                loader.fragment.deleteUndone = true;

                // The header goes back first so that position again refers to the list as it was
                // before the delete. Example: deleting r1 from [H1, r1, H2, r2] left [H2, r2]; H1
                // returns at 0, then r1 at 1.
                if (this.removedHeader) {
                    loader.fragment.items.add(this.headerIndex, this.header);
                }
                int insertAt = this.position;
                // Clamps the position if the list shrank after the delete. For example, position 5
                // with 3 items left inserts at 3, the end, and an empty list inserts at 0.
                if (insertAt > loader.fragment.items.size()) {
                    if (loader.fragment.items.size() > 0) {
                        insertAt = loader.fragment.items.size();
                    } else {
                        insertAt = 0;
                    }
                }
                loader.fragment.items.add(insertAt, this.result);
                // Two rows may have changed when a header returns, so the whole list is refreshed;
                // a lone row uses the single-item insert.
                if (this.removedHeader) {
                    loader.fragment.listAdapter.notifyDataSetChanged();
                } else {
                    loader.fragment.listAdapter.notifyItemRangeInserted(insertAt, 1);
                }
                loader.fragment.updateSummary();
            }

            public UndoClickListener(ResultItemListener listener, Boolean removedHeader, int headerIndex,
                                     HeaderItem header, int position, ScanResult result) {
                this.listener = listener;
                this.removedHeader = removedHeader;
                this.headerIndex = headerIndex;
                this.header = header;
                this.position = position;
                this.result = result;
            }

        }

        /**
         * Erases the entry from the stored lists unless the undo click set
         * fragment.deleteUndone in the meantime.
         */
        public final class UndoSnackbarCallback extends Snackbar.Callback {

            public final ResultItemListener listener;
            public final ScanResult result;

            @Override
            public final void onDismissed(Snackbar snackbar, int event) {
                HistoryFragment fragment = this.listener.loader.fragment;
                // Only remove the stored entry when the deletion was not undone
                if (!fragment.deleteUndone) {
                    // Only the stored copy is touched here, because the row already left
                    // fragment.items when it was deleted.
                    String resultJson = this.result.resultJson;
                    ArrayList<String> results = PreferenceHelper.getInstance(fragment.context).getList("result_list_of_scanned_new");
                    ArrayList<String> dates = PreferenceHelper.getInstance(fragment.context).getList("date_list_of_scanned");
                    if (results.size() > 0) {
                        int index = 0;
                        int lastMatch = -1;
                        // Finds the last entry equal to the JSON, ignoring case. Example: for "A"
                        // in [A, B, a] lastMatch is 2, so the third result and third date are
                        // removed; with no match index stays -1 and nothing is written.
                        for (int i = 0; i < results.size(); i++) {
                            if (results.get(i).equalsIgnoreCase(resultJson)) {
                                lastMatch = i;
                            }
                        }
                        if (lastMatch != results.size()) {
                            index = lastMatch;
                        }
                        if (index >= 0) {
                            results.remove(index);
                            // The date at the same index goes too, keeping both stored lists
                            // aligned.
                            dates.remove(index);
                            PreferenceHelper.getInstance(fragment.context).putList("result_list_of_scanned_new", null);
                            PreferenceHelper.getInstance(fragment.context).putList("date_list_of_scanned", null);
                            PreferenceHelper.getInstance(fragment.context).putList("result_list_of_scanned_new", results);
                            PreferenceHelper.getInstance(fragment.context).putList("date_list_of_scanned", dates);
                        }
                    }
                }
            }

            @Override
            public final void onShown(Snackbar snackbar) {
                // Cleared on each show so that a flag left true by an earlier undo does not stop
                // this deletion from being stored.
                listener.loader.fragment.deleteUndone = false;
            }

            public UndoSnackbarCallback(ResultItemListener listener, ScanResult result) {
                this.listener = listener;
                this.result = result;
            }

        }

        @Override
        public final void onItemClick(ScanResult scanResult, int position) {
            // Positions outside fragment.items are ignored.
            if (position >= this.loader.fragment.items.size() || position < 0) return;
            HistoryFragment fragment = this.loader.fragment;
            fragment.scrollPosition = position;
            try {
                Intent intent;
                // A valueFormat that is not a number throws here and ends in the error toast. Code
                // 256 always opens ResultScanActivity. Otherwise, types 3 and 5 open
                // BarcodeResultActivity.
                if (Integer.parseInt(scanResult.valueFormat) != 256) {
                    int type = scanResult.typeValue;
                    if (type != 5 && type != 3) {
                        intent = new Intent(fragment.activity, ResultScanActivity.class);
                    } else {
                        intent = new Intent(fragment.activity, BarcodeResultActivity.class);
                    }
                } else {
                    intent = new Intent(fragment.activity, ResultScanActivity.class);
                }
                // The extras carry the clicked ScanResult as a Parcelable under "dataObject", plus
                // key 2 and isCopied false, and the intent starts through fragment.editLauncher.
                Bundle bundle = new Bundle();
                bundle.putInt("key", 2);
                bundle.putParcelable("dataObject", scanResult);
                bundle.putBoolean("isCopied", false);
                intent.putExtras(bundle);
                fragment.editLauncher.launch(intent);
            } catch (Exception e) {
                Toast.makeText(fragment.context, R.string.error_nothing_find, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onItemDelete(ScanResult scanResult, int position) {
            // Invalid positions are ignored before anything is removed.
            if (position >= this.loader.fragment.items.size() || position < 0) return;
            Boolean removedHeader = Boolean.FALSE;
            HistoryFragment fragment = this.loader.fragment;
            fragment.items.remove(position);
            HeaderItem header = null;
            int headerIndex;
            // Drop a date header that is left without any results below it
            if (fragment.items.size() == 1) {
                if (fragment.items.get(0) instanceof HeaderItem) {
                    header = (HeaderItem) fragment.items.get(0);
                    fragment.items.remove(0);
                    removedHeader = Boolean.TRUE;
                }
                headerIndex = 0;
            } else {
                headerIndex = 0;
                // Two headers in a row mean the first lost its last result, and a header at the
                // end lost its only row. Example: deleting r1 from [H1, r1, H2, r2] leaves [H1,
                // H2, r2] and drops H1 at 0, while deleting r2 leaves [H1, r1, H2] and drops H2 at
                // 2.
                for (int i = 1; i < fragment.items.size(); ++i) {
                    if (fragment.items.get(i - 1) instanceof HeaderItem) {
                        if (fragment.items.get(i) instanceof HeaderItem) {
                            header = (HeaderItem) fragment.items.get(i - 1);
                            fragment.items.remove(i - 1);
                            removedHeader = Boolean.TRUE;
                            headerIndex = i - 1;
                        }
                    } else if (fragment.items.get(i) instanceof HeaderItem && i == fragment.items.size() - 1) {
                        header = (HeaderItem) fragment.items.get(i);
                        fragment.items.remove(i);
                        removedHeader = Boolean.TRUE;
                        headerIndex = i;
                    }
                }
            }
            // A removed header changes two rows, so the whole list is redrawn; otherwise only the
            // deleted row is announced.
            if (removedHeader) {
                fragment.listAdapter.notifyDataSetChanged();
            } else {
                fragment.listAdapter.notifyItemRangeRemoved(position, 1);
            }
            fragment.updateSummary();
            // The stored lists are not touched yet; UndoSnackbarCallback erases the entry only
            // after the Snackbar is dismissed without undo.
            View rootView = this.loader.rootView;
            Snackbar snackbar = Snackbar.make(rootView, rootView.getResources().getText(R.string.text_note_delete), Snackbar.LENGTH_LONG);
            UndoClickListener undoListener = new UndoClickListener(this, removedHeader, headerIndex, header, position, scanResult);
            snackbar.setAction(snackbar.getContext().getText(R.string.text_action_undo), undoListener);
            // Action text takes the theme's primary colour and the bar gets a black_light tint;
            // getChildAt(0) relies on the Snackbar view's first child being a
            // SnackbarContentLayout.
            int primaryColor = fragment.context.getResources().getColor(ResultUtils.getPrimaryColorRes(fragment.context));
            android.view.ViewGroup content = (android.view.ViewGroup) snackbar.getView();
            ((SnackbarContentLayout) content.getChildAt(0)).getActionView().setTextColor(primaryColor);
            content.setBackgroundTintList(ColorStateList.valueOf(fragment.context.getResources().getColor(R.color.black_light)));
            UndoSnackbarCallback callback = new UndoSnackbarCallback(this, scanResult);
            snackbar.addCallback(callback);
            snackbar.show();
        }

        public ResultItemListener(HistoryLoader loader) {
            this.loader = loader;
        }
    }

    @Override
    public final void onComplete() {
        // A fresh adapter over the list built by prepare replaces any earlier one, which is why
        // the item listener is attached to it last.
        fragment.listAdapter = new ResultListAdapter(fragment.context, fragment.items);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.context));
        fragment.recyclerView.setAdapter(fragment.listAdapter);
        fragment.needsUpdateOnResume = true;
        fragment.updateSummary();
        fragment.totalCountText.setVisibility(View.VISIBLE);
        fragment.listAdapter.itemListener = new ResultItemListener(this);
    }

    public HistoryLoader(HistoryFragment fragment, MainActivity mainActivity, ArrayList resultList, 
                        ArrayList dateList, View rootView) {
        super(mainActivity);
        this.fragment = fragment;
        this.resultList = resultList;
        this.dateList = dateList;
        this.rootView = rootView;
    }

    @Override
    public final void prepare() {
        // Rebuilds fragment.items from the stored lists, applying the fragment's selectedFilters.
        fragment.items = ResultUtils.buildHistoryList(fragment.context, resultList,
                dateList, fragment.selectedFilters);
    }
}
