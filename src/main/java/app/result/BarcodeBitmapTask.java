package app.result;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.Hashtable;

/**
 * Background task that builds a barcode bitmap on a worker thread and delivers it to a callback on the UI
 * thread.
 */
public final class BarcodeBitmapTask extends AsyncTask<Void, Void, Bitmap> {

	public final String content;
	public final String format;
	/**
	 * Not final: may be set after construction, but only before the task finishes, or the result
	 * is dropped.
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
		String format = this.format;
		// format must be non-null, since switching on a null String throws.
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
		pa.e_2 margin = pa.e_2.MARGIN;
		pa.e_2 characterSet = pa.e_2.CHARACTER_SET;
		String content = this.content;
		String format = this.format;
		try {
			// Square formats render at 1080x1080; all others at 1920x720.
			if (square) {
				hashtable = new Hashtable();
				hashtable.put(characterSet, "utf-8");
				hashtable.put(margin, 1);
				width = 1080;
				height = 1080;
				hashtable.put(pa.e_2.GS1_FORMAT, true);
				hashtable.put(pa.e_2.QR_VERSION, 2);
				// A failure with the GS1 and QR version hints falls back to a second try at the
				// same size.
				try {
					return tb.b_2.a(content, pa.a.valueOf(format), width, height, hashtable);
				} catch (Exception exception) {
					// retry without the GS1 and QR version hints
					hashtable = new Hashtable();
					hashtable.put(characterSet, "utf-8");
					hashtable.put(margin, 1);
				}
			} else {
				hashtable = new Hashtable();
				hashtable.put(characterSet, "utf-8");
				hashtable.put(margin, 1);
				width = 1920;
				height = 720;
			}
			// Reached by the non-square path or by the square retry with only charset and margin
			// hints.
			return tb.b_2.a(content, pa.a.valueOf(format), width, height, hashtable);
		} catch (Exception exception) {
			// Any failure, including in the retry, yields null, which is still passed to the
			// callback.
			return null;
		}
	}

	@Override
	public final void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		// With no callback the generated bitmap is discarded.
		if (callback != null) {
			callback.onBitmapReady(bitmap);
		}
	}
}
