package app.result;

import android.app.Activity;
import android.content.Intent;

import com.lanvotra.qrcodereader.activity.PopupActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

/**
 * Runnable that launches the {@link PopupActivity} with the supplied Wi-Fi name as an extra. Any
 * exception is printed to the stack trace.
 */
public final class WifiPopupRunnable implements Runnable {

	public final Activity activity;
	public final String wifiName;

	public WifiPopupRunnable(ResultScanActivity activity, String wifiName) {
		this.activity = activity;
		this.wifiName = wifiName;
	}

	@Override
	public void run() {
		try {
			// Built on the application context but started through the activity.
			Intent intent = new Intent(activity.getApplicationContext(), PopupActivity.class);
			// The key contains a space and must match the key PopupActivity reads.
			intent.putExtra("Wifi name", wifiName);
			activity.startActivity(intent);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
