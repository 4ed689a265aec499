/*
 * Decodes a barcode with ZXing from the image at activity.imageUri once the ML Kit task completes,
 * without reading that task's own result. The work is split into the prepare and onComplete steps
 * of an AsyncAction. prepare opens the image twice, decodes it scaled down, and tries up to eight
 * rotations. On success it marks the activity loaded, plays feedback, hands the text on, and
 * finishes the activity. onComplete then closes the dialog and shows a not-found toast if nothing
 * was loaded.
 */
package com.lanvotra.qrcodereader.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.lanvotra.qrcodereader.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import app.result.AsyncAction;
import app.result.ScanUtils;

/**
 * Runs when the image scan task completes: decodes any QR code or barcode in the chosen image and
 * opens its result.
 */
public final class ScanImageResultCallback implements OnCompleteListener<List<Barcode>> {

	public final ScanImageActivity activity;

	public ScanImageResultCallback(ScanImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Task<List<Barcode>> task) {
		// loaded stops a second decode once a result has already been handled.
		if(!activity.loaded){
			new AsyncAction(activity) {
				@Override
				public final void prepare() {
					InputStream imageStream;
					InputStream sampledStream;
					try {
						// Two streams are needed because the first decode reads the first stream
						// to the end, and the sampled decode needs a fresh one.
						imageStream = ScanImageResultCallback.this.activity.getContentResolver().openInputStream(ScanImageResultCallback.this.activity.imageUri);
						try {
							sampledStream = ScanImageResultCallback.this.activity.getContentResolver().openInputStream(ScanImageResultCallback.this.activity.imageUri);
						} catch (FileNotFoundException fileNotFound) {
							sampledStream = null;
						}
					} catch (FileNotFoundException fileNotFound) {
						imageStream = null;
						sampledStream = null;
					}
					try {
						Bitmap bitmapFirst = BitmapFactory.decodeStream(imageStream);
						BitmapFactory.Options options = new BitmapFactory.Options();
						// The sample size is the integer width divided by 1280. A 3000 px wide
						// image gives 2, so the second decode is half size. Widths under 1280 give
						// 0, which BitmapFactory treats as 1.
						int sampleSize = bitmapFirst.getWidth() / 1280;
						options.inSampleSize = sampleSize;
						Bitmap bitmap = BitmapFactory.decodeStream(sampledStream, null, options);
						MultiFormatReader multiFormatReader = new MultiFormatReader();
						Result rawResult = null;
						Map<DecodeHintType, Object> extraHints = new EnumMap<>(DecodeHintType.class);
						extraHints.put(DecodeHintType.TRY_HARDER, true);
						// try the image rotated in 45 degree steps
						for (int angle = 0; angle < 8; angle++) {
							// Angles run 0, 45, up to 315. The first rotation that decodes ends
							// the loop, and a NotFoundException moves on to the next angle.
							com.google.zxing.BinaryBitmap binaryBitmap = ScanUtils.createBinaryBitmap(bitmap, angle * 45);
							try {
								rawResult = multiFormatReader.decode(binaryBitmap, extraHints);
								break;
							} catch (NotFoundException notFound) {
							}
						}
						if (rawResult == null) {
							// With no code found, loaded stays false, so onComplete shows the
							// not-found toast.
							return;
						}
						ScanImageResultCallback.this.activity.loaded = true;
						ScanImageResultCallback.this.activity.playFeedback();
						// Hand the result off to our handler method
						int barcodeFormatId = ScanUtils.barcodeFormatValue(rawResult.getBarcodeFormat().toString());
						String rawText = rawResult.getText();
						String decodedText;
						if (barcodeFormatId == 3) {
							decodedText = "barcode:" + rawResult.getText();
						} else if (barcodeFormatId == 32) {
							decodedText = "barcode:" + rawResult.getText();
						} else if (barcodeFormatId == 64) {
							decodedText = "barcode:" + rawResult.getText();
						} else if (barcodeFormatId == 128) {
							decodedText = "barcode:" + rawResult.getText();
						} else if (barcodeFormatId == 512) {
							decodedText = "barcode:" + rawResult.getText();
						} else if (barcodeFormatId == 1024) {
							decodedText = "barcode:" + rawResult.getText();
						} else {
							decodedText = rawText;
						}

						// The dialog is dismissed before the text is handled, and the activity
						// finishes afterwards.
						ScanImageResultCallback.this.activity.dismissDialog();
						ScanUtils.handleDecodedText(ScanImageResultCallback.this.activity, decodedText, barcodeFormatId);
						ScanImageResultCallback.this.activity.finish();
					} catch (Exception e) {
					} finally {
						// Both streams are closed whether or not a code was found.
						try {
							imageStream.close();
							sampledStream.close();
						} catch (Exception e) {
						}
					}
				}

				@Override
				public final void onComplete() {
					try {
						// Any exception in this step is swallowed, so completion never crashes the
						// screen.
						if(ScanImageResultCallback.this.activity.dialog.isShowing()) {
							ScanImageResultCallback.this.activity.dialog.dismiss();
						}
						if(!ScanImageResultCallback.this.activity.loaded) {
							Toast.makeText(ScanImageResultCallback.this.activity.activity, R.string.error_nothing_find, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e){

					}
				}
			}.start();
		}
	}
}
