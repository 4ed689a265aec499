/*
 * Handles four click actions chosen by code. 0 opens a product search in the browser for the
 * scanned text, with the store domain picked by the device's country. 1 toggles a scan result's
 * favorite flag, redraws its star and rewrites the matching entries in the stored scan history. 2
 * opens the rate-app dialog, and any other code counts a guide opening and shows the create-QR
 * guide dialog. The target must be the activity or fragment type that its code casts to.
 */
package app.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;
import com.lanvotra.qrcodereader.activity.ResultScanActivity;
import com.lanvotra.qrcodereader.activity.SettingsActivity;

import java.net.URLEncoder;
import java.util.ArrayList;

import app.generate.GenerateFragment;
import app.prefs.PreferenceHelper;
import app.result.ResultUtils;
import app.result.ScanUtils;

public final class ResultClickListener implements View.OnClickListener {
    
 public final int action;
    
 public final Object target;
    
 public ResultClickListener(int action, Object target) {
       
  this.action = action;
        
  this.target = target;    
 }
    
 @Override
   
 public final void onClick(View v) {
  
  int index = 0;
       
  switch(this.action) {
            
   case 0:
                
    BarcodeResultActivity activity = (BarcodeResultActivity)this.target;
                
    BarcodeResultActivity barcodeResultActivity = activity.self;
                
    String rawValue = activity.displayText;
            
    try {
                    
     Resources resources = barcodeResultActivity.getResources();
            
     // Each entry is split on commas: field 0 is a country code, compared ignoring case with
     // ScanUtils.getCountryCode, and field 1 is the domain suffix.
     String[] arrayResult = resources.getStringArray(R.array.arr_amazon_country);
            
     String domain = ".com";
                    
     int entryCount = arrayResult.length;
                    
     int entryIndex = 0;
            
     // Every entry is checked, so when several match, the last one wins; with no match, the suffix
     // stays .com.
     while(entryIndex < entryCount) {
                        
      String[] arrayValue = arrayResult[entryIndex].split(",");
            
      String country = arrayValue[0];
                        
      String countryDomain = arrayValue[1];
                        
      String currentCountryCode = ScanUtils.getCountryCode(barcodeResultActivity);
            
      if(country.equalsIgnoreCase(currentCountryCode)) {
                            
       domain = countryDomain;
                    
      }
            
      entryIndex += 1;
                
     }
                    
     StringBuilder sb = new StringBuilder();
            
     sb.append("https://www.amazon");
                    
     sb.append(domain);
            
     sb.append("/s?k=");
                    
     // Html.fromHtml drops markup from the display text, and URLEncoder then encodes the result as
     // UTF-8, so spaces become + and symbols become percent escapes; for example, a display text
     // of tea cup gives /s?k=tea+cup.
     Spanned spanned = Html.fromHtml(rawValue);
            
     sb.append(URLEncoder.encode(spanned.toString(), "UTF-8"));
                    
     Uri uri = Uri.parse(sb.toString());
            
     Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    
     barcodeResultActivity.startActivity(intent);
                    
    } 
            
    catch(Exception unused) {
                    
     // Any exception from the block above, whether from reading the country array, encoding or
     // starting the activity, ends here with the same short toast.
     Context context = barcodeResultActivity.getApplicationContext();
            
     String text = "No browsers found";
                    
     Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
                
    break;
            
   case 1:
                
    ResultScanActivity scanActivity = (ResultScanActivity)this.target;
            
    // favoriteState is 1 for a favorite and 0 otherwise; any value other than 1 counts as not
    // favorite and flips to 1. Only the switch to favorite shows the toast.
    if(scanActivity.favoriteState == 1) {
                        
     scanActivity.favoriteState = 0;
                
    } else {
                        
     scanActivity.favoriteState = 1;
                        
     ResultUtils.showCenteredToast(scanActivity.contextRef, R.string.mark_important);
               
    }
                
    if(scanActivity.favoriteState == 1) {
                        
     scanActivity.favoriteIcon.setImageResource(R.drawable.ic_star_ck);
            
    } else {
                        
     scanActivity.favoriteIcon.setImageResource(R.drawable.ic_star_uck);
                    
    }
                    
    // Rebuilds the stored JSON entry by hand: text fields go through ScanUtils.jsonText, while
    // typeValue, valueFormat and the favorite flag are written as quoted strings, for example
    // "favorite" : "1".
    StringBuilder stringBuilder = new StringBuilder("{ \"typeValue\" : \"")
            .append(scanActivity.resultItem.typeValue).append("\", \"value\" : \"")
            .append(ScanUtils.jsonText(scanActivity.resultItem.value)).append("\", \"rawValue\" : \"")
            .append(ScanUtils.jsonText(scanActivity.resultItem.rawValue)).append("\", \"valueFormat\" : \"")
            .append(scanActivity.resultItem.valueFormat).append("\", \"favorite\" : \"")
            .append(scanActivity.favoriteState).append("\", \"displayValue\" : \"")
            .append(ScanUtils.jsonText(scanActivity.resultItem.displayValue)).append("\", \"noteValue\" : \"");
                    
    String entry = stringBuilder.append(ScanUtils.jsonText(scanActivity.noteText)).append("\"}").toString();
        
    PreferenceHelper prefs = PreferenceHelper.getInstance(scanActivity.contextRef);
                    
    // The two lists are parallel: the date at each index belongs to the result at that index, so
    // the date list must be at least as long as the result list for the loop below.
    ArrayList<String> results = prefs.getList("result_list_of_scanned_new");
                    
    ArrayList<String> dates = prefs.getList("date_list_of_scanned");
                    
    while(index < results.size()) {
                       
     String storedResult = results.get(index);
                    
     String storedDate = dates.get(index);
                        
     // Every stored entry whose parsed rawValue equals this item's rawValue is replaced, so
     // repeated scans of the same code all get the new favorite flag and note, while their dates
     // stay as they were.
     if (ResultUtils.parseResult(storedResult, storedDate).rawValue.equals(scanActivity.resultItem.rawValue)) {
            
      results.set(index, entry);
     }
                        
     index++;
                    
    }
                    
    // Only the result list is written back; the date list is unchanged.
    prefs.putList("result_list_of_scanned_new", results);
            
    break;
            
   case 2:
                
    SettingsActivity settingsActivity = (SettingsActivity)this.target;
                
    ScanUtils.showRateAppDialog(settingsActivity.activity, true, new NoOpDialogCallback());
            
    break;
            
   default:
                
    GenerateFragment generateFragment = (GenerateFragment)this.target;
                    
    PreferenceHelper guidePrefs = PreferenceHelper.getInstance(generateFragment.activity);
                    
    // Counts how often the guide was opened. The icon is hidden whenever the stored count is
    // non-negative.
    int numClickGuide = guidePrefs.getInt("num_click_guide_create");
                    
    if(numClickGuide >= 0) {
                        
     generateFragment.activeIcon.setVisibility(View.GONE);
               
    }
                
    // Stores the count read above plus one; putInt takes the value first and the key second.
    guidePrefs.putInt(numClickGuide+1, "num_click_guide_create");
                
    Dialog dialog = new Dialog(generateFragment.context);
    
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                
    if (dialog.getWindow() != null) {
            
     dialog.getWindow()
             .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
                
    LayoutInflater layoutInflater = LayoutInflater.from(generateFragment.context);
                
    View view = layoutInflater.inflate(R.layout.dialog_guide_create_qr, null);
                
    Resources resources2 = generateFragment.getResources();
                
    // getDimension gives dimen_30 in pixels, and the cast truncates it; the guide dialog is the
    // screen width minus that value, for example 1080 − 90 = 990 px if it comes to 90 px.
    float margin = resources2.getDimension(R.dimen.dimen_30);
                
    int width = (int)margin;
        
    int screenWidth = ScanUtils.getScreenWidth(generateFragment.activity);
                
    int layoutWidth = screenWidth-width;
                
    int layoutHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
                
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(layoutWidth, layoutHeight);
                
    dialog.setContentView(view, layoutParams);
                
    Button btn = view.findViewById(R.id.lbt_close);
                
    int tintColor = generateFragment.tintColor;
                
    btn.setTextColor(tintColor);
                
    View.OnClickListener listener = new DismissClickListener(dialog);
            
    btn.setOnClickListener(listener);
                
    // Not cancelable, so only the close button, wired to DismissClickListener, ends the dialog.
    dialog.setCancelable(false);
                
    dialog.show();
                
    break;
           
  }
   
 }
}
