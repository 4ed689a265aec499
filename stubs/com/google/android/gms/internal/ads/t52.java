// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesEaxParams proto: the IV size. x() is newBuilder(), B() sets the IV size.
package com.google.android.gms.internal.ads;

public final class t52 {
    public int ivSize;

    public static t92 x() {
        return new t92(new t52());
    }

    public static void B(t52 params, int ivSize) {
        params.ivSize = ivSize;
    }
}
