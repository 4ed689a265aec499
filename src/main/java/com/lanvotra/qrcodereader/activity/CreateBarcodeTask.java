/*
 * Encodes the given content as a barcode in the format chosen by the activity's barcodeType, then
 * acts when the bitmap task reports back. A null bitmap shows a short error toast centered on
 * screen. A bitmap raises the stored create counter by one, opens the created-result screen with
 * data, and shows a long success toast.
 */
package com.lanvotra.qrcodereader.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Toast;

import com.lanvotra.qrcodereader.R;

import app.prefs.PreferenceHelper;
import app.result.BarcodeBitmapTask;
import app.result.ResultUtils;
import app.result.ScanResult;
import app.result.ScanUtils;

public final class CreateBarcodeTask implements Runnable {

	public final String content;
	public final ScanResult data;
	public final CreateBarcodeActivity activity;

	public CreateBarcodeTask(CreateBarcodeActivity activity, String content, ScanResult data) {
		this.activity = activity;
		this.content = content;
		this.data = data;
	}

	@Override
	public final void run() {
		// barcodeType is read when run executes, not when the task is built, so the format in
		// effect at that moment is used.
		String format = ScanUtils.barcodeFormatName(activity.barcodeType);
		BarcodeBitmapTask task = new BarcodeBitmapTask(content, format);
		task.callback = new BarcodeBitmapTask.BitmapCallback(){

			@Override
			public final void onBitmapReady(Bitmap bitmap) {
				if (bitmap == null) {
					Toast toast = Toast.makeText(activity, R.string.error_format_create_barcode, Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				} else {
					// The counter is read and written back plus one in two separate calls, so each
					// successful bitmap adds exactly one.
					int createCount = PreferenceHelper.getInstance(activity.appContext).getInt("count_create_qr");
					PreferenceHelper.getInstance(activity.appContext).putInt(createCount + 1, "count_create_qr");
					ResultUtils.getInstance();
					ResultUtils.openResultCreate(activity.self, data, false, 0, null, false, true);
					Toast.makeText(activity.appContext, R.string.menu_generate_success, Toast.LENGTH_LONG).show();
				}
			}
			
		};
		task.execute();
	}

}
