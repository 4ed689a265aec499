/*
 * Sends a click to one of four actions by type: 0 goes back from the code list screen, 1 closes
 * the image scan screen, 2 toggles selection mode in the history fragment, and any other value
 * calls the scan fragment's action handler. target is cast to the class each type expects.
 */
package app.listener;

import android.content.res.ColorStateList;
import android.view.View;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;
import com.lanvotra.qrcodereader.activity.ScanImageActivity;
import app.generate.HistoryFragment;
import app.generate.ScanFragment;

public final class GeneralClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 0:
				((ListResultCodeActivity) target).onBackPressed();
				break;
			case 1:
				((ScanImageActivity) target).finish();
				break;
			case 2:
				HistoryFragment fragment = (HistoryFragment) target;
				// Flipping the flag and then notifying the adapter redraws every row for the new
				// mode; the drawer, tint and delete-all button below follow the new value.
				fragment.listAdapter.selectionMode = !fragment.listAdapter.selectionMode;
				fragment.listAdapter.notifyDataSetChanged();
				if (fragment.listAdapter.selectionMode)
				{
					if (fragment.isDrawerOpen)
					{
						fragment.drawerLayout.closeDrawers();
					}

					fragment.deleteImage.setImageTintList(ColorStateList.
							valueOf(fragment.context.getResources().getColor(R.color.item_active)));
					fragment.deleteAllButton.setVisibility(View.VISIBLE);
				} else
				{
					fragment.deleteImage.setImageTintList(ColorStateList.
							valueOf(fragment.context.getResources().getColor(R.color.white)));
					fragment.deleteAllButton.setVisibility(View.GONE);
				}
				break;
			default:
				ScanFragment scanFragment = (ScanFragment) target;

				try
				{
					// Any exception from onActionClick is swallowed, so a failed action gives no
					// error or message.
					scanFragment.onActionClick();
				} catch (Exception e)
				{
				}
				break;
		}
	}

	public GeneralClickListener(int type, Object target)
	{
		this.type = type;
		this.target = target;
	}

	public final int type;
	public final Object target;
}
