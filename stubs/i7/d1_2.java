// Stand-in for the UMP SDK's ConsentInformation implementation: a is the storage (a.b SharedPreferences
// with "consent_status"), b the requester, c the form provider, d the lock of f ("an update was
// requested"), h the last request parameters. getConsentStatus() is 0 until an update is requested,
// b(boolean) marks a retry in progress, c() tells whether an update was requested, d() whether a retry
// is in progress. Updates here always answer "not required" (1).
package i7;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class d1_2 implements ConsentInformation {
    public final ConsentStore a;
    public final i1_2 b;
    public final l_2 c;
    public final Object d = new Object();
    public boolean f = false;
    public ConsentRequestParameters h;
    private boolean retryInProgress = false;

    public d1_2(final ConsentStore store, final i1_2 requester, final l_2 formProvider) {
        this.a = store;
        this.b = requester;
        this.c = formProvider;
    }

    @Override
    public int getConsentStatus() {
        if (!this.c()) {
            return 0;
        }
        return this.a.b.getInt("consent_status", 0);
    }

    public void b(final boolean inProgress) {
        synchronized (this.d) {
            this.retryInProgress = inProgress;
        }
    }

    public boolean c() {
        synchronized (this.d) {
            return this.f;
        }
    }

    public boolean d() {
        synchronized (this.d) {
            return this.retryInProgress;
        }
    }
}
