package app.listener;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import app.dialog.LoadingDialog;
import app.generate.HistoryFragment;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

/**
 * A type of 0 means the target is a ScanImageActivity; any other value means a HistoryFragment. A
 * mismatch throws ClassCastException.
 */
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
        int i = type;
        boolean z = false;
        View view2 = button;
        Object obj = target;

        switch (i) {
            case 0:
                ScanImageActivity scanImageActivity = (ScanImageActivity) obj;
                int i2 = ScanImageActivity.defaultValue;

                // Removing the listener makes further taps do nothing; nothing here restores it.
                view2.setOnClickListener(null);
                LoadingDialog loadingDialog = new LoadingDialog(scanImageActivity.activity);
                scanImageActivity.dialog = loadingDialog;
                // The new dialog is shown only when not already showing.
                if (!loadingDialog.isShowing()) {
                    scanImageActivity.dialog.show();
                }

                try {
                    InputImage inputImageFromFilePath = InputImage.fromFilePath(scanImageActivity.activity, scanImageActivity.imageUri);
                    // Scanning is asynchronous. The success and failure callbacks below handle the
                    // result and the dialog.
                    Task<List<Barcode>> task = GeneralHelper.createBarcodeScanner().process(inputImageFromFilePath);

                    task.addOnSuccessListener(new ScanImageResultCallback(scanImageActivity));
                    // The ZXing fallback runs when the task completes and ML Kit found nothing.
                    task.addOnCompleteListener(new com.lanvotra.qrcodereader.activity.ScanImageResultCallback(scanImageActivity));
                } catch (Exception e) {
                    e.printStackTrace();
                    scanImageActivity.dismissDialog();
                    Toast.makeText(scanImageActivity.activity, R.string.error_nothing_find, 0).show();
                }
                break;
            default:
                HistoryFragment historyFragment = (HistoryFragment) obj;
                RadioButton radioButton = ((RadioButton) view2);

                int i5 = HistoryFragment.DEFAULT_POSITION;

                // The state is inverted from what is read here. Checked removes filter "5" and
                // unchecks. Unchecked adds it and checks.
                boolean zIsChecked = radioButton.isChecked();
                ArrayList arrayList = historyFragment.selectedFilters;
                if (zIsChecked) {
                    arrayList.remove("5");
                } else {
                    arrayList.add("5");
                    z = true;
                }

                radioButton.setActivated(z);
                radioButton.setChecked(z);
                // The list is refreshed after every toggle.
                historyFragment.refreshItems();
                break;
        }
    }
}
