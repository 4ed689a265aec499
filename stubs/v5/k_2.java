package v5;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' LoadAdError. No ad network is reachable here, so every load
 * ends with the "no fill" error (code 3), delivered on the main looper as the SDK does.
 */
public final class k_2 extends b_2 {
    /** AdRequest.ERROR_CODE_NO_FILL. */
    public static final int NO_FILL = 3;

    public k_2(final int code, final String message, final String domain) {
        super(code, message, domain);
    }

    /** The error every load gets here. */
    public static k_2 noFill() {
        return new k_2(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }

    /** Posts a load's failure callback on the main looper. */
    public static void postFailure(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
