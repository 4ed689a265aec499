/*
 * Dispatches dialog and toolbar clicks by action code. Code 0 goes back from the barcode-creation
 * screen. Code 1 toggles multi-select mode on the results list. Code 2 asks for confirmation
 * before clearing history. Any other value starts a new scan. Each code expects a specific target
 * type, which is cast on click.
 */
package app.listener;

import android.content.res.ColorStateList;
import android.view.View;

import app.generate.ClearHistoryListener;
import app.generate.HistoryFragment;
import app.generate.ScanFragment;
import app.result.ConfirmationDialog;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.CreateBarcodeActivity;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                CreateBarcodeActivity activity = (CreateBarcodeActivity) target;
                activity.onBackPressed();
            }
            case 1 -> {
                ListResultCodeActivity activity = (ListResultCodeActivity) target;
                // Flipping the flag alone does not redraw the rows, so notifyDataSetChanged
                // rebinds every visible item in the new mode.
                activity.resultAdapter.selectionMode = !activity.resultAdapter.selectionMode;
                activity.resultAdapter.notifyDataSetChanged();
                // The button tint and the bulk-delete card follow the new mode together. Turning
                // it on gives the item_active tint and shows the card; turning it off gives a
                // white tint and hides the card.
                if (activity.resultAdapter.selectionMode) {
                    activity.deleteAllButton.setImageTintList(
                            ColorStateList.valueOf(
                                    activity.getResources().getColor(R.color.item_active)));
                    activity.deleteAllCard.setVisibility(View.VISIBLE);
                } else {
                    activity.deleteAllButton.setImageTintList(
                            ColorStateList.valueOf(activity.getResources().getColor(R.color.white)));
                    // GONE, unlike INVISIBLE, also frees the card's space in the layout.
                    activity.deleteAllCard.setVisibility(View.GONE);
                }
            }
            case 2 -> {
                HistoryFragment fragment = (HistoryFragment) target;
                // This only asks the user; clearing is done by ClearHistoryListener if they
                // confirm. The fragment's host activity is passed because the dialog needs an
                // activity.
                ConfirmationDialog.showConfirmationDialog(
                        fragment.getHostActivity(),
                        fragment.getString(R.string.delete_message_all),
                        fragment.getString(R.string.yes),
                        fragment.getString(R.string.cancel),
                        new ClearHistoryListener(fragment));
            }
            default -> {
                ScanFragment fragment = (ScanFragment) target;
                // Codes 3 and above all start a scan on the ScanFragment.
                fragment.startScan();
            }
        }
    }

    public DialogActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
