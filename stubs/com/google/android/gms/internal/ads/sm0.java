// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// A callback handed one object.
package com.google.android.gms.internal.ads;

public interface sm0 {
    void a(Object obj);
}
