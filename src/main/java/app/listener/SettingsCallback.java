package app.listener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Dismissed listener of the privacy options form; the form error is not used by this callback.
 */
public final class SettingsCallback implements ConsentForm.OnConsentFormDismissedListener {
    
 @Override
    
 public final void onConsentFormDismissed(FormError error) {
 }

}
