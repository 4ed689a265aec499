/*
 * Handles three click actions by code. 0 builds and shows the note-editing dialog over a
 * BarcodeResultActivity, 1 shows a native ad dialog from the settings screen, and any other code
 * dismisses the given dialog. The note dialog hands its buttons to NoteSaveClickListener and
 * DismissClickListener, so saving and closing happen in those listeners.
 */
package app.listener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import app.result.ScanUtils;

public final class DialogClickListener implements View.OnClickListener {
    
 public final int action;
   
 /**
  * Must be a BarcodeResultActivity for action 0, a SettingsActivity for 1, and a Dialog for any
  * other code; onClick casts it without checking.
  */
 public final Object target;
    
 public DialogClickListener(int action, Object target) {
    
  this.action = action;
        
  this.target = target;    
  
 }
   
 @Override
    
 public final void onClick(View v) {
        
  switch(this.action) {
            
   case 0:
                
    BarcodeResultActivity activity = (BarcodeResultActivity)this.target;
            
    Dialog dialog = new Dialog(activity.self);
    
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            
    if(dialog.getWindow() != null) {
                        
     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    
    }
                    
    Display display = activity.getWindowManager().getDefaultDisplay();
            
    Point point = new Point();
                    
    // getSize fills point with the display size in pixels; on a display 1080 px wide, the dialog
    // below is 980 px wide.
    display.getSize(point);
            
    LayoutInflater layoutInf = LayoutInflater.from(activity.self);
           
    View view = layoutInf.inflate(R.layout.dialog_edit_note, null);
               
    // Width is the screen width minus 100 px.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(point.x - 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            
    dialog.setContentView(view, params);
                    
    Button btn = view.findViewById(R.id.ok);
                    
    EditText editText = view.findViewById(R.id.editText);
                    
    int typeValue = activity.dataObject.typeValue;
                    
    String note = activity.noteValue;
         
    // When ScanUtils.matchesResultType returns true for the note, the note is shown only as a
    // hint, so the field starts empty; otherwise the note is loaded as editable text.
    boolean isDefaultNote = ScanUtils.matchesResultType(activity.self, typeValue, note);
            
    if(!isDefaultNote) {
                        
     editText.setText(activity.noteValue);
            
    } else {
                        
     editText.setHint(activity.noteValue);
                    
    }
                    
    editText.requestFocus();
    
    // Puts the cursor after any loaded text; when only a hint is set, the length is 0.
    editText.setSelection(editText.getText().length());
            
    // Clearing both flags lets the soft keyboard reach the field.
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            
    // Opens the keyboard with the dialog.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            
    btn.setTextColor(activity.themeColor);
                    
    btn.setOnClickListener(new NoteSaveClickListener(activity, dialog, editText));
                    
    Button btn2 = view.findViewById(R.id.cancel);
                    
    btn2.setTextColor(activity.themeColor);
                    
    btn2.setOnClickListener(new DismissClickListener(dialog));
                    
    // Back presses and outside taps do not close the dialog, so it ends only through its own
    // buttons' listeners.
    dialog.setCancelable(false);
     
    dialog.show();    
     
    break;
            
   case 1:
            
    SettingsActivity settingsActivity = (SettingsActivity)this.target;
                
    ScanUtils.showNativeAdDialog(settingsActivity.activity);
                
    break;
            
   default:    
    
    Dialog dialog2 = (Dialog)this.target;
                
    dialog2.dismiss();    
  }
  
 }

}
