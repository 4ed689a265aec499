/*
 * Maps each row position to one of three fixed slots: 0 is import, 1 is CSV share and 2 is text
 * save. When import is hidden, every position is shifted up by one. The row label and the click
 * action both read the same slot. The list's owner implements the callback interface, and
 * selectionListener must be set before any row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvotra.qrcodereader.R;

/**
 * The export menu of a result list. The closed spinner shows "Export"; each row of the open list
 * calls its own slot of selectionListener when tapped: share as CSV, save as a text file, and,
 * while importEnabled is set, import a file (listed first).
 */
public final class ExportSpinnerAdapter extends BaseAdapter {

    public interface ExportCallbacks {
        void importFile();

        void shareData();

        void saveData();
    }

    public final Context context;
    public ExportCallbacks selectionListener;
    /** Offers the import row. */
    public boolean importEnabled = false;

    public ExportSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows importEnabled, so the owner changes the flag and then notifies the
        // spinner to change the list.
        return importEnabled ? 3 : 2;
    }

    @Override
    public Object getItem(int position) {
        // The item is the row's localized label, taken through the same slot mapping.
        return context.getString(getTextId(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int getTextId(int position) {
        // Example: with import hidden, position 0 gives slot 1 (CSV) and position 1 gives slot 2
        // (text). With import shown, positions 0, 1 and 2 map straight to slots 0, 1 and 2.
        int slot = importEnabled ? position : position + 1;
        if (slot == 0) {
            return R.string.scan_import;
        } else if (slot == 1) {
            return R.string.scan_export_csv;
        }
        // Any slot past 1 falls through to the text-file label.
        return R.string.scan_export_txt;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner view is inflated once and reused without binding a label, so it
        // always shows what item_spinner_export itself holds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_export, parent, false);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_export_row, parent, false);
        }
        TextView text = convertView.findViewById(R.id.txt_spinner_row);
        // setText with a resource id resolves the string from the row's context.
        text.setText(getTextId(position));
        // Computed the same way as in getTextId, so the label and the action always agree; it is
        // final so the anonymous listener can capture it.
        final int slot = importEnabled ? position : position + 1;
        // A new listener replaces the old one each time a row is bound, so a recycled view acts
        // for its current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectionListener is read at tap time, not at bind time, so a listener set after
                // the list opened is still used.
                if (slot == 0) {
                    selectionListener.importFile();
                } else if (slot == 1) {
                    selectionListener.shareData();
                } else {
                    selectionListener.saveData();
                }
            }
        });
        return convertView;
    }
}
