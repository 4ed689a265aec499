// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink primitive registration: names the key type a primitive constructor is for.
package com.google.android.gms.internal.ads;

public final class z12 {
    public z12(String keyType) {
    }
}
