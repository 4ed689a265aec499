// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// media3 Extractor: the type an optional extractor class must have.
package com.google.android.gms.internal.ads;

public interface a1_2 {
}
