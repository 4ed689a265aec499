// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink AesGcmSivParameters: key size in bytes and output prefix variant.
package com.google.android.gms.internal.ads;

public final class gy1 {
    public gy1(int keySizeBytes, String variant) {
    }
}
