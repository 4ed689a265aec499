// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// A small object made with a kind number; GeneralHelper keeps three as static singletons.
package com.google.android.gms.internal.ads;

public final class fi {
    public fi(int kind) {
    }
}
