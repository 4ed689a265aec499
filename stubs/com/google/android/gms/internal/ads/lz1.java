// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesEaxParameters: b is the IV size in bytes, c the output prefix variant ("TINK", "CRUNCHY"
// or "NO_PREFIX").
package com.google.android.gms.internal.ads;

public final class lz1 {
    public int b;
    public String c;
}
