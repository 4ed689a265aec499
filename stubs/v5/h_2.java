// Stand-in for Google Mobile Ads' AdView (banner). No ad network here: a(AdRequest) (loadAd) ends in
// the listener's failure callback with a no-fill error, posted on the main looper; the view stays
// empty.
package v5;

import android.content.Context;
import android.widget.FrameLayout;

public final class h_2 extends FrameLayout {
    private d_2 adListener;

    public h_2(final Context context) {
        super(context);
    }

    public void setAdSize(final g_2 adSize) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final d_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd: the listener is read when the failure is delivered, as it may be set after loadAd. */
    public void a(final f request) {
        k_2.postFailure(() -> {
            if (this.adListener != null) {
                this.adListener.b(k_2.noFill());
            }
        });
    }
}
