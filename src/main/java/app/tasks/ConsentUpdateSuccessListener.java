package app.tasks;

import ads.ConsentCheckListener;

import app.callbacks.IndexedCallback;

import com.lanvotra.qrcodereader.activity.SplashActivity;

/**
 * The consent-info update succeeded: the consent form step runs (loadAndShowConsentFormIfRequired).
 * The form is shown only when consent is required and one is loaded; otherwise the step ends at
 * once with no error. Either way ConsentCheckListener decides whether the launch goes on.
 */
public final class ConsentUpdateSuccessListener implements z8.c_2.b {
    public final SplashActivity activity;
    public final IndexedCallback callback;

    public ConsentUpdateSuccessListener(SplashActivity activity, int index, IndexedCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void a() {
        ConsentCheckListener formDismissedListener = new ConsentCheckListener(this.callback);
        i7.a consentPlatform = i7.a.a(this.activity);
        z8.b_2 form = (z8.b_2) consentPlatform.c().d.get();
        // 2 is ConsentStatus.REQUIRED.
        if (consentPlatform.b().a() == 2 && form != null) {
            form.a(this.activity, formDismissedListener);
        } else {
            formDismissedListener.a(null);
        }
    }
}
