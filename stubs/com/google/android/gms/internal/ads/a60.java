// Stand-in for Google Mobile Ads' client log: h = warning, e = error, b = debug, under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class a60 {
    private static final String TAG = "Ads";

    private a60() {
    }

    public static void h(final String message, final Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(final String message, final Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void b(final String message) {
        Log.d(TAG, message);
    }
}
