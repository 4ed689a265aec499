/*
 * Turns barcode content and a format name into a bitmap off the UI thread: doInBackground picks
 * square or wide sizing by format, createBitmap builds ZXing hints and calls encodeBitmap, and
 * onPostExecute hands the result, possibly null, to the callback set beforehand.
 */
package app.result;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * Background task that builds a barcode bitmap on a worker thread and delivers it to a callback on the UI
 * thread.
 */
public final class BarcodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

	public final String content;
	public final String format;
	/**
	 * Not final and not set by the constructor; assign it before execute, or the result is dropped
	 * in onPostExecute.
	 */
	public BitmapCallback callback;

	/** Callback invoked with the generated bitmap on the UI thread. */
	public interface BitmapCallback {
		void onBitmapReady(Bitmap bitmap);
	}

	public BarcodeBitmapTask(String content, String format) {
		this.content = content;
		this.format = format;
	}

	@Override
	public final Bitmap doInBackground(Void... params) {
		// Data Matrix, Aztec and QR codes get a 1080x1080 canvas with extra hints; every other
		// format name uses 1920x720.
		switch (format) {
			case "DATA_MATRIX":
			case "AZTEC":
			case "QR_CODE":
				return createBitmap(true);
			default:
				return createBitmap(false);
		}
	}

	public final Bitmap createBitmap(boolean square) {
		Hashtable hashtable;
		int width;
		int height;
		try {
			if (square) {
				hashtable = new Hashtable();
				hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
				hashtable.put(EncodeHintType.MARGIN, 1);
				width = 1080;
				height = 1080;
				hashtable.put(EncodeHintType.GS1_FORMAT, true);
				hashtable.put(EncodeHintType.QR_VERSION, 2);
				// If encoding with the GS1 and version hints throws, the catch keeps only charset
				// and margin and control falls through to the second encode below at the same
				// square size.
				try {
					return encodeBitmap(content, BarcodeFormat.valueOf(format), width, height, hashtable);
				} catch (Exception exception) {
					// retry without the GS1 and QR version hints
					hashtable = new Hashtable();
					hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
					hashtable.put(EncodeHintType.MARGIN, 1);
				}
			} else {
				hashtable = new Hashtable();
				hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
				hashtable.put(EncodeHintType.MARGIN, 1);
				width = 1920;
				height = 720;
			}
			return encodeBitmap(content, BarcodeFormat.valueOf(format), width, height, hashtable);
		} catch (Exception exception) {
			// Any failure, including a format name that BarcodeFormat.valueOf rejects, ends with a
			// null bitmap.
			return null;
		}
	}

	/** Encodes content with ZXing and draws the matrix as an opaque black-on-white bitmap. */
	public static Bitmap encodeBitmap(String content, BarcodeFormat format, int width, int height, Hashtable hints) throws WriterException {
		BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
		// The bitmap takes the matrix's own dimensions, which are not guaranteed to equal the
		// requested width and height.
		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		int[] pixels = new int[matrixWidth * matrixHeight];
		for (int y = 0; y < matrixHeight; y++) {
			int offset = y * matrixWidth;
			for (int x = 0; x < matrixWidth; x++) {
				// Row-major fill: pixel (x, y) sits at y*width + x; set modules become opaque
				// black and all others opaque white.
				pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
		return bitmap;
	}

	@Override
	public final void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (callback != null) {
			callback.onBitmapReady(bitmap);
		}
	}
}
