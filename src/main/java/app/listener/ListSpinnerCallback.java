/*
 * Handles the export menu for the scanned-code list screen: share sends the results as CSV, save
 * writes them as a text file, and import does nothing. Both working actions detach the spinner
 * first and show a toast instead when there are no results.
 */
package app.listener;

import android.widget.Toast;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.utility.CustomSpinner;
import app.result.ScanUtils;
import app.adapter.ExportSpinnerAdapter;

public final class ListSpinnerCallback implements ExportSpinnerAdapter.ExportCallbacks
{
	public ListSpinnerCallback(ListResultCodeActivity activity, CustomSpinner spinner)
	{
		this.activity = activity;
		this.spinner = spinner;
	}

	@Override
	public final void shareData()
	{
		// The spinner is detached before the empty check, so this happens even when nothing is
		// shared.
		spinner.onDetachedFromWindow();
		if (activity.results.size() > 0)
		{
			ScanUtils.shareAsCsv(activity, activity, activity.results);
		} else
		{
			Toast.makeText(activity, R.string.data_null, Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * The list offers no import, so this leaves everything as it is.
	 */
	@Override
	public final void importFile()
	{

	}

	@Override
	public final void saveData()
	{
		spinner.onDetachedFromWindow();
		if (activity.results.size() > 0)
		{
			ScanUtils.shareAsTextFile(activity, activity, activity.results);
		} else
		{
			Toast.makeText(activity, R.string.data_null, Toast.LENGTH_SHORT).show();
		}

	}

	public final ListResultCodeActivity activity;
	public final CustomSpinner spinner;
}
