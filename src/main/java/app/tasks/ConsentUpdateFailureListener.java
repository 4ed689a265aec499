/*
 * Sends a failed consent-info update down the same end-of-step path as a dismissed consent form,
 * so both outcomes reach one decision.
 */
package app.tasks;

import ads.ConsentCheckListener;

import app.callbacks.IndexedCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The consent-info update failed: the consent step ends with that error, and ConsentCheckListener
 * decides from the stored status whether the launch goes on.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final IndexedCallback callback;

    public ConsentUpdateFailureListener(IndexedCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // A new ConsentCheckListener is made for each failure and gets the update's error where a
        // form dismissal would pass its own error or null.
        new ConsentCheckListener(this.callback).onConsentFormDismissed(error);
    }
}
