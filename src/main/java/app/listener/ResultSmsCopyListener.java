package app.listener;

import android.view.View;

import com.lanvotra.qrcodereader.activity.ResultScanActivity;

/**
 * Despite the name, this copies the phone and message joined by a newline. A null field is
 * appended as the text "null".
 */
public final class ResultSmsCopyListener implements View.OnClickListener {
    
 public final ResultScanActivity activity;
    
 public ResultSmsCopyListener(ResultScanActivity resultScanActivity) {
        
  this.activity = resultScanActivity;    
  
 }
   
 @Override
    
 public final void onClick(View v) {
        
  ResultScanActivity activity = this.activity;
        
  StringBuilder sb = new StringBuilder();
    
  sb.append(activity.resultView.phone);
        
  sb.append("\n");
        
  sb.append(activity.resultView.message);
        
  activity.copyText(sb.toString());    
  
 }

}
