// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// A small object made with a kind number; GeneralHelper keeps one as a static singleton.
package com.google.android.gms.internal.ads;

public final class nd0 {
    public nd0(int kind) {
    }
}
