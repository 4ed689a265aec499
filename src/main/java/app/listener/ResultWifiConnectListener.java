package app.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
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

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResultScanActivity resultScanActivity = activity;
        ResultData resultData = resultScanActivity.resultView;
        String str = resultData.wifiName;
        String str2 = resultData.wifiType;
        try {
            boolean z = Build.VERSION.SDK_INT >= 29;
            String str3 = resultData.wifiPassword;
            // WifiConfiguration expects the SSID wrapped in double quotes.
            String str4 = "\"" + str + "\"";

            // Android 10+ cannot add networks directly: copy the password and open Wi-Fi settings
            if (z) {
                ((ClipboardManager) resultScanActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", str3));
                try {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    // NEW_TASK is set only on this path; any failure to open settings is ignored.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                }

                int iC = PreferenceHelper.getInstance(resultScanActivity).getInt("num_guide_connect_wifi");
                // The guide popup shows only while the stored count is below 1, so it appears
                // once. It shows 1500 ms later, after settings has opened.
                if (iC < 1) {
                    PreferenceHelper.getInstance(resultScanActivity).putInt(iC + 1, "num_guide_connect_wifi");
                    new Handler(Looper.getMainLooper()).postDelayed(new WifiPopupRunnable(resultScanActivity, str), 1500L);
                    return;
                }
                return;
            }

            WifiConfiguration wifiConfiguration = new WifiConfiguration();
            wifiConfiguration.SSID = str4;
            // A null encryption throws here and lands in the outer catch as "Unknown error".
            if (str2.equals("WEP")) {
                // WEP key in slot 0, quoted like the SSID. Key management 0 is NONE and group
                // cipher 0 is WEP40.
                wifiConfiguration.wepKeys[0] = "\"" + str3 + "\"";
                wifiConfiguration.wepTxKeyIndex = 0;
                // Open networks and WEP both use key management NONE.
                wifiConfiguration.allowedKeyManagement.set(0);
                wifiConfiguration.allowedGroupCiphers.set(0);
            } else if (str2.equals("WPA")) {
                wifiConfiguration.preSharedKey = "\"" + str3 + "\"";
            } else if (str2.equals("None")) {
                wifiConfiguration.allowedKeyManagement.set(0);
            } else {
                // Any other encryption only shows a toast; the configuration is still added below.
                ScanUtils.showCopiedToast(resultScanActivity.getApplicationContext(), "Wi-Fi protocol error");
            }

            WifiManager wifiManager = (WifiManager) resultScanActivity.getApplicationContext().getSystemService("wifi");
            boolean z2 = wifiManager.isWifiEnabled();
            // Stops only when Wi-Fi is off and turning it on fails.
            if (z2 ? false : !wifiManager.setWifiEnabled(true)) {
                ScanUtils.showCopiedToast(resultScanActivity.getApplicationContext(), "Please enable wifi first");
                return;
            }
            ScanUtils.showCopiedToast(resultScanActivity.getApplicationContext(), "Connecting...");
            int iAddNetwork = wifiManager.addNetwork(wifiConfiguration);
            Log.e("TAG", "netId = " + iAddNetwork);
            // Disconnecting first lets enableNetwork with true switch to the new network.
            wifiManager.disconnect();
            wifiManager.enableNetwork(iAddNetwork, true);
            Log.e("TAG", "result = " + wifiManager.reconnect());
            try {
                resultScanActivity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            } catch (Exception e2) {
            }
        } catch (Exception e3) {
            ScanUtils.showCopiedToast(resultScanActivity.getApplicationContext(), "Unknown error");
        }
    }
}
