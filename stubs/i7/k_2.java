// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that the privacy
// options form cannot be shown while consent is still required. The int is the merged task's kind
// selector.
package i7;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class k_2 implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public k_2(final int kind, final ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError("Privacy options form cannot be shown while consent is required."));
    }
}
