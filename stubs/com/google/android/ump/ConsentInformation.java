// Stand-in for the UMP SDK's ConsentInformation: the consent status and the listener types of the
// consent-info update (i7.d1_2 is the implementation the app reaches). The update here always
// succeeds.
package com.google.android.ump;

public interface ConsentInformation {
    int getConsentStatus();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
