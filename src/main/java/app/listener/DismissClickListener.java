/*
 * Closes the given dialog on any click; DialogClickListener and ResultClickListener use it for
 * cancel and close buttons.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    
 public final Dialog dialog;
    
 public DismissClickListener(Dialog dialog) {
        
  this.dialog = dialog;    
  
 }
    
 @Override
    
 public final void onClick(View v) {
        
  dialog.dismiss();    
  
 }

}
