package com.lanvotra.qrcodereader.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.lanvotra.qrcodereader.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import pa.j_2;
import pa.o_2;

import r7.i_2;

import app.result.AsyncAction;
import app.result.ScanUtils;

/**
 * Callback class when want to call scan on image
 * allow you can scan any QR-Code or Bar-Code on image
 */
public final class ScanImageResultCallback implements r7.d_2<List<ja.a>> {

	public final ScanImageActivity activity;

	public ScanImageResultCallback(ScanImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void g(i_2<List<ja.a>> cameraResourceInfo) {
		if(!activity.loaded){
			new AsyncAction(activity) {
				@Override
				public final void prepare() {
					InputStream imageStream;
					InputStream imageStream1;
					try {
						// Two streams are opened because the first decode uses up its stream. The
						// second one feeds the sampled decode.
						imageStream = activity.getContentResolver().openInputStream(activity.imageUri);
						try {
							imageStream1 = activity.getContentResolver().openInputStream(activity.imageUri);
						} catch (FileNotFoundException fileNotFound) {
							imageStream1 = null;
						}
					} catch (FileNotFoundException fileNotFound) {
						imageStream = null;
						imageStream1 = null;
					}
					// Any failure here, such as a missing stream or an undecodable image, is
					// swallowed and leaves loaded false, so onComplete shows the toast.
					try {
						Bitmap bitmapFirst = BitmapFactory.decodeStream(imageStream);
						BitmapFactory.Options options = new BitmapFactory.Options();
						// For example, a 3000 px wide image gives 2, so it is decoded at half
						// size. Widths under 1280 give 0, which BitmapFactory treats as 1.
						int imageQuality = bitmapFirst.getWidth() / 1280;
						options.inSampleSize = imageQuality;
						Bitmap bitmap = BitmapFactory.decodeStream(imageStream1, null, options);
						pa.i_2 multiFormatReader = new pa.i_2();
						o_2 rawResult = null;
						Map<pa.c_2, Object> extraHints = new EnumMap<>(pa.c_2.class);
						extraHints.put(pa.c_2.TRY_HARDER, true);
						// try the image rotated in 45 degree steps
						for (int angle = 0; angle < 8; angle++) {
							t3.i_2 bitmap1 = ScanUtils.toBinaryBitmap(bitmap, angle * 45);
							try {
								rawResult = multiFormatReader.a(bitmap1, extraHints);
								break;
							} catch (j_2 re) {
							}
						}
						// If no angle decoded, loaded stays false and onComplete shows "nothing
						// found".
						if (rawResult == null) {
							return;
						}
						activity.loaded = true;
						// Hand the result off to our handler method
						int barcodeFormatId = ScanUtils.barcodeFormatValue(rawResult.d.toString());
						String rawText = rawResult.a;
						String decodedText;
						// Format ids 3, 32, 64, 128, 512 and 1024 get the "barcode:" prefix. All
						// other formats pass the raw text through.
						if (barcodeFormatId == 3) {
							decodedText = "barcode:" + rawResult.a;
						} else if (barcodeFormatId == 32) {
							decodedText = "barcode:" + rawResult.a;
						} else if (barcodeFormatId == 64) {
							decodedText = "barcode:" + rawResult.a;
						} else if (barcodeFormatId == 128) {
							decodedText = "barcode:" + rawResult.a;
						} else if (barcodeFormatId == 512) {
							decodedText = "barcode:" + rawResult.a;
						} else if (barcodeFormatId == 1024) {
							decodedText = "barcode:" + rawResult.a;
						} else {
							decodedText = rawText;
						}

						activity.dismissDialog();
						ScanUtils.handleDecodedText(activity, decodedText, barcodeFormatId);
						activity.finish();
					} catch (Exception e) {
					}
				}

				@Override
				public final void onComplete() {
					try {
						// The toast is shown only when no code was decoded.
						if(activity.dialog.isShowing()) {
							activity.dialog.dismiss();
						}
						if(!activity.loaded) {
							Toast.makeText(activity.activity, R.string.error_nothing_find, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e){

					}
				}
			}.start();
		}
	}
}
