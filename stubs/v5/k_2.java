// Stand-in for Google Mobile Ads' LoadAdError. No ad network is reachable here, so every load ends with
// the "no fill" error, delivered on the main looper as the SDK does.
package v5;

import android.os.Handler;
import android.os.Looper;

public final class k_2 extends b_2 {
    private k_2(final String message) {
        super(message);
    }

    /** The error every load gets here. */
    public static k_2 noFill() {
        return new k_2("No fill.");
    }

    /** Posts a load's failure callback on the main looper. */
    public static void postFailure(final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
