// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that no privacy
// options form is available. The int is the merged task's kind selector.
package c6;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class h3_2 implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public h3_2(final int kind, final ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError("Privacy options form is not available."));
    }
}
