/*
 * Runs after the consent info is refreshed and either shows the consent form or ends the step at
 * once. Both routes report to one ConsentCheckListener built around the caller's callback.
 */
package app.tasks;

import ads.ConsentCheckListener;

import app.callbacks.IndexedCallback;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.lanvotra.qrcodereader.activity.SplashActivity;

/**
 * The consent-info update succeeded: the consent form step runs (loadAndShowConsentFormIfRequired).
 * The form is shown only when consent is required and one is loaded; otherwise the step ends at
 * once with no error. Either way ConsentCheckListener decides whether the launch goes on.
 */
public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;
    public final IndexedCallback callback;

    public ConsentUpdateSuccessListener(SplashActivity activity, int index, IndexedCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Built before the branch, so the shown form and the immediate path report to the same
        // listener and callback.
        ConsentCheckListener formDismissedListener = new ConsentCheckListener(this.callback);
        i7.a consentPlatform = i7.a.a(this.activity);
        // Reads the form that the platform object already holds; it is null when none has been
        // loaded, which sends control to the immediate branch.
        ConsentForm form = (ConsentForm) consentPlatform.c().d.get();
        // 2 is ConsentStatus.REQUIRED.
        if (consentPlatform.b().getConsentStatus() == 2 && form != null) {
            // The form calls formDismissedListener when the user closes it and passes any form
            // error.
            form.show(this.activity, formDismissedListener);
        } else {
            formDismissedListener.onConsentFormDismissed(null);
        }
    }
}
