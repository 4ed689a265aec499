// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesEaxKey: parameters (r0), key bytes (s0) and the ID requirement (u0, null for no prefix).
package com.google.android.gms.internal.ads;

public final class hz1 extends l7.o6_2 {
    public lz1 r0;
    public t82 s0;
    public Integer u0;
}
