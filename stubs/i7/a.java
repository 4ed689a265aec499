// Stand-in for the UMP SDK's UserMessagingPlatform component holder: a(context) gives the one instance
// per application; b() its ConsentInformation, c() its consent form provider.
package i7;

import android.content.Context;

public final class a {
    private static a instance;

    private final Context application;
    private final d1_2 consentInformation;
    private final l_2 formProvider;

    private a(final Context context) {
        this.application = context.getApplicationContext();
        final ConsentStore store = new ConsentStore(this.application);
        this.formProvider = new l_2();
        this.consentInformation = new d1_2(store, new i1_2(store), this.formProvider);
    }

    public static synchronized a a(final Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new a(context);
        }
        return instance;
    }

    public d1_2 b() {
        return this.consentInformation;
    }

    public l_2 c() {
        return this.formProvider;
    }
}
