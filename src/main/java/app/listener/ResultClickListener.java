package app.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

import app.generate.DismissDialogListener;
import app.generate.GenerateFragment;
import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanUtils;

/**
 * Action 0 searches Amazon for the raw value. Action 1 toggles the favorite flag. Action 2 shows
 * the rate dialog. Any other value opens the create guide.
 */
public final class ResultClickListener implements View.OnClickListener {
    
 public final int action;
    
 public final Object target;
    
 public ResultClickListener(int n, Object obj) {
       
  this.action = n;
        
  this.target = obj;    
 }
    
 @Override
   
 public final void onClick(View v) {
  
  int intValue = 0;
       
  switch(this.action) {
            
   case 0:
                
    BarcodeResultActivity activity = (BarcodeResultActivity)this.target;
                
    BarcodeResultActivity barcodeResultActivity = activity.self;
                
    String rawValue = activity.displayText;
            
    // Any exception here ends in the toast below, including a malformed array entry or no app that
    // can open the link.
    try {
                    
     Resources resources = barcodeResultActivity.getResources();
            
     String[] arrayResult = resources.getStringArray(R.array.arr_amazon_country);
            
     // Used when no country entry matches. If several match, the last match wins.
     String prefixString = ".com";
                    
     int i = arrayResult.length;
                    
     int j = 0;
            
     while(j < i) {
                        
      // Each entry is expected as "country,domain". An entry without a comma throws when index 1
      // is read.
      String[] arrayValue = arrayResult[j].split(",");
            
      String result = arrayValue[0];
                        
      String output = arrayValue[1];
                        
      String currentCountryCode = ScanUtils.getCountryCode(barcodeResultActivity);
            
      if(result.equalsIgnoreCase(currentCountryCode)) {
                            
       prefixString = output;
                    
      }
            
      j += 1;
                
     }
                    
     StringBuilder sb = new StringBuilder();
            
     sb.append("https://www.amazon");
                    
     sb.append(prefixString);
            
     sb.append("/s?k=");
                    
     // fromHtml strips markup before URL encoding, so a raw value of "a b" becomes "a+b".
     Spanned spanned = Html.fromHtml(rawValue);
            
     sb.append(URLEncoder.encode(spanned.toString(), "UTF-8"));
                    
     Uri uri = Uri.parse(sb.toString());
            
     Intent intent = new Intent("android.intent.action.VIEW", uri);
                    
     barcodeResultActivity.startActivity(intent);
                    
    } 
            
    catch(Exception unused) {
                    
     Context context = barcodeResultActivity.getApplicationContext();
            
     String text = "No browsers found";
                    
     // 0 is Toast.LENGTH_SHORT.
     Toast.makeText(context, text, 0).show();
    }
                
    break;
            
   case 1:
                
    ResultScanActivity activity2 = (ResultScanActivity)this.target;
            
    // Toggles between 1 and 0. The toast is shown only when marking.
    if(activity2.favoriteState == 1) {
                        
     activity2.favoriteState = 0;
                
    } else {
                        
     activity2.favoriteState = 1;
                        
     ResultUtils.showCenteredToast(activity2.contextRef, R.string.mark_important);
               
    }
                
    if(activity2.favoriteState == 1) {
                        
     activity2.favoriteIcon.setImageResource(R.drawable.ic_star_ck);
            
    } else {
                        
     activity2.favoriteIcon.setImageResource(R.drawable.ic_star_uck);
                    
    }
                    
    // Rebuilds the entry in the same layout as the stored entries, because they are read back
    // through ResultUtils.parseResult.
    StringBuilder stringBuilder = new StringBuilder("{ \"typeValue\" : \"")
            .append(activity2.resultItem.typeValue).append("\", \"value\" : \"")
            .append(ScanUtils.jsonText(activity2.resultItem.value)).append("\", \"rawValue\" : \"")
            .append(ScanUtils.jsonText(activity2.resultItem.rawValue)).append("\", \"valueFormat\" : \"")
            .append(activity2.resultItem.valueFormat).append("\", \"favorite\" : \"")
            .append(activity2.favoriteState).append("\", \"displayValue\" : \"")
            .append(ScanUtils.jsonText(activity2.resultItem.displayValue)).append("\", \"noteValue\" : \"");
                    
    String string = stringBuilder.append(ScanUtils.jsonText(activity2.noteText)).append("\"}").toString();
        
    PreferenceHelper from = PreferenceHelper.getInstance(activity2.contextRef);
                    
    // The result and date lists are parallel by index. The date list must be at least as long as
    // the result list, and only the result list is written back.
    ArrayList<String> arrayList = from.getList("result_list_of_scanned_new");
                    
    PreferenceHelper from2 = PreferenceHelper.getInstance(activity2.contextRef);
                    
    ArrayList<String> arrayList2 = from2.getList("date_list_of_scanned");
                    
    while(intValue < arrayList.size()) {
                       
     String str2 = arrayList.get(intValue);
                    
     String str3 = arrayList2.get(intValue);
                        
     // Every entry with the same rawValue is replaced, not only the first one.
     if (ResultUtils.parseResult(str2, str3).rawValue.equals(activity2.resultItem.rawValue)) {
            
      arrayList.set(intValue, string);
     }
                        
     intValue++;
                    
    }
                    
    PreferenceHelper from3 = PreferenceHelper.getInstance(activity2.contextRef);
                    
    from3.putList("result_list_of_scanned_new", arrayList);
            
    break;
            
   case 2:
                
    SettingsActivity settingsActivity = (SettingsActivity)this.target;
                
    boolean openRateDialog = true;
                
    ScanUtils.RateDialogCallback rateDialogCallback = new NoOpDialogCallback();
                
    ScanUtils.showRateAppDialog(settingsActivity.activity, openRateDialog, rateDialogCallback);
            
    break;
            
   default:
                
    GenerateFragment generateFragment = (GenerateFragment)this.target;
                    
    PreferenceHelper from4 = PreferenceHelper.getInstance(generateFragment.activity);
                    
    // Counts how often the guide was opened. The icon is hidden (8 = GONE) whenever the stored
    // count is non-negative.
    int numClickGuide = from4.getInt("num_click_guide_create");
                    
    if(numClickGuide >= 0) {
                        
     generateFragment.activeIcon.setVisibility(8);
               
    }
                
    PreferenceHelper from5 = PreferenceHelper.getInstance(generateFragment.activity);
                
    from5.putInt(numClickGuide+1, "num_click_guide_create");
                
    Dialog dialog = new Dialog(generateFragment.context);
    
    // The no-title feature must be requested before setContentView.
    dialog.requestWindowFeature(1);
                
    if (dialog.getWindow() != null) {
            
     dialog.getWindow()
             .setBackgroundDrawable(new ColorDrawable(0));
    }
                
    LayoutInflater layoutInflater = LayoutInflater.from(generateFragment.context);
                
    View view = layoutInflater.inflate(R.layout.dialog_guide_create_qr, null);
                
    Resources resources2 = generateFragment.getResources();
                
    float margin = resources2.getDimension(R.dimen.dimen_30);
                
    int width = (int)margin;
        
    int screenWidth = ScanUtils.getScreenWidth(generateFragment.activity);
                
    // A 1080 px screen with a 90 px dimen_30 gives a 990 px wide dialog.
    int layoutWidth = screenWidth-width;
                
    int layoutHeight = -2;
                
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
                
    dialog.setContentView(view, layoutParams);
                
    Button btn = view.findViewById(R.id.lbt_close);
                
    int tintColor = generateFragment.tintColor;
                
    btn.setTextColor(tintColor);
                
    View.OnClickListener listener = new DismissDialogListener(dialog);
            
    btn.setOnClickListener(listener);
                
    // Only the close button dismisses the guide.
    dialog.setCancelable(false);
                
    dialog.show();
                
    break;
           
  }
   
 }
}
