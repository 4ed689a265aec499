// Stand-in for Google Mobile Ads' flag registry: a(Context) loads the flags, L9 is the flag that allows
// initialization off the calling thread (off by default). There is no flag service here, so loading
// keeps every default.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class hn {
    public static final uo L9 = new uo(Boolean.FALSE);

    private hn() {
    }

    public static void a(final Context context) {
    }
}
