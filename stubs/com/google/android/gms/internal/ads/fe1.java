// Stand-in for the UMP SDK's failure listener of a privacy-options retry request: logs the error and
// ends the retry. The int is the merged listener's kind selector.
package com.google.android.gms.internal.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class fe1 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final i7.d1_2 consentInformation;

    public fe1(final int kind, final i7.d1_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateFailure(final FormError error) {
        Log.w("UserMessagingPlatform", "Retry request failed: " + error.getMessage());
        this.consentInformation.b(false);
    }
}
