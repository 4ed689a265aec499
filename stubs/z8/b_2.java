// Stand-in for the UMP SDK's ConsentForm: a(activity, listener) = show. No consent form is ever loaded
// here (consent is not required), so none exists.
package z8;

import android.app.Activity;

public interface b_2 {
    void a(Activity activity, a listener);

    /** ConsentForm.OnConsentFormDismissedListener: a = onConsentFormDismissed(FormError or null). */
    interface a {
        void a(f error);
    }
}
