package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ResultData;
import app.result.ScanUtils;

/**
 * Despite the name, this sends an SMS built from the result's phone number and message.
 */
public final class ResultSmsSendListener implements View.OnClickListener {
    
 public final ResultScanActivity activity;
    
 public ResultSmsSendListener(ResultScanActivity resultScanActivity) {
        
  this.activity = resultScanActivity;    
  
 }
   
 @Override
    
 public final void onClick(View v) {
        
  ResultScanActivity activity = this.activity;
        ResultScanActivity activityRef = activity.activityRef;
        ResultData resultData = activity.resultView;
        String str = resultData.phone;
        String str2 = resultData.message;
     
     ScanUtils.sendSms(activityRef, str, str2);   
 }

}
