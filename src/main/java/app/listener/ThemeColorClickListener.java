/*
 * Switches the selected theme color. It clears the child views of the old color's card, stores the
 * new index under color_primary_state, marks the new card, and recreates the settings activity so
 * it restarts with the stored choice.
 */
package app.listener;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.lanvotra.qrcodereader.activity.SettingsActivity;

import app.prefs.PreferenceHelper;

public final class ThemeColorClickListener implements View.OnClickListener {
   
 public final SettingsActivity activity;
   
 public final int colorIndex;
   
 public ThemeColorClickListener(SettingsActivity settingsActivity, int colorIndex) {
       
  this.activity = settingsActivity;
       
  this.colorIndex = colorIndex;   
 }
    
 @Override
  
 public final void onClick(View v) {
       
  SettingsActivity settingsActivity = this.activity;
      
  // The old card must be read before primaryColorState is overwritten; colorIndex must be a valid
  // index into colorViews, or the later lookup throws.
  CardView cardView = settingsActivity.colorViews[settingsActivity.primaryColorState];
      
  cardView.removeAllViews();
      
  settingsActivity.primaryColorState = colorIndex;
      
  PreferenceHelper prefs = PreferenceHelper.getInstance(settingsActivity.context);
      
  prefs.putInt(settingsActivity.primaryColorState, "color_primary_state");
     
  CardView cardView2 = settingsActivity.colorViews[settingsActivity.primaryColorState];
      
  settingsActivity.markSelectedColor(cardView2);
     
  settingsActivity.activity.recreate();    
  
 }

}
