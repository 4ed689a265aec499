package app.listener;

import com.lanvotra.qrcodereader.activity.SettingsActivity;

import colorpicker.Color;
import colorpicker.ColorPickerDialog;

/**
 * The chosen color is not used by this callback.
 */
public final class SettingsCallback implements ColorPickerDialog.Listener {
    
 @Override
    
 public final void onColorSelected(Color color) {
        
  int initialState = SettingsActivity.INITIAL_STATE;    
  
 }

}
