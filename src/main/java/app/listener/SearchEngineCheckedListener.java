/*
 * Saves the search engine chosen in a settings dialog and updates its label. Each radio button id
 * maps to an index from 0 to 8, which is stored under "search_engine" and also used to pick the
 * name from searchEngineNames. The dialog is dismissed after any change, even for an unmatched id.
 */
package app.listener;

import android.app.Dialog;
import android.widget.RadioGroup;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.SettingsActivity;
import app.prefs.PreferenceHelper;

public final class SearchEngineCheckedListener implements RadioGroup.OnCheckedChangeListener
{

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId)
	{
		// The indexes do not follow the case order, but each case uses the same number for the
		// stored value and the shown name, so searchEngineNames needs at least nine entries in
		// index order.
		switch (checkedId)
		{
			case R.id.rbt_yahoo:
				// This putInt takes the value first and the key second.
				PreferenceHelper.getInstance(activity.context).putInt(2, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[2]);
				break;
			case R.id.rbt_google:
				PreferenceHelper.getInstance(activity.context).putInt(0, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[0]);
				break;
			case R.id.rbt_ecosia:
				PreferenceHelper.getInstance(activity.context).putInt(4, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[4]);
				break;
			case R.id.rbt_baidu:
				PreferenceHelper.getInstance(activity.context).putInt(6, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[6]);
				break;
			case R.id.rbt_ask:
				PreferenceHelper.getInstance(activity.context).putInt(7, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[7]);
				break;
			case R.id.rbt_bing:
				PreferenceHelper.getInstance(activity.context).putInt(1, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[1]);
				break;
			case R.id.rbt_ddg:
				PreferenceHelper.getInstance(activity.context).putInt(3, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[3]);
				break;
			case R.id.rbt_qwant:
				PreferenceHelper.getInstance(activity.context).putInt(8, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[8]);
				break;
			case R.id.rbt_yandex:
				PreferenceHelper.getInstance(activity.context).putInt(5, "search_engine");
				activity.searchEngineText.setText(activity.searchEngineNames[5]);
				break;
			default:
				break;
		}

		// The dialog closes on the first selection, whether or not a preference was written.
		dialog.dismiss();
	}

	public SearchEngineCheckedListener(SettingsActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}

	public final SettingsActivity activity;
	public final Dialog dialog;
}
