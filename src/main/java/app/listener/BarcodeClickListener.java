package app.listener;

import android.app.Dialog;
import android.view.View;

import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import app.result.ResultUtils;
import app.result.ScanUtils;

/**
 * Handles a click according to the action code given at construction: 0 opens result creation from
 * a BarcodeResultActivity, 1 runs back handling on a ResultCreateActivity, and any other code
 * dismisses a Dialog.
 */
public final class BarcodeClickListener implements View.OnClickListener {
   
 public final int action;
   
 /**
  * Its runtime type must match the action code, because onClick casts it without checking; a
  * mismatch throws ClassCastException.
  */
 public final Object target;
   
 public BarcodeClickListener(int action, Object target) {
        
  this.action = action;
        
  this.target = target;
    
 }
   
 @Override
   
 public final void onClick(View v) {
        
  switch(this.action) {
            
   case 0:
                
    BarcodeResultActivity activity = (BarcodeResultActivity)this.target;
                
    // Nothing opens when the result's rawValue is blank.
    if(!ScanUtils.isBlank(activity.dataObject.rawValue)) {
                    
     ResultUtils.openResultCreate(activity.self, activity.dataObject, false, 0, null, true, true);
                
    }
                
    break;
            
   case 1:
                
    ResultCreateActivity resultCreateActivity = (ResultCreateActivity)this.target;
    
    resultCreateActivity.onBackPressed();
                
    break;
            
   // Every code other than 0 and 1 lands here, so an unknown action is treated as a dialog
   // dismissal.
   default: 
    
    ((Dialog)this.target).dismiss();
                
    break;  
        
  }   
 }

}
