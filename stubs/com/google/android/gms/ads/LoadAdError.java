// Stand-in for Google Mobile Ads' LoadAdError. No ad network is reachable here, so every load ends with
// the "no fill" error, delivered on the main looper as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdError extends AdError {
    private LoadAdError(final String message) {
        super(message);
    }

    /** The error every load gets here. */
    public static LoadAdError noFill() {
        // Only a message here; the real LoadAdError also carries a code and domain.
        return new LoadAdError("No fill.");
    }

    /** Posts a load's failure callback on the main looper. */
    public static void postFailure(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
