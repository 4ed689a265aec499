/*
 * Handles taps and deletes on rows of the result list held by ListResultCodeActivity. A tap picks
 * a detail screen from the result's format and type and launches it through the activity's
 * resultLauncher. A delete removes the row from three parallel in-memory lists and then shows an
 * undo snackbar. The shared itemRestored flag is cleared when the snackbar appears and set by
 * undo. On dismissal that flag decides whether the matching entry is also removed from the stored
 * preference lists.
 */
package com.lanvotra.qrcodereader.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lanvotra.qrcodereader.R;

import java.util.ArrayList;

import app.adapter.ResultListAdapter;
import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanUtils;
import app.result.ScanResult;

public final class ListResultSwipeCallback implements ResultListAdapter.ItemListener {

	public final ListResultCodeActivity activity;

	public ListResultSwipeCallback(ListResultCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final ScanResult result, final int position) {
		if(position<= activity.results.size()&&position>=0){
			// selectedIndex is set before the parse, so it changes even when the parse throws and
			// only the toast is shown.
			activity.selectedIndex = position;
			try{
				// valueFormat must hold a decimal integer. A non-numeric or null value makes
				// parseInt throw, and the catch shows the nothing-found toast instead of opening a
				// screen.
				int formatId = Integer.parseInt(result.valueFormat);
				Intent intent;
				// Format 256 always opens ResultScanActivity. For other formats, typeValue 5 or 3
				// picks the barcode screen.
				if (formatId != 256) {
					if(result.typeValue == 5 || result.typeValue == 3){
						intent = new Intent(activity.appContext, BarcodeResultActivity.class);
					} else{
						intent = new Intent(activity.appContext, ResultScanActivity.class);
					}
				} else {
					intent = new Intent(activity.appContext, ResultScanActivity.class);
				}

				Bundle extras = new Bundle();
				extras.putInt("key",2);
				extras.putParcelable("dataObject", result);
				extras.putBoolean("isCopied", false);
				intent.putExtras(extras);
				activity.resultLauncher.launch(intent);
			} catch (Exception e){
				Toast.makeText(activity.appContext, R.string.error_nothing_find, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public final void onItemDelete(final ScanResult result, final int position) {
		if(position<= activity.results.size()&&position>=0){
			// scannedResults, scannedDates and results are parallel by index, so all three lose the
			// same index together.
			final String content = activity.scannedResults.get(position);
			final String date = activity.scannedDates.get(position);
			activity.scannedResults.remove(position);
			activity.scannedDates.remove(position);
			activity.results.remove(position);
			activity.resultAdapter.notifyItemRangeRemoved(position, 1);
			activity.updateEmptyState();

			View parentView = activity.findViewById(R.id.layout_parent);
			final Snackbar snackbar = Snackbar.make(parentView,
					parentView.getResources().getText(R.string.text_note_delete), Snackbar.LENGTH_LONG);
			View.OnClickListener undoListener = new View.OnClickListener() {
				@Override
				public final void onClick(View view) {
					// Setting this flag is what stops onDismissed from deleting the stored entry
					// when the snackbar later closes.
					activity.itemRestored = true;
					int index = position;
					// If the list shrank in the meantime, insert at the end instead, or at 0 when
					// the list is empty.
					if (index > activity.results.size()) {
						if(activity.results.size() > 0) {
							// Example: deleting position 4 from 5 rows leaves 4, so undo inserts
							// at 4, which is the end. If another delete leaves 3 rows first, 4 >
							// 3, so index becomes 3 and the row is appended.
							index = activity.results.size();
						} else {
							index = 0;
						}
					}
					activity.scannedResults.add(index, content);
					activity.scannedDates.add(index, date);
					activity.results.add(index, result);
					activity.resultAdapter.notifyItemRangeInserted(index, 1);
					activity.updateEmptyState();
				}
			};
			snackbar.setAction(snackbar.getContext().getText(R.string.text_action_undo), undoListener);

			// The action text gets the app's primary color by reaching into the snackbar's first
			// child, cast to SnackbarContentLayout. The background is tinted separately.
			int color = activity.getResources().getColor(ResultUtils.getPrimaryColorRes(activity.appContext));
			((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0))
					.getActionView().setTextColor(color);
			snackbar.getView().setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.black_light)));
			snackbar.addCallback(new Snackbar.Callback() {
				@Override
				public final void onDismissed(Snackbar transientBottomBar, int event) {
					// onDismissed runs for every dismissal reason, including timeout, so the
					// stored lists change only when undo was not pressed since onShown.
					if (!activity.itemRestored) {
						//If item not restored, dismiss from his Scan list
						String resultText = result.rawValue;

						ArrayList<String> scannedResults = PreferenceHelper.getInstance(activity.appContext).getList("result_list_of_scanned_new");
						ArrayList<String> scannedDates = PreferenceHelper.getInstance(activity.appContext).getList("date_list_of_scanned");
						if(scannedResults.size() > 0){
							int matchIndex = -1;
							// Stored entries are matched by their raw value, ignoring case, and the last one
							// wins. The date at the same index is removed so the two stored lists stay aligned.
							for(int i = 0;i<scannedResults.size();i++) {
								if (resultText.equalsIgnoreCase(ScanUtils.getRawValue(scannedResults.get(i)))) {
									matchIndex = i;
								}
							}
							if (matchIndex == scannedResults.size()) {
								matchIndex = 0;
							}
							if (matchIndex >= 0) {
								scannedResults.remove(matchIndex);
								scannedDates.remove(matchIndex);
								// Each key is first stored as null and then written with the
								// shortened list. The two keys are updated together because both
								// lists are indexed in step.
								PreferenceHelper.getInstance(activity.appContext).putList("result_list_of_scanned_new", null);
								PreferenceHelper.getInstance(activity.appContext).putList("date_list_of_scanned", null);
								PreferenceHelper.getInstance(activity.appContext).putList("result_list_of_scanned_new",scannedResults);
								PreferenceHelper.getInstance(activity.appContext).putList("date_list_of_scanned",scannedDates);
							}
						}
					}
				}

				@Override
				public final void onShown(Snackbar transientBottomBar) {
					// Resetting on show means an undo left over from an earlier snackbar cannot
					// protect this deletion.
					activity.itemRestored = false;
				}
			});
			snackbar.show();
		}
	}
}
