/*
 * Connects to the Wi-Fi network from the scan result. On Android 10 and later it copies the
 * password to the clipboard, opens Wi-Fi settings and shows a guide popup on the first such tap
 * only. Earlier versions build a WifiConfiguration from SSID, encryption and password, switch
 * Wi-Fi on if needed, then add, enable and connect the network. Any exception ends in an "Unknown
 * error" toast.
 */
package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import app.prefs.PreferenceHelper;
import app.result.ResultData;
import app.result.ScanUtils;
import app.result.WifiPopupRunnable;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

public final class ResultWifiConnectListener implements View.OnClickListener {
    public final ResultScanActivity activity;

    public ResultWifiConnectListener(ResultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ResultData resultData = activity.resultView;
        String ssid = resultData.wifiName;
        String encryption = resultData.wifiType;
        try {
            boolean isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            String password = resultData.wifiPassword;
            // WifiConfiguration expects ASCII SSIDs wrapped in double quotes, so MyNet becomes
            // "MyNet" with the quotes included.
            String quotedSsid = "\"" + ssid + "\"";

            // Android 10+ cannot add networks directly: copy the password and open Wi-Fi settings
            if (isQOrLater) {
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", password));
                try {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                }

                // The stored count gates the guide popup: at 0 it is saved as 1 and the popup is
                // posted; from 1 on the method returns without it. putInt takes the value before
                // the key.
                int guideCount = PreferenceHelper.getInstance(activity).getInt("num_guide_connect_wifi");
                if (guideCount < 1) {
                    PreferenceHelper.getInstance(activity).putInt(guideCount + 1, "num_guide_connect_wifi");
                    // Runs 1500 ms later on the main thread, after the settings screen was
                    // requested.
                    new Handler(Looper.getMainLooper()).postDelayed(new WifiPopupRunnable(activity, ssid), 1500L);
                    return;
                }
                return;
            }

            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = quotedSsid;
            // Matching is exact and case-sensitive. Any other value only shows a toast and leaves
            // the configuration with just the SSID; a null type throws here and reaches the outer
            // catch.
            if (encryption.equals("WEP")) {
                // WEP key in slot 0, quoted like the SSID.
                wifiConfiguration.wepKeys[0] = "\"" + password + "\"";
                wifiConfiguration.wepTxKeyIndex = 0;
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            } else if (encryption.equals("WPA")) {
                wifiConfiguration.preSharedKey = "\"" + password + "\"";
            } else if (encryption.equals("None")) {
                wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            } else {
                ScanUtils.showCopiedToast(activity.getApplicationContext(), "Wi-Fi protocol error");
            }

            WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            boolean wifiEnabled = wifiManager.isWifiEnabled();
            // If Wi-Fi is off it is switched on; the method stops with a toast only when that call
            // fails.
            if (!wifiEnabled && !wifiManager.setWifiEnabled(true)) {
                ScanUtils.showCopiedToast(activity.getApplicationContext(), "Please enable wifi first");
                return;
            }
            ScanUtils.showCopiedToast(activity.getApplicationContext(), "Connecting...");
            // addNetwork returns -1 when the network cannot be added; the id is logged and passed
            // on unchanged.
            int netId = wifiManager.addNetwork(wifiConfiguration);
            Log.e("TAG", "netId = " + netId);
            wifiManager.disconnect();
            // The order is disconnect, then enable with true (which disables the other saved
            // networks), then reconnect, so the device tries this network.
            wifiManager.enableNetwork(netId, true);
            Log.e("TAG", "result = " + wifiManager.reconnect());
            try {
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception e) {
            }
        } catch (Exception e) {
            ScanUtils.showCopiedToast(activity.getApplicationContext(), "Unknown error");
        }
    }
}
