/*
 * Handles dismissal of the consent form: it reads the consent status the same way
 * ConsentManager.hasConsent does and starts ads when it is 1 or 3. The form error is ignored, and
 * the callback must be an IndexedCallback whose target is a SplashCallback, or the casts throw.
 */
package ads;

import app.callbacks.IndexedCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.lanvotra.qrcodereader.activity.SplashActivity;
import com.lanvotra.qrcodereader.activity.SplashCallback;

import i7.d1_2;

public final class ConsentCheckListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentCheckListener(ConsentManager.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        SplashActivity activity = ((SplashCallback) ((IndexedCallback) callback).target).activity;
        d1_2 consentInfo = activity.consentManager.consentInfo;
        boolean requested;
        synchronized (consentInfo.d) {
            requested = consentInfo.f;
        }
        int status;
        // Status counts as 0 until the request flag has been set under the lock, whatever
        // "consent_status" holds.
        if (!requested) {
            status = 0;
        } else {
            status = consentInfo.a.b.getInt("consent_status", 0);
        }
        if (status == 1 || status == 3) {
            SplashActivity.initAds(activity);
        }
    }
}
