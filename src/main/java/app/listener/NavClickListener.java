/*
 * Handles two clicks by type: 0 shares a barcode result's display text, and any other value moves
 * the main screen from its current tab to tab 1.
 */
package app.listener;

import android.view.View;
import android.widget.TextView;

import app.generate.HistoryFragment;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.MainActivity;

public final class NavClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		// type 0 shares the raw value. Anything else switches the main screen to tab 1 (scan).
		switch (type)
		{
			case 0:
				ScanUtils.shareText(((BarcodeResultActivity) target).self, ((BarcodeResultActivity) target).displayText);
				break;
			default:
				MainActivity activity = ((HistoryFragment) target).activity;
				// When the fragment holds no activity, the click does nothing.
				if (activity != null)
				{
					// currentTab indexes tabViews, so the old tab is unselected before the index
					// changes and the new one is selected after it; with currentTab 3, tabViews[3]
					// is unselected and tabViews[1] is selected.
					int previousIndex = activity.currentTab;
					TextView[] navItems = activity.tabViews;
					TextView previousTab = navItems[previousIndex];
					activity.unselectTab(previousTab);
					activity.currentTab = 1;
					activity.showFragment(activity.createFragment(1));
					TextView scanTab = navItems[activity.currentTab];
					activity.selectTab(scanTab);
				}
				break;
		}
	}

	public NavClickListener(int type, Object target)
	{
		this.type = type;
		this.target = target;
	}

	public final int type;
	public final Object target;
}
