// Stand-in for Google Mobile Ads' NativeAd: a = destroy, b = getBody, c = getCallToAction, d =
// getHeadline, e = getIcon. No native ad ever loads here.
package k6;

import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.tz;

public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract sz e();

    /** NativeAd.OnNativeAdLoadedListener: b = onNativeAdLoaded. */
    public interface c_2 {
        void b(tz nativeAd);
    }
}
