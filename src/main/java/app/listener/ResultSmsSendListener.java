/*
 * Click handler that reads the SMS result's phone and message at click time and passes them to
 * ScanUtils.sendSms.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

import app.result.ResultData;
import app.result.ScanUtils;

/**
 * Sends an SMS built from the result's phone number and message.
 */
public final class ResultSmsSendListener implements View.OnClickListener {
    
 public final ResultScanActivity activity;
    
 public ResultSmsSendListener(ResultScanActivity activity) {
        
  this.activity = activity;    
  
 }
   
 @Override
    
 public final void onClick(View v) {
        // activityRef is passed as the context, not the activity field itself.
        ResultScanActivity activityRef = activity.activityRef;
        ResultData resultData = activity.resultView;
        // Neither value is checked, so a blank or null phone or message reaches sendSms unchanged.
        String phone = resultData.phone;
        String message = resultData.message;
     
     ScanUtils.sendSms(activityRef, phone, message);   
 }

}
