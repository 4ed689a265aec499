// Stand-in for Google Mobile Ads' AdLoader.Builder (native ads): y2 = forNativeAd, A0 = withAdListener,
// k = build. The loader it builds has no ad network behind it, so every load reports no fill to the
// AdListener given here.
package c6;

import android.os.RemoteException;

public final class g0_2 {
    private a3_2 adListener = new a3_2();

    /**
     * The native ad listener is not kept, so no ad ever reaches it; a real builder keeps it for
     * loaded ads.
     */
    public void y2(final com.google.android.gms.internal.ads.uz listener) throws RemoteException {
    }

    public void A0(final r3_2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public z2_2 k() throws RemoteException {
        return new z2_2(this.adListener);
    }
}
