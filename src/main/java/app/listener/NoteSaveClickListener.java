/*
 * Saves a note typed in a dialog for a barcode result and writes the result back into stored scan
 * history. A click dismisses the dialog, picks the note, rewrites the matching history entries
 * through saveEntry, then shows the note as the screen title.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;

import java.util.ArrayList;

public final class NoteSaveClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText editText;
    public final BarcodeResultActivity activity;

    public NoteSaveClickListener(
            BarcodeResultActivity activity,
            Dialog dialog,
            EditText editText) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        String note = this.editText.getText().toString().trim();
        // A note that is empty after trimming is replaced by the label for the result's type and
        // format, and the title shows that label.
        if (note.length() > 0) {
            this.activity.noteValue = note;
        } else {
            BarcodeResultActivity host = activity.self;
            ScanResult data = activity.dataObject;
            this.activity.noteValue = ScanUtils.getResultTypeLabel(host, data.typeValue, data.valueFormat);
        }

        saveEntry(this.activity);
        this.activity.titleText.setText(this.activity.noteValue);
    }

    /** Rewrites the screen's stored history entries (same rawValue) with its favourite flag and note. */
    public static void saveEntry(BarcodeResultActivity activity) {
        // The entry is built by hand as a JSON object whose every field, favorite included, is a
        // string; text fields go through jsonText, while typeValue and valueFormat are added
        // unchanged.
        StringBuilder json = new StringBuilder();
        String entry = json.append("{ \"typeValue\" : \"").append(activity.dataObject.typeValue).append("\", \"value\" : " +
                "\"").append(ScanUtils.jsonText(activity.dataObject.value))

                .append("\", \"rawValue\" : \"").append(ScanUtils.jsonText(activity.dataObject.rawValue))
                .append("\", \"valueFormat\" : \"").append(activity.dataObject.valueFormat)

                .append("\", \"favorite\" : \"").append(activity.favoriteFlag).append(
                        "\", \"displayValue\" : \""
                )
                .append(ScanUtils.jsonText(activity.dataObject.displayValue)).append("\", \"noteValue\" : \"").append(ScanUtils.jsonText(activity.noteValue)).append(
                        "\"}"
                )

                .toString();

        ArrayList<String> resultData = PreferenceHelper.getInstance(activity.self).getList("result_list_of_scanned_new");
        ArrayList<String> dateData = PreferenceHelper.getInstance(activity.self).getList("date_list_of_scanned");

        // The two lists are read in step, so dateData needs at least as many items as resultData
        // or get throws. Every entry whose parsed rawValue matches is replaced, so repeated scans
        // of one code all get the same note and flag; if entries 0 and 3 match, both become the
        // new entry.
        for (int dataIndex = 0; dataIndex < resultData.size(); ++dataIndex) {
            String storedRawValue = ResultUtils.parseResult(resultData.get(dataIndex), dateData.get(dataIndex)).rawValue;
            if (storedRawValue.equals(activity.dataObject.rawValue)) {
                resultData.set(dataIndex, entry);
            }
        }

        // Only the result list is written back; entries are replaced in place, so they stay
        // aligned with the unchanged date list.
        PreferenceHelper.getInstance(activity.self).putList("result_list_of_scanned_new", resultData);
    }
}
