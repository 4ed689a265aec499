// Stand-in for the UMP SDK's ConsentForm. No consent form is ever loaded here (consent is not
// required), so none exists.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** error is the FormError, or null. */
        void onConsentFormDismissed(FormError error);
    }
}
