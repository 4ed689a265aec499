/*
 * Click handler that builds the SMS result's text with a StringBuilder and passes it to the
 * activity's copyText.
 */
package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

/**
 * Copies the phone and message joined by a newline. A null field is appended as the text
 * "null".
 */
public final class ResultSmsCopyListener implements View.OnClickListener {
    
 public final ResultScanActivity activity;
    
 public ResultSmsCopyListener(ResultScanActivity activity) {
        
  this.activity = activity;    
  
 }
   
 @Override
    
 public final void onClick(View v) {
        
  // Example: phone 555 and message Hi give "555\nHi". A blank message still leaves the newline at
  // the end, as in "555\n".
  StringBuilder sb = new StringBuilder();
    
  sb.append(activity.resultView.phone);
        
  sb.append("\n");
        
  sb.append(activity.resultView.message);
        
  activity.copyText(sb.toString());    
  
 }

}
