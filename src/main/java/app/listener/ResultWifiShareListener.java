/*
 * Click handler that shares a Wi-Fi result as labelled text through ScanUtils.shareText. After
 * disabling action3Button, it builds an SSID part and a password part, each a string-resource
 * label followed by the value.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ScanUtils;

/**
 * Shares the result's Wi-Fi SSID and password as labelled text.
 */
public final class ResultWifiShareListener implements View.OnClickListener {
    
 public final ResultScanActivity activity;
   
 public ResultWifiShareListener(ResultScanActivity activity) {
        
  this.activity = activity;    
  
 }
   
 @Override
   
 public final void onClick(View v) {
        
  // The button is disabled on click and is not re-enabled here.
  activity.action3Button.setEnabled(false);
        
  // Stays empty if both SSID and password are blank.
  String text = "";
        
  if(!ScanUtils.isBlank(activity.resultView.wifiName)) {
            
   // Example: SSID Home and password pw give "<ssid label>:  Home\n\n<password label>:  pw". The
   // wifiType field is never included.
   text = new StringBuilder().append(activity.getString(R.string.txt_note_wifi_ssid)).append(":  ").append(activity.resultView.wifiName).append("\n\n").toString();
        
  }
        
  if(!ScanUtils.isBlank(activity.resultView.wifiPassword)) {
            
   // The password line follows the SSID text, which ends with a blank line.
   text = new StringBuilder().append(text).append(activity.getString(R.string.txt_note_wifi_password)).append(":  ").append(activity.resultView.wifiPassword).toString();
        
  }
        
  // The text is shared through activityRef rather than the activity field.
  ResultScanActivity activityRef = activity.activityRef;
        
  ScanUtils.shareText(activityRef, text);
    
 }

}
