package app.listener;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import app.generate.ScanFragment;
import app.result.ScanUtils;

/**
 * Action 0 edits the note of a BarcodeResultActivity. Action 1 opens the settings option. Any
 * other value dismisses the Dialog target.
 */
public final class DialogClickListener implements View.OnClickListener {
    
 public final int action;
   
 public final Object target;
    
 public DialogClickListener(int n, Object obj) {
    
  this.action = n;
        
  this.target = obj;    
  
 }
   
 @Override
    
 public final void onClick(View v) {
        
  switch(this.action) {
            
   case 0:
                
    BarcodeResultActivity activity = (BarcodeResultActivity)this.target;
            
    int defaultIndex = BarcodeResultActivity.DEFAULT_INDEX;
                    
    BarcodeResultActivity barcodeResultActivity = activity.self;
         
    Dialog dialog = new Dialog(barcodeResultActivity);
    
    // 1 is FEATURE_NO_TITLE. It must be requested before setContentView.
    dialog.requestWindowFeature(1);
            
    if(dialog.getWindow() != null) {
                        
     // Transparent window background, so only the inflated layout's own background shows.
     dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    
    }
                    
    Display display = activity.getWindowManager().getDefaultDisplay();
            
    Point point = new Point();
                    
    display.getSize(point);
            
    BarcodeResultActivity barcodeResultActivity2 = activity.self;
                    
    LayoutInflater layoutInf = LayoutInflater.from(barcodeResultActivity2);
           
    View view = layoutInf.inflate(R.layout.dialog_edit_note, null);
               
    // Width is the screen width minus 100 px; -2 is WRAP_CONTENT for the height.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(point.x - 100, -2);
            
    dialog.setContentView(view, params);
                    
    Button btn = view.findViewById(R.id.ok);
                    
    EditText editText = view.findViewById(R.id.editText);
                    
    int str = activity.dataObject.typeValue;
                    
    String str2 = activity.noteValue;
                    
    BarcodeResultActivity barcodeResultActivity3 = activity.self;
         
    boolean bool = ScanUtils.matchesResultType(barcodeResultActivity3, str, str2);
            
    // When matchesResultType holds, the note is shown only as a hint and the field starts empty.
    // Otherwise the field is prefilled with the note.
    if(!bool) {
                        
     editText.setText(activity.noteValue);
            
    } else {
                        
     editText.setHint(activity.noteValue);
                    
    }
                    
    editText.requestFocus();
    
    // Places the cursor after any prefilled text.
    editText.setSelection(editText.getText().length());
            
    // 131080 combines FLAG_NOT_FOCUSABLE (8) and FLAG_ALT_FOCUSABLE_IM (131072). Clearing both
    // lets the soft keyboard reach the field.
    dialog.getWindow().clearFlags(131080);
            
    // 4 is SOFT_INPUT_STATE_ALWAYS_VISIBLE, which opens the keyboard with the dialog.
    dialog.getWindow().setSoftInputMode(4);
            
    btn.setTextColor(activity.themeColor);
                    
    btn.setOnClickListener(new NoteSaveClickListener(activity, dialog, editText));
                    
    Button btn2 = view.findViewById(R.id.cancel);
                    
    btn2.setTextColor(activity.themeColor);
                    
    btn2.setOnClickListener(new DismissClickListener(dialog));
                    
    // Back presses and outside taps do not close it, so the buttons are the only way out.
    dialog.setCancelable(false);
     
    dialog.show();    
     
    break;
            
   case 1:
            
    SettingsActivity activity2 = (SettingsActivity)this.target;
                
    ScanUtils.showNativeAdDialog(activity2.activity);
                
    break;
            
   default:    
    
    Dialog dialog2 = (Dialog)this.target;
                
    int fragmentIndex = ScanFragment.DEFAULT_INDEX;
    
    dialog2.dismiss();    
  }
  
 }

}
