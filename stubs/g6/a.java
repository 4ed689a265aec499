// Stand-in for Google Mobile Ads' InterstitialAd. There is no ad network here: b (load) always ends in
// the load callback's e (onAdFailedToLoad) with a no-fill error, posted on the main looper, so no
// interstitial object ever exists and nothing is shown.
package g6;

import android.app.Activity;
import android.content.Context;

public abstract class a {
    /** load(context, adUnitId, request, callback). */
    public static void b(final Context context, final String adUnitId, final v5.f request, final b_2 callback) {
        v5.k_2.postFailure(() -> callback.e(v5.k_2.noFill()));
    }

    /** setFullScreenContentCallback. */
    public abstract void c(a3.i_2 callback);

    /** show. */
    public abstract void e(Activity activity);
}
