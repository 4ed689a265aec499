// Stand-in for Google Mobile Ads' AppOpenAd. There is no ad network here: b (load) always ends in the
// load callback's e (onAdFailedToLoad) with a no-fill error, posted on the main looper, so no app-open
// ad ever exists and nothing is shown.
package x5;

import android.app.Activity;
import android.content.Context;

public abstract class a {
    /** load(context, adUnitId, request, callback). */
    public static void b(final Context context, final String adUnitId, final v5.f request, final a_2 callback) {
        v5.k_2.postFailure(() -> callback.e(v5.k_2.noFill()));
    }

    /** setFullScreenContentCallback. */
    public abstract void c(a3.i_2 callback);

    /** show. */
    public abstract void d(Activity activity);

    /** AppOpenAd.AppOpenAdLoadCallback: e = onAdFailedToLoad, f = onAdLoaded. */
    public abstract static class a_2 {
        public void e(final v5.k_2 error) {
        }

        public void f(final Object ad) {
        }
    }
}
