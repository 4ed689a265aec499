// Stand-in for the analytics-style event logger the app calls as l0_2.o(context).n(event). There is no
// analytics service here: n logs the event name with android.util.Log.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class l0_2 {
    private static l0_2 instance;

    private l0_2() {
    }

    public static synchronized l0_2 o(final Context context) {
        if (instance == null) {
            instance = new l0_2();
        }
        return instance;
    }

    public void n(final String event) {
        Log.i("AnalyticsEvent", event);
    }
}
