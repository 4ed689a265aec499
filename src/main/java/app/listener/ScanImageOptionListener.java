/*
 * Handles two kinds of click, chosen by type. Type 0 treats target as a ScanImageActivity and
 * decodes its chosen image with ML Kit, with a loading dialog shown while the task runs and
 * success and completion callbacks receiving the result. Any other type treats target as a
 * HistoryFragment and button as a RadioButton, toggles the "5" entry in the fragment's filter list
 * and refreshes it.
 */
package app.listener;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import app.dialog.LoadingDialog;
import app.generate.HistoryFragment;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;
import com.lanvotra.qrcodereader.activity.ScanImageResultCallback;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

public final class ScanImageOptionListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Button button;

    public ScanImageOptionListener(Object target, Button button, int type) {
        this.type = type;
        this.target = target;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        boolean checked = false;

        switch (type) {
            case 0:
                ScanImageActivity scanImageActivity = (ScanImageActivity) target;

                // With the listener removed, further taps on the button do nothing while the scan
                // runs.
                button.setOnClickListener(null);
                LoadingDialog loadingDialog = new LoadingDialog(scanImageActivity.activity);
                // The dialog is stored on the activity so that its dismissDialog can close it
                // later.
                scanImageActivity.dialog = loadingDialog;
                if (!loadingDialog.isShowing()) {
                    scanImageActivity.dialog.show();
                }

                try {
                    // Reading the image from its URI can throw, for example when the file cannot
                    // be opened; the catch below closes the dialog and shows the nothing-found
                    // toast.
                    InputImage inputImageFromFilePath = InputImage.fromFilePath(scanImageActivity.activity, scanImageActivity.imageUri);
                    Task<List<Barcode>> task = GeneralHelper.createBarcodeScanner().process(inputImageFromFilePath);

                    task.addOnSuccessListener(new ScanImageSuccessListener(scanImageActivity));
                    // The ZXing fallback runs when the task completes and ML Kit found nothing.
                    task.addOnCompleteListener(new ScanImageResultCallback(scanImageActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                    scanImageActivity.dismissDialog();
                    Toast.makeText(scanImageActivity.activity, R.string.error_nothing_find, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                HistoryFragment historyFragment = (HistoryFragment) target;
                RadioButton radioButton = ((RadioButton) button);

                boolean wasChecked = radioButton.isChecked();
                ArrayList filters = historyFragment.selectedFilters;
                // A checked button becomes unchecked and "5" is removed; an unchecked one becomes
                // checked and "5" is added. Example: filters ["1"] with an unchecked button gives
                // ["1", "5"] and a checked button.
                if (wasChecked) {
                    filters.remove("5");
                } else {
                    filters.add("5");
                    checked = true;
                }

                radioButton.setActivated(checked);
                radioButton.setChecked(checked);
                // Runs after the list change, so the fragment shows items for the new filter set.
                historyFragment.refreshItems();
                break;
        }
    }
}
