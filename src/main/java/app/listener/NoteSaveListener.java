/*
 * Saves a note for the scan result shown on the result screen when the dialog's save button is
 * pressed. An empty note falls back to the label of the result type. The whole result is rewritten
 * as a JSON string with the note included. That string replaces every stored entry with the same
 * raw value in the saved history, and the history and the screen title are then updated.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

import java.util.ArrayList;

public final class NoteSaveListener implements View.OnClickListener {
    private final ResultScanActivity activity;
    private final Dialog dialog;
    private final EditText noteField;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        String note = this.noteField.getText().toString().trim();
        // Whitespace-only input is trimmed to empty, so it also takes the type-label fallback.
        if (note.length() <= 0) {
            ResultScanActivity activityRef = activity.activityRef;
            ScanResult item = activity.resultItem;
            note = ScanUtils.getResultTypeLabel(activityRef, item.typeValue, item.valueFormat);
        }
        this.activity.noteText = note;
        // The value, rawValue, displayValue and note fields go through ScanUtils.jsonText before
        // being embedded. typeValue, valueFormat and favorite are appended as they are.
        String noteJson = new StringBuilder("{ \"typeValue\" : \"").append(this.activity.resultItem.typeValue).append("\", \"value\" : \"").append(ScanUtils.jsonText(this.activity.resultItem.value)).append("\", \"rawValue\" : \"").append(ScanUtils.jsonText(this.activity.resultItem.rawValue)).append("\", \"valueFormat\" : \"").append(this.activity.resultItem.valueFormat).append("\", \"favorite\" : \"").append(this.activity.favoriteState).append("\", \"displayValue\" : \"").append(ScanUtils.jsonText(this.activity.resultItem.displayValue)).append("\", \"noteValue\" : \"").append(ScanUtils.jsonText(this.activity.noteText)).append("\"}").toString();
        ArrayList<String> resultsList = PreferenceHelper.getInstance(this.activity.contextRef).getList("result_list_of_scanned_new");
        ArrayList<String> datesList = PreferenceHelper.getInstance(this.activity.contextRef).getList("date_list_of_scanned");
        // Reads the dates list at the same index, so it must hold at least as many entries as the
        // results list. Every matching entry is replaced, so duplicate scans of the same raw value
        // all get the note.
        for (int i = 0; i < resultsList.size(); i++) {
            if (ResultUtils.parseResult(resultsList.get(i), datesList.get(i)).rawValue.equals(this.activity.resultItem.rawValue)) {
                resultsList.set(i, noteJson);
            }
        }
        // Only the results list is written back; the dates list is left as it was.
        PreferenceHelper.getInstance(this.activity.contextRef).putList("result_list_of_scanned_new", resultsList);
        this.activity.titleLabel.setText(this.activity.noteText);
    }

    public NoteSaveListener(ResultScanActivity activity, Dialog dialog, EditText noteField) {
        this.activity = activity;
        this.dialog = dialog;
        this.noteField = noteField;
    }
}
