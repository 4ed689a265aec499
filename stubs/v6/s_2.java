// Stand-in for a UMP SDK task of showPrivacyOptionsForm: tells the dismissed-listener that there is no
// consent information. The int is the merged task's kind selector.
package v6;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class s_2 implements Runnable {
    public final ConsentForm.OnConsentFormDismissedListener listener;

    public s_2(final int kind, final ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.onConsentFormDismissed(new FormError("No consent information."));
    }
}
