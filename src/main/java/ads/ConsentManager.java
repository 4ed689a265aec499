/*
 * Wraps the consent information object behind a static shared instance and a hasConsent check;
 * status counts as 0 until a request has been flagged, and after that it is the stored
 * "consent_status" int.
 */
package ads;

import android.content.Context;

import i7.d1_2;

public final class ConsentManager {
    /**
     * Created lazily by ConfigFetchListener; nothing in this class assigns it.
     */
    public static ConsentManager instance;
    public final d1_2 consentInfo;

    public ConsentManager(final Context context) {
        consentInfo = i7.a.a(context).b();
    }

    public final boolean hasConsent() {
        final d1_2 consentInfo = this.consentInfo;
        boolean requested;
        synchronized (consentInfo.d) {
            requested = consentInfo.f;
        }
        int status;
        if (!requested) {
            status = 0;
        } else {
            status = consentInfo.a.b.getInt("consent_status", 0);
        }
        return status == 1 || status == 3;
    }

    public interface ConsentCallback {
    }
}
