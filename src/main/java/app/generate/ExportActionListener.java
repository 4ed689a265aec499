/*
 * Handles the three export menu actions of the history screen's spinner, and each action first
 * calls the spinner's onDetachedFromWindow. Import sets the app-open ad as pending on AdsManager,
 * then opens a system picker for openable text files through the fragment's importLauncher. Share
 * and save pass the fragment's items to ScanUtils as a CSV or a text file, or show a data_null
 * toast when the list is empty.
 */
package app.generate;

import android.content.Intent;
import android.widget.Toast;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.utility.CustomSpinner;

import ads.AdsManager;
import app.adapter.ExportSpinnerAdapter;
import app.result.ScanUtils;

public final class ExportActionListener implements ExportSpinnerAdapter.ExportCallbacks
{
    public final HistoryFragment fragment;
    public final CustomSpinner spinner;

    public ExportActionListener(HistoryFragment fragment, CustomSpinner spinner)
    {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override
    public final void importFile()
    {
        this.spinner.onDetachedFromWindow();
        // Set before the picker launches, so the flag is already raised while the app is in the
        // background.
        AdsManager.getInstance(fragment.getContext()).openAdPending = true;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("text/*");
        // The picked file comes back to the callback importLauncher was registered with, not to
        // this class.
        fragment.importLauncher.launch(intent);
    }

    @Override
    public final void shareData()
    {
        this.spinner.onDetachedFromWindow();
        // An empty list never reaches ScanUtils; the toast is the only outcome then.
        if (fragment.items.size() > 0)
        {
            ScanUtils.shareAsCsv(fragment.activity, fragment.context, fragment.items);
        }
        else
        {
            Toast.makeText(fragment.context, R.string.data_null, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void saveData()
    {
        this.spinner.onDetachedFromWindow();
        if (fragment.items.size() > 0)
        {
            ScanUtils.shareAsTextFile(fragment.activity, fragment.context, fragment.items);
        }
        else
        {
            Toast.makeText(fragment.context, R.string.data_null, Toast.LENGTH_SHORT).show();
        }
    }
}
