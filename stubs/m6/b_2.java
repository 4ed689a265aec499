// Stand-in for the UMP SDK's consent-info request task (the body of requestConsentInfoUpdate), run on
// the requester's executor. There is no consent server here: the answer is always "consent not
// required", so it stores consent_status 1 and calls the success listener on the main looper. The int
// is the merged task's kind selector (1 for this request).
package m6;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class b_2 implements Runnable {
    public final i7.i1_2 requester;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener;

    /**
     * Activity, parameters, failure listener and kind are ignored, so failure is never reported,
     * unlike the UMP SDK, whose server request can fail.
     */
    public b_2(final i7.i1_2 requester, final Activity activity, final ConsentRequestParameters parameters,
            final ConsentInformation.OnConsentInfoUpdateSuccessListener successListener,
            final ConsentInformation.OnConsentInfoUpdateFailureListener failureListener, final int kind) {
        this.requester = requester;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        // ConsentInformation.ConsentStatus.NOT_REQUIRED
        this.requester.store.b.edit().putInt("consent_status", 1).commit();
        i7.e0_2.a.post(this.successListener::onConsentInfoUpdateSuccess);
    }
}
